/*
 * Holds, per style, the lists of item ids and colours that are usable for tops, bottoms and shoes,
 * loaded from a binary resource. It also owns the player's custom clothes table, indexed by type
 * and style id. That table is rebuilt from each style's first listed colours and persisted through
 * saveRms and loadRms. loadCloset must fill the closets before the custom clothes are reset,
 * because resetting looks each style up.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;

// all the usefull clothes for one style
public class Closet
{
	/**
	 * Filled by loadCloset and cleared by destroy; the lookup methods dereference it without a
	 * null check.
	 */
	public static Closet[]	closet;

	/**
	 * Indexed [type][style id], with type 1 for tops, 2 for bottoms and 3 for shoes; reset and
	 * loadRms never fill row 0.
	 */
	public static Cloth[][]	customClothes;

	public static void destroy()
	{
		closet = null;
	}

	public static Closet getClosetByStyleId(int id)
	{
		Closet c = null;
		// Linear search in which the first closet with a matching styleId wins; null is returned
		// when none matches.
		for (int i = 0; i < closet.length; i++)
		{
			if (closet[i].styleId == id)
			{
				c = closet[i];
				break;
			}
		}

		if (c == null)
			System.out.println("no closet for style" + id + ", max= " + closet.length);
		return c;
	}

	public static Cloth getCustomCloth(int object_id, int type)
	{
		// An out-of-range type or id yields null instead of an array exception.
		if (type < customClothes.length && object_id < customClothes[type].length)
			return customClothes[type][object_id];
		else return null;
	}

	// first type whose custom cloth has no kit yet, 4 if all have one
	public static int getCustomClothStatus(int object_id)
	{
		// Types are tested in the order 1, 2, 3, so a custom top with a kit and a custom bottom
		// without one gives 2.
		for (int i = 1; i < 4; i++)
		{
			if ((getCustomCloth(object_id, i)).kitId == -1)
				return i;
		}

		return 4;
	}

	public static void loadCloset(String file)
	{

		// The file starts with two shorts, the custom object count and then the closet count,
		// followed by each closet's record.
		DataInputStream dis = GameResourceMgr.loadBin(file + ".bin");
		try
		{
			short custom_max_objects = dis.readShort();
			short max_objects = dis.readShort();
			Tools.println("closet size:");
			Tools.println(max_objects);
			closet = new Closet[max_objects];
			for (int i = 0; i < max_objects; i++)
			{
				closet[i] = new Closet();
				closet[i].load(dis);
			}

			// An existing custom table is kept, so clothes already present are not overwritten by
			// loading the closets.
			if (customClothes == null)
			{
				customClothes = new Cloth[4][custom_max_objects];
				// The reset looks up the closets just read, which is why it runs after the loop.
				resetCustomClothes();
			}

		}
		catch (Exception e)
		{
			Tools.debugPrintStack(e);
		}

	}

	static public void loadRms(DataInputStream dis)
	{
		try
		{
			// The format mirrors saveRms: a presence flag, the row length, and then, for types 1
			// to 3, one flag per slot followed by a Cloth record when that flag is true.
			if (dis.readBoolean())
			{
				customClothes = new Cloth[4][dis.readInt()];
				for (int i = 1; i < customClothes.length; i++)
				{
					for (int j = 0; j < customClothes[i].length; j++)
					{
						if (dis.readBoolean())
						{
							customClothes[i][j] = new Cloth();
							customClothes[i][j].loadRms(dis);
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
		// Custom cloth i belongs to style i; a slot whose style has no closet is left as it was.
		for (int i = 0; i < customClothes[type].length; i++)
		{
			Closet cl = Closet.getClosetByStyleId(i);

			if (cl == null)
				continue;
			Tools.println("resetCustomCloth");
			Tools.println(i);
			Tools.println(type);

			Cloth cl_cu = new Cloth();
			cl_cu.itemId = i;
			// The id is the style index plus FLAG_CUSTOM and a type flag, so style 5 bottoms gives
			// 5 + 8192 + 32768 = 40965; tops get no type flag.
			cl_cu.itemId |= Cloth.FLAG_CUSTOM;

			switch (type)
			{
				case 2:
					cl_cu.itemId |= Cloth.FLAG_BOTTOM;
					break;

				case 3:
					cl_cu.itemId |= Cloth.FLAG_SHOES;
					break;
			}

			Tools.println(cl.closetItems.length);
			Tools.println(cl.closetItems[type].items.length);
			Tools.println(cl.closetItems[type].base.length);
			Tools.println(cl.closetItems[type].patterns.length);
			Tools.println(cl.closetItems[type].accents.length);

			// A kitId of -1 marks the cloth as not designed yet, which getCustomClothStatus and
			// isCustomClothReady test.
			cl_cu.kitId = -1;

			//set default colors
			cl_cu.patternId = 0;
			cl_cu.baseColor = -1;
			cl_cu.patternColor = -1;
			cl_cu.accentColor = -1;

			// Each colour defaults to the first one listed for this style and type, or stays -1
			// when that list is empty.
			if (cl.closetItems[type].base.length > 0)
			{
				cl_cu.baseColor = cl.closetItems[type].base[0];
			}
			if (cl.closetItems[type].patterns.length > 0)
			{
				cl_cu.patternColor = cl.closetItems[type].patterns[0];
			}
			if (cl.closetItems[type].accents.length > 0)
			{
				cl_cu.accentColor = cl.closetItems[type].accents[0];
			}

			
			customClothes[type][i] = cl_cu;
		}
	}

	public static void resetCustomClothes()
	{
		for (int i = 1; i < customClothes.length; i++)
		{
			resetCustomCloth(i);
		}
	}

	static public void saveRms(DataOutputStream dos)
	{
		try
		{
			if (customClothes == null)
			{
				dos.writeBoolean(false);
			}
			else
			{
				dos.writeBoolean(true);
				// Only row 1's length is written, because loadCloset and loadRms create every row
				// with the same length.
				dos.writeInt(customClothes[1].length);

				Cloth cl;
				for (int i = 1; i < customClothes.length; i++)
				{
					for (int j = 0; j < customClothes[i].length; j++)
					{
						cl = customClothes[i][j];
						if (cl == null)
						{
							dos.writeBoolean(false);
						}
						else
						{
							dos.writeBoolean(true);
							cl.saveRms(dos);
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

	public short			styleId;

	public short			stylesNum;

	// usuable objects for style
	public ClosetItem		closetItems[]	= new ClosetItem[4];

	void load(DataInputStream dis)
	{
		try
		{
			styleId = dis.readShort();
			// Only slots 1 to 3 are read, matching the type numbers, so slot 0 stays null.
			for (int j = 1; j < 4; j++) // load items
			{
				ClosetItem citem = new ClosetItem();
				citem.load(dis);
				closetItems[j] = citem;

				Tools.println("load custom item");
				Tools.println(j);
			}

		}
		catch (Exception e)
		{
			Tools.debugPrintStack(e);
		}
	}

	// this is just to determine which items are usefull for style s
	class ClosetItem
	{
		public short[]	accents;

		public short[]	base;

		public short[]	items;

		public short[]	patterns;

		/**
		 * Reads four arrays in the order items, accents, patterns, base, each preceded by a short
		 * count; if a read fails, the arrays after it stay null.
		 */
		void load(DataInputStream dis)
		{
			try
			{
				short size = dis.readShort();

				items = new short[size];

				for (int i = 0; i < size; i++)
				{
					items[i] = dis.readShort();
				}

				size = dis.readShort();

				accents = new short[size];

				for (int i = 0; i < size; i++)
				{
					accents[i] = dis.readShort();
				}

				size = dis.readShort();

				patterns = new short[size];

				for (int i = 0; i < size; i++)
				{
					patterns[i] = dis.readShort();
				}

				size = dis.readShort();

				base = new short[size];

				for (int i = 0; i < size; i++)
				{
					base[i] = dis.readShort();
				}

			}
			catch (Exception e)
			{
				Tools.debugPrintStack(e);
			}
		}
	}
}
