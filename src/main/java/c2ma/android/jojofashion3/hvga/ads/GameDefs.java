/*
 * Holds shared constants for the game: a 480 by 320 reference size, hex color values, font ids,
 * timeout values, cheat codes and layout offsets for the model, menus, level, runway and style
 * show. Fields in an interface are implicitly public, static and final, so classes read them
 * directly or by implementing it. Array fields are final only as references, so writing an element
 * changes it for every reader.
 */
package c2ma.android.jojofashion3.hvga.ads;

public interface GameDefs 
{
	int REF_WIDTH = 480;
	
	int REF_HEIGHT = 320;
	
	int ASSETS_SCALE = 83;
	
	int INTRO_LOGO_COLOR = 0x1D9ED4;
	
	int SOFTKEYS_WIDTH = 140;
	/**
	 * GameCanvas.setupScreenSize subtracts this from the screen height to get GAME_HEIGHT.
	 */
	int SOFTKEYS_HEIGHT = 32;

	byte FWD_FONT = 2;
	
	int MAX_HAIRS = 3;
	
	int facePos[] = {0, 6};

	int hairPos[] = {-10, -5};
	
	int feetPos[] = {0, 93};
	
	int legsPos[] = {-19, 48};
	
	int torsoPos[] = {-4, 17, 56, 80};

	int modelSize[] = {58, 155};
	
	int headPos[] = {22, 3};
	
	int underwearBottom[] = {37, 17};
	int underwearTop[] = {22, 13};
	
	// main menu
	int MAINMENU_STARTX = 340;
	int MAINMENU_STARTY = 160;
	
	byte MAINMENU_HELP_FONT = 1;
	
	int MAINMENU_BACKGROUND_COLOR = 0x12123D;
	
	int DIALOG_BOX_COLOR = 0xe0e0e0;
	int DIALOG_BOX_COLOR_BORDER = 0xe0e0e0;
	
	int LEVEL_RACK_COLOR = 0x844B5D;
	int LEVEL_RACK_COLOR_BORDER = 0x743B4D;
	
	int LEVEL_BACKGROUND_COLOR_TOP = 0x0;
	int LEVEL_BACKGROUND_COLOR_MIDDLE = 0x945b6d;
	int LEVEL_BACKGROUND_COLOR_BOTTOM = 0x945b6d;
	
	int LEVEL_BACKGROUND_COLOR_MIDDLE_IMAGE = 0x7D6563;
	int LEVEL_BACKGROUND_COLOR_BOTTOM_IMAGE = 0x5A4946;
	
	// softkeys
	int SOFTKEYS_COLOR_FRONT = 0xe0e0e0;
	int SOFTKEYS_COLOR_BACK = 0xd95593;
	
	byte SOFTKEYS_FONT = 1;
		
	// popup
	int MSG_BOX_COLOR = 0xe0e0e0;
	int MSG_BOX_COLOR_BORDER = 0x17AFBA;
	
	/**
	 * Unlike the other colors, these two also set the top byte, the byte that Color.load logs as
	 * alpha.
	 */
	int MSG_BOX2_COLOR = 0xA00DA325;
	int MSG_BOX2_COLOR_BORDER = 0xA0CCCCCC;
	
	int TIMEOUT_POWERUP_FULL = 3000;

	/**
	 * The three model x positions step by 115: 115, 230 and 345.
	 */
	int MODEL_ONE_X = 115;
	int MODEL_ONE_Y = 25;
	
	int MODEL_TWO_X = 230;
	int MODEL_TWO_Y = 25;
		
	int MODEL_THR_X = 345;
	int MODEL_THR_Y = 25;
	
	int LEVEL_CLIMAX_Y = 215;
	int LEVEL_RAIL_Y = 245;
	
	int LEVEL_TIMER_X = 10;
	int LEVEL_TIMER_Y = 43;
	int LEVEL_TIMER_LABEL_X = 72;
	int LEVEL_TIMER_LABEL_Y = 21;

	int LEVEL_SCORE_IMG_STAR_X = 5;
	int LEVEL_SCORE_IMG_STAR_SIZE = 14;
	
	byte SELECT_LEVEL_BUTTON_FONT = 1;

