package c2ma.android.jojofashion3.hvga.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/**
 * Starts the game in-process the way the README start does (headless, the start's device, an
 * in-memory record store unless a test asks for files) and plays it through GameCanvas as a
 * player would: taps on what the screen shows, the device's keys.
 */
final class GameRunner
{
	static final long TIMEOUT = 30000;

	static String[] args(String rms)
	{
		return new String[] {
			"--device", "device/device.xml",
			"--rms", rms,
			"--appclassloader", "system",
			"c2ma.android.jojofashion3.hvga.ads.GameMidlet",
			"--propertiesjad", "hvga.jad",
		};
	}

	static GameState start()
	{
		return start("memory");
	}

	static GameState start(String rms)
	{
		System.setProperty("java.awt.headless", "true");
		GameState old = GameState.getInstance();
		Headless.main(args(rms));
		waitFor("the game to start", () -> GameState.getInstance() != null && GameState.getInstance() != old);
		return game();
	}

	/** Starts the game and plays through language (English), sound question and title. */
	static GameState toMainMenu(boolean sound)
	{
		return toMainMenu(sound, "memory");
	}

	static GameState toMainMenu(boolean sound, String rms)
	{
		start(rms);
		waitState(GameState.STATE_LANGUAGE);
		tap(languageButton(0));
		waitState(GameState.STATE_SOUND);
		if(sound)
		{
			fire();
		}
		else
		{
			back();
		}
		waitState(GameState.STATE_LOGO);
		tap(GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2);
		waitState(GameState.STATE_MAIN_MENU);
		return game();
	}

	/** From the main menu: the levels cheat typed on the credits screen, back to the main menu. */
	static void levelsCheat()
	{
		key(9908);
		waitState(GameState.STATE_CREDITS);
		for(char digit : "338174".toCharArray())
		{
			key(digit);
		}
		key(-11);
		waitState(GameState.STATE_MAIN_MENU);
	}

	/**
	 * From the main menu: Play, the week's tab unless its page is shown, the level's button, the
	 * week intro and the story pages.
	 */
	static void toClosetSelect(int level)
	{
		tap(find(1));
		waitState(GameState.STATE_SELECT_LEVEL);
		if(levelButton(level).mParent != MenuSelector.getMenuSelector(find(52)).getCurrent())
		{
			tap((GameObject) findAll(49).elementAt(level >> 16));
			pause(1000);
		}
		tap(levelButton(level));
		for(int i = 0; i < 12 && game().mState != GameState.STATE_CLOSET_SELECT; i++)
		{
			waitFor("a screen", () -> !game().mIsLoading && game().mNewState == GameState.STATE_NULL);
			pause(400);
			fire();
		}
		waitState(GameState.STATE_CLOSET_SELECT);
	}

	/**
	 * From closet select: the runway button, then fire through the level's opening style show,
	 * until the models stand still.
	 */
	static LevelRunway toDressingRoom()
	{
		tap(find(35));
		waitState(GameState.STATE_RUNWAY);
		for(int i = 0; i < 10 && LevelRunway.mState != LevelRunway.STATE_DRESSING_ROOM; i++)
		{
			fire();
		}
		waitFor("the dressing room", () -> LevelRunway.mState == LevelRunway.STATE_DRESSING_ROOM);
		GameObject model = model(game().mLevelRunway, 0);
		waitFor("the models in place", () ->
		{
			int[] before = touchPoint(model);
			pause(300);
			return Arrays.equals(before, touchPoint(model));
		});
		return game().mLevelRunway;
	}

	static GameObject model(LevelRunway level, int stage)
	{
		return level.mStages.getChildArray()[stage].getChildByHashName((byte) 11);
	}

	static int styleOf(LevelRunway level, GameObject model)
	{
		return level.levelStyleBoardId[DataTable.getInteger(model, "styleId", -1)];
	}

	/**
	 * Drags onto the model, for each garment type, the rack garment that scores best (or worst)
	 * for her style.
	 */
	static void dress(LevelRunway level, GameObject model, boolean best)
	{
		int style = styleOf(level, model);
		for(int type = 1; type <= 3; type++)
		{
			GameObject pick = null;
			int pickScore = 0;
			for(GameObject hanger : level.getCurrentRail().getChildArray())
			{
				GameObject item = hanger.getChildByHashName((byte) 12);
				ClothingItem garment = LevelRunway.getClothingItem(item);
				if(garment == null || garment.mType != type)
				{
					continue;
				}
				int score = level.getItemScore(item, style, null);
				if(pick == null || (best ? score > pickScore : score < pickScore))
				{
					pick = item;
					pickScore = score;
				}
			}
			assertNotNull("no garment of type " + type + " on the rack", pick);
			int[] from = touchPoint(pick.getChildByHashName((byte) 28));
			int[] to = touchPoint(model);
			press(from[0], from[1]);
			drag(from[0] + 5, from[1] + 5);
			drag(to[0], to[1]);
			release(to[0], to[1]);
		}
	}

	/**
	 * From the main menu: plays the level with both models dressed to their styles (or against
	 * them) and sent together.
	 */
	static LevelRunway playLevel(int level, boolean toStyle)
	{
		toClosetSelect(level);
		LevelRunway runway = toDressingRoom();
		dress(runway, model(runway, 0), toStyle);
		dress(runway, model(runway, 1), toStyle);
		send(runway.mSendAll);
		return runway;
	}

