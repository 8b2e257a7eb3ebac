/*
 * Loads a static table of colors from the binary resource path + ".bin". The resource holds a
 * short count, then for each color an int ARGB value, a byte attribute count and that many short
 * attribute ids. Colors are indexed in load order, and destroy drops the table.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import java.io.DataInputStream;

public class Color {
	public static Color[] colors;
	public int color;
	public short[] attributes;
	
	static public Color getColorById(int id) {
		Color color = null;
		try {
			// An id out of range, or a table not yet loaded, throws here and yields null.
			color = colors[id];
		} catch (Exception e) {
			color = null;
		}
		return color;
	}
	
	static public void loadColors(String path) {
		DataInputStream dis = GameResourceMgr.loadBin(path+".bin");
		try {
			short size = dis.readShort();
			Tools.println("colors size ");Tools.println(size);
			colors = new Color[size];
			for (int i = 0; i < size; i++) {
				colors[i] = new Color();
				Tools.println("color id"+i);
				colors[i].load(dis);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	boolean hasAttribute(int attribute) {
		return Cloth.isInArray(attributes, attribute);
	}
	void load(DataInputStream dis) {
		try {
			color = dis.readInt();
			Tools.println("color r=" + ((color >> 16) & 0xFF));
			Tools.println("color g=" + ((color >> 8) & 0xFF));
			Tools.println("color b=" + ((color) & 0xFF));
			Tools.println("color a=" + ((color >> 24) & 0xFF));
			byte attrlen = dis.readByte();
			// A zero or negative count leaves attributes null.
			if(attrlen > 0) {
				attributes = new short[attrlen];
				for (int i = 0; i < attributes.length; i++) {
					attributes[i] =  dis.readShort();
				}
			}
		} catch (Exception e) {
			
		}
	}
	static public void destroy()
	{
		colors = null;
	}
}
