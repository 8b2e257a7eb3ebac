/*
 * Draws rectangle-based frames for a GameObject: an outline, a filled box, a two-colour rounded
 * box or a one-colour rounded box. The setters choose the type, size and colours. onPaint
 * recomputes the position on each paint from the owner's global position plus refPosition, shifts
 * by half the size for centred anchors, then switches on type. The rounded types combine corner
 * circles from fillArc with two overlapping rectangles, or draw flat rectangles when
 * Boxal.bInfSimpleFrames is set.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import javax.microedition.lcdui.Graphics;

/**
 * a class limited to graphics rectangular shapes ;
 * 
 *
 */
public class GameShape extends GameDrawable
{
	/** a type of rectangle that has no fill color ; only a one-pixel wide border ;   */
	public static final int TYPE_RECT = 1;
	/** a type of rectangle that has a fill color ; and no border ;   */
	public static final int TYPE_FILLED_RECT = 2;
	/** a type of rectangle that has a fill color ; and a 2-color border with rounded corners ;   */
	public static final int TYPE_ROUND_RECT = 3;
	/**
	 * Rounded fill in one colour with no inner second-colour layer; the three-argument
	 * setRoundRect selects it.
	 */
	public static final int TYPE_ROUND_RECT_2 = 4;
	
	public static final int DEFAULT_ANCHOR = Graphics.HCENTER | Graphics.VCENTER;
	
	public int color;
	public int color2;
	public int type;
	
	public int mAnchor;
	
	public Vector2i position = new Vector2i();
	/** additional offset position */
	public Vector2i refPosition = new Vector2i();
	public Vector2i size = new Vector2i();
	
	GameShape() 
	{
		this(0);
	}
	GameShape(int _type)
	{
		this(_type, DEFAULT_ANCHOR);
	}
	
	GameShape(int _type, int _anchor)
	{
		this(_type, _anchor, 0, 0);
	}
	
	/**
	 * The type field starts at 0, whatever _type is, and no case in onPaint matches 0, so a shape
	 * draws nothing until setRect or setRoundRect assigns a type.
	 */
	GameShape(int _type, int _anchor, int x, int y)
	{
		mAnchor = _anchor;
		refPosition.x = x;
		refPosition.y = y;
		type = 0;

	}

	/**
	 * Fills src when one is given, which must be a GameShape or the cast throws; otherwise fills a
	 * new instance. All drawing state is copied.
	 */
	BaseObject createCopy(BaseObject src)
	{
		GameShape copy = (GameShape) src;

		if (copy == null)
			copy = new GameShape();

		copy.mAnchor = mAnchor;
		copy.position.set(position);
		copy.refPosition.set(refPosition);
		copy.size.set(size);
		copy.color = color;
		copy.color2 = color2;
		copy.type = type;

		return copy;
	}
	/**
	 * Draws a label background: two filled circles joined by a filled rectangle.
	 * 
	 * @param g
	 */
	void drawLabel(Graphics g, int x, int y, int pDiameter, int pThickness)
	{
		g.fillArc(x + pThickness, y + pThickness, pDiameter, pDiameter, 0, 360);
		g.fillArc(x + size.x - pDiameter - pThickness, y + pThickness, pDiameter, pDiameter, 0, 360);
		
		g.fillRect(x + (pDiameter >> 1 )+ pThickness, y + pThickness, 
				size.x - pDiameter - (pThickness << 1), size.y - (pThickness << 1));

	}
	
	/**
	 * Draws a circle of diameter pDiameter at each corner of the box (x, y, w, h), pulled inward
	 * by half of pThickness. When pThickness equals pDiameter, as in the outer layer of onPaint,
	 * each circle touches the two edges at its corner.
	 */
	void fillArc(Graphics g, int x, int y, int pDiameter, int pThickness, int w, int h)
	{
		
		g.fillArc(x - (pDiameter >> 1) + (pThickness >> 1),
				y - (pDiameter >> 1) + (pThickness >> 1),
				pDiameter, pDiameter, 0, 360);	
		g.fillArc(x - (pDiameter >> 1) + (pThickness >> 1),
				y + h - (pDiameter >> 1) - (pThickness >> 1), 
				pDiameter, pDiameter, 0, 360);
		g.fillArc(x + w - (pDiameter >> 1) - (pThickness >> 1), 
				y - (pDiameter >> 1) + (pThickness >> 1), 
				pDiameter, pDiameter, 0, 360);
		g.fillArc(x + w - (pDiameter >> 1) - (pThickness >> 1), 
				y + h - (pDiameter >> 1) - (pThickness >> 1), 
				pDiameter, pDiameter, 0, 360);

	}

	void onDestroy(GameObject obj)
	{
		super.onDestroy(obj);
	}

	void onInit(GameObject obj)
	{
	}
	
