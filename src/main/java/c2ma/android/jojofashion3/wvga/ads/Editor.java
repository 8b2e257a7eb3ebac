/*
 * Runs an outfit editor in which the player picks a kit, a pattern and three colours for each of
 * three cloth types (1 to 3) of a custom style, and sees them on a model. loadNext is called once
 * per step: it loads colours, clothes, the closet and styles, then builds the whole screen through
 * createStyle. onMessage turns button presses into showing one window from mEditItems, and colour
 * swatches write straight into the closet's custom cloths. onUpdate copies the selector choices
 * into those cloths and rebuilds the model and attribute panel only when a value changed since the
 * last pass. The outfit copied in createStyle lets the cancel action restore the starting state.
 */
package c2ma.android.jojofashion3.wvga.ads;

/**
 * Every button it builds passes this as its listener, so each press comes back to onMessage with
 * the sender's hash name.
 */
public class Editor implements GameDefs , UiListener, Jojo3Defs {

	/**
	 * Flag bits OR-ed above a colour id in a swatch's "color" value, naming the cloth field it
	 * sets: bit 20 accent, bit 21 base, bit 22 pattern. COLOR_AND keeps the low 16 bits, which are
	 * the colour id. Example: base colour 7 is stored as 2097152 | 7 = 2097159 and decodes as
	 * 2097159 & 65535 = 7.
	 */
	public static final int COLOR_ACCENT = 1048576;
	public static final int COLOR_AND = 65535;
	public static final int COLOR_BASE = 2097152;
	public static final int COLOR_PATTERN = 4194304;

	/**
	 * Swatch size and spacing. makeColorsWindow overwrites these starting values before it lays
	 * out any swatch.
	 */
	int COLOR_WIDTH = 50;
	int COLOR_HEIGHT = 50;
	int COLOR_WIDTH_MARGIN = 50;
	int COLOR_HEIGHT_MARGIN = 50;

	int CLOTH_WINDOW_X = 16;
	int CLOTH_WINDOW_Y = 48;
	int CLOTH_WINDOW_WIDTH = 274;
	int CLOTH_WINDOW_HEIGHT = 285;
	/**
	 * Horizontal centre of the cloth window, 16 + 274 / 2 = 153, where addWindowLabel places each
	 * header.
	 */
	int CLOTH_WINDOW_LABEL_X = CLOTH_WINDOW_X + (CLOTH_WINDOW_WIDTH / 2);
	int CLOTH_WINDOW_LABEL_Y = 38;

	GameState gs;
	GameObject[] mEditItems;
	GameObject gModel;
	GameObject gAttributes;
	LevelRunway mLevel;
	/**
	 * Both arrays are indexed by cloth type 1 to 3, so slot 0 stays null. lastCloth holds the
	 * values seen on the previous updateModel pass. saveCloth holds the outfit as it was when
	 * editing began.
	 */
	Cloth[] lastCloth = new Cloth[4];
	Cloth[] saveCloth = new Cloth[4];

	/**
	 * Chosen once in the constructor, so every model rebuild keeps the same hair and body.
	 */
	short hairId;
	short bodyId;

	int windowIndex[] = new int[4];// window index base of pattern windows for
									// each type

	int selectedType = -1;
	int selectedItem = -1;
	GameObject editor;

	/**
	 * Step counter for loadNext: 0 to 4 mean work remains, 5 or more means loading is done.
	 */
	int loading;

	/**
	 * mStyleToEdit is the style asked for at construction. mStyleId is set only when createStyle
	 * runs and is -1 until then.
	 */
	int mStyleToEdit;

	int mStyleId = -1;

	public Editor(GameState gs, int styleToEdit) {
		super();
		this.gs = gs;
		this.loading = 0;
		mStyleToEdit = styleToEdit;

		hairId = LevelRunway.getRandomHair();
		bodyId = LevelRunway.getRandomBody();

	}

	/**
	 * Adds a header label centred at the top of the given window, using font index 1.
	 */
	void addWindowLabel(GameObject win, String text) {

		GameObject lblStyle = null;

		lblStyle = Helper.makeLabel(text, (byte) 0, 0, 0, 1);
		lblStyle.setLocalXY(CLOTH_WINDOW_LABEL_X, CLOTH_WINDOW_LABEL_Y);
		win.addChild(lblStyle);
	}

