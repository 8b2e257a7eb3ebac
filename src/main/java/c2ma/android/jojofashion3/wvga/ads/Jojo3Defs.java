/*
 * Shared pixel offsets and scales for placing top, bottom and shoe pieces, cloth heights for
 * several screen sizes, and count limits.
 */
package c2ma.android.jojofashion3.wvga.ads;

public interface Jojo3Defs
{
	public static final int CLOTH_BOTTOM_X_OFFSET		= -61;
	public static final int CLOTH_BOTTOM_Y_OFFSET		= -93;
	public static final int CLOTH_SHOES_X_OFFSET		= -61;
	public static final int CLOTH_SHOES_Y_OFFSET		= -193;
	public static final int CLOTH_TOP_X_OFFSET			= -61;
	public static final int CLOTH_TOP_Y_OFFSET			= -40;
	
	public static final int AIR_CLOTH_BOTTOM_Y_OFFSET	= -110;
	public static final int AIR_CLOTH_TOP_Y_OFFSET		= -110;
	public static final int AIR_CLOTH_SHOES_Y_OFFSET	= -110;
	
	public static final int ON_RAIL_CLOTH_BOTTOM_X_OFFSET	= -61;
	public static final int ON_RAIL_CLOTH_BOTTOM_Y_OFFSET	= -93;
	public static final int ON_RAIL_CLOTH_SHOES_X_OFFSET	= -61;
	public static final int ON_RAIL_CLOTH_SHOES_Y_OFFSET	= -193;
	public static final int ON_RAIL_CLOTH_TOP_X_OFFSET		= -61;
	public static final int ON_RAIL_CLOTH_TOP_Y_OFFSET		= -40;
	/**
	 * Rail placement repeats the base offsets and keeps them unscaled.
	 */
	public static final float ON_RAIL_SCALE = 1.0F;
	
	public static final int ON_MODEL_CLOTH_BOTTOM_X_OFFSET	= -78;
	public static final int ON_MODEL_CLOTH_BOTTOM_Y_OFFSET	= -119;
	public static final int ON_MODEL_CLOTH_SHOES_X_OFFSET	= -78;
	public static final int ON_MODEL_CLOTH_SHOES_Y_OFFSET	= -247;
	public static final int ON_MODEL_CLOTH_TOP_X_OFFSET		= -78;
	public static final int ON_MODEL_CLOTH_TOP_Y_OFFSET		= -51;
	/**
	 * Equals 352 / 274, WSVGA_CLOTH_HEIGHT over CLOTH_HEIGHT; each on-model offset is the rail
	 * offset times it, truncated toward zero: -61 gives -78, -193 gives -247.
	 */
	public static final float ON_MODEL_SCALE = 1.2846715F;
	
	public static final float CLOTH_HEIGHT = 274;
	public static final float QVGA_CLOTH_HEIGHT = 152;
	public static final float HVGA_CLOTH_HEIGHT = 187;
	/**
	 * The WVGA height is the base CLOTH_HEIGHT itself.
	 */
	public static final float WVGA_CLOTH_HEIGHT = CLOTH_HEIGHT;
	public static final float WSVGA_CLOTH_HEIGHT = 352;
	public static final float WXGA_CLOTH_HEIGHT = 439;
	
	public static final int MAX_BODIES = 5;
	public static final int MAX_HAIR = 60;
}
