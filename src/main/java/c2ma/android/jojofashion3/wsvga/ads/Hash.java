/*
 * Byte constants used as identifiers: the shown code stores one in mHashType to tag a property's
 * kind, finds a property with getPropertyByHashType and finds a child object with
 * getChildByHashName. Values are not declared in numeric order, so check the whole list before
 * picking a new one, and each must fit in a signed byte.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class Hash {
  public static final byte	NULL_HASH			= 0x0;

  public static final byte	NEW_GAME			= 0x1;

  /* Generic */
  public static final byte	SELECTED			= 0x2;
  public static final byte	ROLLOVER			= 0x03;
  public static final byte	NORMAL				= 0x04;
  public static final byte	TEXT				= 0x05;

  public static final byte	OPTIONS				= 0x06;
  public static final byte	HELP				= 0x07;
  public static final byte	CREDITS				= 0x08;
  public static final byte	EXIT				= 0x09;
  /**
   * Tag that Hanger sets as its property kind.
   */
  public static final byte	HANGER				= 0x0A;
  public static final byte	MODEL				= 0x0B;
  public static final byte	CLOTHING_ITEM		= 0x0C;
  public static final byte	GAME_SPRITE			= 0x0D;
  /**
   * Tag set by GameText as its property kind and used by GameText.getGameText to find that
   * property on an object.
   */
  public static final byte	GAME_TEXT			= 0x0E;
  public static final byte	HEAD				= 0x0F;
  public static final byte	FACE				= 0x10;
  public static final byte	HAIR				= 0x11;
  /**
   * These are identifiers only, not the lcdui Graphics TOP and BOTTOM anchor bits that GameText
   * draws with.
   */
  public static final byte	TOP					= 0x12;
  public static final byte	BOTTOM				= 0x13;
  public static final byte	SHOES				= 0x14;
  public static final byte	RAIL				= 0x15;
  public static final byte	STAGES				= 0x16;
  public static final byte	STAGE				= 0x17;
  public static final byte	STAGE_AVATAR		= 0x18;
  public static final byte	BUTTON				= 0x19;
  public static final byte	SEND_BUTTON			= 0x1A;
  public static final byte	MENU_SELECTOR		= 0x1B;
  public static final byte	ON_HANGER			= 0x1C;
  public static final byte	ON_MODEL			= 0x1D;
  public static final byte	POWERUP				= 0x1E;
  public static final byte	POWERUP_ICON		= 0x1F;
  public static final byte	DATA_TABLE			= 0x20;
  
  /**
   * From here on, values are declared out of numeric order.
   */
  public static final byte YES = 0x21;
  public static final byte NO = 0x22;
  public static final byte MSG_BOX = 0x24;
  public static final byte SEND_ALL = 0x25;
  public static final byte OK = 0x23;
  public static final byte SOUND = 0x27;
  public static final byte BLINK = 0x26;
  /**
   * GameText looks these up as names of sibling objects, showing or hiding them to match its
   * scroll state.
   */
  public static final byte ARROW_DOWN = 0x2A;
  public static final byte ARROW_UP = 0x29;
  public static final byte LEVEL_SELECT = 0x28;
  public static final byte OBJECT_MOVER = 0x2c;
  public static final byte SPECIAL_OUTFIT = 0x2e;
  public static final byte INTRO = 0x2b;

  public static final byte	RESUME				= 0x2d;
  public static final byte	FULL_BOX			= 0x30;
  public static final byte	MORE_GAMES			= 0x2f;
  
  public static final byte LEVEL_STAGES   = 0x34;
  
  public static final byte EDITOR = 0x35;
  
  public static final byte BUTTON_BASE_COLOR = 0x36;
  
  public static final byte CITY_SELECTED = 0x31;
  public static final byte SENDALL_ICON = 0x32;
  public static final byte ON_AIR = 0x33;
  
  public static final byte BUTTON_PATTERN = 0x37;
  public static final byte BUTTON_ACCENT_COLOR = 0x38;
  public static final byte BUTTON_PATTERN_COLOR = 0x39;
  public static final byte BUTTON_COLOR_PICKER = 0x3A;
  
  public static final byte BUTTON_MODEL_TOP = 0x3B;
  public static final byte BUTTON_MODEL_BOTTOM = 0x3C;
  public static final byte BUTTON_MODEL_SHOES = 0x3D;
  public static final byte CLOTHES = 0x3E;
  public static final byte ATTRIBUTES = 0x40;
  public static final byte CLOSET_BUTTON = 0x43;
  
  
  public static final byte CLOSET = 0x41;
  public static final byte LEVEL_LABEL = 0x44;
  public static final byte SHOW_STYLE = 0x45;
  public static final byte PATTERNS = 0x3F;
  public static final byte CLOSET_BG = 0x47;
  public static final byte PAUSE = 0x46;
  /**
   * Has the same value 0x47 as CLOSET_BG, so a lookup by either id cannot tell the two apart.
   */
  public static final byte BUY_FULL = 0x47;

}
