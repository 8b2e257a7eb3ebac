/*
 * Runs the game's top-level state machine. Each frame, onUpdate turns key and touch input into
 * ACTION codes and hands them to onKeyClicked. It then applies any state change queued through
 * gotoState, runs the new state's loading one step per frame, and updates either the pause overlay
 * or the current state's object tree. onPaint draws a spinning loading arc, the pause overlay, or
 * the tree, softkeys and particles. Text comes from a per-language table that bab_init reads into
 * memory and bab/getText look up. Level unlocking uses per-level scores and stars sized by
 * loadStages and filled from a saved record by loadRms.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import c2ma.android.AdManager;
import c2ma.android.AndroidTools;
import c2ma.android.J2MEProxy;
import c2ma.android.UIManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Menus, buttons and message boxes built here get this object as their UiListener, so their events
 * come back through onMessage. A state changes only at the start of the next onUpdate after
 * gotoState, never in the middle of a frame.
 */
public class GameState implements UiListener, BabbleDefs, GameDefs {

	/**
	 * STATE_NULL means no pending change for mNewState, mNewSubState or mNewPauseState; onUpdate
	 * tests against it before doing a transition.
	 */
	public static final int STATE_NULL = -1;
	public static final int STATE_RESET = -2;

	/**
	 * State numbers are also row indices into gSoftkeysTable (two entries per state), so the
	 * table's row order must follow these values.
	 */
	public static final int STATE_INIT = 0;
	public static final int STATE_INTRO = 1;
	public static final int STATE_LANGUAGE = 2;
	public static final int STATE_SOUND = 3;
	public static final int STATE_LOGO = 4;
	public static final int STATE_MAIN_MENU = 5;
	public static final int STATE_OPTIONS = 6;
	public static final int STATE_HELP = 7;
	public static final int STATE_CREDITS = 8;
	public static final int STATE_EXIT = 9;

	// game states
	public static final int STATE_NEW_GAME = 10;
	public static final int STATE_LOADING = 11;
	public static final int STATE_RUNWAY = 12;
	public static final int STATE_SELECT_LEVEL = 13;
	public static final int STATE_LEVEL_WIN = 14;
	public static final int STATE_LEVEL_LOSE = 15;
	public static final int STATE_WEEK_INTRO = 16;
	public static final int STATE_SHOW_INTRO = 17;
	public static final int STATE_END_GAME = 18;
	public static final int STATE_OUTRO = 19;
	public static final int STATE_MORE_GAMES = 20;
	public static final int STATE_DEMO_END = 21;
	public static final int STATE_EDITOR = 22;
	public static final int STATE_CLOSET_SELECT = 23;
	public static final int STATE_BUY_GAME = 24;
	public static final String mBuyGameUrl = "market://details?id=c2ma.android.jojofashion3.installer";

	public static final int babble_untranslated_start = 0;
	public static final int babble_untranslated_end = -1;
	/**
	 * Text ids from babble_source_start to babble_source_end come from the built-in
	 * babble_szSource table instead of the loaded language file, so they work before any language
	 * is loaded.
	 */
	public static final int babble_source_start = 0;
	public static final int babble_source_end = 2;

	// menu events
	public static final int ACTION_NONE = 0;
	public static final int ACTION_LEFT = 1;
	public static final int ACTION_RIGHT = 2;
	public static final int ACTION_UP = 3;
	public static final int ACTION_DOWN = 4;
	public static final int ACTION_FIRE = 5;
	public static final int ACTION_BACK = 6;
	public static final int ACTION_OTHER = 7;
	public static final int ACTION_OPTIONS = 8;

	public static final int FLAG_CLEAR = 1;

	/**
	 * Sound ids index SOUND_NAMES, SOUND_TYPE and gSounds; SOUND_MAX is the number of sounds and
	 * the size of those arrays.
	 */
	public static final int SOUND_MENU = 0;
	public static final int SOUND_GAME = 1;
	public static final int SOUND_WIN = 2;
	public static final int SOUND_LOSE = 3;
	public static final int SOUND_SELECT = 4;
	public static final int SOUND_BACK = 5;
	public static final int SOUND_ITEM_SELECT = 6;
	public static final int SOUND_MAX = 7;

	public static final String[] SOUND_NAMES = { "/theme.ogg",
			"/ingame.ogg", "/win_fx.wav", "/lose_fx.wav", "/menu_sfx_forward.wav", "/menu_sfx_back.wav", "/place_item_sfx.wav" };

	/**
	 * One flag per sound, passed with the names to Boxal.initSound; true only for the last three
	 * entries, the short wav effects.
	 */
	public static final boolean[] SOUND_TYPE = { false, false, false, false, true, true, true };

	/**
	 * Maps each sound id to the id actually played. loadSounds fills it, and in one-music mode the
	 * game, win and lose ids all point at SOUND_MENU.
	 */
	public static final int[] gSounds = new int[SOUND_MAX];

	public static final byte FONT_SMALL = 0;
	public static final byte FONT_BIG = 1;
	public static final byte FONT_MEDIUM = 2;
	public static final byte FONT_MAX = 0x03;
	public static final String[] FONT_NAMES = { "/small", "/big", "/medium" };
	/**
	 * Indexed by the FONT_ constants; loadFonts fills it during the intro loading steps, and
	 * drawing code reads gFonts[FONT_BIG] directly.
	 */
	public static final HFont[] gFonts = new HFont[FONT_MAX];

	/**
	 * First byte of the saved record; loadRms ignores a record that starts with any other value,
	 * so changing the record layout means raising this number.
	 */
	public static final byte RMS_VERSION = 2;

	GameObject mMainMenu;

	/**
	 * mFrameTime is the milliseconds since the previous frame, clamped in onUpdate; mStateTime is
	 * the milliseconds since onStateBegin, recomputed in onStateUpdate.
	 */
	public long mFrameTime, mStateTime;

	public long mFrameStartTime, mStateStartTime;
	public int numDialogs;

	/**
	 * Index 0 is the confirm key, drawn and hit-tested in the bottom-right corner; index 1 is the
	 * back or pause key in the top-right corner. The saved arrays hold copies while the pause
	 * overlay replaces them.
	 */
	Image[] mSoftkey;
	boolean[] mSoftkeyVisible, mSavedSoftkeyVisible;
	String[] mSoftkeyText, mSavedSoftkeyText;

	Image iBackImage;
	Image iCrossImage;
	Image iNextImage;
	Image iPauseImage;
	Image iTickImage;

	/**
	 * mRoot is the current state's tree and is replaced by onStateEnd. mParticles holds touch
	 * particles. A non-null mPausedObject is what marks the game as paused each frame.
	 */
	GameObject mRoot, mParticles, mPausedObject;
	public int mClearColor;

	/**
	 * mIsLoading is true from onLoadingStart until onLoadingEnd; mLoadingStep counts loading
	 * frames and is capped by mMaxLoadingStep in onLoading.
	 */
	public boolean mIsLoading, mIsPaused;
	public int mLoadingStep, mMaxLoadingStep;

	/**
	 * Set from the low seven bits of a closet style button id in onMessage, then handed to the
	 * Editor constructor during STATE_EDITOR loading.
	 */
	public int styleToEdit = -1;

	GameCanvas mCanvas;

	LevelRunway mLevelRunway;
	Editor mEditor;

	public GameObject demoPopup;

	/**
	 * Each flag shifts one softkey image down by one pixel for a single frame; drawSoftkeys clears
	 * both after drawing.
	 */
	public boolean firePressed;
	public boolean backPressed;

	/**
	 * keyClicked is the action handed to onKeyClicked once per frame while it is non-zero;
	 * consumeKeyClicked and onStateBegin reset it to zero.
	 */
	int keyPressed;
	int keyClicked;

	public int mState = STATE_INIT;
	public int mNewState = STATE_NULL;
	public int mLastState = STATE_NULL;
	public int mSubState = STATE_NULL;
	public int mNewSubState = STATE_NULL;
	public int mLastSubState = STATE_NULL;
	/**
	 * Pause submenu being shown: 0 for the main pause menu, STATE_OPTIONS or STATE_EXIT;
	 * setPauseState reads the old value to clear the overlay before building the new one.
	 */
	public int mPauseState;
	public int mNewPauseState = STATE_NULL;
	public int mMusicTime;

	/**
	 * Bit 0x01 (FLAG_CLEAR) makes onPaint fill the screen with mClearColor first; the runway and
	 * closet states turn it off.
	 */
	public int mStateFlags;

	public boolean soundOn = false;
	/**
	 * Sound id that onStateUpdate tries to start each unpaused frame, or -1 for none; for a
	 * one-shot sound it is reset to -1 after the first attempt.
	 */
	public int mMusicToPlay = -1;
	public boolean mLoopMusic = false;
	public boolean CHEAT_UNLOCK_LEVELS = false;
	public boolean CHEAT_UNLOCK_POWERUPS = false;
	public boolean mBuyMoreMenu = false;
	public boolean mBuyMoreExit = false;
	public boolean mIsDemo = false;
	public String mVersion;
	public String mBuyMoreText;
	public String mBuyMoreUrl;
	public byte tempLang = 0;
	final int USE_BACK = -1;

	// left and right softkey text ids, one pair per state
	int[] gSoftkeysTable = {
			-1, -1, // STATE_INIT
			-1, -1, // STATE_INTRO
			-1, -1, // STATE_LANGUAGE
			8, 9, // STATE_SOUND
			-1, -1, // STATE_LOGO
			-1, -1, // STATE_MAIN_MENU
			-1, -1, // STATE_OPTIONS
			-1, -1, // STATE_HELP
			-1, -1, // STATE_CREDITS
			8, 9, // STATE_EXIT
			8, 9, // STATE_NEW_GAME
			-1, -1, // STATE_LOADING
			-2, -2, // STATE_RUNWAY
			-1, -1, // STATE_SELECT_LEVEL
			24, 21, // STATE_LEVEL_WIN
			24, 7, // STATE_LEVEL_LOSE
			21, -1, // STATE_WEEK_INTRO
			21, -1, // STATE_SHOW_INTRO
			21, -1, // STATE_END_GAME
			-1, -1, // STATE_OUTRO
			-1, -1, // STATE_MORE_GAMES
			-1, -1, // STATE_DEMO_END
			-1, -1, // STATE_EDITOR
			59, -1, // STATE_CLOSET_SELECT
			21, -1, // STATE_BUY_GAME
	};

	/**
	 * Filled by bab_init only when string caching is on; then getText reads from here and the
	 * language stream is closed.
	 */
	public static String[] gCachedText;

	/**
	 * Stored in tenths of the shown value: onStatePaint draws lastLevelScore * 10.
	 */
	public short lastLevelScore;

	public byte lastLevelStars;

	/**
	 * babdata holds the whole language payload after its length prefix. babdis reads it, and bab
	 * resets it to the start for every lookup.
	 */
	static byte[] babdata;
	protected static DataInputStream babdis;
	static boolean bSleeping = false;
	/**
	 * Index into babble_languages of the loaded language, or -1 before any language is loaded;
	 * getSoftkeyText and showBuyButton depend on it.
	 */
	static byte babdialect = -1;
	/**
	 * Packs the stage above bit 16 and the level in the low byte; for example stage 2, level 3 is
	 * (2 << 16) + 3 = 131075.
	 */
	int levelToLoad;
	/**
	 * Indexed by stage number; used only to build analytics event names.
	 */
	static final String[] weekNames = { "Tokyo", "Amsterdam", "London",
			"Jakarta", "Rio", "Paris", "Barcelona", "New York" };
	/**
	 * All three are indexed [stage][level] and are sized together by loadStages, so they always
	 * have the same shape.
	 */
	String stageLevelNames[][] = null;
	short stageLevelScores[][] = null;
	byte stageLevelStars[][] = null;
	/**
	 * Set in onInit when the device reports neither navigation nor number keys and touch is not
	 * disabled; it enables the hit tests, swipes and particles in onUpdate.
	 */
	public boolean touchScreenOn = false;
	public boolean hasKeyboard = true;

	/**
	 * Set by setupLangs when the language list property names en-US, which is then treated as
	 * en-GB.
	 */
	public boolean bLangSwap = false;

	public static GameState gInstance;
	/**
	 * Indices into babble_languages offered on the language screen, in property-list order; built
	 * by setupLangs.
	 */
	public int[] languages_available;

	public static final String[] babble_languages = { "en-GB", "fr-FR",
			"de-DE", "it-IT", "es-ES", "pt-PT" };

	static String[] babble_szUntranslated = {};

	/**
	 * Row 0 holds each language's own name for the language menu, and row 2 is read by
	 * getSoftkeyText before a language file is loaded; columns follow babble_languages.
	 */
	static final String[][] babble_szSource = {
			{ "ENGLISH", "FRANÇAIS", "DEUTSCH", "ITALIANO", "ESPAÑOL",
					"PORTUGUÊS" },
			{ "Select", "Sélectionner", "Auswählen", "Seleziona",
					"Seleccionar", "Seleccionar" }, { "Q", "A", "Q", "Q", "Q", "Q" } };

	/**
	 * Ids up to 2 come from babble_szSource in the current dialect. Higher ids use the payload's
	 * table of 4-byte offsets, one per id starting at id 3: skip to the slot, read the offset,
	 * skip that many bytes past it, skip 2 more, then read a UTF string. For id 5 that means
	 * skipping (5 - 3) << 2 = 8 bytes and reading the int at bytes 8 to 11. Returns null on an
	 * IOException.
	 */
	public static String bab(int szEntry) {
		String szResultText = null;
		try {
			if (szEntry <= 2) {
				// source
				szResultText = babble_szSource[szEntry - babble_source_start][babdialect];
			} else {
				// babdis wraps a ByteArrayInputStream, whose reset goes back to offset 0 when no
				// mark was set, so every lookup counts offsets from the payload start.
				babdis.reset();
				babdis.skip((((int) szEntry - 3) << 2));
				babdis.skip(babdis.readInt());
				babdis.skip(2);
				szResultText = babdis.readUTF();
			}
		} catch (IOException e) {
		}
		return szResultText;
	}

