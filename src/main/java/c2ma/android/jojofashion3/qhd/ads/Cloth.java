/*
 * Describes one clothing item and the static catalogs it is looked up in. An itemId or kitId packs
 * an index into its low 12 bits alongside type flags: FLAG_BOTTOM for type 2, FLAG_SHOES for type
 * 3, neither for type 1, and FLAG_CUSTOM to select Closet.customClothes instead of the loaded
 * catalog. loadClothes fills kits and clothes from binary resources, and addSprites stacks tinted
 * sprites from the cloth's kit onto a GameObject. Attribute checks combine the cloth, its kit, its
 * pattern and its colors.
 */
package c2ma.android.jojofashion3.qhd.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Cloth
{
	public static final int FLAG_CUSTOM = (1 << 13);

	public static final int FLAG_SHOES = (1 << 14);

	public static final int FLAG_BOTTOM = (1 << 15);

	public int itemId;

	public byte patternId = -1;

	public short baseColor = -1;

	public short patternColor = -1;

	public short accentColor = -1;

	public boolean singleImage;

	public int kitId = 0;

	public short[] attributes;

	public static Cloth[][][] clothes;

	public static Kit[][][] kits;

	public static void destroy()
	{
		clothes = null;
		kits = null;
	}

	public static Cloth getClothById(int id)
	{
		// The low 12 bits give the index, 0 to 4095. For example, id 0x8007 keeps 7 and, since it
		// has FLAG_BOTTOM, reads clothes[0][2][7].
		short i = (short) ((short) id & 0xfff);
		Cloth arr[][] = clothes[0];

		if ((id & FLAG_CUSTOM) != 0)
		{
			arr = Closet.customClothes;
		}
		// Bottom is tested before shoes, so an id carrying both flags resolves to row 2.
		if ((id & FLAG_BOTTOM) != 0)
		{
			return getClothById((Cloth[]) (arr[2]), i);
		}
		else if ((id & FLAG_SHOES) != 0)
		{
			return getClothById((Cloth[]) (arr[3]), i);
		}
		return getClothById((Cloth[]) (arr[1]), i);
	}

	public static Cloth getClothById(Cloth[] cloth, short id)
	{
		Cloth returnCloth = null;
		if (cloth != null)
		{
			id = (short) (id & 0xfff);
			// An index past the end is logged and yields null, as does a null array.
			if (id >= cloth.length)
			{
				Tools.println("get cloth id > array.length");
				Tools.println(id);
				Tools.println(cloth.length);
			}
			else
			{
				returnCloth = cloth[id];
			}
		}
		return returnCloth;
	}

	public static int getGender(int kitId)
	{
		// Returns the same 1, 2 or 3 type code as getTypeAndGender.
		return Cloth.getTypeAndGender(kitId);
	}

	public static Kit getKitById(int id)
	{
		int maskedId = id;
		try
		{
			Tools.println("get kit id=");
			Tools.println(id);
			int type = 1;
			// Shoes is tested after bottom here, so a kit id with both flags maps to type 3.
			if ((id & FLAG_BOTTOM) != 0)
			{
				type = 2;
			}
			if ((id & FLAG_SHOES) != 0)
			{
				type = 3;
			}
			maskedId = id & 0xfff;
			Tools.println("get kit type=");
			Tools.println(type);
			Tools.println("array size=");
			Tools.println(kits[0][type].length);
			// Any failure, such as an index beyond the kit array or kits not yet loaded, is caught
			// and logged, and the method returns null.
			return kits[0][type][maskedId];

		}
		catch (Exception e)
		{
			Tools.println("error kit id=");
			Tools.println(maskedId);
			Tools.println(id);
			Tools.debugPrintStack(e);
		}
		return null;
	}

	public static int getType(int kitId)
	{
		// The 0x1f mask leaves the type codes 1 to 3 unchanged.
		return getTypeAndGender(kitId) & 0x1f;
	}

	public static int getTypeAndGender(int kitId)
	{
		if ((kitId & FLAG_BOTTOM) != 0)
		{
			return 2;
		}
		else
		{
			if ((kitId & FLAG_SHOES) != 0)
			{
				return 3;
			}
			return 1;
		}
	}

	public static boolean isInArray(short[] arr, int elem)
	{
		// A null array counts as not containing the element.
		boolean val = false;
		if (arr != null)
		{
			for (int i = 0; i < arr.length; i++ )
			{
				if (arr[i] == elem)
				{
					return true;
				}
			}
		}
		return val;
	}

	public static void loadClothes()
	{
		// Only one catalog, at index 0, is loaded. Its type rows 1 to 3 match the flag-derived
		// types, and row 0 stays null.
		kits = new Kit[1][4][];
		kits[0][1] = loadKits("ClothingItems_Female_Shirts_Kits");
		kits[0][2] = loadKits("ClothingItems_Female_Pants_Kits");
		kits[0][3] = loadKits("ClothingItems_Female_Shoes_Kits");
		clothes = new Cloth[1][4][];
		clothes[0][1] = loadClothes("ClothingItems_Female_Shirts");
		clothes[0][2] = loadClothes("ClothingItems_Female_Pants");
		clothes[0][3] = loadClothes("ClothingItems_Female_Shoes");
	}

	public static Cloth[] loadClothes(String fileName)
	{
		Cloth[] cloth = null;
		DataInputStream in = GameResourceMgr.loadBin(fileName + ".bin");
		try
		{
			// The layout is a short count, then that many cloth records read by load. Because load
			// swallows its own read errors, a short record leaves default values instead of
			// aborting, while a failure here returns null for the whole file.
			short size = in.readShort();

			Tools.println("clothes size ");
			Tools.println(size);
			cloth = new Cloth[size];
			for (int i = 0; i < size; i++ )
			{
				cloth[i] = new Cloth();
				cloth[i].load(in);
			}
			in.close();
		}
		catch (Exception e)
		{
			Tools.println("ERROR loading clothes ");
			Tools.println(fileName);
			e.printStackTrace();
			cloth = null;
		}
		return cloth;
	}

	public static Kit[] loadKits(String fileName)
	{
		Kit[] kit = null;
		DataInputStream in = GameResourceMgr.loadBin(fileName + ".bin");
		try
		{
			// Same layout as loadClothes: a short count, then that many kit records. Any exception
			// returns null.
			short size = in.readShort();
			Tools.println("kits size ");
			Tools.println(size);
			kit = new Kit[size];
			for (int i = 0; i < size; i++ )
			{
				kit[i] = new Kit();
				kit[i].load( in);
			}
			in.close();
		}
		catch (Exception e)
		{
			Tools.println("ERROR loading kits ");
			Tools.println(fileName);
			e.printStackTrace();
			kit = null;
		}
		return kit;
	}

	GameSprite addSprites(GameObject parent)
	{
		return addSprites(parent, 1f);
	}

	GameSprite addSprites(GameObject parent, float scale)
	{

		// Without a kit, nothing is added and null is returned.
		Kit kit = Cloth.getKitById(kitId);
		if (kit == null)
		{
			System.out.println("kit == null =" + kitId);
			return null;
		}
		GameSprite sprite = null;
		// Single-image items get one untinted base sprite, whichever flag requested it.
		if (kit.singleImage || singleImage)
		{
			sprite = new GameSprite(kit.baseSpriteId, 0, 20);
			sprite.setScale(scale, scale);
			parent.addProperty(sprite);
			return sprite;
		}
		else
		{
			try
			{
				sprite = new GameSprite(kit.baseSpriteId, 0, 20);
				sprite.setScale(scale, scale);
				Color sprC = Color.getColorById(baseColor);
				if( sprC != null )
				{
					// OR-ing in 0xff000000 forces full opacity, whatever the color's top byte
					// holds.
					sprite.setColor(sprC.color | 0xff000000);
				}else
				{
					Tools.println("kitid");
					Tools.println(kitId);
					Tools.println("itemid");
					Tools.println(itemId);
					Tools.println("no base color= " + baseColor);
				}
				parent.addProperty(sprite);

				// the base sprite is returned, the extra layers are only added to the parent
				if (kit.shadingSpriteId >= 0)
				{
					// Optional layers follow in a fixed order: shading untinted, then pattern and
					// accent tinted. A negative sprite id or patternId skips its layer, and an
					// exception part-way is logged, keeping the layers already added.
					GameSprite layer = new  GameSprite(kit.shadingSpriteId, 0, 20);
					layer.setScale(scale, scale);
					parent.addProperty(layer);
				}

				if (patternId >= 0)
				{
					GameSprite layer = new  GameSprite(kit.getPatternSpriteId(patternId), 0, 20);
					layer.setScale(scale, scale);
					sprC = Color.getColorById(patternColor);
					if( sprC != null)
					{
						layer.setColor(sprC.color | 0xff000000);
					}else
					{
						Tools.dprintln("no patternColor color= " + patternColor);
					}
					parent.addProperty(layer);
				}
				
				if( kit.accentsBaseSpriteId >= 0 )
				{
					GameSprite layer = new  GameSprite(kit.accentsBaseSpriteId, 0, 20);
					layer.setScale(scale, scale);
					sprC = Color.getColorById(accentColor);
					if( sprC  != null)
					{
						layer.setColor(sprC.color | 0xff000000);
					}else
					{
						Tools.dprintln("no accentColor color= " + accentColor);
					}
					parent.addProperty(layer);
				}
			}
			catch (Exception e)
			{
				Tools.debugPrintStack(e);
			}
		}

		return sprite;
	}

	Cloth createCopy(Cloth clone)
	{
		if (clone == null)
		{
			clone = new Cloth();
		}
		// attributes is copied into a new array. When this cloth has none, a reused clone keeps
		// its own.
		clone.itemId = itemId;
		clone.kitId = kitId;
		if (attributes != null)
		{
			clone.attributes = new short[attributes.length];
			for (int i = 0; i < clone.attributes.length; i++ )
			{
				clone.attributes[i] = attributes[i];
			}
		}
		clone.patternId = patternId;
		clone.baseColor = baseColor;
		clone.patternColor = patternColor;
		clone.accentColor = accentColor;
		clone.singleImage = singleImage;

		return clone;
	}

	short[] getAttributes(short[] attrs)
	{
		short[] kitattrs = null;
		// Keeps the attrs this cloth has, in their input order. For example, attrs {4, 9, 12} with
		// only 9 present returns {9}, and no match returns null rather than an empty array.
		short[] finalattrs = new short[attrs.length];
		int kitAttrCount = 0;
		for (int i = 0; i < attrs.length; i++ )
		{
			if (hasAttribute(attrs[i]))
			{
				finalattrs[kitAttrCount] = attrs[i];
				kitAttrCount++;
			}
		}
		if (kitAttrCount > 0)
		{
			kitattrs = new short[kitAttrCount];
			for (int i = 0; i < kitAttrCount; i++ )
			{
				kitattrs[i] = finalattrs[i];
			}
		}
		return kitattrs;
	}

	short getBaseSprite()
	{
		Kit k = getKitById(kitId);
		if (k != null)
		{
			return k.baseSpriteId;
		}
		// -1 means the kit could not be found.
		return -1;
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
		{
			return kit.layer;
		}
		return 0;
	}

	boolean hasAttribute(int attr)
	{
		boolean result = true;

		// Checks run in order: the cloth's own attributes, then the kit, then the kit's pattern
		// when patternId is not negative, then the base, pattern and accent colors. Any hit
		// returns true.
		if (isInArray(attributes, attr))
		{
			return true;
		}

		Kit kit = getKit();

		if ((kit != null && kit.hasAttribute(attr)) || (kit != null && patternId >= 0 && kit.hasPatternAttribute(patternId, attr)))
		{
			return true;
		}

		Color c = Color.getColorById(baseColor);

		if (!(c != null && c.hasAttribute(attr)) && !((c = Color.getColorById(patternColor)) != null && c.hasAttribute(attr))
				&& !((c = Color.getColorById(accentColor)) != null && c.hasAttribute(attr)))
		{
			result = false;
		}

		return result;
	}

	boolean hasCancels(int attr)
	{
		Kit kit = getKitById(kitId);
		// False when the kit cannot be found.
		return kit != null && kit.hasCancels(attr);
	}

	public boolean isCustom()
	{
		return (itemId & FLAG_CUSTOM) != 0;
	}

	public boolean isCustomClothReady()
	{
		// resetCustomCloth sets kitId to -1 for defaults, which this reads as not ready.
		return kitId != -1;
	}

	void load(DataInputStream stream)
	{
		try
		{
			// readShort sign-extends, so an id with FLAG_BOTTOM set arrives negative (0x8007
			// becomes -32761). Bits 0 to 15, which the masks and flag tests read, are unchanged.
			itemId = stream.readShort();

			Tools.println("itemId");
			Tools.println(itemId);
			Tools.println(itemId & 0xfff);
			kitId = stream.readShort();

			Tools.println("kitId");
			Tools.println(kitId);
			Tools.println(kitId & 0xfff);

			singleImage = stream.readByte() > 0;
			// Single-image records stop after the flag byte, leaving pattern and colors at -1 on a
			// new cloth.
			if (!singleImage)
			{
				patternId = stream.readByte();

				baseColor = stream.readShort();

				patternColor = stream.readShort();

				accentColor = stream.readShort();
			}
		}
		catch (Exception e)
		{
		}
	}

	public void loadRms(DataInputStream in)
	{
		try
		{
			// A 16-byte record: int itemId, int kitId, byte patternId, three shorts for the base,
			// pattern and accent colors, then boolean singleImage. saveRms writes the same order.
			itemId = in.readInt();
			kitId = in.readInt();
			patternId = in.readByte();
			baseColor = in.readShort();
			patternColor = in.readShort();
			accentColor = in.readShort();
			singleImage = in.readBoolean();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void saveRms(DataOutputStream out)
	{
		try
		{
			// Must stay field-for-field in step with loadRms, which differs from the resource
			// layout read by load.
			out.writeInt(itemId);
			out.writeInt(kitId);
			out.writeByte(patternId);
			out.writeShort(baseColor);
			out.writeShort(patternColor);
			out.writeShort(accentColor);
			out.writeBoolean(singleImage);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
