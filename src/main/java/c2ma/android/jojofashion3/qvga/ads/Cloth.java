/*
 * Describes one clothing item: an item id whose high bits encode its type and a custom flag, plus
 * a kit id, a pattern and three color ids. loadClothes fills the static kits and clothes tables
 * from binary resources, indexed [0][type][low 12 bits] with 1 shirts, 2 pants and 3 shoes; custom
 * items resolve through Closet.customClothes instead. addSprites turns a cloth into layered
 * GameSprite properties on a parent object, using Kit and Color lookups. hasAttribute combines
 * attributes from the cloth, its kit, its pattern and its colors. load reads the resource record
 * format, while saveRms and loadRms use a separate fixed-width format for saved custom clothes.
 */
package c2ma.android.jojofashion3.qvga.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** 
 * Clothing item
 */
public class Cloth 
{
	/**
	 * These are the type and custom bits in item and kit ids; the low 12 bits hold the index into
	 * the type's array.
	 */
	public static final int FLAG_BOTTOM = 0x8000;
	public static final int FLAG_SHOES = 0x4000;
	public static final int FLAG_CUSTOM = 0x2000;
	/**
	 * Both tables are indexed [0][type][index]; only set 0 exists, and type row 0 stays null.
	 */
	public static Kit[][][] kits;
	public static Cloth[][][] clothes;
		
	
	public short[] attributes;
	public int itemId;
	/** -1 while a custom cloth is not ready */
	public int kitId;
	public short baseColor;
	public short patternColor;
	public short accentColor;
	/**
	 * A value of -1 means there is no pattern layer; load leaves it at -1 for single-image
	 * records.
	 */
	public byte patternId = -1;
	/**
	 * When this is set here or on the kit, addSprites draws only the uncolored base sprite.
	 */
	public boolean singleImage;

	public Cloth()
	{
		// A color id of -1 means none until load or a caller assigns one.
		baseColor = -1;
		patternColor = -1;
		accentColor = -1;
	}
	
	public static void destroy()
	{
		clothes = null;
		kits = null;
	}
	
	public static Cloth getClothById(final int id)
	{
		// Keeps the low 12 bits as the index; for example, id 0xA005 gives index 5 in row 2 of
		// customClothes.
		final short cl = (short)( (short) id & 0x0FFF);
		Cloth[][] cloths = clothes[0];
		if ( (id & 0x2000) != 0 ) cloths = Closet.customClothes;
		// The pants bit is tested before the shoes bit, so an id that carries both is treated as
		// pants.
		if ( (id & 0x8000) != 0 ) // Bottom part
		{
			return getClothById( cloths[2], cl );
		}
		else if ( (id & 0x4000) != 0 ) // Shoes
		{
			return getClothById( cloths[3], cl);
		}
		else
		{
			return getClothById( cloths[1], cl );
		}
	}
	
	public static Cloth getClothById( Cloth[] cloths, short cl )
	{
		if ( cloths != null )
		{
			// Masks again so that callers can pass a full id; only an index past the end is
			// rejected, with a log message.
			cl &= 0xFFF;
			if ( cl >= cloths.length )
			{
				Tools.println( "get cloth id > array.length");
				Tools.println( cl );
				Tools.println( cloths.length );
				return null;
			}
			return cloths[cl];
		}
		return null;
	}

	public static int getGender(int id)
	{
		// Returns the same value as getTypeAndGender, which encodes only the type.
		return getTypeAndGender(id);
	}
	
	public static Kit getKitById(int id)
	{
		int index = id;
		try
		{
			Tools.println( "get kit id=" );	Tools.println( id );
			// Defaults to shirts; when both bits are set, the shoes bit wins here.
			int kittype = 1;
			if ( (id & 0x8000) != 0 ) // Bottom part
				kittype = 2;	
			if ( (id & 0x4000) != 0 ) // Shoes
				kittype = 3;
			index = id & 0xFFF;
			Tools.println( "get kit type=" );	Tools.println( kittype );
			Tools.println( "array size=" );	Tools.println( kits[0][kittype].length );
			// Any failure, such as an index past the end or tables that are not loaded, is logged
			// and gives null; for example, kitId -1 has both type bits set and is looked up as
			// shoes index 4095.
			return kits[0][kittype][index];
		}
		catch(Exception e)
		{
			Tools.println( "error kit id="  );	Tools.println( index );	Tools.println( id );
			Tools.debugPrintStack( e );
			return null;
		}
	}
	
	public static int getType(int id)
	{
		// Masks to the low five bits, so the values 1 to 3 pass through unchanged.
		return getTypeAndGender(id) & 0x1f;
	}
	
	public static int getTypeAndGender(int id)
	{
		// The pants bit wins over the shoes bit, and anything else counts as a shirt (type 1).
		if ( (id & 0x8000) != 0 ) // Bottom part
			return 2;
		else if ( (id & 0x4000) != 0 ) // Shoes
			return 3;
		return 1;
	}
	
	public static boolean isInArray(short[] arr, int n)
	{
		if ( arr != null )
		{
			for ( int i = 0; i < arr.length; i++ )
			{
				if ( arr[i] == n ) return true;
			}
		}
		return false;
	}
	
