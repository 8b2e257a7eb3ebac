/*
 * Runs one level of a dressing game. It loads the level's binary tables, builds three stages with
 * models, a clothing rail and a closet, and a powerup menu. The player moves items onto the models
 * and sends them down a runway, where each outfit is scored piece by piece. Control comes in
 * through onKeyClicked, through onMessage from the buttons and sprites that register this object
 * as their listener, and through the per-frame onUpdate, which drains recorded touches, runs the
 * timers and steps the runway scoring. setState tears down the old screen and builds the new one.
 * loadNext has to be called step by step until it returns true, because later steps and all the
 * scoring read the tables the earlier steps fill.
 */
package c2ma.android.jojofashion3.wvga.ads;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

/**
 * Holds the mutable state of one level run. The static mState and mClothingItemWidth are shared
 * with the static helpers and are reset by each new instance's constructor.
 */
public class LevelRunway    implements UiListener, GameDefs, BabbleDefs, Jojo3Defs  {
	/**
	 * Powerup ids. The id is also an offset: added to 747 it gives the menu button image, and
	 * added to 757 it gives the small icon. validatePowerup accepts only the shuffle, GetMatching
	 * and SwapStyle ids, so level data naming any other powerup is stored as -1 (none).
	 */
	public static final int kPowerUp_None=-1;
	public static final int kPowerUp_SuperModel=0;
	public static final int kPowerUp_ShuffleTops=1;
	public static final int kPowerUp_ShuffleBottoms=2;
	public static final int kPowerUp_ShuffleShoes=3;
	public static final int kPowerUp_ShuffleAll=4;
	public static final int kPowerUp_Dazzle=5;
	public static final int kPowerUp_GetMatching=6;
	public static final int kPowerUp_Highlight=7;
	public static final int kPowerUp_SwapStyle=8;
	public static final int kPowerUp_RackScroll=9;
	
	/**
	 * Steps of the runway scoring sequence, kept in mRunwayState. advanceRunwayState walks TOP,
	 * BOTTOM, SHOES, BONUS, STYLE_CHAIN, END; END loads the next queued model and restarts at TOP.
	 * MODEL_CHAIN runs after the last model, and START is only assigned as the idle value.
	 */
	public static final int RUNWAY_STATE_START=1;
	public static final int RUNWAY_STATE_TOP=2;
	public static final int RUNWAY_STATE_BOTTOM=3;
	public static final int RUNWAY_STATE_SHOES=4;
	public static final int RUNWAY_STATE_BONUS=5;
	public static final int RUNWAY_STATE_END=6;

	public static final int RUNWAY_STATE_MODEL_CHAIN=7;
	public static final int RUNWAY_STATE_STYLE_CHAIN=8;
	
	/**
	 * Screen states kept in mState; setState runs the leave branch of the old value and then the
	 * enter branch of the new one.
	 */
	public static final int STATE_DRESSING_ROOM= 1;
	public static final int STATE_RUNWAY=        2;
	public static final int STATE_END_LEVEL=     3;
	public static final int STATE_SHOW_STYLES=   4;
	public static final int STATE_HELP=          5;
	public static final int STATE_GET_MATCHING=  6;
	public static final int STATE_SWAP_STYLE=    7;
	public static final int STATE_SWAP_STYLE_CHANGE=8;
	public static final int STATE_SHOW_STYLE= 	9;
	
	/**
	 * Actions understood by focus(): move one step forward or back, jump to index 0, or set an
	 * explicit index.
	 */
	public static final int FOCUS_NEXT=1;
	public static final int FOCUS_PREV=2;
	public static final int FOCUS_RESET=3;
	public static final int FOCUS_SET=4;
	
	/**
	 * Set by loadNext step 2 from the screen size: 4 on screens under 480 tall, otherwise half the
	 * height of image 737 or half the space below the rail.
	 */
	public static int gHangerPositionY;
	
	/**
	 * Static, so it outlives instances; the constructor resets it to the dressing room, and
	 * setState compares against it to skip no-op transitions.
	 */
	static int mState;
	/**
	 * One eighth of the rail width, computed in the constructor. Static because createItem uses it
	 * for hit box widths; onUpdate uses it as the slot width when clamping rail scrolling.
	 */
	static int mClothingItemWidth;
	static int[] miniPowerupsTypes=new int[6];
	
	/**
	 * Step counter for loadNext; each call runs the step with this number and then increments it.
	 */
	int loading=0;
    
    /**
     * Keyboard focus ring: rail, send buttons, powerup icon. sortPowerups replaces index 2 each
     * time it rebuilds the icon.
     */
    public GameObject[] focusArray;
    int currentFocus=0;

    /**
     * Index into the mStages children. getCurrentStage wraps it back into range, so it can be
     * stepped past either end.
     */
    int currentStage = 0;
    /**
     * Position in levelStylesToShow. It starts at -1 so that the first nextStyleToShow(-1) shows
     * index 0.
     */
    int currentStyleToShow = -1;
    /**
     * Style id picked by tapping a stage label; STATE_SHOW_STYLE displays it.
     */
    int styleToShow=-1;
    
    /**
     * Set by onMessage 105 and 106, then handled and cleared by the next onUpdate, so touch logic
     * always runs inside the frame update.
     */
    GameObject mTouchedObject;
    GameObject mReleasedObject;
    
    byte levelNumDressingRooms;
    /**
     * Milliseconds. levelTime counts down each dressing-room frame; the start and max values come
     * from loadLevel with the extra 0.5 s and 20% already added.
     */
    int levelTime;
    int levelStartTime;
    int levelMaxTime;
        
    /**
     * Milliseconds added back by resetTimer after every runway pass.
     */
    int levelModelTimeBonus;
    short levelAccessoryAppearPt;
    
    /**
     * Star thresholds for a single outfit, multiplied by 10 at load and compared to
     * lastModelScoreOverall.
     */
    short[] levelOutfitStarPoints;
    /**
     * Star thresholds for the whole level, stored as read and multiplied by 10 in
     * updateLevelScore.
     */
    short[] levelStarPoints;
    /**
     * Style ids whose board flag has bit 0x04; they are shown at level start. The array stays null
     * when no slot sets that bit.
     */
    short[] levelStylesToShow;
    byte[] levelInitialPowerUps;
    
    short levelBG;
    
    /**
     * Parallel arrays, one entry per style board slot. A model's "styleId" DataTable value is the
     * slot index, not a style id, so levelStyleBoardId[slot] gives the style it is scored against.
     */
    short[] levelStyleBoardId;
    byte[] levelStyleBoardFlag;
    byte[] levelStyleBoardPowerUp;
    byte[] levelStyleBoardClimax;
    byte[] levelStyleBoardDoubleTime;
    /**
     * Distinct style ids of the board in order of first appearance. The swap-style menu lists
     * them, and the chosen index selects the new style.
     */
    short[] levelStyleUsedStyles;

    /**
     * Rack item ids with -1 entries dropped, plus the frequency byte read with each id.
     */
    short levelRackAllClothesId[];
    byte levelRackAllClothesFrequency[];
    byte levelRackAllClothesSlotsNum;
    
    /**
     * One bag per item type 0..3, holding the ids not yet dealt; a dealt entry becomes -1. Types
     * with no ids keep a null bag.
     */
    short levelRackAllClothesBag[][];
    /**
     * Type numbers that have a non-null bag; getCurrentFewestType draws from these.
     */
    byte levelRackAllClothesBagTypes[];
    
    /**
     * Each row lists attribute ids that must all be present on the worn pieces; the bonus with the
     * same index is awarded by addComboScore.
     */
    short[][] levelComboAttributes;
    short[] levelComboAttributesBonus;
    
    /**
     * Indexed by style id: the style's attributes, their weights (each counts 50 points per weight
     * unit), and the sample item ids used for the style preview.
     */
    short[][] stylesAttributes;
    byte[][] stylesAttributesWeight;
    short[][] stylesSampleItems;
    
    String levelLeftChar;
    String levelRightChar;
    /**
     * Next style board slot to deal; advanceStyleBoard hands it out and increments it.
     */
    short currentStyle;
    
    GameObject mLevel;
    
    GameObject mStages;
    GameObject mSendButtons;
    GameObject mCloset;
    GameObject mRail;
    GameObject mSendAll;
    GameObject mPowerupIcon;
    GameObject mPowerupText;
    int mRailWidth;
    GameObject mPowerups;
    
    /**
     * modelsToGo is the queue for the current runway pass, nulled entry by entry as models finish.
     * modelsToSend is rebuilt by updateSendButton with one entry per stage: the ready model or
     * null.
     */
    GameObject[] modelsToGo=new GameObject[3];
    GameObject[] modelsToSend=new GameObject[3];

    public GameObject mDressingRoom;
    GameObject mClosetButton;

    GameObject mRunway;
    
    GameObject mRunwayModel;
    GameObject mRunwayData;
    GameObject mRunwayMask;
    GameObject mRunwayScore;
    GameObject mModelsLeft;
    GameObject mStyleChainName;
    GameObject mStyleChainNum;
    GameObject mScoreLabel;
    GameObject gamePlayfield;
    GameObject mStylesToShow;
    GameObject changeItem;

    /**
     * Index in modelsToGo of the model being scored; the runway steps read modelsToGo at this
     * index.
     */
    int mRunwayCurrentModel;
    
    /**
     * Running level score in internal units; setState divides it by 10 when saving the best score.
     */
    int levelScore;
    int levelStageStartY;
    /**
     * Pointer press position and the last x seen, used to scroll the current rail by the x delta
     * while dragging.
     */
    int iPointerOrigX;
    int iPointerOrigY;
    int iLastX;
    
    int iPickedItemOldPosX;
    int iPickedItemOldPosY;
    GameObject pickedItem;
    
	GameState mGameState;
	GameObject mTimerLabel;
	GameObject mDoubleTimeLabel;
	GameObject mClimaxLabel;
	
	/**
	 * While positive, resetTimer overrides the refilled time with 25500 ms.
	 */
	int	doubleTime; //in milliseconds
	/**
	 * While positive, addClimaxScore doubles each model's score.
	 */
	int  climaxTime;
	
	/**
	 * Set on entering the runway from the number of queued models and paid once in
	 * RUNWAY_STATE_MODEL_CHAIN.
	 */
	short mModelChainBonus;
	String levelName;
	
	/**
	 * Score passed to drawLevelStars; onUpdate raises it to levelScore, and entering the dressing
	 * room copies levelScore into it.
	 */
	int displayLevelScore;
	GameObject mMatchingObject;
	
	/**
	 * saveCurrentStage restores currentStage when the matching or swap overlay closes;
	 * selectedStage is the stage whose style the swap menu will change.
	 */
	int saveCurrentStage;
	int selectedStage;
	
	byte levelStars=0;
	int mRunwayState;
	
	/**
	 * Per outfit part, index 1 top, 2 bottom, 3 shoes. -10 means not scored, -1 missing piece, -2
	 * piece cancelled by the style, otherwise the weighted score. Index 0 stays -10.
	 */
	int[] lastModelScore=new int[4];
	StringBuffer[] lastModelScoreAttributes=new StringBuffer[4];
	int lastModelScoreOverall=0;
	/**
	 * True when any part of the current model is missing; it zeroes all part scores, hides the
	 * score text and breaks the style chain.
	 */
	boolean noScores;
	/**
	 * Frames to wait before a held item with no pending touch returns to its hanger; set to 1 on
	 * each grab.
	 */
	int mReleaseClothCounter;
	GameObject lastTouchedObject;
	GameSprite lastGameSprite;
	int num=0;
	
	/**
	 * Style id of the last scored model (-1 for none) and how many models after the first repeated
	 * it.
	 */
	int styleChainId=-1;
	int styleChainNum=0;
	
	/**
	 * The item being moved, the hanger it came from (disabled while empty), and the model holder
	 * it was pulled from. At most one of rack and holder is set; putClothBackOnHanger and the wear
	 * methods clear all three.
	 */
	GameObject highlightedItem=null;
	GameObject highlightedRack=null;
	GameObject highlightedItemHolder=null;
	
	/**
	 * Sizes the rail to the screen width minus the width of image 808 (the closet button image).
	 * Example: an 800-wide screen with a 96-wide image gives a rail of 704 and slots of 88.
	 */
	LevelRunway(GameState gameState,String levelName){
		mGameState=gameState;
		loading=0;
	    mState=STATE_DRESSING_ROOM;
	    this.levelName=levelName;
	    levelStageStartY=0;
	    mRailWidth=GameCanvas.WIDTH-GameResourceMgr.getWidth((short)808);
	    
	    mClothingItemWidth=mRailWidth/8;

	}
	
	/**
	 * Reorders a model's three clothing holders so they are re-added in ascending cloth layer.
	 * Empty holders sort as layer 0. Example: top layer 2, bottom 1, shoes 0 re-adds shoes,
	 * bottom, top; the head object is re-added last.
	 */
	static void adjustLayers( GameObject model)
    {
    	GameObject[]layer=new GameObject[3];
    	layer[0]=model.getChildByHashName((byte)18);
    	layer[1]=model.getChildByHashName((byte)19);
    	layer[2]=model.getChildByHashName((byte)20);

    	int[] combo=new int[layer.length];
    	
    	for(int i=0;i<combo.length;i++)
    	{
    		combo[i]=0;
    		if(layer[i]!=null  && getCloth(layer[i])!=null)
    			combo[i]=getCloth(layer[i]).getLayer();
    	}	
    	
    	// Bubble sort on the layer values, moving the holder objects along with them so each pair
    	// stays matched.
    	sort(combo,layer);

    	for(int i=0;i<layer.length;i++)
    		model.addChild(layer[i]);

    	// the head always stays on top of the clothes
    	model.addChild(model.getChildByHashName((byte)15));
    }
	
	/**
	 * Builds the draggable object for one cloth: an optional hanger sprite child (28), a base
	 * sprite child (29) scaled by 1.2846715 to match the model, and a hidden highlight child (51).
	 * The ClothingItem property on the hash-12 root carries the type and id that every lookup
	 * uses.
	 */
	public static GameObject createItem(Cloth cloth,boolean addSprite,UiListener listener)
	{
		System.out.println( "create item - "+ cloth.itemId);
		
		short imgHanger =(short) cloth.getHangerSprite();
		short imgBase= cloth.getBaseSprite();
	
		int y_sprite=0;
		int x_sprite=-61;
		
		int type = Cloth.getType(cloth.itemId);
		
		GameObject item=new GameObject((byte)12);
		item.focus(true);
		item.addProperty(new ClothingItem(type,(short)cloth.itemId).setListener(listener));
		
        if(addSprite)
        {
        	GameObject animObj=new GameObject((byte)28);
        	animObj.focus(true);
        	GameSprite gameSprite = cloth.addSprites(animObj,1.0F);
        	item.addChild(animObj);

     		// Types 1, 2 and 3 hang at y -40, -93 and -193. refreshRack uses the same offsets for
     		// the hanger image, so the item and its hanger line up.
     		switch(type)
    		{
        		case 1:
        			y_sprite=-40;
        			break;
        		case 2:
        			y_sprite=-93;	
        			break;
        		case 3:
        			y_sprite= -193;
        			break;
        		default:
        			y_sprite=0;
        			x_sprite=0;
        			break;
    		}
    		animObj.setLocalXY(x_sprite, y_sprite);
    		
    		// The touch box starts at the hanging depth, so it begins at the garment rather than
    		// above it. It is one rail slot wide and half the screen tall.
    		gameSprite.setTouchListener(listener).setBBox(0, Math.abs(y_sprite), mClothingItemWidth, GameCanvas.HEIGHT/2);
            System.out.println( "item x"+item.getLocalX()  +" y"+item.getLocalY());
        }
			    	
		GameObject baseSprite=new GameObject((byte)29);
		baseSprite.focus(true);
		GameSprite gameSprite = cloth.addSprites(baseSprite,1.2846715F);
		gameSprite.setTouchListener(listener);
		
		int spriteWidth=GameResourceMgr.getWidth(imgBase);
		
		// Base sprite touch box heights: 119 for type 1, 247 for type 2, and the body image height
		// for type 3. Other types get no box.
		switch(type)
		{
			case 1:
				gameSprite.setBBox(0, 0,spriteWidth, Math.abs(-119));
				break;
			case 2:
				gameSprite.setBBox(0, 0,spriteWidth, Math.abs(-247));
				break;
			case 3:
				gameSprite.setBBox(0, 0,spriteWidth, modelHeight());
				break;
		}	
		
    	item.addChild(baseSprite);
    	
		GameObject highlightSprite=new GameObject((byte)51);
		highlightSprite.focus(true);
		
		// All three types put the highlight sprite at x -78, at a depth that grows with the type.
		switch(type)
		{
			case 1:
				y_sprite=-161;	
				x_sprite=-78;
				break;
			case 2:
				y_sprite=-229;	
				x_sprite=-78;
				break;
			case 3:
				y_sprite=-357;	
				x_sprite=-78;
				break;
			default:
				y_sprite=0;	
				x_sprite=0;
				break;
		}
		
		highlightSprite.setLocalXY(x_sprite, y_sprite);
		
		cloth.addSprites(highlightSprite,1.2846715F);
		
    	item.addChild(highlightSprite);
    	
    	highlightSprite.visible(false);
		return item;
	}
	
	/**
	 * Puts an item into the model holder for its type and hides the holder's placeholder sprite.
	 * Any item already worn goes to the new item's former parent in state 1, so a swap happens
	 * when the item came from somewhere. The new item is set to state 2 at the holder origin.
	 */
	public static void exChangeItem(GameObject model,GameObject item)
	{
		ClothingItem ci=(ClothingItem)item.getPropertyByHashType((byte)12);
		GameObject holder=model.getChildTreeByHashName(getHashForType(ci.mType));
		GameSprite gameSprite=(GameSprite)holder.getPropertyByHashType((byte)13);
		if(gameSprite!=null) gameSprite.visible(false);
		
		GameObject parent=item.mParent;
		// The item is detached first so the old item can take its place under the same parent.
		if(parent!=null) parent.removeChild(item);
		
		GameObject oldItem=holder.getChildByHashName((byte)12);
		if(oldItem!=null)
		{
			holder.removeChild(oldItem);
			if(parent!=null) parent.addChild(oldItem);
			((ClothingItem)oldItem.getPropertyByHashType((byte)12)).setState(item,1);
		}
		holder.addChild(item);
		ci.setState(item,2);
		item.setLocalXY(0,0);
	}
	
