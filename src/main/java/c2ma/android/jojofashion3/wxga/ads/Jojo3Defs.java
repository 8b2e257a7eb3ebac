/*
 * Constants for dressing a model: limits on hair and bodies, the cloth image height, scale
 * factors, and pixel offsets for the top, bottom and shoe pieces. Heights are listed for several
 * screen classes, and CLOTH_HEIGHT picks the WXGA entry, 439. The on-rail and on-model offset sets
 * equal the base offsets, and both scales are 1.0.
 */
package c2ma.android.jojofashion3.wxga.ads;

public interface Jojo3Defs
{
	public  final static int MAX_HAIR = 60;
	public  final static int MAX_BODIES = 5;

	public static final float QVGA_CLOTH_HEIGHT = 152.0f;
	public static final float HVGA_CLOTH_HEIGHT = 187.0f;
	public static final float WVGA_CLOTH_HEIGHT = 274.0f;
	public static final float WSVGA_CLOTH_HEIGHT = 352.0f;
	public static final float WXGA_CLOTH_HEIGHT = 439.0f;
	/**
	 * Switching screen class means pointing this at another of the heights above.
	 */
	public static final float CLOTH_HEIGHT = WXGA_CLOTH_HEIGHT;

	
	public static final float ON_MODEL_SCALE = 1.0f;
	public static final float ON_RAIL_SCALE = 1.0f;
	

	
	public static final int CLOTH_TOP_X_OFFSET = -97;
	public static final int CLOTH_TOP_Y_OFFSET = -64;
	public static final int CLOTH_BOTTOM_X_OFFSET = -97;
	public static final int CLOTH_BOTTOM_Y_OFFSET = -149;
	public static final int CLOTH_SHOES_X_OFFSET = -97;
	public static final int CLOTH_SHOES_Y_OFFSET = -309;	
	
	
	/**
	 * All three airborne Y offsets share one value, -176, unlike the per-piece base offsets.
	 */
	public static final int AIR_CLOTH_TOP_Y_OFFSET = -176;
	public static final int AIR_CLOTH_BOTTOM_Y_OFFSET = -176;
	public static final int AIR_CLOTH_SHOES_Y_OFFSET = -176;
	
	/**
	 * These alias the base offsets, so changing a base value moves the on-rail and on-model
	 * positions too.
	 */
	public static final int ON_RAIL_CLOTH_TOP_X_OFFSET = CLOTH_TOP_X_OFFSET;
	public static final int ON_RAIL_CLOTH_TOP_Y_OFFSET = CLOTH_TOP_Y_OFFSET;
	public static final int ON_RAIL_CLOTH_BOTTOM_X_OFFSET = CLOTH_BOTTOM_X_OFFSET;
	public static final int ON_RAIL_CLOTH_BOTTOM_Y_OFFSET = CLOTH_BOTTOM_Y_OFFSET;
	public static final int ON_RAIL_CLOTH_SHOES_X_OFFSET = CLOTH_SHOES_X_OFFSET;
	public static final int ON_RAIL_CLOTH_SHOES_Y_OFFSET = CLOTH_SHOES_Y_OFFSET;	
	
	public static final int ON_MODEL_CLOTH_TOP_X_OFFSET = CLOTH_TOP_X_OFFSET;
	public static final int ON_MODEL_CLOTH_TOP_Y_OFFSET = CLOTH_TOP_Y_OFFSET;
	public static final int ON_MODEL_CLOTH_BOTTOM_X_OFFSET = CLOTH_BOTTOM_X_OFFSET;
	public static final int ON_MODEL_CLOTH_BOTTOM_Y_OFFSET = CLOTH_BOTTOM_Y_OFFSET;
	public static final int ON_MODEL_CLOTH_SHOES_X_OFFSET = CLOTH_SHOES_X_OFFSET;
	public static final int ON_MODEL_CLOTH_SHOES_Y_OFFSET = CLOTH_SHOES_Y_OFFSET;	
}
