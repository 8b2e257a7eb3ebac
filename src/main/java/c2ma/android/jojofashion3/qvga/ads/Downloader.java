/*
 * Subclass of c2ma.android.Downloader in this package, adding no members.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class Downloader extends c2ma.android.Downloader{
	
}
