/*
 * Keeps track of which child of its owner object is the selected menu item, and moves that
 * selection in response to clicked keys and explicit actions. find settles the selection on a
 * child that has flag 4 and not flag 2. setAction moves the selection stepwise, by grid row, or by
 * jumping ahead on a rail. sortItems refocuses the selection and, for rail types, lays the
 * children out along one axis and hides those outside the visible span. onFocus ties these
 * together: it checks the selection, re-sorts when the child count changes, updates the arrow
 * objects and maps the clicked key to an action, with current and next shared throughout and
 * updated together by setCurrent.
 */
package c2ma.android.jojofashion3.installer.ads;

public class MenuSelector extends GameProperty
{
	static final int ACTION_ENABLE = 1;
	static final int ACTION_DISABLE = 2;
	static final int ACTION_SHOW = 3;
	static final int ACTION_HIDE = 4;
	static final int ACTION_NEXT = 5;
	static final int ACTION_PREV = 6;
	static final int ACTION_CLIP = 7;
	static final int ACTION_UP = 8;
	static final int ACTION_DOWN = 9;

	static final byte TYPE_SIMPLE =  0;
	static final byte TYPE_RAIL =    1;
	static final byte TYPE_GRID =    2;
	static final byte TYPE_RAIL_2 =  3;
	
	/**
	 * Selects the layout and navigation mode: TYPE_SIMPLE and TYPE_GRID only refocus in sortItems,
	 * while the rail types also position the children.
	 */
	byte mType = TYPE_SIMPLE;

	// props
	GameObject current;
	/**
	 * Cached mNext of current, set by setCurrent; find uses it to step past current.
	 */
	GameObject next;

	/**
	 * Set by sortItems to whether all children fit in mWidth; when true, onFocus hides both arrows
	 * unless mShowArrowsAlways is set.
	 */
	boolean allVisible = true;
	/**
	 * These four fields hold key codes compared with GameState's keyClicked in onFocus, not action
	 * constants; reverse swaps left with up and right with down.
	 */
	int actionLeft = ACTION_ENABLE; // move back
	int actionRight = 2; // move forward
	int actionUp = 3;
	int actionDown = 4;

	/**
	 * When set, sortItems places rail children along Y instead of X.
	 */
	boolean reversed = false;
	/**
	 * When set, NEXT past the last child wraps to the first and PREV before the first wraps to the
	 * last; otherwise the selection stops at the end and the search turns back.
	 */
	boolean loop = false;

	/**
	 * Arrow objects set by setArrows; while null, onFocus looks them up in the owner's parent by
	 * hash names 41 and 42.
	 */
	GameObject arrowUp;
	GameObject arrowDown;
	boolean mShowArrowsAlways = false;

	/**
	 * Child count seen at the last onFocus; starting at -1 forces a sortItems the first time
	 * onFocus runs with a selection.
	 */
	int numItems = -1;

	/**
	 * mSize is the spacing between rail items, and mWidth is the visible span for rails and the
	 * column count for grids; mHeight is only stored and copied.
	 */
	int mSize = 0;
	int mWidth = 0;
	int mHeight = 0;

	/**
	 * bAlt turns off key handling in onFocus, starts rail layout at 0 instead of centring, and
	 * stops sortItems from changing visibility; mDontHighlight makes focus() do nothing and
	 * enables the jump-ahead NEXT for TYPE_RAIL_2.
	 */
	boolean bAlt = false;
	boolean mDontHighlight = false;
	
    private MenuSelector()
    {
    	// Matches the hash type that getMenuSelector looks up.
    	mHashType = 27;		
	}
	MenuSelector(byte t)
     {
			this();
			mType = t;			
	  }
	MenuSelector(byte t, int width)
    {
			this();
			
			mType = t;
			mWidth = width;			
	  }
	MenuSelector(byte t, int width, int height, int size)
    {
			this();
			
			mType = t;
			mSize = size;			
			mWidth = width;
			mHeight = height;			
	  }
	 /**
	  * Returns the owner's property registered under hash type 27, cast to MenuSelector.
	  */
	 static MenuSelector getMenuSelector( GameObject o)
	  {
	      return (MenuSelector) o.getPropertyByHashType( (byte) 27);
	  }
	
