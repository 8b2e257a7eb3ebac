/*
 * Holds one clothing kit read by load from a binary stream: layer, sprite ids, patterns with their
 * own attributes, attributes and cancels. The query methods test membership with Cloth.isInArray,
 * and the pattern lookups fall back to -1 or false on any error.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import java.io.DataInputStream;

public class Kit
{
	public byte layer;
	public short baseSpriteId, shadingSpriteId, accentsBaseSpriteId, accentsShadingSpriteId;
	public short[] attributes;
	public short[] cancels;
	public Pattern[] patterns;
	public boolean singleImage;
	
	public short getPatternSpriteId(int index)
	{
		short id = -1;
		try
		{
			// A bad index or null patterns is caught and gives -1.
			id = patterns[index].spriteId;
		}
		catch (Exception e)
		{
		}

		return id;
	}
	
	public boolean hasAttribute(int type)
	{
		return Cloth.isInArray(attributes, type);
	}
	
	public boolean hasCancels(int cancels)
	{
		return Cloth.isInArray(this.cancels, cancels);
	}
	
	public boolean hasPatternAttribute(int partternIndex, int attribute)
	{
		boolean result;
		try
		{
			// An index out of range or missing patterns yields false.
			result = Cloth.isInArray(patterns[partternIndex].attributes, attribute);
		}
		catch (Exception e)
		{
			result = false;
		}

		return result;
	}
	
	public void load(DataInputStream in)
	{
		try
		{
			// Format: layer byte, then an image-mode byte (1 means one base id, above 1 means four
			// ids, 0 or less means none), then byte-counted lists of patterns (short id plus a
			// byte-counted list of short attributes), attributes and cancels. Counts are signed
			// bytes, so at most 127, and a count of 0 or less leaves that array null. On a read
			// error the stack is logged and fields read so far stay set.
			layer = in.readByte();
			byte temp = in.readByte();
			
			singleImage = (temp == 1);
			
			if (temp > 0)
			{
				if (!singleImage)
				{
					baseSpriteId = in.readShort();
					shadingSpriteId = in.readShort();
					accentsBaseSpriteId = in.readShort();
					accentsShadingSpriteId = in.readShort();
				}
				else
				{
					baseSpriteId = in.readShort();
				}
			}
			temp = in.readByte();//pattern
			if (temp > 0)
			{
				patterns = new Pattern[temp];
				for (int i = 0; i < patterns.length; i++)
				{
					Pattern pattern = new Pattern();
					
					pattern.spriteId = in.readShort();
					pattern.attributes = new short[in.readByte()];
					for (int j = 0; j < pattern.attributes.length; j++)
						pattern.attributes[j] = in.readShort();
					
					patterns[i] = pattern;
				}
			}
			temp = in.readByte();//attribute
			if (temp > 0)
			{
				attributes = new short[temp];
				for (int i = 0; i < attributes.length; i++)
					attributes[i] = in.readShort();
			}
			temp = in.readByte();//cancels
			if (temp > 0)
			{
				cancels = new short[temp];
				for (int i = 0; i < cancels.length; i++)
					cancels[i] = in.readShort();
			}
		}
		catch (Exception e)
		{
			Tools.debugPrintStack(e);
		}
	}
	
	public class Pattern
	{
		short spriteId;
		public short[] attributes;
	}
}
