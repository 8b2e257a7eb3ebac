/*
 * Defines one dense run of int identifiers, numbered 0 through 591, where each constant is the one
 * declared above it plus one. The chain starts at STR_LANGNAME = 0 and ends with
 * babble_num_strings, whose value of 592 is one past the last identifier. That makes it the count,
 * so an array of that length has exactly one slot per constant. Interface fields are implicitly
 * public, static and final, and every initializer is a constant expression, so users see
 * compile-time constants that get inlined into their own class files. Declaration order is the
 * numbering: moving, inserting or deleting a line renumbers everything below it, and those users
 * must be recompiled to see the new values.
 */
package c2ma.android.jojofashion3.installer.ads;

/**
 * The interface holds constants only. A class can implement it to use the names unqualified, or it
 * can refer to them as BabbleDefs.STR_OK. Both forms read the same inlined values.
 */
public interface BabbleDefs
{
	/**
	 * STR_LANGNAME anchors the whole chain. If its value were changed to some k, every later
	 * constant would shift by k, including babble_num_strings. That would make babble_num_strings
	 * 592 + k, so it would no longer equal the number of identifiers.
	 */
	public int STR_LANGNAME = 0;
	/**
	 * A constant's value always equals its zero-based position in this list, because each line
	 * derives only from the line directly above it. For example, STR_SELECT is 1,
	 * STR_KEY_LEFT_SOFTKEY_BB is 2 and STR_PLAY_GAME is 3.
	 */
	public int STR_SELECT = STR_LANGNAME+1;
	/**
	 * STR_KEY_LEFT_SOFTKEY_BB is 2, but STR_KEY_RIGHT_SOFTKEY_BB is 50. Code should not assume
	 * that names which look paired have neighbouring values.
	 */
	public int STR_KEY_LEFT_SOFTKEY_BB = STR_SELECT+1;
	public int STR_PLAY_GAME = STR_KEY_LEFT_SOFTKEY_BB+1;
	public int STR_OPTIONS = STR_PLAY_GAME+1;
	public int STR_HELP = STR_OPTIONS+1;
	public int STR_ABOUT = STR_HELP+1;
	public int STR_EXIT = STR_ABOUT+1;
	/**
	 * STR_YES is 8 and STR_NO is 9, so STR_NO equals STR_YES + 1. That relation holds only while
	 * no constant is declared between them.
	 */
	public int STR_YES = STR_EXIT+1;
	public int STR_NO = STR_YES+1;
	public int STR_PAUSE = STR_NO+1;
	public int STR_SOUND_TEXT = STR_PAUSE+1;
	public int STR_BACK = STR_SOUND_TEXT+1;
	public int STR_EXIT_TEXT = STR_BACK+1;
	public int STR_SEND_ALL_TEXT = STR_EXIT_TEXT+1;
	public int STR_HELP_TEXT = STR_SEND_ALL_TEXT+1;
	public int STR_ABOUT_TEXT = STR_HELP_TEXT+1;
	public int STR_ABOUT_C2M = STR_ABOUT_TEXT+1;
	public int STR_SOUND = STR_ABOUT_C2M+1;
	public int STR_ON = STR_SOUND+1;
	public int STR_OFF = STR_ON+1;
	/**
	 * STR_NEXT is 21. The entries from here through STR_MAIN_MENU occupy 21 to 30 in declaration
	 * order.
	 */
	public int STR_NEXT = STR_OFF+1;
	public int STR_LEVEL_LOSE = STR_NEXT+1;
	public int STR_LEVEL_WIN = STR_LEVEL_LOSE+1;
	public int STR_REPLAY = STR_LEVEL_WIN+1;
	public int STR_BONUS = STR_REPLAY+1;
	public int STR_LEVELS = STR_BONUS+1;
	/**
	 * STR_PRESS_ANY is 27. Its touch-suffixed counterpart STR_PRESS_ANY_TOUCH is 591, near the end
	 * of the list, so no fixed offset links the two.
	 */
	public int STR_PRESS_ANY = STR_LEVELS+1;
	public int STR_CANCEL = STR_PRESS_ANY+1;
	public int STR_RESUME = STR_CANCEL+1;
	public int STR_MAIN_MENU = STR_RESUME+1;
	public int STR_NO_CLOTHING = STR_MAIN_MENU+1;
	public int STR_NO_MATCH = STR_NO_CLOTHING+1;
	public int STR_CLIMAX = STR_NO_MATCH+1;
	public int STR_CHOOSE_STYLE = STR_CLIMAX+1;
	public int STR_CHOOSE_MODEL = STR_CHOOSE_STYLE+1;
	/**
	 * STR_HOW_TO_PLAY is 36, while STR_HOW_TO_PLAY_TOUCH is 590. Code that chooses between the two
	 * variants has to name each constant explicitly.
	 */
	public int STR_HOW_TO_PLAY = STR_CHOOSE_MODEL+1;
	/**
	 * STR_KEY_LEFT through STR_KEY_NUM_DOWN form a contiguous block of eight values, 37 to 44. Any
	 * indexing that adds a direction offset to STR_KEY_LEFT depends on these eight lines staying
	 * together and in this order.
	 */
	public int STR_KEY_LEFT = STR_HOW_TO_PLAY+1;
	public int STR_KEY_RIGHT = STR_KEY_LEFT+1;
	public int STR_KEY_UP = STR_KEY_RIGHT+1;
	public int STR_KEY_DOWN = STR_KEY_UP+1;
	public int STR_KEY_NUM_LEFT = STR_KEY_DOWN+1;
	public int STR_KEY_NUM_RIGHT = STR_KEY_NUM_LEFT+1;
	public int STR_KEY_NUM_UP = STR_KEY_NUM_RIGHT+1;
	public int STR_KEY_NUM_DOWN = STR_KEY_NUM_UP+1;
	/**
	 * STR_KEY_OK is 45, STR_KEY_CNK is 46 and STR_KEY_NUM is 47. The two softkey names that follow
	 * are 48 and 49.
	 */
	public int STR_KEY_OK = STR_KEY_NUM_DOWN+1;
	public int STR_KEY_CNK = STR_KEY_OK+1;
	public int STR_KEY_NUM = STR_KEY_CNK+1;
	public int STR_KEY_LEFT_SOFTKEY = STR_KEY_NUM+1;
	public int STR_KEY_RIGHT_SOFTKEY = STR_KEY_LEFT_SOFTKEY+1;
	/**
	 * STR_KEY_RIGHT_SOFTKEY_BB is 50. It closes the key-related run that began at 37, and
	 * STR_DOUBLE_TIME continues at 51.
	 */
	public int STR_KEY_RIGHT_SOFTKEY_BB = STR_KEY_RIGHT_SOFTKEY+1;
	public int STR_DOUBLE_TIME = STR_KEY_RIGHT_SOFTKEY_BB+1;
	public int STR_MODEL_CHAIN = STR_DOUBLE_TIME+1;
	public int STR_STYLE_CHAIN = STR_MODEL_CHAIN+1;
	public int STR_DEMO = STR_STYLE_CHAIN+1;
	/**
	 * STR_POWER_FULL is 55. From here to STR_OK the values run 55 to 61.
	 */
	public int STR_POWER_FULL = STR_DEMO+1;
	public int STR_END_GAME = STR_POWER_FULL+1;
	public int STR_CONTROLS = STR_END_GAME+1;
	public int STR_ARE_YOU_SURE = STR_CONTROLS+1;
	public int STR_DONE = STR_ARE_YOU_SURE+1;
	public int STR_FASHION_WEEK = STR_DONE+1;
	/**
	 * STR_OK is 61, the last value before the block of STYLE_-prefixed names starts at 62.
	 */
	public int STR_OK = STR_FASHION_WEEK+1;
	/**
	 * STYLE_STR_BOHO_PUNK through STYLE_STR_KIMONO_KRAZY are a contiguous run of 31 values, 62 to
	 * 92. Stepping through the run as STYLE_STR_BOHO_PUNK + i for i from 0 to 30 reaches each of
	 * them. This works only while no constant is inserted inside the run.
	 */
	public int STYLE_STR_BOHO_PUNK = STR_OK+1;
	public int STYLE_STR_GEEK_CHIC = STYLE_STR_BOHO_PUNK+1;
	public int STYLE_STR_S_F__STREET = STYLE_STR_GEEK_CHIC+1;
	public int STYLE_STR_MANHATTAN_NIGHTS = STYLE_STR_S_F__STREET+1;
	public int STYLE_STR_FORTUNE_500 = STYLE_STR_MANHATTAN_NIGHTS+1;
	public int STYLE_STR_N_Y__STREET = STYLE_STR_FORTUNE_500+1;
	public int STYLE_STR_ROCK = STYLE_STR_N_Y__STREET+1;
	public int STYLE_STR_RED_CARPET = STYLE_STR_ROCK+1;
	public int STYLE_STR_L_A__STREET = STYLE_STR_RED_CARPET+1;
	public int STYLE_STR_BULLFIGHTER = STYLE_STR_L_A__STREET+1;
	public int STYLE_STR_FLAMENCO = STYLE_STR_BULLFIGHTER+1;
	public int STYLE_STR_BARCELONA_STREET = STYLE_STR_FLAMENCO+1;
	public int STYLE_STR_MOULIN_ROUGE = STYLE_STR_BARCELONA_STREET+1;
	public int STYLE_STR_OPERA = STYLE_STR_MOULIN_ROUGE+1;
	public int STYLE_STR_PARIS_STREET = STYLE_STR_OPERA+1;
	public int STYLE_STR_CARNIVAL = STYLE_STR_PARIS_STREET+1;
	public int STYLE_STR_RIO_STREET = STYLE_STR_CARNIVAL+1;
	public int STYLE_STR_COPACABANA = STYLE_STR_RIO_STREET+1;
	/**
	 * STYLE_STR_INDONESIAN_BRIDAL is 80, which is position 18 counting from 0 within the style run
	 * (80 - 62).
	 */
	public int STYLE_STR_INDONESIAN_BRIDAL = STYLE_STR_COPACABANA+1;
	public int STYLE_STR_PROVOCATIVE = STYLE_STR_INDONESIAN_BRIDAL+1;
	public int STYLE_STR_BOLD_BETAWI = STYLE_STR_PROVOCATIVE+1;
	public int STYLE_STR_JAKARTA_STREET = STYLE_STR_BOLD_BETAWI+1;
	public int STYLE_STR_ROYAL_CASUAL = STYLE_STR_JAKARTA_STREET+1;
	public int STYLE_STR_SOPHISTICATE_BRIDE = STYLE_STR_ROYAL_CASUAL+1;
	public int STYLE_STR_LONDON_STREET = STYLE_STR_SOPHISTICATE_BRIDE+1;
	public int STYLE_STR_URBAN_RASTA = STYLE_STR_LONDON_STREET+1;
	public int STYLE_STR_AMSTERDAM_STREET = STYLE_STR_URBAN_RASTA+1;
	public int STYLE_STR_TOKYO_STREET = STYLE_STR_AMSTERDAM_STREET+1;
	public int STYLE_STR_LOLI = STYLE_STR_TOKYO_STREET+1;
	public int STYLE_STR_GOTHIC_LOLI = STYLE_STR_LOLI+1;
	/**
	 * STYLE_STR_KIMONO_KRAZY is 92, the end of the style run. STYLE_STR_KIMONO_KRAZY -
	 * STYLE_STR_BOHO_PUNK + 1 gives its length of 31.
	 */
	public int STYLE_STR_KIMONO_KRAZY = STYLE_STR_GOTHIC_LOLI+1;
	/**
	 * STR_80_S_INFLUENCE is 93 and opens a block that runs to STR_ZIPPER at 341, which is 249
	 * values. The block is ordered mostly alphabetically by name rather than by kind, so colours,
	 * garments, patterns and style names are interleaved. For example, STR_BLACK is 115,
	 * STR_BLAZER is 116 and STR_BLUE is 117. Adding a name at its alphabetical place here
	 * renumbers every constant from that point down to 591.
	 */
	public int STR_80_S_INFLUENCE = STYLE_STR_KIMONO_KRAZY+1;
	public int STR_ACID_RINSE = STR_80_S_INFLUENCE+1;
	public int STR_AMERICAN_FLAG = STR_ACID_RINSE+1;
	public int STR_AMSTERDAM_STREET = STR_AMERICAN_FLAG+1;
	public int STR_ANIMAL_PRINT = STR_AMSTERDAM_STREET+1;
	public int STR_ANKLE_BOOTS = STR_ANIMAL_PRINT+1;
	public int STR_ARGYLE = STR_ANKLE_BOOTS+1;
	public int STR_ART_NOUVEAU = STR_ARGYLE+1;
	public int STR_ASYMMETRICAL = STR_ART_NOUVEAU+1;
	public int STR_AVIATORS = STR_ASYMMETRICAL+1;
	public int STR_BALL_GOWN = STR_AVIATORS+1;
	public int STR_BAMBOO = STR_BALL_GOWN+1;
	public int STR_BANDEAU = STR_BAMBOO+1;
	public int STR_BANGLES = STR_BANDEAU+1;
	/**
	 * STR_BARCELONA_STREET is 107, separate from STYLE_STR_BARCELONA_STREET at 73. The two name
	 * sets are distinct identifiers.
	 */
	public int STR_BARCELONA_STREET = STR_BANGLES+1;
	public int STR_BARE_MIDRIFF = STR_BARCELONA_STREET+1;
	public int STR_BARE_SHOULDERS = STR_BARE_MIDRIFF+1;
	public int STR_BATHING_SUIT = STR_BARE_SHOULDERS+1;
	public int STR_BEADS = STR_BATHING_SUIT+1;
	public int STR_BELT = STR_BEADS+1;
	public int STR_BERET = STR_BELT+1;
	public int STR_BIKINI = STR_BERET+1;
	public int STR_BLACK = STR_BIKINI+1;
	public int STR_BLAZER = STR_BLACK+1;
	public int STR_BLUE = STR_BLAZER+1;
	public int STR_BOAT_NECK = STR_BLUE+1;
	public int STR_BODY_SUIT = STR_BOAT_NECK+1;
	/**
	 * STR_BOHO_PUNK is 120, while STYLE_STR_BOHO_PUNK is 62, a gap of 58. STR_BOLD_BETAWI is 121,
	 * while STYLE_STR_BOLD_BETAWI is 82, a gap of 39. Because the gaps differ, no single offset
	 * maps the STYLE_ set onto the plain set.
	 */
	public int STR_BOHO_PUNK = STR_BODY_SUIT+1;
	public int STR_BOLD_BETAWI = STR_BOHO_PUNK+1;
	public int STR_BOLD_PATTERNS = STR_BOLD_BETAWI+1;
	public int STR_BOLERO_JACKET = STR_BOLD_PATTERNS+1;
	public int STR_BOOTS = STR_BOLERO_JACKET+1;
	public int STR_BOUQUET = STR_BOOTS+1;
	public int STR_BOWS = STR_BOUQUET+1;
	public int STR_BRACELET = STR_BOWS+1;
	public int STR_BRIEFCASE = STR_BRACELET+1;
	public int STR_BRIGHT_COLORS = STR_BRIEFCASE+1;
	public int STR_BROWN = STR_BRIGHT_COLORS+1;
	public int STR_BUBBLE_SKIRT = STR_BROWN+1;
	public int STR_BUCKLES = STR_BUBBLE_SKIRT+1;
	public int STR_BULLFIGHTER = STR_BUCKLES+1;
	public int STR_BUTTERFLIES = STR_BULLFIGHTER+1;
	public int STR_CARDIGAN = STR_BUTTERFLIES+1;
	public int STR_CARNIVAL = STR_CARDIGAN+1;
	public int STR_CHAINS = STR_CARNIVAL+1;
	public int STR_CHECKERBOARD = STR_CHAINS+1;
	public int STR_CHOKER = STR_CHECKERBOARD+1;
	public int STR_CHOPSTICKS = STR_CHOKER+1;
	public int STR_CHUNKY_JEWELRY = STR_CHOPSTICKS+1;
	public int STR_CLUTCH = STR_CHUNKY_JEWELRY+1;
	public int STR_COLOR_FADE = STR_CLUTCH+1;
	public int STR_COMBAT_BOOTS = STR_COLOR_FADE+1;
	public int STR_COMFORTABLE = STR_COMBAT_BOOTS+1;
	public int STR_COPACABANA = STR_COMFORTABLE+1;
	public int STR_CORSETED = STR_COPACABANA+1;
	public int STR_CREAM = STR_CORSETED+1;
	public int STR_CUFFS = STR_CREAM+1;
	public int STR_CUTOFFS = STR_CUFFS+1;
	public int STR_CUTOUTS = STR_CUTOFFS+1;
	public int STR_DENIM = STR_CUTOUTS+1;
	public int STR_DRAGON = STR_DENIM+1;
	public int STR_DRAGONFLIES = STR_DRAGON+1;
	public int STR_DRAMATIC = STR_DRAGONFLIES+1;
	public int STR_DRESS_SHIRT = STR_DRAMATIC+1;
	public int STR_DRESS_SHOES = STR_DRESS_SHIRT+1;
	public int STR_DROP_WAIST = STR_DRESS_SHOES+1;
	public int STR_EARRINGS = STR_DROP_WAIST+1;
	public int STR_EMBROIDERED = STR_EARRINGS+1;
	public int STR_FAUX_FUR = STR_EMBROIDERED+1;
	public int STR_FEATHERS = STR_FAUX_FUR+1;
	public int STR_FEMALE_SIGN = STR_FEATHERS+1;
	public int STR_FISHNET = STR_FEMALE_SIGN+1;
	public int STR_FLAMENCO = STR_FISHNET+1;
	public int STR_FLATS = STR_FLAMENCO+1;
	public int STR_FLIP_FLOPS = STR_FLATS+1;
	public int STR_FLOOR_LENGTH = STR_FLIP_FLOPS+1;
	public int STR_FLORAL = STR_FLOOR_LENGTH+1;
	public int STR_FLOWING = STR_FLORAL+1;
	public int STR_FLUTTER_SLEEVES = STR_FLOWING+1;
	public int STR_FORTUNE_500 = STR_FLUTTER_SLEEVES+1;
	public int STR_FRAYED = STR_FORTUNE_500+1;
	public int STR_FRILLY = STR_FRAYED+1;
	public int STR_FRINGE = STR_FRILLY+1;
	public int STR_FRUITS = STR_FRINGE+1;
	public int STR_FULL_SKIRT = STR_FRUITS+1;
	public int STR_GARTERS = STR_FULL_SKIRT+1;
	public int STR_GATHERED_CUFFS = STR_GARTERS+1;
	public int STR_GATHERS = STR_GATHERED_CUFFS+1;
	public int STR_GAUCHO_PANTS = STR_GATHERS+1;
	public int STR_GEEK_CHIC = STR_GAUCHO_PANTS+1;
	public int STR_GEOMETRIC_PRINT = STR_GEEK_CHIC+1;
	public int STR_GOGGLES = STR_GEOMETRIC_PRINT+1;
	public int STR_GOLD = STR_GOGGLES+1;
	public int STR_GOLDEN_GATE_BRIDGE = STR_GOLD+1;
	/**
	 * STR_GOTHIC_LOLI is 187. The same words appear as STYLE_STR_GOTHIC_LOLI at 91, which again
	 * shows that the two sets follow different orderings.
	 */
	public int STR_GOTHIC_LOLI = STR_GOLDEN_GATE_BRIDGE+1;
	public int STR_GRAY = STR_GOTHIC_LOLI+1;
	public int STR_GRECIAN_DRAPING = STR_GRAY+1;
	public int STR_GREEN = STR_GRECIAN_DRAPING+1;
	public int STR_HALTER_NECK = STR_GREEN+1;
	public int STR_HAT = STR_HALTER_NECK+1;
	public int STR_HEADDRESS = STR_HAT+1;
	public int STR_HEARTS = STR_HEADDRESS+1;
	public int STR_HIGH_FASHION = STR_HEARTS+1;
	public int STR_HIGH_HEELS = STR_HIGH_FASHION+1;
	public int STR_HIGH_NECK = STR_HIGH_HEELS+1;
	public int STR_HIGH_WAISTED = STR_HIGH_NECK+1;
	public int STR_HIPPIE = STR_HIGH_WAISTED+1;
	public int STR_HOBO_BAG = STR_HIPPIE+1;
	public int STR_HOODIE = STR_HOBO_BAG+1;
	public int STR_HOOPS = STR_HOODIE+1;
	public int STR_HOUNDSTOOTH = STR_HOOPS+1;
	public int STR_INDONESIAN_BRIDAL = STR_HOUNDSTOOTH+1;
	public int STR_JACKET = STR_INDONESIAN_BRIDAL+1;
	public int STR_JAKARTA_STREET = STR_JACKET+1;
	public int STR_JEANS = STR_JAKARTA_STREET+1;
	public int STR_JEWELED = STR_JEANS+1;
	public int STR_KHAKI = STR_JEWELED+1;
	public int STR_KIMONO = STR_KHAKI+1;
	public int STR_KIMONO_KRAZY = STR_KIMONO+1;
	public int STR_KNEE_BREECHES = STR_KIMONO_KRAZY+1;
	public int STR_KNEE_HIGH_BOOTS = STR_KNEE_BREECHES+1;
	public int STR_KNEE_LENGTH = STR_KNEE_HIGH_BOOTS+1;
	public int STR_L_A__STREET = STR_KNEE_LENGTH+1;
	public int STR_LACE = STR_L_A__STREET+1;
	public int STR_LACES = STR_LACE+1;
	public int STR_LAVENDER = STR_LACES+1;
	public int STR_LAYERED = STR_LAVENDER+1;
	public int STR_LEATHER = STR_LAYERED+1;
	public int STR_LEAVES = STR_LEATHER+1;
	public int STR_LEGGINGS = STR_LEAVES+1;
	public int STR_LIME_GREEN = STR_LEGGINGS+1;
	public int STR_LITTLE_BLACK_DRESS = STR_LIME_GREEN+1;
	public int STR_LOCKET = STR_LITTLE_BLACK_DRESS+1;
	public int STR_LOLI = STR_LOCKET+1;
	public int STR_LONDON_STREET = STR_LOLI+1;
	public int STR_LONG = STR_LONDON_STREET+1;
	public int STR_LOOSE = STR_LONG+1;
	public int STR_LOW_CUT = STR_LOOSE+1;
	public int STR_MALE_SIGN = STR_LOW_CUT+1;
	public int STR_MANHATTAN_NIGHTS = STR_MALE_SIGN+1;
	public int STR_MARY_JANES = STR_MANHATTAN_NIGHTS+1;
	public int STR_MILITARY = STR_MARY_JANES+1;
	public int STR_MINI_SKIRT = STR_MILITARY+1;
	public int STR_MODERN = STR_MINI_SKIRT+1;
	public int STR_MODEST_HEEL = STR_MODERN+1;
	public int STR_MOULIN_ROUGE = STR_MODEST_HEEL+1;
	public int STR_MUSICAL_NOTES = STR_MOULIN_ROUGE+1;
	public int STR_MUTED_COLORS = STR_MUSICAL_NOTES+1;
	public int STR_N_Y__STREET = STR_MUTED_COLORS+1;
	public int STR_NAVY = STR_N_Y__STREET+1;
	public int STR_NECKLACE = STR_NAVY+1;
	public int STR_NEUTRAL = STR_NECKLACE+1;
	public int STR_ONE_SHOULDER = STR_NEUTRAL+1;
	public int STR_OPERA = STR_ONE_SHOULDER+1;
	public int STR_ORANGE = STR_OPERA+1;
	public int STR_ORNATE_JEWELRY = STR_ORANGE+1;
	public int STR_PARIS_STREET = STR_ORNATE_JEWELRY+1;
	public int STR_PASTELS = STR_PARIS_STREET+1;
	/**
	 * STR_PEA_COAT is 251 and STR_PEACOAT is 254. They are separate constants, each with its own
	 * value, with STR_PEACE_SIGN and STR_PEACH between them.
	 */
	public int STR_PEA_COAT = STR_PASTELS+1;
	public int STR_PEACE_SIGN = STR_PEA_COAT+1;
	public int STR_PEACH = STR_PEACE_SIGN+1;
	public int STR_PEACOAT = STR_PEACH+1;
	public int STR_PEARLS = STR_PEACOAT+1;
	public int STR_PETTICOAT = STR_PEARLS+1;
	public int STR_PINAFORE = STR_PETTICOAT+1;
	public int STR_PINK = STR_PINAFORE+1;
	public int STR_PINSTRIPES = STR_PINK+1;
	public int STR_PLAID = STR_PINSTRIPES+1;
	public int STR_PLATFORMS = STR_PLAID+1;
	public int STR_PLEATED = STR_PLATFORMS+1;
	public int STR_PLUNGING_NECKLINE = STR_PLEATED+1;
	public int STR_POLKA_DOTS = STR_PLUNGING_NECKLINE+1;
	public int STR_PROVOCATIVE = STR_POLKA_DOTS+1;
	public int STR_PUMPS = STR_PROVOCATIVE+1;
	public int STR_PURPLE = STR_PUMPS+1;
	public int STR_PURSE = STR_PURPLE+1;
	public int STR_RED = STR_PURSE+1;
	public int STR_RED_CARPET = STR_RED+1;
	public int STR_RHINESTONES = STR_RED_CARPET+1;
	public int STR_RIBBON = STR_RHINESTONES+1;
	public int STR_RICH = STR_RIBBON+1;
	public int STR_RIO_STREET = STR_RICH+1;
	public int STR_RIPPED = STR_RIO_STREET+1;
	public int STR_ROCK = STR_RIPPED+1;
	public int STR_ROLLED_CUFFS = STR_ROCK+1;
	public int STR_ROMPER = STR_ROLLED_CUFFS+1;
	public int STR_ROSES = STR_ROMPER+1;
	public int STR_ROYAL_CASUAL = STR_ROSES+1;
	public int STR_RUFFLES = STR_ROYAL_CASUAL+1;
	public int STR_S_F__STREET = STR_RUFFLES+1;
	public int STR_SANDALS = STR_S_F__STREET+1;
	public int STR_SASH = STR_SANDALS+1;
	public int STR_SCARF = STR_SASH+1;
	public int STR_SCROLLING_PATTERN = STR_SCARF+1;
	public int STR_SHIRT_DRESS = STR_SCROLLING_PATTERN+1;
	public int STR_SHORT = STR_SHIRT_DRESS+1;
	public int STR_SHORTS = STR_SHORT+1;
	public int STR_SHOULDER_PADS = STR_SHORTS+1;
	public int STR_SILK = STR_SHOULDER_PADS+1;
	public int STR_SILK_SCREENED = STR_SILK+1;
	public int STR_SKIN_TIGHT = STR_SILK_SCREENED+1;
	public int STR_SKINNY_BELT = STR_SKIN_TIGHT+1;
	public int STR_SKINNY_JEANS = STR_SKINNY_BELT+1;
	public int STR_SKIRT = STR_SKINNY_JEANS+1;
	public int STR_SKULLS = STR_SKIRT+1;
	public int STR_SLACKS = STR_SKULLS+1;
	public int STR_SLIT = STR_SLACKS+1;
	public int STR_SNEAKERS = STR_SLIT+1;
	public int STR_SOPHISTICATE_BRIDE = STR_SNEAKERS+1;
	public int STR_STARS = STR_SOPHISTICATE_BRIDE+1;
	public int STR_STOCKINGS = STR_STARS+1;
	public int STR_STRAPPY = STR_STOCKINGS+1;
	public int STR_STRIPES = STR_STRAPPY+1;
	public int STR_STUDDED = STR_STRIPES+1;
	public int STR_SUIT = STR_STUDDED+1;
	public int STR_SUN = STR_SUIT+1;
	public int STR_SUNGLASSES = STR_SUN+1;
	public int STR_SWEATER = STR_SUNGLASSES+1;
	public int STR_SWEETHEART_NECKLINE = STR_SWEATER+1;
	public int STR_T_SHIRT = STR_SWEETHEART_NECKLINE+1;
	public int STR_TAILORED = STR_T_SHIRT+1;
	public int STR_TANK_DRESS = STR_TAILORED+1;
	public int STR_TANK_TOP = STR_TANK_DRESS+1;
	public int STR_TATTOO_INSPIRED = STR_TANK_TOP+1;
	public int STR_TEAL = STR_TATTOO_INSPIRED+1;
	public int STR_TIERED = STR_TEAL+1;
	public int STR_TIGHT = STR_TIERED+1;
	public int STR_TIGHTS = STR_TIGHT+1;
	public int STR_TOKYO = STR_TIGHTS+1;
	public int STR_TOKYO_STREET = STR_TOKYO+1;
	public int STR_TRAIN = STR_TOKYO_STREET+1;
	public int STR_TRENCH_COAT = STR_TRAIN+1;
	public int STR_TRIBAL_INSPIRED = STR_TRENCH_COAT+1;
	public int STR_TURTLENECK = STR_TRIBAL_INSPIRED+1;
	/**
	 * STR_TUXEDO_STRIPES is 327 and the next name is 328. Each occupies its own position, so
	 * removing either would shift every later value down by one.
	 */
	public int STR_TUXEDO_STRIPES = STR_TURTLENECK+1;
	public int STR_TUXEDO_STRIPESS = STR_TUXEDO_STRIPES+1;
	public int STR_UNION_JACK = STR_TUXEDO_STRIPESS+1;
	public int STR_URBAN_RASTA = STR_UNION_JACK+1;
	public int STR_V_NECK = STR_URBAN_RASTA+1;
	public int STR_VEST = STR_V_NECK+1;
	public int STR_VICTORIAN_STYLE = STR_VEST+1;
	public int STR_WAISTCOAT = STR_VICTORIAN_STYLE+1;
	public int STR_WEDGES = STR_WAISTCOAT+1;
	public int STR_WHITE = STR_WEDGES+1;
	public int STR_WIDE_BELT = STR_WHITE+1;
	public int STR_WRAP_SHIRT = STR_WIDE_BELT+1;
	public int STR_WRAP_SKIRT = STR_WRAP_SHIRT+1;
	public int STR_YELLOW = STR_WRAP_SKIRT+1;
	/**
	 * STR_ZIPPER is 341, the last name that follows the alphabetical ordering.
	 */
	public int STR_ZIPPER = STR_YELLOW+1;
	/**
	 * STR_DARK is 342 and STR_LIGHT is 343. They are placed after STR_ZIPPER rather than at their
	 * alphabetical spots, so a search that assumes the 93 to 341 block is sorted will not find
	 * them there.
	 */
	public int STR_DARK = STR_ZIPPER+1;
	public int STR_LIGHT = STR_DARK+1;
	/**
	 * The level-name block runs from 344 to 383, which is 40 entries. The numbers in each name are
	 * not arithmetic inputs, because values come only from declaration order. For example,
	 * STR_LEVEL_NAME_1_6 is 346, directly after STR_LEVEL_NAME_1_2 at 345. The groups by first
	 * number are 1 (seven entries, 344 to 350), 2 (seven entries, 351 to 357), 3 (five entries,
	 * 358 to 362), 4 (one entry, 363) and 5 (twenty entries).
	 */
	public int STR_LEVEL_NAME_1_1 = STR_LIGHT+1;
	public int STR_LEVEL_NAME_1_2 = STR_LEVEL_NAME_1_1+1;
	public int STR_LEVEL_NAME_1_6 = STR_LEVEL_NAME_1_2+1;
	public int STR_LEVEL_NAME_1_7 = STR_LEVEL_NAME_1_6+1;
	public int STR_LEVEL_NAME_1_9 = STR_LEVEL_NAME_1_7+1;
	public int STR_LEVEL_NAME_1_12 = STR_LEVEL_NAME_1_9+1;
	public int STR_LEVEL_NAME_1_15 = STR_LEVEL_NAME_1_12+1;
	/**
	 * STR_LEVEL_NAME_2_1 is 351. Its group's suffixes are 1, 4, 5, 7, 10, 12 and 15, but the
	 * values are simply 351 to 357.
	 */
	public int STR_LEVEL_NAME_2_1 = STR_LEVEL_NAME_1_15+1;
	public int STR_LEVEL_NAME_2_4 = STR_LEVEL_NAME_2_1+1;
	public int STR_LEVEL_NAME_2_5 = STR_LEVEL_NAME_2_4+1;
	public int STR_LEVEL_NAME_2_7 = STR_LEVEL_NAME_2_5+1;
	public int STR_LEVEL_NAME_2_10 = STR_LEVEL_NAME_2_7+1;
	public int STR_LEVEL_NAME_2_12 = STR_LEVEL_NAME_2_10+1;
	public int STR_LEVEL_NAME_2_15 = STR_LEVEL_NAME_2_12+1;
	public int STR_LEVEL_NAME_3_2 = STR_LEVEL_NAME_2_15+1;
	public int STR_LEVEL_NAME_3_5 = STR_LEVEL_NAME_3_2+1;
	public int STR_LEVEL_NAME_3_10 = STR_LEVEL_NAME_3_5+1;
	public int STR_LEVEL_NAME_3_13 = STR_LEVEL_NAME_3_10+1;
	public int STR_LEVEL_NAME_3_15 = STR_LEVEL_NAME_3_13+1;
	/**
	 * STR_LEVEL_NAME_4_1 is 363 and is the only entry in its group.
	 */
	public int STR_LEVEL_NAME_4_1 = STR_LEVEL_NAME_3_15+1;
	/**
	 * Only the 5_ group has gap-free suffixes, so in this group STR_LEVEL_NAME_5_n equals 363 + n
	 * for n from 1 to 20. For example, 5_1 is 364 and 5_20 is 383.
	 */
	public int STR_LEVEL_NAME_5_1 = STR_LEVEL_NAME_4_1+1;
	public int STR_LEVEL_NAME_5_2 = STR_LEVEL_NAME_5_1+1;
	public int STR_LEVEL_NAME_5_3 = STR_LEVEL_NAME_5_2+1;
	public int STR_LEVEL_NAME_5_4 = STR_LEVEL_NAME_5_3+1;
	public int STR_LEVEL_NAME_5_5 = STR_LEVEL_NAME_5_4+1;
	public int STR_LEVEL_NAME_5_6 = STR_LEVEL_NAME_5_5+1;
	public int STR_LEVEL_NAME_5_7 = STR_LEVEL_NAME_5_6+1;
	public int STR_LEVEL_NAME_5_8 = STR_LEVEL_NAME_5_7+1;
	public int STR_LEVEL_NAME_5_9 = STR_LEVEL_NAME_5_8+1;
	public int STR_LEVEL_NAME_5_10 = STR_LEVEL_NAME_5_9+1;
	public int STR_LEVEL_NAME_5_11 = STR_LEVEL_NAME_5_10+1;
	public int STR_LEVEL_NAME_5_12 = STR_LEVEL_NAME_5_11+1;
	public int STR_LEVEL_NAME_5_13 = STR_LEVEL_NAME_5_12+1;
	public int STR_LEVEL_NAME_5_14 = STR_LEVEL_NAME_5_13+1;
	public int STR_LEVEL_NAME_5_15 = STR_LEVEL_NAME_5_14+1;
	public int STR_LEVEL_NAME_5_16 = STR_LEVEL_NAME_5_15+1;
	public int STR_LEVEL_NAME_5_17 = STR_LEVEL_NAME_5_16+1;
	public int STR_LEVEL_NAME_5_18 = STR_LEVEL_NAME_5_17+1;
	public int STR_LEVEL_NAME_5_19 = STR_LEVEL_NAME_5_18+1;
	public int STR_LEVEL_NAME_5_20 = STR_LEVEL_NAME_5_19+1;
	/**
	 * STR_STAGE_s_INTRO equals 383 + s for s from 1 to 8, giving 384 to 391. For example,
	 * STR_STAGE_8_INTRO is 391.
	 */
	public int STR_STAGE_1_INTRO = STR_LEVEL_NAME_5_20+1;
	public int STR_STAGE_2_INTRO = STR_STAGE_1_INTRO+1;
	public int STR_STAGE_3_INTRO = STR_STAGE_2_INTRO+1;
	public int STR_STAGE_4_INTRO = STR_STAGE_3_INTRO+1;
	public int STR_STAGE_5_INTRO = STR_STAGE_4_INTRO+1;
	public int STR_STAGE_6_INTRO = STR_STAGE_5_INTRO+1;
	public int STR_STAGE_7_INTRO = STR_STAGE_6_INTRO+1;
	public int STR_STAGE_8_INTRO = STR_STAGE_7_INTRO+1;
	/**
	 * STR_FASHION_WEEK_n equals 391 + n for n from 1 to 8, giving 392 to 399. It is distinct from
	 * the plain STR_FASHION_WEEK at 60.
	 */
	public int STR_FASHION_WEEK_1 = STR_STAGE_8_INTRO+1;
	public int STR_FASHION_WEEK_2 = STR_FASHION_WEEK_1+1;
	public int STR_FASHION_WEEK_3 = STR_FASHION_WEEK_2+1;
	public int STR_FASHION_WEEK_4 = STR_FASHION_WEEK_3+1;
	public int STR_FASHION_WEEK_5 = STR_FASHION_WEEK_4+1;
	public int STR_FASHION_WEEK_6 = STR_FASHION_WEEK_5+1;
	public int STR_FASHION_WEEK_7 = STR_FASHION_WEEK_6+1;
	public int STR_FASHION_WEEK_8 = STR_FASHION_WEEK_7+1;
	/**
	 * Each stage has five levels with four entries per level, which gives STR_STAGE_s_LEVEL_l_k =
	 * 400 + (s-1)*20 + (l-1)*4 + k for k from 0 to 3. For example, STR_STAGE_3_LEVEL_2_1 = 400 +
	 * 40 + 4 + 1 = 445. The formula holds only while every group keeps exactly these entries in
	 * this order.
	 */
	public int STR_STAGE_1_LEVEL_1_0 = STR_FASHION_WEEK_8+1;
	public int STR_STAGE_1_LEVEL_1_1 = STR_STAGE_1_LEVEL_1_0+1;
	public int STR_STAGE_1_LEVEL_1_2 = STR_STAGE_1_LEVEL_1_1+1;
	public int STR_STAGE_1_LEVEL_1_3 = STR_STAGE_1_LEVEL_1_2+1;
	public int STR_STAGE_1_LEVEL_2_0 = STR_STAGE_1_LEVEL_1_3+1;
	public int STR_STAGE_1_LEVEL_2_1 = STR_STAGE_1_LEVEL_2_0+1;
	public int STR_STAGE_1_LEVEL_2_2 = STR_STAGE_1_LEVEL_2_1+1;
	public int STR_STAGE_1_LEVEL_2_3 = STR_STAGE_1_LEVEL_2_2+1;
	public int STR_STAGE_1_LEVEL_3_0 = STR_STAGE_1_LEVEL_2_3+1;
	public int STR_STAGE_1_LEVEL_3_1 = STR_STAGE_1_LEVEL_3_0+1;
	public int STR_STAGE_1_LEVEL_3_2 = STR_STAGE_1_LEVEL_3_1+1;
	public int STR_STAGE_1_LEVEL_3_3 = STR_STAGE_1_LEVEL_3_2+1;
	public int STR_STAGE_1_LEVEL_4_0 = STR_STAGE_1_LEVEL_3_3+1;
	public int STR_STAGE_1_LEVEL_4_1 = STR_STAGE_1_LEVEL_4_0+1;
	public int STR_STAGE_1_LEVEL_4_2 = STR_STAGE_1_LEVEL_4_1+1;
	public int STR_STAGE_1_LEVEL_4_3 = STR_STAGE_1_LEVEL_4_2+1;
	public int STR_STAGE_1_LEVEL_5_0 = STR_STAGE_1_LEVEL_4_3+1;
	public int STR_STAGE_1_LEVEL_5_1 = STR_STAGE_1_LEVEL_5_0+1;
	public int STR_STAGE_1_LEVEL_5_2 = STR_STAGE_1_LEVEL_5_1+1;
	public int STR_STAGE_1_LEVEL_5_3 = STR_STAGE_1_LEVEL_5_2+1;
	/**
	 * STR_STAGE_2_LEVEL_1_0 is 420, exactly 20 after STR_STAGE_1_LEVEL_1_0, consistent with 20
	 * entries per stage.
	 */
	public int STR_STAGE_2_LEVEL_1_0 = STR_STAGE_1_LEVEL_5_3+1;
	public int STR_STAGE_2_LEVEL_1_1 = STR_STAGE_2_LEVEL_1_0+1;
	public int STR_STAGE_2_LEVEL_1_2 = STR_STAGE_2_LEVEL_1_1+1;
	public int STR_STAGE_2_LEVEL_1_3 = STR_STAGE_2_LEVEL_1_2+1;
	public int STR_STAGE_2_LEVEL_2_0 = STR_STAGE_2_LEVEL_1_3+1;
	public int STR_STAGE_2_LEVEL_2_1 = STR_STAGE_2_LEVEL_2_0+1;
	public int STR_STAGE_2_LEVEL_2_2 = STR_STAGE_2_LEVEL_2_1+1;
	public int STR_STAGE_2_LEVEL_2_3 = STR_STAGE_2_LEVEL_2_2+1;
	public int STR_STAGE_2_LEVEL_3_0 = STR_STAGE_2_LEVEL_2_3+1;
	public int STR_STAGE_2_LEVEL_3_1 = STR_STAGE_2_LEVEL_3_0+1;
	public int STR_STAGE_2_LEVEL_3_2 = STR_STAGE_2_LEVEL_3_1+1;
	public int STR_STAGE_2_LEVEL_3_3 = STR_STAGE_2_LEVEL_3_2+1;
	public int STR_STAGE_2_LEVEL_4_0 = STR_STAGE_2_LEVEL_3_3+1;
	public int STR_STAGE_2_LEVEL_4_1 = STR_STAGE_2_LEVEL_4_0+1;
	public int STR_STAGE_2_LEVEL_4_2 = STR_STAGE_2_LEVEL_4_1+1;
	public int STR_STAGE_2_LEVEL_4_3 = STR_STAGE_2_LEVEL_4_2+1;
	public int STR_STAGE_2_LEVEL_5_0 = STR_STAGE_2_LEVEL_4_3+1;
	public int STR_STAGE_2_LEVEL_5_1 = STR_STAGE_2_LEVEL_5_0+1;
	public int STR_STAGE_2_LEVEL_5_2 = STR_STAGE_2_LEVEL_5_1+1;
	public int STR_STAGE_2_LEVEL_5_3 = STR_STAGE_2_LEVEL_5_2+1;
	public int STR_STAGE_3_LEVEL_1_0 = STR_STAGE_2_LEVEL_5_3+1;
	public int STR_STAGE_3_LEVEL_1_1 = STR_STAGE_3_LEVEL_1_0+1;
	public int STR_STAGE_3_LEVEL_1_2 = STR_STAGE_3_LEVEL_1_1+1;
	public int STR_STAGE_3_LEVEL_1_3 = STR_STAGE_3_LEVEL_1_2+1;
	public int STR_STAGE_3_LEVEL_2_0 = STR_STAGE_3_LEVEL_1_3+1;
	public int STR_STAGE_3_LEVEL_2_1 = STR_STAGE_3_LEVEL_2_0+1;
	public int STR_STAGE_3_LEVEL_2_2 = STR_STAGE_3_LEVEL_2_1+1;
	public int STR_STAGE_3_LEVEL_2_3 = STR_STAGE_3_LEVEL_2_2+1;
	public int STR_STAGE_3_LEVEL_3_0 = STR_STAGE_3_LEVEL_2_3+1;
	public int STR_STAGE_3_LEVEL_3_1 = STR_STAGE_3_LEVEL_3_0+1;
	public int STR_STAGE_3_LEVEL_3_2 = STR_STAGE_3_LEVEL_3_1+1;
	public int STR_STAGE_3_LEVEL_3_3 = STR_STAGE_3_LEVEL_3_2+1;
	public int STR_STAGE_3_LEVEL_4_0 = STR_STAGE_3_LEVEL_3_3+1;
	public int STR_STAGE_3_LEVEL_4_1 = STR_STAGE_3_LEVEL_4_0+1;
	public int STR_STAGE_3_LEVEL_4_2 = STR_STAGE_3_LEVEL_4_1+1;
	public int STR_STAGE_3_LEVEL_4_3 = STR_STAGE_3_LEVEL_4_2+1;
	public int STR_STAGE_3_LEVEL_5_0 = STR_STAGE_3_LEVEL_4_3+1;
	public int STR_STAGE_3_LEVEL_5_1 = STR_STAGE_3_LEVEL_5_0+1;
	public int STR_STAGE_3_LEVEL_5_2 = STR_STAGE_3_LEVEL_5_1+1;
	public int STR_STAGE_3_LEVEL_5_3 = STR_STAGE_3_LEVEL_5_2+1;
	public int STR_STAGE_4_LEVEL_1_0 = STR_STAGE_3_LEVEL_5_3+1;
	public int STR_STAGE_4_LEVEL_1_1 = STR_STAGE_4_LEVEL_1_0+1;
	public int STR_STAGE_4_LEVEL_1_2 = STR_STAGE_4_LEVEL_1_1+1;
	public int STR_STAGE_4_LEVEL_1_3 = STR_STAGE_4_LEVEL_1_2+1;
	public int STR_STAGE_4_LEVEL_2_0 = STR_STAGE_4_LEVEL_1_3+1;
	public int STR_STAGE_4_LEVEL_2_1 = STR_STAGE_4_LEVEL_2_0+1;
	public int STR_STAGE_4_LEVEL_2_2 = STR_STAGE_4_LEVEL_2_1+1;
	public int STR_STAGE_4_LEVEL_2_3 = STR_STAGE_4_LEVEL_2_2+1;
	public int STR_STAGE_4_LEVEL_3_0 = STR_STAGE_4_LEVEL_2_3+1;
	public int STR_STAGE_4_LEVEL_3_1 = STR_STAGE_4_LEVEL_3_0+1;
	public int STR_STAGE_4_LEVEL_3_2 = STR_STAGE_4_LEVEL_3_1+1;
	public int STR_STAGE_4_LEVEL_3_3 = STR_STAGE_4_LEVEL_3_2+1;
	public int STR_STAGE_4_LEVEL_4_0 = STR_STAGE_4_LEVEL_3_3+1;
	public int STR_STAGE_4_LEVEL_4_1 = STR_STAGE_4_LEVEL_4_0+1;
	public int STR_STAGE_4_LEVEL_4_2 = STR_STAGE_4_LEVEL_4_1+1;
	public int STR_STAGE_4_LEVEL_4_3 = STR_STAGE_4_LEVEL_4_2+1;
	public int STR_STAGE_4_LEVEL_5_0 = STR_STAGE_4_LEVEL_4_3+1;
	public int STR_STAGE_4_LEVEL_5_1 = STR_STAGE_4_LEVEL_5_0+1;
	public int STR_STAGE_4_LEVEL_5_2 = STR_STAGE_4_LEVEL_5_1+1;
	public int STR_STAGE_4_LEVEL_5_3 = STR_STAGE_4_LEVEL_5_2+1;
	public int STR_STAGE_5_LEVEL_1_0 = STR_STAGE_4_LEVEL_5_3+1;
	public int STR_STAGE_5_LEVEL_1_1 = STR_STAGE_5_LEVEL_1_0+1;
	public int STR_STAGE_5_LEVEL_1_2 = STR_STAGE_5_LEVEL_1_1+1;
	public int STR_STAGE_5_LEVEL_1_3 = STR_STAGE_5_LEVEL_1_2+1;
	public int STR_STAGE_5_LEVEL_2_0 = STR_STAGE_5_LEVEL_1_3+1;
	public int STR_STAGE_5_LEVEL_2_1 = STR_STAGE_5_LEVEL_2_0+1;
	public int STR_STAGE_5_LEVEL_2_2 = STR_STAGE_5_LEVEL_2_1+1;
	public int STR_STAGE_5_LEVEL_2_3 = STR_STAGE_5_LEVEL_2_2+1;
	public int STR_STAGE_5_LEVEL_3_0 = STR_STAGE_5_LEVEL_2_3+1;
	public int STR_STAGE_5_LEVEL_3_1 = STR_STAGE_5_LEVEL_3_0+1;
	public int STR_STAGE_5_LEVEL_3_2 = STR_STAGE_5_LEVEL_3_1+1;
	public int STR_STAGE_5_LEVEL_3_3 = STR_STAGE_5_LEVEL_3_2+1;
	public int STR_STAGE_5_LEVEL_4_0 = STR_STAGE_5_LEVEL_3_3+1;
	public int STR_STAGE_5_LEVEL_4_1 = STR_STAGE_5_LEVEL_4_0+1;
	public int STR_STAGE_5_LEVEL_4_2 = STR_STAGE_5_LEVEL_4_1+1;
	public int STR_STAGE_5_LEVEL_4_3 = STR_STAGE_5_LEVEL_4_2+1;
	public int STR_STAGE_5_LEVEL_5_0 = STR_STAGE_5_LEVEL_4_3+1;
	public int STR_STAGE_5_LEVEL_5_1 = STR_STAGE_5_LEVEL_5_0+1;
	public int STR_STAGE_5_LEVEL_5_2 = STR_STAGE_5_LEVEL_5_1+1;
	public int STR_STAGE_5_LEVEL_5_3 = STR_STAGE_5_LEVEL_5_2+1;
	public int STR_STAGE_6_LEVEL_1_0 = STR_STAGE_5_LEVEL_5_3+1;
	public int STR_STAGE_6_LEVEL_1_1 = STR_STAGE_6_LEVEL_1_0+1;
	public int STR_STAGE_6_LEVEL_1_2 = STR_STAGE_6_LEVEL_1_1+1;
	public int STR_STAGE_6_LEVEL_1_3 = STR_STAGE_6_LEVEL_1_2+1;
	public int STR_STAGE_6_LEVEL_2_0 = STR_STAGE_6_LEVEL_1_3+1;
	public int STR_STAGE_6_LEVEL_2_1 = STR_STAGE_6_LEVEL_2_0+1;
	public int STR_STAGE_6_LEVEL_2_2 = STR_STAGE_6_LEVEL_2_1+1;
	public int STR_STAGE_6_LEVEL_2_3 = STR_STAGE_6_LEVEL_2_2+1;
	public int STR_STAGE_6_LEVEL_3_0 = STR_STAGE_6_LEVEL_2_3+1;
	public int STR_STAGE_6_LEVEL_3_1 = STR_STAGE_6_LEVEL_3_0+1;
	public int STR_STAGE_6_LEVEL_3_2 = STR_STAGE_6_LEVEL_3_1+1;
	public int STR_STAGE_6_LEVEL_3_3 = STR_STAGE_6_LEVEL_3_2+1;
	public int STR_STAGE_6_LEVEL_4_0 = STR_STAGE_6_LEVEL_3_3+1;
	public int STR_STAGE_6_LEVEL_4_1 = STR_STAGE_6_LEVEL_4_0+1;
	public int STR_STAGE_6_LEVEL_4_2 = STR_STAGE_6_LEVEL_4_1+1;
	public int STR_STAGE_6_LEVEL_4_3 = STR_STAGE_6_LEVEL_4_2+1;
	public int STR_STAGE_6_LEVEL_5_0 = STR_STAGE_6_LEVEL_4_3+1;
	public int STR_STAGE_6_LEVEL_5_1 = STR_STAGE_6_LEVEL_5_0+1;
	public int STR_STAGE_6_LEVEL_5_2 = STR_STAGE_6_LEVEL_5_1+1;
	public int STR_STAGE_6_LEVEL_5_3 = STR_STAGE_6_LEVEL_5_2+1;
	public int STR_STAGE_7_LEVEL_1_0 = STR_STAGE_6_LEVEL_5_3+1;
	public int STR_STAGE_7_LEVEL_1_1 = STR_STAGE_7_LEVEL_1_0+1;
	public int STR_STAGE_7_LEVEL_1_2 = STR_STAGE_7_LEVEL_1_1+1;
	public int STR_STAGE_7_LEVEL_1_3 = STR_STAGE_7_LEVEL_1_2+1;
	public int STR_STAGE_7_LEVEL_2_0 = STR_STAGE_7_LEVEL_1_3+1;
	public int STR_STAGE_7_LEVEL_2_1 = STR_STAGE_7_LEVEL_2_0+1;
	public int STR_STAGE_7_LEVEL_2_2 = STR_STAGE_7_LEVEL_2_1+1;
	public int STR_STAGE_7_LEVEL_2_3 = STR_STAGE_7_LEVEL_2_2+1;
	public int STR_STAGE_7_LEVEL_3_0 = STR_STAGE_7_LEVEL_2_3+1;
	public int STR_STAGE_7_LEVEL_3_1 = STR_STAGE_7_LEVEL_3_0+1;
	public int STR_STAGE_7_LEVEL_3_2 = STR_STAGE_7_LEVEL_3_1+1;
	public int STR_STAGE_7_LEVEL_3_3 = STR_STAGE_7_LEVEL_3_2+1;
	public int STR_STAGE_7_LEVEL_4_0 = STR_STAGE_7_LEVEL_3_3+1;
	public int STR_STAGE_7_LEVEL_4_1 = STR_STAGE_7_LEVEL_4_0+1;
	public int STR_STAGE_7_LEVEL_4_2 = STR_STAGE_7_LEVEL_4_1+1;
	public int STR_STAGE_7_LEVEL_4_3 = STR_STAGE_7_LEVEL_4_2+1;
	public int STR_STAGE_7_LEVEL_5_0 = STR_STAGE_7_LEVEL_4_3+1;
	public int STR_STAGE_7_LEVEL_5_1 = STR_STAGE_7_LEVEL_5_0+1;
	public int STR_STAGE_7_LEVEL_5_2 = STR_STAGE_7_LEVEL_5_1+1;
	public int STR_STAGE_7_LEVEL_5_3 = STR_STAGE_7_LEVEL_5_2+1;
	/**
	 * STR_STAGE_8_LEVEL_1_0 is 540 (400 + 7*20). The stage-8 entries keep the four-per-level
	 * layout through STR_STAGE_8_LEVEL_4_3 at 555.
	 */
	public int STR_STAGE_8_LEVEL_1_0 = STR_STAGE_7_LEVEL_5_3+1;
	public int STR_STAGE_8_LEVEL_1_1 = STR_STAGE_8_LEVEL_1_0+1;
	public int STR_STAGE_8_LEVEL_1_2 = STR_STAGE_8_LEVEL_1_1+1;
	public int STR_STAGE_8_LEVEL_1_3 = STR_STAGE_8_LEVEL_1_2+1;
	public int STR_STAGE_8_LEVEL_2_0 = STR_STAGE_8_LEVEL_1_3+1;
	public int STR_STAGE_8_LEVEL_2_1 = STR_STAGE_8_LEVEL_2_0+1;
	public int STR_STAGE_8_LEVEL_2_2 = STR_STAGE_8_LEVEL_2_1+1;
	public int STR_STAGE_8_LEVEL_2_3 = STR_STAGE_8_LEVEL_2_2+1;
	public int STR_STAGE_8_LEVEL_3_0 = STR_STAGE_8_LEVEL_2_3+1;
	public int STR_STAGE_8_LEVEL_3_1 = STR_STAGE_8_LEVEL_3_0+1;
	public int STR_STAGE_8_LEVEL_3_2 = STR_STAGE_8_LEVEL_3_1+1;
	public int STR_STAGE_8_LEVEL_3_3 = STR_STAGE_8_LEVEL_3_2+1;
	public int STR_STAGE_8_LEVEL_4_0 = STR_STAGE_8_LEVEL_3_3+1;
	public int STR_STAGE_8_LEVEL_4_1 = STR_STAGE_8_LEVEL_4_0+1;
	public int STR_STAGE_8_LEVEL_4_2 = STR_STAGE_8_LEVEL_4_1+1;
	public int STR_STAGE_8_LEVEL_4_3 = STR_STAGE_8_LEVEL_4_2+1;
	/**
	 * STR_STAGE_8_LEVEL_5_0 is 556 (400 + 140 + 16). Stage 8, level 5 has eleven entries, k from 0
	 * to 10, rather than four, so the formula reaches 566 at k = 10. The whole stage-level block
	 * spans 400 to 566, which is 167 values (8*20 + 7).
	 */
	public int STR_STAGE_8_LEVEL_5_0 = STR_STAGE_8_LEVEL_4_3+1;
	public int STR_STAGE_8_LEVEL_5_1 = STR_STAGE_8_LEVEL_5_0+1;
	public int STR_STAGE_8_LEVEL_5_2 = STR_STAGE_8_LEVEL_5_1+1;
	public int STR_STAGE_8_LEVEL_5_3 = STR_STAGE_8_LEVEL_5_2+1;
	public int STR_STAGE_8_LEVEL_5_4 = STR_STAGE_8_LEVEL_5_3+1;
	public int STR_STAGE_8_LEVEL_5_5 = STR_STAGE_8_LEVEL_5_4+1;
	public int STR_STAGE_8_LEVEL_5_6 = STR_STAGE_8_LEVEL_5_5+1;
	public int STR_STAGE_8_LEVEL_5_7 = STR_STAGE_8_LEVEL_5_6+1;
	public int STR_STAGE_8_LEVEL_5_8 = STR_STAGE_8_LEVEL_5_7+1;
	public int STR_STAGE_8_LEVEL_5_9 = STR_STAGE_8_LEVEL_5_8+1;
	/**
	 * STR_STAGE_8_LEVEL_5_10 is 566, the last stage-level value. Anything declared below depends
	 * on how many entries this group has.
	 */
	public int STR_STAGE_8_LEVEL_5_10 = STR_STAGE_8_LEVEL_5_9+1;
	/**
	 * STR_JOJO_CLOSET_DIALOG is 567 because the stage-8 group has those extra entries. Adding an
	 * STR_STAGE_8_LEVEL_5_11 above it would make it 568 and push every later value,
	 * babble_num_strings included, up by one.
	 */
	public int STR_JOJO_CLOSET_DIALOG = STR_STAGE_8_LEVEL_5_10+1;
	public int STR_CREATE_NEW_OUTFIT = STR_JOJO_CLOSET_DIALOG+1;
	public int STR_EDIT_OUTFIT = STR_CREATE_NEW_OUTFIT+1;
	public int STR_GO_TO_RUNWAY = STR_EDIT_OUTFIT+1;
	/**
	 * STR_TOP through STR_PATTERN_COLOR are a contiguous run of seven values, 571 to 577.
	 * STR_CLOSET follows at 578.
	 */
	public int STR_TOP = STR_GO_TO_RUNWAY+1;
	public int STR_BOTTOM = STR_TOP+1;
	public int STR_SHOES = STR_BOTTOM+1;
	public int STR_PATTERN = STR_SHOES+1;
	public int STR_BASE_COLOR = STR_PATTERN+1;
	public int STR_ACCENT_COLOR = STR_BASE_COLOR+1;
	public int STR_PATTERN_COLOR = STR_ACCENT_COLOR+1;
	public int STR_CLOSET = STR_PATTERN_COLOR+1;
	/**
	 * STR_INSTRUCTIONS_BUYFULL is 579. The entries from here through STR_DEMO_EXPIRE_LITE occupy
	 * 579 to 589.
	 */
	public int STR_INSTRUCTIONS_BUYFULL = STR_CLOSET+1;
	public int STR_INSTRUCTIONS_BUYMORE = STR_INSTRUCTIONS_BUYFULL+1;
	public int STR_FULL_VERSION_CONFIRM = STR_INSTRUCTIONS_BUYMORE+1;
	public int STR_MORE_GAMES_CONFIRM = STR_FULL_VERSION_CONFIRM+1;
	public int STR_BUY_FULL_VERSION = STR_MORE_GAMES_CONFIRM+1;
	public int STR_MORE_GAMES = STR_BUY_FULL_VERSION+1;
	/**
	 * STR_DEMO_EXPIRE is 585. STR_DEMO_EXPIRE_LITE is 589, with three other constants declared
	 * between them.
	 */
	public int STR_DEMO_EXPIRE = STR_MORE_GAMES+1;
	public int STR_BUY = STR_DEMO_EXPIRE+1;
	public int STR_GET_MORE_GAMES = STR_BUY+1;
	public int STR_DEMO_LITE_MSG = STR_GET_MORE_GAMES+1;
	public int STR_DEMO_EXPIRE_LITE = STR_DEMO_LITE_MSG+1;
	/**
	 * STR_HOW_TO_PLAY_TOUCH is 590 and STR_PRESS_ANY_TOUCH is 591, the highest identifier. Both
	 * sit apart from their counterparts at 36 and 27.
	 */
	public int STR_HOW_TO_PLAY_TOUCH = STR_DEMO_EXPIRE_LITE+1;
	public int STR_PRESS_ANY_TOUCH = STR_HOW_TO_PLAY_TOUCH+1;
	/**
	 * babble_num_strings is 592, one past STR_PRESS_ANY_TOUCH, so it counts the identifiers 0
	 * through 591. It must stay last and derive from the final identifier. A constant appended
	 * below it would not be counted, and a new final identifier must become the base of this line
	 * for the count to grow with it.
	 */
	public int babble_num_strings = STR_PRESS_ANY_TOUCH+1;
}
