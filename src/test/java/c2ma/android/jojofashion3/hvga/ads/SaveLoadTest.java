/*
 * Wins level 0 using the file store under a temporary home folder, then backs out until the game
 * ends. It starts again on the same folder and checks that the level's score and stars were read
 * back into the stage arrays and shown on the level's button.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SaveLoadTest
{
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Test
	public void aWonLevelsScoreAndStarsAreSavedAndReadBackAtTheNextStart()
	{
		System.setProperty("user.home", home.getRoot().getPath());
		toMainMenu(false, "file");
		playLevel(0, true);
		waitState(GameState.STATE_LEVEL_WIN);
		short score = game().lastLevelScore;
		byte stars = game().lastLevelStars;
		assertEquals(5, stars);
		assertTrue(score > 0);
		fire();
		waitState(GameState.STATE_SELECT_LEVEL);
		key(-11);
		waitState(GameState.STATE_MAIN_MENU);
		key(-11);
		waitFor("the game to end", () -> GameState.getInstance() == null);

		toMainMenu(false, "file");
		tap(find(1));
		waitState(GameState.STATE_SELECT_LEVEL);
		assertEquals(score, game().stageLevelScores[0][0]);
		assertEquals(stars, game().stageLevelStars[0][0]);
		// The button text is text 344, a line break, five stars and the score times ten, so a
		// saved score s shows as "***** " followed by 10 × s.
		assertEquals(GameState.getText(344) + "\n***** " + score * 10, GameText.getGameText(levelButton(0).getChildByHashName((byte) 5)).mText);
	}
}
