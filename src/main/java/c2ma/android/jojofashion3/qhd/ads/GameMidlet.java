/*
 * Runs the MIDlet lifecycle around a single GameCanvas and an optional ad banner. The first
 * startApp reads Boxal data, builds and initialises the canvas and shows it. Later startApp calls
 * resume the canvas instead, and pauseApp forwards to it. Every startApp then tries to start the
 * ad manager. mBannerAds records whether that start succeeded and gates every banner call.
 * destroyApp hands mGotoUrl to the platform before it closes the app.
 */
package c2ma.android.jojofashion3.qhd.ads;

import c2ma.android.AdManager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
	public boolean mInitialized;  // check if class is initialized
	public GameCanvas mCanvas;    // main Canvas
	public String mGotoUrl;       // next url to open
	
	
	boolean mBannerAds;
    public static final int BANNER_BOTTOM_RIGHT = 5;
    public static final int BANNER_TOP_RIGHT = 4;
    public static final int BANNER_BOTTOM_LEFT = 7;
    
    /**
     * Does work only while no ad manager instance exists, so repeated startApp calls start it
     * once; mBannerAds is set before the start and cleared again if initMode fails.
     */
    private void initMoPub()
    {
    	if (AdManager.get() == null)
        {
	       	mBannerAds = true;
	       	AdManager.start();
	       	AdManager.get().initFlurryAnalytics("YOUR_FLURRY_API_KEY");
	       	AdManager.get().setMoPubID("YOUR_MOPUB_AD_UNIT_ID");
	       	
	         // A nonzero result counts as failure and leaves the banner methods as no-ops.
	         if ( AdManager.get().initMode(3) != 0)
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

    public void hideAdBanner()
    {
    	if (mBannerAds)
    	{
    		 AdManager.get().hideBanner();
    	}
    }

    public final boolean isAdVisible()
    {
    	if (mBannerAds)
    	{
    		 return AdManager.get().isVisible();
    	}
    	
    	return false;
    }

    /**
     * The anchor is changed only when it differs from pos, and the banner is shown only if it is
     * hidden, so repeated calls with the same position change nothing.
     */
    public void showAdBanner(int pos)
    {
    	if (mBannerAds)
    	{
    		if (AdManager.get().getAnchor() != pos)
    		{
    			AdManager.get().setAnchor(pos);
    		}
    		
    	    if (!isAdVisible())
    	    {   
    	    	AdManager.get().showBanner();
    	    }
    	}
    }
	
    public GameMidlet()
    {
        // init vars
        mInitialized = false;
        mCanvas = null;
    }

    @Override
    protected void startApp()
    {
		// mCanvas stays null until this first branch runs, so onResume and pauseApp depend on an
		// earlier first startApp.
		if( !mInitialized )
		{
			mInitialized = true;
            Boxal.readBoxalInf();
			mCanvas = new GameCanvas(this);
			mCanvas.onInit();

			Display.getDisplay(this).setCurrent(mCanvas);
		}else
		{
			mCanvas.onResume();	
		}
		initMoPub();
    }

    @Override
    public void pauseApp()
    {
        mCanvas.onPause();
    }

    @Override
    public void destroyApp(boolean unconditional)
    {
        System.out.println("midlet destroyApp");
		// check if there is a URL we need to open before closing
		if( mGotoUrl != null )
		{
			try
			{
				// Any failure here is swallowed, so notifyDestroyed still runs.
				platformRequest(mGotoUrl);
			}catch(Exception e)
			{

			}
		}
		// close app
		this.notifyDestroyed();
    }
}
