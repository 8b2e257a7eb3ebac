/*
 * Runs one dressing-room level: it loads style, combo, clothing and level data step by step,
 * builds three stages with models, a scrolling rail of hangers and a closet of custom items, and
 * scores the dressed models on a runway. loadNext is called repeatedly until it returns true, and
 * its last step calls load to build the scene; afterwards onUpdate runs each frame while onMessage
 * and onKeyClicked turn touches and keys into actions. setState switches between dressing room,
 * runway, style screens and a stage picker, tearing down what the old state built before building
 * the new one. Runway scoring walks each queued model through setStyleShowState steps that add
 * into levelScore, which updateLevelScore maps to level stars. New rail items are dealt from
 * per-type bags, so an id repeats only after its bag has been emptied and refilled.
 */
package c2ma.android.jojofashion3.installer.ads;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

/**
 * Passes itself as the listener to the buttons, hangers, stages and clothing items it creates, so
 * their messages arrive in onMessage.
 */
public class LevelRunway implements UiListener,GameDefs,BabbleDefs,Jojo3Defs {
	
	/**
	 * Static because the static createItem sizes front-layer touch boxes with it; it is set only
	 * by the constructor, so a LevelRunway must exist before items built with createFront true get
	 * a real width.
	 */
	static int mClothingItemWidth;
	public static int gHangerPositionY;
	/**
	 * Modes for focus(): next and previous step through the array and skip entries without flag 4,
	 * reset goes to index 0, and set takes the target index from the state argument.
	 */
	public static final int	FOCUS_NEXT			= 1;
	public static final int	FOCUS_PREV			= 2;
	public static final int	FOCUS_RESET			= 3;
	public static final int	FOCUS_SET			= 4;

	/**
	 * Hanger picked by key in onMessage; the next onUpdate moves its item onto a model through
	 * itemToChange and clears it, so the change happens in the frame update rather than inside the
	 * message.
	 */
	GameObject changeItem;
	/**
	 * Set by messages 106 and 105, then handled and cleared in onUpdate, touch first and release
	 * second.
	 */
	GameObject mReleasedObject;
	GameObject mTouchedObject;
	
	/**
	 * Powerup types double as offsets into sprite ids (747 + type for panel buttons, 757 + type
	 * for icons); level data keeps only the six types validatePowerup accepts, the same ones
	 * usePowerup acts on.
	 */
	public static final int	kPowerUp_None		=-1;
	public static final int	kPowerUp_SuperModel		=0;
	public static final int	kPowerUp_ShuffleTops	=1;
	public static final int	kPowerUp_ShuffleBottoms	=2;
	public static final int	kPowerUp_ShuffleShoes	=3;
	public static final int	kPowerUp_ShuffleAll		=4;
	public static final int	kPowerUp_Dazzle			=5;
	public static final int	kPowerUp_GetMatching	=6;
	public static final int	kPowerUp_Highlight		=7;
	public static final int	kPowerUp_SwapStyle		=8;
	public static final int	kPowerUp_RackScroll		=9;

	static int[] miniPowerupsTypes = new int[6];

	/**
	 * mRail holds hangers of dealt items and mCloset hangers of custom items; getCurrentRail
	 * treats the enabled one as current, and while a slide runs both are enabled, so the rail
	 * wins.
	 */
	GameObject		mRail,mCloset;
	
	public static final int	RUNWAY_STATE_START			=1;
	public static final int	RUNWAY_STATE_TOP			=2;
	public static final int	RUNWAY_STATE_BOTTOM			=3;
	public static final int	RUNWAY_STATE_SHOES			=4;
	public static final int	RUNWAY_STATE_BONUS			=5;
	/**
	 * Current step of the per-model runway scoring, changed only through setStyleShowState and
	 * advanceRunwayState.
	 */
	int		mRunwayState;
	public static final int	RUNWAY_STATE_END			=6;
	public static final int	RUNWAY_STATE_MODEL_CHAIN			=7;
	public static final int	RUNWAY_STATE_STYLE_CHAIN			=8;
	
	public static final int	STATE_DRESSING_ROOM		= 1;
	public static final int	STATE_RUNWAY			= 2;
	public static final int	STATE_END_LEVEL			= 3;
	public static final int	STATE_SHOW_STYLES		= 4;
	public static final int	STATE_HELP				= 5;
	public static final int	STATE_GET_MATCHING		= 6;
	public static final int	STATE_SWAP_STYLE		= 7;
	public static final int	STATE_SWAP_STYLE_CHANGE	= 8;
	public static final int	STATE_SHOW_STYLE		= 9;
	
	/**
	 * Static, so every instance shares it; the constructor resets it to STATE_DRESSING_ROOM
	 * without building anything, and since setState ignores a request for the state already held,
	 * a first setState(STATE_DRESSING_ROOM) only consumes the pending key.
	 */
	static int					mState;
	/**
	 * Keeps currentStage while the stage picker of the matching and swap-style powerups owns the
	 * selection; setState restores it on leaving those states.
	 */
	int					saveCurrentStage;
	int					selectedStage;
	/**
	 * Keyboard-selected stage index; getCurrentStage wraps it back into range, so it may briefly
	 * hold -1 or the stage count.
	 */
	int currentStage = 0;
	/**
	 * Index into levelStylesToShow of the style on screen; starting at -1 makes the first
	 * nextStyleToShow(-1) show entry 0.
	 */
	int currentStyleToShow= -1;
	int styleToShow = -1;

	GameObject	mRunway,mRunwayModel,mRunwayMask,mRunwayScore, mRunwayData;
	GameObject	mPowerups,mPowerupIcon,mSendAll,mSendButtons,mClosetButton;
	GameObject	mPowerupText;
	GameObject	mTimerLabel,mModelsLeft,mScoreLabel;
	GameObject	mClimaxLabel,mDoubleTimeLabel;
	GameObject  mLevel, gamePlayfield, mStages;
	public GameObject mDressingRoom;
	GameObject mMatchingObject;
	GameObject mStylesToShow;
	GameObject mStyleChainName, mStyleChainNum;
	GameObject pickedItem;
	GameObject lastTouchedObject;
	GameSprite lastGameSprite;
	GameState	mGameState;
	/**
	 * Keyboard focus ring in fixed order: rail, send buttons, powerup icon; sortPowerups replaces
	 * index 2 each time it rebuilds the icon, so the ring keeps pointing at the live button.
	 */
	public GameObject[]	focusArray;
	int				currentFocus = 0;

	/**
	 * Milliseconds left of the climax and double-time bonuses; fillFreeStage sets them from the
	 * dealt board entry, and the dressing room counts them down each frame and clamps them at 0.
	 */
	int climaxTime;
	int doubleTime;
	short currentStyle;
	/**
	 * Score drawn by onPaint; onUpdate raises it to levelScore whenever it lags, and entering the
	 * dressing room copies levelScore into it.
	 */
	int displayLevelScore;
	int iLastX;
	int iPickedItemOldPosX;
	int iPickedItemOldPosY;
	int iPointerOrigX;
	int iPointerOrigY;
	/**
	 * Frames to wait after release before a held item goes back; pickup sets it to 1, so with the
	 * post-decrement in onUpdate the item returns on the second idle frame.
	 */
	int mReleaseClothCounter;
	int mRunwayCurrentModel;
	/**
	 * Bonus for sending several models in one run, set when the runway opens and shown by
	 * RUNWAY_STATE_MODEL_CHAIN, which then zeroes it.
	 */
	short mModelChainBonus;
	/**
	 * Set by calcScore when any slot of the scored model is empty; addInfo then counts every slot
	 * as 0, addBonusInfo leaves the number out, and the bonus step resets the style chain and
	 * skips to the end.
	 */
	boolean noScores;

	short levelAccessoryAppearPt;
	short levelBG;
	/**
	 * One entry per combo read from combo.bin: the attribute ids that must all be worn and, at the
	 * same index of the bonus array, the points awarded.
	 */
	short[][] levelComboAttributes;
	short[] levelComboAttributesBonus;
	byte[] levelInitialPowerUps;
	String levelLeftChar;
	String levelRightChar;
	int levelMaxTime;
	int levelModelTimeBonus;
	byte levelNumDressingRooms;
	/**
	 * Per-model score thresholds, one per outfit star, multiplied by 10 at load so they compare
	 * directly with summed item scores.
	 */
	short[] levelOutfitStarPoints;
	/**
	 * Per clothing type (index 0 to 3), the ids not yet dealt since the last refill; dealt cells
	 * hold -1, and a type with no items in the level keeps a null bag.
	 */
	short[][] levelRackAllClothesBag;
	/**
	 * The type indexes that have a bag, in ascending order; getCurrentFewestType chooses among
	 * them.
	 */
	byte[] levelRackAllClothesBagTypes;
	byte[] levelRackAllClothesFrequency;
	short[] levelRackAllClothesId;
	/**
	 * Item count updateRacks keeps on the rail.
	 */
	byte levelRackAllClothesSlotsNum;
	int levelScore;
	/**
	 * Level star thresholds in units of ten points; updateLevelScore multiplies by 10 before
	 * comparing.
	 */
	short[] levelStarPoints;
	int levelStartTime;
	/**
	 * Parallel arrays with one entry per style-board model in dealing order: style id, flag bits,
	 * powerup type or -1, climax seconds and double-time seconds.
	 */
	byte[] levelStyleBoardClimax;
	byte[] levelStyleBoardDoubleTime;
	byte[] levelStyleBoardFlag;
	short[] levelStyleBoardId;
	byte[] levelStyleBoardPowerUp;
	/**
	 * Distinct style ids of the board in first-appearance order; they become the swap-style menu,
	 * whose chosen index maps back into this array.
	 */
	short[] levelStyleUsedStyles;
	/**
	 * Style ids of board entries flagged with bit 4, shown one by one before play; null when none
	 * is flagged, which makes onBegin skip the style screens.
	 */
	short[] levelStylesToShow;
	int levelTime;
	byte levelStars = 0;

	short[][] stylesAttributes;
	byte[][] stylesAttributesWeight;
	short[][] stylesSampleItems;

	/**
	 * Queue of models for the current runway run, scored in index order; nextModelToCheck skips
	 * null entries and RUNWAY_STATE_END clears each one after scoring.
	 */
	GameObject[] modelsToGo = new GameObject[3];
	/**
	 * One cell per stage holding its model when all three clothing slots are filled, else null;
	 * rebuilt by updateSendButton and copied into modelsToGo by a forced send.
	 */
	GameObject[] modelsToSend = new GameObject[3];
	/**
	 * Indexes 1 to 3 hold the top, bottom and shoe scores of the model on the runway; -1 means an
	 * empty slot, -2 a cloth that cancels the style, and index 0 keeps calcScore's -10 so it never
	 * signals an empty slot.
	 */
	int[] lastModelScore = new int[4];
	StringBuffer[] lastModelScoreAttributes = new StringBuffer[4];
	int lastModelScoreOverall = 0;
	/**
	 * Style of the running chain and how many consecutive runway models of that style followed the
	 * first; -1 and 0 mean no chain.
	 */
	int styleChainId = -1;
	int styleChainNum = 0;

	/**
	 * The item being dragged or placed by key, and where it came from: highlightedRack for a
	 * hanger, highlightedItemHolder for a model's slot; putClothBackOnHanger and the wear methods
	 * clear them together.
	 */
	GameObject highlightedItem = null;
	GameObject highlightedRack = null;
	GameObject highlightedItemHolder = null;

	int loading;
	String levelName;
	int levelStageStartY;
	int mRailWidth;

	/**
	 * Only sizes the rail; data loading is left to loadNext. The rail spans the screen minus the
	 * closet button's sprite width and holds eight item slots, e.g. a 1280-pixel screen with a
	 * 160-pixel sprite gives a 1120 rail and 140-pixel items.
	 */
	LevelRunway(GameState parent, String name) {
		mGameState=parent;
		loading = 0;
		mState = STATE_DRESSING_ROOM;
		levelName = name;
		levelStageStartY = 0;
		mRailWidth = GameCanvas.WIDTH - GameResourceMgr.getWidth((short) 808);
		mClothingItemWidth = mRailWidth / 8;
		
	}
	
	static int modelHeight() {
		return GameResourceMgr.getHeight((short) 12);
	}
	
	public static short getRandomBody() {
		return (short)(Tools.getRandom(0, 5) + 12);
	}
	
	public static short getRandomHair() {
		return (short)(Tools.getRandom(0, 60) + 667);
	}
	
	/**
	 * Needed after each change of worn clothes, because the three clothing slots draw in child
	 * order; wearCloth, wearHighlightedItem and the model builders call it.
	 */
	static void adjustLayers(GameObject model) {
			
		int i;
		
		final GameObject c1 = model.getChildByHashName((byte) 18);
		final GameObject c2 = model.getChildByHashName((byte) 19);
		final GameObject c3 = model.getChildByHashName((byte) 20);
		
		GameObject clothes[] = { c1, c2, c3 };	
		int layers[] = { 0, 0, 0 };
		
		// Empty slots and slots without a cloth keep layer 0, so they sort ahead of any cloth with
		// a positive layer.
		for (i = 0; i < 3; i ++) {
			layers[i] = 0;
			if (clothes[i] != null && getCloth(clothes[i]) != null) {
				layers[i] = getCloth(clothes[i]).getLayer();
			}
		}
		
		sort(layers, clothes);
		
		// re-adding the slots in layer order puts them in drawing order
		for (i = 0; i < 3; i ++) {
			model.addChild(clothes[i]);
		}
		
		// The hair node is re-added after the slots so it stays after all clothing in the child
		// list.
		model.addChild( model.getChildByHashName((byte) 15) );
		
	}
	
	/**
	 * Bubble sort ascending by a that applies each swap to objects too, keeping every layer paired
	 * with its slot; equal layers are not swapped, so their order is kept. Example: {2, 0, 1}
	 * becomes {0, 1, 2} after one pass with swaps and a final pass without.
	 */
	static void sort( int a[], GameObject objects[] ) {
		boolean swapped;
		int i;
		
		do {
			swapped = false;
			for ( i = 0; i < a.length - 1; i ++) {
				if ( a[i] > a[i + 1] ) {
					swap(a, objects, i, i + 1); swapped = true;
				}
			}
		} while ( swapped );
	}
	
	static void swap( int a[], GameObject objects[], int from, int to ) {
		GameObject o;
		int i;
		
		o = objects[from]; i = a[from];
		objects[from] = objects[to]; a[from] = a[to];
		objects[to] = o; a[to] = i;		
	}

	static public int getRailHeight() {
        return 445;
	}

	/**
	 * Resolves a slot, hanger or item node to its Cloth through the ClothingItem's cloth id; null
	 * when no ClothingItem is found.
	 */
	static public Cloth getCloth(GameObject p) {
		
		ClothingItem item;
		
		item = getClothingItem(p);		
		return item != null ? Cloth.getClothById(item.mClothId) : null;
		
	}
	
	/**
	 * Accepts a container or the item itself: when p has an item child (hash 12) the property is
	 * read from that child, otherwise from p, and a null p gives null.
	 */
	static public ClothingItem getClothingItem(GameObject p) {
		
		GameObject t;
		
		if ( p != null) {
			t = p.getChildByHashName((byte) 12);
			if (t != null) {
				p = t;
			}
			
			if (p != null) {
				return (ClothingItem) p.getPropertyByHashType((byte) 12);
			}
		}
		
		return null;
		
	}
	
	/**
	 * Builds a fresh model and dresses it with new items made without the front hanger layer; ids
	 * whose cloth has kitId -1 are skipped, and a null array leaves the model undressed.
	 */
	public static GameObject makeModelWithClothes(int[] clothIds, short bodySprite, short hairSprite, UiListener onTouchListener) {
		
		GameObject model;
		int i;
		
		model = makeModel(bodySprite, hairSprite, onTouchListener);
		
		if ( clothIds != null ) {
			
			for ( i = 0; i < clothIds.length; i ++ ) {
				Cloth cloth = Cloth.getClothById(clothIds[i]);
				if ( cloth.kitId != -1 ) {
					exChangeItem(model, createItem( cloth, false, onTouchListener ) );
				}
			}
		}
 	
		adjustLayers(model);
					
		return model;
	}
	
	/**
	 * The model node carries the body sprite; its children are the hair node (with two empty
	 * children), top and bottom slots with placeholder sprites, and an empty shoe slot. Body and
	 * hair ids are stored under "body" and "hair" so nextModelToCheck can rebuild look-alike
	 * copies.
	 */
	public static GameObject makeModel(	short bodySprite, 
			short hairSprite,
			UiListener onTouchListener
	) {
		
		GameObject model, hair, topClothing, bottomClothing, shoeClothing;
		
		model = new GameObject((byte) 11);
	
		model.addProperty(new GameSprite(bodySprite, 0, Graphics.TOP | Graphics.LEFT).setTouchListener(onTouchListener));
		
		hair = new GameObject((byte) 15);
		// The hair uses the same scale createItem gives to the pickable and shadow sprites of worn
		// clothes.
		hair.addProperty(new GameSprite(hairSprite, 0, Graphics.TOP | Graphics.LEFT).setScale(1.2846715F, 1.2846715F));
		
		model.addChild(hair);
		hair.addChild(new GameObject((byte) 16));
		hair.addChild(new GameObject((byte) 17));
		
		shoeClothing = new GameObject((byte) 20);
		bottomClothing = new GameObject((byte) 19);
		bottomClothing.addProperty(new GameSprite((short) 739, 0, Graphics.TOP | Graphics.LEFT));
		topClothing = new GameObject((byte) 18);
		topClothing.addProperty(new GameSprite((short) 740, 0, Graphics.TOP | Graphics.LEFT));
		
		// Added as top, shoes, bottom; adjustLayers reorders the three slots by cloth layer once
		// the model is dressed.
		model.addChild(topClothing);
		model.addChild(shoeClothing);
		model.addChild(bottomClothing);
		
		DataTable.setInteger(model, "body", bodySprite);
		DataTable.setInteger(model, "hair", hairSprite);
		
		return model;
		
	}
	
