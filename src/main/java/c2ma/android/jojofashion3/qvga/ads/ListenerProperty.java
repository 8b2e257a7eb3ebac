/*
 * A GameProperty that forwards its GameObject's focus changes to a UiListener: focus start sends
 * message 100 and focus end sends 101, and both are skipped when no listener is set.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class ListenerProperty extends GameProperty {
    
    UiListener mListener;
    
    ListenerProperty(UiListener listener) {
        mListener = listener;
    }
    
    /**
     * Fills the given copy, or a new instance when it is null, sharing the same listener
     * reference.
     */
    BaseObject createCopy(BaseObject copy) {
        
        ListenerProperty type = (ListenerProperty)copy;
        
        if (type == null) {
            type = new ListenerProperty(null);
        }
        type.mListener = mListener;
        return type;
    }
     
    void onInit(GameObject gameObj) {        
    }
    
    void onFocusEnd(GameObject gameObj) {
        if (mListener != null) {
            mListener.onMessage(gameObj, 101);
        }
    }
    
    void onFocusStart(GameObject gameObj) {
        if (mListener != null) {
            mListener.onMessage(gameObj, 100);
        }
    }
    
    void onUpdate(GameObject gameObj) {
    }
    
}; //ListenerProperty