	/**
	 * Needs the colours, clothes, closet and styles that loadNext steps 0 to 3 load. It copies
	 * each custom cloth for cancel, then builds the clothes, colour and pattern windows (all
	 * hidden), the four palette buttons, the model hit zones, and the confirm and cancel buttons.
	 */
	public void createStyle(int type) {

		mStyleId = type;

		for (int i = 1; i < 4; i++) {
			lastCloth[i] = new Cloth();

			// Copies are taken before any edit, so doAction(6) can write them back.
			saveCloth[i] = Closet.getCustomCloth(mStyleId, i).createCopy(null);

		}

		// root
		if (editor == null) {
			// The background root is made only once. A later call adds another root under the same
			// editor.
			editor = new GameObject();
			editor.focus(true);
			Helper.addTiledSprite(editor, (short) 7,
					GameCanvas.WIDTH, GameCanvas.HEIGHT);
			gs.getRoot().addChild(editor);
		}
		GameObject root = new GameObject();
		root.addProperty(new GameSprite((short) 51, 0, 20));
		root.addProperty(new GameSprite((short) 52, 0, 20));
		root.focus(true);

		// Slots 0 to 2 hold the clothes windows for types 1 to 3. Slots 3 to 11 hold colour
		// windows, three per type in the order accent, base, pattern. Then comes one pattern
		// window per closet item, starting at windowIndex[type]. With 27 slots, the item counts of
		// the three types may total at most 15.
		mEditItems = new GameObject[ 27 ];

		{
			System.out.println("aaa2");


			GameObject clipView = new GameObject();
			// The clip spans the cloth window's width and reaches from the top down to its bottom
			// edge, 48 + 285 = 333.
			clipView.addProperty(new GameClip().setClip(CLOTH_WINDOW_X, 0, CLOTH_WINDOW_WIDTH, CLOTH_WINDOW_HEIGHT+CLOTH_WINDOW_Y).setLocal(true));
			root.addChild(clipView);

			
			// clothes windows
			mEditItems[0] = makeClothesWindow(type, 1);
			mEditItems[1] = makeClothesWindow(type, 2);
			mEditItems[2] = makeClothesWindow(type, 3);

			// color windows
			int id = 3;
			mEditItems[id++] = makeColorsWindow(type, 1, COLOR_ACCENT);
			mEditItems[id++] = makeColorsWindow(type, 1, COLOR_BASE);
			mEditItems[id++] = makeColorsWindow(type, 1, COLOR_PATTERN);
			mEditItems[id++] = makeColorsWindow(type, 2, COLOR_ACCENT);
			mEditItems[id++] = makeColorsWindow(type, 2, COLOR_BASE);
			mEditItems[id++] = makeColorsWindow(type, 2, COLOR_PATTERN);
			mEditItems[id++] = makeColorsWindow(type, 3, COLOR_ACCENT);
			mEditItems[id++] = makeColorsWindow(type, 3, COLOR_BASE);
			mEditItems[id++] = makeColorsWindow(type, 3, COLOR_PATTERN);

			Closet closet = Closet.getClosetByStyleId(type);
			System.out.println("aaa3");

			for (int type2 = 1; type2 < 4; type2++) {
				// Example: if type 1 has 4 items, its pattern windows take slots 12 to 15 and
				// windowIndex[2] becomes 16.
				windowIndex[type2] = id;
				for (int i = 0; i < closet.closetItems[ type2 ].items.length; i++) {
					mEditItems[id++] = makePatternWindow(
							closet.closetItems[ type2 ].items[ i ], type2);
				}
			}
			System.out.println("aaa3_1");

			// Only filled slots are attached. Later slots stay null, which unfocusAll checks for.
			for (int i = 0; i < id; i++) {
				root.addChild(mEditItems[i]);
			}
			System.out.println("aaa3_3");

			GameObject clipRoot = new GameObject();
			clipRoot.addProperty(new GameClip().setClip(0,0, GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false));
			System.out.println("aaa3_4");
			
			root.addChild(clipRoot);
			System.out.println("aaa3_5");
		}
		
		{
			// buttons
			GameObject gButtons = new GameObject();

			System.out.println("aaa4");

			int totalButtons = 4;
			short clrPallets[] = {53, 54, 54};
			// x,y pairs, one per button in order: columns at x 87 and 220, rows at y 370 and 420.
			final int CLR_PALLETS_POS[] = { 87, 420 - 50, 87, 420, 220, 420 - 50, 220, 420 };

			GameObject colorBtnArray[] = new GameObject[totalButtons];
			// Hash names route in onMessage: 54 base colours, 55 pattern choice, 56 accent
			// colours, 57 pattern colours.
			colorBtnArray[ 0 ] = Helper.makeButton(gs.getText( 575 ), (byte) 54, CLR_PALLETS_POS[0], CLR_PALLETS_POS[1], clrPallets, this, 3, (byte) 0);
			colorBtnArray[ 1 ] = Helper.makeButton(gs.getText( 574 ), (byte) 55, CLR_PALLETS_POS[2], CLR_PALLETS_POS[3], clrPallets, this, 3, (byte) 0);
			colorBtnArray[ 2 ] = Helper.makeButton(gs.getText( 576 ), (byte) 56, CLR_PALLETS_POS[4], CLR_PALLETS_POS[5], clrPallets, this, 3, (byte) 0);
			colorBtnArray[ 3 ] = Helper.makeButton(gs.getText( 577 ), (byte) 57, CLR_PALLETS_POS[6], CLR_PALLETS_POS[7], clrPallets, this, 3, (byte) 0);

			System.out.println("aaa5");

			for (int idx = 0; idx < colorBtnArray.length; idx++){
				gButtons.addChild(colorBtnArray[idx]);
				
				GameObject btnTxt = colorBtnArray[idx].getChildByHashName( (byte) 5 );
				if ( btnTxt != null ) {
					GameText t = GameText.getGameText(btnTxt);
					// Captions get seven eighths of the button sprite's width, and longer text
					// scrolls sideways.
					t.setWidth(GameResourceMgr.getWidth( clrPallets[0] ) - ( GameResourceMgr.getWidth( clrPallets[0] )/8 ));
					t.setScrollX( true );
				
				}
			}
			root.addChild(gButtons);
		}

		{
			//model holder
			GameObject gModelHolder = new GameObject();
			gModel = new GameObject();
			gModelHolder.addChild(gModel);

			System.out.println("aaa6");

			gAttributes = new GameObject();
			// gAttributes hangs on editor rather than root. updateModel refills it whenever the
			// model is rebuilt.
			this.editor.addChild(gAttributes);

			int modelWidth = getModelWidth();
			int modelHeight = getModelHeight();
			// Puts the model just right of the cloth window, centred vertically.
			gModelHolder.setLocalXY(CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH
					, GameCanvas.HEIGHT_2 - modelHeight / 2);

			// Three invisible hit zones down the model: rows 0 to 119 for hat (59), 119 to 247 for
			// top (60), and from 247 for bottom (61), with height |modelHeight - 247|. Example: a
			// 400-pixel model gives a bottom zone 153 high.
			int height = -119;

			GameObject buttonHat = Helper.makeButton("", (byte) 59, 0, 0, null, this, 0, (byte) 0);
			Helper.setButtonBBox(buttonHat, 0, 0, modelWidth, Math.abs(height));
			gModelHolder.addChild(buttonHat);

			GameObject buttonTop = Helper.makeButton("", (byte) 60, 0, 0, null, this, 0, (byte) 0);
			Helper.setButtonBBox(buttonTop, 0, Math.abs(height), modelWidth, Math.abs(-128));
			gModelHolder.addChild(buttonTop);
			
			height -= 128;
			GameObject buttomBottom = Helper.makeButton("", (byte) 61, 0, 0, null, this, 0, (byte) 0);
			Helper.setButtonBBox(buttomBottom, 0, Math.abs(height), modelWidth, Math.abs(height + modelHeight));
			gModelHolder.addChild(buttomBottom);

			System.out.println("aaa7");

			int progressPherWidth = GameResourceMgr.getWidth((short) 49);
			int progressPherHeight = GameResourceMgr.getHeight((short) 49);
			// x centres the first button within sprite 8's width at the right edge. The check
			// below pulls it left so that x plus one and a half button widths stays within the
			// screen width.
			int x = GameCanvas.WIDTH - GameResourceMgr.getWidth((short) 8)
			+ ((GameResourceMgr.getWidth((short) 8) - progressPherWidth ) / 2 );
			int y = GameCanvas.HEIGHT - progressPherHeight /2;

			if ( x + progressPherWidth + (progressPherWidth/2) > GameCanvas.WIDTH ){
				x = GameCanvas.WIDTH - progressPherWidth - (progressPherWidth/2);
			}

			short[] buttonSprites = {49, 50, 50};

			System.out.println("aaa8");

			editor.addChild(root);

			// Confirm (33) and cancel (34) sit side by side; the second is one button width to the
			// right.
			editor.addChild(Helper.makeButton(gs.getText(59), (byte) 33, x, y, buttonSprites, this, 3, (byte) 1));
			editor.addChild(Helper.makeButton(gs.getText(12), (byte) 34, x + progressPherWidth, y, buttonSprites, this, 3, (byte) 1));
			editor.addChild(gModelHolder);

		}

	}

