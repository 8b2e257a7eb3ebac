/*
 * Property that passes a click with key code 5 on its focused owner to an optional UiListener,
 * giving it the owner and the code; copies share the listener and keep mClothType.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class Hanger extends GameProperty
{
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
    if (hanger == null)
    {
      hanger = new Hanger();
    }
    hanger.mListener = mListener;
    hanger.mClothType = mClothType;
    return hanger;
  }

  @Override
  void onFocus(GameObject owner)
  {
    // Read once, so the listener receives the same code that was tested.
    final int event = GameState.getInstance().keyClicked;
    if (event == 5)
    {
      if (mListener != null)
      {
        Tools.println("HANGERRR");
        mListener.onMessage(owner, event);
      }
    }
  }

  @Override
  void onInit(GameObject owner)
  {
  }

  @Override
  void onUpdate(GameObject owner)
  {
  }

  void setListener(UiListener listener)
  {
    mListener = listener;
  }
}
