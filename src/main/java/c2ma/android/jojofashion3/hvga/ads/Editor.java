/*
 * Builds and drives an outfit editor for one style. loadNext loads colors, clothes, closet and
 * styles one step per call, then calls createStyle, which builds a set of hidden windows in
 * mEditItems (kit pickers, color grids and per-kit pattern pickers), the buttons and a model view.
 * onMessage reacts to button presses by showing one window at a time, and it writes picked colors
 * straight into the style's custom Cloths. updateModel runs on each onUpdate: it reads the kit and
 * pattern selected in the pickers into those Cloths and rebuilds the model and attribute list only
 * when a Cloth differs from its lastCloth snapshot. createStyle must set mStyleId before any
 * window is built or updated.
 */
package c2ma.android.jojofashion3.hvga.ads;

public class Editor implements GameDefs, UiListener, Jojo3Defs {

	/**
	 * Type flags OR-ed above a 16-bit color id in each color button's "color" value; onMessage
	 * tests them to choose which Cloth field to set.
	 */
	public static final int COLOR_ACCENT = 0x100000;
	public static final int COLOR_BASE = 0x200000;
	public static final int COLOR_PATTERN = 0x400000;
	/**
	 * Mask that recovers the color id: 0x200007 & 0xffff gives 7, while the COLOR_BASE bit sends
	 * it to baseColor.
	 */
	public static final int COLOR_AND = 0xffff;

	/**
	 * Slots 0-2 hold the kit pickers for types 1-3, and slots 3-11 the color grids (accent, base,
	 * pattern per type). From slot 12 there is one pattern picker per kit. Slots past the last
	 * pattern window stay null.
	 */
	GameObject[] mEditItems;

	/**
	 * Hides every window so that onMessage can then show just one; the null slots past the last
	 * pattern window are skipped.
	 */
	public void unfocusAll() {
		for (int i = 0; i < mEditItems.length; i++) {
			if (mEditItems[i] != null) {
				mEditItems[i].focus(false);
				mEditItems[i].enableAndVisible( false );
			}
		}
	}

	/**
	 * Color cell size and margins; makeColorsWindow recomputes all four from the cloth window size
	 * before use.
	 */
	int COLOR_WIDTH = 30;
	int COLOR_HEIGHT = 30;
	int COLOR_WIDTH_MARGIN = 23;
	int COLOR_HEIGHT_MARGIN = 30;

	/**
	 * Screen area where the picker windows sit; createStyle clips to it and the pickers center on
	 * it.
	 */
	int CLOTH_WINDOW_X = 9;
	int CLOTH_WINDOW_Y = 27;
	
	int CLOTH_WINDOW_WIDTH = 164;
	int CLOTH_WINDOW_HEIGHT = 131;

	int CLOTH_WINDOW_LABEL_X = CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2;
	int CLOTH_WINDOW_LABEL_Y = 22;

	/**
	 * Builds a hidden picker of every kit the style's closet offers for clothType, with the kit
	 * currently worn preselected. Kits are read from the closet of styleId, but the current Cloth
	 * comes from mStyleId, so createStyle must set mStyleId first.
	 */
	GameObject makeClothesWindow(int styleId, int clothType ) {
		GameObject ret;
		Closet closet = Closet.getClosetByStyleId(styleId);
		ret = new GameObject();
		
		ret.focus( false );
		ret.enableAndVisible( false );

		// Hash 62 is how getKitIndex finds this holder and its selector later. The holder sits at
		// x = 9 + 82 - half the model width and y = 27 + 131/4 = 59.
		GameObject holder = new GameObject( (byte) 62 );
		holder.setLocalXY( 
				CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH
						/ 2 - getModelWidth() / 2, 
						CLOTH_WINDOW_Y
						+ CLOTH_WINDOW_HEIGHT
						/ 4 );
		
		holder.focus( true );
		holder.enableAndVisible( true );
		
		// The last argument, 164/2 = 82, equals the x step given to each item below, 164*i/2.
		MenuSelector menuSelector = new MenuSelector(
				(byte) 1, GameCanvas.WIDTH,
				GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH / 2 );
		holder.addProperty( menuSelector);
		Cloth cloth = Closet.getCustomCloth( mStyleId, clothType );
		
		System.out.println("type= " + clothType + " items = " + closet.closetItems[clothType] + "closet.closetItems[ type ].items="+closet.closetItems[clothType].items );
		for (int i = 0; i < closet.closetItems[clothType].items.length; i++) {
			GameObject item = new GameObject();
			item.setLocalX( ( CLOTH_WINDOW_WIDTH * i ) / 2 );
			short id = closet.closetItems[clothType].items[i];
			Kit kit = Cloth.getKitById( id );

			// Shifts the item up so the part of the sprite for this type shows; 63 and 131 are
			// also where the model's touch bands for types 2 and 3 begin.
			switch (clothType) {
			case 1:
				item.setLocalY( -27 );
				break;
			case 2:
				item.setLocalY( -63);
				break;
			case 3:
				item.setLocalY( -131);
				break;
			}
			
			// Position in the closet list, read back by getKitIndex and turned into a kit id by
			// updateModel.
			DataTable.setInteger(item, "item", i);

			// Four layers added in order: base, shading, accent base, accent shading.
			item.addProperty( new GameSprite( kit.baseSpriteId, 0,
					20 ) );
			item.addProperty( new GameSprite( kit.shadingSpriteId, 0,
					20 ) );
			
			item.addProperty( new GameSprite( kit.accentsBaseSpriteId, 0,
					20 ) );
			
			item.addProperty( new GameSprite( kit.accentsShadingSpriteId, 0,
					20 ) );
			
			holder.addChild( item );
				
			// Preselects the worn kit; if no kit id matches, setCurrent is never called.
			if (cloth.kitId == id) {
				menuSelector.setCurrent(item);
			}
		}
		ret.addChild( holder );
		
		String title = "";
		// Types 1 to 3 take texts 571 to 573; any other type leaves the title empty.
		switch ( clothType ) {
		case 1:
			title = GameState.getText(571);
			break;
		case 2:
			title = GameState.getText(572);
			break;
		case 3:
			title = GameState.getText(573);
			break;
		}
		addWindowLabel(ret, title );
		
		holder.onUpdate( gs );
		return ret;
	}
	
