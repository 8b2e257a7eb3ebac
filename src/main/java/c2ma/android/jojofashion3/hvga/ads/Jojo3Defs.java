/*
 * Constants for clothing display: maximum counts, a cloth height for each screen class with the
 * HVGA one chosen as CLOTH_HEIGHT, and x/y pixel offsets of top, shoes and bottom pieces for the
 * model, air and rail placements.
 */
package c2ma.android.jojofashion3.hvga.ads;

public interface Jojo3Defs {
    /**
     * Maximum datas
     */
    public static final int MAX_BODIES = 5;
	public static final int MAX_HAIR = 60;

    public static final float QVGA_CLOTH_HEIGHT = 152f;
    public static final float HVGA_CLOTH_HEIGHT = 187f;
    public static final float WVGA_CLOTH_HEIGHT = 274f;
    public static final float WSVGA_CLOTH_HEIGHT = 352f;
    public static final float WXGA_CLOTH_HEIGHT = 439f;
    /**
     * Picks the HVGA value, 187.
     */
    public static final float CLOTH_HEIGHT = HVGA_CLOTH_HEIGHT;
    public static final float ON_MODEL_SCALE = 1f;

    public static final int ON_MODEL_CLOTH_TOP_X_OFFSET = -41;
    /**
     * With ON_MODEL_SCALE at 1 each scaled offset equals its literal, for example (int)(-27*1f) =
     * -27; any other scale is applied before truncation toward zero.
     */
    public static final int ON_MODEL_CLOTH_TOP_Y_OFFSET = (int) (-27*ON_MODEL_SCALE);
    public static final int ON_MODEL_CLOTH_SHOES_X_OFFSET = -41;
    public static final int ON_MODEL_CLOTH_SHOES_Y_OFFSET = (int) (-131*ON_MODEL_SCALE);
    public static final int ON_MODEL_CLOTH_BOTTOM_X_OFFSET = -41;
    public static final int ON_MODEL_CLOTH_BOTTOM_Y_OFFSET = (int) (-63*ON_MODEL_SCALE);

    /**
     * The generic offsets alias the on-model ones, so changing the model values changes these too.
     */
    public static final int CLOTH_TOP_X_OFFSET = ON_MODEL_CLOTH_TOP_X_OFFSET;
    public static final int CLOTH_TOP_Y_OFFSET = ON_MODEL_CLOTH_TOP_Y_OFFSET;
    public static final int CLOTH_SHOES_X_OFFSET = ON_MODEL_CLOTH_SHOES_X_OFFSET;
    public static final int CLOTH_SHOES_Y_OFFSET = ON_MODEL_CLOTH_SHOES_Y_OFFSET;
    public static final int CLOTH_BOTTOM_X_OFFSET = ON_MODEL_CLOTH_BOTTOM_X_OFFSET;
    public static final int CLOTH_BOTTOM_Y_OFFSET = ON_MODEL_CLOTH_BOTTOM_Y_OFFSET;

    /**
     * Only y offsets are given for this placement, all -75.
     */
    public static final int AIR_CLOTH_TOP_Y_OFFSET = -75;
    public static final int AIR_CLOTH_SHOES_Y_OFFSET = -75;
    public static final int AIR_CLOTH_BOTTOM_Y_OFFSET = -75;

    public static final float ON_RAIL_SCALE = 1f;
    /**
     * Rail offsets have the same values as the on-model ones but are separate constants with their
     * own scale.
     */
    public static final int ON_RAIL_CLOTH_TOP_X_OFFSET = -41;
    public static final int ON_RAIL_CLOTH_TOP_Y_OFFSET = (int) (-27*ON_RAIL_SCALE);
    public static final int ON_RAIL_CLOTH_SHOES_X_OFFSET = -41;
    public static final int ON_RAIL_CLOTH_SHOES_Y_OFFSET = (int) (-131*ON_RAIL_SCALE);
    public static final int ON_RAIL_CLOTH_BOTTOM_X_OFFSET = -41;
    public static final int ON_RAIL_CLOTH_BOTTOM_Y_OFFSET = (int) (-63*ON_RAIL_SCALE);
}
