/*
 * Base for drawable properties: each one sets flag 32 when constructed.
 */
package c2ma.android.jojofashion3.qvga.ads;

public abstract class GameDrawable extends GameProperty {

	GameDrawable() {
		setFlag(32);
	}

}
