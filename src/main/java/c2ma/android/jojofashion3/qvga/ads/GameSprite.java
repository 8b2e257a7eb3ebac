/*
 * Draws a cached image for a GameObject and can turn taps on it into listener messages. Images are
 * shared through GameResourceMgr and counted per id in gRefId. changeImage releases the old id,
 * loads the new one and increments its count; destroyImage decrements the count and asks the
 * manager to unload at zero. reposition derives the draw offset and size from the bounding-box
 * table or the bitmap, then applies the anchor. onPaint draws at the owner's global position plus
 * addPosition plus that offset, scaled.
 */
package c2ma.android.jojofashion3.qvga.ads;

import c2ma.android.AndroidTools;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameSprite extends GameDrawable {
	static int counter = 0;
	/**
	 * Per-id count of sprites holding the image; GameResourceMgr resets an entry to 0 when it
	 * unloads that id.
	 */
	public static byte[] gRefId = new byte[789];
	/**
	 * Every id test in this class treats a negative id as no image.
	 */
	public static final short NULL_IMAGE = -1;

	// ANCHOR :
	// 0x0000 = top left
	// 0x0001 = horizontal center
	// 0x0002 = vertical center
	public static final int DEFAULT_ANCHOR = 0x0001 | 0x0002;
	/**
	 * reposition does not test bits 0x0010 and 0x0004, so ANCHOR_TOP and ANCHOR_TOP_LEFT keep the
	 * offset at top left. ANCHOR_TOP_RIGHT shifts the image left by its width through bit 0x0008.
	 */
	public static final int ANCHOR_TOP = 0x0010;
	public static final int ANCHOR_TOP_LEFT = 0x0010 | 0x0004;

	public static final int ANCHOR_TOP_RIGHT = 0x0010 | 0x0008;

	public static final int ANCHOR_CENTERED = 0x0001 | 0x0002;

	/**
	 * position is recomputed on each paint. addPosition is the fixed offset from the owner, and
	 * refPosition is the anchor-adjusted draw offset from reposition.
	 */
	public Vector2i position = new Vector2i();
	public Vector2i addPosition = new Vector2i();
	public Vector2i refPosition = new Vector2i();
	public Vector2i size = new Vector2i();

	public short mImageId = NULL_IMAGE;
	public Image mImage;
	/**
	 * Scales the bitmap and refPosition when drawing, but not the hit box taken from the bitmap
	 * size.
	 */
	float mScaleX = 1.f;
	float mScaleY = 1.f;

	public int mAnchor;
	/**
	 * -1 means no tint; any other value is applied as a colour filter.
	 */
	public int mColor = -1;
	UiListener mTouchListener ;
	/**
	 * Optional hit box of x, y, width and height, relative to the owner's global position. When
	 * set, it replaces the drawn image's bounds for touch tests.
	 */
	int[] bbox = null;
	boolean bDrawExtraOnPointer = false;

	GameSprite() {
		this(NULL_IMAGE);
	}

	GameSprite(short _idImage) {
		this(_idImage, 0);
	}

	GameSprite(short _idImage, int color) {
		this(_idImage, color, DEFAULT_ANCHOR);
	}

	GameSprite(short _idImage, int color, int anchor) {
		this(_idImage, color, anchor, 0, 0);
	}

	GameSprite(short _idImage, int color, int anchor, int x, int y) {

		// The anchor must be set before changeImage, because reposition reads it.
		this.mAnchor = anchor;
		changeImage(_idImage);
		addPosition.x = x;
		addPosition.y = y;

		// getSprite finds this drawable on a GameObject by the same hash type, 13.
		mHashType = 13;
	}

	static GameSprite getSprite(GameObject gameobj) {
		return (GameSprite) gameobj
				.getPropertyByHashType((byte) 13);
	}

	/**
	 * If loading fails, mImage stays null but the id's count is still incremented, so a later
	 * destroyImage balances it.
	 */
	void changeImage(short _idImage) {
		destroyImage();
		mImage = null;
		mImageId = _idImage;
		if (mImageId >= 0) {
			Tools.print("load image");Tools.println(mImageId);
			try {
				mImage = GameResourceMgr.loadImage(_idImage);
			} catch (Exception e) {
				Tools.println("can't load :");Tools.println(_idImage);
				Tools.debugPrintStack(e);
			}
			Tools.println("image loaded");
			gRefId[mImageId]++;
			reposition();
		}
	}

	/**
	 * Copies only the image reference, anchor and positions. mImageId is not copied, so a newly
	 * allocated copy adds nothing to gRefId.
	 */
	@Override
	BaseObject createCopy(BaseObject out) {
		GameSprite copy = (GameSprite) out;
		if (copy == null) {
			copy = new GameSprite();
		}

		copy.mImage = mImage;
		copy.mAnchor = mAnchor;
		copy.position.set(position);
		copy.refPosition.set(refPosition);

		return copy;
	}

	void destroyImage() {
		if (mImageId >= 0) {
			gRefId[mImageId]--;
			// Unloading at zero goes through GameResourceMgr.destroyImage, which keeps ids in
			// mNeverUnload loaded. Setting mImageId to NULL_IMAGE makes a repeat call do nothing,
			// so onDestroy after changeImage cannot release an id twice.
			if (gRefId[mImageId] <= 0) {
				Tools.println("destory image : ");Tools.println(mImageId);
				GameResourceMgr.destroyImage(mImageId);
			}
			mImageId = NULL_IMAGE;
		}
	}

	Vector2i getSize() {
		return size;
	}

	@Override
	void onDestroy(GameObject _obj) {
		super.onDestroy(_obj);

		mImage = null;
		destroyImage();

	}

	@Override
	void onInit(GameObject _obj) {
	}

	@Override
	void onPaint(GameObject _obj, Graphics graphics) {
		position.set( (_obj.getGlobalXY().x+ addPosition.x), (  _obj.getGlobalXY().y+ addPosition.y));
		if ( mImage != null )
		{
			if ( mColor != -1)
			{
				AndroidTools.setPorterDuffColorFilter(graphics, mColor, 8);
			}
			else
			{
				AndroidTools.removeColorFilter(graphics);
			}
			
			AndroidTools.setImageScale(graphics,	((mScaleX)),(( mScaleY)));		
			
			// refPosition is scaled with the image: with mScaleX 2 and refPosition.x -20, the
			// bitmap is drawn 40 pixels left of position.x.
			graphics.drawImage(mImage,  position.x + (int)(refPosition.x *mScaleX ),
					 position.y + (int)(refPosition.y *mScaleY ), Graphics.TOP|Graphics.LEFT);			
		}
		
		// Touch tests run inside paint, so they happen only while the sprite is drawn. A press
		// sends 105; failing that, a release sends 106; each goes only to an enabled owner.
		if( mTouchListener != null )
		{
			int x,y,sizX, sizY ;
		 if( bbox != null )
		 {
			 x = _obj.getGlobalXY().x + bbox[0];
			 y = _obj.getGlobalXY().y + bbox[1];
			 sizX = (bbox[2]);
			 sizY = bbox[3];
		 }
		 else 
		 {
			 // Without a bbox or an image there is no area to test.
			 if ( mImage == null )
			 {
				 return;
			 }
			 x =  position.x + (int)(refPosition.x*mScaleX);
			 y =  position.y +(int)( refPosition.y *mScaleY);
			 sizX =   mImage.getWidth();
			 sizY =   mImage.getHeight();
		 }
			if(  TouchScreen.PointerPressed(x,y,sizX,sizY))
			{
				if ( _obj != null && _obj.isEnabled() )
				{
					System.out.println("send UiListener.TOUCHED");
					mTouchListener.onMessage( _obj , 105);
				}
			}
			else if(  TouchScreen.PointerReleased(x,y,sizX,sizY))
			{
				if ( _obj != null && _obj.isEnabled() )
				{
				System.out.println("send UiListener.RELEASED");

					mTouchListener.onMessage( _obj , 106);
				}
			}
		}
	}

	/**
	 * Example: a 40x20 image with no table entry and the centred anchor gives size 40x20 and
	 * refPosition (-20,-10). Flag 4096 skips the table and keeps the bitmap's size.
	 */
	public void reposition() {
		if (mImage != null) {
			try {
				refPosition.x = 0;
				refPosition.y = 0;
				size.x = mImage.getWidth();
				size.y = mImage.getHeight();
				if (!isFlag(4096)) {
					DataInputStream previewInfo = GameResourceMgr
							.loadImageDataStream(mImageId);
					if (previewInfo != null) {
						try {
							refPosition.x = previewInfo.readShort();
							refPosition.y = previewInfo.readShort();
							size.x = previewInfo.readShort();
							size.y = previewInfo.readShort();
							previewInfo.close();

							Tools.println("img=");Tools.println(mImageId);
							Tools.println("refX= ");Tools.println(refPosition.x);
							Tools.println( " refY= ");Tools.println(refPosition.y);
							Tools.println("sizx= ");Tools.println(size.x);
							Tools.println(" sizy= ");Tools.println(size.y);
						} catch (Exception exception) {
							// any error while reading the image info keeps the values read so far
						}
					}
				}
				// Bit 0x0001 centres horizontally, 0x0008 aligns the right edge, 0x0002 centres
				// vertically and 0x0020 aligns the bottom.
				if ((mAnchor & 0x0001) != 0) {
					refPosition.x -= size.x >> 1;
				}
				if ((mAnchor & 0x0008) != 0) {
					refPosition.x -= size.x;
				}
				if ((mAnchor & 0x0002) != 0) {
					refPosition.y -= size.y >> 1;
				}
				if ((mAnchor & 0x0020) != 0) {
					refPosition.y -= size.y;
				}
			} catch (Exception exception) {
				Tools.println("rep error :");
				Tools.println(mImageId);
				Tools.debugPrintStack(exception);
			}
		}
	}

	GameSprite setTouchListener(UiListener uiListener){
		
		mTouchListener = uiListener;
		return this;
	
	}
	
	/**
	 * Only the touch test uses this box; drawing ignores it.
	 */
	GameSprite setBBox(int x, int y, int w, int h) {
bbox = new int[4];
		bbox[0] = x;
		bbox[1] = y;
		bbox[2] = w;
		bbox[3] = h;
		return this;
	}

	GameSprite setColor(int _color) {
		this.mColor = _color;

		return this;
	}

	GameSprite setScale(float scale,float scale2) {
		this.mScaleX = scale;
		this.mScaleY = scale2;

		return this;
	}

}