	/**
	 * Saves persistent data first, then releases the shared colour, cloth and closet data. The
	 * static lookups used here cannot be used after this.
	 */
	public void destroy() {
		gs.saveRms();

		Color.destroy();
		Cloth.destroy();
		Closet.destroy();

	}

	/**
	 * 5 means confirm and 6 means cancel; any other value does nothing.
	 */
	public void doAction(int type) {
		switch (type) {

		case 5:
			// The editor is left only when the custom outfit's status is 4. Any other status keeps
			// the player here.
			int status = Closet.getCustomClothStatus( mStyleId );
			if ( status == 4 ) {
				gs.gotoState(23);
			}
			break;

		case 6:
			// Writes the copies made in createStyle back over the closet's custom cloths, undoing
			// every edit before leaving.
			for (int i = 1; i < 4; i++) {
				// restore the clothes saved when editing started
				saveCloth[i].createCopy(Closet.getCustomCloth(mStyleId, i));
			}

			
			gs.gotoState(23);
			break;
		}
	}

	/**
	 * Reads the selected entry in the clothes window for the type (slot type - 1). Its "item"
	 * value is the position in closetItems[type].items, not a kit id. Returns -1 for types outside
	 * 1 to 3 or when nothing is selected.
	 */
	public int getKitIndex(int type) {
		MenuSelector sel = null;
		switch (type) {
		case 1:
			sel = MenuSelector
			.getMenuSelector(mEditItems[ 0 ]
			                            .getChildTreeByHashName((byte) 62));
			break;
		case 2:
			sel = MenuSelector
			.getMenuSelector(mEditItems[ 1 ]
			                            .getChildTreeByHashName((byte) 62));
			break;
		case 3:
			sel = MenuSelector
			.getMenuSelector(mEditItems[ 2 ]
			                            .getChildTreeByHashName((byte) 62));
			break;
		default:
			return -1;
		}

		GameObject o = sel.getCurrent();

		if (o != null) {

			return DataTable.getInteger(o, "item", -1);
		}
		return -1;
	}

