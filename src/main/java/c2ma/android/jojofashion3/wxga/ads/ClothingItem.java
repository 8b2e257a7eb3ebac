/*
 * Holds a clothing piece's type bits, id and display state, and shows one of three child objects
 * of its owning game object to match that state. checkState looks the children up by hash name and
 * caches them while hanger is still null. It then enables and shows hanger, model or air and hides
 * the other two. onInit and onUpdate both call checkState, so a state set through setState or
 * written straight into mState takes effect by the next update at the latest. createCopy copies
 * state, type and id but not the listener or the cached children, so a copy looks its children up
 * again.
 */
package c2ma.android.jojofashion3.wxga.ads;

public class ClothingItem extends GameProperty {

  public static final int TYPE_TOP = 1;
  public static final int TYPE_BOTTOM = 2;
  public static final int TYPE_SHOES = 3;
  public static final int TYPE_MAX = 4;
  /**
   * Masks the low five bits, which hold the type; the gender bits 10 and 11 fall outside it, so
   * TYPE_BOTTOM | GENDER_FEMALE = 0x402 gives getType 2.
   */
  public static final int TYPE_FLAGS = 0x1f;
  
  public static final int GENDER_MALE = 1<<11;
  public static final int GENDER_FEMALE = 1<<10;
  
  public static final int STATE_HANGER = 1;
  public static final int STATE_MODEL = 2;
  public static final int STATE_MODEL_BLINK = 3;
  
  
  public int mType;
  public short mClothId;
  public int mState = STATE_HANGER;
  UiListener mListener;
  GameObject model;
  GameObject hanger;
  GameObject air;
  boolean positionChanged = false;
  
  ClothingItem(int type, short clothId) {
    mType = type;
    mClothId = clothId;
    mHashType = 12;
  }
  
  ClothingItem setListener(UiListener listener) {
    mListener = listener;
    return this;
  }
  

  byte getType() {
    return (byte)(mType & TYPE_FLAGS);
  }
  
  void checkState(final GameObject object) {
    // The lookup repeats on each call until child 28 is found, and no switching happens while it
    // is missing.
    if(hanger == null) {
      model = object.getChildByHashName((byte) 29);
      hanger = object.getChildByHashName((byte) 28);
      air = object.getChildByHashName((byte) 51);
    }
    
    if(hanger != null) {
      switch(mState) {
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
  
  void setState(GameObject object, int state) {
    mState = state;
    checkState(object);
  }
  
  @Override
  BaseObject createCopy(final BaseObject obj) {
    // A null obj makes a fresh instance; a non-null obj must be a ClothingItem or the cast throws
    // ClassCastException.
    ClothingItem dolly = (ClothingItem) obj;
    if (dolly == null) {
      dolly = new ClothingItem(mType, mClothId);
    }


    dolly.mState = mState;
    dolly.mType = mType;
    dolly.mClothId = mClothId;

    return dolly;
  }

  @Override
  void onInit(final GameObject object) {
    checkState(object);
  }

    
  @Override
  void onFocus(final GameObject object) {
  }
    
  @Override
  void onFocusStart(GameObject object){
  }
  
  @Override
  void onFocusEnd(GameObject object){
  }

  @Override
  void onUpdate(final GameObject object) {
    checkState(object);
  }

  
  void changePosition(final GameObject object, boolean hold) {
  }
  
}
