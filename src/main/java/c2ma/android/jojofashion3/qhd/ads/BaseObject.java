package c2ma.android.jojofashion3.qhd.ads;

/**
 * The Class BaseObject.
 */
public abstract class BaseObject
{
	
	/**
	 * Flags.
	 */
	public static final int FLAG_DELETE 	= (1 << 1);
	
	/**
	 * Enabled by default.
	 */
	public static final int FLAG_ENABLED 	= (1 << 2);
	
	/**
	 * Visible by default
	 */
	public static final int FLAG_VISIBLE 	= (1 << 3);
	
	
	/**
	 * Init flags.
	 */
	public static final int INIT_FLAGS 		= FLAG_ENABLED | FLAG_VISIBLE | BaseObject.FLAG_DIRTY | BaseObject.FLAG_DIRTY_FOCUS;
									
	/**
	 * INIT_FLAGS above uses this and FLAG_DIRTY_FOCUS. Both are compile-time constants, so their
	 * values are already known there whatever the order of these lines.
	 */
	public static final int FLAG_DIRTY 			= (1 << 4);
	
	public static final int FLAG_DRAWABLE			= (1 << 5);
	
	public static final int FLAG_INITIALIZED		= ( 1 << 6 );
	
	public static final int FLAG_FOCUSED			= ( 1<<7 );
	
	public static final int FLAG_FOCUSABLE			= (1<<8);
	
	public static final int FLAG_PAINT_CHILDREN_FIRST = ( 1<<9);
	
	/**
	 * was focused in the last frame.
	 */
	public static final int FLAG_WAS_FOCUSED		=  (1<<10);
	
	/**
	 * was deleted
	 */
	public static final int FLAG_DELETED				= (1<<11);
	
	public static final int FLAG_SPRITE_CUT			= ( 1<<12 );
	
	
	public static final int FLAG_DIRTY_FOCUS			= ( 1<<13);
	/**
	 * The m flags.
	 */
	int mFlags = INIT_FLAGS;

	
	
	/**
	 * Copy of.
	 * 
	 * @param child
	 *            the child
	 * @return the base object
	 */
	abstract BaseObject createCopy(BaseObject child);

	/**
	 * Destroy.
	 */
	void destroy()
	{
		// Sets FLAG_DELETE, not FLAG_DELETED; the two are separate bits.
		setFlag(FLAG_DELETE);
	}

	/**
	 * Enable.
	 * 
	 * @param enable
	 *            the enable
	 */
	public void enable(boolean enable)
	{
		if (enable)
		{
			setFlag(FLAG_ENABLED);
		} else
		{
			unsetFlag(FLAG_ENABLED);
		}
	}

	
	/**
	 * Both flags move together, whereas enable(true) alone leaves a hidden object hidden.
	 */
	public void enableAndVisible(boolean what)
	{
		enable(what);
		visible(what);
	}
	/**
	 * Compare flag with the corresponding bit in the instance 
	 * @param flag
	 * @return true if flag bit is up.
	 */
	boolean isFlag(int flag)
	{
		// When flag holds several bits, this is true if any one of them is set.
		return (mFlags & flag) != 0;
	}

	/**
	 * Sets flag.
	 * 
	 * @param flag
	 *            the flag
	 */
	void setFlag(int flag)
	{
		mFlags|=flag;
	}

	/**
	 * unset flag.
	 * 
	 * @param flag
	 *            the flag
	 */
	void unsetFlag(int flag)
	{
		// set the bits first so the xor always clears them
		mFlags |= flag;
		mFlags ^= flag;
	}

	/**
	 * Visible.
	 * 
	 * @param vis
	 *            the vis
	 * @return the base object
	 */
	public BaseObject visible(boolean vis)
	{
		if (vis)
		{
			setFlag(FLAG_VISIBLE);
		} else
		{
			unsetFlag(FLAG_VISIBLE);
		}
		// Returns this so calls can be chained.
		return this;
	}


}
