/*
 * Static helpers that build and edit GameObject trees for the UI: tiled backgrounds, simple
 * images, labels, buttons, binary-loaded layouts and message boxes. A button is a GameObject
 * holding a Button property, state children hashed 4 (idle), 2 (pressed) and 3 (disabled), and an
 * optional text child hashed 5. buttonChangeText, changeButtonImages and setButtonBBox look
 * children up by those same hashes, so the numbers must stay in step with makeButton.
 * makeMessageBox builds on makeButton, makeLabel and createSimpleImage, and takes its default size
 * from getMessageBoxWidth and getMessageBoxHeight, which read the canvas size and image 27.
 */
package c2ma.android.jojofashion3.qhd.ads;

import java.io.DataInputStream;

public class Helper {
	/*
	 * Message box params
	 */
	public final static int USE_SOFTKEYS = 1;
	/**
	 * Bit flags for the attributes argument of makeMessageBox; USE_SOFTKEYS and MSG_BOX_YES_NO
	 * share the value 1, and TEXT_HEIGHT shares 2 with MSG_BOX_OK, so a test for one of a pair
	 * also matches the other.
	 */
	public final static int MSG_BOX_YES_NO = 1;
	public final static int MSG_BOX_OK = 2;
	public final static int TEXT_ONLY = 4;
	public final static int SHAPE_BUTTON = 8;
	public final static int BALLOON = 16;
	public final static int AUTO_LOOP = 32;
	public final static int BALLOON_MIRROR = 128;
	public final static int POPUP = 64;
	/**
	 * When set, getMessageBoxHeight sizes the box from the text instead of returning the given
	 * maximum.
	 */
	public final static int TEXT_HEIGHT = 2;
	
	/**
	 * Tiles a sprite, it is adjusted within the tiling area
	 * @param parent
	 * @param image
	 * @param width
	 * @param height
	 */	
	public static GameObject addTiledSprite(GameObject parent, short image, int width, int height) {
		// Steps by the image's own size, so the last column and row may run past width and height;
		// e.g. width 100 with a 30-pixel image places sprites at x 0, 30, 60 and 90.
		int w = GameResourceMgr.getWidth(image);
		int h = GameResourceMgr.getHeight(image);

		for (int i = 0; i < width; i += w)
        for (int j = 0; j < height; j += h)
        parent.addProperty(new GameSprite(image, 0, 20, i, j));
		return parent;
	}

	/**
	 * Tiles a tinted sprite over the given area
	 */
	public static GameObject addTiledSprite(GameObject parent, short image, int width, int height, int color) {
		// Same grid as the untinted overload, with color applied to each sprite through setColor.
		int w = GameResourceMgr.getWidth(image);
		int h = GameResourceMgr.getHeight(image);

		for (int i = 0; i < width; i += w)
        for (int j = 0; j < height; j += h)
        parent.addProperty(new GameSprite(image, 0, 20, i, j).setColor(color));
		return parent;
	}
	
	/**
	 * Returns the text child, or null when the button was built without text, in which case
	 * nothing changes.
	 */
	public static GameObject buttonChangeText(GameObject parent, String text) {
		// 5 is the hash of the button's text child
		GameObject ret = parent.getChildByHashName((byte) 5);
		if (ret != null) {
			changeText(ret, text);
		}
		return ret;
	}
	
	/**
	 * images needs at least three entries in idle, pressed, disabled order; a missing state child
	 * is passed on as null, which changeSpriteImage ignores.
	 */
	public static GameObject changeButtonImages(GameObject parent, short[] images) {
		// idle, pressed and disabled state children
		changeSpriteImage(parent.getChildByHashName((byte) 4), images[0]);
		changeSpriteImage(parent.getChildByHashName((byte) 2), images[1]);
		changeSpriteImage(parent.getChildByHashName((byte) 3), images[2]);
		return parent;
	}
	
	public static GameSprite changeSpriteImage(GameObject object, short image) {
		GameSprite ret = null;
		
		if (object == null)
			return null;
		
		// Hash type 13 selects the sprite property; the cast expects whatever property has that
		// type to be a GameSprite.
		ret = (GameSprite)object.getPropertyByHashType((byte) 13);
		if (ret != null)
			ret.changeImage(image);
		
		return ret;
	}

