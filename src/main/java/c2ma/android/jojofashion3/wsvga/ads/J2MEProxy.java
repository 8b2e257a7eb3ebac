/*
 * Subclass of c2ma.android.J2MEProxy with no added members.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class J2MEProxy extends c2ma.android.J2MEProxy
{
}
