/*
 * Runs one level of a dress-up game. loadNext reads style, combo, cloth, level and closet data one
 * step per call, then builds the scene: a dressing room with three model stages, a scrolling rail
 * and closet of clothing items, a power-up menu and a runway overlay. Input arrives through
 * onKeyClicked, onMessage (senders told apart by hash name) and onUpdate, which polls the pointer
 * each frame; each one switches on mState, and setState removes the old state's objects before
 * building the new one's. Dressed models are sent to the runway, where setStyleShowState scores
 * them step by step into levelScore and levelStars.
 */
package c2ma.android.jojofashion3.wsvga.ads;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

public class  LevelRunway implements UiListener, GameDefs, BabbleDefs, Jojo3Defs
{
	/**
	 * Directions for focus(): NEXT and PREV step through focusArray, RESET selects entry 0 and SET
	 * selects the index passed as initialPos.
	 */
	public static final int FOCUS_NEXT = 1;
	public static final int FOCUS_PREV = 2;
	public static final int FOCUS_RESET = 3;
	public static final int FOCUS_SET = 4;
	/**
	 * Runway sub-states kept in mRunwayState. advanceRunwayState steps TOP, BOTTOM, SHOES, BONUS,
	 * STYLE_CHAIN, END; END starts the next model, and MODEL_CHAIN leads back to the dressing
	 * room. START is only stored as a resting value.
	 */
	public static final int RUNWAY_STATE_BONUS = 5;
	public static final int RUNWAY_STATE_BOTTOM = 3;
	public static final int RUNWAY_STATE_END = 6;
	public static final int RUNWAY_STATE_MODEL_CHAIN = 7;
	public static final int RUNWAY_STATE_SHOES = 4;
	public static final int RUNWAY_STATE_START = 1;
	public static final int RUNWAY_STATE_STYLE_CHAIN = 8;
	public static final int RUNWAY_STATE_TOP = 2;
	/**
	 * Top-level states kept in the static mState; setState runs the exit work of the old value and
	 * the entry work of the new one, and onKeyClicked, onMessage, onUpdate and onPaint switch on
	 * it.
	 */
	public static final int STATE_DRESSING_ROOM = 1;
	public static final int STATE_END_LEVEL = 3;
	public static final int STATE_GET_MATCHING = 6;
	public static final int STATE_HELP = 5;
	public static final int STATE_RUNWAY = 2;
	public static final int STATE_SHOW_STYLE = 9;
	public static final int STATE_SHOW_STYLES = 4;
	public static final int STATE_SWAP_STYLE = 7;
	public static final int STATE_SWAP_STYLE_CHANGE = 8;
	/**
	 * Vertical hanger offset, chosen from the screen size in step 2 of loadNext.
	 */
	public static int gHangerPositionY;
	/**
	 * Power-up types. addPowerup draws a menu button from sprite type + 730, and icons use type +
	 * 740. validatePowerup lets only types 1, 2, 3, 4, 6 and 8 through from level data, and
	 * usePowerup acts on those six.
	 */
	public static final int kPowerUp_Dazzle = 5;
	public static final int kPowerUp_GetMatching = 6;
	public static final int kPowerUp_Highlight = 7;
	public static final int kPowerUp_None = -1;
	public static final int kPowerUp_RackScroll = 9;
	public static final int kPowerUp_ShuffleAll = 4;
	public static final int kPowerUp_ShuffleBottoms = 2;
	public static final int kPowerUp_ShuffleShoes = 3;
	public static final int kPowerUp_ShuffleTops = 1;
	public static final int kPowerUp_SuperModel = 0;
	public static final int kPowerUp_SwapStyle = 8;

	/**
	 * Static because the static createItem uses it as the width of a hanger's touch box; the
	 * constructor sets it to one eighth of mRailWidth.
	 */
	static int mClothingItemWidth;
	/**
	 * Static, so the value is shared by every instance of this class.
	 */
	static int mState;
	static int[] miniPowerupsTypes = new int[6];

	GameState mGameState;
	String levelName;

	GameObject mLevel;
	public GameObject mDressingRoom;
	GameObject gamePlayfield;
	GameObject mRail;
	GameObject mClosetButton;
	GameObject mCloset;
	GameObject mPowerups;
	GameObject mPowerupIcon;
	GameObject mPowerupText;
	GameObject mSendButtons;
	GameObject mSendAll;
	GameObject mScoreLabel;
	GameObject mTimerLabel;
	GameObject mClimaxLabel;
	GameObject mDoubleTimeLabel;
	GameObject mModelsLeft;
	GameObject mStyleChainName;
	GameObject mStyleChainNum;
	GameObject mRunway;
	GameObject mRunwayMask;
	GameObject mRunwayModel;
	GameObject mRunwayScore;
	GameObject mRunwayData;
	/**
	 * The item being carried. It is set by grabItem or itemToChange, moved with the pointer in
	 * onUpdate, and cleared together with highlightedRack and highlightedItemHolder once the item
	 * is worn or put back.
	 */
	GameObject highlightedItem = null;
	GameObject mStylesToShow;
	GameObject pickedItem;
	/**
	 * Hanger the carried item was taken from. It stays disabled while empty and then gets a new
	 * item or is destroyed when the carried one is placed.
	 */
	GameObject highlightedRack = null;
	/**
	 * Model slot the carried item was taken from; wearHighlightedItem uses it to swap items
	 * between two models.
	 */
	GameObject highlightedItemHolder = null;
	GameObject changeItem;
	GameObject mStages;
	GameObject mMatchingObject;
	int currentStage = 0;
	int currentStyleToShow = -1;
	int styleToShow = -1;
	GameObject mTouchedObject;
	GameObject mReleasedObject;
	int mReleaseClothCounter;
	GameObject lastTouchedObject;
	GameSprite lastGameSprite;
	/**
	 * Keyboard focus ring, built in load as { mRail, mSendButtons, mPowerupIcon }; sortPowerups
	 * replaces entry 2 each time it rebuilds the icon.
	 */
	public GameObject[] focusArray;
	int mRailWidth;
	/**
	 * modelsToGo is the runway queue of three entries, whose non-null entries nextModelToCheck
	 * shows from the lowest index up. modelsToSend holds, per stage position, the fully dressed
	 * model or null as updateSendButton last found it.
	 */
	GameObject[] modelsToGo = new GameObject[3];
	GameObject[] modelsToSend = new GameObject[3];
	/**
	 * Per-model results indexed by item type 1 to 3; entry 0 stays at the -10 set by calcScore. A
	 * score of -1 means an empty slot, -2 a cloth the style cancels, and any other value is the
	 * points from getItemScore, whose attribute names go into the buffer of the same index.
	 */
	int[] lastModelScore = new int[4];
	StringBuffer[] lastModelScoreAttributes = new StringBuffer[4];
	int lastModelScoreOverall = 0;
	int currentFocus = 0;
	/**
	 * Current style chain: styleChainId is the style id of the last scored model and styleChainNum
	 * counts how many following models repeated it; -1 and 0 mean no chain.
	 */
	int styleChainId = -1;
	int styleChainNum = 0;
	int num = 0;
	/**
	 * Index into modelsToGo of the model being scored, and the runway sub-state it is in.
	 */
	int mRunwayCurrentModel;
	int mRunwayState;
	//for touch screen
	int iLastX,iPickedItemOldPosX,iPickedItemOldPosY;
	/**
	 * Pointer positions recorded in onUpdate: the press origin and the last x seen while dragging,
	 * whose difference scrolls the rail.
	 */
	int iPointerOrigX,iPointerOrigY;

	/**
	 * Milliseconds left for the climax and double-time effects. They are set when a model whose
	 * board entry carries them enters a stage, and counted down in onUpdate.
	 */
	int climaxTime;
	int doubleTime;
	/**
	 * Index of the next unused entry of levelStyleBoardId; advanceStyleBoard returns it and moves
	 * it on.
	 */
	short currentStyle;
	/**
	 * Score shown by onPaint; onUpdate and entering the dressing room raise it to levelScore.
	 */
	int displayLevelScore;
	int levelScore;
	byte levelStars = 0;
	boolean noScores;
	int saveCurrentStage;
	int selectedStage;
	/**
	 * Bonus for sending several models at once. It is set on entering the runway from the number
	 * of queued models and paid out in RUNWAY_STATE_MODEL_CHAIN.
	 */
	short mModelChainBonus;

	/**
	 * Level data filled by loadLevel; the times are in milliseconds.
	 */
	short levelAccessoryAppearPt;
	short levelBG;
	short[][] levelComboAttributes;
	short[] levelComboAttributesBonus;
	byte[] levelInitialPowerUps;
	String levelLeftChar;
	int levelMaxTime;
	int levelModelTimeBonus;
	byte levelNumDressingRooms;
	short[] levelOutfitStarPoints;
	/**
	 * One bag per cloth type 0 to 3 holding the rack cloth ids of that type. Drawn entries become
	 * -1, and refreshBag refills a bag once all are drawn; a null bag marks a type with no
	 * clothes.
	 */
	short[][] levelRackAllClothesBag;
	/**
	 * Types that have a bag, in ascending order; getCurrentFewestType chooses among them.
	 */
	byte[] levelRackAllClothesBagTypes;
	byte[] levelRackAllClothesFrequency;
	short[] levelRackAllClothesId;
	byte levelRackAllClothesSlotsNum;
	String levelRightChar;
	short[] levelStarPoints;
	int levelStartTime;
	byte[] levelStyleBoardClimax;
	byte[] levelStyleBoardDoubleTime;
	byte[] levelStyleBoardFlag;
	short[] levelStyleBoardId;
	byte[] levelStyleBoardPowerUp;
	short[] levelStyleUsedStyles;
	short[] levelStylesToShow;
	int levelTime;
	int levelStageStartY;
	/**
	 * Style tables from loadStyles, indexed by style id: attribute ids, their weights, and sample
	 * cloth ids.
	 */
	short[][] stylesAttributes;
	byte[][] stylesAttributesWeight;
	short[][] stylesSampleItems;

	/**
	 * Step counter for loadNext.
	 */
	int loading;
		
	/**
	 * Only records the state and level name and sizes the rail; data and scene are built later
	 * through loadNext.
	 */
	LevelRunway( GameState state,String levelName ){
		mGameState = state;
		loading = 0;
		mState = STATE_DRESSING_ROOM;
		this.levelName = levelName;
		levelStageStartY = 0;
		// The rail is the screen width minus the width of sprite 791 and holds eight item widths;
		// a 1024 wide screen with a 128 wide sprite gives a rail of 896 and items of 112.
		mRailWidth = GameCanvas.WIDTH - GameResourceMgr.getWidth( (short) 791 );
        mClothingItemWidth = mRailWidth / 8;
	} 

	/**
	 * Re-adds the three clothing slots of a model in ascending order of the layer of the cloth
	 * each one wears, then re-adds node 15, so the child order follows the cloth layers. An empty
	 * slot counts as layer 0, and equal layers keep the 18, 19, 20 order because sort only swaps
	 * on a strict greater-than.
	 */
	static void adjustLayers( GameObject model ) {
		GameObject[] c = { 
			model.getChildByHashName( (byte) 18 ), 
			model.getChildByHashName( (byte) 19 ), 
			model.getChildByHashName( (byte) 20 ) 
		};
		int[] layer = new int[ 3 ];
		for( int i = 0; i < c.length ; ++i ) {
			layer[ i ] = 0;
			if( c[ i ] != null && getCloth( c[ i ] ) != null ) {
				layer[ i ] = (getCloth( c[ i ] ).getLayer() );
			}
		}
		// bubble sort
		sort( layer, c );

		for( int i = 0; i < c.length; ++i ) {
			model.addChild( c[ i ] );
		}
		model.addChild( model.getChildByHashName( (byte) 15 ) );
	}

	/**
	 *
	 * @param cloth
	 * @param hanger when false cloth will not have hanger (Closet)
	 * @return
	 */
	public static GameObject createItem( Cloth cloth, boolean hanger, UiListener l ) {
		// Builds an item node 12 carrying a ClothingItem. With hanger set, it gets a hanger child
		// 28 offset by cloth type, whose sprite takes touches; onUpdate grabs rail items by that
		// node. The cloth sprite sits in child 29 at scale 1.2471591, which onUpdate uses to grab
		// from and drop on models, and a hidden child 51 gets a second set of the cloth's sprites.
		System.out.println( "create item - " + cloth.itemId );
		short resId_hanger = (short)cloth.getHangerSprite();
		short resId_item = cloth.getBaseSprite();
		int type = Cloth.getType( cloth.itemId );
		GameObject item = new GameObject( (byte) 12 );
		item.focus( true );
		item.addProperty(
			new ClothingItem( type, (short) cloth.itemId ).setListener( l ) );
		if( hanger ) {
			GameObject hanger_node = new GameObject( (byte) 28 );
			hanger_node.focus( true );
			GameSprite hanger_sprite = cloth.addSprites( hanger_node, 1.0F );
			item.addChild( hanger_node );
			int py = 0;
			int px = 0;

			// Hanger offsets by type; a type other than 1, 2 or 3 leaves the hanger at 0, 0.
			// refreshRack places the hanger sprite at these same offsets.
			switch( type ) {
				case 1: py = -51; px = -78;
				break;
				case 2: py = -119; px = -78;
				break;
				case 3: py = -247; px = -78;
				break;
			}

			hanger_node.setLocalXY( px, py );
			// The hanger's touch box is built from the absolute value of its vertical offset, one
			// item width and half the screen height.
			hanger_sprite.setTouchListener( l ).setBBox( 0,  Math.abs( py ), mClothingItemWidth , (GameCanvas.HEIGHT / 2));
			System.out.println( "item x" + item.getLocalX() + " y"+ item.getLocalY() );
		}
		GameObject item_node = new GameObject( (byte) 29 );
		item_node.focus( true ) ;
		GameSprite sprite_a_ = cloth.addSprites( item_node, 1.2471591F );
		sprite_a_.setTouchListener( l );
		int width__ = GameResourceMgr.getWidth( resId_item );
		// Touch box height depends on type: fixed heights for types 1 and 2, the full model height
		// for type 3. Other types get no box.
		switch( type ) {
				case 1:
					sprite_a_.setBBox( 0, 0, width__, Math.abs( -148 ) );
				break;
				case 2: 
					sprite_a_.setBBox( 0, 0, width__, Math.abs( -308 ) );
				break;
				case 3:
					sprite_a_.setBBox( 0, 0, width__, modelHeight() );
				break;
			}
		item.addChild( item_node );

		//Add accessories node
		GameObject gameObject = new GameObject( (byte) 51 );
		gameObject.focus( true );
		int y_ = 0;
		int x_ = 0;
		switch( type ) {
				case 1:
					y_ = -204;
                    x_ = -97;
				break;
				case 2:
					y_ = -289;
                    x_ = -97;
				break;
				case 3:
					y_ = -449;
                    x_ = -97;
				break;
		}
		gameObject.setLocalXY( x_, y_ );
		cloth.addSprites( gameObject, 1.2471591F );
		item.addChild( gameObject );
		gameObject.visible( false );
		return item;
	}

	//Exchanges item that is on the model
	public static void exChangeItem( GameObject model, GameObject item ) {
		// Puts item on the model slot for its type and hides the slot's placeholder sprite. The
		// item is first detached from its old parent; an item already in the slot moves to that
		// old parent in state 1, so taking a cloth from a holder swaps the two. When item had no
		// parent, the displaced item is only detached. The new item ends in state 2 at the slot
		// origin.
		ClothingItem i = (ClothingItem)item.getPropertyByHashType( (byte) 12 );
		GameObject type = model.getChildTreeByHashName( getHashForType( i.mType ) );
		GameSprite sprite = (GameSprite)type.getPropertyByHashType( (byte) 13 );
		if( sprite != null ) {
			sprite.visible( false );
		}
		//Deallocate item from last hanger
		GameObject parent_ = item.mParent;
		if( parent_ != null ) {
			parent_.removeChild( item );
		}
		//Is someone already wearing this cloth type?
		GameObject child = type.getChildByHashName( (byte) 12 );
		if( child != null ) {
			type.removeChild( child );
			if( parent_ != null ) {
				parent_.addChild( child );
			}
			((ClothingItem)child.getPropertyByHashType( (byte) 12 )).setState( item, 1 );
		}
		type.addChild( item );
		i.setState( item, 2 );
		item.setLocalXY( 0, 0 );
	}

	public static byte getHashForType( int type ) {
		// Maps cloth types 1, 2, 3 to model slot hashes 18, 19, 20. Any other type gives -1, which
		// callers such as addComboScores and putClothesOnRack skip with a hash > 0 test.
		byte prop = -1;
		switch( type ) {
			case 1: prop = 18;
			break;
			case 2: prop = 19;
			break;
			case 3: prop = 20;
			break;
		}
		return prop;
	}

	public static short getBackgroundImage( int index ) {
		// Sprite id for a level stage index, which load takes from levelToLoad >> 16; indexes
		// outside 0 to 6 fall back to 646.
		int image = 646;
		switch (index)
		{
			case 0: image = 649; break;
			case 1: image = 642; break;
			case 2: image = 645; break;
			case 3: image = 644; break;
			case 4: image = 648; break;
			case 5: image = 647; break;
			case 6: image = 643; break;
		}
		return (short) image;
	}

	//Gets the cloth of the received item.
	public static Cloth getCloth( GameObject item_node ) {
		// Null when the node holds no ClothingItem.
		ClothingItem clothing_item = getClothingItem( item_node );
		if( clothing_item != null ) {
			return Cloth.getClothById( clothing_item.mClothId );
		}
		return null;
	}

	//returns the item node from an item or a hanger node.
	public static ClothingItem getClothingItem( GameObject node ) {
		// Accepts either a holder whose child 12 is the item, such as a hanger or a model slot, or
		// the item node itself. When a holder has more than one child 12, the first one wins.
		ClothingItem item = null;
		if( node != null ) {
			GameObject o = node.getChildByHashName( (byte) 12 );
			node = o != null ? o : node;
			if( node != null ) {
				item = (ClothingItem)node.getPropertyByHashType( (byte) 12 );
			}
		}
		return item;
	}
	
	public static int getRailHeight() {
		// Y of the rail. load places the rail and closet here, and onUpdate only drags the rail
		// for pointers below it.
		return 485;
	}

	public static short getRandomBody() {
		// Body sprite id: base 12 plus a random offset from Tools.getRandom(0, 5). The hair id
		// below is built the same way from base 650.
		return (short)(12 + Tools.getRandom( 0, 5 ));
	}

	public static short getRandomHair() {
		return (short)(650 + Tools.getRandom( 0, 60 ));
	}

	/**
	 *
	 * @param attributeId
	 * @return the string value of the received id.
	 */
	public static String getStyleAttributeName( int attributeId ){
		// Attribute names sit in the text table from entry 93 on.
		return GameState.getText( attributeId + 93 );
	}

