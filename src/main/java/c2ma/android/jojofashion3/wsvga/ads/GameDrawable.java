package c2ma.android.jojofashion3.wsvga.ads;

public abstract class GameDrawable extends GameProperty {
	/**
	 * Every subclass gets flag 32 at construction, as long as it goes through this constructor.
	 */
	GameDrawable(){
		// mark the property as drawable
		setFlag(32);
	}
}
