/*
 * Full-screen canvas that runs the game loop. It creates the GameState, then either runs on its
 * own thread or reschedules itself with callSerially. Each pass updates state, turns raw keys into
 * action codes, repaints and paces frames at about 100 ms. Key and pointer callbacks only record
 * input or forward it to TouchScreen, and updateKeys hands the recorded keys to GameState once per
 * frame. setupScreenSize fills the screen size statics, and paint draws through an optional back
 * buffer. Setting mQuit ends the loop, tears down state and resources and destroys the MIDlet.
 */
package c2ma.android.jojofashion3.installer.ads;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable {
	public int				mLastKey;
	int				mKeyToPress;
	int				mKeyToRelease;
	public static int WIDTH = -1;
	public static int HEIGHT = -1;
	public static int WIDTH_2 = -1;
	public static int HEIGHT_2 = -1;
	public static int GAME_HEIGHT = -1;
	public static int GAME_HEIGHT_2 = -1;
	public static Image gBackBuffer = null;
	public GameMidlet mMidlet;
	GameState mGameState;
	public Thread mThread = null;
	public static final long TIME_PER_FRAME = 100L;
	long mLastTime = 0;
	public boolean mQuit = false;
	public static long mFrame;
	int mKeyToClick;
	boolean firstPaint = true;
	boolean restoreScreen = true;
	boolean rotation=false;
	public int cheatCode = 0;
	long deltaTime = 0;
	public long lastTimePressed=0;
	public static long touchTimeDragged;
	public static long touchTimePressed;
	public static long touchTimeReleased;
	

	public GameCanvas(GameMidlet midlet) {
		super();
		mMidlet = midlet;
		setFullScreenMode(true);
		mFrame = 0;
	}
	/**
	 * Maps a key to 1 left, 2 right, 3 up, 4 down, 5 fire or 6 back. Game actions are checked
	 * first, then the raw codes 1000 and 1001 and the keypad digits. Any other nonzero key gives
	 * 7, and 0 gives 0, which is how cleared key slots read as no key.
	 */
	public int getKeyAction(int x) {
		x = Boxal.translateKeyCode(this, x);
		int y = 0;
		
		// getGameAction can throw for codes the device does not map, so such keys fall through to
		// the raw-code switch with y at 0.
		try { y = getGameAction(x); }catch(Exception e) {}
		
		switch (y) {
		case UP:
			return 3;
		case LEFT:
			return 1;
		case RIGHT:
			return 2;
		case DOWN:
			return 4;
		case FIRE:
			return 5;
		}
		switch (x) {
		case 1000:
			return 5;
		case 1001:
			return 6;
		case KEY_NUM2:
			return 3;
		case KEY_NUM4:
			return 1;
		case KEY_NUM5:
			return 5;
		case KEY_NUM6:
			return 2;
		case KEY_NUM8:
			return 4;
		}
		if (x!=0) 
			return 7;
		return 0;
	}

	public void hideNotify() {
		if (!Boxal.bInfIgnoreHideNotify) {
			onPause();
		}
	}

	public void keyPressed(int keyCode) {
		if (!rotation) {
			System.out.println("keyCode = "+keyCode);
			mKeyToPress = keyCode;
			mKeyToClick = keyCode;
			if (getKeyAction(mKeyToPress)==5) mGameState.firePressed = true; 
			if (getKeyAction(mKeyToPress)==6) mGameState.backPressed = true; 
		}
		// digit keys are collected into the cheat code, keeping the last six digits
		int code = keyCode - KEY_NUM0;
		// Key 0 gives code 0 and is skipped. Example: at 123456, pressing 7 gives 1234567 %
		// 1000000 = 234567.
		if ( code > 0 && code <=9)
		{
			cheatCode =cheatCode *10 +  code;
			cheatCode = cheatCode % 1000000;
		}
	}

	public void keyReleased(int keyCode) {
		mKeyToRelease = keyCode;
	}
	/**
	 * The GameState must exist before the loop starts, because run and updateKeys use it without
	 * checking.
	 */
	public void onInit() {
		setupScreenSize(null);
		mGameState = new GameState( this );
		mGameState.onInit();
		if (Boxal.bInfCallSerially) {
			Display.getDisplay(mMidlet).callSerially(this);
		}else {
			mThread = new Thread( this );
			mThread.start();
		}
	}
	void onPause() {
		if (mGameState!=null) {
			mGameState.onPause();
		}
	}
	
	void onResume() {
	}
	public void paint(Graphics g) {
		Graphics gr;
		
		try {
			// Sizes are read again on the first paint, once the canvas has been shown.
			if (firstPaint) {
				firstPaint = false;
				setupScreenSize(g);
			}
			
			if (Boxal.watchDogTick()) {
				onPause();
			}
			// With the watchdog flag set, game updates run here in paint rather than in run, which
			// then skips them.
			if (Boxal.bInfUseWatchdog) {
				if (mGameState!=null) {
					mGameState.onUpdate();
				}
			}
			gr = gBackBuffer!=null ? gBackBuffer.getGraphics() : g;
			
			if (mGameState!=null) {
				mGameState.onPaint( gr );
			}
			if (gBackBuffer!=null) {
				g.drawImage(gBackBuffer, 0, 0, 0);
			}
			//force to proper screen size
			if (Boxal.bInfForceSize && Boxal.bInfFillFullscreen) {
				// Blacks out the strip below the forced height. Example: canvas height 540 with
				// forced height 500 gives yoff 40, filling rows 500 to 539.
				int yoff = GameCanvas.super.getHeight() - Boxal.iInfForcedHeight;
				if (yoff>0) {
					g.setColor( 0 );
					g.setClip( 0, 0, GameCanvas.super.getWidth(), GameCanvas.super.getHeight() );
					g.fillRect( 0, Boxal.iInfForcedHeight, GameCanvas.super.getWidth() ,yoff );
				}
			}
		} catch( Exception x )
		{
			x.printStackTrace();
		}
	}

	protected void pointerDragged(int x, int y) {
		touchTimeDragged=System.currentTimeMillis();
		if(mGameState.touchScreenOn) TouchScreen.getInstance().pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		touchTimePressed = System.currentTimeMillis();
		// A first touch switches touch handling on unless the flag forbids it. Drags and releases
		// are forwarded only after that.
		if (!Boxal.bInfNoTouch) mGameState.touchScreenOn = true;
		if(mGameState.touchScreenOn) TouchScreen.getInstance().pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		touchTimeReleased=System.currentTimeMillis();
		if(mGameState.touchScreenOn) TouchScreen.getInstance().pointerReleased(x, y);
	}

	public void quit() {
		mQuit = true;
	}

	public void run() {
		boolean quit = false;
		long t;

		do {

			try {
				if (!rotation && !Boxal.bInfUseWatchdog) 
					mGameState.onUpdate();
			} catch (Exception e) {
				e.printStackTrace();
			}
			updateKeys();
			mFrame ++;
			repaint();
			serviceRepaints();

			t = System.currentTimeMillis();
			try {
				if (Boxal.bInfFixedSleep) {
					Thread.sleep( Boxal.iInfFixedSleepLength );
				} else
				{
					// deltaTime is the time since the previous frame boundary, so it covers this
					// frame's update and paint. Example: mLastTime 1000 and t 1040 give 40, so the
					// thread sleeps 60 ms and t advances to 1100, the next boundary. A frame
					// longer than 100 ms sleeps only 5 ms.
					deltaTime = (t - mLastTime);
					if( deltaTime < TIME_PER_FRAME )
					{
						Thread.sleep( TIME_PER_FRAME  - deltaTime  );
						t += (TIME_PER_FRAME  - deltaTime);
					}
					else
					{
							Thread.sleep( 5 );
					}
				}
			}catch( Exception e ){}

			mLastTime = t;

			// In callSerially mode the loop always stops after one pass, and the method requeues
			// itself at the end unless mQuit is set.
			quit |=Boxal.bInfCallSerially;
			
			if (mQuit) {
				quit = true;
			}
		} while (!quit);
		
		// Teardown runs in this order: game state, resources, back buffer, touch screen, then
		// Boxal.stopAll, and finally destroyApp, which ends the MIDlet.
		if (mQuit) {
			try {
				Tools.println("quit");
				if(mGameState!=null){
					mGameState.onDestroy();
					mGameState = null;
				}
				
				GameResourceMgr.onDestroy();
				GameCanvas.gBackBuffer = null;
				TouchScreen.onDestroy();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			Boxal.stopAll();
			mMidlet.destroyApp( true );
		}else if (Boxal.bInfCallSerially)
			Display.getDisplay(mMidlet).callSerially( this );
	}

	void setupScreenSize(Graphics g) {
		WIDTH = getWidth();
		HEIGHT = getHeight();
		WIDTH_2 = WIDTH/2;
		HEIGHT_2 = HEIGHT/2;

		// GAME_HEIGHT leaves out the soft-key bar. Example: a screen 540 high gives 508, and
		// GAME_HEIGHT_2 254.
		GAME_HEIGHT = HEIGHT - GameDefs.SOFTKEYS_HEIGHT;
		GAME_HEIGHT_2 = GAME_HEIGHT/2;

		if (Boxal.bInfDoubleBuffer) {
            // The back buffer is made again only when it is missing or the screen size has
            // changed.
            if (gBackBuffer == null || gBackBuffer.getWidth() != WIDTH || gBackBuffer.getHeight() != HEIGHT) {
                gBackBuffer = Image.createImage(WIDTH, HEIGHT);
			}
		}
	}

	public void showNotify() {
		onResume();
	}

	/**
	 * keyPressed stays set while the key is held and clears from the frame after a release is
	 * seen. keyClicked reports a press for one frame only.
	 */
	public void updateKeys() {
		mGameState.keyPressed = getKeyAction( mKeyToPress );
		mGameState.keyClicked = getKeyAction( mKeyToClick );
		mKeyToClick = 0;
		if (mKeyToRelease!=0) mKeyToPress = 0;
		mKeyToRelease = 0;
	}
	
	
}
