/*
 * Describes one clothing item by item id, kit id, pattern and three color ids, and keeps static
 * tables of catalog clothes and kits per type, loaded from the Shirts, Pants and Shoes resources.
 * Item ids pack a 12-bit index with flag bits: 8192 custom, 32768 for type 2 and 16384 for type 3.
 * The lookups decode these bits to choose a table and slot. A cloth draws itself by adding layered
 * sprites to an object. It answers attribute queries from its own list, then its kit, then its
 * colors.
 */
package c2ma.android.jojofashion3.wvga.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Array;

public class Cloth {
	public static final int FLAG_BOTTOM = 32768;
	public static final int FLAG_CUSTOM = 8192;

	public static final int FLAG_SHOES = 16384;
	/**
	 * Only row 0 and types 1 to 3 are filled; slot 0 stays null.
	 */
	public static Cloth[][][] clothes;
	public static Kit[][][] kits;

	public static void destroy() {
		clothes = null;
		kits = null;
	}

	public static Cloth getClothById(int clothId) {
		// Keeps the low 12 bits, so 40965 (32768 + 8192 + 5) gives index 5.
		short id = (short) (clothId & 4095);

		Cloth[][] clothes2 = clothes[0];
		// The custom bit switches to Closet.customClothes. The 32768 bit is tested before 16384,
		// so an id with both resolves as type 2.
		if ((clothId & 8192) != 0)
			clothes2 = Closet.customClothes;
		if ((clothId & 32768) != 0)
			return getClothById(clothes2[2], id);

		if ((clothId & 16384) != 0)
			return getClothById(clothes2[3], id);

		return getClothById(clothes2[1], id);
	}

	/**
	 * Returns null for a missing table or an index past the end. The id is masked again so callers
	 * may pass flagged ids.
	 */
	public static Cloth getClothById(Cloth[] clothes, short id) {
		Cloth cloth;
		if (clothes == null)
			cloth = null;
		else {
			id = (short) (id & 4095);
			int i = id;
			if (i >= clothes.length) {
				Tools.println("get cloth id > array.length");
				Tools.println(i);
				Tools.println(clothes.length);
				return null;
			}
			cloth = clothes[i];
		}

		return cloth;
	}

	public static int getGender(int clothId) {
		return getTypeAndGender(clothId);
	}

	/**
	 * Kits always come from kits[0], and the custom bit is ignored. Here 16384 is tested after
	 * 32768 and wins. Any failure, such as a missing table or a bad index, is logged and yields
	 * null.
	 */
	public static Kit getKitById(int clothId) {
		Tools.println("get kit id=");
		Tools.println(clothId);
		Kit kit = null;
		int i = clothId;
		try {
			int type;
			type = 1;
			if ((clothId & 32768) != 0)
				type = 2;

			if ((clothId & 16384) != 0)
				type = 3;
			i = clothId & 4095;
			Tools.println("get kit type=");
			Tools.println(type);
			Tools.println("array size=");
			Tools.println(kits[0][type].length);

			kit = kits[0][type][i];
		} catch (Exception e) {
			Tools.println("error kit id=");
			Tools.println(i);
			Tools.println(clothId);
			Tools.debugPrintStack(e);
			kit = null;
		}
		return kit;
	}

	public static int getType(int clothId) {
		// Masking with 31 leaves the values 1 to 3 unchanged.
		return 31 & getTypeAndGender(clothId);
	}

	/**
	 * Returns 1, 2 or 3, with the 32768 bit taking precedence over 16384.
	 */
	public static int getTypeAndGender(int clothId) {
		int i = 1;
		if ((clothId & 32768) != 0)
			i = 2;
		else if ((clothId & 16384) != 0)
			i = 3;

		return i;
	}

	/**
	 * A null array gives false, and the whole array is scanned.
	 */
	public static boolean isInArray(short[] shortArray, int value) {
		boolean bool = false;
		if (shortArray != null)
			for (int i = 0; i < shortArray.length; i++)
				if (shortArray[i] == value)
					bool = true;
		return bool;
	}

	public static void loadClothes() {
		// Kits are loaded before clothes. A resource that fails to load leaves null in its slot,
		// and later lookups on it return null.
		kits = (Kit[][][]) Array.newInstance(Kit[].class, new int[] { 1, 4 });

		kits[0][1] = loadKits("ClothingItems_Female_Shirts_Kits");
		kits[0][2] = loadKits("ClothingItems_Female_Pants_Kits");
		kits[0][3] = loadKits("ClothingItems_Female_Shoes_Kits");

		clothes = ((Cloth[][][]) Array.newInstance(Cloth[].class, new int[] { 1, 4 }));
		clothes[0][1] = loadClothes("ClothingItems_Female_Shirts");
		clothes[0][2] = loadClothes("ClothingItems_Female_Pants");
		clothes[0][3] = loadClothes("ClothingItems_Female_Shoes");
	}