    /**
     * Builds a model node 11 whose own sprite is the body and whose child 15 carries the hair
     * sprite plus empty children 16 and 17. The clothing slots 18, 20 and 19 follow; slots 18 and
     * 19 have placeholder sprites 722 and 721, which exChangeItem and wearCloth hide when an item
     * is worn. Body and hair ids go into the DataTable so nextModelToCheck can rebuild the same
     * model for the runway.
     */
    public static GameObject makeModel( short body, short hair, UiListener l ){
		GameObject
			model = new GameObject( (byte) 11 ),
			model_body = new GameObject( (byte) 15 ),
			model_hands = new GameObject( (byte) 16 ),
			model_hair_style = new GameObject( (byte) 17 ),
			model_shoes = new GameObject( (byte) 20 ),
			model_bottom = new GameObject( (byte) 19 ),
			model_tops = new GameObject( (byte) 18 );

		//Adds base body to model game object.
        model.addProperty( new GameSprite( body ,0, 20 ).setTouchListener( l ) );
		model_body.addProperty( new GameSprite( hair, 0, 20 ).
					setScale( 1.2471591F, 1.2471591F ) );
		model.addChild( model_body );

		model_body.addChild( model_hands );
		model_body.addChild( model_hair_style );

		model_bottom.addProperty( new GameSprite( (short)721, 0, 20 ) );
		model_tops.addProperty( new GameSprite( (short)722, 0, 20 ) );
		model.addChild( model_tops );
		model.addChild( model_shoes );
		model.addChild( model_bottom );

		DataTable.setInteger( model, "body", body );
		DataTable.setInteger( model, "hair", hair );

		return model;
	}

	/**
	 * Creates a new model with the given list of cloth ids and the given body and hair.
	 * @param ids
	 * @param body
	 * @param hair
	 * @param l
	 * @return
	 */
	public static GameObject makeModelWithClothes( int[] ids, short body, short hair, UiListener l ){
		//Creates model with given body
		GameObject model = makeModel( body ,hair, l );

		// A null array gives an undressed model. Ids whose cloth has kitId -1 are skipped; every
		// other cloth gets a fresh item without a hanger. Because that item has no parent, a later
		// id of the same type displaces the earlier item, which is then dropped. The slots are
		// reordered by layer at the end.
		if( ids != null ){
			//Adds cloth according the received ids.
			for( int i = 0; i < ids.length; ++i ){
				Cloth c = Cloth.getClothById( ids[ i ] );
				if( c.kitId != -1 )
					//Puts item on model.
					exChangeItem( model, createItem( c, false, l ) );
			}
		}
		adjustLayers( model );
		return model;
	}

	static int modelHeight() {
		// Height of body sprite 12, used as the touch box height of type 3 items.
		return GameResourceMgr.getHeight( (short) 12 );
	}

	//Sort 2 arrays of integers and objects based on the integer values,
	// smaller numbers first, using bubble sort.
	static void sort(int[] a, GameObject[] b ) {
		// Bubble sort in ascending order on a, swapping b in step so the pairs stay together. For
		// { 2, 0, 1 } the first pass gives { 0, 1, 2 }, and a second pass without swaps ends the
		// loop.
		boolean swapped = false;
		do {
			swapped = false;
			for( int i = 0; i < a.length - 1; ++i ) {
				if( a[ i ] > a[ i + 1 ] ) {
					swap( a, b, i, i + 1 );
					swapped = true;
				}
			}
		} while( swapped );
	}

	//Swap 2 values of an array, for each array.
	static void swap( int[] a, GameObject[] b, int x, int y ) {
		GameObject bb = b[x];
		int aa = a[x];
		b[x] = b[y];
		a[x] = a[y];
		b[y] = bb;
		a[y] = aa;
	}

	/**
	 * Adds a new bonus info box according to the received parameters.
	 * @param parentObject objects parents where bonus info will be added.
	 * @param score score of the bonus item.
	 * @param initial string after score.
	 * @param x pos
	 * @param y pos
	 * @param score_string text of the message box
	 */
	void addBonusInfo( GameObject parentObject, int score, String initial, int x, int y, String score_string, int offset ){
		// Background sprite 724 is used only when score_string is a prefix of text 31, the text
		// addInfo shows for an empty slot; every other message uses 788. A null score_string also
		// selects 788 and adds no message box.
		short id_;
		if( score_string == null ) {
			id_ = 788;
		} else {
			if( GameState.getText( 31 ).startsWith( score_string ) ) {
				// no preference
				id_ = 724;
			} else {
				id_ = 788;
			}
		}
		int sizeX = GameResourceMgr.getWidth( id_ );
		int pos = GameCanvas.WIDTH  - 78 - sizeX / 2;
		// Clamps y so that y plus half the sprite width stays within GAME_HEIGHT.
		y = (sizeX / 2 + y) > GameCanvas.GAME_HEIGHT ? GameCanvas.GAME_HEIGHT - sizeX / 2: y;
		// The label shows the score, or nothing when noScores is set, followed by initial on a new
		// line.
		parentObject.addChild( Helper.makeSpriteText( ( noScores ? "" : ( "" + score) ) + ( initial == null ? "" : "\n" + initial), (byte) 0, x, y, id_, (byte) 1 ));
		if( score_string != null ) {
			int textSize = 5;
			// Message box height is the sprite width plus getStarBurstY() - 211, which adds 0
			// unless GAME_HEIGHT is under 211. It is capped so that half of it plus 468 fits: with
			// GAME_HEIGHT 600 and a 300 wide sprite, 150 + 468 exceeds 600, so the height becomes
			// (600 - 468) * 2 = 264.
			int height = getStarBurstY() - 211 + sizeX;
			if( height / 2 + 468 > GameCanvas.GAME_HEIGHT ) {
				height = ( GameCanvas.GAME_HEIGHT - 468 ) * 2;
			}
			// The box is pos wide and sits 118 to the right of x at y 468.
			parentObject.addChild( Helper.makeMessageBox( score_string, -1, -1, (byte) 0, null, (byte) 0, textSize, pos, height, 16777215, 0, 17 ).setLocalXY( x + 118, 468 ));
		}
	}

	//Add Climax score to showStyle state
	int addClimaxScore( GameObject model )
	{
		// While climax time runs, the model's total counts twice: lastModelScoreOverall is added
		// once more to levelScore and the label shows the doubled value. With a total of 400,
		// levelScore gains 400 and the label reads 800. Returns the extra points, 0 without
		// climax. The label is node 5, made by updateModelScore.
		int overallScore = 0;
		if (climaxTime > 0){
			Tools.println("add climax:");
			overallScore += lastModelScoreOverall;
		}
		GameObject score = mRunwayScore.getChildByHashName( (byte) 5 );

		Helper.changeText( score, "" + lastModelScoreOverall * (climaxTime > 0 ? 2 : 1) );
		levelScore += overallScore;
		updateLevelScore();
		return overallScore;
	}

	//Adds a combo bonus score to current item in mRunwayData child arrays.
	int addComboScore( GameObject model, StringBuffer attributeList )
	{
		// Pays the bonus of the first combo the model completes, adding it to both the model total
		// and levelScore, and writes the combo's attribute names into attributeList one per line.
		// Returns 0 when no combo matches.
		int scoreBonus = 0;
		int i = addComboScores( model );
		if( i >= 0 )
		{
			scoreBonus = levelComboAttributesBonus[ i ];
			for( int achievedBonus = 0; achievedBonus < levelComboAttributes[ i ].length; ++achievedBonus )
			{
				if ( achievedBonus != 0 ){
					attributeList.append( "\n" );
				}
				attributeList.append( getStyleAttributeName( levelComboAttributes[ i ][ achievedBonus ] ) );
			}
			Tools.println(" bonus score ");
			lastModelScoreOverall += scoreBonus;
			levelScore += scoreBonus;
			updateModelScore( model );
		}
		return scoreBonus;
	}

	/**
	 * A combo matches when each of its attributes is found on at least one of the three worn
	 * clothes; one cloth can satisfy several attributes. Returns the index of the first match in
	 * load order, or -1. A combo with no attributes matches any model, and levelComboAttributes
	 * must have been read by loadCombo.
	 */
	int addComboScores( GameObject model )
	{
		int activatedCombo = -1;
		for( int combo = 0; combo < levelComboAttributes.length; ++combo )
		{
			int matches = 0;
			for( int attribute = 0; attribute < levelComboAttributes[ combo ].length; ++attribute )
			{
				// Stops at the first slot that holds the attribute, so each attribute counts once.
				for( int type = 1; type < 4; ++type )
				{
					byte hash = getHashForType( type );
					if (hash > 0) {
						Cloth cloth = getCloth( model.getChildByHashName( hash ) );
						if (cloth != null && cloth.hasAttribute(levelComboAttributes[combo][attribute])) {
							matches++;
							break;
						}
					}
				}
			}

			if (matches < levelComboAttributes[combo].length)
			{
				continue;
			}
			activatedCombo = combo;
			Tools.println("add bonus[ ");
			Tools.println(activatedCombo );
			Tools.println(" ] ");
			Tools.println( levelComboAttributesBonus[ activatedCombo ] );
			return activatedCombo;
		}
		return activatedCombo;
	}

	public GameObject addHanger( GameObject parent_ ){
		// Appends an empty hanger node 10 whose Hanger property reports to this class.
		GameObject hanger = new GameObject( (byte) 10 );
		Hanger ph = new Hanger();
		hanger.addProperty( ph );
		ph.setListener( this );
		parent_.addChild( hanger );
		return hanger;
	}

	//Add info of the received item score node.
	void addInfo( GameObject model, int type ){
		// Shows the result for one item type in that type's column (x 78, 422 or 766) and adds it
		// to levelScore and the model total. Negative results pay 0, and noScores zeroes the pay
		// for every slot once any slot was empty. The message is the matched attribute list, text
		// 31 for an empty slot, or text 32 for a cancelled cloth.
		int xPos = 0,
			offset = 211,
			MAX_LINES = 3;
		mRunwayData.destroyAllChildrenNow();
		int scoreBonus = ( lastModelScore[ type ] > 0 )? lastModelScore[ type ] : 0;
		switch( type ){
			case 1:
				xPos = 78;
				break;
			case 2:
				xPos = 422;
				break; 
			case 3:
				xPos = 766;
				break;
			default:
				xPos = 0;
				offset = 0;
				MAX_LINES = 0;
				break;
		}
		int sizeX   = GameResourceMgr.loadImage( (short) 788 ).getWidth( );
		int pos = GameCanvas.WIDTH  - 78 - sizeX / 2;
		String text = null;
		if( lastModelScore[ type ] >= 0 )
		{
			text = lastModelScoreAttributes[ type ].toString( );
		}
		else if( lastModelScore[ type ] == -1 )
		{  
			text = GameState.getText( 31 );
		}
		else 
		{
			text = GameState.getText( 32 );
		}
		if( noScores ){
			scoreBonus = 0;
		}
		addBonusInfo( mRunwayData, scoreBonus , null, xPos, offset, text, MAX_LINES );
		levelScore += scoreBonus;
		lastModelScoreOverall += scoreBonus;

		Tools.println("item score");
		Tools.println(scoreBonus);
		updateModelScore( model );
	}

	/**
	 * Adds an item to the received rack.
	 * @param rack
	 * @param item
	 */
	void addItem( GameObject rack, GameObject item ){
		// Sets the hanger's cloth type from the item, hangs the item, gives the hanger the sprite
		// for that type and enables it. The num counter only feeds the log.
		byte type = ( ( ClothingItem ) item.getPropertyByHashType( (byte) 12 ) ).getType();
		Hanger h = (Hanger)rack.getPropertyByHashType( (byte) 10 );
		h.mClothType = type;
		item.getLocalY();
		num++;
		System.out.println("num " + num);
		rack.addChild( item );
		refreshRack( rack );
		rack.enable( true );
	}

	void addLevelBackground( GameObject parent )
	{
		parent.addChild( new GameObject( ).
			addProperty( new GameShape( 0, 20 ).
			setRect( GameCanvas.WIDTH, levelStageStartY, 0, true ) ) );
		parent.addChild( new GameObject( ).setLocalXY( 0, levelStageStartY ).
			addProperty( new GameShape( 0, 20 ).
			setRect( GameCanvas.WIDTH, getRailHeight( ), 9722733, true ) ) );
		parent.addChild( new GameObject( ).setLocalXY( 0, getRailHeight( ) ).
			addProperty( new GameShape( 0, 20 ).
                setRect( GameCanvas.WIDTH, GameCanvas.HEIGHT - getRailHeight( ), 9722733, true ) ) );
	}

	//Calls addNewItem with the type that is least present on the rail.
	void addNewItem( GameObject parent ){
		// Picks the type with the fewest items on the rail, then draws a cloth of it.
		addNewItem( parent, getCurrentFewestType(), null );
	}

	/**
	 * Refills the type's bag first, so the draw has entries to pick from. With a hanger given, as
	 * when shuffling, the new item reuses it; otherwise a new hanger is appended to parent.
	 */
	void addNewItem( GameObject parent, int type, GameObject hanger ){
		Tools.println("type :");
		Tools.println(type);
		refreshBag(type);
		Cloth item = grabFromBag(type);
		GameObject item_ = createItem( item, true, this );
		addItem( ( hanger == null )? addHanger( parent ) : hanger, item_ );
	}
	
	void addNewItem( GameObject parent, Cloth item, GameObject hanger ){
		// Hangs an item for one given cloth, used when a specific cloth goes back to the rail or
		// closet.
		GameObject i = createItem( item, true, this );
		addItem( ( hanger == null )? addHanger( parent ) : hanger, i );
	}

	/**
	 * Adds a power up to the power ups menu.
	 * @param type power up type
	 * @return true when it was added
	 */
	boolean addPowerup( int type ) {
		// The menu holds at most six power-ups; past that nothing is added and false is returned.
		// The type is stored both in powerUpType, which sortPowerups reads for the icon, and in
		// the DataTable, which onMessage reads when the button is pressed.
		boolean r = false;
		if( mPowerups.getChildNum() < 6 ) {
			short id = (short) (type + 730 );
			GameObject powerup = Helper.makeButton( null, (byte) 30, 0, 0, new short[]{ id, id, id },  this, 3, (byte) 1 );
			powerup.powerUpType = type;
			DataTable.setInteger( powerup, "type", type );
			mPowerups.addChild( powerup );
			sortPowerups( );
			r = true;
        }
		return r;
    }

	int addStyleChainScore( GameObject model ){
		// Models scored one after another with the same style id extend the chain; another style
		// starts a new chain at 0. The bonus is BONUS_STYLE at the chain count, capped at 750:
		// three models of one style in a row earn 0, 0 and 100, and the sixth and later 750 each.
		// With noScores set the chain is reset and the bonus is 0. The chain carries over between
		// runway visits until reset.
		int modelStyleId = DataTable.getInteger( model, "styleId", -1 );
		int scoreBonus = 0;
		if( !noScores  ) {
			// modelStyleId is a board index, so the style id is read through levelStyleBoardId.
			if( levelStyleBoardId[ modelStyleId ] == styleChainId ) {
				styleChainNum++;
			} else {
				styleChainNum = 0;
				styleChainId = levelStyleBoardId[ modelStyleId ];
			}
		} else {
			resetStyleChain( );
		}
		int[] BONUS_STYLE = { 0, 0, 100, 250, 500, 750 } ;

		if( styleChainNum < BONUS_STYLE.length ) {
			scoreBonus += BONUS_STYLE[ styleChainNum];
			
			System.out.println( " style chain bonus score " );
			System.out.println( BONUS_STYLE[ styleChainNum ] );
		}
		else {
			scoreBonus += BONUS_STYLE[ BONUS_STYLE.length - 1 ];
			System.out.println( " style chain bonus score ");
			System.out.println( BONUS_STYLE[ BONUS_STYLE.length - 1 ] );
		}
		levelScore += scoreBonus;
		System.out.println( "overall score " );
		System.out.println( scoreBonus);
		System.out.println( "level score " );
		System.out.println( levelScore );
		updateStyleChain( );
		updateLevelScore( );
		return scoreBonus;
	}

	/**
	 * Advance the current state of the runway state.
	 */
	void advanceRunwayState(){
		// Called once per runway frame from onUpdate and on key 5. START and END have no case: END
		// is handled inside setStyleShowState, which moves on to the next model.
		switch( mRunwayState ){
			case RUNWAY_STATE_TOP:  setStyleShowState( RUNWAY_STATE_BOTTOM );
			break;
			case RUNWAY_STATE_BOTTOM:  setStyleShowState( RUNWAY_STATE_SHOES );
			break;
			case RUNWAY_STATE_SHOES:  setStyleShowState( RUNWAY_STATE_BONUS );
			break;
			case RUNWAY_STATE_BONUS:  setStyleShowState( RUNWAY_STATE_STYLE_CHAIN );
			break;
			case RUNWAY_STATE_MODEL_CHAIN:
				mRunwayState = RUNWAY_STATE_START;
				setState( STATE_DRESSING_ROOM );
			break;
			case RUNWAY_STATE_STYLE_CHAIN:  setStyleShowState( RUNWAY_STATE_END );
			break;
		}
	}

	int advanceStyleBoard() {
		// return the id of the next style and advance
		int i = -1;
		if( currentStyle >= levelStyleBoardId.length )
		{
			i = -1;
		} else {
			i = currentStyle;
			currentStyle++;
		}
		return i;
	}

	void calcScore( GameObject model )
	{
		for( int i = 0 ; i < lastModelScore.length; ++i ){
			lastModelScore[ i ] = -10;
			lastModelScoreAttributes[ i ] = new StringBuffer( );
		}
		short modelStyle = levelStyleBoardId[ DataTable.getInteger( model, "styleId", -1 ) ];
		String styleName = getStyleNameById( ( int ) modelStyle );

		lastModelScore[ 1 ] = getItemScore( model.getChildByHashName( (byte) 18 ), modelStyle, lastModelScoreAttributes[ 1 ] );
		lastModelScore[ 2 ] = getItemScore( model.getChildByHashName( (byte) 19 ), modelStyle, lastModelScoreAttributes[ 2 ] );
		lastModelScore[ 3 ] = getItemScore( model.getChildByHashName( (byte) 20 ), modelStyle, lastModelScoreAttributes[ 3 ] );
		noScores = false;
		for( int i = 0; i < lastModelScore.length; ++i) {
			if ( lastModelScore[ i ] == -1 ) {
				noScores = true;
			}
		}
		mRunwayData.destroyAllChildrenNow();
		lastModelScoreOverall = 0;
		mRunwayScore.destroyAllChildrenNow( );
		mRunwayScore.addChild( Helper.makeLabel( styleName, (byte) 0, GameCanvas.WIDTH_2, 143, 3, (byte) 1 ) );
		mRunwayScore.addChild( Helper.createSimpleImage( (short) 755, GameCanvas.WIDTH_2, 68, 3, 0 ) );
		setStyleShowState( RUNWAY_STATE_TOP );
	}

