/*
 * Drives the whole game as a state machine: gotoState only queues a state, and the next onUpdate
 * ends the old state, runs one numbered loading step per frame through onStateLoading, and then
 * calls onStateBegin to build that state's GameObject tree under mRoot. Each frame onUpdate turns
 * touch gestures and softkey taps into action codes for onKeyClicked, then updates either the
 * pause overlay or the active state, and onPaint draws a loading arc, the overlay or the root
 * tree, followed by softkeys and particles. Buttons and message boxes report back through
 * onMessage, keyed by the sender's hash name. Localized text comes from a small static table plus
 * a binary language resource read by bab_init and bab. Level scores and stars are read from and
 * written to a record in a versioned byte layout.
 */
package c2ma.android.jojofashion3.hvga.ads;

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
 * Implements UiListener so every menu, button and message box built here, which is created with
 * this instance as listener, calls back into onMessage.
 */
public class GameState implements UiListener, BabbleDefs, GameDefs {

	final int USE_BACK = -1;

	/**
	 * STATE_NULL doubles as the "nothing pending" value of mNewState and as the hidden-softkey id
	 * passed to setSoftkeys.
	 */
	public static final int STATE_NULL = -1;
	public static final int STATE_RESET = -2;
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
	public static final String mBuyGameUrl = "market://details?id=c2ma.android.jojofashion3.installer";	
	
	// left and right softkey text ids, one pair per state
	int[] gSoftkeysTable = {
			-1		, -1		,
			-1		, -1		,
			-1		, -1		,
			8		, 9			,
			-1		, -1		,
			-1		, -1		,
			-1		, -1		,
			-1		, -1		,
			-1		, -1		,
			8		, 9			,
			8		, 9			,
			-1		, -1		,
			-2		, -2		,
			-1		, -1		,
			24		, 21		,
			24		, 7			,
			21		, -1		,
			21		, -1		,
			21		, -1		,
			-1		, -1		,
			-1		, -1		,
			-1		, -1		,
			-1		, -1		,
			59		, -1		,
			21		, -1		,
	};		
	
	/**
	 * Starts at STATE_INIT; the first onStateUpdate sees that state and queues STATE_INTRO, so the
	 * intro begins loading on the second frame.
	 */
	public int mState = 0;
	/**
	 * Pending state set by gotoState and consumed by onUpdate, which resets it to STATE_NULL; only
	 * the last request made within one frame takes effect.
	 */
	public int mNewState = -1;
	public int mLastState = -1;

	/**
	 * Sub-state fields follow the same queue-then-apply pattern as the main state, but their begin
	 * and end hooks are empty.
	 */
	public int mSubState = -1;
	public int mNewSubState = -1;
	public int mLastSubState = -1;
	/**
	 * Queued by gotoPauseState and applied by onUpdate only while paused; mPauseState holds 0, 6
	 * or 9 as listed above setPauseState.
	 */
	public int mNewPauseState = -1;
	public int mPauseState;

	/**
	 * Holds FLAG_CLEAR by default so onPaint fills the screen with mClearColor; the runway and
	 * closet select states zero it because they draw a full background themselves.
	 */
	public int mStateFlags;
	/**
	 * mStateTime is the milliseconds since onStateBegin, refreshed by onStateUpdate; the intro
	 * uses it to switch images every 2000 ms and the outro quits after 3000 ms.
	 */
	public long mStateStartTime;
	public long mStateTime;

	GameCanvas mCanvas;

	public int mClearColor;
    /**
     * While set, drawSoftkeys shifts the matching softkey image down by one pixel; drawSoftkeys
     * clears both flags after every draw, so the press shows for one frame.
     */
    public boolean backPressed;
    public boolean firePressed;

	/**
	 * Pending action code (the ACTION_ values) dispatched by onUpdate to onKeyClicked whenever
	 * nonzero; cleared by consumeKeyClicked and by onStateBegin.
	 */
	int keyClicked, keyPressed;

	/**
	 * mFrameTime is the length of the previous frame in milliseconds, measured in onUpdate and
	 * forced to zero on sudden spikes or watchdog timeouts.
	 */
	public long mFrameStartTime;
	public long mFrameTime;

	/**
	 * mLoadingStep counts the frames spent loading the current state; mMaxLoadingStep, set to 10
	 * by onStateLoading, caps it.
	 */
	public int mLoadingStep;
	public int mMaxLoadingStep;
	public boolean mIsLoading;

	/**
	 * Recomputed at the start of each onUpdate from whether mPausedObject exists.
	 */
	public boolean mIsPaused;

	public boolean soundOn = false;
	
	/**
	 * Root of the current state's scene; onStateEnd replaces it with a fresh focused object,
	 * discarding the previous state's tree.
	 */
	GameObject mRoot;
	
	/**
	 * Track queued by setMusic, with -1 meaning none; onStateUpdate starts it, and a non-looping
	 * track is cleared after one play request.
	 */
	public int mMusicToPlay = -1;
	public boolean mLoopMusic = false;
	public int mMusicTime;

	/**
	 * Toggled on the credits screen when the canvas reports one of two fixed cheat code values;
	 * CHEAT_UNLOCK_LEVELS makes shouldEnable accept every level.
	 */
	public boolean CHEAT_UNLOCK_LEVELS = false;
	public boolean CHEAT_UNLOCK_POWERUPS = false;
	
	/**
	 * Filled in STATE_LOGO from application properties: mBuyMoreMenu adds a main menu entry,
	 * mBuyMoreExit enables a buy prompt on the outro screen.
	 */
	public boolean mBuyMoreMenu = false;
	public boolean mBuyMoreExit = false;
	public String mBuyMoreText, mBuyMoreUrl;
	
	/**
	 * Set once in onInit by isDemoVersion; a demo blocks the style editor and stages above 1, and
	 * shows an extra buy button on the main menu.
	 */
	public boolean mIsDemo = false;
	public String mVersion;
	/**
	 * Index into languages_available of the highlighted entry on the language menu, updated every
	 * frame in STATE_LANGUAGE; getSoftkeyText reads it before any language file is loaded.
	 */
	public byte tempLang = 0;
	/**
	 * Index 0 is the left softkey and index 1 the right one throughout, for images, labels and
	 * visibility.
	 */
	String[] mSoftkeyText;
	Image[] mSoftkey;
	boolean[] mSoftkeyVisible;
	/**
	 * Copies of the softkey labels and visibility taken by onPause and restored by onResume, since
	 * the pause menu overwrites the live ones.
	 */
	String[] mSavedSoftkeyText;
    Image iBackImage, iPauseImage, iNextImage, iCrossImage, iTickImage;
	boolean[] mSavedSoftkeyVisible;
	/**
	 * touchScreenOn is switched on in onInit only for devices reporting neither navigation nor
	 * number keys and not flagged as lacking touch.
	 */
	public boolean touchScreenOn = false;
	public boolean hasKeyboard = true;
	/**
	 * Set by setupLangs when the language list names en-US, which is then mapped onto the en-GB
	 * entry.
	 */
	public boolean bLangSwap = false;
	
	/**
	 * Non-null exactly while the game is paused; it holds the pause overlay whose children
	 * setPauseState rebuilds.
	 */
	GameObject mPausedObject;	
	LevelRunway mLevelRunway;
	Editor mEditor;
	public int numDialogs;
	/**
	 * Packs the chosen level as stage << 16 plus level index; for example stage 2 level 3 is
	 * 0x20003 = 131075, so >> 16 gives 2 and & 0xFF gives 3.
	 */
	int levelToLoad;
	public int styleToEdit = -1;
	public GameObject demoPopup;
	public int[] languages_available;
	/**
	 * Singleton set by the constructor and cleared in onDestroy.
	 */
	public static GameState gInstance = null;
	/**
	 * Set when onPause builds the overlay and cleared when the resume item (hash 45) is chosen.
	 */
	static boolean bSleeping = false;
		
	/**
	 * Separate tree for touch particles, updated and drawn even while paused so effects keep
	 * moving over the overlay.
	 */
	GameObject mParticles;
	GameObject mMainMenu;
	
	/**
	 * Drawn by onStatePaint on the win and lose screens, the score multiplied by ten.
	 */
	public short lastLevelScore;
	public byte lastLevelStars;
	
	/**
	 * These values match keyClicked codes: touch drags map to 1-4, a tap on the left softkey area
	 * to 5 (or 6 on level select) and on the right one to 6.
	 */
	public final static int	ACTION_NONE 	= 0,
							ACTION_LEFT		= 1,
							ACTION_RIGHT	= 2,
							ACTION_UP		= 3,
							ACTION_DOWN		= 4,
							ACTION_FIRE		= 5,
							ACTION_BACK		= 6,
							ACTION_OTHER	= 7,
							ACTION_OPTIONS	= 8;

	public final static int FLAG_CLEAR = 1;

	/**
	 * First byte of the saved record; loadRms reads nothing further when it differs.
	 */
	public static final byte RMS_VERSION = 2;

	/**
	 * Filled by bab_init with 592 decoded strings when string caching is on; getText then reads
	 * only this array.
	 */
	public static String[] gCachedText;
	
	/**
	 * Order matches the SOUND_ index constants below, so SOUND_NAMES[i] is the file for sound id
	 * i.
	 */
	public static final String [] SOUND_NAMES = {
		
			"/theme.ogg",
			"/ingame.ogg",
			"/win_fx.wav",
			"/lose_fx.wav",
			"/menu_sfx_forward.wav",
			"/menu_sfx_back.wav",
			"/place_item_sfx.wav",
	};			

	/**
	 * Passed per slot to Boxal.initSound; true only for the menu forward, menu back and item
	 * select effects.
	 */
	public static final boolean[] SOUND_TYPE = {
			false,		// theme
			false,		// ingame	
			false,		// win
			false,		// lose
			true,		// menu forward
			true,		// menu back
			true,		// select item
	};		
	
	public static final int SOUND_MENU=0		;
	public static final int SOUND_GAME=1		;	
	public static final int SOUND_WIN=2			;	
	public static final int SOUND_LOSE=3		;
	public static final int SOUND_SELECT=4		;
	public static final int SOUND_BACK=5		;
	public static final int SOUND_ITEM_SELECT=6	;
	public static final int SOUND_MAX=7			;
	
	/**
	 * Maps each SOUND_ id to the slot actually played; in one-music mode the game, win and lose
	 * ids all point at the menu slot.
	 */
	public static final int[] gSounds = new int[SOUND_MAX];	
	

/** fonts */	
	public static final String[] FONT_NAMES =
		{
			"/small",
			"/big",
			"/medium",
		};	
	
	/**
	 * Indices into gFonts and FONT_NAMES; loadFonts fills all three slots.
	 */
	public static final byte FONT_SMALL=0;
	public static final byte FONT_BIG=1;
	public static final byte FONT_MEDIUM=2;
	public static final byte FONT_MAX=3;
	
	public static final HFont[] gFonts = new HFont[FONT_MAX];
	
	/**
	 * Indexed by stage number (levelToLoad >> 16) to name analytics events for starting and
	 * finishing a stage.
	 */
	static final String[] weekNames = {"Tokyo", "Amsterdam", "London", "Jakarta", "Rio", "Paris", "Barcelona", "New York"};
	/**
	 * Only stores the canvas and registers the singleton; the scene, softkey arrays and images are
	 * created later by onInit.
	 */
	GameState(GameCanvas canvas) {
		mCanvas = canvas;
		gInstance = this;
	}

	/**
	 * Picks a dialect, loads the matching binary text resource into babdata and opens babdis over
	 * it. A negative pre_dialect means detect it from szLangDefault or the device locale, falling
	 * back to 0 when nothing matches. The resource begins with a 4-byte length followed by that
	 * many bytes. Read errors are swallowed, leaving babdata as it was. With string caching on,
	 * every string is decoded once and the stream is closed, so later lookups must go through
	 * getText.
	 */
	public static void bab_init( String szSrcFile, String szLangDefault, int pre_dialect ) {
		try {
			int dialect = pre_dialect;

			if ( dialect < 0 ) {
				dialect = bab_locale( szLangDefault );

				if ( dialect == -1 ) {
					dialect = 0;
				}
			}
			// drop the partial match flag
			babdialect = (byte)(dialect & 0x7fff);

			// With dialect 1 and source "/language" the resource name becomes "/language.fr-FR".
			String			szFile = szSrcFile + "." + babble_languages[babdialect];


			// try to load babble bin-resource into java byte[]
			InputStream 	is	=  c2ma.android.J2MEProxy.getStream( szFile );
			DataInputStream dis = new DataInputStream( is );

			// first 4 bytes of resource contain its size
			int				size = dis.readInt();

			babdata = new byte[ size ];

			// load full babble bin-resource
			int 			i = 0;
			// A single read may return fewer bytes than asked for, so reading repeats until the
			// declared size has been filled.
			do {
				i  += dis.read( babdata, i, size - i );
			}
			while( i < size );
		}
		catch( IOException e ) { }

		// The stream wraps the whole array so that bab can reset it to position 0 before seeking
		// each string.
		babdis = new DataInputStream( new ByteArrayInputStream( babdata ) );

		gc();

		// In cache mode gCachedText takes over; babdis is released, so bab must not be asked for
		// file-backed ids afterwards.
		if( Boxal.bInfCacheStrings == true ){
			gCachedText = new String [ 592 ];

			for(int a = 0; a < gCachedText.length; ++a)
			{
				gCachedText[a] = bab(a);
			}

			try { babdis.close(); } catch( Exception e ) { }
			babdis = null;
		}
	}
	
	
	/**
	 * Matches a locale string against babble_languages and returns its index, or -1 when no locale
	 * is available or nothing matches. A null argument falls back to the microedition.locale
	 * system property. Case-insensitive whole-code matches win; failing that, the first two
	 * letters are compared and bit 0x8000 marks the result as partial. For example "fr-CA" has no
	 * exact match but shares "fr" with index 1, giving 0x8001 = 32769, which bab_init masks back
	 * to 1.
	 */
	public static int bab_locale( String szLocale ) {
		String szLang = szLocale;

		if ( szLang == null ) {
			try {
				szLang = c2ma.android.J2MEProxy.getProperty( "microedition.locale" );
			} catch ( Exception e ) {
				szLang = null;
			}
		}
		if ( szLang != null ) {
			// locale found, match it with our list of languages
			int dialect = -1;
			
			for ( int i = 0; i < babble_languages.length; i++ ) {
				if ( babble_languages[ i ].toLowerCase().compareTo( szLang.toLowerCase() ) == 0 ) {
					// dialect found
					dialect = i;

					break;
				}
			}
			
			// Second pass runs only when no full code matched, so an exact dialect always beats a
			// language-only match earlier in the list.
			if ( dialect == -1 ) {
				// dialect not found, try to match the language part only
				for ( int i = 0; i < babble_languages.length; i++ ) {
					if ( babble_languages[ i ].toLowerCase().substring( 0, 2 ).compareTo( szLang.toLowerCase().substring( 0, 2 ) ) == 0 ) {
						// partial language found
						dialect = i;

						dialect |= 0x8000;

						break;
					}
				}
			}

			return ( dialect );
		} else {
			// no locale found
			return ( -1 );
		}
	}
	
	public static GameState getInstance() {
		return gInstance;
	}
	
