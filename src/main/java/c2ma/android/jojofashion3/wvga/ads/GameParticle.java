/*
 * Moves its parent object a little on each update by adding its own force and the shared static
 * globalForce in fixed point, then scales its force by forceMul and destroys the parent when ttl
 * runs out; the chained setters configure it before use.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class GameParticle extends GameProperty {

	BaseObject createCopy(BaseObject clone) {
		return null;
	}

	void onInit(GameObject parent) {
	}

	void onUpdate(GameObject parent) {
		Vector2i pos = new Vector2i( parent.getLocalXY() );
		pos.toFP();
		pos.add( force );
		pos.add( globalForce );

		force.mulFP( forceMul );

		parent.setLocalXY( Vector2i.toInt(pos.x), Vector2i.toInt(pos.y) );

		// The check uses ttl before it is decremented, so the default ttl of 5 destroys the parent
		// on the sixth update.
		if( ttl-- <= 0 ){
			parent.destroy();
		}
	}

	GameParticle setForce( int forceX, int forceY ){
		force.x = forceX;
		force.y = forceY;
		return this;
	}

	GameParticle setMul( int mul ){
		forceMul = mul;
		return this;
	}

	GameParticle setTTL( int ttl ){
		this.ttl = ttl;
		return this;
	}
	
	static Vector2i globalForce = new Vector2i();

	int ttl;				///< time to live in frames
	int forceMul;			///< force Multiplier - "powering down" force
	Vector2i force;			///< the force is measured in fp
	
	GameParticle(){
		force = new Vector2i();
		forceMul = 1;
		ttl = 5;
	}
	
}
