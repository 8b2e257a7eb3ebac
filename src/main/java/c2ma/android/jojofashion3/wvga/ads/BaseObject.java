/*
 * Keeps a bit set of state flags and gives helpers to test, set and clear bits. enable and visible
 * each toggle one bit, enableAndVisible does both, visible returns the object so calls can be
 * chained, and destroy only marks FLAG_DELETE.
 */
package c2ma.android.jojofashion3.wvga.ads;

public abstract class BaseObject {
	public static final int FLAG_DELETE = 1 << 1;
	public static final int FLAG_ENABLED = 1 << 2;
	public static final int FLAG_VISIBLE = 1 << 3;
	public static final int FLAG_DIRTY = 1 << 4;
	public static final int FLAG_DRAWABLE = 1 << 5;
	public static final int FLAG_INITIALIZED = 1 << 6;
	public static final int FLAG_FOCUSED = 1 << 7;
	public static final int FLAG_FOCUSABLE = 1 << 8;
	public static final int FLAG_PAINT_CHILDREN_FIRST = 1 << 9;
	public static final int FLAG_WAS_FOCUSED = 1 << 10;
	public static final int FLAG_DELETED = 1 << 11;
	public static final int FLAG_SPRITE_CUT = 1 << 12;
	public static final int FLAG_DIRTY_FOCUS = 1 << 13;
	/**
	 * New objects start enabled, visible, dirty and focus-dirty. Each flag is a distinct bit from
	 * bit 1 upward, and bit 0 is unused.
	 */
	public static final int INIT_FLAGS = (FLAG_ENABLED | FLAG_VISIBLE | FLAG_DIRTY | FLAG_DIRTY_FOCUS);

	int mFlags = INIT_FLAGS;

	/** Creates a property copy. */
	abstract BaseObject createCopy(BaseObject dst);

	/** Destroy the property. */
	void destroy() {
		setFlag(FLAG_DELETE);
	}

	public void enable(boolean enable) {
		if (enable == true)
			setFlag(FLAG_ENABLED);
		else
			unsetFlag(FLAG_ENABLED);
	}

	public void enableAndVisible(boolean enableAndVisible) {
		enable(enableAndVisible);
		visible(enableAndVisible);
	}

	/**
	 * True when any bit of the mask is set, so FLAG_ENABLED | FLAG_VISIBLE passes even when only
	 * one of the two is on.
	 */
	boolean isFlag(int flag) {
		return (mFlags & flag) != 0;
	}

	/**
	 * Accepts a mask of several flags at once. Button relies on this to set enabled and visible
	 * together.
	 */
	void setFlag(int flag) {
		mFlags |= flag;
	}

	void unsetFlag(int flag) {
		// set the bits first so the xor always clears them
		mFlags |= flag;
		mFlags ^= flag;
	}

	public BaseObject visible(boolean visible) {
		if (visible == true)
			setFlag(FLAG_VISIBLE);
		else
			unsetFlag(FLAG_VISIBLE);
		return this;
	}
}
