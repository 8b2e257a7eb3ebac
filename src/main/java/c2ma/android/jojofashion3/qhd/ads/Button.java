package c2ma.android.jojofashion3.qhd.ads;

/**
 * The Class Button.
 */
public class Button extends GameProperty implements UiListener
{

	/**
	 * Button is not pressed and not hover
	 */
	public static final int BUTTON_NORMAL = 1;

	/**
	 * Button is pressed
	 */
	public static final int BUTTON_SELECTED = 2;

	/**
	 * Button is hover
	 */
	public static final int BUTTON_ROLLOVER = 3;

	/**
	 * The m state.
	 */
	int mState = BUTTON_NORMAL;

	/**
	 * The m rollover.
	 */
	GameObject mRollover;

	/**
	 * The m selected.
	 */
	GameObject mSelected;

	/**
	 * The m normal.
	 */
	GameObject mNormal;

	/**
	 * Listener.
	 */
	UiListener mListener;

	/**
	 * Fire next frame.
	 */
	boolean fireNextFrame = false;

	/**
	 * Instantiates a new button.
	 */
	Button()
	{
		mHashType = 25;
	}

	@Override
	BaseObject createCopy(BaseObject child)
	{
		Button b = (Button) child;
		if (b == null)
		{
			b = new Button();
		}
		b.mState = mState;

		return b;
	}

	/**
	 * On fire.
	 * 
	 * @param parent
	 *            the parent
	 */
	void onFire(GameObject parent)
	{
		// The listener hears of the press in the next onUpdate, not here.
		fireNextFrame = true;
		this.setState(BUTTON_SELECTED);
	}

	/* (non-Javadoc)
	 * @see c2ma.android.jojofashion3.qhd.ads.GameProperty#onFocus(c2ma.android.jojofashion3.qhd.ads.GameObject)
	 */
	@Override
	void onFocus(GameObject parent)
	{
		// The SELECTED look lasts only until the next focused frame, which drops it back to
		// ROLLOVER.
		if (mState == BUTTON_SELECTED)
		{
			setState(BUTTON_ROLLOVER);
		}
		if (GameState.getInstance().keyClicked == 5)
		{
			onFire(parent);
		}
	}

	/* (non-Javadoc)
	 * @see c2ma.android.jojofashion3.qhd.ads.GameProperty#onFocusEnd(c2ma.android.jojofashion3.qhd.ads.GameObject)
	 */
	@Override
	void onFocusEnd(GameObject parent)
	{
		prepare(parent);
		setState(Button.BUTTON_NORMAL);
	}

	/* (non-Javadoc)
	 * @see c2ma.android.jojofashion3.qhd.ads.GameProperty#onFocusStart(c2ma.android.jojofashion3.qhd.ads.GameObject)
	 */
	@Override
	void onFocusStart(GameObject parent)
	{
		prepare(parent);
		setState(Button.BUTTON_ROLLOVER);
	}

	/* (non-Javadoc)
	 * @see c2ma.android.jojofashion3.qhd.ads.GameProperty#onInit(c2ma.android.jojofashion3.qhd.ads.GameObject)
	 */
	public void onInit(GameObject parent)
	{
		prepare(parent);
	}

	/* (non-Javadoc)
	 * @see c2ma.android.jojofashion3.qhd.ads.UiListener#onMessage(c2ma.android.jojofashion3.qhd.ads.GameObject, int)
	 */
	public void onMessage(GameObject parent, int message)
	{
		if (message == 105)
		{
			// this object is nested below menu selector object
			if (parent.mParent.mParent != null)
			{
				MenuSelector sel = MenuSelector.getMenuSelector(parent.mParent.mParent);
				if (sel != null)
				{
					// Makes the pressed entry the selector's current one before firing, so
					// selection and press agree.
					sel.setCurrent(parent.mParent);
				}
			}

			{
				// Fires with parent.mParent, the same object made current above, not with parent.
				onFire(parent.mParent);
			}
		}
	}

	/* (non-Javadoc)
	 * @see c2ma.android.jojofashion3.qhd.ads.GameProperty#onUpdate(c2ma.android.jojofashion3.qhd.ads.GameObject)
	 */
	public void onUpdate(GameObject parent)
	{
		prepare(parent);
		// Set by onFire in an earlier step. Message 5 goes out once, then the flag is cleared
		// below.
		if (fireNextFrame)
		{
			Tools.println(" button pressed ");
			if (mListener != null)
			{
				mListener.onMessage(parent, 5);
			}
		}
		else
		{
			// Without a press, losing focus resets the look to NORMAL.
			if (!parent.hasFocus())
			{
				setState(BUTTON_NORMAL);
			}
		}
		fireNextFrame = false;

	}

	/**
	 * Looks up the three state children by hash name on every call, then re-applies mState so
	 * their flags match it. A failed lookup is ignored.
	 */
	void prepare(GameObject parent)
	{
		try
		{
			mNormal = parent.getChildByHashName((byte) 4);
			mSelected = parent.getChildByHashName((byte) 2);
			mRollover = parent.getChildByHashName((byte) 3);
			setState(mState);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Sets the listener.
	 * 
	 * @param n
	 *            the new listener
	 */
	void setListener(UiListener n)
	{
		mListener = n;
	}

	/**
	 * Sets the state.
	 * 
	 * @param state
	 *            the new state
	 */
	void setState(int state)
	{
		mState = state;
		// Children are only touched once mNormal is found, and mSelected and mRollover must exist
		// then too. An unknown state only updates mState.
		if (mNormal != null)
		{
			// Exactly one of the three children ends up visible and enabled.
			switch (state)
			{
			case BUTTON_NORMAL:
			{
				mNormal.setFlag(GameObject.FLAG_VISIBLE | GameObject.FLAG_ENABLED);
				mSelected.unsetFlag(GameObject.FLAG_VISIBLE | GameObject.FLAG_ENABLED);
				mRollover.unsetFlag(GameObject.FLAG_VISIBLE | GameObject.FLAG_ENABLED);
				
				
			}
				break;

			case BUTTON_SELECTED:
			{
				mNormal.unsetFlag(GameObject.FLAG_VISIBLE | GameObject.FLAG_ENABLED);
				mSelected.setFlag(GameObject.FLAG_VISIBLE | GameObject.FLAG_ENABLED);
				mRollover.unsetFlag(GameObject.FLAG_VISIBLE | GameObject.FLAG_ENABLED);
			}
				break;

			case BUTTON_ROLLOVER:
			{
				mNormal.unsetFlag(GameObject.FLAG_VISIBLE | GameObject.FLAG_ENABLED);
				mSelected.unsetFlag(GameObject.FLAG_VISIBLE | GameObject.FLAG_ENABLED);
				mRollover.setFlag(GameObject.FLAG_VISIBLE | GameObject.FLAG_ENABLED);
			}
				break;
			}
		}
	}

}
