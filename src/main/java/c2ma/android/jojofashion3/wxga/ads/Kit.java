/*
 * Holds one clothing kit read from a binary stream by load: its layer, sprite ids, patterns with
 * their attributes, and its attribute and cancel lists. The query methods check membership with
 * Cloth.isInArray. getPatternSpriteId and hasPatternAttribute catch any exception, such as a bad
 * index or a missing pattern array, and return -1 or false.
 */
package c2ma.android.jojofashion3.wxga.ads;

import java.io.DataInputStream;

public class Kit
{
	/**
	 * A non-static inner class, so each Pattern belongs to a Kit; load creates them.
	 */
	public class Pattern
	{
		short spriteId;
		
		public short[] attributes;
	}
	
	public byte layer;
	public short baseSpriteId;
	public short shadingSpriteId;
	public short accentsBaseSpriteId;
	public short accentsShadingSpriteId;
	
	public short attributes[];
	public short cancels[];
	public Pattern patterns[];
	public boolean singleImage = false;
	
	/**
	 * Returns -1 when id is out of range or no patterns were loaded.
	 */
	public short getPatternSpriteId(int id)
	{
		short result = -1;
		
		try
		{
			result = patterns[id].spriteId;
		}
		catch(Exception e)
		{
			
		}
		
		return  result;
	}
	
	//check kit for a specified attribute
	public boolean hasAttribute(int att)
	{
		return Cloth.isInArray(attributes, att);
	}
	//check kit for a specified cancel
	public boolean hasCancels(int att)
	{
		return Cloth.isInArray(cancels, att);
	}
	
	public boolean hasPatternAttribute(int pattern, int att)
	{
		boolean hasAttribute = false;
		
		try
		{
			hasAttribute = Cloth.isInArray(patterns[pattern].attributes, att);
		}
		catch(Exception e)
		{
			
		}
		
		return  hasAttribute;
	}
	
	/**
	 * Reads in this order: byte layer; byte type (0 means no sprites, 1 one base sprite, above 1
	 * four sprite shorts); byte pattern count, each pattern a short sprite id, a byte count and
	 * that many shorts; then attributes and cancels, each a byte count followed by shorts. A read
	 * error is logged and keeps the fields read so far.
	 */
	public void load(DataInputStream res)
	{
		try
		{
			layer = res.readByte();
			
			byte type = res.readByte(); 
			singleImage = (type == 1);
			
			//has an image
			if (type > 0)
			{
				if (singleImage == false)
				{
					baseSpriteId = res.readShort();
					shadingSpriteId = res.readShort();
					accentsBaseSpriteId = res.readShort();
					accentsShadingSpriteId = res.readShort();
				}
				else 
					baseSpriteId = res.readShort();
			}
			
			byte sizePatterns = res.readByte();
			
			// Counts are signed bytes, so 0 or a value above 127 (read as negative) leaves the
			// array null.
			if (sizePatterns > 0)
			{
				patterns = new Pattern[sizePatterns];
				
				for (int i = 0; i < patterns.length; i++)
				{
					// load spriteID
					Pattern pat = new Pattern();
					pat.spriteId = res.readShort();
					
					// *load attributes
					pat.attributes = new short[res.readByte()];
					
					for(int j=0; j<pat.attributes.length; j++)
					{
						pat.attributes[j] = res.readShort();							
					}
				
					patterns[i] = pat;
				}
			}
			
			
			// *load attributes
			byte sizeAttributes = res.readByte();
			
			if (sizeAttributes > 0)
			{
				attributes = new short[sizeAttributes];
			
				for(int i=0; i<attributes.length; i++)
				{
					attributes[i] = res.readShort();							
				}
			}
			
			// *load cancels
			byte sizeCancels = res.readByte();
			
			if (sizeCancels > 0)
			{
				cancels = new short[sizeCancels];
			
				for(int i=0; i<cancels.length; i++)
				{
					cancels[i] = res.readShort();							
				}
			}
		}
		catch(Exception e)
		{
			Tools.debugPrintStack(e);
		}	
	
	}
}
