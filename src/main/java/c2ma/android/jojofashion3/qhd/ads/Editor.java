/*
 * A full-screen editor for one style's three custom clothes, with a switchable sub-window per
 * edited property and a live preview model. Callers must call loadNext repeatedly until it returns
 * true; its last step runs createStyle, which builds the screen and the table mEditItems of
 * sub-windows, initially all hidden. Button presses arrive in onMessage, which records the chosen
 * cloth type or writes colors into the custom cloth, and shows one sub-window. Each onUpdate call
 * runs updateModel, which copies the selected kit and pattern into the custom clothes and rebuilds
 * the preview only when a cloth changed. The OK and cancel arrows lead to doAction, which leaves
 * to another state.
 */
package c2ma.android.jojofashion3.qhd.ads;

public class Editor implements GameDefs,UiListener,Jojo3Defs
{
	
	/**
	 * Channel flags, each a single bit above the low 16 bits, so a color id and its channel fit in
	 * one int stored on a color button.
	 */
	public static final int COLOR_ACCENT = 1048576;
	public static final int COLOR_BASE = 2097152;
	public static final int COLOR_PATTERN = 4194304;
	
	/**
	 * Mask that strips the channel flag. For example, COLOR_BASE | 12 gives 2097164, and 2097164 &
	 * COLOR_AND gives back 12.
	 */
	public static final int COLOR_AND = 65535;
	/**
	 * Starting values only: makeColorsWindow overwrites all four from the cloth window size before
	 * laying out a grid.
	 */
	int COLOR_WIDTH = 50;
	int COLOR_HEIGHT = 50;
	int COLOR_WIDTH_MARGIN = 50;
	int COLOR_HEIGHT_MARGIN = 50;
	
	/**
	 * Geometry of the left-hand panel that every sub-window draws into; its height is 285 and its
	 * label x is 16 + 137 = 153.
	 */
	int CLOTH_WINDOW_X = 16;
	int CLOTH_WINDOW_Y = 48;
	int CLOTH_WINDOW_WIDTH = 274;
	int CLOTH_WINDOW_HEIGHT = 570/2;
	int CLOTH_WINDOW_LABEL_X = CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH/2;
	int CLOTH_WINDOW_LABEL_Y = 38;
	
	/**
	 * Copy of each cloth's state as of the last updateModel call, used to detect changes. Only
	 * indices 1 to 3, the cloth types, are filled.
	 */
	Cloth[] lastCloth = new Cloth[4];
	/**
	 * Snapshot of the custom clothes taken when editing starts; cancelling copies it back.
	 */
	Cloth[] saveCloth = new Cloth[4];
	
	/**
	 * For cloth types 1 to 3, the mEditItems index of the first pattern window for that type.
	 * Entries follow the closet's kit order, so adding the selected kit's index gives its pattern
	 * window.
	 */
	int windowIndex[] = new int[4];
	
	/**
	 * Cloth type picked by tapping a region of the model; while it is -1, the color and pattern
	 * buttons show nothing.
	 */
	int selectedType = -1;
	int selectedItem = -1;
	
	int mStyleId = -1;
	/**
	 * Chosen once in the constructor, so every rebuilt preview keeps the same body and hair.
	 */
	short hairId;
	short bodyId;
	
	GameObject editor;

	/**
	 * Slots 0 to 2 hold the kit windows for types 1 to 3. Slots 3 to 11 hold the color windows:
	 * accent, base, then pattern for type 1, then type 2, then type 3. Pattern windows start at
	 * slot 12.
	 */
	GameObject[] mEditItems;
	GameObject gAttributes;
	LevelRunway mLevel;
	GameObject gModel;
	GameState gs;
	/**
	 * Next step for loadNext to run, from 0 to 4.
	 */
	int loading;
	
	int mStyleToEdit;
	
	public Editor( GameState gs,int styleToEdit )
	{
		this.gs = gs;
		loading = 0;
		
		mStyleToEdit = styleToEdit;
		
		hairId = LevelRunway.getRandomHair();
		bodyId = LevelRunway.getRandomBody();
	}

	/**
	 * Places the title at the horizontal middle of the cloth panel, just above it.
	 */
	void addWindowLabel( GameObject window, String msg )
	{
		GameObject label = Helper.makeLabel( msg, ( byte )0, 0, 0, 1 );
		label.setLocalXY( CLOTH_WINDOW_LABEL_X, CLOTH_WINDOW_LABEL_Y );
		window.addChild( label );
	}
	
