/*
 * Adds one of two timed behaviours to a game object: a mover that slides it from where it stands
 * at onInit to a target over a fixed number of updates, or a timer that destroys it once a delay
 * has run out. For a mover, onInit must run before onUpdate, because it takes the start point and
 * works out the step in 8-bit fixed point. onUpdate then applies one step per call and, at the
 * end, snaps to the target, sends MOVER_END and may destroy the object.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class ObjectExtension extends GameProperty {
  public static final byte TYPE_DESTROY;
  public static final byte TYPE_MOVER;
  UiListener listener;
  public Vector2i start;
  public Vector2i end;
  public Vector2i step;
  public boolean destroyAtEnd;
  public long mTime;
  public byte mType;
  public int stepsNum;

  static {
    TYPE_MOVER = (byte) 1;
    TYPE_DESTROY = (byte) 2;
  }

  ObjectExtension(int x, int y, int steps) {
    this.start = new Vector2i();
    this.end = new Vector2i();
    this.step = new Vector2i();
    this.destroyAtEnd = false;
    this.mType = (byte) 1;
    this.end.set(x, y);
    this.stepsNum = steps;
    this.mHashType = (byte) 44;
  }

  private ObjectExtension() {
    this.start = new Vector2i();
    this.end = new Vector2i();
    this.step = new Vector2i();
    this.destroyAtEnd = false;
    this.mType = (byte) 2;
  }

  ObjectExtension(long time) {
    this();
    this.mTime = time;
    this.mHashType = (byte) 44;
  }

  /**
   * A new instance is made when ref is null; either way the copy gets this one's settings.
   */
  BaseObject createCopy(BaseObject ref) {
    ObjectExtension o = (ObjectExtension) ref;
    if (o == null) {
      o = new ObjectExtension(0, 0, 0);
    }
    o.mType = this.mType;
    o.start.set(this.start);
    o.end.set(this.end);
    o.step.set(this.step);
    o.mTime = this.mTime;
    o.stepsNum = this.stepsNum;
    o.destroyAtEnd = this.destroyAtEnd;
    o.listener = this.listener;
    return o;
  }

  ObjectExtension destroyAtEnd(boolean val) {
    this.destroyAtEnd = val;
    return this;
  }

  /**
   * Moving from x 0 to 100 in 4 steps gives a step of 100 * 256 / 4 = 6400, which is 25 pixels.
   * The start is converted to fixed point as well.
   */
  void onInit(GameObject obj) {
    if (this.mType == 1) {
      this.start.set(obj.getLocalXY());
      this.step.set(this.end.x - this.start.x, this.end.y - this.start.y);
      this.step.toFP();
      this.step.div(this.stepsNum);
      this.start.toFP();
    }
  }

  void onUpdate(GameObject obj) {
    switch (this.mType) {
      case 1:
        if (this.stepsNum < 0) {
          return;
        }
        int toInt;
        // The post-decrement takes stepsNum from 0 to -1 on the final call, so the end handling
        // runs once and later calls return at the check above.
        if (this.stepsNum-- > 0) {
          Vector2i vector2i = this.start;
          toInt = Vector2i.toInt(this.start.x);
          vector2i = this.start;
          obj.setLocalXY(toInt, Vector2i.toInt(this.start.y));
          this.start.add(this.step);
          return;
        }
        obj.setLocalXY(this.end.x, this.end.y);
        if (this.listener != null) {
          this.listener.onMessage(obj, 104);
        }
        if (this.destroyAtEnd) {
          obj.destroy();
          return;
        }
        return;
      case 2:
        // A delay of zero or less never destroys the object.
        if (this.mTime > 0) {
          this.mTime -= GameState.getInstance().mFrameTime;
          if (this.mTime <= 0) {
            obj.destroy();
            return;
          }
          return;
        }
        return;
      default:
        return;
    }
  }

  ObjectExtension setListener(UiListener listener) {
    this.listener = listener;
    return this;
  }
}
