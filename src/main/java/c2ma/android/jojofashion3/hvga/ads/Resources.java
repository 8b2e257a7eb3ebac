/*
 * Gives each image a fixed short id, numbered from 0 to 792 with no gaps, one id per line, plus
 * RES_MAX_IMAGES as the total count. The ids cover interface pieces, ten themed clothing sets
 * split into garment slots and image layers, city playfield backdrops, hair styles in three
 * colours, power-up icons, score art and intro screens. Nothing here runs code; every member is a
 * compile-time constant, so Java copies the values into each class that reads them. A changed id
 * only takes effect in classes recompiled against it. Because the numbering is contiguous,
 * inserting a name mid-list shifts every later id.
 */
package c2ma.android.jojofashion3.hvga.ads;

/**
 * Holds only constants, and Java makes each field of an interface public, static and final whether
 * or not the modifiers are written. A class that implements the interface can use the names
 * unqualified; other code reads them as Resources.name. No instance state exists, so two readers
 * of the same id get the same value.
 */
public interface Resources
{
	/**
	 * 793 is one more than the largest id, wardrobe_icon at 792. Ids start at 0 with no gaps, so
	 * 793 is also the number of image ids. An array of this length has one slot per id, indices 0
	 * through 792, and an id of 793 or above would fall outside it. This constant is an int while
	 * the ids are short. A short reaches 32767, so the id range has ample headroom.
	 */
	public static final int RES_MAX_IMAGES = 793;
	/**
	 * Four arrow images take ids 0 to 3, in the order down, left, right, up. Id 0 already names
	 * ArrowDown, so a zero value here is a real image rather than an empty marker. In Java, short
	 * plus int arithmetic yields an int, such as ArrowDown + 2 giving 2 for ArrowRight. Storing
	 * such a sum back into a short needs an explicit cast.
	 */
	public static final short ArrowDown = 0;
	public static final short ArrowLeft = 1;
	public static final short ArrowRight = 2;
	public static final short ArrowUp = 3;
	/**
	 * arrow_left and arrow_right (4 and 5) are separate ids from ArrowLeft and ArrowRight (1 and
	 * 2). Java names are case-sensitive, and these differ in case and by the underscore, so each
	 * spelling resolves to its own image. Picking the wrong spelling compiles without complaint
	 * and simply yields the other id.
	 */
	public static final short arrow_left = 4;
	public static final short arrow_right = 5;
	/**
	 * back, the two backgrounds, the stage tile and balloon_end occupy 6 to 10 in a single run.
	 * background_a and background_b are adjacent, so background_a + 1 equals background_b (7 + 1 =
	 * 8).
	 */
	public static final short back = 6;
	public static final short background_a = 7;
	public static final short background_b = 8;
	public static final short background_stage_tile = 9;
	public static final short balloon_end = 10;
	/**
	 * Five body images are numbered 11 to 15, so bodyN is 10 + N; for example, body3 is 13. A
	 * zero-based index k from 0 to 4 maps to body1 + k. k = 5 would give 16, which is
	 * Button_Disabled rather than a body.
	 */
	public static final short body1 = 11;
	public static final short body2 = 12;
	public static final short body3 = 13;
	public static final short body4 = 14;
	public static final short body5 = 15;
	/**
	 * The four-state button runs 16 to 19 in the order disabled, normal, roll-over, selected. A
	 * state index s from 0 to 3 gives Button_Disabled + s; s = 2 gives 18, Button_RollOver.
	 * Nothing in this list ties that state order to any other constant, so the mapping holds only
	 * while these four lines stay together and in this order.
	 */
	public static final short Button_Disabled = 16;
	public static final short Button_Normal = 17;
	public static final short Button_RollOver = 18;
	public static final short Button_Selected = 19;
	/**
	 * Six send-button images take 20 to 25. The count variants are not in numeric order: one is
	 * 22, three is 23, two is 24 and zero is 25. Adding a model count to a base id therefore does
	 * not pick the matching image. For example, button_send_zero_models + 2 is 27, which is past
	 * this group. Each variant has to be chosen by name.
	 */
	public static final short button_send_model_active = 20;
	public static final short button_send_model_not_active = 21;
	public static final short button_send_one_models = 22;
	public static final short button_send_three_models = 23;
	public static final short button_send_two_models = 24;
	public static final short button_send_zero_models = 25;
	/**
	 * The short button has only a normal image (26) and a roll-over image (27). It has no disabled
	 * or selected id, so the four-state index scheme used for Button_Disabled to Button_Selected
	 * does not carry over to it.
	 */
	public static final short Button_Short_Normal = 26;
	public static final short Button_Short_RollOver = 27;
	/**
	 * Eight selected-city images take 28 to 35, so city_selected_n = 28 + n for n from 0 to 7; n =
	 * 5 gives 33. The suffix digits and the ids rise together, so a loop over n from 0 to 7
	 * touches each of them once.
	 */
	public static final short city_selected_0 = 28;
	public static final short city_selected_1 = 29;
	public static final short city_selected_2 = 30;
	public static final short city_selected_3 = 31;
	public static final short city_selected_4 = 32;
	public static final short city_selected_5 = 33;
	public static final short city_selected_6 = 34;
	public static final short city_selected_7 = 35;
	/**
	 * The unselected set follows at 36 to 43, exactly eight above the selected set. So
	 * city_unselected_n = city_selected_n + 8; for n = 3 that is 31 + 8 = 39. Switching a city
	 * between its two states is therefore a fixed offset of 8 within this pair of groups.
	 */
	public static final short city_unselected_0 = 36;
	public static final short city_unselected_1 = 37;
	public static final short city_unselected_2 = 38;
	public static final short city_unselected_3 = 39;
	public static final short city_unselected_4 = 40;
	public static final short city_unselected_5 = 41;
	public static final short city_unselected_6 = 42;
	public static final short city_unselected_7 = 43;
	/**
	 * cloth_holder and cloth_holder2 are 44 and 45, and corner_fold and dressing_room_bg follow at
	 * 46 and 47. shoe_holder is not in this run; it sits far later at 763.
	 */
	public static final short cloth_holder = 44;
	public static final short cloth_holder2 = 45;
	public static final short corner_fold = 46;
	public static final short dressing_room_bg = 47;
	/**
	 * Editor images run 48 to 53 and come in normal/selected pairs whose selected id is one above
	 * the normal id: 48 and 49 for the editor button, 52 and 53 for the window button. The two
	 * editor windows sit between the pairs at 50 and 51.
	 */
	public static final short editor_button_normal = 48;
	/**
	 * In a full ten-layer slot, base sits at offset 2 from accentsbase: 54 + 2 = 56.
	 * fullcolor_base is one higher at offset 3 (57).
	 */
	public static final short editor_button_selected = 49;
	public static final short editor_window_a = 50;
	/**
	 * pattern1 to pattern5 are five consecutive ids at offsets 4 to 8 of the slot. Pattern k is
	 * therefore pattern1 + (k − 1); here pattern5 is 58 + 4 = 62.
	 */
	public static final short editor_window_b = 51;
	public static final short editor_window_button_normal = 52;
	public static final short editor_window_button_selected = 53;
	/**
	 * Garment layer ids start here at 54 and run to 642, ten themes in a row. Each theme lists six
	 * slots in the order bottom1, bottom2, shoes1, shoes2, top1, top2. Within a slot, the layers
	 * come in the order accentsbase, accentsshading, base, fullcolor_base, pattern1 to pattern5,
	 * shading, where each exists. Slot sizes differ between themes, so the distance between
	 * matching names is not constant and must be read from the declared values. This first theme
	 * spans 54 to 106, 53 ids.
	 */
	public static final short female_amsterdam_urbanrasta_bottom1_accentsbase = 54;
	public static final short female_amsterdam_urbanrasta_bottom1_accentsshading = 55;
	public static final short female_amsterdam_urbanrasta_bottom1_base = 56;
	public static final short female_amsterdam_urbanrasta_bottom1_fullcolor_base = 57;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern1 = 58;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern2 = 59;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern3 = 60;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern4 = 61;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern5 = 62;
	/**
	 * shading closes a ten-layer slot at offset 9, and the next slot's accentsbase follows at
	 * shading + 1: 63, then 64. Both bottom slots of this theme are full, so a bottom2 id is the
	 * matching bottom1 id plus 10; for example, base goes from 56 to 66.
	 */
	public static final short female_amsterdam_urbanrasta_bottom1_shading = 63;
	public static final short female_amsterdam_urbanrasta_bottom2_accentsbase = 64;
	public static final short female_amsterdam_urbanrasta_bottom2_accentsshading = 65;
	public static final short female_amsterdam_urbanrasta_bottom2_base = 66;
	public static final short female_amsterdam_urbanrasta_bottom2_fullcolor_base = 67;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern1 = 68;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern2 = 69;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern3 = 70;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern4 = 71;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern5 = 72;
	public static final short female_amsterdam_urbanrasta_bottom2_shading = 73;
	/**
	 * shoes1 in this theme has five ids, 74 to 78, with no pattern layers. Its shading therefore
	 * sits at offset 4 from accentsbase (78) rather than 9, and the offsets used for full slots do
	 * not apply to it.
	 */
	public static final short female_amsterdam_urbanrasta_shoes1_accentsbase = 74;
	public static final short female_amsterdam_urbanrasta_shoes1_accentsshading = 75;
	public static final short female_amsterdam_urbanrasta_shoes1_base = 76;
	public static final short female_amsterdam_urbanrasta_shoes1_fullcolor_base = 77;
	public static final short female_amsterdam_urbanrasta_shoes1_shading = 78;
	/**
	 * shoes2 spans 79 to 84 and begins with an accentbase entry ahead of accentsbase. That pushes
	 * its base to 82, offset 3 from the slot start, and its shading to 84, offset 5.
	 */
	public static final short female_amsterdam_urbanrasta_shoes2_accentbase = 79;
	public static final short female_amsterdam_urbanrasta_shoes2_accentsbase = 80;
	public static final short female_amsterdam_urbanrasta_shoes2_accentsshading = 81;
	public static final short female_amsterdam_urbanrasta_shoes2_base = 82;
	public static final short female_amsterdam_urbanrasta_shoes2_fullcolor_base = 83;
	public static final short female_amsterdam_urbanrasta_shoes2_shading = 84;
	/**
	 * top1 spans 85 to 95 and top2 spans 96 to 106, eleven ids each. Both begin with accentbase,
	 * which moves base to offset 3 and shading to offset 10. For example, top1_base is 85 + 3 = 88
	 * and top2_shading is 96 + 10 = 106, the last id of this theme.
	 */
	public static final short female_amsterdam_urbanrasta_top1_accentbase = 85;
	public static final short female_amsterdam_urbanrasta_top1_accentsbase = 86;
	public static final short female_amsterdam_urbanrasta_top1_accentsshading = 87;
	public static final short female_amsterdam_urbanrasta_top1_base = 88;
	public static final short female_amsterdam_urbanrasta_top1_fullcolor_base = 89;
	public static final short female_amsterdam_urbanrasta_top1_pattern1 = 90;
	public static final short female_amsterdam_urbanrasta_top1_pattern2 = 91;
	public static final short female_amsterdam_urbanrasta_top1_pattern3 = 92;
	public static final short female_amsterdam_urbanrasta_top1_pattern4 = 93;
	public static final short female_amsterdam_urbanrasta_top1_pattern5 = 94;
	public static final short female_amsterdam_urbanrasta_top1_shading = 95;
	public static final short female_amsterdam_urbanrasta_top2_accentbase = 96;
	public static final short female_amsterdam_urbanrasta_top2_accentsbase = 97;
	public static final short female_amsterdam_urbanrasta_top2_accentsshading = 98;
	public static final short female_amsterdam_urbanrasta_top2_base = 99;
	public static final short female_amsterdam_urbanrasta_top2_fullcolor_base = 100;
	public static final short female_amsterdam_urbanrasta_top2_pattern1 = 101;
	public static final short female_amsterdam_urbanrasta_top2_pattern2 = 102;
	public static final short female_amsterdam_urbanrasta_top2_pattern3 = 103;
	public static final short female_amsterdam_urbanrasta_top2_pattern4 = 104;
	public static final short female_amsterdam_urbanrasta_top2_pattern5 = 105;
	public static final short female_amsterdam_urbanrasta_top2_shading = 106;
	/**
	 * The second theme spans 107 to 166: sixty ids in six slots of ten, so each layer sits at the
	 * same offset in its slot. Slot index i, counting bottom1 as 0 and top2 as 5, starts at 107 +
	 * 10 × i. Example: shoes2 is slot 3 and starts at 137, and its pattern4 is 137 + 7 = 144,
	 * matching the constant below.
	 */
	public static final short female_barcelona_flamenco_bottom1_accentsbase = 107;
	public static final short female_barcelona_flamenco_bottom1_accentsshading = 108;
	public static final short female_barcelona_flamenco_bottom1_base = 109;
	public static final short female_barcelona_flamenco_bottom1_fullcolor_base = 110;
	public static final short female_barcelona_flamenco_bottom1_pattern1 = 111;
	public static final short female_barcelona_flamenco_bottom1_pattern2 = 112;
	public static final short female_barcelona_flamenco_bottom1_pattern3 = 113;
	public static final short female_barcelona_flamenco_bottom1_pattern4 = 114;
	public static final short female_barcelona_flamenco_bottom1_pattern5 = 115;
	public static final short female_barcelona_flamenco_bottom1_shading = 116;
	public static final short female_barcelona_flamenco_bottom2_accentsbase = 117;
	public static final short female_barcelona_flamenco_bottom2_accentsshading = 118;
	public static final short female_barcelona_flamenco_bottom2_base = 119;
	public static final short female_barcelona_flamenco_bottom2_fullcolor_base = 120;
	public static final short female_barcelona_flamenco_bottom2_pattern1 = 121;
	public static final short female_barcelona_flamenco_bottom2_pattern2 = 122;
	public static final short female_barcelona_flamenco_bottom2_pattern3 = 123;
	public static final short female_barcelona_flamenco_bottom2_pattern4 = 124;
	public static final short female_barcelona_flamenco_bottom2_pattern5 = 125;
	public static final short female_barcelona_flamenco_bottom2_shading = 126;
	/**
	 * Unlike the first theme's shoes1, this shoes1 carries all five pattern layers. Its shading is
	 * therefore at 127 + 9 = 136 rather than four past its start.
	 */
	public static final short female_barcelona_flamenco_shoes1_accentsbase = 127;
	public static final short female_barcelona_flamenco_shoes1_accentsshading = 128;
	public static final short female_barcelona_flamenco_shoes1_base = 129;
	public static final short female_barcelona_flamenco_shoes1_fullcolor_base = 130;
	public static final short female_barcelona_flamenco_shoes1_pattern1 = 131;
	public static final short female_barcelona_flamenco_shoes1_pattern2 = 132;
	public static final short female_barcelona_flamenco_shoes1_pattern3 = 133;
	public static final short female_barcelona_flamenco_shoes1_pattern4 = 134;
	public static final short female_barcelona_flamenco_shoes1_pattern5 = 135;
	public static final short female_barcelona_flamenco_shoes1_shading = 136;
	public static final short female_barcelona_flamenco_shoes2_accentsbase = 137;
	public static final short female_barcelona_flamenco_shoes2_accentsshading = 138;
	public static final short female_barcelona_flamenco_shoes2_base = 139;
	public static final short female_barcelona_flamenco_shoes2_fullcolor_base = 140;
	public static final short female_barcelona_flamenco_shoes2_pattern1 = 141;
	public static final short female_barcelona_flamenco_shoes2_pattern2 = 142;
	public static final short female_barcelona_flamenco_shoes2_pattern3 = 143;
	public static final short female_barcelona_flamenco_shoes2_pattern4 = 144;
	public static final short female_barcelona_flamenco_shoes2_pattern5 = 145;
	public static final short female_barcelona_flamenco_shoes2_shading = 146;
	public static final short female_barcelona_flamenco_top1_accentsbase = 147;
	public static final short female_barcelona_flamenco_top1_accentsshading = 148;
	public static final short female_barcelona_flamenco_top1_base = 149;
	public static final short female_barcelona_flamenco_top1_fullcolor_base = 150;
	public static final short female_barcelona_flamenco_top1_pattern1 = 151;
	public static final short female_barcelona_flamenco_top1_pattern2 = 152;
	public static final short female_barcelona_flamenco_top1_pattern3 = 153;
	public static final short female_barcelona_flamenco_top1_pattern4 = 154;
	public static final short female_barcelona_flamenco_top1_pattern5 = 155;
	public static final short female_barcelona_flamenco_top1_shading = 156;
	public static final short female_barcelona_flamenco_top2_accentsbase = 157;
	public static final short female_barcelona_flamenco_top2_accentsshading = 158;
	public static final short female_barcelona_flamenco_top2_base = 159;
	public static final short female_barcelona_flamenco_top2_fullcolor_base = 160;
	public static final short female_barcelona_flamenco_top2_pattern1 = 161;
	public static final short female_barcelona_flamenco_top2_pattern2 = 162;
	public static final short female_barcelona_flamenco_top2_pattern3 = 163;
	public static final short female_barcelona_flamenco_top2_pattern4 = 164;
	public static final short female_barcelona_flamenco_top2_pattern5 = 165;
	public static final short female_barcelona_flamenco_top2_shading = 166;
	/**
	 * The third theme spans 167 to 222, 56 ids. bottom1, bottom2, shoes1, top1 and top2 have ten
	 * layers each, but shoes2 has six. top1 therefore starts at 203 instead of the 167 + 40 = 207
	 * that ten-per-slot spacing would give, and both top slots sit four below that spacing.
	 */
	public static final short female_jakarta_boldbetawi_bottom1_accentsbase = 167;
	public static final short female_jakarta_boldbetawi_bottom1_accentsshading = 168;
	public static final short female_jakarta_boldbetawi_bottom1_base = 169;
	public static final short female_jakarta_boldbetawi_bottom1_fullcolor_base = 170;
	public static final short female_jakarta_boldbetawi_bottom1_pattern1 = 171;
	public static final short female_jakarta_boldbetawi_bottom1_pattern2 = 172;
	public static final short female_jakarta_boldbetawi_bottom1_pattern3 = 173;
	public static final short female_jakarta_boldbetawi_bottom1_pattern4 = 174;
	public static final short female_jakarta_boldbetawi_bottom1_pattern5 = 175;
	public static final short female_jakarta_boldbetawi_bottom1_shading = 176;
	public static final short female_jakarta_boldbetawi_bottom2_accentsbase = 177;
	public static final short female_jakarta_boldbetawi_bottom2_accentsshading = 178;
	public static final short female_jakarta_boldbetawi_bottom2_base = 179;
	public static final short female_jakarta_boldbetawi_bottom2_fullcolor_base = 180;
	public static final short female_jakarta_boldbetawi_bottom2_pattern1 = 181;
	public static final short female_jakarta_boldbetawi_bottom2_pattern2 = 182;
	public static final short female_jakarta_boldbetawi_bottom2_pattern3 = 183;
	public static final short female_jakarta_boldbetawi_bottom2_pattern4 = 184;
	public static final short female_jakarta_boldbetawi_bottom2_pattern5 = 185;
	public static final short female_jakarta_boldbetawi_bottom2_shading = 186;
	public static final short female_jakarta_boldbetawi_shoes1_accentsbase = 187;
	public static final short female_jakarta_boldbetawi_shoes1_accentsshading = 188;
	public static final short female_jakarta_boldbetawi_shoes1_base = 189;
	public static final short female_jakarta_boldbetawi_shoes1_fullcolor_base = 190;
	public static final short female_jakarta_boldbetawi_shoes1_pattern1 = 191;
	public static final short female_jakarta_boldbetawi_shoes1_pattern2 = 192;
	public static final short female_jakarta_boldbetawi_shoes1_pattern3 = 193;
	public static final short female_jakarta_boldbetawi_shoes1_pattern4 = 194;
	public static final short female_jakarta_boldbetawi_shoes1_pattern5 = 195;
	public static final short female_jakarta_boldbetawi_shoes1_shading = 196;
	/**
	 * shoes2 here holds accentsbase, accentsshading, base, fullcolor_base, pattern1 and shading,
	 * from 197 to 202. Its shading is therefore at offset 5 (202), not offset 9.
	 */
	public static final short female_jakarta_boldbetawi_shoes2_accentsbase = 197;
	public static final short female_jakarta_boldbetawi_shoes2_accentsshading = 198;
	public static final short female_jakarta_boldbetawi_shoes2_base = 199;
	public static final short female_jakarta_boldbetawi_shoes2_fullcolor_base = 200;
	public static final short female_jakarta_boldbetawi_shoes2_pattern1 = 201;
	public static final short female_jakarta_boldbetawi_shoes2_shading = 202;
	public static final short female_jakarta_boldbetawi_top1_accentsbase = 203;
	public static final short female_jakarta_boldbetawi_top1_accentsshading = 204;
	public static final short female_jakarta_boldbetawi_top1_base = 205;
	public static final short female_jakarta_boldbetawi_top1_fullcolor_base = 206;
	public static final short female_jakarta_boldbetawi_top1_pattern1 = 207;
	public static final short female_jakarta_boldbetawi_top1_pattern2 = 208;
	public static final short female_jakarta_boldbetawi_top1_pattern3 = 209;
	public static final short female_jakarta_boldbetawi_top1_pattern4 = 210;
	public static final short female_jakarta_boldbetawi_top1_pattern5 = 211;
	public static final short female_jakarta_boldbetawi_top1_shading = 212;
	public static final short female_jakarta_boldbetawi_top2_accentsbase = 213;
	public static final short female_jakarta_boldbetawi_top2_accentsshading = 214;
	public static final short female_jakarta_boldbetawi_top2_base = 215;
	public static final short female_jakarta_boldbetawi_top2_fullcolor_base = 216;
	public static final short female_jakarta_boldbetawi_top2_pattern1 = 217;
	public static final short female_jakarta_boldbetawi_top2_pattern2 = 218;
	public static final short female_jakarta_boldbetawi_top2_pattern3 = 219;
	public static final short female_jakarta_boldbetawi_top2_pattern4 = 220;
	public static final short female_jakarta_boldbetawi_top2_pattern5 = 221;
	public static final short female_jakarta_boldbetawi_top2_shading = 222;
	/**
	 * The fourth theme spans 223 to 282 with six ten-layer slots, so a slot starts at 223 + 10 ×
	 * slot index. top1 is slot 4 and begins at 263, with its base at 265 and its shading at 272.
	 */
	public static final short female_london_street_bottom1_accentsbase = 223;
	public static final short female_london_street_bottom1_accentsshading = 224;
	public static final short female_london_street_bottom1_base = 225;
	public static final short female_london_street_bottom1_fullcolor_base = 226;
	public static final short female_london_street_bottom1_pattern1 = 227;
	public static final short female_london_street_bottom1_pattern2 = 228;
	public static final short female_london_street_bottom1_pattern3 = 229;
	public static final short female_london_street_bottom1_pattern4 = 230;
	public static final short female_london_street_bottom1_pattern5 = 231;
	public static final short female_london_street_bottom1_shading = 232;
	public static final short female_london_street_bottom2_accentsbase = 233;
	public static final short female_london_street_bottom2_accentsshading = 234;
	public static final short female_london_street_bottom2_base = 235;
	public static final short female_london_street_bottom2_fullcolor_base = 236;
	public static final short female_london_street_bottom2_pattern1 = 237;
	public static final short female_london_street_bottom2_pattern2 = 238;
	public static final short female_london_street_bottom2_pattern3 = 239;
	public static final short female_london_street_bottom2_pattern4 = 240;
	public static final short female_london_street_bottom2_pattern5 = 241;
	public static final short female_london_street_bottom2_shading = 242;
	public static final short female_london_street_shoes1_accentsbase = 243;
	public static final short female_london_street_shoes1_accentsshading = 244;
	public static final short female_london_street_shoes1_base = 245;
	public static final short female_london_street_shoes1_fullcolor_base = 246;
	public static final short female_london_street_shoes1_pattern1 = 247;
	public static final short female_london_street_shoes1_pattern2 = 248;
	public static final short female_london_street_shoes1_pattern3 = 249;
	public static final short female_london_street_shoes1_pattern4 = 250;
	public static final short female_london_street_shoes1_pattern5 = 251;
	public static final short female_london_street_shoes1_shading = 252;
	public static final short female_london_street_shoes2_accentsbase = 253;
	public static final short female_london_street_shoes2_accentsshading = 254;
	public static final short female_london_street_shoes2_base = 255;
	public static final short female_london_street_shoes2_fullcolor_base = 256;
	public static final short female_london_street_shoes2_pattern1 = 257;
	public static final short female_london_street_shoes2_pattern2 = 258;
	public static final short female_london_street_shoes2_pattern3 = 259;
	public static final short female_london_street_shoes2_pattern4 = 260;
	public static final short female_london_street_shoes2_pattern5 = 261;
	public static final short female_london_street_shoes2_shading = 262;
	public static final short female_london_street_top1_accentsbase = 263;
	public static final short female_london_street_top1_accentsshading = 264;
	public static final short female_london_street_top1_base = 265;
	public static final short female_london_street_top1_fullcolor_base = 266;
	public static final short female_london_street_top1_pattern1 = 267;
	public static final short female_london_street_top1_pattern2 = 268;
	public static final short female_london_street_top1_pattern3 = 269;
	public static final short female_london_street_top1_pattern4 = 270;
	public static final short female_london_street_top1_pattern5 = 271;
	public static final short female_london_street_top1_shading = 272;
	public static final short female_london_street_top2_accentsbase = 273;
	public static final short female_london_street_top2_accentsshading = 274;
	public static final short female_london_street_top2_base = 275;
	public static final short female_london_street_top2_fullcolor_base = 276;
	public static final short female_london_street_top2_pattern1 = 277;
	public static final short female_london_street_top2_pattern2 = 278;
	public static final short female_london_street_top2_pattern3 = 279;
	public static final short female_london_street_top2_pattern4 = 280;
	public static final short female_london_street_top2_pattern5 = 281;
	public static final short female_london_street_top2_shading = 282;
	/**
	 * The fifth theme spans 283 to 342 with the same sixty-id layout. Its name mixes case
	 * (newYork, ManhattanNights), and Java names are case-sensitive, so references must match this
	 * spelling exactly. Example: bottom2_pattern3 is 283 + 10 + 6 = 299.
	 */
	public static final short female_newYork_ManhattanNights_bottom1_accentsbase = 283;
	public static final short female_newYork_ManhattanNights_bottom1_accentsshading = 284;
	public static final short female_newYork_ManhattanNights_bottom1_base = 285;
	public static final short female_newYork_ManhattanNights_bottom1_fullcolor_base = 286;
	public static final short female_newYork_ManhattanNights_bottom1_pattern1 = 287;
	public static final short female_newYork_ManhattanNights_bottom1_pattern2 = 288;
	public static final short female_newYork_ManhattanNights_bottom1_pattern3 = 289;
	public static final short female_newYork_ManhattanNights_bottom1_pattern4 = 290;
	public static final short female_newYork_ManhattanNights_bottom1_pattern5 = 291;
	public static final short female_newYork_ManhattanNights_bottom1_shading = 292;
	public static final short female_newYork_ManhattanNights_bottom2_accentsbase = 293;
	public static final short female_newYork_ManhattanNights_bottom2_accentsshading = 294;
	public static final short female_newYork_ManhattanNights_bottom2_base = 295;
	public static final short female_newYork_ManhattanNights_bottom2_fullcolor_base = 296;
	public static final short female_newYork_ManhattanNights_bottom2_pattern1 = 297;
	public static final short female_newYork_ManhattanNights_bottom2_pattern2 = 298;
	public static final short female_newYork_ManhattanNights_bottom2_pattern3 = 299;
	public static final short female_newYork_ManhattanNights_bottom2_pattern4 = 300;
	public static final short female_newYork_ManhattanNights_bottom2_pattern5 = 301;
	public static final short female_newYork_ManhattanNights_bottom2_shading = 302;
	public static final short female_newYork_ManhattanNights_shoes1_accentsbase = 303;
	public static final short female_newYork_ManhattanNights_shoes1_accentsshading = 304;
	public static final short female_newYork_ManhattanNights_shoes1_base = 305;
	public static final short female_newYork_ManhattanNights_shoes1_fullcolor_base = 306;
	public static final short female_newYork_ManhattanNights_shoes1_pattern1 = 307;
	public static final short female_newYork_ManhattanNights_shoes1_pattern2 = 308;
	public static final short female_newYork_ManhattanNights_shoes1_pattern3 = 309;
	public static final short female_newYork_ManhattanNights_shoes1_pattern4 = 310;
	public static final short female_newYork_ManhattanNights_shoes1_pattern5 = 311;
	public static final short female_newYork_ManhattanNights_shoes1_shading = 312;
	public static final short female_newYork_ManhattanNights_shoes2_accentsbase = 313;
	public static final short female_newYork_ManhattanNights_shoes2_accentsshading = 314;
	public static final short female_newYork_ManhattanNights_shoes2_base = 315;
	public static final short female_newYork_ManhattanNights_shoes2_fullcolor_base = 316;
	public static final short female_newYork_ManhattanNights_shoes2_pattern1 = 317;
	public static final short female_newYork_ManhattanNights_shoes2_pattern2 = 318;
	public static final short female_newYork_ManhattanNights_shoes2_pattern3 = 319;
	public static final short female_newYork_ManhattanNights_shoes2_pattern4 = 320;
	public static final short female_newYork_ManhattanNights_shoes2_pattern5 = 321;
	public static final short female_newYork_ManhattanNights_shoes2_shading = 322;
	public static final short female_newYork_ManhattanNights_top1_accentsbase = 323;
	public static final short female_newYork_ManhattanNights_top1_accentsshading = 324;
	public static final short female_newYork_ManhattanNights_top1_base = 325;
	public static final short female_newYork_ManhattanNights_top1_fullcolor_base = 326;
	public static final short female_newYork_ManhattanNights_top1_pattern1 = 327;
	public static final short female_newYork_ManhattanNights_top1_pattern2 = 328;
	public static final short female_newYork_ManhattanNights_top1_pattern3 = 329;
	public static final short female_newYork_ManhattanNights_top1_pattern4 = 330;
	public static final short female_newYork_ManhattanNights_top1_pattern5 = 331;
	public static final short female_newYork_ManhattanNights_top1_shading = 332;
	public static final short female_newYork_ManhattanNights_top2_accentsbase = 333;
	public static final short female_newYork_ManhattanNights_top2_accentsshading = 334;
	public static final short female_newYork_ManhattanNights_top2_base = 335;
	public static final short female_newYork_ManhattanNights_top2_fullcolor_base = 336;
	public static final short female_newYork_ManhattanNights_top2_pattern1 = 337;
	public static final short female_newYork_ManhattanNights_top2_pattern2 = 338;
	public static final short female_newYork_ManhattanNights_top2_pattern3 = 339;
	public static final short female_newYork_ManhattanNights_top2_pattern4 = 340;
	public static final short female_newYork_ManhattanNights_top2_pattern5 = 341;
	public static final short female_newYork_ManhattanNights_top2_shading = 342;
	/**
	 * The sixth theme spans 343 to 402 with ten-layer slots again. shoes1 is slot 2, so its
	 * fullcolor_base is 343 + 20 + 3 = 366.
	 */
	public static final short female_paris_moulinRouge_bottom1_accentsbase = 343;
	public static final short female_paris_moulinRouge_bottom1_accentsshading = 344;
	public static final short female_paris_moulinRouge_bottom1_base = 345;
	public static final short female_paris_moulinRouge_bottom1_fullcolor_base = 346;
	public static final short female_paris_moulinRouge_bottom1_pattern1 = 347;
	public static final short female_paris_moulinRouge_bottom1_pattern2 = 348;
	public static final short female_paris_moulinRouge_bottom1_pattern3 = 349;
	public static final short female_paris_moulinRouge_bottom1_pattern4 = 350;
	public static final short female_paris_moulinRouge_bottom1_pattern5 = 351;
	public static final short female_paris_moulinRouge_bottom1_shading = 352;
	public static final short female_paris_moulinRouge_bottom2_accentsbase = 353;
	public static final short female_paris_moulinRouge_bottom2_accentsshading = 354;
	public static final short female_paris_moulinRouge_bottom2_base = 355;
	public static final short female_paris_moulinRouge_bottom2_fullcolor_base = 356;
	public static final short female_paris_moulinRouge_bottom2_pattern1 = 357;
	public static final short female_paris_moulinRouge_bottom2_pattern2 = 358;
	public static final short female_paris_moulinRouge_bottom2_pattern3 = 359;
	public static final short female_paris_moulinRouge_bottom2_pattern4 = 360;
	public static final short female_paris_moulinRouge_bottom2_pattern5 = 361;
	public static final short female_paris_moulinRouge_bottom2_shading = 362;
	public static final short female_paris_moulinRouge_shoes1_accentsbase = 363;
	public static final short female_paris_moulinRouge_shoes1_accentsshading = 364;
	public static final short female_paris_moulinRouge_shoes1_base = 365;
	public static final short female_paris_moulinRouge_shoes1_fullcolor_base = 366;
	public static final short female_paris_moulinRouge_shoes1_pattern1 = 367;
	public static final short female_paris_moulinRouge_shoes1_pattern2 = 368;
	public static final short female_paris_moulinRouge_shoes1_pattern3 = 369;
	public static final short female_paris_moulinRouge_shoes1_pattern4 = 370;
	public static final short female_paris_moulinRouge_shoes1_pattern5 = 371;
	public static final short female_paris_moulinRouge_shoes1_shading = 372;
	public static final short female_paris_moulinRouge_shoes2_accentsbase = 373;
	public static final short female_paris_moulinRouge_shoes2_accentsshading = 374;
	public static final short female_paris_moulinRouge_shoes2_base = 375;
	public static final short female_paris_moulinRouge_shoes2_fullcolor_base = 376;
	public static final short female_paris_moulinRouge_shoes2_pattern1 = 377;
	public static final short female_paris_moulinRouge_shoes2_pattern2 = 378;
	public static final short female_paris_moulinRouge_shoes2_pattern3 = 379;
	public static final short female_paris_moulinRouge_shoes2_pattern4 = 380;
	public static final short female_paris_moulinRouge_shoes2_pattern5 = 381;
	public static final short female_paris_moulinRouge_shoes2_shading = 382;
	public static final short female_paris_moulinRouge_top1_accentsbase = 383;
	public static final short female_paris_moulinRouge_top1_accentsshading = 384;
	public static final short female_paris_moulinRouge_top1_base = 385;
	public static final short female_paris_moulinRouge_top1_fullcolor_base = 386;
	public static final short female_paris_moulinRouge_top1_pattern1 = 387;
	public static final short female_paris_moulinRouge_top1_pattern2 = 388;
	public static final short female_paris_moulinRouge_top1_pattern3 = 389;
	public static final short female_paris_moulinRouge_top1_pattern4 = 390;
	public static final short female_paris_moulinRouge_top1_pattern5 = 391;
	public static final short female_paris_moulinRouge_top1_shading = 392;
	public static final short female_paris_moulinRouge_top2_accentsbase = 393;
	public static final short female_paris_moulinRouge_top2_accentsshading = 394;
	public static final short female_paris_moulinRouge_top2_base = 395;
	public static final short female_paris_moulinRouge_top2_fullcolor_base = 396;
	public static final short female_paris_moulinRouge_top2_pattern1 = 397;
	public static final short female_paris_moulinRouge_top2_pattern2 = 398;
	public static final short female_paris_moulinRouge_top2_pattern3 = 399;
	public static final short female_paris_moulinRouge_top2_pattern4 = 400;
	public static final short female_paris_moulinRouge_top2_pattern5 = 401;
	public static final short female_paris_moulinRouge_top2_shading = 402;
	/**
	 * The seventh theme spans 403 to 462 and starts directly after the previous theme's last id,
	 * 402. Its final layer, top2_shading, is 403 + 59 = 462.
	 */
	public static final short female_rio_copacabana_bottom1_accentsbase = 403;
	public static final short female_rio_copacabana_bottom1_accentsshading = 404;
	public static final short female_rio_copacabana_bottom1_base = 405;
	public static final short female_rio_copacabana_bottom1_fullcolor_base = 406;
	public static final short female_rio_copacabana_bottom1_pattern1 = 407;
	public static final short female_rio_copacabana_bottom1_pattern2 = 408;
	public static final short female_rio_copacabana_bottom1_pattern3 = 409;
	public static final short female_rio_copacabana_bottom1_pattern4 = 410;
	public static final short female_rio_copacabana_bottom1_pattern5 = 411;
	public static final short female_rio_copacabana_bottom1_shading = 412;
	public static final short female_rio_copacabana_bottom2_accentsbase = 413;
	public static final short female_rio_copacabana_bottom2_accentsshading = 414;
	public static final short female_rio_copacabana_bottom2_base = 415;
	public static final short female_rio_copacabana_bottom2_fullcolor_base = 416;
	public static final short female_rio_copacabana_bottom2_pattern1 = 417;
	public static final short female_rio_copacabana_bottom2_pattern2 = 418;
	public static final short female_rio_copacabana_bottom2_pattern3 = 419;
	public static final short female_rio_copacabana_bottom2_pattern4 = 420;
	public static final short female_rio_copacabana_bottom2_pattern5 = 421;
	public static final short female_rio_copacabana_bottom2_shading = 422;
	public static final short female_rio_copacabana_shoes1_accentsbase = 423;
	public static final short female_rio_copacabana_shoes1_accentsshading = 424;
	public static final short female_rio_copacabana_shoes1_base = 425;
	public static final short female_rio_copacabana_shoes1_fullcolor_base = 426;
	public static final short female_rio_copacabana_shoes1_pattern1 = 427;
	public static final short female_rio_copacabana_shoes1_pattern2 = 428;
	public static final short female_rio_copacabana_shoes1_pattern3 = 429;
	public static final short female_rio_copacabana_shoes1_pattern4 = 430;
	public static final short female_rio_copacabana_shoes1_pattern5 = 431;
	public static final short female_rio_copacabana_shoes1_shading = 432;
	public static final short female_rio_copacabana_shoes2_accentsbase = 433;
	public static final short female_rio_copacabana_shoes2_accentsshading = 434;
	public static final short female_rio_copacabana_shoes2_base = 435;
	public static final short female_rio_copacabana_shoes2_fullcolor_base = 436;
	public static final short female_rio_copacabana_shoes2_pattern1 = 437;
	public static final short female_rio_copacabana_shoes2_pattern2 = 438;
	public static final short female_rio_copacabana_shoes2_pattern3 = 439;
	public static final short female_rio_copacabana_shoes2_pattern4 = 440;
	public static final short female_rio_copacabana_shoes2_pattern5 = 441;
	public static final short female_rio_copacabana_shoes2_shading = 442;
	public static final short female_rio_copacabana_top1_accentsbase = 443;
	public static final short female_rio_copacabana_top1_accentsshading = 444;
	public static final short female_rio_copacabana_top1_base = 445;
	public static final short female_rio_copacabana_top1_fullcolor_base = 446;
	public static final short female_rio_copacabana_top1_pattern1 = 447;
	public static final short female_rio_copacabana_top1_pattern2 = 448;
	public static final short female_rio_copacabana_top1_pattern3 = 449;
	public static final short female_rio_copacabana_top1_pattern4 = 450;
	public static final short female_rio_copacabana_top1_pattern5 = 451;
	public static final short female_rio_copacabana_top1_shading = 452;
	public static final short female_rio_copacabana_top2_accentsbase = 453;
	public static final short female_rio_copacabana_top2_accentsshading = 454;
	public static final short female_rio_copacabana_top2_base = 455;
	public static final short female_rio_copacabana_top2_fullcolor_base = 456;
	public static final short female_rio_copacabana_top2_pattern1 = 457;
	public static final short female_rio_copacabana_top2_pattern2 = 458;
	public static final short female_rio_copacabana_top2_pattern3 = 459;
	public static final short female_rio_copacabana_top2_pattern4 = 460;
	public static final short female_rio_copacabana_top2_pattern5 = 461;
	public static final short female_rio_copacabana_top2_shading = 462;
	/**
	 * The eighth theme spans 463 to 522 and is the first of three consecutive themes under the
	 * same city prefix. Only the style part of the name (gothiclolita, kimono, Street) tells them
	 * apart. Example: top1_pattern1 is 463 + 40 + 4 = 507.
	 */
	public static final short female_tokyo_gothiclolita_bottom1_accentsbase = 463;
	public static final short female_tokyo_gothiclolita_bottom1_accentsshading = 464;
	public static final short female_tokyo_gothiclolita_bottom1_base = 465;
	public static final short female_tokyo_gothiclolita_bottom1_fullcolor_base = 466;
	public static final short female_tokyo_gothiclolita_bottom1_pattern1 = 467;
	public static final short female_tokyo_gothiclolita_bottom1_pattern2 = 468;
	public static final short female_tokyo_gothiclolita_bottom1_pattern3 = 469;
	public static final short female_tokyo_gothiclolita_bottom1_pattern4 = 470;
	public static final short female_tokyo_gothiclolita_bottom1_pattern5 = 471;
	public static final short female_tokyo_gothiclolita_bottom1_shading = 472;
	public static final short female_tokyo_gothiclolita_bottom2_accentsbase = 473;
	public static final short female_tokyo_gothiclolita_bottom2_accentsshading = 474;
	public static final short female_tokyo_gothiclolita_bottom2_base = 475;
	public static final short female_tokyo_gothiclolita_bottom2_fullcolor_base = 476;
	public static final short female_tokyo_gothiclolita_bottom2_pattern1 = 477;
	public static final short female_tokyo_gothiclolita_bottom2_pattern2 = 478;
	public static final short female_tokyo_gothiclolita_bottom2_pattern3 = 479;
	public static final short female_tokyo_gothiclolita_bottom2_pattern4 = 480;
	public static final short female_tokyo_gothiclolita_bottom2_pattern5 = 481;
	public static final short female_tokyo_gothiclolita_bottom2_shading = 482;
	public static final short female_tokyo_gothiclolita_shoes1_accentsbase = 483;
	public static final short female_tokyo_gothiclolita_shoes1_accentsshading = 484;
	public static final short female_tokyo_gothiclolita_shoes1_base = 485;
	public static final short female_tokyo_gothiclolita_shoes1_fullcolor_base = 486;
	public static final short female_tokyo_gothiclolita_shoes1_pattern1 = 487;
	public static final short female_tokyo_gothiclolita_shoes1_pattern2 = 488;
	public static final short female_tokyo_gothiclolita_shoes1_pattern3 = 489;
	public static final short female_tokyo_gothiclolita_shoes1_pattern4 = 490;
	public static final short female_tokyo_gothiclolita_shoes1_pattern5 = 491;
	public static final short female_tokyo_gothiclolita_shoes1_shading = 492;
	public static final short female_tokyo_gothiclolita_shoes2_accentsbase = 493;
	public static final short female_tokyo_gothiclolita_shoes2_accentsshading = 494;
	public static final short female_tokyo_gothiclolita_shoes2_base = 495;
	public static final short female_tokyo_gothiclolita_shoes2_fullcolor_base = 496;
	public static final short female_tokyo_gothiclolita_shoes2_pattern1 = 497;
	public static final short female_tokyo_gothiclolita_shoes2_pattern2 = 498;
	public static final short female_tokyo_gothiclolita_shoes2_pattern3 = 499;
	public static final short female_tokyo_gothiclolita_shoes2_pattern4 = 500;
	public static final short female_tokyo_gothiclolita_shoes2_pattern5 = 501;
	public static final short female_tokyo_gothiclolita_shoes2_shading = 502;
	public static final short female_tokyo_gothiclolita_top1_accentsbase = 503;
	public static final short female_tokyo_gothiclolita_top1_accentsshading = 504;
	public static final short female_tokyo_gothiclolita_top1_base = 505;
	public static final short female_tokyo_gothiclolita_top1_fullcolor_base = 506;
	public static final short female_tokyo_gothiclolita_top1_pattern1 = 507;
	public static final short female_tokyo_gothiclolita_top1_pattern2 = 508;
	public static final short female_tokyo_gothiclolita_top1_pattern3 = 509;
	public static final short female_tokyo_gothiclolita_top1_pattern4 = 510;
	public static final short female_tokyo_gothiclolita_top1_pattern5 = 511;
	public static final short female_tokyo_gothiclolita_top1_shading = 512;
	public static final short female_tokyo_gothiclolita_top2_accentsbase = 513;
	public static final short female_tokyo_gothiclolita_top2_accentsshading = 514;
	public static final short female_tokyo_gothiclolita_top2_base = 515;
	public static final short female_tokyo_gothiclolita_top2_fullcolor_base = 516;
	public static final short female_tokyo_gothiclolita_top2_pattern1 = 517;
	public static final short female_tokyo_gothiclolita_top2_pattern2 = 518;
	public static final short female_tokyo_gothiclolita_top2_pattern3 = 519;
	public static final short female_tokyo_gothiclolita_top2_pattern4 = 520;
	public static final short female_tokyo_gothiclolita_top2_pattern5 = 521;
	public static final short female_tokyo_gothiclolita_top2_shading = 522;
	/**
	 * The ninth theme spans 523 to 582 with sixty ids. It and the themes on either side share the
	 * ten-per-slot layout, so the same layer in the same slot differs by exactly 60 between them.
	 * For example, bottom1_base is 465 in the previous theme, 525 here and 585 in the next.
	 */
	public static final short female_tokyo_kimono_bottom1_accentsbase = 523;
	public static final short female_tokyo_kimono_bottom1_accentsshading = 524;
	public static final short female_tokyo_kimono_bottom1_base = 525;
	public static final short female_tokyo_kimono_bottom1_fullcolor_base = 526;
	public static final short female_tokyo_kimono_bottom1_pattern1 = 527;
	public static final short female_tokyo_kimono_bottom1_pattern2 = 528;
	public static final short female_tokyo_kimono_bottom1_pattern3 = 529;
	public static final short female_tokyo_kimono_bottom1_pattern4 = 530;
	public static final short female_tokyo_kimono_bottom1_pattern5 = 531;
	public static final short female_tokyo_kimono_bottom1_shading = 532;
	public static final short female_tokyo_kimono_bottom2_accentsbase = 533;
	public static final short female_tokyo_kimono_bottom2_accentsshading = 534;
	public static final short female_tokyo_kimono_bottom2_base = 535;
	public static final short female_tokyo_kimono_bottom2_fullcolor_base = 536;
	public static final short female_tokyo_kimono_bottom2_pattern1 = 537;
	public static final short female_tokyo_kimono_bottom2_pattern2 = 538;
	public static final short female_tokyo_kimono_bottom2_pattern3 = 539;
	public static final short female_tokyo_kimono_bottom2_pattern4 = 540;
	public static final short female_tokyo_kimono_bottom2_pattern5 = 541;
	public static final short female_tokyo_kimono_bottom2_shading = 542;
	public static final short female_tokyo_kimono_shoes1_accentsbase = 543;
	public static final short female_tokyo_kimono_shoes1_accentsshading = 544;
	public static final short female_tokyo_kimono_shoes1_base = 545;
	public static final short female_tokyo_kimono_shoes1_fullcolor_base = 546;
	public static final short female_tokyo_kimono_shoes1_pattern1 = 547;
	public static final short female_tokyo_kimono_shoes1_pattern2 = 548;
	public static final short female_tokyo_kimono_shoes1_pattern3 = 549;
	public static final short female_tokyo_kimono_shoes1_pattern4 = 550;
	public static final short female_tokyo_kimono_shoes1_pattern5 = 551;
	public static final short female_tokyo_kimono_shoes1_shading = 552;
	public static final short female_tokyo_kimono_shoes2_accentsbase = 553;
	public static final short female_tokyo_kimono_shoes2_accentsshading = 554;
	public static final short female_tokyo_kimono_shoes2_base = 555;
	public static final short female_tokyo_kimono_shoes2_fullcolor_base = 556;
	public static final short female_tokyo_kimono_shoes2_pattern1 = 557;
	public static final short female_tokyo_kimono_shoes2_pattern2 = 558;
	public static final short female_tokyo_kimono_shoes2_pattern3 = 559;
	public static final short female_tokyo_kimono_shoes2_pattern4 = 560;
	public static final short female_tokyo_kimono_shoes2_pattern5 = 561;
	public static final short female_tokyo_kimono_shoes2_shading = 562;
	public static final short female_tokyo_kimono_top1_accentsbase = 563;
	public static final short female_tokyo_kimono_top1_accentsshading = 564;
	public static final short female_tokyo_kimono_top1_base = 565;
	public static final short female_tokyo_kimono_top1_fullcolor_base = 566;
	public static final short female_tokyo_kimono_top1_pattern1 = 567;
	public static final short female_tokyo_kimono_top1_pattern2 = 568;
	public static final short female_tokyo_kimono_top1_pattern3 = 569;
	public static final short female_tokyo_kimono_top1_pattern4 = 570;
	public static final short female_tokyo_kimono_top1_pattern5 = 571;
	public static final short female_tokyo_kimono_top1_shading = 572;
	public static final short female_tokyo_kimono_top2_accentsbase = 573;
	public static final short female_tokyo_kimono_top2_accentsshading = 574;
	public static final short female_tokyo_kimono_top2_base = 575;
	public static final short female_tokyo_kimono_top2_fullcolor_base = 576;
	public static final short female_tokyo_kimono_top2_pattern1 = 577;
	public static final short female_tokyo_kimono_top2_pattern2 = 578;
	public static final short female_tokyo_kimono_top2_pattern3 = 579;
	public static final short female_tokyo_kimono_top2_pattern4 = 580;
	public static final short female_tokyo_kimono_top2_pattern5 = 581;
	public static final short female_tokyo_kimono_top2_shading = 582;
	/**
	 * The tenth theme spans 583 to 642 and is the last garment block. Its names start with an
	 * upper-case Female_ and use Bottom1 and Bottom2 with a capital B, while the shoes and top
	 * slots stay lower-case. These constants must therefore be written exactly as declared;
	 * bottom1 in lower case will not compile.
	 */
	public static final short Female_Tokyo_Street_Bottom1_accentsbase = 583;
	public static final short Female_Tokyo_Street_Bottom1_accentsshading = 584;
	public static final short Female_Tokyo_Street_Bottom1_base = 585;
	public static final short Female_Tokyo_Street_Bottom1_fullcolor_base = 586;
	public static final short Female_Tokyo_Street_Bottom1_pattern1 = 587;
	public static final short Female_Tokyo_Street_Bottom1_pattern2 = 588;
	public static final short Female_Tokyo_Street_Bottom1_pattern3 = 589;
	public static final short Female_Tokyo_Street_Bottom1_pattern4 = 590;
	public static final short Female_Tokyo_Street_Bottom1_pattern5 = 591;
	public static final short Female_Tokyo_Street_Bottom1_shading = 592;
	public static final short Female_Tokyo_Street_Bottom2_accentsbase = 593;
	public static final short Female_Tokyo_Street_Bottom2_accentsshading = 594;
	public static final short Female_Tokyo_Street_Bottom2_base = 595;
	public static final short Female_Tokyo_Street_Bottom2_fullcolor_base = 596;
	public static final short Female_Tokyo_Street_Bottom2_pattern1 = 597;
	public static final short Female_Tokyo_Street_Bottom2_pattern2 = 598;
	public static final short Female_Tokyo_Street_Bottom2_pattern3 = 599;
	public static final short Female_Tokyo_Street_Bottom2_pattern4 = 600;
	public static final short Female_Tokyo_Street_Bottom2_pattern5 = 601;
	public static final short Female_Tokyo_Street_Bottom2_shading = 602;
	public static final short Female_Tokyo_Street_shoes1_accentsbase = 603;
	public static final short Female_Tokyo_Street_shoes1_accentsshading = 604;
	public static final short Female_Tokyo_Street_shoes1_base = 605;
	public static final short Female_Tokyo_Street_shoes1_fullcolor_base = 606;
	public static final short Female_Tokyo_Street_shoes1_pattern1 = 607;
	public static final short Female_Tokyo_Street_shoes1_pattern2 = 608;
	public static final short Female_Tokyo_Street_shoes1_pattern3 = 609;
	public static final short Female_Tokyo_Street_shoes1_pattern4 = 610;
	public static final short Female_Tokyo_Street_shoes1_pattern5 = 611;
	public static final short Female_Tokyo_Street_shoes1_shading = 612;
	public static final short Female_Tokyo_Street_shoes2_accentsbase = 613;
	public static final short Female_Tokyo_Street_shoes2_accentsshading = 614;
	public static final short Female_Tokyo_Street_shoes2_base = 615;
	public static final short Female_Tokyo_Street_shoes2_fullcolor_base = 616;
	public static final short Female_Tokyo_Street_shoes2_pattern1 = 617;
	public static final short Female_Tokyo_Street_shoes2_pattern2 = 618;
	public static final short Female_Tokyo_Street_shoes2_pattern3 = 619;
	public static final short Female_Tokyo_Street_shoes2_pattern4 = 620;
	public static final short Female_Tokyo_Street_shoes2_pattern5 = 621;
	public static final short Female_Tokyo_Street_shoes2_shading = 622;
	public static final short Female_Tokyo_Street_top1_accentsbase = 623;
	public static final short Female_Tokyo_Street_top1_accentsshading = 624;
	public static final short Female_Tokyo_Street_top1_base = 625;
	public static final short Female_Tokyo_Street_top1_fullcolor_base = 626;
	public static final short Female_Tokyo_Street_top1_pattern1 = 627;
	public static final short Female_Tokyo_Street_top1_pattern2 = 628;
	public static final short Female_Tokyo_Street_top1_pattern3 = 629;
	public static final short Female_Tokyo_Street_top1_pattern4 = 630;
	public static final short Female_Tokyo_Street_top1_pattern5 = 631;
	public static final short Female_Tokyo_Street_top1_shading = 632;
	public static final short Female_Tokyo_Street_top2_accentsbase = 633;
	public static final short Female_Tokyo_Street_top2_accentsshading = 634;
	public static final short Female_Tokyo_Street_top2_base = 635;
	public static final short Female_Tokyo_Street_top2_fullcolor_base = 636;
	public static final short Female_Tokyo_Street_top2_pattern1 = 637;
	public static final short Female_Tokyo_Street_top2_pattern2 = 638;
	public static final short Female_Tokyo_Street_top2_pattern3 = 639;
	public static final short Female_Tokyo_Street_top2_pattern4 = 640;
	public static final short Female_Tokyo_Street_top2_pattern5 = 641;
	public static final short Female_Tokyo_Street_top2_shading = 642;
	/**
	 * full_game takes 643, the first id after the garment blocks, and stands on its own before the
	 * playfield backdrops.
	 */
	public static final short full_game = 643;
	/**
	 * Eight playfield backdrops take 644 to 651, in the city order Amsterdam, Barcelona, Jakarta,
	 * London, NY, Paris, Rio, Tokyo. Because the ids are consecutive, backdrop n from 0 to 7 is
	 * gamePlayfield_Amsterdam_BG + n; n = 4 gives 648, the NY backdrop. These ids have no
	 * arithmetic link to the garment blocks.
	 */
	public static final short gamePlayfield_Amsterdam_BG = 644;
	public static final short gamePlayfield_Barcelona_BG = 645;
	public static final short gamePlayfield_Jakarta_BG = 646;
	public static final short gamePlayfield_London_BG = 647;
	public static final short gamePlayfield_NY_BG = 648;
	public static final short gamePlayfield_Paris_BG = 649;
	public static final short gamePlayfield_Rio_BG = 650;
	public static final short gamePlayfield_Tokyo_BG = 651;
	/**
	 * Hair images run 652 to 711: twenty styles with three colours each, and within a style
	 * colorA, colorB and colorC are consecutive. The styles are listed 10 to 19, then 1, then 20,
	 * then 2 to 9, so the style number does not map linearly to an id. hairStyle10_colorA is 652,
	 * hairStyle1_colorA is 682 and hairStyle2_colorA is 688.
	 */
	public static final short hairStyle10_colorA = 652;
	public static final short hairStyle10_colorB = 653;
	public static final short hairStyle10_colorC = 654;
	/**
	 * From style 10 to style 19, colorA is 652 + 3 × (style − 10); style 14 gives 664. Within this
	 * run, each step to the next style adds 3.
	 */
	public static final short hairStyle11_colorA = 655;
	public static final short hairStyle11_colorB = 656;
	public static final short hairStyle11_colorC = 657;
	public static final short hairStyle12_colorA = 658;
	public static final short hairStyle12_colorB = 659;
	public static final short hairStyle12_colorC = 660;
	public static final short hairStyle13_colorA = 661;
	public static final short hairStyle13_colorB = 662;
	public static final short hairStyle13_colorC = 663;
	public static final short hairStyle14_colorA = 664;
	public static final short hairStyle14_colorB = 665;
	public static final short hairStyle14_colorC = 666;
	public static final short hairStyle15_colorA = 667;
	public static final short hairStyle15_colorB = 668;
	public static final short hairStyle15_colorC = 669;
	public static final short hairStyle16_colorA = 670;
	public static final short hairStyle16_colorB = 671;
	public static final short hairStyle16_colorC = 672;
	public static final short hairStyle17_colorA = 673;
	public static final short hairStyle17_colorB = 674;
	public static final short hairStyle17_colorC = 675;
	public static final short hairStyle18_colorA = 676;
	public static final short hairStyle18_colorB = 677;
	public static final short hairStyle18_colorC = 678;
	public static final short hairStyle19_colorA = 679;
	public static final short hairStyle19_colorB = 680;
	public static final short hairStyle19_colorC = 681;
	/**
	 * Style 1 sits between styles 19 and 20 (682 to 684), and style 20 sits between styles 1 and 2
	 * (685 to 687). Counting on from hairStyle1 by 3 × (style − 1) does not land on these ids:
	 * style 2 would give 685, which is hairStyle20_colorA.
	 */
	public static final short hairStyle1_colorA = 682;
	public static final short hairStyle1_colorB = 683;
	public static final short hairStyle1_colorC = 684;
	public static final short hairStyle20_colorA = 685;
	public static final short hairStyle20_colorB = 686;
	public static final short hairStyle20_colorC = 687;
	public static final short hairStyle2_colorA = 688;
	public static final short hairStyle2_colorB = 689;
	public static final short hairStyle2_colorC = 690;
	/**
	 * From style 2 to style 9, colorA is 688 + 3 × (style − 2); style 5 gives 697, and colorC for
	 * style 9 is 709 + 2 = 711, the last hair id.
	 */
	public static final short hairStyle3_colorA = 691;
	public static final short hairStyle3_colorB = 692;
	public static final short hairStyle3_colorC = 693;
	public static final short hairStyle4_colorA = 694;
	public static final short hairStyle4_colorB = 695;
	public static final short hairStyle4_colorC = 696;
	public static final short hairStyle5_colorA = 697;
	public static final short hairStyle5_colorB = 698;
	public static final short hairStyle5_colorC = 699;
	public static final short hairStyle6_colorA = 700;
	public static final short hairStyle6_colorB = 701;
	public static final short hairStyle6_colorC = 702;
	public static final short hairStyle7_colorA = 703;
	public static final short hairStyle7_colorB = 704;
	public static final short hairStyle7_colorC = 705;
	public static final short hairStyle8_colorA = 706;
	public static final short hairStyle8_colorB = 707;
	public static final short hairStyle8_colorC = 708;
	public static final short hairStyle9_colorA = 709;
	public static final short hairStyle9_colorB = 710;
	public static final short hairStyle9_colorC = 711;
	public static final short jojo_image_non_aliased = 712;
	/**
	 * Five intro character images take 713 to 717, each named with a Happy pose. No other pose of
	 * these has an id in this list.
	 */
	public static final short LevelIntroChars_AvettHappy = 713;
	public static final short LevelIntroChars_ClaudioHappy = 714;
	public static final short LevelIntroChars_HayleyHappy = 715;
	public static final short LevelIntroChars_JojoHappy = 716;
	public static final short LevelIntroChars_RosHappy = 717;
	public static final short Lock = 718;
	public static final short logo_C2M = 719;
	public static final short Magazine_background_tile = 720;
	public static final short magazine_name = 721;
	public static final short main_rack = 722;
	public static final short Modelnumber_Time_ChainStyle = 723;
	/**
	 * The underwear images have their own ids, 724 for the bottom and 725 for the top, outside the
	 * garment blocks. The garment layer offsets described above do not reach them.
	 */
	public static final short model_underwear_bottom = 724;
	public static final short model_underwear_top = 725;
	public static final short next = 726;
	/**
	 * next and No_Clothing are 726 and 727. No_Clothing is an ordinary image id here, not a
	 * reserved or negative value.
	 */
	public static final short No_Clothing = 727;
	public static final short particleSparkle = 728;
	public static final short pause_button = 729;
	/**
	 * The counter image and its selected form are adjacent at 730 and 731, so the selected id is
	 * the normal id plus one.
	 */
	public static final short PowerUp_counter = 730;
	public static final short PowerUp_counter_selected = 731;
	/**
	 * Nine power-up icons take 732 to 740, so powerup_icons_n = 732 + n for n from 0 to 8; n = 6
	 * gives 738.
	 */
	public static final short powerup_icons0 = 732;
	public static final short powerup_icons1 = 733;
	public static final short powerup_icons2 = 734;
	public static final short powerup_icons3 = 735;
	public static final short powerup_icons4 = 736;
	public static final short powerup_icons5 = 737;
	public static final short powerup_icons6 = 738;
	public static final short powerup_icons7 = 739;
	public static final short powerup_icons8 = 740;
	/**
	 * The small icons follow at 741 to 749, nine above the large ones, so small n equals large n +
	 * 9. Icon 3 is 735 in the large set and 744 in the small set. An index of 9 added to the large
	 * base would reach 741, the first small icon, not a tenth large icon.
	 */
	public static final short powerup_icons_small0 = 741;
	public static final short powerup_icons_small1 = 742;
	public static final short powerup_icons_small2 = 743;
	public static final short powerup_icons_small3 = 744;
	public static final short powerup_icons_small4 = 745;
	public static final short powerup_icons_small5 = 746;
	public static final short powerup_icons_small6 = 747;
	public static final short powerup_icons_small7 = 748;
	public static final short powerup_icons_small8 = 749;
	/**
	 * power_up_slots and publisher_splash take 750 and 751, between the small icons and the
	 * results images.
	 */
	public static final short power_up_slots = 750;
	public static final short publisher_splash = 751;
	/**
	 * Three results images take 752 to 754, ordered by name as middle, over, top. results_top has
	 * the highest id, 754, so the ids do not follow the words top, middle and bottom.
	 */
	public static final short results_middle = 752;
	public static final short results_over = 753;
	public static final short results_top = 754;
	/**
	 * score_display_normal is 755, just before the five star variants at 756 to 760. So
	 * score_display_star_n = 756 + n for n from 0 to 4, and star_4 is 760.
	 */
	public static final short score_display_normal = 755;
	public static final short score_display_star_0 = 756;
	public static final short score_display_star_1 = 757;
	public static final short score_display_star_2 = 758;
	public static final short score_display_star_3 = 759;
	public static final short score_display_star_4 = 760;
	/**
	 * The off and on star images are 761 and 762; adding 1 to the off id gives the on id.
	 */
	public static final short score_stars_off = 761;
	public static final short score_stars_on = 762;
	public static final short shoe_holder = 763;
	/**
	 * Intro screens run 764 to 787: eight cities with three variants each, ordered Happy, NoChars,
	 * Sad. Take a city index c from 0 to 7 in the order Amsterdam, Barcelona, Jakarta, London, NY,
	 * Paris, Rio, Tokyo, and a variant v from 0 to 2. The id is then 764 + 3c + v; Paris Sad is c
	 * = 5 and v = 2, giving 764 + 15 + 2 = 781.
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
	/**
	 * NY is spelled in its short form here and in gamePlayfield_NY_BG, while the garment constants
	 * spell it newYork. These are different identifiers, and none of them can stand in for
	 * another.
	 */
	public static final short ShowIntroScreen_NY_Happy = 776;
	public static final short ShowIntroScreen_NY_NoChars = 777;
	public static final short ShowIntroScreen_NY_Sad = 778;
	public static final short ShowIntroScreen_Paris_Happy = 779;
	public static final short ShowIntroScreen_Paris_NoChars = 780;
	public static final short ShowIntroScreen_Paris_Sad = 781;
	public static final short ShowIntroScreen_Rio_Happy = 782;
	public static final short ShowIntroScreen_Rio_NoChars = 783;
	public static final short ShowIntroScreen_Rio_Sad = 784;
	public static final short ShowIntroScreen_Tokyo_Happy = 785;
	public static final short ShowIntroScreen_Tokyo_NoChars = 786;
	public static final short ShowIntroScreen_Tokyo_Sad = 787;
	/**
	 * starburst, style_BG and the two title images take 788 to 791. title_non_aliased (790) and
	 * title_screen (791) are adjacent but separate images.
	 */
	public static final short starburst = 788;
	public static final short style_BG = 789;
	public static final short title_non_aliased = 790;
	public static final short title_screen = 791;
	/**
	 * wardrobe_icon holds the last id, 792. An image added after it would take 793, and
	 * RES_MAX_IMAGES would need to become 794 to keep counting each id.
	 */
	public static final short wardrobe_icon = 792;
}
