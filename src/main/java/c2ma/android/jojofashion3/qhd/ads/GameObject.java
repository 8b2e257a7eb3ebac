package c2ma.android.jojofashion3.qhd.ads;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/*
 * GameObject is a node of the scene graph.
 * Each object can have several children, and a list of properties (GameProperty).
 * The objects update and paint each owned GameProperty they have.
 * 
 *  This is what the scene trees looks like:
 *  GamObject:
 *    GameObject
 *    GameObject
 *    GameObject
 *      GameObject  more children...
 *      GameObject
 *      GameObject
 *        GameObject
 *        GameObject
 *  etc.
 */
public final class GameObject extends BaseObject {
	byte mHashName;                   // name hash used for lookups
	Vector2i localPos = new Vector2i();      // local position on the scene for this object
	Vector2i globalPos = new Vector2i();     // global position on the scene for this object
	public int powerUpType = 0;              // powerup type
	public GameObject mParent = null;     // parent
	public GameObject mNext = null;       // the next sibling on array childrens owned by its parent
	public GameObject mChild = null;      // first child of the list GameObject owned by this parent
	public GameProperty mProperty = null; // list of GameProperty owned by the GameObject

	// build an empty GameObject
	GameObject()
	{
		this((byte)0);
	}
	
	// build a new empty GameObject parent
	GameObject( byte name )
	{
		// init variables
		mHashName = name;
		// set parent
		mParent = null;
		// init & reset object
		onInit();
	}

	public GameObject addChild( GameObject child )
	{
		return addChild( child, false, null );
	}

	/**
	 * Returns null and changes nothing when child is this. A child that already has a parent is
	 * detached first. With after=true the child goes after sibling, or to the front when sibling
	 * is null. With after=false it goes before sibling, or to the end when sibling is null. An
	 * empty list just gets the child. sibling is expected to be a child of this.
	 */
	public GameObject addChild( GameObject child, boolean after, GameObject sibling )
	{
		if( child == this )
		{
			Tools.println("can't add object to itself!!");
			child = null;
		}else
		{
			if( child.mParent != null )
			{
				Tools.println("addChild go.mParent != null remember to remove it from the parent first!!!");
				child.mParent.removeChild( child );
			}
			// Global position and focus must be recomputed under the new parent.
			child.makeDirty();
			child.makeDirtyFocus();
			child.mParent = this;
			if( mChild == null )
			{
				mChild = child;
			}
			else if( after )
			{
				if( sibling != null )
				{
					child.mNext = sibling.mNext;
					sibling.mNext = child;
				}else
				{
					child.mNext = mChild;
					mChild = child;
				}
			}	else
			{
				if( sibling != null )
				{
					GameObject prev = getPrevChild( sibling );
					// sibling is the first child (or not found), so the new child becomes the
					// head.
					if( prev == null )
					{
						mChild = child;
					}else
					{
						prev.mNext = child;	
					}
					child.mNext = sibling;
				}else
				{
					for( GameObject tmp = mChild; tmp != null; tmp = tmp.mNext )
					{
						if( tmp.mNext == null )
						{
							child.mNext = null;
							tmp.mNext = child;
							break;
						}
					}
				}
			}
		}
		return child;
	}	
	
	/**
	 * Appends at the tail and returns this for chaining; null is ignored. mNext is cleared so the
	 * property cannot drag a former list along.
	 */
	GameObject addProperty( GameProperty prop )
	{
		if (prop != null)
		{
			prop.mNext = null;
			if (mProperty != null)
			{
				GameProperty tmpProps = mProperty;
				for (;tmpProps != null; tmpProps = tmpProps.mNext)
				{
					if( tmpProps.mNext == null )
					{
						tmpProps.mNext = prop;
					break;
				}
			}
			}
			else
			{
				mProperty = prop;
			}
		}
			return this;
	}

