/*
 * Gives this package an ApkInstaller that only inherits c2ma.android.ApkInstaller's behavior.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class ApkInstaller extends c2ma.android.ApkInstaller
{

}