	/**
	 * Must run after the colors, clothes, closet and styles are loaded, because every window reads
	 * them; loadNext runs it as its final step.
	 */
	public void createStyle( int styleId )
	{
		mStyleId = styleId;

		// The snapshot is taken before any window exists, so cancel restores the clothes as they
		// were before this edit.
		for ( int i = 1; i < 4; i++ )
		{
			lastCloth[i] = new Cloth();
			saveCloth[i] = Closet.getCustomCloth( mStyleId, i ).createCopy( null );
		}
		
		int index = 0;

		// The root is created and attached only once; later calls add further windows under the
		// same root.
		if ( editor == null )
		{
			editor = new GameObject();
			editor.focus( true );
			Helper.addTiledSprite( editor, (short)7, GameCanvas.WIDTH, GameCanvas.HEIGHT );
			gs.getRoot().addChild( editor );
		}
		
		GameObject window = new GameObject();
		window.addProperty( new GameSprite( (short)51, 0, 20 ) );
		window.addProperty( new GameSprite( (short)52, 0, 20 ) );
		
		window.focus( true );
		System.out.println( "aaa2" );
		
		GameObject clip = new  GameObject();
		// Clips the sub-windows to the cloth panel's width, so kits laid out side by side do not
		// draw outside it.
		clip.addProperty( new GameClip().setClip( CLOTH_WINDOW_X, 0, CLOTH_WINDOW_WIDTH, CLOTH_WINDOW_HEIGHT + CLOTH_WINDOW_Y ).setLocal( true ) );

		window.addChild( clip );
		
		// 12 fixed slots plus room for 15 pattern windows in total across the three cloth types.
		mEditItems = new GameObject[ 27 ];
		
		mEditItems[index++] = makeClothesWindow( styleId, 1 );
		mEditItems[index++] = makeClothesWindow( styleId, 2 );
		mEditItems[index++] = makeClothesWindow( styleId, 3 );

		//add colors of clothes
		mEditItems[index++] = makeColorsWindow( styleId, 1, COLOR_ACCENT );
		mEditItems[index++] = makeColorsWindow( styleId, 1, COLOR_BASE );
		mEditItems[index++] = makeColorsWindow( styleId, 1, COLOR_PATTERN );
		mEditItems[index++] = makeColorsWindow( styleId, 2, COLOR_ACCENT );
		mEditItems[index++] = makeColorsWindow( styleId, 2, COLOR_BASE );
		mEditItems[index++] = makeColorsWindow( styleId, 2, COLOR_PATTERN );
		mEditItems[index++] = makeColorsWindow( styleId, 3, COLOR_ACCENT );
		mEditItems[index++] = makeColorsWindow( styleId, 3, COLOR_BASE );
		mEditItems[index++] = makeColorsWindow( styleId, 3, COLOR_PATTERN );

		//add kits
		Closet closet = Closet.getClosetByStyleId( styleId );
		System.out.println( "aaa3" );
		// windows of patterns
		for ( byte clothType = 1; clothType < 4; clothType++ )
		{
			windowIndex[clothType] = index;

			for ( int j = 0; j < closet.closetItems[clothType].items.length; j++ )
			{
				mEditItems[index++] = makePatternWindow( closet.closetItems[clothType].items[j], clothType );
			}
		}
		System.out.println( "aaa3_1" );
		
		for ( int i = 0; i < index; i++ )
		{
			window.addChild( mEditItems[i] );
		}
		System.out.println( "aaa3_3" );
		GameObject clipWholeWindow = new GameObject();
		clipWholeWindow.addProperty( new GameClip().setClip( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT ).setLocal( false ) );
		System.out.println( "aaa3_4" );
		window.addChild( clipWholeWindow );
		System.out.println( "aaa3_5" );
		
		GameObject buttonWindow = new GameObject();
		
		System.out.println( "aaa4" );
		// add buttons to switch windows
		short[] spritesButton = { 53, 54, 54 };
		// x,y pairs for the four buttons in a 2 by 2 grid.
		int[] pos = { 87, 370, 87, 420, 220, 370, 220, 420 };

		GameObject[] list = new GameObject[ 4 ];

		// Hash names 54, 55, 56 and 57 are dispatched in onMessage to the base color, pattern,
		// accent color and pattern color windows.
		list[0] = Helper.makeButton( gs.getText( 575 ), (byte)54, pos[0], pos[1], spritesButton, this, 3, (byte)0 );	
		list[1] = Helper.makeButton( gs.getText( 574 ), (byte)55, pos[2], pos[3], spritesButton, this, 3, (byte)0 );	
		list[2] = Helper.makeButton( gs.getText( 576 ), (byte)56, pos[4], pos[5], spritesButton, this, 3, (byte)0 );
		list[3] = Helper.makeButton( gs.getText( 577 ), (byte)57, pos[6], pos[7], spritesButton, this, 3, (byte)0 );
		
		System.out.println( "aaa5" );
		for ( int i = 0; i < list.length ; i++ )
		{
			buttonWindow.addChild( list[i] );
			GameObject o = list[i].getChildByHashName( (byte)5 ); 
			if ( o != null )
			{
				GameText t = GameText.getGameText( o );
				
				// The button text is limited to seven eighths of the button sprite's width and
				// scrolls sideways. For example, a 160-pixel sprite gives 160 - 20 = 140.
				t.setWidth( GameResourceMgr.getWidth( spritesButton[0] ) - GameResourceMgr.getWidth( spritesButton[0] )/8 );
				t.setScrollX( true );
			}
		}
		
		window.addChild( buttonWindow );
		
		// ======================
		// model window
		
		GameObject modelAndButtons = new GameObject();
		gModel = new GameObject();
		modelAndButtons.addChild( gModel );
		
		System.out.println( "aaa6" );
		gAttributes = new GameObject();
		this.editor.addChild( gAttributes );
		
		int modelWidth = getModelWidth();
		int modelHeight = getModelHeight();
		
		// The model sits just right of the cloth panel, at x 290, with its middle at
		// GameCanvas.HEIGHT_2.
		modelAndButtons.setLocalXY( CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH, GameCanvas.HEIGHT_2 - modelHeight/2 );
		

		// Three invisible buttons split the model's height into bands that select cloth types 1, 2
		// and 3: rows 0 to 119, rows 119 to 247, and rows 247 to the model's height.
		GameObject b = Helper.makeButton( "", (byte)59, 0, 0, null, this, 0, (byte)0 );
		int y1 = -119;
		int y2 = -128;
		int y3 = -247;
		int y4 = modelHeight - 247;

		Helper.setButtonBBox( b, 0, 0, modelWidth, Math.abs( y1 ) );
		modelAndButtons.addChild( b );
		
		b = Helper.makeButton( "", (byte)60, 0, 0, null, this, 0, (byte)0 );
		Helper.setButtonBBox( b, 0, Math.abs( y1 ), modelWidth, Math.abs( y2 ) );
		modelAndButtons.addChild( b );
		
		b = Helper.makeButton( "", (byte)61, 0, 0, null, this, 0, (byte)0 );
		// The last band's height is the absolute value of modelHeight - 247. For example, a
		// 400-pixel model gives a band 153 high starting at row 247.
		Helper.setButtonBBox( b, 0, Math.abs( y3 ), modelWidth, Math.abs( y4 ) );
		modelAndButtons.addChild( b );
		
		System.out.println( "aaa7" );
		// ======================
		// ok and cancel arrows
		int arrowWidth = GameResourceMgr.getWidth( (short)49 );
		// Centers an arrow within a column the width of sprite 8 at the right screen edge. If that
		// would push one and a half arrow widths past the edge, the arrow is pulled left. For
		// example, WIDTH 480, sprite width 110 and arrow width 100 give 375, and 375 + 150 > 480
		// moves it to 330.
		int arrowX = GameCanvas.WIDTH - GameResourceMgr.getWidth( (short)8 ) + ( GameResourceMgr.getWidth( (short)8 ) - arrowWidth) / 2;
		int arrowY = GameCanvas.HEIGHT - GameResourceMgr.getHeight( (short)49 ) / 2;
		
		if ( arrowX + arrowWidth + arrowWidth / 2 > GameCanvas.WIDTH )
		{
			arrowX = GameCanvas.WIDTH - arrowWidth - arrowWidth / 2;
		}
		short[] arrowSprs = { 49, 50, 50 };
		System.out.println( "aaa8" );
		this.editor.addChild( window );
		
		
		// Hash 33 confirms and hash 34, placed one arrow width to the right, cancels.
		this.editor.addChild( Helper.makeButton( gs.getText( 59 ), (byte)33, arrowX, arrowY, arrowSprs, this, 3, (byte)1 ) );
		

		this.editor.addChild( Helper.makeButton( gs.getText( 12 ), (byte)34, arrowX +  arrowWidth, arrowY, arrowSprs, this, 3, (byte)1 ) );

		this.editor.addChild( modelAndButtons );
	}
	