	int WIN_LEVEL_SCORE_IMG_X = 54;
	int WIN_LEVEL_SCORE_IMG_Y = 15;
		
	int LEVEL_STYLECHAIN_NUM_ANCHOR = 3;
	int LEVEL_STYLECHAIN_NUM_X = 39;
	int LEVEL_STYLECHAIN_NUM_Y = 29;

	int LEVEL_STYLECHAIN_NAME_ANCHOR = 3;
	int LEVEL_STYLECHAIN_NAME_X = 46;
	int LEVEL_STYLECHAIN_NAME_Y = 50;
	
	int LEVEL_MODELS_LEFT_X = 30;
	int LEVEL_MODELS_LEFT_Y = 21;
	
	int LEVEL_MODEL_X = 0;
	int LEVEL_MODEL_Y = 27;
	
	int LEVEL_SCORE_TEXT_Y = 13;
	
	int LEVEL_STYLES_ATTRIBUTES_X = 40;
	
	byte STYLE_SHOW_ATTR_FONT = 1;
	
	int LEVEL_POWERUP_GLOBAL_X = 159;
	int LEVEL_POWERUP_GLOBAL_Y = 102;

	int LEVEL_POWERUP_HEIGHT = 46;
	int LEVEL_POWERUP_WIDTH = 45;

	int LEVEL_POWERUP_X = 35;
	int LEVEL_POWERUP_Y = 35;

	int LEVEL_POWERUP_ICON_X = 12;
	int LEVEL_POWERUP_ICON_Y = 13;
	
	int LEVEL_POWERUP_TEXT_X = 33;
	int LEVEL_POWERUP_TEXT_Y = 13;
	
	short DISPLAY_SCORE_NUMBER = 40;
	
	int LEVEL_SENDBUTTON_X = 105;
	int LEVEL_SENDBUTTON_Y = 15;	
	
	int LEVEL_SCORE_IMG_X = 54;
	int LEVEL_SCORE_IMG_Y = 15;
	
	int MOVER_SPEED = 10;
	
	int SENDALL_X = 10;
	int SENDALL_Y = 165;
	
	int POWERUP_X = 10;
	int POWERUP_Y = 121;
	
	int LEVEL_STAGES = 3;
	int LEVEL_STARS_TO_PASS = 3;

	int LEVEL_STAGE_POWERUP_X = 0;
	int LEVEL_STAGE_POWERUP_Y = 20;
	int LEVEL_STAGE_TEXT_X = 49;
	int LEVEL_STAGE_TEXT_Y = 11;
	int LEVEL_STAGE_START_Y = 0;
	
	int LEVEL_TIMEOUT = 15000;
	/**
	 * Both codes are six digits with no zero, so GameCanvas.cheatCode, which keeps six digits
	 * typed with keys 1 to 9, can hold either value.
	 */
	int CHEAT_CODE_UNLOCK_LEVELS = 338174;
	int CHEAT_CODE_UNLOCK_POWERUPS = 338175;
	
	int RUNWAY_MODEL_X = 51;
	int RUNWAY_MODEL_Y = 103;
	
	int RUNWAY_STYLE_Y = 90;
	
	int RUNWAY_ATTRIBUTES_X = 38;
	int RUNWAY_ATTRIBUTES_Y = 233;

	int RUNWAY_SCORE_DISPLAY_Y = 50;
	int RUNWAY_SCORE_DISPLAY_TEXT_Y = 60;
	
	/**
	 * The starburst x positions step by 162: 37, 199 and 361.
	 */
	int RUNWAY_STARBURST_X_1 = 37;
	int RUNWAY_STARBURST_X_2 = 199;
	int RUNWAY_STARBURST_X_3 = 361;
	int RUNWAY_STARBURST_Y = 113;
	
	int STYLESHOW_COLOR_BACKGROUND = 0x0E8490;
	int STYLESHOW_COLOR_FOREGROUND = 0x148293;
	int STYLESHOW_COLOR_LABEL = 0x0C505D;

	int STYLESHOW_COLOR_BOX_1 = 0x016680;
	int STYLESHOW_COLOR_BOX_2 = 0x0A7680;
	
	int TIMEOUT_INTRO = 2000;
	int TIMEOUT_OUTRO = 3000;
}
