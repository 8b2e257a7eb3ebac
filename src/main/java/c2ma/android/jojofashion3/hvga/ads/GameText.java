/*
 * Draws a string attached to a GameObject in one of three modes, chosen by width and height: a
 * word-wrapped multi-line box with vertical scrolling, a single line wrapped to a width that can
 * slide back and forth when too wide, or unbounded text. Changing the text or size sets dirty, and
 * the next onPaint calls recalc to turn the string into font bytes and, in box mode, into the
 * per-line textVector. onPaint records in lastFlags whether lines remain below the visible window.
 * onUpdate and onFocus read that flag to move scroll and to show or hide the sibling arrow
 * objects.
 */
package c2ma.android.jojofashion3.hvga.ads;

import c2ma.android.AndroidTools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameText extends GameDrawable{
	boolean powerSign = false;
	/** class for displaying Strings on Objects
	 */
	GameText()
	{
		this(null);
	}
	GameText(String string)
	{
		this(string, DEFAULT_FONT);
	}
	GameText(String string, byte font)
	{
		this(string, font, 0);
	}
	GameText(String string, byte font, int unused)
	{
		this(string, font, unused, 65);
	}
	GameText(String string, byte font, int unused, int anchor)
	{
		this(string, font, unused, anchor, 0, 0);
	}
	// the third parameter is not used
	GameText(String string, byte font, int unused, int anchor, int diffX, int diffY)
	{
		mHashType = Hash.GAME_TEXT;
		mText = string;
		// anchor bit 0x40 is replaced by 0x02
		mAnchor = ((anchor & 0x40) != 0)? (anchor | 0x40) ^ 0x40 | 2 : anchor;
		refPosition.x = diffX;
		refPosition.y = diffY;
		this.font = font;
		dirty = true;
	}
	public String mText;
	public Vector2i position = new Vector2i();
	public Vector2i refPosition = new Vector2i();
	public byte font = DEFAULT_FONT;
	public static final byte DEFAULT_FONT = 1;
	public static final int DEFAULT_ANCHOR = 65;
	public int width = -1, height = -1;
	public byte scroll = 0;
	public boolean scrollX;
	int power = 0;
	public int mColor = -1;
	
	public boolean needScroll;
	// 0x400000: more lines follow below the visible ones
	public int lastFlags = 0;
	public short fontHeight = -1;
	public boolean autoLoop, autoLoopDirection;
	public static long gLastTimeClicked;
	
	public int mAnchor;
	
	GameText setWidth(int w)
	{
		dirty = true;
		width = w;
		return this;
	}
	
	GameText setHeight(int h)
	{
		dirty = true;
		height = h;
		return this;
	}
	
	GameText setScrollX(boolean b)
	{
		scrollX = true;
		dirty = true;
		return this;
	}
	
	GameText setFontHeight(int h)
	{
		fontHeight = (short) h;
		return this;
	}

	GameText setAutoLoop(boolean b)
	{
		autoLoop = b;
		autoLoopDirection = true;
		return this;
	}

	
	void setColor(int color)
	{
		mColor = color;
	}
	
	public boolean dirty;
	@Override
	void onPaint(GameObject caller, Graphics g)
	{
		position.set(0 + caller.getGlobalXY().x + refPosition.x, 0 + caller.getGlobalXY().y + refPosition.y);
		if(dirty)
		{
			recalc();
		}
		if(mColor != -1)
		{
			AndroidTools.setPorterDuffColorFilter(g, mColor, 8);
		}
		else
		{
			AndroidTools.removeColorFilter(g);
		}
		AndroidTools.setImageScale(g, 1f, 1f);
		// The font's line spacing is shared by every user of that font, so it is saved here and
		// restored at the end of onPaint after a fontHeight override changes it.
		int lineSpace = GameState.gFonts[font].getLineSpacing();
		if(fontHeight > 0)
		{
			
			int fontH = GameState.gFonts[font].getHeight();
			// Spacing becomes fontHeight minus the font's own height, e.g. 20 - 16 = 4 pixels
			// between lines.
			GameState.gFonts[font].setLineSpacing(fontHeight - fontH);
		}
		if(height > 0 && width > 0)
		{
			int x = position.x;
			int y = position.y;
			int anchor = mAnchor;
			int tempFontHeight = getFontHeight();
			// Bit 2 centres the lines vertically on y: by half the box when the text overflows it,
			// otherwise by half the text height. The draw anchor swaps bit 2 for 0x10.
			if((mAnchor & 2) != 0)
			{
				anchor = (anchor | 2) ^ 2;
				anchor |= 0x10;
				if(needScroll)
				{
					y -= height/2;
				}
				else
				{
					y -= (textVector.size() *getFontHeight()) / 2 ;
				}
				
			}
			else if((mAnchor & 0x10) != 0)
			{
				y -= height/2;
			}
			else if((mAnchor & 0x20) != 0)
			{
				anchor = (anchor | 0x20) ^ 0x20;
				anchor |= 0x10;
				// Bit 0x20 shifts y so the last line ends height/2 below the reference point.
				y += height/2 - textVector.size() * getFontHeight();
			}
			if((mAnchor & 4) != 0)
			{
				// Bit 4 shifts x left by half the box width.
				x -= width >> 1;
			}

			// Lines are drawn from index scroll until y reaches maxY; e.g. height 100 and line
			// height 20 give maxY = top + 90, so five lines are drawn.
			int maxY = y + height - (tempFontHeight >> 1);		
			
			lastFlags = 0;
			
			for(int i = scroll;i<textVector.size();i++)
			{
				byte[] txt = (byte[]) textVector.elementAt(i);
				// Null entries are empty lines: nothing is drawn, but y still advances.
				if(txt != null)
					GameState.gFonts[this.font].drawText(
													g,  txt, x, y, (byte)-1, (byte)-1, 0, anchor);
				y = y + tempFontHeight;
				if(y >= maxY)
				{
					// Stopping before the last line sets the flag that lets onUpdate and onFocus
					// scroll further.
					if(i != textVector.size() - 1)
					{
						lastFlags = 0x400000;
					}
					break;
				}
			}
		}
		else if(width > 0)
		{
			if(scrollX)
			{
				int pixelWidth = GameState.gFonts[this.font].getWidth(mTextByte);
				if(pixelWidth > width)
				{
					// text is wider than the box: let it slide back and forth inside a clip
					int clipX = g.getClipX();
					int clipY = g.getClipY();
					int clipW = g.getClipWidth();
					int clipH = g.getClipHeight();
					// The slide distance is the overflow plus a tenth of the text width, and the
					// period is 100 ms per pixel with a 1000 ms floor; e.g. text 200 wide in a 150
					// box gives 70 pixels over 7000 ms.
					int mDiffX = pixelWidth - width + pixelWidth / 10;
					int mX = position.x;
					int mW = width;
					int time;
					if(mDiffX < 10) {
						time = 1000;
					}
					else {
						time = mDiffX * 100;
					}
	
					// Triangle wave that rises from 0 to time and falls back over 2*time
					// milliseconds.
					int millis = (int)Math.abs((System.currentTimeMillis() %  (time << 1)) -  time);
					// With bit 1 the clip is centred on x and the offset swings between -time/2
					// and time/2. With bit 8 the clip ends at x. Otherwise the offset is negated,
					// so the text moves left from x.
					if((mAnchor & 1) != 0) {
						mX -= mW >> 1;
						millis -= time / 2;
					}
					else if((mAnchor & 8) != 0) {
						mX -= mW;
					}
					else {
						millis = -millis;
					}
					// E.g. millis 3500 of 7000 with mDiffX 70 gives an offset of 35 pixels.
					int fontX = millis * mDiffX / time;
					g.setClip(mX, clipY, mW, clipH);
					GameState.gFonts[this.font].drawText(
							g,  mTextByte, position.x + fontX, position.y, (byte)-1, (byte)-1, 0, mAnchor);
					// Restores the caller's clip so that later drawing is not cut to the text box.
					g.setClip(clipX, clipY, clipW, clipH);
				}
				else
					GameState.gFonts[this.font].drawText(
							g,  mTextByte, position.x, position.y, (byte)-1, (byte)-1, 0, mAnchor);
			}
			else
			{
				GameState.gFonts[this.font].drawText(
						g,  mTextByte, position.x, position.y, (byte)-1, (byte)-1, 0, mAnchor);
				
			}
		}
		else
		{
			GameState.gFonts[this.font].drawText(
					
					g,  mTextByte, position.x, position.y, (byte)-1, (byte)-1, 0, mAnchor);
		}
		
		GameState.gFonts[this.font].setLineSpacing(lineSpace);
	}
	
	public byte[] mTextByte;
	public Vector textVector;
	
	
	@Override
	void onUpdate(GameObject caller)
	{
		// Ping-pong scroll: one line down per update while lastFlags says lines remain, then one
		// line up per update back to 0. This relies on onPaint having set lastFlags.
		if(autoLoop)
		{
			if(autoLoopDirection)
			{
				
				if((lastFlags & 0x400000) != 0)
				{
					scroll++;
				}
				else 
					autoLoopDirection = false;
			}
			else 
			{
				scroll =(byte) Math.max(0, (scroll - 1));
				
				if(scroll == 0)
					autoLoopDirection = true;
			}		
		}
	}
	
	
	@Override
	void onFocus(GameObject caller)
	{
		
		// Key code 4 scrolls down only while lines remain below; key code 3 scrolls up, clamped at
		// 0.
		if(GameState.getInstance().keyPressed == 4 || GameState.getInstance().keyClicked == 4)
		{
			if((lastFlags & 0x400000) != 0)
			{
				scroll++;
			}
			gLastTimeClicked = System.currentTimeMillis();
		}
		else if(GameState.getInstance().keyPressed == 3 || GameState.getInstance().keyClicked == 3)
		{
			scroll = (byte) Math.max(0, scroll -1);
			gLastTimeClicked = System.currentTimeMillis();
		}
		
		// The arrows are looked up among the children of the caller's parent, and they are only
		// updated when both exist.
		GameObject arrowUp = caller.mParent.getChildByHashName(Hash.ARROW_UP);
		GameObject arrowDown = caller.mParent.getChildByHashName(Hash.ARROW_DOWN);
		if(arrowUp != null && arrowDown != null)
		{
			if(scroll > 0)
			{
				arrowUp.visible(true);
			}
			else
			{
				arrowUp.visible(false);
			}
			if((lastFlags & 0x400000) != 0)
			{
				arrowDown.visible(true);
			}
			else
			{
				arrowDown.visible(false);
			}
		}
	}
	
	@Override
	void onInit(GameObject caller)
	{
		gLastTimeClicked = System.currentTimeMillis();
	}
	
	void changeText(String text)
	{
		mText = text;
		dirty = true;
	}
	
	void recalc()
	{
		mTextByte = GameState.gFonts[font].getFromString(mText);
		if(height > 0 && width > 0)
		{
			GameState.gFonts[font].doLinebreaks(mTextByte, width);
			textVector = new Vector();

			// split into lines; each line keeps a 4-byte header like the source
			int start = 4;
			int i = 4;
			for(;i<mTextByte.length;i++)
			{	
				if(mTextByte[i] == 10 || mTextByte[i] == 13)
				{
					if(i > start)
					{
						byte[] txT = new byte[i - start + 4];
						for(int j = 0;j<i-start;j++)
						{
							txT[j + 4] = mTextByte[start + j]; 
						}

						textVector.addElement(txT);
					}
					else
					{
						// Two breaks in a row store null, which onPaint skips when drawing.
						textVector.addElement(null);
					}
					start = i + 1;
				}
			}
			// Adds the text after the last break; a string ending in a break adds nothing here.
			if(start != i)
			{
				byte[] txT = new byte[i - start + 4];
				for(int j = 0;j<i-start;j++)
				{
					txT[j + 4] = mTextByte[start + j]; 
				}

				textVector.addElement(txT);
			}
			// needScroll is set when the lines fill the box, e.g. 5 lines of 20 in a height of
			// 100, and recalc never resets it.
			if(height > 0 && textVector.size() * getFontHeight() >= height)
			{
				needScroll = true;
			}
			// In box mode only textVector is drawn, so the byte form is dropped.
			mTextByte = null;
		}
		else if(width > 0 && !scrollX)
		{
			GameState.gFonts[font].doLinebreaks(mTextByte, width);
		}
		
		dirty = false;
	}
	
	
	/**
	 * fontHeight is -1 by default; any negative value falls back to the font's own height, while 0
	 * is returned as is.
	 */
	int getFontHeight()
	{
		return fontHeight < 0? GameState.gFonts[font].getHeight() : fontHeight;
	}
	
	
	@Override
	BaseObject createCopy(BaseObject copy)
	{
		// Copies only the text, anchor and positions. Font, size, colour and scroll keep the
		// copy's own values, or the defaults when a new instance is made.
		GameText g = (GameText) copy;
		if(g == null)
		{
			g = new GameText();
		}
		g.mText = mText;
		g.mAnchor = mAnchor;
		
		g.position.set(position);
		g.refPosition.set(refPosition);
		return g;
	}

	
	/**
	 * Finds the object's property registered under type GAME_TEXT and casts it.
	 */
	static GameText getGameText(GameObject object)
	{
		return (GameText) object.getPropertyByHashType(Hash.GAME_TEXT);
	}
	@Override
	void onDestroy(GameObject caller)
	{
		super.onDestroy(caller);
		mText = null;
	}
}
