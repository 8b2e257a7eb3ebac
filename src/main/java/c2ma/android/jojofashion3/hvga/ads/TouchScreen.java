/*
 * Queues touch events and replays them to the game one frame at a time. The pointer callbacks
 * append state, x and y triples to a ring buffer, and onUpdate drains it into the static pointer
 * fields that the static query methods test. A press or release ends the drain, so each is seen
 * for a whole frame, while consecutive drags are consumed up to the newest. The queue lives on the
 * getInstance singleton, but the pointer fields are static and outlive onDestroy.
 */
package c2ma.android.jojofashion3.hvga.ads;

class TouchScreen
{
	final static int TOUCHSCREEN_GAME_FIRST_MOVE_RADIUS = 25;
	/**
	 * Horizontal drag threshold in pixels for PointerDragged(dir); the vertical one below is
	 * smaller.
	 */
	final static int TOUCHSCREEN_GAME_MOVE_RADIUS = 30;
	final static int TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN = 9;

	final static int POINTER_NONE = 0;
	final static int POINTER_PRESSED = 1;
	final static int POINTER_RELEASED = 2;
	final static int POINTER_DRAGGED = 3;
	public static final int UP = 1;
	public static final int DOWN = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;

	public static int _pointer_x = 0;// new pointer touch coordinates
	public static int _pointer_y = 0;
	public static int _last_pointer_x = 0;// last pointer click coordinates  used to calculate the scroll if you drag the mouse
	public static int _last_pointer_y = 0;
	public static int _pointer_state = POINTER_NONE;
	public static int _pointer_last_state = POINTER_NONE;
	public static boolean _mouse_first_move = true;
	public static boolean mouseDown =false;
	public static boolean ignoreNextRelease = false;


	public final int NUM_STATES = 10000;// number of stored pointer events

	public int pointerStateBuffPosAdd;
	public int pointerStateBuffPosGet;
	/**
	 * Its length is a multiple of 3, so a triple never straddles the wrap point in addBuffer or
	 * getBuffer.
	 */
	public int pointerStateBuff[] = new int[NUM_STATES*3];   // state, x and y for each stored event

	public static TouchScreen _self = null;

	TouchScreen()
	{

	}

	/**
	 * Reports a drag past the threshold since the reference point: with last y 100 and y 112, the
	 * difference -12 is below -9, so UP is true. A match moves the reference to the current point,
	 * so the next report needs fresh movement.
	 */
	public static boolean PointerDragged(int dir)
	{
		if( _pointer_state == POINTER_DRAGGED )
		{
			boolean result = false;
			switch(dir)
			{
			case UP:
				if ( (_last_pointer_y - _pointer_y) < -TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN )
					result = true;
				break;
			case DOWN:
				if ( (_last_pointer_y - _pointer_y) > TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN )
					result = true;
				break;
			case LEFT:
				if( (_last_pointer_x - _pointer_x) < -TOUCHSCREEN_GAME_MOVE_RADIUS )
					result = true;
				break;

			case RIGHT:
				if( (_last_pointer_x - _pointer_x) >  TOUCHSCREEN_GAME_MOVE_RADIUS)
					result = true;
				break;
			}
			if(result)
				resetDragState();
			return result;
		}
		return false;
	}

	public static boolean PointerDragged(int x, int y, int width, int height)
	{
		if( _pointer_state == POINTER_DRAGGED )
		{
			// Tests only where the pointer is, not how far it moved.
			return PointerInRect(_pointer_x, _pointer_y, x, y, width, height);
		}
		return false;
	}

	public static boolean PointerInRect( int x_clip, int y_clip, int width_clip, int height_clip )
	{
		return PointerInRect(_pointer_x, _pointer_y, x_clip, y_clip, width_clip, height_clip);
	}

	public static boolean PointerInRect( int x, int y, int x_clip, int y_clip, int width_clip, int height_clip )
	{
		// Left and top edges are inclusive, right and bottom exclusive: width 10 at x 0 covers 0
		// to 9.
		return ( ( ( x >= x_clip ) && ( x < x_clip + width_clip ) ) && ( ( y >= y_clip ) && ( y < y_clip + height_clip ) ) );
	}

