/*
 * Gives a fixed numbering to a set of named items, as short compile-time constants from 0 to 791
 * with no gaps or repeats, and ends with an int bound of 792, one past the last value. The names
 * fall into runs that share a prefix: interface pieces, city markers, garment layers for each city
 * style, hair variants, power-up icons and intro screens. Within most runs a value can be worked
 * out as a base plus an offset. There is no state and there are no methods. Any class can read the
 * values by qualified name, or by name alone once it implements the interface.
 */
package c2ma.android.jojofashion3.wsvga.ads;

/**
 * Fields declared in an interface are implicitly public, static and final, so the explicit
 * modifiers below change nothing. Each value is a compile-time constant, which Java copies into
 * every class that reads it when that class is compiled. After any renumbering, every class that
 * uses these names has to be recompiled, or it keeps the old numbers. A class that implements the
 * interface can use the names without the Resources prefix.
 */
public interface Resources { 
	/**
	 * Values start at 0 here and rise by exactly one per declaration down to 791, so the order of
	 * declaration is the numbering. Adding a name anywhere but the end shifts every later value by
	 * one, and RES_MAX_IMAGES must then grow by one as well. Sums of these constants are int in
	 * Java. A sum like ArrowDown + 1 can be assigned to a short only while it is a constant
	 * expression whose value fits; otherwise a cast is needed.
	 */
	public static final short ArrowDown = 0;
	public static final short ArrowLeft = 1;
	public static final short ArrowRight = 2;
	public static final short ArrowUp = 3;
	/**
	 * Names are case-sensitive, so arrow_left (4) and ArrowLeft (1) are separate entries with
	 * separate values, as are arrow_right (5) and ArrowRight (2). Using the wrong spelling still
	 * compiles and silently yields the other entry.
	 */
	public static final short arrow_left = 4;
	public static final short arrow_right = 5;
	/**
	 * back takes 6, between the arrows and the two lettered backgrounds. background_a and
	 * background_b are 7 and 8, so background_b equals background_a + 1 as long as nothing is
	 * inserted between them. background_stage_tile follows at 9.
	 */
	public static final short back = 6;
	public static final short background_a = 7;
	public static final short background_b = 8;
	public static final short background_stage_tile = 9;
	/**
	 * balloon_end_mirror directly follows balloon_end, at 10 and 11, so the pair can be chosen as
	 * balloon_end plus 0 or 1.
	 */
	public static final short balloon_end = 10;
	public static final short balloon_end_mirror = 11;
	/**
	 * body1 through body5 run from 12 to 16, so bodyN is 11 + N; body3, for example, is 11 + 3 =
	 * 14. There is no body0, so a zero-based index k maps to body1 + k, with k from 0 to 4.
	 */
	public static final short body1 = 12;
	public static final short body2 = 13;
	public static final short body3 = 14;
	public static final short body4 = 15;
	public static final short body5 = 16;
	/**
	 * The four Button_ states occupy 17 to 20 in the order Disabled, Normal, RollOver, Selected,
	 * which is alphabetical. A state number taken from some other ordering therefore cannot simply
	 * be added to Button_Disabled.
	 */
	public static final short Button_Disabled = 17;
	public static final short Button_Normal = 18;
	public static final short Button_RollOver = 19;
	public static final short Button_Selected = 20;
	/**
	 * button_send_model_active (21) and button_send_model_not_active (22) differ by one, with the
	 * active entry first.
	 */
	public static final short button_send_model_active = 21;
	public static final short button_send_model_not_active = 22;
	/**
	 * The four count-named send entries are ordered by the spelled word: one 23, three 24, two 25,
	 * zero 26. A count n therefore does not map to a fixed base plus n. For instance, 26 + n gives
	 * 27 for n = 1, which is Button_Short_Normal, not button_send_one_models. A lookup by count
	 * needs an explicit table or switch.
	 */
	public static final short button_send_one_models = 23;
	public static final short button_send_three_models = 24;
	public static final short button_send_two_models = 25;
	public static final short button_send_zero_models = 26;
	/**
	 * The two Button_Short_ entries, 27 and 28, come after the button_send_ names rather than next
	 * to the other Button_ states at 17 to 20. Button_Short_RollOver is Button_Short_Normal + 1.
	 */
	public static final short Button_Short_Normal = 27;
	public static final short Button_Short_RollOver = 28;
	/**
	 * city_selected_0 through city_selected_7 are 29 to 36, so city_selected_k is 29 + k for k in
	 * 0..7; k = 5 gives 34. A k outside 0..7 lands on a neighbouring entry: k = 8 gives 37, which
	 * is city_unselected_0.
	 */
	public static final short city_selected_0 = 29;
	public static final short city_selected_1 = 30;
	public static final short city_selected_2 = 31;
	public static final short city_selected_3 = 32;
	public static final short city_selected_4 = 33;
	public static final short city_selected_5 = 34;
	public static final short city_selected_6 = 35;
	public static final short city_selected_7 = 36;
	/**
	 * city_unselected_k is 37 + k, which is always city_selected_k + 8 for k = 0..7; for k = 3, 32
	 * + 8 = 40. That offset holds only while the two runs keep the same length and stay adjacent.
	 */
	public static final short city_unselected_0 = 37;
	public static final short city_unselected_1 = 38;
	public static final short city_unselected_2 = 39;
	public static final short city_unselected_3 = 40;
	public static final short city_unselected_4 = 41;
	public static final short city_unselected_5 = 42;
	public static final short city_unselected_6 = 43;
	public static final short city_unselected_7 = 44;
	/**
	 * cloth_holder and cloth_holder2 are 45 and 46. The first has no numeral, so the second is
	 * cloth_holder + 1. corner_fold and dressing_room_bg follow at 47 and 48.
	 */
	public static final short cloth_holder = 45;
	public static final short cloth_holder2 = 46;
	public static final short corner_fold = 47;
	public static final short dressing_room_bg = 48;
	/**
	 * editor_button_normal (49) and editor_button_selected (50) differ by one. The
	 * editor_window_button pair at 53 and 54 keeps the same normal-then-selected order, so in both
	 * pairs selected equals normal + 1.
	 */
	public static final short editor_button_normal = 49;
	public static final short editor_button_selected = 50;
	/**
	 * editor_window_a and editor_window_b are 51 and 52 and sit between the two button pairs, so
	 * the editor entries fill 49 to 54 without a break.
	 */
	public static final short editor_window_a = 51;
	public static final short editor_window_b = 52;
	public static final short editor_window_button_normal = 53;
	public static final short editor_window_button_selected = 54;
	/**
	 * Garment layers start here and run to 640. A full garment group has ten consecutive values in
	 * the order accentsBase, accentsShading, base, fullcolor_base, pattern1 to pattern5, shading.
	 * Within a style the groups come as bottom1, bottom2, shoes1, shoes2, top1, top2. Here bottom1
	 * spans 55 to 64, so female_amsterdam_urbanrasta_bottom1_pattern3, at layer 6, is 55 + 6 = 61.
	 */
	public static final short female_amsterdam_urbanrasta_bottom1_accentsBase = 55;
	public static final short female_amsterdam_urbanrasta_bottom1_accentsShading = 56;
	public static final short female_amsterdam_urbanrasta_bottom1_base = 57;
	public static final short female_amsterdam_urbanrasta_bottom1_fullcolor_base = 58;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern1 = 59;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern2 = 60;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern3 = 61;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern4 = 62;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern5 = 63;
	public static final short female_amsterdam_urbanrasta_bottom1_shading = 64;
	/**
	 * bottom2 repeats the ten-entry layout ten values later, from 65 to 74, so in this style each
	 * bottom2 layer equals its bottom1 counterpart + 10.
	 */
	public static final short female_amsterdam_urbanrasta_bottom2_accentsBase = 65;
	public static final short female_amsterdam_urbanrasta_bottom2_accentsShading = 66;
	public static final short female_amsterdam_urbanrasta_bottom2_base = 67;
	public static final short female_amsterdam_urbanrasta_bottom2_fullcolor_base = 68;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern1 = 69;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern2 = 70;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern3 = 71;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern4 = 72;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern5 = 73;
	public static final short female_amsterdam_urbanrasta_bottom2_shading = 74;
	/**
	 * The Amsterdam shoe groups have five entries each and no pattern entries: accentsBase,
	 * accentsShading, base, fullcolor_base, shading. shoes1 covers 75 to 79 and shoes2 covers 80
	 * to 84. The shading layer therefore sits at offset 4 here instead of 9, and offsets taken
	 * from ten-entry groups do not apply.
	 */
	public static final short female_amsterdam_urbanrasta_shoes1_accentsBase = 75;
	public static final short female_amsterdam_urbanrasta_shoes1_accentsShading = 76;
	public static final short female_amsterdam_urbanrasta_shoes1_base = 77;
	public static final short female_amsterdam_urbanrasta_shoes1_fullcolor_base = 78;
	public static final short female_amsterdam_urbanrasta_shoes1_shading = 79;
	public static final short female_amsterdam_urbanrasta_shoes2_accentsBase = 80;
	public static final short female_amsterdam_urbanrasta_shoes2_accentsShading = 81;
	public static final short female_amsterdam_urbanrasta_shoes2_base = 82;
	public static final short female_amsterdam_urbanrasta_shoes2_fullcolor_base = 83;
	public static final short female_amsterdam_urbanrasta_shoes2_shading = 84;
	/**
	 * Because both shoe groups are short, the Amsterdam style has 50 entries (55 to 104) instead
	 * of 60. top1 starts at 85, which is 55 + 30, not the 55 + 40 that a ten-per-group layout
	 * would give.
	 */
	public static final short female_amsterdam_urbanrasta_top1_accentsBase = 85;
	public static final short female_amsterdam_urbanrasta_top1_accentsShading = 86;
	public static final short female_amsterdam_urbanrasta_top1_base = 87;
	public static final short female_amsterdam_urbanrasta_top1_fullcolor_base = 88;
	public static final short female_amsterdam_urbanrasta_top1_pattern1 = 89;
	public static final short female_amsterdam_urbanrasta_top1_pattern2 = 90;
	public static final short female_amsterdam_urbanrasta_top1_pattern3 = 91;
	public static final short female_amsterdam_urbanrasta_top1_pattern4 = 92;
	public static final short female_amsterdam_urbanrasta_top1_pattern5 = 93;
	public static final short female_amsterdam_urbanrasta_top1_shading = 94;
	/**
	 * top2 again has ten entries, 95 to 104. female_amsterdam_urbanrasta_top2_shading at 104 is
	 * the last Amsterdam value, and the next style begins at 105.
	 */
	public static final short female_amsterdam_urbanrasta_top2_accentsBase = 95;
	public static final short female_amsterdam_urbanrasta_top2_accentsShading = 96;
	public static final short female_amsterdam_urbanrasta_top2_base = 97;
	public static final short female_amsterdam_urbanrasta_top2_fullcolor_base = 98;
	public static final short female_amsterdam_urbanrasta_top2_pattern1 = 99;
	public static final short female_amsterdam_urbanrasta_top2_pattern2 = 100;
	public static final short female_amsterdam_urbanrasta_top2_pattern3 = 101;
	public static final short female_amsterdam_urbanrasta_top2_pattern4 = 102;
	public static final short female_amsterdam_urbanrasta_top2_pattern5 = 103;
	public static final short female_amsterdam_urbanrasta_top2_shading = 104;
	/**
	 * The Barcelona style spells its accent names in lowercase (accentsbase, accentsshading),
	 * unlike the camel-case Amsterdam names, so a reference must match each style's own spelling
	 * exactly. All six Barcelona groups have ten entries, covering 105 to 164, 60 values in all.
	 */
	public static final short female_barcelona_flamenco_bottom1_accentsbase = 105;
	public static final short female_barcelona_flamenco_bottom1_accentsshading = 106;
	public static final short female_barcelona_flamenco_bottom1_base = 107;
	public static final short female_barcelona_flamenco_bottom1_fullcolor_base = 108;
	public static final short female_barcelona_flamenco_bottom1_pattern1 = 109;
	public static final short female_barcelona_flamenco_bottom1_pattern2 = 110;
	public static final short female_barcelona_flamenco_bottom1_pattern3 = 111;
	public static final short female_barcelona_flamenco_bottom1_pattern4 = 112;
	public static final short female_barcelona_flamenco_bottom1_pattern5 = 113;
	public static final short female_barcelona_flamenco_bottom1_shading = 114;
	/**
	 * Barcelona bottom2 spans 115 to 124; its fullcolor_base, layer 3, is 105 + 10 + 3 = 118.
	 */
	public static final short female_barcelona_flamenco_bottom2_accentsbase = 115;
	public static final short female_barcelona_flamenco_bottom2_accentsshading = 116;
	public static final short female_barcelona_flamenco_bottom2_base = 117;
	public static final short female_barcelona_flamenco_bottom2_fullcolor_base = 118;
	public static final short female_barcelona_flamenco_bottom2_pattern1 = 119;
	public static final short female_barcelona_flamenco_bottom2_pattern2 = 120;
	public static final short female_barcelona_flamenco_bottom2_pattern3 = 121;
	public static final short female_barcelona_flamenco_bottom2_pattern4 = 122;
	public static final short female_barcelona_flamenco_bottom2_pattern5 = 123;
	public static final short female_barcelona_flamenco_bottom2_shading = 124;
	/**
	 * Unlike Amsterdam, the Barcelona shoe groups include pattern1 to pattern5. shoes1 therefore
	 * spans the full ten values 125 to 134, with its shading at offset 9.
	 */
	public static final short female_barcelona_flamenco_shoes1_accentsbase = 125;
	public static final short female_barcelona_flamenco_shoes1_accentsshading = 126;
	public static final short female_barcelona_flamenco_shoes1_base = 127;
	public static final short female_barcelona_flamenco_shoes1_fullcolor_base = 128;
	public static final short female_barcelona_flamenco_shoes1_pattern1 = 129;
	public static final short female_barcelona_flamenco_shoes1_pattern2 = 130;
	public static final short female_barcelona_flamenco_shoes1_pattern3 = 131;
	public static final short female_barcelona_flamenco_shoes1_pattern4 = 132;
	public static final short female_barcelona_flamenco_shoes1_pattern5 = 133;
	public static final short female_barcelona_flamenco_shoes1_shading = 134;
	public static final short female_barcelona_flamenco_shoes2_accentsbase = 135;
	public static final short female_barcelona_flamenco_shoes2_accentsshading = 136;
	public static final short female_barcelona_flamenco_shoes2_base = 137;
	public static final short female_barcelona_flamenco_shoes2_fullcolor_base = 138;
	public static final short female_barcelona_flamenco_shoes2_pattern1 = 139;
	public static final short female_barcelona_flamenco_shoes2_pattern2 = 140;
	public static final short female_barcelona_flamenco_shoes2_pattern3 = 141;
	public static final short female_barcelona_flamenco_shoes2_pattern4 = 142;
	public static final short female_barcelona_flamenco_shoes2_pattern5 = 143;
	public static final short female_barcelona_flamenco_shoes2_shading = 144;
	/**
	 * Barcelona top1 begins at 145 = 105 + 40. That is the ten-per-group position of the fifth
	 * group, which the shorter Amsterdam layout did not reach.
	 */
	public static final short female_barcelona_flamenco_top1_accentsbase = 145;
	public static final short female_barcelona_flamenco_top1_accentsshading = 146;
	public static final short female_barcelona_flamenco_top1_base = 147;
	public static final short female_barcelona_flamenco_top1_fullcolor_base = 148;
	public static final short female_barcelona_flamenco_top1_pattern1 = 149;
	public static final short female_barcelona_flamenco_top1_pattern2 = 150;
	public static final short female_barcelona_flamenco_top1_pattern3 = 151;
	public static final short female_barcelona_flamenco_top1_pattern4 = 152;
	public static final short female_barcelona_flamenco_top1_pattern5 = 153;
	public static final short female_barcelona_flamenco_top1_shading = 154;
	public static final short female_barcelona_flamenco_top2_accentsbase = 155;
	public static final short female_barcelona_flamenco_top2_accentsshading = 156;
	public static final short female_barcelona_flamenco_top2_base = 157;
	public static final short female_barcelona_flamenco_top2_fullcolor_base = 158;
	public static final short female_barcelona_flamenco_top2_pattern1 = 159;
	public static final short female_barcelona_flamenco_top2_pattern2 = 160;
	public static final short female_barcelona_flamenco_top2_pattern3 = 161;
	public static final short female_barcelona_flamenco_top2_pattern4 = 162;
	public static final short female_barcelona_flamenco_top2_pattern5 = 163;
	public static final short female_barcelona_flamenco_top2_shading = 164;
	/**
	 * Jakarta names mix spellings: accentsbase is lowercase throughout. accentsShading has a
	 * capital S in bottom1, bottom2, top1 and top2, while the two shoe groups use accentsshading.
	 * bottom1 starts at 165.
	 */
	public static final short female_jakarta_boldbetawi_bottom1_accentsbase = 165;
	public static final short female_jakarta_boldbetawi_bottom1_accentsShading = 166;
	public static final short female_jakarta_boldbetawi_bottom1_base = 167;
	public static final short female_jakarta_boldbetawi_bottom1_fullcolor_base = 168;
	public static final short female_jakarta_boldbetawi_bottom1_pattern1 = 169;
	public static final short female_jakarta_boldbetawi_bottom1_pattern2 = 170;
	public static final short female_jakarta_boldbetawi_bottom1_pattern3 = 171;
	public static final short female_jakarta_boldbetawi_bottom1_pattern4 = 172;
	public static final short female_jakarta_boldbetawi_bottom1_pattern5 = 173;
	public static final short female_jakarta_boldbetawi_bottom1_shading = 174;
	public static final short female_jakarta_boldbetawi_bottom2_accentsbase = 175;
	public static final short female_jakarta_boldbetawi_bottom2_accentsShading = 176;
	public static final short female_jakarta_boldbetawi_bottom2_base = 177;
	public static final short female_jakarta_boldbetawi_bottom2_fullcolor_base = 178;
	public static final short female_jakarta_boldbetawi_bottom2_pattern1 = 179;
	public static final short female_jakarta_boldbetawi_bottom2_pattern2 = 180;
	public static final short female_jakarta_boldbetawi_bottom2_pattern3 = 181;
	public static final short female_jakarta_boldbetawi_bottom2_pattern4 = 182;
	public static final short female_jakarta_boldbetawi_bottom2_pattern5 = 183;
	public static final short female_jakarta_boldbetawi_bottom2_shading = 184;
	public static final short female_jakarta_boldbetawi_shoes1_accentsbase = 185;
	public static final short female_jakarta_boldbetawi_shoes1_accentsshading = 186;
	public static final short female_jakarta_boldbetawi_shoes1_base = 187;
	public static final short female_jakarta_boldbetawi_shoes1_fullcolor_base = 188;
	public static final short female_jakarta_boldbetawi_shoes1_pattern1 = 189;
	public static final short female_jakarta_boldbetawi_shoes1_pattern2 = 190;
	public static final short female_jakarta_boldbetawi_shoes1_pattern3 = 191;
	public static final short female_jakarta_boldbetawi_shoes1_pattern4 = 192;
	public static final short female_jakarta_boldbetawi_shoes1_pattern5 = 193;
	public static final short female_jakarta_boldbetawi_shoes1_shading = 194;
	/**
	 * Jakarta shoes2 has six entries, 195 to 200: the four shared layers, pattern1 only, then
	 * shading. Because this group is four short, the Jakarta style has 56 values (165 to 220).
	 */
	public static final short female_jakarta_boldbetawi_shoes2_accentsbase = 195;
	public static final short female_jakarta_boldbetawi_shoes2_accentsshading = 196;
	public static final short female_jakarta_boldbetawi_shoes2_base = 197;
	public static final short female_jakarta_boldbetawi_shoes2_fullcolor_base = 198;
	public static final short female_jakarta_boldbetawi_shoes2_pattern1 = 199;
	public static final short female_jakarta_boldbetawi_shoes2_shading = 200;
	/**
	 * Because shoes2 is short, Jakarta top1 starts at 201, not at 165 + 40 = 205. A position
	 * computed from the style start at ten per group lands four entries too far in both top
	 * groups. For example, female_jakarta_boldbetawi_top1_base is 203, while 165 + 40 + 2 = 207 is
	 * top1_pattern3.
	 */
	public static final short female_jakarta_boldbetawi_top1_accentsbase = 201;
	public static final short female_jakarta_boldbetawi_top1_accentsShading = 202;
	public static final short female_jakarta_boldbetawi_top1_base = 203;
	public static final short female_jakarta_boldbetawi_top1_fullcolor_base = 204;
	public static final short female_jakarta_boldbetawi_top1_pattern1 = 205;
	public static final short female_jakarta_boldbetawi_top1_pattern2 = 206;
	public static final short female_jakarta_boldbetawi_top1_pattern3 = 207;
	public static final short female_jakarta_boldbetawi_top1_pattern4 = 208;
	public static final short female_jakarta_boldbetawi_top1_pattern5 = 209;
	public static final short female_jakarta_boldbetawi_top1_shading = 210;
	/**
	 * top2 spans 211 to 220 with the usual ten entries; its shading at 220 closes the Jakarta
	 * range.
	 */
	public static final short female_jakarta_boldbetawi_top2_accentsbase = 211;
	public static final short female_jakarta_boldbetawi_top2_accentsShading = 212;
	public static final short female_jakarta_boldbetawi_top2_base = 213;
	public static final short female_jakarta_boldbetawi_top2_fullcolor_base = 214;
	public static final short female_jakarta_boldbetawi_top2_pattern1 = 215;
	public static final short female_jakarta_boldbetawi_top2_pattern2 = 216;
	public static final short female_jakarta_boldbetawi_top2_pattern3 = 217;
	public static final short female_jakarta_boldbetawi_top2_pattern4 = 218;
	public static final short female_jakarta_boldbetawi_top2_pattern5 = 219;
	public static final short female_jakarta_boldbetawi_top2_shading = 220;
	/**
	 * From London onward every style has six ten-entry groups, 60 values, and the styles follow at
	 * a stride of 60: london 221, newYork 281, paris 341, rio 401, tokyo gothiclolita 461, tokyo
	 * kimono 521, tokyo Street 581. In these styles a layer sits at start + 10 * group + layer.
	 * Group runs 0 to 5 for bottom1, bottom2, shoes1, shoes2, top1, top2, and layer runs 0 to 9 in
	 * the listed order.
	 */
	public static final short female_london_street_bottom1_accentsbase = 221;
	public static final short female_london_street_bottom1_accentsshading = 222;
	public static final short female_london_street_bottom1_base = 223;
	public static final short female_london_street_bottom1_fullcolor_base = 224;
	public static final short female_london_street_bottom1_pattern1 = 225;
	public static final short female_london_street_bottom1_pattern2 = 226;
	public static final short female_london_street_bottom1_pattern3 = 227;
	public static final short female_london_street_bottom1_pattern4 = 228;
	public static final short female_london_street_bottom1_pattern5 = 229;
	public static final short female_london_street_bottom1_shading = 230;
	public static final short female_london_street_bottom2_accentsbase = 231;
	public static final short female_london_street_bottom2_accentsshading = 232;
	public static final short female_london_street_bottom2_base = 233;
	public static final short female_london_street_bottom2_fullcolor_base = 234;
	public static final short female_london_street_bottom2_pattern1 = 235;
	public static final short female_london_street_bottom2_pattern2 = 236;
	public static final short female_london_street_bottom2_pattern3 = 237;
	public static final short female_london_street_bottom2_pattern4 = 238;
	public static final short female_london_street_bottom2_pattern5 = 239;
	public static final short female_london_street_bottom2_shading = 240;
	/**
	 * London shoes1 is group 2 and begins at 221 + 20 = 241; its fullcolor_base, layer 3, is 244.
	 */
	public static final short female_london_street_shoes1_accentsbase = 241;
	public static final short female_london_street_shoes1_accentsshading = 242;
	public static final short female_london_street_shoes1_base = 243;
	public static final short female_london_street_shoes1_fullcolor_base = 244;
	public static final short female_london_street_shoes1_pattern1 = 245;
	public static final short female_london_street_shoes1_pattern2 = 246;
	public static final short female_london_street_shoes1_pattern3 = 247;
	public static final short female_london_street_shoes1_pattern4 = 248;
	public static final short female_london_street_shoes1_pattern5 = 249;
	public static final short female_london_street_shoes1_shading = 250;
	public static final short female_london_street_shoes2_accentsbase = 251;
	public static final short female_london_street_shoes2_accentsshading = 252;
	public static final short female_london_street_shoes2_base = 253;
	public static final short female_london_street_shoes2_fullcolor_base = 254;
	/**
	 * London shoes2 is group 3, spanning 221 + 30 = 251 to 260, and has all five pattern entries,
	 * unlike the Amsterdam shoes.
	 */
	public static final short female_london_street_shoes2_pattern1 = 255;
	public static final short female_london_street_shoes2_pattern2 = 256;
	public static final short female_london_street_shoes2_pattern3 = 257;
	public static final short female_london_street_shoes2_pattern4 = 258;
	public static final short female_london_street_shoes2_pattern5 = 259;
	public static final short female_london_street_shoes2_shading = 260;
	public static final short female_london_street_top1_accentsbase = 261;
	public static final short female_london_street_top1_accentsshading = 262;
	public static final short female_london_street_top1_base = 263;
	public static final short female_london_street_top1_fullcolor_base = 264;
	public static final short female_london_street_top1_pattern1 = 265;
	public static final short female_london_street_top1_pattern2 = 266;
	public static final short female_london_street_top1_pattern3 = 267;
	public static final short female_london_street_top1_pattern4 = 268;
	public static final short female_london_street_top1_pattern5 = 269;
	public static final short female_london_street_top1_shading = 270;
	public static final short female_london_street_top2_accentsbase = 271;
	public static final short female_london_street_top2_accentsshading = 272;
	public static final short female_london_street_top2_base = 273;
	public static final short female_london_street_top2_fullcolor_base = 274;
	public static final short female_london_street_top2_pattern1 = 275;
	public static final short female_london_street_top2_pattern2 = 276;
	public static final short female_london_street_top2_pattern3 = 277;
	public static final short female_london_street_top2_pattern4 = 278;
	public static final short female_london_street_top2_pattern5 = 279;
	public static final short female_london_street_top2_shading = 280;
	/**
	 * newYork keeps the mixed-case segment ManhattanNights, and its start of 281 is 221 + 60.
	 * female_newYork_ManhattanNights_shoes2_base, group 3 and layer 2, works out to 281 + 30 + 2 =
	 * 313.
	 */
	public static final short female_newYork_ManhattanNights_bottom1_accentsbase = 281;
	public static final short female_newYork_ManhattanNights_bottom1_accentsshading = 282;
	public static final short female_newYork_ManhattanNights_bottom1_base = 283;
	public static final short female_newYork_ManhattanNights_bottom1_fullcolor_base = 284;
	public static final short female_newYork_ManhattanNights_bottom1_pattern1 = 285;
	public static final short female_newYork_ManhattanNights_bottom1_pattern2 = 286;
	public static final short female_newYork_ManhattanNights_bottom1_pattern3 = 287;
	public static final short female_newYork_ManhattanNights_bottom1_pattern4 = 288;
	public static final short female_newYork_ManhattanNights_bottom1_pattern5 = 289;
	public static final short female_newYork_ManhattanNights_bottom1_shading = 290;
	public static final short female_newYork_ManhattanNights_bottom2_accentsbase = 291;
	public static final short female_newYork_ManhattanNights_bottom2_accentsshading = 292;
	public static final short female_newYork_ManhattanNights_bottom2_base = 293;
	public static final short female_newYork_ManhattanNights_bottom2_fullcolor_base = 294;
	public static final short female_newYork_ManhattanNights_bottom2_pattern1 = 295;
	public static final short female_newYork_ManhattanNights_bottom2_pattern2 = 296;
	public static final short female_newYork_ManhattanNights_bottom2_pattern3 = 297;
	public static final short female_newYork_ManhattanNights_bottom2_pattern4 = 298;
	public static final short female_newYork_ManhattanNights_bottom2_pattern5 = 299;
	public static final short female_newYork_ManhattanNights_bottom2_shading = 300;
	public static final short female_newYork_ManhattanNights_shoes1_accentsbase = 301;
	public static final short female_newYork_ManhattanNights_shoes1_accentsshading = 302;
	public static final short female_newYork_ManhattanNights_shoes1_base = 303;
	public static final short female_newYork_ManhattanNights_shoes1_fullcolor_base = 304;
	public static final short female_newYork_ManhattanNights_shoes1_pattern1 = 305;
	public static final short female_newYork_ManhattanNights_shoes1_pattern2 = 306;
	public static final short female_newYork_ManhattanNights_shoes1_pattern3 = 307;
	public static final short female_newYork_ManhattanNights_shoes1_pattern4 = 308;
	public static final short female_newYork_ManhattanNights_shoes1_pattern5 = 309;
	public static final short female_newYork_ManhattanNights_shoes1_shading = 310;
	public static final short female_newYork_ManhattanNights_shoes2_accentsbase = 311;
	public static final short female_newYork_ManhattanNights_shoes2_accentsshading = 312;
	public static final short female_newYork_ManhattanNights_shoes2_base = 313;
	public static final short female_newYork_ManhattanNights_shoes2_fullcolor_base = 314;
	public static final short female_newYork_ManhattanNights_shoes2_pattern1 = 315;
	public static final short female_newYork_ManhattanNights_shoes2_pattern2 = 316;
	public static final short female_newYork_ManhattanNights_shoes2_pattern3 = 317;
	public static final short female_newYork_ManhattanNights_shoes2_pattern4 = 318;
	public static final short female_newYork_ManhattanNights_shoes2_pattern5 = 319;
	public static final short female_newYork_ManhattanNights_shoes2_shading = 320;
	public static final short female_newYork_ManhattanNights_top1_accentsbase = 321;
	public static final short female_newYork_ManhattanNights_top1_accentsshading = 322;
	public static final short female_newYork_ManhattanNights_top1_base = 323;
	public static final short female_newYork_ManhattanNights_top1_fullcolor_base = 324;
	public static final short female_newYork_ManhattanNights_top1_pattern1 = 325;
	public static final short female_newYork_ManhattanNights_top1_pattern2 = 326;
	public static final short female_newYork_ManhattanNights_top1_pattern3 = 327;
	public static final short female_newYork_ManhattanNights_top1_pattern4 = 328;
	public static final short female_newYork_ManhattanNights_top1_pattern5 = 329;
	public static final short female_newYork_ManhattanNights_top1_shading = 330;
	public static final short female_newYork_ManhattanNights_top2_accentsbase = 331;
	public static final short female_newYork_ManhattanNights_top2_accentsshading = 332;
	public static final short female_newYork_ManhattanNights_top2_base = 333;
	public static final short female_newYork_ManhattanNights_top2_fullcolor_base = 334;
	public static final short female_newYork_ManhattanNights_top2_pattern1 = 335;
	public static final short female_newYork_ManhattanNights_top2_pattern2 = 336;
	public static final short female_newYork_ManhattanNights_top2_pattern3 = 337;
	public static final short female_newYork_ManhattanNights_top2_pattern4 = 338;
	public static final short female_newYork_ManhattanNights_top2_pattern5 = 339;
	public static final short female_newYork_ManhattanNights_top2_shading = 340;
	/**
	 * paris starts at 341 = 221 + 2 * 60. Tracing female_paris_moulinRouge_top1_pattern3: group 4
	 * gives 341 + 40 = 381, and pattern3 is layer 6, so the result is 387.
	 */
	public static final short female_paris_moulinRouge_bottom1_accentsbase = 341;
	public static final short female_paris_moulinRouge_bottom1_accentsshading = 342;
	public static final short female_paris_moulinRouge_bottom1_base = 343;
	public static final short female_paris_moulinRouge_bottom1_fullcolor_base = 344;
	public static final short female_paris_moulinRouge_bottom1_pattern1 = 345;
	public static final short female_paris_moulinRouge_bottom1_pattern2 = 346;
	public static final short female_paris_moulinRouge_bottom1_pattern3 = 347;
	public static final short female_paris_moulinRouge_bottom1_pattern4 = 348;
	public static final short female_paris_moulinRouge_bottom1_pattern5 = 349;
	public static final short female_paris_moulinRouge_bottom1_shading = 350;
	public static final short female_paris_moulinRouge_bottom2_accentsbase = 351;
	public static final short female_paris_moulinRouge_bottom2_accentsshading = 352;
	public static final short female_paris_moulinRouge_bottom2_base = 353;
	public static final short female_paris_moulinRouge_bottom2_fullcolor_base = 354;
	public static final short female_paris_moulinRouge_bottom2_pattern1 = 355;
	public static final short female_paris_moulinRouge_bottom2_pattern2 = 356;
	public static final short female_paris_moulinRouge_bottom2_pattern3 = 357;
	public static final short female_paris_moulinRouge_bottom2_pattern4 = 358;
	public static final short female_paris_moulinRouge_bottom2_pattern5 = 359;
	public static final short female_paris_moulinRouge_bottom2_shading = 360;
	/**
	 * paris shoes1 spans 361 to 370; female_paris_moulinRouge_shoes1_shading, layer 9, is 361 + 9
	 * = 370.
	 */
	public static final short female_paris_moulinRouge_shoes1_accentsbase = 361;
	public static final short female_paris_moulinRouge_shoes1_accentsshading = 362;
	public static final short female_paris_moulinRouge_shoes1_base = 363;
	public static final short female_paris_moulinRouge_shoes1_fullcolor_base = 364;
	public static final short female_paris_moulinRouge_shoes1_pattern1 = 365;
	public static final short female_paris_moulinRouge_shoes1_pattern2 = 366;
	public static final short female_paris_moulinRouge_shoes1_pattern3 = 367;
	public static final short female_paris_moulinRouge_shoes1_pattern4 = 368;
	public static final short female_paris_moulinRouge_shoes1_pattern5 = 369;
	public static final short female_paris_moulinRouge_shoes1_shading = 370;
	public static final short female_paris_moulinRouge_shoes2_accentsbase = 371;
	public static final short female_paris_moulinRouge_shoes2_accentsshading = 372;
	public static final short female_paris_moulinRouge_shoes2_base = 373;
	public static final short female_paris_moulinRouge_shoes2_fullcolor_base = 374;
	public static final short female_paris_moulinRouge_shoes2_pattern1 = 375;
	public static final short female_paris_moulinRouge_shoes2_pattern2 = 376;
	public static final short female_paris_moulinRouge_shoes2_pattern3 = 377;
	public static final short female_paris_moulinRouge_shoes2_pattern4 = 378;
	public static final short female_paris_moulinRouge_shoes2_pattern5 = 379;
	public static final short female_paris_moulinRouge_shoes2_shading = 380;
	public static final short female_paris_moulinRouge_top1_accentsbase = 381;
	public static final short female_paris_moulinRouge_top1_accentsshading = 382;
	public static final short female_paris_moulinRouge_top1_base = 383;
	public static final short female_paris_moulinRouge_top1_fullcolor_base = 384;
	public static final short female_paris_moulinRouge_top1_pattern1 = 385;
	public static final short female_paris_moulinRouge_top1_pattern2 = 386;
	public static final short female_paris_moulinRouge_top1_pattern3 = 387;
	public static final short female_paris_moulinRouge_top1_pattern4 = 388;
	public static final short female_paris_moulinRouge_top1_pattern5 = 389;
	public static final short female_paris_moulinRouge_top1_shading = 390;
	public static final short female_paris_moulinRouge_top2_accentsbase = 391;
	public static final short female_paris_moulinRouge_top2_accentsshading = 392;
	public static final short female_paris_moulinRouge_top2_base = 393;
	public static final short female_paris_moulinRouge_top2_fullcolor_base = 394;
	public static final short female_paris_moulinRouge_top2_pattern1 = 395;
	public static final short female_paris_moulinRouge_top2_pattern2 = 396;
	public static final short female_paris_moulinRouge_top2_pattern3 = 397;
	public static final short female_paris_moulinRouge_top2_pattern4 = 398;
	public static final short female_paris_moulinRouge_top2_pattern5 = 399;
	public static final short female_paris_moulinRouge_top2_shading = 400;
	/**
	 * rio starts at 401 = 221 + 3 * 60. Its last value, female_rio_copacabana_top2_shading, is 401
	 * + 50 + 9 = 460.
	 */
	public static final short female_rio_copacabana_bottom1_accentsbase = 401;
	public static final short female_rio_copacabana_bottom1_accentsshading = 402;
	public static final short female_rio_copacabana_bottom1_base = 403;
	public static final short female_rio_copacabana_bottom1_fullcolor_base = 404;
	public static final short female_rio_copacabana_bottom1_pattern1 = 405;
	public static final short female_rio_copacabana_bottom1_pattern2 = 406;
	public static final short female_rio_copacabana_bottom1_pattern3 = 407;
	public static final short female_rio_copacabana_bottom1_pattern4 = 408;
	public static final short female_rio_copacabana_bottom1_pattern5 = 409;
	public static final short female_rio_copacabana_bottom1_shading = 410;
	public static final short female_rio_copacabana_bottom2_accentsbase = 411;
	public static final short female_rio_copacabana_bottom2_accentsshading = 412;
	public static final short female_rio_copacabana_bottom2_base = 413;
	public static final short female_rio_copacabana_bottom2_fullcolor_base = 414;
	public static final short female_rio_copacabana_bottom2_pattern1 = 415;
	public static final short female_rio_copacabana_bottom2_pattern2 = 416;
	public static final short female_rio_copacabana_bottom2_pattern3 = 417;
	public static final short female_rio_copacabana_bottom2_pattern4 = 418;
	public static final short female_rio_copacabana_bottom2_pattern5 = 419;
	public static final short female_rio_copacabana_bottom2_shading = 420;
	public static final short female_rio_copacabana_shoes1_accentsbase = 421;
	public static final short female_rio_copacabana_shoes1_accentsshading = 422;
	public static final short female_rio_copacabana_shoes1_base = 423;
	public static final short female_rio_copacabana_shoes1_fullcolor_base = 424;
	public static final short female_rio_copacabana_shoes1_pattern1 = 425;
	public static final short female_rio_copacabana_shoes1_pattern2 = 426;
	public static final short female_rio_copacabana_shoes1_pattern3 = 427;
	public static final short female_rio_copacabana_shoes1_pattern4 = 428;
	public static final short female_rio_copacabana_shoes1_pattern5 = 429;
	public static final short female_rio_copacabana_shoes1_shading = 430;
	/**
	 * rio shoes2 starts at 401 + 30 = 431; its pattern1, layer 4, is 435.
	 */
	public static final short female_rio_copacabana_shoes2_accentsbase = 431;
	public static final short female_rio_copacabana_shoes2_accentsshading = 432;
	public static final short female_rio_copacabana_shoes2_base = 433;
	public static final short female_rio_copacabana_shoes2_fullcolor_base = 434;
	public static final short female_rio_copacabana_shoes2_pattern1 = 435;
	public static final short female_rio_copacabana_shoes2_pattern2 = 436;
	public static final short female_rio_copacabana_shoes2_pattern3 = 437;
	public static final short female_rio_copacabana_shoes2_pattern4 = 438;
	public static final short female_rio_copacabana_shoes2_pattern5 = 439;
	public static final short female_rio_copacabana_shoes2_shading = 440;
	public static final short female_rio_copacabana_top1_accentsbase = 441;
	public static final short female_rio_copacabana_top1_accentsshading = 442;
	public static final short female_rio_copacabana_top1_base = 443;
	public static final short female_rio_copacabana_top1_fullcolor_base = 444;
	public static final short female_rio_copacabana_top1_pattern1 = 445;
	public static final short female_rio_copacabana_top1_pattern2 = 446;
	public static final short female_rio_copacabana_top1_pattern3 = 447;
	public static final short female_rio_copacabana_top1_pattern4 = 448;
	public static final short female_rio_copacabana_top1_pattern5 = 449;
	public static final short female_rio_copacabana_top1_shading = 450;
	public static final short female_rio_copacabana_top2_accentsbase = 451;
	public static final short female_rio_copacabana_top2_accentsshading = 452;
	public static final short female_rio_copacabana_top2_base = 453;
	public static final short female_rio_copacabana_top2_fullcolor_base = 454;
	public static final short female_rio_copacabana_top2_pattern1 = 455;
	public static final short female_rio_copacabana_top2_pattern2 = 456;
	public static final short female_rio_copacabana_top2_pattern3 = 457;
	public static final short female_rio_copacabana_top2_pattern4 = 458;
	public static final short female_rio_copacabana_top2_pattern5 = 459;
	public static final short female_rio_copacabana_top2_shading = 460;
	/**
	 * Three tokyo styles follow one another. gothiclolita comes first, starting at 461 = 221 + 4 *
	 * 60 and ending at 520.
	 */
	public static final short female_tokyo_gothiclolita_bottom1_accentsbase = 461;
	public static final short female_tokyo_gothiclolita_bottom1_accentsshading = 462;
	public static final short female_tokyo_gothiclolita_bottom1_base = 463;
	public static final short female_tokyo_gothiclolita_bottom1_fullcolor_base = 464;
	public static final short female_tokyo_gothiclolita_bottom1_pattern1 = 465;
	public static final short female_tokyo_gothiclolita_bottom1_pattern2 = 466;
	public static final short female_tokyo_gothiclolita_bottom1_pattern3 = 467;
	public static final short female_tokyo_gothiclolita_bottom1_pattern4 = 468;
	public static final short female_tokyo_gothiclolita_bottom1_pattern5 = 469;
	public static final short female_tokyo_gothiclolita_bottom1_shading = 470;
	public static final short female_tokyo_gothiclolita_bottom2_accentsbase = 471;
	public static final short female_tokyo_gothiclolita_bottom2_accentsshading = 472;
	public static final short female_tokyo_gothiclolita_bottom2_base = 473;
	public static final short female_tokyo_gothiclolita_bottom2_fullcolor_base = 474;
	public static final short female_tokyo_gothiclolita_bottom2_pattern1 = 475;
	public static final short female_tokyo_gothiclolita_bottom2_pattern2 = 476;
	public static final short female_tokyo_gothiclolita_bottom2_pattern3 = 477;
	public static final short female_tokyo_gothiclolita_bottom2_pattern4 = 478;
	public static final short female_tokyo_gothiclolita_bottom2_pattern5 = 479;
	public static final short female_tokyo_gothiclolita_bottom2_shading = 480;
	/**
	 * gothiclolita shoes1 begins at 461 + 20 = 481 and ends with its shading at 490.
	 */
	public static final short female_tokyo_gothiclolita_shoes1_accentsbase = 481;
	public static final short female_tokyo_gothiclolita_shoes1_accentsshading = 482;
	public static final short female_tokyo_gothiclolita_shoes1_base = 483;
	public static final short female_tokyo_gothiclolita_shoes1_fullcolor_base = 484;
	public static final short female_tokyo_gothiclolita_shoes1_pattern1 = 485;
	public static final short female_tokyo_gothiclolita_shoes1_pattern2 = 486;
	public static final short female_tokyo_gothiclolita_shoes1_pattern3 = 487;
	public static final short female_tokyo_gothiclolita_shoes1_pattern4 = 488;
	public static final short female_tokyo_gothiclolita_shoes1_pattern5 = 489;
	public static final short female_tokyo_gothiclolita_shoes1_shading = 490;
	public static final short female_tokyo_gothiclolita_shoes2_accentsbase = 491;
	public static final short female_tokyo_gothiclolita_shoes2_accentsshading = 492;
	public static final short female_tokyo_gothiclolita_shoes2_base = 493;
	public static final short female_tokyo_gothiclolita_shoes2_fullcolor_base = 494;
	public static final short female_tokyo_gothiclolita_shoes2_pattern1 = 495;
	public static final short female_tokyo_gothiclolita_shoes2_pattern2 = 496;
	public static final short female_tokyo_gothiclolita_shoes2_pattern3 = 497;
	public static final short female_tokyo_gothiclolita_shoes2_pattern4 = 498;
	public static final short female_tokyo_gothiclolita_shoes2_pattern5 = 499;
	public static final short female_tokyo_gothiclolita_shoes2_shading = 500;
	public static final short female_tokyo_gothiclolita_top1_accentsbase = 501;
	public static final short female_tokyo_gothiclolita_top1_accentsshading = 502;
	public static final short female_tokyo_gothiclolita_top1_base = 503;
	public static final short female_tokyo_gothiclolita_top1_fullcolor_base = 504;
	public static final short female_tokyo_gothiclolita_top1_pattern1 = 505;
	public static final short female_tokyo_gothiclolita_top1_pattern2 = 506;
	public static final short female_tokyo_gothiclolita_top1_pattern3 = 507;
	public static final short female_tokyo_gothiclolita_top1_pattern4 = 508;
	public static final short female_tokyo_gothiclolita_top1_pattern5 = 509;
	public static final short female_tokyo_gothiclolita_top1_shading = 510;
	public static final short female_tokyo_gothiclolita_top2_accentsbase = 511;
	public static final short female_tokyo_gothiclolita_top2_accentsshading = 512;
	public static final short female_tokyo_gothiclolita_top2_base = 513;
	public static final short female_tokyo_gothiclolita_top2_fullcolor_base = 514;
	public static final short female_tokyo_gothiclolita_top2_pattern1 = 515;
	public static final short female_tokyo_gothiclolita_top2_pattern2 = 516;
	public static final short female_tokyo_gothiclolita_top2_pattern3 = 517;
	public static final short female_tokyo_gothiclolita_top2_pattern4 = 518;
	public static final short female_tokyo_gothiclolita_top2_pattern5 = 519;
	public static final short female_tokyo_gothiclolita_top2_shading = 520;
	/**
	 * kimono starts at 521 = 221 + 5 * 60; female_tokyo_kimono_bottom2_pattern5 is 521 + 10 + 8 =
	 * 539.
	 */
	public static final short female_tokyo_kimono_bottom1_accentsbase = 521;
	public static final short female_tokyo_kimono_bottom1_accentsshading = 522;
	public static final short female_tokyo_kimono_bottom1_base = 523;
	public static final short female_tokyo_kimono_bottom1_fullcolor_base = 524;
	public static final short female_tokyo_kimono_bottom1_pattern1 = 525;
	public static final short female_tokyo_kimono_bottom1_pattern2 = 526;
	public static final short female_tokyo_kimono_bottom1_pattern3 = 527;
	public static final short female_tokyo_kimono_bottom1_pattern4 = 528;
	public static final short female_tokyo_kimono_bottom1_pattern5 = 529;
	public static final short female_tokyo_kimono_bottom1_shading = 530;
	public static final short female_tokyo_kimono_bottom2_accentsbase = 531;
	public static final short female_tokyo_kimono_bottom2_accentsshading = 532;
	public static final short female_tokyo_kimono_bottom2_base = 533;
	public static final short female_tokyo_kimono_bottom2_fullcolor_base = 534;
	public static final short female_tokyo_kimono_bottom2_pattern1 = 535;
	public static final short female_tokyo_kimono_bottom2_pattern2 = 536;
	public static final short female_tokyo_kimono_bottom2_pattern3 = 537;
	public static final short female_tokyo_kimono_bottom2_pattern4 = 538;
	public static final short female_tokyo_kimono_bottom2_pattern5 = 539;
	public static final short female_tokyo_kimono_bottom2_shading = 540;
	public static final short female_tokyo_kimono_shoes1_accentsbase = 541;
	public static final short female_tokyo_kimono_shoes1_accentsshading = 542;
	public static final short female_tokyo_kimono_shoes1_base = 543;
	public static final short female_tokyo_kimono_shoes1_fullcolor_base = 544;
	public static final short female_tokyo_kimono_shoes1_pattern1 = 545;
	public static final short female_tokyo_kimono_shoes1_pattern2 = 546;
	public static final short female_tokyo_kimono_shoes1_pattern3 = 547;
	public static final short female_tokyo_kimono_shoes1_pattern4 = 548;
	public static final short female_tokyo_kimono_shoes1_pattern5 = 549;
	public static final short female_tokyo_kimono_shoes1_shading = 550;
	public static final short female_tokyo_kimono_shoes2_accentsbase = 551;
	public static final short female_tokyo_kimono_shoes2_accentsshading = 552;
	public static final short female_tokyo_kimono_shoes2_base = 553;
	public static final short female_tokyo_kimono_shoes2_fullcolor_base = 554;
	public static final short female_tokyo_kimono_shoes2_pattern1 = 555;
	public static final short female_tokyo_kimono_shoes2_pattern2 = 556;
	public static final short female_tokyo_kimono_shoes2_pattern3 = 557;
	public static final short female_tokyo_kimono_shoes2_pattern4 = 558;
	public static final short female_tokyo_kimono_shoes2_pattern5 = 559;
	public static final short female_tokyo_kimono_shoes2_shading = 560;
	public static final short female_tokyo_kimono_top1_accentsbase = 561;
	public static final short female_tokyo_kimono_top1_accentsshading = 562;
	public static final short female_tokyo_kimono_top1_base = 563;
	public static final short female_tokyo_kimono_top1_fullcolor_base = 564;
	public static final short female_tokyo_kimono_top1_pattern1 = 565;
	public static final short female_tokyo_kimono_top1_pattern2 = 566;
	public static final short female_tokyo_kimono_top1_pattern3 = 567;
	public static final short female_tokyo_kimono_top1_pattern4 = 568;
	public static final short female_tokyo_kimono_top1_pattern5 = 569;
	public static final short female_tokyo_kimono_top1_shading = 570;
	public static final short female_tokyo_kimono_top2_accentsbase = 571;
	public static final short female_tokyo_kimono_top2_accentsshading = 572;
	public static final short female_tokyo_kimono_top2_base = 573;
	public static final short female_tokyo_kimono_top2_fullcolor_base = 574;
	public static final short female_tokyo_kimono_top2_pattern1 = 575;
	public static final short female_tokyo_kimono_top2_pattern2 = 576;
	public static final short female_tokyo_kimono_top2_pattern3 = 577;
	public static final short female_tokyo_kimono_top2_pattern4 = 578;
	public static final short female_tokyo_kimono_top2_pattern5 = 579;
	public static final short female_tokyo_kimono_top2_shading = 580;
	/**
	 * tokyo_Street capitalizes Street and, in its two bottom groups only, Bottom1 and Bottom2; its
	 * shoe and top groups use lowercase shoes and top. It starts at 581 = 221 + 6 * 60.
	 */
	public static final short female_tokyo_Street_Bottom1_accentsbase = 581;
	public static final short female_tokyo_Street_Bottom1_accentsshading = 582;
	public static final short female_tokyo_Street_Bottom1_base = 583;
	public static final short female_tokyo_Street_Bottom1_fullcolor_base = 584;
	public static final short female_tokyo_Street_Bottom1_pattern1 = 585;
	public static final short female_tokyo_Street_Bottom1_pattern2 = 586;
	public static final short female_tokyo_Street_Bottom1_pattern3 = 587;
	public static final short female_tokyo_Street_Bottom1_pattern4 = 588;
	public static final short female_tokyo_Street_Bottom1_pattern5 = 589;
	public static final short female_tokyo_Street_Bottom1_shading = 590;
	public static final short female_tokyo_Street_Bottom2_accentsbase = 591;
	public static final short female_tokyo_Street_Bottom2_accentsshading = 592;
	public static final short female_tokyo_Street_Bottom2_base = 593;
	public static final short female_tokyo_Street_Bottom2_fullcolor_base = 594;
	public static final short female_tokyo_Street_Bottom2_pattern1 = 595;
	public static final short female_tokyo_Street_Bottom2_pattern2 = 596;
	public static final short female_tokyo_Street_Bottom2_pattern3 = 597;
	public static final short female_tokyo_Street_Bottom2_pattern4 = 598;
	public static final short female_tokyo_Street_Bottom2_pattern5 = 599;
	public static final short female_tokyo_Street_Bottom2_shading = 600;
	/**
	 * Street shoes1 starts at 601 = 581 + 20; its pattern2, layer 5, is 606.
	 */
	public static final short female_tokyo_Street_shoes1_accentsbase = 601;
	public static final short female_tokyo_Street_shoes1_accentsshading = 602;
	public static final short female_tokyo_Street_shoes1_base = 603;
	public static final short female_tokyo_Street_shoes1_fullcolor_base = 604;
	public static final short female_tokyo_Street_shoes1_pattern1 = 605;
	public static final short female_tokyo_Street_shoes1_pattern2 = 606;
	public static final short female_tokyo_Street_shoes1_pattern3 = 607;
	public static final short female_tokyo_Street_shoes1_pattern4 = 608;
	public static final short female_tokyo_Street_shoes1_pattern5 = 609;
	public static final short female_tokyo_Street_shoes1_shading = 610;
	public static final short female_tokyo_Street_shoes2_accentsbase = 611;
	public static final short female_tokyo_Street_shoes2_accentsshading = 612;
	public static final short female_tokyo_Street_shoes2_base = 613;
	public static final short female_tokyo_Street_shoes2_fullcolor_base = 614;
	public static final short female_tokyo_Street_shoes2_pattern1 = 615;
	public static final short female_tokyo_Street_shoes2_pattern2 = 616;
	public static final short female_tokyo_Street_shoes2_pattern3 = 617;
	public static final short female_tokyo_Street_shoes2_pattern4 = 618;
	public static final short female_tokyo_Street_shoes2_pattern5 = 619;
	public static final short female_tokyo_Street_shoes2_shading = 620;
	/**
	 * Street top1 starts at 581 + 40 = 621 and top2 at 631, following the uniform layout.
	 */
	public static final short female_tokyo_Street_top1_accentsbase = 621;
	public static final short female_tokyo_Street_top1_accentsshading = 622;
	public static final short female_tokyo_Street_top1_base = 623;
	public static final short female_tokyo_Street_top1_fullcolor_base = 624;
	public static final short female_tokyo_Street_top1_pattern1 = 625;
	public static final short female_tokyo_Street_top1_pattern2 = 626;
	public static final short female_tokyo_Street_top1_pattern3 = 627;
	public static final short female_tokyo_Street_top1_pattern4 = 628;
	public static final short female_tokyo_Street_top1_pattern5 = 629;
	public static final short female_tokyo_Street_top1_shading = 630;
	public static final short female_tokyo_Street_top2_accentsbase = 631;
	public static final short female_tokyo_Street_top2_accentsshading = 632;
	public static final short female_tokyo_Street_top2_base = 633;
	public static final short female_tokyo_Street_top2_fullcolor_base = 634;
	public static final short female_tokyo_Street_top2_pattern1 = 635;
	public static final short female_tokyo_Street_top2_pattern2 = 636;
	public static final short female_tokyo_Street_top2_pattern3 = 637;
	public static final short female_tokyo_Street_top2_pattern4 = 638;
	public static final short female_tokyo_Street_top2_pattern5 = 639;
	/**
	 * female_tokyo_Street_top2_shading, at 640, is the highest garment value. Garment layers
	 * therefore fill 55 to 640, which is 586 values: 50 for Amsterdam, 56 for Jakarta and 60 for
	 * each of the other eight styles.
	 */
	public static final short female_tokyo_Street_top2_shading = 640;
	/**
	 * full_game takes 641, directly after the garment range and before the playfield run.
	 */
	public static final short full_game = 641;
	/**
	 * The eight gamePlayfield_ entries, 642 to 649, list the cities in the order Amsterdam,
	 * Barcelona, Jakarta, London, NY, Paris, Rio, Tokyo. For a zero-based city position c in that
	 * order the value is 642 + c, so Rio at c = 6 is 648. The ShowIntroScreen_ run further down
	 * uses the same city order.
	 */
	public static final short gamePlayfield_Amsterdam_BG = 642;
	public static final short gamePlayfield_Barcelona_BG = 643;
	public static final short gamePlayfield_Jakarta_BG = 644;
	public static final short gamePlayfield_London_BG = 645;
	public static final short gamePlayfield_NY_BG = 646;
	public static final short gamePlayfield_Paris_BG = 647;
	public static final short gamePlayfield_Rio_BG = 648;
	public static final short gamePlayfield_Tokyo_BG = 649;
	/**
	 * Hair entries fill 650 to 709: twenty styles with three colour variants, A, B and C. Styles
	 * are listed as 10 through 19, then 1, then 20, then 2 through 9, so a style number does not
	 * map linearly to a value. Within each style the three variants are consecutive, so colorB =
	 * colorA + 1 and colorC = colorA + 2.
	 */
	public static final short hairStyle10_colorA = 650;
	public static final short hairStyle10_colorB = 651;
	public static final short hairStyle10_colorC = 652;
	/**
	 * For styles 10 to 19, colorA is 650 + 3 * (n - 10); hairStyle11_colorA is 650 + 3 = 653.
	 */
	public static final short hairStyle11_colorA = 653;
	public static final short hairStyle11_colorB = 654;
	public static final short hairStyle11_colorC = 655;
	public static final short hairStyle12_colorA = 656;
	public static final short hairStyle12_colorB = 657;
	public static final short hairStyle12_colorC = 658;
	public static final short hairStyle13_colorA = 659;
	public static final short hairStyle13_colorB = 660;
	public static final short hairStyle13_colorC = 661;
	public static final short hairStyle14_colorA = 662;
	public static final short hairStyle14_colorB = 663;
	public static final short hairStyle14_colorC = 664;
	public static final short hairStyle15_colorA = 665;
	public static final short hairStyle15_colorB = 666;
	public static final short hairStyle15_colorC = 667;
	public static final short hairStyle16_colorA = 668;
	public static final short hairStyle16_colorB = 669;
	public static final short hairStyle16_colorC = 670;
	public static final short hairStyle17_colorA = 671;
	public static final short hairStyle17_colorB = 672;
	public static final short hairStyle17_colorC = 673;
	public static final short hairStyle18_colorA = 674;
	public static final short hairStyle18_colorB = 675;
	public static final short hairStyle18_colorC = 676;
	public static final short hairStyle19_colorA = 677;
	public static final short hairStyle19_colorB = 678;
	public static final short hairStyle19_colorC = 679;
	/**
	 * hairStyle1 comes after hairStyle19 instead of before hairStyle2. Its colorA is 680, whereas
	 * 650 + 3 * (1 - 1) = 650 is hairStyle10_colorA, so style 1 must be handled as its own case.
	 */
	public static final short hairStyle1_colorA = 680;
	public static final short hairStyle1_colorB = 681;
	public static final short hairStyle1_colorC = 682;
	/**
	 * hairStyle20 likewise sits between style 1 and style 2, at 683 to 685.
	 */
	public static final short hairStyle20_colorA = 683;
	public static final short hairStyle20_colorB = 684;
	public static final short hairStyle20_colorC = 685;
	/**
	 * Styles 2 through 9 run consecutively from 686, so colorA for n in 2..9 is 686 + 3 * (n - 2).
	 * hairStyle9_colorA is 686 + 21 = 707, and its colorC at 709 is the last hair value.
	 */
	public static final short hairStyle2_colorA = 686;
	public static final short hairStyle2_colorB = 687;
	public static final short hairStyle2_colorC = 688;
	public static final short hairStyle3_colorA = 689;
	public static final short hairStyle3_colorB = 690;
	public static final short hairStyle3_colorC = 691;
	public static final short hairStyle4_colorA = 692;
	public static final short hairStyle4_colorB = 693;
	public static final short hairStyle4_colorC = 694;
	public static final short hairStyle5_colorA = 695;
	public static final short hairStyle5_colorB = 696;
	public static final short hairStyle5_colorC = 697;
	public static final short hairStyle6_colorA = 698;
	public static final short hairStyle6_colorB = 699;
	public static final short hairStyle6_colorC = 700;
	public static final short hairStyle7_colorA = 701;
	public static final short hairStyle7_colorB = 702;
	public static final short hairStyle7_colorC = 703;
	public static final short hairStyle8_colorA = 704;
	public static final short hairStyle8_colorB = 705;
	public static final short hairStyle8_colorC = 706;
	public static final short hairStyle9_colorA = 707;
	public static final short hairStyle9_colorB = 708;
	public static final short hairStyle9_colorC = 709;
	/**
	 * The five LevelIntroChars_ entries, 710 to 714, all end in Happy and are ordered
	 * alphabetically by the segment after the prefix, so the k-th in that order is 710 + k for k
	 * in 0..4.
	 */
	public static final short LevelIntroChars_AvettHappy = 710;
	public static final short LevelIntroChars_ClaudioHappy = 711;
	public static final short LevelIntroChars_HayleyHappy = 712;
	public static final short LevelIntroChars_JojoHappy = 713;
	public static final short LevelIntroChars_RosHappy = 714;
	/**
	 * Lock, logo_C2M, Magazine_background_tile, magazine_name and main_rack take 715 to 719, one
	 * each. Magazine_ and magazine_ differ only in the case of their prefix, and they are separate
	 * names with separate values.
	 */
	public static final short Lock = 715;
	public static final short logo_C2M = 716;
	public static final short Magazine_background_tile = 717;
	public static final short magazine_name = 718;
	public static final short main_rack = 719;
	/**
	 * Modelnumber_Time_ChainStyle (720) comes before model_underwear_bottom and
	 * model_underwear_top (721, 722). The underwear pair is bottom then top, so top = bottom + 1.
	 */
	public static final short Modelnumber_Time_ChainStyle = 720;
	public static final short model_underwear_bottom = 721;
	public static final short model_underwear_top = 722;
	/**
	 * next is 723. No_Clothing at 724 is an ordinary entry, not a negative or out-of-range
	 * sentinel; it lies inside 0..791 like every other value.
	 */
	public static final short next = 723;
	public static final short No_Clothing = 724;
	/**
	 * particleSparkle is 725. pause_button and pause_button_Main follow at 726 and 727, with the
	 * suffixed variant second.
	 */
	public static final short particleSparkle = 725;
	public static final short pause_button = 726;
	public static final short pause_button_Main = 727;
	/**
	 * PowerUp_counter (728) and PowerUp_counter_selected (729) differ by one, normal before
	 * selected, the same order as the editor button pairs.
	 */
	public static final short PowerUp_counter = 728;
	public static final short PowerUp_counter_selected = 729;
	/**
	 * powerup_icons0 through powerup_icons9 are 730 to 739, so powerup_iconsK is 730 + K for K in
	 * 0..9; K = 4 gives 734. K = 10 would reach 740, the first small icon.
	 */
	public static final short powerup_icons0 = 730;
	public static final short powerup_icons1 = 731;
	public static final short powerup_icons2 = 732;
	public static final short powerup_icons3 = 733;
	public static final short powerup_icons4 = 734;
	public static final short powerup_icons5 = 735;
	public static final short powerup_icons6 = 736;
	public static final short powerup_icons7 = 737;
	public static final short powerup_icons8 = 738;
	public static final short powerup_icons9 = 739;
	/**
	 * The small icons run from 740 to 749 in the same 0..9 order, so each small icon equals its
	 * large counterpart + 10; powerup_icons7 at 737 pairs with powerup_icons_small7 at 747.
	 */
	public static final short powerup_icons_small0 = 740;
	public static final short powerup_icons_small1 = 741;
	public static final short powerup_icons_small2 = 742;
	public static final short powerup_icons_small3 = 743;
	public static final short powerup_icons_small4 = 744;
	public static final short powerup_icons_small5 = 745;
	public static final short powerup_icons_small6 = 746;
	public static final short powerup_icons_small7 = 747;
	public static final short powerup_icons_small8 = 748;
	public static final short powerup_icons_small9 = 749;
	/**
	 * power_up_slots (750) is spelled with underscores and comes after every powerup_icons entry,
	 * not next to PowerUp_counter at 728.
	 */
	public static final short power_up_slots = 750;
	/**
	 * publisher_splash is 751. The three results_ entries that follow are ordered middle, over,
	 * top, at 752, 753 and 754, which is alphabetical, so results_top has the highest value of the
	 * three.
	 */
	public static final short publisher_splash = 751;
	public static final short results_middle = 752;
	public static final short results_over = 753;
	public static final short results_top = 754;
	/**
	 * score_display_normal is 755, immediately before the five numbered star variants.
	 */
	public static final short score_display_normal = 755;
	/**
	 * score_display_star_0 through score_display_star_4 are 756 to 760, so score_display_star_k is
	 * 756 + k for k in 0..4. k = 5 would give 761, which is score_stars_off.
	 */
	public static final short score_display_star_0 = 756;
	public static final short score_display_star_1 = 757;
	public static final short score_display_star_2 = 758;
	public static final short score_display_star_3 = 759;
	public static final short score_display_star_4 = 760;
	/**
	 * score_stars_off (761) precedes score_stars_on (762), so on = off + 1, and adding a 0 or 1 to
	 * score_stars_off selects between them.
	 */
	public static final short score_stars_off = 761;
	public static final short score_stars_on = 762;
	/**
	 * shoe_holder (763) stands alone, apart from cloth_holder and cloth_holder2 at 45 and 46.
	 */
	public static final short shoe_holder = 763;
	/**
	 * ShowIntroScreen_ entries fill 764 to 787: eight cities with three variants each, in the
	 * order Happy, NoChars, Sad. With city position c in the order Amsterdam, Barcelona, Jakarta,
	 * London, NY, Paris, Rio, Tokyo, Happy is 764 + 3c, NoChars 765 + 3c and Sad 766 + 3c. London,
	 * at c = 3, gives 773, 774 and 775.
	 */
	public static final short ShowIntroScreen_Amsterdam_Happy = 764;
	public static final short ShowIntroScreen_Amsterdam_NoChars = 765;
	public static final short ShowIntroScreen_Amsterdam_Sad = 766;
	public static final short ShowIntroScreen_Barcelona_Happy = 767;
	public static final short ShowIntroScreen_Barcelona_NoChars = 768;
	public static final short ShowIntroScreen_Barcelona_Sad = 769;
	public static final short ShowIntroScreen_Jakarta_Happy = 770;
	public static final short ShowIntroScreen_Jakarta_NoChars = 771;
	public static final short ShowIntroScreen_Jakarta_Sad = 772;
	public static final short ShowIntroScreen_London_Happy = 773;
	public static final short ShowIntroScreen_London_NoChars = 774;
	public static final short ShowIntroScreen_London_Sad = 775;
	public static final short ShowIntroScreen_NY_Happy = 776;
	public static final short ShowIntroScreen_NY_NoChars = 777;
	public static final short ShowIntroScreen_NY_Sad = 778;
	/**
	 * Paris Sad, at c = 5, is 764 + 15 + 2 = 781, using the variant offsets Happy 0, NoChars 1,
	 * Sad 2. Rio, at c = 6, starts at 782.
	 */
	public static final short ShowIntroScreen_Paris_Happy = 779;
	public static final short ShowIntroScreen_Paris_NoChars = 780;
	public static final short ShowIntroScreen_Paris_Sad = 781;
	public static final short ShowIntroScreen_Rio_Happy = 782;
	public static final short ShowIntroScreen_Rio_NoChars = 783;
	public static final short ShowIntroScreen_Rio_Sad = 784;
	/**
	 * Tokyo is the last city, c = 7, so its Happy entry is 764 + 21 = 785, and its Sad entry at
	 * 787 ends the run.
	 */
	public static final short ShowIntroScreen_Tokyo_Happy = 785;
	public static final short ShowIntroScreen_Tokyo_NoChars = 786;
	public static final short ShowIntroScreen_Tokyo_Sad = 787;
	/**
	 * starburst, style_BG, title_screen and wardrobe_icon take 788 to 791. wardrobe_icon, at 791,
	 * is the highest short value in the interface.
	 */
	public static final short starburst = 788;
	public static final short style_BG = 789;
	public static final short title_screen = 790;
	public static final short wardrobe_icon = 791;
	/**
	 * RES_MAX_IMAGES is one more than the highest value, 791 + 1 = 792. It is also the number of
	 * constants above, since they start at 0 without gaps. A table of this length therefore has
	 * exactly one slot per constant, at indices 0 to 791. It is declared int, unlike the short
	 * constants above. A name added at the end must take 792 and this bound must rise to 793;
	 * otherwise the new value falls outside such a table.
	 */
	public static final int RES_MAX_IMAGES = 792;
}
