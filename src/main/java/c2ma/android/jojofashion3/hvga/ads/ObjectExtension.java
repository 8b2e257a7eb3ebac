/*
 * Attaches either a linear mover or a timed destroy to a GameObject, both under the OBJECT_MOVER
 * hash type. A mover needs onInit before onUpdate, because onInit turns the object's position and
 * end point into a start and a per-frame step in 8-bit fixed point. Each onUpdate then moves one
 * step, and finally snaps to end, tells the listener and may destroy the object. A destroy counts
 * mTime down by the frame time.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class ObjectExtension extends GameProperty{
	public static final byte TYPE_MOVER = 1;
	public static final byte TYPE_DESTROY = 2;

	public byte mType;
	public Vector2i start = new Vector2i();
	public Vector2i end = new Vector2i();
	public Vector2i step = new Vector2i();

	public long mTime;

	public int stepsNum;
	public boolean destroyAtEnd = false;
	UiListener listener;

	ObjectExtension(int x, int y, int steps ){
		mType = TYPE_MOVER;
		end.set(x, y);
		this.stepsNum = steps;
		mHashType = Hash.OBJECT_MOVER;
	}
	ObjectExtension(long time){
		mType = TYPE_DESTROY;
		this.mTime = time;
		mHashType = Hash.OBJECT_MOVER;
	}

	@Override
	BaseObject createCopy(BaseObject b) {
		ObjectExtension i = (ObjectExtension) b;
		if(i == null){
			i = new ObjectExtension(0, 0, 0);
		}
		i.mType = mType;
		i.start.set(start.x, start.y);
		i.end.set(end.x, end.y);
		i.step.set(step.x, step.y);
		i.mTime = mTime;
		i.stepsNum = stepsNum;
		i.destroyAtEnd = destroyAtEnd;
		i.listener = listener;
		return i;
	}

	ObjectExtension destroyAtEnd(boolean b){
		this.destroyAtEnd = b;
		return this;
	}

	@Override
	void onInit(GameObject parent) {
		if(mType == TYPE_MOVER){
			start.set(parent.getLocalXY());

			//fixed int
			step.set(end.x - start.x, end.y - start.y);
			step.toFP();
			step.div(stepsNum);
			start.toFP();
		}
	}

	@Override
	void onUpdate(GameObject parent) {
		switch(mType){
		case TYPE_DESTROY:
			// Destroys once, when the countdown crosses zero; a starting mTime of zero or less
			// never destroys.
			if(mTime > 0){
				mTime -= GameState.getInstance().mFrameTime;
				if(mTime <= 0){
					parent.destroy();
				}
			}
			break;
		case TYPE_MOVER:
			if(stepsNum >= 0){
				// With stepsNum 4 the object is placed at 0, 25, 50 and 75, then at end on the
				// fifth update; stepsNum then rests at -1 and later updates do nothing.
				if(stepsNum-- <= 0){
					parent.setLocalXY(end.x, end.y);
					if(listener != null)
						listener.onMessage(parent, UiListener.MOVER_END);

					if(destroyAtEnd){
						parent.destroy();
					}
				}else{
					parent.setLocalXY( Vector2i.toInt(start.x) , Vector2i.toInt(start.y));
					start.add(step);
				}
			}
			break;
		}

	}

	ObjectExtension setListener(UiListener listener){
		this.listener = listener;
		return this;
	}
}
