/*
 * Shared constants for the game: cheat codes, layout positions and sizes, colors, timeouts, font
 * ids and body part offsets. Classes read them by implementing or naming GameDefs. For example,
 * GameCanvas subtracts SOFTKEYS_HEIGHT from the screen height to get the game area.
 */
package c2ma.android.jojofashion3.qhd.ads;

public interface GameDefs {

	/**
	 * These are six-digit values, the same width as the cheat code GameCanvas keeps modulo 1000000
	 * from digit keys 1 to 9. A code can only be typed if it has no 0 digit, which holds for both.
	 */
	public static final int CHEAT_CODE_UNLOCK_LEVELS = 338174;
	public static final int CHEAT_CODE_UNLOCK_POWERUPS = 338175;

  public static final int MAX_HAIRS =3;

	/**
	 * The MIDDLE and BOTTOM background colors hold the same value, while their IMAGE variants
	 * differ.
	 */
	public static final int LEVEL_BACKGROUND_COLOR_TOP = 0;
	public static final int LEVEL_BACKGROUND_COLOR_MIDDLE = 9722733;
	public static final int LEVEL_BACKGROUND_COLOR_MIDDLE_IMAGE = 8217955;

	public static final int LEVEL_BACKGROUND_COLOR_BOTTOM =  9722733;
	public static final int LEVEL_BACKGROUND_COLOR_BOTTOM_IMAGE = 5916998;

	public static final int LEVEL_STYLES_ATTRIBUTES_X = 130;

	public static final int LEVEL_RACK_COLOR = 8670045;
	public static final int LEVEL_RACK_COLOR_BORDER = 7617357;

	public static final int LEVEL_SCORE_TEXT_Y = 19;
	public static final int LEVEL_SCORE_IMG_X = 91;
	public static final int LEVEL_SCORE_IMG_Y = 22;
	public static final int LEVEL_SCORE_IMG_STAR_X = 9;
	public static final int LEVEL_SCORE_IMG_STAR_SIZE = 24;

	public static final int LEVEL_SENDBUTTON_Y = 22;
	public static final int LEVEL_SENDBUTTON_X = 178;

	public static final int LEVEL_TIMER_X = 17;
	public static final int LEVEL_TIMER_Y = 64;
	public static final int LEVEL_TIMER_LABEL_X = 100;
	public static final int LEVEL_TIMER_LABEL_Y = 24;
	public static final int LEVEL_TIMEOUT = 15000;

	public static final int LEVEL_CLIMAX_Y = 345;

	public static final int LEVEL_RAIL_Y = 445;

	public static final int LEVEL_STAGES = 3;

	public static final int LEVEL_STYLECHAIN_NAME_ANCHOR = 3;
	public static final int LEVEL_STYLECHAIN_NAME_X = 72;
	public static final int LEVEL_STYLECHAIN_NAME_Y = 67;

	public static final int LEVEL_STYLECHAIN_NUM_ANCHOR = 3;
	public static final int LEVEL_STYLECHAIN_NUM_X = 39;
	public static final int LEVEL_STYLECHAIN_NUM_Y = 29;

	/**
	 * LEVEL_STAGE_POWERUP_X and Y below repeat LEVEL_MODEL_X and Y, both 0 and 30.
	 */
	public static final int LEVEL_MODELS_LEFT_X = 45;
	public static final int LEVEL_MODELS_LEFT_Y = 24;

	public static final int LEVEL_POWERUP_X = 85;
	public static final int LEVEL_POWERUP_Y = 85;

	public static final int LEVEL_MODEL_X = 0;
	public static final int LEVEL_MODEL_Y = 30;

	public static final int LEVEL_STAGE_POWERUP_X = 0;
	public static final int LEVEL_STAGE_POWERUP_Y = 30;
	public static final int LEVEL_STAGE_START_Y = 0;
	public static final int LEVEL_STAGE_TEXT_X = 76;
	public static final int LEVEL_STAGE_TEXT_Y = 19;

	public static final int LEVEL_POWERUP_GLOBAL_X = 270;
	public static final int LEVEL_POWERUP_GLOBAL_Y = 153;

	public static final int LEVEL_POWERUP_TEXT_X = 56;
	public static final int LEVEL_POWERUP_TEXT_Y = 19;

	public static final int LEVEL_POWERUP_ICON_X = 44;
	public static final int LEVEL_POWERUP_ICON_Y = 44;

	/**
	 * The powerup box is 104 by 104, the same as the first entry of modelSize.
	 */
	public static final int LEVEL_POWERUP_WIDTH = 104;
	public static final int LEVEL_POWERUP_HEIGHT = 104;

	public static final int LEVEL_STARS_TO_PASS = 3;