	/**
	 * Layout: a short count followed by that many cloth records.
	 */
	public static Cloth[] loadClothes(String name) {
		DataInputStream stream = GameResourceMgr.loadBin(name + ".bin");

		Cloth[] result;
		try {
			short s1 = stream.readShort();
			Tools.println("clothes size ");
			Tools.println(s1);
			result = new Cloth[s1];
			for (int i = 0; i < s1; i++) {
				result[i] = new Cloth();
				result[i].load(stream);
			}
			stream.close();
		} catch (Exception e) {

			Tools.println("ERROR loading clothes ");
			Tools.println(name);
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public static Kit[] loadKits(String name) {
		DataInputStream stream = GameResourceMgr.loadBin(name + ".bin");

		Kit[] result;
		try {
			short s1 = stream.readShort();
			Tools.println("kits size ");
			Tools.println(s1);
			result = new Kit[s1];
			for (int i = 0; i < s1; i++) {
				result[i] = new Kit();
				result[i].load(stream);
			}
			stream.close();
		} catch (Exception e) {
			Tools.println("ERROR loading kits ");
			Tools.println(name);
			e.printStackTrace();
			result = null;
		}

		return result;

	}

	public short[] attributes;
	public boolean singleImage;
	public int itemId;

	/**
	 * -1 marks a custom cloth with no kit chosen yet.
	 */
	public int kitId;

	/**
	 * A negative value means no pattern layer is drawn.
	 */
	public byte patternId = -1;
	public short baseColor = -1;

	public short patternColor = -1;

	public short accentColor = -1;

	GameSprite addSprites(GameObject object) {
		return addSprites(object, 1.0f);
	}

	/**
	 * Returns the base sprite, or null when the kit is missing. A color id that cannot be resolved
	 * is logged, and that layer is left untinted.
	 */
	GameSprite addSprites(GameObject object, float scale) {
		GameSprite sprite = null;
		Kit kit = getKit();
		if (kit == null) {
			System.out.println("kit == null =" + kitId);
			return null;
		}
		// Without a kit nothing is added. Single-image clothes get one untinted base sprite; others add
		// base, shading, pattern and accent layers in that order.
		if (kit.singleImage || singleImage) {
			sprite = new GameSprite(kit.baseSpriteId, 0, 20);
			sprite.setScale(scale, scale);
			object.addProperty(sprite);
		} else
			try {

				sprite = null;
				sprite = new GameSprite(kit.baseSpriteId, 0, 20);
				sprite.setScale(scale, scale);
				Color color = Color.getColorById(baseColor);
				if (color != null) {
					// The OR with 0xff000000 forces full alpha on the stored color.
					sprite.setColor(0xff000000 | color.color);
				} else {
					Tools.println("kitid");
					Tools.println(kitId);
					Tools.println("itemid");
					Tools.println(itemId);
					Tools.println("no base color= " + baseColor);
				}
				object.addProperty(sprite);

				if (kit.shadingSpriteId >= 0) {
					object.addProperty(new GameSprite(kit.shadingSpriteId, 0, 20).setScale(scale, scale));
				}
				if (patternId >= 0) {
					GameSprite sp2 = new GameSprite(kit.getPatternSpriteId(patternId), 0, 20);
					sp2.setScale(scale, scale);
					Color patternColor2 = Color.getColorById(patternColor);
					if (patternColor2 != null) {
						sp2.setColor(0xff000000 | patternColor2.color);
					} else {
						Tools.dprintln("no patternColor color= " + patternColor);
					}
					object.addProperty(sp2);
				}
				if (kit.accentsBaseSpriteId >= 0) {
					GameSprite sp2 = new GameSprite(kit.accentsBaseSpriteId, 0, 20);
					sp2.setScale(scale, scale);
					Color accentColor2 = Color.getColorById(accentColor);
					if (accentColor2 != null) {
						sp2.setColor(0xff000000 | accentColor2.color);
					} else {
						Tools.dprintln("no accentColor color= " + accentColor);
					}

					object.addProperty(sp2);
				}
			} catch (Exception e) {
				Tools.debugPrintStack(e);
			}
		return sprite;
	}

	Cloth createCopy(Cloth base) {
		Cloth copy = base;
		if (copy == null)
			copy = new Cloth();

		copy.itemId = this.itemId;
		copy.kitId = this.kitId;
		// The attribute array is copied element by element. When this has none, a reused base
		// keeps its own array.
		if (attributes != null) {
			copy.attributes = new short[attributes.length];
			for (int i = 0; i < copy.attributes.length; i++)
				copy.attributes[i] = attributes[i];
		}
		copy.patternId = this.patternId;
		copy.baseColor = this.baseColor;
		copy.patternColor = this.patternColor;
		copy.accentColor = this.accentColor;
		copy.singleImage = this.singleImage;

		return copy;
	}

	/**
	 * Filters the given ids down to those hasAttribute accepts, keeping their order. For example,
	 * {3, 7, 9} with only 7 matching gives {7}. Returns null rather than an empty array when
	 * nothing matches.
	 */
	short[] getAttributes(short[] stAttributes) {

		short[] temp = new short[stAttributes.length];
		int count = 0;

		for (int i = 0; i < stAttributes.length; i++) {
			if (hasAttribute(stAttributes[i])) {
				temp[count] = stAttributes[i];
				count++;
			}
		}

		short[] attributeReturn = null;
		if (count > 0) {
			attributeReturn = new short[count];
			for (int j = 0; j < count; j++)
				attributeReturn[j] = temp[j];
		}

		return attributeReturn;
	}

	short getBaseSprite() {
		Kit kit = getKitById(kitId);
		if (kit != null)
			return kit.baseSpriteId;
		// -1 when the kit cannot be found.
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
	 * Checks in order: own attribute list, kit, kit pattern (only when patternId >= 0), base
	 * color, pattern color, accent color. The first match returns true.
	 */
	boolean hasAttribute(int attributes) {
		boolean hasAttr = true;
		if (!isInArray(this.attributes, attributes)) {
			Kit kit = getKitById(kitId);
			if ((kit == null || !kit.hasAttribute(attributes))
					&& (patternId < 0 || kit == null || !kit.hasPatternAttribute(patternId, attributes))) {
				Color color = Color.getColorById(baseColor);
				if (color == null || !color.hasAttribute(attributes)) {
					color = Color.getColorById(patternColor);
					if (color == null || !color.hasAttribute(attributes)) {
						color = Color.getColorById(accentColor);
						if (color == null || !color.hasAttribute(attributes))
							hasAttr = false;
					}
				}
			}
		}
		return hasAttr;
	}

	boolean hasCancels(int attributes) {
		Kit kit = getKitById(kitId);
		return kit != null && kit.hasCancels(attributes);
	}

	public boolean isCustom() {
		// 0x2000 is the 8192 custom bit.
		return (0x2000 & this.itemId) != 0;
	}

	public boolean isCustomClothReady() {
		return this.kitId != -1;
	}

	/**
	 * Record layout: short item id, short kit id, byte single-image flag, then, only for
	 * multi-image items, a byte pattern and three short colors. Single-image records leave these
	 * at -1. readShort sign-extends, so an id with the 32768 bit becomes negative, yet the flag
	 * and 12-bit masks still decode it correctly. Errors are ignored and leave fields partly read.
	 */
	void load(DataInputStream dataStream) {
		try {
			itemId = dataStream.readShort();
			Tools.println("itemId");
			Tools.println(itemId);
			Tools.println(this.itemId & 0xFFF);
			kitId = dataStream.readShort();
			Tools.println("kitId");
			Tools.println(kitId);
			Tools.println(this.kitId & 0xFFF);
			singleImage = dataStream.readByte() > 0;

			if (!singleImage) {
				patternId = dataStream.readByte();
				baseColor = dataStream.readShort();
				patternColor = dataStream.readShort();
				accentColor = dataStream.readShort();
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Field order and widths must match saveRms: int ids, byte pattern, three short colors, then
	 * the boolean.
	 */
	public void loadRms(DataInputStream dataStream) {
		try {
			itemId = dataStream.readInt();
			kitId = dataStream.readInt();
			patternId = dataStream.readByte();
			baseColor = dataStream.readShort();
			patternColor = dataStream.readShort();
			accentColor = dataStream.readShort();
			singleImage = dataStream.readBoolean();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveRms(DataOutputStream stream) {
		try {
			stream.writeInt(itemId);
			stream.writeInt(kitId);
			stream.writeByte(patternId);
			stream.writeShort(baseColor);
			stream.writeShort(patternColor);
			stream.writeShort(accentColor);
			stream.writeBoolean(singleImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