	/**
	 * Returns localized text for an id. Ids 0 to 2 come from babble_szSource in the current
	 * dialect column. Larger ids are read from babdata, which starts with a table of 4-byte
	 * offsets indexed by id minus 3; each offset counts from the end of its own table entry to a
	 * record with two header bytes followed by a UTF string. For id 5 the code skips 8 bytes,
	 * reads the offset stored in bytes 8 to 11, skips that many bytes from byte 12, then 2 more,
	 * and reads the string. Read errors return null.
	 */
	public static String bab(int nID) 
	{
		String str = null;
		try {
			if ( nID <= babble_source_end - babble_source_start ) {
				str = babble_szSource[ nID - babble_source_start ][ babdialect ];
			} 
			else {
				// Rewinds to the start of babdata, since each lookup seeks from scratch.
				babdis.reset();

				babdis.skip( (nID - (babble_source_end - babble_source_start + 1))<<2 );// skip to the right offset, << 2 since there is 4 bytes per int

				babdis.skip( babdis.readInt() );// skip by the offset read from the table

				babdis.skip(2);// skip two header bytes

				str = babdis.readUTF();
			}
		} catch( IOException e ) { }

		return str;
	}
	
	/**
	 * Requests a system garbage collection unless the Boxal flag disables it; callers use it after
	 * dropping large scenes or images.
	 */
	public static void gc(){
		if( Boxal.bInfNoSystemGC == false) {
			c2ma.android.J2MEProxy.gc();
		}
	}	
	
	/**
	 * Chooses between the cache built by bab_init and a direct bab lookup, so callers never need
	 * to know whether caching is on.
	 */
	static String getText(int id)
	{
		String str;

		if( Boxal.bInfCacheStrings )
		{
			System.out.println("gCachedText");
			str = gCachedText[id];
		}
		else
		{
			str = bab(id);
		}

		return str;
	}
		
	/**
	 * Sets the French softkey layout when the loaded dialect is index 1, which is fr-FR in
	 * babble_languages.
	 */
	public void loadLanguage(String  src, String locale, int pre_dialect )
	{
		bab_init( src, locale, pre_dialect );

		Boxal.setFrenchSoftkeys(babdialect == 1);
	}
	
	/**
	 * Builds the sound sources and registers them with Boxal. gSounds[i] records which slot plays
	 * for id i, and only slots that map to themselves get a file and type. With one-music mode,
	 * gSounds becomes {0,0,0,0,4,5,6} and sources 1 to 3 stay null, so game, win and lose requests
	 * all replay the menu theme.
	 */
	public void loadSounds() {

		byte[] enabledSounds = {
			SOUND_MENU, SOUND_GAME, SOUND_WIN, SOUND_LOSE, SOUND_SELECT, SOUND_BACK, SOUND_ITEM_SELECT
		};
		
		if( Boxal.bInfOneMusic )
		{
			enabledSounds[1] = SOUND_MENU;
			enabledSounds[2] = SOUND_MENU;
			enabledSounds[3] = SOUND_MENU;
		}

		String[] 	soundsSrc 	= new String[ enabledSounds.length ];
		boolean[] 	soundsType 	= new boolean[enabledSounds.length ];

		for( int i = 0; i < enabledSounds.length; i++ ) {
			gSounds[i] = enabledSounds[i];
			if( enabledSounds[i] == i ) {
				soundsSrc[i] 	= SOUND_NAMES[i];
				soundsType[i]	= SOUND_TYPE[i];
			}
		}
		
		Boxal.initSound( soundsSrc, soundsType );
	}
	
	/**
	 * Creates the three bitmap fonts. A slot that is already loaded is reused, so calling this
	 * again keeps existing fonts; new fonts get a character spacing of -1.
	 */
	public void loadFonts() {
		byte[] enabledFont = {
			FONT_SMALL, FONT_BIG, FONT_MEDIUM
		};

		for( int i = 0; i < enabledFont.length; i++ ) {
			/* reuse resources */
			if( gFonts[enabledFont[i]] != null ) {
				gFonts[i] = gFonts[enabledFont[i]];
			} else {
				Tools.println("Load font ");
				Tools.println(FONT_NAMES[i]);
				gFonts[i] = new HFont( FONT_NAMES[i] );
				gFonts[i].setCharSpacing(-1);
				
			}
		}
	}
	
	/**
	 * Returns the key name shown beside a softkey label when Boxal.bInfPandQ is set. With a
	 * language loaded, method 48 yields text 48, or text 2 under bInfPandQ, and any other method
	 * yields text 49 or 50. Before a language is loaded (babdialect still -1) only method 48 under
	 * bInfPandQ gets a value, taken from row 2 of babble_szSource in the highlighted language;
	 * otherwise the result is empty.
	 */
	String getSoftkeyText(int method) {
		String res;
		if( babdialect >= 0 ){
			
		switch( method ){
			case 48:	res = !Boxal.bInfPandQ ? getText(48) : getText(2); break;	
			default:	res = !Boxal.bInfPandQ ? getText(49) : getText(50); break;
		}
		}
		else{
			res = Boxal.bInfPandQ && method == 48 ? babble_szSource[2][languages_available[tempLang]] : "";
		}
		
		return res;
	}
	
	/**
	 * Looks up the pair for state n at table entries 2n and 2n+1; for example STATE_SOUND (3)
	 * reads entries 6 and 7, giving text ids 8 and 9, while STATE_RUNWAY (12) reads -2 and -2 and
	 * hides both keys.
	 */
	void setSoftkeys(int n) {
		setSoftkeys(gSoftkeysTable[ ( n << 1) + 0], gSoftkeysTable[( n << 1) + 1]); 
	}
	
	/**
	 * A negative text id becomes null, which hides that softkey instead of looking up text.
	 */
	void setSoftkeys(int left, int right) {
		Tools.println("left:");
		Tools.println(left);
		Tools.println("right:");
		Tools.println(right);
		setSoftkeys((left >= 0 ? getText(left) : null), (right >= 0 ? getText(right) : null));
	}
	
	/**
	 * Null hides a softkey but leaves its old label in place. Under Boxal.bInfPandQ the key name
	 * is wrapped in parentheses, before the left label and after the right one.
	 */
	void setSoftkeys(String left, String right) {
		if( left == null)
		{
			mSoftkeyVisible[0] = false;
		} else {
			mSoftkeyVisible[0] = true;
			if (Boxal.bInfPandQ) {mSoftkeyText[0] = "(" + getSoftkeyText(48) + ") " + left;}
			else {mSoftkeyText[0] = left;}
		}
		if( right == null)
		{
			mSoftkeyVisible[1] = false;
		} else {
			mSoftkeyVisible[1] = true;
			if (Boxal.bInfPandQ) {mSoftkeyText[1] = right + " (" + getSoftkeyText(49) + ")";}
			else {mSoftkeyText[1] = right;}
		}
	}
	
    /**
     * Sets the left label without the bInfPandQ decoration; callers pass null to hide the left key
     * on touch-only devices.
     */
    void setLeftSoftkey( String left) {
        if( left == null) {
            mSoftkeyVisible[0] = false;
        } else {
            mSoftkeyVisible[0] = true;
            mSoftkeyText[0] = left;
        }
    }

	/**
	 * Draws both softkeys in the top-right and bottom-right corners, or as plain text in the
	 * bottom corners when mSoftkey is null, as on the outro screen. The clip is reset first
	 * because earlier drawing may have narrowed it. Both pressed flags are cleared at the end.
	 */
	void drawSoftkeys(Graphics g)
	{		
		// After the language screen, the right key shows the pause image when its label starts
		// with text 10 and the back image otherwise.
		if ( mState > STATE_LANGUAGE && mSoftkey != null ){
			if (mSoftkeyText[1].startsWith(getText(10)))
				mSoftkey[1] = iPauseImage;
			else
				mSoftkey[1] = iBackImage;
		}

		// Image sizes fall back to 0 when there are no images, so the text-only branches below
		// still have values.
		int bxsize = mSoftkey != null ? mSoftkey[1].getWidth() : 0;
		int bysize = mSoftkey != null ? mSoftkey[1].getHeight() : 0; 
		int axsize = mSoftkey != null ? mSoftkey[0].getWidth() : 0;
		int aysize = mSoftkey != null ? mSoftkey[0].getHeight() : 0;

		g.setClip( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);

		// The right key sits at the top-right corner and drops one pixel while fire is pressed;
		// its label is centered on the image except when it is the pause label.
		if( mSoftkeyVisible[1] ) { 
			//right
			if( mSoftkey != null && mSoftkey[1] != null ) {
				g.drawImage(mSoftkey[1], GameCanvas.WIDTH - bxsize, firePressed ? 1 : 0, 0);

				if(mState > STATE_LANGUAGE) {
					if (!mSoftkeyText[1].startsWith(getText(10)))
					{
						gFonts[FONT_BIG].drawString(g,mSoftkeyText[1], GameCanvas.WIDTH - (bxsize>>1), 3 + (bysize>>1), Graphics.HCENTER|Graphics.VCENTER);
					}
				}
			} else {
					gFonts[FONT_BIG].drawString(g, mSoftkeyText[0], 1, GameCanvas.HEIGHT, Graphics.BOTTOM|Graphics.LEFT);
			}
		}
		// The left key image is also anchored to the right edge, at the bottom corner, and drops
		// one pixel while back is pressed.
		if( mSoftkeyVisible[0] ) { 
			//left
			if( mSoftkey != null && mSoftkey[0] != null ) {
				g.drawImage(mSoftkey[0], GameCanvas.WIDTH - axsize, GameCanvas.HEIGHT - aysize + ( backPressed ? 1 : 0), 0);
				gFonts[FONT_BIG].drawString(g,mSoftkeyText[0],GameCanvas.WIDTH - (axsize>>1),GameCanvas.HEIGHT - (aysize>>1) + 3, Graphics.HCENTER|Graphics.VCENTER);
			} else {
				gFonts[FONT_BIG].drawString(g, mSoftkeyText[1], GameCanvas.WIDTH - 1, GameCanvas.HEIGHT, Graphics.BOTTOM|Graphics.RIGHT);
			}
		}

        firePressed = false;
        backPressed = false;
	}

    /**
     * Shows a banner type chosen by the state being entered: 7 for the main menu, 5 for closet
     * select or for level select on screens taller than 500 pixels, 4 for both intro screens. For
     * any other state a visible banner is hidden.
     */
    void filterAds(int oldState, int newState) {
        if(newState == STATE_MAIN_MENU) {
            mCanvas.mMidlet.showAdBanner(7);
        } else if(newState == STATE_CLOSET_SELECT || (newState == STATE_SELECT_LEVEL && GameCanvas.HEIGHT > 500)) {
            mCanvas.mMidlet.showAdBanner(5);
        } else if(newState == STATE_WEEK_INTRO || newState == STATE_SHOW_INTRO) {
            mCanvas.mMidlet.showAdBanner(4);
        } else {
            if(mCanvas.mMidlet.isAdVisible()) {
                mCanvas.mMidlet.hideAdBanner();
            }
        }
    }