	void changeStageButton( GameObject stage, boolean ok ) {
		// Sets the stage's send button to image 21 and enabled, or image 22 and disabled. The
		// button is found by stage number, which equals its index because createStage adds buttons
		// in stage order. The group is then enabled if any button has flag 4, and the send-all
		// button follows the number of such buttons: 0 disables it, 2 and 3 enable it with images
		// 25 and 24, and 1 leaves it unchanged.
		GameObject button;
		short id;
		int stage_num = DataTable.getInteger( stage, "stage", -1 );
		GameObject[] modelButtons = mSendButtons.getChildArray();
		button = modelButtons[ stage_num ];
		if( button != null ) {
			id = (short)(( ok ) ? 21 : 22 );
			button.enable( ok );
			button.visible( true );
			Helper.changeButtonImages( button, new short[]{ id, id, id } );
		}
		//Checks if there is any ready other models to send;
		MenuSelector.getMenuSelector( mSendButtons ).reset();
		mSendButtons.enable( false );
		int ready = 0;
		for( int c = 0; c < modelButtons.length; c++ ) {
			if( modelButtons[ c ].isFlag( 4 ) ) {
				mSendButtons.enable( true );
				ready++;
			}
		}
		if( mSendAll != null ) {
			switch( ready ) {
				case 0: Helper.changeButtonImages( mSendAll, new short[]{ 26, 26, 26 } ); mSendAll.enable( false );
				break;
				case 2: Helper.changeButtonImages( mSendAll, new short[]{ 25, 25, 25 } ); mSendAll.enable( true );
				break;
				case 3: Helper.changeButtonImages( mSendAll, new short[]{ 24, 24, 24 } ); mSendAll.enable( true );
				break;
			}
		}
	}

	/**
	 * Allocates the bag for a type, sized to the number of rack clothes of that type and filled
	 * with -1, so the first refreshBag fills it. Returns null and leaves the bag null when the
	 * type has none.
	 */
	short[] createBag( int type ) {
		int count = 0;
		for( int i = 0; i < levelRackAllClothesId.length; ++i ) {
			if( Cloth.getType( levelRackAllClothesId[ i ] ) == type ) {
				count++;
			}
		}
		short[] bag = null;
		if( count > 0 ) {
			levelRackAllClothesBag[ type ] = new short[ count ] ;
			for( int i = 0; i < levelRackAllClothesBag[ type ].length; ++i ) {
				levelRackAllClothesBag[ type ][ i ] = -1;
			}
			bag = levelRackAllClothesBag[ type ];
		}
		return bag;
	}
	
	void createClosetItems()
	{
		boolean[] styles = new boolean[stylesAttributes.length];
		
		for(int i = 0; i < levelStyleBoardId.length; i++ )
		{
			if(styles[levelStyleBoardId[i]])
			{
				continue;
			}
			styles[levelStyleBoardId[i]] = true;
			//check if we made the closet creation
			if(Closet.getCustomClothStatus(levelStyleBoardId[i]) == 4)
			{
				for(int j = 1; j < 4; j++)
				{
					//grab the specific item for this style from the closet
					Cloth c = Closet.getCustomCloth(levelStyleBoardId[i], j);
					if(c != null)
					{
						addNewItem(mCloset, c ,null);		
					}
					else
					{
						System.out.println("no cloth: ");
					}
				}
			}
		}
	}
	
	GameObject createStage( int num ) {
		// Builds stage num at x 310, 533 or 753: a frame 24 with a scrolling label 5 that
		// fillFreeStage sets to the style name, a style button 69 over the top tenth of the frame,
		// and a power-up slot 30. Its send sign 26 goes into mSendButtons rather than the stage,
		// in stage order, so button index equals stage number; both carry the stage number in the
		// DataTable.
		int POS_X = 0;

		if( num == 0 ) {
			POS_X = 310;
		} else if( num == 1 ) {
			POS_X = 533;
		} else if( num == 2 ) {
			POS_X = 753;
		}

		GameObject mStage = new GameObject( (byte) 23 );
		mStage.setLocalXY( POS_X, 0 );
		GameObject mFrame = new GameObject( (byte) 24 );
		mFrame.addProperty( new GameSprite( (short) 48, 0, 20 ) );
		int stageFrameWidth = GameResourceMgr.getWidth( (short) 48 );
		int textWidth = stageFrameWidth - stageFrameWidth / 12;
		mStage.addChild( mFrame );	
		GameObject label = Helper.makeLabel( "lala", (byte) 5, 91, 23, 3, (byte) 0, textWidth, -1, false );
		GameText label_text = GameText.getGameText( label );
		label_text.setScrollX( true );
		mFrame.addChild( label );

		GameObject button = Helper.makeButton( null, (byte) 69, 0, 0, null, this, 20, (byte) 1 );
		Helper.setButtonBBox( button, 0, 0, GameResourceMgr.getWidth( (short) 48 ), GameResourceMgr.getHeight( (short) 48 ) / 10 );
		mStage.addChild( button );
		mStage.addProperty( new ListenerProperty( this ) );
		DataTable.setInteger( mStage, "stage", num );

		GameObject sendSign = Helper.makeButton( null, (byte) 26, POS_X + 242 , 27  , new short[]{ 22, 22, 22 }, this, 24, (byte) 1 );
		sendSign.addProperty( new BlinkOnFocus( false  ) );
		DataTable.setInteger( sendSign, "stage", num );
		sendSign.enable( false );
		mSendButtons.addChild( sendSign );
		mStage.addChild( new GameObject( (byte) 30 ).setLocalXY( 20, 37 ) );
		// Runs after the send sign is added, since changeStageButton looks the button up by stage
		// number.
		changeStageButton( mStage, false );

		return mStage;
	}

	// Returns the model of the nearest enabled stage before (backwards) or after the stage holding the item.
	GameObject currentHighlightedModel( boolean backwards, GameObject item ) {
		// Finds the stage whose tree contains item, then steps to the previous or next stage,
		// skipping stages without flag 4. Returns that stage's model, or null when no such stage
		// remains. The item has to be on one of the stages.
		GameObject stage = mStages.mChild;
		while( !item.isOnParentsTree( stage ) ) {
			stage = stage.mNext;
		}
		do {
			stage = backwards ? mStages.getPrevChild( stage ) : stage.mNext;
		} while( stage != null && !stage.isFlag( 4 ) );
		return ( stage != null ) ? stage.getChildByHashName( (byte) 11 ) : null;
	}

	/**
	 * Gets the current model in the runway that is missing an item.
	 * @param item
	 * @return the current model in the runway that is missing an item.
	 */
	GameObject currentModel( GameObject item ){
		// Looks for a stage with flag 4 whose model has no cloth of the item's type, trying the
		// middle stage first when there are three (order 1, 0, 2). A null or typeless item takes
		// the first flagged stage in that order. When every flagged stage already wears that type,
		// it falls back to the first flagged stage. Returns the model node 11, or null.
		GameObject model = null;
		byte type = 0;
		if( item != null ){
			ClothingItem l = (ClothingItem)item.getPropertyByHashType( (byte) 12 );
			type = ( l != null ) ? l.getType( ) : 0;
			Tools.println("type to find");
			Tools.println( type );
		}
		GameObject[] models = mStages.getChildArray();

		int i = 0;
		int modelsPivot[] = models.length > 2? new int[]{ 1, 0, 2 } : new int[]{ 0, 1 };
		for( ; i < models.length; ++i ){
			int j = modelsPivot[ i ];
			if( j < models.length && models[ j ] != null && models[ j ].isFlag( 4 )  ){
				if( type <= 0 ){
					model = models[ j ];
					break;
				}

				if(!hasClothOfType( models[ j ], type  ))
				{
					Tools.println("found type");
					Tools.println( type );
					model = models[ j ];
					break;
				}
			}
		}
		if( model != null ){
			model = model.getChildByHashName( (byte) 11 );
		}
		else if( type > 0 ){
			// has no match
			return currentModel( null );
		}
		return model;
	}

	public boolean destroy()
	{
		Cloth.destroy();
		Closet.destroy();
		Color.colors = null;
		return true;
	}
	
	public void exChangeHangerItem( GameObject model, GameObject hanger ){
		// If the model already wears a cloth of the hanger's type, a fresh copy of that cloth is
		// hung on the hanger and the worn item is removed from the model.
		Hanger h = (Hanger)hanger.getPropertyByHashType( (byte) 10 );
		GameObject type = model.getChildTreeByHashName( getHashForType( h.mClothType ) );
		//Is someone already wearing this cloth type?
		GameObject item_ = type.getChildByHashName( (byte) 12 );
		if( item_ != null ){
			hanger.addChild( createItem( getCloth( type ), true, this ) );
			refreshRack(hanger);
			type.removeChild( item_ );
		}
	}

	//Fills all available stages with models from the style board.
	boolean fillAllStages( boolean next ){
		// Puts board models on up to three free stages, stops the frame blinking, refreshes stages
		// that hold a model, and hides and disables empty stages with their send buttons. Models
		// left is board length minus currentStyle plus models on stage: 10 entries, 5 handed out
		// and 3 on stage give 8. Returns true when no stage holds a model, which ends the level;
		// with next set, the selection moves to the next flagged stage.
		Tools.println("fillAllStages");
		boolean end = false;
		int filledStages = 0;
		for( int i = 0; i < 3; ++i ) {
			if( fillFreeStage( ) ) {
				filledStages++;
			}
		}
		int count = 0;
		GameObject[] stages = mStages.getChildArray();
		for( int f = 0; f < stages.length; ++f ){
			if (BlinkOnFocus.getBlinkOnFocus( stages[ f ].getChildByHashName( (byte) 24 ) ) != null ){
				BlinkOnFocus.getBlinkOnFocus( stages[ f ].getChildByHashName( (byte) 24 ) ).destroy( );
			}
			if( stages[ f ].getChildByHashName( (byte) 11 ) != null  ) {
				updateStage( stages[ f ]  );
				count++;
			} else {
				changeStageButton( stages[ f ], false );
				mSendButtons.getChildArray()[ f ].visible( false );
				stages[ f ].enable( false );
				stages[ f ].visible( false );
			}
		}
		Helper.changeText( mModelsLeft, "" + ( levelStyleBoardId.length + count - currentStyle ) );
		Tools.println("Models left ");
		Tools.println(count);
		if( count == 0 ){
			end = true;
		}
		else if( next ) {
			nextStage( true );
		}
		return end;
	}

	//Fills the bag of the given type with all its cloth items.
	void fillBag( int type ){
		// Refills every entry of a type's bag with that type's rack ids in list order; createBag
		// sized the bag to exactly that count.
		int j = 0;
		for( int i = 0; i < levelRackAllClothesId.length; ++i ){
			if( Cloth.getType( levelRackAllClothesId[ i ] ) == type ) {
				levelRackAllClothesBag[ type ][ j ] = levelRackAllClothesId[ i ];
				++j;
			}
		}
	}

	/* Puts the next model of the style board on a free stage.
	 * Returns false only when there is a free stage but no style left.
	 */
	boolean fillFreeStage(){
		// The model stores its board index as styleId, so later code reads its style through
		// levelStyleBoardId. A board entry with climax or double-time seconds restarts that timer
		// in milliseconds, and its power-up shows as icon 740 + type in slot 30.
		Tools.println("fillFreeStage");
		boolean ok = true;
		GameObject stage =  getFreeStage();
		if( stage != null )
		{
			int style = advanceStyleBoard();
			if( style < 0 )
			{
				ok = false;
			}
			else
			{
				String short_name = getShortStyleNameById( levelStyleBoardId[ style ] );
				short stageNum = (short)DataTable.getInteger( stage, "stage", -1 );
				GameObject model = makeModel( getRandomBody(), getRandomHair(), this );
				DataTable.setInteger( model, "styleId", style );
				DataTable.setInteger( model, "stage", stageNum );
				model.setLocalXY( 0, 37);
				stage.addChild( model );
                Helper.changeText(stage.getChildByHashName( (byte) 24 ).getChildByHashName( (byte) 5 ),
                                    short_name );
				changeStageButton( stage, false );

				GameObject powerups_slot = stage.getChildByHashName( (byte) 30 );
				if( powerups_slot != null ){
					powerups_slot.destroyAllChildrenNow();
					Tools.println("levelStyleBoardPowerUp= ");
					Tools.println(levelStyleBoardPowerUp[ style ]);
					if( levelStyleBoardPowerUp[ style ] >= 0 ){
						powerups_slot.addChild( Helper.createSimpleImage( (short)(levelStyleBoardPowerUp[ style ] + 740), 0, 0, 20, 0 ) );
					}
				}
				if (levelStyleBoardClimax[style] > 0) {
					climaxTime = levelStyleBoardClimax[style] * 1000;
				}
				if (levelStyleBoardDoubleTime[style] > 0) {
					doubleTime = levelStyleBoardDoubleTime[style] * 1000;
				}
			}
		}
		return ok;
	}

	int focus( GameObject[] array, int direction, int currentFocus, int initialPos ) {
		// Moves the focus flag in array and returns the new index. A NEXT or PREV that runs off an
		// end stops at that end; if the entry reached lacks flag 4, the call repeats with
		// initialPos 999, which makes running off an end wrap. With three entries at index 2, NEXT
		// stays at 2 and, if 2 is not flagged, retries and wraps to 0. SET with -1 unfocuses every
		// entry; null entries are left alone.
		int nextFocus = currentFocus;
		switch( direction ) {
			case FOCUS_NEXT: nextFocus = currentFocus + 1;
				if( nextFocus >= array.length ) {
					nextFocus = ( initialPos == 999 ) ? 0: array.length - 1;
				}
				break;
			case FOCUS_PREV:
				nextFocus = currentFocus - 1;
				if( nextFocus < 0 ) {
					nextFocus = ( initialPos == 999 ) ? array.length - 1: 0;
				}
			break;
			case FOCUS_RESET:
				nextFocus = 0;
				break;
			case FOCUS_SET:
				nextFocus = initialPos;
			break;
			default: return currentFocus;
		}
		for( int i =0; i < array.length; ++i ) {
			if( array[ i ] != null ) {
				if( i == nextFocus ) {
					array[ i ].focus( true );
				} else {
					array[ i ].focus( false );
				}
			}
		}
		if( ( direction == FOCUS_NEXT || direction == FOCUS_PREV ) &&
				!array[ nextFocus ].isFlag( 4 ) ) {
			nextFocus = focus( array, direction, nextFocus, 999 );
		}
		return nextFocus;
	}

	int  getBagNum( int type ){
		// Number of cloth ids not yet drawn from the type's bag.
		int i = 0;
		for( int j = 0; j < levelRackAllClothesBag[ type ].length; ++j ){
			if( levelRackAllClothesBag[ type ][ j ] !=  -1 ) {
				i++;
			}
		}
		return i;
	}

	GameObject getBestScoreItem( int styleId, int type ) {
		// Scans the rail, not the closet, for items of the type and returns the one with the
		// highest getItemScore for the style; the first wins on ties. As the start value is -9999,
		// an item scoring -2 is still returned when it is the only one. Null when the rail has no
		// item of that type.
		GameObject bestScoreItem = null, hanger;
		GameObject[] hangers = mRail.getChildArray();
		int maxScore = -9999, score;
		if( hangers != null ) {
			for( int i = 0 ; i < hangers.length; ++i ) {
				hanger = hangers[i].getChildTreeByHashName( (byte) 12 );
				if( hanger != null )
				{
					ClothingItem clothingItem =(ClothingItem) hanger.getPropertyByHashType( (byte) 12 );
					if( clothingItem != null && clothingItem.mType == type )
					{
						score = getItemScore(hanger, styleId, null);
						Tools.println("style=");
						Tools.println(styleId);
						Tools.println(" score = ");
						Tools.println(score);
						Tools.println(" max=");
						Tools.println(maxScore);
						if( score > maxScore ) {
							maxScore = score;
							bestScoreItem = hanger;
						}
					}
				}
			}
		}
		return bestScoreItem;
	}

	int getCurrentFewestType(){
		// Starts from a random type that has a bag and replaces it with any type holding strictly
		// fewer rail items, scanning in order. The random pick only stands when it already has the
		// fewest: with counts 3, 1, 1 and a random start on the first type, the second type is
		// chosen.
		int i = Tools.getRandom( 0, levelRackAllClothesBagTypes.length );
		Tools.println("rand ");
		Tools.println( i );
		int type = levelRackAllClothesBagTypes[ i ];
		int currentHangersByType =  getRackItemsAction( mRail, 1, type );
		i = 0;
		for( ; i < levelRackAllClothesBagTypes.length; ++i ) {
			int m = levelRackAllClothesBagTypes[ i ];
			int q =  getRackItemsAction( mRail, 1, m );
			if( q < currentHangersByType ) {
				type = m;
				currentHangersByType = q;
            }
        }
		return type;
	}

	GameObject getCurrentRail(){
		// The closet counts as current whenever the rail is disabled.
		return (( mRail.isEnabled() )? mRail : mCloset );
	}

	GameObject getCurrentStage() {
		// Wraps currentStage into range and stores it back: one past the end becomes 0, and -1
		// becomes the last stage.
		GameObject[] stages = mStages.getChildArray( );
		if( currentStage >= stages.length ) {
			currentStage = 0;
		}
		if( currentStage < 0 ) {
			currentStage = stages.length - 1;
		}
		return stages[ currentStage ];
	}

	GameObject getFreeHanger( GameObject rack ) {
		return getFreeHanger( rack, -1 );
	}

	/**
	 * Returns the first empty hanger whose cloth type matches; type -1 takes the first empty
	 * hanger, and when no hanger of the type is empty it falls back to any empty one. Null when
	 * every hanger holds an item.
	 */
	GameObject getFreeHanger( GameObject rack, int type ) {
		GameObject freeHanger = null;
		GameObject[] hangers = rack.getChildArray();
		if( hangers != null ) {
			for( int i = 0; i < hangers.length; ++i ) {
				if( hangers[ i ].getChildTreeByHashName( (byte) 12 ) == null ) {
					if( type < 0 ) {
						freeHanger = hangers[ i ];
						break;
					} else if( ( (Hanger)hangers[ i ].getPropertyByHashType( (byte) 10 ) ).mClothType == type ) {
						freeHanger = hangers[ i ];
						break;
					}
				}
			}
		}
		if( freeHanger == null && type >= 0 ) {
			freeHanger = getFreeHanger( rack, -1 );
		}
		return freeHanger;
	}

	/**
	 *
	 * @return a free stage
	 */
	GameObject getFreeStage( ) {
		// Returns the first stage without a model node 11, or null.
		GameObject stageFree = null;
		GameObject[] stages = mStages.getChildArray( );
		for( int i = 0; i < stages.length; i++ ){
			if( stages[ i ].getChildByHashName( (byte) 11 ) == null ) {
				stageFree = stages[ i ];
				break;
			}
		}
		return stageFree;
	}

	/**
	 * Returns -1 for no cloth and -2 when the cloth cancels the style. Otherwise each style
	 * attribute the cloth has adds its weight times 50 and appends its name to a, one per line;
	 * two matching attributes with weights 2 and 3 give 250. An exception, such as a style id past
	 * the table, is logged and the sum so far returned.
	 */
	int getItemScore( int style, Cloth cloth, StringBuffer a ) {
		int scoreBonus = 0;
		// null cloth is the case where there is no cloth
		if (cloth == null ){
			return -1;
		}
		try {
			if (cloth.hasCancels(style)) {
				Tools.println("no matches!");
				Tools.println(style);
				// Forbidden match, sets -2 to signal a bad bonus.
				return -2;
			}
			for (int i = 0; i < stylesAttributes[style].length; ++i) {
				if (cloth.hasAttribute(stylesAttributes[style][i])) {
					scoreBonus += (stylesAttributesWeight[style][i]) * (50);
					if (a != null) {
						if (a.length() > 0) {
							a.append("\n");
						}
						a.append(getStyleAttributeName(stylesAttributes[style][i]));
					} else {
						Tools.println("null attr");
					}
				}
			}
		} catch ( Exception e) {
			System.out.println( "style id= " + style + " max= " + stylesAttributes.length ) ;
			if( cloth !=  null ) {
				System.out.println( "cloth id= " + cloth.itemId + " kitid=" + cloth.kitId ) ;
			}
		}
		return scoreBonus;
	}

