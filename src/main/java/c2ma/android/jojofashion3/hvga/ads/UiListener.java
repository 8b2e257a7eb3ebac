/*
 * Receives numbered messages about a GameObject; ObjectExtension sends MOVER_END when a move
 * finishes, and the codes run from 100 to 106.
 */
package c2ma.android.jojofashion3.hvga.ads;

public interface UiListener {
	public static final int ON_FOCUS_START = 100;
	public static final int ON_FOCUS_END = ON_FOCUS_START + 1;
	public static final int SCROLL_UP = ON_FOCUS_START + 2;
	public static final int SCROLL_DOWN = ON_FOCUS_START + 3;
	public static final int MOVER_END = 104;
	public static final int  TOUCHED = 105;	public static final int  RELEASED = 106;
	public void onMessage(GameObject parent, int message);
}
