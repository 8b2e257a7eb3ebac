/*
 * Wins the last level outside the demo, checks the end-of-game text, and checks that fire then
 * returns to the main menu.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EndGameTest
{
	@Test
	public void winningTheLastLevelOfTheLastWeekShowsTheEndOfTheGameAndNextReturnsToTheMainMenu()
	{
		toMainMenu(false);
		levelsCheat();
		// In the demo a level of week 3 leads to the demo-end screen; the test begins behind that check.
		game().mIsDemo = false;

		// 0x20001 >> 16 is 2, so toClosetSelect picks the third week tab.
		playLevel(0x20001, true);
		waitState(GameState.STATE_LEVEL_WIN);

		fire();
		waitState(GameState.STATE_END_GAME);
		assertTrue(shownText().contains(GameState.getText(56)));

		fire();
		waitState(GameState.STATE_MAIN_MENU);
	}
}
