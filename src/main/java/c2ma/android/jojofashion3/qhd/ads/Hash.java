/*
 * Byte identifiers that serve both as a property's type and as an object's name in lookups.
 * GameText tags itself GAME_TEXT and is fetched by that type in getGameText. It also finds its
 * arrow siblings by ARROW_UP and ARROW_DOWN, and Hanger tags itself HANGER.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class Hash
{
  /**
   * These are byte constants, so an id above 0x7F would need a cast and would become negative.
   */
  public final static byte NULL_HASH = 0x00;
  public final static byte NEW_GAME = 0x01;
  public final static byte SELECTED = 0x02;
  public final static byte ROLLOVER = 0x03;
  public final static byte NORMAL = 0x04;
  public final static byte TEXT = 0x05;
  public final static byte OPTIONS = 0x06;
  public final static byte HELP = 0x07;
  public final static byte CREDITS = 0x08;
  public final static byte EXIT = 0x09;
  public final static byte HANGER = 0x0A;
  public final static byte MODEL = 0x0B;
  public final static byte CLOTHING_ITEM = 0x0C;
  public final static byte GAME_SPRITE = 0x0D;
  /**
   * Both GameText's hash type and the key used by GameText.getGameText.
   */
  public final static byte GAME_TEXT = 0x0E;
  public final static byte HEAD = 0x0F;
  public final static byte FACE = 0x10;
  public final static byte HAIR = 0x11;
  public final static byte TOP = 0x12;
  public final static byte BOTTOM = 0x13;
  public final static byte SHOES = 0x14;
  public final static byte RAIL = 0x15;
  public final static byte STAGES = 0x16;
  public final static byte STAGE = 0x17;
  public final static byte STAGE_AVATAR = 0x18;
  public final static byte BUTTON = 0x19;
  /**
   * 0x1A is skipped here and assigned to SEND_BUTTON at the end of the class.
   */
  public final static byte MENU_SELECTOR = 0x1B;
  public final static byte ON_HANGER = 0x1C;
  public final static byte ON_MODEL = 0x1D;
  public final static byte POWERUP = 0x1E;
  public final static byte POWERUP_ICON = 0x1F;
  public final static byte DATA_TABLE = 0x20;
  public final static byte YES = 0x21;
  public final static byte NO = 0x22;
  public final static byte OK = 0x23;
  public final static byte MSG_BOX = 0x24;
  public final static byte SEND_ALL = 0x25;
  /**
   * SOUND and BLINK are declared out of numeric order; the values, not the order, identify them.
   */
  public final static byte SOUND = 0x27;
  public static final byte BLINK = 0x26;
  public static final byte LEVEL_SELECT = 0x28;
  public static final byte ARROW_UP = 0x29;
  public static final byte ARROW_DOWN = 0x2A;
  public static final byte INTRO = 0x2B;
  public static final byte OBJECT_MOVER = 0x2C;
  public static final byte RESUME = 0x2D;
  public static final byte SPECIAL_OUTFIT = 0x2E;
  public static final byte MORE_GAMES = 0x2F;
  public static final byte FULL_BOX = 0x30;
  public static final byte CITY_SELECTED = 0x31;
  public static final byte SENDALL_ICON = 0x32;
  public static final byte ON_AIR = 0x33;
  public static final byte LEVEL_STAGES = 0x34;
  public static final byte EDITOR = 0x35;
  public static final byte BUTTON_BASE_COLOR = 0x36;
  public static final byte BUTTON_PATTERN = 0x37;
  /**
   * Pattern colour and accent colour ids are swapped relative to their declaration order.
   */
  public static final byte BUTTON_PATTERN_COLOR = 0x39;
  public static final byte BUTTON_ACCENT_COLOR = 0x38;
  public static final byte BUTTON_COLOR_PICKER = 0x3A;
  public static final byte BUTTON_MODEL_TOP = 0x3B;
  public static final byte BUTTON_MODEL_BOTTOM = 0x3C;
  public static final byte BUTTON_MODEL_SHOES = 0x3D;
  public static final byte CLOTHES = 0x3E;
  public static final byte PATTERNS = 0x3F;

  /**
   * Ids from 0x40 up follow the same scheme; 0x42 is not assigned.
   */
  public static final byte ATTRIBUTES = 0x40;
  public static final byte CLOSET = 0x41;
  public static final byte CLOSET_BUTTON = 0x43;
  public static final byte LEVEL_LABEL = 0x44;
  public static final byte SHOW_STYLE = 0x45;
  public static final byte PAUSE = 0x46;
  public static final byte BUY_FULL = 0x47;
  public static final byte CLOSET_BG = 0x47;
  public static final byte SEND_BUTTON = 0x1A;
}
