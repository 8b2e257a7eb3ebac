/*
 * Per-object behaviour that either glides its owner to a target position over a fixed number of
 * updates or destroys the owner once a time runs out. A mover captures its start in onInit(), and
 * onUpdate() then advances it on each call in 8-bit fixed point through Vector2i. At the end it
 * snaps to the target, notifies the listener and can destroy the owner.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class ObjectExtension extends GameProperty {

	static final public byte
		TYPE_MOVER = 1,
		TYPE_DESTROY = 2;
	public Vector2i start = new Vector2i(), end = new Vector2i(), step = new Vector2i();
	public int stepsNum;
	public boolean destroyAtEnd = false;
	public byte mType;
	public long mTime;
	UiListener listener;
	
	ObjectExtension(int x, int y, int numSteps) {
		mType = TYPE_MOVER;
		end.set(x,y);
		stepsNum = numSteps;
        mHashType =  44;
	}

	ObjectExtension(long timeMillis) {
		mType = TYPE_DESTROY;
		mTime = timeMillis;
        mHashType =  44;
	}


	BaseObject createCopy(BaseObject obj) {
		ObjectExtension prop = (ObjectExtension) obj;
		if (prop == null)
			prop = new ObjectExtension(0,0,0);
		prop.mType = mType;
		prop.start.set(start.x, start.y);
		prop.end.set(end.x, end.y);
		prop.step.set(step.x, step.y);
		prop.stepsNum = stepsNum;
		prop.mTime = mTime;
		prop.destroyAtEnd = destroyAtEnd;
		prop.listener = listener;
		return prop;
	}

	ObjectExtension destroyAtEnd(boolean arg) {
		this.destroyAtEnd = arg;
		return this;
	}

	/**
	 * Example: start x 0, end x 10, 4 steps: the step is 2560/4 = 640 (2.5), so updates place x at
	 * 0, 2, 5 and 7, and the next update snaps to 10.
	 */
	void onInit(GameObject parent) {
		if (mType == TYPE_MOVER) {
			start.set(parent.getLocalXY());
			step.set(end.x - start.x, end.y - start.y);
			step.toFP();
			step.div(stepsNum);
			start.toFP();
		}	
	}

	void onUpdate(GameObject parent) {
		switch(mType) {
			case TYPE_MOVER:
			// The post-decrement takes stepsNum to -1 after the final step, so the end handling
			// runs only once.
			if (stepsNum >= 0) {
				if (stepsNum-- > 0) {
					parent.setLocalXY(Vector2i.toInt(start.x), Vector2i.toInt(start.y));
					start.add(step);
				} else {							
					parent.setLocalXY(end.x, end.y);
					if (listener != null)
						listener.onMessage(parent, UiListener.MOVER_END);
					if (destroyAtEnd)
						parent.destroy();
				}
			}
			break;
			case TYPE_DESTROY:
			// A start time of zero or less never destroys; otherwise frame times are subtracted
			// until the total reaches zero or below.
			if (mTime > 0) {
				mTime -= GameState.getInstance().mFrameTime;
				if (mTime <= 0)
					parent.destroy();
			}
			break;
		}		
	}

	ObjectExtension setListener(UiListener arg) {
		this.listener = arg;
		return this;
	}


}
