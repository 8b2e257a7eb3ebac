/*
 * Keeps every image in one cache array indexed by image id, loaded on first request from the
 * resource named "/" plus the id, and unloaded on request unless the id is listed in mNeverUnload.
 * Unloading also resets that id's reference count in GameSprite.gRefId. loadBBox reads a table of
 * eight-byte records keyed by image id; getWidth, getHeight and GameSprite.reposition read it
 * through loadImageDataStream, so it must be loaded before those calls can use it. openRecord and
 * saveRecord keep one byte record, id 1, per named record store.
 */
package c2ma.android.jojofashion3.wxga.ads;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class GameResourceMgr implements Resources
{

	/**
	 * Eight bytes per table entry, entry i starting at offset i * 8, read back as four shorts:
	 * reference x, reference y, width, height.
	 */
	public static byte[] gBBoxData;
	/**
	 * Image id of each entry, parallel to gBBoxData; the first matching id wins on lookup.
	 */
	public static short[] gBBoxIndex;

	public static Image[] mImages = new Image[791];

	public static final short[] mNeverUnload = { 20, 761, 760, 19 };

	/**
	 * The garbage collection request follows the cleared slot so the dropped image can actually be
	 * reclaimed.
	 */
	public static void destroyImage(short imageId)
	{
		if (isUnloadable(imageId))
		{
			mImages[imageId] = null;
			GameSprite.gRefId[imageId] = 0;
			GameState.gc();
		}
	}

	public static void destroyImages()
	{
		for (short i = 0; i < mImages.length; i++)
		{
			if (isUnloadable(i))
			{
				mImages[i] = null;
				GameSprite.gRefId[i] = 0;
			}
		}
		GameState.gc();
	}

	public static void destroyImages(short[] keys)
	{
		for (short i = 0; i < keys.length; i++)
		{
			if (isUnloadable(keys[i]))
			{
				mImages[keys[i]] = null;
				GameSprite.gRefId[keys[i]] = 0;
			}
		}
		GameState.gc();
	}

	/**
	 * Height is the fourth short of the record, so the first three are skipped; without a record
	 * or on a read error the image is decoded, which also caches it.
	 */
	public static int getHeight(short imageId)
	{
		DataInputStream dis = loadImageDataStream(imageId);
		if (dis != null)
		{
			try
			{
				dis.readShort();
				dis.readShort();
				dis.readShort();
				int i = dis.readShort();
				dis.close();
				return i;
			}
			catch (Exception e)
			{
			}
		}
		return loadImage(imageId).getHeight();
	}

	public static int getRealHeight(short imageId)
	{
		return loadImage(imageId).getHeight();
	}

	public static int getRealWidth(short imageId)
	{
		return loadImage(imageId).getWidth();
	}

	/**
	 * A missing leading slash is added, so "menu.bin" is looked up as "/menu.bin"; any failure is
	 * logged and returns null.
	 */
	public static InputStream getResource(String path)
	{
		InputStream is = null;
		try
		{
			if (path.charAt(0) != '/')
			{
				path = "/" + path;
			}
			is = Boxal.getInputStream(path);
		}

		catch (Exception e)
		{
			Tools.println("no resource" + path);
		}
		return is;
	}

	/**
	 * Width is the third short, after the two reference coordinates.
	 */
	public static int getWidth(short imageId)
	{
		DataInputStream dis = loadImageDataStream(imageId);
		if (dis != null)
		{
			try
			{
				dis.readShort();
				dis.readShort();
				int i = dis.readShort();
				dis.close();
				return i;
			}
			catch (Exception e)
			{
			}
		}
		return loadImage(imageId).getWidth();
	}

	public static boolean isLoaded(short imageId)
	{
		return (mImages[imageId] != null);
	}

	public static boolean isUnloadable(short id)
	{
		int len = mNeverUnload.length;
		for (int i = 0; i < len; i++)
		{
			if (id == mNeverUnload[i])
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Layout is a short count followed, per entry, by a short image id and eight data bytes; with
	 * count 2 the data array is 16 bytes and entry 1 sits at offset 8. Errors are swallowed, and
	 * if the file is missing the arrays keep their previous values.
	 */
	public static void loadBBox(String path)// load BBox data;
	{
		DataInputStream dis = loadBin(path);
		try
		{
			int num = dis.readShort();
			gBBoxIndex = new short[num];
			gBBoxData = new byte[num * 8];
			for (int i = 0; i < num; i++)
			{
				gBBoxIndex[i] = dis.readShort();
				dis.read(gBBoxData, i * 8, 8);
			}
		}
		catch (Exception e)
		{
		}
	}

	public static DataInputStream loadBin(String filename)
	{
		DataInputStream dis = null;
		InputStream is = GameResourceMgr.getResource(filename);
		if (is != null)
		{
			dis = new DataInputStream(is);
		}
		return dis;
	}

	public static Image loadImage(short imageId)
	{
		if (mImages[imageId] == null)
		{
			try
			{
				Tools.println("Loading image: " + imageId);
				mImages[imageId] = Image.createImage("/" + imageId);
			}
			catch (Exception e)
			{
				Tools.println("No image : " + imageId);
				e.printStackTrace();

			}
		}
		return mImages[imageId];
	}

	/**
	 * Returns a stream over just the eight bytes of the first entry for this id, or null when no
	 * table is loaded or the id has none.
	 */
	public static DataInputStream loadImageDataStream(short imageId)
	{
		if (gBBoxIndex != null)
		{
			for (int i = 0; i < gBBoxIndex.length; i++)
			{
				if (gBBoxIndex[i] == imageId)
				{
					DataInputStream is = new DataInputStream(new ByteArrayInputStream(gBBoxData, i * 8, 8));
					return is;
				}
			}
		}
		return null;
	}

	public static void loadImages(short[] keys)
	{
		Tools.println("load [");
		for (int i = 0; i < keys.length; i++)
		{
			loadImage(keys[i]);
		}
		Tools.println("] load");
	}

	public static void onDestroy()
	{
		destroyImages();

		gBBoxIndex = null;
		gBBoxData = null;
	}

	public static DataInputStream openRecord(String rsName)
	{
		try
		{
			// The store is created if it does not exist; a missing record 1 leaves result null, so
			// the method returns null.
			RecordStore rs = RecordStore.openRecordStore(rsName, true);
			byte[] result = null;
			try
			{
				result = rs.getRecord(1);
			}
			catch (Exception e)
			{
			}
			rs.closeRecordStore();
			if (result != null)
			{
				return new DataInputStream(new ByteArrayInputStream(result));
			}
		}
		catch (Exception e)
		{
		}
		return null;
	}

	public static void saveRecord(String rsName, ByteArrayOutputStream baos)
	{
		System.out.println("write record ");
		try
		{
			byte[] dados = baos.toByteArray();
			RecordStore rs = RecordStore.openRecordStore(rsName, true);
			// An empty store gets its first record added, which becomes record 1, the id
			// openRecord reads; later saves overwrite it. Any failure is dropped silently.
			if (rs.getNumRecords() == 0)
			{
				rs.addRecord(dados, 0, dados.length);
			}
			else
			{
				rs.setRecord(1, dados, 0, dados.length);
			}
			rs.closeRecordStore();
			baos.close();
			Tools.println("record saved");
		}
		catch (Exception e)
		{
		}
	}

}
