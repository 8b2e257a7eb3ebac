/*
 * Runs one level of the dressing game. loadNext does one loading step per call and returns true
 * once styles, combos, clothes, the level file, the closet and the scene built by load are all
 * ready. During play, onUpdate turns touch state and the objects recorded by onMessage into
 * grabbing, wearing and returning clothes, counts down the level timer and keeps the rail inside
 * its scroll limits; onKeyClicked drives the same actions from keys. setState moves between
 * dressing room, runway review, style screens, help and the power-up modes, leaving the old state
 * before entering the new one. Sending a model fills modelsToGo; the runway steps then score its
 * top, bottom and shoes against its style and add combo, climax, style-chain and model-chain
 * bonuses to levelScore, whose stars are saved when the level ends.
 */
package c2ma.android.jojofashion3.wxga.ads;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

public class LevelRunway implements UiListener, GameDefs,BabbleDefs,Jojo3Defs
{
	/**
	 * Top-level states held in the static mState. setState has a leave branch and an enter branch
	 * for most of these values, so a new state needs both.
	 */
	public static final int	STATE_DRESSING_ROOM	= 1;
	public static final int	STATE_RUNWAY		= 2;
	public static final int	STATE_END_LEVEL		= 3;
	public static final int	STATE_SHOW_STYLES	= 4;
	public static final int	STATE_HELP			= 5;
	public static final int	STATE_GET_MATCHING	= 6;
	public static final int STATE_SWAP_STYLE	= 7;
	public static final int STATE_SWAP_STYLE_CHANGE = 8;
	public static final int STATE_SHOW_STYLE	= 9;
	
	/**
	 * Actions for focus(): NEXT and PREV move one step and skip entries that cannot take the
	 * focus, RESET jumps to index 0, and SET jumps to the given target without any check.
	 */
	public static final int FOCUS_NEXT		= 1;
	public static final int FOCUS_PREV		= 2;
	public static final int FOCUS_RESET 	= 3;
	public static final int FOCUS_SET		= 4;
	
	/**
	 * Steps of the runway review of one model, held in mRunwayState. advanceRunwayState walks TOP,
	 * BOTTOM, SHOES, BONUS, STYLE_CHAIN and END. setStyleShowState skips a step that has nothing
	 * to show. START is only written as the idle value after the model-chain step.
	 */
	public static final int	RUNWAY_STATE_START	= 1;
	public static final int	RUNWAY_STATE_TOP	= 2;
	public static final int	RUNWAY_STATE_BOTTOM	= 3;
	public static final int	RUNWAY_STATE_SHOES	= 4;
	public static final int	RUNWAY_STATE_BONUS	= 5;
	public static final int RUNWAY_STATE_END 	= 6;
	public static final int	RUNWAY_STATE_MODEL_CHAIN = 7;
	public static final int	RUNWAY_STATE_STYLE_CHAIN = 8;
	// Game level stuff
	String levelName;
	/**
	 * Frequency byte read with each rack id and kept at the same index as levelRackAllClothesId.
	 */
	byte[] levelRackAllClothesFrequency;
	/**
	 * Cloth ids the rail may offer in this level; entries of -1 in the level file are dropped at
	 * load time.
	 */
	short[] levelRackAllClothesId;
	/**
	 * One bag per cloth type index 0 to 3, sized to the number of rack ids of that type. A drawn
	 * id is overwritten with -1, and refreshBag refills the whole bag once none is left. A type
	 * with no rack ids keeps a null bag.
	 */
	short[][] levelRackAllClothesBag;
	/**
	 * Type indexes whose bag is not null, in ascending order; getCurrentFewestType picks among
	 * these.
	 */
	byte[] levelRackAllClothesBagTypes;
	/**
	 * Number of rack items updateRacks keeps on the rail.
	 */
	byte levelRackAllClothesSlotsNum;
	/**
	 * Flags of each style-board entry: bit 0x10 means a climax byte follows it in the level file,
	 * bit 0x20 a double-time byte, and bit 4 puts the style on the screens shown before play.
	 */
	byte[] levelStyleBoardFlag;
	/**
	 * Distinct style ids of the board in first-seen order. The swap-style menu lists these, and
	 * the index of the chosen entry selects the new style.
	 */
	short[] levelStyleUsedStyles;
	/**
	 * Style ids whose board flag has bit 4, in board order; null when none has it, and then
	 * onBegin shows no style screens.
	 */
	short[] levelStylesToShow;
	/**
	 * Climax length in seconds per board entry; fillFreeStage turns it into milliseconds in
	 * climaxTime.
	 */
	byte[] levelStyleBoardClimax;
	/**
	 * Double-time length in seconds per board entry; fillFreeStage turns it into milliseconds in
	 * doubleTime.
	 */
	byte[] levelStyleBoardDoubleTime;
	/**
	 * Power-up won by a good outfit of each board entry, or -1. updateModelScore sets the entry to
	 * -1 once it has been handed out.
	 */
	byte[] levelStyleBoardPowerUp;
	/**
	 * Style id of each board entry. A model stores its entry index under "styleId", so the code
	 * reads levelStyleBoardId at that index to get the actual style.
	 */
	short[] levelStyleBoardId;
	/**
	 * Index of the next board entry advanceStyleBoard hands out; it equals the board length once
	 * every entry has been placed on a stage.
	 */
	short currentStyle;
	/**
	 * Level times are in milliseconds and include the one-fifth increase applied by loadLevel.
	 */
	int levelStartTime;
	int levelMaxTime;
	/**
	 * Milliseconds resetTimer adds after each runway review.
	 */
	int levelModelTimeBonus;
	short levelAccessoryAppearPt;
	byte levelNumDressingRooms;
	short[][] levelComboAttributes;
	short[] levelComboAttributesBonus;
	byte[] levelInitialPowerUps;
	/**
	 * Level star thresholds as read; updateLevelScore multiplies them by 10 before comparing them
	 * with levelScore.
	 */
	short[] levelStarPoints;
	/**
	 * Outfit star thresholds, already multiplied by 10 at load time and compared with
	 * lastModelScoreOverall.
	 */
	short[] levelOutfitStarPoints;
	int levelScore;
	/**
	 * Score drawn by onPaint; onUpdate raises it to levelScore whenever it falls behind.
	 */
	int displayLevelScore;
	byte levelStars = 0;
	String levelLeftChar;
	String levelRightChar;
	short levelBG;
	GameState mGameState;
	/**
	 * Remaining level time in milliseconds, reduced by the frame time while the dressing room is
	 * active.
	 */
	int levelTime;
	/**
	 * Milliseconds left of the climax. While it is above zero, addClimaxScore doubles the outfit
	 * score.
	 */
	int climaxTime;
	/**
	 * Milliseconds left of double time. While it is above zero, resetTimer sets the clock to a
	 * fixed value instead of adding the bonus.
	 */
	int doubleTime;
	/**
	 * Step counter of loadNext.
	 */
	int loading;
	/**
	 * Bonus for sending several models in one go, set on entering the runway and paid out in the
	 * model-chain step.
	 */
	short mModelChainBonus;


	/**
	 * Power-up types. The panel button uses sprite type + 730 and the small icon uses sprite type
	 * + 740. Only the types validatePowerup accepts survive loading from the style board.
	 */
	public static final int	kPowerUp_SuperModel		= 0;
	public static final int	kPowerUp_ShuffleTops	= 1;
	public static final int	kPowerUp_ShuffleBottoms	= 2;
	public static final int	kPowerUp_ShuffleShoes	= 3;
	public static final int	kPowerUp_ShuffleAll		= 4;
	public static final int	kPowerUp_Dazzle			= 5;
	public static final int	kPowerUp_GetMatching	= 6;
	public static final int	kPowerUp_Highlight		= 7;
	public static final int	kPowerUp_SwapStyle		= 8;
	public static final int	kPowerUp_RackScroll		= 9;
	public static final int kPowerUp_None			= -1;
	
			GameObject		mLevel;
			GameObject		mRail;
			GameObject		mCloset;
			/**
			 * Visible rail width: screen width minus the width of the closet button image.
			 */
			int				mRailWidth;
	/**
	 * Width of one rail slot, an eighth of the rail. It is static because the static createItem
	 * uses it for the hanger touch box.
	 */
	static	int				mClothingItemWidth;
			GameObject		mStages;	// child of dressing room
			GameObject		gamePlayfield;	// parent of objects of dressing room
			GameObject		mTimerLabel;
			GameObject		mModelsLeft;
			GameObject		mStyleChainName;
			GameObject		mStyleChainNum;
			GameObject		mScoreLabel;
			GameObject		mRunway;
			GameObject		mClimaxLabel;
			GameObject		mDoubleTimeLabel;
	public	GameObject		mDressingRoom;	// child of level
			GameObject 		mSendButtons;
			GameObject		mSendAll;
			GameObject		mStylesToShow;
			GameObject 		mRunwayModel;
			GameObject 		mRunwayMask;
			GameObject 		mRunwayData;
			GameObject		mRunwayScore;
			/**
			 * Models queued for the runway. They are reviewed in index order, and each slot is
			 * cleared after its END step.
			 */
			GameObject 		modelsToGo[] = new GameObject[3];
			/**
			 * One slot per stage, holding the stage's model when all three of its items are worn
			 * and null otherwise; updateSendButton refreshes it and send-all copies it into
			 * modelsToGo.
			 */
			GameObject 		modelsToSend[] = new GameObject[3];
			/**
			 * Index in modelsToGo of the model under review.
			 */
			int				mRunwayCurrentModel;

			int 			levelStageStartY;
			/**
			 * Set by onMessage on a release message and handled and cleared on the next onUpdate.
			 */
			GameObject		mReleasedObject;
			/**
			 * Set by onMessage on a touch message and handled and cleared on the next onUpdate.
			 */
			GameObject		mTouchedObject;
			GameObject		mPowerups;
			GameObject		mPowerupIcon;	// child of the playfield
			GameObject		mPowerupText;
			GameObject 		changeItem;
			GameObject		mClosetButton;
			GameObject		mMatchingObject;
	
	static	int[] 			miniPowerupsTypes = new int[6];
	/**
	 * Objects that key focus cycles through, set in load to the rail, the send buttons and the
	 * power-up icon. sortPowerups swaps in the new icon object each time it rebuilds it.
	 */
	public	GameObject[]	focusArray;
	
	/**
	 * Attribute ids per style, indexed by style id, with matching weights in
	 * stylesAttributesWeight.
	 */
	short[][]				stylesAttributes;
	byte[][]				stylesAttributesWeight;
	/**
	 * Sample cloth ids per style used to dress the model on the style screens; -1 entries are
	 * skipped.
	 */
	short[][]				stylesSampleItems;
	/**
	 * Score of the current model per slot: 1 top, 2 bottom, 3 shoes. The value is -1 when the slot
	 * is empty, -2 when the cloth cancels the style, and -10 when not scored. calcScore never
	 * writes a score into index 0, so it stays -10.
	 */
	int[]					lastModelScore = new int[4];
	int						lastModelScoreOverall = 0;
	/**
	 * Names of the attributes that earned points, one buffer per slot, one name per line.
	 */
	StringBuffer[]			lastModelScoreAttributes = new StringBuffer[4];
	/**
	 * True when any slot of the model under review is empty. It shows and counts item scores as 0
	 * and skips the combo, climax and chain bonuses.
	 */
	boolean					noScores;
	int 					saveCurrentStage;
	int 					currentStage = 0;
	/**
	 * Index into levelStylesToShow of the style screen on display; -1 before the first one.
	 */
	int  					currentStyleToShow = -1;
	int 					styleToShow = -1;
	int	 					selectedStage;
	int 					iPointerOrigX;
	int 					iPointerOrigY;
	int 					currentFocus = 0;
	/**
	 * Style id of the running style chain, or -1. styleChainNum counts the repeats after the first
	 * model, so the label shows styleChainNum + 1.
	 */
	int 					styleChainId = -1;
	int 					styleChainNum = 0;
	int 					mRunwayState;
	int						num = 0;
	int						iLastX;
	int						iPickedItemOldPosX;
	int						iPickedItemOldPosY;
	/**
	 * Cloth being carried or moved by keys. highlightedRack is the hanger it came from, disabled
	 * while empty. highlightedItemHolder is the model slot it was taken from. At most one of the
	 * last two is set.
	 */
	GameObject 				highlightedItem = null;
	GameObject 				highlightedRack = null;
	GameObject				highlightedItemHolder = null;
	GameSprite				lastGameSprite;
	/**
	 * Vertical hanger offset chosen from the screen size in loadNext.
	 */
	public static int		gHangerPositionY;
	
	/**
	 * Static, so onPaint reads it through the class; every instance shares one state.
	 */
	static	int mState;
	GameObject	pickedItem;
	
	/**
	 * Frames of grace before a carried cloth with no touch or release target goes back to its
	 * hanger.
	 */
	int 		mReleaseClothCounter;
	GameObject 	lastTouchedObject;
	
	/**
	 * Only records the game state and level name and sizes the rail. Example: a 1280 wide screen
	 * and a 280 wide button image give a 1000 pixel rail and 125 pixel item slots.
	 */
	LevelRunway(GameState gameState, String levelName)
	{
		this.mGameState = gameState;
		loading = 0;
		mState = STATE_DRESSING_ROOM;
		this.levelName = levelName;
		levelStageStartY = 0;
		mRailWidth = GameCanvas.WIDTH - GameResourceMgr.getWidth((short)790);
		mClothingItemWidth = mRailWidth / 8;
	}

	/**
	 * Reorders a model's top, bottom and shoes slots by the layer of the cloth each holds, then
	 * re-adds them in ascending layer order; an empty slot counts as layer 0. The hair holder is
	 * re-added after them.
	 */
	static void adjustLayers(GameObject root)
	{
		GameObject items[] = new GameObject[3];
		int layers[] = new int[3];
		
		items[0] = root.getChildByHashName((byte)18);
		items[1] = root.getChildByHashName((byte)19);
		items[2] = root.getChildByHashName((byte)20);
		
		for( int i = 0; i < 3; i ++)
		{
			layers[i] = 0;
			if( items[i] != null && getCloth(items[i]) != null)
				layers[i] = getCloth(items[i]).getLayer();
		}
		
		// sort items by layer
		sort(layers, items);

		// add the items back to root in layer order
		for( int i = 0; i < 3; i ++)
			root.addChild(items[i]);

		// keep the head on top
		root.addChild(root.getChildByHashName((byte)15));
	}
	
	/**
	 * Builds a cloth object: a ClothingItem property holding the type and id, an optional hanger
	 * child, the cloth sprite child and a hidden price label. Placement and touch boxes depend on
	 * the type, 1 top, 2 bottom, 3 shoes; other types get no hanger offset and a label at the
	 * origin.
	 */
	public static GameObject createItem(Cloth clothes, boolean addHanger, UiListener pCallback)
	{
		int itemX = 0;
		int itemY = 0;

		System.out.println("create item - " + clothes.itemId);

		clothes.getHangerSprite();
		short itemSprite = clothes.getBaseSprite();
		int type = Cloth.getType(clothes.itemId);
		
		GameObject item = new GameObject((byte)12);
		item.focus(true);
		item.addProperty( new ClothingItem(type, (short)(clothes.itemId)).setListener(pCallback) );
		
		if (addHanger)
		{
			// Hanger child, object 28. onUpdate only lets a touch on it grab the item while it
			// lies inside the rail width.
			GameObject hanger = new GameObject((byte)28);
			hanger.focus(true);
			GameSprite gameSprite = clothes.addSprites(hanger, 1.0f);
			item.addChild(hanger);
			
			// Offsets that place the hanger drawing over the item; refreshRack uses the same
			// offsets for the hanger sprite.
			switch(type)
			{
			// top
			case 1:
				itemY = -64;
				itemX = -97;
				break;
			// bottom
			case 2:
				itemY = -149;
				itemX = -97;
				break;
				
			// shoes
			case 3:
				itemY = -309;
				itemX = -97;
				break;
			}
			
			hanger.setLocalXY(itemX, itemY);

			// The touch box starts below the hanger offset and is one rail slot wide. Example: a
			// bottom at y -149 gets a box from y 149, mClothingItemWidth wide and half the screen
			// high.
			gameSprite.setTouchListener(pCallback).setBBox(0, Math.abs(itemY),
					mClothingItemWidth, GameCanvas.HEIGHT / 2);
			
			System.out.println("item x" +item.getLocalX()+" y"+item.getLocalY());
		}
		
		GameObject itemSpr = new GameObject((byte)29);
		itemSpr.focus(true);
		GameSprite gameSprite = clothes.addSprites(itemSpr, 1.0f);
		gameSprite.setTouchListener(pCallback);
		int spriteWidth = GameResourceMgr.getWidth(itemSprite);
		
		// Touch box of the cloth sprite. A top is 149 high and a bottom 309 high, the hanger
		// offsets of the next type down. Shoes take the full height of sprite 12.
		switch(type)
		{
		// top
		case 1:
			gameSprite.setBBox(0,0, spriteWidth, Math.abs(-149));
			break;
		// bottom
		case 2:
			gameSprite.setBBox(0,0, spriteWidth, Math.abs(-309));
			break;
			
		// shoes
		case 3:
			gameSprite.setBBox(0,0, spriteWidth, modelHeight());
			break;
		}
			
		item.addChild(itemSpr);
		
		GameObject itemPriceLabel = new GameObject((byte)51);
		itemPriceLabel.focus(true);
		
		// Price label position per type; unknown types keep it at the origin.
		switch(type)
		{
		// top
		case 1:
			itemY = -240;
			itemX = -97;
			break;
		// bottom
		case 2:
			itemY = -325;
			itemX = -97;
			break;
			
		// shoes
		case 3:
			itemY = -485;
			itemX = -97;
			break;
			
		default:
			itemY = 0;
			itemX = 0;
			break;
		}
		
		itemPriceLabel.setLocalXY(itemX, itemY);

		clothes.addSprites(itemPriceLabel, 1.0f);
		item.addChild(itemPriceLabel);
		itemPriceLabel.visible(false);
		
		return item;
	}
	
	public static short getRandomBody()
	{
		return (short)(Tools.getRandom(0, 5) + 12);
	}
	
	public static short getRandomHair()
	{
		return (short)(Tools.getRandom(0, 60) + 650);
	}
	
