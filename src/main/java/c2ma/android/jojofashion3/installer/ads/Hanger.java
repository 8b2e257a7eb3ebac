/*
 * Game property with hash type 10 that, while its object has focus, passes a click of key code 5
 * to the registered UiListener, using that code as the message; createCopy carries over the cloth
 * type and listener.
 */
package c2ma.android.jojofashion3.installer.ads;

public class Hanger extends GameProperty
{
    int mClothType;
    UiListener mListener;

    Hanger()
    {
        mHashType = 10;
    }

    BaseObject createCopy(BaseObject copy)
    {
        Hanger copySp = (Hanger) copy;

        if (copySp == null)
            copySp = new Hanger();

        // The listener is shared with the copy, not duplicated.
        copySp.mListener = mListener;
        copySp.mClothType = mClothType;

        return copySp;
    }

    void onInit(GameObject new_name){}
    void onUpdate(GameObject self)
    {

    }

    void onFocus(GameObject self)
    {
        int keyReleased = GameState.getInstance().keyClicked;
        if( keyReleased == 5)
        {
            if(mListener != null)
            {
                Tools.println("HANGERRR");
                mListener.onMessage(self,keyReleased);
            }
        }
    }

    void setListener(UiListener l)
    {
        this.mListener = l;
    }
}
