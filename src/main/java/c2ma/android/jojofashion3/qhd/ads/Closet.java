/*
 * Holds, for each clothing style, the ids of the items and of the accent, pattern and base colors
 * allowed for each custom clothing type, plus a static table of the player's custom clothes.
 * loadCloset reads all styles from a binary resource. The first time only, it builds customClothes
 * as four rows of max slots and fills rows 1 to 3 with defaults through resetCustomClothes, which
 * needs closet loaded. saveRms and loadRms persist that table in a matching order. Type indexes 1
 * to 3 are used throughout, and index 0 is never filled.
 */
package c2ma.android.jojofashion3.qhd.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Closet
{
	public short styleId;
	public static Cloth[][] customClothes;
	public short stylesNum;
	public static Closet[] closet;
	public ClosetItem[] closetItems;

	class ClosetItem
	{
		public short[] base;
		public short[] patterns;
		public short[] accents;
		public short[] items;

		/**
		 * Reads four short-counted lists in the order items, accents, patterns, base. A read error
		 * is logged and leaves the later lists null.
		 */
		void load(DataInputStream stream)
		{
			try
			{
				short size = stream.readShort();
				items = new short[size];
				for (int j = 0; j < size; j++ )
				{
					items[j] = stream.readShort();
				}
				{
					size = stream.readShort();
					accents = new short[size];
					for (int j = 0; j < size; j++ )
					{
						accents[j] = stream.readShort();
					}
				}
				{
					size = stream.readShort();
					patterns = new short[size];
					for (int j = 0; j < size; j++ )
					{
						patterns[j] = stream.readShort();
					}
				}
				{
					size = stream.readShort();
					base = new short[size];
					for (int j = 0; j < size; j++ )
					{
						base[j] = stream.readShort();
					}
				}
			}
			catch (Exception e)
			{
				Tools.debugPrintStack(e);
			}
		}
	}

	public Closet()
	{

		// Four slots let the type index 1 to 3 be used directly; slot 0 stays null.
		closetItems = new ClosetItem[4];
	}

	public static void destroy()
	{
		closet = null;
	}

	/**
	 * Linear search by styleId; it logs and returns null when nothing matches.
	 */
	public static Closet getClosetByStyleId(int styleId)
	{
		for (int i = 0; i < closet.length; i++ )
		{
			if (closet[i].styleId == styleId)
			{
				return closet[i];
			}
		}
		System.out.println("no closet for style" + styleId + ", max= " + closet.length);
		return null;
	}

	public static Cloth getCustomCloth(int id, int type)
	{
		// A type or id past the end of the table returns null, as does an empty slot.
		if (type < customClothes.length && id < customClothes[type].length)
		{
			return customClothes[type][id];
		}
		return null;
	}

	public static int getCustomClothStatus(int id)
	{
		// Returns the first type from 1 to 3 whose custom cloth has no kit yet (kitId -1), or 4
		// once all three have one. For example, a top with a kit and a bottom at -1 gives 2.
		for (int i = 1; i < 4; i++ )
		{
			Cloth shirt = Closet.getCustomCloth(id, i);
			if (shirt.kitId == -1)
			{
				return i;
			}
		}
		return 4;
	}

	public static void loadCloset(String fileName)
	{
		DataInputStream in = GameResourceMgr.loadBin(fileName + ".bin");
		try
		{
			// The layout is a short max (slots per custom type), a short style count, then each
			// style's record as read by load.
			int max = in.readShort();
			int size = in.readShort();
			Tools.println("closet size:");
			Tools.println(size);
			closet = new Closet[size];
			for (int i = 0; i < size; i++ )
			{
				Closet closet = new Closet();
				closet.load(in);
				Closet.closet[i] = closet;
			}

			// The table is built only when absent, so a table already restored by loadRms survives
			// a reload of the closet data.
			if (customClothes == null)
			{
				customClothes = new Cloth[4][max];
				resetCustomClothes();
			}

		}
		catch (Exception e)
		{
			Tools.debugPrintStack(e);
		}
	}

	public static void loadRms(DataInputStream in)
	{
		try
		{
			boolean null_customClothes = in.readBoolean();
			if (null_customClothes)
			{
				// A true flag means the table follows: an int slot count, then, for rows 1 to 3,
				// each slot's presence flag and cloth fields, in the same order saveRms writes
				// them.
				int max = in.readInt();
				Closet.customClothes = new Cloth[4][max];
				for (int i = 1; i < Closet.customClothes.length; i++ )
				{
					for (int j = 0; j < Closet.customClothes[i].length; j++ )
					{
						boolean _null = in.readBoolean();
						if (_null)
						{
							Closet.customClothes[i][j] = new Cloth();
							Closet.customClothes[i][j].loadRms(in);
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

	public static void resetCustomCloth(int type)
	{
		// The slot index equals the style id, and slots with no matching style are left untouched.
		// For example, type 2 and style 5 give itemId 5 | FLAG_CUSTOM | FLAG_BOTTOM = 40965.
		for (int i = 0; i < customClothes[type].length; i++ )
		{
			Closet closet = null;
			closet = getClosetByStyleId(i);
			if (closet != null)
			{
				Tools.println("resetCustomCloth");
				Tools.println(i);
				Tools.println(type);
				Cloth shirt = new Cloth();
				shirt.itemId = i;
				shirt.itemId |= Cloth.FLAG_CUSTOM;
				switch (type)
				{
				case 2:
					shirt.itemId |= Cloth.FLAG_BOTTOM;
					break;
				case 3:
					shirt.itemId |= Cloth.FLAG_SHOES;
					break;
				}

				Tools.println(closet.closetItems.length);
				Tools.println(closet.closetItems[type].items.length);
				Tools.println(closet.closetItems[type].base.length);
				Tools.println(closet.closetItems[type].patterns.length);
				Tools.println(closet.closetItems[type].accents.length);

				// kitId -1 makes isCustomClothReady report the cloth as not ready. Each color
				// defaults to the first allowed entry, or to -1 when its list is empty.
				shirt.kitId = -1;
				shirt.patternId = 0;
				shirt.baseColor = -1;
				shirt.patternColor = -1;
				if (closet.closetItems[type].base.length > 0)
				{
					shirt.baseColor = closet.closetItems[type].base[0];
				}

				if (closet.closetItems[type].patterns.length > 0)
				{
					shirt.patternColor = closet.closetItems[type].patterns[0];
				}

				shirt.accentColor = -1;
				if (closet.closetItems[type].accents.length > 0)
				{
					shirt.accentColor = closet.closetItems[type].accents[0];
				}

				customClothes[type][i] = shirt;
			}

		}
	}

	public static void resetCustomClothes()
	{
		for (int j = 1; j < customClothes.length; j++ )
		{
			resetCustomCloth(j);
		}
	}

	public static void saveRms(DataOutputStream out)
	{
		try
		{
			if (customClothes == null)
			{
				out.writeBoolean(false);
			}
			else
			{
				out.writeBoolean(true);
				// Row 1's length stands for every row, which holds because both loaders allocate
				// all four rows with the same max.
				out.writeInt(customClothes[1].length);
				for (int i = 1; i < customClothes.length; i++ )
				{
					for (int j = 0; j < customClothes[i].length; j++ )
					{
						if (customClothes[i][j] == null)
						{
							out.writeBoolean(false);
						}
						else
						{
							out.writeBoolean(true);
							customClothes[i][j].saveRms(out);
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

	void load(DataInputStream stream)
	{
		try
		{
			styleId = stream.readShort();
			// Item records are stored for types 1 to 3 only, right after the style id.
			for (int i = 1; i < 4; i++ )
			{
				ClosetItem closetItem = new ClosetItem();
				closetItem.load(stream);
				closetItems[i] = closetItem;
				Tools.println("load custom item");
				Tools.println(i);
			}
		}
		catch (Exception e)
		{
			Tools.debugPrintStack(e);
		}
	}
}
