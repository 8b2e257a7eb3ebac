/*
 * Static helpers that assemble GameObject trees for the UI: tiled backgrounds, three-part buttons
 * with an optional text child, labels, layouts read from a binary resource, and message boxes and
 * popups built from those pieces. Each button holds one Button property that acts as touch
 * listener on its left, middle and right sprite children. changeButtonImages, buttonChangeText and
 * setButtonBBox later find those children again by the hash names 4, 2, 3 and 5 that makeButton
 * gives them. makeMessageBox sizes itself through getMessageBoxWidth and getMessageBoxHeight,
 * which read GameCanvas dimensions and GameState.gFonts, so those must hold the screen and font
 * values before a box is built.
 */
package c2ma.android.jojofashion3.qvga.ads;

import java.io.DataInputStream;

public class Helper {
    
    /**
     * Bit flags combined with | and tested by masking; makeButton also passes its flags straight
     * to GameSprite as the third constructor argument.
     */
    public final static int USE_SOFTKEYS        = 1;
    public final static int TEXT_HEIGHT         = 2;
    public final static int TEXT_ONLY           = 4;
    public final static int SHAPE_BUTTON        = 8;
    public final static int BALLOON             = 16;
    public final static int AUTO_LOOP           = 32;
    public final static int POPUP               = 64;
    public final static int BALLOON_MIRROR      = 128;
    
    public final static int MSG_BOX_YES_NO      = 1;
    public final static int MSG_BOX_OK          = 2;
    
    
    /**
     * Covers a w by h area with copies of the image placed every image width and height from 0,0.
     * E.g. w=240 with a 100-pixel-wide image gives columns at 0, 100 and 200, so the last copy
     * overhangs the area rather than leaving a gap. Returns the same object for chaining.
     */
    public static GameObject addTiledSprite(GameObject gameObject, short imageId, int w, int h) {
        int imageW = GameResourceMgr.getWidth(imageId);
        int imageH = GameResourceMgr.getHeight(imageId);
        int x, y;
        
        for (x=0; x<w; x+=imageW) {
            for (y=0; y<h; y+=imageH) {
                gameObject.addProperty(new GameSprite(imageId, 0, 20, x, y));
            }
        }
        return gameObject;
    }
    
    /**
     * Same tiling as above, but each copy gets the given color through setColor, as the
     * message-box background does.
     */
    public static GameObject addTiledSprite(GameObject gameObject, short imageId, int w, int h, int color) {
        int imageW = GameResourceMgr.getWidth(imageId);
        int imageH = GameResourceMgr.getHeight(imageId);
        int x, y;
        
        for (x=0; x<w; x+=imageW) {
            for (y=0; y<h; y+=imageH) {
                gameObject.addProperty(new GameSprite(imageId, 0, 20, x, y).setColor(color));
            }
        }
        return gameObject;
    }
    
    /**
     * Finds the text child (hash 5), which makeButton adds only when its text is non-null. Returns
     * that child, not the GameText, or null when there is no such child.
     */
    public static GameObject buttonChangeText(GameObject object, String text) {
        GameObject textObject = object.getChildByHashName((byte) 5);
        
        if (textObject != null) {
            changeText(textObject, text);
        }
        return textObject;
    }
    
    /**
     * imageIds needs at least three entries; a missing child is passed on as null, which
     * changeSpriteImage tolerates.
     */
    public static GameObject changeButtonImages(GameObject button, short[] imageIds) {
        // set the images for a button. Assumes it has 3 direct child objects: left, middle, right images 
        changeSpriteImage(button.getChildByHashName((byte) 4), imageIds[0]);
        changeSpriteImage(button.getChildByHashName((byte) 2), imageIds[1]);
        changeSpriteImage(button.getChildByHashName((byte) 3), imageIds[2]);
        return button;
    }
    
    /**
     * Returns null when either the object or its sprite property is missing, otherwise the sprite
     * after its image was changed.
     */
    public static GameSprite changeSpriteImage(GameObject gameObj, short imageId) {
        GameSprite sprite = null;
        
        if (gameObj != null) {
            sprite = (GameSprite)gameObj.getPropertyByHashType((byte) 13);
            if (sprite!= null) {
                sprite.changeImage(imageId);
            }
        }
        return sprite;
    }
    
