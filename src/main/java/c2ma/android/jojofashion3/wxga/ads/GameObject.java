/*
 * Keeps a tree of nodes, each linked to its parent, first child (mChild) and next sibling (mNext),
 * with a list of GameProperty behaviours. onUpdateNext and onPaintNext walk sibling chains; each
 * node runs its properties and then its children, gated by bits in mFlags. Global positions and
 * focus are cached and recomputed lazily after makeDirty or makeDirtyFocus marks a subtree.
 * addChild detaches a node from its old parent before linking it, so a node is never in two
 * sibling lists.
 */
package c2ma.android.jojofashion3.wxga.ads;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameObject extends BaseObject {

	/**
	 * localPos is relative to the parent. globalPos is a cache that stays valid while bit 0x10 is
	 * clear.
	 */
	Vector2i localPos = new Vector2i();
	Vector2i globalPos = new Vector2i();
	public GameObject mParent = null;
	public GameObject mNext = null;
	public GameObject mChild = null;
	public GameProperty mProperty = null;
	/**
	 * Byte key matched by the getChild*ByHashName searches. The no-argument constructor uses 0.
	 */
	byte mHashName;
	public int powerUpType = 0;

	GameObject() {
		this((byte) 0);
	}

	GameObject(byte hashName) {
		mHashName = hashName;
		mParent = null;

		onInit();
	}

	/**
	 * Bit 0x200 paints the children before the properties; otherwise they are painted after them.
	 * A property paints only when both 0x20 and 8 are set in its flags.
	 */
	private void onPaint(Graphics g) {

		if (mChild != null && (mFlags & 0x200) != 0) {

			onPaintNext(mChild, g);
		}

		GameProperty prop;
		prop = mProperty;
		while (prop != null) {
			GameProperty next = prop.mNext;
			if ((prop.mFlags & 0x20) != 0) {
				if ((prop.mFlags & 8) != 0) {

					prop.onPaint(this, g);
				}
			}

			// If next was null before the call, it is read again so a property appended during
			// onPaint is still visited.
			if (next == null)
				next = prop.mNext;
			prop = next;
		}

		if (mChild != null && (mFlags & 0x200) == 0) {

			onPaintNext(mChild, g);
		}
	}

	/**
	 * Only siblings with bit 8 are painted. Descendants are reached through onPaint's own
	 * recursion.
	 */
	public static void onPaintNext(GameObject go, Graphics g) {
		while (go != null) {
			if ((go.mFlags & 8) != 0) {
				go.onPaint(g);
			}
			go = go.mNext;
		}
	}

	/**
	 * Parent and next are saved before onUpdate. If the update changed go.mNext while go stayed
	 * under the same parent, the new next is followed (for example, a sibling inserted after go
	 * still updates this frame). If go moved to another parent, the old next keeps the walk in
	 * this list. Bit 2 then destroys go; next was already taken, so the loop survives the unlink.
	 */
	static void onUpdateNext(GameObject go, GameState gs) {
		while (go != null) {
			GameObject p = go.mParent;
			GameObject next = go.mNext;
			if ((go.mFlags & 4) != 0) {
				go.onUpdate(gs);
			}
			if (next != go.mNext) {
				if (go.mParent == p) {
					next = go.mNext;
				}
			}
			if ((go.mFlags & 2) != 0) {
				go.onDestroy();
			}
			go = next;
		}
	}

	public GameObject addChild(GameObject go) {
		return addChild(go, false, null);
	}

	/**
	 * Returns null for self-insertion. before with pos links go right after pos; before without
	 * pos makes go the first child. Otherwise, no pos appends at the tail and a pos links go just
	 * ahead of it, e.g. children A,B with pos B: prev A, giving A,X,B.
	 */
	public GameObject addChild(GameObject go, boolean before, GameObject pos) {
		if (go == this) {
			Tools.println("can't add object to itself!!");
			return null;

		}
		if (go.mParent != null) {
			Tools.println("addChild go.mParent != null remember to remove it from the parent first!!!");
			go.mParent.removeChild(go);
		}
		// The new parent changes both the global position and the focus of the whole subtree, so
		// both caches are invalidated.
		go.makeDirty();
		go.makeDirtyFocus();
		go.mParent = this;
		if (mChild == null) {
			mChild = go;
			return go;
		}
		if (before) {
			if (pos != null) {
				go.mNext = pos.mNext;
				pos.mNext = go;
			} else {
				go.mNext = mChild;
				mChild = go;
			}
		} else {
			GameObject prev;
			if (pos == null) {
				prev = mChild;
				while (prev != null) {
					if (prev.mNext == null) {
						go.mNext = null;
						prev.mNext = go;
						break;
					}
					prev = prev.mNext;
				}
			} else {
				prev = getPrevChild(pos);
				if (prev == null)
					mChild = go;
				else
					prev.mNext = go;
				go.mNext = pos;
			}
		}
		return go;
	}

	/**
	 * Appends at the tail and clears prop.mNext so the list stays terminated. A null property is
	 * ignored. Returns this for chaining.
	 */
	GameObject addProperty(GameProperty prop) {
		if (prop != null) {
			prop.mNext = null;
			if (mProperty != null) {
				GameProperty p = mProperty;
				while (p != null) {
					GameProperty next = p.mNext;
					if (next == null) {
						p.mNext = prop;
						break;
					}
					p = next;
				}
			} else
				mProperty = prop;
		}

		return this;
	}

	/**
	 * Deep copy: each property is copied through its own createCopy, and children are copied
	 * recursively and re-parented by addChild. A property whose copy is null (as with
	 * GameParticle) is dropped by addProperty. When a is given, copied lists are appended to
	 * whatever it already holds.
	 */
	BaseObject createCopy(BaseObject a) {
		GameObject go = (GameObject) a;
		if (go == null)
			go = new GameObject();
		go.mHashName = mHashName;
		go.localPos.x = localPos.x;
		go.localPos.y = localPos.y;
		go.globalPos.x = globalPos.x;
		go.globalPos.y = globalPos.y;
		go.mFlags = this.mFlags;
		GameProperty prop = mProperty;
		while (prop != null) {
			go.addProperty((GameProperty) prop.createCopy(null));
			prop = prop.mNext;
		}
		GameObject p = mChild;
		while (p != null) {
			go.addChild((GameObject) p.createCopy(null));
			p = p.mNext;
		}

		return go;
	}

	public void destroyAllChildrenNow() {
		GameObject child = mChild;
		GameObject next;
		while (child != null) {
			GameObject go = child;

			// next is read first because onDestroy unlinks the child from this list through
			// removeChild.
			next = child.mNext;
			go.onDestroy();
			child = next;
		}
		GameState.gc();
	}

	/**
	 * Destroys immediately instead of leaving bit 2 for onUpdateNext to find.
	 */
	public void destroyNow() {

		setFlag(2);
		onDestroy();
	}

	void enableAllChildren(boolean enable) {

		GameObject child = mChild;
		while (child != null) {
			child.enable(enable);
			child = child.mNext;
		}
	}

	/**
	 * Only toggles bit 256. onUpdate later sees it differ from bit 1024 and marks focus dirty.
	 */
	GameObject focus(boolean focus) {
		if (focus)
			setFlag(256);
		else
			unsetFlag(256);
		return this;
	}

	/**
	 * Returns null rather than an empty array when there are no children.
	 */
	public GameObject[] getChildArray() {
		if (mChild == null)
			return null;
		GameObject[] ret = new GameObject[getChildNum()];
		GameObject p = mChild;
		int count = 0;
		while (p != null) {
			ret[count++] = p;
			p = p.mNext;
		}
		return ret;
	}

	GameObject getChildByHashName(byte hashName) {
		GameObject ret = mChild;
		GameObject prev;
		while (ret != null) {
			prev = ret;
			if (prev.mHashName == hashName)
				return prev;
			ret = ret.mNext;
		}
		return null;
	}

	/**
	 * Adds every direct child with that key to v, in sibling order, and always returns null.
	 */
	GameObject getChildByHashName(byte hashName, Vector v) {
		GameObject ret = mChild;
		GameObject prev;
		while (ret != null) {
			prev = ret;
			if (prev.mHashName == hashName)
				v.addElement(ret);
			ret = ret.mNext;
		}
		return null;
	}

	int getChildNum() {
		GameObject p = mChild;
		int count = 0;
		while (p != null) {
			p = p.mNext;
			count++;
		}
		return count;
	}

	/**
	 * Zero-based index, or -1 when child is null or not a direct child.
	 */
	int getChildPosition(GameObject child) {
		if (child == null)
			return -1;
		GameObject p = mChild;
		int count = 0;
		while (p != null) {

			if (p == child)
				return count;
			p = p.mNext;
			count++;
		}

		return -1;
	}

	/**
	 * Direct children are checked before descending, so a direct match wins over a deeper match in
	 * an earlier subtree; the descent is depth-first.
	 */
	GameObject getChildTreeByHashName(byte hashName) {
		GameObject go = getChildByHashName(hashName);
		if (go == null) {
			GameObject child = mChild;
			while (child != null) {
				go = child.getChildTreeByHashName(hashName);
				if (go != null)
					return go;
				child = child.mNext;
			}
		}
		return go;
	}

	/**
	 * Collects all matches, direct children first and then each child's subtree. Always returns
	 * null.
	 */
	GameObject getChildTreeByHashName(byte hashName, Vector goArray) {
		getChildByHashName(hashName, goArray);

		GameObject child = mChild;
		while (child != null) {
			child.getChildTreeByHashName(hashName, goArray);

			child = child.mNext;
		}
		return null;
	}

	int getGlobalX() {
		return getGlobalXY().x;
	}

	/**
	 * Recomputes only while bit 0x10 is set, by first resolving the parent. Example: parent global
	 * (10,20) plus local (3,4) gives (13,24). The cached object itself is returned, so callers
	 * must not modify it.
	 */
	Vector2i getGlobalXY() {

		if ((mFlags & 0x10) != 0) {
			unsetFlag(16);
			if (mParent != null) {
				Vector2i p = mParent.getGlobalXY();
				globalPos.x = p.x + localPos.x;
				globalPos.y = p.y + localPos.y;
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
		GameObject ret = mChild;
		while (ret != null) {
			if (ret.mNext == null)
				return ret;
			ret = ret.mNext;
		}
		return null;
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
	 * Returns the sibling level steps ahead, with any level up to 1 meaning mNext. For example,
	 * level 2 returns mNext.mNext; null if the chain ends first.
	 */
	GameObject getNextChild(int level) {
		level--;
		if (level > 0) {

			return mNext != null ? mNext.getNextChild(level) : null;
		} else {
			return mNext;
		}
	}

	/**
	 * Returns 1 only if child2 appears after child1 in the sibling chain; otherwise -1, including
	 * when they are the same or unrelated.
	 */
	int getOrder(GameObject child1, GameObject child2) {
		GameObject next = child1.mNext;
		while (next != null) {
			if (next == child2)
				return 1;

			next = next.mNext;
		}
		return -1;
	}

	/**
	 * Null means either that child is the first child or that it is not in the list; addChild
	 * relies on the first case.
	 */
	GameObject getPrevChild(GameObject child) {
		GameObject ret = mChild;
		while (ret != null) {
			if (child == ret.mNext) {
				return ret;
			}
			ret = ret.mNext;
		}
		return null;
	}

	GameObject getPrevChild(GameObject child, int level) {
		level--;
		if (level > 0) {
			child = getPrevChild(child);
			return child == null ? null : getPrevChild(child, level);
		} else
			return getPrevChild(child);
	}

	public GameProperty getPropertyByHashType(byte hashType) {
		GameProperty prop = mProperty;
		while (prop != null) {
			if (prop.mHashType == hashType)
				return prop;
			prop = prop.mNext;
		}
		return null;
	}

	boolean hasFocus() {

		// recompute focus only when marked dirty, notifying properties on changes
		if (isFlag(8192)) {
			boolean hadFocus = isFlag(128);
			unsetFlag(8192);
			// A node without a parent treats its parent side as focused. The result is cached in
			// bit 128, and bit 1024 records bit 256 at recompute time so onUpdate can detect later
			// focus() calls.
			boolean hasFocus = mParent == null ? true : mParent.hasFocus();
			if (hasFocus && isFlag(256)) {
				hasFocus = true;
				setFlag(128);
			} else {
				hasFocus = false;
				unsetFlag(128);
			}
			if (!hadFocus && hasFocus)
				onFocusStart();
			else if (hadFocus && !hasFocus)
				onFocusEnd();

			if (isFlag(256))
				setFlag(1024);
			else
				unsetFlag(1024);

		}
		return isFlag(128);
	}

	/**
	 * Bit 4 must be set on this node and every ancestor; the result is not cached.
	 */
	boolean isEnabled() {
		return (mParent == null || mParent.isEnabled())
				&& (mFlags & 4) != 0;
	}

	boolean isOnParentsTree(GameObject go) {
		GameObject g1 = mParent;
		while (g1 != null) {
			if (g1 == go)
				return true;
			g1 = g1.mParent;
		}
		return false;
	}

	/**
	 * The whole subtree is marked because every descendant's global position derives from this
	 * one.
	 */
	void makeDirty() {
		mFlags |= 0x10;
		GameObject child = mChild;
		while (child != null) {
			child.makeDirty();
			child = child.mNext;
		}
	}

	void makeDirtyFocus() {
		mFlags |= 0x2000;
		GameObject child = mChild;
		while (child != null) {
			child.makeDirtyFocus();
			child = child.mNext;
		}

	}

	void onDestroy() {
		// Bit 2048, set at the end, makes a second destroy a no-op.
		if (isFlag(2048)) {
			Tools.println("deleted already");
			return;
		}
		GameProperty prop;
		GameObject child;

		setFlag(2);

		prop = mProperty;
		while (prop != null) {
			// next is saved because the default GameProperty.onDestroy removes the property from
			// this list.
			GameProperty next = prop.mNext;
			prop.onDestroy(this);
			prop = next;
		}

		child = mChild;
		while (child != null) {

			GameObject next = child.mNext;
			child.onDestroy();
			child = next;
		}
		// Each child has already unlinked itself, so clearing the heads only drops what remains
		// before leaving the parent.
		mChild = null;
		mProperty = null;
		if (mParent != null)
			mParent.removeChild(this);

		setFlag(2048);
	}

	void onFocusEnd() {
		GameProperty prop;

		prop = mProperty;
		while (prop != null) {
			prop.onFocusEnd(this);
			prop = prop.mNext;
		}
	}

	void onFocusStart() {
		GameProperty prop;

		prop = mProperty;
		while (prop != null) {
			prop.onFocusStart(this);
			prop = prop.mNext;
		}
	}

	void onInit() {
		localPos.x = 0;
		localPos.y = 0;
		globalPos.x = 0;
		globalPos.y = 0;
	}

	public void onUpdate(GameState gs) {
		// A focus() call since the last recompute leaves 256 and 1024 different, so the subtree's
		// focus is recomputed.
		if (isFlag(256) != isFlag(1024)) {
			makeDirtyFocus();
		}
		GameProperty prop;
		prop = mProperty;
		while (prop != null) {
			GameProperty next = prop.mNext;
			// Bit 0x40 makes onInit run once per property, just before its first update.
			if ((prop.mFlags & 0x40) == 0) {
				prop.onInit(this);
				prop.setFlag(64);
			}
			if ((prop.mFlags & 4) != 0) {
				prop.onUpdate(this);
				if (hasFocus()) {
					prop.onFocus(this);

				}
			}
			// A property flagged with bit 2 is destroyed and unlinked during this pass.
			// removeProperty leaves its mNext intact, so the saved next is still valid.
			if ((prop.mFlags & 2) != 0) {

				prop.onDestroy(this);
				removeProperty(prop);
			}
			if (next == null)
				next = prop.mNext;
			prop = next;
		}
		if (mChild != null) {

			onUpdateNext(mChild, gs);
		}
	}

	/**
	 * Unlinks the sibling chain without calling onDestroy; the removed children still point to
	 * this node as mParent.
	 */
	public void removeAllChild() {
		GameObject p = mChild;
		while (p != null) {
			GameObject next = p.mNext;
			p.mNext = null;
			p = next;
		}
		mChild = null;
	}

	/**
	 * No-op when child is not in the list; otherwise it is fully detached.
	 */
	public void removeChild(GameObject child) {
		GameObject ret = mChild;
		GameObject prev = null;
		while (ret != null) {
			if (ret == child) {
				if (prev == null)
					mChild = ret.mNext;
				else
					prev.mNext = ret.mNext;
				child.mNext = null;
				child.mParent = null;
				break;
			} else {
				GameObject next = ret.mNext;
				prev = ret;
				ret = next;
			}
		}
	}

	/**
	 * Does not clear prop.mNext, which lets iterating callers continue past a removed property.
	 */
	void removeProperty(GameProperty prop) {
		if (mProperty != null) {
			if (mProperty == prop)
				mProperty = prop.mNext;
			else {
				GameProperty p = mProperty.mNext, pPrev = mProperty;
				while (p != null) {
					if (p == prop) {
						if (pPrev != null)
							pPrev.mNext = p.mNext;
						return;
					}
					GameProperty next = p.mNext;
					pPrev = p;
					p = next;
				}
			}
		}
	}

	/**
	 * Marks dirty only when the value changes; setLocalXY always marks dirty.
	 */
	GameObject setLocalX(int n) {
		if (n != localPos.x)
			makeDirty();
		localPos.x = n;
		return this;
	}

	GameObject setLocalXY(int n1, int n2) {
		localPos.x = n1;
		localPos.y = n2;
		makeDirty();
		return this;
	}

	void setLocalXY(Vector2i v) {
		localPos.set(v);
		makeDirty();
	}

	GameObject setLocalY(int n) {
		if (n != localPos.y)
			makeDirty();
		localPos.y = n;
		return this;
	}

	/**
	 * Both objects must be children of this node. The adjacent cases need their own relinking.
	 * Example: A,B,C with swap(A,C) gives s1 null and s2 B, so the order becomes C,B,A.
	 */
	void swap(GameObject obj1, GameObject obj2) {
		GameObject s1 = getPrevChild(obj1);
		GameObject s2 = getPrevChild(obj2);
		GameObject s3 = obj1.mNext;
		GameObject s4 = obj2.mNext;
		if (s1 == obj2) {
			if (s2 == null)
				mChild = obj1;
			else
				s2.mNext = obj1;
			obj1.mNext = obj2;
			obj2.mNext = s3;
		} else if (s2 == obj1) {
			if (s1 == null)
				mChild = obj2;
			else
				s1.mNext = obj2;
			obj2.mNext = obj1;
			obj1.mNext = s4;
		} else {
			if (s1 != null)
				s1.mNext = obj2;
			else
				mChild = obj2;
			if (s2 != null)
				s2.mNext = obj1;
			else
				mChild = obj1;
			obj1.mNext = s4;
			obj2.mNext = s3;
		}
	}
}