	/**
	 * Copies type, sizes, loop and reversed into ext, or into a new instance when ext is null; the
	 * selection, arrows, key codes, bAlt and mDontHighlight are not copied.
	 */
	BaseObject createCopy( BaseObject ext)
	{
		MenuSelector o = ( MenuSelector) ext;
		if ( o == null)
		{
			o =new MenuSelector( mType);
		}
		
		o.mType = mType;
		o.mWidth = mWidth;
		o.mSize = mSize;
		o.mHeight = mHeight;
		o.loop = loop;
		o.reversed = reversed;

		return o;
	}

	/**
	 * Returns true once the selection rests on a child with flag 4 and without flag 2, starting
	 * from current (or the first child if there is none) and walking forward with wrap-around. It
	 * returns false and clears the selection when the owner has no children or no child qualifies.
	 * If the walk lands on a different child, it unfocuses the old one and calls sortItems; that
	 * call runs find again, which returns at once because the new child already qualifies.
	 */
	boolean find( GameObject owner)
	{
		GameObject o;
		GameObject first = null;

		if ( current == null)
		{
			setCurrent( owner.mChild);

			// no children
			if ( current == null)
			{
				return false;
			}

			// A newly chosen first child starts unfocused; sortItems or onFocus focuses whichever
			// child wins.
			focus( current, false);
		}

		o = current;

		// skip children flagged 2 or lacking flag 4
		while( o != null && ( o.isFlag( 2) || ! o.isFlag( 4)))
		{
			if ( o == current)
			{
				// next is the mNext cached when current was set.
				o = next;
			}
			else
			{
				o = o.mNext;
			}

			if ( o == null)
			{
				Tools.println( "child== null");
				// Past the last child, the walk wraps to the first.
				o = owner.mChild;
			}

			// Coming back round to current, or to the first child a second time, means no
			// child qualifies.
			if( o == current || o == null || o == first)
			{
				setCurrent( null);

				return false;
			}

			// Remembers the first child once the walk reaches it, so reaching it again ends the
			// search.
			if ( first == null && o == owner.mChild)
			{
				first = o;
			}
		}

		if ( o != current)
		{
			focus( current, false);

			setCurrent( o);

			sortItems( owner);
		}

		return true;
	}

	/**
	 * Highlight helper that honours mDontHighlight; the bulk ACTION_ENABLE and ACTION_DISABLE path
	 * calls GameObject.focus directly and ignores the flag.
	 */
	void focus( GameObject o, boolean bFocus)
	{
		if ( !mDontHighlight)
			o.focus( bFocus);
	}

	GameObject getCurrent()
	{
		return current;
	}
	int getCurrentPosition( GameObject owner)
	{
		return owner.getChildPosition( current);
	}

	/**
	 * Checks the selection, unfocuses all children and refocuses the current one, re-sorts when
	 * the child count changed, updates the arrows, then turns a clicked key into an action.
	 */
	void onFocus( GameObject owner)
	{
		if ( find( owner))
		{
			setAction( owner, ACTION_DISABLE);
			focus( current, true);
		}

		if ( current == null)
		{
			return;
		}

		int num = owner.getChildNum();
		if ( numItems != num)
		{
			numItems = num;
			sortItems( owner);
		}

		GameObject up = arrowUp;
		GameObject down = arrowDown;

		if ( up == null)
		{
			up = owner.mParent.getChildByHashName( ( byte) 41);
		}

		if ( down == null)
		{
			down = owner.mParent.getChildByHashName( ( byte) 42);
		}

		if ( up != null && down != null)
		{
			// When the arrows are shown, up is hidden on the first child and down on the last, so
			// each arrow appears only where more items exist.
			if ( ! allVisible || mShowArrowsAlways)
			{
				if ( current != owner.mChild)
				{
					up.visible( true);
				}
				else
				{
					up.visible( false);
				}

				if ( current != owner.getLastChild())
				{
					down.visible( true);
				}
				else
				{
					down.visible( false);
				}
			}
			else
			{
				up.visible( false);
				down.visible( false);
			}
		}

		// Only the first matching key code is acted on, checked in the order left, right, up,
		// down.
		if (!bAlt)
		{
			if ( GameState.getInstance().keyClicked == actionLeft)
			{
				setAction( owner, ACTION_PREV);
			}
			else
			if ( GameState.getInstance().keyClicked == actionRight)
			{
				setAction( owner, ACTION_NEXT);
			}
			else
			if ( GameState.getInstance().keyClicked == actionUp)
			{
				setAction( owner, ACTION_UP);
			}
			else
			if ( GameState.getInstance().keyClicked == actionDown)
			{
				setAction( owner, ACTION_DOWN);
			}
		}
	}
	
