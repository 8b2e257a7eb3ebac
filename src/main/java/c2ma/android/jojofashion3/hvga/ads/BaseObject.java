package c2ma.android.jojofashion3.hvga.ads;

/**
 * Base for objects and properties. Status lives in the mFlags bit set, and each FLAG_ constant is
 * a single distinct bit.
 */
public abstract class BaseObject
{
	
	/**
	 * New objects start visible, enabled and dirty, with a focus callback pending.
	 */
	public static final int INIT_FLAGS = BaseObject.FLAG_VISIBLE| BaseObject.FLAG_ENABLED| BaseObject.FLAG_DIRTY_FOCUS|BaseObject.FLAG_DIRTY;
	
	//	status
	int			mFlags				= INIT_FLAGS;
	//	if is not active = draw and focus only if DELETED flag is unset
	public static final int FLAG_DELETED			= 0x0800;
	//	tells whether we're gonna callback onFocus() this frame
	public static final int FLAG_DIRTY_FOCUS			= 0x2000;
	public static final int FLAG_SPRITE_CUT			= 0x1000;
	public static final int FLAG_DIRTY			= 0x0010;
	//	property didn't callback since last focus
	public static final int FLAG_WAS_FOCUSED			= 0x0400;
	//	flag to paint children first
	public static final int FLAG_PAINT_CHILDREN_FIRST	= 0x0200;
	//	prop has focus
	public static final int FLAG_FOCUSED				= 0x0080;
	//	is focusable (has...childs)
	public static final int FLAG_FOCUSABLE				= 0x0100;
	//	callback delete	to property
	public static final int FLAG_DELETE				= 0x0002;
	//	property is enabled
	public static final int FLAG_ENABLED				= 0x0004;
	//	is visible
	public static final int FLAG_VISIBLE				= 0x0008;
	/**
	 * if the object is a super class like GameObject it should have the initialize flag so GameSprite
	 * knows not to initialize logic elements
	 * */
	public static final int	FLAG_INITIALIZED= 0x0040;
	//	only allow drawing of object keep in mind that this is different than enabled
	public static final int FLAG_DRAWABLE			= 0x0020;

	
	void setFlag( int flag )
	{
		mFlags |= flag;
	}
	/**
	 * OR then XOR clears exactly the given bits and leaves the rest alone, the same as mFlags &
	 * ~flag. Example: 0x001C with flag 0x0004 gives 0x001C, then 0x0018.
	 */
	void unsetFlag( int flag )
	{
		//	set bits which we want to unset (the rest will stay the same)
		mFlags |= flag;
		//	unset all flagbits which we want to unset
		//	ie then rest are the bits we didnt want to unset
		mFlags ^= flag;
	}
	
	/**
	 * True if any of the given bits is set, not all of them, when flag combines several bits.
	 */
	boolean isFlag( int flag )
	{
		// returns true if mFlags & flag is satisfied
		return ( mFlags & flag ) != 0;
	}
	
	public void enable( boolean enable )
	{
		if( enable )
		{
			setFlag( FLAG_ENABLED );
		}
		else
		{
			unsetFlag( FLAG_ENABLED );
		}
	}
	
	/**
	 * Returns this so that calls can be chained.
	 */
	public BaseObject visible( boolean visible )
	{
		if( visible )
		{
			setFlag( FLAG_VISIBLE );
		}
		else
		{
			unsetFlag( FLAG_VISIBLE );
		}
		return this;
	}
	
	public void enableAndVisible( boolean is )
	{
		enable( is );
		visible( is );
	}
	
	/**
	 * The implementations shown fill o when it is non-null, otherwise create a new instance, and
	 * return it.
	 */
	abstract BaseObject createCopy( BaseObject o );
	
	/**
	 * Only sets FLAG_DELETE; nothing is released here.
	 */
	void destroy()
	{
		setFlag( FLAG_DELETE );
	}
}
