/*
 * Opens help from the main menu with a key, checks that the how-to-play text is shown, and returns
 * with key -11.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpTest
{
	@Test
	public void overlayKeyOpensHelpAndBackReturnsToTheMainMenu()
	{
		toMainMenu(false);
		key(9903);
		waitState(GameState.STATE_HELP);
		String help = shownText();
		assertTrue(help, help.contains(game().getHowToPlayText()));

		key(-11);
		waitState(GameState.STATE_MAIN_MENU);
	}
}
