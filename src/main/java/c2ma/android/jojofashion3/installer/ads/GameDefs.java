/*
 * Shared layout, color, font and timing constants for the game, read by classes that implement or
 * reference this interface. REF_WIDTH and REF_HEIGHT give a 960 by 540 reference size. Colors are
 * packed hex values, and the font fields are small byte values.
 */
package c2ma.android.jojofashion3.installer.ads;

public interface GameDefs {
	short DISPLAY_SCORE_NUMBER = 40;
	int REF_WIDTH = 960;
	int REF_HEIGHT = 540;
	int SOFTKEYS_WIDTH = 140;
	/**
	 * GameCanvas subtracts this from the screen height to get GAME_HEIGHT.
	 */
	int SOFTKEYS_HEIGHT = 32;
	
	int DIALOG_BOX_COLOR = 0xFFFFFF;
	int DIALOG_BOX_COLOR_BORDER = 0xFFFFFF;
	int SOFTKEYS_COLOR_BACK = 0xD95593;
	int SOFTKEYS_COLOR_FRONT = 0xE0E0E0;
	byte SOFTKEYS_FONT = 1;

	int MSG_BOX_COLOR = 0xD0D0D0;
	int MSG_BOX_COLOR_BORDER = 0x17AFBA;
	/**
	 * These two carry 0xA0 in the top byte, while the other colors here fit in 24 bits.
	 */
	int MSG_BOX2_COLOR = 0xA00DA325;
	int MSG_BOX2_COLOR_BORDER = 0xA0CCCCCC;

	byte  MAINMENU_HELP_FONT = 1;

	byte  SELECT_LEVEL_BUTTON_FONT = 1;
	byte  FWD_FONT = 2;

	
	
	
	
	int ASSETS_SCALE = 147;
	
	
	int		INTRO_LOGO_COLOR = 0x1D9ED4;
	
	int[] headPos = {39, 5};
	int[] facePos = {0, 11};
	int[] hairPos = {-19, -10};
	int[] feetPos = {0, 0};
	int[] legsPos = {0, 0};
	/**
	 * torsoPos holds four numbers, while the other position arrays hold two.
	 */
	int[] torsoPos = {0, 0, 30, 30};
	int MAX_HAIRS = 3;
	
	int[] modelSize = {104, 274};
	int[] underwearBottom = {66, 30};
	int[] underwearTop = {39, 23};
	
	int LEVEL_BACKGROUND_COLOR_TOP = 0;
	int LEVEL_BACKGROUND_COLOR_MIDDLE = 0x945B6D;
	int LEVEL_BACKGROUND_COLOR_MIDDLE_IMAGE = 0x7D6563;
	int LEVEL_BACKGROUND_COLOR_BOTTOM = 0x945B6D;
	int LEVEL_BACKGROUND_COLOR_BOTTOM_IMAGE = 0x5A4946;
	
	int LEVEL_RACK_COLOR = 0x844B5D;
	int LEVEL_RACK_COLOR_BORDER = 0x743B4D;
	
	int LEVEL_STYLES_ATTRIBUTES_X = 130;
	
	int LEVEL_STYLECHAIN_NUM_X = 39;
	int LEVEL_STYLECHAIN_NUM_Y = 29;
	int LEVEL_STYLECHAIN_NUM_ANCHOR = 3;

	
	int LEVEL_STYLECHAIN_NAME_X = 72;
	int LEVEL_STYLECHAIN_NAME_Y = 67;
	int LEVEL_STYLECHAIN_NAME_ANCHOR = 3;

	int LEVEL_POWERUP_X = 85;
	int LEVEL_POWERUP_Y = 85;
	int LEVEL_POWERUP_WIDTH = 104;
	int LEVEL_POWERUP_HEIGHT = 104;
	int LEVEL_POWERUP_ICON_X = 44;
	int LEVEL_POWERUP_ICON_Y = 44;
	int LEVEL_POWERUP_TEXT_X = 56;
	int LEVEL_POWERUP_TEXT_Y = 19;
	int LEVEL_POWERUP_GLOBAL_X = 270; 
	int LEVEL_POWERUP_GLOBAL_Y = 153; 
	int LEVEL_STAGE_TEXT_X = 76;
	int LEVEL_STAGE_TEXT_Y = 19;
	int LEVEL_STAGE_POWERUP_X = 0;
	int LEVEL_STAGE_POWERUP_Y = 30;
	int LEVEL_STAGES = 3;
	int LEVEL_STAGE_START_Y = 0;	