	/**
	 * Places the title at x = 9 + 164/2 = 91, y = 22, above the window.
	 */
	void addWindowLabel(GameObject obj, String text) {
		GameObject label = Helper.makeLabel( text, (byte) 0, 0, 0, 1 );
		label.setLocalXY( CLOTH_WINDOW_LABEL_X, CLOTH_WINDOW_LABEL_Y );
		obj.addChild( label );
	}

	/**
	 * Builds a hidden grid of color buttons for one cloth type. colorType picks the closet's
	 * accents, base or patterns list, and any other value falls back to accents. Each button
	 * carries its color id with colorType OR-ed in, plus the cloth type, and onMessage uses both
	 * to apply the pick.
	 */
	GameObject makeColorsWindow(int styleId, int clothType, int colorType) {
		Closet closet = Closet.getClosetByStyleId(styleId);

		GameObject ret;
		ret = new GameObject();
		
		ret.focus( false );
		ret.enableAndVisible( false );

		GameObject holder = new GameObject();
		holder.focus( true );
		holder.enableAndVisible( true );
		
		// These assignments overwrite the fields on every call. With the window at 164x131, margin
		// = 164/20 = 8, height = (131-40)/4 = 22 and width = (164-32)/3 = 44.
		COLOR_WIDTH_MARGIN =  CLOTH_WINDOW_WIDTH / 20;
		COLOR_HEIGHT_MARGIN = COLOR_WIDTH_MARGIN; 
		
		COLOR_HEIGHT = (CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT_MARGIN * 5 ) / 4;
		COLOR_WIDTH = (CLOTH_WINDOW_WIDTH - COLOR_WIDTH_MARGIN * 4 ) / 3;
		// Centers the first cell: x = 9 + 82 - 44/2 = 69.
		holder.setLocalXY(  CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2 - COLOR_WIDTH/2, CLOTH_WINDOW_Y );

		// The selector steps one cell plus its margin, 44 + 8 = 52, and highlighting is turned off
		// so only the colored shapes show.
		MenuSelector menuSelector = new MenuSelector(
				(byte) 3, CLOTH_WINDOW_WIDTH,
				CLOTH_WINDOW_HEIGHT, COLOR_WIDTH + COLOR_WIDTH_MARGIN );
		menuSelector.mDontHighlight = true;
		
		holder.addProperty( menuSelector );
		

		{
			int px = COLOR_WIDTH_MARGIN;
			int py = COLOR_HEIGHT_MARGIN;

			short[] colors = closet.closetItems[clothType].accents;

			switch (colorType) {
				case COLOR_ACCENT:
					colors = closet.closetItems[clothType].accents;
					break;
				case COLOR_BASE:
					colors = closet.closetItems[clothType].base;
					break;
				case COLOR_PATTERN:					
					colors = closet.closetItems[clothType].patterns;
					break;
			}
			
			// color buttons are grouped in columns that wrap at the window height
			GameObject column = new GameObject();
			
			for (int i = 0; i < colors.length; i++) {
				
				GameObject button = Helper.makeButton("",
						(byte) 58, px, py, (short[]) null,
						this, 0, (byte) 0);
				
				Helper.setButtonBBox(button, 0, 0, COLOR_WIDTH, COLOR_HEIGHT );
				// Example: color id 5 in a COLOR_PATTERN grid stores 0x400005.
				DataTable.setInteger(button, "color", ( (int)colors[i] ) | colorType);
				DataTable.setInteger(button, "type", clothType );
				
				// Every button sits at x 4 inside its column; only y changes, by cell height plus
				// margin, 30.
				button.setLocalX( COLOR_WIDTH_MARGIN/2);
				button.setLocalY( py );
				py += COLOR_HEIGHT + COLOR_HEIGHT_MARGIN;
				
				column.addChild(button);
				
				// With those numbers py goes 8, 38, 68, 98, 128 and wraps once it reaches 109, so
				// each column holds four buttons. With an empty color list no column is added.
				if (py >=  CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT) {
					py = COLOR_HEIGHT_MARGIN;				
					holder.addChild(column);
					column = new GameObject();
				}
				
				// The cell is drawn as a rounded rectangle in this color, the same 44x22 size as
				// its hit box.
				Color col = Color.getColorById(colors[i] ) ;
				button.addProperty( new GameShape( 0, 0).setRoundRect( COLOR_WIDTH, COLOR_HEIGHT, col.color ) );

			}
			
			// Adds the last, partly filled column; when the count is a multiple of four, that
			// column was already added inside the loop.
			if (column.getChildNum() > 0) {
				holder.addChild(column);
			}
		}
		ret.addChild( holder );

		String title = "";
		switch ( clothType ) {
		case 1:
			title = GameState.getText(571);
			break;
		case 2:
			title = GameState.getText(572);
			break;
		case 3:
			title = GameState.getText(573);
			break;
		}
		addWindowLabel(ret, title );
		
		ret.onUpdate( gs );
		return ret;
	}

