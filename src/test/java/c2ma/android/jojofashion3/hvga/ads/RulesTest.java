/*
 * Checks game rules against one live session: the setup plays through to the first level's
 * dressing room and pauses there, and every test then reads or overwrites fields of that shared
 * GameState and its LevelRunway. Tests do not restore what they change. Calls that read language
 * text or change painted objects go through serially, and results come back through small arrays
 * because the lambdas can only capture effectively final locals.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest
{
	@BeforeClass
	public static void toPausedDressingRoom()
	{
		toMainMenu(false);
		toClosetSelect(0);
		toDressingRoom();
		// The tap on object 70 must leave the game paused; the assertion fails the whole class
		// before any test runs if it does not.
		tap(find(70));
		assertTrue(game().mIsPaused);
	}

	@Test
	public void babReadsIdsFromTheLanguageFilesOffsetTableAndTheFirstThreeFromTheCode()
	{
		int[] ids = {0, 1, 2, 3, 10, 297, 591};
		String[] texts = new String[ids.length];
		serially(() ->
		{
			for(int i = 0; i < ids.length; i++)
			{
				texts[i] = GameState.bab(ids[i]);
			}
		});
		assertArrayEquals(new String[] {"ENGLISH", "Select", "Q", "Play game", "Pause", "Skulls", "Press any touch"}, texts);
	}

	@Test
	public void levelOpensOnThreeStarsOfTheLevelBeforeItOnlyInTheFirstTwoStagesUnlessTheCheatIsOn()
	{
		GameState game = game();
		// Traced from the assertions: (1,0) opens because stageLevelStars[0][1] is 3, and (1,1)
		// because [1][0] is 3. (1,2) stays shut because [1][1] is 0. (2,0) stays shut even though
		// [1][4] is 3.
		game.stageLevelStars = new byte[][] {{2, 3}, {3, 0, 0, 0, 3}, {3}};
		assertTrue(game.shouldEnable(0, 0));
		assertFalse(game.shouldEnable(0, 1));
		assertTrue(game.shouldEnable(1, 0));
		assertTrue(game.shouldEnable(1, 1));
		assertFalse(game.shouldEnable(1, 2));
		assertFalse(game.shouldEnable(2, 0));

		// Dropping the previous level to two stars closes (1,0). Only the cheat flag reopens it,
		// and the flag also opens (2,0).
		game.stageLevelStars[0][1] = 2;
		assertFalse(game.shouldEnable(1, 0));
		game.CHEAT_UNLOCK_LEVELS = true;
		assertTrue(game.shouldEnable(1, 0));
		assertTrue(game.shouldEnable(2, 0));
	}

	@Test
	public void starsAreOneMoreThanTheHighestThresholdReachedAndStayBelowTheFirst()
	{
		LevelRunway level = game().mLevelRunway;
		// The assertions compare scores against ten times these thresholds. 199 is under 200, so
		// the preset two stars stay. 200 gives 1, 1299 reaches 500 and gives 2, 1300 gives 3, and
		// 1500 gives 5.
		assertArrayEquals(new short[] {20, 50, 130, 140, 150}, level.levelStarPoints);
		level.levelStars = 2;
		assertEquals(2, stars(level, 199));
		assertEquals(1, stars(level, 200));
		assertEquals(2, stars(level, 1299));
		assertEquals(3, stars(level, 1300));
		assertEquals(5, stars(level, 1500));
	}

	@Test
	public void comboPaysItsBonusWhenTheOutfitCarriesAllItsAttributesComboZeroToo()
	{
		LevelRunway level = game().mLevelRunway;
		int[] bonus = new int[3];
		StringBuffer names = new StringBuffer();
		serially(() ->
		{
			// Resets the score first, so the 300 checked below is exactly 200 + 0 + 100 from the
			// three calls.
			level.levelScore = 0;
			level.lastModelScoreOverall = 0;
			bonus[0] = level.addComboScore(outfit(level, 0), names);
			bonus[1] = level.addComboScore(outfit(level, 3), new StringBuffer());
			// combo 0 made to match garment 3 (Leather, White), which no other combo matches
			level.levelComboAttributes[0] = new short[] {127};
			level.levelComboAttributesBonus[0] = 100;
			bonus[2] = level.addComboScore(outfit(level, 3), new StringBuffer());
		});
		assertArrayEquals(new int[] {200, 0, 100}, bonus);
		assertEquals("Leather\nBlack", names.toString());
		assertEquals(300, level.levelScore);
	}

	@Test
	public void sendAllIsOnWhileTwoModelsAreReadyAndOffWhenNoneIs()
	{
		LevelRunway level = game().mLevelRunway;
		GameObject[] stages = level.mStages.getChildArray();
		boolean[] on = new boolean[2];
		serially(() ->
		{
			level.changeStageButton(stages[0], true);
			level.changeStageButton(stages[1], true);
			on[0] = level.mSendAll.isFlag(4);
			level.changeStageButton(stages[0], false);
			level.changeStageButton(stages[1], false);
			on[1] = level.mSendAll.isFlag(4);
		});
		assertArrayEquals(new boolean[] {true, false}, on);
	}

	@Test
	public void nextOnAMenuLongerThanItsHeightStepsOnToTheLastItem()
	{
		// Nine empty labels at height 32, then nine ACTION_NEXT steps. The assertion expects the
		// selector to rest on the last child.
		String[] labels = {"", "", "", "", "", "", "", "", ""};
		GameObject[] items = new GameObject[2];
		serially(() ->
		{
			GameObject menu = game().makeSimpleMenu(labels, new byte[labels.length], 32, true).getChildByHashName((byte) 27);
			MenuSelector selector = MenuSelector.getMenuSelector(menu);
			for(int i = 0; i < labels.length; i++)
			{
				selector.setAction(menu, MenuSelector.ACTION_NEXT);
			}
			items[0] = selector.getCurrent();
			items[1] = menu.getLastChild();
		});
		assertSame(items[1], items[0]);
	}

	@Test
	public void saveRecordGivesBackScoresStarsAndCustomClothesAndAnotherVersionIsIgnored() throws Exception
	{
		GameState game = game();
		game.stageLevelScores = new short[][] {{11, 12}, {21, 22, 23, 24, 25}};
		game.stageLevelStars = new byte[][] {{1, 2}, {3, 4, 5, 1, 2}};
		Cloth custom = Closet.getCustomCloth(1, 2);
		custom.kitId = Cloth.FLAG_BOTTOM | 1;
		custom.patternId = -1;
		custom.baseColor = 1;
		custom.patternColor = 2;
		custom.accentColor = 3;
		custom.singleImage = true;
		String closet = closetText();
		// Saves, zeroes scores, stars and custom clothes, then loads. Each of the three must come
		// back from the record alone.
		game.saveRms();

		game.stageLevelScores = new short[][] {{0, 0}, {0, 0, 0, 0, 0}};
		game.stageLevelStars = new byte[][] {{0, 0}, {0, 0, 0, 0, 0}};
		Closet.resetCustomClothes();
		game.loadRms();
		assertArrayEquals(new short[][] {{11, 12}, {21, 22, 23, 24, 25}}, game.stageLevelScores);
		assertArrayEquals(new byte[][] {{1, 2}, {3, 4, 5, 1, 2}}, game.stageLevelStars);
		assertEquals(closet, closetText());

		RecordStore store = RecordStore.openRecordStore("jojo3rms", false);
		byte[] record = store.getRecord(1);
		// Raising the version byte of record 1 makes loadRms skip the record, so the zeroed score
		// is not overwritten.
		record[0] = GameState.RMS_VERSION + 1;
		store.setRecord(1, record, 0, record.length);
		store.closeRecordStore();
		game.stageLevelScores[1][4] = 0;
		game.loadRms();
		assertEquals(0, game.stageLevelScores[1][4]);
	}

	static byte stars(LevelRunway level, int score)
	{
		level.levelScore = score;
		level.updateLevelScore();
		return level.levelStars;
	}

	static GameObject outfit(LevelRunway level, int garment)
	{
		// Top, bottom and shoes all use the same garment index, marked by FLAG_BOTTOM and
		// FLAG_SHOES; 11 and 652 are passed as they stand.
		return LevelRunway.makeModelWithClothes(new int[] {garment, Cloth.FLAG_BOTTOM | garment, Cloth.FLAG_SHOES | garment}, (short) 11, (short) 652, level);
	}

	static String closetText()
	{
		StringBuffer sb = new StringBuffer();
		// Types 1 to 3, one cloth per line, with "-" for an empty slot, so a lost or extra cloth
		// changes the text.
		for(int type = 1; type < 4; type++)
		{
			for(Cloth c : Closet.customClothes[type])
			{
				sb.append(c == null ? "-" : c.itemId + " " + c.kitId + " " + c.patternId + " " + c.baseColor + " " + c.patternColor + " " + c.accentColor + " " + c.singleImage).append('\n');
			}
		}
		return sb.toString();
	}

	/** Runs on the display thread, which paints: bab shares one stream with the painted softkeys. */
	static void serially(Runnable job)
	{
		CountDownLatch done = new CountDownLatch(1);
		// callSerially only queues the job. The finally block releases the latch even when the job
		// throws, so waitFor returns and does not time out after TIMEOUT.
		Display.getDisplay(canvas().mMidlet).callSerially(() ->
		{
			try
			{
				job.run();
			}
			finally
			{
				done.countDown();
			}
		});
		waitFor("the display thread", () -> done.getCount() == 0);
	}
}
