/*
 * Draws one cached image for a GameObject and can report touches on it to a UiListener.
 * changeImage loads the image through GameResourceMgr, raises the shared gRefId count for its id
 * and computes refPosition and size through reposition. destroyImage lowers that count and asks
 * the manager to drop the image once it reaches zero. Each paint recomputes position from the
 * owner, applies tint and scale, draws the image, then tests the pointer against the bbox or the
 * drawn image area.
 */
package c2ma.android.jojofashion3.hvga.ads;

import c2ma.android.AndroidTools;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//game objects that contain a sprite
//-----------------------------------------------------------------------------
// Classes
//-----------------------------------------------------------------------------
public class GameSprite extends GameDrawable
{
	public final static int DEFAULT_ANCHOR = 3;
	public final static int ANCHOR_CENTERED = 3;
	public final static int ANCHOR_TOP = 16;
	public final static int ANCHOR_TOP_LEFT = 20;
	public final static int ANCHOR_TOP_RIGHT = 24;
	public static final short NULL_IMAGE = -1;
	public short mImageId = -1;
	static int counter = 0;

	//reference count of every image used by the sprites
	public static byte[]gRefId=new byte[793];

	/**
	 * mImage is what gets drawn; mImageId drives reference counting and bounding-box lookup, with
	 * -1 meaning none.
	 */
	public Image mImage; 
	public int mAnchor;
	/**
	 * -1 means no tint; any other value is applied as a colour filter in onPaint.
	 */
	public int mColor =-1;
	public Vector2i position = new Vector2i();
	public Vector2i addPosition = new Vector2i();
	public Vector2i refPosition = new Vector2i();

	float mScaleX = 1.0f;
	float mScaleY = 1.0f;
	/**
	 * Optional touch rectangle as x, y, width, height relative to the owner's global position;
	 * null falls back to the drawn image rectangle.
	 */
	int [] bbox = null;
	public Vector2i size = new Vector2i();
	boolean bDrawExtraOnPointer = false;
	UiListener mTouchListener;

	GameSprite()
	{
		this(NULL_IMAGE);
	}

	void changeImage(short imageID_)
	{
		// The old id's count is released before the new id is taken, so switching to the same id
		// drops it to zero and may reload it from the resource.
		destroyImage();
		mImage = null;
		mImageId = imageID_;
		
		if (mImageId >= 0) {
			Tools.print("load image");
			Tools.println(mImageId);
			try{
				mImage = GameResourceMgr.loadImage(imageID_);
			}catch (Exception e) {
				Tools.println("can't load :");
				Tools.println(imageID_);
				Tools.debugPrintStack(e);
			}
			Tools.println("image loaded");
			// Counted even when loading failed and mImage is null; reposition then does nothing.
			gRefId[mImageId]++;
			reposition();
		}
	}
	
	GameSprite(short imageID_)
	{
		this(imageID_, 0);
	}
	GameSprite(short imageID_, int attachToLayer_)
	{
		this(imageID_, attachToLayer_, DEFAULT_ANCHOR);
	}

	GameSprite(short imageID_, int attachToLayer_, int a_)
	{
		this(imageID_, attachToLayer_, a_, 0, 0);
	}

	/**
	 * of_x and of_y go into addPosition, a fixed offset from the owner that is applied before the
	 * anchor-derived refPosition.
	 */
	GameSprite(short imageID_, int attachToLayer_, int a_, int of_x, int of_y)
	{
		mAnchor = a_;
		changeImage(imageID_);		
		addPosition.x = of_x;
		addPosition.y = of_y;
		// sprite hash type
		mHashType = Hash.GAME_SPRITE;
	}

	static GameSprite getSprite(GameObject obj)
	{
		GameSprite sp = (GameSprite)obj.getPropertyByHashType(
			                Hash.GAME_SPRITE);
		return sp;
	}

	// copy this sprite into the given one, or into a new one
	BaseObject createCopy(BaseObject source)
	{
		// cast the source
		GameSprite ss = (GameSprite)source;
		// no target given: create a new one
		if(ss == null) ss = new GameSprite();

		// Copies only the image, anchor and the two position vectors. The image id is not copied,
		// so gRefId is left unchanged, and size, scale, colour, bbox and listener keep the
		// target's values.
		ss.mImage = mImage;
		ss.mAnchor = mAnchor;
		ss.position.set(this.position);
		ss.refPosition.set(this.refPosition);
		return ss;
	}

