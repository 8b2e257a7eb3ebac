/*
 * Draws a rectangle-style shape attached to a GameObject. Each paint recomputes its position from
 * the object's global coordinates plus a reference offset, then shifts it by half the size for
 * centred anchors. The type set by setRect or setRoundRect picks an outline, a filled rectangle,
 * or a rounded frame built from four corner circles and two crossing rectangles. Type 0, left by
 * the constructors, draws nothing. Rounded frames become plain filled rectangles when
 * Boxal.bInfSimpleFrames is set.
 */
package c2ma.android.jojofashion3.wvga.ads;

import javax.microedition.lcdui.Graphics;

/**
 * @see GameSprite
 */
public class GameShape extends GameDrawable {
    public static final int DEFAULT_ANCHOR = Graphics.HCENTER | Graphics.VCENTER;
    public static final int TYPE_RECT = 1;
    public static final int TYPE_FILLED_RECT = 2;
    public static final int TYPE_ROUND_RECT = 3;
    public static final int TYPE_ROUND_RECT_2 = 4;

    /**
     * Only the HCENTER and VCENTER bits change placement when painting; without them the position
     * is the top-left corner.
     */
    public int mAnchor;
    /**
     * Overwritten on every paint with the anchor point, before centring is applied.
     */
    public Vector2i position = new Vector2i();
    public int type;
    public Vector2i refPosition = new Vector2i();
    public Vector2i size = new Vector2i();
    public int color;
    public int color2;


    GameShape() {
        this(0);
    }

    GameShape(int value) {
        this(value, DEFAULT_ANCHOR);
    }

    GameShape(int value, int anchor) {
        this(value, anchor, 0, 0);
    }

    GameShape(int value, int anchor, int refX, int refY) {
        mAnchor = anchor;
        refPosition.x = refX;
        refPosition.y = refY;
        // Type 0 matches no case in onPaint, so nothing is drawn until a setter picks a type.
        type = 0;
    }

    @Override
    BaseObject createCopy(BaseObject v) {
        // Fills the given shape, or a new one, and updates its own vectors through set rather than
        // sharing this shape's vectors.
        GameShape src = (GameShape) v;
        if (src == null) {
            src = new GameShape();
        }
        src.mAnchor = mAnchor;
        src.position.set(position);
        src.refPosition.set(refPosition);
        src.size.set(size);
        src.color = color;
        src.color2 = color2;

        src.type = type;
        return src;
    }

    void drawLabel(Graphics theGraphics, int x, int y, int radius, int thickness) {
        // With x = 0, size 100x20, radius 16 and thickness 2: circles span 2..18 and 82..98, and
        // the rectangle spans 10..90, joining the two circle centres.
        theGraphics.fillArc(x + thickness, y + thickness, radius, radius, 0, 360);
        theGraphics.fillArc(x + size.x - radius - thickness, y + thickness, radius, radius, 0, 360);
        theGraphics.fillRect(x + (radius >> 1) + thickness, y + thickness, size.x - radius - (thickness << 1), size.y - (thickness << 1));
    }

    /**
     * Fills the four corner circles of diameter diam of a frame at (x, y) of the given size,
     * centered inside corners of diameter frameDiam.
     */
    void fillArc(Graphics g, int x, int y, int diam, int frameDiam, int width, int height) {
        // Each circle is centred frameDiam/2 in from its corner; with frameDiam 16 and diam 12 at
        // (0,0), the top-left circle starts at (2,2).
        g.fillArc(x + (frameDiam >> 1) - (diam >> 1), y + (frameDiam >> 1) - (diam >> 1), diam, diam, 0, 360);
        g.fillArc(x + (frameDiam >> 1) - (diam >> 1), y + height - (diam >> 1) - (frameDiam >> 1), diam, diam, 0, 360);
        g.fillArc(x + width - (diam >> 1) - (frameDiam >> 1), y + (frameDiam >> 1) - (diam >> 1), diam, diam, 0, 360);
        g.fillArc(x + width - (diam >> 1) - (frameDiam >> 1), y + height - (diam >> 1) - (frameDiam >> 1), diam, diam, 0, 360);
    }

    @Override
    void onDestroy(GameObject thisObject) {
        super.onDestroy(thisObject);
    }

    @Override
    void onInit(GameObject thisObject) {
    }

