/*
 * Caches decoded images in a fixed array indexed by image id, loading each one lazily from a
 * resource named after its number and dropping it again unless its id is on the never-unload list.
 * A separate bounding-box table, read by loadBBox, gives each listed image an 8-byte record of
 * four shorts: offset x, offset y, width and height. getWidth, getHeight and sprite positioning
 * read that record before falling back to decoding the image. The destroy methods also zero the
 * per-image reference counts that GameSprite keeps in gRefId, and two record-store helpers keep a
 * single record per store name.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * 
 * This class allow to load images
 */
public class GameResourceMgr implements Resources
{
	/** array of all images */
	public static Image[] mImages = new Image[792];
	
	/** Array containing index of images that are never unloaded*/
	public static final short[] mNeverUnload = {20, 762, 761, 19};
	
	
	/**
	 * Entry i of gBBoxIndex is an image id whose record sits at gBBoxData[i*8] to
	 * gBBoxData[i*8+7]; both arrays are null until loadBBox runs and again after onDestroy.
	 */
	public static short[] gBBoxIndex;
	public static byte[] gBBoxData;
	/**
	 * Destroy image if can 
	 * 
	 * @param index image index
	 */
	public static void destroyImage(short index)
	{
		if (isUnloadable(index))
		{
			mImages[index] = null;
			// The reference count is reset with the slot, so the next sprite that uses this id
			// starts counting from zero.
			GameSprite.gRefId[index] = 0;

			GameState.gc();
		}
	}
	
	/**
	 * Destroy all images except noupload ressources
	 */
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
	/**
	 * Destroy the images with the given indices
	 * 
	 * @param idx array of index 
	 */
	public static void destroyImages(short[] idx)
	{
		for (int i = 0; i < idx.length; i++)
		{
			if (isUnloadable(idx[i]))
			{
				mImages[idx[i]] = null;
				GameSprite.gRefId[idx[i]] = 0;
			}
		}
		GameState.gc();
	}
	/**
	 * Reads the fourth short of the bounding-box record, skipping offset x, offset y and width; a
	 * record of (-10, -20, 40, 60) gives 60. With no record, or if the read fails, the image is
	 * decoded, which also leaves it in the cache.
	 */
	public static int getHeight(short img)
	{
		DataInputStream dis = loadImageDataStream(img);
		if (dis != null)
		{

			try
			{
				dis.readShort();
				dis.readShort();
				dis.readShort();
				int h = dis.readShort();
				
				dis.close();
				return h;
				
			}
			catch (Exception e)
			{
				
			}
		}
		return loadImage(img).getHeight();
	}
	
	public static int getRealHeight(short img)
	{
		return loadImage(img).getHeight();
	}
	
	public static int getRealWidth(short img)
	{
		return loadImage(img).getWidth();
	}
	
