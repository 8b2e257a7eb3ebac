/*
 * On the credits screen the version string shows, and typing the cheat digits unlocks a level that
 * was locked.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CreditsTest
{
	@Test
	public void overlayKeyShowsTheVersionAndTheCheatCodeUnlocksTheLevels()
	{
		toMainMenu(false);
		key(9908);
		waitState(GameState.STATE_CREDITS);
		assertTrue(shownText().contains("1.0.0"));

		assertFalse(game().shouldEnable(1, 4));
		// Each digit is sent as its char code, pressed and released in turn.
		for(char digit : "338174".toCharArray())
		{
			key(digit);
		}
		assertTrue(game().shouldEnable(1, 4));
	}
}
