/*
 * Renders a string as a GameObject property, using one of the shared fonts in GameState.gFonts.
 * Width and height choose one of three layouts: a wrapped multi-line box that scrolls line by
 * line, a single line that slides back and forth inside a clipped width, or plain text. Setters
 * and changeText only mark the object dirty; the next onPaint calls recalc, which converts the
 * text to font bytes and, for boxes, splits it into textVector. onPaint records in lastFlags
 * whether lines remain below the box, and onFocus and onUpdate read that flag to move scroll, so
 * scrolling reacts to the previous frame.
 */
package c2ma.android.jojofashion3.qhd.ads;

import c2ma.android.AndroidTools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameText extends GameDrawable
{
  public static final int DEFAULT_ANCHOR = 65;
  public static final byte DEFAULT_FONT = 1;

  /**
   * When set, onUpdate moves scroll forward one line per update until the last paint reports
   * nothing below, then back to zero, and repeats; autoLoopDirection true means forward.
   */
  public boolean autoLoop;
  public boolean autoLoopDirection;

  public int mAnchor;
  public int mColor;
  public String mText;

  /**
   * One entry per line, built by recalc for the box layout: a byte array with four leading zero
   * bytes before the line's characters, or null for an empty line.
   */
  public Vector textVector;

  /**
   * Font bytes of mText from getFromString; recalc reads characters from index 4 on, and in the
   * box layout sets this to null because only textVector is drawn there.
   */
  public byte[] mTextByte;

  public byte font;
  public int width, height;
  /**
   * Line pitch override in pixels; a negative value means the font's own height is used (see
   * getFontHeight).
   */
  public short fontHeight;

  /**
   * Index of the first textVector line drawn; stepping back never takes it below zero.
   */
  public byte scroll;

  /**
   * onPaint sets this to 0x00400000 when the box filled up before the last line, otherwise to 0.
   */
  public int lastFlags;

  public boolean scrollX;

  public boolean dirty;

  /**
   * Set by recalc when line count times pitch reaches the height; vertical centring then uses the
   * box height instead of the text height.
   */
  public boolean needScroll;

  public Vector2i position;
  /**
   * refPosition is the offset from the owner's global position; position is recomputed from both
   * on every paint.
   */
  public Vector2i refPosition;

  boolean powerSign;
  int power;

  /**
   * Time of the last scroll key or init; it is static, so every GameText shares it.
   */
  public static long gLastTimeClicked;

  /**
   * Each shorter constructor passes one more default down to the six-argument one: no text,
   * DEFAULT_FONT, flags 0, DEFAULT_ANCHOR, position 0,0; flags is not stored.
   */
  GameText()
  {
    this(null);
  }

  GameText(String text)
  {
    this(text, DEFAULT_FONT);
  }

  GameText(String text, byte font)
  {
    this(text, font, 0);
  }

  GameText(String text, byte font, int flags)
  {
    this(text, font, flags, DEFAULT_ANCHOR);
  }

  GameText(String text, byte font, int flags, int anchor)
  {
    this(text, font, flags, anchor, 0, 0);
  }

  GameText(String text, byte font, int flags, int anchor, int x, int y)
  {
    super();
    mHashType = Hash.GAME_TEXT;
    position = new Vector2i();
    refPosition = new Vector2i();

    this.font = DEFAULT_FONT;
    width = -1;
    height = -1;
    scroll = 0;
    lastFlags = 0;
    fontHeight = -1;
    mColor = 0xffffffff;

    power = 0;

    mText = text;
    // Replace the 0x40 anchor bit by 0x02
    if ((anchor & 0x40) != 0)
    {
      // With DEFAULT_ANCHOR 65 (0x41), these three steps give 0x03.
      anchor |= 0x40;
      anchor ^= 0x40;
      anchor |= 0x02;
    }
    mAnchor = anchor;
    refPosition.x = x;
    refPosition.y = y;
    this.font = font;
    dirty = true;
  }

  static GameText getGameText(GameObject obj)
  {
    return (GameText) obj.getPropertyByHashType(Hash.GAME_TEXT);
  }

  void changeText(String txt)
  {
    mText = txt;
    dirty = true;
  }

  @Override
  BaseObject createCopy(BaseObject copy)
  {
    // Fills the given copy, or a fresh GameText when none is given, with the text, anchor and both
    // positions only; font, size, colour and scroll stay as the target holds them.
    GameText text = (GameText) copy;
    if (text == null)
    {
      text = new GameText();
    }
    text.mText = mText;
    text.mAnchor = mAnchor;
    text.position.set(position);
    text.refPosition.set(refPosition);
    return text;
  }

  int getFontHeight()
  {
    // A zero override is returned as is; only negative values fall back to the font's height.
    return fontHeight < 0 ? GameState.gFonts[font].getHeight() : fontHeight;
  }

  @Override
  void onDestroy(GameObject owner)
  {
    super.onDestroy(owner);
    mText = null;
  }

  @Override
  void onFocus(GameObject owner)
  {
    // Key 4 advances one line only if the last paint left lines below; key 3 steps back, but not
    // below zero.
    if (((GameState.getInstance().keyPressed == 4) || (GameState.getInstance().keyClicked == 4)))
    {
      if ((lastFlags & 0x00400000) != 0)
      {
        scroll++;
      }

      gLastTimeClicked = System.currentTimeMillis();
    }
    else
    if ((GameState.getInstance().keyPressed == 3) || (GameState.getInstance().keyClicked == 3))
    {
      scroll = (byte) Math.max(0, scroll - 1);

      gLastTimeClicked = System.currentTimeMillis();
    }

    // The arrows are siblings found under the owner's parent and are toggled only when both exist:
    // up is shown while scrolled, down while lines remain.
    GameObject upArrow = owner.mParent.getChildByHashName(Hash.ARROW_UP);
    GameObject downArrow = owner.mParent.getChildByHashName(Hash.ARROW_DOWN);

    if ((upArrow != null) && (downArrow != null))
    {
      if (scroll > 0)
      {
        upArrow.visible(true);
      }
      else
      {
        upArrow.visible(false);
      }

      if ((lastFlags & 0x00400000) != 0)
      {
        downArrow.visible(true);
      }
      else
      {
        downArrow.visible(false);
      }
    }
  }

  @Override
  void onInit(GameObject owner)
  {
    gLastTimeClicked = System.currentTimeMillis();
  }

  @Override
  void onPaint(GameObject owner, Graphics g)
  {
    position.set(0 + (owner.getGlobalXY().x + refPosition.x), 0 + (owner.getGlobalXY().y + refPosition.y));

    if (dirty)
    {
      recalc();
    }

    // 0xffffffff means no tint; in that case any colour filter on g is removed.
    if (mColor != 0xffffffff)
    {
      AndroidTools.setPorterDuffColorFilter(g, mColor, 8);
    }
    else
    {
      AndroidTools.removeColorFilter(g);
    }
    AndroidTools.setImageScale(g, 1f, 1f);

    //
    // Fix line spacing
    //
    final int oldSpacing = GameState.gFonts[font].getLineSpacing();

    // With a pitch override, the font's line spacing becomes the difference from its real height;
    // pitch 24 on a 20-pixel font gives spacing 4. The shared font's spacing is restored at the
    // end of onPaint.
    if (fontHeight > 0)
    {
      final int realHeight = GameState.gFonts[font].getHeight();
      GameState.gFonts[font].setLineSpacing(fontHeight - realHeight);
    }

    if ((height > 0) && (width > 0)) // VECTOR CALCULATE
    {
      int x = position.x, y = position.y;
      int anchorNew = mAnchor;
      int fontHeight = getFontHeight();

      // Bit 0x02 is drawn as 0x10, with y moved up by half the box, or by half the text block when
      // the text fits; 5 lines of 20 pixels move y up by 50.
      if ((mAnchor & 0x02) != 0)
      {
        anchorNew |= 0x02;
        anchorNew ^= 0x02;
        anchorNew |= 0x10;

        if (needScroll)
        {
          y -= height / 2;
        }
        else
        {
          y -= (textVector.size() * getFontHeight()) / 2;
        }
      }
      else
      if ((mAnchor & 0x10) != 0)
      {
        y -= height / 2;
      }
      else
      if ((mAnchor & 0x20) != 0)
      {
        anchorNew |= 0x20;
        anchorNew ^= 0x20;
        anchorNew |= 0x10;

        // Places the block so it ends half the box height below the reference point; height 100
        // with 3 lines of 20 gives y += 50 - 60 = -10.
        y += (height / 2) - (textVector.size() * getFontHeight());
      }

      if ((mAnchor & 0x04) != 0)
      {
        x -= width >> 1;
      }

      // Drawing stops once y reaches half a line before the box end; y 0, height 100 and pitch 20
      // give bottom 90, so five lines are drawn at 0 to 80.
      final int bottom = y + height - (fontHeight >> 1);

      lastFlags = 0;
      // Starts at scroll, so scrolled-off lines are skipped; null lines draw nothing but still
      // take one line's height.
      for (int i = scroll; i < textVector.size(); i++)
      {
        final byte[] data = (byte[]) textVector.elementAt(i);

        if (data != null)
        {
          GameState.gFonts[font].drawText(g, data, x, y, -1, -1, 0, anchorNew);
        }

        y += fontHeight;

        if (y >= bottom)
        {
          if (i != textVector.size() - 1)
          {
            // More lines below: allow scrolling down
            lastFlags = 0x00400000;
          }
          break;
        }
      }
    }
    else
    if (width > 0)
    {
      if (scrollX)
      {
        final int textWidth = GameState.gFonts[font].getWidth(mTextByte);

        if (textWidth > width)
        {
          int oldClipX = g.getClipX();
          int oldClipY = g.getClipY();
          int oldClipWidth = g.getClipWidth();
          int oldClipHeight = g.getClipHeight();

          int clipNewX = position.x;
          int clipNewWidth = width;

          // Slide distance is the overflow plus a tenth of the text width, and a sweep takes 100
          // ms per pixel; text 200 wide in width 150 gives move 70 and maxTime 7000.
          int move = (textWidth - width) + (textWidth / 10);

          final int maxTime = move < 10 ? 1000 : move * 100;

          // Time modulo twice maxTime, minus maxTime, then its absolute value gives a triangle
          // wave falling from maxTime to 0 and rising back.
          final long time = (System.currentTimeMillis() % (maxTime << 1) - maxTime);
          int x = (int) Math.abs(time);
          // Bit 0x01 centres the clip on position and the wave on zero; 0x08 puts the clip left of
          // position with a positive offset; otherwise the offset is negative and the text slides
          // left.
          if ((mAnchor & 0x01) != 0)
          {
            clipNewX -= width >> 1;

            x -= maxTime / 2;
          }
          else
          if ((mAnchor & 0x08) != 0)
          {
            clipNewX -= width;
          }
          else
          {
            x = -x;
          }
          // Scales the wave to pixels so the offset stays within move; in the example above it
          // swings between 0 and -70.
          x = move * x / maxTime;

          // Only the horizontal clip is narrowed to width; the previous clip is put back after
          // drawing.
          g.setClip(clipNewX, oldClipY, clipNewWidth, oldClipHeight);
          GameState.gFonts[font].drawText(g, mTextByte, position.x + x, position.y, -1, -1, 0, mAnchor);
          g.setClip(oldClipX, oldClipY, oldClipWidth, oldClipHeight);
        }
        else
        {
          GameState.gFonts[font].drawText(g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);
        }
      }
      else
      {
        GameState.gFonts[font].drawText(g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);
      }
    }
    else
    {
      GameState.gFonts[font].drawText(g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);
    }

    //
    // Restore old spacing
    //
    GameState.gFonts[font].setLineSpacing(oldSpacing);
  }

  @Override
  void onUpdate(GameObject owner)
  {
    if (autoLoop)
    {
      if (autoLoopDirection)
      {
        if ((lastFlags & 0x00400000) != 0)
        {
          scroll++;
        }
        else
        {
          autoLoopDirection = false;
        }
      }
      else
      {
        scroll = (byte) Math.max(0, scroll - 1);

        if (scroll == 0)
        {
          autoLoopDirection = true;
        }
      }
    }
  }

  void recalc()
  {
    // The box layout needs both width and height positive; width alone with scrollX off only
    // inserts line breaks into mTextByte, and any other case draws the bytes unchanged.
    mTextByte = GameState.gFonts[font].getFromString(mText);

    if ((height > 0) && (width > 0))
    {
      if (width > 0)
      {
        GameState.gFonts[font].doLinebreaks(mTextByte, width);
      }

      int line_limit = 4; //EOF Char + Limit byte
      int line_start = line_limit;
      textVector = new Vector();
      int i;
      // Splits at each '\n' or '\r' after the four header bytes; two separators in a row add a
      // null line, so "ab\n\ncd" gives "ab", null, "cd".
      for (i = line_limit; i < mTextByte.length;)
      {
        if ((mTextByte[i] == '\n') || (mTextByte[i] == '\r'))
        {
          if (i > line_start)
          {
            final byte[] temp = new byte[(i - line_start) + 4];
            for (int k = 0; k < i - line_start; k++)
            {
              temp[k + 4] = mTextByte[line_start + k];
            }
            textVector.addElement(temp);
          }
          else
          {
            textVector.addElement(null);
          }
          line_start = i + 1;
        }

        i++;
      }

      // Text after the last separator becomes the final line.
      if (line_start != i)
      {
        final byte[] temp = new byte[(i - line_start) + 4];
        for (int k = 0; k < i - line_start; k++)
        {
          temp[k + 4] = mTextByte[line_start + k];
        }
        textVector.addElement(temp);
      }

      if (height > 0)
      {
        if (textVector.size() * getFontHeight() >= height)
        {
          needScroll = true;
        }
      }
      mTextByte = null;
    }
    else
    if ((width > 0) && !scrollX) // NO VECTOR, IMPLY THERE SHOULD BE LINEBREAKING
    {
      GameState.gFonts[font].doLinebreaks(mTextByte, width);
    }

    dirty = false;
  }

  GameText setAutoLoop(boolean state)
  {
    autoLoop = state;
    autoLoopDirection = true;
    return this;
  }

  void setColor(int color)
  {
    mColor = color;
  }

  /**
   * Unlike the size setters, this does not mark the object dirty.
   */
  GameText setFontHeight(int height)
  {
    fontHeight = (short) height;
    return this;
  }

  /**
   * The size and scrollX setters mark the object dirty because they change which layout recalc
   * builds.
   */
  GameText setHeight(int height)
  {
    dirty = true;
    this.height = height;
    return this;
  }

  GameText setScrollX(boolean scroll)
  {
    scrollX = scroll;
    dirty = true;
    return this;
  }

  GameText setWidth(int width)
  {
    dirty = true;
    this.width = width;
    return this;
  }
}