    /**
     * Unlike changeSpriteImage, textObject must be non-null; only a missing GameText property is
     * tolerated.
     */
    public static GameText changeText(GameObject textObject, String text) {
            GameText gameText = (GameText)textObject.getPropertyByHashType((byte) 14);
            if (gameText != null) {
                gameText.changeText(text);
            }
            return gameText;
    }
    
    static GameObject createSimpleImage(short id, int x, int y, int layerOffset, int updateOffset) {
        return createSimpleImage(id, x, y, layerOffset, updateOffset, (byte) 0);
    }
    
    /**
     * The offsets reach GameSprite as update offset then layer offset, the reverse of this
     * method's parameter order.
     */
    static GameObject createSimpleImage(short id, int x, int y, int layerOffset, int updateOffset, byte hashName) {
        GameObject obj = new GameObject(hashName);
        
        obj.addProperty(new GameSprite(id, updateOffset, layerOffset));
        obj.setLocalXY(x, y);
        return obj;
    }
    
    static int getBorderHeight() {
        // At least 48 pixels: a 240-pixel-high screen gives 240/6 = 40, raised to 48, while 480
        // gives 80.
        return (Math.max( (GameCanvas.HEIGHT/6), 48));
    }
    
    static int getBorderWidth() {
        // One sixth of the screen width, used as the total horizontal margin of message boxes and
        // popups.
        return (GameCanvas.WIDTH/6);
    }
    
    public static GameObject getMessageBox(GameObject obj) {
        // Maps a button back to its box: makeMessageBox puts each button under a buttons container
        // that is a child of the box, so the grandparent is the box. A non-null obj must have both
        // a parent and a grandparent.
        return obj != null ? obj.mParent.mParent : null;
    }
    
    public static int getMessageBoxHeight() {
        // Default maximum box height: screen height minus the border height.
        return (GameCanvas.HEIGHT-getBorderHeight());
    }
    
    /**
     * Without TEXT_HEIGHT the result is simply maxH. With it, the height is the wrapped text
     * height plus one font line, plus the image-26 height when on-screen buttons replace softkeys,
     * capped at maxH and then raised to at least five font lines plus that button room. E.g. font
     * height 10, button height 20, text 30, maxH 200: min(30+20+10, 200) = 60, then max(50+20, 60)
     * = 70. The floor is applied last, so it wins over maxH.
     */
    public static int getMessageBoxHeight(String text, byte font, int flags, int w, int maxH) {
        int result = maxH;
        
        if ((flags & TEXT_HEIGHT) != 0) {
            int softkeyH = GameResourceMgr.getHeight((short) 26);
            boolean isSoftkeys = ((flags & USE_SOFTKEYS) != 0);
            int textH = GameState.gFonts[font].getHeight(text, w);
            
            result = Math.min(textH +(isSoftkeys ? 0 : softkeyH) + GameState.gFonts[font].getHeight(), maxH);
            result = Math.max(GameState.gFonts[font].getHeight() * 5 + (isSoftkeys ? 0 : softkeyH), result);
        }
        return result;
    }
        
    public static int getMessageBoxWidth() {
        // Screen width minus the border, but never narrower than twice the width of image 26, the
        // left image of the message-box buttons.
        return Math.max((GameCanvas.WIDTH-getBorderWidth()), 2*GameResourceMgr.loadImage((short) 26).getWidth());
    }
    
    /**
     * Reads a short count followed by that many (image id, x, y) short triples, each becoming a
     * GameSprite on the one returned object. Any read error ends the loop, and the sprites added
     * so far are still returned.
     */
    static GameObject loadLayout(String fileName) {
        DataInputStream dis = GameResourceMgr.loadBin(fileName);
        GameObject layout = new GameObject();
        int rects;
        short ptX, ptY;
        short objID;
        
        try {
            rects = dis.readShort();
            while (rects-- > 0) {
                objID = dis.readShort();
                ptX = dis.readShort();
                ptY = dis.readShort();
                layout.addProperty(new GameSprite(objID, 0, 20, ptX, ptY));
            }
            
        } catch (Exception e) {
        }
        return layout;
    }
    