	int getModelHeight() {
		return GameResourceMgr.getHeight((short) 12);
	}

	int getModelWidth() {
		return GameResourceMgr.getWidth((short) 12);
	}

	/**
	 * Returns -1 when no pattern window is found for the type, 0 when that window has no current
	 * entry, and otherwise the selected pattern's index within the kit, narrowed to a byte.
	 */
	public byte getPatternIndex(int type) {

		byte val = -1;

		int idx = getPatternWindowId(type);

		if (idx >= 0) {
			MenuSelector sel2 = MenuSelector
			.getMenuSelector(mEditItems[idx]
			                            .getChildTreeByHashName((byte) 63));

			GameObject o = sel2.getCurrent();

			if (o != null) {
				val = (byte) DataTable.getInteger(o, "item", -1);
			} else {
				val = 0;
			}
		}

		return val;

	}

	/**
	 * Maps a type to the pattern window of its selected kit: windowIndex[type] plus the kit index.
	 * Example: windowIndex[2] = 16 with kit index 1 gives slot 17. Returns -1 if no kit is
	 * selected.
	 */
	public int getPatternWindowId(int type) {

		int idx = 0;

		switch (type) {
		case 1:
			idx = windowIndex[ type ];
			break;
		case 2:
			idx = windowIndex[ type ];
			break;
		case 3:
			idx = windowIndex[ type ];
			break;
		default:
			// Returns 0 for an invalid type. onMessage reads 0 as "no window", since slot 0 is
			// never a pattern window.
			return 0;
		}

		int offset = getKitIndex(type);

		if (offset >= 0) {
			idx += offset;

		} else {
			idx = -1;
		}

		return idx;

	}

	/**
	 * Compares only the five edited fields; itemId is not part of the check.
	 */
	boolean isDifferent(Cloth a, Cloth b) {
		if (a.patternId != b.patternId || a.baseColor != b.baseColor
				|| a.patternColor != b.patternColor
				|| a.accentColor != b.accentColor || a.kitId != b.kitId) {
			return true;
		}
		return false;
	}

	/**
	 * Does one loading step per call, so the caller can draw between steps. Returns false while
	 * work remains and true once step 4 is done. Steps must run in order, because createStyle
	 * reads what steps 0 to 3 load.
	 */
	boolean loadNext() {

		switch (loading) {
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
			mLevel = new LevelRunway(gs, "");
			mLevel.loadStyles("styles.bin");

			break;
		case 4:
			createStyle(mStyleToEdit);

			break;
		default:
			return true;
		}

		// Asks for garbage collection after each step, before the next one allocates.
		GameState.gc();
		loading++;

		return false;
	}

