/*
 * Switches three child objects between normal, selected and rollover looks and reports a press to
 * a listener. prepare finds the children by hash names 4, 2 and 3, and setState enables and shows
 * one of them while hiding the other two. A press comes either from key 5 during onFocus or from
 * message 105 sent by a child. onFire marks the press, and the next onUpdate sends message 5 to
 * the listener and clears the mark, so each press is reported once.
 */
package c2ma.android.jojofashion3.installer.ads;

/**
 * a simple button class 
 */
public class Button extends GameProperty implements UiListener {
	/**
	 * the button is in normal mode
	 */
	public static final int BUTTON_NORMAL = 1;
	/**
	 * the button is in selected mode
	 */
	public static final int BUTTON_SELECTED = 2;
	/**
	 * the button is in rollover mode (mouse or focus)
	 */
	public static final int BUTTON_ROLLOVER = 3;
	
	/**
	 * if true during one frame, a message is sent to the listener on the next update
	 */
	boolean fireNextFrame = false;
	UiListener mListener;
	GameObject mNormal, mSelected, mRollover;
	int mState = BUTTON_NORMAL;
	
	Button() {
		super();
		mHashType = 25;
	}

	@Override
	BaseObject createCopy(BaseObject copyOf) {
		Button b = (Button)copyOf;
		if (b == null) {
			b = new Button();
		}
		// Only the state is copied; the child references come later from prepare and the listener
		// from setListener.
		b.mState = mState;
		return b;
	}
	
	
	void onFire(GameObject o) {
		fireNextFrame = true;
		setState(BUTTON_SELECTED);
	}


	@Override
	void onFocus(GameObject o) {
		// A selected look lasts until the next focus callback, which turns it back to rollover
		// unless key 5 fires again in the same call.
		if (mState == BUTTON_SELECTED) {
			setState(BUTTON_ROLLOVER);
		}
		GameState gs = GameState.getInstance();
		if (gs.keyClicked == 5) {
			onFire(o);
		}
	}

	@Override
	void onFocusEnd(GameObject o) {
		prepare(o);
		setState(BUTTON_NORMAL);
		
	}

	@Override
	void onFocusStart(GameObject o) {
		prepare(o);
		setState(BUTTON_ROLLOVER);
	}

	@Override
	public void onInit(GameObject o) {
		prepare(o);
	}

	@Override
	public void onMessage(GameObject o, int message) {
		if (message == 105) {
			// Here o is the child that sent the message and the button is its parent; a
			// MenuSelector on the grandparent, if there is one, is moved to this button.
			if (o.mParent.mParent != null) {
				MenuSelector ms = MenuSelector.getMenuSelector(o.mParent.mParent);
				if (ms != null) {
					ms.setCurrent(o.mParent);
				}
			}
			onFire(o.mParent);
		}
	}

	@Override
	public void onUpdate(GameObject o) {
		prepare(o);
		if (fireNextFrame) {
			Tools.println(" button pressed ");
			if (mListener != null) {
				mListener.onMessage(o, 5);
			}
		} else if (!o.hasFocus()){
			// When no press is pending, losing focus falls back to the normal look.
			setState(BUTTON_NORMAL);
		}
		fireNextFrame = false;
	}
	
	/**
	 * grabs the state children of the object
	 */
	void prepare(GameObject o) {
		// Any exception during the child lookup or the state refresh is swallowed.
		try {
			mNormal = o.getChildByHashName((byte) 4);
			mSelected = o.getChildByHashName((byte) 2);
			mRollover = o.getChildByHashName((byte) 3);
			setState(mState);
		} catch (Exception e) {
		}			
	}
	
	/**
	 * sets a listener for the button
	 */
	void setListener(UiListener l) {
		mListener = l;
	}
	
	void setState(int state) {
		mState = state;
		// The look does not change until prepare has found the normal child, but mState is still
		// recorded.
		if (mNormal != null) {
			switch (state) {
			case BUTTON_NORMAL:
				mNormal.setFlag(FLAG_ENABLED | FLAG_VISIBLE);
				mSelected.unsetFlag(FLAG_ENABLED | FLAG_VISIBLE);
				mRollover.unsetFlag(FLAG_ENABLED | FLAG_VISIBLE);
				break;
			case BUTTON_SELECTED:
				mNormal.unsetFlag(FLAG_ENABLED | FLAG_VISIBLE);
				mSelected.setFlag(FLAG_ENABLED | FLAG_VISIBLE);
				mRollover.unsetFlag(FLAG_ENABLED | FLAG_VISIBLE);
				break;
			case BUTTON_ROLLOVER:
				mNormal.unsetFlag(FLAG_ENABLED | FLAG_VISIBLE);
				mSelected.unsetFlag(FLAG_ENABLED | FLAG_VISIBLE);
				mRollover.setFlag(FLAG_ENABLED | FLAG_VISIBLE);
				break;
			}
		}
	}

	
}
