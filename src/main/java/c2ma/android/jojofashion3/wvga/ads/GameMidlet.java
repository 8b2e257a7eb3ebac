package c2ma.android.jojofashion3.wvga.ads;

import c2ma.android.AdManager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet 
{
    static public final int BANNER_TOP_RIGHT = 4;
    static public final int BANNER_BOTTOM_RIGHT = 5;
    static public final int BANNER_BOTTOM_LEFT = 7;
	//! are banner ads available or not
    boolean mBannerAds;
	//! is the game initialized or not
	public boolean mInitialized;
	//! handle to the main canvas
	public GameCanvas mCanvas;
	//! if the exit url is avaliable, the game will go to this url upon exit
    public String mGotoUrl;

	//
	//! Constructor
	//
	public GameMidlet()
	{
		mCanvas = null;
		mInitialized = false;
	}
	
	/**
	 * Guarded by AdManager.get() so the ad setup runs only once, even though startApp calls this
	 * on every start and resume. mBannerAds stays true only if initMode returns 0, and every other
	 * banner method checks it before touching AdManager.
	 */
	private void initMoPub()
	{
	    if (AdManager.get() == null) 
	    {
	        mBannerAds = true;
	        AdManager.start();
	        AdManager.get().initFlurryAnalytics("YOUR_FLURRY_API_KEY");
	        AdManager.get().setMoPubID("YOUR_MOPUB_AD_UNIT_ID");
	        if (AdManager.get().initMode(3) == 0) 
	        { System.out.println("AdManager started OK"); 
	        AdManager.get().setAnchor(BANNER_BOTTOM_LEFT); 
	        AdManager.get().setScaleAutoBanner(35);}
	        else mBannerAds = false;
	    }
	}
	
	
	//
	//! Called when the game has a reason to terminate
	//! Calls notifyDestroyed()
	//
	public void destroyApp(boolean unconditional)
	{
		System.out.println("midlet destroyApp");
		if (mGotoUrl != null)
		{
			// Any failure to open the URL is ignored so that notifyDestroyed below still runs.
			try { platformRequest(mGotoUrl); } catch (Exception e) {}
		}
		notifyDestroyed();
	}
	
    public void hideAdBanner() 
        {
        	if (mBannerAds) AdManager.get().hideBanner();
        }

    public final boolean isAdVisible() 
        {
        	if (mBannerAds) return AdManager.get().isVisible();
        	else return false;
        }
	
	//
	//! Called when the game has been paused
	//! Calls mCanvas.onPause()
	//
	public void pauseApp(){ mCanvas.onPause(); }
	
    public void showAdBanner(int pos) 
	{        
    	if (mBannerAds)
        {
    		// The anchor is written only when it differs from the requested position.
    		if (AdManager.get().getAnchor() != pos)
    			AdManager.get().setAnchor(pos);
            if (!isAdVisible()) 
                AdManager.get().showBanner();
        }
    }

	
	//
	//! Called when the game has been started, or brought back from the pause-state
	//! Initializes and sets current a new gamecanvas upon start
	//
	protected void startApp() 
	{
		// The first start builds the canvas and makes it current. Later calls come back from pause
		// and only resume it.
		if( !mInitialized )
		{
			mInitialized = true;
		    Boxal.readBoxalInf();
			// Create and set current game canvas
			mCanvas = new GameCanvas( this );
			mCanvas.onInit();
			Display.getDisplay(this).setCurrent(mCanvas);
		}
		else
		{
			mCanvas.onResume();
		}
        // Runs after the canvas has been set current, on every start.
        initMoPub();
	}
}
