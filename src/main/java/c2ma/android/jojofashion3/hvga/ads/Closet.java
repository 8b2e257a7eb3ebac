/*
 * Holds per-style lists of closet options loaded from a binary resource, plus the player's table
 * of custom clothes. That table can be rebuilt from those lists, or read and written as saved
 * data. loadCloset reads a type count and the closets, then creates and resets customClothes only
 * if no table exists yet, so a table restored earlier by loadRms is kept. The custom table is
 * indexed [type][column]: type 2 carries FLAG_BOTTOM, type 3 FLAG_SHOES and type 1 neither. Row 0
 * is allocated but never filled.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Closet
{
	
	public static Closet[] closet;
	
	/**
	 * Four option lists for one clothing type, each read as a short count followed by that many
	 * shorts, in the order items, accents, patterns, base.
	 */
	class ClosetItem
	{
		public short[] items;
		public short[] accents;
		public short[] patterns;
		public short[] base;	
	
		void load( DataInputStream input )
		{
			try
			{
				short counter = 0;
				counter =  input.readShort();
				items = new short[ counter ];
				
				for( int i=0; i<counter; ++i )
				{
					items[i] = input.readShort();
				}
				
				counter =  input.readShort();
				accents = new short[ counter ];
				
				for( int i=0; i<counter; ++i )
				{
					accents[i] = input.readShort();
				}
				
				counter =  input.readShort();
				patterns = new short[ counter ];
				
				for( int i=0; i<counter; ++i )
				{
					patterns[i] = input.readShort();
				}
				
				counter =  input.readShort();
				base = new short[ counter ];
				
				for( int i=0; i<counter; ++i )
				{
					base[i] = input.readShort();
				}
				
			}		
			catch( Exception e )
			{
				Tools.debugPrintStack( e );
			}
		}
		
	}
	
	public short styleId;	
	public short stylesNum;

	/**
	 * load fills only slots 1 to 3; slot 0 stays null.
	 */
	public ClosetItem[] closetItems = new ClosetItem[ 4 ];

	public static Cloth[][] customClothes;//[clothes.type][closetId]
		
	public static void destroy()
	{
		closet = null;
	}	

	/**
	 * Linear scan that returns the first closet with a matching styleId, or null after logging;
	 * loadCloset must have run first.
	 */
	public static Closet getClosetByStyleId( int styleId )
	{
		for( int i=0; i<closet.length; ++i )
		{
			if( closet[i].styleId == styleId )
			{
				return closet[i];
			}
		}
			
		System.out.println("no closet for style"+styleId+", max= "+closet.length);
		
		return null;
	}
	
	/**
	 * Returns null instead of throwing when either index is past the table's bounds.
	 */
	public static Cloth getCustomCloth( int closetId, int type )
	{
		Cloth cloth = null;
		
		if( type < customClothes.length )
		{
			if( closetId<customClothes[ type ].length )
			{
				cloth = customClothes[ type ][ closetId ];
			}
		}

		return cloth;
	}
	
	/**
	 * Returns the first type from 1 to 3 whose custom cloth still has kitId -1, or 4 when all
	 * three have kits; for example, a set top and bottom with unset shoes gives 3.
	 */
	public static int getCustomClothStatus( int closetId )
	{
 		int status = 1;
 		
		for( ; status < 4; ++status )
		{
			Cloth cloth = Closet.getCustomCloth( closetId, status );
			
			if( cloth.kitId == -1 )
				break;
		}

 		return status;
	}
	
	public static void loadCloset( String file )
	{
  		DataInputStream input = GameResourceMgr.loadBin( file+".bin" );
  		
  		try
  		{
			// The type count becomes the column count of customClothes.
			short types = input.readShort();

			short number = input.readShort();
			Tools.println( "closet size:" );
			Tools.println( number );
  		
			closet	= new Closet[ number ]; 
 		
			for( int i=0; i<number; ++i )
			{
				Closet closet = new Closet();
				Closet.closet[i] = closet;
				closet.load( input );
			}
			
			if( customClothes==null )
			{
				customClothes = new Cloth[ 4 ][ types ];
				resetCustomClothes();
			}
  		}	
  		catch( Exception e )
  		{
  			Tools.debugPrintStack( e );
  		}
	}
	
	/**
	 * Reads the layout written by saveRms: a presence flag, the column count, then for rows 1 to 3
	 * one boolean per slot, followed by a Cloth record when that boolean is true.
	 */
	public static void loadRms( DataInputStream input ) 
	{
		try
		{
			boolean loadRms = input.readBoolean();
			if( loadRms )
			{
				int custom = input.readInt();
				customClothes = new Cloth[ 4 ][ custom ];
				for( int i=1; i<customClothes.length; ++i )
				{
					for( int j=0; j<customClothes[ i ].length; ++j )
					{
						boolean empty = !input.readBoolean();
					
						if( !empty )
						{
							customClothes[ i ][ j ] = new Cloth();
							customClothes[ i ][ j ].loadRms( input );
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}	
	
	/**
	 * For each column j that has a closet with styleId j, builds a placeholder cloth whose itemId
	 * is j plus FLAG_CUSTOM and the type's flag; for example, type 2 with j 5 gives 0xA005. kitId
	 * -1 marks the cloth as not yet made. Each colour takes the first entry of its list, or stays
	 * -1 when the list is empty.
	 */
	public static void resetCustomCloth( int type )
	{
		for( int j=0; j<customClothes[ type ].length; ++j )
		{
 			Closet closet = Closet.getClosetByStyleId( j );
 			if( closet != null )
 			{
 				Tools.println( "resetCustomCloth" );
 				Tools.println( j );
 				Tools.println( type );
 				Cloth cloth = new Cloth();

				cloth.itemId = j;
				cloth.itemId |= Cloth.FLAG_CUSTOM;
	            switch(type)
	            {
	                case 1:
	                    break;
	                case 2:
	                    cloth.itemId |= Cloth.FLAG_BOTTOM;
	                    break;
	                case 3:
	                    cloth.itemId |= Cloth.FLAG_SHOES;
	                    break;
	            }
	            Tools.println( closet.closetItems.length );
	            Tools.println( closet.closetItems[ type ].items.length );
	            Tools.println( closet.closetItems[ type ].base.length );
	            Tools.println( closet.closetItems[ type ].patterns.length );
	            Tools.println( closet.closetItems[ type ].accents.length );
				cloth.kitId = -1;
	            cloth.patternId = 0;
	            cloth.baseColor = -1;
	            cloth.patternColor = -1;
	            cloth.accentColor = -1;
	            if( closet.closetItems[ type ].base.length > 0 )
	            	cloth.baseColor = closet.closetItems[ type ].base[ 0 ];
	            if( closet.closetItems[ type ].patterns.length > 0 )
	            	cloth.patternColor = closet.closetItems[ type ].patterns[ 0 ];
	            if( closet.closetItems[ type ].accents.length > 0 )
	            	cloth.accentColor = closet.closetItems[ type ].accents[ 0 ];
 				customClothes[ type ][ j ] = cloth;
 			}
		}
	}
	
	public static void resetCustomClothes()
	{
		// Starts at 1 because row 0 holds no custom type.
		for( int i=1; i<customClothes.length; ++i )
		{
			resetCustomCloth( i );
		}
	}
	
	public static void saveRms( DataOutputStream output )
	{
		try
		{
			if( customClothes == null )
			{
				output.writeBoolean( false );
			}
			else
			{
				output.writeBoolean( true );
				// All rows were created with one length, so row 1's length serves as the column
				// count for every row.
				output.writeInt( customClothes[1].length );
				for( int i=1; i<customClothes.length; ++i )
				{
					for( int j=0; j<customClothes[ i ].length; ++j )
					{
						boolean empty = customClothes[ i ][ j ]==null;
						output.writeBoolean( !empty );
					
						if( !empty )
						{
							customClothes[ i ][ j ].saveRms( output );
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads a closet record: a short styleId, then one ClosetItem for each of types 1 to 3.
	 */
	void load( DataInputStream input )
	{
		try
		{
 			styleId = input.readShort();
			
 			for( int j=1; j<4; ++j )		
 			{
 				ClosetItem closetItem = new ClosetItem();
 				closetItems[ j ] = closetItem;
 				closetItem.load( input );
				Tools.println("load custom item" );
				Tools.println( j );
 			}
		}
		catch( Exception e )
		{
			Tools.debugPrintStack( e );
		}
	}

}
