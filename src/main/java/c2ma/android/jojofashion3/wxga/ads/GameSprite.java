/*
 * Draws one cached image for its owning GameObject and can report touches on it. The constructor
 * loads the image through changeImage, which counts each sprite's use in the shared gRefId array
 * so that GameResourceMgr drops an image only when no sprite holds it. reposition turns the
 * per-image record and the anchor into refPosition, and onPaint draws at the owner's position plus
 * addPosition plus that offset, scaled. When a touch listener is set, each paint also checks the
 * pointer against the custom bbox or the image bounds and sends a pressed or released message.
 */
package c2ma.android.jojofashion3.wxga.ads;

import c2ma.android.AndroidTools;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameSprite extends GameDrawable
{
	public static final short NULL_IMAGE = -1;

	public static final int ANCHOR_CENTERED = Graphics.HCENTER | Graphics.VCENTER; /* 3 */
	public static final int ANCHOR_TOP = Graphics.TOP; /* 16 */
	public static final int ANCHOR_TOP_LEFT = Graphics.TOP | Graphics.LEFT; /* 20 */
	public static final int ANCHOR_TOP_RIGHT = Graphics.TOP | Graphics.RIGHT; /* 24 */
	
	public static final int DEFAULT_ANCHOR = ANCHOR_CENTERED;

	static int counter = 0;

	/**
	 * Number of live sprites using each image id, sized like GameResourceMgr.mImages;
	 * GameResourceMgr resets an entry to 0 when it unloads that image.
	 */
	public static byte[] gRefId = new byte[791];

	public Vector2i position = new Vector2i();
	public Vector2i addPosition = new Vector2i();
	public Vector2i refPosition = new Vector2i();
	public Vector2i size = new Vector2i();

	public int mAnchor;
	/**
	 * -1 means no tint; any other value is applied as a colour filter when painting.
	 */
	public int mColor = -1;
	public Image mImage;
	public short mImageId = -1;
	float mScaleX = 1;
	float mScaleY = 1;
	UiListener mTouchListener;
	/**
	 * When set, x, y, width and height of the touch area, relative to the owner's global position;
	 * it takes priority over the image bounds.
	 */
	int[] bbox = null;

	boolean bDrawExtraOnPointer = false;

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

	GameSprite(short imageId, int color, int anchor, int refX, int refY)
	{
		mAnchor = anchor;
		changeImage(imageId);
		addPosition.x = refX;
		addPosition.y = refY;
		// The same hash type that getSprite looks up, so an owner's sprite can be found again.
		mHashType = 13;
	}

	static GameSprite getSprite(GameObject owner)
	{
		return (GameSprite) owner.getPropertyByHashType((byte) 13);
	}

	/**
	 * The old image is released before the new one is loaded, so reselecting the same id can
	 * unload it and decode it again. The count rises even if loading failed, matching the
	 * decrement destroyImage will later do.
	 */
	void changeImage(short newImageId)
	{
		destroyImage();
		mImage = null;
		mImageId = newImageId;
		if (mImageId >= 0)
		{
			Tools.print("load image");
			Tools.println(mImageId);
			try
			{
				mImage = GameResourceMgr.loadImage(newImageId);
			}
			catch (Exception e)
			{
				Tools.println("can't load :");
				Tools.println(newImageId);
				Tools.debugPrintStack(e);
			}
			Tools.println("image loaded");
			gRefId[mImageId]++;
			reposition();
		}

	}

	BaseObject createCopy(BaseObject newInstance)
	{
		GameSprite result = (GameSprite) newInstance;
		if (result == null)
		{
			result = new GameSprite();
		}
		result.mImage = mImage;
		result.mAnchor = mAnchor;
		result.position.set(position);
		result.refPosition.set(refPosition);
		return result;
	}

	/**
	 * Resetting mImageId to NULL_IMAGE makes a second call do nothing, so one sprite never lowers
	 * the count twice; at zero the manager may still keep ids it never unloads.
	 */
	void destroyImage()
	{
		if (mImageId >= 0)
		{
			gRefId[mImageId]--;
			if (gRefId[mImageId] <= 0)
			{
				Tools.println("destory image : ");
				Tools.println(mImageId);
				GameResourceMgr.destroyImage(mImageId);
			}
			mImageId = NULL_IMAGE;
		}
	}

	Vector2i getSize()
	{
		return size;
	}

	@Override
	void onDestroy(GameObject o)
	{
		super.onDestroy(o);
		mImage = null;
		destroyImage();
	}

	void onInit(GameObject owner)
	{
	}

	@Override
	void onPaint(GameObject o, Graphics g)
	{
		position.set(o.getGlobalXY().x + addPosition.x, o.getGlobalXY().y + addPosition.y);
		if (mImage != null)
		{
			if (mColor != -1)
			{
				// The filter and scale are set on the shared Graphics on every paint and removed
				// when there is no tint, so a previous sprite's tint does not carry over.
				AndroidTools.setPorterDuffColorFilter(g, mColor, 8);
			}
			else
			{
				AndroidTools.removeColorFilter(g);
			}

			AndroidTools.setImageScale(g, mScaleX, mScaleY);

			// Anchoring is already folded into refPosition by reposition, so the image is always
			// drawn top-left; the offset is scaled so the anchor point stays put, and with scale
			// 0.5 an offset of -50 becomes -25.
			g.drawImage(mImage, position.x + (int) (refPosition.x * mScaleX), position.y + (int) (refPosition.y * mScaleY), Graphics.TOP | Graphics.LEFT);
		}

		if (mTouchListener != null)
		{
			int px, py, pw, ph;

			if (bbox != null)
			{
				px = o.getGlobalXY().x + bbox[0];
				py = o.getGlobalXY().y + bbox[1];
				pw = bbox[2];
				ph = bbox[3];
			}
			else if (mImage != null)
			{
				px = position.x + (int) (refPosition.x * mScaleX);
				py = position.y + (int) (refPosition.y * mScaleY);
				// Unscaled image size is used for the hit area, even when the sprite is drawn
				// scaled.
				pw = mImage.getWidth();
				ph = mImage.getHeight();
			}
			else
			{
				return;
			}

			// Pressed is tested first, so at most one message is sent per paint, and only while
			// the owner is enabled.
			if (TouchScreen.PointerPressed(px, py, pw, ph))
			{
				if (o != null)
				{
					if (o.isEnabled())
					{
						System.out.println("send UiListener.TOUCHED");
						mTouchListener.onMessage(o, 105);
					}
				}

			}
			else if (TouchScreen.PointerReleased(px, py, pw, ph))
			{
				if (o != null)
				{
					if (o.isEnabled())
					{
						System.out.println("send UiListener.RELEASED");
						mTouchListener.onMessage(o, 106);
					}
				}
			}
		}
	}

	/**
	 * Defaults to the whole image at offset 0; unless the 4096 flag is set, the image's record
	 * replaces offset and size. Worked example: a 100 by 60 image with a centred anchor ends with
	 * refPosition (-50, -30), and a record with reference x 4 and width 80 gives x = 4 - 40 = -36.
	 */
	public void reposition()
	{
		if (mImage != null)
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
				if ((mAnchor & Graphics.HCENTER) != 0)
				{
					refPosition.x -= size.x >> 1;
				}
				if ((mAnchor & Graphics.RIGHT) != 0)
				{
					refPosition.x -= size.x;
				}
				if ((mAnchor & Graphics.VCENTER) != 0)
				{
					refPosition.y -= size.y >> 1;
				}
				if ((mAnchor & Graphics.BOTTOM) != 0)
				{
					refPosition.y -= size.y;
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

	/**
	 * Replaces the image-bounds hit test in onPaint; coordinates are relative to the owner, not to
	 * addPosition.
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

	GameSprite setColor(int color)
	{
		mColor = color;
		return this;
	}

	GameSprite setScale(float scaleX, float scaleY)
	{
		mScaleX = scaleX;
		mScaleY = scaleY;
		return this;
	}

	GameSprite setTouchListener(UiListener l)
	{
		mTouchListener = l;
		return this;
	}
}
