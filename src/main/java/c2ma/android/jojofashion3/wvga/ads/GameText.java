package c2ma.android.jojofashion3.wvga.ads;

import c2ma.android.AndroidTools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameText extends GameDrawable
{
	/**
	 * Font type by default
	 */
	public static final byte DEFAULT_FONT = 1;
	/**
	 * Default anchor
	 */
	public static final int DEFAULT_ANCHOR = 65;
	
	/**
	 * Static, so it is shared by every GameText. It is reset on init and on any key 3 or 4 press.
	 */
	public static long gLastTimeClicked = 0;
	
	/**
	 * Position on screen
	 */
	public Vector2i position = new Vector2i();
	public Vector2i refPosition = new Vector2i();
	
	/**
	 * Text font
	 * @see {@link GameState#gFonts}
	 */
	public byte font = DEFAULT_FONT;
	
	
	/**
	 * Multi line width<br />
	 * Negative value means no limit
	 */
	public int width = -1;
	/**
	 * Multi line height<br />
	 * Negative value means no limit
	 */
	public int height = -1;
	
	/**
	 * Text anchor
	 */
	public int mAnchor;
	
	/**
	 * Text color
	 * -1 means no color
	 */
	public int mColor = -1;

	/**
	 * If true, text will scroll on X axis
	 */
	public boolean scrollX;
	
	public boolean dirty;
	
	public String mText;
	public byte mTextByte[];
	
	public Vector textVector;
	
	public byte scroll = 0;
	public boolean needScroll;
	
	/**
	 * Autoloop, only for when there's more than one text line
	 */
	public boolean autoLoop;
	public boolean autoLoopDirection;
	
	public int lastFlags = 0;
	
	/**
	 * Negative means the font's own height is used. A positive value also changes the line spacing
	 * while painting.
	 */
	public short fontHeight = -1;
	
	int power = 0;
	boolean powerSign;
	
	
	/**
	 * Constructor
	 */
	GameText()
	{
		this(null);
	}
	
	static GameText getGameText(GameObject go)
	{
		return (GameText)go.getPropertyByHashType(Hash.GAME_TEXT);
	}
	
	GameText(String pText)
	{
		this(pText, DEFAULT_FONT);
	}
	/**
	 * Constructor
	 * @param pText Text of any length (different than 0, of cause)
	 * @see GameState#gFonts
	 */
	GameText(String pText, byte pFont)
	{
		this(pText, pFont, 0);
	}
	
	/**
	 * Constructor
	 * @param pText Text of any lenght (different than 0, of cause)
	 * @see GameState#gFonts
	 * @param pAlignment Unused
	 */
	GameText(String pText, byte pFont, int pAlignment)
	{
		this(pText, pFont, pAlignment, DEFAULT_ANCHOR);
	}
	
	/**
	 * Constructor
	 * @param pText Text of any lenght (different than 0, of cause)
	 * @see GameState#gFonts
	 * @param pAlignment Unused
	 * @param pAnchor Text anchor. See {@link #mAnchor}
	 */
	GameText(String pText, byte pFont, int pAlignment, int pAnchor)
	{
		this(pText, pFont, pAlignment, pAnchor, 0, 0);
	}
	
	/**
	 * Constructor
	 * @param pText Text of any lenght (different than 0, of cause)
	 * @param pFont Text font. See {@link GameState#gFonts}
	 * @param pAlignment Unused
	 * @param pAnchor Text anchor. See {@link #mAnchor}
	 * @param pRefX Reference X position
	 * @param pRefY Reference Y position
	 */
	GameText(String pText, byte pFont, int pAlignment, int pAnchor, int pRefX, int pRefY)
	{
		mHashType = Hash.GAME_TEXT;
		
		mText = pText;
		// replace the 0x40 anchor bit by 0x2
		if((pAnchor & 0x40) != 0)	pAnchor = (pAnchor | 0x40) ^ 0x40 | 2;
		mAnchor = pAnchor;
		refPosition.x = pRefX;
		refPosition.y = pRefY;
		
		font = pFont;
		
		dirty = true;
	}
	
	void changeText(String pText)
	{
		mText = pText;
		dirty = true;
	}
	
	@Override
	BaseObject createCopy(BaseObject pNull)
	{
		// Only the text, the anchor and the positions are copied. Font, size, colour and scroll
		// keep the target's own values.
		GameText copy = (GameText)pNull;
		if(copy == null)	copy = new GameText();
		
		copy.mText = mText;
		copy.mAnchor = mAnchor;
		copy.position.set(position);
		copy.refPosition.set(refPosition);
		return copy;
	}
	
	/**
	 * Get font height
	 * @return custom font height if set, otherwise the font's height
	 */
	int getFontHeight()
	{
		// Zero is returned as is, but onPaint only adjusts spacing for values above zero.
		return fontHeight < 0 ? GameState.gFonts[font].getHeight() : (int)fontHeight;
	}

	@Override
	void onDestroy(GameObject pObj)
	{
		super.onDestroy(pObj);
		
		mText = null;
	}

	@Override
	void onFocus(GameObject pObj)
	{
		if(GameState.getInstance().keyPressed == 4 || GameState.getInstance().keyClicked == 4)
		{
			// Scroll only advances while the last paint left lines below the visible area.
			if((lastFlags & 0x400000) != 0)	scroll++;
			gLastTimeClicked = System.currentTimeMillis();
		}
		else if(GameState.getInstance().keyPressed == 3 || GameState.getInstance().keyClicked == 3)
		{
			scroll = (byte)Math.max(0, scroll-1);
			gLastTimeClicked = System.currentTimeMillis();
		}
		
		// The arrows are siblings of this object. Both must exist for their visibility to be
		// updated.
		GameObject up = pObj.mParent.getChildByHashName(Hash.ARROW_UP);
		GameObject down = pObj.mParent.getChildByHashName(Hash.ARROW_DOWN);
		
		if(up != null && down != null)
		{
			if(scroll > 0)	up.visible(true);
			else			up.visible(false);
			if((lastFlags & 0x400000) != 0)	down.visible(true);
			else	down.visible(false);
		}
	}
	
	@Override
	void onInit(GameObject pObj)
	{
		gLastTimeClicked = System.currentTimeMillis();
	}
	
	@Override
	void onPaint(GameObject pObj, Graphics the_g)
	{
		position.set(pObj.getGlobalXY().x + refPosition.x,
					 pObj.getGlobalXY().y + refPosition.y);
		
		if(dirty)	recalc();
		
		
		if(mColor != -1)
		{
			AndroidTools.setPorterDuffColorFilter(the_g, mColor, 8);
		}
		else	AndroidTools.removeColorFilter(the_g);
		
		AndroidTools.setImageScale(the_g, 1, 1);
		
		// The font is shared through GameState.gFonts, so its spacing is saved here and restored
		// after every branch.
		int lastLineSpacing = GameState.gFonts[font].getLineSpacing();
		
		
		if(fontHeight > 0)
		{
			// Example: fontHeight 30 on a 24 px font gives spacing 6.
			int spacing = (int)fontHeight - GameState.gFonts[font].getHeight();
			GameState.gFonts[font].setLineSpacing((int)spacing);
		}
		
		// This branch relies on recalc having built textVector, which only happens when height >
		// 0.
		if(height > 0 && width > 0)
		{
			int y = position.y;
			int x = position.x;
			
			int anchor = mAnchor;
			
			int fontHeight = getFontHeight();
			
			if((mAnchor & 2) != 0)
			{
				// Bit 2 is drawn as 0x10. Without scrolling, the block is centred: 4 lines of 20
				// px give y -= 40.
				anchor = (anchor | 2) ^ 2 | 0x10;
				if(needScroll)	y -= height / 2;
				else			y -= (textVector.size()*getFontHeight()) / 2;
			}
			else if((mAnchor & 0x10) != 0)	y -= height / 2;
			else if((mAnchor & 0x20) != 0)
			{
				// Bottom-aligns the block in the box. Example: height 100 with 3 lines of 20 gives
				// y += 50 - 60 = -10.
				anchor = (anchor | 0x20) ^ 0x20 | 0x10;
				
				y += (height / 2) - (textVector.size()*getFontHeight());
			}
			
			if((mAnchor & 4) != 0)	x -= (width >> 1);
			
			int end = y + height - (fontHeight>>1);
			// Reset every paint. Only this branch sets it, so single-line text never shows the
			// down arrow or scrolls.
			lastFlags = 0;
			for(int i=scroll; i<textVector.size(); i++)
			{
				byte[] bb = (byte[])textVector.elementAt(i);
				// Null entries are empty lines. They draw nothing but still take a line of height.
				if(bb != null)	GameState.gFonts[font].drawText(the_g, bb, x, y, -1, -1, 0, anchor);
				y += fontHeight;
				if(y >= end)
				{
					// more lines left below the visible area
					if(i != textVector.size()-1)	lastFlags = 0x400000;
					break;
				}
			}
			
			
		}
		else if(width > 0)
		{
			if(scrollX)
			{
				int currentWidth = GameState.gFonts[font].getWidth(mTextByte);
				if(currentWidth > width)
				{
					int prevClipX = the_g.getClipX();
					int prevClipY = the_g.getClipY();
					int prevClipW = the_g.getClipWidth();
					int prevClipH = the_g.getClipHeight();

					int pos = position.x;
					int w = width;
					int dif = (currentWidth-width);
					
					// Adds 10% of the text width as extra travel. Example: text 300, width 200
					// gives 130, so the period is 13000 ms.
					dif = dif+(currentWidth/10);
					
					// duration of one scroll sweep in ms
					int movD = 100;
					int period;
					if(dif < 10)	period = 1000;
					else			period = dif * movD;
					
					// Triangle wave over 2 * period ms, ranging 0..period and back.
					int t = (int)Math.abs(System.currentTimeMillis() % (period << 1) - period);
					
					if((mAnchor & 1) != 0)
					{
						pos -= (width >> 1);
						t -= (period / 2);
					}
					else if((mAnchor & 8) != 0)	
					{
						pos -= width;
					}
					else	t = -t;
					
					// Scales the time to pixels. Centred text moves -dif/2..dif/2, anchor 8 moves
					// 0..dif, and other anchors move -dif..0.
					t = (t * dif)/period;
					
					// Only the horizontal clip is narrowed. The previous clip is restored right
					// after drawing.
					the_g.setClip(pos, prevClipY, w, prevClipH);
					GameState.gFonts[font].drawText(the_g, mTextByte, position.x + t, position.y, -1, -1, 0, mAnchor);

					the_g.setClip(prevClipX, prevClipY, prevClipW, prevClipH);
				}
				else
				{
					GameState.gFonts[font].drawText(the_g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);
				}
			}
			else
			{
				GameState.gFonts[font].drawText(the_g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);
			}
		}
		else
		{
			GameState.gFonts[font].drawText(the_g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);
		}
		GameState.gFonts[font].setLineSpacing(lastLineSpacing);

	}
	@Override
	void onUpdate(GameObject pObj)
	{
		// Ping-pong scroll, one line per update: down while lines remain below, then back up to 0.
		if(autoLoop)
		{
			if(autoLoopDirection)
			{
				if((lastFlags & 0x400000) != 0)	scroll++;
				else	autoLoopDirection = false;
			}
			else
			{
				scroll = (byte)Math.max(0, scroll-1);
				if(scroll == 0)	autoLoopDirection = true;
			}
		}
	}
	
	void recalc()
	{
		mTextByte = GameState.gFonts[font].getFromString(mText);
		
		if(height > 0)
		{
			if(width > 0)	GameState.gFonts[font].doLinebreaks(mTextByte, width);
			
			textVector = new Vector();
			
			// split into lines; text data starts at offset 4 and each line keeps a 4 byte prefix
			int lastPos = 4;
			int q;
			for(q=4; q<mTextByte.length; q++)
			{
				// Both CR and LF end a line, so CRLF produces an extra null entry.
				if(mTextByte[q] == 10 || mTextByte[q] == 13)
				{
					if(q > lastPos)
					{
						// The first 4 bytes are left zero. The line text is copied after them.
						byte[] ee = new byte[q-lastPos+4];
						for(int i=0; i<q-lastPos; i++)
						{
							ee[i+4] = mTextByte[lastPos+i];
						}
						textVector.addElement(ee);
					}
					else	textVector.addElement(null);
					
					lastPos = q+1;
				}
			}
			// Adds the last segment when the text does not end with a line break.
			if(lastPos != q)
			{
				byte[] ee = new byte[q-lastPos+4];
				for(int i=0; i<q-lastPos; i++)
				{
					ee[i+4] = mTextByte[lastPos+i];
				}
				textVector.addElement(ee);
			}
			
			// Example: 5 lines of 20 px in a height of 100 needs scrolling.
			if(height > 0 && textVector.size() * getFontHeight() >= height)	needScroll = true;
			
			// In multi-line mode only textVector is painted.
			if(width > 0)	mTextByte = null;
		}
		else if(width > 0 && !scrollX)
		{
			// Skipped for scrollX so the text stays on one line for horizontal scrolling.
			GameState.gFonts[font].doLinebreaks(mTextByte, width);
		}
		dirty = false;
	}
	
	GameText setAutoLoop(boolean enable)
	{
		autoLoop = enable;
		// Auto loop always starts by scrolling down.
		autoLoopDirection = true;
		return this;
	}
	
	void setColor(int pColor)
	{
		mColor = pColor;
	}
	
	GameText setFontHeight(int height)
	{
		fontHeight = (short)height;
		return this;
	}
	
	GameText setHeight(int height)
	{
		dirty = true;
		this.height = height;
		return this;
	}
	GameText setScrollX(boolean i)
	{
		scrollX = true;
		dirty = true;
		return this;
	}
	
	GameText setWidth(int newWidth)
	{
		dirty = true;
		width = newWidth;
		return this;
	}
}
