/*
 * Draws a game object's text with a font from GameState.gFonts, in one of three modes: a
 * multi-line box that scrolls by line when width and height are both positive, one line that is
 * line-broken or slid back and forth horizontally when only width is set, and a plain draw
 * otherwise. Setters and changeText mark the text dirty, and onPaint calls recalc before drawing
 * to rebuild the font bytes and, in box mode, the per-line arrays in textVector. Each box paint
 * records in lastFlags whether lines remain below the box, and onFocus and onUpdate read that flag
 * to move scroll. onPaint changes the font's line spacing for the frame and restores it at the
 * end.
 */
package c2ma.android.jojofashion3.wxga.ads;

import c2ma.android.AndroidTools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameText extends GameDrawable
{
	// fields
	public static final byte DEFAULT_FONT = 1;
	/**
	 * The constructor turns this value into 3: bit 0x40 is cleared and 2 is set.
	 */
	public static final int DEFAULT_ANCHOR = 65;
	/**
	 * Static, so all GameText instances share one timestamp; it is set on init and on each scroll
	 * key.
	 */
	public static long gLastTimeClicked = 0;

// static methods

	static GameText getGameText(GameObject pObj)
	{
		return (GameText)pObj.getPropertyByHashType(Hash.GAME_TEXT);
	}


	// members
	public int mAnchor, mColor = -1;
	public String mText;
	public Vector2i position = new Vector2i(), refPosition = new Vector2i();
	public byte font = DEFAULT_FONT;
	public int width = -1, height = -1;
	/**
	 * Index of the first line drawn in box mode; it is a byte and never goes below zero.
	 */
	public byte scroll = 0;

	// 0x400000 is set while more lines follow below the visible area
	public int lastFlags = 0;
	public boolean needScroll, autoLoop, autoLoopDirection;

	/**
	 * One byte array per line, with null for an empty line; built by recalc only when height is
	 * positive.
	 */
	public Vector textVector;
	public byte[] mTextByte;
	public boolean dirty;

	boolean powerSign;
	public boolean scrollX;
	int power = 0;
	/**
	 * -1 means the font's own height is used; a positive value sets the pixel step between lines.
	 */
	public short fontHeight = -1;
// ------------------------------------------------------------------------
// constructor
	GameText()
	{
		this(null);
	}

	GameText(String pString)
	{
		this(pString, DEFAULT_FONT);
	}

	GameText(String pString, byte font)
	{
		this(pString, font, 0);
	}

	GameText(String pString, byte font, int fixedRelPos)
	{
		this(pString, font, fixedRelPos, DEFAULT_ANCHOR);
	}

	GameText(String pString, byte font, int fixedRelPos, int anchor)
	{
		this(pString, font, fixedRelPos, anchor, 0, 0);
	}

// ------------------------------------------------------------------------
// constructor
	GameText(String pString, byte font, int fixedRelPos, int anchor, int fixedPosX, int fixedPosY)
	{
		super();

		mHashType = Hash.GAME_TEXT;

		mText = pString;
		// In javax.microedition.lcdui.Graphics terms BASELINE (0x40) becomes VCENTER (2); ^ binds
		// tighter than |, so 65 gives (65 | 64) ^ 64 = 1, then 1 | 2 = 3.
		mAnchor =((anchor  & 0x40) != 0) ?(( anchor | 0x40) ^ 0x40 | 2):anchor;
		refPosition.x = fixedPosX;
		refPosition.y = fixedPosY;
		this.font = font;
		dirty = true;
	}

	void changeText(String str)
	{
		mText = str;
		dirty = true;
	}
// ------------------------------------------------------------------------
	BaseObject createCopy(BaseObject pObj)
	{
		// Only text, anchor and positions are copied; font, size, color and scroll keep the
		// target's values, which are the defaults for a new copy.
		GameText pCTest =(GameText)pObj;
		if (pCTest == null)
			pCTest = new GameText();

		pCTest.mText = mText;
		pCTest.mAnchor = mAnchor;
		pCTest.position.set(position);
		pCTest.refPosition.set(refPosition);

		return (BaseObject)pCTest;
	}
// ------------------------------------------------------------------------

	int getFontHeight()
	{
		if (fontHeight < 0)
			return GameState.gFonts[font].getHeight();
		else
			return fontHeight;
	}
	void onDestroy(GameObject pObj)
	{
		super.onDestroy(pObj);
		mText = null;
	}
// ------------------------------------------------------------------------
	void onFocus(GameObject pObj)
	{
		if (GameState.getInstance().keyPressed == 4 || GameState.getInstance().keyClicked == 4)
		{
			// Scroll only moves forward while the last paint stopped before the final line, so it
			// halts on the last page; key code 4 moves forward and 3 moves back.
			if ((lastFlags & 0x400000) != 0)
				scroll++;

			gLastTimeClicked = System.currentTimeMillis();
		}
		else if (GameState.getInstance().keyPressed == 3 || GameState.getInstance().keyClicked == 3)
			{
			scroll = (byte)Math.max(0, scroll - 1);
			gLastTimeClicked = System.currentTimeMillis();
		}

		// Needs pObj to have a parent; the arrows are sibling objects, and they are shown or
		// hidden only when both exist.
		GameObject upObj = pObj.mParent.getChildByHashName(Hash.ARROW_UP);
		GameObject downObj = pObj.mParent.getChildByHashName(Hash.ARROW_DOWN);

		if (upObj != null && downObj != null)
		{
			if (scroll > 0)
				upObj.visible(true);
			else
				upObj.visible(false);

			if ((lastFlags & 0x400000) != 0)
				downObj.visible(true);
			else
				downObj.visible(false);
		}
	}
// ------------------------------------------------------------------------
	void onInit(GameObject pObj)
	{
		gLastTimeClicked = System.currentTimeMillis();
	}

	void onPaint(GameObject pObj, Graphics g)
	{
		int anchor = mAnchor;


		// Recomputed every frame so the text follows its object's global position plus the fixed
		// offset.
		position.set(pObj.getGlobalXY().x + refPosition.x,  pObj.getGlobalXY().y + refPosition.y);

		if (dirty)
			this.recalc();

		if (mColor != -1)
			AndroidTools.setPorterDuffColorFilter(g, mColor, 8);
		else
			AndroidTools.removeColorFilter(g);

		AndroidTools.setImageScale(g, 1, 1);

		int defaultFontLineSpacing = GameState.gFonts[font].getLineSpacing();


		if (fontHeight > 0)
		{
			int origFontHeight = GameState.gFonts[font].getHeight();
			GameState.gFonts[font].setLineSpacing(fontHeight - origFontHeight);
		}

		if (height > 0 && width > 0)
		{
			int x = position.x;
			int y = position.y;

			int fontHeight = getFontHeight();

			// Lines are drawn top-down with anchor 0x10, so y is moved to the top: up by half the
			// box when scrolling, else by half the text, e.g. 4 lines of 20 px give y -= 40.
			if ((anchor & 2) != 0)
			{
				anchor ^= 2;
				anchor |= 0x10;
				if (needScroll)
					y -= height / 2;
				else
				{
					y -= (textVector.size() * getFontHeight()) / 2;
				}
			}
			else if ((anchor & 0x10) != 0)
			{
				y -= height / 2;
			}
			else if ((anchor & 0x20) != 0)
			{
				anchor ^= 0x20;
				anchor |= 0x10;
				// Puts the last line at half the box height below position: height 200 with 3
				// lines of 20 px gives y += 100 - 60 = 40.
				y += (height / 2) - (textVector.size() * getFontHeight());
			}

			if ((anchor & 4) != 0)
				x -= width >> 1;


			int bottom = y + height - (fontHeight >> 1);

			// Reset on each paint; 1 << 22 (0x400000) is set only when the loop breaks before the
			// final line.
			lastFlags = 0;
			for(int j = scroll; j < textVector.size(); j++)
			{
				byte[] byteText = (byte[])textVector.elementAt(j);

				// A null entry is an empty line; nothing is drawn, but y still advances.
				if (byteText != null)
					GameState.gFonts[font].drawText(g, byteText, x, y, -1, -1, 0, anchor);

				y += fontHeight;

				if (y >= bottom)
				{
					if (j != textVector.size() - 1)
						lastFlags = 1 << 22;

					break;
				}
			}
		}
		else if (width > 0)
		{
			if (scrollX)
			{
				// This local is the text's pixel width and hides the field; this.width is the box
				// width.
				int width =GameState.gFonts[font].getWidth(mTextByte);

				if (width > this.width)
				{
					int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(),
						clipH = g.getClipHeight();

					int x = position.x;
					int w = this.width;

					// Slide distance is the overflow plus a tenth of the text width: text 300 in
					// box 200 gives 100 + 30 = 130, and timer is 13000 ms per sweep.
					int diffToCut = width - this.width + width / 10;

					int timer = 100 * diffToCut;

					if (diffToCut < 10)
						timer = 1000;

					// ping-pong offset over time for scrolling text that is wider than the box
					int currentX = (int)Math.abs((System.currentTimeMillis() % (timer << 1))- timer);
					if ((anchor & 1) != 0)
					{
						x -= this.width >> 1;
						currentX -= timer / 2;

					}
					else if ((anchor & 8) != 0)
						x -= this.width;
					else
						currentX = -currentX;

					// Maps time to pixels: with timer 13000 and currentX 6500, the offset is 130 *
					// 6500 / 13000 = 65 px.
					currentX = (diffToCut * currentX) / timer;

					// The clip is narrowed to the box column for this one draw, then restored so
					// later drawing is not cut.
					g.setClip(x, clipY, w, clipH);

					GameState.gFonts[font].drawText(g, mTextByte, position.x + currentX, position.y,-1, -1, 0, anchor);
					g.setClip(clipX, clipY, clipW, clipH);
				}
				else
					GameState.gFonts[font].drawText(g, mTextByte, position.x, position.y, -1, -1, 0, anchor);
			}
			else
			{
			GameState.gFonts[font].drawText(g, mTextByte, position.x, position.y, -1, -1, 0,  anchor);
			}
		}
		else
		GameState.gFonts[font].drawText(g, mTextByte, position.x, position.y,-1, -1, 0,  anchor);

		GameState.gFonts[font].setLineSpacing(defaultFontLineSpacing);
	}

	void onUpdate(GameObject pObj)
	{
		// Auto loop steps scroll forward one line per update until the end is reached, then back
		// to zero, then forward again.
		if (autoLoop)
		{

			if (autoLoopDirection)
			{
				if ((lastFlags & 0x400000) != 0)
					scroll++;
				else
					autoLoopDirection = false;
			}
			else
			{
				scroll = (byte)Math.max(0, scroll - 1);

				if (scroll == 0)
					autoLoopDirection = true;
			}
		}

	}
// ------------------------------------------------------------------------
	void recalc()
	{
		mTextByte = GameState.gFonts[font].getFromString(mText);
		if (height > 0)
		{
			if (width > 0)
				GameState.gFonts[font].doLinebreaks(mTextByte, width);

			textVector = new Vector();

			// The first four bytes of the font byte text are skipped; each line array keeps four
			// leading zero bytes in the same layout.
			int start = 4;
			int end = start;

			int i;
			for(i = 4; i < mTextByte.length; i++)
			{
				if (mTextByte[i] == '\n' || mTextByte[i] == '\r')
				{
					end = i;

					// Back-to-back breaks add a null line: "a\r\nb" gives "a", null, "b".
					if (end > start)
					{
						byte byteText[] = new byte[(end - start) + 4];
						for(int j = 0; j < end - start; j++)
							byteText[4 + j] = mTextByte[start + j];
						textVector.addElement(byteText);
					}
					else
						textVector.addElement(null); // EMPTY LINE

					start = i + 1;
				}
			}

			end = i;

			// Text after the last break becomes the final line; text ending in a break adds no
			// trailing entry.
			if (start != end)
			{
				byte byteText[] = new byte[(end - start) + 4];
				for(int j = 0; j < end - start; j++){
					byteText[4 + j] = mTextByte[start + j];}

				textVector.addElement(byteText);
			}

			if (height > 0)
			{
				// Needs scrolling when the lines fill the box: 5 lines of 20 px against height 100
				// gives 100 >= 100.
				if (textVector.size() * getFontHeight() >= height)
					needScroll = true;
			}

			// In box mode paint uses only textVector, so the whole byte text is dropped.
			if (width > 0)
				mTextByte = null;

		}
		else if (width > 0 && scrollX == false)
		{
			GameState.gFonts[font].doLinebreaks(mTextByte, width);
		}

		dirty = false;
	}


	GameText setScrollX(boolean scroll)
	{
		scrollX = true;

		// Forces recalc so that line breaking is skipped on the next paint.
		dirty = true;
		return this;
	}

	void setColor(int color)
	{
		mColor = color;
	}

	GameText setAutoLoop(boolean loop)
	{
		autoLoop  = loop;
		// An auto loop always starts by moving forward.
		autoLoopDirection = true;
		return this;
	}

	GameText setFontHeight(int fontHeight)
	{
		this.fontHeight = (short)fontHeight;
		return this;
	}

	GameText setHeight(int height)
	{
		// Line splitting and needScroll depend on both sizes, so a change triggers recalc on the
		// next paint.
		dirty = true;
		this.height = height;
		return this;
	}

	GameText setWidth(int width)
	{
		dirty = true;
		this.width = width;
		return this;
	}

}
