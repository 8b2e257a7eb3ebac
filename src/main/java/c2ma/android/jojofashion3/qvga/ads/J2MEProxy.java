/*
 * Subclass in this package of c2ma.android.J2MEProxy, adding no members.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class J2MEProxy extends c2ma.android.J2MEProxy {
}
