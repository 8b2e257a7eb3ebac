/*
 * Builds the scene-graph pieces for the UI: message boxes, popups, buttons, labels, tiled sprite
 * fills and sprite layouts read from a binary resource. Message boxes pass through a chain of
 * makeMessageBox overloads that fill in colours and sizes, ending in the full overload. That
 * overload sizes the box with getMessageBoxHeight, then adds the background, the buttons or
 * softkeys, the label and hidden edge images around a centre point. makeButton gives each button
 * child objects with the byte names 4, 2, 3 (sprite states) and 5 (text). setButtonBBox,
 * changeButtonImages and buttonChangeText find those children by the same byte values, so they
 * depend on that layout.
 */
package c2ma.android.jojofashion3.wxga.ads;

import java.io.DataInputStream;

public class Helper {
	//makeMessageBox option flags
	public static final int USE_SOFTKEYS  =   (1 << 0);
	public static final int TEXT_HEIGHT   =   (1 << 1);
	public static final int TEXT_ONLY     =   (1 << 2);
	public static final int SHAPE_BUTTON  =   (1 << 3);
	public static final int BALLOON       =   (1 << 4);
	public static final int AUTO_LOOP     =   (1 << 5);
	public static final int POPUP         =   (1 << 6);
	
	/**
	 * Chooses the mirrored balloon tail image (11 instead of 10), and only when BALLOON is also
	 * set.
	 */
	public static final int BALLOON_MIRROR  = (1 << 7);

 
	/**
	 * OK boxes size themselves to their text and draw their buttons inside the box; yes/no boxes
	 * use the platform softkeys instead.
	 */
	public static final int MSG_BOX_OK           = TEXT_HEIGHT;
	public static final int MSG_BOX_YES_NO      =  USE_SOFTKEYS;
		

	/**
	 * Canvas width less a sixth, but never narrower than two copies of image 27, the sprite used
	 * for the box's buttons; e.g. WIDTH 1280 gives 1280 - 213 = 1067.
	 */
	public static int getMessageBoxWidth()	
	{
        return Math.max(GameCanvas.WIDTH -  getBorderWidth(), GameResourceMgr.loadImage((short) 27).getWidth() * 2);
	}
	
	public static int getMessageBoxHeight()
	{
        // Canvas height less max(HEIGHT/6, 136); e.g. HEIGHT 800 gives 800/6 = 133, raised to 136,
        // so 664.
        return GameCanvas.HEIGHT -  getBorderHeight();
    }
	
    /**
     * Without TEXT_HEIGHT, heightMax is returned unchanged; with it, the height follows the
     * wrapped text instead.
     */
    public static int getMessageBoxHeight(String str, byte fontid, int flags, int boxWidth, int heightMax)
    {
        if ((flags & Helper.TEXT_HEIGHT) != 0)
        {
            int softkeysHeight = GameResourceMgr.getHeight((short) 27);
            boolean hasSoftkeys = ((flags & Helper.USE_SOFTKEYS) != 0);

            int textHeight = GameState.gFonts[fontid].getHeight(str, boxWidth);
 
            int height;
            
            // Room for the button row (the height of sprite 27) is kept only when the buttons are
            // drawn inside the box, not when softkeys are used.
            if (hasSoftkeys) height = 0;
            else height = softkeysHeight;

            height += textHeight + GameState.gFonts[fontid].getHeight();

            height = Math.min(height, heightMax);

            heightMax = (hasSoftkeys) ? (GameState.gFonts[fontid].getHeight() * 5) : (softkeysHeight + GameState.gFonts[fontid].getHeight() * 5);

            // The five-line floor is applied after the heightMax clamp, so it wins; in the example
            // above the floor 50 + 5*20 = 150 raises 130 to 150 even if heightMax were smaller.
            height = Math.max(height, heightMax);

            heightMax = height;
        }
        
        return heightMax; 
    }
	
	/**
	 * Covers a width x height area with left-top tiles, starting at the parent's origin and
	 * stepping by the sprite's size. The last row or column can run past the area; e.g. width 100
	 * with 30-pixel tiles places columns at 0, 30, 60 and 90. Returns parent so calls can be
	 * chained.
	 */
	public static GameObject addTiledSprite(GameObject parent, short spriteID, int width,  int height)
	{
		final int SPRITE_W =  GameResourceMgr.getWidth(spriteID);
		final int SPRITE_H =  GameResourceMgr.getHeight(spriteID);
		
		for(int x = 0; x < width; x += SPRITE_W)
		{
			for(int y = 0; y < height; y += SPRITE_H)
		    {
				// anchor 20: left | top
				parent.addProperty(new GameSprite(spriteID, 0, 20, x, y));
		    }
		}
		
		return parent;
	}

