/*
 * Builds and edits UI object trees on the GameObject scene graph: buttons with focus, normal and
 * disabled sprite children plus an optional text label, labels, tiled and single images, sprite
 * layouts read from binary resources, and message boxes and popups. makeMessageBox ties the others
 * together: it sizes the box with getMessageBoxWidth and getMessageBoxHeight, then adds a
 * background, buttons or softkeys, a text label and edge images. The button editing helpers look
 * up parts by the same byte values makeButton gives them, so they expect trees built that way. The
 * int constants below are bit flags combined with |.
 */
package c2ma.android.jojofashion3.wvga.ads;

import java.io.DataInputStream;

public class Helper {
    public static final int MSG_BOX_YES_NO = 1;

    public static final int MSG_BOX_OK = 2;

    /**
     * Flags for makeMessageBox and makeButton; each is a distinct power of two, so they combine
     * freely, e.g. USE_SOFTKEYS | TEXT_HEIGHT == 3 and AUTO_LOOP | USE_SOFTKEYS == 33.
     */
    public static final int USE_SOFTKEYS = 1;

    public static final int TEXT_HEIGHT = 2;

    public static final int TEXT_ONLY = 4;

    public static final int SHAPE_BUTTON = 8;

    public static final int BALLOON = 16;

    public static final int AUTO_LOOP = 32;

    public static final int POPUP = 64;

    public static final int BALLOON_MIRROR = 128;

    /**
     * Adds one sprite per tile as properties of parent, stepping by the sprite's own size from 0
     * while below width and height, so the grid can overhang: width 480 with 100-pixel tiles
     * places x = 0, 100, 200, 300, 400, five columns ending at 500.
     */
    public static GameObject addTiledSprite(GameObject parent, short spriteId, int width, int height) {
        int ix = GameResourceMgr.getWidth(spriteId);
        int iy = GameResourceMgr.getHeight(spriteId);
        for (int x = 0; x < width; x += ix)
            for (int y = 0; y < height; y += iy)
                parent.addProperty(new GameSprite(spriteId, 0, 20, x, y));
        return parent;
    }

    /**
     * Same tiling as above with setColor applied to every tile; makeMessageBox uses it for the
     * fill of a plain box.
     */
    public static GameObject addTiledSprite(GameObject parent, short spriteId, int width, int height, int color) {
        int ix = GameResourceMgr.getWidth(spriteId);
        int iy = GameResourceMgr.getHeight(spriteId);
        for (int x = 0; x < width; x += ix)
            for (int y = 0; y < height; y += iy)
                parent.addProperty(new GameSprite(spriteId, 0, 20, x, y).setColor(color));
        return parent;
    }

    /**
     * Returns the label child (the byte 5 child makeButton adds when given text) rather than its
     * text property, or null when the button has no such child, in which case nothing changes.
     */
    public static GameObject buttonChangeText(GameObject button, String text) {
        GameObject label = button.getChildByHashName((byte) 5);
        if (label != null)
        	changeText(label, text);
        return label;
    }

    /**
     * img holds three ids in makeButton's order: img[0] goes to the byte 4 child, img[1] to byte
     * 2, img[2] to byte 3; a missing child is skipped because changeSpriteImage returns null for
     * it.
     */
    public static GameObject changeButtonImages(GameObject button, short[] img) {
        changeSpriteImage(button.getChildByHashName((byte) 4), img[0]);
        changeSpriteImage(button.getChildByHashName((byte) 2), img[1]);
        changeSpriteImage(button.getChildByHashName((byte) 3), img[2]);
        return button;
    }

	/**
	 * A null object, or one without a property of hash type 13, yields null and leaves everything
	 * unchanged.
	 */
	public static GameSprite changeSpriteImage(GameObject gameObject, short img) {
		
	    if (gameObject == null)
	    	return null;
	    GameSprite gs = (GameSprite) gameObject.getPropertyByHashType((byte) 13);	    
	    if (gs != null)
	    	gs.changeImage(img);
	    return gs;
	}

	/**
	 * Unlike changeSpriteImage, gameObject must not be null; only a missing text property of hash
	 * type 14 is tolerated, giving null.
	 */
	public static GameText changeText(GameObject gameObject, String text) {
		
	    GameText gs = (GameText) gameObject.getPropertyByHashType((byte) 14);	    
	    if (gs != null)
	    	gs.changeText(text);
	    return gs;
	}

