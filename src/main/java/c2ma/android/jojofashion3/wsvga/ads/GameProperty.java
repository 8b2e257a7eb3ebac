/*
 * Base for behaviours chained on a GameObject through mNext. The node drives the hooks, which are
 * all empty here, except onDestroy, which unlinks the property.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import javax.microedition.lcdui.Graphics;

public abstract class GameProperty extends BaseObject {
	byte		mHashType;
	GameProperty	mNext;

	GameProperty() {

	}

	abstract void onInit(GameObject go);

	void onDestroy(GameObject go) {
		go.removeProperty(this);
	}

	void onUpdate(GameObject go) {
	}

	void onFocus(GameObject go) {
	}

	void onFocusStart(GameObject go) {

	}

	void onFocusEnd(GameObject go) {

	}

	void onPaint(GameObject go, Graphics g) {
	}
}
