/*
 * Keeps string-keyed Integer values on a game object as a property of hash type 32. getInteger
 * only reads, and it returns the default when the object has no table or the key is absent.
 * setInteger creates and attaches the table on the first write.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import java.util.Hashtable;

public class DataTable extends GameProperty {
	public Hashtable table = new Hashtable();
	DataTable() {
		mHashType = 32;
	}
	@Override
	void onInit(GameObject owner) {
		
	}

	@Override
	void onUpdate(GameObject owner) {
	}
	
	static public DataTable getDataTable(GameObject object, boolean deep) {
		DataTable dt = (DataTable)object.getPropertyByHashType((byte)32);
		if(dt == null && deep) {
			dt = new DataTable();
			object.addProperty(dt);
		}
		return dt;
	}
	
	static public int getInteger(GameObject object, String string, int defaultValue) {
		DataTable dt = getDataTable(object, false);
		if(dt != null) {
			Integer value = (Integer)dt.table.get(string);
			if(value != null)
				defaultValue = value.intValue();
		}
		
		return defaultValue;
	}
	
	static public void setInteger(GameObject object, String string, int value) {
		DataTable dt = getDataTable(object, true);
		dt.table.put(string, new Integer(value));
	}
	
	@Override
	BaseObject createCopy(BaseObject copy) {
		DataTable p = (DataTable)copy;
		if(p == null)
			p = new DataTable();
		// Entries are merged into the target, so keys it already holds but this table lacks
		// survive.
		p.table.putAll(table);
		return p;
	}
}
