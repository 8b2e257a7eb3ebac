package c2ma.android.jojofashion3.wxga.ads;

/**
 * Reports focus changes to its listener as message 100 (start) and 101 (end).
 */
public class ListenerProperty extends GameProperty
{
	UiListener mListener;
	
	ListenerProperty(UiListener listener)
	{
		mListener = listener;
	}

	@Override
	BaseObject createCopy(BaseObject pCopy)
	{
		ListenerProperty pClone = (ListenerProperty)pCopy;
		
		// A copy never carries the listener, so copies send no messages. A null pCopy yields null.
		if (pClone != null)
		{
			pClone = new ListenerProperty(null);
		}
		
		return pClone;
	}

	@Override
	void onInit(GameObject o)
	{
	}

	@Override
	void onUpdate(GameObject o)
	{
	}
	
	@Override
	void onFocusStart(GameObject o)
	{
		if(mListener != null) mListener.onMessage(o, 100);
	}
	
	@Override
	void onFocusEnd(GameObject o)
	{
		if(mListener != null) mListener.onMessage(o, 101);
	}
}
