/*
 * Runs a style editor screen where the player picks a garment kit, a pattern and three colours for
 * each of the clothing types 1 to 3 of a custom style, with a live preview model. loadNext is
 * called repeatedly to load colours, clothes, closet and styles one stage at a time, and its last
 * stage calls createStyle to build hidden windows in mEditItems plus the menu, model-area and
 * window-switch buttons. onMessage receives button clicks, shows one window at a time and writes
 * colour picks straight into the Closet's custom Cloth objects. onUpdate calls updateModel each
 * frame, which copies the current kit and pattern selections into those Cloths and rebuilds the
 * preview and attribute list only when something changed against the lastCloth snapshot.
 */
package c2ma.android.jojofashion3.wsvga.ads;

public class Editor implements GameDefs, UiListener , Jojo3Defs{

	/**
	 * Masks the low 16 bits of a button's "color" value to recover the colour id; the flag bits 20
	 * to 22 sit above it, so colour ids must fit in 16 bits.
	 */
	public static final int COLOR_AND = 65535;
	/**
	 * Flags OR-ed into a colour id by makeColorsWindow to record which part of the cloth a colour
	 * button sets; onMessage tests accent, then base, then pattern.
	 */
	public static final int COLOR_ACCENT = 1<<20;
	public static final int COLOR_BASE = 1<<21;
	public static final int COLOR_PATTERN = 1<<22;

	
	
	/**
	 * Built in loading stage 3; supplies style names and each style's attribute list.
	 */
	LevelRunway mLevel;
	/**
	 * Parent of the preview model; updateModel clears and refills it whenever a cloth changes.
	 */
	GameObject gModel;
	GameObject editor;
	/**
	 * Holds the attributes window, which is replaced together with the model.
	 */
	GameObject gAttributes;
	/**
	 * Per-type snapshot of the cloth state the preview was last built from; only indices 1 to 3
	 * are used, matching the clothing types.
	 */
	Cloth lastCloth[] = new Cloth[ 4 ];
	
	/**
	 * Copies of the custom cloths taken in createStyle; doAction(6) copies them back to discard
	 * edits.
	 */
	Cloth saveCloth[] = new Cloth[ 4 ];

	
	/**
	 * Windows that onMessage shows one at a time: 0-2 garment pickers, 3-11 colour pickers grouped
	 * as accent, base, pattern for types 1, 2, 3, and from 12 the pattern pickers, one per kit.
	 */
	GameObject mEditItems[];
	/**
	 * For each type, the mEditItems index of its first pattern window; adding a kit's closet index
	 * gives that kit's window.
	 */
	int windowIndex[] = new int[ 4 ];
	
	/**
	 * Clothing type chosen by tapping the model; while it is -1 the colour and pattern buttons
	 * open nothing.
	 */
	int selectedType = -1;
	int selectedItem = -1;
	
	int mStyleId = -1;
	
	
	// size of button
	int COLOR_WIDTH = 62;
	/**
	 * Overwritten by makeColorsWindow from the cloth window size, so these starting values only
	 * last until the colour windows are built.
	 */
	int COLOR_HEIGHT = 62;
	int COLOR_WIDTH_MARGIN = COLOR_WIDTH;
	int COLOR_HEIGHT_MARGIN = COLOR_HEIGHT;

	int CLOTH_WINDOW_X = 20;
	int CLOTH_WINDOW_Y = 60;
	
	int  CLOTH_WINDOW_WIDTH  = 342;
	int  CLOTH_WINDOW_HEIGHT = 356;

	/**
	 * Horizontal centre of the cloth window, used for every window title.
	 */
	int CLOTH_WINDOW_LABEL_X = CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH/2; 
	int CLOTH_WINDOW_LABEL_Y = 47; 
	
	GameState gs;
	
	/**
	 * Stage counter for loadNext, 0 to 5.
	 */
	int loading;
	
	/**
	 * Style id handed to createStyle when loading reaches stage 4.
	 */
	int mStyleToEdit;
	short hairId;
	short bodyId;
	
	/**
	 * Hair and body are drawn at random once here, so the preview keeps the same ones across every
	 * rebuild.
	 */
	public Editor( GameState gs, int styleId)
	{
		super();
		this.gs = gs;
		loading = 0;
		mStyleToEdit = styleId;
		hairId = LevelRunway.getRandomHair();
		bodyId= LevelRunway.getRandomBody();
	}
	
