/*
 * Queues raw pointer events in a ring buffer of (state, x, y) triples and replays them into static
 * fields that game code queries. The pointer callbacks append through addBuffer(), and onUpdate()
 * drains through getBuffer() up to the next press, release or final drag. The static Pointer*
 * helpers test the resulting state against rectangles or drag thresholds. The drag origin in
 * _last_pointer_x/y is set on a press and moved by resetDragState() each time a directional drag
 * fires.
 */
package c2ma.android.jojofashion3.qvga.ads;

class TouchScreen {
	//the number of pointer states that the touch screen buffers
	public final int NUM_STATES = 10000;
	public int pointerStateBuffPosAdd=0;
	public int pointerStateBuffPosGet=0;
	/**
	 * Holds NUM_STATES triples; 30000 is a multiple of 3, so the wrap checks never split a triple.
	 */
	public int[] pointerStateBuff = new int[NUM_STATES*3];

	static final int POINTER_NONE = 0;
	static final int POINTER_PRESSED = 1;
	static final int POINTER_RELEASED = 2;
	static final int POINTER_DRAGGED = 3;

	public static final int DOWN = 2;
	public static final int UP = 1;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;

	public static int _pointer_state = POINTER_NONE;
	static final int TOUCHSCREEN_GAME_MOVE_RADIUS = 30;
	static final int TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN = 9;
	static final int TOUCHSCREEN_GAME_FIRST_MOVE_RADIUS = 25;
	public static int _pointer_last_state = POINTER_NONE;
	public static int _pointer_x;
	public static int _pointer_y;
	public static int _last_pointer_x;
	public static int _last_pointer_y;
	public static boolean _mouse_first_move = true;
	public static boolean mouseDown = false;
	public static boolean ignoreNextRelease = false;
	public static TouchScreen _self;

	/**
	 * Creates the shared instance on first use; onDestroy() drops it so the next call builds a
	 * fresh buffer, while the static pointer fields keep their values.
	 */
	public static TouchScreen getInstance() {
		if (_self == null) 
			_self = new TouchScreen();
		return _self;
	}

	public static void onDestroy() {
		_self = null;
	}

    TouchScreen()
    {
	}

	public void addBuffer( int state, int pointer_x, int pointer_y )
	{
		if ( pointerStateBuffPosAdd >= pointerStateBuff.length )
			pointerStateBuffPosAdd = 0;
		
		pointerStateBuff[ pointerStateBuffPosAdd++ ] = state;
		pointerStateBuff[ pointerStateBuffPosAdd++ ] = pointer_x;
		pointerStateBuff[ pointerStateBuffPosAdd++ ] = pointer_y;
	}
	
	/**
	 * Consumes triples until it reaches a press or a release, or a drag that is the last queued
	 * entry; earlier drags are overwritten, so only the newest position in a run of drags
	 * survives. An empty queue yields POINTER_NONE.
	 */
	public void getBuffer( )
	{
		boolean break_point = false;
		do
		{
			// take new pointer state
			if ( pointerStateBuffPosAdd != pointerStateBuffPosGet )
			{
				if ( pointerStateBuffPosGet >= pointerStateBuff.length  )
					pointerStateBuffPosGet = 0;
				
				_pointer_state = pointerStateBuff[ pointerStateBuffPosGet++ ];
				_pointer_x = pointerStateBuff[ pointerStateBuffPosGet++ ];
				_pointer_y = pointerStateBuff[ pointerStateBuffPosGet++ ];

				if (_pointer_state == POINTER_PRESSED)
				{
					mouseDown  = true;
					_mouse_first_move = true;
					// A press sets the drag origin that PointerDragged() and
					// getVerticalDistanceMoved() measure from.
					_last_pointer_x = _pointer_x;
					_last_pointer_y = _pointer_y;
					break_point = true;
				}
				if (_pointer_state == POINTER_RELEASED)
				{
					mouseDown  = false;
					break_point = true;
				}
				if (_pointer_state == POINTER_DRAGGED )
				{
					if ( pointerStateBuffPosGet == pointerStateBuffPosAdd )
						break_point = true;
				}

				// A swallowed release still clears mouseDown, but callers see POINTER_NONE.
				if ( ignoreNextRelease && _pointer_state == POINTER_RELEASED )
				{
	        		ignoreNextRelease = false;
	        		_pointer_state = POINTER_NONE;
				}
					
			}
			else
			{
				_pointer_state = POINTER_NONE;
				break_point = true;
			}
		}
		while ( break_point == false );
	}
	
