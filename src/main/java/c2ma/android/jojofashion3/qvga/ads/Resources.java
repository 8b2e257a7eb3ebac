/*
 * Gives every named resource a fixed short id, numbered densely from 0 upward in listing order,
 * and records the total count in RES_MAX_IMAGES. The ids run from 0 for ArrowDown to 788 (0x0314)
 * for wardrobe_icon, each one greater than the one before, so RES_MAX_IMAGES, at 789, is both the
 * number of ids and one past the highest. Code can use any id directly as an index into an array
 * of length RES_MAX_IMAGES. Because the numbering is positional, inserting or removing a name
 * shifts every later value and needs RES_MAX_IMAGES bumped to match.
 */
package c2ma.android.jojofashion3.qvga.ads;

/**
 * Interface fields are implicitly public, static and final, so a class can reach these names
 * unqualified by implementing the interface, or as Resources.name otherwise. Each value is a
 * compile-time constant, so javac copies the number into every class that reads it rather than
 * looking it up at run time; after any renumbering, all classes that use these ids must be
 * recompiled together, or stale copies will point at the wrong entry. Short holds up to 32767, so
 * the table can grow far beyond its present 789 ids before the field type becomes a limit.
 */
public interface Resources
{

	/**
	 * The four Arrow ids with capital initials take 0 to 3, and the two lower-case arrow_left and
	 * arrow_right that follow take 4 and 5. The pairs differ only by case and underscore, so
	 * ArrowLeft (1) and arrow_left (4) are distinct ids; a reference must match the exact
	 * spelling, since Java names are case sensitive and a near-miss either fails to compile or
	 * picks the other entry.
	 */
	public static final short ArrowDown = 0x0000;
	public static final short ArrowLeft = 0x0001;
	public static final short ArrowRight = 0x0002;
	public static final short ArrowUp = 0x0003;
	/**
	 * arrow_left and arrow_right sit next to each other at 4 and 5, so arrow_right equals
	 * arrow_left plus 1; code that steps between them by adding one relies on this adjacency
	 * staying intact.
	 */
	public static final short arrow_left = 0x0004;
	public static final short arrow_right = 0x0005;
	/**
	 * back takes 6 and the three background ids follow at 7, 8 and 9, with background_stage_tile
	 * last at 9; inserting a new name anywhere in this run moves balloon_end and everything after
	 * it up by one.
	 */
	public static final short back = 0x0006;
	public static final short background_a = 0x0007;
	public static final short background_b = 0x0008;
	public static final short background_stage_tile = 0x0009;
	/**
	 * balloon_end is 10, the last id before the numbered body run begins.
	 */
	public static final short balloon_end = 0x000a;
	/**
	 * The five body ids run 11 to 15 in numeric order, so bodyN equals 10 plus N for N from 1 to
	 * 5; for example body3 is 10 + 3 = 13 (0x000d). Code that derives a body id from a number
	 * instead of naming it depends on that offset and breaks if anything is inserted before body1
	 * or between the five.
	 */
	public static final short body1 = 0x000b;
	public static final short body2 = 0x000c;
	public static final short body3 = 0x000d;
	public static final short body4 = 0x000e;
	public static final short body5 = 0x000f;
	/**
	 * The four Button state ids are consecutive, 16 to 19, in the order Disabled, Normal,
	 * RollOver, Selected, so each state sits at a fixed offset from Button_Disabled: Normal is +1,
	 * RollOver +2, Selected +3. For example Button_Selected is 16 + 3 = 19 (0x0013). Those offsets
	 * hold only while the four stay in this order with nothing between them.
	 */
	public static final short Button_Disabled = 0x0010;
	public static final short Button_Normal = 0x0011;
	public static final short Button_RollOver = 0x0012;
	public static final short Button_Selected = 0x0013;
	/**
	 * The active and not_active pair takes 20 and 21, with the not_active id one above the active
	 * one.
	 */
	public static final short button_send_model_active = 0x0014;
	public static final short button_send_model_not_active = 0x0015;
	/**
	 * The four count ids take 22 to 25 in name order, one, three, two, zero, not numeric order, so
	 * the count cannot be turned into an id by adding it to a base. Worked through: zero is 25,
	 * one is 22, two is 24, three is 23. Code that maps a count of 0 to 3 onto these ids needs an
	 * explicit table or switch that names each constant.
	 */
	public static final short button_send_one_models = 0x0016;
	public static final short button_send_three_models = 0x0017;
	public static final short button_send_two_models = 0x0018;
	public static final short button_send_zero_models = 0x0019;
	/**
	 * The short-button pair takes 26 and 27, so Button_Short_RollOver is Button_Short_Normal plus
	 * 1, the same +1 step that separates Button_Normal (17) from Button_RollOver (18).
	 */
	public static final short Button_Short_Normal = 0x001a;
	public static final short Button_Short_RollOver = 0x001b;
	/**
	 * The eight city_selected ids run 28 to 35, so city_selected_i equals 28 plus i for i from 0
	 * to 7; for example city_selected_5 is 28 + 5 = 33 (0x0021). The matching unselected id for
	 * the same index is always 8 higher, which lets code switch between the two states by adding
	 * or subtracting 8.
	 */
	public static final short city_selected_0 = 0x001c;
	public static final short city_selected_1 = 0x001d;
	public static final short city_selected_2 = 0x001e;
	public static final short city_selected_3 = 0x001f;
	public static final short city_selected_4 = 0x0020;
	public static final short city_selected_5 = 0x0021;
	public static final short city_selected_6 = 0x0022;
	public static final short city_selected_7 = 0x0023;
	/**
	 * The eight city_unselected ids run 36 to 43, each exactly 8 above city_selected with the same
	 * suffix; for example city_unselected_3 is 31 + 8 = 39 (0x0027). The offset of 8 depends on
	 * both runs keeping eight entries each; adding a ninth selected id would push every unselected
	 * id up by one and break the offset.
	 */
	public static final short city_unselected_0 = 0x0024;
	public static final short city_unselected_1 = 0x0025;
	public static final short city_unselected_2 = 0x0026;
	public static final short city_unselected_3 = 0x0027;
	public static final short city_unselected_4 = 0x0028;
	public static final short city_unselected_5 = 0x0029;
	public static final short city_unselected_6 = 0x002a;
	public static final short city_unselected_7 = 0x002b;
	/**
	 * cloth_holder and cloth_holder2 take 44 and 45, corner_fold 46 and dressing_room_bg 47; the
	 * numeral in cloth_holder2 does not line up with any arithmetic, since the unsuffixed name is
	 * its first member.
	 */
	public static final short cloth_holder = 0x002c;
	public static final short cloth_holder2 = 0x002d;
	public static final short corner_fold = 0x002e;
	public static final short dressing_room_bg = 0x002f;
	/**
	 * The six editor ids run 48 to 53 in three normal/selected pairs, with editor_window_a and
	 * editor_window_b (50 and 51) between the two button pairs. Within each button pair the
	 * selected id is the normal id plus 1: editor_button_selected is 49 and
	 * editor_window_button_selected is 53.
	 */
	public static final short editor_button_normal = 0x0030;
	public static final short editor_button_selected = 0x0031;
	public static final short editor_window_a = 0x0032;
	public static final short editor_window_b = 0x0033;
	public static final short editor_window_button_normal = 0x0034;
	public static final short editor_window_button_selected = 0x0035;
	/**
	 * Ids 54 to 639 hold ten female outfit blocks named by city and style, each split into
	 * bottom1, bottom2, shoes1, shoes2, top1 and top2 pieces. A full piece has ten ids in the
	 * order accentsBase, accentsShading, base, fullcolor_base, pattern1 to pattern5, shading, so
	 * its layers sit at offsets 0 to 9. For example female_amsterdam_urbanrasta_bottom1_base is 54
	 * + 2 = 56 (0x0038) and its shading is 54 + 9 = 63. The spelling of the accent names varies
	 * between blocks, so each must be referenced exactly as written.
	 */
	public static final short female_amsterdam_urbanrasta_bottom1_accentsBase = 0x0036;
	public static final short female_amsterdam_urbanrasta_bottom1_accentsShading = 0x0037;
	public static final short female_amsterdam_urbanrasta_bottom1_base = 0x0038;
	public static final short female_amsterdam_urbanrasta_bottom1_fullcolor_base = 0x0039;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern1 = 0x003a;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern2 = 0x003b;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern3 = 0x003c;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern4 = 0x003d;
	public static final short female_amsterdam_urbanrasta_bottom1_pattern5 = 0x003e;
	public static final short female_amsterdam_urbanrasta_bottom1_shading = 0x003f;
	/**
	 * bottom2 follows bottom1 at a stride of ten, starting at 64 (0x0040); its base is therefore
	 * 64 + 2 = 66 and its pattern3 is 64 + 6 = 70.
	 */
	public static final short female_amsterdam_urbanrasta_bottom2_accentsBase = 0x0040;
	public static final short female_amsterdam_urbanrasta_bottom2_accentsShading = 0x0041;
	public static final short female_amsterdam_urbanrasta_bottom2_base = 0x0042;
	public static final short female_amsterdam_urbanrasta_bottom2_fullcolor_base = 0x0043;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern1 = 0x0044;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern2 = 0x0045;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern3 = 0x0046;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern4 = 0x0047;
	public static final short female_amsterdam_urbanrasta_bottom2_pattern5 = 0x0048;
	public static final short female_amsterdam_urbanrasta_bottom2_shading = 0x0049;
	/**
	 * The two amsterdam shoe pieces have only five ids each, accentsBase, accentsShading, base,
	 * fullcolor_base and shading, with no pattern ids, so shoes1 runs 74 to 78 and shoes2 79 to
	 * 83. Here shading sits at offset 4 rather than 9, and top1 starts at 84 instead of 94. Any
	 * arithmetic that assumes ten ids per piece across this block yields wrong ids from shoes1
	 * onward.
	 */
	public static final short female_amsterdam_urbanrasta_shoes1_accentsBase = 0x004a;
	public static final short female_amsterdam_urbanrasta_shoes1_accentsShading = 0x004b;
	public static final short female_amsterdam_urbanrasta_shoes1_base = 0x004c;
	public static final short female_amsterdam_urbanrasta_shoes1_fullcolor_base = 0x004d;
	public static final short female_amsterdam_urbanrasta_shoes1_shading = 0x004e;
	public static final short female_amsterdam_urbanrasta_shoes2_accentsBase = 0x004f;
	public static final short female_amsterdam_urbanrasta_shoes2_accentsShading = 0x0050;
	public static final short female_amsterdam_urbanrasta_shoes2_base = 0x0051;
	public static final short female_amsterdam_urbanrasta_shoes2_fullcolor_base = 0x0052;
	public static final short female_amsterdam_urbanrasta_shoes2_shading = 0x0053;
	/**
	 * The two amsterdam top pieces return to ten ids each, 84 to 93 and 94 to 103, which brings
	 * the whole amsterdam block to 10 + 10 + 5 + 5 + 10 + 10 = 50 ids, ending at 103 (0x0067).
	 */
	public static final short female_amsterdam_urbanrasta_top1_accentsBase = 0x0054;
	public static final short female_amsterdam_urbanrasta_top1_accentsShading = 0x0055;
	public static final short female_amsterdam_urbanrasta_top1_base = 0x0056;
	public static final short female_amsterdam_urbanrasta_top1_fullcolor_base = 0x0057;
	public static final short female_amsterdam_urbanrasta_top1_pattern1 = 0x0058;
	public static final short female_amsterdam_urbanrasta_top1_pattern2 = 0x0059;
	public static final short female_amsterdam_urbanrasta_top1_pattern3 = 0x005a;
	public static final short female_amsterdam_urbanrasta_top1_pattern4 = 0x005b;
	public static final short female_amsterdam_urbanrasta_top1_pattern5 = 0x005c;
	public static final short female_amsterdam_urbanrasta_top1_shading = 0x005d;
	public static final short female_amsterdam_urbanrasta_top2_accentsBase = 0x005e;
	public static final short female_amsterdam_urbanrasta_top2_accentsShading = 0x005f;
	public static final short female_amsterdam_urbanrasta_top2_base = 0x0060;
	public static final short female_amsterdam_urbanrasta_top2_fullcolor_base = 0x0061;
	public static final short female_amsterdam_urbanrasta_top2_pattern1 = 0x0062;
	public static final short female_amsterdam_urbanrasta_top2_pattern2 = 0x0063;
	public static final short female_amsterdam_urbanrasta_top2_pattern3 = 0x0064;
	public static final short female_amsterdam_urbanrasta_top2_pattern4 = 0x0065;
	public static final short female_amsterdam_urbanrasta_top2_pattern5 = 0x0066;
	public static final short female_amsterdam_urbanrasta_top2_shading = 0x0067;
	/**
	 * The barcelona block spans 104 to 163, 60 ids, with all six pieces at ten ids each, so within
	 * it piece k (0 for bottom1 up to 5 for top2) starts at 104 + 10k. For example top1 is piece
	 * 4, starting at 144 (0x0090). Its accent ids are spelled accentsbase and accentsshading in
	 * lower case, unlike the amsterdam block.
	 */
	public static final short female_barcelona_flamenco_bottom1_accentsbase = 0x0068;
	public static final short female_barcelona_flamenco_bottom1_accentsshading = 0x0069;
	public static final short female_barcelona_flamenco_bottom1_base = 0x006a;
	public static final short female_barcelona_flamenco_bottom1_fullcolor_base = 0x006b;
	public static final short female_barcelona_flamenco_bottom1_pattern1 = 0x006c;
	public static final short female_barcelona_flamenco_bottom1_pattern2 = 0x006d;
	public static final short female_barcelona_flamenco_bottom1_pattern3 = 0x006e;
	public static final short female_barcelona_flamenco_bottom1_pattern4 = 0x006f;
	public static final short female_barcelona_flamenco_bottom1_pattern5 = 0x0070;
	public static final short female_barcelona_flamenco_bottom1_shading = 0x0071;
	public static final short female_barcelona_flamenco_bottom2_accentsbase = 0x0072;
	public static final short female_barcelona_flamenco_bottom2_accentsshading = 0x0073;
	public static final short female_barcelona_flamenco_bottom2_base = 0x0074;
	public static final short female_barcelona_flamenco_bottom2_fullcolor_base = 0x0075;
	public static final short female_barcelona_flamenco_bottom2_pattern1 = 0x0076;
	public static final short female_barcelona_flamenco_bottom2_pattern2 = 0x0077;
	public static final short female_barcelona_flamenco_bottom2_pattern3 = 0x0078;
	public static final short female_barcelona_flamenco_bottom2_pattern4 = 0x0079;
	public static final short female_barcelona_flamenco_bottom2_pattern5 = 0x007a;
	public static final short female_barcelona_flamenco_bottom2_shading = 0x007b;
	/**
	 * Unlike the amsterdam block, the barcelona shoe pieces carry all five pattern ids, so shoes1
	 * pattern1 lands at 124 + 4 = 128 (0x0080), ten ids after bottom2's first id at 114, matching
	 * the uniform stride.
	 */
	public static final short female_barcelona_flamenco_shoes1_accentsbase = 0x007c;
	public static final short female_barcelona_flamenco_shoes1_accentsshading = 0x007d;
	public static final short female_barcelona_flamenco_shoes1_base = 0x007e;
	public static final short female_barcelona_flamenco_shoes1_fullcolor_base = 0x007f;
	public static final short female_barcelona_flamenco_shoes1_pattern1 = 0x0080;
	public static final short female_barcelona_flamenco_shoes1_pattern2 = 0x0081;
	public static final short female_barcelona_flamenco_shoes1_pattern3 = 0x0082;
	public static final short female_barcelona_flamenco_shoes1_pattern4 = 0x0083;
	public static final short female_barcelona_flamenco_shoes1_pattern5 = 0x0084;
	public static final short female_barcelona_flamenco_shoes1_shading = 0x0085;
	public static final short female_barcelona_flamenco_shoes2_accentsbase = 0x0086;
	public static final short female_barcelona_flamenco_shoes2_accentsshading = 0x0087;
	public static final short female_barcelona_flamenco_shoes2_base = 0x0088;
	public static final short female_barcelona_flamenco_shoes2_fullcolor_base = 0x0089;
	public static final short female_barcelona_flamenco_shoes2_pattern1 = 0x008a;
	public static final short female_barcelona_flamenco_shoes2_pattern2 = 0x008b;
	public static final short female_barcelona_flamenco_shoes2_pattern3 = 0x008c;
	public static final short female_barcelona_flamenco_shoes2_pattern4 = 0x008d;
	public static final short female_barcelona_flamenco_shoes2_pattern5 = 0x008e;
	public static final short female_barcelona_flamenco_shoes2_shading = 0x008f;
	/**
	 * The barcelona tops run 144 to 163; top2_shading at 163 (0x00a3) is the last barcelona id,
	 * and the jakarta block begins immediately at 164.
	 */
	public static final short female_barcelona_flamenco_top1_accentsbase = 0x0090;
	public static final short female_barcelona_flamenco_top1_accentsshading = 0x0091;
	public static final short female_barcelona_flamenco_top1_base = 0x0092;
	public static final short female_barcelona_flamenco_top1_fullcolor_base = 0x0093;
	public static final short female_barcelona_flamenco_top1_pattern1 = 0x0094;
	public static final short female_barcelona_flamenco_top1_pattern2 = 0x0095;
	public static final short female_barcelona_flamenco_top1_pattern3 = 0x0096;
	public static final short female_barcelona_flamenco_top1_pattern4 = 0x0097;
	public static final short female_barcelona_flamenco_top1_pattern5 = 0x0098;
	public static final short female_barcelona_flamenco_top1_shading = 0x0099;
	public static final short female_barcelona_flamenco_top2_accentsbase = 0x009a;
	public static final short female_barcelona_flamenco_top2_accentsshading = 0x009b;
	public static final short female_barcelona_flamenco_top2_base = 0x009c;
	public static final short female_barcelona_flamenco_top2_fullcolor_base = 0x009d;
	public static final short female_barcelona_flamenco_top2_pattern1 = 0x009e;
	public static final short female_barcelona_flamenco_top2_pattern2 = 0x009f;
	public static final short female_barcelona_flamenco_top2_pattern3 = 0x00a0;
	public static final short female_barcelona_flamenco_top2_pattern4 = 0x00a1;
	public static final short female_barcelona_flamenco_top2_pattern5 = 0x00a2;
	public static final short female_barcelona_flamenco_top2_shading = 0x00a3;
	/**
	 * The jakarta block spans 164 to 219, 56 ids, because one of its pieces is short. Its spelling
	 * mixes cases within a piece: the bottoms and tops use accentsbase with accentsShading, while
	 * the shoes use accentsbase with accentsshading, so names cannot be built by pattern from
	 * another block.
	 */
	public static final short female_jakarta_boldbetawi_bottom1_accentsbase = 0x00a4;
	public static final short female_jakarta_boldbetawi_bottom1_accentsShading = 0x00a5;
	public static final short female_jakarta_boldbetawi_bottom1_base = 0x00a6;
	public static final short female_jakarta_boldbetawi_bottom1_fullcolor_base = 0x00a7;
	public static final short female_jakarta_boldbetawi_bottom1_pattern1 = 0x00a8;
	public static final short female_jakarta_boldbetawi_bottom1_pattern2 = 0x00a9;
	public static final short female_jakarta_boldbetawi_bottom1_pattern3 = 0x00aa;
	public static final short female_jakarta_boldbetawi_bottom1_pattern4 = 0x00ab;
	public static final short female_jakarta_boldbetawi_bottom1_pattern5 = 0x00ac;
	public static final short female_jakarta_boldbetawi_bottom1_shading = 0x00ad;
	public static final short female_jakarta_boldbetawi_bottom2_accentsbase = 0x00ae;
	public static final short female_jakarta_boldbetawi_bottom2_accentsShading = 0x00af;
	public static final short female_jakarta_boldbetawi_bottom2_base = 0x00b0;
	public static final short female_jakarta_boldbetawi_bottom2_fullcolor_base = 0x00b1;
	public static final short female_jakarta_boldbetawi_bottom2_pattern1 = 0x00b2;
	public static final short female_jakarta_boldbetawi_bottom2_pattern2 = 0x00b3;
	public static final short female_jakarta_boldbetawi_bottom2_pattern3 = 0x00b4;
	public static final short female_jakarta_boldbetawi_bottom2_pattern4 = 0x00b5;
	public static final short female_jakarta_boldbetawi_bottom2_pattern5 = 0x00b6;
	public static final short female_jakarta_boldbetawi_bottom2_shading = 0x00b7;
	/**
	 * jakarta shoes1 is a full ten-id piece, 184 to 193, including all five patterns.
	 */
	public static final short female_jakarta_boldbetawi_shoes1_accentsbase = 0x00b8;
	public static final short female_jakarta_boldbetawi_shoes1_accentsshading = 0x00b9;
	public static final short female_jakarta_boldbetawi_shoes1_base = 0x00ba;
	public static final short female_jakarta_boldbetawi_shoes1_fullcolor_base = 0x00bb;
	public static final short female_jakarta_boldbetawi_shoes1_pattern1 = 0x00bc;
	public static final short female_jakarta_boldbetawi_shoes1_pattern2 = 0x00bd;
	public static final short female_jakarta_boldbetawi_shoes1_pattern3 = 0x00be;
	public static final short female_jakarta_boldbetawi_shoes1_pattern4 = 0x00bf;
	public static final short female_jakarta_boldbetawi_shoes1_pattern5 = 0x00c0;
	public static final short female_jakarta_boldbetawi_shoes1_shading = 0x00c1;
	/**
	 * jakarta shoes2 has six ids, 194 to 199: accentsbase, accentsshading, base, fullcolor_base, a
	 * single pattern1, then shading. That puts shading at offset 5 and starts top1 at 200 (0x00c8)
	 * rather than 204, so a ten-id stride from the block start is wrong for both tops.
	 */
	public static final short female_jakarta_boldbetawi_shoes2_accentsbase = 0x00c2;
	public static final short female_jakarta_boldbetawi_shoes2_accentsshading = 0x00c3;
	public static final short female_jakarta_boldbetawi_shoes2_base = 0x00c4;
	public static final short female_jakarta_boldbetawi_shoes2_fullcolor_base = 0x00c5;
	public static final short female_jakarta_boldbetawi_shoes2_pattern1 = 0x00c6;
	public static final short female_jakarta_boldbetawi_shoes2_shading = 0x00c7;
	/**
	 * The jakarta tops are full ten-id pieces, 200 to 209 and 210 to 219; for example
	 * top2_pattern5 is 210 + 8 = 218 (0x00da).
	 */
	public static final short female_jakarta_boldbetawi_top1_accentsbase = 0x00c8;
	public static final short female_jakarta_boldbetawi_top1_accentsShading = 0x00c9;
	public static final short female_jakarta_boldbetawi_top1_base = 0x00ca;
	public static final short female_jakarta_boldbetawi_top1_fullcolor_base = 0x00cb;
	public static final short female_jakarta_boldbetawi_top1_pattern1 = 0x00cc;
	public static final short female_jakarta_boldbetawi_top1_pattern2 = 0x00cd;
	public static final short female_jakarta_boldbetawi_top1_pattern3 = 0x00ce;
	public static final short female_jakarta_boldbetawi_top1_pattern4 = 0x00cf;
	public static final short female_jakarta_boldbetawi_top1_pattern5 = 0x00d0;
	public static final short female_jakarta_boldbetawi_top1_shading = 0x00d1;
	public static final short female_jakarta_boldbetawi_top2_accentsbase = 0x00d2;
	public static final short female_jakarta_boldbetawi_top2_accentsShading = 0x00d3;
	public static final short female_jakarta_boldbetawi_top2_base = 0x00d4;
	public static final short female_jakarta_boldbetawi_top2_fullcolor_base = 0x00d5;
	public static final short female_jakarta_boldbetawi_top2_pattern1 = 0x00d6;
	public static final short female_jakarta_boldbetawi_top2_pattern2 = 0x00d7;
	public static final short female_jakarta_boldbetawi_top2_pattern3 = 0x00d8;
	public static final short female_jakarta_boldbetawi_top2_pattern4 = 0x00d9;
	public static final short female_jakarta_boldbetawi_top2_pattern5 = 0x00da;
	public static final short female_jakarta_boldbetawi_top2_shading = 0x00db;
	/**
	 * The london block spans 220 to 279, 60 ids, with all six pieces at ten ids, so any layer is
	 * block start + 10 × piece + layer offset. Worked: top1 is piece 4 and base is offset 2,
	 * giving 220 + 40 + 2 = 262, which is female_london_street_top1_base (0x0106).
	 */
	public static final short female_london_street_bottom1_accentsbase = 0x00dc;
	public static final short female_london_street_bottom1_accentsshading = 0x00dd;
	public static final short female_london_street_bottom1_base = 0x00de;
	public static final short female_london_street_bottom1_fullcolor_base = 0x00df;
	public static final short female_london_street_bottom1_pattern1 = 0x00e0;
	public static final short female_london_street_bottom1_pattern2 = 0x00e1;
	public static final short female_london_street_bottom1_pattern3 = 0x00e2;
	public static final short female_london_street_bottom1_pattern4 = 0x00e3;
	public static final short female_london_street_bottom1_pattern5 = 0x00e4;
	public static final short female_london_street_bottom1_shading = 0x00e5;
	public static final short female_london_street_bottom2_accentsbase = 0x00e6;
	public static final short female_london_street_bottom2_accentsshading = 0x00e7;
	public static final short female_london_street_bottom2_base = 0x00e8;
	public static final short female_london_street_bottom2_fullcolor_base = 0x00e9;
	public static final short female_london_street_bottom2_pattern1 = 0x00ea;
	public static final short female_london_street_bottom2_pattern2 = 0x00eb;
	public static final short female_london_street_bottom2_pattern3 = 0x00ec;
	public static final short female_london_street_bottom2_pattern4 = 0x00ed;
	public static final short female_london_street_bottom2_pattern5 = 0x00ee;
	public static final short female_london_street_bottom2_shading = 0x00ef;
	public static final short female_london_street_shoes1_accentsbase = 0x00f0;
	public static final short female_london_street_shoes1_accentsshading = 0x00f1;
	public static final short female_london_street_shoes1_base = 0x00f2;
	public static final short female_london_street_shoes1_fullcolor_base = 0x00f3;
	public static final short female_london_street_shoes1_pattern1 = 0x00f4;
	public static final short female_london_street_shoes1_pattern2 = 0x00f5;
	public static final short female_london_street_shoes1_pattern3 = 0x00f6;
	public static final short female_london_street_shoes1_pattern4 = 0x00f7;
	public static final short female_london_street_shoes1_pattern5 = 0x00f8;
	public static final short female_london_street_shoes1_shading = 0x00f9;
	public static final short female_london_street_shoes2_accentsbase = 0x00fa;
	public static final short female_london_street_shoes2_accentsshading = 0x00fb;
	public static final short female_london_street_shoes2_base = 0x00fc;
	public static final short female_london_street_shoes2_fullcolor_base = 0x00fd;
	public static final short female_london_street_shoes2_pattern1 = 0x00fe;
	/**
	 * From here the ids pass 255 (0x00ff) and need more than eight bits; every later value still
	 * fits in a short, but none of them from 256 onward can be held in a byte without wrapping.
	 */
	public static final short female_london_street_shoes2_pattern2 = 0x00ff;
	public static final short female_london_street_shoes2_pattern3 = 0x0100;
	public static final short female_london_street_shoes2_pattern4 = 0x0101;
	public static final short female_london_street_shoes2_pattern5 = 0x0102;
	public static final short female_london_street_shoes2_shading = 0x0103;
	public static final short female_london_street_top1_accentsbase = 0x0104;
	public static final short female_london_street_top1_accentsshading = 0x0105;
	public static final short female_london_street_top1_base = 0x0106;
	public static final short female_london_street_top1_fullcolor_base = 0x0107;
	public static final short female_london_street_top1_pattern1 = 0x0108;
	public static final short female_london_street_top1_pattern2 = 0x0109;
	public static final short female_london_street_top1_pattern3 = 0x010a;
	public static final short female_london_street_top1_pattern4 = 0x010b;
	public static final short female_london_street_top1_pattern5 = 0x010c;
	public static final short female_london_street_top1_shading = 0x010d;
	public static final short female_london_street_top2_accentsbase = 0x010e;
	public static final short female_london_street_top2_accentsshading = 0x010f;
	public static final short female_london_street_top2_base = 0x0110;
	public static final short female_london_street_top2_fullcolor_base = 0x0111;
	public static final short female_london_street_top2_pattern1 = 0x0112;
	public static final short female_london_street_top2_pattern2 = 0x0113;
	public static final short female_london_street_top2_pattern3 = 0x0114;
	public static final short female_london_street_top2_pattern4 = 0x0115;
	public static final short female_london_street_top2_pattern5 = 0x0116;
	public static final short female_london_street_top2_shading = 0x0117;
	/**
	 * The newYork block spans 280 to 339, 60 ids in the uniform layout; piece k starts at 280 +
	 * 10k, so shoes2 (k = 3) begins at 310 (0x0136).
	 */
	public static final short female_newYork_ManhattanNights_bottom1_accentsbase = 0x0118;
	public static final short female_newYork_ManhattanNights_bottom1_accentsshading = 0x0119;
	public static final short female_newYork_ManhattanNights_bottom1_base = 0x011a;
	public static final short female_newYork_ManhattanNights_bottom1_fullcolor_base = 0x011b;
	public static final short female_newYork_ManhattanNights_bottom1_pattern1 = 0x011c;
	public static final short female_newYork_ManhattanNights_bottom1_pattern2 = 0x011d;
	public static final short female_newYork_ManhattanNights_bottom1_pattern3 = 0x011e;
	public static final short female_newYork_ManhattanNights_bottom1_pattern4 = 0x011f;
	public static final short female_newYork_ManhattanNights_bottom1_pattern5 = 0x0120;
	public static final short female_newYork_ManhattanNights_bottom1_shading = 0x0121;
	public static final short female_newYork_ManhattanNights_bottom2_accentsbase = 0x0122;
	public static final short female_newYork_ManhattanNights_bottom2_accentsshading = 0x0123;
	public static final short female_newYork_ManhattanNights_bottom2_base = 0x0124;
	public static final short female_newYork_ManhattanNights_bottom2_fullcolor_base = 0x0125;
	public static final short female_newYork_ManhattanNights_bottom2_pattern1 = 0x0126;
	public static final short female_newYork_ManhattanNights_bottom2_pattern2 = 0x0127;
	public static final short female_newYork_ManhattanNights_bottom2_pattern3 = 0x0128;
	public static final short female_newYork_ManhattanNights_bottom2_pattern4 = 0x0129;
	public static final short female_newYork_ManhattanNights_bottom2_pattern5 = 0x012a;
	public static final short female_newYork_ManhattanNights_bottom2_shading = 0x012b;
	public static final short female_newYork_ManhattanNights_shoes1_accentsbase = 0x012c;
	public static final short female_newYork_ManhattanNights_shoes1_accentsshading = 0x012d;
	public static final short female_newYork_ManhattanNights_shoes1_base = 0x012e;
	public static final short female_newYork_ManhattanNights_shoes1_fullcolor_base = 0x012f;
	public static final short female_newYork_ManhattanNights_shoes1_pattern1 = 0x0130;
	public static final short female_newYork_ManhattanNights_shoes1_pattern2 = 0x0131;
	public static final short female_newYork_ManhattanNights_shoes1_pattern3 = 0x0132;
	public static final short female_newYork_ManhattanNights_shoes1_pattern4 = 0x0133;
	public static final short female_newYork_ManhattanNights_shoes1_pattern5 = 0x0134;
	public static final short female_newYork_ManhattanNights_shoes1_shading = 0x0135;
	public static final short female_newYork_ManhattanNights_shoes2_accentsbase = 0x0136;
	public static final short female_newYork_ManhattanNights_shoes2_accentsshading = 0x0137;
	public static final short female_newYork_ManhattanNights_shoes2_base = 0x0138;
	public static final short female_newYork_ManhattanNights_shoes2_fullcolor_base = 0x0139;
	public static final short female_newYork_ManhattanNights_shoes2_pattern1 = 0x013a;
	public static final short female_newYork_ManhattanNights_shoes2_pattern2 = 0x013b;
	public static final short female_newYork_ManhattanNights_shoes2_pattern3 = 0x013c;
	public static final short female_newYork_ManhattanNights_shoes2_pattern4 = 0x013d;
	public static final short female_newYork_ManhattanNights_shoes2_pattern5 = 0x013e;
	public static final short female_newYork_ManhattanNights_shoes2_shading = 0x013f;
	public static final short female_newYork_ManhattanNights_top1_accentsbase = 0x0140;
	public static final short female_newYork_ManhattanNights_top1_accentsshading = 0x0141;
	public static final short female_newYork_ManhattanNights_top1_base = 0x0142;
	public static final short female_newYork_ManhattanNights_top1_fullcolor_base = 0x0143;
	public static final short female_newYork_ManhattanNights_top1_pattern1 = 0x0144;
	public static final short female_newYork_ManhattanNights_top1_pattern2 = 0x0145;
	public static final short female_newYork_ManhattanNights_top1_pattern3 = 0x0146;
	public static final short female_newYork_ManhattanNights_top1_pattern4 = 0x0147;
	public static final short female_newYork_ManhattanNights_top1_pattern5 = 0x0148;
	public static final short female_newYork_ManhattanNights_top1_shading = 0x0149;
	public static final short female_newYork_ManhattanNights_top2_accentsbase = 0x014a;
	public static final short female_newYork_ManhattanNights_top2_accentsshading = 0x014b;
	public static final short female_newYork_ManhattanNights_top2_base = 0x014c;
	public static final short female_newYork_ManhattanNights_top2_fullcolor_base = 0x014d;
	public static final short female_newYork_ManhattanNights_top2_pattern1 = 0x014e;
	public static final short female_newYork_ManhattanNights_top2_pattern2 = 0x014f;
	public static final short female_newYork_ManhattanNights_top2_pattern3 = 0x0150;
	public static final short female_newYork_ManhattanNights_top2_pattern4 = 0x0151;
	public static final short female_newYork_ManhattanNights_top2_pattern5 = 0x0152;
	public static final short female_newYork_ManhattanNights_top2_shading = 0x0153;
	/**
	 * The paris block spans 340 to 399, 60 ids in the uniform layout; for example bottom2_shading
	 * is 340 + 10 + 9 = 359 (0x0167).
	 */
	public static final short female_paris_moulinRouge_bottom1_accentsbase = 0x0154;
	public static final short female_paris_moulinRouge_bottom1_accentsshading = 0x0155;
	public static final short female_paris_moulinRouge_bottom1_base = 0x0156;
	public static final short female_paris_moulinRouge_bottom1_fullcolor_base = 0x0157;
	public static final short female_paris_moulinRouge_bottom1_pattern1 = 0x0158;
	public static final short female_paris_moulinRouge_bottom1_pattern2 = 0x0159;
	public static final short female_paris_moulinRouge_bottom1_pattern3 = 0x015a;
	public static final short female_paris_moulinRouge_bottom1_pattern4 = 0x015b;
	public static final short female_paris_moulinRouge_bottom1_pattern5 = 0x015c;
	public static final short female_paris_moulinRouge_bottom1_shading = 0x015d;
	public static final short female_paris_moulinRouge_bottom2_accentsbase = 0x015e;
	public static final short female_paris_moulinRouge_bottom2_accentsshading = 0x015f;
	public static final short female_paris_moulinRouge_bottom2_base = 0x0160;
	public static final short female_paris_moulinRouge_bottom2_fullcolor_base = 0x0161;
	public static final short female_paris_moulinRouge_bottom2_pattern1 = 0x0162;
	public static final short female_paris_moulinRouge_bottom2_pattern2 = 0x0163;
	public static final short female_paris_moulinRouge_bottom2_pattern3 = 0x0164;
	public static final short female_paris_moulinRouge_bottom2_pattern4 = 0x0165;
	public static final short female_paris_moulinRouge_bottom2_pattern5 = 0x0166;
	public static final short female_paris_moulinRouge_bottom2_shading = 0x0167;
	public static final short female_paris_moulinRouge_shoes1_accentsbase = 0x0168;
	public static final short female_paris_moulinRouge_shoes1_accentsshading = 0x0169;
	public static final short female_paris_moulinRouge_shoes1_base = 0x016a;
	public static final short female_paris_moulinRouge_shoes1_fullcolor_base = 0x016b;
	public static final short female_paris_moulinRouge_shoes1_pattern1 = 0x016c;
	public static final short female_paris_moulinRouge_shoes1_pattern2 = 0x016d;
	public static final short female_paris_moulinRouge_shoes1_pattern3 = 0x016e;
	public static final short female_paris_moulinRouge_shoes1_pattern4 = 0x016f;
	public static final short female_paris_moulinRouge_shoes1_pattern5 = 0x0170;
	public static final short female_paris_moulinRouge_shoes1_shading = 0x0171;
	public static final short female_paris_moulinRouge_shoes2_accentsbase = 0x0172;
	public static final short female_paris_moulinRouge_shoes2_accentsshading = 0x0173;
	public static final short female_paris_moulinRouge_shoes2_base = 0x0174;
	public static final short female_paris_moulinRouge_shoes2_fullcolor_base = 0x0175;
	public static final short female_paris_moulinRouge_shoes2_pattern1 = 0x0176;
	public static final short female_paris_moulinRouge_shoes2_pattern2 = 0x0177;
	public static final short female_paris_moulinRouge_shoes2_pattern3 = 0x0178;
	public static final short female_paris_moulinRouge_shoes2_pattern4 = 0x0179;
	public static final short female_paris_moulinRouge_shoes2_pattern5 = 0x017a;
	public static final short female_paris_moulinRouge_shoes2_shading = 0x017b;
	public static final short female_paris_moulinRouge_top1_accentsbase = 0x017c;
	public static final short female_paris_moulinRouge_top1_accentsshading = 0x017d;
	public static final short female_paris_moulinRouge_top1_base = 0x017e;
	public static final short female_paris_moulinRouge_top1_fullcolor_base = 0x017f;
	public static final short female_paris_moulinRouge_top1_pattern1 = 0x0180;
	public static final short female_paris_moulinRouge_top1_pattern2 = 0x0181;
	public static final short female_paris_moulinRouge_top1_pattern3 = 0x0182;
	public static final short female_paris_moulinRouge_top1_pattern4 = 0x0183;
	public static final short female_paris_moulinRouge_top1_pattern5 = 0x0184;
	public static final short female_paris_moulinRouge_top1_shading = 0x0185;
	public static final short female_paris_moulinRouge_top2_accentsbase = 0x0186;
	public static final short female_paris_moulinRouge_top2_accentsshading = 0x0187;
	public static final short female_paris_moulinRouge_top2_base = 0x0188;
	public static final short female_paris_moulinRouge_top2_fullcolor_base = 0x0189;
	public static final short female_paris_moulinRouge_top2_pattern1 = 0x018a;
	public static final short female_paris_moulinRouge_top2_pattern2 = 0x018b;
	public static final short female_paris_moulinRouge_top2_pattern3 = 0x018c;
	public static final short female_paris_moulinRouge_top2_pattern4 = 0x018d;
	public static final short female_paris_moulinRouge_top2_pattern5 = 0x018e;
	public static final short female_paris_moulinRouge_top2_shading = 0x018f;
	/**
	 * The rio block spans 400 to 459, 60 ids in the uniform layout; for example
	 * shoes1_fullcolor_base is 400 + 20 + 3 = 423 (0x01a7).
	 */
	public static final short female_rio_copacabana_bottom1_accentsbase = 0x0190;
	public static final short female_rio_copacabana_bottom1_accentsshading = 0x0191;
	public static final short female_rio_copacabana_bottom1_base = 0x0192;
	public static final short female_rio_copacabana_bottom1_fullcolor_base = 0x0193;
	public static final short female_rio_copacabana_bottom1_pattern1 = 0x0194;
	public static final short female_rio_copacabana_bottom1_pattern2 = 0x0195;
	public static final short female_rio_copacabana_bottom1_pattern3 = 0x0196;
	public static final short female_rio_copacabana_bottom1_pattern4 = 0x0197;
	public static final short female_rio_copacabana_bottom1_pattern5 = 0x0198;
	public static final short female_rio_copacabana_bottom1_shading = 0x0199;
	public static final short female_rio_copacabana_bottom2_accentsbase = 0x019a;
	public static final short female_rio_copacabana_bottom2_accentsshading = 0x019b;
	public static final short female_rio_copacabana_bottom2_base = 0x019c;
	public static final short female_rio_copacabana_bottom2_fullcolor_base = 0x019d;
	public static final short female_rio_copacabana_bottom2_pattern1 = 0x019e;
	public static final short female_rio_copacabana_bottom2_pattern2 = 0x019f;
	public static final short female_rio_copacabana_bottom2_pattern3 = 0x01a0;
	public static final short female_rio_copacabana_bottom2_pattern4 = 0x01a1;
	public static final short female_rio_copacabana_bottom2_pattern5 = 0x01a2;
	public static final short female_rio_copacabana_bottom2_shading = 0x01a3;
	public static final short female_rio_copacabana_shoes1_accentsbase = 0x01a4;
	public static final short female_rio_copacabana_shoes1_accentsshading = 0x01a5;
	public static final short female_rio_copacabana_shoes1_base = 0x01a6;
	public static final short female_rio_copacabana_shoes1_fullcolor_base = 0x01a7;
	public static final short female_rio_copacabana_shoes1_pattern1 = 0x01a8;
	public static final short female_rio_copacabana_shoes1_pattern2 = 0x01a9;
	public static final short female_rio_copacabana_shoes1_pattern3 = 0x01aa;
	public static final short female_rio_copacabana_shoes1_pattern4 = 0x01ab;
	public static final short female_rio_copacabana_shoes1_pattern5 = 0x01ac;
	public static final short female_rio_copacabana_shoes1_shading = 0x01ad;
	public static final short female_rio_copacabana_shoes2_accentsbase = 0x01ae;
	public static final short female_rio_copacabana_shoes2_accentsshading = 0x01af;
	public static final short female_rio_copacabana_shoes2_base = 0x01b0;
	public static final short female_rio_copacabana_shoes2_fullcolor_base = 0x01b1;
	public static final short female_rio_copacabana_shoes2_pattern1 = 0x01b2;
	public static final short female_rio_copacabana_shoes2_pattern2 = 0x01b3;
	public static final short female_rio_copacabana_shoes2_pattern3 = 0x01b4;
	public static final short female_rio_copacabana_shoes2_pattern4 = 0x01b5;
	public static final short female_rio_copacabana_shoes2_pattern5 = 0x01b6;
	public static final short female_rio_copacabana_shoes2_shading = 0x01b7;
	public static final short female_rio_copacabana_top1_accentsbase = 0x01b8;
	public static final short female_rio_copacabana_top1_accentsshading = 0x01b9;
	public static final short female_rio_copacabana_top1_base = 0x01ba;
	public static final short female_rio_copacabana_top1_fullcolor_base = 0x01bb;
	public static final short female_rio_copacabana_top1_pattern1 = 0x01bc;
	public static final short female_rio_copacabana_top1_pattern2 = 0x01bd;
	public static final short female_rio_copacabana_top1_pattern3 = 0x01be;
	public static final short female_rio_copacabana_top1_pattern4 = 0x01bf;
	public static final short female_rio_copacabana_top1_pattern5 = 0x01c0;
	public static final short female_rio_copacabana_top1_shading = 0x01c1;
	public static final short female_rio_copacabana_top2_accentsbase = 0x01c2;
	public static final short female_rio_copacabana_top2_accentsshading = 0x01c3;
	public static final short female_rio_copacabana_top2_base = 0x01c4;
	public static final short female_rio_copacabana_top2_fullcolor_base = 0x01c5;
	public static final short female_rio_copacabana_top2_pattern1 = 0x01c6;
	public static final short female_rio_copacabana_top2_pattern2 = 0x01c7;
	public static final short female_rio_copacabana_top2_pattern3 = 0x01c8;
	public static final short female_rio_copacabana_top2_pattern4 = 0x01c9;
	public static final short female_rio_copacabana_top2_pattern5 = 0x01ca;
	public static final short female_rio_copacabana_top2_shading = 0x01cb;
	/**
	 * The first of three tokyo blocks spans 460 to 519, 60 ids in the uniform layout. Its
	 * top2_base lands on 460 + 50 + 2 = 512 (0x0200).
	 */
	public static final short female_tokyo_gothiclolita_bottom1_accentsbase = 0x01cc;
	public static final short female_tokyo_gothiclolita_bottom1_accentsshading = 0x01cd;
	public static final short female_tokyo_gothiclolita_bottom1_base = 0x01ce;
	public static final short female_tokyo_gothiclolita_bottom1_fullcolor_base = 0x01cf;
	public static final short female_tokyo_gothiclolita_bottom1_pattern1 = 0x01d0;
	public static final short female_tokyo_gothiclolita_bottom1_pattern2 = 0x01d1;
	public static final short female_tokyo_gothiclolita_bottom1_pattern3 = 0x01d2;
	public static final short female_tokyo_gothiclolita_bottom1_pattern4 = 0x01d3;
	public static final short female_tokyo_gothiclolita_bottom1_pattern5 = 0x01d4;
	public static final short female_tokyo_gothiclolita_bottom1_shading = 0x01d5;
	public static final short female_tokyo_gothiclolita_bottom2_accentsbase = 0x01d6;
	public static final short female_tokyo_gothiclolita_bottom2_accentsshading = 0x01d7;
	public static final short female_tokyo_gothiclolita_bottom2_base = 0x01d8;
	public static final short female_tokyo_gothiclolita_bottom2_fullcolor_base = 0x01d9;
	public static final short female_tokyo_gothiclolita_bottom2_pattern1 = 0x01da;
	public static final short female_tokyo_gothiclolita_bottom2_pattern2 = 0x01db;
	public static final short female_tokyo_gothiclolita_bottom2_pattern3 = 0x01dc;
	public static final short female_tokyo_gothiclolita_bottom2_pattern4 = 0x01dd;
	public static final short female_tokyo_gothiclolita_bottom2_pattern5 = 0x01de;
	public static final short female_tokyo_gothiclolita_bottom2_shading = 0x01df;
	public static final short female_tokyo_gothiclolita_shoes1_accentsbase = 0x01e0;
	public static final short female_tokyo_gothiclolita_shoes1_accentsshading = 0x01e1;
	public static final short female_tokyo_gothiclolita_shoes1_base = 0x01e2;
	public static final short female_tokyo_gothiclolita_shoes1_fullcolor_base = 0x01e3;
	public static final short female_tokyo_gothiclolita_shoes1_pattern1 = 0x01e4;
	public static final short female_tokyo_gothiclolita_shoes1_pattern2 = 0x01e5;
	public static final short female_tokyo_gothiclolita_shoes1_pattern3 = 0x01e6;
	public static final short female_tokyo_gothiclolita_shoes1_pattern4 = 0x01e7;
	public static final short female_tokyo_gothiclolita_shoes1_pattern5 = 0x01e8;
	public static final short female_tokyo_gothiclolita_shoes1_shading = 0x01e9;
	public static final short female_tokyo_gothiclolita_shoes2_accentsbase = 0x01ea;
	public static final short female_tokyo_gothiclolita_shoes2_accentsshading = 0x01eb;
	public static final short female_tokyo_gothiclolita_shoes2_base = 0x01ec;
	public static final short female_tokyo_gothiclolita_shoes2_fullcolor_base = 0x01ed;
	public static final short female_tokyo_gothiclolita_shoes2_pattern1 = 0x01ee;
	public static final short female_tokyo_gothiclolita_shoes2_pattern2 = 0x01ef;
	public static final short female_tokyo_gothiclolita_shoes2_pattern3 = 0x01f0;
	public static final short female_tokyo_gothiclolita_shoes2_pattern4 = 0x01f1;
	public static final short female_tokyo_gothiclolita_shoes2_pattern5 = 0x01f2;
	public static final short female_tokyo_gothiclolita_shoes2_shading = 0x01f3;
	public static final short female_tokyo_gothiclolita_top1_accentsbase = 0x01f4;
	public static final short female_tokyo_gothiclolita_top1_accentsshading = 0x01f5;
	public static final short female_tokyo_gothiclolita_top1_base = 0x01f6;
	public static final short female_tokyo_gothiclolita_top1_fullcolor_base = 0x01f7;
	public static final short female_tokyo_gothiclolita_top1_pattern1 = 0x01f8;
	public static final short female_tokyo_gothiclolita_top1_pattern2 = 0x01f9;
	public static final short female_tokyo_gothiclolita_top1_pattern3 = 0x01fa;
	public static final short female_tokyo_gothiclolita_top1_pattern4 = 0x01fb;
	public static final short female_tokyo_gothiclolita_top1_pattern5 = 0x01fc;
	public static final short female_tokyo_gothiclolita_top1_shading = 0x01fd;
	public static final short female_tokyo_gothiclolita_top2_accentsbase = 0x01fe;
	public static final short female_tokyo_gothiclolita_top2_accentsshading = 0x01ff;
	public static final short female_tokyo_gothiclolita_top2_base = 0x0200;
	public static final short female_tokyo_gothiclolita_top2_fullcolor_base = 0x0201;
	public static final short female_tokyo_gothiclolita_top2_pattern1 = 0x0202;
	public static final short female_tokyo_gothiclolita_top2_pattern2 = 0x0203;
	public static final short female_tokyo_gothiclolita_top2_pattern3 = 0x0204;
	public static final short female_tokyo_gothiclolita_top2_pattern4 = 0x0205;
	public static final short female_tokyo_gothiclolita_top2_pattern5 = 0x0206;
	public static final short female_tokyo_gothiclolita_top2_shading = 0x0207;
	/**
	 * The second tokyo block spans 520 to 579, 60 ids in the uniform layout; for example
	 * top1_pattern1 is 520 + 40 + 4 = 564 (0x0234).
	 */
	public static final short female_tokyo_kimono_bottom1_accentsbase = 0x0208;
	public static final short female_tokyo_kimono_bottom1_accentsshading = 0x0209;
	public static final short female_tokyo_kimono_bottom1_base = 0x020a;
	public static final short female_tokyo_kimono_bottom1_fullcolor_base = 0x020b;
	public static final short female_tokyo_kimono_bottom1_pattern1 = 0x020c;
	public static final short female_tokyo_kimono_bottom1_pattern2 = 0x020d;
	public static final short female_tokyo_kimono_bottom1_pattern3 = 0x020e;
	public static final short female_tokyo_kimono_bottom1_pattern4 = 0x020f;
	public static final short female_tokyo_kimono_bottom1_pattern5 = 0x0210;
	public static final short female_tokyo_kimono_bottom1_shading = 0x0211;
	public static final short female_tokyo_kimono_bottom2_accentsbase = 0x0212;
	public static final short female_tokyo_kimono_bottom2_accentsshading = 0x0213;
	public static final short female_tokyo_kimono_bottom2_base = 0x0214;
	public static final short female_tokyo_kimono_bottom2_fullcolor_base = 0x0215;
	public static final short female_tokyo_kimono_bottom2_pattern1 = 0x0216;
	public static final short female_tokyo_kimono_bottom2_pattern2 = 0x0217;
	public static final short female_tokyo_kimono_bottom2_pattern3 = 0x0218;
	public static final short female_tokyo_kimono_bottom2_pattern4 = 0x0219;
	public static final short female_tokyo_kimono_bottom2_pattern5 = 0x021a;
	public static final short female_tokyo_kimono_bottom2_shading = 0x021b;
	public static final short female_tokyo_kimono_shoes1_accentsbase = 0x021c;
	public static final short female_tokyo_kimono_shoes1_accentsshading = 0x021d;
	public static final short female_tokyo_kimono_shoes1_base = 0x021e;
	public static final short female_tokyo_kimono_shoes1_fullcolor_base = 0x021f;
	public static final short female_tokyo_kimono_shoes1_pattern1 = 0x0220;
	public static final short female_tokyo_kimono_shoes1_pattern2 = 0x0221;
	public static final short female_tokyo_kimono_shoes1_pattern3 = 0x0222;
	public static final short female_tokyo_kimono_shoes1_pattern4 = 0x0223;
	public static final short female_tokyo_kimono_shoes1_pattern5 = 0x0224;
	public static final short female_tokyo_kimono_shoes1_shading = 0x0225;
	public static final short female_tokyo_kimono_shoes2_accentsbase = 0x0226;
	public static final short female_tokyo_kimono_shoes2_accentsshading = 0x0227;
	public static final short female_tokyo_kimono_shoes2_base = 0x0228;
	public static final short female_tokyo_kimono_shoes2_fullcolor_base = 0x0229;
	public static final short female_tokyo_kimono_shoes2_pattern1 = 0x022a;
	public static final short female_tokyo_kimono_shoes2_pattern2 = 0x022b;
	public static final short female_tokyo_kimono_shoes2_pattern3 = 0x022c;
	public static final short female_tokyo_kimono_shoes2_pattern4 = 0x022d;
	public static final short female_tokyo_kimono_shoes2_pattern5 = 0x022e;
	public static final short female_tokyo_kimono_shoes2_shading = 0x022f;
	public static final short female_tokyo_kimono_top1_accentsbase = 0x0230;
	public static final short female_tokyo_kimono_top1_accentsshading = 0x0231;
	public static final short female_tokyo_kimono_top1_base = 0x0232;
	public static final short female_tokyo_kimono_top1_fullcolor_base = 0x0233;
	public static final short female_tokyo_kimono_top1_pattern1 = 0x0234;
	public static final short female_tokyo_kimono_top1_pattern2 = 0x0235;
	public static final short female_tokyo_kimono_top1_pattern3 = 0x0236;
	public static final short female_tokyo_kimono_top1_pattern4 = 0x0237;
	public static final short female_tokyo_kimono_top1_pattern5 = 0x0238;
	public static final short female_tokyo_kimono_top1_shading = 0x0239;
	public static final short female_tokyo_kimono_top2_accentsbase = 0x023a;
	public static final short female_tokyo_kimono_top2_accentsshading = 0x023b;
	public static final short female_tokyo_kimono_top2_base = 0x023c;
	public static final short female_tokyo_kimono_top2_fullcolor_base = 0x023d;
	public static final short female_tokyo_kimono_top2_pattern1 = 0x023e;
	public static final short female_tokyo_kimono_top2_pattern2 = 0x023f;
	public static final short female_tokyo_kimono_top2_pattern3 = 0x0240;
	public static final short female_tokyo_kimono_top2_pattern4 = 0x0241;
	public static final short female_tokyo_kimono_top2_pattern5 = 0x0242;
	public static final short female_tokyo_kimono_top2_shading = 0x0243;
	/**
	 * The third tokyo block spans 580 to 639, 60 ids in the uniform layout. Its names start with a
	 * capital Female_Tokyo_Street, and the bottom pieces are spelled Bottom1 and Bottom2 with a
	 * capital B while the shoes and tops are lower case, so these identifiers must be copied
	 * exactly. Its last id, top2_shading at 639, closes the whole outfit range.
	 */
	public static final short Female_Tokyo_Street_Bottom1_accentsbase = 0x0244;
	public static final short Female_Tokyo_Street_Bottom1_accentsshading = 0x0245;
	public static final short Female_Tokyo_Street_Bottom1_base = 0x0246;
	public static final short Female_Tokyo_Street_Bottom1_fullcolor_base = 0x0247;
	public static final short Female_Tokyo_Street_Bottom1_pattern1 = 0x0248;
	public static final short Female_Tokyo_Street_Bottom1_pattern2 = 0x0249;
	public static final short Female_Tokyo_Street_Bottom1_pattern3 = 0x024a;
	public static final short Female_Tokyo_Street_Bottom1_pattern4 = 0x024b;
	public static final short Female_Tokyo_Street_Bottom1_pattern5 = 0x024c;
	public static final short Female_Tokyo_Street_Bottom1_shading = 0x024d;
	public static final short Female_Tokyo_Street_Bottom2_accentsbase = 0x024e;
	public static final short Female_Tokyo_Street_Bottom2_accentsshading = 0x024f;
	public static final short Female_Tokyo_Street_Bottom2_base = 0x0250;
	public static final short Female_Tokyo_Street_Bottom2_fullcolor_base = 0x0251;
	public static final short Female_Tokyo_Street_Bottom2_pattern1 = 0x0252;
	public static final short Female_Tokyo_Street_Bottom2_pattern2 = 0x0253;
	public static final short Female_Tokyo_Street_Bottom2_pattern3 = 0x0254;
	public static final short Female_Tokyo_Street_Bottom2_pattern4 = 0x0255;
	public static final short Female_Tokyo_Street_Bottom2_pattern5 = 0x0256;
	public static final short Female_Tokyo_Street_Bottom2_shading = 0x0257;
	public static final short Female_Tokyo_Street_shoes1_accentsbase = 0x0258;
	public static final short Female_Tokyo_Street_shoes1_accentsshading = 0x0259;
	public static final short Female_Tokyo_Street_shoes1_base = 0x025a;
	public static final short Female_Tokyo_Street_shoes1_fullcolor_base = 0x025b;
	public static final short Female_Tokyo_Street_shoes1_pattern1 = 0x025c;
	public static final short Female_Tokyo_Street_shoes1_pattern2 = 0x025d;
	public static final short Female_Tokyo_Street_shoes1_pattern3 = 0x025e;
	public static final short Female_Tokyo_Street_shoes1_pattern4 = 0x025f;
	public static final short Female_Tokyo_Street_shoes1_pattern5 = 0x0260;
	public static final short Female_Tokyo_Street_shoes1_shading = 0x0261;
	public static final short Female_Tokyo_Street_shoes2_accentsbase = 0x0262;
	public static final short Female_Tokyo_Street_shoes2_accentsshading = 0x0263;
	public static final short Female_Tokyo_Street_shoes2_base = 0x0264;
	public static final short Female_Tokyo_Street_shoes2_fullcolor_base = 0x0265;
	public static final short Female_Tokyo_Street_shoes2_pattern1 = 0x0266;
	public static final short Female_Tokyo_Street_shoes2_pattern2 = 0x0267;
	public static final short Female_Tokyo_Street_shoes2_pattern3 = 0x0268;
	public static final short Female_Tokyo_Street_shoes2_pattern4 = 0x0269;
	public static final short Female_Tokyo_Street_shoes2_pattern5 = 0x026a;
	public static final short Female_Tokyo_Street_shoes2_shading = 0x026b;
	public static final short Female_Tokyo_Street_top1_accentsbase = 0x026c;
	public static final short Female_Tokyo_Street_top1_accentsshading = 0x026d;
	public static final short Female_Tokyo_Street_top1_base = 0x026e;
	public static final short Female_Tokyo_Street_top1_fullcolor_base = 0x026f;
	public static final short Female_Tokyo_Street_top1_pattern1 = 0x0270;
	public static final short Female_Tokyo_Street_top1_pattern2 = 0x0271;
	public static final short Female_Tokyo_Street_top1_pattern3 = 0x0272;
	public static final short Female_Tokyo_Street_top1_pattern4 = 0x0273;
	public static final short Female_Tokyo_Street_top1_pattern5 = 0x0274;
	public static final short Female_Tokyo_Street_top1_shading = 0x0275;
	public static final short Female_Tokyo_Street_top2_accentsbase = 0x0276;
	public static final short Female_Tokyo_Street_top2_accentsshading = 0x0277;
	public static final short Female_Tokyo_Street_top2_base = 0x0278;
	public static final short Female_Tokyo_Street_top2_fullcolor_base = 0x0279;
	public static final short Female_Tokyo_Street_top2_pattern1 = 0x027a;
	public static final short Female_Tokyo_Street_top2_pattern2 = 0x027b;
	public static final short Female_Tokyo_Street_top2_pattern3 = 0x027c;
	public static final short Female_Tokyo_Street_top2_pattern4 = 0x027d;
	public static final short Female_Tokyo_Street_top2_pattern5 = 0x027e;
	public static final short Female_Tokyo_Street_top2_shading = 0x027f;
	/**
	 * full_game takes 640, the first id after the outfit range.
	 */
	public static final short full_game = 0x0280;
	/**
	 * The eight gamePlayfield ids run 641 to 648 in the listing order Amsterdam, Barcelona,
	 * Jakarta, London, NY, Paris, Rio, Tokyo, so the one at position p from 0 is 641 + p; for
	 * example gamePlayfield_Paris_BG is 641 + 5 = 646 (0x0286).
	 */
	public static final short gamePlayfield_Amsterdam_BG = 0x0281;
	public static final short gamePlayfield_Barcelona_BG = 0x0282;
	public static final short gamePlayfield_Jakarta_BG = 0x0283;
	public static final short gamePlayfield_London_BG = 0x0284;
	public static final short gamePlayfield_NY_BG = 0x0285;
	public static final short gamePlayfield_Paris_BG = 0x0286;
	public static final short gamePlayfield_Rio_BG = 0x0287;
	public static final short gamePlayfield_Tokyo_BG = 0x0288;
	/**
	 * The hairStyle ids span 649 to 708: twenty styles with three colours each, colorA, colorB and
	 * colorC at offsets 0, 1 and 2. The styles are ordered as strings rather than by number, 10
	 * through 19 first, then 1, then 20, then 2 through 9, so hairStyleN_colorA is not a fixed
	 * base plus (N − 1) × 3. For N from 10 to 19 it is 649 + (N − 10) × 3; hairStyle19_colorA is
	 * 649 + 27 = 676.
	 */
	public static final short hairStyle10_colorA = 0x0289;
	public static final short hairStyle10_colorB = 0x028a;
	public static final short hairStyle10_colorC = 0x028b;
	public static final short hairStyle11_colorA = 0x028c;
	public static final short hairStyle11_colorB = 0x028d;
	public static final short hairStyle11_colorC = 0x028e;
	public static final short hairStyle12_colorA = 0x028f;
	public static final short hairStyle12_colorB = 0x0290;
	public static final short hairStyle12_colorC = 0x0291;
	public static final short hairStyle13_colorA = 0x0292;
	public static final short hairStyle13_colorB = 0x0293;
	public static final short hairStyle13_colorC = 0x0294;
	public static final short hairStyle14_colorA = 0x0295;
	public static final short hairStyle14_colorB = 0x0296;
	public static final short hairStyle14_colorC = 0x0297;
	public static final short hairStyle15_colorA = 0x0298;
	public static final short hairStyle15_colorB = 0x0299;
	public static final short hairStyle15_colorC = 0x029a;
	public static final short hairStyle16_colorA = 0x029b;
	public static final short hairStyle16_colorB = 0x029c;
	public static final short hairStyle16_colorC = 0x029d;
	public static final short hairStyle17_colorA = 0x029e;
	public static final short hairStyle17_colorB = 0x029f;
	public static final short hairStyle17_colorC = 0x02a0;
	public static final short hairStyle18_colorA = 0x02a1;
	public static final short hairStyle18_colorB = 0x02a2;
	public static final short hairStyle18_colorC = 0x02a3;
	public static final short hairStyle19_colorA = 0x02a4;
	public static final short hairStyle19_colorB = 0x02a5;
	public static final short hairStyle19_colorC = 0x02a6;
	/**
	 * hairStyle1 follows hairStyle19, so hairStyle1_colorA is 679 (0x02a7), thirty ids above
	 * hairStyle10_colorA rather than below it.
	 */
	public static final short hairStyle1_colorA = 0x02a7;
	public static final short hairStyle1_colorB = 0x02a8;
	public static final short hairStyle1_colorC = 0x02a9;
	/**
	 * hairStyle20 sits between hairStyle1 and hairStyle2 at 682 to 684, so a numeric loop over
	 * styles 1 to 20 visits these ids out of order and cannot compute them by stride.
	 */
	public static final short hairStyle20_colorA = 0x02aa;
	public static final short hairStyle20_colorB = 0x02ab;
	public static final short hairStyle20_colorC = 0x02ac;
	/**
	 * For N from 2 to 9, hairStyleN_colorA is 685 + (N − 2) × 3; for example hairStyle9_colorA is
	 * 685 + 21 = 706 (0x02c2), and hairStyle9_colorC at 708 ends the hair range.
	 */
	public static final short hairStyle2_colorA = 0x02ad;
	public static final short hairStyle2_colorB = 0x02ae;
	public static final short hairStyle2_colorC = 0x02af;
	public static final short hairStyle3_colorA = 0x02b0;
	public static final short hairStyle3_colorB = 0x02b1;
	public static final short hairStyle3_colorC = 0x02b2;
	public static final short hairStyle4_colorA = 0x02b3;
	public static final short hairStyle4_colorB = 0x02b4;
	public static final short hairStyle4_colorC = 0x02b5;
	public static final short hairStyle5_colorA = 0x02b6;
	public static final short hairStyle5_colorB = 0x02b7;
	public static final short hairStyle5_colorC = 0x02b8;
	public static final short hairStyle6_colorA = 0x02b9;
	public static final short hairStyle6_colorB = 0x02ba;
	public static final short hairStyle6_colorC = 0x02bb;
	public static final short hairStyle7_colorA = 0x02bc;
	public static final short hairStyle7_colorB = 0x02bd;
	public static final short hairStyle7_colorC = 0x02be;
	public static final short hairStyle8_colorA = 0x02bf;
	public static final short hairStyle8_colorB = 0x02c0;
	public static final short hairStyle8_colorC = 0x02c1;
	public static final short hairStyle9_colorA = 0x02c2;
	public static final short hairStyle9_colorB = 0x02c3;
	public static final short hairStyle9_colorC = 0x02c4;
	/**
	 * jojo_image_non_aliased takes 709; the five LevelIntroChars ids that follow run 710 to 714
	 * and end with an id named Happy, the same suffix all five share.
	 */
	public static final short jojo_image_non_aliased = 0x02c5;
	public static final short LevelIntroChars_AvettHappy = 0x02c6;
	public static final short LevelIntroChars_ClaudioHappy = 0x02c7;
	public static final short LevelIntroChars_HayleyHappy = 0x02c8;
	public static final short LevelIntroChars_JojoHappy = 0x02c9;
	public static final short LevelIntroChars_RosHappy = 0x02ca;
	/**
	 * The ids from Lock at 715 through No_Clothing at 724 are single entries in listing order:
	 * logo_C2M 716, Magazine_background_tile 717, magazine_name 718, main_rack 719,
	 * Modelnumber_Time_ChainStyle 720, the two model_underwear ids 721 and 722, and next 723.
	 */
	public static final short Lock = 0x02cb;
	public static final short logo_C2M = 0x02cc;
	public static final short Magazine_background_tile = 0x02cd;
	public static final short magazine_name = 0x02ce;
	public static final short main_rack = 0x02cf;
	public static final short Modelnumber_Time_ChainStyle = 0x02d0;
	/**
	 * model_underwear_bottom is 721 and model_underwear_top 722, so top is bottom plus 1; the
	 * order is set by the names, not by position on a body.
	 */
	public static final short model_underwear_bottom = 0x02d1;
	public static final short model_underwear_top = 0x02d2;
	public static final short next = 0x02d3;
	public static final short No_Clothing = 0x02d4;
	/**
	 * particleSparkle is 725 and pause_button 726; the PowerUp_counter pair follows at 727 and
	 * 728, with the selected variant one above the plain one.
	 */
	public static final short particleSparkle = 0x02d5;
	public static final short pause_button = 0x02d6;
	public static final short PowerUp_counter = 0x02d7;
	public static final short PowerUp_counter_selected = 0x02d8;
	/**
	 * The nine powerup_icons ids run 729 to 737, so powerup_icons_i is 729 + i for i from 0 to 8.
	 * The matching small id is always 9 higher; for example powerup_icons3 is 732 and
	 * powerup_icons_small3 is 741 (0x02e5).
	 */
	public static final short powerup_icons0 = 0x02d9;
	public static final short powerup_icons1 = 0x02da;
	public static final short powerup_icons2 = 0x02db;
	public static final short powerup_icons3 = 0x02dc;
	public static final short powerup_icons4 = 0x02dd;
	public static final short powerup_icons5 = 0x02de;
	public static final short powerup_icons6 = 0x02df;
	public static final short powerup_icons7 = 0x02e0;
	public static final short powerup_icons8 = 0x02e1;
	/**
	 * The nine small ids run 738 to 746, so powerup_icons_small_i is 738 + i; the offset of 9 from
	 * the large run depends on both runs keeping nine entries each.
	 */
	public static final short powerup_icons_small0 = 0x02e2;
	public static final short powerup_icons_small1 = 0x02e3;
	public static final short powerup_icons_small2 = 0x02e4;
	public static final short powerup_icons_small3 = 0x02e5;
	public static final short powerup_icons_small4 = 0x02e6;
	public static final short powerup_icons_small5 = 0x02e7;
	public static final short powerup_icons_small6 = 0x02e8;
	public static final short powerup_icons_small7 = 0x02e9;
	public static final short powerup_icons_small8 = 0x02ea;
	/**
	 * power_up_slots takes 747 and publisher_splash 748; the three results ids follow at 749 to
	 * 751 in the listing order middle, over, top, not top-to-bottom, so code cannot walk them by
	 * position as vertical sections.
	 */
	public static final short power_up_slots = 0x02eb;
	public static final short publisher_splash = 0x02ec;
	public static final short results_middle = 0x02ed;
	public static final short results_over = 0x02ee;
	public static final short results_top = 0x02ef;
	/**
	 * score_display_normal is 752, and the five star variants run 753 to 757, so
	 * score_display_star_k is 753 + k for k from 0 to 4; for example score_display_star_4 is 757
	 * (0x02f5).
	 */
	public static final short score_display_normal = 0x02f0;
	public static final short score_display_star_0 = 0x02f1;
	public static final short score_display_star_1 = 0x02f2;
	public static final short score_display_star_2 = 0x02f3;
	public static final short score_display_star_3 = 0x02f4;
	public static final short score_display_star_4 = 0x02f5;
	/**
	 * score_stars_off and score_stars_on take 758 and 759, with on one above off; shoe_holder
	 * follows at 760.
	 */
	public static final short score_stars_off = 0x02f6;
	public static final short score_stars_on = 0x02f7;
	public static final short shoe_holder = 0x02f8;
	/**
	 * The ShowIntroScreen ids span 761 to 784: eight cities in the listing order Amsterdam,
	 * Barcelona, Jakarta, London, NY, Paris, Rio, Tokyo, with three ids each in the order Happy,
	 * NoChars, Sad. So the id for city position c and variant v is 761 + 3c + v; for example
	 * ShowIntroScreen_Rio_Sad is 761 + 3 × 6 + 2 = 781 (0x030d).
	 */
	public static final short ShowIntroScreen_Amsterdam_Happy = 0x02f9;
	public static final short ShowIntroScreen_Amsterdam_NoChars = 0x02fa;
	public static final short ShowIntroScreen_Amsterdam_Sad = 0x02fb;
	public static final short ShowIntroScreen_Barcelona_Happy = 0x02fc;
	public static final short ShowIntroScreen_Barcelona_NoChars = 0x02fd;
	public static final short ShowIntroScreen_Barcelona_Sad = 0x02fe;
	public static final short ShowIntroScreen_Jakarta_Happy = 0x02ff;
	public static final short ShowIntroScreen_Jakarta_NoChars = 0x0300;
	public static final short ShowIntroScreen_Jakarta_Sad = 0x0301;
	public static final short ShowIntroScreen_London_Happy = 0x0302;
	public static final short ShowIntroScreen_London_NoChars = 0x0303;
	public static final short ShowIntroScreen_London_Sad = 0x0304;
	public static final short ShowIntroScreen_NY_Happy = 0x0305;
	public static final short ShowIntroScreen_NY_NoChars = 0x0306;
	public static final short ShowIntroScreen_NY_Sad = 0x0307;
	public static final short ShowIntroScreen_Paris_Happy = 0x0308;
	public static final short ShowIntroScreen_Paris_NoChars = 0x0309;
	public static final short ShowIntroScreen_Paris_Sad = 0x030a;
	public static final short ShowIntroScreen_Rio_Happy = 0x030b;
	public static final short ShowIntroScreen_Rio_NoChars = 0x030c;
	public static final short ShowIntroScreen_Rio_Sad = 0x030d;
	public static final short ShowIntroScreen_Tokyo_Happy = 0x030e;
	public static final short ShowIntroScreen_Tokyo_NoChars = 0x030f;
	public static final short ShowIntroScreen_Tokyo_Sad = 0x0310;
	/**
	 * starburst 785, style_BG 786 and title_screen 787 lead up to wardrobe_icon at 788 (0x0314),
	 * the highest id; any name added after it takes 789 and pushes RES_MAX_IMAGES to 790.
	 */
	public static final short starburst = 0x0311;
	public static final short style_BG = 0x0312;
	public static final short title_screen = 0x0313;
	public static final short wardrobe_icon = 0x0314;

	/**
	 * Set to 789 (0x0315), one past the highest id wardrobe_icon at 788 and equal to the number of
	 * ids, since they start at 0 with no gaps. It is declared int while the ids are short, so it
	 * can size an array directly, and every id from 0 to 788 is a valid index into an array of
	 * this length. It must be raised by hand whenever an id is appended, or the newest id will
	 * fall outside such an array.
	 */
	public static final int RES_MAX_IMAGES = 0x0315;

}
