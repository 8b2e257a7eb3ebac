/*
 * Holds the game's palette in a static array loaded once from a binary resource. loadColors reads
 * the entry count, then lets each Color read its own packed color int and attribute ids. Lookups
 * go through getColorById, and destroy drops the whole table.
 */
package c2ma.android.jojofashion3.installer.ads;

import java.io.DataInputStream;

public class Color {
	public static Color[]		colors;
	public int					color;
	public short[]				attributes;
	
	/**
	 * Returns null instead of throwing when id is outside the table or colors is not loaded yet,
	 * because the exception is caught.
	 */
	public static Color getColorById(int id)
	{
		Color color = null;
		
		try{
			color = Color.colors[id];
		}
		catch(Exception e){}
		
		return color;
	}
	
	public static void loadColors( String path )
	{
		DataInputStream in = GameResourceMgr.loadBin(path+".bin");
		try {
			short count = in.readShort();
			Tools.println("colors size ");
			Tools.println(count);
			Color.colors = new Color[count];
			for( int i = 0 ; i < count ; i++ )
			{
				Color.colors[i] = new Color();
				Tools.println("color id"+i);
				Color.colors[i].load( in );
			}
		}catch( Exception e ){e.printStackTrace();}
		
	}

	/**
	 * Reads one entry: an int color with alpha in the top byte and red, green, blue below it, then
	 * a byte count and that many short attribute ids.
	 */
	void load(DataInputStream in)
	{
		try {
			int count;
			int color;

			color = in.readInt(); this.color = color;
			Tools.println("color r="+((color>>16)&0xff));
			Tools.println("color g="+((color>>8)&0xff));
			Tools.println("color b="+((color>>0)&0xff));
			Tools.println("color a="+((color>>24)&0xff));
			count =	 in.readByte();
			// A zero or negative count leaves attributes null.
			if (count>0) {
				attributes = new short[ count ];
				for (int i = 0 ; i < attributes.length ; i++)
					attributes[i] = in.readShort();
			}
		}catch( Exception e ){}
	}

	public static void destroy() {
		colors = null;
	}
	boolean hasAttribute(int id ){
		return Cloth.isInArray(attributes,id);
	}
	

}
