/*
 * Runs one level of a dressing-room game: loadNext reads the level, style, combo and clothing data
 * one step per call, and its last step calls load to build the scene of three stages, a clothing
 * rail, a custom closet rail, a powerup panel and a hidden runway view. During play, onUpdate,
 * onMessage and onKeyClicked move clothing items between the rails and the stage models. They also
 * send dressed models to the runway. There setStyleShowState and advanceRunwayState score each
 * slot, then combo, climax and style-chain bonuses, and finally a model-chain bonus. setState
 * tears down the objects of the state being left before it builds the next one. The held-item
 * triple (highlightedItem, highlightedRack, highlightedItemHolder), mState, levelScore and the
 * modelsToGo/modelsToSend arrays are shared by nearly every method, so their order of update
 * matters.
 */
package c2ma.android.jojofashion3.qvga.ads;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

public class LevelRunway implements UiListener, GameDefs, BabbleDefs, Jojo3Defs
{
	/**
	 * Level data read by loadLevel. loadNext must run its earlier steps before load and the
	 * gameplay methods index into these arrays.
	 */
	String levelLeftChar, levelRightChar;
	short   levelBG, levelAccessoryAppearPt;
	byte	levelNumDressingRooms;
	int 	levelStartTime, levelMaxTime, levelModelTimeBonus;
	/**
	 * levelOutfitStarPoints is stored already multiplied by 10 at load time. levelStarPoints is
	 * stored raw and multiplied by 10 when compared in updateLevelScore.
	 */
	short[]	levelOutfitStarPoints, levelStarPoints;

	byte[]	levelInitialPowerUps;
	/**
	 * levelStyleBoardId lists the style of each model in play order. Models store an index into it
	 * under "styleId", not the style id itself. levelStyleUsedStyles holds the distinct ids in
	 * first-seen order.
	 */
	short[]	levelStyleBoardId, levelStylesToShow, levelStyleUsedStyles;
	byte[]  levelStyleBoardFlag, levelStyleBoardPowerUp, levelStyleBoardClimax, levelStyleBoardDoubleTime;
	byte	levelRackAllClothesSlotsNum;
	short[]	levelRackAllClothesId;
	byte[]	levelRackAllClothesFrequency, levelRackAllClothesBagTypes;
	/**
	 * One bag per clothing type 0..3. A null bag means the level has no rack items of that type,
	 * and an entry of -1 marks an id already drawn by grabFromBag.
	 */
	short[][]	levelRackAllClothesBag;
	short[][]	levelComboAttributes, stylesAttributes, stylesSampleItems;
	short[]		levelComboAttributesBonus;
	byte[][]	stylesAttributesWeight;
	
	public static final int STATE_DRESSING_ROOM =		1,
					 STATE_RUNWAY =				2,
					 STATE_END_LEVEL =			3,
					 STATE_SHOW_STYLES =		4,
					 STATE_HELP =				5,
					 STATE_GET_MATCHING =		6,
					 STATE_SWAP_STYLE =			7,
					 STATE_SWAP_STYLE_CHANGE =	8,
			 		 STATE_SHOW_STYLE =			9; 
	/**
	 * Static, so every LevelRunway shares the current state. setState is the only method here that
	 * changes it after construction.
	 */
	static int mState;
	/**
	 * Static because the static createItem uses it for hanger touch boxes. The constructor sets it
	 * to a sixth of the rail width.
	 */
	static int mClothingItemWidth;

	public static final int RUNWAY_STATE_START =		1,
					 RUNWAY_STATE_TOP =			2,
					 RUNWAY_STATE_BOTTOM =		3,
					 RUNWAY_STATE_SHOES =		4,	
					 RUNWAY_STATE_BONUS =		5,	
					 RUNWAY_STATE_END =			6,
					 RUNWAY_STATE_MODEL_CHAIN =	7,
					 RUNWAY_STATE_STYLE_CHAIN =	8;
	
	public static final int kPowerUp_None = -1,
					 kPowerUp_SuperModel = 0,
					 kPowerUp_ShuffleTops = 1,
					 kPowerUp_ShuffleBottoms = 2,
					 kPowerUp_ShuffleShoes = 3,
					 kPowerUp_ShuffleAll = 4,
					 kPowerUp_Dazzle = 5,
					 kPowerUp_GetMatching = 6,
					 kPowerUp_Highlight = 7,
					 kPowerUp_SwapStyle = 8,
					 kPowerUp_RackScroll = 9;
	
	static int[] miniPowerupsTypes = new int[ 6 ];
	
	/**
	 * Set in loadNext step 2 from the screen size.
	 */
	public static int gHangerPositionY;	
	
	int mRailWidth;
	
	public GameObject mDressingRoom;
	GameObject mTouchedObject;
	GameObject mLevel;
	GameObject mRail;
	GameObject mReleasedObject, mRunway, mRunwayModel, mRunwayData, mRunwayScore, mRunwayMask;
	GameObject mStages, mSendButtons, mSendAll, mPowerups, mPowerupIcon;
	GameObject mScoreLabel, mTimerLabel, mStyleChainName, mClimaxLabel, mDoubleTimeLabel, mModelsLeft, mStylesToShow, mStyleChainNum;
	GameObject gamePlayfield;
	GameObject pickedItem;
	GameObject mPowerupText, mCloset, mClosetButton;
	GameObject mMatchingObject;
	GameObject changeItem;
		
	/**
	 * modelsToGo is the queue the runway walks in index order. modelsToSend holds one entry per
	 * stage, refreshed by updateSendButton, with null for stages whose model is not fully dressed.
	 */
	GameObject[] modelsToGo = new GameObject[ 3 ], modelsToSend = new GameObject[ 3 ];
	/**
	 * Indexed by clothing type 1..3. calcScore resets all four to -10, so index 0 keeps -10, while
	 * -1 means an empty slot and -2 a cancelling item.
	 */
	int[] lastModelScore = new int[ 4 ];
	StringBuffer[] lastModelScoreAttributes = new StringBuffer[ 4 ];
	/**
	 * Running total for the model currently on the runway. calcScore zeroes it, and addInfo,
	 * addComboScore and addClimaxScore build it up.
	 */
	int lastModelScoreOverall = 0;
	
	GameState mGameState;
	
	/**
	 * Keyboard focus ring of rail, send buttons and powerup icon. sortPowerups replaces index 2
	 * whenever it rebuilds the icon.
	 */
	public GameObject[] focusArray;

	int levelStageStartY;
	
	GameObject lastTouchedObject;
	GameSprite lastGameSprite;
	
	/**
	 * Set by calcScore when any slot of the runway model is empty. It zeroes displayed scores and
	 * skips the bonus steps.
	 */
	boolean noScores;
	
	public final static int FOCUS_NEXT = 1,
				FOCUS_PREV = 2,
				FOCUS_RESET = 3,
				FOCUS_SET = 4;
	
	int selectedStage;
	
	String levelName;
	int levelTime;
	int levelScore;
	/**
	 * Shown score. onUpdate raises it to levelScore and setState copies it on returning to the
	 * dressing room.
	 */
	int displayLevelScore;
	/**
	 * Millisecond countdowns started by fillFreeStage. onUpdate decrements them and clamps them at
	 * 0.
	 */
	int climaxTime;
	int doubleTime;
	/**
	 * Idle-frame countdown before a held item returns to its hanger. It is set to 1 on grab, so
	 * the second idle frame puts the item back.
	 */
	int mReleaseClothCounter;

	/**
	 * Stores the game state and starts in the dressing-room state with loading step 0. The rail
	 * takes the screen width minus the width of resource 788, the image of the closet button at
	 * the right edge, and six items fit across it. For example, a width of 480 and a 60-pixel
	 * image give a 420-pixel rail and 70-pixel items.
	 */
	LevelRunway( GameState mGS, String normalName )
	{
		mGameState = mGS;
		loading = 0;
		mState = STATE_DRESSING_ROOM;
		levelName = normalName;
		levelStageStartY = 0;
		
		mRailWidth = GameCanvas.WIDTH - GameResourceMgr.getWidth( (short)788 );
		mClothingItemWidth = mRailWidth / 6;
	}
	
	/**
	 * Builds the whole scene graph under mLevel and mRunway. It needs loadStyles, loadCombo,
	 * loadClothes, loadLevel and the closet to have run first, because createClosetItems,
	 * updateRacks and fillAllStages read that data, which is why loadNext calls it last. It always
	 * returns true.
	 */
	public boolean load( String levelTxtName )
	{
		Tools.println( "load start, level? " + levelTxtName );
		System.out.println( "load start, level? " + levelTxtName );
		
		mLevel = new GameObject();
		mLevel.focus( true );
	
		mDressingRoom = new GameObject();
		mDressingRoom.focus( true );
		
		gamePlayfield = new GameObject();
		gamePlayfield.focus( true );
		gamePlayfield.setLocalXY( 0, 0 );
		mDressingRoom.addChild( gamePlayfield );
		
		// levelToLoad carries the level pack in its upper 16 bits and the level index in its low
		// byte. The pack selects the background.
		gamePlayfield.addProperty( new GameSprite( getBackgroundImage( mGameState.levelToLoad >> 16 ), 0, 20, 0, 0 ) );
		
		gamePlayfield.addChild( Helper.makeButton( "", (byte)70, GameCanvas.WIDTH, GameCanvas.WIDTH > 320 ? 0 : 120, new short[] { 726, 726, 726 }, this, 24, (byte)0 ) );
		
		System.out.println( "dressing_room_bg" );
		
		if( getRailHeight() > GameResourceMgr.getHeight( (short)648 ) )
		{
		}
		
		int tmpY = getRailHeight() + GameResourceMgr.getHeight( (short)719 );

		
        Tools.println("mStages");
		mStages = new GameObject( (byte)22 );
		
		mSendButtons = new GameObject();
		mSendButtons.addProperty( new MenuSelector( (byte)0 ) );
		mSendButtons.enable( false );
		gamePlayfield.addChild( mSendButtons );
		
		// The same three-argument addChild is repeated in setState when a powerup mode ends, which
		// puts mStages back under gamePlayfield after they were moved to the overlay.
		gamePlayfield.addChild( mStages, false, mSendButtons );
		
		//Stages
		for( int i=0; i<3; ++i )
		{
			// createStage also creates each stage's send button under mSendButtons, so the button
			// index equals the stage number.
			mStages.addChild( createStage( i ) );
		}
		
		GameObject obj = new GameObject();
		obj.setLocalXY( GameCanvas.WIDTH / 2, getRailHeight() );
		gamePlayfield.addChild( obj );
		
		obj = new GameObject();
		obj.addProperty( new GameClip().setClip( 0, 0, mRailWidth, GameCanvas.HEIGHT ).setLocal( false ) );
		gamePlayfield.addChild( obj );
			
		mRail = new GameObject( (byte)21 );
			// The rail starts half an item width in. This matches the maxRight clamp in onUpdate,
			// so the first item is not pushed back on the first frame.
			mRail.setLocalXY( mClothingItemWidth / 2, getRailHeight() );
			gamePlayfield.addChild( mRail );
			MenuSelector ms = new MenuSelector( (byte)1, mRailWidth, GameCanvas.HEIGHT, mClothingItemWidth );
			ms.bAlt = true;
			mRail.addProperty( ms );
			
		mCloset = new GameObject( (byte)65 );
			mCloset.setLocalXY( GameCanvas.WIDTH, getRailHeight() );
			gamePlayfield.addChild( mCloset );
			ms = new MenuSelector( (byte)1, mRailWidth, GameCanvas.HEIGHT, mClothingItemWidth );
			ms.bAlt = true;
			mCloset.addProperty( ms );
			mCloset.enableAndVisible( false );
			
			// Fills the closet with the level's custom cloths before any layout pass runs.
			createClosetItems();
			
			obj = new GameObject();
			obj.addProperty( new GameClip().setClip( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT ).setLocal( false ) );
			gamePlayfield.addChild( obj );
			
			mRail.setLocalXY( mClothingItemWidth / 2, getRailHeight() );
			// These update calls lay out the rail and closet items through their MenuSelector
			// before the first frame.
			mRail.onUpdate( mGameState );
			mCloset.onUpdate( mGameState );
			
			// Tops the rail up to levelRackAllClothesSlotsNum items drawn from the bags.
			updateRacks();
			
			mClosetButton = Helper.makeButton( "", (byte)67, GameCanvas.WIDTH,
					GameCanvas.HEIGHT, new short[]{ 788, 788, 788 }, this, 40, (byte)0 );
			gamePlayfield.addChild( mClosetButton );
			
			mSendAll = Helper.makeButton( null, (byte)50, 2,
					112, new short[]{ 25, 25, 25 }, this, 20, (byte)1 );
			gamePlayfield.addChild( mSendAll );
			mSendAll.enable( false );
			
            Tools.println("mPowerupIcon");
			mPowerupIcon = Helper.makeButton( null, (byte)31, 2,
					78, new short[]{ 727, 727, 727 }, this, 20, (byte)1 );
			gamePlayfield.addChild( mPowerupIcon );

            Tools.println("mPowerups");
			mPowerups = new GameObject();
			mPowerups.addProperty( new MenuSelector( (byte)2, 3 ) );
			mPowerups.addProperty( new GameSprite( (short)747, 0, 20 ) );
			mPowerups.setLocalX( GameCanvas.WIDTH_2 - GameResourceMgr.getWidth( (short)747 ) / 2 );
			mPowerups.setLocalY( GameCanvas.HEIGHT_2 - GameResourceMgr.getHeight( (short)747 ) / 2 );
			mPowerups.enableAndVisible( false );
			
			mPowerupIcon.enable( false );
			
			// With the cheat on, the six powerup types accepted by validatePowerup are added.
			// Otherwise the level's initial list is used as read, without validation.
			if( mGameState.CHEAT_UNLOCK_POWERUPS )
			{
				addPowerup( kPowerUp_GetMatching );
				addPowerup( kPowerUp_SwapStyle );
				
				addPowerup( kPowerUp_ShuffleTops );				
				addPowerup( kPowerUp_ShuffleBottoms );
				addPowerup( kPowerUp_ShuffleShoes );
				addPowerup( kPowerUp_ShuffleAll );
			}
			else if( levelInitialPowerUps != null )
			{
				for( int i=0; i<levelInitialPowerUps.length; ++i )
				{
					addPowerup( levelInitialPowerUps[ i ] );
				}
			}
			// sortPowerups replaces mPowerupIcon with a fresh button. focusArray is still null
			// here, so the guard inside it skips the focus update and focusArray is built
			// afterwards.
			sortPowerups();
			
            Tools.println("timeLabel");
            {
    			GameObject obj2;
    			obj = new GameObject();
    			obj.addProperty( new GameSprite( (short)720, 0, 20 ) );
    			obj.setLocalXY( 2, 32 );
    			
    			gamePlayfield.addChild( obj );
    			
    			// levelTime is in milliseconds, and the label shows whole seconds.
    			levelTime = levelStartTime;
    			mTimerLabel = new GameObject();
    			mTimerLabel.setLocalXY( 58, 10 );
    				mTimerLabel.addProperty( new GameText( "" + levelTime / 1000 ) );
    			obj.addChild( mTimerLabel );
    			
    			mModelsLeft = obj2 = new GameObject();
    			obj2.setLocalXY( 20, 10 );
    				obj2.addProperty( new GameText( "0" ) );
    			obj.addChild( obj2 );
    			
    			mStyleChainName = obj2 = new GameObject();
    			obj2.setLocalXY( 40, 31 );
    			
    			int tmpWidth = GameResourceMgr.getWidth( (short) 720 );
    			// The chain name may use four fifths of the panel width before scrolling, for
    			// example 80 of 100 pixels.
    			int tmpMaxWidth = tmpWidth - tmpWidth / 5;
				
    				obj2.addProperty( new GameText( "", (byte)0, 0, 3 ).setWidth( tmpMaxWidth ).setScrollX( true ) );
        		
        		mStyleChainNum = obj2 = new GameObject();
    			obj2.setLocalXY( 39, 29 );
    			
    				obj2.addProperty( new GameText( "", (byte)0, 0, 3 ) );
    			
        		obj.addChild( mStyleChainName );
        		obj.addChild( mStyleChainNum );
        		
        		// Add climax and double time labels
        		mClimaxLabel = new GameObject();
        		mClimaxLabel.setLocalXY( GameCanvas.WIDTH_2, 160 );
        			mClimaxLabel.addProperty( new GameText( GameState.getText( 33 ), (byte)1 ) );
        		
        		mDoubleTimeLabel = new GameObject();
        		mDoubleTimeLabel.setLocalXY( GameCanvas.WIDTH_2, 160 );
        			mDoubleTimeLabel.addProperty( new GameText( GameState.getText( 51 ), (byte)1 ) );
        		
        		gamePlayfield.addChild( mClimaxLabel );
        		gamePlayfield.addChild( mDoubleTimeLabel );
        		
        		mClimaxLabel.visible( false );
        		mDoubleTimeLabel.visible( false );
			}
        
        	// show model to go
            Tools.println("mRunway");
			// The runway view is added to the root but stays disabled and hidden until setState
			// enters STATE_RUNWAY.
			mRunway = new GameObject();
				mRunway.addProperty( new GameShape( 0, 20 ).setRect( GameCanvas.WIDTH, GameCanvas.HEIGHT, 0, true ) );
				
				// Wider screens shift the runway right by breakpoints: 40 above 320 pixels and 56
				// above 400.
				if( GameCanvas.WIDTH > 320 )
				{
					mRunway.setLocalX( 40 );
		
					if( GameCanvas.WIDTH > 400 )
					{
						mRunway.setLocalX( 56 );
					}
				}
				
				mRunway.addProperty( new GameSprite( (short)749, 0, 20, 0, 0) );
			mRunwayModel = new GameObject();
			mRunway.addChild( mRunwayModel );
			
			mRunwayMask = new GameObject();

			// The mask sprite's x offset is chosen per screen-width band so that it lines up with
			// the shifted runway.
			if (GameCanvas.WIDTH <= 400)
			{
				mRunwayMask.addProperty(new GameSprite( (short)750, 0, 20, -56, 0 ) );
			}
			else if(GameCanvas.WIDTH <= 432)
			{
				mRunwayMask.addProperty( new GameSprite ( (short)750, 0, 20, -16, 0 ));
			}
			else if (GameCanvas.WIDTH == 800)
			{
				mRunwayMask.addProperty( new GameSprite ( (short)750, 0, 20, -6, 0));
			}
			else
			{
				mRunwayMask.addProperty( new GameSprite ( (short)750, 0, 20, 0, 0));
			}
			
			mRunway.addChild( mRunwayMask );
			
			mRunwayData = new GameObject();
			mRunway.addChild( mRunwayData );
			
			mRunwayScore = new GameObject();
			mRunway.addChild( mRunwayScore );
			
			mGameState.getRoot().addChild( mRunway );
			mRunway.enable( false );
			mRunway.visible( false );
									
			// Places the first models without moving stage focus, because bNext is false.
			fillAllStages( false );
		
            Tools.println("focusArray");
		focusArray = new GameObject[] {
				mRail,
				mSendButtons,
				mPowerupIcon
			};
		// The rail holds keyboard focus first, matching the FOCUS_RESET position 0 used elsewhere.
		focusArray[ 0 ].focus( true );
		
        mLevel.addChild(mDressingRoom);
        mLevel.addChild(mPowerups);

        // mLevel, which holds the dressing room and the powerup panel, is added to the root last,
        // after the runway.
        mGameState.getRoot().addChild(mLevel);
			
		Tools.println("load end");
		return true;
	}
	