	void onPaint(GameObject obj, Graphics g)
	{
		
		// Recomputed on every paint so the shape follows its owner's movement.
		position.set(0 + (refPosition.x + obj.getGlobalXY().x), 0 + (refPosition.y + obj.getGlobalXY().y));

		int initX = position.x; 
		int initY = position.y; 
		g.setColor(color);
		int anchorX = initX; 
		int anchorY = initY;

		// Only HCENTER and VCENTER change the origin; for any other anchor bits the position is
		// the top-left corner.
		if ((mAnchor & Graphics.HCENTER) != 0)
		{
			anchorX = initX - (size.x >> 1);
		}

		if ((mAnchor & Graphics.VCENTER) != 0)
		{
			anchorY = initY - (size.y >> 1);
		}
		switch (type)
		{
			case TYPE_RECT :
				g.drawRect(anchorX, anchorY, size.x, size.y);
				break;

			case TYPE_FILLED_RECT :
				g.fillRect(anchorX, anchorY, size.x, size.y);
				break;
				
			case TYPE_ROUND_RECT :
				// The corner diameter is a quarter of the height. For a 200x40 box, su1=10,
				// su2=5+2=7 and su3=1, so the box grows by 1 on each side (202x42). The first
				// colour fills a shape with rounded corners of diameter 10. The second colour then
				// fills a shape with corners of diameter 7, inset by 1, leaving a thin
				// first-colour border.
				final int su1 = (size.y >> 2);
					
				final boolean bInfSimpleFrames = Boxal.bInfSimpleFrames;
				
				if (!bInfSimpleFrames)
				{	
					final int su2 = (su1 >> 1) + (su1 >> 2);
					
					final int su3 = (su1 - su2) >> 1;
					
					final int cw = size.x, ch = size.y;
					final int visilx = (anchorX) - su3;
					final int visily = (anchorY) - su3;
					int visilw = cw + (su3 << 01);
					int visilh = ch + (su3 << 01);
					
					g.setColor(color);
					fillArc(g, visilx, visily, su1, su1, visilw, visilh);
					
					g.fillRect(visilx + (su1 >> 1), visily, visilw - (su1), visilh);
					g.fillRect(visilx, visily + (su1 >> 1), visilw, visilh - (su1));
					
					g.setColor(color2);
					fillArc(g, visilx, visily, su2, su1, visilw, visilh);
					
					g.fillRect(visilx + (su1 >> 1), // x
							visily + ((su1 - su2) >> 1), // y
							visilw - (su1), // w
							visilh - (((su1 - su2) >> 1) << 1)); // h
					
					g.fillRect(visilx + ((su1 - su2) >> 1), // x
							visily + (su1 >> 1), // y
							visilw - (((su1 - su2) >> 1) << 1), // w
							visilh - (su1)); // h
					break;
				} 
				else // simple frames: plain two-color rectangles
				{
					// The border is an eighth of su1. For heights under 32 it is 0, and only
					// color2 is visible.
					final int pixelBorderWidth = (su1 >> 3);
					g.setColor(color);
					g.fillRect(anchorX - pixelBorderWidth, 
							anchorY - pixelBorderWidth, size.x + (pixelBorderWidth << 1), size.y + (pixelBorderWidth << 1));	
					
					g.setColor(color2);
					g.fillRect(anchorX, 
							anchorY, size.x, size.y);	
					
				}
				
				break;
			case TYPE_ROUND_RECT_2 :
				final int su1b = (size.y >> 2);
				final boolean bInfSimpleFramesb = Boxal.bInfSimpleFrames;
				// Same margin as su3 in the two-colour case, so both rounded types grow the box by
				// the same amount.
				final int decx2b = ((su1b - ((su1b >> 1) + (su1b >> 2))) >> 1);
				final int cwb = size.x, chb = size.y;
				
				if (!bInfSimpleFramesb)
				{	
					final int visilxb = (anchorX) - decx2b;
					final int visilyb = (anchorY) - decx2b;
					int visilwb = cwb + (decx2b << 01);
					int visilhb = chb + (decx2b << 01);
					
					
					g.setColor(color);
					fillArc(g, visilxb, visilyb, su1b, su1b, visilwb, visilhb);
				
					g.fillRect(visilxb + (su1b >> 1), visilyb, visilwb - (su1b), visilhb);
					g.fillRect(visilxb, visilyb + (su1b >> 1), visilwb, visilhb - (su1b));
					
				} 
				else // simple frames: plain one-color rectangle
				{
					final int pixelBorderWidth = (su1b >> 3);
					g.setColor(color);
					g.fillRect(anchorX - pixelBorderWidth, 
							anchorY - pixelBorderWidth, size.x + (pixelBorderWidth << 1), size.y + (pixelBorderWidth << 1));	
				}
				break;
		}
	}

	/**
	 * Picks the outline or the filled type and leaves color2 unchanged; each setter returns this
	 * for chaining.
	 */
	GameShape setRect(int w, int h, int _color, boolean fill)
	{
		if (fill)
		{
			type = TYPE_FILLED_RECT;
		}
		else
		{
			type = TYPE_RECT;
		}
		size.x = w;
		size.y = h;
		color = _color;
		return this;
	}
	
	GameShape setRoundRect(int w, int h, int _color1)
	{
		type = TYPE_ROUND_RECT_2;
		size.x = w;
		size.y = h;
		color = _color1;
		return this;
	}

	/**
	 * Two-colour variant: _color1 forms the outer border and _color2 the inner fill.
	 */
	GameShape setRoundRect(int w, int h, int _color1, int _color2)
	{
		type = TYPE_ROUND_RECT;
		size.x = w;
		size.y = h;
		color = _color1;
		color2 = _color2;
		return this;
	}

}