	/**
	 * Maps the stage number taken from the high 16 bits of levelToLoad to a background sprite. Any
	 * value outside 0 to 6 takes the default.
	 */
	public static short getBackgroundImage( int sprite )
	{
		int BG;
		switch( sprite )
		{
			case 0:
				BG = 649;
				break;
			case 1:
				BG = 642;
				break;
			case 2:
				BG = 645;
				break;
			case 3:
				BG = 644;
				break;
			case 4:
				BG = 648;
				break;
			case 5:
				BG = 647;
				break;
			case 6:
				BG = 643;
				break;
			default:
				BG = 646;
				break;
		}
		
		return ((short)BG);
	}
	
	/**
	 * Attribute names are text entries offset by 93 from the attribute id.
	 */
	public static String getStyleAttributeName(int id)
	{
		return GameState.getText(id + 93);
	}
	
	/**
	 * Builds a bare model, then puts each cloth with a kitId other than -1 into its slot as an
	 * item without a hanger. A null array leaves the model bare. Layers are sorted once at the
	 * end.
	 */
	public static GameObject makeModelWithClothes( int[] clothes, short bodySprite, short hairSprite, UiListener callback)
	{
		GameObject	model = makeModel( bodySprite, hairSprite, callback);
		Cloth clothes2;

		if( clothes != null )
		{
	        for( int i = 0; i < clothes.length; i++ )
	        {
				clothes2 = Cloth.getClothById( clothes[i] );
				
				if( clothes2.kitId != -1 )
					exChangeItem( model, createItem( clothes2, false, callback ) );
	        }
		}
		adjustLayers( model );
        return( model );
	}
	
	/**
	 * Builds the model tree: container 11 carrying the touchable body sprite, hair holder 15 with
	 * children 16 and 17, and slots 18 top, 19 bottom and 20 shoes. The top and bottom slots carry
	 * placeholder sprites that exChangeItem, wearCloth and wearHighlightedItem hide and
	 * putClothesOnRack shows again. Body and hair ids go into the DataTable so nextModelToCheck
	 * can rebuild the look.
	 */
	public static GameObject makeModel( short bodySprite, short hairSprite, UiListener callback )
	{
		GameObject	modelContainer = new GameObject( (byte)11 );
	
	    modelContainer.addProperty( new GameSprite( bodySprite, 0, 20 ).setTouchListener( callback ) );
	    GameObject	holder = new GameObject( (byte)15 );
	    holder.addProperty( new GameSprite( hairSprite, 0, 20 ).setScale( 1.0F, 1.0F ) );
	    modelContainer.addChild( holder );
	
	    holder.addChild( new GameObject( (byte)16 ) );
	    holder.addChild( new GameObject( (byte)17 ) );
	
	    GameObject shoes = new GameObject( (byte)20 );
	    GameObject bottom = new GameObject( (byte)19 );
	    bottom.addProperty( new GameSprite( (short)721, 0, 20 ) );
	    GameObject top = new GameObject( (byte)18 );
	    top.addProperty( new GameSprite( (short)722, 0, 20 ) );

	    // Slots start in top, shoes, bottom order; adjustLayers reorders them by the layer of what
	    // they hold.
	    modelContainer.addChild( top );
	    modelContainer.addChild( shoes );
	    modelContainer.addChild( bottom );

	    DataTable.setInteger( modelContainer, "body", bodySprite );
	    DataTable.setInteger( modelContainer, "hair", hairSprite );
	    return( modelContainer );
	}
	
	static int modelHeight() {
		return GameResourceMgr.getHeight((short)12);
	}

	/**
	 * Bubble sort of layers that moves items along with them. Only a strictly greater layer swaps,
	 * so equal layers keep their order. Example: [3,1,2] becomes [1,3,2] and then [1,2,3].
	 */
	static void sort(int[] array, GameObject[] items)
	{
		boolean sorted = false;
		do
		{
			sorted = true;
			for(int i = 0; i < array.length - 1; i ++)
			{
				if (array[i] > array[i + 1])
				{
					swap(array, items, i, i + 1);
					sorted = false;
				}
			}
		}
		while(!sorted);
	}
	
	static void swap(int[] array, GameObject[] items, int i, int j)
	{
		GameObject      item = items[i];
		int   layer = array[i];

		items[i] = items[j];
		array[i] = array[j];

		items[j] = item;
		array[j] = layer;
	}
	
	/**
	 * Key path: moves a rail item into the matching slot of the chosen model and marks it as the
	 * carried item. FOCUS_SET with target -1 unfocuses every focus entry and leaves currentFocus
	 * at -1 until a reset. The hanger it came from is kept in highlightedRack for wearCloth.
	 */
	public void itemToChange(GameObject model, GameObject item, GameObject exDressingRoom)
	{
		if(model!=null)
		{
			currentFocus = focus( focusArray, FOCUS_SET, currentFocus, -1);
			ClothingItem clothing = (ClothingItem)item.getPropertyByHashType((byte)12);
			byte hashName = getHashForType(clothing.mType);
			GameObject exItem = model.getChildTreeByHashName(hashName);
			exItem.addChild(item);
	        clothing.setState(item, 3);
	        item.setLocalXY(0, 0);
	        item.removeProperty(item.getPropertyByHashType((byte)13));
			
			this.highlightedItem = item;
			if(exDressingRoom!=null)
				highlightedRack = exDressingRoom;
		}
	}

	/**
	 * Moves the cloth worn in the hanger's type slot back onto the hanger as a new hanger item,
	 * then removes it from the model. Does nothing when that slot is empty.
	 */
	public void exChangeHangerItem(GameObject model, GameObject item) {
		Hanger hanger = (Hanger)item.getPropertyByHashType((byte)10);
		byte hashName = getHashForType(hanger.mClothType);
		GameObject modelItem = model.getChildTreeByHashName(hashName);
		GameObject exItem = modelItem.getChildByHashName((byte)12);
		if(exItem !=null)
		{
			item.addChild(createItem(getCloth(modelItem),true,this));
			refreshRack(item);
			modelItem.removeChild(exItem);
		}
	}
	
	/**
	 * Detaches item from its current parent and puts it into the model slot for its type, hiding
	 * the slot's placeholder sprite. A cloth already worn there is moved to the item's old parent,
	 * or only removed when the item had none.
	 */
	public static void exChangeItem(GameObject model, GameObject item) {
		ClothingItem clothing = (ClothingItem)item.getPropertyByHashType((byte)12);
		byte hashName = getHashForType(clothing.mType);
		GameObject modelItem = model.getChildTreeByHashName(hashName);
		GameSprite sprite = (GameSprite)modelItem.getPropertyByHashType((byte)13);
		if(sprite!=null)sprite.visible(false);
		GameObject parent=item.mParent;
		if(parent!=null)parent.removeChild(item);
		GameObject exItem = modelItem.getChildByHashName((byte)12);
		if(exItem !=null)
		{
			modelItem.removeChild(exItem);
			if(parent!=null)
				parent.addChild(exItem);
			ClothingItem exClothing=(ClothingItem)exItem.getPropertyByHashType((byte)12);
			exClothing.setState(item, 1);
		}
		modelItem.addChild(item);
        clothing.setState(item, 2);
        item.setLocalXY(0, 0);
	}

	/**
	 * Null when no ClothingItem is found, as getClothingItem returns.
	 */
	public static Cloth getCloth(GameObject item)
	{
		ClothingItem clothingItem = getClothingItem(item);

		return clothingItem != null ? Cloth.getClothById(clothingItem.mClothId) : null;
	}
	
	/**
	 * Returns the first stage whose global origin box of the given size contains the point, edges
	 * included, or null.
	 */
	public GameObject getModelFromXY(int x, int y, int modelWidth, int modelHeight) {
		
		GameObject []o = mStages.getChildArray();
		System.out.println("stage length " + o.length);
		for(int i=0;i<o.length;i++)
		{
			System.out.println("x: "+x+" y:"+y+" o[i].x:"+o[i].getGlobalX()+" o[i].y:"+o[i].getGlobalY());
			if(x >= o[i].getGlobalX() && x <= o[i].getGlobalX() + modelWidth &&
					y >= o[i].getGlobalY() && y <= o[i].getGlobalY() + modelHeight )
				return o[i];
		}
		
		return null;
	}
	
	/**
	 * Looks for a child item 12 first, so both a slot or hanger and a bare item resolve to the
	 * cloth they hold. A null argument, or an object with neither child nor property, gives null.
	 */
	public static ClothingItem getClothingItem(GameObject item)
	{
		GameObject clothingItem;
		
		return item == null || (clothingItem = item.getChildByHashName((byte)12)) == null ?
				item != null ? (ClothingItem)item.getPropertyByHashType((byte)12) : null : (ClothingItem)clothingItem.getPropertyByHashType((byte)12);
	}

	// hash name of the model slot holding clothes of the given type
	public static byte getHashForType(int type)
	{
		// Any type other than 1, 2 or 3 gives -1; putClothesOnRack and addComboScores skip that by
		// testing for a positive hash.
		int hashName;
		switch( type )
		{
			case 1:
				hashName = 18;
				break;
			case 2:
				hashName = 19;
				break;
			case 3:
				hashName = 20;
				break;
			default:
				hashName = -1;
				break;
		}
		return (byte)hashName;
	}

	/**
	 * Releases the cloth, closet and color data shared through static fields; it always reports
	 * success.
	 */
	public boolean destroy()
	{
		Cloth.destroy();
		Closet.destroy();
		Color.colors = null;
		return true;
	}

	/**
	 * Allocates the bag for a type with every entry -1, so it starts empty and the first
	 * refreshBag fills it. Returns null and leaves the bag null when no rack id has that type.
	 */
	short[] createBag(int type) {
		
		int count = 0;
		for(int i=0;i<levelRackAllClothesId.length;i++)
		{
			if(Cloth.getType(levelRackAllClothesId[i])==type)
				count++;
		}
		if(count>0)
		{
			levelRackAllClothesBag[type] = new short[count];
			for(int i=0;i<levelRackAllClothesBag[type].length;i++)
				levelRackAllClothesBag[type][i] = -1;
			return levelRackAllClothesBag[type];
		}
		else
		{
			return null;
		}
	}
	
	
	/**
	 * For each distinct style on the board whose custom cloth status is 4, adds that style's
	 * custom cloths of slots 1 to 3 to the closet. The seen array is indexed by style id, so every
	 * board id must be below the number of loaded styles.
	 */
	void createClosetItems()
	{
		boolean arr[] = new boolean[stylesAttributes.length];
		
		for( int pos = 0; pos < levelStyleBoardId.length; pos++ )
		{
			if(arr[levelStyleBoardId[pos]]== false)
			{
				arr[levelStyleBoardId[pos]] = true;
				if( Closet.getCustomClothStatus(levelStyleBoardId[pos]) == 4 )
				{
					for(int slot =1;slot<4;slot++)
					{
						Cloth cloth=Closet.getCustomCloth(levelStyleBoardId[pos],slot);
						if(cloth!=null)
							addNewItem(mCloset, cloth, null);
						else
							System.out.println("no cloth: ");
					}
				}
			}
		}
	}
	
	/**
	 * Builds stage i: background 24 with a scrolling name label, a style button 69 over the top
	 * tenth of the background, a power-up slot, and a send button kept in mSendButtons. Stages 0,
	 * 1 and 2 sit at x 388, 678 and 950, y 90; other values stay at the origin. The stored "stage"
	 * index must match the stage's position, because changeStageButton uses it to index
	 * mSendButtons.
	 */
	GameObject createStage( int i  )
	{
		int typeY=0;
		int typeH=0;
		if( i == 0 )
		{
			typeY =90;
			typeH = 388;
		}
		else if( i == 1 )
		{
			typeY =90;
			typeH = 678;
		}
		else if( i == 2 )
		{
			typeY  = 90;
			typeH = 950;
		}
		GameObject stage = new GameObject( (byte)23 );
		stage.setLocalXY( typeH,typeY );
		GameObject bg = new GameObject( (byte)24 );
		bg.addProperty( new GameSprite( (short)48, 0, 20 ) );
		int bgWidth=GameResourceMgr.getWidth( (short)48 );
		int textWidth=bgWidth-(bgWidth/12);
		stage.addChild( bg );
		GameObject txt=Helper.makeLabel("lala",(byte)5,101, 22, 3,(byte)0,textWidth,-1,false);
		GameText.getGameText(txt).setScrollX(true);
		bg.addChild( txt );
		GameObject selectionBt=Helper.makeButton(null,(byte)69,0,0,null,this,20,(byte)1);
		Helper.setButtonBBox(selectionBt,0,0,GameResourceMgr.getWidth( (short)48 ),GameResourceMgr.getHeight( (short)48 )/10);
		stage.addChild( selectionBt );
		stage.addProperty( new ListenerProperty(this) );
		DataTable.setInteger( stage, "stage", i );
		// the send button of this stage
		GameObject sendButton= Helper.makeButton( null, (byte)26, typeH+284, typeY+35, new short[]{22,22,22}, this, 24,(byte)1);
		sendButton.addProperty(new BlinkOnFocus(false));
		DataTable.setInteger( sendButton, "stage", i );
		sendButton.enable( false);
		mSendButtons.addChild( sendButton );
		GameObject powerUPSlot = new GameObject((byte)30).setLocalXY(20,48);
		stage.addChild( powerUPSlot );
		changeStageButton( stage, false );
		return( stage );
	}
	
	/**
	 * Chooses the model that a key-selected item goes to. It tries the middle stage first when
	 * there are three stages, and takes the first available stage whose model lacks a cloth of the
	 * item's type. When no item type is known, it takes the first available stage. When every
	 * available stage already has that type, it retries with no item. Returns the model object or
	 * null.
	 */
	GameObject currentModel( GameObject item )
	{
		GameObject stage;
		GameObject stages[];
		GameObject child = null;
		byte type = 0;
		int i;
		int pos;
		int a[];
		
		if( item != null )
		{
			ClothingItem clothItem = (ClothingItem)item.getPropertyByHashType( (byte)12 );
			if( clothItem != null )
				type = clothItem.getType();
			Tools.println("type to find");
			Tools.println(type);
		}
		
		stages = mStages.getChildArray();
	   	// Stage search order: middle, left, right for three stages, otherwise left to right.
	   	a = ( stages.length > 2 ? new int[] {1,0,2} : new int[] {0,1} );
	   	stage = null;
	   	for( i = 0; i < stages.length; i++ )
	   	{
	   		pos = a[i];
			if( pos < stages.length && ( child = stages[pos] ) != null && child.isFlag( 4 ) )
	   		{
	   			if( type <= 0 )
	   			{
	   				stage = child;
	   				break;
	   			}
	   			if( !hasClothOfType( child, type ) )
	   			{
			   		Tools.println("found type");
			   		Tools.println(type);
	   				stage = child;
	   				break;
	   			}
	   		}
	   	}
		
		if( stage != null )
		{
			stage = stage.getChildByHashName( (byte)11 );
		}
		else if( type > 0 )
		{
			stage = currentModel( null );
		}
		
		return( stage );
	}
	
	/**
	 * Sets the stage's send button to image 21 when enabled or 22 when not. It then counts enabled
	 * buttons to enable the group and update send-all: 0 disables it, 2 or 3 enables it with a
	 * count-specific image, and exactly 1 leaves it as it was.
	 */
	void changeStageButton( GameObject stage, boolean enable )
	{
		int i;
		int count = 0;
		int slot = DataTable.getInteger( stage, "stage", -1 );
		GameObject send[] = mSendButtons.getChildArray();

		if( send[slot] != null )
		{
			i = ( enable ? 21 : 22 );
			send[slot].enable(enable);
			send[slot].visible(true);
			Helper.changeButtonImages(send[slot],
					new short[]{(short)i,(short)i,(short)i});
		}
		
		// The selector is reset before the count so it does not keep a button that may just have
		// been disabled.
		MenuSelector.getMenuSelector(mSendButtons).reset();
		
		// enable the send buttons while any of them is available
		mSendButtons.enable( false);
		for( i = 0; i < send.length; i++ )
		{
			if( send[i].isFlag( 4 ) )
			{
				mSendButtons.enable( true);
				count++;
			}
		}
		
		if( mSendAll != null )
		{
			switch(count)
			{
				case 0:
					Helper.changeButtonImages(mSendAll,
							new short[]{26,26,26});
					mSendAll.enable(false);
					break;
				case 2:
					Helper.changeButtonImages(mSendAll,
							new short[]{25,25,25});
					mSendAll.enable(true);
					break;
				case 3:
					Helper.changeButtonImages(mSendAll,
							new short[]{24,24,24});
					mSendAll.enable( true);
					break;
				default:
					break;
			}
		}
	}
	
	/**
	 * Index by identity, or -1 when absent.
	 */
	int getObjectNum(GameObject[] array, GameObject obj)
	{
		int i =0;
		for(i=0;i<array.length;i++)
		{
			if(array[i] == obj)
				return i;
		}
		return -1;
	}

	/**
	 * Moves focus and returns the new index. NEXT past the end clamps to the last index, and PREV
	 * before the start clamps to 0. When the chosen entry lacks flag 4, the call repeats with
	 * target 999, which makes further steps wrap. Example: three entries, current 0, entry 1
	 * unavailable: NEXT tries 1, then recurses and lands on 2.
	 */
	int focus( GameObject[] array, int action, int current, int target )
	{
		int next;
		
		if( action == FOCUS_NEXT )
		{
			next = current + 1;
			if( next >= array.length )
				target = ( target == 999 ? 0 : array.length - 1 );
			else
				target = next;
		}
		else if( action == FOCUS_PREV )
		{
			next = current - 1;
			if( next < 0 )
				target = ( target == 999 ? array.length - 1 : 0 );
			else
				target = next;
		}
		else if( action == FOCUS_RESET )
		{
			target = 0;
		}
		else if( action != FOCUS_SET )
		{
			return current;
		}
		
		for( int i = 0; i < array.length; i++ )
		{
			if( array[i] != null )
				array[i].focus( i == target );
		}
		
		// skip the objects that can not take the focus
		if( action != FOCUS_NEXT && action != FOCUS_PREV || array[target].isFlag( 4 ) )
			current = target;
		else
			current = focus( array, action, target, 999 );
		
		return current;
	}

	/**
	 * Marks the hanger with the item's cloth type so getFreeHanger can reuse it for the same type,
	 * appends the item, redraws the hanger and enables it again. num only counts items added
	 * during the level.
	 */
	void addItem(GameObject rack,GameObject item)
	{
		ClothingItem itemClothing = (ClothingItem)item.getPropertyByHashType((byte)12);
		byte typeFound = itemClothing.getType();
	
		((Hanger)rack.getPropertyByHashType((byte)10)).mClothType=typeFound;

		num++;
		System.out.println("num "+num);
		rack.addChild(item);
		refreshRack(rack);
		rack.enable(true);
	}
	