	public static void loadClothes()
	{
		// shirt = 1, pant = 2, shoe = 3
		kits = new Kit[1][4][];
		// Kit and cloth files are loaded per type into rows 1 to 3, and a file that fails leaves
		// its row null.
		kits[0][1] = loadKits( "ClothingItems_Female_Shirts_Kits" );
		kits[0][2] = loadKits( "ClothingItems_Female_Pants_Kits" );
		kits[0][3] = loadKits( "ClothingItems_Female_Shoes_Kits" );
		
		// shirt = 1, pant = 2, shoe = 3
		clothes = new Cloth[1][4][];
		clothes[0][1] = loadClothes( "ClothingItems_Female_Shirts" );
		clothes[0][2] = loadClothes( "ClothingItems_Female_Pants" );
		clothes[0][3] = loadClothes( "ClothingItems_Female_Shoes" );
	}
	
	public static Cloth[] loadClothes(String fileName)
	{
		Cloth clothes [] ;
		DataInputStream dIn = GameResourceMgr.loadBin(fileName + ".bin");
		try 
		{
			// The record count comes first; any read error drops the whole array and returns null.
			short len = dIn.readShort();
			Tools.println( "clothes size " );
			Tools.println( len );
			clothes = new Cloth[len];
			for (int i=0; i<len; i++)
			{
				clothes[i] = new Cloth();
				clothes[i].load(dIn);
			}
			dIn.close();
		} 
		catch (Exception e)
		{
			Tools.println( "ERROR loading clothes " );
			Tools.println( fileName );
			e.printStackTrace();
			return null;
		}
		return clothes;
	}
	
	public static Kit[] loadKits( String fileName )
	{
		Kit [] kits = null;
		DataInputStream dIn = GameResourceMgr.loadBin(fileName + ".bin");
		try 
		{
			short len = dIn.readShort();
			Tools.println( "kits size " );
			Tools.println( len );
			kits = new Kit[len];
			for (int i=0; i<len; i++)
			{
				kits[i] = new Kit();
				kits[i].load(dIn);
			}
			dIn.close();
		} 
		catch (Exception e)
		{
			Tools.println( "ERROR loading kits " );
			Tools.println( fileName );
			e.printStackTrace();
			return null;
		}
		return kits;
	}

	GameSprite addSprites( GameObject parent )
	{
		return addSprites( parent, 1f );
	}
	
	GameSprite addSprites( GameObject parent, float scale )
	{
		// A kit that cannot be found produces no sprites and a null result.
		Kit k = getKitById( kitId );
		if ( k == null )
		{
			System.out.println( "kit == null =" + kitId );
			return null;
		}
		GameSprite base = null;
		// Single-image items get one uncolored base sprite. Otherwise sprites are added in the
		// order base, shading, pattern, accent, all at the same scale and with the arguments 0 and
		// 20.
		if ( k.singleImage || singleImage )
		{
			base = new GameSprite( k.baseSpriteId, 0, 20 );
			base.setScale( scale, scale );
			parent.addProperty( base );
		}
		else
		{
			try
			{
				base = new GameSprite( k.baseSpriteId, 0, 20 );
				base.setScale( scale, scale );
				Color col = Color.getColorById( baseColor );
				// Color ids are resolved through Color and the alpha bits are forced to opaque; a
				// missing color leaves the sprite untinted and logs a message.
				if ( col != null )
					base.setColor( col.color | 0xff000000 );
				else
				{
					Tools.println("kitid");
					Tools.println(kitId);
					Tools.println("itemid");
					Tools.println(itemId);
					Tools.println( "no base color= " + baseColor );
				}
				parent.addProperty( base );

				// A negative sprite id on the kit means that layer is absent.
				if ( k.shadingSpriteId >= 0 )
				{
					parent.addProperty( new GameSprite( k.shadingSpriteId, 0, 20 ).setScale( scale, scale ) );
				}

				if ( patternId >= 0 )
				{
					// The pattern image comes from the kit by patternId, and its tint uses
					// patternColor.
					GameSprite pattern = new GameSprite( k.getPatternSpriteId( patternId ), 0, 20 );
					pattern.setScale( scale, scale );
					col = Color.getColorById( patternColor );
					if ( col != null )
						pattern.setColor( col.color | 0xff000000 );
					else
						Tools.dprintln( "no patternColor color= " + patternColor );
					parent.addProperty( pattern );
				}

				if ( k.accentsBaseSpriteId >= 0 )
				{
					GameSprite accent = new GameSprite( k.accentsBaseSpriteId, 0, 20 );
					accent.setScale( scale, scale );
					col = Color.getColorById( accentColor );
					if ( col != null )
						accent.setColor( col.color | 0xff000000 );
					else
						Tools.dprintln( "no accentColor color= " + accentColor );
					parent.addProperty( accent);
				}
			}
			catch ( Exception ex ){ Tools.debugPrintStack( ex ); }
		}
		// Null if kitId has no kit or creating the base sprite threw.
		return base;
	}