	/**
	 * Saves before releasing the loaded color, cloth and closet data.
	 */
	public void destroy()
	{
		gs.saveRms();
		Color.destroy();
		Cloth.destroy();
		Closet.destroy();
	}
	
	/**
	 * Action 5 leaves for state 23 only when the style's custom cloth status is 4; otherwise the
	 * editor stays open. Action 6 always leaves, after restoring the clothes.
	 */
	public void doAction( int id )
	{		
		if ( id == 5 )
		{
			if ( Closet.getCustomClothStatus( mStyleId ) == 4 )
			{
				gs.gotoState( 23 );
			}
		}
		else if ( id == 6 )
		{
			// restore the clothes saved when editing started
			for ( int i = 1; i < 4; i++ )
			{
				saveCloth[ i ].createCopy( Closet.getCustomCloth( mStyleId, i ) );
			}
			
			gs.gotoState( 23 );
		}
	}
	
	/**
	 * Reads the selector in the kit window for the type (slots 0 to 2) and returns the "item"
	 * index stored on its current entry. Returns -1 for an unknown type or when nothing is
	 * selected.
	 */
	public int getKitIndex( int clothType )
	{
		MenuSelector ms;
		switch ( clothType )
		{
		case 1:
			ms = MenuSelector.getMenuSelector( mEditItems[0].getChildTreeByHashName( (byte)62 ) );
			break;
		case 2:
			ms = MenuSelector.getMenuSelector( mEditItems[1].getChildTreeByHashName( (byte)62 ) );
			break;
		case 3:
			ms = MenuSelector.getMenuSelector( mEditItems[2].getChildTreeByHashName( (byte)62 ) );
			break;
		default:
			return -1;
		}

		GameObject curr = ms.getCurrent();
		if ( curr != null )
		{
			return DataTable.getInteger( curr, "item", -1 );
		}
		return -1;
	}