	/**
	 * Builds an item node holding a ClothingItem with up to three children: an optional front
	 * layer (hash 28) shown on a hanger, the pickable layer (hash 29) shown when worn, and a
	 * hidden shadow (hash 51). onUpdate tells a touch on a hanger from a touch on a model by which
	 * of 28 and 29 reported it, so both layers get the listener.
	 */
	public static GameObject createItem( Cloth cloth, boolean createFront, UiListener onTouchListener ) {
				
		short hangerSpriteId, backSpriteId;
		int itemType;
		
		GameObject item, pickable, layer, shadow;
		GameSprite itemImage;
		int xOffset;
		int yOffset;
		
		System.out.println("create item - " + cloth.itemId);
		
		hangerSpriteId = (short) cloth.getHangerSprite();
		backSpriteId = cloth.getBaseSprite();
		itemType = Cloth.getType(cloth.itemId);
		
		item = new GameObject((byte) 12);
		item.focus(true);
		
		item.addProperty(new ClothingItem(itemType, (short) cloth.itemId).setListener(onTouchListener));
		
		if (createFront) {
			layer = new GameObject((byte) 28);
			layer.focus(true);
			itemImage = cloth.addSprites(layer, 1f);
			item.addChild(layer);

			// Per-type offsets (1 top, 2 bottom, 3 shoes, as getHashForType maps them) equal the
			// hanger sprite offsets refreshRack uses, so the cloth sits on its hanger.
			switch (itemType) {
			
			case 1:
				xOffset = -61;
				yOffset = -40;
				break;
				
			case 2:
				xOffset = -61;
				yOffset = -93;
				break;
				
			case 3:
				xOffset = -61;
				yOffset = -193;
				break;
				
			default:
				xOffset = 0;
				yOffset = 0;
				break;			
			
			}

			layer.setLocalXY(xOffset, yOffset);
			// The touch box starts as far down as the layer was raised, e.g. 40 for tops and 193
			// for shoes, and is one rail slot wide and half the screen high.
			itemImage.setTouchListener(onTouchListener).setBBox(0, Math.abs(yOffset), mClothingItemWidth, GameCanvas.HEIGHT/2);
			
			System.out.println("item x" + item.getLocalX() + " y" + item.getLocalY());
			
		}
				
		
		pickable = new GameObject((byte) 29);
		pickable.focus(true);

		itemImage = cloth.addSprites(pickable, 1.2846715F);
		itemImage.setTouchListener(onTouchListener);
		
		// Touch heights for worn items: 119 for tops, 247 for bottoms and the full model height
		// for shoes, each as wide as the cloth's base sprite.
		switch (itemType) {		
		case 1:
			itemImage.setBBox(0, 0, GameResourceMgr.getWidth(backSpriteId), 119);
			break;

		case 2:
			itemImage.setBBox(0, 0, GameResourceMgr.getWidth(backSpriteId), 247);
			break;					

		case 3:
			itemImage.setBBox(0, 0, GameResourceMgr.getWidth(backSpriteId), modelHeight());
			break;

		default:
			break;
		}
		
		item.addChild(pickable);
		
		shadow = new GameObject((byte) 51);
		shadow.focus(true);
		
		switch (itemType) {
		
		case 1:
			yOffset = -161;
			xOffset = -78;					
			break;
			
		case 2:
			yOffset = -229;
			xOffset = -78;
			break;
			
		case 3:
			yOffset = -357;
			xOffset = -78;					
			break;
			
		default:
			yOffset = 0;
			xOffset = 0;
			break;			
		
		}
		
		shadow.setLocalXY(xOffset, yOffset);
		cloth.addSprites(shadow, 1.2846715F);
		item.addChild(shadow);	
		
		shadow.visible(false);
		
		return item;
		
	}

	/**
	 * Moves the scoring on: top, bottom, shoes, bonus, style chain, end, while the model-chain
	 * step returns to the dressing room; start and end do nothing here because RUNWAY_STATE_END
	 * moves on by itself. Driven by key 5 on the runway and by each onUpdate in STATE_RUNWAY.
	 */
	void advanceRunwayState() {
		switch (mRunwayState) {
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
			case RUNWAY_STATE_MODEL_CHAIN:
				mRunwayState = RUNWAY_STATE_START;
 				setState(STATE_DRESSING_ROOM);
 				break;		
			case RUNWAY_STATE_STYLE_CHAIN:
				setStyleShowState(RUNWAY_STATE_END);
				break;	
			default:
				break;
			}
		}
		
	/**
	 * Shows the bubble for one slot (type 1 to 3, at x 68, 388 or 706) and adds its score to both
	 * levelScore and the model total, with negative codes adding 0. The caption is the matched
	 * attribute list, text 31 for an empty slot or text 32 for a style cancel.
	 */
	void addInfo( GameObject model, int type) {
		int itemScore;
		int x, y;
		int z;
		String desc;
		
		mRunwayData.destroyAllChildrenNow();
		itemScore = (lastModelScore[type] > 0) ? lastModelScore[type] : 0;
		switch (type) {
		case 1:
			x = 68;
			y = 169;
			z = 3;
			break;
		case 2:
			x = 388;
			y = 169;
			z = 3;
			break;
		case 3:
			x = 706;
			y = 169;
			z = 3;
			break;
		default:
			x = 0;
			y = 0;
			z = 0;
			break;
		}
		
		int bubbleW = GameResourceMgr.loadImage((short) 805).getWidth();
		int bubbleX = GameCanvas.WIDTH - 68 - bubbleW/2;
		
		if (lastModelScore[type] >= 0) {
			desc = lastModelScoreAttributes[type].toString();
		} else if (lastModelScore[type] == -1) {
			desc = GameState.getText(31);
		} else {
			desc = GameState.getText(32);
		}
		
		// One empty slot anywhere on the model makes every slot worth 0.
		if (noScores) {
			itemScore = 0;
		}
		
		addBonusInfo( mRunwayData, itemScore, null, x, y, desc, z);
		levelScore += itemScore;
		lastModelScoreOverall += itemScore;
		
		Tools.println("item score");
		Tools.println(itemScore);
		
		updateModelScore(model);
		
	}
	
	/**
	 * Adds a score bubble to holder and, when bonusDesc is given, a message box at x + 93, y 425.
	 * The bubble uses sprite 742 only when bonusDesc is a prefix of text 31. The box height is
	 * clamped so its lower half ends at GAME_HEIGHT: with getStarBurstY 169 and a 300-wide bubble
	 * the height is 300, and as 150 + 425 exceeds a GAME_HEIGHT of 560 it becomes (560 − 425) × 2
	 * = 270.
	 */
	void addBonusInfo( GameObject holder, int itemScore, String bonusName, int x, int y, String bonusDesc, int z ) {
		GameObject o;
		String scoreText;
		boolean bonus = bonusDesc != null; 
		
		int spriteId;
		if (bonusDesc == null) {
			spriteId = 805;
		} else if (GameState.getText(31).startsWith(bonusDesc)) {
			spriteId = 742;				
		} else {
			spriteId = 805;	
		}
		
		int bubbleW = GameResourceMgr.getWidth((short) spriteId);
		int bubbleX = GameCanvas.WIDTH - 68 - bubbleW/2; 
		
		// Keeps the bubble's lower half on screen by pulling y up to GAME_HEIGHT minus half the
		// bubble width.
		if (y + bubbleW/2 > GameCanvas.GAME_HEIGHT) {
			y = GameCanvas.GAME_HEIGHT - bubbleW/2;
		}
		
		// With noScores the number is left out; a bonus name goes on its own line.
		scoreText = ((noScores ? "" : "" + itemScore) + (bonusName == null ? "" : "\n" + bonusName));
		o = Helper.makeSpriteText(scoreText, (byte) 0, x, y, (short)spriteId, (byte) 1);
		
		holder.addChild(o);
		
		if (bonus) {
			int boxHeight = getStarBurstY() - 169 + bubbleW;
			o = Helper.makeMessageBox(bonusDesc, -1, -1, (byte) 0, null, (byte) 0, 5, 
							bubbleX, 
							boxHeight / 2 + 425 > GameCanvas.GAME_HEIGHT ? (GameCanvas.GAME_HEIGHT - 425) * 2 : boxHeight,
							0xFFFFFF, 
							0x000000, 
							17
						)
				.setLocalXY(x + 93, 425);
			
			holder.addChild(o);
		}
		
	}

	int num = 0;
 	/**
 	 * Hangs newItem and records its type on the Hanger so getFreeHanger can match by type;
 	 * refreshRack redraws the hanger sprite, and the hanger is re-enabled because grabItemFromRail
 	 * disables it while its item is held.
 	 */
 	void addItem( GameObject hanger, GameObject newItem ) {
 		ClothingItem mClothingItem;

 		mClothingItem = (ClothingItem) newItem.getPropertyByHashType((byte) 12);
 		
 		((Hanger) hanger.getPropertyByHashType((byte) 10)).mClothType = mClothingItem.getType();
 		newItem.getLocalY();
		
		num++;
    	System.out.println("num " + num);
		hanger.addChild(newItem);						
		
		refreshRack(hanger);
		
		hanger.enable(true);
		
	}

 	/**
 	 * Extends or restarts the chain with this model's style (its "styleId" is a board index looked
 	 * up in levelStyleBoardId) and awards a bonus indexed by chain length, capped at the table's
 	 * last entry. Example: the third consecutive model of one style has styleChainNum 2 and earns
 	 * 100; the sixth and later earn 750. An empty-slot model resets the chain and earns 0.
 	 */
 	int addStyleChainScore( GameObject newItem) 
 	{
 		int score = 0;
 		int stylechainInt = DataTable.getInteger( newItem, "styleId", -1);
 		if (!noScores) 
 		{
 			if(levelStyleBoardId[stylechainInt] == styleChainId) 
 			{
 				styleChainNum++;
 			} else {
 				styleChainNum = 0;
 				styleChainId = levelStyleBoardId[stylechainInt];
 			}
 			
 		} else 
 		{
 	 		resetStyleChain();
 		}
 		int[] bonuses = {0, 0, 10*10, 25*10, 50*10, 75*10};
 		
 		if(styleChainNum < bonuses.length)
 		{
 			score += bonuses[styleChainNum];
 			System.out.println(" style chain bonus score ");
 			System.out.println(bonuses[styleChainNum]);
 		}
 		else
 		{
 			score += bonuses[bonuses.length-1];
 			System.out.println(" style chain bonus score ");
 			System.out.println(bonuses[bonuses.length-1]);
 		}
 			
 	
 		levelScore += score;
 		
 		System.out.println("overall score ");
 		System.out.println(score);
 		
 		System.out.println("level score ");
 		System.out.println(levelScore);
 		
 		updateStyleChain();
 		
 		updateLevelScore();
 		
 		return score;
 	}
 	
 	/**
 	 * During a climax (climaxTime above 0) the model's total is added a second time, doubling it,
 	 * and the runway label shows the doubled value; outside a climax it adds and returns 0.
 	 */
 	int addClimaxScore( GameObject newItem) 
 	{
 		int score = 0;
 		if(climaxTime > 0) 
 		{
 			Tools.println("add climax:");
 			score = lastModelScoreOverall + score;
 		}
 		GameObject scoreLabel = mRunwayScore.getChildByHashName((byte) 5);
 		Helper.changeText(scoreLabel, "" + ((climaxTime > 0 ?  2 : 1) * lastModelScoreOverall));
 		levelScore = levelScore + score;
 		updateLevelScore();
 		return score;
 		
 	}
 	
	/**
	 * Awards the first fully matched combo: its bonus goes into both the model total and
	 * levelScore, and its attribute names are appended to desc one per line. Returns 0 when no
	 * combo matches.
	 */
	int addComboScore( GameObject model, StringBuffer desc) {
		
		int score = 0;
		int i, n;
		
		i = addComboScores(model);
		
		if ( i >= 0 ) {
			
			score =  levelComboAttributesBonus[i];
			
			for (n = 0; n < levelComboAttributes[i].length; n++) {
				if ( n != 0) {
					desc.append( "\n" );
				}
				desc.append( getStyleAttributeName(levelComboAttributes[i][n]) );	
			}
			
			Tools.println(" bonus score ");
			
			lastModelScoreOverall += score;
			levelScore += score;
			updateModelScore(model);
		}
		
		return score;
		
	}	 
	
	// returns the index of the first combo whose attributes are all worn, or -1
	int addComboScores(GameObject model) {
		// For each attribute the three slots are tried in order and the break stops at the first
		// slot that has it, so each attribute counts once. Example: combo {A, B} with A on the top
		// and B on the shoes reaches matchItem 2 and is chosen; a combo with no attributes matches
		// at once because 0 >= 0.
		int i, n, matchItem, type;
		Cloth cloth;
		int potenialBonus = -1;
		GameObject slot;
		byte hashName;
		
		for (i = 0; i < levelComboAttributes.length; i ++ ) {
			
			matchItem = 0;
			n = 0;
			
			while ( n < levelComboAttributes[i].length ) {
				
				for (type = 1; type < 4; type ++) {
					
					hashName = getHashForType(type);
					if ( hashName > 0 ) {
						slot = model.getChildByHashName(hashName);
						cloth = getCloth(slot);
						
						if ( cloth != null ) {
							if ( cloth.hasAttribute(levelComboAttributes[i][n]) == true ) {										
								matchItem ++;
								break;
							}									
						}
					}
										
				}
				
				n ++;
			}
			
			if ( matchItem >= levelComboAttributes[i].length ) {
				potenialBonus = i;
				Tools.println("add bonus[ ");
				Tools.println( i);
				Tools.println(" ] ");
				Tools.println(levelComboAttributesBonus[i]);
				break;

			}
			
		}
		
		return potenialBonus;
		
	}
	
	void addLevelBackground(GameObject root) {
		
		root.addChild(new GameObject().addProperty(new GameShape(0, Graphics.TOP | Graphics.LEFT).setRect(GameCanvas.WIDTH, levelStageStartY, 0x000000,  true)));
		root.addChild(new GameObject().setLocalXY(0, levelStageStartY).addProperty(new GameShape(0, Graphics.TOP | Graphics.LEFT).setRect(GameCanvas.WIDTH, getRailHeight(), 0x945B6D,  true)));
		root.addChild(new GameObject().setLocalXY(0, getRailHeight()).addProperty(new GameShape(0, Graphics.TOP | Graphics.LEFT).setRect(GameCanvas.WIDTH, GameCanvas.HEIGHT - getRailHeight(), 0x945B6D,  true)));
		
	}
	
	void addNewItem( GameObject hangerTree ) {
		addNewItem(hangerTree, getCurrentFewestType(), null );
	}
	
	/**
	 * Refilling an empty bag first gives grabFromBag ids of this type to choose from.
	 */
	void addNewItem( GameObject hangerTree, int type, GameObject hanger ) {				
		Tools.println("type :");
		Tools.println(type);

		Cloth clothToAdd;
		
		refreshBag(type);
		
		clothToAdd = grabFromBag(type);
		
		addNewItem(hangerTree, clothToAdd, hanger);		

	}
	
	/**
	 * Without a hanger a new one is appended to hangerTree; replaceItemsOfType passes the hanger
	 * it just emptied so the new item takes the old one's place.
	 */
	void addNewItem( GameObject hangerTree, Cloth c, GameObject hanger ) {				

		GameObject newItem;
				
		if ( hanger == null ) {			
			hanger = addHanger(hangerTree);
		}
		
		newItem = LevelRunway.createItem( c,  true, this );

		addItem(hanger, newItem);
	
	}
	
	/**
	 * Adds a powerup button unless the panel already holds six, returning false then so
	 * updateModelScore shows no reward icon. The type is stored on the object, where sortPowerups
	 * reads it, and under "type", where onMessage reads it.
	 */
	boolean	addPowerup(int powerUpType) {
		
		short spriteId;
		GameObject object;
		
		if (mPowerups.getChildNum() >= 6) {
			return false;
		}
		
		spriteId = (short) (747 + powerUpType);
		object = Helper.makeButton(null, (byte) 30, 0, 0, new short[] {spriteId, spriteId, spriteId}, this, 3, (byte) 1);
		object.powerUpType = powerUpType;
		DataTable.setInteger(object, "type", powerUpType);
		
		mPowerups.addChild(object);
		sortPowerups();
		
		return true;
	}
	
	/**
	 * Hands out board indexes in order: returns the current one and advances, or -1 once all
	 * entries are dealt. Example: with 5 entries the sixth call returns -1 and currentStyle stays
	 * 5.
	 */
	int advanceStyleBoard() {
		
		short style;
		
		if ( currentStyle >= levelStyleBoardId.length ) {
			style = -1;
		} else {
			style = currentStyle;
			currentStyle = (short) (style + 1);
		}
		
		return style;
		
	}

	
	/**
	 * Releases the shared cloth, closet and colour data; returns true.
	 */
	public boolean destroy() {
		
		Cloth.destroy();
		Closet.destroy();

		Color.colors = null;
			
		return true;
		
	}
	
	
	/**
	 * Puts newItem into the tree's slot for its type and hides the slot's placeholder. An item
	 * already in the slot moves to newItem's former parent, if it had one, and gets state 1; the
	 * new item gets state 2 at the slot origin. Static so the model builders can use it.
	 */
	public static void exChangeItem(GameObject hanger, GameObject newItem) {
        GameObject slot;
        
        ClothingItem _clothingItem = (ClothingItem) newItem.getPropertyByHashType((byte) 12);
       
        slot = hanger.getChildTreeByHashName( getHashForType(_clothingItem.mType) );
        
        GameSprite gsprite = (GameSprite) slot.getPropertyByHashType((byte) 13);
        if (gsprite != null) {
            gsprite.visible(false);
        }

        // Detached first so the displaced item can take its place in the same parent.
        GameObject oldParent = newItem.mParent;
        if( oldParent != null )
        {
        	  oldParent.removeChild(newItem);
        }
    
        // the item already worn goes where the new one came from
        GameObject itemLayer = slot.getChildByHashName((byte) 12);
        if (itemLayer != null)
        {
            slot.removeChild(itemLayer);
            
            if( oldParent != null )
            {
                  oldParent.addChild(itemLayer);
            }
            
            ((ClothingItem)itemLayer.getPropertyByHashType((byte) 12)).setState(newItem, 1);
        }
        
        slot.addChild(newItem);
        
        _clothingItem.setState(newItem, 2);
        newItem.setLocalXY(0, 0);
    	 
    }
		
	/**
	 * Creates an empty hanger whose Hanger property reports to this listener and appends it to the
	 * rail or closet passed in.
	 */
	public GameObject addHanger(GameObject hangerTree) {
		
		GameObject hanger;
		Hanger hangerProperty;
				
		hanger = new GameObject((byte) 10);
		
		hangerProperty = new Hanger();
		hanger.addProperty(hangerProperty);
		hangerProperty.setListener(this);
		
		hangerTree.addChild(hanger);		
		
		return hanger;
			
	}
	
	
	/**
	 * When the model slot matching the hanger's cloth type is filled, hangs a fresh copy of the
	 * worn cloth on the hanger and removes the worn item; an empty slot leaves both unchanged.
	 */
	public void exChangeHangerItem( GameObject hangerTree, GameObject hangerItem) {
		
		GameObject existingItem = null;
		GameObject slot;
		
		slot = hangerTree.getChildTreeByHashName(getHashForType(((Hanger) hangerItem.getPropertyByHashType((byte) 10)).mClothType));
		existingItem = slot.getChildByHashName((byte) 12);
		
		if (existingItem != null) {
			GameObject newObject;
			newObject = createItem(getCloth(slot), true, this);
			hangerItem.addChild(newObject);
			refreshRack(hangerItem);			
			slot.removeChild(existingItem);
		}
		
	}
	
	
	
	/**
	 * Deals board entries to empty stages, then refreshes every stage: occupied ones get their
	 * send-button state, empty ones are hidden and disabled with their send button. Returns true
	 * when no stage holds a model, which setState treats as the level's end; otherwise allowReady
	 * moves the keyboard selection on to the next enabled stage.
	 */
	boolean fillAllStages(boolean allowReady) {
		
		Tools.println("fillAllStages");
		
		int stagesFilled = 0;
		int i;
		// Three attempts, one per stage; fillFreeStage also returns true when no stage is free, so
		// extra attempts just return true.
		for (i = 0; i < 3; i++)
		if (fillFreeStage() == true) {
			stagesFilled += 1;
		}
		GameObject stages[] = mStages.getChildArray();
		int modelsLeft = 0;
		for (i = 0; i < stages.length; i++) {
			// Stops any blink left on the style label by onTimeUp or stagesSetBlink.
			if (BlinkOnFocus.getBlinkOnFocus(stages[i].getChildByHashName((byte) 24)) != null)
				BlinkOnFocus.getBlinkOnFocus(stages[i].getChildByHashName((byte) 24)).destroy();	
			if (stages[i].getChildByHashName((byte) 11) != null) {
				updateStage(stages[i]);
				modelsLeft++;
			} else {
				changeStageButton( stages[i], false );
				mSendButtons.getChildArray()[i].visible(false);
				stages[i].enable(false);
				stages[i].visible(false);
			}
		}
			
		// Models left counts undealt board entries plus models on stages: 10 entries with 5 dealt
		// and 3 still on stages shows 8.
		Helper.changeText(mModelsLeft, "" + (levelStyleBoardId.length + modelsLeft - currentStyle));
		
		Tools.println("Models left ");
		Tools.println(modelsLeft);
		
		if (modelsLeft == 0) {
			return true; // level is finished!
		}
		
		if (allowReady) {
			nextStage(true);
		}
		
		return false;
		
	}
	
