/*
 * Static helpers; only log prints, to standard output, while the other print and debug methods do
 * nothing.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.util.Random;

public class Tools{

	static Random rand = new Random();

	public static void debugPrintStack(Exception e)
	{
	}

	public static void dprintln(String value)
	{
	}

	public static int getRandom(int min, int max){
		// The result lies in min to max-1, for example 3 to 6 for (3, 7), since the remainder's
		// magnitude is below max-min.
		return (Math.abs(rand.nextInt()%(max-min)) + min);
	}
	public static void log(String str){
		 System.out.println(str);
	}
	public static void print(String str)
	{
	}
	public static void printMemory()
	{
	}
	public static void println(int i)
	{
	}
	public static void println(String str)
	{
	}
}
