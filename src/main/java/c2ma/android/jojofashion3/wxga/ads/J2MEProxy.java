/*
 * Subclasses c2ma.android.J2MEProxy unchanged, giving it a name in this package.
 */
package c2ma.android.jojofashion3.wxga.ads;

public class J2MEProxy extends c2ma.android.J2MEProxy
{
}
