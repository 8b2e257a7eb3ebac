/*
 * Holds one clothing kit's layer, sprite ids, attributes, cancels and patterns, filled from a
 * binary stream by load; the pattern lookups answer -1 or false instead of throwing when data is
 * absent.
 */
package c2ma.android.jojofashion3.wvga.ads;

import java.io.DataInputStream;

public class Kit
{
	/**
	 * Non-static inner class, so each instance belongs to a Kit, as in load.
	 */
	public class Pattern
	{
		short spriteId;
		public short[] attributes;
	}
	
	public short baseSpriteId;
	public Pattern[] patterns;
	public short shadingSpriteId;	
	public short[] attributes;
	public byte layer;
	public short accentsBaseSpriteId;
	public short accentsShadingSpriteId;
	public boolean singleImage;
	public short[] cancels;
	
	/**
	 * Gives -1 when patterns was never loaded or index is out of range, because the exception from
	 * either case is caught.
	 */
	public short getPatternSpriteId(int index)
	{
		short spriteId = -1;
		try
		{
			spriteId = patterns[index].spriteId;
		}
		catch (Exception e)
		{
			spriteId = -1;
		}
		return spriteId;		
	}
	
	public boolean hasAttribute(int value)
	{
		return Cloth.isInArray(attributes, value);
	}
	
	public boolean hasCancels(int value)
	{
		return Cloth.isInArray(cancels, value);
	}
	
	/**
	 * Returns false in the same cases where getPatternSpriteId gives -1.
	 */
	public boolean hasPatternAttribute(int index, int attribute)
	{
		try
		{
			return Cloth.isInArray(patterns[index].attributes, attribute);
		}
		catch (Exception e)
		{
			
		}
		return false;
	}
	
	/**
	 * Reads in order: layer byte; image-kind byte, then one base id when it is 1 or four ids
	 * (base, shading, accent base, accent shading) when above 1; a pattern count byte with, per
	 * pattern, a sprite id, an attribute count byte and its shorts; an attribute count and shorts;
	 * a cancels count and shorts. Counts of zero or less leave those arrays unallocated. A read
	 * error is printed and stops the load, keeping what was already set.
	 */
	public void load(DataInputStream in)
	{
		try
		{
			layer = in.readByte();
			byte kindsOfImages = in.readByte();
			singleImage = kindsOfImages == 1;
			if (kindsOfImages > 0)
			{
				if (!singleImage)
				{
					baseSpriteId = in.readShort();
					shadingSpriteId = in.readShort();
					accentsBaseSpriteId = in.readShort();
					accentsShadingSpriteId = in.readShort();	
				}
				else
					baseSpriteId = in.readShort();
			}
			byte numberOfPatterns = in.readByte();
			
			if (numberOfPatterns > 0)
			{
				patterns = new Pattern[numberOfPatterns];
				for (int i = 0; i < patterns.length; ++i)
				{
					Pattern p = new Pattern();
					p.spriteId = in.readShort();
					p.attributes = new short[in.readByte()];
					for (int j = 0; j < p.attributes.length; ++j)
						p.attributes[j] = in.readShort();
					patterns[i] = p;
				}
			}
			byte numberOfAttributes = in.readByte();
			if (numberOfAttributes > 0)
			{
				attributes = new short[numberOfAttributes];
				for (int i = 0; i < attributes.length; ++i)
					attributes[i] = in.readShort();
			}
			byte cancelsNum = in.readByte();
			if (cancelsNum > 0)
			{
				cancels = new short[cancelsNum];
				for (int i = 0; i < cancels.length; ++i)
					cancels[i] = in.readShort();
			}
		}
		catch (Exception e)
		{
			Tools.debugPrintStack(e);
		}
	}
}
