// Stand-in for the phone renderer's extras (colour filter, image scale); the renderer is not rebuilt, so MicroEmulator's Graphics is left as it is.
package c2ma.android;

import javax.microedition.lcdui.Graphics;

public class AndroidTools
{
	public static void setPorterDuffColorFilter(Graphics g, int color, int mode)
	{
	}

	public static void removeColorFilter(Graphics g)
	{
	}

	public static void setImageScale(Graphics g, float scaleX, float scaleY)
	{
	}
}
