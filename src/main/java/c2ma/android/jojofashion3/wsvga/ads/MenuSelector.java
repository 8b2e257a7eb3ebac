/*
 * Keeps one selected child, `current`, among a game object's children, moves that selection on key
 * input and lays the children out as a list, grid or scrolling rail. find() moves the selection to
 * a child with flag 4 set and flag 2 clear, or clears it when there is none. setAction() steps the
 * selection, and sortItems() re-highlights it and repositions the children. These three call one
 * another, so most moves run find() and sortItems() together. onFocus() ties them to input by
 * recounting children, toggling the arrow objects and turning the clicked key into an action.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class MenuSelector extends GameProperty {

	static final byte TYPE_SIMPLE=0;
	static final byte TYPE_RAIL=1;
	static final byte TYPE_GRID=2;
	static final byte TYPE_RAIL_2=3;
	
	
	static final int ACTION_ENABLE=1;
	static final int ACTION_DISABLE=2;
	static final int ACTION_SHOW=3;
	static final int ACTION_HIDE=4;
	static final int ACTION_NEXT=5;
	static final int ACTION_PREV=6;
	static final int ACTION_CLIP=7;
	static final int ACTION_UP=8;
	static final int ACTION_DOWN=9;
	
	GameObject current;
	/**
	 * Successor of current, captured by setCurrent(); find() resumes its search from here instead
	 * of reading current.mNext again.
	 */
	GameObject next;
	/**
	 * Set by sortItems(): true while the child count times mSize stays under mWidth, which lets
	 * onFocus() hide both arrows.
	 */
	boolean allVisible=true;
	
	GameObject arrowUp,arrowDown;
	/**
	 * Key codes compared with GameState.keyClicked in onFocus(); reverse() swaps the left/right
	 * pair with the up/down pair.
	 */
	int actionLeft=ACTION_ENABLE;
	int actionRight=ACTION_DISABLE;
	int actionUp=ACTION_SHOW;
	int actionDown=ACTION_HIDE;

	byte mType;
	/**
	 * In rails mWidth is the visible span in the same units as mSize; in TYPE_GRID up/down moves
	 * it is the row length in items.
	 */
	int mWidth,mHeight;
	int mSize;
	boolean reversed=false;
	boolean loop=false;
	boolean mShowArrowsAlways=false;
	/**
	 * Child count seen by the last onFocus(); -1 forces a layout on the first call.
	 */
	int numItems=-1;
	/**
	 * When set, onFocus() ignores keys, and a TYPE_RAIL layout starts its first item at 0 without
	 * changing visibility.
	 */
	boolean bAlt=false;
	boolean mDontHighlight=false;
	
	private MenuSelector() {
		// 27 is the hash type getMenuSelector() looks up, so every constructor chains here.
		mHashType=27;
	}
	
	MenuSelector(byte type){
		this();
		mType=type;
		
	}
	
	MenuSelector(byte type,int width){
		this();
		mType=type;
		mWidth=width;
		
	}
	
	MenuSelector(byte type,int width, int height,int size){
		this();
		mType=type;
		mSize=size;
		mWidth=width;
		mHeight=height;
		
	}
	
	// statics
	

	static MenuSelector getMenuSelector(GameObject gObj){
		return (MenuSelector) gObj.getPropertyByHashType((byte)27);
	}
	
	@Override
	BaseObject createCopy(BaseObject samplePool) {
		
		// Fills a pooled or new instance with the layout settings only; selection, arrows, key
		// codes, bAlt and mDontHighlight are not carried over.
		MenuSelector sample=(MenuSelector)samplePool;
		if (sample==null){
			sample=new MenuSelector(mType);
		}	
		sample.mType=mType;
		sample.mWidth=mWidth;
		sample.mSize=mSize;
		sample.mHeight=mHeight;
		sample.loop=loop;
		sample.reversed=reversed;
		return sample;
	}
	
	/**
	 * Returns true with current on a usable child, else false with current cleared. With no
	 * selection it starts at the first child, walks forward from the saved successor and wraps at
	 * the end. It gives up on returning to current or meeting the first child a second time. When
	 * the selection changes, the old child loses its highlight and the layout is redone.
	 */
	boolean find(GameObject gObj){
		if (current==null){
			setCurrent(gObj.mChild);
			if (current==null){
				return false;
			}
			focus(current,false);
		}
		GameObject p=current;
		GameObject first=null;
		
		// look for a child that is not deleted (flag 2) and enabled (flag 4)
		while(p == null || p.isFlag(2) || !p.isFlag(4)){
			if (p==current){
				p=next;
			}else{
				p=p.mNext;
			}
			if (p==null){
				Tools.println("child== null");
				p=gObj.mChild;
			}
			// Getting back to current, or reaching the first child a second time, means a whole lap
			// found no usable child.
			if (p!=current && p!=null && p!=first){
				if (first==null && p==gObj.mChild){
					first=p;
				}
				continue;
			}
			setCurrent( null);
			return false;
		
		}
		if (p!=current){
			focus(current,false);
			setCurrent(p);
			sortItems(gObj);
		}
		return true;	
	}

	/**
	 * mDontHighlight blocks every highlight change made through this helper; setAction
	 * ENABLE/DISABLE still calls focus on children directly.
	 */
	void focus(GameObject gObj,boolean focus){
		if(!mDontHighlight){
			gObj.focus(focus);	
		}	
	}
	GameObject getCurrent(){
		return current;
	}

	int getCurrentPosition(GameObject gObj){
		return gObj.getChildPosition(current);
	}
	/**
	 * Called with the menu object; clears every child's highlight, then highlights only the
	 * selection.
	 */
	@Override
	void onFocus(GameObject gObj) {
		if (find(gObj)){
			setAction(gObj, ACTION_DISABLE);
			focus(current,true);
		}
		if (current==null) return;
			
		int num=gObj.getChildNum();
		// A changed child count means items were added or removed, so positions are recomputed.
		if(numItems!=num){
			numItems=num;
			
			sortItems(gObj);	
		}		
		
		// Arrows come from setArrows() or else from the parent's children with hash names 41 and
		// 42; both must exist for either to be touched.
		GameObject upArrow=arrowUp,downArrow=arrowDown;
		if (upArrow==null){
			upArrow=gObj.mParent.getChildByHashName((byte)41);	
		}
		
		if (downArrow==null){
			downArrow=gObj.mParent.getChildByHashName((byte)42);	
		}
		
		if (upArrow!=null && downArrow!=null){
			
			
			if (allVisible && !mShowArrowsAlways){
				upArrow.visible(false);
				downArrow.visible(false);
			}else{
				// When not everything fits, or arrows are forced, the up arrow shows unless the
				// first child is selected and the down arrow unless the last one is.
				if (current != gObj.mChild) {
					upArrow.visible(true);
				}else{
					upArrow.visible(false);
				}
				
				if (current != gObj.getLastChild()){
					downArrow.visible(true);
				}else{
					downArrow.visible(false);
				}
			}
				
		}
		
		// Only one key is handled per call, checked in left, right, up, down order.
		if(!bAlt){
			if(GameState.getInstance().keyClicked == actionLeft){
				setAction(gObj, ACTION_PREV);
			}else if(GameState.getInstance().keyClicked == actionRight){
				setAction(gObj, ACTION_NEXT);
			}else if(GameState.getInstance().keyClicked == actionUp){
				setAction(gObj, ACTION_UP);
			}else if(GameState.getInstance().keyClicked == actionDown){
				setAction(gObj, ACTION_DOWN);
			}
		}
	}

	

	@Override
	void onInit(GameObject gObj) {
		sortItems(gObj);
	}

	void reset(){
		if (current!=null){
			focus(current,false);
		}		
		setCurrent(null);
	}
	
	/**
	 * Lays the rail along Y instead of X and swaps the key pairs; calling it twice restores the
	 * original state.
	 */
	MenuSelector reverse(){
		reversed=!reversed;
		int temp=actionLeft;
		actionLeft=actionUp;
		actionUp=temp;
		
		temp=actionRight;
		actionRight=actionDown;
		actionDown=temp;
		return this;
	}
	
	/**
	 * Next and previous step through siblings and repeat until the child has flag 4; up and down
	 * move by a row in a grid; the other actions apply focus or visibility to every child.
	 */
	void setAction(GameObject gObj,int action){
		
		switch (action) {
		case ACTION_NEXT:
		case ACTION_PREV:
			find(gObj);
			
			if (current==null) break;
			while (true){
			if (action==ACTION_NEXT){
				
				if (current.mNext!=null){
				
					// For RAIL_2 without highlight the move jumps ahead: with mWidth 600 and mSize
					// 100, center is 3, and from index 0 it tries the child 5 ahead, then 4 and so
					// on, falling back to the plain next child.
					if (mType == TYPE_RAIL_2 && mDontHighlight){
						GameObject pp=null;
						GameObject[] mas = gObj.getChildArray();
						
						int cur=gObj.getChildPosition(current);
						int length=1;
						int center = mWidth / mSize/2;
						length = mWidth / mSize - 1 - cur;
						if (length<1){
							length=1;
						}
						
						if (cur< mas.length-center){
							while(length>0){
								pp=current.getNextChild(length--);
								if (pp!=null){
									break;
								}
							}
						}
						
						
						if (pp!=null){
							setCurrent(pp);
						}else{
							setCurrent(current.mNext);
						}
					}else{
						setCurrent(current.mNext);
					}
								
				}else{
					// Without looping, hitting the end selects the last child and turns the search
					// backwards, so the loop settles on the nearest child with flag 4.
					if (loop){
						setCurrent( gObj.mChild);
					}else{					
						setCurrent( gObj.getLastChild());
						action=ACTION_PREV;
					}
				}
			}else{
				setCurrent(gObj.getPrevChild(current));
				if (current==null){
					// Before the first child the selection wraps to the last when looping;
					// otherwise it restarts at the first and searches forward.
					if (loop){						
						setCurrent( gObj.getLastChild());
					}else{
						setCurrent(current= gObj.mChild);
						action=ACTION_NEXT;
					}
				}
			}
			if(current.isFlag(4)){
				break;
			}
				
			} // find enable child
			sortItems(gObj);
			break;
		case ACTION_UP:
			if (mType==TYPE_GRID){
				find(gObj);
				int i=0;GameObject mas[]=gObj.getChildArray();
				while(i<mas.length && mas[i]!=current)i++;	
				
				// With mWidth 4, index 6 moves to 2; a move past the top or bottom row leaves the
				// selection unchanged.
				int ttmp=i-mWidth;
				if(ttmp>=0){
					setCurrent(mas[ttmp]);	
				}
				sortItems(gObj);
					
			}
			break;
		case ACTION_DOWN:
			if (mType==TYPE_GRID){
				find(gObj);
				int i=0;GameObject mas[]=gObj.getChildArray();
				while(i<mas.length && mas[i]!=current)i++;	
				
				int ttmp=i+mWidth;
				if (ttmp<mas.length ) {
					setCurrent(mas[ttmp]);
				}	
				sortItems(gObj);		
			}
			break;
		// ACTION_CLIP and unknown values walk the children without changing them.
		default:
			GameObject p=gObj.mChild;
			while (p!=null){
				switch (action) {
				case ACTION_ENABLE:
					p.focus(true);
					break;
				case ACTION_DISABLE:
					p.focus(false);
					break;
				case ACTION_SHOW:
					p.visible(true);
					break;
				case ACTION_HIDE:
					p.visible(false);
					break;	
				default:
					break;
				}
				
				p=p.mNext;
					
			}		
		}
		
				
	}
	
	void setArrows(GameObject gobj,GameObject gobjDown){
		arrowUp=gobj;
		arrowDown=gobjDown;
	}
	
	void setArrows(GameObject gobj,GameObject gobjDown,boolean showAlways){
		arrowUp=gobj;
		arrowDown=gobjDown;
		mShowArrowsAlways=showAlways;
	}
	
	/**
	 * Every selection change goes through here so that next stays paired with current.
	 */
	void setCurrent(GameObject gObj){
		current=gObj;
		next=null;
		if (current!=null)next=current.mNext;
	}

	MenuSelector setLoop(boolean loop){
		this.loop=loop;
		return this;
	}
	
	public void sortItems(GameObject gObj){
		// Any exception inside is discarded, ending the layout with items left where they were
		// placed so far.
		try {
			find(gObj);
			if (current==null)return;
			// Example: 5 children of size 100 in width 600 give 500 < 600, so all fit.
			allVisible=true;					
			if (gObj.getChildNum()*mSize>=mWidth){
				allVisible=false;
			}	
			switch (mType) {
			case TYPE_SIMPLE:
			case TYPE_GRID:
				setAction(gObj, ACTION_DISABLE);
				focus(current,true);
				break;
			case TYPE_RAIL:
			case TYPE_RAIL_2:
				setAction(gObj,ACTION_DISABLE);
				GameObject mas[]=gObj.getChildArray();
				int i=0;
				for(i=0 ;i<mas.length;i++){
					if (mas[i]==current)break;	
				}
				// Negating the index puts the selected item at offset 0: index 2 with mSize 100
				// starts the row at -200.
				i=-i;
				
				int xx=(mSize*i);
				
				if (bAlt){
					xx=0;
				}else{
					xx=mSize*i;
				}
				
				int width=mWidth/2;
				// RAIL_2 starts the first item at -width and shifts the row left one step at a
				// time until the last item fits or the item after the selection lands within
				// width. With mWidth 600, mSize 100, eight items and index 5, width is 250 and xx
				// ends at -350, placing index 6 at 250.
				if (mType == MenuSelector.TYPE_RAIL_2){
					width=mWidth/2-mSize/2;
					xx=-width;
					while ((mas.length-1)*mSize+xx>width){
						if ((-i+1)*mSize+xx<=width){
							break;
						}
						xx-=mSize;
					}
					

				}
				
				Tools.println("start x = ");

				Tools.println(xx);
				Tools.println(" width= ");
				Tools.println(mWidth);
				Tools.println("size");
				Tools.println(mSize);

				
				for(i=0;i<mas.length;i++){
					if (reversed)	mas[i].setLocalY(xx);
					else mas[i].setLocalX(xx);
					
					if(!bAlt){
						// Items whose offset lies within plus or minus width are shown and the
						// rest are hidden.
						if (xx>=-width && xx<=width){
							mas[i].visible(true);
						}else{
							mas[i].visible(false);	
						}
					}
					
					xx+=mSize;
				}		
				focus(current,true);
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
	}

}
