/*
 * Property that forwards its object's focus changes to a UiListener, as message 100 on focus start
 * and 101 on focus end; copies share the same listener.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class ListenerProperty extends GameProperty {
	UiListener mListener;
	ListenerProperty(UiListener listener){
		mListener = listener;
	}
	
	/**
	 * Fills the given result, or a new instance when it is null, copying only the listener
	 * reference.
	 */
	@Override BaseObject createCopy(BaseObject result) {
		ListenerProperty ret = (ListenerProperty)result;
		
		if (ret == null)
			ret = new ListenerProperty(null);
		ret.mListener = mListener;
		
		return ret;
	}

	// 101: focus end message
	@Override void onFocusEnd(GameObject object) {
		if (mListener != null)
			mListener.onMessage(object, 101);
	}
	
	// 100: focus start message
	@Override void onFocusStart(GameObject object) {
		if (mListener != null)
			mListener.onMessage(object, 100);
	}

	@Override void onInit(GameObject object) {
		
	}

	@Override void onUpdate(GameObject object) {
		
	}

}
