/*
 * Holds a piece of text as a game property and draws it with one of the shared fonts in
 * GameState.gFonts. Setters and changeText mark it dirty, and the next onPaint runs recalc to
 * rebuild the font byte data. When a height is set, the text is split into lines and drawn from
 * the scroll line down until the box is full. When only a width is set, it is wrapped, or scrolled
 * sideways if it is too wide. onFocus and onUpdate move scroll using the more-text flag that the
 * last paint left in lastFlags.
 */
package c2ma.android.jojofashion3.qvga.ads;

import c2ma.android.AndroidTools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameText extends GameDrawable {
	public String mText;
	public byte[] mTextByte;
	boolean powerSign;
	int power = 0;

	// Properties
	public int mAnchor;
	public boolean dirty;
	public boolean needScroll;
	public boolean autoLoop, autoLoopDirection;

	public short fontHeight = -1;
	public static long gLastTimeClicked;
	public int mColor = -1;
	public Vector2i position = new Vector2i();
	public Vector2i refPosition = new Vector2i();

	public static final int DEFAULT_ANCHOR = Graphics.HCENTER | Graphics.BASELINE;
	public static final byte DEFAULT_FONT = 0;

	public Vector textVector;
	public byte font = DEFAULT_FONT;
	public int width = -1;
	public int height = -1;
	/**
	 * Index of the first line drawn in the height-limited mode; it never goes below 0.
	 */
	public byte scroll = 0;
	/**
	 * Set to 0x400000 by onPaint when lines remain below the visible box, and read by onFocus and
	 * onUpdate to decide whether scrolling down is allowed.
	 */
	public int lastFlags = 0;
	public boolean scrollX;

	GameText() {
		this(null);
	}

	GameText(String text) {
		this(text, DEFAULT_FONT);
	}

	GameText(String text, byte font) {
		this(text, font, 0);
	}

	GameText(String text, byte font, int flags) {
		this(text, font, flags, DEFAULT_ANCHOR);
	}

	GameText(String text, byte font, int flags, int anchor) {
		this(text, font, flags, anchor, 0, 0);
	}
	/**
	 * Each shorter constructor chains to this one, and dirty is set so the first paint calls
	 * recalc.
	 */
	GameText(String text, byte font, int flags, int anchor, int x, int y) {
		mHashType = Hash.GAME_TEXT;
		mText = text;
		// A baseline anchor is replaced by a vertical center anchor
		if ((anchor & Graphics.BASELINE) != 0) {
			anchor |= Graphics.BASELINE;
			anchor ^= Graphics.BASELINE;
			anchor |= Graphics.VCENTER;
		}
		mAnchor = anchor;
		refPosition.x = x;
		refPosition.y = y;
		this.font = font;
		dirty = true;
	}
	// ################################################
	// Getters
	// ################################################
	static GameText getGameText(GameObject go) {
		return (GameText) go.getPropertyByHashType(Hash.GAME_TEXT);
	}
	// ################################################
	// Public Methods
	// ################################################
	void changeText(String newText) {
		mText = newText;
		dirty = true;
	}

	@Override
	BaseObject createCopy(BaseObject bo) {
		GameText copy = (GameText) bo;
		if (copy == null) copy = new GameText();
		copy.mText = mText;
		copy.mAnchor = mAnchor;
		copy.position.set(position);
		copy.refPosition.set(refPosition);
		return copy;
	}

	int getFontHeight() {
		// A negative fontHeight, such as the default -1, means the font's own height is used.
		return fontHeight < 0 ? GameState.gFonts[font].getHeight() : fontHeight;
	}
	@Override
	void onDestroy(GameObject go) {
		super.onDestroy(go);
		mText = null;
	}
	@Override
	void onFocus(GameObject go) {
		if (GameState.getInstance().keyPressed == 4 || GameState.getInstance().keyClicked == 4) {
			// Key code 4 scrolls down only when the previous paint reported more text, so scroll
			// cannot run past the last line.
			if ((lastFlags & 0x400000) != 0) scroll++;
			gLastTimeClicked = System.currentTimeMillis();
		} else if (GameState.getInstance().keyPressed == 3 || GameState.getInstance().keyClicked == 3) {
			scroll = (byte) Math.max(0, scroll - 1);
			gLastTimeClicked = System.currentTimeMillis();
		}
		// The arrows are looked up as siblings under the parent, so go.mParent must exist; the
		// arrows are only toggled when both are present.
		final GameObject upArrow = go.mParent.getChildByHashName(Hash.ARROW_UP);
		final GameObject downArrow = go.mParent.getChildByHashName(Hash.ARROW_DOWN);
		if (upArrow != null && downArrow != null) {
			if (scroll > 0) {
				upArrow.visible(true);
			} else {
				upArrow.visible(false);
			}
			if ((lastFlags & 0x400000) != 0) {
				downArrow.visible(true);
			} else {
				downArrow.visible(false);
			}
		}
	}

	@Override
	void onInit(GameObject go) {
		gLastTimeClicked = System.currentTimeMillis();
	}
	@Override
	void onPaint(GameObject go, Graphics g) {
		// The screen position is rebuilt on every paint from the object's global position plus the
		// fixed offset, so moving the parent moves the text.
		position.set(0 + go.getGlobalXY().x + refPosition.x, 0 + go.getGlobalXY().y + refPosition.y);
		if (dirty) {
			recalc();
		}
		if (mColor != -1) {
			AndroidTools.setPorterDuffColorFilter(g, mColor, 8);
		} else {
			AndroidTools.removeColorFilter(g);
		}
		AndroidTools.setImageScale(g, 1.0F, 1.0F);

		// The fonts are shared, so the line spacing is saved here and restored after drawing,
		// which keeps a custom fontHeight from affecting other texts.
		final int tempSpacing = GameState.gFonts[font].getLineSpacing();
		if (fontHeight > 0) {
			int height1 = GameState.gFonts[font].getHeight();
			GameState.gFonts[font].setLineSpacing(fontHeight - height1);
		}
		if (height > 0) {
			int x = position.x;
			int y = position.y;
			int anchorFlags = mAnchor; 
			int h = getFontHeight();
			if ((mAnchor & Graphics.VCENTER) != 0) {
				anchorFlags |= Graphics.TOP;
				anchorFlags ^= Graphics.VCENTER;
				if (needScroll) {
					anchorFlags |= Graphics.TOP;
					// The centered box starts half its height above the position. For example, a
					// height of 60 moves y up by 30. A short text is centered by its own height
					// instead: 3 lines of 10 pixels move y up by 15.
					y += -height / 2;
				} else {
					anchorFlags |= Graphics.TOP;
					y += -(textVector.size() * getFontHeight()) / 2;
				}
			} else if ((mAnchor & Graphics.TOP) != 0) {
				y += -height / 2;
			} else if ((mAnchor & Graphics.BOTTOM) != 0) {
				anchorFlags |= Graphics.TOP;
				anchorFlags ^= Graphics.BOTTOM;
				y += height/ 2 - textVector.size() * getFontHeight();
			}
			if ((mAnchor & Graphics.LEFT) != 0) {
				x += -width / 2;
			}
			// Drawing stops half a line before the box's bottom edge, so a partly visible last
			// line is not drawn.
			int endY = y + height - h / 2;

			lastFlags = 0;
			for (int i = scroll; i < textVector.size(); i++) {
				byte[] b = (byte[]) textVector.elementAt(i);
				// Empty lines are stored as null, so they are skipped but still take up a line of
				// height.
				if (b != null) {
					GameState.gFonts[font].drawText(g, b, x, y, -1, -1, 0, anchorFlags);
				}
				y += h;
				if (y >= endY) {// Finished with the screen
					if (i != textVector.size() - 1) lastFlags = 0x400000; // there is more text
					break;
				}

			}
		} else if (width > 0) {
			if (scrollX) {
				int w = GameState.gFonts[font].getWidth(mTextByte);
				if (w > width) {
					int clipX = g.getClipX();
					int clipY = g.getClipY();
					int clipWidth = g.getClipWidth();
					int clipHeight = g.getClipHeight();
					int x = position.x;
					int diff = width;
					// The scroll distance is the overflow plus a tenth of the text width. For
					// example, w=120 and width=100 give 20+12=32. That gives timing2=3200 ms,
					// which is half of a 6400 ms cycle.
					int realDiff = w - width + w / 10;
					int timing2 = (realDiff < 10) ? 1000 : realDiff * 100;
					int timing = (int) (System.currentTimeMillis() % (timing2 << 1));
					// modTime falls from timing2 to 0 and rises back again, which makes a triangle
					// wave; timeCalc then moves between 0 and realDiff, so the text slides back
					// and forth.
					int modTime = (int) Math.abs(timing - timing2);
					if ((mAnchor & Graphics.HCENTER) != 0) {
						x -= width / 2;
						// For centered text the offset is shifted to run from -realDiff/2 to
						// +realDiff/2; left-aligned text gets a negated offset and slides left.
						modTime -= (timing2 / 2);
					} else if ((mAnchor & Graphics.RIGHT) != 0) {
						x -= width;
					} else {
						modTime = -modTime;
					}
					int timeCalc = ((modTime * realDiff) / (timing2));

					// The clip is narrowed to the box width so the sliding text is cut at its
					// edges, and the old clip is restored right after.
					g.setClip(x, clipY, diff, clipHeight);
					GameState.gFonts[font].drawText(g, mTextByte, position.x + timeCalc, position.y, -1, -1, 0, mAnchor);
					g.setClip(clipX, clipY, clipWidth, clipHeight);
				} else {
					GameState.gFonts[font].drawText(g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);
				}
			} else {
				GameState.gFonts[font].drawText(g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);
			}
		} else {
			GameState.gFonts[font].drawText(g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);
		}
		GameState.gFonts[font].setLineSpacing(tempSpacing);
	}
 
	@Override
	void onUpdate(GameObject go) {
		if (autoLoop) {
			if (autoLoopDirection) {
				// Auto looping moves scroll down by one line per update while more text remains,
				// then back up to 0, then down again.
				if ((lastFlags & 0x400000) != 0) scroll++;
				else autoLoopDirection = false;
			} else {
				scroll = (byte) Math.max(0, scroll - 1);
				if (scroll == 0) autoLoopDirection = true;
			}
		}
	}
	void recalc() {
		mTextByte = GameState.gFonts[font].getFromString(mText);
		if (height > 0) {
			if (width > 0) {
				GameState.gFonts[font].doLinebreaks(mTextByte, width);
			}
			textVector = new Vector();
			// The first four bytes of the font data are skipped, and each line copy keeps four
			// leading bytes before its characters. For example, "ab\ncd" after the prefix gives
			// one 6-byte line ending in "ab", and the tail after the loop gives one ending in
			// "cd".
			int start = 4;
			int end = 4;
			for (; end < mTextByte.length; end++) {
				if (mTextByte[end] == '\n' || mTextByte[end] == '\r') {
					if (end - start > 0) {
						byte[] temp = new byte[end - start + 4];
						for (int i = 0; i < end - start; i++) {
							temp[(i) + 4] = mTextByte[(start + i)];
						}
						textVector.addElement(temp);
					} else {
						textVector.addElement(null);
					}
					start = end + 1;
				}
			}
			if (!(start == end)) {
				byte[] temp = new byte[end - start + 4];
				for (int i = 0; i < end - start; i++) {
					temp[(i) + 4] = mTextByte[(start + i)];
				}
				textVector.addElement(temp);
			}
			if (height > 0) {
				// needScroll is set when the lines fill or overflow the box, so onPaint then
				// aligns to the box height instead of the text height.
				if (textVector.size() * getFontHeight() >= height) {
					needScroll = true;
				}
			}
			// The full byte data is dropped in line mode, because only textVector is drawn there.
			mTextByte = null;
		} else if (width > 0) {
			if (!scrollX) GameState.gFonts[font].doLinebreaks(mTextByte, width);
		}
		dirty = false;
	}


	GameText setAutoLoop(boolean bool) {
		autoLoop = bool;
		autoLoopDirection = true;
		return this;
	}

	void setColor(int color) {
		mColor = color;
	}
	GameText setFontHeight(int i) {
		fontHeight = (short) i;
		return this;
	}
	GameText setHeight(int h) {
		dirty = true;
		height = h;
		return this;
	}
	GameText setScrollX(boolean b) {
		scrollX = true;
		dirty = true;
		return this;
	}
	GameText setWidth(int w) {
		dirty = true;
		width = w;
		return this;
	}

}