	int getItemScore( GameObject model, int style, StringBuffer a ) {
		// Scores the cloth worn in, or hung on, the given holder.
		return getItemScore( style, getCloth( model ), a );
	}

	/**
	 * Gets the stage under the received coordinates
	 * @param targetX
	 * @param targetY
	 * @return the stage under the received coordinates
	 */
	public GameObject getModelFromXY( int targetX, int targetY, int modelSizeX, int modelSizeY ) {
		// Returns the first stage, not its model, whose box of modelSizeX by modelSizeY from its
		// global position contains the point; null if none does.
		GameObject model = null;
		GameObject[] stages = mStages.getChildArray();
		System.out.println("stage length " + stages.length);
		for( int i =0; i < stages.length; ++i ) {
			System.out.println("x: " + targetX + " y:" + targetY + " o[i].x:" + stages[i].getGlobalX() + " o[i].y:" + stages[i].getGlobalY());
				if ( targetX  >= stages[i].getGlobalX() && targetX  <= stages[i].getGlobalX() + modelSizeX
						&& targetY >= (stages[i].getGlobalY() ) && targetY  <=  stages[i].getGlobalY() + modelSizeY) {
					model = stages[i];
					break;
				}
		}
		return model;
	}

	int getObjectNum( GameObject[] array, GameObject o )
	{
		int index = -1;
		for( int i = 0; i < array.length; ++i )
		{
			if( array[ i ] == o )
			{
				index = i;
				break;
			}
		}
		return index;
	}
	
	int getRackItemsAction(GameObject rack, int action, int data) {
		// Action 0 counts hangers holding an item; action 1 counts those whose item has type data,
		// or any type when data is -1. Any other action returns 0.
		int result = 0;
		GameObject hangers[] = rack.getChildArray();
		if (hangers != null) {
			for (int i = 0; i < hangers.length; ++i) {
				GameObject node = hangers[i].getChildTreeByHashName( (byte) 12 );
				switch (action) {
					// Gets num of items on rack
					case 0:
						if (node != null) {
							result++;
						}
						break;
					// Gets num of items of the given type (-1 for any)
					case 1:
						if (node != null) {
							ClothingItem ch = ((ClothingItem) node.getPropertyByHashType( (byte) 12 ));
							if (ch != null && (ch.mType == data || data == -1)) {
								result++;
							}
						}
						break;
					default:
						break;
					}
				}
		}
		return result;
	}

	String getShortStyleNameById( int styleId )
	{
		return getStyleNameById(  styleId );
	}
	
	int getStarBurstY() {
		// 211, or the game height if that is smaller.
		return Math.min( 211, GameCanvas.GAME_HEIGHT );
	}

	/**
	 *
	 * @param id - integer position value
	 * @return the string value of the received id
	 */
	String getStyleNameById( int id ){
		return GameState.getText( id + 62 );
	}

	short[] getUsedStyles() {
		// Distinct style ids of the board in order of first appearance, or null for an empty
		// board. temp starts filled with -1, so a board id of -1 counts as already present and is
		// left out.
		short[] temp = new short[ levelStyleBoardId.length  ];
		for( int i = 0; i < temp.length; ++i ) {
		  temp[ i ] = -1;
		}
		int count = 0;
		for( int i = 0; i < temp.length; ++i ) {
			if( !isHere( temp, levelStyleBoardId[ i ] ) ) {
		     temp[ count ] = levelStyleBoardId[ i ];
		     count ++;
			}
		}
		short[] useMiniRack = null;
		if( count > 0 ) {
		  useMiniRack = new short[ count ];
		  for( int j = 0; j < useMiniRack.length; ++ j ) {
		     useMiniRack[ j ] = temp[ j ];
		  }
		}
		return useMiniRack;
	}

	void  goToRunway() {
	}

	/**
	 * Takes a random cloth of the given type out of its bag.
	 * @param type
	 * @return
	 */
	Cloth grabFromBag(int type){
		// Picks a random rank among the remaining ids, walks to the entry of that rank, marks it
		// -1 and returns its cloth, so each id is drawn once until the bag is refilled. Returns
		// null if no entry has that rank.
		int randomNum = Tools.getRandom( 0, getBagNum(type) );

		Tools.println(" random num ");
		Tools.println( randomNum );
		int j = 0;
		for( int i = 0; i < levelRackAllClothesBag[ type ].length; ++i ){
			if( levelRackAllClothesBag[  type ][  i ] !=  -1 ) {
				if( j == randomNum ) {
					short x = levelRackAllClothesBag[ type ][ i ];
					levelRackAllClothesBag[  type ][  i ] =  -1;
					Tools.println(  " grab id " );
					Tools.println(x);
					Tools.println(" i ");
					Tools.println( i );
					Cloth c = Cloth.getClothById(x);
					return c;
            	}
				++j;
        	}
    	}
		return null;
	}

	void grabItem( GameObject i ) {
		// Marks the item as carried (state 3), moves it under mDressingRoom and parks it far off
		// screen until onUpdate moves it to the pointer.
		ClothingItem item = ( ClothingItem ) i.getPropertyByHashType( (byte) 12 );
		item.setState( i, 3 );
		i.setLocalXY( -10000, -10000 );
		highlightedItem = i;
		mDressingRoom.addChild( highlightedItem );
	}

	void grabItemFromModel( GameObject i ) {
		// The holder is the model slot, read before grabItem reparents the item. The slot's
		// placeholder is shown again, and its stage two levels up is refreshed so its send button
		// turns off.
		highlightedItemHolder = i.mParent;
		highlightedRack = null;
		grabItem( i );
		if( highlightedItemHolder != null ) {
			GameSprite s = (GameSprite)highlightedItemHolder.getPropertyByHashType( (byte) 13 );
			if( s != null ) {
				s.visible( true );
			}
			GameObject stage =  highlightedItemHolder.mParent.mParent;
			updateStage( stage );
		}
	}
	
	void grabItemFromRail( GameObject i, GameObject pRack ) {
		// Remembers the hanger and disables it while its item is carried.
		grabItem( i );
		highlightedItemHolder = null;
		if( pRack != null ) {
			highlightedRack = pRack;
			highlightedRack.enable( false );
		}
	}

	GameObject hangerGetHighlightedItem( GameObject hanger ) {
		MenuSelector menuSelector = MenuSelector.getMenuSelector( hanger );
		return ( menuSelector != null ) ? menuSelector.getCurrent( ) : null;
	}
	
	boolean hasClothOfType( GameObject stage, int type )
	{
		return stage.getChildByHashName( (byte) 11 ).getChildTreeByHashName(getHashForType( type )).getChildByHashName( (byte) 12 ) != null;
	}
	
	boolean isHere( short[] temp, short id_ ) {
		boolean found = false;
		for( int i = 0; i < temp.length; ++i ) {
			if( temp[ i ] == id_ ) {
				found = true;
				break;
			}
		}
		return found;
	}

	boolean isStageModelReady( GameObject stage ) {
		// True when each of the three slots has a child; placeholders are properties, so a child
		// is a worn item.
		boolean r = false;
		GameObject model = stage.getChildByHashName( (byte) 11 );
		if( model != null ) {
			if( model.getChildByHashName( (byte) 19 ).mChild != null &&
				model.getChildByHashName( (byte) 18 ).mChild != null &&
				model.getChildByHashName( (byte) 20 ).mChild != null ) {
					r = true;
			}
		}
		return r;
	}

	/**
	 * Puts the item on the matching slot of the received model.
	 * @param model
	 */
	public void itemToChange( GameObject model, GameObject item, GameObject pickedRack ) {
		// Keyboard path. SET with -1 unfocuses the whole focus ring; the item then goes into the
		// model slot for its type, still in carried state 3, and becomes highlightedItem, so keys
		// 1 and 2 in onKeyClicked can move it to a neighbouring model. pickedRack, when given,
		// becomes the hanger it returns to.
		if( model != null ){	
			currentFocus = focus( focusArray, FOCUS_SET, currentFocus, -1 );
			ClothingItem clothingItem = ( ClothingItem ) item.getPropertyByHashType( (byte) 12 );
	        GameObject type = model.getChildTreeByHashName( getHashForType( clothingItem.mType ) );
			type.addChild( item );
			clothingItem.setState( item, 3 );
	        item.setLocalXY( 0, 0 );
	   		item.removeProperty( item.getPropertyByHashType( (byte) 13 ) );
			type.getChildByHashName( (byte) 12 );
			highlightedItem = item;
			if( pickedRack != null ) {
				highlightedRack = pickedRack;
			}
		}
	}
	
	//Loads level data.
	public boolean load( String levelPath ){
		// Builds the whole scene from the data read by the earlier loadNext steps (styles,
		// clothes, level, closet). mSendButtons is created before the stages because createStage
		// adds each send sign to it, and focusArray is set near the end, which is why sortPowerups
		// checks it for null while the initial power-ups are added.
		Tools.println( "load start, level? " +levelPath);
		System.out.println( "load start, level? " +levelPath);
		mLevel = new GameObject( );
		mLevel.focus( true );
		mDressingRoom = new GameObject(  );
		mDressingRoom.focus( true );
		gamePlayfield = new GameObject( );
		gamePlayfield.focus( true );
		gamePlayfield.setLocalXY(0, 0);
		mDressingRoom.addChild( gamePlayfield );

		// The level's stage index is the upper 16 bits of levelToLoad.
		gamePlayfield.addProperty( new GameSprite( getBackgroundImage( mGameState.levelToLoad >> 16 ),
			0, 20, 0, 0 ) );

		GameObject backKey = Helper.makeButton( "", (byte) 70, 220  , 0,
						new short[]{ 726, 726, 726 },
						this,
						20,
						(byte) 0 );
		gamePlayfield.addChild( backKey );
		System.out.println("dressing_room_bg");

		int y = getRailHeight() + GameResourceMgr.getHeight( (short) 719 );

		Tools.println("mStages");
		mStages = new GameObject( (byte) 22 );
		mSendButtons = new GameObject( );
		mSendButtons.addProperty( new MenuSelector( (byte) 0 ) );
		mSendButtons.enable( false );
		gamePlayfield.addChild( mSendButtons );
		gamePlayfield.addChild( mStages, false, mSendButtons );

		for( int i = 0; i < 3; ++i )
		{
			mStages.addChild( createStage( i ) );
		}

		//this creates the rail structure
		GameObject anchor = new GameObject();
		anchor.setLocalXY( GameCanvas.WIDTH/2, getRailHeight() );
		gamePlayfield.addChild( anchor );
		
		GameObject clip = new GameObject();
		// A clip of rail width by screen height is placed before the rail and closet, and a
		// full-screen clip after them.
		clip.addProperty( new GameClip().setClip( 0, 0, mRailWidth , GameCanvas.HEIGHT ).setLocal( false ) );
		gamePlayfield.addChild( clip );
		
		mRail = new GameObject( (byte) 21 );
		mRail.setLocalXY( mClothingItemWidth/2, getRailHeight() );
		gamePlayfield.addChild( mRail );
		MenuSelector ms = new MenuSelector( (byte) 1
				, mRailWidth
				, GameCanvas.HEIGHT
				, mClothingItemWidth);
		ms.bAlt = true;
		mRail.addProperty( ms );
		
		mCloset = new GameObject( (byte) 65 );
		mCloset.setLocalXY(GameCanvas.WIDTH, getRailHeight() );
		gamePlayfield.addChild( mCloset );
		ms = new MenuSelector( (byte) 1
				, mRailWidth
				, GameCanvas.HEIGHT
				, mClothingItemWidth );
		ms.bAlt = true;
		mCloset.addProperty( ms );
		// The closet starts hidden at the right edge; switchCurrentRail slides it in.
		mCloset.enableAndVisible( false );
		// Needs the style board and closet data, so it has to run after loadLevel and loadCloset.
		createClosetItems();
		
		GameObject clipRight = new GameObject();
		clipRight.addProperty( new GameClip().setClip( 0, 0, GameCanvas.WIDTH , GameCanvas.HEIGHT ).setLocal( false ) );
		gamePlayfield.addChild( clipRight );
		
		mRail.setLocalXY( mClothingItemWidth/2, getRailHeight() );
		mRail.onUpdate( mGameState );
		mCloset.onUpdate( mGameState );
		
		// Fills the rail up to the level's slot count.
		this.updateRacks();
		
		mClosetButton = Helper.makeButton(""
										, (byte) 67
										, GameCanvas.WIDTH
										, GameCanvas.HEIGHT
										, new short[]{ 791, 791, 791 }
										, this
										, 40
										, (byte) 0);
		gamePlayfield.addChild( mClosetButton );

		mSendAll = Helper.makeButton( null, (byte) 50, 21 , 306, new short[]{ 26, 26, 26 }, this, 20, (byte) 1 );
		this.gamePlayfield.addChild( mSendAll );
		mSendAll.enable( false );

		Tools.println("mPowerupIcon");
		mPowerupIcon = Helper.makeButton( null, (byte) 31, 21 , 213,  new short[]{ 728, 728, 728 }, this, 20, (byte) 1 );
		gamePlayfield.addChild( mPowerupIcon );

		Tools.println("mPowerups");
		mPowerups = new GameObject();
		mPowerups.addProperty( new MenuSelector( (byte) 2 , 3  ) );
		mPowerups.addProperty( new GameSprite( (short) 750, 0, 20 ) );
		mPowerups.setLocalX( GameCanvas.WIDTH_2 - GameResourceMgr.getWidth( (short) 750 ) / 2 );
		mPowerups.setLocalY( GameCanvas.HEIGHT_2 - GameResourceMgr.getHeight( (short) 750 ) / 2 );
		mPowerups.enableAndVisible( false );
		mPowerupIcon.enable( false );

		// The cheat flag gives all six usable power-ups; otherwise the level's initial list is
		// offered, and addPowerup drops any beyond six.
		if(mGameState.CHEAT_UNLOCK_POWERUPS){
			addPowerup( kPowerUp_GetMatching );
			addPowerup( kPowerUp_SwapStyle );
			addPowerup( kPowerUp_ShuffleTops );
			addPowerup( kPowerUp_ShuffleBottoms );
			addPowerup( kPowerUp_ShuffleShoes );
			addPowerup( kPowerUp_ShuffleAll );
		} else if( levelInitialPowerUps != null ) {
			for( int j = 0; j < levelInitialPowerUps.length; ++j ) {
				addPowerup( levelInitialPowerUps[ j ] );
			}
		}
		sortPowerups( );

		Tools.println("timeLabel");
		GameObject timelabel = new GameObject();
		timelabel.addProperty( new GameSprite( (short) 720, 0, 20 ) );
		timelabel.setLocalXY( 21, 63 );
		gamePlayfield.addChild( timelabel );
		// The countdown starts at the level's start time; the timer label shows whole seconds.
		levelTime = levelStartTime;

		mTimerLabel = new GameObject();
		mTimerLabel.setLocalXY( 130, 33 );
		mTimerLabel.addProperty( new GameText( "" + ( levelTime / 1000 ) ) );
		timelabel.addChild( mTimerLabel );

		mModelsLeft = new GameObject( );
		mModelsLeft.setLocalXY( 56, 33);
		mModelsLeft.addProperty( new GameText( "0" ) );
		timelabel.addChild( mModelsLeft );

		mStyleChainName = new GameObject( );
		mStyleChainName.setLocalXY( 97, 85 );
		int timeLabelWidth = GameResourceMgr.getWidth( (short) 720 );
		int textWidth_2 = timeLabelWidth - timeLabelWidth / 5;
		mStyleChainName.addProperty( new GameText( "", (byte) 0, 0, 3 ).setWidth( textWidth_2 ).setScrollX( true ) );
		mStyleChainNum = new GameObject( );
		mStyleChainNum.setLocalXY( 40, 36 );
		mStyleChainNum.addProperty( new GameText( "", (byte) 0, 0, 3 ) );
		timelabel.addChild( mStyleChainName );
		timelabel.addChild( mStyleChainNum );

		mClimaxLabel = new GameObject();
		mClimaxLabel.setLocalXY(GameCanvas.WIDTH_2, 431);
		mClimaxLabel.addProperty(new GameText(GameState.getText( 33 ), (byte) 1));
		mDoubleTimeLabel = new GameObject();
		mDoubleTimeLabel.setLocalXY(GameCanvas.WIDTH_2, 431);
		mDoubleTimeLabel.addProperty(new GameText(GameState.getText( 51 ), (byte) 1));
		gamePlayfield.addChild(mClimaxLabel);
		gamePlayfield.addChild(mDoubleTimeLabel);
		mClimaxLabel.visible(false);
		mDoubleTimeLabel.visible(false);

		Tools.println("mRunway");
		mRunway = new GameObject();
		mRunway.addProperty( new GameShape( 0, 20 ).setRect( GameCanvas.WIDTH, GameCanvas.HEIGHT, 0 ,true ) );
		mRunway.addProperty( new GameSprite( (short) 752, 0, 20, 0, 0 ) );
		mRunwayModel = new GameObject( );
		mRunway.addChild( mRunwayModel );
		mRunwayMask = new GameObject( );
		// Runway mask offset depends on screen width: -56 up to 400, -16 up to 432, -6 at exactly
		// 800, and 0 otherwise.
		if( GameCanvas.WIDTH <= 400 )
		{
			mRunwayMask.addProperty( new GameSprite( (short) 753, 0, 20, -56, 0 ) );
		}
		else if( GameCanvas.WIDTH <= 432 )
		{
			mRunwayMask.addProperty( new GameSprite( (short) 753, 0, 20, -16, 0 ) );
		}
		else if( GameCanvas.WIDTH == 800 )
		{
		 	mRunwayMask.addProperty( new GameSprite( (short) 753, 0, 20, -6, 0 ) );
		}
		else
		{
			mRunwayMask.addProperty( new GameSprite( (short) 753, 0, 20, 0, 0 ) );
		}
		mRunway.addChild( mRunwayMask );
		mRunwayData = new GameObject( );
		mRunway.addChild( mRunwayData );
		mRunwayScore = new GameObject( );
		mRunway.addChild( mRunwayScore );
		mGameState.getRoot().addChild( mRunway );
		mRunway.enable( false );
		mRunway.visible( false );

		//Fill the empty stages with models.
		fillAllStages( false );

		Tools.println("focusArray");
		// Focus starts on the rail.
		focusArray = new GameObject[]{ mRail, mSendButtons, mPowerupIcon };
		focusArray[ 0 ].focus( true );

		mLevel.addChild( mDressingRoom );
		mLevel.addChild( mPowerups );
		mGameState.getRoot().addChild(mLevel);
		Tools.println("load end");
		return true;
	}

	void loadClothes(){
		Cloth.loadClothes();
	}

