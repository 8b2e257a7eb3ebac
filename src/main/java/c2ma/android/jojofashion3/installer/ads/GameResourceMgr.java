/*
 * Static cache of images indexed by short id, loaded on demand from resources named after the id.
 * Any image can be released except the ids in mNeverUnload, and releasing an id also clears its
 * GameSprite.gRefId slot. A box table loaded by loadBBox holds 8 bytes per id, and getWidth and
 * getHeight read sizes from it without loading the image, falling back to the image itself. The
 * class also reads and writes a single record in a named RecordStore.
 */
package c2ma.android.jojofashion3.installer.ads;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class GameResourceMgr implements Resources {
	/**
	 * One slot per image id; a null slot means not loaded, so ids must be below the array length.
	 */
	public static Image[] mImages = new Image[809];
	public static final short[] mNeverUnload = { 20, 779,
			778, 19 };
	
	public static short[] gBBoxIndex;
	public static byte[] gBBoxData;

	public static void destroyImage(short aId) {

		// Protected ids are skipped; otherwise both the image and its reference slot are cleared.
		if (isUnloadable(aId)) {
			mImages[aId] = null;
			GameSprite.gRefId[aId] = 0;
			GameState.gc();
		}
	}

	public static void destroyImages() {
		int i;
		for (i = 0; i < mImages.length; i++, i = (short) i)
			if (isUnloadable((short) i)) {
				mImages[i] = null;
				GameSprite.gRefId[i] = 0;
			}

		GameState.gc();
	}

	public static void destroyImages(short aImageTab[]) {
		int i;
		for (i = 0; i < aImageTab.length; i++)
			if (isUnloadable(aImageTab[i])) {
				mImages[aImageTab[i]] = null;
				GameSprite.gRefId[aImageTab[i]] = 0;
			}

		GameState.gc();
	}

	public static int getHeight(short a) {

		// The height is the fourth short of the id's 8-byte box record, after the width; with no
		// record, or a read failure, the image is loaded and measured.
		DataInputStream input = loadImageDataStream(a);
		if (input != null) {
			int height;
			try {
				input.readShort();
				input.readShort();
				input.readShort(); // width
				height = input.readShort();
				input.close();
				return height;
			} catch (Exception ex) {
			}
		}
		return loadImage(a).getHeight();
	}
	
	public static int getRealHeight(short a) {
		return loadImage(a).getHeight();
	}

	public static int getRealWidth(short a) {
		return loadImage(a).getWidth();
	}

	public static InputStream getResource(String s) {
		InputStream is = null;
		try {
			if (s.charAt(0) != '/')
				s = "/" + s;
			is = Boxal.getInputStream(s);
		} catch (Exception e) {
			is = null;
			Tools.println("no resource" + s);
		}
		return is;
	}

	public static int getWidth(short a) {

		// The width is the third short of the box record; with no record or a read failure, the
		// image is loaded instead.
		DataInputStream input = loadImageDataStream(a);
		if (input != null) {
			int width;
			try {
				input.readShort();
				input.readShort();
				width = input.readShort();
				input.close();
				return width;
			} catch (Exception ex) {
			}
		}
		return loadImage(a).getWidth();
	}

	public static boolean isLoaded(short i) {
		return mImages[i] != null;
	}

	public static boolean isUnloadable(short aId) {
		boolean p = true;
		for (int i = 0; i < mNeverUnload.length; i++)
			if (aId == mNeverUnload[i])
				p = false;

		return p;
	}

	public static void loadBBox(String aFile) {
		DataInputStream d = loadBin(aFile);
		int size;
		try {
			// Layout: a short count, then per entry a short image id and 8 bytes of box data
			// stored at i * 8. Any error is swallowed, keeping whatever was read before it.
			size = d.readShort();
			gBBoxIndex = new short[size];
			gBBoxData = new byte[size * 8];
			for (int i = 0; i < size; i++) {
				gBBoxIndex[i] = d.readShort();
				d.read(gBBoxData, i * 8, 8);
			}
		} catch (Exception ex) {
		}
	}

	public static DataInputStream loadBin(String filePath) {
		InputStream itr = getResource(filePath);
		if (itr != null)
			return new DataInputStream(itr);
		return null;
	}

	public static Image loadImage(short aId) {
		// Loads each id once, from resource "/" + id; on failure it logs and leaves the slot null,
		// so null is returned.
		if (mImages[aId] == null) {
			try {
				Tools.println("Loading image: " + aId);
				mImages[aId] = Image.createImage("/" + aId);
			} catch (Exception e) {
				Tools.println("No image : " + aId);
				e.printStackTrace();
			}
		}
		return mImages[aId];
	}

	public static DataInputStream loadImageDataStream(short i) {
		if (gBBoxIndex != null) {
			// Linear search; the stream covers only the 8 bytes of the first matching entry. Null
			// when no table is loaded or the id is absent.
			for (int j = 0; j < gBBoxIndex.length; j++)
				if (gBBoxIndex[j] == i)
					return new DataInputStream(new ByteArrayInputStream(
							gBBoxData, j * 8, 8));

		}
		return null;
	}

	public static void loadImages(short aImageTab[]) {
		Tools.println("load [");
		for (int i = 0; i < aImageTab.length; i++)
			loadImage(aImageTab[i]);

		Tools.println("] load");
	}

	public static void onDestroy() {
		destroyImages();
		gBBoxIndex = null;
		gBBoxData = null;
	}
	
	/**
	 * open and get data/value bytes from the record
	 */
	public static DataInputStream openRecord(String name) {

		RecordStore rs;
		try {
			// Always reads record 1; any failure to open the store or fetch the record gives null,
			// and the store is closed after a successful open.
			rs = RecordStore.openRecordStore(name, true);
			byte[] rawData = null;
			try {
				// record number is fixed at 1
				rawData = rs.getRecord(1);
			} catch (Exception e) {

			}
			rs.closeRecordStore();
			if (rawData != null) {
				return new DataInputStream(new ByteArrayInputStream(rawData));
			}
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * save to record
	 * 
	 * @param name
	 * @param data
	 */
	public static void saveRecord(String name, ByteArrayOutputStream data) {
		System.out.println("write record ");
		try {
			byte[] rawData = data.toByteArray();
			RecordStore rs = RecordStore.openRecordStore(name, true);

			// The first record added to an empty store gets id 1, so later saves overwrite it with
			// setRecord; any failure is ignored.
			if (rs.getNumRecords() == 0) {
				rs.addRecord(rawData, 0, rawData.length);
			} else {
				// record number is fixed at 1
				rs.setRecord(1, rawData, 0, rawData.length);
			}

			rs.closeRecordStore();
			data.close();

			Tools.println("record saved");
		} catch (Exception e) {

		}

	}
}
