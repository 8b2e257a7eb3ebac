/*
 * Renders game text with a proportional MIDP Font whose size, style and colour come from a small
 * resource file. Strings are first turned into a length-prefixed byte form by getFromString, and
 * doLinebreaks then rewrites that array in place. lineCount, lineWidth, getWidth, getHeight and
 * drawText all read lines as the runs between break bytes. Each adds mCharSpacing between
 * characters and mLineSpacing between lines.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.io.DataInputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's font, drawn with a MIDP Font. The font file holds int8 size, int8 style (the
 * javax.microedition.lcdui.Font constants) and int32 RGB colour. Text in byte form has a 4-byte
 * header (the character count), then one Latin-1 byte a character; bytes 10 and 13 break lines.
 */
public class HFont
{
	public static final int HEADER = 4;

	Font mFont;
	int mColor;
	int mCharSpacing = 0;
	int mLineSpacing = 0;

	/**
	 * A missing or short file is logged, and whatever was not read keeps medium plain. mColor
	 * stays 0, black, unless readInt succeeded.
	 */
	public HFont(String name)
	{
		int size = Font.SIZE_MEDIUM;
		int style = Font.STYLE_PLAIN;
		try
		{
			DataInputStream dis = new DataInputStream(Boxal.getInputStream(name));
			size = dis.readByte();
			style = dis.readByte();
			mColor = dis.readInt();
			dis.close();
		}
		catch(Exception e)
		{
			Tools.log("no font " + name);
		}
		mFont = Font.getFont(Font.FACE_PROPORTIONAL, style, size);
	}

	public void setCharSpacing(int spacing)
	{
		mCharSpacing = spacing;
	}

	public int getLineSpacing()
	{
		return mLineSpacing;
	}

	public void setLineSpacing(int spacing)
	{
		mLineSpacing = spacing;
	}

	public int getHeight()
	{
		return mFont.getHeight();
	}

	/**
	 * Height of the text once it is wrapped to the given width.
	 */
	public int getHeight(String text, int width)
	{
		byte[] txt = getFromString(text);
		doLinebreaks(txt, width);
		// Spacing falls only between lines: 3 lines of height 16 with spacing 2 give 3 * 18 - 2 =
		// 52.
		return lineCount(txt) * (getHeight() + mLineSpacing) - mLineSpacing;
	}

	public byte[] getFromString(String text)
	{
		int len = text.length();
		byte[] txt = new byte[HEADER + len];
		// The count is stored big-endian; chars 128 to 255 become negative bytes, which charWidth
		// masks back.
		txt[0] = (byte) (len >> 24);
		txt[1] = (byte) (len >> 16);
		txt[2] = (byte) (len >> 8);
		txt[3] = (byte) len;
		for(int i = 0; i < len; i++)
		{
			char c = text.charAt(i);
			txt[HEADER + i] = (byte) (c < 256 ? c : '?');
		}
		return txt;
	}

	static int lineCount(byte[] txt)
	{
		// Every break byte adds a line, so an empty text is one line and a CR LF pair yields an
		// extra empty line.
		int lines = 1;
		for(int i = HEADER; i < txt.length; i++)
		{
			if(isBreak(txt[i]))
			{
				lines++;
			}
		}
		return lines;
	}

	static boolean isBreak(byte b)
	{
		return b == 10 || b == 13;
	}

	int charWidth(byte b)
	{
		return mFont.charWidth((char) (b & 0xFF)) + mCharSpacing;
	}

	/**
	 * Width of the line that starts at index start.
	 */
	int lineWidth(byte[] txt, int start)
	{
		int w = 0;
		for(int i = start; i < txt.length && !isBreak(txt[i]); i++)
		{
			w += charWidth(txt[i]);
		}
		// Removes the spacing added after the last character: 3 characters of width 6 with spacing
		// 1 give 3 * 7 - 1 = 20.
		return w > 0 ? w - mCharSpacing : 0;
	}

	/**
	 * Turns spaces into line breaks, in place, so that no line is wider than width where a space
	 * allows it.
	 */
	public void doLinebreaks(byte[] txt, int width)
	{
		// A greedy wrap that keeps the array length. Take characters 10 wide with no spacing,
		// width 30, on "ab cd": w reaches 30 at the space, which becomes lastSpace. At c, w is 40,
		// so the space turns into 10 and w is recounted from c as 10, giving ab and cd. A word
		// wider than width with no space before it in its line stays overlong.
		int lineStart = HEADER;
		int lastSpace = -1;
		int w = 0;
		for(int i = HEADER; i < txt.length; i++)
		{
			if(isBreak(txt[i]))
			{
				lineStart = i + 1;
				lastSpace = -1;
				w = 0;
				continue;
			}
			w += charWidth(txt[i]);
			if(w - mCharSpacing > width && lastSpace >= lineStart)
			{
				txt[lastSpace] = 10;
				lineStart = lastSpace + 1;
				lastSpace = -1;
				w = 0;
				for(int j = lineStart; j <= i; j++)
				{
					w += charWidth(txt[j]);
				}
			}
			// Recorded after the overflow check, so a space only serves as a break point for the
			// characters that follow it.
			if(txt[i] == ' ')
			{
				lastSpace = i;
			}
		}
	}

	/**
	 * Width of the widest line.
	 */
	public int getWidth(byte[] txt)
	{
		int max = 0;
		// The inner while moves start onto the break, and the loop's start++ steps past it. start
		// may equal txt.length, so a trailing break adds an empty line of width 0.
		for(int start = HEADER; start <= txt.length; start++)
		{
			max = Math.max(max, lineWidth(txt, start));
			while(start < txt.length && !isBreak(txt[start]))
			{
				start++;
			}
		}
		return max;
	}

	public void drawString(Graphics g, String text, int x, int y, int anchor)
	{
		drawText(g, getFromString(text), x, y, -1, -1, 0, anchor);
	}

	/**
	 * Draws the lines from index 4 on; the header is not read. The two palette arguments and the
	 * effects are -1, -1 and 0 at every call and change nothing.
	 */
	public void drawText(Graphics g, byte[] txt, int x, int y, int palette, int shadowPalette, int effects, int anchor)
	{
		int lineHeight = getHeight() + mLineSpacing;
		int blockHeight = lineCount(txt) * lineHeight - mLineSpacing;
		// Any anchor without VCENTER or BOTTOM treats y as the top of the whole block.
		if((anchor & Graphics.VCENTER) != 0)
		{
			y -= blockHeight / 2;
		}
		else if((anchor & Graphics.BOTTOM) != 0)
		{
			y -= blockHeight;
		}

		// The Graphics colour and font are put back at the end, so the caller's later drawing is
		// unaffected.
		int oldColor = g.getColor();
		Font oldFont = g.getFont();
		g.setColor(mColor);
		g.setFont(mFont);
		for(int start = HEADER; start <= txt.length; start++)
		{
			int lineX = x;
			if((anchor & Graphics.HCENTER) != 0)
			{
				lineX -= lineWidth(txt, start) / 2;
			}
			else if((anchor & Graphics.RIGHT) != 0)
			{
				lineX -= lineWidth(txt, start);
			}
			for(; start < txt.length && !isBreak(txt[start]); start++)
			{
				// Drawn one character at a time so that mCharSpacing falls between characters.
				g.drawChar((char) (txt[start] & 0xFF), lineX, y, Graphics.TOP | Graphics.LEFT);
				lineX += charWidth(txt[start]);
			}
			y += lineHeight;
		}
		g.setColor(oldColor);
		g.setFont(oldFont);
	}
}
