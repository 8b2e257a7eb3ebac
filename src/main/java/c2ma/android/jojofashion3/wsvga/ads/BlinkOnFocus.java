/*
 * Makes a game object blink by hiding it on three of every ten frames. By default the blinking
 * runs while the object holds focus; built with blinkOnUpdate, it runs on every update from init
 * instead. The start callbacks record whether the object was visible and reset the counter, and
 * hidden frames restore that recorded visibility. Focus end makes the object visible, and so does
 * destroy in update mode.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class BlinkOnFocus extends GameProperty
{
	/**
	 * Counter that setFocusStart resets to 0: frames 0, 1 and 2 are hidden, 3 to 9 show
	 * wasVisible, then 10 to 12 are hidden again.
	 */
	int frame	= -1;

	/** Object was visible before it got the focus */
	public boolean wasVisible;

	boolean blinkOnUpdate	= false;

	BlinkOnFocus()
	{
		this(false);
	}

	BlinkOnFocus(boolean blinkOnUpdate)
	{
		this.blinkOnUpdate = blinkOnUpdate;
		// Tag 38 is the key getBlinkOnFocus passes to getPropertyByHashType.
		mHashType = 38;
	}

	static BlinkOnFocus getBlinkOnFocus(final GameObject gob)
	{
		return (BlinkOnFocus) gob.getPropertyByHashType((byte) 38);
	}

	@Override
	BaseObject createCopy(BaseObject dst)
	{
		BlinkOnFocus b = (BlinkOnFocus) dst;

		if (b == null)
			b = new BlinkOnFocus();
		// Only the mode is copied; the frame counter and wasVisible start fresh in the copy.
		b.blinkOnUpdate = blinkOnUpdate;
		return b;
	}

	@Override
	void onDestroy(GameObject gob)
	{
		super.onDestroy(gob);
		if (blinkOnUpdate)
		{
			setFocusEnd(gob);
		}
	}

	@Override
	void onFocus(GameObject gob)
	{
		if (!blinkOnUpdate)
		{
			// hidden for 3 of every 10 frames
			if (frame++ % 10 < 3)
			{
				gob.visible(false);
			}
			else
			{
				gob.visible(wasVisible);
			}
		}
	}

	@Override
	void onFocusEnd(GameObject gob)
	{
		setFocusEnd(gob);
	}

	@Override
	void onFocusStart(GameObject gob)
	{
		setFocusStart(gob);
	}

	@Override
	void onInit(GameObject gob)
	{
		if (blinkOnUpdate)
			setFocusStart(gob);
	}

	@Override
	void onUpdate(GameObject gob)
	{
		if (blinkOnUpdate)
		{
			// hidden for 3 of every 10 frames
			if (frame++ % 10 < 3)
			{
				gob.visible(false);
			}
			else
			{
				gob.visible(wasVisible);
			}
		}
	}

	void setFocusEnd(GameObject gob)
	{
		gob.visible(true);
	}

	void setFocusStart(GameObject gob)
	{
		frame = 0;
		wasVisible = false;
		if ((gob.mFlags & BaseObject.FLAG_VISIBLE) != 0)
		{
			wasVisible = true;
		}
	}
}
