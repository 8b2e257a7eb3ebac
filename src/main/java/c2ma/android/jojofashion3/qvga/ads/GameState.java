/*
 * Runs the game as a frame-driven state machine. The canvas calls onUpdate once per frame, which
 * does several things in order. It turns touches into action codes and passes them to
 * onKeyClicked. It then applies any state that gotoState requested, which runs filterAds,
 * onStateEnd and onLoadingStart. Loading then proceeds one step per frame through onStateLoading,
 * and onStateBegin builds the new scene under mRoot once loading ends. Static babble helpers load
 * a per-language text file, and getText reads strings from it. The class also keeps the pause
 * overlay, softkeys, music requests and saved level progress, and each screen's objects report
 * button presses back through onMessage.
 */
package c2ma.android.jojofashion3.qvga.ads;

import c2ma.android.AdManager;
import c2ma.android.AndroidTools;
import c2ma.android.UIManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Menus and message boxes built here receive this instance as their UiListener, so their button
 * presses arrive in onMessage.
 */
public class GameState implements UiListener, BabbleDefs, GameDefs {

	// Actions
	public static final int ACTION_NONE = 0;
	/**
	 * keyClicked holds one of these action codes, and onKeyClicked receives it; zero (ACTION_NONE)
	 * means nothing was clicked this frame, and onUpdate tests for that before dispatching.
	 */
	public static final int ACTION_LEFT = 1;
	public static final int ACTION_RIGHT = 2;
	public static final int ACTION_UP = 3;
	public static final int ACTION_DOWN = 4;
	public static final int ACTION_FIRE = 5;
	public static final int ACTION_BACK = 6;
	public static final int ACTION_OTHER = 7;
	public static final int ACTION_OPTIONS = 8;

	/**
	 * When this bit is set in mStateFlags, onPaint first fills the screen with mClearColor; the
	 * runway and closet states clear the bit and draw their own full backgrounds.
	 */
	public static final int FLAG_CLEAR = 1;

	/**
	 * STATE_NULL marks "no pending change" in mNewState, mNewSubState and mNewPauseState, which
	 * onUpdate checks each frame.
	 */
	public static final int STATE_NULL = -1;
	public static final int STATE_RESET = -2;
	/**
	 * State ids double as indexes into gSoftkeysTable at positions id*2 and id*2+1, so a new state
	 * needs two more table entries. Code also compares ids by size, for example mState >
	 * STATE_LANGUAGE, so their numeric order matters.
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
	// Sounds
	public static final int SOUND_MENU = 0;
	public static final int SOUND_GAME = 1;
	public static final int SOUND_WIN = 2;
	public static final int SOUND_LOSE = 3;
	public static final int SOUND_SELECT = 4;
	public static final int SOUND_BACK = 5;
	public static final int SOUND_ITEM_SELECT = 6;
	public static final int SOUND_MAX = 7;
	/**
	 * Indexed by the SOUND_* ids; entry order must match SOUND_TYPE, because loadSounds copies
	 * both into the arrays it passes to Boxal.initSound.
	 */
	public static final String SOUND_NAMES[] = {"/theme.ogg", "/ingame.ogg", "/win_fx.wav",
			"/lose_fx.wav", "/menu_sfx_forward.wav", "/menu_sfx_back.wav", "/place_item_sfx.wav"};

	/**
	 * Passed to Boxal.initSound as the per-sound loop array; each position belongs to the SOUND_*
	 * id with the same index.
	 */
	public static final boolean SOUND_TYPE[] = {false, false, false, false, true, true, true};

	/**
	 * Maps each SOUND_* id to the sound id that Boxal plays. With bInfOneMusic, loadSounds points
	 * the game, win and lose entries at SOUND_MENU.
	 */
	public static final int[] gSounds = new int[SOUND_MAX];

	// RMS
	public static final byte RMS_VERSION = 2;

	/**
	 * Indexed by stage number (levelToLoad >> 16) to name analytics events, so the stages read by
	 * loadStages must not exceed these eight entries.
	 */
	static final String[] weekNames = {"Tokyo", "Amsterdam", "London", "Jakarta", "Rio", "Paris", "Barcelona",
			"New York"};

	public static final String mBuyGameUrl = "market://details?id=com.example.installer";

	/**
	 * Set by the constructor and cleared by onDestroy; getInstance returns it.
	 */
	static public GameState gInstance;

	/**
	 * mFrameTime is the milliseconds since the previous onUpdate. It is zeroed after a frame more
	 * than ten times longer than the previous one, or one past the watchdog timeout.
	 */
	public long mFrameTime;
	public long mFrameStartTime;

	/**
	 * gotoState only writes mNewState; the next onUpdate moves mState into mLastState and installs
	 * the new value. Show-intro code reads mLastState for its back key and slide direction.
	 */
	public int mState = STATE_INIT;
	public int mNewState = STATE_NULL;
	public int mLastState = STATE_NULL;

	/**
	 * The sub-state trio follows the same request-then-apply pattern and is applied in onUpdate
	 * just after the main state switch.
	 */
	public int mSubState = STATE_NULL;
	public int mNewSubState = STATE_NULL;
	public int mLastSubState = STATE_NULL;

	/**
	 * True from onLoadingStart until onLoadingEnd. While set, key and touch handling is skipped
	 * and onPaint draws only the spinner.
	 */
	public boolean mIsLoading;

	/**
	 * Recomputed at the start of every onUpdate from whether mPausedObject exists.
	 */
	public boolean mIsPaused;

	/**
	 * Pause screens are 0 for the menu, 6 for options and 9 for exit confirmation. Requests go
	 * into mNewPauseState and are applied by setPauseState during the next paused onUpdate.
	 */
	public int mPauseState;
	public int mNewPauseState = STATE_NULL;

	public boolean soundOn = false;

	/**
	 * Each flag shifts a softkey image down by one pixel, and drawSoftkeys resets both, so the
	 * effect lasts one painted frame.
	 */
	public boolean backPressed;
	public boolean firePressed;

	/**
	 * A non-null mPausedObject means the game is paused, and its tree is updated and painted in
	 * place of mRoot. The saved softkey arrays keep the pre-pause softkeys for onResume to
	 * restore.
	 */
	GameObject mPausedObject;
	String[] mSavedSoftkeyText;
	boolean[] mSavedSoftkeyVisible;

	/**
	 * The buy flags are computed when the logo state begins, from the C2M-BuySetup property and
	 * the per-language URL; mIsDemo comes from isDemoVersion during onInit.
	 */
	public boolean mBuyMoreMenu;
	public boolean mBuyMoreExit;
	public boolean mIsDemo;

	/**
	 * mMusicToPlay is -1 when no track is requested. onStateUpdate plays it each frame until a
	 * non-looping request has been issued once.
	 */
	public int mMusicToPlay = -1;
	public int mMusicTime;
	public boolean mLoopMusic;

	public String mVersion;
	/**
	 * Toggled on the credits screen when the canvas reports certain cheat codes;
	 * CHEAT_UNLOCK_LEVELS makes shouldEnable open every level.
	 */
	public boolean CHEAT_UNLOCK_LEVELS;
	public boolean CHEAT_UNLOCK_POWERUPS;

	public String mBuyMoreText;
	public String mBuyMoreUrl;

	/**
	 * The highlighted position in the language menu, an index into languages_available;
	 * getSoftkeyText uses it before any language file has been loaded.
	 */
	public byte tempLang;

	/**
	 * keyClicked is the action dispatched this frame. consumeKeyClicked and onStateBegin clear it,
	 * and the touch code in onUpdate sets it.
	 */
	int keyPressed;
	int keyClicked;
	/**
	 * Turned on in onInit when the device reports neither navigation nor number keys and touch is
	 * not disabled.
	 */
	public boolean touchScreenOn;
	public boolean hasKeyboard = true;

	/**
	 * mRoot holds the current state's scene and is replaced by a fresh object in onStateEnd.
	 * mParticles is a separate tree that survives state changes and is painted above the softkeys.
	 */
	GameObject mRoot;
	GameObject mParticles;
	/**
	 * mStateStartTime is taken in onStateBegin, and onStateUpdate derives mStateTime from it each
	 * frame; the intro and outro timings depend on it.
	 */
	public int mStateFlags;
	public long mStateStartTime;

	public long mStateTime;

	/**
	 * mLoadingStep counts onStateLoading calls for the current state. onStateLoading sets
	 * mMaxLoadingStep to 10 as a cap, so a loader that never reports done still finishes.
	 */
	public int mLoadingStep;

	public int mMaxLoadingStep;

	/**
	 * Color used when FLAG_CLEAR is set. onLoadingStart and onStateBegin reset it to 0 before each
	 * state picks its own.
	 */
	public int mClearColor;

	GameCanvas mCanvas;

	// Resources
	Image iNextImage;
	/**
	 * All three images are loaded once in onInit; drawSoftkeys swaps slot 1 between the back and
	 * pause images depending on the slot-1 text.
	 */
	Image iBackImage;
	Image iPauseImage;
	Image iTickImage;
	Image iCrossImage;

	/**
	 * Slot 0 is the confirm key drawn at bottom right, and slot 1 is the back or pause key at top
	 * right. The outro sets mSoftkey to null, so drawSoftkeys falls back to plain text.
	 */
	String[] mSoftkeyText;
	boolean[] mSoftkeyVisible;
	Image[] mSoftkey;
	GameObject mMainMenu;
	LevelRunway mLevelRunway;
	Editor mEditor;
	/**
	 * Packed level reference: stage number in bits 16 and up, level in the low byte. For example,
	 * stage 1 level 3 is 65536 + 3 = 65539.
	 */
	int levelToLoad;
	/**
	 * Style id from a closet button with its 0x80 marker bit removed; onStateLoading hands it to
	 * the Editor constructor.
	 */
	public int styleToEdit = -1;
	/**
	 * Counts the dialog frames actually built for the show-intro state; texts of four characters
	 * or fewer are skipped.
	 */
	public int numDialogs;
	/**
	 * Popup shown when a demo player picks a style in the closet; onTouched destroys it on the
	 * next touch and re-enables the screen beneath.
	 */
	public GameObject demoPopup;
	/**
	 * babble_languages indexes offered on the language screen, as computed by setupLangs.
	 */
	public int[] languages_available;
	/**
	 * Drawn by onStatePaint on the win and lose screens, with the score multiplied by ten.
	 */
	public short lastLevelScore;
	public byte lastLevelStars;
	/**
	 * Three parallel arrays, indexed [stage][level] and given the same shape by loadStages.
	 * loadRms fills scores and stars only when the saved shape matches.
	 */
	String[][] stageLevelNames = null;
	short[][] stageLevelScores = null;
	byte[][] stageLevelStars = null;
	/**
	 * Set by setupLangs when an en-US entry in the language list was mapped to the GB English
	 * texts.
	 */
	public boolean bLangSwap = false;
	final int USE_BACK = -1;
	// Left and right softkey text per state (two entries per state), negative hides the key
	int gSoftkeysTable[] = {
			-1, -1, -1, -1, -1, -1, 8, 9,				// INIT, INTRO, LANGUAGE, SOUND
			-1, -1, -1, -1, -1, -1, -1, -1,				// LOGO, MAIN_MENU, OPTIONS, HELP
			-1, -1, 8, 9, 8, 9, -1, -1,					// CREDITS, EXIT, NEW_GAME, LOADING
			-2, -2, -1, -1, 24, 21, 24, 7,				// RUNWAY, SELECT_LEVEL, LEVEL_WIN, LEVEL_LOSE
			21, -1, 21, -1, 21, -1, -1, -1,				// WEEK_INTRO, SHOW_INTRO, END_GAME, OUTRO
			-1, -1, -1, -1, -1, -1, 59, -1,				// MORE_GAMES, DEMO_END, EDITOR, CLOSET_SELECT
			21, -1,										// BUY_GAME
	};

	/**
	 * Only stores the canvas and registers the singleton; onInit does the real setup.
	 */
	GameState(GameCanvas canvas) {
		mCanvas = canvas;
		gInstance = this;
	}

	// SOUND

	public void playMusic(int id, boolean loop) {
		// Starts the track only when sound is on and it is not already playing, so onStateUpdate
		// can call this every frame. A loop request passes -1 to Boxal.play, otherwise 1.
		if (soundOn) {
			if (!Boxal.isPlaying(gSounds[id])) {
				Boxal.play(gSounds[id], loop ? -1 : 1);
			}
		}
	}

	/**
	 * Stops every sound and resets the music timer; used when pausing, muting and switching
	 * tracks.
	 */
	public void stopSound() {
		mMusicTime = 0;
		Boxal.stopAll();
	}

	/**
	 * Like playMusic but plays once; an effect that is still playing is not restarted.
	 */
	public void playSfx(int id) {
		if (soundOn) {
			if (!Boxal.isPlaying(gSounds[id])) {
				Boxal.play(gSounds[id], 1);
			}
		}
	}

	/**
	 * Records a request that onStateUpdate carries out. A different id first stops whatever is
	 * playing, while the same id leaves the current track running. setMusic(-1, false) therefore
	 * stops the music and leaves nothing requested.
	 */
	public void setMusic(int id, boolean loop) {

		if (mMusicToPlay != id) {
			stopSound();
			mMusicTime = 0;
		}

		mMusicToPlay = id;
		mLoopMusic = loop;
	}


	// BABBLE

	public static final int babble_untranslated_start = 0;
	public static final int babble_untranslated_end = -1;
	public static final int babble_source_start = babble_untranslated_start;
	/**
	 * Ids 0 to 2 are served from the babble_szSource table in code; every larger id is read from
	 * the loaded language file.
	 */
	public static final int babble_source_end = babble_source_start + 2;
	/**
	 * babdata holds the language file's body after its length prefix. babdis reads over it and is
	 * reset for each lookup; it is closed and set to null once all strings are cached.
	 */
	static byte babdata[];
	protected static DataInputStream babdis;
	/**
	 * Set when the game pauses, and cleared when the pause menu's resume button is pressed.
	 */
	static boolean bSleeping = false;

	/**
	 * Index into babble_languages of the loaded language, or -1 before bab_init. Index 1 switches
	 * softkeys to their French layout.
	 */
	static byte babdialect = -1;
	/**
	 * Order matters: it matches the columns of babble_szSource. Each code is also the suffix of
	 * the language file name and of the per-language app properties.
	 */
	public static final String babble_languages[] = {
			"en-GB",    //GB English
			"fr-FR",    //Francais
			"de-DE",    //Deutsch
			"it-IT",    //Italiano
			"es-ES",    //Espanol
			"pt-PT",    //Português
	};

