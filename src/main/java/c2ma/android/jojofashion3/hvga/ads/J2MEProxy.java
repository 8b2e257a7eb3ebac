/*
 * Empty subclass that puts the shared c2ma.android.J2MEProxy in this package.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class J2MEProxy extends c2ma.android.J2MEProxy {
}