	/**
	 * Same grid as the overload above, with each tile tinted by rgb.
	 */
	public static GameObject addTiledSprite(GameObject parent, short spriteID, int width,  int height, int rgb)
	{
		final int SPRITE_W =  GameResourceMgr.getWidth(spriteID);
		final int SPRITE_H =  GameResourceMgr.getHeight(spriteID);
		
		for(int x = 0; x < width; x += SPRITE_W)
		{
			for(int y = 0; y < height; y += SPRITE_H)
		    {
				GameSprite sprite = new GameSprite(spriteID, 0, 20, x, y);
				sprite.setColor(rgb);
				parent.addProperty(sprite);
		    }
		}
		
		return parent;
	}
	
	/**
	 * Stream format: a short record count, then each record as three shorts (sprite id, x, y)
	 * placed left-top. Any read exception ends the loop quietly, and the root keeps the sprites
	 * added so far.
	 */
	static GameObject loadLayout(String layoutName)
	{
		DataInputStream layout = GameResourceMgr.loadBin(layoutName);
		
		GameObject rootObj = new GameObject();
		
		try
		{
			int imageCount = layout.readShort();
			
			// Post-decrement: a count of n reads n records, and a count of 0 or less reads none.
			while(imageCount-- > 0)
			{
				short spriteID = layout.readShort();
				int x = layout.readShort();
				int y = layout.readShort();
				GameSprite sprite = new GameSprite(spriteID, 0, 20, x, y);
				rootObj.addProperty(sprite);
			}
		}
		catch(Exception e)
		{
		}
		
		return rootObj;
	}
	
	static int getBorderHeight(){
		// The 136-pixel floor takes over when HEIGHT/6 is smaller, i.e. for canvases under 816
		// pixels tall.
		return Math.max((int)(GameCanvas.HEIGHT / 6) , 136);}

	static int getBorderWidth(){ return (int)(GameCanvas.WIDTH / 6);}


	/**
	 * Returns the grandparent. For a button made by makeMessageBox that is the box itself: the
	 * button, then its group, then the message.
	 */
	public static GameObject getMessageBox(GameObject mBtnGroup) {
		if(mBtnGroup != null){
			return mBtnGroup.mParent.mParent;
		}

		return null;
	}
	
	public static GameObject makePopup( String textStr, byte layer, UiListener listener, byte fontid, int flags, int colorFill, int colorBorder)
	{
		 // The height is passed as heightMax, and getMessageBoxHeight only recomputes it when the
		 // caller's flags include TEXT_HEIGHT; the close button takes its label from string 45.
		 final int width = GameCanvas.WIDTH - getBorderWidth();
		 int height = GameState.gFonts[fontid].getHeight(textStr, width) + GameState.gFonts[fontid].getHeight()* 2;
		 return makeMessageBox(textStr, 45, -1, layer, listener, fontid, flags | Helper.POPUP, width, height,
				 colorFill, colorBorder, 3);		
	}
	
	
	public static GameObject makeMessageBox( int strID, int leftStrID, int rightStrID, byte layer, UiListener listener, byte fontid, int flags, int textColor)
	{
		// Uses fixed fill and border colours, with the default box size computed by the overload
		// below.
		return makeMessageBox(GameState.getText(strID), leftStrID, rightStrID, layer, listener, fontid, flags, 14737632, 1552314, textColor);
	}
	public static GameObject makeYesNoMessageBox( int strID, UiListener listener)
	{
		// A softkey yes/no box: strings 8 and 9, layer 37, font 1, height sized to the text.
		return makeMessageBox(GameState.getText(strID), 8, 9, (byte) 37, listener, (byte) 1, Helper.USE_SOFTKEYS | Helper.TEXT_HEIGHT, -1609719003, -1597190964, 3);
	}
	
	public static GameObject makeMessageBox( String str, int leftStrID, int rightStrID, byte layer, UiListener listener, byte fontid, int flags, int colorFill, int colorBorder, int textColor)
	{
		int width = getMessageBoxWidth();
		int height = getMessageBoxHeight();
		
		return makeMessageBox(str, leftStrID, rightStrID, layer, listener, fontid, flags, width, height, colorFill, colorBorder, textColor);
	}
	