	/**
	 * Puts the next board entry's model on the first empty stage: random body and hair, the board
	 * index under "styleId", the stage index under "stage", the style name on the label, a powerup
	 * icon when the entry has one, and climax or double-time seconds turned into milliseconds.
	 * Returns false only when a stage is free but the board is exhausted.
	 */
	boolean fillFreeStage() {
		
		GameObject stage, model;
		int i;
		String desc;
		short stageId;
		boolean success = true;
		
		Tools.println("fillFreeStage");
		
		stage = getFreeStage();
		if ( stage != null) {

			i = advanceStyleBoard();
			
			if ( i < 0 ) {
				success = false;
			}
			else {
		
				desc = getShortStyleNameById(levelStyleBoardId[i]);
								
				stageId = (short) DataTable.getInteger(stage, "stage", -1);
				model = makeModel(getRandomBody(), getRandomHair(), this);				
				// "styleId" holds the board index, not the style id; readers look it up in
				// levelStyleBoardId, so the swap-style powerup changes a model's style by
				// rewriting that board entry.
				DataTable.setInteger(model, "styleId", i);
				DataTable.setInteger(model, "stage", stageId);
				model.setLocalXY(0, 30);
				
				stage.addChild(model);
				
				Helper.changeText(
						stage.getChildByHashName((byte) 24)
						.getChildByHashName((byte) 5), 
						desc);
				
				changeStageButton( stage, false );
				
				GameObject powerupObject = stage.getChildByHashName((byte) 30);
				if (powerupObject != null) {
					powerupObject.destroyAllChildrenNow();
					Tools.println("levelStyleBoardPowerUp= ");
					Tools.println(levelStyleBoardPowerUp[i]);
					if (levelStyleBoardPowerUp[i] >= 0) {
						powerupObject.addChild(Helper.createSimpleImage((short) (757 + levelStyleBoardPowerUp[i]), 0, 0, Graphics.TOP | Graphics.LEFT, 0));
					}
				}
				
				if (levelStyleBoardClimax[i] > 0) {
					climaxTime = levelStyleBoardClimax[i] * 1000;
				}
				if (levelStyleBoardDoubleTime[i] > 0) {
					doubleTime = levelStyleBoardDoubleTime[i] * 1000;
				}
				
			}
		}
		
		return success;
	}
		
	
	
	/**
	 * Moves focus within objects and returns the new index; only the chosen non-null entry keeps
	 * focus. On the caller's step, next and previous stop at the ends, while the recursive retry
	 * that skips a disabled entry passes 999 and wraps. Example with three entries: next from 2
	 * stays at 2; if entry 2 is disabled the retry goes to 3 and wraps to 0. Set with index -1
	 * unfocuses every entry.
	 */
	int focus( GameObject[] objects, int focusType, int i, int state ) {
		
		int objectNum;
		
		switch (focusType) {
		
		case FOCUS_NEXT:
			objectNum = i + 1;
			if ( objectNum >= objects.length) {
				objectNum = state == 999 ? 0 : objects.length - 1;
			}
			break;
			
		case FOCUS_PREV:
			objectNum = i - 1;
			if ( objectNum < 0) {
				objectNum = state == 999 ? objects.length - 1 : 0;
			}
			break;
			
		case FOCUS_RESET:
			objectNum = 0;
			break;
			
		case FOCUS_SET:
			objectNum = state;
			break;
			
		default:
			return i;
		
		}
		
		GameObject o;
		
		// state is reused as the loop index, its value having been consumed by the switch.
		for (state = 0; state < objects.length; state ++ ) {
			o = objects[state];
			
			if ( o == null) {
				continue;
			}
			
			if ( state == objectNum) {
				o.focus(true);
			} else {
				o.focus(false);
			}			
		}
		
		// Only next and previous skip entries lacking flag 4; reset and set land on their index
		// even when it is disabled.
		if (focusType == FOCUS_NEXT || focusType == FOCUS_PREV) {
			// skip disabled objects
			if (objects[objectNum].isFlag(4)) {
				i = objectNum;
			} else {
				i = focus( objects, focusType, objectNum, 999 );
			}				
		} else {
			i = objectNum;
		}
		
		return i;
		
	}
	
	void	goToRunway() {
		
	}	
	
	/**
	 * Builds the dressing-room scene, so loadNext must already have loaded styles, combos,
	 * clothes, the level and the closet: createClosetItems reads the style board and updateRacks
	 * deals from the level's bags. The scene goes under mLevel, the runway layer is attached to
	 * the root separately and hidden, and the first models are dealt before the focus ring is set.
	 * Returns true.
	 */
	public boolean	load(String levelFileName) {
		
		int h;
		GameObject m_background;
		Tools.println("load start, level? " + levelFileName);
		System.out.println("load start, level? " + levelFileName);
		mLevel = new GameObject();
		mLevel.focus(true);
		mDressingRoom = new GameObject();
		mDressingRoom.focus(true);

		gamePlayfield = new GameObject();
		gamePlayfield.focus(true);
		gamePlayfield.setLocalXY(0, 0);
		mDressingRoom.addChild(gamePlayfield);
		m_background = gamePlayfield;
		// The background follows the level pack, taken from the high 16 bits of levelToLoad.
		m_background.addProperty(new GameSprite(getBackgroundImage(mGameState.levelToLoad>>16), 0, Graphics.TOP | Graphics.LEFT, 0, 0));

		int buttonTouchId = 24; 
		int buttonClosetTouchX = GameCanvas.WIDTH;
		// On screens up to 800 wide the pause button sits at x 190 with touch id 20, instead of at
		// the right edge with id 24.
		if(GameCanvas.WIDTH <= 800) {
			buttonClosetTouchX = 190;
			buttonTouchId = 20;
		}
		
		GameObject button = Helper.makeButton("", (byte) 70, buttonClosetTouchX, 0, 
				 new short[]{744, 744, 744}, 
					   this, buttonTouchId, (byte) 0);
		gamePlayfield.addChild(button);		
		
		System.out.println("dressing_room_bg");
		
		if ( getRailHeight() > GameResourceMgr.getHeight((short) 666) ) {
		}
		
		h = getRailHeight() + GameResourceMgr.getHeight((short) 737);
		
		Tools.println("mStages");
		
		mStages = new GameObject((byte) 22);
		mSendButtons = new GameObject();
		mSendButtons.addProperty(new MenuSelector((byte) 0));
		mSendButtons.enable(false);
		gamePlayfield.addChild(mSendButtons);
		// setState repeats this insertion when the stages come back from the stage picker, so both
		// places must agree.
		gamePlayfield.addChild(mStages, false, mSendButtons);
		
		for (h = 0; h < 3; h++) {
			mStages.addChild(createStage(h));
		}
		
		GameObject o;
		
		o = new GameObject();
		o.setLocalXY(GameCanvas.WIDTH / 2, getRailHeight());
		gamePlayfield.addChild(o);
		
		o = new GameObject();
		o.addProperty(new GameClip().setClip(0, 0, mRailWidth, GameCanvas.HEIGHT).setLocal(false));
		gamePlayfield.addChild(o);
		
		mRail = new GameObject((byte) 21);
		mRail.setLocalXY(mClothingItemWidth / 2, getRailHeight());
		gamePlayfield.addChild(mRail);
		// Rail and closet both scroll through a selector sized to the rail width, screen height
		// and item width.
		MenuSelector s = new MenuSelector((byte) 1, mRailWidth, GameCanvas.HEIGHT, mClothingItemWidth);
		s.bAlt = true;
		mRail.addProperty(s);
		
		mCloset = new GameObject((byte) 65);
		mCloset.setLocalXY(GameCanvas.WIDTH, getRailHeight());
		gamePlayfield.addChild(mCloset);
		s = new MenuSelector((byte) 1, mRailWidth, GameCanvas.HEIGHT, mClothingItemWidth);
		s.bAlt = true;
		mCloset.addProperty(s);
		mCloset.enableAndVisible(false);
		
		// Closet items are built while the closet is still hidden and before the rail is filled.
		createClosetItems();
		
		o = new GameObject();
		o.addProperty(new GameClip().setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false));
		gamePlayfield.addChild(o);
		
		mRail.setLocalXY(mClothingItemWidth / 2, getRailHeight());
		mRail.onUpdate(mGameState);
		
		mCloset.onUpdate(mGameState);
		
		// Deals items until the rail holds levelRackAllClothesSlotsNum.
		updateRacks();
		
		mClosetButton = Helper.makeButton("", (byte) 67, GameCanvas.WIDTH, GameCanvas.HEIGHT, 
				new short[]{808, 
							808, 
							808}, 
							this, 40, (byte) 0);
		
		gamePlayfield.addChild(mClosetButton);
		
		// Send-all starts disabled; changeStageButton enables it once two or three stages are
		// ready.
		mSendAll = Helper.makeButton(null, (byte) 50, 17, 245, new short[]{26, 26, 26}, this, 20, (byte) 1);
		gamePlayfield.addChild(mSendAll);
		mSendAll.enable(false);
		
		Tools.println("mPowerupIcon");
		mPowerupIcon = Helper.makeButton(null, (byte) 31, 17, 171, new short[]{745, 745, 745}, this, 20, (byte) 1);
		gamePlayfield.addChild(mPowerupIcon);
				
		Tools.println("mPowerups");
		mPowerups = new GameObject();
		// The panel lays out three powerups per row and stays hidden until the powerup icon is
		// pressed.
		mPowerups.addProperty(new MenuSelector((byte) 2, 3));
		mPowerups.addProperty(new GameSprite((short) 767, 0, Graphics.TOP | Graphics.LEFT));
		mPowerups.setLocalX(GameCanvas.WIDTH_2 - GameResourceMgr.getWidth((short) 767)/2 );
		mPowerups.setLocalY(GameCanvas.HEIGHT_2 - GameResourceMgr.getHeight((short) 767)/2 );
		mPowerups.enableAndVisible(false);
		
		mPowerupIcon.enable(false);
			
		
		// The cheat grants six powerups, the panel's capacity, and onMessage keeps their buttons
		// after use.
		if (mGameState.CHEAT_UNLOCK_POWERUPS) {
			addPowerup(kPowerUp_GetMatching);
			addPowerup(kPowerUp_SwapStyle);
			addPowerup(kPowerUp_ShuffleTops);
			addPowerup(kPowerUp_ShuffleBottoms);
			addPowerup(kPowerUp_ShuffleShoes);
			addPowerup(kPowerUp_ShuffleAll);
		} else if (levelInitialPowerUps != null) {
			for (h  = 0; h < levelInitialPowerUps.length; h ++) {
				addPowerup(levelInitialPowerUps[h]);
			}
		}
		
		sortPowerups();

		Tools.println("timeLabel");
		GameObject timerBg = new GameObject();
		timerBg.addProperty(new GameSprite((short) 738, 0, Graphics.TOP | Graphics.LEFT));
		timerBg.setLocalXY(17, 64);
		gamePlayfield.addChild(timerBg);
		
		// The timer starts from the level's start time; resetTimer adds the bonus after each run.
		levelTime = levelStartTime;
		
		mTimerLabel = new GameObject();
		mTimerLabel.setLocalXY(100, 24);
		mTimerLabel.addProperty(new GameText("" + levelTime / 1000));
		timerBg.addChild(mTimerLabel);
		mModelsLeft = new GameObject();
		mModelsLeft.setLocalXY(45, 24);
		mModelsLeft.addProperty(new GameText("0"));
		timerBg.addChild(mModelsLeft);
		
		
		mStyleChainName = new GameObject();
		mStyleChainName.setLocalXY(72, 67);
		
		// The chain name gets four fifths of the timer background's width and scrolls when longer.
		int w = GameResourceMgr.getWidth((short) 738);
		w = w - w/5;
		mStyleChainName.addProperty(new GameText("", (byte) 0, 0, 3).setWidth(w).setScrollX(true));
		mStyleChainNum = new GameObject();
		mStyleChainNum.setLocalXY(39, 29);
		mStyleChainNum.addProperty(new GameText("", (byte) 0, 0, 3));
		
		timerBg.addChild(mStyleChainName);
		timerBg.addChild(mStyleChainNum);
		
		mClimaxLabel = new GameObject();
		mClimaxLabel.setLocalXY(GameCanvas.WIDTH_2, 345);
		mClimaxLabel.addProperty(new GameText(GameState.getText(33), (byte) 1));
		
		mDoubleTimeLabel = new GameObject();
		mDoubleTimeLabel.setLocalXY(GameCanvas.WIDTH_2, 345);
		mDoubleTimeLabel.addProperty(new GameText(GameState.getText(51), (byte) 1));
		
		gamePlayfield.addChild(mClimaxLabel);
		gamePlayfield.addChild(mDoubleTimeLabel);
		mClimaxLabel.visible(false);
		mDoubleTimeLabel.visible(false);
		
		
		Tools.println("mRunway");
		mRunway = new GameObject();
		mRunway.addProperty(new GameShape(0, Graphics.TOP | Graphics.LEFT).setRect(GameCanvas.WIDTH, GameCanvas.HEIGHT, 0x000000, true));
		mRunway.addProperty(new GameSprite((short) 769, 0, Graphics.TOP | Graphics.LEFT, 0, 0));
		mRunwayModel = new GameObject();
		mRunway.addChild(mRunwayModel);
		mRunwayMask = new GameObject();
		
		
		// The mask offset depends on screen width: -56 up to 400 pixels, -16 up to 432, -6 at
		// exactly 800 and 0 otherwise.
		if(GameCanvas.WIDTH <= 400)
		{
			mRunwayMask.addProperty(new GameSprite((short) 770, 0, Graphics.TOP | Graphics.LEFT, -56, 0));
		}
		else if(GameCanvas.WIDTH <= 432)
		{
			mRunwayMask.addProperty(new GameSprite((short) 770, 0, Graphics.TOP | Graphics.LEFT, -16, 0));
		}
		else if(GameCanvas.WIDTH == 800)
		{
			mRunwayMask.addProperty(new GameSprite((short) 770, 0, Graphics.TOP | Graphics.LEFT, -6, 0));
		}
		else
		{
			mRunwayMask.addProperty(new GameSprite((short) 770, 0, Graphics.TOP | Graphics.LEFT, 0, 0));
		}
		
		
		mRunway.addChild(mRunwayMask);
		mRunwayData = new GameObject();
		mRunway.addChild(mRunwayData);
		mRunwayScore = new GameObject();
		mRunway.addChild(mRunwayScore);
		mGameState.getRoot().addChild(mRunway);
		mRunway.enable(false);
		mRunway.visible(false);		
		
		// Deals the first models without moving the stage selection.
		fillAllStages(false);
		
		Tools.println("focusArray");
		focusArray = new GameObject[] {
			mRail, mSendButtons, mPowerupIcon
		};			

		focusArray[0].focus(true);
		
		mLevel.addChild(mDressingRoom);
		mLevel.addChild(mPowerups);
		
		mGameState.getRoot().addChild(mLevel);
		
		Tools.println("load end");
		