    static GameObject createSimpleImage(short img, int x, int y, int anchor, int color) {
    	return createSimpleImage(img, x, y, anchor, color, (byte) 0);
    }

    /**
     * Wraps one sprite in a new object of the given type placed at x, y; the GameSprite
     * constructor takes color before anchor, the reverse of this method's parameter order.
     */
    static GameObject createSimpleImage(short img, int x, int y, int anchor, int color, byte type) {
        GameObject go = new GameObject(type);
        GameSprite sprite = new GameSprite(img, color, anchor);
        go.addProperty(sprite);
        go.setLocalXY(x, y);
        return go;
    }

    /**
     * A sixth of the screen height but never below 72: a 600-pixel screen gives 100, a 360-pixel
     * screen gives 72 instead of 60.
     */
    static int getBorderHeight() {
        return Math.max(GameCanvas.HEIGHT / 6, 72);
    }

    static int getBorderWidth() {
        return GameCanvas.WIDTH / 6;
    }

    /**
     * Goes two levels up, which from a button made by makeMessageBox passes its button group and
     * reaches the box itself; a non-null child must have a parent.
     */
    public static GameObject getMessageBox(GameObject child) {
    	
    	return (child != null) ? child.mParent.mParent : null;
    }

    public static int getMessageBoxHeight() {
        return GameCanvas.HEIGHT - getBorderHeight();
    }

    /**
     * Without TEXT_HEIGHT, maxHeight comes back unchanged. With it, the height fits the wrapped
     * text plus one spare line and the button image (left out when softkeys replace on-screen
     * buttons), capped at maxHeight, then raised to at least five lines; the floor comes last, so
     * it can exceed maxHeight. With 20-pixel lines, 60 pixels of text, a 40-pixel image and
     * maxHeight 500: min(120, 500) = 120, then max(140, 120) = 140.
     */
    public static int getMessageBoxHeight(String text, byte fontIndex, int flags, int width, int maxHeight) {
        int height = maxHeight;
        if ((flags & TEXT_HEIGHT) != 0) {
            int imgHeight = GameResourceMgr.getHeight((short) 27);
            boolean softkeys = (flags & USE_SOFTKEYS) != 0;
            if (softkeys)
                imgHeight = 0;
            final int textHeight = GameState.gFonts[fontIndex].getHeight(text, width);
            final int minHeight = textHeight + GameState.gFonts[fontIndex].getHeight() + imgHeight;
            height = Math.min(minHeight, maxHeight);
            height = Math.max(GameState.gFonts[fontIndex].getHeight() * 5 + imgHeight, height);
        }
        return height;
    }

    /**
     * Five sixths of the screen width, but at least twice the width of image 27, the image
     * makeMessageBox uses for its buttons.
     */
    public static int getMessageBoxWidth() {
        return Math.max(GameCanvas.WIDTH - getBorderWidth(), GameResourceMgr.loadImage((short) 27).getWidth() * 2);
    }

    /**
     * Reads the named binary resource as a short count followed by that many (img, x, y) short
     * triples, each added as a sprite property of one new object; a zero or negative count gives
     * an empty object.
     */
    static GameObject loadLayout(String bin) {
    	DataInputStream in = GameResourceMgr.loadBin(bin);
    	
        final GameObject go = new GameObject();
        try {
            // Reads count records of (img, x, y). A read error ends the loop and keeps the sprites
            // read so far.
            int count = in.readShort();
            
            short img = 0, x = 0, y = 0;
            while (count-- > 0) {
                img = in.readShort(); x = in.readShort(); y = in.readShort();
                go.addProperty(new GameSprite(img, 0, 20, x, y));
            }
        } catch (Exception e) {
            
        }
        return go;	
    }

    public static GameObject makeButton(String text, byte type, int x, int y, UiListener listener,
        byte fontIndex) {
    	// Default images 18, 20, 19 for focus, normal and disabled, and flags 3 (USE_SOFTKEYS |
    	// TEXT_HEIGHT); neither bit moves the label, so it stays at 0, 0.
    	return makeButton(text, type, x, y, new short[] { 18, 20, 19 }, listener, 3, fontIndex);
    }

