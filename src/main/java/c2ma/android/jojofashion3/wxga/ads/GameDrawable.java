package c2ma.android.jojofashion3.wxga.ads;

public abstract class GameDrawable extends GameProperty {

  /**
   * Subclasses receive this flag through the implicit super call.
   */
  GameDrawable() {
    // flag marking the property as drawable
    setFlag(32);
  }

}
