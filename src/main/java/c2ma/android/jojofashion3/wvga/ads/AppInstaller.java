/*
 * Subclass of c2ma.android.AppInstaller in this package that adds or overrides no members.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class AppInstaller extends c2ma.android.AppInstaller {
}