	/**
	 * Builds a hidden picker of one kit's patterns, preselecting the pattern index stored in the
	 * current Cloth of mStyleId. Its holder uses hash 63, which getPatternIndex looks up, and each
	 * item stores its pattern index under "item".
	 */
	GameObject makePatternWindow(int kitId, int clothType ) {
		GameObject ret;
		ret = new GameObject();
		
		ret.focus( false );
		ret.enableAndVisible( false );

		GameObject holder = new GameObject( (byte) 63 );
		holder.setLocalXY( 
				CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH
						/ 2 - getModelWidth() / 2, 
						CLOTH_WINDOW_Y
						+ CLOTH_WINDOW_HEIGHT
						/ 4 );
		
		holder.focus( true );
		holder.enableAndVisible( true );
		
		MenuSelector menuSelector = new MenuSelector(
				(byte) 1, GameCanvas.WIDTH,
				GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH / 2 );
		holder.addProperty( menuSelector);
		
		Kit kit = Cloth.getKitById(kitId);
		if (kit == null) System.out.println("pattern window no kit: " + kitId + ", type= " + clothType);
		
		Cloth cloth = Closet.getCustomCloth(mStyleId, clothType);
		
		if (cloth == null) System.out.println("pattern window no cloth: " + mStyleId + ", type= " + clothType + ",kit=" + kitId);
		
		if (kit.patterns == null) System.out.println("pattern window no k.patterns: " + mStyleId + ", type= " + clothType + ",kit=" + kitId);

		for (int i = 0; i < kit.patterns.length; i++) {
			GameObject item = new GameObject();
			DataTable.setInteger(item, "item", i);
			// Same per-type upward shift as in the kit picker, so patterns line up with the kit
			// sprites.
			switch (clothType) {
			case 1:
				item.setLocalY( -27 );
				break;
			case 2:
				item.setLocalY( -63);
				break;
			case 3:
				item.setLocalY( -131);
				break;
			}
			
			item.setLocalX( ( CLOTH_WINDOW_WIDTH * i ) / 2 );
			item.addProperty( new GameSprite( kit.patterns[i].spriteId, 0,
					20 ) );
			
			
			holder.addChild( item );
			if (i == cloth.patternId) {
				menuSelector.setCurrent(item);
			}

		}
		ret.addChild( holder );
		
		String title = "";
		// Every pattern window gets text 574, the same text as the button that opens it.
		title = GameState.getText(574);
		
		addWindowLabel(ret, title );

	holder.onUpdate( gs );
	return ret;
	}

	/**
	 * Model size comes from sprite 11. It sets the width of the touch bands and the centering of
	 * the pickers.
	 */
	int getModelHeight() {
		return GameResourceMgr.getHeight( (short) 11 );
	}