	/**
	 * Starts dragging an item off a model. The holder is recorded before grabItem re-parents the
	 * item. The holder's placeholder is shown again, and the stage (holder, then model, then
	 * stage) is rechecked so its send button loses its ready state.
	 */
	void grabItemFromModel(GameObject item){
		highlightedItemHolder=item.mParent;
		highlightedRack = null;
		grabItem(item);
		if(highlightedItemHolder!=null)
		{
			GameSprite gameSprite= (GameSprite)highlightedItemHolder.getPropertyByHashType((byte)13);
			if(gameSprite!=null) gameSprite.visible(true);
			updateStage(highlightedItemHolder.mParent.mParent);
		}
	}
	/**
	 * Marks the item as held (state 3) and moves it under the dressing room far off screen;
	 * onUpdate then moves it to the pointer each frame.
	 */
	void grabItem(GameObject item)
	{
		ClothingItem ci = ((ClothingItem)item.getPropertyByHashType((byte)12));
		ci.setState(item, 3);
		item.setLocalXY(-10000,-10000);
		highlightedItem=item;
		mDressingRoom.addChild(highlightedItem);
	}
	/**
	 * Starts dragging an item off a rail hanger. The emptied hanger is disabled until
	 * putClothBackOnHanger or a wear method refills or destroys it.
	 */
	void grabItemFromRail(GameObject item,GameObject rack)
	{
		grabItem(item);
		highlightedItemHolder=null;
		if(rack!=null)
		{
			highlightedRack=rack;
			highlightedRack.enable(false);
		}
	}
	
	/**
	 * Returns the entry the rail's MenuSelector currently points at, or null when the rail has no
	 * selector.
	 */
	GameObject hangerGetHighlightedItem(GameObject rail)
	{
		MenuSelector ms=MenuSelector.getMenuSelector(rail);
		return ms!=null? ms.getCurrent() : null;
	}
	
	/**
	 * Picks the model that a keyboard-selected item goes to. Stages are checked middle first, then
	 * left, then right. The first stage passing flag 4 that lacks a piece of the item's type wins;
	 * with no item or type 0, the first such stage wins. Example: a bottom, with the middle model
	 * already wearing one and the left free, goes to the left model.
	 */
	GameObject currentModel(GameObject item){
	    byte type=0;
	    
	    if(item!=null){
    	    ClothingItem ci=((ClothingItem)item.getPropertyByHashType((byte)12));
    	    if(ci!=null) type=ci.getType();
    	    Tools.println("type to find");
    	    Tools.println(type);
	    }
	    
	    //start at the middle stage
	    GameObject[] children = mStages.getChildArray();
	    // The order array assumes three stages; with two or fewer the stages are tried in plain
	    // order.
	    int di[] = children.length > 2 ? new int[] {1, 0, 2} : new int[] {0, 1};
	    
	    GameObject found=null;
	    for(int i = 0; i <children.length; i++)
	    {
	    	int k = di[i];
	    	if(k >= children.length) continue;
	    	if(children[k] == null ) continue;
	    	if (children[k].isFlag(4)) {
	    		if (type <= 0) {
	    			found = children[k];
	    			break;
	    		}
	    		
	    		if (!hasClothOfType(children[k],type)) {
	    			Tools.println("found type");
	    			Tools.println(type);
	    			found = children[k];
	    			break;
	    		}
	    	}
	    }
	    
	    if(found!=null)
	    	return found.getChildByHashName((byte)11);
	    //every stage already has this type, take any enabled one
		return type>0?currentModel(null):null;
	}
	/**
	 * Finds the stage that contains the item, then steps to the previous (last true) or next stage
	 * until one passes flag 4. Returns that stage's model, or null past the end (no wrap). The
	 * item must sit under one of the stages.
	 */
	GameObject currentHighlightedModel(boolean last,GameObject item){
	    GameObject index = mStages.mChild;
	    while( ! item.isOnParentsTree(index) ) {
	    	index = index.mNext;
	    }
	    do
	    {
	    	if (last) {
	    		index = mStages.getPrevChild(index);
	    	} else {
	    		index = index.mNext;
	    	}
	    }
	    while(index != null && !index.isFlag(4));
		return index!=null?index.getChildByHashName((byte)11):null;
	}
	
	/**
	 * True when the model on stage o wears an item of the type; type must be 1..3 so
	 * getHashForType yields a holder hash.
	 */
	boolean hasClothOfType(GameObject o,int type)
	{
		return ((o.getChildByHashName((byte)11)).getChildTreeByHashName(getHashForType(type))).getChildByHashName((byte)12)!=null;
	}
	
	/**
	 * A stage is ready only when its model wears a top, a bottom and shoes, that is when all three
	 * holders have a child.
	 */
	boolean isStageModelReady(GameObject o)
	{
		GameObject model=o.getChildByHashName((byte)11);
		return model!=null && model.getChildByHashName((byte)19).mChild!=null
				&& model.getChildByHashName((byte)18).mChild!=null
				&& model.getChildByHashName((byte)20).mChild!=null;
	}

	/**
	 * Steps the stage index with wrap until a stage passing flag 4 is found. At least one stage
	 * must pass, or the loop does not end.
	 */
	void nextStage( boolean next)
	{
		do{
			currentStage=(currentStage + (next ? 1 : -1));
		}
		while(! getCurrentStage().isFlag(4) );
	}
	
