/*
 * Moves its node on each update by adding force and the shared globalForce to the position
 * (through toFP and toInt), then scales force with mulFP by forceMul. It calls destroy on the node
 * once ttl runs out.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class GameParticle extends GameProperty {
	Vector2i force = new Vector2i();
	int forceMul = 1;
	int ttl = 5;

	static Vector2i globalForce = new Vector2i();

	GameParticle() {
	}

	@Override
	BaseObject createCopy(BaseObject b) {
		// Returns null, and addProperty ignores null, so copied nodes lose this property.
		return null;
	}

	@Override
	void onInit(GameObject go) {
	}

	@Override
	void onUpdate(GameObject go) {
		Vector2i pos = new Vector2i(go.getLocalXY());
		pos.toFP();
		pos.add(force);
		pos.add(globalForce);
		force.mulFP(forceMul);
		go.setLocalXY(Vector2i.toInt(pos.x), Vector2i.toInt(pos.y));

		// Post-decrement means that with ttl 5 the node survives five updates and is destroyed on
		// the sixth.
		if (ttl-- <= 0) {
			go.destroy();
		}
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

	GameParticle setTTL(int ttl) {
		this.ttl = ttl;
		return this;
	}
}
