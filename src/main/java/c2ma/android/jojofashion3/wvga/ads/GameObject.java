package c2ma.android.jojofashion3.wvga.ads;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/*
TODO:
Same problems as with GameProperty has. Functions onPaint(), onInit() and a few others should be declared in the base class, for easier access.
*/

public final class GameObject extends BaseObject
{
	/**
	 * Objects form a tree. mChild is the first child and mNext the next sibling, in a singly
	 * linked list. Properties form a separate list through GameProperty.mNext.
	 */
	public GameObject mParent;
	public GameObject mNext;
	public GameObject mChild;
	public GameProperty mProperty;

	/**
	 * Cached value, valid only while flag 0x10 is clear. See getGlobalXY.
	 */
	Vector2i globalPos;
	Vector2i localPos;
	
	byte mHashName;

	//
	//! Constructor
	//! Initializes variables to null
	//
	GameObject()
	{
		this((byte)0);
	}
	
	//
	//! Constructor
	//
	GameObject( byte hashName )
	{
		powerUpType = 0;
		localPos = new Vector2i();
		globalPos = new Vector2i();
		mHashName = hashName;
		mParent = null;
		mNext = null;
		mChild = null;
		mProperty = null;
		onInit();
	}

	//
	//! Clone, including flags, properties and children
	//
	BaseObject createCopy( BaseObject clone )
	{
		// With a null clone a new object is made. Properties and children are appended to whatever
		// the clone already holds. mParent and mNext are not copied, so the copy starts detached.
		GameObject copy = (GameObject) clone;

		if( copy == null )
		{
			copy = new GameObject();
		}		

		copy.mHashName = mHashName;
		copy.localPos.x = localPos.x;
		copy.localPos.y = localPos.y;
		copy.globalPos.x = globalPos.x;
		copy.globalPos.y = globalPos.y;
		copy.mFlags = mFlags;		

		//add properties
		GameProperty property = mProperty;
		while (property != null)
		{
			copy.addProperty((GameProperty)property.createCopy(null));
			property = property.mNext;
		}

		GameObject object = mChild;
		while (object != null)
		{
			copy.addChild((GameObject)object.createCopy(null));
			object = object.mNext;
		}
		
		return copy;
	}


	//
	//! Paints the object and its properties and childs using the provided graphics context
	//
	private void onPaint( Graphics g )
	{
		// flag 0x200: children are painted before the properties
		if (mChild != null && (mFlags & 0x200) != 0)
		{
			onPaintNext( mChild, g );
		}
		// The next property is saved before painting so a property that unlinks itself does not
		// end the walk. If it was null, current.mNext is read again to pick up properties appended
		// during paint.
		GameProperty property = mProperty;
		while( property != null )
		{
			GameProperty current = property;
			property = property.mNext;
			// A property paints only when both flag 0x20 and flag 8 are set.
			if( (current.mFlags & 0x20) != 0 
				&& (current.mFlags & 8) != 0)
			{
				current.onPaint( this, g );
			}			
			if( property == null ){
				property = current.mNext;
			}			
		}
		if (mChild != null && (mFlags & 0x200) == 0)
		{
			onPaintNext( mChild, g );
		}
	}

	//
	//! Paints the object and its properties and childs using the provided graphics context
	//
	public static void onPaintNext( GameObject go, Graphics g ) 
	{
		while( go != null ){
			GameObject current = go;
			// Flag 8 decides whether an object is painted. It is tested per sibling.
			if( (current.mFlags & 8) != 0 ){
				current.onPaint( g );
			}
			go = current.mNext;
		}
	}
	
	//
	//! updates object and all its children
	//
	static void onUpdateNext( GameObject go, GameState s )
	{
		while( go != null ){
			GameObject parent = go.mParent;
			GameObject current = go;
			// Flags are read before onUpdate, so clearing flag 4 during the update does not skip
			// it. If the update changed current's next link and current kept its parent, that new
			// link is followed. Siblings inserted right after current are therefore updated in the
			// same frame.
			int tFlags = go.mFlags;
			go = go.mNext;
			if( (tFlags & 4) != 0 ){
				current.onUpdate(s);
			}
			if( go != current.mNext && current.mParent == parent )
			{
				go = current.mNext;
			}
			
			// Flag 2 is tested after the update, so an object can request its own destruction
			// while updating.
			if( (current.mFlags & 2) != 0 ){
				current.onDestroy();
			}
		}
	}	
	
	//
	//! Adds GameObject go as a child to this one
    public GameObject addChild( GameObject go )
    {
    	return addChild( go, false, null );
    }
    
