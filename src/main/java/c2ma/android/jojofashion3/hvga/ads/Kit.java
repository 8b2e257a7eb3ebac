/*
 * Holds one item's sprite and attribute data, read from a binary stream by load: layer, base and
 * shading sprite ids, optional patterns each with attribute ids, and the item's attribute and
 * cancel ids. Lookups pass membership tests to Cloth.isInArray, and pattern lookups return a
 * default when data is missing.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.io.DataInputStream;

public class Kit {

    /**
     * Fields keep their defaults (false, 0, null) when the stream does not supply them.
     */
    public boolean singleImage;
    public short baseSpriteId;
    public short shadingSpriteId;
    public short accentsBaseSpriteId;
    public short accentsShadingSpriteId;
    public short[] attributes;
    public short[] cancels;
    public Pattern[] patterns;
    public byte layer;

    public Kit() {
    }

    /**
     * Gets the sprite of a pattern of the kit
     * @param index index of the pattern
     * @return sprite id of the pattern, or -1 if there is none
     */
    public short getPatternSpriteId(int index) {
        // An index out of range, or a kit with no patterns, is caught and gives -1.
        short spriteId = -1;
        try {
            spriteId = patterns[index].spriteId;
        } catch (Exception e) {
        }
        return spriteId;
    }

    /**
     * attributes stays null when load read a count of zero or below; the result then rests on how
     * Cloth.isInArray treats null.
     */
    public boolean hasAttribute(int attributeId) {
        boolean isFoundResult = false;
        isFoundResult = Cloth.isInArray(attributes, attributeId);
        return isFoundResult;
    }

    public boolean hasCancels(int attributeId) {
        boolean isFoundResult = false;
        isFoundResult = Cloth.isInArray(cancels, attributeId);
        return isFoundResult;
    }

    /**
     * False when the index is out of range or no patterns were loaded.
     */
    public boolean hasPatternAttribute(int index, int attributeId) {
        boolean isFoundResult = false;
        try {
            Pattern lookIn = patterns[index];
            isFoundResult = Cloth.isInArray(lookIn.attributes, attributeId);
        } catch (Exception e) {
        }
        return isFoundResult;
    }

    /**
     * Stream order is layer byte, image flag byte, sprite ids, pattern count and patterns,
     * attribute count and ids, then cancel count and ids. Counts are signed bytes, and arrays stay
     * null for counts of zero or below. Any read error is printed and stops loading, leaving the
     * fields read so far.
     */
    public void load(DataInputStream is) {
        try {
            layer = is.readByte();
            byte singleImageAsByte = is.readByte();
            singleImage = (singleImageAsByte == 1 ? true : false);

            // A flag of 1 reads only the base sprite, any other positive value reads four ids, and
            // zero or a negative value reads none.
            if (singleImageAsByte > 0) {
                if (!singleImage) {
                    baseSpriteId = is.readShort();
                    shadingSpriteId = is.readShort();
                    accentsBaseSpriteId = is.readShort();
                    accentsShadingSpriteId = is.readShort();
                } else {
                    baseSpriteId = is.readShort();
                }
            }

            byte nPatterns = (byte) is.readByte();
            if (nPatterns > 0) {
                patterns = new Pattern[nPatterns];
                // pattern attributes
                for (int i = 0; i < patterns.length; i++) {
                    Pattern pattern = new Pattern();
                    // Each pattern is a sprite id short, an attribute count byte, then that many
                    // shorts.
                    pattern.spriteId = is.readShort();
                    int nAttributes = is.readByte();
                    pattern.attributes = new short[nAttributes];
                    for (int j=0; j < pattern.attributes.length; j++) {
                        pattern.attributes[j] = is.readShort();
                    }
                    patterns[i] = pattern;
                }
            }

            int nAttributes = is.readByte();
            if (nAttributes > 0) {
                attributes = new short[nAttributes];
                for (int i=0; i < attributes.length; i++) {
                    attributes[i] = is.readShort();
                }
            }

            int nCancels = is.readByte();
            if (nCancels > 0) {
                cancels = new short[nCancels];
                for (int i=0; i < cancels.length; i++) {
                    cancels[i] = is.readShort();
                }
            }
        } catch (Exception e) {
            Tools.debugPrintStack(e);
        }
    }


    /**
     * Inner, non-static class, so each instance is tied to a Kit.
     */
    public class Pattern {

        short spriteId;
        public short[] attributes;
    }
}
