/*
 * Queues pointer events from the platform callbacks and replays them once per update into static
 * fields that game code polls. pointerPressed, pointerDragged and pointerReleased append (event,
 * x, y) triples to a ring buffer unless Boxal.bInfNoTouch is set, and onUpdate() drains it through
 * getBuffer(). A press records the drag origin. The PointerDragged checks measure movement from
 * that origin and reset it when they fire. The rectangle checks test the current position for the
 * current state.
 */
package c2ma.android.jojofashion3.wsvga.ads;

class TouchScreen 
{
    public static TouchScreen _self;
    static final int POINTER_NONE = 0;
    static final int POINTER_PRESSED = 1;
    static final int POINTER_RELEASED = 2;
    static final int POINTER_DRAGGED = 3;
    public static int _pointer_x;
    public static int _pointer_y;
    public static int _last_pointer_x;
    public static int _last_pointer_y;
    /**
     * Holds the POINTER_ constant delivered for this update, and POINTER_NONE once the queue is
     * empty.
     */
    public static int _pointer_state = POINTER_NONE;
    public static int _pointer_last_state = POINTER_NONE;
    public static boolean _mouse_first_move = true;
    public static boolean mouseDown=false;
    /**
     * When set, the next release is delivered as POINTER_NONE and the flag clears.
     */
    public static boolean ignoreNextRelease=false;
    
    static final int TOUCHSCREEN_GAME_MOVE_RADIUS = 30; 
    static final int TOUCHSCREEN_GAME_FIRST_MOVE_RADIUS = 25; 
    static final int TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN = 9; 
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    
    public final int NUM_STATES=10000;
    public int pointerStateBuffPosAdd=0;
	public int pointerStateBuffPosGet=0;
	/**
	 * Holds 10000 triples; its length is a multiple of 3, so a triple never straddles the wrap
	 * point.
	 */
	public int  pointerStateBuff[]=new int[NUM_STATES*3];
    
    
    /**
     * Vertical directions need more than 9 units of movement from the origin, horizontal ones more
     * than 30. UP fires when y has grown: origin 100 and now 112 give -12 < -9. A hit moves the
     * origin to the current point, so the next hit needs a fresh full distance.
     */
    public static boolean PointerDragged(int direction)
    {
    	if (_pointer_state == POINTER_DRAGGED)
    	{
    		switch (direction)
    		{
    		case UP:
    			if ((_last_pointer_y - _pointer_y) < -TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN)
    			{
    				resetDragState();
    				return true;
    			}
    			break;
    		case DOWN:
    			if ((_last_pointer_y - _pointer_y) > TOUCHSCREEN_GAME_MOVE_RADIUS_UP_DOWN)
    			{
    				resetDragState();
    				return true;
    			}
    			break;
    		case LEFT:
    			if ((_last_pointer_x - _pointer_x) < -TOUCHSCREEN_GAME_MOVE_RADIUS)
    			{
    				resetDragState();
    				return true;
    			}
    			break;
    		case RIGHT:
    			if ((_last_pointer_x - _pointer_x) > TOUCHSCREEN_GAME_MOVE_RADIUS)
    			{
    				resetDragState();
    				return true;
    			}
    			break;
    		}
    	}
    	return false;
    }
    public static boolean PointerDragged(int sx, int sy, int sw, int sh)
    {
        if (_pointer_state != POINTER_DRAGGED) return false;
        return PointerInRect(_pointer_x, _pointer_y, sx, sy, sw, sh);
    }
    public static boolean PointerInRect(int sx, int sy, int sw, int sh)
    {
    	return PointerInRect(_pointer_x,_pointer_y,sx, sy, sw, sh);
    }
    
