/*
 * Makes its parent blink by hiding it for 3 of every 10 ticks. Ticks come from onFocus while
 * focused, or from onUpdate when built with useUpdate. In the other 7 ticks the parent gets back
 * the visibility it had when blinking started. Focus end, and destroy in update mode, force the
 * parent visible.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class BlinkOnFocus extends GameProperty {
	public boolean wasVisible;
	/**
	 * Before setFocusStart runs this is -1, and -1 % 10 is -1, so a first tick hides the parent.
	 */
	int frame = -1;
	boolean blinkOnUpdate = false;

	BlinkOnFocus() {
		this(false);
	}

	BlinkOnFocus(boolean useUpdate) {
		blinkOnUpdate = useUpdate;
		// Matches the hash type 38 that getBlinkOnFocus looks up.
		mHashType = 38;
	}

	static BlinkOnFocus getBlinkOnFocus(GameObject object) {
		return (BlinkOnFocus) object.getPropertyByHashType((byte) 38);
	}

	@Override
	BaseObject createCopy(BaseObject dst) {
		BlinkOnFocus copy = (BlinkOnFocus) dst;
		if (copy == null)
			copy = new BlinkOnFocus();
		// Only the mode is copied. When dst is reused, its frame and wasVisible stay as they were.
		copy.blinkOnUpdate = blinkOnUpdate;
		return copy;
	}

	@Override
	void onDestroy(GameObject parent) {
		super.onDestroy(parent);
		if (blinkOnUpdate)
			setFocusEnd(parent);
	}

	@Override
	void onFocus(GameObject parent) {
		if (blinkOnUpdate)
			return;
		// Ticks 0, 1 and 2 of each ten hide the parent; ticks 3 to 9 restore wasVisible.
		if (frame++ % 10 < 3)
			parent.visible(false);
		else
			parent.visible(wasVisible);
	}

	@Override
	void onFocusEnd(GameObject parent) {
		setFocusEnd(parent);
	}

	@Override
	void onFocusStart(GameObject parent) {
		setFocusStart(parent);
	}

	@Override
	void onInit(GameObject parent) {
		if (blinkOnUpdate)
			setFocusStart(parent);
	}

	@Override
	void onUpdate(GameObject parent) {
		if (blinkOnUpdate) {
			if (frame++ % 10 < 3)
				parent.visible(false);
			else
				parent.visible(wasVisible);
		}
	}

	void setFocusEnd(GameObject parent) {
		parent.visible(true);
	}

	void setFocusStart(GameObject parent) {
		frame = 0;
		wasVisible = false;
		// Records the parent's visibility at the start, so a parent that was hidden stays hidden
		// on the show ticks.
		if ((parent.mFlags & BaseObject.FLAG_VISIBLE) != 0)
			wasVisible = true;
	}
}
