/*
 * Base for properties that draw. Every GameDrawable runs setFlag(32) when constructed, so
 * subclasses such as GameClip carry that flag.
 */
package c2ma.android.jojofashion3.installer.ads;

public abstract class GameDrawable extends GameProperty {
		GameDrawable() {
			setFlag(32);
		}
}
