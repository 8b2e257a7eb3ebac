/*
 * Game property that forwards focus changes of its object to a UiListener: message 100 when focus
 * starts and 101 when it ends, with a null listener ignored. Update and init do nothing.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class ListenerProperty extends GameProperty
{
    UiListener mListener;

    ListenerProperty(UiListener l)
    {
        mListener = l;
    }

    /**
     * Fills the object passed in and builds a new one only when it is null; either way the copy
     * shares the same listener.
     */
    BaseObject createCopy(BaseObject newObject)
    {
        ListenerProperty copy = (ListenerProperty) newObject;
        if ( copy == null )
        {
            copy = new ListenerProperty(mListener);
        }
        copy.mListener = mListener;

        return copy;
    }

    void onUpdate(GameObject self)
    {
        // do nothing
    }

    void onInit(GameObject self)
    {
    }

    void onFocusStart(GameObject self)
    {
        if ( mListener != null ) mListener.onMessage(self,100);
    }

    void onFocusEnd(GameObject self)
    {
        if ( mListener != null ) mListener.onMessage(self,101);
    }
}
