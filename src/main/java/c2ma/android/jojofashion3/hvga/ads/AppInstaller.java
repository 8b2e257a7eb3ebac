/*
 * Gives this package its own app installer type by subclassing the shared one unchanged.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class AppInstaller extends c2ma.android.AppInstaller
{
}
