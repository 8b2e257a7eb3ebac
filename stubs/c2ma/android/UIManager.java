// Stand-in for the phone platform's overlay (settings rollout, help, sound, about): it keeps its shown/hidden state and names its key codes.
package c2ma.android;

public class UIManager
{
	public interface CallBacks
	{
		boolean isMusicOn();
		boolean isSoundOn();
		boolean isVibrateOn();
	}

	public static final int KEY_HELP = 9903;
	public static final int KEY_SOUND = 9904;
	public static final int KEY_ABOUT = 9908;

	private static UIManager gInstance = null;

	private boolean mShown;

	public static void useSocial()
	{
	}

	public static void useAbout()
	{
	}

	public static void usePurpleIcons()
	{
	}

	public static void start(CallBacks callBacks)
	{
		gInstance = new UIManager();
	}

	public static UIManager get()
	{
		return gInstance;
	}

	public static void load(int width, int height)
	{
	}

	public static boolean isUIkey(int keyCode)
	{
		return keyCode == KEY_HELP || keyCode == KEY_SOUND || keyCode == KEY_ABOUT;
	}

	public void setAnalytics(boolean on)
	{
	}

	public void show()
	{
		mShown = true;
	}

	public void hide()
	{
		mShown = false;
	}

	public void doRolloutSettings()
	{
	}
}
