/*
 * A drawable property that sets the graphics clip when painted. It uses fixed screen coordinates,
 * or, when local, coordinates offset by the owning object's global position.
 */
package c2ma.android.jojofashion3.wvga.ads;

import javax.microedition.lcdui.Graphics;

public class GameClip extends GameDrawable {

	int		y;
	int		x;
	int		w;
	int		h;
	boolean	local	= false;

	GameClip() {

	}

	@Override
	BaseObject createCopy(BaseObject bo) {
		return null;
	}

	@Override
	void onInit(GameObject go) {

	}

	@Override
	void onPaint(GameObject go, Graphics g) {
		if (local) {

			Vector2i gxy = go.getGlobalXY();
			int oX = x + gxy.x;
			int oY = y + gxy.y;
			int oW = w;
			int oH = h;
			// A negative origin is moved to 0 and the size is shrunk by the overhang: a global x
			// of -6 with w 50 becomes x 0, width 44. If the width or height ends up negative, the
			// clip is left unchanged.
			if (oX < 0) {
				oW += oX;
				oX = 0;
			}
			if (oY < 0) {
				oH += oY;
				oY = 0;
			}
			if (oW >= 0 && oH >= 0) {
				g.setClip(oX, oY, oW, oH);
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

	GameClip setLocal(boolean lcl) {
		local = lcl;
		return this;
	}
}
