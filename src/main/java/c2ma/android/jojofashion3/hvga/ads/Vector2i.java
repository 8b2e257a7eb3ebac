/*
 * Integer 2D vector that also holds 8-bit fixed-point values, where v is stored as v*256; toFP and
 * toInt convert between the two forms.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class Vector2i {
	static final int BITS = 8;
	public int x, y;
	static final int toFP(int x){
		return x<<BITS;
	}
	static final int toInt(int x){
		// The arithmetic shift rounds toward negative infinity: toInt(384) is 1 and toInt(-1) is
		// -1.
		return x>>BITS;
	}
    void add(Vector2i v) {
            x += v.x;
            y += v.y;
    }
    
    void sub(Vector2i v) {
            x -= v.x;
            y -= v.y;
    }

    
    /**
     * Shifts the product right by 16 bits, unlike mulFP(int), which shifts by BITS.
     */
    void mulFP(Vector2i v) {
        x *= v.x;
        y *= v.y;
        x >>= 16;
        y >>= 16;
    }
    void mulFP(int m) {
        x *= m;
        y *= m;
        x >>= BITS;
        y >>= BITS;
    }

    void mul(Vector2i v) {
        x *= v.x;
        y *= v.y;
    }
    
    /**
     * A fixed value divided by a fixed value stays fixed: 768 (3.0) over 512 (2.0) gives 384
     * (1.5).
     */
    void divFP(Vector2i v) {
        x <<= BITS;
        y <<= BITS;
        x /= v.x;
        y /= v.y;
    }
    
    void toInt() {
       x >>= BITS;
       y >>= BITS;
    }
    
    /**
     * Turns a plain integer quotient into fixed point: 3 divided by 2 gives 384, that is 1.5.
     */
    void divFP(int m) {
        x <<= BITS;
        y <<= BITS;
        x /= m;
        y /= m;
    }
    
    void div(int m) {
        x /= m;
        y /= m;
    }
    
    void div(Vector2i m) {
        x /= m.x;
        y /= m.y;
    }
    
    void toFP() {
        x <<= BITS;
        y <<= BITS;
    }
    
    
    Vector2i(){}
    
    void set(int x, int y){
    	this.x = x;
    	this.y = y;
    }
    void set(Vector2i v){
    	this.x = v.x;
    	this.y = v.y;
    }
    
	Vector2i(Vector2i v){
		x = v.x;
		y = v.y;
	}
	Vector2i(int x, int y){
		this.x = x;
		this.y = y;
	}

	Vector2i(int x[]){
		this.x = x[0];
		this.y = x[1];
	}
}
