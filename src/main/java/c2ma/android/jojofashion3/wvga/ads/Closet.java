/*
 * Loads per-style closet data from a binary resource into the static closet array. Each entry
 * holds, for cloth types 1 to 3, lists of item, accent, pattern and base values. A static table of
 * custom clothes, one per index and type, is seeded from each style's first base, pattern and
 * accent values, and can be saved to and restored from a stream. Slot 0 of closetItems and of
 * customClothes is never filled.
 */
package c2ma.android.jojofashion3.wvga.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Array;

public class Closet
{
  public static Closet[] closet;

  public static Cloth[][] customClothes;
  public ClosetItem[] closetItems = new ClosetItem[4];
  public short styleId;
  public short stylesNum;

  public static void destroy()
  {
    closet = null;
  }

  /**
   * Linear search. Logs and returns null when no style matches; closet must already be loaded.
   */
  public static Closet getClosetByStyleId(int styleId)
  {
    for (int i = 0; i < closet.length; i++)
      if (closet[i].styleId == styleId)
        return closet[i];
    System.out.println("no closet for style" + styleId + ", max= " + closet.length);
    return null;
  }

  public static Cloth getCustomCloth(int index, int type)
  {
    Cloth cloth;
    // Only upper bounds are checked, and an out-of-range type or index yields null.
    if ((type >= customClothes.length) || (index >= customClothes[type].length))
    {
      cloth = null;
    }
    else
    {
      cloth = customClothes[type][index];
    }
    return cloth;
  }

  /** Returns the first cloth type whose custom cloth has no kit yet, or 4 when all have one. */
  public static int getCustomClothStatus(int index)
  {
    for (int i = 1; i < 4; i++)
      if (getCustomCloth(index, i).kitId == -1)
        return i;
    return 4;
  }

  /**
   * Resource layout: a short custom-cloth count per type, a short closet count, then each closet
   * record.
   */
  public static void loadCloset(final String name)
  {
    DataInputStream stream = GameResourceMgr.loadBin(name + ".bin");
    int i;
    try
    {
      i = stream.readShort();
      int j = stream.readShort();
      Tools.println("closet size:");
      Tools.println(j);
      closet = new Closet[j];
      for (int k = 0; k < j; k++)
      {
        closet[k] = new Closet();
        closet[k].load(stream);
      }
      // The table is built only once, so reloading the closet keeps custom clothes that already
      // exist, such as ones restored by loadRms.
      if (customClothes == null)
      {
        // For example, a header count of 12 gives a 4 by 12 table.
        customClothes = ((Cloth[][])Array.newInstance(Cloth.class, new int[] { 4, i }));
        resetCustomClothes();
      }
    }
    catch (Exception e)
    {
      // On a read error the failure is logged and closet may be left partly filled.
      Tools.debugPrintStack(e);
    }
  }

