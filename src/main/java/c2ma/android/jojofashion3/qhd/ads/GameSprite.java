/*
 * Draws one cached image for a GameObject and reference-counts image ids, so a shared image is
 * freed when the last sprite lets go of it. Pointer presses and releases inside the sprite's area
 * become listener messages. changeImage releases the old id, loads the new one through
 * GameResourceMgr, raises its count and calls reposition, which derives the draw offset and size
 * from the image, the per-image table and the anchor bits. Each onPaint places the sprite at the
 * owner's global position plus addPosition, draws with the stored color filter and scale, and then
 * checks touch.
 */
package c2ma.android.jojofashion3.qhd.ads;

import c2ma.android.AndroidTools;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameSprite extends GameDrawable {
    /**
     * The anchor bits follow MIDP Graphics: 1 is horizontal center, 2 vertical center, 8 right and
     * 32 bottom; reposition acts only on these, so the TOP and LEFT bits inside 16, 20 and 24
     * leave that axis offset at zero.
     */
    public static final int ANCHOR_CENTERED = 3;
    public static final int ANCHOR_TOP = 16;
    public static final int ANCHOR_TOP_LEFT = 20;
    public static final int ANCHOR_TOP_RIGHT = 24;
    public static final int DEFAULT_ANCHOR = 3;
    /**
     * Negative ids mean no image; changeImage and destroyImage skip them.
     */
    public static final short NULL_IMAGE = (short) -1;
    static int counter = 0;
    /**
     * Per-id count of sprites holding each image, raised by changeImage and lowered by
     * destroyImage; GameResourceMgr zeroes it whenever it drops an image.
     */
    public static byte[] gRefId = new byte[809];
    /**
     * Offset from the owner's global position, set by the full constructor.
     */
    public Vector2i addPosition = new Vector2i();
    /**
     * Optional touch area given as x, y, width and height relative to the owner's global position;
     * null means the drawn image bounds.
     */
    int[] bbox = null;
    boolean bDrawExtraOnPointer = false;
    public Image mImage;
    public short mImageId = (short) -1;
    UiListener mTouchListener;
    public int mAnchor;
    /**
     * -1 means no tint.
     */
    public int mColor = -1;
    float mScaleX = 1.0f;
    float mScaleY = 1.0f;
    public Vector2i position = new Vector2i();
    public Vector2i refPosition = new Vector2i();
    public Vector2i size = new Vector2i();

    GameSprite() {
        this((short) -1);
    }

    GameSprite(short image_id) {
        this(image_id, 0);
    }

    GameSprite(short image_id, int required_frame) {
        this(image_id, required_frame, 3);
    }

    GameSprite(short image_id, int required_frame, int anchor) {
        this(image_id, required_frame, anchor, 0, 0);
    }

    /**
     * required_frame is not stored; getSprite looks up sprites by the hash type 13 set here.
     */
    GameSprite(short image_id, int required_frame, int anchor, int x, int y) {
        this.mAnchor = anchor;
        changeImage(image_id);
        this.addPosition.x = x;
        this.addPosition.y = y;
        this.mHashType = (byte) 13;
    }

    static GameSprite getSprite(GameObject go) {
        return (GameSprite) go.getPropertyByHashType((byte) 13);
    }

    void changeImage(short imageId) {
        destroyImage();
        this.mImage = null;
        this.mImageId = imageId;
        // The count is raised even if loading threw and mImage stayed null, which keeps it
        // balanced with the later destroyImage.
        if (this.mImageId >= (short) 0) {
            Tools.print("load image");
            Tools.println(Short.valueOf(this.mImageId));
            try {
                this.mImage = GameResourceMgr.loadImage(this.mImageId);
            } catch (Exception e) {
                Tools.println("can't load :");
                Tools.println(Short.valueOf(this.mImageId));
                Tools.debugPrintStack(e);
            }
            Tools.println("image loaded");
            byte[] bArr = gRefId;
            short s = this.mImageId;
            bArr[s] = (byte) (bArr[s] + 1);
            reposition();
        }
    }

    /**
     * The copy shares the Image object but not mImageId, so it neither raises nor lowers any
     * reference count.
     */
    BaseObject createCopy(BaseObject dest) {
        GameSprite sprite = (GameSprite) dest;
        if (sprite == null) {
            sprite = new GameSprite();
        }
        sprite.mImage = this.mImage;
        sprite.mAnchor = this.mAnchor;
        sprite.position.set(this.position);
        sprite.refPosition.set(this.refPosition);
        return sprite;
    }

    void destroyImage() {
        if (this.mImageId >= (short) 0) {
            // Once the count falls to zero, the cached image is dropped unless GameResourceMgr
            // protects the id.
            gRefId[this.mImageId] = (byte) (gRefId[this.mImageId] - 1);
            if (gRefId[this.mImageId] <= (byte) 0) {
                Tools.println("destory image : ");
                Tools.println(Short.valueOf(this.mImageId));
                GameResourceMgr.destroyImage(this.mImageId);
            }
            // Resetting to -1 makes a second call do nothing.
            this.mImageId = (short) -1;
        }
    }

    Vector2i getSize() {
        return this.size;
    }

    void onDestroy(GameObject go) {
        super.onDestroy(go);
        this.mImage = null;
        destroyImage();
    }

    void onInit(GameObject go) {
    }

    void onPaint(GameObject go, Graphics g) {
        this.position.set(go.getGlobalXY().x + this.addPosition.x, go.getGlobalXY().y + this.addPosition.y);
        if (this.mImage != null) {
            if (this.mColor != -1) {
                // Color and mode 8 go to AndroidTools; otherwise the filter is removed, so each
                // sprite sets the filter state for its own draw.
                AndroidTools.setPorterDuffColorFilter(g, this.mColor, 8);
            } else {
                AndroidTools.removeColorFilter(g);
            }
            AndroidTools.setImageScale(g, this.mScaleX, this.mScaleY);
            // refPosition already holds the anchor offset, so the image is drawn with anchor 20
            // (TOP|LEFT); the offset is scaled along with the image.
            g.drawImage(this.mImage, this.position.x + ((int) (((float) this.refPosition.x) * this.mScaleX)), this.position.y + ((int) (((float) this.refPosition.y) * this.mScaleY)), 20);
        }
        int px;
        int sx;
        int py0;
        int sy;
        if (this.mTouchListener != null) {
            if (this.bbox != null) {
                // bbox is relative to the owner's global position, ignoring addPosition and scale.
                px = go.getGlobalXY().x + this.bbox[0];
                py0 = go.getGlobalXY().y + this.bbox[1];
                sx = this.bbox[2];
                sy = this.bbox[3];
            } else if (this.mImage == null) {
                return;
            } else {
                px = this.position.x + ((int) (((float) this.refPosition.x) * this.mScaleX));
                py0 = this.position.y + ((int) (((float) this.refPosition.y) * this.mScaleY));
                // The hit rectangle uses the unscaled image size.
                sx = this.mImage.getWidth();
                sy = this.mImage.getHeight();
            }
            // A press inside sends message 105 and takes precedence; otherwise a release inside
            // sends 106, and a disabled owner gets neither.
            if (TouchScreen.PointerPressed(px, py0, sx, sy)) {
                if (go != null && go.isEnabled()) {
                    System.out.println("send UiListener.TOUCHED");
                    this.mTouchListener.onMessage(go, 105);
                }
            } else if (TouchScreen.PointerReleased(px, py0, sx, sy) && go != null && go.isEnabled()) {
                System.out.println("send UiListener.RELEASED");
                this.mTouchListener.onMessage(go, 106);
            }
        }
    }

    public void reposition() {
        if (this.mImage != null) {
            try {
                // Defaults are no offset and the full image size.
                this.refPosition.x = 0;
                this.refPosition.y = 0;
                this.size.x = this.mImage.getWidth();
                this.size.y = this.mImage.getHeight();
                // Flag 4096 skips the table entry and keeps the full image bounds.
                if (!isFlag(4096)) {
                    DataInputStream dis = GameResourceMgr.loadImageDataStream(this.mImageId);
                    if (dis != null) {
                        try {
                            this.refPosition.x = dis.readShort();
                            this.refPosition.y = dis.readShort();
                            this.size.x = dis.readShort();
                            this.size.y = dis.readShort();
                            dis.close();
                            Tools.println("img=");
                            Tools.println(Short.valueOf(this.mImageId));
                            Tools.println("refX= ");
                            Tools.println(Integer.valueOf(this.refPosition.x));
                            Tools.println(" refY= ");
                            Tools.println(Integer.valueOf(this.refPosition.y));
                            Tools.println("sizx= ");
                            Tools.println(Integer.valueOf(this.size.x));
                            Tools.println(" sizy= ");
                            Tools.println(Integer.valueOf(this.size.y));
                        } catch (Exception e) {
                        }
                    }
                }
                // Example: anchor 3 with table entry ref (2,4) and size (40,20) gives refPosition
                // (2-20, 4-10) = (-18,-6).
                if ((this.mAnchor & 1) != 0) {
                    Vector2i vector2i = this.refPosition;
                    vector2i.x -= this.size.x >> 1;
                }
                if ((this.mAnchor & 8) != 0) {
                    Vector2i vector2i2 = this.refPosition;
                    vector2i2.x -= this.size.x;
                }
                if ((this.mAnchor & 2) != 0) {
                    Vector2i vector2i3 = this.refPosition;
                    vector2i3.y -= this.size.y >> 1;
                }
                if ((this.mAnchor & 32) != 0) {
                    Vector2i vector2i4 = this.refPosition;
                    vector2i4.y -= this.size.y;
                }
            } catch (Exception e2) {
                Tools.println("rep error :");
                Tools.println(Short.valueOf(this.mImageId));
                Tools.debugPrintStack(e2);
            }
        }
    }

    /**
     * Coordinates are relative to the owner's global position.
     */
    GameSprite setBBox(int x, int y, int sx, int sy) {
        this.bbox = new int[4];
        this.bbox[0] = x;
        this.bbox[1] = y;
        this.bbox[2] = sx;
        this.bbox[3] = sy;
        return this;
    }

    GameSprite setColor(int color) {
        this.mColor = color;
        return this;
    }

    GameSprite setScale(float scaleX, float scaleY) {
        this.mScaleX = scaleX;
        this.mScaleY = scaleY;
        return this;
    }

    GameSprite setTouchListener(UiListener listener) {
        this.mTouchListener = listener;
        return this;
    }
}
