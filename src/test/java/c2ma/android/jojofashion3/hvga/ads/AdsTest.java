/*
 * Walks from the main menu through level select, the week intro, the story pages and closet select
 * to the runway. On each screen it checks whether the ad banner shows and at which anchor.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import c2ma.android.AdManager;

public class AdsTest
{
	@Test
	public void bannerTakesTheAnchorOfEachScreenAndIsHiddenElsewhere()
	{
		toMainMenu(false);
		assertBanner(GameMidlet.BANNER_BOTTOM_LEFT);

		tap(find(1));
		waitState(GameState.STATE_SELECT_LEVEL);
		assertFalse(AdManager.get().isVisible());

		tap(levelButton(0));
		waitState(GameState.STATE_WEEK_INTRO);
		assertBanner(GameMidlet.BANNER_TOP_RIGHT);
		fire();
		waitState(GameState.STATE_SHOW_INTRO);
		assertBanner(GameMidlet.BANNER_TOP_RIGHT);

		// Fires through up to eight story pages, stopping as soon as the state changes.
		for(int i = 0; i < 8 && game().mState == GameState.STATE_SHOW_INTRO; i++)
		{
			fire();
		}
		waitState(GameState.STATE_CLOSET_SELECT);
		assertBanner(GameMidlet.BANNER_BOTTOM_RIGHT);

		tap(find(35));
		waitState(GameState.STATE_RUNWAY);
		assertFalse(AdManager.get().isVisible());
	}

	/**
	 * Visibility is asserted first, so a hidden banner fails before its anchor is compared.
	 */
	static void assertBanner(int anchor)
	{
		assertTrue(AdManager.get().isVisible());
		assertEquals(anchor, AdManager.get().getAnchor());
	}
}