	int getModelHeight()
	{
		return GameResourceMgr.getHeight( (short)12 );
	}

	int getModelWidth()
	{
		return GameResourceMgr.getWidth( (short)12 );
	}
	
	/**
	 * Returns the "item" pattern index selected in the pattern window of the currently selected
	 * kit. Returns 0 when that selector has no current entry, and -1 when no kit is selected.
	 */
	public byte getPatternIndex( int clothType )
	{

		int patternWindowId = getPatternWindowId( clothType );
		byte retVal = -1;
		
		if ( patternWindowId >= 0 )
		{
			MenuSelector ms = MenuSelector.getMenuSelector( mEditItems[ patternWindowId ].getChildTreeByHashName( (byte)63 ) );

			GameObject curr = ms.getCurrent();
			if ( curr != null )
			{
				retVal = ( byte )DataTable.getInteger( curr, "item", -1 );
			}
			else
			{
				retVal = 0; // no pattern
			}
		}
		
		return retVal;
	}

	/**
	 * Returns 0 for a type outside 1 to 3; a real pattern window is never 0 because they start at
	 * slot 12. Returns -1 when no kit is selected. Otherwise it returns windowIndex plus the kit
	 * index; for example, a start of 12 and kit 2 give slot 14.
	 */
	public int getPatternWindowId( int clothType )
	{
		switch ( clothType )
		{
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		default:
			return 0; // no pattern
		}
		
		int index = windowIndex[ clothType ];
		
		int kitIndex = getKitIndex( clothType );
		
		if ( kitIndex >= 0 )
		{
			return index + kitIndex;
		}

		return -1;	
	}
	
	// check is differences of all cloth parameters
	boolean isDifferent( Cloth a, Cloth b )
	{
		return ( a.patternId != b.patternId 
			|| a.baseColor != b.baseColor 
			|| a.patternColor != b.patternColor 
			|| a.accentColor != b.accentColor
			|| a.kitId != b.kitId );
	}
	
	/**
	 * Runs one loading step per call and calls gs.gc after each step. It returns false after each
	 * of the five steps, then true from the sixth call on. The order matters: createStyle and
	 * makeAttributesWindow need the data and mLevel loaded here.
	 */
	boolean loadNext()
	{
		switch ( loading )
		{
		case 0:
			Color.loadColors( "colors" );	
			break;
		case 1:
			Cloth.loadClothes();
			break;
		case 2:
			Closet.loadCloset( "/closet" );
			break;
		case 3:
			mLevel = new LevelRunway( gs,"" );
			mLevel.loadStyles( "styles.bin" );
			break;
		case 4:
			createStyle( mStyleToEdit );
			break;
		default: 
			return true;
		}
		
		gs.gc();
		
		loading++;
		
		return false;
	}
	
