/*
 * Game property that makes its object blink by hiding it for 3 of every 10 ticks and otherwise
 * restoring the visibility it had when blinking started. By default the blink runs during focus
 * callbacks. With blinkOnUpdate it runs on every update from init onward, and destroy makes the
 * object visible again.
 */
package c2ma.android.jojofashion3.wxga.ads;

public class BlinkOnFocus extends GameProperty {

	public boolean wasVisible;
	int frame;

	boolean blinkOnUpdate = false;

	BlinkOnFocus() {
		this(false);
	}

	BlinkOnFocus(boolean update) {
		// Stays -1 until setFocusStart resets it to 0; a tick before that sees -1 % 10 = -1, which
		// is below 3 and hides the object.
		frame = -1;
		blinkOnUpdate = update;
		// The type code that getBlinkOnFocus uses to find this property on an object.
		mHashType = 38;
	}

	static BlinkOnFocus getBlinkOnFocus(GameObject mObject) {
		return (BlinkOnFocus) mObject.getPropertyByHashType((byte) 38);
	}

	@Override
	BaseObject createCopy(BaseObject obj) {
		BlinkOnFocus b = (BlinkOnFocus) obj;

		if (b == null)
			b = new BlinkOnFocus();

		b.blinkOnUpdate = blinkOnUpdate;
		return b;
	}

	@Override
	void onDestroy(GameObject mObject) {
		super.onDestroy(mObject);
		if (blinkOnUpdate)
			setFocusEnd(mObject);
	}

	@Override
	void onFocus(GameObject mObject) {
		if (!blinkOnUpdate) {
			// Example: frames 0, 1 and 2 hide the object, 3 to 9 show it, and 10, 11 and 12 hide
			// it again.
			if (frame++ % 10 < 3)
				mObject.visible(false);
			else
				mObject.visible(wasVisible);
		}
	}

	@Override
	void onFocusEnd(GameObject mObject) {
		setFocusEnd(mObject);
	}

	@Override
	void onFocusStart(GameObject mObject) {
		setFocusStart(mObject);
	}

	@Override
	void onInit(GameObject mObject) {
		if (blinkOnUpdate)
			setFocusStart(mObject);
	}

	@Override
	void onUpdate(GameObject mObject) {
		if (blinkOnUpdate) {
			if (frame++ % 10 < 3)
				mObject.visible(false);
			else
				mObject.visible(wasVisible);
		}
	}

	void setFocusEnd(GameObject mObject) {
		mObject.visible(true);
	}

	void setFocusStart(GameObject mObject) {
		frame = 0;
		wasVisible = false;
		if ((mObject.mFlags & BaseObject.FLAG_VISIBLE) != 0)
			wasVisible = true;
	}
}
