/*
 * Shared compile-time constants: layout coordinates tuned for the 320x240 reference screen,
 * colours as hex ints, font ids, timings and the cheat codes matched against GameCanvas input.
 * Primitive constants are inlined into the classes that use them, so changing one means
 * recompiling those users; the array constants are not inlined.
 */
package c2ma.android.jojofashion3.qvga.ads;

public interface GameDefs {
	
	public static final short DISPLAY_SCORE_NUMBER = 40;
	
	public static final int POSITION_SCALE = 68;
	public static final int ASSETS_SCALE = 58;
	
	
	
	public static final byte FWD_FONT = 2;
	public static final int INTRO_LOGO_COLOR = 0x1D9ED4;
	/**
	 * The three model slots are 77 apart, and the middle one sits at 160, which is half of
	 * REF_WIDTH.
	 */
	public static final int MODEL_ONE_X = 83;
	public static final int MODEL_ONE_Y = 0;
	public static final int MODEL_TWO_X = 160;
	public static final int MODEL_TWO_Y = 0;
	public static final int MODEL_THR_X = 237;
	public static final int MODEL_THR_Y = 0;

	/**
	 * Default width of the screen.
	 */
	public static final int REF_WIDTH = 320;
	/**
	 * Default Height of the screen.
	 */
	public static final int REF_HEIGHT = 240;
	/**
	 * Colours in the 0xRRGGBB form, with the top byte left zero.
	 */
	public static final int MAINMENU_BACKGROUND_COLOR = 0x12123d;
	public static final int DIALOG_BOX_COLOR = 0xe0e0e0;
	public static final int DIALOG_BOX_COLOR_BORDER = 0xe0e0e0;
	public static final int SOFTKEYS_COLOR_BACK = 0xd95593;
	public static final int SOFTKEYS_COLOR_FRONT = 0xe0e0e0;
	
	public static final int STYLESHOW_COLOR_FOREGROUND = 0x148293;
	public static final int STYLESHOW_COLOR_LABEL = 0x0C505D;
	public static final int MAX_HAIRS = 3;
	public static final int MOVER_SPEED = 10;
	
	
	/**
	 * The text font for most of the texts on the mainmenu.
	 */
	public static final byte MAINMENU_HELP_FONT = 1;
	public static final byte SELECT_LEVEL_BUTTON_FONT=1;
	public static final int MAINMENU_STARTX = 225;
	public static final int SENDALL_X = 2;
	public static final int SENDALL_Y = 112;
	public static final int MAINMENU_STARTY=120;
	
