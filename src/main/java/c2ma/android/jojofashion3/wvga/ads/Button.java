/*
 * Switches among three child objects (normal, selected, rollover) by enabling and showing one and
 * hiding the other two, depending on focus and input. Key code 5 while focused, or message 105,
 * fires the button and shows the selected child. The next onUpdate sends message 5 to the listener
 * and clears the fire flag. prepare looks the children up again before state changes.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class Button extends GameProperty implements UiListener {
	public static final int BUTTON_NORMAL = 1;
	public static final int BUTTON_SELECTED = 2;
	public static final int BUTTON_ROLLOVER = 3;

	/**
	 * Set by onFire and consumed by the next onUpdate, so the listener hears of a press one update
	 * later.
	 */
	boolean fireNextFrame = false;
	UiListener mListener;
	GameObject mNormal;
	GameObject mRollover;
	GameObject mSelected;
	int mState = BUTTON_NORMAL;

	Button() {
		mHashType = 25;
	}

	@Override
	BaseObject createCopy(BaseObject base) {
		Button button = (Button) base;
		if (button == null)
			button = new Button();
		// Only the state is copied. The child references and the listener are not; the children
		// are resolved again by prepare.
		button.mState = mState;
		return button;
	}

	void onFire(GameObject go) {
		fireNextFrame = true;
		setState(BUTTON_SELECTED);
	}

	@Override
	void onFocus(GameObject go) {
		// A selected button that stays focused falls back to rollover on the next focus tick.
		if (mState == BUTTON_SELECTED)
			setState(BUTTON_ROLLOVER);
		GameState gs = GameState.getInstance();
		if (gs.keyClicked == 5) {
			onFire(go);
		}

	}

	@Override
	void onFocusEnd(GameObject go) {
		prepare(go);
		setState(BUTTON_NORMAL);
	}

	@Override
	void onFocusStart(GameObject go) {
		prepare(go);
		setState(BUTTON_ROLLOVER);
	}

	@Override
	public void onInit(GameObject go) {
		prepare(go);
	}

	@Override
	public void onMessage(GameObject go, int message) {
		// go is treated as a child of the button's object. go.mParent is fired, and if its parent
		// carries a MenuSelector, go.mParent is first made current there.
		if (message == 105) {
			// try to mark the menu current
			if (go.mParent.mParent != null) {

				MenuSelector ms = MenuSelector.getMenuSelector(go.mParent.mParent);
				if (ms != null)
					ms.setCurrent(go.mParent);
			}
			onFire(go.mParent);
		}
	}

	@Override
	public void onUpdate(GameObject go) {
		prepare(go);
		if (fireNextFrame == true) {
			Tools.println(" button pressed ");
			if (mListener != null) {
				mListener.onMessage(go, 5);
			}
		} else if (go.hasFocus() == false) {
			setState(BUTTON_NORMAL);
		}
		// Cleared on every update, so one press produces exactly one message.
		fireNextFrame = false;
	}

	void prepare(GameObject go) {
		// Children are found by hash names 4, 2 and 3. Any exception is swallowed and the earlier
		// references are kept.
		try {
			mNormal = go.getChildByHashName((byte) 4);
			mSelected = go.getChildByHashName((byte) 2);
			mRollover = go.getChildByHashName((byte) 3);
			setState(mState);
		} catch (Exception e) {
		}
	}

	void setListener(UiListener listener) {
		mListener = listener;
	}

	void setState(int state) {
		mState = state;

		// Without a normal child the state is stored but nothing is shown or hidden. Unknown state
		// values likewise only update mState.
		if (mNormal != null)
			switch (state) {
			case BUTTON_NORMAL:
				mNormal.setFlag(BaseObject.FLAG_ENABLED | BaseObject.FLAG_VISIBLE);
				mSelected.unsetFlag(BaseObject.FLAG_ENABLED | BaseObject.FLAG_VISIBLE);
				mRollover.unsetFlag(BaseObject.FLAG_ENABLED | BaseObject.FLAG_VISIBLE);
				break;

			case BUTTON_SELECTED:
				mNormal.unsetFlag(BaseObject.FLAG_ENABLED | BaseObject.FLAG_VISIBLE);
				mSelected.setFlag(BaseObject.FLAG_ENABLED | BaseObject.FLAG_VISIBLE);
				mRollover.unsetFlag(BaseObject.FLAG_ENABLED | BaseObject.FLAG_VISIBLE);
				break;
			case BUTTON_ROLLOVER:
				mNormal.unsetFlag(BaseObject.FLAG_ENABLED | BaseObject.FLAG_VISIBLE);
				mSelected.unsetFlag(BaseObject.FLAG_ENABLED | BaseObject.FLAG_VISIBLE);
				mRollover.setFlag(BaseObject.FLAG_ENABLED | BaseObject.FLAG_VISIBLE);
				break;
			default:
				break;
			}
	}
}
