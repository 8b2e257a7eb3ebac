/*
 * Constants for placing clothing on Jojo: cloth heights per screen class, pivot offsets for top,
 * bottom and shoes in the default, airport, on-model and on-rail views, and body and hair counts.
 * The on-model scale times the default cloth height gives 274 × 1.2846715 ≈ 352, the WSVGA height.
 * The on-rail offsets equal the default ones at scale 1.0.
 */
package c2ma.android.jojofashion3.qhd.ads;

/* Jojo3 constants */
public interface Jojo3Defs {
	/*
	 *  Clothing
	 */
	static final float CLOTH_HEIGHT = 274;
	/**
	 * Per-resolution cloth heights; the default CLOTH_HEIGHT equals the WVGA value.
	 */
	static final float QVGA_CLOTH_HEIGHT = 152;
	static final float WVGA_CLOTH_HEIGHT = 274;
	static final float HVGA_CLOTH_HEIGHT = 187;
	static final float WSVGA_CLOTH_HEIGHT = 352;
	static final float WXGA_CLOTH_HEIGHT = 439;
	/**
	 *  Pivot
	 */
	static final int CLOTH_TOP_X_OFFSET = -61; 
	static final int CLOTH_TOP_Y_OFFSET = -40; 
	static final int CLOTH_BOTTOM_X_OFFSET = -61; 
	static final int CLOTH_BOTTOM_Y_OFFSET = -93; 
	static final int CLOTH_SHOES_X_OFFSET = -61; 
	static final int CLOTH_SHOES_Y_OFFSET = -193; 

	/**
	 *  Jojo
	 */
	static final int	MAX_BODIES = 5;
	static final int	MAX_HAIR = 60;
	
	/* 
	 *  Airport
	 */
	static final int AIR_CLOTH_TOP_Y_OFFSET = -110; 
	static final int AIR_CLOTH_BOTTOM_Y_OFFSET = -110; 
	static final int AIR_CLOTH_SHOES_Y_OFFSET = -110; 
	
	/**
	 *  Modeling
	 */
	static final float ON_MODEL_SCALE = 1.2846715f;
	/**
	 * On-model offsets are larger than the defaults to match the enlarged cloth.
	 */
	static final int ON_MODEL_CLOTH_TOP_X_OFFSET = -78; 
	static final int ON_MODEL_CLOTH_TOP_Y_OFFSET = -51; 
	static final int ON_MODEL_CLOTH_BOTTOM_X_OFFSET = -78; 
	static final int ON_MODEL_CLOTH_BOTTOM_Y_OFFSET = -119; 
	static final int ON_MODEL_CLOTH_SHOES_X_OFFSET = -78; 
	static final int ON_MODEL_CLOTH_SHOES_Y_OFFSET = -247; 

	/**
	 *  Catwalk
	 */
	static final float ON_RAIL_SCALE = 1.0f;		
	static final int ON_RAIL_CLOTH_TOP_X_OFFSET = -61; 
	static final int ON_RAIL_CLOTH_TOP_Y_OFFSET = -40; 
	static final int ON_RAIL_CLOTH_BOTTOM_X_OFFSET = -61; 
	static final int ON_RAIL_CLOTH_BOTTOM_Y_OFFSET = -93; 
	static final int ON_RAIL_CLOTH_SHOES_X_OFFSET = -61; 
	static final int ON_RAIL_CLOTH_SHOES_Y_OFFSET = -193;
}
