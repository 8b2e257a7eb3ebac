/*
 * A drawable property that sets the Graphics clip when painted, either at absolute coordinates or
 * offset by the object's global position.
 */
package c2ma.android.jojofashion3.qhd.ads;

import javax.microedition.lcdui.Graphics;

public class GameClip extends GameDrawable {
	
	int x,y,w,h;
	boolean local=false;
	
	GameClip() {	
	}
	
	BaseObject createCopy(BaseObject o) {
		return null;
	}
	
	GameClip setClip(int x,int y,int w,int h){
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
	
	void onInit(GameObject go) {
	
	}

	void onPaint(GameObject go,Graphics g) {
		int nx,ny;
		if(local){
			// clip in screen coordinates, cut at the top/left screen edge
			Vector2i xy = go.getGlobalXY();
			nx = xy.x + x;
			ny = xy.y + y; 
			int cw = w;
			int ch = h;
			// Example: a global x of -10 with x 0 and w 50 gives nx -10, so the clip becomes x 0,
			// width 40. A negative width or height leaves the clip unchanged.
			if(nx<0){
				cw += nx;
				nx = 0;
			}
			if(ny<0){
				ch += ny;
				ny = 0;
			}
			if(cw>=0 && ch>=0)
				g.setClip(nx,ny,cw,ch);
		}else{
			g.setClip(x,y,w,h);			
		}
	}
}
