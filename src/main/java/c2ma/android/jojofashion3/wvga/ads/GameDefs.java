/*
 * Shared constants for layout, colors, timings and cheat codes, positioned for a reference screen
 * of 854 by 480. Classes implementing the interface read them unqualified, and every field is
 * implicitly public, static and final.
 */
package c2ma.android.jojofashion3.wvga.ads;

public interface GameDefs {

	//Target device dimmension
	final int			REF_HEIGHT							= 480;
	final int			REF_WIDTH							= 854;

	/**
	 * Used below as ASSETS_SCALE * n / 100, so the scale multiplies n and the result is divided by
	 * 100.
	 */
	final int			ASSETS_SCALE						= 147;												//percentage


	//MAIN MENU BUTTONS
	final int			MAINMENU_STARTX						= 600;
	final int			MAINMENU_STARTY						= 250;
	final byte			MAINMENU_HELP_FONT					= 1;
	final byte			SOFTKEYS_FONT						= 1;
	final byte			SELECT_LEVEL_BUTTON_FONT			= 1;
	final int			MAINMENU_BACKGROUND_COLOR			= 1184317;


	//SOFTKEYS
	final int			SOFTKEYS_WIDTH						= 140;
	/**
	 * Equals the 32 pixels that GameCanvas.setupScreenSize subtracts from the screen height for
	 * GAME_HEIGHT.
	 */
	final int			SOFTKEYS_HEIGHT						= 32;
	final int			SOFTKEYS_COLOR_BACK					= 14243219;
	final int			SOFTKEYS_COLOR_FRONT				= 14737632;


	/********************************LEVEL SCREEN{CONSTANTS}************************************/

	//misc
	short				DISPLAY_SCORE_NUMBER				= 40;
	byte				FWD_FONT							= 2;


	//LEVEL BACKGROUND GRADIENT
	int					LEVEL_BACKGROUND_COLOR_TOP			= 0;
	int					LEVEL_BACKGROUND_COLOR_MIDDLE		= 9722733;
	int					LEVEL_BACKGROUND_COLOR_BOTTOM		= 9722733;
	int					LEVEL_BACKGROUND_COLOR_MIDDLE_IMAGE	= 8217955;
	int					LEVEL_BACKGROUND_COLOR_BOTTOM_IMAGE	= 5916998;

	//RACK
	int					LEVEL_RACK_COLOR					= 8670045;
	int					LEVEL_RACK_COLOR_BORDER				= 7617357;

	int					LEVEL_RAIL_Y						= 385;

	int					LEVEL_CLIMAX_Y						= 345;

	//level X CORDINATE
	int					LEVEL_MODEL_X						= (int) (GameDefs.ASSETS_SCALE * 0 / 100);
	int					LEVEL_MODEL_Y						= 30;


	int					LEVEL_SENDBUTTON_X					= 178;
	int					LEVEL_SENDBUTTON_Y					= 22;

	int					LEVEL_TIMER_X						= 17;
	int					LEVEL_TIMER_Y						= 64;
	int					LEVEL_TIMEOUT						= 15000;
	int					LEVEL_TIMER_LABEL_X					= 100;
	int					LEVEL_TIMER_LABEL_Y					= 24;

	int					LEVEL_STYLECHAIN_NUM_X				= 39;
	int					LEVEL_STYLECHAIN_NUM_ANCHOR			= 3;
	int					LEVEL_STYLECHAIN_NUM_Y				= 29;

	int					LEVEL_STYLECHAIN_NAME_X				= 72;
	int					LEVEL_STYLECHAIN_NAME_ANCHOR		= 3;
	int					LEVEL_STYLECHAIN_NAME_Y				= 67;

	int					LEVEL_MODELS_LEFT_X					= 45;
	int					LEVEL_MODELS_LEFT_Y					= 24;

	int					LEVEL_STAGES						= 3;

	int					LEVEL_SCORE_IMG_X					= 91;
	int					LEVEL_SCORE_IMG_Y					= 22;

	int					LEVEL_SCORE_IMG_STAR_X				= 9;
	int					LEVEL_SCORE_IMG_STAR_SIZE			= 24;

	int					LEVEL_SCORE_TEXT_Y					= 19;

