/*
 * Tracks which child of a parent object is selected in a menu and lays the children out. onInit
 * and onFocus receive the parent. onFocus checks the selection through find, re-lays out through
 * sortItems when the child count changes, shows or hides the scroll arrows, and turns GameState
 * keyClicked into a move through setAction. find, setAction and sortItems call one another and
 * share current and next, which only setCurrent assigns. SIMPLE and GRID only move the highlight;
 * the two rail types also place each child along x, or along y once reversed, and hide children
 * outside mWidth.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class MenuSelector extends GameProperty {
	static final byte TYPE_SIMPLE = 0;
	static final byte TYPE_RAIL=1;
	static final byte TYPE_GRID=2;
	static final byte TYPE_RAIL_2=3;

	/*constants for actions in setAction method*/
	static final int ACTION_ENABLE=1;
	static final int ACTION_DISABLE=2;
	static final int ACTION_SHOW=3;
	static final int ACTION_HIDE=4;
	static final int ACTION_NEXT=5;
	static final int ACTION_PREV=6;
	static final int ACTION_CLIP=7;
	static final int ACTION_UP=8;
	static final int ACTION_DOWN=9;
	
	
	
	byte  mType;
	/**
	 * mSize is the spacing between rail items and mWidth the rail's visible extent, so
	 * mWidth/mSize items fit; for TYPE_GRID, up and down moves step mWidth children, so there it
	 * acts as the row length.
	 */
	int mSize,mWidth,mHeight;
	
	/**
	 * When these are null, onFocus looks the arrows up among the parent's siblings.
	 */
	GameObject arrowUp,arrowDown;
	GameObject current,next; //current:  current object,  next: current's next sibling
	/**
	 * Recomputed by sortItems; while true, onFocus hides both arrows unless mShowArrowsAlways is
	 * set.
	 */
	boolean allVisible=true;

	/**
	 * Compared with GameState keyClicked in onFocus to pick PREV, NEXT, UP or DOWN; reverse swaps
	 * left with up and right with down.
	 */
	int actionLeft=ACTION_ENABLE;
	int actionRight=ACTION_DISABLE;
	int actionUp=ACTION_SHOW;
	int actionDown=ACTION_HIDE;
	boolean reversed=false; //reverse  up-down

	boolean loop=false;
	boolean mShowArrowsAlways=false;
	/**
	 * -1 never equals a child count, so the first onFocus that has a selection always re-lays out.
	 */
	int numItems=-1;
	/**
	 * When set, onFocus ignores keys, and rail layout leaves visibility alone.
	 */
	boolean bAlt = false;
	boolean mDontHighlight=false;
	
	private MenuSelector() {
		mHashType=27;
	}
	MenuSelector(byte type) {
		this();
		mType=type;
	}
	MenuSelector(byte type,int width ) {
		this();
		mType=type;
		mWidth=width;
	}
	MenuSelector(byte type,int width,int height,int size ) {
		this();
		mType=type;
		mSize=size;
		mWidth=width;
		mHeight=height;
	}
	static MenuSelector getMenuSelector(GameObject obj) {
		return (MenuSelector)obj.getPropertyByHashType((byte) 27);
	}
	@Override
	BaseObject createCopy(BaseObject obj) {
		MenuSelector mc = (MenuSelector)obj;
		if (mc == null)
			mc = new MenuSelector(mType);
		mc.mType=mType;
		mc.mWidth=mWidth;
		mc.mSize=mSize;
		mc.mHeight=mHeight;
		mc.loop=loop;
		mc.reversed=reversed;
		return mc;
	}
	/**
	 * If nothing is current, this starts from the first child. The walk wraps to the first child
	 * at the end of the list. It clears current and returns false once it comes back round to
	 * current, or to the first child a second time. On success it moves focus and re-lays out the
	 * items.
	 */
	boolean find(GameObject o) { /*find current and current's next*/
		if (current == null) {
			setCurrent(o.mChild);
			if (current == null)
				return false;
			focus(current, false);
		}
		GameObject c = current;
		GameObject first = null;
		// skip children that are not focusable or not active
		for (; c != null &&(c.isFlag(2) || !c.isFlag(4));) {
			// Stepping off current uses the next cached by setCurrent, not current.mNext.
			if (c == current)
				c = next;
			else
				c = c.mNext;
			if (c == null) {
				Tools.println("child== null");
				c = o.mChild;
			}
			if (c == current || c == null || c == first) {
				setCurrent(null);
				return false;
			}
			// Once the first child has been reached, a second arrival ends the walk.
			if (first == null && c == o.mChild)
				first = c;
		}
		if (c != current) {
			focus(current, false);
			setCurrent(c);
			// sortItems calls find again, which now sees a usable current and returns without
			// recursing.
			sortItems(o);
		}
		return true;
	}
	void focus(GameObject o,boolean b){
		if (!mDontHighlight)
			o.focus(b);
	}
	GameObject getCurrent(){
		return current;
	}

	int getCurrentPosition(GameObject o){
		return o.getChildPosition(current);
	}

	@Override
	void onFocus(GameObject parent) {
		// find returns true whenever a usable current exists, so on each call every child is
		// unfocused and current is highlighted again.
		if (find(parent)) {
			setAction(parent, ACTION_DISABLE);
			focus(current, true);
		}
		if (current != null) {
			int n = parent.getChildNum();
			if (numItems != n) {/* number of children changed */
				numItems = n;
				sortItems(parent);
			}
			GameObject upArrow = arrowUp, downArrow = arrowDown;
			// Hash names 41 and 42 pick the fallback arrows; unless both are found, arrow
			// visibility is left alone.
			if (arrowUp == null)
				upArrow = parent.mParent.getChildByHashName((byte) 41);
			if (arrowDown == null)
				downArrow = parent.mParent.getChildByHashName((byte) 42);
			if (upArrow != null && downArrow != null) {
				if (allVisible && !mShowArrowsAlways) {
					upArrow.visible(false);
					downArrow.visible(false);
				} else {
					if (current != parent.mChild)
						upArrow.visible(true);
					else
						upArrow.visible(false);
					if (current != parent.getLastChild())
						downArrow.visible(true);
					else {
						downArrow.visible(false);
					}
				}
			}
			if (!bAlt) {
				if (GameState.getInstance().keyClicked == actionLeft) {
					setAction(parent, MenuSelector.ACTION_PREV);
				} else if (GameState.getInstance().keyClicked == actionRight) {
					setAction(parent, MenuSelector.ACTION_NEXT);
				} else if (GameState.getInstance().keyClicked == actionUp) {
					setAction(parent, MenuSelector.ACTION_UP);
				} else if (GameState.getInstance().keyClicked == actionDown) {
					setAction(parent, MenuSelector.ACTION_DOWN);
				}
			}
		}
	}
	@Override
	void onInit(GameObject parent) {
		sortItems(parent);
	}
	void reset(){
		if (current != null)
			focus(current, false);
		setCurrent(null);
	}
	MenuSelector reverse(){
		reversed=!reversed;
		int t=actionLeft;
		actionLeft=actionUp;
		actionUp=t;
		t=actionRight;
		actionRight=actionDown;
		actionDown=t;
		return this;
	}
	/**
	 * ENABLE, DISABLE, SHOW and HIDE apply to every child; the movement actions change current and
	 * re-lay out.
	 */
	void setAction(GameObject o,int action){
		GameObject obj;
		switch(action) {
		case ACTION_UP:
			if (mType == TYPE_GRID) {
				find(o);
				GameObject[] s = o.getChildArray();
				int i = 0;
				for (; i < s.length; i++) {
					if (s[i] == current)
						break;
				}
				// Moves by one row: with mWidth 3, index 4 goes up to 1 and down to 7; a target
				// outside the array leaves current unchanged.
				int next = i - mWidth;
				if (next >= 0)
					setCurrent(s[next]);
				sortItems(o);
			}
			break;
		case ACTION_DOWN:
			if (mType == TYPE_GRID) {
				find(o);
				GameObject[] s = o.getChildArray();
				int i = 0;
				for (; i < s.length; i++) {
					if (s[i] == current)
						break;
				}
				int next = i + mWidth;
				if (next < s.length)
					setCurrent(s[next]);
				sortItems(o);
			}
			break;
		case MenuSelector.ACTION_NEXT:
		case MenuSelector.ACTION_PREV:
			find(o);
			if (current == null)
				break;
			// Steps repeat until the new current has flag 4 set.
			do {
				if (action == MenuSelector.ACTION_NEXT) {
					if (current.mNext != null) {
						if (mType == TYPE_RAIL_2 && mDontHighlight) {
							GameObject arr[] = o.getChildArray();
							int n = o.getChildPosition(current);
							// With mWidth 400 and mSize 100, maxC is 3, so from position 0 it
							// tries getNextChild(3), then 2, then 1, and takes the first non-null
							// result; within mWidth/mSize/2 positions of the end it takes mNext.
							int maxC = mWidth / mSize - 1;
							int c = 0;
							if ((maxC - n) > 0)
								c = maxC - n;
							else
								c = 1;
							GameObject nextChild = null;
							if (n < arr.length - mWidth / mSize / 2 ) {
								for (int i = c; i > 0; i--) {
									nextChild = current.getNextChild(i);
									if (nextChild != null)
										break;
								}
							}
							if (nextChild != null)
								setCurrent(nextChild);
							else
								setCurrent(current.mNext);
						} else
							setCurrent(current.mNext);
					} else {
						if (loop) {
							setCurrent(o.mChild);
						} else {
							// Without loop, the walk clamps to the last child and turns back, so
							// it can still reach a child that has flag 4.
							setCurrent(o.getLastChild());
							action = ACTION_PREV;
						}
					}
				} else {
					setCurrent(o.getPrevChild(current));
	
					if (current == null) {
						if (loop)
							setCurrent(o.getLastChild());
						else {
							setCurrent(o.mChild);
							action = ACTION_NEXT;
						}
					}
				}
			} while (!current.isFlag(4));
			sortItems(o);
			break;
		default:
			for (obj = o.mChild; obj != null; obj = obj.mNext)
				switch (action) {
				case ACTION_ENABLE:
					// These call the child's focus directly, so mDontHighlight does not suppress
					// them.
					obj.focus(true);
					break;
				case ACTION_DISABLE:
					obj.focus(false);
					break;
				case ACTION_SHOW:
					obj.visible(true);
					break;
				case ACTION_HIDE:
					obj.visible(false);
					break;
				}
		}
	}
	void setArrows(GameObject up, GameObject down) {
		arrowUp = up;
		arrowDown = down;
	}
	void setArrows(GameObject up, GameObject down,boolean always) {
		arrowUp = up;
		arrowDown = down;
		mShowArrowsAlways=always;
	}
	void setCurrent(GameObject c) {
		current = c;
		next = null;
		if (current != null)
			next = current.mNext;
	}
	MenuSelector setLoop(boolean value){
		loop=value;
		return this;
	}
	public void sortItems(GameObject pObject) {
		// Any exception during layout is caught and dropped, leaving the items as far as they had
		// been placed.
		try {
			find(pObject);
			if (current != null) {
				// Example: 3 children of size 100 need 300 in width 400, so allVisible is true; 4
				// children need 400 and make it false.
				allVisible = !(pObject.getChildNum()*mSize >= mWidth);
				switch(mType) {
				case TYPE_SIMPLE:
				case TYPE_GRID:
					setAction(pObject,MenuSelector.ACTION_DISABLE);
					focus(current, true);
					break;
				case TYPE_RAIL_2:
				case TYPE_RAIL:
					setAction(pObject,MenuSelector.ACTION_DISABLE);
					GameObject a[] = pObject.getChildArray();
					int i=0;
					for (; i <a.length; i++) {
						if (a[i] == current)
							break;
							
					}
					// TYPE_RAIL puts current at 0: with mSize 100 and current at index 2, items go
					// to -200, -100, 0, 100 and 200, and with mWidth 400 all lie within ±200 and
					// stay visible.
					int c = -i*mSize;
					if (bAlt)
						c = 0;
					int halfWidth = mWidth/2;
					if (mType== TYPE_RAIL_2) {
						// TYPE_RAIL_2 starts with the first item at the left edge and scrolls by
						// whole items until the item after current fits. With 6 items, mSize 100,
						// mWidth 400 and current at 3, halfWidth is 150 and c ends at -250, so
						// current sits at 50 and items 1 to 4 are visible.
						halfWidth -= mSize/2;
						c = -halfWidth;
						while ((a.length - 1) * mSize + c > halfWidth) {
							if ((i + 1) * mSize + c <= halfWidth)
								break;
							c -= mSize;
						}
					}
					
					Tools.println("start x = ");
					Tools.println(c);
					Tools.println(" width= ");
					Tools.println(mWidth);
					Tools.println("size");
					Tools.println(mSize);
					for (i = 0; i < a.length; i++) {
						if (reversed)
							a[i].setLocalY(c);
						else
							a[i].setLocalX(c);
						if (!bAlt) {
							if (c >= -halfWidth && c <= halfWidth)
								a[i].visible(true);
							else
								a[i].visible(false);
						}
						c += mSize;
					}
	
					focus(current, true);
					break;
				}
			}
		}catch (Exception e) {
		}
	}
}