	public static final int RUNWAY_MODEL_X = 86;
	public static final int RUNWAY_MODEL_Y = 169;
	public static final int RUNWAY_SCORE_DISPLAY_Y = 55;
	public static final int RUNWAY_SCORE_DISPLAY_TEXT_Y = 70;
	public static final int RUNWAY_ATTRIBUTES_X = 93;
	public static final int RUNWAY_ATTRIBUTES_Y = 425;
	public static final int RUNWAY_STYLE_Y = 115;
	/**
	 * The three starburst x values are 320 and then 318 apart, all at a y of 169.
	 */
	public static final int RUNWAY_STARBURST_X_1 = 68;
	public static final int RUNWAY_STARBURST_X_2 = 388;
	public static final int RUNWAY_STARBURST_X_3 = 706;
	public static final int RUNWAY_STARBURST_Y = 169;

	/**
	 * These repeat LEVEL_SCORE_IMG_X and Y, which are 91 and 22.
	 */
	public static final int WIN_LEVEL_SCORE_IMG_X = 91;
	public static final int WIN_LEVEL_SCORE_IMG_Y = 22;


	public static final int MSG_BOX_COLOR = 13684944;
	public static final int MSG_BOX_COLOR_BORDER = 1552314;

	/**
	 * These literals have the top bit of the int set, so they are written as negative ints.
	 */
	public static final int MSG_BOX2_COLOR = -1609719003;
	public static final int MSG_BOX2_COLOR_BORDER = -1597190964;

	public static final int SOFTKEYS_COLOR_BACK = 14243219;
	public static final int SOFTKEYS_COLOR_FRONT = 14737632;

	public static final int MAINMENU_BACKGROUND_COLOR = 1184317;

	/**
	 * The border has the same value as the fill.
	 */
	public static final int DIALOG_BOX_COLOR = 0xFFFFFF;
	public static final int DIALOG_BOX_COLOR_BORDER = 0xFFFFFF;

	public static final int POWERUP_X = 17;
	public static final int POWERUP_Y = 171;

	public static final int SENDALL_X = 17;
	public static final int SENDALL_Y = 245;

	public static final int MOVER_SPEED = 10;
	public static final short DISPLAY_SCORE_NUMBER = 40;

	public static final int TIMEOUT_POWERUP_FULL = 3000;

	public static final int TIMEOUT_INTRO = 2000;
	public static final int INTRO_LOGO_COLOR = 1941204;

	public static final int MAINMENU_STARTX = 700;
	public static final int MAINMENU_STARTY = 300;

	public static final int TIMEOUT_OUTRO = 3000;

	/**
	 * The model x positions step by 181 and then 170, all at a y of 50.
	 */
	public static final int MODEL_ONE_X = 318;
	public static final int MODEL_ONE_Y = 50;

	public static final int MODEL_TWO_X = 499;
	public static final int MODEL_TWO_Y = 50;

	public static final int MODEL_THR_X = 669;
	public static final int MODEL_THR_Y = 50;

	public static final int REF_WIDTH = 960;
	public static final int REF_HEIGHT = 540;

	public static final int ASSETS_SCALE = 147;
	
	/**
	 * GameCanvas subtracts this from the canvas height, so a height of 540 leaves a GAME_HEIGHT of
	 * 508.
	 */
	public static final int SOFTKEYS_HEIGHT = 32;
	public static final int SOFTKEYS_WIDTH = 140;


	/**
	 * Font ids: FWD_FONT alone uses 2, and the other screens share 1.
	 */
	public static final byte FWD_FONT = 2;
	public static final byte SELECT_LEVEL_BUTTON_FONT = 1;
	public static final byte SOFTKEYS_FONT = 1;
	public static final byte STYLE_SHOW_ATTR_FONT = 1;
	public static final byte MAINMENU_HELP_FONT = 1;


	public static final int STYLESHOW_COLOR_LABEL = 807005;
	public static final int STYLESHOW_COLOR_BOX_2 = 685696;
	public static final int STYLESHOW_COLOR_BOX_1 = 91776;
	public static final int STYLESHOW_COLOR_FOREGROUND = 1344147;
	public static final int STYLESHOW_COLOR_BACKGROUND = 951440;

	/**
	 * Every array here holds two ints except torsoPos, which holds four.
	 */
	public static final int[] headPos = { 39,5 };
	public static final int[] facePos = { 0,11 };
	public static final int[] hairPos = { -19,-10 };
	public static final int[] feetPos = { 0,0 };
	public static final int[] legsPos = { 0,0 };
	public static final int[] torsoPos = { 0,0,30,30 };
	public static final int[] modelSize = { 104,274 };
	public static final int[] underwearBottom = { 66,30 };
	public static final int[] underwearTop = { 39,23 };
}