    public static GameObject makeButton(String text, byte hashName, int x, int y, UiListener listener, byte font) {
        // Default button: images 17, 19, 18 for left, middle and right, and flags 3
        // (USE_SOFTKEYS|TEXT_HEIGHT), which sets neither AUTO_LOOP nor SHAPE_BUTTON, so the text
        // is not shifted.
        return makeButton(text,hashName,x,y,new short[]{17, 19, 18},listener,3, font);
    }
    
    public static GameObject makeButton(String text, byte hashName, int x, int y, short[] imageIds, UiListener listener, int flags, byte font) {
        return makeButton(text, hashName,x,y,imageIds,listener,flags,0, font);
    }
    
    /**
     * One Button property serves as touch listener for all three sprites, so a touch on any part
     * reaches the listener set at the end. With imageIds null each part gets image id -2 instead.
     * Children are added as left (4), middle (2), right (3), then text (5); the lookup helpers
     * rely on these hash names.
     */
    public static GameObject makeButton(String text, byte container, int x, int y, short[] imageIds, UiListener listener, int flags, int color, byte font) {
        GameObject button = new GameObject(container);
        Button buttonType = new Button();
        GameObject left, right, middle, objText;
        
        button.addProperty(buttonType);
        button.setLocalX(x);
        button.setLocalY(y);
        if (imageIds != null) {
            left = new GameObject((byte) 4);
            left.addProperty(new GameSprite(imageIds[0], 0, flags).setTouchListener(buttonType));
            middle = new GameObject((byte) 2);
            middle.addProperty(new GameSprite(imageIds[1], 0, flags).setTouchListener(buttonType));
            right = new GameObject((byte) 3);
            right.addProperty(new GameSprite(imageIds[2], 0, flags).setTouchListener(buttonType));
        } else {
            left = new GameObject((byte) 4);
            left.addProperty(new GameSprite((short) -2, 0, flags).setTouchListener(buttonType));
            middle = new GameObject((byte) 2);
            middle.addProperty(new GameSprite((short) -2, 0, flags).setTouchListener(buttonType));
            right = new GameObject((byte) 3);
            right.addProperty(new GameSprite((short) -2, 0, flags).setTouchListener(buttonType));
        }
        
        button.addChild(left);
        button.addChild(middle);
        button.addChild(right);
        
        if (text != null) {
            objText = new GameObject((byte) 5);
            objText.addProperty(new GameText(text, font, 0));
            
            if ((flags & AUTO_LOOP) != 0) {
                // move the text up by half the button image height
                objText.setLocalY(-GameResourceMgr.loadImage(imageIds[0]).getHeight()/2);
            } 
            // SHAPE_BUTTON shifts the text left by half the width of the left image.
            if ((flags & SHAPE_BUTTON) != 0) {
                objText.setLocalX(-GameResourceMgr.loadImage(imageIds[0]).getWidth()/2);
            }
            button.addChild(objText);
        }
        buttonType.setListener(listener);
        return button;
    }
    
    /**
     * Width and height of -1 leave the GameText at its own size, with auto loop off.
     */
    static GameObject makeLabel(String text, byte hashName, int x, int y, int color) {
        return makeLabel(text,hashName,x,y,color,(byte)0,-1,-1, false);
    }
    
    static GameObject makeLabel(String text, byte hashName, int x, int y, int color, byte font) {
        return makeLabel(text,hashName,x,y,color,font,-1,-1, false);
    }
    
    static GameObject makeLabel(String text, byte hashName, int x, int y, int color, byte font, int w, int h, boolean isAutoLoop) {
        GameObject label = new GameObject(hashName);
        
        label.setLocalXY(x, y);
        // Width and height both non-negative set both; a positive width with a negative height
        // sets width only; anything else, such as width 0 with height -1, sets neither.
        if (w >= 0 && h >= 0) {
            label.addProperty(new GameText(text, font, 0, color).setWidth(w).setHeight(h).setAutoLoop(isAutoLoop));
        } else if (w > 0) {
            label.addProperty( new GameText(text, font, 0, color).setWidth(w).setAutoLoop(isAutoLoop) );
        } else {
            label.addProperty( new GameText(text, font, 0, color).setAutoLoop(isAutoLoop) );
        }
        return label;
    }
        
    /**
     * Looks up the text by id and uses 0xE0E0E0 for the box and 0x17AFBA for the stroke.
     */
    public static GameObject makeMessageBox(int textId, int softkeyLeftString, final int softkeyRightString, byte hashName, UiListener listener, byte font, int flags, int textColor) {
        return makeMessageBox(GameState.getText(textId), softkeyLeftString, softkeyRightString, hashName, listener, font, flags, 0xE0E0E0, 0x17AFBA, textColor);
    }
    
