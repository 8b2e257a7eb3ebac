package c2ma.android.jojofashion3.hvga.ads;

public class GameParticle extends GameProperty {
	
	/**
	 * Shared by every particle and added to each one on every update.
	 */
	static Vector2i 	globalForce = new Vector2i();
	
	Vector2i		force = new Vector2i();
	int ttl = 5;	
	int forceMul = 1;
	
	GameParticle(){
		
	}
	
    /**
     * Returning null means GameObject.createCopy drops particles.
     */
    BaseObject createCopy(BaseObject dst)
    {
    	//not implemented
    	return null;
    }

	
	void onInit(GameObject go) {
		
	}
	/**
	 * The position goes to fixed point, both forces are added, and it is converted back to int.
	 * force is then scaled by forceMul through mulFP.
	 */
	void onUpdate(GameObject go){
		
		//calc the position new by adding the forceVec
		Vector2i pos = new Vector2i(go.getLocalXY());

		pos.toFP();
		//add forces
		pos.add(force);
		pos.add(globalForce);
		
		//mulitpy it
		force.mulFP(forceMul);

		//make it int again
		go.setLocalXY(Vector2i.toInt(pos.x),Vector2i.toInt(pos.y));
		
		// The check runs before the decrement, so with ttl 5 the particle is destroyed on its
		// sixth update.
		if(ttl-- <= 0) go.destroy();
		
	}
	
	GameParticle setForce(int x,int y){
		force.x = x;
		force.y = y;
		return this;
	}
	
	GameParticle setMul(int mul){
		forceMul = mul;
		return this;
	}
	
	GameParticle setTTL(int lifetime){
		ttl = lifetime;
		return this;
	}

}
