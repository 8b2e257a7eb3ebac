/*
 * Draws one cached image for a GameObject and can turn pointer presses and releases inside it into
 * UiListener messages. changeImage releases the old image's reference count, which destroys it
 * through GameResourceMgr when the count reaches zero, then loads the new image and raises its
 * count. reposition then derives the size and draw offset from the image or its bounding-box
 * record, adjusted for the anchor. onPaint draws at the owner's global position plus addPosition
 * plus the scaled offset. Hash type 13 is the key that getSprite uses to find a sprite on an
 * object.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import c2ma.android.AndroidTools;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class is a game drawable and allows to draw sprites on screen
 *
 */
public class GameSprite extends GameDrawable
{

	public static final int ANCHOR_TOP = Graphics.TOP;
	public static final int ANCHOR_TOP_LEFT = Graphics.LEFT | Graphics.TOP;
	public static final int ANCHOR_TOP_RIGHT = Graphics.TOP | Graphics.RIGHT;	
	/** default constructor anchors */
	public static final int ANCHOR_CENTERED = Graphics.HCENTER | Graphics.VCENTER; 
	public static final int DEFAULT_ANCHOR = ANCHOR_CENTERED;
	public static final short NULL_IMAGE = -1;


	/** Reference counts per image id; an image is unloaded when its count drops to zero */
	public static byte[] gRefId = new byte[792];

	public Image mImage;
	/** current index of image */
	public short mImageId = NULL_IMAGE;
	/**
	 * -1 means no colour filter is applied.
	 */
	public int mColor = -1;


	public int mAnchor;

	public Vector2i position = new Vector2i();
	/** additional offset position */
	public Vector2i addPosition = new Vector2i();
	public Vector2i  refPosition = new Vector2i();
	public Vector2i size = new Vector2i();

	/** A scale component to apply on drawing */
	float mScaleX = 1.f, mScaleY = 1.f; 
	/**
	 * Optional touch rectangle {x, y, w, h}, relative to the owner's global position; when null,
	 * the drawn image bounds are used.
	 */
	int[] bbox = null;
	UiListener mTouchListener;
	static int counter;
	boolean bDrawExtraOnPointer = false;
	
	GameSprite()
	{
		this(NULL_IMAGE);
	}

	GameSprite(short idx)
	{
		this(idx, 0);
	}

	GameSprite(short idx, int clr)
	{
		this(idx, clr, DEFAULT_ANCHOR);
	}

	GameSprite(short idx, int clr, int anchor)
	{	
		this(idx, clr, anchor, 0, 0);
	}

	GameSprite(short idx, int clr, int anchor, int x, int y)
	{
		mAnchor = anchor;
		changeImage(idx);
		addPosition.x = x;
		addPosition.y = y;
		mHashType = 13;
	}
	
	/**
	 * Looks up the property registered under the same hash type, 13, that the constructor sets.
	 */
	static GameSprite getSprite(GameObject obj)
	{
		return (GameSprite) obj.getPropertyByHashType((byte)13);
	}

	/**
	 * The old image is released before the new one loads, so re-selecting an id whose count is 1
	 * destroys and then reloads it. A negative id leaves the sprite with no image and no count.
	 * The count is raised even when loading throws.
	 */
	void changeImage(short _idx)
	{
		destroyImage();
		mImage = null;
		mImageId = _idx;
		if (mImageId >=0)
		{        Tools.print("load image");Tools.println(mImageId);
			try
			{				
				mImage = GameResourceMgr.loadImage(_idx);
			}
			catch (Exception e)
			{
				Tools.println("can't load :");
				Tools.println(_idx);
				Tools.debugPrintStack(e);
			}Tools.println("image loaded");

            gRefId[mImageId]++;
			
			reposition();
		}
	}

	/**
	 * Copies the image reference, anchor and positions but not mImageId, so the copy holds no
	 * reference count and its destruction never lowers one. Scale, colour, addPosition, size and
	 * listener are not copied.
	 */
	BaseObject createCopy(BaseObject src)
	{
		GameSprite copy = (GameSprite) src;

		if (copy == null)
			copy = new GameSprite();

		copy.mImage = mImage;
		copy.mAnchor = mAnchor;
		copy.position.set(position);
		copy.refPosition.set(refPosition);

		return copy;
	}

	/**
	 * At a count of zero or below, the manager drops the image unless it is on the never-unload
	 * list. Setting mImageId to -1 makes a repeated call do nothing.
	 */
	void destroyImage()
	{
		if (mImageId >= 0)
		{
			gRefId[mImageId]--;
			if(gRefId[mImageId]<=0){
					Tools.println("destory image : ");
					Tools.println(mImageId);
					GameResourceMgr.destroyImage(mImageId);
			}
			mImageId = -1;
		}
	}

	Vector2i getSize()
	{
		return size;
	}

	void onDestroy(GameObject obj)
	{
		super.onDestroy(obj);
		mImage = null;
		destroyImage();

	}

	void onInit(GameObject obj)
	{	
	}