	public static GameObject makeMessageBox( String str, int leftStrID, int rightStrID, byte layer, UiListener listener, byte fontid, int flags, int width, int heightMax, int colorFill, int colorBorder, int textColor)
	{
		final boolean isYesNo = ((flags & USE_SOFTKEYS) != 0);
		final boolean showOnlyText = ((flags & TEXT_ONLY) != 0);

		int mSoftkeysHeight = GameResourceMgr.getHeight((short) 27);
		// With TEXT_HEIGHT this follows the text; otherwise it is heightMax as given.
		int height = getMessageBoxHeight(str, fontid, flags, width, heightMax);
		

		final int hw = GameCanvas.WIDTH_2;
		final int hh = GameCanvas.HEIGHT_2;
		
		
		
		// Every child below is placed relative to the message's centre, which is moved to the
		// canvas centre (hw, hh).
		GameObject message = new GameObject(layer);
		
		if(!showOnlyText)
		{
			if((flags & Helper.BALLOON) != 0)
			{
				message.addProperty(new GameShape().setRoundRect(width, height, colorBorder, colorFill));
				
			} else
			{
				// The border rectangle is 5% larger each way than the box and sits behind the
				// tiled fill, so it shows as a frame.
				message.addProperty(new GameShape().setRect(width+ (width/ 20), height+ (height / 20), colorBorder, true));
				
				//Create Tiled Message Box
				GameObject tiledBox = new GameObject();
				// Offsetting by (-hw, -hh) cancels the message's centring, so tiles are laid from
				// canvas (0, 0). The children must stay in order: clip to the box, draw the tiles,
				// then reset the clip to the full canvas.
				tiledBox.setLocalXY(-hw, -hh);
				
				
				GameObject clipMsg = new GameObject();
				clipMsg.addProperty(new GameClip().setClip(hw-width/2, hh-height/2, width, height).setLocal(false));
				GameObject tiledObj = new GameObject();
				addTiledSprite(tiledObj, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT, -16756736);
				GameObject clipAll = new GameObject();
				clipAll.addProperty((new GameClip().setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false)));	
				
				tiledBox.addChild(clipMsg);
				tiledBox.addChild(tiledObj);
				tiledBox.addChild(clipAll);
				message.addChild(tiledBox);
			}
		}
		
		
		message.setLocalXY(hw, hh);
		
		GameObject btnGroup = null;
		
		// POPUP takes precedence over USE_SOFTKEYS: a popup gets one close button on the bottom
		// edge, softkey mode hands its labels to the platform softkeys (unless TEXT_ONLY), and any
		// other box gets two buttons at ±width/4.
		if ((flags & POPUP) != 0)
		{
			btnGroup = new GameObject(layer);
			btnGroup.focus(true);
			
			// A negative string id gives an empty label.
			GameObject closeBtn = Helper.makeButton((leftStrID >= 0) ? GameState.getText(leftStrID) : "", (byte) 35, 0, height /2, 
				new short[] {27, 28, 28} , listener, 33, (byte) 1 );
			closeBtn.focus(true);
			btnGroup.addChild(closeBtn);
			message.addChild(btnGroup);
		}
		else if ( isYesNo )
		{
			if(!showOnlyText) GameState.getInstance().setSoftkeys(leftStrID, rightStrID);
		}
		else
		{
			btnGroup = new GameObject(layer);
			btnGroup.addProperty(new MenuSelector((byte) 0));
			btnGroup.focus(true);
			
			{
				GameObject leftBtn = Helper.makeButton((leftStrID >= 0) ? GameState.getText(leftStrID) : "", (byte) 33, -width / 4, height / 2, 
					new short[] {27, 28, 28}	, listener, 33 , (byte) 1 );

				btnGroup.addChild(leftBtn);
				GameObject rightBtn = Helper.makeButton((rightStrID >= 0) ? GameState.getText(rightStrID) : "", (byte) 34, width / 4, height / 2, 
					new short[] {27, 28, 28}	, listener, 33 , (byte) 1 );
				btnGroup.addChild(rightBtn);
			}

			message.addChild(btnGroup);
		}
		
		// When buttons sit inside the box, the label moves up by half the button height and loses
		// that height plus height/8. E.g. height 400 with buttons 50 tall gives y = -25 and a
		// label height of 400 - 50 - 50 = 300.
		GameObject plainMsg = Helper.makeLabel(str, (byte) 14, 0, -((isYesNo)? 0 : mSoftkeysHeight >> 1), 
				textColor, fontid, width, height - ((isYesNo)? 0 : mSoftkeysHeight) - (height >> 3), (flags & Helper.AUTO_LOOP) != 0);	
		plainMsg.focus(true);
		message.addChild(plainMsg);
		
