/*
 * A property on a game object that stands for one garment and shows exactly one of three child
 * objects according to mState. onInit, onUpdate and setState all call checkState. On its first
 * use, checkState looks up the children by hash name, and it then enables and shows only the child
 * that matches the state.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class ClothingItem extends GameProperty {
	public static final int	TYPE_TOP			= 1;
	public static final int	TYPE_BOTTOM			= 2;
	public static final int	TYPE_SHOES			= 3;
	public static final int	TYPE_MAX			= 4;

	/**
	 * Masks the low five bits, which hold the garment type. Gender bits such as 0x0400 lie above
	 * this mask, so getType on GENDER_FEMALE | TYPE_SHOES (0x0403) returns 3.
	 */
	public static final int	TYPE_FLAGS			= 31;
	public static final int	GENDER_FEMALE		= 0x0400;
	public static final int	GENDER_MALE			= 0x0800;

	public static final int	STATE_HANGER		= 1;
	public static final int	STATE_MODEL			= 2;
	public static final int	STATE_MODEL_BLINK	= 3;

	UiListener				mListener;

	public short			mClothId;
	public int				mType;

	GameObject				hanger;
	GameObject				model;
	GameObject				air;

	public int				mState				= STATE_HANGER;
	boolean					positionChanged		= false;

	ClothingItem(int type, short ClothId) {
		mType = type;
		mClothId = ClothId;
		mHashType = 12;
	}

	void changePosition(GameObject go, boolean reset) {
	}

	void checkState(GameObject go) {
		// cache elements
		if (hanger == null) {
			// The children are looked up only while hanger is still null, so a lookup that fails
			// is tried again on the next call.
			model = go.getChildByHashName((byte) 29);
			hanger = go.getChildByHashName((byte) 28);
			air = go.getChildByHashName((byte) 51);
		}

		if (hanger != null) {
			// A state other than the three constants leaves the children as they were.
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
	}

	@Override
	BaseObject createCopy(BaseObject bo) {
		// Reuses the instance passed in, or builds one if none is given. Only state, type and id
		// are copied, so the listener and the cached children are not carried over.
		ClothingItem obj = (ClothingItem) bo;
		if (obj == null) {
			obj = new ClothingItem(mType, mClothId);
		}
		obj.mState = mState;
		obj.mType = mType;
		obj.mClothId = mClothId;

		return obj;
	}

	byte getType() {
		return (byte) (mType & TYPE_FLAGS);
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
	void onInit(GameObject go) {
		checkState(go);
	}

	@Override
	void onUpdate(GameObject go) {
		checkState(go);
	}

	ClothingItem setListener(UiListener listener) {
		mListener = listener;
		return this;
	}

	/**
	 * Applies the new state at once instead of waiting for the next update.
	 */
	void setState(GameObject go, int state) {
		mState = state;
		checkState(go);
	}
}
