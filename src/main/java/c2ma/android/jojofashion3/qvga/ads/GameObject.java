package c2ma.android.jojofashion3.qvga.ads;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * This is a game object node.
 */
public final class GameObject extends BaseObject
{
	public int powerUpType = 0;
	
	byte mHashName;
	
	/* position */
	Vector2i localPos = new Vector2i ();
	Vector2i globalPos = new Vector2i ();
	
	public GameObject mParent = null;
	public GameObject mNext = null;
	public GameObject mChild = null;
	
	public GameProperty mProperty = null;
	
	GameObject ()
	{
		this ((byte)0);
	}
	
	GameObject (byte hashName)
	{
		mHashName= hashName;
		mParent= null;
		onInit ();
	}
	
	public GameObject addChild (GameObject gameobject)
	{
		return addChild (gameobject, false, null);
	}
		
	/**
	 * Adds a child. With insert true it goes after pivot, or at the head when pivot is null. With
	 * insert false it goes before pivot, or at the tail when pivot is null. Adding the object to
	 * itself returns null. Pivot is expected to be a child of this object.
	 */
	public GameObject addChild (GameObject gameobject, boolean insert, GameObject pivot)
	{
		if (gameobject == this)
		{
			Tools.println ("can't add object to itself!!");
			return null;
		}
		else
		{
			if (gameobject.mParent != null)
			{
				Tools.println ("addChild go.mParent != null remember to remove it from the parent first!!!");
				// Detach from the old parent first, so the node never sits in two sibling lists.
				gameobject.mParent.removeChild (gameobject);
			}
			
			/* enable the correct positioning */
			gameobject.makeDirty();
			gameobject.makeDirtyFocus();
			gameobject.mParent= this;
			
			/* insert into the hierarchy */
			if (mChild == null)
			{
				mChild= gameobject;
			}
			else if (insert == true)
			{
				/* insert after the pivot */
				if (pivot != null)
				{
					gameobject.mNext= pivot.mNext;
					pivot.mNext= gameobject;
				}
				else
				{
					/* insert to head */
					gameobject.mNext= mChild;
					mChild= gameobject; 
				}
			}
			else
			{
				/* insert before the pivot */
				if (pivot == null)
				{
					/* append it to the list for safety */
					GameObject last= mChild;
					
					/* walk the list to the last position */
					while (last != null)
					{
						if (last.mNext == null)
						{
							/* the last one */
							gameobject.mNext= null;
							last.mNext= gameobject;
							break; //while
						}
						last= last.mNext;
					}
				}
				else
				{
					// A null result means pivot is the first child, so the new node becomes the
					// head.
					GameObject prev= getPrevChild (pivot);
					
					if (prev == null)
						mChild= gameobject;
					else
						prev.mNext= gameobject;
					
					gameobject.mNext= pivot;
				}
			}
		}
		return gameobject;
	}
	/**
	 * Appends at the tail, keeping property order. mNext is cleared so an incoming property cannot
	 * drag a chain along. Null is ignored.
	 */
	GameObject addProperty (GameProperty property)
	{
		if (property != null)
		{
			property.mNext= null;

			if (mProperty != null)
			{
				GameProperty last= mProperty;
				while (last != null)
				{
					GameProperty next= last.mNext;
					if (next == null)
					{
						last.mNext= property;
						break; //while
					}
					last= next;
				}
			}
			else
			{
				mProperty= property;
			}
		}
		return this;
	}
	/**
	 * Deep copy of properties and children into dest, or into a new object when dest is null. The
	 * parent link is not copied. Copies are appended after whatever dest already holds.
	 */
	BaseObject createCopy (BaseObject dest)
	{
		GameObject clone= (GameObject) dest;
		if (clone == null)
			clone= new GameObject ();

		/* clone everything majorly */
		clone.mHashName= mHashName;
		clone.localPos.x= localPos.x;
		clone.localPos.y= localPos.y;
		clone.globalPos.x= globalPos.x;
		clone.globalPos.y= globalPos.y;
		
		clone.mFlags= mFlags;
		
		/* clone properties */
		{
			GameProperty property= mProperty;
			while (property != null)
			{
				/* the created gameobject will be added to the array */
				clone.addProperty ((GameProperty) property.createCopy (null));
				
				/* move to next mProperty */
				property= property.mNext;
			}
		}
		
		/* node process */
		{
			GameObject child= mChild;
			while (child != null)
			{
				/* add the mChild gameobject to the node */
				clone.addChild ((GameObject) child.createCopy (null));
				
				/* move to next node */
				child= child.mNext;
			}
		}
		return clone;
	}
	/**
	 * next is read before onDestroy, which unlinks the child and clears its mNext.
	 */
	public void destroyAllChildrenNow ()
	{
		GameObject child= mChild;
		
		while (child != null)
		{
			GameObject next= child.mNext;
			child.onDestroy();
			child= next;
		}
		
		GameState.gc ();
	}
	