	/**
	 * Builds the right-hand panel: the style name, then each attribute of the style stacked
	 * downward from y = 57, one font height apart.
	 */
	GameObject makeAttributesWindow() {

		int right = GameCanvas.WIDTH - GameResourceMgr.getWidth((short) 8);

		int width = GameResourceMgr.getWidth((short) 8);

		int y;
		int x = width / 2;
		int i;
		int cnt = 0;

		int maxH = GameState.gFonts[1].getHeight();

		Closet.getClosetByStyleId(mStyleId);

		GameObject gRoot = new GameObject((byte) 64);
		gRoot.setLocalXY(right, 0);
		gRoot.addProperty(new GameSprite((short) 8, 0, 20));
		
		// style name
		gRoot.addChild(Helper.makeLabel(mLevel.getStyleNameById(mStyleId), (byte)0, GameResourceMgr.getWidth((short) 8)/2, 28, 65, (byte) 2));

		int fontIdx = 1;

		y =57;

		for (i = 0; i < mLevel.stylesAttributes[mStyleId].length; i++) {
		
			// check to see if this attribute is present in ANY of the equipped clothes
			boolean attributeFound = false;
			// An attribute counts if any of the three custom cloths is ready and carries it.
			for ( int c = 1; c < 4; c++ ){
			Cloth cloth = Closet.getCustomCloth(mStyleId, c);
			if ( cloth.isCustomClothReady() ){
				if ( cloth.hasAttribute( mLevel.stylesAttributes[mStyleId][i] )){
					attributeFound = true;
				}
			}
			}
			
			
			GameObject lblId = Helper
			.makeLabel(LevelRunway
					.getStyleAttributeName(mLevel.stylesAttributes[mStyleId][i]),
					(byte) 0, 0, 0, fontIdx, (byte) 1);

			GameText t = GameText.getGameText(lblId);
			

			// The label is drawn green when the current outfit supplies the attribute.
			if ( attributeFound ){
				// green color
				t.setColor( 0xff00af00 );
			}

			lblId.setLocalXY(x, y);
			y += maxH;

			// Only labels from the first column are attached. Labels after the wrap are built but
			// not added.
			if (cnt < 1) {
				gRoot.addChild(lblId);
			}

			// At y 360 the layout starts a new column, 20 pixels right, back at y 57 and using
			// font 4.
			if ( y >= 360 ){
			
				y = 57;
				x += 20;
				cnt++;
				fontIdx = 4;
			}
			
		}
		return gRoot;
	}

	/**
	 * Builds a hidden window whose horizontal selector (hash 62) lists every kit the closet offers
	 * for clothType. It starts on the kit the custom cloth already wears.
	 */
	GameObject makeClothesWindow(int type, int clothType) {
		GameObject winClothes;
		GameObject gGroup;
		String text = "";
		Cloth cloth;

		Closet closet = Closet.getClosetByStyleId(type);
		MenuSelector sel;

		winClothes = new GameObject();

		winClothes.focus(false);
		winClothes.enableAndVisible(false);
		// items

		gGroup = new GameObject((byte) 62);
		gGroup.setLocalXY(CLOTH_WINDOW_X + (CLOTH_WINDOW_WIDTH / 2)
				- (getModelWidth() / 2), CLOTH_WINDOW_Y
				+ (CLOTH_WINDOW_HEIGHT / 4));
		gGroup.focus(true);
		gGroup.enableAndVisible(true);
		gGroup.addProperty(sel = new MenuSelector((byte) 1,
				GameCanvas.WIDTH,
				GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH / 2));

		cloth = Closet.getCustomCloth(mStyleId, clothType);
		System.out.println("type= " + clothType + " items = " + closet.closetItems[clothType] + "closet.closetItems[ type ].items=" + closet.closetItems[clothType].items);
		for (int i = 0; i < closet.closetItems[clothType].items.length; i++) {
			GameObject o = new GameObject();
			// Entries are 137 pixels apart, half the window width, the same as the selector's
			// step.
			o.setLocalX(i * CLOTH_WINDOW_WIDTH / 2);

			short offset = closet.closetItems[clothType].items[i];
			Kit k = Cloth.getKitById( offset );

			// Per-type vertical offsets line the kit up with the hat, top or bottom area of the
			// model.
			switch (clothType) {
			case 1:
				o.setLocalY(-40);
				break;
			case 2:
				o.setLocalY(-93);
				break;
			case 3:
				o.setLocalY(-193);
				break;
			}

			// Stores the position in the list; getKitIndex reads it back and updateModel turns it
			// into the kit id.
			DataTable.setInteger(o, "item", i);

			o.addProperty(new GameSprite(k.baseSpriteId, 0, 20));
			o.addProperty(new GameSprite(k.shadingSpriteId, 0, 20));
			o.addProperty(new GameSprite(k.accentsBaseSpriteId, 0, 20));
			o.addProperty(new GameSprite(k.accentsShadingSpriteId, 0, 20));

			gGroup.addChild(o);

			// Matches by kit id. If no entry matches, the selector keeps its own default.
			if (cloth.kitId == offset ) {
				sel.setCurrent(o);
			}
		}

		winClothes.addChild(gGroup);

		// headers
		switch (clothType) {
		case 1:
			text = gs.getText( 571 );
			break;
		case 2:
			text = gs.getText( 572 );
			break;
		case 3:
			text = gs.getText( 573 );
			break;
		}

		addWindowLabel(winClothes, text);


		gGroup.onUpdate(gs);

		return winClothes;
	}

