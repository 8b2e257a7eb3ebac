/*
 * Makes the shared c2ma.android.VideoViewer available in this package without changes.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class VideoViewer extends c2ma.android.VideoViewer{
}
