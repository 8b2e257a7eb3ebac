/*
 * Plays level 0 to its end twice, once to win and once to lose, and checks where fire on the
 * result screen leads. A win has at least three stars and opens level 1 on the level select. A
 * loss has fewer and reloads level 0 as a new runway object, not the old one.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResultTest
{
	@Test
	public void enoughStarsWinAndNextOpensTheNextLevel()
	{
		toMainMenu(false);
		LevelRunway level = playLevel(0, true);
		waitState(GameState.STATE_LEVEL_WIN);
		assertTrue(game().lastLevelStars >= 3);
		assertEquals(level.levelStars, game().lastLevelStars);

		fire();
		waitState(GameState.STATE_SELECT_LEVEL);
		assertEquals(1, game().levelToLoad);
		assertTrue(levelButton(1).isEnabled());
	}

	@Test
	public void tooFewStarsLoseAndReplayRestartsTheLevel()
	{
		toMainMenu(false);
		LevelRunway level = playLevel(0, false);
		waitState(GameState.STATE_LEVEL_LOSE);
		assertTrue(game().lastLevelStars < 3);

		fire();
		waitState(GameState.STATE_RUNWAY);
		assertFalse(level == game().mLevelRunway);
		assertEquals(0, game().levelToLoad);
	}
}