	/**
	 * Fills ptr when given, else a new object. Properties and children are copied deeply through
	 * their own createCopy, and a null copy is skipped by addProperty. mParent and mNext are not
	 * copied.
	 */
	BaseObject createCopy(BaseObject ptr)
	{
		GameObject go = (GameObject) ptr;
		if (go == null)
		{
			go = new GameObject();
		}
		go.mHashName = mHashName;
		go.localPos.x = localPos.x;
		go.localPos.y = localPos.y;
		go.globalPos.x = globalPos.x;
		go.globalPos.y = globalPos.y;
		go.mFlags = mFlags;

		// add all property
		GameProperty tmpProp = mProperty;
		
		while (tmpProp != null )
		{
			go.addProperty( (GameProperty)tmpProp.createCopy(null));
			tmpProp = tmpProp.mNext;
		}

		// add all child
		GameObject tmpObj = mChild;
		while (tmpObj != null)
		{
			go.addChild((GameObject) tmpObj.createCopy(null));
			tmpObj = tmpObj.mNext;
		}

		return go;
	}

	void onInit()
	{
		localPos.x = 0;
		localPos.y = 0;
		globalPos.x = 0;
		globalPos.y = 0;
	}

	public void onUpdate( GameState state )
	{
		// Flag 256 (set by focus) differs from the value last recorded in 1024, so focus must be
		// rechecked.
		if (isFlag(256) != isFlag(1024))
			makeDirtyFocus();

		// check all property this object has
		GameProperty tmpProp = mProperty;
		while (tmpProp != null)
		{
			// The next pointer is saved first because onDestroy and removeProperty may unlink
			// tmpProp.
			GameProperty tmp = tmpProp.mNext;
			// check if first time
			if (!((tmpProp.mFlags & 0x40) != 0))
			{
				tmpProp.onInit(this);
				tmpProp.setFlag(64);
			}
			// check update
			if ((tmpProp.mFlags & 4) != 0)
			{
				tmpProp.onUpdate(this);
				// focus only available if update is available
				if (hasFocus())
				{
					tmpProp.onFocus(this);
				}
			}
			// check destroy : first call the property's destroy handler then remove it
			if ((tmpProp.mFlags & 2) != 0)
			{
				tmpProp.onDestroy(this);
				removeProperty(tmpProp);
			}
			// When the saved next was null, tmpProp.mNext picks up a property appended during this
			// pass.
			tmpProp = (tmp != null) ? tmp : tmpProp.mNext;
		}// while property

	if (mChild != null)
	{
			onUpdateNext( mChild, state );
		}
	}

	void onFocusStart()
	{
		GameProperty tmpProp = mProperty;
		// call focus start method
		while (tmpProp != null)
		{
			tmpProp.onFocusStart(this);
			tmpProp = tmpProp.mNext;
		}
	}

	void onFocusEnd()
	{
		GameProperty tmpProp = mProperty;
		// call focus end method
		while (tmpProp != null)
		{
			tmpProp.onFocusEnd(this);
			tmpProp = tmpProp.mNext;
		}
	}

	/**
	 * Flag 2048 makes repeated calls only log. Properties are destroyed first, then children
	 * recursively, and the object is detached from its parent last.
	 */
	void onDestroy()
	{
		// check if just deleted
		if (isFlag(2048))
		{
			Tools.println("deleted already");
		}
		else
		{
			// set destroy flag to secure multiple destroy
			setFlag(2);
			// destroy all property owned by this object
			GameProperty tmpProp = mProperty;
			while (tmpProp != null)
			{
				GameProperty tmp = tmpProp.mNext;
				tmpProp.onDestroy(this);
				tmpProp = tmp;
			}
			// destroy all children owned by this object
			GameObject tmp = mChild;
			while (tmp != null)
			{
				GameObject tmp2 = tmp.mNext;
				tmp.onDestroy();
				tmp = tmp2;
			}
			mChild = null;
			mProperty = null;
			// remove from parent as last
			if( mParent != null ) mParent.removeChild(this);
			// mark deleted
			setFlag(2048);
		}
	}
	
	/**
	 * Parent and next are saved before the update because onUpdate may relink or reparent the
	 * object.
	 */
	static void onUpdateNext(GameObject pFirst, GameState state)
	{
		GameObject tmpParent = null;
		GameObject tmp;
		GameObject tmpSibling;
		while (pFirst != null)
		{
			tmpParent = pFirst.mParent;
			tmpSibling = pFirst.mNext;
			// update object
			if ((pFirst.mFlags & 4) != 0)
			{
				pFirst.onUpdate(state);
			}
			// check parent & next pointer
			tmp = tmpSibling;
			// The new next is followed only if the object is still under the same parent. An
			// object moved elsewhere does not lead the loop into another list.
			if ( pFirst.mNext != tmpSibling && pFirst.mParent == tmpParent ) tmp = pFirst.mNext;
			// check destroy
			if ((pFirst.mFlags & 2) != 0)
			{
				// Destroyed after the next object is chosen, since onDestroy unlinks it.
				pFirst.onDestroy();
			}
			pFirst = tmp;
		} // while object
	}
	
