/*
 * Caches images by numeric id, loading each lazily from a resource named by that id, and keeps a
 * packed table of per-image bounding boxes read from a binary resource. Sprites call loadImage and
 * loadImageDataStream when they take an image, and destroyImage when their shared reference count
 * reaches zero; ids listed in mNeverUnload survive every destroy call. Width and height come from
 * the bounding-box table when it has an entry, otherwise from decoding the image. The class also
 * reads and writes a single record per RecordStore for saved data.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

//-----------------------------------------------------------------------------
// Classes
//-----------------------------------------------------------------------------
public class GameResourceMgr implements Resources
{
	// Image instances
	public static Image[] mImages = new Image[793];
	// images that are never released
	public static final short[] mNeverUnload = {19, 762, 761, 18};

	//bounding box datas
	public static short gBBoxIndex[];
	public static byte gBBoxData[];

	//destroy an image
	public static void destroyImage(short id)
	{
		// Ids in mNeverUnload keep both their cached image and their GameSprite reference count;
		// any other id is dropped and its count reset to 0, whatever it was.
		if(isUnloadable(id))
		{
			mImages[id] = null;
			GameSprite.gRefId[id]=0;
			GameState.gc();
		}
	}

	//destroy all images
	public static void destroyImages()
	{
		for(short i=0; i < mImages.length; i++)
		{
			if(isUnloadable(i))
			{
				mImages [i] = null;
				GameSprite.gRefId[i]=0;
			}
		}
		// GameState.gc runs once after the whole loop rather than once per image.
		GameState.gc();
	}

	//destroy images
	public static void destroyImages(short tab[])
	{
		for(int i=0; i < tab.length; i++)
		{
			if(isUnloadable(tab[i]))
			{
				mImages[tab[i]] = null;
				GameSprite.gRefId[tab[i]]=0;
			}
		}
		GameState.gc();
	}

	//return the height of the image from the bb
	public static int getHeight(short id)
	{
		DataInputStream dis = loadImageDataStream(id);
		int retVal = -1;
		if (dis != null)
		{
			try
			{
				// Each bounding-box entry is four shorts: x offset, y offset, width, height. The
				// first three are skipped to reach the height.
				dis.readShort();
				dis.readShort();
				dis.readShort();
				retVal = dis.readShort();
				dis.close();
				return retVal;
			}
			catch (Exception e)
			{
			}
		}
		// Reached when the id has no bounding-box entry or its read failed; this decodes and
		// caches the full image just to measure it.
		return loadImage(id).getHeight();
	}

	//return the real height of the image
	public static int getRealHeight(short id)
	{
		return loadImage(id).getHeight();
	}

	//return the real width of the image
	public static int getRealWidth(short id)
	{
		return loadImage(id).getWidth();
	}

	public static InputStream getResource(String name)
	{
		InputStream is = null;
		try
		{
			// An empty name makes charAt throw, which the catch turns into a null return; a name
			// such as "data" becomes "/data".
			if (name.charAt(0) != '/') name = '/'+name;
			is = Boxal.getInputStream(name);
		}
		catch (Exception e)
		{
			Tools.println("no resource"+name);
			is = null;
		}
		return is;
	}

	//return the width of the image from the bb
	public static int getWidth(short id)
	{
		DataInputStream dis = loadImageDataStream(id);
		int retVal = -1;
		if (dis != null)
		{
			try
			{
				dis.readShort();
				dis.readShort();
				retVal = dis.readShort();
				dis.close();
				return retVal;
			}
			catch (Exception e)
			{
			}
		}
		return loadImage(id).getWidth();
	}

	//return true if the image is loaded
	public static boolean isLoaded(short id)
	{
		return mImages[id] != null;
	}

	//return true or false if the image is unloadable
	public static boolean isUnloadable(short id)
	{
		for(int i=0; i < mNeverUnload.length ; i++)
			if(id==mNeverUnload[i]) return false;
		return true;
	}

	public static void loadBBox(String resource)
	{
		DataInputStream dis = loadBin(resource);
		try
		{
			// Layout: a short entry count, then for each entry a short image id followed by 8
			// bytes copied raw into gBBoxData at i*8, so entry i's bytes line up with
			// gBBoxIndex[i].
			short imgCount = dis.readShort();
			gBBoxIndex = new short[imgCount];
			gBBoxData = new byte[8 * imgCount];
			for (int i = 0; i < imgCount; i++)
			{
				gBBoxIndex[i] = dis.readShort();
				dis.read(gBBoxData, i * 8, 8);
			}
		}
		catch (Exception e)
		{
		}
	}

	//Load a file from a resource
	public static DataInputStream loadBin(String resource)
	{
		InputStream dis = getResource(resource);
		return (dis != null) ? new DataInputStream(dis) : null;
	}

	//Load an image from an id
	public static Image loadImage(short id)
	{
		if (mImages[id] == null)
			try
			{
				Tools.println("Loading image: "+id);
				// Resources are named by the decimal id alone, e.g. id 12 loads "/12". On failure
				// the slot stays null, so the next call tries again and callers may receive null.
				mImages[id] = Image.createImage("/"+(int)id);

			}
			catch (Exception e)
			{
				Tools.println("No image : "+id);
				e.printStackTrace();
			}
		return mImages[id];
	}

	//load a data stream
	public static DataInputStream loadImageDataStream(short id)
	{
		if (gBBoxIndex != null)
		{
			// Linear search where the first entry with a matching id wins; the returned stream
			// reads only that entry's 8 bytes.
			for (int i = 0; i < gBBoxIndex.length; i++)
			{
				if (gBBoxIndex[i] == id) return new DataInputStream(
				            new ByteArrayInputStream(gBBoxData, i * 8, 8));
			}
		}
		return null;
	}

	//load an array of images
	public static void loadImages(short tab[])
	{
		Tools.println("load [");
		for (int i = 0; i < tab.length; i++)
		{
			loadImage(tab[i]);
		}
		Tools.println("] load");
	}

	public static void onDestroy()
	{
		// Images in mNeverUnload stay cached. The bounding-box table is dropped, so size queries
		// fall back to decoding images until loadBBox runs again.
		destroyImages();
		gBBoxIndex = null;
		gBBoxData = null;
	}

	//open a record file
	public static DataInputStream openRecord(String recordName)
	{
		RecordStore recordStore;
		try
		{
			recordStore = RecordStore.openRecordStore(recordName, true);
			byte[] recByte = null;
			try
			{
				// Only record 1 is read. The store is created if it does not exist, and an empty
				// or missing record yields null.
				recByte = recordStore.getRecord(1);
			}
			catch (Exception e)
			{
			}
			recordStore.closeRecordStore();
			if (recByte != null) return new DataInputStream(
				        new ByteArrayInputStream(recByte));
		}
		catch (Exception e)
		{
		}
		return null;
	}

	//save a record file
	public static void saveRecord(String recordName, ByteArrayOutputStream bos)
	{
		System.out.println("write record ");
		try
		{
			byte[] recByte = bos.toByteArray();
			RecordStore recordStore = RecordStore.openRecordStore(recordName, true);
			// The first record added to a fresh store gets id 1, so later saves overwrite that
			// same record with setRecord. Any failure is silently ignored and nothing is reported
			// to the caller.
			if (recordStore.getNumRecords() == 0)
			{
				recordStore.addRecord(recByte, 0, recByte.length);
			}
			else
			{
				recordStore.setRecord(1, recByte, 0, recByte.length);
			}
			recordStore.closeRecordStore();
			bos.close();
			Tools.println("record saved");
		}
		catch (Exception e)
		{
		}
	}
}
