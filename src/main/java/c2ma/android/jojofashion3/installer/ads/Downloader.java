/*
 * Gives this package its own Downloader type, inheriting all behavior from
 * c2ma.android.Downloader.
 */
package c2ma.android.jojofashion3.installer.ads;

public class Downloader extends c2ma.android.Downloader {
}