   //Loads level combo and attributes.
   boolean loadCombo( String comboBonusPath ){
      // Format: a byte with the combo count, then per combo a short bonus, a byte attribute count
      // and that many short attribute ids. A count of 0 or less leaves the tables unset; any read
      // error is swallowed and false returned.
      boolean r = false;
      DataInputStream combo = GameResourceMgr.loadBin( comboBonusPath );

      try
      {
         // how many combos for this level
         short levelComboAttributeNums = (short)combo.readByte();

         if ( levelComboAttributeNums > 0 )
         {
            levelComboAttributes = new short[levelComboAttributeNums][];
            levelComboAttributesBonus = new short[levelComboAttributeNums];
            for ( int i = 0; i < levelComboAttributes.length; ++i )
            {
               levelComboAttributesBonus[i] = combo.readShort();

               byte attributeCounts = combo.readByte();
               levelComboAttributes[ i ] = new short[attributeCounts];

               for ( int j = 0; j < attributeCounts; ++j )
               {
                  levelComboAttributes[ i ][ j ] = combo.readShort();
               }
            }
           }
            combo.close();
            r = true;
        } catch( Exception e ) {
        }
       return r;
    }

	//Loads the indicated level data.
	boolean loadLevel( String filename ){
		// Reads the level file in a fixed order: a header, then sections that are each led by a
		// byte equal to 1 when the section is present. Any read error makes it return false,
		// keeping whatever was read so far.
		boolean ret = true;
		DataInputStream levelDataStream = GameResourceMgr.loadBin( filename + ".bin" );

		try{
			//Headers
			levelDataStream.readUTF();	//name
			levelNumDressingRooms 			= levelDataStream.readByte();
			// Times are stored in whole seconds, raised by 500 ms and then by a fifth: a byte of
			// 60 gives 60500 + 12100 = 72600 ms.
			levelStartTime 					= levelDataStream.readByte() * 1000 + 500;
			levelMaxTime 					= levelDataStream.readByte() * 1000 + 500;
			levelStartTime 					+= levelStartTime / 5;
			levelMaxTime					+= levelMaxTime / 5;
			levelAccessoryAppearPt 			= levelDataStream.readShort();
			// The per-model time bonus is raised by a fifth as well: 5 seconds become 6000 ms.
			levelModelTimeBonus 			= levelDataStream.readByte() * 1000;
			levelModelTimeBonus				= levelModelTimeBonus + levelModelTimeBonus / 5;
			levelLeftChar					= levelDataStream.readUTF();
			levelRightChar 					= levelDataStream.readUTF();
			levelBG							= levelDataStream.readShort();

			// outfit star points
			if( levelDataStream.readByte()==1 ){
				byte scoreStartPoints = levelDataStream.readByte();
				levelOutfitStarPoints = new short[ scoreStartPoints];
				for(int k = 0 ; k< scoreStartPoints ; k++ ){
					// Outfit star thresholds are stored in tenths and scaled by 10 here; level
					// star thresholds stay raw and are scaled in updateLevelScore.
					levelOutfitStarPoints[ k ] = (short) (levelDataStream.readShort() * 10 );
				}
			}

			// level star points
			if( levelDataStream.readByte() == 1 ) {
				byte  scoreCurrencyPoints = levelDataStream.readByte() ;
				levelStarPoints = new short[ scoreCurrencyPoints  ];
				for(int j = 0 ; j< scoreCurrencyPoints ; j++ ){
					levelStarPoints[ j ] = levelDataStream.readShort();
				}
			}

			// unused table, skipped
			if( levelDataStream.readByte() == 1 ){
				byte bonusTable = levelDataStream.readByte();
				for ( int k = 0 ; k < bonusTable ; k++)
				{
					levelDataStream.readShort();
				}
			}

			// initial power ups
			if( levelDataStream.readByte() == 1 ) {
				byte powerUps = levelDataStream.readByte() ;
				levelInitialPowerUps = new byte[ powerUps ];
				for(int k = 0 ; k< powerUps ; k++ ){
					levelInitialPowerUps[ k ] = levelDataStream.readByte();
				}
			}

			// unused table, skipped
			if( levelDataStream.readByte() == 1 ) {
				byte canonRestraintsTable = levelDataStream.readByte();
				for( int j = 0; j < canonRestraintsTable ; j++ ) {
					for( int u = 0; u < 4; u++ ) {
						if( levelDataStream.readByte( ) == 1 ) {
							levelDataStream.readShort( );
						}
					}
				}
			}

			// style board
			if( levelDataStream.readByte() == 1 ) {
				byte styleTable = levelDataStream.readByte();
				levelStyleBoardId = new short[styleTable];
				levelStyleBoardFlag = new byte[styleTable];
				levelStyleBoardPowerUp = new byte[ styleTable ];
				levelStyleBoardClimax = new byte[ styleTable ];
				levelStyleBoardDoubleTime = new byte[ styleTable ];
				// The board is read anew, so handing out restarts at the first entry.
				currentStyle = 0;
				short[] tmp_style = new short[ styleTable ];
				int count = 0;
				//Go through levelStyleBoardId and save unique values
				int styleToShowCount = 0;
				for ( int i = 0; i < styleTable; ++i ) {
					levelStyleBoardId[ i ] = levelDataStream.readShort();
					levelStyleBoardFlag[ i ] = levelDataStream.readByte();
					levelStyleBoardPowerUp[ i ] = levelDataStream.readByte();
					// Power-ups other than the six valid types are stored as -1, meaning none.
					if (!validatePowerup(levelStyleBoardPowerUp[ i ])) {
						levelStyleBoardPowerUp[ i ] = -1;
					}
					// Flag bit 0x10 adds a climax seconds byte, 0x20 adds a double-time seconds
					// byte, and 0x4 puts the style in the styles-to-show list.
					if( ( levelStyleBoardFlag[ i ] & 0x10 ) != 0 ) {
						levelStyleBoardClimax[ i ] = levelDataStream.readByte();
					}
					if( ( levelStyleBoardFlag[ i ] & 0x20 ) != 0 ) {
						levelStyleBoardDoubleTime[ i ] = levelDataStream.readByte();
					}
					if( ( levelStyleBoardFlag[ i ] & 0x4 ) != 0 ) {
						styleToShowCount++;
					}
					// Collects distinct style ids in order of first appearance for the swap-style
					// menu.
					boolean repeat = false;
					for( int j = 0; j < count; ++j ) {
						if( tmp_style[ j] == levelStyleBoardId[ i ] ) {
							repeat = true;
						}
					}
					if( !repeat ) {
						tmp_style[ count ] = levelStyleBoardId[ i ];
						count++;
					}
				}
				levelStyleUsedStyles = new short[ count ];
				for( int j = 0; j < count; ++j ) {
					levelStyleUsedStyles[ j ] = tmp_style[ j ];
				}
				//Populate the styles to show
				if (styleToShowCount > 0) {
					levelStylesToShow = new short[styleToShowCount];
					int styleCount = 0;
					for ( int j = 0; j < styleTable; ++j )
					{
						if ((levelStyleBoardFlag[ j ] & 0x4) != 0)
							{
								levelStylesToShow[styleCount] = levelStyleBoardId[ j ];
								styleCount++;
							}
					}
				}
			}

			// rack
			if( levelDataStream.readByte() == 1 ) {
				if( levelDataStream.readByte() == 1 ) {
					levelRackAllClothesSlotsNum = levelDataStream.readByte();
					levelDataStream.readUTF();

					byte pricesTable = levelDataStream.readByte();
					short[] tmpRackId = new short[pricesTable];
					byte[] tmpRackFrequency = new byte[pricesTable];

					// Entries with id -1 are dropped, so the id and frequency arrays are compacted
					// to freeRacks entries.
					int freeRacks = 0;
					for ( int j = 0; j < pricesTable ; ++j ) {
						short rackId = levelDataStream.readShort();
						byte frequency = levelDataStream.readByte();
						if( rackId != -1 ) {
							tmpRackId[ freeRacks ] = rackId;
							tmpRackFrequency[ freeRacks ] = frequency;
							freeRacks++;
						} else {
							System.out.println( "rackId == -1" );
						}
					}
					levelRackAllClothesId = new short[freeRacks];
					levelRackAllClothesFrequency = new byte[freeRacks];

					for( int w = 0; w < freeRacks; ++w ) {
						levelRackAllClothesId[ w ] = tmpRackId[ w ];
						levelRackAllClothesFrequency[ w ] = tmpRackFrequency[ w ];
					}

					// Bags for types 0 to 3; only types with clothes get one and are listed in
					// levelRackAllClothesBagTypes.
					levelRackAllClothesBag = new short[4][];
					Tools.println("maxtypes :");
					Tools.println(0);

					int maxTypes = 0;
					for( int x = 0; x < 4; ++ x ) {
						if( createBag( x ) != null ) {
							maxTypes++;
						}
					}
					Tools.println("maxtypes :");
					Tools.println(maxTypes);
					levelRackAllClothesBagTypes = new byte[ maxTypes ];
					int p = 0;
					for( byte x = 0 ; x < 4; ++x ) {
						if( levelRackAllClothesBag[ x ] != null ) {
							levelRackAllClothesBagTypes[ p ] = x;
							p++;
						}
					}
				}
				// unused flags
				levelDataStream.readByte();
				levelDataStream.readByte();
			}
			levelDataStream.close();

		}catch(Exception e){
			ret = false;
		}
		return ret;
	}

	boolean loadNext() {
		// Does one loading step per call and returns false; after step 8 builds the scene, the
		// next call returns true, so a caller loops until true, ten calls in all. The garbage
		// collector runs after each step.
		switch( loading ){
			case 0: loadStyles("styles.bin");
			break;
			case 1 : loadCombo("combo.bin");
			break;
			case 2:
				// Hanger offset: 4 on screens under 600 high, half the height of sprite 719 up to
				// width 1024, otherwise half the space below the rail.
				if( GameCanvas.HEIGHT < 600 ) {
					gHangerPositionY = 4;
				}
				else if ( GameCanvas.WIDTH <= 1024 )
				{
					gHangerPositionY = (GameResourceMgr.getHeight( (short) 719 ) >> 1 );
				}
				else {
					gHangerPositionY =  ( GameCanvas.HEIGHT - getRailHeight() ) >> 1;
				}
				break;
			case 3:
				// Step 3 continues into step 4's loadClothes call.
				Color.loadColors("/colors");
			case 4:
				loadClothes();
				break;
			case 5:
				loadLevel(levelName);
				Tools.println("level loaded");
				break;
			case 6:
				Closet.loadCloset("/closet");
				break;
			// preload power up sprites
			case 7:
				GameResourceMgr.loadImage( (short) 761 );
				GameResourceMgr.loadImage( (short) 762 );
				break;
			case 8:
				load(levelName);
				break;
			default:
				GameState.gc();
				return true;
		 }
		GameState.gc();
		loading++;
		return false;
	}

	//Loads styles.
	boolean loadStyles( String filename )
	{
		// Format: a short style count, then per style its id, a byte attribute count with that
		// many pairs of short id and byte weight, and a byte sample count with that many short
		// cloth ids. Entries are stored at the id read, so ids must be below the count; read
		// errors are logged and false returned.
		boolean r = false;
		DataInputStream styles = GameResourceMgr.loadBin( filename );

		try
		{
			short stylesTable = styles.readShort();

			this.stylesAttributes = new short[stylesTable][];
			this.stylesAttributesWeight = new byte[stylesTable][];
			this.stylesSampleItems = new short[stylesTable][];

			for ( int i = 0; i < stylesTable; ++i )
			{
				short input = styles.readShort();

				byte maxAttr_ = styles.readByte();

				stylesAttributes[input] = new short[maxAttr_];

				stylesAttributesWeight[input] = new byte[maxAttr_];

				for ( int j = 0; j < maxAttr_; ++j )  // reading the attributes of the style
				{
					stylesAttributes[input][j] = styles.readShort();
					stylesAttributesWeight[input][j] = styles.readByte();
				}
				byte items = styles.readByte();
				stylesSampleItems[ input ] = new short[ items ];

				for( int j = 0; j < items; ++j ) {
					stylesSampleItems[ input ][ j ] = styles.readShort();
				}
			}
			styles.close();
			r = true;
		}
		catch ( Exception e )
		{
			Tools.println("ERROR load styles: ");
			Tools.println(filename);
		}
		return r;
	}
	
	GameObject makeLine( int x, int width )
	{
		GameObject stepLine = new GameObject( );
		stepLine.setLocalX( x );
		stepLine.addProperty( new GameShape( 0, 20 ).setRect( width, GameCanvas.HEIGHT, 685696 , true ) );
		return stepLine;
	}
	
	GameObject makeStyleShowOutfit( int style )
	{
		Tools.println("Style:");
		Tools.print(getStyleNameById( style ));
		GameObject model = makeModel( getRandomBody(), getRandomHair(), this );
		try{
			Tools.println("stylesSampleItems[style].length=");
			Tools.println( stylesSampleItems[style].length);
			for( int i =0; i < stylesSampleItems[style].length; ++i ) {
				if( stylesSampleItems[style][i] != -1 ) {
					Tools.println(" id= ");
					Tools.println(i );
					Tools.println("= ");
					Tools.println( stylesSampleItems[style][i] );
					GameObject item = createItem( Cloth.getClothById(stylesSampleItems[style][i] ), false, this );
					exChangeItem( model, item );
				}
				else {
					Tools.println("wrong item");
				}
			}
			adjustLayers( model );
		} catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}
	
	//Shows the next model on the runway; returns true when there are no more models to show.
	boolean nextModelToCheck(){
		// Takes the lowest non-null entry of modelsToGo, adds it to the runway at 107, 211, and
		// adds two copies rebuilt from its body, hair and worn cloth ids at 451, 60 and 786, -65,
		// then starts scoring it through calcScore. With none left it rebuilds the send list, adds
		// the model time bonus and goes to the model-chain bonus or back to the dressing room,
		// returning true.
		boolean ok = false;
		if( mRunwayModel != null ) {
			mRunwayModel.destroyAllChildrenNow();
		}
		if( mRunwayData != null ){
			mRunwayData.destroyAllChildrenNow();
		}
		int a = 0;
		for( ; a < modelsToGo.length; ++a ) {
 			if( modelsToGo[ a ] != null) {
				break;
			}
		}
		if( a < modelsToGo.length ){
			mRunwayModel.destroyAllChildrenNow();
			Tools.println("modelsToGo= ");
			Tools.println( a );
			mRunwayModel.addChild( modelsToGo[ a ] );
			modelsToGo[ a ].setLocalXY( 107,  211 );
			GameObject
			btmBody = modelsToGo[ a ].getChildByHashName( (byte) 19 ).mChild,
			topBody = modelsToGo[ a ].getChildByHashName( (byte) 18 ).mChild,
			shoe = modelsToGo[ a ].getChildByHashName( (byte) 20 ).mChild;
			// Collects worn cloth ids from slots 19, 18 and 20 in that order, packing them without
			// gaps.
			int[] ids = new int[ 3 ];
			int i = 0;
			ClothingItem item_;
			if (btmBody != null && ( item_ = (ClothingItem)btmBody.getPropertyByHashType( (byte) 12 ) ) != null) {
				ids[ 0 ] = item_.mClothId;
				i++;
			}
			if (topBody != null && ( item_ = ( ClothingItem )topBody.getPropertyByHashType( (byte) 12 ) ) != null) {
				ids[ i ] = item_.mClothId;
				i++;
			}
			if( shoe != null && (item_ = (ClothingItem)shoe.getPropertyByHashType( (byte) 12 ) ) != null) {
				ids[ i ] = item_.mClothId;
				i++;
			}
			int[] clothes = null;
			if( i > 0 ) {
				clothes = new int[ i ];
				i = 0;
				while( i < clothes.length ) {
					clothes[ i ] = ids[ i ];
					i++;
				}
			}
			short body = ( short )DataTable.getInteger( modelsToGo[ a ], "body", 0 );
			short hair = ( short )DataTable.getInteger( modelsToGo[ a ], "hair", 0 );
			GameObject newFrontModel = makeModelWithClothes( clothes, body, hair, this );
			GameObject newRearModel = makeModelWithClothes( clothes, body, hair, this );
			mRunwayModel.addChild( newFrontModel );
			mRunwayModel.addChild( newRearModel );
			newFrontModel.setLocalXY( 451, 60 );
			newRearModel.setLocalXY( 786, -65 );
			mRunwayCurrentModel = a;
			calcScore( modelsToGo[ a ] );
		} else {
			updateSendButton( );
			resetTimer( );
			if( mModelChainBonus > 0 ) {
				setStyleShowState( RUNWAY_STATE_MODEL_CHAIN );
				ok = true;
			} else {
				setState( STATE_DRESSING_ROOM );
				ok = true;
			}
		}
		return ok;
	}

	/**
	 * Sets the selected stage to the next or previous one
	 * @param next
	 */
	void nextStage( boolean next ){
		do
		{
			if( next ){
				currentStage++;
			} else {
				currentStage--;
			}
		} while ( !getCurrentStage().isFlag( 4 ) );
	}

	//Shows next style to use
	void nextStyleToShow( int styleToShow ) {
		// With -1 it moves to the next entry of levelStylesToShow; past the last it leaves for the
		// dressing room, or for the help state when levelToLoad is 0. It then rebuilds the panel:
		// background, style name, a model in the sample outfit and the style's attribute list.
		if( styleToShow < 0 ) {
			currentStyleToShow++;
			if( currentStyleToShow >= levelStylesToShow.length ) {
				setState( mGameState.levelToLoad != 0 ? STATE_DRESSING_ROOM : STATE_HELP );
				return;
			}
			styleToShow = levelStylesToShow[ currentStyleToShow ];
		}

		mStylesToShow.destroyAllChildrenNow();
		mStylesToShow.enableAndVisible( true );

		// Panel width is seven eighths of the screen; at width 800 it is 700, and the outfit x
		// offset is 400 - 350 + 70 + 20 = 140.
		int BG_PANEL_WIDTH = GameCanvas.WIDTH - GameCanvas.WIDTH/8;
		System.out.println("Actual width = " + GameCanvas.WIDTH);

		if( GameCanvas.WIDTH == 800 ) {
			mStylesToShow.addChild( Helper.createSimpleImage( (short) 752, -27, 0, 20, 0 ) );
		} else {
			mStylesToShow.addChild( Helper.createSimpleImage( (short) 752, 0, 0, 20, 0 ) );
		}

		int bg_offset_x = GameCanvas.WIDTH_2 - (BG_PANEL_WIDTH>>1) + BG_PANEL_WIDTH / 10 + 20;

		int textMarginTop = GameState.gFonts[ 1 ].getHeight() * 4 - 40;
		GameObject label = new GameObject( );
		label.setLocalXY( GameCanvas.WIDTH_2, textMarginTop/2 );

		String styleName = getStyleNameById(styleToShow);

		label.addProperty( new GameText(styleName, (byte) 1, 0, 3) );
		mStylesToShow.addChild( label );
		int style_y = textMarginTop + 22;
		mStylesToShow.addChild( makeStyleShowOutfit(styleToShow).setLocalXY( bg_offset_x + 20, style_y ) );
		StringBuffer attributes = new StringBuffer(  );

		int textLenght = BG_PANEL_WIDTH / 2;
		for ( int j = 0; j < stylesAttributes[ styleToShow ].length; ++ j ){
			if( j != 0 ) {
				attributes.append( "\n" );
			}
			attributes.append( getStyleAttributeName( stylesAttributes[ styleToShow ][ j ]) );
		}
		int text_layer_height = ( GameCanvas.HEIGHT - 64 - (style_y) );

		GameObject msgBoxMedal = Helper.makeMessageBox( attributes.toString(), -1, -1, (byte) 0, null,
				(byte) 1, 5, textLenght + 81 , text_layer_height,
				 16777215, 0,
				  6 ).setLocalXY( GameCanvas.WIDTH_2 + 162 + 50, (text_layer_height>>1) + style_y - 8 );

		mStylesToShow.addChild( msgBoxMedal );
	}

