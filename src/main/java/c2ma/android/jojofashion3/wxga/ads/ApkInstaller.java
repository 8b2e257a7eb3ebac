/*
 * Re-exposes the shared c2ma.android.ApkInstaller under this game's package, adding nothing.
 */
package c2ma.android.jojofashion3.wxga.ads;

public class ApkInstaller extends c2ma.android.ApkInstaller {
}