	public static final int POWERUP_X = 2;
	public static final int POWERUP_Y = 78;
	public static final int SOFTKEYS_WIDTH = 50;
	/**
	 * GameCanvas subtracts this from the screen height, so a 240-high screen leaves a game area
	 * 220 tall.
	 */
	public static final int SOFTKEYS_HEIGHT = 20;
	/**
	 * These two carry 0xa0 in the top byte, which Color.load reads as the alpha bits.
	 */
	public static final int MSG_BOX2_COLOR = 0xa00da325;
	public static final int MSG_BOX2_COLOR_BORDER = 0xa0cccccc;
	public static final int MSG_BOX_COLOR = 0xe0e0e0;
	public static final int MSG_BOX_COLOR_BORDER = 0x17afba;
	public static final byte SOFTKEYS_FONT = 1;
	/**
	 * The uppercase 0X prefix gives the same values as 0x.
	 */
	public static final int LEVEL_BACKGROUND_COLOR_TOP = 0X000000;
	public static final int LEVEL_BACKGROUND_COLOR_MIDDLE = 0X945B6D;
	public static final int LEVEL_BACKGROUND_COLOR_BOTTOM = 0X945B6D;
	public static final int LEVEL_BACKGROUND_COLOR_MIDDLE_IMAGE = 0X7D6563;
	public static final int LEVEL_BACKGROUND_COLOR_BOTTOM_IMAGE = 0X5A4946;
	public static final int LEVEL_RAIL_Y=180;
	public static final int LEVEL_TIMER_X=2;
	public static final int LEVEL_TIMER_Y=32;
	public static final int LEVEL_MODEL_X=0;
	public static final int LEVEL_MODEL_Y=22;
	public static final int LEVEL_TIMER_LABEL_X=58;
	public static final int LEVEL_TIMER_LABEL_Y=10;
	public static final int LEVEL_STAGE_TEXT_X=37;
	public static final int LEVEL_STAGE_TEXT_Y=8;
	public static final int LEVEL_STAGE_POWERUP_X=0;
	public static final int LEVEL_STAGE_POWERUP_Y=15;
	public static final int LEVEL_STAGE_START_Y=0;
	public static final int LEVEL_MODELS_LEFT_X=20;
	public static final int LEVEL_MODELS_LEFT_Y=10;
	public static final int LEVEL_SCORE_IMG_X=36;
	public static final int LEVEL_SCORE_IMG_Y=11;
	public static final int LEVEL_SCORE_IMG_STAR_X=5;
	public static final int LEVEL_SCORE_IMG_STAR_SIZE=14;
	public static final int LEVEL_SCORE_TEXT_Y=10;
	public static final int LEVEL_POWERUP_GLOBAL_X=106;
	public static final int LEVEL_POWERUP_GLOBAL_Y=77;
	public static final int LEVEL_STYLECHAIN_NUM_X=39;
	public static final int LEVEL_STYLECHAIN_NUM_Y=29;
	public static final int LEVEL_CLIMAX_Y=160;
	/**
	 * Read as an LCDUI anchor, 3 is HCENTER | VCENTER.
	 */
	public static final int LEVEL_STYLECHAIN_NUM_ANCHOR=3;
	public static final int LEVEL_STYLECHAIN_NAME_X=40;
	public static final int LEVEL_STYLECHAIN_NAME_Y=31;
	public static final int LEVEL_STYLECHAIN_NAME_ANCHOR=3;
	public static final int LEVEL_POWERUP_WIDTH=45;
	public static final int LEVEL_POWERUP_HEIGHT=46;
	public static final int LEVEL_SENDBUTTON_X=70;
	public static final int LEVEL_SENDBUTTON_Y=15;
	public static final int LEVEL_POWERUP_ICON_X=12;
	public static final int LEVEL_POWERUP_ICON_Y=13;
	public static final int LEVEL_POWERUP_TEXT_X=33;
	public static final int LEVEL_POWERUP_TEXT_Y=13;
	public static final int LEVEL_POWERUP_X=35;
	public static final int LEVEL_POWERUP_Y=35;
	public static final int LEVEL_RACK_COLOR=0x844b5d;
	public static final int LEVEL_RACK_COLOR_BORDER=0x743B4D;
	public static final int LEVEL_STYLES_ATTRIBUTES_X=20;
	public static final int LEVEL_STARS_TO_PASS=3;
	public static final byte STYLE_SHOW_ATTR_FONT=1;
	public static final int LEVEL_STAGES=3;
	public static final int STYLESHOW_COLOR_BACKGROUND=0x0E8490;
	public static final int STYLESHOW_COLOR_BOX_1=0x016680;
	public static final int STYLESHOW_COLOR_BOX_2=0x0a7680;
	public static final int TIMEOUT_POWERUP_FULL=3000;
	public static final int LEVEL_TIMEOUT=15000;
	public static final int TIMEOUT_INTRO=2000;
	public static final int TIMEOUT_OUTRO=3000;
	/**
	 * Two-element arrays are read as x,y pairs; torsoPos holds four values.
	 */
	public static final int[] headPos={15,2};
	public static final int[] facePos={0,4};
	public static final int[] hairPos={-7,-4};
	public static final int[] feetPos={0,65};
	public static final int[] legsPos={-13,33};
	public static final int[] torsoPos={-2,12,39,56};
	public static final int[] modelSize={41,108};
	public static final int[] underwearBottom={26,12};
	public static final int[] underwearTop={15,9};
	public static final int WIN_LEVEL_SCORE_IMG_X=36;
	public static final int ADD_STAGE_WIDTH=0;
	public static final int WIN_LEVEL_SCORE_IMG_Y=3;
	/**
	 * The three starburst x positions step by 108.
	 */
	public static final int RUNWAY_STARBURST_X_1=24;
	public static final int RUNWAY_STARBURST_Y=84;
	public static final int RUNWAY_STARBURST_X_2=132;
	public static final int RUNWAY_STARBURST_X_3=240;
	public static final int RUNWAY_SCORE_DISPLAY_Y=22;
	public static final int RUNWAY_SCORE_DISPLAY_TEXT_Y=32;
	public static final int RUNWAY_ATTRIBUTES_X=27;
	public static final int RUNWAY_ATTRIBUTES_Y=179;
	public static final int RUNWAY_MODEL_X=18;
	public static final int RUNWAY_MODEL_Y=78;
	public static final int RUNWAY_STYLE_Y=52;
	/**
	 * Both codes are six digits with no zero, because GameCanvas.keyPressed only accumulates
	 * digits 1 to 9 and keeps cheatCode modulo 1000000. They share the prefix 33817, so the last
	 * key pressed picks between them.
	 */
	public static final int CHEAT_CODE_UNLOCK_LEVELS=338174;
	public static final int CHEAT_CODE_UNLOCK_POWERUPS=338175;
	
}
