/*
 * Keeps track of which child of a menu object is selected, moves that selection on key input, lays
 * the children out and highlights the chosen one. onFocus is the entry point: it calls find so
 * that current is a usable child, sets the scroll arrows and turns the clicked key into a
 * setAction code. setAction moves current forward, backward or by a grid row, and its moving
 * branches end with sortItems. sortItems places rail items along X, or along Y when reversed, so
 * that current is in view, hides items outside the window and refocuses current. The selection and
 * its cached successor are normally changed through setCurrent.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class MenuSelector extends GameProperty {
  final static int ACTION_CLIP = 7;
  final static int ACTION_DISABLE = 2;
  final static int ACTION_DOWN = 9;
  final static int ACTION_ENABLE = 1;
  final static int ACTION_HIDE = 4;
  final static int ACTION_NEXT = 5;
  final static int ACTION_PREV = 6;
  final static int ACTION_SHOW = 3;
  final static int ACTION_UP = 8;
  final static byte TYPE_GRID = 2;
  final static byte TYPE_RAIL = 1;
  final static byte TYPE_RAIL_2 = 3;
  final static byte TYPE_SIMPLE = 0;
  /**
   * Set by sortItems to whether every child fits in the width, childNum * mSize < mWidth; five
   * items of size 80 in width 400 give 400 < 400, so false and the arrows are used.
   */
  boolean allVisible;
  /**
   * Key codes compared with GameState keyClicked in onFocus; reverse swaps left with up and right
   * with down.
   */
  int actionDown;
  int actionLeft;
  int actionRight;
  int actionUp;
  /**
   * When set, onFocus ignores keys, and sortItems starts the rail at 0 and leaves item visibility
   * alone.
   */
  boolean bAlt;
  GameObject arrowDown;
  GameObject arrowUp;
  GameObject current;
  boolean loop;
  boolean mDontHighlight;
  boolean mShowArrowsAlways;
  byte mType;
  int mWidth;
  int mSize;
  int mHeight;
  /**
   * Successor of current, taken when setCurrent ran; find steps from this rather than from
   * current's live link.
   */
  GameObject next;
  /**
   * Child count seen by the last onFocus; the starting value of -1 forces a re-sort on the first
   * call.
   */
  int numItems;
  boolean reversed;

  private MenuSelector() {
    this.allVisible = true;
    this.actionLeft = 1;
    this.actionRight = 2;
    this.actionUp = 3;
    this.actionDown = 4;
    this.reversed = false;
    this.loop = false;
    this.mShowArrowsAlways = false;
    this.numItems = -1;
    this.bAlt = false;
    this.mDontHighlight = false;
    this.mHashType = (byte) 27;
  }

  MenuSelector(byte type) {
    this();
    this.mType = type;
  }

  MenuSelector(byte type, int width) {
    this();
    this.mType = type;
    this.mWidth = width;
  }

  MenuSelector(byte type, int width, int height, int size) {
    this();
    this.mType = type;
    this.mSize = size;
    this.mWidth = width;
    this.mHeight = height;
  }

  /**
   * Looks the property up by hash type 27, which every constructor sets through the private one.
   */
  static MenuSelector getMenuSelector(GameObject obj) {
    return (MenuSelector) obj.getPropertyByHashType((byte) 27);
  }

  /**
   * Type, width, size, height, loop and reversed are carried over. Key mapping and the current
   * item keep their defaults.
   */
  BaseObject createCopy(BaseObject ref) {
    MenuSelector ms = (MenuSelector) ref;
    if (ms == null) {
      ms = new MenuSelector(this.mType);
    }
    ms.mType = this.mType;
    ms.mWidth = this.mWidth;
    ms.mSize = this.mSize;
    ms.mHeight = this.mHeight;
    ms.loop = this.loop;
    ms.reversed = this.reversed;
    return ms;
  }

  /**
   * Returns false with current cleared when no child passes the test. When another child is
   * chosen, it calls sortItems, which calls find again; by then current passes the loop test, so
   * that second call returns without recursing further.
   */
  boolean find(GameObject obj) {
    if (this.current == null) {
      setCurrent(obj.mChild);
      if (this.current == null) {
        return false;
      }
      focus(this.current, false);
    }
    GameObject child = this.current;
    GameObject first = null;
    // Walk the children, wrapping around, until an enabled and selectable one is found
    while ((child == null) || child.isFlag((byte) 2) || !child.isFlag((byte) 4)) {
      if (child == this.current) {
        child = this.next;
      } else {
        child = child.mNext;
      }
      if (child == null) {
        Tools.println("child== null");
        child = obj.mChild;
      }
      // Coming back round to current, or to the first child a second time when current is no
      // longer a child, means no child qualifies.
      if ((child == this.current) || (child == null) || (child == first)) {
        child = null;
        setCurrent(child);
        return false;
      }
      if ((first == null) && (child == obj.mChild)) {
        first = child;
      }
    }
    if (child != this.current) {
      focus(this.current, false);
      setCurrent(child);
      sortItems(obj);
    }
    return true;
  }

  void focus(GameObject obj, boolean bOn) {
    if (!this.mDontHighlight) {
      obj.focus(bOn);
    }
  }

  GameObject getCurrent() {
    return this.current;
  }

  int getCurrentPosition(GameObject obj) {
    return obj.getChildPosition(this.current);
  }

  /**
   * Unfocuses all children and refocuses current, re-sorts when the child count changed, then
   * updates the arrows and maps the clicked key to an action.
   */
  void onFocus(GameObject obj) {
    if (find(obj)) {
      setAction(obj, 2);
      focus(this.current, true);
    }
    if (this.current != null) {
      GameObject ga;
      GameObject gd;
      int num = obj.getChildNum();
      if (this.numItems != num) {
        this.numItems = num;
        sortItems(obj);
      }
      ga = this.arrowUp;
      gd = this.arrowDown;
      // Arrows given through setArrows take priority; otherwise the parent's children with hash
      // names 41 and 42 are used.
      if (ga == null) {
        ga = obj.mParent.getChildByHashName((byte) 41);
      }
      if (gd == null) {
        gd = obj.mParent.getChildByHashName((byte) 42);
      }
      // When all items fit, the arrows are hidden unless mShowArrowsAlways is set. Otherwise up
      // shows unless current is the first child and down shows unless it is the last.
      if ((ga != null) && (gd != null)) {
        if (this.allVisible) {
          if (!this.mShowArrowsAlways) {
            ga.visible(false);
            gd.visible(false);
          } else {
            if (this.current != obj.mChild) {
              ga.visible(true);
            } else {
              ga.visible(false);
            }
            if (this.current != obj.getLastChild()) {
              gd.visible(true);
            } else {
              gd.visible(false);
            }
          }
        } else {
          if (this.current != obj.mChild) {
            ga.visible(true);
          } else {
            ga.visible(false);
          }
          if (this.current != obj.getLastChild()) {
            gd.visible(true);
          } else {
            gd.visible(false);
          }
        }
      }
      if ((!this.bAlt) && (!this.bAlt)) {
        // Left maps to 6 (previous), right to 5 (next), up to 8 and down to 9; 8 and 9 only act
        // for the grid type.
        if (GameState.getInstance().keyClicked == this.actionLeft) {
          setAction(obj, 6);
        } else if (GameState.getInstance().keyClicked == this.actionRight) {
          setAction(obj, 5);
        } else if (GameState.getInstance().keyClicked == this.actionUp) {
          setAction(obj, 8);
        } else if (GameState.getInstance().keyClicked == this.actionDown) {
          setAction(obj, 9);
        }
      }
    }
  }

  void onInit(GameObject obj) {
    sortItems(obj);
  }

  void reset() {
    if (this.current != null) {
      focus(this.current, false);
    }
    setCurrent(null);
  }

  /**
   * Switches the rail to the Y axis and exchanges the horizontal and vertical keys, so the left
   * key moves through the vertical list. Calling it twice restores the original mapping.
   */
  MenuSelector reverse() {
    this.reversed = (!this.reversed);
    int tmp = this.actionLeft;
    this.actionLeft = this.actionUp;
    this.actionUp = tmp;
    tmp = this.actionRight;
    this.actionRight = this.actionDown;
    this.actionDown = tmp;
    return this;
  }

  /**
   * Codes 5 and 6 step along the children, 8 and 9 move by a grid row, and 1 to 4 focus, unfocus,
   * show or hide every child.
   */
  void setAction(GameObject obj, int action) {
    int index;
    GameObject[] childArray;
    int i;
    switch (action) {
      case 5:
      case 6:
        if (find(obj)) {
          while (true) {
            if (action == 5) {
              if (this.current.mNext != null) {
                // Steps past a whole view at once. With width 400 and size 100 (4 per view), index
                // 0 gives i = 3 and jumps to child 3, with smaller jumps tried when that child
                // does not exist. The jump only applies while the index is below length - 2.
                if ((this.mType == 3) && (this.mDontHighlight)) {
                  childArray = obj.getChildArray();
                  index = obj.getChildPosition(this.current);
                  i = this.mWidth / this.mSize - 1 - index;
                  if (i < 1) {
                    i = 1;
                  }
                  GameObject ge = null;
                  if (index < childArray.length - this.mWidth / this.mSize / 2) {
                    while (i > 0) {
                      ge = this.current.getNextChild(i);
                      if (ge != null) {
                        break;
                      }
                      i--;
                    }
                  }
                  if (ge != null) {
                    setCurrent(ge);
                  } else {
                    setCurrent(this.current.mNext);
                  }
                } else {
                  setCurrent(this.current.mNext);
                }
              } else if (this.loop) {
                setCurrent(obj.mChild);
              } else {
                // At the end without looping, the walk turns back: it starts from the last child
                // and searches backward with action 6 for a selectable one.
                setCurrent(obj.getLastChild());
                action = 6;
              }
            } else {
              setCurrent(obj.getPrevChild(this.current));
              if (this.current == null) {
                if (this.loop) {
                  setCurrent(obj.getLastChild());
                } else {
                  // At the start without looping, the walk turns forward from the first child with
                  // action 5.
                  setCurrent(obj.mChild);
                  this.current = obj.mChild;
                  action = 5;
                }
              }
            }
            // Repeats until current carries flag 4, so children without it are skipped in the
            // direction of travel.
            if (this.current.isFlag((byte) 4)) {
              break;
            }
          }
          sortItems(obj);
        }
        break;
      // For the grid, mWidth is the column count: with 3 columns, index 4 moves up to 1 or down to
      // 7. When the target is out of range, current stays put.
      case 8:
        if (this.mType == 2) {
          find(obj);
          childArray = obj.getChildArray();
          for (index = 0; (index < childArray.length) && (childArray[index] != this.current); index++) {
          }
          int nextIndex = index - this.mWidth;
          if (nextIndex >= 0) {
            setCurrent(childArray[nextIndex]);
          }
          sortItems(obj);
        }
        break;
      case 9:
        if (this.mType == 2) {
          find(obj);
          childArray = obj.getChildArray();
          for (index = 0; (index < childArray.length) && (childArray[index] != this.current); index++) {
          }
          int nextIndex = index + this.mWidth;
          if (nextIndex < childArray.length) {
            setCurrent(childArray[nextIndex]);
          }
          sortItems(obj);
        }
        break;
      default:
        // Codes 1 to 4 apply to every child directly and ignore mDontHighlight.
        GameObject gc = obj.mChild;
        while (gc != null) {
          switch (action) {
            case 1:
              gc.focus(true);
              break;
            case 2:
              gc.focus(false);
              break;
            case 3:
              gc.visible(true);
              break;
            case 4:
              gc.visible(false);
              break;
          }
          gc = gc.mNext;
        }
        break;
    }
  }

  void setArrows(GameObject ia, GameObject id) {
    this.arrowUp = ia;
    this.arrowDown = id;
  }

  void setArrows(GameObject ia, GameObject id, boolean alwaysVisible) {
    this.arrowUp = ia;
    this.arrowDown = id;
    this.mShowArrowsAlways = alwaysVisible;
  }

  /**
   * The successor is cached here so that find can keep walking from it.
   */
  void setCurrent(GameObject obj) {
    this.current = obj;
    this.next = null;
    if (this.current != null) {
      this.next = this.current.mNext;
    }
  }

  MenuSelector setLoop(boolean l) {
    this.loop = l;
    return this;
  }

  /**
   * Any exception raised while laying out is caught and ignored, which leaves positions partly
   * updated.
   */
  public void sortItems(GameObject holder) {
    try {
      find(holder);
      if (this.current != null) {
        this.allVisible = ((holder.getChildNum() * this.mSize < this.mWidth) ? true : false);
        int currentPosition;
        int start;
        switch (this.mType) {
          case 0:
          case 2:
            // Unfocuses every child without checking mDontHighlight, then focuses current through
            // focus(), which does check it.
            setAction(holder, 2);
            focus(this.current, true);
            break;
          case 1:
          case 3:
            setAction(holder, 2);
            GameObject[] ga = holder.getChildArray();
            currentPosition = 0;
            while ((currentPosition < ga.length) && (ga[currentPosition] != this.current)) {
              currentPosition++;
            }
            // Rail type 1 centres current at offset 0: with size 100 and current at position 2,
            // items sit at -200, -100, 0, 100 and so on.
            start = -currentPosition * this.mSize;
            if (this.bAlt) {
              start = 0;
            }
            int distance = this.mWidth / 2;
            if (this.mType == 3) {
              // Shift the rail so the current item stays inside the visible range
              distance -= this.mSize / 2;
              start = -distance;
              // Example: width 400 and size 100 give distance 150 and start -150. With 6 items and
              // current at 4, start shifts to -350, which places items from -350 to 150 with
              // current at 50.
              while ((ga.length - 1) * this.mSize + start > distance) {
                if ((currentPosition + 1) * this.mSize + start <= distance) {
                  break;
                }
                start -= this.mSize;
              }
            }
            Tools.println("start x = ");
            Tools.println(start);
            Tools.println(" width= ");
            Tools.println(this.mWidth);
            Tools.println("size");
            Tools.println(this.mSize);
            for (int i = 0; i < ga.length; i++) {
              if (this.reversed) {
                ga[i].setLocalY(start);
              } else {
                ga[i].setLocalX(start);
              }
              if (!this.bAlt) {
                // Items whose offset lies outside [-distance, distance] are hidden; offsets equal
                // to ±distance stay visible.
                if ((start < -distance) || (start > distance)) {
                  ga[i].visible(false);
                } else {
                  ga[i].visible(true);
                }
              }
              start += this.mSize;
            }
            focus(this.current, true);
        }
      }
    } catch (Exception ex) {
    }
  }
}
