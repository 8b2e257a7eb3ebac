/*
 * Describes a clothing item as an itemId, a kitId, a pattern index and three colour ids, and keeps
 * static tables of the loaded clothes and kits. Ids pack a row index into the low 12 bits, plus
 * flag bits: 0x8000 selects row 2, 0x4000 selects row 3 and neither selects row 1. The 0x2000 bit
 * sends cloth lookups to Closet.customClothes. addSprites turns a cloth into stacked, tinted
 * GameSprites on a parent object, while hasAttribute and getAttributes answer attribute queries
 * from the cloth's own list, its kit, its pattern and its colours. Items are read from resource
 * files by load and from saved data by loadRms and saveRms, which use different layouts.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Cloth
{
	/**
	 * Indexed [0][type][index]; only first index 0 exists, and type slot 0 stays null after
	 * loadClothes.
	 */
	public static Cloth clothes[][][] = null;
	public static Kit kits[][][] = null;
	
	public byte patternId = -1;
	public short baseColor = -1;
	public short patternColor = -1;
	public short accentColor = -1;
	public short[] attributes;
	
	public int itemId;
	public int kitId;
	public boolean singleImage;
	
	public final static int FLAG_BOTTOM = 0x8000;
	public final static int FLAG_SHOES = 0x4000;
	public final static int FLAG_CUSTOM = 0x2000;
	
	public static void destroy()
	{
		Cloth.clothes = null;
		Cloth.kits = null;
	}
	
	/**
	 * Picks the table by the custom bit, then the row by the type bits, with the bottom bit
	 * winning when both are set; for example, 0x4003 gives row 3, index 3.
	 */
	public static Cloth getClothById( int id )
	{
		int type = 0;
		short index = ( short )( id & 0xFFF );
        Cloth[][] clothes = Cloth.clothes[ type ];
        
        if( ( id & Cloth.FLAG_CUSTOM ) != 0 )
        {
            clothes = Closet.customClothes;
        }
				
		if( ( id & Cloth.FLAG_BOTTOM ) != 0 )
		{
			return getClothById( clothes[ 2 ], index );
		}
		else if( ( id & Cloth.FLAG_SHOES ) != 0 )
		{
			return getClothById( clothes[ 3 ], index );
		}
		return getClothById( clothes[ 1 ], index );	
	}

	public static Cloth getClothById( Cloth clothes[], short id )
	{
		Cloth cloth = null;
		if( clothes != null )
		{
			id &= ~0xFFFFF000; // keep the low 12 bits
			// An out-of-range index is logged and gives null rather than an exception.
			if(id>=clothes.length)
			{
				Tools.println( "get cloth id > array.length" );
				Tools.println( id );
				Tools.println( clothes.length );
			}
			else
			{
				cloth = clothes[ id ];
			}
		}

		return cloth;
	}
	
	public static int getGender( int id )
	{
		return getTypeAndGender( id );
	}
	
	/**
	 * The shoes bit is tested after the bottom bit, so an id with both bits picks row 3 here,
	 * unlike getClothById. Any exception, such as kits not loaded or an index past the row, is
	 * logged and gives null.
	 */
	public static Kit getKitById( int id )
	{
		int type = 1;
		int index = id;
		Kit kit = null;
		try
		{
		Tools.println( "get kit id=" );
		Tools.println( id );
		if( ( id & Cloth.FLAG_BOTTOM ) != 0 )
		{
			type = 2;
		}		
		if( ( id & Cloth.FLAG_SHOES ) != 0 )
		{
			type = 3;
		}		

		index = id & ~0xFFFFF000;
		Tools.println( "get kit type=" );
		Tools.println( type );
		Tools.println( "array size=" );
		Tools.println( kits[0][ type ].length );
		kit = kits[0][ type ][ index ];
		}
		catch(Exception e)
		{
			Tools.println( "error kit id=" );
			Tools.println( index );
			Tools.println( id );
			Tools.debugPrintStack(e);
		}
		
		return kit;		 
	}	
	
	public static int getType( int id )
	{
        // Keeps the low five bits, which leaves the values 1 to 3 returned by getTypeAndGender
        // unchanged.
        return getTypeAndGender( id ) & ~0xFFFFFFE0;//0x1F
	}
	
	public static int getTypeAndGender( int id )
	{
		if( ( id & Cloth.FLAG_BOTTOM ) != 0 )
		{
			return 2;
		}
		else if( ( id & Cloth.FLAG_SHOES ) != 0 )
		{
			return 3;
		}

		return 1;
	}
	
	public static boolean isInArray( short attribute_array[], int id )
	{
		boolean is = false;
		
		if( attribute_array != null )
		{
			for( int i=0; i<attribute_array.length ;++i )
			{
				if( attribute_array[ i ] == id )
				{
					is = true;
					break;
				}
			}
		}
		return is;
	}
		
	public static void loadClothes()
	{
		kits = new Kit[1][ 4 ][];
		kits[0][ 1 ] = loadKits( "ClothingItems_Female_Shirts_Kits" );
		kits[0][ 2 ] = loadKits( "ClothingItems_Female_Pants_Kits" );
        kits[0][ 3 ] = loadKits( "ClothingItems_Female_Shoes_Kits" );
        clothes = new Cloth[1][ 4 ][];
		clothes[0][ 1 ] = loadClothes( "ClothingItems_Female_Shirts" );
		clothes[0][ 2 ] = loadClothes( "ClothingItems_Female_Pants" );
		clothes[0][ 3 ] = loadClothes( "ClothingItems_Female_Shoes" );
	}

	/**
	 * Reads a short count, then that many Cloth records. Cloth.load catches its own exceptions, so
	 * this catch covers a failed count read or a missing stream, and in that case the whole result
	 * is null.
	 */
	public static Cloth[] loadClothes( String file )
	{
		DataInputStream input = GameResourceMgr.loadBin( file+".bin" );
		Cloth[] clothes = null;
		
		try
		{
			short number = input.readShort();
			Tools.println("clothes size ");
			Tools.println(number);
			
			clothes = new Cloth[ number ];
			
			for( int i=0; i<number; ++i )
			{
				Cloth cloth = new Cloth();
				clothes[ i ] = cloth;
				cloth.load( input );
			}
			
			input.close();
		}
		catch( Exception e )
		{
			Tools.println("ERROR loading clothes ");
			Tools.println( file );
			e.printStackTrace();
			clothes = null;
		}
		
		return clothes;
	}
	
	public static Kit[] loadKits( String file )
	{
		DataInputStream input = GameResourceMgr.loadBin( file+".bin" );
		Kit[] kits = null;
		
		try
		{
			short number = input.readShort();
			Tools.println("kits size ");
			Tools.println(number);
			
			kits = new Kit[ number ];
			
			for( int i=0; i<number; ++i )
			{
				Kit kit = new Kit();
				kits[ i ] = kit;
				kit.load( input );
			}
			
			input.close();
		}
		catch( Exception e )
		{
			Tools.println("ERROR loading kits ");
			Tools.println( file );
			e.printStackTrace();
			kits = null;
		}
		
		return kits;
	}

	GameSprite addSprites( GameObject g )
	{
		return addSprites( g, 1f );
	}

	/**
	 * Adds the layers in the order base, shading, pattern, accent, all with the same scale, and
	 * makes each colour opaque by setting the top alpha byte. A single-image kit or cloth gets
	 * only an untinted base sprite. Returns the base sprite, or null when there is no kit. If an
	 * exception stops the layering, the sprites already added stay on the parent.
	 */
	GameSprite addSprites( GameObject parent, float scale )
	{
		Kit kit = getKitById( kitId );
		if( kit == null )
		{
			System.out.println( "kit == null ="+kitId );
			return null;
		}
		GameSprite kitSprite = null;

		if( kit.singleImage == true || this.singleImage == true )
		{
			GameSprite baseSprite = new GameSprite( kit.baseSpriteId, 0, BaseObject.FLAG_DIRTY | BaseObject.FLAG_ENABLED );
			baseSprite.setScale( scale, scale );
			parent.addProperty( baseSprite );

			return baseSprite;
		}


		try
		{
			kitSprite = new GameSprite( kit.baseSpriteId, 0, BaseObject.FLAG_DIRTY | BaseObject.FLAG_ENABLED );
			kitSprite.setScale( scale, scale );

			Color color = Color.getColorById( baseColor );
			if( color != null )
			{
				kitSprite.setColor( 0xff000000 | color.color );
			}
			else
			{
				Tools.println( "kitid" );
				Tools.println( kitId );
				Tools.println( "itemid" );
				Tools.println( itemId );
				Tools.println( "no base color= "+(int) baseColor );
			}
			parent.addProperty( kitSprite );

			// A negative sprite id marks a layer the kit lacks.
			if( kit.shadingSpriteId >= 0 )
			{
				GameSprite shadingSprite = new GameSprite( kit.shadingSpriteId, 0, BaseObject.FLAG_DIRTY | BaseObject.FLAG_ENABLED );
				shadingSprite.setScale( scale, scale );
				parent.addProperty( shadingSprite );
			}
			if( patternId >= 0 )
			{
				GameSprite patternSprite = new GameSprite( kit.getPatternSpriteId( patternId ), 0, BaseObject.FLAG_DIRTY | BaseObject.FLAG_ENABLED );
				patternSprite.setScale( scale, scale );

				color = Color.getColorById( patternColor );

				if( color != null )
				{
					patternSprite.setColor( 0xff000000 | color.color );
				}
				else
				{
					Tools.dprintln( "no patternColor color= "+(int) patternColor );
				}

				parent.addProperty( patternSprite );
			}
			if( kit.accentsBaseSpriteId >= 0 )
			{
				GameSprite accentSprite = new GameSprite( kit.accentsBaseSpriteId, 0, BaseObject.FLAG_DIRTY | BaseObject.FLAG_ENABLED );
				accentSprite.setScale( scale, scale );

				color = Color.getColorById( accentColor );
				if( color != null )
				{
					accentSprite.setColor( 0xff000000 | color.color );
				}
				else
				{
					Tools.dprintln( "no accentColor color= "+(int) accentColor );
				}

				parent.addProperty( accentSprite );
			}
		}
		catch (Exception e)
		{
			Tools.debugPrintStack(e);
		}

		return kitSprite;
	}

	Cloth createCopy( Cloth o )
	{
		Cloth c = o;
		
		if( c == null ) c = new Cloth();
		
		c.itemId = itemId;
		c.kitId = kitId;
		// The array is copied element by element, so the copy and this cloth never share it; when
		// this cloth has no attributes, a reused target keeps its own.
		if( attributes != null )
		{
			c.attributes = new short[ attributes.length ];
			for( int i=0; i< c.attributes.length; ++i )
			{
				c.attributes[ i ] = attributes[ i ];
			}
		}
		c.patternId = patternId;
		c.baseColor = baseColor;
		c.patternColor = patternColor;
		c.accentColor = accentColor;	
		c.singleImage = singleImage;
		
		return c;
	}
	
	/**
	 * Filters list down to the ids this cloth has, keeping their order; for example, {7, 9, 12}
	 * with only 9 present gives {9}. Returns null rather than an empty array when nothing matches.
	 */
	short[] getAttributes( short[] list )
	{
		short current[] = new short[ list.length ];
		int counter = 0;
		
		for( int i=0; i<list.length; ++i )
		{	
			if( this.hasAttribute( list[ i ] ) )
			{
				 current[ counter ] = list[ i ];
				 ++counter;
			}
		}
		
		short[] copy=null;

		if( counter>0 )
		{
			copy = new short[ counter ];
			
			for( int i=0; i<counter; ++i )
				 copy[ i ] = current[ i ];
		}
		
		return copy;
	}

	short getBaseSprite()
	{
		Kit k = getKitById( kitId );
		return k != null ? 
				k.baseSpriteId :
				-1;
	}

	public int getHangerSprite()
	{
		return getBaseSprite();
	}
	
	Kit getKit()
	{
		return Cloth.getKitById( this.kitId );
	}
	
	public byte getLayer()
	{
		Kit k = getKit();
		
		return k!=null ?
			k.layer :
			(byte) 0;
	}
	
	/**
	 * Checks in order the cloth's own attributes, its kit, the kit's pattern when patternId is
	 * set, then the base, pattern and accent colours, stopping at the first match.
	 */
	boolean hasAttribute( int id )
	{
		boolean has = false;
		
		if( Cloth.isInArray( attributes, id ) )
		{
			has = true;
		}
		else
		{
			Kit k = getKitById( kitId );
			if( k != null && k.hasAttribute( id ) )
			{
				has = true;
			}
			else if( patternId>=0 && k != null && k.hasPatternAttribute( patternId ,  id ) )
			{
				has = true;
			}
			else
			{
				Color c = Color.getColorById( baseColor );

				if( c != null && c.hasAttribute( id ) )
				{
					has = true;
				}
				else
				{
					c = Color.getColorById( patternColor );

					if( c != null && c.hasAttribute( id ) )
					{
						has = true;
					}
					else
					{
						c = Color.getColorById( accentColor );
						if( c != null && c.hasAttribute( id ) )
						{
							has = true;
						}
					}
				}
			}

		}
		
		return has;
	}
	
	boolean hasCancels( int typeMask )
	{
		Kit kit = Cloth.getKitById( this.kitId );
		return kit != null && kit.hasCancels( typeMask );
	}
	
	public boolean isCustom()
	{
		return (this.itemId&Cloth.FLAG_CUSTOM)!=0;
	}
	public boolean isCustomClothReady()
	{
		// kitId -1 is the placeholder value set by Closet.resetCustomCloth.
		return this.kitId!=-1;
	}	
	/**
	 * Resource layout: short itemId, short kitId, then a singleImage flag byte; only when that
	 * byte is not positive do a pattern byte and three colour shorts follow, otherwise those
	 * fields keep their -1 defaults.
	 */
	void load( DataInputStream input )
	{
		try
		{
			// readShort sign-extends, so an id with 0x8000 set becomes negative, but the flag
			// tests and the low-12-bit index give the same results.
			itemId = input.readShort();
			Tools.println( "itemId" );
			Tools.println( itemId );
			Tools.println( itemId&~0xFFFFF000 );
			kitId = input.readShort();
			Tools.println( "kitId" );
			Tools.println( kitId );
			Tools.println( kitId&~0xFFFFF000 );
			singleImage = input.readByte() > 0;
			if( !singleImage )
			{
				patternId = input.readByte();
				baseColor = input.readShort();
				patternColor = input.readShort();
				accentColor = input.readShort();
			}
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Field order must match saveRms exactly: int itemId, int kitId, byte patternId, three colour
	 * shorts, then the singleImage boolean.
	 */
	public void loadRms(DataInputStream input)
	{
		try
		{
			itemId = input.readInt();
			kitId = input.readInt();
			patternId = input.readByte();
			baseColor = input.readShort();
			patternColor = input.readShort();
			accentColor = input.readShort();
			singleImage = input.readBoolean();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public void saveRms(DataOutputStream output)
	{
		try
		{
			output.writeInt( itemId );
			output.writeInt( kitId );
			output.writeByte( patternId );
			output.writeShort( baseColor );
			output.writeShort( patternColor );
			output.writeShort( accentColor );
			output.writeBoolean( singleImage );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
