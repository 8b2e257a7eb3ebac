package c2ma.android.jojofashion3.wsvga.ads;

/**
 * Forwards focus changes of its GameObject to a UiListener as message 100 on focus start and 101
 * on focus end; init and update do nothing.
 */
public class ListenerProperty extends GameProperty
{
	UiListener mListener;
	
	ListenerProperty(UiListener listener)
	{
		mListener = listener;
	}

	/**
	 * The copy carries the listener, and a null argument gives a new instance.
	 */
	@Override
	BaseObject createCopy(BaseObject baseObject)
	{
		ListenerProperty	lp = null;
		
		lp = (ListenerProperty) baseObject;
		
		if(lp == null)
			lp = new ListenerProperty(null);
		lp.mListener = mListener;
		
		return lp;
	}

	@Override
	void onInit(GameObject gameObject)
	{
		
	}

	@Override
	void onUpdate(GameObject gameObject)
	{
		
	}
	
	@Override
	void onFocusEnd(GameObject gameObject)
	{
		// A null listener drops the event.
		if(mListener != null)
			mListener.onMessage(gameObject, 101);
	}

	@Override
	void onFocusStart(GameObject gameObject)
	{
		if(mListener != null)
			mListener.onMessage(gameObject, 100);
	}

}
