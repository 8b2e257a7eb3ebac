/*
 * Menu selection property that a GameObject carries to track which of its children is the current
 * item; getMenuSelector() finds it by the key 27 set in the constructor. find() keeps current on a
 * child that passes the two flag checks and caches that child's next sibling, and sortItems() lays
 * rail menus out around it. setAction() moves the selection on key or grid commands and then calls
 * sortItems(). onFocus() drives all of this: it re-validates the selection, refreshes the scroll
 * arrows and turns the clicked key into an action. find() and sortItems() call each other and
 * share current as mutable state.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class MenuSelector extends GameProperty {

	// Propertis values
	static final byte TYPE_SIMPLE = 0;
	static final byte TYPE_RAIL = 1;
	static final byte TYPE_GRID = 2;
	static final byte TYPE_RAIL_2 = 3;

	// Actions values
	static final int ACTION_ENABLE = 1;
	static final int ACTION_DISABLE = 2;
	static final int ACTION_SHOW = 3;
	static final int ACTION_HIDE = 4;
	static final int ACTION_NEXT = 5;
	static final int ACTION_PREV = 6;
	static final int ACTION_CLIP = 7;
	static final int ACTION_UP = 8;
	static final int ACTION_DOWN = 9;

	/**
	 * current is the selected child; next is its sibling, cached by setCurrent() and used by
	 * find() to continue its scan. arrowUp and arrowDown, when set, replace the sibling lookup in
	 * onFocus().
	 */
	GameObject current, next, arrowUp, arrowDown;
	/**
	 * For rails mWidth is the visible span and mSize the spacing per item, in the same units; for
	 * grids mWidth is used as the column count.
	 */
	int mWidth, mHeight, mSize;
	/**
	 * Set by sortItems(): true when every child fits, that is when count*mSize < mWidth.
	 */
	boolean allVisible = true;
	
	// Args
	byte mType;
	// key codes that move the selector
	int
	actionLeft = 1,
	actionRight = 2,
	actionUp = 3,
	actionDown = 4;
	boolean reversed = false;
	boolean loop = false;
	boolean mShowArrowsAlways = false;
	
	/**
	 * Child count at the last layout; -1 makes onFocus() re-sort on its first run.
	 */
	int numItems = -1;

	/**
	 * When set, onFocus() ignores keys, and the rail layout puts the first child at offset 0
	 * without changing any visibility.
	 */
	boolean bAlt = false;

	// when true, don't hightlight current selection
	boolean mDontHighlight = false;


	private MenuSelector() {
		mHashType = 27;
	}
	
	MenuSelector(byte type) {
		this();
		mType = type;		
	}

	MenuSelector(byte type, int width) {
		this();
		mType = type;		
		mWidth = width;
	}

	MenuSelector(byte type, int width, int height, int size) {
		this();
		mType = type;		
		mSize = size;
		mWidth = width;
		mHeight = height;
	}

	static MenuSelector getMenuSelector(GameObject object) {
		return (MenuSelector) object.getPropertyByHashType((byte) 27);
	}


	/**
	 * Copies type, sizes, loop and reversed onto obj or onto a new instance; key codes, arrows,
	 * bAlt, mDontHighlight and the selection are not copied.
	 */
	BaseObject createCopy(BaseObject obj) {
		
		MenuSelector prop = (MenuSelector) obj;

		if (prop == null)
			prop = new MenuSelector(mType);
		prop.mType = mType;
		prop.mWidth = mWidth;
		prop.mHeight = mHeight;
		prop.mSize = mSize;
		prop.loop = loop;
		prop.reversed = reversed;

		return prop;
	}

	/**
	 * Scans the children of curr, starting from current (or from the first child when there is
	 * none), for one that is not flagged 2 and is flagged 4, wrapping once to the first child. A
	 * different hit becomes current and triggers a re-layout, no hit clears current, and the
	 * result tells whether a hit was found.
	 */
	boolean find(GameObject curr) {
		GameObject child, first = null;
		boolean found = false;

		if (current == null) {
			setCurrent(curr.mChild);
			if (current == null)
				return false;
			// The fallback start child is unhighlighted here; the final selection is highlighted
			// later by the caller.
			focus(current, false);
		}

		child = current;
		while (true) {

			if ((child != null) && !child.isFlag(2) && child.isFlag(4)) {

				found = true;
				if (child != current) {
					focus(current, false);
					setCurrent(child);
					sortItems(curr);
				}
				
				break;
			}

			// Leaving current uses the cached next, so the scan continues from where current sat
			// when it was selected.
			child = (child == current) ? next : child.mNext;

			if (child == null)
			{
				Tools.println("child== null");
				child = curr.mChild;
			}

			
			// Stops after one full lap back to the starting child or to the first child, or when
			// the parent has no children.
			if ((child == current) || (child == null) || (child == first))
				break;
			if (first == null && child == curr.mChild)
				first = child;
		}

		if (found == false)
			setCurrent(null);

		return found;	
	}

	/**
	 * Highlight changes pass through here so that mDontHighlight can suppress them; setAction's
	 * ENABLE and DISABLE bypass it.
	 */
	void focus(GameObject obj, boolean focus) {
		if (mDontHighlight == false)
			obj.focus(focus);		
	}

	GameObject getCurrent() {
		return current;
	}

	int getCurrentPosition(GameObject parent) {
		return parent.getChildPosition(current);
	}

	/**
	 * Re-validates and highlights the selection, re-lays out when the child count has changed,
	 * updates the arrows, then maps keyClicked to PREV, NEXT, UP or DOWN.
	 */
	void onFocus(GameObject obj) {
		
		if (find(obj)) {
			// DISABLE clears focus on every child first, so only current ends up highlighted.
			setAction(obj, ACTION_DISABLE);
			focus(current, true);			
		}


		if (current != null)
		{
			int dec = obj.getChildNum();
			if (numItems != dec)
			{
				numItems = dec;
				sortItems(obj);
			}
			
			GameObject arrowUp = this.arrowUp;
			GameObject arrowDown = this.arrowDown;
			
			// Without explicit arrows, they are looked up among the menu's siblings by hash names
			// 41 and 42; the arrows are touched only when both exist.
			if (arrowUp == null)
				arrowUp = obj.mParent.getChildByHashName((byte) 41);
			if (arrowDown == null)
				arrowDown = obj.mParent.getChildByHashName((byte) 42);
			
			if ((arrowUp != null) && (arrowDown != null))
			{
				// Arrows show only while the items overflow the width or when forced; up hides on
				// the first child and down hides on the last.
				if ((allVisible == false) || (mShowArrowsAlways == true))
				{
					if (current != obj.mChild)
						arrowUp.visible(true);
					else
						arrowUp.visible(false);
					
					if (current != obj.getLastChild())
						arrowDown.visible(true);
					else
						arrowDown.visible(false);				
				}
				else
				{
					arrowUp.visible(false);
					arrowDown.visible(false);				
				}	
			}
			
			if ( bAlt == false )
			{
				if ( GameState.getInstance().keyClicked == actionLeft )
					setAction( obj, ACTION_PREV );
				else if ( GameState.getInstance().keyClicked == actionRight )
					setAction( obj, ACTION_NEXT );
				else if ( GameState.getInstance().keyClicked == actionUp )
					setAction( obj, ACTION_UP );
				else if ( GameState.getInstance().keyClicked == actionDown )
					setAction( obj, ACTION_DOWN );
			}
		}

	}

	void onInit(GameObject obj) {
		sortItems(obj);
	}

	void reset() {
		
		if (current != null)
			focus(current, false);
		setCurrent(null);

	}

	/**
	 * Swaps the left/up and right/down key codes and toggles layout along Y instead of X; calling
	 * it twice restores the original setup.
	 */
	MenuSelector reverse() {
		
		reversed = !reversed;

		int act = actionLeft;
		actionLeft = actionUp;
		actionUp = act;
		
		act = actionRight;
		actionRight = actionDown;
		actionDown = act;

		return this;
	}

	void setAction(GameObject parent, int action) {

		GameObject tmp;

		switch (action) {

			// A grid move steps mWidth slots through the child array: with mWidth 3, index 4 goes
			// up to 1, while from index 1 the result is -2 and the selection stays put.
			case ACTION_UP:
			// Grid
			if (mType == TYPE_GRID) {

				find(parent);

				GameObject childA[] = parent.getChildArray();
				int i = 0;
				for(; i < childA.length; i++) {
					if (childA[i] == current)
						break;
				}

				i -= mWidth;
				if (i >= 0)
					setCurrent(childA[i]);

				sortItems(parent);

			}

			break;

			case ACTION_DOWN:
			// Grid
			if (mType == TYPE_GRID) {

				find(parent);

				GameObject childA[] = parent.getChildArray();
				int i = 0;
				for(; i < childA.length; i++) {
					if (childA[i] == current)
						break;
				}

				// Index 4 with mWidth 3 goes to 7 only when there are at least 8 children.
				i += mWidth;
				if (i < childA.length)
					setCurrent(childA[i]);

				sortItems(parent);

			}

			break;

			
		
			case ACTION_PREV:
			case ACTION_NEXT:

			find(parent);
		
			if (current == null)
			 return;

			// Rail
			do {

				// Each pass moves one step and repeats until current carries flag 4. Without loop,
				// reaching an end flips the direction from that end, so unselectable items at the
				// edges are stepped back over.
				if (action == ACTION_NEXT) {

						if (current.mNext != null) {
							
							if ( mType == 3 && mDontHighlight ) {
								
								// jump to the furthest existing item within the visible width
								GameObject [] childA = parent.getChildArray();
								int itemPos = parent.getChildPosition( current );
								
								// Example: mWidth 240 and mSize 40 give 6 visible cells and
								// halfWidthCells 3; with 10 children halfLength is 7. At itemPos 2
								// numToScroll is 3, so offsets 3, 2 and 1 are tried and the first
								// that yields a child is taken.
								int halfWidthCells = mWidth / mSize / 2;
								int halfLength = childA.length - halfWidthCells;
								
								// count number of items hidden from view
								int numToScroll = (mWidth / mSize) - 1 - itemPos;
								if ( numToScroll < 1 )
									numToScroll = 1;
								
								// only scroll while the list hasn't reached its centre
								tmp = null;
								// From halfLength onward tmp stays null and the selection steps to the
								// next item.
								if ( itemPos < halfLength )
									for ( int i = numToScroll; i > 0; --i ) {
										GameObject nextChild = current.getNextChild( i );
										if ( nextChild != null ) {
											tmp = nextChild;
											break;
										}
									}

								if ( tmp != null )
									setCurrent( tmp );
								else
									setCurrent( current.mNext );
							}
							else
								setCurrent( current.mNext );
						}
					else
						if (loop) {
							setCurrent( parent.mChild );
						} else {
							setCurrent( parent.getLastChild() );
							action  = ACTION_PREV;
						}
				} else {
						setCurrent(tmp = parent.getPrevChild(current));
						if (tmp == null) {
							if (loop) {
								setCurrent( parent.getLastChild() );
							} else {
								action  = ACTION_NEXT;
								setCurrent(parent.mChild);
							}
						}
				}
		
				if (current.isFlag(4))
					break;
		
		} while (true);
		
		sortItems(parent);
		
			break;

			// Other actions walk every child to set focus or visibility; ACTION_CLIP and unknown
			// codes walk the list doing nothing.
			default:
			tmp = parent.mChild;
			while(tmp != null) {
				switch (action) {
					case ACTION_ENABLE:
					tmp.focus(true);
					break;
					case ACTION_DISABLE:
					tmp.focus(false);
					break;
					case ACTION_SHOW:
					tmp.visible(true);
					break;
					case ACTION_HIDE:
					tmp.visible(false);
					break;
				}
				tmp = tmp.mNext;
			}
		}
	}


	void setArrows(GameObject up, GameObject down) { 
		arrowUp = up;
		arrowDown = down;
	}

	void setArrows(GameObject up, GameObject down, boolean showAlways) { 
		arrowUp = up;
		arrowDown = down;
		mShowArrowsAlways = showAlways;

	}


	/**
	 * Caches next at selection time; find() relies on it to continue its scan.
	 */
	void setCurrent(GameObject obj) {
		
		current = obj;
		next = null;
		if (current != null)
			next = current.mNext;

	}

	MenuSelector setLoop(boolean arg) {
		loop = arg;
		return this;
	}

	/**
	 * Re-validates the selection, then places the children. Rails set each child's offset along X
	 * (Y when reversed) counting from the current item and show only those within half the width.
	 * Simple and grid menus only refresh the highlight. Any exception is swallowed.
	 */
	public void sortItems(GameObject parent) {
		int elementPos = 0;

		try {
			find(parent);
		
			if (current == null)
			return;

			// Example: 5 children of size 40 in a width of 240 give 200 < 240, so allVisible is
			// true.
			allVisible =  !((parent.getChildNum() * mSize) >= mWidth);

			switch (mType) {
			case TYPE_RAIL:
			case TYPE_RAIL_2:
				{
					int pos = 0;
					setAction(parent, ACTION_DISABLE);
					
					// gets the position of the current child
					GameObject[] childA = parent.getChildArray();
					for (; pos < childA.length; pos++ )
					{
						if ( childA[ pos ] == current )
							break;
					}

					int distance = 0;
					// Starting at -pos*mSize puts current at offset 0: with pos 2 and mSize 40 the
					// children sit at -80, -40, 0, 40 and so on.
					elementPos = -pos;

					if (bAlt)
						distance = 0;
					else
						distance = ( elementPos * mSize );


					// Centrujemy
					int halfWidth = (mWidth/2);
					
					// check if we correct the distance for displaying the whole rail if it's not totally scrolled to the left
					if ( mType == TYPE_RAIL_2 )
					{
						// Replaces the centred start: the rail begins at -halfWidth and shifts
						// left one slot at a time while the last child overflows, stopping once
						// current's far edge fits. Example: mWidth 240 and mSize 40 give halfWidth
						// 100; with 10 children and pos 6 the start ends at -180, which puts
						// current at 60.
						halfWidth -= mSize / 2;
						for (distance = -halfWidth; ( childA.length - 1 ) * mSize + distance > halfWidth; distance -= mSize)
						{
							//check if all slots are filled
							if ( (pos+1)*mSize + distance <= halfWidth )
								break;
						}
					}


					Tools.println( "start x = " );
					Tools.println(distance );
					Tools.println(" width= ");
					Tools.println(mWidth );
					Tools.println("size");
					Tools.println(mSize);

					for (int i = 0; i < childA.length; i++, distance+=mSize) {
						if (reversed)
							childA[i].setLocalY(distance);
						else
							childA[i].setLocalX(distance);
						if (!bAlt)
						{
							if ( distance >= -halfWidth && distance <= halfWidth)
								childA[i].visible(true);
							else
								childA[i].visible(false);
						}
					}

					focus(current, true);
				}
				break;
			case TYPE_SIMPLE:
			case TYPE_GRID:
				setAction(parent, ACTION_DISABLE);
				focus(current, true);
				break;
			}
		} catch ( Exception e ) {}
	}

}