	Cloth createCopy(Cloth out)
	{
		// Copies every field into out, or into a new Cloth; attributes gets its own array, so
		// changing the copy's attributes leaves this one unchanged.
		if ( out == null ) out = new Cloth();
		
		out.itemId = itemId;
		out.kitId = kitId;
		if ( attributes != null )
		{
			out.attributes = new short[attributes.length];
			for ( int i = 0; i < out.attributes.length; i++ )
				out.attributes[i] = attributes[i];
		}
		
		out.patternId = patternId;
		out.baseColor = baseColor;
		out.patternColor = patternColor;
		out.accentColor = accentColor;
		out.singleImage = singleImage;
		
		return out;
	}

	/** Get list of attributes this cloth has.  
	 * @param out Attributes to check.  
	 * @return Attributes from out this cloth has, or null if none */
	short[] getAttributes( short[] out )
	{
		// Matches are gathered into a scratch array the size of out and then trimmed; for example,
		// out {3,7,9} where only 7 and 9 are present gives {7,9}.
		short[] att = new short[out.length];
		int start = 0;
		for ( int i = 0; i < out.length; i++ )
		{
			if ( hasAttribute( out[i] ) )
			{
				att[start] = out[i];
				++start;
			}
		}
		
		if ( start > 0 )
		{
			out = new short[start];
			for ( int i = 0; i < start; i++ ) out[i] = att[i];
		}
		else
			return null;
		
		return out;
	}
	
	short getBaseSprite( )
	{
		Kit kit = getKitById( kitId );
		if ( kit != null ) return kit.baseSpriteId;
		return -1;
	}
	
	/**
	 * The hanger image is the kit's base sprite id, or -1 when there is no kit.
	 */
	public int getHangerSprite()
	{
		return getBaseSprite();
	}
	
	Kit getKit()
	{
		return getKitById( kitId );
	}
	
	public byte getLayer()
	{
		Kit kit = getKit();
		if ( kit != null )
			return kit.layer;
		// Returns layer 0 when no kit is found.
		return 0;
	}

	boolean hasAttribute( final int att )
	{
		// Checks in this order: own attributes, the kit, the kit's pattern, then the base, pattern
		// and accent colors; the first match returns true.
		if ( isInArray( attributes, att ) ) return true;
		Kit kit = getKitById(kitId);
		if ( kit != null )
		{
			if ( kit.hasAttribute(att)) return true;
			if ( patternId >=0 && kit.hasPatternAttribute(patternId, att) ) return true;
		}
		Color col = Color.getColorById(baseColor);
		if ( col != null && col.hasAttribute(att)) return true;
		col = Color.getColorById(patternColor);
		if ( col != null && col.hasAttribute(att)) return true;
		col = Color.getColorById(accentColor);
		if ( col != null && col.hasAttribute(att)) return true;
		
		return false;
	}
	
	boolean hasCancels( int id)
	{
		Kit kit = getKitById(kitId);
		// Returns false without a kit; otherwise the kit decides.
		return kit != null && kit.hasCancels(id);
	}

	/**
	 * Custom items carry bit 0x2000 in itemId, as built by Closet.resetCustomCloth.
	 */
	public boolean isCustom(){ return ( itemId & 0x2000 ) != 0; }
	public boolean isCustomClothReady( ){	return kitId != -1; }
	
	void load( DataInputStream dIn )
	{		
		try 
		{
			// The resource record is a short itemId, a short kitId and a byte single-image flag,
			// followed by a pattern byte and three short colors for multi-image items only; shorts
			// are sign-extended into the int ids, so the 0x8000 bit tests still work.
			itemId = dIn.readShort();
			Tools.println( "itemId" );
			Tools.println( itemId );
			Tools.println( itemId & 0xFFF );
			kitId = dIn.readShort();
			Tools.println( "kitId" );
			Tools.println( kitId );
			Tools.println( kitId & 0xFFF );
			singleImage =  dIn.readByte() > 0;
			if ( !singleImage )
			{
				patternId = dIn.readByte();
				baseColor = dIn.readShort();
				patternColor = dIn.readShort();
				accentColor = dIn.readShort();
			}
		} 
		catch (Exception e)
		{
		}
	}
	
	public void loadRms( DataInputStream dIn )
	{
		try
		{
			// The saved record is an int itemId, an int kitId, a byte patternId, three short
			// colors and a boolean singleImage, and it must match saveRms field for field.
			itemId = dIn.readInt();
			kitId = dIn.readInt();
			patternId = dIn.readByte();
			baseColor = dIn.readShort();
			patternColor = dIn.readShort();
			accentColor = dIn.readShort();
			singleImage = dIn.readBoolean();
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
		}
	}
	
	public void saveRms( DataOutputStream dOut )
	{
		try
		{
			// Writes in the order loadRms reads; changing one side breaks reading data written by
			// the other.
			dOut.writeInt(itemId);
			dOut.writeInt(kitId);
			dOut.writeByte(patternId);
			dOut.writeShort(baseColor);
			dOut.writeShort(patternColor);
			dOut.writeShort(accentColor);
			dOut.writeBoolean(singleImage);
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
		}
	}
}
