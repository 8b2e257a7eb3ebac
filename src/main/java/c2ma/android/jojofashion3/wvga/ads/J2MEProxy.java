/*
 * Makes the library's c2ma.android.J2MEProxy available in this package, adding nothing.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class J2MEProxy extends c2ma.android.J2MEProxy
{
}
