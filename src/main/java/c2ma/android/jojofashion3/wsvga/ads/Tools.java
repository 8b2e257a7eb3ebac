/*
 * Static helpers for randomness and logging; only log() produces output, and the other print
 * helpers do nothing.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import java.util.Random;

public class Tools {

	static Random rand=new Random();
	
	public static void debugPrintStack(Exception e){
		
	}
	
	
	
	public static void dprintln(String s){
		
	}
	
	
	/**
	 * Returns min through length-1: getRandom(5, 10) gives 5 to 9.
	 */
	public static int getRandom(int min,int length){
		return Math.abs(rand.nextInt()%(length-min))+min;
	}
	
	
	public static void log(String s){
		
		
		System.out.println(s);
	}
	
	public static void print(String s){
	
	}
	
	public static void printMemory(){
		
	}
	
	public static void println(int i){
		
	}
	
	public static void println(String s){
	
	}
	
	
}