	/**
	 * Picks the dialect, then reads the file named folder + "." + language tag. Its first int is
	 * the payload size and the rest is copied into babdata. With string caching on, every id from
	 * 0 to 591 is decoded up front and the stream is closed and dropped, so later lookups must go
	 * through getText.
	 */
	public static void bab_init(String szFolder, String szDefaultLanguage,
			int dialect) {
		try {
			// A negative dialect means choose from the given default language or, if that is null,
			// the device locale; no match at all falls back to index 0, the first entry of
			// babble_languages.
			if (dialect < 0) {
				dialect = bab_locale(szDefaultLanguage);
				if (dialect == -1)
					dialect = 0;
			}
			// Strips the 0x8000 partial-match flag that bab_locale can return, so 0x8003 becomes
			// 3.
			babdialect = (byte) (dialect & 0x7FFF);

			DataInputStream babbis = new DataInputStream(J2MEProxy
					.getStream(szFolder + "." + babble_languages[babdialect]));
			int babtotalsz = babbis.readInt();
			babdata = new byte[babtotalsz];
			int pos = 0;
			do {
				// InputStream.read may return fewer bytes than asked, so the loop keeps reading
				// until babtotalsz bytes have arrived.
				pos += babbis.read(babdata, pos, babtotalsz - pos);
			} while (pos < babtotalsz);
		} catch (IOException ioe) {
		}
		babdis = new DataInputStream(new ByteArrayInputStream(babdata));
		gc();

		if (Boxal.bInfCacheStrings) {
			gCachedText = new String[592];
			for (int b = 0; b < gCachedText.length; b++) {
				gCachedText[b] = bab(b);
			}
			try {
				babdis.close();
			} catch (Exception e) {
			}
			babdis = null;
		}
	}

	//
	// returns -1 if not set in dialect list, if bit 0x8000 set it's relative
	// language
	// if not set -> perfect match
	public static int bab_locale(String szLocale) {
		// A null argument falls back to the microedition.locale property. Matching is
		// case-insensitive. For example, "fr-CA" has no exact match, but its first two letters
		// match index 1, so 0x8001 is returned.
		int dialect = -1;
		if (szLocale == null) {
			try {
				szLocale = J2MEProxy.getProperty("microedition.locale");
			} catch (Exception e) {
				// no locale
				szLocale = null;
			}
		}

		if (szLocale != null) {
			for (int b = 0; b < babble_languages.length; b++) {
				if (babble_languages[b].toLowerCase().compareTo(
						szLocale.toLowerCase()) == 0) {
					dialect = b;
					break;
				}
			}

			// no perfect match, need to find partial
			if (dialect == -1) {
				// cut first part (en of en-GB)
				// find relative one
				for (int b = 0; b < babble_languages.length; b++) {
					if (babble_languages[b].toLowerCase().substring(0, 2)
							.compareTo(
									szLocale.toLowerCase().substring(0, 2)) == 0) {
						dialect = 0x8000 | b;
						break;
					}
				}
			}
		}
		return dialect;
	}

	/**
	 * Replaces every occurrence of originStr, searching again from the start of the rebuilt string
	 * after each change; convertString("{ver}", "1.2", "v{ver} ({ver})") gives "v1.2 (1.2)".
	 */
	static String convertString(String originStr, String destStr,
			String strig) {
		int index;
		String beginStr;
		String endStr;
		index = strig.indexOf(originStr);
		while (index >= 0) {
			beginStr = strig.substring(0, index);
			endStr = strig.substring(beginStr.length() + originStr.length());
			strig = beginStr + destStr + endStr;
			index = strig.indexOf(originStr);
		}

		return strig;
	}

	/**
	 * System GC is requested through J2MEProxy unless the Boxal flag turns it off.
	 */
	public static void gc() {
		if (!Boxal.bInfNoSystemGC)
			J2MEProxy.gc();
	}

	/**
	 * Publishes this object as the instance returned by getInstance; onDestroy clears it again.
	 */
	GameState(GameCanvas canvas) {
		mCanvas = canvas;
		gInstance = this;
	}

	public static GameState getInstance() {
		return gInstance;
	}

	/**
	 * With caching on, the id must fall in the 592 slots filled by bab_init; otherwise the lookup
	 * goes to the language stream through bab.
	 */
	static String getText(int id) {
		if (Boxal.bInfCacheStrings) {
			System.out.println("gCachedText");
			return gCachedText[id];
		} else {
			return bab(id);
		}
	}

	/**
	 * After loading, Boxal's French softkey mode is turned on only when dialect 1 (fr-FR) was
	 * chosen.
	 */
	public void loadLanguage(String szFolder, String szDefaultLanguage,
			int dialect) {
		bab_init(szFolder, szDefaultLanguage, dialect);
		Boxal.setFrenchSoftkeys(babdialect == 1);
	}

	/**
	 * Each font slot is loaded from FONT_NAMES only when still empty, with character spacing set
	 * to -1; a slot filled by an earlier call is kept.
	 */
	public void loadFonts() {
		byte[] fonts = { FONT_SMALL, FONT_BIG, FONT_MEDIUM };

		for (int f = 0; f < fonts.length; f++) {
			if (gFonts[fonts[f]] != null) {
				gFonts[f] = gFonts[fonts[f]];
			} else {
				Tools.println("Load font ");
				Tools.println(FONT_NAMES[f]);
				gFonts[f] = new HFont(FONT_NAMES[f]);
				gFonts[f].setCharSpacing(-1);
			}
		}
	}

	/**
	 * gSounds[s] takes the id sound s should really play. A name and type are passed to
	 * Boxal.initSound only for sounds that map to themselves, so aliased sounds get null entries
	 * and are not loaded separately.
	 */
	public void loadSounds() {
		String[] soundNames = new String[SOUND_MAX];
		boolean[] soundTypes = new boolean[SOUND_MAX];

		byte[] loadedSounds = { SOUND_MENU, SOUND_GAME, SOUND_WIN, SOUND_LOSE,
				SOUND_SELECT, SOUND_BACK, SOUND_ITEM_SELECT };

		// With one-music mode the table becomes {0, 0, 0, 0, 4, 5, 6}: ids 1 to 3 no longer equal
		// their index, so only the theme is loaded and all music plays it.
		if (Boxal.bInfOneMusic)
			loadedSounds[SOUND_GAME] = loadedSounds[SOUND_WIN] = loadedSounds[SOUND_LOSE] = loadedSounds[SOUND_MENU];

		for (int s = 0; s < loadedSounds.length; s++) {
			gSounds[s] = loadedSounds[s];

			if (loadedSounds[s] == s) {
				soundNames[s] = SOUND_NAMES[s];
				soundTypes[s] = SOUND_TYPE[s];
			}
		}

		Boxal.initSound(soundNames, soundTypes);
	}

	/**
	 * Builds a vertical panel: tiles of image 717 start 32 px below startY and stop before a
	 * tile's bottom would pass HEIGHT - 32; image 718 caps the top and image 47 is anchored
	 * bottom-right after the last tile. With HEIGHT 600, tile height 100 and startY 0, five tiles
	 * sit at y 32 to 432 and the footer's bottom is at 532.
	 */
	GameObject makeFWD(int startY) {
		GameObject r = new GameObject();

		int width = GameResourceMgr.getWidth((short) 717);
		int height = GameResourceMgr.getHeight((short) 717);
		int x = GameCanvas.WIDTH_2 >> 1;

		startY = startY + 32;

		int i = 0;
		for (i = 0; (((i + 1) * height) + startY) < (GameCanvas.HEIGHT - 32); i++) {
			r.addProperty(new GameSprite((short) 717, 0, Graphics.TOP | Graphics.HCENTER, x,
					((i) * height) + startY));
		}

		r.addProperty(new GameSprite((short) 718, 0, Graphics.TOP | Graphics.HCENTER, x, startY));

		r.addProperty(new GameSprite((short) 47, 0, Graphics.BOTTOM | Graphics.RIGHT, x + width / 2,
				((i) * height) + startY));

		return r;
	}

	GameObject makeFWDText(String str) {
		return makeFWDText(str, null);
	}

	GameObject makeFWDText(String str, String header) {
		return makeFWDText(str, header, 0);
	}

	/**
	 * Stacks the week logo, then a panel that starts one screen width off to the side and slides
	 * in through the ObjectExtension. On it sit an optional two-line header and a scrollable
	 * message box whose height is whatever remains. The hidden images with hashes 41 and 42 are
	 * added for the message box's own use.
	 */
	GameObject makeFWDText(String str, String header, int startY) {
		GameObject r = new GameObject();
		r.focus(true);

		// 10 plus the stage picks the week logo in makeMainMenuLogo; mState is already the new
		// state here, so the lose variant is chosen on STATE_LEVEL_LOSE.
		r.addChild(makeMainMenuLogo(10 + (levelToLoad >> 16)));

		GameObject g = new GameObject();
		boolean isDefaultHeader = true;
		System.out.println("starty= " + startY);
		int y = GameResourceMgr.getHeight((short) 718) + 32 + startY;

		// The box height is the space left under the header image, two 32 px margins, one big-font
		// line, and two more lines when there is a header. With HEIGHT 600, y 150, font height 30
		// and a header: 600 - 64 - 150 - 30 - 60 = 296.
		int height = GameCanvas.HEIGHT - 64
				- y - gFonts[1].getHeight()
				- ((header == null) ? 0 : (gFonts[1].getHeight() * 2));

		int width = GameResourceMgr.getWidth((short) 717)
				- ((GameResourceMgr.getWidth((short) 717) / 6));

		g.focus(true);
		// Coming back from the dialog screen the panel starts at -WIDTH and slides in from the
		// left; from any other state it comes in from the right.
		g.setLocalXY(((mLastState == STATE_SHOW_INTRO) ? -(GameCanvas.WIDTH)
				: GameCanvas.WIDTH), 0);
		g.addProperty(new ObjectExtension(0, 0, 10));
		GameObject fwd = makeFWD(startY);

		g.addChild(fwd);

		GameText t;
		GameObject auxGroup;
		GameObject showText;
		if (header != null) {
			auxGroup = new GameObject();
			t = new GameText(header, (byte) 2, 0, 3);
			t.setWidth(width); // narrow
			t.setHeight(gFonts[FONT_BIG].getHeight() * 2);
			auxGroup.addProperty(t);

			auxGroup.setLocalXY(((GameCanvas.WIDTH_2 >> 1)), y
					+ gFonts[1].getHeight());
			g.addChild(auxGroup);
			isDefaultHeader = false;
		}
		showText = Helper.makeMessageBox(str, 21, -1, (byte) 37, this, (byte) 2, 5, width,
				height, -1609719003, -1597190964, 17);
		showText.focus(true);
		showText.setLocalXY((GameCanvas.WIDTH_2 >> 1), (y + (height / 2))
				+ (isDefaultHeader ? 0 : (gFonts[1].getHeight() * 2)));

		showText.addChild((GameObject) Helper.createSimpleImage((short) 3, 0,
				(height / 2) + 5, 24, 0, (byte) 41)
				.visible(false));
		showText.addChild((GameObject) Helper.createSimpleImage((short) 0, 0,
				(height / 2) + 5, 20, 0, (byte) 42)
				.visible(false));

		g.addChild(showText);

		r.addChild(g);
		return r;

	}

	/**
	 * Codes below 10 give the title logo. 10 to 17 give week logos, using the lose image when the
	 * current state is STATE_LEVEL_LOSE. 20 to 27 give the dialog backgrounds. Any other code
	 * gives an empty object. Every image is placed at y = HEIGHT with anchor 36, which is
	 * Graphics.BOTTOM | Graphics.LEFT.
	 */
	GameObject makeMainMenuLogo(int stage) {
		System.out.println("splash - " + stage);
		int y = 0;

		GameObject r = new GameObject();
		y = GameCanvas.HEIGHT;

		// lose screens use their own variant of the week logo
		boolean lose = (mState == STATE_LEVEL_LOSE);

		if (stage < 10) {
			r.addChild(Helper.createSimpleImage((short) 790, 0, y, 36, 0));
		} else if (stage == 10) {
			r.addChild(Helper.createSimpleImage(lose ? (short) 787 : (short) 785, 0, y, 36, 0));
		} else if (stage == 11) {
			r.addChild(Helper.createSimpleImage(lose ? (short) 766 : (short) 764, 0, y, 36, 0));
		} else if (stage == 12) {
			r.addChild(Helper.createSimpleImage(lose ? (short) 775 : (short) 773, 0, y, 36, 0));
		} else if (stage == 13) {
			r.addChild(Helper.createSimpleImage(lose ? (short) 772 : (short) 770, 0, y, 36, 0));
		} else if (stage == 14) {
			r.addChild(Helper.createSimpleImage(lose ? (short) 784 : (short) 782, 0, y, 36, 0));
		} else if (stage == 15) {
			r.addChild(Helper.createSimpleImage(lose ? (short) 781 : (short) 779, 0, y, 36, 0));
		} else if (stage == 16) {
			r.addChild(Helper.createSimpleImage(lose ? (short) 769 : (short) 767, 0, y, 36, 0));
		} else if (stage == 17) {
			r.addChild(Helper.createSimpleImage(lose ? (short) 778 : (short) 776, 0, y, 36, 0));
		} else if (stage == 20) {
			r.addChild(Helper.createSimpleImage((short) 786, 0, y, 36, 0));
		} else if (stage == 21) {
			r.addChild(Helper.createSimpleImage((short) 765, 0, y, 36, 0));
		} else if (stage == 22) {
			r.addChild(Helper.createSimpleImage((short) 774, 0, y, 36, 0));
		} else if (stage == 23) {
			r.addChild(Helper.createSimpleImage((short) 771, 0, y, 36, 0));
		} else if (stage == 24) {
			r.addChild(Helper.createSimpleImage((short) 783, 0, y, 36, 0));
		} else if (stage == 25) {
			r.addChild(Helper.createSimpleImage((short) 780, 0, y, 36, 0));
		} else if (stage == 26) {
			r.addChild(Helper.createSimpleImage((short) 768, 0, y, 36, 0));
		} else if (stage == 27) {
			r.addChild(Helper.createSimpleImage((short) 777, 0, y, 36, 0));
		}
		return r;
	}

	/**
	 * Only queues the change, which onUpdate applies at the start of the next frame; if it is
	 * called twice before then, the later state wins.
	 */
	void gotoState(int state) {
		mNewState = state;
	}

	void gotoSubState(int state) {
		mNewSubState = state;
	}

	void gotoPauseState(int state) {
		mNewPauseState = state;
	}

	/**
	 * Does nothing while sound is off or while the mapped sound is already playing; passes -1 as
	 * the repeat count for looping and 1 for a single play.
	 */
	public void playMusic(int music, boolean loop) {
		if (soundOn == false || Boxal.isPlaying(gSounds[music]))
			return;
		Boxal.play(gSounds[music], loop ? -1 : 1);
	}

	/**
	 * Skips an effect that is still playing, so repeated key presses do not restart the same
	 * sound.
	 */
	public void playSfx(int sfx) {

		if (soundOn == false) {
			return;
		} else {
			if (Boxal.isPlaying(gSounds[sfx])) {
				return;
			}
			Boxal.play(gSounds[sfx], 1);
		}
	}

	/**
	 * Also resets mMusicTime, which onStateUpdate counts down by the frame time.
	 */
	public void stopSound() {
		mMusicTime = 0;

		Boxal.stopAll();
	}

