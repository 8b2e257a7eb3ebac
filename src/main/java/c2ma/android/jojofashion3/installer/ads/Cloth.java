/*
 * Loads clothing kits and items from binary resources into static tables and turns a cloth into
 * layered, tinted sprites. itemId packs a table index in its low 12 bits and flags in bits 13 to
 * 15 that choose custom clothes and the shirt, pants or shoes table. getClothById and getKitById
 * decode it, taking the custom rows from Closet.customClothes. A cloth's look comes from its kit,
 * found through kitId, plus a pattern and three colour ids, and hasAttribute searches all of
 * these. saveRms and loadRms store one cloth in a fixed field order.
 */
package c2ma.android.jojofashion3.installer.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Cloth {
	/**
	 * Indexed [0][type][index], with type 1 for shirts, 2 for pants and 3 for shoes; loadClothes
	 * fills only slot 0 of the first dimension and types 1 to 3.
	 */
	public static Cloth[][][] clothes;
	public static Kit[][][] kits;
	public static final int FLAG_CUSTOM = 1 << 13;
	public static final int FLAG_SHOES = 1 << 14;
	public static final int FLAG_BOTTOM = 1 << 15;

	public static void destroy() {
		clothes = null;
		kits = null;
	}

	public static Cloth getClothById(int itemId) {
		// The short cast keeps bit 15, but masking with 0xFFF after sign extension still gives the
		// plain index: 0x8003 becomes -32765, and -32765 & 0xFFF is 3.
		short id = (short)itemId;
		Cloth[][] clothType = clothes[0];

		if ((itemId & FLAG_CUSTOM) != 0) {
			clothType = Closet.customClothes;
		}
		// Bottom is tested before shoes, so an id with both bits set selects the pants row.
		if ((itemId & FLAG_BOTTOM) != 0) {
			return getClothById(clothType[2], (short)(id&0xFFF));
		}
		if ((itemId & FLAG_SHOES) != 0) {
			return getClothById(clothType[3], (short)(id&0xFFF));
		}
		return getClothById(clothType[1], (short)(id&0xFFF));
	}

	public static Cloth getClothById(Cloth[] c, short clothId) {
		if (c == null) {
			return null;
		}
		clothId &= 0xFFF;
		// Only the upper bound is checked, because the mask already keeps the index between 0 and
		// 4095.
		if (clothId >= c.length) {
			Tools.println("get cloth id > array.length");
			Tools.println(clothId);
			Tools.println(c.length);
			return null;
		}
		return c[clothId];
	}

	public static int getGender(int itemId) {
		int typeAndGender = getTypeAndGender(itemId);
		// Returns the same value as getTypeAndGender, which is 1, 2 or 3.
		return typeAndGender;
	}

	public static Kit getKitById(int itemId) {
		int id = itemId;
		try {
			Tools.println("get kit id=");
			Tools.println(itemId);
			int type = 1;
			// The shoes test runs second, so it wins when both bits are set; a kitId of -1 has
			// every flag bit set and resolves to type 3 and index 4095.
			if ((itemId & FLAG_BOTTOM) != 0) {
				type = 2;
			}
			if ((itemId & FLAG_SHOES) != 0) {
				type = 3;
			}
			id = itemId & 0xFFF;
			Tools.println("get kit type=");
			Tools.println(type);
			Tools.println("array size=");
			Tools.println(kits[0][type].length);
			// Any failure, such as tables not yet loaded or an index past the end, is caught and
			// gives null.
			return kits[0][type][id];
		} catch (Exception e) {
			Tools.println("error kit id=");
			Tools.println(id);
			Tools.println(itemId);
			Tools.debugPrintStack(e);
			return null;
		}
	}

	public static int getType(int itemId) {
		int typeAndGender = getTypeAndGender(itemId);
		// The values 1 to 3 pass the 0x1F mask unchanged.
		return typeAndGender&0x1F;
	}

	public static int getTypeAndGender(int itemId) {
		int ret = 1;
		if ((itemId & FLAG_BOTTOM) != 0) {
			ret = 2;
		} else if ((itemId & FLAG_SHOES) != 0) {
			ret = 3;
		}
		return ret;
	}

	public static boolean isInArray(short[] a, int val) {
		boolean ret = false;
		if (a != null) {
			for (int i = 0; i < a.length; i++) {
				if (a[i] == val) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	public static void loadClothes() {
		// Kits are loaded before clothes, and a file that fails to read leaves its row null.
		kits = new Kit[1][4][];
		kits[0][1] = loadKits("ClothingItems_Female_Shirts_Kits");
		kits[0][2] = loadKits("ClothingItems_Female_Pants_Kits");
		kits[0][3] = loadKits("ClothingItems_Female_Shoes_Kits");
		clothes = new Cloth[1][4][];
		clothes[0][1] = loadClothes("ClothingItems_Female_Shirts");
		clothes[0][2] = loadClothes("ClothingItems_Female_Pants");
		clothes[0][3] = loadClothes("ClothingItems_Female_Shoes");
	}

	public static Cloth[] loadClothes(String filename) {
		DataInputStream in = GameResourceMgr.loadBin(filename + ".bin");
		int i;
		short count;
		Cloth[] clothes = null;
		try {
			count = in.readShort();
			Tools.println("clothes size ");
			Tools.println(count);
			clothes = new Cloth[count];
			for (i=0; i<count; i++) {
				clothes[i] = new Cloth();
				clothes[i].load(in);
			}
			// The stream is closed only when every record was read.
			in.close();
		} catch (Exception e) {
			Tools.println("ERROR loading clothes ");
			Tools.println(filename);
			e.printStackTrace();
			clothes = null;
		}
		return clothes;
	}

	public static Kit[] loadKits(String filename) {
		DataInputStream in = GameResourceMgr.loadBin(filename + ".bin");
		int i;
		short count;
		Kit[] kits = null;
		try {
			count = in.readShort();
			Tools.println("kits size ");
			Tools.println(count);
			kits = new Kit[count];
			for (i=0; i<count; i++) {
				kits[i] = new Kit();
				kits[i].load(in);
			}
			in.close();
		} catch (Exception e) {
			Tools.println("ERROR loading kits ");
			Tools.println(filename);
			e.printStackTrace();
			kits = null;
		}
		return kits;
	}

	public int itemId;
	public int kitId;
	public short[] attributes;
	public byte patternId = -1;
	public short baseColor = -1;
	public short patternColor = -1;
	public short accentColor = -1;

	public boolean singleImage;


	GameSprite addSprites(GameObject gameObj) {
		return addSprites(gameObj, 1f);
	}

	GameSprite addSprites(GameObject gameObj, float scale) {
		GameSprite gs = null;
		Kit kit = getKitById(kitId);
		if (kit == null) {
			System.out.println("kit == null =" + kitId);
			return gs;
		}
		// A single-image cloth or kit gets just the untinted base sprite. Otherwise the base,
		// shading, pattern and accent sprites are added in that order, each with the same scale.
		if (kit.singleImage || singleImage) {
			gs = new GameSprite(kit.baseSpriteId, 0, 20);
			gs.setScale(scale, scale);
			gameObj.addProperty(gs);
		} else {
			try {
				gs = new GameSprite(kit.baseSpriteId, 0, 20);
				gs.setScale(scale, scale);
				Color c = Color.getColorById(baseColor);
				if (c != null) {
					// OR-ing with 0xFF000000 forces the alpha byte to full, so any alpha in the
					// colour table is ignored.
					gs.setColor(c.color|0xFF000000);
				} else {
					Tools.println("kitid");
					Tools.println(kitId);
					Tools.println("itemid");
					Tools.println(itemId);
					Tools.println("no base color= " + baseColor);
				}
				gameObj.addProperty(gs);
				if (kit.shadingSpriteId >= 0) {
					GameSprite addedGs = new GameSprite(kit.shadingSpriteId, 0, 20);
					addedGs.setScale(scale, scale);
					gameObj.addProperty(addedGs);
				}
				// A patternId of -1 means no pattern layer is added.
				if (patternId >= 0) {
					GameSprite addedGs = new GameSprite(kit.getPatternSpriteId(patternId), 0, 20);
					addedGs.setScale(scale, scale);
					c = Color.getColorById(patternColor);
					if (c != null) {
						addedGs.setColor(c.color|0xFF000000);
					} else {
						Tools.dprintln("no patternColor color= " + patternColor);
					}
					gameObj.addProperty(addedGs);
				}
				if (kit.accentsBaseSpriteId >= 0) {
					GameSprite addedGs = new GameSprite(kit.accentsBaseSpriteId, 0, 20);
					addedGs.setScale(scale, scale);
					c = Color.getColorById(accentColor);
					if (c != null) {
						addedGs.setColor(c.color|0xFF000000);
					} else {
						Tools.dprintln("no accentColor color= " + accentColor);
					}
					gameObj.addProperty(addedGs);
				}
			} catch (Exception e) {
				Tools.debugPrintStack(e);
			}
		}
		return gs;
	}

	Cloth createCopy(Cloth c) {
		if (c == null) {
			c = new Cloth();
		}
		c.itemId = itemId;
		c.kitId = kitId;
		// The attribute array is copied element by element; when this cloth has none, the target
		// keeps whatever array it had.
		if (attributes != null) {
			c.attributes = new short[attributes.length];
			for (int i = 0; i < c.attributes.length; i++) {
				c.attributes[i] = attributes[i];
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
	 * Keeps, in their order, the propositions this cloth has, and returns null rather than an
	 * empty array when none match; for {4, 7, 9} with only 7 present the result is {7}.
	 */
	short[] getAttributes(short[] propositions) {
		short[] a = null;
		short[] b = new short[propositions.length];
		int n = 0;
		for (int i = 0; i < propositions.length; i++) {
			if (hasAttribute(propositions[i])) {
				b[n++] = propositions[i];
			}
		}
		if (n > 0) {
			a = new short[n];
			for (int i = 0; i < n; i++) {
				a[i] = b[i];
			}
		}
		return a;
	}

	short getBaseSprite() {
		final Kit kit = getKitById(kitId);
		if (kit != null) {
			return kit.baseSpriteId;
		} else {
			return -1;
		}
	}

	public int getHangerSprite() {
		return getBaseSprite();
	}

	Kit getKit() {
		return getKitById(kitId);
	}

	public byte getLayer() {
		Kit k = getKit();
		if (k != null) {
			return k.layer;
		}
		return 0;
	}

	boolean hasAttribute(int attribute) {
		// Checks stop at the first match, in this order: own attributes, kit, kit pattern, then
		// the base, pattern and accent colours.
		if (isInArray(attributes, attribute)) {
			return true;
		}
		Kit kit = getKitById(kitId);
		if (kit != null && kit.hasAttribute(attribute)) {
			return true;
		}
		if (patternId >= 0 && kit != null && kit.hasPatternAttribute(patternId, attribute)) {
			return true;
		}
		Color c = Color.getColorById(baseColor);
		if (c != null && c.hasAttribute(attribute)) {
			return true;
		}
		c = Color.getColorById(patternColor);
		if (c != null && c.hasAttribute(attribute)) {
			return true;
		}
		c = Color.getColorById(accentColor);
		if (c != null && c.hasAttribute(attribute)) {
			return true;
		}
		return false;
	}

	boolean hasCancels(int attribute) {
		Kit kit = getKitById(kitId);
		return kit != null && kit.hasCancels(attribute);
	}

	public boolean isCustom() {
		return ((itemId & FLAG_CUSTOM) != 0);
	}

	/**
	 * returns false if it is a realy custom cloth with no type set... ie. user never changed anything
	 */
	public boolean isCustomClothReady() {
		// Custom clothes get kitId -1 from Closet.resetCustomCloth and keep it until a kit is
		// chosen.
		return kitId != -1;
	}

	void load(DataInputStream in) {
		try {
			// readShort sign-extends, so a stored id with bit 15 set, such as 0x8003, becomes
			// -32765; the flag tests and the 0xFFF mask still give bottom and index 3.
			itemId = in.readShort();
			Tools.println("itemId");
			Tools.println(itemId);
			Tools.println(itemId & 0xFFF);
			kitId = in.readShort();
			Tools.println("kitId");
			Tools.println(kitId);
			Tools.println(kitId & 0xFFF);
			byte b = in.readByte();
			singleImage = b > 0;
			// Single-image records carry no pattern or colour fields, so those fields keep their
			// -1 defaults.
			if (!singleImage) {
				patternId = in.readByte();
				baseColor = in.readShort();
				patternColor = in.readShort();
				accentColor = in.readShort();
			}
		} catch (Exception e) {
		}
	}

	public void loadRms(DataInputStream in) {
		try {
			// The field order and widths must match saveRms: two ints, a byte, three shorts and a
			// boolean.
			itemId = in.readInt();
			kitId = in.readInt();
			patternId = in.readByte();
			baseColor = in.readShort();
			patternColor = in.readShort();
			accentColor = in.readShort();
			singleImage = in.readBoolean();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveRms(DataOutputStream out) {
		try {
			out.writeInt(itemId);
			out.writeInt(kitId);
			out.writeByte(patternId);
			out.writeShort(baseColor);
			out.writeShort(patternColor);
			out.writeShort(accentColor);
			out.writeBoolean(singleImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