    public GameObject addChild( GameObject go, boolean asFirstChild, GameObject insertBeforeThis )
	{
    	if( go == this ){
    		Tools.println("can't add object to itself!!");
    		return null;
    	}
    	// An object that already has a parent is first unlinked from it.
    	if( go.mParent != null ){
    		Tools.println("addChild go.mParent != null remember to remove it from the parent first!!!");
    		go.mParent.removeChild( go );
    	}
    	
        // The whole moved subtree is marked so that global position and focus are recomputed under
        // the new parent.
        go.makeDirty();
        go.makeDirtyFocus();

    	go.mParent = this;

    	/// a child is the only child
    	if( mChild == null ){
    		mChild = go;
    	}
    	/// the new child has to be first of all children
    	else if( asFirstChild )
    	{
    		// With asFirstChild and a non-null insertBeforeThis, go is linked directly after
    		// insertBeforeThis.
    		if( insertBeforeThis != null ){
    			go.mNext = insertBeforeThis.mNext;
    			insertBeforeThis.mNext = go;
    		}
    		else {
    			go.mNext = mChild;
    			mChild = go;
    		}
    	}
    	/// the new child has to be inserted in the list
    	else {
    		if( insertBeforeThis == null )
    			
    		{
    			GameObject child = mChild;
    			while( child != null )
    			{
    				if( child.mNext == null )
    				{
    					go.mNext = null;
    					child.mNext = go;
    					break;
    				}
    				child = child.mNext;
    			}
    		}
    		else if( insertBeforeThis != null ){
    			// This is null when insertBeforeThis is the first child, so go becomes the new
    			// head.
    			GameObject before = getPrevChild( insertBeforeThis );
    			if( before == null ){
    				mChild = go;
    			}
    			else {
    				before.mNext = go;
    			}
    			go.mNext = insertBeforeThis;
    		}
    	}

    	return go;
	}
    
	//
	//! Adds a GameProperty to -this-, not to a child!
	//! Returns a handle to -this-
	GameObject addProperty( GameProperty property )
	{
		if( property == null )
			return this;
		
		// Only this one property is appended. Any chain hanging off it is dropped.
		property.mNext = null;
		
		if( mProperty == null ) {
			mProperty = property;
		}
		else
		{
			GameProperty prop = mProperty;
			do{
				GameProperty current = prop;
				prop = prop.mNext;
				if( prop == null ){
					current.mNext = property;
					break;
				}
			}while( true );
		}
		return this;
	}



	//
	//! Destroys all child objects and their properties, leaves this and its properties alone
	//
    public void destroyAllChildrenNow()
    {
    	GameObject c = mChild;
    	
    	while( c != null )
    	{
    		GameObject last = c;
    		// The next child is read before onDestroy because onDestroy unlinks the child and
    		// clears its mNext.
    		c = c.mNext;

    		last.onDestroy();
    	}

    	// run garbage collection
    	GameState.gc();
    }

	//! Deletes the object itself and its properties
    public void destroyNow()
    {
    	setFlag(2);
    	onDestroy();
    }
    
	void enableAllChildren(boolean enable)
    {
    	for( GameObject c = mChild; c != null; c = c.mNext ){
    		c.enable( enable );
    	}
    }

    //! 
    //! Enabled focus and returns a handle to -this-
    GameObject focus( boolean enable )
    {
    	if( enable )
    		setFlag( 256 );
    	else
    		unsetFlag( 256 );
    	return this;
    }


    //! returns an array of pointers to all child objects
    public GameObject[] getChildArray()
    {
    	// Returns null, not an empty array, when there are no children.
    	if( mChild ==  null )
    		return null;
    	GameObject [] array = new GameObject[ getChildNum() ];
    	int i = 0;
    	
    	for( GameObject child = mChild; child != null; child = child.mNext )
    	{
    		array[i] = child;
    		i++;
    	}
    	
    	return array;
    }
    
    
    //
    //! gets a GameObject, child of -this- by its hash name
    GameObject getChildByHashName( byte hash )
    {
    	for( GameObject child = mChild; child != null; child = child.mNext )
    	{
    		if( child.mHashName == hash ){
    			return child;
    		}
    	}
    	return null;
    }

    //
    //! gets all the GameObjects that match the hash - that are childs of -this-
    GameObject getChildByHashName( byte hash, Vector vec )
    {
    	// Matches are appended to vec without clearing it. The return value is always null.
    	for( GameObject child = mChild; child != null; child = child.mNext )
    	{
    		if( child.mHashName == hash ){
    			vec.addElement( child );
    		}
    	}
    	return null;
    }

