/*
 * An empty subclass of the shared c2ma.android Downloader that adds no members.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class Downloader extends c2ma.android.Downloader {

	
}
