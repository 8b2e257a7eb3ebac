/*
 * Stores Integer values under string keys on a game object, as a property found by hash type 32.
 * getDataTable finds that property and can create and attach one. getInteger reads without
 * creating anything and falls back to the given default. setInteger creates the table on its first
 * write.
 */
package c2ma.android.jojofashion3.wxga.ads;

import java.util.Hashtable;

public class DataTable extends GameProperty {
  public Hashtable table = new Hashtable();
  
  DataTable() {
    mHashType = 32;    
  }
  


  @Override
  BaseObject createCopy(final BaseObject obj) {
    DataTable dolly = (DataTable) obj;
    if (dolly == null) {
      dolly = new DataTable();
    }
    // Merges into the target: keys that match are overwritten and the target's other entries stay.
    dolly.table.putAll(table);

    return dolly;
  }

  @Override
  void onInit(final GameObject object) {
  }
  
  @Override
  void onUpdate(final GameObject object) {
  }

  public static DataTable getDataTable(final GameObject object, final boolean create) {
    DataTable table = (DataTable) object.getPropertyByHashType((byte) 32);
    
    if(table == null && create) {
      table = new DataTable();
      object.addProperty(table);
    }
    return table;
  }
  
  public static int getInteger(final GameObject object, final String key, int def) {
    DataTable table = getDataTable(object, false);
    
    if(table != null) {
      // A non-Integer value stored under this key would throw ClassCastException here.
      Integer value = (Integer)table.table.get(key);
      
      if(value != null) { def = value.intValue(); } 
    }
    
    return def;
  }
  
  public static void setInteger(final GameObject object, final String key, final int value) {
    DataTable table = getDataTable(object, true);
    
    table.table.put(key, new Integer(value));
    
  }
  
}
