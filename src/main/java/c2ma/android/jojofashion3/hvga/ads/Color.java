/*
 * Loads color entries from a binary resource into a static table indexed by id, where each entry
 * is an int color with an optional list of attribute ids. loadColors must run before getColorById
 * or hasAttribute can find anything, and destroy drops the table.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.io.DataInputStream;

public class Color
{
	// color
	public int color;
	
	// attributes
	public short attributes[];
	
	// colors
	public static Color colors[];
	
	public static void destroy()
	{
		colors = null;
	}
	
	boolean hasAttribute(int attribute)
	{
		return Cloth.isInArray(attributes, attribute);
	}
	
	public static void loadColors(String filename) 
	{
		DataInputStream is = GameResourceMgr.loadBin(filename + ".bin");
		
		try 
		{
			// Layout: a short count, then for each color an int, a byte attribute count and that
			// many shorts.
			short cColors = is.readShort();
			
			Tools.println("colors size ");
			Tools.println(cColors);
			
			colors = new Color[cColors];
			
			for(int i = 0; i < cColors; i++)
			{
				colors[i] = new Color();
				
				Tools.println("color id" + i);

				colors[i].load(is);
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	void load(DataInputStream is)
	{
		try 
		{
			color = is.readInt();
			
			Tools.println("color r=" + ((color >> 16) & 0xFF));
			Tools.println("color g=" + ((color >> 8) & 0xFF));
			Tools.println("color b=" + (color & 0xFF));
			Tools.println("color a=" + ((color >> 24) & 0xFF));
			
			byte cAttributes = is.readByte();
			
			// A count of zero or below leaves attributes null; any read error ends this entry
			// quietly.
			if(cAttributes > 0)
			{
				attributes = new short[cAttributes];
				
				for(int i = 0; i < attributes.length; i++)
				{
					attributes[i] = is.readShort();
				}
			}
		} 
		catch (Exception ex) 
		{
		}
	}
	
	public static Color getColorById(int id)
	{
		Color ret = null;
		
		try
		{
			// An out-of-range id or a table not yet loaded is caught here and gives null.
			ret = colors[id];
		}
		catch (Exception e)
		{
		}
		
		return ret;
	}
}