	void destroyImage()
	{		
		if (mImageId >= 0)
		{
			gRefId[mImageId]--;
			// When the last sprite using this id lets go, the cached image is released; mImageId
			// becomes -1 so a second call does nothing.
			if(gRefId[mImageId]<=0)
			{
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

	void onDestroy(GameObject obj_)
	{
		super.onDestroy(obj_);
		mImage = null;
		destroyImage();
	}

	void onInit(GameObject obj_)
	{
	}

	void onPaint(GameObject obj_, Graphics g_)
	{
		position.set(obj_.getGlobalXY().x + addPosition.x,obj_.getGlobalXY().y + addPosition.y);
		
		if (mImage!=null) {
			// The tint is either set or removed, and scale is set every time, so one sprite's
			// settings are not left on the shared Graphics for the next.
			if(mColor != -1) 
			{
				AndroidTools.setPorterDuffColorFilter(g_, mColor, 8);
			}
			else
			{
				AndroidTools.removeColorFilter(g_);
			}
			AndroidTools.setImageScale(g_, mScaleX, mScaleY);
			// refPosition already includes the anchor shift and is scaled here: a 40x20 image with
			// anchor 3 gets refPosition (-20,-10), and at scale 2 it is drawn from (x-40, y-20).
			g_.drawImage(mImage, position.x + (int)(refPosition.x * mScaleX), position.y + (int)(refPosition.y * mScaleY), ANCHOR_TOP_LEFT);
		}
		if(mTouchListener != null)
		{
			int x = 0, y=0, width = 0, height = 0;
			// The hit rectangle comes from bbox when it is set, otherwise from the drawn image
			// position with its unscaled width and height; with neither, the touch check is
			// skipped.
			if(bbox != null)
			{
				x = obj_.getGlobalXY().x + bbox[0];
				y = obj_.getGlobalXY().y + bbox[1];
				width = bbox[2];
				height = bbox[3];
			}else if(mImage != null)
			{
				x = position.x + (int)(refPosition.x * mScaleX);
				y = position.y + (int)(refPosition.y * mScaleY);
				width = mImage.getWidth();
				height = mImage.getHeight();
			}else
			{
				return;
			}			

			// A press is checked first, so a release over the rectangle is only reported on a
			// paint with no press; disabled owners send nothing.
			if(TouchScreen.PointerPressed(x,y,width, height))
			{
				if(obj_!=null && obj_.isEnabled())
				{
					System.out.println("send UiListener.TOUCHED");
					mTouchListener.onMessage(obj_, 105);
				}
			}else
			if(TouchScreen.PointerReleased(x,y,width, height)) 
			{
				if(obj_!=null && obj_.isEnabled())
				{
					System.out.println("send UiListener.RELEASED");
					mTouchListener.onMessage(obj_, 106);
				}
			}
		}
	}

	public void reposition()
	{
		if (mImage != null)
		{
			try{
				// Defaults are a zero offset and the decoded image size, which are used when flag
				// 4096 is set or the id has no entry.
				refPosition.x = 0;
				refPosition.y = 0;
				size.x = mImage.getWidth();
				size.y = mImage.getHeight();
				// flag 4096: ignore the bounding box data
				if(!isFlag(4096))  {
					DataInputStream dis = GameResourceMgr.loadImageDataStream(mImageId);
					if (dis != null) {
						try
						{
							// A bounding-box entry overrides these with its offset and size: an
							// entry (5,3,30,16) with anchor 3 ends with refPosition (5-15, 3-8) =
							// (-10,-5).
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
						}
						catch (Exception e)
						{
						}
					}
				}
				// horizontal center
				if ((mAnchor & 1) != 0)
					refPosition.x -= (size.x >> 1);
				// right
				if ((mAnchor & 8) != 0)
					refPosition.x -= (size.x);
				
				// vertical center
				if ((mAnchor & 2) != 0)
					refPosition.y -= (size.y >> 1);
				// bottom
				if ((mAnchor & 0x20) != 0)
					refPosition.y -= size.y;
			}catch (Exception e)
			{
				Tools.println("rep error :");
				Tools.println(mImageId);
				Tools.debugPrintStack(e);
			}
		}
	}
	
	/**
	 * Sets a fixed touch rectangle; like the other setters it returns this for chaining.
	 */
	GameSprite setBBox(int x,int y,int width, int height)
	{
		bbox = new int[4];
		bbox[0] = x;
		bbox[1] = y;
		bbox[2] = width;
		bbox[3] = height;
		return this;
	}
	
	GameSprite setColor(int color)
	{
		mColor = color;
		return this;
	}

	GameSprite setScale(float x, float y)
	{
		mScaleX = x;
		mScaleY = y;
		return this;
	}
	
	GameSprite setTouchListener(UiListener listener)
	{
		mTouchListener = listener;
		return this;
	}
}
