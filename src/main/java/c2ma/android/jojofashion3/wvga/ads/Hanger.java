/*
 * Property that passes a click of key 5 to an optional listener while its object has focus; copies
 * keep the same listener reference and cloth type.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class Hanger extends GameProperty
{
	UiListener mListener;
	int mClothType;
	
	Hanger()
	{
		mHashType = Hash.HANGER;
	}

	@Override
	BaseObject createCopy(BaseObject pNull)
	{
		// Reuses the passed object when it is non-null, otherwise allocates a new Hanger.
		Hanger obj = (Hanger)pNull;
		if(obj == null)	obj = new Hanger();
		obj.mListener = mListener;
		obj.mClothType = mClothType;
		
		return obj;
	}

	@Override
	void onFocus(GameObject pObj)
	{
		int key = GameState.getInstance().keyClicked;
		
		if(key == 5 && mListener != null)
		{
			Tools.println("HANGERRR");
			mListener.onMessage(pObj, key);
		}
	}

	@Override
	void onInit(GameObject pObj)
	{

	}

	@Override
	void onUpdate(GameObject pObj)
	{
		
	}
	
	void setListener(UiListener listener)
	{
		mListener = listener;
	}
}
