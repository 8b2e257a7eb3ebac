/*
 * Abstract behaviour attached to a GameObject, chained through mNext and matched by mHashType;
 * only onInit must be implemented, and the other hooks default to empty.
 */
package c2ma.android.jojofashion3.qvga.ads;

import javax.microedition.lcdui.Graphics;

public abstract class GameProperty extends BaseObject
{
    GameProperty mNext;
    byte mHashType;

    void onDestroy ( GameObject node)
    {
    	// Default teardown unlinks this property from the node's chain.
    	node.removeProperty (this);
    }
    void onFocus ( GameObject gameobject)
    {
    }
    void onFocusEnd ( GameObject gameobject)
    {
    }
    void onFocusStart ( GameObject gameobject)
    {
    }
    abstract void onInit ( GameObject gameobject);
    void onPaint (GameObject gameobject, Graphics graphics)
    {
    }
    void onUpdate ( GameObject gameobject)
    {
    }
}