	public void onUpdate() {
		getBuffer();
	}

    public void pointerDragged(int x, int y) {
    	// While Boxal.bInfNoTouch is set, touches are dropped.
    	if (!Boxal.bInfNoTouch) {
    		addBuffer(POINTER_DRAGGED, x, y);
    	}
    }
    
    public void pointerPressed(int x, int y) {
    	if (!Boxal.bInfNoTouch) {
    		addBuffer(POINTER_PRESSED, x, y);
    	}
    }

    public void pointerReleased(int x, int y) {
    	if (!Boxal.bInfNoTouch) {
    		addBuffer(POINTER_RELEASED, x, y);
    	}
    }

	/**
	 * Compares the current point with the drag origin: UP fires when y has grown by more than 9,
	 * DOWN when y has shrunk by more than 9, LEFT when x has grown by more than 30 and RIGHT when
	 * x has shrunk by more than 30. Example: origin y 100 and current y 112 give 100 - 112 = -12 <
	 * -9, so UP is true and the origin moves to 112, and a further drag must cover the radius
	 * again.
	 */
	public static boolean PointerDragged( int direction )
	{
		
		if ( TouchScreen._pointer_state == POINTER_DRAGGED )
		{
			switch ( direction )
			{
				case UP:
				if ( TouchScreen._last_pointer_y - TouchScreen._pointer_y < -TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN )
				{
					TouchScreen.resetDragState();
					return true;
				}
				break;
				case DOWN:
				if ( TouchScreen._last_pointer_y - TouchScreen._pointer_y > TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN )
				{
					TouchScreen.resetDragState();
					return true;
				}
				break;
				case LEFT:
				if ( TouchScreen._last_pointer_x - TouchScreen._pointer_x < -TOUCHSCREEN_GAME_MOVE_RADIUS )
				{
					TouchScreen.resetDragState();
					return true;
				}
				break;
				case RIGHT:
				if ( TouchScreen._last_pointer_x - TouchScreen._pointer_x > TOUCHSCREEN_GAME_MOVE_RADIUS )
				{
					TouchScreen.resetDragState();
					return true;
				}
				break;
			}
		}
		
		return false;
	}

	public static boolean PointerPressed( int x, int y, int w, int h )
	{
		return ( TouchScreen._pointer_state == POINTER_PRESSED &&
		PointerInRect( _pointer_x, _pointer_y, x, y, w, h ) );
	}
	
	public static boolean PointerReleased( int x, int y, int w, int h )
	{
		return ( TouchScreen._pointer_state == POINTER_RELEASED &&
		PointerInRect( _pointer_x, _pointer_y, x, y, w, h ) );
	}

	public static boolean PointerInRect( int x, int y, int w, int h )
	{
		return PointerInRect( _pointer_x, _pointer_y, x, y, w, h );
	}
	
	/**
	 * Half-open test: x through x+w-1 and y through y+h-1 count as inside.
	 */
	public static boolean PointerInRect( int check_x, int check_y, int x, int y, int w, int h )
	{
		return ( ( check_x >= x && check_x < x + w ) &&
		( check_y >= y && check_y < y + h ) );
	}
	
	public static void resetDragState()
	{
		_last_pointer_x = TouchScreen._pointer_x;
		_last_pointer_y = TouchScreen._pointer_y;		
	}

	public static boolean PointerDragged( int x, int y, int w, int h )
	{
		return ( TouchScreen._pointer_state == POINTER_DRAGGED &&
		PointerInRect( _pointer_x, _pointer_y, x, y, w, h ) );
	}

	 /**
	  * Positive when y has increased since the drag origin.
	  */
	 public static int getVerticalDistanceMoved() {
		return TouchScreen._pointer_y - TouchScreen._last_pointer_y;
	}


	/**
	 * Zeros the queued entries and sets the state to NONE, but leaves the read and write indices
	 * where they are.
	 */
	public void resetState()
	{
		_pointer_state = POINTER_NONE;
		
		// reset pointer state entirely
		for ( int counter = 0; counter < pointerStateBuff.length; counter++ )
			pointerStateBuff[ counter ] = 0;		
	}
}