	void onInit( GameObject owner)
	{
		sortItems( owner);
	}

	void reset()
	{
		if ( current != null)
		{
			focus( current, false);
		}

		setCurrent( null);
	}
	/**
	 * Toggling twice restores both the axis and the key codes; returns this for chaining.
	 */
	MenuSelector reverse()
	{
		int t;

		reversed = !reversed;

		t = actionLeft;
		actionLeft = actionUp;
		actionUp = t;

		t = actionRight;
		actionRight = actionDown;
		actionDown = t;


		return this;
	}
	/**
	 * UP and DOWN act only in TYPE_GRID, PREV and NEXT step through the children, and ENABLE,
	 * DISABLE, SHOW and HIDE apply to every child. Any other value, such as ACTION_CLIP, walks the
	 * children without changing them.
	 */
	void setAction( GameObject owner, int action)
	{
		GameObject c;

		switch ( action)
		{
            case ACTION_UP:
                if ( mType == TYPE_GRID)
                {
                    find( owner);

                    GameObject[] members = owner.getChildArray();
                    int index = 0;

                    for ( ; index < members.length; ++index)
                    {
                        if ( members[ index] == current)
                        {
                            break;
                        }
                    }
                    // mWidth is the column count here: with 3 columns, index 4 moves up to 1,
                    // while index 1 would give -2 and leave the selection unchanged.
                    index -= mWidth;

                    if ( index >= 0)
                    {
                        setCurrent( members[ index]);
                    }

                    sortItems( owner);
                }
                break;

            case ACTION_DOWN:
                if ( mType == TYPE_GRID)
                {
                    find( owner);

                    GameObject[] members = owner.getChildArray();
                    int index = 0;

                    for ( ; index < members.length; ++index)
                    {
                        if ( members[ index] == current)
                        {
                            break;
                        }
                    }
                    // With 3 columns and 6 children, index 4 would become 7, which is out of
                    // range, so the selection stays where it is.
                    index += mWidth;

                    if ( index < members.length)
                    {
                        setCurrent( members[ index]);
                    }

                    sortItems( owner);
                }
                break;

            case ACTION_PREV:
            case ACTION_NEXT:
                find( owner);

                if ( current == null)
                {
                    break;
                }

                // NEXT / PREV
                while( true)
                {
                    // The loop repeats until current has flag 4; each pass moves one step, or one
                    // jump, in the current direction.
                    if ( action == ACTION_NEXT)
                    {
                        if ( current.mNext != null)
                        {
                            if ( mType == TYPE_RAIL_2 && mDontHighlight)
                            {
                                GameObject arr[] = owner.getChildArray();
                                int offset = owner.getChildPosition( current);
                                // Jumps so the selection lands at the far end of the visible
                                // window: with mWidth 400 and mSize 100 four items fit, so from
                                // offset 0 delta is 3, and from offset 2 or later delta is clamped
                                // to 1.
                                int delta = mWidth / mSize - 1 - offset;

                                if ( delta < 1)
                                {
                                    delta = 1;
                                }
                                GameObject ch = null;

                                // If offset falls within the last firsthalf children (2 in that
                                // example), no jump is tried and the selection moves one child.
                                int firsthalf = mWidth / mSize / 2;
                                if ( offset >= arr.length - firsthalf)
                                {
                                    ch = null;
                                }
                                else
                                while( delta > 0)
                                {
                                    // Tries the largest jump first and shrinks it until a child
                                    // exists that far ahead.
                                    ch = current.getNextChild( delta);

                                    if ( ch != null)
                                    {
                                        break;
                                    }
                                    --delta;
                                }
                                
                                // success
                                if ( ch != null)
                                {
                                    setCurrent( ch);
                                }
                                else
                                {
                                    setCurrent( current.mNext);
                                }
                            }
                            else
                            {
                                setCurrent( current.mNext);
                            }
                        }
                        else
                        {
                            if ( loop)
                            {
                                setCurrent( owner.mChild);
                            }
                            else
                            {
                                // Without loop, the selection stays on the last child and the
                                // direction flips, so the search for a flag-4 child continues
                                // backward.
                                setCurrent( owner.getLastChild());
                                action = ACTION_PREV;
                            }
                        }
                    }
                    else
                    {
                        setCurrent( owner.getPrevChild( current));

                        // get last child
                        if ( current == null)
                        {
                            if ( loop)
                            {
                                setCurrent( owner.getLastChild());
                            }
                            else
                            {
                                // Mirror of the NEXT case: clamp to the first child and search
                                // forward.
                                setCurrent( current = owner.mChild);
                                action = ACTION_NEXT;
                            }
                        }
                    }
                    if ( current.isFlag( 4))
                    {
                        break;
                    }
                }

                sortItems( owner);

                break;

            default:
                // Applies the action to each child in sibling order.
                c = owner.mChild;

                while( c != null)
                {
                    switch( action)
                    {
                        case ACTION_ENABLE:
                            c.focus( true);
                        break;

                        case ACTION_DISABLE:
                            c.focus( false);
                        break;

                        case ACTION_SHOW:
                            c.visible( true);
                        break;

                        case ACTION_HIDE:
                            c.visible( false);
                        break;
                    }

                    c = c.mNext;
                }
                break;
		}
	}
	void setArrows( GameObject owner, GameObject child)
	{
		arrowUp = owner;
		arrowDown = child;
	}
	void setArrows( GameObject owner, GameObject child, boolean showAlways)
	{
		arrowUp = owner;
		arrowDown = child;
		mShowArrowsAlways = showAlways;
	}
	/**
	 * Sets the selection and caches its mNext for find; next becomes null when c is null.
	 */
	void setCurrent( GameObject c)
	{
		current = c;
		next = null;

		if ( current != null)
		{
			next = current.mNext;
		}
	}
	/**
	 * Returns this for chaining.
	 */
	MenuSelector setLoop( boolean b)
	{
		loop = b;

		return this;
	}