    public static GameObject makeMessageBox(String text, int softkeyLeftString, final int softkeyRightString, byte hashName, UiListener listener, byte font, int flags, int boxColor, int shapeStrokeColor, int textColor) {
        // Uses the default box width, and the default height as maxH.
        return makeMessageBox(text, softkeyLeftString, softkeyRightString, hashName, listener, font, flags, getMessageBoxWidth(), getMessageBoxHeight(),
                boxColor, shapeStrokeColor, textColor);
    }
    
    /**
     * Box centred on screen, holding in order: the background shape unless TEXT_ONLY, then a popup
     * button, softkeys or two on-screen buttons, then the text label, then marker images at the
     * edges. Children are placed relative to the box centre, so y = boxH/2 is the bottom edge.
     */
    public static GameObject makeMessageBox(String text, int softkeyLeftString, final int softkeyRightString, byte hashName, UiListener listener, byte font, int flags, int w, int maxH, int boxColor, int shapeStrokeColor, int textColor) {
        int softkeyH = GameResourceMgr.getHeight((short) 26);
        boolean isSoftkeys = ((flags & USE_SOFTKEYS) != 0);
        int boxH = getMessageBoxHeight(text, font, flags , w, maxH);
        int centerX = GameCanvas.WIDTH_2;
        int centerY = GameCanvas.HEIGHT_2;
        GameObject gBox = new GameObject(hashName);
        GameObject buttons;
        
        if ((flags & TEXT_ONLY) == 0) {
            if ((flags & BALLOON) != 0) {
                gBox.addProperty(new GameShape().setRoundRect(w, boxH, shapeStrokeColor, boxColor));
            } else {
                // Plain box: a stroked rectangle 5% larger than the box (w=200 gives 210), then a
                // tiled, tinted background limited by a clip to the box rectangle.
                gBox.addProperty(new GameShape().setRect(w+w/20, boxH+boxH/20, shapeStrokeColor, true));
                GameObject gShapeClip = new GameObject();
                // Cancels the box's move to the screen centre, so the clip rectangles and tiles
                // below are given in screen coordinates from 0,0.
                gShapeClip.setLocalXY(-centerX, -centerY);
                GameObject gClip = new GameObject();
                gClip.addProperty(new GameClip().setClip(centerX-w/2, centerY-boxH/2, w, boxH).setLocal(false));
                GameObject bgBase = new GameObject();
                Helper.addTiledSprite(bgBase, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT, 0xFF005000);
                GameObject gClipFull = new GameObject();
                gClipFull.addProperty(new GameClip().setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false));
                // Added in order: the clip to the box rectangle, the tiled background, then a clip
                // covering the full screen.
                gShapeClip.addChild(gClip);
                gShapeClip.addChild(bgBase);
                gShapeClip.addChild(gClipFull);
                gBox.addChild(gShapeClip);
            }
        }
        gBox.setLocalXY(centerX, centerY);
        // POPUP: one focused button at the bottom edge with the left softkey text, or empty text
        // for a negative id. Flags 33 (USE_SOFTKEYS|AUTO_LOOP) lift its text by half the button
        // image height.
        if ((flags & POPUP) != 0) {
            buttons = new GameObject(hashName);
            buttons.focus(true);
            GameObject button = Helper.makeButton(softkeyLeftString >= 0 ? GameState.getText(softkeyLeftString) : "",
            (byte) 35, 0, boxH/2, new short[]{26, 27, 27}, listener, 33, (byte) 1);
            button.focus(true);
            buttons.addChild(button);
            gBox.addChild(buttons);
        } else if (isSoftkeys) {
            if ((flags & TEXT_ONLY) == 0) {
                GameState.getInstance().setSoftkeys(softkeyLeftString, softkeyRightString);
            }
        } else {
            // Otherwise two buttons sit on the bottom edge, a quarter of the width left and right
            // of centre, under a container holding a MenuSelector.
            buttons = new GameObject(hashName);
            buttons.addProperty(new MenuSelector((byte)0));
            buttons.focus(true);
            buttons.addChild(Helper.makeButton(softkeyLeftString >= 0 ? GameState.getText(softkeyLeftString) : "",
            (byte) 33, -(w/4), boxH/2, new short[]{26, 27, 27}, listener, 33, (byte) 1));
            buttons.addChild(Helper.makeButton(softkeyRightString >= 0 ? GameState.getText(softkeyRightString) : "",
            (byte) 34, (w/4), boxH/2, new short[]{26, 27, 27}, listener, 33, (byte) 1));
            gBox.addChild(buttons);
        }
        
