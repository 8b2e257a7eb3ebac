/*
 * Gives a game object a timed behaviour: either a mover that slides it to a target over a set
 * number of updates, or a timer that destroys it. For movers, onInit must run before onUpdate,
 * because it turns start and step into fixed point.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class ObjectExtension extends GameProperty {
	public static final byte TYPE_MOVER=1;
	public static final byte TYPE_DESTROY=2;
	
	public Vector2i start=new Vector2i(),end=new Vector2i(),step=new Vector2i();
	public long mTime;
	public int stepsNum;
	public boolean destroyAtEnd=false;
	public byte mType;

	UiListener listener;
	
	ObjectExtension(int x,int y,int steps){
		mType=TYPE_MOVER;
		end.set(x, y);
		stepsNum=steps;
		mHashType=44;
	}
	ObjectExtension(long time){
		mType=TYPE_DESTROY;
		mTime=time;
		mHashType=44;
	}
	@Override
	BaseObject createCopy(BaseObject object) {
		ObjectExtension obj=(ObjectExtension)object;
		if (obj==null)
			obj = new ObjectExtension(0, 0, 0);
		obj.mType=mType;
		obj.start.set(start.x, start.y);
		obj.end.set(end.x, end.y);
		obj.step.set(step.x, step.y);
		obj.mTime=mTime;
		obj.stepsNum=stepsNum;
		obj.destroyAtEnd=destroyAtEnd;
		obj.listener=listener;
		return obj;
	}
	ObjectExtension destroyAtEnd(boolean b){
		destroyAtEnd=b;
		return this;
	}
	@Override
	void onInit(GameObject object){
		if (mType== TYPE_MOVER) {
			start.set(object.getLocalXY());
			// Step is the whole distance in fixed point, divided by stepsNum: 100 px in 4 steps
			// gives 6400, which is 25 px.
			step.set(end.x-start.x,end.y-start.y);
			step.toFP();
			step.div(stepsNum);
			start.toFP();
		}
	}
	@Override
	void onUpdate(GameObject object){
		if (mType==TYPE_MOVER) {
			if (stepsNum<0) 
				return;
			// With stepsNum 4, four updates place the object at 0, 25, 50 and 75 px past start.
			// The fifth snaps it to end and leaves stepsNum at -1, so later calls return at once.
			if (stepsNum--<=0){
				object.setLocalXY(end.x, end.y);
				if (listener!=null)
					listener.onMessage(object, UiListener.MOVER_END);
				if (destroyAtEnd) {
					object.destroy();
				}
				return;
			}
				
			object.setLocalXY(start.x>>Vector2i.BITS, start.y>>Vector2i.BITS);
			start.add(step);
		}
		else if (mType==TYPE_DESTROY) {
			if (mTime>0) {
				mTime-=GameState.getInstance().mFrameTime;
				if (mTime<=0)
					object.destroy();
			}
		}
	}
	ObjectExtension setListener(UiListener listener) {
		this.listener=listener;
		return this;
	}
}
