/*
 * Assigns each of 809 images a fixed numeric id, from 0 up to 808 with no gaps or repeats, plus a
 * count for sizing per-image tables. Every id is a short compile-time constant, so the Java
 * compiler copies its value into each class that names it, and those classes must be rebuilt
 * whenever a value here changes. Ids follow the names in text order, compared as upper case,
 * rather than any grouping by meaning. Related images therefore often sit in runs where a base id
 * plus a small offset reaches each member. The interface holds no methods and no state.
 */
package c2ma.android.jojofashion3.qhd.ads;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written on each line
 * change nothing. A class can reach an id either as Resources.name or, by implementing the
 * interface, by its bare name. The ids are short, which holds every value up to 808 well below the
 * 32767 limit. When one is used as an array index or in arithmetic, Java widens it to int first.
 */
public interface Resources{
	/**
	 * The four capitalised arrow images take ids 0 to 3 in the text order Down, Left, Right, Up,
	 * which is neither a compass order nor a clockwise order. ArrowDown plus 3 gives ArrowUp. Any
	 * stepping through directions by adding to ArrowDown has to follow this order rather than a
	 * rotation.
	 */
	public final static short ArrowDown = 0;
	public final static short ArrowLeft = 1;
	public final static short ArrowRight = 2;
	public final static short ArrowUp = 3;
	/**
	 * arrow_left and arrow_right, at 4 and 5, are separate ids from ArrowLeft and ArrowRight at 1
	 * and 2, so the two spellings name different images. They land straight after the capitalised
	 * set because, compared as upper case, "ARROWUP" sorts before "ARROW_LEFT": 'U' comes before
	 * '_'.
	 */
	public final static short arrow_left = 4;
	public final static short arrow_right = 5;
	/**
	 * back is 6 and next is 741. Text order places the two far apart, so no fixed offset relates
	 * them.
	 */
	public final static short back = 6;
	/**
	 * background_a, background_b and background_stage_tile run from 7 to 9, so background_a plus 1
	 * gives background_b.
	 */
	public final static short background_a = 7;
	public final static short background_b = 8;
	public final static short background_stage_tile = 9;
	/**
	 * balloon_end is 10 and balloon_end_mirror is 11, so here the mirrored id is the plain id plus
	 * 1.
	 */
	public final static short balloon_end = 10;
	public final static short balloon_end_mirror = 11;
	/**
	 * body1 to body5 take 12 to 16, so bodyN equals 11 + N; body3, for example, is 14. Adding N -
	 * 1 to body1 stays inside the run only for N from 1 to 5, since body1 + 5 lands on
	 * Button_Disabled at 17.
	 */
	public final static short body1 = 12;
	public final static short body2 = 13;
	public final static short body3 = 14;
	public final static short body4 = 15;
	public final static short body5 = 16;
	/**
	 * The four Button_ states run from 17 to 20 in the order Disabled, Normal, RollOver, Selected.
	 * The short-button pair is not next to them but at 27 and 28, after the six lower-case send
	 * buttons, because compared as upper case "BUTTON_SE..." sorts before "BUTTON_SH...".
	 */
	public final static short Button_Disabled = 17;
	public final static short Button_Normal = 18;
	public final static short Button_RollOver = 19;
	public final static short Button_Selected = 20;
	/**
	 * button_send_model_active is 21 and button_send_model_not_active is 22, so the inactive id is
	 * the active id plus 1.
	 */
	public final static short button_send_model_active = 21;
	public final static short button_send_model_not_active = 22;
	/**
	 * The four count buttons run from 23 to 26 in the text order one, three, two, zero, not in
	 * numeric order, so a model count cannot be added to a base id. For example,
	 * button_send_zero_models + 2 is 28, which is Button_Short_RollOver. Getting from a count to
	 * its button needs an explicit mapping.
	 */
	public final static short button_send_one_models = 23;
	public final static short button_send_three_models = 24;
	public final static short button_send_two_models = 25;
	public final static short button_send_zero_models = 26;
	/**
	 * Button_Short_Normal at 27 and Button_Short_RollOver at 28 follow the same
	 * Normal-then-RollOver order as the full-size pair at 18 and 19. For both sizes the roll-over
	 * id is the normal id plus 1.
	 */
	public final static short Button_Short_Normal = 27;
	public final static short Button_Short_RollOver = 28;
	/**
	 * city_selected_0 to city_selected_7 run from 29 to 36, eight ids, with city_selected_n equal
	 * to 29 + n for n from 0 to 7.
	 */
	public final static short city_selected_0 = 29;
	public final static short city_selected_1 = 30;
	public final static short city_selected_2 = 31;
	public final static short city_selected_3 = 32;
	public final static short city_selected_4 = 33;
	public final static short city_selected_5 = 34;
	public final static short city_selected_6 = 35;
	public final static short city_selected_7 = 36;
	/**
	 * city_unselected_0 to city_unselected_7 follow at 37 to 44, so for each index n the
	 * unselected id is the selected id plus 8; for n = 3 the pair is 32 and 40. An n of 8 or more
	 * added to city_selected_0 reaches the unselected run, and past 44 it reaches cloth_holder at
	 * 45.
	 */
	public final static short city_unselected_0 = 37;
	public final static short city_unselected_1 = 38;
	public final static short city_unselected_2 = 39;
	public final static short city_unselected_3 = 40;
	public final static short city_unselected_4 = 41;
	public final static short city_unselected_5 = 42;
	public final static short city_unselected_6 = 43;
	public final static short city_unselected_7 = 44;
	/**
	 * cloth_holder is 45, cloth_holder2 is 46, corner_fold is 47 and dressing_room_bg is 48.
	 * cloth_holder2 directly follows cloth_holder because the shorter name, being its prefix,
	 * sorts first.
	 */
	public final static short cloth_holder = 45;
	public final static short cloth_holder2 = 46;
	public final static short corner_fold = 47;
	public final static short dressing_room_bg = 48;
	/**
	 * editor_button_normal and editor_button_selected take 49 and 50, editor_window_a and
	 * editor_window_b take 51 and 52, and the editor_window_button pair takes 53 and 54. In both
	 * button pairs the selected id is the normal id plus 1, so adding 0 or 1 to the normal id
	 * picks the state.
	 */
	public final static short editor_button_normal = 49;
	public final static short editor_button_selected = 50;
	public final static short editor_window_a = 51;
	public final static short editor_window_b = 52;
	public final static short editor_window_button_normal = 53;
	public final static short editor_window_button_selected = 54;
	/**
	 * From here to 657 come 603 clothing-layer ids, named city, style, garment and layer. They are
	 * grouped by city, then by style, then by garment in the text order bottom1, bottom2, shoes1,
	 * shoes2, top1, top2. The Amsterdam bottoms hold 12 layers each, 55 to 66 for bottom1, because
	 * the accentbase and accentsBase spellings are separate ids, as are accentshading and
	 * accentsShading. These four sit alongside base, fullcolor_base, pattern1 to pattern5, and
	 * shading.
	 */
	public final static short female_amsterdam_urbanrasta_bottom1_accentbase = 55;
	public final static short female_amsterdam_urbanrasta_bottom1_accentsBase = 56;
	public final static short female_amsterdam_urbanrasta_bottom1_accentshading = 57;
	public final static short female_amsterdam_urbanrasta_bottom1_accentsShading = 58;
	/**
	 * Within a 12-layer Amsterdam garment the offsets from its first id are: accentbase 0,
	 * accentsBase 1, accentshading 2, accentsShading 3, base 4, fullcolor_base 5, pattern1 to
	 * pattern5 at 6 to 10, and shading 11. For bottom2, which starts at 67, base is 67 + 4 = 71
	 * and shading is 67 + 11 = 78.
	 */
	public final static short female_amsterdam_urbanrasta_bottom1_base = 59;
	public final static short female_amsterdam_urbanrasta_bottom1_fullcolor_base = 60;
	public final static short female_amsterdam_urbanrasta_bottom1_pattern1 = 61;
	public final static short female_amsterdam_urbanrasta_bottom1_pattern2 = 62;
	public final static short female_amsterdam_urbanrasta_bottom1_pattern3 = 63;
	public final static short female_amsterdam_urbanrasta_bottom1_pattern4 = 64;
	public final static short female_amsterdam_urbanrasta_bottom1_pattern5 = 65;
	public final static short female_amsterdam_urbanrasta_bottom1_shading = 66;
	public final static short female_amsterdam_urbanrasta_bottom2_accentbase = 67;
	public final static short female_amsterdam_urbanrasta_bottom2_accentsBase = 68;
	public final static short female_amsterdam_urbanrasta_bottom2_accentshading = 69;
	public final static short female_amsterdam_urbanrasta_bottom2_accentsShading = 70;
	public final static short female_amsterdam_urbanrasta_bottom2_base = 71;
	public final static short female_amsterdam_urbanrasta_bottom2_fullcolor_base = 72;
	public final static short female_amsterdam_urbanrasta_bottom2_pattern1 = 73;
	public final static short female_amsterdam_urbanrasta_bottom2_pattern2 = 74;
	public final static short female_amsterdam_urbanrasta_bottom2_pattern3 = 75;
	public final static short female_amsterdam_urbanrasta_bottom2_pattern4 = 76;
	public final static short female_amsterdam_urbanrasta_bottom2_pattern5 = 77;
	public final static short female_amsterdam_urbanrasta_bottom2_shading = 78;
	/**
	 * The Amsterdam shoes carry no pattern layers, so each pair has 7 ids: shoes1 at 79 to 85 and
	 * shoes2 at 86 to 92, with shading at offset 6 rather than 11. An offset taken from the
	 * 12-layer layout crosses into the next garment: shoes1 start 79 + 11 is 90, which is
	 * shoes2_base.
	 */
	public final static short female_amsterdam_urbanrasta_shoes1_accentbase = 79;
	public final static short female_amsterdam_urbanrasta_shoes1_accentsBase = 80;
	public final static short female_amsterdam_urbanrasta_shoes1_accentshading = 81;
	public final static short female_amsterdam_urbanrasta_shoes1_accentsShading = 82;
	public final static short female_amsterdam_urbanrasta_shoes1_base = 83;
	public final static short female_amsterdam_urbanrasta_shoes1_fullcolor_base = 84;
	public final static short female_amsterdam_urbanrasta_shoes1_shading = 85;
	public final static short female_amsterdam_urbanrasta_shoes2_accentbase = 86;
	public final static short female_amsterdam_urbanrasta_shoes2_accentsBase = 87;
	public final static short female_amsterdam_urbanrasta_shoes2_accentshading = 88;
	public final static short female_amsterdam_urbanrasta_shoes2_accentsShading = 89;
	public final static short female_amsterdam_urbanrasta_shoes2_base = 90;
	public final static short female_amsterdam_urbanrasta_shoes2_fullcolor_base = 91;
	public final static short female_amsterdam_urbanrasta_shoes2_shading = 92;
	/**
	 * The Amsterdam tops return to the 12-layer layout, with top1 at 93 to 104 and top2 at 105 to
	 * 116. The whole Amsterdam block therefore spans 55 to 116, which is 62 ids (12 + 12 + 7 + 7 +
	 * 12 + 12).
	 */
	public final static short female_amsterdam_urbanrasta_top1_accentbase = 93;
	public final static short female_amsterdam_urbanrasta_top1_accentsBase = 94;
	public final static short female_amsterdam_urbanrasta_top1_accentshading = 95;
	public final static short female_amsterdam_urbanrasta_top1_accentsShading = 96;
	public final static short female_amsterdam_urbanrasta_top1_base = 97;
	public final static short female_amsterdam_urbanrasta_top1_fullcolor_base = 98;
	public final static short female_amsterdam_urbanrasta_top1_pattern1 = 99;
	public final static short female_amsterdam_urbanrasta_top1_pattern2 = 100;
	public final static short female_amsterdam_urbanrasta_top1_pattern3 = 101;
	public final static short female_amsterdam_urbanrasta_top1_pattern4 = 102;
	public final static short female_amsterdam_urbanrasta_top1_pattern5 = 103;
	public final static short female_amsterdam_urbanrasta_top1_shading = 104;
	public final static short female_amsterdam_urbanrasta_top2_accentbase = 105;
	public final static short female_amsterdam_urbanrasta_top2_accentsBase = 106;
	public final static short female_amsterdam_urbanrasta_top2_accentshading = 107;
	public final static short female_amsterdam_urbanrasta_top2_accentsShading = 108;
	public final static short female_amsterdam_urbanrasta_top2_base = 109;
	public final static short female_amsterdam_urbanrasta_top2_fullcolor_base = 110;
	public final static short female_amsterdam_urbanrasta_top2_pattern1 = 111;
	public final static short female_amsterdam_urbanrasta_top2_pattern2 = 112;
	public final static short female_amsterdam_urbanrasta_top2_pattern3 = 113;
	public final static short female_amsterdam_urbanrasta_top2_pattern4 = 114;
	public final static short female_amsterdam_urbanrasta_top2_pattern5 = 115;
	public final static short female_amsterdam_urbanrasta_top2_shading = 116;
	/**
	 * Barcelona starts at 117 and uses a 10-layer layout for all six of its garments: accentsbase
	 * 0, accentsshading 1, base 2, fullcolor_base 3, pattern1 to pattern5 at 4 to 8, and shading
	 * 9. Its block spans 117 to 176, which is 60 ids. Garment g, counting bottom1 as 0 up to top2
	 * as 5, starts at 117 + 10g, so bottom2_base is 117 + 10 + 2 = 129.
	 */
	public final static short female_barcelona_flamenco_bottom1_accentsbase = 117;
	public final static short female_barcelona_flamenco_bottom1_accentsshading = 118;
	public final static short female_barcelona_flamenco_bottom1_base = 119;
	public final static short female_barcelona_flamenco_bottom1_fullcolor_base = 120;
	public final static short female_barcelona_flamenco_bottom1_pattern1 = 121;
	public final static short female_barcelona_flamenco_bottom1_pattern2 = 122;
	public final static short female_barcelona_flamenco_bottom1_pattern3 = 123;
	public final static short female_barcelona_flamenco_bottom1_pattern4 = 124;
	public final static short female_barcelona_flamenco_bottom1_pattern5 = 125;
	public final static short female_barcelona_flamenco_bottom1_shading = 126;
	public final static short female_barcelona_flamenco_bottom2_accentsbase = 127;
	public final static short female_barcelona_flamenco_bottom2_accentsshading = 128;
	public final static short female_barcelona_flamenco_bottom2_base = 129;
	public final static short female_barcelona_flamenco_bottom2_fullcolor_base = 130;
	public final static short female_barcelona_flamenco_bottom2_pattern1 = 131;
	public final static short female_barcelona_flamenco_bottom2_pattern2 = 132;
	public final static short female_barcelona_flamenco_bottom2_pattern3 = 133;
	public final static short female_barcelona_flamenco_bottom2_pattern4 = 134;
	public final static short female_barcelona_flamenco_bottom2_pattern5 = 135;
	public final static short female_barcelona_flamenco_bottom2_shading = 136;
	/**
	 * Unlike the Amsterdam shoes, the Barcelona shoes carry all five pattern layers. shoes1, at
	 * 137 to 146, therefore has the same ten layers as the Barcelona bottoms and tops.
	 */
	public final static short female_barcelona_flamenco_shoes1_accentsbase = 137;
	public final static short female_barcelona_flamenco_shoes1_accentsshading = 138;
	public final static short female_barcelona_flamenco_shoes1_base = 139;
	public final static short female_barcelona_flamenco_shoes1_fullcolor_base = 140;
	public final static short female_barcelona_flamenco_shoes1_pattern1 = 141;
	public final static short female_barcelona_flamenco_shoes1_pattern2 = 142;
	public final static short female_barcelona_flamenco_shoes1_pattern3 = 143;
	public final static short female_barcelona_flamenco_shoes1_pattern4 = 144;
	public final static short female_barcelona_flamenco_shoes1_pattern5 = 145;
	public final static short female_barcelona_flamenco_shoes1_shading = 146;
	public final static short female_barcelona_flamenco_shoes2_accentsbase = 147;
	public final static short female_barcelona_flamenco_shoes2_accentsshading = 148;
	public final static short female_barcelona_flamenco_shoes2_base = 149;
	public final static short female_barcelona_flamenco_shoes2_fullcolor_base = 150;
	public final static short female_barcelona_flamenco_shoes2_pattern1 = 151;
	public final static short female_barcelona_flamenco_shoes2_pattern2 = 152;
	public final static short female_barcelona_flamenco_shoes2_pattern3 = 153;
	public final static short female_barcelona_flamenco_shoes2_pattern4 = 154;
	public final static short female_barcelona_flamenco_shoes2_pattern5 = 155;
	public final static short female_barcelona_flamenco_shoes2_shading = 156;
	/**
	 * The Barcelona tops follow the same step: top1 begins at 117 + 40 = 157 and top2 at 117 + 50
	 * = 167. The Barcelona block ends on top2_shading at 176.
	 */
	public final static short female_barcelona_flamenco_top1_accentsbase = 157;
	public final static short female_barcelona_flamenco_top1_accentsshading = 158;
	public final static short female_barcelona_flamenco_top1_base = 159;
	public final static short female_barcelona_flamenco_top1_fullcolor_base = 160;
	public final static short female_barcelona_flamenco_top1_pattern1 = 161;
	public final static short female_barcelona_flamenco_top1_pattern2 = 162;
	public final static short female_barcelona_flamenco_top1_pattern3 = 163;
	public final static short female_barcelona_flamenco_top1_pattern4 = 164;
	public final static short female_barcelona_flamenco_top1_pattern5 = 165;
	public final static short female_barcelona_flamenco_top1_shading = 166;
	public final static short female_barcelona_flamenco_top2_accentsbase = 167;
	public final static short female_barcelona_flamenco_top2_accentsshading = 168;
	public final static short female_barcelona_flamenco_top2_base = 169;
	public final static short female_barcelona_flamenco_top2_fullcolor_base = 170;
	public final static short female_barcelona_flamenco_top2_pattern1 = 171;
	public final static short female_barcelona_flamenco_top2_pattern2 = 172;
	public final static short female_barcelona_flamenco_top2_pattern3 = 173;
	public final static short female_barcelona_flamenco_top2_pattern4 = 174;
	public final static short female_barcelona_flamenco_top2_pattern5 = 175;
	public final static short female_barcelona_flamenco_top2_shading = 176;
	/**
	 * Jakarta, at 177 to 237 (61 ids), has no single layout. Its bottoms and tops keep both the
	 * accentshading and accentsShading spellings, giving 11 layers with base at offset 3 rather
	 * than 2. bottom1 runs from 177 to 187 with base at 180, and bottom2 from 188 to 198 with base
	 * at 191.
	 */
	public final static short female_jakarta_boldbetawi_bottom1_accentsbase = 177;
	public final static short female_jakarta_boldbetawi_bottom1_accentshading = 178;
	public final static short female_jakarta_boldbetawi_bottom1_accentsShading = 179;
	public final static short female_jakarta_boldbetawi_bottom1_base = 180;
	public final static short female_jakarta_boldbetawi_bottom1_fullcolor_base = 181;
	public final static short female_jakarta_boldbetawi_bottom1_pattern1 = 182;
	public final static short female_jakarta_boldbetawi_bottom1_pattern2 = 183;
	public final static short female_jakarta_boldbetawi_bottom1_pattern3 = 184;
	public final static short female_jakarta_boldbetawi_bottom1_pattern4 = 185;
	public final static short female_jakarta_boldbetawi_bottom1_pattern5 = 186;
	public final static short female_jakarta_boldbetawi_bottom1_shading = 187;
	public final static short female_jakarta_boldbetawi_bottom2_accentsbase = 188;
	public final static short female_jakarta_boldbetawi_bottom2_accentshading = 189;
	public final static short female_jakarta_boldbetawi_bottom2_accentsShading = 190;
	public final static short female_jakarta_boldbetawi_bottom2_base = 191;
	public final static short female_jakarta_boldbetawi_bottom2_fullcolor_base = 192;
	public final static short female_jakarta_boldbetawi_bottom2_pattern1 = 193;
	public final static short female_jakarta_boldbetawi_bottom2_pattern2 = 194;
	public final static short female_jakarta_boldbetawi_bottom2_pattern3 = 195;
	public final static short female_jakarta_boldbetawi_bottom2_pattern4 = 196;
	public final static short female_jakarta_boldbetawi_bottom2_pattern5 = 197;
	public final static short female_jakarta_boldbetawi_bottom2_shading = 198;
	/**
	 * Jakarta shoes1, at 199 to 208, uses the 10-layer layout, with one accentsshading spelling
	 * and all five patterns, so its base is 199 + 2 = 201.
	 */
	public final static short female_jakarta_boldbetawi_shoes1_accentsbase = 199;
	public final static short female_jakarta_boldbetawi_shoes1_accentsshading = 200;
	public final static short female_jakarta_boldbetawi_shoes1_base = 201;
	public final static short female_jakarta_boldbetawi_shoes1_fullcolor_base = 202;
	public final static short female_jakarta_boldbetawi_shoes1_pattern1 = 203;
	public final static short female_jakarta_boldbetawi_shoes1_pattern2 = 204;
	public final static short female_jakarta_boldbetawi_shoes1_pattern3 = 205;
	public final static short female_jakarta_boldbetawi_shoes1_pattern4 = 206;
	public final static short female_jakarta_boldbetawi_shoes1_pattern5 = 207;
	public final static short female_jakarta_boldbetawi_shoes1_shading = 208;
	/**
	 * Jakarta shoes2 holds only 6 ids, 209 to 214, and pattern1 is its only pattern, so its
	 * shading sits at offset 5 instead of 9. Reaching for pattern2 at 209 + 5 lands on that
	 * shading instead, and offset 6 lands on top1_accentsbase at 215.
	 */
	public final static short female_jakarta_boldbetawi_shoes2_accentsbase = 209;
	public final static short female_jakarta_boldbetawi_shoes2_accentsshading = 210;
	public final static short female_jakarta_boldbetawi_shoes2_base = 211;
	public final static short female_jakarta_boldbetawi_shoes2_fullcolor_base = 212;
	public final static short female_jakarta_boldbetawi_shoes2_pattern1 = 213;
	public final static short female_jakarta_boldbetawi_shoes2_shading = 214;
	/**
	 * Jakarta top1, at 215 to 225, uses the same 11-layer layout as the Jakarta bottoms, with base
	 * at 215 + 3 = 218.
	 */
	public final static short female_jakarta_boldbetawi_top1_accentsbase = 215;
	public final static short female_jakarta_boldbetawi_top1_accentshading = 216;
	public final static short female_jakarta_boldbetawi_top1_accentsShading = 217;
	public final static short female_jakarta_boldbetawi_top1_base = 218;
	public final static short female_jakarta_boldbetawi_top1_fullcolor_base = 219;
	public final static short female_jakarta_boldbetawi_top1_pattern1 = 220;
	public final static short female_jakarta_boldbetawi_top1_pattern2 = 221;
	public final static short female_jakarta_boldbetawi_top1_pattern3 = 222;
	public final static short female_jakarta_boldbetawi_top1_pattern4 = 223;
	public final static short female_jakarta_boldbetawi_top1_pattern5 = 224;
	public final static short female_jakarta_boldbetawi_top1_shading = 225;
	/**
	 * Jakarta top2, at 226 to 237, has 12 ids. Besides the two accent-shading spellings it has
	 * pattern41, which sorts between pattern4 and pattern5. As a result pattern5 is 236 rather
	 * than 235, and shading is 237.
	 */
	public final static short female_jakarta_boldbetawi_top2_accentsbase = 226;
	public final static short female_jakarta_boldbetawi_top2_accentshading = 227;
	public final static short female_jakarta_boldbetawi_top2_accentsShading = 228;
	public final static short female_jakarta_boldbetawi_top2_base = 229;
	public final static short female_jakarta_boldbetawi_top2_fullcolor_base = 230;
	public final static short female_jakarta_boldbetawi_top2_pattern1 = 231;
	public final static short female_jakarta_boldbetawi_top2_pattern2 = 232;
	public final static short female_jakarta_boldbetawi_top2_pattern3 = 233;
	public final static short female_jakarta_boldbetawi_top2_pattern4 = 234;
	public final static short female_jakarta_boldbetawi_top2_pattern41 = 235;
	public final static short female_jakarta_boldbetawi_top2_pattern5 = 236;
	public final static short female_jakarta_boldbetawi_top2_shading = 237;
	/**
	 * From London onward every style uses the 10-layer layout for all six garments, 60 ids per
	 * style, so style blocks start 60 apart: London at 238, newYork at 298, Paris at 358, Rio at
	 * 418, tokyo gothiclolita at 478, tokyo kimono at 538 and Tokyo Street at 598. Within such a
	 * block, layer L of garment g is start + 10g + L. For example, London shoes2_pattern3 is 238 +
	 * 30 + 6 = 274.
	 */
	public final static short female_london_street_bottom1_accentsbase = 238;
	public final static short female_london_street_bottom1_accentsshading = 239;
	public final static short female_london_street_bottom1_base = 240;
	public final static short female_london_street_bottom1_fullcolor_base = 241;
	public final static short female_london_street_bottom1_pattern1 = 242;
	public final static short female_london_street_bottom1_pattern2 = 243;
	public final static short female_london_street_bottom1_pattern3 = 244;
	public final static short female_london_street_bottom1_pattern4 = 245;
	public final static short female_london_street_bottom1_pattern5 = 246;
	public final static short female_london_street_bottom1_shading = 247;
	public final static short female_london_street_bottom2_accentsbase = 248;
	public final static short female_london_street_bottom2_accentsshading = 249;
	public final static short female_london_street_bottom2_base = 250;
	public final static short female_london_street_bottom2_fullcolor_base = 251;
	public final static short female_london_street_bottom2_pattern1 = 252;
	public final static short female_london_street_bottom2_pattern2 = 253;
	public final static short female_london_street_bottom2_pattern3 = 254;
	public final static short female_london_street_bottom2_pattern4 = 255;
	public final static short female_london_street_bottom2_pattern5 = 256;
	public final static short female_london_street_bottom2_shading = 257;
	public final static short female_london_street_shoes1_accentsbase = 258;
	public final static short female_london_street_shoes1_accentsshading = 259;
	public final static short female_london_street_shoes1_base = 260;
	public final static short female_london_street_shoes1_fullcolor_base = 261;
	public final static short female_london_street_shoes1_pattern1 = 262;
	public final static short female_london_street_shoes1_pattern2 = 263;
	public final static short female_london_street_shoes1_pattern3 = 264;
	public final static short female_london_street_shoes1_pattern4 = 265;
	public final static short female_london_street_shoes1_pattern5 = 266;
	public final static short female_london_street_shoes1_shading = 267;
	public final static short female_london_street_shoes2_accentsbase = 268;
	public final static short female_london_street_shoes2_accentsshading = 269;
	public final static short female_london_street_shoes2_base = 270;
	public final static short female_london_street_shoes2_fullcolor_base = 271;
	public final static short female_london_street_shoes2_pattern1 = 272;
	public final static short female_london_street_shoes2_pattern2 = 273;
	public final static short female_london_street_shoes2_pattern3 = 274;
	public final static short female_london_street_shoes2_pattern4 = 275;
	public final static short female_london_street_shoes2_pattern5 = 276;
	public final static short female_london_street_shoes2_shading = 277;
	public final static short female_london_street_top1_accentsbase = 278;
	public final static short female_london_street_top1_accentsshading = 279;
	public final static short female_london_street_top1_base = 280;
	public final static short female_london_street_top1_fullcolor_base = 281;
	public final static short female_london_street_top1_pattern1 = 282;
	public final static short female_london_street_top1_pattern2 = 283;
	public final static short female_london_street_top1_pattern3 = 284;
	public final static short female_london_street_top1_pattern4 = 285;
	public final static short female_london_street_top1_pattern5 = 286;
	public final static short female_london_street_top1_shading = 287;
	public final static short female_london_street_top2_accentsbase = 288;
	public final static short female_london_street_top2_accentsshading = 289;
	public final static short female_london_street_top2_base = 290;
	public final static short female_london_street_top2_fullcolor_base = 291;
	public final static short female_london_street_top2_pattern1 = 292;
	public final static short female_london_street_top2_pattern2 = 293;
	public final static short female_london_street_top2_pattern3 = 294;
	public final static short female_london_street_top2_pattern4 = 295;
	public final static short female_london_street_top2_pattern5 = 296;
	public final static short female_london_street_top2_shading = 297;
	/**
	 * The newYork block covers 298 to 357. Using the same formula, top2_pattern3 is 298 + 5 × 10 +
	 * 6 = 354, and the block ends on top2_shading at 298 + 59 = 357.
	 */
	public final static short female_newYork_ManhattanNights_bottom1_accentsbase = 298;
	public final static short female_newYork_ManhattanNights_bottom1_accentsshading = 299;
	public final static short female_newYork_ManhattanNights_bottom1_base = 300;
	public final static short female_newYork_ManhattanNights_bottom1_fullcolor_base = 301;
	public final static short female_newYork_ManhattanNights_bottom1_pattern1 = 302;
	public final static short female_newYork_ManhattanNights_bottom1_pattern2 = 303;
	public final static short female_newYork_ManhattanNights_bottom1_pattern3 = 304;
	public final static short female_newYork_ManhattanNights_bottom1_pattern4 = 305;
	public final static short female_newYork_ManhattanNights_bottom1_pattern5 = 306;
	public final static short female_newYork_ManhattanNights_bottom1_shading = 307;
	public final static short female_newYork_ManhattanNights_bottom2_accentsbase = 308;
	public final static short female_newYork_ManhattanNights_bottom2_accentsshading = 309;
	public final static short female_newYork_ManhattanNights_bottom2_base = 310;
	public final static short female_newYork_ManhattanNights_bottom2_fullcolor_base = 311;
	public final static short female_newYork_ManhattanNights_bottom2_pattern1 = 312;
	public final static short female_newYork_ManhattanNights_bottom2_pattern2 = 313;
	public final static short female_newYork_ManhattanNights_bottom2_pattern3 = 314;
	public final static short female_newYork_ManhattanNights_bottom2_pattern4 = 315;
	public final static short female_newYork_ManhattanNights_bottom2_pattern5 = 316;
	public final static short female_newYork_ManhattanNights_bottom2_shading = 317;
	public final static short female_newYork_ManhattanNights_shoes1_accentsbase = 318;
	public final static short female_newYork_ManhattanNights_shoes1_accentsshading = 319;
	public final static short female_newYork_ManhattanNights_shoes1_base = 320;
	public final static short female_newYork_ManhattanNights_shoes1_fullcolor_base = 321;
	public final static short female_newYork_ManhattanNights_shoes1_pattern1 = 322;
	public final static short female_newYork_ManhattanNights_shoes1_pattern2 = 323;
	public final static short female_newYork_ManhattanNights_shoes1_pattern3 = 324;
	public final static short female_newYork_ManhattanNights_shoes1_pattern4 = 325;
	public final static short female_newYork_ManhattanNights_shoes1_pattern5 = 326;
	public final static short female_newYork_ManhattanNights_shoes1_shading = 327;
	public final static short female_newYork_ManhattanNights_shoes2_accentsbase = 328;
	public final static short female_newYork_ManhattanNights_shoes2_accentsshading = 329;
	public final static short female_newYork_ManhattanNights_shoes2_base = 330;
	public final static short female_newYork_ManhattanNights_shoes2_fullcolor_base = 331;
	public final static short female_newYork_ManhattanNights_shoes2_pattern1 = 332;
	public final static short female_newYork_ManhattanNights_shoes2_pattern2 = 333;
	public final static short female_newYork_ManhattanNights_shoes2_pattern3 = 334;
	public final static short female_newYork_ManhattanNights_shoes2_pattern4 = 335;
	public final static short female_newYork_ManhattanNights_shoes2_pattern5 = 336;
	public final static short female_newYork_ManhattanNights_shoes2_shading = 337;
	public final static short female_newYork_ManhattanNights_top1_accentsbase = 338;
	public final static short female_newYork_ManhattanNights_top1_accentsshading = 339;
	public final static short female_newYork_ManhattanNights_top1_base = 340;
	public final static short female_newYork_ManhattanNights_top1_fullcolor_base = 341;
	public final static short female_newYork_ManhattanNights_top1_pattern1 = 342;
	public final static short female_newYork_ManhattanNights_top1_pattern2 = 343;
	public final static short female_newYork_ManhattanNights_top1_pattern3 = 344;
	public final static short female_newYork_ManhattanNights_top1_pattern4 = 345;
	public final static short female_newYork_ManhattanNights_top1_pattern5 = 346;
	public final static short female_newYork_ManhattanNights_top1_shading = 347;
	public final static short female_newYork_ManhattanNights_top2_accentsbase = 348;
	public final static short female_newYork_ManhattanNights_top2_accentsshading = 349;
	public final static short female_newYork_ManhattanNights_top2_base = 350;
	public final static short female_newYork_ManhattanNights_top2_fullcolor_base = 351;
	public final static short female_newYork_ManhattanNights_top2_pattern1 = 352;
	public final static short female_newYork_ManhattanNights_top2_pattern2 = 353;
	public final static short female_newYork_ManhattanNights_top2_pattern3 = 354;
	public final static short female_newYork_ManhattanNights_top2_pattern4 = 355;
	public final static short female_newYork_ManhattanNights_top2_pattern5 = 356;
	public final static short female_newYork_ManhattanNights_top2_shading = 357;
	/**
	 * The Paris block covers 358 to 417. Its first top layer, top1_accentsbase, is 358 + 40 = 398,
	 * and top1_fullcolor_base is 398 + 3 = 401.
	 */
	public final static short female_paris_moulinrouge_bottom1_accentsbase = 358;
	public final static short female_paris_moulinrouge_bottom1_accentsshading = 359;
	public final static short female_paris_moulinrouge_bottom1_base = 360;
	public final static short female_paris_moulinrouge_bottom1_fullcolor_base = 361;
	public final static short female_paris_moulinrouge_bottom1_pattern1 = 362;
	public final static short female_paris_moulinrouge_bottom1_pattern2 = 363;
	public final static short female_paris_moulinrouge_bottom1_pattern3 = 364;
	public final static short female_paris_moulinrouge_bottom1_pattern4 = 365;
	public final static short female_paris_moulinrouge_bottom1_pattern5 = 366;
	public final static short female_paris_moulinrouge_bottom1_shading = 367;
	public final static short female_paris_moulinrouge_bottom2_accentsbase = 368;
	public final static short female_paris_moulinrouge_bottom2_accentsshading = 369;
	public final static short female_paris_moulinrouge_bottom2_base = 370;
	public final static short female_paris_moulinrouge_bottom2_fullcolor_base = 371;
	public final static short female_paris_moulinrouge_bottom2_pattern1 = 372;
	public final static short female_paris_moulinrouge_bottom2_pattern2 = 373;
	public final static short female_paris_moulinrouge_bottom2_pattern3 = 374;
	public final static short female_paris_moulinrouge_bottom2_pattern4 = 375;
	public final static short female_paris_moulinrouge_bottom2_pattern5 = 376;
	public final static short female_paris_moulinrouge_bottom2_shading = 377;
	public final static short female_paris_moulinrouge_shoes1_accentsbase = 378;
	public final static short female_paris_moulinrouge_shoes1_accentsshading = 379;
	public final static short female_paris_moulinrouge_shoes1_base = 380;
	public final static short female_paris_moulinrouge_shoes1_fullcolor_base = 381;
	public final static short female_paris_moulinrouge_shoes1_pattern1 = 382;
	public final static short female_paris_moulinrouge_shoes1_pattern2 = 383;
	public final static short female_paris_moulinrouge_shoes1_pattern3 = 384;
	public final static short female_paris_moulinrouge_shoes1_pattern4 = 385;
	public final static short female_paris_moulinrouge_shoes1_pattern5 = 386;
	public final static short female_paris_moulinrouge_shoes1_shading = 387;
	public final static short female_paris_moulinrouge_shoes2_accentsbase = 388;
	public final static short female_paris_moulinrouge_shoes2_accentsshading = 389;
	public final static short female_paris_moulinrouge_shoes2_base = 390;
	public final static short female_paris_moulinrouge_shoes2_fullcolor_base = 391;
	public final static short female_paris_moulinrouge_shoes2_pattern1 = 392;
	public final static short female_paris_moulinrouge_shoes2_pattern2 = 393;
	public final static short female_paris_moulinrouge_shoes2_pattern3 = 394;
	public final static short female_paris_moulinrouge_shoes2_pattern4 = 395;
	public final static short female_paris_moulinrouge_shoes2_pattern5 = 396;
	public final static short female_paris_moulinrouge_shoes2_shading = 397;
	public final static short female_paris_moulinrouge_top1_accentsbase = 398;
	public final static short female_paris_moulinrouge_top1_accentsshading = 399;
	public final static short female_paris_moulinrouge_top1_base = 400;
	public final static short female_paris_moulinrouge_top1_fullcolor_base = 401;
	public final static short female_paris_moulinrouge_top1_pattern1 = 402;
	public final static short female_paris_moulinrouge_top1_pattern2 = 403;
	public final static short female_paris_moulinrouge_top1_pattern3 = 404;
	public final static short female_paris_moulinrouge_top1_pattern4 = 405;
	public final static short female_paris_moulinrouge_top1_pattern5 = 406;
	public final static short female_paris_moulinrouge_top1_shading = 407;
	public final static short female_paris_moulinrouge_top2_accentsbase = 408;
	public final static short female_paris_moulinrouge_top2_accentsshading = 409;
	public final static short female_paris_moulinrouge_top2_base = 410;
	public final static short female_paris_moulinrouge_top2_fullcolor_base = 411;
	public final static short female_paris_moulinrouge_top2_pattern1 = 412;
	public final static short female_paris_moulinrouge_top2_pattern2 = 413;
	public final static short female_paris_moulinrouge_top2_pattern3 = 414;
	public final static short female_paris_moulinrouge_top2_pattern4 = 415;
	public final static short female_paris_moulinrouge_top2_pattern5 = 416;
	public final static short female_paris_moulinrouge_top2_shading = 417;
	/**
	 * The Rio block covers 418 to 477. Its shoes1_shading is 418 + 2 × 10 + 9 = 447, and the next
	 * id, 448, begins shoes2.
	 */
	public final static short female_rio_copacabana_bottom1_accentsbase = 418;
	public final static short female_rio_copacabana_bottom1_accentsshading = 419;
	public final static short female_rio_copacabana_bottom1_base = 420;
	public final static short female_rio_copacabana_bottom1_fullcolor_base = 421;
	public final static short female_rio_copacabana_bottom1_pattern1 = 422;
	public final static short female_rio_copacabana_bottom1_pattern2 = 423;
	public final static short female_rio_copacabana_bottom1_pattern3 = 424;
	public final static short female_rio_copacabana_bottom1_pattern4 = 425;
	public final static short female_rio_copacabana_bottom1_pattern5 = 426;
	public final static short female_rio_copacabana_bottom1_shading = 427;
	public final static short female_rio_copacabana_bottom2_accentsbase = 428;
	public final static short female_rio_copacabana_bottom2_accentsshading = 429;
	public final static short female_rio_copacabana_bottom2_base = 430;
	public final static short female_rio_copacabana_bottom2_fullcolor_base = 431;
	public final static short female_rio_copacabana_bottom2_pattern1 = 432;
	public final static short female_rio_copacabana_bottom2_pattern2 = 433;
	public final static short female_rio_copacabana_bottom2_pattern3 = 434;
	public final static short female_rio_copacabana_bottom2_pattern4 = 435;
	public final static short female_rio_copacabana_bottom2_pattern5 = 436;
	public final static short female_rio_copacabana_bottom2_shading = 437;
	public final static short female_rio_copacabana_shoes1_accentsbase = 438;
	public final static short female_rio_copacabana_shoes1_accentsshading = 439;
	public final static short female_rio_copacabana_shoes1_base = 440;
	public final static short female_rio_copacabana_shoes1_fullcolor_base = 441;
	public final static short female_rio_copacabana_shoes1_pattern1 = 442;
	public final static short female_rio_copacabana_shoes1_pattern2 = 443;
	public final static short female_rio_copacabana_shoes1_pattern3 = 444;
	public final static short female_rio_copacabana_shoes1_pattern4 = 445;
	public final static short female_rio_copacabana_shoes1_pattern5 = 446;
	public final static short female_rio_copacabana_shoes1_shading = 447;
	public final static short female_rio_copacabana_shoes2_accentsbase = 448;
	public final static short female_rio_copacabana_shoes2_accentsshading = 449;
	public final static short female_rio_copacabana_shoes2_base = 450;
	public final static short female_rio_copacabana_shoes2_fullcolor_base = 451;
	public final static short female_rio_copacabana_shoes2_pattern1 = 452;
	public final static short female_rio_copacabana_shoes2_pattern2 = 453;
	public final static short female_rio_copacabana_shoes2_pattern3 = 454;
	public final static short female_rio_copacabana_shoes2_pattern4 = 455;
	public final static short female_rio_copacabana_shoes2_pattern5 = 456;
	public final static short female_rio_copacabana_shoes2_shading = 457;
	public final static short female_rio_copacabana_top1_accentsbase = 458;
	public final static short female_rio_copacabana_top1_accentsshading = 459;
	public final static short female_rio_copacabana_top1_base = 460;
	public final static short female_rio_copacabana_top1_fullcolor_base = 461;
	public final static short female_rio_copacabana_top1_pattern1 = 462;
	public final static short female_rio_copacabana_top1_pattern2 = 463;
	public final static short female_rio_copacabana_top1_pattern3 = 464;
	public final static short female_rio_copacabana_top1_pattern4 = 465;
	public final static short female_rio_copacabana_top1_pattern5 = 466;
	public final static short female_rio_copacabana_top1_shading = 467;
	public final static short female_rio_copacabana_top2_accentsbase = 468;
	public final static short female_rio_copacabana_top2_accentsshading = 469;
	public final static short female_rio_copacabana_top2_base = 470;
	public final static short female_rio_copacabana_top2_fullcolor_base = 471;
	public final static short female_rio_copacabana_top2_pattern1 = 472;
	public final static short female_rio_copacabana_top2_pattern2 = 473;
	public final static short female_rio_copacabana_top2_pattern3 = 474;
	public final static short female_rio_copacabana_top2_pattern4 = 475;
	public final static short female_rio_copacabana_top2_pattern5 = 476;
	public final static short female_rio_copacabana_top2_shading = 477;
	/**
	 * The tokyo gothiclolita block, 478 to 537, comes before kimono because "GOTHICLOLITA" sorts
	 * before "KIMONO". Its bottom2_base is 478 + 10 + 2 = 490.
	 */
	public final static short female_tokyo_gothiclolita_bottom1_accentsbase = 478;
	public final static short female_tokyo_gothiclolita_bottom1_accentsshading = 479;
	public final static short female_tokyo_gothiclolita_bottom1_base = 480;
	public final static short female_tokyo_gothiclolita_bottom1_fullcolor_base = 481;
	public final static short female_tokyo_gothiclolita_bottom1_pattern1 = 482;
	public final static short female_tokyo_gothiclolita_bottom1_pattern2 = 483;
	public final static short female_tokyo_gothiclolita_bottom1_pattern3 = 484;
	public final static short female_tokyo_gothiclolita_bottom1_pattern4 = 485;
	public final static short female_tokyo_gothiclolita_bottom1_pattern5 = 486;
	public final static short female_tokyo_gothiclolita_bottom1_shading = 487;
	public final static short female_tokyo_gothiclolita_bottom2_accentsbase = 488;
	public final static short female_tokyo_gothiclolita_bottom2_accentsshading = 489;
	public final static short female_tokyo_gothiclolita_bottom2_base = 490;
	public final static short female_tokyo_gothiclolita_bottom2_fullcolor_base = 491;
	public final static short female_tokyo_gothiclolita_bottom2_pattern1 = 492;
	public final static short female_tokyo_gothiclolita_bottom2_pattern2 = 493;
	public final static short female_tokyo_gothiclolita_bottom2_pattern3 = 494;
	public final static short female_tokyo_gothiclolita_bottom2_pattern4 = 495;
	public final static short female_tokyo_gothiclolita_bottom2_pattern5 = 496;
	public final static short female_tokyo_gothiclolita_bottom2_shading = 497;
	public final static short female_tokyo_gothiclolita_shoes1_accentsbase = 498;
	public final static short female_tokyo_gothiclolita_shoes1_accentsshading = 499;
	public final static short female_tokyo_gothiclolita_shoes1_base = 500;
	public final static short female_tokyo_gothiclolita_shoes1_fullcolor_base = 501;
	public final static short female_tokyo_gothiclolita_shoes1_pattern1 = 502;
	public final static short female_tokyo_gothiclolita_shoes1_pattern2 = 503;
	public final static short female_tokyo_gothiclolita_shoes1_pattern3 = 504;
	public final static short female_tokyo_gothiclolita_shoes1_pattern4 = 505;
	public final static short female_tokyo_gothiclolita_shoes1_pattern5 = 506;
	public final static short female_tokyo_gothiclolita_shoes1_shading = 507;
	public final static short female_tokyo_gothiclolita_shoes2_accentsbase = 508;
	public final static short female_tokyo_gothiclolita_shoes2_accentsshading = 509;
	public final static short female_tokyo_gothiclolita_shoes2_base = 510;
	public final static short female_tokyo_gothiclolita_shoes2_fullcolor_base = 511;
	public final static short female_tokyo_gothiclolita_shoes2_pattern1 = 512;
	public final static short female_tokyo_gothiclolita_shoes2_pattern2 = 513;
	public final static short female_tokyo_gothiclolita_shoes2_pattern3 = 514;
	public final static short female_tokyo_gothiclolita_shoes2_pattern4 = 515;
	public final static short female_tokyo_gothiclolita_shoes2_pattern5 = 516;
	public final static short female_tokyo_gothiclolita_shoes2_shading = 517;
	public final static short female_tokyo_gothiclolita_top1_accentsbase = 518;
	public final static short female_tokyo_gothiclolita_top1_accentsshading = 519;
	public final static short female_tokyo_gothiclolita_top1_base = 520;
	public final static short female_tokyo_gothiclolita_top1_fullcolor_base = 521;
	public final static short female_tokyo_gothiclolita_top1_pattern1 = 522;
	public final static short female_tokyo_gothiclolita_top1_pattern2 = 523;
	public final static short female_tokyo_gothiclolita_top1_pattern3 = 524;
	public final static short female_tokyo_gothiclolita_top1_pattern4 = 525;
	public final static short female_tokyo_gothiclolita_top1_pattern5 = 526;
	public final static short female_tokyo_gothiclolita_top1_shading = 527;
	public final static short female_tokyo_gothiclolita_top2_accentsbase = 528;
	public final static short female_tokyo_gothiclolita_top2_accentsshading = 529;
	public final static short female_tokyo_gothiclolita_top2_base = 530;
	public final static short female_tokyo_gothiclolita_top2_fullcolor_base = 531;
	public final static short female_tokyo_gothiclolita_top2_pattern1 = 532;
	public final static short female_tokyo_gothiclolita_top2_pattern2 = 533;
	public final static short female_tokyo_gothiclolita_top2_pattern3 = 534;
	public final static short female_tokyo_gothiclolita_top2_pattern4 = 535;
	public final static short female_tokyo_gothiclolita_top2_pattern5 = 536;
	public final static short female_tokyo_gothiclolita_top2_shading = 537;
	/**
	 * The tokyo kimono block covers 538 to 597. bottom1_pattern5, at offset 8, is 538 + 8 = 546,
	 * and top1 starts at 538 + 40 = 578.
	 */
	public final static short female_tokyo_kimono_bottom1_accentsbase = 538;
	public final static short female_tokyo_kimono_bottom1_accentsshading = 539;
	public final static short female_tokyo_kimono_bottom1_base = 540;
	public final static short female_tokyo_kimono_bottom1_fullcolor_base = 541;
	public final static short female_tokyo_kimono_bottom1_pattern1 = 542;
	public final static short female_tokyo_kimono_bottom1_pattern2 = 543;
	public final static short female_tokyo_kimono_bottom1_pattern3 = 544;
	public final static short female_tokyo_kimono_bottom1_pattern4 = 545;
	public final static short female_tokyo_kimono_bottom1_pattern5 = 546;
	public final static short female_tokyo_kimono_bottom1_shading = 547;
	public final static short female_tokyo_kimono_bottom2_accentsbase = 548;
	public final static short female_tokyo_kimono_bottom2_accentsshading = 549;
	public final static short female_tokyo_kimono_bottom2_base = 550;
	public final static short female_tokyo_kimono_bottom2_fullcolor_base = 551;
	public final static short female_tokyo_kimono_bottom2_pattern1 = 552;
	public final static short female_tokyo_kimono_bottom2_pattern2 = 553;
	public final static short female_tokyo_kimono_bottom2_pattern3 = 554;
	public final static short female_tokyo_kimono_bottom2_pattern4 = 555;
	public final static short female_tokyo_kimono_bottom2_pattern5 = 556;
	public final static short female_tokyo_kimono_bottom2_shading = 557;
	public final static short female_tokyo_kimono_shoes1_accentsbase = 558;
	public final static short female_tokyo_kimono_shoes1_accentsshading = 559;
	public final static short female_tokyo_kimono_shoes1_base = 560;
	public final static short female_tokyo_kimono_shoes1_fullcolor_base = 561;
	public final static short female_tokyo_kimono_shoes1_pattern1 = 562;
	public final static short female_tokyo_kimono_shoes1_pattern2 = 563;
	public final static short female_tokyo_kimono_shoes1_pattern3 = 564;
	public final static short female_tokyo_kimono_shoes1_pattern4 = 565;
	public final static short female_tokyo_kimono_shoes1_pattern5 = 566;
	public final static short female_tokyo_kimono_shoes1_shading = 567;
	public final static short female_tokyo_kimono_shoes2_accentsbase = 568;
	public final static short female_tokyo_kimono_shoes2_accentsshading = 569;
	public final static short female_tokyo_kimono_shoes2_base = 570;
	public final static short female_tokyo_kimono_shoes2_fullcolor_base = 571;
	public final static short female_tokyo_kimono_shoes2_pattern1 = 572;
	public final static short female_tokyo_kimono_shoes2_pattern2 = 573;
	public final static short female_tokyo_kimono_shoes2_pattern3 = 574;
	public final static short female_tokyo_kimono_shoes2_pattern4 = 575;
	public final static short female_tokyo_kimono_shoes2_pattern5 = 576;
	public final static short female_tokyo_kimono_shoes2_shading = 577;
	public final static short female_tokyo_kimono_top1_accentsbase = 578;
	public final static short female_tokyo_kimono_top1_accentsshading = 579;
	public final static short female_tokyo_kimono_top1_base = 580;
	public final static short female_tokyo_kimono_top1_fullcolor_base = 581;
	public final static short female_tokyo_kimono_top1_pattern1 = 582;
	public final static short female_tokyo_kimono_top1_pattern2 = 583;
	public final static short female_tokyo_kimono_top1_pattern3 = 584;
	public final static short female_tokyo_kimono_top1_pattern4 = 585;
	public final static short female_tokyo_kimono_top1_pattern5 = 586;
	public final static short female_tokyo_kimono_top1_shading = 587;
	public final static short female_tokyo_kimono_top2_accentsbase = 588;
	public final static short female_tokyo_kimono_top2_accentsshading = 589;
	public final static short female_tokyo_kimono_top2_base = 590;
	public final static short female_tokyo_kimono_top2_fullcolor_base = 591;
	public final static short female_tokyo_kimono_top2_pattern1 = 592;
	public final static short female_tokyo_kimono_top2_pattern2 = 593;
	public final static short female_tokyo_kimono_top2_pattern3 = 594;
	public final static short female_tokyo_kimono_top2_pattern4 = 595;
	public final static short female_tokyo_kimono_top2_pattern5 = 596;
	public final static short female_tokyo_kimono_top2_shading = 597;
	/**
	 * The Female_Tokyo_Street names are capitalised where the other blocks are not (Female, Tokyo,
	 * Street, Bottom1, Bottom2) but keep lower-case shoes and top. They still follow kimono and
	 * keep the bottom, shoes, top order, because the upper-case comparison treats "Bottom" and
	 * "bottom" alike. This block runs from 598 to 657 and closes the 603 clothing ids.
	 */
	public final static short Female_Tokyo_Street_Bottom1_accentsbase = 598;
	public final static short Female_Tokyo_Street_Bottom1_accentsshading = 599;
	public final static short Female_Tokyo_Street_Bottom1_base = 600;
	public final static short Female_Tokyo_Street_Bottom1_fullcolor_base = 601;
	public final static short Female_Tokyo_Street_Bottom1_pattern1 = 602;
	public final static short Female_Tokyo_Street_Bottom1_pattern2 = 603;
	public final static short Female_Tokyo_Street_Bottom1_pattern3 = 604;
	public final static short Female_Tokyo_Street_Bottom1_pattern4 = 605;
	public final static short Female_Tokyo_Street_Bottom1_pattern5 = 606;
	public final static short Female_Tokyo_Street_Bottom1_shading = 607;
	public final static short Female_Tokyo_Street_Bottom2_accentsbase = 608;
	public final static short Female_Tokyo_Street_Bottom2_accentsshading = 609;
	public final static short Female_Tokyo_Street_Bottom2_base = 610;
	public final static short Female_Tokyo_Street_Bottom2_fullcolor_base = 611;
	public final static short Female_Tokyo_Street_Bottom2_pattern1 = 612;
	public final static short Female_Tokyo_Street_Bottom2_pattern2 = 613;
	public final static short Female_Tokyo_Street_Bottom2_pattern3 = 614;
	public final static short Female_Tokyo_Street_Bottom2_pattern4 = 615;
	public final static short Female_Tokyo_Street_Bottom2_pattern5 = 616;
	public final static short Female_Tokyo_Street_Bottom2_shading = 617;
	public final static short Female_Tokyo_Street_shoes1_accentsbase = 618;
	public final static short Female_Tokyo_Street_shoes1_accentsshading = 619;
	public final static short Female_Tokyo_Street_shoes1_base = 620;
	public final static short Female_Tokyo_Street_shoes1_fullcolor_base = 621;
	public final static short Female_Tokyo_Street_shoes1_pattern1 = 622;
	public final static short Female_Tokyo_Street_shoes1_pattern2 = 623;
	public final static short Female_Tokyo_Street_shoes1_pattern3 = 624;
	public final static short Female_Tokyo_Street_shoes1_pattern4 = 625;
	public final static short Female_Tokyo_Street_shoes1_pattern5 = 626;
	public final static short Female_Tokyo_Street_shoes1_shading = 627;
	public final static short Female_Tokyo_Street_shoes2_accentsbase = 628;
	public final static short Female_Tokyo_Street_shoes2_accentsshading = 629;
	public final static short Female_Tokyo_Street_shoes2_base = 630;
	public final static short Female_Tokyo_Street_shoes2_fullcolor_base = 631;
	public final static short Female_Tokyo_Street_shoes2_pattern1 = 632;
	public final static short Female_Tokyo_Street_shoes2_pattern2 = 633;
	public final static short Female_Tokyo_Street_shoes2_pattern3 = 634;
	public final static short Female_Tokyo_Street_shoes2_pattern4 = 635;
	public final static short Female_Tokyo_Street_shoes2_pattern5 = 636;
	public final static short Female_Tokyo_Street_shoes2_shading = 637;
	public final static short Female_Tokyo_Street_top1_accentsbase = 638;
	public final static short Female_Tokyo_Street_top1_accentsshading = 639;
	public final static short Female_Tokyo_Street_top1_base = 640;
	public final static short Female_Tokyo_Street_top1_fullcolor_base = 641;
	public final static short Female_Tokyo_Street_top1_pattern1 = 642;
	public final static short Female_Tokyo_Street_top1_pattern2 = 643;
	public final static short Female_Tokyo_Street_top1_pattern3 = 644;
	public final static short Female_Tokyo_Street_top1_pattern4 = 645;
	public final static short Female_Tokyo_Street_top1_pattern5 = 646;
	public final static short Female_Tokyo_Street_top1_shading = 647;
	public final static short Female_Tokyo_Street_top2_accentsbase = 648;
	public final static short Female_Tokyo_Street_top2_accentsshading = 649;
	public final static short Female_Tokyo_Street_top2_base = 650;
	public final static short Female_Tokyo_Street_top2_fullcolor_base = 651;
	public final static short Female_Tokyo_Street_top2_pattern1 = 652;
	public final static short Female_Tokyo_Street_top2_pattern2 = 653;
	public final static short Female_Tokyo_Street_top2_pattern3 = 654;
	public final static short Female_Tokyo_Street_top2_pattern4 = 655;
	public final static short Female_Tokyo_Street_top2_pattern5 = 656;
	public final static short Female_Tokyo_Street_top2_shading = 657;
	/**
	 * full_game is 658, directly after the last clothing id, and is the first of the remaining
	 * single and small-group ids.
	 */
	public final static short full_game = 658;
	/**
	 * The eight gamePlayfield backgrounds run from 659 to 666 in the same city order as the
	 * clothing blocks: Amsterdam, Barcelona, Jakarta, London, NY, Paris, Rio, Tokyo. City k, from
	 * 0 to 7, is therefore gamePlayfield_Amsterdam_BG + k; for London, k = 3 gives 662.
	 */
	public final static short gamePlayfield_Amsterdam_BG = 659;
	public final static short gamePlayfield_Barcelona_BG = 660;
	public final static short gamePlayfield_Jakarta_BG = 661;
	public final static short gamePlayfield_London_BG = 662;
	public final static short gamePlayfield_NY_BG = 663;
	public final static short gamePlayfield_Paris_BG = 664;
	public final static short gamePlayfield_Rio_BG = 665;
	public final static short gamePlayfield_Tokyo_BG = 666;
	/**
	 * The hair images run from 667 to 726: 20 styles, each with colorA, colorB and colorC, for 60
	 * ids. Because ids follow text order rather than numeric order, hairStyle10 to hairStyle19
	 * come first, at 667 to 696, followed by hairStyle1, hairStyle20, and then hairStyle2 to
	 * hairStyle9. Within each style the three colours are consecutive, so colorB is colorA + 1 and
	 * colorC is colorA + 2.
	 */
	public final static short hairStyle10_colorA = 667;
	public final static short hairStyle10_colorB = 668;
	public final static short hairStyle10_colorC = 669;
	public final static short hairStyle11_colorA = 670;
	public final static short hairStyle11_colorB = 671;
	public final static short hairStyle11_colorC = 672;
	public final static short hairStyle12_colorA = 673;
	public final static short hairStyle12_colorB = 674;
	public final static short hairStyle12_colorC = 675;
	public final static short hairStyle13_colorA = 676;
	public final static short hairStyle13_colorB = 677;
	public final static short hairStyle13_colorC = 678;
	/**
	 * For styles 10 to 19, colorA is 667 + 3 × (N - 10); hairStyle14_colorA, for example, is 667 +
	 * 12 = 679.
	 */
	public final static short hairStyle14_colorA = 679;
	public final static short hairStyle14_colorB = 680;
	public final static short hairStyle14_colorC = 681;
	public final static short hairStyle15_colorA = 682;
	public final static short hairStyle15_colorB = 683;
	public final static short hairStyle15_colorC = 684;
	public final static short hairStyle16_colorA = 685;
	public final static short hairStyle16_colorB = 686;
	public final static short hairStyle16_colorC = 687;
	public final static short hairStyle17_colorA = 688;
	public final static short hairStyle17_colorB = 689;
	public final static short hairStyle17_colorC = 690;
	public final static short hairStyle18_colorA = 691;
	public final static short hairStyle18_colorB = 692;
	public final static short hairStyle18_colorC = 693;
	public final static short hairStyle19_colorA = 694;
	public final static short hairStyle19_colorB = 695;
	public final static short hairStyle19_colorC = 696;
	/**
	 * hairStyle1 sits at 697 to 699, after hairStyle19, because in upper-case comparison the '9'
	 * in "HAIRSTYLE19" sorts before the '_' in "HAIRSTYLE1_". Adding 3 × (N - 1) to
	 * hairStyle1_colorA therefore does not reach style N: hairStyle1_colorA + 3 is 700, which is
	 * hairStyle20_colorA.
	 */
	public final static short hairStyle1_colorA = 697;
	public final static short hairStyle1_colorB = 698;
	public final static short hairStyle1_colorC = 699;
	/**
	 * hairStyle20 takes 700 to 702, between hairStyle1 and hairStyle2, because "HAIRSTYLE20" sorts
	 * before "HAIRSTYLE2_" for the same reason.
	 */
	public final static short hairStyle20_colorA = 700;
	public final static short hairStyle20_colorB = 701;
	public final static short hairStyle20_colorC = 702;
	/**
	 * hairStyle2 to hairStyle9 fill 703 to 726 in plain order, so for N from 2 to 9, colorA is 703
	 * + 3 × (N - 2); hairStyle9_colorA is 703 + 21 = 724. Mapping a style number to an id has to
	 * treat 1, 10 to 19, 20, and 2 to 9 as separate ranges, or else use a table.
	 */
	public final static short hairStyle2_colorA = 703;
	public final static short hairStyle2_colorB = 704;
	public final static short hairStyle2_colorC = 705;
	public final static short hairStyle3_colorA = 706;
	public final static short hairStyle3_colorB = 707;
	public final static short hairStyle3_colorC = 708;
	public final static short hairStyle4_colorA = 709;
	public final static short hairStyle4_colorB = 710;
	public final static short hairStyle4_colorC = 711;
	public final static short hairStyle5_colorA = 712;
	public final static short hairStyle5_colorB = 713;
	public final static short hairStyle5_colorC = 714;
	public final static short hairStyle6_colorA = 715;
	public final static short hairStyle6_colorB = 716;
	public final static short hairStyle6_colorC = 717;
	public final static short hairStyle7_colorA = 718;
	public final static short hairStyle7_colorB = 719;
	public final static short hairStyle7_colorC = 720;
	public final static short hairStyle8_colorA = 721;
	public final static short hairStyle8_colorB = 722;
	public final static short hairStyle8_colorC = 723;
	public final static short hairStyle9_colorA = 724;
	public final static short hairStyle9_colorB = 725;
	public final static short hairStyle9_colorC = 726;
	/**
	 * 727 is a single image that sits between the hair block and the level-intro run.
	 */
	public final static short jojo_image_non_aliased = 727;
	/**
	 * The five LevelIntroChars images run from 728 to 732, and every one ends in Happy. Unlike the
	 * ShowIntroScreen run, no other variants of them exist among these ids, so no per-mood offset
	 * applies.
	 */
	public final static short LevelIntroChars_AvettHappy = 728;
	public final static short LevelIntroChars_ClaudioHappy = 729;
	public final static short LevelIntroChars_HayleyHappy = 730;
	public final static short LevelIntroChars_JojoHappy = 731;
	public final static short LevelIntroChars_RosHappy = 732;
	/**
	 * Lock is 733 and the logo image is 734. Both sit here purely by text order, between the
	 * level-intro run and the magazine images.
	 */
	public final static short Lock = 733;
	public final static short logo_C2M = 734;
	/**
	 * Magazine_background_tile at 735 and magazine_name at 736 are adjacent despite the different
	 * first-letter case, because the comparison ignores case. main_rack follows at 737, since
	 * "MAI" sorts after "MAG".
	 */
	public final static short Magazine_background_tile = 735;
	public final static short magazine_name = 736;
	public final static short main_rack = 737;
	/**
	 * Modelnumber_Time_ChainStyle is 738, before model_underwear_bottom and model_underwear_top at
	 * 739 and 740, because the 'N' in "MODELNUMBER" sorts before the '_' in "MODEL_". The
	 * underwear top id is the bottom id plus 1.
	 */
	public final static short Modelnumber_Time_ChainStyle = 738;
	public final static short model_underwear_bottom = 739;
	public final static short model_underwear_top = 740;
	/**
	 * next is 741 and No_Clothing is 742, adjacent because "NE" sorts before "NO".
	 */
	public final static short next = 741;
	public final static short No_Clothing = 742;
	/**
	 * particleSparkle is 743 and pause_button is 744.
	 */
	public final static short particleSparkle = 743;
	public final static short pause_button = 744;
	/**
	 * PowerUp_counter is 745 and PowerUp_counter_selected is 746, so the selected id is the plain
	 * id plus 1.
	 */
	public final static short PowerUp_counter = 745;
	public final static short PowerUp_counter_selected = 746;
	/**
	 * powerup_icons0 to powerup_icons9 run from 747 to 756, so icon n is 747 + n. The small set
	 * follows at 757 to 766, which makes each small icon the full-size id plus 10: icon 4 is 751
	 * and its small form is 761.
	 */
	public final static short powerup_icons0 = 747;
	public final static short powerup_icons1 = 748;
	public final static short powerup_icons2 = 749;
	public final static short powerup_icons3 = 750;
	public final static short powerup_icons4 = 751;
	public final static short powerup_icons5 = 752;
	public final static short powerup_icons6 = 753;
	public final static short powerup_icons7 = 754;
	public final static short powerup_icons8 = 755;
	public final static short powerup_icons9 = 756;
	/**
	 * powerup_icons_small0 sorts after powerup_icons9 because '9' comes before '_'. An n of 10 to
	 * 19 added to powerup_icons0 therefore gives a small icon rather than a full-size one.
	 */
	public final static short powerup_icons_small0 = 757;
	public final static short powerup_icons_small1 = 758;
	public final static short powerup_icons_small2 = 759;
	public final static short powerup_icons_small3 = 760;
	public final static short powerup_icons_small4 = 761;
	public final static short powerup_icons_small5 = 762;
	public final static short powerup_icons_small6 = 763;
	public final static short powerup_icons_small7 = 764;
	public final static short powerup_icons_small8 = 765;
	public final static short powerup_icons_small9 = 766;
	/**
	 * power_up_slots, at 767, comes after both icon sets rather than before PowerUp_counter. At
	 * the sixth character, the 'U' in "POWERUP" sorts before the '_' in "POWER_".
	 */
	public final static short power_up_slots = 767;
	/**
	 * publisher_splash is 768. It is followed by the three results images at 769 to 771, in the
	 * text order middle, over, top, which is not a top-to-bottom order.
	 */
	public final static short publisher_splash = 768;
	public final static short results_middle = 769;
	public final static short results_over = 770;
	public final static short results_top = 771;
	/**
	 * score_display_normal is 772, and the five score_display_star images follow at 773 to 777.
	 * Star n is therefore 773 + n for n from 0 to 4, and normal is star_0 minus 1.
	 */
	public final static short score_display_normal = 772;
	public final static short score_display_star_0 = 773;
	public final static short score_display_star_1 = 774;
	public final static short score_display_star_2 = 775;
	public final static short score_display_star_3 = 776;
	public final static short score_display_star_4 = 777;
	/**
	 * score_stars_off at 778 and score_stars_on at 779 are a separate pair from the score_display
	 * run; the on id is the off id plus 1.
	 */
	public final static short score_stars_off = 778;
	public final static short score_stars_on = 779;
	/**
	 * shoe_holder is 780, immediately before the intro screens, because "SHOE" sorts before
	 * "SHOW".
	 */
	public final static short shoe_holder = 780;
	/**
	 * The 24 ShowIntroScreen images run from 781 to 804, three per city in the order Happy,
	 * NoChars, Sad, with cities in the same order as the playfield backgrounds. City k, from 0 to
	 * 7, therefore starts at 781 + 3k. For Paris, k = 5 gives Happy 796, NoChars 797 and Sad 798,
	 * and the same k gives gamePlayfield_Paris_BG at 659 + 5 = 664.
	 */
	public final static short ShowIntroScreen_Amsterdam_Happy = 781;
	public final static short ShowIntroScreen_Amsterdam_NoChars = 782;
	public final static short ShowIntroScreen_Amsterdam_Sad = 783;
	public final static short ShowIntroScreen_Barcelona_Happy = 784;
	public final static short ShowIntroScreen_Barcelona_NoChars = 785;
	public final static short ShowIntroScreen_Barcelona_Sad = 786;
	public final static short ShowIntroScreen_Jakarta_Happy = 787;
	public final static short ShowIntroScreen_Jakarta_NoChars = 788;
	public final static short ShowIntroScreen_Jakarta_Sad = 789;
	public final static short ShowIntroScreen_London_Happy = 790;
	public final static short ShowIntroScreen_London_NoChars = 791;
	public final static short ShowIntroScreen_London_Sad = 792;
	public final static short ShowIntroScreen_NY_Happy = 793;
	public final static short ShowIntroScreen_NY_NoChars = 794;
	public final static short ShowIntroScreen_NY_Sad = 795;
	public final static short ShowIntroScreen_Paris_Happy = 796;
	public final static short ShowIntroScreen_Paris_NoChars = 797;
	public final static short ShowIntroScreen_Paris_Sad = 798;
	public final static short ShowIntroScreen_Rio_Happy = 799;
	public final static short ShowIntroScreen_Rio_NoChars = 800;
	public final static short ShowIntroScreen_Rio_Sad = 801;
	public final static short ShowIntroScreen_Tokyo_Happy = 802;
	public final static short ShowIntroScreen_Tokyo_NoChars = 803;
	public final static short ShowIntroScreen_Tokyo_Sad = 804;
	/**
	 * starburst (805), style_BG (806), title_screen (807) and wardrobe_icon (808) close the list;
	 * wardrobe_icon holds the highest id.
	 */
	public final static short starburst = 805;
	public final static short style_BG = 806;
	public final static short title_screen = 807;
	public final static short wardrobe_icon = 808;
	/**
	 * RES_MAX_IMAGES is 809, one more than the highest id, 808. Because the ids run from 0 without
	 * gaps, it also equals the number of images. An array of this length has a valid slot for
	 * every id, but indexing with RES_MAX_IMAGES itself goes out of bounds. It is declared int,
	 * unlike the short ids. A new image placed in text order shifts every later id up by one, and
	 * this count must rise by one to match.
	 */
	public final static int RES_MAX_IMAGES = 809;
	
	
}