	int getModelWidth() {
		int mModelBoundWidth;
		mModelBoundWidth =  GameResourceMgr.getWidth( (short) 11 );
		return mModelBoundWidth;
	}
	
	GameObject gAttributes;

	GameObject gModel;
	
	/**
	 * Returns the closet position of the kit selected in the picker for type 1-3. Returns -1 for
	 * any other type, or when nothing is selected.
	 */
	public int getKitIndex( int type ) {
		int ret = -1;
		MenuSelector ms;
	
		switch ( type ) {
		case 1:
			ms = MenuSelector.getMenuSelector( mEditItems[0].getChildTreeByHashName( (byte) 62 ) );
			break;
		case 2:
			ms = MenuSelector.getMenuSelector(mEditItems[1].getChildTreeByHashName( (byte) 62 ));
			break;
		case 3:
			ms = MenuSelector.getMenuSelector( mEditItems[2].getChildTreeByHashName( (byte) 62 ) );
			break;
		default:
			return -1;
		}
		
		GameObject selected = ms.getCurrent();
		if ( selected != null ) {
			ret = DataTable.getInteger(selected, "item", -1);
		}	 
		return ret;
	}
	
	/**
	 * Maps a type to the pattern window of its selected kit: windowIndex[type] plus the kit
	 * position, e.g. 15 + 2 = 17. Returns -1 when no kit is selected and 0 for a type outside 1-3.
	 * Slot 0 is a kit picker, so onMessage treats 0 as no window.
	 */
	public int getPatternWindowId( int type ) {
		int ret = -1;
		
		switch ( type ) {
		case 1:
			ret = windowIndex[type];
			break;
		case 2:
			ret = windowIndex[type];
			break;
		case 3:
			ret = windowIndex[type];
			break;
		default:
			return 0;
		}
		
		int pos = getKitIndex( type );
		if (pos >= 0) {
			ret += pos;
		} else {
			ret = -1;
		}
		return ret;
	}	
	
	/**
	 * Returns the pattern selected in the current kit's pattern window. Returns 0 when that window
	 * has no selection and -1 when there is no such window.
	 */
	public byte getPatternIndex( int parId ) {
		byte ret = -1;
		MenuSelector ms;
	
		int pos = getPatternWindowId( parId );
		if (pos >= 0) {
			ms = MenuSelector.getMenuSelector( mEditItems[pos].getChildTreeByHashName( (byte) 63 ) );
			GameObject selected = ms.getCurrent();
			if ( selected != null ) {
				ret = (byte) DataTable.getInteger(selected, "item", -1);
			} else {
				ret = 0;
			}
		}	 
		
		return ret;
	}
	
	/**
	 * First pattern window slot for each cloth type; index 0 is unused.
	 */
	int[] windowIndex = new int[4];
	
	/**
	 * Next step for loadNext, 0 to 4; reset by the constructor.
	 */
	int loading = 0;
	
	/**
	 * Per-type (1-3) snapshot of the Cloth fields as of the last updateModel, used to spot
	 * changes.
	 */
	Cloth[] lastCloth = new Cloth[4];
	
	/**
	 * Runs one load step per call so loading can be spread over frames, forcing a GC after each
	 * step. Returns false while a step ran and true once all five are done. The order matters
	 * because createStyle needs the colors, clothes, closet and level already loaded.
	 */
	boolean loadNext() {
		switch ( loading ) {
		case 0:
			Color.loadColors("colors");
			break;
		case 1:
			Cloth.loadClothes();
			break;
		case 2:
			Closet.loadCloset("/closet");
			break;
		case 3:
			mLevel = new LevelRunway( gs, "" );
			mLevel.loadStyles( "styles.bin" );
			break;
		case 4:
			createStyle( mStyleToEdit );
			break;
		default:
			return true;
		}
		GameState.gc();
		loading ++;
		return false;
	}
	
	/**
	 * Picked once per editor, so every rebuilt model keeps the same hair and body.
	 */
	short hairId;
	short bodyId;
	
	GameObject editor;
	
	LevelRunway mLevel;
	
	public Editor( GameState _gs, int mStyle ) {
		gs = _gs;
		loading = 0;
		mStyleToEdit = mStyle;
		
		hairId = LevelRunway.getRandomHair();
		bodyId = LevelRunway.getRandomBody();
	}
	
	/**
	 * Saves game data first, then frees the data that loadNext loaded.
	 */
	public void destroy() {
		gs.saveRms();
		Color.destroy();
		Cloth.destroy();
		Closet.destroy();
	}
	
	int mStyleToEdit;
	
