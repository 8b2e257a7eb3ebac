/*
 * Subclasses c2ma.android.ApkInstaller in this package without adding any members.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class ApkInstaller extends c2ma.android.ApkInstaller
{
}