	void addWindowLabel( GameObject window, String str )
	{
		GameObject lable =  Helper.makeLabel( str, (byte)0, 0,  0, 1 );
		lable.setLocalXY( CLOTH_WINDOW_LABEL_X ,CLOTH_WINDOW_LABEL_Y );
		window.addChild( lable );
	}
	
	public void createStyle( int styleId )
	{
		// Set before any window is built, since makeClothesWindow, makePatternWindow and the
		// attribute window read the custom cloths through mStyleId.
		mStyleId = styleId;
		
		for ( int i = 1; i < 4 ; i ++ )
		{
			lastCloth[i] = new Cloth();
			saveCloth[i] = Closet.getCustomCloth( mStyleId, i).createCopy( null );
		}
		
		// The editor root and its tiled background are created only once; a later call reuses
		// them.
		if ( editor == null )
		{
			editor = new GameObject();		
			editor.focus( true );
			Helper.addTiledSprite( editor, (short)7 ,GameCanvas.WIDTH, GameCanvas.HEIGHT);
			gs.getRoot().addChild( editor );
		}
				
		GameObject windows = new GameObject();				
		windows.addProperty( new GameSprite((short)51, 0, 20));
		windows.addProperty( new GameSprite((short)52, 0, 20));
		windows.focus( true );
		 		
		System.out.println( "aaa2" );
		
		GameObject clip = new GameObject();
		clip.addProperty( new GameClip().setClip( CLOTH_WINDOW_X, 0, CLOTH_WINDOW_WIDTH, CLOTH_WINDOW_HEIGHT + CLOTH_WINDOW_Y ).setLocal( true ));
		windows.addChild( clip );
		
		
		Closet closet;
		// 3 clothes windows, 9 color windows, then the pattern windows
		mEditItems = new GameObject[ 27 ]; 
		mEditItems[0] = makeClothesWindow( styleId, 1 ); 
		mEditItems[1] = makeClothesWindow( styleId, 2 );
		mEditItems[2] = makeClothesWindow( styleId, 3 );
		
		mEditItems[3] = makeColorsWindow( styleId, 1,  COLOR_ACCENT );
		mEditItems[4] = makeColorsWindow( styleId, 1,  COLOR_BASE );
		mEditItems[5] = makeColorsWindow( styleId, 1,  COLOR_PATTERN );
		
		mEditItems[6] = makeColorsWindow( styleId, 2,  COLOR_ACCENT );
		mEditItems[7] = makeColorsWindow( styleId, 2,  COLOR_BASE );
		mEditItems[8] = makeColorsWindow( styleId, 2,  COLOR_PATTERN );

		mEditItems[9] = makeColorsWindow( styleId, 3,  COLOR_ACCENT );
		mEditItems[10] = makeColorsWindow( styleId, 3,  COLOR_BASE );
		mEditItems[11] = makeColorsWindow( styleId, 3,  COLOR_PATTERN );
		
		
		// With 27 slots, the three types together may have at most 15 kits in all.
		int initAt = 12;
		
		closet = Closet.getClosetByStyleId( mStyleId );
		
		System.out.println( "aaa3" );

		for ( int type = 1; type < 4; type++ )
		{
			// Recorded before the inner loop: if type 1 has 2 kits, its pattern windows are 12 and
			// 13 and windowIndex[2] becomes 14.
			windowIndex[ type ] = initAt;
			for ( int j = 0; j < closet.closetItems[ type ].items.length; j++ )
			{
				mEditItems[initAt] = makePatternWindow( closet.closetItems[ type ].items[ j ], type );
				initAt++;
			}		
		}
		
		
		System.out.println( "aaa3_1" );
		
		// Only filled slots are added; slots from initAt on stay null, which unfocusAll skips.
		for ( int i =0; i < initAt; i ++ )
		{
			windows.addChild( mEditItems[i]);
		}
		System.out.println( "aaa3_3" );

		
		GameObject clip1 = new GameObject();
		clip1.addProperty( new GameClip().setClip( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT ).setLocal( false ));
		System.out.println( "aaa3_4" );
		windows.addChild( clip1 );
		System.out.println( "aaa3_5" );
		
		GameObject buttons = new GameObject();
		System.out.println( "aaa4" );
		
		short sprites[] = 
			{
				53,
				54,
				54,
				
			};
		int pos[] = 
		{
				108, 462,
				108, 525,
				275, 462,
				275, 525,
		};
		
		// onMessage switches on these hash names: 56 opens accent colours, 54 base colours, 57
		// pattern colours and 55 the pattern window of the selected type.
		GameObject buttonList[] =
		{ 
				Helper.makeButton( GameState.getText( 575 ), (byte)54, pos[ 0 ], pos[ 1 ], sprites, ( UiListener)this, 3, (byte)0 ),
				Helper.makeButton( GameState.getText( 574 ), (byte)55, pos[ 2 ], pos[ 3 ], sprites, ( UiListener)this, 3, (byte)0 ),
				Helper.makeButton( GameState.getText( 576 ), (byte)56, pos[ 4 ], pos[ 5 ], sprites, ( UiListener)this, 3, (byte)0 ),
				Helper.makeButton( GameState.getText( 577 ), (byte)57, pos[ 6 ], pos[ 7 ], sprites, ( UiListener)this, 3, (byte)0 ),
				
		};
		System.out.println( "aaa5" );
		for ( int i =0; i <  buttonList.length ; i++ )
		{
			buttons.addChild( buttonList[ i ]);
			GameObject text = buttonList[i].getChildByHashName( (byte)5 );
			if ( text != null )
			{
				GameText gt = GameText.getGameText( text);
				// Labels are limited to seven eighths of the first button sprite's width and
				// scroll sideways when longer.
				gt.setWidth( GameResourceMgr.getWidth( sprites[ 0 ]) - GameResourceMgr.getWidth( sprites[ 0 ]) / 8 );
				gt.setScrollX( true );
				
			}
		}
		
		windows.addChild( buttons);
		
		GameObject modelRoot = new GameObject();
		gModel = new GameObject();
		modelRoot.addChild( gModel );
		System.out.println( "aaa6" );
		
		gAttributes = new GameObject();
		
		editor.addChild( gAttributes );
		
		// add model 
		int w = getModelWidth();
		int h = getModelHeight();
		// The model sits just right of the cloth window, at x 362, centred vertically.
		modelRoot.setLocalXY( CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH, GameCanvas.HEIGHT_2 - h/2);
		// make model buttons for the head, body and legs areas
		
		GameObject b0 = Helper.makeButton( "", (byte)59, 0, 0, null, (UiListener)this, 0, (byte)0); 
		// Three invisible hit areas split the model into bands: y 0 to 148 (hash 59, type 1), 148
		// to 308 (hash 60, type 2) and 308 to the model's height (hash 61, type 3).
		Helper.setButtonBBox( b0  , 0, 0, w, 148);
		modelRoot.addChild( b0 ) ;
		
		GameObject b1 = Helper.makeButton( "", (byte)60, 0, 0, null, (UiListener)this, 0, (byte)0); 
		Helper.setButtonBBox( b1 , 0, 148 , w, 160);
		modelRoot.addChild( b1 ) ;
		
		
		GameObject b2 = Helper.makeButton( "", (byte)61, 0, 0, null, (UiListener)this, 0, (byte)0); 
		Helper.setButtonBBox( b2 , 0, 308, w, Math.abs( h - 308 ) );
		modelRoot.addChild( b2 ) ;
	
		
		
		System.out.println( "aaa7" );
		
		int menuW = GameResourceMgr.getWidth( (short)49 );
		// The clamp keeps x + menuW + menuW/2 inside the screen: with menuW 100 on an 800-wide
		// screen, x may be at most 650.
		int x = GameCanvas.WIDTH -GameResourceMgr.getWidth( (short)8 ) + ( GameResourceMgr.getWidth( (short)8 ) - menuW )/ 2;
		int y = GameCanvas.HEIGHT - GameResourceMgr.getHeight( (short)49 )/ 2; 
		
		if ( x+ menuW + menuW/2 > GameCanvas.WIDTH )
		{
			x = GameCanvas.WIDTH -  menuW - menuW /2;
		}
		short btnSprites[] = {
				49,
				50,
				50,
		};
		System.out.println( "aaa8" );
		
		editor.addChild( windows );
		// Hash 33 leaves only when the closet reports status 4 for this style; hash 34 restores
		// the saved cloths and leaves.
		editor.addChild( Helper.makeButton( GameState.getText( 59 ), (byte)33, x ,y,
				btnSprites, (UiListener)this, 3, (byte)1 ));
		
		editor.addChild( Helper.makeButton( GameState.getText( 12 ), (byte)34, x + menuW ,y,
				btnSprites, (UiListener)this, 3, (byte)1 ));
	

		
		editor.addChild( modelRoot );
		
	}
	
