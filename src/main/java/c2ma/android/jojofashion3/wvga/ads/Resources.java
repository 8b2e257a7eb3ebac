/*
 * Names every image by a fixed short index, from 0 up to 808, with RES_MAX_IMAGES giving the
 * count. Each declaration in the list is exactly one higher than the one before it, so an entry's
 * position alone decides its value. The clothing sets, hair styles, city screens and icon families
 * each sit in runs of consecutive numbers, so code that adds an offset to the first index of a run
 * reaches the rest of that run. Inserting, removing or reordering any entry shifts every later
 * index and would break such offset arithmetic.
 */
package c2ma.android.jojofashion3.wvga.ads;

/**
 * The fields are declared in an interface, so Java makes them public, static and final. A class
 * can implement the interface to use the names unqualified. All of them are compile-time
 * constants, so Java copies their values into any class that uses them. After a value changes,
 * those classes must be recompiled, or they will keep using the old numbers.
 */
public interface Resources {

	// Image resource indices; RES_MAX_IMAGES is the number of images
	public static final int RES_MAX_IMAGES = 809;
	/**
	 * Indices start at 0 and run without gaps to 808. RES_MAX_IMAGES (809) is therefore both the
	 * number of entries and one past the highest index. A table indexed by these values needs 809
	 * slots to reach wardrobe_icon.
	 */
	public static final short ArrowDown = 0 ;
	/**
	 * Each of these four arrow names differs only in case from none of the lowercase arrow_left
	 * and arrow_right entries below. ArrowLeft (1) and arrow_left (4) are separate constants,
	 * because Java names are case-sensitive.
	 */
	public static final short ArrowLeft = 1 ;
	public static final short ArrowRight = 2 ;
	public static final short ArrowUp = 3 ;
	/**
	 * The five body images are consecutive from 12 to 16. bodyN is body1 + N − 1; for example,
	 * body4 = 12 + 3 = 15.
	 */
	public static final short arrow_left = 4 ;
	public static final short arrow_right = 5 ;
	/**
	 * back (6) and next (741) are far apart in the list, so they cannot be reached from each other
	 * by a small offset.
	 */
	public static final short back = 6 ;
	/**
	 * background_a and background_b are adjacent, at 7 and 8. background_stage_tile follows at 9.
	 */
	public static final short background_a = 7 ;
	public static final short background_b = 8 ;
	public static final short background_stage_tile = 9 ;
	/**
	 * The plain and mirrored balloon ends are adjacent, at 10 and 11. Adding 1 to balloon_end
	 * gives its mirrored form.
	 */
	public static final short balloon_end = 10 ;
	public static final short balloon_end_mirror = 11 ;
	public static final short body1 = 12 ;
	public static final short body2 = 13 ;
	public static final short body3 = 14 ;
	public static final short body4 = 15 ;
	public static final short body5 = 16 ;
	/**
	 * The four wide-button states are consecutive from 17 to 20, in the order Disabled, Normal,
	 * RollOver, Selected. State k in that order is Button_Disabled + k; for example, RollOver is
	 * 17 + 2 = 19.
	 */
	public static final short Button_Disabled = 17 ;
	public static final short Button_Normal = 18 ;
	public static final short Button_RollOver = 19 ;
	public static final short Button_Selected = 20 ;
	/**
	 * The active and not-active send buttons sit at 21 and 22, directly before the counted send
	 * buttons.
	 */
	public static final short button_send_model_active = 21 ;
	public static final short button_send_model_not_active = 22 ;
	/**
	 * The counted send buttons run from 23 to 26 in the order one, three, two, zero, not in
	 * numeric order. A model count cannot be turned into an index by adding it to a base; for two
	 * models the index is 25, not 23 + 2.
	 */
	public static final short button_send_one_models = 23 ;
	public static final short button_send_three_models = 24 ;
	public static final short button_send_two_models = 25 ;
	public static final short button_send_zero_models = 26 ;
	/**
	 * The short button has only Normal (27) and RollOver (28). It has no Disabled or Selected
	 * image, unlike the wide button at 17 to 20.
	 */
	public static final short Button_Short_Normal = 27 ;
	public static final short Button_Short_RollOver = 28 ;
	/**
	 * Selected city markers 0 to 7 occupy 29 to 36. Marker n is city_selected_0 + n; for example,
	 * marker 5 is 29 + 5 = 34.
	 */
	public static final short city_selected_0 = 29 ;
	public static final short city_selected_1 = 30 ;
	public static final short city_selected_2 = 31 ;
	public static final short city_selected_3 = 32 ;
	public static final short city_selected_4 = 33 ;
	public static final short city_selected_5 = 34 ;
	public static final short city_selected_6 = 35 ;
	public static final short city_selected_7 = 36 ;
	/**
	 * Unselected city markers 0 to 7 occupy 37 to 44. Each one is exactly 8 above its selected
	 * form; for example, marker 3 is 32 when selected and 40 when not.
	 */
	public static final short city_unselected_0 = 37 ;
	public static final short city_unselected_1 = 38 ;
	public static final short city_unselected_2 = 39 ;
	public static final short city_unselected_3 = 40 ;
	public static final short city_unselected_4 = 41 ;
	public static final short city_unselected_5 = 42 ;
	public static final short city_unselected_6 = 43 ;
	public static final short city_unselected_7 = 44 ;
	/**
	 * The two cloth holders are adjacent, at 45 and 46. shoe_holder sits far away, at 780.
	 */
	public static final short cloth_holder = 45 ;
	public static final short cloth_holder2 = 46 ;
	public static final short corner_fold = 47 ;
	public static final short dressing_room_bg = 48 ;
	/**
	 * The editor images run from 49 to 54. Normal and selected editor buttons are at 49 and 50;
	 * window images a and b are at 51 and 52; window buttons, normal then selected, are at 53 and
	 * 54.
	 */
	public static final short editor_button_normal = 49 ;
	public static final short editor_button_selected = 50 ;
	public static final short editor_window_a = 51 ;
	public static final short editor_window_b = 52 ;
	public static final short editor_window_button_normal = 53 ;
	public static final short editor_window_button_selected = 54 ;
	/**
	 * The Amsterdam clothing run covers 55 to 116, 62 entries, in the piece order bottom1,
	 * bottom2, shoes1, shoes2, top1, top2. Each bottom and top piece has 12 entries, because both
	 * the accentbase and accentsBase spellings appear, and likewise both accentshading and
	 * accentsShading. The per-piece offsets here therefore differ from the 10-entry layout used
	 * from London onward.
	 */
	public static final short female_amsterdam_urbanrasta_bottom1_accentbase = 55 ;
	/**
	 * accentbase (55) and accentsBase (56) are separate constants, one apart. Java keeps both
	 * spellings distinct even though the names differ only by one letter and case.
	 */
	public static final short female_amsterdam_urbanrasta_bottom1_accentsBase = 56 ;
	public static final short female_amsterdam_urbanrasta_bottom1_accentshading = 57 ;
	public static final short female_amsterdam_urbanrasta_bottom1_accentsShading = 58 ;
	/**
	 * Within an Amsterdam bottom or top piece, base sits 4 after the first accent entry, and
	 * pattern1 sits 6 after it. Here 55 + 4 = 59 and 55 + 6 = 61.
	 */
	public static final short female_amsterdam_urbanrasta_bottom1_base = 59 ;
	public static final short female_amsterdam_urbanrasta_bottom1_fullcolor_base = 60 ;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern1 = 61 ;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern2 = 62 ;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern3 = 63 ;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern4 = 64 ;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern5 = 65 ;
	public static final short female_amsterdam_urbanrasta_bottom1_shading = 66 ;
	/**
	 * bottom2 begins 12 after bottom1 (55 + 12 = 67), matching the 12-entry size of an Amsterdam
	 * bottom piece.
	 */
	public static final short female_amsterdam_urbanrasta_bottom2_accentbase = 67 ;
	public static final short female_amsterdam_urbanrasta_bottom2_accentsBase = 68 ;
	public static final short female_amsterdam_urbanrasta_bottom2_accentshading = 69 ;
	public static final short female_amsterdam_urbanrasta_bottom2_accentsShading = 70 ;
	public static final short female_amsterdam_urbanrasta_bottom2_base = 71 ;
	public static final short female_amsterdam_urbanrasta_bottom2_fullcolor_base = 72 ;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern1 = 73 ;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern2 = 74 ;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern3 = 75 ;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern4 = 76 ;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern5 = 77 ;
	public static final short female_amsterdam_urbanrasta_bottom2_shading = 78 ;
	/**
	 * The Amsterdam shoes have no pattern entries. Each shoe piece has 7 entries, from its four
	 * accent images to its shading: shoes1 covers 79 to 85 and shoes2 covers 86 to 92. A pattern
	 * offset taken from another piece would land on the wrong image here.
	 */
	public static final short female_amsterdam_urbanrasta_shoes1_accentbase = 79 ;
	public static final short female_amsterdam_urbanrasta_shoes1_accentsBase = 80 ;
	public static final short female_amsterdam_urbanrasta_shoes1_accentshading = 81 ;
	public static final short female_amsterdam_urbanrasta_shoes1_accentsShading = 82 ;
	public static final short female_amsterdam_urbanrasta_shoes1_base = 83 ;
	public static final short female_amsterdam_urbanrasta_shoes1_fullcolor_base = 84 ;
	public static final short female_amsterdam_urbanrasta_shoes1_shading = 85 ;
	public static final short female_amsterdam_urbanrasta_shoes2_accentbase = 86 ;
	public static final short female_amsterdam_urbanrasta_shoes2_accentsBase = 87 ;
	public static final short female_amsterdam_urbanrasta_shoes2_accentshading = 88 ;
	public static final short female_amsterdam_urbanrasta_shoes2_accentsShading = 89 ;
	public static final short female_amsterdam_urbanrasta_shoes2_base = 90 ;
	public static final short female_amsterdam_urbanrasta_shoes2_fullcolor_base = 91 ;
	public static final short female_amsterdam_urbanrasta_shoes2_shading = 92 ;
	/**
	 * The Amsterdam tops return to the 12-entry layout. top1 covers 93 to 104 and top2 covers 105
	 * to 116. Shoes2 ends at 92, so top1 begins at 93.
	 */
	public static final short female_amsterdam_urbanrasta_top1_accentbase = 93 ;
	public static final short female_amsterdam_urbanrasta_top1_accentsBase = 94 ;
	public static final short female_amsterdam_urbanrasta_top1_accentshading = 95 ;
	public static final short female_amsterdam_urbanrasta_top1_accentsShading = 96 ;
	public static final short female_amsterdam_urbanrasta_top1_base = 97 ;
	public static final short female_amsterdam_urbanrasta_top1_fullcolor_base = 98 ;
	public static final short female_amsterdam_urbanrasta_top1_pattern1 = 99 ;
	public static final short female_amsterdam_urbanrasta_top1_pattern2 = 100 ;
	public static final short female_amsterdam_urbanrasta_top1_pattern3 = 101 ;
	public static final short female_amsterdam_urbanrasta_top1_pattern4 = 102 ;
	public static final short female_amsterdam_urbanrasta_top1_pattern5 = 103 ;
	public static final short female_amsterdam_urbanrasta_top1_shading = 104 ;
	public static final short female_amsterdam_urbanrasta_top2_accentbase = 105 ;
	public static final short female_amsterdam_urbanrasta_top2_accentsBase = 106 ;
	public static final short female_amsterdam_urbanrasta_top2_accentshading = 107 ;
	public static final short female_amsterdam_urbanrasta_top2_accentsShading = 108 ;
	public static final short female_amsterdam_urbanrasta_top2_base = 109 ;
	public static final short female_amsterdam_urbanrasta_top2_fullcolor_base = 110 ;
	public static final short female_amsterdam_urbanrasta_top2_pattern1 = 111 ;
	public static final short female_amsterdam_urbanrasta_top2_pattern2 = 112 ;
	public static final short female_amsterdam_urbanrasta_top2_pattern3 = 113 ;
	public static final short female_amsterdam_urbanrasta_top2_pattern4 = 114 ;
	public static final short female_amsterdam_urbanrasta_top2_pattern5 = 115 ;
	public static final short female_amsterdam_urbanrasta_top2_shading = 116 ;
	/**
	 * The Barcelona run covers 117 to 176: six pieces of 10 entries each, in the order bottom1,
	 * bottom2, shoes1, shoes2, top1, top2. Each piece lists accentsbase, accentsshading, base,
	 * fullcolor_base, pattern1 to pattern5 and shading, so patternK is accentsbase + 3 + K. For
	 * example, bottom1 pattern1 is 117 + 4 = 121.
	 */
	public static final short female_barcelona_flamenco_bottom1_accentsbase = 117 ;
	public static final short female_barcelona_flamenco_bottom1_accentsshading = 118 ;
	public static final short female_barcelona_flamenco_bottom1_base = 119 ;
	public static final short female_barcelona_flamenco_bottom1_fullcolor_base = 120 ;
	public static final short female_barcelona_flamenco_bottom1_pattern1 = 121 ;
	public static final short female_barcelona_flamenco_bottom1_pattern2 = 122 ;
	public static final short female_barcelona_flamenco_bottom1_pattern3 = 123 ;
	public static final short female_barcelona_flamenco_bottom1_pattern4 = 124 ;
	public static final short female_barcelona_flamenco_bottom1_pattern5 = 125 ;
	public static final short female_barcelona_flamenco_bottom1_shading = 126 ;
	public static final short female_barcelona_flamenco_bottom2_accentsbase = 127 ;
	public static final short female_barcelona_flamenco_bottom2_accentsshading = 128 ;
	public static final short female_barcelona_flamenco_bottom2_base = 129 ;
	public static final short female_barcelona_flamenco_bottom2_fullcolor_base = 130 ;
	public static final short female_barcelona_flamenco_bottom2_pattern1 = 131 ;
	public static final short female_barcelona_flamenco_bottom2_pattern2 = 132 ;
	public static final short female_barcelona_flamenco_bottom2_pattern3 = 133 ;
	public static final short female_barcelona_flamenco_bottom2_pattern4 = 134 ;
	public static final short female_barcelona_flamenco_bottom2_pattern5 = 135 ;
	public static final short female_barcelona_flamenco_bottom2_shading = 136 ;
	/**
	 * The Barcelona shoes include pattern1 to pattern5, unlike the Amsterdam shoes. All six
	 * Barcelona pieces therefore share the 10-entry stride; shoes1 starts at 117 + 2 × 10 = 137.
	 */
	public static final short female_barcelona_flamenco_shoes1_accentsbase = 137 ;
	public static final short female_barcelona_flamenco_shoes1_accentsshading = 138 ;
	public static final short female_barcelona_flamenco_shoes1_base = 139 ;
	public static final short female_barcelona_flamenco_shoes1_fullcolor_base = 140 ;
	public static final short female_barcelona_flamenco_shoes1_pattern1 = 141 ;
	public static final short female_barcelona_flamenco_shoes1_pattern2 = 142 ;
	public static final short female_barcelona_flamenco_shoes1_pattern3 = 143 ;
	public static final short female_barcelona_flamenco_shoes1_pattern4 = 144 ;
	public static final short female_barcelona_flamenco_shoes1_pattern5 = 145 ;
	public static final short female_barcelona_flamenco_shoes1_shading = 146 ;
	public static final short female_barcelona_flamenco_shoes2_accentsbase = 147 ;
	public static final short female_barcelona_flamenco_shoes2_accentsshading = 148 ;
	public static final short female_barcelona_flamenco_shoes2_base = 149 ;
	public static final short female_barcelona_flamenco_shoes2_fullcolor_base = 150 ;
	public static final short female_barcelona_flamenco_shoes2_pattern1 = 151 ;
	public static final short female_barcelona_flamenco_shoes2_pattern2 = 152 ;
	public static final short female_barcelona_flamenco_shoes2_pattern3 = 153 ;
	public static final short female_barcelona_flamenco_shoes2_pattern4 = 154 ;
	public static final short female_barcelona_flamenco_shoes2_pattern5 = 155 ;
	public static final short female_barcelona_flamenco_shoes2_shading = 156 ;
	/**
	 * top1 is the fifth Barcelona piece, so it starts at 117 + 4 × 10 = 157. top2 follows at 167,
	 * and the run ends with its shading at 176.
	 */
	public static final short female_barcelona_flamenco_top1_accentsbase = 157 ;
	public static final short female_barcelona_flamenco_top1_accentsshading = 158 ;
	public static final short female_barcelona_flamenco_top1_base = 159 ;
	public static final short female_barcelona_flamenco_top1_fullcolor_base = 160 ;
	public static final short female_barcelona_flamenco_top1_pattern1 = 161 ;
	public static final short female_barcelona_flamenco_top1_pattern2 = 162 ;
	public static final short female_barcelona_flamenco_top1_pattern3 = 163 ;
	public static final short female_barcelona_flamenco_top1_pattern4 = 164 ;
	public static final short female_barcelona_flamenco_top1_pattern5 = 165 ;
	public static final short female_barcelona_flamenco_top1_shading = 166 ;
	public static final short female_barcelona_flamenco_top2_accentsbase = 167 ;
	public static final short female_barcelona_flamenco_top2_accentsshading = 168 ;
	public static final short female_barcelona_flamenco_top2_base = 169 ;
	public static final short female_barcelona_flamenco_top2_fullcolor_base = 170 ;
	public static final short female_barcelona_flamenco_top2_pattern1 = 171 ;
	public static final short female_barcelona_flamenco_top2_pattern2 = 172 ;
	public static final short female_barcelona_flamenco_top2_pattern3 = 173 ;
	public static final short female_barcelona_flamenco_top2_pattern4 = 174 ;
	public static final short female_barcelona_flamenco_top2_pattern5 = 175 ;
	public static final short female_barcelona_flamenco_top2_shading = 176 ;
	/**
	 * The Jakarta run covers 177 to 237, 61 entries, with piece sizes 11, 11, 10, 6, 11 and 12.
	 * Bottoms and tops carry both accentshading and accentsShading. The shoes carry only
	 * accentsshading. No single stride reaches every Jakarta piece.
	 */
	public static final short female_jakarta_boldbetawi_bottom1_accentsbase = 177 ;
	/**
	 * accentshading (178) and accentsShading (179) are distinct constants. Because of this second
	 * shading accent, base sits 3 after accentsbase here rather than 2 as in Barcelona: 177 + 3 =
	 * 180.
	 */
	public static final short female_jakarta_boldbetawi_bottom1_accentshading = 178 ;
	public static final short female_jakarta_boldbetawi_bottom1_accentsShading = 179 ;
	public static final short female_jakarta_boldbetawi_bottom1_base = 180 ;
	public static final short female_jakarta_boldbetawi_bottom1_fullcolor_base = 181 ;
	public static final short female_jakarta_boldbetawi_bottom1_pattern1 = 182 ;
	public static final short female_jakarta_boldbetawi_bottom1_pattern2 = 183 ;
	public static final short female_jakarta_boldbetawi_bottom1_pattern3 = 184 ;
	public static final short female_jakarta_boldbetawi_bottom1_pattern4 = 185 ;
	public static final short female_jakarta_boldbetawi_bottom1_pattern5 = 186 ;
	public static final short female_jakarta_boldbetawi_bottom1_shading = 187 ;
	/**
	 * bottom2 starts 11 after bottom1 (177 + 11 = 188), reflecting the extra shading accent in
	 * each Jakarta bottom.
	 */
	public static final short female_jakarta_boldbetawi_bottom2_accentsbase = 188 ;
	public static final short female_jakarta_boldbetawi_bottom2_accentshading = 189 ;
	public static final short female_jakarta_boldbetawi_bottom2_accentsShading = 190 ;
	public static final short female_jakarta_boldbetawi_bottom2_base = 191 ;
	public static final short female_jakarta_boldbetawi_bottom2_fullcolor_base = 192 ;
	public static final short female_jakarta_boldbetawi_bottom2_pattern1 = 193 ;
	public static final short female_jakarta_boldbetawi_bottom2_pattern2 = 194 ;
	public static final short female_jakarta_boldbetawi_bottom2_pattern3 = 195 ;
	public static final short female_jakarta_boldbetawi_bottom2_pattern4 = 196 ;
	public static final short female_jakarta_boldbetawi_bottom2_pattern5 = 197 ;
	public static final short female_jakarta_boldbetawi_bottom2_shading = 198 ;
	/**
	 * Jakarta shoes1 has the 10-entry layout with pattern1 to pattern5, covering 199 to 208.
	 */
	public static final short female_jakarta_boldbetawi_shoes1_accentsbase = 199 ;
	public static final short female_jakarta_boldbetawi_shoes1_accentsshading = 200 ;
	public static final short female_jakarta_boldbetawi_shoes1_base = 201 ;
	public static final short female_jakarta_boldbetawi_shoes1_fullcolor_base = 202 ;
	public static final short female_jakarta_boldbetawi_shoes1_pattern1 = 203 ;
	public static final short female_jakarta_boldbetawi_shoes1_pattern2 = 204 ;
	public static final short female_jakarta_boldbetawi_shoes1_pattern3 = 205 ;
	public static final short female_jakarta_boldbetawi_shoes1_pattern4 = 206 ;
	public static final short female_jakarta_boldbetawi_shoes1_pattern5 = 207 ;
	public static final short female_jakarta_boldbetawi_shoes1_shading = 208 ;
	/**
	 * Jakarta shoes2 has only pattern1, so it holds 6 entries, from 209 to 214, and shading comes
	 * directly after pattern1. Adding a pattern offset above 1 from accentsbase lands inside top1.
	 */
	public static final short female_jakarta_boldbetawi_shoes2_accentsbase = 209 ;
	public static final short female_jakarta_boldbetawi_shoes2_accentsshading = 210 ;
	public static final short female_jakarta_boldbetawi_shoes2_base = 211 ;
	public static final short female_jakarta_boldbetawi_shoes2_fullcolor_base = 212 ;
	public static final short female_jakarta_boldbetawi_shoes2_pattern1 = 213 ;
	public static final short female_jakarta_boldbetawi_shoes2_shading = 214 ;
	/**
	 * Jakarta top1 returns to the 11-entry form with both shading accents, covering 215 to 225.
	 */
	public static final short female_jakarta_boldbetawi_top1_accentsbase = 215 ;
	public static final short female_jakarta_boldbetawi_top1_accentshading = 216 ;
	public static final short female_jakarta_boldbetawi_top1_accentsShading = 217 ;
	public static final short female_jakarta_boldbetawi_top1_base = 218 ;
	public static final short female_jakarta_boldbetawi_top1_fullcolor_base = 219 ;
	public static final short female_jakarta_boldbetawi_top1_pattern1 = 220 ;
	public static final short female_jakarta_boldbetawi_top1_pattern2 = 221 ;
	public static final short female_jakarta_boldbetawi_top1_pattern3 = 222 ;
	public static final short female_jakarta_boldbetawi_top1_pattern4 = 223 ;
	public static final short female_jakarta_boldbetawi_top1_pattern5 = 224 ;
	public static final short female_jakarta_boldbetawi_top1_shading = 225 ;
	public static final short female_jakarta_boldbetawi_top2_accentsbase = 226 ;
	public static final short female_jakarta_boldbetawi_top2_accentshading = 227 ;
	public static final short female_jakarta_boldbetawi_top2_accentsShading = 228 ;
	public static final short female_jakarta_boldbetawi_top2_base = 229 ;
	public static final short female_jakarta_boldbetawi_top2_fullcolor_base = 230 ;
	public static final short female_jakarta_boldbetawi_top2_pattern1 = 231 ;
	public static final short female_jakarta_boldbetawi_top2_pattern2 = 232 ;
	public static final short female_jakarta_boldbetawi_top2_pattern3 = 233 ;
	public static final short female_jakarta_boldbetawi_top2_pattern4 = 234 ;
	/**
	 * pattern41 sits between pattern4 (234) and pattern5 (236). That pushes pattern5 and shading
	 * up by one, and gives Jakarta top2 12 entries.
	 */
	public static final short female_jakarta_boldbetawi_top2_pattern41 = 235 ;
	public static final short female_jakarta_boldbetawi_top2_pattern5 = 236 ;
	public static final short female_jakarta_boldbetawi_top2_shading = 237 ;
	/**
	 * From London onward, seven clothing sets share one layout of 60 entries each, in this order:
	 * London, New York, Paris, Rio, tokyo gothiclolita, tokyo kimono, Tokyo Street. Set s starts
	 * at 238 + 60 × s, and piece p (bottom1 through top2, counting from 0) starts 10 × p into it.
	 * Within a piece the offsets are accentsbase 0, accentsshading 1, base 2, fullcolor_base 3,
	 * pattern1–5 at 4–8, shading 9.
	 */
	public static final short female_london_street_bottom1_accentsbase = 238 ;
	/**
	 * The uniform layout gives fullcolor_base = base + 1 and shading = base + 7. For London
	 * bottom1: base 240, fullcolor_base 241, shading 247.
	 */
	public static final short female_london_street_bottom1_accentsshading = 239 ;
	public static final short female_london_street_bottom1_base = 240 ;
	public static final short female_london_street_bottom1_fullcolor_base = 241 ;
	public static final short female_london_street_bottom1_pattern1 = 242 ;
	public static final short female_london_street_bottom1_pattern2 = 243 ;
	public static final short female_london_street_bottom1_pattern3 = 244 ;
	public static final short female_london_street_bottom1_pattern4 = 245 ;
	public static final short female_london_street_bottom1_pattern5 = 246 ;
	public static final short female_london_street_bottom1_shading = 247 ;
	/**
	 * London bottom2 is piece 1, so it starts at 238 + 10 = 248. In Java, adding to a short
	 * constant produces an int, so a computed index needs a cast to store it back in a short.
	 */
	public static final short female_london_street_bottom2_accentsbase = 248 ;
	public static final short female_london_street_bottom2_accentsshading = 249 ;
	public static final short female_london_street_bottom2_base = 250 ;
	public static final short female_london_street_bottom2_fullcolor_base = 251 ;
	public static final short female_london_street_bottom2_pattern1 = 252 ;
	public static final short female_london_street_bottom2_pattern2 = 253 ;
	public static final short female_london_street_bottom2_pattern3 = 254 ;
	public static final short female_london_street_bottom2_pattern4 = 255 ;
	public static final short female_london_street_bottom2_pattern5 = 256 ;
	public static final short female_london_street_bottom2_shading = 257 ;
	/**
	 * London shoes1 is piece 2, at 238 + 20 = 258. Unlike Amsterdam, every shoe piece in the
	 * uniform sets carries all five patterns.
	 */
	public static final short female_london_street_shoes1_accentsbase = 258 ;
	public static final short female_london_street_shoes1_accentsshading = 259 ;
	public static final short female_london_street_shoes1_base = 260 ;
	public static final short female_london_street_shoes1_fullcolor_base = 261 ;
	public static final short female_london_street_shoes1_pattern1 = 262 ;
	public static final short female_london_street_shoes1_pattern2 = 263 ;
	public static final short female_london_street_shoes1_pattern3 = 264 ;
	public static final short female_london_street_shoes1_pattern4 = 265 ;
	public static final short female_london_street_shoes1_pattern5 = 266 ;
	public static final short female_london_street_shoes1_shading = 267 ;
	/**
	 * London shoes2 starts at 268. Its pattern5 is 268 + 8 = 276 and its shading is 277.
	 */
	public static final short female_london_street_shoes2_accentsbase = 268 ;
	public static final short female_london_street_shoes2_accentsshading = 269 ;
	public static final short female_london_street_shoes2_base = 270 ;
	public static final short female_london_street_shoes2_fullcolor_base = 271 ;
	public static final short female_london_street_shoes2_pattern1 = 272 ;
	public static final short female_london_street_shoes2_pattern2 = 273 ;
	public static final short female_london_street_shoes2_pattern3 = 274 ;
	public static final short female_london_street_shoes2_pattern4 = 275 ;
	public static final short female_london_street_shoes2_pattern5 = 276 ;
	public static final short female_london_street_shoes2_shading = 277 ;
	/**
	 * London top1 is piece 4, at 238 + 40 = 278. The last London entry, top2 shading, is 297, just
	 * before New York begins.
	 */
	public static final short female_london_street_top1_accentsbase = 278 ;
	public static final short female_london_street_top1_accentsshading = 279 ;
	public static final short female_london_street_top1_base = 280 ;
	public static final short female_london_street_top1_fullcolor_base = 281 ;
	public static final short female_london_street_top1_pattern1 = 282 ;
	public static final short female_london_street_top1_pattern2 = 283 ;
	public static final short female_london_street_top1_pattern3 = 284 ;
	public static final short female_london_street_top1_pattern4 = 285 ;
	public static final short female_london_street_top1_pattern5 = 286 ;
	public static final short female_london_street_top1_shading = 287 ;
	public static final short female_london_street_top2_accentsbase = 288 ;
	public static final short female_london_street_top2_accentsshading = 289 ;
	public static final short female_london_street_top2_base = 290 ;
	public static final short female_london_street_top2_fullcolor_base = 291 ;
	public static final short female_london_street_top2_pattern1 = 292 ;
	public static final short female_london_street_top2_pattern2 = 293 ;
	public static final short female_london_street_top2_pattern3 = 294 ;
	public static final short female_london_street_top2_pattern4 = 295 ;
	public static final short female_london_street_top2_pattern5 = 296 ;
	public static final short female_london_street_top2_shading = 297 ;
	/**
	 * New York is set 1 of the uniform run, starting at 238 + 60 = 298. The names use the
	 * mixed-case form newYork_ManhattanNights exactly as written, and calling code must match that
	 * case.
	 */
	public static final short female_newYork_ManhattanNights_bottom1_accentsbase = 298 ;
	public static final short female_newYork_ManhattanNights_bottom1_accentsshading = 299 ;
	public static final short female_newYork_ManhattanNights_bottom1_base = 300 ;
	public static final short female_newYork_ManhattanNights_bottom1_fullcolor_base = 301 ;
	public static final short female_newYork_ManhattanNights_bottom1_pattern1 = 302 ;
	public static final short female_newYork_ManhattanNights_bottom1_pattern2 = 303 ;
	public static final short female_newYork_ManhattanNights_bottom1_pattern3 = 304 ;
	public static final short female_newYork_ManhattanNights_bottom1_pattern4 = 305 ;
	public static final short female_newYork_ManhattanNights_bottom1_pattern5 = 306 ;
	public static final short female_newYork_ManhattanNights_bottom1_shading = 307 ;
	public static final short female_newYork_ManhattanNights_bottom2_accentsbase = 308 ;
	public static final short female_newYork_ManhattanNights_bottom2_accentsshading = 309 ;
	public static final short female_newYork_ManhattanNights_bottom2_base = 310 ;
	public static final short female_newYork_ManhattanNights_bottom2_fullcolor_base = 311 ;
	public static final short female_newYork_ManhattanNights_bottom2_pattern1 = 312 ;
	public static final short female_newYork_ManhattanNights_bottom2_pattern2 = 313 ;
	public static final short female_newYork_ManhattanNights_bottom2_pattern3 = 314 ;
	public static final short female_newYork_ManhattanNights_bottom2_pattern4 = 315 ;
	public static final short female_newYork_ManhattanNights_bottom2_pattern5 = 316 ;
	public static final short female_newYork_ManhattanNights_bottom2_shading = 317 ;
	/**
	 * New York shoes1 is piece 2: 298 + 20 = 318. Its pattern1 is 318 + 4 = 322.
	 */
	public static final short female_newYork_ManhattanNights_shoes1_accentsbase = 318 ;
	public static final short female_newYork_ManhattanNights_shoes1_accentsshading = 319 ;
	public static final short female_newYork_ManhattanNights_shoes1_base = 320 ;
	public static final short female_newYork_ManhattanNights_shoes1_fullcolor_base = 321 ;
	public static final short female_newYork_ManhattanNights_shoes1_pattern1 = 322 ;
	public static final short female_newYork_ManhattanNights_shoes1_pattern2 = 323 ;
	public static final short female_newYork_ManhattanNights_shoes1_pattern3 = 324 ;
	public static final short female_newYork_ManhattanNights_shoes1_pattern4 = 325 ;
	public static final short female_newYork_ManhattanNights_shoes1_pattern5 = 326 ;
	public static final short female_newYork_ManhattanNights_shoes1_shading = 327 ;
	public static final short female_newYork_ManhattanNights_shoes2_accentsbase = 328 ;
	public static final short female_newYork_ManhattanNights_shoes2_accentsshading = 329 ;
	public static final short female_newYork_ManhattanNights_shoes2_base = 330 ;
	public static final short female_newYork_ManhattanNights_shoes2_fullcolor_base = 331 ;
	public static final short female_newYork_ManhattanNights_shoes2_pattern1 = 332 ;
	public static final short female_newYork_ManhattanNights_shoes2_pattern2 = 333 ;
	public static final short female_newYork_ManhattanNights_shoes2_pattern3 = 334 ;
	public static final short female_newYork_ManhattanNights_shoes2_pattern4 = 335 ;
	public static final short female_newYork_ManhattanNights_shoes2_pattern5 = 336 ;
	public static final short female_newYork_ManhattanNights_shoes2_shading = 337 ;
	/**
	 * New York top1 starts at 298 + 40 = 338. Top2 follows at 348 and ends with shading at 357.
	 */
	public static final short female_newYork_ManhattanNights_top1_accentsbase = 338 ;
	public static final short female_newYork_ManhattanNights_top1_accentsshading = 339 ;
	public static final short female_newYork_ManhattanNights_top1_base = 340 ;
	public static final short female_newYork_ManhattanNights_top1_fullcolor_base = 341 ;
	public static final short female_newYork_ManhattanNights_top1_pattern1 = 342 ;
	public static final short female_newYork_ManhattanNights_top1_pattern2 = 343 ;
	public static final short female_newYork_ManhattanNights_top1_pattern3 = 344 ;
	public static final short female_newYork_ManhattanNights_top1_pattern4 = 345 ;
	public static final short female_newYork_ManhattanNights_top1_pattern5 = 346 ;
	public static final short female_newYork_ManhattanNights_top1_shading = 347 ;
	public static final short female_newYork_ManhattanNights_top2_accentsbase = 348 ;
	public static final short female_newYork_ManhattanNights_top2_accentsshading = 349 ;
	public static final short female_newYork_ManhattanNights_top2_base = 350 ;
	public static final short female_newYork_ManhattanNights_top2_fullcolor_base = 351 ;
	public static final short female_newYork_ManhattanNights_top2_pattern1 = 352 ;
	public static final short female_newYork_ManhattanNights_top2_pattern2 = 353 ;
	public static final short female_newYork_ManhattanNights_top2_pattern3 = 354 ;
	public static final short female_newYork_ManhattanNights_top2_pattern4 = 355 ;
	public static final short female_newYork_ManhattanNights_top2_pattern5 = 356 ;
	public static final short female_newYork_ManhattanNights_top2_shading = 357 ;
	/**
	 * Paris is set 2, starting at 238 + 120 = 358. Worked example: Paris top2 pattern3 = 358 + 5 ×
	 * 10 + 6 = 414, which matches the declaration further down.
	 */
	public static final short female_paris_moulinrouge_bottom1_accentsbase = 358 ;
	public static final short female_paris_moulinrouge_bottom1_accentsshading = 359 ;
	public static final short female_paris_moulinrouge_bottom1_base = 360 ;
	public static final short female_paris_moulinrouge_bottom1_fullcolor_base = 361 ;
	public static final short female_paris_moulinrouge_bottom1_pattern1 = 362 ;
	public static final short female_paris_moulinrouge_bottom1_pattern2 = 363 ;
	public static final short female_paris_moulinrouge_bottom1_pattern3 = 364 ;
	public static final short female_paris_moulinrouge_bottom1_pattern4 = 365 ;
	public static final short female_paris_moulinrouge_bottom1_pattern5 = 366 ;
	public static final short female_paris_moulinrouge_bottom1_shading = 367 ;
	public static final short female_paris_moulinrouge_bottom2_accentsbase = 368 ;
	public static final short female_paris_moulinrouge_bottom2_accentsshading = 369 ;
	public static final short female_paris_moulinrouge_bottom2_base = 370 ;
	public static final short female_paris_moulinrouge_bottom2_fullcolor_base = 371 ;
	public static final short female_paris_moulinrouge_bottom2_pattern1 = 372 ;
	public static final short female_paris_moulinrouge_bottom2_pattern2 = 373 ;
	public static final short female_paris_moulinrouge_bottom2_pattern3 = 374 ;
	public static final short female_paris_moulinrouge_bottom2_pattern4 = 375 ;
	public static final short female_paris_moulinrouge_bottom2_pattern5 = 376 ;
	public static final short female_paris_moulinrouge_bottom2_shading = 377 ;
	/**
	 * Paris shoes1 starts at 358 + 20 = 378. Its base is 380 and its shading is 387.
	 */
	public static final short female_paris_moulinrouge_shoes1_accentsbase = 378 ;
	public static final short female_paris_moulinrouge_shoes1_accentsshading = 379 ;
	public static final short female_paris_moulinrouge_shoes1_base = 380 ;
	public static final short female_paris_moulinrouge_shoes1_fullcolor_base = 381 ;
	public static final short female_paris_moulinrouge_shoes1_pattern1 = 382 ;
	public static final short female_paris_moulinrouge_shoes1_pattern2 = 383 ;
	public static final short female_paris_moulinrouge_shoes1_pattern3 = 384 ;
	public static final short female_paris_moulinrouge_shoes1_pattern4 = 385 ;
	public static final short female_paris_moulinrouge_shoes1_pattern5 = 386 ;
	public static final short female_paris_moulinrouge_shoes1_shading = 387 ;
	public static final short female_paris_moulinrouge_shoes2_accentsbase = 388 ;
	public static final short female_paris_moulinrouge_shoes2_accentsshading = 389 ;
	public static final short female_paris_moulinrouge_shoes2_base = 390 ;
	public static final short female_paris_moulinrouge_shoes2_fullcolor_base = 391 ;
	public static final short female_paris_moulinrouge_shoes2_pattern1 = 392 ;
	public static final short female_paris_moulinrouge_shoes2_pattern2 = 393 ;
	public static final short female_paris_moulinrouge_shoes2_pattern3 = 394 ;
	public static final short female_paris_moulinrouge_shoes2_pattern4 = 395 ;
	public static final short female_paris_moulinrouge_shoes2_pattern5 = 396 ;
	public static final short female_paris_moulinrouge_shoes2_shading = 397 ;
	public static final short female_paris_moulinrouge_top1_accentsbase = 398 ;
	public static final short female_paris_moulinrouge_top1_accentsshading = 399 ;
	public static final short female_paris_moulinrouge_top1_base = 400 ;
	public static final short female_paris_moulinrouge_top1_fullcolor_base = 401 ;
	public static final short female_paris_moulinrouge_top1_pattern1 = 402 ;
	public static final short female_paris_moulinrouge_top1_pattern2 = 403 ;
	public static final short female_paris_moulinrouge_top1_pattern3 = 404 ;
	public static final short female_paris_moulinrouge_top1_pattern4 = 405 ;
	public static final short female_paris_moulinrouge_top1_pattern5 = 406 ;
	public static final short female_paris_moulinrouge_top1_shading = 407 ;
	/**
	 * Paris top2 is the sixth piece, at 358 + 50 = 408. Pattern3 at 414 confirms the stride
	 * arithmetic.
	 */
	public static final short female_paris_moulinrouge_top2_accentsbase = 408 ;
	public static final short female_paris_moulinrouge_top2_accentsshading = 409 ;
	public static final short female_paris_moulinrouge_top2_base = 410 ;
	public static final short female_paris_moulinrouge_top2_fullcolor_base = 411 ;
	public static final short female_paris_moulinrouge_top2_pattern1 = 412 ;
	public static final short female_paris_moulinrouge_top2_pattern2 = 413 ;
	public static final short female_paris_moulinrouge_top2_pattern3 = 414 ;
	public static final short female_paris_moulinrouge_top2_pattern4 = 415 ;
	public static final short female_paris_moulinrouge_top2_pattern5 = 416 ;
	public static final short female_paris_moulinrouge_top2_shading = 417 ;
	/**
	 * Rio is set 3, starting at 238 + 180 = 418. The run ends with top2 shading at 477.
	 */
	public static final short female_rio_copacabana_bottom1_accentsbase = 418 ;
	public static final short female_rio_copacabana_bottom1_accentsshading = 419 ;
	public static final short female_rio_copacabana_bottom1_base = 420 ;
	public static final short female_rio_copacabana_bottom1_fullcolor_base = 421 ;
	public static final short female_rio_copacabana_bottom1_pattern1 = 422 ;
	public static final short female_rio_copacabana_bottom1_pattern2 = 423 ;
	public static final short female_rio_copacabana_bottom1_pattern3 = 424 ;
	public static final short female_rio_copacabana_bottom1_pattern4 = 425 ;
	public static final short female_rio_copacabana_bottom1_pattern5 = 426 ;
	public static final short female_rio_copacabana_bottom1_shading = 427 ;
	public static final short female_rio_copacabana_bottom2_accentsbase = 428 ;
	public static final short female_rio_copacabana_bottom2_accentsshading = 429 ;
	public static final short female_rio_copacabana_bottom2_base = 430 ;
	public static final short female_rio_copacabana_bottom2_fullcolor_base = 431 ;
	public static final short female_rio_copacabana_bottom2_pattern1 = 432 ;
	public static final short female_rio_copacabana_bottom2_pattern2 = 433 ;
	public static final short female_rio_copacabana_bottom2_pattern3 = 434 ;
	public static final short female_rio_copacabana_bottom2_pattern4 = 435 ;
	public static final short female_rio_copacabana_bottom2_pattern5 = 436 ;
	public static final short female_rio_copacabana_bottom2_shading = 437 ;
	/**
	 * Rio shoes1 starts at 418 + 20 = 438. Shoes2 follows at 448.
	 */
	public static final short female_rio_copacabana_shoes1_accentsbase = 438 ;
	public static final short female_rio_copacabana_shoes1_accentsshading = 439 ;
	public static final short female_rio_copacabana_shoes1_base = 440 ;
	public static final short female_rio_copacabana_shoes1_fullcolor_base = 441 ;
	public static final short female_rio_copacabana_shoes1_pattern1 = 442 ;
	public static final short female_rio_copacabana_shoes1_pattern2 = 443 ;
	public static final short female_rio_copacabana_shoes1_pattern3 = 444 ;
	public static final short female_rio_copacabana_shoes1_pattern4 = 445 ;
	public static final short female_rio_copacabana_shoes1_pattern5 = 446 ;
	public static final short female_rio_copacabana_shoes1_shading = 447 ;
	public static final short female_rio_copacabana_shoes2_accentsbase = 448 ;
	public static final short female_rio_copacabana_shoes2_accentsshading = 449 ;
	public static final short female_rio_copacabana_shoes2_base = 450 ;
	public static final short female_rio_copacabana_shoes2_fullcolor_base = 451 ;
	public static final short female_rio_copacabana_shoes2_pattern1 = 452 ;
	public static final short female_rio_copacabana_shoes2_pattern2 = 453 ;
	public static final short female_rio_copacabana_shoes2_pattern3 = 454 ;
	public static final short female_rio_copacabana_shoes2_pattern4 = 455 ;
	public static final short female_rio_copacabana_shoes2_pattern5 = 456 ;
	public static final short female_rio_copacabana_shoes2_shading = 457 ;
	/**
	 * Rio top1 starts at 418 + 40 = 458. Its pattern5 is 458 + 8 = 466.
	 */
	public static final short female_rio_copacabana_top1_accentsbase = 458 ;
	public static final short female_rio_copacabana_top1_accentsshading = 459 ;
	public static final short female_rio_copacabana_top1_base = 460 ;
	public static final short female_rio_copacabana_top1_fullcolor_base = 461 ;
	public static final short female_rio_copacabana_top1_pattern1 = 462 ;
	public static final short female_rio_copacabana_top1_pattern2 = 463 ;
	public static final short female_rio_copacabana_top1_pattern3 = 464 ;
	public static final short female_rio_copacabana_top1_pattern4 = 465 ;
	public static final short female_rio_copacabana_top1_pattern5 = 466 ;
	public static final short female_rio_copacabana_top1_shading = 467 ;
	public static final short female_rio_copacabana_top2_accentsbase = 468 ;
	public static final short female_rio_copacabana_top2_accentsshading = 469 ;
	public static final short female_rio_copacabana_top2_base = 470 ;
	public static final short female_rio_copacabana_top2_fullcolor_base = 471 ;
	public static final short female_rio_copacabana_top2_pattern1 = 472 ;
	public static final short female_rio_copacabana_top2_pattern2 = 473 ;
	public static final short female_rio_copacabana_top2_pattern3 = 474 ;
	public static final short female_rio_copacabana_top2_pattern4 = 475 ;
	public static final short female_rio_copacabana_top2_pattern5 = 476 ;
	public static final short female_rio_copacabana_top2_shading = 477 ;
	/**
	 * tokyo gothiclolita is set 4, starting at 238 + 240 = 478. It covers 60 entries, up to 537.
	 */
	public static final short female_tokyo_gothiclolita_bottom1_accentsbase = 478 ;
	public static final short female_tokyo_gothiclolita_bottom1_accentsshading = 479 ;
	public static final short female_tokyo_gothiclolita_bottom1_base = 480 ;
	public static final short female_tokyo_gothiclolita_bottom1_fullcolor_base = 481 ;
	public static final short female_tokyo_gothiclolita_bottom1_pattern1 = 482 ;
	public static final short female_tokyo_gothiclolita_bottom1_pattern2 = 483 ;
	public static final short female_tokyo_gothiclolita_bottom1_pattern3 = 484 ;
	public static final short female_tokyo_gothiclolita_bottom1_pattern4 = 485 ;
	public static final short female_tokyo_gothiclolita_bottom1_pattern5 = 486 ;
	public static final short female_tokyo_gothiclolita_bottom1_shading = 487 ;
	public static final short female_tokyo_gothiclolita_bottom2_accentsbase = 488 ;
	public static final short female_tokyo_gothiclolita_bottom2_accentsshading = 489 ;
	public static final short female_tokyo_gothiclolita_bottom2_base = 490 ;
	public static final short female_tokyo_gothiclolita_bottom2_fullcolor_base = 491 ;
	public static final short female_tokyo_gothiclolita_bottom2_pattern1 = 492 ;
	public static final short female_tokyo_gothiclolita_bottom2_pattern2 = 493 ;
	public static final short female_tokyo_gothiclolita_bottom2_pattern3 = 494 ;
	public static final short female_tokyo_gothiclolita_bottom2_pattern4 = 495 ;
	public static final short female_tokyo_gothiclolita_bottom2_pattern5 = 496 ;
	public static final short female_tokyo_gothiclolita_bottom2_shading = 497 ;
	/**
	 * gothiclolita shoes1 starts at 478 + 20 = 498. Its fullcolor_base is 498 + 3 = 501.
	 */
	public static final short female_tokyo_gothiclolita_shoes1_accentsbase = 498 ;
	public static final short female_tokyo_gothiclolita_shoes1_accentsshading = 499 ;
	public static final short female_tokyo_gothiclolita_shoes1_base = 500 ;
	public static final short female_tokyo_gothiclolita_shoes1_fullcolor_base = 501 ;
	public static final short female_tokyo_gothiclolita_shoes1_pattern1 = 502 ;
	public static final short female_tokyo_gothiclolita_shoes1_pattern2 = 503 ;
	public static final short female_tokyo_gothiclolita_shoes1_pattern3 = 504 ;
	public static final short female_tokyo_gothiclolita_shoes1_pattern4 = 505 ;
	public static final short female_tokyo_gothiclolita_shoes1_pattern5 = 506 ;
	public static final short female_tokyo_gothiclolita_shoes1_shading = 507 ;
	public static final short female_tokyo_gothiclolita_shoes2_accentsbase = 508 ;
	public static final short female_tokyo_gothiclolita_shoes2_accentsshading = 509 ;
	public static final short female_tokyo_gothiclolita_shoes2_base = 510 ;
	public static final short female_tokyo_gothiclolita_shoes2_fullcolor_base = 511 ;
	public static final short female_tokyo_gothiclolita_shoes2_pattern1 = 512 ;
	public static final short female_tokyo_gothiclolita_shoes2_pattern2 = 513 ;
	public static final short female_tokyo_gothiclolita_shoes2_pattern3 = 514 ;
	public static final short female_tokyo_gothiclolita_shoes2_pattern4 = 515 ;
	public static final short female_tokyo_gothiclolita_shoes2_pattern5 = 516 ;
	public static final short female_tokyo_gothiclolita_shoes2_shading = 517 ;
	/**
	 * gothiclolita top1 starts at 478 + 40 = 518. Top2 follows at 528.
	 */
	public static final short female_tokyo_gothiclolita_top1_accentsbase = 518 ;
	public static final short female_tokyo_gothiclolita_top1_accentsshading = 519 ;
	public static final short female_tokyo_gothiclolita_top1_base = 520 ;
	public static final short female_tokyo_gothiclolita_top1_fullcolor_base = 521 ;
	public static final short female_tokyo_gothiclolita_top1_pattern1 = 522 ;
	public static final short female_tokyo_gothiclolita_top1_pattern2 = 523 ;
	public static final short female_tokyo_gothiclolita_top1_pattern3 = 524 ;
	public static final short female_tokyo_gothiclolita_top1_pattern4 = 525 ;
	public static final short female_tokyo_gothiclolita_top1_pattern5 = 526 ;
	public static final short female_tokyo_gothiclolita_top1_shading = 527 ;
	public static final short female_tokyo_gothiclolita_top2_accentsbase = 528 ;
	public static final short female_tokyo_gothiclolita_top2_accentsshading = 529 ;
	public static final short female_tokyo_gothiclolita_top2_base = 530 ;
	public static final short female_tokyo_gothiclolita_top2_fullcolor_base = 531 ;
	public static final short female_tokyo_gothiclolita_top2_pattern1 = 532 ;
	public static final short female_tokyo_gothiclolita_top2_pattern2 = 533 ;
	public static final short female_tokyo_gothiclolita_top2_pattern3 = 534 ;
	public static final short female_tokyo_gothiclolita_top2_pattern4 = 535 ;
	public static final short female_tokyo_gothiclolita_top2_pattern5 = 536 ;
	public static final short female_tokyo_gothiclolita_top2_shading = 537 ;
	/**
	 * tokyo kimono is set 5, starting at 238 + 300 = 538. It ends at 597, just before the
	 * capitalized Tokyo Street names.
	 */
	public static final short female_tokyo_kimono_bottom1_accentsbase = 538 ;
	public static final short female_tokyo_kimono_bottom1_accentsshading = 539 ;
	public static final short female_tokyo_kimono_bottom1_base = 540 ;
	public static final short female_tokyo_kimono_bottom1_fullcolor_base = 541 ;
	public static final short female_tokyo_kimono_bottom1_pattern1 = 542 ;
	public static final short female_tokyo_kimono_bottom1_pattern2 = 543 ;
	public static final short female_tokyo_kimono_bottom1_pattern3 = 544 ;
	public static final short female_tokyo_kimono_bottom1_pattern4 = 545 ;
	public static final short female_tokyo_kimono_bottom1_pattern5 = 546 ;
	public static final short female_tokyo_kimono_bottom1_shading = 547 ;
	public static final short female_tokyo_kimono_bottom2_accentsbase = 548 ;
	public static final short female_tokyo_kimono_bottom2_accentsshading = 549 ;
	public static final short female_tokyo_kimono_bottom2_base = 550 ;
	public static final short female_tokyo_kimono_bottom2_fullcolor_base = 551 ;
	public static final short female_tokyo_kimono_bottom2_pattern1 = 552 ;
	public static final short female_tokyo_kimono_bottom2_pattern2 = 553 ;
	public static final short female_tokyo_kimono_bottom2_pattern3 = 554 ;
	public static final short female_tokyo_kimono_bottom2_pattern4 = 555 ;
	public static final short female_tokyo_kimono_bottom2_pattern5 = 556 ;
	public static final short female_tokyo_kimono_bottom2_shading = 557 ;
	/**
	 * kimono shoes1 starts at 538 + 20 = 558. Its shading is 558 + 9 = 567.
	 */
	public static final short female_tokyo_kimono_shoes1_accentsbase = 558 ;
	public static final short female_tokyo_kimono_shoes1_accentsshading = 559 ;
	public static final short female_tokyo_kimono_shoes1_base = 560 ;
	public static final short female_tokyo_kimono_shoes1_fullcolor_base = 561 ;
	public static final short female_tokyo_kimono_shoes1_pattern1 = 562 ;
	public static final short female_tokyo_kimono_shoes1_pattern2 = 563 ;
	public static final short female_tokyo_kimono_shoes1_pattern3 = 564 ;
	public static final short female_tokyo_kimono_shoes1_pattern4 = 565 ;
	public static final short female_tokyo_kimono_shoes1_pattern5 = 566 ;
	public static final short female_tokyo_kimono_shoes1_shading = 567 ;
	public static final short female_tokyo_kimono_shoes2_accentsbase = 568 ;
	public static final short female_tokyo_kimono_shoes2_accentsshading = 569 ;
	public static final short female_tokyo_kimono_shoes2_base = 570 ;
	public static final short female_tokyo_kimono_shoes2_fullcolor_base = 571 ;
	public static final short female_tokyo_kimono_shoes2_pattern1 = 572 ;
	public static final short female_tokyo_kimono_shoes2_pattern2 = 573 ;
	public static final short female_tokyo_kimono_shoes2_pattern3 = 574 ;
	public static final short female_tokyo_kimono_shoes2_pattern4 = 575 ;
	public static final short female_tokyo_kimono_shoes2_pattern5 = 576 ;
	public static final short female_tokyo_kimono_shoes2_shading = 577 ;
	/**
	 * kimono top1 starts at 538 + 40 = 578. Top2 runs from 588 to 597.
	 */
	public static final short female_tokyo_kimono_top1_accentsbase = 578 ;
	public static final short female_tokyo_kimono_top1_accentsshading = 579 ;
	public static final short female_tokyo_kimono_top1_base = 580 ;
	public static final short female_tokyo_kimono_top1_fullcolor_base = 581 ;
	public static final short female_tokyo_kimono_top1_pattern1 = 582 ;
	public static final short female_tokyo_kimono_top1_pattern2 = 583 ;
	public static final short female_tokyo_kimono_top1_pattern3 = 584 ;
	public static final short female_tokyo_kimono_top1_pattern4 = 585 ;
	public static final short female_tokyo_kimono_top1_pattern5 = 586 ;
	public static final short female_tokyo_kimono_top1_shading = 587 ;
	public static final short female_tokyo_kimono_top2_accentsbase = 588 ;
	public static final short female_tokyo_kimono_top2_accentsshading = 589 ;
	public static final short female_tokyo_kimono_top2_base = 590 ;
	public static final short female_tokyo_kimono_top2_fullcolor_base = 591 ;
	public static final short female_tokyo_kimono_top2_pattern1 = 592 ;
	public static final short female_tokyo_kimono_top2_pattern2 = 593 ;
	public static final short female_tokyo_kimono_top2_pattern3 = 594 ;
	public static final short female_tokyo_kimono_top2_pattern4 = 595 ;
	public static final short female_tokyo_kimono_top2_pattern5 = 596 ;
	public static final short female_tokyo_kimono_top2_shading = 597 ;
	/**
	 * Tokyo Street is set 6, starting at 238 + 360 = 598. Its names begin with a capital F, and
	 * its bottoms use a capital B (Bottom1, Bottom2). The shoes and tops keep lowercase piece
	 * names, so each spelling must be matched exactly.
	 */
	public static final short Female_Tokyo_Street_Bottom1_accentsbase = 598 ;
	public static final short Female_Tokyo_Street_Bottom1_accentsshading = 599 ;
	public static final short Female_Tokyo_Street_Bottom1_base = 600 ;
	public static final short Female_Tokyo_Street_Bottom1_fullcolor_base = 601 ;
	public static final short Female_Tokyo_Street_Bottom1_pattern1 = 602 ;
	public static final short Female_Tokyo_Street_Bottom1_pattern2 = 603 ;
	public static final short Female_Tokyo_Street_Bottom1_pattern3 = 604 ;
	public static final short Female_Tokyo_Street_Bottom1_pattern4 = 605 ;
	public static final short Female_Tokyo_Street_Bottom1_pattern5 = 606 ;
	public static final short Female_Tokyo_Street_Bottom1_shading = 607 ;
	public static final short Female_Tokyo_Street_Bottom2_accentsbase = 608 ;
	public static final short Female_Tokyo_Street_Bottom2_accentsshading = 609 ;
	public static final short Female_Tokyo_Street_Bottom2_base = 610 ;
	public static final short Female_Tokyo_Street_Bottom2_fullcolor_base = 611 ;
	public static final short Female_Tokyo_Street_Bottom2_pattern1 = 612 ;
	public static final short Female_Tokyo_Street_Bottom2_pattern2 = 613 ;
	public static final short Female_Tokyo_Street_Bottom2_pattern3 = 614 ;
	public static final short Female_Tokyo_Street_Bottom2_pattern4 = 615 ;
	public static final short Female_Tokyo_Street_Bottom2_pattern5 = 616 ;
	public static final short Female_Tokyo_Street_Bottom2_shading = 617 ;
	/**
	 * Tokyo Street shoes1 uses lowercase shoes1 despite the capitalized Bottom pieces before it.
	 * It starts at 598 + 20 = 618.
	 */
	public static final short Female_Tokyo_Street_shoes1_accentsbase = 618 ;
	public static final short Female_Tokyo_Street_shoes1_accentsshading = 619 ;
	public static final short Female_Tokyo_Street_shoes1_base = 620 ;
	public static final short Female_Tokyo_Street_shoes1_fullcolor_base = 621 ;
	public static final short Female_Tokyo_Street_shoes1_pattern1 = 622 ;
	public static final short Female_Tokyo_Street_shoes1_pattern2 = 623 ;
	public static final short Female_Tokyo_Street_shoes1_pattern3 = 624 ;
	public static final short Female_Tokyo_Street_shoes1_pattern4 = 625 ;
	public static final short Female_Tokyo_Street_shoes1_pattern5 = 626 ;
	public static final short Female_Tokyo_Street_shoes1_shading = 627 ;
	public static final short Female_Tokyo_Street_shoes2_accentsbase = 628 ;
	public static final short Female_Tokyo_Street_shoes2_accentsshading = 629 ;
	public static final short Female_Tokyo_Street_shoes2_base = 630 ;
	public static final short Female_Tokyo_Street_shoes2_fullcolor_base = 631 ;
	public static final short Female_Tokyo_Street_shoes2_pattern1 = 632 ;
	public static final short Female_Tokyo_Street_shoes2_pattern2 = 633 ;
	public static final short Female_Tokyo_Street_shoes2_pattern3 = 634 ;
	public static final short Female_Tokyo_Street_shoes2_pattern4 = 635 ;
	public static final short Female_Tokyo_Street_shoes2_pattern5 = 636 ;
	public static final short Female_Tokyo_Street_shoes2_shading = 637 ;
	/**
	 * Tokyo Street top1 starts at 598 + 40 = 638. Top2 ends with shading at 657, the last clothing
	 * entry.
	 */
	public static final short Female_Tokyo_Street_top1_accentsbase = 638 ;
	public static final short Female_Tokyo_Street_top1_accentsshading = 639 ;
	public static final short Female_Tokyo_Street_top1_base = 640 ;
	public static final short Female_Tokyo_Street_top1_fullcolor_base = 641 ;
	public static final short Female_Tokyo_Street_top1_pattern1 = 642 ;
	public static final short Female_Tokyo_Street_top1_pattern2 = 643 ;
	public static final short Female_Tokyo_Street_top1_pattern3 = 644 ;
	public static final short Female_Tokyo_Street_top1_pattern4 = 645 ;
	public static final short Female_Tokyo_Street_top1_pattern5 = 646 ;
	public static final short Female_Tokyo_Street_top1_shading = 647 ;
	public static final short Female_Tokyo_Street_top2_accentsbase = 648 ;
	public static final short Female_Tokyo_Street_top2_accentsshading = 649 ;
	public static final short Female_Tokyo_Street_top2_base = 650 ;
	public static final short Female_Tokyo_Street_top2_fullcolor_base = 651 ;
	public static final short Female_Tokyo_Street_top2_pattern1 = 652 ;
	public static final short Female_Tokyo_Street_top2_pattern2 = 653 ;
	public static final short Female_Tokyo_Street_top2_pattern3 = 654 ;
	public static final short Female_Tokyo_Street_top2_pattern4 = 655 ;
	public static final short Female_Tokyo_Street_top2_pattern5 = 656 ;
	public static final short Female_Tokyo_Street_top2_shading = 657 ;
	/**
	 * full_game stands alone at 658, between the clothing sets and the playfield backgrounds.
	 */
	public static final short full_game = 658 ;
	/**
	 * The eight playfield backgrounds occupy 659 to 666, in the city order Amsterdam, Barcelona,
	 * Jakarta, London, NY, Paris, Rio, Tokyo. City c, counting from 0, is
	 * gamePlayfield_Amsterdam_BG + c; for example, London (c = 3) is 662. The same city order
	 * appears in the ShowIntroScreen run.
	 */
	public static final short gamePlayfield_Amsterdam_BG = 659 ;
	public static final short gamePlayfield_Barcelona_BG = 660 ;
	public static final short gamePlayfield_Jakarta_BG = 661 ;
	public static final short gamePlayfield_London_BG = 662 ;
	public static final short gamePlayfield_NY_BG = 663 ;
	public static final short gamePlayfield_Paris_BG = 664 ;
	public static final short gamePlayfield_Rio_BG = 665 ;
	public static final short gamePlayfield_Tokyo_BG = 666 ;
	/**
	 * Hair styles run from 667 to 726: 20 styles with three colours each. Colours A, B and C are
	 * consecutive, so colorB = colorA + 1 and colorC = colorA + 2. The styles are ordered by name
	 * text, as 10 to 19, then 1, 20, and 2 to 9. This makes the style number not map linearly to
	 * an index.
	 */
	public static final short hairStyle10_colorA = 667 ;
	/**
	 * For styles 10 to 19, colorA is 667 + 3 × (N − 10). For example, hairStyle14_colorA is 667 +
	 * 12 = 679.
	 */
	public static final short hairStyle10_colorB = 668 ;
	public static final short hairStyle10_colorC = 669 ;
	public static final short hairStyle11_colorA = 670 ;
	public static final short hairStyle11_colorB = 671 ;
	public static final short hairStyle11_colorC = 672 ;
	public static final short hairStyle12_colorA = 673 ;
	public static final short hairStyle12_colorB = 674 ;
	public static final short hairStyle12_colorC = 675 ;
	public static final short hairStyle13_colorA = 676 ;
	public static final short hairStyle13_colorB = 677 ;
	public static final short hairStyle13_colorC = 678 ;
	public static final short hairStyle14_colorA = 679 ;
	public static final short hairStyle14_colorB = 680 ;
	public static final short hairStyle14_colorC = 681 ;
	public static final short hairStyle15_colorA = 682 ;
	public static final short hairStyle15_colorB = 683 ;
	public static final short hairStyle15_colorC = 684 ;
	public static final short hairStyle16_colorA = 685 ;
	public static final short hairStyle16_colorB = 686 ;
	public static final short hairStyle16_colorC = 687 ;
	public static final short hairStyle17_colorA = 688 ;
	public static final short hairStyle17_colorB = 689 ;
	public static final short hairStyle17_colorC = 690 ;
	public static final short hairStyle18_colorA = 691 ;
	public static final short hairStyle18_colorB = 692 ;
	public static final short hairStyle18_colorC = 693 ;
	public static final short hairStyle19_colorA = 694 ;
	public static final short hairStyle19_colorB = 695 ;
	public static final short hairStyle19_colorC = 696 ;
	/**
	 * hairStyle1 comes after hairStyle19, at 697, not at the start of the hair run. Any formula
	 * meant for styles 10 to 19 must not be applied to it.
	 */
	public static final short hairStyle1_colorA = 697 ;
	public static final short hairStyle1_colorB = 698 ;
	public static final short hairStyle1_colorC = 699 ;
	/**
	 * hairStyle20 sits between hairStyle1 and hairStyle2, at 700 to 702.
	 */
	public static final short hairStyle20_colorA = 700 ;
	public static final short hairStyle20_colorB = 701 ;
	public static final short hairStyle20_colorC = 702 ;
	/**
	 * For styles 2 to 9, colorA is 703 + 3 × (N − 2). For example, hairStyle9_colorA is 703 + 21 =
	 * 724, and hairStyle9_colorC is 726, the last hair entry.
	 */
	public static final short hairStyle2_colorA = 703 ;
	public static final short hairStyle2_colorB = 704 ;
	public static final short hairStyle2_colorC = 705 ;
	public static final short hairStyle3_colorA = 706 ;
	public static final short hairStyle3_colorB = 707 ;
	public static final short hairStyle3_colorC = 708 ;
	public static final short hairStyle4_colorA = 709 ;
	public static final short hairStyle4_colorB = 710 ;
	public static final short hairStyle4_colorC = 711 ;
	public static final short hairStyle5_colorA = 712 ;
	public static final short hairStyle5_colorB = 713 ;
	public static final short hairStyle5_colorC = 714 ;
	public static final short hairStyle6_colorA = 715 ;
	public static final short hairStyle6_colorB = 716 ;
	public static final short hairStyle6_colorC = 717 ;
	public static final short hairStyle7_colorA = 718 ;
	public static final short hairStyle7_colorB = 719 ;
	public static final short hairStyle7_colorC = 720 ;
	public static final short hairStyle8_colorA = 721 ;
	public static final short hairStyle8_colorB = 722 ;
	public static final short hairStyle8_colorC = 723 ;
	public static final short hairStyle9_colorA = 724 ;
	public static final short hairStyle9_colorB = 725 ;
	public static final short hairStyle9_colorC = 726 ;
	/**
	 * jojo_image_non_aliased sits at 727, right after the hair run and before the level intro
	 * character images.
	 */
	public static final short jojo_image_non_aliased = 727 ;
	/**
	 * The five level intro character images are consecutive from 728 to 732, ordered by name:
	 * Avett, Claudio, Hayley, Jojo, Ros.
	 */
	public static final short LevelIntroChars_AvettHappy = 728 ;
	public static final short LevelIntroChars_ClaudioHappy = 729 ;
	public static final short LevelIntroChars_HayleyHappy = 730 ;
	public static final short LevelIntroChars_JojoHappy = 731 ;
	public static final short LevelIntroChars_RosHappy = 732 ;
	public static final short Lock = 733 ;
	/**
	 * Lock (733) and logo_C2M (734) are single images with no related variants in the list.
	 */
	public static final short logo_C2M = 734 ;
	/**
	 * Magazine_background_tile (735) and magazine_name (736) are adjacent. The other tile image,
	 * background_stage_tile, is far away at 9.
	 */
	public static final short Magazine_background_tile = 735 ;
	public static final short magazine_name = 736 ;
	public static final short main_rack = 737 ;
	/**
	 * Modelnumber_Time_ChainStyle is a single image at 738, followed by the underwear bottom and
	 * top at 739 and 740.
	 */
	public static final short Modelnumber_Time_ChainStyle = 738 ;
	/**
	 * The model underwear comes bottom first (739), then top (740), which is the reverse of the
	 * top, bottom and shoe piece order used nowhere else in the list.
	 */
	public static final short model_underwear_bottom = 739 ;
	public static final short model_underwear_top = 740 ;
	public static final short next = 741 ;
	/**
	 * No_Clothing (742) is its own image. It is not part of any clothing set's run, so set
	 * arithmetic never reaches it.
	 */
	public static final short No_Clothing = 742 ;
	/**
	 * particleSparkle (743) and starburst (805) are separate single images far apart in the list.
	 */
	public static final short particleSparkle = 743 ;
	public static final short pause_button = 744 ;
	/**
	 * The power-up counter and its selected form are adjacent, at 745 and 746.
	 */
	public static final short PowerUp_counter = 745 ;
	public static final short PowerUp_counter_selected = 746 ;
	/**
	 * Large power-up icons 0 to 9 occupy 747 to 756. Icon n is powerup_icons0 + n; for example,
	 * icon 6 is 753.
	 */
	public static final short powerup_icons0 = 747 ;
	public static final short powerup_icons1 = 748 ;
	public static final short powerup_icons2 = 749 ;
	public static final short powerup_icons3 = 750 ;
	public static final short powerup_icons4 = 751 ;
	public static final short powerup_icons5 = 752 ;
	public static final short powerup_icons6 = 753 ;
	public static final short powerup_icons7 = 754 ;
	public static final short powerup_icons8 = 755 ;
	public static final short powerup_icons9 = 756 ;
	/**
	 * Small power-up icons 0 to 9 follow at 757 to 766. Each small icon is exactly 10 above its
	 * large form; for example, icon 4 is 751 large and 761 small.
	 */
	public static final short powerup_icons_small0 = 757 ;
	public static final short powerup_icons_small1 = 758 ;
	public static final short powerup_icons_small2 = 759 ;
	public static final short powerup_icons_small3 = 760 ;
	public static final short powerup_icons_small4 = 761 ;
	public static final short powerup_icons_small5 = 762 ;
	public static final short powerup_icons_small6 = 763 ;
	public static final short powerup_icons_small7 = 764 ;
	public static final short powerup_icons_small8 = 765 ;
	public static final short powerup_icons_small9 = 766 ;
	/**
	 * power_up_slots (767) comes directly after the small icons and is not part of either 10-entry
	 * icon run.
	 */
	public static final short power_up_slots = 767 ;
	/**
	 * publisher_splash (768) and title_screen (807) are both full single images, separated by the
	 * results and intro runs.
	 */
	public static final short publisher_splash = 768 ;
	/**
	 * The three results images sit at 769 to 771, ordered middle, over, top. Their order does not
	 * follow their screen position, so each must be referenced by name.
	 */
	public static final short results_middle = 769 ;
	public static final short results_over = 770 ;
	public static final short results_top = 771 ;
	/**
	 * score_display_normal is 772. The five star displays follow at 773 to 777, so star display n
	 * is 773 + n; for example, score_display_star_4 is 777.
	 */
	public static final short score_display_normal = 772 ;
	public static final short score_display_star_0 = 773 ;
	public static final short score_display_star_1 = 774 ;
	public static final short score_display_star_2 = 775 ;
	public static final short score_display_star_3 = 776 ;
	public static final short score_display_star_4 = 777 ;
	/**
	 * The stars-off and stars-on images are adjacent, at 778 and 779, so on = off + 1.
	 */
	public static final short score_stars_off = 778 ;
	public static final short score_stars_on = 779 ;
	/**
	 * shoe_holder (780) sits just before the intro screen run and apart from the cloth holders at
	 * 45 and 46.
	 */
	public static final short shoe_holder = 780 ;
	/**
	 * The intro screens occupy 781 to 804: eight cities with three variants each, ordered Happy,
	 * NoChars, Sad. City c, in the same order as the playfield backgrounds, and variant v give 781
	 * + 3 × c + v. For example, Paris (c = 5) Sad (v = 2) is 781 + 15 + 2 = 798.
	 */
	public static final short ShowIntroScreen_Amsterdam_Happy = 781 ;
	public static final short ShowIntroScreen_Amsterdam_NoChars = 782 ;
	public static final short ShowIntroScreen_Amsterdam_Sad = 783 ;
	public static final short ShowIntroScreen_Barcelona_Happy = 784 ;
	public static final short ShowIntroScreen_Barcelona_NoChars = 785 ;
	public static final short ShowIntroScreen_Barcelona_Sad = 786 ;
	public static final short ShowIntroScreen_Jakarta_Happy = 787 ;
	public static final short ShowIntroScreen_Jakarta_NoChars = 788 ;
	public static final short ShowIntroScreen_Jakarta_Sad = 789 ;
	/**
	 * London is city 3, so its three intro screens start at 781 + 9 = 790. Its NoChars variant is
	 * 791.
	 */
	public static final short ShowIntroScreen_London_Happy = 790 ;
	public static final short ShowIntroScreen_London_NoChars = 791 ;
	public static final short ShowIntroScreen_London_Sad = 792 ;
	/**
	 * New York uses the short NY name here, as it does in the playfield background. The clothing
	 * set instead uses newYork_ManhattanNights.
	 */
	public static final short ShowIntroScreen_NY_Happy = 793 ;
	public static final short ShowIntroScreen_NY_NoChars = 794 ;
	public static final short ShowIntroScreen_NY_Sad = 795 ;
	public static final short ShowIntroScreen_Paris_Happy = 796 ;
	public static final short ShowIntroScreen_Paris_NoChars = 797 ;
	public static final short ShowIntroScreen_Paris_Sad = 798 ;
	public static final short ShowIntroScreen_Rio_Happy = 799 ;
	public static final short ShowIntroScreen_Rio_NoChars = 800 ;
	public static final short ShowIntroScreen_Rio_Sad = 801 ;
	/**
	 * Tokyo is city 7, so its intro screens start at 781 + 21 = 802. Tokyo_Sad at 804 ends the
	 * intro run.
	 */
	public static final short ShowIntroScreen_Tokyo_Happy = 802 ;
	public static final short ShowIntroScreen_Tokyo_NoChars = 803 ;
	public static final short ShowIntroScreen_Tokyo_Sad = 804 ;
	public static final short starburst = 805 ;
	/**
	 * style_BG (806) and title_screen (807) are the last two single images before wardrobe_icon.
	 */
	public static final short style_BG = 806 ;
	public static final short title_screen = 807 ;
	/**
	 * wardrobe_icon is the final entry, at 808 = RES_MAX_IMAGES − 1. Appending another image means
	 * giving it 809 and raising RES_MAX_IMAGES to match, or the new index falls outside the stated
	 * count.
	 */
	public static final short wardrobe_icon = 808 ;
}