		if(( flags & BALLOON) != 0) 
		{
			// The balloon tail is placed at the top edge of the box.
			message.addChild(createSimpleImage(((flags & BALLOON_MIRROR) != 0) ? (short) 11 : (short) 10, 0, -(height / 2), 40, 0, (byte) 0));
		}

		
		if(!showOnlyText)
		{
			// The top and bottom edge images start hidden; nothing here makes them visible.
			GameObject btnUP = Helper.createSimpleImage( (short) 3, 0, -(height / 2), 33, 0, (byte) 41);
			btnUP.visible(false);
			message.addChild(btnUP);
			
			GameObject btnDS = Helper.createSimpleImage( (short) 0, 0, height/2, 17, 0, (byte) 42);
			btnDS.visible(false);
			message.addChild(btnDS);
		}
		
		return message;
	}
	
	static GameObject createSimpleImage(short image, int x, int y, int anchor, int type)
	{
		return createSimpleImage(image, x, y, anchor, type, (byte) 0);
	}
	/**
	 * Wraps a single sprite in its own object, so the image can be positioned and layered
	 * independently.
	 */
	static GameObject createSimpleImage(short image, int x, int y, int anchor, int type, byte layer)
	{
		GameObject btnUP = new GameObject(layer);
		btnUP.addProperty(new GameSprite(image, type, anchor));
		btnUP.setLocalXY(x, y);
		
		return btnUP;
	}
	
	static GameObject makeSpriteText(String text, byte layer, int relX, int relY, short spriteID, byte fontID)
	{
		GameObject objTxt = new GameObject(layer);
		
		objTxt.setLocalXY(relX, relY);
		
		// Sprite and text share one object, so they move together.
		objTxt.addProperty(new GameSprite(spriteID));
		objTxt.addProperty(new GameText(text, fontID));
		
		return objTxt;
	}
	static public GameObject makeButton(String text, byte layer, int relX, int relY, UiListener listener, byte fontID)
	{
		// Default sprites 18, 20 and 19 with anchor 3.
		return makeButton(text, layer, relX, relY, new short[] {18, 20, 19}, listener, 3, fontID);
	}
	
	static public GameObject makeButton(String text, byte layer, int relX, int relY, short[] spriteIDs, UiListener listener,   int flags, byte fontID)
	{
		return makeButton(text,  layer, relX, relY, spriteIDs, listener, flags,0, fontID);
	}
	
	
	/**
	 * Each of the three state children gets a sprite whose touch events go to btn. Their byte
	 * values 4, 2 and 3, plus 5 for the text child, are the names the lookup helpers in this class
	 * search for.
	 */
	static public GameObject makeButton(String text, byte layer, int relX, int relY, short[] spriteIDs, UiListener listener,   int spriteFlags, int btnFlags, byte fontID)
	{
		GameObject obj = new GameObject(layer); 
		 
		Button btn = new Button();
		
		
		obj.addProperty(btn);
		
		obj.setLocalX(relX);
		obj.setLocalY(relY);
		
		GameObject objNormal;
		GameObject objPressed;
		GameObject objCircle;
		
		if (spriteIDs != null)
		{
			objNormal = new GameObject((byte) 4);
			objNormal.addProperty(new GameSprite(spriteIDs[0], 0, spriteFlags).setTouchListener(btn));
			
			objCircle = new GameObject((byte) 2);
			objCircle.addProperty(new GameSprite(spriteIDs[1], 0, spriteFlags).setTouchListener(btn));
			
			objPressed = new GameObject((byte) 3);
			objPressed.addProperty(new GameSprite(spriteIDs[2], 0, spriteFlags).setTouchListener(btn));
		}
		else
		{
			//	Create Transparent States
			objNormal = new GameObject((byte) 4);
			objNormal.addProperty(new GameSprite((short) -2, 0, spriteFlags).setTouchListener(btn));

			objCircle = new GameObject((byte) 2);
			objCircle.addProperty(new GameSprite((short) -2, 0, spriteFlags).setTouchListener(btn));
			
			objPressed = new GameObject((byte) 3);
			objPressed.addProperty(new GameSprite((short) -2, 0, spriteFlags).setTouchListener(btn));
		}
		
		
		obj.addChild(objNormal);
		obj.addChild(objCircle);
		obj.addChild(objPressed); 
		
		
		
		
		if(text != null)
		{
			GameObject objText = new GameObject((byte) 5);
			
			objText.addProperty(new GameText(text, fontID, 0));
			
			// In J2ME anchor bits, 0x20 is BOTTOM and 8 is RIGHT. The text is moved up (or left)
			// by half of the state-4 image, so it lands at that image's middle rather than at the
			// anchor point.
			if((spriteFlags & 0x20) != 0) objText.setLocalY(-GameResourceMgr.loadImage(spriteIDs[0]).getHeight()/2); 
			if((spriteFlags & 8) != 0) objText.setLocalX(-GameResourceMgr.loadImage(spriteIDs[0]).getWidth()/2); 
			
			obj.addChild(objText);
		}
		btn.setListener(listener);
		return obj;	
	}
	
	/**
	 * Applies one bounding box to all three state sprites, searching the whole subtree; a missing
	 * child or sprite is skipped.
	 */
	public static void setButtonBBox(GameObject btn, int x, int y, int width, int height)
	{
		GameSprite sprite =null;
		GameObject obj = btn.getChildTreeByHashName((byte) 4);
		if(obj != null)
		{
			sprite = GameSprite.getSprite(obj);
			if(sprite != null) sprite.setBBox(x,  y, width,  height);
		}
		
		obj = btn.getChildTreeByHashName((byte) 2);
		if(obj != null)
		{
			sprite = GameSprite.getSprite(obj);
			if(sprite != null) sprite.setBBox(x,  y, width,  height);
			
		}
		
		obj = btn.getChildTreeByHashName((byte) 3);
		if(obj != null)
		{
			sprite = GameSprite.getSprite(obj);
			if(sprite != null) sprite.setBBox(x,  y, width,  height);
			
		}
	}
	
	public static GameSprite changeSpriteImage(GameObject obj, short newImage)
	{
		if(obj ==null) return null;
		// Property type 13 is read as the sprite; the result is null when obj is null or has no
		// sprite.
		GameSprite sprite = (GameSprite) (obj.getPropertyByHashType((byte) 13));
		if(sprite != null) 	sprite.changeImage(newImage);
		return sprite;		
	}
	
	/**
	 * Searches direct children only, unlike setButtonBBox; spriteIDs is indexed 0 to 2 in normal,
	 * circle, pressed order.
	 */
	public static GameObject changeButtonImages(GameObject btn, short[] spriteIDs)
	{
		GameObject obj;
		
		obj = btn.getChildByHashName((byte) 4);
		changeSpriteImage(obj, spriteIDs[0]);
	
		obj = btn.getChildByHashName((byte) 2);
		changeSpriteImage(obj, spriteIDs[1]);
		
		obj = btn.getChildByHashName((byte) 3);
		changeSpriteImage(obj, spriteIDs[2]);
		
		return btn;
	}
	
	public static GameText changeText(GameObject obj, String text)
	{
		// Property type 14 holds the text; obj must not be null.
		GameText gText = (GameText) obj.getPropertyByHashType((byte) 14);
		if(gText != null) gText.changeText(text);
		return gText;		
	}
	/**
	 * Returns the text child (name 5), or null when the button has none.
	 */
	public static GameObject buttonChangeText(GameObject button, String text)
	{
		GameObject obj = null;
		
		obj = button.getChildByHashName((byte) 5);
		if(obj != null) changeText(obj, text);	
		
		return obj;
	}
	
	/**
	 * A negative size means "not set". Both sizes ≥ 0 set width and height; otherwise width > 0
	 * sets only the width; otherwise neither is set. E.g. width 0 with height -1 sets neither.
	 */
	static GameObject makeLabel(String text, byte layer, int relX, int relY, int rgb, byte fontID, int width, int height, boolean autoLoop)
	{
		GameObject obj = new GameObject(layer); 
		obj.setLocalXY(relX, relY);
		
		if(width >= 0 && height >= 0)
		{
			obj.addProperty(new GameText(text, fontID, 0, rgb).setWidth(width).setHeight(height).setAutoLoop(autoLoop));
		}
		else if(width > 0)
		{
			obj.addProperty(new GameText(text, fontID, 0, rgb).setWidth(width).setAutoLoop(autoLoop));
		}
		else
		{
			obj.addProperty(new GameText(text, fontID, 0, rgb).setAutoLoop(autoLoop));
		}
		
		return obj;	
	}
	
	static GameObject makeLabel(String text, byte layer, int relX, int relY, int rgb)
	{
		return makeLabel(text, layer, relX, relY, rgb, (byte) 0, -1, -1, false);
	}

	static GameObject makeLabel(String text, byte layer, int relX, int relY, int rgb, byte fontID)
	{
		return makeLabel(text, layer, relX, relY, rgb, fontID, -1, -1, false);
	}
}
