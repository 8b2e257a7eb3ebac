/*
 * Builds the game's UI pieces as GameObject trees that carry sprite, text, shape, clip and control
 * properties: tiled backgrounds, labels, buttons, message boxes and popups. makeButton tags its
 * children by hash name: 4, 2 and 3 hold the normal, focus and pushed images, and 5 holds the
 * label. changeButtonImages, buttonChangeText and setButtonBBox find the parts by those same
 * names, so they depend on that layout. makeMessageBox sizes the box with getMessageBoxWidth and
 * getMessageBoxHeight, then uses the flag bits to choose the frame, the buttons or softkeys, and
 * the body text. getMessageBox walks back up from a message-box button to the box itself.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import java.io.DataInputStream;

public class Helper
{
	/**
	 * Bits for the flag argument of makeMessageBox and getMessageBoxHeight; each is a distinct
	 * power of two, so they can be OR'd together.
	 */
	public static final int USE_SOFTKEYS = 1<<0;
	public static final int TEXT_HEIGHT = 1<<1;
	public static final int TEXT_ONLY = 1<<2;
	public static final int SHAPE_BUTTON = 1<<3;
	public static final int BALLOON = 1<<4;
	public static final int AUTO_LOOP = 1<<5;
	public static final int POPUP = 1<<6;
	public static final int BALLOON_MIRROR = 1<<7;
	public static final int MSG_BOX_YES_NO = 1;
	public static final int MSG_BOX_OK = 1<<1;
		
	// anchor 20 = top-left
	public static GameObject addTiledSprite(GameObject parent, short imgId, int width, int height)
	{
		// Covers width by height with a grid of copies starting at 0,0 and stepping by the image
		// size, so the last row and column may run past the area; a 100x40 area with a 30x30 image
		// gives bx 0,30,60,90 and by 0,30, which is 8 sprites.
		int w = GameResourceMgr.getWidth(imgId);
		int h = GameResourceMgr.getHeight(imgId);
		
		for (int bx = 0; bx < width; bx += w)
			for (int by = 0; by < height; by += h)
				parent.addProperty(new GameSprite(imgId, 0, 20, bx, by));

		return parent;
	}
	
	public static GameObject addTiledSprite(GameObject parent, short imgId, int width, int height, int rgb)
	{
		// Same grid as the overload above, with each tile tinted by rgb.
		int w = GameResourceMgr.getWidth(imgId);
		int h = GameResourceMgr.getHeight(imgId);
		
		for (int bx = 0; bx < width; bx += w)
			for (int by = 0; by < height; by += h)
				parent.addProperty(new GameSprite(imgId, 0, 20, bx, by).setColor(rgb));

		return parent;
	}

	
	/**
	 * @param button
	 * @param message be aware that the text should be fit into button
	 */
	public static GameObject buttonChangeText(GameObject button, String message)
	{
		// Hash name 5 is the label child that makeButton adds only when a label was given; without
		// it this returns null and changes nothing.
		GameObject obj = button.getChildByHashName((byte) 5);
		if ( obj != null )
		{
			changeText(obj, message);
		}
		return obj;
	}
	
	public static GameObject changeButtonImages(GameObject button, short[] imgId)
	{
		GameObject obj;
		//normal
		obj = button.getChildByHashName((byte) 4);
		// imgId needs at least three entries in normal, focus, pushed order; a missing state child
		// is passed on as null, and changeSpriteImage then does nothing.
		changeSpriteImage(obj, imgId[0]);
		//focus
		obj = button.getChildByHashName((byte) 2);
		changeSpriteImage(obj, imgId[1]);		
		//pushed
		obj = button.getChildByHashName((byte) 3);
		changeSpriteImage(obj, imgId[2]);
		
		return button;
	}
	
	/** Just change the image resource id only */
	public static GameSprite changeSpriteImage(GameObject o, short imgId)
	{
		GameSprite sprite;
		if (o == null)
			sprite = null;
		else
		{
			// Property hash type 13 is the sprite; the result is null when the object is null or
			// has no sprite.
			sprite = (GameSprite) o.getPropertyByHashType((byte) 13);
			if (sprite != null)
				sprite.changeImage(imgId);
		}

		return sprite;
	}

	/**
	 * Just change the string contained
	 */
	public static GameText changeText(GameObject o, String newText)
	{
		// Property hash type 14 is the text; unlike changeSpriteImage, o must not be null.
		GameText gt = (GameText) o.getPropertyByHashType((byte) 14);
		if (gt != null)
			gt.changeText(newText);

		return gt;
	}

	static GameObject createSimpleImage(short imgId, int x, int y, int anchor, int drawOrder)
	{
		return createSimpleImage(imgId, x, y, anchor, drawOrder, (byte) 0);
	}
	
	static GameObject createSimpleImage(short imgId, int x, int y, int anchor, int drawOrder, byte hashName)
	{
		GameObject obj = new GameObject(hashName);
		obj.addProperty(new GameSprite(imgId, drawOrder, anchor));
		obj.setLocalXY(x, y);

		return obj;
	}
	
	//画面上下左右留白サイズ
	static int getBorderHeight()		{ return Math.max(GameCanvas.HEIGHT/6, 72); }
	/**
	 * Screen margins are a sixth of each dimension, with the height margin at least 72; HEIGHT 480
	 * gives 80, and HEIGHT 360 gives max(60, 72) = 72.
	 */
	static int getBorderWidth()			{ return GameCanvas.WIDTH/6; }

	public static GameObject getMessageBox(GameObject gobj)
	{
		// two levels upper
		GameObject rtn;
		// Goes two levels up because makeMessageBox nests each button as button, then
		// button_parent, then msgBox.
		if (gobj != null)
			rtn = gobj.mParent.mParent;
		else
			rtn = null;

		return rtn;
	}

	public static int getMessageBoxHeight()
	{
		// Full screen height minus the border; HEIGHT 480 gives 400.
		return GameCanvas.HEIGHT - getBorderHeight();
	}
	
	/**
	 * 考慮してメッセージボックスの高さを自動決定する。　ただしソフトキーの高さも込み。
	 * @param msg
	 * @param fontId
	 * @param flag
	 * @param width
	 * @param maxHeight
	 * @return　高さ
	 */
	public static int getMessageBoxHeight(String msg, byte fontId, int flag, int width, int maxHeight)
	{
		int ht;
		if( (flag & TEXT_HEIGHT)!=0 )
		{
			int iHeightSoftkey = GameResourceMgr.getHeight((short) 27);
			boolean useSoftkeys = (flag&USE_SOFTKEYS)!=0;
			
			int maxHeight_soft = Math.min(GameState.gFonts[fontId].getHeight(msg, width)+GameState.gFonts[fontId].getHeight()+(useSoftkeys?0:iHeightSoftkey), maxHeight);

			ht = Math.max(GameState.gFonts[fontId].getHeight()*5+(useSoftkeys?0:iHeightSoftkey), maxHeight_soft);
		}
		else
			ht = maxHeight;
		
		return ht;
	}
	
	//	画面上下左右余白サイズ
	public static int getMessageBoxWidth()
	{
		// Screen width minus the border, but never less than twice the width of image 27, the
		// image the message-box buttons use; WIDTH 480 gives 400 unless that image is wider than
		// 200.
		return Math.max(GameCanvas.WIDTH - getBorderWidth(), GameResourceMgr.loadImage((short) 27).getWidth()*2);
	}
	
	static GameObject loadLayout(String layout) 
	{
		
		DataInputStream ins = GameResourceMgr.loadBin(layout);
		GameObject parent = new GameObject();

		try
		{
			// The stream holds a short count followed by records of three shorts, and each record
			// becomes a top-left anchored sprite; a null stream also ends in the catch, leaving an
			// empty parent.
			int count = ins.readShort();
			// Reads count records of image id, x and y. A count of 0 or less reads none. A read
			// error stops quietly and keeps the sprites already added.
			while (count-- > 0)
				parent.addProperty(new GameSprite(ins.readShort(), 0, 20, ins.readShort(), ins.readShort()));
			
		}
		catch (Exception e)
		{ }
		
		return parent;
	}
	
	public static GameObject makeButton(String label, byte id, int x, int y, UiListener l, byte fontId )
	{
		// Defaults to images 18, 20 and 19 for normal, focus and pushed; the 3 lands in the next
		// overload's flag parameter, which passes it on as the anchor.
		return Helper.makeButton(label, id, x, y, new short[]{18, 20, 19}, l, 3, fontId );
	}
	
	public static GameObject makeButton(String label, byte id, int x, int y, short[] imgId, UiListener l, int flag, byte fontId )
	{
		return makeButton(label, id, x, y, imgId, l, flag, 0, fontId);		
	}
	
	public static GameObject makeButton(String label, byte id, int x, int y, short[] imgId, UiListener l, int anchor, int trans, byte fontId )
	{
		// The root takes the caller's id and carries the Button control; all three state sprites
		// send touches to that same Button, so a touch on any visible state drives it. Without
		// images, each state uses image id -2.
		GameObject button = new GameObject(id);
		Button ctrlButton = new Button();
		
		button.addProperty(ctrlButton);
		button.setLocalX(x);
		button.setLocalY(y);
		
		GameObject objDefaultBg, objFocusBg, objPushBg;
		if (imgId != null)
		{
			//normal
			objDefaultBg = new GameObject((byte) 4);
			objDefaultBg.addProperty(new GameSprite(imgId[0], 0, anchor).setTouchListener(ctrlButton));
			//focus
			objFocusBg = new GameObject((byte) 2);
			objFocusBg.addProperty(new GameSprite(imgId[1], 0, anchor).setTouchListener(ctrlButton));
			//pushed
			objPushBg = new GameObject((byte) 3);
			objPushBg.addProperty(new GameSprite(imgId[2], 0, anchor).setTouchListener(ctrlButton));
			
		}
		else
		{
			//normal
			objDefaultBg = new GameObject((byte) 4);
			objDefaultBg.addProperty(new GameSprite((short) -2, 0, anchor).setTouchListener(ctrlButton));
			//focus
			objFocusBg = new GameObject((byte) 2);
			objFocusBg.addProperty(new GameSprite((short) -2, 0, anchor).setTouchListener(ctrlButton));		
			//pushed
			objPushBg = new GameObject((byte) 3);
			objPushBg.addProperty(new GameSprite((short) -2, 0, anchor).setTouchListener(ctrlButton));
		}
		
		button.addChild(objDefaultBg);
		button.addChild(objFocusBg);
		button.addChild(objPushBg);
		
		if (label != null)
		{
			//テキスト
			GameObject obj = new GameObject((byte) 5);
			obj.addProperty(new GameText(label, fontId, 0));
			
			// The label shifts by half the normal image's size only for anchor bit 0x20 (vertical)
			// or 8 (horizontal); the message-box anchor 33 shifts only vertically, and the default
			// anchor 3 shifts neither way.
			if( (anchor & 0x20)!=0 )
				obj.setLocalY(-GameResourceMgr.loadImage(imgId[0]).getHeight()/2); //center(Y)
			
			if( (anchor & 8)!=0 )
				obj.setLocalX(-GameResourceMgr.loadImage(imgId[0]).getWidth()/2); //center(X)
			
			button.addChild(obj);
		}
		
		ctrlButton.setListener(l);
		
		return button;
	}	
	
	static GameObject makeLabel(String str, byte id, int x, int y, int anchor)
	{
		// Font 0 and width and height of -1 give text with no set size and no auto loop.
		return makeLabel(str, id, x, y, anchor, (byte) 0, -1, -1, false);
	}
	
	static GameObject makeLabel(String str, byte id, int x, int y, int anchor, byte fontId)
	{
		return makeLabel(str, id, x, y, anchor, fontId, -1, -1, false);
	}	
	
	static GameObject makeLabel(String str, byte id, int x, int y, int anchor, byte fontId, int width, int height, boolean autoLoop)
	{
		GameObject label = new GameObject(id);
		
		label.setLocalXY(x, y);
		// Width and height both zero or more set both; a positive width with a negative height
		// sets only the width; anything else sets neither. Width 400 with height -1 takes the
		// second branch.
		if ((width >= 0) && (height >= 0))
		{
			// guided by given parameters
			label.addProperty(new GameText(str, fontId, 0, anchor).setWidth(width).setHeight(height).setAutoLoop(autoLoop));
		}
		else if (width > 0)
			label.addProperty(new GameText(str, fontId, 0, anchor).setWidth(width).setAutoLoop(autoLoop));
		else
			label.addProperty(new GameText(str, fontId, 0, anchor).setAutoLoop(autoLoop));

		return label;
	}
	
	public static GameObject makeMessageBox(int strId, int strLeft, int strRight, byte id, UiListener l, byte fontId, int flag, int anchor){
		// Resolves the text id and supplies the default background and border colours.
		return makeMessageBox(GameState.getText(strId), strLeft, strRight, id, l, fontId, flag, 0xE0E0E0, 0x17AFBA, anchor );
	}
	
	public static GameObject makeMessageBox(String str, int strLeft, int strRight, byte id, UiListener l, byte fontId, int flag, int rgbBG, int rgbBorder, int anchor)
	{
		// Width and maximum height come from the screen-based sizes.
		return makeMessageBox(str, strLeft, strRight, id, l, fontId, flag, Helper.getMessageBoxWidth(), Helper.getMessageBoxHeight(), rgbBG, rgbBorder, anchor);		
	}
	
	public static GameObject makeMessageBox(String str, int strLeft, int strRight, byte id, UiListener l, byte fontId, int flag, int width, int maxHeight, int rgbBG, int rgbBorder, int anchor)
	{
		final int iHeightSoftkey = GameResourceMgr.getHeight((short) 27);
		
		final boolean isSoftkeys = (flag&USE_SOFTKEYS)!=0;
		// The box is centred on screen at WIDTH_2, HEIGHT_2; its height follows the text only when
		// TEXT_HEIGHT is set.
		final int height = Helper.getMessageBoxHeight(str, fontId, flag, width, maxHeight);
		final int x = GameCanvas.WIDTH_2;
		final int y = GameCanvas.HEIGHT_2;

		GameObject msgBox = new GameObject(id);
		GameObject obj;
		
		// !TEXT_ONLY =======================================================
		if( (flag&TEXT_ONLY)==0 )
		{
			// box ===============
			if( (flag & BALLOON)!=0)	//BALLOON // rounded
			{
				msgBox.addProperty(new GameShape().setRoundRect(width, height, rgbBorder, rgbBG));
			}
			else	//Rec
			{
				// The outline rectangle is a twentieth larger than the content, so width 400 draws
				// 420.
				msgBox.addProperty( new GameShape().setRect(width+width/20, height+height/20, rgbBorder, true) );
				
				// ADD TILED BACKGROUND =================================================================
				GameObject bg_ofs = new GameObject();
				bg_ofs.setLocalXY(-x, -y);
				
				GameObject clip_box = new GameObject();
				clip_box.addProperty(new GameClip().setClip(x-width/2, y-height/2, width, height).setLocal(false));

				GameObject tile_tag = new GameObject();
				Helper.addTiledSprite(tile_tag, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT, -16756736);
	
				GameObject clip_full = new GameObject();
				clip_full.addProperty(new GameClip().setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false));

				bg_ofs.addChild(clip_box);
				bg_ofs.addChild(tile_tag);
				bg_ofs.addChild(clip_full);

				msgBox.addChild(bg_ofs);
			}
			// box ===============
		}		
		// Position is set once the frame is built; all later children sit relative to the box
		// centre.
		msgBox.setLocalXY(x, y);
	
		if((flag & POPUP)!=0) //POPUP のボタン
		{
			// A popup gets one focused button, id 35, on the bottom edge (height/2); a negative
			// strLeft gives it an empty label.
			GameObject button_parent = new GameObject(id);
			button_parent.focus(true);
			final int margin_y = height/2;
			
			String str_Ok = strLeft >= 0 ? GameState.getText(strLeft) : "";
			GameObject button3 = Helper.makeButton(str_Ok, (byte) 35, 0, margin_y, new short[]{27, 28, 28}, l, 33, (byte) 1);
			button3.focus(true);

			button_parent.addChild(button3);
			msgBox.addChild(button_parent);			
		}
		else
		{
			// With softkeys no buttons are built, and the softkey labels are set only when a frame
			// is drawn.
			if(isSoftkeys){
				//ｿﾌﾄｷｰ設定
				if((flag & TEXT_ONLY)==0) 
					GameState.getInstance().setSoftkeys(strLeft, strRight);
			}else{
				// Two buttons, ids 33 (left text) and 34 (right text), sit a quarter of the width
				// either side of centre on the bottom edge under a MenuSelector. Width 400 and
				// height 130 put them at x -100 and 100, y 65.
				int margin_xl, margin_xr;
				int margin_x=width;
				
				GameObject button_parent = new GameObject(id);
				button_parent.addProperty(new MenuSelector((byte) 0));
				button_parent.focus(true);
				
				margin_xl = -margin_x/4;
				margin_xr = margin_x/4;
				final int margin_y = height/2;
				
				// Yes, No
				String str_Ok = strLeft >= 0 ? GameState.getText(strLeft) : "";
				String str_Cancel = strRight >= 0 ? GameState.getText(strRight) : "";
				button_parent.addChild( Helper.makeButton(str_Ok, (byte) 33, margin_xl, margin_y, new short[]{27, 28, 28}, l, 33, (byte) 1) );
				button_parent.addChild( Helper.makeButton(str_Cancel, (byte) 34, margin_xr, margin_y, new short[]{27, 28, 28}, l, 33, (byte) 1) );
				msgBox.addChild(button_parent);
			}			
		}
		
		// 本文
		final boolean isAutoLoop = (flag & AUTO_LOOP) != 0;
		// Without softkeys the body is raised by half the softkey height and shrinks by that
		// height plus an eighth of the box; height 130 with image 30 gives y -15 and text height
		// 130 - 30 - 16 = 84.
		final GameObject t_obj = Helper.makeLabel(str, (byte) 14, 0, -(isSoftkeys?0:iHeightSoftkey>>1), anchor, fontId, width, height - (isSoftkeys?0:iHeightSoftkey) -(height>>3), isAutoLoop);
		t_obj.focus(true);
		msgBox.addChild(t_obj);
		
		
		if((flag & BALLOON)!=0){
			// The balloon tail sits on the top edge; BALLOON_MIRROR selects image 11 instead of
			// 10.
			final short image_ballon = (flag & BALLOON_MIRROR) != 0 ? (short) 11 : (short) 10;//対照△判別
			final GameObject obj_f =  Helper.createSimpleImage(image_ballon, 0, -height/2, 40, 0);
			msgBox.addChild(obj_f);
		}
		
		if( (flag & TEXT_ONLY)==0 ){
			//▲
			obj = (GameObject) Helper.createSimpleImage((short) 3, 0, -height/2, 33, 0, (byte) 41).visible(false);
			msgBox.addChild(obj);
			
			//▼
			obj = (GameObject) Helper.createSimpleImage((short) 0, 0, height/2, 17, 0, (byte) 42).visible(false);
			msgBox.addChild(obj);
		}


		return msgBox;		
	}
	
	public static GameObject makePopup(String str, byte id, UiListener l, byte fontId, int flag, int rgbBg, int rgbBorder)
	{
		// The maximum height is the wrapped text plus two lines; POPUP is always added, the button
		// uses text 45, and there is no right text.
		final int width = GameCanvas.WIDTH - Helper.getBorderWidth();
		GameObject obj = Helper.makeMessageBox(str, 45, -1, id, l, fontId, flag | Helper.POPUP, width , 
				GameState.gFonts[fontId].getHeight(str, width)+GameState.gFonts[fontId].getHeight()*2
				, rgbBg, rgbBorder, 3 );
		
		return obj;		
	}
	

	static GameObject makeSpriteText(String text, byte id, int x, int y, short imgId, byte fontId)
	{
		// Sprite and text are two properties on one object at the same position.
		GameObject object = new GameObject(id);
		object.setLocalXY(x, y);
		object.addProperty(new GameSprite(imgId));
		object.addProperty(new GameText(text, fontId));
		
		return object;
	}
	
	public static GameObject makeYesNoMessageBox(int strId, UiListener l)
	{
		// Uses texts 8 and 9 with USE_SOFTKEYS, so the choices appear as softkeys rather than
		// on-screen buttons; TEXT_HEIGHT sizes the box to the message.
		return Helper.makeMessageBox(GameState.getText(strId), 8, 9, (byte) 37, l, (byte) 1, Helper.USE_SOFTKEYS|Helper.TEXT_HEIGHT, -1609719003, -1597190964, 3);
	}
	
	//ボタンのタッチエリア巾を設定
	public static void setButtonBBox(GameObject obj , int x, int y, int w, int h)
	{
		// Searches the whole subtree (getChildTreeByHashName, not only direct children) for the
		// three state objects and gives each the same touch box; missing nodes or sprites are
		// skipped.
		GameObject node;
		GameSprite sprite;
		
		//normal
		node = obj.getChildTreeByHashName((byte) 4);
		if( node != null){
			sprite = GameSprite.getSprite(node);
			if( sprite != null)
				sprite.setBBox(x, y, w, h);
		}
			
		//focus
		node = obj.getChildTreeByHashName((byte) 2);
		if( node != null){
			sprite = GameSprite.getSprite(node);
			if( sprite != null)
				sprite.setBBox(x, y, w, h);
		}
		
		//pushed
		node = obj.getChildTreeByHashName((byte) 3);
		if( node != null){
			sprite = GameSprite.getSprite(node);
			if( sprite != null)
				sprite.setBBox(x, y, w, h);
		}
	}
}
