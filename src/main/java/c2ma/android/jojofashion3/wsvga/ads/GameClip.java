/*
 * Sets the Graphics clip when painted, at fixed coordinates or, when local, offset by the owner's
 * global position; createCopy returns null.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import javax.microedition.lcdui.Graphics;

public class GameClip extends GameDrawable {
	int x;
	int y;
	int w;
	int h;

	boolean local = false;
	
	GameClip() {
	}
	
	GameClip setClip(int x, int y, int w, int h){
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		return this;
	}
	
	GameClip setLocal(boolean local){
		this.local = local;
		return this;
	}
	
	@Override
	void onInit(GameObject owner) {
	}

	@Override
	void onPaint(GameObject owner, Graphics g) {
		int cx;
		int cy;
		
		if(local) {
			Vector2i globalXY = owner.getGlobalXY();
			int cw = w;
			int ch = h;
			cx = x + globalXY.x;
			cy = y + globalXY.y;
			// cut the part that lies above or left of the screen
			if(cx < 0) {
				cw += cx;
				cx = 0;
			}
			if(cy < 0) {
				ch += cy;
				cy = 0;
			}
			if(cw >= 0 && ch >= 0)
				g.setClip(cx, cy, cw, ch);
		} else
			g.setClip(x, y, w, h);
	}


	@Override
	BaseObject createCopy(BaseObject copy) {
		return null;
	}

}