	/**
	 * Builds a bare model (hash 11) whose body sprite forwards touches to uiListener. It has a
	 * head with two empty children and three slot children: 18 and 19 carry default sprites, and
	 * 20 has none. The wear methods hide a slot's default sprite when an item fills it, and
	 * putClothesOnRack shows it again. Body and hair ids go into the DataTable so that
	 * nextModelToCheck can rebuild copies.
	 */
	public static GameObject makeModel( short body, short hair, UiListener uiListener )
	{
		
		GameObject model = new GameObject( (byte)11 );
			model.addProperty( new GameSprite( body, 0, 20 ).setTouchListener( uiListener ) );
			
			GameObject head = new GameObject( (byte)15 );
				head.addProperty( new GameSprite( hair, 0, 20 ).setScale( 1.0F, 1.0F ) );
				model.addChild( head );
				
				head.addChild( new GameObject( (byte)16 ) );
				head.addChild( new GameObject( (byte)17 ) );
				
			GameObject obj = new GameObject( (byte)20 );
			GameObject obj2 = new GameObject( (byte)19 );
				obj2.addProperty( new GameSprite( (short)721, 0, 20 ) );
			GameObject obj3 = new GameObject( (byte)18 );
				obj3.addProperty( new GameSprite( (short)722, 0, 20 ) );
			
			// Slots are added in the order 18, 20, 19. adjustLayers later reorders them by cloth
			// layer and keeps the head last.
			model.addChild( obj3 );
			model.addChild( obj );
			model.addChild( obj2 );
				
			DataTable.setInteger( model, "body", body );
			DataTable.setInteger( model, "hair", hair );
		
		return model;
	}
	
	static int modelHeight()
	{
		return GameResourceMgr.getHeight( (short)11 );
	}
	
	public static short getRandomBody()
	{
		// Offsets base id 11 by a value from Tools.getRandom(0, 5).
		return (short)(Tools.getRandom( 0, 5 ) + 11);
	}
	
	public static short getRandomHair()
	{
		return (short)(649 + Tools.getRandom( 0, 60 ));
	}
	
	/**
	 * Builds a model and dresses it with the given cloth ids through exChangeItem, then orders the
	 * layers. Ids whose cloth has kitId -1 are skipped, and a null array gives an undressed model.
	 */
	public static GameObject makeModelWithClothes( int[] itemIds, short body, short hair, UiListener listener )
	{
		GameObject tmpObj = makeModel( body, hair, listener );
		
		Cloth cl;
		if( itemIds != null )
		{
			for( int i=0; i<itemIds.length; ++i )
			{
				cl = Cloth.getClothById( itemIds[ i ] );
				if( cl.kitId == -1 )
				{
					continue;
				}
				exChangeItem( tmpObj, LevelRunway.createItem( cl, false, listener ) );
			}
		}
		
		LevelRunway.adjustLayers( tmpObj );
				
		return tmpObj;
	}
	
	/**
	 * Accepts either an item object or a slot holding one. If a child with hash 12 exists, the
	 * ClothingItem is read from that child, so passing a slot returns the property of its first
	 * worn item. A null input returns null.
	 */
	public static ClothingItem getClothingItem( GameObject item )
	{
		if( item == null )
		{
			return null;
		}
	
		GameObject child = null;
		
		child = item.getChildByHashName( (byte)12 );
		if( child != null )
		{
			item = child;
		}
		
		if( item == null )
		{
			return null;
		}
		return (ClothingItem)(item.getPropertyByHashType( (byte)12 ));
	}
	
