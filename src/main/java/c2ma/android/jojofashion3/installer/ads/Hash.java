package c2ma.android.jojofashion3.installer.ads;

/** Contains the hashes which are used for referencing objects */
public class Hash {

	/** No hash */
	public static final byte NULL_HASH = 0;
	/** Button hash for new games */
	public static final byte NEW_GAME = 1;
	/** Object is selected */
	public static final byte SELECTED = 2;
	/** Object has mouse rollover */
	public static final byte ROLLOVER = 3;
	/** Object is in normal state */
	public static final byte NORMAL = 4;
	/** Text hash */
	public static final byte TEXT = 5;
	/** Options menu */
	public static final byte OPTIONS = 6;
	/** Help menu */
	public static final byte HELP = 7;
	/** Credits menu */
	public static final byte CREDITS = 8;
	/** Exit option */
	public static final byte EXIT = 9;
	/** Hanger hash */
	public static final byte HANGER = 10;
	/** Object is a clothing model */
	public static final byte MODEL = 11;
	/** Clothing hash */
	public static final byte CLOTHING_ITEM = 12;
	/** Game sprites on screen */
	public static final byte GAME_SPRITE = 13;
	/** Game Text */
	public static final byte GAME_TEXT = 14;
	/**
	 * Names for body parts and clothing slots; HEAD through SHOES take the consecutive values 15
	 * to 20. Every constant here is a byte, so a new one must stay at or below 127.
	 */
	public static final byte HEAD = 15;
	public static final byte FACE = 16;
	public static final byte HAIR = 17;
	public static final byte TOP = 18;
	public static final byte BOTTOM = 19;
	public static final byte SHOES = 20;
	/**
	 * A lookup such as getChildByHashName compares only this byte, so two constants that share a
	 * value cannot be told apart by it.
	 */
	public static final byte RAIL = 21;
	public static final byte STAGES = 22;
	public static final byte STAGE = 23;
	public static final byte STAGE_AVATAR = 24;
	/**
	 * makeButton takes a byte like these as the button object's name. Its state children and label
	 * are always named NORMAL, SELECTED, ROLLOVER and TEXT.
	 */
	public static final byte BUTTON = 25;
	public static final byte SEND_BUTTON = 26;
	/** Object for the menu selector */
	public static final byte MENU_SELECTOR = 27;
	/** Object for clothes items displayed on the hangers */
	public static final byte ON_HANGER = 28;
	/** Object for clothes items on models */
	public static final byte ON_MODEL = 29;
	/** Object for Powerups on rail */
	public static final byte POWERUP = 30;
	/** Object for Powerups Icon */
	public static final byte POWERUP_ICON = 31;
	/** Table inside scrollable list */
	public static final byte DATA_TABLE = 32;
	/** Yes option */
	public static final byte YES = 33;
	/** No option */
	public static final byte NO = 34;
	/** OK button */
	public static final byte OK = 35;
	/** Message Box Panel */
	public static final byte MSG_BOX = 36;
	/** Send All */
	public static final byte SEND_ALL = 37;
	/** Blinking object */
	public static final byte BLINK = 38;
	/** Sound button */
	public static final byte SOUND = 39;
	/** Level Select */
	public static final byte LEVEL_SELECT = 40;
	/** Arrow up */
	public static final byte ARROW_UP = 41;
	/** Arrow down */
	public static final byte ARROW_DOWN = 42;
	/** Skip Intro sequence */
	public static final byte INTRO = 43;
	/** Object Mover */
	public static final byte OBJECT_MOVER = 44;
	/** Resume */
	public static final byte RESUME = 45;
	/** Special Outfits */
	public static final byte SPECIAL_OUTFIT = 46;
	/** More Games */
	public static final byte MORE_GAMES = 47;
	/** Full Box Select */
	public static final byte FULL_BOX = 48;
	/** City Selected */
	public static final byte CITY_SELECTED = 49;
	/** Send All icon */
	public static final byte SENDALL_ICON = 50;
	/** On Air Object */
	public static final byte ON_AIR = 51;
	/** On Air Stages */
	public static final byte LEVEL_STAGES = 52;
	/** Editor */
	public static final byte EDITOR = 53;
	/** Hash for clothing buttons in the Editor*/
	public static final byte BUTTON_BASE_COLOR = 54;
	/** Hash for Pattern buttons in the Editor*/
	public static final byte BUTTON_PATTERN = 55;
	/** Hash for Accent Color button in the Editor*/
	public static final byte BUTTON_ACCENT_COLOR = 56;
	/** Hash for Pattern color buttons in the Editor*/
	public static final byte BUTTON_PATTERN_COLOR = 57;
	/** Hash for Color picker in the Editor*/
	public static final byte BUTTON_COLOR_PICKER = 58;
	/** Buttons hash for different Top Model*/
	public static final byte BUTTON_MODEL_TOP = 59;
	/** Buttons hash for different Bottom Model*/
	public static final byte BUTTON_MODEL_BOTTOM = 60;
	/** Buttons hash for different Shoe Model*/
	public static final byte BUTTON_MODEL_SHOES = 61;
	/** Hash for the clothes list in the editor */
	public static final byte CLOTHES = 62;
	/** Hash for pattern color buttons in the Editor*/
	public static final byte PATTERNS = 63;
	/** General Atributes */
	public static final byte ATTRIBUTES = 64;
	/** Closet Select*/
	public static final byte CLOSET = 65;
	/** Closet Button*/
	public static final byte CLOSET_BUTTON = 67;
	/** Level label */
	public static final byte LEVEL_LABEL = 68;
	/** Show style */
	public static final byte SHOW_STYLE = 69;
	/** Pause game */
	public static final byte PAUSE = 70;
	/** Closet Background*/
	public static final byte CLOSET_BG = 71;
	/** Buy Full Version */
	public static final byte BUY_FULL = 71;
}