	/**
	 * Adds three filled rectangles: one above levelStageStartY and two from there down the screen
	 * in the same color.
	 */
	void addLevelBackground( GameObject parent )
	{
		parent.addChild( new GameObject()
				.addProperty( new GameShape( 0, 20 ).setRect( GameCanvas.WIDTH, levelStageStartY, 0, true ) ) );
		parent.addChild( new GameObject().setLocalXY( 0, levelStageStartY )
				.addProperty( new GameShape( 0, 20 ).setRect( GameCanvas.WIDTH, getRailHeight(), 9722733, true ) ) );
		parent.addChild( new GameObject().setLocalXY( 0, getRailHeight() )
				.addProperty( new GameShape( 0, 20 )
				.setRect( GameCanvas.WIDTH, GameCanvas.HEIGHT - getRailHeight(), 9722733, true ) ) );
	}
	
	/**
	 * The closet counts as current only while the rail is disabled.
	 */
	GameObject getCurrentRail()
	{
		return( mRail.isEnabled() ? mRail : mCloset );
	}
	
	/**
	 * Wraps currentStage into range and writes it back, so nextStage can step one past either end.
	 * One check each way is enough because it only moves by one.
	 */
	GameObject getCurrentStage()
	{
		GameObject array[] = mStages.getChildArray();
		
		if( currentStage >= array.length )
			currentStage = 0;
		if( currentStage < 0 )
		  currentStage = array.length - 1;
		return( array[currentStage] );
	}
	
	/**
	 * The stage must hold a model; true when that model's slot for the type holds an item.
	 */
	boolean hasClothOfType( GameObject stage, int type )
	{
		GameObject model;
		
		model = stage.getChildByHashName( (byte)11 );
		model = model.getChildTreeByHashName( getHashForType( type ) );
		
		return( model.getChildByHashName( (byte)12 ) != null );
	}
	
	/**
	 * Tries fillFreeStage three times so each empty stage gets the next board style, then stops
	 * every stage blink. It refreshes stages that have a model and hides and disables empty ones
	 * with their send buttons. Returns true when no stage holds a model, which ends the level.
	 * With onlyAvailable it also moves currentStage to the next available stage.
	 */
	boolean fillAllStages( boolean onlyAvailable )
	{
		int i;
		boolean ret_val = false;
		
		Tools.println("fillAllStages");
		
		for( i = 0; i < 3; i++ )
		{
			fillFreeStage();
		}
		
		int n2 = 0;
		GameObject stage2[] = mStages.getChildArray();
		
		for( i = 0; i < stage2.length; i++ )
		{
			if( BlinkOnFocus.getBlinkOnFocus( stage2[i].getChildByHashName( (byte)24 ) ) != null )
				BlinkOnFocus.getBlinkOnFocus( stage2[i].getChildByHashName( (byte)24 ) ).destroy();
			
			if( stage2[i].getChildByHashName( (byte)11 ) != null )
			{
				updateStage( stage2[i] );
				n2++;
			}
			else
			{
				// disable the send button
				changeStageButton( stage2[i], false );
				// Hidden after changeStageButton, which always makes the button visible.
				mSendButtons.getChildArray()[i].visible(false);
				stage2[i].enable( false);
				stage2[i].visible(false);
			}
		}

   		// Models left equals board entries not yet placed plus models on stages. Example: board of
   		// 10, currentStyle 7, two staged models: 10 + 2 - 7 = 5.
   		Helper.changeText( mModelsLeft, ""+( levelStyleBoardId.length + n2 - currentStyle ) );
   		
   		Tools.println("Models left ");
   		Tools.println(n2);
		
		if( n2 == 0 )
		{
			ret_val = true;
		}
		else if( onlyAvailable )
		{
			nextStage( true);
		}
		
		return( ret_val );
	}
	
	/**
	 * Copies every rack id of the type back into the bag in rack order. The bag length from
	 * createBag equals that count, so every entry is filled.
	 */
	void fillBag(int typeCloths)
	{
		int i,j;
		j=0;
		for( i=0;i<levelRackAllClothesId.length;i++) 
		{
			if(Cloth.getType(levelRackAllClothesId[i])==typeCloths)
			{
				levelRackAllClothesBag[typeCloths][j]=levelRackAllClothesId[i];
				j++;
			}
		}
	}
	
	/**
	 * Adds one cloth of the type the rail has fewest of.
	 */
	void addNewItem(GameObject rack)
	{
		int type=getCurrentFewestType(); 
		addNewItem( rack, type, null);
	}
	
	/**
	 * Draws a random cloth of the type from its bag, refilling the bag first when it is empty. The
	 * item goes onto the given hanger, or onto a new hanger appended to the rack.
	 */
	void addNewItem(GameObject rack, int genericType, GameObject hanger)
	{
		Tools.println("type :");
		Tools.println(genericType);
		refreshBag(genericType);
		Cloth cloth=grabFromBag(genericType);
		addItem( hanger != null ? hanger : addHanger( rack ), createItem(cloth,true,this) );
	}
	void addNewItem(GameObject rack, Cloth cloth, GameObject hanger)
	{
		addItem( hanger != null ? hanger : addHanger( rack ), createItem(cloth,true,this) );
	}
	
	/**
	 * New hanger object 10 whose Hanger property reports to this level.
	 */
	public GameObject addHanger( GameObject rack )
	{
		GameObject object = new GameObject((byte)10);
		Hanger hanger=new Hanger();
		object.addProperty( hanger);
		hanger.setListener(this);
		rack.addChild(object);
		return object;
	}
	
	GameObject getFreeHanger( GameObject rack )
	{
		return getFreeHanger( rack, -1 );
	}
	
	/**
	 * First hanger without an item. With a type, it first looks for an empty hanger last used for
	 * that type, then falls back to any empty one. Returns null when every hanger is full.
	 */
	GameObject getFreeHanger( GameObject rack, int type )
	{
		GameObject array[] = rack.getChildArray();
		if( array != null )
		{
			for( int i = 0; i < array.length; i++ )
			{
				if( array[i].getChildTreeByHashName( (byte)12 ) == null )
				{
					if( type < 0 )
						return array[i];
					if( ((Hanger)array[i].getPropertyByHashType( (byte)10 )).mClothType == type )
						return array[i];
				}
			}
		}
		// no free hanger of this type, take any free one
		return type >= 0 ? getFreeHanger( rack, -1 ) : null;
	}
	
	/**
	 * With st below zero, moves to the next pre-level style and, past the last one, leaves for the
	 * dressing room, or for help when levelToLoad is 0. Otherwise it rebuilds the screen:
	 * background, style name on top, a model in the style's sample outfit, and a box listing the
	 * style's attributes one per line.
	 */
	void nextStyleToShow(int st)
	{
		if(st<0)
		{
			currentStyleToShow++;
			if( currentStyleToShow >= levelStylesToShow.length )
		   	{
		   		setState( mGameState.levelToLoad != 0 ? STATE_DRESSING_ROOM : STATE_HELP );
		   		return;
		   	}
			st = levelStylesToShow[currentStyleToShow];
		}
		mStylesToShow.destroyAllChildrenNow();
		mStylesToShow.enableAndVisible(true);
		GameObject prop = null;
		
	   	// Text width is seven eighths of the screen; on a 1280 wide screen that is 1120, giving a
	   	// box 664 wide.
	   	int len = GameCanvas.WIDTH - GameCanvas.WIDTH / 8;
	   	StringBuffer buff;

		System.out.println("Actual width = "+GameCanvas.WIDTH);
		if(GameCanvas.WIDTH==800)
	    	prop = Helper.createSimpleImage( (short)752, -27, 0, 20, 0 ); 	
		else
	    	prop = Helper.createSimpleImage( (short)752, 0, 0, 20, 0 ); 
	    mStylesToShow.addChild( prop );
	   	int x = GameCanvas.WIDTH_2-(len>>1) + (len/10) + 20;
	   	int y = GameState.gFonts[1].getHeight() * 4 - 40;
	   	GameObject topMessage = new GameObject();
	   	topMessage.setLocalXY(GameCanvas.WIDTH_2, y/2);
		String styleNum = getStyleNameById( st );
		topMessage.addProperty( new GameText( styleNum, (byte)1, 0, 3 ) );
		mStylesToShow.addChild(topMessage);
		
	   	y = y + 20+2;
		GameObject model=makeStyleShowOutfit( st ); 
		mStylesToShow.addChild( model.setLocalXY( x +20, y ) );

		buff = new StringBuffer();
		for( int i = 0; i < stylesAttributes[st].length; i++ )
		{
			if( i != 0 )
				buff.append( "\n" );
			buff.append( LevelRunway.getStyleAttributeName( stylesAttributes[st][i] ) );
		}
		
		// The attribute box fills the space below y, keeping 128 pixels at the bottom.
		int boxHeight=GameCanvas.HEIGHT - 128 - y ;
		GameObject obj=Helper.makeMessageBox( buff.toString(), -1, -1, (byte)0, null, (byte)1, 5, len / 2 + 104, boxHeight, 0xffffff, 0, 6 );
		obj.setLocalXY(GameCanvas.WIDTH_2+208+50,(boxHeight>>1)+y-8);
		mStylesToShow.addChild( obj );
	}
	
	void goToRunway( )
	{
	}
	
	/**
	 * Shows the score of one slot, 1 top, 2 bottom, 3 shoes, in its column at x 146, 493 or 840.
	 * The text is the matched attribute names, text 31 for an empty slot, or text 32 for a
	 * cancelled or unscored cloth. Only positive scores count, and none count when a slot is
	 * empty. The points go to levelScore and the outfit total before the score label is refreshed.
	 */
	void addInfo(GameObject item, int pos)
	{
		int cLocX;
		int y = 270;
		int font = 3;
		
		mRunwayData.destroyAllChildrenNow();
				
		// The negative codes -1, -2 and -10 count as 0 points.
		int scoreItem=(lastModelScore[pos]>0)?lastModelScore[pos]:0;
		switch( pos)// 1(top), 2(bottom), 3(shoes)
		{
			case 1:
				cLocX = 146;
				break;
			case 2:
				cLocX = 493;
				break;
			case 3:
				cLocX = 840;
				break;
			default:
				cLocX = 0;
				y = 0;
				font = 0;
				break;
		}
		// make sure the label plate is loaded
		GameResourceMgr.loadImage( (short)787 );
		
		String bonusText;
		if(lastModelScore[pos]>=0)
		{
			bonusText = lastModelScoreAttributes[pos].toString();
		}
		else if( lastModelScore[pos] == -1)
		{
			bonusText = GameState.getText( 31 );
		}
		else
		{
			bonusText = GameState.getText( 32 );
		}
		if( noScores )
			scoreItem = 0;

		addBonusInfo( mRunwayData, scoreItem, null, cLocX, y, bonusText, font );
		levelScore+=scoreItem;
		lastModelScoreOverall+=scoreItem;
		Tools.println("item score");
		Tools.println(scoreItem);

		updateModelScore(item);
	}
	
	/**
	 * Resolves the cloth from a slot, hanger or item object before scoring it.
	 */
	int getItemScore( GameObject item, int styleId, StringBuffer iDescription )
	{
		Cloth cloth = getCloth( item );
		
		return( getItemScore( styleId, cloth, iDescription ) );
	}
	
	/**
	 * Returns -1 without a cloth and -2 when the cloth cancels the style. Otherwise it adds 50
	 * times the weight of each style attribute the cloth has and appends the names. Example:
	 * matching attributes of weights 2 and 1 give 150. A failure inside is only logged, and the
	 * sum reached so far is returned.
	 */
	int getItemScore( int styleId, Cloth cloth, StringBuffer iDescription )
	{
		int i;
		int itemScore = 0;
		
		if( cloth == null )
		{
			itemScore = -1;
		}
		else
		{
			try
			{
				if( cloth.hasCancels( styleId ) )
				{
					Tools.println("no matches!");
					Tools.println(styleId);
					// it has attributes cancelling this style
					itemScore = -2;
				}
				else
				{
					for( i = 0; i < stylesAttributes[styleId].length; i++ )
					{
						if( cloth.hasAttribute( stylesAttributes[styleId][i] ) )
						{
							itemScore += 50 * stylesAttributesWeight[styleId][i];
							if( iDescription != null )
							{
								if( iDescription.length() > 0 )
									iDescription.append( "\n" );
								iDescription.append( getStyleAttributeName( stylesAttributes[styleId][i] ) );
							}
							else
							{
								Tools.println("null attr");
							}
						}
					}
				}
			}
			catch( Exception e )
			{
				System.out.println( "style id= " + styleId + " max= " + stylesAttributes.length );
				
				if( cloth != null )
					System.out.println( "cloth id= " + cloth.itemId + " kitid=" + cloth.kitId );
			}
		}
		
		return( itemScore );
	}
	
	/**
	 * Scores the three slots of a queued model against its style and records the codes. It resets
	 * the outfit total, shows the style name, and enters the TOP step, which shows the top's
	 * score. The model must carry the "styleId" board index.
	 */
	void calcScore( GameObject model )
	{
		int		i;
		int		itemScore;
		int		styleId;

		for( i = 0; i < lastModelScore.length; i++ )
		{
			lastModelScore[i] = -10;
			lastModelScoreAttributes[i] = new StringBuffer();
		}
		styleId = DataTable.getInteger( model, "styleId", -1 );
		// The stored value is a board index; the board turns it into a style id.
		styleId = levelStyleBoardId[styleId];
		
		String name = getStyleNameById( styleId );

		// top
		itemScore = getItemScore( model.getChildByHashName( (byte)18 ),
				styleId, lastModelScoreAttributes[1] );
		lastModelScore[1] = itemScore;

		// bottom
		itemScore =
				getItemScore( model.getChildByHashName( (byte)19 ), styleId,
						lastModelScoreAttributes[2] );
		lastModelScore[2] = itemScore;

		// shoes
		itemScore =
				getItemScore( model.getChildByHashName( (byte)20 ), styleId,
						lastModelScoreAttributes[3] );
		lastModelScore[3] = itemScore;

		// a missing item spoils the whole outfit
		noScores = false;
		for(i=0;i<lastModelScore.length;i++)
		{
			if( lastModelScore[i] == -1 )
				noScores = true;
		}
		
		mRunwayData.destroyAllChildrenNow();
		lastModelScoreOverall=0;
		mRunwayScore.destroyAllChildrenNow();
		mRunwayScore.addChild(Helper.makeLabel(name,(byte)0,GameCanvas.WIDTH_2,184,3,(byte)1));
		mRunwayScore.addChild(Helper.createSimpleImage( (short)754, GameCanvas.WIDTH_2,88, 3, 0));
		setStyleShowState( RUNWAY_STATE_TOP);
	}
	
	/**
	 * Item under the hanger's menu cursor, or null without a menu selector.
	 */
	GameObject hangerGetHighlightedItem( GameObject hanger )
	{
		MenuSelector menuSelect=MenuSelector.getMenuSelector( hanger );
		GameObject ret_val=menuSelect!=null?menuSelect.getCurrent():null;
		return ret_val;
	}
	
	/**
	 * Input 8 closes an open power-up panel in the dressing room, otherwise pauses the game and
	 * stops. The other inputs act by state.
	 */
	void onKeyClicked(int inputId) {
		// closes the power ups or pauses the game
		if( inputId == 8 )
		{
			boolean consume = false;
			if( mState == STATE_DRESSING_ROOM && mPowerups.isFlag( 4 ) )
			{
				showPowerups( false );
				consume = true;
			}
			if( !consume )
			{
				System.out.println(" OnPause in levelrunway");
				mGameState.onPause();
				return;
			}
		}
		switch(mState)
		{
			case STATE_DRESSING_ROOM:
				// Keys act here only without a touch screen and while the dressing room is
				// available. A carried item moves to the neighbouring model, otherwise focus
				// moves.
				if(!mGameState.touchScreenOn && mDressingRoom.isFlag(4))
				{
					if( highlightedItem != null )
					{
						if( inputId == 1 )
						{
							itemToChange( currentHighlightedModel( true, highlightedItem ),
									highlightedItem, highlightedRack );
						}
						else if( inputId == 2 )
						{
							itemToChange( currentHighlightedModel( false, highlightedItem ),
									highlightedItem, highlightedRack );
						}
					}
					else if( inputId == 3 )
					{
						currentFocus = focus( focusArray, FOCUS_NEXT, currentFocus, -1);
					}
					else if( inputId == 4 )
					{
						currentFocus = focus( focusArray, FOCUS_PREV, currentFocus, -1);
					}
				}
				break;

			case STATE_RUNWAY:
				if( mRunway.isFlag(4) && inputId == 5 )
					advanceRunwayState();
				break;

			case STATE_SHOW_STYLES:
	    		if( inputId == 5 )
					nextStyleToShow( -1 );
				break;

			case STATE_HELP:
		    	if( inputId == 5 )
		    		setState( STATE_DRESSING_ROOM );
				break;

			// In the stage-picking modes, inputs 1 and 2 cycle the stages with a blink and 5 picks
			// the blinking one.
			case STATE_GET_MATCHING:
			case STATE_SWAP_STYLE:
				if( !mGameState.touchScreenOn )
				{
					if( inputId == 1 )
					{
						nextStage( false);
						stagesSetBlink( currentStage );
					}
					else if( inputId == 2 )
					{
						nextStage( true);
						stagesSetBlink( currentStage );
					}
					else if( inputId == 5 )
					{
						selectStage( currentStage );
					}
				}
				break;

			default:
				break;
	    }
	}
	
