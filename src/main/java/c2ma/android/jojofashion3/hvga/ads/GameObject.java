/*
 * Builds a scene tree of game objects. Each object holds a sibling-linked list of children
 * (mChild, then mNext) and a linked list of GameProperty behaviours. Each frame, onUpdateNext and
 * onPaintNext walk a sibling chain; each object handles its properties and then recurses into its
 * children, gated by bits in mFlags. Global position and focus are cached: setters and addChild
 * mark a subtree dirty with makeDirty or makeDirtyFocus, and getGlobalXY and hasFocus recompute
 * lazily from the parent chain. Destruction runs properties, then children, then unlinks the
 * object from its parent.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameObject extends BaseObject
{
    //children are linklisted (property son-father, child-sibiling)
    public GameObject mParent   = null;
    public GameObject mNext     = null;
    public GameObject mChild    = null;
    public GameProperty   mProperty = null;
    byte        mHashName = 0;
    public int		powerUpType = 0;
    Vector2i localPos = new Vector2i();
    Vector2i  globalPos = new Vector2i();
    /**
     * Paints each object in the sibling chain starting at go whose 8 bit is set. An object without
     * that bit is skipped together with its children, but the walk still goes on to its siblings.
     */
    public static void onPaintNext(GameObject go, Graphics g)
    {
        GameObject next;
        while (go != null)
        {
            next = go.mNext;
            if ((go.mFlags & 8) != 0)
            {
                go.onPaint( g );
            }
            next = go.mNext;
            go = next;
        }
    }
    /**
     * Updates each sibling from go whose 4 bit is set, then destroys it if its 2 bit is set. An
     * object flagged for destruction during its own update is therefore removed in the same frame.
     */
    static void onUpdateNext(GameObject go, GameState gs)
    {
        GameObject next,parent;
        while (go != null)
        {
            parent = go.mParent;
            next   = go.mNext;
            if( ( go.mFlags & 4 ) != 0) {
                go.onUpdate( gs );
            }
            //the object might get removed,force ourself
            if(next != go.mNext && go.mParent == parent){
                next = go.mNext;
            }
            if((go.mFlags & 2) != 0 ) go.onDestroy();
            go = next;
        }
    }
    
    GameObject() {
        this( (byte)0x00 );
    }
    /**
     * Every object starts at local and global position (0,0) through onInit. The hash byte is the
     * key used by the getChildByHashName lookups.
     */
    GameObject( byte hash )
    {
        super();
        mHashName = hash;
        mParent    = null;
        onInit();
    }

    private void onPaint(Graphics g)
    {
        //paint first the children, unless we ask for it later first
        if (mChild != null && ( mFlags & 0x200 ) != 0)
        {
            onPaintNext(mChild, g);
        }

        GameProperty gp = mProperty, next;
        while (gp != null)
        {
            next = gp.mNext;

            // A property paints only when both its 0x20 bit and its 8 bit are set.
            if (((gp.mFlags & 0x20) != 0) && ((gp.mFlags & 8) != 0))
            {
                gp.onPaint( this, g );
            }
            
            //normal iteration 
            if ( next == null) next = gp.mNext;
            gp = next;
            
        }
        //paint the children
        if (mChild != null && ( mFlags & 0x200 ) == 0 )
        {
            onPaintNext(mChild, g);
        }
    }

    /*
     * void onUpdate(GameState gs)
     *
     * Updates the properties, then the children.
     *
     * @param    	gs    	GameState
     */
    public void onUpdate(GameState gs)
    {
      // The 256 bit is the focus request, and the 1024 bit holds the request seen at the last
      // hasFocus evaluation. When the two differ, the request has changed, so the subtree is
      // marked for a focus recompute.
      if (  isFlag( 256 ) !=  isFlag( 1024 ) )
      {
          makeDirtyFocus();
      }

        //update the properties first
        GameProperty gp = mProperty, next;
        while (gp != null)
        {
            next = gp.mNext;
            //do we init the property ?
            if ( ( gp.mFlags & 0x40 ) == 0  )
            {
              gp.onInit( this );
              gp.setFlag( 64 );
            }
            //do we update the property ?
            if ((gp.mFlags & 4) != 0)
            {
              gp.onUpdate( this );
              // hasFocus recomputes only while the focus-dirty bit is set, so asking it for each
              // property after the first costs little.
              if(hasFocus()){
              gp.onFocus( this );
              }
            }
            //do we deleted the property ?
            if ((gp.mFlags & 2) != 0)
            {
              gp.onDestroy( this );
              this.removeProperty(gp);
            }

            //normal iteration - remove property
            if ( next == null )  next = gp.mNext;
            gp = next;
        }


        if (mChild != null)
        {
            onUpdateNext( mChild, gs );
        }
    }


    public GameObject addChild( GameObject go)
    {
    	return addChild(go,false,null);
    }
    public GameObject addChild( GameObject go, boolean first, GameObject goAfter )
    {
    	// Adding an object to itself is refused, and null is returned.
    	if(go == this) {
    		Tools.println("can't add object to itself!!");
    		return null;
    	}
    	// A child still linked under another parent is first unlinked there, so its old sibling
    	// list no longer points to it.
    	if (go.mParent != null) {
    		Tools.println( "addChild go.mParent != null " +
    			"remember to remove it from the parent first!!!");
    		go.mParent.removeChild( go );
    	}
        // Cached global position and focus are invalidated for the whole subtree, because both
        // depend on the new parent.
        go.makeDirty();
        go.makeDirtyFocus();
        go.mParent = this;
        if (mChild == null) {
        	mChild = go;
		} else if (first) {
			if(goAfter == null){
				go.mNext = mChild;
				mChild = go;
			}else{
				go.mNext = goAfter.mNext;
				goAfter.mNext = go;
			}
			return go;
		}else{
			// Otherwise go is appended at the tail, or inserted right before goAfter when one is
			// given. For example, children A,B,C with addChild(D,false,B) give A,D,B,C.
			// getPrevChild finds the node to relink, and a null result makes go the head.
			if(goAfter == null){
				GameObject cur = mChild;
				while(cur != null){
					if(cur.mNext == null){
						go.mNext = null;
						cur.mNext = go;
						return go;	
					}
					cur = cur.mNext;
				}
				return go;
			}else{
				GameObject go2 = getPrevChild(goAfter);
				if(go2 == null){
					mChild = go;
				}else{
					go2.mNext = go;
				}
				go.mNext = goAfter;
			}
        }
        return go;
    }
    
     /**
      * Appends gp at the tail of the property list and ignores a null gp. Clearing gp.mNext first
      * makes gp the end of the chain.
      */
     GameObject addProperty( GameProperty gp )
    {
        if (gp != null)
        {
            gp.mNext = null;
            if (mProperty == null)
            {
                mProperty = gp;
            }
            else
            {
                GameProperty gho = mProperty, next;
                while (gho != null)
                {
                    next = gho.mNext;
                    if (next == null)
                    {
                        gho.mNext = gp;
                        break;
                    }
                    gho = next;
                }
            }
        }
        return this;
    }
    
    /**
     * copy constructor
     * @param templ_
     * @return
     */
    BaseObject createCopy( BaseObject templ_ )
    {
    	// Copies this object into templ_, or into a new GameObject when templ_ is null. The hash,
    	// both positions and the flags are copied. Then each property and child is copied through
    	// its own createCopy and appended.
    	GameObject templ = (GameObject)templ_; 
        if (templ == null)
        {
            templ = new GameObject();
        }
        templ.mHashName = mHashName;
        templ.localPos.x = localPos.x;
        templ.localPos.y = localPos.y;  
        
        templ.globalPos.x = globalPos.x;
        templ.globalPos.y = globalPos.y;        

        
        templ.mFlags = mFlags;
        GameProperty gp = mProperty;
        while (gp != null)
        {
        	// A property whose createCopy returns null, as GameParticle's does, is left out,
        	// because addProperty ignores null.
        	templ.addProperty( (GameProperty)gp.createCopy(null) );
            gp = gp.mNext;
        }
        GameObject child = mChild;
        while (child != null)
        {
        	// addChild marks each copied child dirty, so its global position is recomputed under
        	// the copy.
        	templ.addChild( (GameObject)child.createCopy(null) );
            child = child.mNext;
        }
        return templ;
    }

    public void destroyAllChildrenNow()
    {
        GameObject next;
        GameObject go = this.mChild;
        while (go != null)
        {
            // next is read first because each child's onDestroy unlinks it from this object
            // through removeChild, which clears its mNext.
            next = go.mNext;
            go.onDestroy();
            go = next;
        }
        GameState.gc();
    }
    
    public void destroyNow()
    {
        // Sets the 2 bit and destroys at once, instead of waiting for onUpdateNext to see the
        // flag.
        this.setFlag( 2 );
        this.onDestroy();
    }    
     void enableAllChildren( boolean flag )
    {
        GameObject go = mChild;
        while (go != null)
        {
            go.enable( flag );
            go = go.mNext;
        }
    }

     GameObject focus( boolean flag )
    {
        if (flag)
        {
        	setFlag( 256 );
        }
        else
        {
        	unsetFlag( 256 );
        }
        return this;
    }

    public GameObject[] getChildArray()
    {
        // Returns null, not an empty array, when there are no children. Otherwise one walk sizes
        // the array and a second walk fills it in list order.
        GameObject[] arr = mChild == null ? null : new GameObject[getChildNum()];

        if (arr != null)
        {
            GameObject go = mChild;
            int i = 0;
            while (go != null)
            {
                arr[i] = go;
                go = go.mNext;
                i++;
            }
        }
        return arr;
    }
    
     GameObject getChildByHashName( byte hashName)
    {
        GameObject go = mChild;
        while (go != null)
        {
            if (go.mHashName == hashName) return go;
            go = go.mNext;
        }
        return null;
    }

     /**
      * Appends every direct child with the given hash to vec and always returns null; the matches
      * are delivered only through vec.
      */
     GameObject getChildByHashName( byte hashName, Vector vec )
    {
        GameObject go = mChild;
        while (go != null)
        {
            if (go.mHashName == hashName) vec.addElement(go);
            go = go.mNext;
        }
        return null;
    }

     int getChildNum()
    {
        int num = 0;
        GameObject go = mChild;
        while (go != null)
        {
            num += 1;
            go = go.mNext;
        }
        return num;
    }

     int getChildPosition(GameObject t)
    {
        if (t != null)
        {
            GameObject go = mChild;
            int i = 0;
            while (go != null)
            {
                if (go == t)
                    return i;
                go = go.mNext;
                i++;
            }
        }
        return -1;
    }
     /**
      * Checks all direct children before descending. The descent then goes depth-first through
      * each child in turn and returns the first match found.
      */
     GameObject getChildTreeByHashName( byte hashName )
    {

        GameObject go = getChildByHashName( hashName );
        if (go == null)
        {
            GameObject child = mChild;
            while (child != null)
            {
                go = child.getChildTreeByHashName( hashName );
                if (go != null) return go;

                child = child.mNext;
            }
        }
        return go;
    }
     /**
      * Collects matches from the whole subtree into v: this level first, then each child's subtree
      * in list order. Always returns null.
      */
     GameObject getChildTreeByHashName( byte hashName, Vector v )
    {
        getChildByHashName( hashName, v );

        GameObject child = mChild;
        while (child != null)
        {
            child.getChildTreeByHashName( hashName, v );
            child = child.mNext;
        }
        return null;
    }
     int getGlobalX()
    {
        return getGlobalXY().x;
    }
    /**
     * Returns the cached global position. It is recomputed only when the 0x10 bit is set, as the
     * parent's global position plus localPos; a root uses localPos alone. Example: parent global
     * (10,20) with local (3,4) gives (13,24). The returned object is the cache itself, so changing
     * it changes the cached value until the next recompute.
     */
    Vector2i getGlobalXY()
    {
        if ((mFlags & 0x10) != 0)
        {
            unsetFlag( 16 );
            if (mParent != null)
            {
                Vector2i pos = mParent.getGlobalXY();
                globalPos.x = (pos.x + localPos.x);
                globalPos.y = (pos.y + localPos.y);
            }
            else
            {
            	globalPos.x = localPos.x;
            	globalPos.y = localPos.y;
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
        GameObject go = mChild;
        while (go != null)
        {
            if (go.mNext == null)
                return go;
            go = go.mNext;
        }
        return null;
    }

     int getLocalX()
    {
        return localPos.x;
    }
    final Vector2i getLocalXY()
    {
        return localPos;
    }
     int getLocalY()
    {
        return localPos.y;
    }
     /**
      * Walks i links along the sibling chain; an i of 1 or less still moves one step. Example: i=3
      * recurses with 2 and then 1, returning mNext.mNext.mNext, or null if the chain ends earlier.
      */
     GameObject getNextChild(int i )
    {
        if (i - 1 > 0)
        {
            return mNext == null ? null : mNext.getNextChild( i - 1 );
        }
        return mNext;
    }
    /**
     * Returns 1 when g2 comes somewhere after g1 in the sibling chain. Otherwise it returns -1,
     * including when g2 is g1 or comes before it.
     */
    int getOrder(GameObject g1, GameObject g2)
    {
        GameObject start = g1.mNext;
        while (start != null)
        {
            if (start == g2)
            {
                return 1;
            }
            start = start.mNext;
        }
        return -1;
    }
     /**
      * Returns the child whose mNext is go, or null when go is the first child or is not in this
      * list.
      */
     GameObject getPrevChild( GameObject go )
    {
        GameObject pgo = mChild;
        while (pgo != null)
        {
            if (go == pgo.mNext)
                return pgo;
            pgo = pgo.mNext;
        }
        return null;
    }
     /**
      * Steps i2 links backwards. Each step rescans from mChild, so the cost grows with the list
      * length times i2.
      */
     GameObject getPrevChild( GameObject go, int i2 )
    {
        if (i2 - 1 > 0)
        {
            GameObject pgo = getPrevChild( go );
            return ( pgo == null ) ? null : getPrevChild( pgo, i2 - 1 );
        }
        return getPrevChild( go );
    }

    /*
     * GameProperty getPropertyByHashType(byte hashType)
     *
     * Returns the first property with the given hash type, or null.
     *
     * @param    	hashType    	byte
     * @return    	GameProperty
     */
    public GameProperty getPropertyByHashType( byte hashType)
    {
        GameProperty gp = mProperty;
        while (gp != null)
        {
            if (gp.mHashType == hashType)
                return gp;
            gp = gp.mNext;
        }
        return null;
    }

    /**
     * Focus is recomputed only when the 0x2000 bit is set. The object has focus, recorded in bit
     * 128, when its 256 bit is set and its parent has focus; a root counts as having a focused
     * parent. Comparing the old 128 bit with the new state fires onFocusStart or onFocusEnd on the
     * properties only on a change. Bit 1024 is then set to match 256, so onUpdate can spot a later
     * change of request.
     */
    boolean hasFocus()
    {
        if ( isFlag( 8192 ) )
        {
            boolean lastFrame = isFlag( 128 );
         	unsetFlag( 8192 );

            boolean parentHasFocus = this.mParent == null ? true : this.mParent.hasFocus();
            if ( parentHasFocus && isFlag( 256 ) )
            {
            	setFlag( 128 );
            }
            else
            {
            	unsetFlag( 128 );
                parentHasFocus = false;
            }

            //CHECK for focus start
            if ( !lastFrame && parentHasFocus ){
            	onFocusStart();
            } else if ( lastFrame && !parentHasFocus ) {
            	onFocusEnd();
            } 
            
            if ( isFlag( 256 ) ) {
            	setFlag( 1024 );
            } else {
            	unsetFlag( 1024 );
            }
        }
        return isFlag( 128 );
    }
    
     boolean isEnabled()
    {
        // An object is enabled only when the 4 bit is set on it and on every ancestor, so a
        // disabled parent disables its whole subtree.
        return ( mParent == null || mParent.isEnabled() ) && ( ( mFlags & 4 ) != 0 );
    }
    /**
     * True only for a proper ancestor; the object itself does not count.
     */
    boolean isOnParentsTree( GameObject go )
    {
        GameObject pgo = mParent;
        boolean isDad = false;
        while (pgo != null)
        {
            if (pgo == go)
            {
                isDad = true;
                break;
            }
            pgo = pgo.mParent;
        }
        return isDad;
    }

    void makeDirty()
    {
        // The 0x10 bit goes to the whole subtree because every descendant's global position
        // depends on this object's.
        mFlags |= 0x10;
        GameObject child = mChild;
        while (child != null)
        {
            child.makeDirty();
            child = child.mNext;
        }
    }
    void makeDirtyFocus()
    {
        // Focus depends on every ancestor, so the 0x2000 focus-dirty bit is spread down the whole
        // subtree.
        mFlags |= 0x2000;
        GameObject child = mChild;
        while (child != null)
        {
            child.makeDirtyFocus();
            child = child.mNext;
        }
    }

    void onDestroy()
    {
        // The 2048 bit is set only at the very end, and it turns any later onDestroy call into a
        // no-op.
        if( ( mFlags & 2048 ) != 0 ) { Tools.println("deleted already");return; }
    	setFlag(2);

        //destroy the properties first
        GameProperty gp = mProperty, next;
        while (gp != null)
        {
            // next is read first because the base GameProperty.onDestroy removes the property from
            // this list.
            next = gp.mNext;

            //remove property
            gp.onDestroy( this );

            //properties after are still valid
            gp = next;
        }

        // go through children too
        GameObject child = mChild, nextChild;
        while (child != null)
        {
            nextChild = child.mNext;
            child.onDestroy();
            child = nextChild;
        }
        mChild = null;
        mProperty = null;
        // Unlinking from the parent clears mParent and mNext, which is why sibling walks read
        // mNext before destroying.
        if (mParent != null) mParent.removeChild( this );
        setFlag(2048);
    }
    void onFocusEnd() {
    	GameProperty gp = mProperty;
         while (gp != null)
         {
             //focus property
             gp.onFocusEnd( this );

             gp = gp.mNext;
         }
    }
    void onFocusStart() {
    	GameProperty gp = mProperty;
        while (gp != null)
        {
            //focus property
            gp.onFocusStart( this );

            gp = gp.mNext;
        }
    }
    void onInit()
    {
    	localPos.x = 0;
    	localPos.y = 0;
    	
    	globalPos.x =0;
    	globalPos.y = 0;
    }
    public void removeAllChild() {
    	 //the children keep their parent reference
    	 GameObject gc = mChild,next;
    	 while(gc != null){
    		 next = gc.mNext;
    		 gc.mNext = null;
    		 gc = next;
    	 }
    	 
    	 // Existing children keep mParent. A later addChild of one of them calls removeChild here,
    	 // which finds nothing to unlink.
    	 mChild = null;
     }

     //unlinks the given child from the child list
     public void removeChild(GameObject prevChild)
    {
        // Walks the list with a trailing pointer, relinks the predecessor (or the head) around
        // prevChild, then clears prevChild's links. An object that is not a child is left
        // untouched.
        GameObject child = mChild;
        GameObject prevAddChild = null;
        while (child != null)
        {
            if (child != prevChild)
            {
                prevAddChild = child;
                child = child.mNext;
                continue;
            }
            if (prevAddChild == null)
            {
            	mChild = child.mNext;
            }
            else
            {
                prevAddChild.mNext = child.mNext;
            }
            prevChild.mNext = null;
            prevChild.mParent = null;
            break;
        }
    }

    /**
     * Unlinks p from the property list without touching p.mNext; nothing changes when p is not
     * present.
     */
    void removeProperty(GameProperty p)
    {
        if (mProperty != null)
        {

            if (mProperty != p)
            {
                GameProperty prev = mProperty.mNext;
                GameProperty lastp = mProperty;
                while (prev != null)
                {
                    if (prev == p)
                    {
                        if (lastp != null)
                        {
                            lastp.mNext = prev.mNext;
                        }
                        break;
                    }
                    lastp = prev;
                    prev = prev.mNext;
                }
            }
            else
            {
            	mProperty = p.mNext;
            }
        }
    }

     GameObject setLocalX( int x )
    {
    	// Only a real change marks the subtree dirty, whereas setLocalXY always marks it.
    	if(x != localPos.x) {
    		makeDirty();
    	}
    	localPos.x = x;
        return this;
    }

     GameObject setLocalXY( int x, int y )
    {
        localPos.x = x;
        localPos.y = y;
        makeDirty();
        return this;
    }

     void setLocalXY( Vector2i p )
    {
    	localPos.set( p );
        makeDirty();
    }

  
     GameObject setLocalY( int y )
    {
		if (y != localPos.y) {
			makeDirty();
		}
		localPos.y = y;
        return this;
    }

    /**
     * Exchanges the places of two children; both must be children of this object. Adjacent pairs
     * need their own branches, because one node's predecessor is the other. Example: for A,B,C,
     * swap(B,A) finds prevGo1 == A, makes B the head and gives B,A,C.
     */
    void swap(GameObject go1, GameObject go2)
    {
        GameObject prevGo1 = getPrevChild(go1);
        GameObject prevGo2 = getPrevChild(go2);
        GameObject nextGo1 = go1.mNext;
        GameObject nextGo2 = go2.mNext;
        if (prevGo1 == go2)
        {
        	if (prevGo2 != null) prevGo2.mNext = go1;
        	else mChild = go1;
            go1.mNext = go2;
            go2.mNext = nextGo1;
        }
        else if (prevGo2 == go1)
        {
            if (prevGo1 != null) prevGo1.mNext = go2;
            else mChild = go2;
            go2.mNext = go1;
            go1.mNext = nextGo2;
        }
        else
        {
            // In the general case, a missing predecessor means the node was the head, so the head
            // moves to the other node.
            if (prevGo1 != null) prevGo1.mNext = go2;
            else if (mChild == go1) mChild = go2;
            if (prevGo2 != null) prevGo2.mNext = go1;
            else if (mChild == go2) mChild = go1;

            go1.mNext = nextGo2;
            go2.mNext = nextGo1;
        }
    }
}
