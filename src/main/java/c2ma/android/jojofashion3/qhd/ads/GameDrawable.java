/*
 * A base for drawable properties; its constructor sets flag 32 on every instance.
 */
package c2ma.android.jojofashion3.qhd.ads;

public abstract class GameDrawable extends GameProperty {
 GameDrawable(){
	 setFlag(32);	 
 }

}