		return true;
						
	}
	
	void loadClothes() {
		Cloth.loadClothes();
	}
	
	/**
	 * Reads combo.bin: a byte count, then per combo a short bonus, a byte attribute count and that
	 * many short attribute ids. A count of 0 or less leaves the tables as they were; any exception
	 * returns false.
	 */
	boolean	loadCombo(String comboFileName) {
		
		DataInputStream ris;
		short i, n;
		boolean success;
		
		success = false;
		ris = GameResourceMgr.loadBin(comboFileName);
		try {
			i = ris.readByte();
			if ( i > 0) {
				levelComboAttributes = new short[i][];
				levelComboAttributesBonus = new short[i];
				for (i = 0; i < levelComboAttributes.length; i++) {
					levelComboAttributesBonus[i] = ris.readShort();
					n = ris.readByte();
					levelComboAttributes[i] = new short[n];
					for (n = 0; n < levelComboAttributes[i].length; n ++ ) {
						levelComboAttributes[i][n] = ris.readShort();
					}
				}
			}
			
			ris.close();
			success = true;
	
		} catch (Exception e) {
			
		}
		return success;
		
	}	
	
	
	/**
	 * Reads the level file in a fixed field order; optional blocks start with a flag byte and are
	 * present only when it is 1, and some blocks are read only to move past them. Any exception
	 * returns false, keeping the fields read so far.
	 */
	boolean	loadLevel(String fileName) {
		
		boolean success;
		DataInputStream ris;
		
		int i;
		int n;
		byte b;
		
		success = true;
		ris =GameResourceMgr.loadBin(fileName + ".bin");
		try {
			ris.readUTF();
			levelNumDressingRooms = ris.readByte();
			// Times arrive as whole seconds: 60 becomes 60500 ms here and 72600 after the increase
			// below.
			levelStartTime = ris.readByte() * 1000 + 500;
			levelMaxTime = ris.readByte() * 1000 + 500;
			
			// extra 20% of time
			levelStartTime = levelStartTime + levelStartTime/5;
			levelMaxTime = levelMaxTime + levelMaxTime/5;
			
			levelAccessoryAppearPt = ris.readShort();
			// The per-run bonus gets the same extra fifth but no half second: 5 becomes 6000 ms.
			levelModelTimeBonus = ris.readByte() * 1000;
			levelModelTimeBonus += levelModelTimeBonus / 5;
			levelLeftChar = ris.readUTF();
			levelRightChar = ris.readUTF();

			levelBG =  ris.readShort();
			
			b =  ris.readByte();
			if ( b == 1) {
				
				n = ris.readByte();
				levelOutfitStarPoints = new short[n];
				for (i = 0; i < n; i ++) {
					// Outfit star thresholds are scaled ten times on load.
					levelOutfitStarPoints[i] = (short)(10 * ris.readShort());
				}
			}
			
			b = ris.readByte();
			if ( b == 1 ) {
				
				n = ris.readByte();
				levelStarPoints = new short[n];
				for (i = 0; i < n; i ++) {
					levelStarPoints[i] = ris.readShort();
				}
			}
			
			// Read and discarded so the following blocks start at the right offset.
			b = ris.readByte();
			if ( b == 1 ) {
				
				n = ris.readByte();
				for (i = 0; i < n; i ++) {
					ris.readShort();
				}
				
			}
			
			
			b = ris.readByte();
			if ( b == 1 ) {
				
				n = ris.readByte();
				levelInitialPowerUps = new byte[n];
				for (i = 0; i < n; i ++) {
					levelInitialPowerUps[i] = ris.readByte();
				}
				
			}							
			
			// Entries of four flagged optional shorts, also read only to skip them.
			b = ris.readByte();
			if ( b == 1) {
				n = ris.readByte();
				for (i = 0; i < n; i ++) {
					for (b = 0; b < 4; b ++) {
						
						if ( ris.readByte() == 1 ) {
							ris.readShort();
						}
						
					}
	
				}
				
			}	
			
			// Style board: per entry a short style id, a flag byte and a powerup byte, then a
			// climax byte only when flag bit 0x10 is set and a double-time byte only when bit 0x20
			// is set; bit 4 marks styles shown before play.
			b = ris.readByte();
			if ( b == 1) {
				
				n = ris.readByte();
				levelStyleBoardId = new short[n];
				levelStyleBoardFlag = new byte[n];
				levelStyleBoardPowerUp = new byte[n];
				levelStyleBoardClimax = new byte[n];
				levelStyleBoardDoubleTime = new byte[n];
				currentStyle = 0;
				
				short[] tempStyles = new short[n];
				
				int endNum = 0, showStylesNum = 0;
				for (i = 0; i < n; i ++) {
					levelStyleBoardId[i] = ris.readShort();
					levelStyleBoardFlag[i] = ris.readByte();
					levelStyleBoardPowerUp[i] = ris.readByte();
					// reset invalid powerups
					if (!validatePowerup(levelStyleBoardPowerUp[i])) {
						levelStyleBoardPowerUp[i] = -1;
					}
					
					if ((levelStyleBoardFlag[i] & 0x10) != 0) {
						levelStyleBoardClimax[i] = ris.readByte();
					}
					
					if ((levelStyleBoardFlag[i] & 0x20) != 0) {
						levelStyleBoardDoubleTime[i] = ris.readByte();
					}
						
						if ((levelStyleBoardFlag[i] & 4) != 0) {
							showStylesNum++;
						}
						
						// Collects distinct style ids in first-appearance order for
						// levelStyleUsedStyles.
						boolean thisStyleIsAdded = false;
						for (int k = 0; k < endNum; k++) {
							if (tempStyles[k] == levelStyleBoardId[i]) {
								thisStyleIsAdded = true;
							}	
						}
						if (thisStyleIsAdded == false) {
							endNum++;
							tempStyles[endNum-1] = levelStyleBoardId[i];	
						}
					
				}
							
				levelStyleUsedStyles = new short[endNum];
				for (int k = 0; k < endNum; k++) {
					levelStyleUsedStyles[k] = tempStyles[k];
				}
				
				if (showStylesNum > 0) {
					
					int j = 0;
					levelStylesToShow = new short[showStylesNum];
					for (i = 0; i < n; i ++) {
						if ((levelStyleBoardFlag[i] & 4) != 0) {
							levelStylesToShow[j] = levelStyleBoardId[i];
							j++;
						}
					}
					
				}
				
			}
			
			// Rack block: slot count, a skipped string, then pairs of cloth id and frequency. A
			// pair with id -1 does not advance d, so the next pair overwrites it: ids {5, -1, 7}
			// keep {5, 7}.
			b = ris.readByte();
			if ( b == 1 ) {				

				b = ris.readByte();
				if ( b == 1 ) {
					levelRackAllClothesSlotsNum = ris.readByte();
					ris.readUTF();
					n = ris.readByte();
					short[] rackId = new short[n];
					byte[] rackFreq = new byte[n];
					int d = 0;
					for (i = 0; i < n; i ++) {
						rackId[d] = ris.readShort();
						rackFreq[d] = ris.readByte();
						if (rackId[d] != -1) { 
							d++;
						}
						else
						{
						    System.out.println("rackId == -1");
						}
					}
					levelRackAllClothesId = new short[d];
					levelRackAllClothesFrequency = new byte[d];
					for (i = 0; i < d; i++) {
						levelRackAllClothesId[i] = rackId[i];
						levelRackAllClothesFrequency[i] = rackFreq[i];
					}
					
					levelRackAllClothesBag = new short[4][];
					
					int maxtypes = 0;
		            
					Tools.println("maxtypes :");
					Tools.println(maxtypes);
					// createBag allocates a bag for each type that has items and returns null
					// otherwise; new bags hold only -1, so the first deal of each type goes
					// through fillBag.
					for(int k=0; k < 4; k++) {			    
						if( createBag(k) != null) {
							maxtypes++;
						}
					}
					Tools.println("maxtypes :");
					Tools.println(maxtypes);
		    	       
					// Lists the types with a bag in ascending order.
					levelRackAllClothesBagTypes = new byte[maxtypes];
					int j = 0;	      
				
					for (int k=0; k < 4; k++) {
						if(levelRackAllClothesBag[k] != null) {
							levelRackAllClothesBagTypes[j++] = (byte) k;
						}
					}
				
				}
				
				b = ris.readByte();
				if ( b == 1 ) {}
			        
				b = ris.readByte();
				if ( b == 1 ) {}
			}
			
			ris.close();

		} catch (Exception e) {
			success = false;
		} 
		
		return success;
		
	}
	
	
	
	/**
	 * Runs one loading step per call so the caller can spread loading over frames, returning true
	 * once every step has run. load, run last, needs the styles, the level's board and bags, and
	 * the closet read by earlier steps.
	 */
	boolean	loadNext() {
		
		boolean	done;
		
		done = false;
		
		switch ( loading ) {
			
			case 0:	
				// load style board 
				loadStyles("styles.bin");
				break;
				
			case 1:
				// load combos 	
				loadCombo("combo.bin");
				break;
				
			// Hanger height: 4 on screens under 540 high, otherwise half of sprite 737's height on
			// screens up to 960 wide, or half the space below the rail on wider ones.
			case 2:
				if (GameCanvas.HEIGHT < 540)
				   gHangerPositionY =  4;
				else 
				   if (GameCanvas.WIDTH <= 960) {
				       gHangerPositionY =  GameResourceMgr.getHeight((short) 737) >> 1;
				   }  else   {
				       gHangerPositionY =  (GameCanvas.HEIGHT - getRailHeight()) >> 1;
				   }  
				break;
				
			case 3:
				Color.loadColors("/colors");
				// falls through
			case 4:
				// load clothes
			    loadClothes();
				break;
			
			case 5:
				loadLevel(levelName);
				Tools.println("level loaded");
				break;
			
			case 6:
				Closet.loadCloset("/closet");
				break;
				
			case 7:
				GameResourceMgr.loadImage((short) 778);
				GameResourceMgr.loadImage((short) 779);
				break;
				
			case 8:
				load(levelName);
				break;
				
			default:
				GameState.gc();
				done = true;
				return done;			
			
		}
		
		GameState.gc();
			
		loading++;
		
		return done;
		
	}
	
	
	/**
	 * Reads the style file: a short count, then per style a short id used as the array index, a
	 * byte count of attribute and weight pairs (short and byte), and a byte count of sample item
	 * ids. Ids not listed keep null entries, and an id at or above the count throws, making the
	 * method return false.
	 */
	boolean loadStyles(String world) {
		
		boolean	success;
		DataInputStream is;
		short i;
		int j;
		int k;
		
		success = false;
		is = GameResourceMgr.loadBin(world);
		try {
			i = is.readShort();
			stylesAttributes = new short[i][];
			stylesAttributesWeight = new byte[i][];
			stylesSampleItems = new short[i][];
			for (i = 0; i < stylesAttributes.length; i++) {
				j = is.readShort();
				k = is.readByte();
				stylesAttributes[j] = new short[k];
				stylesAttributesWeight[j] = new byte[k];
				for (k = 0; k < stylesAttributes[j].length; k++) {
					stylesAttributes[j][k] = is.readShort();
					stylesAttributesWeight[j][k] = is.readByte();
				}
				k = is.readByte();
				stylesSampleItems[j] = new short[k];
				for (k = 0; k < stylesSampleItems[j].length; k++) {
					stylesSampleItems[j][k] = is.readShort();
				}	
			}						
			is.close();
			
			success = true;
			
		} catch (Exception e) {
			Tools.println("ERROR load styles: ");
			Tools.println(world);
		}	
		
		return success;
		
	}
	
	GameObject	makeLine(int x, int light) {
		
		GameObject	line;
		
		line = new GameObject();
		line.setLocalX(x);	
		line.addProperty(new GameShape(0, Graphics.TOP | Graphics.LEFT).setRect(light, GameCanvas.HEIGHT, 0x0A7680, true));		
		
		return line;
		
	}
	
	/**
	 * Builds a random model dressed in the style's sample items, skipping entries of -1; an
	 * exception is printed and the model returned as far as it got.
	 */
	GameObject	makeStyleShowOutfit( int style) {
		
		GameObject model;
		int k;
		
		Tools.println("Style:");
		
		Tools.print(getStyleNameById(style));
				
		model = makeModel(getRandomBody(), getRandomHair(), this);
	  
	  try { 
	     
		Tools.println("stylesSampleItems[style].length=");
		Tools.println(stylesSampleItems[style].length);
		for (k = 0; k < stylesSampleItems[style].length; k ++ ) {
			if ( stylesSampleItems[style][k] != -1 ) {
			Tools.println(" id= ");
			Tools.println(k);
			Tools.println("= ");
			Tools.println(stylesSampleItems[style][k]);					
				exChangeItem(model, createItem(Cloth.getClothById(stylesSampleItems[style][k]), false, this) );
			}  else {
			Tools.println("wrong item");	
			}
		}	
	         adjustLayers(model);  
	         
	     } catch  (Exception e) {
				e.printStackTrace();
		}	
		
		return model;
		
	}		
	
	/**
	 * Puts the first queued model on the runway beside two copies rebuilt from its worn cloth ids
	 * and stored body and hair, starts scoring it through calcScore and returns false. With the
	 * queue empty it refreshes the send list, grants the time bonus and either shows the
	 * model-chain bonus or returns to the dressing room, returning true.
	 */
	boolean	nextModelToCheck() {
		
		GameObject model,item;
		int i;
		int clothesNum;
		ClothingItem mClothingItem;
		short bodySprite, hairSprite;
		int [] clothes;
		
		i = 0;
		
		if ( mRunwayModel != null) {
			mRunwayModel.destroyAllChildrenNow();
		}
		
		if (mRunwayData != null) {
			mRunwayData.destroyAllChildrenNow();
		}

		
		while ( i < modelsToGo.length) {
			if ( modelsToGo[i] != null) {
				
				mRunwayModel.destroyAllChildrenNow();
				
				Tools.println("modelsToGo= ");
				Tools.println(i);
				
				mRunwayModel.addChild(modelsToGo[i]);
				modelsToGo[i].setLocalXY(86, 169);

				// Each slot's first child is its worn item, or null when the slot is empty; ids
				// are gathered as bottom, top, shoes and copied into an array of exactly the found
				// length.
				GameObject o1 = modelsToGo[i].getChildByHashName((byte) 19).mChild;
				GameObject o2 = modelsToGo[i].getChildByHashName((byte) 18).mChild;
				GameObject o3 = modelsToGo[i].getChildByHashName((byte) 20).mChild;
				
				clothes = new int[3];
				clothesNum = 0;
				if ( o1 != null) {
					mClothingItem = (ClothingItem) o1.getPropertyByHashType((byte) 12);
					if ( mClothingItem != null ) {
						clothes[clothesNum++] = mClothingItem.mClothId;
					}						
				}
				
				if ( o2 != null) {
					mClothingItem = (ClothingItem) o2.getPropertyByHashType((byte) 12);
					if ( mClothingItem != null ) {
						clothes[clothesNum++] = mClothingItem.mClothId;
					}					
				}
				
				if ( o3 != null) {
					mClothingItem = (ClothingItem) o3.getPropertyByHashType((byte) 12);
					if ( mClothingItem != null ) {
						clothes[clothesNum++] = mClothingItem.mClothId;
					}					
				}
					
				int[] clothesTemp;
				if (clothesNum <= 0) {
					clothesTemp = null;
				} else {
					clothesTemp = new int[clothesNum];
					
					for (int k = 0; k < clothesNum; k++) {
						clothesTemp[k] = clothes[k];
					}
				}
				
				
				bodySprite = (short) DataTable.getInteger(modelsToGo[i], "body", 0);
				hairSprite = (short) DataTable.getInteger(modelsToGo[i], "hair", 0);
				
				model = makeModelWithClothes( clothesTemp, bodySprite, hairSprite, this);
				item = makeModelWithClothes( clothesTemp, bodySprite, hairSprite, this);
				mRunwayModel.addChild(model);
				mRunwayModel.addChild(item);
				model.setLocalXY(413, 48);
				item.setLocalXY(733, -52);
				
				mRunwayCurrentModel = i;
				
				calcScore(modelsToGo[i]);				
				
				return false;
				
			}
			
			i++;
			
		}
		
		updateSendButton();
		resetTimer();
		
		// After a multi-model run the chain bonus screen comes first; its next advance returns to
		// the dressing room.
		if (mModelChainBonus > 0) {
			setStyleShowState(RUNWAY_STATE_MODEL_CHAIN);
		} else {
			setState(STATE_DRESSING_ROOM);
		}
		
		return true;
		
	}
	
	/**
	 * Moves the selection at least one step, wrapping through getCurrentStage, until it lands on a
	 * stage flagged 4.
	 */
	void nextStage(boolean forward) {
		GameObject stage;
		
		do 
		{
		    if (forward) 
		    {
		        currentStage++;
            } 
		    else 
		    {
		        currentStage--;
            }
		    
			stage = getCurrentStage();
		} while (!stage.isFlag(4));
	}
		
	/**
	 * With a negative argument, advances through levelStylesToShow and leaves after the last: to
	 * the dressing room, or to help when levelToLoad is 0. Otherwise shows the given style id.
	 * Each call rebuilds the screen: backdrop, style name, sample outfit and a bubble listing the
	 * style's attributes.
	 */
	void	nextStyleToShow(int aStyle) 
		{
		int styleId;
		if (aStyle < 0) {
			currentStyleToShow++;
			if (currentStyleToShow >= levelStylesToShow.length) {

				setState( mGameState.levelToLoad != 0 ? STATE_DRESSING_ROOM : STATE_HELP);	

				return;
			}
			styleId = levelStylesToShow[currentStyleToShow];
		} else {
			styleId =  aStyle;
		}
		mStylesToShow .destroyAllChildrenNow();
		mStylesToShow.enableAndVisible(true);
		final int textBoxWidth = GameCanvas.WIDTH - GameCanvas.WIDTH / 8;
		
		System.out.println("Actual width = " + GameCanvas.WIDTH);
		
		GameObject obj;
		
		if ( GameCanvas.WIDTH == 800)
		{
		    obj = Helper.createSimpleImage((short) 769, -27, 0 ,Graphics.TOP | Graphics.LEFT ,0);
		}
		else
		{
		    obj = Helper.createSimpleImage((short) 769, 0, 0 ,Graphics.TOP | Graphics.LEFT ,0);
		}
				
		mStylesToShow.addChild(obj);
		
		// With textBoxWidth 700 and WIDTH_2 400 this is 400 − 350 + 70 + 20 = 140, so on an
		// 800-wide screen the outfit lands at 160 − 10 = 150.
		final int boxX = GameCanvas.WIDTH_2 - (textBoxWidth >> 1) + textBoxWidth / 10 + 20;
		
		final int firstLineHeight = GameState.gFonts[1].getHeight() * 4 - 40;
		int y = 0;
		
		GameObject nameLabel = new GameObject();
		nameLabel.setLocalXY(GameCanvas.WIDTH_2, firstLineHeight / 2);
		String styleNameString = getStyleNameById(styleId);				
		nameLabel.addProperty(new GameText(styleNameString, (byte) 1, 0, 3));
		mStylesToShow.addChild(nameLabel);
		
		int outfitX = boxX + 20;
		y = firstLineHeight + 22;
		
		if (GameCanvas.WIDTH == 800)
		{
		    outfitX = outfitX - 10;
		}
		else
		{
		    outfitX = outfitX + 11;
		}
		
		y = y + 15;   
		
		mStylesToShow.addChild(makeStyleShowOutfit(styleId).setLocalXY(outfitX, y));
		
		if (GameCanvas.WIDTH == 800)
		{
		    outfitX = outfitX + 64;
		}
		else
		{
		    outfitX = outfitX + 43;
		}
		
		StringBuffer bubbleString = new StringBuffer();
		
		for (int k	 = 0; k < stylesAttributes[styleId].length; k ++) 
		{
			if ( k != 0 ) {
				bubbleString.append( "\n" );
			}
			
			bubbleString.append(getStyleAttributeName(stylesAttributes[styleId][k]));
			
		}
		
		// The bubble fills from y down to 64 pixels above the bottom and is centred on that span.
		int bubbleHeight = GameCanvas.HEIGHT - 64 - y;
		GameObject messageBoxTmp = Helper.makeMessageBox(bubbleString.toString(), -1, -1, (byte) 0, null, 
				(byte) 1, 5, 
				textBoxWidth / 2 + 65, 
				bubbleHeight, 
				0xFFFFFF, 
				0x000000, 
				6).setLocalXY(GameCanvas.WIDTH_2 + 130 + 50, (bubbleHeight >> 1) + y - 8);
		

		mStylesToShow.addChild(messageBoxTmp);
		
	}
		
	
	/**
	 * Style screens run only when the level flags a style to show; otherwise play starts in the
	 * dressing room set by the constructor.
	 */
	void onBegin() {
		if (levelStylesToShow != null) {
			setState(STATE_SHOW_STYLES);
		}
	}
	
	/**
	 * In the dressing room key 6 first closes an open powerup panel, otherwise it pauses. Without
	 * touch: with an item placed, keys 1 and 2 move it to the neighbouring stage's model; with
	 * none, keys 3 and 4 move round the focus ring. Key 5 advances the runway, the style screens
	 * and help; in the stage picker keys 1 and 2 move the blinking selection and key 5 picks it.
	 */
	void onKeyClicked(int aCurrentKey) {
		
		boolean keyConsumed = false;
		if (aCurrentKey == 6) {
			switch (mState) {
			case STATE_DRESSING_ROOM:
				if (mPowerups.isFlag(4)) {
					showPowerups(false);
					keyConsumed = true;
				}
				break;
			default:
				break;
			}
			if (!keyConsumed) {
				System.out.println(" OnPause in levelrunway");
				mGameState.onPause();
				return;
			}
		}
		
		switch (mState) {
		case STATE_DRESSING_ROOM:
			if (!mGameState.touchScreenOn) {
				if (mDressingRoom.isFlag(4)) 
				{
					// itemToChange returns at once when there is no neighbouring model.
					if (highlightedItem != null) 
					{
						if (aCurrentKey == 1) 
						{
							itemToChange( currentHighlightedModel( true, highlightedItem), highlightedItem, highlightedRack);
						}
						else if (aCurrentKey == 2) 
						{
							itemToChange( currentHighlightedModel( false, highlightedItem), highlightedItem, highlightedRack);
						}
					}
					else 
					{
						switch (aCurrentKey) 
						{
						case 3:
							currentFocus = focus(focusArray, LevelRunway.FOCUS_NEXT, currentFocus, -1 );
							break;
		
						case 4:
							currentFocus = focus(focusArray, LevelRunway.FOCUS_PREV, currentFocus, -1 );
							break;
		
						default:
							break;
						}
					}
				}
			}
			break;

			
		case STATE_RUNWAY:
			if (mRunway.isFlag(4) && aCurrentKey == 5) {
				advanceRunwayState();
			}
			break;
				
		case STATE_SHOW_STYLES:
			if (aCurrentKey == 5)
			{
				nextStyleToShow(-1);
			}			
			break;
				
		case STATE_HELP:			
			if (aCurrentKey == 5) {
				setState(STATE_DRESSING_ROOM);
			}							
			break;
				
		case LevelRunway.STATE_GET_MATCHING:				
		case LevelRunway.STATE_SWAP_STYLE:				
		{
			if (!mGameState.touchScreenOn) {
				if (aCurrentKey == 1) {
					nextStage(false);
					stagesSetBlink(currentStage);
				} else if (aCurrentKey == 2) {
					nextStage(true);
					stagesSetBlink(currentStage);
				} else if (aCurrentKey == 5) {
					selectStage(currentStage);
				}					
			}
		}
		break;	
				
		default:
			break;
		}
	}

	/**
	 * While the swap-style menu is open only message 5 is handled; elsewhere message 5 is a press,
	 * 104 a finished rail slide, and 105 and 106 a touch and a release that onUpdate handles
	 * later.
	 */
	@Override
	public void onMessage(GameObject sender, int message) {
		System.out.println("msg - " + message + " sender - " + sender.hashCode());
	
		if (mState == STATE_SWAP_STYLE_CHANGE) {
			if (message == 5) {
				Tools.println("1");
				GameObject[] stages = mStages.getChildArray();
				Tools.println("2");
				GameObject model = stages[selectedStage].getChildByHashName((byte) 11);
				Tools.println("3");
				// The menu entry's hash name is the index given to makeSimpleMenu, so it selects
				// from levelStyleUsedStyles; writing that into the board entry changes the style
				// for every later "styleId" lookup of this model.
				levelStyleBoardId[DataTable.getInteger(model, "styleId", -1)] = levelStyleUsedStyles[sender.mHashName];			
				Tools.println("4");
				Helper.changeText(stages[selectedStage].getChildByHashName((byte) 24)
						.getChildByHashName((byte) 5), getShortStyleNameById(levelStyleBoardId[DataTable.getInteger(model, "styleId", -1)]));

				Tools.println("5");
				GameState.getInstance().consumeKeyClicked();
				setState(STATE_DRESSING_ROOM);
			}
			return;
		}
		
		switch (message) {
		case 3:
			// Keyboard only: with a clothing item focused and the powerup icon enabled, the held
			// item goes back and focus jumps to the icon.
			if (!mGameState.touchScreenOn && sender.mHashName == 12 && mPowerupIcon.isFlag(4)) {
				putClothBackOnHanger();
				currentFocus = focus(focusArray, FOCUS_SET, currentFocus, getObjectNum(focusArray, mPowerupIcon));
				GameState.getInstance().consumeKeyClicked();
			}
			break;
			
		case 5:
			if (mState == STATE_HELP) {
				if (sender.mHashName == 35) {
					setState(STATE_DRESSING_ROOM);
				}
				break;
			}
			// The show-style button toggles: from a stage in the dressing room it opens that
			// model's style, and pressed in the style view it returns.
			if (sender.mHashName == 69) {
				System.out.println("SHOW_STYLE pressed ");				
				if (mState == STATE_DRESSING_ROOM) {
					GameObject model = sender.mParent.getChildByHashName((byte) 11);
					if (model != null) {
						styleToShow = levelStyleBoardId[DataTable.getInteger(model, "styleId", -1)];
						
						System.out.println("styleToShow=" + styleToShow);
						
						if (styleToShow >= 0) {
							setState(STATE_SHOW_STYLE);
						}
					}
				} else if (mState == STATE_SHOW_STYLE) {
					setState(STATE_DRESSING_ROOM);
				}
			} else if ( sender.mHashName == 1) {
				Tools.println("new game");
			}
			else if ( sender.mHashName == 70 ) 
			{
			    mGameState.onPause();
			}
			else if( sender.mHashName == 10 ) 
			{
				if (!mGameState.touchScreenOn) {
					changeItem = sender;
				}
				
			}
			else if( sender.mHashName == 26 ) 
			{
				System.out.println("SEND_BUTTON");
				sendModelsRequest(mStages.getChildArray()[DataTable.getInteger(sender, "stage", -1)], false, false);
			}
			else if (sender.mHashName == 50) 
			{
				System.out.println("SENDALL_ICON");
				sendModels(true);
			}
			else if (sender.mHashName == 31) 
			{
				showPowerups(true);
			}
			else if ( sender.mHashName == 30 ) {				
				
				// The type is read before the button is destroyed; with the cheat the button stays
				// for reuse.
				int type = DataTable.getInteger(sender, "type", -1);				
				if (!mGameState.CHEAT_UNLOCK_POWERUPS) {
					sender.destroyNow();
				}					
				
				usePowerup(type);
				TouchScreen.getInstance().resetState();
			}
			else if ( sender.mHashName == 35 && sender.mParent.mHashName == 48) 
			{
				showRunwayMessageBox(Helper.getMessageBox(sender), false);
			}
			
		    // This second chain runs after the first for every sender; only hash names 33, 34, 67
		    // and 12 get past it to consumeKeyClicked, so other senders, including ones handled
		    // above, leave through the break.
		    if (sender.mHashName == 33) 
			{
				if (sender.mParent.mHashName == 37) 
				{
					sendModels(true);
					showMessageBox(Helper.getMessageBox(sender), false);
				}
			}
			else if (sender.mHashName == 34) 
			{
				if (sender.mParent.mHashName == 37) 
				{
					sendModels(false);
					showMessageBox(Helper.getMessageBox(sender), false);
				}				
			}
			else if ( sender.mHashName == 67) {
				switchCurrentRail();
			} 
			else 
			{
				if (sender.mHashName != 12) {
					break;
				}
				if (!mGameState.touchScreenOn) {
					wearCloth(sender);
				}
			}
			GameState.getInstance().consumeKeyClicked();
			
			Tools.println("sender.mHashName");
			Tools.println(sender.mHashName);
			Tools.println("stage ");
			Tools.println(23);
						
			break;
			
		case 100:
			if (sender.mHashName == 23) {
			}
			break;
			
		case 104:
			// rail/closet slide animation finished
			if (sender.mHashName == 65) {
				// The closet (65) finished sliding away, so the rail takes over; both slide
				// animations (property 44) are removed so switchCurrentRail can start a new one.
				mCloset.enableAndVisible(false);
				mRail.enableAndVisible(true);
				mRail.getPropertyByHashType((byte) 44).destroy();
				mCloset.getPropertyByHashType((byte) 44).destroy();
				break;
			}
			// The rail (21) finished sliding down, so the closet becomes current.
			if (sender.mHashName == 21) {
				mCloset.enableAndVisible(true);
				mRail.enableAndVisible(false);
				mRail.getPropertyByHashType((byte) 44).destroy();
				mCloset.getPropertyByHashType((byte) 44).destroy();
			}
			break;
			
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
	 * Per-frame work in a fixed order: pointer press, drag and release, moving the held item to
	 * the pointer, the touch and release deferred by onMessage, the rail scroll clamp, then timers
	 * in the dressing room or one runway step, and last a keyboard hanger pick.
	 */
	public void onUpdate() {

		int itemOverflow;
		int y, h;
		GameObject currentRail;
		
		// The shown score jumps straight to levelScore instead of counting up.
		if (displayLevelScore < levelScore) {
			displayLevelScore = levelScore;
		}
		
		currentRail = getCurrentRail();
			
		if (TouchScreen._pointer_state == 1) {
			iPointerOrigX = TouchScreen._pointer_x;
			iLastX = iPointerOrigX;
			iPointerOrigY = TouchScreen._pointer_y;
			
			if (mPowerups.isEnabled()) {
				// load centred the panel, so twice the gap between its left edge and the screen
				// centre is its width, and likewise for height.
				int halfW = GameCanvas.WIDTH_2 - mPowerups.getLocalX();
				int halfH = GameCanvas.HEIGHT_2 - mPowerups.getLocalY();
				
				// a press outside the powerups panel closes it
				if (iPointerOrigX > mPowerups.getLocalX() && iPointerOrigX < mPowerups.getLocalX() + halfW*2
						&& iPointerOrigY > mPowerups.getLocalY() && iPointerOrigY < mPowerups.getLocalY() + halfH*2) {
					
				} else {
					showPowerups(false);
				}
			}
			
		} else if (TouchScreen._pointer_state == 3) {
			
			// scroll
			if (TouchScreen._pointer_y > getRailHeight()) {
				// Drags below the rail height scroll the current rail by the pointer's horizontal
				// movement since the last frame.
				currentRail.setLocalX(currentRail.getLocalX() + (TouchScreen._pointer_x - iLastX));
			}
			iLastX = TouchScreen._pointer_x;
			
		} else if (TouchScreen._pointer_state == 2) {
			if (lastGameSprite != null) {
				lastGameSprite.bDrawExtraOnPointer = false;
			}			
		}
		
		if (highlightedItem != null) {
			highlightedItem.setLocalXY(TouchScreen._pointer_x, TouchScreen._pointer_y);
		}
		
		// With no pending touch or release, the pointer up and an item held, the counter runs down
		// and the item goes back where it came from.
		if (mTouchedObject == null && mReleasedObject == null && !TouchScreen.mouseDown && highlightedItem != null) {
			if (mReleaseClothCounter-- <=0) {
				putClothBackOnHanger();
			}
		}
		
		if (mTouchedObject != null) {
			if (mState == STATE_DRESSING_ROOM) {
				if (mTouchedObject.mHashName == 28) {
					// A hanger item is picked only when both it and the pointer are left of the
					// closet button; the touched layer's parent is the item node and its
					// grandparent the hanger.
					if (mTouchedObject.getGlobalX() < mRailWidth && TouchScreen._pointer_x < mRailWidth) {
						if (highlightedItem != null) {
							putClothBackOnHanger();
						}
						System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
						getCurrentRail();
						grabItemFromRail(mTouchedObject.mParent, mTouchedObject.mParent.mParent);	
						mReleaseClothCounter = 1;
					}
				} else if (mTouchedObject.mHashName == 29) {
					if (highlightedItem != null) {
						putClothBackOnHanger();
					}
					System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
					grabItemFromModel(mTouchedObject.mParent);
					mReleaseClothCounter = 1;
				}
			}
			mTouchedObject = null;
		}
		
		if (mReleasedObject != null) {
			if (mState == STATE_DRESSING_ROOM) {
				if (highlightedItem != null) {
					if (mReleasedObject.mHashName == 11) {
						System.out.println("if( mTouchedObject.mHashName == (Hash.MODEL) )");
						// Dropped on a model's body: its "stage" index picks the stage whose model
						// receives the item; if that emptied the current rail, the view switches
						// to the other one.
						wearHighlightedItem(mStages.getChildArray()[DataTable.getInteger(mReleasedObject, "stage", -1)].getChildByHashName((byte) 11), highlightedItem);
						GameObject rail = getCurrentRail();
						if (rail.getChildNum() <= 0) {
							switchCurrentRail();
						}
						rail.onUpdate(mGameState);
					} else if (mReleasedObject.mHashName == 29) {
						// Dropped on a worn item: the pickable layer's parent is the item, then
						// the slot, then the model.
						wearHighlightedItem(mReleasedObject.mParent.mParent.mParent, highlightedItem);						
						GameObject rail = getCurrentRail();
						if (rail.getChildNum() <= 0) {
							switchCurrentRail();
						}
						rail.onUpdate(mGameState);
					} else {
						putClothBackOnHanger();
					}
				}
			} else if (mState == STATE_GET_MATCHING || mState == STATE_SWAP_STYLE) {
				// In the stage picker a release on a model or its worn item selects that model's
				// stage.
				if (mReleasedObject.mHashName == 11) {
					System.out.println("STATE_GET_MATCHING or STATE_SWAP_STYLE");
					selectStage(DataTable.getInteger(mReleasedObject, "stage", -1));
				} else if (mReleasedObject.mHashName == 29) {
					System.out.println("STATE_GET_MATCHING or STATE_SWAP_STYLE");
					selectStage(DataTable.getInteger(mReleasedObject.mParent.mParent.mParent, "stage", -1));
				}
			}
			mReleasedObject = null;
		}
		
		// keep the rail scroll inside its bounds
		y = mClothingItemWidth * currentRail.getChildNum();
		// The right limit is half a slot, or for the closet at least the rail width minus its
		// content, keeping a short closet right-aligned. With a 1120 rail and 140 slots, a 5-item
		// closet (700) is held at x 420, while a 10-item rail (1400) scrolls between -280 and 70.
		h = mClothingItemWidth/2;
		if (currentRail == mCloset) {
			h = Math.max(h, mRailWidth - y);
		}
		if ((itemOverflow = currentRail.getLocalX()) > h) {
			currentRail.setLocalX(h);
		} else {
			h = itemOverflow;
		}
		
		itemOverflow = y - mRailWidth;
		if (h < -itemOverflow) {
			currentRail.setLocalX(-itemOverflow);
		}
		
		switch (mState) {
		case STATE_DRESSING_ROOM:
			
			if (mDressingRoom.isFlag(4)) {
			
				// Timers count down only while the dressing room is enabled, so message boxes and
				// the powerup panel pause them.
				int timePrev = levelTime;
				levelTime -= mGameState.mFrameTime;
				climaxTime -= mGameState.mFrameTime;
				doubleTime -= mGameState.mFrameTime;
				if (climaxTime <= 0) {
					if (BlinkOnFocus.getBlinkOnFocus(mClimaxLabel) != null)
					BlinkOnFocus.getBlinkOnFocus(mClimaxLabel).destroy();
					climaxTime = 0;
					mClimaxLabel.visible(false);
				} else {
					mClimaxLabel.visible(true);
					if (BlinkOnFocus.getBlinkOnFocus(mClimaxLabel) == null)
					mClimaxLabel.addProperty(new BlinkOnFocus(true));
				}
				
				if (doubleTime <= 0) {
					if (BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel) != null) {
						BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel).destroy();
					}
					doubleTime = 0;
					mDoubleTimeLabel.visible(false);
				} else {
					// The double-time label shows for the whole bonus and starts blinking in its
					// last ten seconds.
					if (doubleTime <= 10000) {
						mDoubleTimeLabel.visible(true);
						if (BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel) == null)
						mDoubleTimeLabel.addProperty(new BlinkOnFocus(true));
					} else {
						mDoubleTimeLabel.visible(true);
					}
					
				}
				
				// Below 15 seconds the current stage's label blinks; at 0 the clock stops there
				// and the current stage's model is sent down the runway as it is.
				if (levelTime <= 15000) {
					onTimeUp(true);
				}
				if (levelTime <= 0) {
					levelTime = 0;
					onTimeUp(false);
				}
				if (levelTime / 1000 != timePrev / 1000) {
					Helper.changeText(mTimerLabel, "" + levelTime / 1000);
				}
			}
			break;
		case LevelRunway.STATE_RUNWAY:
			if (mGameState.mParticles != null)
			mGameState.mParticles.destroyAllChildrenNow();
			try {
				// Sleeping 1.5 seconds on this thread before each step paces the runway, one
				// bubble per step.
				Thread.sleep(1500L);
			} catch (Exception e) {
				System.out.println(e.toString());
			}
			advanceRunwayState();
			break;
		default:
			break;
		}
		
		// Keyboard pick from onMessage: the hanger's item goes to the model currentModel chooses.
		if (changeItem != null) {
			GameObject item = changeItem.getChildByHashName((byte) 12);
			if (item != null) {
				itemToChange(currentModel(item), item, changeItem);
			}
			changeItem = null;
		}
		
	}
	
	GameObject  getFreeHanger( GameObject rack ) {
		return  getFreeHanger( rack, -1 );
	}
	
	/**
	 * Returns the first hanger without an item whose recorded type matches, falling back to any
	 * free hanger, or null when none is free; a negative type takes the first free one.
	 */
	GameObject getFreeHanger( GameObject rack, int type) {

		GameObject children[];
		int i;
		
		children = rack.getChildArray();		
		if ( children != null ) {
			
			for ( i = 0; i < children.length; i ++ ) {
				
				if ( children[i].getChildTreeByHashName((byte) 12) == null ) {
								
					if (type < 0) {
						return children[i];
					}
					if (((Hanger) children[i].getPropertyByHashType((byte) 10)).mClothType == type) {
						return children[i];
					}
				}
				
			}
			
		}
		
		return type >= 0 ? getFreeHanger(rack, -1) : null;
	}
	
	GameObject getFreeStage() {
		int i;
		GameObject[] objects;
		objects = mStages.getChildArray();
		for (i = 0; i < objects.length; i++) {
			if (objects[i].getChildByHashName((byte) 11) == null) {
				return objects[i];
			}
		}
		return null;
	}
	
	int getObjectNum( GameObject objects[], GameObject o) {
		int i = 0;
		
		while (i < objects.length) {
			if (objects[i] == o) {
				return i;
			}
			i++;
		}
		
		return -1;
		
	}

	// action 0 counts filled hangers, action 1 counts items of the given type (-1 for any)
	int getRackItemsAction ( GameObject rack, int action, int type) {
		int filled = 0;
		GameObject children[], item;
		int i;
		
		children = rack.getChildArray();		
		if ( children != null ) {
			
			for ( i = 0; i < children.length; i ++ ) 
			{
				// The item is searched in the hanger's whole subtree.
				item = children[i].getChildTreeByHashName((byte) 12);
				
		    	    switch (action) {
                    
                    case 0 : 
                        if (item != null) {
                            filled ++;
                        }
                        break;	

                    case 1:
                        if (item != null) {						 
                            ClothingItem _clothingItem = (ClothingItem) item.getPropertyByHashType((byte) 12);    					    			    			    			    		
                            
                            if (_clothingItem != null ) {
                                if (_clothingItem.mType == type || type == -1) {
                                    filled ++;
                                }
                            }
                        }
                        break;

                    default:
                        break;
                }
				
			}
			
		}
		
		return filled;		
	}
	
	/**
	 * The rail counts as current whenever it is enabled, including mid-slide when both are.
	 */
	GameObject	getCurrentRail() {
		
		return mRail.isEnabled() ? mRail : mCloset;
		
	}
	
	String getShortStyleNameById(int styleId) {
	    return getStyleNameById(styleId);
	}
	
	/**
	 * Style and attribute names are text entries at fixed offsets from their ids.
	 */
	String getStyleNameById(int styleId) {
		return GameState.getText(styleId + 62);	
	}
	
	public static String getStyleAttributeName(int attribute) {
		return GameState.getText(attribute + 93);
	}
	
	int getStarBurstY() {
        return Math.min(169, GameCanvas.GAME_HEIGHT);
	}
	  
	 /**
	  * Distinct board style ids in board order, or null for an empty board. Unused cells start at
	  * -1, so a board id of -1 counts as already present and is not added.
	  */
	 short[] getUsedStyles() {
	    
	     short[] uniqueStyles = new short[levelStyleBoardId.length];   
	     short[] usedStyles;
	          
	     for (int i = 0; i < uniqueStyles.length; i++) {
	          uniqueStyles[i] = -1;
	     }
	          
	     int currentUniqueSize = 0;
	     boolean styleExists;
	     
	     for (int i = 0; i < uniqueStyles.length; i++) {     
	         styleExists = isHere(uniqueStyles, levelStyleBoardId[i]);
	         if(!styleExists) {
	            uniqueStyles[currentUniqueSize] = levelStyleBoardId[i];
	            currentUniqueSize++;
	         }
	     }
	     
	     if(currentUniqueSize > 0) {
	         usedStyles = new short[currentUniqueSize];
	         for(int i = 0; i < currentUniqueSize; i++) {
	             usedStyles[i] = uniqueStyles[i];
	         }
	     } else {
	            usedStyles = null;
	        }
	     
	     return usedStyles;   
    }

	
    boolean isHere(short[] clothes, short item) {
        boolean state = false;
        
        for (int i = 0; i < clothes.length; i++) {
            if(clothes[i] == item) {
                state = true;
                break;
            }
        }
        
        return state;
    }
    
    /**
     * Takes a stage and checks its model's slot for the type.
     */
    boolean hasClothOfType(GameObject model, int type) {
        return model.getChildByHashName((byte) 11).
			getChildTreeByHashName(getHashForType(type)).
			getChildByHashName((byte) 12) != null;
    }

    // -1: nothing worn, -2: the cloth cancels the style
    int	getItemScore(int style, Cloth cloth, StringBuffer desc) {
		// Sums weight × 50 over the style's attributes the cloth has: weights 2 and 3 matched give
		// 250. A cancelling cloth scores -2 before any attribute is checked, and an exception
		// prints the ids and returns the sum reached.
		int score = 0;
		if (cloth == null) {
			score = -1;
		} else {
			try {
				if (cloth.hasCancels(style))
				{
					Tools.println("no matches!");
					Tools.println(style);
					score = -2;
				} 
				else 
				{
					for (int i = 0; i < stylesAttributes[style].length; i++) 
					{
						if (cloth.hasAttribute(stylesAttributes[style][i])) 
						{
							score += stylesAttributesWeight[style][i] * 50;
							
							if ( desc != null) {
								if ( desc.length() > 0) {
									desc.append("\n");
								}
								
								desc.append(getStyleAttributeName(stylesAttributes[style][i]));
							}
							else 
							{
							     Tools.println("null attr");
							}
						}
					}
				}
			} catch (Exception e) 
			{
			    System.out.println("style id= " + style + " max= " + stylesAttributes.length);
			    if(cloth!=null)
			        System.out.println("cloth id= " + cloth.itemId + " kitid=" + cloth.kitId);
			}
		}
		
		return score;
		
	}

    int	getItemScore(GameObject item, int style, StringBuffer desc) {
		return getItemScore(style, getCloth(item), desc);
	}
    
    /**
     * Searches only the rail, not the closet, for the item of the type scoring highest for the
     * style; ties keep the earlier hanger, and the -9999 start lets even a cancelling item (-2) be
     * chosen.
     */
    GameObject getBestScoreItem(int style, int itemType) {

        GameObject bestItem = null;
        
        GameObject[] railChildren = mRail.getChildArray();
        
        int bestScore = -9999;
        
        if (railChildren != null) {
            for (int i = 0; i < railChildren.length; i++) {
                GameObject item = railChildren[i].getChildTreeByHashName((byte) 12);
                
                if (item != null) {
                    ClothingItem cloth = (ClothingItem) item.getPropertyByHashType((byte) 12);
                    if (cloth != null && cloth.mType == itemType) {
                        
                        int score = getItemScore(item, style, null);
                        
                        Tools.println("style=");
                        Tools.println(style);
                        Tools.println(" score = ");
                        Tools.println(score);
                        Tools.println(" max=");
                        Tools.println(bestScore);
                        
                        if(score > bestScore) {
                            bestItem = item;
                            bestScore = score;
                        } 
                    }
                }
            }
        
        }
        
        return bestItem;
    }
	
	/**
	 * Allocates the type's bag sized to the level's ids of that type and fills it with -1, so it
	 * starts empty; returns null and leaves no bag when the type has none.
	 */
	short[] createBag(int clothType) {
        int uniqueSize = 0;
        short[] bag = null;
        
        for(int i = 0; i < levelRackAllClothesId.length; i++) {
            if( Cloth.getType(levelRackAllClothesId[i]) == clothType ) {
                uniqueSize++;
            }
        }
        
        if(uniqueSize > 0) {
            levelRackAllClothesBag[clothType] = new short[uniqueSize];
            
            for(int i = 0; i < levelRackAllClothesBag[clothType].length; i++) {
                levelRackAllClothesBag[clothType][i] = -1;
            }
            
            bag = levelRackAllClothesBag[clothType];
        }
        
        return bag;
    }
	 
	int	getBagNum( int clothType) {
        
        int i = 0;
        
        for(int k=0; k<levelRackAllClothesBag[clothType].length; k++) {
            if(levelRackAllClothesBag[clothType][k] != -1) {
                i++;
            }
        }
        
        return i;
    }
	 
	/**
	 * Picks a random position among the remaining ids, walks to it skipping dealt cells, and marks
	 * that cell dealt. Example: bag {4, -1, 9, 2} with rand 1 deals 9 and leaves {4, -1, -1, 2}.
	 */
	Cloth grabFromBag(int clothType) {
        
        int count = 0;
        int rand = Tools.getRandom(0, getBagNum(clothType));
        
        Tools.println(" random num ");
        Tools.println(rand);
        
        for(int i=0; i<levelRackAllClothesBag[clothType].length; i++) {
            if(levelRackAllClothesBag[clothType][i] != -1) {
                if(count == rand) {
                short id = levelRackAllClothesBag[clothType][i];
                levelRackAllClothesBag[clothType][i] = -1;
                Tools.println(" grab id ");
                Tools.println(id);
                Tools.println(" i ");
                Tools.println(i);                
                return Cloth.getClothById(id);
                }
                count++;
            }
        }
        return null;
    }
	 
	void refreshBag(int clothType) {
        int a = getBagNum(clothType);
        
        if(a <= 0) {
            fillBag(clothType);
        }
    }
	  
	/**
	 * Refills in level order with every id of the type, which fits exactly because createBag sized
	 * the bag by the same count; a repeated id in the level list gets one cell per occurrence.
	 */
	void fillBag(int clothType) {
        int i = 0;
        for(int k=0; k<levelRackAllClothesId.length; k++) {
            if( Cloth.getType(levelRackAllClothesId[k]) == clothType ) {
                levelRackAllClothesBag[clothType][i] = levelRackAllClothesId[k];
                i++;
            }
        }
    }
	  
	/**
	 * Returns the bag type with the fewest items on the rail, starting from a random type so ties
	 * keep the random pick. Example: tops 3, bottoms 2, shoes 2 with shoes picked first returns
	 * shoes.
	 */
	int getCurrentFewestType() {
	       int tRand = Tools.getRandom(0, levelRackAllClothesBagTypes.length);
	       Tools.println("rand ");
	       Tools.println(tRand);
	      
	       int tCurFewest = levelRackAllClothesBagTypes[tRand];       
	       int tCurFewestNum = getRackItemsAction(mRail, 1, tCurFewest);
	        for (int i = 0; i < levelRackAllClothesBagTypes.length; i++) {
	            
	            int tItemType = levelRackAllClothesBagTypes[i];
	            
	            int tCurCheckNum  = getRackItemsAction(mRail, 1, tItemType);
	                    
	            if ( tCurCheckNum  < tCurFewestNum) {
	                tCurFewestNum =    tCurCheckNum;
	                tCurFewest = tItemType;
	            }
	        } 
	        
	        return tCurFewest;
	    }
	  
	 /**
	  * Builds stage number stage at a fixed x (318, 499, 669) with a scrolling style label, a
	  * show-style button over the top tenth of the label sprite, a powerup holder and the index
	  * under "stage". Its send button goes into mSendButtons, in creation order, so
	  * changeStageButton finds it by stage index.
	  */
	 GameObject createStage(int stage) {
		 GameObject obj;
		 int x = 0, y = 0;
		 
			if (stage == 0) {
				x = 318;
				y = 50;
			} else if (stage == 1) {
				x = 499;
				y = 50;
			} else if (stage == 2) {
				x = 669;
				y = 50;
			}
					
			obj = new GameObject((byte) 23);	
			obj.setLocalXY(x, y);
						
			GameObject style = new GameObject((byte) 24);
			style.addProperty(new GameSprite((short) 48, 0, Graphics.TOP | Graphics.LEFT));
			int w = GameResourceMgr.getWidth((short) 48);
			w = w - w/12;
			
			obj.addChild(style);
			
			GameObject tmp = Helper.makeLabel("lala", (byte) 0x05, 76, 19, 3, (byte) 0, w, -1, false);
			
			GameText.getGameText(tmp).setScrollX(true);
			
			style.addChild(tmp);
			
			tmp = Helper.makeButton(null, (byte) 69, 0, 0, null, this, 20, (byte) 1);
			Helper.setButtonBBox(tmp, 0, 0, GameResourceMgr.getWidth((short) 48), GameResourceMgr.getHeight((short) 48)/10);
			obj.addChild(tmp);
			
			obj.addProperty(new ListenerProperty(this));
			
			DataTable.setInteger(obj, "stage", stage);
			
			tmp = Helper.makeButton(null, (byte) 26, x + 178, y + 22, new short[]{22, 22, 22}, this, 24, (byte) 1);			
			tmp.addProperty(new BlinkOnFocus(false));
			DataTable.setInteger(tmp, "stage", stage);
			tmp.enable(false);			
			mSendButtons.addChild(tmp);
			obj.addChild(new GameObject((byte) 30).setLocalXY(0, 30));
			changeStageButton( obj, false );
			
			return obj;
			
	 	}
	 
	 /**
	  * Enables and shows this stage's send button with art 21 when on or 22 when off, then counts
	  * enabled send buttons: none disables send-all, two or three enable it with different art,
	  * and one leaves it as it was.
	  */
	 void changeStageButton(GameObject stage, boolean on) {
		 
		 int state = DataTable.getInteger(stage, "stage", -1);
		 
		 int modelsSent =0;
		 GameObject[] buttons = mSendButtons.getChildArray();
		 
		 GameObject button = buttons[state];
		 if (button != null) {
			 int bubbleId = 21;
			 if (!on) {
				 bubbleId = 22;
			 }						 
			 
			 button.enable(on);
			 button.visible(true);			 
			 Helper.changeButtonImages(button, new short[] {(short)bubbleId, (short)bubbleId, (short)bubbleId});
		}
		 
		 MenuSelector.getMenuSelector(mSendButtons).reset();
		 
		 mSendButtons.enable(false);
		 for (state = 0; state < buttons.length; state ++) {
			 if (buttons[state].isFlag(4)) {
				 mSendButtons.enable(true);
				 modelsSent ++;
			 }
		}
		 
		 // During load the stages are built before send-all exists.
		 if (mSendAll == null) {
			 return;
		 }
		 
		 switch (modelsSent) {
		 case 0:
			 Helper.changeButtonImages(mSendAll, new short[]{26, 26, 26});
			 mSendAll.enable(false);
			break;
			
		case 2:
			Helper.changeButtonImages(mSendAll, new short[]{25, 25, 25});
			mSendAll.enable(true);
			break;
			
		case 3:
			Helper.changeButtonImages(mSendAll, new short[]{24, 24, 24});
			mSendAll.enable(true);
			break;
		default:
			break;	
		}		
		
	 }
	
	/**
	 * Finds the stage whose subtree holds the item, then steps to the nearest enabled stage, using
	 * the previous child when next is true and the following one otherwise, without wrapping.
	 * Returns that stage's model, or null past the end.
	 */
	GameObject currentHighlightedModel(boolean next, GameObject fromItem) {
	    GameObject stage;
	    GameObject item;
	    
		// find the stage holding the item
		stage = mStages.mChild;
		while (true) {
			if (fromItem.isOnParentsTree(stage)) {
				break;
			}
			stage = stage.mNext;
		}
		
		// step to the neighbouring enabled stage
		item = stage;
		
		while (true) {
			if (next) {
				item = mStages.getPrevChild(item);
			} else {
				item = item.mNext;
			} 
			
			if (item == null || item.isFlag(4)) {									
				break;
			}
			
		}					
	    
	    return item != null ? item.getChildByHashName((byte) 11) : null;

	  }
	 
	  /**
	   * For each slot: a worn non-custom item returns to the rail as the same cloth when emptyIt
	   * is true or as a fresh deal of its type otherwise; the placeholder reappears and the worn
	   * item is destroyed. The rail is then re-sorted.
	   */
	  void putClothesOnRack(GameObject modelTree, boolean emptyIt) {
			
			int type;
			byte hashName;
			GameObject slot, child;
			GameSprite sprite;
			ClothingItem item;
			
			if ( modelTree == null) {
				return;
			}
			
			for (type = 1; type < 4; type++) {
				
				hashName = getHashForType(type);
				
				if ( hashName > 0) {
					
					slot = modelTree.getChildByHashName(hashName);
					
					item = getClothingItem( slot );
					
					// custom items are not returned to the rail
					if ( item != null && !Cloth.getClothById(item.mClothId).isCustom()) {
						if ( emptyIt ) {
							addNewItem( mRail, Cloth.getClothById(item.mClothId), null);
						} else {
							addNewItem( mRail, item.getType(), null);
						}
					}

					sprite = (GameSprite) slot.getPropertyByHashType((byte) 13);
					if ( sprite != null ) {
						sprite.visible(true);
					}
					
					child = slot.getChildByHashName((byte) 12);
					if ( child != null ) {
						child.destroyNow();
					}
					
				}				
			}
							
			MenuSelector sel = MenuSelector.getMenuSelector(mRail);
			
			if (sel != null) {
				  sel.reset();
				  sel.sortItems(mRail);
				}								
		}
	
	/**
	 * Swaps the hanger's sprite for the one matching its first item's type, with the offsets
	 * createItem uses for the front layer; a null or empty hanger is left unchanged.
	 */
	public void refreshRack( GameObject rack ) {
		GameObject item;
		ClothingItem mClothingItem;
	
		if (rack == null) return;
		item = rack.mChild;
		if (item == null) return;
	    GameSprite oldSprite = GameSprite.getSprite(rack);
	    if (oldSprite != null) rack.removeProperty(oldSprite);
		mClothingItem = (ClothingItem) item.getPropertyByHashType((byte) 12);
		rack.visible(true);
        switch (LevelRunway.getHashForType(mClothingItem.mType)) {

            case 18:
                rack.addProperty(new GameSprite((short) 45, 0, Graphics.TOP | Graphics.LEFT, -61, -40));
                break;
            case 19:
                rack.addProperty(new GameSprite((short) 46, 0, Graphics.TOP | Graphics.LEFT, -61, -93));
                break;
            case 20:
                rack.addProperty(new GameSprite((short) 780, 0, Graphics.TOP | Graphics.LEFT, -61, -193));
                break;
            default:
                break;
        }

	}
	
	/**
	 * Wraps currentStage: past the end it becomes 0, below 0 the last index.
	 */
	GameObject getCurrentStage() {
		GameObject stages[];
		stages = mStages.getChildArray();
		if ( currentStage >= stages.length ) {
			currentStage = 0;
		}
		if ( currentStage < 0 ) {
			currentStage = stages.length - 1;
		}
		return stages[currentStage];
	}
	
	// picks the first enabled stage (middle one first) whose model lacks the item's type
	GameObject currentModel(GameObject slot){
		int type = 0;	
		if (slot != null) {
			ClothingItem item = (ClothingItem) slot.getPropertyByHashType((byte) 12);
			if (item != null) {
				type = item.getType();
			}	
			Tools.println("type to find");
			Tools.println(type);
		}
		int offset = 0;
		GameObject[] models = mStages.getChildArray();
		// Middle stage first when there are three: type 2 with the middle model already in bottoms
		// and stage 0 lacking them goes to stage 0. When every enabled model has the type, the
		// call repeats with null to take the first enabled one.
		int[] priority = models.length > 2 ? new int[] {1, 0, 2} : new int[] {0, 1};
		GameObject found = null;
		for (offset = 0; offset < models.length; offset++) {
			int i = priority[offset];
			if (i < models.length && models[i] != null && models[i].isFlag(4)) {
				if (type <= 0) {
					found = models[i];
					break;
				} else {
					if (!hasClothOfType(models[i], type)) {
						Tools.println("found type");
						Tools.println(type);
						found = models[i];
						break;					
					}
				}
			}
		}
		return found != null ? found.getChildByHashName((byte) 11) : type > 0 ? currentModel(null) : null;
		
	}
	
	/**
	 * Packs 0 to 6 each choose their own background; any other pack uses the default.
	 */
	public static short getBackgroundImage(int levelPack) {
		int bgSpriteToUse;
		switch (levelPack) {
		
		case 0:
			bgSpriteToUse = 666;
			break;
			
		case 1:
			bgSpriteToUse = 659;			
			break;
			
		case 2:
			bgSpriteToUse = 662;			
			break;
			
		case 3:
			bgSpriteToUse = 661;			
			break;
			
		case 4:
			bgSpriteToUse = 665;			
			break;
			
		case 5:
			bgSpriteToUse = 664;			
			break;
			
		case 6:
			bgSpriteToUse = 660;			
			break;
			
		default:
			bgSpriteToUse = 663;
			break;
			
		}
		return (short)bgSpriteToUse;
				
	}
	
	/**
	 * Maps cloth types 1, 2 and 3 to the top, bottom and shoe slot hash names; other types give
	 * -1, which callers check with > 0.
	 */
	public static byte getHashForType(int clothType) {
		
		byte hashName = -1;
		
		switch (clothType) {
			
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
			break;
			
		}
		
		return hashName;
		
	}
	
	/**
	 * Keyboard placement: the item goes into the model's slot for its type in state 3 as the held
	 * item, waiting for wearCloth or a move by keys 1 and 2. Nothing happens without a model.
	 */
	public void itemToChange(GameObject model, GameObject item, GameObject rack) {
		
		GameObject slot;
		ClothingItem _clothingItem;
		
		if ( model == null) {
			
			return;
			
		} 
		
		// Set with index -1 unfocuses the whole ring while the item is placed.
		currentFocus = focus(focusArray, FOCUS_SET, currentFocus, -1);
		
		_clothingItem = (ClothingItem) item.getPropertyByHashType((byte) 12);
		
		slot = model.getChildTreeByHashName(getHashForType(_clothingItem.mType));
		
		slot.addChild(item);
		
		_clothingItem.setState(item, 3);
		item.setLocalXY(0, 0);
		item.removeProperty(item.getPropertyByHashType((byte) 13));
		
		slot.getChildByHashName((byte) 12);

		highlightedItem = item; 
 
		if (rack != null) {
			highlightedRack = rack;
		}
		
	}
	
	
	/**
	 * Dressing room and runway draw stars and the shown score; the level end clears to black.
	 */
	void onPaint(Graphics g) {
			if (mState == STATE_DRESSING_ROOM) {
				mGameState.drawLevelStars(g, 91, 22, levelStars, displayLevelScore);
			} else if (mState == STATE_RUNWAY) {
				mGameState.drawLevelStars(g, 91, 22, levelStars, displayLevelScore);
			} else if (mState == STATE_END_LEVEL) {
				g.setColor(0x000000);
				g.fillRect(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);				
			}
			
	}

	
	void updateState() {
		
	}
	
	
	/**
	 * The item's grandparent is the model. If the slot wears something else, a fresh copy of that
	 * cloth goes back on the held item's hanger and the old item is removed; if the slot holds
	 * this item, as after itemToChange, the emptied hanger is destroyed and both rails re-laid.
	 * Then the item is worn, focus resets, and stage, held state and layers are refreshed.
	 */
	public void wearCloth(GameObject item) {
		
		GameObject slot, currentItem, slot2, newObject;
		ClothingItem _clothingItem;
		GameSprite gsprite;
		
		System.out.println("wear cloth");
		mGameState.playSfx(6);
		
		slot2 = item.mParent.mParent;
		_clothingItem = (ClothingItem) item.getPropertyByHashType((byte) 12);		
		
		slot = slot2.getChildTreeByHashName( getHashForType(_clothingItem.mType) );

		gsprite = (GameSprite) slot.getPropertyByHashType((byte) 13);
		if ( gsprite != null) {
			gsprite.visible(false);
		}
		
		currentItem = slot.getChildByHashName((byte) 12);
				
		if (currentItem != item) {
			newObject = createItem(getCloth(slot), true, this);			
			highlightedRack.addChild(newObject);
			highlightedRack.enable(true);
			refreshRack(highlightedRack);
			slot.removeChild(currentItem);
		} else {
			highlightedRack.destroyNow();
			mRail.onUpdate(mGameState);
			mCloset.onUpdate(mGameState);
		}

		_clothingItem.setState(item, 2);			
		currentFocus = focus(focusArray, FOCUS_RESET, currentFocus, -1);
		
		updateStage(slot2.mParent);
		
		highlightedItem = null;
		highlightedRack = null;
		
		adjustLayers(slot2);		
		
	}
	
	/**
	 * Touch drop onto a model. From a hanger, a replaced item goes back on the same hanger when
	 * both are custom or both standard, otherwise the hanger is destroyed and the replaced cloth
	 * goes to its own rail (closet for custom); with nothing replaced the hanger is destroyed.
	 * From another model's slot the two items swap.
	 */
	void wearHighlightedItem(GameObject slot2, GameObject item) {
		
		GameObject slot, currentItem;
		ClothingItem _clothingItem;
		GameSprite gsprite;
		
		mGameState.playSfx(6);
		
		_clothingItem = (ClothingItem) item.getPropertyByHashType((byte) 12);		
		
		slot = slot2.getChildTreeByHashName( getHashForType(_clothingItem.mType) );

		gsprite = (GameSprite) slot.getPropertyByHashType((byte) 13);
		if ( gsprite != null) {
			gsprite.visible(false);
		}
		
		currentItem = slot.getChildByHashName((byte) 12);
				
		GameObject newObject;
			if (highlightedRack != null) {
				if (currentItem != null) {
					Cloth cl = getCloth(slot);
					Cloth cl2 = Cloth.getClothById(_clothingItem.mClothId);
					// the replaced item goes back to the rack only if both come from the same rail
					if (((cl.isCustom() && cl2.isCustom()) || (!cl.isCustom() && !cl2.isCustom()))) {
						newObject = createItem(cl, true, this);
						highlightedRack.addChild(newObject);
						highlightedRack.enable(true);
						refreshRack(highlightedRack);
					} else {
						highlightedRack.destroyNow();
						if (cl.isCustom()) {
							addNewItem(mCloset, cl, null);
						} else {
							addNewItem(mRail, cl, null);
						}
						mRail.onUpdate(mGameState);
						mCloset.onUpdate(mGameState);
						MenuSelector s;
						if ((s = MenuSelector.getMenuSelector(mCloset)) != null) {
							s.reset(); s.sortItems(mCloset);
						}					
					}
					slot.removeChild(currentItem);
				} else {
					// The held item leaves nothing behind, so its emptied hanger is destroyed and
					// both rails re-laid.
					highlightedRack.destroyNow();
					mRail.onUpdate(mGameState);
					mCloset.onUpdate(mGameState);
					MenuSelector s;
					if ((s = MenuSelector.getMenuSelector(mCloset)) != null) {
						s.reset(); s.sortItems(mCloset);
					}					
				}
			} else {
				if (highlightedItemHolder != null) {
					if (currentItem != null) {
						// swap: the replaced item goes to the slot the dragged one came from
						slot.removeChild(currentItem);
						GameObject holder = highlightedItemHolder;
						highlightedItemHolder = null;
						// The holder is cleared before the recursive call, so the replaced item is
						// simply worn by the source model and no second swap starts.
						wearHighlightedItem(holder.mParent, currentItem);
					}
				}
			}
				
			item.setLocalXY(0, 0);
			slot.addChild(item);
			_clothingItem.setState(item, 2);			
			currentFocus = focus(focusArray, FOCUS_RESET, currentFocus, -1);
			
			updateStage(slot2.mParent);
			
			highlightedItem = null;
			highlightedRack = null;
			highlightedItemHolder = null;
			
			adjustLayers(slot2);		
		
	}	
	
	/**
	 * With blink, adds a blink to the current stage's label unless it has one; without, forces the
	 * current stage's model down the runway.
	 */
	void	onTimeUp(boolean blink) {
	    if (getCurrentStage() != null) {
	        if (blink) {
                if (BlinkOnFocus.getBlinkOnFocus(getCurrentStage().getChildByHashName((byte) 24)) == null)
                getCurrentStage().getChildByHashName((byte) 24).addProperty(new BlinkOnFocus(true));
            } else {
                sendModelsRequest(getCurrentStage(), true, false);
            }

	    }
	}
	
	/**
	 * Level powerups are kept only for the types usePowerup acts on.
	 */
	boolean validatePowerup(byte powerup) {
		return powerup == 1 || powerup == 2 || powerup == 3 || powerup == 4 || powerup == 6 || powerup == 8;
	}
	
	/**
	 * Consumes the pending key first so the key behind the change is not seen again. A request for
	 * the current state does nothing more; otherwise the old state's objects are torn down, mState
	 * is set, and the new state is built.
	 */
	void setState(int state) {
		GameState.getInstance().consumeKeyClicked();
		
		if (mState != state) {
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
				currentStage = saveCurrentStage;
				gamePlayfield.addChild(mStages, false, mSendButtons);
				mMatchingObject.destroyNow(); mMatchingObject = null;
				break;
			case STATE_SWAP_STYLE_CHANGE:
				mMatchingObject.destroyNow(); mMatchingObject = null;
				break;
				
			case STATE_SHOW_STYLE:
				if (mStylesToShow != null) {
					  mStylesToShow.destroy();
					}
					mStylesToShow = null;
				break;
				
			default:
				break;
			}
			int oldState = mState;
			mState = state;
			switch (mState) {
			case STATE_DRESSING_ROOM:
				
				mLevel.enableAndVisible(true);
				// Returning from the single-style view skips dealing; otherwise a level with no
				// models left goes straight to the end state, skipping the focus and softkey setup
				// below.
				if (oldState != STATE_SHOW_STYLE) {
					if (fillAllStages(true)) {
						
						setState(STATE_END_LEVEL);
						break;
					}
				}
				
				currentFocus = focus(focusArray, FOCUS_RESET, currentFocus, -1);
				displayLevelScore = levelScore;
                mGameState.setSoftkeys(mGameState.touchScreenOn ? -1 : 1, -1);
				break;
				
			case STATE_RUNWAY:
			{
				Tools.println("state = STATE_RUNWAY");
				
                mRunway.enableAndVisible(true);
                
				if(mGameState.mParticles != null)
				  mGameState.mParticles.destroyAllChildrenNow();
			
				// bonus for sending several models at once
				mModelChainBonus = 0;	        
		        // Each queued model steps through {0, 250, 500}: one model earns 0, two 250, three
		        // 500.
		        int tChainIndex = 0;
		        for(int k=0; k<modelsToGo.length; k++) {
		            if(modelsToGo[k] != null) {
		                short[] tScores = new short[] {0,250,500};
		                mModelChainBonus = tScores[tChainIndex];
		                tChainIndex++;
		            }
		        }
			
			    nextModelToCheck();
                mGameState.setSoftkeys(-1, -1);
			    break;
			}
				
			case STATE_END_LEVEL:
				mLevel.destroyAllChildrenNow();			    
                    
                    // Best score and stars are saved per pack (high 16 bits of levelToLoad) and
                    // level (low 8 bits), at a tenth of levelScore and only when that beats the
                    // stored score; state 14 follows with three or more stars, 15 otherwise.
                    if ( mGameState.stageLevelScores[mGameState.levelToLoad >> 16] [mGameState.levelToLoad & 0xFF] < (short) (levelScore/10) ) {
                        mGameState.stageLevelScores[mGameState.levelToLoad >> 16] [mGameState.levelToLoad & 0xFF] = (short) (levelScore/10);
                        mGameState.stageLevelStars[mGameState.levelToLoad >> 16] [mGameState.levelToLoad & 0xFF] = levelStars;                        
                    }
                    mGameState.saveRms();
                    
                    Tools.println("levelStars ");
                    Tools.println(levelStars );
                    Tools.println("levelScore ");
                    Tools.println(levelScore );
                    
                    mGameState.lastLevelStars = levelStars;
                    mGameState.lastLevelScore = (short) (levelScore/10);
                	
                    if ( levelStars >= 3) {
                        GameState.getInstance().gotoState(14);
                    }else{
                        GameState.getInstance().gotoState(15);
                	}
				break;
				
			case STATE_SHOW_STYLES:
			    if(mStylesToShow == null) {
			       mStylesToShow = new GameObject();
			    
			       mGameState.getRoot().addChild(mStylesToShow);
			    }
				nextStyleToShow(-1);
                mGameState.setSoftkeys(21, -1);
				break;
				
			case STATE_HELP:
			{
				mLevel.enableAndVisible(true);
				mLevel.onUpdate(mGameState);
				mLevel.enable(false);
				
				mStylesToShow = new GameObject();
				mStylesToShow.focus(true);
				
				mStylesToShow.addChild(Helper.makeMessageBox(mGameState.getHowToPlayText(), -1, -1, (byte) 37, this, 
						(byte) 1, 3, -1609719003, -1597190964, 3
						).focus(true)
				);
				
				GameObject backButton = Helper.makeButton("", (byte) 35, 0, 0, null, this, 0, (byte) 0);
				
				Helper.setButtonBBox(backButton, 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				
				mStylesToShow.addChild(backButton);
				
			    mLevel.visible(true); 
				mGameState.getRoot().addChild(mStylesToShow);
				
				break;
			}
			// Puts the held item back, saves the selection, selects the first enabled stage and
			// moves mStages into an overlay with a prompt; leaving these states puts the stages
			// back in the playfield.
			case STATE_GET_MATCHING:
			case STATE_SWAP_STYLE:
			{
				putClothBackOnHanger();				
				
				saveCurrentStage = currentStage;
				
				GameObject[] stages = mStages.getChildArray();
				int k;
				for (k = 0; k < stages.length; k++) {
					if (stages[k].isFlag(4)) {
						currentStage = k;
						break;
					}
				}	

				mMatchingObject = new GameObject();
				mMatchingObject.addProperty(new GameSprite((short) 769, 0, Graphics.TOP | Graphics.LEFT, 0, 0));
				
				String text;
				// mState already holds the new state here.
				if (mState == STATE_GET_MATCHING) {
					text = GameState.getText(35);
				} else {
					text = GameState.getText(34);
				}
				mMatchingObject.addChild(Helper.makeLabel(text, (byte) 0, GameCanvas.WIDTH_2, getRailHeight() + (GameCanvas.HEIGHT - getRailHeight()) / 2, 3, (byte) 1, GameCanvas.WIDTH, -1, false));
				mMatchingObject.addChild(mStages);
				mGameState.getRoot().addChild(mMatchingObject);
				break;	
			}
				
			case STATE_SWAP_STYLE_CHANGE:
			{
				String [] styleNames = new String[levelStyleUsedStyles.length];
				byte[] indexes = new byte[levelStyleUsedStyles.length];
				for (int i = 0; i < indexes.length; i++) {
					styleNames[i] = getShortStyleNameById(levelStyleUsedStyles[i]);
					indexes[i] = (byte) i;
				}
								
				mMatchingObject = new GameObject();
				mMatchingObject.focus(true);
				mMatchingObject.enable(true);			
				mMatchingObject.addProperty(new GameSprite((short) 769, 0, Graphics.TOP | Graphics.LEFT, 0, 0));
				mMatchingObject.addChild(Helper.makeLabel(GameState.getText(34), (byte) 0, GameCanvas.WIDTH_2, getRailHeight() + (GameCanvas.HEIGHT - getRailHeight()) / 2, 3, (byte) 1, GameCanvas.WIDTH, -1, false));
				// Menu of the board's distinct styles with indexes 0 to n − 1; onMessage maps the
				// chosen index back into levelStyleUsedStyles.
				mMatchingObject.addChild(mGameState.makeSimpleMenu(styleNames, indexes, 32, true, this));
				 mGameState.getRoot().addChild(mMatchingObject);
				 System.out.println("Created swap style change menu");
				
				break;
			}
				
			// Shows one style with a full-screen show-style button, whose press returns to the
			// dressing room through onMessage.
			case STATE_SHOW_STYLE:
			{
                mGameState.setSoftkeys(61, -1);
				mLevel.enableAndVisible(false); 
				mStylesToShow = new GameObject(); 
				mGameState.getRoot().addChild(mStylesToShow);
				nextStyleToShow(styleToShow);
				
				GameObject showStylesMessage = Helper.makeButton(null, (byte) 69, 0, 0, null, this, 20, (byte) 1);
				Helper.setButtonBBox(showStylesMessage, 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);
			    mStylesToShow.addChild(showStylesMessage);
				
				break;
			}
			
			default:
				break;
			}
			
		}	
	}
	
	/**
	 * Each step either shows a bubble and waits for advanceRunwayState or, with nothing to show,
	 * recurses straight into the next step. The bonus step ends the model when scores are off, the
	 * chain step ends it when neither climax nor chain scored, and the end step returns the
	 * clothes to the rail as fresh deals, drops the model from the queue and moves on.
	 */
	void setStyleShowState(int runwayState) {
		mRunwayState = runwayState;
		switch (mRunwayState) {
		case RUNWAY_STATE_TOP:
			System.out.println("RUNWAY_STATE_TOP");
			addInfo(modelsToGo[mRunwayCurrentModel], 1);
			break;
		case RUNWAY_STATE_BOTTOM:
			System.out.println("RUNWAY_STATE_BOTTOM");
			addInfo(modelsToGo[mRunwayCurrentModel], 2);
			break;
		case RUNWAY_STATE_SHOES:
			System.out.println("RUNWAY_STATE_SHOES");
			addInfo(modelsToGo[mRunwayCurrentModel], 3);
			break;
		case RUNWAY_STATE_BONUS:
		{
			System.out.println("RUNWAY_STATE_BONUS");
			if (noScores) {
				resetStyleChain();
				setStyleShowState(RUNWAY_STATE_END);
				break;
			}
			StringBuffer desc = new StringBuffer();
			int comboScore = addComboScore(modelsToGo[mRunwayCurrentModel], desc);
			if (comboScore != 0) {
				mRunwayData.destroyAllChildrenNow();
				addBonusInfo(mRunwayData, comboScore, GameState.getText(25), 388, 169, desc.toString(), 3);
				break;
			}
			setStyleShowState(RUNWAY_STATE_STYLE_CHAIN);
			break;
		}
		case RUNWAY_STATE_END:
			System.out.println("RUNWAY_STATE_END");
			putClothesOnRack(modelsToGo[mRunwayCurrentModel], false);
			modelsToGo[mRunwayCurrentModel] = null;
			nextModelToCheck();
			break;
		case RUNWAY_STATE_MODEL_CHAIN:
			System.out.println("RUNWAY_STATE_MODEL_CHAIN");
			if (mModelChainBonus > 0) {
				levelScore += mModelChainBonus;
				updateLevelScore();
				mRunwayData.destroyAllChildrenNow();
				addBonusInfo(mRunwayData, mModelChainBonus, GameState.getText(25), 388, 169, GameState.getText(52), 3);
				mModelChainBonus = 0;
				break;
			}
			// With no chain bonus left the runway is marked as starting over.
			mRunwayState = RUNWAY_STATE_START;
			break;
		case RUNWAY_STATE_STYLE_CHAIN:
		{
			System.out.println("RUNWAY_STATE_STYLE_CHAIN");
			Tools.println("modelsToGo[ mRunwayCurrentModel ]");
			Tools.println(" num: ");
			Tools.println(mRunwayCurrentModel);
			int climaxScore = addClimaxScore(modelsToGo[mRunwayCurrentModel]);
			int chainScore = addStyleChainScore(modelsToGo[mRunwayCurrentModel]);
			// Both bonuses are computed before this check, so their points are already added even
			// when no bubble follows.
			if (chainScore <= 0 && climaxScore <= 0) {
				setStyleShowState(RUNWAY_STATE_END);
				break;
			}
			mRunwayData.destroyAllChildrenNow();
			String desc = null;
			if (chainScore > 0) {
				desc = GameState.getText(53);
			}
			if (climaxScore > 0) {
				desc = (desc != null ? desc + "\n" : "") + GameState.getText(33);
			}
			addBonusInfo(mRunwayData, climaxScore + chainScore, GameState.getText(25), 388, 169, desc, 3);
			break;
		}
		default:
			break;
		}
	}
	
	/**
	 * For each distinct board style whose closet status is 4, adds that style's custom cloth of
	 * each of the three types to the closet; a missing cloth is skipped.
	 */
	void createClosetItems() {
		Cloth cloth;
		int type;
		// Sized by the style count, so board style ids index it directly.
		boolean already[] = new boolean[stylesAttributes.length];
		
		for (int i = 0; i < levelStyleBoardId.length; i++) {
			if (!already[levelStyleBoardId[i]]) {
			    already[levelStyleBoardId[i]] = true;
			    boolean createSet = Closet.getCustomClothStatus(levelStyleBoardId[i]) == 4;
			    if (createSet) {
			    	for (type = 1; type < 4; type++) {
			    	    cloth = Closet.getCustomCloth(levelStyleBoardId[i], type);
			    	    if (cloth != null) {
			    	            addNewItem(mCloset, cloth, null);
			    	    } else {
			    	        System.out.println("no cloth: ");
			    	    }
			        }
			    }
			}
		}
		
	}
	
	/**
	 * Keeps dealing until the rail holds the level's slot count.
	 */
	void updateRacks() {
		
		while (getRackItemsAction(mRail, 1, -1) < levelRackAllClothesSlotsNum) {
			addNewItem(mRail);
		}
		
	}
	
	/**
	 * Resets the four slot scores to -10, scores top, bottom and shoes against the style found
	 * through the model's board index, sets noScores when any slot is empty, shows the style name
	 * and star frame, and starts the top step.
	 */
	void calcScore(GameObject model) {
		
		short styleId;
		String desc;
		
		for (int k = 0; k < lastModelScore.length; k++) {
			lastModelScore[k] = -10;
			lastModelScoreAttributes[k] = new StringBuffer();
		}
		
		int	styleBoardId = DataTable.getInteger(model, "styleId", -1);
		styleId = levelStyleBoardId[styleBoardId];
		
		desc = getStyleNameById(styleId);
		
		lastModelScore[1] = getItemScore(model.getChildByHashName((byte) 18), styleId, lastModelScoreAttributes[1]);
		lastModelScore[2] = getItemScore(model.getChildByHashName((byte) 19), styleId, lastModelScoreAttributes[2]);
		lastModelScore[3] = getItemScore(model.getChildByHashName((byte) 20), styleId, lastModelScoreAttributes[3]);
				
		noScores = false;
		
		for (int k = 0; k < lastModelScore.length; k++) {
			if (lastModelScore[k] == -1) {
				noScores = true;
			}
		}
		
		mRunwayData.destroyAllChildrenNow();
		lastModelScoreOverall = 0;
		
		mRunwayScore.destroyAllChildrenNow();
		mRunwayScore.addChild(Helper.makeLabel(desc, (byte) 0, GameCanvas.WIDTH_2, 115, 0x3, (byte) 1));
		mRunwayScore.addChild(Helper.createSimpleImage((short) 772, GameCanvas.WIDTH_2, 55, 0x3, 0));
		
		setStyleShowState(RUNWAY_STATE_TOP);							

	}

	/**
	 * Shows the model total and one star image per outfit threshold reached: thresholds {1000,
	 * 2000, 3000} and 2500 give two. On reaching the third, the board entry's powerup is offered
	 * and the entry cleared even when the panel was full and nothing was added.
	 */
	void updateModelScore(GameObject model) {
		
		GameObject object = mRunwayScore.getChildByHashName((byte) 5);
		
		if (object == null) {
			object = Helper.makeLabel("", (byte) 5, GameCanvas.WIDTH_2, 70, 0x3, (byte) 1);
			mRunwayScore.addChild(object);
		}
		
		Helper.changeText(object, "" + lastModelScoreOverall);
		
		int star = -1;
		for (int k = 0; k < levelOutfitStarPoints.length; k++ ) {
			if (lastModelScoreOverall >= levelOutfitStarPoints[k]) {
				star = k;
			}
		}
		
		if (star >= 0) {
			
			for (int k = 0; k < star + 1; k++) {
				mRunwayScore.addChild(Helper.createSimpleImage((short) (773 + k), GameCanvas.WIDTH_2, 55, 0x3, 0));
			}
		
			// three stars earn the style's powerup once
			if (star >= 2 && levelStyleBoardPowerUp[DataTable.getInteger(model, "styleId", -1)] >= 0) {
				if (addPowerup(levelStyleBoardPowerUp[DataTable.getInteger(model, "styleId", -1)])) {
					object = Helper.createSimpleImage((short) (757 + levelStyleBoardPowerUp[DataTable.getInteger(model, "styleId", -1)]), GameCanvas.WIDTH, 0, 0x18, 0);
					object.addProperty(new BlinkOnFocus(true));
					mRunwayModel.addChild(object);
				}
				levelStyleBoardPowerUp[DataTable.getInteger(model, "styleId", -1)] = -1;
			}
			
		}
		
		updateLevelScore();
		
	}
	
	/**
	 * Scans level thresholds from the highest down and takes the first reached: thresholds {50,
	 * 100, 150} and levelScore 1200 give 2 stars. Below every threshold the stars keep their
	 * value.
	 */
	void updateLevelScore() {
		for (int i = levelStarPoints.length - 1; i >= 0; i--) {
			if (levelScore >= levelStarPoints[i] * 10) {
				levelStars = (byte) (i + 1);
				break;
			}
		}
	}
	
	void resetStyleChain()
	{
	    styleChainNum = 0;
	    styleChainId = -1;
	    updateStyleChain();
	}
	
	/**
	 * Called when a run ends: adds the per-run bonus to the remaining time and caps it at the
	 * level maximum, e.g. 10000 + 6000 = 16000; while double time is active the time is set to
	 * 25500 instead.
	 */
	void resetTimer()
	{
	    if(levelTime<0)
	        levelTime = 0;
	    
	    levelTime =  levelTime + levelModelTimeBonus;
	    levelTime = Math.min(levelTime,levelMaxTime);
	    
        Tools.println("levelTime= ");
        Tools.println(levelTime);
	    
	    if(doubleTime>0)
	    {
            levelTime = 25500;
            Tools.println("doublelevelTime= ");
            Tools.println(levelTime);

	    }
	}
	
	/**
	 * Shows the chain style's name broken at its last space plus " x " and the chain's model count
	 * once it has two or more: "Rock Star" with styleChainNum 2 shows "Rock" over "Star x 3".
	 * Without a chain the label is cleared.
	 */
	void updateStyleChain()
	{
	    String nameStr = "";
	    
	    	if(styleChainId>=0)
	    	{
	    	nameStr = getShortStyleNameById(styleChainId);
	    	
	    	char[] nameArr = new char[nameStr.length()];
	    	nameStr.getChars(0, nameStr.length(), nameArr, 0);
	    	
	    	// break the name at its last space
	    	for(int i=nameStr.length()-1; i>=0; i--)
	    	        {
	    			if(nameArr[i]==' ')
	    			{
	    				nameArr[i] = '\n';
	    				break;
	    			}
	        }
	    	
	    	nameStr = new String (nameArr);
	    	System.out.println(nameStr);
	    	if(styleChainNum>0)
	    	        nameStr = nameStr + " x " + (styleChainNum + 1);
	        
	    	Helper.changeText(mStyleChainName,nameStr);
	    }
	    else 
	    {
	    Helper.changeText(mStyleChainName,"");
	    }
	}
	
	/**
	 * Returns the first stage whose global position starts a box of the given size containing the
	 * point, or null.
	 */
	public GameObject getModelFromXY(final int x, final int y, final int modelWidth, final int modelHeight) {
		int k;
		
		GameObject models[] = mStages.getChildArray();
		System.out.println("stage length " + models.length);
		for (k = 0; k < models.length; k++) {
			System.out.println("x: " + x + " y:" + y + " o[i].x:" + models[k].getGlobalX() + " o[i].y:" + models[k].getGlobalY());
			if (x >= models[k].getGlobalX() && x <= models[k].getGlobalX() + modelWidth)
			{
				if (y >= models[k].getGlobalY() && y <= models[k].getGlobalY() + modelHeight)
				{
					return models[k];
				}
			}	
		}
		return null;
	}
	
	/**
	 * Removes every label blink, shows the labels and blinks only index level; -1 leaves none
	 * blinking.
	 */
	void stagesSetBlink(int level) {
		GameObject[] s = mStages.getChildArray();

		for (int k = 0; k < s.length; k++) {
			GameObject o = s[k].getChildByHashName((byte) 24);
			
			BlinkOnFocus b = BlinkOnFocus.getBlinkOnFocus(o);
			if (b != null) {
				b.destroy();
			}
			o.visible(true);
			if (k == level) {
				o.addProperty(new BlinkOnFocus(true));
			}
		}
		
	}
	
	/**
	 * For the matching powerup, returns the model's clothes to the rail unchanged, dresses it with
	 * the best-scoring rail item of each type and returns to the dressing room; for swap style,
	 * remembers the stage and opens the style menu.
	 */
	void selectStage(int stage) {
		stagesSetBlink(-1);
		if (mState == STATE_GET_MATCHING) {
			GameObject model = mStages.getChildArray()[stage].getChildByHashName((byte) 11);
			putClothesOnRack(model, true);
			for (int type = 1; type < 4; type++) {
				GameObject bestItem = getBestScoreItem(levelStyleBoardId[DataTable.getInteger(model, "styleId", -1)], type);
				if (bestItem != null) {
					// itemToChange places the item and records its hanger, then wearCloth finds
					// the item already in the slot and destroys the emptied hanger.
					itemToChange(model, bestItem, bestItem.mParent);
					wearCloth(bestItem);
				}
			}
			setState(STATE_DRESSING_ROOM);
		} else {
			selectedStage = stage;
			setState(STATE_SWAP_STYLE_CHANGE);
		}
	}

	/**
	 * parent is the worn item node; its parent is the slot, whose placeholder reappears, and the
	 * slot's grandparent is the stage, refreshed because the model is no longer complete.
	 */
	void grabItemFromModel(GameObject parent) {
	    highlightedItemHolder = parent.mParent;
	    highlightedRack = null;
	    grabItem(parent);
		if (highlightedItemHolder != null) {
			GameSprite gs = (GameSprite) highlightedItemHolder.getPropertyByHashType((byte) 13);
			if (gs != null) {
				gs.visible(true);
			}
			updateStage(highlightedItemHolder.mParent.mParent);			
		}
		
	}
	
	/**
	 * The hanger stays disabled while its item is held; addItem and putClothBackOnHanger enable it
	 * again.
	 */
	void grabItemFromRail(GameObject item, GameObject rack) {
	    grabItem(item);
	    highlightedItemHolder = null;
	    if (rack != null) {
	        highlightedRack = rack;
	        highlightedRack.enable(false);
	    }
	}
	
	
	/**
	 * Puts the item in held state 3 under the dressing room, off screen until onUpdate moves it to
	 * the pointer.
	 */
	void grabItem(GameObject parent){
	    ClothingItem _clothingItem;
	    _clothingItem = 
	        (ClothingItem) parent.getPropertyByHashType((byte) 12);
	    _clothingItem.setState(parent, 3);
	    parent.setLocalXY(-10000, -10000);
	    highlightedItem = parent; 
	 
	    mDressingRoom.addChild(highlightedItem);
	}
	
	GameObject hangerGetHighlightedItem(GameObject hanger) {
		MenuSelector selector = MenuSelector.getMenuSelector(hanger);
		return selector != null ? selector.getCurrent() : null;
	}
	
	// models of the current style chain are moved to the front
	void sortModelsToSend()
	{
	// Each chain-style model is carried to index 0 by adjacent swaps, so later matches end up
	// ahead of earlier ones: [A, B, C] with B and C in the chain becomes [C, B, A].
	System.out.println("sortModelsToSend( )");
	    if(styleChainId!=-1)
	    {
    		for(int k = 0; k < modelsToSend.length; k++)
	        {
    			if(modelsToSend[k] != null)
	    		{
    				short modelStyleId = levelStyleBoardId[DataTable.getInteger(modelsToSend[k], "styleId", -1)];
	    			System.out.println("model id= " + modelStyleId);
	    			System.out.println("styleChainId= " + styleChainId);
	    			if(modelStyleId==styleChainId)
	    			{
						for (int j = k; j > 0; j--) {
							System.out.println("swap");
							GameObject tempSwap = modelsToSend[j - 1];
							modelsToSend[j - 1] = modelsToSend[j];
							modelsToSend[j] = tempSwap;
						}
	    			}
	    		}
	        }
	    }
	}
	
	/**
	 * A forced send queues every ready model, chain style first; otherwise the caller's queue is
	 * used. A held item goes back before the runway opens.
	 */
	void sendModels(boolean forced) {
		
		int i;
		
		if ( forced == true ) {
			
			sortModelsToSend();
										
			for (i = 0; i < modelsToGo.length; i ++) {
				modelsToGo[i] = modelsToSend[i];
			}			
			
		}
		
		for (i = 0; i < modelsToGo.length; i ++) {
			if (modelsToGo[i] != null) {
				if (highlightedItem != null) {
					putClothBackOnHanger();
				}
			}
		}			
		
		setState(STATE_RUNWAY);
		
	}
		
	/**
	 * Clears the queue and puts this stage's model first. With force it is sent even if
	 * incomplete; otherwise only when all three slots are filled, and runAll then replaces the
	 * queue with every ready model.
	 */
	void sendModelsRequest(GameObject modelTree, boolean force, boolean runAll) {
		int k, i;
		
		for (i = 0; i < modelsToGo.length; i ++) {
			modelsToGo[i] = null;
		}	
		
		// time is up: send the model as it is
		if ( force ) {
			modelsToGo[0] = modelTree.getChildByHashName((byte) 11);
			sendModels(false);			
		} 
		else {									

			k = 0;
			for (i = 0; i < modelsToSend.length; i ++) {
				if (modelsToSend[i] != null) {
					k += 1;
				}
			}			
			
			modelsToGo[0] = modelTree.getChildByHashName((byte) 11);			
			
			if (isStageModelReady(modelTree)) {
				sendModels( runAll );
			}
					
		}					
				
	}
	
	/**
	 * Ready means a model exists and its top, bottom and shoe slots each have a child.
	 */
	boolean isStageModelReady(GameObject stage) 
	{
	    GameObject model;
	    
	    model = stage.getChildByHashName((byte) 11);
	    
	    return model != null
	    		&& model.getChildByHashName((byte) 19).mChild != null
	    		&& model.getChildByHashName((byte) 18).mChild != null
	    		&& model.getChildByHashName((byte) 20).mChild != null;
	    
	}
	
	/**
	 * Rebuilds modelsToSend in stage order: ready models, null for the others.
	 */
	void updateSendButton() {
		int i;
		GameObject stages[];
		
		stages = mStages.getChildArray();
		int k = 0;
		int p = 0;
		for (i = 0; i < stages.length; i ++) {
			if (stages[i].mHashName == 23) {
				
				if (isStageModelReady( stages[i])) {
						modelsToSend[k] = stages[i].getChildByHashName((byte) 11);
						p++;
						k++;
					} else {
						modelsToSend[k] = null;
						k++;
					}
			}
		}		
		
	}
	
	void updateStage(GameObject stage) {
		boolean ready;				
		
		ready = isStageModelReady(stage);
		if (ready == true) {
			changeStageButton(stage, true);
		} else {
			changeStageButton(stage, false);
		}
		
		updateSendButton();
		
	}
	
	/**
	 * Showing disables the dressing room and attaches the box under mLevel; hiding destroys the
	 * box and enables the room again.
	 */
	void showMessageBox(GameObject box, boolean show) {
		if (show) {
			mDressingRoom.enable(false);
			mLevel.addChild(box);
			box.focus(true);
			if (mGameState.touchScreenOn) {
				mGameState.setSoftkeys(1, -1);
			}
			GameState.getInstance().consumeKeyClicked();
		} else {
			box.destroy();
			mDressingRoom.enable(true);
		}
	}
	
	/**
	 * sortPowerups rebuilds the icon, so visibility is set on the new one. While open the dressing
	 * room is disabled and the icon and send-all hidden; closing resets keyboard focus.
	 */
	void showPowerups(boolean show) {
		sortPowerups();
		mPowerups.enableAndVisible(show);
		mPowerups.focus(show);
		mDressingRoom.enable(!show);
		if (show) {
			mGameState.setSoftkeys(-1, -1);
			mPowerupIcon.visible(false);
			mSendAll.visible(false);
		} else {
			mGameState.setSoftkeys(mGameState.touchScreenOn ? -1 : 1, -1);
			mPowerupIcon.visible(true);
			mSendAll.visible(true);
		}
		if (!show) {
			currentFocus = focus(focusArray, FOCUS_RESET, currentFocus, -1);
		}
		GameState.getInstance().consumeKeyClicked();
	}
	
	void showRunwayMessageBox(GameObject box, boolean show) {
		if (show) {
			mRunway.enable(false);
			mGameState.getRoot().addChild(box);
			box.focus(true);
			GameState.getInstance().consumeKeyClicked();
		} else {
			box.destroy();
			mRunway.enable(true);
		}
	}
	
	// slides between the rail and the closet
	void switchCurrentRail() {
		// From the rail: only when no slide runs and the closet has items; the rail slides down
		// off screen and reports when done, while the closet slides in from the right edge to a
		// right-aligned x, e.g. 1120 − 3 × 140 = 700. From the closet: the rail slides back up and
		// the closet slides off to the right and reports.
		if (mRail.isEnabled()) {
			if (mRail.getPropertyByHashType((byte) 44) == null && mCloset.getChildNum() > 0) {
				mRail.setLocalY(getRailHeight());
				mRail.addProperty(new ObjectExtension(mRail.getLocalX(), GameCanvas.HEIGHT, 10).setListener(this));
				mCloset.setLocalX(GameCanvas.WIDTH);
				int closetX = mRailWidth - mCloset.getChildNum() * mClothingItemWidth;
				mCloset.addProperty(new ObjectExtension(closetX, getRailHeight(), 10));
				mRail.enableAndVisible(true);
				mCloset.enableAndVisible(true);
			}
		} else if (mCloset.getPropertyByHashType((byte) 44) == null) {
			mRail.setLocalY(GameCanvas.HEIGHT);
			mRail.addProperty(new ObjectExtension(mRail.getLocalX(), getRailHeight(), 10));
			mCloset.addProperty(new ObjectExtension(GameCanvas.WIDTH, getRailHeight(), 10).setListener(this));
			mRail.enableAndVisible(true);
			mCloset.enableAndVisible(true);
		}
	}
	
	/**
	 * The held item goes back first; shuffles re-deal rail items, and matching and swap style open
	 * the stage picker. The panel closes afterwards.
	 */
	void usePowerup(int type) {
		
		   	System.out.println("usePowerup " + type);
		   	
		   	putClothBackOnHanger();
		   	
			switch (type) {
			case kPowerUp_ShuffleBottoms:
				replaceItemsOfType(2);
				break;
			case kPowerUp_ShuffleTops:
				replaceItemsOfType(1);
				break;
			case kPowerUp_ShuffleShoes:
				replaceItemsOfType(3);
				break;
			case kPowerUp_ShuffleAll:
				replaceItemsOfType(0);
				break;
			case kPowerUp_GetMatching:
				System.out.println("setting STATE_GET_MATCHING");
				setState(STATE_GET_MATCHING);
				break;
			case kPowerUp_SwapStyle:
				System.out.println("setting STATE_SWAP_STYLE");
				setState(STATE_SWAP_STYLE);
				break;
			default:
				break;
			}
			
			if (mPowerups.getChildNum() <= 0) {
				mPowerupIcon.enable(false);
				Helper.changeButtonImages(mPowerupIcon, new short[]{745, 745, 745});
			}
			
			showPowerups(false);
			
	}
	
	/**
	 * Replaces the icon button each call and updates the focus ring, then lays out the panel three
	 * per row, 104 pixels apart from 85, so index 4 sits at (189, 189); only the first six are
	 * shown. Each powerup also gets a small preview on the icon, which is enabled only when any
	 * exist.
	 */
	void sortPowerups() {
		
		GameObject[] o = mPowerups.getChildArray();

		gamePlayfield.removeChild(mPowerupIcon);
		mPowerupIcon = null;
		mPowerupIcon = Helper.makeButton(null, (byte) 31, 17, 171, new short[]{745, 745, 745}, this, 20, (byte) 1);
		gamePlayfield.addChild(mPowerupIcon);
		if (focusArray != null)
			focusArray[2] = mPowerupIcon;
		
		if (o != null) {
			for (int i = 0; i < o.length; i++) {
			int x = 104 * (i % 3) + 85;
			int y = 85 + 104 * (i / 3);
			if (o[i] != null) {
				o[i].setLocalXY(x, y);
			}
			if (i > 5) {
				o[i].enableAndVisible(false);
			} else {
				o[i].enableAndVisible(true);
			}				
			// small preview of each powerup on the icon
			short spriteId = (short) (757 + o[i].powerUpType);
			mPowerupIcon.addChild(Helper.createSimpleImage(spriteId, 33 + (i % 3) * 42, (i > 2) ? 33 + 42 : 33, 0x3, 0));
		}
		}
		mPowerupIcon.enable(false);
		if (o != null && o.length > 0) {
			mPowerupIcon.enable(true);
			Helper.changeButtonImages(mPowerupIcon, new short[]{745, 745, 745});
		}
	}
	
	// type 0 replaces every item on the rail
	void replaceItemsOfType(int type) {
		GameObject items[], item;
		int k;
		
		items = mRail.getChildArray();
		if (items != null) {
			// Each hanger with a matching item has the item destroyed and a new one of the same
			// type dealt onto the same hanger.
			for (k = 0; k < items.length; k++) {
				ClothingItem cloth = getClothingItem(items[k]);
				if (cloth != null) {
					item = items[k].getChildByHashName((byte) 12);
					if (type == 0) {
						byte t = cloth.getType();
						item.destroyNow();
						addNewItem(mRail, t, items[k]);
						mRail.onUpdate(mGameState);
					} else {
						if (cloth.getType() == type) {
							item.destroyNow();
							addNewItem(mRail, type, items[k]);
							mRail.onUpdate(mGameState);
						}						
					}
				}
			}
		}				
	}
	
	/**
	 * Does nothing without a held item. Otherwise a fresh copy of its cloth goes onto the source
	 * hanger or, when it came from a model, onto a new hanger in the closet for custom cloth
	 * (re-sorting it) or on the rail; the held item is destroyed and all hold fields cleared.
	 */
	void putClothBackOnHanger() {
		GameObject newObject1;
		if (highlightedItem != null) {	
			newObject1 = createItem(getCloth(highlightedItem), true, this);
			if (highlightedRack != null) {								
				highlightedRack.addChild(newObject1);
				highlightedRack.enable(true);
				refreshRack(highlightedRack);	
				highlightedItem.destroyNow();
			} else {
			    Cloth cl = getCloth(highlightedItem);
			    	if(cl.isCustom()) {
				        addNewItem(mCloset, cl, null);
			    	    MenuSelector selector = MenuSelector.getMenuSelector(mCloset);
				
				        if (selector != null) {
					        selector.reset();
					        selector.sortItems(mCloset);
				        }
			    	} else{
			    			addNewItem(mRail, cl, null);
			    	}
					
				highlightedItem.destroyNow();
			}
			
			highlightedRack = null;
			highlightedItem = null;
			highlightedItemHolder = null;
		}
	}
}
