package c2ma.android.jojofashion3.installer.ads;

public abstract class BaseObject {

	public static final int FLAG_ENABLED 					= 1 << 2;
	public static final int FLAG_VISIBLE 					= 1 << 3;
	public static final int FLAG_DIRTY 					= 1 << 4;
	public static final int FLAG_DRAWABLE 					= 1 << 5;
	public static final int FLAG_INITIALIZED 				= 1 << 6;
	public static final int FLAG_FOCUSED 					= 1 << 7;
	public static final int FLAG_FOCUSABLE 				= 1 << 8;
	/*
	 *  if this flag is present, children properties 
	 *  will be painted before this property
	 */
	public static final int FLAG_PAINT_CHILDREN_FIRST 		= 1 << 9;	
	/*
	 * state of the focused object from last update call
	 */
	public static final int FLAG_WAS_FOCUSED 				= 1 << 10;	 	
	/*
	 *  game object is already deleted
	 */
	public static final int FLAG_DELETED 					= 1 << 11;		
	/*
	 *  tells if a sprite is currently cut
	 */
	public static final int FLAG_SPRITE_CUT 				= 1 << 12;
	/*
	 *  the focus flag has changed, and has not been taken into account yet
	 */
	public static final int FLAG_DIRTY_FOCUS 				= 1 << 13;

	/**
	 * New objects start enabled, visible and dirty, with a focus change still pending.
	 */
	public static final int INIT_FLAGS = 	FLAG_ENABLED |
			FLAG_VISIBLE |
			FLAG_DIRTY |
			FLAG_DIRTY_FOCUS;
	/*
	 * ask for the object to be removed on next focus check and paint
	 */
	public static final int FLAG_DELETE = 2; 
	
	int mFlags;

	BaseObject() {
		mFlags = INIT_FLAGS;
	}

	abstract BaseObject createCopy(BaseObject copyOf);

	void destroy() {
		setFlag(FLAG_DELETE);
	}

	public void enable(boolean enable) {
		if (enable) {
			setFlag(FLAG_ENABLED);
		} else {
			unsetFlag(FLAG_ENABLED);
		}
	}

	public void enableAndVisible(boolean eav) {
		enable(eav);
		visible(eav);
	}	
	
	/**
	 * With a mask of several bits, true if any one of them is set.
	 */
	boolean isFlag(int flag) {
		return (mFlags & flag) != 0;
	}
	
	void setFlag(int flag) {
		mFlags = mFlags | flag;
	}
	
	void unsetFlag(int flag) {
		// Setting and then XOR-ing clears the bits whatever their prior state, e.g. 0b1100 with
		// flag 0b0100 gives 0b1100 then 0b1000.
		mFlags = mFlags | flag;
		mFlags = mFlags ^ flag;
	}
	
	public BaseObject visible(boolean visible) {
		if (visible) {
			setFlag(FLAG_VISIBLE);
		} else {
			unsetFlag(FLAG_VISIBLE);
		}
		return this;
	}
	
}