	/**
	 * Builds the right-hand panel with the style's name and one label per style attribute. Labels
	 * of attributes that any ready custom cloth has get a different color.
	 */
	GameObject makeAttributesWindow()
	{
		int w = GameResourceMgr.getWidth( (short)8 );
		int x = GameCanvas.WIDTH - w;
		int y = 0;
		
		int leftMargin = w/2;
		int yStep = gs.gFonts[ 1 ].getHeight();
		
		int character_x = 0;

		int limitX = leftMargin;
		int limitY = 57;
		
		int styleId = mStyleId;
		
		Closet.getClosetByStyleId( styleId );

		GameObject root = new GameObject( (byte)64 );
		root.setLocalXY( x, y );
		root.addProperty( new GameSprite( (short)8, 0, 20 ) );

		// character name
		String strName = mLevel.getStyleNameById( styleId );
		root.addChild( Helper.makeLabel( strName, (byte)0, GameResourceMgr.getWidth( (short)8 ) / 2, 28, 65, (byte)2 ) );
		
		int font = 1;
		for ( int j = 0; j < mLevel.stylesAttributes[ styleId ].length; j++ )
		{
			// The flag is only ever set, never cleared, so one matching cloth among types 1 to 3
			// is enough.
			boolean isOwn = false;
			for ( int k = 1; k < 4; k++ )
			{
				Cloth tempCloth = Closet.getCustomCloth( styleId, k );
				if ( tempCloth.isCustomClothReady() )
				{
					isOwn = ( tempCloth.hasAttribute( mLevel.stylesAttributes[ styleId ][ j ] ) ) ? true : isOwn;
				}
			}
				
			// attribute label
			GameObject label = Helper.makeLabel( LevelRunway.getStyleAttributeName( mLevel.stylesAttributes[ styleId ][ j ] ), (byte)0, 0, 0, font, (byte)1 );
			GameText gt = GameText.getGameText( label );
			if ( isOwn )
			{
				gt.setColor( 0xFF00AF00 );
			}

			label.setLocalXY( limitX, limitY );
			// After each label, y advances by the font height, and once it reaches 360 later
			// labels go to a column that is not added. For example, with 20-pixel text, labels sit
			// at 57, 77 and so on, and the 16 labels at indices 0 to 15 are shown.
			limitY +=  yStep ;

			// only the first column is shown
			if ( character_x < 1 )
			{
				root.addChild( label );
			}
				
			// next column
			if ( limitY >= 300 + 60 )
			{
				limitY = 57;
				limitX += 20;
				
				font = 4;
				character_x++;
			}
		}
		
		return root;
	}
	
	// make a window with the kits of the given clothes type
	// clothesType: 1 = shirt, 2 = pant, 3 = accessories 
	GameObject makeClothesWindow( int styleId, int clothesType )
	{

		// fill the cloth choices
		Closet closet = Closet.getClosetByStyleId( styleId );
		// Starts hidden and unfocused; onMessage reveals it through its slot in mEditItems.
		GameObject clothesWindow = new GameObject();
		clothesWindow.focus( false );
	
		clothesWindow.enableAndVisible( false );

		// possible kits in the menu + their mime models
		GameObject holder = new GameObject( (byte)62 );
		// Hash 62 lets getKitIndex find this holder's selector.
		holder.setLocalXY( CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH/2 - getModelWidth()/2, CLOTH_WINDOW_Y + CLOTH_WINDOW_HEIGHT/4 );
		holder.focus( true );
		holder.enableAndVisible( true );
		MenuSelector ms2 = new MenuSelector( (byte)1,GameCanvas.WIDTH, GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH/2 );
		holder.addProperty( ms2 );

		// show all possible kits
		Cloth cloth = Closet.getCustomCloth( mStyleId, clothesType );
		System.out.println( "type= " + clothesType +" items = " + closet.closetItems[ clothesType ] + "closet.closetItems[ type ].items="  + closet.closetItems[ clothesType ].items );
		for ( int j = 0; j < closet.closetItems[ clothesType ].items.length; j++ )
		{
			GameObject kitHolder = new GameObject();
			// Kits are spaced half a panel width apart, computed as (274 * j) / 2, that is 137 *
			// j.
			kitHolder.setLocalX(  CLOTH_WINDOW_WIDTH * j/2 );

			short pid = closet.closetItems[ clothesType ].items[ j ];
			switch ( clothesType )
			{
			case 1:
				kitHolder.setLocalY( -40 );
				break;
			case 2:
				kitHolder.setLocalY( -93 );
				break;
			case 3:
				kitHolder.setLocalY( -193  );
				break;
			default:
				break;
			}
			Kit k = Cloth.getKitById( pid );
			// Stores the position in the closet list, not the kit id; updateModel maps it back
			// through items[kitIndex].
			DataTable.setInteger( kitHolder, "item", j );
			kitHolder.addProperty( new GameSprite( k.baseSpriteId, 0, 20 ) );
			kitHolder.addProperty( new GameSprite( k.shadingSpriteId, 0, 20 ) );
			
			kitHolder.addProperty( new GameSprite( k.accentsBaseSpriteId, 0, 20 ) );
			kitHolder.addProperty( new GameSprite( k.accentsShadingSpriteId, 0, 20 ) );
			
			holder.addChild( kitHolder );
			
			// select the kit currently worn
			if ( cloth.kitId == pid ) 
			{
				// Starts the selector on the kit the custom cloth already uses, so opening the
				// editor does not change the cloth.
				ms2.setCurrent( kitHolder );
			}
		}
		
		clothesWindow.addChild( holder );
		
		//cloth window title
		String label = "";
		switch ( clothesType )
		{
		case 1:
			label = gs.getText( 571 );
			break;
		case 2:
			label = gs.getText( 572 );
			break;
		case 3:
			label = gs.getText( 573 );
			break;
		default:
			break;
		}

		addWindowLabel( clothesWindow, label );
		
		// Runs one update on the holder while building, so the selector lays out its entries
		// before the window is first shown.
		holder.onUpdate( gs );
		return clothesWindow;
	}
	
