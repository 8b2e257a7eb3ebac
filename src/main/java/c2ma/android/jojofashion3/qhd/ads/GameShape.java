/*
 * Draws a rectangle-based shape relative to its owning GameObject, chosen by type: an outline
 * rectangle, a filled rectangle, or a rounded frame in one or two colors. The setters pick type,
 * size and colors and return this for chaining. onPaint recomputes the position each frame from
 * the owner's global position plus refPosition, applies the anchor bits and draws. Type 0, which
 * the constructors leave, matches no case and draws nothing. When Boxal.bInfSimpleFrames is set,
 * the rounded types fall back to plain rectangles.
 */
package c2ma.android.jojofashion3.qhd.ads;

import javax.microedition.lcdui.Graphics;

public class GameShape extends GameDrawable {
    /**
     * Bit 1 centers horizontally and bit 2 vertically, so 3 centers on both axes.
     */
    public static final int DEFAULT_ANCHOR = 3;
    /**
     * These values are stored in type and matched by the switch in onPaint.
     */
    public static final int TYPE_FILLED_RECT = 2;
    public static final int TYPE_RECT = 1;
    public static final int TYPE_ROUND_RECT = 3;
    public static final int TYPE_ROUND_RECT_2 = 4;
    public int color;
    public int color2;
    public Vector2i position = new Vector2i();
    public Vector2i refPosition = new Vector2i();
    public Vector2i size = new Vector2i();
    public int type;
    public int mAnchor;

    GameShape() {
        this(0);
    }

    GameShape(int color) {
        this(color, 3);
    }

    GameShape(int color, int anchor) {
        this(color, anchor, 0, 0);
    }

    /**
     * Only the anchor, the reference offset and type 0 are fixed here; colors come from setRect or
     * setRoundRect.
     */
    GameShape(int color, int anchor, int x, int y) {
        this.mAnchor = anchor;
        this.refPosition.x = x;
        this.refPosition.y = y;
        this.type = 0;
    }

    /**
     * Reuses dest when one is given, otherwise allocates; every drawing field is copied by value
     * into the copy's own vectors.
     */
    BaseObject createCopy(BaseObject dest) {
        GameShape shape = (GameShape) dest;
        if (shape == null) {
            shape = new GameShape();
        }
        shape.mAnchor = this.mAnchor;
        shape.position.set(this.position);
        shape.refPosition.set(this.refPosition);
        shape.size.set(this.size);
        shape.color = this.color;
        shape.color2 = this.color2;
        shape.type = this.type;
        return shape;
    }

    /**
     * Draws a pill shape: circles of diameter r at the left and right ends, inset by border,
     * joined by a rectangle starting r/2 in from the left.
     */
    void drawLabel(Graphics g, int px, int py, int r, int border) {
        g.fillArc(px + border, py + border, r, r, 0, 360);
        g.fillArc((this.size.x + px) - r - border, py + border, r, r, 0, 360);
        g.fillRect((r >> 1) + px + border, py + border, (this.size.x - r) - (border << 1), this.size.y - (border << 1));
    }

    /**
     * Draws four circles of diameter radius whose centers sit border/2 inside each corner of the
     * box at px,py sized w by h; when radius equals border each circle just touches its corner,
     * and a smaller radius with the same border gives concentric inner corners.
     */
    void fillArc(Graphics g, int px, int py, int radius, int border, int w, int h) {
        g.fillArc((border >> 1) + (px - (radius >> 1)), (border >> 1) + (py - (radius >> 1)), radius, radius, 0, 360);
        g.fillArc((border >> 1) + (px - (radius >> 1)), (py + h) - (radius >> 1) - (border >> 1), radius, radius, 0, 360);
        g.fillArc((px + w) - (radius >> 1) - (border >> 1), (border >> 1) + (py - (radius >> 1)), radius, radius, 0, 360);
        g.fillArc((px + w) - (radius >> 1) - (border >> 1), (py + h) - (radius >> 1) - (border >> 1), radius, radius, 0, 360);
    }

    void onDestroy(GameObject go) {
        super.onDestroy(go);
    }

    void onInit(GameObject go) {
    }