	void onPaint(GameObject obj, Graphics g)
	{
		position.set((obj.getGlobalXY().x + addPosition.x), (obj.getGlobalXY().y + addPosition.y));

		if (mImage != null)
		{
			if (mColor != -1)
			{
				// The filter is removed explicitly when no colour is set, so a filter left on the
				// Graphics by an earlier draw does not tint this image.
				AndroidTools.setPorterDuffColorFilter(g, mColor, 8);
			}
			else
			{
				AndroidTools.removeColorFilter(g);
			}
			AndroidTools.setImageScale(g, mScaleX, mScaleY);
			// Only the offset is scaled here, and the image itself through setImageScale. An
			// offset of -20 at scale 0.5 moves the image by -10.
			g.drawImage(mImage, position.x + (int) (refPosition.x * mScaleX), position.y + (int) (refPosition.y * mScaleY),
					ANCHOR_TOP_LEFT);
		}

		if (mTouchListener != null)
		{					
			// The bounding box takes precedence over image bounds, and the image bounds use
			// unscaled width and height. With neither, no touch is checked. A press sends 105 and
			// a release sends 106, only to an enabled owner, and a release is checked only when no
			// press hit in the same paint.
			int touchX = 0, touchY = 0, touchW = 0, touchH = 0;
			if (bbox != null)
			{
				touchX = obj.getGlobalXY().x + bbox[0];
				touchY = obj.getGlobalXY().y + bbox[1];
				touchW = bbox[2];
				touchH = bbox[3];
				
			}
			else if(mImage!=null)
			{
				touchX = position.x + (int) (refPosition.x * mScaleX);
				touchY = position.y + (int) (refPosition.y * mScaleY);
				touchW = mImage.getWidth();
				touchH = mImage.getHeight();
			}
			else return;
				
			if (TouchScreen.PointerPressed(touchX, touchY, touchW, touchH))
			{
				if (obj != null && obj.isEnabled())
				{
					System.out.println("send UiListener.TOUCHED");
					mTouchListener.onMessage(obj, 105);
												
				}
			}
			else if (TouchScreen.PointerReleased(touchX, touchY, touchW, touchH))
			{	
				if (obj != null && obj.isEnabled())
				{
					System.out.println("send UiListener.RELEASED");					
					mTouchListener.onMessage(obj, 106);
				}
			}
		}
	}
	
	/**
	 * Starts from offset 0 and the full image size. Unless flag 4096 is set, a bounding-box record
	 * replaces both. The anchor then shifts the offset: HCENTER by half the width, RIGHT by the
	 * full width, VCENTER by half the height, BOTTOM by the full height. A centred 40x60 image
	 * with no record gets (-20, -30); a record of (-5, -8, 40, 60) gives (-25, -38).
	 */
	public void reposition()
	{
		if(mImage!=null)
		{			
			{
				try
				{
					refPosition.x = 0;
					refPosition.y = 0;						
					size.x = mImage.getWidth();
					size.y = mImage.getHeight();
					
					if (!isFlag(4096))
					{
            				DataInputStream dis = GameResourceMgr.loadImageDataStream(mImageId);
            				if (dis != null)
            				{
            
            					try
            					{
    
    						refPosition.x = dis.readShort();
    						refPosition.y = dis.readShort();
    						size.x = dis.readShort();
    						size.y = dis.readShort();
    
    						dis.close();
    						Tools.println("img=");Tools.println(mImageId);Tools.println("refX= ");Tools.println(refPosition.x);Tools.println(" refY= ");Tools.println(refPosition.y);Tools.println("sizx= ");Tools.println(size.x);Tools.println(" sizy= ");Tools.println(size.y);
    					}
    					catch (Exception e)
    					{
    
    					}
            			}
					}
					if ((mAnchor & Graphics.HCENTER) != 0)
					{
						refPosition.x -= (size.x >> 1);
					}

					if ((mAnchor & Graphics.RIGHT) != 0)
					{
						refPosition.x -= (size.x );
					}


					if ((mAnchor & Graphics.VCENTER) != 0)
					{
						refPosition.y -= (size.y >> 1);
					}

					if ((mAnchor & Graphics.BOTTOM) != 0)
					{
						refPosition.y -= (size.y);
					}


				}
					catch (Exception e)
					{
						Tools.println("rep error :");
						Tools.println(mImageId);
						Tools.debugPrintStack(e);
					}
			}
		}

	}

	/**
	 * Affects only the touch area, not drawing.
	 */
	GameSprite setBBox(int x, int y, int w, int h)
	{
		bbox = new int[4];
		bbox[0] = x;
		bbox[1] = y;
		bbox[2] = w;
		bbox[3] = h;
		return this;
	}
	
	GameSprite setColor(int _color)
	{
		mColor = _color;
		return this;
	}

	/**
	 * Scales drawing and the offset, but a hit test without a bounding box still uses the unscaled
	 * image size.
	 */
	GameSprite setScale(float sx, float sy)
	{
		mScaleX = sx;
		mScaleY = sy;
		return this;
	}

	GameSprite setTouchListener(UiListener list)
	{
		mTouchListener = list;
		return this;
	}

}