	/**
	 * Copies of each type's Cloth taken by createStyle and restored by action 6.
	 */
	Cloth[] saveCloth = new Cloth[4];
	
	public void onBegin() {
	}
	
	/**
	 * Action 5 goes to state 23 only when the closet reports status 4 for the style's custom
	 * cloth; otherwise nothing happens. Action 6 copies the saved Cloths back over the current
	 * ones before leaving.
	 */
	public void doAction( int action ) {
		if ( action == 5 ) {
			if ( Closet.getCustomClothStatus( mStyleId ) == 4 ) {
				gs.gotoState( 23 );
			}
		} else if ( action == 6 ) {
			// put back the clothes saved when the style was opened
			for (int type = 1; type < 4; type ++ ) {
				saveCloth[type].createCopy( Closet.getCustomCloth( mStyleId, type ) );
			}
			gs.gotoState( 23 );
		}
	}
	
	/**
	 * Builds the whole editor for a style. It must run after loadNext has loaded colors, clothes,
	 * closet and the level, and it sets mStyleId before any window reads it.
	 */
	public void createStyle( int style ) {

		mStyleId = style;

		for (int i = 1; i < 4;  i ++ ) {
			lastCloth[i] = new Cloth();
			saveCloth[i] = Closet.getCustomCloth( mStyleId, i ).createCopy(null);
		}
		
		// The background root is made once and reused if createStyle runs again.
		if ( editor == null ) {
			editor = new GameObject();
			
			editor.focus( true );
			Helper.addTiledSprite(editor, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
			gs.getRoot().addChild(editor); 
		}
		
		GameObject ret = new GameObject();
		ret.addProperty( new GameSprite( (short) 50, 0,
				20 ) );
		ret.addProperty( new GameSprite( (short) 51, 0,
				20 ) );
		ret.focus( true );
		
		System.out.println("aaa2");
		
		GameObject clothClip = new GameObject();
		clothClip.addProperty(new GameClip().setClip(CLOTH_WINDOW_X, 0, CLOTH_WINDOW_WIDTH, CLOTH_WINDOW_HEIGHT + CLOTH_WINDOW_Y).setLocal(true));
		ret.addChild(clothClip);
		
		int index = 12;
		// 27 slots: 12 fixed windows plus room for 15 pattern windows across the three closets; a
		// larger kit count would run past the array.
		mEditItems = new GameObject[27];
		
		mEditItems[0] = makeClothesWindow( mStyleId, 1 );
		mEditItems[1] = makeClothesWindow( mStyleId, 2 );
		mEditItems[2] = makeClothesWindow( mStyleId, 3 );
		
		
		mEditItems[3] = makeColorsWindow( mStyleId,  1, COLOR_ACCENT );
		mEditItems[4] = makeColorsWindow( mStyleId,  1, COLOR_BASE );
		mEditItems[5] = makeColorsWindow( mStyleId,  1, COLOR_PATTERN );
	
		mEditItems[6] = makeColorsWindow( mStyleId,  2, COLOR_ACCENT );
		mEditItems[7] = makeColorsWindow( mStyleId,  2, COLOR_BASE );
		mEditItems[8] = makeColorsWindow( mStyleId,  2, COLOR_PATTERN );
		
		mEditItems[9] = makeColorsWindow( mStyleId,  3, COLOR_ACCENT );
		mEditItems[10] = makeColorsWindow( mStyleId,  3, COLOR_BASE );
		mEditItems[11] = makeColorsWindow( mStyleId,  3, COLOR_PATTERN );
		
		Closet closet = Closet.getClosetByStyleId(mStyleId);
		
		System.out.println("aaa3");
		
		// one pattern window per kit, windowIndex holds the first one of each cloth type
		for (int type = 1 ; type < 4;  type ++  ) {
			windowIndex[type] = index;
			for (int i = 0; i < closet.closetItems[type].items.length; i++) {
				mEditItems[index] = makePatternWindow( closet.closetItems[type].items[i], type  ) ;
				index ++;
			}
			
		}
		
		System.out.println("aaa3_1");
		
		// Only the filled slots are attached, in index order.
		for (int i = 0 ; i < index;  i ++ ) {
			ret.addChild( mEditItems[i] );
		}
		System.out.println("aaa3_3");
		
		GameObject clipWindow = new GameObject();
		clipWindow.addProperty(new GameClip().setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false));
		System.out.println("aaa3_4");
		ret.addChild(clipWindow);
		System.out.println("aaa3_5");
		
		GameObject buttonsHolder = new GameObject();
		
		System.out.println("aaa4");
		
		short buttonsBg[] = new short[] { 52, 53, 53 };
		// x,y pairs for the four option buttons, stacked 35 pixels apart.
		int buttonsPos[] = new int[] { 98, 175, 98, 210, 98, 245, 98, 280 };
		GameObject [] buttons = new 	GameObject[4];
		// In onMessage, hash names 54 to 57 open the base color, pattern, accent color and pattern
		// color windows.
		buttons[0] = Helper.makeButton( GameState.getText( 575 ), 
				(byte) 54, 
				buttonsPos[0], buttonsPos[1], 
				buttonsBg, 
				this, 
				3, (byte) 0);
		
		buttons[1] = Helper.makeButton( GameState.getText( 574 ), 
				(byte) 55, 
				buttonsPos[2], buttonsPos[3], 
				buttonsBg, 
				this, 
				3, (byte) 0);
		
		buttons[2] = Helper.makeButton( GameState.getText( 576 ), 
				(byte) 56, 
				buttonsPos[4], buttonsPos[5], 
				buttonsBg, 
				this, 
				3, (byte) 0);
		
		buttons[3] = Helper.makeButton( GameState.getText( 577 ), 
				(byte) 57, 
				buttonsPos[6], buttonsPos[7], 
				buttonsBg, 
				this, 
				3, (byte) 0);
		
		System.out.println("aaa5");
		
		for (int i = 0; i < buttons.length; i ++) {
			buttonsHolder.addChild(buttons[i]);
			GameObject text = buttons[i].getChildByHashName( (byte) 5 );
			if ( text != null ) {
				GameText gt = GameText.getGameText( text );
				// Text is limited to 7/8 of the button background width and scrolls sideways when
				// longer.
				gt.setWidth( GameResourceMgr.getWidth( buttonsBg[0] ) - GameResourceMgr.getWidth( buttonsBg[0] ) / 8 );
				gt.setScrollX( true );
			}
		}
		
		ret.addChild(buttonsHolder);
		
		GameObject gModelHolder = new GameObject();

		gModel = new GameObject();
		gModelHolder.addChild( gModel );
		
		System.out.println("aaa6");
		gAttributes = new GameObject();
		editor.addChild( gAttributes );

		int mModelBoundWidth = getModelWidth();
		int mModelBoundHeight = getModelHeight();

		// The model stands to the right of the picker area, at x = 9 + 164 = 173.
		gModelHolder.setLocalXY( CLOTH_WINDOW_X
				+ CLOTH_WINDOW_WIDTH, GameCanvas.HEIGHT_2 - mModelBoundHeight
				/ 2  );


		// invisible buttons over the model select the cloth type
		GameObject button;
				
		// Three invisible buttons split the model into touch bands. y 0-63 selects type 1, y
		// 63-131 type 2, and 131 down to the model's height type 3 (hash names 59, 60, 61).
		int buttonMaxH = 63;
		button = Helper.makeButton( "", (byte) 59, 0, 0, (short[]) null, this, 0, (byte) 0 );
		Helper.setButtonBBox( button, 0, 0, mModelBoundWidth, buttonMaxH );
		
		gModelHolder.addChild(button);

		button = Helper.makeButton( "", (byte) 60, 0, 0, (short[]) null, this, 0, (byte) 0 );
		int buttonMinH = buttonMaxH;
		buttonMaxH = 68;

		Helper.setButtonBBox( button, 0, buttonMinH , mModelBoundWidth , buttonMaxH  );

		gModelHolder.addChild(button);
		
		button = Helper.makeButton( "", (byte) 61, 0, 0, (short[]) null, this, 0, (byte) 0 );
		buttonMinH = 131;
		// Math.abs keeps the height positive if the model is shorter than 131.
		buttonMaxH = Math.abs( mModelBoundHeight - 131 );

		Helper.setButtonBBox( button, 0, buttonMinH, mModelBoundWidth , buttonMaxH  );
		gModelHolder.addChild(button);
		
		System.out.println("aaa7");

		
		int buttonWidth = GameResourceMgr.getWidth((short) 48);
		// Centers the buttons within the width of sprite 8, the same sprite the attribute panel
		// uses at the right edge.
		int startX = GameCanvas.WIDTH - GameResourceMgr.getWidth((short) 8)
		+ ( GameResourceMgr.getWidth((short) 8) - buttonWidth ) / 2;
		int startY = GameCanvas.HEIGHT - GameResourceMgr.getHeight( (short) 48 ) / 2;
		
		// Pulls the buttons left so that startX plus one and a half button widths stays within the
		// screen.
		if (startX + buttonWidth + buttonWidth / 2 > GameCanvas.WIDTH) {
			startX = GameCanvas.WIDTH - buttonWidth - buttonWidth / 2;
		}
		
		short menuButtonBg[] = new short[] { 48, 49, 49 };
		
		
		System.out.println("aaa8");
		
		editor.addChild(ret);
		
		// Hash 33 (text 59) triggers action 5 and hash 34 (text 12) triggers action 6.
		editor.addChild( Helper.makeButton( GameState.getText(59), (byte) 33, startX , startY, menuButtonBg , this, 3, (byte) 1) );		
		editor.addChild( Helper.makeButton( GameState.getText(12), (byte) 34, startX + buttonWidth, startY, menuButtonBg, this, 3, (byte) 1) );		
		
		editor.addChild(gModelHolder);
		
	}
	
