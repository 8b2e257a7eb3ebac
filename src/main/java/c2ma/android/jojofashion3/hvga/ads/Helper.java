/*
 * Builds the game's UI pieces as GameObject trees: buttons made of left, right and center frame
 * sprites plus a text label, labels, tiled backgrounds, sprite layouts read from binary files, and
 * centered message boxes. The makePopup, makeYesNoMessageBox and other makeMessageBox overloads
 * fill in defaults and lead to the twelve-argument makeMessageBox. That method sizes the box with
 * getMessageBoxHeight, adds a frame, the buttons or softkeys chosen by the option flags, and a
 * wrapped message label. Children are tagged with fixed hash names (4, 2 and 3 for frames, 5 for a
 * button label) that the change and bounding-box helpers later look up, so builders and lookups
 * must agree on them.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.io.DataInputStream;

/**
 * Useful functions
 *
 */
public class Helper {

    /**
     * Option bits are combined with | and tested with &. The same values act as the options of the
     * message box builders and as the drawEffects of makeButton, where AUTO_LOOP and SHAPE_BUTTON
     * move the label.
     */
    public static final int USE_SOFTKEYS = 1;
    public static final int TEXT_HEIGHT = 2;
    public static final int TEXT_ONLY = 4;
    public static final int SHAPE_BUTTON = 8;
    public static final int BALLOON = 16;
    public static final int AUTO_LOOP = 32;
    public static final int POPUP = 64;
    public static final int BALLOON_MIRROR = 128;

    public static final int MSG_BOX_YES_NO = 1;
    public static final int MSG_BOX_OK = 2;

    /**
     * Vertical margin kept free around a full-size message box: a sixth of the canvas height, but
     * at least 72 pixels. A 480-high canvas gives 80, while a 360-high one gives 72 instead of 60.
     */
    static int getBorderHeight() {
        return Math.max(GameCanvas.HEIGHT/6, 72);
    }

    /**
     * Horizontal margin is a sixth of the canvas width with no minimum; a 320-wide canvas gives 53
     * by integer division.
     */
    static int getBorderWidth() {
        return GameCanvas.WIDTH/6;
    }

    /**
     * Climbs two parents up, which from a button built by makeMessageBox passes its container and
     * reaches the box itself. A null argument yields null; any other argument must have two
     * ancestors.
     */
    public static GameObject getMessageBox(GameObject messageBoxParent) {
        GameObject messageBox = null;
        if (messageBoxParent != null) {
            messageBox = messageBoxParent.mParent.mParent;
        }
        return messageBox;
    }

    /**
     * Full-size height: the canvas height minus the vertical margin.
     */
    public static int getMessageBoxHeight() {
        return GameCanvas.HEIGHT - getBorderHeight();
    }

    /**
     * Without TEXT_HEIGHT the given height is returned unchanged; with it the box shrinks to fit
     * the text.
     */
    public static int getMessageBoxHeight(String text, byte fontId, int options, int messageBoxWidth, int messageBoxHeight) {
        int messageBoxNewHeight = messageBoxHeight;
        if ((options & TEXT_HEIGHT) != 0) {
            //      M
            //   I  M  I
            //   I     I
            //   I     I
            //   M  S  M
            //      M
            // M = message data
            // S = softkey data
            // I = image data
            // M = messagebox border data
            // space for messages
            boolean useSoftkeys = (options & USE_SOFTKEYS) != 0;
            int softkeysHeight = GameResourceMgr.getHeight((short) 26);
            // Room for on-screen buttons is reserved only when softkeys are not used, because the
            // softkey case adds no buttons to the box.
            int layoutHeight = (useSoftkeys ? 0 : softkeysHeight);
            // Wrapped text height at the box width, plus one extra line of padding.
            int textHeight = GameState.gFonts[fontId].getHeight(text, messageBoxWidth) + GameState.gFonts[fontId].getHeight();
            // The cap to messageBoxHeight comes first and the floor of five lines plus button room
            // second, so the floor wins when both apply. Example with a 10-pixel font, softkeys on
            // and text wrapping to 30: 30+10=40, min with a 300 cap keeps 40, then max with 50
            // gives 50.
            messageBoxNewHeight = Math.min(textHeight+layoutHeight, messageBoxHeight);
            messageBoxNewHeight = Math.max(GameState.gFonts[fontId].getHeight()*5 + (useSoftkeys ? 0 : softkeysHeight), messageBoxNewHeight);
        }
        return messageBoxNewHeight;
    }

