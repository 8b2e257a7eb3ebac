/*
 * Keeps a static table of colors read from a binary resource. loadColors reads a short count and
 * then, for each entry, a packed int color followed by a byte-counted list of short attribute ids;
 * getColorById indexes that table.
 */
package c2ma.android.jojofashion3.wvga.ads;

import java.io.DataInputStream;

public class Color {
	public static Color[]	colors;

	public short[]			attributes;
	public int				color;

	public static void destroy() {
		colors = null;
	}

	public static Color getColorById(int id) {
		Color color = null;
		try {
			// Any failure, such as an id out of range or a table not yet loaded, is swallowed and
			// returns null.
			color = colors[id];
		} catch (Exception e) {

		}
		return color;
	}
	public static void loadColors(String file) {
		DataInputStream dis = GameResourceMgr.loadBin(file + ".bin");

		try {
			int size = dis.readShort();
			Tools.println("colors size ");
			Tools.println(size);
			colors = new Color[size];
			for (int i = 0; i < size; i++) {
				colors[i] = new Color();
				Tools.println("color id" + i);
				colors[i].load(dis);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	boolean hasAttribute(int attr) {
		return (Cloth.isInArray(attributes, attr));
	}


	void load(DataInputStream dis) {
		try {
			color = dis.readInt();

			Tools.println("color r=" + ((color >> 16) & 0xff));
			Tools.println("color g=" + ((color >> 8) & 0xff));
			Tools.println("color b=" + ((color) & 0xff));
			Tools.println("color a=" + ((color >> 24) & 0xff));

			byte sizeAttrib = dis.readByte();
			// With a count of zero or less, the attributes array is left unset.
			if (sizeAttrib > 0) {
				attributes = new short[sizeAttrib];
				for (int k = 0; k < attributes.length; k++) {
					attributes[k] = dis.readShort();

				}
			}

		} catch (Exception e) {
		}
	}
}