	/**
	 * Builds the right-hand panel: the style name, then each attribute of the style, colored green
	 * when any of the three ready custom Cloths has it.
	 */
	GameObject makeAttributesWindow() {
		int mModelBoundWidth = GameResourceMgr.getWidth((short) 8);
		
		int startX = GameCanvas.WIDTH - mModelBoundWidth;
		
		int startY = 0;
		
		int xd = mModelBoundWidth/2;
		int itemHeight = GameState.gFonts[1].getHeight();
		
		Closet closet = Closet.getClosetByStyleId(mStyleId);
		
		GameObject menuItemsHolder = new GameObject( (byte) 64 );
		
		menuItemsHolder.setLocalXY(startX, startY);
		menuItemsHolder.addProperty( new GameSprite( (short) 8, 0,  20 ));
		
		GameObject label = Helper.makeLabel(  mLevel.getStyleNameById( mStyleId  ) , (byte) 0, GameResourceMgr.getWidth( (short) 8 ) / 2, 20, 65, (byte) 2 );
		menuItemsHolder.addChild(label);
		
		int xStart = xd;
		int yStart = 40;
		
		int colTitle = 1;
		int column = 0;
		
		for (int n = 0; n < mLevel.stylesAttributes[mStyleId].length; n ++ ) {
			boolean have = false;

			for ( int type = 1;  type <  4; type ++ ) {
				Cloth cloth = Closet.getCustomCloth(mStyleId,  type); 
				// A Cloth that is not ready counts as lacking every attribute.
				if ( cloth.isCustomClothReady()) {
					have = have | cloth.hasAttribute( mLevel.stylesAttributes[mStyleId][n]  );
				}
			}
			
			label = Helper.makeLabel( LevelRunway.getStyleAttributeName(mLevel.stylesAttributes[mStyleId][n]), (byte) 0, 0, 0, colTitle, (byte) 1);
			GameText gt = GameText.getGameText( label );
			
			if (have) {
				 gt.setColor( 0xff00af00 );
			}
			
			label.setLocalXY( xStart, yStart );
			
			yStart += itemHeight;
			
			// only the first column is shown
			if ( column < 1 ) {
				menuItemsHolder.addChild(label);
			}
			
			// Labels step by font height from y 40. With a 20-pixel font, the 9th label at 200
			// moves yStart to 220 and ends the first column, so later attributes are built but not
			// added.
			if ( yStart >= 216 ) {
				colTitle = 4;
				column ++ ;
				xStart += 10;
				yStart = 40;
			}
		}
		
		return menuItemsHolder;
	}

