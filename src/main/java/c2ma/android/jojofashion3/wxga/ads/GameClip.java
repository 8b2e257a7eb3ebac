/*
 * Drawable property that sets the Graphics clip rectangle when painted, either in absolute
 * coordinates or, when local, offset by the owning object's global position. It is set up through
 * chained calls to setClip and setLocal.
 */
package c2ma.android.jojofashion3.wxga.ads;

import javax.microedition.lcdui.Graphics;

public class GameClip extends GameDrawable {
  
  int x,y,w,h;
  boolean local = false;

  GameClip() {
    
  }
  

  @Override
  BaseObject createCopy(final BaseObject obj) {
    return null;
  }

  @Override
  void onInit(final GameObject object) {

  }
  
  @Override
  void onPaint(final GameObject object, final Graphics g) {
    
    if(local) {
      
      
      Vector2i pos = object.getGlobalXY();
      int x = this.x+pos.x;
      int y = this.y+pos.y;
      int w = this.w;
      int h = this.h;
      
      // Clamps at the left and top edges: x = -10 with w = 50 gives x = 0 and w = 40.
      if(x<0) {
        w= w+x;
        x=0;
      }
      if(y<0) {
        h=h+y;
        y=0;
      }
  
      // A negative size leaves the earlier clip in place; a zero size still sets an empty clip.
      if(w<0 || h<0) return;
      
      g.setClip(x, y, w , h);  
    }
    else {
      g.setClip(x, y, w , h);  
    }
  }
  
  GameClip setClip(final int x,final  int y,final  int w,final  int h) {
    this.x = x;
    this.y = y;
    this.w = w;
    this.h = h;
    
    return this;
  }
  
  GameClip setLocal(final boolean local) {
    this.local = local;
    
    return this;
  }
  
}