    public static int getMessageBoxWidth() {
        int messageBoxWidth = GameCanvas.WIDTH - getBorderWidth();
        // The box is never narrower than twice image 26, the image makeMessageBox uses as the left
        // frame of its buttons.
        messageBoxWidth = Math.max(messageBoxWidth, GameResourceMgr.loadImage((short) 26).getWidth()*2);
        return messageBoxWidth;
    }

    static GameObject createSimpleImage(short imageResId, int x, int y, int alignment, int drawEffects) {
        return createSimpleImage(imageResId, x, y, alignment, drawEffects, (byte) 0);
    }

    /**
     * Wraps one sprite in its own object at (x, y); hashName lets callers find it later, and the
     * shorter overload passes 0.
     */
    static GameObject createSimpleImage(short imageResId, int x, int y, int alignment, int drawEffects, byte hashName) {
        GameObject image = new GameObject(hashName);
        image.addProperty(new GameSprite(imageResId, drawEffects, alignment));
        image.setLocalXY(x, y);
        return image;
    }

    /**
     * Reads a count as a short, then three shorts (image id, x, y) per entry, and adds every
     * sprite as a property of the one returned object rather than as children. Any exception ends
     * reading silently, so a short or broken file yields the sprites read so far.
     */
    static GameObject loadLayout(String layoutBinFilename)
    {
        GameObject newLayout = new GameObject();
        DataInputStream f = GameResourceMgr.loadBin(layoutBinFilename);
        try
        {
            int numObjects = f.readShort();
            while ( numObjects-- > 0 )
            {
                short imageId = f.readShort();
                short x = f.readShort();
                short y = f.readShort();
                newLayout.addProperty(new GameSprite(imageId, 0, 20, x, y));
            }
        }
        catch (Exception e) {
        }
        return newLayout;
    }

    /**
     * Changes the text of a button
     * @param button button
     * @param text new text
     * @return label of the button
     */
    public static GameObject buttonChangeText(GameObject button, String text) {
        // Hash 5 is the label child that makeButton adds only when text is non-null, so for a
        // button built without text this returns null and nothing changes.
        GameObject label = button.getChildByHashName((byte) 5);
        if (label != null) {
            changeText(label, text);
        }
        return label;
    } // buttonChangeText()


    /**
     * Swaps the image of the object's sprite property; a null object, or one without a sprite,
     * returns null and changes nothing.
     */
    public static GameSprite changeSpriteImage(GameObject layoutItem, short newImageResId) {
        GameSprite sprite = null;
        if (layoutItem != null) {
            sprite = (GameSprite)layoutItem.getPropertyByHashType(Hash.GAME_SPRITE);
            if (sprite != null) {
                sprite.changeImage(newImageResId);
            }
        }
        return sprite;
    }

    /**
     * textObject must be non-null; an object without a text property is left as is and null is
     * returned.
     */
    public static GameText changeText(GameObject textObject, String text) {
        GameText textProperty = (GameText)textObject.getPropertyByHashType(Hash.GAME_TEXT);
        if (textProperty != null) {
            textProperty.changeText(text);
        }
        return textProperty;
    } // changeText()

    public static GameObject makeButton(String text, byte hashName, int x, int y, UiListener listener, byte textFont) {
        // Default frame images are 17 for the left, 19 for the right and 18 for the center piece,
        // with drawEffects 3 and no text options.
        return makeButton(text, hashName, x, y, new short[]{17,
                19,
                18}, listener, 3, textFont);
    }

