// Stand-in for the phone platform's AppInstaller: an empty base class, since nothing in the game calls it.
package c2ma.android;

public class AppInstaller
{
}
