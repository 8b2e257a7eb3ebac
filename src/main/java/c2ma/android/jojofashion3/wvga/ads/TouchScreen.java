/*
 * Queues touch events from the pointer callbacks in a ring buffer. onUpdate drains the queue into
 * static pointer state, which the static query methods read, so a state holds until the next
 * onUpdate. Drag gestures are measured from an anchor that a press sets and that each reported
 * swipe moves. getInstance keeps one instance until onDestroy drops it.
 */
package c2ma.android.jojofashion3.wvga.ads;

class TouchScreen {
	
	public static final int LEFT=3;
	public static final int RIGHT=4;
	public static final int UP=1;
	public static final int DOWN=2;
	
	static final int POINTER_NONE=0;
	static final int POINTER_PRESSED=1;
	static final int POINTER_RELEASED=2;
	static final int POINTER_DRAGGED=3;
	/**
	 * Stores a state, x and y for each event, so NUM_STATES events fit.
	 */
	public int[] pointerStateBuff;
	public final int NUM_STATES=10000;
	
	public static int _pointer_state=POINTER_NONE;
	public static int _pointer_last_state=POINTER_NONE;
	public static int _pointer_x;
	public static int _pointer_y;
	public static int _last_pointer_x;
	public static int _last_pointer_y;
	public static TouchScreen _self;
	
	public int pointerStateBuffPosAdd,pointerStateBuffPosGet;
	static final int TOUCHSCREEN_GAME_FIRST_MOVE_RADIUS=25;
	static final int TOUCHSCREEN_GAME_MOVE_RADIUS=30;
	static final int TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN=9;
	
	public static boolean _mouse_first_move=true;
	
	public static boolean mouseDown=false;
	public static boolean ignoreNextRelease=false;
	TouchScreen(){
		pointerStateBuffPosAdd=pointerStateBuffPosGet=0;
		pointerStateBuff=new int[NUM_STATES*3];
	}
	/**
	 * LEFT is true once x has grown by more than 30 since the anchor and RIGHT once x has shrunk
	 * by more than 30; UP and DOWN test y the same way with a threshold of 9. An anchor of 100
	 * with x at 140 gives -40, so LEFT holds and the anchor moves to 140.
	 */
	public static boolean PointerDragged(int nDirection){
		if (_pointer_state!=POINTER_DRAGGED)
			return false;

		switch (nDirection){
			case LEFT:
			{
				if ((_last_pointer_x - _pointer_x) < -TOUCHSCREEN_GAME_MOVE_RADIUS) {
					resetDragState();
					return true;
				}				
			}
			break;
			case RIGHT:
			{
				if ((_last_pointer_x - _pointer_x) > TOUCHSCREEN_GAME_MOVE_RADIUS) {
					resetDragState();
					return true;
				}
			}
			break;
			case UP:
			{
				if ((_last_pointer_y - _pointer_y) < -TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN) {
					resetDragState();
					return true;
				}
			}
			break;
			case DOWN:
			{
				if ((_last_pointer_y - _pointer_y) > TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN) {
					resetDragState();
					return true;
				}
			}
			break;	
		}
		return false;
	}
	public static boolean PointerDragged(int nX, int nY,int nWidth,int nHeight){	
		if (_pointer_state!=POINTER_DRAGGED)
			return false;

		return PointerInRect(_pointer_x,_pointer_y,nX,nY,nWidth,nHeight);
	}
	public static boolean PointerInRect(int nX, int nY,int nWidth,int nHeight) { 
			return PointerInRect(_pointer_x,_pointer_y, nX, nY, nWidth, nHeight); 
	}
	/**
	 * Bounds are half-open: a rect at x 10 with width 20 holds x 10 to 29, but not 30.
	 */
	public static boolean PointerInRect(int nPointerX, int nPointerY,int nX, int nY, int nWidth, int nHeight){
		return(nPointerX>=nX &&
				nPointerX<nX+nWidth &&
				nPointerY>=nY&&
				nPointerY<nY+nHeight);
	}
	public static boolean PointerPressed(int nX,int nY,int nWidth,int nHeight){
		if (_pointer_state!=POINTER_PRESSED)
			return false;
		return PointerInRect(_pointer_x,_pointer_y,nX,nY,nWidth,nHeight);
		
	}
	public static boolean PointerReleased(int nX,int nY,int nWidth,int nHeight){
		if (_pointer_state!=POINTER_RELEASED)
			return false;
		return PointerInRect(_pointer_x,_pointer_y,nX,nY,nWidth,nHeight);
	}
	public static TouchScreen getInstance(){
		if (_self==null)
			_self=new TouchScreen();
		return _self;
	}
	
