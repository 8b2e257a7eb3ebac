/*
 * Draws an image attached to a GameObject and turns pointer presses or releases inside its area
 * into listener messages. Images come from the shared GameResourceMgr cache. changeImage and
 * destroyImage keep the per-id counter in gRefId, so the cached image is dropped when the last
 * sprite using it releases it. reposition derives a drawing offset from the box table or image
 * size and the anchor; onPaint adds that offset, scaled, to the object's global position each
 * frame. Setters return the sprite so calls can be chained.
 */
package c2ma.android.jojofashion3.wvga.ads;

import c2ma.android.AndroidTools;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameSprite extends GameDrawable {
    /**
     * Any negative id is treated as no image: changeImage neither loads it nor counts it.
     */
    public static final short NULL_IMAGE = -1;
    public static final int DEFAULT_ANCHOR = Graphics.HCENTER
            | Graphics.VCENTER;
    /**
     * Indexed by image id like GameResourceMgr.mImages, and reset to zero when that class unloads
     * an image.
     */
    public static byte[] gRefId = new byte[809];

    static int counter;
    public static final int ANCHOR_TOP_RIGHT = 0x18;
    public static final int ANCHOR_TOP_LEFT = 0x14;
    public static final int ANCHOR_CENTERED = 0x3;
    public static final int ANCHOR_TOP = 0x10;
    public int mAnchor;
    public short mImageId;
    public Image mImage;
    public int mColor;
    /**
     * Fixed offset from the object's global position, taken from the constructor's x and y.
     */
    public Vector2i addPosition;
    public Vector2i position;
    /**
     * Offset from the anchor point to the image's top-left, computed unscaled by reposition.
     */
    public Vector2i refPosition;
    public Vector2i size;
    UiListener mTouchListener;
    /**
     * Applied to the canvas before drawing and to refPosition, so the anchoring follows the scaled
     * image.
     */
    float mScaleX, mScaleY;

    /**
     * When set, replaces the image rectangle as the touch area; it is relative to the object's
     * global position and ignores addPosition.
     */
    int[] bbox = null;

    boolean bDrawExtraOnPointer = false;

    GameSprite() {
        this(NULL_IMAGE);
    }

    GameSprite(short imgId) {
        this(imgId, 0);
    }

    GameSprite(short imgId, int value) {
        this(imgId, value, DEFAULT_ANCHOR);
    }

    GameSprite(short imgId, int value, int anchor) {
        this(imgId, value, anchor, 0, 0);
    }

    GameSprite(short imgId, int value, int anchor, int x, int y) {
        // Set to -1 before changeImage so its destroyImage call does not decrement any count;
        // mAnchor is also set first because reposition reads it.
        mImageId = -1;
        mColor = -1;
        position = new Vector2i();
        addPosition = new Vector2i();
        refPosition = new Vector2i();
        size = new Vector2i();
        mScaleX = 1;
        mScaleY = 1;
        mAnchor = anchor;
        changeImage(imgId);
        addPosition.x = x;
        addPosition.y = y;
        mHashType = 13;
    }

    static GameSprite getSprite(GameObject obj) {
        // Finds the property by the same hash type the constructor assigns.
        return (GameSprite) obj.getPropertyByHashType((byte) 13);
    }

    void changeImage(short imgId) {
        // Releasing the current id first keeps counts balanced when one sprite switches images.
        destroyImage();
        mImage = null;
        mImageId = imgId;
        if (mImageId >= 0) {
            Tools.print("load image");
            Tools.println(mImageId);
            try {
                mImage = GameResourceMgr.loadImage(imgId);
            } catch (Exception ex) {
                Tools.println("can't load :");
                Tools.println(imgId);
                Tools.debugPrintStack(ex);
            }
            Tools.println("image loaded");
            // Counted even when loading failed, so a later destroyImage still balances the count.
            gRefId[mImageId]++;
            reposition();
        }
    }

    @Override
    BaseObject createCopy(BaseObject v) {
        // Copies the image, anchor and positions but not mImageId, so the copy adds nothing to
        // gRefId and its own destroy releases nothing.
        GameSprite src = (GameSprite) v;
        if (src == null) {
            src = new GameSprite();
        }
        src.mImage = mImage;
        src.mAnchor = mAnchor;
        src.position.set(this.position);
        src.refPosition.set(refPosition);
        return src;
    }

    void destroyImage() {
        // Resetting to NULL_IMAGE makes a second call a no-op; the manager still keeps the ids on
        // its keep list.
        if (mImageId >= 0) {
            gRefId[mImageId]--;
            if (gRefId[mImageId] <= 0) {
                Tools.println("destory image : ");
                Tools.println(mImageId);
                GameResourceMgr.destroyImage(mImageId);
            }
            mImageId = NULL_IMAGE;
        }
    }

    Vector2i getSize() {
        return size;
    }

    @Override
    void onDestroy(GameObject thisObject) {
        super.onDestroy(thisObject);
        mImage = null;
        destroyImage();
    }

    @Override
    void onInit(GameObject thisObject) {
    }

    @Override
    void onPaint(GameObject thisObject, Graphics g) {
        // A 40x20 centred image has refPosition (-20,-10); at scale 2 it is drawn from position
        // minus (40,20).
        position.set((int) (0 + thisObject.getGlobalXY().x + addPosition.x),
                (int) (0 + thisObject.getGlobalXY().y + addPosition.y));
        if (mImage != null) {
            // -1 means no tint; the filter is set or removed on every paint, so the Graphics state
            // matches this sprite's colour.
            if (mColor != -1) {
                AndroidTools.setPorterDuffColorFilter(g, mColor, 8);
            } else {
                AndroidTools.removeColorFilter(g);
            }
            AndroidTools.setImageScale(g, mScaleX, mScaleY);
            g.drawImage(mImage, position.x + (int) (refPosition.x * mScaleX),
                    position.y + (int) (refPosition.y * mScaleY), Graphics.TOP | Graphics.LEFT);
        }

        if (mTouchListener != null) {
            int x;
            int y;
            int sx;
            int sy;
            // The touch area is bbox if set, otherwise the drawn image rectangle with unscaled
            // width and height; with neither, touch handling is skipped.
            if (bbox != null) {
                x = (int) (thisObject.getGlobalXY().x + bbox[0]);
                y = (int) (thisObject.getGlobalXY().y + bbox[1]);
                sx = bbox[2];
                sy = bbox[3];
            } else if (mImage != null) {
                x = position.x + (int) (refPosition.x * mScaleX);
                y = position.y + (int) (refPosition.y * mScaleY);
                sx = mImage.getWidth();
                sy = mImage.getHeight();
            } else {
                return;
            }
            // A press takes priority over a release, so only one message is sent per paint, and
            // only for an enabled object.
            if (TouchScreen.PointerPressed(x, y, sx, sy)) {
                if (thisObject != null && thisObject.isEnabled()) {
                    System.out.println("send UiListener.TOUCHED");
                    mTouchListener.onMessage(thisObject, 105);
                }
            } else if (TouchScreen.PointerReleased(x, y, sx, sy)) {
                if (thisObject != null && thisObject.isEnabled()) {
                    System.out.println("send UiListener.RELEASED");
                    mTouchListener.onMessage(thisObject, 106);
                }
            }
        }
    }

    public void reposition() {
        // Starts from the image size at offset 0, then overrides it with the box entry unless flag
        // 4096 is set. With box refx 4, refy 2, size 40x20 and HCENTER|VCENTER, refPosition
        // becomes (-16,-8).
        if (mImage != null) {
            try {
                refPosition.x = 0;
                refPosition.y = 0;
                size.x = mImage.getWidth();
                size.y = mImage.getHeight();
                // flag 4096 keeps the plain image size, without the stored bbox data
                if (!isFlag(4096)) {
                    DataInputStream dis = null;
                    dis = GameResourceMgr.loadImageDataStream(mImageId);
                    if (dis != null) {
                        try {
                            refPosition.x = (int) dis.readShort();
                            refPosition.y = (int) dis.readShort();
                            size.x = (int) dis.readShort();
                            size.y = (int) dis.readShort();
                            dis.close();
                            Tools.println("img=");
                            Tools.println(mImageId);
                            Tools.println("refX= ");
                            Tools.println(refPosition.x);
                            Tools.println(" refY= ");
                            Tools.println(refPosition.y);
                            Tools.println("sizx= ");
                            Tools.println(size.x);
                            Tools.println(" sizy= ");
                            Tools.println(size.y);
                        } catch (Exception e) {}
                    }
                }
                if ((mAnchor & Graphics.HCENTER) != 0) {
                    refPosition.x -= size.x >> 1;
                }
                if ((mAnchor & Graphics.RIGHT) != 0) {
                    refPosition.x -= size.x;
                }
                if ((mAnchor & Graphics.VCENTER) != 0) {
                    refPosition.y -= size.y >> 1;
                }
                if ((mAnchor & Graphics.BOTTOM) != 0) refPosition.y -= size.y;
            } catch (Exception ex) {
                Tools.println("rep error :");
                Tools.println(mImageId);
                Tools.debugPrintStack(ex);
            }
        }
    }

    GameSprite setBBox(int x, int y, int w, int h) {
        // Replaces any earlier box; the values are in pixels relative to the object's global
        // position.
        bbox = new int[4];
        bbox[0] = x;
        bbox[1] = y;
        bbox[2] = w;
        bbox[3] = h;
        return this;
    }

    /**
     * takes an Android compatible RGB value
     */
    GameSprite setColor(int clr) {
        mColor = clr;
        return this;
    }

    GameSprite setScale(float x, float y) {
        // refPosition is not recomputed; the scale takes effect at paint time.
        mScaleX = x;
        mScaleY = y;
        return this;
    }

    GameSprite setTouchListener(UiListener listToPut) {
        // Touch is checked only while a listener is set, inside onPaint.
        mTouchListener = listToPut;
        return this;
    }

}