    /**
     * imageResIds uses the same order as makeButton: left (hash 4), right (hash 2), center (hash
     * 3). It needs at least three entries; frame children that are missing are skipped.
     */
    public static GameObject changeButtonImages(GameObject button, short[] imageResIds) {
        GameObject left = button.getChildByHashName((byte) 4);
        changeSpriteImage(left, imageResIds[0]);
        GameObject right = button.getChildByHashName((byte) 2);
        changeSpriteImage(right, imageResIds[1]);
        GameObject center = button.getChildByHashName((byte) 3);
        changeSpriteImage(center, imageResIds[2]);
        return button;
    }

    public static GameObject makeButton(String text, byte hashName, int x, int y, short[] imageResIds, UiListener listener,
            int drawEffects, byte textFont) {
        // Passes textOptions 0.
        return makeButton(text, hashName, x, y, imageResIds, listener,
            drawEffects, 0, textFont);
    }


    /**
     * The frame objects carry hashes 4, 2 and 3 and the label 5, the names that
     * changeButtonImages, buttonChangeText and setButtonBBox search for.
     */
    public static GameObject makeButton(String text, byte hashName, int x, int y, short[] imageResIds, UiListener listener,
            int drawEffects, int textOptions, byte textFont) {
        // create button
        GameObject button = new GameObject(hashName);
        // add button behaviour
        Button buttonProperty = new Button();
        button.addProperty(buttonProperty);
        button.setLocalX(x);
        button.setLocalY(y);
        // frame sprites, transparent when no images are given
        GameObject buttonFrameLeft = null;
        GameObject buttonFrameRight = null;
        GameObject buttonFrameCenter = null;
        if (imageResIds != null) {
            buttonFrameLeft = new GameObject((byte) 4);
            // Every frame sprite reports touches to the same Button property, so touching any
            // piece of the frame reaches the one button.
            buttonFrameLeft.addProperty(new GameSprite(imageResIds[0], 0, drawEffects).setTouchListener(buttonProperty));
            buttonFrameRight = new GameObject((byte) 2);
            buttonFrameRight.addProperty(new GameSprite(imageResIds[1], 0, drawEffects).setTouchListener(buttonProperty));
            buttonFrameCenter = new GameObject((byte) 3);
            buttonFrameCenter.addProperty(new GameSprite(imageResIds[2], 0, drawEffects).setTouchListener(buttonProperty));
        } else {
            buttonFrameLeft = new GameObject((byte) 4);
            buttonFrameLeft.addProperty(new GameSprite((short) -2, 0, drawEffects).setTouchListener(buttonProperty));
            buttonFrameRight = new GameObject((byte) 2);
            buttonFrameRight.addProperty(new GameSprite((short) -2, 0, drawEffects).setTouchListener(buttonProperty));
            buttonFrameCenter = new GameObject((byte) 3);
            buttonFrameCenter.addProperty(new GameSprite((short) -2, 0, drawEffects).setTouchListener(buttonProperty));
        }
        button.addChild(buttonFrameLeft);
        button.addChild(buttonFrameRight);
        button.addChild(buttonFrameCenter);

        if (text != null) {
            // add label
            GameObject label = new GameObject((byte) 5);
            label.addProperty(new GameText(text, textFont, 0));
            // With AUTO_LOOP the label moves up by half the height of the first frame image, and
            // with SHAPE_BUTTON left by half its width; these offsets need imageResIds to be
            // non-null. makeMessageBox passes drawEffects 33, which has the AUTO_LOOP bit but not
            // SHAPE_BUTTON, so its button labels move up only.
            if ((drawEffects & AUTO_LOOP) != 0) {
                label.setLocalY(-GameResourceMgr.loadImage(imageResIds[0]).getHeight()/2);
            }
            if ((drawEffects & SHAPE_BUTTON) != 0) {
                label.setLocalX(-GameResourceMgr.loadImage(imageResIds[0]).getWidth()/2);
            }
            button.addChild(label);
        }
        buttonProperty.setListener(listener);
        return button;
    }

    static GameObject makeLabel(String text, byte hashName, int x, int y, int textOptions) {
        return makeLabel(text, hashName, x, y, textOptions, (byte) 0, -1, -1, false);
    }