	/**
	 * Compares only the five fields that updateModel copies into its snapshot.
	 */
	boolean isDifferent( Cloth c1, Cloth c2 ) {
		if ( ( c1.patternId != c2.patternId ) || ( c1.baseColor != c2.baseColor ) || ( c1.patternColor != c2.patternColor ) || ( c1.accentColor != c2.accentColor ) || ( c1.kitId != c2.kitId ) ) {
			return true;
		}
		return false;
	}
	
	/**
	 * -1 until createStyle sets it.
	 */
	int mStyleId = -1;

	/**
	 * Pushes the picker selections into each type's custom Cloth, compares it with lastCloth, then
	 * refreshes the snapshot. onMessage writes colors directly, so color changes are caught here
	 * too. Only when some type changed is the model rebuilt from the three Cloths' itemIds with
	 * the fixed body and hair, and the attribute panel remade.
	 */
	void updateModel() {
		int pos;
		byte patPos;
		boolean needUpdate = false;
		Closet closet = Closet.getClosetByStyleId(mStyleId);
		for (int type = 1 ; type < 4;  type ++  ) {		
			
			Cloth last = lastCloth[type];
			Cloth current = Closet.getCustomCloth( mStyleId, type );
			
			pos = getKitIndex( type );
			
			if ( pos >= 0 ) {
				current.kitId = closet.closetItems[type].items[pos];			
			}
			
			patPos = getPatternIndex( type );
			
			// No pattern window means pattern 0.
			if ( patPos < 0 ) {
				current.patternId = 0;
			} else {
				current.patternId = (byte) patPos;
			}
			
			if ( isDifferent( last, current ) ) {
				needUpdate = true;
			}
			
			last.patternId = current.patternId;
        	last.baseColor = current.baseColor;
            last.patternColor = current.patternColor;
            last.accentColor = current.accentColor;
            last.kitId = current.kitId;
           
		} 
		
		if ( gModel != null && needUpdate ) {
			System.out.println("needUpdate");
			
			gModel.removeAllChild();
			gModel.addChild( LevelRunway.makeModelWithClothes( 
					new int [] { Closet.getCustomCloth(mStyleId, 1).itemId, 
							Closet.getCustomCloth( mStyleId, 2 ).itemId, 
							Closet.getCustomCloth( mStyleId, 3 ).itemId }, 
							bodyId, hairId
							, this ) );
			if ( gAttributes != null ) {
				
				gAttributes.removeAllChild();
				gAttributes.addChild( makeAttributesWindow() );
			}
		}
		
	}
	