    public static GameObject makeButton(String text, byte type, int x, int y, short[] img, 
        UiListener listener, int flags, byte fontIndex) { 
    	return makeButton(text, type, x, y, img, listener, flags, 0, fontIndex);
    }
    			
    /**
     * Every state sprite reports touches to the same Button property, which gets listener at the
     * end. flags is passed on as each sprite's third argument and also places the label: AUTO_LOOP
     * lifts it by half the height of img[0], SHAPE_BUTTON shifts it left by half that image's
     * width. makeMessageBox passes 33 = AUTO_LOOP | USE_SOFTKEYS, so a 60-pixel image lifts its
     * label 30 pixels.
     */
    public static GameObject makeButton(String text, byte type, int x, int y, short[] img, 
        UiListener listener, int flags, int gap, byte fontIndex) {    				
    	
    	final GameObject button = new GameObject(type);
    	    	
        final Button btn = new Button();
        button.addProperty(btn);
        button.setLocalX(x);
        button.setLocalY(y);

        GameObject focus, normal, disable;
        // Without an image array every state gets sprite id -2.
        if (img != null) {
            focus = new GameObject((byte) 4);
            focus.addProperty(new GameSprite(img[0], 0, flags).setTouchListener(btn));
            normal = new GameObject((byte) 2);
            normal.addProperty(new GameSprite(img[1], 0, flags).setTouchListener(btn));
            disable = new GameObject((byte) 3);
            disable.addProperty(new GameSprite(img[2], 0, flags).setTouchListener(btn));
        } else {
            focus = new GameObject((byte) 4);
            focus.addProperty(new GameSprite((short) -2, 0, flags).setTouchListener(btn));
            normal = new GameObject((byte) 2);
            normal.addProperty(new GameSprite((short) -2, 0, flags).setTouchListener(btn));
            disable = new GameObject((byte) 3);
            disable.addProperty(new GameSprite((short) -2, 0, flags).setTouchListener(btn));
        }

        // The lookup helpers above find these children by their byte values 4, 2, 3 and 5, not by
        // the order added here.
        button.addChild(focus);
        button.addChild(normal);
        button.addChild(disable);

        if (text != null) {
            final GameObject label =  new GameObject((byte) 5);
            label.addProperty(new GameText(text, fontIndex, 0));
            if ((flags & AUTO_LOOP) != 0)
                label.setLocalY(-GameResourceMgr.loadImage(img[0]).getHeight() / 2);
            if ((flags & SHAPE_BUTTON) != 0)
            	label.setLocalX(-GameResourceMgr.loadImage(img[0]).getWidth() / 2);
            button.addChild(label);
        }
        btn.setListener(listener);
        return button;
    }

    /**
     * Both shortcuts pass width and height -1 and no auto loop, which lands in the last GameText
     * branch below.
     */
    static GameObject makeLabel(String text, byte type, int x, int y, int anchor) {
        
        return makeLabel(text, type, x, y, anchor, (byte) 0, -1 , -1, false);
    }

    static GameObject makeLabel(String text, byte type, int x, int y, int anchor, byte fontIndex) {
        
        return makeLabel(text, type, x, y, anchor, fontIndex, -1 , -1, false);
    }

	/**
	 * Chooses one of three GameText setups: width and height both zero or more set both; otherwise
	 * a positive width sets only the width; otherwise neither. So width 0 with height -1 sets
	 * nothing, while width 0 with height 0 sets both.
	 */
	static GameObject makeLabel(String text, byte type, int x, int y, int anchor, byte fontIndex,
		    int width , int height, boolean loop) {
		final GameObject label =  new GameObject(type);
	    label.setLocalXY(x, y);
	    if ((width >= 0) && (height >= 0))
	        label.addProperty(
	            new GameText(text, fontIndex, 0, anchor)
	                .setWidth(width).setHeight(height).setAutoLoop(loop));
	    else if (width > 0)
	        label.addProperty(
	            new GameText(text, fontIndex, 0, anchor).setWidth(width)
	                .setAutoLoop(loop));
	    else
	        label.addProperty(
	            new GameText(text, fontIndex, 0, anchor).setAutoLoop(loop));
	    return label;
	}

    /**
     * Resolves textId through GameState.getText and supplies fixed background and border colours.
     */
    public static GameObject makeMessageBox(int textId, int leftSoftkey, int rightSoftkey,
        byte type, UiListener listener, byte fontIndex, int flags, int anchor) {
    	return makeMessageBox(GameState.getText(textId), leftSoftkey, rightSoftkey,
        		type, listener, fontIndex, flags, 0xD0D0D0, 0x17AFBA, anchor);
    }

