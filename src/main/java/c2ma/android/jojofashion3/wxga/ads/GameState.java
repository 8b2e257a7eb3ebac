/*
 * Runs the whole game as one state machine. Each frame, onUpdate turns touch and key input into an
 * action and passes it to onKeyClicked. It then applies any pending state, sub-state or
 * pause-state change and steps loading through onStateLoading until onStateBegin can build the new
 * screen under mRoot. Last it updates the active object tree, and onPaint draws the same tree.
 * State changes are only requested by gotoState and take effect at the next onUpdate, which calls
 * onStateEnd, onLoadingStart, onLoading and onLoadingEnd in that order. Menus and buttons report
 * back through onMessage, text comes from the bab string table of the chosen language, and
 * per-level scores and stars are read from and written to a record store.
 */
package c2ma.android.jojofashion3.wxga.ads;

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
 * The constructor stores the single live instance in gInstance. The class is also the UiListener
 * that most buttons and message boxes it builds report to, so every UI event for the game ends up
 * in onMessage.
 */
public class GameState implements UiListener, BabbleDefs, GameDefs
{
	// soft keys: text ids of the left and right softkey for each state
	final int USE_BACK = -1;
	/**
	 * Pairs of text ids indexed by state: setSoftkeys(int) reads entry 2*state as the left key and
	 * 2*state+1 as the right key, and any negative id (-1 or -2) hides that key. The 50 entries
	 * cover states 0 to 24; for example state 15 (STATE_LEVEL_LOSE) reads indexes 30 and 31,
	 * giving texts 24 and 7.
	 */
	int[] gSoftkeysTable =
	{
	    -1,     -1,     -1,     -1,
	    -1,     -1,     8,      9,
	    -1,     -1,     -1,     -1,
	    -1,     -1,     -1,     -1,
	    -1,     -1,     8,      9,
	    8,      9,      -1,     -1,
	    -2,     -2,     -1,     -1,
	    24,     21,     24,     7,
	    21,     -1,     21,     -1,
	    21,     -1,     -1,     -1,
	    -1,     -1,     -1,     -1,
	    -1,     -1,     59,     -1,
	    21,     -1
	};

	/**
	 * Filled by bab_init with the first 592 strings when string caching is on; getText then
	 * indexes it directly, so every id passed to getText must stay below 592 in that mode.
	 */
	public static String[] gCachedText;
	/**
	 * Set by onPause when it pauses a state above STATE_LANGUAGE, and cleared when the pause-menu
	 * item with hash 45 is fired.
	 */
	static boolean bSleeping = false;
	
	/**
	 * Opened with platformRequest when the main-menu button with hash 71 is fired.
	 */
	public static final String mBuyGameUrl = "market://details?id=example.installer";
	
	/**
	 * Indexed by the SOUND_* constants; loadSounds passes a name only for slots that keep their
	 * own sound, so aliased slots are never loaded.
	 */
	public static final String[] SOUND_NAMES = {
        "/theme.ogg",
        "/ingame.ogg",
        "/win_fx.wav",
        "/lose_fx.wav",
        "/menu_sfx_forward.wav",
        "/menu_sfx_back.wav",
        "/place_item_sfx.wav",
	};

    /**
     * Parallel to SOUND_NAMES and handed unchanged per slot to Boxal.initSound; only the three
     * short effects carry true.
     */
    public static final boolean[] SOUND_TYPE = {
        false, false, false, false, true, true, true, 
    };

    /**
     * Maps each SOUND_* id to the slot that is actually played; loadSounds fills it, and with the
     * single-music flag the game, win and lose entries point at the menu theme.
     */
    public static final int[] gSounds = new int[7];

    /**
     * Resource names for the three fonts, indexed by the FONT_* constants below.
     */
    public static final String[] FONT_NAMES = {
        "/small",
        "/big",
        "/medium",
    };
    
    public static final byte FONT_SMALL = 0;
    public static final byte FONT_BIG = 1;
    public static final byte FONT_MEDIUM = 2;
    public static final byte FONT_MAX = 3;
	/**
	 * Filled by loadFonts during intro loading step 3; drawSoftkeys, drawLevelStars and
	 * makeFWDText read FONT_BIG, so they need that step to have run first.
	 */
	public static final HFont[] gFonts = new HFont[3];

    /**
     * Indexed by stage number (levelToLoad >> 16) and used only to build the analytics event names
     * sent when a stage starts and when its last level is completed.
     */
    static final String[] weekNames =
    {
        "Tokyo",        
        "Amsterdam",
        "London", 
        "Jakarta",     
        "Rio", 
        "Paris",    	
        "Barcelona",    
        "New York",    
    };
        
    /**
     * Indexes into SOUND_NAMES, SOUND_TYPE and gSounds; SOUND_MAX equals their length.
     */
    public static final int SOUND_MENU = 0;
    public static final int SOUND_GAME = 1;
    public static final int SOUND_WIN = 2;
    public static final int SOUND_LOSE = 3;
    public static final int SOUND_SELECT = 4;
    public static final int SOUND_BACK = 5;
    public static final int SOUND_ITEM_SELECT = 6;
    public static final int SOUND_MAX = 7;

    /**
     * Action codes stored in keyClicked and handled by onKeyClicked; ACTION_NONE (0) means no
     * action is queued.
     */
    public static final int ACTION_NONE = 0;
    public static final int ACTION_LEFT = 1;
    public static final int ACTION_RIGHT = 2;
    public static final int ACTION_UP = 3;
    public static final int ACTION_DOWN = 4;
    public static final int ACTION_FIRE = 5;
    public static final int ACTION_BACK = 6;
    public static final int ACTION_OTHER = 7;
    public static final int ACTION_OPTIONS = 8;

    /**
     * Bit in mStateFlags; when set, onPaint fills the screen with mClearColor before drawing
     * anything else.
     */
    public static final int FLAG_CLEAR = 1;

    /**
     * First byte of the saved record; loadRms ignores a record whose first byte differs, and
     * saveRms always writes this value.
     */
    public static final byte RMS_VERSION = 2;

    /**
     * Set by the constructor and cleared by onDestroy, so getInstance returns null after
     * destruction.
     */
    public static GameState gInstance;

    // Loading states
	public static final int STATE_NULL = -1;
	/**
	 * Special state values: STATE_NULL marks "no pending change" in mNewState, mNewSubState and
	 * mNewPauseState.
	 */
	public static final int STATE_RESET = -2;
	
	//game states
	public static final int STATE_INIT = 0, 
					STATE_INTRO = 1, 
					STATE_LANGUAGE = 2, 
					STATE_SOUND = 3, 
					STATE_LOGO = 4, 
					STATE_MAIN_MENU = 5, 
					STATE_OPTIONS = 6, 
					STATE_HELP = 7, 
					STATE_CREDITS = 8, 
					STATE_EXIT = 9, 
					STATE_NEW_GAME = 10, 
					STATE_LOADING = 11, 
					STATE_RUNWAY = 12, 
					STATE_SELECT_LEVEL = 13, 
					STATE_LEVEL_WIN = 14, 
					STATE_LEVEL_LOSE = 15, 
					STATE_WEEK_INTRO = 16, 
					STATE_SHOW_INTRO = 17, 
					STATE_END_GAME = 18,
					STATE_OUTRO = 19,
					STATE_MORE_GAMES = 20,
					STATE_DEMO_END = 21,
					STATE_EDITOR = 22,
					STATE_CLOSET_SELECT = 23,
					STATE_BUY_GAME = 24;

	/**
	 * Gives access to screen size (WIDTH, HEIGHT, their halves and GAME_HEIGHT), the cheat code,
	 * quitting and the host activity's ad and URL calls.
	 */
	GameCanvas mCanvas;

    /**
     * The state whose logic and drawing are active right now; only onUpdate changes it.
     */
    public int mState;
    /**
     * Pending state from gotoState, STATE_NULL when none; if several requests arrive in one frame
     * only the last one is applied.
     */
    public int mNewState;
    /**
     * State left at the last transition; makeFWDText uses it for the slide direction, and back on
     * the story dialog returns to it.
     */
    public int mLastState;
    public int mSubState;
	public int mNewSubState;
	public int mLastSubState;
	/**
	 * Pending pause-menu page, applied by onUpdate through setPauseState only while paused.
	 */
	public int mNewPauseState;

    /**
     * Milliseconds since onStateBegin ran, recomputed at the top of every onStateUpdate; the intro
     * and outro timers read it.
     */
    public long mStateTime;
    public long mStateStartTime;
	/**
	 * Per-state drawing flags reset to FLAG_CLEAR by onStateBegin; the runway and closet states
	 * clear it so onPaint does not wipe the screen.
	 */
	public int mStateFlags;


	// loading
	public boolean mIsLoading;
	/**
	 * Counter advanced by onLoading, once per frame while loading, and passed to onStateLoading to
	 * choose the job for this frame.
	 */
	public int mLoadingStep;
	/**
	 * Set to 10 by each onStateLoading call, so a state gets at most eleven loading calls (steps 0
	 * to 10) before onLoading ends the loading anyway.
	 */
	public int mMaxLoadingStep;
	
	// menus
	GameObject mMainMenu;

    // music
    public boolean soundOn = false;
    
    /**
     * Sound id that onStateUpdate keeps starting every frame; -1 means no music.
     */
    public int mMusicToPlay = -1;
    public int mMusicTime;
    /**
     * When false, onStateUpdate clears mMusicToPlay after one playMusic call, so a jingle is
     * started only once.
     */
    public boolean mLoopMusic = false;

    // paused
	GameObject mPausedObject;
	/**
	 * Recomputed at the start of each onUpdate from whether mPausedObject exists, so it follows
	 * onPause and onResume within one frame.
	 */
	public boolean mIsPaused;
	/**
	 * Current pause page: 0 is the pause menu, 6 the options menu and 9 a yes/no box;
	 * setPauseState reads it to know what to clear.
	 */
	public int mPauseState;
	
	// objects visible all the time
    GameObject mRoot;

	// softkeys
	Image[] mSoftkey;
	/**
	 * Index 0 is the key drawn at the bottom right and index 1 the key drawn at the top right;
	 * setSoftkeys and setLeftSoftkey write these.
	 */
	boolean[] mSoftkeyVisible;
	String[] mSoftkeyText;
	/**
	 * Copies taken by onPause before the pause menu changes the softkeys, and written back by
	 * onResume.
	 */
	boolean[] mSavedSoftkeyVisible;
	String[] mSavedSoftkeyText;
	
	/**
	 * Loaded once in onInit; drawSoftkeys switches mSoftkey[1] between the back and pause images
	 * depending on the right key's label.
	 */
	Image iNextImage;
	Image iBackImage;
	Image iPauseImage;
	Image iCrossImage;
	Image iTickImage;

	// frame time
	public long mFrameTime;
	/**
	 * mFrameTime holds the milliseconds between the last two onUpdate calls, with long gaps forced
	 * to 0 by the watchdog there.
	 */
	public long mFrameStartTime;

	// particles
	GameObject mParticles;

    int keyPressed;
    /**
     * Each flag moves its softkey image down one pixel for a single drawn frame; drawSoftkeys
     * clears both after drawing.
     */
    public boolean firePressed;
    public boolean backPressed;
	/**
	 * Action queued for the next onUpdate; 0 means none, and consumeKeyClicked clears it.
	 */
	int keyClicked;

	/**
	 * Toggled by cheat codes entered on the credits screen; when true, shouldEnable reports every
	 * level as playable.
	 */
	public boolean CHEAT_UNLOCK_LEVELS = false;
	public boolean CHEAT_UNLOCK_POWERUPS = false;

	// level selection
	int levelToLoad;
	
	/**
	 * Number of story dialogs actually built for the current STATE_SHOW_INTRO screen, after empty
	 * entries are skipped.
	 */
	public int numDialogs;
	
	/**
	 * Computed once in the logo state from the buy-setup and URL application properties; they
	 * decide whether the main menu, help text, demo end and exit screens offer the extra purchase
	 * link.
	 */
	public boolean mBuyMoreMenu = false;
	public boolean mBuyMoreExit = false;
	/**
	 * Button label and link for that purchase option, both looked up for the current language in
	 * the logo state.
	 */
	public String mBuyMoreText;
	public String mBuyMoreUrl;
	/**
	 * Set in onInit from isDemoVersion; demo mode limits levels to the first stages and replaces
	 * style editing with a popup.
	 */
	public boolean mIsDemo = false;
	
	//helper for loopback onMessage
	public int styleToEdit = -1;
	
	/**
	 * Application version property, shown in the credits text.
	 */
	public String mVersion;
	
	/**
	 * Position of the highlighted entry in the language menu, used as an index into
	 * languages_available.
	 */
	public byte tempLang = 0;
	
	/**
	 * Background colour used by onPaint when FLAG_CLEAR is set; onLoadingStart and onStateBegin
	 * reset it to black before a state picks its own.
	 */
	public int mClearColor;
	
	// level runway
	LevelRunway mLevelRunway;
	
	// demo popup
	public GameObject demoPopup;

   //touchscreen
    public boolean touchScreenOn = false;
    /**
     * Both flags are set in onInit: with neither navigation nor number keys, the game assumes
     * touch input unless the device flag forbids touch.
     */
    public boolean hasKeyboard = true;
    
	// gameplay editor
	Editor mEditor;

	/**
	 * Set by setupLangs when the language list names en-US, which is then served by the en-GB
	 * texts.
	 */
	public boolean bLangSwap = false;

	/**
	 * Ids up to babble_source_end (2) come from the built-in table, column babdialect. Larger ids
	 * are read from babdata: it skips to the 4-byte offset slot for the id, reads that offset and
	 * skips that many bytes further, skips two more bytes and reads a modified-UTF string. For id
	 * 5 it first skips (5 - 2 - 1) * 4 = 8 bytes. An IOException yields null.
	 */
	public static String bab(int s_l)
	{
		String szReturn = null;
		try
		{
			if (s_l <= babble_source_end)	return babble_szSource[s_l - babble_source_start][babdialect];
			// Rewinds to the start of babdata because every lookup seeks from offset 0.
			babdis.reset();
			babdis.skip(((s_l - babble_source_end - 1) << 2));
			babdis.skip(babdis.readInt());
			babdis.skip(2);
			szReturn = babdis.readUTF();
		} 
		catch(IOException e)
		{
		}

		return szReturn;
	}
    
	/**
	 * Reader over babdata, rewound for each bab call; bab_init sets it to null once all strings
	 * are cached, so bab must not be asked for ids above 2 in that mode.
	 */
	static protected
	DataInputStream	babdis;
	static byte		babdata[];
	public static final	int	babble_source_start		=	0;
	public static final	int	babble_source_end		=	2;
	public static final	int	babble_untranslated_start	=	babble_source_start;
	public static final	int	babble_untranslated_end		=	-1;
	/**
	 * Index into babble_languages and the column of babble_szSource; stays -1 until bab_init,
	 * which getSoftkeyText checks to know whether any language is loaded.
	 */
	static	byte	babdialect				= (byte) -1;
	
	/**
	 * The position in this array is the dialect index: it picks the babble_szSource column, forms
	 * the suffix of the language file name, and names the per-language application properties.
	 */
	static public final String[] babble_languages =
	{
		"en-GB",
		"fr-FR",
		"de-DE",
		"it-IT",
		"es-ES",
		"pt-PT"
	};
	