	public void destroyNow ()
	{
		setFlag (2);
		onDestroy();
	}
	
	void enableAllChildren (boolean enable)
	{
		GameObject child= mChild;
		
		while (child != null)
		{
			child.enable (enable);
			child= child.mNext;
		}
	}
	
	GameObject focus (boolean focus)
	{
		if (focus == true)
			setFlag (256);
		else
			unsetFlag (256);
		return this;
	}
	
	/**
	 * Returns null, not an empty array, when there are no children.
	 */
	public GameObject[] getChildArray ()
	{
		GameObject[] childArray;
		
		/* simple hierarchy tree walk and return a dynamically created array */
		if (mChild == null)
		{
			childArray= null;
		}
		else
		{
			int i;
			
			i = getChildNum ();
			childArray= new GameObject[i];
			
			GameObject child= mChild;
			i= 0;
			while (child != null)
			{		
				/* assign the node to the array */
				childArray[i] = child;
				
				/* will be continued from the parent gameobject */
				child = child.mNext;
				i++;
			}
		}
		return childArray;
	}
	
	GameObject getChildByHashName ( byte hashName)
	{
		GameObject child=  mChild;
	
		while (child != null)
		{
			if (child.mHashName== hashName)
				return child;

			/* will be continued from the parent gameobject */
			child = child.mNext;
		}
		return null;
	}	
	/**
	 * Collects every direct child that matches into objectList. It always returns null.
	 */
	GameObject getChildByHashName ( byte hashName, Vector objectList)
	{
		GameObject child=  mChild;
		while (child != null)
		{
			if (child.mHashName== hashName)
				objectList.addElement(child);
			child = child.mNext;
		}
		return null;
	}
	int getChildNum()
	{
		GameObject child= mChild;
		int i = 0;

		while (child != null)
		{
			child = child.mNext;
			i++;
		}
		return i;
	}
	
	int getChildPosition (GameObject pivot)
	{
		if (pivot != null)
		{
			GameObject child= mChild;
			int i = 0;
			
			while (child != null)
			{
				if (child == pivot)
				{
					return i;
				}
				child = child.mNext;
				i++;
			}
		}		
		return -1;
	}
	
	/**
	 * Checks all direct children first, then searches each child's subtree in order. Returns the
	 * first match.
	 */
	GameObject getChildTreeByHashName ( byte hashName)
	{
		/* try to get the gameobject from this node */
		GameObject child= getChildByHashName (hashName);
		if (child == null)
		{
			/* get inside this child */
			child= mChild;
			while (child != null)
			{
				/* get this child's mChild gameobject */
				GameObject ret= child.getChildTreeByHashName (hashName);
				if (ret != null)
				{
					/* return with the mChild's mChild mChild gameobject */
					return ret;
				}
				
				/* will be continued from the parent gameobject */
				child= child.mNext;
			}
			return null;
		}
		return child;
	}
	
	GameObject getChildTreeByHashName ( byte hashName, Vector objectList)
	{
		/* try to get the gameobject from this node */
		getChildByHashName (hashName, objectList);

		/* get inside this child */
		GameObject child= mChild;
		while (child != null)
		{
			/* get this child's mChild gameobject */
			child.getChildTreeByHashName (hashName, objectList);
			
			/* will be continued from the parent gameobject */
			child= child.mNext;
		}
		
		return null;
	}
	
	int getGlobalX()
	{
		return getGlobalXY().x;
	}
	
	/**
	 * Flag 0x10 marks the cached global position stale. Example: parent global (10,20) plus local
	 * (3,4) gives (13,24). The cached vector itself is returned, so changing it changes the cache.
	 */
	Vector2i getGlobalXY ()
	{
		if ((mFlags & 0x10) != 0)
		{
			unsetFlag( 16 );
			if (mParent != null)
			{
				Vector2i parentPos= mParent.getGlobalXY ();
				
				/* child's global is parent's global + local coordinates */
				globalPos.x= parentPos.x + localPos.x;
				globalPos.y= parentPos.y + localPos.y;
			}
			else
			{
				globalPos.x= localPos.x;
				globalPos.y= localPos.y;
			}
		}
		
		return globalPos;
	}

