package c2ma.android.jojofashion3.wvga.ads;

import javax.microedition.lcdui.Graphics;

/*
TODO:
It would probably be easier if functions onPaint(), onUpdate(), onInit() and others are actually protected here.
Then make their access default for every property subclass. It is easier with some sort of access to these 
functions for within-package classes.

The problem is not just with onPaint(), but also with Properties that need functions from GameObjects.
Save the functions within a protected Vector array after initialization. Call the appropriate ones
when needed (and check for initialization).
*/

public abstract class GameProperty extends BaseObject 
{	
	byte mHashType;							
	/**
	 * Links this property into its owner's property list.
	 */
	GameProperty mNext;
    
    GameProperty(){
    }

    /**
     * Called once, lazily, on the owner's first update of this property. Flag 64 marks that it has
     * run.
     */
    abstract void onInit(GameObject parent);

    /**
     * The default unlinks itself from the owner. GameObject.onUpdate also calls removeProperty
     * after onDestroy.
     */
    void onDestroy(GameObject parent)
	{
	    parent.removeProperty(this);
	}
        
    /**
     * Called on every update while the property has flag 4 and the owner has focus.
     */
    void onFocus(GameObject parent){
    }
	
    void onFocusEnd(GameObject parent)
    {
    }

    void onFocusStart(GameObject parent)
    {
    }

    /**
     * Allows specialized properties to implement their own paint procedure for a specific
     * action.
     * In order to enable this method to be called, set the property flags 0x20 and 8
     */
    void onPaint(GameObject parent, Graphics g)
    {
    }

    void onUpdate(GameObject parent){
    }
}
