/*
 * Attaches a name-to-Integer table to a GameObject as a property found by hash type 32. Reads
 * never create the table and fall back to a default; writes attach one on first use.
 */
package c2ma.android.jojofashion3.qhd.ads;

import java.util.Hashtable;

public class DataTable extends GameProperty {
	public Hashtable table;
	DataTable(){
		super();
		table = new Hashtable();
		mHashType = 32;
	}
	public static DataTable getDataTable(GameObject go, boolean create){
		DataTable dt = (DataTable) go.getPropertyByHashType((byte) 32);
		if(dt==null && create){
			dt = new DataTable();
			go.addProperty(dt);
		}
		return dt;
	}
	
	
	public static int getInteger(GameObject go,String name,int defaultValue){
		DataTable dt = getDataTable(go,false);
		if(dt!=null){
			// A value stored under this name that is not an Integer throws ClassCastException
			// here.
			Integer i = (Integer)dt.table.get(name);
			if(i!=null)
				return i.intValue();
		}
		return defaultValue;
	}
	public static void setInteger(GameObject go,String name,int value){
		DataTable dt = getDataTable(go,true);
		dt.table.put(name,new Integer(value));
	}
	void onInit(GameObject go) {
		
	}
	void onUpdate(GameObject go) {
		
	}
	/**
	 * The copy gets this table's entries.
	 */
	BaseObject createCopy(BaseObject o){
		DataTable om = (DataTable)o;
		if(om==null)
			om = new DataTable();
		// putAll overwrites matching names in an existing target and keeps its other entries.
		om.table.putAll(table);
		return om;
	}	
}
