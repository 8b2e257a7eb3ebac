/*
 * Queues pointer events as (state, x, y) triples in a ring buffer and replays them on each update
 * into static fields that the static query methods read. The input callbacks append to the buffer.
 * onUpdate calls getBuffer, which consumes entries up to a press, a release or the last pending
 * drag, so one frame sees at most one press or release. A press sets the anchor point that drag
 * tests measure from.
 */
package c2ma.android.jojofashion3.qhd.ads;

class TouchScreen {
  public static final int DOWN = 2;
  public static final int LEFT = 3;
  static final int POINTER_DRAGGED = 3;
  static final int POINTER_NONE = 0;
  static final int POINTER_PRESSED = 1;
  static final int POINTER_RELEASED = 2;
  public static final int RIGHT = 4;
  static final int TOUCHSCREEN_GAME_FIRST_MOVE_RADIUS = 25;
  static final int TOUCHSCREEN_GAME_MOVE_RADIUS = 30;
  static final int TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN = 9;
  public static final int UP = 1;
  public static int _last_pointer_x;
  public static int _last_pointer_y;
  public static int _pointer_x;
  public static int _pointer_y;
  public static TouchScreen _self;
  /**
   * The buffer holds this many triples, 30000 ints, so a triple never straddles the wrap point.
   */
  public final int NUM_STATES;
  public static int _pointer_state = 0;
  public static int _pointer_last_state = 0;
  public static boolean _mouse_first_move = true;
  public static boolean mouseDown = false;
  /**
   * When set, the next release read from the buffer is reported as state 0, and the flag is
   * cleared.
   */
  public static boolean ignoreNextRelease = false;
  public int pointerStateBuffPosAdd;
  public int pointerStateBuffPosGet;
  public int[] pointerStateBuff;

  static {
    TouchScreen._last_pointer_x = 0;
    TouchScreen._last_pointer_y = 0;
  }

  TouchScreen() {
    super();
    this.NUM_STATES = 10000;
    this.pointerStateBuffPosAdd = 0;
    this.pointerStateBuffPosGet = 0;
    this.pointerStateBuff = new int[30000];
  }

  /**
   * Type 1 is true when y has grown by more than 9 since the anchor, type 2 when y has shrunk by
   * more than 9, type 3 when x has grown by more than 30 and type 4 when x has shrunk by more than
   * 30. On a hit, the anchor moves to the current point, so the next hit needs a fresh movement.
   */
  public static boolean PointerDragged(int type) {
    boolean returnValue = false;
    if (TouchScreen._pointer_state == 3) {
      switch (type) {
        case 1:
          if ((TouchScreen._last_pointer_y - TouchScreen._pointer_y) < -9) {
            returnValue = true;
            TouchScreen.resetDragState();
          }
          break;
        case 2:
          if ((TouchScreen._last_pointer_y - TouchScreen._pointer_y) > 9) {
            returnValue = true;
            TouchScreen.resetDragState();
          }
          break;
        case 3:
          if ((TouchScreen._last_pointer_x - TouchScreen._pointer_x) < -30) {
            returnValue = true;
            TouchScreen.resetDragState();
          }
          break;
        case 4:
          if ((TouchScreen._last_pointer_x - TouchScreen._pointer_x) > 30) {
            returnValue = true;
            TouchScreen.resetDragState();
          }
          break;
      }
    }
    return returnValue;
  }

  public static boolean PointerDragged(int x, int y, int w, int h) {
    return (TouchScreen._pointer_state == 3) && (TouchScreen.PointerInRect(TouchScreen._pointer_x, TouchScreen._pointer_y, x, y, w, h));
  }

  public static boolean PointerInRect(int x, int y, int w, int h) {
    return TouchScreen.PointerInRect(TouchScreen._pointer_x, TouchScreen._pointer_y, x, y, w, h);
  }

  /**
   * Half-open test: a rectangle at x 10 with width 5 contains x 10 to 14 but not x 15.
   */
  public static boolean PointerInRect(int xp, int yp, int x, int y, int w, int h) {
    return (xp >= x) && (xp < (x + w)) && (yp >= y) && (yp < (y + h));
  }

  public static boolean PointerPressed(int x, int y, int w, int h) {
    return (TouchScreen._pointer_state == 1) && (TouchScreen.PointerInRect(TouchScreen._pointer_x, TouchScreen._pointer_y, x, y, w, h));
  }

  public static boolean PointerReleased(int x, int y, int w, int h) {
    return (TouchScreen._pointer_state == 2) && (TouchScreen.PointerInRect(TouchScreen._pointer_x, TouchScreen._pointer_y, x, y, w, h));
  }

