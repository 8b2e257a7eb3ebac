/*
 * Draws a loaded image for a game object and turns pointer presses and releases inside it into
 * listener messages. Images come from GameResourceMgr by id and are shared through a per-id
 * reference count in gRefId. changeImage releases the old id and takes the new one, while
 * destroyImage gives one up and unloads the image once the count reaches zero. reposition derives
 * refPosition, the top-left offset from the anchor point, from the image size or the image's data
 * stream plus the anchor bits. onPaint draws at the owner's global position plus addPosition plus
 * that offset times the scale.
 */
package c2ma.android.jojofashion3.installer.ads;

import c2ma.android.AndroidTools;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameSprite extends GameDrawable
{

    /**
     * Anchor bits follow the MIDP Graphics constants: 1 horizontal centre, 2 vertical centre, 8
     * right, 16 top, 32 bottom; 20 is top plus left.
     */
    public static final int ANCHOR_CENTERED                = 3;
    public static final int ANCHOR_TOP                     = 16;
    public static final int ANCHOR_TOP_LEFT                = 20;
    public static final int ANCHOR_TOP_RIGHT               = 24;
    public static final int DEFAULT_ANCHOR                 = ANCHOR_CENTERED;
    public static final short NULL_IMAGE = -1;

    public Image mImage;
    public short mImageId = NULL_IMAGE;
    public int   mColor = -1;

    public Vector2i position = new Vector2i();
    public Vector2i addPosition = new Vector2i();

    public Vector2i refPosition = new Vector2i();
    public Vector2i size = new Vector2i();

    float mScaleX = 1,mScaleY=1;
    int [] bbox = null;

    UiListener mTouchListener;
    boolean bDrawExtraOnPointer = false;

    public int mAnchor;

    static int counter;
    /**
     * Reference count per image id, indexed by mImageId, so ids must be below 809; raised in
     * changeImage and lowered in destroyImage.
     */
    public static byte []gRefId= new byte[809];
    GameSprite()
    {
        this(NULL_IMAGE);
    }

    GameSprite(short imageId)
    {
        this(imageId, 0);
    }

    GameSprite(short imageId, int color)
    {
        this(imageId, color, DEFAULT_ANCHOR);
    }

    GameSprite(short imageId, int color, int anchor)
    {
        this(imageId, color, anchor, 0, 0);
    }


    /**
     * mAnchor is set before changeImage because changeImage calls reposition, which reads the
     * anchor bits.
     */
    GameSprite(short imageId, int color, int anchor, int x,int y)
    {
        mAnchor =anchor;
        changeImage(imageId);
        addPosition.x = x;
        addPosition.y = y;
        // Hash type 13 is the key getSprite uses to find this property on a GameObject.
        mHashType = 13;
    }


    static GameSprite getSprite(GameObject object)
    {
        return (GameSprite)object.getPropertyByHashType((byte) 13);
    }

    void changeImage(short imageId)
    {
        // Releases the previous id first so switching images keeps the counts balanced; a negative
        // id only clears the image.
        destroyImage();
        mImage = null;
        this.mImageId = imageId;
        if(mImageId >= 0)
        {
            Tools.print("load image");
            Tools.println(mImageId);
            try
            {
                mImage = GameResourceMgr.loadImage(imageId);
            }
            catch(Exception e)
            {
                Tools.println("can't load :");
                Tools.println(imageId);
                Tools.debugPrintStack(e);
            }
            Tools.println("image loaded");
            // The count is raised even when loading threw, so the later destroyImage for this id
            // stays paired with it.
            gRefId[mImageId]++;
            reposition();
        }
    }


    /**
     * Shares the Image, bbox array and listener with the original rather than duplicating them.
     * mImageId is not copied, so a copy created here keeps NULL_IMAGE and its onDestroy leaves the
     * reference count alone.
     */
    BaseObject createCopy(BaseObject copy)
    {
        GameSprite copySp = (GameSprite) copy;

        if (copySp == null)
            copySp = new GameSprite();

        copySp.mImage = this.mImage;
        copySp.mAnchor = mAnchor;
        copySp.position.set(position);
        copySp.refPosition.set(refPosition);
        copySp.addPosition.set(addPosition);
        copySp.size.set(size);
        copySp.mScaleX = mScaleX;
        copySp.mScaleY = mScaleY;
        copySp.mColor = mColor;
        copySp.bbox = bbox;
        copySp.mTouchListener = mTouchListener;

        return copySp;
    }

    /**
     * Only an instance holding an id lowers the count, and resetting mImageId to NULL_IMAGE makes
     * a second call do nothing.
     */
    void destroyImage()
    {
        if(mImageId >= 0)
        {
            gRefId[mImageId]--;

            if(gRefId[mImageId]<=0)
            {
                Tools.println("destory image : ");
                Tools.println(mImageId);

                GameResourceMgr.destroyImage(mImageId);
            }

            mImageId=NULL_IMAGE;
        }
    }

    Vector2i getSize()
    {
        return size;
    }

    void onDestroy(GameObject object)
    {
        super.onDestroy( object);
        mImage = null;
        destroyImage();
    }

    void onInit(GameObject new_name)
    {
    }

    void onPaint(GameObject gameObject,Graphics g)
    {
        // Recomputed on every paint from the owner's global position, so only addPosition and
        // refPosition are stored.
        position.set(gameObject.getGlobalXY().x+addPosition.x,gameObject.getGlobalXY().y+addPosition.y);

        if(mImage != null)
        {
            if(mColor != -1)
            {
                // A colour of -1 means no tint; otherwise a colour filter is set before drawing,
                // and it is removed in the other case so a tint from an earlier draw on this
                // Graphics is not reused.
                AndroidTools.setPorterDuffColorFilter(g, mColor,8);
            }else
            {
                AndroidTools.removeColorFilter(g);
            }
            AndroidTools.setImageScale(g,mScaleX,mScaleY);

            // refPosition is scaled along with the image so the anchor point stays fixed: at scale
            // 2 an offset of (-32,-16) becomes (-64,-32), which still centres the 128 by 64 result
            // of a 64 by 32 image.
            g.drawImage(mImage,position.x + (int)(refPosition.x *mScaleX),position.y + (int)(refPosition.y*mScaleY) ,ANCHOR_TOP_LEFT);

        }

        // Hit testing runs here inside onPaint, so the sprite only reacts to the pointer in frames
        // where it is painted.
        if(mTouchListener != null)
        {
            int bboxX=0,bboxY=0,bboxW=0,bboxH=0;
            // An explicit bbox is relative to the owner's global position and ignores addPosition;
            // without one the hit box is where the image was drawn, and with neither there is
            // nothing to test.
            if(bbox != null)
            {
                bboxX = gameObject.getGlobalXY().x+bbox[0];
                bboxY = gameObject.getGlobalXY().y+bbox[1];
                bboxW = bbox[2];
                bboxH = bbox[3];
            }
            else
            {
                if(mImage == null)
                    return;

                bboxX = position.x + (int)(refPosition.x *mScaleX);
                bboxY = position.y+ (int)(refPosition.y*mScaleY);
                bboxW = mImage.getWidth();
                bboxH = mImage.getHeight();
            }
            // Press is tested first, so when it matches only message 105 is sent and release is
            // not checked; a release sends 106. Messages go only to enabled objects.
            if(TouchScreen.PointerPressed(
                    bboxX,
                    bboxY,
                    bboxW,
                    bboxH))
            {
                if(gameObject != null && gameObject.isEnabled())
                {
                    System.out.println("send UiListener.TOUCHED");
                    mTouchListener.onMessage(gameObject,105);
                }
            }
            else if(TouchScreen.PointerReleased(bboxX, bboxY, bboxW, bboxH) )
            {
                if(gameObject != null && gameObject.isEnabled())
                {
                    System.out.println("send UiListener.RELEASED");
                    mTouchListener.onMessage(gameObject,106);
                }
            }
        }
    }

    /**
     * Reads refPosition and size from the image, then moves refPosition by the anchor bits; it has
     * to run again after mAnchor or the image changes.
     */
    public void reposition()
    {
        if(mImage != null)
        {
            try
            {
                refPosition.x = 0;
                refPosition.y=0;

                size.x = mImage.getWidth();
                size.y = mImage.getHeight();

                //read reference position and size from the image data, unless flag 4096 is set
                if(!isFlag(4096))
                {
                    // Four shorts in order: ref x, ref y, width, height. A read that fails midway
                    // is ignored and keeps the values read so far.
                    DataInputStream  dis = GameResourceMgr.loadImageDataStream(mImageId);
                    if(dis != null)
                    {
                        try
                        {
                            refPosition.x = dis.readShort();
                            refPosition.y = dis.readShort();
                            size.x = dis.readShort();
                            size.y = dis.readShort();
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
                        }catch(Exception e)
                        {
                        }
                    }
                }

            // Bit 1 shifts left by half the width and bit 8 by the whole width; bits 2 and 0x20 do
            // the same vertically, so with no data stream a 64 by 32 image with anchor 3 ends at
            // refPosition (-32,-16).
            if( (mAnchor & 1) != 0)
                refPosition.x-=(size.x>>1);
            if( (mAnchor & 8) != 0)
                refPosition.x-=(size.x);
            if( (mAnchor & 2) != 0)
                refPosition.y-=(size.y>>1);
            if( (mAnchor & 0x20) != 0)
                refPosition.y-=(size.y);
            }catch(Exception e)
            {
                Tools.println("rep error :");
                Tools.println(mImageId);
                Tools.debugPrintStack(e);
            }
        }
    }

    /**
     * Allocates a new array on each call because createCopy shares bbox by reference, so writing
     * into the old one would also move the hit box of every copy.
     */
    GameSprite setBBox(int x,int y,int w,int h)
    {
        bbox = new int[4];
        bbox[0] = x;
        bbox[1] = y;
        bbox[2] = w;
        bbox[3] = h;
        return this;
    }

    GameSprite setColor(int color)
    {
        this.mColor = color;
        return this;
    }

    GameSprite setScale(float sx,float sy)
    {
        this.mScaleX = sx;
        this.mScaleY = sy;
        return this;
    }

    GameSprite setTouchListener(UiListener l)
    {
        this.mTouchListener = l;
        return this;
    }
}
