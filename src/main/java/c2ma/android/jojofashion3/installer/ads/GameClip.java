/*
 * Sets the graphics clip rectangle when drawn as a property of a game object. The clip values come
 * from setClip. With setLocal(true) they are taken relative to the owner's global position and
 * trimmed at the screen's left and top edges; otherwise they are used as screen coordinates.
 */
package c2ma.android.jojofashion3.installer.ads;

import javax.microedition.lcdui.Graphics;

public class GameClip extends GameDrawable {
	int x,y,w,h;
	boolean local = false;

	@Override
	BaseObject createCopy(BaseObject out) {
		return null;
	}

	@Override
	void onInit(GameObject owner) {
	}

	@Override
	void onPaint(GameObject owner, Graphics g) {
		int x1,y1,w1,h1;
		w1 = w;
		h1 = h;
		// Example: x -10 with the owner at x 4 gives x1 -6, so w 50 shrinks to 44 and x1 becomes
		// 0. If trimming makes the width or height negative, the clip is left as it was.
		if (local) {
			Vector2i pos = owner.getGlobalXY();
			x1 = x + pos.x;
			y1 = y + pos.y;
			if (x1<0) {
				w1+=x1;
				x1 = 0;
			}
			if (y1<0) {
				h1+=y1;
				y1 = 0;
			}
			if (w1<0) return;
			if (h1<0) return;			
		} else {	
			x1 = x;
			y1 = y;
		}
		
		g.setClip( x1, y1, w1, h1 );
	}

	GameClip() {
		
	}

	GameClip setClip( int x0, int y0, int w0, int h0 ) {
		x = x0;
		y = y0;
		w = w0;
		h = h0;
		return this;
	}
	GameClip setLocal(boolean set ) {
		this.local = set;
		return this;
	}
	
}
