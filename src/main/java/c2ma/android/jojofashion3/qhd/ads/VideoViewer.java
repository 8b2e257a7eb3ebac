/*
 * Adds nothing to the platform VideoViewer; it only names that class in this package.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class VideoViewer extends c2ma.android.VideoViewer {
}
