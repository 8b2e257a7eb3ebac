/*
 * Gives this package its own installer type by subclassing the shared installer unchanged.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class ApkInstaller extends c2ma.android.ApkInstaller
{
}
