/*
 * Empty subclass that exposes c2ma.android.Downloader under this package.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class Downloader 
	extends c2ma.android.Downloader 
{
}