	/**
	 * Builds a hidden grid of colour swatches for one cloth type. id picks the accent, base or
	 * pattern list and is also the flag stored on each swatch.
	 */
	GameObject makeColorsWindow(int type, int clothType, int id) {

		String text = "";

		Closet closet = Closet.getClosetByStyleId(type);
		GameObject winColors;
		GameObject group;

		winColors = new GameObject();

		winColors.focus(false);
		winColors.enableAndVisible(false);
		// items

		group = new GameObject();
		group.focus( true );
		group.enableAndVisible(true);

		// With a 274 x 285 window: margin 274 / 20 = 13, swatch height (285 - 65) / 4 = 55, swatch
		// width (274 - 52) / 3 = 74.
		COLOR_WIDTH_MARGIN = CLOTH_WINDOW_WIDTH / 20;
		COLOR_HEIGHT_MARGIN = COLOR_WIDTH_MARGIN;

		COLOR_HEIGHT = (CLOTH_WINDOW_HEIGHT - (COLOR_HEIGHT_MARGIN * 5)) / 4;
		COLOR_WIDTH = ((CLOTH_WINDOW_WIDTH - (COLOR_WIDTH_MARGIN * 4)) / 3);

		group.setLocalXY(CLOTH_WINDOW_X + (CLOTH_WINDOW_WIDTH / 2)
				- (COLOR_WIDTH / 2), CLOTH_WINDOW_Y);

		// Type-3 selector stepping one column at a time: 74 + 13 = 87 pixels. Highlighting is
		// turned off.
		MenuSelector sel = new MenuSelector( (byte) 3,  CLOTH_WINDOW_WIDTH, CLOTH_WINDOW_HEIGHT, COLOR_WIDTH+COLOR_WIDTH_MARGIN);
		sel.mDontHighlight = true;
		group.addProperty(sel);

		int h = COLOR_WIDTH_MARGIN;
		int v = COLOR_HEIGHT_MARGIN;

		// An id other than the three flags keeps the accent list.
		short[] accessories = closet.closetItems[ clothType ].accents;

		switch (id) {
		case COLOR_ACCENT:
			accessories = closet.closetItems[ clothType ].accents;
			break;

		case COLOR_BASE:
			accessories = closet.closetItems[ clothType ].base;
			break;

		case COLOR_PATTERN:
			accessories = closet.closetItems[ clothType ].patterns;
			break;

		}

		GameObject column = new GameObject();

		// add colors
		for (int i = 0; i < accessories.length; i++) {
			GameObject cloth = Helper.makeButton("", (byte) 58, h, v, null, this, 0, (byte) 0);
			Helper.setButtonBBox( cloth, 0, 0, COLOR_WIDTH, COLOR_HEIGHT );
			// Example: pattern colour 3 on type 2 stores color = 4194304 | 3 and type = 2. This
			// relies on colour ids being non-negative, since a negative short would set the flag
			// bits when widened.
			DataTable.setInteger(cloth, "color", (int) id
					| accessories[ i ] );
			DataTable.setInteger(cloth, "type", (int) clothType);
			// Every swatch sits at the same x inside its own column object; columns are the
			// selector's entries.
			cloth.setLocalX(COLOR_WIDTH_MARGIN/2);
			cloth.setLocalY(v);
			v += COLOR_HEIGHT + COLOR_HEIGHT_MARGIN;
			column.addChild(cloth);

			// Rows fall at v = 13, 81, 149, 217. After the fourth, v = 285 reaches 285 - 55 = 230,
			// so each column holds four swatches.
			if ( v >= CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT){
				v = COLOR_HEIGHT_MARGIN;
				group.addChild(column);
				column = new GameObject();
				
			}

			Color color = Color.getColorById(accessories[i]);

			cloth.addProperty(new GameShape(0,0).setRoundRect( COLOR_WIDTH, COLOR_HEIGHT, color.color) );

		}

		// Attaches the last, partly filled column. An empty list leaves the group with no columns.
		if ( column.getChildNum() > 0 ){
			group.addChild( column );
		}		
		winColors.addChild(group);

		switch (clothType) {
		case 1:
			text = gs.getText( 571 );
			break;
		case 2:
			text = gs.getText( 572 );
			break;
		case 3:
			text = gs.getText( 573 );
			break;
		}

		addWindowLabel(winColors, text);
		winColors.onUpdate(gs);
		return winColors;
	}

