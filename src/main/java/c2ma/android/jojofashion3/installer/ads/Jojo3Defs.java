/*
 * Holds the layout constants for clothing. Pixel offsets are grouped by where an item is drawn: a
 * base set, Y offsets for on-air display, items on the rail and items on a model. The on-rail
 * offsets repeat the base values at scale 1.0, while the model set has its own offsets and a
 * larger scale. The file also lists per-resolution cloth heights and the maximum counts of bodies
 * and hair styles. Classes that implement the interface can use these names unqualified.
 */
package c2ma.android.jojofashion3.installer.ads;

public interface Jojo3Defs
{
	// cloth offsets
	public final static int	CLOTH_TOP_X_OFFSET		= -61;
	public final static int	CLOTH_BOTTOM_X_OFFSET	= -61;
	public final static int	CLOTH_SHOES_X_OFFSET	= -61;
	public final static int	CLOTH_TOP_Y_OFFSET		= -40;
    public final static int AIR_CLOTH_TOP_Y_OFFSET  = -110;
    public final static int AIR_CLOTH_BOTTOM_Y_OFFSET  = -110;
    public final static int AIR_CLOTH_SHOES_Y_OFFSET  = -110;
	public final static int	CLOTH_BOTTOM_Y_OFFSET	= -93;
	public final static int	CLOTH_SHOES_Y_OFFSET	= -193;
	
	public final static int	ON_RAIL_CLOTH_TOP_X_OFFSET		= -61;
	public final static int	ON_RAIL_CLOTH_BOTTOM_X_OFFSET	= -61;
	public final static int	ON_RAIL_CLOTH_SHOES_X_OFFSET	= -61;
	public final static int	ON_RAIL_CLOTH_TOP_Y_OFFSET		= -40;
	public final static int	ON_RAIL_CLOTH_BOTTOM_Y_OFFSET	= -93;
	public final static int	ON_RAIL_CLOTH_SHOES_Y_OFFSET	= -193;
	public final static float	ON_RAIL_SCALE	= 1.0f;
	
	public final static int	ON_MODEL_CLOTH_TOP_X_OFFSET		= -78;
	public final static int	ON_MODEL_CLOTH_BOTTOM_X_OFFSET	= -78;
	public final static int	ON_MODEL_CLOTH_SHOES_X_OFFSET	= -78;
	public final static int	ON_MODEL_CLOTH_TOP_Y_OFFSET		= -51;
	public final static int	ON_MODEL_CLOTH_BOTTOM_Y_OFFSET	= -119;
	public final static int	ON_MODEL_CLOTH_SHOES_Y_OFFSET	= -247;
	public final static float	ON_MODEL_SCALE	= 1.284671533f;
	
	public final static float QVGA_CLOTH_HEIGHT = 152f;;
	public final static float HVGA_CLOTH_HEIGHT = 187f;
	public final static float WVGA_CLOTH_HEIGHT = 274f;
	public final static float WSVGA_CLOTH_HEIGHT = 352f;
	public final static float WXGA_CLOTH_HEIGHT = 439f;
	/**
	 * Picks the WVGA height, 274, as the one value used as the cloth height.
	 */
	public final static float CLOTH_HEIGHT = WVGA_CLOTH_HEIGHT;
	
	public final static int MAX_BODIES		= 5;
	public final static int	MAX_HAIR		= 60;

}
