/*
 * Runs the game's top-level flow as a state machine that onUpdate drives once per frame. Each
 * frame it turns touch input into an action for onKeyClicked, then applies any state requested
 * through gotoState: onStateEnd tears the old state down, onLoadingStart begins loading, onLoading
 * steps onStateLoading until it reports done, and onStateBegin builds the new scene under a fresh
 * root object. UI objects report button presses back through onMessage. onPaint draws either the
 * scene, the state's extras, the softkeys and the touch particles, or the pause overlay that
 * onPause builds in place of the scene. Localized text comes from bab, which reads a table loaded
 * by bab_init or a cache filled at load time. Level progress lives in per-stage arrays addressed
 * as (stage << 16) + level and is saved by saveRms and restored by loadRms.
 */
package c2ma.android.jojofashion3.installer.ads;

import c2ma.android.AndroidTools;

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
 * The constructor publishes the single live instance in gInstance, and the static text helpers
 * reach back through it. All scene building, input handling and drawing for every screen is routed
 * through this one object.
 */
public class GameState implements UiListener, BabbleDefs, GameDefs
{
	/**
	 * Softkey images that onInit loads. drawSoftkeys swaps mSoftkey[1] between the back and pause
	 * images, and onUpdate compares mSoftkey[1] against iPauseImage to move the touch area of the
	 * right key.
	 */
	Image					iBackImage;
	Image					iPauseImage;
	Image					iNextImage;
	Image					iCrossImage;
	Image					iTickImage;

	// Clear screen on start
	public static final int	FLAG_CLEAR			= 1 << 0;

	// Game level states //////////////////////////////////////////////////
	public static final int	STATE_NULL			= -1;
	public static final int	STATE_RESET			= -2;

	/**
	 * State values double as row numbers in gSoftkeysTable, two entries per state. Code also
	 * compares them with > and >= (mState > STATE_LANGUAGE, mState >= STATE_LOGO), so their
	 * numeric order is part of the behaviour and new states cannot be inserted freely.
	 */
	public static final int	STATE_INIT			= 0;
	public static final int	STATE_INTRO			= 1;
	public static final int	STATE_LANGUAGE		= 2;
	public static final int	STATE_SOUND			= 3;
	public static final int	STATE_LOGO			= 4;
	public static final int	STATE_MAIN_MENU		= 5;
	public static final int	STATE_OPTIONS		= 6;
	public static final int	STATE_HELP			= 7;
	public static final int	STATE_CREDITS		= 8;
	public static final int	STATE_EXIT			= 9;
	public static final int	STATE_NEW_GAME		= 10;
	public static final int	STATE_LOADING		= 11;
	public static final int	STATE_RUNWAY		= 12;
	public static final int	STATE_SELECT_LEVEL	= 13;
	public static final int	STATE_LEVEL_WIN		= 14;
	public static final int	STATE_LEVEL_LOSE	= 15;
	public static final int	STATE_WEEK_INTRO	= 16;
	public static final int	STATE_SHOW_INTRO	= 17;
	public static final int	STATE_END_GAME		= 18;
	public static final int	STATE_OUTRO			= 19;
	public static final int	STATE_MORE_GAMES	= 20;
	public static final int	STATE_DEMO_END		= 21;
	public static final int	STATE_EDITOR		= 22;
	public static final int	STATE_CLOSET_SELECT	= 23;
	public static final int	STATE_BUY_GAME		= 24;
	//////////////////////////////////////////////////////////////////////

	// Music & Sounds
	public static final int	SOUND_MENU			= 0;
	public static final int	SOUND_GAME			= 1;
	public static final int	SOUND_WIN			= 2;
	public static final int	SOUND_LOSE			= 3;
	public static final int	SOUND_SELECT		= 4;
	public static final int	SOUND_BACK			= 5;
	public static final int	SOUND_ITEM_SELECT	= 6;
	/**
	 * Sizes gSounds. SOUND_NAMES and SOUND_TYPE each hold one entry for every id below this, in
	 * the same order.
	 */
	public static final int	SOUND_MAX			= 7;
	public static final String SOUND_NAMES[] = {
												"/theme.ogg",
												"/ingame.ogg",
												"/win_fx.wav",
												"/lose_fx.wav",
												"/menu_sfx_forward.wav",
												"/menu_sfx_back.wav",
												"/place_item_sfx.wav"
												};
	// false: music, true: sfx
	public static final boolean SOUND_TYPE[] = {false,false,false,false,true,true,true};
	/**
	 * Maps each sound id to the id that is actually played. loadSounds fills it; on devices
	 * flagged for one music track, the game, win and lose slots hold SOUND_MENU, so
	 * playMusic(SOUND_WIN) plays the menu track.
	 */
	public static final int gSounds[]	= new int[SOUND_MAX];

	// Actions
	public static final int	ACTION_NONE				= 0;
	public static final int	ACTION_LEFT				= 1;
	public static final int	ACTION_RIGHT			= 2;
	public static final int	ACTION_UP				= 3;
	public static final int	ACTION_DOWN				= 4;
	public static final int	ACTION_FIRE				= 5;
	public static final int	ACTION_BACK				= 6;
	public static final int	ACTION_OTHER			= 7;
	/**
	 * Only referenced in onUpdate, where it is one of the three actions that survive the per-frame
	 * clearing of keyClicked during unpaused runway play on touch devices.
	 */
	public static final int	ACTION_OPTIONS			= 8;

	// Types Fonts
	public static final byte FONT_SMALL		= 0;
	public static final byte FONT_BIG		= 1;
	public static final byte FONT_MEDIUM	= 2;
	public static final byte FONT_MAX		= 3;
	/**
	 * Indexed by the FONT_ constants, so FONT_BIG (1) loads the second name and FONT_MEDIUM (2)
	 * the third.
	 */
	public static final String FONT_NAMES[] = { "/small", "/big", "/medium"};
	/**
	 * Filled by loadFonts during the intro's loading steps; drawSoftkeys, drawLevelStars and
	 * makeFWDText read FONT_BIG, so they assume fonts are already loaded.
	 */
	public static final HFont gFonts[] = new HFont[FONT_MAX];

	/**
	 * First byte that saveRms writes. loadRms ignores any record whose first byte differs, so
	 * changing this value discards every older save.
	 */
	public static final byte RMS_VERSION = 2;

	// Constants
	static final String		weekNames[]						= { "Tokyo", "Amsterdam", "London", "Jakarta", "Rio", "Paris", "Barcelona", "New York" };

	/**
	 * Set to true in onPause and back to false only when the pause menu's resume item is chosen in
	 * onMessage.
	 */
	static boolean			bSleeping						= false;

	/**
	 * Whole string table of the current language, read by bab_init. It starts with one 4-byte
	 * offset per stream-served id, which bab uses to find each string.
	 */
	static byte				babdata[];
	/**
	 * Stream over babdata that bab rewinds and seeks for every lookup. It is set to null once
	 * strings are cached, after which only gCachedText serves text.
	 */
	protected static DataInputStream	babdis;
	/**
	 * Index into babble_languages and column of babble_szSource. It stays -1 until bab_init runs,
	 * which getSoftkeyText checks to tell whether any table is loaded yet.
	 */
	static byte				babdialect									= -1;

	/**
	 * The order fixes the dialect index: position 1 is "fr-FR", which is why babdialect == 1 and
	 * languages_available[tempLang] == 1 turn on French softkeys.
	 */
	public final static String			babble_languages[]					= { "en-GB", "fr-FR", "de-DE", "it-IT", "es-ES", "pt-PT" };
	static String			babble_szUntranslated[]						= new String[0];

	/*
	 * Utility functions
	 */
	public static void gc()
	{
		// Skips the explicit collection on devices flagged to avoid system GC calls.
		if ( !Boxal.bInfNoSystemGC )
		{
			c2ma.android.J2MEProxy.gc();
		}
	}

	/**
	 * Set by the constructor and cleared in onDestroy. getText goes through it when strings are
	 * not cached.
	 */
	public static GameState gInstance;

	public static GameState getInstance() {
		return gInstance;
	}
	
	/**
	 * Ids from babble_source_start up to babble_source_end come from the built-in babble_szSource
	 * table; higher ids are read from babdata. Example: id 10 gives pos = 10 - 3 = 7, so the
	 * stream skips 28 bytes to the eighth offset int, reads it, skips that many bytes from there
	 * plus two more, and reads a UTF string. Any IOException yields null.
	 */
	public static String	bab( int id )
	{
	    String result = null;
	    try {
	        if ( id <= babble_source_end )
	            result = babble_szSource[id-babble_source_start][babdialect];
	        else
	        {
	            // Moves the id past the built-in entries, so id 3 maps to the first offset in the
	            // stream.
	            int pos = id - (babble_source_end-babble_source_start+1);
	            // reset returns to position 0, because a ByteArrayInputStream's mark starts at the
	            // beginning and is never moved here.
	            babdis.reset();
	            babdis.skip( pos << 2 );
	            int skip = babdis.readInt();
	            babdis.skip( skip );
	            babdis.skip( 2 );
	            result = babdis.readUTF();
	        }
	    } catch (IOException e) {
	        result = null;
	    }
		return result;
	}

	/**
	 * Chooses a dialect, reads a 4-byte length followed by that many bytes from the resource named
	 * prefix + "." + language code, wraps them in babdis, and optionally caches every string. A
	 * negative dialect means "take it from the locale".
	 */
	public static void	bab_init(String prefix, String locale, int dialect)
	{
		// Take the dialect from the locale, falling back to the first language
		if ( dialect < 0 )
		{
			// bab_locale may return the index with bit 0x8000 set to mark a match on the language
			// part only; -1 means no match, and dialect 0 is then used.
			dialect = bab_locale(locale);
			if ( dialect == -1 )
				dialect = 0;
		}
		
		// Masks off the 0x8000 partial-match marker, so 0x8001 becomes dialect 1.
		babdialect = (byte) (dialect&0x7fff);

		try
		{
            // Example: loadLanguage("/language", ..., -1) with dialect 1 opens "/language.fr-FR".
            InputStream stream = c2ma.android.J2MEProxy.getStream(prefix + "." + babble_languages[babdialect]);
            DataInputStream dis = new DataInputStream(stream);
	        int length = dis.readInt();
	        babdata = new byte[length];
	        int offset = 0;
	        int count;
	        // read can return fewer bytes than requested, so reading repeats until length bytes
	        // have been collected.
	        do {
	            count = length - offset;	            
	            offset += dis.read(babdata, offset, count);
	        }
	        while (offset < length);
	        
		} catch(IOException ex) {}
		
		babdis = new DataInputStream(new ByteArrayInputStream(babdata));
		
		gc();

		// With string caching on, ids 0 to 591 are read once through bab and the stream is then
		// closed and dropped. From then on getText only indexes gCachedText, so every text id used
		// anywhere must fall inside that range.
		if (Boxal.bInfCacheStrings) {
			gCachedText = new String[592];
			for (int i = 0; i < gCachedText.length; i++) {
				gCachedText[i] = GameState.bab(i);
			}
			try {
				babdis.close();
			} catch (Exception e) {
			}
			babdis = null;
		}
	}

	/**
	 * Returns the exact index for a full-code match, index | 0x8000 when only the first two
	 * letters match, or -1. Comparisons ignore case. Example: "fr-CA" matches no full code but
	 * shares "fr" with entry 1, so the result is 1 | 0x8000.
	 */
	public static int bab_locale(String locale)
	{
		// A null locale falls back to the platform's microedition.locale property; if reading it
		// throws, the result is -1.
		if (locale == null)
			try {
				locale = c2ma.android.J2MEProxy.getProperty("microedition.locale");
			} catch (Exception e1) {
				locale = null;
			}
		
		if (locale != null)
		{
			int dialect = -1;
			for(int i=0;i<babble_languages.length;i++)
				if (babble_languages[i].toLowerCase().compareTo(locale.toLowerCase()) == 0)
				{
					dialect = i;
					break;
				}
			if (dialect==-1)
			{
				// only the language part matches
				for(int i=0;i<babble_languages.length;i++)
					if (babble_languages[i].toLowerCase().substring(0,2).compareTo(locale.toLowerCase().substring(0,2)) == 0)
					{
						// The language-only pass returns immediately at the first entry whose
						// first two letters match, so earlier entries in babble_languages win.
						return i|0x8000;
					}
			}
			return dialect;
		}
		return -1;
	}

	// Replaces every occurrence of text in string2 with string
	static String convertString(String text, String string, String string2)
	{
		int pos;
		do
		{
			// The search restarts at index 0 after every replacement, so text must be non-empty
			// and string must not contain text, or the loop never ends. Example:
			// convertString("{ver}", "1.2", "v{ver}") returns "v1.2".
			pos = string2.indexOf(text);
			if (pos >= 0)
				string2 = string2.substring(0, pos) + string + string2.substring(pos + text.length());
		} while (pos >= 0);

		return string2;
	}

	/**
	 * Filled by bab_init when strings are cached; its 592 entries are indexed directly by text id.
	 */
	public static String gCachedText[];

	/**
	 * Reads the cache when string caching is on; otherwise each call seeks the id in the stream
	 * again through bab.
	 */
	static String getText(int id)
	{
		if (Boxal.bInfCacheStrings)
		{
			System.out.println("gCachedText");
			return gCachedText[id];
		} else
		{
			return GameState.getInstance().bab(id);
		}
	}

	/**
	 * Gives access to the MIDlet, used for application properties, platformRequest and quitting.
	 */
	GameCanvas	mCanvas;

	/**
	 * Registers the new object as the global instance. onInit must still run before any softkey,
	 * pause or state method is used.
	 */
	GameState(GameCanvas aCanvas)
	{
		mCanvas = aCanvas;
		gInstance = this;
	}

