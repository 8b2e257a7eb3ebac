/*
 * Mutable integer 2D vector whose FP operations treat values as fixed point with BITS (8) fraction
 * bits, so 1.0 is 256. Plain operations act on each component in place.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class Vector2i {

	static final int BITS = 8;

	public int x, y;
	
	Vector2i() {
	}
	
	Vector2i(int arg1, int arg2) {
		x = arg1;
		y = arg2;
	}

	Vector2i(Vector2i arg) {
		x = arg.x;
		y = arg.y;
	}
	
	Vector2i(int [] arg) {
		x = arg[0];
		y = arg[1];
	}

	void add(Vector2i arg) {
		x += arg.x;
		y += arg.y;
	}

	void div(int arg) {
		x /= arg;
		y /= arg;
	}

	void div(Vector2i arg) {
		x /= arg.x;
		y /= arg.y;
	}


	void divFP(int arg) {
		x <<= BITS;
		y <<= BITS;
		x /= arg;
		y /= arg;
	}

	void divFP(Vector2i arg) {
		x <<= BITS;
		y <<= BITS;
		x /= arg.x;
		y /= arg.y;
	}

	void mul(Vector2i arg) {
		x *= arg.x;
		y *= arg.y;
	}
	
	/**
	 * Example: 1.5 (384) times an arg of 512 (2.0) gives 196608 >> 8 = 768, which is 3.0.
	 */
	void mulFP(int arg) {
		x *= arg;
		y *= arg;
		x >>= (BITS);
		y >>= (BITS);
	}


	void mulFP(Vector2i arg) {
		x *= arg.x;
		y *= arg.y;
		x >>= (BITS);
		y >>= (BITS);
	}

	void set(int arg1, int arg2) {
		x = arg1;
		y = arg2;

	}
	
	void set(Vector2i arg) {
		x = arg.x;
		y = arg.y;
	}

	void sub(Vector2i arg) {
		x -= arg.x;
		y -= arg.y;
	}

	void toFP() {
		x <<= BITS;
		y <<= BITS;
	}

	void toInt() {
		x >>= BITS;
		y >>= BITS;
	}

	static int toFP(int arg) {
		return arg << BITS;
	}

	/**
	 * The arithmetic shift rounds toward negative infinity: -128 (-0.5) becomes -1.
	 */
	static int toInt(int arg) {
		return arg >> BITS;
	}
}
