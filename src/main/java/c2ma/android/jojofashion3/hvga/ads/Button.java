/*
 * Drives a three-state button whose look comes from three child objects found by hash name: 4 for
 * normal, 2 for selected and 3 for rollover. setState makes just one of those children enabled and
 * visible. Focus start shows rollover and focus end shows normal. Key code 5 while focused, or
 * message 105, calls onFire, which shows selected and sets fireNextFrame. The next onUpdate sends
 * event 5 to the listener and clears the flag, and prepare looks the children up again on init, on
 * focus changes and on every update.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class Button extends GameProperty implements UiListener
{
	/**
	 * Set by onFire and cleared at the end of every onUpdate, so each fire reaches the listener at
	 * most once.
	 */
	boolean fireNextFrame = false;
	
	public static final int BUTTON_NORMAL 	= 1;
	public static final int BUTTON_SELECTED = 2;
	public static final int BUTTON_ROLLOVER = 3;
		
	GameObject mNormal;
	GameObject mSelected;
	GameObject mRollover;
	
	UiListener mListener;
	
	int mState = BUTTON_NORMAL;
	
	Button()
	{
		mHashType = Hash.BUTTON;
	}
	
	@Override
	BaseObject createCopy( BaseObject o )
	{
		// Only the state is copied; the listener and child references are not, and prepare finds
		// the children again.
		Button b = (Button) o;
		if( b == null ) b = new Button();
		
		b.mState = this.mState;
		
		return b;
	}

	void onFire(GameObject parent)
	{
		fireNextFrame = true;
		setState(BUTTON_SELECTED);
	}

	@Override
	void onFocus( GameObject parent )
	{
		if(mState == BUTTON_SELECTED)
		{
			setState(BUTTON_ROLLOVER);
		}

		if (GameState.getInstance().keyClicked == 5) onFire(parent);
	}

	@Override
	void onFocusEnd( GameObject parent )
	{
		prepare(parent);
		setState(BUTTON_NORMAL);
	}

	@Override
	void onFocusStart( GameObject parent )
	{
		prepare(parent);
		setState(BUTTON_ROLLOVER);
	}

	@Override
	public void onInit( GameObject parent )
	{
		prepare(parent);
	}

	@Override
	public void onMessage( GameObject parent, int event )
	{
		// Makes parent.mParent the current entry of the MenuSelector on parent.mParent.mParent
		// when one exists, then fires; onFire ignores its argument.
		if(event == 105)
		{
			if(parent.mParent.mParent != null)
			{
				MenuSelector ms = MenuSelector.getMenuSelector(parent.mParent.mParent);
				if(ms != null) ms.setCurrent(parent.mParent);
			}
			onFire(parent.mParent);
		}
	}

	@Override
	public void onUpdate( GameObject parent )
	{
		prepare(parent);

		if (fireNextFrame)
		{
			Tools.println( " button pressed " );
			if( mListener != null )
			{
				mListener.onMessage( parent, 5 );
			}
		}
		else if( !parent.hasFocus() )
		{
			setState(BUTTON_NORMAL);
		}

		fireNextFrame = false;
	}

	void prepare(GameObject parent)
	{
		try
		{
			mNormal 	= parent.getChildByHashName((byte) 4);
			mSelected 	= parent.getChildByHashName((byte) 2);
			mRollover = parent.getChildByHashName((byte) 3);

			// Reapplies the stored state to the children just found; a missing selected or
			// rollover child makes setState throw, which the catch below absorbs.
			setState(mState);
		}
		catch (Exception e)
		{
			/* ignore - either of them might be null */
		}
	}
	
	void setListener( UiListener l )
	{
		mListener = l;
	}
	
	void setState(int s)
	{
		mState = s;

		// Until prepare has found the children only the state is recorded, and the visuals follow
		// on the next prepare.
		if(mNormal == null) return;

		switch(mState)
		{
			case BUTTON_NORMAL:
				mNormal.setFlag(BaseObject.FLAG_ENABLED|BaseObject.FLAG_VISIBLE);
				mSelected.unsetFlag(BaseObject.FLAG_ENABLED|BaseObject.FLAG_VISIBLE);
				mRollover.unsetFlag(BaseObject.FLAG_ENABLED|BaseObject.FLAG_VISIBLE);
				break;
			case BUTTON_SELECTED:
				mNormal.unsetFlag(BaseObject.FLAG_ENABLED|BaseObject.FLAG_VISIBLE);
				mSelected.setFlag(BaseObject.FLAG_ENABLED|BaseObject.FLAG_VISIBLE);
				mRollover.unsetFlag(BaseObject.FLAG_ENABLED|BaseObject.FLAG_VISIBLE);
				break;
			case BUTTON_ROLLOVER:
				mNormal.unsetFlag(BaseObject.FLAG_ENABLED|BaseObject.FLAG_VISIBLE);
				mSelected.unsetFlag(BaseObject.FLAG_ENABLED|BaseObject.FLAG_VISIBLE);
				mRollover.setFlag(BaseObject.FLAG_ENABLED|BaseObject.FLAG_VISIBLE);
				break;
		}
	}
}