    /**
     * Half-open test: sx 10 with sw 20 matches x 10 through 29.
     */
    public static boolean PointerInRect(int px,int py,int sx, int sy, int sw, int sh)
    {
    	if (px >= sx && px < sx + sw && py >= sy && py < sy + sh) return true;
        return false;
    }
    public static boolean PointerPressed(int sx, int sy, int sw, int sh)
    {
        if (_pointer_state != POINTER_PRESSED) return false;
        return PointerInRect(_pointer_x, _pointer_y, sx, sy, sw, sh);
    }
    public static boolean PointerReleased(int sx, int sy, int sw, int sh)
    {
        if (_pointer_state != POINTER_RELEASED) return false;
        return PointerInRect(_pointer_x, _pointer_y, sx, sy, sw, sh);
    }
    public static TouchScreen getInstance()
    {
        if (_self == null)
        {
            _self = new TouchScreen();
        }
        return _self;
    }
    /**
     * Positive when y has grown since the drag origin.
     */
    public static int getVerticalDistanceMoved()
    {
        return (_pointer_y - _last_pointer_y);
    }
    /**
     * Only drops the singleton; the static pointer fields keep their values.
     */
    public static void onDestroy()
    {
        _self = null;
    }
    public static void resetDragState()
    {
        _last_pointer_x = _pointer_x;
        _last_pointer_y = _pointer_y;
    }
    TouchScreen()
    {
    }
    
    public void addBuffer(int ev,int x,int y){
    	if(pointerStateBuffPosAdd>=pointerStateBuff.length ){
			pointerStateBuffPosAdd=0;		
		}
		pointerStateBuff[pointerStateBuffPosAdd++]=ev;	
		pointerStateBuff[pointerStateBuffPosAdd++]=x;
		pointerStateBuff[pointerStateBuffPosAdd++]=y;
    	
    }
    
    /**
     * Consumes entries until it reaches a press, a release or the newest drag, so a run of drags
     * collapses into the latest one while each press and release gets its own update.
     */
    public void getBuffer(){
    	boolean b=false;
    	do{
    		if(pointerStateBuffPosAdd!=pointerStateBuffPosGet){
    			
    			// The read position wraps only when there is data to read, matching the wrap in
    			// addBuffer.
    			if(pointerStateBuffPosGet>=pointerStateBuff.length){
    				pointerStateBuffPosGet=0;

    			}
    			_pointer_state = pointerStateBuff[pointerStateBuffPosGet++];
            	_pointer_x = pointerStateBuff[pointerStateBuffPosGet++];
            	_pointer_y = pointerStateBuff[pointerStateBuffPosGet++];	
    			
            	if(_pointer_state == POINTER_PRESSED){
            		mouseDown=true;
                    _mouse_first_move = true;
                    _last_pointer_x = _pointer_x;
                    _last_pointer_y = _pointer_y;        
            		b=true;
            	}
            	
            	if(_pointer_state == POINTER_RELEASED){
            		mouseDown=false;  
            		b=true;
            	}
            	
            	if(_pointer_state == POINTER_DRAGGED){
            		
            		if(pointerStateBuffPosGet==pointerStateBuffPosAdd){
            			b=true;
            		}
            		
            	}
            	if(ignoreNextRelease){
            		if(_pointer_state == POINTER_RELEASED){
            			ignoreNextRelease=false;            			
            			_pointer_state = POINTER_NONE;
            		}
            	}
    		}else{
    			_pointer_state = POINTER_NONE;
    			b=true;
    		}
    		
    	}while(!b);
    }
        
    /**
     * Positions are left unchanged, so any unread entries now read as POINTER_NONE at (0,0).
     */
    public void resetState()
    {
        _pointer_state = POINTER_NONE;
        
        for (int i=0;i<pointerStateBuff.length;i++){
        	pointerStateBuff[i]=0;
        }
    }    
    
    public void pointerDragged(int x, int y)
    {
    
    	if (!Boxal.bInfNoTouch){        
    		addBuffer(POINTER_DRAGGED, x, y);
        }
    
    }

   
    public void pointerPressed(int x, int y)
    {   

    	if (!Boxal.bInfNoTouch){    	
    		addBuffer(POINTER_PRESSED, x, y);
    	}       
    }
   
    public void pointerReleased(int x, int y)
    {
    	if (!Boxal.bInfNoTouch){    	
    		addBuffer(POINTER_RELEASED, x, y);
    	}
           
    }
   
    public void onUpdate()
    {
    	getBuffer();
    }
}
