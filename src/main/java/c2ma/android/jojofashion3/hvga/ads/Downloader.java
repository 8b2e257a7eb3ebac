/*
 * Puts the shared base downloader under this game's package, unchanged.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class Downloader extends c2ma.android.Downloader
{
}