	public static int getVerticalDistanceMoved() {
		return (_pointer_y - _last_pointer_y);
	}
	public static void onDestroy(){
		_self=null;
	}
	public static void resetDragState(){
		_last_pointer_x=_pointer_x;
		_last_pointer_y=_pointer_y;
	}
	/**
	 * The buffer length is a multiple of 3, so the wrap to 0 never splits a triple.
	 */
	public void addBuffer(int p_state,int p_x,int p_y) {
			if (pointerStateBuffPosAdd >= pointerStateBuff.length)
				pointerStateBuffPosAdd = 0;
			pointerStateBuff[pointerStateBuffPosAdd++] = p_state;
			pointerStateBuff[pointerStateBuffPosAdd++] = p_x;
			pointerStateBuff[pointerStateBuffPosAdd++] = p_y;		
	}
	/**
	 * Reads events until a press or release is read, so each one gets its own update, or until the
	 * queue is empty. A drag that is not the last queued entry is passed over.
	 */
	public void getBuffer() {
		boolean bExit = false;
		do {
			// Equal read and write positions mean the queue is empty, and the state becomes NONE.
			if (pointerStateBuffPosAdd != pointerStateBuffPosGet) {
				if (pointerStateBuffPosGet >= pointerStateBuff.length)
					pointerStateBuffPosGet = 0;

				_pointer_state = pointerStateBuff[pointerStateBuffPosGet++];
				_pointer_x = pointerStateBuff[pointerStateBuffPosGet++];
				_pointer_y = pointerStateBuff[pointerStateBuffPosGet++];
				

				if (_pointer_state == POINTER_PRESSED) {
					mouseDown = true;
					_mouse_first_move=true;
					_last_pointer_x=_pointer_x;
					_last_pointer_y=_pointer_y;
					bExit = true;
				}
				if (_pointer_state == POINTER_RELEASED) {
					mouseDown = false;
					bExit = true;
				}
				if (_pointer_state == POINTER_DRAGGED) {
					if (pointerStateBuffPosGet == pointerStateBuffPosAdd)
						bExit = true;
				}	

				// A flagged release still ends the drain and clears mouseDown, but it reads as
				// NONE, and only once.
				if (ignoreNextRelease) {
					if (_pointer_state == POINTER_RELEASED) {
						ignoreNextRelease = false;
						_pointer_state = POINTER_NONE;
					}
				}
			} else {
				_pointer_state=TouchScreen.POINTER_NONE;
				bExit = true;
			}
		}while(!bExit);
	}

	public void onUpdate(){
		getBuffer();
	}
	public void pointerDragged(int p_x, int p_y) {
		// While Boxal.bInfNoTouch is set, events are dropped.
		if(!Boxal.bInfNoTouch)
		addBuffer(POINTER_DRAGGED,p_x,p_y);
	}
	public void pointerPressed(int p_x, int p_y) {
		if(!Boxal.bInfNoTouch)
		addBuffer(POINTER_PRESSED,p_x,p_y);
	}	
	public void pointerReleased(int p_x, int p_y) {
		if(!Boxal.bInfNoTouch)
		addBuffer(POINTER_RELEASED,p_x,p_y);
	}
	/**
	 * The indexes are kept, so entries still pending read back as zeros, which is POINTER_NONE.
	 */
	public void resetState(){
		_pointer_state=POINTER_NONE;
		for (int i=0; i<pointerStateBuff.length;i++)
			pointerStateBuff[i]=0;
	}
}
