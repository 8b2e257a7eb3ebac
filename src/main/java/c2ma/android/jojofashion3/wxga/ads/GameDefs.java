/*
 * Game-wide constants; as interface fields they are all implicitly public, static and final. They
 * cover timeouts, font indices, screen positions, colors, cheat codes and the reference
 * resolution. Positions are integer screen coordinates, and most colors are 24-bit 0xRRGGBB
 * values, the same layout Color.load splits into channels. The shown code reads SOFTKEYS_HEIGHT,
 * which GameCanvas subtracts from the screen height to get GAME_HEIGHT. The array fields are final
 * references only, so their elements stay writable and any change is shared by every class that
 * uses them.
 */
package c2ma.android.jojofashion3.wxga.ads;

public interface GameDefs {

  int MAX_HAIRS = 3;

  int TIMEOUT_INTRO = 2000;
  int LEVEL_TIMEOUT = 15000;
  int TIMEOUT_OUTRO = 3000;
  int TIMEOUT_POWERUP_FULL = 3000;
  
  /**
   * Typed as short, and the font constants below as byte, so they fit narrower parameters without
   * a cast.
   */
  final static short DISPLAY_SCORE_NUMBER = 40;

  
  final static byte FWD_FONT = 2;
    
  final static byte SOFTKEYS_FONT = 1;
  final static byte STYLE_SHOW_ATTR_FONT = 1;
  final static byte MAINMENU_HELP_FONT = 1;
  final static byte SELECT_LEVEL_BUTTON_FONT = 1;
  
  final static int SENDALL_X = 27;
  final static int SENDALL_Y = 392;

  final static int POWERUP_X = 27;
  final static int POWERUP_Y = 273;

  /* Level stuff */
  int LEVEL_STYLECHAIN_NUM_Y = 46;
  int LEVEL_STYLECHAIN_NUM_X = 42;
  int LEVEL_STYLECHAIN_NUM_ANCHOR = 3;
  int LEVEL_STYLECHAIN_NAME_Y = 107;
  int LEVEL_STYLECHAIN_NAME_X = 120;
  int LEVEL_STYLECHAIN_NAME_ANCHOR = 3;
  int LEVEL_MODEL_Y = 32;
  int LEVEL_MODEL_X = 0;
  int LEVEL_POWERUP_GLOBAL_X = 432;
  int LEVEL_POWERUP_GLOBAL_Y = 244;
  int LEVEL_POWERUP_WIDTH = 145;
  int LEVEL_POWERUP_HEIGHT = 149;
  int LEVEL_POWERUP_X = 118;
  int LEVEL_POWERUP_Y = 113;
  int LEVEL_STAGE_TEXT_Y = 22;
  int LEVEL_STAGE_START_Y = 0;
  int LEVEL_STAGE_TEXT_X = 101;
  int LEVEL_STAGE_POWERUP_X = 20;
  int LEVEL_STAGE_POWERUP_Y = 48;
  int LEVEL_POWERUP_TEXT_X = 89;
  int LEVEL_POWERUP_TEXT_Y = 30;
  int LEVEL_POWERUP_ICON_X = 70;
  int LEVEL_POWERUP_ICON_Y = 70;
  int LEVEL_RACK_COLOR = 0x844B5D;
  int LEVEL_RACK_COLOR_BORDER = 0x743B4D;
  int LEVEL_BACKGROUND_COLOR_TOP = 0x000000;
  int LEVEL_BACKGROUND_COLOR_BOTTOM = 0x945B6D;
  int LEVEL_BACKGROUND_COLOR_MIDDLE = 0x945B6D;
  int LEVEL_BACKGROUND_COLOR_BOTTOM_IMAGE = 0x5A4946;
  int LEVEL_BACKGROUND_COLOR_MIDDLE_IMAGE = 0x7D6563;
  int LEVEL_CLIMAX_Y = 552;
  int LEVEL_MODELS_LEFT_X = 72;
  int LEVEL_MODELS_LEFT_Y = 40;
  int LEVEL_SCORE_IMG_X = 145;
  int LEVEL_SCORE_IMG_Y = 35;
  int LEVEL_SCORE_IMG_STAR_X = 14;
  int LEVEL_SCORE_IMG_STAR_SIZE = 38;
  int LEVEL_SCORE_TEXT_Y = 30;
  int LEVEL_SENDBUTTON_X = 284;
  int LEVEL_SENDBUTTON_Y = 35;
  int LEVEL_STYLES_ATTRIBUTES_X = 208;
  int LEVEL_RAIL_Y = 595;
  int LEVEL_STARS_TO_PASS = 3;
  int LEVEL_STAGES = 3;
  int LEVEL_TIMER_X = 27;
  int LEVEL_TIMER_Y = 85;
  int LEVEL_TIMER_LABEL_X = 165;
  int LEVEL_TIMER_LABEL_Y = 40;
  /**
   * Six-digit values, the same width as the rolling value GameCanvas.cheatCode keeps from digit
   * keys.
   */
  int CHEAT_CODE_UNLOCK_LEVELS = 338174;
  int CHEAT_CODE_UNLOCK_POWERUPS = 338175;

