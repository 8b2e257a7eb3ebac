/*
 * Checks that the level-select screen has three tabs and nine level buttons, with only the first
 * level unlocked. It then checks that the first level leads through the week intro and story pages
 * to closet select.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class LevelSelectTest
{
	@Test
	public void playOpensTheLevelsOfStagesBinAndALevelLeadsThroughItsStoryToTheClosets()
	{
		toMainMenu(false);
		tap(find(1));
		waitState(GameState.STATE_SELECT_LEVEL);
		assertEquals(3, findAll(49).size());
		Vector levels = findAll(40);
		assertEquals(9, levels.size());
		GameObject first = (GameObject) levels.elementAt(0);
		assertEquals(0, DataTable.getInteger(first, "level", -1));
		assertTrue(first.isEnabled());
		// Each run uses a fresh in-memory record store, so no saved progress has unlocked the
		// second level.
		assertFalse(((GameObject) levels.elementAt(1)).isEnabled());

		tap(first);
		waitState(GameState.STATE_WEEK_INTRO);
		assertTrue(shownText().contains(GameState.getText(384)));

		fire();
		waitState(GameState.STATE_SHOW_INTRO);
		String page = GameState.getText(400);
		assertTrue(shownText().contains(page.substring(2)));
		// Up to eight fires; the loop stops as soon as the story state is left.
		for(int i = 0; i < 8 && game().mState == GameState.STATE_SHOW_INTRO; i++)
		{
			fire();
		}
		waitState(GameState.STATE_CLOSET_SELECT);
	}
}
