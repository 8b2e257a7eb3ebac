/*
 * Starts the game and checks the intro: two root objects, the first a sprite of image 719 and the
 * second's child a sprite of image 751. The language menu then lists one entry per language and
 * shows ENGLISH.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest
{
	@Test
	public void splashShowsTheTwoIntroImagesThenTheLanguageMenu()
	{
		start();
		waitState(GameState.STATE_INTRO);
		GameObject[] intro = game().getRoot().getChildArray();
		assertEquals(2, intro.length);
		assertEquals(719, GameSprite.getSprite(intro[0]).mImageId);
		assertEquals(751, GameSprite.getSprite(intro[1].mChild).mImageId);

		waitState(GameState.STATE_LANGUAGE);
		assertEquals(GameState.babble_languages.length, find(27).getChildNum());
		assertTrue(shownText().contains("ENGLISH"));
	}
}
