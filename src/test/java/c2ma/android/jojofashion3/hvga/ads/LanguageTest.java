/*
 * Tapping the second language button selects French. The sound question then appears in French and
 * no longer in the English text.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LanguageTest
{
	@Test
	public void languageButtonLoadsItsFileAndAsksAboutSoundInThatLanguage()
	{
		start();
		waitState(GameState.STATE_LANGUAGE);
		tap(languageButton(1));

		waitState(GameState.STATE_SOUND);
		// babdialect indexes babble_languages, so this names the selected language.
		assertEquals("fr-FR", GameState.babble_languages[GameState.babdialect]);
		assertTrue(shownText().contains("Jouer avec le son ?"));
		assertFalse(shownText().contains("Sound text: play with sound?"));
	}
}
