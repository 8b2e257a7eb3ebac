/*
 * Runs the game's screen flow as a state machine driven once per frame by onUpdate. gotoState only
 * records a request in mNewState; on the next frame onUpdate calls filterAds and onStateEnd, swaps
 * mState, and starts loading. onLoading then calls onStateLoading one step per frame, and
 * onLoadingEnd calls onStateBegin, which builds the new screen's GameObject tree under mRoot.
 * Input reaches the current state two ways: key or touch actions through onKeyClicked, and widget
 * messages through onMessage, and either can request the next state. The class also keeps text
 * lookup (bab/getText), level progress saved by saveRms and read by loadRms, softkey and
 * pause-overlay state, and sound.
 */
package c2ma.android.jojofashion3.qhd.ads;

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

public class GameState implements UiListener, BabbleDefs, GameDefs
{
	/**
	 * Values that onKeyClicked switches on and that onUpdate stores in keyClicked; ACTION_NONE (0)
	 * means no input this frame.
	 */
	public static final int		ACTION_NONE			= 0;
	public static final int		ACTION_LEFT			= 1;
	public static final int		ACTION_RIGHT			= 2;
	public static final int		ACTION_UP			= 3;
	public static final int		ACTION_DOWN			= 4;
	public static final int		ACTION_FIRE			= 5;
	public static final int		ACTION_BACK			= 6;
	public static final int		ACTION_OTHER			= 7;
	public static final int		ACTION_OPTIONS		= 8;
	
	/**
	 * Bit in mStateFlags that makes onPaint fill the screen with mClearColor first; onStateBegin
	 * sets it, and the runway and closet states clear it again.
	 */
	public static final int		FLAG_CLEAR			= 1;
	
	/**
	 * Indices into gFonts and FONT_NAMES; FONT_MAX is the array size.
	 */
	public static final byte	FONT_SMALL			= 0;
	public static final byte	FONT_BIG				= 1;
	public static final byte	FONT_MEDIUM			= 2;
	public static final byte	FONT_MAX				= 3;
	
	/**
	 * Indices into SOUND_NAMES, SOUND_TYPE and gSounds; SOUND_MAX sizes gSounds.
	 */
	public static final int		SOUND_MENU			= 0;
	public static final int		SOUND_GAME			= 1;
	public static final int		SOUND_WIN			= 2;
	public static final int		SOUND_LOSE			= 3;
	public static final int		SOUND_SELECT		= 4;
	public static final int		SOUND_BACK			= 5;
	public static final int		SOUND_ITEM_SELECT	= 6;
	public static final int		SOUND_MAX			= 7;
	
	/**
	 * Resource paths in SOUND_ index order; loadSounds passes them to Boxal.initSound.
	 */
	public static final String	SOUND_NAMES[]		= { "/theme.ogg", "/ingame.ogg", "/win_fx.wav", "/lose_fx.wav", "/menu_sfx_forward.wav",
		"/menu_sfx_back.wav", "/place_item_sfx.wav"			};
	/**
	 * Per-sound flag handed to Boxal.initSound next to the name; it is true only for indices 4 to
	 * 6.
	 */
	public static final boolean	SOUND_TYPE[]		= { false, false, false, false, true, true, true };
	
	/**
	 * Maps a SOUND_ index to the Boxal slot that is actually played; loadSounds fills it, and with
	 * Boxal.bInfOneMusic several indices share slot 0.
	 */
	public static final int	[]			gSounds				= new int[SOUND_MAX];
	
	public static final String[]		FONT_NAMES			= { "/small", "/big", "/medium" };
	
	/**
	 * Filled by loadFonts during the intro loading; drawSoftkeys, drawLevelStars and makeFWDText
	 * size or draw with FONT_BIG.
	 */
	public static final HFont[]			gFonts				= new HFont[FONT_MAX];
	
	/**
	 * Screen ids held in mState, mNewState and mLastState. Ids 0 to 24 also pick rows of
	 * gSoftkeysTable, so that table must follow this order. STATE_NULL (-1) is the "nothing
	 * pending" value that onUpdate compares mNewState against.
	 */
	public static final int				STATE_NULL			= -1;
	public static final int				STATE_RESET			= -2;
	public static final int				STATE_INIT			= 0;
	public static final int				STATE_INTRO			= 1;
	public static final int				STATE_LANGUAGE		= 2;
	public static final int				STATE_SOUND			= 3;
	public static final int				STATE_LOGO			= 4;
	public static final int				STATE_MAIN_MENU		= 5;
	public static final int				STATE_OPTIONS		= 6;
	public static final int				STATE_HELP			= 7;
	public static final int				STATE_CREDITS		= 8;
	public static final int				STATE_EXIT			= 9;
	public static final int				STATE_NEW_GAME		= 10;
	public static final int				STATE_LOADING		= 11;
	public static final int				STATE_RUNWAY		= 12;
	public static final int				STATE_SELECT_LEVEL	= 13;
	public static final int				STATE_LEVEL_WIN		= 14;
	public static final int				STATE_LEVEL_LOSE	= 15;
	public static final int				STATE_WEEK_INTRO	= 16;
	public static final int				STATE_SHOW_INTRO	= 17;
	public static final int				STATE_END_GAME		= 18;
	public static final int				STATE_OUTRO			= 19;
	public static final int				STATE_MORE_GAMES	= 20;
	public static final int				STATE_DEMO_END		= 21;
	public static final int				STATE_EDITOR		= 22;
	public static final int				STATE_CLOSET_SELECT	= 23;
	public static final int				STATE_BUY_GAME		= 24;
	
	/**
	 * Set by the constructor and cleared by onDestroy; getInstance returns it.
	 */
	public static GameState				gInstance;
	
	/**
	 * Text ids 0 to babble_source_end come from the built-in babble_szSource table; bab reads
	 * every higher id from babdata.
	 */
	public static final int				babble_source_start	= 0;
	public static final int				babble_source_end	= 2;
	public static final int				babble_untranslated_start = 0;
	public static final int				babble_untranslated_end = -1;
	
	/**
	 * First byte written by saveRms; loadRms ignores a record whose first byte differs.
	 */
	public static final byte	RMS_VERSION				= 2;
	
	/**
	 * Body of the language file that bab_init loaded; babdis reads over it, and bab rewinds it for
	 * each lookup.
	 */
	static byte[]		babdata;
	protected static DataInputStream	babdis;
	
	/**
	 * Set true by onPause; cleared when the resume button of the pause menu sends its message.
	 */
	static boolean						bSleeping			= false;
	
	/**
	 * Index into babble_languages for the loaded language, or -1 before bab_init runs;
	 * getSoftkeyText checks for the -1.
	 */
	static byte							babdialect			= -1;
	
	/**
	 * Holds ids 0 to 591, filled by bab_init only when Boxal.bInfCacheStrings is set.
	 */
	public static String[]						gCachedText;
	
	/**
	 * Locale codes. A position in this array is the dialect index: bab_init uses it as the file
	 * suffix, and the language menu uses it as the button hash.
	 */
	public static final String[] babble_languages = { "en-GB", "fr-FR", "de-DE", "it-IT", "es-ES", "pt-PT" };
	
	// Untranslated strings
	static String[] babble_szUntranslated = {
	};
	
	// Source strings
	static final String[][] babble_szSource =
	{
	{ "ENGLISH", "FRAN\u00c7AIS", "DEUTSCH", "ITALIANO", "ESPA\u00d1OL", "PORTUGU\u00caS" },
	{ "Select", "S\u00e9lectionner", "Ausw\u00e4hlen", "Seleziona", "Seleccionar", "Seleccionar" },
	{ "Q", "A", "Q", "Q", "Q", "Q" }																	};
	
	// Stage names used in the analytics events
	static final String[]		weekNames			= { "Tokyo", "Amsterdam", "London", "Jakarta", "Rio", "Paris", "Barcelona", "New York" };
	
	public static final String	mBuyGameUrl			= "market://details?id=c2ma.android.jojofashion3.installer";
	
	/**
	 * Gives access to the midlet (application properties, ad banner, store URL, quit) and to the
	 * cheat code that the credits screen reads.
	 */
	GameCanvas	mCanvas;
	
	/**
	 * mRoot is the tree for the current screen, and onStateEnd replaces it with a fresh empty root
	 * at every transition. mParticles lives across states and is updated and painted after the
	 * screen tree. mMainMenu keeps the language or main menu so that update and message code can
	 * reach it.
	 */
	GameObject			mRoot;
	GameObject			mParticles;
	GameObject			mMainMenu;
	
	/**
	 * A non-null value means paused; onUpdate recomputes mIsPaused from this field every frame.
	 */
	GameObject			mPausedObject;
	
	Editor		mEditor;
	
	/**
	 * Built during loading of STATE_RUNWAY or STATE_CLOSET_SELECT; onStateEnd always sets it back
	 * to null.
	 */
	LevelRunway		mLevelRunway;
	
	/**
	 * mFrameTime is the number of milliseconds since the previous frame, as computed in onUpdate
	 * (zero after a spike). mStateTime is the number of milliseconds since onStateBegin.
	 * mMusicTime is reduced by mFrameTime while music is pending.
	 */
	public long					mFrameTime;
	public int					mMusicTime;
	public long					mFrameStartTime;
	public long					mStateStartTime;
	public long					mStateTime;
	
	public int					mStateFlags;
	public int					mClearColor;
	
	/**
	 * Each trio (current, pending, previous) follows the same pattern. The pending value is
	 * applied by onUpdate on the next frame. mLastState is used for back navigation out of
	 * STATE_SHOW_INTRO and for the slide direction in makeFWDText. mNewPauseState is applied only
	 * while paused.
	 */
	public int					mState				= STATE_INIT;
	public int					mNewState			= STATE_NULL;
	public int					mLastState			= STATE_NULL;
	public int					mSubState			= STATE_NULL;
	public int					mNewSubState		= STATE_NULL;
	public int					mLastSubState		= STATE_NULL;
	public int					mNewPauseState		= STATE_NULL;
	public int					mPauseState;
	/**
	 * mLoadingStep counts frames since loading began and is passed as the step to onStateLoading;
	 * onStateLoading sets mMaxLoadingStep to 10 as the cap.
	 */
	public int					mLoadingStep;
	public int					mMaxLoadingStep;
	
	public boolean				mIsPaused;
	public boolean				mIsLoading;
	
	/**
	 * Chosen on the STATE_SOUND screen; playSfx and playMusic do nothing while it is false.
	 */
	public boolean	soundOn				= false;
	/**
	 * -1 means no track is pending. onStateUpdate tries to play the pending track each frame and
	 * clears it after one try unless mLoopMusic is set.
	 */
	public int	mMusicToPlay		= -1;
	public boolean	mLoopMusic			= false;
	
	/**
	 * Flipped on the credits screen by cheat codes; CHEAT_UNLOCK_LEVELS makes shouldEnable return
	 * true for every level.
	 */
	public boolean	CHEAT_UNLOCK_LEVELS		= false;
	public boolean	CHEAT_UNLOCK_POWERUPS	= false;
	
	/**
	 * Returns null when the property is absent; callers treat both null and the empty string as
	 * "not set".
	 */
	public String	appProperty( String name )
	{
		return mCanvas.mMidlet.getAppProperty( name );
	}
	
	public boolean			mBuyMoreMenu		= false;																	// In main menu "buy more" option?
	public boolean			mBuyMoreExit		= false;																	// On close overlaid "thank you" message?
	public String	mBuyMoreText;																	// The buy label to show in the dialog box.
	public String	mBuyMoreUrl;																	// The buy URL.
	
	/**
	 * Set in onInit from isDemoVersion; it changes the help, more-games and closet texts and gates
	 * levels after the second stage.
	 */
	public boolean	mIsDemo				= false;
	
	/**
	 * Position of the highlighted entry in languages_available on the language screen, refreshed
	 * every frame; getSoftkeyText uses it before any language file is loaded.
	 */
	public byte		tempLang			= 0;
	
	/**
	 * Message shown on the closet or runway screen in the demo; onTouched destroys it and
	 * re-enables the screen it covered.
	 */
	public GameObject	demoPopup;
	
	/**
	 * touchScreenOn is set by onInit when there is no keyboard and touch is allowed. backPressed
	 * and firePressed shift the softkey images down by 1 pixel in drawSoftkeys, which resets both
	 * after each draw.
	 */
	public boolean	touchScreenOn		= false,
	backPressed,
	firePressed,
	hasKeyboard = true;
	
	/**
	 * drawSoftkeys swaps iPauseImage into mSoftkey[1] whenever the right softkey text starts with
	 * text 10.
	 */
	Image		iBackImage;
	Image		iCrossImage;
	Image		iNextImage;
	Image		iPauseImage;
	Image		iTickImage;
	
	/**
	 * Two-element arrays: index 0 is the left softkey (its image is drawn at bottom right) and
	 * index 1 is the right softkey (its image is drawn at top right). The Saved copies hold the
	 * softkey state while the pause overlay is shown.
	 */
	Image[]		mSoftkey;
	String[]	mSoftkeyText;
	boolean[]	mSoftkeyVisible;
	String[]	mSavedSoftkeyText;
	boolean[]	mSavedSoftkeyVisible;
	
	int			keyPressed;
	
	/**
	 * Dialect indices offered on the language screen, built by setupLangs.
	 */
	public int[]	languages_available;
	
	/**
	 * Read from the MIDlet-Version property; shown on the credits screen.
	 */
	public String	mVersion;
	
	/**
	 * Style id for the Editor, taken from the low 7 bits of a closet style button's hash.
	 */
	public int		styleToEdit			= -1;
	
	/**
	 * Does nothing but store the canvas and publish this object as gInstance; onInit must run
	 * before any state begins.
	 */
	GameState( GameCanvas canvas )
	{
		mCanvas = canvas;
		
		gInstance = this;
	}	// constructor
	
	/**
	 * Ids up to babble_source_end come from the built-in table in the current dialect, so bab_init
	 * must have run. Higher ids use an index of 4-byte entries at the start of babdata: rewind,
	 * skip (index-3)*4 bytes, read an int, skip that many bytes further, skip 2 bytes, then
	 * readUTF. For index 5 the int sits at bytes 8 to 11. An IOException returns null.
	 */
	public static String bab(int index)
	{
		String szString = null;
		try
		{
			// babble_source_start is 0, so the id is the table row.
			if (index <= babble_source_end)
				szString = babble_szSource[(int)index-babble_source_start][(int)babdialect];
			else
			{
				// The mark of a ByteArrayInputStream starts at 0, so reset rewinds to the start of
				// babdata.
				babdis.reset();
				// Each index entry is 4 bytes wide, so this lands on the entry for this id.
				babdis.skip(((index-(babble_source_end+1)) << 2));
				babdis.skip(babdis.readInt());
				babdis.skip(2);
				szString = babdis.readUTF();
			}
		}
		catch( IOException ioe ) {}
		return szString;
	}
	
	/**
	 * A negative dialect means "pick from the locale": bab_locale may return a prefix match tagged
	 * with 0x8000, and no match falls back to 0. The file "<szPath>.<code>" starts with a 4-byte
	 * length followed by that many bytes of text data. An IOException is swallowed, so babdata
	 * keeps any earlier content or stays null.
	 */
	public static void bab_init(String szPath, String szLocale, int dialect)
	{
		try
		{
			if (dialect < 0)
			{
				dialect = bab_locale(szLocale);
				if (dialect == -1)	// Not found
					dialect = 0;
			}
			
			// Masking removes the 0x8000 prefix-match tag: for example, bab_locale returning 32769
			// gives dialect 1.
			babdialect = (byte)(dialect & 0x7FFF);
			
			InputStream is = c2ma.android.J2MEProxy.getStream(szPath + "." + babble_languages[babdialect]);
			
			DataInputStream dis = new DataInputStream(is);
			
			int SIZE = dis.readInt();
			
			babdata = new byte[SIZE];
			
			// read may return fewer bytes than asked, so the loop continues until SIZE bytes have
			// arrived.
			int read = 0;
			do
			{
				read += dis.read(babdata, read, SIZE-read);
			}
			while (read < SIZE);
		}
		catch (IOException e)
		{
		}
		
		// Built after the try block so that lookups can start even if the read failed part way.
		babdis = new DataInputStream( new ByteArrayInputStream( babdata ) );
		
		GameState.gc();
		
		// 592 entries cover ids 0 to 591, the highest id this class asks for. After caching,
		// babdis is closed and set to null, so from then on only getText can serve ids above 2.
		if (Boxal.bInfCacheStrings) /* PERFORMANCE */
		{
			gCachedText = new String[592];
			for (int i=0; i < gCachedText.length; i++)
			{
				gCachedText[i] = bab((int)i);
			}
			
			try
			{
				babdis.close();
			}
			catch( Exception e ) {}
			babdis = null;
		}
	}

