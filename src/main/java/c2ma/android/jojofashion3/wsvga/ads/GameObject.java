/*
 * Builds a tree of game nodes. Each node keeps its children as a singly linked sibling chain
 * (mChild, then mNext) with mParent pointing back, and keeps its behaviour as a second chain of
 * GameProperty objects. Each update, onUpdate runs every property's one-time onInit, then onUpdate
 * and onFocus, drops properties marked for removal, and walks the children through onUpdateNext.
 * onPaint draws properties and children in an order chosen by flag 0x200. The cached global
 * position and focus state are recomputed only after makeDirty or makeDirtyFocus set bits 0x10 and
 * 0x2000 down the subtree.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameObject extends BaseObject {

	/**
	 * Byte key matched by the getChildByHashName and getChildTreeByHashName lookups, and copied by
	 * createCopy.
	 */
	byte mHashName;

	public int powerUpType = 0;

	GameObject() {
		this((byte) 0);
	}

	GameObject(byte n) {
		mHashName = n;
		mParent = null;

		onInit();
	}

	/**
	 * localPos is relative to mParent. globalPos is a cache that getGlobalXY rebuilds only while
	 * bit 0x10 is set.
	 */
	Vector2i	localPos	= new Vector2i(), globalPos = new Vector2i();
	// ############################### parent/children stuff
	public GameObject mParent = null, mNext = null, mChild = null;

	private void onPaint(Graphics g) {
		GameProperty p = mProperty;

		// With 0x200 set, children are drawn before this node's properties, so the properties
		// appear on top of them; without it, children are drawn after the properties.
		if ((mChild != null) && (isFlag(0x200))) {
			onPaintNext(mChild, g);
		}

		while (p != null) {
			GameProperty n = p.mNext;
			// A property is drawn only when both its 0x20 and 8 bits are set.
			if(p.isFlag(0x20))
			if (p.isFlag(8)) {
				p.onPaint(this, g);
			}

			// n is read before painting; if it was null, it is read again so that a property
			// appended during onPaint is still drawn.
			if (n == null) {
				n = p.mNext;
			}

			p = n;
		}

		if ((mChild != null) && !isFlag(0x200)) {
			onPaintNext(mChild, g);
		}
	}

	public static void onPaintNext(GameObject obj, Graphics g) {
		while (obj != null) {
			if (obj.isFlag(8)) {
				obj.onPaint(g);
			}

			obj = obj.mNext;
		}
	}

	/**
	 * The next sibling is captured before the update, so a node that destroys itself (and is
	 * unlinked from its parent) does not break the walk. mNext is re-read only when the node still
	 * has the same parent and its link changed, for example when a sibling was inserted right
	 * after it.
	 */
	static void onUpdateNext(GameObject obj, GameState gs) {
		GameObject o;
		while (obj != null) {
			o = obj.mParent;
			GameObject n = obj.mNext;

			if (obj.isFlag(4)) {
				obj.onUpdate(gs);
			}

			if (n != obj.mNext && obj.mParent == o) {
				n = obj.mNext;
			}

			if (obj.isFlag(2)) {
				obj.onDestroy();
			}

			obj = n;
		}
	}

	public GameObject addChild(GameObject child) {
		return addChild(child, false, null);
	}

	/**
	 * mode true inserts go after the sibling `parent`, or at the head when `parent` is null. mode
	 * false inserts go before `parent`, or at the tail when it is null. Example: with children
	 * A,B, addChild(X,false,B) gives A,X,B. Adding a node to itself returns null.
	 */
	public GameObject addChild(GameObject go, boolean mode, GameObject parent) {
		if (go == this) {
			Tools.println("can't add object to itself!!");
			go = null;
		} else {
			if (go.mParent != null) {
				Tools.println("addChild go.mParent != null remember to remove it from the parent first!!!");
				go.mParent.removeChild(go);
			}
			go.makeDirty();
			go.makeDirtyFocus();

			go.mParent = this;

			if (mChild == null) {
				mChild = go;
			} else {
				if (mode) {
					if (parent != null) {
						go.mNext = parent.mNext;
						parent.mNext = go;
					} else {
						go.mNext = mChild;
						mChild = go;
					}
				} else {
					if (parent == null) {
						GameObject n = mChild;
						while (n != null) {
							if (n.mNext == null) {
								go.mNext = null;
								n.mNext = go;
								return go;
							}
							n = n.mNext;
						}

					} else {
						// getPrevChild returns null when `parent` is the head, so go becomes the
						// new head.
						GameObject prev = getPrevChild(parent);
						if (prev == null) {
							mChild = go;
						} else {
							prev.mNext = go;
						}
						go.mNext = parent;
					}
				}
			}

		}
		return go;
	}

	GameProperty	mProperty	= null;

	/**
	 * Appends at the tail and clears prop.mNext so the chain ends there. A null prop is ignored,
	 * and this is returned for chaining.
	 */
	GameObject addProperty(GameProperty prop) {
		if (prop == null) {
			return this;
		}

		prop.mNext = null;

		if (mProperty == null) {
			mProperty = prop;
			return this;
		} else {
			GameProperty p = mProperty;

			while (p != null) {
				GameProperty n = p.mNext;
				if (n == null) {
					p.mNext = prop;
					return this;
				}

				p = n;
			}
		}
		return this;
	}

	@Override
	BaseObject createCopy(BaseObject b) {
		GameObject o = (GameObject) b;

		if (o == null) {
			o = new GameObject();
		}

		o.mHashName = mHashName;
		o.localPos.x = localPos.x;
		o.localPos.y = localPos.y;
		o.globalPos.x = globalPos.x;
		o.globalPos.y = globalPos.y;
		o.mFlags = mFlags;

		GameProperty p = mProperty;
		while (p != null) {
			GameProperty c = (GameProperty) p.createCopy(null);
			o.addProperty(c);

			p = p.mNext;
		}

		GameObject a = mChild;
		while (a != null) {
			GameObject child = (GameObject) a.createCopy(null);
			o.addChild(child);

			a = a.mNext;
		}

		return o;
	}

	public void destroyAllChildrenNow() {
		GameObject a = mChild;

		while (a != null) {
			// The next sibling is saved first, because onDestroy unlinks the child from this
			// chain.
			GameObject s = a.mNext;

			a.onDestroy();

			a = s;
		}

		GameState.gc();
	}

	public void destroyNow() {
		setFlag(2);
		onDestroy();
	}

	void enableAllChildren(boolean enable) {
		GameObject a = mChild;
		while (a != null) {
			GameObject child = a;
			child.enable(enable);
			a = a.mNext;
		}
	}

	GameObject focus(boolean v) {
		if (v) {
			setFlag(256);
		} else {
			unsetFlag(256);
		}

		return this;
	}

	/**
	 * Returns null, not an empty array, when there are no children.
	 */
	public GameObject[] getChildArray() {
		if (mChild == null) {
			return null;
		}

		int nT = getChildNum();
		GameObject[] ar = new GameObject[nT];

		int i = 0;
		GameObject a = mChild;
		while (a != null) {
			ar[i] = a;
			a = a.mNext;
			i++;
		}

		return ar;
	}

	GameObject getChildByHashName(byte hashName) {
		GameObject a = mChild;
		while (a != null) {
			if (a.mHashName == hashName) {
				return a;
			}

			a = a.mNext;
		}
		return null;
	}

	/**
	 * Adds every direct child with a matching key to container; the return value is always null.
	 */
	GameObject getChildByHashName(byte hashName, Vector container) {
		GameObject a = mChild;
		while (a != null) {
			if (a.mHashName == hashName) {
				container.addElement(a);
			}

			a = a.mNext;
		}

		return null;
	}

	int getChildNum() {
		int n = 0;
		GameObject a = mChild;
		while (a != null) {
			n++;
			a = a.mNext;
		}
		return n;
	}

	int getChildPosition(GameObject g) {
		if (g == null) {
			return -1;
		}

		int i = 0;
		GameObject a = mChild;
		while (a != null) {
			if (a == g) {
				return i;
			}

			i++;
			a = a.mNext;
		}

		return -1;
	}

	/**
	 * Checks all direct children first, then searches each child's subtree in sibling order.
	 */
	GameObject getChildTreeByHashName(byte hashName) {
		GameObject t = getChildByHashName(hashName);

		if (t != null) {
			return t;
		} else {
			GameObject a = mChild;
			while (a != null) {
				t = a.getChildTreeByHashName(hashName);
				if (t != null) {
					return t;
				}

				a = a.mNext;
			}
		}

		return null;
	}

	GameObject getChildTreeByHashName(byte hashName, Vector container) {
		getChildByHashName(hashName, container);
		GameObject a = mChild;
		while (a != null) {
			a.getChildTreeByHashName(hashName, container);
			a = a.mNext;
		}

		return null;
	}

	int getGlobalX() {
		return getGlobalXY().x;
	}

	/**
	 * Recurses up to the root only while the cache is dirty. Example: parent global (10,20) plus
	 * local (3,4) gives (13,24). The shared globalPos instance is returned.
	 */
	Vector2i getGlobalXY() {
		if (isFlag(16)) {
			unsetFlag(16);

			if (mParent != null) {
				Vector2i pGlobal = mParent.getGlobalXY();
				globalPos.x = pGlobal.x + localPos.x;
				globalPos.y = pGlobal.y + localPos.y;
			} else {
				globalPos.x = localPos.x;
				globalPos.y = localPos.y;
			}
		}

		return globalPos;
	}

	int getGlobalY() {
		return getGlobalXY().y;
	}

	GameObject getLastChild() {
		GameObject child = mChild;

		while (child != null && child.mNext != null) {
			child = child.mNext;
		}

		return child;
	}

	int getLocalX() {
		return localPos.x;
	}

	final Vector2i getLocalXY() {
		return localPos;
	}

	int getLocalY() {
		return localPos.y;
	}

	/**
	 * Walks siblings from this node rather than from children. n of 1 or less returns mNext; n=3
	 * returns mNext.mNext.mNext, or null when the chain ends sooner.
	 */
	GameObject getNextChild(int n) {
		if (n - 1 > 0) {
			if (mNext != null) {
				return mNext.getNextChild(n - 1);
			}
			return null;
		} else {
			return mNext;
		}
	}

	/**
	 * Returns 1 only when b follows a in the sibling chain, otherwise -1, including when a equals
	 * b.
	 */
	int getOrder(GameObject a, GameObject b) {
		GameObject sib = a.mNext;
		while (sib != null) {
			if (sib == b) {
				return 1;
			}

			sib = sib.mNext;
		}

		return -1;
	}

	GameObject getPrevChild(GameObject a) {
		GameObject p = mChild;
		while (p != null) {
			if (a == p.mNext) {
				return p;
			}

			p = p.mNext;
		}
		return null;
	}

	GameObject getPrevChild(GameObject a, int n) {
		if (n - 1 > 0) {
			GameObject p = getPrevChild(a);
			if (p != null) {
				return getPrevChild(p, n - 1);
			}
			return null;
		} else {
			return getPrevChild(a);
		}
	}

	public GameProperty getPropertyByHashType(byte hashType) {
		GameProperty p = mProperty;

		while (p != null) {
			if (p.mHashType == hashType) {
				return p;
			}

			p = p.mNext;
		}

		return null;
	}

	/**
	 * Recomputes only while 0x2000 is set. The node holds focus (128) when it requests focus (256)
	 * and its parent also has focus; a node without a parent counts its parent as focused. Focus
	 * transitions fire onFocusStart or onFocusEnd. Bit 1024 records the 256 state that was seen,
	 * which lets onUpdate detect a later change.
	 */
	boolean hasFocus() {
		if (isFlag(8192)) {
			boolean hadFocus = isFlag(128);
			unsetFlag(8192);

			boolean checkParentFocus = mParent != null ? mParent.hasFocus()
					: true;

			if (checkParentFocus && isFlag(256)) {
				setFlag(128);
				checkParentFocus = true;
			} else {
				unsetFlag(128);
				checkParentFocus = false;
			}

			if (!hadFocus && checkParentFocus) {
				onFocusStart();
			} else if (hadFocus && !checkParentFocus) {
				onFocusEnd();
			}

			if (isFlag(256)) {
				setFlag(1024);
			} else {
				unsetFlag(1024);
			}
		}

		return isFlag(128);
	}

	/**
	 * True only when bit 4 is set on this node and on every ancestor.
	 */
	boolean isEnabled() {
		return (mParent != null ? mParent.isEnabled() : true)
				&& isFlag(4);
	}

	boolean isOnParentsTree(GameObject a) {
		GameObject t = mParent;
		while (t != null) {
			if (t == a) {
				return true;
			}

			t = t.mParent;
		}

		return false;
	}

	/**
	 * Recurses because every descendant's global position depends on this node's.
	 */
	void makeDirty() {
		mFlags |= 0x10;

		GameObject a = mChild;
		while (a != null) {
			GameObject child = a;
			child.makeDirty();
			a = a.mNext;
		}
	}

	void makeDirtyFocus() {
		mFlags |= 0x2000;

		GameObject a = mChild;
		while (a != null) {
			GameObject child = a;
			child.makeDirtyFocus();
			a = a.mNext;
		}
	}

	void onDestroy() {
		// Bit 2048 makes repeated calls harmless. Properties and children are torn down with their
		// successor saved first, since each teardown can unlink itself, before this node leaves
		// its parent.
		if (isFlag(2048)) {
			Tools.println("deleted already");
		} else {
			setFlag(2);

			GameProperty p = mProperty;
			while (p != null) {
				GameProperty n = p.mNext;
				p.onDestroy(this);
				p = n;
			}

			GameObject a = mChild;
			while (a != null) {
				GameObject s = a.mNext;
				a.onDestroy();
				a = s;
			}

			mChild = null;
			mProperty = null;

			if (mParent != null) {
				mParent.removeChild(this);
			}

			setFlag(2048);
		}
	}

	void onFocusEnd() {
		GameProperty p = mProperty;
		while (p != null) {
			p.onFocusEnd(this);
			p = p.mNext;
		}
	}

	void onFocusStart() {
		GameProperty p = mProperty;
		while (p != null) {
			p.onFocusStart(this);
			p = p.mNext;
		}
	}

	void onInit() {
		localPos.x = 0;
		localPos.y = 0;
		globalPos.x = 0;
		globalPos.y = 0;
	}

	public void onUpdate(GameState gs) {
		if (isFlag(256) != isFlag(1024)) {
			makeDirtyFocus();
		}

		GameProperty p = mProperty;
		GameProperty n;

		while (p != null) {
			n = p.mNext;

			// Bit 64 marks a property as initialised, so onInit runs on its first update rather
			// than when it is added.
			if (!p.isFlag(64)) {
				p.onInit(this);
				p.setFlag(64);
			}

			if (p.isFlag(4)) {
				p.onUpdate(this);

				if (hasFocus()) {
					p.onFocus(this);
				}
			}

			// A property marked with bit 2 is destroyed and unlinked. removeProperty leaves its
			// mNext intact, so the saved successor stays valid.
			if (p.isFlag(2)) {
				p.onDestroy(this);
				removeProperty(p);
			}

			if (n == null) {
				n = p.mNext;
			}

			p = n;
		}

		if (mChild != null) {
			GameObject.onUpdateNext(mChild, gs);
		}
	}

	/**
	 * Breaks the sibling links only: children keep their mParent and are not destroyed.
	 */
	public void removeAllChild() {
		GameObject a = mChild;

		while (a != null) {
			GameObject n = a.mNext;
			a.mNext = null;

			a = n;
		}

		mChild = null;
	}

	/**
	 * Does nothing when a is not a direct child.
	 */
	public void removeChild(GameObject a) {
		GameObject c = mChild;
		GameObject p = null;

		while (c != null) {
			if (c == a) {
				if (p == null) {
					mChild = c.mNext;
				} else {
					p.mNext = c.mNext;
				}

				a.mNext = null;
				a.mParent = null;
				break;
			}
			p = c;
			c = c.mNext;
		}
	}

	/**
	 * Does nothing when prop is not in the chain. The removed property's mNext is left pointing at
	 * its old successor.
	 */
	void removeProperty(GameProperty prop) {
		if (mProperty != null) {
			if (mProperty == prop) {
				mProperty = prop.mNext;
			} else {
				GameProperty pre = mProperty.mNext;
				GameProperty prepre = mProperty;

				while (pre != null) {
					if (pre == prop) {
						if (prepre != null) {
							prepre.mNext = pre.mNext;
						}
						break;
					}

					GameProperty post = pre.mNext;
					prepre = pre;
					pre = post;
				}
			}
		}
	}

	/**
	 * setLocalX and setLocalY mark the subtree dirty only when the value changes, while setLocalXY
	 * always does.
	 */
	GameObject setLocalX(int x) {
		if (x != localPos.x) {
			makeDirty();
		}

		localPos.x = x;

		return this;
	}

	GameObject setLocalXY(int x, int y) {
		localPos.x = x;
		localPos.y = y;
		makeDirty();

		return this;
	}

	void setLocalXY(Vector2i newPos) {
		localPos.set(newPos);
		makeDirty();
	}

	GameObject setLocalY(int y) {
		if (y != localPos.y) {
			makeDirty();
		}
		localPos.y = y;

		return this;
	}

	/**
	 * Adjacent nodes need their own branch, because general relinking would make a node point to
	 * itself. Example: A,B,C with swap(A,B) takes the pb==A path and gives B,A,C.
	 */
	void swap(GameObject a, GameObject b) {
		GameObject pa = getPrevChild(a);
		GameObject pb = getPrevChild(b);

		GameObject na = a.mNext;
		GameObject nb = b.mNext;

		if (pa == b) {
			if (pb != null) {
				pb.mNext = a;
			} else {
				mChild = a;
			}
			a.mNext = b;
			b.mNext = na;
		} else if (pb == a) {
			if (pa != null) {
				pa.mNext = b;
			} else {
				mChild = b;
			}
			b.mNext = a;
			a.mNext = nb;
		} else {
			if (pa != null) {
				pa.mNext = b;
			} else if (mChild == a) {
				mChild = b;
			}
			if (pb != null) {
				pb.mNext = a;
			} else if (mChild == b) {
				mChild = a;
			}

			a.mNext = nb;
			b.mNext = na;
		}
	}
}
