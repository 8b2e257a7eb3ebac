// Stand-in for the phone platform's ad and analytics service: no network, it only keeps the banner's state and prints events.
package c2ma.android;

public class AdManager
{
	private static AdManager gInstance = null;

	private int mAnchor;
	private boolean mVisible;

	public static void start()
	{
		gInstance = new AdManager();
	}

	public static AdManager get()
	{
		return gInstance;
	}

	public void initFlurryAnalytics(String apiKey)
	{
	}

	public void setMoPubID(String adUnitId)
	{
	}

	/** Answers 0: the stand-in always starts. */
	public int initMode(int mode)
	{
		return 0;
	}

	public void setAnchor(int anchor)
	{
		mAnchor = anchor;
	}

	public int getAnchor()
	{
		return mAnchor;
	}

	public void setScaleAutoBanner(int percent)
	{
	}

	public void showBanner()
	{
		mVisible = true;
	}

	public void hideBanner()
	{
		mVisible = false;
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	public void analyticsEvent(String event)
	{
		System.out.println("analytics: " + event);
	}

	public void analyticsEvent(String event, String key, String value)
	{
		System.out.println("analytics: " + event + " " + key + "=" + value);
	}
}
