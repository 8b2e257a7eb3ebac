/*
 * Base for drawing properties; each instance sets flag 32 when constructed.
 */
package c2ma.android.jojofashion3.wvga.ads;

public abstract class GameDrawable extends GameProperty {

	GameDrawable() {
		setFlag(32);
	}
}