	int getGlobalY()
	{
		return getGlobalXY().y;
	}
	
	GameObject getLastChild()
	{
		GameObject child= mChild;
		while (child != null)
		{
			GameObject next= child.mNext;
			if (next == null)
				return child;
			child= next;
		}
		return child;
	}
	
	int getLocalX()
	{
		return localPos.x;
	}
	
	final Vector2i getLocalXY ()
	{
		return localPos;
	}
	
	int getLocalY()
	{
		return localPos.y;
	}
	
	/**
	 * Counts along the siblings after this object. startFrom 1 or less returns mNext. startFrom 3
	 * returns the third sibling after this one. Null if the list runs out.
	 */
	GameObject getNextChild ( int startFrom)
	{
		if (--startFrom > 0)
			return mNext != null ? mNext.getNextChild (startFrom) : null;
		else
			return mNext;
	}
	
	/**
	 * Returns 1 only when child2 follows child1. Otherwise it returns -1, also when child2 equals
	 * child1 or is not in the list.
	 */
	int getOrder (GameObject child1, GameObject child2)
	{
		/* search it from child1 */
		GameObject inner= child1.mNext;
		while (inner != null)
		{
			/* child2 is after child 1, so child1 is before child2 */
			if (inner == child2)
				return 1;
			inner= inner.mNext;
		}
		
		/* child2 was not found after child1, child1 must be after child2 */
		return -1;
	}
	
	/**
	 * Returns null when pivot is the first child or is not a child at all.
	 */
	GameObject getPrevChild ( GameObject pivot)
	{
		GameObject child= mChild;
		
		while (child != null)
		{
			if (pivot == child.mNext)
			{
				return child;
			}
			child= child.mNext;
		}
		return child;
	}
	
	/**
	 * Steps back startFrom times. For example, 2 gives the node two places before pivot.
	 */
	GameObject getPrevChild ( GameObject pivot, int startFrom)
	{
		if (--startFrom > 0)
		{
			pivot= getPrevChild (pivot);
			return pivot != null ? getPrevChild (pivot, startFrom) : null;
		}
		else
		{
			return getPrevChild (pivot);
		}
	}
	
	public GameProperty getPropertyByHashType (byte hashType)
	{
		/* get property with name */
		GameProperty property= mProperty;
		while (property != null)
		{
            if (property.mHashType== hashType)
                return property;

			property= property.mNext;
		}
		return null;
	}
	
	/**
	 * Flag 256 asks for focus and 128 holds effective focus. An object has focus only if its
	 * parent chain does too. The result is cached until focus-dirty flag 8192 is set again. Start
	 * and end events fire only on a change.
	 */
	boolean hasFocus ()
	{
		if (isFlag( 8192 ) == true)
		{
			/* back up old value */
			boolean focus= isFlag( 128 );

			/* remove the diry flag */
			unsetFlag( 8192 );

			/* check for focus */
			boolean change= mParent != null ? mParent.hasFocus () : true;
			if (change && isFlag( 256 ))
			{
				setFlag( 128 );
				change= true;
			}
			else
			{
				unsetFlag( 128 );
				change= false;
			}
			
			/* call events due to saved / current status */
			if (! focus && change)
			{
				onFocusStart ();
			}
			else if (focus == true && change == false)
			{
				onFocusEnd ();
			}
			
			/* save the status for the next iteration */
			if (isFlag ( 256 ) == true)
				setFlag ( 1024 );
			else
				unsetFlag ( 1024 );
		}
		
		return isFlag( 128 );
	}
	
	boolean isEnabled()
	{
		/* disabled in any point, disables the child too */
		return (mParent != null && !mParent.isEnabled() ) ? false : (mFlags & 4) != 0;
	}
	boolean isOnParentsTree(GameObject node)
	{
		for (GameObject tempNode = mParent; tempNode != null; tempNode = tempNode.mParent)
		{
			if (tempNode == node)
				return true;
		}
		return false;
	}
	void makeDirty ()
	{
		/* this position is dirty */
		mFlags |= 0x10;
		
		/* enable the dirty flag to children too */
		GameObject child= mChild;
		while (child != null)
		{
			/* mark recursive */
			child.makeDirty ();
			
			/* will be continued from the parent gameobject */
			child= child.mNext;
		}
	}
	void makeDirtyFocus ()
	{
		/* enable the dirty flag focus-related operations */
		mFlags |= 0x2000;
		
		GameObject child= mChild;
		while (child != null)
		{
			/* mark child's focus dirty */
			child.makeDirtyFocus ();
			
			/* will be continued from the parent gameobject */
			child= child.mNext;
		}
	}
	