	public void destroy() {
		
		// Saving comes before the shared colour, cloth and closet data are released.
		gs.saveRms();
		Color.destroy();
		Cloth.destroy();
		Closet.destroy();	
		
	}

	public void doAction(int actionId) {
		
		switch ( actionId ) {
		case 5:
						
			if ( Closet.getCustomClothStatus( mStyleId ) == 4 )
			{
				gs.gotoState( 23 );
			}
			break;			
		case 6:
			for ( int i = 1;i < 4; i ++ )
			{
				// Copies each snapshot back over the live custom cloth, undoing every change made
				// since createStyle.
				saveCloth[ i ].createCopy( Closet.getCustomCloth( mStyleId, i ));					
			}			
			gs.gotoState( 23 );
			break;
		default:
			
			break;
		}
		
	}
	
	/**
	 * Returns the closet-list index of the kit highlighted in that type's garment window, read
	 * from the "item" value makeClothesWindow stored; -1 for a type outside 1 to 3 or when nothing
	 * is selected.
	 */
	public int getKitIndex( int type )
	{
		MenuSelector btns = null;
		switch  ( type )
		{
		case 1:	 btns = MenuSelector.getMenuSelector( mEditItems[0].getChildTreeByHashName( (byte)62 ));break;
		case 2:   btns = MenuSelector.getMenuSelector( mEditItems[1].getChildTreeByHashName( (byte)62 ));break;
		case 3:   btns = MenuSelector.getMenuSelector( mEditItems[2].getChildTreeByHashName( (byte)62 ));break;
		default:
			return -1;
		}
		
		GameObject selected = btns.getCurrent();
		if ( selected != null )
		{
			int itemid = DataTable.getInteger( selected, "item", -1 );
			 
			return itemid;
		}			
		return -1;
	}

