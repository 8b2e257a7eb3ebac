/*
 * MIDlet entry point. The first startApp reads the Boxal settings, builds and initializes the
 * GameCanvas and makes it current, while later startApp calls only resume the canvas. pauseApp
 * forwards to the canvas. destroyApp, which the canvas calls on quit, opens mGotoUrl if one was
 * set and then notifies the platform.
 */
package c2ma.android.jojofashion3.installer.ads;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
	public boolean			mInitialized = false;
	public GameCanvas 		mCanvas = null;
	public String	mGotoUrl;
	boolean mBannerAds;
	public static final int BANNER_TOP_RIGHT = 0;
	public static final int BANNER_BOTTOM_LEFT = 0;
	public static final int BANNER_BOTTOM_RIGHT = 0;
	public GameMidlet() {
	}

	@Override
	public void destroyApp(boolean arg0) {
		System.out.println("midlet destroyApp");
		
		if (mGotoUrl!=null) {
			try {
				// Errors from platformRequest are ignored so notifyDestroyed still runs.
				platformRequest (mGotoUrl);
			} catch( Exception e ) {}
		}
		notifyDestroyed();
	}

	public final boolean isAdVisible()
	{
		return false;
	}

	@Override
	public void pauseApp() {
		mCanvas.onPause();
	}

	public void showAdBanner(int anchor)
	{
	}

	public void hideAdBanner()
	{
	}
	
	
	private void initMoPub()
	{
	}
	
	@Override
	protected void startApp() {
		if (!mInitialized) {
			mInitialized = true;
			// Settings are read before the canvas is built, since the canvas's onInit consults
			// Boxal flags.
			Boxal.readBoxalInf();
			mCanvas = new GameCanvas( this );
			mCanvas.onInit();
			
			Display.getDisplay( this ).setCurrent( mCanvas );
		}
		else {
			mCanvas.onResume();
		}
	}



}