	/**
	 * Unlike changeSpriteImage, object must be non-null; hash type 14 selects the text property.
	 */
	public static GameText changeText(GameObject object, String text) {
		GameText ret = (GameText)object.getPropertyByHashType((byte) 14);
		if (ret != null) {
			ret.changeText(text);
		}
		return ret;
	}
	
	static GameObject createSimpleImage(short image, int x, int y, int layout, int anchor) 
	{
		return createSimpleImage(image, x, y, layout, anchor, (byte)0);		
	}
	
	/**
	 * Wraps one sprite in a new object at (x, y); the shorter overload passes hash 0.
	 */
	static GameObject createSimpleImage(short image, int x, int y, int layout, int anchor, byte hash) 
	{
		GameObject ret = new GameObject(hash);
		ret.addProperty(new GameSprite(image, anchor, layout));
		ret.setLocalXY(x, y);
		return ret;
	}
	
	/**
	 * Never below 72 pixels: a 480-high canvas gives 480/6 = 80, while a 320-high one gives 53,
	 * which is raised to 72.
	 */
	static int getBorderHeight() {
		return Math.max(GameCanvas.HEIGHT/6, 72);
	}
	
	static int getBorderWidth() {
		return GameCanvas.WIDTH/6;
	}
	
	/**
	 * Climbs two levels, from a button to the object holding it and on to the box, matching how
	 * makeMessageBox nests its buttons under an intermediate object.
	 */
	public static GameObject getMessageBox(GameObject object){
		return object != null ? object.mParent.mParent : null;
	}

	public static int getMessageBoxHeight() {		
		return GameCanvas.HEIGHT - getBorderHeight();
	}
	
	public static int getMessageBoxHeight(String text, byte font, int flags, int width, int maxHeight) {
		int ret = maxHeight;
		
		if ((flags & Helper.TEXT_HEIGHT) != 0){
			int buttonHeight = GameResourceMgr.getHeight((short) 27);
			int softkeysCount = (flags & Helper.USE_SOFTKEYS) != 0 ? 1 : 0;
			
			ret = GameState.gFonts[font].getHeight(text, width) + GameState.gFonts[font].getHeight();			
			ret += softkeysCount == 0 ? buttonHeight : 0;
			ret = Math.min(ret, maxHeight);
				
			ret = Math.max(ret, GameState.gFonts[font].getHeight() * 5 + (softkeysCount == 0 ? buttonHeight : 0));
		}
		
		return ret;
	}
	
	public static int getMessageBoxWidth() {
		// Canvas width less a sixth, but never narrower than two button images side by side, since
		// makeMessageBox places two buttons at plus and minus a quarter of the width.
		return Math.max(GameCanvas.WIDTH - getBorderWidth(), GameResourceMgr.loadImage((short) 27).getWidth() * 2);
	}
	
	/**
	 * The record format is a short count, then three shorts per sprite: image, x, y. If loadBin
	 * gives null, the first read throws inside the try, and an empty object is returned.
	 */
	static GameObject loadLayout(String name)
	{
		DataInputStream dis = GameResourceMgr.loadBin(name);
		
		GameObject ret = new GameObject();
		
		//	read binary data
		try {
			int size = dis.readShort();
			// The post-decrement reads size records, so a size of 3 reads three. Any read failure
			// ends the loop and keeps the sprites added so far.
			while (size-- > 0){
				short image = dis.readShort();
				short x = dis.readShort();
				short y = dis.readShort();
				ret.addProperty(new GameSprite(image, 0, 20, x, y));
			}
		} catch (Exception e) {
			
		}
		
		return ret;
	}
	
	/* Create button object
	   Optional text can be added,  Button property added, button childs (three states)
	   @param text button text
	   @param id unique identifier for that button
	   @param x  x local position of the button	   
	   @param y  y local position of the button	   
	   @param listener for notifying the menu state
	 */
	public static GameObject makeButton(String text, byte id, int x, int y, UiListener listener, byte font) {
		// Uses default images 18, 20 and 19 with layout 3.
		return makeButton(text, id, x, y, new short[]{18, 20, 19}, listener, 3, font);
	}
	
	/* Create button object
	   Optional text can be added,  Button property added, button childs (three states)
	   @param text button text
	   @param id unique identifier for that button
	   @param x  x local position of the button	   
	   @param y  y local position of the button	   
	   @param images image handlers for idle, pressed, disabled states
	   @param listener for notifying the menu state
	 */
	public static GameObject makeButton(String text, byte id, int x, int y, short[] images, UiListener listener, int layout, byte font) {
		// Anchor defaults to 0.
		return makeButton(text, id, x, y, images, listener, layout, 0, font);
	}
	
