/*
 * Makes the shared c2ma.android ApkInstaller available in this package, adding no members.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class ApkInstaller extends c2ma.android.ApkInstaller
{

}
