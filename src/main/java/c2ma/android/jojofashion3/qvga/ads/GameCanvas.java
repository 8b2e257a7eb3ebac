/*
 * A MIDP Canvas that drives the game. onInit sizes the screen, creates the GameState and then
 * either starts a thread or queues itself with callSerially. Each run pass updates the state,
 * turns latched key codes into actions, repaints and sleeps toward 100 ms frames. paint draws the
 * GameState, through an optional back buffer, and pauses on watchdog or rotation events. Input
 * callbacks dereference mGameState, so onInit must run before them.
 */
package c2ma.android.jojofashion3.qvga.ads;

import c2ma.android.UIManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable {

	// Canvas sizes
	public static int WIDTH = -1;
	/**
	 * These stay at -1 until setupScreenSize first runs.
	 */
	public static int HEIGHT = -1;
	public static int WIDTH_2 = -1;
	public static int HEIGHT_2 = -1;

	/**
	 * Screen height minus the softkey strip: for a height of 240 this gives 220, and half of that
	 * is 110.
	 */
	public static int GAME_HEIGHT = -1;
	public static int GAME_HEIGHT_2 = -1;
	public GameMidlet mMidlet;

	// Key state
	int mKeyToPress;
	/**
	 * mKeyToClick lasts one frame; mKeyToPress lasts until a release is seen.
	 */
	int mKeyToClick;
	int mKeyToRelease;
	public Thread mThread = null;
	long mLastTime = 0;
	public boolean mQuit = false;

	boolean firstPaint = true;
	public static Image gBackBuffer = null;
	GameState mGameState;

	public GameCanvas(GameMidlet mGameMidlet) {
		mMidlet = mGameMidlet;
		setFullScreenMode(true);
		mFrame = 0;

	}

	/**
	 * Music and vibration are always reported off; sound follows GameState.soundOn, which onInit
	 * sets up before UIManager.start.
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



	/*
	 * Triggers when screen is finally turned ON.
	 */
	@Override
	public void showNotify() {
		onResume();
	}

	/*
	 * Called when the canvas is hidden. Pauses the GameState unless hide
	 * notifications are ignored.
	 */
	@Override
	public void hideNotify() {
		if (!Boxal.bInfIgnoreHideNotify)
			onPause();
	}

	public int mLastKey;
	/**
	 * True while Boxal.checkRotation reports rotation. Key actions are ignored and the run loop
	 * skips updates during it.
	 */
	boolean rotation = false;

	/*
	 * Performs actual paint of the game.
	 * 
	 * (non-Javadoc)
	 * 
	 * @see javax.microedition.lcdui.Canvas#paint(javax.microedition.lcdui.Graphics)
	 */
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
			if (Boxal.checkRotation(this, g)) {
				// Pauses only on the transition into rotation, not on every rotated frame.
				if (!rotation)
					onPause();
				rotation = true;
			} else {
				// Starts true, so the first non-rotated frame reruns the sizing once.
				if (restoreScreen) {
					restoreScreen = false;
					setupScreenSize(g);
				}
				rotation = false;
				// In watchdog mode the update runs here instead of in run, which skips it then.
				if (Boxal.bInfUseWatchdog) {
					if (mGameState != null) {
						mGameState.onUpdate();
					}
				}
				Graphics gImage;
				if (gBackBuffer != null) {
					gImage = gBackBuffer.getGraphics();
				} else {
					gImage = g;
				}

				if (mGameState != null) {
					mGameState.onPaint(gImage);
				}
				if (gBackBuffer != null) {
					g.drawImage(gBackBuffer, 0, 0, 0);
				}
				// For example, a 320-high screen with a forced height of 240 gets a black band 80
				// pixels tall starting at y = 240.
				if (Boxal.bInfForceSize && Boxal.bInfFillFullscreen) {
					int yLeft = super.getHeight() - Boxal.iInfForcedHeight;
					if (yLeft > 0) {
						g.setColor(0);
						g.setClip(0, 0, super.getWidth(), super.getHeight());
						g.fillRect(0, Boxal.iInfForcedHeight, super.getWidth(),
								yLeft);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * g is not used, which lets onInit pass null. The back buffer is recreated only when its size
	 * no longer matches the screen.
	 */
	void setupScreenSize(Graphics g) {
		WIDTH = getWidth();
		HEIGHT = getHeight();

		WIDTH_2 = WIDTH / 2;
		HEIGHT_2 = HEIGHT / 2;

		GAME_HEIGHT = HEIGHT - GameDefs.SOFTKEYS_HEIGHT;
		GAME_HEIGHT_2 = (GAME_HEIGHT) / 2;
		if (Boxal.bInfDoubleBuffer) {
			if (gBackBuffer == null
					|| (gBackBuffer.getWidth() != WIDTH || gBackBuffer
							.getHeight() != HEIGHT)) {
				gBackBuffer = Image.createImage(WIDTH, HEIGHT);
			}
		}
	}

	public void onInit() {
		setupScreenSize(null);
		mGameState = new GameState(this);
		mGameState.onInit();

		if (Boxal.bInfCallSerially) {
			Display.getDisplay(mMidlet).callSerially(this);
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

	void onResume() {

	}

	void onPause() {
		if (mGameState != null) {
			mGameState.onPause();
		}
	}

	/**
	 * Holds the last six nonzero digit keys pressed. Pressing 3,3,8,1,7,4 leaves 338174. It is
	 * updated even during rotation.
	 */
	public int cheatCode = 0;

	@Override
	public void keyPressed(int i) {
		if (!rotation) {
			if (UIManager.isUIkey(i)) {
				mGameState.processUIKey(i);
			}
			System.out.println("keyCode = " + i);
			mKeyToPress = i;
			mKeyToClick = i;
			// Fire and back are latched as flags on the GameState, in addition to the action
			// codes.
			if (getKeyAction(mKeyToPress) == 5) {
				mGameState.firePressed = true;
			}
			if (getKeyAction(mKeyToPress) == 6) {
				mGameState.backPressed = true;
			}

		}
		int val = i - KEY_NUM0;
		if (val > 0 && val <= 9) {
			cheatCode = cheatCode * 10 + val;
			cheatCode %= 1000000;
		}
	}

	/*
	 * Maps a key code to an action: 0 none, 1 left, 2 right, 3 up, 4 down,
	 * 5 fire, 6 back, 7 other, 8 menu.
	 */
    public int getKeyAction(int key) {
		// The translated code is tried first as a game action, then against 1000 and 1001, then
		// against number keys, and finally against -6 and -11. Any other nonzero key gives 7 and 0
		// gives 0.
		int gameAction = 0, keyAction = 1;
		key = Boxal.translateKeyCode(this, key);

		try {
			// MIDP throws for codes that are not valid keys; gameAction then stays 0.
			gameAction = getGameAction(key);
		} catch (Exception ex) {

		}

		switch (gameAction) {
		case DOWN:
			keyAction = 4;
			break;
		case UP:
			keyAction = 3;
			break;
		case FIRE:
			keyAction = 5;
			break;
		case LEFT:
			keyAction = 1;
			break;
		case RIGHT:
			keyAction = 2;
			break;
		default:
			switch (key) {

			case 1000:
				keyAction = 5;
				break;
			case 1001:
				keyAction = 6;
				break;

			default:
				switch (key) {
				
				case KEY_NUM6:
					keyAction = 2;
					break;
				case KEY_NUM4:
					keyAction = 1;
					break;
				case KEY_NUM2:
					keyAction = 3;
					break;
				case KEY_NUM8:
					keyAction = 4;
					break;
				case KEY_NUM5:
					keyAction = 5;
					break;					
				default:
					// In GameState state 5, this key also opens the rollout settings, at most once
					// per 500 ms.
					if (key == -6) {
						if (GameState.getInstance().mState == 5) {
							if ((System.currentTimeMillis() - lastTimePressed) > 500L) {
								UIManager.get().doRolloutSettings();
								lastTimePressed = System.currentTimeMillis();

							}
						}
						
						keyAction = 8;
						break;
					}
					if (key == -11) {
						keyAction = 6;
						break;
					}
					keyAction = (key != 0) ? 7 : 0;
					break;

				}
			}

			break;
		}

		return keyAction;

	}
	
	public long lastTimePressed = 0;

	@Override
	public void keyReleased(int i) {
		mKeyToRelease = i;
	}

	/**
	 * A tap that starts and ends within one frame still yields one frame of keyPressed, because
	 * the action is read before the release clears it. Any release clears the held key, whichever
	 * key was released.
	 */
	public void updateKeys() {
		mGameState.keyPressed = getKeyAction(mKeyToPress);
		mGameState.keyClicked = getKeyAction(mKeyToClick);
		mKeyToClick = 0;
		if (mKeyToRelease != 0) {
			mKeyToPress = 0;
		}
		mKeyToRelease = 0;
	}

	/**
	 * Target duration of one loop pass in milliseconds.
	 */
	public static final long TIME_PER_FRAME = 100;
	public static long mFrame;

	long deltaTime = 0;

	/*
	 * Entry point to whole game processing.
	 * 
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// The loop ends after one pass in callSerially mode, or once quit has been requested.
		for (boolean alive = false; !alive;) {
			try {
				if (!rotation && !Boxal.bInfUseWatchdog) {
					mGameState.onUpdate();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			updateKeys();
			mFrame++;
			repaint();
			serviceRepaints();
			long timeNow = System.currentTimeMillis();
			try {
				if (Boxal.bInfFixedSleep) {
					Thread.sleep(Boxal.iInfFixedSleepLength);
				} else {
					// If a pass took 40 ms, the loop sleeps 60 ms and advances timeNow by 60, so
					// mLastTime marks the end of the sleep. Passes of 100 ms or more sleep 5 ms.
					deltaTime = timeNow - mLastTime;
					if (deltaTime < TIME_PER_FRAME) {
						Thread.sleep(TIME_PER_FRAME - deltaTime);
						timeNow += TIME_PER_FRAME - deltaTime;
					} else {
						Thread.sleep(5);
					}
				}
			} catch (Exception e) {

			}
			mLastTime = timeNow;
			if (Boxal.bInfCallSerially) {
				alive = true;
			}
			if (mQuit) {
				alive = true;
			}
		}
		if (mQuit) {
			// Teardown order: GameState, resources, back buffer and touch, then Boxal.stopAll,
			// then the midlet is destroyed.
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
			// The canvas re-queues itself, so each serial call runs one frame.
			Display.getDisplay(mMidlet).callSerially(this);
		}
	}

	@Override
	protected void pointerPressed(int x, int y) {
		touchTimePressed = System.currentTimeMillis();
		// The first touch turns touch handling on unless touch is disabled; drags and releases are
		// forwarded only after that.
		if (!Boxal.bInfNoTouch) {
			mGameState.touchScreenOn = true;
		}
		if (mGameState.touchScreenOn) {
			TouchScreen.getInstance().pointerPressed(x, y);
		}

	}

	@Override
	protected void pointerDragged(int x, int y) {
		touchTimeDragged = System.currentTimeMillis();
		if (mGameState.touchScreenOn) {
			TouchScreen.getInstance().pointerDragged(x, y);
		}

	}

	@Override
	protected void pointerReleased(int x, int y) {
		touchTimeReleased = System.currentTimeMillis();
		if (mGameState.touchScreenOn) {
			TouchScreen.getInstance().pointerReleased(x, y);
		}

	}

	public static long touchTimePressed = 0;
	public static long touchTimeReleased = 0;
	public static long touchTimeDragged = 0;
	boolean restoreScreen = true;

	public void quit() {
		// The loop exits at the end of the current pass.
		mQuit = true;
	}

}
