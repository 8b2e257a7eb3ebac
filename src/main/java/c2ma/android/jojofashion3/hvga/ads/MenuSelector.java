/*
 * Keeps a selection cursor, current, over the children of a parent GameObject and lays those
 * children out as a simple list, a grid or a scrolling rail. find moves current onto a child that
 * has flag 4 and lacks flag 2. setAction moves current, or changes focus and visibility on every
 * child. sortItems runs find again, refocuses and, for rails, positions the children. onFocus runs
 * this on each call, updating the row arrows and turning the clicked key into an action. Change
 * current only through setCurrent, since it also caches the successor that find steps through.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class MenuSelector extends GameProperty{
	static final byte TYPE_SIMPLE = 0;
	static final byte TYPE_RAIL = 1;
	static final byte TYPE_GRID = 2;
	static final byte TYPE_RAIL_2 = 3;

	static final int ACTION_ENABLE = 1;
	static final int ACTION_DISABLE = 2;
	static final int ACTION_SHOW = 3;
	static final int ACTION_HIDE = 4;
	static final int ACTION_NEXT = 5;
	static final int ACTION_PREV = 6;
	static final int ACTION_CLIP = 7;
	static final int ACTION_UP = 8;
	static final int ACTION_DOWN = 9;

	//grid
	int mWidth;
	/**
	 * next holds current's successor as it was when setCurrent ran; find steps to it from current
	 * instead of reading current.mNext.
	 */
	GameObject current, next, arrowUp, arrowDown;
	/**
	 * sortItems sets this when every child fits within mWidth; while it is true, onFocus hides
	 * both row arrows unless mShowArrowsAlways is set.
	 */
	boolean allVisible = true;
	/**
	 * Key codes compared with GameState keyClicked in onFocus; reverse swaps left with up and
	 * right with down.
	 */
	int actionLeft = 1, actionRight = 2, actionUp = 3, actionDown = 4;
	byte mType;
	/**
	 * When true, sortItems places rail items along Y instead of X.
	 */
	boolean reversed = false;
	boolean loop = false;
	boolean mShowArrowsAlways = false;
	/**
	 * Child count seen at the last onFocus; it starts at -1, so the first onFocus always lays out
	 * again.
	 */
	int numItems = -1;
	/**
	 * When set, onFocus returns before key handling, and sortItems skips visibility changes on
	 * rails and starts TYPE_RAIL at 0 instead of at the current item.
	 */
	boolean bAlt = false;
	/**
	 * Blocks only calls made through focus(GameObject, boolean), not the enable and disable loop
	 * in setAction.
	 */
	boolean mDontHighlight = false;
	int mSize;
	int mHeight;

	private MenuSelector(){
		mHashType = Hash.MENU_SELECTOR;
	}

	MenuSelector(byte type){
		this();
		mType = type;
	}

	MenuSelector(byte type, int width){
		this();
		mType = type;
		this.mWidth = width;
	}

	MenuSelector(byte type, int width , int height, int size){
		this();
		mType = type;
		this.mSize = size;
		this.mWidth = width;
		this.mHeight = height;
	}

	/**
	 * The cast assumes the property stored under Hash.MENU_SELECTOR is a MenuSelector.
	 */
	static final MenuSelector getMenuSelector(GameObject o){
		return (MenuSelector) o.getPropertyByHashType(Hash.MENU_SELECTOR);
	}

	@Override
	BaseObject createCopy(BaseObject b) {
		MenuSelector s = (MenuSelector) b;
		if(s == null){
			s = new MenuSelector(mType);
		}
		s.mType = mType ;
		s.mWidth = mWidth;
		s.mSize = mSize;
		s.loop = loop;
		s.reversed = reversed;
		return s;
	}

	/**
	 * Returns true once current is on a selectable child, trying current itself first, or the
	 * first child when current is null. When it switches to another child it calls sortItems,
	 * which calls find again, but that inner call finds current already selectable and returns at
	 * once.
	 */
	boolean find(GameObject parent){
		if(current == null){
			setCurrent(parent.mChild);
			if(current == null){
				return false;
			}else{
				focus(current, false);
			}
		}

		GameObject start = current;
		GameObject found = null;
		GameObject first = null;
		while(true){
			// flag 2 excludes the item, flag 4 is required for it to be selectable
			if(start != null && !start.isFlag(2) && start.isFlag(4)){
				found = start;
				break;
			}
			if(start == current){
				start = next;
			}else{
				start = start.mNext;
			}
			
			// Past the last child, the search wraps to the first child, so every child is tried
			// once; reaching the first child a second time ends it too, when current is no
			// longer a child.
			if(start == null){
				Tools.println("child== null");
				start = parent.mChild;
			}
			// Coming back to where the search began without a match clears current, and find
			// returns false.
			if(start == current || start == null || start == first){
				setCurrent(null);
				break;
			}
			if(first == null && start == parent.mChild){
				first = start;
			}
		}

		if(found != null){
			if(found != current){
				focus(current, false);
				setCurrent(found);
				sortItems(parent);
			}
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Skipped when mDontHighlight is set, so the selection moves without a visible highlight.
	 */
	void focus(GameObject current2, boolean b) {
		if(!mDontHighlight){
			current2.focus(b);
		}
	}

	GameObject getCurrent(){
		return current;
	}

	int getCurrentPosition(GameObject parent) {
		return parent.getChildPosition(current);
	}

	//find next drawable object
	@Override
	void onFocus(GameObject parent) {

		//focus current
		if(find(parent)){
			// Clears focus on every child, so only current is highlighted after the next line.
			setAction(parent, ACTION_DISABLE);
			focus(current, true);
		}

		if(current != null){
			int num = parent.getChildNum();
			// A change in child count since the last call triggers a fresh layout.
			if(numItems != num){
				numItems = num;
				sortItems(parent);
			}
			
			//hide rows arrow
			GameObject arrowU = arrowUp;
			GameObject arrowD = arrowDown;
			
			// Arrows given through setArrows take priority; otherwise they are looked up by hash
			// name among the children of the parent's parent.
			if(arrowU == null)  arrowU = parent.mParent.getChildByHashName((byte)41);
			if(arrowD == null) arrowD = parent.mParent.getChildByHashName((byte)42);
			
			if(arrowU != null && arrowD != null)
			{
				// The up arrow shows unless current is the first child, and the down arrow unless
				// it is the last; with current on the first child, only down shows.
				if(!allVisible || mShowArrowsAlways){
					if(current != parent.mChild){
						arrowU.visible(true);
					}else{
						arrowU.visible(false);
					}

					if(current != parent.getLastChild()){
						arrowD.visible(true);
					}else{
						arrowD.visible(false);
					}
				}else{
					arrowU.visible(false);
					arrowD.visible(false);
				}
			}
			if(bAlt) return;

			// At most one action per call, checked in the order left, right, up, down.
			if(GameState.getInstance().keyClicked == actionLeft){
				setAction(parent, ACTION_PREV);
			}else if(GameState.getInstance().keyClicked == actionRight){
				setAction(parent, ACTION_NEXT);
			}else if(GameState.getInstance().keyClicked == actionUp){
				setAction(parent, ACTION_UP);
			}else if(GameState.getInstance().keyClicked == actionDown){
				setAction(parent, ACTION_DOWN);
			}
		}
	}

	@Override
	void onInit(GameObject o) {
		sortItems(o);
	}

	void reset(){
		if(current != null){
			focus(current, false);
		}
		setCurrent(null);
	}

	/**
	 * Turns a horizontal rail into a vertical one: sortItems then sets Y, and the up and down key
	 * codes now step previous and next; calling it twice restores the original.
	 */
	MenuSelector reverse(){
		reversed = !reversed;
		int t = actionLeft;
		actionLeft = actionUp;
		actionUp = t;

		t = actionRight;
		actionRight = actionDown;
		actionDown = t;
		return this;
	}

	void setAction(GameObject parent, int action){
		switch(action){
		case ACTION_UP:
			// In a grid mWidth counts columns: with mWidth 4, UP from index 6 goes to index 2,
			// while from index 2 the target -2 is out of range and current stays; DOWN mirrors
			// this and stays when index plus mWidth reaches the child count.
			if(mType == TYPE_GRID){
				find(parent);
				GameObject array[] = parent.getChildArray();
				int j;
				for(j = 0;  j < array.length ; j++){
					if(array[j] == current){
						break;
					}
				}
				int left = j - mWidth;
				if(left >= 0) setCurrent(array[left]);
				
				sortItems(parent);
			}
			break;
		case ACTION_DOWN:
			if(mType == TYPE_GRID){
				find(parent);
				GameObject array[] = parent.getChildArray();
				int j;
				for(j = 0;  j < array.length ; j++){
					if(array[j] == current){
						break;
					}
				}
				int right = j + mWidth;
				if(right < array.length) setCurrent(array[right]);
				
				sortItems(parent);
			}
			break;
		case ACTION_NEXT:
		case ACTION_PREV:
			//find current
			find(parent);
			if(current == null){
				return;
			}

			//find next
			do{
				if(action == ACTION_NEXT){
					if(current.mNext != null){
						// mWidth/mSize is how many items fit in the rail: with 200 and 40 that is
						// 5, so from position 0 it tries getNextChild(4), then 3, 2, 1; from
						// position 3 onward only 1 is tried; in the last 2 positions (c) no jump
						// is tried and it falls back to current.mNext.
						if(mType == TYPE_RAIL_2 && mDontHighlight){
							GameObject array[] = parent.getChildArray();
							int w = parent.getChildPosition(current);
							int j = (mWidth/mSize - 1) - w;
							if(j < 1) j = 1;
							GameObject nn = null;
							int c =  mWidth/mSize / 2;
							if(w < array.length - c){
								for(; j > 0; j--){
									nn = current.getNextChild(j);
									if(nn != null) break;
								}
							}

							if(nn != null){
								setCurrent(nn);
							}else{
								setCurrent(current.mNext);
							}
						}else {
							setCurrent(current.mNext);
						}
					}else{
						if(loop){
							setCurrent(parent.mChild);
						}else{
							setCurrent(parent.getLastChild());
							action = ACTION_PREV;
						}
					}
				}else{
					setCurrent(parent.getPrevChild(current));
					if(current == null){
						if(loop){
							setCurrent( parent.getLastChild() );
						}else{
							setCurrent(current = parent.mChild);
							action = ACTION_NEXT;
						}
					}
				}
				if(current.isFlag(4)){
					break;
				}
			}while(true);
			sortItems(parent);
			break;
		default:
			//enable /disable
			for(GameObject o = parent.mChild ; o != null ; o = o.mNext){
				switch(action){
				case ACTION_ENABLE:
					o.focus(true);
					break;
				case ACTION_DISABLE:
					o.focus(false);
					break;
				case ACTION_SHOW:
					o.visible(true);
					break;
				case ACTION_HIDE:
					o.visible(false);
					break;
				}
			}
			break;
		}
	}

	void setArrows(GameObject u, GameObject d){
		arrowUp = u;
		arrowDown = d;
	}

	void setArrows(GameObject u, GameObject d, boolean always){
		arrowUp = u;
		arrowDown = d;
		mShowArrowsAlways = always;
	}

	/**
	 * Passing null also clears next.
	 */
	void setCurrent(GameObject current) {
		this.current = current;
		next = null;
		if(this.current != null){
			next = this.current.mNext;
		}
	}

	MenuSelector setLoop(boolean loop){
		this.loop = loop;
		return this;
	}

	public void sortItems(GameObject parent) {
		// Any exception raised during layout is caught and discarded, leaving positions as far as
		// they got.
		try{
			find(parent);
			if(current != null){
				// True only when the total length is strictly below mWidth: 5 items of 40 in 200
				// do not count as all visible.
				allVisible = parent.getChildNum() * mSize < mWidth;
				int startX;

				
				switch(mType){
				case TYPE_SIMPLE:
				case TYPE_GRID:
					setAction(parent, ACTION_DISABLE);
					focus(current, true);
					break;
				case TYPE_RAIL:
				case TYPE_RAIL_2:
					setAction(parent, ACTION_DISABLE);
					GameObject array[] = parent.getChildArray();
					int i;
					for(i = 0; i < array.length; i++){
						if(array[i] == current){
							break;
						}
					}
					// With mWidth 200, mSize 40 and current at index 3 of 10, TYPE_RAIL gets
					// startX -120: current lands at 0, and items 1 to 6 (-80 to 80) fall inside
					// est 100 while the rest are hidden.
					startX = -i;
					startX *= mSize;
					if(bAlt) startX = 0;

					int est = mWidth / 2;
					// TYPE_RAIL_2 starts at the left edge -est and scrolls left by whole items
					// until current's far edge (i+1)*mSize+startX is within est, or the last item
					// already starts at or before est; with est 80, index 3 keeps -80, while index
					// 5 needs two steps, to -160, putting current at 40.
					if(mType == TYPE_RAIL_2){
						est -= mSize/2;
						startX = -est;
						while(true) {
							if((array.length - 1) * mSize + startX > est){
								if((i+1) * mSize + startX <= est){
									break;
								}
								startX -= mSize;
							}else{
								break;
							}
						}
					}

						Tools.println("start x = ");
						Tools.println(startX);
						Tools.println(" width= ");
						Tools.println(mWidth);
						Tools.println("size");
						Tools.println(mSize);


					int stepX = mSize;

					for(i = 0; i < array.length; i++){
						if(reversed){
							array[i].setLocalY(startX);
						}else{
							array[i].setLocalX(startX);
						}

						if(!bAlt){
							// The bounds are inclusive: an item at exactly -est or est stays
							// visible.
							if(startX < -est || startX > est){
								array[i].visible(false);
							}else{
								array[i].visible(true);
							}
						}
						startX += stepX;
					}
					focus(current, true);

					break;
				}
			}
		}catch(Exception e){

		}
	}
}
