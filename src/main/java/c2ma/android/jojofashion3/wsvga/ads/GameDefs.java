package c2ma.android.jojofashion3.wsvga.ads;

public interface GameDefs {
	
	final static public byte FWD_FONT = 2;		
	
	final public static float WIDTH_SCALE =		1.1990632F;
	final public static float HEIGHT_SCALE =	1.25F;
	final public static int ASSETS_SCALE =		183;
	
	final static public byte SOFTKEYS_FONT = 1;
	final static public int SOFTKEYS_COLOR_FRONT = 0xE0E0E0;
	final static public int SOFTKEYS_COLOR_BACK = 0xD95593;
	
	final static public int MOVER_SPEED = 10;
	
	final static public int REF_WIDTH = 1024;
	final static public int REF_HEIGHT = 600;
	
	final static public int MAX_HAIRS = 3;
	final static public byte SELECT_LEVEL_BUTTON_FONT = 1;

	final static public byte MAINMENU_HELP_FONT = 1;
	final static public short DISPLAY_SCORE_NUMBER = 40;
	
	final static public int TIMEOUT_INTRO = 2000;
	final static public int TIMEOUT_OUTRO = 3000;

	final static public int TIMEOUT_POWERUP_FULL = 3000;
	
	final static public int POWERUP_X = 21;
	final static public int POWERUP_Y = 213;

	final static public int MAINMENU_STARTX = 750;
	final static public int MAINMENU_STARTY = 312;

	/**
	 * Position arrays hold x, y pairs; torsoPos holds four values and modelSize holds width and
	 * height. Final arrays can still have their elements changed by any caller.
	 */
	final static public int[] headPos = 	{49,7};
	final static public int[] facePos = 		{0,14};
	final static public int[] hairPos = 		{-23,-12};
	final static public int[] feetPos = 		{0,0};
	final static public int[] legsPos = 		{0,0};
	final static public int[] torsoPos = 	{0,0,30,30};
	final static public int[] modelSize =	{129,342};

	final static public int[] underwearBottom =	{82, 38};
	final static public int[] underwearTop = {49, 29};

	/**
	 * Both MSG_BOX2 colours have a non-zero top byte, 0xA0; the other colours here leave it zero.
	 */
	final static public int MSG_BOX2_COLOR = 0xA00DA325;
	final static public int MSG_BOX2_COLOR_BORDER = 0xA0CCCCCC;
	final static public int MSG_BOX_COLOR = 0xE0E0E0;
	final static public int MSG_BOX_COLOR_BORDER = 0x17AFBA;

	/**
	 * Both dialog colours equal MSG_BOX_COLOR, so changing that constant changes the dialog fill
	 * and border alike.
	 */
	final static public int DIALOG_BOX_COLOR = MSG_BOX_COLOR;
	final static public int DIALOG_BOX_COLOR_BORDER = MSG_BOX_COLOR;
	
	final static public int RUNWAY_MODEL_Y = 211;
	final static public int RUNWAY_MODEL_X = 107;
	
	/**
	 * Evaluates to 306.
	 */
	final static public int SENDALL_Y = 311 - 5;
	final static public int SENDALL_X = 21;
	final static public int RUNWAY_STYLE_Y = 143;
	final static public int RUNWAY_ATTRIBUTES_Y = 468;
	final static public int RUNWAY_ATTRIBUTES_X = 118;
	final static public int RUNWAY_SCORE_DISPLAY_Y = 68;
	final static public int RUNWAY_SCORE_DISPLAY_TEXT_Y = 86;

	
	/**
	 * The three starbursts are 344 apart: 78, 422, 766.
	 */
	final static public int RUNWAY_STARBURST_X_1 = 78;
	final static public int RUNWAY_STARBURST_X_2 = 422;
	final static public int RUNWAY_STARBURST_X_3 = 766;
	final static public int RUNWAY_STARBURST_Y = 211;

	final static public int MODEL_ONE_X = 310;
	final static public int MODEL_ONE_Y = 0;
	final static public int MODEL_TWO_X = 533;
	final static public int MODEL_TWO_Y = 0;
	final static public int MODEL_THR_X = 753;
	final static public int MODEL_THR_Y = 0;
	
	final static public int SOFTKEYS_WIDTH = 140;
	/**
	 * Subtracted from the screen height to give GameCanvas.GAME_HEIGHT.
	 */
	final static public int SOFTKEYS_HEIGHT = 32;
	/**
	 * Short hex values are still 0xRRGGBB with leading zeros, e.g. 0xE8490 is 0x0E8490.
	 */
	final static public int STYLESHOW_COLOR_BACKGROUND = 0xE8490;
	final static public int STYLESHOW_COLOR_LABEL = 	0xC505D;
	final static public int STYLESHOW_COLOR_FOREGROUND = 0x148293;
	final static public int STYLESHOW_COLOR_BOX_1 = 0x16680;
	final static public int STYLESHOW_COLOR_BOX_2 = 0xA7680;
	
