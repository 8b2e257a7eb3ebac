/*
 * Caches images by numeric id in a shared array, loading each one lazily from a resource path made
 * of "/" plus the id, and clears slots on request unless the id is on the keep list. A separate
 * box table, read by loadBBox, gives each image's reference point and size without decoding it.
 * getWidth, getHeight and GameSprite fall back to the decoded image when an id has no entry.
 * Unloading also zeroes the matching GameSprite.gRefId counter, so sprite reference counts and the
 * cache stay in step. The record-store helpers read and write a single record per store.
 */
package c2ma.android.jojofashion3.wvga.ads;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class GameResourceMgr implements Resources {
    /**
     * The slot index is the image id and a null slot means not loaded; ids outside 0..808 throw
     * ArrayIndexOutOfBoundsException in the methods that index this array.
     */
    public static Image[] mImages = new Image[809];

    /**
     * les images qui ne seront jamais uloaded (au cas où on ne verrait pas qu'elles sont utilisées...)
     */
    public final static short mNeverUnload[] = {
            20,
            779,
            778,
            19,
    };

    /**
     * Eight bytes per entry, read as four big-endian shorts (refx, refy, sizx, sizy) at offset i*8
     * for the id stored in gBBoxIndex[i].
     */
    public static byte[] gBBoxData;
    public static short[] gBBoxIndex;

    /**
     * Ids on the keep list are left untouched; for any other id the slot is cleared, the sprite
     * count is reset and a collection is requested.
     */
    public static void destroyImage(short v) {
        if (GameResourceMgr.isUnloadable(v) == true) {
            mImages[v] = null;
            GameSprite.gRefId[v] = 0;
            GameState.gc();
        }
    }

    /**
     * Walks every id from 0 to 808 and requests a single collection after the loop rather than one
     * per image.
     */
    public static void destroyImages() {
        for (short i = 0; i < mImages.length; i++) {
            if (GameResourceMgr.isUnloadable(i) == true) {
                mImages[i] = null;
                GameSprite.gRefId[i] = 0;
            }
        }
        GameState.gc();
    }

    /**
     * Clearing the same id twice is harmless because the slot simply stays null.
     */
    public static void destroyImages(short myImages[]) {
        for (int i = 0; i < myImages.length; i++) {
            if (GameResourceMgr.isUnloadable(myImages[i]) == true) {
                mImages[myImages[i]] = null;
                GameSprite.gRefId[myImages[i]] = 0;
            }
        }
        GameState.gc();
    }

    public static int getHeight(short v) {
        // With a box entry of shorts 5, 10, 40, 60 this returns 60 without decoding the image;
        // otherwise the image is loaded, stays cached, and its real height is returned.
        DataInputStream dis = GameResourceMgr.loadImageDataStream(v);
        int h = 0;
        if (dis != null) {
            boolean success = false;
            try {
                // The first three shorts are read and dropped so the next read lands on the height
                // field.
                dis.readShort(); //refx
                dis.readShort(); //refy
                dis.readShort(); //sizx
                h = dis.readShort(); //sizy
                dis.close();
                success = true;
            } catch (Exception e) {/*there will be a load! don't print an error*/}
            if (success) return h;
        }
        h = GameResourceMgr.loadImage(v).getHeight();
        return h;
    }

    public static final int getRealHeight(short v) {
        return loadImage(v).getHeight();
    }

    public static final int getRealWidth(short v) {
        return loadImage(v).getWidth();
    }

    public static InputStream getResource(String v) {
        InputStream is = null;
        try {
            // Adds a leading slash when it is missing, so "bbox" and "/bbox" resolve to the same
            // path; any exception is logged and becomes a null return.
            if (v.charAt(0) != '/') v = "/" + v;
            is = Boxal.getInputStream(v);
        } catch (Exception ex) {
            Tools.println("no resource" + v);
            is = null;
        }
        return is;
    }

    public static int getWidth(short v) {
        // Same lookup as getHeight, but it stops at the third short, so entry 5, 10, 40, 60 yields
        // 40.
        DataInputStream dis = GameResourceMgr.loadImageDataStream(v);
        int w = 0;
        if (dis != null) {
            boolean success = false;
            try {
                dis.readShort(); //refx
                dis.readShort(); //refy
                w = dis.readShort(); //sizx
                dis.close();
                success = true;
            } catch (Exception e) {/*there will be a load! don't print an error*/}
            if (success) return w;
        }
        w = GameResourceMgr.loadImage(v).getWidth();

        return w;
    }

    public static final boolean isLoaded(short v) {
        if (mImages[v] == null) return false;
        return true;
    }

    public static boolean isUnloadable(short v) {
        // Linear scan of the four keep-list ids; only those return false.
        for (int i = 0; i < mNeverUnload.length; i++) {
            if (v == mNeverUnload[i]) return false;
        }
        return true;
    }

    /**
     * Current format: number of boxes | vect of short:boxes indexes | 8*number of boxes
     */
    public static void loadBBox(String s) {
        // Reads a count n, then n records, each a short id followed by 8 raw bytes; n = 2 gives a
        // 2-entry index and 16 data bytes. Any failure, including a null stream for a missing
        // file, is swallowed.
        DataInputStream dis = loadBin(s);
        try {
            short n = dis.readShort();
            gBBoxIndex = new short[n];
            gBBoxData = new byte[n * 8];
            for (int i = 0; i < n; i++) {
                gBBoxIndex[i] = dis.readShort();
                dis.read(gBBoxData, i * 8, 8);
            }
        } catch (Exception e) {
        }
    }

    public static DataInputStream loadBin(String v) {
        InputStream is = getResource(v);
        DataInputStream dis = null;
        // A null return tells callers the resource was not found.
        if (is != null) dis = new DataInputStream(is);
        return dis;
    }

    public static final Image loadImage(short v) {
        // Decodes only on first request; on failure the slot stays null, so the caller gets null
        // and the next call tries again.
        if (mImages[v] == null) {
            try {
                Tools.println("Loading image: " + (int) v);
                mImages[v] = Image.createImage("/" + (int) v);
            } catch (Exception e) {
                Tools.println("No image : " + (int) v);
                e.printStackTrace();
            }
        }
        return mImages[v];
    }

    /**
     * search for the image's infos in the gBBoxIndex, then
     * create a stream from the gBBoxData
     */
    public static DataInputStream loadImageDataStream(short id) {
        DataInputStream dis = null;
        if (gBBoxIndex != null) {
            // The first matching index wins, and the stream is bounded to that entry's 8 bytes, so
            // no read can run into the next entry. The result is null before loadBBox has run or
            // when the id is absent.
            for (int i = 0; i < gBBoxIndex.length; i++) {
                if (gBBoxIndex[i] == id) {
                    dis = new DataInputStream(new ByteArrayInputStream(gBBoxData, i * 8, 8));
                    break;
                }
            }
        }
        return dis;
    }

    public static void loadImages(short[] myImages) {
        Tools.println("load [");
        for (int i = 0; i < myImages.length; i++) {
            loadImage(myImages[i]);
        }
        Tools.println("] load");
    }

    /**
     * After this, size lookups decode images until loadBBox runs again.
     */
    public static void onDestroy() {
        GameResourceMgr.destroyImages();
        gBBoxIndex = null;
        gBBoxData = null;
    }

    public static DataInputStream openRecord(String myRecord) {
        try {
            // Creates the store if it does not exist and reads only record id 1; a missing record
            // yields null. The store is closed before the bytes are wrapped, so the returned
            // stream does not depend on it.
            RecordStore ceRecord = RecordStore.openRecordStore(myRecord, true);
            byte[] data = null;
            try {
                data = ceRecord.getRecord(1); //on n'a qu'un seul enregistrement
            } catch (Exception e1) {/*the resource doesn't exist - fail silently*/}
            ceRecord.closeRecordStore();
            if (data == null) return null;
            return new DataInputStream(new ByteArrayInputStream(data));
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveRecord(String myRecord, ByteArrayOutputStream myStream) {
        System.out.println("write record ");
        try {
            byte[] data = myStream.toByteArray();
            RecordStore ceRecord = RecordStore.openRecordStore(myRecord, true);
            // Adds the first record to an empty store and otherwise overwrites record 1, so the
            // store keeps one record. Errors are ignored silently, and the caller's stream is
            // closed on success.
            if (ceRecord.getNumRecords() == 0) ceRecord.addRecord(data, 0, data.length);
            else ceRecord.setRecord(1, data, 0, data.length);
            ceRecord.closeRecordStore();
            myStream.close();
            Tools.println("record saved");
        } catch (Exception e) {
        }
    }
}