	/**
	 * Does nothing when Boxal.bInfNoSystemGC is set.
	 */
	public static void gc()
	{
		if (!Boxal.bInfNoSystemGC)
		{
			c2ma.android.J2MEProxy.gc();
		}
	}
	
	/**
	 * Returns the exact index when the code matches ignoring case. Otherwise it returns the first
	 * index whose two-letter prefix matches, tagged with 0x8000, or -1 if nothing matches. For
	 * example "de-AT" gives 2 | 0x8000 = 32770, and "xx-YY" gives -1. A non-null locale shorter
	 * than two characters makes substring throw.
	 */
	public static int bab_locale(String szLocale)
	{
		int nA = -1;
		
		String szL = null;
		try
		{
			// A null argument means the platform property microedition.locale is used instead.
			if (szLocale == null)
				szL = c2ma.android.J2MEProxy.getProperty("microedition.locale");
			else
				szL = szLocale;
		}
		catch (Exception e) {}
			
		if (szL != null)
		{
			for (int i=0; i < babble_languages.length; i++)
			{
				if (babble_languages[i].toLowerCase().compareTo(szL.toLowerCase()) == 0)
					return i;
			}
			
			// Only reached when no exact match exists, so an exact code always wins over a prefix
			// match.
			for (int j=0; j < babble_languages.length; j++)
			{
				if (babble_languages[j].toLowerCase().substring(0,2).compareTo(szL.toLowerCase().substring(0,2)) == 0)
					return (nA = j | 0x8000);
			}
		}
		
		return nA;
	}
	
	public static GameState getInstance()
	{
		return gInstance;
	}
	
	// This is a convenience method to get text.
	static String getText( int hash )
	{
		// With caching on, the id must be below 592 and must not go through bab, since bab_init
		// has set babdis to null.
		if (Boxal.bInfCacheStrings) /* PERFORMANCE */
		{
System.out.println("gCachedText");			
			return gCachedText[hash];
		}
		return GameState.getInstance().bab( hash );
	}
	
	// Converts a String (szFrom) to szTo everywhere it appears in szInstring, then returns the changed string.
	static String convertString( String szFrom, String szTo, String szInString )
	{
		// Every match is replaced, searching again from the start each time:
		// convertString("{ver}", "1.0", "v{ver}") gives "v1.0". szFrom must be non-empty and szTo
		// must not contain szFrom, or the loop never ends.
		int pos;
		while ((pos = szInString.indexOf(szFrom)) >= 0)
			szInString = szInString.substring(0,pos) + szTo + szInString.substring(pos + szFrom.length());
		return szInString;
	}	
	
	// Return which languages should be offered to the user.
	private int[] setupLangs()
	{
		String[] strs;
		int[] langs;
		
		// The property is a comma-separated list. A missing property, or one with no known code,
		// offers all six languages. Order and duplicates follow the property, so "en-US,de-DE"
		// yields {0, 2}.
		String langList = appProperty( "C2M-LangList" );
		if( langList == null )  // If not specified, then do 'em all!
		{
			langs = new int[ babble_languages.length ];
			for( int i = 0; i < langs.length; i++ )
				langs[i] = i;
		}
		else // If we are supposed to decide, then pick out the sensible ones.
		{
			// Any entry containing en-US becomes en-GB, and bLangSwap records that the swap
			// happened.
			strs = split( langList, "," );
			for (int i=0; i < strs.length; i++)
			{
				if (strs[i].indexOf("en-US") >= 0)  // If the language list says en-US, swap it for en-GB.
				{
					Tools.println("found EN-US");
					Tools.println("babble_languages.length:");
					Tools.println(babble_languages.length);
					strs[i] = "en-GB";
					bLangSwap = true;
				}
			}
			// Each entry is matched by substring against every code, so an entry with extra text
			// around a code still matches; indices are stored as strings and parsed back below.
			Vector langVector = new Vector();
			// Iterate through the languages given in the array and add them to our vector if they exist.
			for( int i = 0; i < strs.length; i++ )
			{
				for( int j = 0; j < babble_languages.length; j++ )
				{
					if( strs[i].indexOf( babble_languages[j] ) >= 0 )  // If this language is in our list
						langVector.addElement( Integer.toString(j) );  // Add the appropriate language
				}
			}
			
			// Check if the vector is empty. If it is, we've not found any - add in all.
			if( langVector.size() == 0 )
			{
				langs = new int[ babble_languages.length ];
				for( int i = 0; i < langs.length; i++ )
					langs[i] = i;
			}
			else	// If it's not empty, then copy our vector into the array we're returning
			{
				langs = new int[ langVector.size() ];
				for( int i = 0; i < langs.length; i++ )
					langs[i] = Integer.parseInt( (String)langVector.elementAt(i) );
			}
		}
		return langs;
	}
	
	// Check if we should show the 'Buy More Games' label.
	private boolean showBuyButton( boolean bMenu )
	{
		// Both C2M-BuySetup and the property C2M-URL-<current code> must be non-empty, and
		// babdialect must already be set. The setup text must then contain "menu" for the menu
		// context or "exit" for the exit context, so "menu,exit" enables both.
		String mBuySetup = appProperty( "C2M-BuySetup" );
		String mBuyUrl = appProperty( "C2M-URL-" + babble_languages[babdialect] );
		if( mBuySetup == null || mBuySetup.length() == 0 ) // Not set up
			return false;
		if( mBuyUrl == null || mBuyUrl.length() == 0 )  // No URL set.
			return false;
		
		// Now check if it's in the right context.
		if( bMenu )
		{
			if( mBuySetup.indexOf( "menu" ) <= -1 )
				return false;
		}
		else
		{
			if( mBuySetup.indexOf( "exit" ) <= -1 )
				return false;
		}
		return true;
	}
	
	// Split a string into substrings, based on a separator.
	private String[] split( String instr, String separator )
	{
		// Empty pieces are kept: split("a,,b", ",") gives {"a", "", "b"}, a trailing separator
		// adds a final "", and input without a separator gives a single element.
		String str = instr;
		String[] strs;
		Vector vec = new Vector();
		int index = str.indexOf( separator );
		// Search through the string, chopping off parts each time we hit separator.
		while (index >= 0)
		{
			vec.addElement( str.substring( 0, index ) );
			str = str.substring( index + separator.length() );
			index = str.indexOf( separator );
		}
		// Add the last bit.
		vec.addElement( str );
		// Now throw the values in the vector into an array.
		strs = new String[vec.size()];
		if( vec.size() > 0 )
			for( int i = 0; i < vec.size(); i++ )
				strs[i] = (String)vec.elementAt(i);
		return strs;
	}
	
	/**
	 * Dialect 1 is fr-FR, which switches Boxal to its French softkey layout.
	 */
	public void loadLanguage(String szPath, String szLocale, int dialect)
	{
		bab_init(szPath, szLocale, dialect);
		
		Boxal.setFrenchSoftkeys(babdialect == 1);
	}
	
	// // // // // // // // // // // // // //
	// Load saved progress
	// // // // // // // // // // // // //
	void loadRms()
	{
		// Record layout: version byte, stage count byte, then for each stage a level-count byte
		// followed by a short score and a byte star count for each level, then the Closet data.
		// loadStages must already have allocated the arrays. Any exception, including a missing
		// record, is swallowed and leaves the zeroed values from loadStages.
		DataInputStream dis = GameResourceMgr.openRecord( "jojo3rms" );
		try
		{
			if (dis != null)
			{
System.out.println("load rms");
				byte ver = dis.readByte();
				if( ver == RMS_VERSION ) // Check version
				{
					// The stored stage count must equal the count from stages.bin, or no scores
					// are read.
					byte stages = (byte)dis.readByte();
					if( stages == stageLevelScores.length )
					{
						// Stop reading levels as soon as a stage size does not match.
						for( byte i = 0; i < stageLevelScores.length && dis.readByte() == stageLevelScores[i].length; i++ )
						{
							// The loop condition reads each stage's level-count byte only while
							// stages remain, thanks to the && order, and stops at the first stage
							// whose count differs.
							for( byte j = 0; j < stageLevelScores[i].length; j++ ) // For each level
							{
								stageLevelScores[i][j] = dis.readShort();
								stageLevelStars[i][j] = dis.readByte();
							}
						}
					}
					// Reached only when the version byte matches, so Closet data from another
					// version is never read.
					Closet.loadRms( dis );
					dis.close();
				}
			}
		}
		catch( Exception e ) {}
	}	 // loadRMS
	
	
	// // // // // // // // // // // // // //
	// Load sound samples
	// // // // // // // // // // // // // //
	public void loadSounds()
	{
		// Entry i is the Boxal slot for SOUND_ index i. With bInfOneMusic, slots 1 to 3 become 0,
		// so gSounds = {0,0,0,0,4,5,6} and names[1..3] stay null: only distinct sounds are handed
		// to Boxal.initSound.
		byte[] sound = new byte[]{0,1,2,3,4,5, 6};
		
		if (Boxal.bInfOneMusic)
		{
			sound[SOUND_GAME] = sound[SOUND_WIN] = sound[SOUND_LOSE] = sound[SOUND_MENU];
		}
		
		String[] names = new String[sound.length];	
		boolean[] type = new boolean[sound.length];
		
		for( int i = 0 ; i < sound.length ; i++ )
		{
			gSounds[i] = sound[i];
			
			if( sound[i] == i )
			{
				names[i] = SOUND_NAMES[i];
				type[i] = SOUND_TYPE[i];
			}
		}
		
		Boxal.initSound( names, type );
	}	 // loadSounds
	
	// // // // // // // // // // // // // // //
	// Load the fonts
	// // // // // // // // // // // // // // //
	public void loadFonts()
	{
		// fonts holds 0, 1, 2 in order, so gFonts[fonts[i]] is gFonts[i]; fonts that are already
		// loaded are kept, and a second call loads nothing.
		byte[] fonts = {FONT_SMALL, FONT_BIG, FONT_MEDIUM};
		for( int i = 0 ; i < fonts.length ; i++ )
		{
			// Each newly loaded font gets a character spacing of -1.
			if( gFonts[fonts[i]] != null )
				gFonts[i] = gFonts[fonts[i]];
			else
			{
Tools.println("Load font ");
Tools.println(FONT_NAMES[i]);
				gFonts[i] = new HFont( FONT_NAMES[i] );
				gFonts[i].setCharSpacing( -1 );
			}
		}
	}	 // loadFonts
	
	// Load levels
	short stageLevelScores[][];
	/**
	 * These three arrays share the [stage][level] shape set by loadStages. Scores are shown
	 * multiplied by 10 on the level grid, and a star count of at least 3 unlocks the next level in
	 * shouldEnable.
	 */
	byte stageLevelStars[][];
	
	/**
	 * Level names read from stages.bin; LevelRunway receives one to identify the level to load.
	 */
	String stageLevelNames[][];
	
	// Set when en-US in the language list was swapped for en-GB.
	public boolean bLangSwap = false;
	
	/**
	 * Packed as (stage << 16) + level and decoded with >> 16 and & 0xFF: stage 1, level 4 is
	 * 65540.
	 */
	int levelToLoad;
	
	/**
	 * Format: stage count byte, then for each stage a level-count byte followed by one UTF name
	 * per level. It allocates the three arrays and zeroes all progress, so it must run before
	 * loadRms (intro loading steps 4 then 5). Returns false on any exception, including a null
	 * stream, possibly leaving the arrays partly built.
	 */
	boolean loadStages( String file )
	{
		DataInputStream dis = GameResourceMgr.loadBin( file );
		try
		{
			// Counts are signed bytes, so a count above 127 would read as negative.
			short stages = (short)dis.readByte();
			stageLevelNames = new String[stages][];
			stageLevelScores = new short[stages][];
			stageLevelStars = new byte[stages][];
			for( int i = 0; i < stages; i++ )
			{
				short levels = (short)dis.readByte();
				stageLevelNames[i] = new String[levels];
				stageLevelScores[i] = new short[levels];
				stageLevelStars[i] = new byte[levels];
				for( int j = 0; j < levels; j++ )
				{
					stageLevelNames[i][j] = dis.readUTF();
System.out.println( "" + stageLevelNames[i][j]);
					stageLevelScores[i][j] = 0;
					stageLevelStars[i][j] = 0;
				}
			}
			dis.close();
			return true;
		}
		catch( Exception e )
		{
Tools.println("Error load stages:");
Tools.println( file );
			
		}
		return false;
	}
	
	// // // GAME STATE #14-15 INIT // // //
	GameObject makeFWD(int startY)
	{
		// Stacks copies of sprite 735 down from startY+32 while the next copy would still end
		// above HEIGHT-32, then adds sprite 736 at the top and sprite 47 at the bottom-right
		// corner of the stack. With HEIGHT 540, startY 32 and a sprite height of 100, the copies
		// sit at 64, 164, 264 and 364 (max = 4), and the corner sprite is placed at y 464.
		int max, y;
		GameObject logos = new GameObject();
		int width = GameResourceMgr.getWidth( (short)735 ) ;
		int height = GameResourceMgr.getHeight( (short)735 );
		
		// Half of WIDTH_2, so the stack sits left of centre.
		int x = (GameCanvas.WIDTH_2 >> 1);
		
		y = startY + 32;
		max = 0;
		
		// The test checks whether copy max+1 would still end above the bottom margin.
		while( ( y + height * ( max + 1 ) ) < ( GameCanvas.HEIGHT - 32 ) )
		{
			logos.addProperty(new GameSprite( (short)735, 0, Graphics.TOP | Graphics.HCENTER, x, y + max * height ));
			max++;
		}
		
		logos.addProperty(new GameSprite( (short)736, 0, Graphics.TOP | Graphics.HCENTER, x, y));
		logos.addProperty(new GameSprite( (short)47, 0, Graphics.BOTTOM | Graphics.RIGHT, x + width/2, y + max * height));
		
		return logos;
	}
	
	/**
	 * Same as the three-argument form with no title and a start offset of 0.
	 */
	GameObject makeFWDText(String text)
	{
		return makeFWDText(text, null);
	}
	
	/**
	 * Same as the three-argument form with a start offset of 0.
	 */
	GameObject makeFWDText(String text, String title)
	{
		return makeFWDText(text, title, 0);
	}
	
	/**
	 * Builds a page that starts one screen width away and slides to x 0 through ObjectExtension,
	 * over a background from makeMainMenuLogo(10 + stage). The local mRoot is a new object, not
	 * the field; callers add the result to getRoot().
	 */
	GameObject makeFWDText(String text, String title, int starty)
	{
		GameObject mRoot = new GameObject();
		mRoot.focus(true);
		
		// levelToLoad >> 16 is the stage, so types 10 to 17 select a background per stage.
		mRoot.addChild(makeMainMenuLogo(10+(levelToLoad>>16)));
		
		GameObject gameObject = new GameObject();
		
System.out.println("starty= "+starty);
		
		int messagey = GameResourceMgr.getHeight( (short)736 ) + 32 + starty;
		// Leaves room for one big-font line, plus two more when a title is shown. With HEIGHT 540,
		// a sprite 736 height of 100, starty 32 and a font height of 30: messagey = 164 and
		// messageh = 282, or 222 with a title.
		int messageh = GameCanvas.HEIGHT - 64 - messagey - (gFonts[FONT_BIG].getHeight()) - (( title == null ) ? 0 : (gFonts[FONT_BIG].getHeight()*2));
		int messagew = GameResourceMgr.getWidth( (short)735 ) - (GameResourceMgr.getWidth( (short)735 ) / 6);
		
		gameObject.focus(true);
		
		// The page comes in from the left when returning from STATE_SHOW_INTRO, and from the right
		// otherwise.
		gameObject.setLocalXY(
		( mLastState == STATE_SHOW_INTRO ) ? -GameCanvas.WIDTH : GameCanvas.WIDTH, 0 );
		
		// Slide the page into view
		gameObject.addProperty(new ObjectExtension(0, 0, 10));
		
		gameObject.addChild( makeFWD(starty) );
		
		if( title != null )
			gameObject.addChild(new GameObject()
			.addProperty(new GameText(title, (byte)2, 0, Graphics.HCENTER | Graphics.VCENTER)
								.setWidth(messagew).setHeight(gFonts[FONT_BIG].getHeight()*2))
								.setLocalXY((GameCanvas.WIDTH_2>>1), messagey+(gFonts[FONT_BIG].getHeight()) ));
		
		// The box is anchored at its top but placed at messagey + messageh/2, shifted down by two
		// font lines when there is a title.
		GameObject messageBox = Helper.makeMessageBox(text, 21,
		-1, (byte)37, this/* listener */,
		(byte)2, /* style */
		5, /* hashName */
		messagew, messageh, 0xA00DA325, 0xA0CCCCCC,
		Graphics.TOP | Graphics.HCENTER).focus(true).
		setLocalXY(
				(GameCanvas.WIDTH_2>> 1), messagey + (messageh/2) + (( title == null ) ? 0 : (gFonts[FONT_BIG].getHeight()*2)));
		
		messageBox.addChild(
		(GameObject)Helper.createSimpleImage( (short)3, 0, (messageh/2)+5, Graphics.RIGHT | Graphics.TOP, 0, (byte)41 ).visible(false));
		
		messageBox.addChild(
		(GameObject)Helper.createSimpleImage( (short)0, 0, (messageh/2)+5, Graphics.LEFT | Graphics.TOP, 0, (byte)42 ).visible(false));
		
		gameObject.addChild( messageBox );
		
		mRoot.addChild( gameObject );
		
		return mRoot;
	}
	
