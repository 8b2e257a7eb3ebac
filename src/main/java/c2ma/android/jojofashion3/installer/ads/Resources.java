/*
 * Gives each named resource a fixed short id, running from 0 to 808 with no gaps and no repeats,
 * and gives the count of those ids as RES_MAX_IMAGES. The ids are grouped by their names: arrows
 * and buttons first, then city markers and editor parts. Then come clothing layers for eleven
 * outfit sets, playfield backgrounds, hair styles, power-up icons, score art and per-city intro
 * screens. The file holds only constant declarations and no methods, so it keeps no state and
 * needs no order of calls. Any code that uses it reads the values by name, and must keep the
 * numbering dense if entries are added.
 */
package c2ma.android.jojofashion3.installer.ads;

/**
 * Every field declared in an interface is implicitly public, static and final, and each one here
 * is set from a literal, so each is a compile-time constant. Java copies such constants into the
 * bytecode of every class that reads them. If a number changes here, each user must be recompiled,
 * or it keeps the old value. A class that implements this interface can name the constants without
 * the Resources prefix.
 */
public interface Resources
{
	/**
	 * The four Arrow ids hold 0 to 3 in the order Down, Left, Right, Up. Because ArrowDown is 0, a
	 * short field or short array slot that was never assigned defaults to the same number as
	 * ArrowDown. Zero is therefore a real id here and cannot mean "no resource".
	 */
	short ArrowDown = 0;
	short ArrowLeft = 1;
	short ArrowRight = 2;
	short ArrowUp = 3;
	/**
	 * arrow_left and arrow_right are separate ids, 4 and 5. They differ from ArrowLeft (1) and
	 * ArrowRight (2) even though the names match apart from case and underscore, so the two
	 * spellings select different entries.
	 */
	short arrow_left = 4;
	short arrow_right = 5;
	/**
	 * back, background_a, background_b and background_stage_tile take 6 to 9. They are single
	 * entries, not a numbered series, so nothing here relates one of them to another by
	 * arithmetic.
	 */
	short back = 6;
	short background_a = 7;
	short background_b = 8;
	short background_stage_tile = 9;
	/**
	 * balloon_end and balloon_end_mirror are neighbours, 10 and 11. The mirror id is the plain id
	 * plus one, but that holds only because of where they happen to fall in the list.
	 */
	short balloon_end = 10;
	short balloon_end_mirror = 11;
	/**
	 * body1 to body5 run from 12 to 16 in name order. For n from 1 to 5 the id of bodyN is 11 + n;
	 * for example, body3 gives 11 + 3 = 14.
	 */
	short body1 = 12;
	short body2 = 13;
	short body3 = 14;
	short body4 = 15;
	short body5 = 16;
	/**
	 * The four Button_ state ids run 17 to 20 in the order Disabled, Normal, RollOver, Selected.
	 * So the Normal and RollOver ids differ by one, 18 and 19. The Short variants further down sit
	 * eight places later and have no Disabled or Selected entry.
	 */
	short Button_Disabled = 17;
	short Button_Normal = 18;
	short Button_RollOver = 19;
	short Button_Selected = 20;
	/**
	 * The model-active pair takes 21 for active and 22 for not active. The not-active id is always
	 * the active id plus one in this numbering.
	 */
	short button_send_model_active = 21;
	short button_send_model_not_active = 22;
	/**
	 * The four send-count ids follow alphabetical name order, not count order: one is 23, three is
	 * 24, two is 25 and zero is 26. A count cannot be turned into an id by adding it to a base.
	 * For example, 23 + 2 gives 25, which is button_send_two_models only by chance, and 23 + 0
	 * gives the "one" id, not the "zero" id.
	 */
	short button_send_one_models = 23;
	short button_send_three_models = 24;
	short button_send_two_models = 25;
	short button_send_zero_models = 26;
	/**
	 * Button_Short_Normal (27) and Button_Short_RollOver (28) keep the same Normal-then-RollOver
	 * order as the long buttons. Their distance is 27 − 18 = 9 from Button_Normal and 28 − 19 = 9
	 * from Button_RollOver, so a fixed offset of 9 maps long to short for these two states only.
	 */
	short Button_Short_Normal = 27;
	short Button_Short_RollOver = 28;
	/**
	 * city_selected_0 to city_selected_7 run 29 to 36, so the id for suffix k (0 to 7) is 29 + k.
	 * For example, city_selected_5 is 29 + 5 = 34.
	 */
	short city_selected_0 = 29;
	short city_selected_1 = 30;
	short city_selected_2 = 31;
	short city_selected_3 = 32;
	short city_selected_4 = 33;
	short city_selected_5 = 34;
	short city_selected_6 = 35;
	short city_selected_7 = 36;
	/**
	 * city_unselected_k is 37 + k, which is always the selected id for the same k plus 8. For
	 * example, k = 3 gives 32 selected and 40 unselected.
	 */
	short city_unselected_0 = 37;
	short city_unselected_1 = 38;
	short city_unselected_2 = 39;
	short city_unselected_3 = 40;
	short city_unselected_4 = 41;
	short city_unselected_5 = 42;
	short city_unselected_6 = 43;
	short city_unselected_7 = 44;
	/**
	 * cloth_holder, cloth_holder2 and corner_fold take 45 to 47. They are plain single entries
	 * placed between the city markers and the dressing-room and editor group.
	 */
	short cloth_holder = 45;
	short cloth_holder2 = 46;
	short corner_fold = 47;
	/**
	 * dressing_room_bg (48) comes first, then six editor ids from 49 to 54. The editor ids come in
	 * Normal/Selected pairs, each with the Selected id one above its Normal id. The last id before
	 * the clothing layers is 54.
	 */
	short dressing_room_bg = 48;
	short editor_button_normal = 49;
	short editor_button_selected = 50;
	short editor_window_a = 51;
	short editor_window_b = 52;
	short editor_window_button_normal = 53;
	short editor_window_button_selected = 54;
	/**
	 * The clothing layers start at 55 with the amsterdam_urbanrasta set, which spans 55 to 116, or
	 * 62 ids. bottom1 holds twelve of them (55 to 66), in name order: four accent ids, base,
	 * fullcolor_base, pattern1 to pattern5 and shading. Within a piece, base is the first id plus
	 * 4 and pattern1 the first id plus 6.
	 */
	short female_amsterdam_urbanrasta_bottom1_accentbase = 55;
	/**
	 * accentbase (55) and accentsBase (56) are two different ids, as are accentshading (57) and
	 * accentsShading (58). The spellings differ only by an "s" and by case, so each one must be
	 * written exactly to reach its own number.
	 */
	short female_amsterdam_urbanrasta_bottom1_accentsBase = 56;
	short female_amsterdam_urbanrasta_bottom1_accentshading = 57;
	short female_amsterdam_urbanrasta_bottom1_accentsShading = 58;
	short female_amsterdam_urbanrasta_bottom1_base = 59;
	/**
	 * fullcolor_base always sits one above base within each piece in this set: 59 and 60 here, 71
	 * and 72 for bottom2.
	 */
	short female_amsterdam_urbanrasta_bottom1_fullcolor_base = 60;
	short female_amsterdam_urbanrasta_bottom1_pattern1 = 61;
	short female_amsterdam_urbanrasta_bottom1_pattern2 = 62;
	short female_amsterdam_urbanrasta_bottom1_pattern3 = 63;
	short female_amsterdam_urbanrasta_bottom1_pattern4 = 64;
	short female_amsterdam_urbanrasta_bottom1_pattern5 = 65;
	/**
	 * shading closes each piece. For this bottom1 it is 66, eleven above the piece's first id of
	 * 55. The same offset is 9 in the ten-id pieces further down, so that offset is not shared
	 * across sets.
	 */
	short female_amsterdam_urbanrasta_bottom1_shading = 66;
	/**
	 * bottom2 repeats bottom1's twelve-id shape, from 67 to 78. So in this set each bottom2 id
	 * equals the bottom1 id with the same suffix plus 12. For example, pattern3 is 63 for bottom1
	 * and 75 for bottom2.
	 */
	short female_amsterdam_urbanrasta_bottom2_accentbase = 67;
	short female_amsterdam_urbanrasta_bottom2_accentsBase = 68;
	short female_amsterdam_urbanrasta_bottom2_accentshading = 69;
	short female_amsterdam_urbanrasta_bottom2_accentsShading = 70;
	short female_amsterdam_urbanrasta_bottom2_base = 71;
	short female_amsterdam_urbanrasta_bottom2_fullcolor_base = 72;
	short female_amsterdam_urbanrasta_bottom2_pattern1 = 73;
	short female_amsterdam_urbanrasta_bottom2_pattern2 = 74;
	short female_amsterdam_urbanrasta_bottom2_pattern3 = 75;
	short female_amsterdam_urbanrasta_bottom2_pattern4 = 76;
	short female_amsterdam_urbanrasta_bottom2_pattern5 = 77;
	short female_amsterdam_urbanrasta_bottom2_shading = 78;
	/**
	 * Both amsterdam shoes pieces have no pattern ids, so each spans only seven (79 to 85 and 86
	 * to 92). The step from shoes1 to shoes2 is 7, while the step between the bottom pieces is 12,
	 * so piece strides are not uniform even within one set.
	 */
	short female_amsterdam_urbanrasta_shoes1_accentbase = 79;
	short female_amsterdam_urbanrasta_shoes1_accentsBase = 80;
	short female_amsterdam_urbanrasta_shoes1_accentshading = 81;
	short female_amsterdam_urbanrasta_shoes1_accentsShading = 82;
	short female_amsterdam_urbanrasta_shoes1_base = 83;
	short female_amsterdam_urbanrasta_shoes1_fullcolor_base = 84;
	short female_amsterdam_urbanrasta_shoes1_shading = 85;
	short female_amsterdam_urbanrasta_shoes2_accentbase = 86;
	short female_amsterdam_urbanrasta_shoes2_accentsBase = 87;
	short female_amsterdam_urbanrasta_shoes2_accentshading = 88;
	short female_amsterdam_urbanrasta_shoes2_accentsShading = 89;
	short female_amsterdam_urbanrasta_shoes2_base = 90;
	short female_amsterdam_urbanrasta_shoes2_fullcolor_base = 91;
	short female_amsterdam_urbanrasta_shoes2_shading = 92;
	/**
	 * top1 returns to the twelve-id shape with five patterns (93 to 104), and top2 follows at 105
	 * to 116. That makes 12 + 12 + 7 + 7 + 12 + 12 = 62 ids for the whole set.
	 */
	short female_amsterdam_urbanrasta_top1_accentbase = 93;
	short female_amsterdam_urbanrasta_top1_accentsBase = 94;
	short female_amsterdam_urbanrasta_top1_accentshading = 95;
	short female_amsterdam_urbanrasta_top1_accentsShading = 96;
	short female_amsterdam_urbanrasta_top1_base = 97;
	short female_amsterdam_urbanrasta_top1_fullcolor_base = 98;
	short female_amsterdam_urbanrasta_top1_pattern1 = 99;
	short female_amsterdam_urbanrasta_top1_pattern2 = 100;
	short female_amsterdam_urbanrasta_top1_pattern3 = 101;
	short female_amsterdam_urbanrasta_top1_pattern4 = 102;
	short female_amsterdam_urbanrasta_top1_pattern5 = 103;
	short female_amsterdam_urbanrasta_top1_shading = 104;
	short female_amsterdam_urbanrasta_top2_accentbase = 105;
	short female_amsterdam_urbanrasta_top2_accentsBase = 106;
	short female_amsterdam_urbanrasta_top2_accentshading = 107;
	short female_amsterdam_urbanrasta_top2_accentsShading = 108;
	short female_amsterdam_urbanrasta_top2_base = 109;
	short female_amsterdam_urbanrasta_top2_fullcolor_base = 110;
	/**
	 * The barcelona_flamenco set spans 117 to 176, or 60 ids: six pieces of ten each. Each piece
	 * has accentsbase, accentsshading, base, fullcolor_base, pattern1 to pattern5 and shading.
	 * Here shading is the piece's first id plus 9; for example, 117 + 9 = 126.
	 */
	short female_amsterdam_urbanrasta_top2_pattern1 = 111;
	short female_amsterdam_urbanrasta_top2_pattern2 = 112;
	short female_amsterdam_urbanrasta_top2_pattern3 = 113;
	short female_amsterdam_urbanrasta_top2_pattern4 = 114;
	short female_amsterdam_urbanrasta_top2_pattern5 = 115;
	short female_amsterdam_urbanrasta_top2_shading = 116;
	/**
	 * Only the lower-case "accentsbase"/"accentsshading" spellings exist in this set. The names
	 * used in amsterdam, such as accentbase, have no barcelona counterpart.
	 */
	short female_barcelona_flamenco_bottom1_accentsbase = 117;
	short female_barcelona_flamenco_bottom1_accentsshading = 118;
	short female_barcelona_flamenco_bottom1_base = 119;
	short female_barcelona_flamenco_bottom1_fullcolor_base = 120;
	short female_barcelona_flamenco_bottom1_pattern1 = 121;
	short female_barcelona_flamenco_bottom1_pattern2 = 122;
	short female_barcelona_flamenco_bottom1_pattern3 = 123;
	short female_barcelona_flamenco_bottom1_pattern4 = 124;
	short female_barcelona_flamenco_bottom1_pattern5 = 125;
	short female_barcelona_flamenco_bottom1_shading = 126;
	short female_barcelona_flamenco_bottom2_accentsbase = 127;
	short female_barcelona_flamenco_bottom2_accentsshading = 128;
	short female_barcelona_flamenco_bottom2_base = 129;
	short female_barcelona_flamenco_bottom2_fullcolor_base = 130;
	short female_barcelona_flamenco_bottom2_pattern1 = 131;
	short female_barcelona_flamenco_bottom2_pattern2 = 132;
	short female_barcelona_flamenco_bottom2_pattern3 = 133;
	short female_barcelona_flamenco_bottom2_pattern4 = 134;
	short female_barcelona_flamenco_bottom2_pattern5 = 135;
	short female_barcelona_flamenco_bottom2_shading = 136;
	/**
	 * Unlike amsterdam, the barcelona shoes pieces carry pattern1 to pattern5, so they also span
	 * ten ids (137 to 146 and 147 to 156). The piece-to-piece step is therefore a steady 10 in
	 * this set.
	 */
	short female_barcelona_flamenco_shoes1_accentsbase = 137;
	short female_barcelona_flamenco_shoes1_accentsshading = 138;
	short female_barcelona_flamenco_shoes1_base = 139;
	short female_barcelona_flamenco_shoes1_fullcolor_base = 140;
	short female_barcelona_flamenco_shoes1_pattern1 = 141;
	short female_barcelona_flamenco_shoes1_pattern2 = 142;
	short female_barcelona_flamenco_shoes1_pattern3 = 143;
	short female_barcelona_flamenco_shoes1_pattern4 = 144;
	short female_barcelona_flamenco_shoes1_pattern5 = 145;
	short female_barcelona_flamenco_shoes1_shading = 146;
	short female_barcelona_flamenco_shoes2_accentsbase = 147;
	short female_barcelona_flamenco_shoes2_accentsshading = 148;
	short female_barcelona_flamenco_shoes2_base = 149;
	short female_barcelona_flamenco_shoes2_fullcolor_base = 150;
	short female_barcelona_flamenco_shoes2_pattern1 = 151;
	short female_barcelona_flamenco_shoes2_pattern2 = 152;
	short female_barcelona_flamenco_shoes2_pattern3 = 153;
	short female_barcelona_flamenco_shoes2_pattern4 = 154;
	short female_barcelona_flamenco_shoes2_pattern5 = 155;
	short female_barcelona_flamenco_shoes2_shading = 156;
	short female_barcelona_flamenco_top1_accentsbase = 157;
	short female_barcelona_flamenco_top1_accentsshading = 158;
	short female_barcelona_flamenco_top1_base = 159;
	short female_barcelona_flamenco_top1_fullcolor_base = 160;
	short female_barcelona_flamenco_top1_pattern1 = 161;
	short female_barcelona_flamenco_top1_pattern2 = 162;
	short female_barcelona_flamenco_top1_pattern3 = 163;
	short female_barcelona_flamenco_top1_pattern4 = 164;
	short female_barcelona_flamenco_top1_pattern5 = 165;
	short female_barcelona_flamenco_top1_shading = 166;
	short female_barcelona_flamenco_top2_accentsbase = 167;
	short female_barcelona_flamenco_top2_accentsshading = 168;
	short female_barcelona_flamenco_top2_base = 169;
	short female_barcelona_flamenco_top2_fullcolor_base = 170;
	/**
	 * The jakarta_boldbetawi set spans 177 to 237, or 61 ids. bottom1 has eleven (177 to 187)
	 * because it holds both an accentshading and an accentsShading id, at 178 and 179. It has no
	 * separate accentbase spelling.
	 */
	short female_barcelona_flamenco_top2_pattern1 = 171;
	short female_barcelona_flamenco_top2_pattern2 = 172;
	short female_barcelona_flamenco_top2_pattern3 = 173;
	short female_barcelona_flamenco_top2_pattern4 = 174;
	short female_barcelona_flamenco_top2_pattern5 = 175;
	short female_barcelona_flamenco_top2_shading = 176;
	short female_jakarta_boldbetawi_bottom1_accentsbase = 177;
	short female_jakarta_boldbetawi_bottom1_accentshading = 178;
	short female_jakarta_boldbetawi_bottom1_accentsShading = 179;
	short female_jakarta_boldbetawi_bottom1_base = 180;
	short female_jakarta_boldbetawi_bottom1_fullcolor_base = 181;
	/**
	 * bottom2 has the same eleven-id shape, from 188 to 198. Each bottom2 id is the bottom1 id
	 * with the same suffix plus 11; for example, base goes from 180 to 191.
	 */
	short female_jakarta_boldbetawi_bottom1_pattern1 = 182;
	short female_jakarta_boldbetawi_bottom1_pattern2 = 183;
	short female_jakarta_boldbetawi_bottom1_pattern3 = 184;
	short female_jakarta_boldbetawi_bottom1_pattern4 = 185;
	short female_jakarta_boldbetawi_bottom1_pattern5 = 186;
	short female_jakarta_boldbetawi_bottom1_shading = 187;
	short female_jakarta_boldbetawi_bottom2_accentsbase = 188;
	short female_jakarta_boldbetawi_bottom2_accentshading = 189;
	short female_jakarta_boldbetawi_bottom2_accentsShading = 190;
	short female_jakarta_boldbetawi_bottom2_base = 191;
	short female_jakarta_boldbetawi_bottom2_fullcolor_base = 192;
	/**
	 * jakarta shoes1 has the plain ten-id shape (199 to 208), with a single accentsshading and all
	 * five patterns. Its accent entries therefore do not line up by offset with the eleven-id
	 * bottom pieces.
	 */
	short female_jakarta_boldbetawi_bottom2_pattern1 = 193;
	short female_jakarta_boldbetawi_bottom2_pattern2 = 194;
	short female_jakarta_boldbetawi_bottom2_pattern3 = 195;
	short female_jakarta_boldbetawi_bottom2_pattern4 = 196;
	short female_jakarta_boldbetawi_bottom2_pattern5 = 197;
	short female_jakarta_boldbetawi_bottom2_shading = 198;
	short female_jakarta_boldbetawi_shoes1_accentsbase = 199;
	short female_jakarta_boldbetawi_shoes1_accentsshading = 200;
	short female_jakarta_boldbetawi_shoes1_base = 201;
	short female_jakarta_boldbetawi_shoes1_fullcolor_base = 202;
	/**
	 * jakarta shoes2 has only pattern1, so it spans six ids (209 to 214). The next piece, top1,
	 * starts at 215.
	 */
	short female_jakarta_boldbetawi_shoes1_pattern1 = 203;
	short female_jakarta_boldbetawi_shoes1_pattern2 = 204;
	short female_jakarta_boldbetawi_shoes1_pattern3 = 205;
	short female_jakarta_boldbetawi_shoes1_pattern4 = 206;
	short female_jakarta_boldbetawi_shoes1_pattern5 = 207;
	short female_jakarta_boldbetawi_shoes1_shading = 208;
	/**
	 * top1 again carries both accentshading (216) and accentsShading (217), giving eleven ids from
	 * 215 to 225.
	 */
	short female_jakarta_boldbetawi_shoes2_accentsbase = 209;
	short female_jakarta_boldbetawi_shoes2_accentsshading = 210;
	short female_jakarta_boldbetawi_shoes2_base = 211;
	short female_jakarta_boldbetawi_shoes2_fullcolor_base = 212;
	short female_jakarta_boldbetawi_shoes2_pattern1 = 213;
	short female_jakarta_boldbetawi_shoes2_shading = 214;
	short female_jakarta_boldbetawi_top1_accentsbase = 215;
	short female_jakarta_boldbetawi_top1_accentshading = 216;
	short female_jakarta_boldbetawi_top1_accentsShading = 217;
	short female_jakarta_boldbetawi_top1_base = 218;
	short female_jakarta_boldbetawi_top1_fullcolor_base = 219;
	/**
	 * top2 is the only twelve-id jakarta piece, from 226 to 237. That gives 11 + 11 + 10 + 6 + 11
	 * + 12 = 61 for the set.
	 */
	short female_jakarta_boldbetawi_top1_pattern1 = 220;
	short female_jakarta_boldbetawi_top1_pattern2 = 221;
	short female_jakarta_boldbetawi_top1_pattern3 = 222;
	short female_jakarta_boldbetawi_top1_pattern4 = 223;
	short female_jakarta_boldbetawi_top1_pattern5 = 224;
	short female_jakarta_boldbetawi_top1_shading = 225;
	short female_jakarta_boldbetawi_top2_accentsbase = 226;
	short female_jakarta_boldbetawi_top2_accentshading = 227;
	short female_jakarta_boldbetawi_top2_accentsShading = 228;
	/**
	 * pattern41 is its own id, 235, placed in name order between pattern4 (234) and pattern5
	 * (236). pattern5 is therefore the base plus 7 here rather than plus 6 as in other pieces.
	 */
	short female_jakarta_boldbetawi_top2_base = 229;
	short female_jakarta_boldbetawi_top2_fullcolor_base = 230;
	short female_jakarta_boldbetawi_top2_pattern1 = 231;
	/**
	 * The london_street set spans 238 to 297. Its six pieces each hold ten ids, in the order
	 * bottom1, bottom2, shoes1, shoes2, top1, top2. So piece k (0 to 5) starts at 238 + 10k; for
	 * example, top1 (k = 4) starts at 278.
	 */
	short female_jakarta_boldbetawi_top2_pattern2 = 232;
	short female_jakarta_boldbetawi_top2_pattern3 = 233;
	short female_jakarta_boldbetawi_top2_pattern4 = 234;
	short female_jakarta_boldbetawi_top2_pattern41 = 235;
	short female_jakarta_boldbetawi_top2_pattern5 = 236;
	short female_jakarta_boldbetawi_top2_shading = 237;
	/**
	 * Within each ten-id piece the order is accentsbase, accentsshading, base, fullcolor_base,
	 * pattern1 to pattern5, shading. So pattern n is the piece's first id plus 3 + n; for london
	 * bottom1, pattern2 is 238 + 5 = 243.
	 */
	short female_london_street_bottom1_accentsbase = 238;
	short female_london_street_bottom1_accentsshading = 239;
	short female_london_street_bottom1_base = 240;
	short female_london_street_bottom1_fullcolor_base = 241;
	short female_london_street_bottom1_pattern1 = 242;
	short female_london_street_bottom1_pattern2 = 243;
	short female_london_street_bottom1_pattern3 = 244;
	short female_london_street_bottom1_pattern4 = 245;
	short female_london_street_bottom1_pattern5 = 246;
	short female_london_street_bottom1_shading = 247;
	short female_london_street_bottom2_accentsbase = 248;
	short female_london_street_bottom2_accentsshading = 249;
	short female_london_street_bottom2_base = 250;
	short female_london_street_bottom2_fullcolor_base = 251;
	short female_london_street_bottom2_pattern1 = 252;
	short female_london_street_bottom2_pattern2 = 253;
	short female_london_street_bottom2_pattern3 = 254;
	short female_london_street_bottom2_pattern4 = 255;
	short female_london_street_bottom2_pattern5 = 256;
	short female_london_street_bottom2_shading = 257;
	short female_london_street_shoes1_accentsbase = 258;
	short female_london_street_shoes1_accentsshading = 259;
	short female_london_street_shoes1_base = 260;
	short female_london_street_shoes1_fullcolor_base = 261;
	short female_london_street_shoes1_pattern1 = 262;
	short female_london_street_shoes1_pattern2 = 263;
	short female_london_street_shoes1_pattern3 = 264;
	short female_london_street_shoes1_pattern4 = 265;
	short female_london_street_shoes1_pattern5 = 266;
	short female_london_street_shoes1_shading = 267;
	short female_london_street_shoes2_accentsbase = 268;
	short female_london_street_shoes2_accentsshading = 269;
	short female_london_street_shoes2_base = 270;
	short female_london_street_shoes2_fullcolor_base = 271;
	short female_london_street_shoes2_pattern1 = 272;
	short female_london_street_shoes2_pattern2 = 273;
	short female_london_street_shoes2_pattern3 = 274;
	short female_london_street_shoes2_pattern4 = 275;
	short female_london_street_shoes2_pattern5 = 276;
	short female_london_street_shoes2_shading = 277;
	short female_london_street_top1_accentsbase = 278;
	short female_london_street_top1_accentsshading = 279;
	short female_london_street_top1_base = 280;
	short female_london_street_top1_fullcolor_base = 281;
	short female_london_street_top1_pattern1 = 282;
	short female_london_street_top1_pattern2 = 283;
	short female_london_street_top1_pattern3 = 284;
	short female_london_street_top1_pattern4 = 285;
	short female_london_street_top1_pattern5 = 286;
	short female_london_street_top1_shading = 287;
	short female_london_street_top2_accentsbase = 288;
	short female_london_street_top2_accentsshading = 289;
	short female_london_street_top2_base = 290;
	short female_london_street_top2_fullcolor_base = 291;
	/**
	 * The newYork_ManhattanNights set has the same 60-id, ten-per-piece shape, from 298 to 357.
	 * Piece k starts at 298 + 10k; top2 (k = 5) gives 348, matching its accentsbase.
	 */
	short female_london_street_top2_pattern1 = 292;
	short female_london_street_top2_pattern2 = 293;
	short female_london_street_top2_pattern3 = 294;
	short female_london_street_top2_pattern4 = 295;
	short female_london_street_top2_pattern5 = 296;
	short female_london_street_top2_shading = 297;
	short female_newYork_ManhattanNights_bottom1_accentsbase = 298;
	short female_newYork_ManhattanNights_bottom1_accentsshading = 299;
	short female_newYork_ManhattanNights_bottom1_base = 300;
	short female_newYork_ManhattanNights_bottom1_fullcolor_base = 301;
	short female_newYork_ManhattanNights_bottom1_pattern1 = 302;
	short female_newYork_ManhattanNights_bottom1_pattern2 = 303;
	short female_newYork_ManhattanNights_bottom1_pattern3 = 304;
	short female_newYork_ManhattanNights_bottom1_pattern4 = 305;
	short female_newYork_ManhattanNights_bottom1_pattern5 = 306;
	short female_newYork_ManhattanNights_bottom1_shading = 307;
	short female_newYork_ManhattanNights_bottom2_accentsbase = 308;
	short female_newYork_ManhattanNights_bottom2_accentsshading = 309;
	short female_newYork_ManhattanNights_bottom2_base = 310;
	short female_newYork_ManhattanNights_bottom2_fullcolor_base = 311;
	short female_newYork_ManhattanNights_bottom2_pattern1 = 312;
	short female_newYork_ManhattanNights_bottom2_pattern2 = 313;
	short female_newYork_ManhattanNights_bottom2_pattern3 = 314;
	short female_newYork_ManhattanNights_bottom2_pattern4 = 315;
	short female_newYork_ManhattanNights_bottom2_pattern5 = 316;
	short female_newYork_ManhattanNights_bottom2_shading = 317;
	short female_newYork_ManhattanNights_shoes1_accentsbase = 318;
	short female_newYork_ManhattanNights_shoes1_accentsshading = 319;
	short female_newYork_ManhattanNights_shoes1_base = 320;
	short female_newYork_ManhattanNights_shoes1_fullcolor_base = 321;
	short female_newYork_ManhattanNights_shoes1_pattern1 = 322;
	short female_newYork_ManhattanNights_shoes1_pattern2 = 323;
	short female_newYork_ManhattanNights_shoes1_pattern3 = 324;
	short female_newYork_ManhattanNights_shoes1_pattern4 = 325;
	short female_newYork_ManhattanNights_shoes1_pattern5 = 326;
	short female_newYork_ManhattanNights_shoes1_shading = 327;
	short female_newYork_ManhattanNights_shoes2_accentsbase = 328;
	short female_newYork_ManhattanNights_shoes2_accentsshading = 329;
	short female_newYork_ManhattanNights_shoes2_base = 330;
	short female_newYork_ManhattanNights_shoes2_fullcolor_base = 331;
	short female_newYork_ManhattanNights_shoes2_pattern1 = 332;
	short female_newYork_ManhattanNights_shoes2_pattern2 = 333;
	short female_newYork_ManhattanNights_shoes2_pattern3 = 334;
	short female_newYork_ManhattanNights_shoes2_pattern4 = 335;
	short female_newYork_ManhattanNights_shoes2_pattern5 = 336;
	short female_newYork_ManhattanNights_shoes2_shading = 337;
	short female_newYork_ManhattanNights_top1_accentsbase = 338;
	short female_newYork_ManhattanNights_top1_accentsshading = 339;
	short female_newYork_ManhattanNights_top1_base = 340;
	short female_newYork_ManhattanNights_top1_fullcolor_base = 341;
	short female_newYork_ManhattanNights_top1_pattern1 = 342;
	short female_newYork_ManhattanNights_top1_pattern2 = 343;
	short female_newYork_ManhattanNights_top1_pattern3 = 344;
	short female_newYork_ManhattanNights_top1_pattern4 = 345;
	short female_newYork_ManhattanNights_top1_pattern5 = 346;
	short female_newYork_ManhattanNights_top1_shading = 347;
	short female_newYork_ManhattanNights_top2_accentsbase = 348;
	short female_newYork_ManhattanNights_top2_accentsshading = 349;
	short female_newYork_ManhattanNights_top2_base = 350;
	short female_newYork_ManhattanNights_top2_fullcolor_base = 351;
	/**
	 * The paris_moulinrouge set spans 358 to 417 in the same shape. For example, its shoes2 piece
	 * (k = 3) starts at 358 + 30 = 388.
	 */
	short female_newYork_ManhattanNights_top2_pattern1 = 352;
	short female_newYork_ManhattanNights_top2_pattern2 = 353;
	short female_newYork_ManhattanNights_top2_pattern3 = 354;
	short female_newYork_ManhattanNights_top2_pattern4 = 355;
	short female_newYork_ManhattanNights_top2_pattern5 = 356;
	short female_newYork_ManhattanNights_top2_shading = 357;
	short female_paris_moulinrouge_bottom1_accentsbase = 358;
	short female_paris_moulinrouge_bottom1_accentsshading = 359;
	short female_paris_moulinrouge_bottom1_base = 360;
	short female_paris_moulinrouge_bottom1_fullcolor_base = 361;
	short female_paris_moulinrouge_bottom1_pattern1 = 362;
	short female_paris_moulinrouge_bottom1_pattern2 = 363;
	short female_paris_moulinrouge_bottom1_pattern3 = 364;
	short female_paris_moulinrouge_bottom1_pattern4 = 365;
	short female_paris_moulinrouge_bottom1_pattern5 = 366;
	short female_paris_moulinrouge_bottom1_shading = 367;
	short female_paris_moulinrouge_bottom2_accentsbase = 368;
	short female_paris_moulinrouge_bottom2_accentsshading = 369;
	short female_paris_moulinrouge_bottom2_base = 370;
	short female_paris_moulinrouge_bottom2_fullcolor_base = 371;
	short female_paris_moulinrouge_bottom2_pattern1 = 372;
	short female_paris_moulinrouge_bottom2_pattern2 = 373;
	short female_paris_moulinrouge_bottom2_pattern3 = 374;
	short female_paris_moulinrouge_bottom2_pattern4 = 375;
	short female_paris_moulinrouge_bottom2_pattern5 = 376;
	short female_paris_moulinrouge_bottom2_shading = 377;
	short female_paris_moulinrouge_shoes1_accentsbase = 378;
	short female_paris_moulinrouge_shoes1_accentsshading = 379;
	short female_paris_moulinrouge_shoes1_base = 380;
	short female_paris_moulinrouge_shoes1_fullcolor_base = 381;
	short female_paris_moulinrouge_shoes1_pattern1 = 382;
	short female_paris_moulinrouge_shoes1_pattern2 = 383;
	short female_paris_moulinrouge_shoes1_pattern3 = 384;
	short female_paris_moulinrouge_shoes1_pattern4 = 385;
	short female_paris_moulinrouge_shoes1_pattern5 = 386;
	short female_paris_moulinrouge_shoes1_shading = 387;
	short female_paris_moulinrouge_shoes2_accentsbase = 388;
	short female_paris_moulinrouge_shoes2_accentsshading = 389;
	short female_paris_moulinrouge_shoes2_base = 390;
	short female_paris_moulinrouge_shoes2_fullcolor_base = 391;
	short female_paris_moulinrouge_shoes2_pattern1 = 392;
	short female_paris_moulinrouge_shoes2_pattern2 = 393;
	short female_paris_moulinrouge_shoes2_pattern3 = 394;
	short female_paris_moulinrouge_shoes2_pattern4 = 395;
	short female_paris_moulinrouge_shoes2_pattern5 = 396;
	short female_paris_moulinrouge_shoes2_shading = 397;
	short female_paris_moulinrouge_top1_accentsbase = 398;
	short female_paris_moulinrouge_top1_accentsshading = 399;
	short female_paris_moulinrouge_top1_base = 400;
	short female_paris_moulinrouge_top1_fullcolor_base = 401;
	short female_paris_moulinrouge_top1_pattern1 = 402;
	short female_paris_moulinrouge_top1_pattern2 = 403;
	short female_paris_moulinrouge_top1_pattern3 = 404;
	short female_paris_moulinrouge_top1_pattern4 = 405;
	short female_paris_moulinrouge_top1_pattern5 = 406;
	short female_paris_moulinrouge_top1_shading = 407;
	short female_paris_moulinrouge_top2_accentsbase = 408;
	short female_paris_moulinrouge_top2_accentsshading = 409;
	short female_paris_moulinrouge_top2_base = 410;
	short female_paris_moulinrouge_top2_fullcolor_base = 411;
	/**
	 * The rio_copacabana set spans 418 to 477. Its bottom1 shading is the piece start plus 9, 418
	 * + 9 = 427, as in the other ten-id sets.
	 */
	short female_paris_moulinrouge_top2_pattern1 = 412;
	short female_paris_moulinrouge_top2_pattern2 = 413;
	short female_paris_moulinrouge_top2_pattern3 = 414;
	short female_paris_moulinrouge_top2_pattern4 = 415;
	short female_paris_moulinrouge_top2_pattern5 = 416;
	short female_paris_moulinrouge_top2_shading = 417;
	short female_rio_copacabana_bottom1_accentsbase = 418;
	short female_rio_copacabana_bottom1_accentsshading = 419;
	short female_rio_copacabana_bottom1_base = 420;
	short female_rio_copacabana_bottom1_fullcolor_base = 421;
	short female_rio_copacabana_bottom1_pattern1 = 422;
	short female_rio_copacabana_bottom1_pattern2 = 423;
	short female_rio_copacabana_bottom1_pattern3 = 424;
	short female_rio_copacabana_bottom1_pattern4 = 425;
	short female_rio_copacabana_bottom1_pattern5 = 426;
	short female_rio_copacabana_bottom1_shading = 427;
	short female_rio_copacabana_bottom2_accentsbase = 428;
	short female_rio_copacabana_bottom2_accentsshading = 429;
	short female_rio_copacabana_bottom2_base = 430;
	short female_rio_copacabana_bottom2_fullcolor_base = 431;
	short female_rio_copacabana_bottom2_pattern1 = 432;
	short female_rio_copacabana_bottom2_pattern2 = 433;
	short female_rio_copacabana_bottom2_pattern3 = 434;
	short female_rio_copacabana_bottom2_pattern4 = 435;
	short female_rio_copacabana_bottom2_pattern5 = 436;
	short female_rio_copacabana_bottom2_shading = 437;
	short female_rio_copacabana_shoes1_accentsbase = 438;
	short female_rio_copacabana_shoes1_accentsshading = 439;
	short female_rio_copacabana_shoes1_base = 440;
	short female_rio_copacabana_shoes1_fullcolor_base = 441;
	short female_rio_copacabana_shoes1_pattern1 = 442;
	short female_rio_copacabana_shoes1_pattern2 = 443;
	short female_rio_copacabana_shoes1_pattern3 = 444;
	short female_rio_copacabana_shoes1_pattern4 = 445;
	short female_rio_copacabana_shoes1_pattern5 = 446;
	short female_rio_copacabana_shoes1_shading = 447;
	short female_rio_copacabana_shoes2_accentsbase = 448;
	short female_rio_copacabana_shoes2_accentsshading = 449;
	short female_rio_copacabana_shoes2_base = 450;
	short female_rio_copacabana_shoes2_fullcolor_base = 451;
	short female_rio_copacabana_shoes2_pattern1 = 452;
	short female_rio_copacabana_shoes2_pattern2 = 453;
	short female_rio_copacabana_shoes2_pattern3 = 454;
	short female_rio_copacabana_shoes2_pattern4 = 455;
	short female_rio_copacabana_shoes2_pattern5 = 456;
	short female_rio_copacabana_shoes2_shading = 457;
	short female_rio_copacabana_top1_accentsbase = 458;
	short female_rio_copacabana_top1_accentsshading = 459;
	short female_rio_copacabana_top1_base = 460;
	short female_rio_copacabana_top1_fullcolor_base = 461;
	short female_rio_copacabana_top1_pattern1 = 462;
	short female_rio_copacabana_top1_pattern2 = 463;
	short female_rio_copacabana_top1_pattern3 = 464;
	short female_rio_copacabana_top1_pattern4 = 465;
	short female_rio_copacabana_top1_pattern5 = 466;
	short female_rio_copacabana_top1_shading = 467;
	short female_rio_copacabana_top2_accentsbase = 468;
	short female_rio_copacabana_top2_accentsshading = 469;
	short female_rio_copacabana_top2_base = 470;
	short female_rio_copacabana_top2_fullcolor_base = 471;
	/**
	 * The tokyo_gothiclolita set spans 478 to 537, again six pieces of ten. From london onward
	 * each set starts 60 above the one before: 238, 298, 358, 418, 478.
	 */
	short female_rio_copacabana_top2_pattern1 = 472;
	short female_rio_copacabana_top2_pattern2 = 473;
	short female_rio_copacabana_top2_pattern3 = 474;
	short female_rio_copacabana_top2_pattern4 = 475;
	short female_rio_copacabana_top2_pattern5 = 476;
	short female_rio_copacabana_top2_shading = 477;
	short female_tokyo_gothiclolita_bottom1_accentsbase = 478;
	short female_tokyo_gothiclolita_bottom1_accentsshading = 479;
	short female_tokyo_gothiclolita_bottom1_base = 480;
	short female_tokyo_gothiclolita_bottom1_fullcolor_base = 481;
	short female_tokyo_gothiclolita_bottom1_pattern1 = 482;
	short female_tokyo_gothiclolita_bottom1_pattern2 = 483;
	short female_tokyo_gothiclolita_bottom1_pattern3 = 484;
	short female_tokyo_gothiclolita_bottom1_pattern4 = 485;
	short female_tokyo_gothiclolita_bottom1_pattern5 = 486;
	short female_tokyo_gothiclolita_bottom1_shading = 487;
	short female_tokyo_gothiclolita_bottom2_accentsbase = 488;
	short female_tokyo_gothiclolita_bottom2_accentsshading = 489;
	short female_tokyo_gothiclolita_bottom2_base = 490;
	short female_tokyo_gothiclolita_bottom2_fullcolor_base = 491;
	short female_tokyo_gothiclolita_bottom2_pattern1 = 492;
	short female_tokyo_gothiclolita_bottom2_pattern2 = 493;
	short female_tokyo_gothiclolita_bottom2_pattern3 = 494;
	short female_tokyo_gothiclolita_bottom2_pattern4 = 495;
	short female_tokyo_gothiclolita_bottom2_pattern5 = 496;
	short female_tokyo_gothiclolita_bottom2_shading = 497;
	short female_tokyo_gothiclolita_shoes1_accentsbase = 498;
	short female_tokyo_gothiclolita_shoes1_accentsshading = 499;
	short female_tokyo_gothiclolita_shoes1_base = 500;
	short female_tokyo_gothiclolita_shoes1_fullcolor_base = 501;
	short female_tokyo_gothiclolita_shoes1_pattern1 = 502;
	short female_tokyo_gothiclolita_shoes1_pattern2 = 503;
	short female_tokyo_gothiclolita_shoes1_pattern3 = 504;
	short female_tokyo_gothiclolita_shoes1_pattern4 = 505;
	short female_tokyo_gothiclolita_shoes1_pattern5 = 506;
	short female_tokyo_gothiclolita_shoes1_shading = 507;
	short female_tokyo_gothiclolita_shoes2_accentsbase = 508;
	short female_tokyo_gothiclolita_shoes2_accentsshading = 509;
	short female_tokyo_gothiclolita_shoes2_base = 510;
	short female_tokyo_gothiclolita_shoes2_fullcolor_base = 511;
	short female_tokyo_gothiclolita_shoes2_pattern1 = 512;
	short female_tokyo_gothiclolita_shoes2_pattern2 = 513;
	short female_tokyo_gothiclolita_shoes2_pattern3 = 514;
	short female_tokyo_gothiclolita_shoes2_pattern4 = 515;
	short female_tokyo_gothiclolita_shoes2_pattern5 = 516;
	short female_tokyo_gothiclolita_shoes2_shading = 517;
	short female_tokyo_gothiclolita_top1_accentsbase = 518;
	short female_tokyo_gothiclolita_top1_accentsshading = 519;
	short female_tokyo_gothiclolita_top1_base = 520;
	short female_tokyo_gothiclolita_top1_fullcolor_base = 521;
	short female_tokyo_gothiclolita_top1_pattern1 = 522;
	short female_tokyo_gothiclolita_top1_pattern2 = 523;
	short female_tokyo_gothiclolita_top1_pattern3 = 524;
	short female_tokyo_gothiclolita_top1_pattern4 = 525;
	short female_tokyo_gothiclolita_top1_pattern5 = 526;
	short female_tokyo_gothiclolita_top1_shading = 527;
	short female_tokyo_gothiclolita_top2_accentsbase = 528;
	short female_tokyo_gothiclolita_top2_accentsshading = 529;
	short female_tokyo_gothiclolita_top2_base = 530;
	short female_tokyo_gothiclolita_top2_fullcolor_base = 531;
	/**
	 * The tokyo_kimono set spans 538 to 597, continuing the step of 60. Piece k starts at 538 +
	 * 10k; top1 (k = 4) gives 578.
	 */
	short female_tokyo_gothiclolita_top2_pattern1 = 532;
	short female_tokyo_gothiclolita_top2_pattern2 = 533;
	short female_tokyo_gothiclolita_top2_pattern3 = 534;
	short female_tokyo_gothiclolita_top2_pattern4 = 535;
	short female_tokyo_gothiclolita_top2_pattern5 = 536;
	short female_tokyo_gothiclolita_top2_shading = 537;
	short female_tokyo_kimono_bottom1_accentsbase = 538;
	short female_tokyo_kimono_bottom1_accentsshading = 539;
	short female_tokyo_kimono_bottom1_base = 540;
	short female_tokyo_kimono_bottom1_fullcolor_base = 541;
	short female_tokyo_kimono_bottom1_pattern1 = 542;
	short female_tokyo_kimono_bottom1_pattern2 = 543;
	short female_tokyo_kimono_bottom1_pattern3 = 544;
	short female_tokyo_kimono_bottom1_pattern4 = 545;
	short female_tokyo_kimono_bottom1_pattern5 = 546;
	short female_tokyo_kimono_bottom1_shading = 547;
	short female_tokyo_kimono_bottom2_accentsbase = 548;
	short female_tokyo_kimono_bottom2_accentsshading = 549;
	short female_tokyo_kimono_bottom2_base = 550;
	short female_tokyo_kimono_bottom2_fullcolor_base = 551;
	short female_tokyo_kimono_bottom2_pattern1 = 552;
	short female_tokyo_kimono_bottom2_pattern2 = 553;
	short female_tokyo_kimono_bottom2_pattern3 = 554;
	short female_tokyo_kimono_bottom2_pattern4 = 555;
	short female_tokyo_kimono_bottom2_pattern5 = 556;
	short female_tokyo_kimono_bottom2_shading = 557;
	short female_tokyo_kimono_shoes1_accentsbase = 558;
	short female_tokyo_kimono_shoes1_accentsshading = 559;
	short female_tokyo_kimono_shoes1_base = 560;
	short female_tokyo_kimono_shoes1_fullcolor_base = 561;
	short female_tokyo_kimono_shoes1_pattern1 = 562;
	short female_tokyo_kimono_shoes1_pattern2 = 563;
	short female_tokyo_kimono_shoes1_pattern3 = 564;
	short female_tokyo_kimono_shoes1_pattern4 = 565;
	short female_tokyo_kimono_shoes1_pattern5 = 566;
	short female_tokyo_kimono_shoes1_shading = 567;
	short female_tokyo_kimono_shoes2_accentsbase = 568;
	short female_tokyo_kimono_shoes2_accentsshading = 569;
	short female_tokyo_kimono_shoes2_base = 570;
	short female_tokyo_kimono_shoes2_fullcolor_base = 571;
	short female_tokyo_kimono_shoes2_pattern1 = 572;
	short female_tokyo_kimono_shoes2_pattern2 = 573;
	short female_tokyo_kimono_shoes2_pattern3 = 574;
	short female_tokyo_kimono_shoes2_pattern4 = 575;
	short female_tokyo_kimono_shoes2_pattern5 = 576;
	short female_tokyo_kimono_shoes2_shading = 577;
	short female_tokyo_kimono_top1_accentsbase = 578;
	short female_tokyo_kimono_top1_accentsshading = 579;
	short female_tokyo_kimono_top1_base = 580;
	short female_tokyo_kimono_top1_fullcolor_base = 581;
	short female_tokyo_kimono_top1_pattern1 = 582;
	short female_tokyo_kimono_top1_pattern2 = 583;
	short female_tokyo_kimono_top1_pattern3 = 584;
	short female_tokyo_kimono_top1_pattern4 = 585;
	short female_tokyo_kimono_top1_pattern5 = 586;
	short female_tokyo_kimono_top1_shading = 587;
	short female_tokyo_kimono_top2_accentsbase = 588;
	short female_tokyo_kimono_top2_accentsshading = 589;
	short female_tokyo_kimono_top2_base = 590;
	short female_tokyo_kimono_top2_fullcolor_base = 591;
	/**
	 * The Female_Tokyo_Street set spans 598 to 657 and closes the clothing ids. Its names
	 * capitalise Female, Tokyo, Street and the Bottom pieces, but its shoes and top pieces are
	 * lower case. Java names are case-sensitive, so these must be spelled exactly as written here.
	 */
	short female_tokyo_kimono_top2_pattern1 = 592;
	short female_tokyo_kimono_top2_pattern2 = 593;
	short female_tokyo_kimono_top2_pattern3 = 594;
	short female_tokyo_kimono_top2_pattern4 = 595;
	short female_tokyo_kimono_top2_pattern5 = 596;
	short female_tokyo_kimono_top2_shading = 597;
	short Female_Tokyo_Street_Bottom1_accentsbase = 598;
	short Female_Tokyo_Street_Bottom1_accentsshading = 599;
	short Female_Tokyo_Street_Bottom1_base = 600;
	short Female_Tokyo_Street_Bottom1_fullcolor_base = 601;
	short Female_Tokyo_Street_Bottom1_pattern1 = 602;
	short Female_Tokyo_Street_Bottom1_pattern2 = 603;
	short Female_Tokyo_Street_Bottom1_pattern3 = 604;
	short Female_Tokyo_Street_Bottom1_pattern4 = 605;
	short Female_Tokyo_Street_Bottom1_pattern5 = 606;
	short Female_Tokyo_Street_Bottom1_shading = 607;
	short Female_Tokyo_Street_Bottom2_accentsbase = 608;
	short Female_Tokyo_Street_Bottom2_accentsshading = 609;
	short Female_Tokyo_Street_Bottom2_base = 610;
	short Female_Tokyo_Street_Bottom2_fullcolor_base = 611;
	short Female_Tokyo_Street_Bottom2_pattern1 = 612;
	short Female_Tokyo_Street_Bottom2_pattern2 = 613;
	short Female_Tokyo_Street_Bottom2_pattern3 = 614;
	short Female_Tokyo_Street_Bottom2_pattern4 = 615;
	short Female_Tokyo_Street_Bottom2_pattern5 = 616;
	short Female_Tokyo_Street_Bottom2_shading = 617;
	short Female_Tokyo_Street_shoes1_accentsbase = 618;
	short Female_Tokyo_Street_shoes1_accentsshading = 619;
	short Female_Tokyo_Street_shoes1_base = 620;
	short Female_Tokyo_Street_shoes1_fullcolor_base = 621;
	short Female_Tokyo_Street_shoes1_pattern1 = 622;
	short Female_Tokyo_Street_shoes1_pattern2 = 623;
	short Female_Tokyo_Street_shoes1_pattern3 = 624;
	short Female_Tokyo_Street_shoes1_pattern4 = 625;
	short Female_Tokyo_Street_shoes1_pattern5 = 626;
	short Female_Tokyo_Street_shoes1_shading = 627;
	short Female_Tokyo_Street_shoes2_accentsbase = 628;
	short Female_Tokyo_Street_shoes2_accentsshading = 629;
	short Female_Tokyo_Street_shoes2_base = 630;
	short Female_Tokyo_Street_shoes2_fullcolor_base = 631;
	short Female_Tokyo_Street_shoes2_pattern1 = 632;
	short Female_Tokyo_Street_shoes2_pattern2 = 633;
	short Female_Tokyo_Street_shoes2_pattern3 = 634;
	short Female_Tokyo_Street_shoes2_pattern4 = 635;
	short Female_Tokyo_Street_shoes2_pattern5 = 636;
	short Female_Tokyo_Street_shoes2_shading = 637;
	short Female_Tokyo_Street_top1_accentsbase = 638;
	short Female_Tokyo_Street_top1_accentsshading = 639;
	short Female_Tokyo_Street_top1_base = 640;
	short Female_Tokyo_Street_top1_fullcolor_base = 641;
	short Female_Tokyo_Street_top1_pattern1 = 642;
	short Female_Tokyo_Street_top1_pattern2 = 643;
	short Female_Tokyo_Street_top1_pattern3 = 644;
	short Female_Tokyo_Street_top1_pattern4 = 645;
	short Female_Tokyo_Street_top1_pattern5 = 646;
	short Female_Tokyo_Street_top1_shading = 647;
	short Female_Tokyo_Street_top2_accentsbase = 648;
	short Female_Tokyo_Street_top2_accentsshading = 649;
	short Female_Tokyo_Street_top2_base = 650;
	short Female_Tokyo_Street_top2_fullcolor_base = 651;
	/**
	 * full_game (658) is the first id after the clothing block. It stands alone between the
	 * clothing layers and the playfield backgrounds.
	 */
	short Female_Tokyo_Street_top2_pattern1 = 652;
	/**
	 * The eight gamePlayfield backgrounds run 659 to 666 in the city order Amsterdam, Barcelona,
	 * Jakarta, London, NY, Paris, Rio, Tokyo. For city index c (0 to 7) the id is 659 + c; for
	 * example, NY at c = 4 gives 663.
	 */
	short Female_Tokyo_Street_top2_pattern2 = 653;
	short Female_Tokyo_Street_top2_pattern3 = 654;
	short Female_Tokyo_Street_top2_pattern4 = 655;
	short Female_Tokyo_Street_top2_pattern5 = 656;
	short Female_Tokyo_Street_top2_shading = 657;
	short full_game = 658;
	short gamePlayfield_Amsterdam_BG = 659;
	short gamePlayfield_Barcelona_BG = 660;
	/**
	 * The hair ids span 667 to 726: twenty styles with colorA, colorB and colorC each, so 60 ids.
	 * Each colorB is the style's colorA plus 1, and each colorC is colorA plus 2.
	 */
	short gamePlayfield_Jakarta_BG = 661;
	short gamePlayfield_London_BG = 662;
	short gamePlayfield_NY_BG = 663;
	/**
	 * Styles are numbered in text order rather than numeric order: 10 to 19 come first, then 1,
	 * then 20, then 2 to 9. So 667 + 3 × (n − 1) does not give style n. For n = 1 it yields 667,
	 * which is hairStyle10_colorA, while hairStyle1_colorA is 697.
	 */
	short gamePlayfield_Paris_BG = 664;
	short gamePlayfield_Rio_BG = 665;
	short gamePlayfield_Tokyo_BG = 666;
	short hairStyle10_colorA = 667;
	short hairStyle10_colorB = 668;
	short hairStyle10_colorC = 669;
	short hairStyle11_colorA = 670;
	short hairStyle11_colorB = 671;
	short hairStyle11_colorC = 672;
	short hairStyle12_colorA = 673;
	short hairStyle12_colorB = 674;
	short hairStyle12_colorC = 675;
	short hairStyle13_colorA = 676;
	short hairStyle13_colorB = 677;
	short hairStyle13_colorC = 678;
	short hairStyle14_colorA = 679;
	short hairStyle14_colorB = 680;
	short hairStyle14_colorC = 681;
	short hairStyle15_colorA = 682;
	short hairStyle15_colorB = 683;
	short hairStyle15_colorC = 684;
	short hairStyle16_colorA = 685;
	short hairStyle16_colorB = 686;
	short hairStyle16_colorC = 687;
	short hairStyle17_colorA = 688;
	short hairStyle17_colorB = 689;
	short hairStyle17_colorC = 690;
	/**
	 * hairStyle1 (697 to 699) sits after hairStyle19 because, as text, "1_" sorts after "19".
	 * hairStyle20 (700 to 702) then comes before hairStyle2 (703 to 705).
	 */
	short hairStyle18_colorA = 691;
	short hairStyle18_colorB = 692;
	short hairStyle18_colorC = 693;
	short hairStyle19_colorA = 694;
	short hairStyle19_colorB = 695;
	short hairStyle19_colorC = 696;
	short hairStyle1_colorA = 697;
	short hairStyle1_colorB = 698;
	short hairStyle1_colorC = 699;
	/**
	 * For styles 3 to 9 the colorA id is 706 + 3 × (n − 3); for example, n = 9 gives 706 + 18 =
	 * 724, which matches hairStyle9_colorA. This formula holds only for that range, because of the
	 * text-order placement of the other styles.
	 */
	short hairStyle20_colorA = 700;
	short hairStyle20_colorB = 701;
	short hairStyle20_colorC = 702;
	short hairStyle2_colorA = 703;
	short hairStyle2_colorB = 704;
	short hairStyle2_colorC = 705;
	short hairStyle3_colorA = 706;
	short hairStyle3_colorB = 707;
	short hairStyle3_colorC = 708;
	short hairStyle4_colorA = 709;
	short hairStyle4_colorB = 710;
	short hairStyle4_colorC = 711;
	short hairStyle5_colorA = 712;
	short hairStyle5_colorB = 713;
	short hairStyle5_colorC = 714;
	short hairStyle6_colorA = 715;
	short hairStyle6_colorB = 716;
	short hairStyle6_colorC = 717;
	short hairStyle7_colorA = 718;
	short hairStyle7_colorB = 719;
	short hairStyle7_colorC = 720;
	/**
	 * jojo_image_non_aliased (727) stands alone between the hair block and the LevelIntroChars
	 * group.
	 */
	short hairStyle8_colorA = 721;
	/**
	 * The five LevelIntroChars ids run 728 to 732 in name order: Avett, Claudio, Hayley, Jojo,
	 * Ros. Each has only a Happy entry, so there is one id per character.
	 */
	short hairStyle8_colorB = 722;
	short hairStyle8_colorC = 723;
	short hairStyle9_colorA = 724;
	short hairStyle9_colorB = 725;
	short hairStyle9_colorC = 726;
	/**
	 * Single entries from Lock (733) to model_underwear_top (740) follow. The two underwear ids
	 * are adjacent, with bottom at 739 just before top at 740.
	 */
	short jojo_image_non_aliased = 727;
	short LevelIntroChars_AvettHappy = 728;
	short LevelIntroChars_ClaudioHappy = 729;
	short LevelIntroChars_HayleyHappy = 730;
	short LevelIntroChars_JojoHappy = 731;
	short LevelIntroChars_RosHappy = 732;
	short Lock = 733;
	short logo_C2M = 734;
	/**
	 * next, No_Clothing, particleSparkle and pause_button take 741 to 744. The two PowerUp_counter
	 * ids follow at 745 (plain) and 746 (selected), so the selected one is the plain one plus 1.
	 */
	short Magazine_background_tile = 735;
	short magazine_name = 736;
	short main_rack = 737;
	short Modelnumber_Time_ChainStyle = 738;
	short model_underwear_bottom = 739;
	short model_underwear_top = 740;
	/**
	 * powerup_icons0 to powerup_icons9 run 747 to 756, so the id for suffix n is 747 + n. For
	 * example, powerup_icons3 is 750.
	 */
	short next = 741;
	short No_Clothing = 742;
	short particleSparkle = 743;
	short pause_button = 744;
	short PowerUp_counter = 745;
	short PowerUp_counter_selected = 746;
	short powerup_icons0 = 747;
	short powerup_icons1 = 748;
	short powerup_icons2 = 749;
	short powerup_icons3 = 750;
	/**
	 * powerup_icons_small0 to small9 run 757 to 766, so each small id is the large id with the
	 * same suffix plus 10. For example, suffix 3 maps 750 to 760.
	 */
	short powerup_icons4 = 751;
	short powerup_icons5 = 752;
	short powerup_icons6 = 753;
	short powerup_icons7 = 754;
	short powerup_icons8 = 755;
	short powerup_icons9 = 756;
	short powerup_icons_small0 = 757;
	short powerup_icons_small1 = 758;
	short powerup_icons_small2 = 759;
	short powerup_icons_small3 = 760;
	/**
	 * power_up_slots, publisher_splash and the three results ids take 767 to 771. The results ids
	 * are ordered middle, over, top, so they follow name order rather than screen position.
	 */
	short powerup_icons_small4 = 761;
	short powerup_icons_small5 = 762;
	short powerup_icons_small6 = 763;
	short powerup_icons_small7 = 764;
	short powerup_icons_small8 = 765;
	/**
	 * score_display_normal is 772, and score_display_star_0 to star_4 follow from 773 to 777. So
	 * star n is 773 + n; for example, star_4 gives 777.
	 */
	short powerup_icons_small9 = 766;
	short power_up_slots = 767;
	short publisher_splash = 768;
	short results_middle = 769;
	short results_over = 770;
	short results_top = 771;
	/**
	 * score_stars_off (778) and score_stars_on (779) form an off/on pair, with on being off plus
	 * 1. shoe_holder (780) is a single entry before the intro screens.
	 */
	short score_display_normal = 772;
	short score_display_star_0 = 773;
	short score_display_star_1 = 774;
	/**
	 * The ShowIntroScreen ids span 781 to 804: eight cities with Happy, NoChars and Sad each, in
	 * the same city order as the playfield backgrounds. For city index c, Happy is 781 + 3c,
	 * NoChars is that plus 1 and Sad is that plus 2. NY at c = 4 gives 793, 794 and 795.
	 */
	short score_display_star_2 = 775;
	short score_display_star_3 = 776;
	short score_display_star_4 = 777;
	short score_stars_off = 778;
	short score_stars_on = 779;
	short shoe_holder = 780;
	short ShowIntroScreen_Amsterdam_Happy = 781;
	short ShowIntroScreen_Amsterdam_NoChars = 782;
	short ShowIntroScreen_Amsterdam_Sad = 783;
	short ShowIntroScreen_Barcelona_Happy = 784;
	short ShowIntroScreen_Barcelona_NoChars = 785;
	short ShowIntroScreen_Barcelona_Sad = 786;
	short ShowIntroScreen_Jakarta_Happy = 787;
	short ShowIntroScreen_Jakarta_NoChars = 788;
	short ShowIntroScreen_Jakarta_Sad = 789;
	short ShowIntroScreen_London_Happy = 790;
	short ShowIntroScreen_London_NoChars = 791;
	short ShowIntroScreen_London_Sad = 792;
	short ShowIntroScreen_NY_Happy = 793;
	short ShowIntroScreen_NY_NoChars = 794;
	short ShowIntroScreen_NY_Sad = 795;
	short ShowIntroScreen_Paris_Happy = 796;
	short ShowIntroScreen_Paris_NoChars = 797;
	short ShowIntroScreen_Paris_Sad = 798;
	/**
	 * starburst, style_BG, title_screen and wardrobe_icon take 805 to 808. wardrobe_icon, at 808,
	 * is the highest id in the file.
	 */
	short ShowIntroScreen_Rio_Happy = 799;
	short ShowIntroScreen_Rio_NoChars = 800;
	short ShowIntroScreen_Rio_Sad = 801;
	short ShowIntroScreen_Tokyo_Happy = 802;
	short ShowIntroScreen_Tokyo_NoChars = 803;
	short ShowIntroScreen_Tokyo_Sad = 804;
	short starburst = 805;
	short style_BG = 806;
	short title_screen = 807;
	short wardrobe_icon = 808;
	
	/**
	 * RES_MAX_IMAGES is 809, one past the highest id (808). Because the ids fill 0 to 808 with no
	 * gaps, it equals the number of ids. A loop from 0 while below 809 visits each id once, and an
	 * array of length 809 has a slot for each. It is an int rather than a short. A new entry
	 * appended after wardrobe_icon would take 809, and this value would then have to become 810 to
	 * stay one past the top.
	 */
	int RES_MAX_IMAGES = 809;
}
