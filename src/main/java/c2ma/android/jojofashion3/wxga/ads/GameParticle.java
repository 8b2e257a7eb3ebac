/*
 * Moves its object every update by its own force plus the shared globalForce in fixed point, then
 * scales force by forceMul. It destroys the object once ttl runs out.
 */
package c2ma.android.jojofashion3.wxga.ads;

public class GameParticle extends GameProperty {
	/**
	 * Static, so it is added to every particle's movement.
	 */
	static Vector2i globalForce = new Vector2i();
	Vector2i force = new Vector2i();
	int forceMul = 1;
	int ttl = 5;

	GameParticle() {
	}

	@Override
	BaseObject createCopy(BaseObject a) {

		return null;
	}

	@Override
	void onInit(GameObject go) {
	}

	@Override
	void onUpdate(GameObject go) {
		Vector2i movement = new Vector2i(go.getLocalXY());
		movement.toFP();
		movement.add(force);
		movement.add(globalForce);
		// Scaling happens after the force is applied, so the first step uses the unscaled force.
		force.mulFP(forceMul);
		go.setLocalXY(Vector2i.toInt(movement.x), Vector2i.toInt(movement.y));
		// The check is post-decrement: with ttl 5, the object is destroyed on the sixth update.
		if (ttl-- <= 0)
			go.destroy();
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