	public static GameObject makeButton(String text, byte id, int x, int y, short[] images, UiListener listener, int layout, int anchor, byte font) {
		// The button object takes id as its hash. Its Button property is also the touch listener
		// of every state sprite, so touches on any state reach it.
		GameObject ret = new GameObject(id);
		
		Button button = new Button();
		ret.addProperty(button);
		ret.setLocalX(x);
		ret.setLocalY(y);
				
		// state children: 4 idle, 2 pressed, 3 disabled
		if (images != null) {
			GameObject idleS = new GameObject((byte) 4);
			idleS.addProperty(new GameSprite(images[0], 0, layout).setTouchListener(button));
			GameObject pressedS = new GameObject((byte) 2);
			pressedS.addProperty(new GameSprite(images[1], 0, layout).setTouchListener(button));
			GameObject disabledS = new GameObject((byte) 3);
			disabledS.addProperty(new GameSprite(images[2], 0, layout).setTouchListener(button));
			
			ret.addChild(idleS);
			ret.addChild(pressedS);
			ret.addChild(disabledS);

		} else {
			GameObject idleS = new GameObject((byte) 4);
			// Without images, each state gets a sprite with image -2.
			idleS.addProperty(new GameSprite((short) -2, 0, layout).setTouchListener(button));
			GameObject pressedS = new GameObject((byte) 2);
			pressedS.addProperty(new GameSprite((short) -2, 0, layout).setTouchListener(button));
			GameObject disabledS = new GameObject((byte) 3);
			disabledS.addProperty(new GameSprite((short) -2, 0, layout).setTouchListener(button));
			
			ret.addChild(idleS);
			ret.addChild(pressedS);
			ret.addChild(disabledS);
		}
		
		// Add text if existing
		if (text != null) {
			GameObject go = new GameObject((byte) 5);
			go.addProperty(new GameText(text, font, 0));
			
			// Layout bits 0x20 and 8 shift the text up by half the idle image's height and left by
			// half its width; both read images[0], so images must be non-null when those bits are
			// set.
			if ((layout & 0x20) != 0)
				go.setLocalY(-GameResourceMgr.loadImage(images[0]).getHeight() / 2);
			if ((layout & 8) != 0)
				go.setLocalX(-GameResourceMgr.loadImage(images[0]).getWidth() / 2);
			
			ret.addChild(go);
		}
		
		// The listener is attached after all children exist.
		button.setListener(listener);				
		return ret;
	}	
	
	static GameObject makeLabel(String text, byte id, int x, int y, int layout){
		return makeLabel(text, id, x, y, layout, (byte)0, -1, -1, false);
	}
	
	static GameObject makeLabel(String text, byte id, int x, int y, int layout, byte font){
		return makeLabel(text, id, x, y, layout, font, -1, -1, false);
	}
	
	/**
	 * The text box is fixed only when width and height are both non-negative; a width alone is
	 * applied only if it is positive; otherwise the text is unbounded. The shorter overloads pass
	 * -1, -1 and so take the last branch.
	 */
	static GameObject makeLabel(String text, byte id, int x, int y, int layout, byte font, int width, int height, boolean autoHide){
		GameObject ret = new GameObject(id);
		ret.setLocalXY(x, y);
		if (width >= 0 && height >= 0)
			ret.addProperty(new GameText(text, font, 0, layout).setWidth(width).setHeight(height).setAutoLoop(autoHide));
		else
			if (width > 0)
				ret.addProperty(new GameText(text, font, 0, layout).setWidth(width).setAutoLoop(autoHide));
			else
				ret.addProperty(new GameText(text, font, 0, layout).setAutoLoop(autoHide));
		return ret;
	}
	
	/* Create message box object from a text id, using the default colors */	
	public static GameObject makeMessageBox(int messageText, int buttonLeft, int buttonRight, byte hash, UiListener listner, byte font, int attributes, int layout)
	{
		// Looks up the text by id and uses 0xD0D0D0 and 0x17AFBA as the primary and secondary
		// colours.
		return makeMessageBox(GameState.getText(messageText), buttonLeft, buttonRight, hash, listner, font, attributes, 0xD0D0D0, 0x17AFBA, layout);
	}