    /**
     * Uses the default box size from getMessageBoxWidth and getMessageBoxHeight().
     */
    public static GameObject makeMessageBox(String text, int leftSoftkey, int rightSoftkey,
        byte type, UiListener listener, byte fontIndex, int flags, int background,
        int border, int anchor) { 
    	return makeMessageBox(text, leftSoftkey, rightSoftkey, type, listener, fontIndex,
        		flags, getMessageBoxWidth(), getMessageBoxHeight(), background, border, anchor);
    }

    /**
     * The box is moved to the screen centre, and its children are placed relative to that centre,
     * so plus or minus adjHeight / 2 is the bottom or top edge. adjHeight is height refitted to
     * the text when TEXT_HEIGHT is set. Exactly one button setup applies: POPUP gives one centred
     * button, else USE_SOFTKEYS hands the softkey ids to GameState, else two on-screen buttons are
     * made. A negative softkey id gives an empty caption.
     */
    public static GameObject makeMessageBox(String text, int leftSoftkey, int rightSoftkey,
        byte type, UiListener listener, byte fontIndex, int flags, int width,
        int height, int background, int border, int anchor) {
        
        final int imgHeight = GameResourceMgr.getHeight((short) 27);
        final boolean softkeys = (flags & USE_SOFTKEYS) != 0;
        final int adjHeight = getMessageBoxHeight(text, fontIndex, flags, width, height);
        final int centerX = GameCanvas.WIDTH_2, centerY = GameCanvas.HEIGHT_2;
        final GameObject go = new GameObject(type);
        if ((flags & TEXT_ONLY) == 0) {
            if ((flags & BALLOON) != 0)
                go.addProperty(new GameShape().setRoundRect(width, adjHeight, border, background));
            else {
                // Plain box: the rectangle is about 5% larger than the area, e.g. 400 by 240
                // becomes 420 by 252, with the tiled fill inside it.
                go.addProperty(new GameShape().setRect(width + width / 20,
                	adjHeight + adjHeight / 20, border, true));
                // tiled background limited to the box area by the clips around it
                GameObject shape2 = new GameObject();
                // Offsetting by minus the centre cancels go's later move to the centre, so the
                // clips and tiles, laid out from 0, 0, line up with the whole screen; the first
                // clip is the box rectangle in screen coordinates and the last spans the full
                // screen.
                shape2.setLocalXY(-centerX, -centerY);
                GameObject shape3 = new GameObject();
                shape3.addProperty(new GameClip().setClip(centerX - width / 2, centerY - adjHeight/2, width, adjHeight).setLocal(false));
                GameObject shape4 = new GameObject();
                addTiledSprite(shape4, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT, 0xFF005000);
                GameObject shape5 = new GameObject();
                shape5.addProperty(new GameClip().setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false));
                shape2.addChild(shape3);
                shape2.addChild(shape4);
                shape2.addChild(shape5);
                go.addChild(shape2);
            }
        }
        go.setLocalXY(centerX, centerY);
        if ((flags & POPUP) != 0) {
            final GameObject button = new GameObject(type);
            button.focus(true);
            final GameObject okBtn = makeButton(leftSoftkey >= 0 ? GameState.getText(leftSoftkey) : "", (byte) 35, 0, adjHeight/2,
                new short[] { 27, 28, 28 }, listener, 33, (byte) 1);
            okBtn.focus(true);
            button.addChild(okBtn);
            go.addChild(button);
        } else if (softkeys) {
            if ((flags & TEXT_ONLY) == 0)
                GameState.getInstance().setSoftkeys(leftSoftkey, rightSoftkey);
        } else {
            final GameObject button = new GameObject(type);
            button.addProperty(new MenuSelector((byte) 0));
            button.focus(true);
            // The two buttons sit a quarter width either side of centre on the bottom edge: width
            // 400 puts them at -100 and 100.
            final GameObject yesBtn = makeButton(leftSoftkey >= 0 ? GameState.getText(leftSoftkey) : "", (byte) 33, - width / 4, adjHeight / 2,
            		new short[] { 27, 28, 28 }, listener, 33, (byte) 1);
            button.addChild(yesBtn);
            final GameObject noBtn = makeButton(rightSoftkey >= 0 ? GameState.getText(rightSoftkey) : "", (byte) 34,
            		width / 4, adjHeight / 2, new short[] { 27, 28, 28 }, listener, 33, (byte) 1);
            button.addChild(noBtn);
            go.addChild(button);
        }
        // Without softkeys the label moves up half a button image and loses that image's height
        // plus an eighth of the box height: adjHeight 240 and a 40-pixel image give y = -20 and
        // height 240 - (40 + 30) = 170; with softkeys y = 0 and height 210.
        final GameObject label =  makeLabel(text, (byte) 14, 0, -(softkeys ? 0 : imgHeight >> 1), anchor,
            fontIndex, width, adjHeight - ((softkeys ? 0 : imgHeight) + (adjHeight >> 3)), (flags & AUTO_LOOP) != 0);

