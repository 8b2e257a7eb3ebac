/*
 * A property that holds a clothing type and a listener. When the object has focus and key code 5
 * is clicked, it passes the object and the key code to the listener.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class Hanger extends GameProperty {
	int mClothType;
	UiListener mListener;
	Hanger() {
		mHashType = Hash.HANGER; 
	}
	@Override
	BaseObject createCopy(BaseObject bo) {
		// The target object is reused when one is given; otherwise a new Hanger is made. The
		// listener reference is shared with the copy.
		Hanger copy = (Hanger) bo;
		if (copy == null) copy = new Hanger();
		copy.mListener = mListener;
		copy.mClothType = mClothType;
		return copy;
	}

	@Override
	void onFocus(GameObject go) {
		final int keyClicked = GameState.getInstance().keyClicked;
		if (keyClicked == 5) {
			if (mListener != null) {
				Tools.println("HANGERRR");
				mListener.onMessage(go, keyClicked);
			}
		}
	}
	@Override
	void onInit(GameObject go) {

	}

	@Override
	void onUpdate(GameObject go) {

	}
	void setListener(UiListener listener) {
		mListener = listener;
	}
	
}