	void onBegin( ) {
		// Starts with the style presentation only when the level lists styles to show.
		if( levelStylesToShow != null ) {
			setState( STATE_SHOW_STYLES );
		}
	}

	void onKeyClicked( int i )
	{
		if( i == 8 ) {
			boolean ok = false;
			if( mState == STATE_DRESSING_ROOM && mPowerups.isFlag( 4 ) ){
				showPowerups( false );
				ok = true;
			}
			if( !ok ) {
				System.out.println( " OnPause in levelrunway");
				mGameState.onPause();
				return;
			}
		}

		switch( mState ){
			case STATE_DRESSING_ROOM: if( !mGameState.touchScreenOn && mDressingRoom.isFlag( 4 ) ){
				if( highlightedItem != null ) {
					switch( i ) {
						case 1: itemToChange( currentHighlightedModel( true, highlightedItem ), highlightedItem, highlightedRack );
						break;
						case 2: itemToChange( currentHighlightedModel( false, highlightedItem ), highlightedItem, highlightedRack );
						break;
					}
				} else {
					switch( i ){
						case 3: currentFocus = focus( focusArray, FOCUS_NEXT, currentFocus, -1 );
						break;
						case 4: currentFocus = focus( focusArray, FOCUS_PREV, currentFocus, -1 );
						break;
					}
				}
			}
			break;

			case STATE_RUNWAY:
				if( mRunway.isFlag( 4 ) ) {
					if( i == 5 ){
						advanceRunwayState();
					}
				}
				break;

			case STATE_SHOW_STYLES:
				if( i == 5 ){
					nextStyleToShow( -1 );
				} break;
            case STATE_HELP:
                if( i == 5 ) {
                    setState( STATE_DRESSING_ROOM );
                }
                break;

			case STATE_GET_MATCHING:
			case STATE_SWAP_STYLE:
				//stage selector
				if( !mGameState.touchScreenOn ){
					if( i == 1 ){
						nextStage( false );
						stagesSetBlink( currentStage );
					} else if( i == 2 ) {
						nextStage( true );
						stagesSetBlink( currentStage );
					} else if( i == 5 ) {
						selectStage( currentStage );
					}
				}
				break;
			}
		}

	public void onMessage( GameObject sender, int msg ){
		// Messages from buttons and touch sprites, told apart by msg and by the sender's hash
		// name. While the style-change menu is open, only message 5 is handled and the rest are
		// dropped.
		System.out.println("msg - " + msg + " sender - " + sender.hashCode() );
		if( mState == STATE_SWAP_STYLE_CHANGE  ) {
			if( msg == 5 ) {
				Tools.println("1");
				GameObject[] stages2 = mStages.getChildArray( );
				Tools.println("2");
				GameObject currentModel = stages2[selectedStage].getChildByHashName( (byte) 11 );
				Tools.println("3");
				// The sender's hash name is used as an index into levelStyleUsedStyles. The board
				// entry of the selected model is overwritten, so scoring and chains see the new
				// style for that board index.
				levelStyleBoardId[ DataTable.getInteger( currentModel, "styleId", -1 ) ]= levelStyleUsedStyles[ sender.mHashName ];
				Tools.println("4");
				Helper.changeText( stages2[ selectedStage ].getChildByHashName( (byte) 24 ).getChildByHashName( (byte) 5 ), getShortStyleNameById( levelStyleBoardId[ DataTable.getInteger( currentModel, "styleId", -1 ) ] ) );
				Tools.println("5");
				GameState.getInstance().consumeKeyClicked();
				setState( STATE_DRESSING_ROOM );
			}
			return;
		}

		switch( msg ){
			case 3:
				// Without touch, a message from a hanger item while the power-up icon has flag 4
				// puts the carried item back and moves focus to the icon.
				if( !mGameState.touchScreenOn && sender.mHashName == 12 && mPowerupIcon.isFlag( 4 )  ) {
					putClothBackOnHanger();
					currentFocus = focus( focusArray, FOCUS_SET, currentFocus, getObjectNum( focusArray, mPowerupIcon )  );
					GameState.getInstance().consumeKeyClicked();
				}
				break;

			case 5:
				if( mState == STATE_HELP ) {
					if( sender.mHashName == 35 ){
						setState( STATE_DRESSING_ROOM );
					}
					break;
				}
				// Style button 69 opens the style view from the dressing room and closes it from
				// the style view; in the dressing room, only stages holding a model react.
				if( sender.mHashName == 69 ) {
					System.out.println("SHOW_STYLE pressed ");
					if( mState == STATE_DRESSING_ROOM ) {
						GameObject model = sender.mParent.getChildByHashName( (byte) 11 );
						if( model != null ) {
							styleToShow = levelStyleBoardId[ DataTable.getInteger( model, "styleId", -1 ) ];
							System.out.println("styleToShow=" + styleToShow);
							if( styleToShow >= 0 ) {
								setState( STATE_SHOW_STYLE );
							}
						}
					} else if( mState == STATE_SHOW_STYLE ) {
						setState( STATE_DRESSING_ROOM );
					}
				} else if( sender.mHashName == 1 ) {
					Tools.println("new game");
				} else if( sender.mHashName == 70 ) {
					mGameState.onPause();
				} else if( sender.mHashName == 10 ) {
					if( !mGameState.touchScreenOn ) {
						changeItem = sender;
					}
				} else if( sender.mHashName == 26 ) {
					System.out.println("SEND_BUTTON");
					sendModelsRequest( mStages.getChildArray()[ DataTable.getInteger( sender, "stage", -1 ) ], false, false );
				} else if( sender.mHashName == 50 ) {
					System.out.println("SENDALL_ICON");
					sendModels( true );
				} else if( sender.mHashName == 31 ) {
					showPowerups( true );
				} else if( sender.mHashName == 30 ) {
					int pType = DataTable.getInteger( sender, "type", -1 );
					// With the cheat flag the button stays, so the power-up can be used again.
					if( !mGameState.CHEAT_UNLOCK_POWERUPS ) {
						sender.destroyNow( );
					}
					usePowerup( pType );
					TouchScreen.getInstance().resetState();
				} else if( sender.mHashName == 35 && sender.mParent.mHashName == 48 ) {
					showRunwayMessageBox( Helper.getMessageBox( sender ), false );
				}
				// Any sender other than 33, 34, 67 or 12 leaves the case at the break below, so
				// the actions of the chain above run without the consumeKeyClicked call at its
				// end.
				if( sender.mHashName == 33 ) {
					if( sender.mParent.mHashName == 37 ){
						sendModels( true );
						showMessageBox( Helper.getMessageBox( sender ), false );
					}
				} else if( sender.mHashName == 34 ) {
					if( sender.mParent.mHashName == 37 ){
						sendModels( false );
						showMessageBox( Helper.getMessageBox( sender ), false );
					}
				} else if( sender.mHashName == 67 ) {
					mGameState.demoPopup = new GameObject();
					mGameState.demoPopup.addChild( Helper.makeMessageBox( GameState.getText( 588 ),  -1, -1, (byte) 37, this, (byte) 1, 3, -1609719003, -1597190964, 3 ).focus( true ));
					mGameState.getRoot().addChild( mGameState.demoPopup );
					mGameState.demoPopup.focus( true );
					mDressingRoom.enable( false );
				} else {
					if( sender.mHashName != 12 ) {
						break;
					}
					if( !mGameState.touchScreenOn ) {
						wearCloth( sender );
					}
				}
				GameState.getInstance().consumeKeyClicked();
				Tools.println("sender.mHashName");
				Tools.println(sender.mHashName);
				Tools.println("stage ");
				Tools.println(23);
				break;

			case 100:
				break;

			case 104:
				// Message 104 comes from the rail slide animations; the sender is the container
				// that slid out (mCloset is node 65, mRail node 21). That one is hidden, the other
				// shown, and the animation properties on both are destroyed.
				if( sender.mHashName == 65 ) {
					mCloset.enableAndVisible( false );
					mRail.enableAndVisible( true );
					mRail.getPropertyByHashType( (byte) 44 ).destroy();
					mCloset.getPropertyByHashType( (byte) 44 ).destroy();
					break;
				}
				if( sender.mHashName == 21 ) {
					mCloset.enableAndVisible( true );
					mRail.enableAndVisible( false );
					mRail.getPropertyByHashType( (byte) 44 ).destroy();
					mCloset.getPropertyByHashType( (byte) 44 ).destroy();
				}
				break;

			// pointer pressed
			case 105:
				// Pointer press and release only record the sender here; onUpdate acts on them on
				// its next pass.
				mTouchedObject = sender;
				break;
			// pointer released
			case 106:
				mReleasedObject = sender;
				break;
		}
	}

	void onPaint(Graphics g){
		// Draws stars and score over the scene in the dressing room and on the runway; the end
		// state paints the screen with colour 0.
		if( mState == STATE_DRESSING_ROOM ){
			mGameState.drawLevelStars(g, 113, 27, levelStars, displayLevelScore);
		} else if ( mState == STATE_RUNWAY ) {
			mGameState.drawLevelStars(g, 113, 27, levelStars, displayLevelScore);
		} else if( mState == STATE_END_LEVEL ) {
			g.setColor( 0 );
			g.fillRect( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT );
		}
	}

	void onTimeUp( boolean aboutToEnd ) {
		// With aboutToEnd the current stage frame starts blinking, once; when time is out, the
		// current stage's model is sent to the runway even if it is not fully dressed.
		if( getCurrentStage() != null ) {
			if( aboutToEnd ) {
				if( (BlinkOnFocus.getBlinkOnFocus( getCurrentStage().getChildByHashName( (byte) 24 ) ) == null ) ) {
					getCurrentStage().getChildByHashName( (byte) 24 ).addProperty( new BlinkOnFocus( true ) );
				}
			} else {
				sendModelsRequest( getCurrentStage(), true, false );
			}
		}
	}

	public void onUpdate() {
		// Per-frame work in this order: score display, pointer press, drag and release, carried
		// item, touched and released objects, rail clamping, timers or runway steps, and a pending
		// keyboard item change.
		if( displayLevelScore < levelScore ) {
			displayLevelScore = levelScore;
		}
		GameObject currentRail = getCurrentRail();
		// Pointer state 1 starts a touch: the origin is stored, and an open power-up menu closes
		// if the touch falls outside it. The menu is centred, so its size is twice the gap to the
		// screen centre; at x 200 on a 1024 screen its right edge is 200 + 2 * 312 = 824.
		if( TouchScreen._pointer_state == 1 ) {
			iPointerOrigX = TouchScreen._pointer_x;
			iLastX = iPointerOrigX;
			iPointerOrigY = TouchScreen._pointer_y;
			if( mPowerups.isEnabled() ) {
				int sizeX = GameCanvas.WIDTH_2 - mPowerups.getLocalX();
				int sizeY = GameCanvas.HEIGHT_2 - mPowerups.getLocalY();
				// close the power ups menu when touching outside of it
				if( iPointerOrigX <= mPowerups.getLocalX() || iPointerOrigX >= ( sizeX * 2 + mPowerups.getLocalX() ) ||
						iPointerOrigY <= mPowerups.getLocalY() || iPointerOrigY >= ( sizeY * 2 + mPowerups.getLocalY() ) ) {
					showPowerups( false );
				}
			}
		} else if( TouchScreen._pointer_state == 3 ){
			// drag the rail
			if( TouchScreen._pointer_y > getRailHeight() ) {
	         // Dragging below the rail height scrolls the current rail by the x moved since the
	         // last frame.
	         currentRail.setLocalX( currentRail.getLocalX() + TouchScreen._pointer_x - iLastX );
			}
			iLastX = TouchScreen._pointer_x;
		} else if( TouchScreen._pointer_state == 2 && lastGameSprite != null) {
			lastGameSprite.bDrawExtraOnPointer = false;
		}

		// The carried item follows the pointer.
		if( highlightedItem != null ) {
			highlightedItem.setLocalXY( TouchScreen._pointer_x , TouchScreen._pointer_y);
		}

		//To release an item back to the hanger you come from
		if( mTouchedObject == null && mReleasedObject == null && !TouchScreen.mouseDown ) {
			if( highlightedItem != null) {
				// With no pending press or release and the pointer up, a carried item goes back
				// once the counter runs out; a grab sets it to 1, so this happens on the second
				// such frame.
				if( mReleaseClothCounter-- <= 0 ) {
					putClothBackOnHanger( );
                }
            }
        }

		if( mTouchedObject != null ) {
			if( mState == STATE_DRESSING_ROOM ) {
				// A hanger node 28 grabs its item from the rail, but only when both the node and
				// the pointer are left of mRailWidth; an item already carried is put back first.
				if( mTouchedObject.mHashName == 28 ) {
					// grabbing an item from the rail
					if(mTouchedObject.getGlobalX() < mRailWidth && TouchScreen._pointer_x < mRailWidth){
						if( highlightedItem != null ) {
							putClothBackOnHanger( );
						}
						System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
						getCurrentRail();
						// The item is the hanger node's parent and its hanger is the grandparent.
						grabItemFromRail( mTouchedObject.mParent, mTouchedObject.mParent.mParent );
						mReleaseClothCounter = 1;
					}
				} else if( mTouchedObject.mHashName == 29 ) {
					// grabbing an item from a model
					if( highlightedItem != null ) {
						putClothBackOnHanger();
					}
					System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
					// An item sprite node 29 on a model grabs its item out of the slot.
					grabItemFromModel( mTouchedObject.mParent );
					mReleaseClothCounter = 1;
				}
			}
			mTouchedObject = null;
		}

		if( mReleasedObject != null ) {
			if( mState == STATE_DRESSING_ROOM ) {
				if( highlightedItem != null ) {
					if( mReleasedObject.mHashName == 11 ) {
						System.out.println("if( mTouchedObject.mHashName == (Hash.MODEL) )");
						// Released on a model body: the stage is found by the model's stage number
						// and the item is worn. When the current rail is then empty, the other one
						// slides in.
						wearHighlightedItem( mStages.getChildArray()[ DataTable.getInteger( mReleasedObject, "stage", -1 ) ].getChildByHashName( (byte) 11 ), highlightedItem );
						GameObject p = getCurrentRail();
						if( p.getChildNum() <= 0 ) {
							switchCurrentRail();
						}
						p.onUpdate( mGameState );
					} else if( mReleasedObject.mHashName == 29 ) {
						// Released on a worn item sprite: its item, slot and model are one, two
						// and three levels up, so the model is three parents up.
						wearHighlightedItem( mReleasedObject.mParent.mParent.mParent, highlightedItem );
						GameObject p = getCurrentRail();
						if( p.getChildNum() <= 0 ) {
							switchCurrentRail();
						}
						p.onUpdate( mGameState );
					} else {
						//If the item is not dropped on a model, it hangs again
						putClothBackOnHanger( );
					}
				}
			} else if( mState == STATE_GET_MATCHING || mState == STATE_SWAP_STYLE ) {
				if( mReleasedObject.mHashName == 11 ) {
					System.out.println( "STATE_GET_MATCHING or STATE_SWAP_STYLE" );
					// In the selection states, a release on a model or its worn item picks that
					// stage.
					selectStage( DataTable.getInteger( mReleasedObject, "stage", -1 ) );
				} else if( mReleasedObject.mHashName == 29 ) {
					System.out.println( "STATE_GET_MATCHING or STATE_SWAP_STYLE" );
					selectStage( DataTable.getInteger( mReleasedObject.mParent.mParent.mParent, "stage", -1 ) );
				}
			}
			mReleasedObject = null;
		}

		// keep the rail inside its scrolling limits
		int currentX = currentRail.getLocalX();
		// Rail clamping. For the closet, a right limit of mRailWidth minus the children's width
		// keeps a short closet flush right. The left limit, -(childrenW - mRailWidth), is applied
		// last and wins. With 12 items of 112 on an 896 rail, x stays between -448 and 56; with 4
		// items the rail is set to 448.
		int childrenW = currentRail.getChildNum() * mClothingItemWidth;
		int maxX = mClothingItemWidth/2 ;
        if(currentRail == mCloset)
        {
        	maxX = Math.max( maxX, mRailWidth - childrenW );
		}

		if( currentX > maxX ) {
			currentX = maxX;
			currentRail.setLocalX( currentX );
		} else {
		  maxX = currentX;
		}

        int minX = childrenW - mRailWidth;

        if( maxX < -minX ) {
        	currentX = -minX;
          	currentRail.setLocalX( -minX  );
        }

		switch( mState ) {
			case STATE_DRESSING_ROOM:
				if( mDressingRoom.isFlag( 4 ) ) {
					// Timers only run while the dressing room has flag 4. Climax shows and blinks
					// while time remains; double time shows, and blinks only in its last 10
					// seconds.
					int dif = levelTime;
					levelTime -= mGameState.mFrameTime;
					climaxTime -= mGameState.mFrameTime;
					doubleTime -= mGameState.mFrameTime;
					if( climaxTime <= 0) {
						if( ( BlinkOnFocus.getBlinkOnFocus( mClimaxLabel ) ) != null ) {
							BlinkOnFocus.getBlinkOnFocus( mClimaxLabel ).destroy( );
						}
						climaxTime = 0;
						mClimaxLabel.visible(false);
					} else {
						mClimaxLabel.visible(true);
						if( ( BlinkOnFocus.getBlinkOnFocus( mClimaxLabel ) ) == null ) {
							mClimaxLabel.addProperty( new BlinkOnFocus( true ) );
						}
					}
					if( doubleTime <= 0) {
						if( ( BlinkOnFocus.getBlinkOnFocus( mDoubleTimeLabel ) ) != null ) {
							BlinkOnFocus.getBlinkOnFocus( mDoubleTimeLabel ).destroy( );
						}
						doubleTime = 0;
						mDoubleTimeLabel.visible(false);
					} else if( doubleTime <= 10000 ) {
						mDoubleTimeLabel.visible(true);
						if( ( BlinkOnFocus.getBlinkOnFocus( mDoubleTimeLabel ) ) == null ) {
							mDoubleTimeLabel.addProperty( new BlinkOnFocus( true ) );
						}
					} else {
						mDoubleTimeLabel.visible(true);
					}
					// Under 15 seconds the current stage blinks; at 0 its model is sent, forced.
					if( levelTime <= 15000 ) {
						onTimeUp( true );
					}
					if( levelTime <= 0 ) {
						levelTime = 0;
						onTimeUp( false );
					}
					// The label changes only when the whole second changes.
					if( ( levelTime/1000 ) != ( dif/1000 ) ) {
						Helper.changeText( mTimerLabel, "" + ( levelTime/1000 ) );
					}
				}
				break;
			case STATE_RUNWAY:
				if( mGameState.mParticles != null) {
					mGameState.mParticles.destroyAllChildrenNow();
				}
				try {
					// Each runway frame blocks for 1.5 s and then advances one sub-state.
					Thread.sleep( 1500L );
				} catch ( Exception e ) {
					System.out.println( e.toString() );
				}
				advanceRunwayState( );
				break;
		}
		// A hanger picked by keyboard in onMessage gets its item placed on a model chosen by
		// currentModel here.
		if( changeItem != null ) {
			GameObject i = changeItem.getChildByHashName( (byte) 12 );
			if( i != null ) {
				itemToChange( currentModel( i ), i, changeItem );
			}
			changeItem  = null;
		}
	}