	// window of color buttons for one color channel of a clothes type
	// typeOfColor: COLOR_ACCENT, COLOR_BASE or COLOR_PATTERN
	// clothType 1,2,3
	GameObject makeColorsWindow( int styleId, int clothesType, int typeOfColor )
	{
		// Builds a hidden window with one tappable swatch per color available for this cloth type
		// and channel.
		Closet closet = Closet.getClosetByStyleId( styleId );
		GameObject colorsWindow = new GameObject();
		colorsWindow.focus( false );
		colorsWindow.enableAndVisible( false );
		
		GameObject holder = new GameObject();

		holder.focus( true );
		holder.enableAndVisible( true );

		// With a 274 by 285 panel this gives margin 13, swatch height (285 - 65) / 4 = 55 and
		// swatch width (274 - 52) / 3 = 74, and the selector steps 87 pixels.
		COLOR_WIDTH_MARGIN = CLOTH_WINDOW_WIDTH / 20;
		COLOR_HEIGHT_MARGIN = COLOR_WIDTH_MARGIN;
		
		COLOR_HEIGHT = ( CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT_MARGIN * 5 ) / 4;
		COLOR_WIDTH = ( CLOTH_WINDOW_WIDTH - COLOR_WIDTH_MARGIN * 4 ) / 3;
		// color grid position
		holder.setLocalXY( CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH/2 - COLOR_WIDTH/2, CLOTH_WINDOW_Y );
		MenuSelector ms = new MenuSelector( (byte)3,CLOTH_WINDOW_WIDTH,CLOTH_WINDOW_HEIGHT,COLOR_WIDTH + COLOR_WIDTH_MARGIN );
		ms.mDontHighlight = true;
		holder.addProperty( ms );

		// show each color
		int x = COLOR_WIDTH_MARGIN;
		int y = COLOR_HEIGHT_MARGIN;
			
		// An unknown channel falls back to the accent list.
		short[] clothColors = closet.closetItems[ clothesType ].accents;
		
		switch ( typeOfColor )
		{
		case 1048576:
			clothColors = closet.closetItems[ clothesType ].accents;
			break;
		case 2097152:
			clothColors = closet.closetItems[ clothesType ].base;
			break;
		case 4194304:
			clothColors = closet.closetItems[ clothesType ].patterns;
			break;
		default:
			break;
		}
		
		GameObject rowHolder = new GameObject();

		for ( int j = 0; j < clothColors.length; j++ )
		{
			// The x given here is replaced by setLocalX below; every swatch sits 6 pixels in
			// within its column.
			GameObject button = Helper.makeButton( "", (byte)58, x, y, null, this, 0, (byte)0 );
			
			Helper.setButtonBBox( button, 0, 0, COLOR_WIDTH, COLOR_HEIGHT );
			
			// store the color id together with its channel flag
			int index = typeOfColor | clothColors[ j ];
			
			// onMessage reads "color" and "type" back to know which cloth and channel to change.
			DataTable.setInteger( button, "color", index );
			DataTable.setInteger( button, "type", clothesType );
		
			button.setLocalX( COLOR_WIDTH_MARGIN / 2 );
			button.setLocalY( y );
			
			// Adds 68 to y, so swatches sit at y 13, 81, 149 and 217, and the fifth would start a
			// new column.
			y  -=  -( COLOR_HEIGHT + COLOR_HEIGHT_MARGIN );

			rowHolder.addChild( button );
			
			// column is full, start a new one
			if ( y >= CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT )
			{
				// When y reaches 230, the column of four is added and a new column begins at the
				// top margin.
				y = COLOR_HEIGHT_MARGIN;
				
				holder.addChild( rowHolder );
				
				rowHolder = new GameObject();
			}
				
			Color col = Color.getColorById( clothColors[ j ] );
			
			button.addProperty( new GameShape( 0, 0 ).setRoundRect( COLOR_WIDTH, COLOR_HEIGHT, col.color ) );
		}
		
		// Adds the last, partly filled column; an empty one is skipped.
		if ( rowHolder.getChildNum() > 0  )
		{
			holder.addChild( rowHolder );
		}
		
		colorsWindow.addChild( holder );
		
		String label = "";
		switch ( clothesType )
		{
		case 1:
			label = gs.getText( 571 );
			break;
		case 2:
			label = gs.getText( 572 );
			break;
		case 3:
			label = gs.getText( 573 );
			break;
		default:
			break;
		}
		
		addWindowLabel( colorsWindow, label );

		colorsWindow.onUpdate( gs );
		return colorsWindow;
	}
	
