/*
 * Holds the clothing options for each style, read from a binary resource, and the player's custom
 * clothes kept in saved storage. loadCloset fills the static closet array with one Closet per
 * style. Each Closet reads three ClosetItem lists into slots 1 to 3, and slot 0 is left unused. On
 * the first load, loadCloset also builds customClothes, indexed [type][style] with 1 shirts, 2
 * pants and 3 shoes, giving one default Cloth per style and type through resetCustomClothes.
 * saveRms and loadRms write and read customClothes in the same order, and Cloth.getClothById reads
 * it for ids that carry the custom bit.
 */
package c2ma.android.jojofashion3.qvga.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Closet
{
	/**
	 * Filled by loadCloset and set to null by destroy; getClosetByStyleId expects it to be loaded.
	 */
	public static Closet[] closet;
		
	/** custom clothes  */
	public static Cloth[][] customClothes;
	// A closet stores 3 clothing item types.  
	// Each type has lists of items, accent, pattern and base colors
	public ClosetItem[] closetItems = new ClosetItem[4]; // 1-3 shirts, pants, shoes
	/**
	 * Compared with the requested id by getClosetByStyleId; resetCustomCloth treats each
	 * customClothes column index as a style id.
	 */
	public short styleId;
	public short stylesNum;
	
	public static void destroy()
	{
		closet = null;
	}
	
	public static Closet getClosetByStyleId( int id )
	{
		// A linear search that returns the first closet with a matching id, or logs and returns
		// null when none matches.
		for ( int i = 0; i < closet.length; i++)
		{
			if ( closet[i].styleId == id ) 
			{
				return closet[i];
			}
		}
		
		System.out.println( "no closet for style" + id + ", max= " + closet.length );
		return null;
	}
	
	public static Cloth getCustomCloth( final int closetid, final int kittype)
	{
		// A type or style past the end of its array gives null instead of throwing.
		if ( kittype < customClothes.length && closetid < customClothes[kittype].length )
			return customClothes[kittype][closetid];
		return null;
	}
	
	public static int getCustomClothStatus( int closetId )
	{
		// Returns the first type from 1 to 3 whose custom cloth for this closet is not ready
		// (kitId -1), or 4 once all three are ready; for example, a ready shirt with unready pants
		// gives 2.
		for ( int i = 1; i < 4; i++ )
		{
			if ( getCustomCloth( closetId, i ).kitId == -1 ) return i;
		}
		return 4;
	}

	static public void loadCloset( String fileName )
	{
		DataInputStream dIn = GameResourceMgr.loadBin(fileName + ".bin");
		try 
		{
			// The header holds a style count, which sizes each custom row, followed by the number
			// of closet records that come next.
			int numStyles = dIn.readShort();
			int len = dIn.readShort();
			Tools.println( "closet size:" );
			Tools.println( len );
			closet = new Closet[len];
			for (int i=0; i<len; i++)
			{
				closet[i] = new Closet();
				closet[i].load(dIn);
			}
			// Custom clothes are built only when none exist yet, so reloading closets, or loading
			// saved clothes first, keeps the existing items.
			if ( customClothes == null )
			{
				customClothes = new Cloth[4][]; // 4 clothing types
				for ( int i = 0; i < customClothes.length; i++ )
					customClothes[i] = new Cloth[numStyles];
				resetCustomClothes();
			}
		} 
		catch (Exception e)
		{
			Tools.debugPrintStack(e);
		}
	}
	
	public static void loadRms( DataInputStream dIn )
	{
		try
		{
			// A false flag leaves customClothes untouched.
			boolean isNotNull = dIn.readBoolean();
			if ( isNotNull )
			{
				customClothes = new Cloth[4][];
				// One size is used for every type row, matching the row 1 length that saveRms
				// writes.
				int size = dIn.readInt();
				for ( int i = 0; i < customClothes.length; i++ )
					customClothes[i] = new Cloth[size];

				// Type 0 is skipped, as it is in saveRms, and a false slot flag leaves that entry
				// null.
				for ( int i = 1; i < customClothes.length; i++ )
				{
					for ( int j = 0; j < customClothes[i].length; j++ )
					{
						isNotNull = dIn.readBoolean();
						if ( isNotNull )
						{
							customClothes[i][j] = new Cloth();
							customClothes[i][j].loadRms(dIn);
						}
					}
				}
			}
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
		}
	}
	
	public static void resetCustomCloth( int i )
	{
		// Here j runs over style ids, and a style with no closet leaves its slot unchanged, which
		// is null in a fresh array.
		for ( int j = 0; j < customClothes[i].length; j++)
		{
			Closet cl = getClosetByStyleId( j );
			if ( cl != null )
			{
				Tools.println("resetCustomCloth");
				Tools.println(j);
				Tools.println(i);
				Cloth cloth = new Cloth();
				// The item id is the style id plus the custom bit 0x2000, with 0x8000 added for
				// pants (type 2) or 0x4000 for shoes (type 3), which are the bits
				// Cloth.getClothById decodes; for example, style 5 pants gives 0xA005.
				cloth.itemId = j | 0x2000;
				switch ( i )
				{
				case 2:
					cloth.itemId |= 0x8000;
					break;
				case 3:
					cloth.itemId |= 0x4000;
					break;
				}
				Tools.println(cl.closetItems.length);
				Tools.println(cl.closetItems[i].items.length);
				Tools.println(cl.closetItems[i].base.length);
				Tools.println(cl.closetItems[i].patterns.length);
				Tools.println(cl.closetItems[i].accents.length);
				
				// A kitId of -1 marks the cloth as not ready (see Cloth.isCustomClothReady). The
				// first listed base, pattern and accent colors become the defaults, or -1 when a
				// list is empty.
				cloth.kitId = -1;
				cloth.patternId = 0;
				cloth.baseColor = -1;
				cloth.patternColor = -1;
				cloth.accentColor = -1;
				
				if ( cl.closetItems[i].base.length > 0 )
					cloth.baseColor = cl.closetItems[i].base[0];
				if ( cl.closetItems[i].patterns.length > 0 )
					cloth.patternColor = cl.closetItems[i].patterns[0];
				if ( cl.closetItems[i].accents.length > 0 )
					cloth.accentColor = cl.closetItems[i].accents[0];
				customClothes[i][j] = cloth;
			}
		}
	}
	
	public static void resetCustomClothes()
	{
		for ( int i = 1; i < customClothes.length; i++)
		{
			resetCustomCloth(i);
		}
	}
	
	public static void saveRms( DataOutputStream dOut )
	{
		try
		{
			if ( customClothes == null )
				dOut.writeBoolean(false);
			else
			{
				dOut.writeBoolean(true);
				// The length of row 1 is written as the size for all rows, and loadRms allocates
				// every row with it.
				dOut.writeInt(customClothes[1].length);
				for ( int i = 1; i < customClothes.length; i++ )
				{
					for ( int j = 0; j < customClothes[i].length; j++ )
					{
						if ( customClothes[i][j] == null )
							dOut.writeBoolean(false);
						else
						{
							dOut.writeBoolean(true);
							customClothes[i][j].saveRms( dOut );
						}
					}
				}
			}
		} 
		catch ( Exception ex )
		{
			ex.printStackTrace();
		}
	}
	
	void load(DataInputStream dIn)
	{
		try 
		{
			// The record layout is a style id followed by three ClosetItem blocks, stored in slots
			// 1 to 3 so they line up with the cloth type numbers.
			styleId = dIn.readShort();
			// read closet 3 times
			for ( int i = 1; i < 4; i++ )
			{
				ClosetItem ci = new ClosetItem();
				ci.load( dIn );
				closetItems[i] = ci;
				Tools.println("load custom item");
				Tools.println(i);
			}
		} 
		catch (Exception e)
		{
			Tools.debugPrintStack(e);
		}
	}
	
	/**
	 * Four short lists, read in the order items, accents, patterns and base, each as a count
	 * followed by that many values; resetCustomCloth takes its default colors from the first entry
	 * of the last three.
	 */
	class ClosetItem
	{
		public short[] items;
		public short[] accents;
		public short[] patterns;
		public short[] base;
		
		void load( DataInputStream dIn )
		{
			try
			{
				short size = dIn.readShort();
				items = new short[size];
				for ( int i = 0; i < size; i++ )
					items[i] = dIn.readShort();

				size = dIn.readShort();
				accents = new short[size];
				for ( int i = 0; i < size; i++ )
					accents[i] = dIn.readShort();

				size = dIn.readShort();
				patterns = new short[size];
				for ( int i = 0; i < size; i++ )
					patterns[i] = dIn.readShort();

				size = dIn.readShort();
				base = new short[size];
				for ( int i = 0; i < size; i++ )
					base[i] = dIn.readShort();

			}
			catch ( Exception ex )
			{
				Tools.debugPrintStack(ex);
			}
		}
	}
	
}