	/**
	 * id here is a kit id, not a position. Builds a hidden window whose selector (hash 63) lists
	 * the kit's patterns.
	 */
	GameObject makePatternWindow(int id, int clothType) {
		GameObject winClothes;
		GameObject gGroup;
		String text = "";
		Cloth cloth;
		Kit k = Cloth.getKitById( id );

		MenuSelector sel;

		winClothes = new GameObject();

		winClothes.focus(false);
		winClothes.enableAndVisible(false);
		// items

		gGroup = new GameObject((byte) 63);
		gGroup.setLocalXY(CLOTH_WINDOW_X + (CLOTH_WINDOW_WIDTH / 2)
				- (getModelWidth() / 2), CLOTH_WINDOW_Y
				+ (CLOTH_WINDOW_HEIGHT / 4));
		gGroup.focus(true);
		gGroup.enableAndVisible(true);
		gGroup.addProperty(sel = new MenuSelector( (byte) 1,  GameCanvas.WIDTH,
				GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH / 2));
		cloth = Closet.getCustomCloth(mStyleId, clothType);

		// These lines only log missing data; the loop below still reads k.patterns.
		if ( k == null ) {
			System.out.println("pattern window no kit: " + id +
					", type= " + clothType);
		}
		
		if ( cloth == null ){
	   		System.out.println("pattern window no cloth: " + mStyleId  +
					", type= " + clothType + ",kit=" + id);				
		}

		if ( k.patterns == null ){
	   		System.out.println("pattern window no k.patterns: " + mStyleId  +
					", type= " + clothType + ",kit=" + id);
		
		
		}
	
		
		for (int i = 0; i < k.patterns.length; i++) {
			GameObject o = new GameObject();
			// Stores the pattern index, which getPatternIndex returns and updateModel writes to
			// patternId.
			DataTable.setInteger( o, "item", i );
			o.setLocalX(i * CLOTH_WINDOW_WIDTH / 2);

			switch (clothType) {
			case 1:
				o.setLocalY(-40);
				break;
			case 2:
				o.setLocalY(-93);
				break;
			case 3:
				o.setLocalY(-193);
				break;
			}

			o.addProperty(new GameSprite(k.patterns[i].spriteId, 0, 20));

			gGroup.addChild(o);

			// Preselects the pattern the custom cloth already uses.
			if (i == cloth.patternId) {
				sel.setCurrent(o);
			}
		}

		winClothes.addChild(gGroup);

		// header
		text = gs.getText( 574 );
		addWindowLabel(winClothes, text);


		gGroup.onUpdate(gs);
		return winClothes;
	}

	public void onBegin() {

	}

