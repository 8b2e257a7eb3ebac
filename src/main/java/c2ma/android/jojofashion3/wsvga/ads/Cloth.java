/*
 * Describes one clothing item and keeps static catalogue tables of clothes and kits by type,
 * loaded from binary resources. Item and kit ids keep an index in the low 12 bits and flags above
 * it for custom, shoes and bottom items. Lookups use those flags to choose the catalogue or the
 * custom table and the type row. addSprites uses the kit and colours to stack tinted sprite layers
 * on a game object, and saveRms and loadRms persist one item.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;

//a piece of clothes
public class Cloth
{
	/**
	 * Ids keep the index in bits 0 to 11 (mask 0xfff), with bit 13 for custom, bit 14 for shoes
	 * and bit 15 for bottom items.
	 */
	public static final int	FLAG_BOTTOM		= 1 << 15;

	/**
	 * Shaped [1][4][], with row [0][type] for types 1 to 3 as filled by loadClothes; kits uses the
	 * same shape.
	 */
	public static Cloth[][][]	clothes;
	public static final int	FLAG_CUSTOM		= 1 << 13;

	public static Kit[][][]	kits;

	public static final int	FLAG_SHOES		= 1 << 14;

	public short[]			attributes;

	public int				itemId;
	
	public boolean			singleImage;
	
	public byte				patternId		= -1;

	public short			baseColor		= -1;

	public short			patternColor	= -1;

	public short			accentColor		= -1;

	/**
	 * Id of the kit, decoded like an item id by getKitById; -1 means a custom cloth has no kit
	 * yet.
	 */
	public int				kitId;

	public static void destroy()
	{
		clothes = null;
		kits = null;
	}

	public static Cloth getClothById(int itemId)
	{
		// With itemId 40965 (5 with the custom and bottom flags), the mask gives 5 and the lookup
		// reads Closet.customClothes[2][5].
		short id = (short) ((short) itemId & 0xfff);

		Cloth[][] clo = clothes[0];

		if ((itemId & Cloth.FLAG_CUSTOM) != 0)
		{
			clo = Closet.customClothes;
		}

		// Bottom is tested before shoes, so an id with both flags counts as a bottom here; in
		// getKitById, shoes wins.
		if ((FLAG_BOTTOM & itemId) != 0)
		{
			return getClothById(clo[2], id);
		}
		else if ((itemId & FLAG_SHOES) != 0)
		{
			return getClothById(clo[3], id);
		}

		return getClothById(clo[1], id);
	}

	public static Cloth getClothById(Cloth[] clo, short id)
	{
		Cloth cl = null;
		if (clo != null)
		{
			// The id is masked again so callers may pass flagged ids; an index past the end is
			// logged and yields null.
			id = (short) (id & 0xfff);

			if (id >= clo.length)
			{
				Tools.println("get cloth id > array.length");
				Tools.println(id);
				Tools.println(clo.length);
			}
			else
				cl = clo[id];
		}

		return cl;
	}

	public static int getGender(int itemId)
	{
		return Cloth.getTypeAndGender(itemId);
	}

	public static Kit getKitById(int id)
	{
		int typeId = id;
		Exception error = null;

		try
		{

			int type = 1;

			Tools.println("get kit id=");
			Tools.println(id);

			if ((FLAG_BOTTOM & id) != 0)
				type = 2;
			// This test runs second, so it overrides the bottom type when both flags are set.
			if ((id & FLAG_SHOES) != 0)
				type = 3;

			id = id & 0xfff;

			Tools.println("get kit type=");
			Tools.println(type);
			Tools.println("array size=");
			Tools.println(Cloth.kits[0][type].length);

			// A kitId of -1 has every flag bit set and maps to type 3, index 4095; unless that row
			// holds 4096 kits, the exception is caught and null is returned.
			return Cloth.kits[0][type][id];

		}
		catch (Exception e)
		{
			error = e;
		}
		Tools.println("error kit id=");
		Tools.println(id);
		Tools.println(typeId);
		Tools.debugPrintStack(error);
		return null;
	}

	public static int getType(int id)
	{
		return getTypeAndGender(id) & 31;
	}

	public static int getTypeAndGender(int itemId)
	{
		int typeAndGender;

		typeAndGender = 1;

		if ((FLAG_BOTTOM & itemId) != 0)
		{
			typeAndGender = 2;
		}
		else if ((itemId & FLAG_SHOES) != 0)
		{
			typeAndGender = 3;
		}

		return typeAndGender;
	}

	public static boolean isInArray(short[] res, int id)
	{
		boolean is_in = false;
		if (res != null)
		{
			for (int i = 0; i < res.length; i++)
			{
				if (res[i] == id)
				{
					is_in = true;
					break;
				}
			}

		}
		return is_in;
	}

	public static void loadClothes()
	{
		// Only the female files are loaded, all into index 0, and type slot 0 stays null in both
		// tables.
		kits = new Kit[1][4][];

		kits[0][1] = loadKits("ClothingItems_Female_Shirts_Kits");
		kits[0][2] = loadKits("ClothingItems_Female_Pants_Kits");
		kits[0][3] = loadKits("ClothingItems_Female_Shoes_Kits");

		clothes = new Cloth[1][4][];

		clothes[0][1] = loadClothes("ClothingItems_Female_Shirts");
		clothes[0][2] = loadClothes("ClothingItems_Female_Pants");
		clothes[0][3] = loadClothes("ClothingItems_Female_Shoes");

	}

	public static Cloth[] loadClothes(String file)
	{
		Cloth[] cl = null;
		// The file is a short count followed by that many records; any read error discards the
		// whole array and returns null.
		DataInputStream dis = GameResourceMgr.loadBin(file + ".bin");

		try
		{
			short size = dis.readShort();
			Tools.println("clothes size ");
			Tools.println(size);

			cl = new Cloth[size];

			for (int j = 0; j < size; j++)
			{
				cl[j] = new Cloth();
				cl[j].load(dis);

			}

			dis.close();

		}
		catch (Exception e)
		{
			Tools.println("ERROR loading clothes ");
			Tools.println(file);
			e.printStackTrace();
			cl = null;
		}

		return cl;

	}

	public static Kit[] loadKits(String file)
	{

		Kit[] cl = null;
		DataInputStream dis = GameResourceMgr.loadBin(file + ".bin");

		try
		{
			short size = dis.readShort();
			Tools.println("kits size ");
			Tools.println(size);

			cl = new Kit[size];

			for (int j = 0; j < size; j++)
			{
				cl[j] = new Kit();
				cl[j].load(dis);

			}

			dis.close();

		}
		catch (Exception e)
		{
			Tools.println("ERROR loading kits ");
			Tools.println(file);
			e.printStackTrace();
			cl = null;
		}

		return cl;
	}

	GameSprite addSprites(GameObject gob)
	{
		return addSprites(gob, 1.0f);
	}

	/**
	 * Adds layers to gob in a fixed order: the base tinted with baseColor, the kit's shading if it
	 * has one, the pattern tinted with patternColor if patternId is 0 or more, and the accents
	 * tinted with accentColor if the kit has them. Colours get OR 0xff000000 to make them opaque.
	 * The base sprite is returned, or null if the kit is missing. A single-image kit or cloth gets
	 * only an untinted base sprite.
	 */
	GameSprite addSprites(GameObject gob, float scale)
	{

		Kit k = getKitById(kitId);

		if (k == null)
		{
			System.out.println("kit == null" + "=" + kitId);
			return null;
		}

		GameSprite sprite = null;
		if (!k.singleImage && !singleImage)
		{
			try
			{

				sprite = new GameSprite(k.baseSpriteId, 0, 20);
				sprite.setScale(scale, scale);
				Color c;
				if ((c = Color.getColorById(baseColor)) != null)
				{
					sprite.setColor(0xff000000 | c.color);
				}
				else
				{
					Tools.println("kitid");
					Tools.println(kitId);

					Tools.println("itemid");
					Tools.println(itemId);
					Tools.println("no base color= " + baseColor);
				}

				gob.addProperty(sprite);

				GameSprite layer;

				if (k.shadingSpriteId >= 0)
				{
					layer = new GameSprite(k.shadingSpriteId, 0, 20);
					layer.setScale(scale, scale);
					gob.addProperty(layer);
				}

				if (patternId >= 0)
				{
					layer = new GameSprite(k.getPatternSpriteId(patternId), 0, 20);
					layer.setScale(scale, scale);

					if ((c = Color.getColorById(patternColor)) != null)
					{
						layer.setColor(0xff000000 | c.color);
					}
					else
					{
						Tools.dprintln("no patternColor color= " + patternColor);
					}

					gob.addProperty(layer);

				}

				if (k.accentsBaseSpriteId >= 0)
				{
					layer = new GameSprite(k.accentsBaseSpriteId, 0, 20);
					layer.setScale(scale, scale);
					if ((c = Color.getColorById(accentColor)) != null)
					{
						layer.setColor(0xff000000 | c.color);
					}
					else
					{
						Tools.dprintln("no accentColor color= " + accentColor);
					}
					gob.addProperty(layer);
				}
			}
			catch (Exception e)
			{
				// Layers already added before a failure stay on gob.
				Tools.debugPrintStack(e);
			}
		}
		else
		{
			sprite = new GameSprite(k.baseSpriteId, 0, 20);
			sprite.setScale(scale, scale);
			gob.addProperty(sprite);
		}

		return sprite;
	}

	/**
	 * Attributes are copied into a new array rather than shared; a null source array leaves dst's
	 * attributes untouched.
	 */
	Cloth createCopy(Cloth dst)
	{
		if (dst == null)
			dst = new Cloth();

		dst.itemId = itemId;

		dst.kitId = kitId;

		if (attributes != null)
		{
			dst.attributes = new short[attributes.length];

			for (int i = 0; i < dst.attributes.length; i++)
			{
				dst.attributes[i] = attributes[i];
			}
		}

		dst.patternId = patternId;

		dst.baseColor = baseColor;
		dst.patternColor = patternColor;
		dst.accentColor = accentColor;
		
		dst.singleImage= singleImage;
		
		return dst;
	}

	/**
	 * Keeps the candidates this cloth has, in their original order, for example [3, 7, 9] with
	 * only 7 present gives [7]; returns null when none match.
	 */
	short[] getAttributes(short[] atrrs)
	{
		short[] res;

		short[] helper = new short[atrrs.length];
		int count = 0;

		for (int i = 0; i < atrrs.length; i++)
		{
			if (hasAttribute(atrrs[i]))
			{
				helper[count] = atrrs[i];
				count++;
			}
		}

		if (count > 0)
		{
			res = new short[count];

			for (int i = 0; i < count; i++)
				res[i] = helper[i];

		}
		else
			res = null;

		return res;
	}

	short getBaseSprite()
	{
		Kit kit = getKitById(kitId);

		if (kit != null)
			return kit.baseSpriteId;

		return (short) -1;
	}

	public int getHangerSprite()
	{
		return getBaseSprite();
	}

	Kit getKit()
	{
		return getKitById(kitId);
	}

	public byte getLayer()
	{
		Kit kit = getKit();

		if (kit != null)
			return kit.layer;

		return (byte) 0;
	}

	boolean hasAttribute(int attr)
	{
		// Sources are checked in this order: own attributes, kit, kit pattern (only when patternId
		// is 0 or more), then the base, pattern and accent colours; any match gives true.
		boolean is = true;

		if (!isInArray(attributes, attr))
		{
			Kit k = getKitById(kitId);
			if (k == null || k != null && !k.hasAttribute(attr))
			{
				if (patternId < 0 || k == null || !k.hasPatternAttribute(patternId, attr))
				{
					Color c;
					if ((c = Color.getColorById(baseColor)) == null || c != null && !c.hasAttribute(attr))
					{
						if ((c = Color.getColorById(patternColor)) == null || c != null && !c.hasAttribute(attr))
						{
							if ((c = Color.getColorById(accentColor)) == null || c != null && !c.hasAttribute(attr))
								is = false;
						}
					}
				}
			}
		}

		return is;
	}

	boolean hasCancels(int kid)
	{

		Kit k = getKitById(kitId);
		return k != null && k.hasCancels(kid);
	}

	public boolean isCustom()
	{
		return (itemId & FLAG_CUSTOM) != 0;
	}

	public boolean isCustomClothReady()
	{
		return this.kitId != -1;
	}

	void load(DataInputStream dis)
	{
		try
		{
			// readShort sign-extends, so a bottom id 0x8005 is stored as -32763 but still has bit
			// 15 set and masks to 5.
			itemId = dis.readShort();

			Tools.println("itemId");
			Tools.println(itemId);
			Tools.println(itemId & 0xfff);

			kitId = dis.readShort();

			Tools.println("kitId");
			Tools.println(kitId);
			Tools.println(kitId & 0xfff);
			
			singleImage = dis.readByte()>0;
			
			// Single-image records stop here, so their pattern and colours keep the default -1.
			if(!singleImage)
			{
				patternId = dis.readByte();
				baseColor = dis.readShort();
				patternColor = dis.readShort();
				accentColor = dis.readShort();
			}

		}
		catch (Exception e)
		{

		}
	}

	/**
	 * The saved layout differs from the resource layout: ids are ints and singleImage comes last,
	 * in the same order that saveRms writes them.
	 */
	public void loadRms(DataInputStream dis)
	{

		try
		{
			itemId = dis.readInt();
			kitId = dis.readInt();
			patternId = dis.readByte();
			baseColor = dis.readShort();
			patternColor = dis.readShort();
			accentColor = dis.readShort();
			singleImage = dis.readBoolean();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void saveRms(DataOutputStream dos)
	{

		try
		{
			dos.writeInt(itemId);
			dos.writeInt(kitId);
			dos.writeByte(patternId);
			dos.writeShort(baseColor);
			dos.writeShort(patternColor);
			dos.writeShort(accentColor);
			dos.writeBoolean(singleImage);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