	/**
	 * Deals the next style board slot to the first stage without a model. The stage gets a new
	 * random model, its style label, its powerup icon, and any climax or double-time seconds for
	 * the slot, converted to ms (8 becomes 8000). Returns false only when a stage was free but the
	 * board is used up.
	 */
	boolean fillFreeStage()
	{
		Tools.println("fillFreeStage");
		boolean ret=true;
		GameObject stage =getFreeStage();		
		
		if(stage!=null )
		{
			int styleBoardNum=advanceStyleBoard();
			if(styleBoardNum<0)
				ret=false;
			else
			{
				String shortStyleName=getShortStyleNameById(levelStyleBoardId[styleBoardNum]);
				short stageId=(short)DataTable.getInteger(stage,"stage", -1);
				
			    // The slot index and stage index are stored on the model; scoring reads "styleId",
			    // and touch handling maps a released model back to its stage through "stage".
			    GameObject modelObj=makeModel(getRandomBody(),getRandomHair(),this);
			    DataTable.setInteger(modelObj, "styleId", styleBoardNum);
                DataTable.setInteger(modelObj, "stage", stageId);
                modelObj.setLocalXY(0, 30);
                
                stage.addChild(modelObj);
				
				GameObject styleNameObj = stage.getChildByHashName((byte)24);
				Helper.changeText(styleNameObj.getChildByHashName((byte)5),shortStyleName);
				
				changeStageButton(stage,false);
		    
			    GameObject powerupIconHolder=stage.getChildByHashName((byte)30);
				if(powerupIconHolder!=null)
				{
					powerupIconHolder.destroyAllChildrenNow();

     				Tools.println("levelStyleBoardPowerUp= ");
     				Tools.println(levelStyleBoardPowerUp[styleBoardNum]);
					if(levelStyleBoardPowerUp[styleBoardNum]>=0)
					{
						powerupIconHolder.addChild(Helper.createSimpleImage((short)(levelStyleBoardPowerUp[styleBoardNum]+757),0,0,Graphics.TOP | Graphics.LEFT,0));
					}
				}
				
				// Assigned, not added, so a new slot's climax or double time replaces what remains
				// of the last one.
				if((levelStyleBoardClimax[styleBoardNum]>0)){
					climaxTime=levelStyleBoardClimax[styleBoardNum]*1000;
				}
				if((levelStyleBoardDoubleTime[styleBoardNum]>0)){
					doubleTime=levelStyleBoardDoubleTime[styleBoardNum]*1000;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Fills up to three free stages, then refreshes every stage. Stages with a model get their
	 * send button updated; empty ones are hidden and disabled together with their send button.
	 * Returns true when no stage holds a model, which the dressing-room state takes as the end of
	 * the level.
	 */
	boolean fillAllStages(boolean setState)
	{
		Tools.println("fillAllStages");
		boolean noModelsLeft=false;
		
		int emptyStages=0;
		for(int i=0;i<3;i++)
		{
			if(fillFreeStage())
				emptyStages++;
		}
		
		GameObject[] stages=mStages.getChildArray();
		int modelsLeft=0;
		for(int i=0;i<stages.length;i++){
			
			// Clears any time-up blinking left on the stage labels.
			if(BlinkOnFocus.getBlinkOnFocus(stages[i].getChildByHashName((byte)24))!=null)
				BlinkOnFocus.getBlinkOnFocus(stages[i].getChildByHashName((byte)24)).destroy();
			if(stages[i].getChildByHashName((byte)11)!=null){
				updateStage(stages[i]);
				modelsLeft++;
			}else
			{
				changeStageButton(stages[i],false);
				mSendButtons.getChildArray()[i].visible(false);
				stages[i].enable(false);
				stages[i].visible(false);
			}
		}
		
		// Models left = board size minus slots dealt plus models on stage. Example: 10 slots, 6
		// dealt, 3 on stage gives 7.
		Helper.changeText(mModelsLeft,""+(levelStyleBoardId.length+modelsLeft-currentStyle));

		Tools.println("Models left ");
		Tools.println(modelsLeft);
		if(modelsLeft==0)
			noModelsLeft=true;
		
		else if(setState)
			nextStage(true);
		// With setState true, currentStage also moves to the next stage passing flag 4, skipping
		// ones just disabled.
		return noModelsLeft;
	}
	
	/**
	 * Sets one stage's send button to image 21 and enabled when show is true, or image 22 and
	 * disabled otherwise. It then recounts the buttons passing flag 4: the group is enabled if any
	 * does, and the send-all image follows the count (0 gives 26 and disabled, 2 gives 25, 3 gives
	 * 24). A count of 1 leaves send-all as it was.
	 */
	void changeStageButton(GameObject stage,boolean show)
	{
		int clothesReadyNum=0;
		
		int stageNum=DataTable.getInteger(stage,"stage", -1);
		GameObject[] buttonArray=mSendButtons.getChildArray();
		// The button is found by the stage's stored index, so each stage's send button must
		// already be in mSendButtons at that position.
		GameObject o=buttonArray[stageNum];
		if(o!=null)
		{
			int img=21;
			if(!show)img=22;
			o.enable(show);
			o.visible(true);
			short[] list=new short[]{(short)img, (short)img, (short)img};	
			Helper.changeButtonImages(o,list);
		}
	
		//disable all buttons
		MenuSelector.getMenuSelector(mSendButtons).reset();
		mSendButtons.enable(false);
	    
		for(int i=0;i<buttonArray.length;i++){
			if(buttonArray[i].isFlag(4) ){
				mSendButtons.enable(true);
				clothesReadyNum++;
			}
		}
		
		if(mSendAll!=null){
			switch(clothesReadyNum){
    			case 0:
    				Helper.changeButtonImages(mSendAll,new short[]{26, 26, 26});
    				mSendAll.enable(false);
    				break;
    			case 2:
                    Helper.changeButtonImages(mSendAll,new short[]{25, 25, 25});
                    mSendAll.enable(true);
                    break;
    			case 3:
                    Helper.changeButtonImages(mSendAll,new short[]{24, 24, 24});
                    mSendAll.enable(true);
                    break;
			}
		}
	}
	
	/**
	 * Wraps currentStage before indexing. With three stages, 3 becomes 0 and -1 becomes 2. Only
	 * one step is wrapped, so values two or more past an end are not brought back into range.
	 */
	GameObject getCurrentStage()
	{
		GameObject[] stages=mStages.getChildArray();
		if(currentStage>=stages.length)
			currentStage=0;
		if(currentStage<0)
			currentStage=stages.length-1;
		return stages[currentStage];
	}
	
	//gets a stage without a model
	GameObject getFreeStage()
	{
		// Scans in child order and returns the first stage whose model child is missing, or null
		// when all three are occupied.
		GameObject ret=null;
		GameObject[] stages=mStages.getChildArray();
		for(int i=0;i<stages.length;i++)
		{
			if(stages[i].getChildByHashName((byte)11)==null)
			{ret= stages[i];break;}
		}
		return ret;
	}
	
	/**
	 * Returns the stage whose global top-left corner and the given w by h box contain the point,
	 * with inclusive edges, or null.
	 */
	public GameObject getModelFromXY(int x,int y,int w,int h)
	{
		GameObject[] stages=mStages.getChildArray();
		System.out.println("stage length "+stages.length);
		for(int i=0;i<stages.length;i++)
		{
			System.out.println("x: "+x+" y:"+y+" o[i].x:"+stages[i].getGlobalX()+" o[i].y:"+stages[i].getGlobalY());
			if(x>=stages[i].getGlobalX() && x<=stages[i].getGlobalX()+w
					&& y>=stages[i].getGlobalY() && y<=stages[i].getGlobalY()+h)
				return stages[i];
		}
		return null;
	}
	
	/**
	 * Index of o in arr by identity, or -1; used to move focus straight to the powerup icon.
	 */
	int getObjectNum( GameObject[] arr,GameObject o)
	{
		int ret=-1;
		for(int i=0;i<arr.length;i++)
		{
			if(arr[i]==o)
			{ret= i;break;}
		}

		return ret;
	}
	
	//gets free hanger
	GameObject getFreeHanger( GameObject rail)
	{
		return getFreeHanger(rail,-1);
	}
	
	//gets free hanger of the given type, or any free hanger
	GameObject getFreeHanger( GameObject rail,int type)
	{
		GameObject ret=null;
		GameObject[] hangers=rail.getChildArray();
		if(hangers!=null){
			for(int i=0;i<hangers.length;i++)
			{
        		if(hangers[i].getChildTreeByHashName((byte)12)==null)
        		{
        		    if(type<0)
        		    {
						ret= hangers[i];
						break;
        		     }
        		    else if(((Hanger)hangers[i].getPropertyByHashType((byte)10)).mClothType==type)
        		    {
						ret= hangers[i];
						break;
            		 }
        		}
			}
		}
		if(type>=0 && ret==null){
			ret=getFreeHanger(rail,-1);
		}
		return ret;
	}
	
	/**
	 * The rail is the active list while enabled; otherwise the closet is.
	 */
	GameObject getCurrentRail(){
		if(mRail.isEnabled())
			return mRail;

		return mCloset;
	}
	
	/**
	 * Slides between rail and closet. Nothing starts while the side being left already carries a
	 * slide property (44), so repeated calls during a slide do nothing, and the closet is only
	 * opened when it has items. The closet target x right-aligns its items: 704 - 3 * 88 = 440 for
	 * three items. The listener on the leaving side's slide triggers onMessage 104 when it
	 * finishes.
	 */
	void switchCurrentRail()
	{
		if(mRail.isEnabled())
		{
			if(mRail.getPropertyByHashType((byte)44) == null && mCloset.getChildNum()>0)
			{
				mRail.setLocalY( getRailHeight());
				mRail.addProperty(new ObjectExtension(mRail.getLocalX(),GameCanvas.HEIGHT,10).setListener(this));
				mCloset.setLocalX(GameCanvas.WIDTH);
				int yy = mRailWidth - (mCloset.getChildNum()*mClothingItemWidth);
				mCloset.addProperty(new ObjectExtension(yy, getRailHeight(),10));
				
				mRail.enableAndVisible(true);
				mCloset.enableAndVisible(true);
			}
		}else{
			if(mCloset.getPropertyByHashType((byte)44) == null)
			{
				mRail.setLocalY( GameCanvas.HEIGHT);
				mRail.addProperty(new ObjectExtension(mRail.getLocalX(),getRailHeight(),10));
				mCloset.addProperty(new ObjectExtension(GameCanvas.WIDTH,getRailHeight(),10).setListener(this));
				mRail.enableAndVisible(true);
				mCloset.enableAndVisible(true);
			}
		}
	}
	
	/**
	 * Scores the cloth worn in a holder or hanging as an item against a style id.
	 */
	int getItemScore( GameObject item,int style,StringBuffer attributeText)
	{
		Cloth cloth=getCloth( item);
		return getItemScore(style,cloth,attributeText);
	}
	
	/**
	 * Returns -1 when there is no cloth and -2 when the cloth cancels the style. Otherwise each
	 * style attribute the cloth has adds its weight times 50, so matching weights 2 and 1 give
	 * 150. Matched attribute names are appended to attributeText one per line. An exception is
	 * logged, and the sum reached so far is returned.
	 */
	int getItemScore( int style,Cloth cloth,StringBuffer attributeText)
	{
		int ret=0;

		if(cloth==null)
		{
			ret= -1;
		}else
		try
		{
    		if(cloth.hasCancels(style))
    		{
    			Tools.println( "no matches!");
        		Tools.println( style);

    			ret=-2;
    		}
    		else{
    			for(int i=0;i<stylesAttributes[style].length;i++){
    				if(cloth.hasAttribute(stylesAttributes[style][i])){
    					ret+=stylesAttributesWeight[style][i]*50;
    					
    					if(attributeText!=null)
    					{
        					if(attributeText.length()>0)
        						attributeText.append("\n");
        					attributeText.append(getStyleAttributeName(stylesAttributes[style][i]));
    					}else
    						Tools.println( "null attr");
    				}
    			}
    		}
		}catch(Exception e)
		{
    		System.out.println( "style id= "+style+" max= "+stylesAttributes.length);
			if(cloth!=null)System.out.println( "cloth id= "+cloth.itemId+" kitid="+cloth.kitId);
		}
		return ret;
	}
	
	/**
	 * Attribute names are text entries at attribute id plus 93.
	 */
	public static String getStyleAttributeName( int numId)
	{
		return GameState.getText(numId+93);
	}
	
	/**
	 * Short and full style names are the same text entry (style id plus 62).
	 */
	String getShortStyleNameById( int numId)
	{		
		return getStyleNameById(numId);
	}
	
	String getStyleNameById( int numId)
	{
		return GameState.getText(numId+62);
	}
	
	/**
	 * The fixed y of 169 used for bonus boxes, capped by the game area height.
	 */
	int getStarBurstY()
	{
		return Math.min(169,GameCanvas.GAME_HEIGHT);
	}
	
	/**
	 * Reads the level file in a fixed order; each optional section starts with a byte that must be
	 * 1 for the section to be present. Sections that are not kept are still read so the stream
	 * stays aligned. Any exception makes it return false with the fields set so far left in place.
	 */
	boolean loadLevel(String levelName){
		boolean ret=true;
		
		DataInputStream inputStreamIn;
		
		inputStreamIn = GameResourceMgr.loadBin(levelName+".bin");

		try{
			inputStreamIn.readUTF();
			
			levelNumDressingRooms=inputStreamIn.readByte();
			// Time bytes are seconds: 60 becomes 60500 ms, and adding a fifth gives 72600 ms.
			levelStartTime=inputStreamIn.readByte()*1000 +500;
			levelMaxTime=inputStreamIn.readByte()*1000 +500;
			
			levelStartTime=levelStartTime+levelStartTime/5;
			levelMaxTime=levelMaxTime+levelMaxTime/5;
			
			levelAccessoryAppearPt=inputStreamIn.readShort();
			// Example: a bonus byte of 5 gives 5000 ms, then 6000 ms after the fifth is added.
			levelModelTimeBonus=inputStreamIn.readByte()*1000;
			levelModelTimeBonus=levelModelTimeBonus+levelModelTimeBonus/5;

			levelLeftChar=inputStreamIn.readUTF();
			levelRightChar=inputStreamIn.readUTF();
			
			levelBG=inputStreamIn.readShort();
			byte count;
			
			//outfit star points
			if(inputStreamIn.readByte()==1)
			{
				count=inputStreamIn.readByte();
				levelOutfitStarPoints=new short[count];
				for(int i=0;i<count;i++)
				{
					levelOutfitStarPoints[i]=(short)(inputStreamIn.readShort()*10);
				}
			}
			
			//level star points
			if(inputStreamIn.readByte()==1)
			{
				count=inputStreamIn.readByte();
				levelStarPoints=new short[count];
				for(int i=0;i<count;i++)
				{
					levelStarPoints[i]=inputStreamIn.readShort();
				}
			}
			
			//dual char index array, skipped
			if(inputStreamIn.readByte()==1){
				count=inputStreamIn.readByte();
				for(int i=0;i<count;i++){
					inputStreamIn.readShort();
				}
			}
			
			//initial powerups
			if(inputStreamIn.readByte()==1){
				count=inputStreamIn.readByte();
				levelInitialPowerUps=new byte[count];
				for(int i=0;i<count;i++){
					levelInitialPowerUps[i]=inputStreamIn.readByte();
				}
			}
			
			//accessory appearance array, skipped
			if(inputStreamIn.readByte()==1){
				count=inputStreamIn.readByte();
				for(int i=0;i<count;i++){
					for(int j=0;j<4;j++){
						if(inputStreamIn.readByte()==1)
							inputStreamIn.readShort();
					}
				}
			}
			
			//style board
			if(inputStreamIn.readByte()==1){
				count=inputStreamIn.readByte();
				levelStyleBoardId=new short[count];
				levelStyleBoardFlag=new byte[count];
				levelStyleBoardPowerUp=new byte[count];
				levelStyleBoardClimax=new byte[count];
				levelStyleBoardDoubleTime=new byte[count];
				currentStyle=0;
				short[] usedStyles=new short[count];
				
				int usedNums=0;
				int showStyles=0;
				for(int i=0;i<count;i++){
					
					levelStyleBoardId[i]=inputStreamIn.readShort();
					levelStyleBoardFlag[i]=inputStreamIn.readByte();
					levelStyleBoardPowerUp[i]=inputStreamIn.readByte();

					if(!validatePowerup(levelStyleBoardPowerUp[i]))
					{
						levelStyleBoardPowerUp[i]=-1;
					}
					
					if((levelStyleBoardFlag[i] & 0x10)!=0)
						levelStyleBoardClimax[i]=inputStreamIn.readByte();
					
					if((levelStyleBoardFlag[i] & 0x20)!=0)
						levelStyleBoardDoubleTime[i]=inputStreamIn.readByte();
    
					if ((levelStyleBoardFlag[i] & 0x04) != 0)
					{
						showStyles++;	
					}
				
					//add to used styles
					boolean styleUsed=false;
					for(int j=0;j<usedNums;j++)
					{
						if(usedStyles[j]==levelStyleBoardId[i])
							styleUsed=true;
					}
					if(!styleUsed)
						usedStyles[usedNums++]=levelStyleBoardId[i];
				}
				levelStyleUsedStyles=new short[usedNums];
				for(int i=0;i<usedNums;i++)
					levelStyleUsedStyles[i]=usedStyles[i];
				
					// A second pass copies the ids of flagged slots in board order, sized by the
					// count from the first pass.
					if(showStyles > 0)
					{
						levelStylesToShow = new short[showStyles];
						showStyles = 0;
						for(int i = 0; i < count; i++)
						{
							if ((levelStyleBoardFlag[i] & 0x04) != 0)
								levelStylesToShow[showStyles++] = levelStyleBoardId[i];
						}
					}
			}
			
			//racks attribute
			if(inputStreamIn.readByte()==1){

				short id;
				byte freq;
				
				if(inputStreamIn.readByte()==1)	
				{	
					levelRackAllClothesSlotsNum=inputStreamIn.readByte(); 
					
					inputStreamIn.readUTF();

					count=inputStreamIn.readByte();
					short tempIds[] = new short[count];
					byte tempFreq[] = new byte[count];
					
					int freeSlots=0;
					for(int i=0;i<count;i++)
					{
						id=inputStreamIn.readShort();
						freq= inputStreamIn.readByte();
						
						if(id!=-1){
							tempIds[freeSlots] = id;
							tempFreq[freeSlots] = freq;
							++freeSlots;
						}else
						{
							System.out.println("rackId == -1");
						}
					}
					
					levelRackAllClothesId=new short[freeSlots];
					levelRackAllClothesFrequency=new byte[freeSlots];
					
					for(int i=0;i<freeSlots;i++)
					{
						levelRackAllClothesId[i] = tempIds[i];
						levelRackAllClothesFrequency[i] = tempFreq[i];
					}
					
					// Bags are created empty (all -1) for each type that has ids, and filled only
					// when first dealt. Example: ids of types 1, 1, 2, 3 give bags for 1, 2 and 3,
					// so levelRackAllClothesBagTypes is {1, 2, 3}.
					levelRackAllClothesBag=new short[4][];
					Tools.println("maxtypes :");
					Tools.println(0);
					byte maxtypes=0;
					for(int i=0;i<4;i++){
						if(createBag(i)!=null)
							++maxtypes;
					}

					Tools.println("maxtypes :");
					Tools.println(maxtypes);

					levelRackAllClothesBagTypes=new byte[maxtypes];
					count=0;
					for(byte i=0;i<4;i++){
						if(levelRackAllClothesBag[i]!=null)
							levelRackAllClothesBagTypes[count++]=i;
					}
				}
				
				//items attr not used yet
				if(inputStreamIn.readByte()==1)	{
				}
				
				//combos attr not used yet
				if(inputStreamIn.readByte()==1)
				{
				}
			}
		
			inputStreamIn.close();
			
		}catch(Exception e){
			ret=false;
		}

		return ret;
	}
	void loadClothes(){
		Cloth.loadClothes();
	}
	/**
	 * Reads the style table: a count, then per record a style id that is used as the array index,
	 * so ids must be below the count. Attribute and weight pairs follow, then sample item ids.
	 * Returns true only after the full table has been read.
	 */
	boolean loadStyles(String name){
		boolean ret=false;
		DataInputStream inputStreamIn;
		
		inputStreamIn = GameResourceMgr.loadBin(name);

		try{
			
			//styles
			short count=inputStreamIn.readShort();
			stylesAttributes=new short[count][];
			stylesAttributesWeight=new byte[count][];
			stylesSampleItems=new short[count][];
			short temp,style;
			byte cancels;
			
			for(int i=0;i<count;i++){

				style=inputStreamIn.readShort();
				cancels=inputStreamIn.readByte();
				stylesAttributes[style]=new short[cancels];
				stylesAttributesWeight[style]=new byte[cancels];
				
				for(int j=0;j<cancels;j++)
				{
					temp=inputStreamIn.readShort();
					stylesAttributes[style][j]=temp;
					stylesAttributesWeight[style][j]=inputStreamIn.readByte();
				}
				
				//sample items
				cancels=inputStreamIn.readByte();
				stylesSampleItems[style]=new short[cancels];
				for(int j=0;j<cancels;j++){
					temp=inputStreamIn.readShort();
					stylesSampleItems[style][j]=temp;
				}
			}
			
			inputStreamIn.close();
			ret=true;
		}catch(Exception e){
			Tools.println("ERROR load styles: ");
			Tools.println(name);
		}
		
		return ret;
	}

	/**
	 * Reads the combo table: a count byte, then per combo a bonus short, an attribute count byte
	 * and that many attribute shorts. A count of 0 leaves both combo arrays unset.
	 */
	boolean loadCombo(String name){
		boolean ret=false;
		DataInputStream inputStreamIn;
		
		inputStreamIn = GameResourceMgr.loadBin(name);

		try{

			short count=inputStreamIn.readByte();

			short temp;
			short numItems;
			if(count>0){
			
				levelComboAttributes=new short[count][];
				levelComboAttributesBonus=new short[count];
				
				for(int i=0;i<levelComboAttributes.length;i++){
					
					temp=inputStreamIn.readShort();
					levelComboAttributesBonus[i] = temp;
					
					numItems=inputStreamIn.readByte();
					levelComboAttributes[i]=new short[numItems];
					for(int j=0;j<numItems;j++)
						levelComboAttributes[i][j]=inputStreamIn.readShort();
				}
			}
			inputStreamIn.close();

			ret=true;
		}catch(Exception e){
		}

		return ret;
	}
	
	/**
	 * Moves the first queued model onto the runway and scores it. Two more copies are built from
	 * its body, hair and worn cloth ids and placed further along the runway. Returns false when a
	 * model is shown. With the queue empty it refreshes send readiness, refills the timer, and
	 * shows the model chain bonus if one is pending, otherwise returns to the dressing room; both
	 * of those paths return true.
	 */
	boolean nextModelToCheck()
	{
		boolean ret = false;
		
		if(mRunwayModel!=null) mRunwayModel.destroyAllChildrenNow();
		if(mRunwayData!=null) mRunwayData.destroyAllChildrenNow();
				
		for(int i=0;i<modelsToGo.length;i++)
		{
			if(modelsToGo[i]!=null)
			{
			    mRunwayModel.destroyAllChildrenNow();

				Tools.println("modelsToGo= ");
				Tools.println(i);
				mRunwayModel.addChild(modelsToGo[i]);
				
				modelsToGo[i].setLocalXY(86,169);
				
				GameObject bottom=modelsToGo[i].getChildByHashName((byte)19).mChild;
				GameObject top=modelsToGo[i].getChildByHashName((byte)18).mChild;
				GameObject shoes=modelsToGo[i].getChildByHashName((byte)20).mChild;
				
				int[] combo=new int[3];
				int  ii=0;
				ClothingItem ci;
				
				// Worn ids are collected bottom, top, shoes; makeModelWithClothes re-sorts the
				// copies by layer, so this order does not decide drawing.
				if(bottom!=null && (ci=((ClothingItem)bottom.getPropertyByHashType((byte)12)))!=null)
				{
					combo[ii++]=ci.mClothId;
				}
				if(top!=null && (ci=((ClothingItem)top.getPropertyByHashType((byte)12)))!=null)
				{
					combo[ii++]=ci.mClothId;
				}
				if(shoes!=null && (ci=((ClothingItem)shoes.getPropertyByHashType((byte)12)))!=null)
				{
					combo[ii++]=ci.mClothId;
				}
				int[] itemsToWear=null; 
				
				if(ii>0){
					itemsToWear=new int[ii];
					for(int j=0;j<itemsToWear.length;j++)
					{
						itemsToWear[j]=combo[j];
					}
				}
				
				short body=(short)DataTable.getInteger(modelsToGo[i],"body",0);
				short hair=(short)DataTable.getInteger(modelsToGo[i],"hair",0);
				
				GameObject currentModel2 = makeModelWithClothes(itemsToWear, body,hair ,this); 
				GameObject currentModel3 =makeModelWithClothes(itemsToWear, body,hair ,this);		
				mRunwayModel.addChild(currentModel2);
				mRunwayModel.addChild(currentModel3);

				currentModel2.setLocalXY(373, 48);
				currentModel3.setLocalXY(653, -52);
				
				mRunwayCurrentModel=i;
				
				// calcScore ends by entering RUNWAY_STATE_TOP, so the first part's box appears
				// before this method returns.
				calcScore(modelsToGo[i]);
				
				return ret;
			}
		}
		
		//no more models to show, go back to the dressing room
		updateSendButton();
    	resetTimer();
    	if(mModelChainBonus>0)
	    {
		    setStyleShowState(RUNWAY_STATE_MODEL_CHAIN);
		    ret = true;
	    }
	    else
	    {
		    setState(STATE_DRESSING_ROOM);
		    ret = true;
	    }
		
		return ret;
	}
	
	/**
	 * Resets the four part slots, scores top, bottom and shoes against the style of the model's
	 * board slot, and marks noScores if any part is missing. It then shows the style name and
	 * image and starts the per-part sequence at TOP.
	 */
	void calcScore(GameObject model)
	{
		for(int i=0;i<lastModelScore.length;i++)
		{
			lastModelScore[i]=-10;
			lastModelScoreAttributes[i]=new StringBuffer();
		}
		short style=levelStyleBoardId[DataTable.getInteger(model,"styleId", -1)];
		String styleName=getStyleNameById(style);
		lastModelScore[1]=getItemScore(model.getChildByHashName((byte)18),style,lastModelScoreAttributes[1]);
		lastModelScore[2]=getItemScore(model.getChildByHashName((byte)19),style,lastModelScoreAttributes[2]);
		lastModelScore[3]=getItemScore(model.getChildByHashName((byte)20),style,lastModelScoreAttributes[3]);
		
		//a missing item cancels all scores of this model
		noScores=false;
		for(int i=0;i<lastModelScore.length;i++)
		{
			if(lastModelScore[i]==-1)
				noScores=true;
		}
		
		mRunwayData.destroyAllChildrenNow();
		lastModelScoreOverall=0;
		mRunwayScore.destroyAllChildrenNow();
		mRunwayScore.addChild(Helper.makeLabel(styleName,(byte)0,GameCanvas.WIDTH_2,115,Graphics.VCENTER | Graphics.HCENTER,(byte)1));
		mRunwayScore.addChild(Helper.createSimpleImage((short)772,GameCanvas.WIDTH_2,55,Graphics.VCENTER | Graphics.HCENTER,0));
		setStyleShowState(RUNWAY_STATE_TOP);
	}
	
	/**
	 * For each distinct style on the board whose custom outfit status is 4, adds that outfit's
	 * top, bottom and shoes to the closet. Style ids must be below the style table length, which
	 * sizes the seen flags.
	 */
	void createClosetItems()
	{
		boolean[]styles=new boolean[stylesAttributes.length];
		for(int i=0;i<levelStyleBoardId.length;i++){
			
			if(styles[levelStyleBoardId[i]]!=true)
			{
				styles[levelStyleBoardId[i]]=true;
				
				if(Closet.getCustomClothStatus( levelStyleBoardId[i])==4)
				{
					for(int typeNum=1;typeNum<4;typeNum++)
					{
						Cloth cloth=Closet.getCustomCloth( levelStyleBoardId[i],typeNum);
						if(cloth!=null){
							addNewItem(mCloset,cloth,null);
						}
						else{
							System.out.println("no cloth: ");
						}
					}
				}
			}
		}
	}
	
	/**
	 * Runs one loading step per call and runs gc after each; returns true once every step is done.
	 * The order matters: styles and the level must be in place before step 8 builds the scene,
	 * which reads the style count, rack slots, initial powerups and start time. Step 3 has no
	 * break and continues into step 4's cloth load in the same call.
	 */
	boolean loadNext(){

		switch(loading) {
		
		case 0:
			loadStyles("styles.bin");
			break;
		case 1:
			loadCombo("combo.bin");
			break;
		
		case 2:
			if(GameCanvas.HEIGHT<480){
				gHangerPositionY=4;
			}
			else
			{
				if(GameCanvas.WIDTH<=854)
				{
					gHangerPositionY=GameResourceMgr.getHeight((short)737)>>1;
				}else
				{
					gHangerPositionY=GameCanvas.HEIGHT-getRailHeight()>>1;
				}
			}
			break;
		case 3:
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

		case 7:
			GameResourceMgr.loadImage((short)778);
			GameResourceMgr.loadImage((short)779);
			break;
		
		case 8:
			load(levelName);
			break;
	
		default:
			GameState.gc();
			return true;
		}
		GameState.gc();
		++loading;
		return false;
	}
	
	/**
	 * Builds the whole dressing-room scene graph and the hidden runway, then deals the first
	 * models. mSendButtons must exist before the stages are created, because createStage adds each
	 * stage's send button to it. The focus ring is built after sortPowerups, which skips updating
	 * it while it is null.
	 */
	public boolean load(String levelName){
		
		Tools.println("load start, level? "+levelName);
		System.out.println("load start, level? "+levelName);
		
		mLevel=new GameObject();
		mLevel.focus(true);
		
		mDressingRoom=new GameObject();
		mDressingRoom.focus(true);
		
		gamePlayfield=new GameObject();
		gamePlayfield.focus(true);
		gamePlayfield.setLocalXY(0, 0);
		mDressingRoom.addChild(gamePlayfield);
		
		GameObject o;
		int buttonStyle;
		int x = GameCanvas.WIDTH;

    	gamePlayfield.addProperty(new GameSprite(getBackgroundImage(mGameState.levelToLoad >> 16),0,Graphics.TOP | Graphics.LEFT,0,0));
    	buttonStyle = 24;
    	// Screens 800 wide or narrower put the pause button at x 190 with style 20, instead of at
    	// the right edge with style 24.
    	if (GameCanvas.WIDTH <= 800) {
    		buttonStyle = 20;
    		x = 190;
    	}

    	gamePlayfield.addChild(Helper.makeButton("", (byte)70, x, 0, new short[] {744, 744, 744}, this, buttonStyle, (byte)0));

		System.out.println("dressing_room_bg" );

		if(getRailHeight()>GameResourceMgr.getHeight((short)666) )
		{
		}

		int topYPos=getRailHeight()+GameResourceMgr.getHeight((short)737);

		Tools.println("mStages");
		mStages=new GameObject((byte)22);
		mSendButtons=new GameObject();
		mSendButtons.addProperty(new MenuSelector((byte)0));
		mSendButtons.enable(false);
		gamePlayfield.addChild(mSendButtons);
		gamePlayfield.addChild(mStages,false,mSendButtons);
		for(int i=0;i<3;i++)
		{
			mStages.addChild(createStage(i));
		}
		o=new GameObject();
		o.setLocalXY(GameCanvas.WIDTH/2,getRailHeight());
		gamePlayfield.addChild(o);
		o=new GameObject();
		o.addProperty(new GameClip().setClip(0,0,mRailWidth,GameCanvas.HEIGHT).setLocal(false));
		gamePlayfield.addChild(o);
		mRail=new GameObject((byte)21);
		// The rail starts half a slot in from the left edge; the closet starts hidden just past
		// the right edge.
		mRail.setLocalXY(mClothingItemWidth/2,getRailHeight());
		gamePlayfield.addChild(mRail);
		// Both lists use a horizontal selector with the rail width, the screen height and the slot
		// width.
		MenuSelector temp = new MenuSelector((byte) 1,mRailWidth, GameCanvas.HEIGHT,mClothingItemWidth);
		temp.bAlt = true;
		mRail.addProperty(temp );
		
		mCloset=new GameObject((byte)65);
		mCloset.setLocalXY(GameCanvas.WIDTH,getRailHeight());
		gamePlayfield.addChild(mCloset);
		temp = new MenuSelector((byte) 1,mRailWidth, GameCanvas.HEIGHT,mClothingItemWidth);
		temp.bAlt = true;
		mCloset.addProperty(temp );
		mCloset.enableAndVisible(false);
		
		createClosetItems();
		
		o=new GameObject();
		o.addProperty(new GameClip().setClip(0,0,GameCanvas.WIDTH,GameCanvas.HEIGHT).setLocal(false));
		gamePlayfield.addChild(o);
		
		mRail.setLocalXY(mClothingItemWidth/2,getRailHeight());
		mRail.onUpdate(mGameState);
		mCloset.onUpdate(mGameState);
		
		//the rail starts with the items
		updateRacks();
		
	    mClosetButton = Helper.makeButton("",(byte)67,GameCanvas.WIDTH,GameCanvas.HEIGHT, new short[]{808, 808, 808}, this, 40, (byte)0); 
	    gamePlayfield.addChild(mClosetButton);
	    
		mSendAll=Helper.makeButton(null, (byte)50, 17,245, new short[]{26,26,26}, this, 20, (byte)1);
		gamePlayfield.addChild(mSendAll);
		mSendAll.enable(false);

		//powerup menu
		Tools.println("mPowerupIcon");
		mPowerupIcon=Helper.makeButton(null, (byte)31, 17,171, new short[]{745,745,745}, this, 20, (byte)1);
		gamePlayfield.addChild(mPowerupIcon);
		
		Tools.println("mPowerups");
		mPowerups=new GameObject();
		temp=new MenuSelector((byte)2,3);
		mPowerups.addProperty(temp);
		mPowerups.addProperty(new GameSprite((short)767,0,Graphics.TOP | Graphics.LEFT));
		mPowerups.setLocalX( GameCanvas.WIDTH_2 -  GameResourceMgr.getWidth((short)767)/2 );
		mPowerups.setLocalY( GameCanvas.HEIGHT_2 -  GameResourceMgr.getHeight((short)767)/2 );
		mPowerups.enableAndVisible(false);
		
		mPowerupIcon.enable(false);
		// With the unlock flag set, all six usable powerups are granted; otherwise the level's
		// initial list is, within addPowerup's limit of six.
		if(mGameState.CHEAT_UNLOCK_POWERUPS)
		{
			addPowerup(6);
			addPowerup(8);
			addPowerup(1);
			addPowerup(2);
			addPowerup(3);
			addPowerup(4);
		}
		else if(levelInitialPowerUps!=null){
			for(int i=0;i<levelInitialPowerUps.length;i++){
				addPowerup(levelInitialPowerUps[i]);
			}
		}
		sortPowerups();
		
		Tools.println("timeLabel");
		o=new GameObject();
		o.addProperty(new GameSprite((short)738,0,Graphics.TOP | Graphics.LEFT));
		o.setLocalXY(17, 64);
		gamePlayfield.addChild(o);
		levelTime=levelStartTime;

		mTimerLabel=new GameObject();
		mTimerLabel.setLocalXY(100,24);
		mTimerLabel.addProperty(new GameText(""+(levelTime/1000)));
		o.addChild(mTimerLabel);
		
		mModelsLeft=new GameObject();
		mModelsLeft.setLocalXY(45,24);
		
		mModelsLeft.addProperty(new GameText("0"));
		o.addChild(mModelsLeft);
		
		mStyleChainName=new GameObject();
		mStyleChainName.setLocalXY(72,67);
		
		int gameClipWidth=GameResourceMgr.getWidth((short)738);
		// The chain name label gets four fifths of the panel image width and scrolls sideways when
		// longer.
		gameClipWidth=gameClipWidth-gameClipWidth/5;
		mStyleChainName.addProperty(new GameText("",(byte)0,0,3).setWidth(gameClipWidth).setScrollX(true));
		
		mStyleChainNum=new GameObject();
		mStyleChainNum.setLocalXY(39,29);
		mStyleChainNum.addProperty(new GameText("",(byte)0,0,3));

		o.addChild(mStyleChainName);
		o.addChild(mStyleChainNum);
		
		mClimaxLabel=new GameObject();
		mClimaxLabel.setLocalXY(GameCanvas.WIDTH_2, 345);
		mClimaxLabel.addProperty(new GameText(GameState.getText(33),(byte)1));

		mDoubleTimeLabel=new GameObject();
		mDoubleTimeLabel.setLocalXY(GameCanvas.WIDTH_2, 345);
		mDoubleTimeLabel.addProperty(new GameText(GameState.getText(51),(byte)1));

		gamePlayfield.addChild(mClimaxLabel);
		gamePlayfield.addChild(mDoubleTimeLabel);
		
		mClimaxLabel.visible(false);
		mDoubleTimeLabel.visible(false);
		
		Tools.println("mRunway");
	
		mRunway=new GameObject();
		mRunway.addProperty(new GameShape(0,Graphics.TOP | Graphics.LEFT).setRect(GameCanvas.WIDTH,GameCanvas.HEIGHT,0,true));
		mRunway.addProperty(new GameSprite((short)769,0,Graphics.TOP | Graphics.LEFT,0,0));
		mRunwayModel=new GameObject();
		mRunway.addChild(mRunwayModel);
		mRunwayMask=new GameObject();
		// The runway mask image is shifted by -56, -16 or -6 px on screens up to 400 wide, up to
		// 432 wide or exactly 800 wide; other widths use no shift.
		if(GameCanvas.WIDTH<=400) {
			mRunwayMask.addProperty(new GameSprite((short)770,0,Graphics.TOP | Graphics.LEFT,-56,0));
		}
		else if (GameCanvas.WIDTH <= 432) {
			mRunwayMask.addProperty(new GameSprite((short)770,0,Graphics.TOP | Graphics.LEFT,-16,0));
		}
		else if (GameCanvas.WIDTH == 800) {
			mRunwayMask.addProperty(new GameSprite((short)770,0,Graphics.TOP | Graphics.LEFT,-6,0));
		}
		else{
			mRunwayMask.addProperty(new GameSprite((short)770,0,Graphics.TOP | Graphics.LEFT,0,0));
		}
		mRunway.addChild(mRunwayMask);
		mRunwayData=new GameObject();
		mRunway.addChild(mRunwayData);
		mRunwayScore=new GameObject();
		mRunway.addChild(mRunwayScore);
		mGameState.getRoot().addChild(mRunway);
		mRunway.enable(false);
		mRunway.visible(false);
		
		// false keeps currentStage where it is while the first models are dealt.
		fillAllStages(false);
		
		Tools.println("focusArray");
		focusArray=new GameObject[]{mRail,mSendButtons,mPowerupIcon};
		focusArray[0].focus(true);
    	
	    mLevel.addChild(mDressingRoom);
	    
	    mLevel.addChild(mPowerups);
		mGameState.getRoot().addChild(mLevel);
	
		Tools.println("load end");
		
		return true;
	}
	
	/**
	 * Image id for a random hair: 667 plus Tools.getRandom(0, 60).
	 */
	public static short getRandomHair()
	{
		return (short)(Tools.getRandom(0, 60)+667);
	}
	/**
	 * Image id for a random body: 12 plus Tools.getRandom(0, 5).
	 */
	public static short getRandomBody()
	{
		return (short)(Tools.getRandom(0, 5)+12);
	}
	
	/**
	 * Returns the current slot and advances it, or -1 once every slot has been dealt.
	 */
	int advanceStyleBoard()
	{
		int object=-1;
		if(currentStyle<levelStyleBoardId.length)
			object=currentStyle++;
		return object;
	}
	
	/**
	 * Refill after a runway pass. A negative time counts as 0, the bonus is added, and the result
	 * is capped at the maximum: 3000 + 6000 gives 9000 under a 72600 cap. Any double time still
	 * running replaces the result with 25500.
	 */
	void resetTimer()
	{
		if(levelTime<0) levelTime=0;
		levelTime=levelTime+levelModelTimeBonus;

		levelTime=Math.min(levelTime,levelMaxTime);

		Tools.println("levelTime= ");
		Tools.println(levelTime);
		if(doubleTime>0){
			levelTime=25500;
			Tools.println("doublelevelTime= ");
			Tools.println(levelTime);
		}
	}
	/**
	 * Handles a stage chosen in the matching or swap overlay. GetMatching returns the model's
	 * clothes to the rail as the same items, then dresses it with the best-scoring rail item of
	 * each type for its style. Swap style remembers the stage and opens the style menu.
	 */
	void selectStage(int stage)
	{
		stagesSetBlink(-1);
		if(mState == STATE_GET_MATCHING)
		{
			GameObject o = mStages.getChildArray()[stage].getChildByHashName((byte)11);
			putClothesOnRack(o, true);
			
			for(int i=1;i<4;i++)
			{
				GameObject gig = getBestScoreItem(levelStyleBoardId[DataTable.getInteger(o,"styleId", -1)],i);
				if(gig!=null)
				{
					// itemToChange records the item's hanger as highlightedRack, which wearCloth
					// needs to handle the emptied hanger.
					itemToChange(o,gig,gig.mParent);
					wearCloth(gig);	
				}
			}
			
			setState(STATE_DRESSING_ROOM);
		}
		else
		{
			selectedStage=stage;
			setState(STATE_SWAP_STYLE_CHANGE);
		}
	}
	/**
	 * Action 0 counts hangers holding an item; action 1 counts items whose type equals state, or
	 * all items when state is -1. Other actions return 0.
	 */
	int getRackItemsAction(GameObject rail,int action,int state)
	{
		int ret=0;
		GameObject[] hangers=rail.getChildArray();
		if(hangers!=null){
			GameObject o;
			for(int i=0;i<hangers.length;i++)
			{ 
				o=hangers[i].getChildTreeByHashName((byte)12);
				switch(action)
				{
					//count all items
					case 0:
						if(o!=null)
							++ret;
					break;
					//count items of a type, -1 for any type
					case 1:
						if(o!=null)
						{
							ClothingItem ci=((ClothingItem)o.getPropertyByHashType((byte)12));
							if(ci!=null)
							{
								if(ci.mType==state || state==-1)++ret;
							}
						}
					break;
				}
			}   
		}
		
		return ret;
	}

	/**
	 * Allocates the bag for a type, sized by the number of rack ids of that type and filled with
	 * -1. Returns null and leaves the bag unset when the type has none.
	 */
	short[] createBag(int itemNum)
	{
		int count=0;
		for(int i=0;i<levelRackAllClothesId.length;i++){
			if(Cloth.getType(levelRackAllClothesId[i])==itemNum)
				count++;	
		}
		
		short[] bag=null;
		if(count>0){
			levelRackAllClothesBag[itemNum]=new short[count];	
			for(int i=0;i<levelRackAllClothesBag[itemNum].length;i++)
				levelRackAllClothesBag[itemNum][i]=-1;
			bag=levelRackAllClothesBag[itemNum];
		}
		
		return bag;
	}
	
	boolean isHere(short[]arr,short val)
	{
		boolean found=false;
		for(int i=0;i<arr.length;i++)
		{
			if(arr[i]==val)
			{
				found=true;
				break;
			}
		}
		return found;		
	}
	
	/**
	 * Writes every rack id of the type into its bag in rack order; the bag must already have been
	 * created by createBag.
	 */
	void fillBag(int itemNum)
	{
		int count=0;
		for(int i=0;i<levelRackAllClothesId.length;i++)
		{
			if(Cloth.getType(levelRackAllClothesId[i])==itemNum)
			{
				levelRackAllClothesBag[itemNum][count++]=levelRackAllClothesId[i];
			}	
		}
	}
	
	/**
	 * Counts ids still in the bag, skipping dealt entries (-1).
	 */
	int getBagNum(int itemNum)
	{
		int count=0;
		for(int i=0;i<levelRackAllClothesBag[itemNum].length;i++)
		{
			if(levelRackAllClothesBag[itemNum][i]!=-1)
			{
				count++;
			}	
		}
		return count;
	}
	
    /**
     * Deals new items until the rail holds the level's slot count.
     */
    void updateRacks(){
    	
    	while(getRackItemsAction(mRail,1,-1)<levelRackAllClothesSlotsNum )
    	{
    		addNewItem(mRail);	
    	}
    }
    
    //picks a random type, then the type with the fewest items on the rail
    int getCurrentFewestType()
    {
    	// Ties keep the random pick, because only a strictly smaller count replaces it. Example:
    	// counts 2, 1, 1 for types 1, 2, 3 turn a pick of 1 into 2, while a pick of 3 stays 3.
    	int ret=0;
    	int min;
    	int num;
    	int rand=Tools.getRandom(0,levelRackAllClothesBagTypes.length);
		Tools.println("rand ");
		Tools.println(rand);
    	ret=levelRackAllClothesBagTypes[rand];
    	
    	min= getRackItemsAction(mRail,1,ret);
    	for(int i=0;i<levelRackAllClothesBagTypes.length;i++){
    		num=getRackItemsAction(mRail,1,levelRackAllClothesBagTypes[i]);
    		if(  num < min ){
    			min= num;
    			ret=levelRackAllClothesBagTypes[i];
    		}
    	}
    	return ret;
    }
	
	/**
	 * Deals a random remaining id from the type's bag, marks it dealt, and returns its cloth.
	 * Returns null if the bag is empty.
	 */
	Cloth grabFromBag(int itemNum)
	{
		short id=-1;
		int count=0;
		int bagNum=getBagNum(itemNum);
		// The random index counts only remaining entries, so the loop skips dealt slots while
		// counting up to it.
		int rand=Tools.getRandom(0,bagNum);
		Tools.println(" random num ");
		Tools.println(rand);
		
		for(int i=0;i<levelRackAllClothesBag[itemNum].length;i++)
		{
			if(levelRackAllClothesBag[itemNum][i]!=-1)
			{
				if(count==rand) 
				{
					id=levelRackAllClothesBag[itemNum][i];
					levelRackAllClothesBag[itemNum][i]=-1;
					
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
	
	/**
	 * Refills only an empty bag, so every id of a type is dealt once before any id repeats.
	 */
	void refreshBag(int itemNum) {
		int bagNum=getBagNum(itemNum);
		if(bagNum<=0){
			fillBag(itemNum);
		}
	}
	
	void resetStyleChain(){
		styleChainNum=0;
		styleChainId=-1;
		updateStyleChain();
	}
	/**
	 * Shows the chain style name with its last space turned into a line break so it wraps in two.
	 * From the second model in a row it adds the count: two consecutive models give " x 2".
	 */
	void updateStyleChain(){
		String txt;
		
		if(styleChainId>=0){
			txt=getShortStyleNameById(styleChainId);
			
			//break the name at its last space
			char[] charArray=new char[txt.length()];
			txt.getChars(0,txt.length(),charArray,0);
			for(int i=txt.length()-1;i>=0;i--)
			{
				if(charArray[i]==' ')
				{
					charArray[i]='\n';
					break;
				}
			}
			txt=new String(charArray);
			System.out.println(txt);
			
			if(styleChainNum>0)
				txt=txt+" x "+(styleChainNum+1);
		}
		else
			txt="";
		
		Helper.changeText(mStyleChainName,txt);
	}

	/**
	 * Extends the chain when a scored model has the same style as the last one and starts a new
	 * chain otherwise. A model with a missing piece resets it. The bonus comes from the table by
	 * repeat count and is capped at its last entry: the third model in a row (count 2) earns 100,
	 * the sixth and later 750.
	 */
	int addStyleChainScore(GameObject model){
		
		int ret=0;
		
		int styleId=DataTable.getInteger(model,"styleId", -1);
		
		if(!noScores)
		{
			if(levelStyleBoardId[styleId]==styleChainId)
				styleChainNum++;
			else
			{
				styleChainNum=0;
				styleChainId=levelStyleBoardId[styleId];
			}
		}else
		{
			resetStyleChain();
		}	
		
		int[] chainScore={0,0,100,250,500,750};

		if(styleChainNum<chainScore.length){
			ret+=chainScore[styleChainNum];
			System.out.println( " style chain bonus score ");
			System.out.println(chainScore[styleChainNum]);
		}
		else
		{
			ret+=chainScore[chainScore.length-1];
			System.out.println( " style chain bonus score ");
			System.out.println(chainScore[chainScore.length-1]);
		}
		
		levelScore+=ret;
		System.out.println( "overall score ");
		System.out.println(ret);

		System.out.println( "level score ");
		System.out.println(levelScore);
		
		updateStyleChain();
		updateLevelScore();
		
		return ret;	
	}
	/**
	 * During climax time the model's score is added a second time; the score label then shows
	 * double. Example: 400 shows 800, and 400 is returned as the extra.
	 */
	int addClimaxScore(GameObject model){
		int ret=0;
		
		//climax doubles the model score
		if(climaxTime>0){
			Tools.println( "add climax:");
			ret += lastModelScoreOverall;
		}
		// The label is rewritten even without climax, so it always shows the final model score at
		// this step.
		Helper.changeText(mRunwayScore.getChildByHashName((byte)5),""+((climaxTime>0?2:1)*lastModelScoreOverall));
		levelScore+=ret;
		
		updateLevelScore();
		
		return ret;	
	}

	/**
	 * Applies the first combo the model satisfies: its attribute names go to attributeText, the
	 * bonus goes to the model and level totals, and the score display is refreshed. Returns the
	 * bonus, or 0 with no match.
	 */
	int addComboScore(GameObject bundle,StringBuffer attributeText)
	{
		int comboId;
		int ret=0;
		
		if((comboId=addComboScores(bundle))>=0)
		{
			short bonus=levelComboAttributesBonus[comboId];
			
			for(int i=0;i<levelComboAttributes[comboId].length;i++){
				if(i!=0) attributeText.append("\n");
				attributeText.append(getStyleAttributeName(levelComboAttributes[comboId][i]));
			}
			
			Tools.println( " bonus score ");
			lastModelScoreOverall+=bonus;
			levelScore+=bonus;
			updateModelScore(bundle);
			ret=bonus;
		}
		
		return ret;	
	}
	
	//returns the first combo whose attributes are all worn by the model, or -1
	int addComboScores(GameObject model)
	{
		for(int i=0;i<levelComboAttributes.length;i++)
		{
			int found=0;
			// An attribute counts once as soon as any of the three worn pieces has it, so one
			// piece can satisfy several attributes of the same combo.
			for(int j=0;j<levelComboAttributes[i].length;j++)
			{
				for(int type=1;type<4;type++)
				{
					byte hash=getHashForType(type);
					if(hash>0)
					{
						Cloth cloth=getCloth(model.getChildByHashName(hash));
						if(cloth!=null && cloth.hasAttribute(levelComboAttributes[i][j]))
						{
							found++;
							break;
						}
					}
				}
			}
			if(found>=levelComboAttributes[i].length)
			{
				Tools.println("add bonus[ ");
				Tools.println(i);
				Tools.println(" ] ");
				Tools.println(levelComboAttributesBonus[i]);
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the rail item of the type with the highest score for the style. The start value
	 * -9999 lets a cancelled (-2) item win when nothing scores better, and the first of equal
	 * scores wins. Returns null when the rail has no item of that type.
	 */
	GameObject getBestScoreItem(int style,int type)
	{
		GameObject ret=null;
		
		GameObject[] o=mRail.getChildArray();
		int max = -9999;
		int score;
		
		if(o!=null){
			GameObject o2;
			ClothingItem ci;
			for(int i=0;i< o.length;i++)
			{
				o2=o[i].getChildTreeByHashName((byte)12);
				if(o2 != null)
				{
					ci=((ClothingItem)o2.getPropertyByHashType((byte)12));
					if(ci!=null && ci.mType==type)
					{
						score=getItemScore(o2, style,null);
						
						Tools.println( "style=");
						Tools.println(style);
						Tools.println( " score = ");
						Tools.println(score);
						Tools.println( " max=");
						Tools.println(max);
						if(score>max)
						{
							max=score;
							ret=o2;
						}
					}
				}
			}
		}
		return ret;
	}
	
	void sortModelsToSend()
	{
		System.out.println( "sortModelsToSend( )");

		//models of the current style chain go first
		if(styleChainId != -1)
		{
			for(int i = 0; i < modelsToSend.length; i++)
			{
				if(modelsToSend[i] != null)
				{
					short style = levelStyleBoardId[DataTable.getInteger(modelsToSend[i],"styleId", -1)];
					
					System.out.println("model id= "+style);
					System.out.println("styleChainId= "+styleChainId);
					if(style== styleChainId)
					{
						// Each match is moved to index 0 by adjacent swaps, so the last match ends
						// up first: [A*, B, C*] becomes [C*, A*, B].
						for(int j = i; j >0 ; j--)
						{
							System.out.println("swap");
							
							GameObject temp = modelsToSend[j - 1];
							modelsToSend[j - 1] = modelsToSend[j];
							modelsToSend[j] = temp;
						}
					}
				}
			}
		}
	}
	/**
	 * Shows the model's running score, creating the label once, and adds star images for every
	 * outfit threshold reached. Example: thresholds 1000, 2000, 3000 and a score of 2500 add
	 * images 773 and 774. Reaching the third threshold grants the slot's powerup.
	 */
	void updateModelScore(GameObject model)
	{
		GameObject score = mRunwayScore.getChildByHashName((byte)5);
		if(score == null) 
		{
			score = Helper.makeLabel("",(byte)5,GameCanvas.WIDTH_2,70,Graphics.VCENTER | Graphics.HCENTER,(byte)1);
			mRunwayScore.addChild(score);
		}
		
		Helper.changeText(score,""+lastModelScoreOverall);
		
		int m =-1;
		for(int i = 0; i < levelOutfitStarPoints.length; i++)
		{
			if(lastModelScoreOverall >= levelOutfitStarPoints[i])
			{
				m = i;
			}
		}
		
		if(m >= 0)
		{
			for(int i = 0; i < m + 1; i++)
			{
				mRunwayScore.addChild(Helper.createSimpleImage((short)(773 + i), GameCanvas.WIDTH_2,55, Graphics.VCENTER | Graphics.HCENTER,0  ));
			}
			//three stars earn the powerup of this style board slot
			if(m >= 2 && levelStyleBoardPowerUp[DataTable.getInteger(model,"styleId", -1)]>=0)
			{
				if(addPowerup(levelStyleBoardPowerUp[DataTable.getInteger(model,"styleId", -1)]))
				{
					GameObject img = Helper.createSimpleImage((short)(levelStyleBoardPowerUp[DataTable.getInteger(model,"styleId", -1)]+757), GameCanvas.WIDTH,0,Graphics.TOP | Graphics.RIGHT,  0);
					img.addProperty(new BlinkOnFocus(true));
					mRunwayModel.addChild(img);
				}
				levelStyleBoardPowerUp[DataTable.getInteger(model,"styleId", -1)]=-1;
			}
		}
		updateLevelScore();
	}
	/**
	 * Shows the result box for one part (1 top, 2 bottom, 3 shoes) at x 63, 338 or 613. It adds
	 * the part score to the model and level totals and refreshes the label.
	 */
	void addInfo(GameObject model,int part)
	{
		mRunwayData.destroyAllChildrenNow();

		int score=0;
		// Missing (-1) and cancelled (-2) parts add 0 but still show their message; noScores
		// zeroes every part.
		if(lastModelScore[part]>0)
			score=lastModelScore[part];
		int x;
		int y=169;
		int boxMode = 3;
		
		switch(part)
		{
			case 1:
			x=63;
			break;
			case 2:
			x=338;
			break;
			case 3:
			x=613;
			break;
			default:
			x=0;
			y=0;
			boxMode=0;
			break;
		}
		
		int w = GameResourceMgr.loadImage((short)805).getWidth();
		int mw = GameCanvas.WIDTH - 63 - w/2;
		
		String str;
		
		if(lastModelScore[part] >= 0)
		{
			str=lastModelScoreAttributes[part].toString();
		}
		else if(lastModelScore[part] == -1)
		{
			str=GameState.getText(31);
		}
		else
		{
			str=GameState.getText(32);
		}
		
		if(noScores) score=0;
		addBonusInfo( mRunwayData, score,null ,x,y,str,boxMode);
		
		levelScore+=score;
		
		lastModelScoreOverall+=score;
		
		Tools.println("item score");
		Tools.println(score);
		
		updateModelScore(model);
	}
	/**
	 * Fixed y of the rail top; touches below it scroll the rail, and several layouts are placed
	 * relative to it.
	 */
	public static int getRailHeight()
	{
		return 385;
	}
	
	/**
	 * Height of image 12, used as the touch box height for type 3 base sprites.
	 */
	static int modelHeight()
	{
		return GameResourceMgr.getHeight((short)12);
	}
	
	/**
	 * Builds one stage: a label with scrolling style text, an invisible button over the top tenth
	 * of the stage image that opens the style preview, and a holder for the powerup icon. A send
	 * button tagged with the stage index goes into mSendButtons. Stages 0, 1 and 2 sit at x 268,
	 * 449 and 619.
	 */
	GameObject createStage(int stageId)
	{
		int x;
		if(stageId==0) x=268;
		else if(stageId==1) x=449;
		else if(stageId==2) x=619;
		else x=0;
		
		GameObject stageObject=new GameObject((byte)23);
		stageObject.setLocalXY(x, 0);
		GameObject mStageBG=new GameObject((byte)24);
		mStageBG.addProperty(new GameSprite((short)48,0,Graphics.TOP | Graphics.LEFT));

		int w=GameResourceMgr.getWidth((short)48);
		// The label text gets eleven twelfths of the stage image width.
		w=w-w/12;
		stageObject.addChild(mStageBG);
		GameObject go=Helper.makeLabel("lala",(byte)5,76,19,Graphics.VCENTER | Graphics.HCENTER,(byte)0,w,0xffffffff,false);
		GameText.getGameText(go).setScrollX(true);
		mStageBG.addChild(go);
		
		GameObject go2;
		go2=Helper.makeButton(null,(byte)69,0,0,null,this,20,(byte)1 );
		Helper.setButtonBBox(go2,0,0,GameResourceMgr.getWidth((short)48),GameResourceMgr.getHeight((short)48)/10);
		
		stageObject.addChild(go2);
		stageObject.addProperty(new ListenerProperty(this));
		DataTable.setInteger(stageObject,"stage", stageId);
		
		go2=Helper.makeButton(null,(byte)26,x+178,22,new short[]{ 22,22,22 }, this, 24, (byte)1);
		
		go2.addProperty(new BlinkOnFocus(false));
		DataTable.setInteger(go2,"stage", stageId);
		
		go2.enable(false);
		mSendButtons.addChild(go2);
		
		//holder of the powerup icon
		go2=new GameObject((byte)30);
		go2.setLocalXY(0,30);
		stageObject.addChild(go2);
		
		changeStageButton(stageObject,false);
		
		return stageObject;
	}
	
	/**
	 * Entering a runway step also performs it. TOP, BOTTOM and SHOES each show one part. BONUS
	 * with a missing piece resets the chain and jumps to END, and BONUS with no combo falls
	 * through to STYLE_CHAIN. STYLE_CHAIN with no bonus jumps to END, and END loads the next
	 * model, which starts again at TOP.
	 */
	void setStyleShowState(int state)
	{
		mRunwayState = state;
		switch(mRunwayState)
		{
			case RUNWAY_STATE_TOP:
			    System.out.println("RUNWAY_STATE_TOP");
				addInfo(modelsToGo[mRunwayCurrentModel],1);
				break;
			case RUNWAY_STATE_BOTTOM:
			    System.out.println("RUNWAY_STATE_BOTTOM");
				addInfo(modelsToGo[mRunwayCurrentModel],2);
				break;
			case RUNWAY_STATE_SHOES:
			    System.out.println("RUNWAY_STATE_SHOES");
				addInfo(modelsToGo[mRunwayCurrentModel],3);
				break;
			case RUNWAY_STATE_BONUS:
			{
			    System.out.println("RUNWAY_STATE_BONUS");
				if(noScores)
				{
					resetStyleChain();
					setStyleShowState(RUNWAY_STATE_END);
				}
				else
				{
			    	StringBuffer attr=new StringBuffer();
			    	int comboScore=addComboScore(modelsToGo[mRunwayCurrentModel],attr);
			    	if(comboScore!=0)
			    	{
			    		mRunwayData.destroyAllChildrenNow();
						addBonusInfo(mRunwayData, comboScore,GameState.getText(25) ,338,169,attr.toString(),3);
			    	}else
			    	{
			    		setStyleShowState(RUNWAY_STATE_STYLE_CHAIN);
			    	}
				}
		    	break;
			}
			case RUNWAY_STATE_END:
			{
			    System.out.println("RUNWAY_STATE_END");
				putClothesOnRack(modelsToGo[mRunwayCurrentModel],false);
				// The finished model's clothes go back to the rail as newly dealt items of the
				// same types, and its queue slot is cleared so nextModelToCheck moves on.
				modelsToGo[mRunwayCurrentModel]=null;
				nextModelToCheck();
				break;
			}
			case RUNWAY_STATE_MODEL_CHAIN:
			{
			    System.out.println("RUNWAY_STATE_MODEL_CHAIN");
				// The bonus is zeroed after being shown, so it is paid once; with none pending the
				// runway idles at START.
				if(mModelChainBonus > 0)
				{
				    levelScore += mModelChainBonus;
				    updateLevelScore();
					mRunwayData.destroyAllChildrenNow();
					addBonusInfo(mRunwayData, mModelChainBonus, GameState.getText(25),338,169, GameState.getText(52),3);
					mModelChainBonus = 0;
				}
				else
				{
					mRunwayState=RUNWAY_STATE_START;
				}
				break;
			}
			
			case RUNWAY_STATE_STYLE_CHAIN:
			{
			    System.out.println("RUNWAY_STATE_STYLE_CHAIN");
				Tools.println("modelsToGo[ mRunwayCurrentModel ]");
				Tools.println(" num: ");
				Tools.println(mRunwayCurrentModel);
				int climaxBonus = addClimaxScore(modelsToGo[mRunwayCurrentModel]);
				int chainBonus = addStyleChainScore(modelsToGo[mRunwayCurrentModel]);
				
				if(chainBonus > 0 || climaxBonus > 0)
				{
					mRunwayData.destroyAllChildrenNow();
					String text = null;
					if(chainBonus > 0)
					{
						text = GameState.getText(53);
					}
					if(climaxBonus > 0)
					{
						text = (text!= null ? text +"\n":"") + GameState.getText(33);
					}
					addBonusInfo(mRunwayData, climaxBonus + chainBonus,GameState.getText(25), 338, 169, text,3);
				}
				else
				{
					setStyleShowState(RUNWAY_STATE_END);
				}
				
				break;
			}
		}
	}
	
	/**
	 * Called after each runway frame's pause and by key 5, one step per call. START and END have
	 * no case here, so nothing happens while they are current.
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
			case RUNWAY_STATE_MODEL_CHAIN:
				mRunwayState=RUNWAY_STATE_START;
				setState(STATE_DRESSING_ROOM);
				break;
			case RUNWAY_STATE_STYLE_CHAIN:
				setStyleShowState(RUNWAY_STATE_END);
				break;
		}
	}

	/**
	 * Takes every worn piece off a model. Non-custom pieces go back to the rail, either as the
	 * same cloth (exact) or as a newly dealt item of the same type. Custom pieces are not returned
	 * here. Placeholders are shown again, and the rail selector is reset and re-sorted.
	 */
	void putClothesOnRack(GameObject model,boolean exact){
		if(model==null)return;
		byte type;
		ClothingItem ci;
		GameSprite sprite;
		GameObject hanger;
		GameObject item;
		for(int i=1;i<4;i++)
		{
			type=getHashForType(i);
			if(type>0)
			{
				hanger=model.getChildByHashName(type);
				ci=getClothingItem(hanger);
				if(ci!=null && !Cloth.getClothById(ci.mClothId).isCustom())
				{
					//exact puts back the same item, otherwise a new one of the same type
					if(exact)addNewItem(mRail,Cloth.getClothById(ci.mClothId),null);
					else addNewItem(mRail,ci.getType(),null);
				}
				
				sprite=(GameSprite)hanger.getPropertyByHashType((byte)13);
				if(sprite!=null)sprite.visible(true);
				
				item=hanger.getChildByHashName((byte)12);
				
				if(item!=null) item.destroyNow();
			}
		}
		MenuSelector ms = MenuSelector.getMenuSelector(mRail);
		if(ms != null) 
		{
			ms.reset();
			ms.sortItems(mRail);
		}
	}
	
	/**
	 * Keyboard path for placing an item. Focus is cleared everywhere (index -1), the item goes
	 * under the model's holder in state 3, and the item and its source hanger are remembered so
	 * wearCloth can finish the swap.
	 */
	public void itemToChange(GameObject model,GameObject item,GameObject rack)
	{
		if(model!=null)
		{
			currentFocus=focus(focusArray,FOCUS_SET,currentFocus,-1);
			
			ClothingItem ci=(ClothingItem)item.getPropertyByHashType((byte)12);
			GameObject hanger=model.getChildTreeByHashName(getHashForType(ci.mType));
			hanger.addChild(item);
			ci.setState(item,3);
			
			item.setLocalXY(0,0);
			item.removeProperty(item.getPropertyByHashType((byte)13));
			hanger.getChildByHashName((byte)12);

			highlightedItem=item;
			if(rack!=null)
			{
				highlightedRack=rack;
			}
		}
	}

	/**
	 * Replaces rail items with new ones dealt from the bags, on the same hangers. Type 0 replaces
	 * every item; 1 to 3 replaces only that type.
	 */
	void replaceItemsOfType(int type)
	{
		GameObject[] o=mRail.getChildArray();
		if(o!=null){
			ClothingItem ci;
			GameObject item;
			byte ci_type; 
			for(int i=0;i< o.length;i++)
			{
				ci=getClothingItem(o[i]);
				if(ci!=null)
				{
					item=(o[i]).getChildByHashName((byte)12);
					//type 0 replaces every item
					if(type==0){
						ci_type=ci.getType();
						item.destroyNow();
						addNewItem(mRail,ci_type,o[i]);
						mRail.onUpdate(mGameState);
					}
					else{
						if(ci.getType()==type)
						{
							item.destroyNow();
							addNewItem(mRail,type,o[i]);
							mRail.onUpdate(mGameState);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns the held item. A new copy goes back onto the hanger it came from, if known.
	 * Otherwise a custom cloth goes to the closet (which is re-sorted) and any other cloth to the
	 * rail. Then the dragged object is destroyed and all held-item fields are cleared. Does
	 * nothing when nothing is held.
	 */
	void putClothBackOnHanger(){
		if(highlightedItem!=null){
			GameObject item;
			item = createItem(getCloth(highlightedItem),true,this);
			if(highlightedRack!=null){
				highlightedRack.addChild(item);
				highlightedRack.enable(true);
				refreshRack(highlightedRack);
				highlightedItem.destroyNow();
				
			}else
			{
				Cloth cloth=getCloth(highlightedItem);
				if(cloth.isCustom())
				{
					addNewItem(mCloset,cloth,null);
					MenuSelector ms = MenuSelector.getMenuSelector(mCloset);
					if(ms != null) 
					{
						ms.reset();
						ms.sortItems(mCloset);
					}
				}
				else
					addNewItem(mRail,cloth,null);
				
				highlightedItem.destroyNow();
			}
			highlightedRack=null;
			highlightedItem=null;
			highlightedItemHolder=null;
		}
	}

	/**
	 * Swaps the same positions in both arrays so values and objects stay paired.
	 */
	static void swap(int[] arr,GameObject[] arr2, int i1,int i2)
	{
		GameObject tempGo=arr2[i1];
		int temp=arr[i1];
		
		arr2[i1]=arr2[i2];
		arr[i1]=arr[i2];
		
		arr2[i2]=tempGo;
		arr[i2]=temp;
	}
	
	/**
	 * Ascending bubble sort that swaps only on strictly greater, so equal layers keep their order.
	 */
	static void sort(int[] arr,GameObject[] arr2)
	{
		//bubble sort
		boolean sort=true;
		while(sort)
		{
			sort=false; 
			for(int i=0;i<arr.length-1;i++)
			{
				if(arr[i]>arr[i+1])
				{
					swap(arr,arr2,i,i+1); 
					sort=true;
				}
			}
		}
	}
	
	/**
	 * Builds a model with a touchable body, a scaled head, and three clothing holders. The top
	 * (18) and bottom (19) holders get placeholder sprites that wearing hides. The shoe holder
	 * (20) gets none. Body and hair ids are stored so the runway can rebuild copies.
	 */
	public static GameObject makeModel(short bodyId,short hairId,UiListener listener)
	{
		GameObject model=new GameObject((byte)11);
		model.addProperty(new GameSprite(bodyId,0,Graphics.TOP | Graphics.LEFT).setTouchListener(listener));
		
		GameObject hairObj=new GameObject((byte)15);
		hairObj.addProperty(new GameSprite(hairId,0,Graphics.TOP | Graphics.LEFT).setScale(1.2846715F,1.2846715F));
		
		model.addChild(hairObj);
		hairObj.addChild(new GameObject((byte)16));
		hairObj.addChild(new GameObject((byte)17));
		
		GameObject shoeObj=new GameObject((byte)20);
		GameObject bottomObj=new GameObject((byte)19);
		bottomObj.addProperty(new GameSprite((short)739,0,Graphics.TOP | Graphics.LEFT));
		
		GameObject topObj=new GameObject((byte)18);
		topObj.addProperty(new GameSprite((short)740,0,Graphics.TOP | Graphics.LEFT));
		
		model.addChild(topObj);
		model.addChild(shoeObj);
		model.addChild(bottomObj);
		
		DataTable.setInteger(model,"body", bodyId);
		DataTable.setInteger(model,"hair", hairId);
		return model;
	}
	/**
	 * Dresses a new model with the given cloth ids, skipping cloths with kit id -1, then orders
	 * the layers. A null array gives an undressed model.
	 */
	public static GameObject makeModelWithClothes(int[] itemsToWear,short bodyId,short hairId,UiListener listener)
	{
		GameObject model=makeModel(bodyId,hairId,listener);
		
		Cloth cloth;
		if(itemsToWear!=null)
			for(int i=0;i<itemsToWear.length;i++)
			{
				cloth=Cloth.getClothById(itemsToWear[i]);
				if(cloth.kitId!=-1){
					exChangeItem(model,createItem(cloth,false,listener));
				}
			}
		adjustLayers(model);
		return model;
	}
	
	/**
	 * Deals an item of the type the rail has fewest of onto a new hanger.
	 */
	void addNewItem(GameObject rail){
		addNewItem( rail,getCurrentFewestType(),null);
	}
	
	void addNewItem(GameObject rail,Cloth cloth,GameObject hanger){
		addItem(hanger==null?addHanger(rail):hanger,createItem(cloth,true,this));
	}
	/**
	 * Refills the bag if it is empty, deals a random cloth of the type, and hangs it on the given
	 * hanger or a new one.
	 */
	void addNewItem(GameObject rail,int type,GameObject hanger)
	{
		Tools.println("type :");
		Tools.println(type);
		
		refreshBag(type);
		
		Cloth cloth=grabFromBag(type);
		addItem(hanger==null?addHanger(rail):hanger,createItem(cloth,true,this));
	}
	
	/**
	 * Records the item's type on the hanger so getFreeHanger can match types, hangs the item,
	 * redraws the hanger image and enables the hanger.
	 */
	void addItem(GameObject hanger,GameObject item){
		ClothingItem ci = ((ClothingItem )item.getPropertyByHashType((byte)12));
		byte rackType = ci.getType();
		Hanger h = ((Hanger)hanger.getPropertyByHashType((byte)10));
		h.mClothType = rackType;
		item.getLocalY();
		
		num++;
		System.out.println("num "+num);
		
		hanger.addChild(item);
		
		refreshRack(hanger);
		hanger.enable(true);
	}
	
	/**
	 * Replaces the hanger's image with the one for its first item's type, offset to the same depth
	 * createItem gives that type's hanger sprite. An empty hanger is left unchanged.
	 */
	public void refreshRack(GameObject hanger)
	{
		if(hanger!=null)
		{
			GameObject go=hanger.mChild;
			if(go!=null)
			{
				GameSprite gs;
				if((gs=GameSprite.getSprite(hanger))!=null)
					hanger.removeProperty(gs);
				ClothingItem ci=(ClothingItem)go.getPropertyByHashType((byte)12);
				hanger.visible(true);
				switch(getHashForType(ci.mType))
				{
					case 18:
						hanger.addProperty(new GameSprite((short)45,0,Graphics.TOP | Graphics.LEFT,-61,-40));
						break;
					case 19:
						hanger.addProperty(new GameSprite((short)46,0,Graphics.TOP | Graphics.LEFT,-61,-93));
						break;
					case 20:
						hanger.addProperty(new GameSprite((short)780,0,Graphics.TOP | Graphics.LEFT,-61,-193));
						break;
				}
			}
		}
	}
	
	/**
	 * Appends a new hanger to the rail, with this object as the listener that receives its
	 * touches.
	 */
	public GameObject addHanger(GameObject rail){
		GameObject go = new GameObject((byte)10);
		Hanger h = new Hanger();
		go.addProperty( h);
		h.setListener(this);
		rail.addChild(go);
		return go;
	}
	/**
	 * Builds a full-height filled rectangle at x n and h wide.
	 */
	GameObject makeLine(int n,int h)
	{
		GameObject go=new GameObject();
		go.setLocalX(n);
		go.addProperty(new GameShape(0,Graphics.TOP | Graphics.LEFT).setRect(h, GameCanvas.HEIGHT, 685696, true));
		return go;
	}

	/**
	 * The click is consumed first so the press that triggered the change does not also act in the
	 * new state. Setting the current state again does nothing.
	 */
	void setState(int state)
	{
		GameState.getInstance().consumeKeyClicked();
		if(mState!=state){
			
			//leave the old state
			switch(mState)
			{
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
					mStylesToShow=null;
					break;
			  case STATE_HELP:
					if (mStylesToShow != null) mStylesToShow.destroy();
				  	mStylesToShow=null;
					break;
			  case STATE_GET_MATCHING:
			  case STATE_SWAP_STYLE:
			  {
				currentStage = saveCurrentStage;
				// Puts the stages back on the playfield in front of the send buttons, undoing the
				// move under the overlay.
				gamePlayfield.addChild(mStages,false, mSendButtons);
				mMatchingObject.destroyNow();
				mMatchingObject = null;
				break;
			  }
			  case STATE_SWAP_STYLE_CHANGE:
				mMatchingObject.destroyNow();
				mMatchingObject = null;
				break;
			  case STATE_SHOW_STYLE:
				  	if (mStylesToShow != null) mStylesToShow.destroy();
				  	mStylesToShow=null;
					break;
			}

			// prev lets the dressing-room branch tell whether it is returning from a style
			// preview.
			int prev = mState;
			mState=state;
			//enter the new state
			switch(state)
			{
			  case STATE_DRESSING_ROOM:
					mLevel.enableAndVisible(true);

					// After a style preview the stages are left as they were, so no new models are
					// dealt. Otherwise an empty set of stages ends the level straight away.
					if (prev != STATE_SHOW_STYLE && fillAllStages(true)) //will be true if there are no more models for this level
					{
						setState(STATE_END_LEVEL);
						break;
					}
					
					currentFocus=focus(focusArray,FOCUS_RESET,currentFocus,-1);
					
					displayLevelScore = levelScore;
					
					mGameState.setSoftkeys(mGameState.touchScreenOn?-1:  1,  -1 );
					
					break;
				case STATE_RUNWAY: {
					Tools.println("state = STATE_RUNWAY");
					mRunway.enableAndVisible(true);
					
					if(mGameState.mParticles != null) mGameState.mParticles.destroyAllChildrenNow();

    	    		int i = 0;
					// The last value set wins: one queued model gives no bonus, two give 250,
					// three give 500.
					short[] chain = new short[]{0,250,500};
					mModelChainBonus = 0;
					for(int j = 0; j < modelsToGo.length; j++)
					{
						if(modelsToGo[j] != null)
						{
							mModelChainBonus = chain[i];
							++i;
						}
					}
					
					nextModelToCheck();
					
					mGameState.setSoftkeys(-1,-1);
				
					break;
				}		
			  case STATE_END_LEVEL:
					mLevel.destroyAllChildrenNow();
					
					// levelToLoad packs the stage group in its upper 16 bits and the level in the
					// low byte. Best score and stars are saved together, only when the new score
					// divided by 10 is higher.
					if(mGameState.stageLevelScores[mGameState.levelToLoad>>16][mGameState.levelToLoad&0xff]<(short)(levelScore/10))
					{
						mGameState.stageLevelScores[mGameState.levelToLoad>>16][mGameState.levelToLoad&0xff]=(short)(levelScore/10);
						mGameState.stageLevelStars[mGameState.levelToLoad>>16][mGameState.levelToLoad&0xff]=levelStars;
					}
					mGameState.saveRms();
					Tools.println("levelStars ");
					Tools.println(levelStars);
					Tools.println("levelScore ");
					Tools.println(levelScore);
					
					mGameState.lastLevelStars=levelStars;
					mGameState.lastLevelScore=(short)(levelScore/10);
					
					// Three or more stars go to game state 14, fewer to 15.
					if(levelStars>=3)
						GameState.getInstance().gotoState(14);
					else
						GameState.getInstance().gotoState(15);
					break;
				case STATE_SHOW_STYLES:
					if(mStylesToShow == null)
					{
						mStylesToShow = new GameObject();
						mGameState.getRoot().addChild(mStylesToShow);
					}
					nextStyleToShow(-1);
					mGameState.setSoftkeys(21,-1);
					break;
				case STATE_HELP:{
					// The level is updated once and then disabled, so it stays visible but inert
					// behind the help box.
					mLevel.enableAndVisible(true);
					mLevel.onUpdate(mGameState);
					mLevel.enable(false);						
					mStylesToShow = new GameObject();
					mStylesToShow.focus(true);
					mStylesToShow.addChild(Helper.makeMessageBox(mGameState.getHowToPlayText(),-1,-1,(byte)37,this,(byte)1,3,-1609719003,-1597190964,3).focus(true));
					GameObject close = Helper.makeButton("",(byte)35,0,0,null, this,0,(byte)0);
					Helper.setButtonBBox(close,0,0,GameCanvas.WIDTH,GameCanvas.HEIGHT);
					mStylesToShow.addChild(close);
					mLevel.visible(true);
					mGameState.getRoot().addChild(mStylesToShow);
					break;
				}
				case STATE_GET_MATCHING:
				case STATE_SWAP_STYLE:
				{
					putClothBackOnHanger(); //assure that all items are put back on rack
					saveCurrentStage = currentStage;
					GameObject[] stageArray = mStages.getChildArray();
					// Starts the keyboard selection on the first stage that passes flag 4.
					for (int ii = 0; ii < stageArray.length; ++ii){
						if (stageArray[ii].isFlag(4)){
							currentStage = ii;
							break;
						}
					}
					
					mMatchingObject = new GameObject();
					mMatchingObject.addProperty(new GameSprite((short)769,0,Graphics.TOP | Graphics.LEFT,0,0));
					mMatchingObject.addChild(Helper.makeLabel( state == STATE_GET_MATCHING ? GameState.getText(35) : GameState.getText(34),(byte)0,GameCanvas.WIDTH_2,getRailHeight() + (GameCanvas.HEIGHT - getRailHeight()) / 2,Graphics.VCENTER | Graphics.HCENTER,(byte)1,GameCanvas.WIDTH, 0xffffffff, false));
					// The stages are moved into the overlay so only they can be picked; leaving
					// the state moves them back.
					mMatchingObject.addChild(mStages);
					mGameState.getRoot().addChild(mMatchingObject);
					break;
				}
				case STATE_SWAP_STYLE_CHANGE:
				{
					// One menu entry per distinct board style, numbered by its index in
					// levelStyleUsedStyles. onMessage reads that index back from the sender's hash
					// name.
					String[] stageNames = new String[levelStyleUsedStyles.length];
					byte[] numbers = new byte[levelStyleUsedStyles.length];
					for (int s = 0; s < numbers.length; ++s){
						stageNames[s] = getShortStyleNameById(levelStyleUsedStyles[s]);
						numbers[s] = (byte) s;
					}
					
					mMatchingObject = new GameObject();
					mMatchingObject.focus(true);
					mMatchingObject.enable(true);
					mMatchingObject.addProperty(new GameSprite((short)769,0,Graphics.TOP | Graphics.LEFT,0,0));
					mMatchingObject.addChild(Helper.makeLabel( GameState.getText(34),(byte)0,GameCanvas.WIDTH_2,getRailHeight() + (GameCanvas.HEIGHT - getRailHeight()) / 2,Graphics.VCENTER | Graphics.HCENTER,(byte)1,GameCanvas.WIDTH, 0xffffffff, false));
					mMatchingObject.addChild(mGameState.makeSimpleMenu(stageNames, numbers, 32, true, this));
					mGameState.getRoot().addChild(mMatchingObject);
					System.out.println("Created swap style change menu");
					break;
				}
				case STATE_SHOW_STYLE:
				{
					mGameState.setSoftkeys(61,-1);
					mLevel.enableAndVisible(false);
					mStylesToShow = new GameObject();
					mGameState.getRoot().addChild(mStylesToShow);
					nextStyleToShow(styleToShow);
					GameObject o = Helper.makeButton(null, (byte)69, 0, 0, null, this,20,(byte)1);
					Helper.setButtonBBox(o,0,0,GameCanvas.WIDTH,GameCanvas.HEIGHT);
					mStylesToShow.addChild(o);
					break;
				}
			}
		}
	}
	
	/**
	 * With style -1 it advances through the intro styles; past the end it goes to the dressing
	 * room, or to help when levelToLoad is 0. Each page shows the style name, a sample model
	 * dressed in the style's items, and its attribute list.
	 */
	void nextStyleToShow(int style){

		GameObject o;
		if (style < 0)
		{
			++currentStyleToShow;
			if(currentStyleToShow>=levelStylesToShow.length)
			{
				setState(mGameState.levelToLoad!=0? STATE_DRESSING_ROOM : STATE_HELP);
				return;
			}
			style = levelStylesToShow[currentStyleToShow];
		}
		mStylesToShow.destroyAllChildrenNow();
		mStylesToShow.enableAndVisible(true);
		int temp=GameCanvas.WIDTH-GameCanvas.WIDTH/8;
		
		int offSetx = GameCanvas.WIDTH/16;
		System.out.println("Actual width = "+GameCanvas.WIDTH);
		
		if(GameCanvas.WIDTH==800){
			o = Helper.createSimpleImage((short)769,-27,0,Graphics.TOP | Graphics.LEFT,0);
		}
		else{
			o = Helper.createSimpleImage((short)769,0,0,Graphics.TOP | Graphics.LEFT,0);
		}
		mStylesToShow.addChild(o);
		
		// Left x of the outfit. On an 800-wide screen temp is 700, so width = 400 - 350 + 70 + 20
		// = 140, and the outfit x is 160 - 10 = 150.
		int width=GameCanvas.WIDTH_2-(temp>>1)+temp/10+20;
		int height=GameState.gFonts[1].getHeight()*4  -40;
		
		GameObject w = new GameObject();
		w.setLocalXY(GameCanvas.WIDTH_2,height/2);
		String styleName=getStyleNameById(style);
		w.addProperty(new GameText(styleName,(byte)1,0,3));
		mStylesToShow.addChild(w);
		
		int x=width+20;
		int y=height+22;
		
		if(GameCanvas.WIDTH==800)
			x-=10;
		else
			x+=11;
		
		y+=15;
			
		o=makeStyleShowOutfit(style);
		mStylesToShow.addChild(o.setLocalXY(x,y));
		
		StringBuffer buff=new StringBuffer();
		for(int j=0;j<stylesAttributes[style].length;j++){
			if(j!=0)
				buff.append("\n");
			
			buff.append(getStyleAttributeName(stylesAttributes[style][j]));
		}
		
		// The attribute box fills the height from the outfit top down to 64 px above the screen
		// bottom.
		int wearHeight=GameCanvas.HEIGHT-64-y;
		o=Helper.makeMessageBox(buff.toString(),-1,-1,(byte)0,null,(byte)1,5,temp/2+65,wearHeight,16777215,0,6);
   		o.setLocalXY(GameCanvas.WIDTH_2+130+50,   (wearHeight>>1)+y-8);       
   		mStylesToShow.addChild(o);
	}
	
	/**
	 * Dresses a random model in the style's sample items, skipping -1 ids, then orders the layers.
	 * An exception is printed and the partly dressed model is returned.
	 */
	GameObject makeStyleShowOutfit(int style)
	{
		Tools.println("Style:");
		Tools.print(getStyleNameById(style));
		
		GameObject modelObj=makeModel(getRandomBody(),getRandomHair(),this);
		
		try{
			Tools.println("stylesSampleItems[style].length=");
			Tools.println(stylesSampleItems[style].length);
			for(int i=0;i<stylesSampleItems[style].length;i++)
			{
				if(stylesSampleItems[style][i] != -1)
				{
					Tools.println(" id= ");
					Tools.println(i);
					Tools.println("= ");
					Tools.println(stylesSampleItems[style][i]);
					exChangeItem(modelObj,createItem(Cloth.getClothById(stylesSampleItems[style][i]),false,this));
				}else
				{
					Tools.println("wrong item");
				}
			}
			adjustLayers(modelObj);
		}catch(Exception e){e.printStackTrace();}
		
		return modelObj;
	}

	/**
	 * Adds a powerup button unless six are held, and stores its type both on the button and as the
	 * "type" entry that onMessage reads. Returns false when the menu is full.
	 */
	boolean addPowerup(int type)
	{
		boolean ok=false;
		if(mPowerups.getChildNum()<6)
		{
			GameObject button=null;
			short img=(short)(747+type);
			button=Helper.makeButton(null, (byte)30 ,0,0,new short[]{img,img,img}, this,3,(byte)1);
			button.powerUpType=type;
			DataTable.setInteger(button,"type", type);
			mPowerups.addChild(button);
			sortPowerups();
			ok=true;
		}
		return ok;
	}
	
	void sortPowerups()
	{
		GameObject[] powerups=mPowerups.getChildArray();
		
		//the icon shows the owned powerups, so it is rebuilt
		gamePlayfield.removeChild(mPowerupIcon);
		mPowerupIcon=null;
		mPowerupIcon=Helper.makeButton(null, (byte)31, 17,171, new short[]{745,745,745}, this, 20, (byte)1);
		gamePlayfield.addChild(mPowerupIcon);
		if(focusArray!=null) focusArray[2]=mPowerupIcon;
		
		if(powerups!=null)
		{
			for(int i=0;i<powerups.length;i++)
			{
				// Three-column grid at 104 px spacing from 85: index 4 goes to (189, 189).
				int x=104*(i%3)+85;
				int y=85+104*(i/3);
				if(powerups[i]!=null)
					powerups[i].setLocalXY(x,y);
				if(i>5)
					powerups[i].enableAndVisible(false);
				else
					powerups[i].enableAndVisible(true);
				short img=(short)(powerups[i].powerUpType+757);
				// Miniatures use a 42 px grid from 33; the fourth and later entries move to the
				// second row.
				mPowerupIcon.addChild(Helper.createSimpleImage(img,33+i%3*42,(i>2?42:0)+33,Graphics.VCENTER | Graphics.HCENTER,0));
			}
		}
		mPowerupIcon.enable(false);
		// The icon is enabled only while at least one powerup is held.
		if(powerups!=null && powerups.length>0)
		{
			mPowerupIcon.enable(true);
			Helper.changeButtonImages(mPowerupIcon,new short[]{745,745,745});
		}
	}
	
	/**
	 * Returns any held item first so the shuffles and the matching overlay work on a complete
	 * rail. Ids with no case only close the menu.
	 */
	void usePowerup(int type)
	{
		System.out.println("usePowerup "+type);
		putClothBackOnHanger();
		switch(type)
		{
			case kPowerUp_ShuffleTops:
				replaceItemsOfType(1);
				break;
			case kPowerUp_ShuffleBottoms:
				replaceItemsOfType(2);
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
		}
		if(mPowerups.getChildNum()<=0)
		{
			mPowerupIcon.enable(false);
			Helper.changeButtonImages(mPowerupIcon,new short[]{745,745,745});
		}
		showPowerups(false);
	}
	
	/**
	 * True only for the six powerups that usePowerup handles.
	 */
	boolean validatePowerup(byte powerUp)
	{
		return powerUp==kPowerUp_ShuffleTops || powerUp==kPowerUp_ShuffleBottoms || powerUp==kPowerUp_ShuffleShoes
				|| powerUp==kPowerUp_ShuffleAll || powerUp==kPowerUp_GetMatching || powerUp==kPowerUp_SwapStyle;
	}

	/**
	 * Moves keyboard focus. NEXT and PREV step by one and clamp at the ends, unless next is 999,
	 * in which case they wrap. Example with three entries: from 1, NEXT tries 2; if that fails
	 * flag 4 it recurses from 2 with 999 and wraps to 0. RESET gives 0 and SET gives next, neither
	 * checking the flag.
	 */
	int focus(GameObject[] arr,int action,int current,int next)
	{
		int n;
		if(action==FOCUS_NEXT)
		{
			n=current+1;
			if(n>=arr.length)
				next = next==999 ? 0 : arr.length-1;
			else
				next=n;
		}
		else if(action==FOCUS_PREV)
		{
			n=current-1;
			if(n<0)
				next = next==999 ? arr.length-1 : 0;
			else
				next=n;
		}
		else if(action==FOCUS_RESET)
		{
			next=0;
		}
		else if(action!=FOCUS_SET)
		{
			return current;
		}
		
		// Every entry is focused or unfocused in one pass; an index of -1 unfocuses them all.
		for(int i=0;i<arr.length;i++)
		{
			if(arr[i]!=null)
				arr[i].focus(i==next);
		}
		
		//skip disabled objects, 999 marks the wrap around
		if((action==FOCUS_NEXT || action==FOCUS_PREV) && !arr[next].isFlag(4))
			return focus(arr,action,next,999);
		return next;
	}

	void onKeyClicked(int key){
		
		// Key 8 closes the open powerup menu in the dressing room and otherwise pauses the game;
		// in both cases the key then goes no further.
		if (key == 8) {
			boolean consume = false;
			switch (mState) {
			case STATE_DRESSING_ROOM:
				if (mPowerups.isFlag(4)) {
					showPowerups(false);
					consume = true;
				}
			default:
				break;
			}
			
			if (!consume) {
				System.out.println(" OnPause in levelrunway");
	    		mGameState.onPause();
	    		return;
			}
		}
		
		switch(mState)
		{
		case STATE_DRESSING_ROOM:
			// Dressing-room keys apply only without a touch screen and while the dressing room
			// passes flag 4.
			if(mGameState.touchScreenOn || !mDressingRoom.isFlag(4))
				break;

			// While an item is held, key 1 moves it to the previous stage's model and key 2 to the
			// next; otherwise keys 3 and 4 step the focus.
			if(highlightedItem!=null){
				switch( key)
				{
					case 1:
						itemToChange(currentHighlightedModel(true,highlightedItem),highlightedItem,highlightedRack);
						break;
					case 2:
						itemToChange(currentHighlightedModel(false,highlightedItem),highlightedItem,highlightedRack);
						break;
				}
			}else
			{
				switch( key)
				{
					 case 3:
						 currentFocus=focus(focusArray,FOCUS_NEXT,currentFocus,-1);
						 break;
					 case 4:
						 currentFocus=focus(focusArray,FOCUS_PREV,currentFocus,-1);
						 break;
				} 
			}
			break;
		case STATE_RUNWAY:
			if(mRunway.isFlag(4) && key == 5)
				advanceRunwayState();
			break;
		case STATE_SHOW_STYLES:
			if(key==5)
				nextStyleToShow(-1);
			break;
		case STATE_HELP:
			if(key == 5)
			{
				setState(STATE_DRESSING_ROOM);
			}
			break;
		case STATE_GET_MATCHING:
		case STATE_SWAP_STYLE:
			// In the matching overlay keys 1 and 2 step and highlight a stage, and key 5 chooses
			// it.
			if (!mGameState.touchScreenOn) {
				if(key == 1) {
					nextStage(false);
					stagesSetBlink(currentStage);
				} else if(key == 2) {
					nextStage(true);
					stagesSetBlink(currentStage);
				} else if(key == 5) {
					selectStage(currentStage);
				}
			}
			break;
		}
	}

	/**
	 * Adds a score box and, when text is given, a message box beside it. A text that is a prefix
	 * of text entry 31 (the missing-piece message) switches the box to image 742. The score is
	 * left blank while noScores is set.
	 */
	void addBonusInfo(GameObject holder,int score,String header, int x, int y, String text, int flags)
	{
		int image = 805;

		if(text!=null && GameState.getText(31).startsWith(text))
		{
			image=742;
		}
		
		int w = GameResourceMgr.getWidth((short)image);
		int mu = GameCanvas.WIDTH - 63 - w/2;
		
		// Keeps the box inside the game area: with w 200 and y 169 on a 250 high area, y becomes
		// 150.
		if(w/2+y>GameCanvas.GAME_HEIGHT) y=GameCanvas.GAME_HEIGHT-w/2;
		
		String scoreText=(noScores? "" :(""+score))+(header == null ? "" : "\n"+header);
		holder.addChild(Helper.makeSpriteText(scoreText,(byte)0,x,y,(short)image,(byte)1));
		
		if(text != null)
		{
			// The message height is w while the game height is at least 169, and is clamped so a
			// box centred at y 375 fits.
			int mh = getStarBurstY()-169+w;
			if(mh/2+375>GameCanvas.GAME_HEIGHT) mh=(GameCanvas.GAME_HEIGHT-375)*2;
			holder.addChild(Helper.makeMessageBox( text,-1,-1,(byte)0,null,(byte)0,5,mu,mh,16777215,0,17).setLocalXY(x+95,375));
		}
	}

	@Override
	public void onMessage(GameObject sender, int msg) {
		
		System.out.println("msg - "+msg +" sender - "+sender.hashCode());
		
		// In the swap menu only message 5 acts. It changes the style of the chosen stage's board
		// slot, so that slot is scored against the new style, relabels the stage, and returns to
		// the dressing room.
		if(mState==STATE_SWAP_STYLE_CHANGE)
		{
			if (msg == 5) 
			{
				Tools.println("1");
				GameObject[] arr = mStages.getChildArray();
				Tools.println("2");
				GameObject model = arr[selectedStage].getChildByHashName((byte)11);
				Tools.println("3");
				levelStyleBoardId[DataTable.getInteger(model,"styleId", -1)] = levelStyleUsedStyles[sender.mHashName];
				Tools.println("4");
				Helper.changeText(arr[selectedStage].getChildByHashName((byte)24).getChildByHashName((byte)5),getShortStyleNameById(levelStyleBoardId[DataTable.getInteger(model,"styleId", -1)]));
				Tools.println("5");
				GameState.getInstance().consumeKeyClicked();
				setState(STATE_DRESSING_ROOM);
			}
			return;
		}

		switch ( msg )
		{
			case 3:
				// On keyboard devices, message 3 from an item returns any held item and moves
				// focus to the powerup icon, if the icon passes flag 4.
				if(!mGameState.touchScreenOn && sender.mHashName==12 && mPowerupIcon.isFlag(4))
				{
					putClothBackOnHanger();
					currentFocus=focus(focusArray,FOCUS_SET,currentFocus,getObjectNum(focusArray,mPowerupIcon));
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
				if(sender.mHashName == 69){
					System.out.println("SHOW_STYLE pressed ");
					if (mState == STATE_DRESSING_ROOM) {
    					GameObject model = sender.mParent.getChildByHashName((byte)11);
    					if(model != null)
    					{
    						styleToShow = levelStyleBoardId[DataTable.getInteger(model,"styleId", -1)];
    						System.out.println("styleToShow=" + styleToShow);
    						if(styleToShow>=0)setState(STATE_SHOW_STYLE);
    					}
					}
					else if ( mState == STATE_SHOW_STYLE) {
						setState(STATE_DRESSING_ROOM);
					}
				}
				else if (sender.mHashName == 1){
					Tools.println("new game");
				}
				else if(sender.mHashName==70){
					mGameState.onPause();
				}
				else if (sender.mHashName == 10){
					// Keyboard hanger selection is stored and handled by the next onUpdate, which
					// picks the target model with currentModel.
					if(!mGameState.touchScreenOn)
						changeItem= sender;
				}else
				if(sender.mHashName==26)
				{
		    		System.out.println("SEND_BUTTON");
		    		// A stage's own send button queues only that stage's model, and only if it is
		    		// fully dressed.
		    		sendModelsRequest(mStages.getChildArray()[DataTable.getInteger(sender,"stage", -1)],false,false);
				}else
				if(sender.mHashName==50)
				{
		    		System.out.println("SENDALL_ICON");
					sendModels(true);
				}else if(sender.mHashName==31)
				{
					showPowerups(true);
				}else if(sender.mHashName == 30)
				{
					int c = DataTable.getInteger(sender,"type", -1);
 					// Without the unlock flag the button is destroyed before use, so each powerup
 					// is spent once.
 					if(!mGameState.CHEAT_UNLOCK_POWERUPS)
 					{
 						sender.destroyNow();
 					}
					usePowerup(c);
					TouchScreen.getInstance().resetState();
				} else if(sender.mHashName == 35 && sender.mParent.mHashName == 48)
				{
					showRunwayMessageBox(Helper.getMessageBox(sender),false);
				}

				// The final else of this chain breaks for any sender other than 12, so the click
				// is consumed only for senders 12, 33, 34 and 67.
				if(sender.mHashName==33)
				{
					if(sender.mParent.mHashName == 37){
						sendModels(true);
						showMessageBox(Helper.getMessageBox(sender),false);
					}
				}
				else if(sender.mHashName==34)
				{
					if(sender.mParent.mHashName == 37){
						sendModels(false);
						showMessageBox(Helper.getMessageBox(sender),false);
					}
				}
				else if( sender.mHashName ==67)
				{
					mGameState.demoPopup = new GameObject();
					mGameState.demoPopup.addChild(Helper.makeMessageBox( GameState.getText(588),-1,-1,(byte)37,this,(byte)1,3,-1609719003,-1597190964,3).focus(true));
					mGameState.getRoot().addChild(mGameState.demoPopup);
					mGameState.demoPopup.focus(true);
					mDressingRoom.enable(false);
				}
				else
				{
					if(sender.mHashName != 12)
						break;
					if(!mGameState.touchScreenOn)wearCloth(sender);
				}
	    	    
	    	    GameState.getInstance().consumeKeyClicked();
	    	    Tools.println("sender.mHashName");
	    	    Tools.println(sender.mHashName);
	    	    Tools.println("stage ");
	    	    Tools.println(23);
				break;
			
			//a rail or the closet finished moving
			case 104:
				// The closet's slide listener is set only when it slides out, so 65 means the rail
				// is back. The rail's listener is set only when it slides down, so 21 means the
				// closet is now active. Both slide properties are then removed, which lets
				// switchCurrentRail start again.
				if(sender.mHashName==65)
				{
					mCloset.enableAndVisible(false);
					mRail.enableAndVisible(true);
					mRail.getPropertyByHashType((byte)44).destroy();
					mCloset.getPropertyByHashType((byte)44).destroy();
				}
				else if(sender.mHashName==21)
				{
					mCloset.enableAndVisible(true);
					mRail.enableAndVisible(false);
					mRail.getPropertyByHashType((byte)44).destroy();
					mCloset.getPropertyByHashType((byte)44).destroy();
				}
				break;
			case 105:
				mTouchedObject = sender;
				break;
			case 106:
				mReleasedObject = sender;
				break;
		}
	}
	
	/**
	 * Draws the stars and score over the dressing room and runway, and blanks the screen while the
	 * level ends.
	 */
	void onPaint(Graphics graphics)
	{
		if(mState==STATE_DRESSING_ROOM)
		{
			mGameState.drawLevelStars(graphics,91,22,levelStars,displayLevelScore);
		}
		else if(mState==STATE_RUNWAY)
		{
			mGameState.drawLevelStars(graphics,91,22,levelStars,displayLevelScore);
		}
		else if(mState==STATE_END_LEVEL)
		{
			graphics.setColor(0);
			graphics.fillRect(0,0,GameCanvas.WIDTH,GameCanvas.HEIGHT);
		}
	}
	
	/**
	 * Per-frame update. It reads the pointer, moves or drops the held item, handles the recorded
	 * touch and release, clamps rail scrolling, runs the timers, and on the runway advances one
	 * scoring step.
	 */
	public void onUpdate() {
		if(displayLevelScore<levelScore)
			displayLevelScore=levelScore;

		int max;
		int x;

		GameObject base=getCurrentRail();

		//input data for dragging the rack
		if(TouchScreen._pointer_state==1){
			iPointerOrigX=TouchScreen._pointer_x;
			iLastX = iPointerOrigX;
			iPointerOrigY=TouchScreen._pointer_y;
			//a press outside the powerup menu closes it
			if (mPowerups.isEnabled())
			{
				// The menu box spans from its corner to the mirror point across the screen centre.
				// A press on or outside that box closes the menu.
				int width = GameCanvas.WIDTH_2 - mPowerups.getLocalX();
				int height = GameCanvas.HEIGHT_2 - mPowerups.getLocalY();
				if(iPointerOrigX <= mPowerups.getLocalX() || iPointerOrigX >= mPowerups.getLocalX() + 2 * width ||
						iPointerOrigY <= mPowerups.getLocalY() || iPointerOrigY >= mPowerups.getLocalY() + 2 * height)
				{
					showPowerups(false);
				}
			}
		}else if(TouchScreen._pointer_state==3){
			// Drags scroll the active list by the x delta only when the pointer is below the rail
			// top.
			if(TouchScreen._pointer_y > getRailHeight())
			{
				base.setLocalX(base.getLocalX() +TouchScreen._pointer_x - iLastX);
			}
			iLastX = TouchScreen._pointer_x;
		}else if(TouchScreen._pointer_state==2){
			if(lastGameSprite!=null){
				lastGameSprite.bDrawExtraOnPointer=false;
			}
		}
		if(highlightedItem!=null){
			highlightedItem.setLocalXY(TouchScreen._pointer_x,TouchScreen._pointer_y);
		}

		// With no pending touch and the pointer up, the held item returns after the counter runs
		// out. The counter is set to 1 on grab, so the item returns on the second idle frame.
		if(mTouchedObject==null && mReleasedObject == null && !TouchScreen.mouseDown)
        {
			if(highlightedItem!=null && (mReleaseClothCounter--)<=0)
			{
				putClothBackOnHanger(); 
           	}     
        }
		if(mTouchedObject!=null) {
			if(mState == STATE_DRESSING_ROOM) {
				if(mTouchedObject.mHashName== 28) {
					// Touch on a hanger sprite: the item is its parent and the hanger its
					// grandparent. It only counts when both sprite and pointer are inside the rail
					// area.
					if( mTouchedObject.getGlobalX()< mRailWidth && TouchScreen._pointer_x < mRailWidth) 
					{
						if(highlightedItem!=null)
							putClothBackOnHanger();
						System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
						getCurrentRail();
						grabItemFromRail(mTouchedObject.mParent,mTouchedObject.mParent.mParent);
						mReleaseClothCounter = 1;
					}
				} else if (mTouchedObject.mHashName == 29) {

					if(highlightedItem!=null)
						putClothBackOnHanger(); //assure that all items are put back on rack
					System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
					grabItemFromModel(mTouchedObject.mParent);
					mReleaseClothCounter = 1;
				}
			}
			mTouchedObject = null;
		}
		
		if(mReleasedObject!=null) {
			if(mState == STATE_DRESSING_ROOM) 
			{
				if(highlightedItem!=null) 
				{
					if( mReleasedObject.mHashName == 11) {
						System.out.println("if( mTouchedObject.mHashName == (Hash.MODEL) )");
						// Released on a model: the stage is found through the model's stored
						// index, and the held item is worn by that stage's model.
						GameObject stageX=mStages.getChildArray()[DataTable.getInteger(mReleasedObject,"stage", -1)]; 
						wearHighlightedItem(stageX.getChildByHashName((byte)11),highlightedItem);
						GameObject rail= getCurrentRail();

						// An emptied list switches to the other one.
						if(rail.getChildNum()<=0)
							switchCurrentRail();
						
						rail.onUpdate(mGameState);
					}
					else if( mReleasedObject.mHashName == 29) {
						// Released on a worn item's base sprite: three parents up (item, holder,
						// model) is the model that wears the dropped item.
						wearHighlightedItem(mReleasedObject.mParent.mParent.mParent,highlightedItem);
						GameObject rail= getCurrentRail();
						if(rail.getChildNum()<=0)
							switchCurrentRail();
						rail.onUpdate(mGameState);
					}else
					{
						putClothBackOnHanger();					
					}
				}
			} else if( (mState == STATE_GET_MATCHING) || (mState == STATE_SWAP_STYLE)) {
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

		//keep the rail inside its bounds
		x=base.getLocalX();
		int n=base.getChildNum();
		max=n*mClothingItemWidth;
		int small=((mClothingItemWidth /2));

		if(base==mCloset){
			small=Math.max(small,mRailWidth-max);
		}
		if(x>small)
			base.setLocalX(small);
		else
			small=x;

		max-=mRailWidth;
		if(small<-max)
			base.setLocalX(-max);
		
		switch(mState){
		case STATE_DRESSING_ROOM:
		{
			if(mDressingRoom.isFlag(4))
			{
				int oldtimerSeconds=levelTime;
				levelTime=(int)(levelTime-mGameState.mFrameTime);
				// Climax and double time count down only while the dressing room passes flag 4; at
				// zero their labels hide and stop blinking.
				climaxTime=(int)(climaxTime-mGameState.mFrameTime);
				doubleTime=(int)(doubleTime-mGameState.mFrameTime);
				
				if(climaxTime<=0){
					if(BlinkOnFocus.getBlinkOnFocus(mClimaxLabel)!=null)BlinkOnFocus.getBlinkOnFocus(mClimaxLabel).destroy();
					climaxTime=0;
					mClimaxLabel.visible(false);
				}
				else{
					mClimaxLabel.visible(true);
					if(BlinkOnFocus.getBlinkOnFocus(mClimaxLabel)==null) mClimaxLabel.addProperty(new BlinkOnFocus(true));
				}
				
				if(doubleTime<=0){
					if(BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel)!=null)BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel).destroy();

					doubleTime=0;
					mDoubleTimeLabel.visible(false);
				}else if(doubleTime<=10000)
				{
					mDoubleTimeLabel.visible(true);
					if(BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel)==null) mDoubleTimeLabel.addProperty(new BlinkOnFocus(true));
				}
				else{
					mDoubleTimeLabel.visible(true);
				}
				
				// Under 15 s the current stage's label blinks. At 0 that stage's model is sent
				// alone whether dressed or not; resetTimer refills the time after the runway.
				if(levelTime<=15000)
					onTimeUp(true);
				if(levelTime<=0)
				{
					levelTime=0;
					onTimeUp(false);
				}
				
				// The timer text is rewritten only when the whole-second value changes.
				if(levelTime/1000!=oldtimerSeconds/1000) {
					Helper.changeText(mTimerLabel,""+levelTime/1000);
				}
			}
    		break;
		}
    	case STATE_RUNWAY:

			if(mGameState.mParticles!= null) mGameState.mParticles.destroyAllChildrenNow();
			// Blocks the update thread for 1.5 s per runway frame, so each scoring step stays on
			// screen at least that long.
			try {
				Thread.sleep(1500L);
			}
			catch(Exception e){
				System.out.println(e.toString());
			}
			advanceRunwayState();
			break;
	    }
		
		if(changeItem!=null){
			GameObject item= changeItem.getChildByHashName((byte)12);
			
			if(item!=null)
			{  
				itemToChange(currentModel(item),item,changeItem);
			}
			changeItem=null;
		}
	}
	
	void updateState()
	{
	}
	/**
	 * Distinct board style ids in first-seen order, or null when the board is empty.
	 */
	short[] getUsedStyles()
	{
    	short[] usedStyles = new short[levelStyleBoardId.length];
    	for(int k = 0; k < usedStyles.length; k++)
    	{
    		usedStyles[k] = -1;
    	}
    	int m = 0;
    	for(int k = 0; k < usedStyles.length; k++)
    	{
    		if(!isHere(usedStyles,levelStyleBoardId[k])) usedStyles[m++] = levelStyleBoardId[k];
    	}
    	short[] shallowCopy = null;
    	if(m > 0)
    	{
       		shallowCopy = new short[m];
        	for(int k = 0; k < m; k++)
        	{
        		shallowCopy[k] = usedStyles[k];
        	}
    	}
    	return shallowCopy;
	}
	
	/**
	 * Rebuilds the icon, opens or closes the menu, and disables the dressing room while it is
	 * open. The icon and send-all button are hidden while it is open. Closing resets focus to the
	 * rail.
	 */
	void showPowerups( boolean show)
	{
		sortPowerups();
		mPowerups.enableAndVisible(show);
		mPowerups.focus(show);
		mDressingRoom.enable(!show);
		if(show)
		{
			mGameState.setSoftkeys(-1,-1);
			mPowerupIcon.visible(false);
			mSendAll.visible(false);
		} else
		{
			mGameState.setSoftkeys(mGameState.touchScreenOn?-1:1,-1);
			mPowerupIcon.visible(true);
			mSendAll.visible(true);
		}
		
		if(!show) {
			currentFocus=focus(focusArray,FOCUS_RESET,currentFocus,-1);
		}
		GameState.getInstance().consumeKeyClicked();
	}

	/**
	 * Starts with the intro style pages when any board slot is flagged for them.
	 */
	void onBegin() {
		if (levelStylesToShow != null) {
			setState(STATE_SHOW_STYLES);
		}
	}
	
	/**
	 * Sets the stage's send button from whether its model is fully dressed, then rebuilds the send
	 * list.
	 */
	void updateStage(GameObject stageObject)
	{		
		if(isStageModelReady(stageObject))
			changeStageButton(stageObject,true);
		else
			changeStageButton(stageObject,false);
		updateSendButton();
	}
	
	/**
	 * Rebuilds modelsToSend with one entry per stage child named 23, in child order: the ready
	 * model or null. There are three stages, matching the array size.
	 */
	void updateSendButton()
	{
		int checkedNum=0;
		int readyNum=0;
		
		GameObject[] children=mStages.getChildArray();
		for(int i=0;i<children.length;i++)
		{
			if(children[i].mHashName==23)
			{				
				if(isStageModelReady(children[i]))
				{
					modelsToSend[checkedNum] = children[i].getChildByHashName((byte)11);
					++readyNum;
					++checkedNum;
				}
				else
				{
					modelsToSend[checkedNum]=null;
					++checkedNum;
				}
			}
		}
	}
	
	/**
	 * Stops every label's blink, shows all labels, and makes only the given stage's label blink;
	 * -1 leaves none blinking.
	 */
	void stagesSetBlink(int stageId)
	{
		GameObject[] array = mStages.getChildArray();
		GameObject stage;
		BlinkOnFocus bl;
		for (int i = 0; i < array.length; ++i){
			bl = BlinkOnFocus.getBlinkOnFocus(stage = array[i].getChildByHashName((byte)24));
			if(bl != null)
			{
				bl.destroy();
			}
			stage.visible(true);
			if (i == stageId){
				stage.addProperty(new BlinkOnFocus(true));
			}
		}
	}
	
	/**
	 * With sort, the ready list ordered chain-style first becomes the queue; without it, the queue
	 * prepared by the caller is used. Any held item is returned before the runway starts.
	 */
	void sendModels( boolean sort)
	{
		if(sort){
			sortModelsToSend();
			for(int i=0;i<modelsToGo.length;i++)
			{
				modelsToGo[i]=modelsToSend[i];
			}
		}
		for(int i=0;i<modelsToGo.length;i++)
		{
			if(modelsToGo[i]!=null && highlightedItem!=null){
				putClothBackOnHanger();
			}
		}
		setState(STATE_RUNWAY);
	}
	
	/**
	 * Shows a message box over the disabled dressing room, or destroys it and re-enables the room.
	 */
	void showMessageBox(GameObject messageBox,boolean show)
	{
		if(show)
		{
			mDressingRoom.enable(false);
			mLevel.addChild(messageBox);
			messageBox.focus(true);
			if(mGameState.touchScreenOn)
				mGameState.setSoftkeys(1,-1);
			
			GameState.getInstance().consumeKeyClicked();
		}else
		{
			messageBox.destroy();
			mDressingRoom.enable(true);
		}
	}
	
	/**
	 * Same as showMessageBox for the runway screen: the runway is disabled while the box is open.
	 */
	void showRunwayMessageBox(GameObject messageBox,boolean show)
	{
		if(show)
		{
			mRunway.enable(false);
			mGameState.getRoot().addChild(messageBox);
			messageBox.focus(true);
			
			GameState.getInstance().consumeKeyClicked();
		}else
		{
			messageBox.destroy();
			mRunway.enable(true);
		}
	}
	
	/**
	 * Clears the queue, then puts this stage's model first. A single send, as on time-up, goes
	 * regardless of dress state; otherwise the runway starts only if the model is fully dressed.
	 */
	void sendModelsRequest( GameObject stage,boolean single, boolean sort)
	{
		for(int i=0;i<modelsToGo.length;i++){
			modelsToGo[i]=null;
		}

		if(single)
		{
			modelsToGo[0]=stage.getChildByHashName((byte)11);
			sendModels(false);
		}
		else
		{
			int n=0;
			for(int i=0;i<modelsToSend.length;i++)
			{
				if(modelsToSend[i]!=null)
				{
					n++;
				}
			}
			modelsToGo[0]=stage.getChildByHashName((byte)11);
			if(isStageModelReady(stage))
				sendModels(sort);
		}
	}
	
	/**
	 * Keyboard path that finishes a placement begun by itemToChange; highlightedRack must be set.
	 * If the holder already wore another item, a new copy of that cloth goes onto the source
	 * hanger and the old item is removed. If the new item is the holder's only item, the emptied
	 * source hanger is destroyed.
	 */
	public void wearCloth(GameObject item)
	{
		System.out.println("wear cloth");
		mGameState.playSfx(6);
		GameObject if1 = item.mParent.mParent;
    	ClothingItem ci=((ClothingItem)item.getPropertyByHashType((byte)12));
    	
    	GameObject ifc=if1.getChildTreeByHashName(getHashForType(ci.mType));
    	GameSprite gameSprite;
    	if((gameSprite=(GameSprite)ifc.getPropertyByHashType((byte)13))!=null) gameSprite.visible(false);

    	GameObject c=ifc.getChildByHashName((byte)12);

		if(c!=item)
    	{
			//the replaced item goes back on the rack
    		GameObject newItem=createItem(getCloth(ifc),true,this);
    		highlightedRack.addChild(newItem);
    		
    		highlightedRack.enable(true);
    		refreshRack(highlightedRack);
	
    		ifc.removeChild(c);
    	}else
    	{
			highlightedRack.destroyNow();
			
			mRail.onUpdate(mGameState);
			mCloset.onUpdate(mGameState);
    	}
    	
    	ci.setState(item, 2);
    	
    	currentFocus=focus(focusArray,FOCUS_RESET,currentFocus,-1);
    	
    	updateStage(if1.mParent);
    	highlightedItem=null;
    	highlightedRack=null;
    	adjustLayers(if1);
	}
	
	/**
	 * Drag path for wearing the held item. From a hanger, a worn item of the same kind (both
	 * custom or both regular) swaps onto that hanger. With mixed kinds the hanger is destroyed and
	 * the old cloth goes to its own list. From another model, the worn piece moves to that model,
	 * which is a swap between two models.
	 */
	void wearHighlightedItem(GameObject modelObject,GameObject item)
	{
		mGameState.playSfx(6);
		
    	ClothingItem ci=((ClothingItem)item.getPropertyByHashType((byte)12));
    	GameObject ifc=modelObject.getChildTreeByHashName(getHashForType(ci.mType));
    	GameSprite gameSprite;
    	if((gameSprite=(GameSprite)ifc.getPropertyByHashType((byte)13))!=null) gameSprite.visible(false);
    	
    	GameObject c=ifc.getChildByHashName((byte)12);
    	
    	if(highlightedRack!=null)
    	{
	    	if(c!=null)
	    	{
	    		Cloth cloth1 = getCloth(ifc);
	    		Cloth cloth2 = Cloth.getClothById(ci.mClothId);
	    		
	    		//an item of the same kind swaps places with the worn one
	    		if(cloth1.isCustom() && cloth2.isCustom() || !cloth1.isCustom() && !cloth2.isCustom() )
	    		{
		    		GameObject newItem=createItem(cloth1,true,this);
		    		highlightedRack.addChild(newItem );
		    		
		    		highlightedRack.enable(true);
		    		refreshRack(highlightedRack);
		    	}else
		    	{
			    		highlightedRack.destroyNow();
		    			if(cloth1.isCustom())
		    			{
		    				addNewItem(mCloset,cloth1,null);	    			
		    			}
				    	else
				    	{
				    		addNewItem(mRail,cloth1,null);
				    	}
			    		mRail.onUpdate(mGameState);
			    		mCloset.onUpdate(mGameState);
						MenuSelector ms = MenuSelector.getMenuSelector(mCloset);
						if(ms != null) 
						{
							ms.reset();
							ms.sortItems(mCloset);
						}
		    	}
	    		ifc.removeChild(c);
	    	}else
	    	{
				highlightedRack.destroyNow();
				
				mRail.onUpdate(mGameState);
				mCloset.onUpdate(mGameState);
				MenuSelector ms = MenuSelector.getMenuSelector(mCloset);
				if(ms != null) 
				{
					ms.reset();
					ms.sortItems(mCloset);
				}
	    	}
    	}else if(highlightedItemHolder!=null && c!=null)
    	{
    		//item taken from another model: the worn item moves to that model
			ifc.removeChild(c);
			GameObject oldItemHolder=highlightedItemHolder;
			// The holder field is cleared before the recursive call, so the inner call takes the
			// final branch and places the old item without looping.
			highlightedItemHolder=null;

			wearHighlightedItem(oldItemHolder.mParent, c);
    	}
    	
    	item.setLocalXY(0,0);
    	ifc.addChild(item);
    	ci.setState(item, 2);
    	
    	currentFocus=focus(focusArray,FOCUS_RESET,currentFocus,-1);
    	
    	updateStage(modelObject.mParent);
    	highlightedItem=null;
    	highlightedRack=null;
    	highlightedItemHolder = null;
    	adjustLayers(modelObject);
	}
	
	/**
	 * Cloth of an item, or of the first item under a holder or hanger, or null.
	 */
	public static Cloth getCloth(GameObject item)
	{
		ClothingItem ci=getClothingItem(item);
		return ci!=null? Cloth.getClothById(ci.mClothId) : null;
	}
	
	/**
	 * Accepts either a holder, whose first item child is read, or an item itself.
	 */
	public static ClothingItem getClothingItem(GameObject item){
		if(item!=null){
			GameObject sub=item.getChildByHashName((byte)12);
			if(sub==null)
				sub=item;
			if(sub!=null) return (ClothingItem)sub.getPropertyByHashType((byte)12);
		}
		return null;
	}
	
	/**
	 * Maps item types 1, 2 and 3 to the holder hashes 18, 19 and 20, and any other type to -1,
	 * which callers test with > 0.
	 */
	public static byte getHashForType(int type)
	{
		int hash;
		switch(type)
		{
			case 1:
				hash=18;
				break;
			case 2:
				hash=19;
				break;
			case 3:
				hash=20;
				break;
			default:
				hash=-1;
				break;
		}
		return (byte)hash;
	}
	
	/**
	 * Sets stars to the highest level threshold (times 10) reached: thresholds 100, 200, 300 and a
	 * score of 2500 give 2 stars. If no threshold is reached, the star count is left as it was.
	 */
	void updateLevelScore()
	{
		for(int i=levelStarPoints.length-1;i>=0;i--)
		{
			if(levelScore>=levelStarPoints[i]*10)
			{
				levelStars=(byte)(i+1);
				break;
			}
		}
	}
	/**
	 * Releases the static cloth, closet and colour tables loaded for the level.
	 */
	public boolean destroy() {

		Cloth.destroy();
		Closet.destroy();
		Color.colors=null;
		return true;
	}
	
	void goToRunway()
	{
	}
	
	/**
	 * With show, the current stage's label starts blinking as a warning; otherwise that stage's
	 * model is sent to the runway.
	 */
	void onTimeUp(boolean show)
	{
		if(getCurrentStage()!= null)
		{
			if(show)
			{
				if(BlinkOnFocus.getBlinkOnFocus(getCurrentStage().getChildByHashName((byte)24))==null) {
					getCurrentStage().getChildByHashName((byte)24).addProperty(new BlinkOnFocus(true));	
				}
			} else
			{
				sendModelsRequest(getCurrentStage(),true,false);
			}
		}
	}

	/**
	 * Adds three full-width filled rectangles: from the top to the stage start, from the stage
	 * start down for the rail height, and from the rail to the screen bottom.
	 */
	void addLevelBackground(GameObject holder)
	{
		holder.addChild(new GameObject().addProperty(new GameShape(0,Graphics.TOP | Graphics.LEFT).setRect( GameCanvas.WIDTH,levelStageStartY, 0, true)));
		holder.addChild(new GameObject().setLocalXY(0, levelStageStartY).addProperty(new GameShape(0,Graphics.TOP | Graphics.LEFT).setRect( GameCanvas.WIDTH,getRailHeight(), 9722733, true)));
		holder.addChild(new GameObject().setLocalXY(0,getRailHeight()).addProperty(new GameShape(0,Graphics.TOP | Graphics.LEFT).setRect( GameCanvas.WIDTH,GameCanvas.HEIGHT-getRailHeight(), 9722733, true)));
	}
	
	/**
	 * Background image for the stage group in the upper 16 bits of levelToLoad; groups 0 to 6 have
	 * their own image and any other uses 663.
	 */
	public static short getBackgroundImage(int index)
	{
		short ret=(short)663;
		
		switch( index)
		{
			case 0:
				ret=(short)666;
				break;
			case 1:
				ret=(short)659;
				break;
			case 2:
				ret=(short)662;
				break;
			case 3:
				ret=(short)661;
				break;
			case 4:
				ret=(short)665;
				break;
			case 5:
				ret=(short)664;
				break;
			case 6:
				ret=(short)660;
				break;
		}
		return ret;
	}
	
}
