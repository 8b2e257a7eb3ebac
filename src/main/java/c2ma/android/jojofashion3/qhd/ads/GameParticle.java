/*
 * Each update moves the owner by its own force plus the shared globalForce in fixed point. It then
 * rescales the force and destroys the owner once ttl runs out.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class GameParticle extends GameProperty
{
// global forces for objects using particles
	static Vector2i	globalForce           = new Vector2i();
	Vector2i		 force = new Vector2i();
	int				  ttl = 5;
	int				  forceMul          = 1;

	GameParticle() { }

	@Override
	void onInit( GameObject pThis )
	{

	}

	GameParticle setForce( int x, int y )
	{
		   force.x = x;
		   force.y = y;
		   
	return this;
	}

	GameParticle setTTL( int v )
	{
		ttl = v;
		return this;
	}

	GameParticle setMul( int v )
	{
		forceMul = v;
		return this;
	}

	@Override
	BaseObject createCopy( BaseObject copy )
	{
		return null;
	}

	@Override
	void onUpdate(GameObject pThis)
	{
		Vector2i p = new Vector2i( pThis.getLocalXY() );
		p.toFP();
		p.add( force );
		p.add( globalForce );

		// The force is scaled after it has been applied, so the change only affects the next
		// update.
		force.mulFP(forceMul);
		pThis.setLocalXY( Vector2i.toInt( p.x ), Vector2i.toInt( p.y ) );
		// Post-decrement checks the old value: with ttl 5 the values seen are 5,4,3,2,1,0, so
		// destroy fires on the sixth update.
		if( ttl-- <= 0 ) pThis.destroy();
	}
}
