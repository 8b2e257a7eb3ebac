/*
 * Draws a string for a game object in one of the fonts in GameState.gFonts. It can appear as a
 * single line, as a line that slides back and forth inside a fixed width, or as a wrapped block of
 * lines that can be scrolled. Setters and changeText only mark the text dirty, and the next
 * onPaint calls recalc, which converts the string to the font's byte form and, when a height is
 * set, splits it into textVector lines. onPaint then draws and records in lastFlags whether lines
 * remain below the visible area. onFocus and onUpdate read that flag to move scroll by key presses
 * or automatically.
 */
package c2ma.android.jojofashion3.installer.ads;

import c2ma.android.AndroidTools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameText extends GameDrawable
{
    public static final byte DEFAULT_FONT = 1;
    /**
     * 65 is 64 plus 1; the constructor turns bit 64 into bit 2, so the default ends up as 3.
     */
    public static final int DEFAULT_ANCHOR = 65;
    /**
     * Shared by all texts; set on init and on each scrolling key press.
     */
    public static long gLastTimeClicked = 0;

    public String mText;
    public byte[] mTextByte;
    public Vector textVector;
    public Vector2i position = new Vector2i();
    public Vector2i refPosition = new Vector2i();

    public int mAnchor;
    public boolean autoLoop;
    public boolean autoLoopDirection;
    public boolean scrollX;
    public boolean needScroll;

    public byte font = DEFAULT_FONT;
    public int  width = -1;
    public int height = -1;
    /**
     * Index of the first line drawn in block mode.
     */
    public byte scroll;
    /**
     * Set by onPaint; bit 0x400000 means lines remain below the last one drawn.
     */
    public int lastFlags;
    /**
     * Per-line step in pixels; -1 uses the font's own height.
     */
    public short fontHeight = -1;
    public int mColor = -1;
    boolean powerSign;
    int power = 0;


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

    GameText(String text, byte font, int unused)
    {
        this(text, font, unused, DEFAULT_ANCHOR);
    }

    GameText(String text, byte font, int unused, int attributes)
    {
        this(text, font, unused, attributes, 0, 0);
    }

    GameText(String text, byte font, int unused, int attributes, int x,int y)
    {
        this.mHashType = 14;
        mText = text;

        // flag 0x40 is replaced by flag 2
        if(( attributes & 0x40) != 0)
        {
            // XOR clears bit 0x40, which is known to be set here.
            attributes^=0x40;
            attributes |= 2;
        }
        mAnchor =attributes;
        refPosition.x = x;
        refPosition.y = y;

        this.font = font;
        dirty = true;
    }

    static GameText getGameText(GameObject o)
    {
        return (GameText )o.getPropertyByHashType((byte) 14);
    }

    void changeText(String str)
    {
        mText = str;
        dirty = true;
    }

    /**
     * Copies only text, anchor and positions; a copy created here has default font, width, height,
     * colour and scroll settings, and it is dirty, so its text is prepared on its first paint.
     */
    BaseObject createCopy(BaseObject copy)
    {
        GameText copySp = (GameText) copy;

        if (copySp == null)
            copySp = new GameText();

        copySp.mText= mText;
        copySp.mAnchor = mAnchor;
        copySp.position.set(position);
        copySp.refPosition.set(refPosition);

        return copySp;
    }
    void onDestroy(GameObject new_name)
    {
        super.onDestroy( new_name);
        mText=null;
    }

    void setColor(int col)
    {
        this.mColor = col;
    }


    void onFocus(GameObject go)
    {
        if(GameState.getInstance( ).keyPressed == 4  || GameState.getInstance( ).keyClicked == 4 )
        {
            if(( lastFlags &  0x400000 )!= 0)
                scroll++;

            gLastTimeClicked = System.currentTimeMillis();

        }else
            if(GameState.getInstance( ).keyPressed == 3   || GameState.getInstance( ).keyClicked == 3 )
            {
                scroll =(byte) Math.max(0,scroll-1);
                gLastTimeClicked = System.currentTimeMillis();
            }

            // Siblings with hash names 41 and 42 are shown when lines lie above (scroll > 0) and
            // below (flag 0x400000) respectively; both must exist or neither is touched.
            GameObject text1 = go.mParent.getChildByHashName((byte) 41);
            GameObject text2 = go.mParent.getChildByHashName((byte) 42);
            if(text1 != null && text2 != null)
            {
                if(scroll > 0)
                    text1.visible(true);
                else
                    text1.visible(false);

                if(( lastFlags &  0x400000 )!= 0)
                {
                    text2.visible(true);
                }
                else
                {
                    text2.visible(false);
                }
            }
    }

    void onInit(GameObject new_name)
    {
        gLastTimeClicked = System.currentTimeMillis();
    }

    void onPaint(GameObject gameObject,Graphics g)
    {
        position.set(0+gameObject.getGlobalXY().x+refPosition.x,0+gameObject.getGlobalXY().y+refPosition.y);

        // Text is prepared lazily here, so a change takes effect on the next paint.
        if(dirty)
           recalc();

        if(mColor != -1)
        {
            AndroidTools.setPorterDuffColorFilter(g, mColor,8);
        }else
        {
            AndroidTools.removeColorFilter(g);
        }
        AndroidTools.setImageScale(g,1,1);

        // Font objects are shared, so the current line spacing is saved and restored at the end;
        // with fontHeight set, spacing becomes fontHeight minus the font's height so lines are
        // fontHeight apart.
        int old = GameState.gFonts[font].getLineSpacing();
        if(fontHeight > 0)
        {
            int fontHeight2 = GameState.gFonts[font].getHeight();
            GameState.gFonts[font].setLineSpacing(fontHeight - fontHeight2);
        }

        if(height >0 && width > 0)
        {
            int x = position.x;
            int y = position.y;
            int flags = mAnchor;
            int fontHeight =  getFontHeight();

            // Vertical centring swaps the anchor bit for top and moves y up: by half the box when
            // scrolling is needed, otherwise by half the text's own height; e.g. 3 lines of 20 px
            // move y up by 30.
            if((mAnchor & 2)!= 0)
            {
                flags |= GameSprite.ANCHOR_TOP;
                flags ^= 2;

                if(needScroll)
                    y -= height/2;
                else
                    y -= (textVector.size() * getFontHeight())/2;
            }else
            if((mAnchor & GameSprite.ANCHOR_TOP)!= 0)
            {

                // With a top anchor the box, height pixels tall, is centred on position and the
                // text starts at its top.
                y -= height/2;
            }else
            if((mAnchor & 0x20)!= 0)
            {
                // Bottom anchor makes the last line end at height/2 below position, the box's
                // lower edge.
                flags |= GameSprite.ANCHOR_TOP;
                flags ^= 0x20;
                y += height/2 - (textVector.size() * getFontHeight());
            }

            // Bit 4 shifts x left by half the width, so the box spans width centred on position.
            if((mAnchor & 4)!= 0)
            {
                x-= width>>1;
            }

            int yMax;
            // Drawing stops once the next line would start in the last half line of the box; e.g.
            // height 100 and 20 px lines from y 0 give yMax 90, so five lines are drawn at 0 to
            // 80.
            yMax = y + height - (fontHeight>>1);

            // Reset on every paint so the flag reflects only what was drawn now.
            lastFlags = 0;
            for(int i=scroll;i<textVector.size();i++)
            {
                byte[] str = (byte[]) textVector.elementAt(i);
                // A null entry is an empty line: nothing is drawn but y still advances.
                if(str != null)GameState.gFonts[font].drawText(g,str,x,y,-1,-1,0, flags);
                y+=fontHeight;
                if(y >= yMax) //reached maximum
                {
                    // Set only if the cut-off line is not the last one, so a text that fits
                    // exactly does not report more.
                    if(i != textVector.size()-1)
                    {
                        lastFlags |= 0x400000;
                    }

                    break;
                }

            }


        }else
        if(width >0)
        {
            if(scrollX)
            {
                int textWidth = GameState.gFonts[font].getWidth(mTextByte);
                if(textWidth > width)
                {
                    int clipX =  g.getClipX();
                    int clipY =  g.getClipY();
                    int clipWidth = g.getClipWidth();
                    int clipHeight =  g.getClipHeight();

                    int x;
                    x =position.x;
                    int new_w =  width;
                    // Slide distance is the overflow plus a tenth of the text width, and the
                    // half-cycle is 100 ms per pixel (1000 ms when under 10 px); e.g. text 200
                    // wide in width 150 gives 70 px over 7000 ms.
                    int toInflate = textWidth-width + (textWidth/10);
                    int time =  (toInflate<10)? 1000  : (toInflate *100);
                    int offset = (int)( System.currentTimeMillis() %(time<<1) );
                    // Triangle wave: offset runs from time down to 0 and back over 2*time ms.
                    offset = (int)Math.abs(offset - time );
                    // Centred text swings either side of its position, right-anchored text moves
                    // right and anything else moves left; in the left case of the example the
                    // offset runs from -70 to 0 px.
                    if((mAnchor & 1)!= 0)
                    {
                        x-= width>>1;

                        offset -= time/2;
                    }else
                    if( (mAnchor & 8) != 0)
                    {
                        x-=width;
                    }else  offset= -offset;

                    offset = (offset * toInflate)/time;


                    // Only the horizontal clip is narrowed to the text's box, and the old clip is
                    // put back after drawing.
                    g.setClip(x,clipY, new_w,clipHeight);
                     GameState.gFonts[font].drawText(g,mTextByte,position.x+offset,position.y,-1,-1,0, mAnchor);

                    g.setClip(clipX, clipY, clipWidth, clipHeight);


                }else//no scroll
                {
                    GameState.gFonts[font].drawText(g,mTextByte,position.x,position.y,-1,-1,0, mAnchor);
                }
            }else
            {
                GameState.gFonts[font].drawText(g,mTextByte,position.x,position.y,-1,-1,0, mAnchor);
            }
        }else
        {
            GameState.gFonts[font].drawText(g,mTextByte,position.x,position.y,-1,-1,0, mAnchor);
        }


        GameState.gFonts[font].setLineSpacing(old);

    }

    /**
     * Ping-pong scroll: one line down per update while the last paint reported hidden lines, then
     * one line up per update back to 0. It relies on onPaint running between updates to refresh
     * lastFlags.
     */
    void onUpdate(GameObject go)
    {
        if(autoLoop)
        {
            if(autoLoopDirection)
            {
                if(( lastFlags &  0x400000 )!= 0)
                {
                    scroll++;
                }else
                {
                    autoLoopDirection=false;
                }
            }else
            {

                scroll =(byte) Math.max(0,scroll-1);
                if(scroll == 0)
                {
                    autoLoopDirection=true;
                }
            }
        }
    }


    int getFontHeight()
    {
        // The field wins whenever it is 0 or more; -1 falls back to the font's height.
        return fontHeight < 0 ? GameState.gFonts[font].getHeight(): fontHeight;
    }

    public boolean dirty;
    void recalc()
    {

        // Bytes from the font start at index 4; each line array also gets 4 leading bytes, left
        // zero, before its characters.
        mTextByte = GameState.gFonts[font].getFromString( mText);
        int size = 4;
        if(height > 0 )
        {
            if(width >0)
                GameState.gFonts[font].doLinebreaks(mTextByte,width);

            textVector = new Vector();

            int iLastLinebreak =size;
            int i;
            // Every '\n' or '\r' ends a line, and two breaks in a row add a null entry, so
            // "AB\n\nC" gives AB, null, C and "\r\n" yields an empty line.
            for(i=size;i<mTextByte.length;i++)
            {
                if(mTextByte[i] == '\n' || mTextByte[i] == '\r')
                {
                    byte []tmpLine;
                    if(i>iLastLinebreak)
                    {
                        tmpLine = new byte[i-iLastLinebreak+size];
                        for(int j=0; j<i-iLastLinebreak;j++)
                            tmpLine[j+size] = mTextByte[iLastLinebreak+j];
                        textVector.addElement( tmpLine );
                    }
                    else
                    {
                        textVector.addElement( null );
                    }

                    iLastLinebreak = i+1;
                }
            }
            //dump the last part
            if(iLastLinebreak != i)
            {
                byte []tmpLine= new byte[i-iLastLinebreak+size];
                for(int j=0; j<i-iLastLinebreak;j++)
                    tmpLine[j+size] = mTextByte[iLastLinebreak+j];
                textVector.addElement( tmpLine);
            }

            //need scroll down ?
            if(height > 0 && textVector.size() *getFontHeight() >= height)
            {
                needScroll = true;
            }

            // Block mode draws from textVector whenever width is also set, so the byte form is
            // dropped; with a height but no width, onPaint still draws mTextByte, so it is kept.
            if(width >0)
                mTextByte = null;
        }else if(width >0)
        {
            // Horizontal scrolling needs the text on one line, so wrapping is skipped for it.
            if( !scrollX )
                GameState.gFonts[font].doLinebreaks(mTextByte,width);
        }

        dirty = false;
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

    GameText setScrollX(boolean bScroll)
    {
        scrollX = bScroll;
        dirty = true;
        return this;
    }

    GameText setAutoLoop(boolean autoLoop)
    {
        this.autoLoop = autoLoop;
        // Auto scrolling always starts by moving down.
        autoLoopDirection = true;
        return this;
    }

    GameText setWidth(int width)
    {
        dirty = true;
        this.width = width;
        return this;
    }
}
