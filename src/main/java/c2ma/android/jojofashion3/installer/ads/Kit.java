/*
 * Describes one clothing kit as read from a binary stream. The data covers its layer, its base,
 * shading and accent sprite ids, a list of patterns with their own attributes, and lists of
 * attributes and cancelled attributes. Call load before the query methods. Until then the arrays
 * are null, and they stay null when their stored count is zero or negative. The query methods
 * check membership through Cloth.isInArray. The pattern lookups catch any exception, so an index
 * out of range or missing patterns returns -1 or false instead of throwing.
 */
package c2ma.android.jojofashion3.installer.ads;

import java.io.DataInputStream;

public class Kit {
    public byte layer;
    public boolean singleImage;

    public short baseSpriteId;
    public short shadingSpriteId;
    public short accentsBaseSpriteId;
    public short accentsShadingSpriteId;

    public Pattern patterns[];
    public short attributes[];
    public short cancels[];

    /**
     * Returns -1 when the patterns array is null or idx is out of range.
     */
    public short getPatternSpriteId(int idx) {
    	short sprite_id= -1;
    	
    	try {
    		sprite_id= patterns[idx].spriteId;
    	} catch (Exception ex) {    	
    	}

    	return sprite_id;
    }

    public boolean hasAttribute(int attr) {
    	return Cloth.isInArray(attributes, attr);
    }    

    public boolean hasCancels(int attr) {
    	return Cloth.isInArray(cancels, attr);
    }

    public boolean hasPatternAttribute(int idx, int attr) {
    	boolean found= false;
    	
    	try {
    		found= Cloth.isInArray(patterns[idx].attributes, attr);
    	} catch (Exception ex) {    	
    	}

    	return found;
    }

    /**
     * The stream order is: layer byte; image mode byte, where 1 gives a base id only and above 1
     * gives four ids; pattern count; then each pattern's sprite id, attribute count and
     * attributes; then the attribute count and list; then the cancels count and list. Any
     * exception is printed and stops reading, which leaves the fields read so far in place.
     */
    public void load(DataInputStream file) {
        int i;
        try {
            layer = file.readByte();

            byte image_mode = file.readByte();

            singleImage = (image_mode == 1);
            // Image modes of zero or below read no sprite ids, so the four ids keep their current
            // values.
            if (image_mode > 0) {
                if (!singleImage) {
                    baseSpriteId= file.readShort();
                    shadingSpriteId= file.readShort();
                    accentsBaseSpriteId= file.readShort();
                    accentsShadingSpriteId= file.readShort();
                } else {
                    baseSpriteId= file.readShort();
                }
            }

            byte bValue= file.readByte();
            if (bValue > 0) {
            	patterns= new Pattern[bValue];
	            for (i = 0; i < patterns.length; i++) {
	                Pattern pattern = new Pattern();
	                pattern.spriteId= file.readShort();

                    bValue= file.readByte();
	                // A negative count here throws, and the catch below ends the load.
	                pattern.attributes = new short[bValue];
	                for (int j = 0; j < pattern.attributes.length; j++) {
	                    pattern.attributes[j]= file.readShort();
	                }

	                patterns[i]= pattern;
	            }
            }

            // read kit attributes
            bValue= file.readByte();
            if (bValue > 0) {
            	attributes= new short[bValue];
	            for (i = 0; i < attributes.length; i++) {
	                attributes[i]= file.readShort();
	            }
            }            

            // read kit cancels attributes
            bValue= file.readByte();
            if (bValue > 0) {
            	cancels= new short[bValue];
	            for (i = 0; i < cancels.length; i++) {
	                cancels[i]= file.readShort();
	            }
            }            
        } catch (Exception ex) {
            Tools.debugPrintStack(ex);
        }

    }

    public class Pattern {
        public short[] attributes;
        short spriteId;
    }

}
