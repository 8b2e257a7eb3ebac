/*
 * Runs the game through the MIDlet lifecycle. The first startApp loads Boxal data, then creates,
 * initialises and shows the GameCanvas; later startApp calls resume it, and pauseApp forwards to
 * its onPause. Each startApp also calls initMoPub, which acts only while AdManager.get() still
 * returns null. mBannerAds records whether that setup succeeded and gates the banner methods. On
 * exit, destroyApp hands any pending mGotoUrl to platformRequest before notifyDestroyed.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import c2ma.android.AdManager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
	public boolean mInitialized = false;

	public GameCanvas mCanvas = null;

	public String mGotoUrl;

	public GameMidlet() {
		mInitialized = false;
		mCanvas = null;
	}

	/**
	 * Stays false unless initMoPub got a zero result from initMode. hideAdBanner, isAdVisible and
	 * showAdBanner all return early while it is false, so they do not call AdManager.get() when
	 * setup failed.
	 */
	boolean mBannerAds;

	private void initMoPub()
    {
 if(AdManager.get() == null)
 {   
	 mBannerAds = true;

     AdManager.start();

     AdManager.get().initFlurryAnalytics("YOUR_FLURRY_API_KEY");

     AdManager.get().setMoPubID("YOUR_MOPUB_SITE_ID");

    // mode 3 is the three-button exit dialog; 0 means success
    if(AdManager.get().initMode(3) != 0)
    {
    	mBannerAds = false;
    }
    else
    {
    	System.out.println("AdManager started OK");

        AdManager.get().setAnchor(BANNER_BOTTOM_LEFT);
        
       AdManager.get().setScaleAutoBanner(35);
    }
   }
}

	public void destroyApp(boolean unconditional) {
		System.out.println("midlet destroyApp");

		// Any exception from platformRequest is swallowed, so notifyDestroyed is still reached.
		if (mGotoUrl != null) {
			try {
				this.platformRequest(mGotoUrl);
			} catch (Exception ex) {
			}
		}

		notifyDestroyed();
	}

	public void hideAdBanner() {
		if(mBannerAds)
			AdManager.get().hideBanner();
	}

	public final boolean isAdVisible() {
		if(!mBannerAds)
			return false;

		return AdManager.get().isVisible();
	}

	public void pauseApp() {
		mCanvas.onPause();
	}

	public static final int BANNER_TOP_RIGHT = 4;
	public static final int BANNER_BOTTOM_RIGHT = 5;
	public static final int BANNER_BOTTOM_LEFT = 7;

	public void showAdBanner(int anchor) {
		if(!mBannerAds)
			return;

		if(AdManager.get().getAnchor() != anchor)
		AdManager.get().setAnchor(anchor);

		if(!isAdVisible())
			AdManager.get().showBanner();
	}

	protected void startApp() {
		if (!mInitialized) {
			mInitialized = true;

			Boxal.readBoxalInf();

			mCanvas = new GameCanvas(this);
			mCanvas.onInit();
			Display.getDisplay(this).setCurrent(mCanvas);
		} else {
			mCanvas.onResume();
		}

		initMoPub();
	}
}