	int LEVEL_TIMER_X = 17;
	int LEVEL_TIMER_LABEL_X = 100;
	int LEVEL_TIMER_LABEL_Y = 24;
	int LEVEL_TIMER_Y = 64;
	/**
	 * Timeouts are written as products: LEVEL_TIMEOUT is 15000, and TIMEOUT_OUTRO and
	 * TIMEOUT_POWERUP_FULL are 3000 each.
	 */
	int LEVEL_TIMEOUT = 150 * 100;
	
	int LEVEL_SCORE_IMG_X = 91;
	int LEVEL_SCORE_IMG_Y = 22;
	int WIN_LEVEL_SCORE_IMG_X = 91;
	int WIN_LEVEL_SCORE_IMG_Y = 22;
	int LEVEL_SCORE_IMG_STAR_X = 9;
	int LEVEL_SCORE_IMG_STAR_SIZE = 24;
	int LEVEL_SENDBUTTON_X = 178;
	int LEVEL_SENDBUTTON_Y = 22;
	int LEVEL_SCORE_TEXT_Y = 19;
	int TIMEOUT_OUTRO = 150 * 20;
	
	int POWERUP_X = 17;
	int POWERUP_Y = 171;
	
	int LEVEL_MODELS_LEFT_X = 45;
	int LEVEL_MODELS_LEFT_Y = 24;
	
	int STYLESHOW_COLOR_LABEL = 0x0C505D;
	int STYLESHOW_COLOR_BOX_1 = 0x016680;
	int STYLESHOW_COLOR_BOX_2 = 0x0A7680;
	int STYLESHOW_COLOR_FOREGROUND = 0x148293;
	int STYLESHOW_COLOR_BACKGROUND = 0x0E8490;
	
	int RUNWAY_STYLE_Y = 115;
	int RUNWAY_ATTRIBUTES_X = 93;
	int RUNWAY_ATTRIBUTES_Y = 425;
	int RUNWAY_MODEL_X = 86;
	int RUNWAY_STARBURST_X_1 = 68;
	int RUNWAY_STARBURST_X_2 = 388;
	int RUNWAY_STARBURST_X_3 = 706;
	int RUNWAY_MODEL_Y = 169;
	int RUNWAY_STARBURST_Y = 169;
	int RUNWAY_SCORE_DISPLAY_Y = 55;
	int RUNWAY_SCORE_DISPLAY_TEXT_Y = 70;
	int MOVER_SPEED = 10;
	int LEVEL_MODEL_X = 0;
	int LEVEL_MODEL_Y = 30;
	byte STYLE_SHOW_ATTR_FONT = 1;
	
	int SENDALL_X = 17;
	int SENDALL_Y = 245;
	int LEVEL_CLIMAX_Y = 345;
	int LEVEL_RAIL_Y = 445;
	
	
	int MODEL_ONE_X = 318;
	int MODEL_ONE_Y = 50;
	int MODEL_TWO_X = 499;
	int MODEL_TWO_Y = 50;
	int MODEL_THR_X = 669;
	int MODEL_THR_Y =50;
	
	
	
	int TIMEOUT_POWERUP_FULL = 150*20;
	int MAINMENU_BACKGROUND_COLOR = 0x12123D;
	
	int MAINMENU_STARTX = 463;
	int MAINMENU_STARTY = 170;
	
	
	/**
	 * Six-digit values within the 0 to 999999 range that GameCanvas keeps in cheatCode. Typing 3,
	 * 3, 8, 1, 7, 5 leaves cheatCode at 338175.
	 */
	int CHEAT_CODE_UNLOCK_POWERUPS = 338175;

	int CHEAT_CODE_UNLOCK_LEVELS = 338174;
	int TIMEOUT_INTRO = 2000;


}