    //! returns the number of direct childs of -this-
    int getChildNum()
    {
    	int count = 0;
    	
    	for( GameObject c = mChild; c != null; c = c.mNext )
    	{
    		count++;
    	}
    	
    	return count;
    }

    //
    //! returns the position of the child go within this object's childs or -1 if child non existant
    int getChildPosition( GameObject go )
    {
    	if( go != null ){
    		int i = 0;
	    	for( GameObject c = mChild; c != null; c = c.mNext ){
	    		if( c == go ) return i;
	    		i++;
	    	}
    	}
    	return -1;
    }

    //
    //! gets the first child of -this- by its hash names, "scanning" all children subtrees
    GameObject getChildTreeByHashName( byte hash )
    {
    	//this is the one
    	GameObject go = getChildByHashName( hash );
    	
    	// All direct children are checked before any subtree. After that, subtrees are searched
    	// depth first in sibling order.
    	if( go == null )
    	{
			//try to find it deeper
			for( GameObject c = mChild; c != null; c = c.mNext ){
				go = c.getChildTreeByHashName(hash);
				if( go != null ){
					return go;
				}
			}
    	}
    	
    	return go;
    }

    //
    //! gets all the children of -this- by their hash names, "scanning" all subtrees
    GameObject getChildTreeByHashName( byte hash, Vector vec )
    {
    	getChildByHashName( hash, vec );
    	
		//try to find it deeper
		for( GameObject c = mChild; c != null; c = c.mNext )
	    	c.getChildTreeByHashName(hash, vec);
    	
    	return null;
    }

    //
    //! gets the global coordinates of this object
    int getGlobalX()
    {
    	return getGlobalXY().x;
    }
    
    //
    //! gets the global coordinates of this object
    Vector2i getGlobalXY()
    {
    	// flag 0x10: global position needs recalculation
    	if( (mFlags & 0x10) != 0 )
    	{
    		// The flag is cleared before the parent is asked. Example: parent global (10,20) with
    		// local (3,4) gives (13,24). The returned vector is the internal one and changes on
    		// the next recompute.
    		unsetFlag( 16 );
    		if( mParent != null )
    		{
	    		Vector2i parentXY = mParent.getGlobalXY();
	    		globalPos.x = parentXY.x + localPos.x;
	    		globalPos.y = parentXY.y + localPos.y;
    		}
    		else{
    			globalPos.x = localPos.x;
    			globalPos.y = localPos.y;
    		}
    	}
    	
        return globalPos;
    }

    //
    //! gets the global coordinates of this object
    int getGlobalY()
    {
    	return getGlobalXY().y;    
    }

    //
    //! returns the last direct child of this one
    GameObject getLastChild()
    {
    	GameObject child = mChild;
    	
    	while( child != null && child.mNext != null )
    	{
    		child = child.mNext;
    	}
    	
    	return child;
    }

    //
    //! gets the local X coord
    int getLocalX()
    {
    	return localPos.x;
    }

    //
    //! gets the local X,Y coords
    final Vector2i getLocalXY()
    {
    	return localPos;
    }
    
    //
    //! gets the local Y coord
    int getLocalY()
    {
    	return localPos.y;
    }    

	//
	//! Returns the Nth next child
	//
	GameObject getNextChild( int childsToSkip )
	{
		// A count of 1 or less returns mNext, and 3 returns three siblings ahead. The result is
		// null if the chain runs out first.
		return --childsToSkip > 0 ? mNext != null ? mNext.getNextChild( childsToSkip ) : null : mNext;
	}
	
	//
	//! Does object2 come after object1?
	// returns 1 or -1
	int getOrder( GameObject object1, GameObject object2 )
	{
		// The search runs forward from object1 only. It returns -1 when object2 is object1 or not
		// a later sibling.
		GameObject c = object1.mNext;
	    while( c != null )
	    {
	        if( c == object2 ) return 1;
	        c = c.mNext;
	    }
		return -1;
	}
	

    //
    //! returns the sibling child in front of 'go'
    GameObject getPrevChild( GameObject go )
    {
    	// Returns null when go is the first child or not found. A null go yields the last child.
    	GameObject child = mChild;
    	
    	while( child != null )
    	{
    		if( go == child.mNext )
    			break;
    		child = child.mNext;
    	}
    	
        return child;
    }

