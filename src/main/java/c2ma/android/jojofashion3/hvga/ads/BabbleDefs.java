/*
 * Declares integer constants that number the entries of one string table from 0 to 591, with
 * babble_num_strings (592) giving how many entries there are. Every value is used once and the
 * range has no gaps, so each constant can be used directly as an array index into a table of that
 * size. The constants are grouped by prefix: menu, sound and key labels first, then style names, a
 * largely alphabetical block of named terms, level, stage and fashion-week texts, and closet,
 * purchase and touch labels at the end. Any class that implements or references the interface uses
 * these names as compile-time constants.
 */
package c2ma.android.jojofashion3.hvga.ads;

/**
 * Every field here is implicitly public, static and final and is set from a literal. The compiler
 * therefore copies each value into every class that uses it. After any renumbering, every class
 * that references a constant must be recompiled, or it keeps the old number. A class can implement
 * this interface just to use the names without qualifying them.
 */
public interface BabbleDefs{
	/**
	 * Numbering starts at 0, and each declaration takes the next integer after the one above it,
	 * except for the eight key labels further down. Appending an entry at the end gives it 592,
	 * and babble_num_strings must then become 593. Inserting one in the middle shifts every later
	 * value up by one and breaks any table built for the old order.
	 */
	int STR_LANGNAME                        = 0 ;
	int STR_SELECT                          = 1 ;
	int STR_KEY_LEFT_SOFTKEY_BB             = 2 ;
	int STR_PLAY_GAME                       = 3 ;
	/**
	 * The five labels from STR_PLAY_GAME (3) to STR_EXIT (7) are consecutive. Adding a position 0
	 * to 4 to STR_PLAY_GAME reaches them in source order; for example, 3 + 4 = 7 is STR_EXIT.
	 */
	int STR_OPTIONS                         = 4 ;
	int STR_HELP                            = 5 ;
	int STR_ABOUT                           = 6 ;
	int STR_EXIT                            = 7 ;
	/**
	 * STR_YES (8) and STR_NO (9) are adjacent. Adding 0 or 1 to STR_YES selects one of them.
	 */
	int STR_YES                             = 8 ;
	int STR_NO                              = 9 ;
	int STR_PAUSE                           = 10 ;
	int STR_SOUND_TEXT                      = 11 ;
	int STR_BACK                            = 12 ;
	/**
	 * STR_HELP_TEXT (15) and STR_ABOUT_TEXT (16) sit 10 above STR_HELP (5) and STR_ABOUT (6).
	 * STR_EXIT_TEXT (13) is only 6 above STR_EXIT (7), so no single offset links a menu label to
	 * its text.
	 */
	int STR_EXIT_TEXT                       = 13 ;
	int STR_SEND_ALL_TEXT                   = 14 ;
	int STR_HELP_TEXT                       = 15 ;
	int STR_ABOUT_TEXT                      = 16 ;
	int STR_ABOUT_C2M                       = 17 ;
	int STR_SOUND                           = 18 ;
	/**
	 * STR_ON (19) and STR_OFF (20) are adjacent. Adding a two-state value of 0 or 1 to STR_ON
	 * selects one; for example, 19 + 1 = 20 gives STR_OFF.
	 */
	int STR_ON                              = 19 ;
	int STR_OFF                             = 20 ;
	int STR_NEXT                            = 21 ;
	int STR_LEVEL_LOSE                      = 22 ;
	int STR_LEVEL_WIN                       = 23 ;
	int STR_REPLAY                          = 24 ;
	int STR_BONUS                           = 25 ;
	int STR_LEVELS                          = 26 ;
	int STR_PRESS_ANY                       = 27 ;
	int STR_CANCEL                          = 28 ;
	int STR_RESUME                          = 29 ;
	int STR_MAIN_MENU                       = 30 ;
	int STR_NO_CLOTHING                     = 31 ;
	int STR_NO_MATCH                        = 32 ;
	int STR_CLIMAX                          = 33 ;
	int STR_CHOOSE_STYLE                    = 34 ;
	int STR_CHOOSE_MODEL                    = 35 ;
	int STR_HOW_TO_PLAY                     = 36 ;
	/**
	 * The four arrow-key labels are written up, right, left, down but numbered left 37, right 38,
	 * up 39, down 40. Source order and numeric order therefore differ here. Code that steps
	 * through indices 37 to 40 meets them as left, right, up, down.
	 */
	int STR_KEY_UP                          = 39 ;
	int STR_KEY_RIGHT                       = 38 ;
	int STR_KEY_LEFT                        = 37 ;
	int STR_KEY_DOWN                        = 40 ;
	/**
	 * The numeric-pad labels follow the same pattern: left 41, right 42, up 43, down 44. Each is
	 * exactly 4 above its arrow counterpart; for example, STR_KEY_UP 39 plus 4 gives
	 * STR_KEY_NUM_UP 43.
	 */
	int STR_KEY_NUM_UP                      = 43 ;
	int STR_KEY_NUM_RIGHT                   = 42 ;
	int STR_KEY_NUM_LEFT                    = 41 ;
	int STR_KEY_NUM_DOWN                    = 44 ;
	/**
	 * From here the source order matches the numeric order again, resuming at 45, one above the
	 * highest key label 44.
	 */
	int STR_KEY_OK                          = 45 ;
	int STR_KEY_CNK                         = 46 ;
	int STR_KEY_NUM                         = 47 ;
	/**
	 * The plain left and right softkey labels are consecutive (48, 49). The _BB variants are not:
	 * the left one is 2, among the menu labels, and the right one is 50. The pairs therefore
	 * cannot be found by adding a fixed offset.
	 */
	int STR_KEY_LEFT_SOFTKEY                = 48 ;
	int STR_KEY_RIGHT_SOFTKEY               = 49 ;
	int STR_KEY_RIGHT_SOFTKEY_BB            = 50 ;
	int STR_DOUBLE_TIME                     = 51 ;
	int STR_MODEL_CHAIN                     = 52 ;
	int STR_STYLE_CHAIN                     = 53 ;
	int STR_DEMO                            = 54 ;
	int STR_POWER_FULL                      = 55 ;
	int STR_END_GAME                        = 56 ;
	int STR_CONTROLS                        = 57 ;
	int STR_ARE_YOU_SURE                    = 58 ;
	int STR_DONE                            = 59 ;
	int STR_FASHION_WEEK                    = 60 ;
	int STR_OK                              = 61 ;
	/**
	 * Thirty-one style-name slots run from 62 to 92. Each of these names also appears without the
	 * STYLE_ prefix in the sorted block below, under a different number. For example,
	 * STYLE_STR_BOHO_PUNK is 62 but STR_BOHO_PUNK is 120, and STYLE_STR_GEEK_CHIC is 63 but
	 * STR_GEEK_CHIC is 182. They are separate table entries, and because the later block is sorted
	 * by name, the gap between a pair is not constant.
	 */
	int STYLE_STR_BOHO_PUNK                 = 62 ;
	int STYLE_STR_GEEK_CHIC                 = 63 ;
	int STYLE_STR_S_F__STREET               = 64 ;
	int STYLE_STR_MANHATTAN_NIGHTS          = 65 ;
	int STYLE_STR_FORTUNE_500               = 66 ;
	int STYLE_STR_N_Y__STREET               = 67 ;
	int STYLE_STR_ROCK                      = 68 ;
	int STYLE_STR_RED_CARPET                = 69 ;
	int STYLE_STR_L_A__STREET               = 70 ;
	int STYLE_STR_BULLFIGHTER               = 71 ;
	int STYLE_STR_FLAMENCO                  = 72 ;
	int STYLE_STR_BARCELONA_STREET          = 73 ;
	int STYLE_STR_MOULIN_ROUGE              = 74 ;
	int STYLE_STR_OPERA                     = 75 ;
	int STYLE_STR_PARIS_STREET              = 76 ;
	int STYLE_STR_CARNIVAL                  = 77 ;
	int STYLE_STR_RIO_STREET                = 78 ;
	int STYLE_STR_COPACABANA                = 79 ;
	int STYLE_STR_INDONESIAN_BRIDAL         = 80 ;
	int STYLE_STR_PROVOCATIVE               = 81 ;
	int STYLE_STR_BOLD_BETAWI               = 82 ;
	int STYLE_STR_JAKARTA_STREET            = 83 ;
	int STYLE_STR_ROYAL_CASUAL              = 84 ;
	int STYLE_STR_SOPHISTICATE_BRIDE        = 85 ;
	int STYLE_STR_LONDON_STREET             = 86 ;
	int STYLE_STR_URBAN_RASTA               = 87 ;
	/**
	 * The block from 93 to 341 holds 249 entries, largely in alphabetical order of the words in
	 * their names. For example, STR_PEA_COAT (251) comes before STR_PEACE_SIGN (252), as "pea
	 * coat" sorts before "peace". Adding a new term at its alphabetical place would shift every
	 * later number, including all level, stage and closet entries.
	 */
	int STYLE_STR_AMSTERDAM_STREET          = 88 ;
	int STYLE_STR_TOKYO_STREET              = 89 ;
	int STYLE_STR_LOLI                      = 90 ;
	int STYLE_STR_GOTHIC_LOLI               = 91 ;
	int STYLE_STR_KIMONO_KRAZY              = 92 ;
	int STR_80_S_INFLUENCE                  = 93 ;
	int STR_ACID_RINSE                      = 94 ;
	int STR_AMERICAN_FLAG                   = 95 ;
	int STR_AMSTERDAM_STREET                = 96 ;
	int STR_ANIMAL_PRINT                    = 97 ;
	int STR_ANKLE_BOOTS                     = 98 ;
	int STR_ARGYLE                          = 99 ;
	int STR_ART_NOUVEAU                     = 100 ;
	int STR_ASYMMETRICAL                    = 101 ;
	int STR_AVIATORS                        = 102 ;
	int STR_BALL_GOWN                       = 103 ;
	int STR_BAMBOO                          = 104 ;
	int STR_BANDEAU                         = 105 ;
	int STR_BANGLES                         = 106 ;
	int STR_BARCELONA_STREET                = 107 ;
	int STR_BARE_MIDRIFF                    = 108 ;
	int STR_BARE_SHOULDERS                  = 109 ;
	int STR_BATHING_SUIT                    = 110 ;
	int STR_BEADS                           = 111 ;
	int STR_BELT                            = 112 ;
	int STR_BERET                           = 113 ;
	int STR_BIKINI                          = 114 ;
	/**
	 * This slot and the other unprefixed style names in this block are distinct from the
	 * STYLE_STR_ constants. Changing the table entry at one index does not affect its namesake at
	 * the other.
	 */
	int STR_BLACK                           = 115 ;
	int STR_BLAZER                          = 116 ;
	int STR_BLUE                            = 117 ;
	int STR_BOAT_NECK                       = 118 ;
	int STR_BODY_SUIT                       = 119 ;
	int STR_BOHO_PUNK                       = 120 ;
	int STR_BOLD_BETAWI                     = 121 ;
	int STR_BOLD_PATTERNS                   = 122 ;
	int STR_BOLERO_JACKET                   = 123 ;
	int STR_BOOTS                           = 124 ;
	int STR_BOUQUET                         = 125 ;
	int STR_BOWS                            = 126 ;
	int STR_BRACELET                        = 127 ;
	int STR_BRIEFCASE                       = 128 ;
	int STR_BRIGHT_COLORS                   = 129 ;
	int STR_BROWN                           = 130 ;
	int STR_BUBBLE_SKIRT                    = 131 ;
	int STR_BUCKLES                         = 132 ;
	int STR_BULLFIGHTER                     = 133 ;
	int STR_BUTTERFLIES                     = 134 ;
	int STR_CARDIGAN                        = 135 ;
	int STR_CARNIVAL                        = 136 ;
	int STR_CHAINS                          = 137 ;
	int STR_CHECKERBOARD                    = 138 ;
	int STR_CHOKER                          = 139 ;
	int STR_CHOPSTICKS                      = 140 ;
	int STR_CHUNKY_JEWELRY                  = 141 ;
	int STR_CLUTCH                          = 142 ;
	int STR_COLOR_FADE                      = 143 ;
	int STR_COMBAT_BOOTS                    = 144 ;
	int STR_COMFORTABLE                     = 145 ;
	int STR_COPACABANA                      = 146 ;
	int STR_CORSETED                        = 147 ;
	int STR_CREAM                           = 148 ;
	int STR_CUFFS                           = 149 ;
	int STR_CUTOFFS                         = 150 ;
	int STR_CUTOUTS                         = 151 ;
	int STR_DENIM                           = 152 ;
	int STR_DRAGON                          = 153 ;
	int STR_DRAGONFLIES                     = 154 ;
	int STR_DRAMATIC                        = 155 ;
	int STR_DRESS_SHIRT                     = 156 ;
	int STR_DRESS_SHOES                     = 157 ;
	int STR_DROP_WAIST                      = 158 ;
	int STR_EARRINGS                        = 159 ;
	int STR_EMBROIDERED                     = 160 ;
	int STR_FAUX_FUR                        = 161 ;
	int STR_FEATHERS                        = 162 ;
	int STR_FEMALE_SIGN                     = 163 ;
	int STR_FISHNET                         = 164 ;
	int STR_FLAMENCO                        = 165 ;
	int STR_FLATS                           = 166 ;
	int STR_FLIP_FLOPS                      = 167 ;
	int STR_FLOOR_LENGTH                    = 168 ;
	int STR_FLORAL                          = 169 ;
	int STR_FLOWING                         = 170 ;
	int STR_FLUTTER_SLEEVES                 = 171 ;
	int STR_FORTUNE_500                     = 172 ;
	int STR_FRAYED                          = 173 ;
	int STR_FRILLY                          = 174 ;
	int STR_FRINGE                          = 175 ;
	int STR_FRUITS                          = 176 ;
	int STR_FULL_SKIRT                      = 177 ;
	int STR_GARTERS                         = 178 ;
	int STR_GATHERED_CUFFS                  = 179 ;
	int STR_GATHERS                         = 180 ;
	int STR_GAUCHO_PANTS                    = 181 ;
	int STR_GEEK_CHIC                       = 182 ;
	int STR_GEOMETRIC_PRINT                 = 183 ;
	int STR_GOGGLES                         = 184 ;
	int STR_GOLD                            = 185 ;
	int STR_GOLDEN_GATE_BRIDGE              = 186 ;
	int STR_GOTHIC_LOLI                     = 187 ;
	int STR_GRAY                            = 188 ;
	int STR_GRECIAN_DRAPING                 = 189 ;
	int STR_GREEN                           = 190 ;
	int STR_HALTER_NECK                     = 191 ;
	int STR_HAT                             = 192 ;
	int STR_HEADDRESS                       = 193 ;
	int STR_HEARTS                          = 194 ;
	int STR_HIGH_FASHION                    = 195 ;
	int STR_HIGH_HEELS                      = 196 ;
	int STR_HIGH_NECK                       = 197 ;
	int STR_HIGH_WAISTED                    = 198 ;
	int STR_HIPPIE                          = 199 ;
	int STR_HOBO_BAG                        = 200 ;
	int STR_HOODIE                          = 201 ;
	int STR_HOOPS                           = 202 ;
	int STR_HOUNDSTOOTH                     = 203 ;
	int STR_INDONESIAN_BRIDAL               = 204 ;
	int STR_JACKET                          = 205 ;
	int STR_JAKARTA_STREET                  = 206 ;
	int STR_JEANS                           = 207 ;
	int STR_JEWELED                         = 208 ;
	int STR_KHAKI                           = 209 ;
	int STR_KIMONO                          = 210 ;
	int STR_KIMONO_KRAZY                    = 211 ;
	int STR_KNEE_BREECHES                   = 212 ;
	int STR_KNEE_HIGH_BOOTS                 = 213 ;
	int STR_KNEE_LENGTH                     = 214 ;
	int STR_L_A__STREET                     = 215 ;
	int STR_LACE                            = 216 ;
	int STR_LACES                           = 217 ;
	int STR_LAVENDER                        = 218 ;
	int STR_LAYERED                         = 219 ;
	int STR_LEATHER                         = 220 ;
	int STR_LEAVES                          = 221 ;
	int STR_LEGGINGS                        = 222 ;
	int STR_LIME_GREEN                      = 223 ;
	int STR_LITTLE_BLACK_DRESS              = 224 ;
	int STR_LOCKET                          = 225 ;
	int STR_LOLI                            = 226 ;
	int STR_LONDON_STREET                   = 227 ;
	int STR_LONG                            = 228 ;
	int STR_LOOSE                           = 229 ;
	int STR_LOW_CUT                         = 230 ;
	int STR_MALE_SIGN                       = 231 ;
	int STR_MANHATTAN_NIGHTS                = 232 ;
	int STR_MARY_JANES                      = 233 ;
	int STR_MILITARY                        = 234 ;
	int STR_MINI_SKIRT                      = 235 ;
	int STR_MODERN                          = 236 ;
	int STR_MODEST_HEEL                     = 237 ;
	int STR_MOULIN_ROUGE                    = 238 ;
	int STR_MUSICAL_NOTES                   = 239 ;
	int STR_MUTED_COLORS                    = 240 ;
	int STR_N_Y__STREET                     = 241 ;
	int STR_NAVY                            = 242 ;
	int STR_NECKLACE                        = 243 ;
	int STR_NEUTRAL                         = 244 ;
	int STR_ONE_SHOULDER                    = 245 ;
	int STR_OPERA                           = 246 ;
	int STR_ORANGE                          = 247 ;
	int STR_ORNATE_JEWELRY                  = 248 ;
	int STR_PARIS_STREET                    = 249 ;
	int STR_PASTELS                         = 250 ;
	int STR_PEA_COAT                        = 251 ;
	int STR_PEACE_SIGN                      = 252 ;
	int STR_PEACH                           = 253 ;
	int STR_PEACOAT                         = 254 ;
	int STR_PEARLS                          = 255 ;
	int STR_PETTICOAT                       = 256 ;
	int STR_PINAFORE                        = 257 ;
	int STR_PINK                            = 258 ;
	int STR_PINSTRIPES                      = 259 ;
	int STR_PLAID                           = 260 ;
	int STR_PLATFORMS                       = 261 ;
	int STR_PLEATED                         = 262 ;
	int STR_PLUNGING_NECKLINE               = 263 ;
	int STR_POLKA_DOTS                      = 264 ;
	int STR_PROVOCATIVE                     = 265 ;
	int STR_PUMPS                           = 266 ;
	int STR_PURPLE                          = 267 ;
	int STR_PURSE                           = 268 ;
	int STR_RED                             = 269 ;
	int STR_RED_CARPET                      = 270 ;
	int STR_RHINESTONES                     = 271 ;
	int STR_RIBBON                          = 272 ;
	int STR_RICH                            = 273 ;
	int STR_RIO_STREET                      = 274 ;
	int STR_RIPPED                          = 275 ;
	int STR_ROCK                            = 276 ;
	int STR_ROLLED_CUFFS                    = 277 ;
	int STR_ROMPER                          = 278 ;
	int STR_ROSES                           = 279 ;
	int STR_ROYAL_CASUAL                    = 280 ;
	int STR_RUFFLES                         = 281 ;
	int STR_S_F__STREET                     = 282 ;
	int STR_SANDALS                         = 283 ;
	int STR_SASH                            = 284 ;
	int STR_SCARF                           = 285 ;
	int STR_SCROLLING_PATTERN               = 286 ;
	int STR_SHIRT_DRESS                     = 287 ;
	int STR_SHORT                           = 288 ;
	int STR_SHORTS                          = 289 ;
	int STR_SHOULDER_PADS                   = 290 ;
	int STR_SILK                            = 291 ;
	int STR_SILK_SCREENED                   = 292 ;
	int STR_SKIN_TIGHT                      = 293 ;
	int STR_SKINNY_BELT                     = 294 ;
	int STR_SKINNY_JEANS                    = 295 ;
	int STR_SKIRT                           = 296 ;
	int STR_SKULLS                          = 297 ;
	int STR_SLACKS                          = 298 ;
	int STR_SLIT                            = 299 ;
	int STR_SNEAKERS                        = 300 ;
	int STR_SOPHISTICATE_BRIDE              = 301 ;
	int STR_STARS                           = 302 ;
	int STR_STOCKINGS                       = 303 ;
	int STR_STRAPPY                         = 304 ;
	int STR_STRIPES                         = 305 ;
	int STR_STUDDED                         = 306 ;
	int STR_SUIT                            = 307 ;
	int STR_SUN                             = 308 ;
	int STR_SUNGLASSES                      = 309 ;
	int STR_SWEATER                         = 310 ;
	int STR_SWEETHEART_NECKLINE             = 311 ;
	int STR_T_SHIRT                         = 312 ;
	int STR_TAILORED                        = 313 ;
	int STR_TANK_DRESS                      = 314 ;
	int STR_TANK_TOP                        = 315 ;
	int STR_TATTOO_INSPIRED                 = 316 ;
	int STR_TEAL                            = 317 ;
	int STR_TIERED                          = 318 ;
	int STR_TIGHT                           = 319 ;
	int STR_TIGHTS                          = 320 ;
	int STR_TOKYO                           = 321 ;
	int STR_TOKYO_STREET                    = 322 ;
	int STR_TRAIN                           = 323 ;
	int STR_TRENCH_COAT                     = 324 ;
	int STR_TRIBAL_INSPIRED                 = 325 ;
	int STR_TURTLENECK                      = 326 ;
	int STR_TUXEDO_STRIPES                  = 327 ;
	int STR_TUXEDO_STRIPESS                 = 328 ;
	int STR_UNION_JACK                      = 329 ;
	int STR_URBAN_RASTA                     = 330 ;
	int STR_V_NECK                          = 331 ;
	int STR_VEST                            = 332 ;
	int STR_VICTORIAN_STYLE                 = 333 ;
	int STR_WAISTCOAT                       = 334 ;
	int STR_WEDGES                          = 335 ;
	int STR_WHITE                           = 336 ;
	/**
	 * STR_DARK (342) and STR_LIGHT (343) follow the sorted block rather than sitting at their
	 * alphabetical places. Name order therefore holds only from 93 to 341.
	 */
	int STR_WIDE_BELT                       = 337 ;
	int STR_WRAP_SHIRT                      = 338 ;
	/**
	 * Forty level-name slots run from 344 to 383. Their suffixes skip numbers in the first three
	 * groups, so no formula maps a suffix to an index there. The groups are 7 names with prefix 1
	 * (344–350), 7 with prefix 2 (351–357), 5 with prefix 3 (358–362), one with prefix 4 (363) and
	 * 20 with prefix 5 (364–383).
	 */
	int STR_WRAP_SKIRT                      = 339 ;
	int STR_YELLOW                          = 340 ;
	int STR_ZIPPER                          = 341 ;
	int STR_DARK                            = 342 ;
	int STR_LIGHT                           = 343 ;
	int STR_LEVEL_NAME_1_1                  = 344 ;
	int STR_LEVEL_NAME_1_2                  = 345 ;
	/**
	 * The prefix 2 suffixes are 1, 4, 5, 7, 10, 12 and 15. They differ from the prefix 1 suffixes,
	 * so an equal position within each group does not mean an equal suffix. For example, the third
	 * entry is 1_6 at 346 but 2_5 at 353.
	 */
	int STR_LEVEL_NAME_1_6                  = 346 ;
	int STR_LEVEL_NAME_1_7                  = 347 ;
	int STR_LEVEL_NAME_1_9                  = 348 ;
	int STR_LEVEL_NAME_1_12                 = 349 ;
	int STR_LEVEL_NAME_1_15                 = 350 ;
	int STR_LEVEL_NAME_2_1                  = 351 ;
	int STR_LEVEL_NAME_2_4                  = 352 ;
	int STR_LEVEL_NAME_2_5                  = 353 ;
	int STR_LEVEL_NAME_2_7                  = 354 ;
	int STR_LEVEL_NAME_2_10                 = 355 ;
	int STR_LEVEL_NAME_2_12                 = 356 ;
	int STR_LEVEL_NAME_2_15                 = 357 ;
	int STR_LEVEL_NAME_3_2                  = 358 ;
	/**
	 * The prefix 5 suffixes run without gaps, so STR_LEVEL_NAME_5_n equals 363 + n for n from 1 to
	 * 20. For example, n = 20 gives 383, the last level-name slot.
	 */
	int STR_LEVEL_NAME_3_5                  = 359 ;
	int STR_LEVEL_NAME_3_10                 = 360 ;
	int STR_LEVEL_NAME_3_13                 = 361 ;
	int STR_LEVEL_NAME_3_15                 = 362 ;
	int STR_LEVEL_NAME_4_1                  = 363 ;
	int STR_LEVEL_NAME_5_1                  = 364 ;
	int STR_LEVEL_NAME_5_2                  = 365 ;
	int STR_LEVEL_NAME_5_3                  = 366 ;
	int STR_LEVEL_NAME_5_4                  = 367 ;
	int STR_LEVEL_NAME_5_5                  = 368 ;
	int STR_LEVEL_NAME_5_6                  = 369 ;
	int STR_LEVEL_NAME_5_7                  = 370 ;
	int STR_LEVEL_NAME_5_8                  = 371 ;
	int STR_LEVEL_NAME_5_9                  = 372 ;
	int STR_LEVEL_NAME_5_10                 = 373 ;
	int STR_LEVEL_NAME_5_11                 = 374 ;
	int STR_LEVEL_NAME_5_12                 = 375 ;
	int STR_LEVEL_NAME_5_13                 = 376 ;
	int STR_LEVEL_NAME_5_14                 = 377 ;
	int STR_LEVEL_NAME_5_15                 = 378 ;
	int STR_LEVEL_NAME_5_16                 = 379 ;
	int STR_LEVEL_NAME_5_17                 = 380 ;
	int STR_LEVEL_NAME_5_18                 = 381 ;
	int STR_LEVEL_NAME_5_19                 = 382 ;
	int STR_LEVEL_NAME_5_20                 = 383 ;
	/**
	 * Eight stage-intro slots run from 384 to 391, where STR_STAGE_s_INTRO = 383 + s for s from 1
	 * to 8. Stage 5, for example, gives 388.
	 */
	int STR_STAGE_1_INTRO                   = 384 ;
	int STR_STAGE_2_INTRO                   = 385 ;
	int STR_STAGE_3_INTRO                   = 386 ;
	int STR_STAGE_4_INTRO                   = 387 ;
	int STR_STAGE_5_INTRO                   = 388 ;
	int STR_STAGE_6_INTRO                   = 389 ;
	int STR_STAGE_7_INTRO                   = 390 ;
	int STR_STAGE_8_INTRO                   = 391 ;
	/**
	 * STR_FASHION_WEEK_s = 391 + s for s from 1 to 8, which puts each entry exactly 8 above the
	 * intro for the same stage. For example, 384 + 8 = 392 for stage 1. These are separate from
	 * STR_FASHION_WEEK at 60.
	 */
	int STR_FASHION_WEEK_1                  = 392 ;
	int STR_FASHION_WEEK_2                  = 393 ;
	int STR_FASHION_WEEK_3                  = 394 ;
	int STR_FASHION_WEEK_4                  = 395 ;
	int STR_FASHION_WEEK_5                  = 396 ;
	int STR_FASHION_WEEK_6                  = 397 ;
	int STR_FASHION_WEEK_7                  = 398 ;
	int STR_FASHION_WEEK_8                  = 399 ;
	/**
	 * The stage-level grid starts at 400. Each stage gets 20 slots, made of five levels with four
	 * entries each (suffix _l_k, k from 0 to 3). The index is STR_STAGE_s_LEVEL_l_k = 400 +
	 * (s-1)*20 + (l-1)*4 + k. For stage 3, level 2, k = 1, this gives 400 + 40 + 4 + 1 = 445,
	 * which is STR_STAGE_3_LEVEL_2_1.
	 */
	int STR_STAGE_1_LEVEL_1_0               = 400 ;
	int STR_STAGE_1_LEVEL_1_1               = 401 ;
	int STR_STAGE_1_LEVEL_1_2               = 402 ;
	int STR_STAGE_1_LEVEL_1_3               = 403 ;
	int STR_STAGE_1_LEVEL_2_0               = 404 ;
	int STR_STAGE_1_LEVEL_2_1               = 405 ;
	int STR_STAGE_1_LEVEL_2_2               = 406 ;
	int STR_STAGE_1_LEVEL_2_3               = 407 ;
	int STR_STAGE_1_LEVEL_3_0               = 408 ;
	int STR_STAGE_1_LEVEL_3_1               = 409 ;
	int STR_STAGE_1_LEVEL_3_2               = 410 ;
	int STR_STAGE_1_LEVEL_3_3               = 411 ;
	int STR_STAGE_1_LEVEL_4_0               = 412 ;
	int STR_STAGE_1_LEVEL_4_1               = 413 ;
	int STR_STAGE_1_LEVEL_4_2               = 414 ;
	int STR_STAGE_1_LEVEL_4_3               = 415 ;
	int STR_STAGE_1_LEVEL_5_0               = 416 ;
	int STR_STAGE_1_LEVEL_5_1               = 417 ;
	int STR_STAGE_1_LEVEL_5_2               = 418 ;
	int STR_STAGE_1_LEVEL_5_3               = 419 ;
	/**
	 * Stage 2 begins 20 above stage 1. Each later stage begins another 20 higher, at 440, 460,
	 * 480, 500, 520 and 540, matching the (s-1)*20 term.
	 */
	int STR_STAGE_2_LEVEL_1_0               = 420 ;
	int STR_STAGE_2_LEVEL_1_1               = 421 ;
	int STR_STAGE_2_LEVEL_1_2               = 422 ;
	int STR_STAGE_2_LEVEL_1_3               = 423 ;
	int STR_STAGE_2_LEVEL_2_0               = 424 ;
	int STR_STAGE_2_LEVEL_2_1               = 425 ;
	int STR_STAGE_2_LEVEL_2_2               = 426 ;
	int STR_STAGE_2_LEVEL_2_3               = 427 ;
	int STR_STAGE_2_LEVEL_3_0               = 428 ;
	int STR_STAGE_2_LEVEL_3_1               = 429 ;
	int STR_STAGE_2_LEVEL_3_2               = 430 ;
	int STR_STAGE_2_LEVEL_3_3               = 431 ;
	int STR_STAGE_2_LEVEL_4_0               = 432 ;
	int STR_STAGE_2_LEVEL_4_1               = 433 ;
	int STR_STAGE_2_LEVEL_4_2               = 434 ;
	int STR_STAGE_2_LEVEL_4_3               = 435 ;
	int STR_STAGE_2_LEVEL_5_0               = 436 ;
	int STR_STAGE_2_LEVEL_5_1               = 437 ;
	int STR_STAGE_2_LEVEL_5_2               = 438 ;
	int STR_STAGE_2_LEVEL_5_3               = 439 ;
	int STR_STAGE_3_LEVEL_1_0               = 440 ;
	int STR_STAGE_3_LEVEL_1_1               = 441 ;
	int STR_STAGE_3_LEVEL_1_2               = 442 ;
	int STR_STAGE_3_LEVEL_1_3               = 443 ;
	int STR_STAGE_3_LEVEL_2_0               = 444 ;
	int STR_STAGE_3_LEVEL_2_1               = 445 ;
	int STR_STAGE_3_LEVEL_2_2               = 446 ;
	int STR_STAGE_3_LEVEL_2_3               = 447 ;
	int STR_STAGE_3_LEVEL_3_0               = 448 ;
	int STR_STAGE_3_LEVEL_3_1               = 449 ;
	int STR_STAGE_3_LEVEL_3_2               = 450 ;
	int STR_STAGE_3_LEVEL_3_3               = 451 ;
	int STR_STAGE_3_LEVEL_4_0               = 452 ;
	int STR_STAGE_3_LEVEL_4_1               = 453 ;
	int STR_STAGE_3_LEVEL_4_2               = 454 ;
	int STR_STAGE_3_LEVEL_4_3               = 455 ;
	int STR_STAGE_3_LEVEL_5_0               = 456 ;
	int STR_STAGE_3_LEVEL_5_1               = 457 ;
	int STR_STAGE_3_LEVEL_5_2               = 458 ;
	int STR_STAGE_3_LEVEL_5_3               = 459 ;
	int STR_STAGE_4_LEVEL_1_0               = 460 ;
	int STR_STAGE_4_LEVEL_1_1               = 461 ;
	int STR_STAGE_4_LEVEL_1_2               = 462 ;
	int STR_STAGE_4_LEVEL_1_3               = 463 ;
	int STR_STAGE_4_LEVEL_2_0               = 464 ;
	int STR_STAGE_4_LEVEL_2_1               = 465 ;
	int STR_STAGE_4_LEVEL_2_2               = 466 ;
	int STR_STAGE_4_LEVEL_2_3               = 467 ;
	int STR_STAGE_4_LEVEL_3_0               = 468 ;
	int STR_STAGE_4_LEVEL_3_1               = 469 ;
	int STR_STAGE_4_LEVEL_3_2               = 470 ;
	int STR_STAGE_4_LEVEL_3_3               = 471 ;
	int STR_STAGE_4_LEVEL_4_0               = 472 ;
	int STR_STAGE_4_LEVEL_4_1               = 473 ;
	int STR_STAGE_4_LEVEL_4_2               = 474 ;
	int STR_STAGE_4_LEVEL_4_3               = 475 ;
	int STR_STAGE_4_LEVEL_5_0               = 476 ;
	int STR_STAGE_4_LEVEL_5_1               = 477 ;
	int STR_STAGE_4_LEVEL_5_2               = 478 ;
	int STR_STAGE_4_LEVEL_5_3               = 479 ;
	int STR_STAGE_5_LEVEL_1_0               = 480 ;
	int STR_STAGE_5_LEVEL_1_1               = 481 ;
	int STR_STAGE_5_LEVEL_1_2               = 482 ;
	int STR_STAGE_5_LEVEL_1_3               = 483 ;
	int STR_STAGE_5_LEVEL_2_0               = 484 ;
	int STR_STAGE_5_LEVEL_2_1               = 485 ;
	int STR_STAGE_5_LEVEL_2_2               = 486 ;
	int STR_STAGE_5_LEVEL_2_3               = 487 ;
	int STR_STAGE_5_LEVEL_3_0               = 488 ;
	int STR_STAGE_5_LEVEL_3_1               = 489 ;
	int STR_STAGE_5_LEVEL_3_2               = 490 ;
	int STR_STAGE_5_LEVEL_3_3               = 491 ;
	int STR_STAGE_5_LEVEL_4_0               = 492 ;
	int STR_STAGE_5_LEVEL_4_1               = 493 ;
	int STR_STAGE_5_LEVEL_4_2               = 494 ;
	int STR_STAGE_5_LEVEL_4_3               = 495 ;
	int STR_STAGE_5_LEVEL_5_0               = 496 ;
	int STR_STAGE_5_LEVEL_5_1               = 497 ;
	int STR_STAGE_5_LEVEL_5_2               = 498 ;
	int STR_STAGE_5_LEVEL_5_3               = 499 ;
	int STR_STAGE_6_LEVEL_1_0               = 500 ;
	int STR_STAGE_6_LEVEL_1_1               = 501 ;
	int STR_STAGE_6_LEVEL_1_2               = 502 ;
	int STR_STAGE_6_LEVEL_1_3               = 503 ;
	int STR_STAGE_6_LEVEL_2_0               = 504 ;
	int STR_STAGE_6_LEVEL_2_1               = 505 ;
	int STR_STAGE_6_LEVEL_2_2               = 506 ;
	int STR_STAGE_6_LEVEL_2_3               = 507 ;
	int STR_STAGE_6_LEVEL_3_0               = 508 ;
	int STR_STAGE_6_LEVEL_3_1               = 509 ;
	int STR_STAGE_6_LEVEL_3_2               = 510 ;
	int STR_STAGE_6_LEVEL_3_3               = 511 ;
	int STR_STAGE_6_LEVEL_4_0               = 512 ;
	int STR_STAGE_6_LEVEL_4_1               = 513 ;
	int STR_STAGE_6_LEVEL_4_2               = 514 ;
	int STR_STAGE_6_LEVEL_4_3               = 515 ;
	int STR_STAGE_6_LEVEL_5_0               = 516 ;
	int STR_STAGE_6_LEVEL_5_1               = 517 ;
	int STR_STAGE_6_LEVEL_5_2               = 518 ;
	int STR_STAGE_6_LEVEL_5_3               = 519 ;
	int STR_STAGE_7_LEVEL_1_0               = 520 ;
	int STR_STAGE_7_LEVEL_1_1               = 521 ;
	int STR_STAGE_7_LEVEL_1_2               = 522 ;
	int STR_STAGE_7_LEVEL_1_3               = 523 ;
	int STR_STAGE_7_LEVEL_2_0               = 524 ;
	int STR_STAGE_7_LEVEL_2_1               = 525 ;
	int STR_STAGE_7_LEVEL_2_2               = 526 ;
	int STR_STAGE_7_LEVEL_2_3               = 527 ;
	int STR_STAGE_7_LEVEL_3_0               = 528 ;
	int STR_STAGE_7_LEVEL_3_1               = 529 ;
	int STR_STAGE_7_LEVEL_3_2               = 530 ;
	int STR_STAGE_7_LEVEL_3_3               = 531 ;
	int STR_STAGE_7_LEVEL_4_0               = 532 ;
	int STR_STAGE_7_LEVEL_4_1               = 533 ;
	int STR_STAGE_7_LEVEL_4_2               = 534 ;
	int STR_STAGE_7_LEVEL_4_3               = 535 ;
	int STR_STAGE_7_LEVEL_5_0               = 536 ;
	int STR_STAGE_7_LEVEL_5_1               = 537 ;
	int STR_STAGE_7_LEVEL_5_2               = 538 ;
	int STR_STAGE_7_LEVEL_5_3               = 539 ;
	/**
	 * Stage 8 starts at 400 + 7*20 = 540. Its first four levels keep four entries each, like every
	 * earlier stage.
	 */
	int STR_STAGE_8_LEVEL_1_0               = 540 ;
	int STR_STAGE_8_LEVEL_1_1               = 541 ;
	int STR_STAGE_8_LEVEL_1_2               = 542 ;
	int STR_STAGE_8_LEVEL_1_3               = 543 ;
	int STR_STAGE_8_LEVEL_2_0               = 544 ;
	int STR_STAGE_8_LEVEL_2_1               = 545 ;
	int STR_STAGE_8_LEVEL_2_2               = 546 ;
	int STR_STAGE_8_LEVEL_2_3               = 547 ;
	int STR_STAGE_8_LEVEL_3_0               = 548 ;
	int STR_STAGE_8_LEVEL_3_1               = 549 ;
	int STR_STAGE_8_LEVEL_3_2               = 550 ;
	int STR_STAGE_8_LEVEL_3_3               = 551 ;
	int STR_STAGE_8_LEVEL_4_0               = 552 ;
	int STR_STAGE_8_LEVEL_4_1               = 553 ;
	int STR_STAGE_8_LEVEL_4_2               = 554 ;
	int STR_STAGE_8_LEVEL_4_3               = 555 ;
	int STR_STAGE_8_LEVEL_5_0               = 556 ;
	int STR_STAGE_8_LEVEL_5_1               = 557 ;
	int STR_STAGE_8_LEVEL_5_2               = 558 ;
	int STR_STAGE_8_LEVEL_5_3               = 559 ;
	/**
	 * Stage 8, level 5 is the only level with more than four entries: it continues past _5_3 (559)
	 * to _5_10 (566), eleven slots in all. The grid formula still gives the right index for k from
	 * 4 to 10 because no later level follows. For example, 400 + 140 + 16 + 10 = 566.
	 */
	int STR_STAGE_8_LEVEL_5_4               = 560 ;
	int STR_STAGE_8_LEVEL_5_5               = 561 ;
	int STR_STAGE_8_LEVEL_5_6               = 562 ;
	int STR_STAGE_8_LEVEL_5_7               = 563 ;
	int STR_STAGE_8_LEVEL_5_8               = 564 ;
	int STR_STAGE_8_LEVEL_5_9               = 565 ;
	int STR_STAGE_8_LEVEL_5_10              = 566 ;
	/**
	 * Twelve closet and outfit labels run from 567 to 578, right after the last stage-level entry.
	 * STR_TOP, STR_BOTTOM and STR_SHOES are consecutive (571–573), so adding an offset of 0 to 2
	 * to STR_TOP selects one of them.
	 */
	int STR_JOJO_CLOSET_DIALOG              = 567 ;
	int STR_CREATE_NEW_OUTFIT               = 568 ;
	int STR_EDIT_OUTFIT                     = 569 ;
	int STR_GO_TO_RUNWAY                    = 570 ;
	int STR_TOP                             = 571 ;
	int STR_BOTTOM                          = 572 ;
	int STR_SHOES                           = 573 ;
	int STR_PATTERN                         = 574 ;
	/**
	 * STR_BASE_COLOR, STR_ACCENT_COLOR and STR_PATTERN_COLOR are consecutive (575–577). Adding 0
	 * to 2 to STR_BASE_COLOR reaches them in that order; for example, 575 + 2 = 577.
	 */
	int STR_BASE_COLOR                      = 575 ;
	int STR_ACCENT_COLOR                    = 576 ;
	int STR_PATTERN_COLOR                   = 577 ;
	int STR_CLOSET                          = 578 ;
	int STR_INSTRUCTIONS_BUYFULL            = 579 ;
	int STR_INSTRUCTIONS_BUYMORE            = 580 ;
	/**
	 * Purchase and demo labels run from 579 to 589, eleven entries. Each confirm entry sits 2
	 * below its action label: STR_FULL_VERSION_CONFIRM 581 pairs with STR_BUY_FULL_VERSION 583,
	 * and STR_MORE_GAMES_CONFIRM 582 pairs with STR_MORE_GAMES 584.
	 */
	int STR_FULL_VERSION_CONFIRM            = 581 ;
	int STR_MORE_GAMES_CONFIRM              = 582 ;
	int STR_BUY_FULL_VERSION                = 583 ;
	int STR_MORE_GAMES                      = 584 ;
	int STR_DEMO_EXPIRE                     = 585 ;
	int STR_BUY                             = 586 ;
	int STR_GET_MORE_GAMES                  = 587 ;
	int STR_DEMO_LITE_MSG                   = 588 ;
	/**
	 * STR_DEMO_EXPIRE (585) and STR_DEMO_EXPIRE_LITE (589) are separate entries four apart, with
	 * STR_BUY, STR_GET_MORE_GAMES and STR_DEMO_LITE_MSG between them.
	 */
	int STR_DEMO_EXPIRE_LITE                = 589 ;
	/**
	 * The touch variants are separate from STR_HOW_TO_PLAY (36) and STR_PRESS_ANY (27), and the
	 * gap is not fixed: 36 to 590 is +554, while 27 to 591 is +564. Each variant must be named
	 * explicitly rather than computed.
	 */
	int STR_HOW_TO_PLAY_TOUCH               = 590 ;
	int STR_PRESS_ANY_TOUCH                 = 591 ;
	
	/**
	 * This value is the highest index, 591, plus one, which is the number of entries. A table
	 * sized by it accepts exactly the indices i with 0 <= i < 592. The value is a count, not an
	 * index: using it to read a table of that length goes one past the end.
	 */
	int babble_num_strings                  = 592 ;

}