	/**
	 * Returns the mEditItems index of the selected kit's pattern window, e.g. windowIndex[2] 14
	 * plus kit index 1 gives 15; 0 for a type outside 1 to 3, which onMessage treats as no window
	 * since pattern windows start at 12, and -1 when no kit is selected.
	 */
	public int getPatternWindowId( int type )
	{
		int window = 0;
		switch( type )
		{
		case 1: window = windowIndex[ type ]; break;
		case 2: window = windowIndex[ type ]; break;
		case 3: window = windowIndex[ type ]; break;  
		default:
			return 0;
		}
			
		int patternIndex =  
		getKitIndex( type );
		if ( patternIndex >= 0 )
		{
			return window + patternIndex;
		}
		else
		{
			return -1;
		}
	}
	/**
	 * Returns the selected pattern's index within the kit, 0 when the pattern window has no
	 * current choice, and -1 when no kit is selected, narrowed to a byte.
	 */
	public byte getPatternIndex( int type )
	{
		int window = 0;
		
		window = getPatternWindowId( type );
		
		if ( window >= 0 )
		{
			GameObject patterns =  mEditItems[window   ].getChildTreeByHashName( (byte)63 ); 
			GameObject patternSelect = MenuSelector.getMenuSelector( patterns).getCurrent();
			
			if ( patternSelect != null )
			{
				return (byte)DataTable.getInteger( patternSelect, "item", -1 );
			}
			return 0;
		}
		return -1;
	}
	
	int getModelHeight()
	{
		int h =  GameResourceMgr.getHeight( (short)12 );
		return h;
	}

	int  getModelWidth()
	{
		int w =  GameResourceMgr.getWidth( (short)12 );
		return w;
	}

	/**
	 * Runs one stage per call, then collects garbage and advances; five calls do the work and the
	 * sixth returns true. Stage 4 builds the UI from the data loaded in stages 0 to 3.
	 */
	boolean loadNext()
	{

		switch ( loading )
		{
		case 0: Color.loadColors( "colors" );break;
   		case 1: Cloth.loadClothes();break; 
		case 2: Closet.loadCloset( "/closet");break;
		case 3:
				mLevel = new LevelRunway( gs, "" );
				mLevel.loadStyles( "styles.bin");
				break;
		case 4:	
				createStyle( mStyleToEdit );
				break;
		default:
				return true;
		}
		GameState.gc();
		loading++;
		return false;
		
	}

