/*
 * A full-screen canvas that drives the game. onInit sizes the screen, creates the GameState and
 * starts run, either on its own thread or through Display.callSerially. Each pass of run updates
 * the state, turns the recorded raw key codes into action values on GameState, repaints and then
 * waits out the rest of the frame. The input callbacks only record keys or forward touches. quit
 * sets a flag that makes run tear down the state and resources and then destroy the midlet.
 */
package c2ma.android.jojofashion3.wvga.ads;

import c2ma.android.UIManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable {
	/**
	 * 100 ms per frame, a target of ten frames per second.
	 */
	public static final long	TIME_PER_FRAME = 1000 / 10;
	public static long			mFrame;

	public static int			WIDTH			= -1;
	public static int			HEIGHT			= -1;

	public static int			WIDTH_2			= -1;
	public static int			HEIGHT_2		= -1;

	public static int			GAME_HEIGHT		= -1;
	public static int			GAME_HEIGHT_2	= -1;

	public static Image			gBackBuffer		= null;

	public static long			touchTimePressed;
	public static long			touchTimeDragged;
	public static long			touchTimeReleased;

	public GameMidlet			mMidlet;

	GameState					mGameState;

	public int					mLastKey;

	int							mKeyToPress;
	int							mKeyToRelease;
	int							mKeyToClick;

	public Thread				mThread			= null;
	long						mLastTime		= 0;
	public boolean				mQuit			= false;
	boolean						firstPaint		= true;
	boolean						restoreScreen	= true;
	boolean						rotation		= false;
	public int					cheatCode		= 0;

	/**Constructor*/
	public GameCanvas(GameMidlet midlet) {
		mMidlet = midlet;

		setFullScreenMode(true);

		mFrame = 0;
	}

	// maps a raw key code to the game's key action value
	public int getKeyAction(int code) {
		// Standard game actions are checked first, then the codes 1000 and 1001, then specific raw
		// codes. A nonzero code that matches none of them maps to 7, and 0 maps to 0.
		int key = Boxal.translateKeyCode(this, code);
		int out = 0;
		try {
			out = this.getGameAction(key);
		} catch (Exception e) {
		}
		switch (out) {

		case Canvas.UP:
			return 3;

		case Canvas.DOWN:
			return 4;

		case Canvas.RIGHT:
			return 2;

		case Canvas.LEFT:
			return 1;
		case Canvas.FIRE:
			return 5;
		}
		switch (key) {
		case 1000:
			return 5;
		case 1001:
			return 6;
		}
		switch (key) {
		case -6:
			// Besides mapping to 8, this code opens the settings rollout when the game state is 5,
			// at most once per 500 ms as timed by lastTimePressed.
			if(GameState.getInstance().mState == 5 && System.currentTimeMillis() - lastTimePressed > 500){
				UIManager.get().doRolloutSettings();
				lastTimePressed = System.currentTimeMillis();
			}
			return 8;
		case -11:
			return 6;
		case Canvas.KEY_NUM4:
			return 1;
		case Canvas.KEY_NUM6:
			return 2;
		case Canvas.KEY_NUM2:
			return 3;
		case Canvas.KEY_NUM8:
			return 4;
		case Canvas.KEY_NUM5:
			return 5;
		case 0:
			return 0;

		}
		return 7;
	}

	@Override
	public void hideNotify() {
		if (!Boxal.bInfIgnoreHideNotify) {
			onPause();
		}
	}

	@Override
	public void keyPressed(int keyCode) {
		if (!rotation) {
			if (UIManager.isUIkey(keyCode)) {
				mGameState.processUIKey(keyCode);
			}

			System.out.println("keyCode = " + keyCode);
			mKeyToPress = keyCode;
			mKeyToClick = mKeyToPress;
			if (getKeyAction(mKeyToPress) == 5) {
				mGameState.firePressed = true;
			}
			if (getKeyAction(mKeyToPress) == 6) {
				mGameState.backPressed = true;
			}
		}
		// Appends digits 1 to 9 to cheatCode and keeps only the last six digits: from 123456,
		// pressing 7 gives 1234567 % 1000000 = 234567. Key '0' gives cc 0 and is ignored.
		int cc = keyCode - (int) '0';
		if (cc > 0 && cc <= 9) {
			cheatCode = cc + cheatCode * 10;
			cheatCode %= 1000000;
		}
	}

	public long	lastTimePressed 	= 0;
	@Override
	public void keyReleased(int keyCode) {
		mKeyToRelease = keyCode;
	}

	public void onInit() {
		// The screen size must be set before UIManager.load below, which reads WIDTH and HEIGHT.
		setupScreenSize(null);
		mGameState = new GameState(this);
		mGameState.onInit();

		// In callSerially mode, run makes a single pass and queues itself again; otherwise a
		// dedicated thread loops.
		if (Boxal.bInfCallSerially) {
			Display d = Display.getDisplay(mMidlet);
			d.callSerially(this);
		} else {
			mThread = new Thread(this);
			mThread.start();
		}
		
		
		UIManager.useSocial();
		UIManager.useAbout();
		UIManager.usePurpleIcons();
		UIManager.start(new UICallBack());
		UIManager.load(WIDTH, HEIGHT);
		UIManager.get().setAnalytics(true);
	}

	void onPause() {
		if (mGameState != null) {
			mGameState.onPause();
		}
	}

	void onResume() {
	}

	long	deltaTime	= 0;

	@Override
	public void paint(Graphics g) {
		try {
			if (firstPaint) {
				firstPaint = false;
				setupScreenSize(g);
			}
			if (Boxal.watchDogTick()) {
				onPause();
			}

			// With the watchdog on, the update step runs here inside paint, and run skips it.
			if (Boxal.bInfUseWatchdog && mGameState != null) {
				mGameState.onUpdate();
			}

			Graphics ig = gBackBuffer != null ? gBackBuffer.getGraphics() : g;

			if (mGameState != null) {
				mGameState.onPaint(ig);
			}

			// in case we're double buffering - draw the backbuffer to the screen
			if (gBackBuffer != null)
				g.drawImage(gBackBuffer, 0, 0, 0);
			// in case we forced other size than is actual
			if (Boxal.bInfForceSize && Boxal.bInfFillFullscreen) {
				// Fills the area below the forced height with black. With a 480-pixel canvas and a
				// forced height of 450, a 30-pixel strip starting at y 450 is filled.
				int nPix = (super.getHeight() - Boxal.iInfForcedHeight);

				if (nPix > 0) {
					g.setColor(0);
					g.setClip(0, 0, super.getWidth(), super.getHeight());
					g.fillRect(0, Boxal.iInfForcedHeight, super.getWidth(), nPix);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void pointerDragged(int x, int y) {
		touchTimeDragged = System.currentTimeMillis();
		// Drags and releases are forwarded only after a press has switched touch input on.
		if (mGameState.touchScreenOn) {
			TouchScreen.getInstance().pointerDragged(x, y);

		}

	}

	@Override
	protected void pointerPressed(int x, int y) {
		touchTimePressed = System.currentTimeMillis();
		if (!Boxal.bInfNoTouch) {
			mGameState.touchScreenOn = true;
		}

		if (mGameState.touchScreenOn) {
			TouchScreen.getInstance().pointerPressed(x, y);

		}

	}

	@Override
	protected void pointerReleased(int x, int y) {
		touchTimeReleased = System.currentTimeMillis();

		if (mGameState.touchScreenOn) {
			TouchScreen.getInstance().pointerReleased(x, y);
		}

	}

	public void quit() {
		mQuit = true;
	}

	@Override
	public void run() {
		boolean quit = false;
		while (!quit) {
			try {
				if (!rotation && !Boxal.bInfUseWatchdog) {
					mGameState.onUpdate();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Keys are converted after the update, so GameState sees this frame's input on its
			// next update.
			updateKeys();
			mFrame++;

			repaint();
			serviceRepaints();

			long systemTime = System.currentTimeMillis();

			// do we want a fixed time delta or do we need to sleep
			try {
				if (Boxal.bInfFixedSleep) {
					Thread.sleep(Boxal.iInfFixedSleepLength);
				} else {
					// Sleeps out the rest of the frame. If 30 ms have passed since the last frame,
					// it sleeps 70 ms and advances systemTime by 70, so the next delta is measured
					// from the frame's planned end. A late frame sleeps only 5 ms.
					deltaTime = systemTime - mLastTime;
					if (deltaTime < TIME_PER_FRAME) {
						Thread.sleep(TIME_PER_FRAME - deltaTime);

						systemTime += TIME_PER_FRAME - deltaTime;
					} else {
						Thread.sleep(5);
					}
				}
			} catch (Exception ex) {
			}

			mLastTime = systemTime;
			quit = Boxal.bInfCallSerially ? true : quit;
			if (mQuit) {
				quit = true;
			}
		}

		// Teardown runs only after quit; otherwise, in callSerially mode, the next pass is queued.
		if (mQuit) {
			try {
				Tools.println("quit");
				if (mGameState != null) {
					mGameState.onDestroy();
					mGameState = null;
				}
				GameResourceMgr.onDestroy();
				gBackBuffer = null;
				TouchScreen.onDestroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Boxal.stopAll();
			mMidlet.destroyApp(true);
		} else if (Boxal.bInfCallSerially) {
			Display d = Display.getDisplay(mMidlet);
			d.callSerially(this);
		}
	}

	void setupScreenSize(Graphics g) {
		WIDTH = getWidth();
		HEIGHT = getHeight();

		// now let's cache some values
		WIDTH_2 = WIDTH / 2;
		HEIGHT_2 = HEIGHT / 2;

		// The game area is 32 pixels shorter than the screen: a 480-pixel screen gives GAME_HEIGHT
		// 448 and GAME_HEIGHT_2 224.
		GAME_HEIGHT = HEIGHT - 32;
		GAME_HEIGHT_2 = GAME_HEIGHT / 2;

		if (Boxal.bInfDoubleBuffer) {
			// The back buffer is recreated only when it is missing or the screen size has changed.
			if (gBackBuffer == null || gBackBuffer.getWidth() != WIDTH || gBackBuffer.getHeight() != HEIGHT) {
				gBackBuffer = Image.createImage(WIDTH, HEIGHT);
			}
		}
	}

	@Override
	public void showNotify() {
		onResume();
	}

	public void updateKeys() {

		// keyPressed stays set while a key is held. keyClicked reports a press for a single frame,
		// because mKeyToClick is cleared right after.
		mGameState.keyPressed = getKeyAction(mKeyToPress);
		mGameState.keyClicked = getKeyAction(mKeyToClick);
		mKeyToClick = 0;

		// Any release clears the held key, but only after this frame has reported it, so a press
		// and release within one frame still registers.
		if (mKeyToRelease != 0) {
			mKeyToPress = 0;
		}
		mKeyToRelease = 0;
	}

	/**
	 * Reports settings to UIManager: music and vibration always report off, and sound follows
	 * GameState.soundOn.
	 */
	class UICallBack implements UIManager.CallBacks {

		@Override
		public boolean isMusicOn() {

			return false;
		}

		@Override
		public boolean isSoundOn() {
			return mGameState.soundOn;
		}

		@Override
		public boolean isVibrateOn() {
			return false;
		}

	}
}