	public static InputStream getResource(String _name)
	{
		InputStream in = null;
		try
		{
			// Resource names are made absolute; any exception on a bad name is caught and logged,
			// and the method returns null.
			if (_name.charAt(0) != '/')
				_name = "/" + _name;
			
			in = Boxal.getInputStream(_name);
		}
		catch (Exception e)
		{
			Tools.println("no resource" + _name);
		}

		return in;
	}
	public static int getWidth(short img)
	{
		DataInputStream dis = loadImageDataStream(img);
		if (dis != null)
		{

			try
			{
				dis.readShort();
				dis.readShort();
				int w = dis.readShort();
				
				dis.close();
				return w;
				
			}
			catch (Exception e)
			{
				
			}
		}
		return loadImage(img).getWidth();
	}
	/**
	 * Is loaded image
	 * 
	 * @param id index of image
	 * @return true if loaded, false if not
	 */
	public static boolean isLoaded(short id)
	{
		return mImages[id] != null;
	}
	/**
	 * Whether the image may be unloaded
	 * 
	 * @param id index of image
	 * @return false if the image is in the never-unload list
	 */
	public static boolean isUnloadable(short id)
	{
		for (int i = 0; i < mNeverUnload.length; i++)
		{
			if (id == mNeverUnload[i])
				return false;
		}
		return true;
	}


	
	/**
	 * The resource holds a short count, then one entry per image: a short id followed by 8 record
	 * bytes. If the resource is missing, readShort fails on the null stream before either array is
	 * assigned, so the previous table is kept.
	 */
	public static void loadBBox(String resBBox)
	{
		DataInputStream dis = loadBin(resBBox);
		
		try
		{
			final int len = dis.readShort();
			gBBoxIndex = new short[len];
			gBBoxData = new byte[len*8];
			for (int i = 0;i<len;++i)
			{
				gBBoxIndex[i] = dis.readShort();
				dis.read(gBBoxData,i*8,8);
			}
		}
		catch (Exception e)
		{
			
		}
	}
	public static DataInputStream loadBin(String _name)
	{
		DataInputStream dis = null;
		InputStream in = getResource(_name);
		if (in != null)
		{
			dis = new DataInputStream(in);
		}
		
		return dis;
	}
	
	
	/**
	 * A failed load leaves the slot null and returns null, so the next call tries to load again.
	 */
	public static Image loadImage(short idx)
	{
		if (mImages[idx] == null)
		{
			try
			{
				Tools.println("Loading image: "+idx);
				String str = "/"+idx;
				mImages[idx] = Image.createImage(str);

			}
			catch (Exception e)
			{
				Tools.println("No image : " + idx);
				e.printStackTrace();
			}
		}

		return mImages[idx];
	}
	/**
	 * Linear search where the first matching id wins; each call wraps a fresh stream over the
	 * shared bytes, so the caller may read and close it.
	 */
	public static DataInputStream loadImageDataStream(short idx)
	{
		if(gBBoxIndex!=null){
			for (int i = 0;i<gBBoxIndex.length;++i)
			{
				if (gBBoxIndex[i]==idx)
				{
					return new DataInputStream(new ByteArrayInputStream(gBBoxData,i*8,8));
				}
			}
		}
		return null;
	}
	/**
	 * Allow to load more than one image at a time
	 * 
	 * @param idx array index of picture to load
	 */
	public static void loadImages(short[] idx)
	{
		Tools.println("load [");
		for (int i = 0; i < idx.length; i++)
			loadImage(idx[i]);
		Tools.println("] load");

	}

	/**
	 * Keeps only the never-unload images and drops the bounding-box table, so loadImageDataStream
	 * returns null until loadBBox runs again.
	 */
	public static void onDestroy()
	{
		destroyImages();
		gBBoxIndex = null;
		gBBoxData = null;
	}
	
	/**
	 * Opens the store, creating it if absent, and copies record 1 before closing it. A missing
	 * record or any failure gives null.
	 */
	public static DataInputStream openRecord(String _name)
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore(_name, true);

			byte[] data = null;

			try
			{
				data = rs.getRecord(1);
			}
			catch (Exception e)
			{

			}

			rs.closeRecordStore();

			if (data != null)
			{
				return new DataInputStream(new ByteArrayInputStream(data));
			}
		}
		catch (Exception e)
		{

		}

		return null;
	}
	
	/**
	 * Adds the first record to an empty store and otherwise overwrites record 1, so each store
	 * holds the single record that openRecord reads. Failures are silently ignored.
	 */
	public static void saveRecord(String _name, ByteArrayOutputStream _out)
	{
		System.out.println("write record ");
		try
		{
			byte[] data = _out.toByteArray();

			RecordStore rs = RecordStore.openRecordStore(_name, true);

			if (rs.getNumRecords() == 0)
			{
				rs.addRecord(data, 0, data.length);
			}
			else
			{
				rs.setRecord(1, data, 0, data.length);
			}

			rs.closeRecordStore();
			_out.close();
				Tools.println("record saved");
		}
		catch (Exception e)
		{

		}
	}
}