	// args:  kitId -> kits that in close for this style
	// args: clothesType: 1 shirt, 2 pant , 3 accesory
	GameObject makePatternWindow( int kitId, int clothesType )
	{
		// Builds a hidden window listing the patterns of one kit. Each entry's "item" is the
		// pattern index that getPatternIndex returns and updateModel stores as patternId.
		GameObject patternWindow = new GameObject();
		patternWindow.focus( false );
		
		patternWindow.enableAndVisible( false );

		// Hash 63 lets getPatternIndex find this holder's selector.
		GameObject holder = new GameObject( (byte)63 );
		holder.setLocalXY( CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH/2 - getModelWidth()/2, CLOTH_WINDOW_Y + CLOTH_WINDOW_HEIGHT/4 );
		holder.focus( true );
		holder.enableAndVisible( true );
		MenuSelector ms2 = new MenuSelector( (byte)1,GameCanvas.WIDTH, GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH/2 );
		holder.addProperty( ms2 );
		
		Kit kit = Cloth.getKitById( kitId );
		
		if ( kit == null )
		{
			System.out.println( "pattern window no kit: " + kitId + ", type= " + clothesType );
		}
		
		Cloth cloth = Closet.getCustomCloth( mStyleId, clothesType );
		
		if ( cloth == null )
		{
			System.out.println( "pattern window no cloth: " + mStyleId + ", type= " + clothesType + ",kit=" + kitId);
		}
		
		if ( kit.patterns == null )
		{
			System.out.println( "pattern window no k.patterns: " + mStyleId + ", type= " + clothesType + ",kit=" + kitId );
		}
		// get look pattern of the selected kit
		for ( int j = 0; j < kit.patterns.length ; j++ )
		{
			GameObject patternHolder = new GameObject();
			
			DataTable.setInteger( patternHolder, "item", j );
			patternHolder.setLocalX( CLOTH_WINDOW_WIDTH * j/2 );
			
			switch ( clothesType )
			{
			case 1:
				patternHolder.setLocalY( -40 );
				break;
			case 2:
				patternHolder.setLocalY( -93 );
				break;
			case 3:
				patternHolder.setLocalY( -193  );
				break;
			default:
				break;
			}
			
			patternHolder.addProperty( new GameSprite( kit.patterns[ j ].spriteId, 0, 20 ) );
			
			holder.addChild( patternHolder );
	
			// select the pattern currently worn
			if ( j == cloth.patternId )
			{
				// Starts on the pattern the custom cloth already uses. Patterns of kits the cloth
				// does not wear match by index as well.
				ms2.setCurrent( patternHolder );
			}
		}
		patternWindow.addChild( holder );
	
		addWindowLabel( patternWindow, gs.getText( 574 ) );
		
		holder.onUpdate( gs );
		return patternWindow;
	}
	
	public void onBegin() 
	{

	}