	static String babble_szUntranslated[] = new String[0];

	/**
	 * Row 0 labels the language menu, and row 2 gives the softkey hint that getSoftkeyText shows
	 * before a language is loaded.
	 */
	static final String babble_szSource[][] = {
			// Must be in same order as the dialects above
			{"ENGLISH", "FRANÇAIS", "DEUTSCH", "ITALIANO", "ESPAÑOL", "PORTUGUÊS"},
			{"Select", "Sélectionner", "Auswählen", "Seleziona", "Seleccionar", "Seleccionar"},
			{"Q", "A", "Q", "Q", "Q", "Q"},
	};

	/**
	 * For file-backed ids, the data starts with one 4-byte offset per id, beginning at id 3. Each
	 * offset counts from just after that entry to the record, and the record begins with two bytes
	 * that are skipped before the UTF string. For id 5 the reader skips 8 bytes, reads the int,
	 * skips that many more bytes and then 2, then reads the string. Any IOException yields null.
	 */
	public static String bab(int id) {
		String pszText = null;
		try {
			if (id <= babble_source_end) {
				pszText = babble_szSource[id - babble_source_start][babdialect];
			} else {

				babdis.reset();
				babdis.skip((id - (babble_source_end + 1)) << 2);
				babdis.skip(babdis.readInt());
				babdis.skip(2);

				pszText = babdis.readUTF();
			}
		} catch (IOException ioe) {
		}
		return pszText;
	}

	/**
	 * Detects the language when nLocale is negative, reads the file's 4-byte length and then the
	 * body, and builds the reader. When strings are cached, all 592 are decoded up front and the
	 * reader is discarded, so later lookups must go through getText.
	 */
	public static void bab_init(String szBasefile, String szLocale, int nLocale) {
		try {
			if (nLocale < 0) {
				// Don't know which language/dialect, play dumb
				nLocale = bab_locale(szLocale);
				if (nLocale == -1)nLocale = 0;
			}

			// Masking drops the 0x8000 partial-match flag that bab_locale may add; for example,
			// 0x8001 becomes 1 (French).
			babdialect = (byte) (nLocale & 0x7fff);

			InputStream file_in = c2ma.android.J2MEProxy.getStream(szBasefile + "." + babble_languages[babdialect]);
			DataInputStream in = new DataInputStream(file_in);

			// read may return fewer bytes than asked for, so the loop keeps reading until size
			// bytes are in place.
			int size = in.readInt();
			babdata = new byte[size];
			int pos = 0;
			do {
				pos += in.read(babdata, pos, size - pos);
			} while (pos < size);

		} catch (IOException ioe) {
		}
		babdis = new DataInputStream(new ByteArrayInputStream(babdata));
		gc();
		if (Boxal.bInfCacheStrings) {
			gCachedText = new String[592];
			for (int bi = 0; bi < gCachedText.length; bi++) {
				gCachedText[bi] = bab(bi);
			}
			try {
				babdis.close();
			} catch (Exception e) {
			}
			babdis = null;
		}
	}

	/**
	 * With a null argument, falls back to the device's microedition.locale property. An exact
	 * case-insensitive match returns the index, and a match of only the first two letters returns
	 * the index with 0x8000 set. "fr-CA" gives 1 | 0x8000 = 32769, and no match gives -1.
	 */
	public static int bab_locale(String szLocale) {
		int nFound = -1;                                // Language not found
		if (szLocale == null) {
			try {
				szLocale = c2ma.android.J2MEProxy.getProperty("microedition.locale");
			} catch (Exception e) {
				szLocale = null;
			}
		}
		if (szLocale != null) {
			for (int l = 0; l < babble_languages.length; l++) {
				if (babble_languages[l].toLowerCase().compareTo(szLocale.toLowerCase()) == 0) {
					nFound = l;
					break;
				}
			}
			if (nFound == -1) {                            // Exact match failed
				for (int l = 0; l < babble_languages.length; l++) {
					if (babble_languages[l].toLowerCase().substring(0, 2).compareTo(szLocale.toLowerCase().substring(0, 2)) == 0) {
						nFound = l | 0x8000;                    // Match of first two letters
						break;
					}
				}
			}
		}
		return nFound;
	}

	/**
	 * Replaces each occurrence of key and searches again from the start after every replacement,
	 * so earlier replaced text is scanned again.
	 */
	static String convertString(String key,String replace,String text){
		int index;
		while((index = text.indexOf(key))>=0){
			text = text.substring(0,index) + replace + text.substring(index + key.length());
		}
		return text;
	}

	/**
	 * Asks for a collection unless the device flag bInfNoSystemGC disables it.
	 */
	public static void gc() {
		if (!Boxal.bInfNoSystemGC){
			c2ma.android.J2MEProxy.gc();
		}
	}

	public static GameState getInstance() {
		return gInstance;
	}

	/**
	 * Filled by bab_init only when Boxal.bInfCacheStrings is set; indexed by text id.
	 */
	public static String[] gCachedText;

	/**
	 * Reads from the cache when strings are cached, otherwise decodes the string from the language
	 * data on every call.
	 */
	static String getText(int id) {
		if (Boxal.bInfCacheStrings) {
			System.out.println("gCachedText");
			return gCachedText[id];
		} else {
			return getInstance().bab(id);
		}
	}

	/**
	 * Reads the comma-separated C2M-LangList property and keeps each babble index whose code
	 * appears inside a listed entry. "de-DE,en-US" becomes "de-DE,en-GB" and yields [2, 0]. A
	 * missing list, or one with no recognised code, offers all six languages in table order.
	 */
	private int[] setupLangs() {
		int[] langs;
		String list = mCanvas.mMidlet.getAppProperty("C2M-LangList");
		if (list == null) {
			langs = new int[babble_languages.length];
			for (int i = 0; i < langs.length; i++) {
				langs[i] = i;
			}
		} else {
			String[] codes = split(list, ",");
			// US English is served by the GB English texts
			for (int i = 0; i < codes.length; i++) {
				// en-US has no file of its own, so the entry is rewritten to en-GB before
				// matching.
				if (codes[i].indexOf("en-US") >= 0) {
					Tools.println("found EN-US");
					Tools.println("babble_languages.length:");
					Tools.println(babble_languages.length);
					codes[i] = "en-GB";
					bLangSwap = true;
				}
			}
			Vector<String> found = new Vector<String>();
			for (int i = 0; i < codes.length; i++) {
				for (int j = 0; j < babble_languages.length; j++) {
					if (codes[i].indexOf(babble_languages[j]) >= 0) {
						found.addElement(Integer.toString(j));
					}
				}
			}
			if (found.size() == 0) {
				langs = new int[babble_languages.length];
				for (int i = 0; i < langs.length; i++) {
					langs[i] = i;
				}
			} else {
				langs = new int[found.size()];
				for (int i = 0; i < langs.length; i++) {
					langs[i] = Integer.parseInt(found.elementAt(i));
				}
			}
		}
		return langs;
	}

	/**
	 * Both C2M-BuySetup and the current language's C2M-URL property must be non-empty. Then "menu"
	 * in the setup enables the menu button and "exit" the exit offer; "menu,exit" enables both.
	 */
	private boolean showBuyButton(boolean menu) {
		String setup = appProperty("C2M-BuySetup");
		String url = appProperty("C2M-URL-" + babble_languages[babdialect]);
		if (setup == null || setup.length() == 0) {
			return false;
		}
		if (url == null || url.length() == 0) {
			return false;
		}
		if (menu) {
			return setup.indexOf("menu") > -1;
		}
		return setup.indexOf("exit") > -1;
	}

	/**
	 * Splits on every separator and keeps empty pieces: "a,,b" gives ["a", "", "b"], and text
	 * without the separator gives one element.
	 */
	private String[] split(String text, String separator) {
		Vector<String> parts = new Vector<String>();
		for (int index = text.indexOf(separator); index >= 0; index = text.indexOf(separator)) {
			parts.addElement(text.substring(0, index));
			text = text.substring(index + separator.length());
		}
		parts.addElement(text);
		String[] result = new String[parts.size()];
		for (int i = 0; i < parts.size(); i++) {
			result[i] = parts.elementAt(i);
		}
		return result;
	}

	/**
	 * Appends a key name to an existing list with a "/ " separator, so chained calls produce text
	 * like "A/ B/ C".
	 */
	String addKeyText(String key, int bab) {
		return (key != null ? key + "/ " : "") + getText(bab);
	}

	/**
	 * Spawns a random number of short-lived sprites at a touch point; it does nothing once
	 * onDestroy has dropped the particle tree. Each call also resets the shared downward force to
	 * a fixed-point HEIGHT/40.
	 */
	void addParticles(int x, int y, int minPart, int maxPart) {

		if (mParticles == null)
			return;

		GameParticle.globalForce.y = Vector2i.toFP(GameCanvas.HEIGHT / 40);

		int num = Tools.getRandom(minPart, maxPart);

		for (int i = 0; i < num; i++) {

			GameObject p = new GameObject();

			p.setLocalXY(x, y);

			// The horizontal speed is centred on zero. On a 320-pixel-wide screen it is a value
			// from 0 to 32 minus 16, and the vertical value is zero or negative, so particles
			// start upward.
			int dx = Tools.getRandom(0, GameCanvas.WIDTH / 10) - GameCanvas.WIDTH / 20;
			int dy = -Tools.getRandom(0, GameCanvas.HEIGHT / 20);

			int ttl = Tools.getRandom(5, 10);
			// Speeds are converted to fixed point and then scaled down, by 3 horizontally and 2
			// vertically; the multiplier 90/100 applies per update.
			p.addProperty(new GameParticle().setForce(Vector2i.toFP(dx) / 3, Vector2i.toFP(dy) / 2).setMul(Vector2i.toFP(90) / 100).setTTL(ttl));

			p.addProperty(new GameSprite((short) 725).setColor(-112));

			mParticles.addChild(p);
		}
	}

	public String appProperty(String label) {
		return mCanvas.mMidlet.getAppProperty(label);
	}

	/**
	 * Scales a value designed for a 240-pixel-high screen using 8.8 fixed point. With HEIGHT 480
	 * the factor is (480 << 8) / 240 = 512, and 50 becomes 512 * 50 >> 8 = 100.
	 */
	int calcHeight(int height) {
		return (((GameCanvas.HEIGHT << 8) / 240) * height) >> 8;
	}

	/**
	 * Same scaling against a 320-pixel design width: with WIDTH 480 the factor is 384, so 100
	 * becomes 150.
	 */
	int calcWidth(int width) {
		return (((GameCanvas.WIDTH << 8) / 320) * width) >> 8;
	}

	void clearScreen(Graphics g, int color) {
		g.setColor(color);
		g.fillRect(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);
	}

	/**
	 * Clears the pending action and the touch state together so one tap is not handled again on a
	 * later frame.
	 */
	void consumeKeyClicked() {
		keyClicked = 0;
		if (touchScreenOn) {
			TouchScreen.getInstance().resetState();
		}
	}

