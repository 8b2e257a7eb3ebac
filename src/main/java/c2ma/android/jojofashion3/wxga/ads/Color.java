/*
 * Loads a static table of colors from a binary resource and looks them up by index. The file holds
 * a short count, then for each color an int ARGB value, a byte attribute count and that many short
 * attribute ids. loadColors replaces the whole table. getColorById gives null before loading or
 * for an id out of range.
 */
package c2ma.android.jojofashion3.wxga.ads;

import java.io.DataInputStream;

public class Color {
  public int color;
  public short[] attributes;
  
  public static Color[] colors;
  
  public static void loadColors(final String filename) {
    DataInputStream dis = GameResourceMgr.loadBin(filename + ".bin");  
    
    try {
      // The count is read as a signed short.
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

  void load(final DataInputStream dis) {
    try {
      // Read errors in this method are caught and dropped, so a truncated entry keeps whatever
      // fields were already read.
      color = dis.readInt();
      
      Tools.println("color r=" + (( color >> 16) & 0xff));
      Tools.println("color g=" + (( color >> 8) & 0xff));
      Tools.println("color b=" + (( color ) & 0xff));
      Tools.println("color a=" + (( color >> 24) & 0xff));
      
      int attribnum = dis.readByte();

      // The byte count is signed, so attributes stays null when the count is zero or negative.
      if (attribnum > 0) {
        attributes = new short[attribnum];

        for (int i = 0; i < attributes.length; i++) {

          attributes[i] = dis.readShort();
        }
      }
    } catch (final Exception e) {
    }
  }
  
  boolean hasAttribute(final int attrid) {
    return Cloth.isInArray(attributes, attrid);
  }

  public static Color getColorById(final int id) {
    Color item = null;

    try {
      // Catches the out-of-range index, and the NullPointerException when no table is loaded, so
      // either case returns null.
      item = colors[id];
    } catch (Exception e) {
    }

    return item;
  }  
  
  public static void destroy() {
    colors = null;
  }
}
