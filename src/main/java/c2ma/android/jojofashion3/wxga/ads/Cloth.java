/*
 * Describes one clothing item and the static tables of catalog clothes and kits, indexed
 * [0][type], where 1, 2 and 3 are shirts, pants and shoes by the resources loaded. An id packs an
 * index into its low 12 bits and uses FLAG_CUSTOM, FLAG_SHOES and FLAG_BOTTOM to choose the table
 * and type, so getClothById and getKitById decode catalog and custom ids alike. addSprites turns a
 * cloth into tinted sprite layers from its kit, attributes are gathered from the cloth, its kit,
 * its pattern and its colors, and saveRms and loadRms persist one cloth in a fixed field order.
 */
package c2ma.android.jojofashion3.wxga.ads;

import static c2ma.android.jojofashion3.wxga.ads.Tools.debugPrintStack;
import static c2ma.android.jojofashion3.wxga.ads.Tools.dprintln;
import static c2ma.android.jojofashion3.wxga.ads.Tools.println;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Cloth {

	public static final int FLAG_CUSTOM = 0x2000;
	public static final int FLAG_SHOES = 0x4000;
	public static final int FLAG_BOTTOM = 0x8000;

	/**
	 * The outer index is always 0 here, because loadClothes allocates a single set.
	 */
	public static Cloth[][][] clothes;
	public static Kit[][][] kits;

	public short accentColor = -1;
	public short[] attributes;
	public short baseColor = -1;
	public int itemId;
	public int kitId;
	public byte patternId = -1;
	public short patternColor = -1;
	public boolean singleImage;

	public static void destroy() {
		clothes = null;
		kits = null;
	}

	public static Cloth getClothById(int id) {
		// The low 12 bits are the index, allowing up to 4095; for example, 0xA005 selects custom
		// pants (bottom flag) at index 5.
		int clothId = id & 0xFFF;
		Cloth[][] cls = Cloth.clothes[0];
		if ((id & FLAG_CUSTOM) != 0)
			cls = Closet.customClothes;
		// Bottom is tested before shoes, so an id carrying both flags resolves as pants; with
		// neither flag, the id is a shirt.
		if ((id & FLAG_BOTTOM) != 0)
			return getClothById(cls[2], (short) clothId);
		if ((id & FLAG_SHOES) != 0)
			return getClothById(cls[3], (short) clothId);
		return getClothById(cls[1], (short) clothId);
	}

	/**
	 * Masks again so that flag bits in the id are ignored; an index past the end is logged and
	 * yields null.
	 */
	public static Cloth getClothById(Cloth[] array, short id) {
		if (array == null)
			return null;
		int clothId = id & 0xFFF;
		if (clothId >= array.length) {
			println("get cloth id > array.length");
			println(clothId);
			println(array.length);
		} else
			return array[clothId];
		return null;
	}

	/**
	 * Returns the same value as getTypeAndGender, a type from 1 to 3.
	 */
	public static int getGender(int id) {
		return Cloth.getTypeAndGender(id);
	}

	/**
	 * Kits always come from the catalog table, since FLAG_CUSTOM is masked off. Any failure, such
	 * as a bad index, is logged and returns null.
	 */
	public static Kit getKitById(int id) {
		int kitId = id;
		try {
			println("get kit id=");
			println(id);
			int type = 1;
			if ((id & FLAG_BOTTOM) != 0)
				type = 2;
			if ((id & FLAG_SHOES) != 0)
				type = 3;
			kitId = id & 0xFFF;
			println("get kit type=");
			println(type);
			println("array size=");
			println(kits[0][type].length);
			return kits[0][type][kitId];
		} catch (Exception e) {
			println("error kit id=");
			println(kitId);
			println(id);
			debugPrintStack(e);
		}
		return null;
	}

	public static int getType(int id) {
		// The 0x1F mask leaves the values 1 to 3 unchanged.
		return Cloth.getTypeAndGender(id) & 0x1F;
	}

	public static int getTypeAndGender(int id) {
		if ((id & FLAG_BOTTOM) != 0)
			return 2;
		if ((id & FLAG_SHOES) != 0)
			return 3;
		return 1;
	}

	/**
	 * Linear scan; a null array counts as not containing the value.
	 */
	public static boolean isInArray(short[] array, int value) {
		if (array == null)
			return false;

		for (int i = 0; i < array.length; i++)
			if (array[i] == value)
				return true;
		return false;
	}

	/**
	 * Replaces both static tables, leaving type slot 0 null in each.
	 */
	public static void loadClothes() {
		kits = new Kit[1][4][];
		kits[0][1] = loadKits("ClothingItems_Female_Shirts_Kits");
		kits[0][2] = loadKits("ClothingItems_Female_Pants_Kits");
		kits[0][3] = loadKits("ClothingItems_Female_Shoes_Kits");

		clothes = new Cloth[1][4][];
		clothes[0][1] = loadClothes("ClothingItems_Female_Shirts");
		clothes[0][2] = loadClothes("ClothingItems_Female_Pants");
		clothes[0][3] = loadClothes("ClothingItems_Female_Shoes");
	}

	/**
	 * Reads a short count, then that many cloth records. An exception outside the per-record reads
	 * returns null instead of a partial array; record read errors are absorbed by load.
	 */
	public static Cloth[] loadClothes(String res) {
		Cloth clothes[] = null;
		DataInputStream dis = GameResourceMgr.loadBin(res + ".bin");

		try {
			short size = dis.readShort();
			println("clothes size ");
			println(size);
			clothes = new Cloth[size];
			for (int i = 0; i < size; i++) {
				clothes[i] = new Cloth();
				clothes[i].load(dis);
			}
			dis.close();
		} catch (Exception e) {
			println("ERROR loading clothes ");
			println(res);
			e.printStackTrace();
			clothes = null;
		}
		return clothes;
	}

	/**
	 * Reads a short count, then that many kit records; an exception returns null instead of a
	 * partial array.
	 */
	public static Kit[] loadKits(String res) {
		Kit kits[] = null;
		DataInputStream dis = GameResourceMgr.loadBin(res + ".bin");

		try {
			short size = dis.readShort();
			println("kits size ");
			println(size);
			kits = new Kit[size];
			for (int i = 0; i < size; i++) {
				kits[i] = new Kit();
				kits[i].load(dis);
			}
			dis.close();
		} catch (Exception e) {
			println("ERROR loading kits ");
			println(res);
			e.printStackTrace();
			kits = null;
		}
		return kits;
	}

	GameSprite addSprites(GameObject obj) {
		return addSprites(obj, 1);
	}

	/**
	 * For a layered item, adds a tinted base, then optional shading, pattern and accent layers in
	 * that order, all at the same scale. A kit or cloth marked singleImage gets only the untinted
	 * base. Tints force full alpha by ORing in 0xFF000000. Returns the base sprite, or null when
	 * the kit is missing.
	 */
	GameSprite addSprites(GameObject obj, float scale) {
		Kit kit = getKitById(kitId);
		if (kit == null) {
			System.out.println("kit == null =" + kitId);
			return null;
		}
		GameSprite base = null;
		if (!kit.singleImage && !singleImage) {
			try {
				base = new GameSprite(kit.baseSpriteId, 0, 20);
				base.setScale(scale, scale);
				Color color = Color.getColorById(baseColor);
				if (color != null)
					base.setColor(color.color | 0xFF000000);
				else {
					println("kitid");
					println(kitId);
					println("itemid");
					println(itemId);
					println("no base color= " + baseColor);
				}
				obj.addProperty(base);
				// A negative sprite id means the kit has no such layer.
				if (kit.shadingSpriteId >= 0)
					obj.addProperty(new GameSprite(kit.shadingSpriteId, 0, 20)
							.setScale(scale, scale));
				if (patternId >= 0) {
					GameSprite layer = new GameSprite(kit.getPatternSpriteId(patternId), 0, 20);
					layer.setScale(scale, scale);
					color = Color.getColorById(patternColor);
					if (color != null)
						layer.setColor(color.color | 0xFF000000);
					else
						dprintln("no patternColor color= " + patternColor);
					obj.addProperty(layer);
				}
				if (kit.accentsBaseSpriteId >= 0) {
					GameSprite layer = new GameSprite(kit.accentsBaseSpriteId, 0, 20);
					layer.setScale(scale, scale);
					color = Color.getColorById(accentColor);
					if (color != null)
						layer.setColor(color.color | 0xFF000000);
					else
						dprintln("no accentColor color= " + accentColor);
					obj.addProperty(layer);
				}
			} catch (Exception e) {
				debugPrintStack(e);
			}
		} else {
			base = new GameSprite(kit.baseSpriteId, 0, 20);
			base.setScale(scale, scale);
			obj.addProperty(base);
		}
		return base;
	}

	/**
	 * Copies every field into obj, or into a new Cloth; attributes get a fresh array so the copy
	 * does not share it.
	 */
	Cloth createCopy(Cloth obj) {
		if (obj == null)
			obj = new Cloth();
		obj.itemId = this.itemId;
		obj.kitId = this.kitId;
		if (attributes != null) {
			obj.attributes = new short[attributes.length];
			for (int i = 0; i < obj.attributes.length; i++)
				obj.attributes[i] = attributes[i];
		}
		obj.patternId = patternId;
		obj.baseColor = baseColor;
		obj.patternColor = patternColor;
		obj.accentColor = accentColor;
		obj.singleImage = singleImage;
		return obj;
	}

	/**
	 * Filters the given list down to the attributes this cloth has from any source, keeping input
	 * order, and returns null rather than an empty array when none match. Example: input {3, 7, 9}
	 * with only 7 present gives {7}.
	 */
	short[] getAttributes(short[] attributes_) {
		short[] tmpAttributes = new short[attributes_.length];
		int len = 0;
		for (int i = 0; i < attributes_.length; i++)
			if (hasAttribute(attributes_[i]))
				tmpAttributes[len++] = attributes_[i];
		if (len > 0) {
			short[] attr = new short[len];
			for (int i = 0; i < len; i++)
				attr[i] = tmpAttributes[i];

			return attr;
		}
		return null;
	}

	short getBaseSprite() {
		Kit kit = getKitById(kitId);
		if (kit != null)
			return kit.baseSpriteId;
		return -1;
	}

	public int getHangerSprite() {
		return getBaseSprite();
	}

	Kit getKit() {
		return getKitById(kitId);
	}

	public byte getLayer() {
		Kit kit = getKit();
		if (kit != null)
			return kit.layer;
		return 0;
	}

	/**
	 * Checks, in order, the cloth's own attributes, the kit, the kit's pattern when patternId >=
	 * 0, and then the base, pattern and accent colors; the first hit wins.
	 */
	boolean hasAttribute(int attrib) {
		if (!Cloth.isInArray(attributes, attrib)) {
			Kit kit = getKitById(kitId);
			if (kit != null && kit.hasAttribute(attrib))
				return true;
			if (kit != null && patternId >= 0 && kit.hasPatternAttribute(patternId, attrib))
				return true;
			Color color = Color.getColorById(baseColor);
			if (color != null && color.hasAttribute(attrib))
				return true;
			color = Color.getColorById(patternColor);
			if (color != null && color.hasAttribute(attrib))
				return true;
			color = Color.getColorById(accentColor);
			if (color != null && color.hasAttribute(attrib))
				return true;
			return false;
		}
		return true;
	}

	boolean hasCancels(int id) {
		Kit kit = getKitById(kitId);
		return kit != null && kit.hasCancels(id);
	}

	public boolean isCustom() {
		return (itemId & Cloth.FLAG_CUSTOM) != 0;
	}

	/**
	 * Custom clothes start with kitId -1 until a kit is chosen.
	 */
	public boolean isCustomClothReady() {
		return kitId != -1;
	}

	/**
	 * Catalog record: itemId and kitId as shorts, a singleImage byte, then the pattern and three
	 * colors only for layered items. readShort sign-extends, so an id with FLAG_BOTTOM set becomes
	 * negative, but the flag tests and the 0xFFF mask still work on it. Read errors are ignored
	 * and can leave fields partly filled.
	 */
	void load(DataInputStream dis) {
		try {
			itemId = dis.readShort();
			println("itemId");
			println(itemId);
			println(itemId & 0xFFF);
			kitId = dis.readShort();
			println("kitId");
			println(kitId);
			println(kitId & 0xFFF);
			singleImage = dis.readByte() > 0;
			if (!singleImage) {
				patternId = (byte) dis.readByte();
				baseColor = dis.readShort();
				patternColor = dis.readShort();
				accentColor = dis.readShort();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The field order must match saveRms exactly; ids are read here as full ints.
	 */
	public void loadRms(DataInputStream ds) {
		try {
			itemId = ds.readInt();
			kitId = ds.readInt();
			patternId = ds.readByte();
			baseColor = ds.readShort();
			patternColor = ds.readShort();
			accentColor = ds.readShort();
			singleImage = ds.readBoolean();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the same seven fields that loadRms reads, in the same order.
	 */
	public void saveRms(DataOutputStream ds) {
		try {
			ds.writeInt(itemId);
			ds.writeInt(kitId);
			ds.writeByte(patternId);
			ds.writeShort(baseColor);
			ds.writeShort(patternColor);
			ds.writeShort(accentColor);
			ds.writeBoolean(singleImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