	/**
	 * Handles messages from buttons, items, menus and animations. In the swap menu only a press
	 * counts, and the sender's hash is its index in levelStyleUsedStyles. The chosen style
	 * replaces the board entry of the selected stage's model, so later scoring uses it.
	 */
	public void onMessage(GameObject sender, int message)
	{
		System.out.println("msg - " + message + " sender - " + sender.hashCode());
		if( mState == STATE_SWAP_STYLE_CHANGE )
		{
			if( message == 5 )
			{
				Tools.println("1");
				GameObject stages[] = mStages.getChildArray();
				Tools.println("2");
				GameObject model = stages[selectedStage].getChildByHashName( (byte)11 );
				Tools.println("3");
				// the menu items are named after their index in the used styles
				levelStyleBoardId[DataTable.getInteger( model, "styleId", -1 )] = levelStyleUsedStyles[sender.mHashName];
				Tools.println("4");
				Helper.changeText( stages[selectedStage].getChildByHashName( (byte)24 ).getChildByHashName( (byte)5 ),
						getShortStyleNameById( levelStyleBoardId[DataTable.getInteger( model, "styleId", -1 )] ) );
				Tools.println("5");
				GameState.getInstance().consumeKeyClicked();
				setState( STATE_DRESSING_ROOM );
			}
			return;
		}
		switch( message )
		{
			// Key mode only: a message from a carried item sends it back to its hanger and moves
			// focus to the power-up icon while that icon is available.
			case 3:
				if( !mGameState.touchScreenOn && sender.mHashName == 12 && mPowerupIcon.isFlag( 4 ) )
				{
					putClothBackOnHanger();
					currentFocus = focus( focusArray, FOCUS_SET, currentFocus, getObjectNum( focusArray, mPowerupIcon ) );
					GameState.getInstance().consumeKeyClicked();
				}
				break;

			case 5:
				if( mState == STATE_HELP )
				{
					if( sender.mHashName == 35 )
						setState( STATE_DRESSING_ROOM );
					break;
				}
				// The style button of a stage opens the single style screen for its model; the
				// full-screen button of that screen returns to the dressing room.
				if( sender.mHashName == 69 )
				{
					System.out.println("SHOW_STYLE pressed ");
					if( mState == STATE_DRESSING_ROOM )
					{
						GameObject model = sender.mParent.getChildByHashName( (byte)11 );
						if( model != null )
						{
							styleToShow = levelStyleBoardId[DataTable.getInteger( model, "styleId", -1 )];
							System.out.println("styleToShow=" + styleToShow);
							if( styleToShow >= 0 )
								setState( STATE_SHOW_STYLE );
						}
					}
					else if( mState == STATE_SHOW_STYLE )
					{
						setState( STATE_DRESSING_ROOM );
					}
				}
				else if( sender.mHashName == 1 )
				{
					Tools.println("new game");
				}
				else if( sender.mHashName == 70 )
				{
					mGameState.onPause();
				}
				else if( sender.mHashName == 10 )
				{
					// Key mode: the hanger is queued, and onUpdate moves its item to a model on
					// the next frame.
					if( !mGameState.touchScreenOn )
						changeItem = sender;
				}
				else if( sender.mHashName == 26 )
				{
					System.out.println("SEND_BUTTON");
					// The send button's stored stage index picks the stage whose model is sent.
					sendModelsRequest( mStages.getChildArray()[DataTable.getInteger( sender, "stage", -1 )], false, false );
				}
				else if( sender.mHashName == 50 )
				{
					System.out.println("SENDALL_ICON");
					sendModels( true );
				}
				else if( sender.mHashName == 31 )
				{
					showPowerups( true );
				}
				else if( sender.mHashName == 30 )
				{
					// The power-up button is destroyed before use, so the panel loses it, unless
					// the unlock flag is set.
					int type = DataTable.getInteger( sender, "type", -1 );
					if( !mGameState.CHEAT_UNLOCK_POWERUPS )
						sender.destroyNow();
					usePowerup( type );
					TouchScreen.getInstance().resetState();
				}
				else if( sender.mHashName == 35 && sender.mParent.mHashName == 48 )
				{
					showRunwayMessageBox( Helper.getMessageBox( sender ), false );
				}
				
				// Only senders 33, 34 and 67, and an item 12 in any case, reach the key
				// consumption below; every other sender has already been handled above and leaves
				// at the break.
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
					if( sender.mHashName != 12 )
						break;
					if( !mGameState.touchScreenOn )
						wearCloth( sender );
				}
				GameState.getInstance().consumeKeyClicked();
				Tools.println("sender.mHashName");
				Tools.println(sender.mHashName);
				Tools.println("stage ");
				Tools.println(23);
				break;

			// A rail or closet slide has finished. Both slide properties are destroyed so
			// switchCurrentRail, which waits for them to be gone, can start another slide. The
			// sender decides which of the two stays shown.
			case 104:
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

			// Touch and release targets are only recorded here and handled on the next onUpdate.
			case 105:
				mTouchedObject = sender;
				break;

			case 106:
				mReleasedObject = sender;
				break;

			default:
				break;
		}
	}
	
	/**
	 * Steps currentStage until getCurrentStage finds an available stage, wrapping at both ends; it
	 * needs at least one stage with flag 4.
	 */
	void nextStage( boolean up )
	{
		do
		{
			if( up )
				currentStage++;
			else
				currentStage--;
		}
		while( !getCurrentStage().isFlag( 4 ) );
	}
	
	void resetStyleChain()
	{
		styleChainNum = 0;
		styleChainId = -1;
		updateStyleChain();
	}
	
	/**
	 * Called after each runway review: a negative clock becomes 0, the model bonus is added, and
	 * the result is capped at the level maximum. Example: 5000 left, bonus 6000, maximum 72600
	 * gives 11000. During double time the clock is set to 25500 instead.
	 */
	void resetTimer()
	{
		if( levelTime < 0 )
			levelTime = 0;
		
		levelTime += levelModelTimeBonus;
		levelTime = Math.min( levelTime, levelMaxTime );
		Tools.println("levelTime= ");
		Tools.println(levelTime);
		if( doubleTime > 0 )
		{
			levelTime = 25500;
			Tools.println("doublelevelTime= ");
			Tools.println(levelTime);
		}
	}
	
	/**
	 * Clears the stage blinks. In get-matching mode it returns the model's non-custom clothes to
	 * the rail as the same cloths, dresses it with the best-scoring rail item of each type and
	 * returns to the dressing room. In swap mode it records the stage and opens the style menu.
	 */
	void selectStage( int slot )
	{
		GameObject model;
		int i;

		stagesSetBlink( -1 );
		
		if( mState == STATE_GET_MATCHING )
		{
			// dress the model with the best items of the rail
			model = mStages.getChildArray()[slot];
			model = model.getChildByHashName( (byte)11 );
			putClothesOnRack( model, true );
			
			GameObject item;
			for( i = 1; i < 4; i++)
			{
				item = getBestScoreItem(levelStyleBoardId[DataTable.getInteger( model, "styleId", -1 )], i);
				if( item != null )
				{
					// itemToChange moves the item into the slot and records its hanger, which
					// wearCloth then refills with the old cloth or destroys.
					itemToChange( model, item, item.mParent );
					wearCloth( item );
				}
			}
			
			setState( STATE_DRESSING_ROOM );
		}
		else
		{
			selectedStage = slot;
			setState( STATE_SWAP_STYLE_CHANGE );
		}
	}
	
	/**
	 * Best-scoring rail item of the type for the style; on a tie the earlier item stays. Since the
	 * start value is -9999, an item scoring -1 or -2 can still be chosen. Returns null when the
	 * rail holds no item of the type.
	 */
	GameObject getBestScoreItem( int styleId, int type )
	{
		GameObject array[] = mRail.getChildArray();
		GameObject best = null;
		GameObject item2;
		
		int i;
		int bestScore = -9999;
		int itemScore;
		
		if( array != null )
		{
			for( i = 0; i < array.length; i++ )
			{
				if( ( item2 = array[i].getChildTreeByHashName( (byte)12 ) ) != null )
				{
					ClothingItem clothingItem = ( ClothingItem)item2.getPropertyByHashType( (byte)12 );
					if( clothingItem != null )
					{
						if( clothingItem.mType == type )
						{
							itemScore = getItemScore( item2, styleId, null );
							Tools.println("style=");
							Tools.println(styleId);
							Tools.println(" score = ");
							Tools.println(itemScore);
							Tools.println(" max=");
							Tools.println(bestScore);
							if( itemScore > bestScore )
							{
								bestScore = itemScore;
								best = item2;
							}
						}
					}
				}
			}
		}
		
		return( best );
	}
	
	/**
	 * Puts the first queued model on the runway, builds two more models in the same clothes and
	 * look beside it, and starts its scoring; returns false. When the queue is empty, it refreshes
	 * the send slots and the clock, then goes to the model-chain step or back to the dressing
	 * room, and returns true.
	 */
	boolean nextModelToCheck()
	{
		GameObject model;
		GameObject item1,item2,item3;
		int[] clothesToChange=new int[3];
		int qty=0;
		if( mRunwayModel != null ) mRunwayModel.destroyAllChildrenNow();
		if( mRunwayData != null ) mRunwayData.destroyAllChildrenNow();
		for( int i = 0; i < modelsToGo.length; i++ )
		{
			if(modelsToGo[i]==null)
				continue;
			
			mRunwayModel.destroyAllChildrenNow();
			Tools.println("modelsToGo= ");
			Tools.println(i);
			mRunwayModel.addChild(modelsToGo[i]);
			modelsToGo[i].setLocalXY(187,270);
			// Cloth ids are gathered bottom, top, shoes; empty slots are skipped and qty counts
			// the filled ones.
			item1=modelsToGo[i].getChildByHashName((byte)19).mChild;
			item2=modelsToGo[i].getChildByHashName((byte)18).mChild;
			item3=modelsToGo[i].getChildByHashName((byte)20).mChild;
			ClothingItem clothing;
			if(item1!=null && (clothing=(ClothingItem)item1.getPropertyByHashType((byte)12))!=null )
				clothesToChange[qty++]=clothing.mClothId;
			if(item2!=null && (clothing=(ClothingItem)item2.getPropertyByHashType((byte)12))!=null )
				clothesToChange[qty++]=clothing.mClothId;
			if(item3!=null && (clothing=(ClothingItem)item3.getPropertyByHashType((byte)12))!=null )
				clothesToChange[qty++]=clothing.mClothId;
			int[] s=null;
			if(qty>0)
			{
				s=new int[qty];
				for(int j=0;j<qty;j++)
					s[j]=clothesToChange[j];
			}
			
			short hair, body;
								
			body = (short)DataTable.getInteger( modelsToGo[i], "body", 0 );
			hair = (short)DataTable.getInteger( modelsToGo[i], "hair", 0 );

			model = makeModelWithClothes(s, body, hair,this );
			GameObject model2 = makeModelWithClothes(s, body, hair,this );
			
			mRunwayModel.addChild(model);
			mRunwayModel.addChild(model2);
			model.setLocalXY(567,77);
			model2.setLocalXY(906,-43);
			
			mRunwayCurrentModel = i;
			calcScore( modelsToGo[i] );
			return false;
		}
		
		updateSendButton();
		resetTimer();
		if( mModelChainBonus > 0 )
			setStyleShowState(RUNWAY_STATE_MODEL_CHAIN);
		else
			setState( STATE_DRESSING_ROOM);
		return true;
	}
	
	/**
	 * Moves the review one step for each call. From STYLE_CHAIN it goes to END, which finishes the
	 * model; after the model-chain step it returns to the dressing room. START and END ignore the
	 * call.
	 */
	void advanceRunwayState()
	{
		switch(mRunwayState)
		{
		case RUNWAY_STATE_TOP: 
			setStyleShowState(RUNWAY_STATE_BOTTOM);
			break;
		case RUNWAY_STATE_BOTTOM:
			setStyleShowState(RUNWAY_STATE_SHOES);
			break;
		case RUNWAY_STATE_SHOES:
			setStyleShowState(RUNWAY_STATE_BONUS);
			break;
		case RUNWAY_STATE_BONUS:
			setStyleShowState(RUNWAY_STATE_STYLE_CHAIN);
			break;
		case RUNWAY_STATE_STYLE_CHAIN:
			setStyleShowState(RUNWAY_STATE_END);
			break;
		case RUNWAY_STATE_MODEL_CHAIN:
			mRunwayState = RUNWAY_STATE_START; 
			setState(STATE_DRESSING_ROOM);
			break;
		}
	}
	
	/**
	 * Enters a review step and shows its panel; a step with nothing to show moves straight on to
	 * the next.
	 */
	void setStyleShowState(int runwayState)
	{
		mRunwayState = runwayState; 
		switch(mRunwayState)
		{
		case RUNWAY_STATE_TOP: {
			System.out.println("RUNWAY_STATE_TOP");
			addInfo(modelsToGo[mRunwayCurrentModel],1);
			return ;
		}
		case RUNWAY_STATE_BOTTOM: {
			System.out.println("RUNWAY_STATE_BOTTOM");
			addInfo(modelsToGo[mRunwayCurrentModel],2);
			return ;
		}
		case RUNWAY_STATE_SHOES: {
			System.out.println("RUNWAY_STATE_SHOES");
			addInfo(modelsToGo[mRunwayCurrentModel],3);
			return ;
		}
		case RUNWAY_STATE_BONUS: {
			System.out.println("RUNWAY_STATE_BONUS");
			// A model with an empty slot breaks the style chain and skips the combo, climax and
			// chain bonuses.
			if( noScores)
			{
				resetStyleChain();
				setStyleShowState(RUNWAY_STATE_END);
				return ;
			}
			
			StringBuffer iDescription = new StringBuffer();
			int comboBonus = addComboScore(modelsToGo[mRunwayCurrentModel],iDescription);
			if( comboBonus != 0 )
			{
				mRunwayData.destroyAllChildrenNow();
				addBonusInfo(mRunwayData,comboBonus,GameState.getText(25),
						493,270,iDescription.toString(),3);
			}
			else
			{
				setStyleShowState(RUNWAY_STATE_STYLE_CHAIN);
			}
			return ;
	   }
       case RUNWAY_STATE_STYLE_CHAIN : {
			System.out.println("RUNWAY_STATE_STYLE_CHAIN");
			Tools.println("modelsToGo[ mRunwayCurrentModel ]");
			Tools.println(" num: ");
			Tools.println(mRunwayCurrentModel);
			// Both bonuses are computed and added to levelScore inside their methods before
			// deciding whether a panel is shown.
			int climaxScore = addClimaxScore(modelsToGo[mRunwayCurrentModel]);
			int styleChainScore = addStyleChainScore(modelsToGo[mRunwayCurrentModel]);
			if( styleChainScore > 0 || climaxScore > 0 )
			{
				mRunwayData.destroyAllChildrenNow();
				String attributes = null;
				if( styleChainScore > 0 )
					attributes = GameState.getText(53);
				if( climaxScore > 0 )
				{
					if(attributes == null)
						attributes="";
					else
						attributes += "\n";
					attributes += GameState.getText(33);
				}
				addBonusInfo(mRunwayData,climaxScore + styleChainScore,GameState.getText(25),
						493,270,attributes,3);
			}
			else
			{
				setStyleShowState(RUNWAY_STATE_END);
			}
			return ;
       }
		case RUNWAY_STATE_MODEL_CHAIN: {
			System.out.println("RUNWAY_STATE_MODEL_CHAIN");
			// The bonus is paid once and cleared, so entering this step again only resets the
			// review.
			if(mModelChainBonus > 0 )
			{
				levelScore += mModelChainBonus;
				updateLevelScore();
				mRunwayData.destroyAllChildrenNow();
				addBonusInfo(mRunwayData,mModelChainBonus,GameState.getText(25) ,
						493,270,GameState.getText(52),3);
				mModelChainBonus=0;	
			}
			else
				mRunwayState = RUNWAY_STATE_START;
			return ;
		}
		case RUNWAY_STATE_END: {
			System.out.println("RUNWAY_STATE_END");
			// Non-custom clothes are replaced on the rail by fresh draws of the same type, the
			// model's slots are emptied and dropped from the queue, and the next model starts.
			putClothesOnRack( modelsToGo[mRunwayCurrentModel], false );
			modelsToGo[mRunwayCurrentModel] = null;
			nextModelToCheck();
			return ;
		}
		}
	}
	
	/**
	 * Starts from a random type and keeps any type with strictly fewer rail items. Example: types
	 * 1, 2, 3 with 2, 1, 1 items and a random start at 3 keeps 3; a start at 1 ends at 2.
	 */
	int getCurrentFewestType()
	{
		int rand=Tools.getRandom( 0, levelRackAllClothesBagTypes.length );
		Tools.println("rand ");
		Tools.println(rand);
		int type=levelRackAllClothesBagTypes[rand];
		int score=getRackItemsAction(mRail, 1, type);
		for(int i=0;i<levelRackAllClothesBagTypes.length;i++)
		{
			int j=levelRackAllClothesBagTypes[i];
			int k=getRackItemsAction(mRail, 1, j);
			if(k<score)
			{
				score=k;
				type=j;
			}
		}
		return type;
	}
	
	/**
	 * Action 0 counts hangers holding an item; action 1 counts those whose item has the type, or
	 * any type when type is -1. Other actions count nothing.
	 */
	int getRackItemsAction(GameObject rail, int action, int type) {
		int cnt = 0;
		GameObject child;
		GameObject array[] = rail.getChildArray();
		if(array!=null)
		{
			for(int j = 0; j < array.length; j++)
			{
				child = array[j].getChildTreeByHashName((byte)12);
				switch( action )
				{
					case 0:
						if( child != null )
							cnt++;
						break;

					case 1:
						if( child != null )
						{
							ClothingItem clothingItem = (ClothingItem)child.getPropertyByHashType((byte)12);
							if(clothingItem!=null)
								if( clothingItem.mType == type || type == -1)
									cnt++;
						}
						break;
				}
			}
		}
		return cnt;
	}
	
	/**
	 * The bag for the type must already exist.
	 */
	void refreshBag(int type)
	{
		if(getBagNum(type)<=0)
		{
			fillBag(type);
		}
	}
	
	/**
	 * First stage without a model, or null.
	 */
	GameObject getFreeStage()
	{
		GameObject	stages[] = mStages.getChildArray();
		int i;
		
		for( i = 0; i < stages.length; i++ )
		{
			if( stages[i].getChildByHashName( (byte)11 ) == null )
			{
				return( stages[i] );
			}
		}
		return( null );
	}
	
	/**
	 * Puts a model with a random look and the next style of the style board
	 * on a free stage
	 */
	boolean fillFreeStage( )
	{
		GameObject stage;
		GameObject model;
		boolean ret_val=true;
		short body;
		short hair;

		Tools.println("fillFreeStage");

		if( ( stage = getFreeStage() ) != null )
		{
			String styleName;
			short stageNum;

			// Returns false only when the board has no entries left; a missing free stage still
			// returns true.
			int nextStyle = advanceStyleBoard();
			if(nextStyle<0)ret_val=false;
			else
			{
				styleName = getShortStyleNameById(levelStyleBoardId[nextStyle]);
				stageNum = (short)DataTable.getInteger( stage, "stage", -1 );
				
				// create a new model on this stage
				body = getRandomBody();
				hair = getRandomHair();
		
				model = makeModel( body, hair, this );
				// The model keeps the board index, not the style id, so a swap-style change of
				// that entry also changes how this model is scored.
				DataTable.setInteger( model, "styleId", nextStyle );
				DataTable.setInteger( model, "stage", stageNum );
		
				model.setLocalXY( 0, 32 );
		
				stage.addChild( model );
		
				Helper.changeText( stage.getChildByHashName( (byte)24 ).getChildByHashName((byte)5), styleName );
				
				changeStageButton( stage, false );
				GameObject powerUPSlot = stage.getChildByHashName((byte)30);
				if( powerUPSlot != null )
				{
					powerUPSlot.destroyAllChildrenNow();
					Tools.println("levelStyleBoardPowerUp= ");
					Tools.println(levelStyleBoardPowerUp[nextStyle]);
					// The stage shows the icon of the power-up this board entry can award.
					if( levelStyleBoardPowerUp[nextStyle] >= 0 )
						powerUPSlot.addChild( Helper.createSimpleImage( (short)(levelStyleBoardPowerUp[nextStyle] + 740), 0,0, 20, 0 ) );
				}
				if( levelStyleBoardClimax[nextStyle] > 0 )
				{
					// A new entry's climax or double time replaces any time still running instead
					// of adding to it.
					climaxTime = levelStyleBoardClimax[nextStyle] * 1000;
				}
				if( levelStyleBoardDoubleTime[nextStyle] > 0 )
				{
					doubleTime = levelStyleBoardDoubleTime[nextStyle] * 1000;
				}
			}
		}
		
		return( ret_val );
	}
	
	/**
	 * Hands out board indexes in order, then -1 once all are used.
	 */
	int advanceStyleBoard()
	{
		int ret_val;
		if(currentStyle>=levelStyleBoardId.length)
		{
			ret_val = -1;
		}
		else
		{
			ret_val = currentStyle;
			currentStyle++;
		}
		return ret_val;
	}
	
	/**
	 * Distinct board style ids in first-seen order, compacted; null for an empty board.
	 */
	short[] getUsedStyles()
	{
		int		i;
		short[] styles=new short[levelStyleBoardId.length];
		int		pos;
		for(i=0;i<styles.length;i++)
		{
			styles[i]=-1;
		}
		pos = 0;
		for( i = 0; i < styles.length; i++ )
		{
			// style not listed yet
			if( !isHere(styles, levelStyleBoardId[i]) )
			{
				styles[pos] = levelStyleBoardId[i];
				pos++;
			}
		}
		short[] array=null;
		if(pos>0)
		{
			array = new short[pos];
			for(i=0;i<pos;i++)
				array[i] = styles[i];
		}
	
		return( array );
	}
	
	boolean isHere(short[] styles, short style )
	{
		int i;
		boolean found = false;
		
		for( i = 0; i < styles.length; i++ )
		{
			if( styles[i] == style )
			{
				found = true;
				break;
			}
		}
		
		return( found );
	}
	
	/**
	 * Replaces the hanger's sprite with one for the type of its first item, at the same offsets
	 * createItem uses for hangers. An empty hanger keeps its current sprite.
	 */
	public void refreshRack( GameObject rack )
	{
		if( rack != null )
		{
			GameObject item = rack.mChild;
			GameSprite sprite;
			
			if( item != null )
			{
				sprite = GameSprite.getSprite( rack );
				if( sprite != null )
					rack.removeProperty( sprite );
				// use type of item to decide which type of hanger should be added
				ClothingItem clothingItem = (ClothingItem)item.getPropertyByHashType( (byte)12 );
				rack.visible(true);
				
				switch( getHashForType( clothingItem.mType ) )
				{
					// top
					case 18:
						rack.addProperty( new GameSprite( (short)45, 0, 20, -97, -64 ) );
						break;
						
					// bottom
					case 19:
						rack.addProperty( new GameSprite( (short)46, 0, 20, -97, -149 ) );
						break;
						
					// shoes
					case 20:
						rack.addProperty( new GameSprite( (short)762, 0, 20, -97, -309 ) );
						break;
						
					default:
						break;
				}
			}
		}
	}
	
	/**
	 * Key path after itemToChange: the item already sits in the slot under the model. When the
	 * slot's item found is not this one, the slot held an earlier cloth, which is recreated on the
	 * hanger the new item came from. Otherwise that hanger is destroyed and the rail and closet
	 * relayout. highlightedRack must be set.
	 */
	public void wearCloth(GameObject item)
	{
		System.out.println("wear cloth");
		mGameState.playSfx( 6 );

		GameObject model;
		ClothingItem clothing;
		GameObject itemSprite;
		GameObject item2;

		model = item.mParent.mParent;
		clothing = (ClothingItem)item.getPropertyByHashType( (byte)12 );

		itemSprite = model.getChildTreeByHashName(getHashForType(clothing.mType));
		GameSprite sprite = (GameSprite)itemSprite.getPropertyByHashType( (byte)13 );
		if( sprite!= null) sprite.visible(false);
		item2=itemSprite.getChildByHashName( (byte)12 ) ;
		if( item2 != item )
		{
			// put the item worn until now back on the rack
			GameObject object = createItem( getCloth( itemSprite ), true,this );
			highlightedRack.addChild( object );
			highlightedRack.enable(true);
			refreshRack(highlightedRack);
			itemSprite.removeChild( item2 );
		}
		else
		{
			highlightedRack.destroyNow();
			mRail.onUpdate( mGameState );
			mCloset.onUpdate( mGameState );
		}

		clothing.setState( item, 2 );
		
		currentFocus = focus( focusArray, FOCUS_RESET, currentFocus, -1);
		updateStage( model.mParent );

		highlightedItem = null;
		highlightedRack = null;
		adjustLayers( model );
	}
	
	/**
	 * Touch path: puts the carried item on the model. From a hanger, a worn cloth of the same
	 * kind, custom or not, goes onto that hanger. A worn cloth of the other kind goes to its own
	 * rail, the closet for custom ones, while the hanger is destroyed. Taken from another model,
	 * the worn cloth is swapped onto that model.
	 */
	void wearHighlightedItem( GameObject model, GameObject item )
	{
		mGameState.playSfx( 6 );
		ClothingItem clothing = (ClothingItem)item.getPropertyByHashType( (byte)12 );
		GameObject itemSprite = model.getChildTreeByHashName( getHashForType( clothing.mType ) );
		GameSprite sprite = (GameSprite)itemSprite.getPropertyByHashType( (byte)13 );
		if( sprite != null ) sprite.visible( false );
		GameObject worn = itemSprite.getChildByHashName( (byte)12 );
		if( highlightedRack != null )
		{
			if( worn != null )
			{
				Cloth cloth = getCloth( itemSprite );
				Cloth newCloth = Cloth.getClothById( clothing.mClothId );
				if( cloth.isCustom() && newCloth.isCustom() || !cloth.isCustom() && !newCloth.isCustom() )
				{
					// both from the same rail: swap them
					GameObject object = createItem( cloth, true, this );
					highlightedRack.addChild( object );
					highlightedRack.enable( true );
					refreshRack( highlightedRack );
				}
				else
				{
					highlightedRack.destroyNow();
					if( cloth.isCustom() )
						addNewItem( mCloset, cloth, null );
					else
						addNewItem( mRail, cloth, null );
					mRail.onUpdate( mGameState );
					mCloset.onUpdate( mGameState );
					MenuSelector selector = MenuSelector.getMenuSelector( mCloset );
					if( selector != null )
					{
						selector.reset();
						selector.sortItems( mCloset );
					}
				}
				itemSprite.removeChild( worn );
			}
			else
			{
				highlightedRack.destroyNow();
				mRail.onUpdate( mGameState );
				mCloset.onUpdate( mGameState );
				MenuSelector selector = MenuSelector.getMenuSelector( mCloset );
				if( selector != null )
				{
					selector.reset();
					selector.sortItems( mCloset );
				}
			}
		}
		else if( highlightedItemHolder != null && worn != null )
		{
			// the item comes from another model: give it the worn one
			itemSprite.removeChild( worn );
			GameObject holder = highlightedItemHolder;
			highlightedItemHolder = null;
			// The holder is cleared before the recursive call, so the worn cloth is placed on the
			// other model without a second swap.
			wearHighlightedItem( holder.mParent, worn );
		}
		item.setLocalXY( 0, 0 );
		itemSprite.addChild( item );
		clothing.setState( item, 2 );
		currentFocus = focus( focusArray, FOCUS_RESET, currentFocus, -1 );
		updateStage( model.mParent );
		highlightedItem = null;
		highlightedRack = null;
		highlightedItemHolder = null;
		adjustLayers( model );
	}
	
	/**
	 * State 3 marks the item as carried. It starts off screen until onUpdate moves it to the
	 * pointer, and lives under the dressing room while carried.
	 */
	void grabItem( GameObject item )
	{
		((ClothingItem)item.getPropertyByHashType( (byte)12 )).setState( item, 3 );
		item.setLocalXY( -10000, -10000 );
		highlightedItem = item;
		mDressingRoom.addChild( highlightedItem );
	}
	
	void grabItemFromModel( GameObject item )
	{
		// The slot it leaves shows its placeholder sprite again, and its stage's send button is
		// rechecked.
		highlightedItemHolder = item.mParent;
		highlightedRack = null;
		grabItem( item );
		if( highlightedItemHolder != null )
		{
			GameSprite sprite = (GameSprite)highlightedItemHolder.getPropertyByHashType( (byte)13 );
			if( sprite != null )
				sprite.visible( true );
			updateStage( highlightedItemHolder.mParent.mParent );
		}
	}
	
	/**
	 * The emptied hanger is disabled until the item comes back or wearing refills or destroys it.
	 */
	void grabItemFromRail( GameObject item, GameObject rack )
	{
		grabItem( item );
		highlightedItemHolder = null;
		if( rack != null )
		{
			highlightedRack = rack;
			highlightedRack.enable( false );
		}
	}
	
	/**
	 * Runs each frame: handles pointer press, drag and release, moves the carried item with the
	 * pointer, acts on the recorded touch and release targets, clamps the rail, runs the clock,
	 * and applies a key-queued hanger.
	 */
	public void onUpdate() 
	{
		if( displayLevelScore < levelScore )
			displayLevelScore = levelScore;
		
		GameObject currentRail = getCurrentRail();
		
		// touch begins
		if( TouchScreen._pointer_state == 1 )
		{
			iPointerOrigX = TouchScreen._pointer_x;
			iLastX = iPointerOrigX;
			iPointerOrigY = TouchScreen._pointer_y;

			int selectionWidth;
			int selectionHeight;

			if( mPowerups.isEnabled() )
			{
				// The panel is centred, so the hit box runs from its position to its mirror about
				// WIDTH_2 and HEIGHT_2; a press outside closes it.
				selectionWidth = GameCanvas.WIDTH_2 - mPowerups.getLocalX();
				selectionHeight = GameCanvas.HEIGHT_2 - mPowerups.getLocalY();

				// a touch outside of the power ups panel closes it
				if (((iPointerOrigX <= mPowerups.getLocalX())
						|| iPointerOrigX >= 2 * selectionWidth + mPowerups.getLocalX()
						|| iPointerOrigY <= mPowerups.getLocalY()
						|| iPointerOrigY >= 2 * selectionHeight + mPowerups.getLocalY())) {
					showPowerups(false);
				}
			}
		}
		// touch dragging
		else if( TouchScreen._pointer_state == 3 )
		{
			// Dragging below the rail height scrolls the current rail by the pointer's horizontal
			// move since the last frame.
			if(TouchScreen._pointer_y > getRailHeight())
			{
				currentRail.setLocalX( currentRail.getLocalX() + (TouchScreen._pointer_x - iLastX) );
			}
			iLastX = TouchScreen._pointer_x;
		}
		// touch ends
		else if( TouchScreen._pointer_state == 2 )
		{
			if( lastGameSprite != null )
			{
				lastGameSprite.bDrawExtraOnPointer = false;
			}
		}
		
		if( highlightedItem != null )
			highlightedItem.setLocalXY( TouchScreen._pointer_x, TouchScreen._pointer_y );

		// A carried item with no target and the pointer up waits out mReleaseClothCounter. Set to
		// 1 on grab, the first such frame drops it to 0 and the second returns the item.
		if( highlightedItem != null 
			&& mTouchedObject == null
			&& mReleasedObject == null
			&& TouchScreen.mouseDown == false
			)
		{
			if( mReleaseClothCounter-- <= 0 )
				putClothBackOnHanger();
		}

		if( mTouchedObject != null )
		{
			if( mState == STATE_DRESSING_ROOM )
			{
				if( mTouchedObject.mHashName == 28 )
				{
					// A hanger only grabs while both its position and the pointer are inside the
					// visible rail width, so items scrolled under the clip cannot be picked.
					if( mTouchedObject.getGlobalX() < mRailWidth )
						if( TouchScreen._pointer_x < mRailWidth )
						{
							if( highlightedItem != null )
								putClothBackOnHanger();
							System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
							grabItemFromRail( mTouchedObject.mParent, mTouchedObject.mParent.mParent );
							mReleaseClothCounter = 1;
						}
				}
				else if( mTouchedObject.mHashName == 29 )
				{
					if( highlightedItem != null )
						putClothBackOnHanger();
					System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
					grabItemFromModel( mTouchedObject.mParent );
					mReleaseClothCounter = 1;
				}
			}
			mTouchedObject = null;
		}

		if( mReleasedObject != null )
		{
			if( mState == STATE_DRESSING_ROOM )
			{
				if( highlightedItem != null)
				{
					// Dropping on a model body uses the model's stored stage index to find its
					// stage; when the current rail is then empty, the view switches to the other
					// rail.
					if(mReleasedObject.mHashName==11)
					{
						System.out.println("if( mTouchedObject.mHashName == (Hash.MODEL) )");
						wearHighlightedItem( mStages.getChildArray()[ DataTable.getInteger(mReleasedObject, "stage", -1)].getChildByHashName((byte)11), highlightedItem );
						
						GameObject rail = getCurrentRail();
						if(rail.getChildNum()<=0)
							this.switchCurrentRail();
						
						rail.onUpdate(mGameState);
					}
					else if(mReleasedObject.mHashName==29)
					{
						wearHighlightedItem( mReleasedObject.mParent.mParent.mParent, highlightedItem );
						GameObject rail = getCurrentRail();
						if(rail.getChildNum()<=0)
							this.switchCurrentRail();
						
						rail.onUpdate(mGameState);
					}
					else
					{
						putClothBackOnHanger();
					}
				}
			}
			else if( mState == STATE_GET_MATCHING
					|| mState == STATE_SWAP_STYLE)
			{
				if(mReleasedObject.mHashName==11)
				{
					System.out.println("STATE_GET_MATCHING or STATE_SWAP_STYLE");
					selectStage( DataTable.getInteger(mReleasedObject, "stage", -1) );
				}
				else if(mReleasedObject.mHashName==29)
				{
					System.out.println("STATE_GET_MATCHING or STATE_SWAP_STYLE");
					selectStage( DataTable.getInteger(mReleasedObject.mParent.mParent.mParent, "stage", -1) );
				}
			}
			mReleasedObject = null;
		}

		// keep the rail inside its limits
		int currentPos = currentRail.getLocalX();
		int b = currentRail.getChildNum() * mClothingItemWidth;
		int rightLimit = mClothingItemWidth / 2;
		
		if( currentRail == mCloset )
		{
			rightLimit = Math.max( rightLimit, mRailWidth - b );
		}

		if( currentPos > rightLimit )
		{
			currentRail.setLocalX( rightLimit );
			currentPos = rightLimit;
		}

		if( currentPos < -( b - mRailWidth ) )
		{
			currentRail.setLocalX( -( b - mRailWidth ) );
		}
		switch(mState)
		{
			case STATE_DRESSING_ROOM:
			{
					// The clocks only run while the dressing room is available, so open panels and
					// message boxes pause them.
					if(mDressingRoom.isFlag( 4 ))
					{
						int old = levelTime;
						levelTime -= mGameState.mFrameTime;
						climaxTime -= mGameState.mFrameTime;
						doubleTime -= mGameState.mFrameTime;
						if( climaxTime <= 0 )
						{
							if( BlinkOnFocus.getBlinkOnFocus( mClimaxLabel ) != null )
								BlinkOnFocus.getBlinkOnFocus( mClimaxLabel ).destroy();
							climaxTime = 0;
							mClimaxLabel.visible(false);
						}	
						else
						{
							mClimaxLabel.visible(true);
							if( BlinkOnFocus.getBlinkOnFocus( mClimaxLabel ) == null )
								mClimaxLabel.addProperty( new BlinkOnFocus( true ) );
						}
						if( doubleTime <= 0 )
						{
							if( BlinkOnFocus.getBlinkOnFocus( mDoubleTimeLabel ) != null )
								BlinkOnFocus.getBlinkOnFocus( mDoubleTimeLabel ).destroy();
							doubleTime = 0;
							mDoubleTimeLabel.visible(false);
						}
						else if( doubleTime <= 10000 )
						{
							mDoubleTimeLabel.visible(true);
							if( BlinkOnFocus.getBlinkOnFocus( mDoubleTimeLabel ) == null )
								mDoubleTimeLabel.addProperty( new BlinkOnFocus( true ) );
						}
						else
							mDoubleTimeLabel.visible(true);
						// From 15 seconds down the current stage blinks; at 0 its model is sent
						// even when incomplete.
						if(  levelTime <= 15000 )
						{
							onTimeUp( true );
						}
						if( levelTime <= 0 )
						{
							levelTime = 0;
							onTimeUp( false );
						}
						// The label only changes when the whole second changes.
						if( levelTime/1000 != old/1000 )
							Helper.changeText( mTimerLabel, ""+levelTime/1000 );
					}
				}
				break;

			case STATE_RUNWAY:
				{
					if( mGameState.mParticles != null )
						mGameState.mParticles.destroyAllChildrenNow();
					
					// give the player time to see the score
					try
					{
						// Each runway frame waits 1.5 seconds and advances one step, so the review
						// plays without input.
						Thread.sleep( 1500 );
					}
					catch( Exception e )
					{
						System.out.println( e.toString() );
					}
					advanceRunwayState();
				}
				break;
		}

	    if( changeItem != null )
	    {
	    	GameObject object=changeItem.getChildByHashName((byte)12);
	    	if(object!=null)
	    	{
	    		itemToChange(currentModel(object),object,changeItem);
	    	}
	    	changeItem=null;
	    }
	}
	
	/**
	 * Finds the stage holding the item, then walks to the previous sibling when right is true, or
	 * the next one otherwise, until an available stage is found. It does not wrap and returns null
	 * past the end; otherwise it returns that stage's model.
	 */
	GameObject currentHighlightedModel( boolean right, GameObject item )
	{
		GameObject stage;

		// find the stage holding the item
		stage = mStages.mChild;
		while( !item.isOnParentsTree(stage) ) stage = stage.mNext;
		
		while( true )
		{
			if( right )
				stage = mStages.getPrevChild(stage);
			else
		   		stage = stage.mNext;

		   	if( stage == null || stage.isFlag( 4 ) )
		   		break;
		}
		
		if( stage != null )
		{
			stage = stage.getChildByHashName( (byte)11 );
		}
		
		return( stage );
	}
	
	/**
	 * Imminent: makes the current stage's background blink once. Otherwise it force-sends the
	 * current stage's model.
	 */
	void onTimeUp( boolean imminent )
	{
		if( getCurrentStage() != null )
		{
			if(imminent)
			{
				if( BlinkOnFocus.getBlinkOnFocus( getCurrentStage().getChildByHashName( (byte)24 ) ) == null )
					getCurrentStage().getChildByHashName( (byte)24 ).addProperty(new BlinkOnFocus( true ) );
			}
			else
			{
				sendModelsRequest( getCurrentStage(), true, false );
			}
		}
	}
	
	void onBegin()
	{
		if( levelStylesToShow != null )
			setState( STATE_SHOW_STYLES );
	}
	
	/**
	 * Super model, dazzle, highlight and rack scroll are refused here, so loadLevel stores -1 for
	 * them.
	 */
	boolean validatePowerup( byte type )
	{
		return(type == kPowerUp_ShuffleTops
				|| type == kPowerUp_ShuffleBottoms
				|| type == kPowerUp_ShuffleShoes
				|| type == kPowerUp_ShuffleAll
				|| type == kPowerUp_GetMatching
				|| type == kPowerUp_SwapStyle
		);
	}
	
	/**
	 * During a climax the outfit total is added again, so the label shows it doubled. Example: an
	 * outfit of 300 shows 600 and adds 300 more to levelScore.
	 */
	int addClimaxScore( GameObject item )
	{
		int score=0;
		if( climaxTime > 0 )
		{
			Tools.println("add climax:");
			score+=this.lastModelScoreOverall;
		}
		// the climax doubles the outfit score
		Helper.changeText( mRunwayScore.getChildByHashName( (byte)5 ), "" + ( climaxTime > 0 ? 2 : 1 ) * lastModelScoreOverall );
		levelScore += score;
		updateLevelScore();
		return( score );
	}
	
	/**
	 * The chain grows while consecutive models share a style and restarts at 0 on a new style; an
	 * empty slot resets it. The bonus indexes the table by chain length and caps at 750. Example:
	 * the third model in a row of one style has styleChainNum 2 and earns 100.
	 */
	int addStyleChainScore( GameObject item )
	{
		int scoreComboBonus = 0;
		int styleIndex;
		int inc;
		int[] bonusScores = new int[] { 0, 0, 100, 250, 500, 750 };
		int styleId;
		
		styleIndex = DataTable.getInteger( item, "styleId", -1 );
		
		if(noScores)
		{
			resetStyleChain();
		}
		else
		{
			styleId = levelStyleBoardId[styleIndex];
			if( styleId == styleChainId)
			{
				styleChainNum++;	
			}
			else
			{
				styleChainNum = 0;
				styleChainId = styleId;
			}
		}
		if(styleChainNum<bonusScores.length)
		{
			inc=bonusScores[styleChainNum];
			scoreComboBonus += inc;
			System.out.println(" style chain bonus score ");
			System.out.println(bonusScores[styleChainNum]);
		}
		else
		{
			inc=bonusScores[bonusScores.length-1];
			scoreComboBonus += inc;
			System.out.println(" style chain bonus score ");
			System.out.println(bonusScores[bonusScores.length-1]);
		}
		levelScore+=inc;
		
		System.out.println("overall score ");
		System.out.println(scoreComboBonus);
		System.out.println("level score ");
		System.out.println(levelScore);
		updateStyleChain();
		updateLevelScore();
		
		return( scoreComboBonus );
	}
	
	/**
	 * Adds the first matching combo's bonus to the outfit total and levelScore, lists its
	 * attribute names, and refreshes the score label; returns 0 when nothing matches.
	 */
	int addComboScore( GameObject item,StringBuffer description )
	{
		int scoreComboBonus = 0;
		int comboNum=addComboScores( item );

	    if(comboNum>=0)
	    {
	    	short bonus=levelComboAttributesBonus[comboNum];
	    	for(int i=0;i<levelComboAttributes[comboNum].length;i++)
	    	{
	    		if(i!=0)description.append("\n");
	    		description.append(getStyleAttributeName(levelComboAttributes[comboNum][i]));
	    	}
	    	Tools.println(" bonus score ");
	    	lastModelScoreOverall += bonus;
	    	levelScore += bonus;
	    	updateModelScore( item );
	    	scoreComboBonus = bonus;
		}
		return( scoreComboBonus );
	}

	// returns the first combo matched by the model's clothes, or -1
	int addComboScores( GameObject item)
	{
		byte		k;
		int		s;
		int 		i;
		int 		j;
		int		matches;
		
		// A combo matches when each of its attributes is found on at least one of top, bottom and
		// shoes, and one cloth may cover several. Example: combo {A, B} with A on the top and B on
		// the shoes matches.
		for(i=0;i<levelComboAttributes.length;i++)
		{
			matches = 0;
			for(s=0;s<levelComboAttributes[i].length;s++)
			{
				for( j = 1; j < 4; j++ )
				{
					k=getHashForType(j);
					if(k>0){
						Cloth cloth = getCloth( item.getChildByHashName( k ) );
						if( cloth != null && cloth.hasAttribute( levelComboAttributes[i][s] ) )
						{
							matches++;
							break;
						}
					}
				}
			}
			if( matches >= levelComboAttributes[i].length )
			{
				Tools.println("add bonus[ ");
				Tools.println(i);
				Tools.println(" ] ");
				Tools.println(levelComboAttributesBonus[i]);
				return( i );
			}
		}
	  
	  return( -1 );
	}
	
	/**
	 * The bag of the type must exist; counts the ids not yet drawn.
	 */
	int getBagNum(int type)
	{
		int cnt=0;
		for(int j=0;j<levelRackAllClothesBag[type].length;j++) 
		{
			if( levelRackAllClothesBag[type][j]!=-1)
				cnt++;
		}
		return cnt;
	}
	
	/**
	 * Picks the rand-th remaining id and marks it -1. Example: bag [5,-1,7,9] with rand 1 returns
	 * cloth 7. Returns null when rand reaches no entry.
	 */
	Cloth grabFromBag(int typeCloths )
	{
		int i,j;
		int rand=Tools.getRandom( 0, getBagNum(typeCloths) );
		Tools.println(" random num ");
		Tools.println(rand);
		j=0;
		for( i=0;i<levelRackAllClothesBag[typeCloths].length;i++) 
		{
			if(levelRackAllClothesBag[typeCloths][i]!=-1)
			{
				if(j==rand)
				{
					short id=levelRackAllClothesBag[typeCloths][i];
					levelRackAllClothesBag[typeCloths][i]=-1;
					Tools.println(" grab id ");
					Tools.println(id);
					Tools.println(" i ");
					Tools.println(i);
					return Cloth.getClothById(id);
				}
				j++;
			}
		}
		return null;
	}
	
	/**
	 * Recreates the carried cloth with a hanger. It goes back on its original hanger when known;
	 * otherwise a custom cloth goes to the end of the closet, which is re-sorted, and any other
	 * cloth to the rail. All selection fields are cleared.
	 */
	void putClothBackOnHanger()
	{
		if( highlightedItem != null )
		{
			// recreate hanger and put in rail or closet
			GameObject object;
			object = createItem( getCloth( highlightedItem ), true, this );
			if( highlightedRack != null )
			{
				highlightedRack.addChild( object );
				highlightedRack.enable(true);
				refreshRack(highlightedRack);
				highlightedItem.destroyNow();
			}
			else
			{
				Cloth cloth = getCloth( highlightedItem );
				
				if( cloth.isCustom() )
				{
					addNewItem( mCloset, cloth, null );
					MenuSelector selector = MenuSelector.getMenuSelector( mCloset );
					if( selector != null )
					{
						selector.reset();
						selector.sortItems( mCloset );
					}
				}
				else
				{
					addNewItem( mRail, cloth, null );
				}
				highlightedItem.destroyNow();
			}
			highlightedRack = null;
			highlightedItem = null;
			highlightedItemHolder = null;
		}
	}
	
	/**
	 * Empties each slot of the model and shows its placeholder sprite again. A non-custom cloth is
	 * returned to the rail as the same cloth when keepClothes is set, or as a fresh draw of its
	 * type otherwise; a custom cloth is not returned. The rail selector is re-sorted.
	 */
	void putClothesOnRack( GameObject model, boolean keepClothes )
	{
		if( model != null )
		{
			for( int i = 1; i < 4; i++ )
			{
				byte hashName = getHashForType( i );
				if( hashName > 0 )
				{
					GameObject holder = model.getChildByHashName( hashName );
					ClothingItem clothingItem = getClothingItem( holder );
					if( clothingItem != null && !Cloth.getClothById( clothingItem.mClothId ).isCustom() )
					{
						// the same cloth or a new one of the same type
						if( keepClothes )
							addNewItem( mRail, Cloth.getClothById( clothingItem.mClothId ), null );
						else
							addNewItem( mRail, clothingItem.getType(), null );
					}
					GameSprite sprite = (GameSprite)holder.getPropertyByHashType( (byte)13 );
					if( sprite != null )
						sprite.visible( true );
					GameObject item = holder.getChildByHashName( (byte)12 );
					if( item != null )
						item.destroyNow();
				}
			}
			MenuSelector selector = MenuSelector.getMenuSelector( mRail );
			if( selector != null )
			{
				selector.reset();
				selector.sortItems( mRail );
			}
		}
	}

	/**
	 * Fixed y at which the rail and closet hang.
	 */
	public static int getRailHeight()
	{
		return 595;
	}
	
	/**
	 * Stops every stage blink and makes each background visible, then blinks only the given stage;
	 * -1 leaves none blinking.
	 */
	void stagesSetBlink( int stage )
	{
		int i;
		GameObject stageBG;
		GameObject array[] = mStages.getChildArray();
		
		for( i = 0; i < array.length; i++ )
		{
			BlinkOnFocus blinker;
			
			stageBG = array[i].getChildByHashName( (byte)24 );
			blinker = BlinkOnFocus.getBlinkOnFocus( stageBG );
			if( blinker != null )
			{
				blinker.destroy();
			}
			stageBG.visible(true);
			
			if( i == stage )
			{
				stageBG.addProperty( new BlinkOnFocus( true ) );
			}
		}
	}

	/**
	 * Starts the slide between rail and closet with ObjectExtension properties. The one given this
	 * level as listener sends the message that onMessage uses to finish the switch. The rail to
	 * closet slide needs a non-empty closet, and no slide starts while one is running.
	 */
	void switchCurrentRail()
	{
		int clipWidth;
		
		if( mRail.isEnabled() )
		{
			// slide the rail down and the closet in
			if( mRail.getPropertyByHashType( (byte)44 ) == null && mCloset.getChildNum() > 0 )
			{
				mRail.setLocalY( getRailHeight() );
				mRail.addProperty( new ObjectExtension( mRail.getLocalX(), GameCanvas.HEIGHT, 10 ).setListener( this ) );
				mCloset.setLocalX( GameCanvas.WIDTH );
				// The closet slides in to rail width minus its content width, so its items end
				// right-aligned.
				clipWidth = mRailWidth - mCloset.getChildNum() * mClothingItemWidth;
				mCloset.addProperty( new ObjectExtension( clipWidth, getRailHeight(), 10 ) );
				mRail.enableAndVisible(true);
				mCloset.enableAndVisible(true);
			}
		}
		else if( mCloset.getPropertyByHashType( (byte)44 ) == null )
		{
			// slide the closet out and the rail up
			mRail.setLocalY( GameCanvas.HEIGHT );
			mRail.addProperty( new ObjectExtension( mRail.getLocalX(), getRailHeight(), 10 ) );
			mCloset.addProperty( new ObjectExtension( GameCanvas.WIDTH, getRailHeight(), 10 ).setListener( this ) );
			mRail.enableAndVisible(true);
			mCloset.enableAndVisible(true);
		}
	}
	
	String getShortStyleNameById( int id )
	{
		return getStyleNameById( id );
	}
	
	/**
	 * Style names are text entries offset by 62 from the style id.
	 */
	String getStyleNameById( int id )
	{
		return GameState.getText( id + 62 );
	}
	
	int getStarBurstY()
	{
		return Math.min( 270, GameCanvas.GAME_HEIGHT );
	}
	
	/**
	 * Highest threshold, times 10, that levelScore reaches. Example: points [100,200,300] and
	 * score 2500 give 2 stars. When none is reached, levelStars keeps its value.
	 */
	void updateLevelScore()
	{
		int i;
		
		for( i = levelStarPoints.length - 1; i >= 0; i-- )
		{
			if( levelScore >= levelStarPoints[i]*10 )
			{
				levelStars = (byte)( i + 1 );
				break;
			}
		}
	}
	
	/**
	 * Shows the outfit total and one star image per threshold reached. At three or more stars it
	 * awards the board entry's power-up once. The entry is cleared even when the panel is full and
	 * addPowerup refuses it.
	 */
	void updateModelScore( GameObject model )
	{
		GameObject label = mRunwayScore.getChildByHashName( (byte)5 );
		if( label == null )
		{
			label = Helper.makeLabel( "", (byte)5, GameCanvas.WIDTH_2, 112, 3, (byte)1 );
			mRunwayScore.addChild( label );
		}
		Helper.changeText( label, "" + lastModelScoreOverall );
		
		int stars = -1;
		for( int i = 0; i < levelOutfitStarPoints.length; i++ )
		{
			if( lastModelScoreOverall >= levelOutfitStarPoints[i] )
				stars = i;
		}
		if( stars >= 0 )
		{
			for( int i = 0; i < stars + 1; i++ )
				mRunwayScore.addChild( Helper.createSimpleImage( (short)( i + 755 ), GameCanvas.WIDTH_2, 88, 3, 0 ) );
			
			// a good enough outfit wins the power up of its style
			int styleIndex = DataTable.getInteger( model, "styleId", -1 );
			if( stars >= 2 && levelStyleBoardPowerUp[styleIndex] >= 0 )
			{
				if( addPowerup( levelStyleBoardPowerUp[styleIndex] ) )
				{
					GameObject icon = Helper.createSimpleImage( (short)( levelStyleBoardPowerUp[styleIndex] + 740 ), GameCanvas.WIDTH, 0, 24, 0 );
					icon.addProperty( new BlinkOnFocus( true ) );
					mRunwayModel.addChild( icon );
				}
				levelStyleBoardPowerUp[styleIndex] = -1;
			}
		}
		updateLevelScore();
	}
	
	/**
	 * Adds clothes until the rail holds levelRackAllClothesSlotsNum items.
	 */
	void updateRacks()
	{
		while( getRackItemsAction( mRail, 1, -1 ) < levelRackAllClothesSlotsNum )
			addNewItem( mRail );
	}
	
	/**
	 * Breaks the chain style name at its last space and adds the repeat count. Example: "Summer
	 * Party" with styleChainNum 2 shows "Summer", a line break, then "Party x 3".
	 */
	void updateStyleChain()
	{
		if( styleChainId >= 0)
		{
			String styleName; 
			styleName=getShortStyleNameById( styleChainId );
			
			char[] auxArray = new char[styleName.length()];
			
			// break the name at its last space
			styleName.getChars( 0, styleName.length(), auxArray, 0 );
			for( int i = styleName.length() - 1; i >= 0; i-- )
			{
				if( auxArray[i] == ' ' )
				{
					auxArray[i] = '\n';
					break;
				}
			}
			
			styleName = new String( auxArray );
			System.out.println(styleName );
			if( styleChainNum > 0 )
				styleName += " x " + ( styleChainNum + 1 );
			
			Helper.changeText( mStyleChainName, styleName );
		}
		else
		{
			Helper.changeText( mStyleChainName, "" );
		}
	}
	
	/**
	 * Fills one modelsToSend slot per stage object, with its model when all three items are worn
	 * and null otherwise.
	 */
	void updateSendButton()
	{
		GameObject stages[] = (mStages).getChildArray();

		int i, j;
		j=0;
		for(i=0;i<stages.length;i++)
		{
			if(stages[i].mHashName==23)
			{
				if( isStageModelReady(stages[i]) )
				{
					modelsToSend[j]=stages[i].getChildByHashName((byte)11);
					j++;
				}
				else
				{
					modelsToSend[j]=null;
					j++;
				}
			}
		}
	}
	
	void updateStage( GameObject stage )
	{
		if( isStageModelReady( stage ) )
			changeStageButton( stage, true );
		else
			changeStageButton( stage, false );
		
		updateSendButton();
	}
	
	void updateState()
	{
	}
	
	/**
	 * Draws the stars and score in the dressing room and on the runway, and a black screen when
	 * the level ends.
	 */
	void onPaint(Graphics g) {
		if(LevelRunway.mState==LevelRunway.STATE_DRESSING_ROOM)
		{
			mGameState.drawLevelStars(g, 145, 35 , levelStars, displayLevelScore);
		}
		else if(LevelRunway.mState==LevelRunway.STATE_RUNWAY)
		{
			mGameState.drawLevelStars(g, 145, 35 , levelStars, displayLevelScore);
		}
		else
			if(LevelRunway.mState==LevelRunway.STATE_END_LEVEL)
			{
				g.setColor(0);
				g.fillRect(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT );
			}
	} 
	
	/**
	 * Builds the whole scene from the loaded level data. Order matters: mSendButtons must exist
	 * before createStage adds buttons to it, and mCloset before createClosetItems. The panel and
	 * icon must exist before addPowerup sorts them, and the labels before fillAllStages writes the
	 * models-left count. focusArray is set last.
	 */
	public boolean load( String level )
	{
		Tools.println( "load start, level? " + level );
		System.out.println( "load start, level? " + level );
		mLevel = new GameObject();
		mLevel.focus( true );
		mDressingRoom = new GameObject();
		mDressingRoom.focus( true );
		gamePlayfield = new GameObject();
		gamePlayfield.focus( true );
		gamePlayfield.setLocalXY( 0, 0 );
		mDressingRoom.addChild( gamePlayfield );
		short backgroundImage = getBackgroundImage( mGameState.levelToLoad >> 16 );
		gamePlayfield.addProperty( new GameSprite( backgroundImage, 0, 20, 0, 0 ) );
		GameObject pauseButton = Helper.makeButton( "", (byte)70, GameCanvas.WIDTH, 0, new short[]{726,726,726}, this, 24, (byte)0 );
		gamePlayfield.addChild( pauseButton );
		System.out.println( "dressing_room_bg" );
		
		Tools.println( "mStages" );
		mStages = new GameObject( (byte)22 );
		mSendButtons = new GameObject();
		mSendButtons.addProperty( new MenuSelector( (byte)0 ) );
		mSendButtons.enable( false );
		gamePlayfield.addChild( mSendButtons );
		// Same call setState uses to put the stages back after the stage-picking modes.
		gamePlayfield.addChild( mStages, false, mSendButtons );
		for( int i = 0; i < 3; i++ )
			mStages.addChild( createStage( i ) );
		
		GameObject railAnchor = new GameObject();
		railAnchor.setLocalXY( GameCanvas.WIDTH / 2, getRailHeight() );
		gamePlayfield.addChild( railAnchor );
		GameObject railClip = new GameObject();
		railClip.addProperty( new GameClip().setClip( 0, 0, mRailWidth, GameCanvas.HEIGHT ).setLocal( false ) );
		gamePlayfield.addChild( railClip );
		
		mRail = new GameObject( (byte)21 );
		// The rail starts half a slot from the left edge, the right scroll limit.
		mRail.setLocalXY( mClothingItemWidth / 2, getRailHeight() );
		gamePlayfield.addChild( mRail );
		MenuSelector railSelector = new MenuSelector( (byte)1, mRailWidth, GameCanvas.HEIGHT, mClothingItemWidth );
		railSelector.bAlt = true;
		mRail.addProperty( railSelector );
		
		mCloset = new GameObject( (byte)65 );
		mCloset.setLocalXY( GameCanvas.WIDTH, getRailHeight() );
		gamePlayfield.addChild( mCloset );
		MenuSelector closetSelector = new MenuSelector( (byte)1, mRailWidth, GameCanvas.HEIGHT, mClothingItemWidth );
		closetSelector.bAlt = true;
		mCloset.addProperty( closetSelector );
		mCloset.enableAndVisible( false );
		createClosetItems();
		
		GameObject screenClip = new GameObject();
		screenClip.addProperty( new GameClip().setClip( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT ).setLocal( false ) );
		gamePlayfield.addChild( screenClip );
		mRail.setLocalXY( mClothingItemWidth / 2, getRailHeight() );
		mRail.onUpdate( mGameState );
		mCloset.onUpdate( mGameState );
		updateRacks();
		
		mClosetButton = Helper.makeButton( "", (byte)67, GameCanvas.WIDTH, GameCanvas.HEIGHT,
				new short[]{790,790,790}, this, 40, (byte)0 );
		gamePlayfield.addChild( mClosetButton );
		mSendAll = Helper.makeButton( null, (byte)50, 27, 392, new short[]{26,26,26}, this, 20, (byte)1 );
		gamePlayfield.addChild( mSendAll );
		mSendAll.enable( false );
		
		Tools.println( "mPowerupIcon" );
		mPowerupIcon = Helper.makeButton( null, (byte)31, 27, 273, new short[]{728,728,728}, this, 20, (byte)1 );
		gamePlayfield.addChild( mPowerupIcon );
		Tools.println( "mPowerups" );
		mPowerups = new GameObject();
		mPowerups.addProperty( new MenuSelector( (byte)2, 3 ) );
		mPowerups.addProperty( new GameSprite( (short)750, 0, 20 ) );
		mPowerups.setLocalX( GameCanvas.WIDTH_2 - GameResourceMgr.getWidth( (short)750 ) / 2 );
		mPowerups.setLocalY( GameCanvas.HEIGHT_2 - GameResourceMgr.getHeight( (short)750 ) / 2 );
		mPowerups.enableAndVisible( false );
		mPowerupIcon.enable( false );
		// The unlock flag grants six power-ups; otherwise the level's initial list is used. The
		// panel holds at most six.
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
			for( int i = 0; i < levelInitialPowerUps.length; i++ )
				addPowerup( levelInitialPowerUps[i] );
		}
		sortPowerups();
		
		Tools.println( "timeLabel" );
		GameObject timePanel = new GameObject();
		timePanel.addProperty( new GameSprite( (short)720, 0, 20 ) );
		timePanel.setLocalXY( 27, 85 );
		gamePlayfield.addChild( timePanel );
		// The clock starts at the level start time, already in milliseconds.
		levelTime = levelStartTime;
		mTimerLabel = new GameObject();
		mTimerLabel.setLocalXY( 165, 40 );
		mTimerLabel.addProperty( new GameText( "" + levelTime / 1000 ) );
		timePanel.addChild( mTimerLabel );
		mModelsLeft = new GameObject();
		mModelsLeft.setLocalXY( 72, 40 );
		mModelsLeft.addProperty( new GameText( "0" ) );
		timePanel.addChild( mModelsLeft );
		mStyleChainName = new GameObject();
		mStyleChainName.setLocalXY( 120, 107 );
		int panelWidth = GameResourceMgr.getWidth( (short)720 );
		int nameWidth = panelWidth - panelWidth / 5;
		mStyleChainName.addProperty( new GameText( "", (byte)0, 0, 3 ).setWidth( nameWidth ).setScrollX( true ) );
		mStyleChainNum = new GameObject();
		mStyleChainNum.setLocalXY( 42, 46 );
		mStyleChainNum.addProperty( new GameText( "", (byte)0, 0, 3 ) );
		timePanel.addChild( mStyleChainName );
		timePanel.addChild( mStyleChainNum );
		
		mClimaxLabel = new GameObject();
		mClimaxLabel.setLocalXY( GameCanvas.WIDTH_2, 552 );
		mClimaxLabel.addProperty( new GameText( GameState.getText( 33 ), (byte)1 ) );
		mDoubleTimeLabel = new GameObject();
		mDoubleTimeLabel.setLocalXY( GameCanvas.WIDTH_2, 552 );
		mDoubleTimeLabel.addProperty( new GameText( GameState.getText( 51 ), (byte)1 ) );
		gamePlayfield.addChild( mClimaxLabel );
		gamePlayfield.addChild( mDoubleTimeLabel );
		mClimaxLabel.visible( false );
		mDoubleTimeLabel.visible( false );
		
		Tools.println( "mRunway" );
		mRunway = new GameObject();
		mRunway.addProperty( new GameShape( 0, 20 ).setRect( GameCanvas.WIDTH, GameCanvas.HEIGHT, 0, true ) );
		mRunway.addProperty( new GameSprite( (short)752, 0, 20, 0, 0 ) );
		mRunwayModel = new GameObject();
		mRunway.addChild( mRunwayModel );
		mRunwayMask = new GameObject();
		if( GameCanvas.WIDTH <= 400 )
			mRunwayMask.addProperty( new GameSprite( (short)753, 0, 20, -56, 0 ) );
		else if( GameCanvas.WIDTH <= 432 )
			mRunwayMask.addProperty( new GameSprite( (short)753, 0, 20, -16, 0 ) );
		else if( GameCanvas.WIDTH == 800 )
			mRunwayMask.addProperty( new GameSprite( (short)753, 0, 20, -6, 0 ) );
		else
			mRunwayMask.addProperty( new GameSprite( (short)753, 0, 20, 0, 0 ) );
		mRunway.addChild( mRunwayMask );
		mRunwayData = new GameObject();
		mRunway.addChild( mRunwayData );
		mRunwayScore = new GameObject();
		mRunway.addChild( mRunwayScore );
		mGameState.getRoot().addChild( mRunway );
		mRunway.enable( false );
		mRunway.visible( false );
		
		// Places the first models without moving currentStage.
		fillAllStages( false );
		Tools.println( "focusArray" );
		focusArray = new GameObject[]{ mRail, mSendButtons, mPowerupIcon };
		focusArray[0].focus( true );
		mLevel.addChild( mDressingRoom );
		mLevel.addChild( mPowerups );
		mGameState.getRoot().addChild( mLevel );
		Tools.println( "load end" );
		return true;
	}
	
	void loadClothes()
	{
		Cloth.loadClothes();
	}
	
	/**
	 * Reads a count byte, then for each combo a bonus short, an attribute count byte and that many
	 * attribute shorts. Returns false on any read failure; a count of 0 leaves the arrays null.
	 */
	boolean loadCombo( String file )
	{
		boolean ret_val = false;
		DataInputStream stream = GameResourceMgr.loadBin( file );
		try
		{
			short count = (short)stream.readByte();
			if( count > 0 )
			{
				levelComboAttributes = new short[count][];
				levelComboAttributesBonus = new short[count];
				for( int i = 0; i < levelComboAttributes.length; i++ )
				{
					levelComboAttributesBonus[i] = stream.readShort();
					byte attrNum = stream.readByte();
					levelComboAttributes[i] = new short[attrNum];
					for( int j = 0; j < attrNum; j++ )
						levelComboAttributes[i][j] = stream.readShort();
				}
			}
			stream.close();
			ret_val = true;
		}
		catch( Exception e )
		{
		}
		return ret_val;
	}
	
	/**
	 * Reads the level file field by field in fixed order. Flag bytes of 1 mark optional sections,
	 * and sections with a flag of 0 are absent from the file. Any read failure returns false with
	 * the fields read so far kept.
	 */
	boolean loadLevel( String name )
	{
		boolean ret_val = true;
		DataInputStream stream = GameResourceMgr.loadBin( name + ".bin" );
		try
		{
			stream.readUTF();
			levelNumDressingRooms = stream.readByte();
			// Times are read in seconds, given half a second extra, and then raised by a fifth.
			// Example: 60 becomes 60500 and then 72600 milliseconds.
			levelStartTime = stream.readByte() * 1000 + 500;
			levelMaxTime = stream.readByte() * 1000 + 500;
			levelStartTime += levelStartTime / 5;
			levelMaxTime += levelMaxTime / 5;
			levelAccessoryAppearPt = stream.readShort();
			// Example: 5 seconds becomes 5000 and then 6000 milliseconds.
			levelModelTimeBonus = stream.readByte() * 1000;
			levelModelTimeBonus += levelModelTimeBonus / 5;
			levelLeftChar = stream.readUTF();
			levelRightChar = stream.readUTF();
			levelBG = stream.readShort();
			// outfit star points
			if( stream.readByte() == 1 )
			{
				byte count = stream.readByte();
				levelOutfitStarPoints = new short[count];
				for( int i = 0; i < count; i++ )
					levelOutfitStarPoints[i] = (short)( stream.readShort() * 10 );
			}
			// level star points
			if( stream.readByte() == 1 )
			{
				byte count = stream.readByte();
				levelStarPoints = new short[count];
				for( int i = 0; i < count; i++ )
					levelStarPoints[i] = stream.readShort();
			}
			// skipped section
			if( stream.readByte() == 1 )
			{
				byte count = stream.readByte();
				for( int i = 0; i < count; i++ )
					stream.readShort();
			}
			// initial power ups
			if( stream.readByte() == 1 )
			{
				byte count = stream.readByte();
				levelInitialPowerUps = new byte[count];
				for( int i = 0; i < count; i++ )
					levelInitialPowerUps[i] = stream.readByte();
			}
			// skipped section
			if( stream.readByte() == 1 )
			{
				byte count = stream.readByte();
				for( int i = 0; i < count; i++ )
				{
					for( int j = 0; j < 4; j++ )
					{
						if( stream.readByte() == 1 )
							stream.readShort();
					}
				}
			}
			// style board
			if( stream.readByte() == 1 )
			{
				byte count = stream.readByte();
				levelStyleBoardId = new short[count];
				levelStyleBoardFlag = new byte[count];
				levelStyleBoardPowerUp = new byte[count];
				levelStyleBoardClimax = new byte[count];
				levelStyleBoardDoubleTime = new byte[count];
				currentStyle = 0;
				short[] usedStyles = new short[count];
				int usedNum = 0;
				int showNum = 0;
				for( int i = 0; i < count; i++ )
				{
					levelStyleBoardId[i] = stream.readShort();
					levelStyleBoardFlag[i] = stream.readByte();
					levelStyleBoardPowerUp[i] = stream.readByte();
					// Power-ups validatePowerup refuses become -1, so no icon is shown and none is
					// awarded.
					if( !validatePowerup( levelStyleBoardPowerUp[i] ) )
						levelStyleBoardPowerUp[i] = -1;
					// Climax and double-time bytes exist only when their flag bits are set;
					// otherwise the entry stays 0.
					if( ( levelStyleBoardFlag[i] & 0x10 ) != 0 )
						levelStyleBoardClimax[i] = stream.readByte();
					if( ( levelStyleBoardFlag[i] & 0x20 ) != 0 )
						levelStyleBoardDoubleTime[i] = stream.readByte();
					if( ( levelStyleBoardFlag[i] & 4 ) != 0 )
						showNum++;
					boolean found = false;
					// Builds the distinct style list in first-seen order for the swap menu.
					for( int j = 0; j < usedNum; j++ )
					{
						if( usedStyles[j] == levelStyleBoardId[i] )
							found = true;
					}
					if( !found )
					{
						usedStyles[usedNum] = levelStyleBoardId[i];
						usedNum++;
					}
				}
				levelStyleUsedStyles = new short[usedNum];
				for( int i = 0; i < usedNum; i++ )
					levelStyleUsedStyles[i] = usedStyles[i];
				if( showNum > 0 )
				{
					levelStylesToShow = new short[showNum];
					int pos = 0;
					for( int i = 0; i < count; i++ )
					{
						if( ( levelStyleBoardFlag[i] & 4 ) != 0 )
						{
							levelStylesToShow[pos] = levelStyleBoardId[i];
							pos++;
						}
					}
				}
			}
			// racks
			if( stream.readByte() == 1 )
			{
				if( stream.readByte() == 1 )
				{
					levelRackAllClothesSlotsNum = stream.readByte();
					stream.readUTF();
					byte count = stream.readByte();
					short[] ids = new short[count];
					byte[] frequencies = new byte[count];
					int idNum = 0;
					for( int i = 0; i < count; i++ )
					{
						short rackId = stream.readShort();
						byte frequency = stream.readByte();
						if( rackId != -1 )
						{
							ids[idNum] = rackId;
							frequencies[idNum] = frequency;
							idNum++;
						}
						else
						{
							System.out.println( "rackId == -1" );
						}
					}
					levelRackAllClothesId = new short[idNum];
					levelRackAllClothesFrequency = new byte[idNum];
					for( int i = 0; i < idNum; i++ )
					{
						levelRackAllClothesId[i] = ids[i];
						levelRackAllClothesFrequency[i] = frequencies[i];
					}
					// One bag per type index 0 to 3; only types that have rack ids get a bag and a
					// place in levelRackAllClothesBagTypes.
					levelRackAllClothesBag = new short[4][];
					Tools.println( "maxtypes :" );
					Tools.println( 0 );
					int types = 0;
					for( int i = 0; i < 4; i++ )
					{
						if( createBag( i ) != null )
							types++;
					}
					Tools.println( "maxtypes :" );
					Tools.println( types );
					levelRackAllClothesBagTypes = new byte[types];
					int pos = 0;
					for( byte type = 0; type < 4; type++ )
					{
						if( levelRackAllClothesBag[type] != null )
						{
							levelRackAllClothesBagTypes[pos] = type;
							pos++;
						}
					}
				}
				// unused sections
				stream.readByte();
				stream.readByte();
			}
			stream.close();
		}
		catch( Exception e )
		{
			ret_val = false;
		}
		return ret_val;
	}
	
	/**
	 * One loading step per call, so the caller can keep the screen alive between steps. It returns
	 * false while steps remain and true after the last. Styles and the closet must be loaded
	 * before load builds the closet, and the level file before load uses its data.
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
				// Small screens use a fixed offset, screens up to 1280 wide half of a sprite
				// height, and wider ones half the space below the rail.
				if( GameCanvas.HEIGHT < 768 )
					gHangerPositionY = 4;
				else if( GameCanvas.WIDTH <= 1280 )
					gHangerPositionY = GameResourceMgr.getHeight( (short)719 ) >> 1;
				else
					gHangerPositionY = ( GameCanvas.HEIGHT - getRailHeight() ) >> 1;
				break;
			case 3:
				Color.loadColors( "/colors" );
				// falls through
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
				GameResourceMgr.loadImage( (short)760 );
				GameResourceMgr.loadImage( (short)761 );
				break;
			case 8:
				load( levelName );
				break;
			default:
				GameState.gc();
				return true;
		}
		GameState.gc();
		loading++;
		return false;
	}
	
	/**
	 * Reads a count, then entries each starting with their style id, so arrays are indexed by
	 * style id and every id must be below the count. Returns false on a read failure.
	 */
	boolean loadStyles( String file )
	{
		boolean ret_val = false;
		DataInputStream stream = GameResourceMgr.loadBin( file );
		try
		{
			short count = stream.readShort();
			stylesAttributes = new short[count][];
			stylesAttributesWeight = new byte[count][];
			stylesSampleItems = new short[count][];
			for( int i = 0; i < count; i++ )
			{
				short styleId = stream.readShort();
				byte attrNum = stream.readByte();
				stylesAttributes[styleId] = new short[attrNum];
				stylesAttributesWeight[styleId] = new byte[attrNum];
				for( int j = 0; j < attrNum; j++ )
				{
					stylesAttributes[styleId][j] = stream.readShort();
					stylesAttributesWeight[styleId][j] = stream.readByte();
				}
				byte sampleNum = stream.readByte();
				stylesSampleItems[styleId] = new short[sampleNum];
				for( int j = 0; j < sampleNum; j++ )
					stylesSampleItems[styleId][j] = stream.readShort();
			}
			stream.close();
			ret_val = true;
		}
		catch( Exception e )
		{
			Tools.println( "ERROR load styles: " );
			Tools.println( file );
		}
		return ret_val;
	}
	
	/**
	 * Full-height filled strip of the given width at x.
	 */
	GameObject makeLine( int x, int width )
	{
		GameObject line = new GameObject();
		line.setLocalX( x );
		line.addProperty( new GameShape( 0, 20 ).setRect( width, GameCanvas.HEIGHT, 685696, true ) );
		return line;
	}
	
	/**
	 * Consumes the pending key click even when the state does not change. It leaves the old state,
	 * then enters the new one. Entering the dressing room can call setState again to end the
	 * level.
	 */
	void setState( int state )
	{
		GameState.getInstance().consumeKeyClicked();
		if( mState == state )
			return;
		
		// leave the current state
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
					mStylesToShow.destroy();
				mStylesToShow = null;
				break;
			case STATE_GET_MATCHING:
			case STATE_SWAP_STYLE:
				// Restores the stage index saved on entry and puts the stages back under the
				// playfield from the overlay.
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
					mStylesToShow.destroy();
				mStylesToShow = null;
				break;
			default:
				break;
		}
		
		int oldState = mState;
		mState = state;
		
		// enter the new state
		switch( state )
		{
			case STATE_DRESSING_ROOM:
				mLevel.enableAndVisible( true );
				// Returning from the single style screen skips fillAllStages, so no stage is
				// refilled and the end check is skipped.
				if( oldState != STATE_SHOW_STYLE && fillAllStages( true ) )
				{
					// no models left
					setState( STATE_END_LEVEL );
					break;
				}
				currentFocus = focus( focusArray, FOCUS_RESET, currentFocus, -1 );
				displayLevelScore = levelScore;
				mGameState.setSoftkeys( mGameState.touchScreenOn ? -1 : 1, -1 );
				break;
				
			case STATE_RUNWAY:
			{
				Tools.println( "state = STATE_RUNWAY" );
				mRunway.enableAndVisible( true );
				if( mGameState.mParticles != null )
					mGameState.mParticles.destroyAllChildrenNow();
				int count = 0;
				mModelChainBonus = 0;
				for( int i = 0; i < modelsToGo.length; i++ )
				{
					if( modelsToGo[i] != null )
					{
						// The chain bonus follows the number of queued models: one gives 0, two
						// 250, three 500.
						mModelChainBonus = ( new short[]{ 0, 250, 500 } )[count];
						count++;
					}
				}
				nextModelToCheck();
				mGameState.setSoftkeys( -1, -1 );
				break;
			}
				
			case STATE_END_LEVEL:
			{
				mLevel.destroyAllChildrenNow();
				// levelToLoad holds the stage in its high 16 bits and the level in its low 8 bits.
				// The best score is stored divided by 10, replaced only when beaten, together with
				// that run's stars.
				int stage = mGameState.levelToLoad >> 16;
				int level = mGameState.levelToLoad & 0xff;
				if( mGameState.stageLevelScores[stage][level] < (short)( levelScore / 10 ) )
				{
					mGameState.stageLevelScores[stage][level] = (short)( levelScore / 10 );
					mGameState.stageLevelStars[stage][level] = levelStars;
				}
				mGameState.saveRms();
				Tools.println( "levelStars " );
				Tools.println( levelStars );
				Tools.println( "levelScore " );
				Tools.println( levelScore );
				mGameState.lastLevelStars = levelStars;
				mGameState.lastLevelScore = (short)( levelScore / 10 );
				// Three or more stars lead to a different game state than fewer.
				if( levelStars >= 3 )
					GameState.getInstance().gotoState( 14 );
				else
					GameState.getInstance().gotoState( 15 );
				break;
			}
				
			case STATE_SHOW_STYLES:
				if( mStylesToShow == null )
				{
					mStylesToShow = new GameObject();
					mGameState.getRoot().addChild( mStylesToShow );
				}
				nextStyleToShow( -1 );
				mGameState.setSoftkeys( 21, -1 );
				break;
				
			case STATE_HELP:
			{
				// The level is updated once while enabled and then disabled, so it shows behind
				// the help box but takes no input.
				mLevel.enableAndVisible( true );
				mLevel.onUpdate( mGameState );
				mLevel.enable( false );
				mStylesToShow = new GameObject();
				mStylesToShow.focus( true );
				mStylesToShow.addChild( Helper.makeMessageBox( mGameState.getHowToPlayText(), -1, -1,
						(byte)37, this, (byte)1, 3, -1609719003, -1597190964, 3 ).focus( true ) );
				// a touch anywhere closes the help
				GameObject closeButton = Helper.makeButton( "", (byte)35, 0, 0, null, this, 0, (byte)0 );
				Helper.setButtonBBox( closeButton, 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT );
				mStylesToShow.addChild( closeButton );
				mLevel.visible( true );
				mGameState.getRoot().addChild( mStylesToShow );
				break;
			}
				
			case STATE_GET_MATCHING:
			case STATE_SWAP_STYLE:
			{
				// The carried cloth goes back first. The stage index is saved and moved to the
				// first available stage, and the stages move into the overlay for picking.
				putClothBackOnHanger();
				saveCurrentStage = currentStage;
				GameObject[] stages = mStages.getChildArray();
				for( int i = 0; i < stages.length; i++ )
				{
					if( stages[i].isFlag( 4 ) )
					{
						currentStage = i;
						break;
					}
				}
				mMatchingObject = new GameObject();
				mMatchingObject.addProperty( new GameSprite( (short)752, 0, 20, 0, 0 ) );
				String text;
				if( state == STATE_GET_MATCHING )
					text = GameState.getText( 35 );
				else
					text = GameState.getText( 34 );
				mMatchingObject.addChild( Helper.makeLabel( text, (byte)0, GameCanvas.WIDTH_2,
						getRailHeight() + ( GameCanvas.HEIGHT - getRailHeight() ) / 2, 3, (byte)1,
						GameCanvas.WIDTH, -1, false ) );
				mMatchingObject.addChild( mStages );
				mGameState.getRoot().addChild( mMatchingObject );
				break;
			}
				
			case STATE_SWAP_STYLE_CHANGE:
			{
				String[] names = new String[levelStyleUsedStyles.length];
				byte[] ids = new byte[levelStyleUsedStyles.length];
				for( int i = 0; i < ids.length; i++ )
				{
					names[i] = getShortStyleNameById( levelStyleUsedStyles[i] );
					// Menu ids are indexes into levelStyleUsedStyles, read back from the sender's
					// hash in onMessage.
					ids[i] = (byte)i;
				}
				mMatchingObject = new GameObject();
				mMatchingObject.focus( true );
				mMatchingObject.enable( true );
				mMatchingObject.addProperty( new GameSprite( (short)752, 0, 20, 0, 0 ) );
				mMatchingObject.addChild( Helper.makeLabel( GameState.getText( 34 ), (byte)0, GameCanvas.WIDTH_2,
						getRailHeight() + ( GameCanvas.HEIGHT - getRailHeight() ) / 2, 3, (byte)1,
						GameCanvas.WIDTH, -1, false ) );
				mMatchingObject.addChild( mGameState.makeSimpleMenu( names, ids, 64, true, this ) );
				mGameState.getRoot().addChild( mMatchingObject );
				System.out.println( "Created swap style change menu" );
				break;
			}
				
			case STATE_SHOW_STYLE:
			{
				mGameState.setSoftkeys( 61, -1 );
				mLevel.enableAndVisible( false );
				mStylesToShow = new GameObject();
				mGameState.getRoot().addChild( mStylesToShow );
				// Shows the style picked from the stage button; the full-screen button added next
				// returns to the dressing room.
				nextStyleToShow( styleToShow );
				// a touch anywhere goes back to the dressing room
				GameObject closeButton = Helper.makeButton( null, (byte)69, 0, 0, null, this, 20, (byte)1 );
				Helper.setButtonBBox( closeButton, 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT );
				mStylesToShow.addChild( closeButton );
				break;
			}
				
			default:
				break;
		}
	}
	
	/**
	 * Showing disables the dressing room and focuses the box; hiding destroys it and enables the
	 * dressing room again.
	 */
	void showMessageBox( GameObject box, boolean visible )
	{
		if( visible )
		{
			mDressingRoom.enable( false );
			mLevel.addChild( box );
			box.focus( true );
			if( mGameState.touchScreenOn )
				mGameState.setSoftkeys( 1, -1 );
			GameState.getInstance().consumeKeyClicked();
		}
		else
		{
			box.destroy();
			mDressingRoom.enable( true );
		}
	}
	
	/**
	 * Rebuilds the icon first, then toggles the panel and disables the dressing room while it is
	 * open. Closing resets focus.
	 */
	void showPowerups( boolean visible )
	{
		sortPowerups();
		mPowerups.enableAndVisible(visible);
		mPowerups.focus( visible );
		mDressingRoom.enable(!visible);
		
		if( visible )
		{
			mGameState.setSoftkeys( -1, -1 );
			mPowerupIcon.visible(false);
			mSendAll.visible(false);
		}
		else
		{
			mGameState.setSoftkeys( mGameState.touchScreenOn ? -1 : 1, -1 );
			mPowerupIcon.visible(true);
			mSendAll.visible(true);
		}
		if(!visible)currentFocus = focus( focusArray, FOCUS_RESET,currentFocus, -1);
		GameState.getInstance().consumeKeyClicked();
	}
	
	void showRunwayMessageBox( GameObject box, boolean visible )
	{
		if( visible )
		{
			mRunway.enable( false );
			mGameState.getRoot().addChild( box );
			box.focus( true );
			GameState.getInstance().consumeKeyClicked();
		}
		else
		{
			box.destroy();
			mRunway.enable( true );
		}
	}
	
	/**
	 * Refuses once the panel holds six buttons. The button uses sprite type + 730 and stores the
	 * type for onMessage.
	 */
	boolean addPowerup( int type )
	{
		GameObject powerUpObject;
		
		boolean ret_val = true;
		if( mPowerups.getChildNum() >= 6 )
			ret_val = false;
		else
		{
			short id = (short)(type + 730);
			
			powerUpObject = Helper.makeButton( null, (byte)30, 0, 0, new short[]{id,id,id}, this, 3, (byte)1 );
			powerUpObject.powerUpType = type;
			DataTable.setInteger( powerUpObject, "type", type );
			mPowerups.addChild( powerUpObject );
			sortPowerups();
		}
		
		return( ret_val );
	}
	
	/**
	 * The carried cloth returns first. The shuffle types redraw rail items, and the two picking
	 * power-ups switch state. The icon is disabled when the panel is empty, and the panel is
	 * closed.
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
				// Type 0 makes replaceItemsOfType redraw every rail item.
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
		if( mPowerups.getChildNum() <= 0 )
		{
			mPowerupIcon.enable( false );
			Helper.changeButtonImages(mPowerupIcon,
					new short[]{728,728,728});
		}
		
		showPowerups( false );
	}
	
	/**
	 * Destroys each matching rail item and draws a new one of the same type onto the same hanger;
	 * type 0 matches all.
	 */
	void replaceItemsOfType( int type )
	{
		GameObject array[] = mRail.getChildArray();
		ClothingItem item;
		GameObject item2;
		
		if( array != null )
		{
			for( int i = 0; i < array.length; i++ )
			{
				if( ( item = getClothingItem( array[i] ) ) != null )
				{
					item2 = array[i].getChildByHashName((byte)12);
					if( type == 0 )
					{
						byte itemType = item.getType();
						item2.destroyNow();
						addNewItem( mRail, itemType, (array[i]) );
						mRail.onUpdate(mGameState);
					}
					else if( item.getType() == type )
					{
						item2.destroyNow();
						addNewItem( mRail, type, (array[i]) );
						mRail.onUpdate(mGameState);
					}
				}
			}
		}
	}
	
	/**
	 * Lays the panel buttons out in a 3-column grid and hides any beyond the sixth. Example: the
	 * fifth button at index 4 goes to x 263, y 262. The icon button is recreated with one small
	 * image per power-up and enabled only when the panel is not empty.
	 */
	void sortPowerups()
	{
		int x;
		int y;
		GameObject array[] = mPowerups.getChildArray();

		// The icon's focus entry is remembered so the new icon object takes its place; focusArray
		// is null while load is still adding power-ups.
		int iconSlot = focusArray != null ? getObjectNum( focusArray, mPowerupIcon ) : -1;
		gamePlayfield.removeChild(mPowerupIcon);
		// and create new one, so it won't have any children
		mPowerupIcon = Helper.makeButton( null, (byte)31, 27, 273, new short[]{728,728,728}, this, 20, (byte)1 );
		gamePlayfield.addChild( mPowerupIcon );
		if( iconSlot >= 0 )
			focusArray[iconSlot] = mPowerupIcon;
		if( array != null )
		{
			for( int i = 0; i < array.length; i++ )
			{
				x = 118 + 145 * ( i % 3);
				y = 113 + 149 * ( i / 3 );
				
				// reset the pos
				if( array[i] != null )
				{
					array[i].setLocalXY( x,y );
				}
				if( i > 5)
					array[i].enableAndVisible(false);
				else
					array[i].enableAndVisible(true);
				short img = (short)(array[i].powerUpType + 740);
				mPowerupIcon.addChild( Helper.createSimpleImage( img, 58 + 71 * ( i % 3 ), ( i <= 2 ? 0 : 73 ) + 55, 3, 0 ) );
			}
		}
		mPowerupIcon.enable(false);
		if( array != null && array.length > 0 )
		{
			mPowerupIcon.enable( true);
			Helper.changeButtonImages(mPowerupIcon,
					new short[]{728,728,728});
		}
	}
	
	/**
	 * Dresses a random-look model in the style's sample clothes, skipping -1 ids. A failure is
	 * printed and the model is returned as far as it was dressed.
	 */
	GameObject makeStyleShowOutfit( int index )
	{
		Tools.println("Style:");
		Tools.print(getStyleNameById( index ));
		int i;
		GameObject model=makeModel( getRandomBody(), getRandomHair(), this);
		// make model and append items
		try
		{
			Tools.println("stylesSampleItems[style].length=");
			Tools.println(stylesSampleItems[index].length);
			for(i=0;i<stylesSampleItems[index].length;i++)
			{
				if(stylesSampleItems[index][i]!=-1)
				{
					Tools.println(" id= ");
					Tools.println(i);
					Tools.println("= ");
					Tools.println(stylesSampleItems[index][i]);
					exChangeItem( model, createItem(Cloth.getClothById( stylesSampleItems[index][i] ),false, this ) );  
				}
				else
				{
					Tools.println("wrong item");
				}
			}
			adjustLayers(model);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return( model );
	}
	
	/**
	 * True when the stage holds a model and each of its bottom, top and shoes slots has a child
	 * item.
	 */
	boolean isStageModelReady( GameObject stage )
	{
		GameObject model;
		
		model = stage.getChildByHashName( (byte)11 );
		return( model != null
				&& model.getChildByHashName( (byte)19 ).mChild != null
				&& model.getChildByHashName( (byte)18 ).mChild != null
				&& model.getChildByHashName( (byte)20 ).mChild != null );
	}
	
	/**
	 * Clears the queue and queues the stage's model. A forced send goes even when incomplete, and
	 * an empty slot then counts as missing. Otherwise the model is sent only when all three items
	 * are worn, as is or with send-all taking the full set.
	 */
	void sendModelsRequest( GameObject item, boolean force, boolean sendAll )
	{
		int i;
		for( i=0; i<modelsToGo.length;i++)
		{
			modelsToGo[i]=null;
		}
		if( force )
		{
			modelsToGo[0]= item.getChildByHashName((byte)11);
			sendModels( false );
		}
		else
		{
			modelsToGo[0]= item.getChildByHashName((byte)11);
			if( isStageModelReady(item))
			{
				 sendModels(sendAll);
			}
		}
	}
	
	/**
	 * Moves each model of the running style chain to the front by adjacent swaps. Example: [A,B,C]
	 * with only C in the chain becomes [C,A,B].
	 */
	void sortModelsToSend()
	{
		int i, j;
		GameObject swapTmp;
		short styleId;
		
		System.out.println( "sortModelsToSend( )" );
		
		// models of the current style chain go first
		if( styleChainId != -1 )
		{
			for( i = 0; i < modelsToSend.length; i++ )
			{
				if( modelsToSend[i] != null )
				{
					styleId=levelStyleBoardId[DataTable.getInteger( modelsToSend[i], "styleId", -1 )];
					System.out.println( "model id= " + styleId );
					System.out.println( "styleChainId= " + styleChainId );
					if( styleId == styleChainId )
					{
						for( j = i; j > 0; j-- )
						{
							System.out.println( "swap" );
							swapTmp = modelsToSend[j-1];
							modelsToSend[j-1] = modelsToSend[j];
							modelsToSend[j] = swapTmp;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Send-all replaces the queue with the ready models of every stage. Any carried cloth goes
	 * back to its hanger before the runway starts.
	 */
	void sendModels(boolean sendAll)
	{
		int i;
		if( sendAll )
		{
			sortModelsToSend();
			for(i=0;i<modelsToGo.length;i++)
				modelsToGo[i]=modelsToSend[i];
		}
		for(i=0;i<modelsToGo.length;i++)
		{
			if( modelsToGo[i]!=null && highlightedItem!=null )
				putClothBackOnHanger();
		}
		
		setState(STATE_RUNWAY);
	}
	
	/**
	 * Adds a score plate and, with bonusText, a description box to p. Plate 724 is used when
	 * bonusText is a prefix of text 31, the empty-slot text, otherwise 787. The plate y is pulled
	 * up so it fits the game height, and the score is left blank when the outfit has an empty
	 * slot.
	 */
	void addBonusInfo( GameObject p,int score, String bStr, int x, int y, String bonusText, int font )
	{
		int imageCod;
		if( bonusText == null )
			imageCod = 787;
		else if( GameState.getText( 31 ).startsWith( bonusText ) )
			imageCod = 724;
		else
			imageCod = 787;
		int width = GameResourceMgr.getWidth( (short)imageCod );
		
		int x2 = GameCanvas.WIDTH - 146 - width / 2;

		y = y + width/2 > GameCanvas.GAME_HEIGHT ? GameCanvas.GAME_HEIGHT - width/2 : y;
		
		p.addChild( Helper.makeSpriteText( (noScores ? "" : ""+score ) + ( bStr == null ? "" : ( "\n" + bStr ) ),
				(byte)0, x, y, (short)imageCod, (byte)1 ) );
		if( bonusText != null )
		{
			// The box height comes from the plate width and is shrunk so a box centred at y 600
			// stays inside the game height.
			int height = getStarBurstY() - 270 + width;
			if( height/2 + 600 > GameCanvas.GAME_HEIGHT )
				height = 2 * ( GameCanvas.GAME_HEIGHT - 600 );
			p.addChild( Helper.makeMessageBox( bonusText, -1, -1, (byte)0, null, (byte)0, 5, x2, height, 0xffffff, 0, 17 ).setLocalXY( x + 144, 600 ) );
		}
	}
}
