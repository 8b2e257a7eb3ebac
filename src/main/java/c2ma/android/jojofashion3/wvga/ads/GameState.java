/*
 * Runs the game's screen-by-screen state machine, its localized text lookup, its softkeys, sound,
 * ads and saved progress. Handlers only record a wanted state through gotoState. The next onUpdate
 * then runs onStateEnd, switches mState and starts loading, calls onStateLoading once per frame
 * until it reports done, and finally calls onStateBegin to build that state's GameObject tree
 * under mRoot. Each frame after that runs onStateUpdate and updates the tree. onPaint draws a
 * spinner while loading, otherwise the pause overlay or the root tree, then the softkeys and the
 * particle tree that survives across states. Text ids 0 to 2 come from a built-in table and all
 * other ids from a per-language binary file; stage scores and stars are read and written as one
 * versioned record.
 */
package c2ma.android.jojofashion3.wvga.ads;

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
 * One instance drives the game: the constructor stores it in gInstance, and static helpers such as
 * getText reach the language data through static fields.
 */
public class GameState
  implements UiListener, BabbleDefs, GameDefs
{
  /**
   * Action codes carried in keyClicked and passed to onKeyClicked. The methods below use the
   * literal values, mainly 5 for fire, 6 for back and 8 for options.
   */
  public static final int ACTION_BACK = 6;
  public static final int ACTION_DOWN = 4;
  public static final int ACTION_FIRE = 5;
  public static final int ACTION_LEFT = 1;
  public static final int ACTION_NONE = 0;
  public static final int ACTION_OPTIONS = 8;
  public static final int ACTION_OTHER = 7;
  public static final int ACTION_RIGHT = 2;
  public static final int ACTION_UP = 3;
  /**
   * Bit of mStateFlags: while it is set, onPaint fills the whole canvas with mClearColor before
   * drawing.
   */
  public static final int FLAG_CLEAR = 1;
  /**
   * Indices into gFonts and FONT_NAMES; FONT_MAX is the slot count, matching the three names.
   */
  public static final byte FONT_BIG = 1;
  public static final byte FONT_MAX = 3;
  public static final byte FONT_MEDIUM = 2;
  public static final byte FONT_SMALL = 0;
  /**
   * First byte of the saved record; loadRms skips a record whose first byte differs, so stored
   * progress is then ignored.
   */
  public static final byte RMS_VERSION = 2;
  /**
   * Logical sound ids, which index SOUND_NAMES, SOUND_TYPE and gSounds.
   */
  public static final int SOUND_BACK = 5;
  public static final int SOUND_GAME = 1;
  public static final int SOUND_ITEM_SELECT = 6;
  public static final int SOUND_LOSE = 3;
  public static final int SOUND_MAX = 7;
  public static final int SOUND_MENU = 0;
  public static final int SOUND_SELECT = 4;
  public static final int SOUND_WIN = 2;
  /**
   * Values of mState. The code compares against the literal numbers, and -1 (STATE_NULL) marks "no
   * pending change" in mNewState.
   */
  public static final int STATE_BUY_GAME = 24;
  public static final int STATE_CLOSET_SELECT = 23;
  public static final int STATE_CREDITS = 8;
  public static final int STATE_DEMO_END = 21;
  public static final int STATE_EDITOR = 22;
  public static final int STATE_END_GAME = 18;
  public static final int STATE_EXIT = 9;
  public static final int STATE_HELP = 7;
  public static final int STATE_INIT = 0;
  public static final int STATE_INTRO = 1;
  public static final int STATE_LANGUAGE = 2;
  public static final int STATE_LEVEL_LOSE = 15;
  public static final int STATE_LEVEL_WIN = 14;
  public static final int STATE_LOADING = 11;
  public static final int STATE_LOGO = 4;
  public static final int STATE_MAIN_MENU = 5;
  public static final int STATE_MORE_GAMES = 20;
  public static final int STATE_NEW_GAME = 10;
  public static final int STATE_NULL = -1;
  public static final int STATE_OPTIONS = 6;
  public static final int STATE_OUTRO = 19;
  public static final int STATE_RESET = -2;
  public static final int STATE_RUNWAY = 12;
  public static final int STATE_SELECT_LEVEL = 13;
  public static final int STATE_SHOW_INTRO = 17;
  public static final int STATE_SOUND = 3;
  public static final int STATE_WEEK_INTRO = 16;
  /**
   * Text ids up to babble_source_end (0 to 2) are read from babble_szSource; bab reads higher ids
   * from the language file.
   */
  public static final int babble_source_end = 2;
  public static final int babble_source_start = 0;
  public static final int babble_untranslated_end = -1;
  public static final int babble_untranslated_start = 0;
  /**
   * Whole body of the loaded language file; babdis reads through it, and onStateBegin uses a
   * non-null value as the sign that a language is loaded.
   */
  static byte[] babdata;
  /**
   * Reset before each lookup in bab, so any id can be read in any order; set to null once all
   * strings are cached.
   */
  protected static DataInputStream babdis;
  /**
   * Filled with every text id by bab_init when Boxal.bInfCacheStrings is on; getText then reads
   * from here instead of the stream.
   */
  public static String[] gCachedText;
  public static GameState gInstance;
  public static final String mBuyGameUrl = "market://details?id=c2ma.android.jojofashion3.installer";
  /**
   * Parallel to SOUND_TYPE: entry n is the resource and the flag for sound id n, and both go to
   * Boxal.initSound through loadSounds.
   */
  public static final String[] SOUND_NAMES = { "/theme.ogg", "/ingame.ogg", "/win_fx.wav", "/lose_fx.wav", "/menu_sfx_forward.wav", "/menu_sfx_back.wav", "/place_item_sfx.wav" };
  public static final boolean[] SOUND_TYPE = { false, false, false, false, true, true, true };
  /**
   * Maps each logical sound id to the slot that is played; loadSounds fills it, and it can point
   * several ids at one slot.
   */
  public static final int[] gSounds = new int[7];
  public static final String[] FONT_NAMES = { "/small", "/big", "/medium" };
  public static final HFont[] gFonts = new HFont[3];
  final int USE_BACK = -1;
  /**
   * Softkey text ids in pairs, one pair per state value: entry 2*mode is the left key and entry
   * 2*mode+1 the right key, with negative values hiding the key.
   */
  int[] gSoftkeysTable;
  public int mState;
  /**
   * Pending-change fields: -1 means nothing is pending, and onUpdate applies and then resets them.
   */
  public int mNewState = -1;
  public int mLastState = -1;
  public int mSubState = -1;
  public int mNewSubState = -1;
  public int mLastSubState = -1;
  public int mNewPauseState = -1;
  public int styleToEdit = -1;
  public long mFrameStartTime;
  public long mFrameTime;
  /**
   * Action code collected for the current frame (0 when none); onUpdate fills it from touch input
   * and dispatches it to onKeyClicked.
   */
  int keyClicked;
  int keyPressed;
  /**
   * When set, the matching softkey image is drawn one pixel lower; drawSoftkeys clears both flags
   * after every draw, so the offset lasts a single frame.
   */
  public boolean backPressed;
  public boolean firePressed;
  GameCanvas mCanvas;
  public int mClearColor;
  Editor mEditor;
  /**
   * Tree of the current state's objects; onStateEnd replaces it with an empty focused node, so
   * builders in onStateBegin always add to a fresh root.
   */
  GameObject mRoot;
  /**
   * Particle tree kept across state changes and painted after the softkeys, so particles appear
   * above everything else.
   */
  GameObject mParticles;
  /**
   * Loading progress: onLoading raises mLoadingStep by one per frame up to mMaxLoadingStep, and
   * onPaint turns it into the spinner angle.
   */
  public int mLoadingStep;
  public int mMaxLoadingStep;
  public int mStateFlags;
  public long mStateStartTime;
  public long mStateTime;
  public boolean mIsLoading;
  public boolean mIsPaused;
  /**
   * Which pause screen is showing: 0 is the pause menu, 6 the options and 9 the quit confirmation,
   * as built by setPauseState.
   */
  public int mPauseState;
  /**
   * Non-null exactly while the game is paused; onUpdate derives mIsPaused from it every frame.
   */
  GameObject mPausedObject;
  /**
   * Softkey state taken by onPause and put back by onResume, because the pause screens overwrite
   * the live softkey fields.
   */
  boolean[] mSavedSoftkeyVisible;
  String[] mSavedSoftkeyText;
  public int mMusicTime;
  public boolean soundOn = false;
  /**
   * Track that onStateUpdate should start; -1 means none.
   */
  public int mMusicToPlay = -1;
  public boolean mLoopMusic = false;
  public boolean CHEAT_UNLOCK_LEVELS = false;
  public boolean CHEAT_UNLOCK_POWERUPS = false;
  public boolean mBuyMoreMenu = false;
  public boolean mBuyMoreExit = false;
  public boolean mIsDemo = false;
  public String mVersion;
  public byte tempLang = 0;
  GameObject mMainMenu;
  public boolean touchScreenOn = false;
  public boolean hasKeyboard = true;
  public GameObject demoPopup;
  public int numDialogs;
  public short lastLevelScore;
  public byte lastLevelStars;
  /**
   * Indices into babble_languages that the language picker offers, built by setupLangs.
   */
  public int[] languages_available;
  LevelRunway mLevelRunway;
  /**
   * Packed level id: the stage in the bits above 16 and the level within it in the low byte. For
   * example, (1 << 16) + 4 = 65540 is stage 1, level 4.
   */
  int levelToLoad;
  /**
   * Indexed [stage][level] and sized by loadStages; loadRms and saveRms rely on the score and star
   * arrays having these shapes.
   */
  String stageLevelNames[][] = null;
  public String mBuyMoreText;
  public String mBuyMoreUrl;
  short stageLevelScores[][] = null;
  byte stageLevelStars[][] = null;
  Image iNextImage;
  Image iBackImage;
  Image iPauseImage;
  Image iCrossImage;
  Image iTickImage;
  /**
   * Index 0 is the key drawn at the bottom right and index 1 the key drawn at the top right; the
   * same indices apply to the visibility and text arrays.
   */
  Image mSoftkey[];
  boolean mSoftkeyVisible[];
  String mSoftkeyText[];
  /**
   * Stage names used only in analytics event strings, indexed by the stage part of levelToLoad.
   */
  static final String weekNames[] = {
    "Tokyo", "Amsterdam", "London", "Jakarta", "Rio", "Paris", "Barcelona", "New York"
  };
  static boolean bSleeping = false;
  /**
   * Current language index into babble_languages; -1 until bab_init runs, and getSoftkeyText
   * checks for that.
   */
  static byte babdialect = -1;
  /**
   * The index of each code is the dialect number, and the code is also the suffix of the language
   * file name.
   */
  public static final String babble_languages[] = {
    "en-GB", "fr-FR", "de-DE", "it-IT", "es-ES", "pt-PT"
  };
  static String babble_szUntranslated[] = new String[0];
  /**
   * Three rows of built-in text, one column per language: row 0 holds the names shown in the
   * language picker, and row 2 holds the single letters getSoftkeyText uses before any language is
   * loaded.
   */
  static final String babble_szSource[][] = {
    {
      "ENGLISH", "FRANÇAIS", "DEUTSCH", "ITALIANO", "ESPAÑOL", "PORTUGUÊS"
    }, {
      "Select", "Sélectionner", "Auswählen", "Seleziona", "Seleccionar", "Seleccionar"
    }, {
      "Q", "A", "Q", "Q", "Q", "Q"
    }
  };
  /**
   * Set by setupLangs when the language list asked for en-US, which is mapped to en-GB.
   */
  public boolean bLangSwap;
  
  /**
   * The game starts in state 0. onUpdate's first state update then moves it to state 1, which is
   * loaded and begun by the usual path.
   */
  GameState(GameCanvas gamecanvas)
  {
    // Example of the pair layout: mode 3 reads entries 6 and 7, giving text 8 on the left and text
    // 9 on the right, and mode 12 reads -2 and -2, which hides both keys.
    gSoftkeysTable = (new int[] {
      -1, -1, -1, -1, -1, -1, 8, 9, -1, -1, 
      -1, -1, -1, -1, -1, -1, -1, -1, 8, 9, 
      8, 9, -1, -1, -2, -2, -1, -1, 24, 21, 
      24, 7, 21, -1, 21, -1, 21, -1, -1, -1, 
      -1, -1, -1, -1, -1, -1, -1, 59, -1, 21, 
	  -1
    });
    mState = 0;
    bLangSwap = false;
    mCanvas = gamecanvas;
    gInstance = this;
  }
  
  /**
   * Returns the text for id i in the current language, or null if reading fails.
   */
  public static String bab(int i)
  {
	  String localString1 = null;
	  try
	  {
	    if (i <= 2)
	    {
	      // Ids 0 to 2 bypass the file and take the column for babdialect, so this path works only
	      // after a dialect has been chosen.
	      localString1 = babble_szSource[(i - 0)][babdialect];
	    }
	    else
	    {
	      babdis.reset();
	      // The file starts with one 4-byte entry per id from 3 upward. For id 5 the stream skips
	      // 8 bytes, so readInt reads bytes 8 to 11; the following skip is counted from byte 12,
	      // where that entry ends.
	      babdis.skip(i - 3 << 2);
	      babdis.skip(babdis.readInt());
	      // Two more bytes are passed over at the target position before readUTF reads its own
	      // length-prefixed string.
	      babdis.skip(2L);
	      localString1 = babdis.readUTF();
	    }
	  }
	  catch (IOException localIOException1) {}
	  return localString1;
  }
  
  /**
   * Loads the language file for dialect i, or for the locale s1 when i is negative, into babdata;
   * it falls back to dialect 0 when the locale matches nothing.
   */
  public static void bab_init(String s, String s1, int i)
  {
	try
    {
      if (i < 0)
      {
        i = bab_locale(s1);
        if (i == -1) {
          i = 0;
        }
      }
      // The mask drops the 0x8000 partial-match flag from bab_locale. For example, 0x8001 becomes
      // dialect 1, fr-FR.
      babdialect = (byte)(i & 0x7FFF);
      // The resource name is the base, a dot and the locale code, e.g. "/language.fr-FR" for
      // dialect 1.
      InputStream localInputStream = c2ma.android.J2MEProxy.getStream(s + "." + babble_languages[babdialect]);
      DataInputStream localDataInputStream = new DataInputStream(localInputStream);
      // The first int is the payload length; read may return fewer bytes than asked, so the loop
      // repeats until all j bytes are in babdata.
      int j = localDataInputStream.readInt();
      babdata = new byte[j];
      int k = 0;
      do
      {
        k += localDataInputStream.read(babdata, k, j - k);
      } while (k < j);
    }
    catch (IOException localIOException2) {}
    babdis = new DataInputStream(new ByteArrayInputStream(babdata));
    gc();
    // With caching on, all 592 ids are decoded once here and the stream is closed and dropped;
    // from then on getText serves only from gCachedText.
    if (Boxal.bInfCacheStrings)
    {
      gCachedText = new String[592];
      for (int l = 0; l < gCachedText.length; l++) {
        gCachedText[l] = bab(l);
      }
      try
      {
        babdis.close();
      }
      catch (Exception localException) {}
      babdis = null;
    }
  }
  
  /**
   * Maps a locale string to a language index: an exact case-insensitive match returns the index, a
   * match on the first two letters returns the index with 0x8000 set, and no match or no locale
   * returns -1.
   */
  public static int bab_locale(String s)
  {
	  String str = s;
	  if (str == null) {
	      try
	      {
	        // With no argument, the platform's microedition.locale property is used; failing to
	        // read it counts as having no locale.
	        str = c2ma.android.J2MEProxy.getProperty("microedition.locale");
	      }
	      catch (Exception localException) {
	        str = null;
	      }
	    }
	    if (str != null)
	    {
	      int i = 0;
	      while (true)
	      {
	        if (i >= babble_languages.length)
	        {
	          i = -1;
	          break;
	        }
	        if (babble_languages[i].toLowerCase().compareTo(str.toLowerCase()) == 0)
	          break;
	        i++;
	      }
	      if (i == -1)
	      {
	        // fall back to a language-only match, flagged with 0x8000
	        for (int k = 0; k < babble_languages.length; k++)
	        {
	          // Example: "de-AT" has no exact match, but "de" matches index 2, so 0x8002 is
	          // returned.
	          if (babble_languages[k].toLowerCase().substring(0, 2).compareTo(str.toLowerCase().substring(0, 2)) == 0)
	            return k | 0x8000;
	        }
	      }
	      return i;
	    }
	    return -1;
	  }

/**
 * Draws both softkeys over the frame, with the right key at the top-right corner and the left key
 * at the bottom-right corner.
 */
void drawSoftkeys(Graphics arg0)
{

	int sf_width1 = 0;
	int sf_height1 = 0;
	int sf_width0 = 0;
	int sf_height0 = 0;

	// From the sound prompt on, the right key shows the pause image when its label starts with
	// text 10 and the back image otherwise; the label decides this each frame.
	if(this.mState > 2 && mSoftkey != null) {
		if(mSoftkeyText[1].startsWith(this.getText(10)))
			mSoftkey[1] = this.iPauseImage;
		else
			mSoftkey[1] = this.iBackImage;
	}

	if(mSoftkey != null)
	{
		sf_width1 = mSoftkey[1].getWidth();
		sf_height1 = mSoftkey[1].getHeight();
		sf_width0 = mSoftkey[0].getWidth();
		sf_height0 = mSoftkey[0].getHeight();
	}

	arg0.setClip(0, 0, this.mCanvas.WIDTH, this.mCanvas.HEIGHT);

	if(mSoftkeyVisible[1])
	{
		if(mSoftkey != null && mSoftkey[1] != null)
		{
			// On canvases narrower than 850 pixels, the pause image sits 100 pixels lower. The
			// touch hit box in onUpdate uses the same offset, so the two must change together.
			if((mCanvas.WIDTH < 850) && (iPauseImage == mSoftkey[1]))
				arg0.drawImage(mSoftkey[1], mCanvas.WIDTH - sf_width1, 100 + (firePressed ? 1 :0), 0);
			else
				arg0.drawImage(mSoftkey[1], mCanvas.WIDTH - sf_width1, (firePressed ? 1 :0), 0);

			// Only the back-style key gets a centred label; the pause image is drawn without text.
			if(this.mState > 2)
				if(!mSoftkeyText[1].startsWith(this.getText(10)))
				{
					this.gFonts[1].drawString(arg0, mSoftkeyText[1], mCanvas.WIDTH - (sf_width1 >> 1), (sf_height1 >> 1) + 3, 3);
				}
		}
		else
			gFonts[1].drawString(arg0, mSoftkeyText[0], 1, mCanvas.HEIGHT, 36);
	}

	if(mSoftkeyVisible[0])
	{
		if(mSoftkey != null && mSoftkey[0] != null)
		{
			arg0.drawImage(mSoftkey[0],
					mCanvas.WIDTH - sf_width0,
					mCanvas.HEIGHT - sf_height0 + (backPressed ? 1 :0),
					0);
			gFonts[1].drawString(arg0, mSoftkeyText[0],
					mCanvas.WIDTH - (sf_width0 >> 1),
					mCanvas.HEIGHT - (sf_height0 >> 1) + 3,
					3);
		}
		else
			this.gFonts[1].drawString(arg0, mSoftkeyText[1], mCanvas.WIDTH - 1, mCanvas.HEIGHT, 8 | 32);
	}

	firePressed = false;
	backPressed = false;
}

/**
 * Chooses the ad banner from the target state only: banner 7 on the main menu; banner 5 on closet
 * select, or on level select when the canvas is taller than 500; banner 4 on the week intro and
 * dialog screens. Any other state hides a visible banner.
 */
void filterAds(final int fll, final int tll) {
	if(tll == 5) {
		mCanvas.mMidlet.showAdBanner(7);
		return;
	}

	if(tll == 23 || (tll == 13 && mCanvas.HEIGHT > 500)) {
		mCanvas.mMidlet.showAdBanner(5);
		return;
	}

	if(tll == 16 || tll == 17) {
		mCanvas.mMidlet.showAdBanner(4);
		return;
	}

	if(mCanvas.mMidlet.isAdVisible())
		mCanvas.mMidlet.hideAdBanner();
}

/**
 * Splits on every occurrence of the separator, keeping empty pieces: "a,b," gives ["a","b",""] and
 * "" gives [""].
 */
private String[] split(String original,String separator) {
	Vector nodes = new Vector();
	int index = original.indexOf(separator);

	while(index >= 0) {
		nodes.addElement( original.substring(0, index) );
		original = original.substring(index + separator.length());
		index = original.indexOf(separator);
	}

	nodes.addElement( original );
	String[] result = new String[ nodes.size() ];

	if( nodes.size()>0 ) {
		for(int loop = 0; loop < nodes.size(); loop++)
		{
			result[loop] = (String)nodes.elementAt( loop );
		}
	}

	return result;
}

/**
 * Replaces every occurrence, rescanning from the start after each replacement; replaceTo must not
 * contain replaceFrom, or the loop never ends.
 */
static String convertString(String replaceFrom, String replaceTo, String original) {
	int index = original.indexOf(replaceFrom);

	while( index >= 0 ) {
		original = original.substring(0, index) + replaceTo + original.substring(index + replaceFrom.length());
		index = original.indexOf(replaceFrom);
	}

	return original;
}

/**
 * Requests a system collection unless the device settings turn that off.
 */
public static void gc() {
	if (!Boxal.bInfNoSystemGC)
	  c2ma.android.J2MEProxy.gc();
}

public static GameState getInstance()
{
	return gInstance;
}

/**
 * Reads from the cache when strings were cached at load time, and otherwise decodes the id from
 * the language stream on each call.
 */
static String getText(int i)
{
	String sRet = null;
	if(Boxal.bInfCacheStrings) {
		System.out.println("gCachedText");
		sRet = gCachedText[i];
	}
	else
	{
		GameState.getInstance();
		sRet = GameState.bab(i);
	}
	return sRet;
}

/**
 * Builds the list of language indices the picker offers: all six, in order, when the app property
 * is missing or names none of them, otherwise the matching indices in the order listed.
 */
private int[] setupLangs()
{
	int[] ret = null;
	String langList =
	mCanvas.mMidlet.getAppProperty("C2M-LangList");
	if (langList == null)
	{
		ret = new int[GameState.babble_languages.length];
		for (int i = 0; i < ret.length; i++) ret[i] = i;
	}
	else
	{

		String[] langs = split(langList, ",");
		for (int i = 0; i < langs.length; i++) {
			// Any entry mentioning en-US is rewritten to en-GB before matching, since only en-GB
			// has text files.
			if( langs[i].indexOf("en-US") >= 0 ) {
				Tools.println("found EN-US");
				Tools.println("babble_languages.length:");
				Tools.println(GameState.babble_languages.length);
				langs[i] = "en-GB";
				bLangSwap = true;
			}
		}


		Vector langPos = new Vector();
		String name;
		for (int i = 0; i < langs.length; i++)
		{
			name = langs[i];
			for (int j = 0; j < GameState.babble_languages.length; j++)
			if (name.indexOf(GameState.babble_languages[j]) >= 0)
			{
				langPos.addElement(Integer.toString(j));
			}
		}
		if (langPos.size() == 0)
		{
			ret = new int[GameState.babble_languages.length];
			for (int i = 0; i < ret.length; i++) ret[i] = i;
		}
		else {
			ret = new int[langPos.size()];
			for (int i = 0; i < ret.length; i++)
			ret[i] = Integer.parseInt((String)langPos.elementAt(i));
		}
	}
	return ret;
}

/**
 * Shows a buy button only when both the buy-setup property and the URL for the current language
 * are non-empty; the setup text must then contain "menu" for the menu button or "exit" for the
 * exit screen.
 */
private boolean showBuyButton(boolean isMenu)
	{
	String cfg = appProperty("C2M-BuySetup");
	String url = appProperty("C2M-URL-"+ GameState.babble_languages[((int)GameState.babdialect)]);
	if ((cfg == null) || (cfg.length() == 0)) return false;  // not configured
	if ((url == null) || (url.length() == 0)) return false;  // not translated
	if (isMenu)
	{
		// return TRUE if cfg has the keyword "menu"
		return (cfg.indexOf("menu") > -1);
	}
	else
	{
		// return TRUE if cfg has the keyword "exit"
		return (cfg.indexOf("exit") > -1);
	}
}

/**
 * Appends text i to a key description with "/ " between parts: a null start gives just the text,
 * and "A" with text 46 gives "A/ " followed by text 46.
 */
String addKeyText(String s, int i)
{
	String s1;
	if(s != null)
		s1 = s + "/ ";
	else
		s1 = "";
	s1 = s1 + getText(i);
	return s1;
}

/**
 * Spawns a random number of particles, between k and l, at (i, j); each starts with a random
 * sideways push and an upward push that scale with the canvas.
 */
void addParticles(int i, int j, int k, int l)
{
	if(this.mParticles != null)
	{
		// Gravity is set from the canvas height on every call, e.g. 800 / 40 = 20 units in fixed
		// point, so particles fall at the same relative speed on any screen.
		GameParticle.globalForce.y = Vector2i.toFP((this.mCanvas.HEIGHT / 40));
		int i1 = Tools.getRandom(k, l);
		for(int j1 = 0; j1 < i1; j1++)
		{
			GameObject p = new GameObject();
			p.setLocalXY(i, j);
			// The horizontal push is spread around zero, from -WIDTH/20 up to WIDTH/20, and the
			// vertical push is always upward.
			int k1 = Tools.getRandom(0, this.mCanvas.WIDTH / 10) - this.mCanvas.WIDTH / 20;
			int l1 = -Tools.getRandom(0, this.mCanvas.HEIGHT / 20);
			int i2 = Tools.getRandom(5, 10);
			// Forces are scaled by a third and a half, the multiplier is 90/100 in fixed point,
			// and the lifetime is 5 to 10.
			p.addProperty(new GameParticle().setForce(Vector2i.toFP(k1) / 3, Vector2i.toFP(l1) / 2).setMul(Vector2i.toFP(90) / 100).setTTL(i2));
			p.addProperty((new GameSprite((short)743)).setColor(-112));
			mParticles.addChild(p);
		}
	}
}

public String appProperty(String s)
{
	return mCanvas.mMidlet.getAppProperty(s);
}

/**
 * Scales a value laid out for a 480-pixel-high screen using 8-bit fixed point. With HEIGHT 800 and
 * i = 240: (800 << 8) / 480 = 426, 426 * 240 = 102240, and 102240 >> 8 = 399.
 */
int calcHeight(int i)
{
	return ((mCanvas.HEIGHT << 8) / 480 * i) >> 8;
}

/**
 * Same scaling for widths against 854 pixels. With WIDTH 1280 and i = 100: 327680 / 854 = 383, and
 * 38300 >> 8 = 149.
 */
int calcWidth(int i)
{
	return ((mCanvas.WIDTH << 8) / 854  * i) >> 8;
}

void clearScreen(Graphics g, int i)
{
	g.setColor(i);
	g.fillRect(0, 0, mCanvas.WIDTH, mCanvas.HEIGHT);
}

/**
 * Drops this frame's key and, in touch mode, the touch state, so one tap cannot trigger two
 * handlers.
 */
void consumeKeyClicked()
{
	keyClicked = 0;
	if (touchScreenOn)
		TouchScreen.getInstance().resetState();
}

/**
 * Draws image 778 centred at (x, y), then draws image 779 over it, clipped from the left edge to a
 * width that grows with nStars; a score of 0 or more is written 19 pixels below.
 */
void drawLevelStars(Graphics g, int x, int y, int nStars, int nScore)
{
	g.drawImage(GameResourceMgr.loadImage((short)778), x, y, 3);
	int k = GameResourceMgr.loadImage((short)778).getWidth() >> 1;
	int l = GameResourceMgr.loadImage((short)778).getHeight();
	// Clip width: 24 per star, plus 9 once any star is shown, plus 9 more at 5 or more. Three
	// stars give 72 + 9 = 81 pixels and five give 120 + 18 = 138.
	int i1 = nStars * 24 + (nStars <= 0 ? 0 : 9) + (nStars < 5 ? 0 : 9);
	g.setClip(x - k, y - (l >> 1), i1, l);
	g.drawImage(GameResourceMgr.loadImage((short)779), x, y, 3);
	g.setClip(0, 0, mCanvas.WIDTH, mCanvas.HEIGHT);
	if(nScore >= 0)
	{
		String s = "" + nScore;
		gFonts[1].drawString(g, s, x, y + 19, 3);
	}
}

/**
 * The three goto methods only record the target; onUpdate applies it on its next run, so the
 * current state's handlers finish before any teardown.
 */
void gotoPauseState(int state)
{
	mNewPauseState = state;
}

void gotoState(int i)
{
	mNewState = i;
}

void gotoSubState(int i)
{
	mNewSubState = i;
}

/**
 * Reports full version only when the demo property is present, non-empty and its trimmed hash
 * equals one fixed value; any other value, or a missing property, means demo.
 */
public boolean isDemoVersion()
{
	String s = appProperty("C2M-Demo");
	if((s != null) && (s.trim().hashCode() == -1657742682) && (s.length() != 0))
		return false;
	else
		return true;
}

/**
 * Fills gFonts, letting slot i reuse the font already in slot fontLinker[i]; with the identity
 * table here, each slot is created once and kept on later calls.
 */
public void loadFonts()
{
	byte fontLinker[] = { 0, 1, 2 };
	for(int i = 0; i < fontLinker.length; i++)
		if(gFonts[fontLinker[i]] != null)
			gFonts[i] = gFonts[fontLinker[i]];
		else
		{
			Tools.println("Load font ");
			Tools.println(FONT_NAMES[i]);
			gFonts[i] = new HFont(FONT_NAMES[i]);
			gFonts[i].setCharSpacing(-1);
		}

}

/**
 * After loading, dialect 1 (fr-FR) switches the softkey layout through Boxal.setFrenchSoftkeys.
 */
public void loadLanguage(String base, String locale, int dialect) {
		bab_init(base, locale, dialect);
		Boxal.setFrenchSoftkeys(babdialect == 1);
	}

/**
 * Reads saved progress: a version byte, a stage count, then per stage a level count followed by a
 * short score and a byte of stars for each level, and finally the Closet data.
 */
void loadRms()
{
	DataInputStream rms = GameResourceMgr.openRecord("jojo3rms");
	try
    {
      if (rms != null)
       {
    	  System.out.println("load rms");
    	  byte ver = rms.readByte();
    	  if (ver == RMS_VERSION) {
    		  byte n = rms.readByte();
    		  // Counts must match the arrays built by loadStages, so loadStages has to run first;
    		  // intro loading does them at steps 4 and 5.
    		  if (n == stageLevelScores.length)
    			  for (byte i = 0; i < this.stageLevelScores.length; i++) {

    				  n = rms.readByte();
    				  if (n == stageLevelScores[i].length)
    				  for (int j = 0; j < this.stageLevelScores[i].length; j++) {
    					  this.stageLevelScores[i][j] = rms.readShort();
    					  this.stageLevelStars[i][j] = rms.readByte();
    				  }
    				    else break;
				}

    		 Closet.loadRms(rms);
    		 rms.close();
    	  }
       }
    }
    catch (Exception localException) {}
}

/**
 * Registers every sound with Boxal. With bInfOneMusic, sound ids 1 to 3 are redirected to slot 0,
 * so gSounds becomes {0,0,0,0,4,5,6}, and those three get no loader entry (left null).
 */
public void loadSounds() {
	int tmpSnd[] = { 0, 1, 2, 3, 4, 5, 6 };
	if (Boxal.bInfOneMusic)
	{
		tmpSnd[1] = 0;
		tmpSnd[2] = 0;
		tmpSnd[3] = 0;
	}
	String aSoundLoader[] = new String[tmpSnd.length];
	boolean aSoundTypes[] = new boolean[tmpSnd.length];
	for(int i = 0; i < tmpSnd.length; i++)
	{
		this.gSounds[i] = tmpSnd[i];
		if(tmpSnd[i] == i)
		{
			aSoundLoader[i] = SOUND_NAMES[i];
			aSoundTypes[i] = SOUND_TYPE[i];
		}
	}

	Boxal.initSound(aSoundLoader, aSoundTypes);
}

/**
 * Builds the stage tables from a file holding a byte stage count, then for each stage a byte level
 * count and one UTF name per level; all scores and stars start at zero. Returns false if anything
 * fails.
 */
boolean loadStages(String filename)
{
	boolean loaded = false;
	DataInputStream din = GameResourceMgr.loadBin(filename);
	try
	{
		 short m = (short)din.readByte();
		 stageLevelNames = new String[m][];
		 stageLevelScores = new short[m][];
		 stageLevelStars = new byte[m][];
		 for(int i = 0; i < m; i++)
		 {
			 short n = (short)din.readByte();
			 stageLevelNames[i] = new String[n];
			 this.stageLevelScores[i] = new short[n];
			 this.stageLevelStars[i] = new byte[n];
			 for(int j = 0; j < n; j++)
			 {
			 	 stageLevelNames[i][j] = din.readUTF();
			 	 System.out.println("" + stageLevelNames[i][j]);
			 	 this.stageLevelScores[i][j] = 0;
			 	 this.stageLevelStars[i][j] = 0;
			 }

		 }

		 din.close();
		 loaded = true;
	}
	catch(Exception localException)
	{
		Tools.println("Error load stages:");
		Tools.println(filename);
	}

	return loaded;
}

/**
 * Builds a vertical strip: sprite 736 at the top, copies of sprite 735 stacked while the next one
 * still ends above HEIGHT - 32, and sprite 47 just below the last copy.
 */
GameObject makeFWD(int i)
{
	GameObject p = new GameObject();
	int l = GameResourceMgr.getWidth((short)735);
	int i1 = GameResourceMgr.getHeight((short)735);
	int i2 = (this.mCanvas.WIDTH_2 >> 1);
	int k = i + 32;
	int j2;
	// Example: HEIGHT 480, tile height 40 and i = 32 give k = 64. Tiles go at y = 64 to 384 (j2 =
	// 0 to 8), the loop stops at j2 = 9 because 464 is not below 448, and sprite 47 is placed at
	// 424.
	for(j2 = 0; (j2 + 1) * i1 + k < this.mCanvas.HEIGHT - 32; j2++)
	{
		p.addProperty(new GameSprite((short)735, 0, 17, i2, j2 * i1 + k));
	}
	p.addProperty(new GameSprite((short)736, 0, 17, i2, k));
	p.addProperty(new GameSprite((short)47, 0, 40, i2 + l / 2, j2 * i1 + k));
	return p;
}

GameObject makeFWDText(String s)
{
	return makeFWDText(s, null);
}

GameObject makeFWDText(String s, String s1)
{
	return makeFWDText(s, s1, 0);
}

/**
 * Builds a message screen from the stage logo, an optional subtitle and a message box that fills
 * the space left above the bottom margin.
 */
GameObject makeFWDText(String s, String s1, int i)
{
	GameObject p = new GameObject();
	p.focus(true);
	p.addChild(makeMainMenuLogo((10 + (levelToLoad >> 16))));
	GameObject p1 = new GameObject();
	System.out.println("starty= " + i);
	// Text area height k1: with HEIGHT 480, a 40-pixel header sprite, i = 32 and a 20-pixel font,
	// j1 = 104 and k1 = 480 - 64 - 104 - 20 = 292; a subtitle takes two more font lines out of k1.
	int j1 = GameResourceMgr.getHeight((short)736) + 32 + i;
	int k1 = this.mCanvas.HEIGHT - 64 - j1 - gFonts[1].getHeight() - (s1 != null ? gFonts[1].getHeight() * 2 : 0);
	int l = GameResourceMgr.getWidth((short)735) - GameResourceMgr.getWidth((short)735) / 6;
	p1.focus(true);
	// The panel starts one screen width to the right, or to the left when coming back from the
	// dialog state 17, and the extension property moves it to (0, 0).
	GameObject gamepointobject = p1.setLocalXY((mLastState != 17 ? mCanvas.WIDTH : -mCanvas.WIDTH), 0);
	gamepointobject.addProperty(new ObjectExtension(0, 0, 10));
	gamepointobject.addChild(makeFWD(i));
	if(s1 != null)
	{
		GameObject p2 = new GameObject();
		p2.addProperty((new GameText(s1, (byte)2, 0, 3)).setWidth(l).setHeight(gFonts[1].getHeight() * 2));
		p2.setLocalXY(this.mCanvas.WIDTH_2 >> 1, j1 + gFonts[1].getHeight());
		gamepointobject.addChild(p2);
	}
	GameObject p2 = Helper.makeMessageBox(s, 21, -1, (byte)37, this, (byte)2, 5, l, k1, -1609719003, -1597190964, 17).focus(true);
	p2.setLocalXY(this.mCanvas.WIDTH_2 >> 1, (j1 + k1 / 2) + (s1 != null ? gFonts[1].getHeight() * 2 : 0));
	GameObject p3 = (GameObject)Helper.createSimpleImage((short)0x03, 0, k1 / 2 + 5, 24, 0, (byte)41).visible(false);
	p2.addChild(p3);
	p3 = (GameObject)Helper.createSimpleImage((short)0, 0, k1 / 2 + 5, 20, 0, (byte)42).visible(false);
	p2.addChild(p3);
	gamepointobject.addChild(p2);
	p.addChild(gamepointobject);
	return p;
}

/**
 * Returns a node holding one bottom-left image chosen by i. Any value below 10 gives the menu
 * logo; 10 to 17 give a stage header with a different image in state 15; 20 to 27 give the stage
 * image for the dialog screens; anything else gives an empty node.
 */
GameObject makeMainMenuLogo(int i)
{
	System.out.println("splash - " + i);
	GameObject p = new GameObject();
	if(i < 10)
	{
		p.addChild(Helper.createSimpleImage((short)807, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 10)
	{
		if(mState == 15)
			p.addChild(Helper.createSimpleImage((short)804, 0, mCanvas.HEIGHT, 36, 0));
		else
			p.addChild(Helper.createSimpleImage((short)802, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 11)
	{
		if(mState == 15)
			p.addChild(Helper.createSimpleImage((short)783, 0, mCanvas.HEIGHT, 36, 0));
		else
			p.addChild(Helper.createSimpleImage((short)781, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 12)
	{
		if(mState == 15)
			p.addChild(Helper.createSimpleImage((short)792, 0, mCanvas.HEIGHT, 36, 0));
		else
			p.addChild(Helper.createSimpleImage((short)790, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 13)
	{
		if(mState == 15)
			p.addChild(Helper.createSimpleImage((short)789, 0, mCanvas.HEIGHT, 36, 0));
		else
			p.addChild(Helper.createSimpleImage((short)787, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 14)
	{
		if(mState == 15)
			p.addChild(Helper.createSimpleImage((short)801, 0, mCanvas.HEIGHT, 36, 0));
		else
			p.addChild(Helper.createSimpleImage((short)0x0000031F, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 15)
	{
		if(mState == 15)
			p.addChild(Helper.createSimpleImage((short)798, 0, mCanvas.HEIGHT, 36, 0));
		else
			p.addChild(Helper.createSimpleImage((short)796, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 16)
	{
		if(mState == 15)
			p.addChild(Helper.createSimpleImage((short)786, 0, mCanvas.HEIGHT, 36, 0));
		else
			p.addChild(Helper.createSimpleImage((short)784, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 17)
	{
		if(mState == 15)
			p.addChild(Helper.createSimpleImage((short)795, 0, mCanvas.HEIGHT, 36, 0));
		else
			p.addChild(Helper.createSimpleImage((short)793, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 20)
	{
		p.addChild(Helper.createSimpleImage((short)803, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 21)
	{
		p.addChild(Helper.createSimpleImage((short)782, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 22)
	{
		p.addChild(Helper.createSimpleImage((short)791, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 23)
	{
		p.addChild(Helper.createSimpleImage((short)788, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 24)
	{
		p.addChild(Helper.createSimpleImage((short)800, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 25)
	{
		p.addChild(Helper.createSimpleImage((short)797, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 26)
	{
		p.addChild(Helper.createSimpleImage((short)785, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	if(i == 27)
	{
		p.addChild(Helper.createSimpleImage((short)794, 0, mCanvas.HEIGHT, 36, 0));
		return p;
	}
	else
	{
		return p;
	}
}

/**
 * The options menu shows only the sound toggle (id 39) during play in state 12, and adds the
 * credits entry (id 8) elsewhere; onMessage maps those ids to switchSound and state 8.
 */
GameObject makeOptions()
{
	GameObject menu;
	if(mState == 12)
		menu = makeSimpleMenu(new String[] {
			getSoundText()
		}, new byte[] {
			39
		}, 32, true);
	else
		menu = makeSimpleMenu(new String[] {
			getSoundText(), getText(6)
		}, new byte[] {
			39, 8
		}, 32, true);

	Helper.addTiledSprite(menu, (short)7, mCanvas.WIDTH, mCanvas.HEIGHT);

	menu.focus(true);

	// On touch-only devices the left softkey is hidden, as in the other menu builders.
	if(touchScreenOn && !hasKeyboard)
		setLeftSoftkey(null);

	return menu;
}

GameObject makeSimpleMenu(String as[], byte abyte0[], int i, int j, boolean flag)
{
	return makeSimpleMenu(as, abyte0, i, j, flag, this);
}

/**
 * Stacks one button per entry under a selector node (hash 27), using the entry's byte as the
 * button's id for onMessage.
 */
GameObject makeSimpleMenu(String as[], byte abyte0[], int i, int j, boolean flag, UiListener listener)
{
	GameObject g = new GameObject();

	GameObject me = new GameObject((byte)27);
	// k1 is the height from the top offset j to 5 pixels above the bottom, and each row is the
	// button image height plus 10 percent.
	int k1 = mCanvas.HEIGHT - j - 5;
	int l1 = GameResourceMgr.loadImage((short)18).getHeight();
	l1 += (l1 / 10);
	MenuSelector selector = new MenuSelector((byte)3, k1, GameResourceMgr.loadImage((short)18).getWidth(), l1);
	selector.mDontHighlight = true;
	selector.reverse();
	me.addProperty(selector);
	me.setLocalX(i);
	// Example: HEIGHT 480, j = 32 and a 60-pixel button give k1 = 443 and l1 = 66; two rows (132
	// pixels) with centring on add (443 - 132) / 2 = 155, so y = 155 + 221 + 32 = 408.
	me.setLocalY((flag && abyte0.length * l1 < k1 ? (k1 - abyte0.length * l1) / 2 : 0) + (k1 / 2 + j));
	g.addChild((GameObject)Helper.createSimpleImage((short)0x03, this.mCanvas.WIDTH, j, 24, 0, (byte)41).visible(false));
	g.addChild((GameObject)Helper.createSimpleImage((short)0, this.mCanvas.WIDTH, j + k1, 40, 0, (byte)42).visible(false));
	for(int j1 = 0; j1 < abyte0.length; j1++)
	{
		GameObject p1 = Helper.makeButton(as[j1],
				abyte0[j1],
				0,
				0,
				new short[] {
				0x0012, 0x0014, 0x0013
				},
				listener,
				3,
				(byte)1);
		me.addChild(p1);
		GameObject p = p1.getChildByHashName((byte)5);
		if(p != null)
		{
			GameText gt = GameText.getGameText(p);
			// Labels are limited to seven eighths of the button image width and scroll sideways
			// when longer.
			gt.setWidth(GameResourceMgr.getWidth((short)18) - GameResourceMgr.getWidth((short)18) / 8);
			gt.setScrollX(true);
		}
	}

	me.focus(true);
	g.addChild(me);
	g.focus(true);
	return g;
}

GameObject makeSimpleMenu(String as[], byte abyte0[], int i, boolean flag)
{
	return makeSimpleMenu(as, abyte0, i, flag, this);
}

GameObject makeSimpleMenu(String as[], byte abyte0[], int i, boolean flag, UiListener uilistener)
{
	return makeSimpleMenu(as, abyte0, mCanvas.WIDTH_2, i, flag, uilistener);
}

/**
 * Picks the next level after a finish (flag true) or for a new game (flag false), and goes to
 * level select, the end-game screen or the demo-end screen.
 */
boolean nextLevel(boolean flag)
{
	boolean flag1 = false;
	int i = this.levelToLoad;
	if(flag)
	{
		int j = i >> 16;
		System.out.println("stage is = " + j);
		int l = i & 0xff;
		System.out.println("substage is = " + l);
		// Finishing the last level of a stage sends a "Complete stage" analytics event with that
		// stage's name.
		if(l == this.stageLevelNames[j].length - 1)
			AdManager.get().analyticsEvent("Complete stage " + this.weekNames[j]);
	}
	// Finishing stage 1, level 4 (id 65540) always goes to state 21 and returns false, before any
	// other check.
	if(flag && i >> 16 == 1 && (i & 0xff) == 4)
	{
		this.gotoState(21);
		return flag1;
	}
	boolean flag2 = true;
	// Leaves levelToLoad at the last unlocked level in stage order and clears flag2 if any level
	// is still locked. With 5-level stages and levels 0 to 2 of stage 0 at 3 stars, level 3 is the
	// last unlocked, so levelToLoad becomes 3.
	for(int k = 0; k < this.stageLevelNames.length; k++)
	{
		for(int i1 = 0; i1 < this.stageLevelNames[k].length; i1++)
		{
			if(shouldEnable(k, i1))
				levelToLoad = (k << 16) + i1;
			else
				flag2 = false;
		}

	}
	// The end-game state needs every level unlocked and the just-finished level to be the last of
	// the last stage; every other case opens level select and returns true.
	if(flag && flag2 && i >> 16 == this.stageLevelNames.length - 1 && (i & 0xff) == this.stageLevelNames[this.stageLevelNames.length - 1].length - 1)
		this.gotoState(18);
	else
	{
		this.gotoState(13);
		flag1 = true;
	}
	return flag1;
}

/**
 * Builds closet select: the stage background, a menu of the styles the runway uses, a start button
 * (id 35) and a help box on the right half.
 */
void onClosetSelectBegin()
{
	GameObject pp = new GameObject((byte)71).focus(true);
	GameObject pp1 = new GameObject();
	pp1.addProperty(new GameSprite(LevelRunway.getBackgroundImage(levelToLoad >> 16), 0, 20));
	pp.addChild(pp1);
	GameObject pp2 = new GameObject();
	pp2.focus(true);
	short aword0[] = mLevelRunway.getUsedStyles();
	String as[] = new String[aword0.length];
	byte abyte0[] = new byte[aword0.length];
	for(int i = 0; i < aword0.length; i++)
	{
		as[i] = mLevelRunway.getStyleNameById(aword0[i]);
		// Style ids get the 0x80 bit so onMessage can tell a style pick from other buttons and get
		// the id back with & 0x7f. Style 5 becomes 0x85, and 0x85 & 0x7f is 5 again.
		abyte0[i] = (byte)(0x80 | aword0[i]);
	}

	int j = this.mCanvas.WIDTH_2 / 2;
	GameObject m = makeSimpleMenu(as, abyte0, j, 0, false);
	pp2.addChild(m);
	pp2.addChild(Helper.makeButton(getText(570),
			(byte)35,
			j,
			GameCanvas.GAME_HEIGHT - GameResourceMgr.getHeight((short)0x0012) - 20,
			new short[] {
				0x0012, 0x0014, 0x0013
			},
			this,
			3,
			(byte)1));
	pp.addChild(pp2);
	mClearColor = 1184317;
	GameObject pp3 = new GameObject((byte)43).focus(true);
	GameObject pp4 = new GameObject().focus(false);
	int k = GameResourceMgr.getHeight((short)731);
	String s = getText(567);
	pp4.setLocalXY(0, 0);
	int l = this.mCanvas.WIDTH / 2;
	int i1 = Helper.getMessageBoxHeight(s, (byte)2, 147, l, GameCanvas.GAME_HEIGHT - k);
	int j1 = GameResourceMgr.getHeight((short)0x0012);
	Tools.println(" h= ");
	Tools.println(i1);
	Tools.println(" p2h = ");
	Tools.println(k);
	m = Helper.createSimpleImage((short)731, this.mCanvas.WIDTH - l / 2, GameCanvas.GAME_HEIGHT - i1 - j1, 36, 0);
	pp4.addChild(m);
	m = Helper.makeMessageBox(s, -1, -1, (byte)37, this, (byte)2, 145, l, i1, 16777215, 16777215,0x00000003).focus(true);
	m.setLocalXY(this.mCanvas.WIDTH - l / 2, k / 4 + k - j1);
	pp4.addChild(m);
	pp3.addChild(pp4);
	pp3.setLocalXY(0, 0);
	pp.addChild(pp3);
	getRoot().addChild(pp);
}
   
/**
 * Tears everything down: onResume first drops any pause overlay and restores softkeys, then the
 * state cleanup runs, and then the trees and the singleton are released.
 */
void onDestroy()
{
    Tools.println("onDestroy state ");
    c2ma.android.J2MEProxy.gc();
    onResume();
    onStateEnd();
    mRoot.destroyNow();
    gInstance = null;
    if(mParticles != null)
        mParticles.destroyNow();
    mParticles = null;
    return;
}

/**
 * Creates the root and particle trees, the two-slot softkey arrays and images, and reads the demo
 * flag and version; it must run before the first onUpdate or onPaint.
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
	iNextImage = GameResourceMgr.loadImage((short)741);
	iBackImage = GameResourceMgr.loadImage((short)6);
	iPauseImage = GameResourceMgr.loadImage((short)744);
	mSoftkey[0] = iNextImage;
	mSoftkey[1] = iBackImage;
	mIsDemo = isDemoVersion();
	mVersion = appProperty("MIDlet-Version");
	mFrameStartTime = System.currentTimeMillis();
	// Touch handling is turned on only for devices with neither navigation nor number keys, unless
	// touch is disabled in the device settings.
	hasKeyboard = (Boxal.bInfNavKeys) || (Boxal.bInfNumKeys);
	if ((!hasKeyboard) && (Boxal.bInfNoTouch == false))
		touchScreenOn = true;
	return;
}

/**
 * Routes one action code: ignored while loading, handled by the pause screens while paused, and
 * otherwise turned into state changes for the current screen after a select or back sound.
 */
void onKeyClicked(int i)
{
	if (!mIsLoading)
	{
		if(mIsPaused)
		{
			if(i == 6)
			{
				// Back on the options sub-screen returns to the pause menu and stays paused; back
				// on the quit prompt or on the pause menu itself resumes play.
				switch(mPauseState)
				{
				case 6:
					gotoPauseState(0);
					return;

				case 9:
					gotoPauseState(0);
					break;

				default:
					break;
				}
				onResume();
			}
			else if (i == 8) {
				System.out.println(" Jestem w onKeyAction ACTION_OPTIONS");
				switch(mPauseState)
				{
				case 6:
					gotoPauseState(0);
					return;

				case 9:
					gotoPauseState(0);
					break;

				default:
					break;
				}
				onResume();
			} else if(i == 5)
			{
				// Fire on the quit prompt resumes and leaves for the main menu.
				switch(mPauseState)
				{
				case 9:
					onResume();
					gotoState(5);
					break;

				default:
					break;
				}
			}
			return;
		}

		if(i == 5) {
			playSfx(4);
		}
		else if(i == 6)
			playSfx(5);

		Tools.println("action ");
		Tools.println(i);
		switch(mState)
		{
		case 0:
		case 10:
		case 11:
		default:
			break;

		case 1:
			gotoState(2);
			break;

		case 3:
			// Sound prompt: back turns sound off, fire turns it on, any other key is ignored, and
			// both answers move on to the logo screen.
			if(i == 6)
				soundOn = false;
			else if(i == 5)
				soundOn = true;
			else
				break;
			gotoState(4);
			break;

		case 4:
			// On touch devices the logo screen advances through onTouched instead of a key.
			if(!touchScreenOn)
				gotoState(5);
			break;

		case 5:
			if (i == 6)
				mCanvas.quit();
			break;

		case 6:
		case 7:
			if(i == 6)
				gotoState(5);
			break;

		case 8:
			if(i == 6)
				gotoState(5);
			break;

		case 9:
			if(i == 5)
				mCanvas.quit();
			if(i == 6)
				gotoState(5);
			break;

		case 12:
			System.out.println("passing to state runway " + i);
			// During play every action goes to the runway, which handles its own keys.
			mLevelRunway.onKeyClicked(i);
			break;

		case 13:
			if(i == 6)
				gotoState(5);
			break;

		case 14:
			// Win screen: fire picks the next level, back replays the same level.
			if(i == 5)
			{
				nextLevel(true);
				break;
			}
			if(i == 6)
				gotoState(12);
			break;

		case 15:
			if(i == 5)
			{
				gotoState(12);
				break;
			}
			if(i == 6)
				gotoState(5);
			break;

		case 16:
			if(i == 5)
			{
				gotoState(17);
				break;
			}
			if(i == 6)
				gotoState(13);
			break;

		case 17:
			// Dialog screen: fire moves focus to the next panel in group 43. The group slides to
			// -WIDTH after an even-numbered panel and back to 0 after an odd one, which matches
			// onStateBegin placing odd panels one screen to the right.
			if(i == 5)
			{
				GameObject p = (GameObject)this.getRoot().getChildByHashName((byte)43);
				GameObject startlist[] = p.getChildArray();
				for(int j = 0; j < startlist.length; j++)
				{
					if(startlist[j].hasFocus())
					{
						startlist[j].focus(false);

						System.out.println("i =" + j + " max =" + startlist.length);

						if(j < startlist.length - 1)
						{
							startlist[j + 1].focus(true);
							// The running slide (property type 44) is destroyed before a new one
							// is added, so only one slide moves the group at a time.
							p.getPropertyByHashType((byte)44).destroy();
							if(j % 2 == 0)
								p.addProperty(new ObjectExtension(-this.mCanvas.WIDTH, 0, 10));
							else
								p.addProperty(new ObjectExtension(0, 0, 10));

							startlist[j+1].enableAndVisible(true);
							if (j > 0)
							startlist[j - 1].enableAndVisible(false);
							break;
						}

						// After the last panel, the special id 65535 goes straight to the runway
						// and any other level to closet select.
						if (levelToLoad == 65535)
							gotoState(12);
						else
							gotoState(23);
					}
				}

				break;
			}

			if(i == 6)
				gotoState(mLastState);
			break;

		case 18:
			if(i == 5)
				gotoState(5);
			break;

		case 19:
		  case 20:
		  case 21:
		  case 24:
		    if (i == 5) {
		      // Buy is allowed from the menu-type screens when the menu option is on, or from the
		      // outro when the exit option is on; fire then sets the URL for the app to open and
		      // quits.
		      boolean s = ((mBuyMoreMenu == true) && ((this.mState == 24) || (this.mState == 20) || (this.mState == 21))) ||
		        ((mBuyMoreExit == true) && (this.mState == 19));
		      if (s) {
		        AdManager.get().analyticsEvent("Buy More", "from state", this.mState == 20 ? "Menu Option" : "Outtro");

		        mCanvas.mMidlet.mGotoUrl = this.mBuyMoreUrl;
		        mCanvas.quit();
		      }
		    }
		    // Back on the outro quits only when the exit buy option is on, and otherwise does
		    // nothing there; on the other screens back returns to the main menu.
		    if (i == 6) {
		    	if (mState == 19) {
		    		if (mBuyMoreExit)
		    			mCanvas.quit();
		    		break;
		    	}
			    gotoState(5);
			}
			break;

		case 22:
			break;

		case 23:
			if(i == 6)
				gotoState(13);
			break;
		}

	}
}

/**
 * Does one loading step per frame and reports true when done: either the state says it has
 * finished or mLoadingStep has reached mMaxLoadingStep (10). Intro loading works through steps 1
 * to 6 and reports done at step 7.
 */
boolean onLoading()
{
	boolean flag1;
	if(!onStateLoading() && mLoadingStep < mMaxLoadingStep)
	{
		mLoadingStep++;
		flag1 = false;
	}
	else
		flag1 = true;
	return flag1;
}

/**
 * Runs onStateBegin once per load, guarded by mIsLoading.
 */
void onLoadingEnd()
{
	if(mIsLoading)
	{
		onStateBegin();
		mIsLoading = false;
	}
}

/**
 * Resets the step counter and turns clearing on, so the spinner is drawn on a black screen.
 */
void onLoadingStart()
{
	mLoadingStep = 0;
	mClearColor = 0;
	mIsLoading = true;
	mStateFlags = 1;
}

/**
 * Builds the main menu: the logo, a new-game item (id 1), a buy item (id 47) when enabled, and, in
 * the demo, an extra image button (id 71) at the top right.
 */
void onMainMenuBegin()
{
    this.mClearColor = 1184317;
    this.mMainMenu = new GameObject().focus(true);
    this.mMainMenu.addChild(makeMainMenuLogo(1));
    String[] info;
    byte[] ids;
    if (this.mBuyMoreMenu)
    {
      info = new String[] { getText(3), this.mBuyMoreText };
      ids = new byte[] { 1, 47 };
    }
    else
    {
      info = new String[] { getText(3) };
      ids = new byte[] { 1 };
    }
    GameObject menu = makeSimpleMenu(info, ids, 600, 250, false);
    
    mMainMenu.addChild(menu);
    if (mIsDemo) {
        GameObject btn = Helper.makeButton("", (byte)71, mCanvas.WIDTH, 0, new short[] {658,658,658}, this, 24, (byte)0);
        mMainMenu.addChild(btn);    	
    }
    getRoot().addChild(this.mMainMenu);
    if ((this.touchScreenOn) && (!this.hasKeyboard))
      setLeftSoftkey(null);
}

void onMainMenuUpdate() {
	return;
}

@Override
public void onMessage(GameObject obj, int nMessage)
{
	Tools.println("onMesage ");
	Tools.println(nMessage);
	System.out.println("message arrives here!");
	if(mIsPaused)
	{
		switch(nMessage)
		{
		case 5:
			// Pause menu ids: 45 resumes, 6 opens options, 9 opens the quit prompt and 39 toggles
			// sound.
			if (obj.mHashName == 45)
			{
				bSleeping = false;
				onResume();
			}
			else if (obj.mHashName == 6)
				gotoPauseState(6);
			else if(obj.mHashName == 9)
				gotoPauseState(9);
			else if(obj.mHashName == 39) {
				Tools.println("sound");
				switchSound(obj);
			}
			break;
		}

		consumeKeyClicked();
		return;
	}


	switch(mState)
	{
	case 5:
		switch(nMessage)
		{
		case 5:
		{
			// The main menu is disabled before the pick is acted on.
			mMainMenu.enable(false);
			Tools.println("onMesage fire");
			Tools.println(nMessage);
			if(obj.mHashName == 1)
			{
				Tools.println("new game");
				// New game goes through nextLevel(false), which preselects the last unlocked level
				// and opens level select.
				nextLevel(false);
			}
			else if(obj.mHashName == 9)
			{
				Tools.println("exit");
				System.out.println("exit");
				gotoState(9);
			}
			else if(obj.mHashName == 7)
			{
				Tools.println("help");
				gotoState(7);
			}
			else if(obj.mHashName == 53)
			{
				Tools.println("editor");
				gotoState(22);
			}
			else if(obj.mHashName == 6)
			{
				Tools.println("options");
				gotoState(6);
			}
			else if(obj.mHashName == 71) {
				Tools.println("options");
				try
			    {
					// Both store links (ids 71 and 47) ignore any failure to open them; an id not
					// listed here re-enters the main menu state.
					mCanvas.mMidlet.platformRequest("market://details?id=c2ma.android.jojofashion3.installer");
			    }
			    catch (Exception localException) {
			    }
			}
			else if(obj.mHashName == 47) {
				Tools.println("options");
				try
			    {
					mCanvas.mMidlet.platformRequest(mBuyMoreUrl);
			    }
			    catch (Exception localException) {
			    }
			}
			else
				gotoState(5);

			break;
		}
		}
		break;

	case 6:
		if(obj.mHashName == 39)
		{
			if(nMessage == 5)
			{
				Tools.println("sound msg");
				switchSound(obj);
				consumeKeyClicked();
			}
		}
		else if(obj.mHashName == 8)
		{
			Tools.println("credits");
			gotoState(8);
		}
		break;

	case 2:
		// In the language picker each button's id is its language index, so it goes straight into
		// babble_languages.
		this.loadLanguage("/language", this.babble_languages[((int)obj.mHashName)], -1);
		Boxal.setFrenchSoftkeys(babdialect == 1);
		Tools.println("init lang");
		gotoState(3);
		break;

	case 13:
		System.out.println("" + (int)obj.mHashName);
		if(obj.mHashName == 40)
		{
			// Level buttons carry their packed id in the DataTable entry "level", set in
			// onSelectLevelBegin.
			levelToLoad = DataTable.getInteger(obj, "level", -1);
			System.out.println("Select level - " + levelToLoad);
			if (mIsDemo)
			if (levelToLoad > 70000) {
				gotoState(21);
				break;
			}
			// The first level of a stage opens the week intro first; other levels go straight to
			// the dialogs.
			if ((levelToLoad & 0xff) == 0)
				gotoState(16);
			else
				gotoState(17);
		}
		else if(obj.mHashName == 49)
		{
			// Stage buttons (id 49): a press syncs the level holder (52) to the same position, and
			// message 100 retitles the stage label (68) for position k.
			int k = obj.mParent.getChildPosition(obj);
			if(nMessage == 5)
			{
				MenuSelector.getMenuSelector(obj.mParent).sortItems(obj.mParent);
				GameObject level_holder = this.getRoot().getChildTreeByHashName((byte)52);
				if(level_holder != null)
				{
					GameObject children[] = level_holder.getChildArray();
					MenuSelector.getMenuSelector(level_holder).setCurrent(children[k]);
					MenuSelector.getMenuSelector(level_holder).sortItems(level_holder);
				}
			}
			else if(nMessage == 100)
			{
				GameObject levelname = this.getRoot().getChildTreeByHashName((byte)68);
				if(levelname != null)
					Helper.changeText(levelname, getLevelText(k));
			}
		}
		break;

	case 23:
		switch(nMessage)
		{
		case 5:
			{
				// A style pick opens the editor for that style in the full version; in the demo it
				// shows a popup and disables the closet tree (71) until onTouched closes the
				// popup.
				if((obj.mHashName & 0x80) != 0)
				{
					if (mIsDemo == false) {
						this.styleToEdit = obj.mHashName & 0x7f;
						this.gotoState(22);
					}
					else {
			          this.demoPopup = new GameObject();
			          this.demoPopup.focus(true);
			          String showBuy = getText(588);
			          GameObject messageObj = Helper.makeMessageBox(showBuy,
			              -1,
			              -1,
			              (byte)37,
			              this,
			              (byte)1,
			              3,
			              -1609719003, -1597190964, 3);
			          
			          messageObj.focus(true);
			          this.demoPopup.addChild(messageObj);
			          getRoot().addChild(this.demoPopup);
			  		  GameObject parent = getRoot().getChildTreeByHashName((byte)71);
			  		  parent.enable(false);
				      	
					}
                    break;
				}


				if(obj.mHashName == 35)
				{
					gotoState(12);
					break;
				}
			}
			break;
		}
		break;
		default:
		break;
	}
}

/**
 * Paints one frame: clear if flagged, then the loading spinner, the pause overlay or the state
 * tree, followed by softkeys and particles.
 */
void onPaint(Graphics g)
{
    if((mStateFlags & 1) != 0)
        clearScreen(g, mClearColor);
    if(mIsLoading)
    {
        int i = mCanvas.WIDTH / 8;
        g.setColor(619285);
        // The spinner is a 45-degree slice of a circle WIDTH/8 across, turned 45 degrees per
        // loading step; step 3 draws from 135 degrees.
        g.fillArc(mCanvas.WIDTH_2 - i / 2, mCanvas.HEIGHT_2 - i / 2, i, i, (mLoadingStep % 8) * 45 % 360, 45);
    } else
    if(mIsPaused)
    {
        if(mPausedObject != null)
        {
            GameObject.onPaintNext(mPausedObject, g);
            drawSoftkeys(g);
            if(mParticles != null)
                GameObject.onPaintNext(mParticles, g);
        }
    } else
    {
        if(mRoot != null)
            GameObject.onPaintNext(mRoot, g);
        // Colour filter and scale are reset after the tree, so state painting, softkeys and
        // particles start from no filter and scale 1, and again at the end of the frame.
        AndroidTools.removeColorFilter(g);
        AndroidTools.setImageScale(g, 1.0F, 1.0F);
        onStatePaint(g);
        drawSoftkeys(g);
        if(mParticles != null)
            GameObject.onPaintNext(mParticles, g);
        AndroidTools.removeColorFilter(g);
        AndroidTools.setImageScale(g, 1.0F, 1.0F);
    }
}

/**
 * Pauses only from the sound prompt on: stops sound, builds the overlay once, saves the softkeys
 * the pause screens will overwrite and shows the pause menu.
 */
void onPause()
{
	if(mState > 2)
	{
		bSleeping = true;
		stopSound();
		if(mPausedObject == null)
		{
			mPausedObject = new GameObject();
			Helper.addTiledSprite(mPausedObject, (short)7, mCanvas.WIDTH, mCanvas.HEIGHT);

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
 * Restores the saved softkeys and drops the overlay; back on the main menu it rebuilds the menu
 * and re-applies the ad for the current state.
 */
void onResume()
{
    if(mPausedObject != null)
    {
        mSoftkeyVisible[0] = mSavedSoftkeyVisible[0];
        mSoftkeyVisible[1] = mSavedSoftkeyVisible[1];
        mSoftkeyText[0] = mSavedSoftkeyText[0];
        mSoftkeyText[1] = mSavedSoftkeyText[1];
        mPausedObject.destroyNow();
    }
    mPausedObject = null;
    consumeKeyClicked();
    if(mState == 5)
        onMainMenuBegin();
	filterAds(mLastState, mState);
}

/**
 * Builds level select: a horizontal row of stage buttons, a stage name label, and a stacked holder
 * (52) with one node per stage whose level buttons sit on a fixed grid.
 */
void onSelectLevelBegin()
{
	Tools.println("onSelectLevelBegin");
	int hoffset = GameResourceMgr.getHeight((short)29) / 2;
	GameObject root = new GameObject().focus(true);
	getRoot().addChild(root);
	GameObject mainTreeNode = new GameObject((byte)52);
	mainTreeNode.focus(true);
	MenuSelector slider = new MenuSelector((byte)1, mCanvas.WIDTH, mCanvas.WIDTH, mCanvas.WIDTH);
	
	mainTreeNode.addProperty(slider);
	GameObject mainHScrollNode = new GameObject();
	mainHScrollNode.focus( true );
	MenuSelector hSlider = new MenuSelector((byte)1, mCanvas.WIDTH, mCanvas.WIDTH, GameResourceMgr.getWidth((short)29) - GameResourceMgr.getWidth((short)29)/8);
	mainHScrollNode.addProperty(hSlider);
	mainHScrollNode.setLocalXY( mCanvas.WIDTH_2, hoffset );
	//wypisanie level name + stars
	int y = hoffset + hoffset + mCanvas.HEIGHT / 15;
	GameObject w1 = new GameObject((byte)68);
	w1.addProperty(new GameSprite((short)769, 0, 3));
	w1.addProperty(new GameText(getLevelText(0), (byte)1));
	w1.setLocalXY(mCanvas.WIDTH_2, y);	// levelName
	GameObject mLeftArrow = (GameObject)Helper.createSimpleImage((short)1, -mCanvas.WIDTH_2, 0, 6, 0, (byte)41).visible(false);
	GameObject mRightArrow = (GameObject)Helper.createSimpleImage((short)2, mCanvas.WIDTH_2, 0, 10, 0, (byte)42).visible(false);
	root.addChild(w1);
	root.addChild(mainHScrollNode);
	y += mCanvas.HEIGHT / 15;
	int rectHeight = mCanvas.GAME_HEIGHT - y;
	GameObject mDownArrow = (GameObject)Helper.createSimpleImage((short)3, mCanvas.WIDTH, y, 24, 0, (byte)41).visible(false);
	GameObject mUpArrow = (GameObject)Helper.createSimpleImage((short)0, mCanvas.WIDTH, y + rectHeight, 40, 0, (byte)42).visible(false);
	y += rectHeight / 2;
	mainTreeNode.setLocalXY(mCanvas.WIDTH_2, y);
	int level = 0;
	for(int i = 0; i < stageLevelNames.length; i++)
	{
		GameObject topNode = new GameObject();
		MenuSelector sc = new MenuSelector((byte)2, mCanvas.WIDTH_2);

		System.out.println("dont highlight");
		sc.mDontHighlight = true;
		sc.reverse();
		topNode.addProperty(sc);
		mainTreeNode.addChild(topNode);

		// Stage button images are derived from the stage index; the first and fifth buttons get
		// extra side sprites.
		GameObject navBtn = Helper.makeButton("",
				(byte)49,
				0,
				0,
				new short[] {
				(short)(i + 18 + 19),
				(short)(i + 18 + 11),
				(short)(i + 18 + 11)
				},
				this,
				3,
				(byte)1);
		navBtn.addProperty(new ListenerProperty(this));
		if (i == 0)
		navBtn.addProperty(new GameSprite((short)4, 0, 6, -204, 5));
		if (i == 4)
		navBtn.addProperty(new GameSprite((short)5, 0, 10, 204, 5));
		mainHScrollNode.addChild(navBtn);

		root.onUpdate(this);
		
		if(!shouldEnable(i, 0)) {
			GameObject press = new GameObject();
			press.addProperty(new GameSprite((short)733));
			navBtn.addChild(press);
		}		

		
		// The stage holding levelToLoad is preselected in both the stage row and its own level
		// node.
		if (levelToLoad >> 16 == i) {
			hSlider.setCurrent(navBtn);
			hSlider.sortItems(mainHScrollNode);
			sc.setCurrent( topNode );
		}


		if(!shouldEnable(i, 0))
		{
			topNode.enable(false);
			navBtn.enable(false);
		}		
		else
		{
			// The label ends up showing the name of the last unlocked stage.
			Helper.changeText(w1, this.getLevelText(i));
		}		
		
		for(int j = 0; j < this.stageLevelNames[i].length; j++)
		{
			System.out.println("level - " + j);
			// Grid offsets give two columns and three rows, so a stage can show at most five
			// levels.
			int levelX[] = new int[] { -191, 191, -191, 191, -191 };
			int levelY[] = new int[] { -60, -60, 10, 10, 80 };

			String sLevelName = "";
			// Unlocked labels use text 344 plus a running level number over all stages, a row of
			// '*' for the stars and the score times 10. With 5-level stages, stage 1, level 2 is
			// number 7, so text 351 is used.
			if(shouldEnable(i, j))
				sLevelName = getText(level + 344) + "\n" + this.getStars(stageLevelStars[i][j]) + " " + stageLevelScores[i][j] * 10;
			GameObject gamepointobject3 = Helper.makeButton(sLevelName,
					(byte)40,
					levelX[j],
					levelY[j],
					this,
					(byte)1);

			GameObject levelname = gamepointobject3.getChildByHashName((byte)5);
			if(levelname != null)
			{
				GameText labelrt = GameText.getGameText(levelname);
				labelrt.setWidth(GameResourceMgr.getWidth((short)18) - GameResourceMgr.getWidth((short)18) / 8);
				labelrt.setScrollX(true);
			}
			topNode.addChild(gamepointobject3);
			root.onUpdate(this);
			// Locked levels swap to image 17, get overlay sprite 733 and are disabled.
			if(!shouldEnable(i, j))
			{
				Helper.changeButtonImages(gamepointobject3, new short[] {
						(short)17, (short)17, (short)17
				});
				GameObject press = new GameObject();
				press.addProperty(new GameSprite((short)733));
				gamepointobject3.addChild(press);
				gamepointobject3.enable(false);
			}
			if(levelToLoad >> 16 == i && (levelToLoad & 0xff) == j)
			{
				sc.setCurrent(gamepointobject3);
			}
			DataTable.setInteger(gamepointobject3, "level", (i << 16) + j);
			level++;
		}

	}

	root.addChild(mainTreeNode);

	if (touchScreenOn && !hasKeyboard)
	      setLeftSoftkey(null);

	Tools.println("onSelectLevelBegin end");
}

/**
 * Starts the state after loading: resets timing, clearing and keys, sets the softkeys from the
 * table once a language is loaded, picks music, then builds the state's screen.
 */
void onStateBegin()
{
	mStateFlags = 1;
	mStateStartTime = System.currentTimeMillis();
	mStateTime = 0L;
	mClearColor = 0;
	keyClicked = 0;

	if (babdata != null)
		setSoftkeys(mState);
	// From the logo screen on the theme loops, and state 12 loops the in-game track; the win and
	// lose cases below replace it with a one-shot sound.
	if(mState >= 4)
	{
		if (mState == 12)
			setMusic(1, true);
		else
			setMusic(0, true);
	}

	switch(mState) {
	default:
		break;

	case 14:
	case 15:
		setMusic(mState == 14 ? 2 : 3, false);
		mClearColor = 1184317;
		GameObject sp = makeFWDText(getText(mState == 14 ? 23 : 22), null, 32);
		getRoot().addChild(sp);
		// Win uses texts 21 and 24 on the softkeys, lose uses 24 and 7.
		setSoftkeys(mState == 14 ? 21 : 24, mState == 14 ? 24 : 7);
		break;

	case 18:
		mClearColor = 1184317;
		GameObject gamepointobject3 = makeFWDText(getText(56));
		getRoot().addChild(gamepointobject3);
		setSoftkeys(21, -1);
		break;

    case 24:
    {
        GameObject newObj = new GameObject().focus(true);
        Helper.addTiledSprite(newObj, (short)7, mCanvas.WIDTH, mCanvas.HEIGHT);
        newObj.addChild(Helper.makeMessageBox(getText(585),
        			586,
        			-1,
        			(byte)37,
        			this,
        			(byte)1,
        			3,
        			-1609719003, -1597190964, 3).focus(true));
        getRoot().addChild(newObj);
    }
    	break;

	case 20:
	{
        GameObject newObj = new GameObject().focus(true);
        Helper.addTiledSprite(newObj, (short)7, mCanvas.WIDTH, mCanvas.HEIGHT);
        newObj.addChild(Helper.makeMessageBox(getText(mIsDemo ? 581 : 582),
        									   mIsDemo ? 586 : 8,
        									   mIsDemo ? -1 : 9,
                                               (byte)37,
                                               this,
                                               (byte)1,
                                               3,
                                               -1609719003, -1597190964, 3).focus(true));
        getRoot().addChild(newObj);
	}
        break;

	case 21:
		GameObject popup;
		popup = Helper.makeMessageBox(getText(589), -1, -1, (byte)37, this, (byte)1, 3, -1609719003, -1597190964, 3).focus(true);
		getRoot().addChild(popup);
		if (mBuyMoreMenu)
			setSoftkeys(586, -1);
		else
			setSoftkeys(-1, -1);
		break;

	case 19:
		this.mClearColor = 0xFFFFFF;
		this.setMusic(-1, false);
		// The outro frees all images and sets mSoftkey to null, so drawSoftkeys falls back to text
		// labels, which are shown only when the exit buy option is on.
		GameResourceMgr.destroyImages();
		popup = Helper.createSimpleImage((short)734, this.mCanvas.WIDTH_2, this.mCanvas.HEIGHT_2, 3, 0);
		this.getRoot().addChild(popup);
		this.mSoftkey = null;
		if(mBuyMoreExit)
			setSoftkeys(mBuyMoreText, getText(7));
		break;

	case 1:
	{
		mClearColor = 0xffffff;
		// The intro adds two root children, and onStateUpdate shows them one at a time.
		GameObject rootScreen = Helper.createSimpleImage((short)734, mCanvas.WIDTH_2, mCanvas.HEIGHT_2, 3, 0);
		getRoot().addChild(rootScreen);
		GameObject img2 = new GameObject();
		img2.addProperty(new GameShape().setRect(mCanvas.WIDTH, mCanvas.HEIGHT, 1941204, true));
		rootScreen = Helper.createSimpleImage((short)768, mCanvas.WIDTH_2, mCanvas.HEIGHT_2, 3, 0);
		img2.addChild(rootScreen);

		getRoot().addChild(img2);
	}
		break;

	case 2:
		languages_available = setupLangs();
		// With a single language available the picker is skipped: that language is loaded and the
		// sound prompt follows.
		if(languages_available.length != 1)
		{
			String as[] = new String[languages_available.length];
			byte abyte0[] = new byte[languages_available.length];
			for(int i = 0; i < abyte0.length; i++)
			{
				as[i] = babble_szSource[0][languages_available[i]];
				abyte0[i] = (byte)languages_available[i];

				Tools.println("lang");
				Tools.println(i);
			}
			mMainMenu = makeSimpleMenu(as, abyte0, 32, true);
			
			Helper.addTiledSprite(mMainMenu, (short)7, mCanvas.WIDTH, mCanvas.HEIGHT);

			getRoot().addChild(mMainMenu);
		} else
		{
			loadLanguage("/language", babble_languages[languages_available[0]], -1);
			Tools.println("init lang");
			gotoState(3);
		}
		if ((touchScreenOn) && (!hasKeyboard))
			setLeftSoftkey(null);
		break;

	case 3:
	{
		GameObject menuLevel = new GameObject();
		
		Helper.addTiledSprite(menuLevel, (short)7, mCanvas.WIDTH, mCanvas.HEIGHT);

		menuLevel.focus(true);
		menuLevel.addChild(Helper.makeYesNoMessageBox(11, this));
		getRoot().addChild(menuLevel);
	}
	break;

	case 4:
	{
		mClearColor = 1184317;
		GameObject rootScreen = makeMainMenuLogo(0);
		getRoot().addChild(rootScreen);
		int tmpStr = touchScreenOn ? 591 : 27;
		String logoStr = getText(tmpStr);
		GameObject label = Helper.makeLabel(logoStr, (byte)0, mCanvas.WIDTH_2, mCanvas.HEIGHT - mCanvas.HEIGHT / 4, 3, (byte)2, mCanvas.WIDTH - 5, -1, false);
		label.addProperty(new BlinkOnFocus(true));
		getRoot().addChild(label);
		
		rootScreen = Helper.createSimpleImage((short)658, mCanvas.WIDTH, 0, 24, 0);
		getRoot().addChild(rootScreen);
		
		// Buy label, URL and options are worked out here because this is the first state that runs
		// after a language has been chosen.
		mBuyMoreText = getBuyLabel();
		mBuyMoreUrl = getBuyURL();
		
		this.mBuyMoreMenu = showBuyButton(true);
		this.mBuyMoreExit = showBuyButton(false);
		
	}
	break;

	case 5:
		onMainMenuBegin();
		break;

	case 6:
	{
		GameObject menuLevel = makeOptions();
		
		getRoot().addChild(menuLevel);
	}
	break;

	case 7:
	{   
		String showHelp = getText(15);
		String tempStr;
		
		// Help text: the {moregames} mark becomes the buy paragraph with {more} filled in, or a
		// space; then text 57 and the how-to-play text are appended.
		if(mBuyMoreMenu)
        {
          tempStr = mIsDemo ? getText(579) : getText(580);
          String midStr = "\n" + convertString("{more}", mBuyMoreText, tempStr) + "\n";
	      tempStr = convertString("{moregames}", midStr, showHelp);
        }
		else
          tempStr = convertString("{moregames}", " ", showHelp);
        
		tempStr += "\n\n" + getText(57);
        tempStr += "\n\n" + getHowToPlayText();
		        
        GameObject menuLevel = new GameObject();
        
        Helper.addTiledSprite(menuLevel, (short)7, mCanvas.WIDTH, mCanvas.HEIGHT);

        menuLevel.focus(true);
        
        GameObject messageObj = Helper.makeMessageBox(tempStr,
                                                      -1,
        		                                      -1,
        		                                      (byte)37,
        		                                      this,
        		                                      (byte)1,
        		                                      3,
        		                                      -1609719003, -1597190964, 3);
        
        messageObj.focus(true);
        menuLevel.addChild(messageObj);
        getRoot().addChild(menuLevel);
	}
	
	break;

	case 8:
	{   

        String showCredits = getText(17);
		
        String tempStr = getText(16);
       
        String ver = mVersion;
        // Credits put the version, marked with text 54 in the demo, into the {ver} mark.
        if (mIsDemo)
      	  ver = mVersion + " " + getText(54);
        tempStr += "\n\n" + convertString("{ver}", ver, showCredits);
        
        GameObject menuLevel = new GameObject();
        
        Helper.addTiledSprite(menuLevel, (short)7, mCanvas.WIDTH, mCanvas.HEIGHT);

        menuLevel.focus(true);
        
        GameObject messageObj = Helper.makeMessageBox(tempStr,
                                                      -1,
        		                                      -1,
        		                                      (byte)37,
        		                                      this,
        		                                      (byte)1,
        		                                      3,
        		                                      -1609719003, -1597190964, 3);
        
        messageObj.focus(true);
        menuLevel.addChild(messageObj);
        getRoot().addChild(menuLevel);
		
	}
	break;

	case 9:
	{
		GameObject menuLevel = new GameObject();

		Helper.addTiledSprite(menuLevel, (short)7, mCanvas.WIDTH, mCanvas.HEIGHT);

		menuLevel.focus(true);
		menuLevel.addChild(Helper.makeYesNoMessageBox(13, this));
		getRoot().addChild(menuLevel);
	}
	break;

	case 12:
		Tools.println("STATE_RUNWAY begin");
		// Clearing is turned off for play, leaving the whole screen to the runway's own painting.
		mStateFlags = 0;
		GameResourceMgr.destroyImages();
		mLevelRunway.onBegin();
		break;

	case 13:
		onSelectLevelBegin();
		break;

	case 16:
	{
		mClearColor = 1184317;
		// The week intro uses texts 384 and 392 offset by the stage; the first level of a stage
		// also sends a "Start stage" analytics event.
		getRoot().addChild(makeFWDText(getText((levelToLoad >> 16) + 384), getText((levelToLoad >> 16) + 392)));
		int stage = levelToLoad >> 16;
		int substage = levelToLoad & 0xff;

		if(substage == 0)
			AdManager.get().analyticsEvent("Start stage " + weekNames[stage]);
	}
		break;

	case 17:
	{
		int newDialogs = 4;
		mClearColor = 1184317;
		
		// Stage 7, level 4 uses ten dialog lines from text 556; other levels use four from 400 +
		// levelNum * 4. For example, levelNum 3 reads texts 412 to 415.
		if(levelToLoad >> 16 == 7 && (levelToLoad & 0xff) == 4)
			newDialogs = 10;
		else
			newDialogs = 4;
		
		numDialogs = 0;
		GameObject z = new GameObject((byte)43);
		z.focus(true);
		   for(int i = 0; i < newDialogs; i++)
			{
			   String showDialog = null;
			   if (newDialogs > 4)
				   showDialog = getText(556 + i);
			   else
				   showDialog = getText(400 + (this.getLevelNum(levelToLoad)) * newDialogs + i);
			   
			   // Lines of four characters or fewer are skipped. Otherwise the first character
			   // picks the portrait and the text shown starts at the third character.
			   if(showDialog != null && showDialog.length() > 4)
				{
				   numDialogs++;
				   GameObject z1 = new GameObject();
				   if (numDialogs == 1)
					   z1.focus(true);
				   else
					   z1.focus(false);
				
				   int gDh = GameResourceMgr.getHeight(getCharacterId( showDialog ));
				   String gDText = showDialog.substring(2, showDialog.length());
				   int gnDy = Helper.getMessageBoxHeight(gDText,
				                                      (byte)2,
				                                      19,
				                                      mCanvas.WIDTH - mCanvas.WIDTH / 6,
				                                      mCanvas.GAME_HEIGHT - gDh);
				   GameObject gamepointobject1 = (GameObject)Helper.createSimpleImage(getCharacterId( showDialog ), mCanvas.WIDTH / 12, 0, 20, 0);
				   z1.addChild(gamepointobject1);
				   gamepointobject1 = Helper.makeMessageBox(gDText,
						   		21,
						   		-1,
						   		(byte)37,
						   		this,
						   		(byte)2,
						   		17,
						   		(mCanvas.WIDTH - mCanvas.WIDTH / 6),
						   		gnDy,
						   		16777215,
						   		16777215,
						   		0x00000003).focus(true);
				   gamepointobject1.setLocalXY(mCanvas.WIDTH_2, gDh);
				   
					z1.addChild(gamepointobject1);
					z.addChild(z1);
					// Panels alternate between x 0 and x WIDTH, and only the first is visible at
					// the start; onKeyClicked slides through them.
					if((numDialogs - 1) % 2 == 0)
						z1.setLocalXY(0, 0);
					else
						z1.setLocalXY(mCanvas.WIDTH, 0);
			   
					if (numDialogs == 1)
						z1.enableAndVisible(true);
					else
						z1.enableAndVisible(false);
				}
			}

			System.out.println("numDialogs: " + numDialogs);

			z.setLocalXY(mCanvas.WIDTH, 0);
			z.addProperty(new ObjectExtension(0, 0, 10));
			
			GameObject icon_text = makeMainMenuLogo(20 + (levelToLoad >> 16));
			getRoot().addChild(icon_text);
			
			getRoot().addChild(z);
		}
		break;

	case 22:
		if(mEditor != null)
			mEditor.onBegin();
		break;

	case 23:
		mStateFlags = 0;
		GameResourceMgr.destroyImages();
		onClosetSelectBegin();
		break;

	case 0:
	case 10:
	case 11:
		break;
	}
}

/**
 * Cleans up the state being left: it frees that state's images or objects, then always replaces
 * mRoot with an empty focused node and clears mLevelRunway.
 */
void onStateEnd()
{
	consumeKeyClicked();
	UIManager.get().hide();
	int i = mState;

	switch(i){
	case 1:
		GameResourceMgr.destroyImages();
		break;

	case 5:

	case 2:
		mMainMenu = null;
		break;

	case 12:
		mLevelRunway.destroy();
		mLevelRunway = null;
		GameResourceMgr.destroyImages();
		break;

	case 22:
		mEditor.destroy();
		mEditor = null;
		GameResourceMgr.destroyImages();
		break;

	case 23:
		if(mLevelRunway != null)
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
	return;
}

/**
 * Does the loading work of mState for the current mLoadingStep and returns true once loading for
 * the state is complete.
 */
boolean onStateLoading()
{
	boolean flag1 = true;
	mMaxLoadingStep = 10;
	switch(mState)
	{
	// Intro loading order matters: fonts come before stages, and stages before loadRms, which
	// needs the stage arrays.
	case 1:
		switch(mLoadingStep)
		{
		case 1:
			GameResourceMgr.loadBBox("bbox.bin");
			break;

		case 2:
			GameResourceMgr.loadImages(new short[] {
					(short)734, (short)768
			});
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
			return flag1;

		default:
			break;
		}

		break;

	case 22:
		switch(mLoadingStep)
		{
		case 0:
			GameResourceMgr.destroyImages();
			mEditor = new Editor(this, this.styleToEdit);
			break;

		default:
			// From step 1 the editor's loadNext decides when loading ends.
			return mEditor.loadNext();
		}

		break;

	case 12:
		switch(mLoadingStep)
		{
		case 0:
			GameResourceMgr.destroyImages();
			mLevelRunway = new LevelRunway(this, stageLevelNames[levelToLoad >> 16][levelToLoad & 0xff]);
			break;

		default:
			// Runway loading never reports done itself, so onLoading ends it at step 10, after
			// loadNext has been called for steps 1 to 10.
			mLevelRunway.loadNext();
			break;
		}
		break;

	case 5:
	case 13:
		// Main menu and level select load image 807 at step 0 if needed and report done as soon as
		// it is loaded.
		if(!GameResourceMgr.isLoaded((short)807))
		{
			switch(mLoadingStep)
			{
			case 0:
				GameResourceMgr.loadImage((short)807);
				break;
			}
		} else {
			return flag1;
		}

		break;

	// Closet select loads the runway, colours, clothes, styles, closet and level in steps 0 to 5
	// and reports done at step 6.
	case 23:
		switch(mLoadingStep)
		{
		case 0:
			mLevelRunway = new LevelRunway(this, stageLevelNames[levelToLoad >> 16][levelToLoad & 0xff]);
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
			mLevelRunway.loadLevel(stageLevelNames[levelToLoad >> 16][levelToLoad & 0xff]);
			break;

		default:
			return flag1;
		}
		break;

	default:
		return flag1;
	}
	
	return !flag1;
}

/**
 * Draws what is painted over the tree: the stars and score (times 10) on the win and lose screens,
 * and the runway during play.
 */
void onStatePaint(Graphics g)
{
	switch(mState)
	{
	default:
		break;

	case 14:
	case 15:
		drawLevelStars(g, 91, 22, lastLevelStars, lastLevelScore * 10);
		break;

	case 12:
		mLevelRunway.onPaint(g);
		break;
	}
}

/**
 * Per-frame state logic: starts any requested music, then applies time- or input-driven rules for
 * mState.
 */
void onStateUpdate()
{
	mStateTime = System.currentTimeMillis() - mStateStartTime;
	if(mMusicToPlay > -1 && mPausedObject == null)
	{
		if(mMusicTime >= -1L)
			mMusicTime -= mFrameTime;
		// playMusic skips a track that is already playing, so a looping request can repeat every
		// frame; a one-shot is cleared after its first request.
		playMusic(mMusicToPlay, mLoopMusic);
		if(!mLoopMusic)
			mMusicToPlay = -1;
	}

	switch(mState)
	{
	case 0:
		gotoState(1);
		break;

	case 1:
	{
		GameObject bcar[] = getRoot().getChildArray();
		// The intro shows child mStateTime / 2000, so at 3.5 s child 1 is visible; once the index
		// runs past the last child, it moves to the language picker.
		int i = (int)(mStateTime / 2000L);
		for(int k = 0; k < bcar.length; k++)
			bcar[k].visible(false);

		if(i < bcar.length) {
			bcar[i].visible(true);				
		}			
		else
			this.gotoState(2);
	}
	break;

	case 2:
	{
		if(mMainMenu == null)
			break;
		GameObject lgamepointobject = mMainMenu.getChildByHashName((byte)27);
		MenuSelector selector = MenuSelector.getMenuSelector( lgamepointobject );
		// The highlighted language updates the softkey layout before a choice is made, using the
		// French layout for dialect 1.
		tempLang = (byte)selector.getCurrentPosition(lgamepointobject);
		if(tempLang >= 0)
		{
			Boxal.setFrenchSoftkeys(languages_available[tempLang] == 1);
		}
		if ((touchScreenOn) && (!hasKeyboard))
			setLeftSoftkey(null);
	}	
	break;

	case 5:
		UIManager.get().show();
		onMainMenuUpdate();
		break;
		
    case 8:
    {
    	// On the credits screen, two canvas codes each toggle an unlock flag and reset the code.
    	if(mCanvas.cheatCode == 338174) {
    		mCanvas.cheatCode = 0;
    		CHEAT_UNLOCK_LEVELS = !CHEAT_UNLOCK_LEVELS;
    	}	
    	else if(mCanvas.cheatCode == 338175) {
    		mCanvas.cheatCode = 0;
    		CHEAT_UNLOCK_POWERUPS = !CHEAT_UNLOCK_POWERUPS;
    	}
    }	
    break;

	case 12:
		mLevelRunway.onUpdate();
		break;

	case 19:
	{
		// The outro quits after 3 seconds.
		if(mStateTime > 3000L)
			mCanvas.quit();
	}
	break;

	case 22:
		mEditor.onUpdate();
		break;

	default:
		break;
	}
}

void onSubStateBegin()
{
}

void onSubStateEnd()
{
}

/**
 * Touch-only screen rules: a tap on the logo screen opens the main menu, a tap on the intro acts
 * as fire, and on closet select or on runway state 1 a tap closes the demo popup and re-enables
 * what it blocked.
 */
void onTouched(int pressed, int pointer_x, int pointer_y)
{
	if(touchScreenOn && !mIsLoading)
	{
		if(mState == 4)
		{
			if(!mIsPaused)
				gotoState(5);
		}
		else if (mState == 1) {
			this.onKeyClicked(5);
		}
		else if (mState == 23 || LevelRunway.mState == 1) {
			if (demoPopup != null) {
				demoPopup.destroy();
				if (mState == 23) {
					GameObject parent = getRoot().getChildTreeByHashName((byte)71);
					parent.enable(true);
				}
				else {
					mLevelRunway.mDressingRoom.enable(true);
				}
			}
			demoPopup = null;
		}
	}
}

/**
 * Main frame step. Order: touch input, frame timing, pause detection, softkey and swipe mapping to
 * actions, action dispatch, pending state and sub-state switches, one loading step, then the
 * update of the paused or active trees, then touch particles.
 */
void onUpdate()
{
	if(touchScreenOn)
	{
		TouchScreen.getInstance().onUpdate();
		int TOUCH_PRESSED = 2;
		TouchScreen.getInstance();
		if (TouchScreen._pointer_state == TOUCH_PRESSED)
			onTouched(2, TouchScreen._pointer_x, TouchScreen._pointer_y);
	}
	
	long frameTime = mFrameTime;
	mFrameTime = System.currentTimeMillis() - mFrameStartTime;
	// A frame more than ten times longer than the previous one counts as 0 ms; after a 33 ms
	// frame, a 500 ms frame exceeds 330 and is zeroed.
	if(frameTime > 0L && frameTime * 10L < mFrameTime)
		mFrameTime = 0;


	if(Boxal.bInfUseWatchdog)
		if(mFrameTime > (long)Boxal.iInfWatchdogTimeout)
			mFrameTime = 0;

	mFrameStartTime = System.currentTimeMillis();

	mIsPaused = false;
	if(mPausedObject != null) {
		UIManager.get().hide();
		mIsPaused = true;
	}

	if(touchScreenOn && mSoftkey != null)
	{
		// During play, touch mode keeps only fire, back and options as actions.
		if(mState == 12 && !mIsPaused && (keyClicked != 5 && keyClicked != 6 && keyClicked != 8))
			keyClicked = 0;
		if(mSoftkeyVisible[0] && TouchScreen.PointerReleased(mCanvas.WIDTH - mSoftkey[0].getWidth(), mCanvas.HEIGHT - mSoftkey[0].getHeight(), mSoftkey[0].getWidth(), mSoftkey[0].getHeight()) ) {
			// Tapping the left softkey means fire, except on level select, where it means back.
			if(mState == 13) {
				keyClicked = 6;
			}
			else {
				keyClicked = 5;
			}
			TouchScreen.getInstance().resetState();
		}
		else {
			int posx = mCanvas.WIDTH - mSoftkey[1].getWidth();
			int rw = mSoftkey[1].getWidth();
			int rh = mSoftkey[1].getHeight();
			// The right softkey's hit box uses the same 100-pixel drop as drawSoftkeys.
			int posy = (mCanvas.WIDTH < 850 && iPauseImage == mSoftkey[1]) ? 100 : 0;
			if(mSoftkeyVisible[1] && TouchScreen.PointerReleased(posx, posy, rw, rh) ) {
				keyClicked = 6;
				TouchScreen.getInstance().resetState();
			}
		}
		
	}

	if(touchScreenOn)
	{
		// Swipes become direction actions: swipe 3 gives left, 4 right, 1 up and 2 down.
		if (TouchScreen.PointerDragged(3))
			keyClicked = 1;
		else if (TouchScreen.PointerDragged(4))
			keyClicked = 2;
		else if (TouchScreen.PointerDragged(1))
			keyClicked = 3;
		else if (TouchScreen.PointerDragged(2))
			keyClicked = 4;
	}

	if(keyClicked != 0)
		onKeyClicked(keyClicked);
	if(mNewState != -1)
	{
		// The ad is chosen before onStateEnd, and mLastState is kept so states such as the dialogs
		// can return to it.
		filterAds(mState, mNewState);
		onStateEnd();
		mLastState = mState;
		mState = mNewState;
		mNewState = STATE_NULL;
		onLoadingStart();
	}
	if(mNewSubState != -1)
	{
		filterAds(mSubState, mNewSubState);
		onSubStateEnd();
		mLastSubState = mSubState;
		mSubState = mNewSubState;
		mNewSubState = -1;
		onSubStateBegin();
	}
	if(mIsLoading && onLoading())
		onLoadingEnd();
	if(mIsPaused)
	{
		// Pause screen changes are applied only while paused, inside onUpdate, rather than from
		// inside a message handler.
		if(mNewPauseState != -1)
		{
			setPauseState(mNewPauseState);
			mNewPauseState = -1;
		}
		if(mPausedObject != null)
			mPausedObject.onUpdate(this);
		if(mParticles != null)
			mParticles.onUpdate(this);
	} else
	if(!mIsLoading)
	{
		onStateUpdate();
		if(mRoot != null)
			mRoot.onUpdate(this);
		if(mParticles != null)
			mParticles.onUpdate(this);
	}
	
	if(!mIsLoading && touchScreenOn)
	{
		int point_pressed;
		int point_dragged;

		TouchScreen.getInstance();
		if(TouchScreen._pointer_state == 1)
		{
			point_pressed = 1;
		}
		else
		{
			point_pressed = 0;
		}
		TouchScreen.getInstance();
		if(TouchScreen._pointer_state == 3)
		{
			point_dragged = 1;
		}
		else
		{
			point_dragged = 0;
		}
		if(point_pressed != 0 || point_dragged != 0)
		{
			int x = TouchScreen._pointer_x;
			int y = TouchScreen._pointer_y;
			// A press spawns between 5 and 15 particles at the pointer, a drag between 1 and 2.
			int countParticles = point_pressed != 0 ? 5 : 1;
			int radiusParticles = point_pressed != 0 ? 15 : 2;
			addParticles(x, y, countParticles, radiusParticles);
		}
	}
}

public void onVideoEnd() {
	gotoState(5);
}

public void onVideoStart() {
}

/**
 * Plays only with sound on and when the slot is not already playing, passing -1 when looping and 1
 * otherwise.
 */
public void playMusic(int id, boolean loop)
	{
	if(soundOn)
		if(Boxal.isPlaying(gSounds[id]) == false) {
			Boxal.play(gSounds[id], loop ? -1 : 1);
		}
}

public void playSfx(int id)
	{
	if(soundOn)
		if(Boxal.isPlaying(gSounds[id]) == false) {
			Boxal.play(gSounds[id], 1);
		}
}

/**
 * Main menu commands from the UI manager: 9903 opens help, 9904 toggles sound, 9908 opens credits.
 */
public void processUIKey(int nCommand) {
	switch( mState ) {
	case 5: {
		if(nCommand == 9903) {
			Tools.println("help");
			gotoState(7);
		}
		
		if(nCommand == 9904) {
			Tools.println("sound msg");
			switchSound(null);
		}	
		
		if(nCommand == 9908) {
			Tools.println("credits");
			gotoState(8);
		}
	}
	break;			
	}
}

/**
 * Writes progress in the layout loadRms reads: version, stage count, then per stage the level
 * count and a score short plus star byte per level, then the Closet data, stored as record
 * "jojo3rms".
 */
void saveRms()
{
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	
	DataOutputStream dout = new DataOutputStream(baos);
	try 
	{
		dout.writeByte(RMS_VERSION);
		
		dout.writeByte(stageLevelScores.length);
		for(byte i = 0; i < stageLevelScores.length; i++) {
			dout.writeByte(stageLevelScores[i].length);
			for (int j = 0; j < this.stageLevelScores[i].length; j++) {
				dout.writeShort(stageLevelScores[i][j]);
				dout.writeByte(stageLevelStars[i][j]);
			}
		}
		
		Closet.saveRms(dout);
		
		GameResourceMgr.saveRecord("jojo3rms", baos);
		
	} catch (Exception e) {
		e.printStackTrace();
	}
}

/**
 * A null text hides the left softkey and leaves its old text in place.
 */
void setLeftSoftkey(String img)
{
	if(img == null)
	{
		mSoftkeyVisible[0] = false;
		return;
	} else
	{
		mSoftkeyVisible[0] = true;
		mSoftkeyText[0] = img;
		return;
	}
}

/**
 * Switching to a different track stops all sound now; onStateUpdate starts the new one. Requesting
 * the current id only changes the loop flag.
 */
public void setMusic(int id, boolean flag)
{
	if(mMusicToPlay != id)
	{
		stopSound();
		mMusicTime = 0;
	}
	mMusicToPlay = id;
	mLoopMusic = flag;
}

/**
 * Replaces the pause screen: clears the overlay's children when a known pause screen is showing,
 * then builds the screen for pauseState.
 */
void setPauseState(int pauseState)
{
	switch(mPauseState)
	{
	default:
		break;

        case 6:
        case 0:
        case 9:
          mPausedObject.destroyAllChildrenNow();
    }
	switch(pauseState)
	{
        default:
          break;

        case 9:
          mPausedObject.addChild(Helper.makeYesNoMessageBox(58, this));
          break;

        case 6:
          setSoftkeys(6);
          mPausedObject.addChild(makeOptions());
          break;

        case 0:
        {
          String as[];
          byte abyte0[];
          // During play the pause menu has resume (45), sound (39) and quit (9); elsewhere it has
          // only resume.
          if(mState == 12)
          {
            as = (new String[] {
              getText(29), getSoundText(), getText(30)
            });
            abyte0 = (new byte[] {
              45, 39, 9
            });
            setSoftkeys(-1, -1);
          } else
          {
            as = (new String[] {
              getText(29)
            });
            abyte0 = (new byte[] {
              45
            });
            setSoftkeys(-1, -1);
          }
          GameObject gamepointobject = makeSimpleMenu(as, abyte0, 32, true);

          mPausedObject.addChild(gamepointobject);
          if((touchScreenOn) && (!hasKeyboard))
            setLeftSoftkey(null);
          break;
        }
    }

	mPauseState = pauseState;
}

/**
 * Example: mode 9 reads entries 18 and 19, texts 8 and 9; mode 6 reads two -1 values and hides
 * both keys.
 */
void setSoftkeys(int mode)
{
	setSoftkeys(gSoftkeysTable[mode << 1], gSoftkeysTable[(mode << 1) + 1]);
}

void setSoftkeys(int left, int right)
{
	Tools.println("left:");
	Tools.println(left);
	Tools.println("right:");
	Tools.println(right);
	// Any negative id, including the -2 entries in the table, hides that key.
	setSoftkeys(left >= 0 ? getText(left) : null, right >= 0 ? getText(right) : null);
}

void setSoftkeys(String left, String right)
{
	if(left == null)
	{
		mSoftkeyVisible[0] = false;
	} else
	{
		mSoftkeyVisible[0] = true;
		// With the device's key-letter setting on, the left label gets the key name in front and
		// the right label gets it at the end, both in brackets.
		if(Boxal.bInfPandQ == true)
			left = "(" + getSoftkeyText(48) + ") " + left;
		mSoftkeyText[0] = left;
	}
	if(right == null)
	{
		mSoftkeyVisible[1] = false;
	} else
	{
		mSoftkeyVisible[1] = true;
		if(Boxal.bInfPandQ == true)
			right = right + " (" + getSoftkeyText(49) + ")";
		mSoftkeyText[1] = right;
	}
}

/**
 * Level lock rule: the cheat unlocks everything and stages from 2 up stay locked. A level needs at
 * least 3 stars on the previous level of its stage, or, for a stage's first level, on the last
 * level of the previous stage.
 */
boolean shouldEnable(int level, int subLevel)
{
	if(CHEAT_UNLOCK_LEVELS) return true;
	if(level >= 2) return false;
	if(level >= stageLevelStars.length) return false;
	if(subLevel >= stageLevelStars[level].length) return false;

	if(subLevel == 0)
	{
		if(level != 0 && stageLevelStars[level - 1][stageLevelStars[level - 1].length - 1] < 3)
			return false;
	}

	else if(stageLevelStars[level][subLevel - 1] < 3)
		return false;
	
	return true;
}

public void stopSound()
{
	mMusicTime = 0;
	Boxal.stopAll();
}

/**
 * Toggles sound, stopping playback when it turns off, and relabels the pressed button; on
 * touch-only devices the button's parent loses focus.
 */
void switchSound(GameObject obj)
{
	Tools.println("switch sound");
	soundOn = !soundOn;
	if(!soundOn)
		stopSound();
	if(obj != null)
	{
		Tools.println("cange sound");
		Helper.buttonChangeText(obj, getSoundText());
      if ((touchScreenOn) && (!hasKeyboard))
        obj.mParent.focus(false);
	}
}

/**
 * Returns the buy menu label: the per-language label property, or text 587 in the demo and 584 in
 * the full version when it is unset.
 */
public String getBuyLabel()
{
	  String cfg = appProperty("C2M-Label-"+GameState.babble_languages[((int)GameState.babdialect)]);  // translated menu item
	  String result = null;
	  if ((cfg == null) || (cfg.length() == 0))
	  {
	    if (mIsDemo)
	      result = getText(587);
	    else
	      result = getText(584);
	  }
	  else if (cfg.indexOf("\\u") >= 0)
	  {
	    // replace each \\uXXXX escape with its character
	    StringBuffer sb = new StringBuffer(cfg);
	    char temp[] = new char[4];
	    int pos = 0;
	    do {
	      if (sb.charAt(pos) == '\\')
	      {
	        if (sb.charAt(pos+1) == 'u')
	        {
	          sb.getChars(pos+2, pos+6, temp, 0);
	          sb.setCharAt(pos, (char)Integer.parseInt(new String(temp),16));
	          sb.delete(pos+1, pos+6);
	        }
	      }
	    } while (++pos < sb.length());
	    result = sb.toString();
	    int len = result.length();
	    result = result.substring(0, len < 16 ? len : 16);
	  }
	  else
	  {
	    int len = cfg.length();
	    result = cfg.substring(0, len < 16 ? len : 16);
	  }
	  return result;
	}

/**
 * Returns the URL property for the current language, or null when it is missing or empty.
 */
public String getBuyURL()
	{
	  String cfg = appProperty("C2M-URL-"+GameState.babble_languages[((int)GameState.babdialect)]);  // translated url
	  if ((cfg == null) || (cfg.length() == 0)) return null;  // not translated
	  return cfg;
	}

/**
 * The first character of a dialog line picks the portrait image, with 'R' and any unlisted letter
 * sharing the default.
 */
short getCharacterId( String dialog )
{
	short id = 0x02dc;
	if(dialog.charAt(0) == 'R')
		id = 0x02dc;
	else
		if(dialog.charAt(0) == 'J')
			id = 0x02db;
		else
			if(dialog.charAt(0) == 'A')
				id = 0x02d8;
			else
				if(dialog.charAt(0) == 'C')
					id = 0x02d9;
				else
					if(dialog.charAt(0) == 'H')
						id = 0x02da;

    return id;
}

/**
 * Fills the {left}, {right}, {up}, {down} and {ok} marks with key names from getKeyText; touch
 * devices start from text 590 instead of 36.
 */
String getHowToPlayText() {
	String[] sFindButton = new String[] { "{left}", "{right}", "{up}", "{down}", "{ok}" };
	int[] iKeyCodes = new int[] { /*ARROW_LEFT*/ 37, /*ARROW_RIGHT*/ 38, /*ARROW_UP*/ 39, /*ARROW_DOWN*/ 40, /*OK*/ 45 };

	String ret = getText((touchScreenOn ? 590 : 36));
	for (int i = 0; i < sFindButton.length; i++) {
		ret = convertString(sFindButton[i], getKeyText(iKeyCodes[i]), ret);
	}
	
	return ret;
}

/**
 * For OK, builds a label from the softkey name plus extra texts chosen by device flags. For a
 * direction, it uses nav text KeyCode and number-key text KeyCode + 4, e.g. 39 and 43 for up, and
 * returns a warning string when no flag applies.
 */
String getKeyText(int KeyCode)
{
	String ret = null;
	if (KeyCode == 45) { //OK
		ret = getSoftkeyText(48);
		if (Boxal.bInfCNK)	ret = addKeyText(ret, 46);
		if (Boxal.bInfOkKey)	ret = addKeyText(ret, KeyCode);
		if (Boxal.bInfNumKeys)	ret = addKeyText(ret, KeyCode + 2);
	} 
	else {
		if (Boxal.bInfNavKeys)	ret = addKeyText(null, KeyCode + 37 - 37);
		if (Boxal.bInfNumKeys)	ret = addKeyText(ret, KeyCode + 41 - 37);
	}
	if (ret == null)	ret = "NULL!! SET KEYS IN BOXGEN!";

	return ret;
}

/**
 * Counts levels in stage order up to the packed id: with 5-level stages, (1 << 16) + 2 gives 7; an
 * id that matches no level gives -1.
 */
int getLevelNum(int level)
{
	int levelNum = 0;
	boolean found = false;
    for(int i = 0; i < this.stageLevelNames.length; i++)
	{
      for(int j = 0; (j < this.stageLevelNames[i].length) && !found; j++) {
	    if(i == (level >> 16) && j == (level & 0xff)) {
			found = true;
			break;
	    }

	    levelNum++;
      }

    }

    if(found)
      return levelNum;
    return -1;
}

/**
 * Text 392 plus the argument; callers pass a stage index.
 */
String getLevelText(int level) {
	int tmpStr = level + 392;
	return GameState.getText(tmpStr);
}

   

GameObject getRoot()
{
	return mRoot;
}

/**
 * Once a language is loaded: key 48 gives text 48, or text 2 with the key-letter setting, and
 * other keys give text 49, or 50 with that setting. Before that, only key 48 with the setting gets
 * a label, the row-2 letter of the highlighted language.
 */
String getSoftkeyText(int key) {
	String sText;
	if(babdialect >= 0) {
		sText = "";
		switch(key) {
		case 48:
			if(Boxal.bInfPandQ == false)
				key = 48;
			else
				key = 2;
			sText = getText(key);
			break;

		default:
			sText = getText(Boxal.bInfPandQ == true ? 50 : 49);
			break;
		}
	} else {
		sText = "";
		if(Boxal.bInfPandQ == true) {
			if(key == 48)
				sText = babble_szSource[2][languages_available[tempLang]];
		}
	}
	return sText;
}

/**
 * Joins text 18 with text 19 when sound is on, or text 20 when it is off.
 */
String getSoundText()
{
	String sound = new String(getText(18));
	sound += getText(!soundOn ? 20 : 19);
	return sound;
}

/**
 * One '*' per star: 3 gives "***", and 0 or less gives an empty string.
 */
String getStars(int stars)
{
	String str = new String();
	for(int i = 0; i < stars; i++)
		str = str + "*";

	return str;
}
}
