/*
 * Mutable 2D integer vector with fixed-point helpers using 8 fractional bits, so toFP(3) is 768
 * and toInt(768) is 3.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class Vector2i {
	static final int BITS=8;
	
	public int x,y;
	
	Vector2i(){
		
	}
	
	Vector2i(int tx,int ty){
		x=tx;y=ty;
	}
	
	Vector2i(Vector2i vector){
		
		x=vector.x;y=vector.y;
	}
	
	Vector2i(int[] xy){
		
		x=xy[0];y=xy[1];
		
	}
	
	static int toFP(int val){	
		val<<=BITS;
		return val;
	}
	
	static int toInt(int val){
		
		// The arithmetic shift rounds toward negative infinity: toInt(-1) is -1, not 0.
		val>>=BITS;
		return val;
	}
	
	void add(Vector2i v){
		x+=v.x;y+=v.y;
	}
	
	void div(int val){
		x/=val;y/=val;
	}
	
	void div(Vector2i v){
		x/=v.x;y/=v.y;
	}
	
	void divFP(int val){
		x=(x<<BITS)/val;y=(y<<BITS)/val;
	}
	
	// XXX val = fp;
	void divFP(Vector2i v){
		x=(x<<BITS)/v.x;y=(y<<BITS)/v.y;
	}
	
	void mul(Vector2i v){
		x*=v.x;y*=v.y;
	}
	
	void mulFP(int val){
		x*=val;y*=val;
		x>>=BITS;y>>=BITS;
	}
	
	// XXX val = fp;
	void mulFP(Vector2i v){		
		// Shifting by 16 bits removes two fixed-point scales, giving a plain integer when both
		// inputs are fixed point.
		x*=v.x;y*=v.y;
		x>>=BITS*2;y>>=BITS*2;		
	}
	
	void set(Vector2i vector){
		
		x=vector.x;y=vector.y;
	}
	
	void set(int tx,int ty){
	
		x=tx;y=ty;
		
	}
	
	void sub(Vector2i v){
		x-=v.x;y-=v.y;
	}
	
	void toFP(){
		
		x<<=BITS;y<<=BITS;
		
	}
	
	void toInt(){
		
		x>>=BITS;y>>=BITS;
		
	}
	
}