    static GameObject makeLabel(String text, byte hashName, int x, int y, int textOptions, byte textFont) {
        return makeLabel(text, hashName, x, y, textOptions, textFont, -1, -1, false);
    }

    /**
     * A width or height of -1 means unset. If both are non-negative, both are set; if only the
     * width is positive, only it is set; otherwise the text keeps its own size. A width of 0 with
     * height -1 therefore falls to the last case.
     */
    static GameObject makeLabel(String text, byte hashName, int x, int y, int textOptions, byte textFont, int autoLoopWidth, int autoLoopHeight, boolean autoLoop) {
        GameObject label = new GameObject(hashName);
        label.setLocalXY(x, y);
        if (autoLoopWidth >= 0 && autoLoopHeight >= 0) {
            label.addProperty(new GameText(text, textFont, 0, textOptions).setWidth(autoLoopWidth).setHeight(autoLoopHeight).setAutoLoop(autoLoop));
        } else if (autoLoopWidth > 0) {
            label.addProperty(new GameText(text, textFont, 0, textOptions).setWidth(autoLoopWidth).setAutoLoop(autoLoop));
        } else {
            label.addProperty(new GameText(text, textFont, 0, textOptions).setAutoLoop(autoLoop));
        }
        return label;
    }

    /**
     * The popup is as wide as the canvas minus the margin and as tall as the wrapped text plus two
     * lines, a height getMessageBoxHeight recomputes only if options include TEXT_HEIGHT. POPUP is
     * added so makeMessageBox builds a single button labelled with text 45.
     */
    public static GameObject makePopup(String dialogText, byte hashName, UiListener listener, byte textFont, int options, int fillColor, int borderColor) {
        int popupWidth = GameCanvas.WIDTH - getBorderWidth();
        return makeMessageBox(dialogText, 45, -1, hashName, listener, textFont, options | POPUP, popupWidth, GameState.gFonts[textFont].getHeight(dialogText, popupWidth)+GameState.gFonts[textFont].getHeight()*2, fillColor, borderColor, 3);
    }

    /**
     * create YES NO message box
     * @param dialogTextId
     * @param listener
     */
    public static GameObject makeYesNoMessageBox(int dialogTextId, UiListener listener) {
        // USE_SOFTKEYS makes text ids 8 and 9 the softkey labels, so no on-screen buttons are
        // created; TEXT_HEIGHT shrinks the box to the text.
        return makeMessageBox(GameState.getText(dialogTextId), 8, 9, (byte) 37, listener, (byte) 1, USE_SOFTKEYS | TEXT_HEIGHT, -1609719003, -1597190964, 3);
    }

    /**
     * create message box
     * @param dialogTextId
     * @param hashName
     * @param listener
     */
    public static GameObject makeMessageBox(int dialogTextId, int yesTextId, int noTextId, byte hashName, UiListener listener, byte textFont, int options, int textJustify) {
        // Fills in the default fill and border colors.
        return makeMessageBox(GameState.getText(dialogTextId), yesTextId, noTextId, hashName, listener, textFont, options, 14737632, 1552314, textJustify);
    }

    /**
     * Fills in the full-size dimensions from getMessageBoxWidth and getMessageBoxHeight.
     */
    public static GameObject makeMessageBox(String dialogText, int yesTextId, int noTextId, byte hashName, UiListener listener, byte textFontId, int options, int fillColor, int borderColor, int textJustify) {
        int width = getMessageBoxWidth();
        int height = getMessageBoxHeight();
        return makeMessageBox(dialogText, yesTextId, noTextId, hashName, listener, textFontId, options, width, height, fillColor, borderColor, textJustify);
    }

    //           | width
    // -----------------------
    // -         M
    // a  - I  I M  I  I
    // l  a    I      I
    // r  l    I      I
    // m  m    M  S   M
    // -  a        M
    // -----------------------
    // a = empty data
    // M = messagebox border data
    // S = softkey data
    // I = image data

