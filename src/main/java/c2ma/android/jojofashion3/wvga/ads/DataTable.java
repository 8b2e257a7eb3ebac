/*
 * Stores per-object values as a string-to-Integer table, attached to a GameObject as the property
 * of hash type 32. Reads never create the table and return the default when it or the key is
 * missing, while setInteger creates and attaches the table on demand.
 */
package c2ma.android.jojofashion3.wvga.ads;

import java.util.Hashtable;

public class DataTable extends GameProperty {
	public Hashtable	table;
	DataTable() {
		table = new Hashtable();
		mHashType = 32;
	}

	public static DataTable getDataTable(GameObject go, boolean create) {
		DataTable table = (DataTable) go.getPropertyByHashType((byte) 32);
		if (table == null && create) {
			table = new DataTable();
			go.addProperty(table);
		}
		return table;
	}

	public static int getInteger(GameObject go, String key, int defValue) {
		int result = defValue;
		DataTable table = getDataTable(go, false);
		if (table != null) {
			Integer num = (Integer) table.table.get(key);
			if (num != null) {

				result = num.intValue();
			}
		}
		return result;
	}

	public static void setInteger(GameObject go, String key, int nr) {
		DataTable table = getDataTable(go, true);
		Integer num = (Integer) new Integer(nr);
		table.table.put(key, num);
	}

	@Override
	BaseObject createCopy(BaseObject bo) {
		DataTable table = (DataTable) bo;
		if (table == null) {
			table = new DataTable();
		}
		// Hashtable.clone is shallow, but the stored Integers are immutable, so the copy's entries
		// change independently of the source.
		table.table = (Hashtable) this.table.clone();
		return table;
	}

	@Override
	void onInit(GameObject go) {
	}

	@Override
	void onUpdate(GameObject go) {
	}

}
