/*
 * A two-int vector with in-place arithmetic, plus fixed-point helpers that keep BITS fractional
 * bits, so 1.0 is stored as 256.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class Vector2i {
	static final int BITS=8;
	public int x,y;
	
	Vector2i(){
		
	}
	Vector2i(int x1, int y1){
		x=x1;
		y=y1;
	}
	Vector2i(Vector2i v){
		x=v.x;
		y=v.y;
	}
	Vector2i(int[] coords){
		x=coords[0];
		y=coords[1];
	}
	void add(Vector2i b){
		x+=b.x;
		y+=b.y;
	}
	void div(int d){
		x/=d;
		y/=d;
	}
	void div(Vector2i b){
		x/=b.x;
		y/=b.y;
	}
	/**
	 * Shifting before dividing keeps the fraction: x 3 divided by 2 gives 768 / 2 = 384, which is
	 * 1.5.
	 */
	void divFP(int d){
		x<<=BITS;
		y<<=BITS;
		x/=d; y/=d;
	}
	void divFP(Vector2i v){
		x<<=BITS;
		y<<=BITS;
		x/=v.x;y/=v.y;
	}
	void mul(Vector2i b){
		x*=b.x;
		y*=b.y;
	}
	void mulFP(int n){
		x*=n;
		y*=n;
		x>>=BITS;
		y>>=BITS;
	}
	void mulFP(Vector2i b){
		x*=b.x;
		y*=b.y;
		x>>=BITS+BITS;
		y>>=BITS+BITS;
	}
	void set(int x1, int y1){
		x=x1;
		y=y1;
	}
	void set(Vector2i b){
		x=b.x;
		y=b.y;
	}
	void sub(Vector2i b){
		x-=b.x;y-=b.y;
	}
	void toFP(){
		x<<=BITS;
		y<<=BITS;
	}
	void toInt(){
		x>>=BITS;
		y>>=BITS;
	}
	static int toFP(int n){
		return n<<BITS;
	}
	static int toInt(int n){
		return n>>BITS;
	}
}