    void onPaint(GameObject go, Graphics g) {
        // Recomputed on every paint, so moving the owner moves the shape with no other update.
        this.position.set(0 + (go.getGlobalXY().x + this.refPosition.x), 0 + (go.getGlobalXY().y + this.refPosition.y));
        int cx0 = this.position.x;
        int cy0 = this.position.y;
        g.setColor(this.color);
        int outline_thick;
        int cx;
        int cy;
        switch (this.type) {
            case 1:
                if ((this.mAnchor & 1) != 0) {
                    cx0 -= this.size.x >> 1;
                }
                if ((this.mAnchor & 2) != 0) {
                    cy0 -= this.size.y >> 1;
                }
                g.drawRect(cx0, cy0, this.size.x, this.size.y);
                return;
            case 2:
                if ((this.mAnchor & 1) != 0) {
                    cx0 -= this.size.x >> 1;
                }
                if ((this.mAnchor & 2) != 0) {
                    cy0 -= this.size.y >> 1;
                }
                g.fillRect(cx0, cy0, this.size.x, this.size.y);
                return;
            case 3:
                if ((this.mAnchor & 1) != 0) {
                    cx0 -= this.size.x >> 1;
                }
                if ((this.mAnchor & 2) != 0) {
                    cy0 -= this.size.y >> 1;
                }
                // Worked case for size.y 40: outline_thick is 10, color2_width is 5+2=7 and
                // outline_thick2 is (10-7)>>1=1, so the outer frame grows by one pixel on each
                // side.
                outline_thick = this.size.y >> 2;
                int color2_width = (outline_thick >> 1) + (outline_thick >> 2);
                int outline_thick2 = (outline_thick - color2_width) >> 1;
                int w = this.size.x;
                int h = this.size.y;
                if (Boxal.bInfSimpleFrames) {
                    // Simple mode draws a color border of outline_thick/8 around a color2 fill,
                    // for example one pixel when size.y is 40.
                    int t3 = outline_thick >> 3;
                    g.setColor(this.color);
                    g.fillRect(cx0 - t3, cy0 - t3, t3 + t3 + w, t3 + t3 + h);
                    g.setColor(this.color2);
                    g.fillRect(cx0, cy0, w, h);
                    return;
                }
                // Grows the box by outline_thick2 on each side so that the inner color2
                // rectangles, inset by the same amount, cover exactly size.x by size.y at cx0,cy0.
                cx = cx0 - outline_thick2;
                cy = cy0 - outline_thick2;
                w += outline_thick2 << 1;
                h += outline_thick2 << 1;
                g.setColor(this.color);
                // For the outer color, the corner circles plus a horizontal and a vertical
                // rectangle, each inset by half the corner diameter, form a rounded rectangle.
                fillArc(g, cx, cy, outline_thick, outline_thick, w, h);
                g.fillRect((outline_thick >> 1) + cx, cy, w - outline_thick, h);
                g.fillRect(cx, (outline_thick >> 1) + cy, w, h - outline_thick);
                g.setColor(this.color2);
                // The inner color2 layer repeats this with smaller corner circles on the same
                // centers and rectangles inset by (outline_thick - color2_width)/2.
                fillArc(g, cx, cy, color2_width, outline_thick, w, h);
                g.fillRect((outline_thick >> 1) + cx, ((outline_thick - color2_width) >> 1) + cy, w - outline_thick, h - (((outline_thick - color2_width) >> 1) << 1));
                g.fillRect(((outline_thick - color2_width) >> 1) + cx, (outline_thick >> 1) + cy, w - (((outline_thick - color2_width) >> 1) << 1), h - outline_thick);
                return;
            case 4:
                if ((this.mAnchor & 1) != 0) {
                    cx0 -= this.size.x >> 1;
                }
                if ((this.mAnchor & 2) != 0) {
                    cy0 -= this.size.y >> 1;
                }
                outline_thick = this.size.y >> 2;
                // Same outset as outline_thick2 in type 3, so both types with equal size share the
                // same outer edge.
                int out_corner = (outline_thick - ((outline_thick >> 1) + (outline_thick >> 2))) >> 1;
                int w2 = this.size.x;
                int h2 = this.size.y;
                if (Boxal.bInfSimpleFrames) {
                    int t32 = outline_thick >> 3;
                    g.setColor(this.color);
                    // Simple mode draws only the single-color slab.
                    g.fillRect(cx0 - t32, cy0 - t32, t32 + t32 + w2, t32 + t32 + h2);
                    return;
                }
                cx = cx0 - out_corner;
                cy = cy0 - out_corner;
                int out_w = w2 + (out_corner << 1);
                int out_h = h2 + (out_corner << 1);
                g.setColor(this.color);
                fillArc(g, cx, cy, outline_thick, outline_thick, out_w, out_h);
                g.fillRect((outline_thick >> 1) + cx, cy, out_w - outline_thick, out_h);
                g.fillRect(cx, (outline_thick >> 1) + cy, out_w, out_h - outline_thick);
                return;
        }
    }

    /**
     * Type 2 when filled, otherwise type 1; anchor and refPosition keep their values.
     */
    GameShape setRect(int w, int h, int color, boolean filled) {
        if (filled) {
            this.type = 2;
        } else {
            this.type = 1;
        }
        this.size.x = w;
        this.size.y = h;
        this.color = color;
        return this;
    }

    GameShape setRoundRect(int w, int h, int color) {
        this.type = 4;
        this.size.x = w;
        this.size.y = h;
        this.color = color;
        return this;
    }

    GameShape setRoundRect(int w, int h, int color, int color2) {
        this.type = 3;
        this.size.x = w;
        this.size.y = h;
        this.color = color;
        this.color2 = color2;
        return this;
    }
}
