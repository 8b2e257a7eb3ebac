package c2ma.android.jojofashion3.qvga.ads;

public class GameParticle extends GameProperty
{
	/**
	 * Shared by every particle and added on each update.
	 */
	static Vector2i globalForce= new Vector2i ();
	
	/* particle modifiers */
	Vector2i force= new Vector2i ();
	int forceMul= 1;
	
	/* living period */
	int ttl = 5;
	
	GameParticle ()
	{
	}

	BaseObject createCopy (BaseObject dest)
	{
		// Particles are not cloned. addProperty ignores the null, so a copied object has no
		// particle.
		return null;
	}

	void onInit (GameObject gameObject)
	{
	}

	/**
	 * Works in fixed point and scales force by forceMul each frame. With ttl 5 the object is
	 * destroyed on the sixth update.
	 */
	void onUpdate (GameObject gameObject)
	{
		Vector2i pos= new Vector2i (gameObject.getLocalXY ());
		
		/* create fixpoint position */
		pos.toFP ();
		
		/* locational transformation */
		pos.add (force);
		pos.add (globalForce);
		
		/* multiply the forces */
		force.mulFP (forceMul);
		
		/* set the new position */
		gameObject.setLocalXY(Vector2i.toInt (pos.x), Vector2i.toInt (pos.y)); 
		
		/* progress and check if it's still alive */
		if (ttl-- <= 0)
			gameObject.destroy ();
	}
	
	GameParticle setForce (int x, int y)
	{
		force.x = x;
		force.y = y; 
		return this;
	}
	
	GameParticle setMul (int i)
	{
		forceMul= i;
		return this;
	}
	
	GameParticle setTTL (int i)
	{
		ttl= i;
		return this;
	}
}
