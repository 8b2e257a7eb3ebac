package c2ma.android.jojofashion3.wsvga.ads;

public abstract class BaseObject
{
	public static final int FLAG_DELETE	= 1 << 1;
	public static final int FLAG_ENABLED	= 1 << 2;

	/** True if object should or has already been removed. */
	public static final int FLAG_DELETED	= 1 << 11;

	/** Object is visible. */
	public static final int FLAG_VISIBLE	= 1 << 3;

	/** Object was changed. */
	public static final int FLAG_DIRTY		= 1 << 4;

	/** True if object is drawable. */
	public static final int FLAG_DRAWABLE	= 1 << 5;

	/** True if object was initialized. */
	public static final int FLAG_INITIALIZED	= 1 << 6;

	/** True if object has the focus. */
	public static final int FLAG_FOCUSED	= 1 << 7;

	/** True if object is focusable. */
	public static final int FLAG_FOCUSABLE	= 1 << 8;

	/** For containers. True if all children should be painted first. */
	public static final int FLAG_PAINT_CHILDREN_FIRST	= 1 << 9;

	/** True if object has had the focus. */
	public static final int FLAG_WAS_FOCUSED	= 1 << 10;

	/** Sprite flag only. True if the sprite has to be cut. */
	public static final int FLAG_SPRITE_CUT	= 1 << 12;

	public static final int FLAG_DIRTY_FOCUS	= 1 << 13;

	/**
	 * New objects start dirty, dirty-focused, visible and enabled, but not initialized, drawable
	 * or focusable.
	 */
	public static final int INIT_FLAGS = FLAG_DIRTY_FOCUS | FLAG_DIRTY | FLAG_VISIBLE | FLAG_ENABLED;

	int mFlags = INIT_FLAGS;

	abstract BaseObject createCopy(BaseObject dst);

	/** marks the object for deletion */
	void destroy()
	{
		setFlag(FLAG_DELETE);
	}

	public void enable(boolean yes)
	{
		if (yes)
			setFlag(FLAG_ENABLED);
		else
			unsetFlag(FLAG_ENABLED);
	}

	public void enableAndVisible(boolean yes)
	{
		enable(yes);
		visible(yes);
	}

	/**
	 * True if any bit of the mask is set, not only if all of them are.
	 */
	boolean isFlag(int flag)
	{
		return (mFlags & flag) != 0;
	}

	void setFlag(int flag)
	{
		mFlags = mFlags | flag;
	}

	void unsetFlag(int flag)
	{
		// Setting the bits first means the XOR always clears them, whether or not they were set. A
		// mask clears several flags at once.
		mFlags = mFlags | flag;
		mFlags = mFlags ^ flag;
	}

	public BaseObject visible(boolean yes)
	{
		if (yes)
			setFlag(FLAG_VISIBLE);
		else
			unsetFlag(FLAG_VISIBLE);
		return this;
	}
}
