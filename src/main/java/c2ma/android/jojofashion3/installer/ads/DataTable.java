/*
 * Attaches a name-to-Integer map to a game object as a property found by hash type 0x20.
 * getInteger only reads, and falls back to the default when the object has no table or no entry.
 * setInteger creates and attaches the table on first write.
 */
package c2ma.android.jojofashion3.installer.ads;

import java.util.Hashtable;

public class DataTable extends GameProperty {
	public Hashtable table = new Hashtable();

	DataTable() {
		mHashType = 0x20;
	}

	/**
	 * With create false this can return null. With create true, the new table is added to the
	 * object before it is returned.
	 */
	public static DataTable getDataTable(GameObject object, boolean create) {
		DataTable t = (DataTable) object.getPropertyByHashType((byte) 0x20);
		
		if (t==null && create) {
			t = new DataTable();
			object.addProperty(t);
		}
		return t;
	}
	
	public static int getInteger( GameObject object, String name, int def ) {
		DataTable t = getDataTable(object, false);
		int ret = def;
		
		if (t!=null) {
			Integer i =(Integer) t.table.get( name );
			if (i!=null) ret =i; 
		}
		return ret;
	}
	
	public static void setInteger( GameObject object, String name, int value ) {
		DataTable t = getDataTable(object, true);
		Integer i =new Integer( value );

		t.table.put( name, i );
	}
	
	@Override
	void onInit(GameObject owner) {
				
	}

	@Override
	void onUpdate(GameObject owner) {
	}
	
	@Override
	BaseObject createCopy(BaseObject out) {
		DataTable ret;
		
		ret = (DataTable)out;
		if (ret==null) {
			ret = new DataTable();
		}
		// Entries are added to whatever the target table already holds, and the Integer values end
		// up shared by both tables.
		ret.table.putAll(table);
		if (ret!=null) 
			return ret;
		return out;
	}


}
