/*
 * Makes a game object blink by switching its visibility in a ten-call cycle. It blinks either
 * while the object holds focus (onFocus) or on every update when built with blink set to true. A
 * focus start, or init in update mode, resets the cycle counter and records whether the parent was
 * visible, and the visible phase restores that recorded state. Focus end, and destroy in update
 * mode, make the parent visible again.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class BlinkOnFocus extends GameProperty
{
	public boolean wasVisible;
	/**
	 * Starts at -1, so a cycle run before any reset begins with a hidden call, since -1 % 10 is
	 * -1.
	 */
	int frame = -1;
	boolean blinkOnUpdate = false;
	
	BlinkOnFocus()				
	{
		this( false );
	}
	BlinkOnFocus( boolean blink )
	{
		blinkOnUpdate = blink;
		mHashType 	= Hash.BLINK;
	}

	@Override
	BaseObject createCopy( BaseObject o )
	{
		BlinkOnFocus b				= ( BlinkOnFocus )o;
		
		if( b == null )
		{
			b = new BlinkOnFocus();
		}
		b.blinkOnUpdate = blinkOnUpdate;

		return b;
	}

	static BlinkOnFocus getBlinkOnFocus( GameObject parent )
	{
		return ( BlinkOnFocus )parent.getPropertyByHashType( Hash.BLINK );
	}

	@Override
	void onDestroy( GameObject parent )
	{
		super.onDestroy( parent );
		if( blinkOnUpdate )
		{
			setFocusEnd( parent );
		}
	}

	@Override
	void onFocus( GameObject parent )
	{
		if( !blinkOnUpdate )
		{
			// After a reset frame is 0: calls 0, 1 and 2 hide the parent, calls 3 to 9 restore
			// wasVisible, and the pattern repeats from call 10.
			if( frame++%10 < 3  )
			{
				parent.visible( false );
			}
			else
			{
				parent.visible( wasVisible );
			}

		}
	}

	@Override
	void onFocusEnd( GameObject parent )
	{
		setFocusEnd( parent );
	}

	@Override
	void onFocusStart( GameObject parent )
	{
		setFocusStart( parent );
	}
	
	@Override
	void onInit( GameObject parent )
	{
		if( blinkOnUpdate )
		{
			setFocusStart( parent	);
		}
	}

	@Override
	void onUpdate( GameObject parent )
	{
		if( blinkOnUpdate )
		{
			if( frame++%10 < 3  )
			{
				parent.visible( false );
			}
			else
			{
				parent.visible( wasVisible );
			}

		}
	}

	/**
	 * Always shows the parent, whatever wasVisible recorded.
	 */
	void setFocusEnd( GameObject parent )
	{
		parent.visible( true );
	}

	void setFocusStart( GameObject parent )
	{
		frame 		= 0;
		wasVisible 	= false;
		if( ( parent.mFlags & FLAG_VISIBLE ) != 0 )
		{
			wasVisible = true;
		}
	}

}