        label.focus(true);
        go.addChild(label);

        // A balloon gets one more image centred on its top edge, id 11 when BALLOON_MIRROR is set
        // and 10 otherwise.
        if ((flags & BALLOON) != 0)
        	go.addChild(createSimpleImage((flags & BALLOON_MIRROR) != 0 ? (short) 11 : (short) 10, 0, - (adjHeight / 2), 40, 0, (byte) 0));
        
        // Two images of types 41 and 42 mark the top and bottom edges; they start hidden and
        // nothing here shows them.
        if ((flags & TEXT_ONLY) == 0) {
        	go.addChild((GameObject) createSimpleImage((short) 3, 0, - (adjHeight / 2), 33, 0, (byte) 41).visible(false));
        	go.addChild((GameObject) createSimpleImage((short) 0, 0, (adjHeight / 2), 17, 0, (byte) 42).visible(false));
        }
        return go;
    }

    /**
     * The popup is five sixths of the screen wide and as tall as the wrapped text plus two lines,
     * e.g. 80 pixels of text with 20-pixel lines asks for 120; POPUP is forced on, text id 45
     * captions the single button and the text uses anchor 3.
     */
    public static GameObject makePopup(String text, byte type, UiListener listener, byte fontIndex,
        int flags, int background, int border) {
        int adjWidth = GameCanvas.WIDTH - getBorderWidth();
        return makeMessageBox(text, 45, -1, type, listener,
            fontIndex, flags | POPUP, adjWidth, GameState.gFonts[fontIndex]
                .getHeight(text, adjWidth)
                + GameState.gFonts[fontIndex].getHeight() * 2, background, border, 3);
    }

    static GameObject makeSpriteText(String text, byte type, int x, int y, short img, byte fontIndex) {
        
        final GameObject go =  new GameObject(type);
        go.setLocalXY(x, y);
        go.addProperty(new GameSprite(img));
        go.addProperty(new GameText(text, fontIndex));
        return go;
    }

    /**
     * Flags 3 = USE_SOFTKEYS | TEXT_HEIGHT, so no on-screen buttons are made, softkey text ids 8
     * and 9 go to GameState and the height is fitted to the text.
     */
    public static GameObject makeYesNoMessageBox(int textId, UiListener listener) {
        
        return makeMessageBox(GameState.getText(textId), 8, 9,
            (byte) 37, listener, (byte) 1, USE_SOFTKEYS | TEXT_HEIGHT, 0xA00DA325, 0xA0CCCCCC,
            3);
    }

    //(left, top, width, height)
    public static void setButtonBBox(GameObject button, int left, int top, int width, int height) {
        
    	// Applies the same box to the sprite of each of the three state children, searched through
    	// the whole subtree rather than direct children only; a missing state or one without a
    	// sprite is skipped.
    	GameObject object = null;
    	GameSprite sprite = null;
        object = button.getChildTreeByHashName((byte) 4);
        if (object != null && (sprite = GameSprite.getSprite(object)) != null)
            sprite.setBBox(left, top, width, height);
        object = button.getChildTreeByHashName((byte) 2);
        if (object != null && (sprite = GameSprite.getSprite(object)) != null)
            sprite.setBBox(left, top, width, height);
        object = button.getChildTreeByHashName((byte) 3);
        if (object != null && (sprite = GameSprite.getSprite(object)) != null)
            sprite.setBBox(left, top, width, height);
    }
}