    @Override
    void onPaint(GameObject thisObject, Graphics g) {
        position.set(0 + (thisObject.getGlobalXY().x + refPosition.x),
                0 + (thisObject.getGlobalXY().y + refPosition.y));
        int posX = position.x;
        int posY = position.y;
        g.setColor(color);
        // Centring uses the shape's own size: size 80x40 at position (100,50) with the default
        // anchor draws from (60,30).
        if ((mAnchor & Graphics.HCENTER) != 0) posX -= (size.x >> 1);
        if ((mAnchor & Graphics.VCENTER) != 0) posY -= (size.y >> 1);
        final int pos = posX;
        final int pos2 = posY;
        switch (type) {
            case TYPE_RECT:
                g.drawRect(posX, posY, size.x, size.y);
                break;
            case TYPE_ROUND_RECT_2:
            case TYPE_ROUND_RECT: {
                boolean bMobiguideUI = Boxal.bInfSimpleFrames;
                boolean bRound = type == TYPE_ROUND_RECT;
                // Corner diameter is a quarter of the height, e.g. height 40 gives 10.
                int diam = size.y >> 2;

                if (bMobiguideUI) {
                    // Simple-frames mode draws one fill grown by diam/8 on each side, e.g. diam 10
                    // gives 1 pixel.
                    int margin = diam >> 3;
                    int modVal = margin;
                    g.setColor(color);
                    g.fillRect(pos - modVal, pos2 - modVal, size.x + (modVal << 1), size.y + (modVal << 1));
                    // only the two-colour frame gets an inner fill
                    if (bRound) {
                        g.setColor(color2);
                        g.fillRect(pos, pos2, size.x, size.y);
                    }
                } else if (bRound) {
                    // Inner corners are three quarters of diam; diam 10 gives tickDiam 7 and
                    // diffDiam 1. The outer frame therefore extends 1 pixel past the shape, and
                    // the color2 fill starts exactly at the shape's bounds.
                    int tickDiam = (diam >> 1) + (diam >> 2);
                    int diffDiam = (diam - tickDiam) >> 1;
                    int left = pos - diffDiam;
                    int top = pos2 - diffDiam;
                    int width = size.x + (diffDiam << 1);
                    int height = size.y + (diffDiam << 1);
                    g.setColor(color);
                    fillArc(g, left, top, diam, diam, width, height);
                    // Two crossing rectangles, one narrowed horizontally and one vertically by the
                    // diameter, fill everything except the corners, so the corner circles round
                    // them.
                    g.fillRect(left + (diam >> 1), top, width - diam, height);
                    g.fillRect(left, top + (diam >> 1), width, height - diam);

                    g.setColor(color2);
                    fillArc(g, left, top, tickDiam, diam, width, height);
                    g.fillRect(left + (diam >> 1), top + diffDiam,
                            width - diam, height - (diffDiam << 1));
                    g.fillRect(left + diffDiam, top + (diam >> 1),
                            width - (diffDiam << 1), height - diam);
                } else {
                    // Single-colour variant: the same diffDiam is computed inline and only the
                    // outer rounded shape is drawn, in color.
                    int diffDiam = ((diam - ((diam >> 1) + (diam >> 2))) >> 1);
                    g.setColor(color);
                    fillArc(g, pos - diffDiam, pos2 - diffDiam, diam, diam, size.x + (diffDiam << 1), size.y + (diffDiam << 1));
                    g.fillRect(pos + (diam >> 1) - diffDiam, pos2 - diffDiam, size.x - diam + (diffDiam << 1), size.y + (diffDiam << 1));
                    g.fillRect(pos - diffDiam, pos2 + (diam >> 1) - diffDiam, size.x + (diffDiam << 1), size.y - diam + (diffDiam << 1));
                }
                break;
            }
            case TYPE_FILLED_RECT:
                g.fillRect(posX, posY, size.x, size.y);
                break;
        }
    }

    /**
     * Sets only the outline or fill colour; color2 is not used by these types.
     */
    GameShape setRect(int x, int y, int cl, boolean bFilled) {
        if (bFilled) type = TYPE_FILLED_RECT;
        else type = TYPE_RECT;
        size.x = x;
        size.y = y;
        color = cl;
        return this;
    }

    GameShape setRoundRect(int x, int y, int cl) {
        // Keeps color2 as it was; this type paints only color, in both frame modes.
        type = TYPE_ROUND_RECT_2;
        size.x = x;
        size.y = y;
        color = cl;
        return this;
    }

    GameShape setRoundRect(int x, int y, int cl1, int cl) {
        // cl1 is the outer frame colour and cl the inner fill.
        type = TYPE_ROUND_RECT;
        size.x = x;
        size.y = y;
        color = cl1;
        color2 = cl;
        return this;
    }

}
