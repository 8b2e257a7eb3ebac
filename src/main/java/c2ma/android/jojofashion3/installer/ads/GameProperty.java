/*
 * Base for behaviours linked into a GameObject's property chain through mNext. GameObject calls
 * these hooks during update, paint and focus changes; onInit must be supplied, and onDestroy by
 * default unlinks the property from its node.
 */
package c2ma.android.jojofashion3.installer.ads;

import javax.microedition.lcdui.Graphics;

public abstract class GameProperty extends BaseObject {

	/*
	 * Property
	 */

	GameProperty() {
	}

	byte mHashType;
	GameProperty mNext;

	void onDestroy(GameObject go) {
		go.removeProperty(this);
	}

	void onFocus(GameObject go) {
	}

	void onFocusEnd(GameObject go) {
	}

	void onFocusStart(GameObject go) {
	}

	abstract void onInit(GameObject go);

	// ======================================
	// override methods
	// ======================================

	void onPaint(GameObject go, Graphics g) {
	}

	void onUpdate(GameObject go) {
	}

}
