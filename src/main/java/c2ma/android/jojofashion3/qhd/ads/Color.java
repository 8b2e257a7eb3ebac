/*
 * Holds a static table of colors, loaded by index from a binary resource. Each color is an int
 * value plus an optional list of short attribute ids.
 */
package c2ma.android.jojofashion3.qhd.ads;

import java.io.DataInputStream;

public class Color {
	public int color;
	public short[] attributes;

	public static Color[] colors;

	public static void destroy() {
		colors = null;
	}

	public static Color getColorById(int id) {
		Color color = null;
		try {
			// An out-of-range id, or a table that was never loaded or has been destroyed, gives
			// null instead of an exception.
			color = colors[id];
		} catch (Exception e) {

		}
		return color;
	}

	public static void loadColors(String path) {
		DataInputStream s = GameResourceMgr.loadBin(path + ".bin");
		try {
			short size = s.readShort();
			Tools.println("colors size ");
			Tools.println(size);
			colors = new Color[size];
			for (int i = 0; i < size; i++) {
				colors[i] = new Color();
				Tools.println("color id" + i);
				colors[i].load(s);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	boolean hasAttribute(int attribute) {
		return Cloth.isInArray(attributes, attribute);
	}

	void load(DataInputStream s) {
		try {
			color = s.readInt();
			Tools.println("color r=" + ((color >> 16) & 0xFF));
			Tools.println("color g=" + ((color >> 8) & 0xFF));
			Tools.println("color b=" + (color & 0xFF));
			Tools.println("color a=" + ((color >> 24) & 0xFF));
			int a = s.readByte();
			// The count is read as a signed byte, so only 1 to 127 create an array; any other
			// count leaves attributes null.
			if(a>0){
				attributes = new short[a];
				for (int i = 0; i < attributes.length; i++) {
					attributes[i] = (s.readShort());
				}
			}
		} catch (Exception e) {
		}
	}
}
