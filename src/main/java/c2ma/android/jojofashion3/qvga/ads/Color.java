/*
 * A process-wide colour palette is loaded from "<name>.bin" into the static colors array and
 * looked up by index. The file holds a short count, then for each entry an int colour and a byte
 * count followed by that many short attribute ids. destroy drops the array.
 */
package c2ma.android.jojofashion3.qvga.ads;

import java.io.DataInputStream;

public class Color {

	public static Color[] colors=null;
	public static void destroy() {
		colors=null;
	}

	public static Color getColorById(int id) {
		Color ret = null;
		try {
			// Any exception, such as the palette not being loaded yet or the id being out of
			// range, yields null.
			ret = colors[id];
		} catch (Exception e) {
		}
		return ret;
	}

	public static void loadColors(String fileName) {
		DataInputStream os = GameResourceMgr.loadBin(fileName + ".bin");
		try {
			// If reading fails partway, the entries after the failure point stay null.
			int len = os.readShort();
			Tools.println("colors size ");
			Tools.println(len);
			colors = new Color[len];
			for (int i = 0; i < colors.length; i++) {
				colors[i] = new Color();
				Tools.println("color id"+i);
				colors[i].load(os);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int color;
	public short[] attributes;

	boolean hasAttribute(int attrId) {
		return Cloth.isInArray(attributes, attrId);
	}

	/**
	 * A failed read leaves the fields at whatever was read so far.
	 */
	void load(DataInputStream out) {
		try {
			color = out.readInt();
			Tools.println("color r="+((color >>16)&0xff));
			Tools.println("color g="+((color >>8)&0xff));
			Tools.println("color b="+((color)&0xff));
			Tools.println("color a="+((color >>24)&0xff));
			
			// readByte is signed, so at most 127 attributes are read. A count of zero or less
			// leaves attributes null.
			int len = out.readByte();
			if (len > 0) {
				attributes = new short[len];
				for (int i = 0; i < attributes.length; i++) {
					attributes[i] = out.readShort();
				}
			}
		} catch (Exception e) {
		}
	}
}