	void putClothBackOnHanger() {
		// Returns the carried item as a fresh item of the same cloth. It goes onto its hanger when
		// it came from one; otherwise custom clothes go on a new closet hanger, with the closet
		// list reset and re-sorted, and others on a new rail hanger. The carried node is destroyed
		// and all three carry references cleared.
		if( highlightedItem != null )
		{
			GameObject item = createItem( getCloth( highlightedItem ), true, this );
			if( highlightedRack != null ) {
				highlightedRack.addChild( item );
				highlightedRack.enable( true );
				refreshRack( highlightedRack );
				highlightedItem.destroyNow( );
            } else {
				Cloth c = getCloth( highlightedItem );
				if(c.isCustom())
				{
					addNewItem( mCloset, c, null );
					MenuSelector m = MenuSelector.getMenuSelector( mCloset );
					if( m != null )
					{
						m.reset();
						//correct the closet view
						m.sortItems(mCloset);
					}
				}
				else
				{
					addNewItem(mRail, c, null );
				}
				highlightedItem.destroyNow();
			}
			highlightedRack = null;
			highlightedItem = null;
			highlightedItemHolder = null;
		}
	}
	
	void putClothesOnRack( GameObject model, boolean putOnRail )
	{
		if( model != null )
		{
			for( int i = 1; i < 4; ++i )
			{
				byte hash = getHashForType( i );
				if( hash > 0 )
				{
					GameObject part = model.getChildByHashName( hash );

					ClothingItem clothingItem = getClothingItem( part );
					
					// do not return custom clothes to rail
					if( clothingItem != null && !Cloth.getClothById(clothingItem.mClothId).isCustom() )
					{
						if( putOnRail )
						{
							addNewItem( mRail, Cloth.getClothById( clothingItem.mClothId ), null);
						}
						else
						{
							addNewItem( mRail, clothingItem.getType(), null );
						}
					}
                    GameSprite s = (GameSprite)part.getPropertyByHashType( (byte) 13 );

					if( s != null )
					{
						s.visible( true );
					}
					GameObject o = part.getChildByHashName( (byte) 12 );
					
					if(o != null)
					{
						o.destroyNow();
					}
				}
			}
			MenuSelector m = MenuSelector.getMenuSelector( mRail );
			if( m != null )
			{
				m.reset();
				m.sortItems(mRail);
			}
		}
	}
	
	void refreshBag( int type ){
		// Refills the type's bag only once every entry has been drawn.
		int i = getBagNum(type);
		
		if( i <= 0 ){
			fillBag( type );
		}
	}

	public void refreshRack( GameObject rack ){
		// Gives the hanger the sprite for the type of its first child, replacing any earlier one,
		// at the same offsets createItem uses for hanger nodes.
		if( rack != null ){
			GameObject item = rack.mChild;
			if( item != null ){
				GameSprite sprite =  GameSprite.getSprite( rack );
				if( sprite != null ) {
					rack.removeProperty( sprite );
				}
				ClothingItem i = (ClothingItem)item.getPropertyByHashType( (byte) 12 );
				rack.visible( true );
				// hanger sprite depends on the item type
				switch ( getHashForType( i.mType ) )
				{
					case 18:
						rack.addProperty( new GameSprite( (short) 45, 0, 20, -78, -51 ) );
						break;
					case 19:
						rack.addProperty( new GameSprite( (short) 46, 0, 20, -78, -119 ) );
						break;
					case 20:
						rack.addProperty( new GameSprite( (short) 763, 0, 20, -78, -247 ) );
						break;
				}
			}
		}
	}

	// shuffles either tops, bottoms, shoes, or everything when type is 0
	void replaceItemsOfType(int type){
		// Swaps each rail item of the type, or every item for type 0, for a fresh draw of the same
		// type on the same hanger.
		GameObject[] items = mRail.getChildArray();
		if( items != null ){
			for( int i = 0; i < items.length; ++i ){
				ClothingItem clothInfo = getClothingItem( items[ i ] );
				if( clothInfo != null ){
					GameObject item = items[ i ].getChildByHashName( (byte) 12 );
					if( type == 0 ) {
						byte itemType = clothInfo.getType();
						item.destroyNow();
						addNewItem( mRail, itemType, items[ i ] );
						mRail.onUpdate( mGameState );
					}
					else if(clothInfo.getType() == type) {
                   		item.destroyNow();
                   		addNewItem( mRail, type, items[ i ] );
                   		mRail.onUpdate( mGameState );
                   	}
               }
           }
       }
   }

	void resetStyleChain( ) {
		// Clears the chain and blanks its label.
		styleChainNum = 0;
		styleChainId = -1;
		updateStyleChain( );
	}

	void resetTimer( ) {
		// Negative time counts as 0; then the per-model bonus is added and capped at levelMaxTime,
		// so 3000 plus 6000 gives 9000. While double time runs, the clock is set to 25500 ms
		// instead.
		if( levelTime < 0 ) {
			levelTime = 0;
		}
		levelTime += levelModelTimeBonus;
		levelTime = Math.min(levelTime, levelMaxTime);
		Tools.println("levelTime= ");
		Tools.println(levelTime);
		if( doubleTime > 0 ) {
			levelTime = 25500;
			Tools.println("doublelevelTime= ");
			Tools.println(levelTime);
		}
	}

	void selectStage( int stageNum ) {
		// Ends the stage selection. For the matching power-up, the model's clothes go back to the
		// rail unchanged, and for each type the best-scoring rail item is put on through
		// itemToChange and wearCloth; the dressing room then returns. For swap-style the stage is
		// remembered for the style menu.
		stagesSetBlink( -1 );
		if( mState == STATE_GET_MATCHING ) {
			GameObject i = mStages.getChildArray()[ stageNum ].getChildByHashName( (byte) 11 );
			putClothesOnRack( i, true );
			for( int j = 1; j < 4; ++j ){
				GameObject best;
				int n = DataTable.getInteger( i, "styleId", -1 );
				if( (best = getBestScoreItem( (levelStyleBoardId[n]), j) ) != null ) {
					// itemToChange leaves the item in the emptied slot and its hanger as
					// highlightedRack, so wearCloth finds the item as the slot's own and destroys
					// the empty hanger.
					itemToChange( i, best, best.mParent );
					wearCloth( best );
				}
			}
			setState( STATE_DRESSING_ROOM );
		} else {
			this.selectedStage = stageNum;
			setState( STATE_SWAP_STYLE_CHANGE );
		}
	}

	/**
	 *
	 * @param fromSendList true when send by send list
	 */
	void sendModels( boolean fromSendList ){
		// With fromSendList, the queue becomes the sorted send list, replacing what
		// sendModelsRequest set. A carried item is put back before the runway starts.
		if(fromSendList){
			sortModelsToSend();
			for( int i = 0; i < modelsToGo.length; ++i ){
				modelsToGo[ i ] = modelsToSend[ i ];
			}
		}
		for(int i =0; i < modelsToGo.length ; ++i ){
			if( modelsToGo[ i ] != null && highlightedItem != null ) {
				putClothBackOnHanger();
			}
		}
		setState( STATE_RUNWAY );
	}
	
	void sendModelsRequest( GameObject stage, boolean force, boolean fromSendList ){
		// Queues only this stage's model. A forced send goes straight to the runway; otherwise the
		// model must be fully dressed, and fromSendList then replaces the queue with every ready
		// model.
		for( int i = 0; i < modelsToGo.length; ++i ){
			modelsToGo[ i ] = null;
		}
		if( force ){
			modelsToGo[ 0 ] = stage.getChildByHashName( (byte) 11 );
			sendModels( false );
		} else {
			int models = 0;
			for( int i = 0; i < modelsToSend.length; ++i ){
				if( modelsToSend[ i ] != null ) {
					models++;
				}
			}
			modelsToGo[ 0 ] = stage.getChildByHashName( (byte) 11 );
			if( isStageModelReady( stage  ) ){
				sendModels( fromSendList );
			}
		}
	}

	void setState( int state ) {
		// Consumes the pending key, then does nothing if the state is unchanged. Otherwise it
		// takes down the old state's objects, stores the new state and builds it.
		GameState.getInstance().consumeKeyClicked();

		if (mState != state) {
			//add,remove,destroy stuff of the old state
			switch (mState) {
				case STATE_DRESSING_ROOM:
					mLevel.enableAndVisible(false);
					break;
				case STATE_RUNWAY:
					mRunway.enableAndVisible(false);
					mRunwayModel.destroyAllChildrenNow();
					break;
				case STATE_SHOW_STYLES:
					Tools.println("remove styles show");
					mStylesToShow.destroyNow();
					mStylesToShow = null;
					break;
				case STATE_HELP:
					if (mStylesToShow != null) {
						mStylesToShow.destroy();
					}
					mStylesToShow = null;
					break;
				case STATE_GET_MATCHING:
				case STATE_SWAP_STYLE:
					// Puts the stages back into the playfield after the selection overlay took
					// them on entry.
					currentStage = saveCurrentStage;
					gamePlayfield.addChild(mStages, false, mSendButtons);
					mMatchingObject.destroyNow();
					mMatchingObject = null;
					break;
				case STATE_SWAP_STYLE_CHANGE:
					mMatchingObject.destroyNow();
					mMatchingObject = null;
					break;
				case STATE_SHOW_STYLE:
					if (mStylesToShow != null) {
						mStylesToShow.destroy();
					}
					mStylesToShow = null;
					break;
			}
			int oldState = mState;
			mState = state;

			switch (state) {
				case STATE_DRESSING_ROOM:
					mLevel.enableAndVisible(true);
					// Coming back from the style view keeps the stages as they are; otherwise free
					// stages are refilled, and when no stage holds a model the level ends.
					if( oldState != STATE_SHOW_STYLE && fillAllStages( true ) ) {
						// no models left: level end
						setState( STATE_END_LEVEL );
						break;
					}
					currentFocus = focus( focusArray, FOCUS_RESET, currentFocus, -1 );
					displayLevelScore = levelScore;
					mGameState.setSoftkeys( mGameState.touchScreenOn ? -1 : 1, -1 );
					break;

				case STATE_RUNWAY:
				{
					Tools.println("state = STATE_RUNWAY");
					mRunway.enableAndVisible(true);
					if( mGameState.mParticles != null) {
						mGameState.mParticles.destroyAllChildrenNow();
					}
					int count = 0;
					mModelChainBonus = 0;
					// bonus for sending several models at once
					for( int i = 0; i < modelsToGo.length; ++i ){
						if( modelsToGo[ i ] != null ) {
							// The last assignment wins, so one queued model gives 0, two give 250
							// and three give 500.
							mModelChainBonus = ( new short[]{ 0, 250, 500 } )[ count ];
							count++;
						}
					}
					nextModelToCheck();
					mGameState.setSoftkeys( -1, -1 );
					break;
				}

				case STATE_END_LEVEL:
					mLevel.destroyAllChildrenNow();
					// Scores are kept divided by 10, indexed by levelToLoad >> 16 and levelToLoad
					// & 0xff, and replace the record with its stars only when higher: a levelScore
					// of 12345 stores 1234.
					if( mGameState.stageLevelScores[ mGameState.levelToLoad >> 16 ][ mGameState.levelToLoad & 0xff ] < ( short )( levelScore / 10 ) )
					{
						mGameState.stageLevelScores[ mGameState.levelToLoad >> 16 ][ mGameState.levelToLoad & 0xff ] = ( short )( levelScore / 10 );
						mGameState.stageLevelStars[ mGameState.levelToLoad >> 16 ][ mGameState.levelToLoad & 0xff ] = levelStars;
					}
					mGameState.saveRms();
					Tools.println("levelStars ");
					Tools.println(levelStars );
					Tools.println("levelScore ");
					Tools.println(levelScore);
					mGameState.lastLevelStars = levelStars;
					mGameState.lastLevelScore = ( short )( levelScore / 10 );
					// Three or more stars lead to game state 14, fewer to 15.
					if( levelStars >= 3 ) {
						GameState.getInstance().gotoState( 14 );
						break;
					}
					GameState.getInstance().gotoState( 15 );
					break;

				case STATE_SHOW_STYLES:
					if (mStylesToShow == null) {
						mStylesToShow = new GameObject();
						mGameState.getRoot().addChild(mStylesToShow);
					}
					nextStyleToShow( -1 );
					mGameState.setSoftkeys( 21, -1 );
					break;

				case STATE_HELP:
				{
					mLevel.enableAndVisible(true);
					mLevel.onUpdate( mGameState );
					mLevel.enable(false );

					mStylesToShow = new GameObject(  );
					mStylesToShow.focus( true );
					mStylesToShow.addChild(Helper.makeMessageBox( mGameState.getHowToPlayText(),  -1, -1, (byte) 37, this, (byte) 1, 3, -1609719003, -1597190964, 3 ).focus( true ));
					GameObject o = Helper.makeButton( "", (byte) 35, 0, 0,
									null,
									this,
									0,
									(byte) 0 );
					Helper.setButtonBBox( o, 0, 0,
									GameCanvas.WIDTH,
									GameCanvas.HEIGHT );
					mStylesToShow.addChild( o );

					mLevel.visible(true);
					mGameState.getRoot().addChild(mStylesToShow);
					break;
				}

				case STATE_GET_MATCHING:
				case STATE_SWAP_STYLE: {
					putClothBackOnHanger( );
					// The current stage is saved and moved to the first stage with flag 4, and the
					// stages are moved into the overlay so they can be picked there.
					saveCurrentStage = currentStage;
					GameObject[] models = mStages.getChildArray();
					for( int i =0; i < models.length; ++i ) {
						if( models[i].isFlag( 4 ) ) {
							currentStage = i;
							break;
						}
					}

					mMatchingObject = new GameObject();
					mMatchingObject.addProperty( new GameSprite( (short) 752, 0, 20, 0, 0 ) );
					mMatchingObject.addChild( Helper.makeLabel( ( ( state == STATE_GET_MATCHING )? GameState.getText( 35 ) : GameState.getText( 34 ) ) , (byte) 0,
						GameCanvas.WIDTH_2, getRailHeight() + ( GameCanvas.HEIGHT - getRailHeight() )/2, 3,
						(byte) 1, GameCanvas.WIDTH, -1, false ) );
					mMatchingObject.addChild( mStages );
					mGameState.getRoot().addChild( mMatchingObject );
					break;
				}

				case STATE_SWAP_STYLE_CHANGE:
				{
					//get the unique styles now at the board
					String[] shortNameString = new String[ levelStyleUsedStyles.length ];
					byte[] values = new byte[  levelStyleUsedStyles.length ];
					// Menu values are the indexes of the distinct styles, which onMessage maps
					// back through levelStyleUsedStyles.
					for( int i =0; i < values.length; ++i ) {
						shortNameString[ i ] = getShortStyleNameById( levelStyleUsedStyles[ i ] );
						values[ i ] = (byte)i;
					}
					//Creating a simple menu for style changing.
					mMatchingObject = new GameObject(  );
					mMatchingObject.focus( true );
					mMatchingObject.enable( true );
					mMatchingObject.addProperty( new GameSprite( (short) 752, 0, 20, 0, 0 ) );
					mMatchingObject.addChild( Helper.makeLabel( GameState.getText( 34 ), (byte) 0,
						GameCanvas.WIDTH_2,
						getRailHeight() +( GameCanvas.HEIGHT - getRailHeight() ) / 2,
						3,
						(byte) 1,
						GameCanvas.WIDTH,
						-1,
						false ) );
					mMatchingObject.addChild( mGameState.makeSimpleMenu( shortNameString, values, 32, true, this ) );
					mGameState.getRoot().addChild( mMatchingObject );
					System.out.println( "Created swap style change menu" );
					break;
				}

				case STATE_SHOW_STYLE:
				{
					mGameState.setSoftkeys( 61, -1 );
					mLevel.enableAndVisible(false);
					mStylesToShow = new GameObject();
					mGameState.getRoot().addChild(mStylesToShow);
					nextStyleToShow( styleToShow );
					GameObject o2 = Helper.makeButton( null, (byte) 69, 0, 0,
									null,
									this,
									20,
									(byte) 1 );
					Helper.setButtonBBox( o2, 0, 0,
									GameCanvas.WIDTH,
									GameCanvas.HEIGHT );
					// A full-screen button 69 lets a tap anywhere close the view through
					// onMessage.
					mStylesToShow.addChild( o2 );
					break;
				}
			}
		}
	}	

	void setStyleShowState( int state ) {
		// Stores and runs one runway sub-state. TOP, BOTTOM and SHOES pay one item each. BONUS,
		// STYLE_CHAIN and MODEL_CHAIN show their bonus when there is one and otherwise pass
		// straight on within the same call. END returns the clothes and starts the next model.
		mRunwayState = state;
		switch( mRunwayState ) {
			case RUNWAY_STATE_TOP:
				System.out.println("RUNWAY_STATE_TOP");
				addInfo( modelsToGo[ mRunwayCurrentModel ], 1 );
			break;
			case RUNWAY_STATE_BOTTOM:
				System.out.println("RUNWAY_STATE_BOTTOM");
				addInfo( modelsToGo[ mRunwayCurrentModel ], 2 );
				break;
			case RUNWAY_STATE_SHOES:
				System.out.println("RUNWAY_STATE_SHOES");
				addInfo( modelsToGo[ mRunwayCurrentModel ], 3 );
				break;

			case RUNWAY_STATE_BONUS:
				System.out.println("RUNWAY_STATE_BONUS");
				// show combo bonus
				if( noScores ) {
					resetStyleChain();
					setStyleShowState( RUNWAY_STATE_END );
				} else {
					StringBuffer comboAttributes = new StringBuffer();
					int comboBonus = addComboScore(modelsToGo[mRunwayCurrentModel], comboAttributes);
					if (comboBonus != 0) {
						mRunwayData.destroyAllChildrenNow();
						addBonusInfo(mRunwayData, comboBonus, GameState.getText( 25 ), 422, 211, comboAttributes.toString(), 3);
					} else {
						setStyleShowState(RUNWAY_STATE_STYLE_CHAIN);
					}
				}
			break;
			case RUNWAY_STATE_END:
				System.out.println( "RUNWAY_STATE_END" );
				// send model clothes back to the rail and go to the next model
				putClothesOnRack( modelsToGo[mRunwayCurrentModel], false );
				modelsToGo[ mRunwayCurrentModel ] = null;
				nextModelToCheck();
				break;
			case RUNWAY_STATE_MODEL_CHAIN:
				System.out.println("RUNWAY_STATE_MODEL_CHAIN");

				// Pays the bonus and zeroes it; the next advanceRunwayState then returns to the
				// dressing room.
				if( mModelChainBonus > 0 ) {
					levelScore += mModelChainBonus;
					updateLevelScore();

					mRunwayData.destroyAllChildrenNow();
					addBonusInfo(mRunwayData, mModelChainBonus, GameState.getText( 25 ), 422, 211, GameState.getText( 52 ) , 3 );
					mModelChainBonus = 0;
				} else {
					mRunwayState = RUNWAY_STATE_START;
				}
				break;
			case RUNWAY_STATE_STYLE_CHAIN:
				System.out.println("RUNWAY_STATE_STYLE_CHAIN");
				Tools.println("modelsToGo[ mRunwayCurrentModel ]");
				Tools.println( " num: ");
				Tools.println( mRunwayCurrentModel );
				// Climax doubling and the style chain are paid together; the message lists text
				// 53, text 33 or both, by which of them paid.
				int climaxBonus = addClimaxScore( modelsToGo[ mRunwayCurrentModel ] );
				int styleBonus = addStyleChainScore( modelsToGo[ mRunwayCurrentModel ] );
				if( styleBonus > 0 || climaxBonus > 0 ) {
					mRunwayData.destroyAllChildrenNow();
					String bonusSource = null;
					if( styleBonus > 0 ) {
						bonusSource = GameState.getText( 53 );
					}
					if( climaxBonus > 0 ) {
						if( bonusSource != null ) {
							bonusSource += "\n";
						}
						else {
							bonusSource = "";
						}
						bonusSource += GameState.getText( 33 );
					}
					addBonusInfo(mRunwayData, styleBonus + climaxBonus, GameState.getText( 25 ), 422, 211, bonusSource, 3 );
				} else {
					setStyleShowState( RUNWAY_STATE_END );
				}
				break;
		}
	}

