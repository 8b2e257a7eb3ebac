/*
 * Makes the platform VideoViewer available in this package without adding anything.
 */
package c2ma.android.jojofashion3.wvga.ads;

public class VideoViewer extends c2ma.android.VideoViewer {

}
