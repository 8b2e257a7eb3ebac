/*
 * Holds the per-style wardrobe catalog and the player's custom clothes. loadCloset reads a binary
 * resource into the static closet array, one Closet per style, each carrying option lists for
 * cloth types 1 to 3 with index 0 left empty. On first load it also builds
 * customClothes[type][styleId] and fills it with defaults. A custom cloth with kitId -1 is
 * unfinished, which getCustomClothStatus uses to report progress. saveRms and loadRms persist
 * customClothes with a presence flag before each entry.
 */
package c2ma.android.jojofashion3.wxga.ads;

import static c2ma.android.jojofashion3.wxga.ads.Tools.debugPrintStack;
import static c2ma.android.jojofashion3.wxga.ads.Tools.println;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Closet {

	public static Closet closet[];
	public static Cloth[][] customClothes;

	public static void destroy() {
		closet = null;
	}

	/**
	 * Searches linearly by the stored styleId rather than by index, and logs and returns null when
	 * no entry matches.
	 */
	public static Closet getClosetByStyleId(int styleId) {
		for (int i = 0; i < closet.length; i++)
			if (closet[i].styleId == styleId) {
				return closet[i];
			}
		System.out.println("no closet for style" + styleId + ", max= " + closet.length);
		return null;
	}

	/**
	 * Indexed [type][style] and requires customClothes to be loaded; only indices that are too
	 * large yield null.
	 */
	public static Cloth getCustomCloth(int styleId, int clothType) {
		if (clothType < customClothes.length && styleId < customClothes[clothType].length)
			return customClothes[clothType][styleId];
		else
			return null;
	}

	/**
	 * Returns the first type from 1 to 3 whose custom cloth still has kitId -1, or 4 when all
	 * three are set; for example, a chosen shirt with unchosen pants gives 2.
	 */
	public static int getCustomClothStatus(int styleId) {
		int status = 4;
		for (int i = 1; i < 4; i++)
			if (Closet.getCustomCloth(styleId, i).kitId == -1)
				return i;
		return status;
	}

	public static void loadCloset(String res) {
		DataInputStream dis = GameResourceMgr.loadBin(res + ".bin");

		try {
			// The header holds two big-endian shorts: the style count sizes the custom table and
			// the closet size sizes the catalog.
			short stylesNum = dis.readShort();
			short closetSize = dis.readShort();

			println("closet size:");
			println(closetSize);
			closet = new Closet[closetSize];
			for (int i = 0; i < closetSize; i++) {
				closet[i] = new Closet();
				closet[i].load(dis);
			}

			// Built only when absent, so custom clothes restored by loadRms survive a later
			// catalog load.
			if (customClothes == null) {
				customClothes = new Cloth[4][stylesNum];
				// Must come after closet is filled, because resetCustomCloth looks up each style's
				// options there.
				resetCustomClothes();
			}
		} catch (Exception e) {
			debugPrintStack(e);
		}
	}

	public static void loadRms(DataInputStream ds) {
		try {
			if (ds.readBoolean()) {
				// The row length comes from the stream; row 0 is allocated but never read,
				// matching saveRms, which writes only rows 1 to 3.
				customClothes = new Cloth[4][ds.readInt()];
				for (int i = 1; i < customClothes.length; i++)
					for (int j = 0; j < customClothes[i].length; j++) {
						// A false marker leaves that slot null.
						if (ds.readBoolean()) {
							customClothes[i][j] = new Cloth();
							customClothes[i][j].loadRms(ds);
						}
					}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a default custom cloth for every style that has a closet. itemId is the style id with
	 * FLAG_CUSTOM plus the type's bottom or shoes bit (type 1 adds neither), kitId -1 marks it as
	 * unchosen, and each color takes the first entry of its option list, or -1 when the list is
	 * empty. Example: style 5, type 2 gives 5 | 0x2000 | 0x8000 = 0xA005.
	 */
	public static void resetCustomCloth(int type) {
		for (int styleId = 0; styleId < customClothes[type].length; styleId++) {
			Closet c = getClosetByStyleId(styleId);
			if (c == null)
				continue;
			println("resetCustomCloth");
			println(styleId);
			println(type);
			Cloth cl = new Cloth();
			cl.itemId = styleId;
			cl.itemId |= Cloth.FLAG_CUSTOM;
			switch (type) {
				case 2:
					cl.itemId |= Cloth.FLAG_BOTTOM;
					break;
				case 3:
					cl.itemId |= Cloth.FLAG_SHOES;
					break;
			}
			println(c.closetItems.length);
			println(c.closetItems[type].items.length);
			println(c.closetItems[type].base.length);
			println(c.closetItems[type].patterns.length);
			println(c.closetItems[type].accents.length);
			cl.kitId = -1;
			cl.patternId = 0;
			cl.baseColor = -1;
			cl.patternColor = -1;
			cl.accentColor = -1;
			if (c.closetItems[type].base.length > 0)
				cl.baseColor = c.closetItems[type].base[0];
			if (c.closetItems[type].patterns.length > 0)
				cl.patternColor = c.closetItems[type].patterns[0];
			if (c.closetItems[type].accents.length > 0)
				cl.accentColor = c.closetItems[type].accents[0];
			customClothes[type][styleId] = cl;

		}

	}

	public static void resetCustomClothes() {
		for (int type = 1; type < 4; type++)
			resetCustomCloth(type);
	}

	/**
	 * Writes a lone false when there are no custom clothes. Otherwise it writes the row length of
	 * type 1, which loadRms reuses for every row, then a presence flag and a Cloth record for each
	 * slot of types 1 to 3.
	 */
	public static void saveRms(DataOutputStream ds) {
		try {
			if (customClothes == null)
				ds.writeBoolean(false);
			else {
				ds.writeBoolean(true);
				ds.writeInt(customClothes[1].length);
				for (int i = 1; i < customClothes.length; i++)
					for (int j = 0; j < customClothes[i].length; j++) {
						if (customClothes[i][j] == null)
							ds.writeBoolean(false);
						else {
							ds.writeBoolean(true);
							customClothes[i][j].saveRms(ds);
						}
					}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public short styleId;
	public short stylesNum;

	public Closet.ClosetItem closetItems[];

	public Closet() {
		// Four slots indexed by cloth type; load fills slots 1 to 3, and slot 0 stays null.
		this.closetItems = new Closet.ClosetItem[4];
	}

	void load(DataInputStream dis) {

		try {
			styleId = dis.readShort();

			for (int i = 1; i < 4; i++) {
				ClosetItem c = new ClosetItem();
				c.load(dis);
				closetItems[i] = c;
				println("load custom item");
				println(i);
			}
		} catch (Exception e) {
			debugPrintStack(e);
		}
	}

	class ClosetItem {

		public short items[];

		public short accents[];

		public short patterns[];

		public short base[];

		/**
		 * Reads four length-prefixed short lists in stream order: items, accents, patterns, base.
		 * A read error leaves the later arrays as they were.
		 */
		void load(DataInputStream dis) {
			try {
				short size = dis.readShort();
				items = new short[size];
				for (int i = 0; i < size; i++)
					items[i] = dis.readShort();
				size = dis.readShort();
				accents = new short[size];
				for (int i = 0; i < size; i++)
					accents[i] = dis.readShort();

				size = dis.readShort();
				patterns = new short[size];
				for (int i = 0; i < size; i++)
					patterns[i] = dis.readShort();
				size = dis.readShort();
				base = new short[size];
				for (int i = 0; i < size; i++)
					base[i] = dis.readShort();
			} catch (Exception e) {
				debugPrintStack(e);
			}
		}
	};

}
