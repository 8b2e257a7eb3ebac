/*
 * Runs the game on a full-screen canvas: run updates GameState, turns buffered key codes into
 * actions, repaints and paces frames to about 100 ms. Depending on platform flags, the loop runs
 * on its own thread or as a callSerially callback that does one pass and queues itself again.
 * paint can draw through a back buffer sized by setupScreenSize, and it pauses the game on a
 * watchdog tick or on entering rotation. Key and pointer handlers buffer codes and times or
 * forward to TouchScreen. Static fields publish the screen size.
 */
package c2ma.android.jojofashion3.hvga.ads;

import c2ma.android.UIManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable 
{
	/**
	 * Set by setupScreenSize and -1 before then; GAME_HEIGHT leaves out the softkey bar, e.g.
	 * HEIGHT 320 gives 288.
	 */
	public static int WIDTH = -1, HEIGHT = -1;
	public static int WIDTH_2 = -1;
	public static int HEIGHT_2 = -1;
	public static int GAME_HEIGHT = -1;
	public static int GAME_HEIGHT_2 = -1;
	public static Image gBackBuffer = null;

	/**
	 * Raw key codes held between input events and updateKeys: a click lasts one frame, a press
	 * lasts until a release is seen.
	 */
	int mKeyToPress;
	int mKeyToClick;
	int mKeyToRelease;
	GameState mGameState;
	
	public int mLastKey;
	public Thread mThread = null;
	public GameMidlet mMidlet;
	long mLastTime = 0;
	public static long mFrame;
	public boolean mQuit = false;
	public static final long TIME_PER_FRAME = 100;
	boolean firstPaint = true;
	boolean restoreScreen = true;
	boolean rotation = false;
	/**
	 * Keeps the last six digits typed, using keys 1 to 9 only.
	 */
	public int cheatCode = 0;

	long deltaTime = 0;
	
	public static long touchTimePressed = 0;
	public static long touchTimeReleased = 0;
	public static long touchTimeDragged = 0;

	public long lastTimePressed = 0;
	
	
	public GameCanvas(GameMidlet midlet) 
	{
		mMidlet = midlet;
		setFullScreenMode(true);
		
		mFrame = 0;
	}

	/**
	 * Maps a key code to an action number: 1 left, 2 right, 3 up, 4 down, 5 fire, 6 back, 8 for
	 * -6, 7 for any other nonzero key and 0 for none. Key codes 50, 56, 52, 54 and 53 also act as
	 * arrows and fire, and 1000 and 1001 act as 5 and 6.
	 */
	public int getKeyAction(int keyCode) 
	{
		int keyAction = 1;
		keyCode = Boxal.translateKeyCode(this, keyCode);

		int gameAction = 0;

		// getGameAction may throw on unknown codes; the action then stays 0, and the key code
		// switch below decides.
		try {
			gameAction = getGameAction(keyCode);
		} catch (Exception ex) {
		}

		switch (gameAction) 
		{
			case Canvas.RIGHT:
				keyAction = 2;
				break;
			case Canvas.LEFT:
				keyAction = 1;
				break;
			case Canvas.UP:
				keyAction = 3;
				break;
			case Canvas.DOWN:
				keyAction = 4;
				break;
			case Canvas.FIRE:
				keyAction = 5;
				break;
			default:
				switch(keyCode)
				{
					default:
						if(keyCode == -11)
						{
							keyAction = 6;
						}
						else if(keyCode == -6)
						{
							keyAction = 8;
							
							// getKeyAction runs several times for one key (twice in keyPressed and
							// twice per frame in updateKeys), so the 500 ms gate stops the
							// settings rollout from firing repeatedly in state 5.
							if(GameState.getInstance().mState == 5)
							{								
								if((System.currentTimeMillis() - lastTimePressed) > 500)
								{
									UIManager.get().doRolloutSettings();
									lastTimePressed = System.currentTimeMillis();
								}
							}
						}
						else if(keyCode != 0)
						{
							keyAction = 7;
						}
						else
						{
							keyAction = 0;
						}
						
						break;
						
					case 50:
						keyAction = 3;
						break;

					case 56:
						keyAction = 4;
						break;
						
					case 52:
						keyAction = 1;
						break;

					case 54:
						keyAction = 2;
						break;
						
					case 53:
						keyAction = 5;
						break;	
						
					case 1000:
						keyAction = 5;	
						break;
						
					case 1001:
						keyAction = 6;	
						break;
				}
				break;						
		}

		return keyAction;
	}

	@Override
	public void hideNotify() 
	{
		if(!Boxal.bInfIgnoreHideNotify)
		{
			onPause();
		}
	}

	@Override
	public void keyPressed(int keyCode) 
	{				
		// While the screen is rotated, keys are not buffered, but digits still feed the cheat
		// code.
		if(!rotation)
		{
			if(UIManager.isUIkey(keyCode))
			{
				mGameState.processUIKey(keyCode);
			}
			
			System.out.println("keyCode = " + keyCode);
			
			mKeyToPress = keyCode;
			mKeyToClick = keyCode;
			
			if (getKeyAction(mKeyToPress) == 5)
			{
				mGameState.firePressed = true;
			}
			if (getKeyAction(mKeyToPress) == 6)
			{
				mGameState.backPressed = true;
			}
		}
		
		// Digit keys arrive as codes 48 to 57, and 0 is skipped. Typing 3, 3, 8 gives 3, 33, 338,
		// and the modulo keeps only the last six digits.
		int number = keyCode - 48;
		
		if(number > 0 && number <= 9)
		{
			cheatCode = number + (cheatCode * 10);
			cheatCode %= 1000000;
		}
	}

	@Override
	public void keyReleased(int keyCode) 
	{
		mKeyToRelease = keyCode;
	}

	public void quit() 
	{
		mQuit = true;
	}

	public void onInit() 
	{
		setupScreenSize(null);

		// GameState must exist before the thread or the callSerially call starts, since run uses
		// it at once.
		mGameState = new GameState(this);
		
		mGameState.onInit();

		if (Boxal.bInfCallSerially) 
		{
			Display.getDisplay(mMidlet).callSerially(this);
		} 
		else 
		{
			mThread = new Thread(this);
			mThread.start();
		}
				
		// ui init
		UIManager.useSocial();
		
		UIManager.useAbout();
		
		UIManager.usePurpleIcons();
		
		UIManager.start(new UICallBack());
		
		UIManager.load(WIDTH, HEIGHT);
		
		UIManager.get().setAnalytics(true);		
	}

	void onPause() 
	{
		if (mGameState != null) 
		{
			mGameState.onPause();
		}
	}

	void onResume() 
	{

	}

	@Override
	public void paint(Graphics g) 
	{
		try 
		{
			if(firstPaint)
			{
				firstPaint = false;
				
				setupScreenSize(g);
			}
			
			if(Boxal.watchDogTick())
			{
				onPause();
			}
			
			// While rotation is reported, the game pauses once on entering that state and nothing
			// is drawn.
			if(Boxal.checkRotation(this, g))
			{
				if (!rotation) 
				{
					onPause();
				}

				rotation = true;
			}
			else
			{
				// Nothing here sets restoreScreen back to true, so this resize happens only on the
				// first unrotated paint.
				if(restoreScreen)
				{
					restoreScreen = false;
					
					setupScreenSize(g);
				}
				
				rotation = false;

				// With the watchdog option, game updates run here in paint instead of in run.
				if (Boxal.bInfUseWatchdog) 
				{
					if (mGameState != null) 
					{
						mGameState.onUpdate();
					}
				}
				
				Graphics bbg;
				
				if(gBackBuffer != null)
				{
					bbg = gBackBuffer.getGraphics();
				}
				else
				{
					bbg = g;
				}
				
				if (mGameState != null) 
				{
					mGameState.onPaint(bbg);
				}
				
				// When a back buffer exists, the frame is drawn into it and then copied to the
				// screen with one drawImage.
				if(gBackBuffer != null)
				{
					g.drawImage(gBackBuffer, 0, 0, 0);
				}
				
				if(Boxal.bInfForceSize)
				{
					if(Boxal.bInfFillFullscreen)
					{
						// When the forced height is smaller than the canvas, the strip below it is
						// filled black.
						int availHeight = super.getHeight() - Boxal.iInfForcedHeight;
										
						if(availHeight > 0)
						{						
							g.setColor(0);
							g.setClip(0, 0, super.getWidth(), super.getHeight());
							g.fillRect(0, Boxal.iInfForcedHeight, super.getWidth(), availHeight);
						}
					}
				}
			}
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Converts the buffered codes to actions for this frame. Example: a key pressed before frame 1
	 * and released before frame 3 shows as keyPressed in frames 1 to 3, and as keyClicked in frame
	 * 1 only.
	 */
	public void updateKeys() 
	{
		mGameState.keyPressed = getKeyAction(mKeyToPress);
		mGameState.keyClicked = getKeyAction(mKeyToClick);

		mKeyToClick = 0;

		if (mKeyToRelease != 0) 
		{
			mKeyToPress = 0;
		}

		mKeyToRelease = 0;
	}

	@Override
	public void run() 
	{
		// In callSerially mode each call runs one frame, exits, and queues the next frame at the
		// end.
		boolean exit = false;

		while (!exit) 
		{
			try 
			{
				if (!rotation) 
				{
					if (!Boxal.bInfUseWatchdog) 
					{
						mGameState.onUpdate();
					}
				}
			} 
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
			
			// Keys are updated after the game update, so each update reads the actions set at the
			// end of the previous pass.
			updateKeys();
			
			mFrame++;
			
			repaint();
			// serviceRepaints blocks until the pending paint has run, so updates and painting do
			// not overlap.
			serviceRepaints();

			long currTime = System.currentTimeMillis();

			if (Boxal.bInfFixedSleep) 
			{
				try 
				{
					Thread.sleep(Boxal.iInfFixedSleepLength);
				} 
				catch (Exception ex) 
				{
				}
			} 
			else 
			{
				// Sleeps for whatever is left of 100 ms since the last frame mark. For example, a
				// 30 ms frame sleeps 70 ms and moves the mark forward by 100 ms. Frames longer
				// than 100 ms still sleep 5 ms.
				deltaTime = currTime - mLastTime;

				if (deltaTime < TIME_PER_FRAME) 
				{
					try 
					{
						Thread.sleep(TIME_PER_FRAME - deltaTime);
						currTime += TIME_PER_FRAME - deltaTime;
					} 
					catch (Exception e) 
					{
					}
				} 
				else 
				{
					try 
					{
						Thread.sleep(5);
					} 
					catch (Exception e) 
					{
					}
				}
			}

			mLastTime = currTime;

			if (Boxal.bInfCallSerially) 
			{
				exit = true;
			}

			if (mQuit) 
			{
				exit = true;
			}
		}

		// On quit, the game state, resources, back buffer and touch screen are released before the
		// midlet is destroyed.
		if (mQuit) 
		{
			try 
			{
				Tools.println("quit");

				if (mGameState != null) 
				{
					mGameState.onDestroy();
					mGameState = null;
				}

				GameResourceMgr.onDestroy();
				gBackBuffer = null;
				TouchScreen.onDestroy();
			} 
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
			
			Boxal.stopAll();

			mMidlet.destroyApp(true);
		} 
		else 
		{
			if (Boxal.bInfCallSerially) 
			{
				Display.getDisplay(mMidlet).callSerially(this);
			}
		}
	}

	void setupScreenSize(Graphics g)
	{
		WIDTH = getWidth();
		HEIGHT = getHeight();
		WIDTH_2 = WIDTH / 2;
		HEIGHT_2 = HEIGHT / 2;		
		GAME_HEIGHT = HEIGHT - GameDefs.SOFTKEYS_HEIGHT;
		GAME_HEIGHT_2 = GAME_HEIGHT / 2;
		
		if(Boxal.bInfDoubleBuffer)
		{
			// The back buffer is recreated only when double buffering is on and the buffer is
			// missing or differs in size from the canvas.
			if(gBackBuffer == null || gBackBuffer.getWidth() != WIDTH || gBackBuffer.getHeight() != HEIGHT)
			{
				gBackBuffer = Image.createImage(WIDTH, HEIGHT);
			}
		}		
	}
	
	@Override
	public void showNotify() 
	{
		onResume();
	}

	// ui callbacks
	class UICallBack implements UIManager.CallBacks
	{
		/**
		 * Tells UIManager that music and vibration are always off, and reads the sound setting
		 * from the game state.
		 */
		public boolean isMusicOn() 
		{			
			return false;
		}
		
		public boolean isSoundOn() 
		{
			return mGameState.soundOn;
		}
		
		public boolean isVibrateOn() 
		{
			return false;
		}
	}
	
	@Override
	protected void pointerDragged(int x, int y) 
	{
		touchTimeDragged = System.currentTimeMillis();
		
		if(mGameState.touchScreenOn)
		{
			TouchScreen.getInstance().pointerDragged(x, y);
		}
	}

	@Override
	protected void pointerPressed(int x, int y) 
	{
		touchTimePressed = System.currentTimeMillis();
		
		// Any press turns touch mode on unless the no-touch flag is set; drags and releases are
		// forwarded only once touch mode is on.
		if(!Boxal.bInfNoTouch)
		{
			mGameState.touchScreenOn = true;
		}
		
		if(mGameState.touchScreenOn)
		{
			TouchScreen.getInstance().pointerPressed(x, y);
		}
	}

	@Override
	protected void pointerReleased(int x, int y) 
	{
		touchTimeReleased = System.currentTimeMillis();
		
		if(mGameState.touchScreenOn)
		{
			TouchScreen.getInstance().pointerReleased(x, y);
		}
	}
}
