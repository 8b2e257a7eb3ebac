/*
 * Byte codes that tag game objects and their properties, matched by calls such as
 * getPropertyByHashType and getChildByHashName. Codes that sit in one group are not required to be
 * consecutive, and all of them must fit in a byte, so 127 is the largest.
 */
package c2ma.android.jojofashion3.wxga.ads;

/**
 * Declares Hash-Codes
 *
 */
public class Hash
{
	public static final byte NULL_HASH = 0;

	// MENU
	public static final byte NEW_GAME = 1;
	/**
	 * The menu, event and UI groups share the range 1 to 9 without overlap, so a new code there
	 * must be checked against all three groups, not only its own.
	 */
	public static final byte HELP = 7;
	public static final byte OPTIONS = 6;
	public static final byte EXIT = 9;
	public static final byte CREDITS = 8;

	// AD-EVENTS
	public static final byte SELECTED = 2;
	public static final byte ROLLOVER = 3;
	public static final byte NORMAL = 4;

	// UI
	public static final byte TEXT = 5;
	/**
	 * Set as mHashType by the Hanger constructor; from here on, codes mostly run in order.
	 */
	public static final byte HANGER = 10;
	public static final byte MODEL = 11;
	public static final byte CLOTHING_ITEM = 12;
	public static final byte GAME_SPRITE = 13;
	/**
	 * GameText uses this as its mHashType, and getGameText looks properties up by it.
	 */
	public static final byte GAME_TEXT = 14;
	public static final byte HEAD = 15;
	public static final byte FACE = 16;
	public static final byte HAIR = 17;
	public static final byte TOP = 18;
	public static final byte BOTTOM = 19;
	public static final byte SHOES = 20;
	public static final byte RAIL = 21;
	public static final byte STAGES = 22;

	// AD-SPECIFIC
public static final byte STAGE = 23;
public static final byte STAGE_AVATAR = 24;
public static final byte BUTTON = 25;
public static final byte SEND_BUTTON = 26;
public static final byte MENU_SELECTOR = 27;
public static final byte ON_HANGER = 28;
public static final byte ON_MODEL = 29;
public static final byte POWERUP = 30;
public static final byte POWERUP_ICON = 31;
	
public static final byte DATA_TABLE = 32;
public static final byte YES = 33;
	public static final byte NO = 34;
public static final byte OK = 35;
public static final byte MSG_BOX = 36;
public static final byte SEND_ALL = 37;
public static final byte BLINK = 38;
public static final byte SOUND = 39;
public static final byte LEVEL_SELECT = 40;
/**
 * GameText.onFocus finds these two among the text object's siblings and shows or hides them
 * according to the scroll state.
 */
public static final byte ARROW_UP = 41;
public static final byte ARROW_DOWN = 42;
public static final byte INTRO = 43;
public static final byte OBJECT_MOVER = 44;
public static final byte RESUME = 45;
public static final byte SPECIAL_OUTFIT = 46;
	public static final byte MORE_GAMES = 47;
	public static final byte FULL_BOX = 48;
	public static final byte CITY_SELECTED = 49;
	public static final byte SENDALL_ICON = 50;
	public static final byte ON_AIR = 51;
	public static final byte LEVEL_STAGES = 52;
	public static final byte EDITOR = 53;
	public static final byte BUTTON_BASE_COLOR = 54;
	public static final byte BUTTON_PATTERN = 55;
	public static final byte BUTTON_ACCENT_COLOR = 56;
	public static final byte BUTTON_PATTERN_COLOR = 57;
	public static final byte BUTTON_COLOR_PICKER = 58;
	public static final byte BUTTON_MODEL_TOP = 59;
	public static final byte BUTTON_MODEL_BOTTOM = 60;
	public static final byte BUTTON_MODEL_SHOES = 61;
	public static final byte CLOTHES = 62;
	public static final byte PATTERNS = 63;
	public static final byte ATTRIBUTES = 64;
	public static final byte CLOSET = 65;
	public static final byte CLOSET_BUTTON = 67;
	public static final byte LEVEL_LABEL = 68;
	public static final byte SHOW_STYLE = 69;
	public static final byte PAUSE = 70;
	public static final byte CLOSET_BG = 71;

	public static final byte BUY_FULL = 71;

}
