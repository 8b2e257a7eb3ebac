/*
 * Forwards a click of key code 5 on its focused object to its UiListener, passing the object and
 * the key; createCopy gives the copy the same listener reference and mClothType.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class Hanger extends GameProperty {

  int				mClothType;
  
  UiListener mListener;

  Hanger() {
    mHashType = Hash.HANGER;
  }

  BaseObject createCopy( BaseObject copy) {
    Hanger hanger = (Hanger) copy;
    if( hanger == null) {
      hanger = new Hanger();
    }
    hanger.mListener = mListener;
    hanger.mClothType = mClothType;
    return hanger;
  }

  void onFocus( GameObject object) {
    int key = GameState.getInstance().keyClicked;
    if( key == 5 && mListener != null) {
      Tools.println( "HANGERRR");
      mListener.onMessage( object, key );
    }
  }

  void onInit( GameObject object) {

  }

  void onUpdate( GameObject object) {

  }
  
  void setListener( UiListener listener)
  {
    mListener = listener;
  }
}
