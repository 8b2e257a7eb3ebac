/*
 * In the demo, holding the style button on closet select shows the demo message only while
 * pressed. The runway button still starts the level.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClosetSelectTest
{
	@Test
	public void styleButtonShowsTheDemoMessageAndTheRunwayButtonStartsTheLevel()
	{
		toMainMenu(false);
		toClosetSelect(0);
		assertTrue(game().mIsDemo);

		int[] style = touchPoint(styleButton());
		// Press and release are split so the popup can be checked while the pointer is down.
		press(style[0], style[1]);
		assertNotNull(game().demoPopup);
		assertTrue(shownText().contains(GameState.getText(BabbleDefs.STR_DEMO_LITE_MSG)));
		release(style[0], style[1]);
		assertNull(game().demoPopup);
		assertTrue(game().mState == GameState.STATE_CLOSET_SELECT);

		tap(find(35));
		waitState(GameState.STATE_RUNWAY);
	}

	static GameObject styleButton()
	{
		// Returns null when no child has the 0x80 bit; touchPoint then throws on it.
		for(GameObject button : find(27).getChildArray())
		{
			if((button.mHashName & 0x80) != 0)
			{
				return button;
			}
		}
		return null;
	}
}