	/*
	 * paint the mChild open parent list
	 * check the parent before child list to know order of paint
	 */
	private void onPaint(Graphics g)
	{		
		GameProperty tmpProp;
		// first check if this parent has child
		if (mChild != null)
		{
			// read flag to know if the painting should be first
			if ((mFlags & 0x200) != 0)
			{
				onPaintNext( mChild, g);
			}
		}
		// do the paint job for this parent if allowed
		tmpProp = mProperty;
		while (tmpProp != null)
		{
			GameProperty pNext = tmpProp.mNext;
			// A property paints only when both flags 0x20 and 8 are set.
			if (((tmpProp.mFlags & 0x20) != 0)
					&& ((tmpProp.mFlags & 8) != 0)
					)
			{
				tmpProp.onPaint(this, g);
			}
			tmpProp = (pNext != null) ? pNext : tmpProp.mNext;
		}// while property
		// check if the child should be painted last
		if (mChild != null)
		{
			if ((mFlags & 0x200) == 0)
			{
				onPaintNext( mChild, g);
			}
		}
	} 

	public static void onPaintNext( GameObject first, Graphics g )
	{
		while (first != null)
		{
			// Objects without flag 8 are skipped together with their whole subtree.
			if ((first.mFlags & 8) != 0)
			{
				first.onPaint(g);
			}
			first = first.mNext;
		}// while first
	}
	
	int getGlobalX()
	{
		return getGlobalXY().x;
	}
	
	int getGlobalY()
	{
		return getGlobalXY().y;
	}
	
	/**
	 * Recomputed only when flag 0x10 is set, recursing up the parents. With parent global (10,20)
	 * and local (3,4), the result is (13,24). The returned vector is the cached field itself.
	 */
	Vector2i getGlobalXY()
	{
		if( (mFlags & 0x10) != 0)
		{
			unsetFlag(16);
			if( mParent != null )
			{
				Vector2i parentpos = mParent.getGlobalXY();
				globalPos.x = parentpos.x + localPos.x;
				globalPos.y = parentpos.y + localPos.y;
			}else
			{
				globalPos.x = localPos.x;
				globalPos.y = localPos.y;
			}
		}
		return globalPos;
	}

	int getLocalX()
	{
		return localPos.x;
	}
	
	int getLocalY()
	{
		return localPos.y;
	}
	
	final Vector2i getLocalXY()
	{
		return localPos;
	}

	void setLocalXY( Vector2i xy )
	{
		localPos.set( xy );
		makeDirty();
	}
	
	GameObject setLocalXY(int x, int y)
	{
		localPos.x = x;
		localPos.y = y;
		makeDirty();
		return this;
	}

	/**
	 * Marks dirty only on an actual change, unlike setLocalXY, which always marks.
	 */
	GameObject setLocalX(int x)
	{
		if (x != localPos.x)
		{
			makeDirty();
		}
		localPos.x = x;
		return this;
	}
	
	GameObject setLocalY(int y)
	{
		if (y != localPos.y)
		{
			makeDirty();
		}
		localPos.y = y;
		return this;
	}
	
	void enableAllChildren( boolean enable )
	{
		GameObject tmp = mChild;
		while (tmp != null)
		{
			tmp.enable(enable);
			tmp = tmp.mNext;
		} // while child
	}

	boolean isOnParentsTree(GameObject parent)
	{
		GameObject tmp = mParent;
		while (tmp != null)
		{
			if (tmp == parent) { return true; }
			tmp = tmp.mParent;
		} // while parent
		return false;
	}

	// return the first child on the first level whose hash name matches
	GameObject getChildByHashName(byte name)
	{
		GameObject pReturn = mChild;
		while (pReturn != null)
		{
			if (pReturn.mHashName == name){return pReturn;}
			pReturn = pReturn.mNext;
		}
		return null;
	}

	// add every child on the first level whose hash name matches to the list
	GameObject getChildByHashName( byte name, Vector list )
	{
		GameObject pReturn = mChild;
		while (pReturn != null)
		{
			if (pReturn.mHashName == name){list.addElement(pReturn);}
			pReturn = pReturn.mNext;
		}
		return null;
	}