	/**
	 * Must run before the first update or paint, because it creates the root and particle trees,
	 * the softkey arrays and images, and decides whether touch input is used.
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

        iNextImage  = GameResourceMgr.loadImage((short) 726);
        iBackImage  = GameResourceMgr.loadImage((short) 6);
        iPauseImage = GameResourceMgr.loadImage((short) 729);  

		mSoftkey[0] = iNextImage;
		mSoftkey[1] = iBackImage;

		// Demo status and the version string are read once here; credits and the help, buy and
		// closet screens depend on them.
		mIsDemo = isDemoVersion();
		mVersion = appProperty("MIDlet-Version");

		mFrameStartTime = System.currentTimeMillis();
		
		hasKeyboard = Boxal.bInfNavKeys || Boxal.bInfNumKeys;
		if(!hasKeyboard && !Boxal.bInfNoTouch)
			touchScreenOn = true;
	}

    /**
     * Handles one action code. Input is ignored while loading. When paused, back or options closes
     * the options or quit-confirm page and returns to pause state 0, or resumes from the pause
     * menu itself, and fire on the quit confirmation resumes and goes to the main menu. Otherwise
     * fire and back play their effect sounds and the current state decides the transition.
     */
    void onKeyClicked(int action) {
		
		if(mIsLoading) return;
		
		if (mIsPaused) {
			// Pause state 6 returns to the pause menu and stays paused, state 9 queues the pause
			// menu and falls through to resume, and the pause menu itself resumes directly.
			if(action == ACTION_BACK) {		
				switch(mPauseState) {
					case 6:
						gotoPauseState(0);
						return;
					case 9:
						gotoPauseState(0);
						break;
				}
				onResume();
			} else if (action == ACTION_OPTIONS){
				System.out.println(" Jestem w onKeyAction ACTION_OPTIONS");
				switch(mPauseState) {

					case 6:

						gotoPauseState(0);
						return;
					case 9:
						gotoPauseState(0);
						break;
				}
				onResume();
			} else if (action == ACTION_FIRE) {
				switch (mPauseState) {
					case 9:
						onResume();
						gotoState(STATE_MAIN_MENU);
						break;
				}
			}
		} else 
		{
			if( action == ACTION_FIRE ){
				playSfx( SOUND_SELECT );
			}
			else if( action == ACTION_BACK ){
				playSfx( SOUND_BACK );
			}

			Tools.println("action ");
			Tools.println(action);
			
			// Actions not listed for a state are ignored.
			switch (mState) {
				case STATE_INTRO:
					gotoState(STATE_LANGUAGE);	
					break;
				// Back selects silence and fire selects sound; any other action breaks out before
				// the transition, so only a yes or no answer leaves this screen.
				case STATE_SOUND:
					if (action == ACTION_BACK) {
						soundOn = false;
					} else if (action == ACTION_FIRE) {
						soundOn = true;
					} else break;
					gotoState(STATE_LOGO);
					break;
				// On keyboard devices any key leaves the logo; touch devices leave it through
				// onTouched instead.
				case STATE_LOGO:
					if(!touchScreenOn) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_MAIN_MENU:
					switch (action) {
						case ACTION_BACK:
							mCanvas.quit();
							break;
					}
					break;
				case STATE_OPTIONS:
				case STATE_HELP:
					if (action == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_CREDITS:
					if (action == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_EXIT:
					if( action == ACTION_FIRE ) { 
						mCanvas.quit();
					} 
					if( action == ACTION_BACK ) {
						gotoState(STATE_MAIN_MENU);
					}
					break;
				case STATE_RUNWAY:
					System.out.println("passing to state runway " + action);
					mLevelRunway.onKeyClicked(action);
					break;	
				case STATE_SELECT_LEVEL:
					if (action == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}
					break;	
				// Fire advances through nextLevel, back replays the same level because levelToLoad
				// is unchanged.
				case STATE_LEVEL_WIN:	
					if (action == ACTION_FIRE) {
						nextLevel(true);
					} else if (action == ACTION_BACK) {
						gotoState(STATE_RUNWAY);
					}	
					break;						
				case STATE_LEVEL_LOSE:
					if (action == ACTION_FIRE) {
						gotoState(STATE_RUNWAY);
					} else if (action == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}	
					break;
				case STATE_END_GAME:
					if (action == ACTION_FIRE) {
						gotoState(STATE_MAIN_MENU);
					}					
					break;
				case STATE_WEEK_INTRO:
					if (action == ACTION_FIRE) {
						gotoState(STATE_SHOW_INTRO);
					} else if (action == ACTION_BACK) {
						gotoState(STATE_SELECT_LEVEL);
					}	
					break;
				// Each fire moves focus from the visible dialog page to the next. Pages alternate
				// between x = 0 and x = WIDTH inside the container, so after an even page the
				// container is sent to -WIDTH and after an odd page back to 0, bringing the next
				// page into view. The page before the current one is hidden, and after the last
				// page play continues to the runway or the closet select.
				case STATE_SHOW_INTRO:
					if (action == ACTION_FIRE) {
						// move on to the next dialog page, or leave after the last one
						GameObject pages = getRoot().getChildByHashName((byte) 43);
						GameObject[] childArray = pages.getChildArray();
						for(int i = 0; i < childArray.length; ++i)
							if(childArray[i].hasFocus())
							{
								childArray[i].focus(false);
								System.out.println("i =" + i + " max =" + childArray.length);
								if(i < childArray.length - 1) 
								{
									childArray[i+1].focus(true);

									pages.getPropertyByHashType(Hash.OBJECT_MOVER).destroy();
									// The old mover is destroyed before the new one is added, so
									// only one slide is active on the container at a time.
									if (i % 2 == 0)
									{
										pages.addProperty(new ObjectExtension( -GameCanvas.WIDTH, 0, 10));
									}
									else
									{
										pages.addProperty(new ObjectExtension( 0, 0, 10));
									}
									childArray[i+1].enableAndVisible(true);
									if( i > 0 )
									{
										childArray[i-1].enableAndVisible(false);
									}
									break;
								}
								else
								{
									// A levelToLoad of 0xffff goes straight to the runway; any
									// other value opens the closet select first.
									if ( levelToLoad == 0xffff )
										gotoState(STATE_RUNWAY);
									else
										gotoState(GameState.STATE_CLOSET_SELECT);
								}
							}
					} else if (action == ACTION_BACK) {
						// Back returns to whichever state was active before this one.
						gotoState(mLastState);
					}
					break;		
				case STATE_CLOSET_SELECT: 
					if ( action == ACTION_BACK) {
						gotoState(GameState.STATE_SELECT_LEVEL);
					}
					break;
				// Within this case mState is STATE_OUTRO, so fire only leaves through the buy link
				// when mBuyMoreExit is set, and back quits only in that same case; otherwise the
				// screen quits by itself after three seconds.
				case STATE_OUTRO:
					if( action == ACTION_FIRE ){
						if( mBuyMoreMenu && ( mState == STATE_BUY_GAME || mState == STATE_MORE_GAMES || mState == STATE_DEMO_END ) 
								|| mBuyMoreExit && mState == STATE_OUTRO ){
							AdManager.get().analyticsEvent("Buy More", "from state", mState==STATE_MORE_GAMES ? "Menu Option" : "Outtro");
							mCanvas.mMidlet.mGotoUrl = mBuyMoreUrl;
							mCanvas.quit();
						}
					}
					if (action == ACTION_BACK) {
						if(mState == STATE_OUTRO) {
							if(mBuyMoreExit) {
								mCanvas.quit();
							}
						} else {
							gotoState(STATE_MAIN_MENU); 
						}
					}
					break;
				// Fire sends the player to mBuyMoreUrl and quits only when the buy menu option is
				// enabled; back always returns to the main menu.
				case STATE_BUY_GAME:
				case STATE_MORE_GAMES:
				case STATE_DEMO_END:{		
					if( action == ACTION_FIRE 
						&& ( mBuyMoreMenu && ( mState == STATE_BUY_GAME || mState == STATE_MORE_GAMES || mState == STATE_DEMO_END ) 
								|| mBuyMoreExit && mState == STATE_OUTRO )
						){
						AdManager.get().analyticsEvent("Buy More", "from state", mState==STATE_MORE_GAMES ? "Menu Option" : "Outtro");
						mCanvas.mMidlet.mGotoUrl = mBuyMoreUrl;
						mCanvas.quit();		
					}				
					if (action == ACTION_BACK) {
						gotoState(STATE_MAIN_MENU);
					}	
				}
					break;
				default:
					break;
			}			
		}		
	}
	/**
	 * Reads the C2M-BuySetup property and the per-language C2M-URL- property; both must be
	 * non-empty, and then the button shows when the setup contains "menu" (menu=true) or "exit"
	 * (menu=false). For example a setup of "menu,exit" with a URL enables both.
	 */
	private boolean showBuyButton(boolean menu){
		boolean show = true;
		String buySetup = appProperty( "C2M-BuySetup" );
		String buyUrl = appProperty( "C2M-URL-" + babble_languages[ babdialect ] );
		if( buySetup != null && buySetup.length() != 0 && buyUrl != null && buyUrl.length() != 0 ){
			if( menu ){
				// show if &menu's there
				show = buySetup.indexOf( "menu" ) > -1;
			}else{
				// show if &exit's there
				show = buySetup.indexOf( "exit" ) > -1;
			}
		}else{
			show = false;
		}
		return show;
	}
	/**
	 * Returns the buy label from the per-language C2M-Label- property, or text 587 in the demo and
	 * 584 otherwise when that property is missing or empty. Property text may contain backslash-u
	 * escapes, decoded in place, and the result is cut to at most 16 characters.
	 */
	public String getBuyLabel(){
		String newLabel = appProperty( "C2M-Label-" + babble_languages[ babdialect ]);
		if( newLabel == null || newLabel.length() == 0 ){
			if( mIsDemo )
				newLabel = GameState.getText( 587 );
			else
				newLabel = GameState.getText( 584 );
		}else{
			String resString = "";
			if( newLabel.indexOf("\\u") >= 0 ){
				// decode \\uXXXX escapes written in the property
				StringBuffer sb = new StringBuffer( newLabel );				
				for( int i = 0; i < sb.length(); i++ ) {
					if( sb.charAt( i ) == '\\' && sb.charAt( i + 1 ) == 'u' ) {
						char [] cHex = new char[ 4 ];
						sb.getChars( i + 2, i + 6, cHex, 0 );
						sb.setCharAt( i, ( char )Integer.parseInt( new String( cHex ), 16 ) );
						sb.delete( i + 1, i + 6 );
					}
				}
				resString = sb.toString();
			}else{
				resString = newLabel;
			}
			newLabel = resString.substring( 0, resString.length() < 16 ? resString.length() : 16 );
		}
		return newLabel;
	}
	/**
	 * Converts a missing or empty per-language URL property to null.
	 */
	public String getBuyURL(){
		String newUrl = appProperty( "C2M-URL-" + babble_languages[ babdialect ]);
		if( newUrl == null || newUrl.length() == 0 ){
			newUrl = null;
		}
		return newUrl;
	}
	
	
	/**
	 * Leaves pause: restores the softkeys saved by onPause, destroys the overlay, clears pending
	 * input, rebuilds the main menu when that is the current state and refreshes the ad banner for
	 * it.
	 */
	void onResume(){
		if(mPausedObject!=null) {
			mSoftkeyVisible[0] = mSavedSoftkeyVisible[0];
			mSoftkeyVisible[1] = mSavedSoftkeyVisible[1];
			mSoftkeyText[0] = mSavedSoftkeyText[0];
			mSoftkeyText[1] = mSavedSoftkeyText[1];			
			mPausedObject.destroyNow();
		}
		mPausedObject=null;
		consumeKeyClicked();
		if (mState == STATE_MAIN_MENU) {
			onMainMenuBegin();
		}

        filterAds(mLastState, mState);
	}
	/**
	 * Runs onResume first so the overlay is gone, then onStateEnd so the runway or editor is
	 * released, and only then destroys the root and particle trees and clears the singleton.
	 */
	void onDestroy() {
		Tools.println("onDestroy state " );
		
		c2ma.android.J2MEProxy.gc();		

		onResume();
		onStateEnd();
		
		mRoot.destroyNow();
                gInstance = null;
		if (mParticles!=null) {
			mParticles.destroyNow();
		}
		mParticles=null;		
	}		
	
	/**
	 * Counts as a demo unless the C2M-Demo property is present and its trimmed hash equals one
	 * fixed value.
	 */
	public boolean isDemoVersion(){
		String t = appProperty( "C2M-Demo" );
		return t==null || t.length()==0 || t.trim().hashCode()!=-1657742682;
	}
	public String appProperty(String name) {
		return mCanvas.mMidlet.getAppProperty(name);
	}

	/**
	 * Scales a height designed for a 320-pixel-high screen using 8-bit fixed point; with HEIGHT
	 * 480 the factor is (480 << 8) / 320 = 384, and h = 100 gives 384 * 100 >> 8 = 150.
	 */
	int calcHeight(int h) {
		return (GameCanvas.HEIGHT << 8) / 320 * h >> 8;
	}

	/**
	 * Same fixed-point scaling against a 480-pixel width; with WIDTH 800 the factor truncates to
	 * 426, so w = 240 gives 102240 >> 8 = 399 rather than 400.
	 */
	int calcWidth(int w) {
		return (GameCanvas.WIDTH << 8) / 480 * w >> 8;
	}

	void clearScreen(Graphics g, int color) {
		g.setColor(color);
		g.fillRect(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);
	}

	/**
	 * Draws image 761 centered at (x, y), then image 762 through a clip starting at the left edge
	 * of image 761. The clip width is stars * 14, plus 5 when stars > 0 and another 5 when stars
	 * >= 5: 3 stars show 47 pixels, 5 stars 80, and 0 stars nothing. A non-negative score is
	 * printed 13 pixels below the centre.
	 */
	void drawLevelStars(Graphics g, int x, int y, int stars, int score) {
		g.drawImage(GameResourceMgr.loadImage((short) 761), x, y, 3);
		// clip the full stars image to the number of stars earned
		g.setClip(x - (GameResourceMgr.loadImage((short) 761).getWidth() >> 1),
				y - (GameResourceMgr.loadImage((short) 761).getHeight() >> 1),
				(stars < 5 ? 0 : 5) + ((stars > 0 ? 5 : 0) + stars * 14), GameResourceMgr.loadImage((short) 761).getHeight());
		// The clip is restored afterwards so later drawing is not cut off.
		g.drawImage(GameResourceMgr.loadImage((short) 762), x, y, 3);
		g.setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);
		if (score >= 0) {
			gFonts[FONT_BIG].drawString(g, "" + score, x, y + 13, 3);
		}
	}

	/**
	 * Performs one loading step per frame and returns true when loading is finished.
	 * onStateLoading runs before the bound check, so it is also called at the last step. The
	 * runway loader never reports done, so it gets step 0 plus ten loadNext calls (steps 1 to 10)
	 * before this returns true.
	 */
	boolean onLoading() {
		if (!onStateLoading() && mLoadingStep < mMaxLoadingStep) { // onStateLoading returns true when the state has nothing left to load
			++mLoadingStep;
			return false;
		}
		return true;
	}
	
	GameObject makeSimpleMenu(String[] itemList, byte[] ids, int menuTop, boolean centered) {
		return makeSimpleMenu(itemList, ids, menuTop, centered, this);
	}
	/**
	 * Overloads default the listener to this instance and the x position to the screen centre.
	 */
	GameObject makeSimpleMenu(String[] itemList, byte[] ids, int menuTop, boolean centered, UiListener lst) {
		return makeSimpleMenu(itemList, ids, GameCanvas.WIDTH_2, menuTop, centered, lst);	
	}
	GameObject makeSimpleMenu(String[] itemList, byte[] ids, int menuX, int menuTop, boolean centered) {
		return makeSimpleMenu(itemList, ids, menuX, menuTop, centered, this);	
	}
	/**
	 * Builds a vertical menu: a container holding hidden up and down arrow images (hash 41 and 42)
	 * and the item list (hash 27) driven by a MenuSelector. ids supplies each button's hash name,
	 * which onMessage later sees as sender.mHashName. Item labels are limited to seven eighths of
	 * the button image width and scroll horizontally when longer.
	 */
	GameObject makeSimpleMenu(String[] itemList, byte[] ids, int menuX, int menuTop, boolean centered, UiListener lst) {
		GameObject menuItemList = new GameObject();
		GameObject menuItems = new GameObject((byte) 27);

		int x = menuX;
		int itemSpacing;
		// h is the vertical space below menuTop with a 5-pixel margin; h3 is the button image
		// height plus a tenth of it, the pitch between items.
		int h = GameCanvas.HEIGHT - menuTop - 5;
		int h2 = GameResourceMgr.loadImage((short) 17).getHeight();
		int h3 = (h2 / 10) + h2;

		MenuSelector sel = new MenuSelector((byte) 3, h,GameResourceMgr.loadImage((short) 17).getWidth(), h3);
		sel.mDontHighlight = true;
		sel.reverse();
		menuItems.addProperty(sel);
		menuItems.setLocalX(x);
		// When centered and the items fit, the list moves down by half the leftover space; with h
		// = 283, h3 = 55 and three items the offset is (283 - 165) / 2 = 59, placing the list at
		// 59 + menuTop + 141.
		menuItems.setLocalY( (centered  && ids.length * h3 < h ? (h - ids.length * h3)/2 : 0) + (menuTop + h/2));

		menuItemList.addChild((GameObject) Helper.createSimpleImage((short) 3, GameCanvas.WIDTH, menuTop, 24, 0, (byte) 41).visible(false));
		menuItemList.addChild((GameObject) Helper.createSimpleImage((short) 0, GameCanvas.WIDTH, menuTop + h, 40, 0, (byte) 42).visible(false));

		int itemCount = ids.length;
		itemSpacing = (h/(itemCount + 1)) ;
		for (int i = 0; i < itemCount; i++) {
			GameObject control = Helper.makeButton(itemList[i], ids[i], 0, 0, new short[] {
					17, 19, 18}, lst, 3, (byte) 1);

			menuItems.addChild(control);

			GameObject data = control.getChildByHashName((byte) 5);
			if (data != null) {
				GameText text = GameText.getGameText(data);
				text.setWidth(GameResourceMgr.getWidth((short) 17) - (GameResourceMgr.getWidth((short) 17) / 8));
				text.setScrollX(true);
			}
		}

		menuItems.focus(true);
		menuItemList.addChild(menuItems);

		menuItemList.focus(true);
		return menuItemList;	
	}
	/**
	 * The in-game options only offer the sound toggle (hash 39); elsewhere a credits entry (hash
	 * 8) follows, and onMessage in STATE_OPTIONS handles both ids.
	 */
	GameObject makeOptions() {
		GameObject options;
		if(mState == STATE_RUNWAY) {
			options = makeSimpleMenu(
				new String[] {getSoundText()},
				new byte[] {39}, 32, true);		
		} else {
			options = makeSimpleMenu(
				new String[] {getSoundText(), getText(6)},
				new byte[] {39, 8}, 32, true);		
		}
		Helper.addTiledSprite(options, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
		options.focus(true);
		// Touch-only devices lose the left softkey here because menu items are tapped directly.
		if(touchScreenOn && !hasKeyboard)
            setLeftSoftkey(null);
		return options;		
	}
			
	/**
	 * Runs one frame in a fixed order: touch input, frame timing, pause detection, touch-to-action
	 * mapping, action dispatch, any queued state change, one loading step, then the update of
	 * either the overlay or the state and root tree, and finally touch particles.
	 */
	void onUpdate() {
		
		if( touchScreenOn ) {
			TouchScreen.getInstance().onUpdate();
			if( TouchScreen._pointer_state == 2 ) {
				onTouched( 2, TouchScreen._pointer_x, TouchScreen._pointer_y );
			}
		}

		// mFrameTime is the time since the previous frame started; a frame more than ten times
		// longer than the one before is treated as a stall and counted as zero, so 40 ms followed
		// by 500 ms yields 0.
		long tmpFrameTime = mFrameTime;
		mFrameTime = System.currentTimeMillis() - mFrameStartTime;
		
		if (tmpFrameTime > 0 && tmpFrameTime * 10 < mFrameTime) {
			mFrameTime = 0;
		}

        // The watchdog drops any frame longer than the configured timeout to zero as well.
        if(Boxal.bInfUseWatchdog)
        {
            if (mFrameTime > Boxal.iInfWatchdogTimeout)
                mFrameTime = 0;
        }

        mFrameStartTime = System.currentTimeMillis();
		
		// The UI manager is hidden for every paused frame so its controls do not cover the
		// overlay.
		mIsPaused = false;
		if (mPausedObject != null) {
			UIManager.get().hide();
			mIsPaused = true;
		}	

		if( touchScreenOn ) {
			// On the unpaused runway every pending action except fire, back and options is
			// dropped; drag directions assigned further down are still kept for this frame.
			if( (mState == STATE_RUNWAY) && ( !mIsPaused ) && !( keyClicked == 5 || keyClicked == 6 || keyClicked == 8) ) {
				keyClicked = 0;
			}
            // Releasing the pointer over the left softkey area (bottom right) acts as fire, or as
            // back on level select; the right softkey area (top right) acts as back. The touch
            // state is reset so the same release is not handled twice.
            if (mSoftkey != null && mSoftkeyVisible[0] && TouchScreen.PointerReleased(GameCanvas.WIDTH - mSoftkey[0].getWidth(), GameCanvas.HEIGHT - mSoftkey[0].getHeight(), mSoftkey[0].getWidth(), mSoftkey[0].getHeight())) {
				if (mState == STATE_SELECT_LEVEL) {
					keyClicked = 6;
				} else {
					keyClicked = 5;
				}

				TouchScreen.getInstance().resetState();
			} else if(mSoftkey != null && mSoftkeyVisible[1] && TouchScreen.PointerReleased(GameCanvas.WIDTH - mSoftkey[1].getWidth(), 0 , mSoftkey[1].getWidth(), mSoftkey[1].getHeight())) {
				keyClicked = 6;
				TouchScreen.getInstance().resetState();				
			}
		}

		// Drags map to directions: drag code 3 gives LEFT, 4 RIGHT, 1 UP and 2 DOWN.
		if( touchScreenOn ) {
			if( TouchScreen.PointerDragged( 3 ) )
				keyClicked = 1;
			else if( TouchScreen.PointerDragged( 4 ) )
				keyClicked = 2;
			else if( TouchScreen.PointerDragged( 1 ) )
				keyClicked = 3;
			else if( TouchScreen.PointerDragged( 2 ) )
				keyClicked = 4;
		}			

		if( keyClicked != 0) {
			onKeyClicked(keyClicked);
		}
		
		
		// The transition ends the old state, which replaces mRoot, before the new state starts
		// loading; onStateBegin only runs when loading ends, which for states with nothing to load
		// is later in this same frame.
		if (mNewState != STATE_NULL) {
			filterAds(mState, mNewState);
			onStateEnd();
			mLastState = mState;
			mState = mNewState;			
			mNewState = STATE_NULL;
			onLoadingStart();
		}

		// Sub-states switch immediately with no loading phase.
		if (mNewSubState != -1) {
			filterAds(mSubState, mNewSubState);
			onSubStateEnd();
			mLastSubState = mSubState;
			mSubState = mNewSubState;
			mNewSubState = -1;
			onSubStateBegin();
		}
		// For a state with nothing to load, onStateLoading returns true at step 0, so onLoadingEnd
		// and onStateBegin run within the frame of the transition.
		if (mIsLoading) {
			if (onLoading()) {
				onLoadingEnd();
			}
		}
		// While paused only the queued pause page, the overlay and the particles update; the state
		// logic and root tree are frozen.
		if (mIsPaused) {
			if (mNewPauseState != -1) {				
				setPauseState(mNewPauseState);
				mNewPauseState = -1;				
			}			
			if (mPausedObject != null) {
				mPausedObject.onUpdate(this);
			}
			if (mParticles != null) {
				mParticles.onUpdate(this);
			}
		} else {
			// Nothing of the state updates during loading, because the tree being built is
			// incomplete until onStateBegin.
			if (!mIsLoading) {
				onStateUpdate();
				if (mRoot != null)
					mRoot.onUpdate(this);

				if (mParticles != null) {
					mParticles.onUpdate(this);
				}
			}
		}
			
		
		// Pointer state 1 calls addParticles with count 5 and dist 15, pointer state 3 with 1 and
		// 2, so a press throws a bigger burst than the other pointer state.
		if ( !mIsLoading ) {
			if( touchScreenOn ) {
				boolean pressedDown 	= TouchScreen._pointer_state == 1;
				boolean pressedOther 	= TouchScreen._pointer_state == 3;

				if( pressedDown || pressedOther )
					addParticles( TouchScreen._pointer_x, TouchScreen._pointer_y, pressedDown  ? 5 : 1, pressedDown ? 15 : 2 );
			}
		}
	}

	/**
	 * The screen is cleared first when FLAG_CLEAR is set, then exactly one of three scenes is
	 * drawn: the loading arc, the pause overlay, or the root tree with state extras.
	 */
	void onPaint(Graphics g) {
		if ((mStateFlags & FLAG_CLEAR) != 0) {
			clearScreen(g, mClearColor);
		}		

		if (mIsLoading) {
			int r = GameCanvas.WIDTH / 8;
			g.setColor(0x097315);
			// The loading indicator is a 45-degree slice of a circle whose diameter is WIDTH / 8,
			// rotated 45 degrees per step; step 3 starts at 135 degrees.
			g.fillArc(GameCanvas.WIDTH_2 - (r / 2), GameCanvas.HEIGHT_2 - (r / 2), r, r, (mLoadingStep % 8) * 45 % 360, 45);	
		} else {
			// The paused scene omits the root tree, so the overlay's tiled background stands in
			// for the game view.
			if (mIsPaused) {
				if (mPausedObject!=null) {					
					GameObject.onPaintNext(mPausedObject, g);
					drawSoftkeys(g);
					if (mParticles != null) {
						GameObject.onPaintNext(mParticles, g);
					}
				}
			} else {				
				if (mRoot!= null)
					GameObject.onPaintNext(mRoot, g);
				
				// Color filter and image scale are reset after drawing the tree so state painting
				// starts from default settings, and again at the end for the next frame.
				AndroidTools.removeColorFilter( g );
				AndroidTools.setImageScale( g, 1f, 1f );

				onStatePaint(g);
				
				drawSoftkeys(g);
				
				if (mParticles != null) {
					GameObject.onPaintNext(mParticles, g);
				}

				AndroidTools.removeColorFilter( g );
				AndroidTools.setImageScale( g, 1f, 1f );
			}
		}
	}

	/**
	 * Adds drawing that is not part of the GameObject tree; it runs after the root and before the
	 * softkeys.
	 */
	void onStatePaint(Graphics g) {
		switch (mState) {
			case STATE_RUNWAY:
				mLevelRunway.onPaint(g);
				break;
			case STATE_LEVEL_WIN:
			case STATE_LEVEL_LOSE:
				// Stars and score are drawn at a fixed position near the top-left corner.
				drawLevelStars(g, 54, 15, lastLevelStars, lastLevelScore * 10);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Empty hooks called by onUpdate around sub-state changes.
	 */
	void onSubStateBegin() {

	}
	void onSubStateEnd() {

	}
	/**
	 * Builds the scene for mState once its loading has finished. Defaults are reset first (clear
	 * flag, black background, no pending action), then softkeys and music are set, then each state
	 * adds its objects to the root; several states override the defaults afterwards.
	 */
	void onStateBegin() {
		mStateFlags = FLAG_CLEAR;
		mStateStartTime = System.currentTimeMillis();
		mStateTime = 0;
		mClearColor = 0;
		keyClicked = 0;

		// Softkey labels need a loaded language, so they are skipped on the screens before a
		// language is chosen.
		if(babdata!=null) {
			setSoftkeys(mState);		
		}

		// From the logo onward the runway plays game music and every other state loops menu music;
		// the win and lose screens replace it with a one-shot jingle below.
		if (mState >= STATE_LOGO) {
			if (mState == STATE_RUNWAY) {
				setMusic(SOUND_GAME, true);
			} else {
				setMusic(SOUND_MENU, true);
			}
		}		
		
		switch (mState) {
			// Adds two full-screen splash children; onStateUpdate shows them one at a time for two
			// seconds each.
			case STATE_INTRO: {
				mClearColor = 0xFFFFFF;
				GameObject splashImage = Helper.createSimpleImage((short) 719, GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2, 3, 0);
				getRoot().addChild(splashImage);

				GameObject zuna = new GameObject();
				zuna.addProperty(new GameShape().setRect(GameCanvas.WIDTH, GameCanvas.HEIGHT, 0x1D9ED4, true));
				zuna.addChild(Helper.createSimpleImage((short) 751, GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2, 3, 0));
				getRoot().addChild(zuna);
				
				break;
			}
			// A single available language is loaded at once and the menu is skipped; otherwise
			// each menu item carries its babble_languages index as hash name, which onMessage uses
			// to load the chosen language.
			case STATE_LANGUAGE:
				languages_available = setupLangs();
				if(languages_available.length == 1) {
					loadLanguage("/language", babble_languages[languages_available[0]], -1);
					Tools.println("init lang");
					gotoState(STATE_SOUND);
				} else {
					// Labels come from row 0 of babble_szSource because no language file is loaded
					// yet.
					String[] labels = new String[languages_available.length];
					byte[] actions = new byte[languages_available.length];
					for(int i = 0; i < actions.length; ++i) {
						
						labels[i] = babble_szSource[0][languages_available[i]];
						actions[i] = (byte)languages_available[i];
						Tools.println("lang");
						Tools.println(i);
					}
					mMainMenu = makeSimpleMenu(labels, actions, 32, true);
					Helper.addTiledSprite(mMainMenu, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
					getRoot().addChild(mMainMenu);
				}
				if(touchScreenOn && !hasKeyboard)
	                setLeftSoftkey(null);							
				break;
			// The yes/no box (text 11) is answered through onKeyClicked: fire turns sound on, back
			// turns it off.
			case STATE_SOUND: {
				GameObject options = new GameObject();
				Helper.addTiledSprite(options, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				options.focus(true);							
				options.addChild(Helper.makeYesNoMessageBox(11, this));
				getRoot().addChild(options);
				break;
			}
			// Computes the buy label, URL and both visibility flags here, so they are ready before
			// the main menu or any buy screen is built.
			case STATE_LOGO: {
				mClearColor = 0x12123D;
				getRoot().addChild(makeMainMenuLogo(0));


				// Touch devices get prompt text 591, keyboard devices text 27.
				String text = getText(touchScreenOn?591:27);

				getRoot().addChild(Helper.makeLabel(text, FONT_SMALL, GameCanvas.WIDTH_2, GameCanvas.HEIGHT - GameCanvas.HEIGHT/4, 3, (byte)2, GameCanvas.WIDTH - 5, -1, false)
						.addProperty(new BlinkOnFocus(true)));

				getRoot().addChild(Helper.createSimpleImage((short) 643, GameCanvas.WIDTH, 0, 24, 0));

				mBuyMoreText = getBuyLabel();
				mBuyMoreUrl = getBuyURL();
				mBuyMoreMenu = showBuyButton( true );
				mBuyMoreExit = showBuyButton( false );
				break;
			}
			case STATE_MAIN_MENU: {
				onMainMenuBegin();
				break;
			}			
			case STATE_OPTIONS: {
				getRoot().addChild(makeOptions());			
				break;
			}
			// The help text's {moregames} placeholder becomes a buy line, itself built by putting
			// the buy label into {more} of text 579 or 580, or a single space when the buy menu is
			// off; the key instructions are appended after text 57.
			case STATE_HELP: {
				String help = getText(15);
				String more;
				if(mBuyMoreMenu) {
					String buy = convertString("{more}", mBuyMoreText, mIsDemo ? getText(579) : getText(580));
					more = "\n" + buy + "\n";
				} else {
					more = " ";
				}
				help = convertString("{moregames}", more, help);
				help += "\n\n" + getText(57) + "\n\n" + getHowToPlayText();

				GameObject options = new GameObject();
				Helper.addTiledSprite(options, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				options.focus(true);
				options.addChild(Helper.makeMessageBox(help, -1, -1, (byte) 37, this, (byte)1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true));
				getRoot().addChild(options);
				break;
			}
			// Text 17's {ver} placeholder receives the app version, followed by text 54 in the
			// demo.
			case STATE_CREDITS: {
				String credits = getText(16) + "\n\n" + convertString("{ver}", mVersion + (mIsDemo ? " " + getText(54) : ""), getText(17));
				GameObject options = new GameObject();
				Helper.addTiledSprite(options, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				options.focus(true);
				options.addChild(Helper.makeMessageBox(credits, -1, -1	, (byte) 37, this, (byte)1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true));
				getRoot().addChild(options);				
				break;
			}
			case STATE_EXIT:	{
				GameObject options = new GameObject();
				Helper.addTiledSprite(options, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				options.focus(true);
				options.addChild(Helper.makeYesNoMessageBox(13, this));
				getRoot().addChild(options);
				break;
			}	
			// Drops cached images before the runway starts and turns off clearing, since the
			// runway paints the whole screen.
			case STATE_RUNWAY: {
				Tools.println("STATE_RUNWAY begin");
				mStateFlags=0;
				GameResourceMgr.destroyImages();

				mLevelRunway.onBegin();
				break;
			}
			case STATE_SELECT_LEVEL: 
				onSelectLevelBegin();				
				break;
			// Win and lose share one layout and differ only in jingle, text and softkeys: fire
			// means text 21 and back 24 after a win, fire 24 and back 7 after a loss.
			case STATE_LEVEL_WIN:
			case STATE_LEVEL_LOSE:
				setMusic(mState == STATE_LEVEL_WIN ? SOUND_WIN : SOUND_LOSE, false);
				mClearColor = 0x12123D;
				getRoot().addChild(makeFWDText(getText(mState == STATE_LEVEL_WIN ? 23 : 22), null, 32));

				setSoftkeys(mState == STATE_LEVEL_WIN ? 21 : 24, mState == STATE_LEVEL_WIN ? 24 : 7);
				break;
			// Shows the stage title (text 384 + stage) and subtitle (text 392 + stage); for
			// levelToLoad 0x30000 that is texts 387 and 395.
			case STATE_WEEK_INTRO: {
				mClearColor = 0x12123D;
				getRoot().addChild(makeFWDText(getText(384 + (levelToLoad >> 16)), getText(392 + (levelToLoad >> 16))));
				int s = levelToLoad >> 16;
				// The stage-start analytics event fires only when the first level of a stage is
				// entered.
				if((levelToLoad & 0xFF) == 0)
                    AdManager.get().analyticsEvent("Start stage " + weekNames[s]);
				break;
			}
			// Builds a slide-in dialog sequence: normally four text slots per level, starting at
			// 400 + getLevelNum * 4, except stage 7 level 4, which uses ten slots from text 556.
			// Only the first non-empty page is focused and visible at the start; onKeyClicked
			// pages through the rest.
			case STATE_SHOW_INTRO: {
				mClearColor = 0x12123D;
				/* dialogs */
				int numPages = 4;

				if(levelToLoad >> 16 == 7 && (levelToLoad & 0xFF) == 4 )
					numPages = 10;

				numDialogs = 0;
				GameObject pages = new GameObject((byte) 43).focus(true), page;

				String []texts = new String[numPages];

				for(int i = 0; i < numPages; ++i) {
					if( numPages > 4 )
						texts[i] = getText( 556 + i );
					else
						texts[i] = getText(400 + (getLevelNum( levelToLoad ) * numPages) + i );

					// Slots of four characters or fewer are skipped, so numDialogs counts only
					// real pages. The first character picks the speaker image and the text from
					// index 2 onward is shown.
					if(texts[i] != null && texts[i].length() > 4)
					{
						numDialogs++;

						page = new GameObject();
						if(numDialogs == 1) {
							page.focus(true);
						} else {
							page.focus(false);
						}
						short charImg = getCharacterId(texts[i]);

						int charImgHeight = GameResourceMgr.getHeight(charImg);

						String sub = texts[i].substring(2, texts[i].length());
						int minboxH = Helper.getMessageBoxHeight( sub, (byte) 1, 19, GameCanvas.WIDTH - (GameCanvas.WIDTH / 6), GameCanvas.GAME_HEIGHT - charImgHeight);

						page.addChild(Helper.createSimpleImage(charImg, GameCanvas.WIDTH/12, 0, 20, 0));

						page.addChild(Helper.makeMessageBox(sub, 21, -1, (byte) 37, this, (byte)1, 17, GameCanvas.WIDTH - (GameCanvas.WIDTH / 6), minboxH, 0xE0E0E0, 0xE0E0E0, 3).focus(true).setLocalXY(GameCanvas.WIDTH_2, charImgHeight));	

						pages.addChild(page);
						// Pages alternate between x = 0 and x = WIDTH inside the container,
						// matching the slide targets used by onKeyClicked.
						if((numDialogs - 1) % 2 == 0) {
							page.setLocalXY(0, 0);
						} else {
							page.setLocalXY(GameCanvas.WIDTH, 0);
						}
						if(numDialogs == 1) {
							page.enableAndVisible(true);
						} else {
							page.enableAndVisible(false);
						}

					}
				}

				System.out.println("numDialogs: " + numDialogs);
				// The container starts one screen to the right and its mover brings it to x = 0,
				// sliding the first page in.
				pages.setLocalXY(GameCanvas.WIDTH, 0);

				pages.addProperty(new ObjectExtension(0, 0, 10));
				// The backdrop is logo 20 + stage.
				getRoot().addChild(makeMainMenuLogo(20 + (levelToLoad >> 16)));
				getRoot().addChild(pages);
							
				break;
			}			
			case STATE_END_GAME: {
				mClearColor = 0x12123D;
				getRoot().addChild(makeFWDText(getText(56)));
				setSoftkeys(21, -1);
				break;
			}	
			// Silences music and removes softkey images so drawSoftkeys falls back to text; when
			// the buy prompt is enabled the keys read the buy label and text 7, and onStateUpdate
			// quits after three seconds.
			case STATE_OUTRO: {
				mClearColor = 0xFFFFFF;
				setMusic(-1, false);
				GameResourceMgr.destroyImages();				
				getRoot().addChild(Helper.createSimpleImage((short) 719, GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2, 3, 0));
				// With mSoftkey null, the touch softkey hit tests in onUpdate are skipped as well.
				mSoftkey = null;
				if( mBuyMoreExit ){
					setSoftkeys(mBuyMoreText, getText(7));
				}
				break;
			}	
			// Buy screen: message box with text 585 and a text 586 key.
			case STATE_BUY_GAME: {
				GameObject pages = new GameObject();
				pages.focus(true);
				Helper.addTiledSprite(pages, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				pages.addChild(Helper.makeMessageBox(getText(585), 586, -1, (byte) 37, this, (byte)1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true));
				getRoot().addChild(pages);
				break;
			}	
            // The demo shows text 581 with a single 586 key, the full version text 582 with 8 and
            // 9.
            case STATE_MORE_GAMES:	{	
				GameObject pages = new GameObject();
				pages.focus(true);
				Helper.addTiledSprite(pages, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				pages.addChild(Helper.makeMessageBox(getText(mIsDemo ? 581 : 582), mIsDemo ? 586 : 8, mIsDemo ? -1 : 9, (byte) 37, this, (byte)1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true));
				getRoot().addChild(pages);
				break;
				}
            // The buy softkey appears only when the buy menu option is enabled.
            case STATE_DEMO_END: {
				getRoot().addChild(Helper.makeMessageBox(getText(589), -1, -1, (byte) 37, this, (byte)1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true));
				if( mBuyMoreMenu ) {
					setSoftkeys(586, -1);
				} else {
					setSoftkeys(-1, -1);
				}
                break;
            }
			// The editor itself was created during loading, so it may be absent if loading never
			// reached step 0.
			case STATE_EDITOR :
				
				if (mEditor != null)
					mEditor.onBegin();
				break;
				
			// Like the runway, this screen paints its own background and drops images before
			// building its menu.
			case STATE_CLOSET_SELECT :
				mStateFlags = 0;
				GameResourceMgr.destroyImages();
				onClosetSelectBegin();
			default:
				break;			
		}
	}

	// returns true once the current state has nothing left to load
	boolean onStateLoading() {
		// Every state gets the same ten-step cap; states whose loader never reports completion end
		// when onLoading reaches it.
		mMaxLoadingStep = 10;
		switch (mState) {
			// Steps run in order, one per frame, and step 0 does nothing. Stages load before the
			// record because loadRms checks the saved counts against the stage arrays; step 7
			// finishes.
			case STATE_INTRO:
				switch (mLoadingStep) {
					case 1:
						GameResourceMgr.loadBBox("bbox.bin");
						break;
					case 2:
						GameResourceMgr.loadImages(new short[] {719, 751});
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
					default:
						break;
				}
				break;
			// Only image 791 is needed; loading ends as soon as it is present, which may be on
			// step 0 when it is already cached.
			case STATE_MAIN_MENU:
			case STATE_SELECT_LEVEL:
				if (GameResourceMgr.isLoaded((short) 791)) {
					return true;
				}
				if (mLoadingStep == 0) {
					GameResourceMgr.loadImage((short) 791);
				}
				break;
			// Step 0 creates the runway for the level name stored at
			// stageLevelNames[stage][level]; later steps call loadNext and never report done, so
			// the ten-step cap ends this loading.
			case STATE_RUNWAY:
				if (mLoadingStep == 0) {
					GameResourceMgr.destroyImages();
					mLevelRunway = new LevelRunway(this, stageLevelNames[levelToLoad >> 16][levelToLoad & 0xFF]);
				} else {
					mLevelRunway.loadNext();
				}
				break;
			// Here the editor decides when loading is done through its loadNext result.
			case STATE_EDITOR:
				if (mLoadingStep == 0) {
					GameResourceMgr.destroyImages();
					mEditor = new Editor(this, styleToEdit);
				} else {
					return mEditor.loadNext();
				}
				break;
			// Steps 0 to 5 must run in this order because styles and the level are loaded into the
			// runway object created at step 0; step 6 reports completion.
			case STATE_CLOSET_SELECT:
				switch (mLoadingStep) {
					case 0:
						mLevelRunway = new LevelRunway(this, stageLevelNames[levelToLoad >> 16][levelToLoad & 0xFF]);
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
			// States without assets finish loading at step 0.
			default:
				return true;
		}
		return false;
	}

	/**
	 * Shorter overloads default to no subtitle and a start offset of 0.
	 */
	GameObject makeFWDText(String text) {
		return makeFWDText(text, null);
	}

	GameObject makeFWDText(String text, String subText) {
		return makeFWDText(text, subText, 0);
	}

	/**
	 * Builds a forward screen: logo 10 + stage behind a column of bar sprites and a text box. The
	 * text block slides in from the left when arriving from the dialog screen and from the right
	 * otherwise.
	 */
	GameObject makeFWDText(String text, String subText, int starty) {
		GameObject fwd = new GameObject();
		fwd.focus(true);
		fwd.addChild(makeMainMenuLogo(10 + (levelToLoad >> 16)));

		GameObject txt = new GameObject();

		System.out.println("starty= " + starty);
		// Box geometry: with image 721 40 pixels high, starty 32, a 20-pixel big font, HEIGHT 320
		// and no subtitle, bbY = 104 and bbH = 320 - 64 - 104 - 20 = 132, so the box centre sits
		// at 170.
		int bbY = GameResourceMgr.getHeight((short) 721) + 32 + starty;
		// A subtitle reserves two more font lines and pushes the box down by the same amount.
		int bbH = GameCanvas.HEIGHT - 64 - bbY - 
			gFonts[FONT_BIG].getHeight() - (subText != null ? gFonts[FONT_BIG].getHeight() * 2 : 0) ;
		// Box width is five sixths of the bar image width.
		int bbW = GameResourceMgr.getWidth((short) 720) - (GameResourceMgr.getWidth((short) 720) / 6);
		txt.focus(true);
		txt.setLocalXY( mLastState == STATE_SHOW_INTRO ? -GameCanvas.WIDTH : GameCanvas.WIDTH, 0);
		txt.addProperty(new ObjectExtension(0, 0, 10));

		txt.addChild(makeFWD(starty));
		if(subText != null)
			txt.addChild(new GameObject().addProperty(new GameText(subText , FONT_MEDIUM, 0, 3).setWidth(bbW).setHeight(gFonts[FONT_BIG].getHeight() * 2)).setLocalXY( ( GameCanvas.WIDTH_2 >> 1 ) , gFonts[FONT_BIG].getHeight() + bbY));

		GameObject box = Helper.makeMessageBox(text, 21, -1, (byte) 37, this, FONT_MEDIUM, 5, bbW, bbH, 0xA00DA325, 0xA0CCCCCC, 17).focus(true).setLocalXY(( GameCanvas.WIDTH_2 >> 1 ), bbY + bbH / 2 + ( subText != null ? gFonts[FONT_BIG].getHeight() * 2 : 0 ));
		box.addChild((GameObject) Helper.createSimpleImage( (short) 3, 0, bbH / 2 + 5, 24, 0, (byte) 41).visible(false));

		box.addChild((GameObject) Helper.createSimpleImage( (short) 0, 0, bbH / 2 + 5, 20, 0, (byte) 42).visible(false)); 
		txt.addChild(box);

		fwd.addChild(txt);
		return fwd;
	}

	/**
	 * Returns an object carrying sprites only: image 720 repeated down from starty + 32, image 721
	 * drawn at the top, and image 46 after the last tile.
	 */
	GameObject makeFWD(int starty) {
		/* bars */
		GameObject bars = new GameObject();
		int aw = GameResourceMgr.getWidth((short) 720);
		int ah = GameResourceMgr.getHeight((short) 720);
		int w = GameCanvas.WIDTH_2 >> 1;
		int top = starty + 32;
		int i;
		// Tiles are added while their bottom stays above HEIGHT - 32; with 40-pixel tiles, top 32
		// and HEIGHT 320, six tiles fit and the footer lands at y = 272.
		for( i = 0; ( i + 1 ) * ah + top < GameCanvas.HEIGHT - 32; i++ ) {
			bars.addProperty(new GameSprite((short) 720, 0, 17, w, i * ah + top));
		}
		bars.addProperty(new GameSprite((short) 721, 0, 17, w, top));

		bars.addProperty(new GameSprite((short) 46, 0, 40, w + aw / 2, i * ah + top));	
		return bars;
	} 

	/**
	 * Per-frame logic of the unpaused state. Queued music is re-requested each frame, and
	 * playMusic skips tracks already playing; a non-looping track is requested once and then
	 * cleared.
	 */
	void onStateUpdate() {
		mStateTime = System.currentTimeMillis() - mStateStartTime;

		if (mMusicToPlay > -1) {
			if(mPausedObject == null) {
					if (mMusicTime >= -1)
						mMusicTime -= mFrameTime;
					playMusic(mMusicToPlay, mLoopMusic);
					if (!mLoopMusic) {
						mMusicToPlay = -1;
					}
			}
		}

		switch (mState) {
			// STATE_INIT exists only to hand over to the intro after the first frame.
			case STATE_INIT:
				gotoState(STATE_INTRO);
				break;
			// Shows child n = mStateTime / 2000 and hides the rest; with two splash children the
			// first shows until 1999 ms, the second until 3999 ms, and at 4000 ms the language
			// screen is queued.
			case STATE_INTRO: {		
				GameObject root = getRoot();
				GameObject[] intro = root.getChildArray();
				int n = (int)((mStateTime)/2000L);
				for(int i = 0; i < intro.length; i++) intro[i].visible(false);
				
				if(n < intro.length) {
					intro[n].visible(true);
				} else {
					gotoState(STATE_LANGUAGE);	
				}
				break;
			}
			// Tracks the highlighted language so the softkey layout previews French before any
			// language is loaded.
			case STATE_LANGUAGE:
				if (mMainMenu == null)
					break;
				GameObject menuItemList = mMainMenu.getChildByHashName((byte) 27);
				tempLang = (byte)MenuSelector.getMenuSelector(menuItemList).getCurrentPosition(menuItemList);
				if(tempLang >= 0) {
					Boxal.setFrenchSoftkeys(languages_available[tempLang] == 1);
				}
				if(touchScreenOn && !hasKeyboard)
	                setLeftSoftkey(null);			
				break;
			case STATE_LOGO:
				break;
			case STATE_MAIN_MENU:
				UIManager.get().show();
				onMainMenuUpdate();
				break;			
			case STATE_OPTIONS:
				break;
			case STATE_HELP:
				break;
			case STATE_RUNWAY:
				mLevelRunway.onUpdate();
				break;	
			case STATE_SELECT_LEVEL:
				break;
			case STATE_LEVEL_WIN:
				break;
			case STATE_LEVEL_LOSE:
				break;	
			case STATE_END_GAME:
				break;	
			// Quits on its own after three seconds, which is the only exit from the outro when the
			// buy prompt is off.
			case STATE_OUTRO:
				if ( mStateTime > 3 * 1000) {
					mCanvas.quit();
				}
				break;	
			// Matching codes are reset to 0 after use, so each entry toggles its flag only once.
			case STATE_CREDITS:
				if( this.mCanvas.cheatCode == 338174 ) {
					this.mCanvas.cheatCode = 0;
					CHEAT_UNLOCK_LEVELS = !CHEAT_UNLOCK_LEVELS;
				} else if( this.mCanvas.cheatCode == 338175 ) {
					this.mCanvas.cheatCode = 0;
					CHEAT_UNLOCK_POWERUPS = !CHEAT_UNLOCK_POWERUPS;
				}
				break;
			case STATE_EXIT:
				break;
			case STATE_EDITOR:
				mEditor.onUpdate();
		}
	}
	
	// position of a level counted over all stages, -1 if not found
	int getLevelNum( int level ){
		// Counts levels in stage order, so with five levels per stage 0x20003 gives 2 * 5 + 3 =
		// 13; the level part is masked with 0xFF as elsewhere.
		int levelNum = 0;
		for ( int s = 0; s < stageLevelNames.length; s++ ) {
			for ( int l = 0; l < stageLevelNames[ s ].length; l++, levelNum++ ) {
				if ( ( ( s ) == ( level >> 16 ) ) && ( ( l ) == ( level & 0xff ) ) ) {
					return levelNum;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Builds the outfit choice screen under a root with hash 71, which onMessage and onTouched
	 * disable and re-enable around the demo popup. The background follows the stage, a menu lists
	 * the styles the runway uses, a continue button (hash 35) leads to the runway, and a side page
	 * shows text 567 beside image 716.
	 */
	void onClosetSelectBegin() {
		

		GameObject root = new GameObject((byte) 71);
		root.focus(true);
		GameObject bg = new GameObject();
		bg.addProperty(new GameSprite(LevelRunway.getBackgroundImage(levelToLoad >> 16), 0, 20));
		root.addChild(bg);
		
		GameObject menuObj = new GameObject();
		menuObj.focus(true);
		
		short[] styles = mLevelRunway.getUsedStyles();
		String[] styleLabels = new String[styles.length];
		byte[] styleActions = new byte[styles.length];
		// Style ids get bit 0x80 so onMessage can tell them from the continue button; style 5
		// becomes 0x85, and masking with 0x7f gives 5 back.
		for(int i = 0; i < styles.length; ++i)
		{
			styleLabels[i] = mLevelRunway.getStyleNameById(styles[i]);
			styleActions[i] = (byte)(styles[i] | 0x80);
		}
		// This value is passed as the menu's x position, with a top of 0.
		int menuTop = GameCanvas.WIDTH_2/2;
		menuObj.addChild(makeSimpleMenu(styleLabels, styleActions, menuTop, 0, false));			

		menuObj.addChild(Helper.makeButton(getText(570), (byte) 35, menuTop, GameCanvas.GAME_HEIGHT - GameResourceMgr.getHeight((short) 17) - 20, new short[] {
				17, 19, 18}, this, 3, (byte) 1));


		root.addChild(menuObj);
		
		mClearColor = 0x12123D;
		
		// The side page reuses hash 43 with a single unfocused page.
		GameObject fwd = new GameObject((byte) 43).focus(true);
		GameObject page = new GameObject().focus(false);

		int by, h = GameResourceMgr.getHeight((short) 716);
		String text = getText(567);

		page.setLocalXY(0, 0);
		int w = GameCanvas.WIDTH/2;
		by = Helper.getMessageBoxHeight(text, (byte) 1, 147, w, GameCanvas.GAME_HEIGHT - h);
		Tools.println(" h= ");
		Tools.println(by);
		Tools.println(" p2h = ");
		Tools.println(h);

		page.addChild(Helper.createSimpleImage((short) 716, GameCanvas.WIDTH - (w>>1), GameCanvas.GAME_HEIGHT - by - 20 , 36, 0));

		page.addChild(Helper.makeMessageBox(text, -1, -1, (byte) 37, this, (byte) 1, 145, w, by, 0xE0E0E0, 0xE0E0E0, 3).focus(true).setLocalXY(GameCanvas.WIDTH - (w>>1), (h>>2) + h - 20));	
		fwd.addChild(page);	

		fwd.setLocalXY(0, 0);
		root.addChild(fwd);		
		getRoot().addChild(root);		
	}
	
	/**
	 * Builds level selection: a horizontal strip of stage buttons (hash 49), a title (hash 68) and
	 * a list (hash 52) with one page of level buttons per stage. Each level button stores its
	 * packed id under "level", so stage 1 level 2 stores 65538, which onMessage reads back. Locked
	 * stages and levels get a lock sprite and are disabled, and the selectors start on the stage
	 * and level held in levelToLoad.
	 */
	void onSelectLevelBegin() {   
		Tools.println("onSelectLevelBegin");
		int h = GameResourceMgr.getHeight( (short) 28 ) / 2;
		GameObject levelSelect = new GameObject();

		levelSelect.focus(true);
		getRoot().addChild(levelSelect);
		// The outer selector switches between stage pages; onMessage moves it when a stage button
		// is fired.
		GameObject menuItemList = new GameObject((byte) 52);
		menuItemList.focus(true);
		MenuSelector vsel = new MenuSelector((byte) 1, GameCanvas.WIDTH, GameCanvas.WIDTH, GameCanvas.WIDTH);
		menuItemList.addProperty(vsel);
		GameObject menuItems = new GameObject();
				
		menuItems.focus(true);

		MenuSelector sel = new MenuSelector((byte) 1, GameCanvas.WIDTH, GameCanvas.WIDTH, GameResourceMgr.getWidth((short) 28) - ( GameResourceMgr.getWidth((short) 28) / 8 ) );
		menuItems.addProperty(sel);

		menuItems.setLocalXY(GameCanvas.WIDTH_2, h);

		int y = h + h + GameCanvas.HEIGHT / 15;

		GameObject title = new GameObject((byte) 68);
		title.addProperty(new GameSprite((short) 752, 0, 3));
		title.addProperty(new GameText(getLevelText(0), (byte) 1));
		title.setLocalXY(GameCanvas.WIDTH_2, y);

		GameObject left = (GameObject) Helper.createSimpleImage((short) 1, -GameCanvas.WIDTH_2, 0, 6, 0, (byte) 41).visible(false);
		GameObject right = (GameObject) Helper.createSimpleImage((short) 2, GameCanvas.WIDTH_2, 0, 10, 0, (byte) 42).visible(false);	

		levelSelect.addChild(title);
		levelSelect.addChild(menuItems);

		y += GameCanvas.HEIGHT / 15;

		int height = GameCanvas.GAME_HEIGHT - y;

		GameObject up = (GameObject) Helper.createSimpleImage((short) 3, GameCanvas.WIDTH, y, 24, 0, (byte) 41).visible(false);
		GameObject down = (GameObject) Helper.createSimpleImage((short) 0, GameCanvas.WIDTH, y + height, 40, 0, (byte) 42).visible(false);

		GameObject stage, level;

		menuItemList.setLocalXY(GameCanvas.WIDTH_2, y + (height / 2) );
		int lvlcount = 0;

		// Five slots form a two-column grid: x alternates between -95 and 95 and rows sit at y
		// -40, 10 and 60.
		int [] levelXOffsets = {
				-95,
				95,
				-95,
				95,
				-95,
		};

		int [] levelYOffsets = {
				-40,
				-40,
				10,
				10,
				60,
		};


		for ( int s = 0; s < stageLevelNames.length; s++ ) {
			stage = new GameObject();	
			MenuSelector hsel = new MenuSelector((byte) 2, GameCanvas.WIDTH_2);
			System.out.println("dont highlight");
			hsel.mDontHighlight = true;
			hsel.reverse();
			stage.addProperty(hsel);			
			menuItemList.addChild(stage);			

			// Stage button images are chosen by stage index: 36 + s when normal and 28 + s for the
			// other two states.
			GameObject data = Helper.makeButton("", (byte) 49, 0, 0, new short[] {(short)(36 + s), (short)(28 + s), (short)(28 + s)}, this, 3, (byte) 1);
			data.addProperty(new ListenerProperty(this));

			// Stage 0 carries a left arrow sprite and stage 4 a right one.
			if(s == 0)
				data.addProperty(new GameSprite((short) 4, 0, 6, -120, 5));
			else if(s == 4)
				data.addProperty(new GameSprite((short) 5, 0, 10, 120, 5));
			menuItems.addChild(data);
			levelSelect.onUpdate(this);

			if(!shouldEnable(s, 0)) {
				GameObject lock = new GameObject();
				lock.addProperty(new GameSprite((short) 718));
				data.addChild(lock);
			}

			// Starting on the current stage's button and page makes the screen open where the
			// player last was.
			if(levelToLoad >> 16 == s) {
				sel.setCurrent(data);
				sel.sortItems(menuItems);
				vsel.setCurrent(stage);
			}

			// The title shows the last enabled stage, since each enabled stage overwrites it in
			// order.
			if( !shouldEnable(s, 0) ) {
				stage.enable(false);
				data.enable(false);
			} else {
				Helper.changeText(title, getLevelText(s));
			}
	
			for(int j = 0; j < stageLevelNames[s].length; ++j) {
				System.out.println("level - " + j);
				// Unlocked levels show text 344 plus the running level count, then stars and score
				// times ten; locked levels get an empty label.
				level = Helper.makeButton(shouldEnable(s, j) ? getText(lvlcount+344) + "\n"  + getStars( stageLevelStars[ s ][ j ] ) + " " + (stageLevelScores[ s ][ j ] * 10) : "", (byte) 40, levelXOffsets[j], levelYOffsets[j], this, (byte) 1);				
				GameObject childByHashName = level.getChildByHashName( (byte) 5 );
				if ( childByHashName != null ) {
					GameText text = GameText.getGameText( childByHashName );
					childByHashName.setLocalY(2);
					text.setWidth( GameResourceMgr.getWidth( (short) 17 ) - ( GameResourceMgr.getWidth( (short) 17 ) / 8 ) );
					text.setScrollX(true);				
				}
				stage.addChild(level);

				levelSelect.onUpdate(this);
				if(!shouldEnable(s, j)) {					
					Helper.changeButtonImages(level, new short[] {16, 16, 16});
					
					GameObject lock = new GameObject();
					lock.addProperty(new GameSprite((short) 718));
					level.addChild(lock);
					level.enable(false);
				}
				if((levelToLoad >> 16 == s)) {	
					if((levelToLoad & 0xFF) == j) 	 {				
						hsel.setCurrent(level);
					}
				}
				DataTable.setInteger(level, "level", (s << 16) + (j));
				lvlcount++;
			}

		}
		levelSelect.addChild(menuItemList);		

		if(touchScreenOn && !hasKeyboard)
            setLeftSoftkey(null);		
		Tools.println("onSelectLevelBegin end");	
	}
	

	/**
	 * Picks the next level and screen after a level, or after "new game" with won false. A win on
	 * the last level of a stage logs an analytics event. A win on stage 1 level 4 ends at the demo
	 * screen. Otherwise levelToLoad becomes the last unlocked level in stage order, and the end
	 * screen appears only when everything is unlocked and the final level of the final stage was
	 * just won. Returns true only when level select is chosen.
	 */
	boolean nextLevel( boolean won) {
		int lq = levelToLoad;
		if(won)
		{
			int s = lq >> 16;
			System.out.println("stage is = "+s);
			int l = lq&0xFF;
			System.out.println("substage is = "+l);
			/* last level */
			if( l == stageLevelNames[s].length - 1 )
			{
                AdManager.get().analyticsEvent("Complete stage " + weekNames[s]);
			}
		}
		

		// This check applies to the full version too: a win on stage 1 level 4 always leads to
		// STATE_DEMO_END.
		if ( won && lq >> 16 == 1 && (lq&0xFF) == 4) {
			gotoState(STATE_DEMO_END);
			return false;

			
		} else {

			boolean allWon = true;		

			// If stage 0 is fully starred and stage 1 level 0 has two stars, stage 1 levels 0 and
			// 1 are unlocked, so levelToLoad ends as (1 << 16) + 1.
			for (int s = 0; s < stageLevelNames.length; s++ ) {
				for (int l = 0; l < stageLevelNames[s].length; l++ ) {
					if (shouldEnable(s, l) ) {
						levelToLoad = (s << 16) + l;
					} else {
						allWon = false;
					}
				}
			}

			if ( won && allWon && lq >> 16 == stageLevelNames.length-1 && (lq&0xFF) == stageLevelNames[stageLevelNames.length-1].length-1) {
				gotoState(STATE_END_GAME);
			} else {
				gotoState(STATE_SELECT_LEVEL);
				return true;
			}			
		}
		return false;
	}
	

	/**
	 * Called by onUpdate right after a state switch; it restarts the step count and the default
	 * clear so the loading arc draws on a cleared screen.
	 */
	void onLoadingStart() {
		mLoadingStep = 0;
		mClearColor=0;
		mIsLoading=true;
		mStateFlags = FLAG_CLEAR;
	}

	/**
	 * The flag check makes onStateBegin run once per loading phase even if this is called again.
	 */
	void onLoadingEnd() {
		if ( mIsLoading) {
			onStateBegin();
			mIsLoading=false;
			
		}
	}
	
	/**
	 * Effects are skipped when sound is off or the same slot is still playing, so rapid presses do
	 * not restart them.
	 */
	public void playSfx(int sound) {
		if(soundOn && !Boxal.isPlaying( gSounds[sound]) )
			Boxal.play( gSounds[sound], 1/*once*/);
	}
	
	/**
	 * A looping request passes -1 to Boxal.play and a one-shot request 1.
	 */
	public void playMusic(int sound, boolean looping) {
		if( soundOn ) { 
			if( !Boxal.isPlaying( gSounds[sound]) )
				Boxal.play( gSounds[sound], looping ? -1/*loop*/ : 1/*once*/);
		}
	}
	
	/**
	 * Stops every sound only when the requested track differs from the queued one, so re-entering
	 * a menu state keeps the theme running; passing -1 silences everything.
	 */
	public void setMusic(int sound, boolean loop) {
		if (mMusicToPlay != sound) {
			stopSound();
			mMusicTime = 0;
		} 
		mMusicToPlay = sound;
		mLoopMusic = loop;
	}
	
	/**
	 * Stops all channels, effects included.
	 */
	public void stopSound() {
		mMusicTime = 0;
		Boxal.stopAll();
	}
	
	/**
	 * Pauses only after the language screen (states above 2). The overlay is created once, with
	 * softkeys saved before setPauseState replaces them, so repeated pause calls keep the original
	 * values. Pending input is discarded either way.
	 */
	void onPause() {
		if (mState > 2) {
			bSleeping = true;
			stopSound();
			if (mPausedObject==null) {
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

		c2ma.android.J2MEProxy.gc();		
	}		
	
	// pause states: 0 main pause menu, 6 options, 9 quit confirmation
	void setPauseState(int newstate) {
		// Whichever page was showing, the overlay's children are destroyed before the new page is
		// added.
		switch (mPauseState) {
			case 0: {				
				mPausedObject.destroyAllChildrenNow();				
				break;
			}			
			case 6: { 
				mPausedObject.destroyAllChildrenNow();	
				break;
			}
			case 9: {
				
				mPausedObject.destroyAllChildrenNow();
				break;
			}			
				
		}
		switch (newstate) {
			// On the runway the pause menu offers resume (45), sound (39) and quit (9), elsewhere
			// only resume; both softkeys are hidden.
			case 0: {
				String[] menuItems;
				byte[] menuItemIds;

				if(mState == STATE_RUNWAY) {
					menuItems = new String[] {getText(29), getSoundText(), getText(30)};
					menuItemIds = new byte[] { 45, 39, 9};	
					setSoftkeys(STATE_NULL, STATE_NULL);									
				} else {
					menuItems = new String[] { getText(29)};
					menuItemIds = new byte[] { 45};	
					setSoftkeys(STATE_NULL, STATE_NULL);
				}
				mPausedObject.addChild(makeSimpleMenu(menuItems, menuItemIds, 32, true));			
				if(touchScreenOn && !hasKeyboard)
	                setLeftSoftkey(null);
				break;
			}
			// The options page reuses makeOptions, which on the runway offers only the sound
			// toggle.
			case 6: {			
				setSoftkeys(STATE_OPTIONS);
				mPausedObject.addChild(makeOptions());
				break;
			}
			// The quit confirmation (text 58) is answered through onKeyClicked: fire returns to
			// the main menu, back returns to the pause menu.
			case 9: {
				mPausedObject.addChild(Helper.makeYesNoMessageBox(58, this));	

				break;
			}			
		}	 
		mPauseState = newstate;
	}
	
	/**
	 * Only queues the page; onUpdate builds it on the next paused frame, outside any callback that
	 * triggered it.
	 */
	void gotoPauseState(int pausestate) {		
		mNewPauseState = pausestate;
	}
	

	/**
	 * Reads the saved record: version byte, stage count byte, and for each stage a level count
	 * byte followed by a short score and a byte of stars per level, then closet data. A version
	 * mismatch leaves everything untouched, a level count mismatch stops reading scores, and any
	 * exception is swallowed, leaving the zeros set by loadStages.
	 */
	void loadRms() {
		//read high scores
		DataInputStream dis = GameResourceMgr.openRecord("jojo3rms");
		try {
			if (dis != null) {
				System.out.println("load rms");
				byte version = dis.readByte();
				if (version == RMS_VERSION) {
					if (dis.readByte() == stageLevelScores.length) {
						for (byte s = 0; s < stageLevelScores.length; s++) {
							if (dis.readByte() == stageLevelScores[s].length) {					    		
								for (byte i = 0; i < stageLevelScores[s].length; ++i) {
									stageLevelScores[s][i] = dis.readShort();
									stageLevelStars[s][i] = dis.readByte();						    					    		
								}
							} else {
								break;
							}
						}
					}
					// Closet data follows the scores in the same stream.
					Closet.loadRms(dis);
					dis.close();
				}
			}
		} catch (Exception e) {}
	}
	
	/**
	 * Writes the same layout loadRms reads; two stages of five levels take 1 + 1 + 2 * (1 + 5 * 3)
	 * = 34 bytes before the closet data. Errors are printed and the record is not saved.
	 */
	void saveRms() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			dos.writeByte(RMS_VERSION);			
			dos.writeByte(stageLevelScores.length); //number of stages
			for (byte s = 0; s < stageLevelScores.length; s++) {
				dos.writeByte(stageLevelScores[s].length); //number of levels
				for (byte i = 0; i < stageLevelScores[s].length; ++i) {
					dos.writeShort(stageLevelScores[s][i]);
					dos.writeByte(stageLevelStars[s][i]);
				}
			}
			Closet.saveRms(dos);						  
			GameResourceMgr.saveRecord("jojo3rms", bos);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	GameObject getRoot() {
		return mRoot;
	}
	/**
	 * Builds the main menu with new game (hash 1) and, when enabled, the buy label (hash 47), at x
	 * 340 and top 160. The demo also gets a top-right button (hash 71) that opens mBuyGameUrl
	 * through platformRequest in onMessage.
	 */
	void onMainMenuBegin() {
		mClearColor = 0x12123D;
		mMainMenu = new GameObject();
		mMainMenu.focus(true);
		mMainMenu.addChild(makeMainMenuLogo(1));		
		
		String[]menuItems;
		byte[]menuItemIds;
		if(mBuyMoreMenu) {
			menuItems = new String[] { getText(3), mBuyMoreText };
			menuItemIds = new byte[] { 1, 47 };
		} else {
			menuItems = new String[] { getText(3) };
			menuItemIds = new byte[] { 1 };
		}
		// Other main menu actions (help, sound, credits) arrive through processUIKey instead of
		// this menu.
		mMainMenu.addChild(makeSimpleMenu(menuItems, menuItemIds, 340, 160, false));
		if( mIsDemo )
			mMainMenu.addChild(Helper.makeButton("", (byte) 71, GameCanvas.WIDTH, 0, new short[] {643, 643, 643}, this, 24, (byte) 0));

		getRoot().addChild(mMainMenu);
		
		if(touchScreenOn && !hasKeyboard)
                setLeftSoftkey(null);
	}
	
	void onMainMenuUpdate() {
	}

	public void onVideoEnd() {
		gotoState(STATE_MAIN_MENU);
	}

	public void onVideoStart() {
	}

	/**
	 * Returns a container with a bottom-left anchored backdrop (anchor 36 is BOTTOM|LEFT): image
	 * 791 for ids below 10, a per-stage image for 10 to 17 with a separate image on the lose
	 * screen, a per-stage dialog backdrop for 20 to 27, and nothing for other ids.
	 */
	GameObject makeMainMenuLogo(int id) {
		System.out.println("splash - " + id);
		GameObject logo = new GameObject();
		if(id < 10) {
					logo.addChild(Helper.createSimpleImage( (short) 791, 0, GameCanvas.HEIGHT , 36, 0 ));			 

		} else if( id == 10 ) {
			if ( mState == STATE_LEVEL_LOSE ) {
				logo.addChild(Helper.createSimpleImage((short) 787, 0, GameCanvas.HEIGHT , 36, 0 ));
			} else {
				logo.addChild(Helper.createSimpleImage((short) 785, 0, GameCanvas.HEIGHT , 36, 0 ));
			}
        } else if( id == 11 ) {
        	if( mState == STATE_LEVEL_LOSE ) {
            	logo.addChild(Helper.createSimpleImage((short) 766, 0, GameCanvas.HEIGHT , 36, 0 ));
        	} else {
                logo.addChild(Helper.createSimpleImage((short) 764, 0, GameCanvas.HEIGHT , 36, 0 ));        		
        	} 
        } else if( id == 12 ) {
        	if( mState == STATE_LEVEL_LOSE ) {
            	logo.addChild(Helper.createSimpleImage((short) 775, 0, GameCanvas.HEIGHT , 36, 0 ));
        	} else {
            	logo.addChild(Helper.createSimpleImage((short) 773, 0, GameCanvas.HEIGHT , 36, 0 ));
        	}
        } else if( id == 13 ) {
        	if( mState == STATE_LEVEL_LOSE ) {
        		logo.addChild(Helper.createSimpleImage((short) 772, 0, GameCanvas.HEIGHT , 36, 0 ));
           	} else {
        		logo.addChild(Helper.createSimpleImage((short) 770, 0, GameCanvas.HEIGHT , 36, 0 ));
           	}
           } else if( id == 14 ) {
            	if( mState == STATE_LEVEL_LOSE ) {
            		logo.addChild(Helper.createSimpleImage((short) 784, 0, GameCanvas.HEIGHT , 36, 0 ));
             	} else {
            		logo.addChild(Helper.createSimpleImage((short) 782, 0, GameCanvas.HEIGHT , 36, 0 ));
             	}
               } else if( id == 15 ) {
            	   if( mState == STATE_LEVEL_LOSE ) {
            		   logo.addChild(Helper.createSimpleImage((short) 781, 0, GameCanvas.HEIGHT , 36, 0 ));
            	   } else {
            		   logo.addChild(Helper.createSimpleImage((short) 779, 0, GameCanvas.HEIGHT , 36, 0 ));
            	   }
               } else if( id == 16 ) {
            	   if( mState == STATE_LEVEL_LOSE ) {
    	    		   logo.addChild(Helper.createSimpleImage((short) 769, 0, GameCanvas.HEIGHT , 36, 0 ));
            	   } else {
            		   logo.addChild(Helper.createSimpleImage((short) 767, 0, GameCanvas.HEIGHT , 36, 0 ));
            	   }
               } else if( id == 17 ) {
            	   if( mState == STATE_LEVEL_LOSE ) {
        		   		logo.addChild(Helper.createSimpleImage((short) 778, 0, GameCanvas.HEIGHT , 36, 0 ));
            	   } else {
            		   logo.addChild(Helper.createSimpleImage((short) 776, 0, GameCanvas.HEIGHT , 36, 0 ));
            	   }
               } else if( id == 20 ) {
				logo.addChild(Helper.createSimpleImage((short) 786, 0, GameCanvas.HEIGHT , 36, 0 ));
                
            } else if( id == 21 ) {
				logo.addChild(Helper.createSimpleImage((short) 765, 0, GameCanvas.HEIGHT , 36, 0 ));
            	    
            } else if( id == 22 ) {
				logo.addChild(Helper.createSimpleImage((short) 774, 0, GameCanvas.HEIGHT , 36, 0 ));
            	    
            } else if( id == 23 ) {
				logo.addChild(Helper.createSimpleImage((short) 771, 0, GameCanvas.HEIGHT , 36, 0 ));
            	    
            } else if( id == 24 ) {
				logo.addChild(Helper.createSimpleImage((short) 783, 0, GameCanvas.HEIGHT , 36, 0 ));
            	    
            } else if( id == 25 ) {
				logo.addChild(Helper.createSimpleImage((short) 780, 0, GameCanvas.HEIGHT , 36, 0 ));
            	    
            } else if( id == 26 ) {
				logo.addChild(Helper.createSimpleImage((short) 768, 0, GameCanvas.HEIGHT , 36, 0 ));
            	    
            } else if( id == 27 ) {
				logo.addChild(Helper.createSimpleImage((short) 777, 0, GameCanvas.HEIGHT , 36, 0 ));
			}
		
		return logo;
	}
	
    /**
     * Handles keys sent from the UI manager, only on the main menu: 9903 opens help, 9904 toggles
     * sound and 9908 opens credits.
     */
    public void processUIKey(int key) {

		switch (mState) {
            case STATE_MAIN_MENU:
                if (key == 9903)
                {
                    Tools.println("help");
                    gotoState(STATE_HELP);
                }

                if (key == 9904)
                {
                    Tools.println("sound msg");
                    switchSound(null);
                }

                if (key == 9908)
                {
                    Tools.println("credits");
                    gotoState(STATE_CREDITS);
                }

            }
    }

	/**
	 * Toggles sound and stops playback when turning it off; when called from a button it relabels
	 * that button, and on touch-only devices unfocuses the button's parent.
	 */
	void switchSound(GameObject sound) {
		Tools.println("switch sound");
		soundOn = !soundOn;
		if (!soundOn)
			stopSound();
		if (sound != null) {
			Tools.println("cange sound");
			Helper.buttonChangeText(sound, getSoundText());			
            if(touchScreenOn && !hasKeyboard)
                sound.mParent.focus(false);
		}				
	}
	/**
	 * Tears down the current state before a switch: pending input and the UI manager are cleared,
	 * per-state resources are freed, and in every case the runway reference is dropped and a fresh
	 * root is created before garbage collection.
	 */
	void onStateEnd() {
		consumeKeyClicked();
		UIManager.get().hide();
		// The runway, editor and closet screens destroy their objects and cached images; the intro
		// only drops images, and the language and main menu screens forget mMainMenu.
		switch (mState) {
			case STATE_INTRO: 
				GameResourceMgr.destroyImages();
				break;
			case STATE_LANGUAGE:
			case STATE_MAIN_MENU:
				mMainMenu = null;
				break;
			case STATE_EDITOR :
				mEditor.destroy();
				mEditor = null;
				GameResourceMgr.destroyImages();
				break;
			case STATE_CLOSET_SELECT :
				if ( mLevelRunway != null ) {
					mLevelRunway.destroy();
				}
				mLevelRunway = null;
				GameResourceMgr.destroyImages();
				break;
			case STATE_RUNWAY:
				mLevelRunway.destroy();
				mLevelRunway = null;
				GameResourceMgr.destroyImages();
				break;
			default: 
				mRoot=new GameObject();
				mRoot.focus(true);
				break;
		}
		mLevelRunway = null;
		mRoot = new GameObject();
		mRoot.focus(true);
		gc();
	}
	/**
	 * Clears the pending action, and on touch devices the pointer state, so one input is not
	 * handled by two screens.
	 */
	void consumeKeyClicked() {		
		keyClicked = 0; // consume here, stop multiple processing

        if(touchScreenOn)
        {
            TouchScreen.getInstance().resetState();
        }
	}

	
	/**
	 * Receives button and message box events. While paused, only message 5 matters: hash 45
	 * resumes, 6 and 9 open the options and quit pages, 39 toggles sound, and input is then
	 * cleared. Otherwise the current state interprets the sender's hash name.
	 */
	@Override
	public void onMessage(GameObject sender, int message) {
		Tools.println("onMesage ");
		Tools.println(message);

		System.out.println("message arrives here!");

		if ( mIsPaused ) {
			switch ( message ) {
				case 5: 
					if( sender.mHashName == 45 ) {
						bSleeping = false;
						onResume();
					} else if (sender.mHashName == 6) {
						gotoPauseState(6);				
					} else if (sender.mHashName == 9) {
						gotoPauseState(9);				
					} else if ( sender.mHashName == 39 ) {					
						Tools.println("sound");
                        switchSound(sender);
					}
					break;				
			}
            consumeKeyClicked();
		} else {			
			switch (mState) {
				// The sender's hash name is the language index set by the language menu in
				// onStateBegin.
				case STATE_LANGUAGE:
					loadLanguage("/language", babble_languages[sender.mHashName], -1);
					Boxal.setFrenchSoftkeys(babdialect == 1);	
					Tools.println("init lang");
					gotoState(STATE_SOUND);
					break;
				case STATE_MAIN_MENU:					
					switch (message) {
						case 5:
							// The menu is disabled before acting so a repeated fire cannot trigger
							// a second action while the transition is pending.
							mMainMenu.enable(false);
							Tools.println("onMesage fire");
							Tools.println(message);
							if( sender.mHashName == 1 ) {
								Tools.println("new game");
								nextLevel(false);
							} else if (sender.mHashName == 9) {
								Tools.println("exit");
								System.out.println("exit");
								gotoState(STATE_EXIT);
							} else if (sender.mHashName == 7) {
								Tools.println("help");
								gotoState(STATE_HELP);	
							} else if (sender.mHashName == 53) {
								Tools.println("editor");
								gotoState(STATE_EDITOR);
							} else if( sender.mHashName == 6 ) {
								Tools.println("options");
								gotoState(STATE_OPTIONS);
							} else if( sender.mHashName == 71 ) {
								Tools.println("options");
								try {
									mCanvas.mMidlet.platformRequest( mBuyGameUrl );
								}
								catch ( Exception e ) {
									
								}
							} else if( sender.mHashName == 47 ) {
								Tools.println("options");
								try {
									mCanvas.mMidlet.platformRequest( mBuyMoreUrl );
								}
								catch ( Exception e ) {
									
								}
							} else {
								// An unrecognised item rebuilds the main menu.
								gotoState(STATE_MAIN_MENU);
							}
							break;
					}
					break;					
				// The sound toggle returns at once, keeping the options screen up; the credits
				// item opens credits.
				case STATE_OPTIONS: {
					if( sender.mHashName == 39 ) {					
						if( message == 5 ) {
							Tools.println("sound msg");
							switchSound(sender);	
							consumeKeyClicked();
						}							
						return;
					} else if (sender.mHashName == 8) {
						Tools.println("credits");
						gotoState(STATE_CREDITS);
					}
					break;
				}
				// Level buttons (hash 40) load their stored packed id; stage buttons (hash 49)
				// move the level pages or retitle the screen.
				case STATE_SELECT_LEVEL: {
					System.out.println(""+sender.mHashName);
					if (sender.mHashName == 40) {			
						levelToLoad = DataTable.getInteger(sender, "level", -1);
								
						System.out.println("Select level - "+levelToLoad);
						// Stage 1 starts at 65536 and stage 2 at 131072, so this threshold lets
						// the demo start only stages 0 and 1.
						if(mIsDemo && levelToLoad > 70000) {
							gotoState(STATE_DEMO_END);
						} else {
							// The first level of a stage opens with the stage intro, any other
							// with its dialog.
							if((levelToLoad & 0xFF) == 0) {
								gotoState(STATE_WEEK_INTRO);
							} else {
								gotoState(STATE_SHOW_INTRO);
							}
						}						
					} if (sender.mHashName == 49) {
						/* translate stage selected to levels of that stage */
						int index = sender.mParent.getChildPosition(sender);
						
						// Firing a stage button reorders the stage strip and makes the level page
						// at the same position current.
						if (message == 5) {
							
							MenuSelector.getMenuSelector(sender.mParent).sortItems(sender.mParent);
							//reorder levels selection
							
							GameObject view = getRoot().getChildTreeByHashName((byte) 52);
							if(view != null) {
								GameObject[] pos = view.getChildArray();			
								MenuSelector.getMenuSelector(view).setCurrent(pos[index]);	
								MenuSelector.getMenuSelector(view).sortItems(view);
							}							
						} else if (message == 100) {
							// Message 100 retitles the screen with the stage at the sender's
							// position.
							GameObject selInfoSet = getRoot().getChildTreeByHashName((byte) 68);
							if(selInfoSet != null) {
								Helper.changeText(selInfoSet, getLevelText(index));
							}								
						}									
					}
					break;
				}
				// Style items, marked by bit 0x80, open the editor on the style in the low seven
				// bits; the demo instead shows a popup (text 588) and disables the menu tree until
				// onTouched dismisses it. Hash 35 starts the runway.
				case STATE_CLOSET_SELECT: {
					if (message == 5 ) {
						if ( ( sender.mHashName & 0x80 ) != 0 ) {
							if ( mIsDemo == false ) {
								styleToEdit = sender.mHashName & 0x7f;
								gotoState(GameState.STATE_EDITOR);							
							}	else {
								demoPopup = new GameObject();
								demoPopup.focus(true);
								demoPopup.addChild(Helper.makeMessageBox(getText(588), -1, -1, (byte) 37, this, (byte)1, 3, 0xA00DA325, 0xA0CCCCCC, 3).focus(true));
								getRoot().addChild(demoPopup);
								
								GameObject menuObj = getRoot().getChildTreeByHashName((byte) 71);
								menuObj.enable(false);
							}
						} else if ( sender.mHashName == 35) {
							gotoState(STATE_RUNWAY);
						}
					}
					break;
				}
				
			}
		}
	}

	/**
	 * Strings available before any language file is loaded; rows are language names, a select
	 * label and a one-letter key name, columns follow babble_languages, and bab serves ids 0 to 2
	 * from here.
	 */
	public static final String[][] babble_szSource = {
			{
				"ENGLISH","FRAN\u00c7AIS","DEUTSCH","ITALIANO","ESPA\u00d1OL", "PORTUGU\u00caS",
			},

			{
				"Select",	"S\u00e9lectionner",	"Ausw\u00e4hlen",	"Seleziona",	"Seleccionar",	"Seleccionar",
			},
			{
				"Q",
				"A",
				"Q",
				"Q",
				"Q",
				"Q",
			},
	};


 /**
  * Language codes used as the resource file suffix, for locale matching, in per-language property
  * names and to filter C2M-LangList.
  */
 public static final String babble_languages[] =
			{
				"en-GB",	// english
				"fr-FR",	// french
				"de-DE",	// german
				"it-IT",	// italian
				"es-ES",
				"pt-PT"
			};		
	 static String babble_szUntranslated[] =
	 {
	 };
	 /**
	  * bab reads ids up to babble_source_end - babble_source_start from the static table and
	  * anything higher from babdata.
	  */
	 public static final int babble_source_start = 0;
	 public static final int babble_source_end = 2;
	 public static final int babble_untranslated_start = 0;
	 public static final int babble_untranslated_end = -1;
	 /**
	  * Lists the language indices to offer, in the order of the C2M-LangList property, or all six
	  * when the property is missing or names none of them. Entries are matched by substring, so
	  * "fr-FR,en-US" becomes {1, 0} after en-US is mapped to en-GB.
	  */
	 private int[] setupLangs() {
		int[] langs;
		String langsProp = mCanvas.mMidlet.getAppProperty("C2M-LangList");
		if(langsProp == null) {
			langs = new int[babble_languages.length];
			for(int i = 0; i < langs.length; ++i)
				langs[i] = i;
		} else {
			String[] langssplit = split(langsProp, ",");
			for(int i = 0; i < langssplit.length; ++i) {
				if(langssplit[i].indexOf("en-US") >= 0)
				{
					Tools.println("found EN-US");
					Tools.println("babble_languages.length:");
					Tools.println(babble_languages.length);
					langssplit[i] = "en-GB";
					bLangSwap= true;
				}
			}
			
			Vector temp = new Vector();
			for(int i = 0; i < langssplit.length; ++i)
			{
				for(int l = 0; l < babble_languages.length; ++l)
				{
					if(langssplit[i].indexOf(babble_languages[l]) >= 0)
					{
						temp.addElement(Integer.toString(l));
					}
				}
					
			}
			
			if(temp.size() == 0) {
				langs = new int[babble_languages.length];
				for(int i = 0; i < langs.length; ++i)
					langs[i] = i;				
			} else {
				langs = new int[temp.size()];
				for(int i = 0; i < langs.length; ++i)
					langs[i] = Integer.parseInt((String)temp.elementAt(i));
			}
		}
		return langs;
	}
	 
	 /**
	  * Splits on every occurrence of the separator, keeping empty pieces; "a,,b" gives {"a", "",
	  * "b"} and a string without the separator gives one element.
	  */
	 private String[] split(String original, String separator) {
		    Vector nodes = new Vector();
		    int index = original.indexOf(separator);
		    while(index >= 0) {
		        nodes.addElement( original.substring(0, index) );
		        original = original.substring(index+separator.length());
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
	  * Stays -1 until a language is loaded; getSoftkeyText checks it to know whether the text
	  * resource is usable.
	  */
	 static byte babdialect = -1;
	 static byte[] babdata = null; // array of java bytes containing the(loaded) resource-file
	 protected static DataInputStream babdis = null;
	 
			
	/**
	 * Reads stages.bin: a byte stage count, then per stage a byte level count followed by one UTF
	 * name per level. Score and star arrays are reallocated with zeros, so this must run before
	 * loadRms. Returns false when reading fails, in which case the arrays may be only partly
	 * filled.
	 */
	boolean loadStages(String src) {
		boolean loaded = false;
		DataInputStream dis = GameResourceMgr.loadBin(src);
		try {
			byte levelCount;
			short stageCount = dis.readByte();
			stageLevelNames = new String[stageCount][];               
			stageLevelScores = new short [stageCount][];               
			stageLevelStars = new byte [stageCount][];
			for(int i = 0; i < stageCount; ++i) {
				levelCount = dis.readByte();//number of levels			
				stageLevelNames[i] = new String[levelCount];
				stageLevelScores[i] = new short [levelCount];
				stageLevelStars[i] = new byte [levelCount];
				for (int j=0; j<levelCount; ++j) {					
					stageLevelNames[i][j] = dis.readUTF();
					System.out.println("" + stageLevelNames[i][j]);
					stageLevelScores[i][j] = 0;
					stageLevelStars[i][j] = 0;	
				}
			}
			
			dis.close();
			loaded = true;
		} catch (Exception e) {
			Tools.println("Error load stages:");
			 Tools.println(src);
		}		
		return loaded;
	}
	
	/**
	 * All three arrays are indexed [stage][level] and share their shapes, which loadRms and
	 * saveRms rely on.
	 */
	short[][] stageLevelScores;	
	byte[][] stageLevelStars;
	String [] [] stageLevelNames;
	
	/**
	 * Decides whether a level is unlocked. The cheat flag unlocks everything; stages 2 and above
	 * and out-of-range indices are locked. Level 0 of stage 0 is always open, level 0 of a later
	 * stage needs at least 3 stars on the previous stage's last level, and any other level needs
	 * at least 3 stars on the level before it; stage 0 level 3 opens once level 2 has 3 stars.
	 */
	boolean shouldEnable(int stage, int level)
	{		
		if (CHEAT_UNLOCK_LEVELS == true)
			return true;

		if( stage >= 2 )
		{
			return false;
		}
		else if( stage >= stageLevelStars.length )
		{
			return false;
		}
		else if( level >= stageLevelStars[ stage ].length )
		{
			return false;
		}
		else if( level == 0 )
		{
			if( stage != 0 && stageLevelStars[ stage - 1 ][ stageLevelStars[ stage-1 ].length - 1 ] < 3 )
				return false;

			return true;
		}

		if( stageLevelStars[ stage ][ level - 1 ] < 3 )
			return false;

		return true;
	}
	
	/**
	 * Touch taps outside the softkey areas: they skip the logo (unless paused) and the intro, and
	 * on the closet screen or when the runway's mState is 1 they dismiss the demo popup and
	 * re-enable the menu tree or the dressing room.
	 */
	void onTouched(int state, int x, int y) {
		if (!touchScreenOn || mIsLoading) return;
		if (this.mState == STATE_LOGO) {
			if( !mIsPaused )
				gotoState(STATE_MAIN_MENU);			
		} else if(this.mState == STATE_INTRO) {
			onKeyClicked(ACTION_FIRE);
		} else if(this.mState == STATE_CLOSET_SELECT || LevelRunway.mState == 1) {
			if(demoPopup != null) {
				demoPopup.destroy();		
				if(this.mState == STATE_CLOSET_SELECT)
					getRoot().getChildTreeByHashName((byte) 71).enable(true);
				else
					mLevelRunway.mDressingRoom.enable(true);
			}
			demoPopup = null;
		}
	}

    /**
     * Spawns a burst of short-lived particle sprites at the touch point under a downward force of
     * HEIGHT / 40 in fixed point. Each particle gets a random horizontal speed offset by WIDTH /
     * 20, a random upward speed, forces scaled down by 3 and 2, a 90 percent multiplier and a
     * lifetime from getRandom(5, 10).
     */
    void addParticles(int x, int y, int count, int dist) {
		if( mParticles!=null) {		
			GameParticle.globalForce.y = Vector2i.toFP(GameCanvas.HEIGHT / 40);
			int particles = Tools.getRandom(count, dist);
			for (int i = 0; i < particles; ++i) {
				GameObject particle = new GameObject();
				particle.setLocalXY(x, y);			
				int vx = Tools.getRandom(0, GameCanvas.WIDTH / 10) - (GameCanvas.WIDTH / 20);
				int vy = -Tools.getRandom(0, GameCanvas.HEIGHT / 20);
				int ttl = Tools.getRandom(5, 10);
				particle.addProperty(new GameParticle().
						setForce(Vector2i.toFP(vx)/3, Vector2i.toFP(vy)/2).
						setMul(Vector2i.toFP(90) / 100).
						setTTL(ttl)
				);
				particle.addProperty(new GameSprite((short) 728).setColor(0xFFFFFF90));
				mParticles.addChild(particle);
			}
		}		
	}

	/**
	 * Takes text 590 on touch devices or 36 otherwise and replaces each key placeholder with the
	 * names from getKeyText for Boxal key ids 37 to 40 and 45.
	 */
	String getHowToPlayText() {
		String[] keys = 	{"{left}", "{right}", "{up}", "{down}", "{ok}"};
		int[] boxalKeys = 	{37, 38, 39, 40, 45};
		String keyQ = getText(touchScreenOn? 590: 36);
		for(int i = 0; i < keys.length; ++i)
			keyQ = convertString(keys[i], getKeyText(boxalKeys[i]), keyQ);
		return keyQ;
	}
	
	/**
	 * Appends text nID to src with "/ " between them, or returns it alone when src is null.
	 */
	String addKeyText(String src, int nID) {
		return (src!=null? src + "/ ": "") + getText(nID);
	}
	
	/**
	 * Names the physical keys for an action: id 45 combines the left softkey name with optional
	 * CNK, OK and number-5 names; the direction ids 37 to 40 use text kid for navigation keys and
	 * kid + 4 for number keys, so 38 gives texts 38 and 42. A fixed warning string is returned
	 * when no key type is configured.
	 */
	String getKeyText(int kid) {
		String res = null;
		if (kid == 45)
		{
			res 		= getSoftkeyText(48);
			if( Boxal.bInfCNK )
			{
				res = addKeyText(res, 46);// CNK
			}
			if (Boxal.bInfOkKey)
			{
				res = addKeyText(res, 45);
			}
			if (Boxal.bInfNumKeys)
			{
				res = addKeyText(res, 47);// KEY_5
			}

		} else {
			if (Boxal.bInfNavKeys)
			{
				res = addKeyText(res, kid + 37 - 37);
			}
			if (Boxal.bInfNumKeys)
			{
				res = addKeyText(res, kid + 41 - 37);
			}
		}

		return res == null ? "NULL!! SET KEYS IN BOXGEN!" : res;
	}
	
	/**
	 * Replaces every occurrence of str in text, searching again from the start after each
	 * replacement; convertString("{ver}", "1.0", "v{ver}") gives "v1.0".
	 */
	static String convertString(String str, String newstr, String text) {
		int index = -1;
		while((index = text.indexOf(str)) >= 0) {
			text = text.substring(0, index) + newstr + text.substring(index + str.length());
		}
		return text;
	}

	/**
	 * Stage titles are texts 392 onward; the week intro uses the same range for its subtitle.
	 */
	String getLevelText(int n) {		
		return getText(392 + n);
	}

	// the first letter of a dialog line tells which character speaks
	short getCharacterId(String text) {
		// Letters J, A, C and H select images 716, 713, 714 and 715; any other first letter uses
		// 717.
		short id = 717;
		char c = text.charAt(0);
		if (c == 'J') {
			id = 716;
		} else if (c == 'A') {
			id = 713;
		} else if (c == 'C') {
			id = 714;
		} else if (c == 'H') {
			id = 715;
		}
		return id;
	}

	/**
	 * Text 18 followed by text 19 when sound is on or text 20 when off.
	 */
	String getSoundText() {
		return getText(18) + getText(soundOn ? 19 : 20);
	}

	/**
	 * One asterisk per star, so 3 gives "***" and 0 gives an empty string.
	 */
	String getStars(int count) {
		String stars = new String();
		for (int i = 0; i < count; i++) {
			stars = stars + "*";
		}
		return stars;
	}

	/**
	 * Only records the request; onUpdate performs the switch at its next run, so state changes
	 * never happen in the middle of a callback.
	 */
	void gotoState(int state) {
		mNewState = state;
	}
	/**
	 * Same deferred pattern for sub-states, applied in onUpdate after any main state change.
	 */
	void gotoSubState(int state) {
		mNewSubState = state;
	}
}
