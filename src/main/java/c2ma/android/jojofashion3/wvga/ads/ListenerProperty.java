/*
 * Reports focus changes of its object to a UiListener: focus start sends message 100, focus end
 * sends 101, and nothing is sent while the listener is null; init and update do nothing.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class ListenerProperty extends GameProperty {

    UiListener mListener;

    ListenerProperty(UiListener listener) {

        mListener = listener;
    }

    /**
     * A copy carries the listener, and a null argument gives a new instance.
     */
    @Override
    BaseObject createCopy(BaseObject original) {

        // A given original is reused as the target and overwritten instead of making a fresh
        // instance.
        ListenerProperty copy = (ListenerProperty) original;
        if (copy == null)
            copy = new ListenerProperty(null);
        copy.mListener = mListener;
        return copy;
    }

    @Override
    void onInit(GameObject go) {

    }

    @Override
    void onUpdate(GameObject go) {

    }

    @Override
    void onFocusEnd(GameObject go) {

        if (null != mListener) {
            mListener.onMessage(go, 101);
        }
    }

    @Override
    void onFocusStart(GameObject go) {

        if (null != mListener) {
            mListener.onMessage(go, 100);
        }
    }
}
