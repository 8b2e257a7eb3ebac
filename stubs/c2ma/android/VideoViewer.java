// Stand-in for the phone platform's VideoViewer: an empty base class, since nothing in the game calls it.
package c2ma.android;

public class VideoViewer
{
}
