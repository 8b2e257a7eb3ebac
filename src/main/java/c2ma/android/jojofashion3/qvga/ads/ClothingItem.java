/*
 * A property attached to a game object that shows exactly one of three child objects: the hanger
 * view, the model view or the one found under hash name 51. Which one is shown depends on mState.
 * The children are looked up lazily from the owning object on the first checkState call. onInit
 * and onUpdate reapply the visibility on every call, and setState changes the state and applies it
 * at once. mType packs the clothing kind into its low five bits and can carry the gender flags
 * above them, so getType masks the gender off.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class ClothingItem extends GameProperty {

	public static final int STATE_HANGER = 1;
	public static final int STATE_MODEL = 2;
	public static final int STATE_MODEL_BLINK = 3;

	/**
	 * Gender flags sit at bits 10 and 11, above TYPE_FLAGS, so they can be ORed with a kind:
	 * TYPE_BOTTOM | GENDER_MALE = 2 | 2048 = 2050, and getType then returns 2.
	 */
	public static final int GENDER_FEMALE = (1 << 10);
	public static final int GENDER_MALE = (1 << 11);

	public static final int TYPE_TOP = 1;
	public static final int TYPE_BOTTOM = 2;
	public static final int TYPE_SHOES = 3;
	public static final int TYPE_MAX = 4;

	/**
	 * Equals 31, which masks the low five bits.
	 */
	public static final int TYPE_FLAGS = (1 << 5) - 1;
	public short mClothId;
	public int mType;
	public int mState = STATE_HANGER;
	GameObject model;
	GameObject hanger;
	GameObject air;

	UiListener mListener;

	ClothingItem(int type, short id) {
		mType = type;
		mClothId = id;
		mHashType = 12;
	}

	void changePosition(GameObject obj, boolean relative) {
	}

	void checkState(GameObject obj) {
		// Children are looked up only while hanger is still null, so the lookup stops once a
		// hanger is found but is retried on every call until then.
		if (hanger == null) {
			model = obj.getChildByHashName((byte) 29);
			hanger = obj.getChildByHashName((byte) 28);
			air = obj.getChildByHashName((byte) 51);
		}
		// With no hanger child, the visibility is left untouched.
		if (hanger == null)
			return;
		// A state outside 1 to 3 changes nothing.
		switch (mState) {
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

	@Override
	BaseObject createCopy(BaseObject obj) {
		// The copy reuses the passed object when one is given. It takes only the state, type and
		// id, so its own child references start null and are looked up again on its first
		// checkState.
		ClothingItem clothingItem = (ClothingItem) obj;
		if (clothingItem == null) {
			clothingItem = new ClothingItem(mType, mClothId);
		}
		clothingItem.mState = mState;
		clothingItem.mType = mType;
		clothingItem.mClothId = mClothId;
		return clothingItem;
	}

	byte getType() {
		return (byte) (mType & TYPE_FLAGS); // return type bits without gender
	}

	@Override
	void onFocus(GameObject obj) {

	}

	@Override
	void onFocusEnd(GameObject obj) {

	}

	@Override
	void onFocusStart(GameObject obj) {

	}

	@Override
	void onInit(GameObject obj) {
		checkState(obj);
	}

	@Override
	void onUpdate(GameObject obj) {
		checkState(obj);
	}

	ClothingItem setListener(UiListener listener) {
		mListener = listener;
		return this;
	}

	void setState(GameObject o, int state) {
		mState = state;
		checkState(o);
	}

	boolean positionChanged = false;
}
