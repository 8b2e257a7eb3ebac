/*
 * Static debugging and random helpers; every print method here has an empty body, and only log()
 * writes to standard output.
 */
package c2ma.android.jojofashion3.qvga.ads;

import java.util.Random;

public class Tools {

	static Random rand = new Random();

	public static void dprintln(String s) {
	}

	public static void debugPrintStack(Exception e) {
	}

	public static void print(String arg) {
	}

	public static void println(String arg) {
	}

	public static void println(int arg) {
	}

	/**
	 * For range2 > range1 the result lies in [range1, range2): with 3 and 7, nextInt() % 4 is
	 * -3..3, its absolute value 0..3, giving 3..6. range2 must differ from range1, as the span is
	 * the modulus.
	 */
	static public int getRandom(int range1, int range2) {
		return Math.abs(rand.nextInt() % (range2 - range1)) + range1;
	}


	public static void log(String string)
	{
		System.out.println(string);
	}
	public static void printMemory() {
	}
}
