/*
 * Callback for UI notifications; onMessage receives the object and one of these codes, such as
 * MOVER_END from ObjectExtension.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public interface UiListener {
	
	public static int ON_FOCUS_START=100;
	public static int ON_FOCUS_END=101;
	public static int SCROLL_UP=102;
	public static int SCROLL_DOWN=103;
	public static int MOVER_END=104;
	public static int TOUCHED=105;
	public static int RELEASED=106;
	
	
	public abstract void onMessage(GameObject gObj, int msg);

}