	/**
	 * Must run before the first onUpdate or onPaint, because both read the softkey arrays created
	 * here. It also decides touch mode from the Boxal key flags.
	 */
	void onInit() {
		mRoot = new GameObject();
		mRoot.focus(true);

		mParticles = new GameObject();
		mParticles.focus(true);

		mSoftkey = new Image[2];
		mSoftkeyVisible = new boolean[2];
		mSoftkeyText = new String[2];
		mSavedSoftkeyVisible = new boolean[2];
		mSavedSoftkeyText = new String[2];

		iNextImage = GameResourceMgr.loadImage((short) 723);
		iBackImage = GameResourceMgr.loadImage((short) 6);
		iPauseImage = GameResourceMgr.loadImage((short) 726);

		mSoftkey[0] = iNextImage;
		mSoftkey[1] = iBackImage;

		mIsDemo = isDemoVersion();
		mVersion = appProperty("MIDlet-Version");
		mFrameStartTime = System.currentTimeMillis();

		hasKeyboard = (Boxal.bInfNavKeys || Boxal.bInfNumKeys) ? true : false;
		if (!hasKeyboard && !Boxal.bInfNoTouch) {
			touchScreenOn = true;
		}
	}

	/**
	 * The order matters. Touch taps and softkey hits set keyClicked, and drags override it. The
	 * action is then handled, and any queued state change is applied, which ends the old state and
	 * starts loading the new one. Loading then advances one step. Finally the paused overlay or
	 * the current state is updated, and touch particles are spawned.
	 */
	void onUpdate() {

		// process input
		if (touchScreenOn) {
			// A pointer state of 2 is passed to onTouched, which handles taps on the logo, the
			// intro and demo popups.
			TouchScreen.getInstance().onUpdate();
			TouchScreen.getInstance();
			if (TouchScreen._pointer_state == 2)
				this.onTouched(2,
						TouchScreen._pointer_x, TouchScreen._pointer_y);
		}

		long lLastDt = mFrameTime;
		mFrameTime = System.currentTimeMillis() - mFrameStartTime;
		// A frame more than ten times longer than the previous one is zeroed so animations do not
		// jump; for example 20 ms followed by 250 ms gives 0.
		if ((lLastDt > 0) && ((lLastDt * 10) < mFrameTime)) {
			mFrameTime = 0;
		}

		// With the watchdog on, any frame longer than the Boxal timeout also counts as zero.
		if (Boxal.bInfUseWatchdog) {
			if (mFrameTime > Boxal.iInfWatchdogTimeout)
				mFrameTime = 0;
		}

		mFrameStartTime = System.currentTimeMillis();

		// Pause is worked out again every frame from mPausedObject, which onPause creates and
		// onResume destroys, and the system UI is hidden while it lasts.
		mIsPaused = false;
		if (mPausedObject != null) {
			UIManager.get().hide();
			mIsPaused = true;
		}

		if (touchScreenOn && mSoftkey != null) {
			// On the runway only fire, back and options from touch survive; other actions are
			// dropped before they reach onKeyClicked.
			if ((mState == STATE_RUNWAY) && !mIsPaused) {
				if ((keyClicked != ACTION_FIRE)
						&& (keyClicked != ACTION_BACK)
						&& (keyClicked != ACTION_OPTIONS))
					keyClicked = 0;
			}

			// The bottom-right softkey means confirm, except on the level select screen, where it
			// acts as back.
			if (mSoftkeyVisible[0]
					&& TouchScreen.PointerReleased(GameCanvas.WIDTH
							- mSoftkey[0].getWidth(), GameCanvas.HEIGHT
							- mSoftkey[0].getHeight(), mSoftkey[0].getWidth(),
							mSoftkey[0].getHeight())) {
				if (mState == STATE_SELECT_LEVEL)
					keyClicked = ACTION_BACK;
				else
					keyClicked = ACTION_FIRE;
				TouchScreen.getInstance().resetState();
			} else {
				// The right softkey's hit box is its image's size in the top-right corner.
				int rightx = GameCanvas.WIDTH - mSoftkey[1].getWidth();
				int softkeyw = mSoftkey[1].getWidth();
				int softkeyh = mSoftkey[1].getHeight();
				if (mSoftkeyVisible[1]
						&& TouchScreen.PointerReleased(rightx, 0, softkeyw,
								softkeyh)) {
					keyClicked = ACTION_BACK;
					TouchScreen.getInstance().resetState();
				}
			}
		}
		// Directional swipes are checked after the softkeys and override their result for this
		// frame.
		if (touchScreenOn) {
			if (TouchScreen.PointerDragged(3))
				keyClicked = ACTION_LEFT;
			else if (TouchScreen.PointerDragged(4))
				keyClicked = ACTION_RIGHT;
			else if (TouchScreen.PointerDragged(1))
				keyClicked = ACTION_UP;
			else if (TouchScreen.PointerDragged(2))
				keyClicked = ACTION_DOWN;
		}

		// process input
		if (keyClicked != 0)
			onKeyClicked(keyClicked);

		// process state transitions
		if (mNewState != STATE_NULL) {
			// The ad banner is chosen for the new state and the old state is torn down before
			// mState changes, and onStateBegin waits until loading has finished.
			filterAds(mState, mNewState);
			onStateEnd();
			mLastState = mState;
			mState = mNewState;
			mNewState = STATE_NULL;

			onLoadingStart();
		}

		// process sub state transitions
		if (mNewSubState != STATE_NULL) {
			filterAds(mSubState, mNewSubState);

			onSubStateEnd();
			mLastSubState = mSubState;
			mSubState = mNewSubState;
			mNewSubState = STATE_NULL;

			onSubStateBegin();
		}

		// onLoading runs once per frame, so a state's loading work is spread over several frames.
		if (mIsLoading) {
			if (onLoading()) {
				onLoadingEnd();
			}
		}

		// update state
		final boolean bPaused = mIsPaused;

		// While paused only the pause overlay and particles update; the state logic and mRoot stay
		// frozen.
		if (bPaused) {

			if (mNewPauseState != STATE_NULL) {
				setPauseState(mNewPauseState);
				mNewPauseState = STATE_NULL;
			}

			if (mPausedObject != null) {
				mPausedObject.onUpdate(this);
			}

			if (mParticles != null)
				mParticles.onUpdate(this);

		} else {
			if (!mIsLoading) {
				onStateUpdate();
				// update only when not loading
				if (mRoot != null) {
					mRoot.onUpdate(this);
				}

				if (mParticles != null)
					mParticles.onUpdate(this);
			}
		}

		// touch particles
		if (!mIsLoading && touchScreenOn) {
			// A new press spawns 5 to 15 particles at the pointer, and a held pointer 1 to 2 per
			// frame.
			TouchScreen.getInstance();
			boolean pressed = (TouchScreen._pointer_state == 1) ? true
					: false;
			TouchScreen.getInstance();
			boolean held = (TouchScreen._pointer_state == 3) ? true
					: false;

			if (pressed || held)
				addParticles(TouchScreen._pointer_x, TouchScreen._pointer_y,
						pressed ? 5 : 1, pressed ? 15 : 2);
		}
	}

	/**
	 * Draws either a loading indicator, the pause overlay, or the state's tree followed by state
	 * painting, softkeys and particles. The color filter and image scale are reset after the tree
	 * and at the end, so later drawing starts unscaled and unfiltered.
	 */
	void onPaint(Graphics g) {
		if ((mStateFlags & 0x01) != 0)
			clearScreen(g, mClearColor);

		if (mIsLoading) {
			// The loading arc is 45 degrees wide, a square of WIDTH / 8 centred on screen, and
			// turns 45 degrees per step; step 3 starts at 135 degrees and step 8 wraps back to 0.
			int r = GameCanvas.WIDTH / 8;
			g.setColor(0x097315);
			g.fillArc(GameCanvas.WIDTH_2 - (r / 2), GameCanvas.HEIGHT_2
					- (r / 2), r, r, ((mLoadingStep % 8) * 45) % 360, 45);
		} else if (mIsPaused) {
			if (mPausedObject != null) {
				GameObject.onPaintNext(mPausedObject, g);
				drawSoftkeys(g);
				if (mParticles != null)
					GameObject.onPaintNext(mParticles, g);
			}
		} else {
			if (mRoot != null) {
				GameObject.onPaintNext(mRoot, g);
			}

			AndroidTools.removeColorFilter(g);
			AndroidTools.setImageScale(g, 1.0f, 1.0f);

			onStatePaint(g);
			drawSoftkeys(g);

			if (mParticles != null)
				GameObject.onPaintNext(mParticles, g);

			AndroidTools.removeColorFilter(g);
			AndroidTools.setImageScale(g, 1.0f, 1.0f);
		}
	}

	/**
	 * Only pauses from STATE_SOUND onwards, so the intro and language screens are never covered.
	 * The overlay is built once: a later pause while already paused keeps the existing overlay.
	 * Softkeys are saved before setPauseState(0) replaces them.
	 */
	void onPause() {
		if (mState > STATE_LANGUAGE) {
			bSleeping = true;
			stopSound();
			if (mPausedObject == null) {
				mPausedObject = new GameObject();
				Helper.addTiledSprite(mPausedObject, (short) 7, GameCanvas.WIDTH,
						GameCanvas.HEIGHT);

				mPausedObject.focus(true);

				// save softkeys
				mSavedSoftkeyVisible[0] = mSoftkeyVisible[0];
				mSavedSoftkeyVisible[1] = mSoftkeyVisible[1];
				mSavedSoftkeyText[0] = mSoftkeyText[0];
				mSavedSoftkeyText[1] = mSoftkeyText[1];

				setPauseState(0);
			}

			consumeKeyClicked();
		}

		J2MEProxy.gc();

	}

	/**
	 * Restores the softkeys saved in onPause and drops the overlay, which also ends pause on the
	 * next onUpdate. The main menu is rebuilt when resuming there, and the ad banner is chosen
	 * again for the current state.
	 */
	void onResume() {
		if (mPausedObject != null) {
			// restore softkeys
			mSoftkeyVisible[0] = mSavedSoftkeyVisible[0];
			mSoftkeyVisible[1] = mSavedSoftkeyVisible[1];
			mSoftkeyText[0] = mSavedSoftkeyText[0];
			mSoftkeyText[1] = mSavedSoftkeyText[1];

			mPausedObject.destroyNow();
		}

		mPausedObject = null;

		consumeKeyClicked();

		if (mState == STATE_MAIN_MENU) {
			onMainMenuBegin();
		}

		filterAds(mLastState, mState);
	}

	/**
	 * Calls onResume first so the pause overlay and saved softkeys are dealt with before
	 * onStateEnd frees the state's resources; it also clears the published instance.
	 */
	void onDestroy() {
		Tools.println("onDestroy state ");

		J2MEProxy.gc();

		onResume();
		onStateEnd();

		mRoot.destroyNow();
		gInstance = null;

		if (mParticles != null)
			mParticles.destroyNow();

		mParticles = null;
	}

	public void onVideoEnd() {
		gotoState(STATE_MAIN_MENU);
	}

	public void onVideoStart() {
	}

	/**
	 * Finishes when the state reports completion or when mLoadingStep reaches mMaxLoadingStep.
	 * With the cap of 10, a state that never reports completion takes 11 calls: steps 0 to 9 each
	 * return false and advance, and step 10 returns true.
	 */
	boolean onLoading() {
		if (!onStateLoading()) {
			if (mLoadingStep < mMaxLoadingStep) {
				mLoadingStep++;
				return false;
			}
		}

		return true;
	}

	/**
	 * Loading starts at step 0 with the clear flag on and a black clear color, so the loading arc
	 * is drawn on a cleared screen.
	 */
	void onLoadingStart() {
		mLoadingStep = 0;
		mClearColor = 0;

		mIsLoading = true;

		mStateFlags = 0x01;
	}

	/**
	 * Guarded so onStateBegin runs only once per loading period.
	 */
	void onLoadingEnd() {
		if (mIsLoading) {
			onStateBegin();
			mIsLoading = false;
		}
	}

	// index of a level counted over all stages, -1 if not found
	int getLevelNum(int id) {
		// Counts levels across stages until the stage (id >> 16) and level (low byte) match,
		// giving a global index; with five levels per stage, id (1 << 16) + 2 gives 5 + 2 = 7.
		int num = 0;
		boolean found = false;
		stages: for (int s = 0; s < stageLevelNames.length; s++) {
			for (int l = 0; l < stageLevelNames[s].length; l++, num++) {
				if (s == (id >> 16)) {
					if (l == (id & 0x00FF)) {
						found = true;
						break stages;
					}
				}

			}
		}
		if (found)
			return num;
		else
			return -1;
	}

	/**
	 * Stage titles are stored from text id 392 onwards, one per stage.
	 */
	String getLevelText(int stage) {
		return getText(stage + 392);
	}

	// returns true when loading of the current state is finished
	boolean onStateLoading() {
		// The switch on mLoadingStep does one job per frame. The intro loads data at steps 1 to 6
		// and finishes at 7. The menus finish once image 790 is loaded. The closet loads at steps
		// 0 to 5 and finishes at 6. The editor hands completion to Editor.loadNext. The runway
		// never reports completion, so it always runs until the step cap. Any other state finishes
		// at once.
		mMaxLoadingStep = 10;

		switch (mState) {
		case STATE_INTRO:
			switch (mLoadingStep) {
			case 1:
				GameResourceMgr.loadBBox("bbox.bin");
				break;
			case 2:
				GameResourceMgr.loadImages(new short[] { 716, 751 });
				break;
			case 3:
				loadFonts();
				break;
			case 4:
				loadStages("stages.bin");
				break;
			case 5:
				loadRms();
				break;
			case 6:
				System.out.println("loadsounds");
				loadSounds();
				System.out.println("sounds loaded");
				break;

			case 7:
				return true;
			}
			break;

		case STATE_MAIN_MENU:
		case STATE_SELECT_LEVEL:
			if (!GameResourceMgr.isLoaded((short) 790)) {
				switch (mLoadingStep) {
				case 0:
					GameResourceMgr.loadImage((short) 790);
					break;

				default:
					break;
				}
			} else {
				return true;
			}
			break;

		case STATE_CLOSET_SELECT:
			switch (mLoadingStep) {
			case 0:
				// The level name comes from stageLevelNames, indexed by the stage and level packed
				// into levelToLoad.
				mLevelRunway = new LevelRunway(this,
						stageLevelNames[levelToLoad >> 16][levelToLoad & 0xFF]);
				break;
			case 1:
				Color.loadColors("colors");
				break;
			case 2:
				Cloth.loadClothes();

				break;
			case 3:
				mLevelRunway.loadStyles("styles.bin");
				break;

			case 4:
				Closet.loadCloset("/closet");
				break;
			case 5:
				mLevelRunway.loadLevel(stageLevelNames[levelToLoad >> 16][levelToLoad & 0xFF]);
				break;

			default:
				return true;
			}
			break;
		case STATE_EDITOR:
			switch (mLoadingStep) {
			case 0:
				GameResourceMgr.destroyImages();
				mEditor = new Editor(this, styleToEdit);

				break;

			default:
				return mEditor.loadNext();
			}
			break;

		case STATE_RUNWAY:
			switch (mLoadingStep) {
			case 0:
				GameResourceMgr.destroyImages();
				mLevelRunway = new LevelRunway(this,
						stageLevelNames[levelToLoad >> 16][levelToLoad & 0xFF]);

				break;

			default:
				mLevelRunway.loadNext();
			}
			break;
		default:
			return true;
		}

		return false;
	}