	public static GameObject makeMessageBox(String messageText, int buttonLeft, int buttonRight, byte hash, UiListener listner, byte font, int attributes, int primaryColor, int secColor, int layout)
	{
		// Takes the default size from getMessageBoxWidth and getMessageBoxHeight.
		return makeMessageBox(messageText, buttonLeft, buttonRight, hash, listner, font, attributes, getMessageBoxWidth(), getMessageBoxHeight(), primaryColor, secColor, layout);
	}
	
	public static GameObject makeMessageBox(String messageText, int buttonLeft, int buttonRight, byte hash, UiListener listner, byte font, int attributes, int width, int height, int primaryColor, int secColor, int layout)
	{
		GameObject ret = null;
		
		int maskHeight = GameResourceMgr.getHeight((short) 27);
		
		int softkeysCount = (attributes & Helper.USE_SOFTKEYS) != 0 ? 1 : 0;				
		int maskWidth = width;
		// The passed height only caps getMessageBoxHeight; its result replaces height for the rest
		// of the method.
		int textHeight = getMessageBoxHeight(messageText, font, attributes, maskWidth, height);
		height = textHeight;
		
		int halfWidth = GameCanvas.WIDTH_2;
		int halfHeight = GameCanvas.HEIGHT_2;
		
		int halfMaskWidth = maskWidth / 2;
		
		int halfTextHeight = textHeight / 2;
		
		ret = new GameObject(hash);
		
		// TEXT_ONLY drops the background. BALLOON draws a rounded rectangle; otherwise a rectangle
		// 5% larger each way is drawn, plus a fog layer.
		if ((attributes & TEXT_ONLY) == 0){
			if ((attributes & BALLOON) != 0){
				ret.addProperty(new GameShape().setRoundRect(maskWidth, height, secColor, primaryColor));			
			} else {			
				ret.addProperty(new GameShape().setRect(maskWidth + maskWidth / 20, height + height / 20, secColor, true));
				
				// We need the image tiling
				GameObject fog = new GameObject();
				// The fog is shifted back by half the canvas so its children work in screen
				// coordinates. The children are added in order: clip bounds the box area, tiling
				// covers the full canvas with image 7 tinted 0xff005000, and backClip spans the
				// whole canvas again.
				fog.setLocalXY(-halfWidth, -halfHeight);
					GameObject clip = new GameObject();
					clip.addProperty(new GameClip().setClip(halfWidth -halfMaskWidth, halfHeight - halfTextHeight, maskWidth, textHeight).setLocal(false));
					GameObject tiling = new GameObject();
					Helper.addTiledSprite(tiling, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT, 0xff005000);
					GameObject backClip = new GameObject();
					backClip.addProperty(new GameClip().setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false));
				fog.addChild(clip);
				fog.addChild(tiling);					
				fog.addChild(backClip);
				ret.addChild(fog);
			}
		}
		ret.setLocalXY(halfWidth, halfHeight);
		
		// POPUP takes precedence over softkeys and makes one button, hash 35, centred on the lower
		// edge. With softkeys, no buttons are made, and the softkey labels are set unless
		// TEXT_ONLY is also given. Otherwise buttons 33 and 34 sit a quarter width either side of
		// centre under a MenuSelector. A negative text id gives an empty label.
		if ((attributes & POPUP) != 0){
			GameObject btn = new GameObject(hash);
			btn.focus(true);;
			GameObject menuButton = makeButton(buttonLeft >= 0 ? GameState.getText(buttonLeft) : "", (byte) 35, 0, textHeight / 2,
					new short[]{27, 28, 28}, listner, 33, (byte) 1);
			menuButton.focus(true);
			btn.addChild(menuButton);
			ret.addChild(btn);
		} else 
		if (softkeysCount != 0){
			// Softkeys hacks
			if ((attributes & TEXT_ONLY) == 0)
				GameState.getInstance().setSoftkeys(buttonLeft, buttonRight);					
		} else {
			GameObject btn = new GameObject(hash);
			btn.addProperty(new MenuSelector((byte) 0));
			btn.focus(true);;
			GameObject menuButton = makeButton(buttonLeft >= 0 ? GameState.getText(buttonLeft) : "", (byte) 33, -maskWidth/4, textHeight / 2,
					new short[]{27, 28, 28}, listner, 33, (byte) 1);
			btn.addChild(menuButton);
			menuButton = makeButton(buttonRight >= 0 ? GameState.getText(buttonRight) : "", (byte) 34, maskWidth/4, textHeight / 2,
					new short[]{27, 28, 28}, listner, 33, (byte) 1);
			btn.addChild(menuButton);
			ret.addChild(btn);
		}							
		
