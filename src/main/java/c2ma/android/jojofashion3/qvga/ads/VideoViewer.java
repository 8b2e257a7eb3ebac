/*
 * Reuses the parent VideoViewer class unchanged under this package.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class VideoViewer extends c2ma.android.VideoViewer {
}
