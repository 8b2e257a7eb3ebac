/*
 * Sets the graphics clip rectangle when painted, either at fixed coordinates or offset by the
 * actor's global position when local is set. setClip and setLocal return the clip, so calls can be
 * chained.
 */
package c2ma.android.jojofashion3.hvga.ads;

import javax.microedition.lcdui.Graphics;

public class GameClip extends GameDrawable
{
	int x;
	int y;
	int w;
	int h;
	
	boolean local = false;
	
	GameClip()
	{
	}
	
	@Override
	void onInit(GameObject actor){}
	
	@Override
	void onPaint(GameObject actor, Graphics g)
	{
		if(local)
		{
			Vector2i globalXY = actor.getGlobalXY();
			
			int rx = globalXY.x + x;
			int ry = globalXY.y + y;
			int rw = w;
			int rh = h;
			
			// Trims the rectangle to start at 0 when it begins left of or above the origin, e.g.
			// rx -10 with w 50 gives x 0 and width 40. A negative result leaves the clip
			// unchanged.
			if(rx < 0)
			{
				rw += rx;
				
				rx = 0;
			}

			if(ry < 0)
			{
				rh += ry;
				
				ry = 0;
			}			
			
			if(rw >= 0 && rh >= 0)
			{
				g.setClip(rx, ry, rw, rh);
			}
		}
		else
		{
			g.setClip(x, y, w, h);
		}
	}
	
	@Override
	BaseObject createCopy(BaseObject out)
	{
		return null;
	}

	GameClip setClip(int x, int y, int w, int h)
	{
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		
		return this;
	}
	
	GameClip setLocal(boolean local)
	{
		this.local = local;
		
		return this;
	}	
}