		// With on-screen buttons, the label moves up half a button height, and its height leaves
		// room for the button plus an eighth of the box; e.g. height 200 and button 40 give 200 -
		// (40 + 25) = 135.
		GameObject text = Helper.makeLabel(messageText, (byte) 14, 0, -(softkeysCount == 0 ? maskHeight >> 1 : 0), layout, font, maskWidth, height - ((softkeysCount == 0 ? maskHeight : 0) + ( height >> 3)), (attributes & Helper.AUTO_LOOP) != 0);
		text.focus(true);
		ret.addChild(text);
		
		// Balloon tail on the top edge: image 11 when BALLOON_MIRROR is set, else 10.
		if ((attributes & Helper.BALLOON) != 0){ 
			ret.addChild(createSimpleImage((attributes & Helper.BALLOON_MIRROR) != 0 ? (short) 11 : (short) 10, 0, -textHeight/2, 40, 0, (byte) 0));
		}
		
		// Adds images with hashes 41 and 42 on the top and bottom edges, both starting hidden.
		if ((attributes & TEXT_ONLY) == 0){
			ret.addChild((GameObject)Helper.createSimpleImage((short) 3, 0, -textHeight/2, 33, 0, (byte)41).visible(false));
			ret.addChild((GameObject)Helper.createSimpleImage((short) 0, 0, textHeight/2, 17, 0, (byte)42).visible(false));
		}
				
		return ret;		
	}
	
	/**
	 * Width is the canvas less a sixth, and the height cap is the wrapped text plus two font
	 * lines; the single button's text comes from id 45.
	 */
	public static GameObject makePopup(String text, byte hash, UiListener listner, byte font, int attributes, int primaryColor, int secColor)
	{
		GameObject ret = null;
		
		int width = GameCanvas.WIDTH - Helper.getBorderWidth();
	
		ret = makeMessageBox(text, 45, -1, hash, listner, font, POPUP | attributes, width, GameState.gFonts[font].getHeight(text, width) + 2 * GameState.gFonts[font].getHeight(), primaryColor, secColor, 3);
		
		return ret;
	}
	
	/**
	 * One object carrying both a sprite and a text property at (x, y).
	 */
	static GameObject makeSpriteText(String text, byte hash, int x, int y, short image, byte font)
	{
		GameObject ret = new GameObject(hash);
		
		ret.setLocalXY(x, y);
		
		ret.addProperty(new GameSprite(image));			
		ret.addProperty(new GameText(text, font));
		
		return ret;
	}
	
	public static GameObject makeYesNoMessageBox(int messageText, UiListener listener)
	{
		// Button texts come from ids 8 and 9, with hash 37 and font 1. Attributes 3 include
		// USE_SOFTKEYS and TEXT_HEIGHT, so the softkeys are set and no on-screen buttons are made.
		return makeMessageBox(GameState.getText(messageText), 8, 9, (byte) 37, listener, (byte) 1, 3, -1609719003, -1597190964, 3);
	}
	
	/**
	 * Set a button boundary box
	 * @param button
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public static void setButtonBBox(GameObject button, int x, int y, int width, int height) {
		// Applies one box to all three state sprites found anywhere in the subtree by hashes 4, 2
		// and 3; missing states are skipped.
		GameObject state = button.getChildTreeByHashName((byte) 4);
		if (state != null) {
			GameSprite gameSprite = GameSprite.getSprite(state);
			if (gameSprite != null)
				gameSprite.setBBox(x, y, width, height);
		}
		state = button.getChildTreeByHashName((byte) 2);
		if (state != null) {
			GameSprite gameSprite = GameSprite.getSprite(state);
			if (gameSprite != null)
				gameSprite.setBBox(x, y, width, height);
		}
		state = button.getChildTreeByHashName((byte) 3);
		if (state != null) {
			GameSprite gameSprite = GameSprite.getSprite(state);
			if (gameSprite != null)
				gameSprite.setBBox(x, y, width, height);
		}
	}
}
