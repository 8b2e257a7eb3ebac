/*
 * Switches which of three child views of a clothing actor is enabled and visible (hanger, model or
 * air) according to mState. onInit and every onUpdate pass the actor to checkState, which looks
 * the children up and shows only the one matching the state. setState stores a new state and
 * applies it at once. mType holds a garment kind in its low five bits and may carry gender flags
 * above them.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class ClothingItem extends GameProperty
{
	// top type
	public static final int TYPE_TOP = 1;
	// bottom type
	public static final int TYPE_BOTTOM = 2;
	// shoes type
	public static final int TYPE_SHOES = 3;
	
	/**
	 * Bits 10 and 11 lie outside TYPE_FLAGS, so they can be ORed into mType without changing what
	 * getType returns.
	 */
	public static final int GENDER_FEMALE = 1 << 10;
	public static final int GENDER_MALE = 1 << 11;
		
	// when it's floating in order to be dragged
	public static final int STATE_HANGER = 1;
	
	// when it's anchored to the model
	public static final int STATE_MODEL = 2;
	
	// when it's in the air, falling to the model
	public static final int STATE_MODEL_BLINK = 3;
	
	/**
	 * Masks the low five bits; e.g. TYPE_SHOES | GENDER_MALE is 3 + 2048 = 2051, and 2051 & 31 =
	 * 3.
	 */
	public static final int TYPE_FLAGS = 31;
	public static final int TYPE_MAX = 4;
	
	public int mState = STATE_HANGER;
	public int mType;
	public short mClothId;

	UiListener mListener;
	
	boolean positionChanged = false;
	
	GameObject hanger;
	GameObject model;
	GameObject air;
	
	ClothingItem(int type, short clothId)
	{
		mType = type;
		mClothId = clothId;
		mHashType = Hash.CLOTHING_ITEM;
	}
	
	@Override
	void onUpdate(GameObject actor)
	{
		checkState(actor);
	}
		
	ClothingItem setListener(UiListener listener)
	{
		mListener = listener;
		
		return this;
	}
	
	void changePosition(GameObject actor, boolean toRunway)
	{
	}
	
	void checkState(GameObject child)
	{
		// The lookup repeats on each call while hanger is still null, and stops once a hanger
		// child has been found.
		if(hanger == null)
		{
			model = child.getChildByHashName(((byte) 29));
			hanger = child.getChildByHashName(((byte) 28));
			air = child.getChildByHashName(((byte) 51));		
		}
		
		// Without a hanger child no state is applied, and a value outside the three STATE_
		// constants leaves the views unchanged.
		if(hanger != null)
		{
			switch(mState)
			{
			case STATE_HANGER:
				hanger.enable(true);
				hanger.visible(true);
				model.enable(false);
				model.visible(false);
				air.enable(false);
				air.visible(false);
				break;
				
			case STATE_MODEL:
				hanger.enable(false);
				hanger.visible(false);
				model.enable(true);
				model.visible(true);
				air.enable(false);
				air.visible(false);
				break;

			case STATE_MODEL_BLINK:
				hanger.enable(false);
				hanger.visible(false);
				model.enable(false);
				model.visible(false);
				air.enable(true);
				air.visible(true);
				break;
			}			
		}
	}
	
	void setState(GameObject child, int state)
	{
		mState = state;
		
		checkState(child);
	}
	
	byte getType()
	{
		return ((byte) (mType & TYPE_FLAGS));
	}
	
	@Override
	void onInit(GameObject actor)
	{
		checkState(actor);
	}
	
	@Override
	void onFocus(GameObject actor)
	{
	}

	@Override
	void onFocusStart(GameObject actor)
	{
	}

	@Override
	void onFocusEnd(GameObject actor)
	{
	}
			
	@Override
	BaseObject createCopy(BaseObject out)
	{
		ClothingItem ci = (ClothingItem) out;
		
		if(ci == null)
		{
			// A freshly built copy starts with null child views and no listener, so it looks up
			// its own children on its first checkState.
			ci = new ClothingItem(mType, mClothId);
		}

		ci.mState = mState;
		
		ci.mType = mType;
		ci.mClothId = mClothId;
		
		return ci;
	}
}
