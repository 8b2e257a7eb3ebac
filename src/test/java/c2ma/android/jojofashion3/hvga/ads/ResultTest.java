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
		LevelRunway level = playLevel(true);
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
		LevelRunway level = playLevel(false);
		waitState(GameState.STATE_LEVEL_LOSE);
		assertTrue(game().lastLevelStars < 3);

		fire();
		waitState(GameState.STATE_RUNWAY);
		assertFalse(level == game().mLevelRunway);
		assertEquals(0, game().levelToLoad);
	}

	static LevelRunway playLevel(boolean toStyle)
	{
		toMainMenu(false);
		toClosetSelect(0);
		LevelRunway level = toDressingRoom();
		dress(level, model(level, 0), toStyle);
		dress(level, model(level, 1), toStyle);
		send(level.mSendAll);
		return level;
	}
}