	/**
	 * Lists the style's attributes on the right-edge panel, green when any of the three custom
	 * cloths is ready and has that attribute. Labels go down from y 71 by one font height; once y
	 * reaches 450 it wraps back to 71 and currentLine counts up.
	 */
	GameObject makeAttributesWindow(  )
	{

		int windowW = GameResourceMgr.getWidth( (short)8 );
		int x = GameCanvas.WIDTH - windowW ;
		int w = windowW /2;
		int lines = 1;
		int currentLine = 0;
		int h = GameState.gFonts[ 1 ].getHeight();
		int _top = 60 + 11;
		Closet.getClosetByStyleId( mStyleId );
		
		GameObject window = new GameObject( (byte)64 );
		window.setLocalXY( x, 0 );
		window.addProperty(new GameSprite((short)8, 0, 20));
		window.addChild( Helper.makeLabel( mLevel.getStyleNameById( mStyleId ), (byte)0, GameResourceMgr.getWidth( (short)8 ) / 2, 35, 65, (byte)2 ));
		
		for ( int i = 0; i < mLevel.stylesAttributes[ mStyleId ].length ; i ++ )
		{
			boolean has = false;
			for ( int type = 1; type < 4; type++ )
			{				
				Cloth cloth = Closet.getCustomCloth( mStyleId, type );				
				has |= ( cloth.isCustomClothReady() && cloth.hasAttribute( mLevel.stylesAttributes[ mStyleId ][ i ]));				
			}
			GameObject attrib = Helper.makeLabel( 	LevelRunway.getStyleAttributeName(  mLevel.stylesAttributes[ mStyleId ][ i] ),(byte)0, 
							0, 0, lines, (byte)1 );
			
			GameText gt = GameText.getGameText( attrib );
			
			if ( has )
			{
				gt.setColor( 0xff00af00 );
			}
							
			attrib.setLocalXY( w + 25* currentLine, _top );
			_top += h;					
			// only the first column is shown
			if ( currentLine < 1 )
			{
										
				window.addChild( attrib );
			}
			
			if ( _top  >= 450 )
			{
				_top = 60 + 11;
				lines = 4;
				currentLine ++;
			}
			
	
		}
			
		return window;
		
	}	
	

	
	/**
	 * Builds a hidden garment picker for one type: one child per closet kit, drawn from the kit's
	 * four sprite layers and spaced half the window width (171) apart. The kit the custom cloth
	 * already uses becomes the selector's current choice.
	 */
	GameObject makeClothesWindow(  int styleId, int type  )
	{
		Closet closet;
		closet = Closet.getClosetByStyleId( styleId );
		
		GameObject windows = new GameObject();
		windows.focus( false );
		windows.enableAndVisible( false );
		
		GameObject buttons = new GameObject( (byte)62 );
		
		buttons.setLocalXY(  CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH/2 - getModelWidth()/2, CLOTH_WINDOW_Y + CLOTH_WINDOW_HEIGHT/4);
		
		buttons.focus( true );
		buttons.enableAndVisible( true );
		MenuSelector selector = new MenuSelector( (byte)1 ,GameCanvas.WIDTH, GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH/2 );
		buttons.addProperty( selector );
		
		Cloth c = Closet.getCustomCloth( mStyleId, type );
		
		System.out.println( "type= " + type  + " items = " + closet.closetItems[ type] + "closet.closetItems[ type ].items=" + closet.closetItems[ type ].items ) ;
		
		for ( int i = 0; i < closet.closetItems[ type ].items.length; i ++ )
		{			
			GameObject b =  new GameObject();
			b.setLocalX(  CLOTH_WINDOW_WIDTH * i/ 2 );
			
			short item = closet.closetItems[ type ].items[ i ];
			Kit kit = Cloth.getKitById( item );
			// Moves each kit up by 51, 119 or 247 pixels for types 1, 2 and 3; makePatternWindow
			// uses the same offsets.
			switch( type )
			{
			case 1:
				 b.setLocalY( -51);
				 break;
			case 2:
				 b.setLocalY( -119);
				
				break;
			case 3:
				b.setLocalY( -247);	
			default:
					
			}
			 
			// Stores the position in the closet list, not the kit id; updateModel turns it back
			// into a kit id through closetItems.
			DataTable.setInteger( b, "item", i );
			
			{
				b.addProperty( new GameSprite( kit.baseSpriteId, 0, 20 )) ;				
				b.addProperty( new GameSprite( kit.shadingSpriteId, 0, 20 )) ;				
				b.addProperty( new GameSprite( kit.accentsBaseSpriteId, 0, 20 )) ;				
				b.addProperty( new GameSprite( kit.accentsShadingSpriteId, 0, 20 )) ;
			}
			
			buttons.addChild( b );
			
			if ( c.kitId == item )
			{
				selector.setCurrent( b );
			}
		}
		windows.addChild( buttons );
		
		String label= "";
		switch( type )
		{
		case 1: label = GameState.getText( 571 );break;
		case 2: label = GameState.getText( 572 ); break;
		case 3: label = GameState.getText( 573 );break;
		}
				
		addWindowLabel( windows,  label );
		
		buttons.onUpdate( gs );
		return windows;
		
	}
	
