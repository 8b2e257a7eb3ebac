package c2ma.android.jojofashion3.qvga.ads;

/**
 * Base class for scene elements.  
 *
 */
public abstract class BaseObject
{
	/** Needs to be removed from scene graph */
	public static final int FLAG_DELETE = 2;
	public static final int FLAG_DELETED = 2048;
	/** Needs update*/
	public static final int FLAG_DIRTY = 16;
	public static final int FLAG_DIRTY_FOCUS = 8192;
	public static final int FLAG_DRAWABLE = 32;
	/** Should be updated */
	public static final int FLAG_ENABLED = 4;
	/** Can be focused */
	public static final int FLAG_FOCUSABLE = 256;
	/** Is currently focused */
	public static final int FLAG_FOCUSED = 128;
	/** Object is initialized */
	public static final int FLAG_INITIALIZED = 64;
	/** Paints children before updates */
	public static final int FLAG_PAINT_CHILDREN_FIRST = 512;
	public static final int FLAG_SPRITE_CUT = 4096;
	/** Is visible */
	public static final int FLAG_VISIBLE = 8;
	/** Was focused */
	public static final int FLAG_WAS_FOCUSED = 1024;
	
	/** standard flags */
	public static final int INIT_FLAGS = 
		FLAG_ENABLED | FLAG_VISIBLE | FLAG_DIRTY | FLAG_DIRTY_FOCUS; 

	/**
	 * Holds FLAG_ constants, each a separate bit, so several can be set or cleared in one call.
	 */
	int mFlags;
	
	public BaseObject()
	{
		// New objects start enabled, visible and dirty for update and focus, but not initialized.
		mFlags = INIT_FLAGS; 
	}
	
	/** create copy of object */
	abstract BaseObject createCopy( BaseObject ret );
	
	/** Delete Object */
	void destroy()
	{	
		// Only sets the flag; nothing is detached from the scene graph here.
		setFlag( FLAG_DELETE );
	}
	
	/** Enable/disable update */
	public void enable(boolean flag)
	{
		if ( flag ) setFlag( FLAG_ENABLED );
		else unsetFlag( FLAG_ENABLED );
	}
	
	/** Enable/disable update and visibility */
	public void enableAndVisible(boolean flag)
	{
		enable( flag );
		visible( flag );
	}
	
	/** @return true if bit is set */
	boolean isFlag( int bit ) { return (mFlags & bit) != 0; }
	
	/** Set flag bit */
	void setFlag( int bit ) { mFlags |= bit; }
	
	/** Clear flag bit*/
	void unsetFlag( int bit ) { mFlags |= bit; mFlags ^= bit; }
	
	/**
	 * Makes changes to object.  Set visible/invisible
	 * @param flag True for visible
	 * @return Object upated
	 */
	public BaseObject visible( boolean flag )
	{
		if ( flag ) setFlag( FLAG_VISIBLE );
		else unsetFlag( FLAG_VISIBLE );
		// Returns this so calls can be chained.
		return this;
	}
}