	void showMessageBox( GameObject msgBox, boolean changeState ){
		// Opening disables the dressing room and focuses the box; closing destroys it and enables
		// the dressing room again.
		if( changeState ){
			mDressingRoom.enable( false );
			mLevel.addChild( msgBox );
			msgBox.focus( true );
			if( mGameState.touchScreenOn ) {
				mGameState.setSoftkeys( 1, -1 );
			}
			GameState.getInstance().consumeKeyClicked();
		} else {
			msgBox.destroy();
			mDressingRoom.enable( true );
		}
	}

	void showPowerups( boolean enable ) {
		// Opening rebuilds the icons, disables the dressing room and hides the icon and send-all
		// buttons; closing restores them and resets the focus ring.
		sortPowerups( );
		mPowerups.enableAndVisible( enable );
		mPowerups.focus( enable );
		mDressingRoom.enable( !enable );
 		if( enable ) {
			mGameState.setSoftkeys( -1, -1 );
			mPowerupIcon.visible( false );
			mSendAll.visible( false );
		} else {
			mGameState.setSoftkeys( mGameState.touchScreenOn ? -1 : 1, -1 );
			mPowerupIcon.visible( true );
			mSendAll.visible( true );
    	}

		if( !enable ) {
			currentFocus = focus( focusArray, FOCUS_RESET , currentFocus, -1 );
		}

		GameState.getInstance().consumeKeyClicked();
	}

	void showRunwayMessageBox( GameObject msgBox, boolean changeState ){
		// Same as showMessageBox, but for the runway.
		if( changeState ){
			mRunway.enable( false );
			mGameState.getRoot().addChild( msgBox );
			msgBox.focus( true );
			GameState.getInstance().consumeKeyClicked();
		} else {
			msgBox.destroy();
			mRunway.enable( true );
		}
	}

	/**
	 * Moves the models of the current style chain to the front of the send list.
	 */
	void sortModelsToSend(){
		// Each model of the chain style is bubbled to the front in turn, so later matches end up
		// ahead of earlier ones: with the chain style on the second and third models, [A, B, C]
		// becomes [B, A, C] and then [C, B, A].
		System.out.println( "sortModelsToSend( )" );
		if ( styleChainId != -1 ) {
			for( int i = 0; i < modelsToSend.length; ++i ) {
				if( modelsToSend[ i ] != null ) {
					int modelStyleId = DataTable.getInteger( modelsToSend[i], "styleId", -1 );
					short model = levelStyleBoardId[ modelStyleId  ];
					System.out.println("model id= " + model );
					System.out.println("styleChainId= " + styleChainId );
					if( model == styleChainId ) {
						for( int j = i; j > 0; --j ) {
							System.out.println("swap");
							GameObject tmp = modelsToSend[ j - 1 ];
							modelsToSend[ j - 1 ]  = modelsToSend[ j ];
							modelsToSend[ j ]  = tmp;
						}
					}
				}
			}
		}
	}

	void sortPowerups() {
		// Rebuilds the power-up icon from scratch with a small image per power-up, and lays the
		// menu buttons out three per row, 116 apart from x 95 and 120 apart from y 90, so the
		// fifth sits at 211, 210. The icon is enabled only when there is at least one power-up.
		GameObject[] powerups = mPowerups.getChildArray();
		// re-create the power up icon with the current power ups on it
		gamePlayfield.removeChild( mPowerupIcon );
		mPowerupIcon = null;
		mPowerupIcon = Helper.makeButton( null,
					(byte) 31,
					21,
					213,
					new short[]{ 728, 728, 728 },
					this,
					20,
					(byte) 1  );
		gamePlayfield.addChild( mPowerupIcon );
		if( focusArray != null ) {
			focusArray[ 2 ] = mPowerupIcon;
		}
		if( powerups != null ) {
			for( int i = 0; i < powerups.length; i++ ) {
				int fx = 116 * ( i % 3 ) + 95;
				int fy = 90 + 120 * ( i / 3 );
				if( powerups[ i ] != null ) {
					powerups[ i ].setLocalXY( fx, fy );
				}
				if( i > 5 ) {
					powerups[ i ].enableAndVisible( false );
				} else {
					powerups[ i ].enableAndVisible( true );
				}
				short id = (short)( powerups[ i ].powerUpType + 740 );
				int iconY = ( i <= 2 ) ? 0 : 58;
				mPowerupIcon.addChild( Helper.createSimpleImage( id, 46 + 57 * ( i % 3 ), iconY + 43, 3, 0 ) );
			}
		}
		mPowerupIcon.enable( false );
		if( powerups != null && powerups.length > 0 ) {
			mPowerupIcon.enable( true );
			Helper.changeButtonImages( mPowerupIcon, new short[]{ 728, 728, 728 } );
		}
	}

	void stagesSetBlink( int active ) {
		// Removes the blinking from every stage frame and shows it, then makes only the frame at
		// index active blink; -1 leaves none blinking.
		GameObject[] mPage = mStages.getChildArray( );
		BlinkOnFocus bf;
		for( int i = 0; i < mPage.length; ++i ) {
			GameObject mFrame = mPage[ i ].getChildByHashName( (byte) 24 );
			bf = BlinkOnFocus.getBlinkOnFocus( mFrame );
			if( bf != null ) {
				bf.destroy();
			}
			mFrame.visible( true );
			if( i == active ) {
				mFrame.addProperty( new BlinkOnFocus( true ) );
			}
		}
	}

	void switchCurrentRail(){
		// Slides between rail and closet with ObjectExtension animations, only when the container
		// going out has no property of hash type 44. The outgoing container's animation reports to
		// this class, and onMessage 104 then hides it. The closet only slides in when it holds
		// items, and its target x of mRailWidth minus its items' width lines its last item up with
		// the rail's right edge.
		if( mRail.isEnabled() ) {
			// slide the rail out and the closet in
			if( mRail.getPropertyByHashType( (byte) 44 ) == null && mCloset.getChildNum() > 0 ) {
				mRail.setLocalY( getRailHeight() );
				mRail.addProperty( new ObjectExtension( mRail.getLocalX(), GameCanvas.HEIGHT, 10 ).setListener( this ) );
				mCloset.setLocalX( GameCanvas.WIDTH );
				int closetX = mRailWidth - ( mCloset.getChildNum() * mClothingItemWidth );
				mCloset.addProperty( new ObjectExtension( closetX, getRailHeight(), 10 ) );
				mRail.enableAndVisible( true );
				mCloset.enableAndVisible( true );
			}
		} else if( mCloset.getPropertyByHashType( (byte) 44 ) == null ) {
			// slide the closet out and the rail in
			mRail.setLocalY( GameCanvas.HEIGHT );
			mRail.addProperty( new ObjectExtension( mRail.getLocalX(), getRailHeight(), 10 ) );
			mCloset.addProperty( new ObjectExtension( GameCanvas.WIDTH, getRailHeight(), 10 ).setListener( this ) );
			mRail.enableAndVisible( true );
			mCloset.enableAndVisible( true );
		}
	}

	void updateLevelScore( ) {
		// Stars are the highest threshold index reached plus one, with thresholds scaled by 10:
		// thresholds 100, 200, 300 and a score of 2500 give 2 stars. Below every threshold, the
		// stars stay as they were.
		for( int i = levelStarPoints.length - 1; i >= 0; i-- ) {
			if( levelScore >= ( levelStarPoints[ i ] * 10 ) ) {
				levelStars = (byte)(i + 1);
				break;
			}
		}
	}

	// shows the overall score and the stars of the model on the runway
	void updateModelScore( GameObject model ) {
        // Shows the model total in label 5, creating it on first use, and adds one star image per
        // outfit threshold reached. Reaching the third threshold grants the board entry's power-up
        // with a blinking icon if the menu has room; the entry is set to -1 either way, so it is
        // granted once.
        GameObject score = mRunwayScore.getChildByHashName( (byte) 5 );
        if( score == null ) {
        	score = Helper.makeLabel( "", (byte) 5, GameCanvas.WIDTH_2, 86, 3, (byte) 1 );
			mRunwayScore.addChild( score );
        }

        Helper.changeText( score, "" + lastModelScoreOverall  );

		int starScoreImageNum = -1;
		for( int j = 0; j < levelOutfitStarPoints.length; j++ ) {
			if( lastModelScoreOverall >= levelOutfitStarPoints[ j ] ) {
				starScoreImageNum = j;
			}
		}
		if( starScoreImageNum >= 0 ) {
			for( int j = 0; j < starScoreImageNum + 1 ; j++ ) {
				mRunwayScore.addChild( Helper.createSimpleImage( (short)( 756 + j ), GameCanvas.WIDTH_2, 68, 3, 0 ) );
			}
			if( starScoreImageNum >= 2 && levelStyleBoardPowerUp[ DataTable.getInteger( model, "styleId", -1 ) ] >= 0 ) {
				if(addPowerup( levelStyleBoardPowerUp[ DataTable.getInteger( model, "styleId", -1 ) ] ) ) {
					GameObject power_up = Helper.createSimpleImage( (short)( 740 + levelStyleBoardPowerUp[ DataTable.getInteger( model, "styleId", -1 ) ] ), GameCanvas.WIDTH, 0, 24, 0 );
					power_up.addProperty( new BlinkOnFocus( true ) );
					mRunwayModel.addChild( power_up );
				}
				//to make sure the power up is only received once
				levelStyleBoardPowerUp[ DataTable.getInteger( model, "styleId", -1 )] = -1;
			}
        }

        updateLevelScore( );
	}

	void updateRacks() {
		// Adds items until the rail holds the level's slot count.
		while ( getRackItemsAction( mRail, 1, -1 ) < levelRackAllClothesSlotsNum ) {
			addNewItem( mRail );
		}
	}
	
	void updateSendButton( ){
		// Rebuilds modelsToSend by stage position: the model when fully dressed, otherwise null.
		int modelsStagesPos = 0;
		GameObject stage;
		int models = 0;
		GameObject[] stages = mStages.getChildArray();
		for( int i = 0; i < stages.length; ++i ){
			stage =( stages[ i ] );
			if( stage.mHashName == 23 ){
				if( isStageModelReady( stage  ) ){
					this.modelsToSend[ modelsStagesPos ] = stage.getChildByHashName( (byte) 11 );
					models++;
				} else {
					this.modelsToSend[ modelsStagesPos ] = null;
				}
				modelsStagesPos++;
			}
		}
	}

	/**
	 * Enables or disables the stage button according to the model being fully dressed.
	 * @param stage
	 */
	void updateStage( GameObject stage ){
		if( isStageModelReady( stage  ) ) {
			changeStageButton( stage, true );
		} else {
			changeStageButton( stage, false );
		}
		updateSendButton( );
	}

	void updateState() {
	}

	void updateStyleChain() {
		// Shows the chain's style name with its last space turned into a line break, plus the
		// number of models in the chain when there are two or more: a chain count of 2 on a
		// two-word name puts the second word on a new line followed by " x 3". Without a chain the
		// label is blanked.
		String a = "";
		if( styleChainId >= 0 ) {
			a = getShortStyleNameById( styleChainId );
			char[] styleName = new char[ a.length() ];
			a.getChars( 0, a.length() , styleName, 0 );
			// break the name at its last space
			for( int i = a.length() - 1; i >=0; --i ) {
				if( styleName[ i ] == ' ') {
					styleName[ i ] = '\n' ;
					break;
				}
			}
			String b = new String( styleName );
			System.out.println( b );
			if( styleChainNum > 0 ) {
				a = b + (" x " + ( styleChainNum + 1 ) );
			} else {
				a = b;
			}
			Helper.changeText( mStyleChainName, a );
		} else {
			Helper.changeText( mStyleChainName, a);
		}
	}

	void usePowerup( int type ) {
		// Puts a carried item back first. Shuffles replace rail items of type 1, 2, 3 or all;
		// matching and swap-style open the stage selection. The icon is disabled once the menu is
		// empty, and the menu closes.
		System.out.println( "usePowerup " + type );
		this.putClothBackOnHanger();
		switch( type ) {
			case kPowerUp_ShuffleTops:
				this.replaceItemsOfType( 1 );
				break;
			case kPowerUp_ShuffleBottoms:
				this.replaceItemsOfType( 2 );
				break;
			case kPowerUp_ShuffleShoes:
				this.replaceItemsOfType( 3 );
				break;
			case kPowerUp_ShuffleAll:
				this.replaceItemsOfType( 0 );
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

		if( mPowerups.getChildNum() <= 0 ) {
			mPowerupIcon.enable( false );
			Helper.changeButtonImages( mPowerupIcon, new short[]{ 728, 728, 728 } );
		}
		showPowerups( false );
	}

	boolean validatePowerup(byte type) {
		return type == kPowerUp_ShuffleTops || type == kPowerUp_ShuffleBottoms
		|| type == kPowerUp_ShuffleShoes || type == kPowerUp_ShuffleAll
		|| type == kPowerUp_GetMatching || type == kPowerUp_SwapStyle;
	}

	public void wearCloth( GameObject newItem ){
		// Keyboard path after itemToChange: newItem already sits in the slot, so its grandparent
		// is the model. If the slot's first item is another one, a fresh copy of that cloth goes
		// onto highlightedRack, which must be set, and the old item is removed; otherwise the
		// emptied hanger is destroyed. The item is then marked worn (state 2), the stage button
		// refreshed and the slots reordered by layer.
		System.out.println("wear cloth");
		this.mGameState.playSfx( 6 );
        GameObject model = newItem.mParent.mParent;
        ClothingItem currentClothItem = (ClothingItem)newItem.getPropertyByHashType( (byte) 12 );
        GameObject modelItemType = model.getChildTreeByHashName( getHashForType( currentClothItem.mType ) );

        GameSprite s = (GameSprite)modelItemType.getPropertyByHashType( (byte) 13 );
		if( s != null ) {
			s.visible( false );
		}

        //Is someone already wearing this cloth type?
        GameObject i = modelItemType.getChildByHashName( (byte) 12 );

		if( i != newItem ) {
			//put the old item back on its rack place
			Cloth c = getCloth(modelItemType);
			GameObject g = createItem(c, true , this );
			highlightedRack.addChild( g );
			highlightedRack.enable( true );
			refreshRack( highlightedRack );
			modelItemType.removeChild( i );
        } else {
        	this.highlightedRack.destroyNow();
        	mRail.onUpdate( mGameState  );
        	mCloset.onUpdate( mGameState );
        }
		currentClothItem.setState( newItem, 2 );
        currentFocus = focus( focusArray, FOCUS_RESET, currentFocus, -1 );
 		updateStage( model.mParent );
        highlightedItem = null;
        highlightedRack = null;
        adjustLayers( model );
    }

	void wearHighlightedItem( GameObject model, GameObject item ) {
		// Touch path for dropping the carried item on a model. From a hanger, an item already worn
		// goes onto the emptied hanger when both clothes are custom or both are not; for a mixed
		// pair the hanger is destroyed and the old cloth gets a new hanger, in the closet if
		// custom, else on the rail. An empty slot just destroys the hanger. From another model,
		// the worn item is put on that model by a recursive call, swapping the two.
		this.mGameState.playSfx( 6 );

        ClothingItem clothing_item_test = (ClothingItem)item.getPropertyByHashType( (byte) 12 );
        GameObject clothing_item_test_ = model.getChildTreeByHashName( getHashForType( clothing_item_test.mType ) );

   		GameSprite s = (GameSprite)clothing_item_test_.getPropertyByHashType( (byte) 13 );
		if( s != null ) {
			s.visible( false );
		}
		GameObject i = clothing_item_test_.getChildByHashName( (byte) 12 );
		if( highlightedRack != null ) {
			if( i != null ) {
				Cloth c = getCloth(clothing_item_test_);
				Cloth b = Cloth.getClothById(clothing_item_test.mClothId);
				if ( c.isCustom() && b.isCustom() || (!c.isCustom() && !b.isCustom()) )
				{
					GameObject g = createItem(c, true , this );
					highlightedRack.addChild( g );
					highlightedRack.enable( true );
					refreshRack( highlightedRack );
				}
				else
				{
					highlightedRack.destroyNow();
					if(c.isCustom())
					{
						addNewItem( mCloset, c , null);
					}
					else
					{
						addNewItem( mRail, c , null);
					}
					mRail.onUpdate( mGameState  );
                   	mCloset.onUpdate( mGameState );
					MenuSelector m = MenuSelector.getMenuSelector( mCloset );
					if( m != null )
					{
						m.reset();
						//correct the closet view
						m.sortItems(mCloset);
					}
                }
				clothing_item_test_.removeChild( i );
            } else {
            	this.highlightedRack.destroyNow();
            	mRail.onUpdate( mGameState  );
               	mCloset.onUpdate( mGameState );
            	MenuSelector m = MenuSelector.getMenuSelector( mCloset );
				if( m != null )
				{
					m.reset();
					//correct the closet view
					m.sortItems(mCloset);
				}
         	}
		}
		else if( highlightedItemHolder != null && i != null ) {
			// the item came from another model: swap the items
			clothing_item_test_.removeChild( i );
       		GameObject onHanger = highlightedItemHolder;
       		// Cleared before recursing, so the inner call places the item without another swap.
       		highlightedItemHolder = null;
       		wearHighlightedItem( onHanger.mParent, i );
        }
		item.setLocalXY( 0, 0 );
        clothing_item_test_.addChild( item );
        clothing_item_test.setState( item, 2 );
        currentFocus = focus( focusArray, FOCUS_RESET, currentFocus, -1 );
 		updateStage( model.mParent );
        highlightedItem = null;
        highlightedRack = null;
        highlightedItemHolder = null;
        adjustLayers( model );
	}
}
