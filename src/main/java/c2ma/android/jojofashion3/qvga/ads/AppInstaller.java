/*
 * Subclasses c2ma.android.AppInstaller in this package without adding any members.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class AppInstaller extends c2ma.android.AppInstaller
{
}
