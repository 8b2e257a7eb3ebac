/*
 * Exposes c2ma.android.Downloader unchanged under this game's package.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class Downloader extends c2ma.android.Downloader {
}
