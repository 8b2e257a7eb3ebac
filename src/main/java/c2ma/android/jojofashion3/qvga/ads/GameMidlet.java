/*
 * Runs the MIDlet lifecycle around a GameCanvas. The first startApp reads Boxal parameters, then
 * creates, initializes and shows the canvas, while later calls only resume it. Each startApp then
 * calls initMoPub, which configures AdManager only when AdManager.get() returns null. The banner
 * methods act only while mBannerAds is true, and destroyApp opens mGotoUrl, if set, before
 * notifyDestroyed.
 */
package c2ma.android.jojofashion3.qvga.ads;

import c2ma.android.AdManager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet
{
	public boolean mInitialized = false;
	public GameCanvas mCanvas = null;
	public String mGotoUrl;
	
	public GameMidlet ()
	{
		mInitialized= false;
		mCanvas= null;
	}
	
	private void initMoPub ()
    {
    	/* advertising ads */
    	if (AdManager.get() == null) //only once
    	{
	    	mBannerAds= true;
	    	AdManager.start();
	    	
	    	/* flurry analytics */
	    	AdManager.get().initFlurryAnalytics ("YOUR_FLURRY_API_KEY");
	    	
	    	/* initialize ad manager */
	    	AdManager.get().setMoPubID ("YOUR_MOPUB_AD_UNIT_ID");
	    	// mBannerAds is set true before this check and cleared when initMode returns nonzero,
	    	// so after a failed start the banner methods make no AdManager calls.
	    	if (AdManager.get().initMode (3) != 0)
	    		mBannerAds= false;
	    	else
	    	{
	    		System.out.println ("AdManager started OK");
	    		AdManager.get().setAnchor(BANNER_BOTTOM_LEFT);
	    		AdManager.get().setScaleAutoBanner (35);
	    	}
    	}
    }
    
    public static final int BANNER_TOP_RIGHT = 4;
    public static final int BANNER_BOTTOM_RIGHT = 5;
    public static final int BANNER_BOTTOM_LEFT = 7;
    
	/* advertising banners */
	boolean mBannerAds;
	
	/**
	 * pauses the midlet
	 */
    public void pauseApp()
    {
    	// Relies on startApp having already created mCanvas.
    	mCanvas.onPause();
    }

    /**
     * destroys the midlet
     */
	public void destroyApp(boolean unconditional)
	{
		System.out.println ("midlet destroyApp");
		if (mGotoUrl != null)
		{
			// Any exception from platformRequest is swallowed, so notifyDestroyed is still
			// reached.
			try { platformRequest (mGotoUrl); } catch (Exception ex) {}
		}
		notifyDestroyed();
	}

	/**
	 * starts the midlet
	 */
	protected void startApp()
	{
		if (mInitialized == false)
		{
			/* midlet initialized only once */
			mInitialized= true;	
			
	        /* read the Boxal parameters */
			Boxal.readBoxalInf();
			
			/* initialize the game */
			mCanvas= new GameCanvas (this);
			mCanvas.onInit();
		    
	        /* switch to midlet canvas */
			Display.getDisplay(this).setCurrent(mCanvas);
		}
		else
		{
			/* midlet resume */
			mCanvas.onResume();
		}
		
		/* initialize moPub after game canvas */
		initMoPub();
	}
	
	public final boolean isAdVisible ()
	{
		if (mBannerAds == true)
		{
			return AdManager.get().isVisible();
		}
		return false;
	}

	public void showAdBanner (int anchor)
	{
		if (mBannerAds == true)
		{
			// The anchor is changed only when it differs, and showBanner is called only while the
			// banner is not already visible.
			if (AdManager.get().getAnchor() != anchor)
				AdManager.get().setAnchor(anchor);
	        
			if (isAdVisible() == false)
			{
				AdManager.get().showBanner();
			}
		}
	}
	public void hideAdBanner ()
	{
		if (mBannerAds == true)
		{
			AdManager.get().hideBanner();
		}
	}
}