	@Override
	public void onMessage(GameObject object, int event) 
	{
		// Defaults to slot 3, the type 1 accent window; cases that should show nothing set -1.
		int window = 3;
		System.out.println( "sender= " + (int)object.mHashName +",msg= " + event);
		switch ( event )
		{
		case 5:
			switch ( object.mHashName )
			{
			case 33:
				doAction( 5 );
				window = -1;
				break;
			case 34:
				doAction( 6 );
				window = -1;
				break;
			case 59:
				window = 0;
				selectedType = 1;
				break;
			case 60:
				selectedType = 2;
				window = 1;
				break;
			case 61:
				selectedType = 3;
				window = 2;
				break;
			case 57:
				// Pattern color windows are slots 5, 8 and 11, one per cloth type.
				switch ( selectedType )
				{
				case 1:
					window = 5;
					break;
				case 2:
					window = 8;
					break;
				case 3:
					window = 11;
					break;
				default:
					window = -1;
					break;
				}
				break;
			case 54:
				switch ( selectedType )
				{
				case 1:
					window = 4;
					break;
				case 2:
					window = 7;
					break;
				case 3:
					window = 10;
					break;
				default:
					window = -1;
					break;
				}
				break;
			case 55:
				window = getPatternWindowId( selectedType );
	
				// A result of 0 means no cloth type is selected, so nothing is shown; -1 from an
				// unselected kit also shows nothing.
				if ( window == 0 )
				{
					window = -1;
				}
				break;
			case 56:
				switch ( selectedType )
				{
				case 1:
					// window stays 3: accent colors of type 1
					break;
				case 2:
					window = 6;
					break;
				case 3:
					window = 9;
					break;
				default:
					window = -1;
					break;
				}
				break;
			case 58:
				// Writes the color straight into the custom cloth; the next updateModel sees it
				// differ from lastCloth and rebuilds the preview.
				int c1 = DataTable.getInteger( object, "color", -1 );
				int clothType = DataTable.getInteger( object, "type", -1 );
				
				Cloth customCloth = Closet.getCustomCloth( mStyleId, clothType );
				
				// apply the color to the channel flagged in the stored value
				if ( ( c1 & COLOR_ACCENT ) != 0 )
				{
					customCloth.accentColor = ( short )( c1 & COLOR_AND );
				}
				else if ( ( c1 & COLOR_BASE ) != 0 )
				{
					customCloth.baseColor = ( short )( c1 & COLOR_AND );
				}
				else if ( ( c1 & COLOR_PATTERN ) != 0 )
				{
					customCloth.patternColor = ( short )( c1 & COLOR_AND );
				}
				Color.getColorById( ( short )( c1 & COLOR_AND ) );
				window = -1;
			
				break;
			default:
				window = -1;
				break;
			}
			
			// Shows exactly one sub-window by hiding all of them first.
			if ( window != -1 )
			{
				// hide all other windows
				unfocusAll();
				
				// show certain window
				mEditItems[ window ].focus( true );
				mEditItems[ window ].enableAndVisible( true );

			}
			break;
		default:
			break;
		}
	}

	public void onUpdate()
	{
		updateModel();
	}

	/**
	 * Checks for null because only the slots filled by createStyle hold windows.
	 */
	public void unfocusAll() 
	{
		for ( int  i = 0; i < mEditItems.length; i++ )
		{
			if ( mEditItems[ i ] != null )
			{
				mEditItems[ i ].focus( false );
				mEditItems[ i ].enableAndVisible( false );
			}
		}
	}

	/**
	 * For each type, writes the selected kit id and pattern into the custom cloth. It compares the
	 * cloth with lastCloth and then copies it into lastCloth, so a change triggers one rebuild
	 * only. lastCloth starts as fresh Cloth objects, so the first call rebuilds whenever the
	 * clothes differ from those.
	 */
	void updateModel()
	{
		Closet closet = Closet.getClosetByStyleId( mStyleId );

		boolean needUpdate = false;
		
		// apply the selected kit and pattern to each custom cloth and detect changes
		for ( int clothType = 1; clothType < 4; clothType++ )
		{
			Cloth a = lastCloth[ clothType ];
			Cloth b = Closet.getCustomCloth( mStyleId, clothType );
			
			int kitIndex = getKitIndex( clothType );
			
			if ( kitIndex >= 0 ) 
			{
				// An unselected kit leaves kitId unchanged.
				b.kitId = closet.closetItems[ clothType ].items[ kitIndex ];
			}

			byte patternIndex = getPatternIndex( clothType );
			
			// Both no kit selected (-1) and no pattern selected store 0.
			if ( patternIndex < 0 ) 
			{
				b.patternId = 0; // 0 means no pattern
			}
			else
			{
				b.patternId = (byte)patternIndex;
			}

			if ( isDifferent( a ,b ) )
			{
				needUpdate = true;
			}
			
			a.patternId = b.patternId;
			a.baseColor = b.baseColor;
			a.patternColor = b.patternColor;
			a.accentColor = b.accentColor;
			a.kitId = b.kitId;
		}

		// lastCloth has already been updated above, so changes made before the model exists never
		// trigger a rebuild.
		if ( gModel == null )
		{
			return;
		}
		
		if ( needUpdate )
		{
			System.out.println( "needUpdate" );
			gModel.removeAllChild();
			// Rebuilds the preview from the three clothes' item ids with the fixed body and hair,
			// then rebuilds the attributes panel, since owned attributes depend on the clothes.
			gModel.addChild( LevelRunway.makeModelWithClothes( new int[]{ Closet.getCustomCloth( mStyleId, 1 ).itemId,Closet.getCustomCloth( mStyleId, 2 ).itemId ,Closet.getCustomCloth( mStyleId, 3 ).itemId }, bodyId, hairId, this ) );
				
			if ( gAttributes != null )
			{
				gAttributes.removeAllChild();
				gAttributes.addChild( makeAttributesWindow() );
			}
		}
	}

}
