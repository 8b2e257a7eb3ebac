/*
 * Property that moves its node each update by its own force plus a shared static globalForce, then
 * scales its force by forceMul, and destroys the node once ttl runs out.
 */
package c2ma.android.jojofashion3.installer.ads;

public class GameParticle extends GameProperty {

	GameParticle() {
	}

	Vector2i force = new Vector2i();
	static Vector2i globalForce = new Vector2i();
	int ttl = 5; // updates left before destroy
	int forceMul = 1;

	void onInit(GameObject g) {
	}

	void onUpdate(GameObject g) {
		Vector2i v = new Vector2i(g.getLocalXY());
		v.toFP();
		v.add(force);
		v.add(globalForce);
		force.mulFP(forceMul);
		g.setLocalXY(Vector2i.toInt(v.x), Vector2i.toInt(v.y));
		// The decrement happens after the test, so with the default ttl of 5 the node is destroyed
		// on the sixth update.
		if (ttl-- <= 0)
			g.destroy();
	}

	GameParticle setForce(int x, int y) {
		force.x = x;
		force.y = y;
		return this;
	}

	GameParticle setMul(int mul) {
		forceMul = mul;
		return this;
	}

	GameParticle setTTL(int v) {
		ttl = v;
		return this;
	}

	BaseObject createCopy(BaseObject p) {
		return null;
	}

}