	public static boolean PointerPressed(int x, int y, int width, int height)
	{
		if( _pointer_state == POINTER_PRESSED )
		{
			return (_pointer_x >= x && _pointer_x < (x + width)) && (_pointer_y >= y && _pointer_y < (y + height));
		}
		return false;
	}

	public static boolean PointerReleased(int x, int y, int width, int height)
	{
		if( _pointer_state == POINTER_RELEASED )
		{
			return (_pointer_x >= x && _pointer_x < (x + width)) && (_pointer_y >= y && _pointer_y < (y + height));
		}
		return false;
	}

	public static TouchScreen getInstance(){
		if(_self == null){
			_self = new TouchScreen();
		}
		return _self;
	}

	public static int getVerticalDistanceMoved()
	{
		return _pointer_y - _last_pointer_y;
	}

	public static void onDestroy(){
		_self = null;
	}


	public static void resetDragState()
	{
		_last_pointer_x = _pointer_x;
		_last_pointer_y = _pointer_y;
	}

	public void addBuffer(int pointerer_state, int x, int y){

		// The index wraps to 0 before writing, always at a triple boundary.
		if(pointerStateBuffPosAdd >= pointerStateBuff.length){
			pointerStateBuffPosAdd = 0;
		}
		pointerStateBuff[pointerStateBuffPosAdd++] = pointerer_state;
		pointerStateBuff[pointerStateBuffPosAdd++] = x;
		pointerStateBuff[pointerStateBuffPosAdd++] = y;

	}

	/**
	 * With nothing queued the state becomes POINTER_NONE; a press also resets the reference point
	 * used by the drag tests.
	 */
	public void getBuffer(){
		boolean bDone = false;
		do{
			if(pointerStateBuffPosAdd != pointerStateBuffPosGet){
				if(pointerStateBuffPosGet >= pointerStateBuff.length){
					pointerStateBuffPosGet = 0;
				}
				_pointer_state = pointerStateBuff[pointerStateBuffPosGet++];
				_pointer_x = pointerStateBuff[pointerStateBuffPosGet++];
				_pointer_y = pointerStateBuff[pointerStateBuffPosGet++];

				if(_pointer_state == POINTER_PRESSED){
					mouseDown = true;
					_mouse_first_move = true;
					_last_pointer_x = _pointer_x;
					_last_pointer_y = _pointer_y;
					bDone = true;
				}
				if(_pointer_state == POINTER_RELEASED){
					mouseDown = false;
					bDone = true;
				}
				if(_pointer_state == POINTER_DRAGGED){
					// A drag ends the drain only when it is the last queued event, so several
					// drags in one frame collapse to the newest position.
					if(pointerStateBuffPosGet == pointerStateBuffPosAdd){
						bDone = true;
					}
				}

				// The first release after ignoreNextRelease is set is reported as POINTER_NONE and
				// clears the flag, though mouseDown still becomes false.
				if(ignoreNextRelease){
					if(_pointer_state  == POINTER_RELEASED){
						ignoreNextRelease = false;
						_pointer_state = POINTER_NONE;
					}
				}



			}else{
				_pointer_state = POINTER_NONE;
				bDone = true;
			}
		}while(!bDone);
	}

	public void onUpdate(){
		getBuffer();
	}
	public void pointerDragged(int x, int y) {

		// Events are dropped while Boxal.bInfNoTouch is set.
		if(!Boxal.bInfNoTouch){
			addBuffer(POINTER_DRAGGED, x, y);
		}
	}
	public void pointerPressed(int x, int y) {
		if(!Boxal.bInfNoTouch){
			addBuffer(POINTER_PRESSED, x, y);
		}
	}
	public void pointerReleased(int x, int y) {
		if(!Boxal.bInfNoTouch){
			addBuffer(POINTER_RELEASED, x, y);
		}
	}

	/**
	 * Zeroes the buffer but keeps both indices, so any unread entries are later read as
	 * POINTER_NONE at (0, 0).
	 */
	public void resetState() {
		_pointer_state = POINTER_NONE;
		for(int i =0 ; i < pointerStateBuff.length;i++){
			pointerStateBuff[i] = POINTER_NONE;
		}
	}


}
