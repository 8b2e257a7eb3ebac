/*
 * Makes a GameObject act as a hanger that, while focused, forwards a key code 5 click to its
 * listener along with the caller and key code; copies share the same listener and keep the cloth
 * type.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class Hanger extends GameProperty{
	UiListener mListener;
	int mClothType;
	Hanger()
	{
		mHashType = Hash.HANGER;
	}
	@Override
	BaseObject createCopy(BaseObject copy)
	{
		Hanger hanger = (Hanger) copy;
		if(hanger == null)
		{
			hanger = new Hanger();
		}
		hanger.mListener = mListener;
		hanger.mClothType = mClothType;
		return hanger;
	}
	@Override
	void onUpdate(GameObject caller)
	{
	}
	@Override
	void onFocus(GameObject caller)
	{
		int keyCode = GameState.getInstance().keyClicked;
		// Only clicks count here; keyPressed is not checked.
		if(keyCode == 5)
		{
			if(mListener != null)
			{
				Tools.println("HANGERRR");
				mListener.onMessage(caller, keyCode);
			}				
		}
	}
	@Override
	void onInit(GameObject caller)
	{
	}
	
	void setListener(UiListener listener)
	{
		mListener = listener;
	}

}
