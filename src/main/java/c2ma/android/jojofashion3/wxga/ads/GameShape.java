/*
 * Draws a plain, filled or rounded rectangle for its owning GameObject, placed at the owner's
 * global position plus refPosition and centred by the anchor bits. setRect and the two
 * setRoundRect methods pick the type, size and colours, and onPaint switches on that type; type
 * stays 0, so nothing is drawn, until one of them is called. The two-colour rounded form draws a
 * border in color around an inner fill in color2, while the one-colour form draws only the outer
 * shape. When Boxal.bInfSimpleFrames is set, rounded types are drawn as plain rectangles instead.
 */
package c2ma.android.jojofashion3.wxga.ads;

import javax.microedition.lcdui.Graphics;

public class GameShape extends GameDrawable
{
	public static final int DEFAULT_ANCHOR = Graphics.HCENTER | Graphics.VCENTER;

	public static final int TYPE_RECT = 1;

	public static final int TYPE_FILLED_RECT = 2;

	public static final int TYPE_ROUND_RECT = 3;
	public static final int TYPE_ROUND_RECT_2 = 4;

	public int mAnchor;
	public int color;
	public int color2;
	public Vector2i position = new Vector2i();
	public Vector2i refPosition = new Vector2i();
	public Vector2i size = new Vector2i();
	public int type;

	GameShape()
	{
		this(0);
	}

	GameShape(int color)
	{
		this(color, DEFAULT_ANCHOR);
	}

	GameShape(int color, int anchor)
	{
		this(color, anchor, 0, 0);
	}

	GameShape(int color, int anchor, int refX, int refY)
	{
		mAnchor = anchor;
		this.refPosition.x = refX;
		this.refPosition.y = refY;
		type = 0;
	}

	BaseObject createCopy(BaseObject newInstance)
	{
		GameShape result = (GameShape) newInstance;
		if (result == null)
		{
			result = new GameShape();
		}
		result.mAnchor = mAnchor;
		result.position.set(position);
		result.refPosition.set(refPosition);
		result.size.set(size);
		result.color = color;
		result.color2 = color2;
		result.type = type;
		return result;
	}

	/**
	 * Fills a pill shape inset by lt on each side: a circle of diameter rr2 at each horizontal end
	 * and a rectangle joining their centres.
	 */
	void drawLabel(Graphics g, int x, int y, int rr2, int lt)
	{
		g.fillArc(x + lt, y + lt, rr2, rr2, 0, 360);
		g.fillArc(x + size.x - rr2 - lt, y + lt, rr2, rr2, 0, 360);
		g.fillRect(x + (rr2 >> 1) + lt, y + lt, size.x - rr2 - (lt << 1), size.y - (lt << 1));
	}

	/**
	 * Fills one circle of diameter rr2 at each of the four corners of a w by h box, each centred
	 * lt / 2 inside both edges; with rr2 equal to lt the circles touch the box edges.
	 */
	void fillArc(Graphics g, int x, int y, int rr2, int lt, int w, int h)
	{
		g.fillArc(x + (lt >> 1) - (rr2 >> 1), y + (lt >> 1) - (rr2 >> 1), rr2, rr2, 0, 360);
		g.fillArc(x + (lt >> 1) - (rr2 >> 1), y + h - (rr2 >> 1) - (lt >> 1), rr2, rr2, 0, 360);

		g.fillArc(x + w - (rr2 >> 1) - (lt >> 1), y + (lt >> 1) - (rr2 >> 1), rr2, rr2, 0, 360);
		g.fillArc(x + w - (rr2 >> 1) - (lt >> 1), y + h - (rr2 >> 1) - (lt >> 1), rr2, rr2, 0, 360);

	}

	@Override
	void onDestroy(GameObject o)
	{
		super.onDestroy(o);
	}

	void onInit(GameObject owner)
	{
	}

	void onPaint(GameObject o, Graphics g)
	{
		// Recomputed on every paint, so moving the owner moves the shape with no extra call.
		position.set(0 + (o.getGlobalXY().x + refPosition.x), 0 + (o.getGlobalXY().y + refPosition.y));
		int X = position.x;
		int Y = position.y;
		g.setColor(color);
		if ((mAnchor & Graphics.HCENTER) != 0)
		{
			X -= size.x >> 1;
		}
		if ((mAnchor & Graphics.VCENTER) != 0)
		{
			Y -= size.y >> 1;
		}
		
		switch (type)
		{
		case TYPE_RECT:
			g.drawRect(X, Y, size.x, size.y);
			break;
		case TYPE_FILLED_RECT:
			g.fillRect(X, Y, size.x, size.y);
			break;
		case TYPE_ROUND_RECT:
		case TYPE_ROUND_RECT_2:
		{
			boolean bPaintCircle = Boxal.bInfSimpleFrames;
			// Worked example for height 40: r2 = 10, lt = 5 + 2 = 7, and lt2 = (10 - 7) >> 1 = 1,
			// because minus binds tighter than the shift; the outer shape then grows by 1 pixel on
			// each side.
			int r2 = size.y >> 2;
			int lt = r2 >> 1;
			lt += (r2 >> 2);
			int lt2 = r2 - lt >> 1;
			int w = size.x;
			int h = size.y;
			if (!bPaintCircle)
			{
				X -= lt2;
				Y -= lt2;
				w += lt2 << 1;
				h += lt2 << 1;

				g.setColor(this.color);
				fillArc(g, X, Y, r2, r2, w, h);

				// Two overlapping rectangles, each inset by half a corner diameter along one axis,
				// fill the space left between the corner circles.
				g.fillRect(X + (r2 >> 1), Y, w - r2, h);
				g.fillRect(X, Y + (r2 >> 1), w, h - r2);
				if (type == TYPE_ROUND_RECT)
				{

					g.setColor(this.color2);
					// Inner corners have diameter lt and sit (r2 - lt) / 2 inside the outer ones,
					// leaving a border about that wide in color.
					fillArc(g, X, Y, lt, r2, w, h);

					g.fillRect(X + (r2 >> 1), Y + (r2 - lt >> 1), w - r2, h - ((r2 - lt >> 1) << 1));
					g.fillRect(X + (r2 - lt >> 1), Y + (r2 >> 1), w - ((r2 - lt >> 1) << 1), h - r2);
				}
			}
			else
			{

				// The simple frame widens the box by r2 / 8 on each side, 1 pixel for height 40,
				// so the color2 fill leaves a thin border.
				int r = r2 >> 3;
				int x_ = X - r;
				int y_ = Y - r;
				int w_ = w + (r << 1);
				int h_ = h + (r << 1);
				g.setColor(this.color);
				g.fillRect(x_, y_, w_, h_);
				if (type == TYPE_ROUND_RECT)
				{
					g.setColor(this.color2);
					g.fillRect(X, Y, w, h);
				}

			}
			break;
		}
		}
	}

	GameShape setRect(int w, int h, int color, boolean bFilled)
	{
		if (bFilled)
		{
			type = TYPE_FILLED_RECT;
		}
		else
		{
			type = TYPE_RECT;
		}
		this.size.x = w;
		this.size.y = h;
		this.color = color;
		return this;
	}

	GameShape setRoundRect(int w, int h, int color)
	{
		type = TYPE_ROUND_RECT_2;
		this.size.x = w;
		this.size.y = h;
		this.color = color;
		return this;
	}

	GameShape setRoundRect(int w, int h, int color, int color2)
	{
		type = TYPE_ROUND_RECT;
		this.size.x = w;
		this.size.y = h;
		this.color = color;
		this.color2 = color2;
		return this;

	}
}
