/*
 * Subclass of the library J2MEProxy in this package, adding no members.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class J2MEProxy extends c2ma.android.J2MEProxy {}