	/** Taps the button and waits until the models have walked the runway. */
	static void send(GameObject sendButton)
	{
		tap(sendButton);
		waitFor("the walk", () -> LevelRunway.mState == LevelRunway.STATE_RUNWAY);
		waitFor("the end of the walk", () -> LevelRunway.mState != LevelRunway.STATE_RUNWAY);
		pause(500);
	}

	static GameObject levelButton(int level)
	{
		for(Object button : findAll(40))
		{
			if(DataTable.getInteger((GameObject) button, "level", -1) == level)
			{
				return (GameObject) button;
			}
		}
		fail("no button for level " + level);
		return null;
	}

	static GameState game()
	{
		return GameState.getInstance();
	}

	static GameCanvas canvas()
	{
		return game().mCanvas;
	}

	static void waitFor(String what, BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + TIMEOUT;
		while(!condition.getAsBoolean())
		{
			if(System.currentTimeMillis() > end)
			{
				fail("timed out waiting for " + what + (game() == null ? "" : ", in state " + game().mState + ", runway state " + LevelRunway.mState));
			}
			pause(20);
		}
	}

	/** Waits until the state is entered and has finished loading. */
	static void waitState(int state)
	{
		waitFor("state " + state, () -> game() != null && game().mState == state && game().mNewState == GameState.STATE_NULL && !game().mIsLoading);
		pause(400);
	}

	static void pause(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	static void tap(int x, int y)
	{
		press(x, y);
		release(x, y);
	}

	static void press(int x, int y)
	{
		canvas().pointerPressed(x, y);
		pause(300);
	}

	static void drag(int x, int y)
	{
		canvas().pointerDragged(x, y);
		pause(250);
	}

	static void release(int x, int y)
	{
		canvas().pointerReleased(x, y);
		pause(400);
	}

	/**
	 * The middle of the on-screen part of the area where the object takes touches, as
	 * GameSprite.onPaint checks it.
	 */
	static int[] touchPoint(GameObject object)
	{
		for(GameProperty p = object.mProperty; p != null; p = p.mNext)
		{
			if(p instanceof GameSprite && ((GameSprite) p).mTouchListener != null)
			{
				GameSprite sprite = (GameSprite) p;
				int[] area;
				if(sprite.bbox != null)
				{
					Vector2i xy = object.getGlobalXY();
					area = new int[] {xy.x + sprite.bbox[0], xy.y + sprite.bbox[1], sprite.bbox[2], sprite.bbox[3]};
				}
				else
				{
					area = new int[] {
						sprite.position.x + (int) (sprite.refPosition.x * sprite.mScaleX),
						sprite.position.y + (int) (sprite.refPosition.y * sprite.mScaleY),
						sprite.mImage.getWidth(), sprite.mImage.getHeight()};
				}
				int left = Math.max(area[0], 0);
				int top = Math.max(area[1], 0);
				int right = Math.min(area[0] + area[2], GameCanvas.WIDTH);
				int bottom = Math.min(area[1] + area[3], GameCanvas.HEIGHT);
				return new int[] {(left + right) / 2, (top + bottom) / 2};
			}
		}
		for(GameObject child = object.mChild; child != null; child = child.mNext)
		{
			int[] xy = touchPoint(child);
			if(xy != null)
			{
				return xy;
			}
		}
		return null;
	}

	static void tap(GameObject object)
	{
		int[] xy = touchPoint(object);
		assertNotNull("no touch area", xy);
		tap(xy[0], xy[1]);
	}

	/** The bottom-right soft key: fire (next, yes). */
	static void fire()
	{
		tap(GameCanvas.WIDTH - 5, GameCanvas.HEIGHT - 5);
	}

	/** The top-right soft key: back (no) or pause. */
	static void back()
	{
		tap(GameCanvas.WIDTH - 5, 5);
	}

	static void key(int keyCode)
	{
		GameCanvas canvas = canvas();
		canvas.keyPressed(keyCode);
		pause(250);
		canvas.keyReleased(keyCode);
		pause(400);
	}

	static GameObject screen()
	{
		return game().mIsPaused ? game().mPausedObject : game().getRoot();
	}

	static GameObject find(int hashName)
	{
		GameObject found = screen().getChildTreeByHashName((byte) hashName);
		assertNotNull("nothing on screen with hash name " + hashName, found);
		return found;
	}

	static Vector findAll(int hashName)
	{
		Vector found = new Vector();
		screen().getChildTreeByHashName((byte) hashName, found);
		return found;
	}

	static GameObject languageButton(int dialect)
	{
		for(GameObject button : find(27).getChildArray())
		{
			if(button.mHashName == dialect)
			{
				return button;
			}
		}
		fail("no button for language " + dialect);
		return null;
	}

	/** Every text that the screen holds, one a line. */
	static String shownText()
	{
		StringBuffer sb = new StringBuffer();
		collectText(screen(), sb);
		return sb.toString();
	}

	static void collectText(GameObject object, StringBuffer sb)
	{
		for(GameProperty p = object.mProperty; p != null; p = p.mNext)
		{
			if(p instanceof GameText && ((GameText) p).mText != null)
			{
				sb.append(((GameText) p).mText).append('\n');
			}
		}
		for(GameObject child = object.mChild; child != null; child = child.mNext)
		{
			collectText(child, sb);
		}
	}
}
