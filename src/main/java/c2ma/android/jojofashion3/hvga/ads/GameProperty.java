package c2ma.android.jojofashion3.hvga.ads;

import javax.microedition.lcdui.Graphics;

public abstract class GameProperty extends BaseObject {

	//next in the property list	
	GameProperty	 	mNext;
	//type used to look the property up on its game object
	byte				mHashType;
	
	GameProperty() {
	}
    /**
     * Called once, lazily, before the first update, when property bit 0x40 is unset.
     */
    abstract void onInit( GameObject go );
    void onFocus( GameObject go ) {};
    void onFocusStart(GameObject gameObject) {};
    void onFocusEnd(GameObject gameObject) {};
    void onPaint( GameObject go,Graphics g ) {};
    void onUpdate( GameObject go ) {};
    /**
     * The default unlinks this property from its owner. GameObject.onUpdate calls removeProperty
     * again afterwards, which then finds nothing.
     */
    void onDestroy( GameObject go )
    {
       go.removeProperty( this );
    }
    
}