	/**
	 * Flag 2048 stops a second destroy. Each next link is taken before destroying, because both
	 * property and child destruction unlink the node from this list.
	 */
	void onDestroy ()
	{
		/* destroy them */
		if (isFlag( 2048 ))
		{
			Tools.println ("deleted already");
		}
		else
		{
			/* set the object destroyed */
			setFlag( 2 );
			
			/* destroy properties */
			GameProperty prop= mProperty;
			while (prop != null)
			{
				GameProperty next= prop.mNext;

				prop.onDestroy (this);
				
				prop= next;
			}
			
			/* destroy children */
			GameObject child= mChild;
			while (child != null)
			{
				/* take the next node */
				GameObject next= child.mNext;

				/* destroy first */
				child.onDestroy ();
				
				/* update mChild node */
				child= next;
			}
			mChild= null;
			mProperty= null;
			
			/* remove from the parent */
			if (mParent != null)
			{
				mParent.removeChild (this);
			}
			
			setFlag( 2048 );
		}
	}
	void onFocusEnd ()
	{
		GameProperty property= mProperty;
		while (property != null)
		{
			property.onFocusEnd (this);
			property= property.mNext;
		}
	}
	void onFocusStart ()
	{
		GameProperty property= mProperty;
		while (property != null)
		{
			property.onFocusStart (this);
			property= property.mNext;
		}
	}
	
	void onInit ()
	{
		localPos.x= 0;
		localPos.y= 0;
		globalPos.x= 0;
		globalPos.y= 0;
	}
	/**
	 * Properties run before children. A property is initialised once, guarded by flag 0x40. It
	 * updates while flag 4 is set and is removed once flag 2 is set.
	 */
	public void onUpdate (GameState rootNode)
	{
		// The focus request changed since hasFocus last ran, so the subtree's focus is
		// re-evaluated.
		if (isFlag ( 256 ) != isFlag( 1024 ))
		{
			makeDirtyFocus ();
		}
		
		/* properties are updated first */
		GameProperty prop= mProperty;
		while (prop != null)
		{
			GameProperty next= prop.mNext;
			
			if ((prop.mFlags & 0x40) == 0)
			{
				prop.onInit (this);
				prop.setFlag( 64 );
			}
			
			/* property do have a verb that can be called */
			if ((prop.mFlags & 4) != 0)
			{
				/* call it's update action every frame */
				prop.onUpdate (this);
				
				/* if this mProperty focused, mark the focus itself */
				if (hasFocus ())
					prop.onFocus (this);
			}
			
			/* check if the destroy flag was set */
			if ((prop.mFlags & 2) != 0)
			{
				/* uninitialize the mProperty right here */
				prop.onDestroy (this);
				
				/* remove the mProperty from the hierarchy */
				removeProperty (prop);
			}
			
			// If this was the last property, re-read its link so one appended during this update
			// still runs this frame.
			if (next == null)
				next= prop.mNext;
			prop= next;
		}
		
		/* children are updated after the properties */
		if (mChild != null)
		{
			onUpdateNext (mChild, rootNode);
		}
	}
	
	/**
	 * Only breaks the sibling links. Children are not destroyed, and their mParent is left as is.
	 */
	public void removeAllChild()
	{
		GameObject node= mChild;
		
		while (node != null )
		{
			GameObject nextNode= node.mNext;
			node.mNext = null;
			node = nextNode;
		}
		mChild= null;
	}
	
	/**
	 * Does nothing when node is not a child of this object.
	 */
	public void removeChild ( GameObject node)
	{
		/* walk the node hierarchy to pivot */
		GameObject prev= null;
		GameObject child= mChild;
		
		while (child != null)
		{
			if (child != node)
			{
				/* continue */
				prev= child;
				child= child.mNext;
			}
			else
			{
				/* break the gameobject from the hierarchy */
				if (prev == null)
					mChild= child.mNext;
				else
					prev.mNext= child.mNext;
				node.mNext= null;
				node.mParent= null;
				break; //end the method
			}
		}
	}
	
