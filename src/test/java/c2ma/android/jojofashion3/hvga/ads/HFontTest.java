/*
 * Checks on the game's medium font that getWidth reports the wider line when a break is present,
 * and that wrapping rewrites the text in place. It also checks that getHeight counts the wrapped
 * lines.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HFontTest
{
	@Test
	public void wrapsAtSpacesInPlaceAndMeasuresTheWidestLineAndAllLines()
	{
		// The font is taken from the running game, started only as far as the language screen.
		start();
		waitState(GameState.STATE_LANGUAGE);
		HFont font = GameState.gFonts[GameState.FONT_MEDIUM];
		String text = "dress each model in her style\nthen send her";
		byte[] one = font.getFromString("dress each model in her style");
		int lineWidth = font.getWidth(one);
		assertEquals(lineWidth, font.getWidth(font.getFromString(text)));

		byte[] wrapped = font.getFromString(text);
		font.doLinebreaks(wrapped, lineWidth / 2);
		assertEquals(text.length() + 4, wrapped.length);
		int breaks = 0;
		for(int i = 4; i < wrapped.length; i++)
		{
			if(wrapped[i] == 10)
			{
				breaks++;
			}
		}
		// The count includes the break that was already in the text as well as those the wrap
		// added.
		assertTrue(breaks >= 3);
		assertTrue(font.getWidth(wrapped) <= lineWidth / 2);
		int lineHeight = font.getHeight() + font.getLineSpacing();
		assertEquals((breaks + 1) * lineHeight - font.getLineSpacing(), font.getHeight(text, lineWidth / 2));
		assertEquals(2 * lineHeight - font.getLineSpacing(), font.getHeight(text, lineWidth));
	}
}