	// ---------------------------------------------------------------------------------
	// STATE METHODS
	void onStateBegin() {

		// Runs after loading finishes. It resets timing, input and the clear color, sets softkeys
		// from gSoftkeysTable once language data exists, picks the background music, and builds
		// the state's objects under mRoot.
		mStateFlags = 0x01;

		mStateStartTime = System.currentTimeMillis();
		mStateTime = 0;
		mClearColor = 0;
		keyClicked = 0;

		if (babdata != null)
			setSoftkeys(mState);// babble ready

		// From the logo onwards every state starts looping music: game music on the runway and
		// menu music elsewhere. The win and lose states then replace it with a one-shot sound
		// below.
		if (mState >= STATE_LOGO)
			if (mState == STATE_RUNWAY)
				setMusic(SOUND_GAME, true);
			else
				setMusic(SOUND_MENU, true);

		switch (mState) {
		case STATE_INTRO: {
			// The two root children are the intro slides; onStateUpdate shows one at a time, two
			// seconds each.
			mClearColor = 0x00FFFFFF;

			getRoot().addChild(Helper.createSimpleImage((short) 716, GameCanvas.WIDTH_2,
					GameCanvas.HEIGHT_2, Graphics.VCENTER | Graphics.HCENTER, 0));

			{
				GameObject g = new GameObject();
				GameShape shape = new GameShape();
				shape.setRect(GameCanvas.WIDTH, GameCanvas.HEIGHT, 0x1D9ED4,
						true);
				g.addProperty(shape);

				g.addChild(Helper.createSimpleImage((short) 751,
						GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2, Graphics.VCENTER | Graphics.HCENTER,
						0));

				getRoot().addChild(g);
			}
		}
			break;

		case STATE_LANGUAGE:
			languages_available = setupLangs();

			// With only one language it is loaded at once and the screen is skipped. Otherwise the
			// menu item ids are the language indices, which onMessage uses directly as
			// obj.mHashName.
			if (languages_available.length == 1) {
				loadLanguage("/language",
						babble_languages[languages_available[0]], -1);
				Tools.println("init lang");
				gotoState(STATE_SOUND);
			} else {
				String items[] = new String[languages_available.length];
				byte ids[] = new byte[languages_available.length];

				for (int i = 0; i < ids.length; i++) {
					items[i] = babble_szSource[babble_source_start][languages_available[i]];
					ids[i] = (byte) languages_available[i];
					Tools.println("lang");
					Tools.println(i);

				}
				mMainMenu = makeSimpleMenu(items, ids, 32, true);

				Helper.addTiledSprite(mMainMenu, (short) 7, GameCanvas.WIDTH,
						GameCanvas.HEIGHT);

				getRoot().addChild(mMainMenu);
			}

			if (touchScreenOn && !hasKeyboard)
				setLeftSoftkey(null);

			break;

		// The yes/no answer arrives as fire or back in onKeyClicked, which sets soundOn and moves
		// on to the logo.
		case STATE_SOUND: {
			GameObject confirm = new GameObject();
			Helper.addTiledSprite(confirm, (short) 7, GameCanvas.WIDTH,
					GameCanvas.HEIGHT);
			confirm.focus(true);
			confirm.addChild(Helper.makeYesNoMessageBox(11, this));
			getRoot().addChild(confirm);
		}
			break;

		case STATE_LOGO: {
			mClearColor = 0x12123D;
			getRoot().addChild(makeMainMenuLogo(0));

			// Touch devices get text 591 instead of 27.
			String text = getText(touchScreenOn ? 591 : 27);

			GameObject l = Helper.makeLabel(
					text,
					(byte) 0,
					GameCanvas.WIDTH_2,
					(GameCanvas.HEIGHT - (GameCanvas.HEIGHT / 4)),
					3,
					(byte) 2,
					(GameCanvas.WIDTH) - 5, -1, false);
			ObjectExtension ex = new BlinkOnFocus(true);
			l.addProperty(ex);

			getRoot().addChild(l);

			getRoot()
					.addChild(
							Helper.createSimpleImage((short) 641,
									GameCanvas.WIDTH, 0, Graphics.TOP | Graphics.RIGHT, 0));

			// The buy label, URL and button visibility are worked out here, once the language is
			// known, because the property names include the language tag.
			mBuyMoreText = getBuyLabel();
			mBuyMoreUrl = getBuyURL();
			mBuyMoreMenu = showBuyButton(true);
			mBuyMoreExit = showBuyButton(false);
		}
			break;

		case STATE_MAIN_MENU:
			onMainMenuBegin();

			break;

		case STATE_OPTIONS:
			getRoot().addChild(makeOptions());
			break;

		case STATE_HELP: {
			String msg = getText(15);
			String moreGames;

			if (mBuyMoreMenu) {
				String buymoreblurb = (mIsDemo ? getText(579) : getText(580));
				moreGames = "\n" + convertString("{more}", mBuyMoreText, buymoreblurb) + "\n";
			} else {
				moreGames = " ";
			}

			// {moregames} becomes either a line about the buy option, with its {more} replaced by
			// the buy label, or a single space. The key help from getHowToPlayText is added at the
			// end.
			msg = convertString("{moregames}", moreGames, msg) + "\n\n";
			msg += getText(57);
			msg += "\n\n";
			msg += getHowToPlayText();
			GameObject g = new GameObject();
			Helper.addTiledSprite(g, (short) 7, GameCanvas.WIDTH,
					GameCanvas.HEIGHT);
			g.focus(true);
			GameObject gameObject = Helper.makeMessageBox(msg, -1, -1,
					(byte) 37, this, (byte) 1, 3,
					-1609719003, -1597190964, 3);

			g.addChild(gameObject.focus(true));

			getRoot().addChild(g);
		}
			break;

		case STATE_CREDITS: {
			// {ver} becomes the version from the app property, followed by text 54 in the demo.
			String msg = getText(16) + "\n\n"
					+ convertString("{ver}", mVersion
							+ (mIsDemo ? " " + getText(54) : ""), getText(17));

			GameObject g = new GameObject();
			Helper.addTiledSprite(g, (short) 7, GameCanvas.WIDTH,
					GameCanvas.HEIGHT);
			g.focus(true);
			GameObject gameObject = Helper.makeMessageBox(msg, -1, -1,
					(byte) 37, this, (byte) 1, 3, -1609719003, -1597190964,
					3);

			g.addChild(gameObject.focus(true));
			getRoot().addChild(g);
		}
			break;

		case STATE_EXIT: {
			GameObject g = new GameObject();
			Helper.addTiledSprite(g, (short) 7, GameCanvas.WIDTH,
					GameCanvas.HEIGHT);
			g.focus(true);
			g.addChild(Helper.makeYesNoMessageBox(13, this));
			getRoot().addChild(g);
		}
			break;

		case STATE_RUNWAY:
			Tools.println("STATE_RUNWAY begin");
			// Screen clearing is turned off here, and images are released before the runway
			// starts.
			mStateFlags = 0x00;
			GameResourceMgr.destroyImages();
			mLevelRunway.onBegin();
			break;
		case STATE_SELECT_LEVEL:
			onSelectLevelBegin();
			break;

		case STATE_LEVEL_WIN:
		case STATE_LEVEL_LOSE: {
			// Plays the win or lose sound once, over the menu music chosen above. onStatePaint
			// draws the stars and score.
			setMusic(mState == STATE_LEVEL_WIN ? SOUND_WIN : SOUND_LOSE, false);
			mClearColor = 0x12123D;

			getRoot().addChild(
					makeFWDText(
							getText(mState == STATE_LEVEL_WIN ? 23 : 22), null, 32));

			// Overrides the table softkeys: win shows 21 and 24, lose shows 24 and 7.
			setSoftkeys(mState == STATE_LEVEL_WIN ? 21 : 24,
					mState == STATE_LEVEL_WIN ? 24 : 7);
		}
			break;
		case STATE_WEEK_INTRO: {

			mClearColor = 0x12123D;
			getRoot().addChild(
					makeFWDText(getText((levelToLoad >> 16) + 384),
							getText((levelToLoad >> 16) + 392)));

			int week = levelToLoad >> 16;

			// The analytics event is only sent when entering the first level of a stage.
			if ((levelToLoad & 0xFF) == 0) {
				AdManager.get().analyticsEvent("Start stage " + weekNames[week]);
			}

		}
			break;

		case STATE_SHOW_INTRO: {
			mClearColor = 0x12123D;

			// The last level of the last stage uses 10 dialog texts starting at id 556. Every
			// other level uses 4 texts at 400 + global level index * 4; global level 7 reads ids
			// 428 to 431.
			int max = 0;
			// the last level of the last stage has a longer dialog
			if ((levelToLoad >> 16) == 7 && (levelToLoad & 0xFF) == 4)
				max = 10;
			else
				max = 4;

			numDialogs = 0;

			GameObject mAllBoxes = new GameObject((byte) 43).focus(true);

			for (int i = 0; i < max; i++) {
				String txt;

				if (max > 4)
					txt = getText(i + 556);
				else
					txt = getText(getLevelNum(levelToLoad) * max + 400 + i);

				// Texts of four characters or fewer are skipped, so numDialogs counts only the
				// boxes actually built.
				if (txt != null && txt.length() > 4) {// skip empty boxes
					numDialogs++;
					GameObject mBox = new GameObject();

					if (numDialogs == 1)
						mBox.focus(true);
					else
						mBox.focus(false);

					// The first character picks the portrait image through getCharacterId; the
					// text shown starts at the third character.
					int h = GameResourceMgr
							.getHeight(getCharacterId(txt));

					// first two chars select the speaking character
					String boxText = txt.substring(2, txt.length());
					int textH = Helper
							.getMessageBoxHeight(
									boxText,
									(byte) 2,
									19,
									GameCanvas.WIDTH
											- (GameCanvas.WIDTH / 6),
									GameCanvas.GAME_HEIGHT - h);

					mBox.addChild(Helper
							.createSimpleImage(getCharacterId(txt),
									GameCanvas.WIDTH / 12, 0, Graphics.TOP | Graphics.LEFT,
									0));

					mBox.addChild(Helper.makeMessageBox(
							boxText,
							21,
							-1,
							(byte) 37,
							this,
							(byte) 2,
							17,
							GameCanvas.WIDTH - (GameCanvas.WIDTH / 6),
							textH, 0xE0E0E0, 0xE0E0E0, 3)
							.focus(true).setLocalXY(GameCanvas.WIDTH_2, h));
					mAllBoxes.addChild(mBox);

					// Boxes alternate between x 0 and x WIDTH inside the container, matching the
					// alternating slide targets set in onKeyClicked.
					if ((numDialogs - 1) % 2 == 0)
						mBox.setLocalXY(0, 0);
					else
						mBox.setLocalXY(GameCanvas.WIDTH, 0);

					if (numDialogs == 1)
						mBox.enableAndVisible(true);
					else
						mBox.enableAndVisible(false);
				}
			}
			System.out.println("numDialogs: " + numDialogs);

			// The container starts one screen to the right and slides in through the
			// ObjectExtension; only the first box is visible and focused.
			mAllBoxes.setLocalXY(GameCanvas.WIDTH, 0);
			mAllBoxes.addProperty(new ObjectExtension(0, 0, 10));

			getRoot().addChild(
					makeMainMenuLogo(20 + (levelToLoad >> 16)));
			getRoot().addChild(mAllBoxes);
		}
			break;

		case STATE_END_GAME: {

			mClearColor = 0x12123D;

			getRoot().addChild(makeFWDText(getText(56)));

			setSoftkeys(21, -1);
		}
			break;

		case STATE_OUTRO: {

			mClearColor = 0xFFFFFF;

			setMusic(-1, false);
			GameResourceMgr.destroyImages();

			getRoot().addChild(Helper.createSimpleImage((short) 716, GameCanvas.WIDTH_2,
					GameCanvas.HEIGHT_2, Graphics.VCENTER | Graphics.HCENTER, 0));

			// With mSoftkey null, drawSoftkeys draws plain text and onUpdate skips the touch hit
			// tests. onStateUpdate quits after three seconds.
			mSoftkey = null;// remove softkeys

			if (mBuyMoreExit)
				setSoftkeys(mBuyMoreText, getText(7));
		}
			break;

		case STATE_BUY_GAME: {
			GameObject g = new GameObject();
			g.focus(true);
			Helper.addTiledSprite(g, (short) 7, GameCanvas.WIDTH,
					GameCanvas.HEIGHT);
			g.addChild(Helper.makeMessageBox(getText(585), 586, -1,
					(byte) 37, this, (byte) 1, 3, -1609719003, -1597190964,
					3).focus(true));
			getRoot().addChild(g);
		}
			break;

		case STATE_MORE_GAMES: {
			GameObject g = new GameObject();
			g.focus(true);
			Helper.addTiledSprite(g, (short) 7, GameCanvas.WIDTH,
					GameCanvas.HEIGHT);
			GameObject gameObject2 = Helper.makeMessageBox(
					getText(mIsDemo ? 581 : 582), mIsDemo ? 586 : 8,
					mIsDemo ? -1 : 9,
					(byte) 37, this, (byte) 1, 3, -1609719003, -1597190964,
					3);
			g.addChild(gameObject2.focus(true));
			getRoot().addChild(g);
		}
			break;

		case STATE_DEMO_END: {
			GameObject gameObject = Helper.makeMessageBox(getText(589), -1,
					-1, (byte) 37, this, (byte) 1, 3, -1609719003, -1597190964,
					3);

			getRoot().addChild(gameObject.focus(true));

			// The demo end message gets a buy key (text 586) only when the menu buy option is
			// enabled.
			if (mBuyMoreMenu)
				setSoftkeys(586, -1);
			else
				setSoftkeys(-1, -1);

		}
			break;

		case STATE_EDITOR:
			if (mEditor != null)
				mEditor.onBegin();
			break;
		case STATE_CLOSET_SELECT: {
			// Screen clearing is turned off before the closet scene is built.
			mStateFlags = 0x0;
			GameResourceMgr.destroyImages();
			onClosetSelectBegin();
		}
			break;

		default:
			break;
		}
	}

