/*
 * Full-screen canvas that runs the game loop. onInit sizes the screen and creates GameState, then
 * drives update, key polling and repaint either on its own thread or through callSerially, as a
 * Boxal flag chooses. Key and pointer callbacks store key codes and timestamps, pass touches to
 * TouchScreen and set the fire and back flags on GameState. updateKeys turns the stored codes into
 * action numbers once per frame. paint draws GameState into an optional back buffer and copies
 * that to the screen. quit only sets a flag; the loop checks it after a pass, then releases
 * resources and destroys the midlet.
 */
package c2ma.android.jojofashion3.wxga.ads;

import c2ma.android.UIManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable {
  /**
   * Target frame length of 100 ms, which gives 10 frames per second.
   */
  public static final long TIME_PER_FRAME = 1000 / 10; 
  
  public GameMidlet mMidlet;
  public Thread mThread = null;
  long mLastTime = 0;
  public boolean mQuit = false;
  GameState mGameState;
  /**
   * Static counter, reset in the constructor and raised once per loop pass.
   */
  public static long mFrame;
  boolean firstPaint = true;  
  boolean restoreScreen = true;
  public static int WIDTH = -1;
  public static int HEIGHT = -1;
  public static int WIDTH_2 = -1;
  public static int HEIGHT_2 = -1;

  /** Game Height (Without the softkey). */
  public static int GAME_HEIGHT = -1;
  /** Game Height / 2 */
  public static int GAME_HEIGHT_2 = -1;
  public static long touchTimePressed;
  public static long touchTimeDragged;
  public static long touchTimeReleased;
  public static Image gBackBuffer = null;
  boolean rotation = false;
  /**
   * Held code, kept until a release is seen in updateKeys; mKeyToClick lasts for one frame only.
   */
  int mKeyToPress;
  int mKeyToClick;
  int mKeyToRelease;
  public int mLastKey;
  /**
   * Decimal number made of the last six digit keys 1–9 pressed.
   */
  public int cheatCode = 0;
  long deltaTime = 0;

  public long lastTimePressed = 0;
  
  public GameCanvas(GameMidlet midlet) {
    mMidlet = midlet;
    setFullScreenMode(true);
    mFrame = 0;
  }

  // Actions: 1 left, 2 right, 3 up, 4 down, 5 fire, 6 back, 7 other key, 8 settings key
  public int getKeyAction(final int keyCode) {
    // The translated code feeds both getGameAction and the fallback switch below.
    int code = Boxal.translateKeyCode(this, keyCode);
    

    int action = 0;

    // An invalid code makes getGameAction throw; the catch leaves action at 0, so the fallback by
    // raw code decides.
    try {
      action = getGameAction(code);
    } catch (final Exception e) {
    }

    switch (action) {
      case Canvas.UP:
        action = 3;
        break;
      case Canvas.LEFT:
        action = 1;
        break;
      case Canvas.RIGHT:
        action = 2;
        break;
      case Canvas.DOWN:
        action = 4;
        break;
      case Canvas.FIRE:
        action = 5;
        break;
      default:
        // Keypad fallback: 2/4/6/8/5 act as directions and fire, and codes 1000 and 1001 map to
        // fire and back.
        switch (code) {
          case Canvas.KEY_NUM2:
            action = 3;
            break;
          case Canvas.KEY_NUM4:
            action = 1;
            break;
          case Canvas.KEY_NUM6:
            action = 2;
            break;
          case Canvas.KEY_NUM8:
            action = 4;
            break;
          case Canvas.KEY_NUM5:
            action = 5;
            break;
          case 1000:
            action = 5;
            break;
          case 1001:
            action = 6;
            break;  
          default:
            if (code == -11) {
              action = 6;
            } else if (code == -6) {
              // The -6 key counts as settings; in state 5 it also opens the settings rollout, at
              // most once per 500 ms through lastTimePressed.
              action = 8;
              
              if(GameState.getInstance().mState == 5) {
                if(System.currentTimeMillis() - lastTimePressed > 500) {
                  UIManager.get().doRolloutSettings();
                  lastTimePressed = System.currentTimeMillis();
                }
              }
            } else if (code != 0){
              action = 7;
            } else {
              action = 0;
            }
        }
        break;
    }

    return action;
  }

  public void quit() {
    mQuit = true;
  }

  @Override
  public void keyPressed(int keyCode) {
    // While rotation is set the key is not stored, but cheat digits are still collected below.
    if (!rotation ) {
      
      // UI keys go to processUIKey and are then also stored as normal keys.
      if(UIManager.isUIkey(keyCode)) mGameState.processUIKey(keyCode);
      
      
      System.out.println("keyCode = " + keyCode );
      
      
      mKeyToPress = keyCode;
      mKeyToClick = keyCode;
            
      if(getKeyAction(mKeyToPress) == 5) {
        mGameState.firePressed = true;
      }
      
      if(getKeyAction(mKeyToPress) == 6) {
        mGameState.backPressed = true;
      }      
    }

      // Subtracting '0' maps '1'..'9' to 1..9; '0' gives 0 and is left out. After 3,3,8,1,7,4 the
      // value is 338174, and one more 5 gives 3381745 % 1000000 = 381745.
      keyCode -= 0x30;

      if (keyCode > 0 && keyCode <= 9) {
        cheatCode = (cheatCode * 10) + keyCode;

        cheatCode = cheatCode % 1000000;
      }
  }

  @Override
  public void keyReleased(int keyCode) {
    mKeyToRelease = keyCode;
  }
  
  @Override
  protected void pointerDragged(int x, int y) {
    touchTimeDragged = System.currentTimeMillis();

    // Touches are passed on only after pointerPressed has set touchScreenOn, which
    // Boxal.bInfNoTouch prevents.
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

  void onPause() {
    if (mGameState != null) {
      mGameState.onPause();
    }
  }

  void onResume() {
  }

  @Override
  public void showNotify() {
    onResume();
  }

  @Override
  public void hideNotify() {
    // With this flag set the app keeps running while hidden instead of pausing.
    if(Boxal.bInfIgnoreHideNotify) return;
    
    onPause();
  }

  void setupScreenSize(final Graphics g) {

    WIDTH = getWidth();
    HEIGHT = getHeight();
    WIDTH_2 = WIDTH / 2;
    HEIGHT_2 = HEIGHT / 2;
    // Playfield height without the softkey bar, e.g. 768 - 64 = 704.
    GAME_HEIGHT = HEIGHT - GameDefs.SOFTKEYS_HEIGHT;
    GAME_HEIGHT_2 = GAME_HEIGHT / 2;


    // The back buffer is made only with double buffering on, and made again only when the screen
    // size changes.
    if (Boxal.bInfDoubleBuffer&& (gBackBuffer == null || gBackBuffer.getWidth() != WIDTH || gBackBuffer.getHeight() != HEIGHT)) {
      gBackBuffer = Image.createImage(WIDTH, HEIGHT);
    }
  }

  /**
   * Must run before the loop and before key events, because run, updateKeys and the key handlers
   * use mGameState.
   */
  public void onInit() {

    setupScreenSize(null);
    mGameState = new GameState(this);
    mGameState.onInit();
    // In callSerially mode run makes one pass per call and schedules itself again at its end.
    if (Boxal.bInfCallSerially) {
      Display.getDisplay(mMidlet).callSerially(this);
    }
    else {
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

  @Override
  public void paint(Graphics g) {
    try {

      // The size is measured again on the first paint, which also rebuilds the back buffer if the
      // size has changed.
      if (firstPaint == true) {
        firstPaint = false;
        setupScreenSize(g);
      }

      if(Boxal.watchDogTick()) {
        onPause();
      }
      
      // In watchdog mode the update runs here in paint instead of in run.
      if (Boxal.bInfUseWatchdog && mGameState != null) {
        mGameState.onUpdate();
      }
      
      Graphics targetG = g;

      if (gBackBuffer != null) {
        targetG = gBackBuffer.getGraphics();
      }
      
      
      
      if (mGameState != null) {
        mGameState.onPaint(targetG);
      }

   
      
      if (gBackBuffer != null) {

        g.drawImage(gBackBuffer, 0, 0, 0);
      }  
      
      // Fills the strip below the forced height with black: screen 800 and forced 768 give a 32 px
      // strip at y = 768.
      if(Boxal.bInfForceSize && Boxal.bInfFillFullscreen) {
        int screenH = super.getHeight();
        int screenW = super.getWidth();

        int h = screenH-Boxal.iInfForcedHeight;
       
        if( h> 0) {
          g.setColor(0);

          g.setClip(0, 0, screenW, screenH);
          g.fillRect(0, Boxal.iInfForcedHeight, screenW, h);
        }
      }
      
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void run() {

    boolean done = false;

    while (done == false) {

      try {
        if (!rotation) {
          if (!Boxal.bInfUseWatchdog) {
            mGameState.onUpdate();
          }
        }

      }

      catch (Exception e) {
        e.printStackTrace();
      }

      updateKeys();

      mFrame++;

      repaint();
      serviceRepaints();

      long time = System.currentTimeMillis();

      try {
        if (Boxal.bInfFixedSleep) {
          Thread.sleep(Boxal.iInfFixedSleepLength);
        } else {
          // Time since the last pass, e.g. 40 ms gives a 60 ms sleep, and time moves on by 60 so
          // mLastTime matches the frame end; a slow frame still sleeps 5 ms.
          deltaTime = (time - mLastTime);

          if (deltaTime < TIME_PER_FRAME) {
            Thread.sleep(TIME_PER_FRAME - deltaTime);
            time += TIME_PER_FRAME - deltaTime;
          } else {
            Thread.sleep(5);
          }
        }
      } catch (Exception e) {
      }

      mLastTime = time;

      // In callSerially mode the loop stops after one pass.
      done = Boxal.bInfCallSerially;

      if (mQuit) {
        done = true;
      }
    }

    // Shutdown order: GameState, resources, back buffer and touch state, then Boxal.stopAll and
    // destroyApp.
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
          } catch (final Exception e) {
            e.printStackTrace();
          }
          
          Boxal.stopAll();

          mMidlet.destroyApp(true);
        }
        
    if (Boxal.bInfCallSerially && !mQuit) {
      Display.getDisplay(mMidlet).callSerially(this);
    }

  }

  
  public void updateKeys() {
    // keyPressed repeats each frame while a key is held, and keyClicked reports it for one frame;
    // a release clears the held key only after this read, so a quick tap still shows for one
    // frame.
    mGameState.keyPressed = getKeyAction(mKeyToPress);
    
    mGameState.keyClicked = getKeyAction(mKeyToClick);
    mKeyToClick = 0;
    
    if(mKeyToRelease != 0) {
      mKeyToPress = 0;
    }
    
    mKeyToRelease = 0;
  }
  
  
  /**
   * Reports music and vibration as always off to UIManager; sound follows GameState.soundOn.
   */
  class UICallBack implements UIManager.CallBacks{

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
