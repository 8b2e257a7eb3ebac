package c2ma.android.jojofashion3.qvga.ads;

/**
 * One-byte ids used both as property types (mHashType) and as child names (getChildByHashName).
 * The values are not in numeric order, so check the whole list before adding one.
 */
public class Hash {
	public static final byte 
	NULL_HASH = 0,
	NEW_GAME = 1,
	SELECTED = 2,
	ROLLOVER = 3,
	NORMAL = 4,
	TEXT = 5,
	OPTIONS = 6,
	HELP = 7,
	CREDITS = 8,
	EXIT = 9,
	HANGER = 10,
	MODEL = 11,
	CLOTHING_ITEM = 12,
	GAME_SPRITE = 13,
	GAME_TEXT = 14,
	HEAD = 15,
	FACE = 16,
	HAIR = 17,
	TOP = 18,
	BOTTOM = 19,
	SHOES = 20,
	RAIL = 21,
	STAGES = 22,
	STAGE = 23,
	STAGE_AVATAR = 24,
	BUTTON = 25,
	SEND_BUTTON = 26,
	MENU_SELECTOR = 27,
	ON_HANGER = 28,
	ON_MODEL = 29,
	POWERUP = 30,
	POWERUP_ICON = 31,
	
	DATA_TABLE = 32,
	YES = 33,
	NO = 34,
	OK = 35,
	MSG_BOX = 36,
	SEND_ALL = 37,
	BLINK = 38,
	SOUND = 39,
	LEVEL_SELECT = 40,
	ARROW_UP = 41,
	ARROW_DOWN = 42,
	INTRO = 43,
	OBJECT_MOVER = 44,
	RESUME = 45,
	SPECIAL_OUTFIT = 46,
	MORE_GAMES = 47,
	FULL_BOX = 48,
	CITY_SELECTED = 49,
	SENDALL_ICON = 50,
	ON_AIR = 51,
	LEVEL_STAGES = 52,
	EDITOR = 53,			// Sprite showing "EDITOR" text
	BUTTON_BASE_COLOR = 54,	// Colored button prefashion editor
	BUTTON_PATTERN = 55,	// Button that goes to the pattern selector
	BUTTON_ACCENT_COLOR = 56,	// Button that goes to the accent color selector
	BUTTON_PATTERN_COLOR = 57,	// Button that goes to the pattern color selector
	BUTTON_COLOR_PICKER = 58,	// Button for color choice menu in the facion editor
	BUTTON_MODEL_TOP = 59,	// Button for clothes choice in the editor
	BUTTON_MODEL_BOTTOM = 60,	// Button for clothes choice in the editor
	BUTTON_MODEL_SHOES = 61,	// Button for clothes choice in the editor
	CLOTHES = 62,	// Model
	PATTERNS = 63,	// Patterns
	ATTRIBUTES = 64,	// Atributes
	CLOSET = 65,	// Closet
	
	CLOSET_BUTTON = 67,	// Closet save button
	CLOSET_BG = 71,	// Closet background
	
	LEVEL_LABEL = 68,	// Level label in the level selector
	SHOW_STYLE = 69, // Text saying "Show your stile"
	
	PAUSE = 70,	// Pause menu
	
	BUY_FULL = 71;	// Buy full version button

}