	/**
	 * Applies the selection visually: SIMPLE and GRID unfocus every child and focus current, and
	 * the rail types also reposition the children. Any exception thrown inside is caught and
	 * ignored.
	 */
	public void sortItems( GameObject owner)
	{
	  try
	  {
        find( owner);

        if ( current != null)
        {
            // Example: 3 items of size 100 in a width of 400 gives 300 < 400, so all items fit.
            allVisible = ( owner.getChildNum() * mSize) < mWidth;

            switch( mType)
            {
                case TYPE_SIMPLE:
                case TYPE_GRID:
                    setAction( owner, ACTION_DISABLE);
                    focus( current, true);
                    break;
              
                case TYPE_RAIL_2:
                case TYPE_RAIL:
                    {
                        setAction( owner, ACTION_DISABLE);

                        GameObject arr[] = owner.getChildArray();

                        int index = 0;
                        for ( ; index < arr.length; ++index)
                        {
                            if ( arr[ index] == current)
                            {
                                break;
                            }
                        }

                        // center it!!!
                        index = -index;

                        // index now holds minus the selected position, so current lands at x 0,
                        // the centre; for example, position 2 with size 100 starts the first child
                        // at -200.
                        int x = index * mSize;
                        if ( bAlt)
                        {
							x = 0;
                        }
                        int half = mWidth / 2;
                        if ( mType == TYPE_RAIL_2)
                        {
                            // TYPE_RAIL_2 instead starts at the left edge and scrolls left one
                            // item at a time while both the last child and the child after current
                            // lie beyond half. Example: width 400, size 100, 6 children, current
                            // 3: half is 150 and x starts at -150; one shift gives -250, where the
                            // child after current sits at 150, so the loop stops and children 1 to
                            // 4 are visible.
                            half -= mSize / 2;
                            x = -half;
                            while( true)
                            {
                                if ( ( arr.length - 1) * mSize + x > half)
                                {
                                    if ( ( ( -index) + 1) * mSize + x <= half)
                                    {
                                        break;
                                    }
                                    x -= mSize;
                                }
                                else
                                {
                                    break;
                                }
                            }
                        }

                        Tools.println( "start x = ");
                        Tools.println( x);
                        Tools.println( " width= ");
                        Tools.println( mWidth);
                        Tools.println( "size");
                        Tools.println( mSize);

                        index = 0;
                        for( ; index < arr.length; ++index)
                        {
                            if ( reversed)
                            {
                                arr[ index].setLocalY( x);
                            }
                            else
                            {
                                arr[ index].setLocalX( x);
                            }

                            // Items outside [-half, half] are hidden; with bAlt, visibility is
                            // left unchanged.
                            if ( !bAlt)
                            if ( x < -half || x > half)
                            {
                                arr[ index].visible( false);
                            }
                            else
                            {
                                arr[ index].visible( true);
                            }

                            x += mSize;
                        }

                        focus( current, true);
                    }
                    break;
            }
        }
	  }
        catch( Exception e)
        {
        }

	}
}
