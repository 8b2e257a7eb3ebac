package c2ma.android.jojofashion3.qvga.ads;

/**
 * A property allows sprites to blink
 *
 */
public class BlinkOnFocus extends GameProperty
{
	/** Num of frames since focus change */
	int frame = -1;
	/** blink during update even without focus change */
	boolean blinkOnUpdate = false;
	/** object was visible before blinking started */
	public boolean wasVisible;
	
	BlinkOnFocus() { this( false ); }
	
	BlinkOnFocus( boolean updateBlink )
	{
		blinkOnUpdate = updateBlink;
		// Type tag that getBlinkOnFocus looks up; both 38s must stay equal.
		mHashType = 38;
	}

	BaseObject createCopy(BaseObject ret)
	{
		// Only blinkOnUpdate is copied, so a new copy starts with frame -1.
		BlinkOnFocus bl = (BlinkOnFocus) ret;
		if ( bl == null )
			bl = new BlinkOnFocus();
		bl.blinkOnUpdate = blinkOnUpdate;
		return bl;
	}

	/** Get the blink property of an object */
	static BlinkOnFocus getBlinkOnFocus(GameObject obj)
	{
		return (BlinkOnFocus) obj.getPropertyByHashType( (byte) 38 );
	}
	
	void onDestroy(GameObject parent)
	{
		super.onDestroy(parent);
		if (blinkOnUpdate) setFocusEnd( parent );
	}
	
	void onFocus(GameObject parent)
	{
		// frame is 0 after setFocusStart, so frames 0-2, 10-12 and so on are hidden, and the
		// others restore wasVisible.
		if ( !blinkOnUpdate )
		{
			// Hidden for 3 of every 10 frames
			if ( frame++ % 10 < 3 ) parent.visible( false );
			else parent.visible( wasVisible );
		}
	}
	
	void onFocusEnd(GameObject parent)
	{
		setFocusEnd( parent );
	}
	
	void onFocusStart(GameObject parent)
	{
		setFocusStart( parent );
	}
	
	void onInit(GameObject parent)
	{
		if (blinkOnUpdate) setFocusStart( parent );
	}
	
	void onUpdate(GameObject parent)
	{
		if (blinkOnUpdate)
		{
			// Hidden for 3 of every 10 frames
			if ( frame++ % 10 < 3 ) parent.visible( false );
			else parent.visible( wasVisible );
		}
	}
	
	void setFocusEnd( GameObject object )
	{
		// Always ends visible, even if the object was hidden before blinking began.
		object.visible( true );
	}
	
	void setFocusStart( GameObject object )
	{
		frame = 0;
		// Records visibility at the start so the visible phases can restore it.
		wasVisible = false;
		if ( (object.mFlags & FLAG_VISIBLE) != 0 ) 
			wasVisible = true;
	}

}