	/**
	 * Maps the object to its Cloth through the ClothingItem's cloth id. It returns null when no
	 * ClothingItem is found.
	 */
	public static Cloth getCloth( GameObject item )
	{
		ClothingItem clItem = getClothingItem( item );
		if( clItem != null )
		{
			return Cloth.getClothById( clItem.mClothId );
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Maps clothing type 1, 2 or 3 to model slot hash 18, 19 or 20. Any other type gives -1, which
	 * callers such as putClothesOnRack and addComboScores skip by testing for a value of 0 or
	 * less.
	 */
	public static byte getHashForType( int type )
	{
		byte newHash;
		
		switch( type )
		{
			case 1:
				newHash = 18;
				break;
			case 2:
				newHash = 19;
				break;
			case 3:
				newHash = 20;
				break;
			default:
				newHash = -1;
				break;
		}
		
		return newHash;
	}
	
	/**
	 * Puts item into the model's slot for its type. If the slot already held an item, that item
	 * moves to the new item's former parent, so the two swap places. The displaced item gets state
	 * 1 and the new item state 2. It is static so that makeModelWithClothes and
	 * makeStyleShowOutfit can dress models outside a level instance.
	 */
	public static void exChangeItem( GameObject model, GameObject item )
	{
		ClothingItem prop = (ClothingItem)item.getPropertyByHashType( (byte)12 );
		
		byte newHash = getHashForType( prop.mType );
			
		GameObject tmpObj;
		
		// The slot must exist, so prop.mType must be 1, 2 or 3.
		tmpObj = model.getChildTreeByHashName( newHash );
		
		GameSprite spr = (GameSprite)tmpObj.getPropertyByHashType( (byte)13 );
		
		if( spr != null )
		{
			spr.visible( false );			
		}
			
		// The item is detached before the old occupant is moved, so that the old occupant can take
		// its former place.
		GameObject old = item.mParent;
		
		if( old != null )
		{
			old.removeChild( item );
		}
		
		GameObject oldItem = tmpObj.getChildByHashName( (byte)12 );
	
		if( oldItem != null )
		{
			tmpObj.removeChild( oldItem );
			if( old != null )
			{
				old.addChild( oldItem );
			}
			
			ClothingItem oldItemProp = (ClothingItem)(oldItem.getPropertyByHashType( (byte)12 ));
			oldItemProp.setState( item, 1 );
		}
			
		tmpObj.addChild( item );
		prop.setState( item, 2 );
		// Worn items sit at the slot origin, whatever offset they had on the hanger.
		item.setLocalXY( 0, 0 );
	}
	
	/**
	 * Returns the background resource for a level pack. Packs outside 0 to 6 fall back to the
	 * default case.
	 */
	public static short getBackgroundImage( int levelPack )
	{
		switch( levelPack )
		{
			case 0:
				return 648;
			case 1:
				return 641;
			case 2:
				return 644;
			case 3:
				return 643;
			case 4:
				return 647;
			case 5:
				return 646;
			case 6:
				return 642;
			default:
				return 645;
		}
	}
	
	/**
	 * Returns the next index into levelStyleBoardId and advances currentStyle, or -1 once the
	 * board is used up. For example, with 5 entries and currentStyle 5 it returns -1 and does not
	 * advance.
	 */
	int advanceStyleBoard()
	{
		if( currentStyle >= levelStyleBoardId.length )
		{
			return -1;
		}
		else
		{
			return currentStyle++;
		}
	}
		
	/**
	 * Wraps currentStage into range before indexing, so nextStage can simply step up or down. With
	 * 3 stages, a value of 3 becomes 0 and -1 becomes 2.
	 */
	GameObject getCurrentStage()
	{
		GameObject[] obj = mStages.getChildArray();
		if( currentStage >= obj.length )
		{
			currentStage = 0;
		}
		if( currentStage < 0 )
		{
			currentStage = obj.length - 1;
		}
		return obj[ currentStage ];
	}
	
	/**
	 * Precondition: the stage holds a model (hash 11). It reports whether that model's slot for
	 * the type already has an item.
	 */
	boolean hasClothOfType( GameObject object, int type )
	{
		GameObject tmpObj = object.getChildByHashName( (byte)11 );
		tmpObj = tmpObj.getChildTreeByHashName( getHashForType( type ) );
		if( tmpObj.getChildByHashName( (byte)12 ) != null )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	int currentStage = 0;
	
	/**
	 * Picks the model to receive an item. With three stages it tries the middle stage first (order
	 * 1, 0, 2), and it skips stages without flag 4. For a typed item, it takes the first candidate
	 * whose slot for that type is empty. If every candidate is full, it recurses with null and
	 * takes the first flagged stage anyway. For example, a type-2 item with the middle model
	 * already wearing one goes to stage 0 if that slot is free there.
	 */
	GameObject currentModel( GameObject curItem )
	{
		int type = 0;
		if( curItem != null )
		{
			ClothingItem tmp = (ClothingItem)(curItem.getPropertyByHashType( (byte)12 ));
			if( tmp != null )
			{
				type = tmp.getType();
			}
			
			Tools.println( "type to find");
			Tools.println( type );
		}
		
		GameObject resu = null;
		
		// Stages come from mStages, so the result is a model (hash 11) and not the stage itself.
		GameObject[] child = mStages.getChildArray();
		int[] order;
		
		if( child.length > 2 )
		{
			order = new int[] { 1, 0, 2 };
		}
		else
		{
			order = new int[] { 0, 1 };
		}
			
		for( int j=0; j<child.length; ++j )
		{
			int i = order[ j ];
			
			if( i >= child.length )
			{
				continue;
			}
			if( child[ i ] == null )
			{
				continue;
			}
			if( !child[ i ].isFlag( 4 ) )
			{
				continue;
			}
			if( type <= 0 )
			{
				resu = child[ i ];
				break;
			}
			else
			{
				if( !hasClothOfType( child[ i ], type ) )
				{
					Tools.println( "found type" );
					Tools.println( type );
					resu = child[ i ];
					break;
				}
			}
		}
		
		if( resu != null )
		{
			
			resu = resu.getChildByHashName( (byte)11 );
		}
		else
		{
			// Only typed lookups retry. A null item that finds no flagged stage returns null.
			if( type > 0 )
			{
				return currentModel( null );
			}
		}
		return resu;
	}
	
	/**
	 * The rail is preferred while it is enabled, and the closet is used otherwise.
	 */
	GameObject getCurrentRail()
	{
		return mRail.isEnabled() ? mRail : mCloset;
	}
	
	/**
	 * Fills every empty stage that it can, then refreshes each stage. Stages with a model get
	 * their send button updated. Empty stages are hidden, disabled and lose their send button. The
	 * models-left label counts unplayed board entries plus models on stage: a 10-entry board with
	 * currentStyle 3 and 3 models shows 10. It returns true when no stage holds a model, which
	 * setState treats as the end of the level. bNext moves currentStage on to the next usable
	 * stage.
	 */
	boolean fillAllStages( boolean bNext )
	{
		boolean res = false;
		
		Tools.println( "fillAllStages" );
		
		int filled = 0;
		// Three attempts, because each fillFreeStage fills at most one stage.
		for( int i=0; i<3; ++i )
		{
			if( fillFreeStage() )
			{
				++filled;
			}
		}
		
		GameObject[] stages = mStages.getChildArray();
		int models = 0;
		
		for( int i=0; i<stages.length; ++i )
		{
			// Any time-up blink started by onTimeUp is removed from each stage label.
			if( BlinkOnFocus.getBlinkOnFocus( stages[ i ].getChildByHashName( (byte)24 ) ) != null )
			{
				BlinkOnFocus.getBlinkOnFocus( stages[ i ].getChildByHashName( (byte)24 ) ).destroy();
			}
			
			if( stages[ i ].getChildByHashName( (byte)11 ) != null )
			{
				updateStage( stages[ i ] );
				++models;
			}
			else
			{
				changeStageButton( stages[ i ], false );
				mSendButtons.getChildArray()[ i ].visible( false );
				stages[ i ].enable( false );
				stages[ i ].visible( false );
			}
		}
		
		Helper.changeText( mModelsLeft, "" + (levelStyleBoardId.length + models - currentStyle) );
		
		Tools.println( "Models left " );
		Tools.println( models );
		
		if( models == 0 )
		{
			res = true;
		}
		else if( bNext )
		{
			nextStage( true );
		}
		
		return res;
	}
	
	/**
	 * Fills the first empty stage with a random model for the next board entry. It returns false
	 * only when a stage was free but the board was used up, and true both after filling and when
	 * no stage was free.
	 */
	boolean fillFreeStage()
	{
		boolean res = true;
		
        Tools.println("fillFreeStage");
        
		GameObject stage = getFreeStage();
		
		if( stage != null )
		{
			int newItemIndex = advanceStyleBoard();
			if( newItemIndex < 0 )
			{
				res = false;
			}
			else
			{
				String styleName =  getShortStyleNameById( levelStyleBoardId[ newItemIndex ] );
				
				short stageNumber = (short)DataTable.getInteger( stage, "stage", -1 );
				
				GameObject tmpObj = makeModel( getRandomBody(), getRandomHair(), this );
				// "styleId" holds the board index, so later code maps it through
				// levelStyleBoardId. This lets a swap-style change retarget the model by rewriting
				// the board entry.
				DataTable.setInteger( tmpObj, "styleId", newItemIndex );
				DataTable.setInteger( tmpObj, "stage", stageNumber );
				
				tmpObj.setLocalXY( 0, 22 );
				stage.addChild( tmpObj );
				
				GameObject labelObj = stage.getChildByHashName( (byte)24 );
				
				Helper.changeText( labelObj.getChildByHashName( (byte)5 ), styleName );
				
				changeStageButton( stage, false );
				
				GameObject powerUp = stage.getChildByHashName( (byte)30 );
				if( powerUp != null )
				{
					powerUp.destroyAllChildrenNow();
					
					Tools.println( "levelStyleBoardPowerUp= ");
					Tools.println( levelStyleBoardPowerUp[ newItemIndex ] );
					
					// The stage shows the board entry's powerup as image 738 plus the type.
					// updateModelScore awards the powerup later.
					if( levelStyleBoardPowerUp[ newItemIndex ] >= 0 )
					{
						powerUp.addChild( Helper.createSimpleImage( (short)(738 + levelStyleBoardPowerUp[ newItemIndex ]), 0, 0, 20, 0 ) );
					}
				}
				
				// Board values are seconds, converted to milliseconds. A zero entry leaves a
				// countdown already running untouched instead of cancelling it.
				if( levelStyleBoardClimax[ newItemIndex ] > 0 )
				{
					climaxTime = levelStyleBoardClimax[ newItemIndex ] * 1000;
				}
				
				if( levelStyleBoardDoubleTime[ newItemIndex ] > 0 )
				{
					doubleTime = levelStyleBoardDoubleTime[ newItemIndex ] * 1000;
				}
			}		
		}
		return res;
	}
	
	/**
	 * Returns the first stage, in child order, that has no model, or null when all three are
	 * occupied.
	 */
	GameObject getFreeStage()
	{	
		GameObject[] tmpObj = mStages.getChildArray();
		for( int i=0; i<tmpObj.length; ++i )
		{
			if( tmpObj[ i ].getChildByHashName( (byte)11 ) == null )
			{
				return tmpObj[ i ];
			}
		}
		return null;
	}
	
	/**
	 * A model is ready only when all three slots (18, 19, 20) hold a child. updateStage uses this
	 * to enable the send button, and sendModelsRequest uses it before sending.
	 */
	boolean isStageModelReady( GameObject stage )
	{
		GameObject tmpObj = stage.getChildByHashName( (byte)11 );
		
		return tmpObj != null &&
				tmpObj.getChildByHashName( (byte)19 ).mChild != null &&
				tmpObj.getChildByHashName( (byte)18 ).mChild != null &&
				tmpObj.getChildByHashName( (byte)20 ).mChild != null;
	}
	
	int styleToShow = -1;
	int currentStyleToShow = -1;
	
	/**
	 * Shows the first non-null entry of modelsToGo on the runway and starts its scoring through
	 * calcScore, returning false. When none remain it refreshes modelsToSend, adds the model time
	 * bonus, and then either plays the model-chain bonus step or returns to the dressing room,
	 * returning true in both cases. setStyleShowState calls it again at RUNWAY_STATE_END after
	 * clearing the finished entry.
	 */
	boolean nextModelToCheck()
	{
		boolean res = false;
		
		if( mRunwayModel != null )
		{
			mRunwayModel.destroyAllChildrenNow();
		}
		if( mRunwayData != null )
		{
			mRunwayData.destroyAllChildrenNow();
		}
		
		for( int i=0; i<modelsToGo.length; ++i )
		{
			if( modelsToGo[ i ] == null )
			{
				continue;
			}
			
			mRunwayModel.destroyAllChildrenNow();
			
			Tools.println( "modelsToGo= ");
			Tools.println( i );
			
			// The actual stage model is shown, and two copies rebuilt from its cloth ids, body and
			// hair stand beside it. The next call's destroyAllChildrenNow removes all three.
			mRunwayModel.addChild( modelsToGo[ i ] );
			modelsToGo[ i ].setLocalXY( 18, 78 );
			GameObject tmpObjSpr = modelsToGo[ i ].getChildByHashName( (byte)19 );
			tmpObjSpr = tmpObjSpr.mChild;
			
			GameObject tmpTopSpr = modelsToGo[ i ].getChildByHashName( (byte)18 );
			tmpTopSpr = tmpTopSpr.mChild;
			
			GameObject tmpShoesSpr = modelsToGo[ i ].getChildByHashName( (byte)20 );
			tmpShoesSpr = tmpShoesSpr.mChild;
			
			ClothingItem mItem;
			
			int num;
			int[] tmpClothes = new int[ 3 ];
			
			num = 0;
			
			// Cloth ids are collected from slots 19, 18 and 20 in that order. Empty slots are left
			// out, so itemIds may be shorter than 3 or null.
			if( tmpObjSpr != null && (mItem = (ClothingItem)tmpObjSpr.getPropertyByHashType( (byte)12 )) != null )
			{
				tmpClothes[ num++ ] = mItem.mClothId;
			}
			
			if( tmpTopSpr != null && (mItem = (ClothingItem)tmpTopSpr.getPropertyByHashType( (byte)12 )) != null )
			{
				tmpClothes[ num++ ] = mItem.mClothId;
			}
			
			if( tmpShoesSpr != null && (mItem = (ClothingItem)tmpShoesSpr.getPropertyByHashType( (byte)12 )) != null )
			{
				tmpClothes[ num++ ] = mItem.mClothId;
			}
			
			int[] itemIds;
			
			if( num <= 0 )
			{
				itemIds = null;	
			}
			else
			{
				itemIds = new int[ num ];
				for( int ii=0; ii<num; ++ii )
				{
					itemIds[ ii ] = tmpClothes[ ii ];
				}
			}
			
			short body = (short)DataTable.getInteger( modelsToGo[ i ], "body", 0 );
			short hair = (short)DataTable.getInteger( modelsToGo[ i ], "hair", 0 );
			GameObject tmpObj, tmpObj2;
			
			tmpObj = makeModelWithClothes( itemIds, body, hair, this );
			tmpObj2 = makeModelWithClothes( itemIds, body, hair, this );
			
			mRunwayModel.addChild( tmpObj );
			mRunwayModel.addChild( tmpObj2 );
			
			tmpObj.setLocalXY( 138, 33 );
			tmpObj2.setLocalXY( 248, -17 );
							
			// Records which queue entry is being scored, because the setStyleShowState steps index
			// modelsToGo with it.
			mRunwayCurrentModel = i;
			
			calcScore( modelsToGo[ i ] );
								
			return res;
		}
		
		// no model left to show
		updateSendButton();
		
		resetTimer();
		
		if( mModelChainBonus > 0 )
		{
			setStyleShowState( RUNWAY_STATE_MODEL_CHAIN );
			res = true;
		}
		else
		{
			setState( STATE_DRESSING_ROOM );
			res = true;
		}
		
		return res;
		
	}
	
	int mRunwayCurrentModel;
		
	/**
	 * Grants the per-model time bonus and caps the result at the level maximum. For example, with
	 * 4000 ms left, a 6000 ms bonus and a 36600 ms cap, levelTime becomes 10000. While double time
	 * is active, the result is replaced by a fixed 25500 ms.
	 */
	void resetTimer()
	{
		// Negative leftovers from overrun frames are dropped before the bonus is added.
		if( levelTime < 0 )
		{
			levelTime = 0;
		}
		
		levelTime += levelModelTimeBonus;
		levelTime = Math.min( levelTime, levelMaxTime ); 
		
		Tools.println( "levelTime= ");
		Tools.println( levelTime );
		
		if( doubleTime > 0 )
		{
			levelTime = 25500;
			Tools.println( "doublelevelTime= ");
			Tools.println( levelTime );
		}
	}
	
	/**
	 * Moves models whose board style equals the running style chain to the front of modelsToSend
	 * by bubbling each match down to index 0, so that chain models are scored first. Later matches
	 * end up ahead of earlier ones: with matches B and C in [A, B, C] the result is [C, B, A].
	 * Null entries are skipped as sources but can be shifted.
	 */
	void sortModelsToSend()
	{
		System.out.println( "sortModelsToSend( )" );
		
		// move models with the current style chain to the front
		
		if( styleChainId != -1 )
		{
			for( int i=0; i<modelsToSend.length; ++i )
			{
				if( modelsToSend[ i ] == null )
				{
					continue;
				}
				
				short modelStyleId = levelStyleBoardId[ DataTable.getInteger( modelsToSend[ i ], "styleId", -1 ) ];
				
				System.out.println( "model id= " + modelStyleId );
				System.out.println( "styleChainId= " + styleChainId );
				
				if( modelStyleId == styleChainId )
				{
					for( int k=i; k>0; --k )
					{
						System.out.println( "swap" );
						GameObject temp = modelsToSend[ k - 1 ];
						modelsToSend[ k - 1 ] = modelsToSend[ k ];
						modelsToSend[ k ] = temp;
					}
				}
			}
		}
	}
	
	/**
	 * With sort true, the per-stage list from updateSendButton is ordered and copied into
	 * modelsToGo. With sort false, modelsToGo must already have been filled by sendModelsRequest.
	 * Any held item goes back to its hanger before the runway opens.
	 */
	void sendModels( boolean sort )
	{	
		if( sort )
		{
			sortModelsToSend();
		
			for( int i =0; i<modelsToGo.length; ++i )
			{
				modelsToGo[ i ] = modelsToSend[ i ];
			}
		}
		
		for( int i=0; i<modelsToGo.length; ++i )
		{
			if( modelsToGo[ i ] == null )
			{
				continue;
			}
			
			// putClothBackOnHanger clears highlightedItem, so only the first non-null entry
			// triggers it.
			if( highlightedItem != null )
			{	
				putClothBackOnHanger();
			}
		}
		
		setState( STATE_RUNWAY );
	}
	
	byte levelStars = 0;
	
	/**
	 * Shows the score of slot itemNum (1 to 3) at its position and adds it to both totals.
	 * Negative sentinels count as 0 points. The caption is the matched attribute names, text 31
	 * for an empty slot (-1), or text 32 for other negatives. When noScores is set, every slot
	 * adds 0.
	 */
	void addInfo( GameObject tmpObj, int itemNum )
	{
		mRunwayData.destroyAllChildrenNow();
	
		int tmpScore = (lastModelScore[ itemNum ] > 0 ? lastModelScore[ itemNum ] : 0 );
		
		int x, y;
		int tmpLines = 3;
		
		switch( itemNum )
		{
			case 1:
				x = 24;
				y = 84;
				break;
			case 2:
				x = 132;
				y = 84;
				break;
			case 3:
				x = 240;
				y = 84;
				break;
			default:
				x = 0;
				y = 0;
				tmpLines = 0;
				break;
		}
	
		int img1Width = GameResourceMgr.loadImage( (short)785 ).getWidth();
		int xAligned = GameCanvas.WIDTH - 24 - img1Width / 2;
		
		String text = ( lastModelScore[ itemNum ] >= 0 ? lastModelScoreAttributes[ itemNum ].toString()
				: ( lastModelScore[ itemNum ] == -1 ? GameState.getText( 31 ) : GameState.getText( 32 ) ) );
		
		if( noScores )
		{
			tmpScore = 0;
		}
		
		addBonusInfo( mRunwayData, tmpScore, null, x, y, text, tmpLines );

		levelScore += tmpScore;
		lastModelScoreOverall += tmpScore;
		
		Tools.println( "item score" );
		Tools.println( tmpScore );
		
		updateModelScore( tmpObj );
	}
	
	/**
	 * Adds a score sprite with an optional title and, if text is given, a message box beside it.
	 * The sprite becomes image 724 when text is a prefix of text 31, which includes the empty
	 * attribute list of a zero-score item, because every string starts with the empty string.
	 * Image 785 is used otherwise.
	 */
	void addBonusInfo( GameObject parent, int score, String title, int x, int y, String text, int lines )
	{
		int imageId;
		
		if( text == null )
		{
			imageId = 785;
		}
		else if( GameState.getText( 31 ).startsWith( text ) )
		{
			imageId = 724;
		}
		else
		{
			imageId = 785;
		}
		
		int width = GameResourceMgr.getWidth( (short)imageId );
		int xAligned = GameCanvas.WIDTH - 24 - width / 2;
		// Moves the label up when half the image width below y would pass GAME_HEIGHT.
		int labelY = width / 2 + y > GameCanvas.GAME_HEIGHT ? GameCanvas.GAME_HEIGHT - width / 2 : y;
		
		parent.addChild( Helper.makeSpriteText( (noScores ? "" : "" + score) + (title == null ? "" : "\n" + title),
				(byte)0, x, labelY, (short)imageId, (byte)1 ) );
		
		if( text != null )
		{
			// getStarBurstY returns 84 whenever GAME_HEIGHT is at least 84, so boxHeight equals
			// the image width. If half of it plus 179 exceeds GAME_HEIGHT, the height shrinks to
			// twice the room left below 179. For example, a width of 90 at GAME_HEIGHT 320 stays
			// 90.
			int boxHeight = getStarBurstY() - 84 + width;
			parent.addChild( Helper.makeMessageBox( text, -1, -1, (byte)0, null, (byte)0, 5, xAligned,
					boxHeight / 2 + 179 > GameCanvas.GAME_HEIGHT ? (GameCanvas.GAME_HEIGHT - 179) * 2 : boxHeight, 16777215, 0, 17 )
					.setLocalXY( x + 27, 179 ) );
		}
	}
	
	int getStarBurstY()
	{
		return Math.min( 84, GameCanvas.GAME_HEIGHT );
	}
	
	/**
	 * Scans star thresholds from the highest down and keeps the first one reached. With thresholds
	 * {100, 200, 300}, a score of 2500 meets 2000 and gives 2 stars. A score below every threshold
	 * leaves levelStars unchanged.
	 */
	void updateLevelScore()
	{
		for( int i=levelStarPoints.length - 1; i>=0; --i )
		{
			
			if( levelScore >= ((int)levelStarPoints[ i ]) * 10 )
			{	
				levelStars = (byte)(i+1);
				break;
			}
		}
	}
	
	/**
	 * Updates the runway total label (hash 5, created on first use) and adds one star image per
	 * outfit threshold met by lastModelScoreOverall. Reaching index 2 or higher awards the model's
	 * board powerup. The board entry is then set to -1, so the powerup is offered once even when
	 * addPowerup refused it because the panel was full.
	 */
	void updateModelScore( GameObject obj )
	{
		GameObject modelObj = mRunwayScore.getChildByHashName( (byte)5 );
		if( modelObj == null )
		{	
			modelObj = Helper.makeLabel( "", (byte)5, GameCanvas.WIDTH_2, 32, 3, (byte)1 );
			mRunwayScore.addChild( modelObj );
		}
		
		Helper.changeText( modelObj, "" + lastModelScoreOverall );
		
		int tmpIndex = -1;
		
		// tmpIndex ends at the last threshold index met, scanning in stored order.
		for( int i=0; i<levelOutfitStarPoints.length; ++i )
		{	
			if( (int)lastModelScoreOverall >= (int)levelOutfitStarPoints[ i ] )
			{
				tmpIndex = i;
			}
		}
		
		if( tmpIndex >= 0 )
		{
			for( int i=0; i<tmpIndex + 1; ++i )
			{
				mRunwayScore.addChild( Helper.createSimpleImage( (short)(753 + i), GameCanvas.WIDTH_2, 22, 3, 0 ) );
			}
			
			if( tmpIndex >= 2 )
			{
				if( levelStyleBoardPowerUp[ DataTable.getInteger( obj, "styleId", -1 ) ] >= 0 )
				{
					if( addPowerup( levelStyleBoardPowerUp[ DataTable.getInteger( obj, "styleId", -1 ) ] ) )
					{
						GameObject tmpObj = Helper.createSimpleImage( (short)(738 + levelStyleBoardPowerUp[ DataTable.getInteger( obj, "styleId", -1 ) ]), GameCanvas.WIDTH, 0, 24, 0 );
						tmpObj.addProperty( new BlinkOnFocus( true ) );
						mRunwayModel.addChild( tmpObj );
					}
					
					levelStyleBoardPowerUp[ DataTable.getInteger( obj, "styleId", -1 ) ] = -1;		
				}
			}		
		}
		
		updateLevelScore();
	}
	
	short mModelChainBonus;
	
	/**
	 * Steps the runway sequence TOP, BOTTOM, SHOES, BONUS, STYLE_CHAIN, END. onUpdate calls it
	 * once per frame in the runway state and key 5 calls it to skip ahead. MODEL_CHAIN returns to
	 * the dressing room. END itself needs no case because setStyleShowState(END) moves straight on
	 * to the next model.
	 */
	void advanceRunwayState()
	{
		switch( mRunwayState )
		{
			case RUNWAY_STATE_TOP:
				setStyleShowState( RUNWAY_STATE_BOTTOM );
				break;
			case RUNWAY_STATE_BOTTOM:
				setStyleShowState( RUNWAY_STATE_SHOES );
				break;
			case RUNWAY_STATE_SHOES:
				setStyleShowState( RUNWAY_STATE_BONUS );
				break;
			case RUNWAY_STATE_BONUS:
				setStyleShowState( RUNWAY_STATE_STYLE_CHAIN );
				break;
			case RUNWAY_STATE_MODEL_CHAIN:
				mRunwayState = RUNWAY_STATE_START;
				setState( STATE_DRESSING_ROOM );
				break;
			case RUNWAY_STATE_STYLE_CHAIN:
				setStyleShowState( RUNWAY_STATE_END );
				break;
			default:
				break;
		}
	}
	
	/**
	 * Enters a runway step and does its work immediately. Steps with nothing to show recurse into
	 * the next step, so one call can pass through several states. END scores the next model
	 * through nextModelToCheck and calcScore, which re-enters TOP, so a whole queue is walked one
	 * visible step per advance.
	 */
	void setStyleShowState( int state )
	{
		mRunwayState = state;
		
		switch( mRunwayState )
		{
			case RUNWAY_STATE_TOP:
				System.out.println( "RUNWAY_STATE_TOP" );
				addInfo( modelsToGo[ mRunwayCurrentModel ], 1 );
				break;
			case RUNWAY_STATE_BOTTOM:
				System.out.println( "RUNWAY_STATE_BOTTOM" );
				addInfo( modelsToGo[ mRunwayCurrentModel ], 2 );
				break;
			case RUNWAY_STATE_SHOES:
				System.out.println( "RUNWAY_STATE_SHOES" );
				addInfo( modelsToGo[ mRunwayCurrentModel ], 3 );
				break;
			case RUNWAY_STATE_BONUS:
				System.out.println( "RUNWAY_STATE_BONUS" );
				// A model with an empty slot gets no combo or chain bonus, and its chain is reset.
				if( noScores )
				{
					resetStyleChain();
					setStyleShowState( RUNWAY_STATE_END );
					break;
				}
				
				StringBuffer mTmp = new StringBuffer();
				int tmpScore = addComboScore( modelsToGo[ mRunwayCurrentModel ], mTmp );
				// A zero combo skips straight to the chain step, so no empty bonus screen appears.
				if( tmpScore != 0 )
				{
					mRunwayData.destroyAllChildrenNow();	
					addBonusInfo( mRunwayData, tmpScore, GameState.getText( 25 ), 132, 84, mTmp.toString(), 3 );				
				}
				else
				{
					setStyleShowState( RUNWAY_STATE_STYLE_CHAIN );
				}
				break;
				
			case RUNWAY_STATE_END:
				System.out.println( "RUNWAY_STATE_END" );
				putClothesOnRack( modelsToGo[ mRunwayCurrentModel ], false );
				modelsToGo[ mRunwayCurrentModel ] = null;
				nextModelToCheck();
				break;
			case RUNWAY_STATE_MODEL_CHAIN:
				System.out.println( "RUNWAY_STATE_MODEL_CHAIN" );
				
				// The bonus is banked once and then zeroed. The next advance from this state
				// returns to the dressing room. With no bonus the state drops to START and
				// advanceRunwayState ignores it.
				if( mModelChainBonus > 0 )
				{
					levelScore += mModelChainBonus;
					updateLevelScore();
					mRunwayData.destroyAllChildrenNow();
					addBonusInfo( mRunwayData, mModelChainBonus, GameState.getText( 25 ), 132, 84, GameState.getText( 52 ), 3 );
					mModelChainBonus = 0;
				}
				else
				{
					mRunwayState = RUNWAY_STATE_START;
				}
				break;
			case RUNWAY_STATE_STYLE_CHAIN:
				System.out.println( "RUNWAY_STATE_STYLE_CHAIN" );
				
				Tools.println( "modelsToGo[ mRunwayCurrentModel ]" );
				Tools.println( " num: " );
				Tools.println( mRunwayCurrentModel );
				
				// The climax bonus is computed before the chain bonus, and the two are shown
				// together when either is positive. Otherwise the step skips to END.
				int tmpVal1 = addClimaxScore( modelsToGo[ mRunwayCurrentModel ] );
				int tmpVal2 = addStyleChainScore( modelsToGo[ mRunwayCurrentModel ] );
				
				if( tmpVal1 > 0 || tmpVal2 > 0 )
				{
					mRunwayData.destroyAllChildrenNow();
					String bonusString = null;
					
					if( tmpVal2 > 0 )
					{
						bonusString = GameState.getText( 53 );
					}
					
					if( tmpVal1 > 0 )
					{
						bonusString = ( bonusString != null ? bonusString + "\n" : "" ) +
								GameState.getText( 33 );
					}
					
					addBonusInfo( mRunwayData, tmpVal1 + tmpVal2, GameState.getText( 25 ), 132, 84,
							bonusString, 3 );					
				}
				else
				{
					setStyleShowState( RUNWAY_STATE_END );
				}
			default:
				break;
		}
	}
	
	/**
	 * Applies the first combo that the model fully satisfies: it adds the combo's bonus to both
	 * totals, lists its attribute names line by line in mTmp, and refreshes the runway stars. It
	 * returns the bonus, or 0 when no combo matches.
	 */
	int addComboScore( GameObject obj, StringBuffer mTmp )
	{
		int mTmpBonus = 0;
		int res = addComboScores( obj );
		if( res >= 0 )
		{
			mTmpBonus = levelComboAttributesBonus[ res ];
				
			for( int j=0; j<levelComboAttributes[ res ].length; ++j )
			{
				if( j != 0 )
				{
					mTmp.append( "\n" );
				}
				mTmp.append( getStyleAttributeName( (int)levelComboAttributes[ res ][ j ] ) );
			}
			
			Tools.println( " bonus score " );
			lastModelScoreOverall += mTmpBonus;
			levelScore += mTmpBonus;
			
			updateModelScore( obj );
		}
		return mTmpBonus;
	}
	
	int mRunwayState;
	
	@Override
	public void onMessage( GameObject sender, int notification )
	{
		// In the style-choice menu state only notification 5 is handled, and every other message
		// returns here. The selected entry's hash is its index in levelStyleUsedStyles, because
		// setState built the menu with keys 0..n-1. The chosen style overwrites the board entry of
		// the selected stage's model, so that model is scored and labelled under the new style.
		System.out.println( "msg - " + notification +" sender - " + sender.hashCode() );
		
		if( mState == STATE_SWAP_STYLE_CHANGE )
		{
			if( notification == 5 )
			{
				Tools.println( "1" );
				
				GameObject[] tmpObj = mStages.getChildArray();
				Tools.println( "2" );
				GameObject model = tmpObj[ selectedStage ].getChildByHashName( (byte)11 );
				Tools.println( "3" );
				
				levelStyleBoardId[ DataTable.getInteger( model, "styleId", -1 ) ] = levelStyleUsedStyles[ sender.mHashName ];
				
				Tools.println( "4" );
				
				Helper.changeText( tmpObj[ selectedStage ].getChildByHashName( (byte)24 ).getChildByHashName( (byte)5 ),
						getShortStyleNameById( levelStyleBoardId[ DataTable.getInteger( model, "styleId", -1 ) ] ) );
				
				Tools.println( "5" );
				
				GameState.getInstance().consumeKeyClicked();
				
				setState( STATE_DRESSING_ROOM );
			}
			return;
		}
	
		switch( notification )
		{
			// Notification 3 without a touch screen, for a clothing item while the powerup icon
			// has flag 4: the held item is returned and focus moves to the powerup icon.
			case 3:
				if( !mGameState.touchScreenOn && sender.mHashName == 12 && mPowerupIcon.isFlag( 4 ) )
				{
					putClothBackOnHanger();
					currentFocus = focus( focusArray, FOCUS_SET, currentFocus, getObjectNum( focusArray, mPowerupIcon ) );
					
					GameState.getInstance().consumeKeyClicked();
				}
				break;
			case 5:
				// During help only the full-screen button (hash 35) responds, returning to the
				// dressing room.
				if( mState == STATE_HELP )
				{
					if( sender.mHashName == 35 )
					{
						setState( STATE_DRESSING_ROOM );
					}
					break;
				}
				
				// Each stage's style button shows that model's style from the dressing room and
				// toggles back from the show-style state.
				if( sender.mHashName == 69 )
				{
					System.out.println( "SHOW_STYLE pressed " );
					if( mState == STATE_DRESSING_ROOM )
					{
						GameObject tmp = sender.mParent.getChildByHashName( (byte)11 );
						if( tmp != null )
						{
							styleToShow = levelStyleBoardId[ DataTable.getInteger( tmp, "styleId", -1 ) ];
							System.out.println( "styleToShow=" + styleToShow );
							if( styleToShow >= 0 )
							{
								setState( STATE_SHOW_STYLE );
							}
						}
					}
					else if( mState == STATE_SHOW_STYLE )
					{
						setState( STATE_DRESSING_ROOM );
					}
				}
				else if( sender.mHashName == 1 )
				{
					Tools.println( "new game" );
				}
				else if( sender.mHashName == 70 )
				{
					mGameState.onPause();
				}
				else if( sender.mHashName == 10 )
				{
					// Hanger presses without a touch screen are queued and handled at the end of
					// the next onUpdate, which moves the hanger's item to a model.
					if( !mGameState.touchScreenOn )
					{
						changeItem = sender;
					}
				}
				else if( sender.mHashName == 26 )
				{
					System.out.println( "SEND_BUTTON" );
					// The send button carries its stage number in the DataTable, set by
					// createStage.
					sendModelsRequest( mStages.getChildArray()[ DataTable.getInteger( sender, "stage", -1 ) ], false, false );
				}
				else if( sender.mHashName == 50 )
				{
					System.out.println( "SENDALL_ICON" );
					sendModels( true );
				}
				else if( sender.mHashName == 31 )
				{
					showPowerups( true );
				}
				else if( sender.mHashName == 30 )
				{
					// The type is read from the DataTable value set by addPowerup. The button is
					// destroyed before usePowerup, so usePowerup's count of remaining powerups
					// already excludes it.
					int type = DataTable.getInteger( sender, "type", -1 );
					
					if( !mGameState.CHEAT_UNLOCK_POWERUPS )
					{
						sender.destroyNow();
					}

					usePowerup( type );

					// update touch screen in case it was a powerup that locks the screen.
					TouchScreen.getInstance().resetState();
				}
				else if( sender.mHashName == 35 && sender.mParent.mHashName == 48 )
				{
					showRunwayMessageBox( Helper.getMessageBox( sender ), false );
				}
				
				// This second chain runs after the first. Senders other than 33, 34, 67 and 12
				// leave through the break below, so consumeKeyClicked further down is reached only
				// for those four.
				if( sender.mHashName == 33 )
				{
					if( sender.mParent.mHashName == 37 )
					{
						sendModels( true );
						showMessageBox( Helper.getMessageBox( sender ), false );
					}
				}
				else if( sender.mHashName == 34 )
				{
					if( sender.mParent.mHashName == 37 )
					{
						sendModels( false );
						showMessageBox( Helper.getMessageBox( sender ), false );
					}
				}
				else if( sender.mHashName == 67 )
				{
					mGameState.demoPopup = new GameObject();
					mGameState.demoPopup.addChild( Helper.makeMessageBox( GameState.getText( 588 ), -1, -1, (byte)37, this,
							(byte)1, 3, -1609719003, -1597190964, 3 ).focus( true ) );
					mGameState.getRoot().addChild( mGameState.demoPopup );
					mGameState.demoPopup.focus( true );
					mDressingRoom.enable( false );
				}
				else
				{	
					// Only clothing items reach wearCloth here, and only without a touch screen.
					// Touch play wears items in onUpdate instead.
					if( sender.mHashName != 12 )
					{
						break;
					}
					if( !mGameState.touchScreenOn )
					{
						wearCloth( sender );
					}
				}
				
				GameState.getInstance().consumeKeyClicked();
				
				Tools.println( "sender.mHashName" );
				Tools.println( sender.mHashName );
				Tools.println( "stage " );
				Tools.println( 23 );
				break;
				
			case 100:
				if( sender.mHashName == 23 )
				{
				}
				break;
			case 104:
				// Notification 104 arrives when a slide started by switchCurrentRail finishes. The
				// listener sits on whichever rail was sliding away, so the other rail stays shown.
				// Both slide properties (type 44) are then removed, which lets switchCurrentRail
				// start the next switch.
				if( sender.mHashName == 65 )
				{
					mCloset.enableAndVisible( false );
					mRail.enableAndVisible( true );
					mRail.getPropertyByHashType( (byte)44 ).destroy();
					mCloset.getPropertyByHashType( (byte)44 ).destroy();
				}
				else if( sender.mHashName == 21 )
				{
					mCloset.enableAndVisible( true );
					mRail.enableAndVisible( false );
					mRail.getPropertyByHashType( (byte)44 ).destroy();
					mCloset.getPropertyByHashType( (byte)44 ).destroy();
				}
				break;
			case 105:
				// Touches and releases are only recorded here and handled in the next onUpdate.
				mTouchedObject = sender;
				break;
			case 106:
				mReleasedObject = sender;
				break;
			default:
				break;
		}
	}
	
	void onPaint( Graphics graphics )
	{
		if( mState == STATE_DRESSING_ROOM )
		{
			mGameState.drawLevelStars( graphics, 36, 11, levelStars, displayLevelScore );
		}
		else if( mState == STATE_RUNWAY )
		{
			mGameState.drawLevelStars( graphics, 36, 11, levelStars, displayLevelScore );
		}
		else if( mState == STATE_END_LEVEL )
		{
			graphics.setColor( 0 );
			graphics.fillRect( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT );
		}
	}
	
	/**
	 * Per-frame driver. It applies touch input (panel dismissal, rail scrolling, item dragging),
	 * resolves recorded touch and release targets, clamps the scroll of the visible rail, then
	 * runs the dressing-room timers or one runway step, and finally handles a queued hanger press.
	 * Touches are handled before releases, so a grab and a drop in the same frame are processed in
	 * that order.
	 */
	public void onUpdate()
	{
		if( displayLevelScore < levelScore )
		{
			displayLevelScore = levelScore;
		}
			
		int currentX;
		
		int totalWidth;
		
		GameObject tmpRail = getCurrentRail();
		
		if( TouchScreen._pointer_state == 1 )
		{
			iPointerOrigX = TouchScreen._pointer_x;
			iLastX = iPointerOrigX;
			iPointerOrigY = TouchScreen._pointer_y;
			if( mPowerups.isEnabled() )
			{
				// mPowerups sits centred, so these are half the panel sprite's width and height. A
				// press outside the panel rectangle closes it.
				int pwidth = GameCanvas.WIDTH_2 - mPowerups.getLocalX();
				int pheight = GameCanvas.HEIGHT_2 - mPowerups.getLocalY();
				if( iPointerOrigX <= mPowerups.getLocalX() || iPointerOrigX >= mPowerups.getLocalX() + pwidth * 2 ||
					iPointerOrigY <= mPowerups.getLocalY() || iPointerOrigY >= mPowerups.getLocalY() + pheight * 2 )
				{
					showPowerups( false );
				}
			}
			
		}
		else if( TouchScreen._pointer_state == 3 )
		{
			// Scroll items on the rail if the pointer is not in the title area
			if( TouchScreen._pointer_y > getRailHeight() )
			{
				currentX = tmpRail.getLocalX();
				tmpRail.setLocalX( currentX + TouchScreen._pointer_x - iLastX );
			}
			iLastX = TouchScreen._pointer_x;
		}
		else if( TouchScreen._pointer_state == 2 && lastGameSprite != null )
		{
			lastGameSprite.bDrawExtraOnPointer = false;
		}
		
		if( highlightedItem != null )
		{
			// A held item follows the pointer every frame, because grabItem parked it off screen.
			highlightedItem.setLocalXY( TouchScreen._pointer_x, TouchScreen._pointer_y );
		}
		
		
		if( mTouchedObject == null && mReleasedObject == null && !TouchScreen.mouseDown )
		{
			if( highlightedItem != null )
			{
				// With the counter at 1 from a grab, the first idle frame only decrements it and
				// the second returns the item, so a quick tap does not immediately drop what it
				// picked up.
				if( mReleaseClothCounter-- <= 0 )
				{
					putClothBackOnHanger();
				}
			}
		}
		
		if( mTouchedObject != null )
		{
			if( mState == STATE_DRESSING_ROOM )
			{
				// Hash 28 is the hanger view made by createItem. Its parent is the item and its
				// grandparent the hanger. Grabs count only when both the item and the pointer lie
				// within the rail area.
				if( mTouchedObject.mHashName == 28 )
				{
					if( mTouchedObject.getGlobalX() < mRailWidth && TouchScreen._pointer_x < mRailWidth )
					{
						if( highlightedItem != null )
						{
							putClothBackOnHanger();
						}
						
						System.out.println( "if( mTouchedObject.mHashName == (Hash.ON_HANGER) )" );
						getCurrentRail();
						grabItemFromRail( mTouchedObject.mParent, mTouchedObject.mParent.mParent );
						
						mReleaseClothCounter = 1;
					}
				}
				else if( mTouchedObject.mHashName == 29 )
				{
					if( highlightedItem != null )
					{
						putClothBackOnHanger();
					}
					
					System.out.println( "if( mTouchedObject.mHashName == (Hash.ON_HANGER) )" );
					grabItemFromModel( mTouchedObject.mParent );
					
					mReleaseClothCounter = 1;
				}
			}

			mTouchedObject = null;
		}
		
		
		if( mReleasedObject != null )
		{			
			// In the two powerup modes, a release on a model or on one of its worn items selects
			// that model's stage. For a worn view, the model is three parents up: view, item,
			// slot, model.
			if( mState == STATE_GET_MATCHING || mState == STATE_SWAP_STYLE )
			{
				if( mReleasedObject.mHashName == 11 )
				{
					System.out.println( "STATE_GET_MATCHING or STATE_SWAP_STYLE" );
					selectStage( DataTable.getInteger( mReleasedObject, "stage", -1 ) );
				}
				else if( mReleasedObject.mHashName == 29 )
				{
					System.out.println( "STATE_GET_MATCHING or STATE_SWAP_STYLE" );
					selectStage( DataTable.getInteger( mReleasedObject.mParent.mParent.mParent, "stage", -1 ) );
					
				}
				
			}
			else if( mState == STATE_DRESSING_ROOM )
			{
				if( highlightedItem != null )
				{
					if( mReleasedObject.mHashName == 11 )
					{
						System.out.println( "if( mTouchedObject.mHashName == (Hash.MODEL) )" );
						wearHighlightedItem(
								mStages.getChildArray()[
								DataTable.getInteger( mReleasedObject, "stage", -1 )
		           ].getChildByHashName( (byte)11 ), highlightedItem );
						
						GameObject objNow = getCurrentRail();
						// When the drop emptied the visible rail, the other rail slides in.
						if( objNow.getChildNum() <= 0 )
						{
							switchCurrentRail();
						}
						objNow.onUpdate( mGameState );
					}
					else if( mReleasedObject.mHashName == 29 )
					{
						wearHighlightedItem(
								mReleasedObject.mParent.mParent.mParent, highlightedItem );
						
						GameObject objNow = getCurrentRail();
						if( objNow.getChildNum() <= 0 )
						{
							switchCurrentRail();
						}
						objNow.onUpdate( mGameState );
					}
					else
					{
						putClothBackOnHanger();
					}
				}
			}
			
			mReleasedObject = null;
		}
		
		currentX = tmpRail.getLocalX();
		totalWidth = tmpRail.getChildNum() * mClothingItemWidth;
	
		// The absolute maximum that the list can go to the right
		int maxRight = mClothingItemWidth / 2;
		
		// If the closet is displayed, the maximum that the list can go to the right
		// is the width of the rail minus the width of the closet list.
		if( tmpRail == mCloset )
		{
			maxRight = Math.max( maxRight, mRailWidth - totalWidth );
		}

		if( currentX > maxRight )
		{
			tmpRail.setLocalX( maxRight );
			currentX = maxRight;
		}
		if( currentX < -(totalWidth - mRailWidth) )
		{
			tmpRail.setLocalX( -(totalWidth - mRailWidth) );
			currentX = -(totalWidth - mRailWidth);
		}
		
		switch ( mState )
		{
			case STATE_DRESSING_ROOM:
				// The timers run only while the dressing room has flag 4, so a modal message box
				// or the powerup panel pauses them.
				if( mDressingRoom.isFlag( 4 ) )
				{	
					int lastTime = levelTime;
					levelTime -= mGameState.mFrameTime;
					climaxTime -= mGameState.mFrameTime;
					doubleTime -= mGameState.mFrameTime;
					if( climaxTime <= 0 )
					{
						if( BlinkOnFocus.getBlinkOnFocus( mClimaxLabel ) != null )
						{
							BlinkOnFocus.getBlinkOnFocus( mClimaxLabel ).destroy();
						}
						climaxTime = 0;
						mClimaxLabel.visible( false );
					}
					else
					{
						mClimaxLabel.visible( true );
						
						if( BlinkOnFocus.getBlinkOnFocus( mClimaxLabel ) == null )
						{
							mClimaxLabel.addProperty( new BlinkOnFocus( true ) );
						}
						
					}
					
					// check double time
					if( doubleTime <= 0 )
					{
						if( BlinkOnFocus.getBlinkOnFocus( mDoubleTimeLabel ) != null )
						{
							BlinkOnFocus.getBlinkOnFocus( mDoubleTimeLabel ).destroy();
						}
						doubleTime = 0;
						mDoubleTimeLabel.visible( false );
					}
					else if( doubleTime <= 10000 )
					{
						// blink during the last 10000 ms of double time
						mDoubleTimeLabel.visible( true );
					
						if( BlinkOnFocus.getBlinkOnFocus( mDoubleTimeLabel ) == null )
						{
							mDoubleTimeLabel.addProperty( new BlinkOnFocus( true ) );
						}
					}
					else
					{
						mDoubleTimeLabel.visible( true );						
					}

					// Below 15000 ms the current stage's label blinks as a warning. At 0 its model
					// is sent as it is, through onTimeUp.
					if( levelTime <= 15000 )
					{
						onTimeUp( true );
					}
					
					if( levelTime <= 0 )
					{
						levelTime = 0;
						onTimeUp( false );	
					}
					
					// The label is rebuilt only when the whole-second value changes.
					if( levelTime / 1000 != lastTime / 1000 )
					{
						Helper.changeText( mTimerLabel, "" + (levelTime/1000 ) );
					}
				}				
				break;
			case STATE_RUNWAY:

				if (mGameState.mParticles != null)
				{
					mGameState.mParticles.destroyAllChildrenNow();
				}

				try
				{
					// Each runway step holds the update call for 1.5 s before advancing, so every
					// step stays on screen at least that long and onUpdate blocks meanwhile.
					Thread.sleep(1500L);
				}
				catch(Exception e)
				{
					System.out.println(e.toString());
				}

				advanceRunwayState();
				break;
			default:
				break;
		}
		
		if( changeItem != null )
		{
			GameObject tmp = changeItem.getChildByHashName( (byte)12 );
			if( tmp != null )
			{
				itemToChange( currentModel( tmp ), tmp, changeItem );
			}
			changeItem = null;
		}
	}
	
	/**
	 * Places changeItem in changeModel's slot as a pending item (state 3) without removing the
	 * slot's current occupant, and removes its sprite property type 13. The item becomes the held
	 * item, so that keys 1 and 2 can move it between models and wearCloth can finalise it.
	 * FOCUS_SET with -1 takes focus from every entry. A null model does nothing, which is how
	 * currentHighlightedModel's null at the end of the stage row is absorbed.
	 */
	public void itemToChange( GameObject changeModel, GameObject changeItem, GameObject changeRack )
	{
		if( changeModel != null )
		{
			currentFocus = focus( focusArray, FOCUS_SET, currentFocus, -1 );
			
			ClothingItem cloth = (ClothingItem)changeItem.getPropertyByHashType( (byte)12 );
			
			GameObject typeObj = changeModel.getChildTreeByHashName( getHashForType( cloth.mType ) );
			typeObj.addChild( changeItem );
			
			cloth.setState( changeItem, 3 );
			changeItem.setLocalXY( 0, 0 );
	
			changeItem.removeProperty( changeItem.getPropertyByHashType( (byte)13 ) );
			
			typeObj.getChildByHashName( (byte)12 );
			
			highlightedItem = changeItem;
			
			if( changeRack != null )
			{
				highlightedRack = changeRack;
			}
		}
	}
	
	/**
	 * Drops the held item pick onto currModel. If it came from a rack and the slot was occupied,
	 * the old item goes back. It returns to the same hanger when both items are custom or both are
	 * not. Otherwise the hanger is removed and the old item gets a new hanger on the closet
	 * (custom) or the rail. If it came from a rack into an empty slot, the emptied hanger is
	 * removed. If it came from another model, the occupants swap: the old item is worn by the
	 * source model through one recursive call. The held-item triple is cleared in every case.
	 */
	void wearHighlightedItem( GameObject currModel, GameObject pick )
	{
		mGameState.playSfx( 6 );
	
		ClothingItem cloth = (ClothingItem)pick.getPropertyByHashType( (byte)12 );
		GameObject tmpObj, tmpPick;
			
		tmpObj = currModel.getChildTreeByHashName( getHashForType( cloth.mType ) );
		GameSprite spr = (GameSprite)tmpObj.getPropertyByHashType( (byte)13 );
	
		if( spr != null )
		{
			spr.visible( false );			
		}
		
		GameObject oldItem;
		
		oldItem = tmpObj.getChildByHashName( (byte)12 );
		
		if( highlightedRack != null )
		{
			if( oldItem != null )
			{
				Cloth fromModel = getCloth( tmpObj );
				Cloth fromHand = Cloth.getClothById( cloth.mClothId );
								
				if( (!fromModel.isCustom() && fromHand.isCustom()) ||
						(fromModel.isCustom() && !fromHand.isCustom()) )
				{
					highlightedRack.destroyNow();
					
					if( fromModel.isCustom() )
					{
						addNewItem( mCloset, fromModel, null );		
					}
					else
					{
						addNewItem( mRail, fromModel, null );
					}		
					
					mRail.onUpdate( mGameState );
					mCloset.onUpdate( mGameState );
					MenuSelector mMS = MenuSelector.getMenuSelector( mCloset );
					if( mMS != null )
					{
						mMS.reset();
						mMS.sortItems( mCloset );
					}
				}
				else
				{
					tmpPick = createItem( fromModel, true, this );
					
					highlightedRack.addChild( tmpPick );
					highlightedRack.enable( true );
					refreshRack( highlightedRack );
				}

				tmpObj.removeChild( oldItem );
			}
			else
			{
				highlightedRack.destroyNow();
			
				mRail.onUpdate( mGameState );
				mCloset.onUpdate( mGameState );
				
				MenuSelector mMS = MenuSelector.getMenuSelector( mCloset );
				if( mMS != null )
				{
					mMS.reset();
					mMS.sortItems( mCloset );
				}
			}
		}
		else
		{
			// highlightedItemHolder is cleared before recursing, and highlightedRack is already
			// null on this path, so the inner call takes neither branch and does not recurse
			// again.
			if( highlightedItemHolder != null && oldItem != null )
			{
				tmpObj.removeChild( oldItem );
				
				GameObject x = highlightedItemHolder;
				highlightedItemHolder = null;
				wearHighlightedItem( x.mParent, oldItem );
			}
		}
		
		pick.setLocalXY( 0, 0 );
		
		tmpObj.addChild( pick );
		
		cloth.setState( pick, 2 );
		
		// updateStage re-evaluates the stage's send button now that a slot changed.
		currentFocus = focus( focusArray, FOCUS_RESET, currentFocus, -1 );
		
		updateStage( currModel.mParent );
		
		highlightedItem = null;
		highlightedRack = null;
		highlightedItemHolder = null;
		
		adjustLayers( currModel );
	}
	
	// Finalises an item placed on a model: any other item in that slot goes back to the rack.
	public void wearCloth( GameObject cloth )
	{
		// Play swish sound.
		System.out.println( "wear cloth" );
		mGameState.playSfx( 6 );
		
		GameObject model = cloth.mParent.mParent;
	
		ClothingItem clothCr = (ClothingItem)cloth.getPropertyByHashType( (byte)12 );
		
		GameObject tmpObj = model.getChildTreeByHashName( getHashForType( clothCr.mType ) );
		GameSprite spr = (GameSprite)tmpObj.getPropertyByHashType( (byte)13 );
		
		if( spr != null )
		{
			spr.visible( false );			
		}
		
		GameObject clothObj = null;
		
		clothObj = tmpObj.getChildByHashName( (byte)12 );
		if( clothObj != cloth )
		{
			GameObject tmpCr = createItem( getCloth( tmpObj ), true, this );
			
			highlightedRack.addChild( tmpCr );
			highlightedRack.enable( true );
			refreshRack( highlightedRack );
			
			tmpObj.removeChild( clothObj );
		}
		else
		{
			highlightedRack.destroyNow();
			mRail.onUpdate( mGameState );
			mCloset.onUpdate( mGameState );
		}
		
		clothCr.setState( cloth, 2 );
		
		currentFocus = focus( focusArray, FOCUS_RESET, currentFocus, -1 );
		updateStage( model.mParent );
		
		highlightedItem = null;
		highlightedRack = null;
		
		adjustLayers( model );
	}
	
	/**
	 * Holds the item and disables its hanger until putClothBackOnHanger re-enables it. No holder
	 * is recorded, because the item came from a rack.
	 */
	void grabItemFromRail( GameObject Item, GameObject Rail )
	{
		grabItem( Item );
		highlightedItemHolder = null;
		if( Rail != null )
		{
			highlightedRack = Rail;
			highlightedRack.enable( false );
		}
	}
	
	/**
	 * Records the slot that the item leaves, shows that slot's default sprite again, and refreshes
	 * the stage, whose model is two parents above the slot, so its send button drops back while
	 * the slot is empty.
	 */
	void grabItemFromModel( GameObject highlightedItem )
	{
		highlightedItemHolder = highlightedItem.mParent;
		highlightedRack = null;
	
		grabItem( highlightedItem );
		
		if( highlightedItemHolder != null )
		{
			GameSprite spr = (GameSprite)highlightedItemHolder.getPropertyByHashType( (byte)13 );
			if( spr != null )
			{
				spr.visible( true );
			}
			
			updateStage( highlightedItemHolder.mParent.mParent );
		}
	}
	
	GameObject highlightedItem = null;
	GameObject highlightedRack = null;
	GameObject highlightedItemHolder = null;
	
	/**
	 * Marks the item held (state 3) and parks it off screen until onUpdate moves it to the
	 * pointer. Reparenting it under mDressingRoom lets it draw over stages and rails.
	 */
	void grabItem( GameObject highlightedItem )
	{		
		ClothingItem cloth = (ClothingItem)(highlightedItem.getPropertyByHashType( (byte)12 ));
		
		cloth.setState( highlightedItem, 3 );
		
		highlightedItem.setLocalXY( -10000, -10000 );
		
		this.highlightedItem = highlightedItem;
		
		mDressingRoom.addChild( this.highlightedItem );
	}
	
	/**
	 * Hangs a copy of the model's current item for the hanger's cloth type on rackItem and removes
	 * it from the slot. An empty slot leaves both untouched.
	 */
	public void exChangeHangerItem( GameObject model, GameObject rackItem )
	{
		Hanger newModel = (Hanger)(rackItem.getPropertyByHashType( (byte)10 ));
		GameObject tmpObj = model.getChildTreeByHashName( getHashForType( newModel.mClothType ) );
		GameObject existingItem = tmpObj.getChildByHashName( (byte)12 );
				
		if( existingItem != null )
		{
			Cloth cloth = getCloth( tmpObj );
			rackItem.addChild( createItem( cloth, true, this ) );
			refreshRack( rackItem );
			
			tmpObj.removeChild( existingItem );
		}
	}
	
	GameObject hangerGetHighlightedItem( GameObject hanger )
	{
		MenuSelector selector = MenuSelector.getMenuSelector( hanger );
		if( selector != null )
		{
			return selector.getCurrent();
		}
		return null;
	}
	
	/**
	 * Builds an item object (hash 12) carrying a ClothingItem. It has an optional hanger view
	 * (hash 28) for rack display, a worn view (hash 29) and a hidden view (hash 51), each
	 * positioned per clothing type 1 to 3. For a type-2 item, the hanger view sits at (-33, -51)
	 * and its touch box starts 51 pixels down, one item wide and half the screen high.
	 */
	public static GameObject createItem( final Cloth cloth, boolean bStayOnHanger, UiListener uiListener )
	{
		System.out.println( "create item - " + cloth.itemId );
		
		short spriteIdHanger = (short)cloth.getHangerSprite();
		short spriteIdFront = cloth.getBaseSprite();
		
		int type = Cloth.getType( cloth.itemId );
		
		GameObject item = null;
		
		item = new GameObject( (byte)12 );
			item.focus( true );
			item.addProperty( new ClothingItem( type, (short)cloth.itemId ).setListener( uiListener ) );
		
		int expY;
		int expX;
	
		if( bStayOnHanger )
		{	
			GameObject hager = null;
			hager = new GameObject( (byte)28 );
			hager.focus( true );
			GameSprite spr = (GameSprite)cloth.addSprites( hager, 1 );
			
			item.addChild( hager );
			
			switch( type )
			{
				case 1:				
					expX = -33;
					expY = -22;
					break;
				case 2:				
					expX = -33;
					expY = -51;
					break;
				case 3:
					expX = -33;
					expY = -107;
					break;
				default:
					expX = 0;
					expY = 0;
					break;
			}
			
			hager.setLocalXY( expX, expY );
			
			spr.setTouchListener( uiListener ).setBBox( 0, Math.abs( expY ), mClothingItemWidth, GameCanvas.HEIGHT / 2 );
			
			System.out.println( "item x" + item.getLocalX() + " y" + item.getLocalY() );
		}
		
		GameObject tmpItem = new GameObject( (byte)29 );	
		tmpItem.focus( true );
		
		GameSprite spr = (GameSprite)cloth.addSprites( tmpItem, 1 );
		spr.setTouchListener( uiListener );
		
		int sprWidth = GameResourceMgr.getWidth( spriteIdFront );
		
		switch( type )
		{
			case 1:				
				// The worn view's touch height depends on the type: 51 pixels for type 1, 107 for
				// type 2, and the full model height for type 3.
				spr.setBBox( 0, 0, sprWidth, 51 );
				break;
			case 2:				
				spr.setBBox( 0, 0, sprWidth, 107 );
				break;
			case 3:
				spr.setBBox( 0, 0, sprWidth, modelHeight() );
				break;
		}
				
		item.addChild( tmpItem );
		
		switch( type )
		{
			case 1:
				expX = -33;
				expY = -83;
				break;
			case 2:
				expX = -33;
				expY = -112;
				break;
			case 3:
				expX = -33;
				expY = -168;
				break;
			default:
				expX = 0;
				expY = 0;
				break;
		}
		
		tmpItem = new GameObject( (byte)51 );
		tmpItem.focus( true );
		tmpItem.setLocalXY( expX, expY );
		cloth.addSprites( tmpItem, 1 );
		
		item.addChild( tmpItem );
		tmpItem.visible( false );
		
		return item;
	}
	
	/**
	 * Swaps the entries at pos1 and pos2 in both arrays together, so each layer value stays with
	 * its object.
	 */
	static void swap( int[] layers, GameObject[] children, int pos1, int pos2 )
	{
		GameObject tmpObj = children[ pos1 ];
		int tmpInt = layers[ pos1 ];
		children[ pos1 ] = children[ pos2 ];
		layers[ pos1 ] = layers[ pos2 ];
		children[ pos2 ] = tmpObj;
		layers[ pos2 ] = tmpInt;
	}
	
	/**
	 * Bubble sort on layers that moves children in step. The comparison is strict, so equal layers
	 * keep their order.
	 */
	static void sort( int[] layers, GameObject[] children )
	{
		boolean swapped;
		
		do
		{
			swapped = false;
			
			for( int i=0; i<layers.length - 1; ++i )
			{
				if( layers[ i ] > layers[ i + 1 ] )
				{
					swap( layers, children, i, i + 1 );
					swapped = true;
				}
			}
		}
		while( swapped );
	}
	
	/**
	 * Re-adds the three slots in ascending cloth layer, then the head, so higher layers draw
	 * later. Empty slots count as layer 0. For example, slot layers 18→2, 19→1 and 20→0 give the
	 * order 20, 19, 18, then the head.
	 */
	static void adjustLayers( GameObject model )
	{
		GameObject hat = model.getChildByHashName( (byte)18 );
		GameObject shirt = model.getChildByHashName( (byte)19 );
		GameObject shoes = model.getChildByHashName( (byte)20 );
		
		GameObject[] items = new GameObject[] { hat, shirt, shoes };
		int[] layers = new int[] { 0, 0, 0 };
		
		for( int i=0; i<items.length; ++i )
		{
			layers[ i ] = 0;
			if( items[ i ] != null )
			{
				if( getCloth( items[ i ] ) != null )
				{	
					layers[ i ] = getCloth( items[ i ] ).getLayer();
				}
			}
		}
		
		sort( layers, items );
		
		for( int i=0; i<items.length; ++i )
		{
			model.addChild( items[ i ] );
		}
		
		// if it's not at the end, bring it to the end
		model.addChild( model.getChildByHashName( (byte)15 ) );
	}
	
	int num = 0;
	
	/**
	 * Shuffle powerup: every rail hanger holding an item gets a fresh random item of the same type
	 * from the bag, in place. Type 0 replaces all types. Only mRail is affected and the closet is
	 * left alone.
	 */
	void replaceItemsOfType( int clothingType )
	{
        GameObject[] array = mRail.getChildArray();
		
		ClothingItem isClothing;
		
		GameObject slot;
		byte type;
		
		if( array != null )
		{
			for( int i=0; i<array.length; ++i )
			{
				isClothing = getClothingItem( array[ i ] );
				
				if( isClothing != null )
				{
					slot = (array[ i ].getChildByHashName( (byte)12 ));
					
					
					if( clothingType == 0 )
					{
						type = isClothing.getType();
					
						slot.destroyNow();
						addNewItem( mRail, type, array[ i ] );
						
						mRail.onUpdate( mGameState );
						continue;
					}
					
					if( isClothing.getType() != clothingType )
					{
						continue;
					}
					
					slot.destroyNow();
					addNewItem( mRail, clothingType, array[ i ] );
					
					mRail.onUpdate( mGameState );
				}
			}
		}
	}
	
	/**
	 * Releases the static cloth, closet and colour tables loaded during loadNext. It always
	 * returns true.
	 */
	public boolean destroy()
	{
		Cloth.destroy();
		
		Closet.destroy();
		
		Color.colors = null;
		
		return true;
	}
	
	/**
	 * Returns any held item first, then applies the powerup. Types that usePowerup does not list
	 * cause no change here. When the panel is empty afterwards, the icon is disabled, and the
	 * panel is closed in every case.
	 */
	void usePowerup( int type )
	{
		System.out.println( "usePowerup " + type );
		
		putClothBackOnHanger();
		
		switch( type )
		{
			case kPowerUp_ShuffleTops:
				replaceItemsOfType( 1 );
				break;
			case kPowerUp_ShuffleBottoms:
				replaceItemsOfType( 2 );
				break;
			case kPowerUp_ShuffleShoes:
				replaceItemsOfType( 3 );
				break;
			case kPowerUp_ShuffleAll:
				replaceItemsOfType( 0 );
				break;
				
			case kPowerUp_GetMatching:
				System.out.println( "setting STATE_GET_MATCHING" );
				setState( STATE_GET_MATCHING );
				break;
			case kPowerUp_SwapStyle:
				System.out.println( "setting STATE_SWAP_STYLE" );
				setState( STATE_SWAP_STYLE );
				break;
		}

		// no more powerups, remove powerups icon and menu.
		if( mPowerups.getChildNum() <= 0 )
		{
			mPowerupIcon.enable( false );
			Helper.changeButtonImages( mPowerupIcon, new short[] { 727, 727, 727 } );
		}
		
		showPowerups( false );
	}
	
	/**
	 * Switches mState. Keys are consumed even when the state is unchanged. The first switch undoes
	 * the old state: it hides views, or destroys overlays and, for the powerup modes, restores
	 * currentStage and moves the stages back. The second switch builds the new one. Some entries
	 * recurse, for example the dressing room calling END_LEVEL when no models remain.
	 */
	void setState( int state )
	{
		GameState.getInstance().consumeKeyClicked();
		if( mState == state )
		{
			return;
		}
	
		switch( mState )
		{
			case STATE_DRESSING_ROOM:
				mLevel.enableAndVisible( false );
				break;
			case STATE_RUNWAY:
				mRunway.enableAndVisible( false );
				mRunwayModel.destroyAllChildrenNow();
				break;
			case STATE_SHOW_STYLES:
				Tools.println( "remove styles show" );
				mStylesToShow.destroyNow();
				mStylesToShow = null;
				break;
			case STATE_HELP:
				if( mStylesToShow != null )
				{
					mStylesToShow.destroy();
				}
				mStylesToShow = null;
				break;
			case STATE_GET_MATCHING:
			case STATE_SWAP_STYLE:
				// The powerup modes moved mStages under mMatchingObject. They must return to
				// gamePlayfield before the overlay is destroyed.
				currentStage = saveCurrentStage;
				gamePlayfield.addChild( mStages, false, mSendButtons );
				mMatchingObject.destroyNow();
				mMatchingObject = null;
				break;
			case STATE_SWAP_STYLE_CHANGE:
				mMatchingObject.destroyNow();
				mMatchingObject = null;
				break;
			case STATE_SHOW_STYLE:
				if( mStylesToShow != null )
				{
					mStylesToShow.destroy();
				}
				mStylesToShow = null;
				break;			
		}
		
		int lastState = mState;
		mState = state;

		switch( mState )
		{
			case STATE_SHOW_STYLES:
				if( mStylesToShow == null )
				{
					mStylesToShow = new GameObject();
					mGameState.getRoot().addChild( mStylesToShow );
				}
				
				nextStyleToShow(-1);
				
				mGameState.setSoftkeys(21, -1);
				break;
			case STATE_GET_MATCHING:
			case STATE_SWAP_STYLE:
			{
				// Entering a powerup mode returns any held item, saves currentStage and moves the
				// selection to the first flagged stage, so keys 1, 2 and 5 start from a valid
				// stage.
				putClothBackOnHanger();
				
				saveCurrentStage = currentStage;
				GameObject[] tmpStages = mStages.getChildArray();
				
				for( int i=0; i<tmpStages.length; ++i )
				{
					if( tmpStages[ i ].isFlag( 4 ) )
					{
						currentStage = i;
						break;
					}
				}
			
				mMatchingObject = new GameObject();
				mMatchingObject.addProperty( new GameSprite( (short)749, 0, 20, 0, 0 ) );
				
				mMatchingObject.addChild( Helper.makeLabel( mState == STATE_GET_MATCHING ? GameState.getText( 35 ) : GameState.getText( 34 ),
						(byte)0, GameCanvas.WIDTH_2, getRailHeight() + ( GameCanvas.HEIGHT - getRailHeight() ) / 2, 3, (byte)1,
						GameCanvas.WIDTH, -1, false ) );
				
				mMatchingObject.addChild( mStages );
				mGameState.getRoot().addChild( mMatchingObject );
				
				break;
			}
			case STATE_SWAP_STYLE_CHANGE:
			{
				// Menu keys equal the index into levelStyleUsedStyles, which onMessage reads back
				// as the sender's hash name.
				String[] items = new String[ levelStyleUsedStyles.length ];
				byte[] keys = new byte[ levelStyleUsedStyles.length ];
				
				for( int i=0; i<keys.length; ++i )
				{
					items[ i ] = getShortStyleNameById( levelStyleUsedStyles[ i ] );
					keys[ i ] = (byte)i;
				}
				
				mMatchingObject = new GameObject();
				mMatchingObject.focus( true );
				mMatchingObject.enable( true );
				mMatchingObject.addProperty( new GameSprite( (short)749, 0, 20, 0, 0 ) );
				mMatchingObject.addChild( Helper.makeLabel( GameState.getText( 34 ),
						(byte)0, GameCanvas.WIDTH_2, getRailHeight() + ( GameCanvas.HEIGHT - getRailHeight() ) / 2, 3, (byte)1,
						GameCanvas.WIDTH, -1, false ) );
				mMatchingObject.addChild( mGameState.makeSimpleMenu( items, keys, 20, true, this ) );
				
				
				mGameState.getRoot().addChild( mMatchingObject );
				
				System.out.println( "Created swap style change menu" );
				break;
			}
			case STATE_DRESSING_ROOM:
			{
				mLevel.enableAndVisible( true );
				
				// Returning from the show-style view skips refilling. Otherwise a true from
				// fillAllStages, meaning no models remain, ends the level.
				if( lastState != STATE_SHOW_STYLE && fillAllStages( true ) )
				{
					setState( STATE_END_LEVEL );
				}
				else
				{
					currentFocus = focus( focusArray, FOCUS_RESET, currentFocus, -1 );
					displayLevelScore = levelScore;
					mGameState.setSoftkeys(mGameState.touchScreenOn ? -1 : 1, -1);
				}
				break;
			}
			case STATE_HELP:
			{
				mLevel.enableAndVisible( true );
				mLevel.onUpdate( mGameState );
				mLevel.enable( false );
				
				mStylesToShow = new GameObject();
				mStylesToShow.focus( true );
				
				mStylesToShow.addChild( Helper.makeMessageBox( mGameState.getHowToPlayText() , -1, -1, (byte)37, this, (byte)1, 3, -1609719003, -1597190964, 3 ).focus( true ) );
				
				GameObject kh_butt = Helper.makeButton( "", (byte)35, 0, 0, null, this, 0, (byte)0 );
				Helper.setButtonBBox( kh_butt, 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT );
				
				mStylesToShow.addChild( kh_butt );
				
				mLevel.visible( true );
				mGameState.getRoot().addChild( mStylesToShow );
				
				break;
			}
			case STATE_RUNWAY:
				Tools.println( "state = STATE_RUNWAY" );
				
				mRunway.enableAndVisible( true );
				
				if (mGameState.mParticles != null)
				{
					mGameState.mParticles.destroyAllChildrenNow();
				}

				int count = 0;
				mModelChainBonus = 0;
				// Model-chain bonus by the number of models sent together: 1 gives 0, 2 give 250
				// and 3 give 500.
				short[] bonus = { 0, 250, 500 };
				for( int i=0; i<modelsToGo.length; ++i )
				{
					if( modelsToGo[ i ] != null )
					{
						mModelChainBonus = bonus[ count ];
						++count;
					}
				}
				nextModelToCheck();
				
				mGameState.setSoftkeys(-1, -1);
				
				break;
			case STATE_SHOW_STYLE:
			{
				mGameState.setSoftkeys(61, -1);
				
				mLevel.enableAndVisible( false );
				
				mStylesToShow = new GameObject();
				mGameState.getRoot().addChild( mStylesToShow );
				
				nextStyleToShow( styleToShow );
				
				GameObject btn = Helper.makeButton( null, (byte)69, 0, 0, null, this, 20, (byte)1 );
				Helper.setButtonBBox( btn, 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT );
				mStylesToShow.addChild( btn );
				
				break;
			}
			case STATE_END_LEVEL:
				mLevel.destroyAllChildrenNow();
			
				// Save level score only if it's higher than the previous value.
				if( mGameState.stageLevelScores[ mGameState.levelToLoad >> 16 ][ mGameState.levelToLoad & 0xff ] < (short)(levelScore / 10) )
				{
					mGameState.stageLevelScores[ mGameState.levelToLoad >> 16 ][ mGameState.levelToLoad & 0xff ] =
						(short)(levelScore / 10);
					mGameState.stageLevelStars[ mGameState.levelToLoad >> 16 ][ mGameState.levelToLoad & 0xff ] =
						levelStars;
				}
				
				mGameState.saveRms();
			
				Tools.println( "levelStars " );
	        	Tools.println( levelStars );		
	        	Tools.println( "levelScore " );
	        	Tools.println( levelScore );	
	        	
	        	mGameState.lastLevelStars = levelStars;
	        	mGameState.lastLevelScore = (short)(levelScore / 10);
				
				// Three or more stars lead to game state 14, fewer to 15.
				if( levelStars >= 3 )
				{
					GameState.getInstance().gotoState( 14 );
				}
				else
				{	
					GameState.getInstance().gotoState( 15 );
				}
				break;
		}
	}
	
	/**
	 * Shows one style page: title, a sample outfit and the attribute list. An argument of -1
	 * advances through levelStylesToShow. After the last entry it leaves to the dressing room, or
	 * to help when levelToLoad is 0.
	 */
	void nextStyleToShow( int newStyleToShow )
	{
		if( newStyleToShow < 0 )
		{
			++currentStyleToShow;
			
			if( currentStyleToShow >= levelStylesToShow.length )
			{
				setState( mGameState.levelToLoad != 0 ? STATE_DRESSING_ROOM : STATE_HELP );
				return;
			}
			
			newStyleToShow = (int)levelStylesToShow[ currentStyleToShow ];
		}
		
		mStylesToShow.destroyAllChildrenNow();
		
		
		mStylesToShow.enableAndVisible( true );
		
		int msgBoxWidth = (GameCanvas.WIDTH - (GameCanvas.WIDTH / 8));
		int msgBoxLeft =   (GameCanvas.WIDTH / 16);

		GameObject btn;
		
		// Create new sprite.
		System.out.println("Actual width = " + GameCanvas.WIDTH);

		// WVGA Resolution
		if (GameCanvas.WIDTH == 800)
			btn = Helper.createSimpleImage( (short)749, -27, 0, 20, 0 );
		else
			btn = Helper.createSimpleImage( (short)749, GameCanvas.WIDTH_2, GameCanvas.HEIGHT_2, 3, 0 );
		
		mStylesToShow.addChild( btn );
		
		btn = null;
		
		// Example for a width of 480: the box is 420 wide, modelLeft is 240-210+42+20=92, then 57
		// after -35, and 103 after the width adjustments.
		int modelLeft = GameCanvas.WIDTH_2 - ( msgBoxWidth >> 1 ) + ( msgBoxWidth / 10 ) + 20;
		int modelTop = GameState.gFonts[ 1 ].getHeight() * 3;
		
		GameObject obj = new GameObject();		
		obj.setLocalXY( GameCanvas.WIDTH_2, modelTop / 2 );
		String tmp = getStyleNameById( newStyleToShow );
		
		obj.addProperty( new GameText( tmp, (byte)1, 0, 3 ) );
		mStylesToShow.addChild( obj );

		modelLeft -= 35;
		modelTop += 10;
		
		if( GameCanvas.WIDTH > 320 )
		{
			modelLeft += 30;
		}
		
		if( GameCanvas.WIDTH > 400 )
		{
			modelLeft += 16;
		}
		
		mStylesToShow.addChild( makeStyleShowOutfit( newStyleToShow ).setLocalXY( modelLeft, modelTop ) );
		
		modelLeft += 35;
		modelTop += 10;

		StringBuffer buf = new StringBuffer();
		for( int i=0; i<stylesAttributes[ newStyleToShow ].length; ++i )
		{
			if( i != 0 )
			{
				buf.append( "\n" );
			}
			
			buf.append( getStyleAttributeName( (int)stylesAttributes[ newStyleToShow ][ i ] ) );
		}
		
		mStylesToShow.addChild( Helper.makeMessageBox( buf.toString(), -1, -1, (byte)0, null, (byte)0, 5, ( msgBoxWidth / 2 + 10 ), GameCanvas.HEIGHT - ( 40 + modelTop ), 16777215, 0, 6 ).setLocalXY( GameCanvas.WIDTH_2 + 20 + 42, modelTop + ((GameCanvas.HEIGHT - ( 40 + modelTop )) >> 1 ) - 8 ) );
	}
	
	/**
	 * Builds a random-looking model dressed in the style's sample items, skipping -1 entries. On
	 * an exception the trace is printed and the partially dressed model is still returned.
	 */
	GameObject makeStyleShowOutfit( int styleId )
	{	
		Tools.println( "Style:" );
		Tools.print( getStyleNameById( styleId ) );
				
		GameObject tmpObj = makeModel( getRandomBody(), getRandomHair(), this );
		Cloth cl;
		
		try
		{
			Tools.println( "stylesSampleItems[style].length=" );
			Tools.println( stylesSampleItems[ styleId ].length );
			for( int i=0; i<stylesSampleItems[ styleId ].length; ++i )
			{
				if( stylesSampleItems[ styleId ][ i ] != -1 )
				{
					Tools.println( " id= " );
					Tools.println( i );
					Tools.println( "= " );
					Tools.println( stylesSampleItems[ styleId ][ i ] );
					
					cl = Cloth.getClothById( stylesSampleItems[ styleId ][ i ] );			
					exChangeItem( tmpObj, createItem( cl, false, this ) );
				}
				else
				{
					Tools.println( "wrong item" );
				}
			}
		
			adjustLayers( tmpObj );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}
		return tmpObj;
	}
	
	GameObject makeLine( int localX, int width )
	{
		GameObject tmpObj = new GameObject();
		tmpObj.setLocalX( localX );
		tmpObj.addProperty( new GameShape( 0, 20 ).setRect( width, GameCanvas.HEIGHT, 0xa7680, true ) );
		return tmpObj;
	}
	
	/**
	 * Stacks three full-width rectangles: black above levelStageStartY, then two coloured bands
	 * split at the rail height.
	 */
	void addLevelBackground( GameObject parent )
	{
		parent.addChild( new GameObject()
				.addProperty( new GameShape( 0, 20 ).setRect( GameCanvas.WIDTH, levelStageStartY, 0, true ) ) );
		parent.addChild( new GameObject().setLocalXY( 0, levelStageStartY )
				.addProperty( new GameShape( 0, 20 ).setRect( GameCanvas.WIDTH, getRailHeight(), 9722733, true ) ) );
		parent.addChild( new GameObject().setLocalXY( 0, getRailHeight() )
				.addProperty( new GameShape( 0, 20 ).setRect( GameCanvas.WIDTH, GameCanvas.HEIGHT - getRailHeight(), 9722733, true ) ) );
	}

	int styleChainId = -1;
	int styleChainNum = 0;
	
	/**
	 * Clears the chain and blanks its label.
	 */
	void resetStyleChain()
	{
		styleChainNum = 0;
		styleChainId = -1;
		updateStyleChain();
	}
	
	/**
	 * Shows the chain's style name with its last space turned into a line break, plus " x " and
	 * the chain length once the chain repeats. For example, a two-word name with styleChainNum 2
	 * becomes the two words on separate lines followed by " x 3".
	 */
	void updateStyleChain()
	{
		if( styleChainId >= 0 )
		{	
			String tmp = getShortStyleNameById( styleChainId );
			
			char[] charStr = new char[ tmp.length() ];
			
			tmp.getChars( 0, tmp.length(), charStr, 0 );
			
			// break the name at its last space
			for( int i=tmp.length() - 1; i>=0; --i )
			{
				if( charStr[ i ] == ' ' )
				{
					charStr[ i ] = '\n';
					break;
				}
			}
			
			tmp = new String( charStr );
			
			System.out.println( tmp );
			
			if( styleChainNum > 0 )
			{
				tmp += " x " + (styleChainNum + 1);
			}
			
			Helper.changeText( mStyleChainName, tmp );
		
		}
		else
		{
			Helper.changeText( mStyleChainName, "" );
		}
	}
	
	/**
	 * While climax time runs, the model's overall score is added once more, doubling it. The label
	 * shows the doubled or the plain total. It returns the extra points, or 0.
	 */
	int addClimaxScore( GameObject object )
	{
		int res = 0;
		
		if( climaxTime > 0 )
		{
			Tools.println( "add climax:" );
			res += lastModelScoreOverall;
		}
		
		GameObject modelObj = mRunwayScore.getChildByHashName( (byte)5 );
		
		Helper.changeText( modelObj, "" + (climaxTime > 0 ? 2 : 1) * lastModelScoreOverall );
		
		levelScore += res;
		
		updateLevelScore();
		
		return res;
	}
	
	/**
	 * Extends the chain when the model's style equals the previous chain style, and otherwise
	 * starts a new chain on this style. The bonus by chain length is 0, 0, 100, 250, 500 and 750,
	 * capped at the last value. The third consecutive model of one style has styleChainNum 2 and
	 * gets 100. A model with an empty slot resets the chain and gets 0.
	 */
	int addStyleChainScore( GameObject object )
	{
		int bonus = 0;
		int objectStyleId = DataTable.getInteger( object, "styleId", -1 );
		
		if( !noScores )
		{
			if( levelStyleBoardId[ objectStyleId ] == styleChainId )
			{
				styleChainNum++;
			}
			else
			{
				styleChainNum = 0;
				styleChainId = levelStyleBoardId[ objectStyleId ];
			}
		}
		else
		{
			resetStyleChain();
		}
		
		int[] bonuses = new int[] {   0,  0,  100,  250,  500,   750};
		if( styleChainNum < bonuses.length )
		{
			
			bonus += bonuses[ styleChainNum ];
			
			System.out.println( " style chain bonus score " );
			System.out.println( bonuses[ styleChainNum ] );
		}
		else
		{
			bonus += bonuses[ bonuses.length - 1 ];
			System.out.println( " style chain bonus score " );
			System.out.println( bonuses[ bonuses.length - 1 ] );
		}
		
		levelScore += bonus;
		
		System.out.println( "overall score " );
		System.out.println( bonus );
		
		System.out.println( "level score " );
		System.out.println( levelScore );
		
		updateStyleChain();
		updateLevelScore();
		
		return bonus;
	}
	
	/**
	 * Returns the index of the first combo whose every attribute is carried by at least one of the
	 * model's three slots, or -1. Each attribute counts at most once, because of the inner break.
	 */
	int addComboScores( GameObject object )
	{
		int res = -1;
		for( int i=0; i<levelComboAttributes.length; ++i )
		{
			int countGood = 0;
			
			for( int j=0; j<levelComboAttributes[ i ].length; ++j )
			{
				for( int k=1; k<4; ++k )
				{	
					byte typeHash = getHashForType( k );
					if( typeHash <= 0 )
					{
						continue;
					}
					Cloth cl = getCloth( object.getChildByHashName( typeHash ) );
					if( cl != null && cl.hasAttribute( levelComboAttributes[ i ][ j ] ) )
					{
						countGood++;
						break;
					}
				}
			}
			
			if( countGood >= levelComboAttributes[ i ].length )
			{
				res = i;
				Tools.println( "add bonus[ " );
				Tools.println( i );
				Tools.println( " ] " );
				Tools.println( levelComboAttributesBonus[ i ] );
				break;
			}
		}
		
		return res;
	}
	
	/**
	 * For each distinct style on the board whose custom-cloth status is 4, adds that style's
	 * custom cloths of types 1 to 3 to the closet. checked is sized by the style count, so board
	 * ids must be below it.
	 */
	void createClosetItems()
	{
		boolean[] checked = new boolean[ stylesAttributes.length ];
		
		Cloth cloth;
		
		for( int i=0; i<levelStyleBoardId.length; ++i )
		{
			if( checked[ levelStyleBoardId[ i ] ])
			{
				continue;
			}
			
			checked[ levelStyleBoardId[ i ] ] = true;

			// Check if this style has a valid custom cloth.
			if( Closet.getCustomClothStatus( levelStyleBoardId[ i ] ) != 4 )
			{	
				continue;
			}
			
			for( int j=1; j<4; j++ )
			{
				// Get created clothing item for custom cloth
				cloth = Closet.getCustomCloth( levelStyleBoardId[ i ], j );
				
				// If valid, add to the custom racks.
				if( cloth != null )
				{
					addNewItem( mCloset, cloth, null );
				}
				else
				{
					System.out.println( "no cloth: ");
				}
			}
		}
	}
		
	/**
	 * Hangs a new item for the given cloth on curItem, or on a new hanger appended to rack when
	 * curItem is null.
	 */
	void addNewItem( GameObject rack, Cloth cloth, GameObject curItem )
	{
		addItem( curItem == null ? addHanger( rack ) : curItem, createItem( cloth, true, this ) );
	}
	
	/**
	 * Adds a random item of the type the rail holds fewest of.
	 */
	void addNewItem( GameObject rack )
	{
		addNewItem( rack, getCurrentFewestType(), null );
	}
	
	/**
	 * Refills the type's bag if it is empty, then draws a random item from it.
	 */
	void addNewItem( GameObject rack, int type, GameObject curItem )
	{	
		Tools.println( "type :" );
		Tools.println( type );
		
		refreshBag( type );
		Cloth cloth = grabFromBag( type );
		addItem( curItem == null ? addHanger( rack )
		: curItem, createItem( cloth, true, this ) );
	}
	
	/**
	 * Appends an empty hanger to the rack with this object as its listener. addItem records the
	 * cloth type on it later.
	 */
	public GameObject addHanger( GameObject rack )
	{
		GameObject curItem;
		
			curItem = new GameObject( (byte)10 );
			Hanger prop = new Hanger();
			curItem.addProperty( prop );
			prop.setListener( this );
			
		rack.addChild( curItem );
		return curItem;
	}
	
	/**
	 * Starts from a random bag type and replaces it only with a type that has strictly fewer items
	 * on the rail, so ties keep the random pick. For example, with counts 2, 1, 1 and the third
	 * type drawn, the third type stays.
	 */
	int getCurrentFewestType()
	{
		int num_fewest=0;
		
		int rand = Tools.getRandom( 0, levelRackAllClothesBagTypes.length );
		
		Tools.println( "rand " );
		Tools.println( rand );
		
		byte fewest_type=levelRackAllClothesBagTypes[ rand ];
		num_fewest = getRackItemsAction( mRail, 1, fewest_type );
		
		for ( int i=0; i<levelRackAllClothesBagTypes.length; i++ )
		{  
			byte t = levelRackAllClothesBagTypes[ i ];		  
			int n = getRackItemsAction( mRail, 1, t );

			if ( n < num_fewest)
			{
				num_fewest = n;
				fewest_type = t;
			}
		}
		
		return fewest_type;		
	}
	
	GameObject getFreeHanger( GameObject rack )
	{
		return getFreeHanger( rack, -1 );
	}
	
	/**
	 * Returns the first empty hanger whose recorded type matches, or, when none matches, any empty
	 * hanger. A negative type means any. It returns null when all hangers are full.
	 */
	GameObject getFreeHanger( GameObject rack, int type )
	{
		GameObject[] array = rack.getChildArray();
	
		if( array != null )
		{
			for( int i=0; i<array.length; ++i )
			{
				if( (array[ i ].getChildTreeByHashName( (byte)12 )) == null )
				{
					if( type < 0 )
					{
						return array[ i ];
					}
					else if ( ((Hanger)array[ i ].getPropertyByHashType( (byte)10 )).mClothType == type )
					{
						return array[ i ];
					}
				}
			}
		}
		
		if( type >= 0 )
		{
			return getFreeHanger( rack );
		}
	
		return null;
	}
	
	/**
	 * Action 0 counts hangers holding an item. Action 1 counts items of the given type, or of any
	 * type for -1.
	 */
	int getRackItemsAction( GameObject rack, int action, int type )
	{
		int result = 0;
		GameObject tmpCloth;
		GameObject[] childArray = rack.getChildArray();
	
		if( childArray != null )
		{
			ClothingItem tmpItem;
			
			for( int i=0; i<childArray.length; ++i )
			{
				tmpCloth = childArray[ i ].getChildTreeByHashName( (byte)12 );
				
				switch( action )
				{
					case 0:
						if( tmpCloth != null )
						{
							++result;
						}
						continue;
					case 1:
						if( tmpCloth != null && (tmpItem = (ClothingItem)tmpCloth.getPropertyByHashType( (byte)12 )) != null )
						{
							if( tmpItem.mType == type || type == -1 )
							{
								++result;	
							}
						}
						break;
				}
			}
		}
	
		return result;
	}
	
	/**
	 * Returns the first stage whose global top-left rectangle of the given size contains the
	 * point, or null.
	 */
	public GameObject getModelFromXY( int x, int y, int width, int height )
	{
		GameObject[] tmpStages = mStages.getChildArray();
		
		System.out.println( "stage length " + tmpStages.length );
		
		for( int i=0; i<tmpStages.length; ++i )
		{
			System.out.println( "x: "+x +" y:" + y + " o[i].x:" + tmpStages[ i ].getGlobalX() + " o[i].y:" + tmpStages[ i ].getGlobalY() );
		
			if( x >= tmpStages[ i ].getGlobalX() && x <= tmpStages[ i ].getGlobalX() + width
					 && y >= tmpStages[ i ].getGlobalY() && y <= tmpStages[ i ].getGlobalY() + height )
			{
				return tmpStages[ i ];
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the index of object by identity, or -1.
	 */
	int getObjectNum( GameObject[] objects, GameObject object )
	{
		for( int i=0; i<objects.length; ++i )
		{
			if( objects[ i ] == object )
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Replaces the hanger's sprite with the one for its first item's type. A hanger without items
	 * is left as it is.
	 */
	public void refreshRack( GameObject rack )
	{
		if( rack != null )
		{
			GameObject rackItem = rack.mChild;
			if( rackItem != null )
			{
				GameSprite spr = GameSprite.getSprite( rack );
				if( spr != null )
				{
					rack.removeProperty( spr );
				}
				
				ClothingItem item = (ClothingItem)(rackItem.getPropertyByHashType( (byte)12 ));
					
				
				rack.visible( true );
				
				switch( getHashForType( item.mType ) )
				{
					case 18:
						rack.addProperty( new GameSprite( (short)44, 0, 20, -33, -22 ) );
						break;
					case 19:
						rack.addProperty( new GameSprite( (short)45, 0, 20, -33, -51 ) );
						break;
					case 20:
						rack.addProperty( new GameSprite( (short)760, 0, 20, -33, -107 ) );
						break;
				}
			}
		}
	}
	
	/**
	 * Distinct board style ids in first-seen order, or null when the board is empty.
	 */
	short[] getUsedStyles()
	{
		short[] copiedItems = new short[ levelStyleBoardId.length ];
		
		for( int i=0; i<copiedItems.length; ++i )
		{
			copiedItems[ i ] = -1;
		}
		
		int count = 0;
		
		for( int i=0; i<copiedItems.length; ++i )
		{
			if( !isHere( copiedItems, levelStyleBoardId[ i ] ) )
			{
				copiedItems[ count ] = levelStyleBoardId[ i ];
				++count;
			}
		}
		
		short[] result;
		
		if( count > 0 )
		{
			result = new short[ count ];
			for( int i=0; i<count; ++i )
			{
				result[ i ] = copiedItems[ i ];
			}
		}
		else
		{
			result = null;
		}
		
		return result;
	}
	
	boolean isHere( short[] num, short look )
	{
		boolean res = false;
		for( int i=0; i<num.length; ++i )
		{
			if( num[ i ] == look )
			{
				res = true;
				break;
			}
		}
		return res;
	}
	
	int saveCurrentStage;
	
	/**
	 * Clears the queue and puts this stage's model first. The time-up path (blink true) sends it
	 * even when not fully dressed. The button path sends it only when ready, passing blinkOnly as
	 * the sort flag, so the chain-ordered list is used only when that flag is set.
	 */
	void sendModelsRequest( GameObject sender, boolean blink, boolean blinkOnly )
	{
		for( int i=0; i<modelsToGo.length; ++i )
		{
			modelsToGo[ i ] = null;
		}
		
		if( blink )
		{
			modelsToGo[ 0 ] = sender.getChildByHashName( (byte)11 );
			 
			sendModels( false );
			
		}
		else
		{
			int counter = 0;
			
			for( int i=0; i<modelsToSend.length; ++i )
			{
				if( modelsToSend[ i ] != null )
				{
					++counter;
				}
			}
			
			modelsToGo[ 0 ] = sender.getChildByHashName( (byte)11 );
			
			if( isStageModelReady( sender ) )
			{
				sendModels( blinkOnly );
			}
		}
	}
	
	/**
	 * Shows obj as a modal over a disabled runway, or destroys it and re-enables the runway.
	 */
	void showRunwayMessageBox( GameObject obj, boolean turnOff )
	{
		if( turnOff )
		{	
			mRunway.enable( false );
			mGameState.getRoot().addChild( obj );
			obj.focus( true );
			GameState.getInstance().consumeKeyClicked();
		}
		else
		{
			obj.destroy();
			mRunway.enable( true );
		}
	}
	
	/**
	 * Same pattern for the dressing room: the box joins mLevel with focus while the dressing room
	 * is disabled, and removing it re-enables the dressing room.
	 */
	void showMessageBox( GameObject messageBox, boolean turn_on )
	{
		if( turn_on )
		{	
			mDressingRoom.enable( false );
			mLevel.addChild( messageBox );
			messageBox.focus( true );
			
			if( mGameState.touchScreenOn )
			{
				mGameState.setSoftkeys(1, -1);
			}
			
			GameState.getInstance().consumeKeyClicked();
		}
		else
		{
			messageBox.destroy();
			mDressingRoom.enable( true );
		}
	}
	
	void goToRunway()
	{
	}
	
	/**
	 * Creates the bag for a type with one -1 slot per rack item of that type. fillBag fills it
	 * later. Returns null, leaving the bag null, when the level has none of that type.
	 */
	short[] createBag( int type )
	{
		int num = 0;
		for( int i=0; i<levelRackAllClothesId.length; ++i )
		{
			if( Cloth.getType( levelRackAllClothesId[ i ] ) == type )
			{
				++num;
			}
		}
	
		short[] bagType;
		if( num > 0 )
		{
			
			levelRackAllClothesBag[ type ] = new short[ num ];
			for( int i=0; i<levelRackAllClothesBag[ type ].length; ++i )
			{
				levelRackAllClothesBag[ type ][ i ] = -1;
			}
			bagType = levelRackAllClothesBag[ type ];
		}
		else
		{
			bagType = null;
		}
		return bagType;
	}
	
	void fillBag( int type )
	{
		int count = 0;
		for( int i=0; i<levelRackAllClothesId.length; ++i )
		{
			if( Cloth.getType( (int)levelRackAllClothesId[ i ] ) == type )
			{
				levelRackAllClothesBag[ type ][ count ] = levelRackAllClothesId[ i ];
				count++;
			}
		}
	}
	
	/**
	 * Refills only when every entry has been drawn, so each item of a type comes up once before
	 * any repeats.
	 */
	void refreshBag( int type )
	{
		int count = getBagNum( type );
		if( count <= 0 )
		{	
			fillBag( type );
		}
	}
	
	int getBagNum( int type )
	{
		int count = 0;
		for( int i=0; i<levelRackAllClothesBag[ type ].length; ++i )
		{	
			if( levelRackAllClothesBag[ type ][ i ] != -1 )
			{
				count++;
			}
		}
		return count;
	}
	
	/**
	 * Picks the n-th remaining entry at random and marks it drawn. With the bag {5, -1, 9} and a
	 * random value of 1, it returns cloth 9. It returns null when the search finds no remaining
	 * entry.
	 */
	Cloth grabFromBag( int type )
	{
		int random = Tools.getRandom( 0, getBagNum( type ) );
		
		Tools.println( " random num " );
		Tools.println( random );
		
		int count = 0;
		for( int i=0; i<levelRackAllClothesBag[ type ].length; ++i )
		{
			if( levelRackAllClothesBag[ type ][ i ] != -1 ) 
			{
				if( count == random )
				{
					short id = levelRackAllClothesBag[ type ][ i ];
					levelRackAllClothesBag[ type ][ i ] = -1;
										
					Tools.println( " grab id " );
					Tools.println( id );
					Tools.println( " i " );
					Tools.println( i );	
					return Cloth.getClothById( (int)id );
				}
				
				count++;
			}
		}
		
		return null;
	}
	
	/**
	 * Attribute names start at text 93 and style names at text 62, offset by id.
	 */
	public static String getStyleAttributeName( int id )
	{
		return GameState.getText( id + 93 );
	}
	
	String getStyleNameById( int id )
	{
		return GameState.getText( id + 62 );
	}
	
	String getShortStyleNameById( int id )
	{
		return getStyleNameById( id );
	}
	
	/**
	 * Steps currentStage until a stage with flag 4 is found, wrapping through getCurrentStage.
	 */
	void nextStage( boolean next )
	{
		do
		{
			if( next )
			{
				currentStage++;
			} 
			else
			{
				currentStage--;
			}
		}
		while( !getCurrentStage().isFlag( 4 ) );
	}
	
	/**
	 * Scores the three slots of the runway model against its board style. noScores is set if any
	 * slot is empty. The style title and base image are shown, and RUNWAY_STATE_TOP starts the
	 * display. Index 0 keeps -10, so it never sets noScores.
	 */
	void calcScore( GameObject object )
	{
		// reset state
		for( int i=0; i<lastModelScore.length; ++i )
		{
			lastModelScore[ i ] = -10;
			lastModelScoreAttributes[ i ] = new StringBuffer();
		}
		
		int modelId = DataTable.getInteger( object, "styleId", -1 );
		
		int mStyle = levelStyleBoardId[ modelId ];
		
		String styleName = getStyleNameById( mStyle );
		
		int type = 1;
		
		lastModelScore[ type ] = getItemScore( object.getChildByHashName( getHashForType( type ) ), mStyle, lastModelScoreAttributes[ type ] );

		++type;

		lastModelScore[ type ] = getItemScore( object.getChildByHashName( getHashForType( type ) ), mStyle, lastModelScoreAttributes[ type ] );
	
		++type;

		lastModelScore[ type ] = getItemScore( object.getChildByHashName( getHashForType( type ) ), mStyle, lastModelScoreAttributes[ type ] );
		
		noScores = false;
		for( int i=0; i<lastModelScore.length; ++i )
		{
			if( lastModelScore[ i ] == -1 )
			{
				noScores = true;
			}
		}
		
		mRunwayData.destroyAllChildrenNow();
		
		lastModelScoreOverall = 0;
		mRunwayScore.destroyAllChildrenNow();
		mRunwayScore.addChild( Helper.makeLabel( styleName, (byte)0, GameCanvas.WIDTH_2, 52, 3, (byte)1 ) );
		mRunwayScore.addChild( Helper.createSimpleImage( (short)752, GameCanvas.WIDTH_2, 22, 3, 0 ) );
		
		setStyleShowState( RUNWAY_STATE_TOP );
	}
	
	int getItemScore( GameObject object, int styleId, StringBuffer scoreAttrib )
	{
		Cloth cloth = getCloth( object );
		return getItemScore( styleId, cloth, scoreAttrib );
	}
	
	/**
	 * Returns -1 for no cloth and -2 when the cloth cancels the style. Otherwise it sums weight
	 * times 50 over the style's attributes the cloth has, appending each matched name on its own
	 * line. Two matches weighted 2 and 3 give 250. An exception logs the ids and returns the
	 * partial sum.
	 */
	int getItemScore( int styleId, Cloth cloth, StringBuffer scoreAttrib )
	{
		int res = 0;
		
		if( cloth == null )
		{
			res = -1;
		}
		else
		{
			try
			{
				if( cloth.hasCancels( styleId ) )
				{
					Tools.println( "no matches!" );
					Tools.println( styleId );
					res = -2;
				}
				else
				{
					for( int i=0; i<stylesAttributes[ styleId ].length; ++i )
					{
						if( cloth.hasAttribute( stylesAttributes[ styleId ][ i ] ) )
						{
							res += stylesAttributesWeight[ styleId ][ i ] * 50;
							
							if( scoreAttrib != null )
							{
								if( scoreAttrib.length() > 0 )
								{
									scoreAttrib.append( "\n" );
								}
								scoreAttrib.append( getStyleAttributeName( (int)stylesAttributes[ styleId ][ i ] ) );
							}
							else
							{
								Tools.println( "null attr" );
								
							}
						}
					}
				}
			}
			catch( Exception ex )
			{
				System.out.println( "style id= " + styleId + " max= " + stylesAttributes.length );
				if( cloth != null )
				{
					System.out.println( "cloth id= " + cloth.itemId + " kitid=" + cloth.kitId );
				}
			}
		}
		
		return res;
	}
	
	/**
	 * Opens the style introduction first when the level flags any styles to show.
	 */
	void onBegin()
	{
		if( levelStylesToShow != null )
		{
			setState( STATE_SHOW_STYLES );
		}
	}

	/**
	 * Performs one loading step per call and returns true only once all steps are done. The order
	 * matters: styles and combos come before the level, because loadLevel's data and load's scene
	 * read them, and load runs last. Step 3 falls through into step 4, so colours and clothes load
	 * in the same call.
	 */
	boolean loadNext()
	{
		switch( loading )
		{
			case 0:
				loadStyles( "styles.bin" );
				break;
			case 1:
				loadCombo( "combo.bin" );
				break;
			case 2:
				// Screens under 240 pixels high use a fixed hanger offset of 4.
				if( GameCanvas.HEIGHT < 240 )
				{
					gHangerPositionY = 4;
				}				
				else
				{
					if (GameCanvas.WIDTH <= 320)
					{
						gHangerPositionY = GameResourceMgr.getHeight((short) 719) >> 1;
					}
					else
					{
						gHangerPositionY = (GameCanvas.HEIGHT - getRailHeight()) >> 1;

					}
				}
				break;
			case 3:
				Color.loadColors( "/colors" );
			case 4:
				loadClothes();
				break;
			case 5:
				loadLevel( levelName );
				Tools.println( "level loaded" );
				break;
			case 6:
				Closet.loadCloset( "/closet" );
				break;
			case 7:
				GameResourceMgr.loadImage( (short)758 );
				
				GameResourceMgr.loadImage( (short)759 );
				break;
			case 8:
				load( levelName );
				break;
			default:
				GameState.gc();
				return true;
		}
		
		GameState.gc();
		
		++loading;
		
		return false;
	}
	
	int iPointerOrigX, iPointerOrigY, iLastX, iPickedItemOldPosX, iPickedItemOldPosY;
	
	/**
	 * Slides the visible rail away and the other one in, using ObjectExtension properties (type
	 * 44). No new slide starts while one is present. Leaving the rail needs a non-empty closet,
	 * which slides to the x where its items end at the rail's right edge. The listener goes on the
	 * side sliding away, whose completion message in onMessage finishes the switch.
	 */
	void switchCurrentRail()
	{
		boolean mRailDown = mRail.isEnabled();
		if( mRailDown )
		{
			if( mRail.getPropertyByHashType( (byte)44 ) == null && mCloset.getChildNum() > 0 )
			{
				mRail.setLocalY( getRailHeight() );
				mRail.addProperty( new ObjectExtension( mRail.getLocalX(), GameCanvas.HEIGHT, 10 ).setListener( this ) );
				mCloset.setLocalX( GameCanvas.WIDTH );
				int diff = mRailWidth - mCloset.getChildNum() * mClothingItemWidth;
				mCloset.addProperty( new ObjectExtension( diff, getRailHeight(), 10 ) );
				
				mRail.enableAndVisible( true );
				mCloset.enableAndVisible( true );
			}
		}
		else
		{
			if( mCloset.getPropertyByHashType( (byte)44 ) == null )
			{	
				mRail.setLocalY( GameCanvas.HEIGHT );
				mRail.addProperty( new ObjectExtension( mRail.getLocalX(), getRailHeight(), 10 ) );
				mCloset.addProperty( new ObjectExtension( GameCanvas.WIDTH, getRailHeight(), 10 ).setListener( this ) );
				
				mRail.enableAndVisible( true );
				mCloset.enableAndVisible( true );
					
			}
		}
	}
	
	/**
	 * Top of the rail area and model row, a fixed 180.
	 */
	public static int getRailHeight()
	{	
		return 180;
	}
	
	/**
	 * Empties a model's slots and shows their default sprites again. Non-custom items return to
	 * the rail: as the same cloth when sendToClose is true, otherwise as a fresh random item of
	 * the same type. Custom items are destroyed without being re-added here. The rail menu is then
	 * reset and re-sorted.
	 */
	void putClothesOnRack( GameObject sender, boolean sendToClose )
	{	
		if( sender != null )
		{
			GameObject tmp;
			for( int i=1; i<4; ++i )
			{
				byte type = getHashForType( i );
				if( type <= 0 )
				{
					continue;
				}
				tmp = sender.getChildByHashName( type );
				ClothingItem item = getClothingItem( tmp );
				
				if( item != null )
				{
					if( !Cloth.getClothById( item.mClothId ).isCustom() )
					{
						if( sendToClose )
						{
							addNewItem( mRail, Cloth.getClothById( item.mClothId ), null );
						}
						else
						{
							addNewItem( mRail, item.getType(), null );
						}
					}
				}
				
				GameSprite spr = (GameSprite)tmp.getPropertyByHashType( (byte)13 );
				if( spr != null )
				{
					spr.visible( true );
				}
				
				GameObject tmpObj = tmp.getChildByHashName( (byte)12 );
				
				if( tmpObj != null )
				{
					tmpObj.destroyNow();
				}
			}
			
			MenuSelector mMS = MenuSelector.getMenuSelector( mRail );
			if( mMS != null )
			{	
				mMS.reset();
				mMS.sortItems( mRail );
			}
		}
	}
	
	/**
	 * Returns the held item as a rebuilt copy. It goes back to its own hanger when it came from a
	 * rack. Otherwise it goes to a new hanger on the closet (custom, re-sorted) or the rail. The
	 * held object is destroyed and the triple cleared. Nothing happens when no item is held.
	 */
	void putClothBackOnHanger()
	{
		if( highlightedItem != null )
		{
			GameObject tmpObj;
			
			tmpObj = createItem( getCloth( highlightedItem ), true, this );
			
			if( highlightedRack != null )
			{
				highlightedRack.addChild( tmpObj );
				highlightedRack.enable( true );
				refreshRack( highlightedRack );
				
				highlightedItem.destroyNow();
			}
			else
			{
				Cloth cl = getCloth( highlightedItem );
				
				if( cl.isCustom() )
				{
					addNewItem( mCloset, cl, null );
				
					MenuSelector mMS = MenuSelector.getMenuSelector( mCloset );
					if( mMS != null )
					{	
						mMS.reset();
						mMS.sortItems( mCloset );
					}
				}
				else
				{
					addNewItem( mRail, cl, null );
				}
				highlightedItem.destroyNow();
			}
			
			highlightedRack = null;
			highlightedItem = null;
			highlightedItemHolder = null;
		}
	}
	
	/**
	 * Records the item's type on the hanger so that getFreeHanger can match it, attaches the item,
	 * refreshes the hanger sprite and enables the hanger.
	 */
	void addItem( GameObject curItem, GameObject item )
	{
		byte type = ((ClothingItem)(item.getPropertyByHashType( (byte)12 ))).getType();
		
		((Hanger)curItem.getPropertyByHashType( (byte)10 )).mClothType = type;
		
		int animPos = curItem.getLocalY();
	
		switch( type )
		{
			default:
				num += 1;
				System.out.println( "num " + num );
				
				curItem.addChild( item );
				refreshRack( curItem );
				curItem.enable(true);
		}
	}
	
	/**
	 * Finds the stage that contains curItem, then steps to the previous or next stage with flag 4
	 * and returns its model. It stops at either end instead of wrapping and returns null there.
	 * curItem must be inside a stage.
	 */
	GameObject currentHighlightedModel( boolean prev, GameObject curItem )
	{
		GameObject curStage = mStages.mChild;
		
		do
		{
			if( curItem.isOnParentsTree( curStage ) )
			{
				break;
			}
			curStage = curStage.mNext;
		}
		while( true );
		
		do
		{
			if( prev )
			{
				curStage = mStages.getPrevChild( curStage );
			}
			else
			{
				curStage = curStage.mNext;
			}
			
			if( curStage == null || curStage.isFlag( 4 ) )
			{
				break;
			}
		}
		while( true );
		
		if( curStage != null )
		{
			curStage = curStage.getChildByHashName( (byte)11 );
		}
		else
		{
			curStage = null;
		}
		return curStage;
	}
	
	/**
	 * Clears stage blinking, then applies the active powerup to stage num. Get Matching puts the
	 * current items back on the rail as the same cloths, wears the best-scoring rail item of each
	 * type and returns to the dressing room. Swap Style remembers the stage and opens the style
	 * menu.
	 */
	void selectStage( int num )
	{
		stagesSetBlink( -1 );
		if( mState == STATE_GET_MATCHING )
		{
			GameObject modelObj = mStages.getChildArray()[ num ].getChildByHashName( (byte)11 );
			
			putClothesOnRack( modelObj, true );
			
			for( int i=1; i<4; ++i )
			{
				// The model's board index is mapped to its style before scoring.
				GameObject item = getBestScoreItem( levelStyleBoardId[ DataTable.getInteger( modelObj, "styleId", -1 ) ], i );
			
				if( item != null )
				{
					itemToChange( modelObj, item, item.mParent );
					wearCloth( item );
				}
			}
			
			setState( STATE_DRESSING_ROOM );
		}
		else
		{
			selectedStage = num;
			setState( STATE_SWAP_STYLE_CHANGE );
		}
	}
	
	/**
	 * Returns the rail item of the type with the highest getItemScore for the style, the first one
	 * on ties. Starting at -9999 means a cancelling item (-2) is still chosen when nothing better
	 * exists. Returns null when the rail has none of that type.
	 */
	GameObject getBestScoreItem( int style, int type )
	{
		GameObject[] all = mRail.getChildArray();
		
		int score, resuScore = -9999;
		GameObject result = null, tmpObj;
		
		if( all != null )
		{	
			for( int i=0; i<all.length; ++i )
			{
				tmpObj = all[ i ].getChildTreeByHashName( (byte)12 );
				
				if( tmpObj != null )
				{
					ClothingItem item = (ClothingItem)tmpObj.getPropertyByHashType( (byte)12 );
				
					if( item != null && item.mType == type )
					{
						score = getItemScore( tmpObj, style, null );
						
						Tools.println( "style=" );
						Tools.println( style );
						Tools.println( " score = " );
						Tools.println( score );
						Tools.println( " max=" );
						Tools.println( resuScore );
						
						if( score > resuScore )
						{
							resuScore = score;
							result = tmpObj;
						}
					}				
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Sets the stage's send button to image 20 and enabled when bForward is true, or image 21 and
	 * disabled otherwise. It then recounts buttons with flag 4, which enable mSendButtons and
	 * choose the send-all image. A count of one matches no case and leaves mSendAll as it was.
	 */
	void changeStageButton( GameObject stage, boolean bForward )
	{
		int num = DataTable.getInteger( stage, "stage", -1 );

		GameObject[] all = mSendButtons.getChildArray();
		
		GameObject tmpObj = all[ num ];
	
		if( tmpObj != null )
		{	
			int imgNum = (bForward ? 20 : 21 );
			
			tmpObj.enable( bForward );
			tmpObj.visible( true );
			Helper.changeButtonImages( tmpObj, new short[] { (short)imgNum, (short)imgNum, (short)imgNum } );
		}
		
		MenuSelector.getMenuSelector( mSendButtons ).reset();
		mSendButtons.enable( false );
		
		int count = 0;
		
		for( int i=0; i<all.length; ++i )
		{
			if( all[ i ].isFlag( 4 ) )
			{
				mSendButtons.enable( true );
				++count;
			}
		}
		
		if( mSendAll != null )
		{
			switch( count )
			{
				case 0:
					Helper.changeButtonImages( mSendAll, new short[] { 25, 25, 25 } );
					mSendAll.enable( false );
					break;
				case 2:
					Helper.changeButtonImages( mSendAll, new short[] { 24, 24, 24 } );
					mSendAll.enable( true );
					break;
				case 3:
					Helper.changeButtonImages( mSendAll, new short[] { 23, 23, 23 } );
					mSendAll.enable( true );
					break;
			}
		}
	}
	
	/**
	 * Builds a stage with a label panel, a style button across the top tenth of the panel, a
	 * powerup holder (hash 30) and a send button under mSendButtons. Base x values are 83, 160 and
	 * 237, spread by the spare width on screens over 320. For a width of 480 and an 80-pixel
	 * panel, the spare is 107/3=35, so stage 1 sits at 160+35+35=230.
	 */
	GameObject createStage( int num )
	{	
		int localX = 0;
	
        // Hard-coded base offsets of the three stages.
		if( num == 0 )
		{
			localX = 83;
		}
		else if( num == 1 )
		{
			localX = 160;
		}
		else if( num == 2 )
		{
			localX = 237;
		}
		
		if( GameCanvas.WIDTH > 320 )
		{
			int availableSpacePerBlock = (GameCanvas.WIDTH - 50 - 83 - GameResourceMgr.getWidth( (short)47 ) * 3) / 3;
			if( availableSpacePerBlock > 0 )
			{
				localX += availableSpacePerBlock + (num * availableSpacePerBlock);
			}
		}
		
		GameObject tmpObj = new GameObject( (byte)23 );
		tmpObj.setLocalXY( localX, 0 );
			
			GameObject elem = new GameObject( (byte)24 );
				elem.addProperty( new GameSprite( (short)47, 0, 20 ) );
				
				int labelWidth = GameResourceMgr.getWidth( (short)47 );
				labelWidth -= labelWidth / 12;
				
			tmpObj.addChild( elem );
			
			// The label text is replaced with the style name by fillFreeStage.
			GameObject label = Helper.makeLabel( "lala", (byte)5, 37, 8, 3, (byte)0, labelWidth, -1, false );
			GameText.getGameText( label ).setScrollX( true );
			elem.addChild( label );
			
			elem = Helper.makeButton( null, (byte)69, 0, 0, null, this, 20, (byte)1 );
			Helper.setButtonBBox( elem, 0, 0, GameResourceMgr.getWidth( (short)47 ), GameResourceMgr.getHeight( (short)47 ) / 10 );
			tmpObj.addChild( elem );
			
			tmpObj.addProperty( new ListenerProperty( this ) );
			
			DataTable.setInteger( tmpObj, "stage", num );
			
			GameObject tmpObject = Helper.makeButton( null, (byte)26, localX + 70, 15, new short[] { 21, 21, 21 }, this, 24, (byte)1 );
			tmpObject.addProperty( new BlinkOnFocus( false ) );
			DataTable.setInteger( tmpObject, "stage", num );
			tmpObject.enable( false );

			mSendButtons.addChild( tmpObject );
			
			tmpObj.addChild( new GameObject( (byte)30 ).setLocalXY( 0, 15 ) );
			
			changeStageButton( tmpObj, false );

		return tmpObj;
	}
	
	void loadClothes()
	{
		Cloth.loadClothes();
	}

	/**
	 * Makes every stage label visible and removes its blink, then blinks only stage num. An
	 * argument of -1 blinks none.
	 */
	void stagesSetBlink( int num )
	{
		GameObject[] all = mStages.getChildArray();
		GameObject btn;
		for( int i=0; i<all.length; ++i )
		{	
			btn = all[ i ].getChildByHashName( (byte)24 );
			
			BlinkOnFocus blink = BlinkOnFocus.getBlinkOnFocus( btn );
			if( blink != null )
			{
				blink.destroy();
			}
			btn.visible( true );
			
			if( i == num )
			{
				btn.addProperty( new BlinkOnFocus( true ) );
			}
		}
	}
	
	/**
	 * Key 8 closes the powerup panel when it is open in the dressing room and pauses otherwise.
	 * Without a touch screen, keys 1 and 2 move a held item to the previous or next model, or step
	 * the powerup stage choice, and keys 3 and 4 move focus. Key 5 skips a runway step, confirms a
	 * stage choice, pages styles or closes help.
	 */
	void onKeyClicked( int key ) 
	{
		// Handle pause
		if (key == 8)
		{
			boolean bHandled = false;
			switch (mState)
			{
				case STATE_DRESSING_ROOM:
					if (mPowerups.isFlag(4)) 
					{ 
						showPowerups( false );
						bHandled = true;
					}
					break;
			}
			
			if( !bHandled )
			{
				System.out.println(" OnPause in levelrunway" );
				mGameState.onPause();
				return;
			}
		}
			
		// Handle other state keys.
		switch( mState )
		{
			case STATE_DRESSING_ROOM:
				if( !mGameState.touchScreenOn )
				{
					if( mDressingRoom.isFlag( 4 ) )
					{
						if( highlightedItem != null )
						{
							if( key == 1 )
							{
								itemToChange( currentHighlightedModel( true, highlightedItem ), highlightedItem, highlightedRack );
							}
							else if( key == 2 )
							{
								itemToChange( currentHighlightedModel( false, highlightedItem ), highlightedItem, highlightedRack );
							}
						}
						else
						{
							switch( key )
							{
								case 3:
									currentFocus = focus( focusArray, FOCUS_NEXT, currentFocus, -1 );
									break;
								case 4:
									currentFocus = focus( focusArray, FOCUS_PREV, currentFocus, -1 );
									break;
							}
						}
					}
				}
				break;
			case STATE_RUNWAY:
				if( mRunway.isFlag( 4 ) )
				{
					if( key == 5 )
					{
						advanceRunwayState();
					}
				}
				break;
			case STATE_SWAP_STYLE:
			case STATE_GET_MATCHING:
				if( !mGameState.touchScreenOn )
				{
					if( key == 1 )
					{
						nextStage( false );
						stagesSetBlink( currentStage );
					}
					else if( key == 2 )
					{
						nextStage( true );
						stagesSetBlink( currentStage );
					}
					else if( key == 5 )
					{
						selectStage( currentStage );
					}
				}
				break;
			case STATE_SHOW_STYLES:
				if( key == 5 )
				{
					nextStyleToShow( -1 );
				}
				break;
			case STATE_HELP:
				if( key == 5 )
				{
					setState( STATE_DRESSING_ROOM );
				}
				break;
			default:
				break;
		}
	}
	
	int currentFocus = 0;
	
	/**
	 * Computes the new focus index and focuses only that entry. NEXT and PREV clamp at the ends
	 * unless toItem is 999, which wraps. When the landing entry lacks flag 4, it recurses with 999
	 * to skip on. For example, with 3 entries, NEXT from 2 clamps to 2, and if entry 2 lacks the
	 * flag the retry wraps to 0. RESET gives 0 and SET gives toItem.
	 */
	int focus( GameObject[] options, int direction, int pos, int toItem )
	{
		int newPos;
		
		switch( direction )
		{
			case FOCUS_NEXT:
				newPos = pos + 1;
				
				if( newPos >= options.length )
				{
					if( toItem == 999 )
					{
						newPos = 0;
					}
					else
					{
						newPos = options.length - 1;
					}
				}
				break;
			case FOCUS_PREV:
				newPos = pos - 1;
				
				if( newPos < 0 )
				{
					if( toItem == 999 )
					{
						newPos = options.length - 1;
					}
					else
					{
						newPos = 0;
					}
				}
				break;
			case FOCUS_RESET:
				newPos = 0;
				break;
			case FOCUS_SET:
				newPos = toItem;
				break;
			default:
				return pos;
		}
		
		for( int j=0; j<options.length; ++j )
		{
			GameObject item = options[ j ];
			
			if( item == null )
			{
				continue;
			}
			
			if( j == newPos )
			{
				item.focus( true );
			}
			else
			{
				item.focus( false );
			}
		}
		
		// skip items that can't take the focus
		if( (direction != FOCUS_NEXT && direction != FOCUS_PREV) || options[ newPos ].isFlag( 4 ) )
		{
			pos = newPos;
		}
		else
		{
			pos = focus( options, direction, newPos, 999 );
		}
		
		return pos;
	}
	
	/**
	 * Blinks the current stage's label as a warning, or, when time has run out, sends its model as
	 * it is.
	 */
	void onTimeUp( boolean idleState )
	{
		if( getCurrentStage() != null )
		{
			if( idleState )
			{
				if( BlinkOnFocus.getBlinkOnFocus( getCurrentStage().getChildByHashName( (byte)24 ) ) == null )
				{	
					getCurrentStage().getChildByHashName( (byte)24 ).addProperty( new BlinkOnFocus( true ) );
				}
			}
			else
			{
				sendModelsRequest( getCurrentStage(), true, false );
			}
		}
	}
	
	/**
	 * Rebuilds modelsToSend with one entry per stage object (hash 23): the model when fully
	 * dressed, null otherwise.
	 */
	void updateSendButton()
	{
		GameObject[] array = mStages.getChildArray();
		int count = 0;
		for( int i=0; i<array.length; ++i )
		{
			if( array[ i ].mHashName == 23 )
			{
				if( isStageModelReady( array[ i ] ) )
				{
					modelsToSend[ count ] = array[ i ].getChildByHashName( (byte)11 );
					++count;
				}
				else
				{
					modelsToSend[ count++ ] = null;
				}
			}
		}
	}
	
	/**
	 * Keeps the stage's send button in step with its model's readiness and refreshes the send
	 * list.
	 */
	void updateStage( GameObject stage )
	{
		if( isStageModelReady( stage ) )
		{
			changeStageButton( stage, true );
		}
		else
		{
			changeStageButton( stage, false );
		}
		updateSendButton();
	}
	
	/**
	 * Adds random items until the rail holds levelRackAllClothesSlotsNum items.
	 */
	void updateRacks()
	{
		while( getRackItemsAction( mRail, 1, -1 ) < levelRackAllClothesSlotsNum )
		{
			addNewItem( mRail );
		}
	}
	
	void updateState()
	{
	}
		
	int loading;
	
	/**
	 * Reads the level file in a fixed order, where each optional block is announced by a flag byte
	 * of 1. Times are whole seconds plus 500 ms, then increased by a fifth: 30 becomes 30500, then
	 * 36600. It returns false on any read error, and fields read before the error keep their
	 * values.
	 */
	boolean loadLevel( String name )
	{	
		boolean bResu = true;
		DataInputStream inStream = GameResourceMgr.loadBin( name + ".bin" );
		
		try
		{
			inStream.readUTF();
			
			levelNumDressingRooms = inStream.readByte();

			levelStartTime = ((int)inStream.readByte() * 1000) + 500;
			levelMaxTime = ((int)inStream.readByte() * 1000) + 500;
			
			// Add one fifth to the start and max times.
			levelStartTime += (levelStartTime / 5);
			levelMaxTime += (levelMaxTime / 5);
			
			levelAccessoryAppearPt = inStream.readShort();
			
			// The per-model time bonus is scaled the same way without the 500 ms: 5 s becomes 6000
			// ms.
			levelModelTimeBonus = inStream.readByte() * 1000;
			levelModelTimeBonus += (levelModelTimeBonus / 5);

			levelLeftChar = inStream.readUTF();
			levelRightChar = inStream.readUTF();
			
			levelBG = inStream.readShort();
			
			if( inStream.readByte() == 1 )
			{
				byte tmpMax = inStream.readByte();
				levelOutfitStarPoints = new short[ tmpMax ];
				for( int i=0; i<tmpMax; ++i )
				{
					levelOutfitStarPoints[ i ] = (short)((int)inStream.readShort() * 10);
				}					
			}
			
			if( inStream.readByte() == 1 )
			{
				byte tmpMax = inStream.readByte();
				levelStarPoints = new short[ tmpMax ];
				for( int i=0; i<tmpMax; ++i )
				{
					levelStarPoints[ i ] = inStream.readShort();
				}					
			}
		
			// skipped block
			if( inStream.readByte() == 1 )
			{
				byte tmpMax = inStream.readByte();
				for( int i=0; i<tmpMax; ++i )
				{
					inStream.readShort();
				}
			}
		
			// Read powerups into here
			if( inStream.readByte() == 1 )
			{
				byte tmpMax = inStream.readByte();
				
				levelInitialPowerUps = new byte[ tmpMax ];
				
				for( int i=0; i<tmpMax; ++i )
				{
					levelInitialPowerUps[ i ] = inStream.readByte();
				}
			}
			
			// skipped initial wearables
			if( inStream.readByte() == 1 )
			{
				byte tmpMax = inStream.readByte();
				for( int i=0; i<tmpMax; ++i )
				{
					for( int j=0; j<4; ++j )
					{
						if( inStream.readByte() == 1 )
						{
							inStream.readShort();
						}
					}
				}
			}
			
			// Read styles to go
			if( inStream.readByte() == 1 )
			{
				// Read number of styles to go
				byte tmpMax = inStream.readByte();
				
				levelStyleBoardId = new short[ tmpMax ];
				levelStyleBoardFlag = new byte[ tmpMax ];
				levelStyleBoardPowerUp = new byte[ tmpMax ];
				levelStyleBoardClimax = new byte[ tmpMax ];
				levelStyleBoardDoubleTime = new byte[ tmpMax ];
				
				currentStyle = 0;
				
				// Distinct styles in the style board.
				short[] usedStyles = new short[ tmpMax ];
				int numUsed = 0;
				int countRepStyles = 0;
				
				for( int i=0; i<tmpMax; ++i )
				{
					// Each board entry holds a style id, a flag byte and a powerup byte. Flag bit
					// 0x10 adds a climax byte, 0x20 a double-time byte, and bit 4 marks the style
					// for the introduction. Entries without those bits keep 0.
					levelStyleBoardId[ i ] = inStream.readShort();
					levelStyleBoardFlag[ i ] = inStream.readByte();
					levelStyleBoardPowerUp[ i ] = inStream.readByte();
					
					// Powerups outside the six usable types are stored as -1, so stages show no
					// icon and no reward is given.
					if( !validatePowerup( levelStyleBoardPowerUp[ i ] ))
					{
						levelStyleBoardPowerUp[ i ] = -1;
					}
					
					if( ( levelStyleBoardFlag[ i ] & 0x10 ) != 0 )
					{
						// Read climax value
						levelStyleBoardClimax[ i ] = inStream.readByte();
					}
					if( ( levelStyleBoardFlag[ i ] & 0x20 ) != 0 )
					{
						// Read double time value
						levelStyleBoardDoubleTime[ i ] = inStream.readByte();
					}
					
					if( ( levelStyleBoardFlag[ i ] & 4 ) != 0 )
					{
						++countRepStyles;
					}
					
					boolean foundDup = false;
					for( int l=0; l<numUsed; ++l )
					{
						if( usedStyles[ l ] == levelStyleBoardId[ i ] )
						{
							foundDup = true;
						}
					}
					if( !foundDup )
					{
						usedStyles[ numUsed++ ] = levelStyleBoardId[ i ];
					}
				}
		
				levelStyleUsedStyles = new short[ numUsed ];
				for( int i=0; i<numUsed; ++i )
				{
					levelStyleUsedStyles[ i ] = usedStyles[ i ];
				}
				
				if( countRepStyles > 0 )
				{
					levelStylesToShow = new short[ countRepStyles ];
				
					int countRepStyles2 = 0;
					for( int i=0; i<tmpMax; ++i )
					{
						if( ( levelStyleBoardFlag[ i ] & 4 ) != 0 )
						{
							levelStylesToShow[ countRepStyles2++ ] = levelStyleBoardId[ i ];
						}
					}
				}
			}
		
			// Wardrobe
			if( inStream.readByte() == 1 )
			{
				if( inStream.readByte() == 1 )
				{
					// Wardrobe: slot count, an unused string, then id and frequency pairs. Ids of
					// -1 are dropped, so the arrays are trimmed to the valid count.
					levelRackAllClothesSlotsNum = inStream.readByte();
					inStream.readUTF();
					
					byte numRackItems = inStream.readByte();
					
					short[] itemsId = new short[ numRackItems ];
					byte[] itemFrequency = new byte[ numRackItems ];
					short itemId;
					
					int numItems = 0;
					
					for( int i=0; i<numRackItems; ++i )
					{
						itemId = inStream.readShort();
						byte frequency =  inStream.readByte();
						
						if( itemId != -1 )
						{
							itemsId[ numItems ] = itemId;
							itemFrequency[ numItems ] = frequency;
							++numItems;
						}
						else
						{
							System.out.println( "rackId == -1" );
						}
					}
					
					levelRackAllClothesId = new short[ numItems ];
					levelRackAllClothesFrequency = new byte[ numItems ];
					
					for( int i=0; i<numItems; ++i )
					{
						levelRackAllClothesId[ i ] = itemsId[ i ];		
						levelRackAllClothesFrequency[ i ] = itemFrequency[ i ];
					}
					
					levelRackAllClothesBag = new short[ 4 ][];

					Tools.println( "maxtypes :" );
	                Tools.println( 0 );
					
					// create one bag per clothing type
					int maxTypes = 0;
					// Every non-null bag adds its type to levelRackAllClothesBagTypes, from which
					// getCurrentFewestType picks.
					for( int i=0; i<4; ++i )
					{
						if( createBag( i ) != null )
						{
							++maxTypes;
						}
					}
					
					Tools.println( "maxtypes :" );
	                Tools.println( maxTypes );
					
					levelRackAllClothesBagTypes = new byte[ maxTypes ];
					
					for( int i=0, j=0; i<4; ++i )
					{					
						if( levelRackAllClothesBag[ i ] != null )
						{
							levelRackAllClothesBagTypes[ j++ ] = (byte)i;
						}
					}
				}
				
				if( inStream.readByte() == 1 )
				{
				}
				if( inStream.readByte() == 1 )
				{
				}
			}
			
			inStream.close();
		}
		catch( Exception ex )
		{
			bResu = false;
		}
		
		return bResu;
	}
	
	/**
	 * Reads combos as a count byte, then for each a bonus short, an attribute count byte and the
	 * attribute shorts. It returns true only after a complete read.
	 */
	boolean loadCombo( String name )
	{
		boolean bResu = false;
		DataInputStream inStream = GameResourceMgr.loadBin( name );
		
		try
		{
			short numCombos = (short)inStream.readByte();
			if( numCombos > 0 )
			{
				levelComboAttributes = new short[ numCombos ][];
				levelComboAttributesBonus = new short[ numCombos ];
				for( int i=0; i<levelComboAttributes.length; ++i )
				{
					levelComboAttributesBonus[ i ] = inStream.readShort();
					byte numAttributes = inStream.readByte();
					levelComboAttributes[ i ] = new short[ numAttributes ];
					for( int j=0; j<numAttributes; ++j )
					{
						levelComboAttributes[ i ][ j ] = inStream.readShort();
					}
				}
			}
			inStream.close();
			bResu = true;
		}
		catch( Exception ex )
		{
		}
		
		return bResu;
	}
	
	/**
	 * Each style record is stored at its own style id, so ids must be below the count read first.
	 * A record holds weighted attributes followed by sample item ids.
	 */
	boolean loadStyles( String name )
	{
		boolean bResu = false;
		DataInputStream inStream = GameResourceMgr.loadBin( name );
		
		try
		{
			short numStyles = inStream.readShort();
			stylesAttributes = new short[ numStyles ][];
			stylesAttributesWeight = new byte[ numStyles ][];
			stylesSampleItems = new short[ numStyles ][];
			
			for( int i=0; i<numStyles; ++i )
			{
				short styleId = inStream.readShort();
				byte numAttributes = inStream.readByte();
				stylesAttributes[ styleId ] = new short[ numAttributes ];
				stylesAttributesWeight[ styleId ] = new byte[ numAttributes ];
				for( int j=0; j<numAttributes; ++j )
				{
					stylesAttributes[ styleId ][ j ] = inStream.readShort();
					stylesAttributesWeight[ styleId ][ j ] = inStream.readByte();
				}
				
				byte numSamples = inStream.readByte();
				stylesSampleItems[ styleId ] = new short[ numSamples ];
				for( int j=0; j<numSamples; ++j )
				{
					stylesSampleItems[ styleId ][ j ] = inStream.readShort();
				}
			}
			inStream.close();
			bResu = true;
		}
		catch( Exception ex )
		{
			Tools.println( "ERROR load styles: " );
			Tools.println( name );
		}
		
		return bResu;
	}
	
	/**
	 * Accepts only the shuffle, Get Matching and Swap Style powerups handled by usePowerup.
	 */
	boolean validatePowerup( byte powerUpToSet )
	{
		if( powerUpToSet == kPowerUp_ShuffleTops ||
			powerUpToSet == kPowerUp_ShuffleBottoms ||
			powerUpToSet == kPowerUp_ShuffleShoes ||
			powerUpToSet == kPowerUp_ShuffleAll ||
			powerUpToSet == kPowerUp_GetMatching ||
			powerUpToSet == kPowerUp_SwapStyle )
		{
			return true;
		}
		
		return false;
	}
	
	short currentStyle;
	
	/**
	 * Adds a powerup button while the panel holds fewer than 6. The type is stored both on the
	 * button field, read by sortPowerups, and in the DataTable, read by onMessage. It returns
	 * whether the powerup was added.
	 */
	boolean addPowerup( int type )
	{
		boolean mSuccess = false;
		
		// load powerup
		if( mPowerups.getChildNum() < 6 )
		{
			short loadPowerupSprite = (short)(729 + type);
			GameObject button = Helper.makeButton( null, (byte)30, 0, 0, new short[] { loadPowerupSprite, loadPowerupSprite, loadPowerupSprite }, this, 3, (byte)1 );
			
			button.powerUpType = type;
			DataTable.setInteger( button, "type", type );
			
			mPowerups.addChild( button );
			sortPowerups();
			mSuccess = true;
		}

		return mSuccess;
	}

	/**
	 * Opens or closes the powerup panel as a modal. It disables the dressing room and hides the
	 * icon and send-all button while open. Closing restores the softkeys and resets focus to the
	 * rail.
	 */
	void showPowerups( boolean bShow )
	{
		sortPowerups();
		mPowerups.enableAndVisible( bShow );
		mPowerups.focus( bShow );
		mDressingRoom.enable( !bShow );
		
		if( bShow )
		{
			mGameState.setSoftkeys(-1, -1);
			mPowerupIcon.visible( false );
			mSendAll.visible( false );
		}
		else
		{
			mGameState.setSoftkeys(mGameState.touchScreenOn ? -1 : 1, -1);
			mPowerupIcon.visible( true );
			mSendAll.visible( true );
		}
			
		
		if( !bShow )
		{
			currentFocus = focus( focusArray, FOCUS_RESET, currentFocus, -1 );
		}
		
		GameState.getInstance().consumeKeyClicked();
	}
	
	/**
	 * Rebuilds the powerup icon from scratch and re-registers it in focusArray, then lays out the
	 * panel buttons in rows of 3, 45 pixels apart horizontally and 46 vertically. Index 4 lands at
	 * (80, 81). Matching mini icons are drawn on the icon in a 22-pixel grid. The icon is enabled
	 * only when the panel has buttons.
	 */
	void sortPowerups()
	{
		GameObject[] array = mPowerups.getChildArray();
		
		gamePlayfield.removeChild( mPowerupIcon );
		mPowerupIcon = null;
		mPowerupIcon = Helper.makeButton( null, (byte)31, 2,
				78, new short[]{ 727, 727, 727 }, this, 20, (byte)1 );
		
		gamePlayfield.addChild( mPowerupIcon );
		if( focusArray != null )
			focusArray[ 2 ] = mPowerupIcon;
		
		if( array != null )
		{
			int y;
			int itemsPerRow = 3;
			int spacing = 45;
			int offsetXY = 35;
			
			for( int i=0; i<array.length; ++i )
			{
				int x = offsetXY + spacing * ( i % itemsPerRow );
				y = offsetXY + (i / itemsPerRow) * 46;

				if( array[ i ] != null )
				{
					array[ i ].setLocalXY( x, y );
				}
				
				// only enable first 6
				if( i > 5 )
				{
					array[ i ].enableAndVisible( false );
				}
				else
				{
					array[ i ].enableAndVisible( true );
				}
				
				int miniSpacing = 22;
				
				short type = (short)(738 + array[ i ].powerUpType);
				
				mPowerupIcon.addChild( Helper.createSimpleImage( type, miniSpacing * (i % itemsPerRow ) + 18, (i > 2 ? miniSpacing : 0) + 18, 3, 0 ) );
			}
		}
		
		mPowerupIcon.enable( false );
		if( array != null )
		{
			if( array.length > 0 )
			{
				mPowerupIcon.enable( true );
				Helper.changeButtonImages( mPowerupIcon, new short[] { 727, 727, 727 } );
			}
		}
	}

}
