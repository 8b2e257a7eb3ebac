/*
 * Subclass of the library downloader that adds no members, so the type exists under this package.
 */
package c2ma.android.jojofashion3.wxga.ads;

public class Downloader extends c2ma.android.Downloader {

}