	public void onMessage(GameObject a, int msg) {
		// The default 3 is type 1's accent window. The 56 branch relies on it when type 1 is
		// selected.
		int toDo = 3;
		System.out.println("sender= " + a.mHashName + ",msg= " + msg);
		switch (msg) {
		case 5:

			if (a.mHashName == 33) {
				doAction(5);
				toDo = -1;

			} else if (a.mHashName == 34) {
				this.doAction(6);
				toDo = -1;

			} else if (a.mHashName == 59) {
				// Model zones 59, 60 and 61 choose types 1, 2 and 3 and show clothes windows 0, 1
				// and 2.
				toDo = 0;
				selectedType = 1;
			

			} else if (a.mHashName == 60) {
				selectedType = 2;
				toDo = 1;

			} else if (a.mHashName == 61) {
				selectedType = 3;
				toDo = 2;

			} else if (a.mHashName == 57) {
				// Pattern-colour windows sit in slots 5, 8 and 11, each third in its type's group
				// of three.
				switch (selectedType) {
				case 1:
					toDo = 5;
					break;
				case 2:
					toDo = 8;
					break;
				case 3:
					toDo = 11;
					break;
				default:
					toDo = -1;
					break;
				}

			} else if (a.mHashName == 54) {
				// Base-colour windows sit in slots 4, 7 and 10.
				switch (selectedType) {
				case 1:
					toDo = 4;
					break;
				case 2:
					toDo = 7;
					break;
				case 3:
					toDo = 10;
					break;
				default:
					toDo = -1;
					break;
				}

			} else if (a.mHashName == 55) {

				// Shows the pattern window of the kit selected for the current type. An unset type
				// returns 0, which becomes -1.
				toDo = getPatternWindowId(selectedType);

				if (toDo == 0) {
					toDo = -1;
				}

			} else if (a.mHashName == 56) {
				// Accent windows for types 2 and 3 are slots 6 and 9. Type 1 keeps the default
				// slot 3.
				switch (selectedType) {
				case 1:
					break;
				case 2:
					toDo = 6;
					break;
				case 3:
					toDo = 9;
					break;
				default:
					toDo = -1;
					break;
				}

			} else if (a.mHashName == 58) {
				// A swatch writes its colour straight into the custom cloth; updateModel then sees
				// the change and redraws. Flags are tested accent, then base, then pattern.
				int id = DataTable.getInteger(a, "color", -1);
				int type = (int) DataTable.getInteger(a, "type", -1);

				Cloth cloth = Closet.getCustomCloth(mStyleId, type);

				if ( ( id & COLOR_ACCENT ) != 0 ){
					cloth.accentColor = (short) (id & COLOR_AND);
				}else
					if ( ( id & COLOR_BASE ) != 0 ){
						cloth.baseColor = (short) (id & COLOR_AND);
					}else
						if ( ( id & COLOR_PATTERN ) != 0 ){
							cloth.patternColor = (short) (id & COLOR_AND);
						}

				Color.getColorById((short) (id & COLOR_AND));

				toDo = -1;

			} else {
				toDo = -1;
			}

			// Hides every window before showing the chosen one, so only one window is visible at a
			// time.
			if (toDo != -1) {
				unfocusAll();
				mEditItems[toDo].focus(true);
				mEditItems[toDo].enableAndVisible(true);
			}

			break;
		}
	}

	/**
	 * Called each frame, so selector changes reach the model without any message.
	 */
	public void onUpdate() {

		updateModel();
	}
	
	/**
	 * Skips the null slots past the last pattern window.
	 */
	public void unfocusAll(){
		for (int i = 0; i < mEditItems.length; i++) {
			if ( mEditItems[i] != null ){
				mEditItems[i].focus( false );
				mEditItems[i].enableAndVisible(false);
			}
		}
	}

	/**
	 * Copies each type's selected kit and pattern into the closet's custom cloth. Colours are
	 * already written by onMessage. Then compares the cloth with lastCloth and rebuilds the model
	 * and attribute panel only if something changed.
	 */
	void updateModel() {

		Closet closet = Closet.getClosetByStyleId(mStyleId);

		boolean needUpdate = false;
		for (int t = 1; t < 4; t++) {

			Cloth cloth = lastCloth[ t ];

			Cloth curCloth = Closet.getCustomCloth(mStyleId, t);

			int offset = getKitIndex(t);

			if (offset >= 0) {
				// Turns the list position into a kit id. With no selection, the old kitId is kept.
				curCloth.kitId = closet.closetItems[ t ].items[ offset ];
			}

			byte id = getPatternIndex(t);

			if (id < 0) {
				// No pattern window (or no kit selected) resets the pattern to 0.
				curCloth.patternId = 0;
			} else {
				curCloth.patternId = (byte) id;
			}

			if (isDifferent(cloth, curCloth)) {
				needUpdate = true;
			}

			// remember the current state to detect later changes
			cloth.patternId = curCloth.patternId;
			cloth.baseColor = curCloth.baseColor;
			cloth.patternColor = curCloth.patternColor;
			cloth.accentColor = curCloth.accentColor;
			cloth.kitId = curCloth.kitId;

		}

		if (gModel != null && needUpdate) {
			System.out.println("needUpdate");
			gModel.removeAllChild();

			// The new model is built from the three cloths' item ids, with the body and hair fixed
			// at construction.
			gModel.addChild(LevelRunway.makeModelWithClothes(new int[]{
					Closet.getCustomCloth(mStyleId, 1).itemId,
					Closet.getCustomCloth(mStyleId, 2).itemId,
					Closet.getCustomCloth(mStyleId, 3).itemId,
			}, bodyId, hairId
			, this));

			if ( gAttributes != null ){
				gAttributes.removeAllChild();
				gAttributes.addChild(  makeAttributesWindow() );

				
			}
		}

	}

}
