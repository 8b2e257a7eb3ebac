/*
 * Passes its GameObject's focus changes to a UiListener, as message 100 when focus starts and 101
 * when it ends; init and update do nothing.
 */
package c2ma.android.jojofashion3.wxga.ads;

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
		
		// A copy carries the listener. A null pCopy yields a new instance.
		if (pClone == null)
		{
			pClone = new ListenerProperty(null);
		}
		pClone.mListener = mListener;
		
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
		// With no listener, focus changes are dropped.
		if(mListener != null) mListener.onMessage(o, 100);
	}
	
	@Override
	void onFocusEnd(GameObject o)
	{
		if(mListener != null) mListener.onMessage(o, 101);
	}
}
