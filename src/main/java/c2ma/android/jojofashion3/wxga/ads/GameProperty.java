/*
 * Base for behaviours chained through mNext on a GameObject, which calls these hooks. Subclasses
 * must supply onInit; by default onDestroy detaches the property from its owner.
 */
package c2ma.android.jojofashion3.wxga.ads;

import javax.microedition.lcdui.Graphics;

public abstract class GameProperty extends BaseObject {
	byte mHashType;
	GameProperty mNext;

	GameProperty() {

	}

	abstract void onInit(GameObject go);

	void onDestroy(GameObject go) {
		go.removeProperty(this);
	}

	void onFocus(GameObject go) {
	}

	void onFocusEnd(GameObject go) {

	}

	void onFocusStart(GameObject go) {
	}

	void onPaint(GameObject go, Graphics g) {
	}

	void onUpdate(GameObject go) {
	}
}
