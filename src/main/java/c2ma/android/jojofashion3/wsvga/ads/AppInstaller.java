/*
 * Makes the shared c2ma.android AppInstaller available in this package, adding no members.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class AppInstaller extends c2ma.android.AppInstaller
{
}