	/**
	 * The removed property keeps its mNext. onUpdate relies on this to keep walking after a
	 * removal.
	 */
	void removeProperty ( GameProperty node)
	{
		if (mProperty != null)
		{
			if (mProperty == node)
			{
				/* little bit comfortable situation */
				mProperty= node.mNext;
			}
			else
			{
				GameProperty next= mProperty.mNext;
				GameProperty prev= mProperty;
				
				/* walk the properties */
				while (next != null)
				{
					if (next == node)
					{
						/* take the mNext mProperty from the gameobject */
						if (prev != null)
							prev.mNext= next.mNext;
						break; //while
					}		
					else
					{
						prev= next;
					}
					next= next.mNext;
				}
			}
		}
	}
	
	/**
	 * Marks the object dirty only on a real change. setLocalXY always marks it dirty.
	 */
	GameObject setLocalX(int x)
	{
		if (x != localPos.x)
			makeDirty();
		localPos.x= x;
		return this;
	}
	
	GameObject setLocalXY (int x, int y)
	{
		localPos.x= x;
		localPos.y= y;
		
		makeDirty();
		return this;
	}
	
	void setLocalXY (Vector2i p)
	{
		localPos.set (p);
		makeDirty();
	}
	
	GameObject setLocalY(int y)
	{
		if (y != localPos.y)
			makeDirty();
		localPos.y= y;
		return this;
	}
		
	/**
	 * Both nodes must be children of this object. Adjacent pairs need their own case, since the
	 * general relinking would point a node at itself.
	 */
	void swap (GameObject node2, GameObject node1)
	{
		GameObject node2_prev= getPrevChild (node2);
		GameObject node1_prev= getPrevChild (node1);
		GameObject node2_next= node2.mNext;
		GameObject node1_next= node1.mNext;
		
		/* interchange the reference */
		if (node2_prev == node1)
		{
			/* adjacent backward rule for swap */
			if (node1_prev != null)
				node1_prev.mNext= node2;
			else
				mChild= node2;
			node2.mNext= node1;
			node1.mNext= node2_next;
		}
		else if (node1_prev == node2)
		{
			/* adjacent forward rule for swap */
			if (node2_prev != null)
				node2_prev.mNext= node1;
			else
				mChild= node1;
			node1.mNext= node2;
			node2.mNext= node1_next;
		}
		else
		{
			if (node2_prev != null)
				node2_prev.mNext= node1;
			else
				mChild= node1;
			if (node1_prev != null)
				node1_prev.mNext= node2;
			else
				mChild= node2;
			node2.mNext= node1_next;
			node1.mNext= node2_next;
		}
	}
	
	public static void onPaintNext (GameObject node, Graphics graphics)
	{
		GameObject child= node;
		
		while (child != null)
		{
			GameObject next= child.mNext;
	        
	        if ((child.mFlags & 8) != 0)
	            child.onPaint (graphics);
	        
	        
	        if (child == next)
	        	child= next;
	        else
	        	child = child.mNext;
		}
	}
	
	/**
	 * Flag 0x200 draws the children before the properties, so they appear beneath them. Otherwise
	 * they are drawn after. A property paints only when flags 0x20 and 8 are both set.
	 */
	private void onPaint (Graphics graphics)
	{
		/* paint children before the properties */
		if (mChild != null && (this.mFlags & 0x200) != 0)
			onPaintNext (mChild, graphics);
	
		/* property paint if any */
		GameProperty next, prop= mProperty;
		while (prop != null)
		{
			next= prop.mNext;
			/* property paint if any */
			if ((prop.mFlags & 0x20) != 0 
					&& (prop.mFlags & 8) != 0)
			{
				prop.onPaint (this, graphics);
			}
			if (next == null)
				next= prop.mNext;
			prop = next;
		}

		/* paint children after the properties */
		if (mChild != null && (mFlags & 0x200) == 0)
			onPaintNext (mChild, graphics);
	}

	/**
	 * Only enabled children (flag 4) update. If a child's link changed while it updated and it
	 * kept its parent, the new link is followed. A destroy flag set during the update is handled
	 * right away.
	 */
	static void onUpdateNext (GameObject node, GameState rootNode)
	{
		GameObject child= node;
		while (child != null)
		{
			GameObject parent= child.mParent;
			GameObject next= child.mNext;
			
			/* update object if it's good to go */
			if ((child.mFlags & 4) != 0)
				child.onUpdate (rootNode);
			
			/* check for reorder */
			if (next != child.mNext && child.mParent == parent)
				next = child.mNext;
			
			/* further conditional destroy */
			if ((child.mFlags & 2) != 0)
				child.onDestroy ();
			
			child = next;
		}
	}
}
