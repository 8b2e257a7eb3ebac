/*
 * Turns a game object into a three-state button by showing one of its children and hiding the
 * other two. The children are found by hash names 4, 2 and 3 for normal, selected and rollover.
 * Focus callbacks move the button between normal and rollover. A fire key or message 105 marks it
 * selected and requests a fire, and the next onUpdate passes message 5 to the registered listener
 * before clearing the request.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class Button extends GameProperty implements UiListener
{
	public static final int	BUTTON_NORMAL	= 1;

	public static final int	BUTTON_ROLLOVER	= 3;

	public static final int	BUTTON_SELECTED	= 2;
	/**
	 * Set by onFire and cleared at the end of each onUpdate, so the listener is called from the
	 * update pass, once per press.
	 */
	boolean				fireNextFrame;

	UiListener		mListener;

	GameObject		mNormal;

	GameObject		mRollover;

	GameObject		mSelected;

	int				mState;

	Button()
	{
		mHashType = 25;

		fireNextFrame = false;

		mState = BUTTON_NORMAL;
	}

	@Override
	BaseObject createCopy(BaseObject dst)
	{

		Button b = (Button) dst;

		if (b == null)
			b = new Button();

		// Only the state is copied; the child references are found again by prepare, and the
		// listener is not carried over.
		b.mState = mState;

		return b;
	}

	void onFire(GameObject gob)
	{
		fireNextFrame = true;
		setState(BUTTON_SELECTED);
	}

	@Override
	void onFocus(GameObject gob)
	{
		// A selected button returns to rollover on the next focus callback, so the selected look
		// lasts only until then.
		if (mState == BUTTON_SELECTED)
			setState(BUTTON_ROLLOVER);

		switch (GameState.getInstance().keyClicked)
		{
			case 5: // fire key
				onFire(gob);
		}
	}

	@Override
	void onFocusEnd(GameObject gob)
	{
		prepare(gob);
		setState(BUTTON_NORMAL);
	}

	@Override
	void onFocusStart(GameObject gob)
	{

		prepare(gob);
		setState(BUTTON_ROLLOVER);
	}

	@Override
	public void onInit(GameObject gob)
	{
		prepare(gob);
	}

	@Override
	public void onMessage(GameObject gob, int msg)
	{
		switch (msg)
		{
			case 105: // button pressed
				// Message 105 arrives on a child of the button object; if the grandparent carries
				// a MenuSelector, the button object is made current there before it fires.
				if (gob.mParent.mParent != null)
				{
					MenuSelector sel = MenuSelector.getMenuSelector(gob.mParent.mParent);

					if (sel != null)
					{
						sel.setCurrent(gob.mParent);
					}
				}
				onFire(gob.mParent);
				break;
		}
	}

	@Override
	public void onUpdate(GameObject gob)
	{
			// Children are looked up again on every update, and the lookup also reapplies mState
			// to them.
			prepare(gob);
		if (fireNextFrame)
		{
			Tools.println(" button pressed ");
			if (mListener != null)
				mListener.onMessage(gob, 5);
		}
		else if (!gob.hasFocus())
		{
			setState(BUTTON_NORMAL);
		}
		
		fireNextFrame = false;
	}

	void prepare(GameObject gob)
	{

		// Any exception while finding children or applying the state is swallowed, leaving the
		// earlier references in place.
		try
		{
			mNormal = gob.getChildByHashName((byte) 4);

			mSelected = gob.getChildByHashName((byte) 2);

			mRollover = gob.getChildByHashName((byte) 3);

			setState(mState);
		}
		catch (Exception e)
		{

		}
	}

	void setListener(UiListener l)
	{
		mListener = l;
	}

	void setState(int state)
	{
		mState = state;
		// Only the normal child is null-checked; once it exists, the selected and rollover
		// children must exist too.
		if (mNormal != null)
		{
			switch (state)
			{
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
			}
		}
	}
}
