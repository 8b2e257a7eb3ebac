/*
 * Gives a game object either a timed self-destruct or a straight move to a target over a fixed
 * number of frames. For moves, onInit() turns the distance from the object's current position into
 * an 8-bit fixed-point per-frame step, and onUpdate() applies it. At the end it snaps to the
 * target, sends MOVER_END to the listener and destroys the object if destroyAtEnd is set.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class ObjectExtension extends GameProperty {
	public static final byte TYPE_MOVER=1;	
	public static final byte TYPE_DESTROY=2;	
	
	public Vector2i start=new Vector2i(),end=new Vector2i();
	public Vector2i step=new Vector2i();
	
	public byte mType;
	public int stepsNum;
	public boolean destroyAtEnd=false;
	UiListener listener;
	
	public long mTime;

	ObjectExtension(int x,int y,int steps){
		mType=TYPE_MOVER;
		end.set(x, y);
		stepsNum = steps;		
		mHashType=44;
	}
	
	ObjectExtension(long time){
		mType=TYPE_DESTROY;
		mTime=time;
		mHashType=44;
	}
	
	@Override
	BaseObject createCopy(BaseObject samplePool) {
		

		ObjectExtension sample=(ObjectExtension)samplePool;
		if (sample==null){
			sample=new ObjectExtension(0,0,0);
		}
		sample.mType=mType;
		sample.start.set(start.x, start.y);
		sample.end.set(end.x, end.y);
		sample.step.set(step.x, step.y);
		sample.stepsNum=stepsNum;
		sample.mTime=mTime;
		sample.destroyAtEnd=destroyAtEnd;
		sample.listener=listener;
		return sample;
	}

	ObjectExtension destroyAtEnd(boolean destroy){
		destroyAtEnd=destroy;
		return this;
	}
	
	@Override
	void onInit(GameObject gObj) {
		if(mType==TYPE_MOVER){

			start.set(gObj.getLocalXY());

			// Example: from x 0 to 100 in 4 steps, step is (100<<8)/4 = 6400, i.e. 25 per frame.
			step.set(end.x - start.x, end.y - start.y);
			step.toFP();
			step.div(stepsNum);
			
			start.toFP();
		}
	}

	@Override
	void onUpdate(GameObject gObj) {
	
		switch (mType) {
		case TYPE_DESTROY:
		
			// A time of zero or less never triggers destruction.
			if(mTime>0){
	
				mTime-=GameState.getInstance().mFrameTime;
				
				if (mTime<=0){
					gObj.destroy();
				}
			}

			break;
		case TYPE_MOVER:
			if(stepsNum<0){
				
				return;
			}
			
			// The post-decrement places the object at 0, 25, 50 and 75 before the fifth frame
			// snaps it to 100; stepsNum then sits at -1, so later calls return at once.
			if (stepsNum--<=0){

				gObj.setLocalXY(end.x, end.y);
		
				if (listener != null){
					listener.onMessage(gObj, UiListener.MOVER_END);
				}
				
				if(destroyAtEnd){
					gObj.destroy();
				}
				
				break;
			}
			
			
			gObj.setLocalXY(Vector2i.toInt(start.x),Vector2i.toInt(start.y));
			
			start.add(step);
			break;
		default:
			break;
		}
	}
	
	ObjectExtension setListener(UiListener list){
		listener=list;
		return this;
	}
	
	
}