  public static TouchScreen getInstance() {
    if (TouchScreen._self == null) {
      TouchScreen._self = new TouchScreen();
    }
    return TouchScreen._self;
  }

  /**
   * Positive when the pointer's y has grown since the last press or drag hit.
   */
  public static int getVerticalDistanceMoved() {
    return TouchScreen._pointer_y - TouchScreen._last_pointer_y;
  }

  public static void onDestroy() {
    TouchScreen._self = null;
  }

  public static void resetDragState() {
    TouchScreen._last_pointer_x = TouchScreen._pointer_x;
    TouchScreen._last_pointer_y = TouchScreen._pointer_y;
  }

  public void addBuffer(int state, int x, int y) {
    boolean bFail = true;
    while (bFail) {
      // Wraps only before writing a triple; because the length is a multiple of 3, all three
      // writes stay inside the array.
      if (this.pointerStateBuffPosAdd >= this.pointerStateBuff.length) {
        this.pointerStateBuffPosAdd = 0;
      }
      int[] iArr = this.pointerStateBuff;
      int i = this.pointerStateBuffPosAdd;
      this.pointerStateBuffPosAdd = i + 1;
      iArr[i] = state;
      iArr = this.pointerStateBuff;
      i = this.pointerStateBuffPosAdd;
      this.pointerStateBuffPosAdd = i + 1;
      iArr[i] = x;
      iArr = this.pointerStateBuff;
      i = this.pointerStateBuffPosAdd;
      this.pointerStateBuffPosAdd = i + 1;
      iArr[i] = y;
      bFail = false;
    }
  }

  public void getBuffer() {
    boolean done = false;
    while (!done) {
      if (this.pointerStateBuffPosAdd != this.pointerStateBuffPosGet) {
        if (this.pointerStateBuffPosGet >= this.pointerStateBuff.length) {
          this.pointerStateBuffPosGet = 0;
        }
        int[] iArr = this.pointerStateBuff;
        int i = this.pointerStateBuffPosGet;
        this.pointerStateBuffPosGet = i + 1;
        TouchScreen._pointer_state = iArr[i];
        iArr = this.pointerStateBuff;
        i = this.pointerStateBuffPosGet;
        this.pointerStateBuffPosGet = i + 1;
        TouchScreen._pointer_x = iArr[i];
        iArr = this.pointerStateBuff;
        i = this.pointerStateBuffPosGet;
        this.pointerStateBuffPosGet = i + 1;
        TouchScreen._pointer_y = iArr[i];
        // A press stops the read, marks the pointer down and sets the anchor to the pressed point.
        if (TouchScreen._pointer_state == 1) {
          TouchScreen.mouseDown = true;
          TouchScreen._mouse_first_move = true;
          TouchScreen._last_pointer_x = TouchScreen._pointer_x;
          TouchScreen._last_pointer_y = TouchScreen._pointer_y;
          done = true;
        }
        if (TouchScreen._pointer_state == 2) {
          TouchScreen.mouseDown = false;
          done = true;
        }
        // Drags are merged: reading continues through consecutive drags and stops at the last
        // pending one, so only the newest position is seen.
        if ((TouchScreen._pointer_state == 3) && (this.pointerStateBuffPosGet == this.pointerStateBuffPosAdd)) {
          done = true;
        }
        if ((TouchScreen.ignoreNextRelease) && (TouchScreen._pointer_state == 2)) {
          TouchScreen.ignoreNextRelease = false;
          TouchScreen._pointer_state = 0;
        }
      } else {
        // With nothing queued, the state reads as none (0).
        TouchScreen._pointer_state = 0;
        done = true;
      }
    }
  }

  public void onUpdate() {
    getBuffer();
  }

  public void pointerDragged(int x, int y) {
    // Events are dropped while Boxal.bInfNoTouch is set.
    if (!Boxal.bInfNoTouch) {
      addBuffer(3, x, y);
    }
  }

  public void pointerPressed(int x, int y) {
    if (!Boxal.bInfNoTouch) {
      addBuffer(1, x, y);
    }
  }

  public void pointerReleased(int x, int y) {
    if (!Boxal.bInfNoTouch) {
      addBuffer(2, x, y);
    }
  }

  public void resetState() {
    TouchScreen._pointer_state = 0;
    for (int i = 0; i < this.pointerStateBuff.length; i++) {
      this.pointerStateBuff[i] = 0;
    }
  }
}