	/**
	 * Type below 10 gives the menu background image. Types 10 to 17 (10 + stage) give a stage
	 * image, with a different image while mState is STATE_LEVEL_LOSE. Types 20 to 27 (20 + stage)
	 * give the dialog-screen image. Any other type returns an empty object. Every image is
	 * anchored at the bottom-left of the screen.
	 */
	GameObject makeMainMenuLogo( int type )
	{
		System.out.println("splash - "+type);
		GameObject mm_logo = new GameObject();
		
		if (type < 10)
		{
			mm_logo.addChild( Helper.createSimpleImage( (short)807, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		}
		else if (type == 10)
		{
			if (mState == STATE_LEVEL_LOSE)
			mm_logo.addChild( Helper.createSimpleImage( (short)804, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
			else
			mm_logo.addChild( Helper.createSimpleImage( (short)802, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		}
		else if (type == 11)
		{
			if (mState == STATE_LEVEL_LOSE)
			mm_logo.addChild( Helper.createSimpleImage( (short)783, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
			else
			mm_logo.addChild( Helper.createSimpleImage( (short)781, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		}
		else if (type == 12)
		{
			if (mState == STATE_LEVEL_LOSE)
			mm_logo.addChild( Helper.createSimpleImage( (short)792, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
			else
			mm_logo.addChild( Helper.createSimpleImage( (short)790, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		}
		else if (type == 13)
		{
			if (mState == STATE_LEVEL_LOSE)
			mm_logo.addChild( Helper.createSimpleImage( (short)789, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
			else
			mm_logo.addChild( Helper.createSimpleImage( (short)787, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		}
		else if (type == 14)
		{
			if (mState == STATE_LEVEL_LOSE)
			mm_logo.addChild( Helper.createSimpleImage( (short)801, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
			else
			mm_logo.addChild( Helper.createSimpleImage( (short)799, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		}
		else if (type == 15)
		{
			if (mState == STATE_LEVEL_LOSE)
			mm_logo.addChild( Helper.createSimpleImage( (short)798, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
			else
			mm_logo.addChild( Helper.createSimpleImage( (short)796, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		}
		else if (type == 16)
		{
			if (mState == STATE_LEVEL_LOSE)
			mm_logo.addChild( Helper.createSimpleImage( (short)786, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
			else
			mm_logo.addChild( Helper.createSimpleImage( (short)784, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		}
		else if (type == 17)
		{
			if (mState == STATE_LEVEL_LOSE)
			mm_logo.addChild( Helper.createSimpleImage( (short)795, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
			else
			mm_logo.addChild( Helper.createSimpleImage( (short)793, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		}
		else if (type == 20)
			mm_logo.addChild( Helper.createSimpleImage( (short)803, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		else if (type == 21)
			mm_logo.addChild( Helper.createSimpleImage( (short)782, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		else if (type == 22)
			mm_logo.addChild( Helper.createSimpleImage( (short)791, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		else if (type == 23)
			mm_logo.addChild( Helper.createSimpleImage( (short)788, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		else if (type == 24)
			mm_logo.addChild( Helper.createSimpleImage( (short)800, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		else if (type == 25)
			mm_logo.addChild( Helper.createSimpleImage( (short)797, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		else if (type == 26)
			mm_logo.addChild( Helper.createSimpleImage( (short)785, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		else if (type == 27)
			mm_logo.addChild( Helper.createSimpleImage( (short)794, 0, GameCanvas.HEIGHT, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
		
		return mm_logo;
	}
	
	/**
	 * On the runway (the pause options) only the sound toggle (hash 39) is offered; elsewhere a
	 * second item with hash 8 is added, which onMessage sends to STATE_CREDITS.
	 */
	GameObject makeOptions()
	{
		GameObject mObject;
		if (mState==STATE_RUNWAY)
			mObject = makeSimpleMenu(
			new String[]
			{
				getSoundText()
			},
			new byte[]
			{
				39
			},
			32,
			true);
		else
			mObject = makeSimpleMenu(
			new String[]
			{
				getSoundText(), getText( 6 )
			},
			new byte[]
			{
				39, 8
			},
			32,
			true);
		
		Helper.addTiledSprite( mObject, (short)7, GameCanvas.WIDTH, GameCanvas.HEIGHT );
		
		mObject.focus( true );
		
		if (touchScreenOn && !hasKeyboard) setLeftSoftkey(null);
		
		return mObject;
	}
	
	/**
	 * Defaults: centre x is WIDTH_2 and this object is the listener.
	 */
	GameObject makeSimpleMenu(String[] list, byte[] string_msg, int yOffset, boolean alignCenter)
	{
		return makeSimpleMenu(list, string_msg, yOffset, alignCenter, this);
	}
	
	GameObject makeSimpleMenu(String[] list, byte[] string_msg, int yOffset, boolean alignCenter, UiListener listener)
	{
		return makeSimpleMenu(list, string_msg, GameCanvas.WIDTH_2, yOffset, alignCenter, listener);
	}
	
	GameObject makeSimpleMenu(String[] list, byte[] string_msg, int centerX, int yOffset, boolean alignCenter)
	{
		return makeSimpleMenu(list, string_msg, centerX, yOffset, alignCenter, this);
	}
	
	/**
	 * list[i] is the label and string_msg[i] the hash that the button reports to the listener;
	 * list must have at least as many entries as string_msg. Buttons use images 18, 20 and 19, and
	 * the two hidden images added here carry hashes 41 and 42.
	 */
	GameObject makeSimpleMenu(String[] list, byte[] string_msg, int centerX, int yOffset, boolean alignCenter, UiListener listener)
	{
		GameObject mObject = new GameObject();
		
		GameObject menu = new GameObject( (byte)27 );
		
		// Height of the vertical area available below yOffset, with a 5-pixel bottom margin.
		int	max_w = GameCanvas.HEIGHT - yOffset - 5;
		int	startPos = 0;
		
		int focusHeight = GameResourceMgr.loadImage((short)18).getHeight();
		// Each row is the height of focus image 18 plus a tenth: an 80-pixel image gives 88-pixel
		// rows.
		int itemHeight = focusHeight / 10 + focusHeight;
		
		MenuSelector mMenuSelector = new MenuSelector( (byte)3, max_w, GameResourceMgr.loadImage((short)18).getWidth(), itemHeight );
		mMenuSelector.mDontHighlight = true;		
		mMenuSelector.reverse();
		
		menu.addProperty( mMenuSelector );
		menu.setLocalX( centerX );
		// With HEIGHT 540, yOffset 32 and two 88-pixel rows: max_w = 503, the centering offset is
		// (503 - 176) / 2 = 163, and y = 163 + 251 + 32 = 446. Without alignCenter, or when the
		// rows do not fit, the offset is 0.
		menu.setLocalY( ( alignCenter && string_msg.length * itemHeight < max_w ? ( ( max_w - ( string_msg.length * itemHeight ) ) / 2 ) : startPos ) + ( max_w / 2 + yOffset ) );
		mObject.addChild( (GameObject)Helper.createSimpleImage( (short)3, GameCanvas.WIDTH, yOffset, Graphics.RIGHT|Graphics.TOP, 0, (byte)41 ).visible( false ));
		mObject.addChild( (GameObject)Helper.createSimpleImage( (short)0, GameCanvas.WIDTH, yOffset + max_w, Graphics.RIGHT|Graphics.BOTTOM, 0, (byte)42 ).visible( false ));
		GameObject o;
		
		int space = max_w / (string_msg.length + 1); 
		
		for( int i = 0; i < string_msg.length; ++i )
		{
			o = Helper.makeButton( list[i], string_msg[i], 0, 0, new short[]
				{18, 20, 19},
				listener, 3,
				(byte)1);
			
			menu.addChild( o );
			
			// Child hash 5 is the button's label text; it is narrowed to image 18's width minus an
			// eighth and set to scroll horizontally.
			GameObject scroll = o.getChildByHashName((byte)5);
			if (scroll != null)
			{
				GameText gt = GameText.getGameText(scroll);
				gt.setWidth(GameResourceMgr.getWidth((short)18)-GameResourceMgr.getWidth((short)18)/8);
				gt.setScrollX(true);
			}
		}
		menu.focus( true );
		mObject.addChild( menu );
		
		mObject.focus( true );
		return mObject;
	}
	
	/**
	 * Does nothing when mParticles is null. Each call sets the shared gravity to HEIGHT/40 in
	 * fixed point, then spawns a random count of particles at the pointer with lifetimes drawn
	 * from 5 to 10, using sprite 743.
	 */
	void addParticles(int pointer_x, int pointer_y, int count_min, int count_max)
	{
		if (mParticles != null)
		{
			// Only the y component of the shared force is set here; it affects every particle.
			GameParticle.globalForce.y = Vector2i.toFP(GameCanvas.HEIGHT / 40);
			
			int count = Tools.getRandom(count_min, count_max);
			
			for (int i = 0; i < count; i++)
			{
				GameObject gm = new GameObject();
				
				gm.setLocalXY(pointer_x, pointer_y);
				
				// Horizontal speed is centred on zero: with WIDTH 960 it is getRandom(0, 96) - 48.
				// Vertical speed is always upward.
				int vx = Tools.getRandom(0, GameCanvas.WIDTH / 10) - (GameCanvas.WIDTH/20);
				int vy = -Tools.getRandom( 0, GameCanvas.HEIGHT/20 );
				int ttl = Tools.getRandom(5, 10);
				
				gm.addProperty(new GameParticle().setForce(
				(Vector2i.toFP(vx) / 3), (Vector2i.toFP(vy) / 2)).setMul(
				Vector2i.toFP(90) / 100).setTTL(ttl));
				
				gm.addProperty(new GameSprite((short)743).setColor(0xffffff90));
				
				mParticles.addChild(gm);
			}
		}
	}
	
	/**
	 * Scales a value given for a 540-pixel-high layout using 8-bit fixed point. With HEIGHT 1080,
	 * (1080 << 8) / 540 = 512, and 512 * 100 >> 8 = 200.
	 */
	int calcHeight( int value )
	{
		return ( GameCanvas.HEIGHT << 8 ) / 540 * value >> 8;
	}
	
	/**
	 * Same as calcHeight against a 960-pixel width: with WIDTH 480, (480 << 8) / 960 = 128, and
	 * 128 * 100 >> 8 = 50.
	 */
	int calcWidth( int value )
	{
		return ( GameCanvas.WIDTH << 8 ) / 960 * value >> 8;
	}
	
	/**
	 * Called with true after a win and with false for a new game from the main menu. In preview
	 * mode it records stage completion, and finishing stage 1, level 4 goes to STATE_DEMO_END and
	 * returns false. Otherwise it sets levelToLoad to the last unlocked level, then requests
	 * STATE_END_GAME (returning false) or STATE_SELECT_LEVEL (returning true).
	 */
	boolean nextLevel( boolean preview_score )
	{
		boolean next_avail = false;
		int level = levelToLoad;
		
		if (preview_score)
		{
			// The level must not be past the end of its stage, or the length check below reads the
			// wrong row.
			int s = level >> 16;			
System.out.println("stage is = "+s);
			int l	= level & 0xFF;	
System.out.println("substage is = "+l);
			
			if (l == stageLevelNames[s].length - 1)
			{
				AdManager.get().analyticsEvent("Complete stage "+weekNames[s]);
			}
			
			// Fifth level of the second stage leads to the end screen.
			if ((level >> 16) == 1 && (level & 0xFF) == 4)
			{
				gotoState( GameState.STATE_DEMO_END );
				return next_avail;
			}
		}
		
		// Stays true only if no level is locked. Since shouldEnable locks stages from index 2
		// unless CHEAT_UNLOCK_LEVELS is set, that needs the cheat or at most two stages.
		boolean endGame = true;
		
		for( int i = 0; i < stageLevelNames.length; i++ )
		{
			for( int j = 0; j < stageLevelNames[i].length; j++ )
			{			
				if( shouldEnable( i,j ) ) // If we pass
				{
					// Rows are scanned in order, so the last unlocked level wins. With stars
					// {{3,3,0},{0,…}}, levels (0,0) to (0,2) are unlocked, (1,0) is locked, and
					// levelToLoad becomes 2.
					levelToLoad = (i << 16) + j;
				}
				else
				{
					endGame = false;
				}
			}
		}
		
		// Go to the end if the user has finished all the levels.
		if( preview_score && endGame && ((level>>16) == stageLevelNames.length-1) && ( (level & 0xFF) == stageLevelNames[stageLevelNames.length-1].length-1) )
			gotoState( GameState.STATE_END_GAME );
		else
		{
			// Level select then preselects the level stored in levelToLoad.
			gotoState( GameState.STATE_SELECT_LEVEL );
			next_avail = true;
		}
		return next_avail;
	}
	
	/**
	 * Number of dialog pages actually built for STATE_SHOW_INTRO, after short or missing lines are
	 * skipped.
	 */
	public int numDialogs;
	
	GameObject getRoot()
	{
		return mRoot;
	}
	
	/*
	 * STATES
	 */
	
	void onInit()
	{
		// Must run before the first onStateBegin, because setSoftkeys writes the two-element
		// arrays created here. Image iNextImage starts as the left softkey image and iBackImage as
		// the right.
		mRoot = new GameObject();
		mRoot.focus( true );
		
		mParticles = new GameObject();
		mParticles.focus( true );
		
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
		mVersion = appProperty( "MIDlet-Version" );
		
		mFrameStartTime = System.currentTimeMillis();
		
		// Work out whether there is a keyboard; without one, use the touch screen.
		hasKeyboard = !((Boxal.bInfNavKeys || Boxal.bInfNumKeys) == false);
		// Touch input is used only when there is no keyboard and Boxal.bInfNoTouch is clear.
		if( !hasKeyboard && !Boxal.bInfNoTouch )
			touchScreenOn = true;
	}
	
	/**
	 * Runs once per state, after its loading finishes. It resets the state timers and the clear
	 * flag, sets softkeys from gSoftkeysTable, picks the music, and builds the screen tree under
	 * getRoot().
	 */
	void onStateBegin()
	{
		mStateFlags = FLAG_CLEAR;
		mStateStartTime = System.currentTimeMillis();
		mStateTime = 0;
		mClearColor = 0;
		
		// Drops the action that caused the transition so it is not applied to the new screen.
		keyClicked = 0;
		
		// The table softkeys need getText, so they are set only after a language file has been
		// loaded.
		if (babdata != null)
		setSoftkeys( mState );
		
		// From STATE_LOGO onward the runway loops the game music and every other state loops the
		// menu music. setMusic stops playback only when the track changes, so menu screens keep
		// the theme going.
		if( mState >= STATE_LOGO )
		{
			if (mState == GameState.STATE_RUNWAY)
				setMusic(GameState.SOUND_GAME, true);
			else
				setMusic(GameState.SOUND_MENU, true);
		}
		
		switch( mState )
		{
			case STATE_RUNWAY:
				{
Tools.println("STATE_RUNWAY begin");
					// A cleared flag stops onPaint from filling the screen before the runway
					// paints.
					mStateFlags = 0;		GameResourceMgr.destroyImages();
					
					mLevelRunway.onBegin();
				}
				break;
			// Two slides become children of the root: image 734 on white, then a full-screen blue
			// rectangle with image 768. onStateUpdate shows child mStateTime/2000, so each slide
			// lasts 2 seconds.
			case STATE_INTRO:
				{
					mClearColor = 0xffffff;
					
					getRoot().addChild( Helper.createSimpleImage(
					(short)734, GameCanvas.WIDTH_2,
					GameCanvas.HEIGHT_2, Graphics.HCENTER
					| Graphics.VCENTER, 0 ) );
					
					GameObject logoText = new GameObject();
					logoText.addProperty( new GameShape().setRect(
					GameCanvas.WIDTH, GameCanvas.HEIGHT, 0x1D9ED4, true ) );
					logoText.addChild( Helper.createSimpleImage( (short)768,
					GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2,
					Graphics.HCENTER | Graphics.VCENTER, 0 ) );
					
					getRoot().addChild( logoText );
				}
				break;
			// With one language available, it is loaded at once and the screen moves straight to
			// STATE_SOUND. Otherwise a menu lists the languages, each button's hash being its
			// dialect index, which onMessage uses to load the file.
			case STATE_LANGUAGE:
			{
				languages_available = setupLangs();
				if( languages_available.length == 1 )
				{
					loadLanguage("/language",babble_languages[languages_available[0]], -1);
Tools.println("init lang");
					gotoState(STATE_SOUND);
				}
				else
				{
					String[] list = new String[languages_available.length];
					byte[] value = new byte[languages_available.length];
					for( int i = 0; i < value.length; i++ )
					{
						// Row 0 of the built-in table holds each language's own name, so this
						// works before any file is loaded.
						list[i] = babble_szSource[0][languages_available[i]];
						value[i] = (byte)languages_available[i];
Tools.println("lang");
Tools.println(i);
					}
					
					mMainMenu = makeSimpleMenu(list, value, 32, true);
					
					Helper.addTiledSprite( mMainMenu, (short)7, GameCanvas.WIDTH, GameCanvas.HEIGHT );
					
					getRoot().addChild( mMainMenu );
				}
				
				if (touchScreenOn && !hasKeyboard) setLeftSoftkey(null);
			}
			break;
			// onKeyClicked sets soundOn to true on FIRE and to false on BACK, then moves to
			// STATE_LOGO.
			case STATE_SOUND:
				{
					GameObject selectSound = new GameObject();
					
					Helper.addTiledSprite( selectSound, (short)7, GameCanvas.WIDTH,
					GameCanvas.HEIGHT );
					
					selectSound.focus( true );
					
					selectSound.addChild( Helper.makeYesNoMessageBox( 11, this ) );
					
					getRoot().addChild( selectSound );
				}
				break;
			// The prompt is text 591 on touch devices and text 27 otherwise. The buy label, URL
			// and both buy flags are computed here, once per visit, and later screens (help, main
			// menu, outro, demo end) rely on them.
			case STATE_LOGO:
				mClearColor = 0x12123D;
					getRoot().addChild(makeMainMenuLogo(0));
					
					String t = touchScreenOn ? getText( 591 ) : getText( 27 );
					
					getRoot()
								.addChild(
									Helper.makeLabel(t, (byte)0, GameCanvas.WIDTH_2, GameCanvas.HEIGHT - (GameCanvas.HEIGHT / 4), Graphics.HCENTER | Graphics.VCENTER, (byte)2, GameCanvas.WIDTH - 5, -1, false).addProperty(
										new BlinkOnFocus(true)));
					
					getRoot().addChild(Helper.createSimpleImage( (short)658, GameCanvas.WIDTH, 0, Graphics.RIGHT | Graphics.TOP, 0 ));
					// Requires babdialect to be set, because both methods build the property name
					// from babble_languages.
					mBuyMoreText = getBuyLabel();
					mBuyMoreUrl = getBuyURL();
					mBuyMoreMenu = showBuyButton( true );
					mBuyMoreExit = showBuyButton( false );
				
				break;
			case STATE_MAIN_MENU:
				onMainMenuBegin();
				break;
			case STATE_OPTIONS:
				getRoot().addChild( makeOptions() );
				
				break;
			// The help text is built from text 15 (with "{moregames}" replaced by a buy line or a
			// single space), then text 57, then the how-to-play text with key names filled in.
			case STATE_HELP:
			{
				String title = getText( 15 );
				String more = "";
				if( mBuyMoreMenu )
				{
					String moreTxt = mIsDemo ? getText( 579 ) : getText( 580 );
					more = "\n" + convertString("{more}", mBuyMoreText, moreTxt) + "\n";
				}
				else
					more = " ";
				// The buy line itself is text 579 (demo) or 580, with "{more}" replaced by the buy
				// label.
				title = convertString("{moregames}",more,title) + "\n\n";
				title += getText( 57 ) ;
				title += "\n\n";
				title += getHowToPlayText();
				
				GameObject m = new GameObject();
				
				Helper.addTiledSprite( m, (short)7,	GameCanvas.WIDTH, GameCanvas.HEIGHT );
				
				m.focus( true );
				
				m.addChild( Helper.makeMessageBox(title, -1, -1, (byte) 37, this, // listener
				(byte) 1, // style
				3, 0xA00DA325, 0xA0CCCCCC, Graphics.HCENTER | Graphics.VCENTER ).focus( true ) );
				getRoot().addChild( m );
			}
				break;
			case STATE_CREDITS:
			{
				String title = getText( 17 );
				String content = getText( 16 );
				// "{ver}" in text 17 becomes the version, plus text 54 in the demo; the result
				// follows text 16.
				content = content + "\n\n" + convertString("{ver}",mVersion + (mIsDemo ? (" " + getText( 54 )) : ""),title);
				
				GameObject m = new GameObject();
				
				Helper.addTiledSprite( m, (short)7, GameCanvas.WIDTH, GameCanvas.HEIGHT );
				
				m.focus( true );
				
				m.addChild( Helper.makeMessageBox( content, -1, -1, (byte) 37,
				this, // listener
				(byte) 1, // style
				3, 0xA00DA325, 0xA0CCCCCC, Graphics.HCENTER | Graphics.VCENTER ).focus( true ) );
				getRoot().addChild(m);
			}
				break;
			case STATE_EXIT:
				{
					GameObject exit = new GameObject();
					Helper.addTiledSprite( exit, (short)7, GameCanvas.WIDTH,
					GameCanvas.HEIGHT );
					
					exit.focus( true );
					
					exit.addChild( Helper.makeYesNoMessageBox( 13,
					this ) );
					
					getRoot().addChild( exit );
				}
				break;
			case STATE_NEW_GAME:
				
				break;
			case STATE_LOADING:
				break;
			case STATE_SELECT_LEVEL:
			{
				onSelectLevelBegin();
			}
			break;
			// Win and lose play their sound once, without looping, replacing the looped menu music
			// chosen above.
			case STATE_LEVEL_WIN:
			case STATE_LEVEL_LOSE:
			{
				setMusic(mState == STATE_LEVEL_WIN ? SOUND_WIN : SOUND_LOSE, false);
				
				mClearColor = 0x12123D;	
				
				getRoot().addChild(
				makeFWDText(getText(mState == STATE_LEVEL_WIN ? 23 : 22), null, 32));
				
				// These ids replace the table pair set at the start of onStateBegin: win gets 21
				// and 24, lose gets 24 and 7.
				setSoftkeys(mState == STATE_LEVEL_WIN ? 21 : 24 , mState == STATE_LEVEL_WIN ? 24 : 7 );
			}
			break;
			// Text 392+stage is the title and text 384+stage the message; the analytics event
			// fires only when the chosen level is the first of its stage.
			case STATE_WEEK_INTRO:
			{	
				mClearColor = 0x12123D;				
				getRoot().addChild( makeFWDText( getText(384+(levelToLoad>>16)), getText(392+(levelToLoad>>16)) ) );
				
				int stage = levelToLoad >> 16;

				if( (levelToLoad & 0xFF) == 0 )
				{
					AdManager.get().analyticsEvent("Start stage "+weekNames[stage]);
				}
			}
			break;
			// Dialog text ids are normally 400 + getLevelNum(levelToLoad) * 4 + j, four slots per
			// level counted across all stages, so stage 0, level 2 reads ids 408 to 411. Stage 7,
			// level 4 instead reads ten lines starting at id 556.
			case STATE_SHOW_INTRO:
			{
				mClearColor = 0x12123D;
				
				int dialogs = 4;
				
				// The fifth level of the eighth stage has ten dialogs
				if ( (levelToLoad >> 16) == 7 && (levelToLoad & 0xff) == 4) 
				{
					dialogs = 10;
				}					
				
				numDialogs = 0;
				
				GameObject pages = new GameObject( (byte)43 );
				pages.focus(true);
								
				for( int j = 0; j < dialogs; j++ )
				{
					String text;
					
					if (dialogs > 4)
						text = getText(556+j);
					else
						text = getText( 400+getLevelNum( levelToLoad )*dialogs+j );
					
					// A null line or one of 4 characters or fewer is skipped, so a level can show
					// fewer pages than slots.
					if( text != null && text.length() > 4 )
					{					
						numDialogs++;
						
						GameObject dialogGameObject = new GameObject();
						if (numDialogs == 1)
							dialogGameObject.focus( true );
						else
							dialogGameObject.focus( false );
						
						int p2_h = GameResourceMgr.getHeight(getCharacterId(text));
						
						int messagew = GameCanvas.WIDTH - (GameCanvas.WIDTH / 6);
						// The first character picks the portrait in getCharacterId, and the text
						// from index 2 on is shown.
						String st = text.substring(2,text.length());
						int messageh = Helper.getMessageBoxHeight( st, (byte)2, 19, messagew, GameCanvas.GAME_HEIGHT - p2_h );
						
						dialogGameObject.addChild(
							Helper.createSimpleImage( getCharacterId(text), GameCanvas.WIDTH/12, 0, Graphics.LEFT | Graphics.TOP, 0 ) );
						dialogGameObject.addChild(
							Helper.makeMessageBox( st, 21,
																		 -1, (byte) 37, this,
																		 (byte) 2,
																		 17,
																		 (GameCanvas.WIDTH - GameCanvas.WIDTH / 6),
																		 messageh, 0xffffff, 0xffffff,
																		 Graphics.HCENTER | Graphics.VCENTER )
																.focus( true ).setLocalXY( GameCanvas.WIDTH_2, p2_h ));
										
						pages.addChild(dialogGameObject);
						
						// Pages alternate between x 0 and x WIDTH. Sliding the container to -WIDTH
						// shows an even-numbered page, and sliding it back to 0 shows the next odd
						// one, so onKeyClicked only has to switch between two targets.
						if((numDialogs - 1) % 2 == 0)
					 	  dialogGameObject.setLocalXY(0, 0);
					 	else
					 	 dialogGameObject.setLocalXY(GameCanvas.WIDTH, 0);
					 	 
					 	 if (numDialogs == 1)
					 	 {
					 	 	dialogGameObject.enableAndVisible(true);
					 	 }
					 	 else
					 	 {
					 	 	dialogGameObject.enableAndVisible(false);
					 	 }
					} 
				}
System.out.println("numDialogs: "+numDialogs);
				
				// The container starts one screen to the right and slides in to 0.
				pages.setLocalXY(GameCanvas.WIDTH, 0);
				pages.addProperty(new ObjectExtension(0, 0, 10));
				
				// Types 20 to 27 pick the dialog background for the stage.
				getRoot().addChild(makeMainMenuLogo(20+(levelToLoad>>16)));
				getRoot().addChild(pages);
			}
			break;
			// Only a left softkey (text 21) is shown; FIRE returns to the main menu.
			case STATE_END_GAME:
			{
				mClearColor = 0x12123D;

				getRoot().addChild(makeFWDText(getText(56)));
				
				setSoftkeys( 21, -1 );
			}
			break;
			// Stops the music, then shows image 734 on white; onStateUpdate quits after 3 seconds.
			case STATE_OUTRO:
				mClearColor = 0xffffff;
				
				// Stop the music.
				setMusic( -1, false );
				
				GameResourceMgr.destroyImages();
				
				getRoot().addChild( Helper.createSimpleImage( (short)734, GameCanvas.WIDTH_2,
					GameCanvas.HEIGHT_2, Graphics.HCENTER
					| Graphics.VCENTER, 0 ) );
				
				// With no softkey images, drawSoftkeys falls back to plain text and onUpdate skips
				// the touch softkey hit tests.
				mSoftkey = null;
				
				// The buy label goes on the left and text 7 on the right; BACK then quits, and
				// FIRE opens the store URL.
				if( mBuyMoreExit )
					setSoftkeys( mBuyMoreText, getText( 7 ) );
				
				break;
			case STATE_NULL:
				break;
			// Message 585 with a single button, 586.
			case STATE_BUY_GAME:
			{
				GameObject buy_all = new GameObject();
				
				buy_all.focus(true);
				
				Helper.addTiledSprite(buy_all, (short)7,	GameCanvas.WIDTH, GameCanvas.HEIGHT);
				
				buy_all.addChild(
				Helper.makeMessageBox(getText( 585 ), 586,
				-1, (byte) 37, this, // listener
				(byte) 1,// style
				3, 0xA00DA325, 0xA0CCCCCC,
				Graphics.HCENTER | Graphics.VCENTER).focus(true));
				
				getRoot().addChild(buy_all);
			}			
			break;
			// The demo shows text 581 with button 586; the full version shows text 582 with
			// buttons 8 and 9.
			case STATE_MORE_GAMES:
			{
				GameObject buy_all = new GameObject();
				
				buy_all.focus(true);
				
				Helper.addTiledSprite(buy_all, (short)7,	GameCanvas.WIDTH, GameCanvas.HEIGHT);
				
				buy_all.addChild(
				Helper.makeMessageBox(mIsDemo ? getText( 581 ) : getText( 582 ), // text
				mIsDemo ? 586 : 8,
				mIsDemo ? -1 : 9, (byte) 37,
				this, // UIListener
				(byte) 1, // message style
				3, 0xA00DA325, 0xA0CCCCCC, Graphics.HCENTER | Graphics.VCENTER).focus(true));
				
				getRoot().addChild(buy_all);
			}
			break;			
			// The left softkey (586) is offered only when the menu buy option is configured.
			case STATE_DEMO_END:
			{
				getRoot().addChild(
				Helper.makeMessageBox(getText( 589 ), -1, -1, (byte) 37, this,
				(byte) 1,
				3, 0xA00DA325, 0xA0CCCCCC, Graphics.HCENTER | Graphics.VCENTER).focus(true));
				
				if( mBuyMoreMenu )
					setSoftkeys( 586, -1 );
				else
					setSoftkeys( -1, -1 );
			}
			break;
			// mEditor is built during this state's loading steps.
			case STATE_EDITOR:
			{
				if (mEditor != null)
					mEditor.onBegin();
			}
			break;
			// Like the runway, it turns off the automatic clear and frees cached images before
			// building the closet screen.
			case STATE_CLOSET_SELECT:				
{
			mStateFlags = 0;
			GameResourceMgr.destroyImages();
 
 			onClosetSelectBegin();
}
				
		}
	}
	
	/**
	 * Id 45 builds the "select" hint: softkey text 48, followed by the OK, CNK or number-key names
	 * that apply, joined with "/ ". Other ids are navigation text ids, and the matching number-key
	 * name is at id + 4. For 37 with both key kinds present the result is getText(37) + "/ " +
	 * getText(41).
	 */
	String getKeyText( int keys )
	{
		String s = null;
		
		if (keys == 45)
		 {
			s = getSoftkeyText(48);
			if (Boxal.bInfCNK)
			s = addKeyText(s, 46);
			if (Boxal.bInfOkKey)
			s = addKeyText(s, 45);
			if (Boxal.bInfNumKeys)
			s = addKeyText(s, 47);
		 }
		else
		 {		
			if (Boxal.bInfNavKeys)
			s = addKeyText(null, keys);	// Navigation key.
			if (Boxal.bInfNumKeys)
			s = addKeyText(s, keys + 4); 		// Numeric key.
		 }
		
		 // Backup in case the boxgen has not been set up properly.
		if (s == null)
			s = "NULL!! SET KEYS IN BOXGEN!";
		return s;
	}
	
	/**
	 * Counts levels in row order until the packed level matches and returns that index, or -1.
	 * With five levels per stage, 65538 (stage 1, level 2) gives 7.
	 */
	int getLevelNum( int level )
	{
		int num = 0;
		for( int i = 0; i < stageLevelNames.length; i++ )
		{
			for( int j = 0; j < stageLevelNames[i].length; j++ )
			{
				if( i == level >> 16 && j == (level & 0xFF) )
					return num;
				num++;
			}
		}
		return -1;
	}
	
	/**
	 * The argument is a stage index (0 or the stage loop variable), and stage titles start at text
	 * 392.
	 */
	String getLevelText( int level )
	{
		return getText( level + 392 );
	}
	
	// Picks the character portrait from the first letter of a dialog line.
	short getCharacterId( String text )
	{
		// Chooses the portrait from the first character of a dialog line; 'R' and any unlisted
		// character both give 732. The line must not be empty.
		int id = 732;
		if( text.charAt(0) != 'R' )
		{
			if( text.charAt(0) == 'J' )
				id = 731;
			else if( text.charAt(0) == 'A' )
				id = 728;
			else if( text.charAt(0) == 'C' )
				id = 729;
			else if( text.charAt(0) == 'H' )
				id = 730;
		}
		return (short)id;
	}
	
	/**
	 * Also resets the touch state, so a pending tap cannot become an action after a transition or
	 * a pause change.
	 */
	void consumeKeyClicked()
	{
		keyClicked = 0;
		
		if (touchScreenOn)
		TouchScreen.getInstance().resetState();
	}
	
	/**
	 * Starts at step 0 with a black clear; while mIsLoading is set, onUpdate runs only the loading
	 * steps and onPaint shows the spinner.
	 */
	void onLoadingStart()
	{
		mLoadingStep = 0;
		mClearColor = 0;
		mIsLoading = true;
		
		mStateFlags = FLAG_CLEAR;
	}
	
	/**
	 * The mIsLoading guard ensures onStateBegin runs once per transition.
	 */
	void onLoadingEnd()
	{
		if( mIsLoading )
		{
			onStateBegin();
			
			mIsLoading = false;
		}
	}
	
	/**
	 * Loading ends when onStateLoading reports true or the step reaches mMaxLoadingStep (10). The
	 * step is incremented after the call, so steps run 0, 1, 2 … one per frame. A state with no
	 * case here finishes on the first frame.
	 */
	boolean onLoading()
	{
		if( onStateLoading() || mLoadingStep >= mMaxLoadingStep )
		{
			return true;
		}
		else
		{
			++mLoadingStep;
			return false;
		}
	}
	
	/**
	 * Runs after the screen tree is painted. On win and lose it draws the star bar at (91, 22),
	 * with the score shown as lastLevelScore * 10.
	 */
	void onStatePaint( Graphics g )
	{
		switch( mState )
		{
			case STATE_RUNWAY:
				{
					mLevelRunway.onPaint(g);
				}
				break;
			case STATE_LEVEL_WIN:
			case STATE_LEVEL_LOSE:
			{
				drawLevelStars(g, 91, 22, lastLevelStars, lastLevelScore * 10);
			}
			break;
		}
		
	}
	
	/**
	 * Returns true when the current state needs no further loading step. Each case acts on
	 * mLoadingStep, and the cases shown decide when to stop.
	 */
	boolean onStateLoading()
	{
		mMaxLoadingStep = 10;
		
		switch( mState )
		{
			// Steps 1 to 6 load bounding boxes, intro images, fonts, stages, the saved record and
			// sounds, in that order (stages must precede the record); step 7 ends loading.
			case STATE_INTRO:
				switch( mLoadingStep )
				{
					case 1:
						GameResourceMgr.loadBBox( "bbox.bin" );
						break;
					case 2:
						GameResourceMgr.loadImages(new short[]
						{ 734, 768, });
						break;
					case 3:
						loadFonts();
						break;
					case 4:
					{
						loadStages( "stages.bin" );
					}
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
				return false;
			// Never returns true, so it ends at the cap: step 0 builds the LevelRunway and steps 1
			// to 10 each call loadNext, ten calls in all.
			case STATE_RUNWAY:
				switch( mLoadingStep )
				{
					case 0:
					{
						GameResourceMgr.destroyImages();
						mLevelRunway = new LevelRunway( this, stageLevelNames[levelToLoad >> 16][levelToLoad & 0xFF]);
					}
					break;
					default:
						mLevelRunway.loadNext();
				}
				return false;
			// Loads image 807 on step 0 if needed; the next frame sees it loaded and ends. If it
			// never loads, the cap ends loading at step 10.
			case STATE_MAIN_MENU:
			case STATE_SELECT_LEVEL:
				if( !GameResourceMgr.isLoaded( (short)807 ) )
					switch( mLoadingStep )
					{
						case 0:
							GameResourceMgr.loadImage( (short)807 );
							break;
					}
				else
					return true;
				return false;
			// Step 0 builds the Editor, and later steps end when its loadNext returns true.
			case STATE_EDITOR:
				switch (mLoadingStep)
				{
				case 0:
					{
						GameResourceMgr.destroyImages();
						mEditor = new Editor(this, styleToEdit);
					}
					break;
				default:
					return mEditor.loadNext();
				}
				return false;
				
			// Steps 0 to 5 build the LevelRunway, then load colors, clothes, styles, the closet
			// and the level; step 6 ends loading.
			case STATE_CLOSET_SELECT:
				switch (mLoadingStep )
				{
					case 0:
						mLevelRunway = new LevelRunway( this, stageLevelNames[levelToLoad >> 16][levelToLoad & 0xFF]);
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
				
				return false;
		}
		// States without a case here need no loading.
		return true;
	}
	
	/**
	 * Runs each frame while not paused and not loading: it updates mStateTime, services pending
	 * music, then handles per-state timing and polling.
	 */
	void onStateUpdate()
	{
		mStateTime = ( ( System.currentTimeMillis() - mStateStartTime ) ); // In milliseconds
		
		
		// Music is skipped while the pause overlay exists and while no track is pending.
		if( !(mMusicToPlay <= -1) && (mPausedObject==null) )
		{
			// Check how long the music has been playing.
			if( mMusicTime >= -1 )
			{
				mMusicTime -= mFrameTime; // Reduce it.
			}

			// playMusic starts the track only if it is not already playing, so calling it every
			// frame restarts a looped track only after it stops.
			playMusic(mMusicToPlay, mLoopMusic);
			if (!mLoopMusic)
				mMusicToPlay = -1;
			
		}
		
		
		switch( mState )
		{
			case STATE_INIT:
				gotoState( STATE_INTRO );
				break;
			case STATE_INTRO:	
			{
				// Hides every slide and shows slide mStateTime/2000. With two slides, at 4000 ms
				// the index reaches 2 and the screen moves to STATE_LANGUAGE.
				GameObject[] objs = getRoot().getChildArray();
				int slide = (int) (mStateTime / 2000);
				
				for(int i=0; i < objs.length; i++)
				objs[i].visible( false );
				
				if(slide < objs.length )
					objs[slide].visible(true);
				else
					gotoState( STATE_LANGUAGE );
			}
			break;
			// Follows the highlighted language so the softkey layout switches to French as soon as
			// fr-FR is highlighted, before anything is selected.
			case STATE_LANGUAGE:
				if( mMainMenu == null )
					break;
				GameObject menu = mMainMenu.getChildByHashName((byte) 27);
				tempLang = (byte) MenuSelector.getMenuSelector(menu).getCurrentPosition(menu);
				if( tempLang >= 0 )
					Boxal.setFrenchSoftkeys( languages_available[ tempLang ] == 1 );
				if (touchScreenOn && !hasKeyboard) setLeftSoftkey(null);
				break;
	
			case STATE_MAIN_MENU:
			{
				UIManager.get().show();
			}
			onMainMenuUpdate();	
			break;
			
			// When the canvas reports either of two codes, the matching flag flips and the code is
			// reset to 0, so each entry toggles once.
			case STATE_CREDITS:			  		  
			  // Cheat codes toggle the unlock flags
			if (mCanvas.cheatCode == 338174)
			{
			    mCanvas.cheatCode = 0;
			    CHEAT_UNLOCK_LEVELS = CHEAT_UNLOCK_LEVELS ? false : true;
			}
			
			if (mCanvas.cheatCode == 338175)
			{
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
			case STATE_DEMO_END:
				
			break;
			// The outro stays for 3 seconds, then the canvas quits.
			case STATE_OUTRO:
	  		if( mStateTime > 3000 ) // 3 seconds
	  			mCanvas.quit();
	  		break;
		}
		
		int subState = mSubState;
	}
	
	/**
	 * Runs before mState changes. It drops pending input, hides the UI overlay and frees
	 * state-specific objects. Whatever the state, it ends by clearing mLevelRunway and replacing
	 * mRoot with a fresh focused root, so every screen's tree is discarded.
	 */
	void onStateEnd()
	{
		consumeKeyClicked();
		
		UIManager.get().hide();
		
		// The runway, editor and closet each free their own objects and cached images; the
		// language and main menu release mMainMenu.
		switch( mState )
		{
			case STATE_INIT:
				break;
			case STATE_INTRO:
				GameResourceMgr.destroyImages();
				break;
			case STATE_RUNWAY:
			{
				mLevelRunway.destroy();
				mLevelRunway = null;
				GameResourceMgr.destroyImages();
			}
				break;
			case STATE_LANGUAGE:
				mMainMenu = null;
				break;
			case STATE_SOUND:
				break;
			case STATE_LOGO:
				break;
			case STATE_MAIN_MENU:
				
				mMainMenu = null;
				
				break;
			case STATE_EDITOR:
			{
				mEditor.destroy();
				mEditor = null;	
				
				GameResourceMgr.destroyImages();
			}
			break;
			case STATE_OPTIONS:
				
				break;
			case STATE_HELP:
				
				break;
			case STATE_CREDITS:
				break;
			case STATE_CLOSET_SELECT:
				{
					if (mLevelRunway != null)
						mLevelRunway.destroy();
					mLevelRunway = null;
					GameResourceMgr.destroyImages();					
				}
			break;
			case STATE_EXIT:
				break;
			case STATE_NEW_GAME:
			default:
				mRoot = new GameObject();
				mRoot.focus( true );
		}
		// Cleared for every state, so LevelRunway never survives a transition.
		mLevelRunway = null;
		
		mRoot = new GameObject();
		mRoot.focus( true );
		
		gc();
	}
	
	public void onVideoStart(){}	  // onVideoStart
	
	/**
	 * When the video ends, the main menu is requested.
	 */
	public void onVideoEnd()
	{
		gotoState( STATE_MAIN_MENU );
	}	  // onVideoEnd
	
	/**
	 * Builds the main menu. It is also called again by onResume when the game resumes on the main
	 * menu.
	 */
	void onMainMenuBegin()
	{
		mClearColor = 0x12123D;
		
		mMainMenu = new GameObject();
		mMainMenu.focus( true );
		
		mMainMenu.addChild(makeMainMenuLogo(1));
		
		String[] items;
		byte[] codes;
		// When buying is configured for the menu, a second item shows the buy label with hash 47,
		// which onMessage opens through platformRequest.
		if( mBuyMoreMenu )
		{
			items = new String[] {getText( 3 ), mBuyMoreText };
			codes = new byte[] {1, 47 };
		}
		else
		{
			items = new String[] {getText( 3 )};
			codes = new byte[] {1 };
		}
		
		// Unlike the other menus, this one uses a fixed centre x of 700 and yOffset of 300, in
		// pixels.
		mMainMenu.addChild( makeSimpleMenu(items, codes, 700, 300, false ) );
					
		// buy more games button
		if( mIsDemo )
			mMainMenu.addChild( Helper.makeButton( "", (byte)71, GameCanvas.WIDTH, 0, new short[]{658, 658, 658}, this, 24, (byte)0 ) );
		
		// Hash 1 on the first item starts a new game through nextLevel(false).
		getRoot().addChild( mMainMenu );
		
		if (touchScreenOn && !hasKeyboard) setLeftSoftkey(null);
	}
	
	void onMainMenuUpdate()
	{		
	}
	
	final int USE_BACK = -1;
	/**
	 * Reads the pair at ID*2 and ID*2+1, so ID must be a STATE_ value from 0 to 24: STATE_SOUND
	 * (3) reads entries 6 and 7, which are 8 and 9.
	 */
	void setSoftkeys( int ID )
	{
		setSoftkeys(gSoftkeysTable[ID << 1], gSoftkeysTable[(ID << 1) + 1]);
	}
	
	/**
	 * A null argument hides the left softkey and keeps its old text.
	 */
	void setLeftSoftkey(String txt)
	{
		if (txt == null)
		mSoftkeyVisible[0] = false;
		else
		{
			mSoftkeyVisible[0] = true;
			mSoftkeyText[0] = txt;
		}
	}
	
	/**
	 * Text ids for the left and right softkey of each state, in STATE_ order; any negative value
	 * (-1 or -2) hides that key.
	 */
	int	gSoftkeysTable[] = new int[]
	{
	// Left, Right
	-1, -1,// STATE_INIT	
	-1, -1,// STATE_INTRO			
	-1, -1,//STATE_LANGUAGE 
	8, 9,//STATE_SOUND		
	-1, -1,//STATE_LOGO			
	-1, -1,//STATE_MAIN_MENU 
	-1, -1,//STATE_OPTIONS 
	-1, -1,//STATE_HELP			
	-1, -1, //STATE_CREDITS 
	8, 9,//STATE_EXIT				
	8, 9,//STATE_NEW_GAME 
	-1, -1,//STATE_LOADING 
	-2, -2,//STATE_RUNWAY 
	-1, -1,//STATE_SELECT_LEVEL
	24, 21,//STATE_LEVEL_WIN	
	24, 7,//STATE_LEVEL_LOSE	
	21, -1,//STATE_WEEK_INTRO 
	21, -1,//STATE_SHOW_INTRO 
	21, -1,//STATE_END_GAME 
	-1, -1,//STATE_OUTRO			
	-1, -1,//STATE_MORE_GAMES 
	-1, -1,//STATE_DEMO_END 	
	-1, -1,//STATE_EDITOR 
	59, -1,//STATE_CLOSET_SELECT 
	21, -1,//STATE_BUY_GAME
	};
	
	/**
	 * Any negative id becomes null, which hides that key; getText requires a loaded language.
	 */
	void	setSoftkeys( int left, int right )
	{
		Tools.println( "left:" );
		Tools.println( left );
		Tools.println( "right:" );
		Tools.println( right );
		
		setSoftkeys( left >= 0 ? getText( left ) : null, right >= 0 ? getText( right ) : null );
	}	 // setSoftkeys
	
	/**
	 * A null argument hides that side and keeps its old text.
	 */
	void	setSoftkeys( String left, String right )
	{
		if( left == null )
			mSoftkeyVisible[0] = false;
		else
		{
			mSoftkeyVisible[0] = true;
			// With Boxal.bInfPandQ, the key label is added in brackets: before the left text,
			// after the right text.
			if( Boxal.bInfPandQ )
				mSoftkeyText[0] = "(" + getSoftkeyText( 48 ) + ") " + left;
			else
				mSoftkeyText[0] = left;
		}
		
		if( right == null )
			mSoftkeyVisible[1] = false;
		else
		{
			mSoftkeyVisible[1] = true;
			if( Boxal.bInfPandQ )
				mSoftkeyText[1] = right + " (" + getSoftkeyText( 49 ) + ")";
			else
				mSoftkeyText[1] = right;
		}
	}
	
	/**
	 * Builds a two-level selector. A strip of stage buttons (hash 49) sits above one container of
	 * level buttons (hash 40) per stage, and the outer selector (hash 52) switches between
	 * containers. The current stage and level come from levelToLoad. Each level button stores its
	 * packed id under "level", which onMessage reads.
	 */
	void onSelectLevelBegin()
	{
Tools.println("onSelectLevelBegin");
		
		int p2h = GameResourceMgr.getHeight( (short)29 ) / 2;
		
		GameObject Container = new GameObject();
		
		Container.focus(true);
		
		getRoot().addChild(Container);
		
		GameObject	mMainMenu = new GameObject( (byte)52 );
		mMainMenu.focus( true );
		
		MenuSelector mMenuSelector = new MenuSelector( (byte)1, GameCanvas.WIDTH, GameCanvas.WIDTH, GameCanvas.WIDTH );
		mMainMenu.addProperty( mMenuSelector );
		
		
		GameObject menu = new GameObject( );
		menu.focus( true );
		
		MenuSelector mMenu_Selector = new MenuSelector( (byte)1, GameCanvas.WIDTH, GameCanvas.WIDTH, GameResourceMgr.getWidth( (short)29 ) - (GameResourceMgr.getWidth( (short)29 )/8) );
		menu.addProperty( mMenu_Selector );
		
		menu.setLocalXY( GameCanvas.WIDTH_2, p2h );
		
		GameObject txtT = new GameObject( (byte)68 );
		
		// The caption (hash 68) sits one fifteenth of the screen height below the stage strip, and
		// the level grid fills the space below it.
		int stepY = GameCanvas.HEIGHT / 15;
		int txt_y = p2h + p2h + stepY;	
		
		txtT.addProperty( new GameSprite( (short)769, 0, Graphics.HCENTER | Graphics.VCENTER ) );
		txtT.addProperty( new GameText( getLevelText(0), (byte) 1 ) );
		txtT.setLocalXY( GameCanvas.WIDTH_2, txt_y );
		
		GameObject _p = Helper.createSimpleImage( (short)1, -GameCanvas.WIDTH_2, 0, Graphics.LEFT | Graphics.VCENTER, 0, (byte)41 );
		_p.visible( false );
		
		GameObject _n = Helper.createSimpleImage( (short)2, GameCanvas.WIDTH_2, 0, Graphics.RIGHT | Graphics.VCENTER, 0, (byte)42 );
		_n.visible( false );	
		
		Container.addChild(txtT);
		
		Container.addChild(menu);
		
		txt_y += stepY;
		
		int max = GameCanvas.GAME_HEIGHT - txt_y;
		GameObject _pv = Helper.createSimpleImage( (short)3, GameCanvas.WIDTH, txt_y, Graphics.RIGHT | Graphics.TOP, 0, (byte)41 );
		_pv.visible( false );
		
		GameObject _nx = Helper.createSimpleImage( (short)0, GameCanvas.WIDTH, txt_y + max, Graphics.RIGHT | Graphics.BOTTOM, 0, (byte)42 );
		_nx.visible( false );
		
		// Now draw grid.
		mMainMenu.setLocalXY( GameCanvas.WIDTH_2, txt_y + max / 2 );
		
		int levelCount = 0;
		
		// A locked stage gets overlay sprite 733 and is disabled, along with its whole level
		// container. The caption is updated for every unlocked stage, so it ends up showing the
		// last unlocked stage's title.
		for( int i = 0; i < stageLevelNames.length; i++ )
		{
			GameObject stages_container = new GameObject();
			MenuSelector levels_container_selector = new MenuSelector( (byte)2, GameCanvas.WIDTH_2 );
System.out.println("dont highlight");
			levels_container_selector.mDontHighlight = true;	
			levels_container_selector.reverse();
			stages_container.addProperty( levels_container_selector );
			mMainMenu.addChild( stages_container );
			
			
			// The stage button images are 37 + i and 29 + i, so the stage index picks the artwork.
			GameObject gmRoot = Helper.makeButton( "", (byte)49, 0, 0, new short[]
				{ (short)(i+37), (short)(i+29), (short)(i+29)}, this, 
				3, (byte)1 );
			
			gmRoot.addProperty( new ListenerProperty(this));
			
			if( i == 0 ) gmRoot.addProperty( new GameSprite( (short)4, 0,	Graphics.LEFT | Graphics.VCENTER,  -204, 5));
			if( i == 4 ) gmRoot.addProperty( new GameSprite( (short)5, 0, Graphics.RIGHT | Graphics.VCENTER, 204, 5));
			
			menu.addChild( gmRoot );
			Container.onUpdate( this );
			// A stage is unlocked when its first level is unlocked.
			if( !shouldEnable(i, 0) )
			{
				GameObject gm = new GameObject();
				gm.addProperty( new GameSprite( (short)733 ) );
				gmRoot.addChild(gm);
			}
			
			// Preselects and sorts the stage strip and the level container for the stage held in
			// levelToLoad.
			if( levelToLoad >> 16 == i )
			{
				mMenu_Selector.setCurrent( gmRoot );	
				mMenu_Selector.sortItems( menu );	
				
				mMenuSelector.setCurrent( stages_container );					
			}
			
			if( !shouldEnable( i, 0) )
			{
				stages_container.enable( false );
				gmRoot.enable( false );
			}
			else
				Helper.changeText( txtT, getLevelText( i ) );
			
			// Level buttons take fixed positions from the five-entry tables below, so a stage may
			// have at most five levels.
			for( int j = 0; j < stageLevelNames[i].length; j++ )
			{
System.out.println("level - "+j);
				int[] levels_x = { -220, 220, -220, 220, -220 };
				int[] levels_y = { -60, -60, 10, 10, 80 };
				
				// An unlocked level shows text 344 + levelCount (a running count across stages),
				// its stars, and its score times 10; a locked one shows no text, image 17 and the
				// lock overlay.
				GameObject _gm = Helper.makeButton( shouldEnable( i, j ) ? ( getText( 344 + levelCount ) + "\n" + 
					getStars( stageLevelStars[i][j] ) + " " + stageLevelScores[i][j] * 10 ) : "", (byte)40, levels_x[j], levels_y[j], 
					this, (byte)1 );
				
				GameObject gt = _gm.getChildByHashName((byte)5);
				if (gt != null)
				{
					GameText gtxt = GameText.getGameText(gt);
					gtxt.setWidth(GameResourceMgr.getWidth((short)18)-GameResourceMgr.getWidth((short)18)/8);
					gtxt.setScrollX(true);
				}
				
				stages_container.addChild( _gm );
				Container.onUpdate( this );
				if( !shouldEnable( i, j ) )
				{
					
					Helper.changeButtonImages( _gm, new short[]
						{17, 17, 17} );
					
					GameObject gm = new GameObject();
					gm.addProperty( new GameSprite( (short)733 ) );
					_gm.addChild( gm );
					_gm.enable( false );
				}
				if( levelToLoad >> 16 == i && (levelToLoad & 0xFF) == j )
					levels_container_selector.setCurrent( _gm );
				// Stores the same packing as levelToLoad, for example 65538 for stage 1, level 2.
				DataTable.setInteger( _gm, "level", (i << 16) + j );
				levelCount++;
			}
		}
		
		Container.addChild(mMainMenu);
		
		if (touchScreenOn && !hasKeyboard) setLeftSoftkey(null);

Tools.println("onSelectLevelBegin end");		
	}
	
	// key is one of the ACTION_ constants
	void onKeyClicked( int key )
	{
		// All actions are ignored while loading.
		if(!mIsLoading )
		{
			if( mIsPaused )
			{
				// While paused, BACK and OPTIONS act alike. From the options sub-screen they
				// return to the pause menu and stay paused. From the exit confirmation or the
				// pause menu itself they resume, and any pause state still queued is then not
				// applied because it only applies while paused.
				switch( key )
				{
					case ACTION_BACK:
						
						switch( mPauseState )
						{
							case STATE_OPTIONS:
								gotoPauseState( STATE_INIT );
								return;
							case STATE_EXIT:
								gotoPauseState( STATE_INIT );	
							break;
						}
						onResume();
						break;
						
					case ACTION_OPTIONS:
						System.out.println(" Jestem w onKeyAction ACTION_OPTIONS");
						switch( mPauseState )
						{
							case STATE_OPTIONS:
								gotoPauseState( STATE_INIT );
								return;
							case STATE_EXIT:
								gotoPauseState( STATE_INIT );	
							break;
						}
						onResume();
						break;
					// FIRE on the exit confirmation resumes and returns to the main menu; on the
					// pause menu, selection is handled by onMessage instead.
					case ACTION_FIRE:	
						
						switch( mPauseState )
						{
							case STATE_EXIT:
								onResume();
								gotoState( STATE_MAIN_MENU );
								break;
							case STATE_INIT:
								break;
						}
						break;
				}
			}
			else
			{
				// The select and back sounds play before any state handling.
				if( key == ACTION_FIRE )
					playSfx(SOUND_SELECT);
				else if( key == ACTION_BACK )
					playSfx(SOUND_BACK);
				
Tools.println("action ");
Tools.println(key);
				switch( mState )
				{
					case STATE_INTRO:
						gotoState( STATE_LANGUAGE );
						break;
					case STATE_LANGUAGE:
						break;
					// Only FIRE and BACK leave this screen; any other action keeps the choice
					// open.
					case STATE_SOUND:
						if( key == ACTION_BACK)
							soundOn = false;
						else if( key == ACTION_FIRE)
							soundOn = true;
						else
							break;
						gotoState( STATE_LOGO );
						break;
					// Touch devices leave the logo screen through onTouched instead.
					case STATE_LOGO:
						if( !touchScreenOn ) gotoState( STATE_MAIN_MENU );
						break;
					case STATE_MAIN_MENU:
						if( key == ACTION_BACK)
							mCanvas.quit();
						break;
					case STATE_OPTIONS:
					case STATE_HELP:
					case STATE_CREDITS:
						if( key == ACTION_BACK)
							gotoState( STATE_MAIN_MENU );
						break;
					case STATE_NEW_GAME:
						break;
					case STATE_EXIT:
						if( key == ACTION_FIRE )
							mCanvas.quit();
							
						if( key == ACTION_BACK )
							gotoState( STATE_MAIN_MENU );
							break;
						case STATE_RUNWAY:
						System.out.println("passing to state runway "+key);
							mLevelRunway.onKeyClicked(key);
						break;
					case STATE_SELECT_LEVEL:
						if( key == ACTION_BACK )
							gotoState( STATE_MAIN_MENU );
						break;
					// FIRE on a win goes through nextLevel(true); BACK replays the runway.
					case STATE_LEVEL_WIN:
						if (key==ACTION_FIRE)
						  nextLevel(true);
						else if( key == ACTION_BACK )
							gotoState( STATE_RUNWAY );					   
						break;
					// FIRE on a loss retries the runway; BACK returns to the main menu.
					case STATE_LEVEL_LOSE:
						if (key==ACTION_FIRE)
							gotoState( STATE_RUNWAY );
						else if( key == ACTION_BACK )
							gotoState( STATE_MAIN_MENU );
						break;
					case STATE_WEEK_INTRO:
						if (key==ACTION_FIRE)
							gotoState( STATE_SHOW_INTRO );
						else if( key == ACTION_BACK )
							gotoState( STATE_SELECT_LEVEL );
						break;
					case STATE_SHOW_INTRO:
						// Move on to the next dialog page
						if (key==ACTION_FIRE)
						{
							// Find the root object
							GameObject root = getRoot().getChildByHashName((byte)43);
							GameObject[] container = root.getChildArray();
				
							// Finds the page that has focus and moves focus to the next page,
							// replacing the slide property (hash type 44) with a new target. With
							// three pages: FIRE on page 0 slides to -WIDTH, showing page 1; FIRE
							// on page 1 slides back to 0, showing page 2 and hiding page 0.
							for (int i = 0; i < container.length; i++)
							{
								if (container[i].hasFocus())
								{
									container[i].focus(false);
					
		System.out.println("i ="+i+" max ="+container.length);
									// The page before the current one is hidden, not the current
									// one, so the current page stays drawn while it slides away.
									if (i < container.length - 1)
									{
										container[i+1].focus(true);
										root.getPropertyByHashType((byte)44).destroy();
										if (i%2 == 0)
										{		
											root.addProperty(new ObjectExtension(-GameCanvas.WIDTH, 0, 10));
										}
										else
										{
											root.addProperty(new ObjectExtension(0, 0, 10));
										}
					 
										container[i+1].enableAndVisible(true);
										
										if (i > 0)
										container[i-1].enableAndVisible(false);
					  
									}
									else
									{
										// After the last page, the packed value 65535 goes
										// directly to the runway, and every other level goes to
										// closet selection first.
										if(levelToLoad == 65535)
										gotoState( STATE_RUNWAY );
										else
										gotoState( STATE_CLOSET_SELECT );										
									}
												 
									break;
								}
							}
						}
						else if( key == ACTION_BACK)
							gotoState( mLastState );
						break;
					case STATE_END_GAME:
						if( key == ACTION_FIRE )
							gotoState( STATE_MAIN_MENU );
						break;
					case STATE_OUTRO:
					case STATE_MORE_GAMES:
					case STATE_DEMO_END:
					case STATE_BUY_GAME:
						// FIRE opens the store only if buying is configured for this context: the
						// menu flag on the buy, more-games and demo-end screens, the exit flag on
						// the outro. The URL is handed to the midlet and the app quits.
						if (key == ACTION_FIRE)
							if ((mBuyMoreMenu && (mState == STATE_BUY_GAME || mState == STATE_MORE_GAMES || mState == STATE_DEMO_END) ) || (mBuyMoreExit && (mState == STATE_OUTRO) ))
							{
								// Redirect to the store.
								AdManager.get().analyticsEvent("Buy More", "from state", mState == STATE_MORE_GAMES ? "Menu Option" : "Outtro");
								mCanvas.mMidlet.mGotoUrl = mBuyMoreUrl;
								mCanvas.quit();
							}

						// On the outro, BACK quits only when the exit buy option is shown; the
						// other screens return to the main menu.
						if (key == ACTION_BACK)
						{
							if (mState == STATE_OUTRO)
							{
								if (mBuyMoreExit)
									mCanvas.quit();
							}
							else
								gotoState( STATE_MAIN_MENU );
							}
						break;
					case STATE_CLOSET_SELECT:
						if( key == ACTION_BACK )
							gotoState( STATE_SELECT_LEVEL );
							break;							
					}
				}
			}
	}
	
		/**
		 * Action for the current frame, set by touch mapping in onUpdate and dispatched there when
		 * non-zero; consumeKeyClicked and onStateBegin reset it.
		 */
		int			keyClicked;

	
	/**
	 * onUpdate calls this when the pointer state is 2. On the logo screen a tap opens the main
	 * menu unless paused; on the intro a tap acts as FIRE. On closet select, or while
	 * LevelRunway.mState is 1, a tap dismisses demoPopup and re-enables the closet root (hash 71)
	 * or the dressing room.
	 */
	void onTouched( int type, int x, int y )
	{
		if( touchScreenOn && !mIsLoading )
		if (this.mState == STATE_LOGO)
		{
			if (!mIsPaused)
			gotoState( STATE_MAIN_MENU );
		}
		else if (this.mState == STATE_INTRO) 
		{
			this.onKeyClicked(ACTION_FIRE);
		}
		else if ((this.mState == STATE_CLOSET_SELECT) || (LevelRunway.mState == 1))
		{
			if(demoPopup!=null)
			  {
			  	demoPopup.destroy();
			  	if (this.mState==STATE_CLOSET_SELECT)
			  	  getRoot().getChildTreeByHashName((byte)71).enable(true);
			  	else
			  	  this.mLevelRunway.mDressingRoom.enable(true);
			  }
			  demoPopup = null;
		}	
	}
	
	/**
	 * Per-frame order: touch polling, frame timing, pause detection from mPausedObject, softkey
	 * and drag mapping into keyClicked, dispatch, pending state and sub-state switches, one
	 * loading step, then updating either the pause overlay or the state and its tree, and finally
	 * touch particles.
	 */
	void onUpdate()
	{
		if( touchScreenOn )
		{
			TouchScreen.getInstance().onUpdate();
			if( TouchScreen._pointer_state == 2 )
				onTouched( TouchScreen._pointer_state, TouchScreen._pointer_x,
					TouchScreen._pointer_y );
		}
		
		// delta is the previous frame's duration. A frame more than ten times longer is counted as
		// 0, so timers do not jump: previous 30 ms and now 400 ms gives 400 > 300, so 0.
		long delta = ( mFrameTime );
		mFrameTime = (System.currentTimeMillis()) - mFrameStartTime;
		
		if( ( delta > 0 ) && ( ( 10 * delta ) < mFrameTime ) )
			mFrameTime = 0;

		// With the watchdog on, any frame longer than its timeout also counts as 0.
		if (Boxal.bInfUseWatchdog && (mFrameTime > Boxal.iInfWatchdogTimeout))
		{
			mFrameTime = 0;
		}
		
		mFrameStartTime = (System.currentTimeMillis());
		
		// Derived fresh every frame, so pausing depends only on whether the overlay object exists.
		mIsPaused = false;
		
		// Monitor the 'paused' object. If it isn't null, that means we are paused.
		if( mPausedObject != null )
		{
			UIManager.get().hide();
			mIsPaused = true;
		}
		
		// With touch, the phone's touches on the softkey areas are
		// inserted as left and right softkey presses.
		if( touchScreenOn && mSoftkey != null )
		{
			// In the runway, only fire, back and options clicks are kept.
			if( mState == STATE_RUNWAY && !mIsPaused && keyClicked != ACTION_FIRE && keyClicked != ACTION_BACK && keyClicked != ACTION_OPTIONS )
				keyClicked = 0;
			
			// The left softkey image sits at bottom right. A release inside it counts as BACK on
			// level select and as FIRE everywhere else. This local hides the field of the same
			// name.
			boolean backPressed = mSoftkeyVisible[0] && TouchScreen.PointerReleased(GameCanvas.WIDTH - mSoftkey[0].getWidth(), GameCanvas.HEIGHT - mSoftkey[0].getHeight(), mSoftkey[0].getWidth(), mSoftkey[0].getHeight());
			
			// Check for when the left key is activated.
			if( backPressed )
			{
				// The touch state is reset after a hit so the same release is not read again.
				if( mState == STATE_SELECT_LEVEL )
					keyClicked = ACTION_BACK;
				else
					keyClicked = ACTION_FIRE;
				TouchScreen.getInstance().resetState();
			}
			else
			{
				int _x = GameCanvas.WIDTH - mSoftkey[1].getWidth();
				int _y = 0;
				int _w = mSoftkey[1].getWidth();
				int _h = mSoftkey[1].getHeight();
				
				// On screens narrower than 850 pixels the pause image is drawn 100 pixels lower,
				// so the hit box moves with it to match drawSoftkeys.
				if( GameCanvas.WIDTH < 850 )
				{
					_y = iPauseImage== mSoftkey[1] ? 100 : 0;
				}
				
				boolean fwdPressed = mSoftkeyVisible[1] &&
				TouchScreen.PointerReleased(_x, _y, _w, _h );
				
				if( fwdPressed )
				{
					keyClicked = ACTION_BACK;
					TouchScreen.getInstance().resetState();
				}
			}
		}
		
		// A drag overrides any action mapped above, checked in the order left, right, up, down.
		if (touchScreenOn)
		{
			if (TouchScreen.PointerDragged(3))
				keyClicked = ACTION_LEFT;
			else if ( TouchScreen.PointerDragged(4) )
				keyClicked = ACTION_RIGHT;
			else if ( TouchScreen.PointerDragged(1))
				keyClicked = ACTION_UP;
			else if ( TouchScreen.PointerDragged(2) )
				keyClicked = ACTION_DOWN;		
		}
		
		if( keyClicked != ACTION_NONE )
			onKeyClicked(keyClicked );
		
		// The state switch happens after input dispatch, so an action that requests a state takes
		// effect in this same frame.
		if( mNewState != -1 )
		{
			// Hide or show the ad banner.			
			filterAds( mState, mNewState );
			
			onStateEnd();
			
			mLastState = mState;
			mState = mNewState;
			mNewState = -1;
			
			onLoadingStart();
		}
		
		// Sub-state switches follow the same pattern.
		if( mNewSubState != -1 )
		{
			filterAds( mSubState, mNewSubState );
			
			onSubStateEnd();
			
			mLastSubState = mSubState;
			mSubState = mNewSubState;
			mNewSubState = -1;
			
			onSubStateBegin();
		}
		
		// Loading takes one step per frame and calls onStateBegin when it finishes.
		if( mIsLoading && onLoading() )
		{
			onLoadingEnd();
		}
		
		// While paused, only the overlay and the particles update; the state logic is frozen.
		if( mIsPaused )
		{
			if( mNewPauseState != -1 )
			{
				setPauseState( mNewPauseState );
				mNewPauseState = -1;
			}
			
			if( mPausedObject != null ) 
				mPausedObject.onUpdate( this );
			
			if( mParticles != null )
				mParticles.onUpdate( this );
		}
		else if(!mIsLoading)
		{
			onStateUpdate();	
			
			if( mRoot != null ) 
				mRoot.onUpdate( this );
			
			if( mParticles != null )
				mParticles.onUpdate( this );
		}
		
		if( !mIsLoading && touchScreenOn )
		{
			// A press (state 1) spawns 5 to 15 particles at the pointer, a release (state 3)
			// spawns 1 or 2.
			boolean pressed = TouchScreen._pointer_state == 1;
			boolean released = TouchScreen._pointer_state == 3;
			
			if( pressed || released )
				addParticles( TouchScreen._pointer_x,
					TouchScreen._pointer_y, pressed ? 5 : 1,
					pressed ? 15 : 2 );
		}
	}
	
	/**
	 * Codes from the UI overlay are handled only on the main menu: 9903 opens help, 9904 toggles
	 * sound without a button to relabel, and 9908 opens the credits.
	 */
	public void processUIKey( int uiKey )
	{
		switch( mState )
		{
			case STATE_MAIN_MENU:
				if( uiKey == 9903 )
				{
					Tools.println("help");
					gotoState( STATE_HELP );
				}
				if( uiKey == 9904 )
				{
					Tools.println("sound msg");
					
					switchSound(null);
				}
				if( uiKey == 9908 )
				{
					Tools.println("credits");
					
					gotoState( STATE_CREDITS );
				}
				break;
		}
	}
	
	/**
	 * Appends one key name, joining with "/ " when s already holds text.
	 */
	String addKeyText( String s, int key )
	{
		return ( s != null ? s + "/ " : "" ) + getText( key );
	}	
	
	/**
	 * Gets the game's default softkey text associated with the specified key
	 */
	String getSoftkeyText(int key)
	{
		// With a language loaded, key 48 gives text 48 (or 2 with bInfPandQ), and any other key
		// gives text 49 (or 50 with bInfPandQ). Before a language is loaded, only key 48 with
		// bInfPandQ returns text, from built-in row 2 for the highlighted language; every other
		// case returns "".
		String txt = "";
if (babdialect >= 0)
{
		switch (key)
		{
		case 48:
			txt = getText( (!Boxal.bInfPandQ) ? 48 : 2 );
			break;
		default:
			txt = getText( (Boxal.bInfPandQ) ? 50 : 49 );
		}
}
else
{	// No language loaded yet: use the built-in source strings.
	if (Boxal.bInfPandQ && (key == 48))
		txt = babble_szSource[2-babble_source_start][languages_available[tempLang]];
}
		return txt;
}	
	
	/**
	 * Uses the property C2M-Label-<current code> or, when it is empty, text 587 (demo) or 584.
	 * Escapes of the form backslash-u plus four hex digits are turned into the character they
	 * encode, and the result is cut to at most 16 characters.
	 */
	public String getBuyLabel()
	{
		String label = appProperty( "C2M-Label-" + babble_languages[babdialect]);
		
		if( label == null || label.length() == 0 )
			return mIsDemo ? getText( 587 ) : getText( 584 );
		
		// Replace the \\uXXXX escapes with their characters.
		if( label.indexOf( "\\u" ) >= 0 )
		{
			StringBuffer str = new StringBuffer( label );
			String hex = "";
			char[] chars = new char[4];
			int pos;
			int num;
			int i = 0;
			while( true )
			{
				int next = i + 1;
				if( str.charAt( i )== '\\' && str.charAt( next ) == 'u' )
				{
					str.getChars( next + 1, next + 5, chars, 0 );
					hex = new String( chars );
					num = Integer.parseInt( hex, 16 );
					str.setCharAt( i, (char)num );
					str.delete( next, next + 5 );
				}
				if( next >= str.length() )
				{
					hex = str.toString();
					int maxLEN = 16;
					pos = hex.length();
					if( pos >= 16 ) pos = maxLEN;
					hex = hex.substring( 0, pos );
					return hex;
				}
				i = next;
			}
		}
		// A label with no escapes is only cut to 16 characters.
		int maxLEN = 16;
		int pos = label.length();
		if( pos < 16 ) maxLEN = pos;
		label = label.substring( 0, maxLEN );
		
		return label;
	}
	
	/**
	 * Returns null when the property C2M-URL-<current code> is missing or empty.
	 */
	public String getBuyURL()
	{
		String mBuyURL = appProperty( "C2M-URL-" + babble_languages[babdialect]);
		if (mBuyURL == null || (mBuyURL.length() ==0) ) return null;
		return mBuyURL;
	}
	
	
	// If this is a demo version, return true.
	public boolean isDemoVersion()
	{
		// A missing or empty C2M-Demo property means demo. Otherwise the trimmed value's
		// String.hashCode is compared with one fixed constant, and any other hash means demo.
		String text = appProperty( "C2M-Demo" );
		if (text == null || text.length() == 0) return true;
		text = text.trim();
		return (text.hashCode()!= -1657742682);
	}
	
	// On pause command.
	void onPause()
	{
		// Takes effect only after the language screen. The overlay is built once, saving the
		// softkeys for onResume to restore. mIsPaused turns true on the next onUpdate, because
		// onUpdate derives it from mPausedObject.
		if( mState > STATE_LANGUAGE )
		{
			bSleeping = true;
			
			stopSound();
			
			if( mPausedObject == null )
			{
				mPausedObject = new GameObject();
				
				Helper.addTiledSprite( mPausedObject, (short)7, GameCanvas.WIDTH, GameCanvas.HEIGHT );
				
				mPausedObject.focus( true );
				
				// Saved before setPauseState changes the softkeys for the pause menu.
				mSavedSoftkeyVisible[0] = mSoftkeyVisible[0];
				mSavedSoftkeyVisible[1] = mSoftkeyVisible[1];
				mSavedSoftkeyText[0] = mSoftkeyText[0];
				mSavedSoftkeyText[1] = mSoftkeyText[1];
				
				setPauseState( STATE_INIT );
			}
			consumeKeyClicked();
		}
		
		// Let's collect garbage!
		c2ma.android.J2MEProxy.gc();
	}
	
	// On resume command.
	void onResume()
	{
		// Restores the softkeys saved by onPause and destroys the overlay.
		if( mPausedObject != null )
		{
			mSoftkeyVisible[0] = mSavedSoftkeyVisible[0];
			mSoftkeyVisible[1] = mSavedSoftkeyVisible[1];
			mSoftkeyText[0] = mSavedSoftkeyText[0];
			mSoftkeyText[1] = mSavedSoftkeyText[1];
			mPausedObject.destroyNow();
		}
		
		mPausedObject = null;
		
		consumeKeyClicked();
		
		// The main menu is built again on resume.
		if( mState == STATE_MAIN_MENU )
			onMainMenuBegin();
		
		filterAds( mLastState, mState );
	}
	
	/**
	 * First clears the children of the pause screen being left, then builds the new one. Requires
	 * mPausedObject to be non-null.
	 */
	void setPauseState( int state )
	{
		switch( mPauseState )
		{
			case STATE_INIT:
				mPausedObject.destroyAllChildrenNow();
				break;
			case STATE_OPTIONS:
				mPausedObject.destroyAllChildrenNow();
				break;
			case STATE_EXIT:
				mPausedObject.destroyAllChildrenNow();
				break;
		}
		
		// The pause menu offers resume (45), sound (39) and exit (9) on the runway, and only
		// resume elsewhere; onMessage handles these hashes while paused.
		switch( state )
		{
			case STATE_INIT:
			{
				String[] items;
				byte[] codes;
				// Both branches hide the softkeys, so the pause menu is driven by its buttons
				// alone.
				if( mState == STATE_RUNWAY )
				{
					items = new String[] { getText( 29 ), getSoundText(), getText( 30 ) };
					codes = new byte[] { 45, 39, 9 };
					setSoftkeys( -1, -1 );
				}
				else
				{
					items = new String[] { getText( 29 ) };
					codes = new byte[] { 45 };
					setSoftkeys( -1, -1 );
				}
				mPausedObject.addChild( makeSimpleMenu( items, codes, 32, true ) );
				
				if (touchScreenOn && !hasKeyboard) setLeftSoftkey(null);
			}
			break;
			case STATE_OPTIONS:
			{
				setSoftkeys( STATE_OPTIONS );
				mPausedObject.addChild( makeOptions() );
			}
			break;
			case STATE_EXIT:
			{
				mPausedObject.addChild( Helper.makeYesNoMessageBox( 58, this ) );
			}
			break;
		}
		
		mPauseState = state;
	}
	
	/**
	 * Only the target state matters: the main menu shows banner 7, closet select (and level select
	 * on screens taller than 500 pixels) show 5, the intro screens show 4, and any other state
	 * hides a visible banner.
	 */
	void filterAds( int from, int to )
	{
		if( to == STATE_MAIN_MENU )
			mCanvas.mMidlet.showAdBanner( 7 );
		else if( to == STATE_CLOSET_SELECT || ( to == STATE_SELECT_LEVEL && GameCanvas.HEIGHT > 500 ) )
			mCanvas.mMidlet.showAdBanner( 5 );
		else if( to == STATE_WEEK_INTRO || to == STATE_SHOW_INTRO )
			mCanvas.mMidlet.showAdBanner( 4 );
		else if( mCanvas.mMidlet.isAdVisible() )
			mCanvas.mMidlet.hideAdBanner();
	}
	
	/**
	 * The right softkey image is the pause image when its text starts with text 10, otherwise the
	 * back image. It is drawn at top right (100 pixels lower on narrow screens when showing pause)
	 * with its label unless it shows pause. The left image is drawn at bottom right with its
	 * label. Without images, text is drawn at the bottom corners.
	 */
	void drawSoftkeys( Graphics g )
	{
		if( mState > GameState.STATE_LANGUAGE && mSoftkey != null )
		{
			if( mSoftkeyText[1].startsWith( getText( 10 ) ) )
				mSoftkey[1] = iPauseImage;
			else
				mSoftkey[1] = iBackImage;
		}
		if(Boxal.bInfPandQ)
		 {}
		
		int p1_w, p1_h, p2_w, p2_h;
		
		p1_w = p1_h = p2_w = p2_h = 0;
		
		if( mSoftkey != null )
		{
			p1_w = mSoftkey[1].getWidth();
			p1_h = mSoftkey[1].getHeight();
			p2_w = mSoftkey[0].getWidth();
			p2_h = mSoftkey[0].getHeight();
		}
		
		// Resets the clip, which drawLevelStars and tree painting may have narrowed.
		g.setClip( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT );
		
		if (mSoftkeyVisible[1])
		{
			if( mSoftkey != null && mSoftkey[1] != null )
			{
				if( GameCanvas.WIDTH < 850 && iPauseImage == mSoftkey[1] )
				{
					g.drawImage( mSoftkey[1], GameCanvas.WIDTH - p1_w, 100 + ( firePressed ? 1 : 0 ), 0 );
				}
				else	
				{
					g.drawImage( mSoftkey[1], GameCanvas.WIDTH - p1_w, firePressed ? 1 : 0, 0 );
				}
				
				if (mState>STATE_LANGUAGE)
				  if (!mSoftkeyText[1].startsWith( getText( 10 ) ))		  
					 gFonts[FONT_BIG].drawString( g, mSoftkeyText[1], GameCanvas.WIDTH - (p1_w >> 1), (p1_h >> 1) + 3, Graphics.HCENTER | Graphics.VCENTER );
			}
			else
			{
				gFonts[FONT_BIG].drawString( g, mSoftkeyText[0], 1, GameCanvas.HEIGHT, Graphics.BOTTOM|Graphics.LEFT);
			}
		}
		
		if (mSoftkeyVisible[0])
		{
			if( mSoftkey != null && mSoftkey[0] != null )
			{
				g.drawImage( mSoftkey[0], GameCanvas.WIDTH - p2_w, GameCanvas.HEIGHT - p2_h
					+ ( backPressed ? 1 : 0 ), 0 );
				gFonts[FONT_BIG].drawString( g, mSoftkeyText[0], GameCanvas.WIDTH-(p2_w>>1), GameCanvas.HEIGHT - (p2_h>>1) + 3, Graphics.HCENTER | Graphics.VCENTER );
			}
			else
				gFonts[FONT_BIG].drawString( g, mSoftkeyText[1], GameCanvas.WIDTH-1, GameCanvas.HEIGHT, Graphics.BOTTOM|Graphics.RIGHT);
		}
		
		// The pressed offsets last a single draw.
		firePressed = backPressed = false;
	}
	
	/**
	 * Paint order: optional clear, then the loading spinner, or the pause overlay with softkeys
	 * and particles, or the screen tree, the state paint, the softkeys and particles.
	 */
	void onPaint( Graphics g )
	{
		if( ( mStateFlags & FLAG_CLEAR ) != 0 )
			clearScreen( g, mClearColor );
		
		if( mIsLoading )
		{
			int loading_ration_w = GameCanvas.WIDTH / 8;
			
			g.setColor( 0x097315 );
			
			// A 45-degree arc that advances 45 degrees per loading step: step 3 starts at 135
			// degrees, and step 8 returns to 0.
			g.fillArc( GameCanvas.WIDTH_2 - ( loading_ration_w / 2 ), GameCanvas.HEIGHT_2 - ( loading_ration_w / 2 ), loading_ration_w,
				loading_ration_w, ( mLoadingStep % 8 ) * 45 % 360, 45 );
		}
		else if( mIsPaused )
		{
			if( mPausedObject != null )
			{
				GameObject.onPaintNext( mPausedObject, g );
				drawSoftkeys( g );
				if( mParticles != null )
					GameObject.onPaintNext( mParticles, g );
			}
		}
		else
		{
			if( mRoot != null ) GameObject.onPaintNext( mRoot, g );
			
			// The color filter and scale are reset before the state paint so that tree painting
			// cannot tint or scale the stars and softkeys.
			AndroidTools.removeColorFilter( g );
			AndroidTools.setImageScale( g, 1.0f, 1.0f );
			
			onStatePaint( g ); // Now the custom paint element (stars etc)
			drawSoftkeys( g ); // Now the soft keys
			
			if( mParticles != null )
				GameObject.onPaintNext( mParticles, g );
			
			// Reset the color filter and scale after painting.
			AndroidTools.removeColorFilter( g );
			AndroidTools.setImageScale( g, 1.0f, 1.0f );
		}
	}	  // onPaint
	
	/**
	 * Resumes first so any pause overlay is destroyed, then ends the current state, destroys the
	 * root and particles, and clears gInstance.
	 */
	void onDestroy()
	{
		Tools.println( "onDestroy state " );
		
		c2ma.android.J2MEProxy.gc();
		onResume();
		onStateEnd();
		
		mRoot.destroyNow();
		
		gInstance = null;
		
		if( mParticles != null )
			mParticles.destroyNow();
		mParticles = null;
	}
	
	// // // // // // // // // // // // // //
	// Toggle the sound on or off
	// // // // // // // // // // // // // //
	void switchSound( GameObject o )
	{
// Turning sound off stops everything that is playing at once.
Tools.println("switch sound");
			soundOn = !soundOn;	
			if( !soundOn ) stopSound();
		
		// Now we check whether we need to update the GameObject to display the new text.
		if( o != null )
		{
Tools.println("cange sound");
			Helper.buttonChangeText( o, getSoundText() );
			// On touch-only devices the parent menu loses focus after the relabel.
			if( touchScreenOn && !hasKeyboard )
				o.mParent.focus( false );
		}
	}	  // switchSound
	
	/**
	 * Text 18 followed by text 19 when sound is on or text 20 when it is off.
	 */
	String getSoundText()
	{	
		return getText( 18 ) + ( soundOn ? getText( 19 ) : getText( 20 ) );
	}
	
	/**
	 * Checked in order: the cheat unlocks everything; stages 2 and up, or indices out of range,
	 * are locked. The first level of stage 0 is open. The first level of a later stage needs at
	 * least 3 stars on the previous stage's last level, and any other level needs at least 3 stars
	 * on the level before it.
	 */
	boolean shouldEnable( int stage, int play )
	{
		boolean enable = true;
		
		if( CHEAT_UNLOCK_LEVELS )
			enable = true;
		else if( stage >= 2 )
			enable = false;
		else if( stage >= stageLevelStars.length )
			enable = false;
		else if( play >= stageLevelStars[stage].length )
			enable = false;
		else if( play == 0 )
		{
			// Example: stars {{3,3,2},{…}}: (0,2) is open because (0,1) has 3 stars, but (1,0) is
			// locked because (0,2) has only 2.
			if(stage != 0)
			{
				if( stageLevelStars[stage-1][ stageLevelStars[stage-1].length - 1 ] < 3 )
					enable = false;
			}
		}
		else
		{
			if( stageLevelStars[stage][ play - 1 ] < 3 )
				enable = false;
		}
		return enable;
	}
	
	/**
	 * Returns one asterisk per star, so 3 gives "***"; zero or a negative count gives "".
	 */
	String getStars( int stars )
	{
		String result = new String();
		
		for( int i = 0; i < stars; i++ )
		{
			result += "*";
		}
		
		return result;
	}
	
	/**
	 * Writes the same layout that loadRms reads, followed by the Closet data, and stores it under
	 * the same record name. Exceptions are printed and nothing is saved.
	 */
	void saveRms()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream( baos );
		try
		{
			dos.writeByte(RMS_VERSION);
			// Counts are written as single bytes, matching the byte reads in loadRms.
			dos.writeByte(stageLevelScores.length);	
			for( byte i = 0; i < stageLevelScores.length; i++ )
			{
				dos.writeByte(stageLevelScores[i].length);
				for( byte j = 0; j < stageLevelScores[i].length; j++ )
				{
					dos.writeShort(stageLevelScores[i][j]);
					dos.writeByte(stageLevelStars[i][j]);
				}
			}
			Closet.saveRms( dos );
			GameResourceMgr.saveRecord( "jojo3rms", baos );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Widgets report through this method; msg 5 is handled as a selection in every state here, and
	 * msg 100 only on the level-select stage strip.
	 */
	@Override
	public void onMessage( GameObject gm, int msg )
	{
Tools.println("onMesage ");
Tools.println(msg);
		System.out.println("message arrives here!");

		// While paused, hash 45 resumes, 6 opens options, 9 opens the exit confirmation and 39
		// toggles sound; input is dropped afterwards so the press does not reach the game.
		if( mIsPaused ) // If our message was sent while in the 'pause' menu
		{
			switch( msg )
			{
				case 5:
					if( gm.mHashName == 45 )
					{
						bSleeping = false;
						onResume();
					}
					else if( gm.mHashName == 6 )
					{
						gotoPauseState( STATE_OPTIONS );
					}
					else if( gm.mHashName == 9 )
					{
						gotoPauseState( STATE_EXIT );
					}
					else if( gm.mHashName == 39 )
					{
Tools.println("sound");
						switchSound( gm );
				      }
					break;
			}
			consumeKeyClicked();
		}
		else
		{
			switch( mState )
			{
				// The language buttons' hash is the dialect index, so it selects the file suffix
				// directly.
				case STATE_LANGUAGE:
				{
					loadLanguage("/language",babble_languages[gm.mHashName], -1);
					Boxal.setFrenchSoftkeys(babdialect == 1);
Tools.println("init lang");
					
					// Go to the sound screen
					gotoState( STATE_SOUND );
				}
				break;
				case STATE_HELP:
					break;
				case STATE_CREDITS:
					break;
				case STATE_MAIN_MENU:
					switch( msg )
					{
						case 5:	
							// The menu is disabled at once so a second press cannot fire before
							// the state changes.
							mMainMenu.enable( false );
Tools.println("onMesage fire");
Tools.println(msg);
							if( gm.mHashName == 1 )
							{
Tools.println("new game");
								nextLevel(false);
							}
							else if( gm.mHashName == 9 )
							{
Tools.println("exit");
System.out.println("exit");
								gotoState( STATE_EXIT );
							}
							else if( gm.mHashName == 7 )
							{
Tools.println("help");
								gotoState( STATE_HELP );
							}
							else if( gm.mHashName == 53 )
							{
Tools.println("editor");
								gotoState( STATE_EDITOR );
							}
							else if( gm.mHashName == 6 )
							{
Tools.println("options");
								gotoState( STATE_OPTIONS );
							}
							else if( gm.mHashName == 71 )
							{
Tools.println("options");
								try
								{
								  mCanvas.mMidlet.platformRequest( "market://details?id=c2ma.android.jojofashion3.installer");
								}
								catch( Exception e )
								{}
							}
							else if( gm.mHashName == 47 )
							{
Tools.println("options");
								try
								{
								  mCanvas.mMidlet.platformRequest( mBuyMoreUrl );
								}
								catch( Exception e )
								{}
							}
							else
								gotoState( STATE_MAIN_MENU );
							break;
					}
					break;
				// Hash 39 toggles sound and relabels its button; hash 8 opens the credits.
				case STATE_OPTIONS:
					if( gm.mHashName == 39 )
					{
						if( msg == 5 )
						{
Tools.println("sound msg");
							switchSound( gm );
							consumeKeyClicked();
						}
					}
					else if( gm.mHashName == 8 )
					{
Tools.println("credits");
						gotoState( STATE_CREDITS );
					}
					break;
				case STATE_NEW_GAME:
					break;
				case STATE_RUNWAY:
				
					break;
				case STATE_SELECT_LEVEL:
					System.out.println(""+gm.mHashName);
					if( gm.mHashName == 40 )
					{
						// The packed id was stored on the button in onSelectLevelBegin. Stage 1
						// ids are 65536 plus a level below 256, so the demo test against 70000
						// blocks stage 2 and later. The first level of a stage opens the stage
						// intro; any other level opens its dialogs.
						levelToLoad = DataTable.getInteger( gm, "level", -1 );
System.out.println( "Select level - " + levelToLoad );
						
						if ( mIsDemo && levelToLoad > 70000)
						{
							// User reached end of demo, no more levels
							gotoState(STATE_DEMO_END);
						}
						else if ( (levelToLoad & 0xFF) == 0 ) // The first level of a stage shows the stage intro
							gotoState( STATE_WEEK_INTRO );
						else
							gotoState( STATE_SHOW_INTRO );
					}
					else if( gm.mHashName == 49 )
					{
						MenuSelector mMenuSelector_sub;
						
						// pos is the stage button's index in the strip, and it matches the index
						// of that stage's level container.
						int pos = gm.mParent.getChildPosition( gm );
						if( msg == 5 )
						{							
							// A press sorts the strip and selects the matching level container;
							// msg 100 only changes the caption to that stage's title.
							MenuSelector mMenuSelector_root = MenuSelector
								.getMenuSelector( gm.mParent );
							
							mMenuSelector_root.sortItems( gm.mParent );
							
							GameObject root_map = getRoot().getChildTreeByHashName((byte)52 );
							
							if(root_map!=null)
							 {
								GameObject[] container = root_map.getChildArray();
								
								// Select the root levels container
								MenuSelector.getMenuSelector( root_map ).setCurrent(container[pos]);
								
								// sort children
								mMenuSelector_sub = MenuSelector.getMenuSelector( root_map );
								
								mMenuSelector_sub.sortItems(root_map);
							}
							
						}
						else if ( msg == 100 )
							{
								GameObject root_map_text = getRoot().getChildTreeByHashName((byte)68 );
								
								if(root_map_text!=null)
								{
									Helper.changeText(root_map_text, getLevelText(pos) );
								}
							}
					}
				break;
				// Closet buttons carry a style id with bit 7 set (see onClosetSelectBegin), and
				// the start button has hash 35.
				case STATE_CLOSET_SELECT:
				{
					switch (msg)
					{
						case 5:
						{
							// The hash is a byte, so a style code such as 133 arrives as -123; the
							// test still sees bit 7, and & 0x7F recovers 5.
							if ((gm.mHashName&(1<<7))!=0)
							{
							  if (mIsDemo)
								{
									// Show sorry, paid version
									demoPopup = new GameObject();
									demoPopup.focus(true);
									demoPopup.addChild(Helper.makeMessageBox(getText( 588 ), -1, -1, (byte) 37, this, // listener
										(byte) 1, // style
										3, 0xA00DA325, 0xA0CCCCCC, Graphics.HCENTER | Graphics.VCENTER ).focus(true));
										
									getRoot().addChild(demoPopup);
										
									// The closet root (hash 71) stays disabled until onTouched
									// dismisses the popup.
									getRoot().getChildTreeByHashName((byte)71).enable(false);
								}
								else
								{
									styleToEdit = gm.mHashName&0x7F;
									gotoState(STATE_EDITOR);			
								}
							}
							else
							{
								if (gm.mHashName == 35)
								{
									gotoState(STATE_RUNWAY);
								}
							}
						}
						break;
					}
				}
			}
		}
	}	// onMessage
	
	/**
	 * The request is applied by onUpdate on the next frame; if several calls happen before then,
	 * the last one wins.
	 */
	void gotoState( int state )
	{
		mNewState = state;
	}
	
	/**
	 * Applied by onUpdate only while paused.
	 */
	void gotoPauseState( int state )
	{
		mNewPauseState = state;
	}
	
	void gotoSubState( int state )
	{
		mNewSubState = state;
	}
	
	/**
	 * A sound already playing is not restarted.
	 */
	public void playSfx( int id )
	{
		if( soundOn )
		{
			if (!Boxal.isPlaying( gSounds[id] ))
				Boxal.play( gSounds[id], 1 );
		}
	}

	/**
	 * Stops playback and resets mMusicTime only when the track changes; -1 stops music and leaves
	 * nothing pending.
	 */
	public void setMusic(int newMusic, boolean loopNew)
	{	
		if (mMusicToPlay != newMusic)
		{
			stopSound();
			mMusicTime = 0;
		}
		mMusicToPlay = newMusic;
		mLoopMusic = loopNew;
	}	
		
	/**
	 * The loop flag passes -1 as the count to Boxal.play, and 1 otherwise; nothing plays while
	 * sound is off or the track is already playing.
	 */
	public void playMusic( int id, boolean loop )
	{
		if( soundOn )
		{
			if (!Boxal.isPlaying( gSounds[id] ))
				Boxal.play( gSounds[id], loop ? -1 : 1 );
		}
	}
	
	/**
	 * Stops every Boxal sound, not only music.
	 */
	public void stopSound()
	{
		mMusicTime = 0;
		Boxal.stopAll();
	}
	
	/**
	 * The sub-state hooks called by onUpdate are empty.
	 */
	void onSubStateBegin()
	{

	}
	
	void onSubStateEnd()
	{
	}
	
	/**
	 * Fills the whole screen with the given color.
	 */
	void clearScreen( Graphics g, int color )
	{
		g.setColor( color );
		g.fillRect( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT );
	}

	// Levels
	void drawLevelStars( Graphics g, int xOffset, int yOffset, int total, int score  )
	{
		// The empty bar (778) is drawn first, then the full bar (779) through a clip from the
		// bar's left edge. The clip is total*24 pixels wide, plus 9 when total is above 0 and
		// another 9 at 5 or more: 3 stars give 81 pixels and 5 give 138.
		g.drawImage( GameResourceMgr.loadImage( (short)778 ), xOffset, yOffset, Graphics.VCENTER|Graphics.HCENTER );
		
		// Draw stars
		g.setClip( xOffset - ( GameResourceMgr.loadImage( (short)778 ).getWidth() >> 1 ), yOffset - ( GameResourceMgr.loadImage( (short)778 ).getHeight() >> 1 ), total * 24 + (total > 0 ? 9 : 0) + (total < 5 ? 0 : 9), GameResourceMgr.loadImage( (short)778 ).getHeight());
		
		// The clip width decides how many stars appear filled; it is reset afterwards.
		g.drawImage( GameResourceMgr.loadImage( (short)779 ), xOffset, yOffset, Graphics.VCENTER|Graphics.HCENTER );
		
		g.setClip( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT );
		
		if (score<0)
			return;
		
		gFonts[FONT_BIG].drawString( g,  score+"", xOffset, yOffset + 19, Graphics.VCENTER | Graphics.HCENTER );
		
	}
	
	/**
	 * Builds the closet screen under a root with hash 71: the stage background, a menu of the
	 * styles the level uses, a start button with hash 35, and a helper character beside text 567.
	 */
	void onClosetSelectBegin()
	{
		GameObject	root_obj = new GameObject((byte)71);
		root_obj.focus(true);
		
		GameObject ui_container = new GameObject();
				
		// The stage from levelToLoad picks the background.
		ui_container.addProperty( new GameSprite(LevelRunway.getBackgroundImage(levelToLoad >> 16), 0, Graphics.TOP | Graphics.LEFT ) );
		
			root_obj.addChild(ui_container);	
				
			ui_container = new GameObject();
			ui_container.focus(true);
			
			// Requires the LevelRunway built in loading step 0 of this state.
			short[] availableStyles = mLevelRunway.getUsedStyles();		
	
			String[] strings = new String[availableStyles.length];
			byte[] codes = new byte[availableStyles.length];
			
			for (int index = 0; index < availableStyles.length; ++index)
			{
				String styleName = mLevelRunway.getStyleNameById(availableStyles[index]);
	
				strings[index] = styleName;		
				// Bit 7 marks a style button for onMessage, so style ids must fit in 7 bits.
				codes[index] = (byte)(availableStyles[index]|(1 << 7));
			}
			
			int w;
			
			w = GameCanvas.WIDTH_2 / 2;

			GameObject thisMenu = makeSimpleMenu(strings, codes, w,
				0, false);
			
			ui_container.addChild(thisMenu);
			
			// The start button sits one button height plus 20 pixels above the bottom of the game
			// area.
			thisMenu = Helper.makeButton(getText( 570 ), (byte)35, w, GameCanvas.GAME_HEIGHT - GameResourceMgr.getHeight((short)18) - 20, new short[]
				{ 18, 20, 19 }, this, 3, (byte)1);
			
			ui_container.addChild(thisMenu);
						
			root_obj.addChild(ui_container);
			
			mClearColor = 0x12123D;
				
			// Display help message here...
				
			GameObject help = new GameObject( (byte)43 ).focus(true);
		
		// Add the character and message box
			GameObject ui = new GameObject().focus(false);
							
				// The character is drawn above the message box and the button row, and the box is
				// half the screen wide, centred on the right half.
				int p2_h = GameResourceMgr.getHeight( (short)731 );
	
				String text = getText( 567 );
				
				ui.setLocalXY(0, 0);
				
				int messagew = GameCanvas.WIDTH / 2;
				
				int messageh = Helper.getMessageBoxHeight( text,
					(byte) 2, 147,
					messagew, GameCanvas.GAME_HEIGHT - p2_h );
				
				int button_h = GameResourceMgr.getHeight( (short)18 );
						
				Tools.println(" h= ");
				Tools.println(messageh);
				Tools.println(" p2h = ");
				Tools.println(p2_h);
				
				
				ui.addChild( Helper.createSimpleImage( (short)731,
					GameCanvas.WIDTH - (messagew / 2), GameCanvas.GAME_HEIGHT - messageh - button_h, Graphics.LEFT|Graphics.BOTTOM, 0 ) );
								
				ui.addChild( Helper.makeMessageBox( text, -1, 
				-1, (byte) 37, this, (byte) 2, 145, // hash
				messagew, messageh, 0xFFFFFF, 0xFFFFFF, Graphics.HCENTER | Graphics.VCENTER ).focus( true ).
				
				setLocalXY( GameCanvas.WIDTH - (messagew / 2), (p2_h / 4 ) + p2_h - button_h ) );
				
				help.addChild( ui );
				
				help.setLocalXY(0, 0);
				 
				 
			root_obj.addChild(help);				
			
		getRoot().addChild(root_obj);	
	}
	
	/**
	 * Values for the last played level, drawn by onStatePaint on the win and lose screens with the
	 * score times 10.
	 */
	public short lastLevelScore;
	public byte lastLevelStars;
	
	/**
	 * Replaces "{left}", "{right}", "{up}", "{down}" and "{ok}" with key names from getKeyText for
	 * ids 37 to 40 and 45. Touch devices start from text 590, and other devices from text 36.
	 */
	String getHowToPlayText()
	{
		String[] valuesToFind = new String[]{"{left}","{right}","{up}","{down}","{ok}"};		
		int[] values = {37,38,39,40, 45};
		
		String text = getText(touchScreenOn ? 590 : 36);

		for (int i=0; i < valuesToFind.length; i++)
		{
			text = convertString(valuesToFind[i],getKeyText(values[i]),text);
		}
		
		return text;
	}

}	// GameState
