/*
 * Game property that turns an object into a three-state button whose normal, selected and rollover
 * looks are child objects, with exactly one of them enabled and shown at a time. Focus start and
 * end switch between the rollover and normal looks. Key code 5 while focused, or message 105
 * arriving on a child, marks the button to fire. The fire is delivered on the following onUpdate
 * as message 5 to the listener, after which the mark is cleared.
 */
package c2ma.android.jojofashion3.wxga.ads;

public class Button extends GameProperty implements UiListener {

	public static final int BUTTON_NORMAL = 1;
	public static final int BUTTON_SELECTED = 2;
	public static final int BUTTON_ROLLOVER = 3;
	boolean fireNextFrame = false;
	UiListener mListener;
	GameObject mNormal;
	GameObject mSelected;
	GameObject mRollover;
	int mState = BUTTON_NORMAL;

	Button() {
		mHashType = 25;
	}

	@Override
	BaseObject createCopy(BaseObject obj) {
		Button button = (Button) obj;
		if (button == null)
			button = new Button();
		button.mState = mState;

		return button;
	}

	/**
	 * Only records the press; the listener hears of it in the next onUpdate.
	 */
	void onFire(GameObject object) {
		fireNextFrame = true;
		setState(BUTTON_SELECTED);
	}

	@Override
	void onFocus(GameObject object) {
		// While focus stays, a selected look drops back to rollover on the next focused tick.
		if (mState == BUTTON_SELECTED)
			setState(BUTTON_ROLLOVER);
		if (GameState.getInstance().keyClicked == 5) {
			onFire(object);
		}
	}

	@Override
	void onFocusEnd(GameObject object) {
		prepare(object);
		setState(BUTTON_NORMAL);
	}

	@Override
	void onFocusStart(GameObject object) {
		prepare(object);
		setState(BUTTON_ROLLOVER);
	}

	@Override
	public void onInit(GameObject object) {
		prepare(object);
	}

	@Override
	public void onMessage(GameObject object, int message) {
		// 105: the button is being touched
		if (message == 105) {
			// The message arrives on a child of the button, so the button is object.mParent and
			// the grandparent is checked for a MenuSelector; if one is present, the button becomes
			// its current item before firing.
			if (object.mParent.mParent!=null) {
				MenuSelector m = MenuSelector.getMenuSelector(object.mParent.mParent);
				if (m != null) m.setCurrent(object.mParent);
			}
			onFire(object.mParent);
		}
	}

	@Override
	public void onUpdate(GameObject object) {
		prepare(object);
		if (fireNextFrame) {
			Tools.println(" button pressed ");
			if (mListener != null)
				mListener.onMessage(object, 5);
		} else {
			// With no pending fire, losing focus returns the button to the normal look.
			if (!object.hasFocus())
				setState(BUTTON_NORMAL);
		}

		// Cleared after each update so that one press fires only once.
		fireNextFrame = false;
	}

	/**
	 * Looks the children up again on every call and reapplies the current state; an exception
	 * during lookup is swallowed, leaving any fields not yet reassigned unchanged.
	 */
	void prepare(GameObject object) {
		try {
			mNormal = object.getChildByHashName((byte) 4);
			mSelected = object.getChildByHashName((byte) 2);
			mRollover = object.getChildByHashName((byte) 3);
			setState(mState);
		} catch (Exception e) {
		}
	}

	void setListener(UiListener listener) {
		mListener = listener;
	}

	void setState(int state) {
		mState = state;
		// Only mNormal is checked; mState is recorded even when no children were found.
		if (mNormal != null) {
			switch (state) {
				case BUTTON_NORMAL:
					// The flags are summed into one mask, so each call sets or clears enabled and
					// visible together.
					mNormal.setFlag(BaseObject.FLAG_ENABLED + BaseObject.FLAG_VISIBLE);
					mSelected.unsetFlag(BaseObject.FLAG_ENABLED + BaseObject.FLAG_VISIBLE);
					mRollover.unsetFlag(BaseObject.FLAG_ENABLED + BaseObject.FLAG_VISIBLE);
					break;
				case BUTTON_SELECTED:
					mNormal.unsetFlag(BaseObject.FLAG_ENABLED + BaseObject.FLAG_VISIBLE);
					mSelected.setFlag(BaseObject.FLAG_ENABLED + BaseObject.FLAG_VISIBLE);
					mRollover.unsetFlag(BaseObject.FLAG_ENABLED + BaseObject.FLAG_VISIBLE);
					break;
				case BUTTON_ROLLOVER:
					mNormal.unsetFlag(BaseObject.FLAG_ENABLED + BaseObject.FLAG_VISIBLE);
					mSelected.unsetFlag(BaseObject.FLAG_ENABLED + BaseObject.FLAG_VISIBLE);
					mRollover.setFlag(BaseObject.FLAG_ENABLED + BaseObject.FLAG_VISIBLE);
					break;
			}
		}
	}
}
