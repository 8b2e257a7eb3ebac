/*
 * Keeps named integer values on a game actor in a Hashtable property found by its hash type.
 * getInteger reads without creating the table and returns the default when the table or key is
 * missing. setInteger creates and attaches the table on first write.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.util.Hashtable;

public class DataTable extends GameProperty
{
	public Hashtable table = new Hashtable();
	
	DataTable()
	{
		mHashType = Hash.DATA_TABLE;
	}
	
	public static int getInteger(GameObject actor, String key, int def)
	{
		int result = def;
		
		DataTable dt = getDataTable(actor, false);
		
		if(dt != null)
		{
			Integer value = ((Integer) dt.table.get(key));
			
			if(value != null)
			{
				result = value.intValue();
			}
		}
		
		return result;
	}
	
	public static void setInteger(GameObject actor, String key, int value)
	{
		DataTable dt = getDataTable(actor, true);
		
		dt.table.put(key, new Integer(value));
	}
	
	public static DataTable getDataTable(GameObject actor, boolean bCreate)
	{
		DataTable dataTable = ((DataTable) actor.getPropertyByHashType(Hash.DATA_TABLE));
		
		if(dataTable == null && bCreate)
		{
			dataTable = new DataTable();
		
			actor.addProperty(dataTable);
		}
		
		return dataTable;
	}


	@Override
	void onUpdate(GameObject actor){}

	@Override
	void onInit(GameObject actor){}

	@Override
	BaseObject createCopy(BaseObject out)
	{
		DataTable dt = (DataTable) out;
		
		if(dt == null)
		{
			dt = new DataTable();
		}
		
		// Entries are added to out's table, so keys out already had stay unless they are
		// overwritten.
		dt.table.putAll(table);
		
		return dt;
	}		
}
