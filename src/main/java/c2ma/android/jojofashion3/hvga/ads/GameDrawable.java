/*
 * Abstract property base, extended by GameClip, whose constructor sets flag 32 on every instance.
 */
package c2ma.android.jojofashion3.hvga.ads;

public abstract class GameDrawable extends GameProperty
{
	GameDrawable()
	{
		setFlag(32);
	}
}