	/** Number of levels that the game consists off*/
	final static public int LEVEL_STAGES = 3;	
	final static public int LEVEL_SCORE_IMG_X = 113; 	// x position info img
	final static public int LEVEL_SCORE_IMG_Y = 27; 	// y position info img
	/**
	 * These alias the LEVEL_SCORE_IMG values, so moving those moves these too.
	 */
	final static public int WIN_LEVEL_SCORE_IMG_X = LEVEL_SCORE_IMG_X; 	// x position info img
	final static public int WIN_LEVEL_SCORE_IMG_Y = LEVEL_SCORE_IMG_Y; 	// y position info img
	final static public int LEVEL_SCORE_TEXT_Y = 23; 	// y position info text
	final static public int LEVEL_CLIMAX_Y = 431; 	//climax y

	/** Number of stars the player needs to pass*/
	final static public int LEVEL_STARS_TO_PASS = 3;
	final static public int LEVEL_MODEL_Y = 37;
	final static public int LEVEL_MODEL_X = 0;
	final static public int LEVEL_RAIL_Y = 485;
	
	final static public int LEVEL_STYLES_ATTRIBUTES_X = 162;
	
	final static public int LEVEL_SCORE_IMG_STAR_X = 11; 	// x position info img star
	final static public int LEVEL_SCORE_IMG_STAR_SIZE = 30; 	// size of info img star

	final static public int LEVEL_SENDBUTTON_X = 242;
	final static public int LEVEL_SENDBUTTON_Y = 27;
	
	final static public int LEVEL_STYLECHAIN_NUM_X = 40;
	final static public int LEVEL_STYLECHAIN_NUM_Y = 36;
	final static public int LEVEL_STYLECHAIN_NUM_ANCHOR = 3;
	final static public int LEVEL_STYLECHAIN_NAME_X = 97;
	final static public int LEVEL_STYLECHAIN_NAME_Y = 85;
	final static public int LEVEL_STYLECHAIN_NAME_ANCHOR = 3;
	
	final static public int LEVEL_TIMER_X = 21; 	// x position timer
	final static public int LEVEL_TIMER_Y = 63; 	// y position timer
	
	final static public int LEVEL_MODELS_LEFT_X = 56; 	// x position models left
	final static public int LEVEL_MODELS_LEFT_Y = 33; 	// y position models left
	
	final static public int LEVEL_POWERUP_X = 95; 	// x position powerup
	final static public int LEVEL_POWERUP_Y = 90; 	// y position powerup
	
	final static public int LEVEL_STAGE_POWERUP_X = 20; 	// x position powerup
	final static public int LEVEL_STAGE_POWERUP_Y = 37; 	// y position powerup
	
	final static public int LEVEL_POWERUP_ICON_X = 52; 	// x position powerup icon
	final static public int LEVEL_POWERUP_ICON_Y = 55; 	// y position powerup icon
	
	final static public int LEVEL_POWERUP_TEXT_X = 70; 	// x position powerup text
	final static public int LEVEL_POWERUP_TEXT_Y = 23; 	// y position powerup text

	final static public int LEVEL_STAGE_TEXT_X = 91; 	// x position stage text
	final static public int LEVEL_STAGE_TEXT_Y = LEVEL_POWERUP_TEXT_Y; 	// y position stage text
	
	final static public int LEVEL_POWERUP_WIDTH = 116; 	// width of powerup
	final static public int LEVEL_POWERUP_HEIGHT = 120; 	// height of powerup
	final static public int LEVEL_STAGE_START_Y = 0; 	// y position stage start
	
	/** Timeout value for the timer*/
	final static public int LEVEL_TIMEOUT = 15000;	
	
	final static public int LEVEL_POWERUP_GLOBAL_X = 337; 	// global x position powerup
	final static public int LEVEL_POWERUP_GLOBAL_Y = 191; 	// global y position powerup
	
	final static public int LEVEL_TIMER_LABEL_X = 130; 
	final static public int LEVEL_TIMER_LABEL_Y = 33;

	/** Secret key combination to unlock all levels */
	final static public int CHEAT_CODE_UNLOCK_LEVELS = 338174;
	
	/** Secret key combination to unlock all powerups */
	final static public int CHEAT_CODE_UNLOCK_POWERUPS = 338175;
	
	
	final static public int LEVEL_BACKGROUND_COLOR_BOTTOM_IMAGE = 0x5A4946;
	final static public int LEVEL_BACKGROUND_COLOR_BOTTOM = 0x945B6D;

	final static public int LEVEL_BACKGROUND_COLOR_MIDDLE_IMAGE = 0x7D6563;
	final static public int LEVEL_BACKGROUND_COLOR_MIDDLE = 0x945B6D;

	final static public int LEVEL_BACKGROUND_COLOR_TOP = 0x0;
	
	final static public int LEVEL_RACK_COLOR = 0x844B5D;
	final static public int LEVEL_RACK_COLOR_BORDER = 0x743B4D;
	
	final static public int INTRO_LOGO_COLOR = 0x1D9ED4;
}