	// ///////////////////////////////////////////////////////////////////
	void onClosetSelectBegin() {
		// Builds the closet screen: a stage background, a menu with one button per style used by
		// the level, a back button (id 35) that leads to the runway, and a hint dialog. The outer
		// object has hash 71 so a demo popup can disable it and onTouched can enable it again.
		GameObject gm = new GameObject((byte) 71);
		gm.focus(true);

		// background
		{
			GameObject background = new GameObject();
			background.addProperty(new GameSprite(LevelRunway.getBackgroundImage(levelToLoad >> 16), 0,
					Graphics.TOP | Graphics.LEFT));

			gm.addChild(background);

		}

		GameObject menuOptions = new GameObject();
		menuOptions.focus(true);

		short styles[] = mLevelRunway.getUsedStyles();
		String items[] = new String[styles.length];
		byte ids[] = new byte[styles.length];

		// Style ids get the high bit so onMessage can tell style buttons apart; style 5 becomes
		// 0x85, and onMessage gets 5 back with & 0x7F.
		for (int i = 0; i < styles.length; i++) {
			items[i] = mLevelRunway.getStyleNameById(styles[i]);
			// high bit marks a style button, the rest is the style id
			ids[i] = (byte) (styles[i] | 0x80);
		}

		int xPosition = GameCanvas.WIDTH_2 / 2;

		menuOptions.addChild(makeSimpleMenu(items, ids, xPosition, 0,
				false));

		// back button
		GameObject buttonBack = Helper.makeButton(
				getText(570), (byte) 35, xPosition,
				GameCanvas.GAME_HEIGHT - GameResourceMgr.getHeight((short) 18) - 0,
				new short[] { 18, 20, 19 }, this, 3, (byte) 1);

		menuOptions.addChild(buttonBack);

		gm.addChild(menuOptions);

		mClearColor = 0x12123D;

		GameObject dialoge = new GameObject((byte) 43).focus(true);

		GameObject mBox = new GameObject().focus(false);

		int h = GameResourceMgr.getHeight((short) 713);
		String text = getText(567);
		mBox.setLocalXY(0, 0);

		// The hint dialog takes the right half of the screen and is placed above the back button's
		// height.
		int dialogW = GameCanvas.WIDTH / 2;
		int dialogH = Helper.getMessageBoxHeight(text, (byte) 2, 147,
				dialogW, GameCanvas.GAME_HEIGHT - h);
		int buttonH = GameResourceMgr.getHeight((short) 18);

		Tools.println(" h= ");
		Tools.println(dialogH);
		Tools.println(" p2h = ");
		Tools.println(h);

		mBox.addChild(Helper.createSimpleImage((short) 713, GameCanvas.WIDTH - dialogW / 2,
				GameCanvas.GAME_HEIGHT - dialogH - buttonH, 36, 0));

		mBox.addChild(Helper.makeMessageBox(text, -1, -1, (byte) 37, this, (byte) 2,
				145, dialogW, dialogH, 0xE0E0E0, 0xE0E0E0, 3)
				.focus(true).setLocalXY(GameCanvas.WIDTH - dialogW / 2, h / 4 + h - buttonH));

		dialoge.addChild(mBox);
		dialoge.setLocalXY(0, 0);
		gm.addChild(dialoge);

		getRoot().addChild(gm);

	}

	/**
	 * Builds a horizontal stage selector (hash 49 buttons under menuMap) and a vertical selector
	 * (hash 52) holding one level group per stage, plus a title object (hash 68). Each level
	 * button (hash 40) stores its packed stage and level under "level" for onMessage. Locked
	 * stages and levels get a brick overlay and are disabled. The current stage and level come
	 * from levelToLoad.
	 */
	void onSelectLevelBegin() {
		Tools.println("onSelectLevelBegin");

		final int arrowH = GameResourceMgr.getHeight((short) 29) / 2;

		GameObject main = new GameObject();
		main.focus(true);
		getRoot().addChild(main);

		GameObject menuLevel = new GameObject((byte) 52);
		menuLevel.focus(true);

		MenuSelector verticalMenu = new MenuSelector((byte) 1, GameCanvas.WIDTH, GameCanvas.WIDTH,
				GameCanvas.WIDTH);
		menuLevel.addProperty(verticalMenu);

		GameObject menuMap = new GameObject();
		menuMap.focus(true);

		MenuSelector horizontalMenu = new MenuSelector((byte) 1, GameCanvas.WIDTH, GameCanvas.WIDTH,
				GameResourceMgr.getWidth((short) 29) - GameResourceMgr.getWidth((short) 29) / 8);
		menuMap.addProperty(horizontalMenu);
		menuMap.setLocalXY(GameCanvas.WIDTH_2, arrowH); // center

		// The title sits below the stage arrows, a fifteenth of the screen height further down.
		int y = arrowH + arrowH + GameCanvas.HEIGHT / 15;

		// level name
		GameObject addMsg = new GameObject((byte) 68);
		addMsg.addProperty(new GameSprite((short) 752, 0, Graphics.VCENTER | Graphics.HCENTER));
		addMsg.addProperty(new GameText(getLevelText(0), (byte) 1));
		addMsg.setLocalXY(GameCanvas.WIDTH_2, y);

		Helper.createSimpleImage((short) 1, -GameCanvas.WIDTH_2, 0, 6, 0, (byte) 41).visible(false);
		Helper.createSimpleImage((short) 2, GameCanvas.WIDTH_2, 0, 10, 0, (byte) 42).visible(false);

		main.addChild(addMsg);
		main.addChild(menuMap);

		int top = y + GameCanvas.HEIGHT / 15;
		int menuLevelH = GameCanvas.GAME_HEIGHT - top;

		Helper.createSimpleImage((short) 3, GameCanvas.WIDTH, top, 24, 0, (byte) 41).visible(false);
		Helper.createSimpleImage((short) 0, GameCanvas.WIDTH, top + menuLevelH, 40, 0, (byte) 42).visible(false);

		menuLevel.setLocalXY(GameCanvas.WIDTH_2, menuLevelH / 2 + top);

		int levelIndex = 0;
		for (int stage = 0; stage < stageLevelNames.length; stage++) {
			GameObject levelGroup = new GameObject();
			MenuSelector levelMenu = new MenuSelector((byte) 2, GameCanvas.WIDTH_2);
			System.out.println("dont highlight");
			levelMenu.mDontHighlight = true;
			levelMenu.reverse();
			levelGroup.addProperty(levelMenu);
			menuLevel.addChild(levelGroup);

			GameObject item = Helper.makeButton("", (byte) 49, 0, 0,
					new short[] { (short) (stage + 37), (short) (stage + 29), (short) (stage + 29) },
					this, 3, (byte) 1);
			item.addProperty(new ListenerProperty(this));

			if (stage == 0) {
				item.addProperty(new GameSprite((short) 4, 0, Graphics.VCENTER | Graphics.LEFT, -255, 5));
			}

			if (stage == 4) {
				item.addProperty(new GameSprite((short) 5, 0, Graphics.VCENTER | Graphics.RIGHT, 255, 5));
			}

			menuMap.addChild(item);
			main.onUpdate(this);

			// locked stage
			if (!shouldEnable(stage, 0)) {
				// A locked stage button gets the brick overlay; it and its level group are
				// disabled just below.
				GameObject brick = new GameObject();
				brick.addProperty(new GameSprite((short) 715));
				item.addChild(brick);
			}

			// set current stage
			if (levelToLoad >> 16 == stage) {
				// The stage in levelToLoad is made current in both selectors so the map and its
				// level page line up.
				horizontalMenu.setCurrent(item);
				horizontalMenu.sortItems(menuMap);
				verticalMenu.setCurrent(levelGroup);
			}

			if (!shouldEnable(stage, 0)) {
				levelGroup.enable(false);
				item.enable(false);
			} else {
				// Each enabled stage overwrites the title, so it ends up showing the last enabled
				// stage.
				Helper.changeText(addMsg, getLevelText(stage));
			}

			for (int level = 0; level < stageLevelNames[stage].length; level++) {
				System.out.println("level - " + level);
				// Fixed slot positions for up to five levels on a stage page.
				int xPos[] = new int[] { -238, 238, -238, 238, -238 };
				int yPos[] = new int[] { -75, -75, 12, 12, 100 };
				// Unlocked labels show the name (text 344 plus the global level index), a star
				// string and the score times ten; locked levels get an empty label.
				GameObject mapItem = Helper.makeButton(
						shouldEnable(stage, level) ? getText(levelIndex + 344) + "\n"
								+ getStars(stageLevelStars[stage][level]) + " "
								+ stageLevelScores[stage][level] * 10 : "",
						(byte) 40, xPos[level], yPos[level], this, (byte) 1);

				GameObject gameText = mapItem.getChildByHashName((byte) 5);
				if (gameText != null) {
					GameText gm = GameText.getGameText(gameText);
					gm.setWidth(GameResourceMgr.getWidth((short) 18) - GameResourceMgr.getWidth((short) 18) / 8);
					gm.setScrollX(true);
				}

				levelGroup.addChild(mapItem);
				main.onUpdate(this);

				if (!shouldEnable(stage, level)) {
					Helper.changeButtonImages(mapItem, new short[] { 17, 17, 17 });

					GameObject brick = new GameObject();
					brick.addProperty(new GameSprite((short) 715));
					mapItem.addChild(brick);
					mapItem.enable(false);
				}

				if (levelToLoad >> 16 == stage && (levelToLoad & 0xFF) == level) {
					levelMenu.setCurrent(mapItem);
				}
				DataTable.setInteger(mapItem, "level", (stage << 16) + level);
				// levelIndex runs across all stages so the text ids stay in step with the global
				// numbering used by getLevelNum.
				levelIndex++;
			}
		}

		main.addChild(menuLevel);

		if (touchScreenOn && !hasKeyboard)
			setLeftSoftkey(null);
		Tools.println("onSelectLevelBegin end");
	}

	/**
	 * Returns one asterisk per star, so 3 gives "***" and 0 gives an empty string.
	 */
	String getStars(int number) {
		String str = new String();
		for (int s = 0; s < number; s++)
			str += "*";

		return str;
	}

