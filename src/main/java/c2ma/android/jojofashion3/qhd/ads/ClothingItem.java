/*
 * A game property for one clothing piece that shows one of three child objects of its owner,
 * according to mState: a hanger view, a model view or a third child. checkState does the
 * switching. It runs on init, on every update and right after setState, so the children keep
 * following the current state. The children are looked up once by hash name and cached.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class ClothingItem extends GameProperty{
	public static final int TYPE_TOP 			= 0x01;
	public static final int TYPE_BOTTOM 		= 0x02;
	public static final int TYPE_SHOES 			= 0x03;
	public static final int TYPE_MAX 			= 0x04;
	public static final int STATE_HANGER 		= 0x01;
	public static final int STATE_MODEL 		= 0x02;
	public static final int STATE_MODEL_BLINK 	= 0x03;
	public static final int GENDER_FEMALE 		= 0x0400;
	public static final int GENDER_MALE 		= 0x0800;
	public static final int TYPE_FLAGS 				= 0x1F;
	GameObject hanger;
	GameObject model;
	GameObject air;
	UiListener mListener;
	public int mType;
	public int mState = STATE_HANGER;
	public short mClothId;
	ClothingItem(int type,short clothId){
		mType = type;
		mClothId = clothId;
		// mHashType tags the kind of property for lookups by hash type, as DataTable does with its
		// own value 32.
		mHashType = 12;
	}
	void onInit(GameObject o){
		checkState(o);		
	}
	void changePosition(GameObject o,boolean isGame){
		
	}
	void onFocusStart(GameObject o){

	}
	void onFocusEnd(GameObject o){

	}
	void onFocus(GameObject o){

	}

	ClothingItem setListener(UiListener l){
		mListener = l;
		return this;
	}
	
	byte getType(){
		// TYPE_FLAGS keeps the low five bits and drops the gender bits, so TYPE_SHOES |
		// GENDER_MALE = 0x0803 gives 3.
		return (byte) (mType & TYPE_FLAGS);
	}
	boolean positionChanged = false;
	void onUpdate(GameObject o){
		checkState(o);
	}
	void checkState(GameObject o){
		// Children are fetched only while hanger is unset. If the owner has no such child, the
		// lookup repeats on every call and no state is applied.
		if(hanger==null){
			model =  o.getChildByHashName((byte) 29);
			hanger = o.getChildByHashName((byte) 28);
			air = o.getChildByHashName((byte) 51);
		}
		if(hanger!=null){
			// A state other than the three listed leaves every child as it was.
			switch(mState){
				case STATE_HANGER:
					hanger.enable(true);
					hanger.visible(true);
					model.enable(false);
					model.visible(false);
					air.enable(false);;
					air.visible(false);	
					break;
				case STATE_MODEL_BLINK:
					hanger.enable(false);
					hanger.visible(false);
					model.enable(false);
					model.visible(false);
					air.enable(true);;
					air.visible(true);	
					break;
				case STATE_MODEL:
					hanger.enable(false);
					hanger.visible(false);
					model.enable(true);
					model.visible(true);
					air.enable(false);;
					air.visible(false);	
					break;			
			}
		}
	}
	void setState(GameObject o,int state){
		mState = state;
		checkState(o);
	}
	/**
	 * A new item is created when the object passed in is null; either way the copy gets the type,
	 * cloth id and state.
	 */
	BaseObject createCopy(BaseObject o){
		ClothingItem ci = (ClothingItem)o;
		if(ci==null)
			ci = new ClothingItem(mType,mClothId);
		ci.mState = mState;
		ci.mType = mType;
		ci.mClothId = mClothId;
		return ci;
	}
}
