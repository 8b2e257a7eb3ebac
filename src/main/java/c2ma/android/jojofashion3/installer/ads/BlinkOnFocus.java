/*
 * Makes a game object blink by hiding it for three frames out of every ten, then restoring the
 * visibility it had when blinking started. With blinkOnUpdate false, the blink runs in onFocus
 * between onFocusStart and onFocusEnd. With it true, onInit starts the cycle, onUpdate drives it
 * and onDestroy shows the object again.
 */
package c2ma.android.jojofashion3.installer.ads;

public class BlinkOnFocus extends GameProperty {
	/**
	 * decides if the object should blink during update (if not, it will blink when 
	 * the focus is gained)
	 */
	boolean blinkOnUpdate = false;
	/**
	 * Frame counter that setFocusStart resets to 0; while it is still -1 the remainder is -1,
	 * which is below 3, so the object is hidden.
	 */
	int frame = -1;
	

	BlinkOnFocus() {
		this(false);
	}
	
	BlinkOnFocus(boolean blinkOnUpdate) {
		super();
		this.blinkOnUpdate = blinkOnUpdate;
		mHashType = 38;
	}
	
	static BlinkOnFocus getBlinkOnFocus(GameObject o) {
		return (BlinkOnFocus)o.getPropertyByHashType((byte) 38);
	}

	public boolean wasVisible;
	@Override
	BaseObject createCopy(BaseObject copyOf) {
		BlinkOnFocus npp = (BlinkOnFocus)copyOf;
		if (npp == null) {
			npp = new BlinkOnFocus();
		}
		// Only the mode is copied; frame and wasVisible are set again on focus start or init.
		npp.blinkOnUpdate = blinkOnUpdate;
		return npp;
	}

	@Override
	void onDestroy(GameObject o) {
		super.onDestroy(o);
		if (blinkOnUpdate) {
			setFocusEnd(o);
		}
	}

	@Override
	void onFocus(GameObject o) {
		if (blinkOnUpdate) {
			return;
		}
		// Frames 0, 1 and 2 of each ten hide the object, and frames 3 to 9 restore wasVisible.
		if ((frame++) % 10 < 3) {
			o.visible(false);
		} else {
			o.visible(wasVisible);
		}
	}

	@Override
	void onFocusEnd(GameObject o) {
		setFocusEnd(o);
	}
	
	void setFocusEnd(GameObject o) {
		o.visible(true);
	}

	@Override
	void onFocusStart(GameObject o) {
		setFocusStart(o);
	}
	
	void setFocusStart(GameObject o) {
		frame = 0;
		wasVisible = false;
		if ((o.mFlags & FLAG_VISIBLE) != 0) {
			wasVisible = true;
		}
	}

	@Override
	void onInit(GameObject o) {
		if (blinkOnUpdate) {
			setFocusStart(o);
		}
	}
	
	@Override
	void onUpdate(GameObject o) {
		if (!blinkOnUpdate) {
			return;
		}
		if ((frame++) % 10 < 3) {
			o.visible(false);
		} else {
			o.visible(wasVisible);
		}
	}

}
