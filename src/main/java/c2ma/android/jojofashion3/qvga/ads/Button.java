/*
 * A button property that shows one of three child objects for the normal, rollover and selected
 * looks, and reports a press to a listener. Focus callbacks and a message with key 105 drive
 * setState. A fire (key 5 clicked while focused, or the 105 message) only sets fireNextFrame; the
 * next onUpdate calls the listener with 5 and then clears the flag. prepare looks up the three
 * children again before each state change, so the flags land on the current children.
 */
package c2ma.android.jojofashion3.qvga.ads;

/**
 * Simple button property
 */
public class Button extends GameProperty
	implements UiListener
{
	public static final int BUTTON_NORMAL = 1;
	public static final int BUTTON_ROLLOVER = 3;
	public static final int BUTTON_SELECTED = 2;
	
	/**
	 * Set by onFire and consumed by the following onUpdate, which delivers the press and clears
	 * it.
	 */
	boolean fireNextFrame = false;
	
	UiListener mListener;
	
	GameObject mNormal;
	GameObject mRollover;
	GameObject mSelected;
	/**
	 * Kept across prepare calls so that children fetched again are reset to the same look.
	 */
	int mState = BUTTON_NORMAL;
	
	Button()
	{
		mHashType = 25;
	}
	
	BaseObject createCopy(BaseObject ret)
	{
		Button button = (Button) ret;
		if (button == null)
			button = new Button();
			
		button.mState = mState;
		
		return button;
	}
	
	void onFire(GameObject obj)
	{
		// Listener is notified on next update
		fireNextFrame = true;
		setState( BUTTON_SELECTED );
	}
	
	void onFocus( GameObject parent)
	{
		// A button shown as selected after a press drops back to rollover on the next frame in
		// which it still has focus.
		if (mState == BUTTON_SELECTED) 
		{
			setState( BUTTON_ROLLOVER );
		}
		// A keyClicked value of 5 fires the button, and the same number is later passed to the
		// listener as the message.
		if ( GameState.getInstance().keyClicked == 5 )
			onFire( parent );
	}
	
	void onFocusEnd(GameObject parent)
	{
		prepare( parent );
		setState( BUTTON_NORMAL );
	}
	
	void onFocusStart(GameObject parent)
	{
		prepare( parent );
		setState( BUTTON_ROLLOVER );
	}
	
	public void onInit(GameObject parent)
	{
		prepare(parent );
	}

	public void onMessage(GameObject parent, int key)
	{
		if (key == 105)
		{
			// If the object two levels up exists and has a MenuSelector, the parent's parent
			// becomes its current item before the press fires.
			if ( parent.mParent.mParent != null )
			{
				MenuSelector ms = MenuSelector.getMenuSelector( parent.mParent.mParent );
				if ( ms != null ) ms.setCurrent( parent.mParent );
			}
			onFire( parent.mParent );
		}
	}
	
	public void onUpdate(GameObject parent)
	{
		prepare(parent);
		if ( fireNextFrame )
		{
			Tools.println( " button pressed " );
			if ( mListener != null ) mListener.onMessage( parent, 5 );
		}
		else if ( !parent.hasFocus()) setState( BUTTON_NORMAL );
		fireNextFrame = false;
	}
	
	void prepare(GameObject parent)
	{
		try
		{
			// Child hash names 4, 2 and 3 hold the normal, selected and rollover looks; setState
			// then applies mState to them again.
			mNormal = parent.getChildByHashName((byte) 4);
			mSelected = parent.getChildByHashName((byte) 2);
			mRollover = parent.getChildByHashName((byte) 3);
			
			setState( mState );
		}
		catch( Exception ex ){}
	}
	
	void setListener(UiListener listener)
	{
		mListener = listener;
	}
	
	void setState(int state)
	{
		mState = state;
		// Once mNormal is found, each case expects mSelected and mRollover to be present as well.
		if ( mNormal != null )
		{
			switch ( state )
			{
				case BUTTON_NORMAL:
					// One child gets both the visible and enabled bits, and the other two lose
					// both.
					mNormal.setFlag( FLAG_VISIBLE | FLAG_ENABLED );
					mSelected.unsetFlag( FLAG_VISIBLE | FLAG_ENABLED );
					mRollover.unsetFlag( FLAG_VISIBLE | FLAG_ENABLED );
					break;
				
				case BUTTON_ROLLOVER:
					mNormal.unsetFlag( FLAG_VISIBLE | FLAG_ENABLED );
					mSelected.unsetFlag( FLAG_VISIBLE | FLAG_ENABLED );
					mRollover.setFlag( FLAG_VISIBLE | FLAG_ENABLED );
					break;
				
				case BUTTON_SELECTED:
					mNormal.unsetFlag( FLAG_VISIBLE | FLAG_ENABLED );
					mSelected.setFlag( FLAG_VISIBLE | FLAG_ENABLED );
					mRollover.unsetFlag( FLAG_VISIBLE | FLAG_ENABLED );
					break;
			}
		}
	}

}
