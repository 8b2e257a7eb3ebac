package c2ma.android.jojofashion3.installer.ads;

/**
 * Passes focus changes on a game object to a UiListener as numeric messages. createCopy keeps the
 * same listener instance, so copies report to it too.
 */
public class ListenerProperty extends GameProperty {
    UiListener mListener;

    ListenerProperty(UiListener listener) {
        mListener = listener;
    }

    /**
     * When copy is null a new property is made; otherwise the given copy is reused and its
     * listener is replaced.
     */
    BaseObject createCopy(BaseObject copy) {
        ListenerProperty listener = (ListenerProperty) copy;
        if (copy == null) {
            listener = new ListenerProperty(mListener);
        }
        listener.mListener = mListener;

        return listener;
    }

    void onInit(GameObject obj) {
    }

    void onUpdate(GameObject obj) {
    }

    void onFocusStart(GameObject obj) {
        if (mListener != null) {
            // focus start message
            mListener.onMessage(obj, 100);
        }
    }

    void onFocusEnd(GameObject obj) {
        if (mListener != null) {
            // focus end message
            mListener.onMessage(obj, 101);
        }
    }
}
