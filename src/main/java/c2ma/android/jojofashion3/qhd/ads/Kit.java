/*
 * A clothing kit filled from a binary stream by load. It holds a layer, base, shading and accent
 * sprite ids, patterns each with their own sprite and attribute list, and lists of attributes and
 * cancels. Lookups use Cloth.isInArray. Pattern lookups catch exceptions, so a bad index gives -1
 * or false.
 */
package c2ma.android.jojofashion3.qhd.ads;

import java.io.DataInputStream;

public class Kit {
	/**
	 * One pattern: its sprite id and the attribute ids it carries.
	 */
	public class Pattern {
		short spriteId;
		public short attributes[];
	}
	
	public byte layer;	
	public short baseSpriteId;
	
	/* Shading for non-single image resources */
	public short shadingSpriteId;
	
	public short accentsBaseSpriteId;
	public short accentsShadingSpriteId;
	
	public boolean singleImage;
	public Pattern[] patterns;
	
	public short[] attributes;
	public short[] cancels;
	
	/**
	 * Returns -1 when patterns is null or index is out of range, since the exception is swallowed.
	 */
	public short getPatternSpriteId(int index) {
		short ret;
		
		ret = -1;
								
		try {
			ret = patterns[index].spriteId;					
		} catch(Exception e){					
		}
		
		return ret;
	}
	
	public boolean hasAttribute(int clothId){
		boolean ret = false;
		
		ret = Cloth.isInArray(attributes, clothId);
		
		return ret;
	}
	
	
	public boolean hasCancels(int clothId){
		boolean ret = false;
		
		ret = Cloth.isInArray(cancels, clothId);
		
		return ret;
	}
	
	public boolean hasPatternAttribute(int index, int attribute){		
		boolean ret = false;
		
		try {
			ret = Cloth.isInArray(patterns[index].attributes, attribute);
		} catch(Exception e){
			
		}
		
		return ret;
	}
	
	/**
	 * Stream order: layer byte, then an image count byte. A count above 1 is followed by four
	 * shorts and a count of 1 by one short. Next comes a pattern count, then per pattern a sprite
	 * short, an attribute count byte and that many shorts. Attribute and cancel lists follow, each
	 * a count byte plus shorts.
	 */
	public void load(DataInputStream dis){
		try {
			byte count;
			
			Pattern build;
			layer = dis.readByte();
	        count = dis.readByte();
	        
	        singleImage = count == 1;	        
	        // A count of 0 or less reads no sprite ids and leaves the id fields unchanged.
	        if (count > 0){
	        	if (!singleImage) {
	        		baseSpriteId = dis.readShort();
	        		shadingSpriteId = dis.readShort();
	        		accentsBaseSpriteId = dis.readShort();
	        		accentsShadingSpriteId = dis.readShort();
	        	} else {
	        		baseSpriteId = dis.readShort();
	        	}
	        }
	        
	        count = dis.readByte();
	        // Counts of 0 or less leave the array as it was, null for a fresh Kit; readByte is
	        // signed, so count bytes of 0x80 and up are negative.
	        if (count > 0){
	        	patterns = new Pattern[count];	        		        
	        	for (int i = 0; i < patterns.length; i++) {
	        		build = new Pattern();
	        		build.spriteId = dis.readShort();
	        		build.attributes = new short[dis.readByte()];
	        		for (int j = 0; j < build.attributes.length; j++) {
	        			build.attributes[j] = dis.readShort();
	        		}
	        		patterns[i] = build;
				}
	        }
	        
	        count = dis.readByte();
	        if (count > 0){
	        	attributes = new short[count];
	        	for (int i = 0; i < attributes.length; i++) {
	        		attributes[i] = dis.readShort();
				}
	        }
	        
	        count = dis.readByte();
	        if (count > 0){
	        	cancels = new short[count];
	        	for (int i = 0; i < cancels.length; i++) {
	        		cancels[i] = dis.readShort();
				}
	        }
		} catch (Exception e){
			// Any failure, including the end of the stream, stops loading and keeps the fields
			// read so far.
			Tools.debugPrintStack(e);
		}
	}
}