	/**
	 * Draws one strip image centred on (x, y), then draws a second strip through a clip whose
	 * width grows with num. The width is num*14, plus 5 when num > 0 and another 5 when num >= 5;
	 * three stars give 47 pixels and five give 80. A negative score hides the number.
	 */
	void drawLevelStars(Graphics g, int x, int y, int num, int score) {
		g.drawImage(GameResourceMgr.loadImage((short) 758), x, y, Graphics.HCENTER | Graphics.VCENTER);
		// The clip starts at the strip's left edge, so only the first part of the second image is
		// visible.
		g.setClip(x - (GameResourceMgr.loadImage((short) 758).getWidth() >> 1), y - (GameResourceMgr.loadImage((short) 758).getHeight() >> 1), num * 14 + (num > 0 ? 5 : 0) + (num < 5 ? 0 : 5), GameResourceMgr.loadImage((short) 758).getHeight());
		g.drawImage(GameResourceMgr.loadImage((short) 759), x, y, Graphics.HCENTER | Graphics.VCENTER);
		g.setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);
		// Callers pass the stored score already multiplied by ten.
		if (score >= 0) {
			gFonts[FONT_BIG].drawString(g, "" + score, x, y + 10, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	/**
	 * Paints both softkeys on top of the scene, each either as an image with a centred label or,
	 * when images are missing, as corner text.
	 */
	void drawSoftkeys(Graphics g) {

		int sk1W = 0, sk1H = 0, sk0W = 0, sk0H = 0;

		// The image swap runs only for states after STATE_LANGUAGE. A slot-1 text beginning with
		// text 10 selects the pause image; any other text selects the back image.
		if (mState > STATE_LANGUAGE && mSoftkey != null) {
			// Show back button image if back button text is set instead of pause
			if (mSoftkeyText[1].startsWith(getText(10))) {
				mSoftkey[1] = iPauseImage;
			} else {
				mSoftkey[1] = iBackImage;
			}
		}

		if (Boxal.bInfPandQ) {
		}

		// Sizes stay zero when there are no images, for example in the outro after mSoftkey is set
		// to null.
		if (mSoftkey != null) {
			sk1W = mSoftkey[1].getWidth();
			sk1H = mSoftkey[1].getHeight();
			sk0W = mSoftkey[0].getWidth();
			sk0H = mSoftkey[0].getHeight();
		}

		g.setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);

		int offset = 1;
		// Back / pause key, top right
		if (mSoftkeyVisible[1]) {
			if (mSoftkey != null && mSoftkey[1] != null) {
				g.drawImage(mSoftkey[1], (GameCanvas.WIDTH - sk1W), firePressed ? offset : 0, 0);

				if (mState > STATE_LANGUAGE) {
					// No text over the pause image
					if (!mSoftkeyText[1].startsWith(getText(10))){
						gFonts[FONT_BIG].drawString(g, mSoftkeyText[1], GameCanvas.WIDTH - (sk1W >> 1), (sk1H >> 1) + 3, Graphics.HCENTER | Graphics.VCENTER);
					}
				}
				
			} else {
				gFonts[FONT_BIG].drawString(g, mSoftkeyText[0], 1, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.LEFT);
			}
		}
		// Next key, bottom right
		if (mSoftkeyVisible[0]) {
			if (mSoftkey != null && mSoftkey[0] != null) {
				g.drawImage(mSoftkey[0], (GameCanvas.WIDTH - sk0W), (GameCanvas.HEIGHT - sk0H) + (backPressed ? offset : 0), 0);
				gFonts[FONT_BIG].drawString(g, mSoftkeyText[0], GameCanvas.WIDTH - (sk0W >> 1), GameCanvas.HEIGHT - (sk0H >> 1) + 3, Graphics.HCENTER | Graphics.VCENTER);
			} else {
				gFonts[FONT_BIG].drawString(g, mSoftkeyText[1], GameCanvas.WIDTH - 1, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);
			}
		}
		// Press offsets last a single painted frame.
		firePressed = false;
		backPressed = false;
	}

	/**
	 * Picks a banner for the state being entered: 7 for the main menu, 5 for the closet or for
	 * level select when HEIGHT exceeds 500, and 4 for both intro screens. Any other state hides a
	 * visible banner. onUpdate calls this on each state change and onResume calls it after a
	 * pause.
	 */
	void filterAds(int prev, int next) {

		if (next == GameState.STATE_MAIN_MENU) {
			mCanvas.mMidlet.showAdBanner(7);
			return;
		}

		if (next == GameState.STATE_CLOSET_SELECT || (next == GameState.STATE_SELECT_LEVEL && GameCanvas.HEIGHT > 500)){
			mCanvas.mMidlet.showAdBanner(5);
			return;
		}

		if (next == GameState.STATE_SHOW_INTRO || next == GameState.STATE_WEEK_INTRO) {
			mCanvas.mMidlet.showAdBanner(4);
			return;
		}

		if (mCanvas.mMidlet.isAdVisible()){
			mCanvas.mMidlet.hideAdBanner();
		}
	}

	/**
	 * Uses the current language's C2M-Label property when it is non-empty, otherwise text 587 for
	 * the demo or 584 for the full game. The property value is cut to at most 16 characters.
	 */
	public String getBuyLabel() {
		String result = "";
		String label = appProperty("C2M-Label-" + (babble_languages[babdialect]));
		if (label == null || label.length() == 0) {
			if (mIsDemo)
				result = getText(587);
			else
				result = getText(584);
		} else {
			// Decode \\uXXXX escapes in the label
			if (label.indexOf("\\u") >= 0) {
				char key[] = new char[4];
				StringBuffer sb = new StringBuffer(label);
				int count = 0;
				while (true) {
					int next = count + 1;
					if (sb.charAt(count) == '\\' && sb.charAt(next) == 'u') {
						sb.getChars(next + 1, next + 5, key, 0);
						String k = new String(key);
						char convert = (char) Integer.parseInt(k, 16);
						sb.setCharAt(next - 1, convert);
						sb.delete(next, next + 5);
					}
					if (next >= sb.length())
						break;
					count = next;
				}
				String resultCheck = sb.toString();
				int resultCheckLength = resultCheck.length();
				if (resultCheckLength >= 16) {
					resultCheckLength = 16;
				}
				return resultCheck.substring(0, resultCheckLength);
			}
			int labelLength = label.length();
			if (labelLength >= 16) {
				labelLength = 16;
			}
			result = label.substring(0, labelLength);
		}
		return result;
	}

	/**
	 * Returns null rather than an empty string when the URL property is missing or empty.
	 */
	public String getBuyURL() {
		String url = appProperty("C2M-URL-" + (babble_languages[babdialect]));
		if (url == null || url.length() == 0) {
			return null;
		} else {
			return url;
		}
	}

	// Portrait image from the speaker's initial
	short getCharacterId(String key) {
		// Any initial other than J, A, C or H gets the same portrait as 'R'. The key must not be
		// empty.
		int id = 714;
		if (key.charAt(0) == 'R') {
			id = 714;
		} else if (key.charAt(0) == 'J') {
			id = 713;
		} else if (key.charAt(0) == 'A') {
			id = 710;
		} else if (key.charAt(0) == 'C') {
			id = 711;
		} else if (key.charAt(0) == 'H') {
			id = 712;
		}

		return (short) id;
	}

	/**
	 * Fills the {left} to {ok} placeholders of the how-to-play text with the device's key names;
	 * touch devices use text 590 instead of 36.
	 */
	String getHowToPlayText() {

		String[] keys = new String[]{"{left}", "{right}", "{up}", "{down}", "{ok}"};
		// Codes 37 to 40 are both the placeholder key codes and the text ids of the navigation key
		// names; 45 selects the OK key description.
		final int[] arrArray = {37, 38, 39, 40, 45};
		String text = getText(touchScreenOn ? 590 : 36);

		for (int i = 0; i < keys.length; i++) {
			text = convertString(keys[i], getKeyText(arrArray[i]), text);
		}

		return text;
	}
	
	/**
	 * For 45, builds a "/ "-joined list of the confirm softkey name plus whichever centre, OK and
	 * number keys the device has. For the others, it joins the navigation key name (id keyCode)
	 * and the number-key name (id keyCode + 4); {left}, for example, uses ids 37 and 41.
	 */
	String getKeyText(int keyCode) {
		String text = null;

		if (keyCode == 45) {
			text = getSoftkeyText(48);
			if (Boxal.bInfCNK) {
				text = addKeyText(text, 46);
			}
			if (Boxal.bInfOkKey) {
				text = addKeyText(text, 45);
			}
			if (Boxal.bInfNumKeys) {
				text = addKeyText(text, 47);
			}
		} else {
			// Navigation key names share the key's text id, number key names follow four ids later
			if (Boxal.bInfNavKeys) {
				text = addKeyText(null, keyCode);
			}
			if (Boxal.bInfNumKeys) {
				text = addKeyText(text, keyCode + 4);
			}
		}

		// Reached only when no device flag added a key name.
		if (text == null) {
			return "NULL!! SET KEYS IN BOXGEN!";
		}

		return text;
	}

	/**
	 * Converts a packed level into its position counted over all stages. With five levels per
	 * stage, 65538 (stage 1, level 2) gives 5 + 2 = 7. A level outside the loaded stages gives -1.
	 */
	int getLevelNum(int level) {

		int index = -1;
		int totalCount = 0;

		for (int i = 0; i < stageLevelNames.length; i++) {
			for (int j = 0; j < stageLevelNames[i].length; j++) {
				if ((level >> 16) == i && (level & 0xFF) == j) {
					return totalCount;
				}
				totalCount++;
			}
		}

		return index;

	}

	/**
	 * Stage title text; ids start at 392, one per stage.
	 */
	String getLevelText(int level) {
		return getText(392 + level);
	}

	GameObject getRoot() {
		return mRoot;
	}

	/**
	 * Once a language is loaded, 48 maps to text 2 or 48 and anything else to 50 or 49, depending
	 * on bInfPandQ. Before that, only the bInfPandQ hint for 48 is available, taken from the
	 * highlighted language's column; otherwise the result is "".
	 */
	String getSoftkeyText(int text) {
		if (babdialect >= 0) {
			if (text == 48) {
				return getText(Boxal.bInfPandQ ? 2 : 48);
			}
			return getText(Boxal.bInfPandQ ? 50 : 49);
		} else {
			if (Boxal.bInfPandQ) {
				if (text == 48) {
					return babble_szSource[0 + 2][languages_available[tempLang]];
				}
			}
		}
		return "";
	}

	/**
	 * Label text followed by the on or off word for the current sound setting.
	 */
	String getSoundText() {
		return getText(18) + getText(soundOn ? 19 : 20);
	}

	/**
	 * One '*' per star; zero or negative num gives an empty string.
	 */
	String getStars(int num) {
		String stars = new String();
		for (int i = 0; i < num; i++) {
			stars += "*";
		}

		return stars;
	}

	/**
	 * Like gotoState, only records the request; several calls in one frame leave the last one.
	 */
	void gotoPauseState(int state) {
		mNewPauseState = state;
	}

	/**
	 * The switch waits for the next onUpdate so the running handlers finish against the old state.
	 */
	void gotoState(int state) {
		mNewState = state;
	}

	void gotoSubState(int state) {
		mNewSubState = state;
	}

	/**
	 * Reports the full version only when C2M-Demo is present and its trimmed value has exactly
	 * this hash code; any other value, or none, counts as demo.
	 */
	public boolean isDemoVersion() {
		String demo = appProperty("C2M-Demo");
		if (demo == null || demo.length() == 0 || demo.trim().hashCode() != -1657742682)
			return true;
		return false;
	}

	/**
	 * FONT_NAMES is indexed by the FONT_* ids; gFonts is shared statically, so fonts loaded once
	 * are reused across instances.
	 */
	public static final String FONT_NAMES[] = {"/small","/big","/medium"};
	public static final byte FONT_SMALL = 0;
	public static final byte FONT_BIG = 1;
	public static final byte FONT_MEDIUM = 2;
	public static final byte FONT_MAX = 3;
	static public final HFont[] gFonts = new HFont[FONT_MAX];
	/**
	 * Creates each font only if its slot is empty, so repeated calls keep the already loaded
	 * fonts; every font gets character spacing -1.
	 */
	public void loadFonts(){

		byte[] loadFonts = { FONT_SMALL,FONT_BIG,FONT_MEDIUM };

		for (int i=0;i<loadFonts.length;i++){

			if (gFonts[loadFonts[i]] != null){
				gFonts[i] = gFonts[loadFonts[i]];
			} else {
				Tools.println("Load font ");
				Tools.println(FONT_NAMES[i]);
				gFonts[i] = new HFont(FONT_NAMES[i]);
				gFonts[i].setCharSpacing(-1);
			}

		}
	}

	/**
	 * Loads the texts, then switches the softkey layout to French when the resulting dialect is
	 * index 1.
	 */
	public void loadLanguage(String szBasefile, String szLocale, int nLocale) {
		bab_init(szBasefile, szLocale, nLocale);
		Boxal.setFrenchSoftkeys(babdialect == 1);
	}

	/**
	 * Restores level results and then the closet data from record "jojo3rms" in the layout saveRms
	 * writes. It needs loadStages to have run so the saved shape can be compared. Any exception
	 * leaves the current values in place.
	 */
	void loadRms() {

		DataInputStream dis = GameResourceMgr.openRecord("jojo3rms");

		try {

			if (dis != null) {
				System.out.println("load rms");
				// A different version skips the whole record, closet data included.
				byte version = dis.readByte();
				if (version == RMS_VERSION) {

					byte worlds = dis.readByte();
					int levels;
					// The scores are read only when the saved stage count equals the loaded one;
					// otherwise Closet.loadRms still runs on the stream.
					if (worlds == stageLevelScores.length) {
						for (byte i = 0; i < stageLevelScores.length; i++) {
							levels = dis.readByte();
							// A stage whose level count differs stops reading scores for it and
							// the stages after it.
							if (levels != stageLevelScores[i].length)
								break;
							for (int x = 0; x < stageLevelScores[i].length; x++, x = (byte) x) {
								stageLevelScores[i][x] = dis.readShort();
								stageLevelStars[i][x] = dis.readByte();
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
	 * Gives a file name only to entries that are their own source, so initSound receives null for
	 * aliased ids. gSounds then sends those ids to the shared sound.
	 */
	public void loadSounds(){

		byte[] loadSounds = { SOUND_MENU,SOUND_GAME,SOUND_WIN,SOUND_LOSE,SOUND_SELECT,SOUND_BACK,SOUND_ITEM_SELECT };

		// Devices limited to one music track reuse the menu theme for the game, win and lose
		// music.
		if (Boxal.bInfOneMusic) {
			loadSounds[SOUND_GAME] = SOUND_MENU;
			loadSounds[SOUND_WIN] = SOUND_MENU;
			loadSounds[SOUND_LOSE] = SOUND_MENU;
		}

		String[] names = new String[loadSounds.length];
		boolean[] loop = new boolean[loadSounds.length];

		for (int i=0;i<loadSounds.length;i++){
			gSounds[i] = loadSounds[i];
			if (loadSounds[i] == i ){
				names[i] = SOUND_NAMES[i];
				loop[i] = SOUND_TYPE[i];
			}
		}
		Boxal.initSound(names,loop);
	}

	/**
	 * Reads a byte stage count, then for each stage a byte level count and that many UTF level
	 * names, and allocates zeroed score and star arrays of the same shape. Returns false if
	 * reading fails.
	 */
	boolean loadStages(String file) {

		DataInputStream dis = GameResourceMgr.loadBin(file);
		boolean success = false;
		try {
			// Counts are read as signed bytes, so more than 127 stages or levels would read as
			// negative.
			short stages = (short) dis.readByte();
			stageLevelNames = new String[stages][];
			stageLevelScores = new short[stages][];
			stageLevelStars = new byte[stages][];

			for (int i = 0; i < stages; i++) {
				short levels = (short) dis.readByte();
				stageLevelNames[i] = new String[levels];
				stageLevelScores[i] = new short[levels];
				stageLevelStars[i] = new byte[levels];
				for (int j = 0; j < levels; j++) {

					stageLevelNames[i][j] = dis.readUTF();
					System.out.println("" + stageLevelNames[i][j]);
					stageLevelScores[i][j] = 0;
					stageLevelStars[i][j] = 0;

				}
			}
			dis.close();
			success = true;
		} catch (Exception e) {
			Tools.println("Error load stages:");
			Tools.println(file);
		}

		return success;
	}

	/**
	 * Builds a column of repeated tiles centred at half of WIDTH_2, starting 20 pixels below
	 * starty, with a header image at the top and a footer image anchored to the column's right
	 * edge under the last tile.
	 */
	GameObject makeFWD(int starty) {

		GameObject wall = new GameObject();

		int tileW = GameResourceMgr.getWidth((short) 717);
		int tileH = GameResourceMgr.getHeight((short) 717);
		int xx = GameCanvas.WIDTH_2 >> 1;
		int yy = starty + 20;
		int ii;

		// Adds tiles while the next tile's bottom stays above HEIGHT - 20. With tile height 40,
		// starty 0 and HEIGHT 320, tiles go at y 20 to 220 (six of them), and the footer's bottom
		// lands at 260.
		for (ii = 0; yy + (1 + ii) * tileH < GameCanvas.HEIGHT - 20; ii++) {
			wall.addProperty(new GameSprite((short) 717, 0, Graphics.TOP | Graphics.HCENTER, xx, yy + ii * tileH));
		}

		wall.addProperty(new GameSprite((short) 718, 0, Graphics.TOP | Graphics.HCENTER, xx, yy));

		wall.addProperty(new GameSprite((short) 46, 0, Graphics.BOTTOM | Graphics.RIGHT, xx + tileW / 2, yy + ii * tileH));

		return wall;
	}

	GameObject makeFWDText(String message) {
		return makeFWDText(message, null);
	}

	GameObject makeFWDText(String message, String title) {
		return makeFWDText(message, title, 0);
	}

	/**
	 * Builds a titled text panel over the per-stage letter image ((levelToLoad >> 16) + 10). The
	 * message box gets whatever height remains below the header, the optional title and 40 pixels
	 * of margin.
	 */
	GameObject makeFWDText(String message, String title, int starty) {

		GameObject obj = new GameObject().focus(true);

		obj.addChild(makeMainMenuLogo((levelToLoad >> 16) + 10));

		GameObject mainMsg = new GameObject();

		System.out.println("starty= " + starty);
		// The text starts below the header tile plus the 20-pixel gap that makeFWD also leaves.
		int offsety = GameResourceMgr.getHeight((short) 718) + 20 + starty;

		// A title takes two lines of the big font, so the message box shrinks by that much.
		int height = GameCanvas.HEIGHT - 40 - offsety - gFonts[FONT_BIG].getHeight() - (title != null ? gFonts[FONT_BIG].getHeight() * 2 : 0);

		int width = GameResourceMgr.getWidth((short) 717);
		width = width - width / 6;

		// Starts a screen width off to the left when arriving from the show-intro state, otherwise
		// off to the right, and is given the same ObjectExtension property the intro slides use.
		mainMsg.focus(true).setLocalXY(mLastState == GameState.STATE_SHOW_INTRO ? -GameCanvas.WIDTH : GameCanvas.WIDTH, 0);

		mainMsg.addProperty(new ObjectExtension(0, 0, 10));

		mainMsg.addChild(makeFWD(starty));

		if (title != null) {
			mainMsg.addChild(new GameObject().addProperty(new GameText(title, (byte) 2, 0, 3).setWidth(width).setHeight(gFonts[FONT_BIG].getHeight() * 2)).setLocalXY(GameCanvas.WIDTH_2 >> 1, gFonts[FONT_BIG].getHeight() + offsety));

		}

		GameObject mb;

		mb = Helper.makeMessageBox(message, 21, -1,
				(byte) 37, this, (byte) 2, 5, width, height, -1609719003, -1597190964,
				17).focus(true);

		GameObject m2 = mb.setLocalXY((GameCanvas.WIDTH_2 >> 1), offsety + height / 2 + (title != null ? gFonts[FONT_BIG].getHeight() * 2 : 0));

		m2.addChild((GameObject) Helper.createSimpleImage((short) 3, 0, height / 2 + 5, Graphics.TOP | Graphics.RIGHT, 0, (byte) 41).visible(false));
		m2.addChild((GameObject) Helper.createSimpleImage((short) 0, 0, height / 2 + 5, Graphics.TOP | Graphics.LEFT, 0, (byte) 42).visible(false));

		mainMsg.addChild(m2);
		obj.addChild(mainMsg);
		return obj;
	}

	// Title 0-9: runway, 10 + week: week letter (stamp when the level was lost), 20 + week: week intro
	GameObject makeMainMenuLogo(int title) {

		System.out.println("splash - " + title);

		GameObject screen = new GameObject();

		final int x = GameCanvas.WIDTH;
		final int y = GameCanvas.HEIGHT;

		// Titles 18, 19 and 28 and above match no branch and return an empty object. For 10 to 17,
		// the image depends on whether the current state is STATE_LEVEL_LOSE.
		if (title < 10) {

			screen.addChild(Helper.createSimpleImage((short) 787, 0, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.LEFT, 0));

		} else if (title == 10) {
			if (mState == STATE_LEVEL_LOSE) {
				screen.addChild(Helper.createSimpleImage((short) 784, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			} else {
				screen.addChild(Helper.createSimpleImage((short) 782, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));

			}
		} else if (title == 11) {

			if (mState == STATE_LEVEL_LOSE) {
				screen.addChild(Helper.createSimpleImage((short) 763, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			} else {
				screen.addChild(Helper.createSimpleImage((short) 761, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			}
		} else if (title == 12) {
			if (mState == STATE_LEVEL_LOSE) {
				screen.addChild(Helper.createSimpleImage((short) 772, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			} else {
				screen.addChild(Helper.createSimpleImage((short) 770, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			}
		} else if (title == 13) {
			if (mState == STATE_LEVEL_LOSE) {

				screen.addChild(Helper.createSimpleImage((short) 769, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			} else {
				screen.addChild(Helper.createSimpleImage((short) 767, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			}
		} else if (title == 14) {
			if (mState == STATE_LEVEL_LOSE) {

				screen.addChild(Helper.createSimpleImage((short) 781, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			} else {
				screen.addChild(Helper.createSimpleImage((short) 779, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			}
		} else if (title == 15) {
			if (mState == STATE_LEVEL_LOSE) {

				screen.addChild(Helper.createSimpleImage((short) 778, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			} else {
				screen.addChild(Helper.createSimpleImage((short) 776, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			}
		} else if (title == 16) {

			if (mState == STATE_LEVEL_LOSE) {

				screen.addChild(Helper.createSimpleImage((short) 766, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			} else {
				screen.addChild(Helper.createSimpleImage((short) 764, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			}
		} else if (title == 17) {
			if (mState == STATE_LEVEL_LOSE) {

				screen.addChild(Helper.createSimpleImage((short) 775, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			} else {
				screen.addChild(Helper.createSimpleImage((short) 773, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
			}
		} else if (title == 20) {
			screen.addChild(Helper.createSimpleImage((short) 783, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
		} else if (title == 21) {
			screen.addChild(Helper.createSimpleImage((short) 762, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
		} else if (title == 22) {
			screen.addChild(Helper.createSimpleImage((short) 771, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
		} else if (title == 23) {
			screen.addChild(Helper.createSimpleImage((short) 768, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
		} else if (title == 24) {
			screen.addChild(Helper.createSimpleImage((short) 780, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
		} else if (title == 25) {
			screen.addChild(Helper.createSimpleImage((short) 777, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
		} else if (title == 26) {
			screen.addChild(Helper.createSimpleImage((short) 765, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
		} else if (title == 27) {
			screen.addChild(Helper.createSimpleImage((short) 774, x, y, Graphics.BOTTOM | Graphics.RIGHT, 0));
		}

		return screen;
	}

	/**
	 * The sound toggle reports id 39. Outside the runway a second button, id 8, leads to credits.
	 * Touch-only devices hide the confirm softkey because the buttons are tapped directly.
	 */
	GameObject makeOptions() {
		GameObject options;

		// The runway variant is shown inside the pause overlay.
		if (mState == STATE_RUNWAY) {
			options = makeSimpleMenu(new String[]{getSoundText()}, new byte[]{39}, 20, true);
		} else {

			options = makeSimpleMenu(
					new String[]{getSoundText(), getText(6)},
					new byte[]{39, 8}, 20, true);
		}
		Helper.addTiledSprite(options, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
		options.focus(true);

		if (touchScreenOn && !hasKeyboard) {
			setLeftSoftkey(null);
		}

		return options;
	}

	GameObject makeSimpleMenu(String[] label, byte[] id, int xx, int yy, boolean autoPlace) {
		return makeSimpleMenu(label, id, xx, yy, autoPlace, this);
	}

	/**
	 * Builds a vertical button menu (hash 27) at x = xx in the band from yy down to 5 pixels above
	 * the screen bottom. Its two arrow images start hidden, and each button's text is limited to
	 * 7/8 of the button width and scrolls.
	 */
	GameObject makeSimpleMenu(String[] label, byte[] id, int xx, int yy, boolean autoPlace, UiListener ui) {
		GameObject game = new GameObject();
		GameObject menu = new GameObject((byte) 27);
		// Rows are spaced at 110% of the button image height.
		int height = GameCanvas.HEIGHT - yy - 5;
		int mHeight = GameResourceMgr.loadImage((short) 17).getHeight();
		mHeight = mHeight + mHeight / 10;
		MenuSelector hl = new MenuSelector((byte) 3, height, GameResourceMgr.loadImage((short) 17).getWidth(), mHeight);
		hl.mDontHighlight = true;
		hl.reverse();
		menu.addProperty(hl);
		menu.setLocalX(xx);
		// Centres the menu in the band and, when autoPlace is on and the rows fit, moves it down
		// by half the spare space. With HEIGHT 320, yy 20, two rows and a 50-pixel button: height
		// 295, rows 110, offset 92, so menuY = 92 + 147 + 20 = 259.
		int menuY = (((autoPlace && id.length * mHeight < height) ? (height - id.length * mHeight) / 2 : 0)) + (height / 2 + yy);
		menu.setLocalY(menuY);

		game.addChild((GameObject) Helper.createSimpleImage((short) 3, GameCanvas.WIDTH, yy, Graphics.TOP | Graphics.RIGHT, 0, (byte) 41).visible(false));

		game.addChild((GameObject) Helper.createSimpleImage((short) 0, GameCanvas.WIDTH, yy + height, Graphics.BOTTOM | Graphics.RIGHT, 0, (byte) 42).visible(false));

		int space = height / (id.length + 1);
		for (int i = 0; i < id.length; i++) {
			GameObject menuButton = Helper.makeButton(label[i], id[i], 0, 0, new short[]{17, 19, 18}, ui, Graphics.HCENTER | Graphics.VCENTER, (byte) 1);
			menu.addChild(menuButton);

			GameObject text = menuButton.getChildByHashName((byte) 5);
			if (text != null) {

				GameText t = GameText.getGameText(text);
				t.setWidth(GameResourceMgr.getWidth((short) 17) - GameResourceMgr.getWidth((short) 17) / 8);
				t.setScrollX(true);
			}
		}
		menu.focus(true);

		game.addChild(menu);
		game.focus(true);
		return game;
	}

	GameObject makeSimpleMenu(String[] label, byte[] id, int yy, boolean autoPlace) {
		return makeSimpleMenu(label, id, yy, autoPlace, this);

	}

	GameObject makeSimpleMenu(String[] label, byte[] id, int yy, boolean autoPlace, UiListener ui) {
		return makeSimpleMenu(label, id, GameCanvas.WIDTH_2, yy, autoPlace, ui);

	}

	/**
	 * Picks the level the select screen should show and moves to the next state; past is true
	 * after a win. Returns true only when going to level select.
	 */
	boolean nextLevel(boolean past) {

		boolean complete = false;

		int levelToCheck = levelToLoad;
		if (past) {

			int newStage = levelToCheck >> 16;
			System.out.println("stage is = " + newStage);
			int newLevel = levelToCheck & 0xFF;
			System.out.println("substage is = " + newLevel);

			// Completing the final level of a stage reports the stage's name to analytics.
			if (newLevel == stageLevelNames[newStage].length - 1)
				AdManager.get().analyticsEvent("Complete stage " + weekNames[newStage]);
		}

		// Winning stage 1 level 4 (65540) goes to the demo-end screen whether or not this is the
		// demo.
		if (past && (levelToCheck >> 16) == 1 && (levelToCheck & 0xFF) == 4) {
			gotoState(STATE_DEMO_END);
			return complete;
		}

		boolean isFull = true;

		// Select the last unlocked level
		for (int i = 0; i < stageLevelNames.length; i++) {
			// Scans every level in order, so levelToLoad ends on the last unlocked one and isFull
			// turns false if any level is locked.
			for (int j = 0; j < stageLevelNames[i].length; j++) {
				if (shouldEnable(i, j)) {
					levelToLoad = (i << 16) + j;
				} else {
					isFull = false;
				}
			}
		}

		// The end-game screen needs a win on the very last level with every level unlocked; while
		// shouldEnable locks stages from 2 on, that holds only with the unlock cheat.
		if (past && isFull && levelToCheck >> 16 == stageLevelNames.length - 1 && (levelToCheck & 0xFF) == stageLevelNames[stageLevelNames.length - 1].length - 1) {
			gotoState(STATE_END_GAME);
		} else {
			gotoState(STATE_SELECT_LEVEL);
			complete = true;
		}
		return complete;
	}

	/**
	 * Builds the closet screen: the stage background, a menu of the styles the runway uses, a
	 * button to continue, and a portrait with a hint message.
	 */
	void onClosetSelectBegin() {

		GameObject closet = new GameObject((byte) 71).focus(true);

		GameObject back = new GameObject();
		back.addProperty(
				new GameSprite(LevelRunway.getBackgroundImage(levelToLoad >> 16),
						0, Graphics.TOP | Graphics.LEFT));
		closet.addChild(back);


		GameObject panel = new GameObject().focus(true);

		// Each style button id carries the 0x80 marker so onMessage can tell style buttons from
		// others; style 5 becomes 0x85, and masking with 0x7F gives 5 back.
		short styles[] = mLevelRunway.getUsedStyles();

		String labels[] = new String[styles.length];
		byte ids[] = new byte[styles.length];
		for (int i = 0; i < styles.length; i++) {
			labels[i] = mLevelRunway.getStyleNameById(styles[i]);
			// High bit marks a style button
			ids[i] = (byte) (styles[i] | 0x80);
		}

		int buttonX = GameCanvas.WIDTH_2 / 2 + 15;

		// Button 35 below the style list continues to the runway.
		panel.addChild(makeSimpleMenu(labels, ids, buttonX, 0, false));
		panel.addChild(Helper.makeButton(
				getText(570),
				(byte) 35,
				buttonX, GameCanvas.GAME_HEIGHT - GameResourceMgr.getHeight((short) 17) - 10,
				new short[]{17, 19, 18}, this,
				Graphics.HCENTER | Graphics.VCENTER, (byte) 1));


		closet.addChild(panel);

		mClearColor = 1184317;

		// Hash 43 is not the closet root (hash 71), which onMessage disables while the demo popup
		// shows.
		GameObject messageBox = new GameObject((byte) 43).focus(true);
		GameObject dialog = new GameObject().focus(false);
		int t2 = GameResourceMgr.getHeight((short) 713);

		String message = getText(567);

		dialog.setLocalXY(0, 0);
		int h = Helper.getMessageBoxHeight(message, (byte) 0,
				147,
				125,
				GameCanvas.GAME_HEIGHT - t2);
		Tools.println(" h= ");
		Tools.println(h);
		Tools.println(" p2h = ");
		Tools.println(t2);
		dialog.addChild(Helper.createSimpleImage((short) 713,
				GameCanvas.WIDTH - 62,
				GameCanvas.GAME_HEIGHT - h - 10, Graphics.BOTTOM | Graphics.LEFT, 0));

		GameObject mb, set;
		mb = Helper.makeMessageBox(message, -1, -1, (byte) 37,
				this, (byte) 0,
				145,
				125,
				h, 14737632,
				14737632, 3).focus(true);

		set = mb.setLocalXY(GameCanvas.WIDTH - 62, t2 / 4 + t2 - 10);

		dialog.addChild(set);

		messageBox.addChild(dialog);

		messageBox.setLocalXY(0, 0);

		closet.addChild(messageBox);
		getRoot().addChild(closet);

	}

	/**
	 * onResume runs first to restore softkeys and destroy any pause tree; onStateEnd then releases
	 * state resources. The root, the particle tree and the singleton reference are dropped after
	 * that.
	 */
	void onDestroy() {
		Tools.println("onDestroy state ");

		c2ma.android.J2MEProxy.gc();
		onResume();
		onStateEnd();

		mRoot.destroyNow();

		gInstance = null;

		if (mParticles != null)
			mParticles.destroyNow();

		mParticles = null;
	}

	/**
	 * Must run before the first onUpdate or onPaint, since both read the softkey arrays created
	 * here.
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

		// A device without navigation or number keys is treated as touch-only unless bInfNoTouch
		// is set.
		hasKeyboard = Boxal.bInfNavKeys || Boxal.bInfNumKeys;

		if (!hasKeyboard && !Boxal.bInfNoTouch){
			touchScreenOn = true;
		}
	}
	
	/**
	 * Handles one action per frame. Nothing happens while loading. While paused, the action drives
	 * the pause screens; otherwise a click sound plays and the current state reacts.
	 */
	void onKeyClicked(int key) {
		if (!mIsLoading) {
			// Back or options closes the options pause screen back to the pause menu, and
			// otherwise leaves the pause. Fire is handled only on the exit confirmation, where it
			// resumes and returns to the main menu.
			if (mIsPaused) {
				// Pause states: 0 menu, 6 options, 9 exit confirmation
				if (key == ACTION_BACK) {
					switch (mPauseState) {
					case 6:
						gotoPauseState(0);
						return;
					case 9:
						gotoPauseState(0);
						break;
					}

					onResume();
				} else if (key == ACTION_OPTIONS) {
					System.out
					.println(" Jestem w onKeyAction ACTION_OPTIONS");
					switch (mPauseState) {
					case 6:
						gotoPauseState(0);
						return;
					case 9:
						gotoPauseState(0);
						break;
					}

					onResume();
				} else if (key == ACTION_FIRE) {
					switch (mPauseState) {
					case 9:
						// Exit confirmed - return to menu
						onResume();
						gotoState(STATE_MAIN_MENU);
						break;
					}
				}
			} else {

				// Fire and back give audible feedback before any state reacts, including in the
				// runway state.
				if (key == ACTION_FIRE) {
					this.playSfx(SOUND_SELECT);
				} else if (key == ACTION_BACK) {
					this.playSfx(SOUND_BACK);
				}

				Tools.println("action ");
				Tools.println(key);

				// States not listed here ignore key actions and rely on their buttons and
				// onMessage.
				switch (mState) {
				case STATE_INTRO:
					gotoState(STATE_LANGUAGE);
					break;
				case STATE_SOUND:
					if (key == ACTION_BACK) {
						soundOn = false;
						gotoState(STATE_LOGO);
					} else if (key == ACTION_FIRE) {
						soundOn = true;
						gotoState(STATE_LOGO);
					}
					break;
				case STATE_LOGO:
					// On touch devices the logo is left through onTouched instead.
					if (!touchScreenOn) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_MAIN_MENU:
					if (key == ACTION_BACK) {
						mCanvas.quit();

					}
					break;
				case STATE_CREDITS:
				case STATE_HELP:
					if (key == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_OPTIONS:
					if (key == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_EXIT:
					if (key == ACTION_FIRE) {
						mCanvas.quit();
					}
					if (key == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_SELECT_LEVEL:
					if (key == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_LEVEL_WIN:
					if (key == ACTION_FIRE) {
						nextLevel(true);
					} else if (key == ACTION_BACK) {
						gotoState(STATE_RUNWAY);
					}
					break;
				case STATE_RUNWAY:
					System.out.println("passing to state runway " + key);

					mLevelRunway.onKeyClicked(key);

					break;
				case STATE_LEVEL_LOSE:
					if (key == ACTION_FIRE) {
						gotoState(STATE_RUNWAY);
					} else if (key == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_WEEK_INTRO:
					if (key == ACTION_FIRE) {
						gotoState(STATE_SHOW_INTRO);
					} else if (key == ACTION_BACK) {
						gotoState(STATE_SELECT_LEVEL);
					}
					break;
				case STATE_SHOW_INTRO:
					if (key == ACTION_FIRE) {
						// Slide to the next dialog, or leave after the last one
						GameObject msgs = getRoot().getChildByHashName((byte) 43);
						// Dialog frames alternate between x 0 and x WIDTH inside the container.
						// Moving the container to -WIDTH after an even frame, or back to 0 after
						// an odd one, brings the next frame on screen. The frame before the
						// current one is hidden.
						GameObject index[] = msgs.getChildArray();
						for (int i = 0; i < index.length; i++) {
							if (index[i].hasFocus()) {
								index[i].focus(false);
								System.out.println("i =" + i + " max ="
										+ index.length);
								// The old slide property (type 44) is destroyed first so only one
								// slide drives the container.
								if (i < index.length - 1) {
									index[i + 1].focus(true);
									msgs.getPropertyByHashType((byte) 44)
									.destroy();

									if (i % 2 == 0) {
										msgs
										.addProperty(new ObjectExtension(
												-GameCanvas.WIDTH, 0,
												10));
									} else {
										msgs.addProperty(new ObjectExtension(0, 0,
												10));
									}
									index[i + 1].enableAndVisible(true);
									if (i > 0) {
										index[i - 1].enableAndVisible(false);
									}
								} else {
									// After the last dialog, one levelToLoad value goes straight
									// to the runway and every other one to the closet.
									if (levelToLoad == 65535){
										gotoState(STATE_RUNWAY);
									} else {
										gotoState(STATE_CLOSET_SELECT);
									}
								}

								break;
							}
						}
					} else if (key == ACTION_BACK) {
						// Back returns to whichever state led here: week intro or level select.
						gotoState(mLastState);
					}
					break;
				case STATE_END_GAME:
					if (key == ACTION_FIRE) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_CLOSET_SELECT:
					if (key == ACTION_BACK) {
						gotoState(STATE_SELECT_LEVEL);
					}
					break;
				case STATE_BUY_GAME:
				case STATE_MORE_GAMES:
				case STATE_DEMO_END:
				case STATE_OUTRO:
					if (key == ACTION_FIRE){
						// Fire opens the buy URL by storing it for the midlet and quitting; this
						// needs the menu buy option for the buy, more-games and demo-end screens,
						// or the exit option for the outro.
						if (mBuyMoreMenu && (mState == STATE_BUY_GAME || mState == STATE_MORE_GAMES || mState == STATE_DEMO_END ) || mBuyMoreExit && mState == STATE_OUTRO) {
							AdManager.get().analyticsEvent("Buy More", "from state", mState == GameState.STATE_MORE_GAMES ? "Menu Option" : "Outtro");
							mCanvas.mMidlet.mGotoUrl = mBuyMoreUrl;
							mCanvas.quit();
						}
					}
					// In the outro, back quits only when the exit buy offer is shown; on the other
					// screens it returns to the main menu.
					if (key == ACTION_BACK){
						if (mState == STATE_OUTRO){
							if (mBuyMoreExit){
								mCanvas.quit();
							}
						} else {
							gotoState(STATE_MAIN_MENU);
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * Advances loading by one step per frame. It finishes when the state's loader reports done or
	 * the step count reaches mMaxLoadingStep. The runway loader never reports done, so it runs
	 * steps 0 to 10: one setup step and ten loadNext calls.
	 */
	boolean onLoading() {

		boolean loaded = false;

		if (onStateLoading() || mLoadingStep >= mMaxLoadingStep) {
			loaded = true;
		} else {
			mLoadingStep++;
		}

		return loaded;
	}

	/**
	 * The mIsLoading test makes a second call harmless; onStateBegin runs once per state.
	 */
	void onLoadingEnd() {
		if (mIsLoading) {
			onStateBegin();
			mIsLoading = false;
		}

	}

	/**
	 * FLAG_CLEAR with color 0 gives the spinner a black background.
	 */
	void onLoadingStart() {

		mLoadingStep = 0;
		mClearColor = 0;

		mIsLoading = true;
		mStateFlags = FLAG_CLEAR;
	}

	/**
	 * Builds the menu with a new-game button (id 1), plus a buy button (id 47) when enabled. The
	 * demo also gets an image button (id 71) at the top right.
	 */
	void onMainMenuBegin() {

		mClearColor = 1184317;

		mMainMenu = new GameObject();
		mMainMenu.focus(true);

		mMainMenu.addChild(makeMainMenuLogo(1));
		String[] menuString;
		byte[] buttons;
		if (mBuyMoreMenu) {
			menuString = new String[]{getText(3), mBuyMoreText};
			buttons = new byte[]{1, 47};
		} else {
			menuString = new String[]{getText(3)};
			buttons = new byte[]{1};
		}
		mMainMenu.addChild(makeSimpleMenu(menuString,buttons, 225,120,false));

		if (mIsDemo){
			mMainMenu.addChild(Helper.makeButton("", (byte) 71, GameCanvas.WIDTH, 0, new short[] {640,640,640}, this, Graphics.TOP | Graphics.RIGHT, (byte)0));
		}


		getRoot().addChild(mMainMenu);
		if (touchScreenOn && !hasKeyboard) {
			setLeftSoftkey(null);
		}
	}

	void onMainMenuUpdate() {


	}

	
	/**
	 * Receives button messages, of which 5 is a press. While paused only the pause menu buttons
	 * count, and the pending click is consumed so the same press does not also reach onKeyClicked.
	 */
	@Override

	public void onMessage(GameObject object, int message) {

		Tools.println("onMesage ");
		Tools.println(message);
		System.out.println("message arrives here!");
		// Pause buttons: 45 resumes, 6 opens options, 9 asks to exit, and 39 toggles sound.
		if (mIsPaused) {

			switch (message) {
			case 5:
				if (object.mHashName == 45) {
					bSleeping = false;
					onResume();
				} else if (object.mHashName == 6) {
					gotoPauseState(6);
				} else if (object.mHashName == 9) {
					gotoPauseState(9);
				}else if (object.mHashName == 39){
					Tools.println("sound");
					switchSound(object);	
				}
				break;
			}
			consumeKeyClicked();

		} else {

			switch (mState) {

			// The language buttons' hash names are babble_languages indexes, as set in
			// onStateBegin, so they pick the file directly.
			case STATE_LANGUAGE:
				loadLanguage("/language", babble_languages[object.mHashName],
						-1);
				Boxal.setFrenchSoftkeys(babdialect == 1);
				Tools.println("init lang");
				gotoState(STATE_SOUND);
				break;
			case STATE_MAIN_MENU:
				switch (message) {
				case 5:
					mMainMenu.enable(false);
					Tools.println("onMesage fire");
					Tools.println(message);
					// The menu is disabled first so a second press cannot trigger another action
					// before the state changes.
					if (object.mHashName == 1) {
						Tools.println("new game");
						nextLevel(false);
					} else if (object.mHashName == 9) {
						Tools.println("exit");
						// exit
						System.out.println("exit");
						gotoState(STATE_EXIT);
					} else if (object.mHashName == 7) {
						Tools.println("help");
						gotoState(STATE_HELP);
					} else if (object.mHashName == 53) {
						Tools.println("editor");
						gotoState(STATE_EDITOR);
					} else if (object.mHashName == 6) {
						Tools.println("options");

						gotoState(STATE_OPTIONS);
					} else if (object.mHashName == 71) {
						Tools.println("options");

						try {
							mCanvas.mMidlet.platformRequest("market://details?id=com.example.installer");
						} catch (Exception ex) {
						}

					} else if (object.mHashName == 47) {
						Tools.println("options");
						try {
							mCanvas.mMidlet.platformRequest(mBuyMoreUrl);
						} catch (Exception ex) {
						}
					} else {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				}
				break;
			case STATE_OPTIONS:
				if (object.mHashName == 39) {
					if (message == 5) {
						Tools.println("sound msg");
						switchSound(object);
						consumeKeyClicked();

					}
				} else if (object.mHashName == 8) {
					Tools.println("credits");
					gotoState(STATE_CREDITS);
				}
				break;

			case STATE_CLOSET_SELECT:

				switch (message) {

				case 5:
					// The 0x80 bit marks a style button; the full version opens the editor, and
					// the demo shows a popup and disables the closet until a touch closes it.
					if ((object.mHashName & 0x80) != 0) {

						if (!mIsDemo) {
							styleToEdit = object.mHashName & 0x7F;

							gotoState(STATE_EDITOR);

						} else {
							demoPopup = new GameObject();
							demoPopup.focus(true);
							demoPopup.addChild(Helper.makeMessageBox(
									getText(588), -1,
									-1, (byte) 37, this,
									(byte) 1, 3, -1609719003,
									-1597190964, 3).focus(true));

							getRoot().addChild(demoPopup);
							// onTouched re-enables this same closet root when it closes the popup.
							getRoot().getChildTreeByHashName((byte) 71).enable(false);
						}

					} else if (object.mHashName == 35) {
						gotoState(STATE_RUNWAY);
					}
					break;
				}
				break;

			case STATE_SELECT_LEVEL:

				System.out.println("" + object.mHashName);
				// Level buttons (hash 40) carry their packed level in the "level" data value. The
				// first level of a stage goes through the week intro; other levels go straight to
				// the show-intro dialogs.
				if (object.mHashName == 40) {
					levelToLoad = DataTable.getInteger(object, "level", -1);

					System.out.println("Select level - " + levelToLoad);
					// The demo covers the first two stages
					if (mIsDemo && levelToLoad > 70000){
						// 70000 lies between stage 1's highest value (65791) and stage 2's first
						// (131072), so this catches every level from stage 2 on.
						gotoState(STATE_DEMO_END);
					} else if ((levelToLoad & 0xFF) == 0) {
						gotoState(STATE_WEEK_INTRO);
					} else {
						gotoState(STATE_SHOW_INTRO);
					}

				} else if (object.mHashName == 49) {

					// Stage buttons (hash 49) share their position with the matching box in the
					// level menu, so the same index keeps both selectors in step.
					int i = object.mParent.getChildPosition(object);

					switch (message) {

					case 5: {
						// A press re-sorts the stage selector and moves the level menu (hash 52)
						// to the same stage.
						MenuSelector
						.getMenuSelector(object.mParent)
						.sortItems(object.mParent);

						GameObject menu = getRoot()
						.getChildTreeByHashName((byte) 52);
						if (menu != null) {
							// remember to sort the level menu too!
							GameObject kids[] = menu.getChildArray();
							MenuSelector.getMenuSelector(menu)
							.setCurrent(kids[i]);
							MenuSelector.getMenuSelector(menu)
							.sortItems(menu);
						}
						break;
					}

					// Message 100 updates the stage title (hash 68) to the stage at this position.
					case 100: {
						GameObject menu = getRoot().getChildTreeByHashName((byte) 68);
						if (menu != null) {
							Helper.changeText(menu, getLevelText(i));
						}
						break;
					}
					}
				}
				break;
			}
		}
	}

	/**
	 * Paints one frame in layers: optional clear, then either the loading spinner or the scene.
	 * While paused, the pause tree is painted instead of mRoot and onStatePaint is skipped.
	 */
	void onPaint(Graphics g) {


		if ((mStateFlags & FLAG_CLEAR) != 0) {
			clearScreen(g, mClearColor);
		}

		if (mIsLoading) {

			// The spinner is a 45-degree slice whose start moves 45 degrees per loading step; step
			// 3 starts at 135 and step 9 wraps to 45.
			int l = (GameCanvas.WIDTH / 8);

			g.setColor(619285);
			g.fillArc(GameCanvas.WIDTH_2 - l / 2, GameCanvas.HEIGHT_2 - l / 2, l, l,
					(((mLoadingStep % 8) * 45) % 360), 45);

		} else {

			// Nothing is drawn if paused without a pause tree.
			if (mIsPaused) {
				if (mPausedObject != null) {
					GameObject.onPaintNext(mPausedObject, g);
					drawSoftkeys(g);

					if (mParticles != null) {
						GameObject.onPaintNext(mParticles, g);
					}

				}
			} else {
				if (mRoot != null) {

					GameObject.onPaintNext(mRoot, g);
				}

				// The color filter and image scale are reset before state painting and again after
				// the particles, so effects set by scene objects do not carry into the next
				// drawing.
				AndroidTools.removeColorFilter(g);
				AndroidTools.setImageScale(g, 1.0f, 1.0f);

				onStatePaint(g);

				drawSoftkeys(g);


				if (mParticles != null) {
					GameObject.onPaintNext(mParticles, g);
				}

				AndroidTools.removeColorFilter(g);
				AndroidTools.setImageScale(g, 1.0f, 1.0f);

			}
		}
	}

	/**
	 * Pausing applies only once the language has been chosen. It stops sound, builds the pause
	 * tree once, keeps a copy of the softkeys and opens the pause menu.
	 */
	void onPause() {

		 if (mState > STATE_LANGUAGE) {
			 bSleeping = true;
			 stopSound();
			 // A second pause while already paused keeps the current pause screen and the first
			 // saved softkeys.
			 if (mPausedObject == null) {
				 mPausedObject = new GameObject();
				 Helper.addTiledSprite(mPausedObject, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);

				 mPausedObject.focus(true);
				 mSavedSoftkeyVisible[0] = mSoftkeyVisible[0];
				 mSavedSoftkeyVisible[1] = mSoftkeyVisible[1];
				 mSavedSoftkeyText[0] = mSoftkeyText[0];
				 mSavedSoftkeyText[1] = mSoftkeyText[1];
				 setPauseState(0);
			 }
			 consumeKeyClicked();
		 }
		 // Collection is requested even when the pause itself was skipped.
		 c2ma.android.J2MEProxy.gc();
	}

	/**
	 * Restores the softkeys saved by onPause and destroys the pause tree; both are skipped when
	 * not paused. The pending click is still consumed.
	 */
	void onResume() {

		if (mPausedObject != null) {
			mSoftkeyVisible[0] = mSavedSoftkeyVisible[0];
			mSoftkeyVisible[1] = mSavedSoftkeyVisible[1];
			mSoftkeyText[0] = mSavedSoftkeyText[0];
			mSoftkeyText[1] = mSavedSoftkeyText[1];

			mPausedObject.destroyNow();
		}
		mPausedObject = null;
		consumeKeyClicked();

		// The main menu is rebuilt after a pause, and the ads are set again for the current state.
		if (mState == STATE_MAIN_MENU) {
			onMainMenuBegin();
		}
		filterAds(mLastState, mState);
	}
	
	/**
	 * Builds level select from two linked selectors. menu2 scrolls stage buttons (hash 49), and
	 * the menu with hash 52 holds one box of level buttons (hash 40) per stage. Locked stages and
	 * levels get a lock sprite and are disabled, and the saved levelToLoad picks the starting
	 * selection.
	 */
	void onSelectLevelBegin() {
		Tools.println("onSelectLevelBegin");
		int t = GameResourceMgr.getHeight((short) 28) / 2;

		GameObject obj = new GameObject();
		obj.focus(true);
		getRoot().addChild(obj);

		// onMessage looks this menu up by hash 52 to keep it in step with the stage buttons.
		GameObject menu = new GameObject((byte) 52);
		menu.focus(true);

		MenuSelector pls = new MenuSelector((byte) 1,
				GameCanvas.WIDTH, GameCanvas.WIDTH, GameCanvas.WIDTH);
		menu.addProperty(pls);

		GameObject menu2 = new GameObject();
		menu2.focus(true);
		MenuSelector ms = new MenuSelector((byte) 1,
				GameCanvas.WIDTH, GameCanvas.WIDTH,
				GameResourceMgr.getWidth((short) 28)
						- GameResourceMgr.getWidth((short) 28) / 8);
		menu2.addProperty(ms);

		menu2.setLocalXY(GameCanvas.WIDTH_2, t);
		int h = t + t + 6;

		// Hash 68 lets onMessage change this title when the stage selection moves.
		GameObject t2 = new GameObject((byte) 68);
		t2.addProperty(new GameSprite((short) 749, 0, Graphics.HCENTER | Graphics.VCENTER));
		t2.addProperty(new GameText(getLevelText(0), (byte) 1));
		t2.setLocalXY(GameCanvas.WIDTH_2, h);

		GameObject l;
		l = (GameObject) Helper.createSimpleImage((short) 1, -GameCanvas.WIDTH_2, 0, Graphics.VCENTER | Graphics.LEFT, 0, (byte) 41).visible(false);

		GameObject r = (GameObject) Helper.createSimpleImage((short) 2, GameCanvas.WIDTH_2, 0, Graphics.VCENTER | Graphics.RIGHT, 0, (byte) 42).visible(false);

		obj.addChild(t2);
		obj.addChild(menu2);

		int l1 = h + GameCanvas.HEIGHT / 15;
		int l2 = GameCanvas.GAME_HEIGHT - l1;

		GameObject mArrowUp = (GameObject) Helper.createSimpleImage((short) 3, GameCanvas.WIDTH, l1, Graphics.TOP | Graphics.RIGHT, 0, (byte) 41).visible(false);
		GameObject mArrowDown = (GameObject) Helper.createSimpleImage((short) 0, GameCanvas.WIDTH, l1 + l2, Graphics.BOTTOM | Graphics.RIGHT, 0, (byte) 42).visible(false);

		l2 = l1 + l2 / 2;
		menu.setLocalXY(GameCanvas.WIDTH_2, l2);

		int p = 0;
		for (int i = 0; i < stageLevelNames.length; i++) {

			GameObject box = new GameObject();
			MenuSelector hl2 = new MenuSelector((byte) 2, GameCanvas.WIDTH_2);

			System.out.println("dont highlight");
			hl2.mDontHighlight = true;
			hl2.reverse();
			box.addProperty(hl2);
			menu.addChild(box);

			// Stage button images are chosen by stage index, starting at 36 and at 28.
			GameObject b = Helper.makeButton("", (byte) 49, 0, 0, new short[] {(short) (36 + i), (short) (28 + i), (short) (28 + i)}, this, Graphics.HCENTER | Graphics.VCENTER, (byte) 1);

			b.addProperty(new ListenerProperty(this));

			if (i == 0) {
				b.addProperty(new GameSprite((short) 4, 0, Graphics.VCENTER | Graphics.LEFT, -80, 5));
			}

			if (i == 4){
				b.addProperty(new GameSprite((short) 5, 0, Graphics.VCENTER | Graphics.RIGHT, 80, 5));
			}

			menu2.addChild(b);
			obj.onUpdate(this);

			// A stage is locked when its first level is.
			if (!shouldEnable(i, 0)){
				GameObject locks = new GameObject();
				locks.addProperty(new GameSprite((short) 715));
				b.addChild(locks);
			}

			if (levelToLoad >> 16 == i) {
				ms.setCurrent(b);
				ms.sortItems(menu2);
				pls.setCurrent(box);
			}

			if (!shouldEnable(i, 0)) {
				box.enable(false);
				b.enable(false);
			} else {
				// Each unlocked stage overwrites the title, so it ends on the last unlocked
				// stage's name.
				Helper.changeText(t2, getLevelText(i));
			}

			for (int j = 0; j < stageLevelNames[i].length; j++) {
				System.out.println("level - " + j);

				// Level positions come from tables indexed by level, so a stage may hold at most
				// five levels. Wider screens move the current level's x to -20 above 320 pixels
				// and to 0 above 400.
				int sx[] = new int[]{-58,-58,-58,-58,-58};
				int sy[] = new int[]{-61,-28,5,38,71};

				if (GameCanvas.WIDTH > 400){
					sx[j] = 0;
				} else if (GameCanvas.WIDTH > 320){
					sx[j] = -20;
				}

				// The label shows text 344 + p, where p counts levels across all stages, then the
				// stars and the score times ten. Locked levels stay blank.
				b = Helper.makeButton(shouldEnable(i, j) ? getText(344
						+ p) + "\n" + getStars(stageLevelStars[i][j]) + " "
						+ stageLevelScores[i][j] * 10 : "",

						(byte) 40, sx[j],sy[j], this,
						(byte) 0);

				GameObject gameText = b.getChildByHashName((byte) 5);
				if (gameText != null) {

					GameText t3 = GameText.getGameText(gameText);
					t3.setFontHeight(9);
					gameText.setLocalY(2);
					t3.setWidth(GameResourceMgr.getWidth((short) 17) - GameResourceMgr.getWidth((short) 17) / 8);
					t3.setScrollX(true);
				}

				box.addChild(b);

				obj.onUpdate(this);

				if (!shouldEnable(i, j)) {
					Helper.changeButtonImages(b, new short[] {16, 16, 16});
					GameObject locks = new GameObject();
					locks.addProperty(new GameSprite((short) 715));
					b.addChild(locks);
					b.enable(false);

				}

				if (levelToLoad >> 16 == i && (levelToLoad & 0xFF) == j) {
					hl2.setCurrent(b);
				}

				// Stores the packed level (stage << 16) + level that onMessage reads back.
				DataTable.setInteger(b, "level", (i << 16) + j);
				p++;
			}
		}

		obj.addChild(menu);

		if (touchScreenOn && !hasKeyboard) {
			setLeftSoftkey(null);
		}
		Tools.println("onSelectLevelBegin end");
	}

	/**
	 * Resets per-state timing, color, input and softkeys, picks the default music, then builds the
	 * scene. Several states then override the softkeys or music the table and defaults gave them.
	 */
	void onStateBegin() {
		mStateFlags = FLAG_CLEAR;
		mStateStartTime = System.currentTimeMillis();
		mStateTime = 0;
		mClearColor = 0;

		keyClicked = 0;
		// Softkey texts need the language data, so before a language is loaded the softkeys keep
		// their previous texts.
		if (babdata != null) {
			setSoftkeys(mState);
		}

		// States from the logo on play menu music, except the runway, which plays the game track.
		if (mState >= STATE_LOGO) {
			if (mState == STATE_RUNWAY) {

				setMusic(SOUND_GAME, true);
			} else {

				setMusic(SOUND_MENU, true);
			}
		}

		switch (mState) {
		case STATE_OUTRO:
			mClearColor = 16777215;
			setMusic(-1,false);
			GameResourceMgr.destroyImages();
			getRoot().addChild(Helper.createSimpleImage((short) 716,GameCanvas.WIDTH_2,GameCanvas.HEIGHT_2,Graphics.VCENTER | Graphics.HCENTER,0));
			// With no softkey images, drawSoftkeys shows the outro softkeys as plain text.
			mSoftkey = null;
			if (mBuyMoreExit){
				setSoftkeys(mBuyMoreText,getText(7));
			}
			break;
		case STATE_BUY_GAME:
		{
			GameObject obj = new GameObject();
			obj.focus(true);
			Helper.addTiledSprite(obj, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);

			GameObject ov = Helper.makeMessageBox(getText(585)
					,586,-1,(byte) 37, this, (byte) 1, 3, -1609719003, -1597190964, 3);
			ov.focus(true);
			obj.addChild(ov);
			getRoot().addChild(obj);
		}
		break;
		case STATE_MORE_GAMES:
		{
			GameObject obj = new GameObject();
			obj.focus(true);
			Helper.addTiledSprite(obj, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);

			GameObject ov = Helper.makeMessageBox(mIsDemo ? getText(581) : getText(582)
					,mIsDemo ? 586 : 8,mIsDemo ? -1 : 9,(byte) 37, this, (byte) 1, 3, -1609719003, -1597190964, 3);
			ov.focus(true);
			obj.addChild(ov);
			getRoot().addChild(obj);
		}
		break;
		case STATE_DEMO_END:
		{
			getRoot().addChild(Helper.makeMessageBox(getText(589),-1,-1,(byte) 37, this, (byte) 1, 3, -1609719003, -1597190964, 3).focus(true));
			if (mBuyMoreMenu){
				setSoftkeys(586,-1);
			} else {
				setSoftkeys(-1,-1);
			}
		}
		break;
		case STATE_EDITOR:
			if (mEditor != null) {
				mEditor.onBegin();
			}
			break;

		case STATE_INTRO:
		{
			mClearColor = 16777215;

			getRoot().addChild(
					Helper.createSimpleImage((short) 716,
							GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2, Graphics.HCENTER
									| Graphics.VCENTER, 0));

			GameObject obj = new GameObject();
			obj.addProperty(new GameShape().setRect(
							GameCanvas.WIDTH, GameCanvas.HEIGHT, 1941204, true));
			obj.addChild(Helper.createSimpleImage((short) 748, GameCanvas.WIDTH_2,
					GameCanvas.HEIGHT_2, Graphics.HCENTER | Graphics.VCENTER, 0));

			getRoot().addChild(obj);

			break;
		}

		case STATE_LANGUAGE:
			// With only one language available, it is loaded at once and the menu is skipped.
			languages_available = setupLangs();
			if (languages_available.length == 1) {
				loadLanguage("/language", babble_languages[languages_available[0]], -1);
				Tools.println("init lang");
				gotoState(STATE_SOUND);

			} else {

				String labels[] = new String[languages_available.length];
				byte id[] = new byte[languages_available.length];

				for (int i = 0; i < id.length; i++) {

					labels[i] = babble_szSource[0][languages_available[i]];
					id[i] = (byte)languages_available[i];
					Tools.println("lang");
					Tools.println(i);
				}

				mMainMenu = makeSimpleMenu(labels, id, 20, true);
				Helper.addTiledSprite(mMainMenu, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				getRoot().addChild(mMainMenu);
			}
			if (touchScreenOn && !hasKeyboard){
				setLeftSoftkey(null);
			}

			break;
		case STATE_SOUND:
		{
			GameObject obj = new GameObject();
			Helper.addTiledSprite(obj, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
			obj.focus(true);
			obj.addChild(Helper.makeYesNoMessageBox(11,this));
			getRoot().addChild(obj);
			break;
		}

		case STATE_LOGO:
		{
			mClearColor = 1184317;

			getRoot().addChild(makeMainMenuLogo(0));

			String text = getText(touchScreenOn ? 591 : 27);

			GameObject l;

			l = Helper.makeLabel(text, (byte) 0, GameCanvas.WIDTH_2, GameCanvas.HEIGHT - GameCanvas.HEIGHT / 4, Graphics.HCENTER | Graphics.VCENTER, (byte) 2, GameCanvas.WIDTH - 5, -1, false).addProperty(new BlinkOnFocus(true));

			getRoot().addChild(l);

			getRoot().addChild(Helper.createSimpleImage((short) 640, GameCanvas.WIDTH, 0, Graphics.TOP | Graphics.RIGHT, 0));

			// The buy label, URL and both buy flags are computed here, before the main menu, help
			// and outro states that use them.
			mBuyMoreText = getBuyLabel();
			mBuyMoreUrl = getBuyURL();
			mBuyMoreMenu = showBuyButton(true);
			mBuyMoreExit = showBuyButton(false);

			break;
		}

		case STATE_MAIN_MENU:
			onMainMenuBegin();
			break;

		case STATE_OPTIONS:
			getRoot().addChild(makeOptions());
			break;
		case STATE_CREDITS:
		{
			GameObject panel = new GameObject();
			Helper.addTiledSprite(panel, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
			panel.focus(true);
			String s = getText(17);
			String vers = mVersion + (mIsDemo ? " " + getText(54) : "");
			String info = convertString("{ver}", vers, s);
			String txt = getText(16) + "\n\n" + info;

			panel.addChild(Helper.makeMessageBox(txt, -1, -1,
					(byte) 37, this,
					(byte) 1, 3, -1609719003,
					-1597190964, 3).focus(true));

			getRoot().addChild(panel);
			break;
		}
		case STATE_HELP:
		{
			String s = getText(15);

			String moreInfo = "";
			if (mBuyMoreMenu) {
				moreInfo = convertString("{more}",mBuyMoreText,mIsDemo ? getText(579) : getText(580));
				moreInfo = "\n" + moreInfo + "\n";
			} else {
				moreInfo = " ";
			}

			moreInfo = convertString("{moregames}", moreInfo, s);

			String badge = moreInfo + "\n\n";
			badge += getText(57);
			badge += "\n\n";
			badge += getHowToPlayText();

			GameObject panel = new GameObject();
			Helper.addTiledSprite(panel, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
			panel.focus(true);
			panel.addChild(Helper.makeMessageBox(badge, -1, -1,
					(byte) 37, this,
					(byte) 1, 3, -1609719003,
					-1597190964, 3).focus(true));

			getRoot().addChild(panel);
			break;
		}
		case STATE_EXIT:
		{
			GameObject panel = new GameObject();
			Helper.addTiledSprite(panel, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
			panel.focus(true);
			panel.addChild(Helper.makeYesNoMessageBox(13, this));
			getRoot().addChild(panel);
			break;
		}
		case STATE_SELECT_LEVEL:
			onSelectLevelBegin();
			break;
		case STATE_LEVEL_WIN:
		case STATE_LEVEL_LOSE:
			// Win and lose play their jingle once and replace the table softkeys: win offers 21
			// and 24, lose offers 24 and 7.
			setMusic(mState == STATE_LEVEL_WIN ? SOUND_WIN : SOUND_LOSE, false);
			mClearColor = 1184317;
			getRoot().addChild(
					makeFWDText(getText(mState == STATE_LEVEL_WIN ? 23 : 22), null, 20));
			setSoftkeys(mState == STATE_LEVEL_WIN ? 21 : 24,
					mState == STATE_LEVEL_WIN ? 24 : 7);
			break;

		case STATE_WEEK_INTRO:
		{
			mClearColor = 1184317;

			getRoot().addChild(makeFWDText(getText(384 + (levelToLoad >> 16)),getText(392 + (levelToLoad >> 16))));

			// Entering a stage's first level reports the stage's start to analytics.
			int stage = (levelToLoad >> 16);
			if ((levelToLoad & 0xFF) == 0)
				AdManager.get().analyticsEvent("Start stage "+weekNames[stage]);

			break;
		}
		case STATE_SHOW_INTRO:
		{
			mClearColor = 1184317;

			// Each ordinary level has four dialog texts at 400 + levelNumber*4; level number 6
			// uses texts 424 to 427.
			int textNum = 4;

			// The last level of the last week has the long ending dialog
			if (levelToLoad >> 16 == 7 && (levelToLoad & 0xFF) == 4){
				// The last level of the last stage (stage 7, level 4) uses ten dialog texts from
				// id 556 instead.
				textNum = 10;
			}

			numDialogs = 0;


			GameObject frames = new GameObject((byte) 43).focus(true);

			for (int i = 0; i < textNum; i++) {
				String text;
				if (textNum > 4){
					text = getText(556 + i);
				} else {
					text = getText(
							(getLevelNum(levelToLoad) * textNum) + 400 + i); 
				}

				// Dialog texts start with the speaker's initial and a separator
				if (text != null && text.length() > 4) {

					// Only texts longer than four characters become frames. The first character
					// picks the portrait, and the text from index 2 on is shown.
					numDialogs++;

					GameObject obj = new GameObject();

					if (numDialogs == 1) {
						obj.focus(true);
					} else {
						obj.focus(false);
					}

					int h = GameResourceMgr
					.getHeight(getCharacterId(text));

					// Two characters are dropped: the speaker's initial and the separator after
					// it.
					String szDialog = text.substring(2, text.length());

					//Make message dialog fit in screen

					int boxHeight = Helper.getMessageBoxHeight(szDialog, (byte) 1,
							19, GameCanvas.WIDTH - GameCanvas.WIDTH / 6,GameCanvas.GAME_HEIGHT - h);

					obj.addChild(Helper.createSimpleImage(getCharacterId(text),
							GameCanvas.WIDTH / 12, 0, Graphics.TOP | Graphics.LEFT, 0));

					obj.addChild(Helper.makeMessageBox(
							szDialog,
							21, -1, (byte) 37,
							this, (byte) 1, 17,
							GameCanvas.WIDTH - GameCanvas.WIDTH / 6, boxHeight,
							14737632,
							14737632, 3).focus(true).setLocalXY(GameCanvas.WIDTH_2, h));

					frames.addChild(obj);
					// Frames alternate between x 0 and x WIDTH, matching the slide offsets
					// onKeyClicked uses, and only the first frame starts enabled and visible.
					if ((numDialogs - 1) % 2 == 0) {
						obj.setLocalXY(0, 0);
					} else {
						obj.setLocalXY(GameCanvas.WIDTH, 0);
					}

					if (numDialogs == 1) {
						obj.enableAndVisible(true);
					} else {
						obj.enableAndVisible(false);
					}

				}
			}
			System.out.println("numDialogs: " + numDialogs);
			// The whole container starts a screen width to the right.
			frames.setLocalXY(GameCanvas.WIDTH, 0);
			frames.addProperty(new ObjectExtension(0, 0,
					10));
			getRoot().addChild(makeMainMenuLogo(20 + (levelToLoad >> 16)));

			getRoot().addChild(frames);

			break;
		}
		case STATE_END_GAME:

			mClearColor = 1184317;

			getRoot().addChild(makeFWDText(getText(56)));


			setSoftkeys(21, -1);
			break;
		case STATE_RUNWAY:

			Tools.println("STATE_RUNWAY begin");

			// The runway paints its own background, so no clear, and the shared image cache is
			// released before the runway loads its images.
			mStateFlags = 0;

			GameResourceMgr.destroyImages();

			mLevelRunway.onBegin();
			break;
		case STATE_CLOSET_SELECT:
			mStateFlags = 0;
			GameResourceMgr.destroyImages();
			onClosetSelectBegin();
			break;
		}
	}

	/**
	 * Tears down the state being left: it consumes input, hides the platform UI, and frees
	 * state-specific objects and images. Afterwards the runway reference is cleared, mRoot is
	 * replaced with an empty focused object, and a collection is requested.
	 */
	void onStateEnd() {

		consumeKeyClicked();

		// Hides the platform UI layer that the main menu's update shows each frame.
		UIManager.get().hide();

		switch (mState) {
		case STATE_RUNWAY:
			mLevelRunway.destroy();
			mLevelRunway = null;
			GameResourceMgr.destroyImages();
			break;
		default:
			// The default case replaces mRoot early, but every path gets a fresh root below
			// anyway.
			mRoot = new GameObject();
			mRoot.focus(true);
			break;
		case STATE_MAIN_MENU:
		case STATE_LANGUAGE:
			mMainMenu = null;
			break;
		case STATE_INTRO:
			GameResourceMgr.destroyImages();
			break;
		case STATE_CLOSET_SELECT:
			if (mLevelRunway != null) {
				mLevelRunway.destroy();
			}
			mLevelRunway = null;
			GameResourceMgr.destroyImages();
			break;
		case STATE_EDITOR:
			mEditor.destroy();
			mEditor = null;
			GameResourceMgr.destroyImages();
			break;
		}
		// Cleared for every state, since each runway or closet session creates its own instance
		// while loading.
		mLevelRunway = null;
		mRoot = new GameObject();
		mRoot.focus(true);

		gc();
	}

	// Returns true when the state has nothing more to load
	boolean onStateLoading() {
		// Each call performs the work for mLoadingStep and returns false while more steps remain;
		// states without a loader return done at once, so their begin runs on the same frame as
		// the switch.
		boolean done = true;

		mMaxLoadingStep = 10;

		switch (mState) {
		case STATE_CLOSET_SELECT:
			// The closet loads runway data, colors, clothes, styles, the closet and the level, one
			// per step, and reports done at step 6.
			switch (mLoadingStep) {
			case 0:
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
			case 4: {
				Closet.loadCloset("/closet");
			}
			break;
			case 5:
				mLevelRunway.loadLevel(stageLevelNames[levelToLoad >> 16][levelToLoad & 0xFF]);
			break;
			default:
				return done;
			}
		break;

		// Steps 1 to 6 load bounds, intro images, fonts, stages, saved progress and sounds in that
		// order; stages must come before loadRms, which checks against their shape. Step 7 reports
		// done.
		case STATE_INTRO:
			switch (mLoadingStep) {
			case 1:
				GameResourceMgr.loadBBox("bbox.bin");
				break;
			case 2:
				GameResourceMgr.loadImages(new short[]{716, 748});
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
				return done;
			}
			break;
		case STATE_SELECT_LEVEL:
		case STATE_MAIN_MENU:
			// The menu image is loaded in the first step; once it is cached the state is done, or
			// the ten-step cap ends loading.
			if (!GameResourceMgr.isLoaded((short) 787)){
				switch (mLoadingStep) {
				case 0:
					GameResourceMgr.loadImage((short) 787);
					break;
				}
			} else {
				return done;
			}
			break;
		// Step 0 frees images and creates the runway; every later step calls loadNext until the
		// step cap ends loading.
		case STATE_RUNWAY:
			switch (mLoadingStep) {
			case 0:
				GameResourceMgr.destroyImages();
				mLevelRunway = new LevelRunway(this, stageLevelNames[levelToLoad >> 16][levelToLoad & 0xFF]);
				break;
			default:
				mLevelRunway.loadNext();
			break;
			}
		break;
		// The editor decides for itself when it is done through the loadNext result.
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
		default:
			return done;
		}
		return false;
	}

	/**
	 * Draws state overlays above the scene graph; the star strip at (36, 3) shows the last level's
	 * stars and its score times ten.
	 */
	void onStatePaint(Graphics g) {
		switch (mState) {
		case STATE_RUNWAY:
			mLevelRunway.onPaint(g);
			break;
		case STATE_LEVEL_WIN:
		case STATE_LEVEL_LOSE:

			drawLevelStars(g, 36, 3, lastLevelStars, lastLevelScore * 10);
			break;

		}

	}

	/**
	 * Runs the current state's per-frame logic after loading, while not paused.
	 */
	void onStateUpdate() {

		mStateTime = System.currentTimeMillis() - mStateStartTime;

		// Music requests are replayed every frame so a track that ended is restarted; a
		// non-looping request is cleared after its first attempt, and nothing is played while
		// paused.
		if (mMusicToPlay > -1 && mPausedObject == null) {
			if (mMusicTime >= -1) {
				mMusicTime -= mFrameTime;
			}
			playMusic(mMusicToPlay, mLoopMusic);
			if (!mLoopMusic) {
				mMusicToPlay = -1;
			}

		}

		switch (mState) {
		case STATE_INIT:
			gotoState(STATE_INTRO);
			break;
		case STATE_INTRO:
		{
			// Show each intro screen for two seconds
			GameObject objs[] = getRoot().getChildArray();

			// Shows one root child at a time for two seconds each. With the two children added in
			// onStateBegin, a state time of 2500 ms shows the second, and from 4000 ms the game
			// moves on to language selection.
			int endTime = 2000;
			int id;
			id = (int) (mStateTime / endTime);

			for (int i = 0; i < objs.length; i++) {
				objs[i].visible(false);
			}
			if (id < objs.length) {
				objs[id].visible(true);
			} else {
				gotoState(STATE_LANGUAGE);
			}
			break;
		}
		case STATE_LANGUAGE:
		{
			if (mMainMenu == null)
				break;
			// Tracks the highlighted language so the softkeys switch to the French layout while
			// that entry is highlighted.
			GameObject menu = mMainMenu.getChildByHashName((byte) 27);
			tempLang = (byte) MenuSelector.getMenuSelector(menu).getCurrentPosition(menu);
			if (tempLang >= 0)
				Boxal.setFrenchSoftkeys(languages_available[tempLang] == 1);
			if (touchScreenOn && !hasKeyboard){
				setLeftSoftkey(null);
			}
			break;
		}
		case STATE_MAIN_MENU:
			UIManager.get().show();
			onMainMenuUpdate();
			break;
		case STATE_CREDITS:
			// Cheat codes entered on the credits screen toggle a flag and are reset so they act
			// only once.
			if (mCanvas.cheatCode == 338174) {
				mCanvas.cheatCode = 0;
				CHEAT_UNLOCK_LEVELS = !CHEAT_UNLOCK_LEVELS;
			} else if (mCanvas.cheatCode == 338175) {
				mCanvas.cheatCode = 0;
				CHEAT_UNLOCK_POWERUPS = !CHEAT_UNLOCK_POWERUPS;
			}
			break;
		case STATE_RUNWAY:
			mLevelRunway.onUpdate();
			break;
		case STATE_EDITOR:
			mEditor.onUpdate();
			break;
		case STATE_OUTRO:
			// The outro ends the application three seconds after it begins.
			if (mStateTime > (1000 * 3)){
				mCanvas.quit();
			}
			break;
		}

	}

	void onSubStateBegin() {
	}

	void onSubStateEnd() {
	}

	/**
	 * onUpdate calls this for pointer state 2 on touch devices; touches are ignored while loading.
	 */
	void onTouched(int touchState, int touchX, int touchY) {

		if (touchScreenOn && !mIsLoading) {
			// A touch on the logo opens the main menu, and a touch on the intro acts like the fire
			// key.
			if (mState == STATE_LOGO) {
				if (!mIsPaused) {
					gotoState(STATE_MAIN_MENU);
				}
			} else if (mState == STATE_INTRO) {
				onKeyClicked(ACTION_FIRE);
			} else if (mState == STATE_CLOSET_SELECT ||  LevelRunway.mState == 1){
				// Any touch closes the demo popup
				if (demoPopup != null) {
					// Closes the demo popup and re-enables the closet root, or the runway dressing
					// room when LevelRunway.mState is 1.
					demoPopup.destroy();
					if (mState == STATE_CLOSET_SELECT){
						getRoot().getChildTreeByHashName((byte) 71).enable(true);
					} else {
						mLevelRunway.mDressingRoom.enable(true);
					}
				}
				demoPopup = null;

			}

		}

	}

	/**
	 * Runs one frame in a fixed order: touch polling, frame timing, pause detection, softkey and
	 * drag hit tests, click dispatch, applying state requests, loading, update, and touch
	 * particles. A state requested by a click is therefore applied later in the same frame.
	 */
	void onUpdate() {

		// Get touch state of touch screen
		if (touchScreenOn) {
			// The touch state is refreshed before the other touch checks read it.
			TouchScreen.getInstance().onUpdate();

			TouchScreen.getInstance();
			if (TouchScreen._pointer_state == 2) {
				onTouched(2, TouchScreen._pointer_x,
						TouchScreen._pointer_y);
			}

		}

		long last_frame_time = mFrameTime;
		// If the previous frame took 30 ms and this one 400 ms, the 400 exceeds 30 * 10 and the
		// frame time becomes 0, so long stalls do not make timed logic jump.
		mFrameTime = System.currentTimeMillis() - mFrameStartTime;


		// The first frame, with no previous time, is never zeroed this way.
		if (last_frame_time > 0 && (last_frame_time * 10) < mFrameTime) {
			mFrameTime = 0;
		}


		// A frame over the watchdog timeout also counts as zero.
		if (Boxal.bInfUseWatchdog && mFrameTime > Boxal.iInfWatchdogTimeout) {
			mFrameTime = 0;                    // Watchdog timeout

		}

		mFrameStartTime = System.currentTimeMillis();

		// Pause is derived here from the pause tree, so onPause and onResume take effect on the
		// next frame.
		mIsPaused = false;

		if (mPausedObject != null) {
			UIManager.get().hide();
			mIsPaused = true;
		}

		// Get Screen touches
		if (touchScreenOn && mSoftkey != null) {
			// In the unpaused runway, actions other than fire, back and options are dropped before
			// the softkey tests; the drag checks below can still set a new one.
			if (mState == STATE_RUNWAY && !mIsPaused){
				if (keyClicked != ACTION_FIRE && keyClicked != ACTION_BACK && keyClicked != ACTION_OPTIONS){
					keyClicked = 0;
				}

			}

			// Fire key
			if (mSoftkeyVisible[0]
					&& TouchScreen.PointerReleased(
							GameCanvas.WIDTH - mSoftkey[0].getWidth(),
							GameCanvas.HEIGHT - mSoftkey[0].getHeight(),
							mSoftkey[0].getWidth(),
							mSoftkey[0].getHeight())) {

				// On level select, the bottom-right key acts as back.
				if (mState == STATE_SELECT_LEVEL) {
					keyClicked = ACTION_BACK;
				} else {
					keyClicked = ACTION_FIRE;
				}

				TouchScreen.getInstance().resetState();
			} else {
				// Back key
				int backX = GameCanvas.WIDTH - mSoftkey[1].getWidth();
				// The back key is tested only when the confirm key was not hit, so one release
				// triggers at most one of them.
				int backW = mSoftkey[1].getWidth();
				int backH = mSoftkey[1].getHeight();
				if (mSoftkeyVisible[1] && TouchScreen.PointerReleased(backX, 0, backW, backH)) {
					keyClicked = ACTION_BACK;
					TouchScreen.getInstance().resetState();
				}
			}
		}

		// Drags map to direction actions and override a softkey action from the same frame.
		if (touchScreenOn) {
			if (TouchScreen.PointerDragged(3)) {
				keyClicked = ACTION_LEFT;
			} else if (TouchScreen.PointerDragged(4)) {
				keyClicked = ACTION_RIGHT;
			} else if (TouchScreen.PointerDragged(1)) {
				keyClicked = ACTION_UP;
			} else if (TouchScreen.PointerDragged(2)) {
				keyClicked = ACTION_DOWN;
			}
		}

		// Clicks are dispatched before the state switch, so they act on the state that was on
		// screen.
		if (keyClicked != 0) {
			onKeyClicked(keyClicked);
		}


		// The old state ends before mState changes, so onStateEnd tears down the correct state;
		// mLastState keeps the state being left.
		if (mNewState != STATE_NULL) {
			filterAds(mState,mNewState);
			onStateEnd();
			mLastState = mState;
			mState = mNewState;
			mNewState = STATE_NULL;
			onLoadingStart();
		}

		// Applied after the main state switch, through the same ad filter.
		if (mNewSubState != STATE_NULL) {
			filterAds(mSubState,mNewSubState);
			onSubStateEnd();
			mLastSubState = mSubState;
			mSubState = mNewSubState;
			mNewSubState = STATE_NULL;
			onSubStateBegin();
		}

		// Update
		if (mIsLoading) {
			// Loading can finish in the same frame it starts, which runs onStateBegin right away.
			if (onLoading()) {
				onLoadingEnd();
			}
		}

		// While paused, only the pause tree and particles update; a pending pause screen change is
		// applied first.
		if (mIsPaused) {
			if (mNewPauseState != STATE_NULL) {
				setPauseState(mNewPauseState);
				mNewPauseState = STATE_NULL;
			}
			if (mPausedObject != null) {
				mPausedObject.onUpdate(this);
			}

			if (mParticles != null) {
				mParticles.onUpdate(this);
			}

		} else if (!mIsLoading) {
			onStateUpdate();

			if (mRoot != null) {
				mRoot.onUpdate(this);
			}

			if (mParticles != null) {
				mParticles.onUpdate(this);
			}
		}

		// Pointer state 1 spawns 5 to 15 particles, and state 3 spawns 1 or 2.
		if (!mIsLoading) {
			if (touchScreenOn) {
				int particleState = 0;
				TouchScreen.getInstance();
				if (TouchScreen._pointer_state == 1) {
					particleState = 1;
				}
				TouchScreen.getInstance();
				if (TouchScreen._pointer_state == 3) {
					particleState = 2;
				}

				if (particleState != 0) {
					addParticles(TouchScreen._pointer_x,
							TouchScreen._pointer_y, particleState == 1 ? 5 : 1, particleState == 1 ? 15
									: 2);
				}

			}
		}

	}
	/**
	 * Video playback ends by opening the main menu.
	 */
	public void onVideoEnd(){
		gotoState(STATE_MAIN_MENU);
	}
	public void onVideoStart(){}
	/**
	 * Handles keys from the platform UI layer, which only the main menu uses: 9903 opens help,
	 * 9904 toggles sound without a button to relabel, and 9908 opens credits.
	 */
	public void processUIKey(int keyIndex) {

		switch (mState) {
		case STATE_MAIN_MENU:
			switch (keyIndex) {
			case 9903:
				Tools.println("help");
				gotoState(STATE_HELP);
				break;
			case 9904:
				Tools.println("sound msg");

				switchSound(null);
				break;
			case 9908:
				Tools.println("credits");
				gotoState(STATE_CREDITS);
				break;
			default:
				break;
			}
			break;
		}
	}

	/**
	 * Writes the layout loadRms expects: the version byte, the stage count, and for each stage its
	 * level count followed by a short score and a byte star count per level. The closet data comes
	 * last, and the bytes are saved as record "jojo3rms". A failure prints the error, and the
	 * record is not saved.
	 */
	void saveRms() {
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bas);
		try {

			// The version must match RMS_VERSION when read back, otherwise loadRms skips the whole
			// record.
			dos.writeByte(RMS_VERSION);
			dos.writeByte(stageLevelScores.length);

			for (byte i = 0; i < stageLevelScores.length; i++) {

				dos.writeByte(stageLevelScores[i].length);

				for (int x = 0; x < stageLevelScores[i].length; x++, x = (byte) x) {
					dos.writeShort(stageLevelScores[i][x]);
					dos.writeByte(stageLevelStars[i][x]);
				}
			}

			Closet.saveRms(dos);
			GameResourceMgr.saveRecord("jojo3rms", bas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Changes only slot 0, the confirm key drawn at bottom right; null hides it and leaves its
	 * text unchanged.
	 */
	void setLeftSoftkey(String key) {
		if (key == null) {
			mSoftkeyVisible[0] = false;
		} else {
			mSoftkeyVisible[0] = true;
			mSoftkeyText[0] = key;
		}
	}

	// Pause states: 0 menu, 6 options, 9 exit confirmation
	void setPauseState(int state) {

		// Removes the children of the current pause screen before building the next; mPausedObject
		// must already exist.
		switch (mPauseState) {
		case 0:
			mPausedObject.destroyAllChildrenNow();
			break;
		case 6:
			mPausedObject.destroyAllChildrenNow();
			break;
		case 9:
			mPausedObject.destroyAllChildrenNow();
			break;
		}
		// In the runway the pause menu offers resume (45), sound (39) and quit (9); elsewhere it
		// offers only resume. Both hide the softkeys, since the buttons are used instead.
		switch (state) {
		case 0:

			String[] soft;
			byte[] btn;
			if (mState == STATE_RUNWAY){
				soft = new String[] {getText(29),getSoundText(),getText(30)};
				btn = new byte[] {45, 39, 9};
				setSoftkeys(-1,-1);
			} else {
				soft = new String[] {getText(29)};
				btn = new byte[] {45};
				setSoftkeys(-1,-1);
			}
			mPausedObject.addChild(
					makeSimpleMenu(soft,btn,20,true));
			if (touchScreenOn && !hasKeyboard){
				setLeftSoftkey(null);
			}
			break;
		case 6:
			setSoftkeys(6);
			mPausedObject.addChild(makeOptions());
			break;
		case 9:
			mPausedObject.addChild(Helper.makeYesNoMessageBox(
					58, this));
			break;
		}

		mPauseState = state;
	}

	/**
	 * Reads the two table entries for a state id: STATE_SOUND (3) reads entries 6 and 7, giving
	 * text ids 8 and 9. The runway's -2 entries hide both keys.
	 */
	void setSoftkeys(int left){
		setSoftkeys(gSoftkeysTable[left << 1], gSoftkeysTable[(left << 1) +1]);
	}

	/**
	 * Any negative text id, not only -1, hides that key.
	 */
	void setSoftkeys(int left, int right) {

		Tools.println("left:");
		Tools.println(left);
		Tools.println("right:");
		Tools.println(right);

		setSoftkeys(left >= 0 ? getText(left) : null, right >= 0 ? getText(right) : null);

	}

	/**
	 * null hides a key and leaves its old text. With bInfPandQ, each visible label gains its
	 * hardware key hint, "(hint) left" and "right (hint)".
	 */
	void setSoftkeys(String left, String right) {

		if (left == null) {
			mSoftkeyVisible[0] = false;
		} else {
			mSoftkeyVisible[0] = true;

			if (Boxal.bInfPandQ) {
				mSoftkeyText[0] = "(" + getSoftkeyText(48) + ") " + left;
			} else {
				mSoftkeyText[0] = left;
			}
		}

		if (right == null) {
			mSoftkeyVisible[1] = false;
		} else {
			mSoftkeyVisible[1] = true;

			if (Boxal.bInfPandQ) {
				mSoftkeyText[1] = right + " (" + getSoftkeyText(49) + ")";
			} else {
				mSoftkeyText[1] = right;
			}
		}
	}

	// A level unlocks once the previous one got three stars
	boolean shouldEnable(int stage, int level){
		// The unlock cheat opens every level, including stages that would otherwise stay locked.
		if (CHEAT_UNLOCK_LEVELS){
			return true;
		}

		// Without the cheat, stages from 2 on are locked.
		if (stage >= 2){
			return false;
		}

		if (stage >= stageLevelStars.length){
			return false;
		}

		if (level >= stageLevelStars[stage].length){
			return false;
		}

		// A stage's first level needs at least three stars on the last level of the previous
		// stage; stage 0 level 0 is open from the start.
		if (level == 0){
			if (stage != 0 && stageLevelStars[stage -1][stageLevelStars[stage-1].length-1]<3){
				return false;
			}
			return true;
		}

		// Any other level needs at least three stars on the level before it in the same stage.
		if (stageLevelStars[stage][level-1] >= 3){
			return true;
		}

		return false;
	}

	/**
	 * Flips the sound setting and stops all sound when turning it off. When a button is given, its
	 * label is updated; on touch-only devices its parent also loses focus.
	 */
	void switchSound(GameObject object){
		Tools.println("switch sound");
		soundOn = !soundOn;

		if (!soundOn) {
			stopSound();
		}
		if(object != null){	
			Tools.println("cange sound");
			Helper.buttonChangeText(object,getSoundText());
			if (touchScreenOn && !hasKeyboard){
				object.mParent.focus(false);
			}


		}
	}
}