  /**
   * Reads the format saveRms writes: a presence boolean, an int row length, then for each slot of
   * types 1 to 3 a boolean followed by the cloth when true. This replaces any existing table.
   */
  public static void loadRms(DataInputStream stream)
  {
    try
    {
      boolean bool = stream.readBoolean();
      if (bool)
      {
        customClothes = ((Cloth[][])Array.newInstance(Cloth.class, new int[] { 4, stream.readInt() }));
        for (int i = 1; i < customClothes.length; i++)
          for (int j = 0; j < customClothes[i].length; j++)
            if (stream.readBoolean())
            {
              customClothes[i][j] = new Cloth();
              customClothes[i][j].loadRms(stream);
            }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Treats each index as a style id. For every style that has a closet it builds a fresh custom
   * cloth whose itemId is the index plus the custom bit 8192, plus 32768 for type 2 or 16384 for
   * type 3. For example, index 5 with type 2 gives 5 + 8192 + 32768 = 40965. Indexes with no style
   * keep their previous entry, which is null on first build.
   */
  public static void resetCustomCloth(int type)
  {
    for (int i = 0; i < customClothes[type].length; i++)
    {
      Closet styleCloset = getClosetByStyleId(i);
      if (styleCloset != null)
      {
        Tools.println("resetCustomCloth");
        Tools.println(i);
        Tools.println(type);
        Cloth cloth = new Cloth();
        cloth.itemId = i;
        cloth.itemId |= 8192;
        switch (type)
        {
        case 2:
          cloth.itemId |= 32768;
          break;
        case 3:
          cloth.itemId |= 16384;
        }
        Tools.println(styleCloset.closetItems.length);
        Tools.println(styleCloset.closetItems[type].items.length);
        Tools.println(styleCloset.closetItems[type].base.length);
        Tools.println(styleCloset.closetItems[type].patterns.length);
        Tools.println(styleCloset.closetItems[type].accents.length);
        // kitId -1 marks the cloth as not ready (see isCustomClothReady). Colors fall back to -1
        // when the style's list is empty.
        cloth.kitId = -1;
        cloth.patternId = 0;
        cloth.baseColor = -1;
        cloth.patternColor = -1;
        cloth.accentColor = -1;
        if (styleCloset.closetItems[type].base.length > 0)
          cloth.baseColor = styleCloset.closetItems[type].base[0];
        if (styleCloset.closetItems[type].patterns.length > 0)
          cloth.patternColor = styleCloset.closetItems[type].patterns[0];
        if (styleCloset.closetItems[type].accents.length > 0)
          cloth.accentColor = styleCloset.closetItems[type].accents[0];
        customClothes[type][i] = cloth;
      }
    }
  }

  public static void resetCustomClothes()
  {
    for (int i = 1; ; i++)
    {
      if (i >= customClothes.length)
        return;
      resetCustomCloth(i);
    }
  }

  public static void saveRms(DataOutputStream stream)
  {
    try
    {
      if (customClothes == null)
        stream.writeBoolean(false);
      else
      {
        stream.writeBoolean(true);
        // The length of row 1 is written as the length of every row, which matches how loadRms
        // allocates all rows.
        stream.writeInt(customClothes[1].length);
        for (int i = 1; i < customClothes.length; i++)
          for (int j = 0; j < customClothes[i].length; j++)
            if (customClothes[i][j] == null)
              stream.writeBoolean(false);
            else
            {
              stream.writeBoolean(true);
              customClothes[i][j].saveRms(stream);
            }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Reads the style id, then three item blocks for types 1 to 3.
   */
  void load(DataInputStream stream)
  {
    try
    {
      this.styleId = stream.readShort();
      for (int i = 1; ; i++)
      {
        if (i >= 4)
          return;
        ClosetItem item = new ClosetItem();
        item.load(stream);
        this.closetItems[i] = item;
        Tools.println("load custom item");
        Tools.println(i);
      }
    }
    catch (Exception e)
    {
      Tools.debugPrintStack(e);
    }
  }

  class ClosetItem
  {
    public short[] accents;
    public short[] base;
    public short[] items;
    public short[] patterns;

    /**
     * Each list is a short count followed by that many shorts, in the order items, accents,
     * patterns, base. This differs from the field order. A failed read is logged and leaves later
     * lists null.
     */
    void load(DataInputStream stream)
    {
      try
      {
        int i = 0;
        short s1 = stream.readShort();
        this.items = new short[s1];
        for (int j = 0; j < s1; j++)
          this.items[j] = stream.readShort();
        short s2 = stream.readShort();
        this.accents = new short[s2];
        for (int k = 0; k < s2; k++)
          this.accents[k] = stream.readShort();
        short s3 = stream.readShort();
        this.patterns = new short[s3];
        for (int m = 0; m < s3; m++)
          this.patterns[m] = stream.readShort();
        short s4 = stream.readShort();
        this.base = new short[s4];
        for (; i < s4; i++)
          this.base[i] = stream.readShort();
      }
      catch (Exception e)
      {
        Tools.debugPrintStack(e);
      }
    }
  }
}
