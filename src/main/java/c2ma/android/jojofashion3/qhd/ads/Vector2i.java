/*
 * Two-int vector with in-place arithmetic and 8-bit fixed-point helpers: toFP(3) gives 768.
 * Because the shifts are arithmetic, toInt rounds toward negative infinity, so toInt(-1) gives -1.
 * divFP shifts the dividend up before dividing so the quotient stays fixed point. mulFP(int)
 * shifts back by 8, and mulFP(Vector2i) shifts back by 16.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class Vector2i {
  static final int BITS = 8;
  public int x;
  public int y;

  Vector2i() {
  }

  Vector2i(int px, int py) {
    this.x = px;
    this.y = py;
  }

  Vector2i(Vector2i a) {
    this.x = a.x;
    this.y = a.y;
  }

  Vector2i(int[] a) {
    this.x = a[0];
    this.y = a[1];
  }

  static int toFP(int n) {
    return n << 8;
  }

  static int toInt(int n) {
    return n >> 8;
  }

  void add(Vector2i a) {
    this.x += a.x;
    this.y += a.y;
  }

  void div(int a) {
    this.x /= a;
    this.y /= a;
  }

  void div(Vector2i a) {
    this.x /= a.x;
    this.y /= a.y;
  }

  void divFP(int a) {
    this.x <<= 8;
    this.y <<= 8;
    this.x /= a;
    this.y /= a;
  }

  void divFP(Vector2i a) {
    this.x <<= 8;
    this.y <<= 8;
    this.x /= a.x;
    this.y /= a.y;
  }

  void mul(Vector2i a) {
    this.x *= a.x;
    this.y *= a.y;
  }

  void mulFP(int a) {
    this.x *= a;
    this.y *= a;
    this.x >>= 8;
    this.y >>= 8;
  }

  void mulFP(Vector2i a) {
    this.x *= a.x;
    this.y *= a.y;
    this.x >>= 16;
    this.y >>= 16;
  }

  void set(int a, int b) {
    this.x = a;
    this.y = b;
  }

  void set(Vector2i a) {
    this.x = a.x;
    this.y = a.y;
  }

  void sub(Vector2i a) {
    this.x -= a.x;
    this.y -= a.y;
  }

  void toFP() {
    this.x <<= 8;
    this.y <<= 8;
  }

  void toInt() {
    this.x >>= 8;
    this.y >>= 8;
  }
}
