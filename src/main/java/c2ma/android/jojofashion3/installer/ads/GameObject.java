/*
 * Maintains a scene tree of nodes. Each node has a local offset, a cached global position, a chain
 * of GameProperty behaviours and bit flags from BaseObject. Children form a singly linked list
 * that starts at mChild and runs through mNext, and mParent points back to the owner. onUpdate
 * runs the node's enabled properties and then walks its children through onUpdateNext, while
 * onPaint draws children before or after the properties depending on a flag. Global position and
 * focus are computed lazily: setters and addChild mark the subtree dirty, and getGlobalXY and
 * hasFocus recompute from the parent chain only while their dirty bit is set.
 */
package c2ma.android.jojofashion3.installer.ads;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameObject extends BaseObject {
	// 2D-----------------------------------
	Vector2i localPos = new Vector2i(); // local spite x,y in parent
	/**
	 * Cached value, valid only while bit 0x10 is clear; read it through getGlobalXY rather than
	 * directly.
	 */
	Vector2i globalPos = new Vector2i(); // global spite x,y in stage

	// 2D----------------ID-------------------
	byte mHashName; // for search purpose

	// tree-----------------------------------
	public GameObject mParent = null; // parent
	/**
	 * A null mNext ends the parent's child list; every child walk in this class stops there.
	 */
	public GameObject mNext = null; // next sibling
	public GameObject mChild = null; // first child
	public GameProperty mProperty = null; // first property link

	public int powerUpType = 0;
	// --------------------------------------

	GameObject() {
		this((byte) 0);
	}

	GameObject(byte hashName) {
		mHashName = hashName;
		mParent = null;
		onInit();
	}

	/*
	 * Add child at the end
	 */
	public GameObject addChild(GameObject go) {
		return addChild(go, false, null);
	}

	/*
	 * Parent add child
	 */
	public GameObject addChild(GameObject go, boolean above,
			GameObject afterThisObject) {
		// Linking a node as its own child would make every walk of its child list loop forever, so
		// this returns null instead.
		if (go == this) {
			Tools.println("can't add object to itself!!");
			return null;
		}

		if (go.mParent != null) {
			Tools.println("addChild go.mParent != null remember to remove it from the parent first!!!");
			// A node can sit in only one child list, so it is unlinked from the old parent first;
			// otherwise that list would still reach it through mNext.
			go.mParent.removeChild(go);
		}

		// A new parent means a new global origin and possibly a new focus state, so the whole
		// subtree is marked dirty for both.
		go.makeDirty();
		go.makeDirtyFocus();
		go.mParent = this;

		if (mChild == null)
			mChild = go;
		else if (above) {
			// With above set, go goes directly after afterThisObject, or becomes the new head when
			// none is given.
			if (afterThisObject != null) {
				go.mNext = afterThisObject.mNext;
				afterThisObject.mNext = go;
			} else {
				go.mNext = mChild;
				mChild = go;
			}
		} else {
			// Default case: append at the tail, returning as soon as the last node is found; for
			// children A→B, adding C sets B.mNext = C.
			if (afterThisObject == null) {
				for (GameObject g = mChild; g != null; g = g.mNext)
					if (g.mNext == null) {
						go.mNext = null;
						g.mNext = go;
						return go;
					}
			} else {
				// Otherwise go is placed just before afterThisObject; when that is the first
				// child, getPrevChild returns null and go becomes the head.
				GameObject prev = getPrevChild(afterThisObject);
				if (prev == null)
					mChild = go;
				else
					prev.mNext = go;
				go.mNext = afterThisObject;
			}
		}
		return go;
	}

	/**
	 * Appends at the tail and returns this for chaining; prop.mNext is cleared first so a property
	 * taken from another chain doesn't bring its old followers along.
	 */
	GameObject addProperty(GameProperty prop) {
		if (prop != null) {
			prop.mNext = null;
			if (mProperty != null) {
				GameProperty t = mProperty;
				GameProperty n;
				for (; t != null; t = n) {
					n = t.mNext;
					if (n == null) {
						t.mNext = prop;
						return this;
					}
				}
				return this;
			} else
				mProperty = prop;
		}
		return this;
	}

	/**
	 * Deep copy into go, or into a new GameObject when go is null. Each property is copied with
	 * createCopy(null) and each child recursively, both appended in order; addProperty ignores
	 * null, so a property whose copy is null, as GameParticle's is, is left out.
	 */
	BaseObject createCopy(BaseObject go) {
		GameObject CopyGO = (GameObject) go;

		if (CopyGO == null)
			CopyGO = new GameObject();

		CopyGO.mHashName = this.mHashName;
		CopyGO.localPos.x = this.localPos.x;
		CopyGO.localPos.y = this.localPos.y;
		CopyGO.globalPos.x = this.globalPos.x;
		CopyGO.globalPos.y = this.globalPos.y;
		CopyGO.mFlags = this.mFlags;

		GameProperty t = mProperty;
		GameProperty c;
		for (; t != null; t = t.mNext) {
			c = (GameProperty) t.createCopy(null);
			CopyGO.addProperty(c);
		}

		GameObject p;
		for (p = mChild; p != null; p = p.mNext) {
			CopyGO.addChild((GameObject) p.createCopy(null));
		}
		return CopyGO;
	}

	// Destroy child.
	public void destroyAllChildrenNow() {
		for (GameObject p = mChild, n; p != null; p = n) {
			// Next is saved first because onDestroy unlinks the child through removeChild, which
			// clears its mNext.
			n = p.mNext;
			p.onDestroy();
		}
		GameState.gc();
	}

	public void destroyNow() {
		setFlag(2);
		onDestroy();
	}

	void enableAllChildren(boolean isEnable) {
		for (GameObject g = mChild; g != null; g = g.mNext)
			g.enable(isEnable);
	}

	/**
	 * Sets only the node's own request bit; hasFocus combines it with the ancestors, and onUpdate
	 * notices the change by comparing it with bit 1024.
	 */
	GameObject focus(boolean on) {
		if (on)
			setFlag(256);
		else
			unsetFlag(256);
		return this;
	}

	public GameObject[] getChildArray() {
		// No children gives null, not an empty array; otherwise the count comes first and the
		// array is filled in list order.
		if (mChild == null)
			return null;

		GameObject c = mChild;
		GameObject[] array;
		int count = getChildNum();
		array = new GameObject[count];
		int i = 0;
		for (; c != null; c = c.mNext, i++) {
			array[i] = c;
		}
		return array;
	}

	/*
	 * Get Child by hashName
	 */
	GameObject getChildByHashName(byte hashName) {
		for (GameObject go = mChild; go != null; go = go.mNext)
			if (go.mHashName == hashName)
				return go;
		return null;
	}

	/*
	 * Get Child Vector by hashName
	 */
	GameObject getChildByHashName(byte hashName, Vector list) {
		// Adds every direct child with a matching hash to list; the return value is always null.
		for (GameObject go = mChild; go != null; go = go.mNext)
			if (go.mHashName == hashName) {
				list.addElement(go);
			}
		return null;
	}

	int getChildNum() {
		int count = 0;
		for (GameObject g = mChild; g != null; g = g.mNext)
			count++;
		return count;
	}

	int getChildPosition(GameObject c) {
		if (c != null) {
			GameObject g = mChild;
			int count = 0;
			// Zero-based index, or -1 for null or a node that isn't a child; with A→B→C, C gives
			// 2.
			for (; g != null; g = g.mNext, count++) {
				if (g == c) {
					return count;
				}
			}
		}
		return -1;
	}

	GameObject getChildTreeByHashName(byte hashName) {
		// A match among direct children wins over deeper ones; only then is each child's subtree
		// searched depth-first in list order.
		GameObject go = getChildByHashName(hashName);
		if (go == null)
			for (GameObject c = mChild; c != null; c = c.mNext) {
				go = c.getChildTreeByHashName(hashName);
				if (go != null)
					return go;
			}
		return go;
	}

	GameObject getChildTreeByHashName(byte hashName, Vector list) {
		// Fills list with this level's matches, then each child's subtree in turn; the return
		// value is always null.
		getChildByHashName(hashName, list);
		for (GameObject go = mChild; go != null; go = go.mNext) {
			go.getChildTreeByHashName(hashName, list);
		}

		return null;
	}

	int getGlobalX() {
		return getGlobalXY().x;
	}

	/*
	 * Get Global, recalculated from the parent when the position is dirty
	 */
	Vector2i getGlobalXY() {
		// Recomputes only when makeDirty has set bit 0x10, asking the parent recursively, and each
		// ancestor recomputes only if its own bit is set. A parent at global (10,20) and local
		// (3,4) gives (13,24); a root's global position equals its local one.
		if ((mFlags & 0x10) != 0) {
			unsetFlag(16);
			if (mParent != null) {
				Vector2i pxy = mParent.getGlobalXY();
				globalPos.x = pxy.x + localPos.x;
				globalPos.y = pxy.y + localPos.y;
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
		// Null when there are no children.
		GameObject last = mChild;
		for (; last != null && last.mNext != null; last = last.mNext)
			;
		return last;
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

	GameObject getNextChild(int count) {
		// Walks count siblings forward, with count 1 or less giving mNext and 2 giving
		// mNext.mNext; null when the chain runs out.
		if (--count > 0)
			return mNext != null ? mNext.getNextChild(count) : null;
		else
			return mNext;
	}

	/*
	 * Get Order Caculate order
	 */
	int getOrder(GameObject a, GameObject b) {
		// 1 if b comes after a, otherwise -1
		for (GameObject p = a.mNext; p != null; p = p.mNext)
			if (p == b)
				return 1;
		// -1 also covers a == b and b missing from the chain, because the search only runs forward
		// from a.mNext.
		return -1;
	}

	GameObject getPrevChild(GameObject go) {
		// Returns the child whose mNext is go. The loop ends with p null, so null means go is the
		// head or not a child; a null go matches the last child.
		GameObject p = mChild;
		for (; p != null; p = p.mNext)
			if (go == p.mNext)
				return p;
		return p;
	}

	GameObject getPrevChild(GameObject go, int count) {
		// Steps back count places, so 2 gives the predecessor's predecessor; null once it passes
		// the head.
		if (--count > 0) {
			GameObject prev = getPrevChild(go);
			return prev != null ? getPrevChild(prev, count) : null;
		} else
			return getPrevChild(go);
	}

	public GameProperty getPropertyByHashType(byte hashType) {
		// First property with a matching mHashType, or null when none matches.
		GameProperty p = mProperty;
		for (; p != null; p = p.mNext)
			if (p.mHashType == hashType)
				return p;
		return p;
	}

	boolean hasFocus() {
		// Focus is cached in bit 128 and recomputed only while bit 8192, set by makeDirtyFocus, is
		// present. A node is focused when its own bit 256 is set and its parent is focused, a root
		// counting as having a focused parent. Property hooks fire only on a change in the state.
		if (isFlag(8192)) {
			boolean prev_focus = isFlag(128);
			unsetFlag(8192);
			boolean newFocus;
			if (mParent != null)
				newFocus = mParent.hasFocus();
			else
				newFocus = true;

			if (newFocus && isFlag(256))
				setFlag(128);
			else {
				newFocus = false;
				unsetFlag(128);
			}

			if (!prev_focus && newFocus)
				onFocusStart();
			else if (prev_focus && !newFocus)
				onFocusEnd();

			// Bit 1024 records the value of bit 256 that this result used, so onUpdate can tell
			// when focus() has changed it since.
			if (isFlag(256))
				setFlag(1024);
			else
				unsetFlag(1024);
		}
		return isFlag(128);
	}

	boolean isEnabled() {
		// Recursive: bit 4 must be set on this node and on every ancestor.
		return (mParent == null || mParent.isEnabled())
				&& (mFlags & 4) != 0;
	}

	boolean isOnParentsTree(GameObject go) {
		// True only for a strict ancestor; a node is not on its own parent tree.
		for (GameObject p = mParent; p != null; p = p.mParent) {
			if (p == go)
				return true;
		}
		return false;
	}

	/*
	 * Child make dirty
	 */
	void makeDirty() {
		// The whole subtree is marked, because each descendant's global position is built on this
		// node's.
		mFlags |= 0x10;
		for (GameObject g = mChild; g != null; g = g.mNext)
			g.makeDirty();
	}

	void makeDirtyFocus() {
		mFlags |= 0x2000;
		for (GameObject g = mChild; g != null; g = g.mNext)
			g.makeDirtyFocus();
	}

	void onDestroy() {
		// Bit 2048 is set only when teardown has finished, so a second call returns early.
		if (isFlag(2048)) {
			Tools.println("deleted already");
			return;
		}
		setFlag(2);
		GameProperty p = mProperty;
		GameProperty n;
		// Next is saved first because a property's onDestroy removes it from the chain by default.
		for (; p != null; p = n) {
			n = p.mNext;
			p.onDestroy(this);
		}

		GameObject go = mChild;
		GameObject on;
		for (; go != null; go = on) {
			on = go.mNext;
			go.onDestroy();
		}

		mChild = null;
		mProperty = null;
		// The node unlinks itself only after its properties and children are gone.
		if (mParent != null)
			mParent.removeChild(this);

		setFlag(2048);
	}

	void onFocusEnd() {
		for (GameProperty p = mProperty; p != null; p = p.mNext)
			p.onFocusEnd(this);
	}

	void onFocusStart() {
		for (GameProperty p = mProperty; p != null; p = p.mNext)
			p.onFocusStart(this);
	}

	void onInit() {
		localPos.x = localPos.y = globalPos.x = globalPos.y = 0;
	}

	public void onUpdate(GameState mState) {
		// If focus() changed bit 256 since the last hasFocus, the subtree's focus is marked dirty
		// again.
		if (isFlag(256) != isFlag(1024))
			makeDirtyFocus();
		GameProperty p = mProperty;
		GameProperty n;
		for (; p != null; p = n) {
			n = p.mNext;

			// Bit 64 marks a property as initialised, so onInit runs once, on the first update
			// after it is attached.
			if ((p.mFlags & 0x40) == 0) {
				p.onInit(this);
				p.setFlag(64);
			}

			if ((p.mFlags & 4) != 0) {
				p.onUpdate(this);
				if (hasFocus())
					p.onFocus(this);
			}

			// This check comes after onUpdate, so a property that sets bit 2 on itself during its
			// update is removed in the same pass.
			if ((p.mFlags & 2) != 0) {
				p.onDestroy(this);
				removeProperty(p);
			}

			// pick up properties appended during the update
			if (n == null)
				n = p.mNext;
		}

		// Children update after all of this node's properties.
		if (mChild != null)
			onUpdateNext(mChild, mState);
	}

	public static void onPaintNext(GameObject go, Graphics g) {
		// Paints only nodes with bit 8, starting from the given list head and following mNext.
		for (; go != null; go = go.mNext) {
			if ((go.mFlags & 8) != 0)
				go.onPaint(g);
		}
	}

	/*
	 * Paint children and properties
	 */
	private void onPaint(Graphics g) {

		// With bit 0x200 set, children are painted before this node's properties, so the
		// properties draw over them; otherwise children are painted last.
		if (mChild != null && (mFlags & 0x200) != 0) {
			onPaintNext(mChild, g);
		}

		GameProperty p = mProperty;
		GameProperty n;
		for (; p != null; p = n) {

			n = p.mNext;
			// A property paints only when both bit 0x20 and bit 8 are set on it.
			if ((p.mFlags & 0x20) != 0
					&& (p.mFlags & 8) != 0)
				p.onPaint(this, g);
			if (n == null)
				n = p.mNext;
		}

		if (mChild != null && (mFlags & 0x200) == 0) {
			onPaintNext(mChild, g);
		}
	}

	/*
	 * OnUpdate Child
	 */
	static void onUpdateNext(GameObject go, GameState state) {
		for (GameObject n; go != null; go = n) {
			// The parent and follower are saved before the update, since that update may move,
			// insert or destroy nodes.
			GameObject op = go.mParent;
			n = go.mNext;
			if ((go.mFlags & 4) != 0)
				go.onUpdate(state);
			// A sibling inserted after go during its update is picked up; if go changed parent,
			// the saved follower keeps the walk on the original list.
			if (n != go.mNext && go.mParent == op)
				n = go.mNext;
			// A node that set bit 2 during its update is torn down right after it.
			if ((go.mFlags & 2) != 0)
				go.onDestroy();
		}
	}

	public void removeAllChild() {
		// Only the sibling links and the head are cleared; no onDestroy runs on the children.
		GameObject go = mChild;
		GameObject n;
		for (; go != null; go = n) {
			n = go.mNext;
			go.mNext = null;
		}
		mChild = null;
	}

	/*
	 * Unlink child from this parent
	 */
	public void removeChild(GameObject go) {
		// Unlinks the first match and clears its mNext and mParent; it does nothing when go is not
		// a child.
		GameObject o = null;
		GameObject n;
		for (GameObject g = mChild; g != null; o = g, g = n) {
			n = g.mNext;
			if (g == go) {
				if (o == null)
					mChild = g.mNext;
				else
					o.mNext = g.mNext;
				go.mNext = null;
				go.mParent = null;
				return;
			}
		}
	}

	void removeProperty(GameProperty prop) {

		if (mProperty != null) {
			if (mProperty == prop)
				mProperty = prop.mNext;
			else {
				GameProperty prev;
				GameProperty t = mProperty.mNext;
				GameProperty n;

				for (prev = mProperty; t != null; prev = t, t = n) {
					n = t.mNext;
					if (t == prop) {
						if (prev != null)
							prev.mNext = t.mNext;
						return;
					}
				}
			}
		}

	}

	GameObject setLocalX(int x) {
		// Dirties the subtree only when the value changes, unlike setLocalXY, which always does.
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

	void setLocalXY(Vector2i xy) {
		localPos.set(xy);
		makeDirty();
	}

	GameObject setLocalY(int y) {
		if (y != localPos.y) {
			makeDirty();
		}
		localPos.y = y;
		return this;
	}

	/*
	 * Changes the order
	 */
	void swap(GameObject a, GameObject b) {
		// Exchanges the places of two children. For A→B→C, swap(A, C) gives pa = null and pb = B,
		// then sets mChild = C, B.mNext = A, A.mNext = null and C.mNext = B, giving C→B→A.
		GameObject pa = getPrevChild(a);
		GameObject pb = getPrevChild(b);
		GameObject annext = a.mNext;
		GameObject bnext = b.mNext;
		// Adjacent pairs need their own cases because the general relinking would make a node
		// point at itself.
		if (pa == b) {
			if (pb != null)
				pb.mNext = a;
			else
				mChild = a;
			a.mNext = b;
			b.mNext = annext;
		} else if (pb == a) {
			if (pa != null)
				pa.mNext = b;
			else
				mChild = b;
			b.mNext = a;
			a.mNext = bnext;
		} else {
			if (pa != null)
				pa.mNext = b;
			else if (mChild == a)
				mChild = b;
			if (pb != null)
				pb.mNext = a;
			else if (mChild == b)
				mChild = a;
			a.mNext = bnext;
			b.mNext = annext;
		}
	}
}
