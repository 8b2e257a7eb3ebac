/*
 * When the focused object receives a key click with code 5, this game-object property passes the
 * object and that code to its registered UiListener. Copies share the same listener and cloth
 * type. Init and update do nothing.
 */
package c2ma.android.jojofashion3.wxga.ads;

public class Hanger extends GameProperty
{
// members
	UiListener mListener;
	
	int mClothType;
// ------------------------------------------------------------------------
// constructor
	Hanger()
	{
		super();
		
		mHashType = Hash.HANGER;
	}
// ------------------------------------------------------------------------
	BaseObject createCopy(BaseObject pObj)
	{
		Hanger pCTest =(Hanger)pObj;
		if (pCTest == null)
			pCTest = new Hanger();

		pCTest.mListener =  mListener;
		pCTest.mClothType = mClothType;
		
		return (BaseObject)pCTest;
	}
// ------------------------------------------------------------------------
	void onFocus(GameObject pObj)
	{
		int clicked = GameState.getInstance().keyClicked;

		// Clicks with other codes are ignored, and nothing happens when no listener is set.
		if (clicked == 5)
		{
			if (mListener != null)
			{
			    Tools.println("HANGERRR");
				mListener.onMessage(pObj, clicked);
			}
		}
	}
	
	void setListener(UiListener pListener)
	{
		mListener = pListener;
	}
	
// ------------------------------------------------------------------------
	void onInit(GameObject pObj) {}
	void onUpdate(GameObject pObj) {}

}