	int					LEVEL_STAGE_TEXT_X					= 76;
	int					LEVEL_STAGE_TEXT_Y					= 19;

	int					LEVEL_STAGE_POWERUP_X				= (int) (GameDefs.ASSETS_SCALE * 0 / 100);
	int					LEVEL_STAGE_POWERUP_Y				= 30;

	int					LEVEL_STAGE_START_Y					= (int) (GameDefs.ASSETS_SCALE * 0 / 100);

	int					LEVEL_STYLES_ATTRIBUTES_X			= 130;

	int					TIMEOUT_INTRO						= 2000;
	int					TIMEOUT_OUTRO						= 3000;

	int					TIMEOUT_POWERUP_FULL				= 3000;

	/**
	 * The array references are final, but their elements can still be written, and any write is
	 * seen by every class that uses them.
	 */
	int[]				headPos								= { 39, 5 };
	int[]				facePos								= { 0, 11 };
	int[]				hairPos								= { -19, -10 };
	int[]				feetPos								= { 0, 0 };
	int[]				legsPos								= { 0, 0 };
	/**
	 * torsoPos carries four values, while the other position arrays carry two.
	 */
	int[]				torsoPos							= { 0, 0, 30, 30 };
	int[]				modelSize							= { 104, 274 };
	int[]				underwearBottom						= { 66, 30 };
	int[]				underwearTop						= { 39, 23 };

	/********************************PUP SCREEN CONSTANTS*********************************/

	int					POWERUP_X							= 17;
	int					POWERUP_Y							= 171;

	int					MOVER_SPEED							= 10;

	/********************************ENDLEVEL SCREEN*************************************/

	int					SENDALL_X							= 17;
	int					SENDALL_Y							= 245;


	int					RUNWAY_STYLE_Y						= 115;
	int					RUNWAY_MODEL_X						= 86;
	int					RUNWAY_MODEL_Y						= 169;
	/**
	 * The three starburst x positions are evenly spaced, 275 apart.
	 */
	int					RUNWAY_STARBURST_X_1				= 63;
	int					RUNWAY_STARBURST_X_2				= 338;
	int					RUNWAY_STARBURST_X_3				= 613;
	int					RUNWAY_STARBURST_Y					= 169;
	int					RUNWAY_SCORE_DISPLAY_TEXT_Y			= 70;
	int					RUNWAY_SCORE_DISPLAY_Y				= 55;
	int					RUNWAY_ATTRIBUTES_X					= 95;
	int					RUNWAY_ATTRIBUTES_Y					= 375;

	/********************************WINLEVEL SCREEN*************************************/

	int					WIN_LEVEL_SCORE_IMG_X				= 91;
	int					WIN_LEVEL_SCORE_IMG_Y				= 22;

	/********************************MSG BOX AREA*******************************************/

	int					MSG_BOX_COLOR						= 13684944;
	int					MSG_BOX_COLOR_BORDER				= 1552314;
	int					DIALOG_BOX_COLOR					= 0x00FFFFFF;
	int					DIALOG_BOX_COLOR_BORDER				= 0x00FFFFFF;
	/**
	 * These two have 0xA0 in the high byte, unlike the other box colors, whose high byte is 0.
	 */
	int					MSG_BOX2_COLOR						= 0xA00DA325;
	int					MSG_BOX2_COLOR_BORDER				= 0xA0CCCCCC;

	/********************************LOGO ANIMATION AREA************************************/
	int					MAX_HAIRS							= 3;

	/**
	 * The three models sit at x 268, 449 and 619, and each of their y values evaluates to 0.
	 */
	int					MODEL_ONE_X							= 268;
	int					MODEL_ONE_Y							= (int) (GameDefs.ASSETS_SCALE * 0 / 100);

	int					MODEL_TWO_X							= 449;
	int					MODEL_TWO_Y							= (int) (GameDefs.ASSETS_SCALE * 0 / 100);

	int					MODEL_THR_X							= 619;
	int					MODEL_THR_Y							= (int) (GameDefs.ASSETS_SCALE * 0 / 100);

	int					INTRO_LOGO_COLOR					= 0x001D9ED4;
	/**************************************************************************************/

	int					CHEAT_CODE_UNLOCK_LEVELS			= 338174;
	int					CHEAT_CODE_UNLOCK_POWERUPS			= 338175;
}
