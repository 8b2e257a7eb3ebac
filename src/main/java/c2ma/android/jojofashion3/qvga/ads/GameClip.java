/*
 * A drawable that sets the Graphics clip when painted. In local mode the rectangle is offset by
 * the owner's global position, and any part left of or above the screen is trimmed. Otherwise the
 * rectangle is used as is.
 */
package c2ma.android.jojofashion3.qvga.ads;

import javax.microedition.lcdui.Graphics;

public class GameClip extends GameDrawable {

	int x, y, w, h;
	boolean local = false;

	GameClip() {
	}

	@Override
	void onPaint(GameObject obj, Graphics g) {
		if (local) {
			Vector2i pos = obj.getGlobalXY();
			int px = pos.x + x;
			int py = pos.y + y;
			int pw = w, ph = h;
			// If the global x is -10 with w = 50, the clip becomes x = 0 with a width of 40. A
			// negative result leaves the clip unchanged.
			if (px < 0) {
				pw = (w) + px;
				px = 0;
			}
			if (py < 0) {
				ph = (h) + py;
				py = 0;
			}
			if (pw >= 0 && ph >= 0) {
				g.setClip(px, py, pw, ph);
			}
		} else {
			g.setClip(x, y, w, h);
		}
	}

	GameClip setClip(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;

		return this;
	}

	GameClip setLocal(boolean local) {
		this.local = local;
		return this;
	}

	@Override
	void onInit(GameObject obj) {

	}

	@Override
	BaseObject createCopy(BaseObject obj) {
		return null;
	}
}
