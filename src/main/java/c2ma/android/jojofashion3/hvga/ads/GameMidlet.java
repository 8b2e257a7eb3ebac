/*
 * Runs the game as a MIDlet. The first startApp loads data through Boxal, builds a GameCanvas and
 * makes it the current display. Later startApp calls resume that canvas, and pauseApp pauses it.
 * Every startApp also tries to start the ad manager, but only once; banner calls reach the ad
 * manager only when that start succeeded, which mBannerAds records. destroyApp can hand a stored
 * URL to the platform before the MIDlet finishes.
 */
package c2ma.android.jojofashion3.hvga.ads;

import c2ma.android.AdManager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet
{
    public boolean mInitialized = false;
    public GameCanvas    mCanvas      = null;
    public String        mGotoUrl;
    
    public GameMidlet(){
        super();
        //init the boolean to be false on application init...
        mInitialized = false;

        mCanvas      = null;
    }
    private void initMoPub()
    {
        // Returns at once when an ad manager already exists, so repeated startApp calls set up ads
        // only the first time.
        if ((AdManager.get() != null))
            return;
        mBannerAds = true;
        // Create the ad manager
        AdManager.start();
        AdManager.get().initFlurryAnalytics("YOUR_FLURRY_API_KEY");
        AdManager.get().setMoPubID("YOUR_MOPUB_AD_UNIT_ID");
        // Set up MoPub
        if (AdManager.get().initMode(3) != 0)
        {
            mBannerAds = false;
        }
        else{
            System.out.println("AdManager started OK");
            AdManager.get().setAnchor(BANNER_BOTTOM_LEFT);
            AdManager.get().setScaleAutoBanner(35);
        }

    }

    /*
    * void hideAdBanner()
    *
    * Method to hide the advertisement banner.
    */
    public void hideAdBanner()
    {
        if (mBannerAds)
        {
            AdManager.get().hideBanner();
        }
    }
    

    /*
    * bool isAdVisible()
    *
    * Check to see whether an advertisement is visible.
    */
    public final boolean isAdVisible()
    {
        if (mBannerAds)
        {
            return AdManager.get().isVisible();
        }

        return false;
    }

    // flag to poll the banner ad
    boolean mBannerAds;

    // Standard locations of the banner
    public static final int BANNER_BOTTOM_LEFT = 7;
    public static final int BANNER_BOTTOM_RIGHT = 5;
    public static final int BANNER_TOP_RIGHT = 4;

    public void showAdBanner(int anchor)
    {
        if (mBannerAds)
        {
            // The anchor is changed only when it differs, and the banner is shown only when it is
            // not already visible.
            if (AdManager.get().getAnchor() != anchor)
            {
                AdManager.get().setAnchor(anchor);
            }
            if (!isAdVisible())
            {
                AdManager.get().showBanner();
            }
        }
    }

    public void pauseApp() {
        // Relies on startApp having already created mCanvas.
        mCanvas.onPause();
    }
    public void destroyApp(boolean unconditional) {

        System.out.println("midlet destroyApp");

        // A non-null mGotoUrl is passed to platformRequest before the MIDlet ends. Any exception
        // from that request is swallowed, so notifyDestroyed still runs.
        if( mGotoUrl != null ) {
            try {
                platformRequest(mGotoUrl);

            } catch( Exception e ) {}
        }
        notifyDestroyed();
    }
    protected void startApp() {

        // Only the first start builds the canvas; a restart after pauseApp resumes the existing
        // one instead.
        if(!mInitialized){
            mInitialized = true;

            Boxal.readBoxalInf();
            mCanvas = new GameCanvas(this);
            mCanvas.onInit();
            Display.getDisplay(this).setCurrent(mCanvas);
        }else{
            mCanvas.onResume();
        }
        initMoPub();
    }
}
