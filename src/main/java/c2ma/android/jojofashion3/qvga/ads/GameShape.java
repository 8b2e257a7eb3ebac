/*
 * Draws a coloured rectangle attached to a GameObject. Each paint places it at the object's global
 * position plus refPosition, shifts it by half its size for the centring anchor bits, then draws
 * according to type. The set methods choose type, size and colours and return this for chaining;
 * until one is called, type is 0 and nothing is drawn. The two rounded types build corners from
 * filled circles plus two crossing rectangles, and switch to plain rectangles when
 * Boxal.bInfSimpleFrames is set.
 */
package c2ma.android.jojofashion3.qvga.ads;

import javax.microedition.lcdui.Graphics;

public class GameShape extends GameDrawable {
	// ANCHOR :
	// 0x0000 = top left
	// 0x0001 = horizontal center
	// 0x0002 = vertical center
	public static final int DEFAULT_ANCHOR = 0x0001 | 0x0002;

	/**
	 * Values of type that onPaint handles; any other value, including the initial 0, draws
	 * nothing.
	 */
	public static final int TYPE_RECT = 1;
	public static final int TYPE_FILLED_RECT = 2;
	public static final int TYPE_ROUND_RECT = 3;
	public static final int TYPE_ROUND_RECT_2 = 4;


	/**
	 * color fills the outer shape of every type; color2 is used only by TYPE_ROUND_RECT, for the
	 * inner fill.
	 */
	public int color;
	public int color2;
	
	/**
	 * position is recomputed on every paint, and refPosition is the offset from the owning
	 * object's global position.
	 */
	public Vector2i position = new Vector2i();
	public Vector2i refPosition = new Vector2i();
	public Vector2i size = new Vector2i();
	
	/**
	 * Bit 0x0001 centres the shape horizontally and bit 0x0002 vertically, each by subtracting
	 * half of size.
	 */
	public int mAnchor;
	public int type;

	GameShape() {
		this(0);
	}

	GameShape(int color) {
		this(color, DEFAULT_ANCHOR);
	}

	GameShape(int color, int anchor) {
		this(color, anchor, 0, 0);
	}

	/**
	 * Stores the anchor and the offset from the owner; type starts at 0, so a set method must
	 * follow before anything is drawn.
	 */
	GameShape(int color, int anchor, int x, int y) {
		this.mAnchor = anchor;
		refPosition.x = x;
		refPosition.y = y;

		type = 0;

	}