	// get the fist found gameobject
	GameObject getChildTreeByHashName(byte name)
	{
		// The whole first level is searched before any deeper level, then depth-first in sibling
		// order.
		GameObject pReturn = getChildByHashName(name);
		if (pReturn == null)
		{
			pReturn = mChild;
			while (pReturn != null)
			{
				GameObject tmp = pReturn.getChildTreeByHashName(name);
				if (tmp != null){return tmp;}
				pReturn = pReturn.mNext;
			} // while
			return null;
		}
		return pReturn;
	}

	// add every matching object on the first level and below to the list,
	// so this could end up with huge list in some cases
	GameObject getChildTreeByHashName( byte name, Vector list )
	{
		getChildByHashName( name, list );
		GameObject pReturn = mChild;
		while (pReturn != null)
		{
			pReturn.getChildTreeByHashName(name, list);
			pReturn = pReturn.mNext;
		}
		return null;
	}	

	public GameProperty getPropertyByHashType(byte hashType)
	{
		GameProperty tmp = mProperty;
		while (tmp != null)
		{
			if (tmp.mHashType == hashType){return tmp;}
			tmp = tmp.mNext;
		}
		return null;
	}

	/**
	 * A property not in the list leaves it unchanged. The removed property keeps its mNext.
	 */
	void removeProperty(GameProperty property)
	{
		if( mProperty == null ) return;
		if( mProperty == property ) 
		{
			mProperty = property.mNext;
			return;
		}
		GameProperty before = mProperty;
		GameProperty after = mProperty.mNext;
		while (after != null)
		{
			if (after == property)
			{
				if( before != null ) before.mNext = after.mNext;
				return;
			}
			before = after;
			after = after.mNext;
		}
	}

	/**
	 * Does nothing if child is not a direct child; otherwise it clears the child's mNext and
	 * mParent.
	 */
	public void removeChild( GameObject child )
	{
		GameObject pTmp = mChild;
		GameObject pBefore = null;
		while (pTmp != null)
		{
			if (pTmp == child)
			{
				if( pBefore == null ) mChild = pTmp.mNext;
				else pBefore.mNext = pTmp.mNext;
				child.mNext = null;
				child.mParent = null;
				break;
			}
			pBefore = pTmp;
			pTmp = pTmp.mNext;
		} // while

	}

	/**
	 * Children keep mParent pointing here. A later addChild elsewhere calls removeChild on this
	 * object, which finds nothing.
	 */
	public void removeAllChild()
	{
		GameObject pTmp = mChild;
		GameObject pNext;
		while (pTmp != null)
		{
			pNext = pTmp.mNext;
			pTmp.mNext = null;
			pTmp = pNext;
		} // while
		mChild = null;
	}

	public void destroyAllChildrenNow()
	{
		GameObject pTmp = mChild;
		GameObject pDes;
		while (pTmp != null)
		{
			// Saved first because onDestroy unlinks pTmp from this list.
			pDes = pTmp.mNext;
			pTmp.onDestroy();
			pTmp = pDes;
		} // while
		GameState.gc();
	}
	
	public void destroyNow()
	{
		// set object as for destroy
		setFlag(2);
		// call destroy event
		onDestroy();
	}

	// swap two childs on this object
	void swap(GameObject child1, GameObject child2)
	{
		GameObject parent1 = getPrevChild(child1);
		GameObject parent2 = getPrevChild(child2);
		GameObject next1 = child1.mNext;
		GameObject next2 = child2.mNext;
		// Adjacent children are handled apart so the relinking cannot form a loop.
		if (parent1 == child2)
		{
			if (parent2 != null) parent2.mNext = child1; else mChild = child1;
			child1.mNext = child2;
			child2.mNext = next1;
		}
		else if (parent2 == child1)
		{
			if (parent1 != null) parent1.mNext = child2; else mChild = child2;
			child2.mNext = child1;
			child1.mNext = next2;
		}
		else
		{
			if (parent1 != null) parent1.mNext = child2; else if (mChild == child1) mChild = child2;
			if (parent2 != null) parent2.mNext = child1; else if (mChild == child2) mChild = child1;
			child1.mNext = next2;
			child2.mNext = next1;
		}
	} // swap