    public static GameObject makeMessageBox(String dialogText, int yesTextId, int noTextId, byte hashName, UiListener listener, byte textFontId, int options, int width, int height, int fillColor, int borderColor, int textJustify) {
        // The box is placed at the canvas center, so every child position is relative to that
        // center, and y = ±messageBoxHeight/2 lands on the top or bottom edge.
        int softkeysHeight = GameResourceMgr.getHeight((short) 26);
        boolean useSoftkeys = (options & USE_SOFTKEYS) != 0;

        int messageBoxHeight = getMessageBoxHeight(dialogText, textFontId, options, width, height);
        int centerX = GameCanvas.WIDTH_2;
        int centerY = GameCanvas.HEIGHT_2;

        // create message box
        GameObject messageBox = new GameObject(hashName);
        if (!((options & TEXT_ONLY) != 0)) {
            if ((options & BALLOON) != 0) {
                messageBox.addProperty(new GameShape().setRoundRect(width, messageBoxHeight, borderColor, fillColor));
            } else {
                // The frame rectangle is a twentieth larger than the box in each direction, for
                // example 294 wide for a 280-wide box.
                messageBox.addProperty(new GameShape().setRect(width+width/20, messageBoxHeight+messageBoxHeight/20, borderColor, true));
                GameObject messageBoxFill = new GameObject();
                // Undoes the box's centering so the clip rectangles and tiles below work in canvas
                // coordinates.
                messageBoxFill.setLocalXY(-centerX, -centerY);
                GameObject clip = new GameObject();
                // The clip, tile and unclip children are added in that order. The tiles of image 7
                // span the whole canvas and are bounded by the box rectangle, and the full-canvas
                // clip is set again after them.
                clip.addProperty(new GameClip().setClip(centerX-width/2, centerY-messageBoxHeight/2, width, messageBoxHeight).setLocal(false));

                GameObject tiled = new GameObject();
                addTiledSprite(tiled, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT, 0xff005000);
                GameObject unclip = new GameObject();
                unclip.addProperty(new GameClip().setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false));
                messageBoxFill.addChild(clip);
                messageBoxFill.addChild(tiled);
                messageBoxFill.addChild(unclip);
                messageBox.addChild(messageBoxFill);
            }
        }
        messageBox.setLocalXY(centerX, centerY);
        // Exactly one button layout is chosen. POPUP wins over USE_SOFTKEYS and gives a single
        // focused button on the bottom edge. Softkeys set GameState's labels instead of adding
        // buttons and are skipped for TEXT_ONLY. Otherwise two buttons sit a quarter width left
        // and right of center under a MenuSelector.
        if ((options & POPUP) != 0) {
            GameObject button = new GameObject(hashName);
            button.focus(true);
            // A negative text id gives an empty label.
            GameObject okButton = makeButton(yesTextId >= 0 ? GameState.getText(yesTextId) : "", (byte) 35, 0, messageBoxHeight/2, new short[]{26, 27, 27}, listener, 33, (byte) 1);
            okButton.focus(true);
            button.addChild(okButton);
            messageBox.addChild(button);
        } else if (useSoftkeys) {
            if (!((options & TEXT_ONLY) != 0)) {
                GameState.getInstance().setSoftkeys(yesTextId, noTextId);
            }
        } else {
            GameObject button = new GameObject(hashName);
            button.addProperty(new MenuSelector((byte)0));
            button.focus(true);
            button.addChild(makeButton(yesTextId >= 0 ? GameState.getText(yesTextId) : "", (byte) 33, -width/4, messageBoxHeight/2, new short[]{26, 27, 27}, listener, 33, (byte) 1));
            button.addChild(makeButton(noTextId >= 0 ? GameState.getText(noTextId) : "", (byte) 34, width/4, messageBoxHeight/2, new short[]{26, 27, 27}, listener, 33, (byte) 1));
            messageBox.addChild(button);
        }
        int messageOffsetY = 0;
        // Without softkeys the text is lifted by half the button height to leave room for the
        // buttons along the bottom edge.
        messageOffsetY = -(useSoftkeys ? 0 : softkeysHeight>>1);
        // Label height is the box height less button room and an eighth. Example: a 200-high box,
        // a 40-high softkey image and no softkeys give y = -20 and height = 200 - (40 + 25) = 135.
        GameObject message = makeLabel(dialogText, (byte) 14, 0, messageOffsetY, textJustify, textFontId, width , messageBoxHeight - ((useSoftkeys ? 0 : softkeysHeight) + (messageBoxHeight >> 3)), (options & AUTO_LOOP) != 0);
        message.focus(true);
        messageBox.addChild(message);

