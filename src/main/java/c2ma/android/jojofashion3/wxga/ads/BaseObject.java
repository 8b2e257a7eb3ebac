/*
 * Base for game objects and properties that keeps a bit set of state flags in mFlags, starting
 * from INIT_FLAGS. Subclasses supply createCopy, while enable, visible and destroy only set or
 * clear bits that other code reads back through isFlag.
 */
package c2ma.android.jojofashion3.wxga.ads;

public abstract class BaseObject {

	public static final int FLAG_DELETE = 2;
	public static final int FLAG_ENABLED = 4;
	public static final int FLAG_VISIBLE = 8;
	public static final int FLAG_DIRTY = 16;
	public static final int FLAG_DRAWABLE = 32;
	public static final int FLAG_INITIALIZED = 64;
	public static final int FLAG_FOCUSED = 128;
	public static final int FLAG_FOCUSABLE = 256;
	public static final int FLAG_PAINT_CHILDREN_FIRST = 512;
	public static final int FLAG_WAS_FOCUSED = 1024;
	public static final int FLAG_DELETED = 2048;
	public static final int FLAG_SPRITE_CUT = 4096;
	public static final int FLAG_DIRTY_FOCUS = 8192;

	/**
	 * The sum acts as a bitwise OR because each flag is a distinct power of two: 8 + 16 + 8192 + 4
	 * = 8220.
	 */
	public static final int INIT_FLAGS = FLAG_VISIBLE + FLAG_DIRTY + FLAG_DIRTY_FOCUS + FLAG_ENABLED;
	int mFlags = INIT_FLAGS;

	abstract BaseObject createCopy(BaseObject obj);

	void destroy() {
		setFlag(FLAG_DELETE);
	}

	public void enable(boolean on) {
		if (on)
			setFlag(FLAG_ENABLED);
		else
			unsetFlag(FLAG_ENABLED);
	}

	public void enableAndVisible(boolean on) {
		enable(on);
		visible(on);
	}

	/**
	 * True if any bit of the mask is set, so a combined mask such as FLAG_ENABLED + FLAG_VISIBLE
	 * passes when either one is on.
	 */
	boolean isFlag(int flag) {
		boolean hasFlag = (mFlags & flag) != 0;
		return hasFlag;
	}

	void setFlag(int flag) {
		mFlags |= flag;
	}

	void unsetFlag(int flag) {
		mFlags |= flag;
		mFlags ^= flag; // set first so that the toggle always clears the flag
	}

	/**
	 * Returns this so that calls can be chained.
	 */
	public BaseObject visible(boolean on) {
		if (on)
			setFlag(FLAG_VISIBLE);
		else
			unsetFlag(FLAG_VISIBLE);
		return this;
	}

}