	/**
	 * Builds the dialect indexes offered on the language screen from the comma-separated
	 * C2M-LangList application property. Entries match by substring, and "en-US" is folded into
	 * "en-GB". An absent property, or one with no match, offers all six languages. Example:
	 * "de-DE,en-US" yields [2, 0], in the property's order; duplicates are kept, so "en-GB,en-US"
	 * yields [0, 0].
	 */
	private int[] setupLangs()
	{
		int langs[];
		int index;
		String str = mCanvas.mMidlet.getAppProperty("C2M-LangList");
		// no C2M-LangList
		if (str == null)
		// then use all langs
		{
			langs = new int[babble_languages.length];
			for (index = 0; index < langs.length; index++)
				langs[index] = index;
		}
		// C2M-LangList present
		else
		{
			String strs[] = split(str, ",");
			// Map en-US to en-GB
		      for (int ix=0;ix<strs.length;ix++)
		       if (strs[ix].indexOf("en-US")>=0) {
		          Tools.println("found EN-US");
		          Tools.println("babble_languages.length:");
		          Tools.println(babble_languages.length);
		          strs[ix]="en-GB";
		          // Records that an en-US entry was mapped onto en-GB.
		          bLangSwap=true;
		       }
			// Find strs in available languages
			Vector vec = new Vector();
			int i, j;
			for (i = 0; i < strs.length; i++)
				for (j = 0; j < babble_languages.length; j++)
					if (strs[i].indexOf(babble_languages[j]) >= 0)
						vec.addElement(Integer.toString(j));
			if (vec.size() == 0)
			// then use all langs
			{
				langs = new int[babble_languages.length];
				for (index = 0; index < langs.length; index++)
					langs[index] = index;
			} else
			{
				// use langs from C2M-LangList
				langs = new int[vec.size()];
				for (index = 0; index < langs.length; index++)
					langs[index] = Integer.parseInt((String) vec.elementAt(index));
			}
		}
		return langs;
	}

	/**
	 * True only when C2M-BuySetup and the C2M-URL- property for the current language are both
	 * non-empty. In that case the result is whether the setup string contains "menu" (menu true)
	 * or "exit" (menu false). babdialect must already be valid because it indexes
	 * babble_languages.
	 */
	private boolean showBuyButton(boolean menu)
	{
		boolean ret = false;
		String str = appProperty("C2M-BuySetup");
		String strURL = appProperty("C2M-URL-" + babble_languages[babdialect]);
		if ((str != null) && (str.length() != 0))
		{
			if ((strURL != null) && (strURL.length() != 0))
			{
				if (menu)
				{
					if (str.indexOf("menu") > -1)
						ret = true;
					else
						ret = false;
				} else
				{
					if (str.indexOf("exit") > -1)
						ret = true;
					else
						ret = false;
				}
			} else
				ret = false;
		} else
			ret = false;

		return ret;
	}

	/**
	 * Splits on every occurrence of sep and always returns at least one element; adjacent or
	 * trailing separators give empty strings. Example: "a,,b" split on "," gives ["a", "", "b"].
	 */
	private String[] split(String src, String sep)
	{
		Vector str = new Vector();
		int i;
		for (i = src.indexOf(sep); i >= 0; i = src.indexOf(sep))
		{
			str.addElement(src.substring(0, i));
			src = src.substring(i + sep.length());
		}
		str.addElement(src);
		String str1[] = new String[str.size()];
		if (str.size() > 0)
			for (i = 0; i < str.size(); i++)
				str1[i] = (String) str.elementAt(i);

		return str1;
	}

	/**
	 * These four are computed when the logo screen begins, after the language is loaded. The main
	 * menu, help, more-games, demo-end and outro screens read them.
	 */
	public boolean	mBuyMoreMenu	= false;
	public boolean	mBuyMoreExit	= false;
	public String	mBuyMoreUrl;
	public String	mBuyMoreText;

	/**
	 * Set in onInit from isDemoVersion. When true, level select sends any level beyond the second
	 * of the first stage to STATE_DEMO_END, and the help, credits and more-games texts change.
	 */
	public boolean	mIsDemo	= false;

	/**
	 * Picks a speaker image id from the first character of a dialog line; any character other than
	 * the five checked gives the same id as 'R'. text must be non-empty; onStateBegin only calls
	 * it with lines longer than four characters.
	 */
	short getCharacterId(String text)
	{
		int speaker = 732;
		if (text.charAt(0) == 'R')
			speaker = 732;
		else if (text.charAt(0) == 'J')
			speaker = 731;
		else if (text.charAt(0) == 'A')
			speaker = 728;
		else if (text.charAt(0) == 'C')
			speaker = 729;
		else if (text.charAt(0) == 'H')
			speaker = 730;
		return (short) speaker;
	}

	public String	mVersion;

	/**
	 * Scene tree for the current state. onStateEnd replaces it with a new empty object, so
	 * everything onStateBegin adds belongs to exactly one state.
	 */
	GameObject		mRoot;
	/**
	 * Separate tree for touch particles. State changes leave it untouched, and it is drawn over
	 * both the scene and the pause overlay.
	 */
	GameObject		mParticles;

	public int		mClearColor;
	/**
	 * Milliseconds since the previous frame, computed in onUpdate and reset to 0 after an
	 * unusually long gap.
	 */
	public long	mFrameTime;
	public long		mFrameStartTime;
	public long		mStateTime;
	public long		mStateStartTime;

	/**
	 * Requests are written to mNewState by gotoState and applied by onUpdate on the next frame.
	 * mLastState keeps the state that was left; STATE_SHOW_INTRO's back action and makeFWDText's
	 * slide direction read it.
	 */
	public int		mState						= STATE_INIT;
	public int		mNewState					= STATE_NULL;
	public int		mLastState					= STATE_NULL;
	/**
	 * The sub-state triple follows the same request-then-apply pattern in onUpdate, but both of
	 * its begin and end hooks are empty.
	 */
	public int		mSubState					= STATE_NULL;
	public int		mNewSubState				= STATE_NULL;
	public int		mLastSubState				= STATE_NULL;
	public int		mStateFlags;

	/**
	 * True from onLoadingStart until onLoadingEnd. While it is set, input and touches are ignored,
	 * and onPaint draws only the loading wedge.
	 */
	public boolean	mIsLoading;
	public int		mLoadingStep;
	/**
	 * onStateLoading resets this to 10 on every step, so loading ends after ten steps even if a
	 * state has not reported completion.
	 */
	public int		mMaxLoadingStep;

	/**
	 * Recomputed each frame in onUpdate as mPausedObject != null.
	 */
	public boolean	mIsPaused;
	/**
	 * Pending pause screen that onUpdate hands to setPauseState while paused, using STATE_NULL as
	 * "no change".
	 */
	public int		mNewPauseState				= STATE_NULL;
	public int		mPauseState;
	GameObject		mPausedObject;

	/**
	 * Starts off, is set by the answer on the sound screen, and is toggled by switchSound; playSfx
	 * and playMusic do nothing while it is false.
	 */
	public boolean	soundOn						= false;

	/**
	 * Track that onStateUpdate keeps trying to start each unpaused frame; -1 means none. setMusic
	 * only records it.
	 */
	public int		mMusicToPlay				= -1;
	public int		mMusicTime;
	public boolean	mLoopMusic					= false;

	// Soft keys ////////////////////////////////////
	Image			mSoftkey[];
	/**
	 * Index 0 is the left key and index 1 the right key, in both the visibility and the text
	 * arrays.
	 */
	boolean			mSoftkeyVisible[];
	String[]		mSoftkeyText;

	/**
	 * Copies taken by the first onPause and restored by onResume, so the pause menu's softkeys do
	 * not leak back into the game.
	 */
	boolean			mSavedSoftkeyVisible[];
	String[]		mSavedSoftkeyText;

	final int		USE_BACK					= 12;

	// Text ids of the left and right softkey for each state
	int[]			gSoftkeysTable				= { 
													-1, -1, 			// INIT
													-1, -1, 			// INTRO
													-1, -1, 			// LANGUAGE
													8, 9,				// SOUND
													-1, -1,				// LOGO
													-1, -1,				// MAIN MENU
													-1, 12,				// OPTIONS
													-1, 12,				// HELP
													-1, 12,				// CREDITS
													8, 9,				// EXIT
													8, 9, 				// NEW GAME
													-1, -1,				// LOADING
													-2, -2, 			// RUNWAY
													12, -1, 			// SELECT LEVEL
													24, 21, 			// LEVEL WIN
													24, 7,				// LEVEL LOSE
													21, 12, 			// WEEK INTRO
													21, 12,				// SHOW INTRO
													21, -1,				// END GAME
													-1, -1, 			// OUTRO
													-1, -1,				// MORE GAMES
													-1, -1, 			// DEMO END
													-1, -1,				// EDITOR
													59, 12};			// CLOSET SELECT
	
	/**
	 * Ids from 0 through 2 are answered from babble_szSource without a loaded table; bab maps id 3
	 * to the first offset in the stream.
	 */
	public static final int		babble_source_start		= 0;
	public static final int		babble_source_end		= 2;
	public static final int		babble_untranslated_start= 0;
	public static final int		babble_untranslated_end	= -1;

	/**
	 * Rows are ids 0 to 2 and columns follow babble_languages. Row 0 names each language for the
	 * language menu, which is shown before any table has loaded.
	 */
	static final String[][]	babble_szSource				= { 
												{"ENGLISH"			, "FRANÇAIS"	, "DEUTSCH"		,"ITALIANO"		,"ESPAÑOL"		,"PORTUGUÊS"},
												{"Select"			, "Sélectionner", "Auswählen"	, "Seleziona"	, "Seleccionar"	,"Seleccionar"},
												{"Q"				, "A"			, "Q"			, "Q"			, "Q"			,"Q"}
												};

	public static final String	mBuyGameUrl					= "market://details?id=c2ma.android.jojofashion3.installer";
	
	/**
	 * Dialect indexes from setupLangs. The language menu's item ids and tempLang both index into
	 * it.
	 */
	public int[]		languages_available;

	public GameObject	demoPopup;
	/**
	 * Drawn multiplied by ten on the win and lose screens, next to lastLevelStars.
	 */
	public short		lastLevelScore;
	public byte			lastLevelStars;
	/**
	 * Set when C2M-LangList contained en-US and was mapped to en-GB.
	 */
	public boolean		bLangSwap					= false;

	public void processUIKey(int key)
	{

	}

	/**
	 * Must run before any softkey, pause or drawing call, because it allocates the two-slot
	 * softkey arrays those methods index. Touch mode turns on only when the device reports neither
	 * navigation nor number keys and is not flagged as having no touch screen.
	 */
	void onInit()
	{
		mRoot = new GameObject();
		mRoot.focus(true);

		mParticles = new GameObject();
		mParticles.focus(true);

		mSoftkey = new Image[2];
		mSoftkeyVisible = new boolean[2];
		mSoftkeyText = new String[2];

		mSavedSoftkeyVisible = new boolean[2];
		mSavedSoftkeyText = new String[2];

		// Both softkey slots start with images, so drawSoftkeys and the touch hit tests in
		// onUpdate have sizes to work with.
		iNextImage = GameResourceMgr.loadImage((short) 741);
		iBackImage = GameResourceMgr.loadImage((short) 6);
		iPauseImage = GameResourceMgr.loadImage((short) 744);
		
		mSoftkey[0] = iNextImage;
		mSoftkey[1] = iBackImage;
		mIsDemo = isDemoVersion();
		// The version string is shown on the credits screen.
		mVersion = appProperty("MIDlet-Version");

		mFrameStartTime = System.currentTimeMillis();
		hasKeyboard = Boxal.bInfNavKeys || Boxal.bInfNumKeys;
		if (!hasKeyboard && !Boxal.bInfNoTouch)
			touchScreenOn = true;
	}

	// Translated softkey
	String getSoftkeyText(int id)
	{
		// Before any table is loaded (babdialect < 0), only id 48 on P-and-Q devices gets text,
		// taken from row 2 of babble_szSource for the language highlighted on the language screen;
		// every other case returns "". After loading, id 48 maps to text 2 or 48, and any other id
		// to 50 or 49, depending on the P-and-Q flag.
		String ret = "";
		if (babdialect >= 0)
			switch (id)
			{
			case 48:
				ret = getText( Boxal.bInfPandQ ? 2 : 48 );
				break;
			default:
				ret = getText( Boxal.bInfPandQ ? 50 : 49 );
			}
		else
		{
			if ( Boxal.bInfPandQ && (id == 48) )
				ret = babble_szSource[2][languages_available[tempLang]];
		}
		return ret;
	}

	/**
	 * A null argument hides that key and leaves its old text in place. On P-and-Q devices the key
	 * letter is added in brackets before the left text and after the right text, so "Select"
	 * becomes "(" + letter + ") Select".
	 */
	void setSoftkeys(String left, String right)
	{
		if (left == null)
		{
			mSoftkeyVisible[0] = false;
		} else
		{
			mSoftkeyVisible[0] = true;
			if ( Boxal.bInfPandQ )
				mSoftkeyText[0] = "(" + getSoftkeyText( 48 ) + ") " + left;
			else
				mSoftkeyText[0] = left;
		}

		if (right == null)
		{
			mSoftkeyVisible[1] = false;
		} else
		{
			mSoftkeyVisible[1] = true;
			if ( Boxal.bInfPandQ )
				mSoftkeyText[1] = right + " (" + getSoftkeyText( 49 ) + ")";
			else
				mSoftkeyText[1] = right;
		}
	}

	/**
	 * Reads the state's row. Example: STATE_SOUND (3) reads entries 6 and 7, text ids 8 and 9.
	 */
	void setSoftkeys(int id)
	{
		setSoftkeys(gSoftkeysTable[(id<<1)+0], gSoftkeysTable[(id<<1)+1]);
	}

	/**
	 * Negative ids hide a key. Non-negative ids are turned into text with getText before being
	 * passed on.
	 */
	void setSoftkeys(int left, int right)
	{
		Tools.println("left:");
		Tools.println(left);
		Tools.println("right:");
		Tools.println(right);
		setSoftkeys(left >= 0 ? getText(left) : null, right >= 0 ? getText(right) : null);
	}

	/**
	 * Unlike setSoftkeys, this never adds the P-and-Q key letter.
	 */
	void setLeftSoftkey(String text)
	{
		if (text == null)
			mSoftkeyVisible[0] = false;
		else
		{
			mSoftkeyVisible[0] = true;
			mSoftkeyText[0] = text;
		}
	}

