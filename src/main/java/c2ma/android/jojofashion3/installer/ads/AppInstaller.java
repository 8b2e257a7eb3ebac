/*
 * Subclass of the shared installer base class, adding no members of its own.
 */
package c2ma.android.jojofashion3.installer.ads;

public class AppInstaller extends c2ma.android.AppInstaller {

	
}
