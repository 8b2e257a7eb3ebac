/*
 * Picks the first language and backs out of the sound question to the logo screen, which shows the
 * press-any-touch text. A tap at the screen centre then opens the main menu, where the text under
 * find(1) is the play-game string.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TitleTest
{
	@Test
	public void tapOnTheTitleOpensTheMainMenuWithPlay()
	{
		start();
		waitState(GameState.STATE_LANGUAGE);
		tap(languageButton(0));
		waitState(GameState.STATE_SOUND);
		back();
		waitState(GameState.STATE_LOGO);
		assertTrue(shownText().contains(GameState.getText(BabbleDefs.STR_PRESS_ANY_TOUCH)));

		tap(GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2);
		waitState(GameState.STATE_MAIN_MENU);
		assertEquals(GameState.getText(BabbleDefs.STR_PLAY_GAME), GameText.getGameText(find(1).getChildByHashName((byte) 5)).mText);
	}
}