	// Pause states: 0 pause menu, STATE_OPTIONS, STATE_EXIT
	void setPauseState(int state)
	{
		// The children of the previous pause screen are destroyed before the new screen is added,
		// so pause screens never stack inside mPausedObject.
		switch (mPauseState)
		{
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
		switch (state)
		{
		case 0:
		{
			String[] names;
			byte[] ids;
			// In the runway the pause menu also offers options and exit. Elsewhere it holds only
			// item 45, which onMessage treats as resume.
			if (mState == STATE_RUNWAY)
			{
				names = new String[] { getText(29), getText(4), getText(30) };
				ids = new byte[] { 45, STATE_OPTIONS, STATE_EXIT };

				setSoftkeys(-1, -1);
			} else
			{
				names = new String[] { getText(29) };
				ids = new byte[] { 45 };
				setSoftkeys(-1, -1);
			}
			GameObject menu = makeSimpleMenu(names, ids, 32, true);
			mPausedObject.addChild(menu);
			// On touch-only devices the left softkey is hidden, because menu items are tapped
			// directly.
			if ( touchScreenOn && !hasKeyboard )
				setLeftSoftkey(null);
			break;
		}

		case STATE_OPTIONS:
		{
			setSoftkeys(STATE_OPTIONS);
			GameObject menu = makeOptions();
			mPausedObject.addChild(menu);
			break;
		}

		case STATE_EXIT:
		{
			mPausedObject.addChild(Helper.makeYesNoMessageBox(58, this));
			break;
		}
		}
		// Recorded last, so the first switch above always destroys the screen that was showing
		// before this call.
		mPauseState = state;
	}

	/**
	 * Only pauses after the language screen. A second call while already paused keeps the existing
	 * overlay and saved softkeys, so onResume still restores the values from before the first
	 * pause.
	 */
	void onPause()
	{
		if (mState > STATE_LANGUAGE)
		{
			bSleeping = true;
			stopSound();
			if (mPausedObject == null)
			{
				mPausedObject = new GameObject();
				Helper.addTiledSprite(mPausedObject, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				mPausedObject.focus(true);
				// Saved before setPauseState(0) overwrites the softkeys for the pause menu.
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
	 * Restores the softkeys saved by onPause and drops the overlay. mIsPaused itself only turns
	 * false on the next onUpdate, which derives it from mPausedObject.
	 */
	void onResume()
	{
		if (mPausedObject != null)
		{
			mSoftkeyVisible[0] = mSavedSoftkeyVisible[0];
			mSoftkeyVisible[1] = mSavedSoftkeyVisible[1];
			mSoftkeyText[0] = mSavedSoftkeyText[0];
			mSoftkeyText[1] = mSavedSoftkeyText[1];
			mPausedObject.destroyNow();
		}
		mPausedObject = null;
		consumeKeyClicked();
	}

	/**
	 * onUpdate calls this when the pointer state is 2. Only the logo screen, which moves to the
	 * main menu, and the intro, which acts as a fire press, react here.
	 */
	void onTouched(int type, int x, int y)
	{
		if (!touchScreenOn)
		{
			return;
		}

		if (mIsLoading)
		{
			return;
		}

		if (mState == STATE_LOGO)
		{
			if (!mIsPaused)
				gotoState(STATE_MAIN_MENU);
		}
		else if (mState == STATE_INTRO)
		{
			onKeyClicked(ACTION_FIRE);
		}
	}

	/**
	 * Only records the request; onUpdate applies it on the next frame. A later call in the same
	 * frame overrides an earlier one.
	 */
	void gotoState(int state)
	{
		mNewState = state;
	}

	void gotoSubState(int state)
	{
		mNewSubState = state;
	}

	void gotoPauseState(int state)
	{
		mNewPauseState = state;
	}

	/**
	 * keyClicked holds this frame's action. Input code and onUpdate's touch checks set it;
	 * onUpdate passes it to onKeyClicked and consumeKeyClicked clears it.
	 */
	int	keyPressed;
	int	keyClicked;
	public boolean	touchScreenOn	= false;
	public boolean hasKeyboard = true; 
	/**
	 * Also resets the touch tracker on touch devices, so the release that caused an action is not
	 * seen again next frame.
	 */
	void consumeKeyClicked()
	{
		keyClicked = ACTION_NONE;
		if ( touchScreenOn )
		{	
			TouchScreen.getInstance().resetState();
		}
	}

	/**
	 * Each flag shifts one softkey image down by one pixel for a single frame; drawSoftkeys clears
	 * both after drawing.
	 */
	public boolean	firePressed;

	public boolean	backPressed;

	/**
	 * Ignored while loading. While paused, back on the options pause screen returns to the pause
	 * menu without resuming, and back anywhere else resumes. Fire on the exit box resumes and
	 * requests the main menu. The running state never sees paused input. When not paused, fire and
	 * back play their sound effects before the per-state handling.
	 */
	void onKeyClicked(int action)
	{
		if (mIsLoading)
		{
			return;
		}

		if (mIsPaused)
		{
			if (action == ACTION_BACK)
			{
				switch (mPauseState)
				{
				case STATE_OPTIONS:
					gotoPauseState(0);
					return;
				case STATE_EXIT:
					gotoPauseState(0);
					break;
				}
				onResume();

			} else if (action == ACTION_FIRE)
			{
				switch (mPauseState)
				{
				case STATE_EXIT:
					onResume();
					gotoState(STATE_MAIN_MENU);
					break;
				}
			}
			return;
		}

		if (action == ACTION_FIRE)
			playSfx(SOUND_SELECT);
		else if (action == ACTION_BACK)
			playSfx(SOUND_BACK);
		Tools.println("action ");
		Tools.println(action);
		switch (mState)
		{
		case STATE_INTRO:
			gotoState(STATE_LANGUAGE);
			break;
		case STATE_SOUND:
			// Back answers no (sound off) and fire answers yes; any other action leaves the
			// question open.
			if (action == ACTION_BACK)
				soundOn = false;
			else if (action == ACTION_FIRE)
				soundOn = true;
			else
				break;
			gotoState(STATE_LOGO);
			break;
		case STATE_LOGO:
			// Touch devices leave the logo through onTouched instead.
			if (!touchScreenOn)
				gotoState(STATE_MAIN_MENU);
			break;
		case STATE_MAIN_MENU:
			if (action == ACTION_BACK)
				gotoState(STATE_EXIT);
			break;
		case STATE_OPTIONS:
		case STATE_HELP:
			if (action == ACTION_BACK)
				gotoState(STATE_MAIN_MENU);
			break;
		case STATE_CREDITS:
			if (action == ACTION_BACK)
				gotoState(STATE_MAIN_MENU);
			break;
		case STATE_EXIT:
			if (action == ACTION_FIRE)
			{
				mCanvas.quit();
			}
			if (action == ACTION_BACK)
				gotoState(STATE_MAIN_MENU);
			break;
		case STATE_RUNWAY:
			System.out.println("passing to state runway " + action);
			mLevelRunway.onKeyClicked(action);
			break;
		case STATE_SELECT_LEVEL:
			if (action == ACTION_BACK)
				gotoState(STATE_MAIN_MENU);
			break;
		case STATE_LEVEL_WIN:
			if (action == ACTION_FIRE)
			{
				// A win moves on through nextLevel, which picks the last unlocked level or ends
				// the game.
				nextLevel(true);
				break;
			} else if (action == ACTION_BACK)
			{
				gotoState(STATE_RUNWAY);
				break;
			}
			break;
		case STATE_LEVEL_LOSE:
			if (action == ACTION_FIRE)
			{
				gotoState(STATE_RUNWAY);
				break;
			} else if (action == ACTION_BACK)
			{
				gotoState(STATE_MAIN_MENU);
				break;
			}
			break;
		case STATE_WEEK_INTRO:
			if (action == ACTION_FIRE)
			{
				gotoState(STATE_SHOW_INTRO);
				break;
			} else if (action == ACTION_BACK)
			{
				gotoState(STATE_SELECT_LEVEL);
				break;
			}
			break;
		case STATE_SHOW_INTRO:
			if (action == ACTION_FIRE)
			{
				// advance to the next dialog page, or leave after the last one
				GameObject dg = getRoot().getChildByHashName((byte) 43);
				GameObject[] arr = dg.getChildArray();
				int i;
				// Pages alternate between x 0 and x WIDTH. After page i the container slides to
				// -WIDTH for even i and back to 0 for odd i, bringing page i + 1 into view; for
				// example, from page 0 it moves to -WIDTH, where page 1 sits. The property with
				// hash type 44 is destroyed before the new ObjectExtension is added, and the page
				// two back is hidden so only the outgoing and incoming pages are visible.
				for (i = 0; i < arr.length; i++)
					if (arr[i].hasFocus())
					{
						arr[i].focus(false);
						System.out.println("i =" + i + " max =" + arr.length);
						if (i < arr.length - 1)
						{
							arr[i + 1].focus(true);
							dg.getPropertyByHashType((byte) 44).destroy();
							if (i % 2 == 0)
								dg.addProperty(new ObjectExtension(-GameCanvas.WIDTH, 0, 10));
							else
								dg.addProperty(new ObjectExtension(0, 0, 10));

							arr[i + 1].enableAndVisible(true);
							if (i > 0)
								arr[i - 1].enableAndVisible(false);

							break;
						} else
						{
							// When focus was on the last page, a levelToLoad of 65535 goes
							// straight to the runway; any other level goes through the closet
							// screen.
							if ((levelToLoad) == 65535)
								gotoState(STATE_RUNWAY);
							else
								gotoState(STATE_CLOSET_SELECT);
						}
					}
			} else if (action == ACTION_BACK)
			{
				// Back returns to whichever state led here, either level select or the week intro.
				gotoState(mLastState);
				break;
			}
			break;
		case STATE_CLOSET_SELECT:
			if (action == ACTION_BACK)
			{
				gotoState(STATE_SELECT_LEVEL);
				break;
			}
			break;
		case STATE_END_GAME:
			if (action == ACTION_FIRE)
			{
				gotoState(STATE_MAIN_MENU);
				break;
			}
			break;
		case STATE_OUTRO:
		case STATE_MORE_GAMES:
		case STATE_DEMO_END:
		case STATE_BUY_GAME:
			if (action == ACTION_FIRE)
			{
				// Fire leaves for the buy URL only on the more-games and demo-end screens when the
				// menu buy option is on, or on the outro when the exit buy option is on. It stores
				// the URL on the MIDlet and quits.
				if (mBuyMoreMenu && ((mState == STATE_MORE_GAMES) || (mState == STATE_DEMO_END)) || mBuyMoreExit && (mState == STATE_OUTRO))
				{
					mCanvas.mMidlet.mGotoUrl = mBuyMoreUrl;
					mCanvas.quit();
				}
			}

			if (action == ACTION_BACK)
			{
				if (mState == STATE_OUTRO)
				{
					if (mBuyMoreExit)
					{
						mCanvas.quit();
					}
				} else
					gotoState(STATE_MAIN_MENU);
			}
			break;
		}
	}

	/**
	 * The language screen's menu or the main menu tree. onStateUpdate reads it on the language
	 * screen, and onStateEnd clears it when either state ends.
	 */
	GameObject	mMainMenu;

	/**
	 * While paused, only message 5 is acted on, and the sender's hash picks resume (45), the
	 * options or exit pause screens, or the sound toggle (39); the click is consumed either way.
	 * Otherwise the current state decides, and most branches also check for message 5.
	 */
	public void onMessage(GameObject object, int message)
	{
		Tools.println("onMesage ");
		Tools.println(message);
		System.out.println("message arrives here!");
		if (mIsPaused)
		{
			switch (message)
			{
			case 5:
				if (object.mHashName == 45)
				{
					bSleeping = false;
					onResume();
				} else if (object.mHashName == STATE_OPTIONS)
					gotoPauseState(STATE_OPTIONS);
				else if (object.mHashName == STATE_EXIT)
					gotoPauseState(STATE_EXIT);
				else if (object.mHashName == 39)
				{ // sound
					Tools.println("sound");
					switchSound(object);
				}

				break;
			}
			consumeKeyClicked();
			return;
		}
		switch (mState)
		{
		case STATE_LANGUAGE:
		{
			// The language menu's item hashes are dialect indexes, so the sender's hash picks both
			// the table to load and the language code in its resource name.
			loadLanguage("/language", babble_languages[object.mHashName], -1);
			Boxal.setFrenchSoftkeys( babdialect == 1 );
			Tools.println("init lang");
			gotoState(STATE_SOUND);
			break;
		}
		case STATE_MAIN_MENU:
		{
			switch (message)
			{
			case 5:
				// The menu is disabled before the choice is handled, so a second press is not
				// taken while the next state loads. An unknown hash requests the main menu again,
				// which rebuilds it.
				mMainMenu.enable(false);
				Tools.println("onMesage fire");
				Tools.println(message);
				if (object.mHashName == 1)
				{
					Tools.println("new game");
					nextLevel(false);
					break;
				} else if (object.mHashName == 9)
				{
					Tools.println("exit");
					System.out.println("exit");
					gotoState(STATE_EXIT);
					break;
				} else if (object.mHashName == 7)
				{
					Tools.println("help");
					gotoState(STATE_HELP);
					break;
				} else if (object.mHashName == 53)
				{
					Tools.println("editor");
					gotoState(STATE_EDITOR);
					break;
				} else if (object.mHashName == 6)
				{
					Tools.println("options");
					gotoState(STATE_OPTIONS);
					break;
				} else if (object.mHashName == 71)
				{
					Tools.println("options");
					try {
						mCanvas.mMidlet.platformRequest("market://details?id=c2ma.android.jojofashion3.installer");
					} catch ( Exception e ) {
					}
					break;
				} else if (object.mHashName == 47) {
					Tools.println("options");
					gotoState(STATE_MORE_GAMES);
					break;
				}
				else
				{
					gotoState(STATE_MAIN_MENU);
					break;
				}
			}
			break;
		}
		case STATE_OPTIONS:
			if ( object.mHashName == 39 )
			{
				if ( message == 5 )
				{
					Tools.println("sound msg");
					switchSound( object );
					consumeKeyClicked();
				}
			}
			else if ( object.mHashName == 8 )
			{
				Tools.println("credits");
				gotoState(STATE_CREDITS);
			}
			break;
		case STATE_SELECT_LEVEL:
			System.out.println("" + (int) object.mHashName);

			// Level buttons carry their packed level in the "level" data entry. In the demo, any
			// value above 1 is refused, which allows only levels 0 and 1 of stage 0, since every
			// later stage packs to at least 65536. A stage's first level (low byte 0) opens the
			// week intro before the dialog.
			if (object.mHashName == 40)
			{
				levelToLoad = DataTable.getInteger(object, "level", -1);
				System.out.println("Select level - " + levelToLoad);
				if ( mIsDemo && (levelToLoad > 1) )
				{
					gotoState( STATE_DEMO_END );
				}
				else if ((levelToLoad & 0xff) == 0)
					gotoState(STATE_WEEK_INTRO);
				else
					gotoState(STATE_SHOW_INTRO);
				break;
			} else if (object.mHashName == 49)
			{
				// Hash 49 marks the stage buttons. Their position among siblings selects the
				// matching level page in the hash-52 tree on message 5, and message 100 updates
				// the stage title in the hash-68 object.
				int pos = object.mParent.getChildPosition(object);
				if (message == 5)
				{
					GameObject stageButtonsTreeObj;

					MenuSelector selector = MenuSelector.getMenuSelector(object.mParent);
					selector.sortItems(object.mParent);

					stageButtonsTreeObj = getRoot();

					stageButtonsTreeObj = stageButtonsTreeObj.getChildTreeByHashName((byte) 52);

					if (stageButtonsTreeObj != null)
					{
						GameObject menuButtons[] = stageButtonsTreeObj.getChildArray();

						selector = MenuSelector.getMenuSelector(stageButtonsTreeObj);

						selector.setCurrent(menuButtons[pos]);
						selector.sortItems(stageButtonsTreeObj);
					}
					break;
				} else if (message == 100)
				{
					GameObject levNameTreeObj = getRoot().getChildTreeByHashName((byte) 68);
					if (levNameTreeObj != null)
						Helper.changeText(levNameTreeObj, getLevelText(pos));

				}
			}
			break;
		case STATE_CLOSET_SELECT:
			switch (message)
			{
			case 5:
				// Ids with bit 0x80 come from onClosetSelectBegin's style menu, and the low seven
				// bits are the style to edit; hash 35 is the button that goes to the runway.
				if ((object.mHashName & 0x80) != 0)
				{
					styleToEdit = object.mHashName & 127;
					gotoState(STATE_EDITOR);
				} else if (object.mHashName == 35)
					gotoState(STATE_RUNWAY);
				break;
			}
			break;
		}
	}

	/**
	 * Read when the editor loads at step 0; set by the closet screen.
	 */
	public int				styleToEdit	= -1;

	/**
	 * onStateBegin runs while mIsLoading is still true. Any gotoState it calls, as the
	 * single-language path does, applies on the next frame.
	 */
	void onLoadingEnd()
	{
		if (mIsLoading)
		{
			onStateBegin();
			mIsLoading = false;
		}
	}

	/**
	 * FLAG_CLEAR is set so onPaint clears to mClearColor, now black, behind the loading wedge.
	 */
	void onLoadingStart()
	{
		mLoadingStep = 0;
		mClearColor = 0;
		mIsLoading = true;
		mStateFlags = FLAG_CLEAR;
	}

	void onSubStateBegin()
	{
	}

	void onSubStateEnd()
	{
	}

	// LevelRunway
	LevelRunway	mLevelRunway;
	Editor		mEditor;

	/**
	 * Builds the new state's scene into the fresh mRoot once loading finishes. Softkeys come from
	 * gSoftkeysTable only after a string table exists. Every state from the logo on selects
	 * looping music, menu or game, and the win and lose screens then replace it with a one-shot
	 * sound.
	 */
	void onStateBegin()
	{
		mStateFlags = FLAG_CLEAR;
		mStateStartTime = System.currentTimeMillis();
		mStateTime = 0;
		mClearColor = 0;
		keyClicked = ACTION_NONE;
		// The intro and the first language screen run before any table is loaded, so the table
		// lookup is skipped there.
		if( babdata  != null )
			setSoftkeys(mState);

		if (mState >= STATE_LOGO)
		{
			if (mState == STATE_RUNWAY)
				setMusic(SOUND_GAME, true);
			else
				setMusic(SOUND_MENU, true);
		}
		switch (mState)
		{
		case STATE_INTRO:
		{
			// Both splash images are root children. onStateUpdate shows one every two seconds by
			// child index: the first over the white clear colour, the second over its own blue
			// rectangle.
			mClearColor = 0x00FFFFFF;
			getRoot().addChild(Helper.createSimpleImage((short) 734, GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2, 3, 0));

			GameObject intro = new GameObject();
			intro.addProperty(new GameShape().setRect(GameCanvas.WIDTH, GameCanvas.HEIGHT, 0x001D9ED4, true));
			intro.addChild(Helper.createSimpleImage((short) 768, GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2, 3, 0));
			getRoot().addChild(intro);
		}
		break;

		case STATE_LANGUAGE:
		{
			languages_available = setupLangs();
			// With a single language there is no menu; it loads at once and the sound question
			// follows.
			if (languages_available.length == 1)
			{
				loadLanguage("/language", babble_languages[languages_available[0]], -1);
				Tools.println("init lang");
				gotoState(STATE_SOUND);
			} else
			{
				String[] names = new String[(languages_available.length)];
				byte[] ids = new byte[names.length];
				for (int i = 0; i < ids.length; i++)
				{
					// Names come from the built-in row, because no translated table is loaded yet.
					names[i] = babble_szSource[0][languages_available[i]];
					ids[i] = (byte) languages_available[i];
					Tools.println("lang");
					Tools.println(i);
				}
				mMainMenu = makeSimpleMenu(names, ids, 32, true);
				Helper.addTiledSprite(mMainMenu, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				getRoot().addChild(mMainMenu);
			}
			if (touchScreenOn && !hasKeyboard)
				setLeftSoftkey(null);

		}
		break;

		case STATE_SOUND:
			{
				GameObject g = new GameObject();
				Helper.addTiledSprite(g, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				g.focus(true);
				g.addChild(Helper.makeYesNoMessageBox(11, this));
				getRoot().addChild(g);
				break;
			}
		case STATE_LOGO:
		{
			mClearColor = 0x0012123D;
			getRoot().addChild(makeMainMenuLogo(0));
			String startText;
			if (touchScreenOn)
				startText = (getText(591));
			else
				startText = (getText(27));

			GameObject tmp = Helper.makeLabel(startText, (byte) 0, GameCanvas.WIDTH_2, GameCanvas.HEIGHT - GameCanvas.HEIGHT / 4, 3, (byte) 2,
					GameCanvas.WIDTH - 5, -1, false);
			getRoot().addChild(tmp.addProperty(new BlinkOnFocus(true)));
			getRoot().addChild(Helper.createSimpleImage((short) 658, GameCanvas.WIDTH, 0, 24, 0));
			
			// Computed here, after the language is chosen, because the buy properties are looked
			// up per language through babdialect. Later screens read these fields.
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
		{
			GameObject options = makeOptions();
			getRoot().addChild(options);

			break;
		}

		case STATE_HELP:
		{
			String text = getText(15);
			String strMore;
			if ( mBuyMoreMenu )
			{
				String more = (mIsDemo) ? getText(579) : getText(580);
				// "{moregames}" in text 15 becomes a line holding the demo or full "more" text
				// with the buy label inserted at "{more}", or a single space when there is no menu
				// buy option.
				strMore = "\n" + convertString("{more}", mBuyMoreText, more) + "\n";
			}
			else
				strMore=" ";
			
			text = convertString("{moregames}", strMore, text) + "\n\n";
			text += getText(57);
			text += "\n\n";
			text += getHowToPlayText();

			GameObject obj = new GameObject();
			Helper.addTiledSprite(obj, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
			obj.focus(true);
			obj.addChild(Helper.makeMessageBox(text, -1, 12, (byte) 37, this, (byte) 1, 3, -1609719003, -1597190964, 3).focus(true));

			getRoot().addChild(obj);
			break;
		}

		case STATE_CREDITS:
		{
			String title = getText( 17 );
			String text = getText(16)+"\n\n";
			// "{ver}" in text 17 becomes the application version, plus text 54 in the demo; the
			// result is appended after text 16.
			String ver = mVersion + ((mIsDemo) ? " " + getText(54) : "");
			text +=  convertString("{ver}", ver, title);
			GameObject g = new GameObject();
			Helper.addTiledSprite(g, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
			g.focus(true);
			g.addChild(Helper.makeMessageBox(text, -1, 12, (byte) 37, this, (byte) 1, 3, -1609719003, -1597190964, 3).focus(true));
			getRoot().addChild(g);
			break;
		}
		case STATE_EXIT:
		{
			GameObject g = new GameObject();
			Helper.addTiledSprite(g, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
			g.focus(true);
			g.addChild(Helper.makeYesNoMessageBox(13, this));
			getRoot().addChild(g);
			break;
		}

		case STATE_RUNWAY:
			Tools.println("STATE_RUNWAY begin");
			// Clearing mStateFlags stops onPaint from filling the screen, so the runway's own
			// painting has to cover it.
			mStateFlags = 0;
			GameResourceMgr.destroyImages();
			mLevelRunway.onBegin();
			break;
		case STATE_SELECT_LEVEL:
			onSelectLevelBegin();
			break;
		case STATE_LEVEL_WIN:
		case STATE_LEVEL_LOSE:
		{
			setMusic(mState == STATE_LEVEL_WIN ? SOUND_WIN : SOUND_LOSE, false);
			mClearColor = 0x0012123D;

			GameObject messageBox = makeFWDText(getText(mState == STATE_LEVEL_WIN ? 23 : 22), null, 32);

			getRoot().addChild(messageBox);
			// Overrides the table row set earlier in this method: left 21 and right 24 after a
			// win, left 24 and right 7 after a loss.
			setSoftkeys(mState == STATE_LEVEL_WIN ? 21 : 24, mState == STATE_LEVEL_WIN ? 24 : 7);
			break;
		}
		case STATE_WEEK_INTRO:
		{
			mClearColor = 0x0012123D;

			// levelToLoad >> 16 is the stage. Example: stage 2 shows text 386 under heading 394,
			// the same text id getLevelText gives for that stage.
			GameObject messageBox = makeFWDText(getText(384 + (levelToLoad >> 16)), getText(392 + (levelToLoad >> 16)));

			getRoot().addChild(messageBox);
			break;

		}
		case STATE_SHOW_INTRO:
		{
			mClearColor = 0x0012123D;

			// the last level of the last week has a longer dialog
			final int maxInt = ((levelToLoad >> 16) == 7 && (levelToLoad & 0xff) == 4) ? 10 : 4;
			numDialogs = 0;
			GameObject dialog = new GameObject((byte) 43).focus(true);
			for (int i = 0; i < maxInt; i++)
			{
				String text;
				// Normal levels read four text ids starting at 400 + 4 * overall level number; for
				// example, overall level 3 reads 412 to 415. The final level reads 556 to 565.
				// Lines of four characters or fewer are skipped, so a level may have fewer pages.
				if (maxInt > 4)
					text = getText(556 + i);
				else
					text = getText(getLevelNum(levelToLoad) * maxInt + 400 + i);
				if ((text != null) && (text.length() > 4))
				{
					numDialogs++;
					GameObject dialogObj = new GameObject();
					if (numDialogs == 1)
						dialogObj.focus(true);
					else
						dialogObj.focus(false);

					// the first character of a dialog line selects the speaker
					int startY = GameResourceMgr.getHeight(getCharacterId(text));
					// Removes the speaker letter and the character after it before the line is
					// shown.
					String message = text.substring(2, text.length());

					// The box height is limited to the space left under the speaker image's
					// height.
					int tMaxY = Helper.getMessageBoxHeight(message, (byte) 2, 19, GameCanvas.WIDTH - GameCanvas.WIDTH / 6, GameCanvas.GAME_HEIGHT - startY);

					dialogObj.addChild(Helper.createSimpleImage(getCharacterId(text), GameCanvas.WIDTH / 12, 0, 20, 0));
					dialogObj.addChild(Helper.makeMessageBox(message, 21, 12, (byte) 37, this,
							(byte) 2, 17, GameCanvas.WIDTH - GameCanvas.WIDTH / 6, tMaxY, 0x00FFFFFF, 0x00FFFFFF,
							3).focus(true).setLocalXY(GameCanvas.WIDTH_2, startY));

					dialog.addChild(dialogObj);
					// Page position follows the page's child index, as the slide does.
					if ((numDialogs - 1) % 2 == 0)
						dialogObj.setLocalXY(0, 0);
					else
						dialogObj.setLocalXY(GameCanvas.WIDTH, 0);
					if (numDialogs == 1)
						dialogObj.enableAndVisible(true);
					else
						dialogObj.enableAndVisible(false);

				}
			}
			System.out.println("numDialogs: " + numDialogs);
			// The container starts one screen width to the right and slides to 0, so the first
			// page enters from the right.
			dialog.setLocalXY(GameCanvas.WIDTH, 0);
			dialog.addProperty(new ObjectExtension(0, 0, 10));
			// Id 20 + stage picks that week's intro image in makeMainMenuLogo.
			getRoot().addChild(makeMainMenuLogo(20 + (levelToLoad >> 16)));
			getRoot().addChild(dialog);
			break;
		}

		case STATE_END_GAME:
		{
			mClearColor = 0x0012123D;

			GameObject messageBox = makeFWDText(getText(56));

			getRoot().addChild(messageBox);
			setSoftkeys(21, -1);
			break;
		}

		case STATE_OUTRO:
		{
			mClearColor = 0x00ffffff;
			setMusic(-1, false);
			GameResourceMgr.destroyImages();
			getRoot().addChild(Helper.createSimpleImage((short) 734, GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2, 3, 0));

			// With mSoftkey null, drawSoftkeys falls back to text, and onUpdate's touch hit tests
			// for both softkeys are skipped.
			mSoftkey = null;
			if (mBuyMoreExit)
			{
				setSoftkeys(mBuyMoreText, getText(7));
			}
			break;
		}
		case STATE_BUY_GAME:
		{
			GameObject g = new GameObject();
			g.focus(true);
			Helper.addTiledSprite(g, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);

			g.addChild(Helper.makeMessageBox( getText( 585 ), 586, 12, (byte) 37, this, (byte) 1, 3, -1609719003, -1597190964, 3).focus(true));

			getRoot().addChild(g);
			break;
		}
		case STATE_MORE_GAMES:
		{
			GameObject g = new GameObject();
			g.focus(true);
			Helper.addTiledSprite(g, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);

			g.addChild(Helper.makeMessageBox( getText( mIsDemo ? 581 : 582 ), mIsDemo ? 586 : 8, mIsDemo ? 12 : 9, (byte) 37, this, (byte) 1, 3, -1609719003, -1597190964, 3).focus(true));

			getRoot().addChild(g);
			break;
		}
		case STATE_DEMO_END:
		{
			getRoot().addChild(Helper.makeMessageBox( mBuyMoreMenu ? getText(581) : getText( 585 ), -1, 12, (byte) 37, this, (byte) 1, 3, -1609719003, -1597190964, 3).focus(true));

			if ( mBuyMoreMenu )
			{
				setSoftkeys( 586, 12 );
			}
			else
			{
				setSoftkeys( -1, 12 );
			}
			
			break;
		}

		case STATE_EDITOR:
		{
			if (mEditor != null)
				mEditor.onBegin();
			break;
		}
		case STATE_CLOSET_SELECT:
		{
			mStateFlags = 0;
			GameResourceMgr.destroyImages();
			onClosetSelectBegin();
			break;
		}
		}
	}

	/**
	 * Builds two linked selectors: a row of stage buttons (hash 49) and a tree with hash 52
	 * holding one page of level buttons per stage; onMessage keeps the two in step. Locked stages
	 * and levels get image 733 on top and are disabled. The entries matching levelToLoad become
	 * current, so returning here reselects the last level.
	 */
	void onSelectLevelBegin()
	{
		Tools.println("onSelectLevelBegin");
		int buttonSize = GameResourceMgr.getHeight( (short)29 )/2;
		GameObject dialog = new GameObject();
		dialog.focus(true);
		getRoot().addChild(dialog);
		
		GameObject lrtree = new GameObject((byte)52);
		lrtree.focus(true);
		MenuSelector ms = new MenuSelector((byte) 1, GameCanvas.WIDTH, GameCanvas.WIDTH, GameCanvas.WIDTH);
		lrtree.addProperty(ms);
		
		GameObject stageButtons=new GameObject();
		stageButtons.focus(true);
		MenuSelector msx =new MenuSelector((byte) 1, GameCanvas.WIDTH, GameCanvas.WIDTH, GameResourceMgr.getWidth((short)29)-GameResourceMgr.getWidth((short)29)/8);
		stageButtons.addProperty(msx);
		stageButtons.setLocalXY(GameCanvas.WIDTH_2,buttonSize);
		
		// The stage title sits two half-heights of the stage button image below the top, plus one
		// fifteenth of the screen height.
		int yTitle = buttonSize + buttonSize + (GameCanvas.HEIGHT / 15);
		GameObject levName = new GameObject((byte)68);
		levName.addProperty(new GameSprite((short)769,0,3));
		levName.addProperty(new GameText(getLevelText(0), (byte) 1));
		levName.setLocalXY(GameCanvas.WIDTH_2, yTitle);
		GameObject ladisable = (GameObject)Helper.createSimpleImage((short)1, -GameCanvas.WIDTH_2, 0,6,0,(byte)41).visible(false);
		GameObject radisable = (GameObject)Helper.createSimpleImage((short)2, GameCanvas.WIDTH_2, 0,10,0,(byte)42).visible(false);
		
		dialog.addChild(levName);
		dialog.addChild(stageButtons);
		
		int y = yTitle + (GameCanvas.HEIGHT/15);
		int h;
		h = GameCanvas.GAME_HEIGHT - y;
		GameObject obj = (GameObject)Helper.createSimpleImage((short)3, GameCanvas.WIDTH, y, 24, 0,(byte)41).visible(false);
		obj = (GameObject)Helper.createSimpleImage((short)0, GameCanvas.WIDTH, y+h, 40, 0,(byte)42).visible(false);
		
		lrtree.setLocalXY(GameCanvas.WIDTH_2, (h/2+y));

		int pos = 0;

		for (int lvl = 0; lvl < stageLevelNames.length; lvl++)
		{

			GameObject choice = new GameObject();
			
			MenuSelector msa =new MenuSelector((byte) 2, GameCanvas.WIDTH_2);
			System.out.println("dont highlight");
			msa.mDontHighlight=true;
			msa.reverse();
			choice.addProperty(msa);
			
			lrtree.addChild(choice);
			
			// The stage button for stage lvl uses image 37 + lvl for its first state and 29 + lvl
			// for the other two.
			GameObject b = Helper.makeButton("", (byte)49, 0, 0, new short[] { (short)(37+lvl), (short)(29+lvl), (short)(29+lvl )}, this, 3, (byte) 1);

			b.addProperty(new ListenerProperty(this));
			// Only the first and fifth stage buttons get an extra sprite, placed at opposite
			// horizontal offsets.
			if (lvl == 0)
				b.addProperty(new GameSprite((short) 4,0,6,-204,5));
			if (lvl == 4)
				b.addProperty(new GameSprite((short) 5,0,10,204,5));

			stageButtons.addChild(b);
			dialog.onUpdate(this);

			if (!shouldEnable(lvl, 0))
			{
				GameObject tmp = new GameObject();
				tmp.addProperty(new GameSprite( (short)733));
				b.addChild(tmp);
			}

			if (levelToLoad >> 16 == lvl)
			{
				msx.setCurrent(b);
				msx.sortItems(stageButtons);
				ms.setCurrent(choice);
			}
			
			if (!shouldEnable(lvl, 0))
			{
				choice.enable(false);
				b.enable(false);
			}
			else
			{
				// Each unlocked stage overwrites the title in turn, so it ends on the name of the
				// last unlocked stage.
				Helper.changeText(levName,getLevelText(lvl));
			}

			for (int lev = 0; lev < stageLevelNames[lvl].length; lev++, pos++)
			{
				System.out.println("level - " + lev);
				// Five fixed slot positions, so a stage in stages.bin can have at most five
				// levels.
				int[] _x = {-220,220,-220,220,-220};
				int[] _y = {-60,-60,10,10,80};
				// An unlocked level shows text 344 + its overall index, its stars as asterisks and
				// its score times ten; a locked one gets an empty label. Example: with five levels
				// in stage 0, stage 1 level 0 is overall index 5 and uses text 349.
				b = Helper.makeButton(shouldEnable(lvl, lev) ? getText(pos + 344) + "\n" + getStars(stageLevelStars[lvl][lev]) + " " + ((int)stageLevelScores[lvl][lev])*10 : "" , (byte)40, _x[lev], _y[lev], this, (byte) 1);

				GameObject lLabel=b.getChildByHashName((byte) 5);
				if (lLabel!=null){
		                 GameText tt=GameText.getGameText(lLabel);
		                 tt.setWidth(GameResourceMgr.getWidth((short)18)-GameResourceMgr.getWidth((short)18)/8);
		                 tt.setScrollX(true);
				}

				choice.addChild(b);
				
				dialog.onUpdate(this);
				if (!shouldEnable(lvl, lev))
				{
					Helper.changeButtonImages(b, new short[] { 17, 17, 17 });
					GameObject tmp = new GameObject();
					tmp.addProperty(new GameSprite( (short)733) );
					b.addChild(tmp);
					b.enable(false);
				}

				if ((levelToLoad >> 16 == lvl) && ((levelToLoad & 0xff) == lev)){
					msa.setCurrent(b);
				}

				// Packs stage and level as (stage << 16) + level, so stage 2 level 3 is 131075,
				// the same form levelToLoad uses.
				DataTable.setInteger(b, "level", (lvl << 16) + lev);

			}
		}

		dialog.addChild( lrtree );

		if (touchScreenOn && !hasKeyboard)
			setLeftSoftkey(null);
		Tools.println("onSelectLevelBegin end");

	}

	/**
	 * Lists the styles that the loaded level uses. Each id is marked with 0x80 so onMessage can
	 * tell them apart from the hash-35 button that starts the runway. Needs mLevelRunway, which
	 * this state's loading steps create.
	 */
	void onClosetSelectBegin()
	{
		GameObject closet = new GameObject((byte) 71);
		closet.focus(true);

		GameObject background = new GameObject();
		background.addProperty(new GameSprite(LevelRunway.getBackgroundImage(levelToLoad >> 16), 0, 20));
		closet.addChild(background);

		GameObject menus = new GameObject();
		menus.focus(true);
		// Only the styles reported by the runway object loaded at step 0 of this state's loading
		// are listed.
		short[] usedStyles = mLevelRunway.getUsedStyles();
		String[] names = new String[usedStyles.length];
		byte[] ids = new byte[usedStyles.length];
		for (int i = 0; i < usedStyles.length; i++)
		{
			names[i] = mLevelRunway.getStyleNameById(usedStyles[i]);
			// high bit marks a style id
			ids[i] = (byte) (usedStyles[i] | 0x80);
		}
		int x = GameCanvas.WIDTH_2 / 2;
		menus.addChild(makeSimpleMenu(names, ids, x, 0, false));
		menus.addChild(Helper.makeButton(getText(570), (byte) 35, x, GameCanvas.GAME_HEIGHT - GameResourceMgr.getHeight((short) 18),
				new short[] { 18, 20, 19 }, this, 3, (byte) 1));
		closet.addChild(menus);

		mClearColor = 0x0012123D;

		GameObject dialog = new GameObject((byte) 43).focus(true);
		GameObject dialogObj = new GameObject().focus(false);
		int height = GameResourceMgr.getHeight((short) 731);
		String text = getText(567);
		dialogObj.setLocalXY(0, 0);
		int boxWidth = GameCanvas.WIDTH / 2;
		int boxHeight = Helper.getMessageBoxHeight(text, (byte) 2, 147, boxWidth, GameCanvas.GAME_HEIGHT - height);
		Tools.println(" h= ");
		Tools.println(boxHeight);
		Tools.println(" p2h = ");
		Tools.println(height);
		dialogObj.addChild(Helper.createSimpleImage((short) 731, GameCanvas.WIDTH - boxWidth / 2, GameCanvas.GAME_HEIGHT - boxHeight, 36, 0));
		dialogObj.addChild(Helper.makeMessageBox(text, -1, 12, (byte) 37, this, (byte) 2, 145, boxWidth, boxHeight, 0x00FFFFFF, 0x00FFFFFF, 3)
				.focus(true).setLocalXY(GameCanvas.WIDTH - boxWidth / 2, height / 4 + height));
		dialog.addChild(dialogObj);
		dialog.setLocalXY(0, 0);
		closet.addChild(dialog);
		getRoot().addChild(closet);
	}

	/**
	 * Advances one step per frame and finishes when the state reports done or after
	 * mMaxLoadingStep steps. Example: the intro does nothing at step 0, loads bounding boxes at
	 * step 1 through sounds at step 6, and reports done at step 7.
	 */
	boolean onLoading()
	{
		if (onStateLoading())
		{
			return true;
		}
		if (mLoadingStep >= mMaxLoadingStep)
		{
			return true;
		}
		mLoadingStep++;

		return false;
	}

	/**
	 * Does nothing while sound is off or while the same sound is still playing, so rapid presses
	 * do not restart it.
	 */
	public void playSfx(int sfx)
	{
		if ((soundOn) && !Boxal.isPlaying(gSounds[sfx]))
			Boxal.play(gSounds[sfx], 1);
	}

	public void stopSound()
	{
		mMusicTime = 0;
		Boxal.stopAll();
	}

	public void playMusic(int sound, boolean loop)
	{
		if ((soundOn) && !Boxal.isPlaying(gSounds[sound]))
			Boxal.play(gSounds[sound], loop ? -1 : 1);
	}

	/**
	 * Only records the track; onStateUpdate starts it. Changing to a different id stops everything
	 * that is playing, and -1 means silence.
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

	// Returns true when loading of the current state is done
	boolean onStateLoading()
	{
		// Reset on every step, so a state's step numbers count from 0 and nothing numbered 10 or
		// above ever runs.
		mMaxLoadingStep = 10;
		switch (mState)
		{
		case STATE_INTRO:
			switch (mLoadingStep)
			{
			case 1:
				GameResourceMgr.loadBBox("bbox.bin");
				break;
			case 2:
				GameResourceMgr.loadImages(new short[] { 734, 768 });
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
		{
			// The menus wait only for image 807, the one makeMainMenuLogo uses for ids below 10;
			// if an earlier visit loaded it, loading finishes at once.
			if (!GameResourceMgr.isLoaded((short) 807))
				switch (mLoadingStep)
				{
				case 0:
					GameResourceMgr.loadImage((short) 807);
					break;
				}
			else
				return true;
		}
			break;
		case STATE_RUNWAY:
			switch (mLoadingStep)
			{
			case 0:
				GameResourceMgr.destroyImages();
				
				// The runway object is built from the name of the packed level. Because the cap is
				// checked after this method runs, loadNext runs once on each step from 1 through
				// 10 and the runway always loads for the full ten steps.
				mLevelRunway = new LevelRunway( this, stageLevelNames[levelToLoad>>16][levelToLoad&255] );
				break;
			default:
				mLevelRunway.loadNext();
			}
			break;
		case STATE_CLOSET_SELECT:
		{
			// Builds the runway object and then loads colours, clothes, styles, closet and level
			// data on steps 1 to 5; it reports done at step 6.
			switch (mLoadingStep)
			{
			case 0:
				mLevelRunway = new LevelRunway( this, stageLevelNames[levelToLoad>>16][levelToLoad&255] );
				break;
			case 1:
				Color.loadColors("colors");
				break;
			case 2:
				Cloth.loadClothes();
				break;
			case 3:
				mLevelRunway.loadStyles("styles.bin" );
				break;
			case 4:
				Closet.loadCloset("/closet");
				break;
			case 5:
				mLevelRunway.loadLevel( stageLevelNames[levelToLoad>>16][levelToLoad&255] );
				break;
			default:
				return true;
			}
		}
			break;
		case STATE_EDITOR:
		{
			switch (mLoadingStep)
			{
			case 0:
				GameResourceMgr.destroyImages();
				mEditor = new Editor(this, styleToEdit);
				break;
			default:
				// The editor reports its own completion through loadNext, but the cap still ends
				// loading at step 10.
				return mEditor.loadNext();
			}
			break;
		}
		default:
			return true;
		}
		return false;
	}

	/**
	 * Loads each of the three fonts once with character spacing -1; entries already present are
	 * kept, so calling it again reloads nothing.
	 */
	public void loadFonts()
	{
		byte[] names = new byte[]{FONT_SMALL,FONT_BIG,FONT_MEDIUM};
		for ( int i = 0; i < names.length; i++ )
		{
			if ( gFonts[names[i]] != null )
				gFonts[i] = gFonts[names[i]];
			else
			{
				Tools.println("Load font ");
				Tools.println( FONT_NAMES[i] );
				gFonts[i] = new HFont( FONT_NAMES[i] );
				gFonts[i].setCharSpacing( -1 );
			}
		}
	}

	/**
	 * Record layout: a version byte, a stage count byte, then for each stage a level count byte
	 * and, per level, a short score and a stars byte, followed by the closet's own data.
	 * Exceptions are only printed.
	 */
	void saveRms()
	{
		ByteArrayOutputStream obj = new ByteArrayOutputStream();
		DataOutputStream objectstream = new DataOutputStream(obj);

		try
		{
			objectstream.writeByte(RMS_VERSION);
			objectstream.writeByte( stageLevelScores.length );

			for (byte stage = 0; stage < stageLevelScores.length; stage++)
			{
				objectstream.writeByte( stageLevelScores[stage].length );
				for (byte level = 0; level < stageLevelScores[stage].length; level++)
				{
					objectstream.writeShort( stageLevelScores[stage][level] );
					objectstream.writeByte( stageLevelStars[stage][level] );
				}				
			}

			Closet.saveRms( objectstream );
			
			GameResourceMgr.saveRecord("jojo3rms", obj);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Must run after loadStages, which sizes the arrays it fills; the intro loads them at steps 4
	 * and 5. Nothing is read unless the version byte matches, and a stage whose level count
	 * differs from stages.bin stops the score loop. Any exception is swallowed, leaving the zero
	 * scores loadStages set.
	 */
	void loadRms()
	{
		DataInputStream objectstream = GameResourceMgr.openRecord("jojo3rms");
		try
		{
			if (objectstream != null)
			{
				System.out.println("load rms");
				byte id = objectstream.readByte();
				if ( id == RMS_VERSION )
				{
					byte length = objectstream.readByte();
					if ( length == stageLevelScores.length )
						for ( byte i = 0; i < stageLevelScores.length; i++ )
						{
							length = objectstream.readByte();
							if ( length == stageLevelScores[i].length )
								for ( byte j = 0; j < stageLevelScores[i].length; j++ )
								{
									stageLevelScores[i][j] = objectstream.readShort();
									stageLevelStars[i][j] = objectstream.readByte();
								}
							else
								break;
						}

					Closet.loadRms( objectstream );
					objectstream.close();
				}
			}
		} catch (Exception e) {}

	}

	/**
	 * stages.bin holds a stage count byte, then for each stage a level count byte and that many
	 * UTF level names. Scores and stars start at zero. Returns false if any read throws.
	 */
	boolean loadStages(String file)
	{
		boolean ret = false;
		DataInputStream stream = GameResourceMgr.loadBin(file);

		try
		{
			short num = stream.readByte();
			stageLevelNames = new String[num][];
			stageLevelScores = new short[num][];
			stageLevelStars = new byte[num][];
			for (int stage = 0; stage < num; stage++)
			{
				short lev = stream.readByte();
				stageLevelNames[stage] = new String[lev];
				stageLevelScores[stage] = new short[lev];
				stageLevelStars[stage] = new byte[lev];

				for (int level = 0; level < lev; level++)
				{
					stageLevelNames[stage][level] = stream.readUTF();
					System.out.println("" + stageLevelNames[stage][level]);
					stageLevelScores[stage][level] = 0;
					stageLevelStars[stage][level] = 0;
				}
			}

			stream.close();
			ret = true;

		} catch (Exception e)
		{
			Tools.println("Error load stages:");
			Tools.println(file);
		}

		return ret;
	}

	public void loadLanguage( String path, String lang, int dialect )
	{
		bab_init(path, lang, dialect);
		Boxal.setFrenchSoftkeys( babdialect == 1 );
	}

	/**
	 * gSounds gets every slot, but names and types are filled only where an id maps to itself. On
	 * one-music devices, slots 1 to 3 stay null and those sounds resolve to the menu track through
	 * gSounds.
	 */
	public void loadSounds()
	{
		byte[] ids = new byte[] {SOUND_MENU, SOUND_GAME, SOUND_WIN, SOUND_LOSE, SOUND_SELECT, SOUND_BACK, SOUND_ITEM_SELECT};
		if ( Boxal.bInfOneMusic )
		{
			ids[SOUND_GAME] = ids[SOUND_MENU];
			ids[SOUND_WIN] = ids[SOUND_MENU];
			ids[SOUND_LOSE] = ids[SOUND_MENU];
		}
		String[] names = new String[ids.length];
		boolean[] types = new boolean[ids.length];
		for ( int i = 0; i < ids.length; i++ )
		{
			gSounds[i] = ids[i];
			if ( ids[i] == i )
			{
				names[i] = SOUND_NAMES[i];
				types[i] = SOUND_TYPE[i];
			}
		}
		Boxal.initSound( names, types );
	}

	/**
	 * Runs once per frame that is neither paused nor loading. Music is retried each frame until
	 * playMusic finds it playing, while a non-looping track gets a single attempt and is then
	 * cleared.
	 */
	void onStateUpdate()
	{
		mStateTime = System.currentTimeMillis() - mStateStartTime;
		
		if ((mMusicToPlay > -1) && (mPausedObject == null))
		{
			if (mMusicTime >= -1)
				mMusicTime -= mFrameTime;
			playMusic(mMusicToPlay, mLoopMusic);

			if (!mLoopMusic)
				mMusicToPlay = -1;

		}

		switch (mState)
		{
			case STATE_INIT:
			{
				gotoState(STATE_INTRO);
				break;
			}
			case STATE_INTRO:
			{
				// show one splash screen every 2 seconds
				GameObject[] arr = getRoot().getChildArray();
				// Example: at 2500 ms only the second splash object is visible; at 4500 ms stage
				// is 2, past both objects, so the language screen is requested.
				int stage = (int) (mStateTime / 2000);
				int i;
				for (i = 0; i < arr.length; i++)
					arr[i].visible(false);

				if (stage < arr.length)
					arr[stage].visible(true);
				else
					gotoState(STATE_LANGUAGE);

				break;

			}
			case STATE_LANGUAGE:
			{
				if (mMainMenu != null)
				{
					GameObject g;
					g = mMainMenu.getChildByHashName((byte) 27);

					// Follows the highlighted entry of the hash-27 tree that makeSimpleMenu
					// builds, so the P-and-Q softkey letter and the French softkey choice track
					// the cursor before any table loads.
					tempLang = (byte) MenuSelector.getMenuSelector(g).getCurrentPosition(g);
					if (tempLang >= 0)
					{
						Boxal.setFrenchSoftkeys( languages_available[tempLang] == 1 );
					}
				}
				if (touchScreenOn && !hasKeyboard) {
					setLeftSoftkey(null);
				}
				break;
			}
			case STATE_MAIN_MENU:
				{
					onMainMenuUpdate();
				}
				break;
			case STATE_CREDITS:
				// Entering either code on the credits screen toggles the matching unlock flag and
				// clears the code.
				if (mCanvas.cheatCode == 338174)
				{
					mCanvas.cheatCode = 0x0;
					CHEAT_UNLOCK_LEVELS = CHEAT_UNLOCK_LEVELS ? false : true;
				} else if (mCanvas.cheatCode == 338175)
				{
					mCanvas.cheatCode = 0x0;
					CHEAT_UNLOCK_POWERUPS = CHEAT_UNLOCK_POWERUPS ? false : true;
				}
				break;
			case STATE_RUNWAY:
				mLevelRunway.onUpdate();
				break;
			case STATE_EDITOR:
			{
				mEditor.onUpdate();
				break;
			}
			case STATE_OUTRO:
				// The outro quits the application after three seconds.
				if (mStateTime > 3 * 1000)
					mCanvas.quit();

				break;
			}
        }

	/**
	 * Packed as (stage << 16) + level, with the level read from the low byte through & 0xff or &
	 * 255.
	 */
	int		levelToLoad;
	/**
	 * The three arrays share the shape loadStages reads from stages.bin: one row per stage and one
	 * entry per level.
	 */
	String	stageLevelNames[][];
	short	stageLevelScores[][];
	byte	stageLevelStars[][];

	/**
	 * Sets levelToLoad to the last unlocked level in stage order and requests level select. It
	 * ends the game and returns false only when bSave is true, every level is unlocked, and the
	 * level just played is the final level of the final stage. Example: with two stages of five
	 * levels, winning at 65540 (stage 1, level 4) with everything unlocked goes to STATE_END_GAME.
	 */
	boolean nextLevel(boolean bSave)
	{
		boolean allLevelsDone = true;

		// select the last unlocked level
		int current = levelToLoad, i, j;
		for ( i = 0; i < stageLevelNames.length; i++ )
			for ( j = 0; j < stageLevelNames[i].length; j++ )
				if ( shouldEnable(i, j) )
					levelToLoad = (i << 16) + j;
				else
					allLevelsDone = false;

		if ( !bSave || !allLevelsDone || ( (current >> 16) != (stageLevelNames.length-1) ) || ( (current&255) != (stageLevelNames[stageLevelNames.length-1].length-1) ) )
			gotoState(STATE_SELECT_LEVEL);
		else
		{
			//This mean that's the last level.
			gotoState(STATE_END_GAME);
			return false;
		}

		return true;
	}

	/**
	 * Resumes first so the pause overlay is released, then ends the current state, and only after
	 * that destroys the scene, particles and global instance.
	 */
	void onDestroy()
	{
		Tools.println("onDestroy state ");
		c2ma.android.J2MEProxy.gc();
		onResume();
		onStateEnd();
		mRoot.destroyNow();
		gInstance = null;
		if ( mParticles != null )
			mParticles.destroyNow();
		mParticles = null;
	}

	public void onVideoEnd()
	{
		gotoState(STATE_MAIN_MENU);
	}

	public void onVideoStart()
	{
	}

	/**
	 * Releases what the ending state owns: the runway, the editor, loaded images or the menu
	 * reference. It then replaces mRoot with a new focused object, dropping the old scene tree.
	 */
	void onStateEnd()
	{
		consumeKeyClicked();
		switch (mState)
		{			
			case STATE_INTRO:
				GameResourceMgr.destroyImages();
				break;
			case STATE_LANGUAGE:
			case STATE_MAIN_MENU:
				mMainMenu = null;
				break;
			case STATE_RUNWAY:
				mLevelRunway.destroy();
				mLevelRunway=null;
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
				mLevelRunway=null;
				GameResourceMgr.destroyImages();
				break;
	    default:
	        {
	            mRoot = new GameObject();
	            mRoot.focus(true);
	        }			
		}
		// Cleared after every state, which is why the runway's first loading step builds a new
		// runway object even when coming from the closet screen.
		mLevelRunway = null;
		mRoot = new GameObject();
		mRoot.focus(true);
		gc();
	}

	/**
	 * The item ids are the hashes onMessage dispatches on: 1, 6, 7, 9, and 47, which appears only
	 * with the menu buy option. The demo label blinks in the top-right corner.
	 */
	void onMainMenuBegin()
	{
		mClearColor = 0x0012123D;

		mMainMenu = new GameObject();
		mMainMenu.focus(true);

		mMainMenu.addChild(makeMainMenuLogo(1));
		String[] names;
		byte[] ids;

		if (mBuyMoreMenu)
		{
			names = new String[] { getText(3), getText(4), getText(5), getText(7), mBuyMoreText }; 
			ids = new byte[] { 1, 6, 7, 9, 47 };
		} else
		{
			names = new String[] { getText(3), getText(4), getText(5), getText(7)};
			ids = new byte[] { 1, 6, 7, 9};
		}

		GameObject menu = makeSimpleMenu(names, ids, 463, 170, false);
		
		mMainMenu.addChild(menu);
		if ( mIsDemo )
			mMainMenu.addChild(Helper.makeLabel(getText(54), (byte) 0, GameCanvas.WIDTH, 1, 24, (byte) 1).addProperty(new BlinkOnFocus(true)));
		getRoot().addChild(mMainMenu);

		if (touchScreenOn && !hasKeyboard)
			setLeftSoftkey( null );
	}

	/**
	 * Replaces each key placeholder with the device's key names: ids 37 to 40 for the directions,
	 * 45 for ok. Touch devices use text 590 instead of 36.
	 */
	String getHowToPlayText()
	{
		String[] search = new String[] { "{left}", "{right}", "{up}", "{down}", "{ok}" };
		int[] id = new int[] { 37, 38, 39, 40, 45 };

		String text = getText( (touchScreenOn) ? 590 : 36 );

		for (int i = 0; i < search.length; i++)
			text = convertString(search[i], getKeyText(id[i]), text);

		return text;
	}

	/**
	 * Joins with "/ ", so a first name A followed by text X gives "A/ X"; a null start gives X
	 * alone.
	 */
	String addKeyText(String text, int id)
	{
		return (text != null ? text + "/ " : "") + getText(id);
	}

	/**
	 * For ok, starts from the softkey letter text and adds the names of each key type the device
	 * has. For directions, adds the navigation name for the id and, with number keys, the
	 * number-key name at id + 4. A device reporting none of these gets a fixed placeholder string.
	 */
	String getKeyText(int key)
	{
		String text = null;
		if (key == 45)
		{
			text = getSoftkeyText(48);
			if (Boxal.bInfCNK)
				text = addKeyText(text, 46);
			if (Boxal.bInfOkKey)
				text = addKeyText(text, 45);
			if (Boxal.bInfNumKeys)
				text = addKeyText(text, 47);
		} else
		{
			if (Boxal.bInfNavKeys)
				text = addKeyText(null, key);
			if (Boxal.bInfNumKeys)
				text = addKeyText(text, key + 4);
		}
		return text == null ? "NULL!! SET KEYS IN BOXGEN!" : text;
	}

	void onMainMenuUpdate()
	{

	}

	/**
	 * During the runway the options list holds only the sound toggle (39); elsewhere it also has
	 * credits (8).
	 */
	GameObject makeOptions()
	{
		GameObject menu;
		if (mState == STATE_RUNWAY)
			menu = makeSimpleMenu(new String[] { getSoundText()}, new byte[] { 39 }, 32, true);
		else
			menu = makeSimpleMenu(new String[] { getSoundText(), getText(6)}, new byte[] { 39, 8 }, 32, true);

		Helper.addTiledSprite(menu, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);

		menu.focus(true);
		if ( touchScreenOn && !hasKeyboard )
		{
			setLeftSoftkey(null);
	    }
		return menu;
	}

	/**
	 * Five stars give "*****"; zero or a negative count gives "".
	 */
	String getStars(int stars)
	{
		String ret = new String();
		int i;
		for (i = 0; i < stars; i++)
			ret += "*";

		return ret;

	}

	/**
	 * Draws the empty bar, clips to the earned width, and draws the full bar over it. The width is
	 * stars * 24, plus 9 when there is at least one star and another 9 at five or more: 3 stars
	 * clip 81 pixels and 5 stars 138. The clip is reset to the whole screen, and a negative score
	 * is not drawn.
	 */
	void drawLevelStars(Graphics g, int x, int y, int stars, int score)
	{
		g.drawImage( GameResourceMgr.loadImage( (short)778 ), x, y, 3 );
		g.setClip( x - GameResourceMgr.loadImage( (short)778 ).getWidth()/2, y - GameResourceMgr.loadImage( (short)778 ).getHeight()/2, stars*24 + (stars>0?9:0) + (stars<5?0:9), GameResourceMgr.loadImage( (short)778 ).getHeight() );	    
		g.drawImage( GameResourceMgr.loadImage( (short)779 ), x, y, 3 );
		g.setClip( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT );

        if(score>=0){
         gFonts[FONT_BIG].drawString(g, ""+score, x, y+19, 3);
        }
	}

	public int	numDialogs;

	/**
	 * Stacks tile 735 downward from y = 32 + offs_y while the next tile still ends above HEIGHT -
	 * 32, then adds the top piece at the start and the bottom piece after the last tile. Example:
	 * HEIGHT 540, offset 0 and a 100-pixel tile place tiles at 32, 132, 232 and 332 (a fifth would
	 * end at 532, past 508), so the bottom piece goes at 432.
	 */
	GameObject makeFWD( int offs_y )
	{
		GameObject g = new GameObject();

		int dw = GameResourceMgr.getWidth( (short)735 );
		int dh = GameResourceMgr.getHeight( (short)735 );

		int x = GameCanvas.WIDTH_2 >> 1;
		int y = 32;

		int d = 0;		
		
		y+=offs_y;
		while ( y + (d+1)*dh < GameCanvas.HEIGHT - 32 )
		{
			g.addProperty( new GameSprite( (short)735, 0, 17, x, y + d * dh ) );
			d++;
		}

		g.addProperty( new GameSprite( (short)736, 0, 17, x, y ) );
		g.addProperty( new GameSprite( (short)47, 0, 40, x + dw/2, y + d * dh ) );

		return g;
	}

	GameObject makeFWDText( String text )
	{
		return makeFWDText( text, null );
	}

	GameObject makeFWDText( String text, String head )
	{
		return makeFWDText( text, head, 0 );
	}
	
	/**
	 * Text height is the screen height minus 64, minus the panel top (height of image 736 plus 32
	 * plus the offset), minus one big-font line, and minus two more when there is a heading. The
	 * panel slides in from the left after the show-intro screen and from the right otherwise.
	 */
	GameObject makeFWDText( String text, String head, int offs_y )
	{
		GameObject main = new GameObject();
		main.focus(true);
		main.addChild(makeMainMenuLogo(10 + (levelToLoad >> 16)));

		GameObject dialogObj = new GameObject();

		int iy = offs_y;
		System.out.println("starty= "+iy);
		int maxY = GameResourceMgr.getHeight( (short)736 ) + 32 + iy;
		int tMaxY = GameCanvas.HEIGHT - 64 - maxY
						- gFonts[FONT_BIG].getHeight() - (head == null ? 0 : gFonts[FONT_BIG].getHeight() * 2);
		int tWidth = GameResourceMgr.getWidth( (short)735 );
		tWidth -= tWidth / 6;

		dialogObj.focus(true);
		// Coming back from the dialog pages, the panel enters from the side the pages slid out
		// toward.
		dialogObj.setLocalXY( mLastState == STATE_SHOW_INTRO ? -GameCanvas.WIDTH : GameCanvas.WIDTH, 0 );
		dialogObj.addProperty(new ObjectExtension(0, 0, 10));
		dialogObj.addChild( makeFWD( iy ) );

		if ( head != null )
		{
			dialogObj.addChild( new GameObject().addProperty( new GameText( head, (byte) 2, 0, 3 ).setWidth( tWidth ).setHeight( gFonts[FONT_BIG].getHeight() * 2 ) ).setLocalXY( GameCanvas.WIDTH_2 >> 1, gFonts[FONT_BIG].getHeight() + maxY ) );
		}

		GameObject messageBox = Helper.makeMessageBox(text, 21, 12, (byte) 37, this, (byte) 2, 5, tWidth, tMaxY, -1609719003, -1597190964, 17).focus(true);
		messageBox = messageBox.setLocalXY(GameCanvas.WIDTH_2 >> 1, (head == null ? 0 : gFonts[FONT_BIG].getHeight() * 2) + maxY + tMaxY/2);

		messageBox.addChild( (GameObject)Helper.createSimpleImage((short)3, 0, tMaxY/2 + 5, 24, 0, (byte)41).visible(false) );
		messageBox.addChild( (GameObject)Helper.createSimpleImage((short)0, 0, tMaxY/2 + 5, 20, 0, (byte)42).visible(false) );
		dialogObj.addChild( messageBox );
		main.addChild(dialogObj);

		return main;
	}

	// Background image for the id; week logos switch to the lose variant in STATE_LEVEL_LOSE
	GameObject makeMainMenuLogo( int id )
	{
		System.out.println("splash - " + id);
		GameObject main = new GameObject();
		
		// Ids below 10 use image 807; ids 10 to 17 are 10 + stage from makeFWDText and switch to a
		// second image on the lose screen; ids 20 to 27 are 20 + stage from the show-intro screen.
		// Any other id yields an empty object.
		if (id < 10)
			main.addChild(Helper.createSimpleImage((short) 807, 0, GameCanvas.HEIGHT, 36, 0));
		else if ( id == 10 )
		{
			if (mState == STATE_LEVEL_LOSE)
				main.addChild(Helper.createSimpleImage((short) 804, 0, GameCanvas.HEIGHT, 36, 0));
			else
				main.addChild(Helper.createSimpleImage((short) 802, 0, GameCanvas.HEIGHT, 36, 0));
		}
		else if ( id == 11 )
		{
			if (mState == STATE_LEVEL_LOSE)
				main.addChild(Helper.createSimpleImage((short) 783, 0, GameCanvas.HEIGHT, 36, 0));
			else
				main.addChild(Helper.createSimpleImage((short) 781, 0, GameCanvas.HEIGHT, 36, 0));
		}
		else if ( id == 12 )
		{
			if (mState == STATE_LEVEL_LOSE)
				main.addChild(Helper.createSimpleImage((short) 792, 0, GameCanvas.HEIGHT, 36, 0));
			else
				main.addChild(Helper.createSimpleImage((short) 790, 0, GameCanvas.HEIGHT, 36, 0));
		}
		else if ( id == 13 )
		{
			if (mState == STATE_LEVEL_LOSE)
				main.addChild(Helper.createSimpleImage((short) 789, 0, GameCanvas.HEIGHT, 36, 0));
			else
				main.addChild(Helper.createSimpleImage((short) 787, 0, GameCanvas.HEIGHT, 36, 0));
		}
		else if ( id == 14 )
		{
			if (mState == STATE_LEVEL_LOSE)
				main.addChild(Helper.createSimpleImage((short) 801, 0, GameCanvas.HEIGHT, 36, 0));
			else
				main.addChild(Helper.createSimpleImage((short) 799, 0, GameCanvas.HEIGHT, 36, 0));
		}
		else if ( id == 15 )
		{
			if (mState == STATE_LEVEL_LOSE)
				main.addChild(Helper.createSimpleImage((short) 798, 0, GameCanvas.HEIGHT, 36, 0));
			else
				main.addChild(Helper.createSimpleImage((short) 796, 0, GameCanvas.HEIGHT, 36, 0));
		}
		else if ( id == 16 )
		{
			if (mState == STATE_LEVEL_LOSE)
				main.addChild(Helper.createSimpleImage((short) 786, 0, GameCanvas.HEIGHT, 36, 0));
			else
				main.addChild(Helper.createSimpleImage((short) 784, 0, GameCanvas.HEIGHT, 36, 0));
		}
		else if ( id == 17 )
		{
			if (mState == STATE_LEVEL_LOSE)
				main.addChild(Helper.createSimpleImage((short) 795, 0, GameCanvas.HEIGHT, 36, 0));
			else
				main.addChild(Helper.createSimpleImage((short) 793, 0, GameCanvas.HEIGHT, 36, 0));
		}
		else if ( id == 20 )
			main.addChild(Helper.createSimpleImage((short) 803, 0, GameCanvas.HEIGHT, 36, 0));
		else if ( id == 21 )
			main.addChild(Helper.createSimpleImage((short) 782, 0, GameCanvas.HEIGHT, 36, 0));
		else if ( id == 22 )
			main.addChild(Helper.createSimpleImage((short) 791, 0, GameCanvas.HEIGHT, 36, 0));
		else if ( id == 23 )
			main.addChild(Helper.createSimpleImage((short) 788, 0, GameCanvas.HEIGHT, 36, 0));
		else if ( id == 24 )
			main.addChild(Helper.createSimpleImage((short) 800, 0, GameCanvas.HEIGHT, 36, 0));
		else if ( id == 25 )
			main.addChild(Helper.createSimpleImage((short) 797, 0, GameCanvas.HEIGHT, 36, 0));
		else if ( id == 26 )
			main.addChild(Helper.createSimpleImage((short) 785, 0, GameCanvas.HEIGHT, 36, 0));
		else if ( id == 27 )
			main.addChild(Helper.createSimpleImage((short) 794, 0, GameCanvas.HEIGHT, 36, 0));
		return main;
	}

	/**
	 * Centres the menu horizontally and makes this object the listener. The commonBorder argument
	 * becomes useTree.
	 */
	GameObject makeSimpleMenu(String item[], byte flag[], int y, boolean commonBorder)
	{
		return makeSimpleMenu( item, flag, y, commonBorder, this );
	}

	GameObject makeSimpleMenu(String item[], byte flag[], int y, boolean commonBorder, UiListener cb)
	{
		return makeSimpleMenu( item, flag, GameCanvas.WIDTH_2, y, commonBorder, cb );
	}
	
	GameObject makeSimpleMenu(String item[], byte flag[], int x, int y, boolean commonBorder)
	{
		return makeSimpleMenu( item, flag, x, y, commonBorder, this );
	}
	
	/**
	 * Items are stacked by a MenuSelector on the tree object with hash 27, which the language
	 * screen reads, at intervals of one button height plus a tenth. When useTree is true and the
	 * list fits in h, the tree moves down by half the unused space. Example: HEIGHT 540 and y 32
	 * give h 503; three items spaced 66 take 198, so local y is 152 + 283 = 435.
	 */
	GameObject makeSimpleMenu(String item[], byte flag[], int x, int y, boolean useTree, UiListener cb)
	{
		GameObject g = new GameObject();
		GameObject tree = new GameObject((byte) 27);

		int h = GameCanvas.HEIGHT - y - 5;
		int d = (GameResourceMgr.loadImage((short)18)).getHeight()+(GameResourceMgr.loadImage((short)18)).getHeight()/10;
		
		MenuSelector ms = new MenuSelector((byte) 3, h, GameResourceMgr.loadImage((short)18).getWidth(), d);
		ms.mDontHighlight = true;
		ms.reverse();
		tree.addProperty(ms);

		tree.setLocalX(x);

		// center the items vertically when they fit
		tree.setLocalY( (useTree && item.length * d < h ? (h - item.length * d)/2 : 0 ) + (h / 2 + y) );

		g.addChild((GameObject)Helper.createSimpleImage((short)3, GameCanvas.WIDTH, y, 24, 0,(byte)41).visible(false));
		g.addChild((GameObject)Helper.createSimpleImage((short)0, GameCanvas.WIDTH, y + h, 40, 0,(byte)42).visible(false));

		int max = item.length;
		int diff = h / (max + 1);
		for (int i = 0; i < max; i++)
		{
			GameObject o;
			o = Helper.makeButton(item[i], flag[i], 0, 0, new short[]{18, 20, 19}, cb, 3, (byte) 1);

			tree.addChild(o);
			// A button label (hash 5) is narrowed to seven eighths of the button width and scrolls
			// horizontally when the text is longer.
			GameObject label=o.getChildByHashName((byte) 5);
			if (label!=null){
	           GameText t=GameText.getGameText(label);
	           t.setWidth(GameResourceMgr.getWidth((short)18)-GameResourceMgr.getWidth((short)18)/8);
	           t.setScrollX(true);
			}
		}
		tree.focus(true);

		g.addChild(tree);

		g.focus(true);

		return g;
	}

	// A level is unlocked when the previous one was finished with at least 3 stars
	boolean shouldEnable(int stage, int level)
	{
		// Indexes beyond the loaded stages or levels count as locked, and the cheat flag unlocks
		// everything. Example: stage 1 level 0 opens once stage 0's last level has three stars or
		// more.
		boolean ret = true;
		if (!CHEAT_UNLOCK_LEVELS)
		{
			if (stage >= stageLevelStars.length)
				ret = false;
			else if (level >= stageLevelStars[stage].length)
				ret = false;
			else if (level == 0)
			{
				ret = stage == 0 ? true : stageLevelStars[stage - 1][stageLevelStars[stage - 1].length - 1] >= 3;
			} else
				ret = stageLevelStars[stage][level - 1] >= 3;

		}
		return ret;
	}

	public String appProperty(String key)
	{
		return mCanvas.mMidlet.getAppProperty(key);
	}

	/**
	 * Returns null instead of an empty string, so callers only have to check for null.
	 */
	public String getBuyURL() {
		
		//Checking language url 
		String url = appProperty( "C2M-URL-"+babble_languages[babdialect] );

		if ( (url == null) || (url.length() == 0) )
		{
			url = null;
		}
		return url;
	}

	public String getBuyLabel()
	{
		String label = appProperty( "C2M-Label-"+babble_languages[babdialect] );
		
		if ( (label == null) || (label.length() == 0) )	
		{
			//No label for this lang
			if ( mIsDemo )
				return getText( 583 );
			else
				return getText( 584 );
		}
		// Each escape overwrites its backslash with the decoded character and deletes the
		// following five characters, so the scan goes on right after the new character.
		if ( label.indexOf( "\\u" ) >= 0 )
		{
			// decode \\uXXXX escapes
			StringBuffer buf = new StringBuffer( label );
			char nb[] = new char[4];
			int pos = 0;
			while ( true )
			{
				int next = pos + 1;
				if ( (buf.charAt(pos) == '\\') && (buf.charAt(next) == 'u') )
				{
					buf.getChars( next+1, next+5, nb, 0 );
					buf.setCharAt( pos, (char) Integer.parseInt(new String( nb ), 16) );
					buf.delete( next, next+5 ); 
				}
				if ( next >= buf.length() )
					break;
				pos = next;
			}
			label = buf.toString();
		}
		return label.substring(0, label.length() < 16 ? label.length() : 16 );
	}
 
	String getSoundText()
	{
		return getText(18) + getText( soundOn ? 19 : 20);
	}

	public byte	tempLang	= 0;

	/**
	 * The full version requires the trimmed C2M-Demo property to have one specific string hash. An
	 * absent, empty or different value counts as a demo.
	 */
	public boolean isDemoVersion()
	{
	    String demo = appProperty( "C2M-Demo" );
		if ((demo == null) || (demo.length() == 0) || ( demo.trim().hashCode() != -1657742682 ) )
			return true;
		else
			return false;
	}

	/**
	 * Spawns between min and max particles at the touch point, each with a random sideways spread,
	 * upward speed and a lifetime of 5 to 10. A downward global force of HEIGHT / 40 and a
	 * velocity multiplier of 90 / 100 apply to them.
	 */
	void addParticles(int x, int y, int min, int max) {
		if (mParticles != null) {
			GameParticle.globalForce.y = Vector2i.toFP(GameCanvas.HEIGHT/40);
			int count = Tools.getRandom(min, max);
			for (int i=0;i<count;i++) {
				GameObject o = new GameObject();
				o.setLocalXY(x, y);
				int vx = Tools.getRandom(0, GameCanvas.WIDTH/10) - GameCanvas.WIDTH/20;
				int vy = -Tools.getRandom(0, GameCanvas.HEIGHT/20);
				int ttl = Tools.getRandom(5, 10);
				GameParticle part = new GameParticle().setForce(Vector2i.toFP(vx)/3, Vector2i.toFP(vy)/2 ).setMul(Vector2i.toFP(90)/100).setTTL( ttl );
				o.addProperty(part);
				GameSprite sprite = new GameSprite( (short)743 ).setColor( -112 );
				o.addProperty( sprite );
				mParticles.addChild( o );
			}
		}
	}

	/**
	 * Scales a value laid out for a 540-pixel-high screen, using 8-bit fixed point. Example:
	 * HEIGHT 480 gives (480 << 8) / 540 = 227, and value 100 becomes 227 * 100 >> 8 = 88.
	 */
	int calcHeight(int value)
	{
		return (GameCanvas.HEIGHT << 8) / 540 * value >> 8;
	}

	/**
	 * Same scaling against a 960-pixel-wide layout; WIDTH 480 gives a factor of 128, so 100
	 * becomes 50.
	 */
	int calcWidth(int value)
	{
		return (GameCanvas.WIDTH << 8) / 960 * value >> 8;
	}

	void clearScreen(Graphics g, int color)
	{
		g.setColor(color);
		g.fillRect(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);
	}

	void filterAds(int x, int y)
	{
	}

	/**
	 * Converts a packed level into its overall index, counting across stages in order. Example:
	 * with five levels per stage, stage 2 level 1 is 11. Returns -1 when the stage or level is not
	 * found.
	 */
	int getLevelNum(int level)
	{
		int num = 0;
		for (int stage = 0; stage < stageLevelNames.length; stage++)
		{
			int lev = 0;
			while (lev < stageLevelNames[stage].length)
			{
				if (stage == level >> 16 && lev == (level & 0xff))
					return num;
				lev++;
				num++;
			}
		}
		return -1;
	}

	/**
	 * Stage names are text ids 392 + stage, the same ids the week intro uses as headings.
	 */
	String getLevelText(int stage)
	{
		return getText(stage + 392);
	}

	GameObject getRoot()
	{
		return mRoot;
	}

	/**
	 * From the sound screen on, the right image becomes the pause image whenever its text starts
	 * with text 10, and that text is then not drawn over it. The right key sits top-right, 100
	 * pixels lower for the pause image on screens narrower than 850; the left key sits
	 * bottom-right. onUpdate uses the same rectangles for touch.
	 */
	void drawSoftkeys(Graphics g)
	{
		int rightWidth = 0;
		if (mState > STATE_LANGUAGE && mSoftkey != null)
		{
			// show the pause image when the right softkey pauses the game
			if (mSoftkeyText[1].startsWith(getText(10)))
				mSoftkey[1] = iPauseImage;
			else
				mSoftkey[1] = iBackImage;
		}
		int leftHeight;
		int leftWidth;
		int rightHeight;
		if (mSoftkey != null)
		{
			rightWidth = mSoftkey[1].getWidth();
			rightHeight = mSoftkey[1].getHeight();
			leftWidth = mSoftkey[0].getWidth();
			leftHeight = mSoftkey[0].getHeight();
		} else
		{
			leftHeight = 0;
			leftWidth = 0;
			rightHeight = 0;
		}
		g.setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);
		if (mSoftkeyVisible[1])
		{
			if (mSoftkey != null && mSoftkey[1] != null)
			{
				// on small screens the pause button is drawn lower
				if (GameCanvas.WIDTH < 850 && iPauseImage == mSoftkey[1])
					g.drawImage(mSoftkey[1], GameCanvas.WIDTH - rightWidth, (firePressed ? 1 : 0) + 100, 0);
				else
					g.drawImage(mSoftkey[1], GameCanvas.WIDTH - rightWidth, firePressed ? 1 : 0, 0);
				if (mState > STATE_LANGUAGE && !mSoftkeyText[1].startsWith(getText(10)))
					gFonts[FONT_BIG].drawString(g, mSoftkeyText[1], GameCanvas.WIDTH - (rightWidth >> 1), (rightHeight >> 1) + 3, 3);
			} else
				gFonts[FONT_BIG].drawString(g, mSoftkeyText[0], 1, GameCanvas.HEIGHT, 36);
		}
		if (mSoftkeyVisible[0])
		{
			if (mSoftkey != null && mSoftkey[0] != null)
			{
				g.drawImage(mSoftkey[0], GameCanvas.WIDTH - leftWidth, (backPressed ? 1 : 0) + GameCanvas.HEIGHT - leftHeight, 0);
				gFonts[FONT_BIG].drawString(g, mSoftkeyText[0], GameCanvas.WIDTH - (leftWidth >> 1), GameCanvas.HEIGHT - (leftHeight >> 1) + 3, 3);
			} else
				gFonts[FONT_BIG].drawString(g, mSoftkeyText[1], GameCanvas.WIDTH - 1, GameCanvas.HEIGHT, 40);
		}
		firePressed = false;
		backPressed = false;
	}

	void onPaint(Graphics g)
	{
		if ((mStateFlags & FLAG_CLEAR) != 0)
			clearScreen(g, mClearColor);
		if (mIsLoading)
		{
			// rotating loading indicator
			int size = GameCanvas.WIDTH / 8;
			g.setColor(0x00097315);
			// Draws a 45-degree wedge that moves on 45 degrees per loading step; step 3 starts at
			// 135 degrees.
			g.fillArc(GameCanvas.WIDTH_2 - size / 2, GameCanvas.HEIGHT_2 - size / 2, size, size, mLoadingStep % 8 * 45 % 360, 45);
		} else if (mIsPaused)
		{
			if (mPausedObject != null)
			{
				GameObject.onPaintNext(mPausedObject, g);
				drawSoftkeys(g);
				if (mParticles != null)
					GameObject.onPaintNext(mParticles, g);
			}
		} else
		{
			if (mRoot != null)
				GameObject.onPaintNext(mRoot, g);
			// Colour filter and scale are reset both before and after the state's own painting,
			// softkeys and particles, so these are drawn unscaled and unfiltered.
			AndroidTools.removeColorFilter(g);
			AndroidTools.setImageScale(g, 1.0F, 1.0F);
			onStatePaint(g);
			drawSoftkeys(g);
			if (mParticles != null)
				GameObject.onPaintNext(mParticles, g);
			AndroidTools.removeColorFilter(g);
			AndroidTools.setImageScale(g, 1.0F, 1.0F);
		}
	}
	
	/**
	 * Per-frame order: touch polling, frame timing, the paused flag, softkey taps and swipes, key
	 * dispatch, any pending state change, loading, then updating either the pause overlay or the
	 * scene, and finally particles for a press or release.
	 */
	void onUpdate()
	{
		if ( touchScreenOn )
		{			
			TouchScreen.getInstance().onUpdate();
			if (TouchScreen._pointer_state == 2) {
				onTouched(2, TouchScreen._pointer_x, TouchScreen._pointer_y);
			}
		}

		long prev=mFrameTime;
		mFrameTime = System.currentTimeMillis() - mFrameStartTime;
		// A frame more than ten times longer than the previous one counts as zero time, as does
		// one longer than the watchdog limit when that is enabled.
		if ((prev>0) && (prev*10<mFrameTime)) mFrameTime=0;
		if (Boxal.bInfUseWatchdog && mFrameTime > Boxal.iInfWatchdogTimeout)
		{
			 mFrameTime = 0;
		}

		mFrameStartTime = System.currentTimeMillis();

		// Derived from mPausedObject on every frame, so onPause and onResume take effect here.
		mIsPaused = false;
		if (mPausedObject != null)
		{
			mIsPaused = true;
		}

		if ( touchScreenOn )
		{
			// During unpaused runway play on touch devices, only fire, back and options survive.
			// Any other action is cleared before the softkey and swipe checks set new ones.
			if ( (mState == STATE_RUNWAY) && (mIsPaused == false) && (keyClicked != ACTION_FIRE) && (keyClicked != ACTION_BACK) && (keyClicked != ACTION_OPTIONS) )
				keyClicked = ACTION_NONE;

			if ( mSoftkey != null && mSoftkeyVisible[0] && TouchScreen.PointerReleased( GameCanvas.WIDTH-mSoftkey[0].getWidth(), GameCanvas.HEIGHT-mSoftkey[0].getHeight(), mSoftkey[0].getWidth(), mSoftkey[0].getHeight() ) )
			{
				// A tap on the bottom-right softkey means back on level select and fire everywhere
				// else.
				if (mState == STATE_SELECT_LEVEL) keyClicked = ACTION_BACK; else keyClicked = ACTION_FIRE;
				TouchScreen.getInstance().resetState();
			}
			//Pause button for smallest smartphones
			else if ( mSoftkey != null )
			{
				int x = GameCanvas.WIDTH-mSoftkey[1].getWidth();
				int width = mSoftkey[1].getWidth();
				int height = mSoftkey[1].getHeight();
				int y_adjust = (GameCanvas.WIDTH < 850 && iPauseImage == mSoftkey[1])?100:0;
				// The right softkey's hit area is moved down by the same 100 pixels drawSoftkeys
				// uses for the pause image.
				if ( mSoftkeyVisible[1] && TouchScreen.PointerReleased( x, y_adjust, width, height ) )
				{
					keyClicked = ACTION_BACK;
					TouchScreen.getInstance().resetState();
				}
			}
		}

		if ( touchScreenOn )
		{
			// Swipe directions 3, 4, 1 and 2 become left, right, up and down. A swipe replaces any
			// softkey action set just above.
			if ( TouchScreen.PointerDragged( 3 ) )
				keyClicked = ACTION_LEFT;
			else if ( TouchScreen.PointerDragged( 4 ) )
				keyClicked = ACTION_RIGHT;
			else if ( TouchScreen.PointerDragged( 1 ) )
				keyClicked = ACTION_UP;
			else if ( TouchScreen.PointerDragged( 2 ) )
				keyClicked = ACTION_DOWN;
		}

		if (keyClicked != ACTION_NONE)
		{
			onKeyClicked(keyClicked);
		}

		// Pending state changes are applied after input, so the old state handles this frame's
		// action. The new state's first loading step then runs in this same frame.
		if (mNewState != STATE_NULL)
		{
			onStateEnd();
			mLastState = mState;
			mState = mNewState;
			mNewState = STATE_NULL;
			onLoadingStart();
		}

		if (mNewSubState != STATE_NULL)
		{
			onSubStateEnd();
			mLastSubState = mSubState;
			mSubState = mNewSubState;
			mNewSubState = STATE_NULL;
			onSubStateBegin();
		}
		if (mIsLoading)
		{
			if (onLoading())
			{
				onLoadingEnd();
			}
		}

		// While paused, only the overlay and particles update; the scene and onStateUpdate stand
		// still.
		if (mIsPaused)
		{
			if (mNewPauseState != STATE_NULL)
			{
				setPauseState(mNewPauseState);
				mNewPauseState = STATE_NULL;
			}
			if (mPausedObject != null)
			{
				mPausedObject.onUpdate(this);
			}
			if (mParticles != null)
			{
				mParticles.onUpdate(this);
			}

		} else if (!mIsLoading)
		{
			onStateUpdate();
			if (mRoot != null)
			{
				mRoot.onUpdate(this);
			}
			if (mParticles != null)
			{
				mParticles.onUpdate(this);
			}
		}

		// Particles burst from a press (5 to 15) or a release (1 or 2), and none are spawned while
		// loading.
		if (!mIsLoading && touchScreenOn)
		{
			boolean press = TouchScreen._pointer_state == 1;
			boolean release = TouchScreen._pointer_state == 3;
			if (press || release)
			{
				addParticles(TouchScreen._pointer_x, TouchScreen._pointer_y, press ? 5 : 1, press ? 15 : 2);
			}
		}
	}
	
	/**
	 * Toggles sound, stops anything playing when turning it off, and rewrites the sender's button
	 * text. On touch-only devices the menu holding that button loses focus.
	 */
	void switchSound( GameObject obj)
	{
		Tools.println("switch sound");
		soundOn = !soundOn;
		if ( !soundOn )
			stopSound();
		if (obj!=null) {
			Tools.println("cange sound");
			Helper.buttonChangeText(obj, getSoundText() );
			if ( touchScreenOn && !hasKeyboard )
			{
				obj.mParent.focus(false);
			}
		}
	}
	
	/**
	 * Runs after the scene tree is painted. The win and lose screens draw stars and score at a
	 * fixed position.
	 */
	void onStatePaint(Graphics g)
	{
		switch (mState)
		{
		case STATE_RUNWAY:
			mLevelRunway.onPaint(g);
			break;

		case STATE_LEVEL_WIN:
		case STATE_LEVEL_LOSE:
			drawLevelStars(g, 91, 22, lastLevelStars, lastLevelScore*10 );	
			break;
        }
	}

	/**
	 * Toggled by codes entered on the credits screen. The levels flag makes shouldEnable unlock
	 * everything.
	 */
	public boolean CHEAT_UNLOCK_LEVELS = false;
	public boolean CHEAT_UNLOCK_POWERUPS = false;
}
