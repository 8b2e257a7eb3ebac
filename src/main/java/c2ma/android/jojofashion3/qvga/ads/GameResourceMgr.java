/*
 * Keeps a cache of images addressed by numeric id. Each image is loaded lazily from the resource
 * named "/" plus the id, and dropped on request unless its id is listed in mNeverUnload. A table
 * loaded by loadBBox maps ids to four shorts: x offset, y offset, width and height. getWidth,
 * getHeight and GameSprite.reposition read that table through loadImageDataStream. Unloading also
 * zeroes the id's count in GameSprite.gRefId, so both classes share that count. Saved data lives
 * in record 1 of a named record store.
 */
package c2ma.android.jojofashion3.qvga.ads;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class GameResourceMgr implements Resources {

	/**
	 * Ids whose images all three destroy methods leave in place, because each checks isUnloadable
	 * first.
	 */
	public static final short[] mNeverUnload = { 19, 759, 758, 18 };
	/**
	 * Cache indexed by image id; a null slot means the image is not loaded. The static block sizes
	 * it to 789, the same length as GameSprite.gRefId, so ids run from 0 to 788.
	 */
	public static Image[] mImages;

	/**
	 * Resetting the reference count to 0 keeps it in step with the emptied slot, so the next
	 * sprite that loads this id starts counting from zero.
	 */
	public static void destroyImage(short _id) {
		if (isUnloadable(_id)) {
			mImages[_id] = null;
			GameSprite.gRefId[_id] = 0;
			GameState.gc();
		}
	}

	/**
	 * Clears every unloadable slot, then requests one garbage collection for the whole batch
	 * rather than one per image.
	 */
	public static void destroyImages() {
		for (short i = 0; i < mImages.length; ++i)
			if (isUnloadable(i)) {
				mImages[i] = null;
				GameSprite.gRefId[i] = 0;
			}
		GameState.gc();
	}

	public static void destroyImages(short[] toUnload) {
		for (short i = 0; i < toUnload.length; ++i)
			if (isUnloadable(toUnload[i])) {
				mImages[toUnload[i]] = null;
				GameSprite.gRefId[toUnload[i]] = 0;
			}
		GameState.gc();
	}

	/**
	 * Reads the fourth short of the id's bounding-box entry. With no entry, or if reading fails,
	 * it falls back to the bitmap's own height, loading the bitmap if needed.
	 */
	public static int getHeight(short _id) {
		DataInputStream previewInfo = loadImageDataStream(_id);
		if (previewInfo != null) {
			try {
				previewInfo.readShort();
				previewInfo.readShort();
				previewInfo.readShort();
				int heightInPx = previewInfo.readShort();
				previewInfo.close();
				return heightInPx;
			} catch (Exception exception) {
			}
		}
		// no usable bounding box data: fall back to the image itself
		return loadImage(_id).getHeight();
	}

	/**
	 * Ignores the bounding-box table and measures the bitmap, loading it if needed.
	 */
	public static int getRealHeight(short _id) {
		return loadImage(_id).getHeight();
	}

	public static int getRealWidth(short _id) {
		return loadImage(_id).getWidth();
	}

	/**
	 * Names are made absolute with a leading slash, so "ui.bin" becomes "/ui.bin". An empty name
	 * throws inside the try and, like a missing resource, yields null.
	 */
	public static InputStream getResource(String _resourceName) {
		InputStream in = null;
		try {
			if (_resourceName.charAt(0) != '/') {
				_resourceName = "/" + _resourceName;
			}
			in = Boxal.getInputStream(_resourceName);
		} catch (Exception e) {
			Tools.println("no resource" + _resourceName);

			in = null;
		}

		return in;
	}

	/**
	 * Works like getHeight but takes the third short, the width.
	 */
	public static int getWidth(short _id) {
		DataInputStream previewInfo = loadImageDataStream(_id);
		if (previewInfo != null) {
			try {
				previewInfo.readShort();
				previewInfo.readShort();
				int widthInPx = previewInfo.readShort();
				previewInfo.close();
				return widthInPx;
			} catch (Exception exception) {
			}
		}
		// no usable bounding box data: fall back to the image itself
		return loadImage(_id).getWidth();
	}

	public static boolean isLoaded(short _id) {
		return (mImages[_id] != null);
	}

	public static boolean isUnloadable(short _id) {
		// Bitmaps that shouldn't be unloaded
		for (int i = 0; i < mNeverUnload.length; ++i)
			if (_id == mNeverUnload[i])
				return false;
		return true;
	}

	/**
	 * Each entry is eight bytes, read back as four big-endian shorts: x offset, y offset, width
	 * and height. Entry i starts at byte i*8.
	 */
	public static byte[] gBBoxData;
	/**
	 * Image id of each entry, in the same order as gBBoxData.
	 */
	public static short[] gBBoxIndex;

	/**
	 * Layout is a short count n, then n records, each a short id followed by 8 data bytes. Every
	 * failure is swallowed, including a missing file. gBBoxIndex is replaced before the loop, so a
	 * failure part-way leaves the remaining entries zero.
	 */
	public static void loadBBox(String _binName) {
		DataInputStream in = loadBin(_binName);
		try {
			short _size = in.readShort();
			gBBoxIndex = new short[_size];
			gBBoxData = new byte[_size * 8];

			for (int i = 0; i < _size; i++) {
				gBBoxIndex[i] = in.readShort();
				in.read(gBBoxData, (i * 8), 8);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Returns null rather than throwing when the resource cannot be opened.
	 */
	public static DataInputStream loadBin(String _binName) {
		InputStream in = null;
		try {
			in = GameResourceMgr.getResource(_binName);
		} catch (Exception ex) {
		}
		DataInputStream binStream = null;
		if (in != null) {
			binStream = new DataInputStream(in);
		}

		return binStream;
	}

	/**
	 * Loads only on a cache miss. On failure the slot stays null and null is returned.
	 */
	public static Image loadImage(short _id) {

		if (mImages[_id] == null)
			try {
				Tools.println("Loading image: " + _id);
				mImages[_id] = Image.createImage("/" + _id);
			}
		catch (Exception e) {
			Tools.println("No image : " + _id);
			e.printStackTrace();
		}

		return mImages[_id];
	}

	/**
	 * A linear search takes the first entry matching the id. It returns null when no table is
	 * loaded or the id is absent, and callers then use the bitmap's size. Otherwise it returns a
	 * fresh stream over a copy of the 8 bytes, so reading it leaves the table untouched.
	 */
	public static DataInputStream loadImageDataStream(short _id) {
		DataInputStream imgStream = null;
		byte[] rawData;
		int index = -1;
		if (gBBoxIndex != null) {
			for (int i = 0; i < gBBoxIndex.length; i++) {
				if (gBBoxIndex[i] == _id) {
					index = i;
					break;
				}
			}
			
			if (index >= 0) {
				rawData = new byte[8];
				System.arraycopy(gBBoxData, (index * 8), rawData, 0, 8);
				imgStream = new DataInputStream(new ByteArrayInputStream(rawData));
			}
		}
		return imgStream;

	}

	public static void loadImages(short[] toLoad) {
		Tools.println("load [");
		for (int i = 0; i < toLoad.length; ++i) {
			loadImage(toLoad[i]);
		}
		Tools.println("] load");
	}

	/**
	 * Drops the bounding-box table as well, so lookups return null until loadBBox runs again.
	 */
	public static void onDestroy() {

		destroyImages();
		gBBoxIndex = null;
		gBBoxData = null;
	}

	/**
	 * Opens the store, creating it if absent, reads record 1 and closes the store before wrapping
	 * the bytes. Returns null when record 1 does not exist or any store call fails.
	 */
	public static DataInputStream openRecord(String _recordName) {
		DataInputStream resultStream = null;
		try {
			RecordStore rs = RecordStore.openRecordStore(_recordName, true);
			byte[] data = null;
			try {
				data = rs.getRecord(1);
			} catch (Exception exception) {
			}
			rs.closeRecordStore();
			if (data != null)
				resultStream = new DataInputStream(new ByteArrayInputStream(
						data));
		} catch (Exception e) {
		}

		return resultStream;
	}

	/**
	 * A store with no records gets the data added as a new record; otherwise record 1 is
	 * overwritten, which is the record openRecord reads. The output stream is closed afterwards,
	 * and any failure is dropped silently.
	 */
	public static void saveRecord(String _recordName,
			ByteArrayOutputStream outStream) {
		System.out.println("write record " );
		try {
			byte[] dataToSave = outStream.toByteArray();

			RecordStore rs = RecordStore.openRecordStore(_recordName, true);
			if (rs.getNumRecords() == 0) {
				rs.addRecord(dataToSave, 0, dataToSave.length);
			} else
				rs.setRecord(1, dataToSave, 0, dataToSave.length);
			rs.closeRecordStore();
			outStream.close();
			Tools.println("record saved");
		} catch (Exception e) {
		}

	}

	static {
		mImages = new Image[789];
	}
}
