/*
 * Declares the integer ids that the rest of the program uses to name its text entries, plus the
 * count babble_num_strings, which is one more than the highest id. The ids form numeric blocks:
 * menu and key labels at 0 to 61, style labels at 62 to 92, clothing and style words from 93
 * onward, level names at 344 to 383, stage intros, fashion-week titles and per-level lines at 384
 * to 566, and closet, purchase and touch prompts at 567 to 591. The file holds no state and no
 * methods, so it sets no order of calls. Declaration order does not follow numeric order, so look
 * up free or taken values by number, not by position.
 */
package c2ma.android.jojofashion3.wvga.ads;

/**
 * Interface fields are implicitly public, static and final, so a class that implements this
 * interface can use every id by its bare name. They are compile-time constants, so code that reads
 * them holds the number itself and must be rebuilt after any value here changes.
 */
public
interface BabbleDefs
{
    /**
     * Id 0 opens the block from 0 to 61, where every value is used exactly once. A new id cannot
     * go into this range without renumbering.
     */
    public static final int STR_LANGNAME                             = 0;
    /**
     * Key labels come in two sets: the _BB soft-key labels at 2 and 50, and the plain soft-key
     * labels at 48 and 49. Which pair is shown is decided outside this file.
     */
    public static final int STR_KEY_LEFT_SOFTKEY_BB                  = 2;
    /**
     * STR_HELP (5) is declared before STR_OPTIONS (4). The menu ids 3 to 7 do not run in the order
     * the lines appear.
     */
    public static final int STR_HELP                                 = 5;
    public static final int STR_OPTIONS                              = 4;
    public static final int STR_EXIT                                 = 7;
    /**
     * STR_YES is 8 and STR_NO is 9, even though NO is declared first. Code that picks between them
     * by adding 0 or 1 to STR_YES depends on this order.
     */
    public static final int STR_NO                                   = 9;
    public static final int STR_YES                                  = 8;
    public static final int STR_PAUSE                                = 10;
    /**
     * STR_SOUND (18) and STR_SOUND_TEXT (11) are separate ids. The same holds for STR_HELP and
     * STR_HELP_TEXT (5 and 15), STR_EXIT and STR_EXIT_TEXT (7 and 13), and STR_ABOUT and
     * STR_ABOUT_TEXT (6 and 16).
     */
    public static final int STR_SOUND                                = 18;
    /**
     * STR_ON (19) and STR_OFF (20) sit next to each other. An on/off label can be chosen as STR_ON
     * plus 0 or 1 only while that adjacency is kept.
     */
    public static final int STR_ON                                   = 19;
    public static final int STR_OFF                                  = 20;
    public static final int STR_NEXT                                 = 21;
    /**
     * STR_LEVEL_LOSE (22) comes just before STR_LEVEL_WIN (23). For example, a result flag of 1
     * added to 22 gives 23, but that trick works only while the two stay in this order.
     */
    public static final int STR_LEVEL_LOSE                           = 22;
    public static final int STR_LEVEL_WIN                            = 23;
    public static final int STR_BONUS                                = 25;
    public static final int STR_CANCEL                               = 28;
    public static final int STR_NO_CLOTHING                          = 31;
    public static final int STR_NO_MATCH                             = 32;
    public static final int STR_CLIMAX                               = 33;
    public static final int STR_CHOOSE_MODEL                         = 35;
    /**
     * STR_HOW_TO_PLAY_TOUCH (590) and STR_PRESS_ANY_TOUCH (591) are the two highest ids in the
     * file. They pair with the non-touch STR_HOW_TO_PLAY (36) and STR_PRESS_ANY (27). 591 is the
     * value babble_num_strings is one above.
     */
    public static final int STR_HOW_TO_PLAY_TOUCH                    = 590;
    public static final int STR_PRESS_ANY_TOUCH                      = 591;
    /**
     * The four direction labels run 37 to 40 in the order left, right, up, down. Each
     * keypad-number version is the direction id plus 4, so STR_KEY_UP 39 gives STR_KEY_NUM_UP 43
     * and STR_KEY_DOWN 40 gives STR_KEY_NUM_DOWN 44.
     */
    public static final int STR_KEY_LEFT                             = 37;
    public static final int STR_KEY_RIGHT                            = 38;
    public static final int STR_KEY_UP                               = 39;
    public static final int STR_KEY_DOWN                             = 40;
    public static final int STR_KEY_NUM_LEFT                         = 41;
    public static final int STR_KEY_NUM_RIGHT                        = 42;
    public static final int STR_KEY_NUM_UP                           = 43;
    public static final int STR_KEY_NUM_DOWN                         = 44;
    /**
     * STR_KEY_OK (45) and STR_KEY_NUM (47) have STR_KEY_CNK (46) between them, though CNK is
     * declared much further down.
     */
    public static final int STR_KEY_OK                               = 45;
    public static final int STR_KEY_NUM                              = 47;
    public static final int STR_KEY_LEFT_SOFTKEY                     = 48;
    public static final int STR_KEY_RIGHT_SOFTKEY                    = 49;
    public static final int STR_KEY_RIGHT_SOFTKEY_BB                 = 50;
    /**
     * STR_ARE_YOU_SURE (58), STR_DONE (59) and STR_OK (61) finish the menu block. Id 60 is
     * STR_FASHION_WEEK, declared with the other fashion-week entries.
     */
    public static final int STR_ARE_YOU_SURE = 58;
    public static final int STR_DONE                                 = 59;
    /**
     * STR_OK (61) and STR_KEY_OK (45) are different ids. Passing one where the other is expected
     * selects a different entry.
     */
    public static final int STR_OK = 61;
    /**
     * STR_STYLE_CHAIN (53) and STR_MODEL_CHAIN (52) are adjacent values but declared apart. The
     * same is true of STR_DOUBLE_TIME (51), STR_DEMO (54) and STR_POWER_FULL (55).
     */
    public static final int STR_STYLE_CHAIN                          = 53;
    /**
     * This is a count, not an id. At 592 it equals the highest id (591) plus one, so a table sized
     * by it has a slot for every id from 0 to 591. Any new id at 592 or above needs this raised in
     * step, or a lookup with the new id falls outside such a table.
     */
    public static final int babble_num_strings                       = 592;
    public static final int STR_KEY_CNK                              = 46;
    public static final int STR_RESUME                               = 29;
    public static final int STR_ABOUT                                = 6;
    public static final int STR_EXIT_TEXT                            = 13;
    public static final int STR_BACK                                 = 12;
    /**
     * The forty level-name ids run 344 to 383 in the order declared. The suffixes are not
     * contiguous (1_1, 1_2, then 1_6 at 346), so an id cannot be computed from a suffix. Find the
     * constant by name instead.
     */
    public static final int STR_LEVEL_NAME_1_1                       = 344;
    public static final int STR_LEVEL_NAME_1_2                       = 345;
    /**
     * The first-group suffixes jump 1, 2, 6, 7, 9, 12, 15, yet the ids only step by one. For
     * example, 1_15 is 350, not 344 plus 14.
     */
    public static final int STR_LEVEL_NAME_1_6                       = 346;
    public static final int STR_LEVEL_NAME_1_7                       = 347;
    public static final int STR_LEVEL_NAME_1_9                       = 348;
    public static final int STR_LEVEL_NAME_1_12                      = 349;
    public static final int STR_LEVEL_NAME_1_15                      = 350;
    public static final int STR_LEVEL_NAME_2_1                       = 351;
    public static final int STR_LEVEL_NAME_2_4                       = 352;
    public static final int STR_LEVEL_NAME_2_5                       = 353;
    public static final int STR_LEVEL_NAME_2_7                       = 354;
    public static final int STR_LEVEL_NAME_2_10                      = 355;
    public static final int STR_LEVEL_NAME_2_12                      = 356;
    public static final int STR_LEVEL_NAME_2_15                      = 357;
    public static final int STR_LEVEL_NAME_3_2                       = 358;
    public static final int STR_LEVEL_NAME_3_5                       = 359;
    public static final int STR_LEVEL_NAME_3_10                      = 360;
    public static final int STR_LEVEL_NAME_3_13                      = 361;
    public static final int STR_LEVEL_NAME_3_15                      = 362;
    /**
     * Group 4 has a single entry at 363. Group 5 covers every suffix from 1 to 20, so within it
     * the id is 363 plus the suffix: 5_1 gives 364 and 5_20 gives 383, the last level-name id.
     */
    public static final int STR_LEVEL_NAME_4_1                       = 363;
    public static final int STR_LEVEL_NAME_5_1                       = 364;
    public static final int STR_LEVEL_NAME_5_2                       = 365;
    public static final int STR_LEVEL_NAME_5_3                       = 366;
    public static final int STR_LEVEL_NAME_5_4                       = 367;
    public static final int STR_LEVEL_NAME_5_5                       = 368;
    public static final int STR_LEVEL_NAME_5_6                       = 369;
    public static final int STR_LEVEL_NAME_5_7                       = 370;
    public static final int STR_LEVEL_NAME_5_8                       = 371;
    public static final int STR_LEVEL_NAME_5_9                       = 372;
    public static final int STR_LEVEL_NAME_5_10                      = 373;
    public static final int STR_LEVEL_NAME_5_11                      = 374;
    public static final int STR_LEVEL_NAME_5_12                      = 375;
    public static final int STR_LEVEL_NAME_5_13                      = 376;
    public static final int STR_LEVEL_NAME_5_14                      = 377;
    public static final int STR_LEVEL_NAME_5_15                      = 378;
    public static final int STR_LEVEL_NAME_5_16                      = 379;
    public static final int STR_LEVEL_NAME_5_17                      = 380;
    public static final int STR_LEVEL_NAME_5_18                      = 381;
    public static final int STR_LEVEL_NAME_5_19                      = 382;
    public static final int STR_LEVEL_NAME_5_20                      = 383;
    /**
     * STR_END_GAME (56) is declared after the level-name run but belongs to the 0 to 61 menu
     * block, like STR_MODEL_CHAIN (52) just below it.
     */
    public static final int STR_END_GAME                             = 56;
    public static final int STR_MODEL_CHAIN                          = 52;
    /**
     * STR_ABOUT_C2M is 17. It falls between STR_ABOUT_TEXT (16) and STR_SOUND (18) in value even
     * though it is declared elsewhere.
     */
    public static final int STR_ABOUT_C2M                            = 17;
    /**
     * From here on, the STR_ item and style words are declared in roughly alphabetical order and
     * numbered upward from 93 in that same order, ending with STR_ZIPPER at 341. Constants from
     * other blocks, such as STR_ACCENT_COLOR (576), are mixed into the list by name but keep their
     * own ranges.
     */
    public static final int STR_80_S_INFLUENCE = 93;
    public static final int STR_ABOUT_TEXT = 16;
    /**
     * STR_ACCENT_COLOR (576) is one of four outfit-editor labels at 574 to 577: STR_PATTERN 574,
     * STR_BASE_COLOR 575, STR_ACCENT_COLOR 576 and STR_PATTERN_COLOR 577. STR_CLOSET follows at
     * 578.
     */
    public static final int STR_ACCENT_COLOR = 576;
    public static final int STR_ACID_RINSE = 94;
    public static final int STR_AMERICAN_FLAG = 95;
    public static final int STR_AMSTERDAM_STREET = 96;
    public static final int STR_ANIMAL_PRINT = 97;
    public static final int STR_ANKLE_BOOTS = 98;
    public static final int STR_ARGYLE = 99;
    public static final int STR_ART_NOUVEAU = 100;
    public static final int STR_ASYMMETRICAL = 101;
    public static final int STR_AVIATORS = 102;
    public static final int STR_BALL_GOWN = 103;
    public static final int STR_BAMBOO = 104;
    public static final int STR_BANDEAU = 105;
    public static final int STR_BANGLES = 106;
    public static final int STR_BARCELONA_STREET = 107;
    public static final int STR_BARE_MIDRIFF = 108;
    public static final int STR_BARE_SHOULDERS = 109;
    public static final int STR_BASE_COLOR = 575;
    public static final int STR_BATHING_SUIT = 110;
    public static final int STR_BEADS = 111;
    public static final int STR_BELT = 112;
    public static final int STR_BERET = 113;
    public static final int STR_BIKINI = 114;
    public static final int STR_BLACK = 115;
    public static final int STR_BLAZER = 116;
    public static final int STR_BLUE = 117;
    public static final int STR_BOAT_NECK = 118;
    public static final int STR_BODY_SUIT = 119;
    public static final int STR_BOHO_PUNK = 120;
    public static final int STR_BOLD_BETAWI = 121;
    public static final int STR_BOLD_PATTERNS = 122;
    public static final int STR_BOLERO_JACKET = 123;
    public static final int STR_BOOTS = 124;
    /**
     * STR_TOP (571), STR_BOTTOM (572) and STR_SHOES (573) form a consecutive run of three. A part
     * index 0 to 2 added to STR_TOP reaches them in that order, for example part 2 gives 573.
     */
    public static final int STR_BOTTOM = 572;
    public static final int STR_BOUQUET = 125;
    public static final int STR_BOWS = 126;
    public static final int STR_BRACELET = 127;
    public static final int STR_BRIEFCASE = 128;
    public static final int STR_BRIGHT_COLORS = 129;
    public static final int STR_BROWN = 130;
    public static final int STR_BUBBLE_SKIRT = 131;
    public static final int STR_BUCKLES = 132;
    public static final int STR_BULLFIGHTER = 133;
    public static final int STR_BUTTERFLIES = 134;
    /**
     * The purchase and promotion labels sit together at 579 to 589: the two instruction texts at
     * 579 and 580, the confirmations at 581 and 582, then STR_BUY_FULL_VERSION 583, STR_MORE_GAMES
     * 584, STR_DEMO_EXPIRE 585, STR_BUY 586 and STR_GET_MORE_GAMES 587.
     */
    public static final int STR_BUY = 586;
    public static final int STR_BUY_FULL_VERSION = 583;
    public static final int STR_CARDIGAN = 135;
    public static final int STR_CARNIVAL = 136;
    public static final int STR_CHAINS = 137;
    public static final int STR_CHECKERBOARD = 138;
    public static final int STR_CHOKER = 139;
    public static final int STR_CHOOSE_STYLE = 34;
    public static final int STR_CHOPSTICKS = 140;
    public static final int STR_CHUNKY_JEWELRY = 141;
    public static final int STR_CLOSET = 578;
    public static final int STR_CLUTCH = 142;
    public static final int STR_COLOR_FADE = 143;
    public static final int STR_COMBAT_BOOTS = 144;
    public static final int STR_COMFORTABLE = 145;
    public static final int STR_CONTROLS = 57;
    public static final int STR_COPACABANA = 146;
    public static final int STR_CORSETED = 147;
    public static final int STR_CREAM = 148;
    /**
     * STR_CREATE_NEW_OUTFIT (568), STR_EDIT_OUTFIT (569) and STR_GO_TO_RUNWAY (570) follow
     * STR_JOJO_CLOSET_DIALOG (567). That dialog id comes right after the last per-level entry at
     * 566.
     */
    public static final int STR_CREATE_NEW_OUTFIT = 568;
    public static final int STR_CUFFS = 149;
    public static final int STR_CUTOFFS = 150;
    public static final int STR_CUTOUTS = 151;
    /**
     * STR_DARK (342) and STR_LIGHT (343) come after STR_ZIPPER (341) rather than at their
     * alphabetical place. They fill the gap just below the level-name block that starts at 344.
     */
    public static final int STR_DARK = 342;
    public static final int STR_DEMO = 54;
    /**
     * There are three demo-expiry texts: STR_DEMO_EXPIRE 585, STR_DEMO_LITE_MSG 588 and
     * STR_DEMO_EXPIRE_LITE 589. The lite pair is split from 585 by the buy and more-games labels.
     */
    public static final int STR_DEMO_EXPIRE = 585;
    public static final int STR_DEMO_EXPIRE_LITE = 589;
    public static final int STR_DEMO_LITE_MSG = 588;
    public static final int STR_DENIM = 152;
    public static final int STR_DOUBLE_TIME = 51;
    public static final int STR_DRAGON = 153;
    public static final int STR_DRAGONFLIES = 154;
    public static final int STR_DRAMATIC = 155;
    public static final int STR_DRESS_SHIRT = 156;
    public static final int STR_DRESS_SHOES = 157;
    public static final int STR_DROP_WAIST = 158;
    public static final int STR_EARRINGS = 159;
    public static final int STR_EDIT_OUTFIT = 569;
    public static final int STR_EMBROIDERED = 160;
    /**
     * STR_FASHION_WEEK (60) is the single heading id, while each numbered title is 391 plus its
     * number. For example, STR_FASHION_WEEK_5 is 396 and number 8 gives 399, right after
     * STR_STAGE_8_INTRO at 391.
     */
    public static final int STR_FASHION_WEEK = 60;
    public static final int STR_FASHION_WEEK_1 = 392;
    public static final int STR_FASHION_WEEK_2 = 393;
    public static final int STR_FASHION_WEEK_3 = 394;
    public static final int STR_FASHION_WEEK_4 = 395;
    public static final int STR_FASHION_WEEK_5 = 396;
    public static final int STR_FASHION_WEEK_6 = 397;
    public static final int STR_FASHION_WEEK_7 = 398;
    public static final int STR_FASHION_WEEK_8 = 399;
    public static final int STR_FAUX_FUR = 161;
    public static final int STR_FEATHERS = 162;
    public static final int STR_FEMALE_SIGN = 163;
    public static final int STR_FISHNET = 164;
    public static final int STR_FLAMENCO = 165;
    public static final int STR_FLATS = 166;
    public static final int STR_FLIP_FLOPS = 167;
    public static final int STR_FLOOR_LENGTH = 168;
    public static final int STR_FLORAL = 169;
    public static final int STR_FLOWING = 170;
    public static final int STR_FLUTTER_SLEEVES = 171;
    public static final int STR_FORTUNE_500 = 172;
    public static final int STR_FRAYED = 173;
    public static final int STR_FRILLY = 174;
    public static final int STR_FRINGE = 175;
    public static final int STR_FRUITS = 176;
    public static final int STR_FULL_SKIRT = 177;
    public static final int STR_FULL_VERSION_CONFIRM = 581;
    public static final int STR_GARTERS = 178;
    public static final int STR_GATHERED_CUFFS = 179;
    public static final int STR_GATHERS = 180;
    public static final int STR_GAUCHO_PANTS = 181;
    public static final int STR_GEEK_CHIC = 182;
    public static final int STR_GEOMETRIC_PRINT = 183;
    public static final int STR_GET_MORE_GAMES = 587;
    public static final int STR_GOGGLES = 184;
    public static final int STR_GOLD = 185;
    public static final int STR_GOLDEN_GATE_BRIDGE = 186;
    public static final int STR_GOTHIC_LOLI = 187;
    public static final int STR_GO_TO_RUNWAY = 570;
    public static final int STR_GRAY = 188;
    public static final int STR_GRECIAN_DRAPING = 189;
    public static final int STR_GREEN = 190;
    public static final int STR_HALTER_NECK = 191;
    public static final int STR_HAT = 192;
    public static final int STR_HEADDRESS = 193;
    public static final int STR_HEARTS = 194;
    public static final int STR_HIGH_FASHION = 195;
    public static final int STR_HIGH_HEELS = 196;
    public static final int STR_HIGH_NECK = 197;
    public static final int STR_HIGH_WAISTED = 198;
    public static final int STR_HIPPIE = 199;
    public static final int STR_HOBO_BAG = 200;
    public static final int STR_HOODIE = 201;
    public static final int STR_HOOPS = 202;
    public static final int STR_HOUNDSTOOTH = 203;
    public static final int STR_HOW_TO_PLAY = 36;
    public static final int STR_INDONESIAN_BRIDAL = 204;
    /**
     * STR_INSTRUCTIONS_BUYFULL (579) and STR_INSTRUCTIONS_BUYMORE (580) are adjacent.
     * STR_FULL_VERSION_CONFIRM (581) and STR_MORE_GAMES_CONFIRM (582) follow in the same
     * full-then-more order.
     */
    public static final int STR_INSTRUCTIONS_BUYFULL = 579;
    public static final int STR_INSTRUCTIONS_BUYMORE = 580;
    public static final int STR_JACKET = 205;
    public static final int STR_JAKARTA_STREET = 206;
    public static final int STR_JEANS = 207;
    public static final int STR_JEWELED = 208;
    public static final int STR_JOJO_CLOSET_DIALOG = 567;
    public static final int STR_HELP_TEXT = 15;
    public static final int STR_KHAKI = 209;
    public static final int STR_KIMONO = 210;
    public static final int STR_KIMONO_KRAZY = 211;
    public static final int STR_KNEE_BREECHES = 212;
    public static final int STR_KNEE_HIGH_BOOTS = 213;
    public static final int STR_KNEE_LENGTH = 214;
    /**
     * The double underscore in STR_L_A__STREET matches STYLE_STR_L_A__STREET and the N_Y__ and
     * S_F__ names, so these must be spelled with two underscores where they are used.
     */
    public static final int STR_L_A__STREET = 215;
    public static final int STR_LACE = 216;
    public static final int STR_LACES = 217;
    public static final int STR_LAVENDER = 218;
    public static final int STR_LAYERED = 219;
    public static final int STR_LEATHER = 220;
    public static final int STR_LEAVES = 221;
    public static final int STR_LEGGINGS = 222;
    public static final int STR_LEVELS = 26;
    public static final int STR_LIGHT = 343;
    public static final int STR_LIME_GREEN = 223;
    public static final int STR_LITTLE_BLACK_DRESS = 224;
    public static final int STR_LOCKET = 225;
    public static final int STR_LOLI = 226;
    public static final int STR_LONDON_STREET = 227;
    public static final int STR_LONG = 228;
    public static final int STR_LOOSE = 229;
    public static final int STR_LOW_CUT = 230;
    public static final int STR_MAIN_MENU = 30;
    public static final int STR_MALE_SIGN = 231;
    public static final int STR_MANHATTAN_NIGHTS = 232;
    public static final int STR_MARY_JANES = 233;
    public static final int STR_MILITARY = 234;
    public static final int STR_MINI_SKIRT = 235;
    public static final int STR_MODERN = 236;
    public static final int STR_MODEST_HEEL = 237;
    public static final int STR_MORE_GAMES = 584;
    public static final int STR_MORE_GAMES_CONFIRM = 582;
    public static final int STR_MOULIN_ROUGE = 238;
    public static final int STR_MUSICAL_NOTES = 239;
    public static final int STR_MUTED_COLORS = 240;
    public static final int STR_N_Y__STREET = 241;
    public static final int STR_NAVY = 242;
    public static final int STR_NECKLACE = 243;
    public static final int STR_NEUTRAL = 244;
    public static final int STR_ONE_SHOULDER = 245;
    public static final int STR_OPERA = 246;
    public static final int STR_ORANGE = 247;
    public static final int STR_ORNATE_JEWELRY = 248;
    public static final int STR_PARIS_STREET = 249;
    public static final int STR_PASTELS = 250;
    public static final int STR_PATTERN = 574;
    public static final int STR_PATTERN_COLOR = 577;
    /**
     * STR_PEA_COAT (251) and STR_PEACOAT (254) are separate ids three apart, each with its own
     * slot.
     */
    public static final int STR_PEA_COAT = 251;
    public static final int STR_PEACE_SIGN = 252;
    public static final int STR_PEACH = 253;
    public static final int STR_PEACOAT = 254;
    public static final int STR_PEARLS = 255;
    public static final int STR_PETTICOAT = 256;
    public static final int STR_PINAFORE = 257;
    public static final int STR_PINK = 258;
    public static final int STR_PINSTRIPES = 259;
    public static final int STR_PLAID = 260;
    public static final int STR_PLATFORMS = 261;
    public static final int STR_PLAY_GAME = 3;
    public static final int STR_PLEATED = 262;
    public static final int STR_PLUNGING_NECKLINE = 263;
    public static final int STR_POLKA_DOTS = 264;
    public static final int STR_POWER_FULL = 55;
    public static final int STR_PRESS_ANY = 27;
    public static final int STR_PROVOCATIVE = 265;
    public static final int STR_PUMPS = 266;
    public static final int STR_PURPLE = 267;
    public static final int STR_PURSE = 268;
    public static final int STR_RED = 269;
    public static final int STR_RED_CARPET = 270;
    public static final int STR_REPLAY = 24;
    public static final int STR_RHINESTONES = 271;
    public static final int STR_RIBBON = 272;
    public static final int STR_RICH = 273;
    public static final int STR_RIO_STREET = 274;
    public static final int STR_RIPPED = 275;
    public static final int STR_ROCK = 276;
    public static final int STR_ROLLED_CUFFS = 277;
    public static final int STR_ROMPER = 278;
    public static final int STR_ROSES = 279;
    public static final int STR_ROYAL_CASUAL = 280;
    public static final int STR_RUFFLES = 281;
    public static final int STR_S_F__STREET = 282;
    public static final int STR_SANDALS = 283;
    public static final int STR_SASH = 284;
    public static final int STR_SCARF = 285;
    public static final int STR_SCROLLING_PATTERN = 286;
    public static final int STR_SELECT = 1;
    public static final int STR_SEND_ALL_TEXT = 14;
    public static final int STR_SHIRT_DRESS = 287;
    public static final int STR_SHOES = 573;
    public static final int STR_SHORT = 288;
    public static final int STR_SHORTS = 289;
    public static final int STR_SHOULDER_PADS = 290;
    public static final int STR_SILK = 291;
    public static final int STR_SILK_SCREENED = 292;
    public static final int STR_SKIN_TIGHT = 293;
    public static final int STR_SKINNY_BELT = 294;
    public static final int STR_SKINNY_JEANS = 295;
    public static final int STR_SKIRT = 296;
    public static final int STR_SKULLS = 297;
    public static final int STR_SLACKS = 298;
    public static final int STR_SLIT = 299;
    public static final int STR_SNEAKERS = 300;
    public static final int STR_SOPHISTICATE_BRIDE = 301;
    public static final int STR_SOUND_TEXT = 11;
    /**
     * The eight stage-intro ids run 384 to 391, so stage s has intro id 383 plus s. For example,
     * stage 1 is 384 and stage 6 is 389.
     */
    public static final int STR_STAGE_1_INTRO = 384;
    /**
     * The per-level ids follow 400 + (stage − 1) × 20 + (level − 1) × 4 + index, with index 0 to
     * 3. For example, stage 3, level 2, index 1 gives 400 + 40 + 4 + 1 = 445, which matches
     * STR_STAGE_3_LEVEL_2_1.
     */
    public static final int STR_STAGE_1_LEVEL_1_0 = 400;
    public static final int STR_STAGE_1_LEVEL_1_1 = 401;
    public static final int STR_STAGE_1_LEVEL_1_2 = 402;
    public static final int STR_STAGE_1_LEVEL_1_3 = 403;
    public static final int STR_STAGE_1_LEVEL_2_0 = 404;
    public static final int STR_STAGE_1_LEVEL_2_1 = 405;
    public static final int STR_STAGE_1_LEVEL_2_2 = 406;
    public static final int STR_STAGE_1_LEVEL_2_3 = 407;
    public static final int STR_STAGE_1_LEVEL_3_0 = 408;
    public static final int STR_STAGE_1_LEVEL_3_1 = 409;
    public static final int STR_STAGE_1_LEVEL_3_2 = 410;
    public static final int STR_STAGE_1_LEVEL_3_3 = 411;
    public static final int STR_STAGE_1_LEVEL_4_0 = 412;
    public static final int STR_STAGE_1_LEVEL_4_1 = 413;
    public static final int STR_STAGE_1_LEVEL_4_2 = 414;
    public static final int STR_STAGE_1_LEVEL_4_3 = 415;
    public static final int STR_STAGE_1_LEVEL_5_0 = 416;
    public static final int STR_STAGE_1_LEVEL_5_1 = 417;
    public static final int STR_STAGE_1_LEVEL_5_2 = 418;
    public static final int STR_STAGE_1_LEVEL_5_3 = 419;
    public static final int STR_STAGE_2_INTRO = 385;
    public static final int STR_STAGE_2_LEVEL_1_0 = 420;
    public static final int STR_STAGE_2_LEVEL_1_1 = 421;
    public static final int STR_STAGE_2_LEVEL_1_2 = 422;
    public static final int STR_STAGE_2_LEVEL_1_3 = 423;
    public static final int STR_STAGE_2_LEVEL_2_0 = 424;
    public static final int STR_STAGE_2_LEVEL_2_1 = 425;
    public static final int STR_STAGE_2_LEVEL_2_2 = 426;
    public static final int STR_STAGE_2_LEVEL_2_3 = 427;
    public static final int STR_STAGE_2_LEVEL_3_0 = 428;
    public static final int STR_STAGE_2_LEVEL_3_1 = 429;
    public static final int STR_STAGE_2_LEVEL_3_2 = 430;
    public static final int STR_STAGE_2_LEVEL_3_3 = 431;
    public static final int STR_STAGE_2_LEVEL_4_0 = 432;
    public static final int STR_STAGE_2_LEVEL_4_1 = 433;
    public static final int STR_STAGE_2_LEVEL_4_2 = 434;
    public static final int STR_STAGE_2_LEVEL_4_3 = 435;
    public static final int STR_STAGE_2_LEVEL_5_0 = 436;
    public static final int STR_STAGE_2_LEVEL_5_1 = 437;
    public static final int STR_STAGE_2_LEVEL_5_2 = 438;
    public static final int STR_STAGE_2_LEVEL_5_3 = 439;
    public static final int STR_STAGE_3_INTRO = 386;
    public static final int STR_STAGE_3_LEVEL_1_0 = 440;
    public static final int STR_STAGE_3_LEVEL_1_1 = 441;
    public static final int STR_STAGE_3_LEVEL_1_2 = 442;
    public static final int STR_STAGE_3_LEVEL_1_3 = 443;
    public static final int STR_STAGE_3_LEVEL_2_0 = 444;
    public static final int STR_STAGE_3_LEVEL_2_1 = 445;
    public static final int STR_STAGE_3_LEVEL_2_2 = 446;
    public static final int STR_STAGE_3_LEVEL_2_3 = 447;
    public static final int STR_STAGE_3_LEVEL_3_0 = 448;
    public static final int STR_STAGE_3_LEVEL_3_1 = 449;
    public static final int STR_STAGE_3_LEVEL_3_2 = 450;
    public static final int STR_STAGE_3_LEVEL_3_3 = 451;
    public static final int STR_STAGE_3_LEVEL_4_0 = 452;
    public static final int STR_STAGE_3_LEVEL_4_1 = 453;
    public static final int STR_STAGE_3_LEVEL_4_2 = 454;
    public static final int STR_STAGE_3_LEVEL_4_3 = 455;
    public static final int STR_STAGE_3_LEVEL_5_0 = 456;
    public static final int STR_STAGE_3_LEVEL_5_1 = 457;
    public static final int STR_STAGE_3_LEVEL_5_2 = 458;
    public static final int STR_STAGE_3_LEVEL_5_3 = 459;
    public static final int STR_STAGE_4_INTRO = 387;
    public static final int STR_STAGE_4_LEVEL_1_0 = 460;
    public static final int STR_STAGE_4_LEVEL_1_1 = 461;
    public static final int STR_STAGE_4_LEVEL_1_2 = 462;
    public static final int STR_STAGE_4_LEVEL_1_3 = 463;
    public static final int STR_STAGE_4_LEVEL_2_0 = 464;
    public static final int STR_STAGE_4_LEVEL_2_1 = 465;
    public static final int STR_STAGE_4_LEVEL_2_2 = 466;
    public static final int STR_STAGE_4_LEVEL_2_3 = 467;
    public static final int STR_STAGE_4_LEVEL_3_0 = 468;
    public static final int STR_STAGE_4_LEVEL_3_1 = 469;
    public static final int STR_STAGE_4_LEVEL_3_2 = 470;
    public static final int STR_STAGE_4_LEVEL_3_3 = 471;
    public static final int STR_STAGE_4_LEVEL_4_0 = 472;
    public static final int STR_STAGE_4_LEVEL_4_1 = 473;
    public static final int STR_STAGE_4_LEVEL_4_2 = 474;
    public static final int STR_STAGE_4_LEVEL_4_3 = 475;
    public static final int STR_STAGE_4_LEVEL_5_0 = 476;
    public static final int STR_STAGE_4_LEVEL_5_1 = 477;
    public static final int STR_STAGE_4_LEVEL_5_2 = 478;
    /**
     * The last of stage 1 to 7's 20 entries sits at the base plus 19, for example stage 7 ends at
     * 539. Stage 8 then starts at 540, as the formula gives for stage 8, level 1, index 0.
     */
    public static final int STR_STAGE_4_LEVEL_5_3 = 479;
    public static final int STR_STAGE_5_INTRO = 388;
    public static final int STR_STAGE_5_LEVEL_1_0 = 480;
    public static final int STR_STAGE_5_LEVEL_1_1 = 481;
    public static final int STR_STAGE_5_LEVEL_1_2 = 482;
    public static final int STR_STAGE_5_LEVEL_1_3 = 483;
    public static final int STR_STAGE_5_LEVEL_2_0 = 484;
    public static final int STR_STAGE_5_LEVEL_2_1 = 485;
    public static final int STR_STAGE_5_LEVEL_2_2 = 486;
    public static final int STR_STAGE_5_LEVEL_2_3 = 487;
    public static final int STR_STAGE_5_LEVEL_3_0 = 488;
    public static final int STR_STAGE_5_LEVEL_3_1 = 489;
    public static final int STR_STAGE_5_LEVEL_3_2 = 490;
    public static final int STR_STAGE_5_LEVEL_3_3 = 491;
    public static final int STR_STAGE_5_LEVEL_4_0 = 492;
    public static final int STR_STAGE_5_LEVEL_4_1 = 493;
    public static final int STR_STAGE_5_LEVEL_4_2 = 494;
    public static final int STR_STAGE_5_LEVEL_4_3 = 495;
    public static final int STR_STAGE_5_LEVEL_5_0 = 496;
    public static final int STR_STAGE_5_LEVEL_5_1 = 497;
    public static final int STR_STAGE_5_LEVEL_5_2 = 498;
    public static final int STR_STAGE_5_LEVEL_5_3 = 499;
    public static final int STR_STAGE_6_INTRO = 389;
    public static final int STR_STAGE_6_LEVEL_1_0 = 500;
    public static final int STR_STAGE_6_LEVEL_1_1 = 501;
    public static final int STR_STAGE_6_LEVEL_1_2 = 502;
    public static final int STR_STAGE_6_LEVEL_1_3 = 503;
    public static final int STR_STAGE_6_LEVEL_2_0 = 504;
    public static final int STR_STAGE_6_LEVEL_2_1 = 505;
    public static final int STR_STAGE_6_LEVEL_2_2 = 506;
    public static final int STR_STAGE_6_LEVEL_2_3 = 507;
    public static final int STR_STAGE_6_LEVEL_3_0 = 508;
    public static final int STR_STAGE_6_LEVEL_3_1 = 509;
    public static final int STR_STAGE_6_LEVEL_3_2 = 510;
    public static final int STR_STAGE_6_LEVEL_3_3 = 511;
    public static final int STR_STAGE_6_LEVEL_4_0 = 512;
    public static final int STR_STAGE_6_LEVEL_4_1 = 513;
    public static final int STR_STAGE_6_LEVEL_4_2 = 514;
    public static final int STR_STAGE_6_LEVEL_4_3 = 515;
    public static final int STR_STAGE_6_LEVEL_5_0 = 516;
    public static final int STR_STAGE_6_LEVEL_5_1 = 517;
    public static final int STR_STAGE_6_LEVEL_5_2 = 518;
    public static final int STR_STAGE_6_LEVEL_5_3 = 519;
    public static final int STR_STAGE_7_INTRO = 390;
    public static final int STR_STAGE_7_LEVEL_1_0 = 520;
    public static final int STR_STAGE_7_LEVEL_1_1 = 521;
    public static final int STR_STAGE_7_LEVEL_1_2 = 522;
    public static final int STR_STAGE_7_LEVEL_1_3 = 523;
    public static final int STR_STAGE_7_LEVEL_2_0 = 524;
    public static final int STR_STAGE_7_LEVEL_2_1 = 525;
    public static final int STR_STAGE_7_LEVEL_2_2 = 526;
    public static final int STR_STAGE_7_LEVEL_2_3 = 527;
    public static final int STR_STAGE_7_LEVEL_3_0 = 528;
    public static final int STR_STAGE_7_LEVEL_3_1 = 529;
    public static final int STR_STAGE_7_LEVEL_3_2 = 530;
    public static final int STR_STAGE_7_LEVEL_3_3 = 531;
    public static final int STR_STAGE_7_LEVEL_4_0 = 532;
    public static final int STR_STAGE_7_LEVEL_4_1 = 533;
    public static final int STR_STAGE_7_LEVEL_4_2 = 534;
    public static final int STR_STAGE_7_LEVEL_4_3 = 535;
    public static final int STR_STAGE_7_LEVEL_5_0 = 536;
    public static final int STR_STAGE_7_LEVEL_5_1 = 537;
    public static final int STR_STAGE_7_LEVEL_5_2 = 538;
    public static final int STR_STAGE_7_LEVEL_5_3 = 539;
    public static final int STR_STAGE_8_INTRO = 391;
    public static final int STR_STAGE_8_LEVEL_1_0 = 540;
    public static final int STR_STAGE_8_LEVEL_1_1 = 541;
    public static final int STR_STAGE_8_LEVEL_1_2 = 542;
    public static final int STR_STAGE_8_LEVEL_1_3 = 543;
    public static final int STR_STAGE_8_LEVEL_2_0 = 544;
    public static final int STR_STAGE_8_LEVEL_2_1 = 545;
    public static final int STR_STAGE_8_LEVEL_2_2 = 546;
    public static final int STR_STAGE_8_LEVEL_2_3 = 547;
    public static final int STR_STAGE_8_LEVEL_3_0 = 548;
    public static final int STR_STAGE_8_LEVEL_3_1 = 549;
    public static final int STR_STAGE_8_LEVEL_3_2 = 550;
    public static final int STR_STAGE_8_LEVEL_3_3 = 551;
    public static final int STR_STAGE_8_LEVEL_4_0 = 552;
    public static final int STR_STAGE_8_LEVEL_4_1 = 553;
    public static final int STR_STAGE_8_LEVEL_4_2 = 554;
    public static final int STR_STAGE_8_LEVEL_4_3 = 555;
    public static final int STR_STAGE_8_LEVEL_5_0 = 556;
    public static final int STR_STAGE_8_LEVEL_5_1 = 557;
    /**
     * Stage 8, level 5 is the only level with more than four entries: indexes 0 to 10 at 556 to
     * 566. The formula above holds for these as long as the index is not capped at 3. Index 10 is
     * declared before index 2 here but still has the highest value.
     */
    public static final int STR_STAGE_8_LEVEL_5_10 = 566;
    public static final int STR_STAGE_8_LEVEL_5_2 = 558;
    public static final int STR_STAGE_8_LEVEL_5_3 = 559;
    public static final int STR_STAGE_8_LEVEL_5_4 = 560;
    public static final int STR_STAGE_8_LEVEL_5_5 = 561;
    public static final int STR_STAGE_8_LEVEL_5_6 = 562;
    public static final int STR_STAGE_8_LEVEL_5_7 = 563;
    public static final int STR_STAGE_8_LEVEL_5_8 = 564;
    public static final int STR_STAGE_8_LEVEL_5_9 = 565;
    /**
     * In this stretch the declaration order and the values differ: STR_STRAPPY 304 comes before
     * STR_STOCKINGS 303 and STR_STARS 302. Check values, not position, when adding a neighbour.
     */
    public static final int STR_STRAPPY = 304;
    public static final int STR_STRIPES = 305;
    public static final int STR_STUDDED = 306;
    public static final int STR_SUIT = 307;
    public static final int STR_STOCKINGS = 303;
    public static final int STR_STARS = 302;
    public static final int STR_SUN = 308;
    public static final int STR_SUNGLASSES = 309;
    public static final int STR_SWEATER = 310;
    public static final int STR_SWEETHEART_NECKLINE = 311;
    public static final int STR_T_SHIRT = 312;
    public static final int STR_TAILORED = 313;
    public static final int STR_TANK_DRESS = 314;
    public static final int STR_TANK_TOP = 315;
    public static final int STR_TATTOO_INSPIRED = 316;
    public static final int STR_TEAL = 317;
    public static final int STR_TIERED = 318;
    public static final int STR_TIGHT = 319;
    public static final int STR_TIGHTS = 320;
    public static final int STR_TOKYO = 321;
    public static final int STR_TOKYO_STREET = 322;
    /**
     * STR_TOP (571) appears among the alphabetical words but belongs to the editor-part run with
     * STR_BOTTOM 572 and STR_SHOES 573.
     */
    public static final int STR_TOP = 571;
    public static final int STR_TRAIN = 323;
    public static final int STR_TRENCH_COAT = 324;
    public static final int STR_TRIBAL_INSPIRED = 325;
    public static final int STR_TURTLENECK = 326;
    public static final int STR_TUXEDO_STRIPES = 327;
    public static final int STR_TUXEDO_STRIPESS = 328;
    public static final int STR_UNION_JACK = 329;
    public static final int STR_URBAN_RASTA = 330;
    public static final int STR_V_NECK = 331;
    public static final int STR_VEST = 332;
    public static final int STR_VICTORIAN_STYLE = 333;
    public static final int STR_WAISTCOAT = 334;
    public static final int STR_WEDGES = 335;
    public static final int STR_WHITE = 336;
    public static final int STR_WIDE_BELT = 337;
    public static final int STR_WRAP_SHIRT = 338;
    public static final int STR_WRAP_SKIRT = 339;
    public static final int STR_YELLOW = 340;
    public static final int STR_ZIPPER = 341;
    /**
     * The 31 STYLE_STR_ ids fill 62 to 92 with no gaps, which closes the space between the menu
     * block and the STR_ words at 93. Every STYLE_STR_ name also has an STR_ constant with the
     * same suffix in a different range. For example, STYLE_STR_AMSTERDAM_STREET is 88 while
     * STR_AMSTERDAM_STREET is 96, so the two prefixes are not interchangeable.
     */
    public static final int STYLE_STR_AMSTERDAM_STREET               = 88;
    public static final int STYLE_STR_BARCELONA_STREET               = 73;
    /**
     * These are declared by name, but their numbers follow another order. Sorted by value they
     * begin STYLE_STR_BOHO_PUNK 62, STYLE_STR_GEEK_CHIC 63, STYLE_STR_S_F__STREET 64 and end with
     * STYLE_STR_GOTHIC_LOLI 91 and STYLE_STR_KIMONO_KRAZY 92. Code that steps through styles by
     * adding 1 visits them in that numeric order.
     */
    public static final int STYLE_STR_BOHO_PUNK                      = 62;
    public static final int STYLE_STR_BOLD_BETAWI                    = 82;
    public static final int STYLE_STR_BULLFIGHTER                    = 71;
    public static final int STYLE_STR_CARNIVAL                       = 77;
    public static final int STYLE_STR_COPACABANA                     = 79;
    public static final int STYLE_STR_FLAMENCO                       = 72;
    public static final int STYLE_STR_FORTUNE_500                    = 66;
    public static final int STYLE_STR_GEEK_CHIC                      = 63;
    public static final int STYLE_STR_GOTHIC_LOLI                    = 91;
    public static final int STYLE_STR_INDONESIAN_BRIDAL              = 80;
    public static final int STYLE_STR_JAKARTA_STREET                 = 83;
    public static final int STYLE_STR_KIMONO_KRAZY                   = 92;
    public static final int STYLE_STR_LOLI                           = 90;
    public static final int STYLE_STR_LONDON_STREET                  = 86;
    public static final int STYLE_STR_L_A__STREET                    = 70;
    public static final int STYLE_STR_MANHATTAN_NIGHTS               = 65;
    public static final int STYLE_STR_MOULIN_ROUGE                   = 74;
    public static final int STYLE_STR_N_Y__STREET                    = 67;
    public static final int STYLE_STR_OPERA                          = 75;
    public static final int STYLE_STR_PARIS_STREET                   = 76;
    public static final int STYLE_STR_PROVOCATIVE                    = 81;
    public static final int STYLE_STR_RED_CARPET                     = 69;
    public static final int STYLE_STR_RIO_STREET                     = 78;
    public static final int STYLE_STR_ROCK                           = 68;
    public static final int STYLE_STR_ROYAL_CASUAL                   = 84;
    public static final int STYLE_STR_SOPHISTICATE_BRIDE             = 85;
    public static final int STYLE_STR_S_F__STREET                    = 64;
    public static final int STYLE_STR_TOKYO_STREET                   = 89;
    /**
     * STYLE_STR_URBAN_RASTA (87) is declared last, but the highest style id is
     * STYLE_STR_KIMONO_KRAZY at 92. Any new style id would have to take a value outside 62 to 92,
     * because that range is full.
     */
    public static final int STYLE_STR_URBAN_RASTA                    = 87;
}
