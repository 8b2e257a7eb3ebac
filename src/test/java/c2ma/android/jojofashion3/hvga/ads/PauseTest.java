/*
 * Walks from the main menu to the dressing room and checks three ways in and out of a pause: the
 * pause button freezes the level clock, resume brings back the same level still in the
 * dressing-room state, and hiding the canvas also pauses, from where quitting reaches the main
 * menu.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest
{
	@Test
	public void pauseButtonAndHideNotifyPauseResumeRestoresAndQuitGoesToTheMainMenu()
	{
		toMainMenu(false);
		toClosetSelect(0);
		LevelRunway level = toDressingRoom();

		tap(find(70));
		assertTrue(game().mIsPaused);
		assertTrue(shownText().contains(GameState.getText(BabbleDefs.STR_RESUME)));
		// Read before the one-second wait, so an equal value afterwards shows the clock stood
		// still while paused.
		int levelTime = level.levelTime;
		pause(1000);
		assertEquals(levelTime, level.levelTime);

		tap(find(45));
		assertFalse(game().mIsPaused);
		assertSame(level, game().mLevelRunway);
		assertEquals(LevelRunway.STATE_DRESSING_ROOM, LevelRunway.mState);

		canvas().hideNotify();
		pause(300);
		assertTrue(game().mIsPaused);
		tap(find(9));
		pause(300);
		fire();
		waitState(GameState.STATE_MAIN_MENU);
	}
}
