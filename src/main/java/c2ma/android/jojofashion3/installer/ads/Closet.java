/*
 * Holds the per-style closet tables read from a binary resource and the player's custom clothes,
 * one per style and clothing type. loadCloset fills the static closet array, with each Closet
 * reading its style id and three ClosetItem lists. It creates default custom clothes only if none
 * exist yet, so calling loadRms first keeps the saved ones. Type indexes 1 to 3 are used for
 * closetItems and for the customClothes rows, and index 0 stays empty. saveRms and loadRms write
 * and read the custom clothes in the same order.
 */
package c2ma.android.jojofashion3.installer.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Closet {
	public static Closet[] closet;
	public static Cloth[][] customClothes;

	class ClosetItem {
		public short[] accents;
		public short[] base;
		public short[] items;
		public short[] patterns;

		/**
		 * Reads four lists, each a short count followed by that many shorts, in the order items,
		 * accents, patterns, base; a read failure leaves the remaining lists null.
		 */
		void load(DataInputStream in) {
			try {
				int i;
				short count = in.readShort();
				items = new short[count];
				for (i=0; i<count; i++) {
					items[i] = in.readShort();
				}
				count = in.readShort();
				accents = new short[count];
				for (i=0; i<count; i++) {
					accents[i] = in.readShort();
				}
				count = in.readShort();
				patterns = new short[count];
				for (i=0; i<count; i++) {
					patterns[i] = in.readShort();
				}
				count = in.readShort();
				base = new short[count];
				for (i=0; i<count; i++) {
					base[i] = in.readShort();
				}
			} catch (Exception e) {
				Tools.debugPrintStack(e);
			}
		}
	}
	public short styleId;
	public ClosetItem[] closetItems;

	public short stylesNum;

	public Closet() {
		closetItems = new ClosetItem[4];
	}

	public static void destroy() {
		closet = null;
	}

	/**
	 * Searches linearly by styleId rather than by array position, and returns null when no closet
	 * has that id.
	 */
	public static Closet getClosetByStyleId(int styleId) {
		int i;
		for (i=0; i<closet.length; i++) {
			if (closet[i].styleId == styleId) {
				return closet[i];
			}
		}
		System.out.println("no closet for style" + styleId + ", max= " + closet.length);
		return null;
	}

	public static Cloth getCustomCloth(int styleId, int type) {
		if (type < customClothes.length && styleId < customClothes[type].length) {
			return customClothes[type][styleId];
		}
		return null;
	}

	/**
	 * Returns the first type from 1 to 3 whose custom cloth has no kit yet, or 4 when all three
	 * are set; for example, a style with a chosen top but no bottom gives 2.
	 */
	public static int getCustomClothStatus(int style) {
		for (int i=1; i<4; i++) {
			Cloth cloth = getCustomCloth(style, i);
			if (cloth.kitId == -1) {	
				return i;
			}
		}
		return 4;
	}

	public static void loadCloset(String filename) {
		DataInputStream in = GameResourceMgr.loadBin(filename + ".bin");
		int i;
		short count;
		try {
			short numStyles = in.readShort();
			count = in.readShort();
			Tools.println("closet size:");
			Tools.println(count);
			closet = new Closet[count];
			for (i=0; i<count; i++) {
				closet[i] = new Closet();
				closet[i].load(in);
			}
			if (customClothes == null) {
				customClothes = new Cloth[4][numStyles];
				resetCustomClothes();
			}

		} catch (Exception e) {
			Tools.debugPrintStack(e);
		}
	}

	public static void loadRms(DataInputStream in) {
		try {
			if (in.readBoolean()) {
				// Every row gets the same saved width; row 0 is never read or written, so its
				// entries stay null.
				customClothes = new Cloth[4][in.readInt()];
				for (int i = 1; i < customClothes.length; i++) {
					for (int j = 0; j < customClothes[i].length; j++) {
						if (in.readBoolean()) {
							customClothes[i][j] = new Cloth();
							customClothes[i][j].loadRms(in);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void resetCustomCloth(int type) {
		for (int j=0; j<customClothes[type].length; j++) {
			// The column index is used as a style id, so a style without a closet keeps a null
			// entry.
			Closet closet = getClosetByStyleId(j);
			if (closet != null) {
				Tools.println("resetCustomCloth");
				Tools.println(j);
				Tools.println(type);
				Cloth c = new Cloth();
				c.itemId = j;
				// Example: type 2 for style 5 gives itemId 5 | 8192 | 32768 = 40965, which
				// Cloth.getClothById maps back to customClothes[2][5].
				c.itemId |= Cloth.FLAG_CUSTOM;
				switch (type) {
				case 2:
					c.itemId |= Cloth.FLAG_BOTTOM;
					break;

				case 3:
					c.itemId |= Cloth.FLAG_SHOES;
					break;
				}
				Tools.println(closet.closetItems.length);
				Tools.println(closet.closetItems[type].items.length);
				Tools.println(closet.closetItems[type].base.length);
				Tools.println(closet.closetItems[type].patterns.length);
				Tools.println(closet.closetItems[type].accents.length);
				// kitId -1 marks the cloth as not chosen yet; each colour defaults to the first
				// entry of its closet list, or to -1 when that list is empty.
				c.kitId = -1;
				c.patternId = 0;
				c.baseColor = -1;
				c.patternColor = -1;
				c.accentColor = -1;
				if (closet.closetItems[type].base.length > 0) {
					c.baseColor = closet.closetItems[type].base[0];
				}
				if (closet.closetItems[type].patterns.length > 0) {
					c.patternColor = closet.closetItems[type].patterns[0];
				}
				if (closet.closetItems[type].accents.length > 0) {
					c.accentColor = closet.closetItems[type].accents[0];
				}
				customClothes[type][j] = c;
			}
		}
	}

	public static void resetCustomClothes() {

		for (int i=1; i<customClothes.length; i++) {
			resetCustomCloth(i);
		}
	}

	public static void saveRms(DataOutputStream out) {
		try {
			if (customClothes == null) {
				out.writeBoolean(false);
			} else {
				out.writeBoolean(true);
				// Only the width of row 1 is stored, and loadRms gives every row that width.
				out.writeInt(customClothes[1].length);
				for (int i = 1; i < customClothes.length; i++) {
					for (int j = 0; j < customClothes[i].length; j++) {
						if (customClothes[i][j] == null) {
							out.writeBoolean(false);
						} else {
							out.writeBoolean(true);
							customClothes[i][j].saveRms(out);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void load(DataInputStream in) {
		try {
			styleId = in.readShort();
			for (int i=1; i<4; i++) {
				ClosetItem ci = new ClosetItem();
				ci.load(in);
				closetItems[i] = ci;
				Tools.println("load custom item");
				Tools.println(i);
			}
		} catch (Exception e) {
			Tools.debugPrintStack(e);
		}

	}
}