        if ((options & BALLOON) != 0) {
            // Image 10 is placed on the top edge of balloon boxes.
            messageBox.addChild(createSimpleImage((short) 10, 0, -(messageBoxHeight / 2), 40, 0, (byte) 0));
        }

        // add btn arrow
        if (!((options & TEXT_ONLY) != 0)) {
            // Arrow images go on the top edge (hash 41) and the bottom edge (hash 42) and are
            // created hidden.
            GameObject back = createSimpleImage((short) 3, 0, -(messageBoxHeight / 2), 33, 0, (byte) 41);
            back.visible(false);
            messageBox.addChild(back);

            GameObject forward = createSimpleImage((short) 0, 0, messageBoxHeight / 2, 17, 0, (byte) 42);
            forward.visible(false);
            messageBox.addChild(forward);
        }

        return messageBox;
    }


    /**
     * One object holds both a sprite and a text property.
     */
    static GameObject  makeSpriteText(String text, byte hashName, int x, int y, short image, byte font) {
        GameObject spriteText = new GameObject(hashName);
        spriteText.setLocalXY(x, y);
        spriteText.addProperty(new GameSprite(image));
        spriteText.addProperty(new GameText(text, font));
        return spriteText;
    }

    /**
     * Tiles start at 0 and step by the sprite size while below w and h, so the last row and column
     * may run past the area. A 50-wide tile over 320 gives x = 0, 50, ..., 300, seven columns. The
     * sprite needs a positive size, or the loops never advance.
     */
    public static GameObject addTiledSprite(GameObject dst, short spriteResId, int w, int h) {
        int dx = GameResourceMgr.getWidth(spriteResId);
        int dy = GameResourceMgr.getHeight(spriteResId);
        for (int x=0; x < w; x+=dx) {
            for (int y=0; y < h; y+=dy) {
                dst.addProperty(new GameSprite(spriteResId, 0, 20, x, y));
            }
        }
        return dst;
    }

    /**
     * Same grid as the overload above, with every tile tinted by color.
     */
    public static GameObject addTiledSprite(GameObject dst, short spriteResId, int w, int h, int color) {
        int dx = GameResourceMgr.getWidth(spriteResId);
        int dy = GameResourceMgr.getHeight(spriteResId);
        for (int x=0; x < w; x+=dx) {
            for (int y=0; y < h; y+=dy) {
                dst.addProperty(new GameSprite(spriteResId, 0, 20, x, y).setColor(color));
            }
        }
        return dst;
    }

    /**
     * Searches the whole subtree rather than only direct children and gives all three frame
     * sprites the same box; frames or sprites that are not found are skipped.
     */
    public static void setButtonBBox(GameObject button, int x, int y, int w, int h) {
        GameObject left = button.getChildTreeByHashName((byte) 4);
        if (left != null) {
            GameSprite sprite = GameSprite.getSprite(left);
            if (sprite != null) {
                sprite.setBBox(x, y, w, h);
            }
        }
        GameObject right = button.getChildTreeByHashName((byte) 2);
        if (right != null) {
            GameSprite sprite = GameSprite.getSprite(right);
            if (sprite != null) {
                sprite.setBBox(x, y, w, h);
            }
        }
        GameObject middle = button.getChildTreeByHashName((byte) 3);
        if (middle != null) {
            GameSprite sprite = GameSprite.getSprite(middle);
            if (sprite != null) {
                sprite.setBBox(x, y, w, h);
            }
        }
    }
}
