/*
 * Makes c2ma.android.VideoViewer available in this package unchanged, adding nothing.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class VideoViewer extends c2ma.android.VideoViewer {
}