	/**
	 * Builds a hidden grid of colour buttons for one type and one part, taking colours from the
	 * closet's accents, patterns or base list as the location flag selects.
	 */
	GameObject makeColorsWindow(  int styleId, int type, int location  )
	{
	
		Closet closet;
		closet = Closet.getClosetByStyleId( styleId );
		
		GameObject windows = new GameObject();
		windows.focus( false );
		windows.enableAndVisible( false );
		
		GameObject buttons = new GameObject();
		buttons.focus( true );
		buttons.enableAndVisible( true );	
		
		// With the 342 by 356 window: margin 342/20 = 17, height (356-85)/4 = 67, width (342-68)/3
		// = 91, and the selector step 91+17 = 108.
		COLOR_WIDTH_MARGIN = CLOTH_WINDOW_WIDTH / 20 ; 
		COLOR_HEIGHT_MARGIN = COLOR_WIDTH_MARGIN;
		
		COLOR_HEIGHT = ( CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT_MARGIN* 5 )/ 4 ;
		COLOR_WIDTH = ( CLOTH_WINDOW_WIDTH - COLOR_WIDTH_MARGIN* 4 )/ 3;
		
		buttons.setLocalXY(  CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH/2 - COLOR_WIDTH/2, CLOTH_WINDOW_Y );
		MenuSelector curSelector = new MenuSelector( (byte)3, CLOTH_WINDOW_WIDTH, CLOTH_WINDOW_HEIGHT, COLOR_WIDTH + COLOR_WIDTH_MARGIN );
		curSelector.mDontHighlight = true;
		buttons.addProperty( curSelector );
		
		
		int x = COLOR_WIDTH_MARGIN;
		int y = COLOR_HEIGHT_MARGIN ;
						
		short colors[] = closet.closetItems[ type ].accents;
		 
		switch( location )
		{
		case COLOR_ACCENT:	colors= closet.closetItems[ type ].accents;break;
		case COLOR_PATTERN:	colors= closet.closetItems[ type ].patterns;break;
		case COLOR_BASE:	colors= closet.closetItems[ type ].base;break;
		}
		
		GameObject row = new GameObject();
		
		for ( int i = 0; i <  colors.length  ; i++ )
		{
			
			GameObject b = Helper.makeButton( "", (byte)58
					, x, y, null,
					(UiListener)this, 0, (byte)0 );
		
			Helper.setButtonBBox( b, 0, 0, COLOR_WIDTH, COLOR_HEIGHT );
			
			// Packs the part flag with the colour id, e.g. base colour 5 gives (1<<21)|5 =
			// 2097157; onMessage reads the flag and masks back 5.
			DataTable.setInteger( b,  "color", location |  colors[ i ] );
			DataTable.setInteger( b,  "type", type );
			
			// Every button gets local x 8, half the margin, replacing the x passed to makeButton.
			b.setLocalX( COLOR_WIDTH_MARGIN/2 );
			b.setLocalY( y );
			
			
			
			
			// y runs 17, 101, 185, 269 in steps of 84; after the fourth button y is 353, past the
			// limit 289, so each group holds four buttons.
			y += COLOR_HEIGHT + COLOR_HEIGHT_MARGIN;			
			row.addChild( b );
			
			// start a new column when this one is full
			if ( y >= CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT )
			{
				y = COLOR_HEIGHT_MARGIN;
				buttons.addChild( row );
				
				row = new GameObject();
				
			}
			
			Color color = Color.getColorById(  colors[ i ] );
			b.addProperty( new GameShape( 0, 0 ).setRoundRect( COLOR_WIDTH, COLOR_HEIGHT, color.color ));
		}						

		// Adds the last, partly filled group; an empty group is left out.
		if ( row.getChildNum() > 0 )
		{
		{
			buttons.addChild( row );				
		}
		}
		windows.addChild( buttons);
		
		String label= "";
		switch( type )
		{
		case 1: label = GameState.getText( 571 );break;
		case 2: label = GameState.getText( 572 ); break;
		case 3: label = GameState.getText( 573 );break;
		}
				
		addWindowLabel( windows,  label );
		windows.onUpdate( gs );
		
		return windows;
		
	}
	
	
	/**
	 * Builds a hidden picker with one child per pattern of the given kit, storing each index as
	 * "item"; the pattern the type's custom cloth uses becomes current. Its group is named 63,
	 * which getPatternIndex searches for.
	 */
	GameObject makePatternWindow( int kitId, int type  )
	{
	
		GameObject windows = new GameObject();
		windows.focus( false );
		windows.enableAndVisible( false );
		
		GameObject buttons = new GameObject( (byte)63 );
		buttons.setLocalXY(  CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH/2 - getModelWidth()/2, CLOTH_WINDOW_Y + CLOTH_WINDOW_HEIGHT/4);
		
		buttons.focus( true );
		buttons.enableAndVisible( true );
		MenuSelector selector = new MenuSelector( (byte)1 ,GameCanvas.WIDTH, GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH/2 );
		buttons.addProperty( selector );
		
		Kit kit = Cloth.getKitById( kitId );
		if ( kit == null )
		{
			System.out.println( "pattern window no kit: " + kitId + ", type= " + type );
		}
		Cloth c = Closet.getCustomCloth( mStyleId, type );
		
		
		if( c == null )
		{
			System.out.println( "pattern window no cloth: " + mStyleId + ", type= " + type + ",kit=" + kitId );
		}
		if ( kit.patterns == null )
		{
			System.out.println( "pattern window no k.patterns: " + mStyleId + ", type= " + type + ",kit=" + kitId );
		}
		for ( int i = 0; i < kit.patterns.length; i ++ )
		{			
			GameObject b =   new GameObject();
			DataTable.setInteger( b, "item", i );
			b.setLocalX(  CLOTH_WINDOW_WIDTH * i/2 );
			
			switch( type )
			{
			case 1:
				 b.setLocalY( -51);
				 break;
			case 2:
				 b.setLocalY( -119);				
				 break;
			case 3:
				 b.setLocalY( -247);	
				 break;
			default:
					
			}
			b.addProperty( new GameSprite( kit.patterns[ i ].spriteId, 0, 20 )) ;
			buttons.addChild( b );
			if ( i ==  c.patternId )
			{
				selector.setCurrent( b );
			}
		}
		windows.addChild( buttons );
			
		String label = GameState.getText( 574 );
		
				
		addWindowLabel( windows,  label );
		
		buttons.onUpdate( gs );
		
		return windows;
		
	}	
	