	static String  babble_szUntranslated[] =
	{
		
	};

	/**
	 * One row per built-in id 0 to 2 and one column per dialect; the language menu shows row 0,
	 * and getSoftkeyText reads row 2 before any language file has been loaded.
	 */
	static final String babble_szSource[][] =
	{
		{
			/*  0*/ "ENGLISH",
			      "FRANÇAIS",
			      "DEUTSCH",
			      "ITALIANO",
			      "ESPAÑOL",
			      "PORTUGUÊS",
		},
		{
			/*  1*/ "Select",
			      "Sélectionner",
			      "Auswählen",
			      "Seleziona",
			      "Seleccionar",
			      "Seleccionar",
		},
		{
			/*  2*/ "Q",
			      "A",
			      "Q",
			      "Q",
			      "Q",
			      "Q",
		}	
	};


    
	/**
	 * Picks the dialect, loads the language file "<szname>.<code>" whose first int is the byte
	 * length of the rest, and reads exactly that many bytes into babdata. With string caching on,
	 * it then resolves ids 0 to 591 into gCachedText and releases the reader.
	 */
	public static void bab_init(String szname, String loc, int dl_id)
	{
		// A negative id means "choose from the locale"; when nothing matches, the first language
		// (index 0) is used.
		if(dl_id < 0)
		{
			dl_id = bab_locale(loc);
			if(dl_id == -1)
				dl_id = 0;
		}
		// Masks off the 0x8000 partial-match flag set by bab_locale: locale "fr-CA" only matches
		// on "fr", giving 1 | 0x8000 = 32769, and masking yields dialect 1.
		babdialect = (byte) (dl_id & 0x7FFF);
		
		try
		{
			InputStream is = c2ma.android.J2MEProxy.getStream(szname + "." + babble_languages[babdialect]);
			DataInputStream dis = new DataInputStream(is);
			int b_l = dis.readInt();
			babdata = new byte[b_l];
			// A single read may return fewer bytes than asked, so it loops until all b_l bytes are
			// in the buffer; read errors are swallowed.
			int l = 0;
			do
				l += dis.read(babdata, l, b_l - l);
			while(l < b_l);
		}
		catch(IOException e) {}
		
		babdis = new DataInputStream(new ByteArrayInputStream(babdata));
		
		gc();
		
        // With caching on, every string is resolved now through bab, so later getText calls never
        // touch the stream.
        if ( Boxal.bInfCacheStrings )
        {
			gCachedText = new String[592];
			for(int idx=0; idx<gCachedText.length; ++idx)
            	gCachedText[idx] = bab(idx);
            try
            {
	            babdis.close();
            }
            catch(java.lang.Exception ex)
            {
            }
            
            babdis = null;
         }
	}

	/**
	 * Returns the index in babble_languages matching the locale, or -1. A null argument falls back
	 * to the microedition.locale property. It first tries a case-insensitive exact match and then
	 * a match on the first two characters, marking that partial match with bit 0x8000 so callers
	 * can tell it apart; bab_init strips the bit.
	 */
	public static int bab_locale(String loc)
	{
		int dl_id = -1;
		if(loc == null)
		{
			try
			{
				loc = c2ma.android.J2MEProxy.getProperty("microedition.locale");
			}
			catch(Exception e)
			{
				loc = null;
			}
		}
		if(loc != null)
		{
			for(int l = 0; l < babble_languages.length; l++)
			{
				if(babble_languages[l].toLowerCase().compareTo(loc.toLowerCase()) == 0)
				{
					dl_id = l;
					break;
				}
			}
			if(dl_id == -1)
			{
				// partial match on the language part only
				for(int l = 0; l < babble_languages.length; l++)
				{
					if(babble_languages[l].toLowerCase().substring(0, 2).compareTo(loc.toLowerCase().substring(0, 2)) == 0)
					{
						dl_id = l | 0x8000;
						break;
					}
				}
			}
		}
		return dl_id;
	}


	/**
	 * Replaces every occurrence of sw by cw, restarting the search from index 0 after each change,
	 * so cw must not contain sw and sw must not be empty or the loop never stops. Example:
	 * "v{ver}" with sw "{ver}" and cw "1.0" becomes "v1.0".
	 */
	static String convertString(String sw, String cw, String szString)
	{
		int i;
		while(true)
		{
			i = szString.indexOf(sw);

			if(i < 0)
				break;
			szString = szString.substring(0, i) + cw + szString.substring(i + sw.length());
		}

		return szString;
	}

    /**
     * Requests a collection only when the device flag does not turn system collection off.
     */
    public static void gc()
    {
    	if(!Boxal.bInfNoSystemGC)	c2ma.android.J2MEProxy.gc();
    }

    public static GameState getInstance() {
        return gInstance;
    }

    /**
     * Only the current state starts as STATE_INIT; everything pending or previous is STATE_NULL.
     * mIsLoading starts false, so the first onUpdate runs onStateUpdate for STATE_INIT, which
     * requests STATE_INTRO; onStateBegin never runs for STATE_INIT itself.
     */
    GameState(GameCanvas canvas) {
		mState = STATE_INIT;
		mNewState = STATE_NULL;
        mLastState = STATE_NULL;
		mSubState = STATE_NULL;
		mNewSubState = STATE_NULL;
        mLastSubState = STATE_NULL;
        mNewPauseState = STATE_NULL;

		mCanvas = canvas;
        gInstance = this;
	}

	/**
	 * Must run before the first onUpdate or onPaint, which dereference mRoot, the softkey arrays
	 * and the images created here. The softkey images are set before any state, and the keyboard
	 * and touch flags are derived from the device flags once.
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
		
		// frame time
		mFrameStartTime = System.currentTimeMillis();
		if(Boxal.bInfNavKeys||Boxal.bInfNumKeys)
			hasKeyboard = true;
		else
			hasKeyboard = false;

		if(!hasKeyboard && !Boxal.bInfNoTouch)
			touchScreenOn = true;
	}

	/**
	 * onResume runs first so a pause overlay is destroyed and the saved softkeys come back, then
	 * onStateEnd releases the current state's resources. Because onStateEnd replaces mRoot with a
	 * new empty root, the destroyNow call acts on that fresh root.
	 */
	void onDestroy() {
		Tools.println("onDestroy state ");
		c2ma.android.J2MEProxy.gc();
		onResume();
		onStateEnd();
		mRoot.destroyNow();
		gInstance = null;
		if(mParticles != null)
		{
			mParticles.destroyNow();
		}
		mParticles = null;
	}
	


	void clearScreen(Graphics g, int color) {
		g.setColor(color);
		g.fillRect(0, 0, mCanvas.WIDTH, mCanvas.HEIGHT);
	}

