/*
 * Attaches a timed behaviour to a game object, driven by one onUpdate call per update. TYPE_MOVER
 * slides the object from its position at onInit to end over stepsNum updates, then notifies the
 * listener and destroys the object if destroyAtEnd is set. TYPE_DESTROY destroys the object once
 * mTime has been counted down by frame time. The mover keeps its running position in start and its
 * per-update increment in step, both prepared in onInit.
 */
package c2ma.android.jojofashion3.installer.ads;

public class ObjectExtension extends GameProperty
{
    public static final byte TYPE_MOVER = 1;
    public static final byte TYPE_DESTROY = 2;
    
    public byte mType = TYPE_MOVER;
    
    // mover
    public Vector2i start = new Vector2i();
    public Vector2i step = new Vector2i();
    public Vector2i end = new Vector2i();
    public int stepsNum;
    
    UiListener listener;
    public boolean destroyAtEnd = false;
    /**
     * Chaining setter; destroyAtEnd only affects TYPE_MOVER.
     */
    ObjectExtension destroyAtEnd( boolean b)
    {
        destroyAtEnd = b;
        return this;
    }
     
    public long mTime;
    
    /**
     * Mover to local position (x, y) over steps updates.
     */
    ObjectExtension( int x, int y, int steps)
    {
        end.set( x, y); stepsNum =steps;
         mType = TYPE_MOVER;
         
         mHashType = 44;
    }
     /**
      * Destroys its object after t units of GameState frame time.
      */
     ObjectExtension( long t)
    {
         mTime = t;
         mType = TYPE_DESTROY;
         mHashType = 44;
    }
 
    ObjectExtension setListener( UiListener l)
    {
        listener = l;
        return this;
    }
    /**
     * Copies all settings, including the progress held in start and stepsNum, into o or into a new
     * instance; the copy refers to the same listener.
     */
    BaseObject createCopy( BaseObject o)
	{
		ObjectExtension ext = ( ObjectExtension) o;
		if ( ext == null)
		{
			ext = new ObjectExtension( 0, 0, 0);
		}
		ext.mType = mType;
		ext.start.set( start.x, start.y);
		ext.end.set( end.x, end.y);
		ext.step.set( step.x, step.y);
		ext.stepsNum = stepsNum;
		ext.mTime = mTime;
		ext.listener = listener;
		ext.destroyAtEnd = destroyAtEnd;
		
		return ext;
	}
    void onInit( GameObject o)
    {
         if ( mType == TYPE_MOVER)
         {
             start.set( o.getLocalXY());
             
             // The distance is converted with toFP before dividing so fractional steps are kept,
             // and toInt converts the position back when it is applied.
             step.set( end.x - start.x, end.y - start.y);
             step.toFP();
             step.div( stepsNum);            
             start.toFP();
         }
    } 
    void onUpdate( GameObject o)
    {
        switch( mType)
        {
          
            case TYPE_MOVER:
                // moving
            if ( stepsNum >= 0)
            {
                // With stepsNum 2, the object is placed at start, then at start plus step, and on
                // the third update it snaps to end; stepsNum then becomes -1, so later updates do
                // nothing.
                if ( stepsNum-- > 0)
                {
                    o.setLocalXY( Vector2i.toInt( start.x), Vector2i.toInt( start.y));
                    start.add( step);
                }
                else
                {
                     o.setLocalXY( end.x, end.y);
                     // Message 104 tells the listener the move has finished.
                     if ( listener != null) listener.onMessage( o, 104);
                     
                     if ( destroyAtEnd)
                     {
                          o.destroy();
                     }
                 
                  }
             }
             break;
              
            case TYPE_DESTROY:
                  // An mTime of 0 or less never triggers destruction.
                  if ( mTime > 0)
                  {
                        mTime -= GameState.getInstance().mFrameTime;
                        if ( mTime <= 0)
                        {
                            o.destroy();
                        }
                  }
                    
                  break;
              }
       }
 
}
