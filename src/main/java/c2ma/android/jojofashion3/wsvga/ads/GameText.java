/*
 * Draws a string through one of the shared GameState fonts, at a position relative to its owning
 * object. It has three modes: a wrapped block that scrolls by line when both width and height are
 * positive; a single line that slides to and fro inside a clip when only width is positive and
 * scrollX is set; and otherwise a plain draw. Setters mark it dirty, and the next onPaint runs
 * recalc first. Each paint records in lastFlags whether lines were cut off, which onFocus and
 * onUpdate read to move scroll.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import c2ma.android.AndroidTools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameText extends GameDrawable {

  public Vector2i		position		= new Vector2i();
  public Vector2i		refPosition		= new Vector2i();

  public byte		font			= GameText.DEFAULT_FONT;
  public int		width			= -1;
  public int		height			= -1;
  public byte		scroll			= 0;
  /**
   * onPaint sets 0x400000 here when lines below the block were left undrawn, otherwise 0; onFocus
   * and onUpdate read it a frame later.
   */
  public int		lastFlags		= 0;
  public short	fontHeight		= -1;
  public int		mColor			= -1;
  public boolean	scrollX;
  public int		mAnchor;
  public String	mText;
  public boolean	dirty;

  /**
   * 65 is BASELINE|HCENTER in lcdui anchor bits; the constructor rewrites BASELINE as VCENTER, so
   * the stored anchor becomes 3.
   */
  public static final int	DEFAULT_ANCHOR		= 65;
  public static final byte	DEFAULT_FONT		= 1;

  public boolean				autoLoop;
  public boolean				autoLoopDirection;

  public static long			gLastTimeClicked	= 0;
  boolean						powerSign;
  int								power				= 0;

  /**
   * Lines built by recalc in block mode, each a byte array laid out like the font's text, or null
   * for an empty line.
   */
  public Vector textVector;
  public byte[] mTextByte;
  public boolean							needScroll;

  GameText() { this(null);}

  GameText( String text) {
    this( text, DEFAULT_FONT);
  }

  GameText( String text, byte font) {
    this( text, font, 0);
  }

  GameText( String text, byte font, int anchor) {
    this( text, font, anchor, DEFAULT_ANCHOR);
  }

  GameText( String text, byte font, int width, int anchor) {
    this( text, font, width, anchor, 0, 0);
  }

  GameText( String text, byte font, int width, int anchor, int x, int y) {
    super();
    mHashType = Hash.GAME_TEXT;
    mText = text;
    // Bit 64 (BASELINE) is cleared and VCENTER (2) set in its place; block mode in onPaint handles
    // only VCENTER, TOP and BOTTOM.
    if( (anchor & 64) != 0) {
      anchor = (anchor | 64) ^ 64;
      anchor = anchor | 2;
    }
    mAnchor = anchor;

    this.refPosition.x = x;
    this.refPosition.y = y;

    this.font = font;
    dirty = true;
  }

  static GameText getGameText( GameObject obj) {
    return (GameText) obj.getPropertyByHashType( Hash.GAME_TEXT);
  }

  void changeText( String text) {
    mText = text;
    dirty = true;
  }

  /**
   * Copies only text, anchor and both positions; a new instance keeps default font and sizes, a
   * passed-in one keeps its own.
   */
  BaseObject createCopy( BaseObject copy) {
    GameText text = (GameText) copy;
    if( text == null) {
      text = new GameText();
    }

    text.mText = mText;
    text.mAnchor = mAnchor;
    text.position.set( position);
    text.refPosition.set( refPosition);
    return text;
  }

  int getFontHeight() {
    if( fontHeight < 0) {
      return GameState.gFonts[font].getHeight();
    } else {
      return fontHeight;
    }
  }

  void onDestroy( GameObject object) {
    super.onDestroy( object);
    mText = null;
  }

  /**
   * Key code 4 advances scroll only if the last paint cut lines off, and code 3 steps back but
   * never below zero. The arrow siblings are updated only when both exist.
   */
  void onFocus( GameObject object) {
    if( GameState.getInstance().keyPressed == 4 || GameState.getInstance().keyClicked == 4) {
      if( (lastFlags & 0x400000) != 0) {
        scroll++;
      }
      gLastTimeClicked = System.currentTimeMillis();
    } else if( GameState.getInstance().keyPressed == 3 || GameState.getInstance().keyClicked == 3) {
      scroll = (byte) Math.max( 0, scroll - 1);
      gLastTimeClicked = System.currentTimeMillis();
    }
    GameObject textUp, textDown;
    textUp = object.mParent.getChildByHashName( Hash.ARROW_UP);
    textDown = object.mParent.getChildByHashName( Hash.ARROW_DOWN);
    if( textUp != null && textDown != null) {
      if( scroll > 0) {
        textUp.visible( true);
      } else {
        textUp.visible( false);
      }
      if( (lastFlags & 0x400000) != 0) {
        textDown.visible( true);
      } else {
        textDown.visible( false);
      }
    }
  }

  void onInit( GameObject object) {
    gLastTimeClicked = System.currentTimeMillis();
  }

  void onPaint( GameObject object, Graphics g) {
    position.set( object.getGlobalXY().x + refPosition.x, 0 + object.getGlobalXY().y + refPosition.y);

    if( dirty) {
      recalc();
    }

    if( mColor != -1) {
      AndroidTools.setPorterDuffColorFilter( g, mColor, 8);
    } else {
      AndroidTools.removeColorFilter(g);
    }
    AndroidTools.setImageScale(g, 1, 1);

    // Line spacing belongs to the shared font, so it is widened until the pitch equals fontHeight
    // (font 18, fontHeight 24 gives 6) and restored after the paint.
    int oldLineHeight = (int)GameState.gFonts[font].getLineSpacing();
    if( fontHeight > 0) {
      int height = GameState.gFonts[font].getHeight();
      GameState.gFonts[font].setLineSpacing( fontHeight - height);
    }

    if( this.height > 0 && width > 0) {
      int y = position.y;
      int x = position.x;
      final int flags = 0;
      int anchor = mAnchor;
      int h = getFontHeight();
      // VCENTER is drawn as TOP from a raised y: half the box height when the text overflows,
      // otherwise half the text block's height.
      if( (mAnchor & Graphics.VCENTER) != 0) {
        anchor = (anchor | Graphics.VCENTER) ^ Graphics.VCENTER;
        anchor = anchor | Graphics.TOP;

        if(needScroll)
        {
          y -= this.height / 2;
        }else
        {
          y -= (textVector.size() * getFontHeight()) / 2;
        }
      } else if( (mAnchor & Graphics.TOP) != 0) {
        y -= this.height / 2;
      } else if( (mAnchor & Graphics.BOTTOM) != 0) {
        anchor = (anchor | Graphics.BOTTOM) ^ Graphics.BOTTOM;
        anchor = anchor | Graphics.TOP;
        y += this.height / 2 - (textVector.size() * getFontHeight());
      }

      if((mAnchor & Graphics.LEFT) != 0)
      {
        x -= width >> 1;
      }

      // Drawing stops once y passes half a line above the box bottom; with height 100 and h 20,
      // five lines fit.
      int endY = this.height + y - (h >> 1);

      lastFlags = 0;
      for( int k = scroll; k < textVector.size(); k++) {
        byte[] text = (byte[]) textVector.elementAt( k);
        if( text != null) {
          GameState.gFonts[font].drawText( g, text, x, y, -1, -1, flags, anchor);
        }
        y += h;
        if( y >= endY) {
          // more lines remain below the visible area
          if( (k != textVector.size() - 1)) {
            lastFlags = 0x400000;
          }
          break;
        }
      }
    } else if( width > 0) {

      if( scrollX) {
        int textWidth = GameState.gFonts[font].getWidth( mTextByte );
        if( textWidth > width) {
          final int clipX = g.getClipX();
          final int clipY = g.getClipY();
          final int clipW = g.getClipWidth();
          final int clipH = g.getClipHeight();
          int x = position.x;
          final int clipClipW = width;
          final int clipClipH = clipH;
          // The slide range is the overflow plus a tenth of the text width, at 100 ms per pixel;
          // text 200 wide in width 150 gives range 70 and 7000 ms.
          int maxWidth = (textWidth - width + textWidth / 10);
          int time = maxWidth < 10 ? 1000 : maxWidth * 100;
          // triangle wave over time, used to scroll the text back and forth
          int amp = (int) Math.abs( System.currentTimeMillis() % (time<<1) - time);
          int anchor = this.mAnchor;
          // amp runs 0..time; centred text shifts it to -time/2..time/2, right-aligned keeps it,
          // and left-aligned negates it to -time..0.
          if( (anchor & Graphics.HCENTER) != 0) {
            x -= width >> 1;
            amp -= time / 2;
          } else if( (anchor & Graphics.RIGHT) != 0) {
            x -= width;
          } else {
            amp = -amp;
          }

          // Scaled to pixels, so the range 70 above moves centred text between -35 and 35.
          amp = (amp * maxWidth / time);
          g.setClip( x, clipY, clipClipW, clipClipH);
          GameState.gFonts[font].drawText( g, mTextByte, position.x + amp, position.y, -1, -1, 0, mAnchor);
          g.setClip( clipX, clipY, clipW, clipH);
        } else {
          GameState.gFonts[font].drawText( g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);
        }
      } else {
        GameState.gFonts[font].drawText( g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);
      }
    } else {

      GameState.gFonts[font].drawText( g, mTextByte, position.x, position.y, -1, -1, 0, mAnchor);

    }

    GameState.gFonts[font].setLineSpacing( oldLineHeight);
  }

  /**
   * Auto loop moves one line per update: down while the last paint cut lines off, then back up to
   * zero, then down again.
   */
  void onUpdate( GameObject object) {
    if( autoLoop) {
      if( autoLoopDirection) {
        if( (lastFlags & 0x400000) != 0) {
          scroll++;
        } else {
          autoLoopDirection = false;
        }
      } else {
        scroll = (byte) Math.max( 0, scroll - 1);
        if( scroll == 0) {
          autoLoopDirection = true;
        }
      }
    }
  }

  /**
   * Rebuilds the font byte form; with a height it wraps to width, splits on breaks into textVector
   * and sets needScroll.
   */
  void recalc() {
    mTextByte = GameState.gFonts[font].getFromString( mText);
    if( height > 0) {
      if( width > 0) {
        GameState.gFonts[font].doLinebreaks( mTextByte, width);
      }
      textVector = new Vector();
      // Text starts at index 4 of the font's byte form, and each line array keeps four leading
      // bytes, left zero.
      int i = 4;
      int k = 4;
      for( ; i < mTextByte.length; i++) {
        // Each break closes a line; an empty one, as between \r and \n, is stored as null and
        // skipped in drawing but still takes a line's height.
        if( mTextByte[i] == '\n' || mTextByte[i] == '\r') {
          if( i > k) {
            byte[] temp = new byte[i - k + 4];
            for( int z = 0; z < i - k; z++) {
              temp[z + 4] = mTextByte[k + z];
            }
            textVector.addElement( temp);
          } else {
            textVector.addElement( null);
          }
          k = i + 1;
        }
      }
      if( k != i) {
        byte[] temp = new byte[i - k + 4];
        for( int z = 0; z < i - k; z++) {
          temp[z + 4] = mTextByte[k + z];
        }
        textVector.addElement( temp);
      }
      if( height > 0 && textVector.size() * getFontHeight() >= height) {
        needScroll = true;
      }
      if( width > 0) {
        mTextByte = null;
      }
    } else if( width > 0 && !scrollX) {
      GameState.gFonts[font].doLinebreaks( mTextByte, width);
    }

    dirty = false;
  }

  GameText setAutoLoop( boolean isAutoLoop) {
    autoLoop = isAutoLoop;
    autoLoopDirection = true;
    return this;
  }

  void setColor( int color) {
    mColor = color;
  }

  GameText setFontHeight( int height) {
    fontHeight = (short) height;
    return this;
  }

  /**
   * Width, height and scrollX setters mark dirty so the next paint reruns recalc; setColor and
   * setFontHeight do not.
   */
  GameText setHeight( int height) {
    dirty = true;
    this.height = height;
    return this;
  }

  GameText setScrollX( boolean scroll) {
    scrollX = scroll;
    dirty = true;
    return this;
  }

  GameText setWidth( int width) {
    dirty = true;
    this.width = width;
    return this;
  }
}
