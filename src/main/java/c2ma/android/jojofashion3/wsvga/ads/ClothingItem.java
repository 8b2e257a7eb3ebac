/*
 * Shows one of three child objects of its owner according to mState: the hanger child, the model
 * child or the air child. The shown child is enabled and visible, and the other two are disabled
 * and hidden. The children are looked up by hash name on first use and cached. onInit and every
 * onUpdate reapply the state, setState stores a new state and applies it at once, and createCopy
 * carries over state, type and cloth id.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class ClothingItem extends GameProperty {	
	// the low five bits of mType hold the type
	final static public int TYPE_TOP = 0x1;
	final static public int TYPE_BOTTOM = 0x2;
	final static public int TYPE_SHOES = 0x3;
	final static public int TYPE_MAX = 0x4;
	final static public int TYPE_FLAGS = 0x1f;
	
	final static public int GENDER_FEMALE =			0x400;
	final static public int GENDER_MALE =			0x800;
	
	final static public int STATE_HANGER = 1;
	final static public int STATE_MODEL = 2;
	final static public int STATE_MODEL_BLINK = 3;
	
	public int mState = STATE_HANGER;
	public int mType;
	public short mClothId;
	
	ClothingItem(int type, short clothId) {
		mType = type;
		mClothId = clothId;
		mHashType = 12;
	}

	@Override
	void onInit(GameObject owner) {
		checkState(owner);
	}

	@Override
	void onUpdate(GameObject owner) {
		checkState(owner);
	}

	@Override
	void onFocus(GameObject owner) {
	}

	@Override
	void onFocusStart(GameObject owner) {
	}

	@Override
	void onFocusEnd(GameObject owner) {
	}

	GameObject hanger;
	GameObject model;
	GameObject air;
	boolean positionChanged = false;
	void checkState(GameObject owner) {
		// Lookup is retried on each call while no hanger child has been found, and until then
		// nothing is toggled.
		if(hanger == null) {
			model = owner.getChildByHashName((byte)29);
			hanger = owner.getChildByHashName((byte)28);
			air = owner.getChildByHashName((byte)51);
		}
		if(hanger != null) {
			// The switch uses model and air as well, so an owner with a hanger child needs both;
			// any other mState value changes nothing.
			switch(mState) {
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
	
	ClothingItem setListener(UiListener listener) {
		mListener = listener;
		return this;
	}

	void setState(GameObject owner, int state) {
		mState = state;
		checkState(owner);
	}
	
	@Override
	BaseObject createCopy(BaseObject copy) {
		ClothingItem item = (ClothingItem)copy;
		if(item == null)
			item = new ClothingItem(mType, mClothId);
		item.mState = mState;
		item.mType = mType;
		item.mClothId = mClothId;
		
		return item;
	}


	byte getType() {
		// Only the low five bits count, so mType 0x402 (GENDER_FEMALE | TYPE_BOTTOM) gives 2.
		return (byte)(mType & TYPE_FLAGS);
	}
	
	UiListener mListener;
	void changePosition(GameObject model, boolean rotateCW) {
	}
}
