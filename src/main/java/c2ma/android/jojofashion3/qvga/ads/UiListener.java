/*
 * Callback through which UI objects report an event, given the source object and one of the
 * message codes below.
 */
package c2ma.android.jojofashion3.qvga.ads;

public interface UiListener {

	public static final int
		ON_FOCUS_START = 100,
		ON_FOCUS_END = 101,
		SCROLL_UP = 102,
		SCROLL_DOWN = 103,
		MOVER_END = 104,
		TOUCHED = 105,
		RELEASED = 106;

	abstract void onMessage(GameObject src, int mesg);
}
