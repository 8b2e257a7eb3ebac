package c2ma.android.jojofashion3.qhd.ads;

import javax.microedition.lcdui.Graphics;

/*
 * GameProperty is extension class to handle property owned by each object.
 */
public abstract class GameProperty extends BaseObject {
	GameProperty mNext;
	byte mHashType;
	
	GameProperty()
	{
	}

	void onFocus( GameObject pThis )
	{

	}

	void onPaint(GameObject pThis, Graphics g)
	{

	}

	/* 
	 * remove this property from its owner
	 */
	void onDestroy( GameObject pThis )
	{
		pThis.removeProperty(this);
	}

	void onFocusStart( GameObject pThis )
	{

	}

	void onFocusEnd( GameObject pThis )
	{

	}

	void onUpdate(GameObject pThis)
	{

	}

	/**
	 * Called once by GameObject.onUpdate, before the first onUpdate of this property.
	 */
	abstract void onInit(GameObject pThis);
}