	/**
	 * Only records the request; onUpdate applies it on its next pass, so code after this call
	 * still runs in the old state.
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

    // public methods used by boxal tool kit
	public String appProperty(String key) {
		return mCanvas.mMidlet.getAppProperty(key);
	}

	// public methods used by boxal tool kit
	public boolean isDemoVersion() {
		String demo = appProperty("C2M-Demo");
		
		if (demo == null || demo.length() == 0 || demo.trim().hashCode() != -1657742682)
			return true;
		else 
			return false;
	}

	/**
	 * Draws the empty-stars image 760 centred at (x, y), then clips to the width earned and draws
	 * the full-stars image 761 on top, so only its left part shows. The width is 38 per star, plus
	 * 14 once any star is earned and 14 more at five stars; 3 stars give 38 * 3 + 14 = 128 pixels
	 * from the left edge of image 760. The clip is then reset to the full screen, and a
	 * non-negative score is drawn 30 pixels below.
	 */
	void drawLevelStars(Graphics g, int x, int y, int levelStars,
			int levelScore) {

		g.drawImage(GameResourceMgr.loadImage((short) 760), x, y,
                Graphics.HCENTER | Graphics.VCENTER);
		g.setClip(x
				- (GameResourceMgr.loadImage((short) 760).getWidth() >> 1), y
				- (GameResourceMgr.loadImage((short) 760).getHeight() >> 1), 38
				* levelStars + (levelStars > 0 ? 14 : 0)
				+ (levelStars >= 5 ? 14 : 0), GameResourceMgr.loadImage(
				(short) 760).getHeight());
		g.drawImage(GameResourceMgr.loadImage((short) 761), x, y,
                Graphics.HCENTER | Graphics.VCENTER);
		g.setClip(0, 0, mCanvas.WIDTH, mCanvas.HEIGHT);

		if (levelScore >= 0) {
			gFonts[FONT_BIG].drawString(g, "" + levelScore, x, y + 30,
                    Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	/**
	 * Starts loading the new state from step 0 with a cleared black screen, on which onPaint draws
	 * the spinner.
	 */
	void onLoadingStart() {
		mLoadingStep = 0;
        mClearColor = 0;
		mIsLoading = true;
		mStateFlags = FLAG_CLEAR;
	}

	/**
	 * Asks the state for one loading step and finishes when the state reports done or the step cap
	 * is reached; otherwise it advances the step, so step 0 runs in the first frame, step 1 in the
	 * next, and so on.
	 */
	boolean onLoading() {
		boolean finished = false;

		if (onStateLoading() || mLoadingStep >= mMaxLoadingStep)
			finished = true;
		else
			mLoadingStep++;

		return finished;
	}

	/**
	 * The mIsLoading guard makes onStateBegin run exactly once per state change.
	 */
	void onLoadingEnd() {
		if (mIsLoading) {
			onStateBegin();
			mIsLoading = false;
		}
	}

	GameObject getRoot() {
		return mRoot;
	}

	/**
	 * Called by onStateBegin and again by onResume when the game resumes on the main menu. It
	 * builds the menu with button id 1, plus id 47 when the purchase option is on, at fixed
	 * position (960, 412); onMessage maps these ids to actions.
	 */
	void onMainMenuBegin() {
        mClearColor = 0x12123D;
		mMainMenu = new GameObject();
		mMainMenu.focus(true);
		mMainMenu.addChild(makeMainMenuLogo(1));

// MAKE START MENU BUTTONS
        String[] buttons;
        byte[] buttonIds;
        if(mBuyMoreMenu)
        {
	        buttons = new String[] {
	                getText(3),
	                mBuyMoreText,
	        };
	        buttonIds = new byte[] {
	                1,
	                47,
	        };
        }
        else
        {
	        buttons = new String[] {
	                getText(3),
	        };
	        buttonIds = new byte[] {
	                1,
	        };
        }
        
        mMainMenu.addChild(makeSimpleMenu(buttons, buttonIds, 960, 412,
                false));
// END OF START MENU BUTTONS

        if(mIsDemo)
    		mMainMenu.addChild(Helper.makeButton("",
    				(byte) 71,
    				this.mCanvas.WIDTH,
    				0,
    				new short[] { 641, 641, 641 },
    				this,
    				24,
    				(byte) 0));

  		getRoot().addChild(mMainMenu);

		// Touch-only devices get no left softkey on this screen.
		if(touchScreenOn&&!hasKeyboard)
        {        	
            setLeftSoftkey(null);          
        }
	}

	void onMainMenuUpdate() {

	}

    public int[] languages_available;
	
	/**
	 * levelToLoad packs the stage into the high 16 bits and the level into the low byte: stage 1,
	 * level 4 is 0x10004. Finishing that level always ends at STATE_DEMO_END and returns false.
	 * Otherwise levelToLoad becomes the last playable level in stage order, and the game goes to
	 * level select (returning true) or, when the final level of the final stage was completed and
	 * all levels are playable, to STATE_END_GAME.
	 */
	boolean nextLevel(boolean stageCompleted)
	{
		boolean reachedNextLevel=false;
		int level = levelToLoad;
		
		if (stageCompleted)
		{
			short stage=(short) (level>>16);
			System.out.println("stage is = " + stage);
			short substage=(short) (level & 0xFF);
			System.out.println("substage is = " + substage);
			// The analytics event fires only when the completed level is the last one of its
			// stage.
			if (substage == stageLevelNames[stage].length - 1)
				AdManager.get().analyticsEvent("Complete stage "+weekNames[stage]);
		}
		
		if(stageCompleted&&level>>16==1&&(level & 0xFF)==4)
		{
			gotoState(STATE_DEMO_END);
			return reachedNextLevel;
		}
		boolean allCompleted = true;

		// Scans every level in stage order; since later hits overwrite earlier ones, levelToLoad
		// ends at the last playable level, and any locked level clears allCompleted.
		for(int s=0; s<stageLevelNames.length; s++)
		{
			for(int l=0; l<stageLevelNames[s].length; l++)
			{
				if(shouldEnable(s,l))
				{
					levelToLoad = s << 16;
					levelToLoad  += l;
				}
				else
				{
					allCompleted  = false;
				}
			}
		}

		if(stageCompleted && allCompleted && level>>16==stageLevelNames.length-1 && (level & 0xFF)==stageLevelNames[stageLevelNames.length-1].length-1)
		{
			gotoState(STATE_END_GAME);
		}
		else
		{
			gotoState(STATE_SELECT_LEVEL);
			reachedNextLevel = true;
		}

		return reachedNextLevel;
	}	

	/**
	 * While paused, only fire messages from pause-menu items count: hash 45 resumes, 6 and 9 open
	 * the matching pause page, and 39 toggles sound. Otherwise the message is handled by the
	 * current state, using the sender's hash name to tell buttons apart.
	 */
	public void onMessage(GameObject obj, int message) {
		Tools.println("onMesage ");
		Tools.println(message);
		
		System.out.println("message arrives here!");
		
		if (mIsPaused == true) {

			switch (message) {
			case 5:
				if (obj.mHashName == 45)
				{
					bSleeping=false;
					onResume();
				}
				else
				if (obj.mHashName == 6)
					gotoPauseState(6);
				else if (obj.mHashName == 9)
					gotoPauseState(9);
				else if (obj.mHashName == 39)
				{
					Tools.println("sound");
					switchSound(obj);
				}
			default:
				break;
			}

			// Drops any queued action and touch state so the press that produced this message is
			// not handled again as a key click.
			consumeKeyClicked();
			
		} else {

			switch (mState) {
				case STATE_INTRO:
					
					break;
                case STATE_INIT:
                break;
				case STATE_LOGO:
					break;
				case STATE_CLOSET_SELECT:
					switch (message) {

					case 5:
						
						// Style buttons carry bit 0x80 with the style id in the low seven bits, as
						// set in onClosetSelectBegin. In full mode the style is stored for the
						// editor; in demo mode a popup is shown and the closet tree (hash 71) is
						// disabled until onTouched removes the popup.
						if ((obj.mHashName & 0x80) != 0)
						{
							if(!mIsDemo)
							{
								styleToEdit = obj.mHashName & 0x7f;
								gotoState(STATE_EDITOR);
							}
							else
							{
								demoPopup = new GameObject();	
								demoPopup.focus(true);
								demoPopup.addChild(Helper.makeMessageBox(getText(588), -1, -1, (byte) 37, this, (byte) 1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true) );
								getRoot().addChild(demoPopup);
								getRoot().getChildTreeByHashName((byte) 71).enable(false);
							}
						}
						else if (obj.mHashName == 35)
							gotoState(STATE_RUNWAY);
						
						break;

					default:
						break;
					}
					break;
				
				case STATE_LANGUAGE:
					// Each language button's hash name is the dialect index itself, copied from
					// languages_available in onStateBegin, so it can index babble_languages
					// directly.
					loadLanguage("/language",babble_languages[obj.mHashName],-1);
					Boxal.setFrenchSoftkeys(babdialect==1);
					Tools.println("init lang");
                    gotoState(STATE_SOUND);

					break;
					
				case STATE_MAIN_MENU:
					switch (message) {

						case 5:
							// Disables the whole menu so no second button fires before the
							// requested state change takes effect.
							mMainMenu.enable(false);
							Tools.println("onMesage fire");
							Tools.println(message);
							if (obj.mHashName == 1) {
								Tools.println("new game");
								nextLevel(false);
							} 
							else if (obj.mHashName == 9) {
								Tools.println("exit");
								System.out.println("exit");
								gotoState(STATE_EXIT);
							} 
							else if (obj.mHashName == 7) {
								Tools.println("help");
								gotoState(STATE_HELP);
							}
							else if (obj.mHashName == 53) {
								Tools.println("editor");
								gotoState(STATE_EDITOR);
							}
							else if (obj.mHashName == 6) {
								Tools.println("options");
								gotoState(STATE_OPTIONS);
							}
							   else if (obj.mHashName == 71) {
									Tools.println("options");
									try
									{
										mCanvas.mMidlet.platformRequest(mBuyGameUrl);
									}
									catch(Exception e)
									{
									
									}
								}
							else 
							if (obj.mHashName == 47) {
								Tools.println("options");
							try
							{
								mCanvas.mMidlet.platformRequest(mBuyMoreUrl);
							}
							catch(Exception e)
							{
							
							}
						}
							else
							{
								// Any other button re-enters the main menu, which rebuilds it and
								// so re-enables its buttons.
								gotoState(STATE_MAIN_MENU);
							}
							break;
				
						default:
							break;
					}
					break;
				case STATE_SOUND:
					break;
				case STATE_OPTIONS:
					if (obj.mHashName == 39) {
						if (message == 5) {
							Tools.println("sound msg");
							switchSound(obj);
							consumeKeyClicked();
						}
					} 
					else if(obj.mHashName == 8) {
						Tools.println("credits");
						gotoState(STATE_CREDITS);
					}
					break;
				case STATE_HELP:
					break;
				case STATE_CREDITS:
					break;
				case STATE_NEW_GAME:
					break;
				case STATE_LOADING:

					break;
				
				case STATE_SELECT_LEVEL:
					System.out.println(""+obj.mHashName);
					if (obj.mHashName == 40) {

						// Reads the packed level id stored on the button by onSelectLevelBegin.
						// The demo limit 70000 lies between stage 1's ids (65536 to 65791) and
						// stage 2's first id (131072), so only stages 2 and up end the demo. Level
						// 0 of a stage shows the stage intro first; other levels go straight to
						// the story dialogs.
						levelToLoad = (int) DataTable.getInteger(obj, "level",
								-1);
						System.out.println("Select level - " + (levelToLoad));
						if(mIsDemo&&levelToLoad>70000)
						{
							gotoState(STATE_DEMO_END);
						}
						else
						if((levelToLoad & 0xFF) == 0)
						{
							gotoState(STATE_WEEK_INTRO);														
						}
						else
						{
							gotoState(STATE_SHOW_INTRO);						
						}
						
					} else if (obj.mHashName == 49) {
						GameObject curObj = obj;
						// A stage button's position among its siblings is its stage index, and the
						// level pages in the hash-52 submenu are in the same order.
						int id = obj.mParent.getChildPosition(curObj);
						switch (message)
						{
							case 5:
								// Fire: sorts the stage carousel and makes the level page at the
								// same index current, so the level grid follows the chosen stage.
								MenuSelector.getMenuSelector(obj.mParent).sortItems(obj.mParent);
								GameObject obj2 = getRoot().getChildTreeByHashName((byte) 52);
								if (obj2 != null) {
									GameObject[] children = obj2.getChildArray();
									MenuSelector.getMenuSelector(obj2).setCurrent(children[id]);
									MenuSelector.getMenuSelector(obj2).sortItems(obj2);
								}
								break;
		
							case 100:
								// Message 100 updates the level-name label (hash 68) to the stage
								// at this index.
								obj2 = getRoot().getChildTreeByHashName((byte) 68);
							
								if (obj2 != null) {
									Helper.changeText(obj2, getLevelText(id));
								}
								break;
						}
					}
					break;
				case STATE_LEVEL_WIN:
				case STATE_LEVEL_LOSE:
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Drawing order: optional clear, then the loading spinner, or the pause overlay with softkeys
	 * and particles, or the full scene. The spinner is a 45-degree arc of diameter WIDTH/8 whose
	 * start angle moves 45 degrees per loading step, so step 3 starts at 135 degrees and step 8 is
	 * back at 0.
	 */
	void onPaint(Graphics g) {
		if ((mStateFlags & FLAG_CLEAR) != 0)
			clearScreen(g, mClearColor);
			
		if (mIsLoading) {
            int diameter = mCanvas.WIDTH/8;
            g.setColor(0x00097315);
            g.fillArc(mCanvas.WIDTH_2 - diameter/2, mCanvas.HEIGHT_2 - diameter/2, diameter, diameter, (((mLoadingStep % 8) * 45) % 360) , 45);

		} else if (mIsPaused) {
			if (mPausedObject != null) {
				GameObject.onPaintNext(mPausedObject, g);
				drawSoftkeys(g);
				if (mParticles != null)
					GameObject.onPaintNext(mParticles, g);
			}
		} else {
			if (mRoot != null)
				GameObject.onPaintNext(mRoot, g);
			// Resets the colour filter and scale that object painting may leave behind, so
			// onStatePaint draws unscaled; this is repeated after the particles so the next frame
			// starts neutral.
			AndroidTools.removeColorFilter(g);
			AndroidTools.setImageScale(g, 1, 1);
			onStatePaint(g);
			drawSoftkeys(g);
			if (mParticles != null)
				GameObject.onPaintNext(mParticles, g);
			AndroidTools.removeColorFilter(g);
			AndroidTools.setImageScale(g, 1, 1);
		}
	}

	/**
	 * Only pauses states above STATE_LANGUAGE. The overlay and the softkey backup are created only
	 * once, so repeated pause calls keep the first saved softkeys. The backup must be taken before
	 * setPauseState(0), because that call overwrites the softkeys.
	 */
	void onPause() {
		if (mState > 2)
		{
			bSleeping=true;
			stopSound();
			if (mPausedObject == null) {
				mPausedObject = new GameObject();
				Helper.addTiledSprite(mPausedObject,
						(short) 7, mCanvas.WIDTH, mCanvas.HEIGHT);
				mPausedObject.focus(true);
				
				mSavedSoftkeyVisible[0] = mSoftkeyVisible[0];
				mSavedSoftkeyVisible[1] = mSoftkeyVisible[1];
				mSavedSoftkeyText[0] = mSoftkeyText[0];
				mSavedSoftkeyText[1] = mSoftkeyText[1];
				setPauseState(0);
			}
			consumeKeyClicked();
		}
		c2ma.android.J2MEProxy.gc();
	}

	/**
	 * Restores the softkeys saved by onPause and destroys the overlay, then clears input. When no
	 * overlay exists, only the input reset, the main-menu rebuild and the banner update take
	 * effect. The main menu is rebuilt because its buttons were disabled when one was fired, and
	 * the ad banner is set again for the current state.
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
		if (mState == STATE_MAIN_MENU) {
			onMainMenuBegin();
		}
		filterAds(mLastState,mState);
	}

	public void onVideoStart() {
	}

	public void onVideoEnd() {
		gotoState(STATE_MAIN_MENU);
	}

	void onSubStateBegin() {
	
	}

	void onSubStateEnd() {
	
	}

	/**
	 * Hides the UI manager, then frees what the ending state owns: images, the level runway or the
	 * editor (which must exist in STATE_EDITOR). Afterwards it always drops mLevelRunway and
	 * installs a new focused empty root, so each state builds its screen on a clean tree.
	 */
	void onStateEnd() {
		consumeKeyClicked();
		UIManager.get().hide();
		switch (mState) {
			case STATE_LOGO:
				break;
			case STATE_INIT:
				break;
			case STATE_INTRO:
				GameResourceMgr.destroyImages();
				break;
			case STATE_MAIN_MENU:
				mMainMenu = null;
				break;
			case STATE_SELECT_LEVEL:
				break;
			case STATE_LANGUAGE:
				mMainMenu = null;
				break;
			case STATE_NEW_GAME:
				break;
			case STATE_RUNWAY:
				mLevelRunway.destroy();
				mLevelRunway = null;
				GameResourceMgr.destroyImages();
				break;
			case STATE_CLOSET_SELECT:
				if(mLevelRunway != null)
					mLevelRunway.destroy();
				mLevelRunway = null;
				GameResourceMgr.destroyImages();
				break;
			
            case STATE_EDITOR:
                mEditor.destroy();
                mEditor = null;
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
		GameState.gc();
	}

	/*************************************************** Loading States
	 * ***************************************************/

	boolean onStateLoading() {
		boolean finished = true;
		mMaxLoadingStep = 10;
		switch (mState) {
			
			case STATE_LOADING:
				break;
			case STATE_MAIN_MENU:
			case STATE_SELECT_LEVEL:
				// Waits only for image 789 (the main-menu logo image); it is requested at step 0
				// and checked again on later steps.
				finished = GameResourceMgr.isLoaded((short) 789);
				if (!finished) {
					switch (mLoadingStep) {
						case 0:
							GameResourceMgr.loadImage((short) 789);
							break;
					
					}
				}
				break;
				
			case STATE_INIT:
				break;
			case STATE_INTRO:
				finished = false;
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
						finished = true;
						break;
				}
				break;
			case STATE_LANGUAGE:
				break;
			case STATE_LOGO:
				break;
			
			case STATE_OPTIONS:
				break;
			
			case STATE_CREDITS:
				break;
			case STATE_HELP:
				break;
			case STATE_RUNWAY:
				finished = false;
				switch(mLoadingStep) {
					case 0:
						GameResourceMgr.destroyImages();
						// Picks the level file name from the packed id: high 16 bits are the
						// stage, low byte the level.
						mLevelRunway = new LevelRunway(this, stageLevelNames[levelToLoad>>16][ levelToLoad&0xFF ]);              
						break;
					default:
						mLevelRunway.loadNext();
				}
				break;
				
			case STATE_CLOSET_SELECT:
				finished = false;
				switch(mLoadingStep)
				{
					case 0:                                        
						mLevelRunway = new LevelRunway(this, stageLevelNames[levelToLoad>>16][ levelToLoad&0xFF ]);              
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
						mLevelRunway.loadLevel(stageLevelNames[levelToLoad>>16][ levelToLoad&0xFF ]);              
						break;
					default:
						finished = true;
				}
				break;
			case STATE_WEEK_INTRO:
				
				break;
			case STATE_NEW_GAME:
				break;
			case STATE_LEVEL_LOSE:
			case STATE_LEVEL_WIN:
				break;
			case STATE_EXIT:
				break;
			case STATE_END_GAME:
				break;
            case STATE_EDITOR:
				finished = false;
				switch(mLoadingStep) {
					case 0:
						GameResourceMgr.destroyImages();
						mEditor = new Editor(this, styleToEdit);
						break;
					default:
						finished = mEditor.loadNext();
				}
                break;
			default:
				break;

		}
		return finished;
	}

	/*************************************************** update
	 * ****************************************************/
	void onStateUpdate() {

		// While a track is set and the game is not paused, playMusic is called every frame; it
		// starts playback only when that sound is not already playing, so a looped track restarts
		// if it stops.
		mStateTime = System.currentTimeMillis() - mStateStartTime;
		if (mMusicToPlay > -1 && mPausedObject == null)
		{
			if (mMusicTime >= -1)
				mMusicTime -= mFrameTime;
			playMusic(mMusicToPlay, mLoopMusic);
			if (!mLoopMusic)
				mMusicToPlay = -1;
		}
			
		switch (mState) {
            case STATE_INIT:
            {
            	gotoState(STATE_INTRO);            
            }
            break;
			case STATE_INTRO:
				// show the intro screens one after another, 2 seconds each
				GameObject[] bgs = getRoot().getChildArray();
				int bgNum = (int)(mStateTime/2000L);
				for(int b = 0;b < bgs.length;b++)
				{
					bgs[b].visible(false);	
				}
				if(bgNum<bgs.length)
					bgs[bgNum].visible(true);
				else
					gotoState(STATE_LANGUAGE);
				break;
			case STATE_LANGUAGE:
				// mMainMenu stays null when only one language is available and the menu was
				// skipped. Otherwise the highlighted language decides the French softkey layout as
				// the selection moves.
				if (mMainMenu == null)
					break;
				GameObject menuSelectObj =  mMainMenu.getChildByHashName((byte) 27);
				tempLang = (byte)MenuSelector.getMenuSelector(menuSelectObj).getCurrentPosition(menuSelectObj);
				if(tempLang>=0)
				Boxal.setFrenchSoftkeys(languages_available[tempLang]==1);
                if(touchScreenOn&&!hasKeyboard)
                {
                	setLeftSoftkey(null);
                }

				break;
			case STATE_MAIN_MENU:
				UIManager.get().show();
				onMainMenuUpdate();
				break;
			case STATE_OUTRO:
				// The outro screen closes the game after 3 seconds.
				if (mStateTime > 3000)
					mCanvas.quit();
				break;
			case STATE_OPTIONS:
				break;
				
			case STATE_HELP:
				break;
			case STATE_CREDITS:
				
				// Each code toggles its cheat once; resetting cheatCode to 0 stops the toggle from
				// repeating every frame.
				if (mCanvas.cheatCode == 338174)
				{
					mCanvas.cheatCode = 0;
					CHEAT_UNLOCK_LEVELS = !CHEAT_UNLOCK_LEVELS;
				}
				else
				if (mCanvas.cheatCode == 338175)
				{
					mCanvas.cheatCode = 0;
					CHEAT_UNLOCK_POWERUPS = !CHEAT_UNLOCK_POWERUPS;
				}
				break;
			case STATE_NEW_GAME:
				break;
			case STATE_RUNWAY:
				mLevelRunway.onUpdate();
				break;
				case STATE_CLOSET_SELECT:
					break;
				case STATE_WEEK_INTRO:
					break;
                case STATE_EDITOR:
                    mEditor.onUpdate();
                    break;
				
				default:
					break;
		}
        int newState = mSubState;
	}

	void onStatePaint(Graphics g) {
		switch (mState) {
			case STATE_LEVEL_LOSE:
			case STATE_LEVEL_WIN:
				// Scores are stored divided by ten, so they are multiplied by 10 for display, as
				// on the level-select buttons.
				drawLevelStars(g, 145, 35, lastLevelStars , lastLevelScore * 10);
				break;
			case STATE_RUNWAY:
				mLevelRunway.onPaint(g);
				break;
		}
	}

	/**
	 * Appends the text for newKeyIndex, separated by "/ " when there is already text: "A" plus "B"
	 * gives "A/ B".
	 */
	String addKeyText(String curKeyText,int newKeyIndex)
    {
    	String keyText = curKeyText;
    	keyText = (keyText!=null?keyText + "/ ":"") + getText(newKeyIndex);
    	
        return keyText;
    }

	/**
	 * For the ok action (45) it starts with the softkey name for 48 and appends the names of the
	 * centre, ok and number keys that the device has. For directions 37 to 40 it uses navigation
	 * key text 37 + (action - 37) and number key text 41 + (action - 37), so action 39 gives texts
	 * 39 and 43. A fixed placeholder string is returned when no key flag is set.
	 */
	String getKeyText( int action )
    {
		String keyText = null;

        if(action == 45)
        {
        	keyText = getSoftkeyText(48);
        	if (Boxal.bInfCNK)
        	{
        		keyText = addKeyText(keyText,46);
        		}
            if(Boxal.bInfOkKey)
            {
            keyText = addKeyText(keyText,45);
            }
            if(Boxal.bInfNumKeys)
            {
            keyText = addKeyText(keyText,47);
            }
        }
        else
        {
        	// navigation key names start at text 37, number key names at text 41
        	if (Boxal.bInfNavKeys)
        	{
        		keyText = addKeyText(null,37+action-37);
        	}
        	if (Boxal.bInfNumKeys)
        	{
        keyText = addKeyText(keyText,41+action-37);
        	}

        }

        if (keyText==null)
        keyText = "NULL!! SET KEYS IN BOXGEN!";
        
        return keyText;
    }
    
    /**
     * Uses template 590 on touch devices and 36 otherwise, and replaces each placeholder with the
     * key names for codes 37 to 40 and 45.
     */
    String getHowToPlayText()
    {
    	String[] keys = {
                "{left}", "{right}",
                "{up}", "{down}",
                "{ok}"
        };
        int[] codes = {
                37, 38,
                39, 40,
                45
        };
    	
    	String keynote = getText(touchScreenOn?590:36);
        
        for (int i = 0; i < keys.length; i++)
        {
        	keynote = convertString(keys[i], getKeyText(codes[i]), keynote);
        }
		
	return keynote;
    }

	/**
	 * Builds the new state's screen under the fresh root. Table softkeys are set only after a
	 * language file has loaded, since getText needs the string data. From STATE_LOGO on, music is
	 * the game track in the runway and the menu theme elsewhere; setMusic restarts only when the
	 * track changes. Some states override these defaults in their own cases.
	 */
	void onStateBegin() {
		mStateFlags = FLAG_CLEAR;
		mStateStartTime = System.currentTimeMillis();
		mStateTime = 0;
		mClearColor = 0;
		keyClicked = 0;

        if(babdata != null) setSoftkeys(mState);
        if(mState>=STATE_LOGO)
        {
        	if(mState==STATE_RUNWAY)
        		setMusic(SOUND_GAME,true);
        	else
        		setMusic(SOUND_MENU,true);
        }
		switch (mState) {
			case STATE_INIT:
				break;
            case STATE_BUY_GAME:
                {
                    GameObject go1 = new GameObject();
                    go1.focus(true);
                    Helper.addTiledSprite(go1, (short) 7, mCanvas.WIDTH, mCanvas.HEIGHT);
                    go1.addChild(Helper.makeMessageBox(getText(585), 586, -1, (byte) 37, this, (byte) 1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true) );
                    
                    getRoot().addChild(go1);
                }
            break;
            case STATE_MORE_GAMES:
                {
                    GameObject go1 = new GameObject();
                    go1.focus(true);
                    Helper.addTiledSprite(go1, (short) 7, mCanvas.WIDTH, mCanvas.HEIGHT);
                    // Demo builds show text 581 with one button and no cancel; full builds show
                    // text 582 with buttons 8 and 9.
                    int textH = mIsDemo?581:582;
                    int okH = mIsDemo?586:8;
                    int cancelH = mIsDemo?-1:9;
                    go1.addChild(Helper.makeMessageBox(getText(textH), okH, cancelH, (byte) 37, this, (byte) 1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true) );
                    
                    getRoot().addChild(go1);
                }
            break;
			case STATE_LOGO:
			{
                mClearColor = 0x12123D;

				getRoot().addChild(
						makeMainMenuLogo(0));
				
				String msg = getText( touchScreenOn ? 591 : 27);
				getRoot()
					.addChild(Helper.makeLabel(msg, (byte) 0,
                            mCanvas.WIDTH_2,
                            mCanvas.HEIGHT - (mCanvas.HEIGHT/4),
							Graphics.HCENTER|Graphics.VCENTER,
							(byte) 2,
							mCanvas.WIDTH - 5,
							-1,
							false)
						.addProperty(new BlinkOnFocus(true)));
				getRoot().addChild(
						Helper.createSimpleImage((short) 641, mCanvas.WIDTH, 0,
								Graphics.TOP | Graphics.RIGHT, 0));

                // Label, link and purchase flags depend on the chosen language (babdialect), so
                // they are computed here, after language and sound selection.
                mBuyMoreText = getBuyLabel();
        		mBuyMoreUrl = getBuyURL();
        		
        		mBuyMoreMenu = showBuyButton(true); 
        		mBuyMoreExit = showBuyButton(false);
			}
				break;
			case STATE_MAIN_MENU:
				onMainMenuBegin();
				break;
			case STATE_LANGUAGE:
			{
				String[] langStrings;
				byte[] langButtons;
			
                // When only one language is allowed, it is loaded directly and the menu is
                // skipped, leaving mMainMenu null for onStateUpdate.
                languages_available = setupLangs();

				if(languages_available.length==1)
				{
					loadLanguage("/language",babble_languages[languages_available[0]],-1);
                    Tools.println("init lang");
                    gotoState(STATE_SOUND);
				}
				else
				{
				    langStrings = new String[languages_available.length];
				    langButtons = new byte[languages_available.length];
				    for (int i = 0; i < langButtons.length; i++) {
				        // Each language is listed under its own name from row 0 of the built-in
				        // table, and its button id is its dialect index, which onMessage relies
				        // on.
				        langStrings[i] = babble_szSource[0][languages_available[i]];
				        langButtons[i] = (byte)languages_available[i];
                        Tools.println("lang");
                        Tools.println(i);
				    }
				    mMainMenu = makeSimpleMenu(langStrings, langButtons, 64, true);
            		Helper.addTiledSprite(mMainMenu, (short) 7, mCanvas.WIDTH, mCanvas.HEIGHT);
                	getRoot().addChild(mMainMenu);
                
				}
				if(touchScreenOn&&!hasKeyboard)
                {
                	setLeftSoftkey(null);
                }
			}
				break;
				
			case STATE_SOUND:
			{
				GameObject go1 = new GameObject();
				Helper.addTiledSprite(go1, (short) 7, mCanvas.WIDTH, mCanvas.HEIGHT);
				go1.focus(true);
		        go1.addChild(Helper.makeYesNoMessageBox(11, this));
		        getRoot().addChild(go1);
			}
				break;
			case STATE_INTRO:
			{
				mClearColor = 0xFFFFFF;
				getRoot().addChild(Helper.createSimpleImage((short) 716,
						mCanvas.WIDTH_2, mCanvas.HEIGHT_2, Graphics.HCENTER | Graphics.VCENTER,
						0));
				GameObject logo = new GameObject();
				logo.addProperty(new GameShape()
					.setRect(mCanvas.WIDTH, mCanvas.HEIGHT, 0x1D9ED4, true));
				logo.addChild(Helper.createSimpleImage((short) 751,
						mCanvas.WIDTH_2, mCanvas.HEIGHT_2, Graphics.HCENTER | Graphics.VCENTER,
						0));
				getRoot().addChild(logo);
			}
				break;
			
			case STATE_OPTIONS:
				getRoot().addChild(makeOptions());
				break;
			
			case STATE_CREDITS:
			{
				String szCredits;
				String boxalCredits = getText(17);
				// The version shown in the credits gets the demo tag text appended in demo mode,
				// then replaces the {ver} placeholder.
				String versionCode = mVersion + (mIsDemo?" " + getText(54):"");
				String heading = getText(16);
				
				szCredits = convertString("{ver}", versionCode, boxalCredits);
				szCredits = heading + "\n\n" + szCredits;

				GameObject menuCredits = new GameObject();
				Helper.addTiledSprite(menuCredits, (short) 7, mCanvas.WIDTH, mCanvas.HEIGHT);
				menuCredits.focus(true);
				menuCredits.addChild(Helper.makeMessageBox(szCredits, -1, -1, (byte) 37, this, (byte) 1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true));			

				getRoot().addChild(menuCredits);
			}
				break;
			case STATE_HELP:
			{
				String szHelp = getText(15);
				String szGamePad = " ";
				// The {moregames} placeholder becomes a line about the purchase option only when
				// it is on; otherwise it becomes a single space.
				if (mBuyMoreMenu) {
					String szGamePadBase = mIsDemo ? getText(579) : getText(580);
					szGamePad = "\n" + convertString("{more}", mBuyMoreText, szGamePadBase) + "\n";
				}
				szHelp = convertString("{moregames}", szGamePad, szHelp);
				szHelp = szHelp + "\n\n";
				
				szHelp = szHelp + getText(57); 
				szHelp = szHelp + "\n\n";
				szHelp = szHelp + getHowToPlayText();
		
				GameObject menuHelp = new GameObject();
				Helper.addTiledSprite(menuHelp, (short) 7, mCanvas.WIDTH, mCanvas.HEIGHT);
				menuHelp.focus(true);
				menuHelp.addChild(Helper.makeMessageBox(szHelp, -1, -1, (byte) 37, this, (byte) 1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true));
				getRoot().addChild(menuHelp);
			}
				break;
			case STATE_EXIT:
			{
				GameObject menuExit = new GameObject();
				Helper.addTiledSprite(menuExit, (short) 7, mCanvas.WIDTH, mCanvas.HEIGHT);
				menuExit.focus(true);
				menuExit.addChild(Helper.makeYesNoMessageBox(13, this));
				
				getRoot().addChild(menuExit);
			}
				break;
			case STATE_SELECT_LEVEL:
				onSelectLevelBegin();
				break;
			case STATE_LEVEL_WIN:
			case STATE_LEVEL_LOSE:
			{
				boolean win = (mState == STATE_LEVEL_WIN);
				// A non-looping win or lose jingle replaces the looping menu theme set at the top
				// of this method.
				setMusic(win?SOUND_WIN:SOUND_LOSE,false);
                mClearColor = 0x12123D;

				getRoot().addChild(
						makeFWDText(getText(win ? 23 : 22),null,64));
				setSoftkeys(win ? 21 : 24, win ? 24 : 7);
			}
				break;
			case STATE_RUNWAY:
				Tools.println("STATE_RUNWAY begin");
				// Clearing the flags stops onPaint from filling the screen before the runway
				// draws.
				mStateFlags = 0;
				GameResourceMgr.destroyImages();
				mLevelRunway.onBegin();
				break;
			
			case STATE_CLOSET_SELECT:
				mStateFlags = 0;
				GameResourceMgr.destroyImages();
				onClosetSelectBegin();
				break;
			case STATE_WEEK_INTRO:
			{
				mClearColor = 0x12123D;
				// The title is text 384 + stage and the subtitle text 392 + stage; the stage-start
				// analytics event fires only when the chosen level is the stage's first.
				int stageN=levelToLoad>>16;
				int subStageN = (levelToLoad & 0xFF);
				getRoot().addChild(makeFWDText(getText(384+stageN)
						,getText(392 + (levelToLoad >> 16))));
				
				if (subStageN==0)
					AdManager.get().analyticsEvent("Start stage "+weekNames[stageN]);
			}
				break;
			case STATE_NEW_GAME:
				break;
			case STATE_DEMO_END:
			{
				getRoot().addChild(Helper.makeMessageBox(getText(589), -1, -1, (byte) 37, this, (byte) 1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true) );
				if(mBuyMoreMenu)
					setSoftkeys(586, -1);
				else
					setSoftkeys(-1, -1);
			
			}
			break;
			case STATE_OUTRO:
			{
				mClearColor = 0xFFFFFF;
				setMusic(-1,false);
				GameResourceMgr.destroyImages();
				getRoot().addChild(Helper.createSimpleImage((short) 716,
					mCanvas.WIDTH_2, mCanvas.HEIGHT_2, Graphics.HCENTER | Graphics.VCENTER,
					0));
				// With no softkey images, drawSoftkeys falls back to plain text labels in the
				// corners.
				mSoftkey = null;
				if(mBuyMoreExit)
					setSoftkeys(mBuyMoreText, getText(7));
				
			}
			break;
			case STATE_SHOW_INTRO:
			{
				mClearColor = 0x12123D;
				
				// the final level has a longer dialog
				int texts = 4;
				// Stage 7, level 4 uses ten dialog texts from id 556; every other level uses four
				// texts from id 400 + 4 * global level number, so global level 6 reads ids 424 to
				// 427.
				if (levelToLoad>>16==7&&(levelToLoad&0xff)==4)
					texts = 10;
				
				numDialogs = 0;
				GameObject segments = new GameObject((byte) 43)
					.focus(true);
				
				String text;
				for(int txtNum = 0; txtNum < texts; txtNum++)
				{
					if(texts>4)
						text = getText(556 + txtNum);
					else
						text = getText(400 + (getLevelNum(this.levelToLoad) * 4) + txtNum);
					
					// Entries of four characters or fewer count as empty and are skipped. In a
					// used entry, the first character chooses the portrait and the first two
					// characters are dropped before display.
					if(text!=null && text.length() > 4)
					{
						numDialogs++;
						GameObject dialog = new GameObject();
						if(numDialogs == 1) {
							dialog.focus(true);
						} else {
							dialog.focus(false);
						}
						
						int imgHeight = GameResourceMgr.getHeight(getCharacterId(text));
						int horizontalOffset = 19;
					
						// the first two characters select the speaking character
						String dialogText = text.substring(2, text.length());
						int textH = Helper.getMessageBoxHeight(dialogText, (byte) 2, horizontalOffset, mCanvas.WIDTH - mCanvas.WIDTH/6, mCanvas.GAME_HEIGHT-imgHeight);
						dialog.addChild(Helper.createSimpleImage(getCharacterId(text),mCanvas.WIDTH/12,0,Graphics.TOP | Graphics.LEFT,0));
						dialog.addChild(Helper.makeMessageBox(dialogText,21,-1,(byte) 37, this,(byte) 2,17,mCanvas.WIDTH - mCanvas.WIDTH/6, textH,0xE0E0E0,0xE0E0E0,3).focus(true).setLocalXY(mCanvas.WIDTH_2, imgHeight));
						
						segments.addChild(dialog);
						// Dialogs alternate between x = 0 and x = WIDTH inside the container;
						// onKeyClicked later moves the container's ObjectExtension target between
						// 0 and -WIDTH to match. Only the first dialog starts focused and visible.
						if((numDialogs - 1) % 2 == 0) {
							dialog.setLocalXY(0,0);
						} else {
							dialog.setLocalXY(mCanvas.WIDTH,0);
						}
						if(numDialogs == 1) {
							dialog.enableAndVisible(true);
						} else {
							dialog.enableAndVisible(false);
						}
					}
				}

				System.out.println("numDialogs: " +numDialogs);

				segments.setLocalXY(mCanvas.WIDTH,0);
				segments.addProperty(new ObjectExtension(0,0,10));

			// Logo code 20 + stage picks the story picture for this stage in makeMainMenuLogo.
			getRoot().addChild(makeMainMenuLogo(20+(levelToLoad>>16)));
		   	
			getRoot().addChild(segments);
			}
				break;
			case STATE_END_GAME:
				mClearColor = 0x12123D;
				getRoot().addChild(makeFWDText(getText(56))); 
				setSoftkeys(21,-1);
				break;
            case STATE_EDITOR:
                if(mEditor != null) mEditor.onBegin();
                break;
			default:
				break;
		}
	}

	/**
	 * The runway's pause options offer only the sound toggle (hash 39); elsewhere a credits entry
	 * (hash 8, text 6) is added, which onMessage handles.
	 */
	GameObject makeOptions() {
		GameObject optionsMenu;
		if(mState==STATE_RUNWAY)
		{
			optionsMenu = makeSimpleMenu(
				new String[] { getSoundText() },
				new byte[] { 39 },
				64,
				true);
        	}
       else
        	{
		optionsMenu = makeSimpleMenu(
				new String[] { getSoundText(),
						getText(6) },
				new byte[] { 39, 8},
				64,
				true);
			}
				
			Helper.addTiledSprite(optionsMenu, (short) 7, mCanvas.WIDTH, mCanvas.HEIGHT);

		optionsMenu.focus(true);
		    
	    if(touchScreenOn&&!hasKeyboard)
        {
        	
        	setLeftSoftkey(null);
        	
        }

		return optionsMenu;
	}
	
	GameObject makeFWDText(String text) {
		return makeFWDText( text,null);
	}

	GameObject makeFWDText(String text, String subText) {
		return makeFWDText(text,subText,0);
	}
	
	/**
	 * Builds a logo (code 10 + stage) plus a panel that slides in from the left after the story
	 * dialogs and from the right otherwise. Text starts at startY = 64 + height of image 718 +
	 * topGap. The box height is HEIGHT - 128 - startY minus one big-font line, and two more lines
	 * when there is a subtitle.
	 */
	GameObject makeFWDText(String text, String subText, int topGap)
	{
		
	GameObject menu = new GameObject();
	menu.focus(true);
	

	int stageNum = this.levelToLoad>>16;
	menu.addChild(makeMainMenuLogo(10+stageNum));

		
	GameObject menuText =  new GameObject(); 

    System.out.println("starty= "+topGap);
	int startY = 64+ GameResourceMgr.getHeight((short) 718) + topGap	;

	int textH =  mCanvas.HEIGHT - 128 - startY - gFonts[FONT_BIG].getHeight() - (subText==null?0: gFonts[FONT_BIG].getHeight()*2);
	
	int imgWidth = GameResourceMgr.getWidth((short) 717);
	int textBW = imgWidth - imgWidth/6;
	
	menuText.focus(true);
	menuText.setLocalXY(mLastState==STATE_SHOW_INTRO?-mCanvas.WIDTH:mCanvas.WIDTH,0);
	menuText.addProperty(new ObjectExtension(0,0,10));
	menuText.addChild(makeFWD(topGap));
	
	if(subText!=null)
	{
		menuText.addChild(
			(
			new GameObject()).addProperty(new GameText(subText,(byte) 2,0,Graphics.HCENTER|Graphics.VCENTER).setWidth(textBW).setHeight(gFonts[FONT_BIG].getHeight()*2))
			.setLocalXY(mCanvas.WIDTH_2 >> 1, startY + gFonts[FONT_BIG].getHeight()));
	}

	
	GameObject messageBox = Helper.makeMessageBox(text,21,-1,(byte) 37,this,(byte) 2,5,textBW, textH ,0xA00DA325,0xA0CCCCCC,17);
	messageBox.focus(true);
	menuText.addChild(messageBox.setLocalXY(mCanvas.WIDTH_2 >> 1,	startY + textH/2 + (subText==null?0:gFonts[FONT_BIG].getHeight()*2)));
	

	// Left and right arrow images (hashes 41 and 42) are attached hidden, as in the other menus.
	GameObject left = Helper.createSimpleImage((short) 3, 0 , textH/2+5, Graphics.TOP | Graphics.RIGHT,(byte) 41);
	left.visible(false);
	GameObject right = Helper.createSimpleImage((short) 0, 0, textH/2+5, Graphics.TOP | Graphics.LEFT,(byte) 42);
	right.visible(false);
	messageBox.addChild(left);
	messageBox.addChild(right);

	menu.addChild(menuText);

	
	return menu;
	}

	/**
	 * The first character of a dialog entry chooses the portrait image, with 714 as the default;
	 * the text must not be empty.
	 */
	short getCharacterId(String msg)
	{
		int img = 714;
		if(msg.charAt(0) == 'J')
		{
			img = 713;
		}
		else if(msg.charAt(0) == 'A')
		{
			img = 710;
		}
		else if(msg.charAt(0) == 'C')
		{
			img = 711;
		}
		else if(msg.charAt(0) == 'H')
		{
			img = 712;
		}
		return (short) img;
	}
	
	/**
	 * Stacks tiles of sprite 717 downward from 64 + startyy while the next full tile still ends
	 * above HEIGHT - 64. With HEIGHT 720, tile height 100 and startyy 0, tiles start at 64, 164,
	 * 264, 364 and 464, which makes 5 tiles. A header sprite 718 is then placed at the top and
	 * sprite 47 at the bottom right below the last tile.
	 */
	GameObject makeFWD(int startyy)
	{
		GameObject playerRepresentation = new GameObject();
		
		int spriteWidth = GameResourceMgr.getWidth((short) 717);
		int spriteHeight = GameResourceMgr.getHeight((short) 717);
	
		int startX = mCanvas.WIDTH_2 >> 1;
		int startY = 64+ startyy;

	
		int i = 0;
		while((startY + spriteHeight + (i * spriteHeight)) < (mCanvas.HEIGHT - 64))
		{
			playerRepresentation.addProperty(new GameSprite((short) 717,0,Graphics.TOP | Graphics.HCENTER,startX,startY + (i * spriteHeight)));
			i++;
		}
		
		playerRepresentation.addProperty(new GameSprite((short) 718,0,Graphics.TOP | Graphics.HCENTER,startX,startY));
		playerRepresentation.addProperty(new GameSprite((short) 47,0,Graphics.BOTTOM | Graphics.RIGHT,startX + (1 * (spriteWidth >> 1)),i * spriteHeight + startY));

		return playerRepresentation;
	}

	/**
	 * Picks one bottom-left image by code: below 10 the main-menu picture; 10 to 17 a per-stage
	 * picture with a separate variant in STATE_LEVEL_LOSE; 20 to 27 a per-stage story picture. Any
	 * other code returns an empty object.
	 */
	GameObject makeMainMenuLogo(int week_b) {
		System.out.println("splash - " + week_b);
		GameObject uiObj = new GameObject();
		int x = 0;
		int y = mCanvas.HEIGHT;
			if(week_b < 10) {
			uiObj.addChild(Helper.createSimpleImage((short) 789, x, y, 
												Graphics.BOTTOM | Graphics.LEFT, 0));
			} else if(week_b==10){
					if(mState==STATE_LEVEL_LOSE){
						uiObj.addChild(Helper.createSimpleImage((short) 786, x, y, 
																			Graphics.BOTTOM | Graphics.LEFT, 0));
					}else
						uiObj.addChild(Helper.createSimpleImage((short) 784, x, y, 
																			Graphics.BOTTOM | Graphics.LEFT, 0));
			}else if(week_b==11){
				
				if(mState==STATE_LEVEL_LOSE){
					uiObj.addChild(Helper.createSimpleImage((short) 765, x, y,
																		Graphics.BOTTOM | Graphics.LEFT, 0));
				}else
					uiObj.addChild(Helper.createSimpleImage((short) 763, x, y,
																		Graphics.BOTTOM | Graphics.LEFT, 0));
		}else if(week_b==12){
				if(mState==STATE_LEVEL_LOSE){
					uiObj.addChild(Helper.createSimpleImage((short) 774, x, y, 
																		Graphics.BOTTOM | Graphics.LEFT, 0));
				}else
					uiObj.addChild(Helper.createSimpleImage((short) 772, x, y, 
																		Graphics.BOTTOM | Graphics.LEFT, 0));
		}else if(week_b==13){
			if(mState==STATE_LEVEL_LOSE){
				uiObj.addChild(Helper.createSimpleImage((short) 771, x, y, 
																	Graphics.BOTTOM | Graphics.LEFT, 0));
			}else
				uiObj.addChild(Helper.createSimpleImage((short) 769, x, y, 
																	Graphics.BOTTOM | Graphics.LEFT, 0));
		}else if(week_b==14){
			if(mState==STATE_LEVEL_LOSE){
				uiObj.addChild(Helper.createSimpleImage((short) 783, x, y, 
																	Graphics.BOTTOM | Graphics.LEFT, 0));
			}else
				uiObj.addChild(Helper.createSimpleImage((short) 781, x, y, 
																	Graphics.BOTTOM | Graphics.LEFT, 0));
		}else if(week_b==15){
			if(mState==STATE_LEVEL_LOSE){
				uiObj.addChild(Helper.createSimpleImage((short) 780, x, y, 
																	Graphics.BOTTOM | Graphics.LEFT, 0));
			}else
				uiObj.addChild(Helper.createSimpleImage((short) 778, x, y, 
																	Graphics.BOTTOM | Graphics.LEFT, 0));
		}else if(week_b==16){
			if(mState==STATE_LEVEL_LOSE){
				uiObj.addChild(Helper.createSimpleImage((short) 768, x, y,
																	Graphics.BOTTOM | Graphics.LEFT, 0));
			}else
				uiObj.addChild(Helper.createSimpleImage((short) 766, x, y, 
																	Graphics.BOTTOM | Graphics.LEFT, 0));
		}else if(week_b==17){
			if(mState==STATE_LEVEL_LOSE){
				uiObj.addChild(Helper.createSimpleImage((short) 777, x, y, 
																	Graphics.BOTTOM | Graphics.LEFT, 0));
			}else
				uiObj.addChild(Helper.createSimpleImage((short) 775, x, y, 
																	Graphics.BOTTOM | Graphics.LEFT, 0));
		}else if(week_b==20){
			uiObj.addChild(Helper.createSimpleImage((short) 785, x, y, 
																Graphics.BOTTOM | Graphics.LEFT, 0));
		}else if(week_b==21){
			uiObj.addChild(Helper.createSimpleImage((short) 764, x, y, 
																Graphics.BOTTOM | Graphics.LEFT, 0));
		}else if(week_b==22){
			uiObj.addChild(Helper.createSimpleImage((short) 773, x, y, 
																Graphics.BOTTOM | Graphics.LEFT, 0));
		}else if(week_b==23){
			uiObj.addChild(Helper.createSimpleImage((short) 770, x, y, 
																Graphics.BOTTOM | Graphics.LEFT, 0));
		}else if(week_b==24){
			uiObj.addChild(Helper.createSimpleImage((short) 782, x, y, 
																Graphics.BOTTOM | Graphics.LEFT, 0));
			}else if(week_b==25){
				uiObj.addChild(Helper.createSimpleImage((short) 779, x, y, 
																	Graphics.BOTTOM | Graphics.LEFT, 0));
				}else if(week_b==26){
					uiObj.addChild(Helper.createSimpleImage((short) 767, x, y, 
																		Graphics.BOTTOM | Graphics.LEFT, 0));
					}else if(week_b==27){
						uiObj.addChild(Helper.createSimpleImage((short) 776, x, y, 
																			Graphics.BOTTOM | Graphics.LEFT, 0));
						}
		return uiObj;
	}

	GameObject makeSimpleMenu(String[] buttonText, byte[] buttonId,
			int y, boolean alignCenter) {
		return makeSimpleMenu(buttonText, buttonId, y, alignCenter, this);
	}

	GameObject makeSimpleMenu(String[] buttonText, byte[] buttonId,
			int y, boolean alignCenter, UiListener listener) {
		return makeSimpleMenu(buttonText, buttonId, mCanvas.WIDTH_2, y, alignCenter, listener);
	}

	GameObject makeSimpleMenu(String[] buttonText, byte[] buttonId,
			int x, int y, boolean alignCenter) {
		return makeSimpleMenu(buttonText, buttonId, x, y, alignCenter, this);
	}

	/**
	 * Buttons are stacked by a MenuSelector in the object with hash 27, over the area from y to 5
	 * pixels above the bottom. Spacing is the height of image 18 plus a tenth. When centring, the
	 * buttons are shifted down by half the spare space: with HEIGHT 720 and y 64, h is 651; with a
	 * 110-pixel pitch, two buttons leave (651 - 220) / 2 = 215, so the column sits at 64 + 325 +
	 * 215 = 604. buttonId needs at least as many entries as buttonText.
	 */
	GameObject makeSimpleMenu(String[] buttonText, byte[] buttonId,
			int x, int y, boolean alignCenter, UiListener listener)
	{
		GameObject menu = new GameObject();

		GameObject pos = new GameObject((byte) 27);

		int h = mCanvas.HEIGHT - y - 5;
		int buttonHeight = GameResourceMgr.loadImage((short) 18).getHeight();
		buttonHeight = buttonHeight + (buttonHeight/10);
		MenuSelector selector = new MenuSelector((byte) 3, h,  GameResourceMgr.loadImage((short) 18).getWidth(), buttonHeight);	
		selector.mDontHighlight = true;
		selector.reverse();
		pos.addProperty(selector);
		pos.setLocalX(x);
		pos.setLocalY(y
				+ (h / 2) + ((alignCenter && buttonText.length * buttonHeight < h)?
						(h - (buttonText.length * buttonHeight)) / 2:0));

		menu.addChild( //submenu
				(GameObject) Helper.createSimpleImage((short) 3, mCanvas.WIDTH, y,
						Graphics.TOP | Graphics.RIGHT, 0, (byte) 41).visible(false)
  				);
		menu.addChild(
		(GameObject) Helper.createSimpleImage((short) 0, mCanvas.WIDTH, y + h,
				Graphics.BOTTOM | Graphics.RIGHT, 0, (byte) 42).visible(false));

		int step = h / (buttonText.length + 1);
		for (int i = 0; i < buttonText.length; i++) {

			GameObject button = Helper.makeButton(buttonText[i], buttonId[i],
					0, 0,  new short[] { 18, 20, 19 },
					listener, 3, (byte) 1);
			pos.addChild(button);
			
			// Labels wider than 7/8 of the button image scroll horizontally instead of
			// overflowing.
			GameObject buttonCh = button.getChildByHashName((byte) 5);
			if (buttonCh != null) {
				GameText gameText = GameText.getGameText(buttonCh);
				gameText.setWidth(GameResourceMgr.getWidth((short) 18) - 
					(GameResourceMgr.getWidth((short) 18)/8));
				gameText.setScrollX(true);
			}
		}
		
		pos.focus(true);
		menu.addChild(pos);

		menu.focus(true);
		return menu;
	}
	



	/******************************** Draw Soft Keys **********************************/

	void drawSoftkeys(Graphics g)
	{
		
		// After language selection, the top-right key shows the pause image when its label starts
		// with text 10 and the back image otherwise; mSoftkeyText[1] must be non-null then.
		if(mState>STATE_LANGUAGE && mSoftkey != null)
		{
		if (mSoftkeyText[1].startsWith(getText(10)))
				mSoftkey[1] = iPauseImage;
			else
				mSoftkey[1] = iBackImage;
		}
		
		if ( Boxal.bInfPandQ )
		{
		}

		int sw = 0, sh = 0, bw = 0, bh = 0;
		if (mSoftkey != null) {
			sw = mSoftkey[1].getWidth();
			sh = mSoftkey[1].getHeight();
			bw = mSoftkey[0].getWidth();
			bh = mSoftkey[0].getHeight();
		}

		g.setClip(0, 0, mCanvas.WIDTH, mCanvas.HEIGHT);
		if (mSoftkeyVisible[1]) {
			if (mSoftkey != null && mSoftkey[1] != null) {
				// The top-right key is drawn one pixel lower for the frame after a fire press; its
				// label is left out when the pause image is shown.
				g.drawImage(mSoftkey[1], mCanvas.WIDTH - sw , firePressed?1:0,
                        0);
				if(mState >STATE_LANGUAGE)
				{
					if (!mSoftkeyText[1]
							.startsWith(getText(10))) {
								
						gFonts[FONT_BIG].drawString(g, 
								mSoftkeyText[1], mCanvas.WIDTH
										- ((sw) / 2), ((sh) / 2) + 3,
                                Graphics.HCENTER | Graphics.VCENTER);
					}
				}
			} else {
						gFonts[FONT_BIG].drawString(g, 
								mSoftkeyText[0], 1, mCanvas.HEIGHT,
                                Graphics.BOTTOM | Graphics.LEFT);
                            }
                            
		}
		if (mSoftkeyVisible[0])
		{
			if (mSoftkey != null && mSoftkey[0] != null) {
				g.drawImage(mSoftkey[0], mCanvas.WIDTH - bw,
						mCanvas.HEIGHT - bh + (backPressed?1:0),
                        0);
						gFonts[FONT_BIG].drawString(g, 
								mSoftkeyText[0], mCanvas.WIDTH - (bw / 2),
								mCanvas.HEIGHT - (bh / 2) + 3,
                                Graphics.HCENTER | Graphics.VCENTER);
                            }
                        else
						gFonts[FONT_BIG].drawString(g, 
								mSoftkeyText[1], mCanvas.WIDTH - 1, mCanvas.HEIGHT,
                                    Graphics.BOTTOM | Graphics.RIGHT);
			}

		// Press offsets last exactly one drawn frame.
		firePressed = false;
		backPressed = false;
		}

	/******************************** Sounds **********************************/

	public void playSfx(int sound) {
        // An effect starts only with sound on and when the same effect is not already playing, and
        // plays once.
        if (this.soundOn)
        {            
            if ( !Boxal.isPlaying(gSounds[sound]) )
            {
                Boxal.play(gSounds[sound],1);
            }
        }
	}
    
	public void stopSound()
	{
		mMusicTime = 0;
		Boxal.stopAll();
    }

	public void playMusic(int sound, boolean loop)
	{
        if (soundOn && Boxal.isPlaying(gSounds[sound]) == false )
        {
			Boxal.play(gSounds[sound],loop?-1:1);
        }
    }

    /**
     * Changing to a different track stops all sound at once; asking for the same track keeps it
     * playing. The track itself is started by onStateUpdate, and -1 means silence.
     */
    public void setMusic(int sound, boolean loop)
    {
        if (mMusicToPlay != sound)
		{
			stopSound();
			mMusicTime = 0;
		}

        mMusicToPlay = sound;    
        mLoopMusic = loop;
    }
    


	/**
	 * With the single-music flag, the game, win and lose slots point at the menu theme and get no
	 * file name, so only distinct sounds are loaded.
	 */
	public void loadSounds() {
        int i;
        byte[] sound_table = {
            SOUND_MENU,
            SOUND_GAME,
            SOUND_WIN,
            SOUND_LOSE,
            SOUND_SELECT,
            SOUND_BACK,
            SOUND_ITEM_SELECT,
		};

        if (Boxal.bInfOneMusic)
		{
			sound_table[SOUND_GAME] = SOUND_MENU;
			sound_table[SOUND_WIN] = SOUND_MENU;
			sound_table[SOUND_LOSE] = SOUND_MENU;
		}

        String[] sound_names = new String[sound_table.length];
        boolean[] sound_type = new boolean[sound_table.length];

		for (i = 0; i < sound_table.length; i++)
		{
            gSounds[i] = sound_table[i];

            // A slot keeps its own sound only when its table entry still equals its index; aliased
            // slots keep a null name and default type.
            if (sound_table[i] == i)
            {
                sound_names[i] = SOUND_NAMES[i];
                sound_type[i] = SOUND_TYPE[i];
            }
		}

        Boxal.initSound(sound_names, sound_type);

	}

    void switchSound(GameObject obj) {
    	Tools.println("switch sound");
        soundOn = !soundOn;
        if(soundOn == false) stopSound();
        if (obj != null)
        {
        	Tools.println("cange sound");
            Helper.buttonChangeText(obj, getSoundText());
            
            if(touchScreenOn&&!hasKeyboard)
            {
            	obj.mParent.focus(false);
            }
            
        }
    }


    /**
     * fontNumTable is the identity mapping, so a font already loaded is kept and only missing ones
     * are created, each with character spacing -1.
     */
    public void loadFonts() {
        byte fontNumTable[] = {
            FONT_SMALL,
            FONT_BIG,
            FONT_MEDIUM,
        };

        byte i;
        for (i = 0; i < fontNumTable.length; i++)
        {
            if ( gFonts[fontNumTable[i]] != null )
                gFonts[i] = gFonts[fontNumTable[i]];
            else
            {
            	Tools.println("Load font ");
            	Tools.println(FONT_NAMES[i]);
                gFonts[i] = new HFont(FONT_NAMES[i]);
                gFonts[i].setCharSpacing(-1);
            }
        }
    }

    /**
     * Loads the string table and then sets the French softkey layout when dialect 1 is active.
     */
    public void loadLanguage(String szLang, String szDir, int nLang)
    {
    	bab_init(szLang, szDir, nLang);
        Boxal.setFrenchSoftkeys(babdialect==1);
    }

	/**
	 * Builds a stage carousel with one button (hash 49) per stage, and a submenu (hash 52) holding
	 * one page per stage with that stage's levels. Each level button stores its packed id under
	 * "level", and pp counts levels across stages to pick name text 344 + pp. Locked stages and
	 * levels get a lock sprite and are disabled, and the current levelToLoad is preselected on
	 * both selectors.
	 */
	void onSelectLevelBegin()
	{
		Tools.println("onSelectLevelBegin");

		int y = GameResourceMgr.getHeight((short) 29) / 2;
		GameObject menu = new GameObject();
		menu.focus(true);
		getRoot().addChild(menu);
		
		GameObject submenu = new GameObject((byte) 52);
		submenu.focus(true);
		MenuSelector selectoor = new MenuSelector((byte) 1, mCanvas.WIDTH, mCanvas.WIDTH, mCanvas.WIDTH);
		submenu.addProperty(selectoor);
		
		GameObject pos = new GameObject();
		pos.focus(true);
		MenuSelector selector = new MenuSelector((byte) 1, mCanvas.WIDTH, mCanvas.WIDTH,
				GameResourceMgr.getWidth((short) 29) - GameResourceMgr.getWidth((short) 29) / 8);
		pos.addProperty(selector);
		pos.setLocalXY(mCanvas.WIDTH_2, y);
		
		
		//Here is the LEVEL NAME CODE
		int levelnameY = y + y + (mCanvas.HEIGHT/15) ;
		GameObject levelNameText = new GameObject((byte) 68);
		levelNameText.addProperty(new GameSprite((short) 752,0,Graphics.HCENTER|Graphics.VCENTER));
		levelNameText.addProperty(new GameText(getLevelText(0),(byte) 1));
		levelNameText.setLocalXY(mCanvas.WIDTH_2, levelnameY);
		GameObject weekLeftIndicator = (GameObject) Helper.createSimpleImage((short) 1, -mCanvas.WIDTH_2, 0, Graphics.VCENTER | Graphics.LEFT, 0, (byte) 41).visible(false);
		GameObject weekRightIndicator = (GameObject) Helper.createSimpleImage((short) 2, mCanvas.WIDTH_2, 0, Graphics.VCENTER | Graphics.RIGHT, 0, (byte) 42).visible(false);		

		//Add elements to menu
		menu.addChild(levelNameText);
		menu.addChild(pos);
		
		
		levelnameY += (mCanvas.HEIGHT/15);
		int h = mCanvas.GAME_HEIGHT - levelnameY;
		
		GameObject levelSelectExit = (GameObject) Helper.createSimpleImage((short) 3, mCanvas.WIDTH, levelnameY,
				Graphics.TOP | Graphics.RIGHT, 0, (byte) 41).visible(false);
		GameObject levelSelectFrame = (GameObject) Helper.createSimpleImage((short) 0,
                mCanvas.WIDTH, levelnameY + h,
				Graphics.BOTTOM | Graphics.RIGHT, 0, (byte) 42).visible(false);
		
		submenu.setLocalXY(mCanvas.WIDTH_2, levelnameY + h/2);
		
		GameObject level;
		int pp = 0;
		for(int w = 0; w < stageLevelNames.length; w++)
		{
			GameObject styleMenu = new GameObject();
			MenuSelector styleMenuSelector = new MenuSelector((byte) 2, mCanvas.WIDTH_2);
			System.out.println("dont highlight");
			styleMenuSelector.mDontHighlight = true;
			styleMenuSelector.reverse();
			styleMenu.addProperty(styleMenuSelector);
			submenu.addChild(styleMenu);

            GameObject ich = Helper.makeButton("" , (byte) 49,
                    0, 0, new short[] { (short) (37 + w), (short) (29 + w), (short) (29 + w) }, this, 3,
                    (byte) 1);
			ich.addProperty(new ListenerProperty(this));
			
			if(w==0)
				ich.addProperty(new GameSprite((short) 4,0,Graphics.VCENTER | Graphics.LEFT,-326,5));
			if(w==4)
				ich.addProperty(new GameSprite((short) 5,0,Graphics.VCENTER | Graphics.RIGHT,326,5));
			pos.addChild(ich);
			
			menu.onUpdate(this);
			
			if (!shouldEnable(w,0))
			{
				GameObject lockobj = new GameObject();
                lockobj.addProperty(new GameSprite((short) 715));
				ich.addChild(lockobj);
			}
			
			if ((levelToLoad>>16) == w)
			{
				selector.setCurrent(ich);
				selector.sortItems(pos);
				selectoor.setCurrent(styleMenu);
			}

			if (!shouldEnable(w,0) ){
				
				styleMenu.enable(false);
				ich.enable(false);
			}
			else {
				Helper.changeText(levelNameText, getLevelText(w));
			}
			
			
			for(int t = 0; t < stageLevelNames[w].length; t++)
			{
				System.out.println("level - " + t);
				// Fixed slots place up to five levels per page in two columns at x = -305 and 305
				// and rows y = -96, 16 and 128.
				int x[] = new int[] {-305,305,-305,305,-305}; 
				int y2[] = new int[] {-96,-96,16,16,128};
				// An unlocked label is the level name, its stars and the stored score times ten: 2
				// stars and score 15 give "<name>\n** 150"; locked levels get an empty label.
				String buttonString = shouldEnable(w,t)?getText(344 + pp) 
					+ "\n" + getStars(stageLevelStars[w][t]) + " " + stageLevelScores[w][t] * 10 : "";	
				level = Helper.makeButton(buttonString , (byte) 40,
						x[t], y2[t], this,  (byte) 1); 
				
				GameObject buttonCh = level.getChildByHashName((byte) 5);
				if (buttonCh != null) {
					GameText gameText = GameText.getGameText(buttonCh);
					gameText.setWidth(GameResourceMgr.getWidth((short) 18) - 
						(GameResourceMgr.getWidth((short) 18)/8));
					gameText.setScrollX(true);
				}
				
				styleMenu.addChild(level);
				
				
				menu.onUpdate(this);
				
				if (!shouldEnable(w,t))
				{
					Helper.changeButtonImages(level,new short[]{17, 17, 17});
					GameObject lockobj = new GameObject();
					lockobj.addProperty(new GameSprite((short) 715));
					level.addChild(lockobj);					
					level.enable(false);
					
				}
				
				if ((levelToLoad>>16) == w && (levelToLoad & 0xFF) == t)
				{
					styleMenuSelector.setCurrent(level);
				}
				
				
				DataTable.setInteger(level,"level", (w<<16) + t);
				
				pp++;
			}
		}
		
		menu.addChild(submenu);
		
		if (touchScreenOn&&!hasKeyboard)
        {
        	
        	setLeftSoftkey(null);
        	
        }
		Tools.println("onSelectLevelBegin end");		
	}
	

	
	/**
	 * Builds the closet screen under an object with hash 71, which the demo popup disables and
	 * onTouched re-enables. It shows the stage background, one button per style used in the level
	 * and a continue button (hash 35) that leads to the runway. A splash with hash 43 holds
	 * portrait 713 and text 567.
	 */
	void onClosetSelectBegin() {
		GameObject closetState = new GameObject((byte) 71);
		closetState.focus(true);
		GameObject menu = new GameObject();
		menu.addProperty(new GameSprite(
				LevelRunway.getBackgroundImage((levelToLoad>>16)),
				0, Graphics.TOP | Graphics.LEFT));
		closetState.addChild(menu);
		
		GameObject page = new GameObject();
		page.focus(true);

		short[] usedStyles = mLevelRunway.getUsedStyles();
		
		String[] buttonStrings = new String[usedStyles.length];
		byte[] buttonHashIds = new byte[usedStyles.length];
		for(int k=0; k < usedStyles.length; k++)
		{
			buttonStrings[k] = mLevelRunway.getStyleNameById(usedStyles[k]);
			// Bit 0x80 marks a style button; onMessage recovers the style with & 0x7f, so style
			// ids must fit in seven bits.
			buttonHashIds[k] = (byte)(usedStyles[k] | 0x80);
		}
		
		int columnX = this.mCanvas.WIDTH_2 /2 ;
		menu = makeSimpleMenu(buttonStrings, buttonHashIds,
				columnX,
				0, false);
		page.addChild(menu);
		
		GameObject button = Helper.makeButton(getText(570),
				(byte) 35,
				columnX,
				mCanvas.GAME_HEIGHT - GameResourceMgr.getHeight((short) 18) - 0,
				new short[] { 18, 20, 19 },
				this,
				3,
				(byte) 1);

		page.addChild(button);
		
		closetState.addChild(page);
		
		mClearColor = 0x12123D;

		GameObject splashScreen = new GameObject((byte) 43);
		splashScreen.focus(true);
		GameObject background = new GameObject();
		background.focus(false);
		
		int height = GameResourceMgr.getHeight((short) 713);
		String szSplashText = getText(567);
		background.setLocalXY(0,0);
		
		int backgroundWidth = mCanvas.WIDTH/2;
		
		int backgroundHeight = Helper.getMessageBoxHeight(szSplashText,(byte) 2,147,backgroundWidth,mCanvas.GAME_HEIGHT - height);
		Tools.println(" h= ");
		Tools.println(backgroundHeight);
		Tools.println(" p2h = ");
		Tools.println(height);
		background.addChild(Helper.createSimpleImage((short) 713, mCanvas.WIDTH - (backgroundWidth/2), mCanvas.GAME_HEIGHT - backgroundHeight - 0, Graphics.BOTTOM | Graphics.LEFT, 0));
		background.addChild(Helper.makeMessageBox(szSplashText, -1, -1, (byte) 37, this, (byte) 2, 145, backgroundWidth, backgroundHeight, 0xE0E0E0,0xE0E0E0, 3).focus(true).setLocalXY(mCanvas.WIDTH - (backgroundWidth/2), backgroundHeight/4 + height - 0));
		splashScreen.addChild(background);
		splashScreen.setLocalXY(0,0);
		
		closetState.addChild(splashScreen);
		
		getRoot().addChild(closetState);

	}


	 //Load normal game stuff
		

		void loadRms()
		{
			DataInputStream dis = GameResourceMgr.openRecord("jojo3rms");
			try
			{
				if (dis != null)
				{
    				System.out.println("load rms");
    				byte version = (byte) dis.readByte();
    				if (version == RMS_VERSION)
    				{
    					byte stages = (byte) dis.readByte();
    					if (stages == stageLevelScores.length)
    					{
    						for(byte s=0; s<stageLevelScores.length; s++)
    						{
    							byte levels = (byte) dis.readByte();
    							if (levels != stageLevelScores[s].length)
    								break;

    							for(byte l=0; l<stageLevelScores[s].length ; l++)
    							{
    								stageLevelScores[s][l] = dis.readShort();
    								stageLevelStars[s][l] = (byte) dis.readByte();
    							}
    					  }

     					}
    					Closet.loadRms(dis);
    					dis.close();

    				}
				}
			}
			catch(Exception e)
			{
			}
		}

     /**
      * Writes the same layout loadRms reads, version first, then hands the bytes to the record
      * store; errors are only printed.
      */
     void saveRms()
     {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try
        {
            dos.writeByte(RMS_VERSION);
        dos.writeByte(stageLevelScores.length);
		for(byte s=0; s<stageLevelScores.length; s++)
		{
			dos.writeByte(stageLevelScores[s].length);
			for(byte l=0; l<stageLevelScores[s].length ; l++)
			{
			 	 dos.writeShort(stageLevelScores[s][l]);
				 dos.writeByte(stageLevelStars[s][l]);
			}
		  }
						Closet.saveRms(dos);
		    GameResourceMgr.saveRecord("jojo3rms",bos);
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
            }


    }


    /**
     * Score and stars of the last finished level, drawn by onStatePaint on the win and lose
     * screens.
     */
    public short lastLevelScore;
    public byte lastLevelStars;

	/**
	 * Parallel arrays indexed [stage][level]; all null until loadStages runs in intro step 4, and
	 * loadRms later overwrites the zeroed scores and stars.
	 */
	String[][] stageLevelNames = null;
	short[][] stageLevelScores = null;
	byte[][] stageLevelStars = null;

	/**
	 * File layout: a stage count byte, then per stage a level count byte and that many UTF level
	 * names. Scores and stars start at 0. Returns false on any error, possibly leaving the arrays
	 * partly filled.
	 */
	boolean loadStages(String fileName)
	{
		boolean success=false;
		
		DataInputStream dis = GameResourceMgr.loadBin(fileName);

		try {
			
			short stages = (short)dis.readByte();
			stageLevelNames = new String[stages][];
			stageLevelScores = new short[stages][];
			stageLevelStars = new byte[stages][];
					
			for(short s=0; s<stages; s++)
			{
				short levels = (short)dis.readByte();
				stageLevelNames[s] = new String[levels];
				stageLevelScores[s] = new short[levels];
				stageLevelStars[s] = new byte[levels];
            
				for(short l=0; l<levels; l++)
				{
					stageLevelNames[s][l] = dis.readUTF();	
					System.out.println("" + stageLevelNames[s][l]);
					stageLevelScores[s][l] = 0;
					stageLevelStars[s][l] = 0;
				}
			}
			dis.close();
			success=true;
		}
		catch (Exception e)
		{
			Tools.println("Error load stages:");
			Tools.println(fileName);
			
		}
		return success;
	}



	/**
	 * Text 392 + id names a stage; the week intro uses the same ids for its subtitle.
	 */
	String getLevelText( int levelId)
	{
		return getText(392 + levelId);
	}


	/**
	 * Joins the sound label (text 18) with the on (19) or off (20) text.
	 */
	String getSoundText()
	{

	return getText(18) + getText(soundOn ? 19 : 20);

	}

    /**
     * Handles UI-manager key codes while on the main menu only: help, sound toggle or credits.
     */
    public void processUIKey(int keyCode)
    {
        switch(mState)
        {
            case STATE_MAIN_MENU:
                if(keyCode == 9903)
                {
                    Tools.println("help");
                    gotoState(STATE_HELP);
                }
                if(keyCode == 9904)
                {
                    Tools.println("sound msg");
                    switchSound(null);                          
                }
                if(keyCode == 9908)
                {
                    Tools.println("credits");
                    gotoState(STATE_CREDITS);
                }
                break;
        }
    }

	/**
	 * Ignored while loading. When paused, options acts like back: from the options page it returns
	 * to the pause menu, from the quit box it requests the pause menu and then resumes, and from
	 * the pause menu it resumes. Fire on the quit box resumes and returns to the main menu.
	 * Otherwise fire and back play their sounds and the current state handles the action.
	 */
	void onKeyClicked ( int action )
	{
        if ( mIsLoading )
            return;


        // check if we are paused
		if (mIsPaused) {
			switch (action) {
				case ACTION_OPTIONS:
                    System.out.println(" Jestem w onKeyAction ACTION_OPTIONS");

                case ACTION_BACK:
					switch (mPauseState)
					{
						case 6:
                            gotoPauseState(0);
							return;
						case 9:
                            gotoPauseState(0);
						break;
					}
                onResume();
				break;
                case ACTION_FIRE:
					switch (mPauseState)
					{
						case 9:
                            onResume();
                            gotoState(STATE_MAIN_MENU);
						break;
					}
				break;
			}
		}
		else
		{
            // Play Sfx: select / back
            if  (action == ACTION_FIRE)
                playSfx(SOUND_SELECT);
            else if (action == ACTION_BACK)
                playSfx(SOUND_BACK);

            Tools.println("action ");
            Tools.println(action);

			switch (mState) {
			    case STATE_INIT:
			        break;
                case STATE_BUY_GAME:
                case STATE_OUTRO:
                case STATE_MORE_GAMES:
                case STATE_DEMO_END:
                    if (action == ACTION_BACK)
                    {

                        if(mState == STATE_OUTRO)
                        {
                        	if(mBuyMoreExit)
                        		mCanvas.quit();
                        }
                        else
                            gotoState(STATE_MAIN_MENU);
                    }else if (action == ACTION_FIRE)
                    {
						// With the purchase option on for this screen, fire records the analytics
						// event, stores the link for the host to open and quits.
						if(mBuyMoreMenu && (mState == STATE_BUY_GAME || mState == STATE_MORE_GAMES || mState == STATE_DEMO_END) ||
								mBuyMoreExit && (mState == STATE_OUTRO))
						{
							AdManager.get().analyticsEvent("Buy More","from state",mState==STATE_MORE_GAMES?"Menu Option":"Outtro");
							mCanvas.mMidlet.mGotoUrl = mBuyMoreUrl;
							mCanvas.quit();
						}
                		}

                    break;
                case STATE_INTRO:
                    gotoState(STATE_LANGUAGE);
                    break;
				case STATE_LOGO:
					if (!touchScreenOn)
						gotoState(STATE_MAIN_MENU);
					break;
				case STATE_CLOSET_SELECT:
					if (action == ACTION_BACK)
						gotoState(STATE_SELECT_LEVEL);
					break;
				case STATE_LANGUAGE:
				break;
				case STATE_MAIN_MENU:
                    if (action == ACTION_BACK)
                       mCanvas.quit();
					break;
				case STATE_SOUND:
					if (action == ACTION_BACK)
					{
						soundOn = false;
						gotoState(STATE_LOGO);
					}
					else
					if (action == ACTION_FIRE)
					{
						soundOn = true;
						gotoState(STATE_LOGO);
					}

					break;
				case STATE_OPTIONS:
					if (action == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}

					break;
				case STATE_HELP:					
					if (action == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
                case STATE_RUNWAY:
                    System.out.println("passing to state runway "+action);
					mLevelRunway.onKeyClicked(action);
					break;
				case STATE_CREDITS:
					if (action == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_LEVEL_WIN:
					if (action == ACTION_FIRE) 
					{
		                nextLevel(true);
					}
					else if (action == ACTION_BACK) {
						gotoState(STATE_RUNWAY);
					}
				break;
				case STATE_LEVEL_LOSE:
					if (action == ACTION_FIRE) {
						gotoState(STATE_RUNWAY);
					}
					else if (action == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
				break;
				case STATE_WEEK_INTRO:

					if (action == ACTION_FIRE)
					{
					   gotoState(STATE_SHOW_INTRO);
					}
					else if (action == ACTION_BACK)
					{
					   gotoState(STATE_SELECT_LEVEL);
					}

				break;
				case STATE_SHOW_INTRO:
					if (action == ACTION_FIRE) {
						// advance to the next dialog, or leave after the last one
						GameObject parent = getRoot().getChildByHashName((byte) 43);
						GameObject[] segments = parent.getChildArray();
						for(int i = 0; i < segments.length; i++) {
							if(segments[i].hasFocus()) {
								segments[i].focus(false);

								System.out.println("i =" + i + " max ="+ segments.length);
								if(i < segments.length - 1) {
									segments[i+1].focus(true);
									parent.getPropertyByHashType((byte) 44).destroy();
									if(i % 2 == 0) {
										parent.addProperty(new ObjectExtension(-mCanvas.WIDTH,0,10));
									} else {
										parent.addProperty(new ObjectExtension(0,0,10));
									}
									segments[i+1].enableAndVisible(true);
									if(i > 0) segments[i-1].enableAndVisible(false);
									break;
								}
								if ( levelToLoad == 0xFFFF )
								{
								   	gotoState(STATE_RUNWAY);
								}
								else
								{
									gotoState(STATE_CLOSET_SELECT);							
								}
							}
						}
					}
					else if (action == ACTION_BACK)
						gotoState(mLastState);
				break;
				case STATE_EXIT:
					if(action == ACTION_FIRE)
					{
						mCanvas.quit();
					}
					if(action == ACTION_BACK)
					{
						gotoState(STATE_MAIN_MENU);						
					}
					break;
				case STATE_SELECT_LEVEL:


                    if (action == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_END_GAME:
					if (action == ACTION_FIRE) {
                        
						gotoState(STATE_MAIN_MENU);						
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Counts levels in stage order up to the packed id: with five levels per stage, stage 1 level
	 * 2 is number 7. Returns -1 for an id that matches no level.
	 */
	int getLevelNum(int level)
	{
		int num = 0;
		for(int i=0; i<stageLevelNames.length; i++)
			for(int j=0; j<stageLevelNames[i].length; j++, num++)
				if ( i == (level >> 16) && j == (level & 0xFF) )
					return num;

		return -1;
	}
    
    /*
     * the level is playable if:
     * 		levels are unlocked by cheat - always play
     * 		only the first two weeks can be played
     * 		1st level - always play
     * 		not the 1st level - previous level completed with 3 stars
     */
    boolean shouldEnable(int week, int day)
	{
        return (CHEAT_UNLOCK_LEVELS == true ||
                 (week < 2  && week < stageLevelStars.length &&
                          day<stageLevelStars[week].length &&
                          ( day == 0 ? ( week == 0 || stageLevelStars[week-1][stageLevelStars[week-1].length-1 ] >= 3)
                                     : stageLevelStars[week][day - 1]>=3)));
	}
    
    
    /**
     * One asterisk per star; zero or negative counts give an empty string.
     */
    String getStars(int stars)
    {
        
    	String starsString = "";
        
        for(int y=0;y<stars;y++)
        {
            starsString += "*";
        }
        
        return starsString;
    }

/****************************************************************************
********************** ad size adjust ***************************************
*****************************************************************************/	
	
	
	void filterAds(int mLastState, int mState) {
		if(mState == STATE_MAIN_MENU) {
			mCanvas.mMidlet.showAdBanner(7);
		} else if (mState == STATE_CLOSET_SELECT || (mState == STATE_SELECT_LEVEL && mCanvas.HEIGHT > 500)) {
			mCanvas.mMidlet.showAdBanner(5);
		} else if (mState == STATE_WEEK_INTRO || mState == STATE_SHOW_INTRO) {
			mCanvas.mMidlet.showAdBanner(4);
		} else if (mCanvas.mMidlet.isAdVisible()) {
			mCanvas.mMidlet.hideAdBanner();
		}
	}
	

/*********************************************************************************************
************************  Particles and messy animations
**********************************************************************************************/
	
	void addParticles(int x, int y, int from, int to) {
		if (mParticles != null) {
			GameParticle.globalForce.y = Vector2i.toFP(mCanvas.HEIGHT / 40);
	
			int r = Tools.getRandom(from, to);
	
			for (int i = 0; i < r; i++) {
				GameObject part = new GameObject();
				part.setLocalXY(x, y);
	
				int vx = Tools.getRandom(0, mCanvas.WIDTH / 10) - mCanvas.WIDTH / 20;
				int vy = -Tools.getRandom(0, mCanvas.HEIGHT / 20);
				int ttl = Tools.getRandom(5, 10);
				part.addProperty(new GameParticle()
					.setForce(Vector2i.toFP(vx) / 3, Vector2i.toFP(vy) / 2)
					.setMul(Vector2i.toFP(90) / 100)
					.setTTL(ttl));
				part.addProperty(new GameSprite((short) 725)
					.setColor(0xFFFFFF90));
	
				mParticles.addChild(part);
			}
		}
	}

	/**
	 * Scales a height from a 768-pixel reference in 8.8 fixed point: with HEIGHT 480 and h 100,
	 * (480 << 8) / 768 = 160, times 100 is 16000, and >> 8 gives 62.
	 */
	int calcHeight(int h) {
		int h2 = (mCanvas.HEIGHT << 8) / 768  * h;
		return h2 >> 8;
	}
		
		/**
		 * Same scaling for widths against a 1280-pixel reference: with WIDTH 800, (800 << 8) /
		 * 1280 = 160, so w 100 gives 62.
		 */
		int calcWidth(int w) {
			int w2 = (mCanvas.WIDTH << 8) / 1280  * w;
			return w2 >> 8;
		}
		
/*********************************************************************************************
************************************ GAMEPAD CONTROLS *****************************************
**********************************************************************************************/
	
	
	void setPauseState(int state) {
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

		switch (state) {
			case 0:
			{
				String[] buttons1;
				byte[] ids1;
				if(mState==STATE_RUNWAY) {
					buttons1 = new String[] {
							getText(29),
							getSoundText(),
							getText(30),
						};
						ids1 = new byte[] {
							45,
							39,
							9,
						};
					setSoftkeys(-1, -1);
				} else {
					buttons1 = new String[] {
							getText(29),
						};
						ids1 = new byte[] {
							45,
						};
						setSoftkeys(-1,-1);

				}
				mPausedObject.addChild(makeSimpleMenu(buttons1, ids1,
						64,
						true));
				
				
				if(touchScreenOn&&!hasKeyboard)
                {
                	
                	setLeftSoftkey(null);       	
                }
			}
			break;
			case 6:
				setSoftkeys(6);
				mPausedObject.addChild(makeOptions());
			break;
			case 9:
				mPausedObject.addChild(Helper.makeYesNoMessageBox(58,this));
			break;
		}

		mPauseState = state;
	}

	/**
	 * Frame order: touch input, frame time, pause check, touch softkeys and drags, key dispatch,
	 * state change, sub-state change, loading, then updating the pause overlay or the scene. A
	 * state change requested during key dispatch is therefore applied, and may start loading, in
	 * the same frame.
	 */
	void onUpdate() {		
		
		if(touchScreenOn)
		{
			TouchScreen.getInstance().onUpdate();
			if ( TouchScreen._pointer_state == 2 )
				onTouched(2, TouchScreen._pointer_x, TouchScreen._pointer_y);
		}
		
		// Watchdog: a frame more than ten times longer than the previous one counts as 0 ms, so a
		// 33 ms frame followed by a 500 ms gap after a pause does not make timers jump.
		long tempFrameTime = mFrameTime;
		mFrameTime = System.currentTimeMillis() - mFrameStartTime;

        // watchdog (on pause etc)
        if ( tempFrameTime > 0 && tempFrameTime * 10 < mFrameTime )
            mFrameTime = 0;
        if ( Boxal.bInfUseWatchdog && mFrameTime > Boxal.iInfWatchdogTimeout )
            mFrameTime = 0;

		mFrameStartTime = System.currentTimeMillis();
		mIsPaused = false;

		// check if we need to pause
		if (mPausedObject != null) {
			UIManager.get().hide();
			mIsPaused = true;
		}
        if(touchScreenOn && mSoftkey != null)
        {
			// In the runway, touch-made actions other than fire, back and options are dropped
			// before the softkey hit tests.
			if(mState==STATE_RUNWAY && !mIsPaused && keyClicked != ACTION_FIRE && keyClicked != ACTION_BACK && keyClicked != ACTION_OPTIONS)
				keyClicked = 0;
            // A release on the bottom-right key queues back in level select and fire elsewhere; a
            // release on the top-right key queues back. The touch state is reset so the release is
            // not handled twice.
            if (   
    			   (mSoftkeyVisible[0] && TouchScreen.PointerReleased(mCanvas.WIDTH - (mSoftkey[0].getWidth()) , mCanvas.HEIGHT - (mSoftkey[0].getHeight()) , mSoftkey[0].getWidth() , mSoftkey[0].getHeight()))
				) {
	   		if(mState == STATE_SELECT_LEVEL)
	   			keyClicked = ACTION_BACK;
	   		else
            	keyClicked = ACTION_FIRE;
               TouchScreen.getInstance().resetState();

            }
    		else if(mSoftkeyVisible[1])
    		{
    			int x = mCanvas.WIDTH - (mSoftkey[1].getWidth()); 
    			int y = 0;
    			int w = mSoftkey[1].getWidth() ;
    			int h = mSoftkey[1].getHeight() ;
    		
    			if(TouchScreen.PointerReleased(x, y, w, h))
    		{
    			keyClicked = ACTION_BACK;
    			TouchScreen.getInstance().resetState();
    			
    		}
    		}
        }
		
		if (touchScreenOn){
			
			// Drags in directions 3, 4, 1 and 2 become left, right, up and down actions, and
			// overwrite a softkey action from the same frame.
			if ( TouchScreen.PointerDragged(3))
			{
				keyClicked = ACTION_LEFT;
			}
			else
			if ( TouchScreen.PointerDragged(4))
			{
				keyClicked = ACTION_RIGHT;
			}
			else
			if ( TouchScreen.PointerDragged(1))
			{
				keyClicked = ACTION_UP;
			}
			else
			if ( TouchScreen.PointerDragged(2))
			{
				keyClicked = ACTION_DOWN;
			}

		}
			
		if ( keyClicked != 0 )
			onKeyClicked(keyClicked);
        // check next state
		if (mNewState != STATE_NULL) {
			// Banners are switched for the new state before the old one ends. The new state only
			// begins once loading finishes, through onLoadingEnd.
			filterAds(mState,mNewState);
			onStateEnd();
			mLastState = mState;
			mState = mNewState;
			mNewState = STATE_NULL;
			onLoadingStart();
		}

		if (mNewSubState != STATE_NULL) {
			filterAds(mSubState,mNewSubState);
			onSubStateEnd();
			mLastSubState = mSubState;
			mSubState = mNewSubState;
			mNewSubState = STATE_NULL;
			onSubStateBegin();
		}
		// update or create loading
		if (mIsLoading && onLoading())
			onLoadingEnd();

		if (mIsPaused) {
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
				if (mRoot != null) 
					mRoot.onUpdate(this);
				if (mParticles != null)
					mParticles.onUpdate(this);
			}
		}
		
		// handle particles
		
		if (!mIsLoading && touchScreenOn) {
			// Outside loading, a press emits 5 to 15 particles at the pointer and a drag 1 to 2.
			boolean pr = (TouchScreen._pointer_state == 1);
			boolean dr = (TouchScreen._pointer_state == 3);
	
			if (pr || dr)
				addParticles(TouchScreen._pointer_x, TouchScreen._pointer_y,
						pr ? 5 : 1, pr ? 15 : 2);
		}
	}

	/**
	 * Reached from onUpdate for pointer state 2 on touch devices, and ignored while loading. On
	 * the logo it opens the main menu unless paused, on the intro it acts as fire, and in the
	 * closet or runway dressing mode it removes a demo popup and re-enables the part it disabled.
	 */
	void onTouched(int type, int x, int y)
	{
		
			if(touchScreenOn)
			{
				if(mIsLoading )
				return;
			if ( mState == STATE_LOGO )
			{
			    if ( !mIsPaused )
    				gotoState(STATE_MAIN_MENU);
			}
			else if ( mState == STATE_INTRO )
			{
                onKeyClicked(ACTION_FIRE);
			}
			else if (mState==STATE_CLOSET_SELECT ||  LevelRunway.mState == 1)
			{
				if(demoPopup != null)
				{
					demoPopup.destroy();
					if(mState ==STATE_CLOSET_SELECT)
						getRoot().getChildTreeByHashName((byte) 71).enable(true);
					else
							mLevelRunway.mDressingRoom.enable(true);
				}

				demoPopup = null;
			}

		}
		
	}

    /**
     * Looks up the left and right text ids of a state in gSoftkeysTable; the state must be within
     * 0 to 24.
     */
    void setSoftkeys(int stateNum)
    {
        setSoftkeys(
                gSoftkeysTable[ (stateNum<< 1)],
                gSoftkeysTable[ (stateNum << 1) + 1 ]
            );
    }
	/** Set the softkeys label.
	 * If a label is null the key is deactivated.
	 * @param  leftVal The left key text id.
	 * @param  rightVal The right key text id.
	 */

    void setSoftkeys(int leftVal, int rightVal)
    {
    	Tools.println("left:");
    	Tools.println(leftVal);
    	
    	Tools.println("right:");
    	Tools.println(rightVal);
        setSoftkeys(
                leftVal >= 0 ?
                    getText(leftVal) : null,
                rightVal >= 0 ? getText(rightVal) : null );
    }

	/**
	 * With the device flag for labelled keys, the left label becomes "(key) label" and the right
	 * one "label (key)". A null label hides the key but keeps its previous text.
	 */
	void setSoftkeys(String left, String right)
	{
	   
		if (left == null) {
			mSoftkeyVisible[0] = false;
		}
		else {
			mSoftkeyVisible[0] = true;
            if ( Boxal.bInfPandQ )
			    mSoftkeyText[0] = "(" + getSoftkeyText(48) + ") " + left;
            else
    			mSoftkeyText[0] = left;
		}

		if (right == null) {
			mSoftkeyVisible[1] = false;
		}
		else {
			mSoftkeyVisible[1] = true;
            if ( Boxal.bInfPandQ )
			        mSoftkeyText[1] = right + " (" + getSoftkeyText(49) + ")";
            else
    			mSoftkeyText[1] = right;
		}
	}

	/**
	 * Changes only the left key and adds no key-name decoration.
	 */
	void setLeftSoftkey(String text)
	{
		if (text == null) {
			mSoftkeyVisible[0] = false;
		}
		else {
			mSoftkeyVisible[0] = true;
			mSoftkeyText[0] = text;
		}
	}

	/**
	 * Clears the queued action and, on touch devices, the pointer state, so a handled press does
	 * not trigger again next frame.
	 */
	void consumeKeyClicked()
	{
		keyClicked = 0;
		
		if(touchScreenOn) TouchScreen.getInstance().resetState();
	}


    /**
     * With a language loaded, 48 maps to text 2 or 48 and any other value to 50 or 49, depending
     * on the labelled-keys flag. Before that, only the left key with that flag gets a name, from
     * built-in row 2 for the highlighted language; every other case returns an empty string.
     */
    String getSoftkeyText(int arrow)
    {
        if (babdialect>=0)
        {
            switch(arrow)
            {
                case 48:
                    return getText(
                        Boxal.bInfPandQ ?
                            2 : 48 );
                default:
                return getText(
                        Boxal.bInfPandQ ?
                            50 : 49 );

            }
        }
        else
        {
            if (Boxal.bInfPandQ && arrow == 48)
                return babble_szSource[2][languages_available[tempLang]];
        }

        return "";
    }

    /**
     * Reads the comma-separated language-list property. A missing property, or one with no known
     * codes, allows all languages. en-US entries are served by en-GB. Matches keep the property's
     * order and may repeat: "en-GB,en-US" gives [0, 0].
     */
    private int[] setupLangs()
    {
        int[] langs;
        String lang = mCanvas.mMidlet.getAppProperty("C2M-LangList");
        
        if(lang == null)
        {
            langs = new int[babble_languages.length];
            for(int q=0;q<langs.length;q++)
               langs[q] = q;
            
            return langs;
        }

        String[] langcodes = split(lang,",");
        
        // en-US is served by the en-GB texts
        for(int m=0;m<langcodes.length;m++)
        {
        	if(langcodes[m].indexOf("en-US")>=0)
        	{
        		Tools.println("found EN-US");
        		Tools.println("babble_languages.length:");
        		Tools.println(babble_languages.length);
        		langcodes[m] = "en-GB";
        		
        		bLangSwap = true;
        	}
        }
        
        Vector langVector = new Vector();

        for(int l=0;l<langcodes.length;l++)
        {
            for(int q=0;q<babble_languages.length;q++)
            {
                if(langcodes[l].indexOf(babble_languages[q]) >= 0)
                {
                    langVector.addElement(Integer.toString(q));
                }
            }
        }
        
        if(langVector.size() == 0)
        {
            langs = new int[babble_languages.length];
            for(int q=0;q<langs.length;q++)
               langs[q] = q;
        }
        else
        {
            langs = new int[langVector.size()];
            for(int q=0;q<langs.length;q++)
               langs[q] = Integer.parseInt((String)langVector.elementAt(q));
        }

        return langs;
    }

    public 
	String getBuyLabel()
	{
		String ret = "";
		String temp = appProperty("C2M-Label-" + babble_languages[babdialect]);
		
		if(temp != null && temp.length() != 0)
		{
			// decode \\uXXXX escapes in the label
			if(temp.indexOf("\\u") >= 0)
			{
				StringBuffer tempBuf = new StringBuffer(temp);
				char[] hexArray = new char[4];
				int index = 0;
				
				while(true)
				{
					// pos is the character being checked and index the one after it; after a
					// replacement the six-character escape has shrunk to one character at pos, and
					// the scan goes on from the next one.
					int pos = index++;
					
					if(tempBuf.charAt(pos) == '\\' && tempBuf.charAt(index) == 'u')
					{
						tempBuf.getChars(index + 1, index + 5,hexArray,0);
						tempBuf.setCharAt(index - 1,(char)Integer.parseInt(new String(hexArray),16));
						tempBuf.delete(index,index + 4 + 1);
					}
					
					if(index >= tempBuf.length())
						break;
				}
				
				temp = tempBuf.toString();
			}
			
			int len = temp.length();
			int max_len = 16;
			
			if(len < max_len) max_len = len;
			
			ret += (temp.substring(0,max_len));
		}
		else
		{
			if(mIsDemo)
				ret = getText(587);
			else
				ret = getText(584);
		}
		
		return ret;
	}
	
	/**
	 * Returns this language's link property, or null when it is missing or empty.
	 */
	public String getBuyURL()
	{
		String url = appProperty("C2M-URL-" + babble_languages[babdialect]);
		
		if(url != null && url.length() != 0)
			return url;
		
		return null;
	}
	
	/**
	 * Both the buy-setup property and a link for this language must be present; then the menu
	 * button needs "menu" in the setup text and the exit screen needs "exit".
	 */
	private boolean showBuyButton(boolean menu)
	{
		boolean ret = true;
		
		String setup = appProperty("C2M-BuySetup");
		String url = appProperty("C2M-URL-" + babble_languages[babdialect]);
		
		if(setup == null || setup.length() == 0) ret = false;
		if(url == null || url.length() == 0) ret = false;

		if (ret)
		{
			if (menu)
			{
				ret = setup.indexOf("menu") > -1;
			}
			else
			{
				ret = setup.indexOf("exit") > -1;
			}
		}
		
		return ret;
	}
	
	/**
	 * Splits on every separator, keeping empty pieces: "a,,b" gives ["a", "", "b"]. Text without
	 * the separator gives a single element, so the result always has at least one entry.
	 */
	private String[] split(String original, String separator) {
	    Vector nodes = new Vector();

	    // Parse nodes into vector
	    int index = original.indexOf(separator);
	    while(index>=0) {
	        nodes.addElement( original.substring(0, index) );
	        original = original.substring(index+separator.length());
	        index = original.indexOf(separator);
	    }
	    // Get the last node
	    nodes.addElement( original );

	    // Create splitted string array
	    String[] result = new String[ nodes.size() ];
	    if( nodes.size()>0 ) {
	        for(int loop=0; loop<nodes.size(); loop++)
	        {
	            result[loop] = (String)nodes.elementAt(loop);
	           }
	    }
	    return result;
	}
	
	/**
	 * Reads from the cache filled by bab_init when string caching is on, otherwise resolves the id
	 * through bab each time.
	 */
	static String getText(int id)
	{
		String text;
		
		if(Boxal.bInfCacheStrings)
		{
			System.out.println("gCachedText");
			text = gCachedText[id];
		}
		else
		{
			text = bab(id);
			}
		
		return text;
	}
    
}
