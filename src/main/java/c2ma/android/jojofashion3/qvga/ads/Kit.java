package c2ma.android.jojofashion3.qvga.ads;

import java.io.DataInputStream;

public class Kit {

    public class Pattern {
        /** index of the image for the pattern */
        short spriteId; 
        /** attributes to apply to the pattern */
        public short[] attributes;
    }
    
    /** Layer depth to draw the kit at */
    public byte layer;
    /** the patterns of the kit */
    public Pattern[] patterns;
    /** attributes to apply to the garment/accent */
    public short[] attributes;
    /** attributes that this item cancels */
    public short[] cancels;
    
    /** the sprite for the base color */
    public short baseSpriteId;
    
    /** shading sprite for the base color */
    public short shadingSpriteId;
    
    /** sprite for the accents color */
    public short accentsBaseSpriteId;
    
    /** shading sprite for the accents color */
    public short accentsShadingSpriteId;
    
    public boolean singleImage;
    
    
    /** Returns the index of the image for the given pattern, or -1 if the pattern doesn't exist */
    public short getPatternSpriteId(int idx) {
        // An out-of-range idx or a null patterns array is caught and yields -1.
        short ret = -1;
        
        try {
            ret = patterns[idx].spriteId;
        } catch (Exception e){}
        return ret;
    }
    
    /** Returns true if the kit contains the given attribute */
    public boolean hasAttribute(int id) {
        return Cloth.isInArray(attributes, id);
    }
    
    /** Returns true if the kit contains the given cancel ID */
    public boolean hasCancels(int id) {
        return Cloth.isInArray(cancels, id);
    }
    
    /** Returns true if the given pattern has the given attribute */
    public boolean hasPatternAttribute(int idx, int id) {
        boolean ret = false;
        
        try {
            ret = Cloth.isInArray(patterns[idx].attributes, id);
        } catch (Exception e) {}
        return ret;
    }
    
    /**
     * Record order: layer, sprite count, sprite ids, patterns, attributes, cancels. A sprite count
     * of 1 reads only the base id, more than 1 reads four ids, and 0 reads none.
     */
    public void load(DataInputStream dis) {
        byte count;
        
        try {
            this.layer = dis.readByte();
            count = dis.readByte();
            singleImage = (count == 1);
            if (count > 0) {
                if (singleImage == false) {
                    this.baseSpriteId           = dis.readShort();
                    this.shadingSpriteId        = dis.readShort();
                    this.accentsBaseSpriteId    = dis.readShort();
                    this.accentsShadingSpriteId = dis.readShort();
                } else {
                    this.baseSpriteId           = dis.readShort();
                }
            }
            count = dis.readByte();
            // A count of 0 leaves the array null rather than empty.
            if (count > 0) {
                this.patterns = new Pattern[count];
                for (int i=0; i<this.patterns.length; i++) {
                    Pattern pattern = new Pattern();
                    
                    pattern.spriteId = dis.readShort();
                    pattern.attributes = new short[dis.readByte()];
                    for (int j=0; j<pattern.attributes.length; j++) {
                        pattern.attributes[j] = dis.readShort();
                    }
                    this.patterns[i] = pattern;
                }
            }
            count = dis.readByte();
            if (count > 0) {
                this.attributes = new short[count];
                for (int i=0; i<this.attributes.length; i++) {
                    this.attributes[i] = dis.readShort();
                }
            }
            count = dis.readByte();
            if (count > 0) {
                this.cancels = new short[count];
                for (int i=0; i<this.cancels.length; i++) {
                    this.cancels[i] = dis.readShort();
                }
            }
        } catch (Exception ex) {
            // On a read error the kit keeps the fields loaded so far.
            Tools.debugPrintStack(ex);
        }
    }
}
