/*
 * Keeps one clothing piece's kind, id and display state on a game object, and for each of the
 * three states shows one of three child objects. onInit, onUpdate and setState all end in
 * checkState. On first use, checkState finds the hanger, model and air children. It then enables
 * and shows the one matching mState and hides the other two. mType packs the kind in its low bits
 * with gender flags above them. createCopy carries the id, type and state over to another item.
 */
package c2ma.android.jojofashion3.installer.ads;

public class ClothingItem extends GameProperty {

	public static final int TYPE_TOP = 1;
	public static final int TYPE_BOTTOM = 2;
	public static final int TYPE_SHOES = 3;
	
	public static final int STATE_HANGER = 1;
	public static final int STATE_MODEL = 2;
	public static final int STATE_MODEL_BLINK = 3;
	
	public static final int GENDER_MALE	= 0x0800;
	public static final int GENDER_FEMALE	= 0x0400;
	public static final int TYPE_MAX	= 4;
	/**
	 * Mask for the kind bits. The gender flags 0x0800 and 0x0400 lie above it, so they never leak
	 * into getType.
	 */
	public static final int TYPE_FLAGS = 0x1F;
	
	public short	mClothId;
	public int 		mType;		//type + gender
	public int mState = STATE_HANGER;
	UiListener mListener;
	boolean positionChanged = false;
	
	GameObject hanger;
	GameObject model;
	GameObject air;
	
	void onInit(GameObject owner) {
		checkState( owner );
	}

	void onUpdate(GameObject owner) {
		checkState(owner);
	}
	
	void setState( GameObject owner, int state) {
		mState = state;
		checkState(owner);
	}
	
	void checkState( GameObject owner ) {
		// Children are looked up only while hanger is still null. If there is no hanger, every
		// later call searches again and leaves the display unchanged.
		if (hanger==null) {
			model = owner.getChildByHashName( (byte) 29 );
			hanger = owner.getChildByHashName( (byte) 28 );
			air = owner.getChildByHashName( (byte) 51 );
		}
		if (hanger!=null) {
			switch (mState)  {
			case STATE_HANGER:
				hanger.enable(true);
				hanger.visible(true);
				model.enable(false);
				model.visible(false);
				air.enable(false);
				air.visible(false);
				break;
			case STATE_MODEL:
				hanger.enable(false);
				hanger.visible(false);
				model.enable(true);
				model.visible(true);
				air.enable(false);
				air.visible(false);
				break;
			case STATE_MODEL_BLINK:
				hanger.enable(false);
				hanger.visible(false);
				model.enable(false);
				model.visible(false);
				air.enable(true);
				air.visible(true);
				break;
				
			}
		}
	}
	
	void changePosition( GameObject owner, boolean position ) {
	}

	@Override
	void onFocusStart(GameObject owner) {
	}

	@Override
	void onFocusEnd(GameObject owner) {
	}
	
	/**
	 * Example: TYPE_SHOES | GENDER_FEMALE is 0x0403, and 0x0403 & 0x1F gives 3.
	 */
	byte getType() {
		return (byte)(mType & TYPE_FLAGS);
	}


	@Override
	void onFocus(GameObject owner) {
	}

	ClothingItem setListener(UiListener listener) {
		mListener = listener;
		return this;
	}

	@Override
	BaseObject createCopy(BaseObject out) {
		ClothingItem ret;
		
		// A given out is reused and overwritten. With null, a new item is built from this one's
		// type and id.
		ret = (ClothingItem) out;
		if (ret==null) {
			ret = new ClothingItem(mType,mClothId);
		}
		ret.mState = mState;
		ret.mType = mType;
		ret.mClothId = mClothId;
		return ret;
	}

	ClothingItem(int type,short clothId) {
		mType = type;
		mClothId = clothId;
		mHashType = 12;
	}
	
}