        // Without softkeys the text is shifted up by half the button image height and shortened by
        // it plus an eighth of the box. E.g. boxH 160, button height 20: y = -10, height 160-20-20
        // = 120.
        GameObject gText = makeLabel(text, (byte) 14, 0, -(isSoftkeys ? 0 : softkeyH>>1), textColor, font, w, 
            boxH-(isSoftkeys ? 0 : softkeyH)-(boxH>>3), ((flags & AUTO_LOOP) != 0));
        gText.focus(true);
        gBox.addChild(gText);
        
        // Balloon boxes get image 10 at the top edge with layer offset 40.
        if ((flags & BALLOON) != 0) {
            gBox.addChild(createSimpleImage((short) 10, 0, -(boxH/2), 40, 0));
        }
            
        if ((flags & TEXT_ONLY) == 0) {
            // Two images at the top and bottom edges, added invisible and findable by hash 41 and
            // 42.
            gBox.addChild((GameObject)Helper.createSimpleImage((short) 3, 0, -(boxH/2), 33, 0, (byte) 41).visible(false));
            gBox.addChild((GameObject)Helper.createSimpleImage((short) 0, 0, (boxH/2), 17, 0, (byte) 42).visible(false));
        }
        return gBox;
    }
    
    /**
     * Width is the screen width minus the border, maxH is the wrapped text height plus two font
     * lines, and POPUP is forced on. Text id 45 labels the single button; the right id -1 is not
     * read by the POPUP branch.
     */
    public static GameObject makePopup(String text, byte hashName, UiListener listener, byte font, int flags, int boxColor, int shapeStrokeColor) {
        int popupW = (GameCanvas.WIDTH-getBorderWidth());
        
        return Helper.makeMessageBox(text, 45, -1, hashName, listener, font, flags|POPUP, popupW, GameState.gFonts[font].getHeight(text,popupW)+GameState.gFonts[font].getHeight()*2, boxColor, shapeStrokeColor, 0x3);
    }
    
    /**
     * One object carrying both a sprite and a text property at x, y.
     */
    static GameObject makeSpriteText(String text, byte spriteText, int x, int y, short spriteId, byte font) {
        GameObject objText = new GameObject(spriteText);
        
        objText.setLocalXY(x, y);
        objText.addProperty(new GameSprite(spriteId));
        objText.addProperty(new GameText(text, font));
        return objText;
    }
    
    /**
     * Softkey texts 8 and 9. USE_SOFTKEYS means no on-screen buttons, and TEXT_HEIGHT fits the box
     * to the text within the default height.
     */
    public static GameObject makeYesNoMessageBox(int textId, UiListener listener) {
        return Helper.makeMessageBox(GameState.getText(textId), 8, 9, (byte) 37, listener, (byte) 1, USE_SOFTKEYS|TEXT_HEIGHT, 0xA00DA325, 0xA0CCCCCC, 0x3);
    }
    
    /**
     * Gives all three button sprites the same bounding box, so the whole button shares one touch
     * area; missing parts are skipped.
     */
    public static void setButtonBBox(GameObject button, int x, int y, int w, int h) {
        GameSprite sprite;
        GameObject obj;
        
        if ((obj = button.getChildTreeByHashName((byte) 4)) != null) {
            if ((sprite = GameSprite.getSprite(obj)) != null) {
                sprite.setBBox(x,y,w,h);
            }
        }
        if ((obj = button.getChildTreeByHashName((byte) 2)) != null) {
            if ((sprite = GameSprite.getSprite(obj)) != null) {
                sprite.setBBox(x,y,w,h);
            }
        }
        if ((obj = button.getChildTreeByHashName((byte) 3)) != null) {
            if ((sprite = GameSprite.getSprite(obj)) != null) {
                sprite.setBBox(x,y,w,h);
            }
        }
    }
}