	public void onBegin() {
		
	}

	/**
	 * Handles only message 5; the sender's hash name decides the action. When id ends at a window
	 * index, every window is hidden and that one shown; -1 keeps the current window.
	 */
	@Override
	public void onMessage(GameObject sender, int msg) {
		
		
		int id = 3;
		System.out.println( "sender= " + (int)sender.mHashName + ",msg= " + msg);
		switch(	msg  )
		{
		case 5:

			if ( sender.mHashName == 33 )
			{
				doAction( 5 );
				id = -1;
			} 
			else if ( sender.mHashName == 34 )
			{
				doAction( 6 );
				id = -1;
			}			
			else if ( sender.mHashName == 59 )
			{
				// Tapping a model band remembers the type for the colour and pattern buttons and
				// opens that type's garment window.
				id = 0;
				selectedType = 1;
			}			
			else if ( sender.mHashName == 60 )
			{
				selectedType = 2;
				id = 1;
			} 
			else if ( sender.mHashName == 61 )
			{
				selectedType = 3;
				id = 2;
			} 
			else if (sender.mHashName == 56  )
			{
				
				// Accent windows sit at 3 + 3*(type-1): 3, 6, 9; the base and pattern branches
				// below follow one and two slots later.
				switch( selectedType )
				{
				case 1:	id = 3; break;
				case 2:  id = 6; break;
				case 3:  id = 9; break;
				default:
					id = -1;
				}				
			}
			else if ( sender.mHashName == 54 )
			{					
				switch( selectedType )
				{
				case 1:	id = 4; break;
				case 2:  id =  7; break;
				case 3:  id = 10; break;
				default:
					id = -1;
				}							
			} 
			else if ( sender.mHashName == 57 )
			{					
				switch( selectedType )
				{
				case 1:	id = 5; break;
				case 2:  id = 8; break;
				case 3:  id = 11; break;
				default:
					id = -1;
				}							
			} 
			else if ( sender.mHashName == 55 )
			{					
				id = getPatternWindowId( selectedType );								
				// 0 comes back for an unset type and -1 when no kit is selected; both leave the
				// current window shown.
				if ( id == 0 )
				{
					id = -1;
				}
			}
			else if ( sender.mHashName == 58 )
			{
				// Decodes the packed value and writes the colour straight into the live custom
				// cloth; the next updateModel sees it differ from lastCloth and rebuilds.
				int colorId = DataTable.getInteger( sender, "color", -1 );				
				int type = DataTable.getInteger( sender, "type", -1 );	
				Cloth cloth = Closet.getCustomCloth( mStyleId, type );
				
				if ( ( colorId & COLOR_ACCENT ) != 0 )
				{
					cloth.accentColor = (short)( colorId & COLOR_AND );
				}
				else if ( ( colorId & COLOR_BASE ) != 0 )
				{
					cloth.baseColor = (short)( colorId & COLOR_AND );
				}
				else if ( ( colorId & COLOR_PATTERN ) != 0 )
				{
					cloth.patternColor = (short)( colorId & COLOR_AND );
				}
				
				Color.getColorById( (short)( colorId & COLOR_AND ) );
				id = -1;						
			}
			else
			{
				id = -1;
			}
			
			if ( id != -1 )
			{	
				unfocusAll();
				mEditItems[ id ].focus( true );
				mEditItems[ id ].enableAndVisible( true );
			}
			
			break;
			
		}			
	}
	