	//
	//! Returns the Nth previous child
	//
	GameObject getPrevChild( GameObject object, int childsToSkip )
	{
		return --childsToSkip > 0 ? getPrevChild( object ) != null ? 
		getPrevChild( getPrevChild( object ), childsToSkip ) : null : getPrevChild( object );
	}    

    //
    //! Gets a property from -this- object's GameProperty children.
    public GameProperty getPropertyByHashType( byte hash )
    {
    	for( GameProperty prop = mProperty; prop != null; prop = prop.mNext ){
    		if( prop.mHashType == hash )
    			return prop;
    	}
    	return null;
    }
    
    
    //! gets the information, if this object has focus or not
    boolean hasFocus()
    {
		// Recomputed only while flag 0x2000 is set. Focus (128) needs the parent to have focus,
		// with a root counting as focused, and this object's own flag 256. Changes fire
		// onFocusStart or onFocusEnd. Flag 1024 records flag 256 as it was seen here.
		if( isFlag( 8192 ) )
		{
			boolean hadFocus = isFlag( 128 );
			unsetFlag( 8192 );
			
			boolean hasFocus = mParent != null ? mParent.hasFocus() : true;
			
			if( hasFocus && isFlag( 256 ) ){
				setFlag( 128 );
			}
			else {
				unsetFlag( 128 );
				hasFocus = false;
			}
			
			if( !hadFocus && hasFocus ){
				onFocusStart();
			}
			else if( hadFocus && !hasFocus ){
				onFocusEnd();
			}
			if( isFlag( 256 ) ){
				setFlag( 1024 );
			}
			else {
				unsetFlag( 1024 );
			}
		}
    	return isFlag( 128 );
    }

    //
    //! if this object is enabled, or not
    //! (DO NOT CONFUSE WITH .enable() )
    boolean isEnabled(){
    	// True only if flag 4 is set here and on every ancestor.
    	return ( mParent == null || mParent.isEnabled() ) && ( mFlags & 4 ) != 0;
    }
    

    boolean isOnParentsTree( GameObject goc )
    {
        GameObject go = mParent;
        
        while( go != null ){
            if( go == goc )
            	return true;
            go = go.mParent;
        }
        
        return false;
    }

    //
	//! Make dirty
	//
	void makeDirty()
	{
		mFlags |= 0x10;
		for( GameObject c = mChild; c != null; c = c.mNext ){
			c.makeDirty();
		}
	}
	
	void makeDirtyFocus()
	{
		mFlags |= 0x2000;
		
		for( GameObject c = mChild; c != null; c = c.mNext )
			c.makeDirtyFocus();
	}    
	
	//
	//! On destroy
	void onDestroy()
	{
		// Flag 2048 makes repeated calls a no-op.
		if( isFlag( 2048 ) ) {
			Tools.println("deleted already");
			return;
		}
		
		setFlag( 2 );

		// The next link is saved first because each destroy unlinks the entry from this object.
		for( GameProperty nextProp = null, prop = mProperty; prop != null; prop = nextProp ){
			nextProp = prop.mNext;
			prop.onDestroy(this);
		}

		for( GameObject nextChild = null, child = mChild; child != null; child = nextChild ){
			nextChild = child.mNext;
			child.onDestroy();			
		}
		
		mChild = null;
		mProperty = null;
		
		if( mParent != null )
		{
			mParent.removeChild(this);
		}
		
		// mark as deleted
		setFlag( 2048 );
	}
	
	//
	//! On focus end
	void onFocusEnd()
	{
		for( GameProperty prop = mProperty; prop != null; prop = prop.mNext ){
			prop.onFocusEnd(this);
		}
	}
	
	//
	//! On focus Start
	void onFocusStart()
	{
		for( GameProperty prop = mProperty; prop != null; prop = prop.mNext ){
			prop.onFocusStart(this);
		}
	}
	
	//
	//! On init
	//! Initializes everything to 0
	void onInit()
	{
		localPos.x = 0;
		localPos.y = 0;
		globalPos.x = 0;
		globalPos.y = 0;
	}

