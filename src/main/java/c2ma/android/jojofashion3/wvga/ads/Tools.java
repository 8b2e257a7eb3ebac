/*
 * Static helpers: a shared Random and logging, where log writes a line to standard output.
 */
package c2ma.android.jojofashion3.wvga.ads;

import java.util.Random;

public class Tools {
	
	static Random rand = new Random();
	
	public static void debugPrintStack(Exception e){
	}
	public static void dprintln(String s){

	}
	/**
	 * Returns a value from a up to b-1 when b > a; for example, (2, 5) gives 2 to 4.
	 */
	public static int getRandom( final int a, final int b ){
		return Math.abs(rand.nextInt()%(b - a)) + a;
	}
	public static void println(String a){

	}
	public static void println(int a){

	}
	public static void print(String a){

	}
	public static void log(String s) {
		System.out.println(s);
	}
	public static void printMemory(){
	}
}
