/*
 * Runs the app lifecycle: the first startApp builds and shows the canvas, later calls resume it,
 * and every call tries the one-time ad setup. Banner methods do nothing unless that setup
 * succeeded.
 */
package c2ma.android.jojofashion3.wxga.ads;

import c2ma.android.AdManager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
	public String mGotoUrl;
	public boolean mInitialized = false;
	public GameCanvas mCanvas = null;
	public GameMidlet() {
		mInitialized = false;
		mCanvas = null;
	}
	
	public static final int BANNER_TOP_RIGHT    = 4;
	public static final int BANNER_BOTTOM_RIGHT = 5;
	public static final int BANNER_BOTTOM_LEFT  = 7;
    /**
     * True only after initMode returned 0. Every banner method checks it before using
     * AdManager.get().
     */
    boolean  mBannerAds;
	/**
	 * Returns at once when AdManager.get() is already non-null, so repeated startApp calls set up
	 * ads only once and mBannerAds keeps its first result.
	 */
	private void initMoPub(){
		if( AdManager.get()!=null ) return;
		mBannerAds=true;
		AdManager.start();
		AdManager.get().initFlurryAnalytics("YOUR_FLURRY_API_KEY");
		AdManager.get().setMoPubID("YOUR_MOPUB_AD_UNIT_ID");
		int errorCode =AdManager.get().initMode(3);
		if( errorCode!=0 ) mBannerAds=false;
		else {
			 System.out.println("AdManager started OK");
	    	AdManager.get().setAnchor(BANNER_BOTTOM_LEFT);
	        AdManager.get().setScaleAutoBanner(35);
		}
	}

	public void destroyApp(boolean unconditional) {
		System.out.println("midlet destroyApp");
		// A pending URL is opened on the way out; any exception is swallowed so notifyDestroyed is
		// still reached.
		if(mGotoUrl!=null) {
			try {
				this.platformRequest(mGotoUrl);
			} catch (Exception e) {}
		}
		this.notifyDestroyed();
	}

	public void hideAdBanner() {
		if( mBannerAds)
		AdManager.get().hideBanner();
	}
	
	public final boolean isAdVisible() {
		return mBannerAds?AdManager.get().isVisible():false;
	}
	/**
	 * Assumes startApp has already created mCanvas.
	 */
	public void pauseApp() {
		mCanvas.onPause();
	}
	   
	public void showAdBanner(int anchor) {
	   if( !mBannerAds) return;
	  
       // The anchor is only reset when it differs, and the banner is shown only if it is not
       // visible yet.
       if( AdManager.get().getAnchor()!=anchor ) {
    	  AdManager.get().setAnchor(anchor);		
       }
	   if( !isAdVisible() ) {
	       AdManager.get().showBanner();
	   }
	}


	protected void startApp() {
   	 // The first start reads Boxal data before the canvas exists; later starts only resume it.
   	 if( !mInitialized ) {
   		 mInitialized = true;
   		 
   		 Boxal.readBoxalInf();
   		 
   		 mCanvas = new GameCanvas(this);

   		 mCanvas.onInit();
   		 Display.getDisplay(this).setCurrent(mCanvas);
   	 }
   	 else mCanvas.onResume();
   	 initMoPub();
	}
}