	public void onUpdate() {
		updateModel();
	}
	
	GameState gs;
	
	/**
	 * Cloth type picked by touching the model; -1 until then, and the color and pattern buttons
	 * open nothing while it is -1.
	 */
	int selectedType = -1;
	int selectedItem = -1;

	/**
	 * Handles only message 5: each hash name maps to a window index in mEditItems, or to -1 for no
	 * window change.
	 */
	@Override
	public void onMessage(GameObject sender, int msg) {
		int selectWindow = 3;
		System.out.println("sender= "+sender.mHashName+",msg= "+msg);
		
		switch ( msg ) {
		case 5:
			if (sender.mHashName == 33 ) {
				doAction( 5 );
				selectWindow = -1;
			} else if (sender.mHashName == 34 ) {
				doAction( 6 );
				selectWindow = -1;
			} else
				if (sender.mHashName == 59 ) {
					selectWindow = 0;
					selectedType = 1;					
				} else if (sender.mHashName == 60 ) {
					selectWindow = 1;
					selectedType = 2;					
				} else if (sender.mHashName == 61 ) {
					selectedType = 3;
					selectWindow = 2;
				} 
				else if (sender.mHashName == 57 ) {
					
					// Pattern color windows are 5, 8 and 11 for types 1 to 3.
					switch ( selectedType ) {
					case 1:
						selectWindow = 5;
						break;
					case 2:
						selectWindow = 8;
						break;
					case 3:
						selectWindow = 11;
						break;
					default:
						selectWindow = -1;
					}
					
				} else if (sender.mHashName == 54 ) {
					
					switch ( selectedType ) {
					case 1:
						selectWindow = 4;
						break;
					case 2:
						selectWindow = 7;
						break;
					case 3:
						selectWindow = 10;
						break;
					default:
						selectWindow = -1;
					}
					
				} else if (sender.mHashName == 55 ) {
					
					
					selectWindow = getPatternWindowId(selectedType );
					if (selectWindow == 0) {
						selectWindow = -1;
					}
					
					
				} else if (sender.mHashName == 56 ) {
					
					
					switch ( selectedType ) {
					case 1:
						selectWindow = 3;
						break;
					case 2:
						selectWindow = 6;
						break;
					case 3:
						selectWindow = 9;
						break;
					default:
						selectWindow = -1;
					}
					
					
				} else if ( sender.mHashName == 58 ) {
					// Decodes the button value: the flag bits pick the field and the low 16 bits
					// give the color id. The change reaches the model on the next updateModel.
					int color = 	DataTable.getInteger(sender, "color", -1);
					int type = 	DataTable.getInteger(sender, "type", -1);
					
					Cloth cloth = Closet.getCustomCloth(mStyleId, type);
					
					if ( ( color & COLOR_ACCENT ) != 0 ) {
						cloth.accentColor = (short) (color & COLOR_AND);
					} else
						if ( ( color & COLOR_BASE ) != 0 ) {
						cloth.baseColor = (short) (color & COLOR_AND);
					} else 
						if ( ( color & COLOR_PATTERN ) != 0 ) {
						cloth.patternColor = (short) (color & COLOR_AND);
					}
					
					Color.getColorById( (short) (color&COLOR_AND) );
					selectWindow = -1;
				} else 
					selectWindow = -1;
			
			// Only one window is visible at a time.
			if (selectWindow != -1) {
				unfocusAll();
				mEditItems[selectWindow].focus( true );
				mEditItems[selectWindow].enableAndVisible( true );
			}
			break;
		}
	}
}
