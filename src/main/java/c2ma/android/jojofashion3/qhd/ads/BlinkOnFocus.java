/*
 * Makes its parent blink: it is hidden for three frames of every ten and otherwise shown as it was
 * when blinking began. By default only focus drives it: onFocusStart snapshots visibility, onFocus
 * steps the counter and onFocusEnd shows the parent. With blinkOnUpdate set, onInit takes the
 * snapshot, onUpdate blinks every frame, and onDestroy shows the parent at the end.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class BlinkOnFocus extends GameProperty
{
	int frame = -1;
	public boolean wasVisible;
	boolean blinkOnUpdate = false;
	
	
	static BlinkOnFocus getBlinkOnFocus(GameObject o)
	{
		return (BlinkOnFocus) o.getPropertyByHashType((byte) 38);
	}
	
	BlinkOnFocus()
	{
		this(false);
	}
	BlinkOnFocus(boolean blinkOnUpdate)
	{
		this.blinkOnUpdate = blinkOnUpdate;
		mHashType = 38;
	}
	
	@Override
	BaseObject createCopy(BaseObject child)
	{
		BlinkOnFocus b = (BlinkOnFocus) child;
		if (b == null)
		{
			b = new BlinkOnFocus(blinkOnUpdate);
		}
		b.blinkOnUpdate = blinkOnUpdate;
		return b;
	}

	@Override
	void onDestroy(GameObject parent)
	{
		super.onDestroy(parent);
		if (blinkOnUpdate)
		{
			setFocusEnd(parent);
		}
	}
	
	@Override
	void onFocus(GameObject parent)
	{
		if (!blinkOnUpdate)
		{
			// Frames 0 to 2 of each ten hide the parent. Before any focus start, frame is -1,
			// whose remainder is also -1, so the parent is hidden then too.
			int blink = frame++ % 10;
			if (blink < 3)
			{
				parent.visible(false);
			}else
			{
				parent.visible(wasVisible);
			}
			
		}
	}

	@Override
	void onFocusEnd(GameObject parent)
	{
		setFocusEnd(parent);
	}
	@Override
	void onFocusStart(GameObject parent)
	{
		setFocusStart(parent);
	}

	@Override
	void onInit(GameObject parent)
	{
		if (blinkOnUpdate)
		{
			setFocusStart(parent);
		}
	}

	@Override
	void onUpdate(GameObject parent)
	{
		if (blinkOnUpdate)
		{
			int blink = frame++ % 10;
			if (blink < 3)
			{
				parent.visible(false);
			}else
			{
				parent.visible(wasVisible);
			}
		}
	}
	
	void setFocusStart( GameObject parent)
	{
		frame = 0;
		wasVisible  = false;
		if (parent.isFlag(FLAG_VISIBLE))
		{
			wasVisible = true;
		}
	}
	
	void setFocusEnd(GameObject parent)
	{
		parent.visible(true);
	}

}