	//
	//! Updates all object's children, properties and flags
	//
	public void onUpdate( GameState s )
	{
		// update my focus state
		if( isFlag( 256 ) != isFlag( 1024 ) ){
			makeDirtyFocus();
		}
		
		for( GameProperty nextProp = null, prop = mProperty; prop != null; prop = nextProp  )
		{
			nextProp = prop.mNext;
			
			// A property is initialized lazily on its first update, and flag 64 ensures this
			// happens only once.
			if( (prop.mFlags & 0x40) == 0 )
			{
				prop.onInit(this);
				prop.setFlag( 64 );
			}						

			if( (prop.mFlags & 4) != 0 ) 
			{
				prop.onUpdate( this );
				if( hasFocus() == true )
				{
					prop.onFocus(this);
				}
			}
			
			// Flag 2 destroys the property and unlinks it. The saved nextProp keeps the walk
			// going.
			if( (prop.mFlags & 2) != 0 ) 
			{
				prop.onDestroy(this);
				removeProperty( prop );
			}
			
			// prop removed its self
			if( nextProp == null ){
				// A null nextProp is read again so properties appended during this update still
				// run this frame.
				nextProp = prop.mNext;
			}
		}
		
		if( mChild != null ){
			onUpdateNext( mChild, s );
		}
	}

		
	//! Removes all children
	public void removeAllChild()
	{
		// Children are unlinked but not destroyed, and their mParent is left set.
		GameObject c = mChild;
		
		while( c != null )
		{
			GameObject nextChild = c.mNext;
			c.mNext = null;
			c = nextChild;
		}
		
		mChild = null;
	}	

	 //! Removes 'child' child object from array
    public void removeChild(GameObject go)
    {
    	// Does nothing if go is not a direct child.
    	GameObject prev = null;
    	
    	for( GameObject c = mChild; c != null; prev = c, c = c.mNext )
    	{
	    	if( c == go ){
	    		
	    		if( prev == null ){
	    			mChild = c.mNext;
	    		}
	    		else {
	    			prev.mNext = c.mNext;
	    		}
	    		
	    		go.mNext = null;
	    		go.mParent = null;
	    		break;
	    	}
    	}
    }

	//
	//! Removes a GameProperty from this object
	//
	void removeProperty(GameProperty property)
	{
		// Does nothing if the property is absent. The removed property's mNext is left as is.
		if (mProperty == null) return;
		
		if( mProperty != property )
		{
			GameProperty last = mProperty.mNext;
			GameProperty current = mProperty;
			while (last != null)
			{
				if( last == property )
				{
					if (current != null)
					{
						current.mNext = last.mNext;
					}
					break;
				}
				current = last;
				last = last.mNext;
			}
		}
		else{
			mProperty = property.mNext;
		}
	}

    
    
	//
	//! Local position - X
	GameObject setLocalX( int x )
	{
		// Marks the subtree dirty only on a real change. setLocalXY always marks it.
		if( x != localPos.x ){
			makeDirty();
		}
		
		localPos.x = x;
		
		return this;
	}

    //
    //! Local position - X, Y
    GameObject setLocalXY( int x, int y )
    {
		localPos.x = x;
		localPos.y = y;
		
		makeDirty();
		
		return this;
    }

    
    //
    //! Local position - X, Y
    void setLocalXY( Vector2i vec )
    {
		localPos.set( vec );
		
		makeDirty();
    }    
    
	//
	//! Local position - Y
	GameObject setLocalY( int y )
	{
		if( y != localPos.y ){
			makeDirty();
		}

		localPos.y = y;
		
		return this;
	}    
    
	//
	//! Swaps two gameobjects sitting next to or with other object in between
	//
	void swap( GameObject it1, GameObject it2 )
	{
		// Both must be children of this. Adjacent pairs are relinked separately because one is the
		// other's predecessor.
		GameObject it1_prev = getPrevChild( it1 );
		GameObject it2_prev = getPrevChild( it2 );
		
		GameObject it1_next = it1.mNext;
		GameObject it2_next = it2.mNext;
		
		if( it1_prev == it2 )
		{
			//swap 1 2
			if( it2_prev != null ){
				it2_prev.mNext = it1;
			}
			else {
				mChild = it1;
			}
			it1.mNext = it2;
			it2.mNext = it1_next;
		}
		else if( it2_prev == it1 )
		{
			//swap 2 1
			if( it1_prev != null ){
				it1_prev.mNext = it2;
			}
			else {
				mChild = it2;
			}
			it2.mNext = it1;
			it1.mNext = it2_next;
		}
		else {
			//swap standard
			if( it1_prev != null ){
				it1_prev.mNext = it2;
			}
			else if( mChild == it1 ){
				mChild = it2;
			}
			if( it2_prev != null){
				it2_prev.mNext = it1;
			}
			else if( mChild == it2 ){
				mChild = it1;
			}
			it1.mNext = it2_next;
			it2.mNext = it1_next;
		}
	}
	
	public int powerUpType;
}