	public void onUpdate() {
		
		updateModel();
		
	}

	
	/**
	 * Hides and unfocuses every window slot, skipping null ones.
	 */
	public void unfocusAll()
	{
		for ( int i = 0; i < mEditItems.length; i ++ )
		{
			if ( mEditItems[ i ] != null )
			{
			mEditItems[ i ].focus( false );
			mEditItems[ i ].enableAndVisible( false );
			}
		}		
		
	}
	
	 
	
	 
	
	/**
	 * True when kit, pattern or any of the three colours differ; other Cloth fields are not
	 * compared.
	 */
	boolean isDifferent( Cloth cloth , Cloth other )
    {
    	return 
    	cloth.patternId != other.patternId ||
    	cloth.baseColor != other.baseColor ||
    	cloth.patternColor != other.patternColor  ||
    	cloth.accentColor != other.accentColor || 
    	cloth.kitId != other.kitId;    	
    }

    /**
     * Runs every frame from onUpdate: copies each type's selected kit and pattern into its custom
     * cloth, compares with lastCloth and then copies the fields over, so one change triggers one
     * rebuild. The model is built from each cloth's itemId with the constructor's body and hair.
     */
    void updateModel()
	{   
		
		Closet closet = Closet.getClosetByStyleId( mStyleId );

		boolean needUpdate = false;
		
		for ( int i = 1; i < 4; i ++ )
		{
			Cloth last = lastCloth[ i ];
			Cloth c = Closet.getCustomCloth( mStyleId, i );
			
			int itemid = 0;
							
			itemid = getKitIndex( i );
			if ( itemid >= 0  )
			{
				// Converts the selector index back into a kit id from the closet list.
				c.kitId = closet.closetItems[ i ].items[ itemid ];
			}
			    		    		 
	    	byte pattern = (byte)getPatternIndex( i );				
	    	// No kit selected gives -1, stored as pattern 0.
	    	if ( pattern < 0 )
	    	{
	    		c.patternId = 0;
	    	}
			else
			{
				c.patternId =  (byte)pattern;
			}
	    	
	    	if ( isDifferent( last, c  ))
	    	{    		
	    		needUpdate = true;
	    	}
	    	
	    	
	    	last.patternId = c.patternId;
	    	last.baseColor =c.baseColor;
	    	last.patternColor = c.patternColor ;
	    	last.accentColor =  c.accentColor ;
	    	last.kitId = c.kitId;
		}
		
		if ( gModel != null && needUpdate )
		{
			System.out.println( "needUpdate" );
			gModel.removeAllChild();
			
			int items[] = new int[3];
			items[0] = Closet.getCustomCloth( mStyleId, 1 ).itemId;
			items[1] = Closet.getCustomCloth( mStyleId, 2 ).itemId;
			items[2] = Closet.getCustomCloth( mStyleId, 3 ).itemId;
			
			gModel.addChild( LevelRunway.makeModelWithClothes( items, bodyId, hairId, this ));
			
			if ( gAttributes != null )
			{
			gAttributes.removeAllChild();
			gAttributes.addChild( makeAttributesWindow() );
			}
		}

		
	}

}