	GameObject focus(boolean focus)
	{
		if (focus)
		{
			setFlag(256);
		}
		else
		{
			unsetFlag(256);
		}
		return this;
	}

	// update the focus state if it is dirty, firing focus start/end events,
	// and return whether this object is in focus
	boolean hasFocus()
	{
		// check if need to update focus
		if (isFlag(8192))
		{
			boolean isFocus = isFlag(128);
			unsetFlag(8192);

			// check parent
			boolean hasFocus = (mParent == null) ? true : mParent.hasFocus();
			// check if should be focus
			if (hasFocus && isFlag(256))
			{
				setFlag(128);
			}else
			{
				hasFocus = false;
				unsetFlag(128);
			}
			// entering focus-mode
			if (!isFocus && hasFocus)
			{
				onFocusStart();
			} // if
			// exiting focus-mode
			else if (isFocus && !hasFocus)
			{
				onFocusEnd();
			} // if
// update last flag focus
			if (isFlag(256))
			{
				setFlag(1024);
			}
			else
			{
				unsetFlag(1024);
			}
		} // if
// return the in-focus flag
		return isFlag(128);
	}

	boolean isEnabled()
	{
		// True only if flag 4 is set on this object and on every ancestor.
		return (mParent == null || mParent.isEnabled()) && (mFlags & 4) != 0;
	}

	// mark the global position of this subtree as dirty so it is recomputed on next access
	void makeDirty()
	{
		mFlags |= 0x10;
		GameObject tmp = mChild;
		while (tmp != null)
		{
			tmp.makeDirty();
			tmp = tmp.mNext;
		}
	}

	// mark the focus state of this subtree as dirty so it is rechecked on next access
	void makeDirtyFocus()
	{
		mFlags |= 0x2000;
		GameObject pChild = mChild;
		while (pChild != null)
		{
			pChild.makeDirtyFocus();
			pChild = pChild.mNext;
		}
	}

	public GameObject[] getChildArray()
	{
		GameObject[] gameObjectArray = null;
		// Returns null, not an empty array, when there are no children.
		if( mChild != null )
		{
			gameObjectArray = new GameObject[getChildNum()];
			int index = 0;
			GameObject tmp = mChild;
			while (tmp != null)
			{
				gameObjectArray[index] = tmp;
				tmp = tmp.mNext;
				index++;
			}
		}
		return gameObjectArray;
	}

	// return the sibling count positions after this object
	GameObject getNextChild( int count )
	{
		// count 1 or less gives mNext, and the result is null when the siblings run out. Siblings
		// A,B,C,D: A.getNextChild(3) is D.
		return --count > 0 ? ( mNext != null ) ? mNext.getNextChild( count ) : null : mNext;
	}

	// return the previous child from any GameObject as parent
	GameObject getPrevChild( GameObject child ) 
	{
		GameObject prev = mChild;
		while (prev != null)
		{
			// Returns null for the first child or for an object not in this list.
			if (child == prev.mNext) return prev;
			prev = prev.mNext;
		}//while
		return null;
	}

	// count previous GameObject relative to current GameObject
	GameObject getPrevChild( GameObject child, int count )
	{
		// Steps count siblings backwards, or gives null if the list runs out. Children A,B,C,D:
		// getPrevChild(D,2) is B.
		return --count > 0 ? getPrevChild( child ) != null ? getPrevChild( getPrevChild( child ), count ) : null : getPrevChild( child );
	}

	int getChildPosition( GameObject child )
	{
		if (child != null)
		{
			int position = 0;
			GameObject tmp = mChild;
			while (tmp != null)
			{
				if (tmp == child) return position;
				tmp = tmp.mNext;
				position++;
			}//while
		}
		return -1;
	}

	//return 1 if g2 is after g1 or -1 if not
	int getOrder(GameObject g1, GameObject g2)
	{
		// Searches forward from g1 only. Gives -1 when g1 equals g2 or when they are in different
		// lists.
		GameObject tmp = g1.mNext;
		while (tmp != null)
		{
			if (tmp == g2){return 1;}
			tmp = tmp.mNext;
		} // while child
		return -1;
	}

	int getChildNum()
	{
		GameObject child = mChild;
		int num = 0;
		while( child != null )
		{
			num++;
			child = child.mNext;
		}
		return num;
	}
}
