/*
 * A full-screen canvas that drives the game. Each frame it updates GameState, turns the raw key
 * codes stored by the key callbacks into action codes, repaints through an optional back buffer,
 * and sleeps to hold about 100 ms per frame. The loop runs on its own thread or, when
 * Boxal.bInfCallSerially is set, runs one frame per call and re-queues itself with callSerially.
 * onInit must run first, because it sizes the screen and creates the GameState that the other
 * methods use. quit() sets a flag that makes the loop tear everything down and destroy the midlet.
 */
package c2ma.android.jojofashion3.qhd.ads;

import c2ma.android.UIManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable {
  public static final long TIME_PER_FRAME = 100;
  public static int WIDTH = -1, HEIGHT = -1, WIDTH_2 = -1, HEIGHT_2 = -1,
      GAME_HEIGHT = -1, GAME_HEIGHT_2 = -1;
  public static long mFrame, touchTimePressed, touchTimeReleased, touchTimeDragged;
  public static Image gBackBuffer = null;
  public int mLastKey;
  public Thread mThread = null;
  public GameMidlet mMidlet;
  long mLastTime = 0;
  public boolean mQuit = false;
  boolean firstPaint = true, restoreScreen = true, rotation = false;
  GameState mGameState;
  public int cheatCode = 0;

  long deltaTime = 0;

  public GameCanvas(GameMidlet midlet) {
    this.mMidlet = midlet;
    setFullScreenMode(true);
    GameCanvas.mFrame = 0;
  }

  int mKeyToPress, mKeyToClick, mKeyToRelease;

  /**
   * Game actions are checked first, so a key the device maps to UP through FIRE never reaches the
   * raw-code switch. Codes 50, 52, 54, 56 and 53 are Canvas.KEY_NUM2, 4, 6, 8 and 5. Any other
   * nonzero key gives 7, and 0 gives 0.
   */
  public int getKeyAction(int key) {
    key = Boxal.translateKeyCode(this, key);

    int gameAction = 0;
    try {
      gameAction = getGameAction(key);
    } catch (Exception e) {
    }

    switch (gameAction) {
    case UP:
      return 3;
    case DOWN:
      return 4;
    case LEFT:
      return 1;
    case RIGHT:
      return 2;
    case FIRE:
      return 5;
    }
    switch (key) {
    case 50:
      return 3;
    case 52:
      return 1;
    case 54:
      return 2;
    case 56:
      return 4;
    case 53:
      return 5;
    case 1000:
      return 5;
    case 1001:
      return 6;
    case -11:
      return 6;
    case -6: // soft1
    {
      // In GameState state 5 the settings rollout opens at most once per 500 ms, timed by
      // lastTimePressed; 8 is returned either way.
      if (GameState.getInstance().mState == 5
          && System.currentTimeMillis() - lastTimePressed > 500) {
        UIManager.get().doRolloutSettings();
        lastTimePressed = System.currentTimeMillis();
      }
      return 8;
    }
    }

    if (key != 0) {
      return 7;
    } else {
      return 0;
    }
  }

  @Override
  public void hideNotify() {
    if (!Boxal.bInfIgnoreHideNotify)
      onPause();
  }

  public void keyPressed(int keyCode) {
    if (!rotation) {
      if (UIManager.isUIkey(keyCode))
        mGameState.processUIKey(keyCode);

      System.out.println("keyCode = " + keyCode);
      mKeyToPress = keyCode;
      mKeyToClick = keyCode;

      if (getKeyAction(mKeyToPress) == 5)
        mGameState.firePressed = true;

      if (getKeyAction(mKeyToPress) == 6)
        mGameState.backPressed = true;
    }

    // digit keys 1-9 build up a cheat code of at most six digits
    int code = keyCode - Canvas.KEY_NUM0;
	if(code > 0 && code <= 9){
		cheatCode *= 10;
		cheatCode += code;
		// Keeps only the last six digits, so after 1234567 the value is 234567; the digit 0 is
		// never added, because code must exceed 0.
		cheatCode = cheatCode%1000000;
	}
  }

  public void keyReleased(int keyCode) {
    mKeyToRelease = keyCode;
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

  void onPause() {
    if (mGameState != null) {
      mGameState.onPause();
    }
  }

  void onResume() {

  }

  public void paint(Graphics g) {
    try {
      if (firstPaint) {
        firstPaint = false;
        // The first paint re-reads the size and recreates the back buffer if the size changed.
        setupScreenSize(g);
      }

      // When the watchdog is in use, the game update runs here in paint instead of in run.
      if (Boxal.watchDogTick())
        onPause();

      if (Boxal.bInfUseWatchdog) {
        if (mGameState != null) {
          mGameState.onUpdate();
        }
      }

      // if it's using double buffer, we draw into backBufferGraphics,
      // that is the
      // double buffer,
      // otherwise we draw directly into "g"
      Graphics backBufferGraphics;
      if (gBackBuffer != null) {
        backBufferGraphics = gBackBuffer.getGraphics();
      } else {
        backBufferGraphics = g;
      }

      if (mGameState != null) {
        mGameState.onPaint(backBufferGraphics);
      }

      // draw from double buffer to graphics,
      if (gBackBuffer != null) {
        g.drawImage(gBackBuffer, 0, 0, 0);
      }

      // fill bottom area of the full screen if any,
      if (Boxal.bInfForceSize && Boxal.bInfFillFullscreen) {
        // Example: a canvas height of 640 with a forced height of 540 fills a 100 px black band
        // starting at y 540.
        int lHeight = super.getHeight() - Boxal.iInfForcedHeight;
        if (lHeight > 0) {
          g.setColor(0x00000000);
          g.setClip(0, 0, super.getWidth(), super.getHeight());
          g.fillRect(0, Boxal.iInfForcedHeight, super.getWidth(), lHeight);
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void pointerDragged(int x, int y) {
    touchTimeDragged = System.currentTimeMillis();
    // Drag and release are forwarded only while touchScreenOn is set; pointerPressed sets it
    // unless Boxal.bInfNoTouch is set.
    if (mGameState.touchScreenOn) {
      TouchScreen.getInstance().pointerDragged(x, y);
    }
  }

  protected void pointerPressed(int x, int y) {
    touchTimePressed = System.currentTimeMillis();
    if (!Boxal.bInfNoTouch) {
      mGameState.touchScreenOn = true;
    }
    if (mGameState.touchScreenOn) {
      TouchScreen.getInstance().pointerPressed(x, y);
    }
  }

  protected void pointerReleased(int x, int y) {
    touchTimeReleased = System.currentTimeMillis();
    if (mGameState.touchScreenOn) {
      TouchScreen.getInstance().pointerReleased(x, y);
    }
  }

  public void quit() {
    mQuit = true;
  }

  public long lastTimePressed = 0;
  
  public void run() {
    boolean quit = false;

    while (!quit) {
      try {
        if(!rotation)
        {
          if(!Boxal.bInfUseWatchdog)
            mGameState.onUpdate();
        }
        } catch (Exception e) {
        e.printStackTrace();
      }

      // Keys are converted after the update, so the next update sees the keys gathered up to this
      // point.
      updateKeys();
      GameCanvas.mFrame++;

      repaint();
      serviceRepaints();
      
			long now = System.currentTimeMillis();
			try {
				if (Boxal.bInfFixedSleep) {
					Thread.sleep(Boxal.iInfFixedSleepLength);
				} else {
					// deltaTime runs from the last frame's end mark through update and paint. At
					// 40 ms the thread sleeps 60, and now is advanced by 60 so the next frame is
					// timed from the planned end. Above 100 ms it still sleeps 5 ms.
					deltaTime = now - mLastTime;
					if (deltaTime < TIME_PER_FRAME) {
						long diff = TIME_PER_FRAME - deltaTime;
						Thread.sleep(diff);
						now += diff;
					}else{
						Thread.sleep(5);
					}
				}
			} catch (Exception e) {
	    }

      mLastTime = now;

      // In callSerially mode the loop ends after one frame, and the method re-queues itself at the
      // bottom.
      quit = Boxal.bInfCallSerially;

      if (mQuit) {
        quit = true;
      }
    }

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
      this.mMidlet.destroyApp(true);
    }

    else if (Boxal.bInfCallSerially)
      Display.getDisplay(mMidlet).callSerially(this);
  }

  void setupScreenSize(Graphics g) {
    WIDTH = getWidth();
    HEIGHT = getHeight();
    WIDTH_2 = WIDTH / 2;
    HEIGHT_2 = HEIGHT / 2;
    // For a 960x540 screen, GAME_HEIGHT is 540 - 32 = 508 and GAME_HEIGHT_2 is 254.
    GAME_HEIGHT = HEIGHT - GameDefs.SOFTKEYS_HEIGHT;
    GAME_HEIGHT_2 = GAME_HEIGHT / 2;

    // if it's using double buffer, (re)create the buffer when it is missing
    // or its size no longer matches the screen.
    if (Boxal.bInfDoubleBuffer) {
      if (gBackBuffer == null || gBackBuffer.getWidth() != WIDTH
          || gBackBuffer.getHeight() != HEIGHT) {
        gBackBuffer = Image.createImage(WIDTH, HEIGHT);
      }
    }
  }

  public void showNotify() {
    onResume();
  }

  public void updateKeys() {
    // keyClicked holds a key for one frame only; keyPressed keeps it until keyReleased records a
    // release.
    mGameState.keyPressed = getKeyAction(mKeyToPress);
    mGameState.keyClicked = getKeyAction(mKeyToClick);
    mKeyToClick = 0;
    if (mKeyToRelease != 0) {
      mKeyToPress = 0;
    }
    mKeyToRelease = 0;
  }

  class UICallBack implements UIManager.CallBacks {
    /**
     * Music and vibration always report off to UIManager; sound follows GameState.soundOn.
     */
    public boolean isMusicOn() {
      return false;
    
    }
  
    public boolean isSoundOn() {
      return mGameState.soundOn;
    
    }
  
    public boolean isVibrateOn() {
      return false;
    
    }
  }

}
