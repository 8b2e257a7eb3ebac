/*
 * Drives an outfit editor screen. Each loadNext call performs one of five loading steps, and the
 * last step, createStyle, fills mEditItems with clothes, color and pattern windows, action buttons
 * and touch strips over a model. Tapping a strip picks a clothing type 1 to 3, and onMessage shows
 * one window at a time by its index in mEditItems. Each onUpdate copies the selectors' current kit
 * and pattern into the closet's custom cloths, and it rebuilds the model and attribute panel only
 * when something changed since the previous call. doAction finishes, or cancels by restoring the
 * cloths saved in createStyle.
 */
package c2ma.android.jojofashion3.qvga.ads;

public class Editor
implements GameDefs, UiListener , Jojo3Defs
{	
	/**
	 * Stores the state and the style to load. loading starts at 0, so the first loadNext call
	 * loads colors. Hair and body are picked once here and reused on every model rebuild.
	 */
	public Editor( GameState gs , int styleToEdid )
	{
		this.gs = gs;
		loading = 0;
		mStyleToEdit = styleToEdid;
		hairId = LevelRunway.getRandomHair();
		bodyId = LevelRunway.getRandomBody();
	}	
	
	public void onBegin()
	{
	}
	
	/**
	 * Must only run after createStyle, because updateModel reaches mEditItems through getKitIndex.
	 */
	public void onUpdate()
	{
		updateModel();
	}
	
	/**
	 * Maps type 1, 2 or 3 to clothes window mEditItems[type - 1] and finds its selector holder
	 * (hash 62, made in makeClothesWindow). It returns the current entry's "item" number, which is
	 * that entry's index in the closet's item list for the type. It returns -1 for any other type,
	 * or when no entry is current.
	 */
	public int getKitIndex( int type )
	{
		MenuSelector ms;
		
		switch ( type )
		{
			case 1:
				
				ms = MenuSelector.getMenuSelector( mEditItems[ 0 ].getChildTreeByHashName( (byte)62 ) );
				
				break;
				
			case 2:	
				
				ms = MenuSelector.getMenuSelector( mEditItems[ 1 ].getChildTreeByHashName( (byte)62 ) );
				
				break;
				
			case 3:
				
				ms = MenuSelector.getMenuSelector( mEditItems[ 2 ].getChildTreeByHashName( (byte)62 ) );
				
				break;
				
			default:
				
				return -1;
		}
		
		GameObject current;
		
		current = ms.getCurrent();
		
		if ( current != null )
		{
			return DataTable.getInteger( current , "item" , -1 );
		}		
		
		return -1;
	}
	
	/**
	 * Reads the selector (holder hash 63) in the pattern window of the type's current kit. Returns
	 * -1 when getPatternWindowId gives no window, 0 when the selector has no current entry, and
	 * otherwise the entry's pattern index narrowed to a byte.
	 */
	public byte getPatternIndex( int type )
	{
		byte selected = -1;
		
		int wId = getPatternWindowId( type );
		
		if ( wId >= 0 )
		{
			MenuSelector ms;
			
			ms = MenuSelector.getMenuSelector( mEditItems[ wId ].getChildTreeByHashName( (byte)63 ) );
			
			GameObject current = ms.getCurrent();
			
			if ( current != null )
			{
				selected = (byte) DataTable.getInteger( current , "item" , -1 );
			}
			else
			{
				selected = 0;
			}
		}
		
		return selected;
	}
	
	/**
	 * Only message 5 is handled. The sender's hash name selects either an action or a window index
	 * into mEditItems. -1 means show nothing; any other index hides every window and then shows
	 * and focuses that one.
	 */
	public void onMessage( GameObject obj , int msg )
	{
		int showWindow;
			
		System.out.println( "sender= " + (int) obj.mHashName + ",msg= " + msg );		
		
		// 3 is the type-1 accent window. It survives only when button 56 arrives with selectedType
		// 1; every other path overwrites it.
		showWindow = 3;

		switch ( msg )
		{
			case 5:
				
				// Finish and cancel buttons, made at the end of createStyle.
				if( obj.mHashName == 33 )
				{
					doAction ( 5 );
					
					showWindow = -1;
				}
				else if( obj.mHashName == 34 )
				{
					doAction ( 6 );
					
					showWindow = -1;
				}
				else if( obj.mHashName == 59 )
				{
					// Touch strips over the model: remember the type and open its clothes window,
					// mEditItems[type - 1].
					selectedType = 1;
					
					showWindow = 0;
				}
				else if( obj.mHashName == 60 )
				{
					selectedType = 2;
					
					showWindow = 1;
				}
				else if( obj.mHashName == 61 )
				{
					selectedType = 3;
					
					showWindow = 2;
				}
				else if ( obj.mHashName == 57 )	
				{
					// pattern color windows
					switch ( selectedType )
					{
						case 1:
							
							showWindow = 5;
							
							break;
							
						case 2:
													
							showWindow = 8;
							
							break;
							
						case 3:
						
							showWindow = 11;
							
							break;
							
						default:
							
							// Before any strip is tapped, selectedType is -1, so the color buttons
							// open nothing.
							showWindow = -1;
							
							break;
					}
				}
				else if ( obj.mHashName == 54 )
				{
					// base color windows
					switch ( selectedType )
					{
						case 1:
							
							showWindow = 4;
							
							break;
							
						case 2:
													
							showWindow = 7;
							
							break;
							
						case 3:
						
							showWindow = 10;
							
							break;
							
						default:
							
							showWindow = -1;
							
							break;
					}
				}
				else if ( obj.mHashName == 55 )
				{
					// getPatternWindowId returns 0 for a type outside 1 to 3, and index 0 would be
					// the type-1 clothes window, so 0 becomes -1 here. A -1 (no kit current)
					// passes through unchanged.
					showWindow = getPatternWindowId( selectedType );
					
					if ( showWindow == 0 )
					{
						showWindow = -1;
					}
				}
				else if ( obj.mHashName == 56 )
				{
					// accent color windows, the head one keeps the initial index
					switch ( selectedType )
					{
						case 1:
							
							break;
							
						case 2:
							
							showWindow = 6;
							
							break;
							
						case 3:
							
							showWindow = 9;
							
							break;
							
						default:
							
							showWindow = -1;
							
							break;
					}
				}
				else if ( obj.mHashName == 58 )	
				{
					int colorId;
					int type;
					Cloth c;
					
					// A swatch stores its layer flag ORed with the color id. For example, a base
					// swatch for id 7 holds 0x200007: the COLOR_BASE bit is set, and masking with
					// COLOR_AND gives 7. The accent bit is tested first.
					colorId = DataTable.getInteger( obj , "color" , -1 );
					type = DataTable.getInteger( obj , "type" , -1 );
					
					// type comes from the swatch, not from selectedType, so the color lands on the
					// cloth the window was built for.
					c = Closet.getCustomCloth( mStyleId ,  type );
					
					if ( ( colorId & COLOR_ACCENT ) != 0 )
					{
						c.accentColor = (short) ( colorId & COLOR_AND );
					}
					else if ( ( colorId & COLOR_BASE ) != 0 )	
					{
						c.baseColor = (short) ( colorId & COLOR_AND );
					}
					else if ( ( colorId & COLOR_PATTERN ) != 0 )
					{
						c.patternColor = (short) ( colorId & COLOR_AND );
					}
					
					Color.getColorById( (short) ( colorId  & COLOR_AND ) );
					
					// The swatch window stays open. The change reaches the model on the next
					// updateModel, where isDifferent sees the new color field.
					showWindow = -1;
				}
				else
				{
					showWindow = -1;
				}
				
				if ( showWindow != -1 )
				{
					unfocusAll();
					
					mEditItems[ showWindow ].focus( true );
					mEditItems[ showWindow ].enableAndVisible( true );
				}
				
				break;
		}
	}
	
	/**
	 * Indexed as laid out in createStyle: 0 to 2 are clothes windows, 3 to 11 color windows, then
	 * pattern windows.
	 */
	GameObject[] mEditItems;
	GameObject gModel;
	GameObject gAttributes;
	
	/**
	 * Index of each type's first pattern window in mEditItems, indexed by type 1 to 3; slot 0 is
	 * unused.
	 */
	int[] windowIndex = new int[ 4 ];
	
	/**
	 * Clothing type 1 to 3 chosen by tapping the model; -1 until the first tap.
	 */
	int selectedType = -1;
	
	int selectedItem = -1;
	
	/**
	 * Null slots are the unfilled tail of the 27-slot array and are skipped.
	 */
	public void unfocusAll()
	{
		for ( int i = 0 ; i < mEditItems.length ; ++i )
		{
			if ( mEditItems[ i ] != null )
			{
				mEditItems[ i ].focus( false );
				mEditItems[ i ].enableAndVisible( false );
			}
		}
	}
	
	/**
	 * With the current fields the label sits at x = 9 + 105 / 2 = 61, y = 18.
	 */
	void addWindowLabel( GameObject win , String label )
	{
		GameObject title;
		
		title = Helper.makeLabel( label , (byte)0 , 0 , 0 , 1 );
		
		title.setLocalXY( CLOTH_WINDOW_LABEL_X , CLOTH_WINDOW_LABEL_Y );
		win.addChild( title );
	}
	
	/**
	 * Pattern windows are laid out per type in closet order, so a kit's window is
	 * windowIndex[type] plus its kit index. Example: if type 1 has 4 kits (windows 12 to 15),
	 * windowIndex[2] is 16 and kit 1 of type 2 is window 17. Returns 0 for a type outside 1 to 3
	 * and -1 when no kit is current.
	 */
	public int getPatternWindowId( int type )
	{
		int windowId;
		
		switch ( type )
		{
			case 1:
				
				windowId = windowIndex[ type ];
				
				break;
				
			case 2:	
				
				windowId = windowIndex[ type ];
				
				break;
				
			case 3:
				
				windowId = windowIndex[ type ];
				
				break;
				
			default:
				
				return 0;
		}
		
		int kitId = getKitIndex( type );
		
		if ( kitId >= 0 )
		{		
			windowId += kitId;
			
			return windowId;
		}
		
		return -1;
	}
	
	GameObject editor;
	
	/**
	 * Builds the screen for the given style; only the editor root is reused across calls. For
	 * types 1 to 3 it saves a copy of each custom cloth for cancel and starts lastCloth as fresh
	 * Cloth objects, which the first updateModel compares against.
	 */
	public void createStyle( int style )
	{
		mStyleId = style;
		
		for ( int i = 1 ; i < 4 ; ++i )
		{
			lastCloth[ i ] = new Cloth();			
			
			saveCloth[ i ] = Closet.getCustomCloth( mStyleId , i ).createCopy( null );
		}
		
		// The background root is made once and hung under the game state's root.
		if ( editor == null )
		{
			editor = new GameObject();
			editor.focus(true);
			Helper.addTiledSprite( editor , (short)7 , GameCanvas.WIDTH , GameCanvas.HEIGHT );
			gs.getRoot().addChild( editor );
		}
		
		GameObject gRoot;
		
		gRoot = new GameObject();
		gRoot.addProperty(new GameSprite((short)50, 0, 20));
		gRoot.addProperty(new GameSprite((short)51, 0, 20));
		gRoot.focus(true);
		
		System.out.println( "aaa2" );
		GameObject gHolder;
		
		gHolder = new GameObject();
		
		// Clip over the cloth window column: x from 9, 105 wide, from the top down to 25 + 100 =
		// 125.
		gHolder.addProperty( new GameClip().setClip( CLOTH_WINDOW_X , 0 , CLOTH_WINDOW_WIDTH , CLOTH_WINDOW_HEIGHT + CLOTH_WINDOW_Y ).setLocal( true ) );
		
		gRoot.addChild( gHolder );

		// 12 fixed windows plus one pattern window per kit, so the three closet item lists may
		// hold at most 15 kits in total.
		mEditItems = new GameObject[ 27 ];
		
		mEditItems[ 0 ] = makeClothesWindow( mStyleId ,  1 );
		
		mEditItems[ 1 ] = makeClothesWindow( mStyleId ,  2 );
		
		mEditItems[ 2 ] = makeClothesWindow( mStyleId ,  3 );
		
		// Color windows run type by type in accent, base, pattern order: type t has accent at 3t,
		// base at 3t + 1 and pattern at 3t + 2, the indices onMessage uses.
		mEditItems[ 3 ] = makeColorsWindow( mStyleId ,  1 , COLOR_ACCENT );
		
		mEditItems[ 4 ] = makeColorsWindow( mStyleId ,  1 , COLOR_BASE );
		
		mEditItems[ 5 ] = makeColorsWindow( mStyleId ,  1 , COLOR_PATTERN );
		
		mEditItems[ 6 ] = makeColorsWindow( mStyleId ,  2 , COLOR_ACCENT );
		
		mEditItems[ 7 ] = makeColorsWindow( mStyleId ,  2 , COLOR_BASE );
		
		mEditItems[ 8 ] = makeColorsWindow( mStyleId ,  2 , COLOR_PATTERN );
		
		mEditItems[ 9 ] = makeColorsWindow( mStyleId ,  3 , COLOR_ACCENT );
		
		mEditItems[ 10 ] = makeColorsWindow( mStyleId ,  3 , COLOR_BASE );
		
		mEditItems[ 11 ] = makeColorsWindow( mStyleId ,  3 , COLOR_PATTERN );
		
		int index = 12;
				
		Closet closet;
		
		closet = Closet.getClosetByStyleId( mStyleId );
		
		System.out.println( "aaa3" );
		
		// one pattern window per kit, starting at windowIndex[ type ]
		for ( int i = 1 ; i < 4 ; ++i )
		{
			// index keeps counting across types, so each type's block of pattern windows follows
			// the previous type's block.
			windowIndex[ i ] = index;
			
			for ( int j = 0 ; j < closet.closetItems[ i ].items.length ; ++j , ++index )
			{
				mEditItems[ index ] = makePatternWindow( closet.closetItems[ i ].items[ j ] , i );
			}
	
		}
		
		System.out.println( "aaa3_1" );
		
		// index now equals the number of windows built; only those slots are added.
		for ( int i = 0 ; i < index ; ++i )
		{
			gRoot.addChild( mEditItems[ i ] );
		}
		
		System.out.println( "aaa3_3" );
		
		GameObject gClip;
		
		gClip = new GameObject();
		
		gClip.addProperty( new GameClip().setClip( 0 , 0 , GameCanvas.WIDTH , GameCanvas.HEIGHT ) .setLocal( false ) );
		
		System.out.println( "aaa3_4" );
		
		gRoot.addChild( gClip );
		
		System.out.println( "aaa3_5" );
		
		GameObject gButtons;
		
		gButtons = new GameObject();
		
		System.out.println( "aaa4" );
		
		short 	sprButton[] 		= { 52, 
									   53, 
									   53 	
		                     		};
		
		// x, y pairs: the four buttons share x 63 and sit 25 pixels apart, starting at y 135.
		int[] typePos = { 63 , 135 , 63 , 160 ,
				63 , 185 , 63 , 210 };
		
		GameObject buttons[] = new GameObject[ 4 ];
		
		// Hash names 54 to 57 drive onMessage's base, pattern, accent and pattern-color cases.
		buttons[ 0 ] = Helper.makeButton( gs.getText( 575 ) , (byte)54 , 
				typePos[ 0 ] , typePos[ 1 ] , sprButton , this , 3 , (byte)0 );

		buttons[ 1 ] = Helper.makeButton( gs.getText( 574 ) , (byte)55 ,
				typePos[ 2 ] , typePos[ 3 ] , sprButton , this , 3 , (byte)0 );

		buttons[ 2 ] = Helper.makeButton( gs.getText( 576 ) , (byte)56 ,
				typePos[ 4 ] , typePos[ 5 ]  , sprButton , this , 3 , (byte)0 );

		buttons[ 3 ] = Helper.makeButton( gs.getText( 577 ) , (byte)57 , 
				typePos[ 6 ] , typePos[ 7 ] , sprButton , this , 3 , (byte)0 );
		
		System.out.println( "aaa5" );
		
		for ( int i = 0 ; i < buttons.length ; ++i )
		{
			gButtons.addChild( buttons[ i ] );
			
			GameObject child = buttons[ i ].getChildByHashName( (byte)5);
			
			if( child != null)
			{
				GameText text = GameText.getGameText( child );
	
				// Label width is the button sprite width less an eighth, e.g. 80 - 10 = 70, with
				// horizontal scrolling for longer text.
				text.setWidth( GameResourceMgr.getWidth( sprButton[ 0 ] ) - GameResourceMgr.getWidth( sprButton[ 0 ] ) / 8 );
	
				text.setScrollX( true );
			}
		}
		
		gRoot.addChild( gButtons );
		
		GameObject gModelWindow;
		
		gModelWindow = new GameObject();
		
		gModel = new GameObject();
		
		gModelWindow.addChild( gModel );
		
		System.out.println( "aaa6" );
		
		gAttributes = new GameObject();
		
		// The attribute panel hangs directly under the editor root, outside gRoot; updateModel
		// fills it.
		editor.addChild( gAttributes );
		
		int modelHeight , modelWidth;
		
		modelWidth = getModelWidth();
		modelHeight = getModelHeight();
		
		// The model sits right of the cloth window column (x = 9 + 105 = 114) and is centred
		// vertically.
		gModelWindow.setLocalXY( CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH , GameCanvas.HEIGHT_2 - modelHeight / 2 );		
		
		// touch areas over the model: head, upper and lower part
		GameObject btn;
		
		// Three invisible touch strips over the model, top to bottom: y 0 to 51 sends 59, 51 to
		// 107 sends 60, and 107 to the model height sends 61. onMessage maps these to types 1, 2
		// and 3.
		btn = Helper.makeButton( "" , (byte)59 , 0 , 0 , null , this , 0 , (byte) 0 );
		
		Helper.setButtonBBox( btn , 0 , 0 , modelWidth , Math.abs( -51 )  );
		
		gModelWindow.addChild( btn );
		
		btn = Helper.makeButton( "" , (byte)60 , 0 , 0 , null , this , 0 , (byte) 0 );
		
		Helper.setButtonBBox( btn , 0 , Math.abs( -51 ) , modelWidth , Math.abs( -56 ) );
		
		gModelWindow.addChild( btn );
		
		btn = Helper.makeButton( "" , (byte)61 , 0 , 0 , null , this , 0 , (byte) 0 );
		
		Helper.setButtonBBox( btn , 0 , Math.abs( -107 ) , modelWidth , Math.abs( modelHeight - 107 ) );
		
		gModelWindow.addChild( btn );
		
		System.out.println( "aaa7" );
		
		int buttonWidth = GameResourceMgr.getWidth( (short)48 );
		
		// Centres the button in a right-hand column as wide as sprite 8, then pulls it left if one
		// and a half button widths would pass the screen edge. Example: screen 320, column 60,
		// button 40 gives x = 320 - 60 + 10 = 270; since 270 + 60 > 320, x becomes 320 - 40 - 20 =
		// 260.
		int buttonX = GameCanvas.WIDTH - GameResourceMgr.getWidth( (short)8 ) + ( GameResourceMgr.getWidth( (short)8 ) - buttonWidth ) / 2;
		
		int buttonY = GameCanvas.HEIGHT - GameResourceMgr.getHeight( (short)48 ) / 2;
		
		
		if (  buttonX + buttonWidth + buttonWidth / 2 > GameCanvas.WIDTH )
		{
			buttonX = GameCanvas.WIDTH - buttonWidth - buttonWidth / 2;
		}
		
		short sprButtons[] = { 48 , 49 , 49 };
		
		System.out.println( "aaa8" );
		
		editor.addChild( gRoot );
		
		GameObject lb_finish = Helper.makeButton(GameState.getText(59) , (byte)33 , buttonX , buttonY , sprButtons , this, 3, (byte)1);
		
		editor.addChild( lb_finish );
		
		// Cancel sits one button width right of finish.
		GameObject lb_cancel = Helper.makeButton(GameState.getText(12) , (byte)34 , buttonX + buttonWidth , buttonY , sprButtons , this, 3, (byte)1);
		
		editor.addChild( lb_cancel );	
				
		editor.addChild( gModelWindow );
	}
	
	/**
	 * For each type, copies the selectors' current kit and pattern into the closet's custom cloth,
	 * compares that cloth with lastCloth (the previous call's snapshot), then refreshes the
	 * snapshot. The model and attribute panel are rebuilt only when some field changed, so an
	 * unchanged call costs no rebuild.
	 */
	void updateModel( )
	{
		Cloth cloth;
		boolean needUpdate = false;
		
		Closet closet;
		
		closet = Closet.getClosetByStyleId( mStyleId );
		
		for ( int i = 1 ; i < 4 ; ++i )
		{
			cloth = lastCloth[ i ];
			
			Cloth curCloth;
			
			curCloth = Closet.getCustomCloth( mStyleId , i );
			
			int kitIndex = getKitIndex( i );
			
			if ( kitIndex >= 0 ) 
			{
				// kitIndex is a position in the closet list; the stored kitId is the item at that
				// position.
				curCloth.kitId = closet.closetItems[ i ].items[ kitIndex ];
			}
			
			byte patternIndex = getPatternIndex( i );
			
			// When there is no pattern window (-1), the pattern falls back to 0.
			if ( patternIndex < 0 )
			{
				curCloth.patternId = 0;
			}
			else
			{
				curCloth.patternId = patternIndex;
			}
						
			// The comparison must come before the snapshot is overwritten below; in the other
			// order no change would ever be seen.
			if ( isDifferent( cloth , curCloth ) )
			{
				needUpdate = true;
			}
			
			cloth.patternId = curCloth.patternId;
			
			cloth.baseColor = curCloth.baseColor;
			
			cloth.patternColor = curCloth.patternColor;
			
			cloth.accentColor = curCloth.accentColor;
			
			cloth.kitId = curCloth.kitId;
		}
		
		if ( gModel != null )
		{
			GameObject obj;
			
			if ( needUpdate )
			{
				System.out.println( "needUpdate" );
				
				// The model is rebuilt from the three cloths' itemId values, with the hair and
				// body picked in the constructor.
				gModel.removeAllChild();
				
				int[] clothes = new int[ 3];
				
				clothes[ 0 ]  = Closet.getCustomCloth( mStyleId , 1 ).itemId;
				clothes[ 1 ]  = Closet.getCustomCloth( mStyleId , 2 ).itemId;
				clothes[ 2 ]  = Closet.getCustomCloth( mStyleId , 3 ).itemId;
				
				obj = LevelRunway.makeModelWithClothes( clothes , bodyId , hairId , this );
				
				gModel.addChild( obj );
				
				if ( gAttributes != null )
				{
					gAttributes.removeAllChild();
					
					gAttributes.addChild( makeAttributesWindow() );
				}
			}
		}
	}
	
	/**
	 * True when any of the five fields that updateModel copies into the snapshot differs; other
	 * Cloth fields are not compared.
	 */
	boolean isDifferent( Cloth c1 , Cloth c2 )
	{
		if ( c1.patternId != c2.patternId || c1.baseColor != c2.baseColor || 
				c1.patternColor != c2.patternColor || c1.accentColor != c2.accentColor ||
				c1.kitId != c2.kitId )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Model size comes from sprite 11 and sets the touch strips, the window centring and the
	 * selector offsets.
	 */
	int getModelWidth()
	{
		return GameResourceMgr.getWidth( (short)11 );
	}

	int getModelHeight()
	{
		return  GameResourceMgr.getHeight( (short)11 );
	}
	
	/**
	 * Indexed by type 1 to 3, slot 0 unused. lastCloth is updateModel's previous snapshot;
	 * saveCloth holds the cloths as they were when createStyle ran.
	 */
	Cloth lastCloth[] = new Cloth[ 4 ];
	
	Cloth saveCloth[] = new Cloth[ 4 ];
	
	GameState gs;
	
	/**
	 * Swatch layout; makeColorsWindow recomputes all four values from the cloth window size on
	 * each call.
	 */
	int COLOR_WIDTH = 20;
	
	int COLOR_HEIGHT = 20;
	
	int COLOR_WIDTH_MARGIN = 20;
	
	int COLOR_HEIGHT_MARGIN = 20;
		
	int CLOTH_WINDOW_X = 9;
	
	int CLOTH_WINDOW_Y = 25;
	
	int CLOTH_WINDOW_WIDTH = 105;
	
	int CLOTH_WINDOW_HEIGHT = 100;
	
	int CLOTH_WINDOW_LABEL_X = CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2;
	
	int CLOTH_WINDOW_LABEL_Y = 18;
	
	// a color button value holds the color id in the low 16 bits and the target layer as a flag
	public static final int COLOR_AND = 0xFFFF;
	
	/**
	 * The layer flags lie above bit 16, so they never overlap a color id masked by COLOR_AND.
	 */
	public static final int COLOR_ACCENT = 0x100000;
	
	public static final int COLOR_BASE = 0x200000;
	
	public static final int COLOR_PATTERN = 0x400000;
	
	/**
	 * Builds one hidden window of color swatches for a type and layer. With the 105 by 100 window:
	 * margin 105 / 20 = 5, swatch height (100 - 25) / 4 = 18, width (105 - 20) / 3 = 28, and the
	 * selector steps by 28 + 5 = 33.
	 */
	GameObject makeColorsWindow( int style , int type , int colorType )
	{
		int colorX , colorY;
		
		Closet closet;
		
		closet = Closet.getClosetByStyleId( style );
		
		GameObject gWindow;
		gWindow = new GameObject();
		
		gWindow.focus( false );
		gWindow.enableAndVisible( false );
		
		GameObject holder = new GameObject();
		holder.focus( true );
		holder.enableAndVisible( true );
		
		COLOR_WIDTH_MARGIN = CLOTH_WINDOW_WIDTH / 20;
		COLOR_HEIGHT_MARGIN = COLOR_WIDTH_MARGIN;
		
		COLOR_HEIGHT = ( CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT_MARGIN * 5 ) / 4;
		COLOR_WIDTH = ( CLOTH_WINDOW_WIDTH  - COLOR_WIDTH_MARGIN * 4 ) / 3;
		
		holder.setLocalXY( CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2 - COLOR_WIDTH / 2 , CLOTH_WINDOW_Y );
		
		MenuSelector ms;
		
		ms = new MenuSelector( (byte)3 , CLOTH_WINDOW_WIDTH , CLOTH_WINDOW_HEIGHT , COLOR_WIDTH + COLOR_WIDTH_MARGIN );
		
		ms.mDontHighlight = true;
		
		holder.addProperty( ms );
		
		colorX = COLOR_WIDTH_MARGIN;
		colorY = COLOR_HEIGHT_MARGIN;
		
		short[] colors;
		
		// Accents remain if colorType matches none of the three flags.
		colors =  closet.closetItems[ type ].accents;
		
		switch ( colorType )
		{
			case COLOR_ACCENT:
				
				colors = closet.closetItems[ type ].accents;
				
				break;
				
			case COLOR_BASE:
				
				colors = closet.closetItems[ type ].base;
				
				break;
				
			case COLOR_PATTERN:
				
				colors = closet.closetItems[ type ].patterns;
				
				break;
		}
		
		GameObject row = new GameObject();
		
		for ( int i = 0 ; i < colors.length ; ++i )
		{
			GameObject obj;
			
			obj =  Helper.makeButton( "" , (byte)58 , colorX , colorY , 
					null , this , 0 , (byte)0 );
			
			Helper.setButtonBBox( obj , 0 , 0 , COLOR_WIDTH , COLOR_HEIGHT );
			
			DataTable.setInteger( obj , "color" , colorType | colors[ i ] );
			DataTable.setInteger( obj , "type" , type );
			
			// Overrides the x given to makeButton, so each swatch sits at margin / 2 within its
			// row object.
			obj.setLocalX( COLOR_WIDTH_MARGIN / 2 );
			obj.setLocalY( colorY );
			
			// Swatches stack downward 23 pixels apart and wrap when y reaches 100 - 18 = 82.
			// Traced: y runs 5, 28, 51, 74, and the next value would be 97, so each row object
			// holds four swatches.
			colorY += COLOR_HEIGHT + COLOR_HEIGHT_MARGIN;
			
			row.addChild( obj );
			
			if ( colorY >= CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT )
			{
				colorY = COLOR_HEIGHT_MARGIN;
				
				holder.addChild( row );
				
				row = new GameObject();
			}
			
			Color c;
			
			c = Color.getColorById( colors[ i ] );
			
			obj.addProperty( new GameShape( 0 , 0 ).setRoundRect( COLOR_WIDTH , COLOR_HEIGHT , c.color ) );
		}
		
		// A final partial row is added only if it holds a swatch.
		if ( row.getChildNum() > 0 )
		{
			holder.addChild( row );
		}
		
		gWindow.addChild( holder );
		
		String text = "";
		
		switch ( type )
		{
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
		
		addWindowLabel( gWindow , text );

		gWindow.onUpdate( gs );
		
		return gWindow;
	}
	
	/**
	 * Builds a hidden window listing a kit's patterns side by side. The holder's hash 63 and each
	 * entry's "item" index are what getPatternIndex reads back. The entry equal to the custom
	 * cloth's patternId starts current.
	 */
	GameObject makePatternWindow( int kitId , int type ) 
	{
		GameObject gWindow;
		gWindow = new GameObject();
		
		gWindow.focus( false );
		gWindow.enableAndVisible( false );
		
		GameObject holder = new GameObject( (byte)63 );
		
		holder.setLocalXY( CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2 - getModelWidth() / 2 , CLOTH_WINDOW_Y + CLOTH_WINDOW_HEIGHT / 4 );
		
		holder.focus( true );
		holder.enableAndVisible( true );
		
		MenuSelector ms;
		
		ms = new MenuSelector( (byte)1 , GameCanvas.WIDTH , GameCanvas.WIDTH , CLOTH_WINDOW_WIDTH / 2 );
		
		holder.addProperty( ms );
		
		Kit k;
		
		k = Cloth.getKitById( kitId );
		
		if ( k == null )
		{
			System.out.println( "pattern window no kit: " + kitId + ", type= " + type );
		}
		
		Cloth c;
		
		c = Closet.getCustomCloth( mStyleId , type );
		
		if ( c == null )
		{
			System.out.println( "pattern window no cloth: " + mStyleId + ", type= " + type + ",kit=" + kitId );
		}		

		if ( k.patterns == null )
		{
			System.out.println( "pattern window no k.patterns: " + mStyleId + ", type= " + type + ",kit=" + kitId );
		}	
		
		for ( int i = 0 ; i < k.patterns.length ; ++i )
		{
			GameObject obj;
			
			obj = new GameObject();
			
			DataTable.setInteger( obj , "item" , i );
			
			// Entries are half a window apart: 105 * i / 2 gives 0, 52, 105, 157.
			obj.setLocalX( CLOTH_WINDOW_WIDTH * i / 2 );
			
			// The offsets -51 and -107 match the tops of the upper and lower touch strips in
			// createStyle.
			switch ( type )
			{
				case 1:
					
					obj.setLocalY( -22 );
					
					break;
					
				case 2:	
					
					obj.setLocalY( -51 );
					
					break;
					
				case 3:
					
					obj.setLocalY( -107 );
					
					break;			
			}
			
			obj.addProperty( new GameSprite( k.patterns[ i ].spriteId , 0 , 20 ) );
			
			holder.addChild( obj );
			
			if ( i == c.patternId )
			{
				ms.setCurrent( obj );
			}
		}	
		
		gWindow.addChild( holder );
		
		String text = gs.getText( 574 );
		
		addWindowLabel( gWindow , text );

		holder.onUpdate( gs );
		
		return gWindow;
	}
	
	
	/**
	 * Builds a hidden window of the type's closet kits, each drawn as four layered sprites. Holder
	 * hash 62 and each entry's "item" index are what getKitIndex reads back. The entry whose item
	 * equals the custom cloth's kitId starts current.
	 */
	GameObject makeClothesWindow( int style , int type ) 
	{
		Closet closet;
		
		closet = Closet.getClosetByStyleId( style );
		
		GameObject gWindow;
		gWindow = new GameObject();
		
		gWindow.focus( false );
		gWindow.enableAndVisible( false );
		
		GameObject holder = new GameObject( (byte)62 );
		
		holder.setLocalXY( CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2 - getModelWidth() / 2 , CLOTH_WINDOW_Y + CLOTH_WINDOW_HEIGHT / 4 );
		
		holder.focus( true );
		holder.enableAndVisible( true );
		
		MenuSelector ms;
		
		ms = new MenuSelector( (byte)1 , GameCanvas.WIDTH , GameCanvas.WIDTH , CLOTH_WINDOW_WIDTH / 2 );
		
		holder.addProperty( ms );
		
		Cloth c;
		
		c = Closet.getCustomCloth( mStyleId , type );
		
		System.out.println( "type= " + type + " items = " + closet.closetItems[ type ] + "closet.closetItems[ type ].items=" + closet.closetItems[ type ].items );
		
		for ( int i = 0 ; i < closet.closetItems[ type ].items.length ; ++i )
		{
			GameObject obj;
			
			obj = new GameObject();
			
			obj.setLocalX( CLOTH_WINDOW_WIDTH * i / 2 );
			
			short item = closet.closetItems[ type ].items[ i ];
			
			Kit k = Cloth.getKitById( item );
			
			switch ( type )
			{
				case 1:
					
					obj.setLocalY( -22 );
					
					break;
					
				case 2:	
					
					obj.setLocalY( -51 );
					
					break;
					
				case 3:
					
					obj.setLocalY( -107 );
					
					break;			
			}
			
			DataTable.setInteger( obj , "item" , i );
			
			obj.addProperty( new GameSprite( k.baseSpriteId , 0 , 20 ) );
			obj.addProperty( new GameSprite( k.shadingSpriteId , 0 , 20 ) );
			obj.addProperty( new GameSprite( k.accentsBaseSpriteId , 0 , 20 ) );
			obj.addProperty( new GameSprite( k.accentsShadingSpriteId , 0 , 20 ) );
			
			holder.addChild( obj );
			
			if ( c.kitId == item )
			{
				ms.setCurrent( obj );
			}
		}	
		
		gWindow.addChild( holder );
		
		String text = "";
		
		switch ( type )
		{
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
		
		addWindowLabel( gWindow , text );
		
		holder.onUpdate( gs );
		
		return gWindow;
	}

	// labels of the style's attributes, the ones the current clothes have are highlighted
	GameObject makeAttributesWindow( )
	{
		int attrX , attrY;
		
		// width is sprite 8's own width, so buttonX works out to WIDTH - width and the panel sits
		// flush with the right edge.
		int width = GameResourceMgr.getWidth( (short)8 );
		
		int buttonX = GameCanvas.WIDTH - GameResourceMgr.getWidth( (short)8 ) + ( GameResourceMgr.getWidth( (short)8 ) - width ) / 2;
		
		attrX = width / 2;
		
		int h = gs.gFonts[ 1 ].getHeight( );
		
		Closet.getClosetByStyleId( mStyleId );
		
		GameObject gObj = new GameObject( (byte)64 );
		
		gObj.setLocalXY( buttonX , 0 );
		gObj.addProperty( new GameSprite( (short)8 , 0 , 20 ) );
		
		// label
		GameObject gText;
		gText = Helper.makeLabel( mLevel.getStyleNameById( mStyleId ) , (byte)0 , GameResourceMgr.getWidth( (short)8 ) / 2 , 13 , 65 , (byte)2 );
		gObj.addChild( gText );
		
		int font_id = 1;
		
		int counter = 0;
		
		attrY = 27;
		
		// An attribute is marked when any of the three custom cloths that is ready has it.
		for ( int i = 0 ; i < mLevel.stylesAttributes[ mStyleId ].length ; ++i )
		{
			boolean hasIt = false;
			
			for ( int j = 1 ; j < 4 ; ++j )
			{
				Cloth curCloth;
				
				curCloth = Closet.getCustomCloth( mStyleId , j );
				
				if ( curCloth.isCustomClothReady() )
				{
					if ( curCloth.hasAttribute( mLevel.stylesAttributes[ mStyleId ][ i ] ) )
					{
						hasIt = true;
					}
				}
				
			}
			
			String text = LevelRunway.getStyleAttributeName( mLevel.stylesAttributes[ mStyleId ][ i ] ); 
			
			gText = Helper.makeLabel( text , (byte) 0 , 0 , 0 , font_id , (byte) 1 );
			
			GameText gTextT;
			
			gTextT = GameText.getGameText( gText );		
			
			if ( hasIt )
			{
				// Opaque green in ARGB.
				gTextT.setColor( 0xFF00AF00 );
			}
			
			//text width
			gTextT.setWidth( 145 );
			
			gTextT.setScrollX( true );

			gText.setLocalXY( attrX , attrY );

			attrY += h;
			
			if ( counter < 1 )
			{
				gObj.addChild( gText );
			}
			
			// Once a column passes y 150, later labels switch to font 4 and a new column, but
			// counter is then 1, so they are not added. With a 15-pixel font, labels at 27, 42 …
			// 147 fit; after the ninth, y is 162, so nine labels show.
			if ( attrY >= 150 )
			{
				counter++;
				
				font_id = 4;
				
				attrX += 10;
				
				attrY = 27;
			}
		}		
		
		return gObj;
	}
	
	/**
	 * Saves through gs.saveRms, then calls destroy on the three static stores that loadNext
	 * loaded.
	 */
	public void destroy()
	{
		gs.saveRms(  );
		
		Color.destroy();
				
		Cloth.destroy();
		
		Closet.destroy();
	}
	
	/**
	 * -1 until createStyle sets it.
	 */
	int mStyleId = -1;
	
	/**
	 * Style given to the constructor and built at loading step 4.
	 */
	int mStyleToEdit;
	
	/**
	 * 5 is finish: it moves to state 23 only when the style's custom cloth status is 4; otherwise
	 * nothing happens. 6 is cancel.
	 */
	public void doAction( int action )
	{
		switch ( action )
		{
			case 5:
				
				if ( Closet.getCustomClothStatus( mStyleId ) == 4 )
				{
					gs.gotoState( 23 );
				}
				
				break;
				
			case 6:
				
				// restore the clothes saved when editing started
				for ( int i = 1 ; i < 4 ; ++i )
				{
					saveCloth[ i ].createCopy( Closet.getCustomCloth( mStyleId , i ) );
				}
				
				gs.gotoState( 23 );
				
				break;
		}
	}
	
	int loading;
	
	/**
	 * Performs one step per call and returns false, so the caller keeps calling until it gets
	 * true. The order matters: createStyle at step 4 needs the colors, kits and closet loaded
	 * earlier, and updateModel later uses the styles from step 3. After step 4, every call returns
	 * true and does nothing.
	 */
	boolean loadNext()
	{
		switch ( loading )
		{
			case 0:
				// load colors
				
				Color.loadColors( "colors" );
				
				break;
				
			case 1:	
				
				Cloth.loadClothes();
				
				break;
				
			case 2:
				// load clothes lib
				
				Closet.loadCloset( "/closet" );
				
				break;
				
			case 3:		
				
				// style attributes
				mLevel = new LevelRunway( gs , "" );
				
				mLevel.loadStyles( "styles.bin" );
				
				break;
			
			case 4:
				
				createStyle( mStyleToEdit );
				
				break;
			
			default:
				
				return true;
		}				
		
		// Runs after each completed step, never on the final true.
		GameState.gc();

		++loading;
		
		return false;
	}
	
	LevelRunway mLevel;
	
	short hairId , bodyId;
	
}
