/*
 * Draws a rectangle outline, filled rectangle or rounded frame attached to a GameObject, placed on
 * each paint at the object's global position plus refPosition and shifted by the anchor bits. One
 * of the set methods picks the kind of shape, its size and its colours; onPaint then switches on
 * type, and with type 0, as left by the constructors, nothing is drawn. Rounded shapes either draw
 * corner circles plus overlapping rectangles or, when Boxal.bInfSimpleFrames is set, plain
 * rectangles.
 */
package c2ma.android.jojofashion3.hvga.ads;

import javax.microedition.lcdui.Graphics;

//objet qui a pour géré les forme circulaire ou carré
//-----------------------------------------------------------------------------
// Classes
//-----------------------------------------------------------------------------
public class GameShape extends GameDrawable
{
	//default anchor of the sprite (centered both horizontal or vertical)
	public final static int DEFAULT_ANCHOR = 3;
	//first color of sprite
	public int color;
    // second color of the sprite
	public int color2;
	public final static int TYPE_RECT = 1;
	public final static int TYPE_FILLED_RECT = 2;
	public final static int TYPE_ROUND_RECT = 3;
	public final static int TYPE_ROUND_RECT_2 = 4;

	public int type;
	//width and height of the sprite
	public Vector2i size;
	//position of the sprite
	public Vector2i position;
	public Vector2i refPosition;
	public int mAnchor;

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
	/**
	 * Constructors chain down to this form; of_x and of_y become the fixed offset refPosition from
	 * the owning object.
	 */
	GameShape(int color, int anchor, int of_x, int of_y)
	{
		position = new Vector2i();
		refPosition = new Vector2i();
		size = new Vector2i();
		mAnchor = anchor;
		refPosition.x = of_x;
		refPosition.y = of_y;
		type = 0;
	}

	/**
	 * Copies every field into source when it is given, otherwise into a new shape, and returns it;
	 * the target's vectors are updated in place with set.
	 */
	BaseObject createCopy(BaseObject source)
	{
		// cast the source
		GameShape ss = (GameShape)source;
		// no target given: create a new one
		if(ss == null) ss = new GameShape();
		ss.mAnchor = mAnchor;
		ss.position.set(this.position);
		ss.refPosition.set(this.refPosition);
		ss.size.set(this.size);
		ss.color = this.color;
		ss.color2 = this.color2;
		ss.type = this.type;
		return ss;
	}

	/**
	 * Draws a pill: two circles of diameter w_ inset by r_ at the left and right ends, and a
	 * rectangle spanning exactly between their centres.
	 */
	void drawLabel(Graphics g, int x_, int y_, int w_, int r_)
	{
		// draw the left, right and then the center BODY
		g.fillArc(x_ + r_, y_ + r_, w_, w_, 0, 360);
		g.fillArc(x_ + size.x - w_ - r_, y_ + r_, w_, w_, 0, 360);
		g.fillRect(x_ + (w_ >> 1) + r_, y_ + r_, size.x - w_ - (r_ << 1), size.y - (r_ << 1));
	}
	/**
	 * Fills one circle of diameter w_ at each corner of the W_ by H_ box at x_, y_, pulled inward
	 * by b_/2. With w_ equal to b_ each circle just touches its two edges (r_=10 puts the top-left
	 * circle on x_..x_+10). A smaller w_ with the same b_ keeps nearly the same centre, so inner
	 * circles nest inside outer ones.
	 */
	void fillArc(Graphics g_, int x_, int y_, int w_, int b_, int W_, int H_)
	{
		// draw the four corners
		g_.fillArc((x_ - (w_ >> 1)) + (b_ >> 1), (y_ - (w_ >> 1)) + (b_ >> 1), w_, w_, 0, 360);
		g_.fillArc((x_ - (w_ >> 1)) + (b_ >> 1), ((y_ + H_) - (w_ >> 1)) - (b_ >> 1), w_, w_, 0, 360);
		g_.fillArc(((x_ + W_) - (w_ >> 1)) - (b_ >> 1), (y_ - (w_ >> 1)) + (b_ >> 1), w_, w_, 0, 360);
		g_.fillArc(((x_ + W_) - (w_ >> 1)) - (b_ >> 1), ((y_ + H_) - (w_ >> 1)) - (b_ >> 1), w_, w_, 0, 360);
	}

