/*
 * A key/value store that is kept as a property of a game object and found by hash type 32.
 * getInteger reads it without creating it and falls back to the default when the table or the key
 * is missing. setInteger creates the table on demand.
 */
package c2ma.android.jojofashion3.qvga.ads;

import java.util.Hashtable;

public class DataTable extends GameProperty {

	public Hashtable table = new Hashtable();

	DataTable() {
		mHashType = 32;
	}

	public static DataTable getDataTable(GameObject obj, boolean create) {
		DataTable dt = (DataTable) obj
				.getPropertyByHashType((byte) 32);
		if (dt == null && create) {
			dt = new DataTable();
			obj.addProperty(dt);
		}
		return dt;
	}

	public static int getInteger(GameObject obj, String key, int defVal) {
		DataTable dt = getDataTable(obj, false);
		if (dt != null) {
			// The cast needs an Integer under the key, which is what setInteger stores.
			Integer value = (Integer) dt.table.get(key);
			if (value != null) {
				return value.intValue();
			}
		}
		return defVal;
	}

	public static void setInteger(GameObject obj, String key, int value) {
		DataTable dt = getDataTable(obj, true);
		dt.table.put(key, new Integer(value));
	}

	@Override
	BaseObject createCopy(BaseObject obj) {
		// The copy gets this table's entries.
		DataTable dt = (DataTable) obj;
		if (dt == null) {
			dt = new DataTable();
		}
		// Keys already in the target are overwritten and its other entries are kept. The values
		// are shared references, not cloned.
		dt.table.putAll(table);
		return dt;
	}

	@Override
	void onInit(GameObject obj) {

	}

	@Override
	void onUpdate(GameObject obj) {

	}

}
