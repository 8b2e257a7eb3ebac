/*
 * Utility methods: a bounded random number and standard-output logging. The other print hooks do
 * nothing.
 */
package c2ma.android.jojofashion3.qhd.ads;

import java.util.Random;

public class Tools {
  static Random rand;

  static {
    rand = new Random();
  }

  public static void debugPrintStack(Exception e) {
  }

  public static void dprintln(String s) {
  }

  /**
   * Returns a value from aMin to aMax - 1, because the remainder's magnitude is below the span;
   * equal bounds divide by zero.
   */
  public static int getRandom(int aMin, int aMax) {
    int a = aMax - aMin;
    return (Math.abs(rand.nextInt() % a)) + aMin;
  }

  public static void log(String msg) {
    System.out.println(msg);
  }

  public static void print(String s) {
  }

  public static void printMemory() {
  }

  public static void println(int o) {
  }

  public static void println(String s) {
  }
}