	/**
	 * Reuses out when given and otherwise allocates a new shape. The Vector2i fields are filled
	 * with set, so the copy does not share them with this shape.
	 */
	@Override
	BaseObject createCopy(BaseObject out) {
		GameShape copy = (GameShape) out;
		if (copy == null) {
			copy = new GameShape();
		}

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
	 * Draws a capsule: two circles of diameter size2rdXy, inset by roundnessXy, joined by a
	 * rectangle that runs from the first circle's centre to the second's. The ends join smoothly
	 * when size2rdXy equals size.y minus twice roundnessXy.
	 */
	void drawLabel(Graphics g, int x, int y, int size2rdXy, int roundnessXy) {
		g.fillArc(x + roundnessXy, y + roundnessXy, size2rdXy, size2rdXy, 0,
				360);

		g.fillArc(x + size.x - size2rdXy - roundnessXy, y + roundnessXy,
				size2rdXy, size2rdXy, 0, 360);

		g.fillRect(x + (size2rdXy >> 1) + roundnessXy, y + roundnessXy, size.x
				- size2rdXy - (roundnessXy << 1),
				(size.y - (roundnessXy << 1)));
	}

	/**
	 * Fills four circles of diameter h at the corners of the box _x, _y, _sizx, _sizy, each
	 * centred half of lineSize in from the two edges that meet there. With h and lineSize both 10,
	 * the top-left circle spans _x to _x+10 and touches both edges; a smaller h with the same
	 * lineSize sits further inside.
	 */
	void fillArc(Graphics graphics, int _x, int _y, int h, int lineSize,
			int _sizx, int _sizy) {
		graphics.fillArc(_x - (h >> 1) + (lineSize >> 1),
				_y - (h >> 1) + (lineSize >> 1), h, h, 0, 360);
		graphics.fillArc(_x - (h >> 1) + (lineSize >> 1),
				_y + _sizy - (h >> 1) - (lineSize >> 1), h, h, 0, 360);
		graphics.fillArc(_x + _sizx - (h >> 1) - (lineSize >> 1),
				_y - (h >> 1) + (lineSize >> 1), h, h, 0, 360);
		graphics.fillArc(_x + _sizx - (h >> 1) - (lineSize >> 1),
				_y + _sizy - (h >> 1) - (lineSize >> 1), h, h, 0, 360);
	}

	@Override
	void onDestroy(GameObject obj) {
		super.onDestroy(obj);

	}
 
	@Override
	void onInit(GameObject obj) {
	}

	@Override
	void onPaint(GameObject _obj, Graphics graphics) {
		// set position as reference
		position.set(0 + (_obj.getGlobalXY().x + refPosition.x), 0
				+ (_obj.getGlobalXY().y + refPosition.y));
		int x = position.x;
		int y = position.y;

		graphics.setColor(color);
		// manage anchors
		if ((mAnchor & 0x0001) != 0)
			x -= size.x >> 1;
		if ((mAnchor & 0x0002) != 0)
			y -= size.y >> 1;
	
		// strategy
		switch (type) {
		case TYPE_RECT:
			graphics.drawRect(x, y, size.x, size.y);
			break;
		case TYPE_FILLED_RECT:
			graphics.fillRect(x, y, size.x, size.y);
			break;
		case TYPE_ROUND_RECT:

			boolean bInfSimpl = Boxal.bInfSimpleFrames;

			// For size.y = 40: basesize is 10 and sizeIncremA is 5+2 = 7. sizeIncrem is then
			// (10-7)>>1 = 1, so the frame grows 1 pixel on each side, with corner circles 10 wide
			// outside and 7 wide inside.
			int basesize = size.y >> 2;

			int sizeIncremA = (basesize >> 1) + (basesize >> 2);
			int sizeIncremB = basesize;
			int sizeIncrem = (sizeIncremB - sizeIncremA) >> 1;

			int dx = sizeIncrem;
			int dy = sizeIncrem;
			int sizx = size.x;
			int sizy = size.y;

			// Simple mode draws two plain rectangles. The first, in color, is grown by basesize>>3
			// on each side; the second, in color2, covers the shape's own box. For size.y = 40 the
			// growth is 10>>3 = 1.
			if (bInfSimpl) {
				int sizeIncrC = basesize >> 3;

				dx = sizeIncrC;
				dy = sizeIncrC;
				sizx = size.x;
				sizy = size.y;

				graphics.setColor(color);
				graphics.fillRect(x - dx, y - dy, sizx + (dx << 1), sizy + (dy << 1));

				graphics.setColor(color2);
				graphics.fillRect(x, y, sizx, sizy);

			} else {
				// outer frame, grown by sizeIncrem on every side
				int left = x - dx;
				int top = y - dy;
				int width = sizx + (dx << 1);
				int height = sizy + (dy << 1);

				graphics.setColor(color);

				// The outer corners plus two crossing rectangles, inset by half a corner
				// horizontally and vertically, fill the rounded outline while leaving the corner
				// cutouts empty.
				fillArc(graphics, left, top, basesize, basesize, width, height);

				graphics.fillRect(left + (basesize >> 1), top, width - basesize, height);

				graphics.fillRect(left, top + (basesize >> 1), width, height - basesize);

				// The inner fill repeats that construction in color2, with smaller corner circles
				// and rectangles inset by sizeIncrem, leaving a border of color around it.
				graphics.setColor(color2);
				fillArc(graphics, left, top,
						sizeIncremA, basesize, width, height
				);
				graphics.fillRect(left + (basesize >> 1),
						top + sizeIncrem, width - basesize,
						height - (sizeIncrem << 1));

				graphics.fillRect(left + sizeIncrem, top + (basesize >> 1),
						width - (sizeIncrem << 1), height - basesize);

			}
			break;

		// Same outer geometry as TYPE_ROUND_RECT, drawn in color only, with no inner fill.
		case TYPE_ROUND_RECT_2:


			boolean bInfSimplFrames = Boxal.bInfSimpleFrames;

			int srcBasesize2 = size.y >> 2;

			int sizeIncremA2 = (srcBasesize2 >> 1) + (srcBasesize2 >> 2);
			int sizeIncremB2 = srcBasesize2;
			int sizeIncrem2 = (sizeIncremB2 - sizeIncremA2) >> 1;

			int dx2 = sizeIncrem2;
			int dy2 = sizeIncrem2;
			int sizx2 = size.x;
			int sizy2 = size.y;

			if (bInfSimplFrames) {
				int sizeIncrC = srcBasesize2 >> 3;

				dx2 = sizeIncrC;
				dy2 = sizeIncrC;
				sizx2 = size.x;
				sizy2 = size.y;

				graphics.setColor(color);
				graphics.fillRect(x - dx2, y - dy2, sizx2 + (dx2 << 1), sizy2 + (dy2 << 1));

			} else {
				// outer frame, grown by sizeIncrem2 on every side
				int left = x - dx2;
				int top = y - dy2;
				int width = sizx2 + (dx2 << 1);
				int height = sizy2 + (dy2 << 1);

				graphics.setColor(color);

				// corners
				fillArc(graphics, left, top,
						srcBasesize2, srcBasesize2, width, height
				);

				graphics.fillRect(left + (srcBasesize2 >> 1), top,
						width - srcBasesize2, height);
				graphics.fillRect(left, top + (srcBasesize2 >> 1),
						width, height - srcBasesize2);

				
			}
			break;
			
		default:
			// paint nothing
			break;
		}

	}

	GameShape setRect(int _width, int _height, int _color, boolean filled) {
		if (filled)
			type = TYPE_FILLED_RECT;
		else
			type = TYPE_RECT;

		size.x = _width;
		size.y = _height;

		color = _color;

		return this;
	}

	/**
	 * The three-argument form selects the single-colour TYPE_ROUND_RECT_2; the four-argument form
	 * below selects the two-colour TYPE_ROUND_RECT.
	 */
	GameShape setRoundRect(int _width, int _height, int _color) {
		type = TYPE_ROUND_RECT_2;

		size.x = _width;
		size.y = _height;

		color = _color;

		return this;
	}
	GameShape setRoundRect(int _width, int _height, int _color, int _color2) {
		type = TYPE_ROUND_RECT;

		size.x = _width;
		size.y = _height;

		color = _color;
		color2 = _color2;

		return this;
	}
}
