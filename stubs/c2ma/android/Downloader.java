// Stand-in for the phone platform's Downloader: an empty base class, since nothing in the game calls it.
package c2ma.android;

public class Downloader
{
}