  /* RUNWAY */
  int RUNWAY_SCORE_DISPLAY_Y = 88;
  int RUNWAY_SCORE_DISPLAY_TEXT_Y = 112;
  int RUNWAY_STARBURST_X_1 = 146;
  int RUNWAY_STARBURST_Y = 270;
  int RUNWAY_STARBURST_X_2 = 493;
  int RUNWAY_STARBURST_X_3 = 840;
  int RUNWAY_MODEL_X = 187;
  int RUNWAY_MODEL_Y = 270;
  int RUNWAY_ATTRIBUTES_X = 144;
  int RUNWAY_ATTRIBUTES_Y = 600;
  int RUNWAY_STYLE_Y = 184;
  /**
   * Two-element arrays hold an x and y pair; code can change the elements of these shared arrays.
   */
  int[] headPos = { 63, 9 };
  int[] facePos = { 0, 18 };
  int[] hairPos = { -30, -16 };
  int[] feetPos = { 0, 0 };
  int[] legsPos = { 0, 0 };
  /**
   * Holds four entries, while the other position arrays hold two.
   */
  int[] torsoPos = { 0, 0, 30, 30 };
  int[] modelSize = { 166, 439 };
  int[] underwearBottom = { 105, 49 };
  int[] underwearTop = { 63, 37 };
  
  /* WIN_LEVEL */
  int WIN_LEVEL_SCORE_IMG_X = 145;
  int WIN_LEVEL_SCORE_IMG_Y = 35;
  
  
  /* CUSTOM */
  int REF_WIDTH = 1280;
  int REF_HEIGHT = 768;
  float WIDTH_SCALE = 1.498829F;
  float HEIGHT_SCALE = 1.6F;
  int ASSETS_SCALE = 235;
  
  
  int SOFTKEYS_WIDTH = 140;
  /**
   * Subtracted from the screen height in GameCanvas.setupScreenSize, so changing it resizes the
   * playfield.
   */
  int SOFTKEYS_HEIGHT = 64;
  
  
  int MAINMENU_BACKGROUND_COLOR = 0x12123D;
  
  final static int SOFTKEYS_COLOR_FRONT = 0xe0e0e0;
  final static int SOFTKEYS_COLOR_BACK = 0xD95593;
  
  final static int STYLESHOW_COLOR_FOREGROUND = 0x148293;
  final static int STYLESHOW_COLOR_BACKGROUND = 0x0E8490;
  final static int STYLESHOW_COLOR_BOX_1 = 0x016680;
  final static int STYLESHOW_COLOR_BOX_2 = 0x0A7680;
  final static int STYLESHOW_COLOR_LABEL = 0x0C505D;

  
  final static int MSG_BOX_COLOR = 0xE0E0E0;
  final static int MSG_BOX_COLOR_BORDER = 0x17AFBA;
  
  /**
   * These two colors carry an alpha byte 0xA0 in bits 24–31, unlike the plain RGB colors around
   * them.
   */
  final static int MSG_BOX2_COLOR = 0xA00DA325;
  final static int MSG_BOX2_COLOR_BORDER = 0xA0CCCCCC;
  
  final static int DIALOG_BOX_COLOR = 0xe0e0e0;
  final static int DIALOG_BOX_COLOR_BORDER = 0xe0e0e0;
  
  final static int MAINMENU_STARTX = 960;
  final static int MAINMENU_STARTY = 412;
  
  public static final int MODEL_TWO_X = 678;
  /**
   * The cast on an int literal has no effect; the value is 90, the same as MODEL_ONE_Y and
   * MODEL_THR_Y.
   */
  public static final int MODEL_TWO_Y = (int) (90);
  public static final int MODEL_ONE_X = 388;
  public static final int MODEL_ONE_Y = (int) (90);
  public static final int MODEL_THR_X = 950;
  public static final int MODEL_THR_Y = (int) (90);
  
  public static final int MOVER_SPEED = 10;
  
  public final static int INTRO_LOGO_COLOR = 0x1D9ED4;
  
}