	void onDestroy(GameObject obj_)
	{
		super.onDestroy(obj_);
	}
	void onInit(GameObject obj_)
	{
	}
	void onPaint(GameObject obj_, Graphics g_)
	{
	    // position keeps the unanchored point; only the local x_ and y_ are shifted by the anchor.
	    position.set(0 + (obj_.getGlobalXY().x + refPosition.x), 0 + (obj_.getGlobalXY().y + refPosition.y));
	    int x_ = position.x;
		int y_ = position.y;
		
		g_.setColor(color);
		// horizontal center
		if ((mAnchor & 1) != 0)
			x_ -= (size.x >> 1);		
		
		// vertical center
		if ((mAnchor & 2) != 0)
			y_ -= size.y >> 1;
		
		switch (type) {
		case TYPE_RECT:
			g_.drawRect(x_, y_, size.x, size.y);
			break;

		case TYPE_FILLED_RECT:
			g_.fillRect(x_, y_, size.x, size.y);
			break;
			
		case TYPE_ROUND_RECT:
			boolean bInfSimpleFrames = Boxal.bInfSimpleFrames;
			// Corner size scales with height: for size.y 40, r_=10, w_=5+2=7 and b_=1, so the
			// frame grows by 1 pixel on each side, ending 2 wider and 2 taller than size.
			int r_ = (int)size.y >> 2;
			int w_ = (r_>>1) + (r_>>2);

			int b_ = (r_ - w_) >> 1;
			int W_ = size.x;
			int H_ = size.y;
			if(bInfSimpleFrames == false) {
				x_ -= b_;
				y_ -= b_;
				W_ += 2*b_;
				H_ += 2*b_;
				g_.setColor(color);
				// Outer layer in color: four corner circles plus two crossing rectangles, one
				// inset r_/2 horizontally and one vertically, fill the rounded body.
				fillArc(g_, x_, y_, r_, r_, W_, H_);
				g_.fillRect(x_ + (r_>>1), y_, W_ - r_, H_);
				g_.fillRect(x_, y_ + (r_>>1), W_, H_- r_);
				// The inner layer in color2 is inset by (r_-w_)/2 on each side, leaving a border
				// of that width in color; with r_=10 and w_=7 that border is 1 pixel.
				g_.setColor(color2);
				fillArc(g_, x_, y_, w_, r_, W_, H_);
				g_.fillRect(x_ + (r_>>1), y_ + ((r_ - w_)>>1), W_ - r_, H_ - (((r_ - w_)>>1)<<1));
				g_.fillRect(x_ + ((r_ - w_)>>1), y_ + (r_>>1), W_ - (((r_ - w_)>>1) <<1), H_ - r_);	
			}
			else {
				// Simple mode: p_ = r_/8 (1 for r_=10). The border is an outer rectangle grown by
				// p_ on each side, then the fill is drawn at the exact size.
				int p_ = (r_>>3);
				g_.setColor(color);
				g_.fillRect(x_ - p_, y_ - p_, W_ + (p_<<1), H_ + (p_<<1));
				g_.setColor(color2);
				g_.fillRect(x_, y_, W_, H_);	
			}
			break;
		case TYPE_ROUND_RECT_2:
			bInfSimpleFrames = Boxal.bInfSimpleFrames;
			r_ = (int)size.y >> 2;
			w_ = (r_>>1) + (r_>>2);

			b_ = (r_ - w_) >> 1;
			W_ = size.x;
			H_ = size.y;
			// Same outer body as TYPE_ROUND_RECT, but in a single colour with no inner layer, so
			// color2 is unused here.
			if(bInfSimpleFrames == false) {
				x_ -= b_;
				y_ -= b_;
				W_ += 2*b_;
				H_ += 2*b_;
				g_.setColor(color);
				fillArc(g_, x_, y_, r_, r_, W_,H_);
				g_.fillRect(x_ + (r_>>1), y_, W_ - r_, H_);
				g_.fillRect(x_, y_ + (r_>>1), W_, H_- r_);
			}
			else {
				int p_ = (r_>>3);
				g_.setColor(color);
				g_.fillRect(x_ - p_, y_ - p_, W_ + (p_<<1), H_ + (p_<<1));
			}
		break;
		default:
			break;
		}
	}
	/**
	 * Setters return this so they can be chained after construction; isFilled picks fill over
	 * outline.
	 */
	GameShape setRect(int W_, int H_, int clr_, boolean isFilled)
	{
		if (isFilled)
			type = TYPE_FILLED_RECT;
		else
			type = TYPE_RECT;

		size.x = W_;
		size.y = H_;
		color = clr_;

		return this;
	}

	/**
	 * One colour gives TYPE_ROUND_RECT_2, a solid rounded shape; the four-argument overload gives
	 * TYPE_ROUND_RECT, a color border around a color2 fill.
	 */
	GameShape setRoundRect(int W_, int H_, int clr_)
	{
		type = TYPE_ROUND_RECT_2;
		size.x = W_;
		size.y = H_;
		color = clr_;
		return this;
	}

	GameShape setRoundRect(int W_, int H_, int clr1_, int clr2_)
	{
		type = TYPE_ROUND_RECT;
		size.x = W_;
		size.y = H_;
		color = clr1_;
		color2 = clr2_;
		return this;
	}

}
