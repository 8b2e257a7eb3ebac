/*
 * Drives the game on a full-screen MIDP canvas. onInit sizes the screen, creates the GameState,
 * starts the loop on its own thread or through Display.callSerially, and then starts UIManager.
 * Each loop pass updates the game state (paint does this instead in watchdog mode) and turns the
 * latched keys into action codes. It then repaints synchronously and sleeps to hold about 100 ms
 * per frame. Key and pointer callbacks only record input, and paint draws through an optional back
 * buffer. quit sets a flag, after which the loop tears everything down and destroys the midlet.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import c2ma.android.UIManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable {

	public GameMidlet mMidlet; // midlet reference
	GameState mGameState; // current game state ref
	public static int WIDTH = -1;
	public static int HEIGHT = -1;
	public static int WIDTH_2 = -1;
	public static int HEIGHT_2 = -1;
	public static int GAME_HEIGHT = -1;
	public static int GAME_HEIGHT_2 = -1;
	public static Image gBackBuffer = null;
	public Thread mThread = null;

	public static final long TIME_PER_FRAME = 100;
	int mKeyToPress;
	int mKeyToClick;
	int mKeyToRelease;
	public int mLastKey;

	long mLastTime = 0;

	public boolean mQuit = false;
	
	public static long mFrame;
	public static long touchTimeDragged = 0;
	public static long touchTimePressed = 0;
	public static long touchTimeReleased = 0;

	boolean firstPaint = true;
	boolean restoreScreen = true;
	boolean rotation = false;

	public int cheatCode = 0; // cheat code

	// key actions: 1 left, 2 right, 3 up, 4 down, 5 fire, 6 back, 7 other, 8 menu
	public int getKeyAction(int key) {
		key = Boxal.translateKeyCode(this, key);

		int ret;
		int action = 0;
		try {
			// getGameAction throws for a code that is not a valid key; action then stays 0 and the
			// raw-key checks below decide.
			action = getGameAction(key);
		} catch (Exception e) {
		}
		switch (action) {
		case DOWN:
			ret = 4;
			break;
		case UP:
			ret = 3;
			break;
		case LEFT:
			ret = 1;
			break;
		case RIGHT:
			ret = 2;
			break;
		case FIRE:
			ret = 5;
			break;
		default:
			// Keypad digits 2, 4, 6, 8 and 5 give the same codes as the arrows and fire when the
			// key maps to none of those actions.
			switch (key) {
			case KEY_NUM2:
				ret = 3;
				break;
			case KEY_NUM4:
				ret = 1;
				break;
			case KEY_NUM6:
				ret = 2;
				break;
			case KEY_NUM8:
				ret = 4;
				break;
			case KEY_NUM5:
				ret = 5;
				break;
			case 1000:
				ret = 5;
				break;
			case 1001:
				ret = 6;
				break;
			default:
				if(key == -11) {
					ret = 6;
				} else
				if(key == -6) {
					// opens the settings rollout, at most once every 500 ms
					if(GameState.getInstance().mState == 5 && (System.currentTimeMillis() - lastTimePressed) > 500) {
						UIManager.get().doRolloutSettings();
						lastTimePressed = System.currentTimeMillis();
					}
					ret = 8;
				}
				else
				ret = (key != 0) ? 7 : 0;
			}
			break;
		}

		return ret;
	}

	public GameCanvas(GameMidlet midlet_) {

		mMidlet = midlet_;

		// full screen in MIDP 2.0
		setFullScreenMode(true);

		mFrame = 0;
	}

	@Override
	public void hideNotify() {
		if (!Boxal.bInfIgnoreHideNotify) {
			onPause();
		}
	}

	@Override
	public void keyPressed(int key) {
		// During a rotation presses are not recorded, but cheat digits below still accumulate.
		if (!rotation) {
			if(UIManager.isUIkey(key))
				mGameState.processUIKey(key);
			System.out.println("keyCode = " + key);
			mKeyToPress = key;
			mKeyToClick = key;
			if(getKeyAction(mKeyToPress) == 5) // fire
				mGameState.firePressed = true;
			if(getKeyAction(mKeyToPress) == 6) // back
				mGameState.backPressed = true;
		}

		// Digits 1 to 9 are appended and only the last six are kept, so 123456 followed by 7
		// becomes 234567; 0 is never appended.
		int number = (int)key - (int)'0';
		if(number > 0 && number <= 9)
		{
			cheatCode *= 10;
			cheatCode += number;
			cheatCode %= 1000000;
		}
	}

	@Override
	public void keyReleased(int key) {
		mKeyToRelease = key;
	}

	void onResume() {
	}

	// set up screen parameters
	void setupScreenSize(Graphics g) {

		WIDTH = getWidth();
		HEIGHT = getHeight();

		WIDTH_2 = WIDTH / 2;
		HEIGHT_2 = HEIGHT / 2;

		// The game area excludes the softkey bar, so a canvas 600 pixels high gives 568.
		GAME_HEIGHT = HEIGHT - GameDefs.SOFTKEYS_HEIGHT;

		GAME_HEIGHT_2 = GAME_HEIGHT / 2;

		// The back buffer is reallocated only when the canvas size differs from it.
		if (Boxal.bInfDoubleBuffer && ((gBackBuffer == null || gBackBuffer.getWidth() != WIDTH || gBackBuffer.getHeight() != HEIGHT)))
		{
			gBackBuffer = Image.createImage(WIDTH, HEIGHT);
		}
	}
	
	long deltaTime = 0;
	public long lastTimePressed = 0;
	@Override
	public void paint(Graphics g) {

		try {

			if (firstPaint) {
				firstPaint = false;
				setupScreenSize(g);
			}

			// possible watchdog situation
			if (Boxal.watchDogTick()) {
				onPause();
			}

			// While Boxal reports a rotation, the game pauses once on entering it and nothing is
			// painted; the same flag stops updates in run.
			if (Boxal.checkRotation(this, g)) {
				if (!rotation) {
					onPause();
				}
				rotation = true;
				return;
			}

			if (restoreScreen) {
				restoreScreen = false;
				setupScreenSize(g);
			}

			rotation = false;

			// update the game state
			if (Boxal.bInfUseWatchdog) {
				if (mGameState != null) {
					mGameState.onUpdate();
				}
			}

			Graphics realGraphics = g;

			// Painting goes to the back buffer when one exists and is then copied to the screen,
			// which realGraphics keeps for that purpose.
			if (gBackBuffer != null) {
				g = gBackBuffer.getGraphics();
			}

			if (mGameState != null) {
				mGameState.onPaint(g);
			}

			if (gBackBuffer != null) {
				realGraphics.drawImage(gBackBuffer, 0, 0, 0);
			}

			if (Boxal.bInfForceSize) {
				if (Boxal.bInfFillFullscreen) {
					// compute empty area size
					int height = super.getHeight() - Boxal.iInfForcedHeight;

					if (height > 0) {
						// The strip below the forced height is filled black across the whole
						// canvas, after the clip is widened to the full canvas.
						realGraphics.setColor(0);
						realGraphics.setClip(0, 0, super.getWidth(), super.getHeight());
						realGraphics.fillRect(0, Boxal.iInfForcedHeight, super.getWidth(), height);
					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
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
	protected void pointerPressed(int x, int y) {
		touchTimePressed = System.currentTimeMillis();
		// A press turns touch input on unless Boxal disables touch; drags and releases are
		// forwarded only once it is on.
		if(!Boxal.bInfNoTouch)
			mGameState.touchScreenOn = true;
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
	
	@Override
	public void showNotify() {
		onResume();
	}
	
	public void onInit() {
		setupScreenSize(null);
		mGameState = new GameState(this);
		mGameState.onInit();
		
		if (Boxal.bInfCallSerially) {
			// In callSerially mode run does a single frame and then queues itself again.
			Display.getDisplay(mMidlet).callSerially(this);
		} else {
			mThread = new Thread(this);
			mThread.start();
		}
		
		//initialize the u.i. controller
		UIManager.useSocial();
		UIManager.useAbout();
		UIManager.usePurpleIcons();
		UIManager.start(new UICallBack());
		UIManager.load(WIDTH, HEIGHT);
		UIManager.get().setAnalytics(true);
	}
	
	class UICallBack implements UIManager.CallBacks
	{
		@Override
		public boolean isVibrateOn() {
			return false;
		}

		@Override
		public boolean isMusicOn() {
			return false;
		}

		@Override
		public boolean isSoundOn() {
			// Sound follows the game state, while vibration and music are always reported off.
			return mGameState.soundOn;
		}		
		
	}
		
	void onPause() {
		if (mGameState != null) {
			mGameState.onPause();
		}
	}

	public void quit() {
		mQuit = true;
	}

	public void updateKeys() {

		// keyPressed repeats each frame until any release is seen, while keyClicked reports a
		// press for one frame only. A press and a release within one frame still show once in
		// both.
		mGameState.keyPressed = getKeyAction(mKeyToPress);

		mGameState.keyClicked = getKeyAction(mKeyToClick);

		mKeyToClick = 0;

		if (mKeyToRelease != 0) {
			mKeyToPress = 0;
		}

		mKeyToRelease = 0;
	}

	public void run() {
		boolean quitApp = false;

		while (!quitApp) {
			try {
				// continue only in case of not rotation
				if (!rotation && !Boxal.bInfUseWatchdog) {
					mGameState.onUpdate();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			updateKeys();
			mFrame++;
			repaint();
			// serviceRepaints waits for paint to finish, so update and paint do not overlap.
			serviceRepaints();

			long curTime = System.currentTimeMillis();

			try {
				if (Boxal.bInfFixedSleep) {
					Thread.sleep(Boxal.iInfFixedSleepLength);
				} else {
					// Pads each frame to TIME_PER_FRAME: a 40 ms pass sleeps 60 ms and moves
					// curTime to the planned wake time, while a longer pass sleeps only 5 ms.
					deltaTime = curTime - mLastTime;
					if (deltaTime < TIME_PER_FRAME) {
						Thread.sleep(TIME_PER_FRAME - deltaTime);
						curTime += TIME_PER_FRAME - deltaTime;
					} else {
						Thread.sleep(5);
					}
				}
			} catch (Exception ex) {

			}

			mLastTime = curTime;

			if (Boxal.bInfCallSerially) {
				quitApp = true;
			}

			if (mQuit) {
				quitApp = true;
			}
		}

		// Teardown runs through game state, resources, back buffer and touch; an exception there
		// is printed, and Boxal.stopAll and destroyApp still run.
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
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			Boxal.stopAll();
			mMidlet.destroyApp(true);
		} else {
			if (Boxal.bInfCallSerially) {
				Display.getDisplay(mMidlet).callSerially(this);
			}
		}
	}
}
