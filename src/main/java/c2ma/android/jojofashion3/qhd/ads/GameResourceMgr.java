/*
 * Caches images by numeric id in a static array, loads them lazily from resources named "/" plus
 * the id, and frees them on request, sparing the ids in mNeverUnload. loadBBox fills a per-image
 * table of eight bytes per id, read as four shorts: reference x, reference y, width and height.
 * getWidth and getHeight read from that table first and fall back to decoding the image. Whenever
 * an image is dropped, the reference count that GameSprite keeps in gRefId is reset to zero.
 * Resource streams and a single-record RecordStore used for saving and loading are also wrapped
 * here.
 */
package c2ma.android.jojofashion3.qhd.ads;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class GameResourceMgr implements Resources {
    /**
     * The destroy methods skip these ids, so they stay cached even through onDestroy; isUnloadable
     * finds them by a linear scan.
     */
    public static final short[] mNeverUnload = new short[]{20, 779, 778, 19};
    /**
     * Parallel with gBBoxIndex: entry i of gBBoxIndex is an image id, and bytes i*8 to i*8+7 here
     * are its four shorts.
     */
    public static byte[] gBBoxData;
    public static short[] gBBoxIndex;
    /**
     * Indexed directly by image id, so valid ids run from 0 to 808, the same range as
     * GameSprite.gRefId.
     */
    public static Image[] mImages = new Image[809];

    public static void destroyImage(short id) {
        // Clearing the slot and zeroing the count together keep gRefId in step with the cache;
        // protected ids keep both.
        if (isUnloadable(id)) {
            mImages[id] = null;
            GameSprite.gRefId[id] = (byte) 0;
            GameState.gc();
        }
    }

    public static void destroyImages() {
        for (short i = (short) 0; i < mImages.length; i = (short) (i + 1)) {
            if (isUnloadable(i)) {
                mImages[i] = null;
                GameSprite.gRefId[i] = (byte) 0;
            }
        }
        GameState.gc();
    }

    public static void destroyImages(short[] ids) {
        for (int i = 0; i < ids.length; i++) {
            if (isUnloadable(ids[i])) {
                mImages[ids[i]] = null;
                GameSprite.gRefId[ids[i]] = (byte) 0;
            }
        }
        GameState.gc();
    }

    public static int getHeight(short id) {
        int height;
        DataInputStream dis = loadImageDataStream(id);
        if (dis != null) {
            try {
                // Skips reference x, reference y and width to reach the fourth short.
                dis.readShort();
                dis.readShort();
                dis.readShort();
                height = dis.readShort();
                dis.close();
                return height;
            } catch (Exception e) {
            }
        }
        // Reached when the id has no table entry or reading the entry fails; this decodes and
        // caches the whole image.
        height = loadImage(id).getHeight();
        return height;
    }

    public static int getRealHeight(short id) {
        return loadImage(id).getHeight();
    }

    public static int getRealWidth(short id) {
        return loadImage(id).getWidth();
    }

    public static InputStream getResource(String name) {
        InputStream is;
        try {
            // An empty name throws here and lands in the catch, so null is returned.
            if (name.charAt(0) != '/') {
                name = "/" + name;
            }
            is = Boxal.getInputStream(name);
        } catch (Exception e) {
            Tools.println(new StringBuffer().append("no resource").append(name).toString());
            is = null;
        }
        return is;
    }

    public static int getWidth(short id) {
        int width;
        DataInputStream dis = loadImageDataStream(id);
        if (dis != null) {
            try {
                dis.readShort();
                dis.readShort();
                width = dis.readShort();
                dis.close();
                return width;
            } catch (Exception e) {
            }
        }
        width = loadImage(id).getWidth();
        return width;
    }

    public static boolean isLoaded(short id) {
        return mImages[id] != null;
    }

    public static boolean isUnloadable(short id) {
        boolean ok = true;
        for (short s : mNeverUnload) {
            if (id == s) {
                ok = false;
            }
            if (!ok) {
                break;
            }
        }
        return ok;
    }

    public static void loadBBox(String name) {
        DataInputStream dis = loadBin(name);
        try {
            // Layout is a short count, then count records of a short id followed by eight bytes;
            // if loadBin returned null or the stream ends early, the exception is swallowed and
            // the tables keep whatever was filled so far.
            int count = dis.readShort();
            gBBoxIndex = new short[count];
            gBBoxData = new byte[(count * 8)];
            for (int i = 0; i < count; i++) {
                gBBoxIndex[i] = dis.readShort();
                dis.read(gBBoxData, i * 8, 8);
            }
        } catch (Exception e) {
        }
    }

    public static DataInputStream loadBin(String name) {
        InputStream is = getResource(name);
        return is != null ? new DataInputStream(is) : null;
    }

    public static Image loadImage(short id) {
        if (mImages[id] == null) {
            try {
                Tools.println(new StringBuffer().append("Loading image: ").append(id).toString());
                // The resource name is the id in decimal, so id 42 loads "/42"; on failure the
                // slot stays null, null is returned and the next call tries again.
                mImages[id] = Image.createImage(new StringBuffer().append("/").append(id).toString());
            } catch (Exception e) {
                Tools.println(new StringBuffer().append("No image : ").append(id).toString());
                e.printStackTrace();
            }
        }
        return mImages[id];
    }

    public static DataInputStream loadImageDataStream(short id) {
        if (gBBoxIndex != null) {
            for (int i = 0; i < gBBoxIndex.length; i++) {
                if (gBBoxIndex[i] == id) {
                    // Each call gets a fresh stream over the shared array, so readers never
                    // disturb each other; the first matching id wins.
                    return new DataInputStream(new ByteArrayInputStream(gBBoxData, i * 8, 8));
                }
            }
        }
        return null;
    }

    public static void loadImages(short[] ids) {
        Tools.println("load [");
        for (int i = 0; i < ids.length; i++) {
            loadImage(ids[i]);
        }
        Tools.println("] load");
    }

    public static void onDestroy() {
        // Protected images survive this; the table itself is released.
        destroyImages();
        gBBoxIndex = null;
        gBBoxData = null;
    }

    public static DataInputStream openRecord(String rms) {
        try {
            RecordStore conf = RecordStore.openRecordStore(rms, true);
            byte[] data = null;
            try {
                // A missing record 1 leaves data null, so the store is still closed and null is
                // returned.
                data = conf.getRecord(1);
            } catch (Exception e) {
            }
            conf.closeRecordStore();
            if (data != null) {
                return new DataInputStream(new ByteArrayInputStream(data));
            }
        } catch (Exception e2) {
        }
        return null;
    }

    public static void saveRecord(String rms, ByteArrayOutputStream bos) {
        System.out.println("write record ");
        try {
            byte[] data = bos.toByteArray();
            RecordStore conf = RecordStore.openRecordStore(rms, true);
            // The store is kept at one record: the first save adds it and later saves overwrite
            // record 1, which openRecord reads back.
            if (conf.getNumRecords() == 0) {
                conf.addRecord(data, 0, data.length);
            } else {
                conf.setRecord(1, data, 0, data.length);
            }
            conf.closeRecordStore();
            bos.close();
            Tools.println("record saved");
        } catch (Exception e) {
        }
    }
}