	/**
	 * Ignored while loading. While paused, back and options leave the options submenu for the main
	 * pause menu, or otherwise resume the game; fire in the exit confirmation resumes and goes to
	 * the main menu. Otherwise fire and back play their sounds and the current state decides what
	 * happens next.
	 */
	void onKeyClicked(int keyClicked) {
		if (mIsLoading)
			return;

		if (mIsPaused) {
			if (keyClicked == ACTION_BACK) {
				// In the options submenu back only returns to the main pause menu; from the exit
				// confirmation it resets the submenu and then resumes.
				switch (mPauseState) {
				case STATE_OPTIONS:
					gotoPauseState(0);
					return;

				case STATE_EXIT:
					gotoPauseState(0);
					break;
				}

				onResume();
			} else if (keyClicked == ACTION_OPTIONS) {
				System.out.println(" Jestem w onKeyAction ACTION_OPTIONS");
				switch (mPauseState) {
				case STATE_OPTIONS:
					gotoPauseState(0);
					return;

				case STATE_EXIT:
					gotoPauseState(0);
					break;
				}

				onResume();
			} else if (keyClicked == ACTION_FIRE) {
				switch (mPauseState) {
				case STATE_EXIT:
					onResume();
					gotoState(STATE_MAIN_MENU);
					break;
				}
			}
		} else {
			if (keyClicked == ACTION_FIRE) {
				playSfx(SOUND_SELECT);
			} else if (keyClicked == ACTION_BACK) {
				playSfx(SOUND_BACK);
			}
			Tools.println("action ");
			Tools.println(keyClicked);
			switch (mState) {
			case STATE_INTRO:
				gotoState(STATE_LANGUAGE);
				break;

			case STATE_SOUND:

				// Keys other than back and fire leave the sound question open.
				if (keyClicked == ACTION_BACK) {
					soundOn = false;
				} else if (keyClicked == ACTION_FIRE) {
					soundOn = true;
				} else
					break;

				gotoState(STATE_LOGO);
				break;

			case STATE_LOGO:
				// On touch devices the logo screen is left through onTouched instead.
				if (!touchScreenOn)
					gotoState(STATE_MAIN_MENU);
				break;

			case STATE_MAIN_MENU:
				if (keyClicked == ACTION_BACK) {
					mCanvas.quit();
				}
				break;

			case STATE_OPTIONS:
			case STATE_HELP:
			case STATE_CREDITS:
				if (keyClicked == ACTION_BACK) {
					gotoState(STATE_MAIN_MENU);
				}
				break;

			case STATE_EXIT:
				if (keyClicked == ACTION_FIRE) {
					mCanvas.quit();
				}

				if (keyClicked == ACTION_BACK) {
					gotoState(STATE_MAIN_MENU);
				}
				break;

			case STATE_BUY_GAME:
			case STATE_MORE_GAMES:
			case STATE_DEMO_END:
			case STATE_OUTRO: {
				if (keyClicked == ACTION_FIRE) {

					// The buy link is followed only when buying is enabled for that context: the
					// menu setting for buy, more-games and demo-end screens, the exit setting for
					// the outro. The URL is handed to the midlet before quitting.
					if ((((mBuyMoreMenu && ((mState == STATE_BUY_GAME)||(mState == STATE_MORE_GAMES)||(mState == STATE_DEMO_END)))
							|| (mBuyMoreExit && (mState == STATE_OUTRO))))) {
						AdManager
								.get()
								.analyticsEvent(
										"Buy More",
										"from state",
										(mState == STATE_MORE_GAMES) ? "Menu Option"
												: "Outtro");
						mCanvas.mMidlet.mGotoUrl = mBuyMoreUrl;
						mCanvas.quit();
					}
				}

				if (keyClicked == ACTION_BACK) {
					// On the outro, back quits only when the exit buy option is shown; otherwise
					// the outro waits for its timer.
					if (mState == STATE_OUTRO) {
						if (mBuyMoreExit) {
							mCanvas.quit();
						}
					} else
						gotoState(STATE_MAIN_MENU);
				}
			}
				break;

			case STATE_RUNWAY:
				System.out.println("passing to state runway " + keyClicked);
				mLevelRunway.onKeyClicked(keyClicked);
				break;

			case STATE_SELECT_LEVEL:
				if (keyClicked == ACTION_BACK) {
					gotoState(STATE_MAIN_MENU);
				}
				break;

			case STATE_WEEK_INTRO:
				if (keyClicked == ACTION_FIRE) {
					gotoState(STATE_SHOW_INTRO);
				} else if (keyClicked == ACTION_BACK) {
					gotoState(STATE_SELECT_LEVEL);
				}
				break;

			case STATE_SHOW_INTRO:
				if (keyClicked == ACTION_FIRE) {

					GameObject mAllBoxes = getRoot()
							.getChildByHashName((byte) 43);

					// Finds the focused dialog box and moves focus to the next one. The slide
					// property (hash 44) is replaced with a new target; after box 0 the container
					// slides to -WIDTH, so box 1, placed at x WIDTH, lands on screen. Only the
					// current and next boxes stay visible. After the last box, a levelToLoad of
					// 65535 goes to the runway and any other value to the closet.
					GameObject mChilds[] = mAllBoxes.getChildArray();

					// show the next dialog box or leave after the last one
					for (int i = 0; i < mChilds.length; i++)
						if (mChilds[i].hasFocus()) {
							mChilds[i].focus(false);
							System.out.println("i =" + i + " max ="
									+ mChilds.length);
							if (i < mChilds.length - 1) {

								mChilds[i + 1].focus(true);
								mAllBoxes.getPropertyByHashType(
										(byte) 44).destroy();

								if (i % 2 == 0) {

									mAllBoxes.addProperty(new ObjectExtension(
											-GameCanvas.WIDTH, 0, 10));
								} else {

									mAllBoxes.addProperty(new ObjectExtension(
											0, 0, 10));
								}

								mChilds[i + 1].enableAndVisible(true);

								if (i > 0)
									mChilds[i - 1].enableAndVisible(false);
							} else {
								if (levelToLoad == 65535) {
									gotoState(STATE_RUNWAY);
								} else {
									gotoState(STATE_CLOSET_SELECT);
								}
							}
							break;
						}
				} else if (keyClicked == ACTION_BACK) {
					gotoState(mLastState);
				}

				break;

			case STATE_LEVEL_WIN:
				if (keyClicked == ACTION_FIRE) {
					nextLevel(true);
				} else if (keyClicked == ACTION_BACK) {
					gotoState(STATE_RUNWAY);
				}
				break;
			case STATE_LEVEL_LOSE:
				if (keyClicked == ACTION_FIRE) {
					gotoState(STATE_RUNWAY);
				} else if (keyClicked == ACTION_BACK) {
					gotoState(STATE_MAIN_MENU);
				}
				break;

			case STATE_END_GAME:
				if (keyClicked == ACTION_FIRE) {
					gotoState(STATE_MAIN_MENU);
				}
				break;

			case STATE_CLOSET_SELECT:
				if (keyClicked == ACTION_BACK) {
					gotoState(STATE_SELECT_LEVEL);
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Clears input and hides the system UI, then frees the ending state's level, editor or images.
	 * The root is always replaced with a fresh focused object at the end, so the next state builds
	 * on an empty tree.
	 */
	void onStateEnd() {

		consumeKeyClicked();
		UIManager.get().hide();

		switch (mState) {
		case STATE_INTRO:
			GameResourceMgr.destroyImages();
			break;
		case STATE_LANGUAGE:
		case STATE_MAIN_MENU:
			mMainMenu = null;
			break;

		case STATE_RUNWAY:
			mLevelRunway.destroy();
			mLevelRunway = null;
			GameResourceMgr.destroyImages();
			break;
		case STATE_EDITOR:
			mEditor.destroy();
			mEditor = null;
			GameResourceMgr.destroyImages();
			break;
		case STATE_CLOSET_SELECT:
			if (mLevelRunway != null)
				mLevelRunway.destroy();
			mLevelRunway = null;
			GameResourceMgr.destroyImages();
			break;
		default:
			mRoot = new GameObject();
			mRoot.focus(true);
			break;
		}
		mLevelRunway = null;
		mRoot = new GameObject();
		mRoot.focus(true);

		gc();

	}

	/**
	 * Only the runway and the win or lose screens draw anything beyond the object tree.
	 */
	void onStatePaint(Graphics g) {
		switch (mState) {

		case STATE_RUNWAY:
			mLevelRunway.onPaint(g);
			break;
		case STATE_LEVEL_WIN:
		case STATE_LEVEL_LOSE:
			drawLevelStars(g, 113, 27, lastLevelStars, lastLevelScore * 10);
			break;

		default:
			break;
		}
	}

	public String appProperty(String name) {
		return mCanvas.mMidlet.getAppProperty(name);
	}

	/**
	 * Scales a value from a 600 px tall layout using 8.8 fixed point: with HEIGHT 480, (480 << 8)
	 * / 600 = 204, and 204 * 100 >> 8 = 79.
	 */
	int calcHeight(int value) {
		return (GameCanvas.HEIGHT << 8) / 600 * value >> 8;
	}

	/**
	 * Same scaling against a 1024 px wide layout: with WIDTH 800, (800 << 8) / 1024 = 200, and 200
	 * * 100 >> 8 = 78.
	 */
	int calcWidth(int value) {
		return (GameCanvas.WIDTH << 8) / 1024 * value >> 8;
	}

	/**
	 * Music is started here rather than in setMusic. A looping request stays set and is retried
	 * each frame, which does nothing while it plays. A one-shot request is dropped after its first
	 * try.
	 */
	void onStateUpdate() {
		mStateTime = System.currentTimeMillis() - mStateStartTime;

		if (mMusicToPlay > -1) {
			if (mPausedObject == null) {
				if (mMusicTime >= -1)
					mMusicTime -= mFrameTime;

				playMusic(mMusicToPlay, mLoopMusic);

				if (!mLoopMusic)
					mMusicToPlay = -1;

			}
		}
		final int slideTime = 2000;

		switch (mState) {
		case STATE_INIT:
			gotoState(STATE_INTRO);
			break;
		case STATE_INTRO: {
			// show the intro logos one after another
			GameObject childArray[] = getRoot().getChildArray();
			// Slide index is elapsed time / 2000: at 3500 ms the second slide shows, and at 4000
			// ms the index reaches the child count, so the language screen follows.
			int index = (int) ((mStateTime) / slideTime);

			for (int i = 0; i < childArray.length; i++)
				childArray[i].visible(false);

			if (index < childArray.length) {
				childArray[index].visible(true);
			}

			else
				gotoState(STATE_LANGUAGE);
		}
			break;

		case STATE_LANGUAGE: {
			if (mMainMenu == null)
				break;
			GameObject childByHashName = mMainMenu
					.getChildByHashName((byte) 27);

			// tempLang follows the highlighted language so the French softkey mode and
			// getSoftkeyText match it before any language is loaded.
			tempLang = (byte) MenuSelector.getMenuSelector(childByHashName)
					.getCurrentPosition(childByHashName);

			if (tempLang >= 0)
				Boxal.setFrenchSoftkeys(languages_available[tempLang] == 1);

			if (touchScreenOn && !hasKeyboard)
				setLeftSoftkey(null);
		}
			break;

		case STATE_MAIN_MENU: {
			UIManager.get().show();

			onMainMenuUpdate();

			break;
		}

		case STATE_CREDITS:
			// Entering one of two code values on the credits screen toggles a cheat and resets the
			// code to 0.
			if (mCanvas.cheatCode == 338174) {
				mCanvas.cheatCode = 0;

				CHEAT_UNLOCK_LEVELS = CHEAT_UNLOCK_LEVELS ? false : true;
			} else if (mCanvas.cheatCode == 338175) {
				mCanvas.cheatCode = 0;
				CHEAT_UNLOCK_POWERUPS = CHEAT_UNLOCK_POWERUPS ? false : true;
			}
			break;

		case STATE_RUNWAY:
			mLevelRunway.onUpdate();
			break;

		case STATE_EDITOR:
			mEditor.onUpdate();
			break;

		case STATE_OUTRO: {
			if (mStateTime > 3000) // 3s
				mCanvas.quit();
		}
			break;

		default:
			break;
		}
	}

	void onMainMenuUpdate() {

	}

	void onSubStateBegin() {

	}

	void onSubStateEnd() {
	}

	/**
	 * Clears whatever the previous submenu put on the overlay, then builds the new one. The main
	 * pause menu offers resume (id 45), plus sound (39) and exit (9, STATE_EXIT) on the runway.
	 * The options submenu reuses makeOptions, and the exit submenu is a yes/no box handled in
	 * onKeyClicked.
	 */
	void setPauseState(int state) {
		switch (mPauseState) {
		case 0:
			mPausedObject.destroyAllChildrenNow();
			break;
		case STATE_OPTIONS:
			mPausedObject.destroyAllChildrenNow();
			break;
		case STATE_EXIT:
			mPausedObject.destroyAllChildrenNow();
			break;
		}

		String menuOptions[];
		byte menuIDs[];
		switch (state) {
		case 0:
			if (mState == STATE_RUNWAY) {
				menuOptions = new String[] { getText(29), getSoundText(),
						getText(30) };
				menuIDs = new byte[] { 45, 39, 9 };
				setSoftkeys(-1, -1);
			} else {
				menuOptions = new String[] { getText(29) };
				menuIDs = new byte[] { 45 };
				setSoftkeys(-1, -1);
			}

			mPausedObject.addChild(makeSimpleMenu(menuOptions, menuIDs, 32, true));

			if (touchScreenOn && !hasKeyboard)
				setLeftSoftkey(null);
			break;

		case STATE_OPTIONS:
			setSoftkeys(STATE_OPTIONS);
			mPausedObject.addChild(makeOptions());
			break;
		case STATE_EXIT:
			mPausedObject.addChild(Helper.makeYesNoMessageBox(58, this));
			break;
		}

		mPauseState = state;
	}

	/**
	 * The sound toggle (id 39) is always present; outside the runway a second item with id 8,
	 * STATE_CREDITS, leads to the credits through onMessage.
	 */
	GameObject makeOptions() {
		GameObject mMenus = null;

		if (mState == STATE_RUNWAY)
			mMenus = makeSimpleMenu(new String[] { getSoundText() }, new byte[] {
					39 }, 32, true);
		else
			mMenus = makeSimpleMenu(new String[] { getSoundText(), getText(6) }, new byte[] {
					39, 8 }, 32, true);

		Helper.addTiledSprite(mMenus, (short) 7, GameCanvas.WIDTH,
				GameCanvas.HEIGHT);
		mMenus.focus(true);

		if (touchScreenOn && !hasKeyboard)
			setLeftSoftkey(null);

		return mMenus;
	}

	/**
	 * New game (id 1) goes through nextLevel(false). The optional buy item has id 47. Demos get an
	 * extra top-right button with id 71 for the full game.
	 */
	void onMainMenuBegin() {
		mClearColor = 0x12123D;
		mMainMenu = new GameObject();
		mMainMenu.focus(true);
		mMainMenu.addChild(makeMainMenuLogo(1));

		String[] menuNames;
		byte[] menuChoices;

		if (mBuyMoreMenu) {
			menuNames = new String[] { getText(3), mBuyMoreText };
			menuChoices = new byte[] { 1, 47 };
		} else {
			menuNames = new String[] { getText(3) };
			menuChoices = new byte[] { 1 };
		}

		mMainMenu.addChild(makeSimpleMenu(menuNames, menuChoices, 750, 312, false));

		if (mIsDemo) {
			mMainMenu.addChild(Helper.makeButton("", (byte) 71, GameCanvas.WIDTH,
					0, new short[] { 641, 641, 641 }, this, Graphics.TOP | Graphics.RIGHT,
					(byte) 0));
		}

		getRoot().addChild(mMainMenu);

		if (touchScreenOn && !hasKeyboard)
			setLeftSoftkey(null);
	}

	/**
	 * While paused, only the pause menu ids are handled and input is consumed afterwards.
	 * Otherwise the current state interprets the sender's hash name. Menu item ids are chosen when
	 * the menus are built, so many equal state numbers, such as STATE_HELP or STATE_EXIT.
	 */
	@Override
	public void onMessage(GameObject obj, int mesage) {
		Tools.println("onMesage ");
		Tools.println(mesage);
		System.out.println("message arrives here!");
		if (mIsPaused) {
			switch (mesage) {
			case ACTION_FIRE:
				if (obj.mHashName == 45) { // back to game
					bSleeping = false;
					onResume();
				} else if (obj.mHashName == STATE_OPTIONS) {
					gotoPauseState(STATE_OPTIONS);
				} else if (obj.mHashName == STATE_EXIT) {
					gotoPauseState(STATE_EXIT);
				} else if (obj.mHashName == 39) { // sound option
					Tools.println("sound");
					switchSound(obj);
				}
				break;
			}
			consumeKeyClicked();
		} else {
			switch (mState) {
			case STATE_LANGUAGE: {
				// On the language screen the item id is the babble_languages index set in
				// onStateBegin.
				loadLanguage("/language",
						babble_languages[obj.mHashName], -1);

				Boxal.setFrenchSoftkeys(babdialect == 1);
				Tools.println("init lang");
				gotoState(STATE_SOUND);
			}
				break;

			case STATE_OPTIONS:

				if (obj.mHashName == 39) { // sound option
					if (mesage == ACTION_FIRE) {
						Tools.println("sound msg");
						switchSound(obj);
						consumeKeyClicked();
					}
				} else if (obj.mHashName == STATE_CREDITS) {
					Tools.println("credits");
					gotoState(STATE_CREDITS);
				}
				break;

			case STATE_MAIN_MENU:
				switch (mesage) {
				case ACTION_FIRE:

					// The menu is disabled first so further presses are ignored until the queued
					// state takes over; an unknown id rebuilds the main menu.
					mMainMenu.enable(false);
					Tools.println("onMesage fire");
					Tools.println(mesage);

					if (obj.mHashName == 1) {
						Tools.println("new game");
						nextLevel(false);

					} else if (obj.mHashName == STATE_EXIT) {
						Tools.println("exit");
						System.out.println("exit");
						gotoState(STATE_EXIT);
					} else if (obj.mHashName == STATE_HELP) {
						Tools.println("help");
						gotoState(STATE_HELP);
					} else if (obj.mHashName == 53) {
						Tools.println("editor");
						gotoState(STATE_EDITOR);
					} else if (obj.mHashName == STATE_OPTIONS) {
						Tools.println("options");
						gotoState(STATE_OPTIONS);
					} else if (obj.mHashName == 71) { // buy full game
						Tools.println("options");
						try {
							mCanvas.mMidlet.platformRequest("market://details?id=c2ma.android.jojofashion3.installer");
						} catch (Exception e) {
						}
					} else if (obj.mHashName == 47) { // buy more
						Tools.println("options");
						try {
							mCanvas.mMidlet.platformRequest(mBuyMoreUrl);
						} catch (Exception e) {
						}
					} else
						gotoState(STATE_MAIN_MENU);
					break;

				default:
					break;

				}

				break;

			case STATE_SELECT_LEVEL:
				System.out.println("" + (int) obj.mHashName);

				// select level
				if (obj.mHashName == 40) {
					// Levels are read back from the packed value stored on the button.
					levelToLoad = DataTable.getInteger(obj, "level", -1);
					System.out.println("Select level - " + levelToLoad);

					// Levels use at most the low byte, so stage 1 spans 65536 to 65791 and stage 2
					// starts at 131072; the 70000 test therefore sends demo players to the demo
					// end screen for stage 2 and later.
					if (mIsDemo && levelToLoad > 70000) {
						gotoState(STATE_DEMO_END);
					} else {
						if ((levelToLoad & 0xFF) == 0)
							gotoState(STATE_WEEK_INTRO);
						else
							gotoState(STATE_SHOW_INTRO);
					}
				} else

				// select stage, change title
				if (obj.mHashName == 49) {
					// The stage's position among its siblings is also the index of its level
					// group, so both selectors can be moved to the same stage.
					int selected = obj.mParent.getChildPosition(obj);
					if (mesage == ACTION_FIRE) {

						// instant sorting
						MenuSelector sMenu = MenuSelector.getMenuSelector(obj.mParent);
						sMenu.sortItems((obj.mParent));

						// sort levels too
						GameObject g = getRoot().getChildTreeByHashName((byte) 52);
						if (g != null) {
							GameObject childs[] = g.getChildArray();

							MenuSelector.getMenuSelector(g).setCurrent(childs[selected]);
							MenuSelector.getMenuSelector(g).sortItems(g);

						}
					} else if (mesage == 100) {
						// Message 100 updates the title to the stage now selected, without
						// sorting.
						GameObject title = getRoot().getChildTreeByHashName((byte) 68);

						if (title != null) {
							Helper.changeText(title, getLevelText(selected));
						}
					}

				}

				break;

			case STATE_CLOSET_SELECT: {
				switch (mesage) {
				case ACTION_FIRE:

					byte btn = obj.mHashName;

					// Only style buttons carry the high bit; the full game opens the editor for
					// that style, while the demo shows a popup and disables the closet menu until
					// onTouched closes it.
					if ((btn & 0x80) != 0) {

						if (!mIsDemo) {
							styleToEdit = btn & 0x7F;
							gotoState(STATE_EDITOR);
						} else {
							demoPopup = new GameObject();
							demoPopup.focus(true);

							demoPopup.addChild(Helper.makeMessageBox(
									getText(588), -1, -1, (byte) 37, this, (byte) 1,
									3, -1609719003, -1597190964, 3)
									.focus(true));

							getRoot().addChild(demoPopup);
							getRoot().getChildTreeByHashName((byte) 71).enable(false);
						}
					} else if (obj.mHashName == 35) {
						gotoState(STATE_RUNWAY);
					}
					break;

				default:
					break;
				}
			}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Gravity is set on the shared GameParticle force each call, scaled to a fortieth of the
	 * screen height. Each particle gets a random horizontal speed of up to a twentieth of the
	 * width either way, an upward speed, a 0.9 multiplier, and a lifetime of 5 to 10.
	 */
	void addParticles(int x, int y, int min, int max) {
		if (mParticles == null)
			return;

		int num = Tools.getRandom(min, max);
		int h = GameCanvas.HEIGHT;

		GameParticle.globalForce.y = Vector2i.toFP(h / 40); // gravity

		for (int i = 0; i < num; i++) {
			GameObject brick = new GameObject();

			brick.setLocalXY(x, y);

			int speed_x = Tools.getRandom(0, (GameCanvas.WIDTH / 10))
					- (GameCanvas.WIDTH / 20);
			int speed_y = -Tools.getRandom(0, h / 20);
			int ttl = Tools.getRandom(5, 10);

			brick.addProperty(new GameParticle()
					.setForce(Vector2i.toFP(speed_x) / 3,
							Vector2i.toFP(speed_y) / 2)
					.setMul((Vector2i.toFP(90) / 100)).setTTL(ttl));

			brick.addProperty(new GameSprite((short) 725).setColor(-112));
			mParticles.addChild(brick);
		}
	}

	/**
	 * Also resets the touch screen so the same press is not reported again next frame.
	 */
	void consumeKeyClicked() {
		keyClicked = 0;

		if (touchScreenOn)
			TouchScreen.getInstance().resetState();
	}

	/**
	 * Banner 7 for the main menu, 5 for the closet and (on screens taller than 500 px) level
	 * select, and 4 for the two intro screens. Any other state hides a visible banner.
	 */
	void filterAds(int laststate, int newstate) {
		if (newstate == STATE_MAIN_MENU) {
			mCanvas.mMidlet.showAdBanner(7);
		} else if ((newstate == STATE_CLOSET_SELECT)
				|| ((newstate == STATE_SELECT_LEVEL) && (GameCanvas.HEIGHT > 500))) {
			mCanvas.mMidlet.showAdBanner(5);
		} else if ((newstate == STATE_WEEK_INTRO) || (newstate == STATE_SHOW_INTRO)) {
			mCanvas.mMidlet.showAdBanner(4);
		} else {
			if (mCanvas.mMidlet.isAdVisible()) {
				mCanvas.mMidlet.hideAdBanner();
			}
		}
	}

	/**
	 * Handles system UI actions on the main menu only: 9903 opens help, 9904 toggles sound, 9908
	 * opens the credits.
	 */
	public void processUIKey(int uiAction) {
		// filter buttons in menu
		switch (mState) {
		case STATE_MAIN_MENU:

			if (uiAction == 9903) {
				Tools.println("help");
				gotoState(STATE_HELP);
			}

			if (uiAction == 9904) {
				Tools.println("sound msg");
				switchSound(null);
			}

			if (uiAction == 9908) {
				Tools.println("credits");
				gotoState(STATE_CREDITS);
			}

			break;
		}
	}

	/**
	 * A null text hides that key. In the P and Q key mode the key name is added before the left
	 * text and after the right text.
	 */
	void setSoftkeys(String textk2, String textk3) {

		if (textk2 == null) {
			mSoftkeyVisible[0] = false;
		} else {
			mSoftkeyVisible[0] = true;
			// append (p) or (q)
			if (Boxal.bInfPandQ)
				mSoftkeyText[0] = "(" + getSoftkeyText(48) + ") "
						+ textk2;
			else
				mSoftkeyText[0] = textk2;
		}

		if (textk3 == null) {
			mSoftkeyVisible[1] = false;
		} else {
			mSoftkeyVisible[1] = true;

			if (Boxal.bInfPandQ)
				mSoftkeyText[1] = textk3 + " (" + getSoftkeyText(49)
						+ ")";
			else
				mSoftkeyText[1] = textk3;

		}
	}

	/**
	 * Reads the state's pair from gSoftkeysTable; STATE_LEVEL_WIN (14) reads entries 28 and 29,
	 * giving text ids 24 and 21.
	 */
	void setSoftkeys(int state) {
		setSoftkeys(gSoftkeysTable[state << 1],
				gSoftkeysTable[(state << 1) + 1]);
	}

	/**
	 * Any negative id hides its key, so the -2 table entries behave like -1.
	 */
	void setSoftkeys(int textId2, int textId3) {
		Tools.println("left:");
		Tools.println(textId2);
		Tools.println("right:");
		Tools.println(textId3);

		setSoftkeys((textId2 >= 0) ? getText(textId2) : null,
				(textId3 >= 0) ? getText(textId3) : null);
	}

	/**
	 * Before a language is loaded only the P and Q left key gets a name, taken from source row 2
	 * for the highlighted language; every other case returns an empty string.
	 */
	String getSoftkeyText(int type) {
		String str;

		if (babdialect >= 0) {
			switch (type) {
			case 48:
				str = getText(!Boxal.bInfPandQ ? 48 : 2);
				break;

			default:
				str = getText(Boxal.bInfPandQ ? 50 : 49);
				break;
			}
		} else {
			// language not loaded yet, use the built-in source strings
			str = (Boxal.bInfPandQ && type == 48) ? babble_szSource[2][languages_available[tempLang]] : "";
		}

		return str;
	}

	/**
	 * The label is text 18 followed by text 19 when sound is on, or 20 when it is off.
	 */
	String getSoundText() {
		return getText(18) + getText(soundOn ? 19 : 20);
	}

	/**
	 * Stops current audio only when the requested music differs, so asking again for the playing
	 * track does not restart it; onStateUpdate starts the new one.
	 */
	public void setMusic(int music, boolean loop) {
		if (mMusicToPlay != music) {
			stopSound();
			mMusicTime = 0;
		}

		mMusicToPlay = music;
		mLoopMusic = loop;
	}

	/**
	 * The button label is refreshed to match the new setting; on touch-only devices the menu loses
	 * focus afterwards.
	 */
	void switchSound(GameObject obj) {
		Tools.println("switch sound");
		soundOn = !soundOn;

		if (!soundOn)
			stopSound();

		if (obj != null) {
			Tools.println("cange sound");
			Helper.buttonChangeText(obj, getSoundText());

			if (touchScreenOn && !hasKeyboard)
				obj.mParent.focus(false);
		}
	}

	// ------------------------------------------------------------

	void loadRms() {
		// Record layout: a version byte, a stage count, then for each stage a level count followed
		// by a short score and a byte star count per level, then closet data. Scores are applied
		// only when the version and stage count match, and any exception leaves the values set so
		// far. loadStages must run first, as intro loading steps 4 and 5 do.
		DataInputStream dis = GameResourceMgr.openRecord("jojo3rms");
		try {
			if (dis != null) {
				System.out.println("load rms");

				byte rms_version = dis.readByte();
				// save version check
				if (rms_version == RMS_VERSION) {
					byte numWeeks = dis.readByte();
					// The loop reads each stage's level count as part of its condition, so a stage
					// with a different level count ends score loading at that point.
					if (numWeeks == stageLevelScores.length) {
						// stops at the first stage whose level count does not match
						for (byte i = 0; i < stageLevelScores.length
								&& dis.readByte() == stageLevelScores[i].length; i++) {
							for (byte l = 0; l < stageLevelScores[i].length; l++) {
								stageLevelScores[i][l] = dis.readShort();
								stageLevelStars[i][l] = dis.readByte();
							}
						}
					}

					Closet.loadRms(dis);

					dis.close();
				}

			}
		} catch (Exception e) {
		}

	}

	/**
	 * Writes the same layout that loadRms reads, including the closet data, under the same record
	 * name.
	 */
	void saveRms() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			dos.writeByte(RMS_VERSION);
			dos.writeByte(stageLevelScores.length);
			for (byte i = 0; i < stageLevelScores.length; i++) {

				dos.writeByte(stageLevelScores[i].length);
				for (byte l = 0; l < stageLevelScores[i].length; l++) {
					dos.writeShort(stageLevelScores[i][l]);
					dos.writeByte(stageLevelStars[i][l]);
				}
			}

			Closet.saveRms(dos);
			GameResourceMgr.saveRecord("jojo3rms", bos);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------------------
	// standard
	void setLeftSoftkey(String str) {
		// Hides the left key for null, otherwise shows the given text as is, without the P and Q
		// decoration.
		if (str == null)
			mSoftkeyVisible[0] = false;
		else {
			mSoftkeyVisible[0] = true;
			mSoftkeyText[0] = str;
		}
	}

	/**
	 * From STATE_SOUND onwards, a right key whose text starts with text 10 uses the pause image
	 * and gets no label; otherwise it uses the back image. Both keys are drawn in the right-hand
	 * corners, with the right key at the top. Without images, the text goes in the bottom corners
	 * instead. The pressed offsets last only one frame.
	 */
	void drawSoftkeys(Graphics g) {
		// pause button image when the right softkey is the pause key
		if (mState > STATE_LANGUAGE && mSoftkey != null)
			if (mSoftkeyText[1].startsWith(getText(10)))
				mSoftkey[1] = iPauseImage;
			else
				mSoftkey[1] = iBackImage;

		int x, y;

		int leftSoftkeyWidth, rightSoftkeyWidth, rightSoftkeyHeight, leftSoftkeyHeight;

		if (mSoftkey != null) {
			rightSoftkeyWidth = mSoftkey[1].getWidth();
			rightSoftkeyHeight = mSoftkey[1].getHeight();
			leftSoftkeyWidth = mSoftkey[0].getWidth();
			leftSoftkeyHeight = mSoftkey[0].getHeight();
		} else {
			rightSoftkeyWidth = leftSoftkeyWidth = leftSoftkeyHeight = rightSoftkeyHeight = 0;
		}

		x = GameCanvas.WIDTH;
		y = GameCanvas.HEIGHT;

		g.setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);
		if (mSoftkeyVisible[1]) {
			if (mSoftkey != null && mSoftkey[1] != null) {
				g.drawImage(mSoftkey[1], x - rightSoftkeyWidth, firePressed ? 1 : 0, 0);

				if ((mState > STATE_LANGUAGE)
						&& !(mSoftkeyText[1].startsWith(getText(10)))) {
					gFonts[FONT_BIG].drawString(
							g,
							mSoftkeyText[1],
							x - (rightSoftkeyWidth >> 1),
							(rightSoftkeyHeight >> 1) + 3, Graphics.VCENTER | Graphics.HCENTER);
				}
			} else {
				gFonts[FONT_BIG].drawString(g, mSoftkeyText[0], 1,
						(y), Graphics.BOTTOM | Graphics.LEFT);
			}
		}

		// left key
		if (mSoftkeyVisible[0]) {
			if (mSoftkey != null && mSoftkey[0] != null) {
				g.drawImage(mSoftkey[0], x - leftSoftkeyWidth,
						y - (leftSoftkeyHeight) + (backPressed ? 1 : 0), 0);

				gFonts[FONT_BIG]
						.drawString(
								g,
								mSoftkeyText[0],
								x - (leftSoftkeyWidth >> 1),
								y - (leftSoftkeyHeight >> 1) + 3, Graphics.VCENTER | Graphics.HCENTER);
			} else {
				gFonts[FONT_BIG].drawString(g, mSoftkeyText[1], x - 1, y,
						Graphics.BOTTOM | Graphics.RIGHT);

			}
		}

		firePressed = false;
		backPressed = false;

	}

	void drawLevelStars(Graphics g, int x, int y, int starNo, int pointsNo) {

		// Draws the empty star strip, then the full strip clipped to the stars earned: 0 stars
		// gives width 0, 3 stars 0 + 11 + 90 = 101, and 5 stars 11 + 11 + 150 = 172.
		g.drawImage(GameResourceMgr.loadImage((short) 761), x, y,
				Graphics.VCENTER | Graphics.HCENTER);

		// clip the full stars image to the number of stars earned
		g.setClip(x - (GameResourceMgr.loadImage((short) 761).getWidth() >> 1),
				y - (GameResourceMgr.loadImage((short) 761).getHeight() >> 1),
				((starNo < 5) ? 0 : 11) + ((starNo > 0) ? 11 : 0) + starNo * 30,
				GameResourceMgr.loadImage((short) 761).getHeight());

		g.drawImage(GameResourceMgr.loadImage((short) 762), x, y,
				Graphics.VCENTER | Graphics.HCENTER);

		// restore clip
		g.setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);

		if (pointsNo >= 0)
			gFonts[FONT_BIG].drawString(g, "" + pointsNo, x, y + 23, Graphics.VCENTER | Graphics.HCENTER);
	}

	/**
	 * Id 45 (confirm) starts from the left softkey name and adds the centre, OK and number key
	 * names that Boxal reports. Directional ids use the navigation key name and the number key
	 * name at id + 4. The fallback text is returned when no key source applies.
	 */
	String getKeyText(int key) {
		String retVal = null;

		if (key == 45) {
			retVal = getSoftkeyText(48);

			if (Boxal.bInfCNK) {
				retVal = addKeyText(retVal, 46);
			}

			if (Boxal.bInfOkKey) {
				retVal = addKeyText(retVal, 45);
			}

			if (Boxal.bInfNumKeys) {
				retVal = addKeyText(retVal, 47);
			}

		} else {
			if (Boxal.bInfNavKeys) {
				retVal = addKeyText(null, key);
			}

			if (Boxal.bInfNumKeys) {
				retVal = addKeyText(retVal, key + 4);
			}

		}

		return (retVal == null) ? "NULL!! SET KEYS IN BOXGEN!" : retVal;
	}

	/**
	 * Joins with "/ " only when there is already text, so a first call with null gives just the
	 * new key name.
	 */
	String addKeyText(String textToAppend, int type) {

		return (textToAppend != null ? (textToAppend + "/ ") : "")
				+ getText(type);
	}

	/**
	 * Fills the whole screen; onPaint calls it when the clear flag is set.
	 */
	void clearScreen(Graphics g, int color) {
		g.setColor(color);
		g.fillRect(0, 0, GameCanvas.WIDTH,
				GameCanvas.HEIGHT);
	}

	/**
	 * Without the language list property every language is offered. Otherwise the list is split on
	 * commas, en-US entries become en-GB, and each entry adds every language tag it contains, in
	 * list order; "fr-FR,en-US" gives {1, 0}. A list that matches nothing also offers every
	 * language.
	 */
	private int[] setupLangs() {
		String list = mCanvas.mMidlet.getAppProperty("C2M-LangList");

		if (list == null) {
			int[] langs = new int[babble_languages.length];

			for (int i = 0; i < langs.length; i++) {
				langs[i] = i;
			}

			return langs;
		} else {
			String[] items = split(list, ",");

			for (int i = 0; i < items.length; i++) {
				if (items[i].indexOf("en-US") >= 0) {
					Tools.println("found EN-US");
					Tools.println("babble_languages.length:");
					Tools.println(babble_languages.length);
					items[i] = "en-GB";
					bLangSwap = true;
				}

			}

			Vector vector = new Vector();
			int i, j;
			for (i = 0; i < items.length; i++) {
				for (j = 0; j < babble_languages.length; j++) {
					if (items[i].indexOf(babble_languages[j]) >= 0) {
						vector.addElement(Integer.toString(j));

					}
				}
			}

			if (vector.size() == 0) {
				int[] langs = new int[babble_languages.length];

				for (i = 0; i < langs.length; i++) {
					langs[i] = i;
				}

				return langs;
			} else {
				int[] langs = new int[vector.size()];

				for (i = 0; i < langs.length; i++) {
					langs[i] = Integer.parseInt((String) vector.elementAt(i));
				}

				return langs;
			}
		}
	}

	/**
	 * Needs a non-empty buy setup property and a URL for the current language. The menu button
	 * also needs "menu" in the setup, and the outro button needs "exit".
	 */
	private boolean showBuyButton(boolean menu) {
		String langSetup;
		boolean showBuyButton = true;

		langSetup = appProperty("C2M-BuySetup");
		String url = appProperty("C2M-URL-"
				+ babble_languages[babdialect]);

		if (langSetup == null || langSetup.length() == 0) {
			showBuyButton = false;
		} else {
			if (url == null || url.length() == 0) {
				showBuyButton = false;
			} else if (menu) { // for menu
				if (langSetup.indexOf("menu") <= -1) {
					showBuyButton = false;
				}
			} else { // for outro
				if (langSetup.indexOf("exit") <= -1) {
					showBuyButton = false;
				}
			}
		}

		return showBuyButton;
	}

	/**
	 * A missing or empty property means demo; otherwise it is the full game only when the trimmed
	 * value's hashCode equals the built-in constant.
	 */
	public boolean isDemoVersion() {

		boolean demo;

		String val = appProperty("C2M-Demo");

		if (val == null || val.length() == 0) {
			demo = true;
		} else {
			val = val.trim();
			demo = val.hashCode() != -1657742682;
		}

		return demo;
	}

	/**
	 * An empty property value is reported as null, the same as a missing one.
	 */
	public String getBuyURL() {
		String url = appProperty("C2M-URL-" + babble_languages[babdialect]);

		if (url == null || url.length() == 0) {
			url = null;
		}

		return url;
	}

	public String getBuyLabel() {
		String label;

		label = appProperty("C2M-Label-" + babble_languages[babdialect]);

		if (label == null || label.length() == 0) {
			if (mIsDemo)
				label = getText(587);
			else
				label = getText(584);
		} else {
			// decode \\uXXXX escapes
			if (label.indexOf("\\u") >= 0) {
				char ch;
				char[] hex = new char[4];

				StringBuffer sb = new StringBuffer(label);
				int i = 0;

				do {
					if ((sb.charAt(i) == '\\') && sb.charAt(i + 1) == 'u') {
						sb.getChars(i + 2, i + 6, hex, 0);

						ch = (char) Integer.parseInt(new String(hex), 16);
						sb.setCharAt(i, ch);

						sb.delete(i + 1, i + 6);
					}

					i++;
				} while (i < sb.length());

				label = sb.toString();
			}

			int length = label.length();
			label = label.substring(0, length < 16 ? length : 16);// 16 chars max
		}

		return label;
	}

	/**
	 * A trailing separator gives an empty last item, so "a,b," splits into "a", "b" and "".
	 */
	private String[] split(String aStr, String aSplit) {
		Vector list = new Vector();
		int pos = aStr.indexOf(aSplit);

		while (pos >= 0) {
			list.addElement(aStr.substring(0, pos));
			aStr = aStr.substring(pos + aSplit.length());
			pos = aStr.indexOf(aSplit);
		}

		list.addElement(aStr);
		String[] na = new String[list.size()];

		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				na[i] = (String) list.elementAt(i);
			}
		}

		return na;
	}

	String getHowToPlayText() {
		String[] keys = { "{left}", "{right}", "{up}", "{down}", "{ok}" };
		int[] id = { 37, 38, 39, 40, 45 };
		// Touch devices use text 590 and others text 36; each key placeholder is replaced with the
		// names from getKeyText.
		String ret = getText(touchScreenOn ? 590 : 36);

		for (int i = 0; i < keys.length; i++) {
			ret = convertString(keys[i], getKeyText(id[i]), ret);
		}

		return ret;
	}

	GameObject makeSimpleMenu(String labels[], byte ids[], int offsetY,
			boolean align) {
		return makeSimpleMenu(labels, ids, offsetY, align, this);
	}

	GameObject makeSimpleMenu(String labels[], byte ids[], int offsetY,
			boolean align, UiListener listener) {
		return makeSimpleMenu(labels, ids, GameCanvas.WIDTH_2, offsetY, align, listener);
	}

	/**
	 * Only the first character is checked; any letter other than J, A, C or H falls back to image
	 * 714, the same as R.
	 */
	short getCharacterId(String str) {

		short r = 714;
		if (str.charAt(0) == 'R') {
			r = 714;
		} else if (str.charAt(0) == 'J') {
			r = 713;
		} else if (str.charAt(0) == 'A') {
			r = 710;
		} else if (str.charAt(0) == 'C') {
			r = 711;
		} else if (str.charAt(0) == 'H') {
			r = 712;
		}
		return r;
	}

	GameObject makeSimpleMenu(String labels[], byte ids[], int v1, int v2,
			boolean centered) {
		return makeSimpleMenu(labels, ids, v1, v2, centered, this);
	}

	/**
	 * Builds a vertical button list at x, of height HEIGHT - offsetY - 5, with hidden marker
	 * images (hashes 41 and 42) at its top and bottom edges. Button labels are narrowed and scroll
	 * horizontally.
	 */
	GameObject makeSimpleMenu(String labels[], byte ids[], int x, int offsetY,
			boolean centered, UiListener listener) {
		GameObject r = new GameObject();
		GameObject menu = new GameObject((byte) 27);

		int menuH = GameCanvas.HEIGHT - offsetY - 5;
		int btnH = GameResourceMgr.loadImage((short) 18).getHeight();
		// Each item is 1.1 times the button height. With HEIGHT 600, offsetY 32, button height 80
		// and three centred items: menuH 563, itemH 88, and 264 < 563, so the Y set below is (563
		// - 264) / 2 + 281 + 32 = 462.
		int itemH = btnH / 10 + btnH;

		MenuSelector selector = new MenuSelector((byte) 3, menuH,
				GameResourceMgr.loadImage((short) 18).getWidth(), itemH);
		selector.mDontHighlight = true;
		selector.reverse();
		menu.addProperty(selector);

		menu.setLocalX(x);
		// center the buttons vertically when they fit
		menu.setLocalY((centered && ids.length * itemH < menuH ? (menuH - ids.length * itemH) / 2 : 0)
				+ (menuH / 2 + offsetY));

		r.addChild((GameObject) Helper.createSimpleImage((short) 3, GameCanvas.WIDTH, offsetY,
				24, 0, (byte) 41).visible(false));
		r.addChild((GameObject) Helper.createSimpleImage((short) 0, GameCanvas.WIDTH, offsetY + menuH,
				40, 0, (byte) 42).visible(false));

		for (int i = 0; i < ids.length; i++) {
			GameObject button = Helper.makeButton(labels[i], ids[i], 0, 0,
					new short[] { 18, 20, 19 }, listener, 3, (byte) 1);
			menu.addChild(button);

			GameObject gameText = button.getChildByHashName((byte) 5);
			if (gameText != null) {
				GameText t = GameText.getGameText(gameText);
				t.setWidth(GameResourceMgr.getWidth((short) 18) - GameResourceMgr.getWidth((short) 18) / 8);
				t.setScrollX(true);
			}
		}

		menu.focus(true);
		r.addChild(menu);
		r.focus(true);

		return r;
	}

	/**
	 * The file gives a byte stage count, then for each stage a byte level count followed by one
	 * UTF name per level. Scores and stars start at zero until loadRms fills them. Any exception
	 * is logged and returns false, possibly leaving the arrays partly built.
	 */
	boolean loadStages(String fName) {
		boolean success = false;

		DataInputStream dis = GameResourceMgr.loadBin(fName);

		try {
			short numStages = (short) dis.readByte();
			stageLevelNames = new String[numStages][];
			stageLevelScores = new short[numStages][];
			stageLevelStars = new byte[numStages][];
			for (int n = 0; n < numStages; n++) {
				short numLevels = (short) dis.readByte();

				stageLevelNames[n] = new String[numLevels];
				stageLevelScores[n] = new short[numLevels];
				stageLevelStars[n] = new byte[numLevels];
				for (int l = 0; l < numLevels; l++) {
					stageLevelNames[n][l] = dis.readUTF();

					System.out.println("" + stageLevelNames[n][l]);
					stageLevelScores[n][l] = 0;
					stageLevelStars[n][l] = 0;
				}
			}

			dis.close();
			success = true;
		} catch (Exception e) {
			Tools.println("Error load stages:");
			Tools.println(fName);
		}

		return success;
	}

	/**
	 * The cheat unlocks everything, and stages 2 and up are always locked otherwise. Each
	 * remaining level needs at least 3 stars on the level before it; a stage's first level looks
	 * at the previous stage's last level. For example, stage 1 level 0 with five levels in stage 0
	 * needs stageLevelStars[0][4] >= 3.
	 */
	boolean shouldEnable(int stage, int level) {
		if (CHEAT_UNLOCK_LEVELS) {
			return true;
		} else if (stage >= 2) { // only the first two stages can be unlocked
			return false;
		} else if (stage >= stageLevelStars.length) {
			return false;
		} else if (level >= stageLevelStars[stage].length) {
			return false;
		}

		// a level needs 3 stars on the previous one
		if (level == 0) {
			if (stage != 0
					&& stageLevelStars[stage - 1][stageLevelStars[stage - 1].length - 1] < 3) {
				return false;
			}
		} else if (stageLevelStars[stage][level - 1] < 3) {
			return false;
		}

		return true;
	}

	/**
	 * After a win it logs a finished stage, and winning stage 1 level 4 goes to the demo end
	 * screen. Otherwise levelToLoad becomes the last unlocked level. Winning the very last level
	 * with every level unlocked leads to the end screen, and everything else to level select.
	 * Returns true only when level select is chosen.
	 */
	boolean nextLevel(boolean score) {
		boolean retVal = false;
		int previous;

		previous = levelToLoad;

		if (score) {
			int vmap = previous >> 16;
			System.out.println("stage is = " + vmap);
			int vlevel = previous & 0x00ff;
			System.out.println("substage is = " + vlevel);

			if (vlevel == (stageLevelNames[vmap].length - 1)) {
				AdManager
						.get()
						.analyticsEvent(
								"Complete stage "
										+ weekNames[vmap]);
			}

		}

		if (score && (previous >> 16 == 1 && (previous & 0xFF) == 4)) {
			gotoState(STATE_DEMO_END);

			return retVal;
		}

		// select the last enabled level
		boolean completed = true;
		// Every unlocked level overwrites levelToLoad in order, so the last one found wins, and a
		// single locked level marks the game as not completed.
		for (int l = 0; l < stageLevelNames.length; l++) {
			for (int i = 0; i < stageLevelNames[l].length; i++)

				if (shouldEnable(l, i)) {
					levelToLoad = (l << 16) + i;
				} else {
					completed = false;
				}
		}

		if (score && completed && previous >> 16 == stageLevelNames.length - 1
				&& (previous & 0xFF) == stageLevelNames[stageLevelNames.length - 1].length - 1) {
			gotoState(STATE_END_GAME);

		} else { // SELECT LEVEL SCREEN
			gotoState(STATE_SELECT_LEVEL);
			retVal = true;

		}
		return retVal;
	}

	// ////////////////////////////////////////////////////////////////////////////////////
	void onTouched(int type, int x, int y) {
		// On the logo screen a tap opens the main menu unless paused, and on the intro it acts as
		// fire. Elsewhere it only matters in the closet or when the runway's mState is 1, where it
		// closes the demo popup and enables again whatever the popup disabled.
		if (!touchScreenOn || mIsLoading)
			return;

		if (mState == STATE_LOGO) {
			if (!mIsPaused)
				gotoState(STATE_MAIN_MENU);
		} else if (mState == STATE_INTRO) {
			onKeyClicked(ACTION_FIRE);
		} else {
			// demo popup close
			if (mState != STATE_CLOSET_SELECT && LevelRunway.mState != 1)
				return;

			if (demoPopup != null) {
				demoPopup.destroy();
				if (mState == STATE_CLOSET_SELECT)
					getRoot().getChildTreeByHashName((byte) 71).enable(true);
				else
					mLevelRunway.mDressingRoom.enable(true);
			}

			demoPopup = null;
		}
	}

	/**
	 * mRoot is replaced by onStateEnd, so callers should fetch it again after a state change
	 * rather than keep a reference.
	 */
	GameObject getRoot() {
		return mRoot;
	}

}
