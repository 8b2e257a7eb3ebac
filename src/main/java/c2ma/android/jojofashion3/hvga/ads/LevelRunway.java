/*
 * Runs one level of a dress-up game: loadNext reads styles, combos, clothes, the level file and
 * the closet one step per call, then load builds the dressing-room scene. In the dressing room,
 * items are dragged (touch, handled in onUpdate) or moved by key (onKeyClicked, onMessage) from
 * the rail or closet onto the models on three stages; fillFreeStage gives each stage a model with
 * the next style of the level's style board. Sending models switches to the runway, where
 * setStyleShowState scores each clothing slot, combos, climax time and style chains step by step
 * and then puts the clothes back on the rail. mState, mClothingItemWidth and the static builders
 * are shared by every instance. The level ends when the board and the stages are both empty, and
 * setState then stores the result.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

/**
 * Passed as listener to most of the buttons, sprites, hangers and movers it builds, so their
 * events come back through onMessage.
 */
public class LevelRunway implements UiListener, GameDefs, BabbleDefs , Jojo3Defs
{
    String levelName;
    GameState mGameState;
    /**
     * Step index for loadNext; each call runs one step and then increments it, and any value past
     * 8 means loading is done.
     */
    int loading;
    byte levelNumDressingRooms;
    /**
     * Remaining dressing-room time in milliseconds; onUpdate subtracts the frame time and
     * resetTimer adds levelModelTimeBonus after each runway visit.
     */
    int levelTime;
    int levelScore;
    /**
     * Set by loadLevel from whole seconds in the file, scaled as seconds*1000+500 and then raised
     * by a fifth; load copies it into levelTime.
     */
    int levelStartTime;
    int levelModelTimeBonus;
    /**
     * Upper limit that resetTimer applies to levelTime, scaled the same way as levelStartTime.
     */
    int levelMaxTime;
    String levelLeftChar;
    String levelRightChar;
    short levelBG;
    short levelAccessoryAppearPt;
    /**
     * Per-outfit score thresholds, already multiplied by 10 when loaded; updateModelScore compares
     * lastModelScoreOverall against them to award outfit stars and power-ups.
     */
    short[] levelOutfitStarPoints;
    /**
     * Level star thresholds in tenths of the score; updateLevelScore multiplies each by 10 before
     * comparing it with levelScore.
     */
    short[] levelStarPoints;
    byte[] levelInitialPowerUps;
    /**
     * One draw bag per clothing type, indexed by type; drawn slots hold -1, and grabFromBag takes
     * ids out until refreshBag refills the empty bag from levelRackAllClothesId.
     */
    short[][] levelRackAllClothesBag;
    /**
     * The types whose bag is non-null, in ascending order; getCurrentFewestType picks among them.
     */
    byte[] levelRackAllClothesBagTypes;
    short[] levelRackAllClothesId;
    byte[] levelRackAllClothesFrequency;
    /**
     * Number of filled hangers updateRacks keeps on mRail.
     */
    byte levelRackAllClothesSlotsNum;
    /**
     * Style id of each style-board entry, in the order stages receive them; the swap-style
     * power-up can overwrite an entry.
     */
    short[] levelStyleBoardId;
    /**
     * Index into mStages used by keyboard stage selection and onTimeUp; getCurrentStage wraps it
     * back into range.
     */
    int currentStage=0;
    /**
     * Next style-board index to hand out; advanceStyleBoard returns it and then increments it.
     */
    short currentStyle;
    /**
     * Position in levelStylesToShow during the intro; it starts at -1 so the first
     * nextStyleToShow(-1) shows entry 0.
     */
    int currentStyleToShow=-1;
    int styleToShow=-1;
    /**
     * Board styles whose flag has bit 4 set, shown one by one in the intro; null when no entry is
     * flagged.
     */
    short[] levelStylesToShow;
    /**
     * Distinct style ids of the board in first-seen order; entries of the swap-style menu map to
     * it by index.
     */
    short[] levelStyleUsedStyles;
    /**
     * Read alongside levelStyleBoardId, one entry per board slot: a flag byte (bit 4 intro, bit 16
     * climax, bit 32 double time), a power-up type or -1, and climax and double-time lengths in
     * seconds.
     */
    byte[] levelStyleBoardFlag;
    byte[] levelStyleBoardPowerUp;
    byte[] levelStyleBoardClimax;
    byte[] levelStyleBoardDoubleTime;
    /**
     * Each row lists attributes that must all appear on one model's clothes; the entry of
     * levelComboAttributesBonus at the same index is the score it adds.
     */
    short[][] levelComboAttributes;
    short[] levelComboAttributesBonus;
    public GameObject mDressingRoom;
    GameObject mCloset;
    GameObject mClosetButton;
    GameObject mRail;
    GameObject mSendButtons;
    GameObject mSendAll;
    GameObject mPowerups;
    GameObject mPowerupIcon;
    GameObject mPowerupText;
    GameObject mStages;
    GameObject mStylesToShow;
    GameObject mLevel;
    GameObject mModelsLeft;
    GameObject mTimerLabel;
    GameObject mStyleChainName;
    GameObject mStyleChainNum;
    GameObject mClimaxLabel;
    GameObject mDoubleTimeLabel;
    GameObject mScoreLabel;
    GameObject gamePlayfield;
    GameObject mMatchingObject;
    GameObject changeItem;
    /**
     * Indexed by style id: attribute ids, their weights (each weight point is worth 50 in
     * getItemScore), and the sample cloth ids used for the style preview.
     */
    short[][] stylesAttributes;
    byte[][] stylesAttributesWeight;
    short[][] stylesSampleItems;
    /**
     * Keyboard focus order: rail, send buttons, power-up icon; sortPowerups replaces the last
     * entry whenever it rebuilds the icon.
     */
    public GameObject[] focusArray;
    int currentFocus=0;
    /**
     * Style id of the running chain and how many models beyond the first repeated it in a row; an
     * id of -1 means no chain.
     */
    int styleChainId=-1;
    int styleChainNum=0;
    int num=0;
    GameObject mRunway;
    GameObject mRunwayData;
    GameObject mRunwayScore;
    GameObject mRunwayMask;
    GameObject mRunwayModel;
    GameObject mReleasedObject;
    GameObject mTouchedObject;
    GameObject lastTouchedObject;
    GameObject pickedItem;
    GameSprite lastGameSprite;
    /**
     * Current screen state, one of the STATE_* values; static, so every instance shares it.
     */
    static int mState;
    int saveCurrentStage;
    int levelStageStartY;
    int mRailWidth;
    /**
     * Width of one rail slot, a sixth of mRailWidth; static because the static createItem sizes
     * hanger hit boxes with it.
     */
    static int mClothingItemWidth;
    int iLastX;
    int iPointerOrigX;
    int iPointerOrigY;
    int iPickedItemOldPosX;
    int iPickedItemOldPosY;
    int selectedStage;
    /**
     * Frames of grace after a grab before onUpdate returns an item the pointer let go of; set to 1
     * on each grab.
     */
    int mReleaseClothCounter;
    /**
     * Current RUNWAY_STATE_* step of the score show.
     */
    int mRunwayState;
    /**
     * Index into modelsToGo of the model being scored.
     */
    int mRunwayCurrentModel;
    /**
     * Milliseconds left of climax and double time; set from the board when a stage is filled and
     * counted down in onUpdate while the dressing room has flag 4.
     */
    int climaxTime;
    int doubleTime;
    /**
     * Set by calcScore when any slot of the scored model is empty; the runway then shows no scores
     * and resets the style chain.
     */
    boolean noScores;

    /**
     * Bonus for sending several models together, set on entering the runway and paid out in the
     * RUNWAY_STATE_MODEL_CHAIN step.
     */
    short mModelChainBonus;
    public static final int STATE_DRESSING_ROOM=1;
    public static final int STATE_RUNWAY=2;
    public static final int STATE_END_LEVEL=3;
    public static final int STATE_SHOW_STYLES=4;
    public static final int STATE_HELP=5;
    public static final int STATE_GET_MATCHING=6;
    public static final int STATE_SWAP_STYLE=7;
    public static final int STATE_SWAP_STYLE_CHANGE=8;
    public static final int STATE_SHOW_STYLE =9;

    public static final int RUNWAY_STATE_START=1;
    public static final int RUNWAY_STATE_TOP=2;
    public static final int RUNWAY_STATE_BOTTOM=3;
    public static final int RUNWAY_STATE_SHOES=4;
    public static final int RUNWAY_STATE_BONUS=5;
    public static final int RUNWAY_STATE_END=6;
    public static final int RUNWAY_STATE_MODEL_CHAIN=7;
    public static final int RUNWAY_STATE_STYLE_CHAIN=8;
    /**
     * The held item, the hanger it belongs to, and for items taken off a model the slot it left;
     * all null while nothing is held.
     */
    GameObject highlightedItem=null;
    GameObject highlightedRack=null;
    GameObject highlightedItemHolder=null;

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
    public static final int kPowerUp_None=-1;

    public static final int FOCUS_NEXT=1;
    public static final int FOCUS_PREV=2;
    public static final int FOCUS_RESET=3;
    public static final int FOCUS_SET=4;
    /**
     * modelsToGo is the queue the runway works through and empties entry by entry; modelsToSend is
     * rebuilt by updateSendButton with each stage's ready model, or null, by stage index.
     */
    GameObject[] modelsToGo=new GameObject[3];
    GameObject[] modelsToSend=new GameObject[3];
    /**
     * Stars earned so far, derived from levelScore in updateLevelScore and stored with the result
     * at level end.
     */
    byte levelStars=0;
    /**
     * Score handed to the star display; onUpdate raises it to levelScore each frame.
     */
    int displayLevelScore;

    static int[] miniPowerupsTypes=new int[6];
    /**
     * Vertical hanger offset chosen in loadNext step 2 from the screen size.
     */
    public static int gHangerPositionY;

    /**
     * Only records the level and sizes the rail; level data and the scene come later through
     * loadNext.
     */
    LevelRunway(GameState gameState,String levelName)
    {
        mGameState=gameState;
        loading=0;
        mState=STATE_DRESSING_ROOM;
        this.levelName=levelName;
        levelStageStartY=0;
        // The rail spans the screen minus the width of image 792, the image the closet button also
        // uses; for example WIDTH 480 and a 60-pixel image give 420, so each of the six rail slots
        // is 70 wide.
        mRailWidth = GameCanvas.WIDTH-GameResourceMgr.getWidth((short) 792);
        mClothingItemWidth = mRailWidth/6;
    }

    /**
     * Reorders the model's three clothing slots by the layer of the cloth each wears, lowest
     * first, using the same re-adding step the face relies on below; a slot with no cloth counts
     * as layer 0. Example: slots 18, 19, 20 with layers 3, 0, 1 are re-added as 19, 20, 18.
     */
    static void adjustLayers(GameObject pModel)
    {
        GameObject[] o_arr = new GameObject[3];
        o_arr[0] = pModel.getChildByHashName( (byte) 18 );
        o_arr[1] = pModel.getChildByHashName( (byte) 19 );
        o_arr[2] = pModel.getChildByHashName( (byte) 20 );

        int[] i_arr = new int[3];
        for (int i = 0 ; i < 3 ; i++)
        {
            i_arr[i] = 0;
            if( o_arr[i]!=null )
                if( getCloth(o_arr[i])!=null ) i_arr[i] = getCloth(o_arr[i]).getLayer();
        }
        // The bubble sort keeps o_arr aligned with the layer values, so the objects end in layer
        // order.
        sort( i_arr , o_arr );
        for (int i = 0 ; i < 3 ; i++)
            pModel.addChild( o_arr[i] );
        // the face always goes on top of the clothes
        pModel.addChild( pModel.getChildByHashName( (byte) 15 ) );
    }

    /**
     * Builds one clothing item (hash 12) carrying a ClothingItem: an optional front view (28)
     * placed for hanging on a rack, a figure view (29) for wearing, and a hidden child 51 at
     * further offsets. Both sprites send touches to listener. For a type outside 1 to 3 the front
     * stays at 0,0 and the figure gets no hit box here.
     */
    public static GameObject createItem( Cloth clothInfo , boolean add_front , UiListener listener )
    {
        System.out.println( "create item - "+ clothInfo.itemId);
        int wid,ix=0,iy=0;
        short hanger_img = (short) clothInfo.getHangerSprite();
        short body_img 	= clothInfo.getBaseSprite();
        int iType = Cloth.getType( clothInfo.itemId );
        GameObject item = new GameObject( (byte) 12 );
        item.focus( true );

        ClothingItem ci = new ClothingItem(iType, (short) clothInfo.itemId);
        ci.setListener( listener );
        item.addProperty(ci);

        GameObject go;
        GameObject figure;
        GameObject br;
        GameSprite sp;
        // Only rack items need the front view; display models built through makeModelWithClothes
        // pass false.
        if( add_front )
        {
            go = new GameObject( (byte) 28 );
            go.focus( true );
            sp = clothInfo.addSprites( go , 1.0F );
            item.addChild( go );
            // The offsets per type match the hanger sprites refreshRack adds, so the item lines up
            // under its hanger.
            switch( iType )	{
            case 1:
                ix = -41;
                iy = -27;
                break;
            case 2:
                ix = -41;
                iy = -63;
                break;
            case 3:
                ix = -41;
                iy = -131;
                break;
            }
            go.setLocalXY( ix,iy );
            sp.setTouchListener( listener );
            // Hit box starts below the offset, one rail slot wide and half the screen high.
            sp.setBBox(0, Math.abs( iy ), mClothingItemWidth ,GameCanvas.HEIGHT/2 );
            System.out.println( "item x"+item.getLocalX()+ " y"+item.getLocalY() );
        }
        figure = new GameObject( (byte) 29 );
        figure.focus( true );
        sp = clothInfo.addSprites( figure , 1.0F );
        sp.setTouchListener( listener );
        wid = GameResourceMgr.getWidth( body_img );
        // Figure hit box height per type: 63 for type 1, 131 for type 2, the full body image
        // height for type 3.
        switch( iType)
        {
        case 1:
            sp.setBBox(0,0, wid,Math.abs( -63 ));
            break;
        case 2:
            sp.setBBox(0,0, wid,Math.abs( -131 ));
            break;
        case 3:
            sp.setBBox(0,0, wid,modelHeight() );
            break;
        }

        item.addChild( figure );

        // This hidden child uses its own set of offsets; only types 1 to 3 move it away from 0,0.
        br = new GameObject( (byte) 51 );
        br.focus( true );
        ix = -41;
        switch( iType )	{
        case 1:
            iy = -102;
            break;
        case 2:
            iy = -138;
            break;
        case 3:
            iy = -206;
            break;
        default:
            ix = 0;
            iy = 0;
            break;
        }
        br.setLocalXY( ix,iy );
        clothInfo.addSprites( br , 1.0F );
        item.addChild( br );
        br.visible( false );
        return item;
    }

    /**
     * Puts pItem into the model's slot for its type and hands any item already there to pItem's
     * former parent. The slot's placeholder sprite is hidden; the displaced item gets state 1,
     * pItem state 2 at the slot origin. When pItem had no parent the displaced item is only
     * detached.
     */
    static public void	exChangeItem( GameObject model , GameObject pItem )
    {
        ClothingItem ci = (ClothingItem) pItem.getPropertyByHashType( Hash.CLOTHING_ITEM );
        GameObject	root = model.getChildTreeByHashName( LevelRunway.getHashForType( ci.mType ) );
        GameSprite draw =  (GameSprite) root.getPropertyByHashType( Hash.GAME_SPRITE );
        if( draw != null )
            draw.visible( false );

        // pItem must leave its old parent first so the displaced item can take its place there.
        GameObject srcParent = pItem.mParent;
        if( srcParent!= null )
        {
            srcParent.removeChild( pItem );
        }
        GameObject item = root.getChildByHashName( (byte) 12 );
        if( item!=null )
        {
            root.removeChild( item );
            if( srcParent!=null ) srcParent.addChild( item );
            ((ClothingItem) item.getPropertyByHashType( Hash.CLOTHING_ITEM )).setState( pItem , 1 );
        }
        root.addChild( pItem );
        ci.setState( pItem , 2 );
        pItem.setLocalXY( 0,0 );
    }

    /**
     * Maps the stage index (upper bits of levelToLoad) to a background image; indices outside 0 to
     * 6 get 648.
     */
    public static short getBackgroundImage(int pwdIndex)
    {
        int aRet = 648;
        switch(pwdIndex)
        {
            case 0:
                aRet = 651;
                break;
            case 1:
                aRet = 644;
                break;
            case 2:
                aRet = 647;
                break;
            case 3:
                aRet = 646;
                break;
            case 4:
                aRet = 650;
                break;
            case 5:
                aRet = 649;
                break;
            case 6:
                aRet = 645;
                break;
        }
        return (short)aRet;
    }

    /**
     * Looks the cloth up by the item's id; null when no ClothingItem is found.
     */
    public static Cloth getCloth(GameObject model)
    {
        ClothingItem ci = getClothingItem(model);
        return ci != null ? Cloth.getClothById(ci.mClothId) : null;
    }

    /**
     * Accepts either a holder (slot or hanger) with an item child (hash 12) or the item itself,
     * and returns its ClothingItem property; null for a null argument.
     */
    public static ClothingItem getClothingItem(GameObject model)
    {
        if( model != null)
        {
            GameObject item = model.getChildByHashName((byte) 12);
            if( item != null ) model = item;
            if( model != null )
            {
                return (ClothingItem)model.getPropertyByHashType(Hash.CLOTHING_ITEM);
            }
        }
        return null;
    }

    /**
     * Maps clothing type 1, 2, 3 to slot hash 18, 19, 20; any other type gives -1, which
     * addComboScores and putClothesOnRack skip by testing for a positive value.
     */
    public static byte getHashForType(int pType )
    {
        switch( pType )	{
            case 1:
                return( 18 );
            case 2:
                return( 19 );
            case 3:
                return( 20 );
        }
        return( -1 );
    }

    /**
     * Fixed y of the rail line, used by many layouts and by the drag-scroll test in onUpdate.
     */
    public static int getRailHeight()
    {
        return 245;
    }

    /**
     * Random body image offset from 11, within the range Tools.getRandom returns.
     */
    public static short getRandomBody()
    {
        return (short)(Tools.getRandom(0,5)+11);
    }

    public static short getRandomHair()
    {
        // Random hair image offset from 652, in the same way as the body.
        return (short)(Tools.getRandom(0,60)+652);
    }


    public static String getStyleAttributeName(int attribId)
    {
        // Attribute names are the texts at attribId+93.
        return GameState.getText( attribId+93 );
    }

    /**
     * Builds an undressed model (hash 11): a body sprite that reports touches, hair (15) with two
     * empty children, and the three clothing slots 18, 19, 20, of which 18 and 19 carry
     * placeholder sprites. Body and hair ids are stored in the DataTable so nextModelToCheck can
     * build copies of the same model.
     */
    public static GameObject makeModel( short body_img ,short hair_img , UiListener pl )
    {
        GameObject model = new GameObject( (byte) 11 );
        GameSprite sp = new GameSprite( body_img, 0, 20 ).setTouchListener( pl );
        model.addProperty( sp );

        GameObject hair = new GameObject( (byte) 15 );
        sp = new GameSprite( hair_img, 0, 20 );
        sp.setScale(1.0F, 1.0F);
        hair.addProperty( sp );
        model.addChild( hair );
        hair.addChild( new GameObject( (byte) 16 ));
        hair.addChild( new GameObject( (byte) 17 ));

        GameObject shoes = new GameObject( (byte) 20 );
        GameObject bottom = new GameObject( (byte) 19 );
        bottom.addProperty( new GameSprite( (short) 724, 0, 20 ) );
        GameObject top = new GameObject( (byte) 18 );
        top.addProperty( new GameSprite( (short) 725, 0, 20 ) );


        // Slots are added in order 18, 20, 19; adjustLayers reorders them once clothes are on.
        model.addChild( top );
        model.addChild( shoes );
        model.addChild( bottom );


        DataTable.setInteger( model ,  "body" , body_img );
        DataTable.setInteger( model ,  "hair" , hair_img );
        return model;
    }

    /**
     * Dresses a new model with the given cloth ids through exChangeItem, skipping cloths whose
     * kitId is -1; a null id array gives an undressed model, still layered by adjustLayers.
     */
    public static GameObject makeModelWithClothes( int[] ids ,short body_img ,short hair_img , UiListener pl) {
        GameObject pModel = makeModel( body_img ,hair_img , pl);
        GameObject go;
        if( ids != null )
        {
            for(int i = 0 ; i < ids.length ; i++)
            {
                Cloth clothInfo = Cloth.getClothById( ids[i] );
                if( clothInfo.kitId != -1 )
                {
                    go = createItem( clothInfo , false ,pl );
                    exChangeItem( pModel , go );
                }
            }
        }

        adjustLayers( pModel );
        return pModel;
    }

    static int modelHeight()
    {
        // Height of image 11, used as the figure hit box height of type-3 items.
        return( GameResourceMgr.getHeight( (short) 11 ) );
    }

    /**
     * Bubble sort on arr, repeating passes until one makes no swap and mirroring every swap in
     * o_arr; equal values keep their order.
     */
    static void sort( int[] arr , GameObject[] o_arr )
    {
        boolean b = false;
        do
        {
            b = false;
            for (int i = 0 ; i < arr.length - 1 ; i++)
            {
                if( arr[i] > arr[ i+1 ] )
                {
                    swap( arr , o_arr , i , i+1 );
                    b = true;
                }

            }
        } while ( b );
    }

    static void swap( int[] arr , GameObject[] o_arr , int i , int j )
    {
        GameObject t = o_arr[i];
        int ti = arr[i];
        o_arr[i] = o_arr[j];
        arr[i] = arr[j];
        o_arr[j] = t;
        arr[j] = ti;
    }

    /**
     * Adds a score bubble under parent at modelX, modelY showing the score (blank while noScores)
     * and leftMessage, and a message box for comboMessage placed at modelX+38, 233. Image 727 is
     * used when comboMessage is a prefix of text 31, the empty-slot message of addInfo, otherwise
     * 788.
     */
    void addBonusInfo(GameObject parent,int score,String leftMessage,int modelX,int modelY,String comboMessage,int comboLines){
        int img;
        if (comboMessage==null)
        {
            img=788;
        } else
        {
            if(GameState.getText(31).startsWith(comboMessage)) img=727;
            else img=788;
        }
        int w=GameResourceMgr.getWidth((short) img);
        int comboModelX=GameCanvas.WIDTH-37-w/2;
        // Clamps modelY so half the image width stays above GAME_HEIGHT; for example GAME_HEIGHT
        // 300, width 120 and modelY 260 give 240.
        if (modelY+w/2>GameCanvas.GAME_HEIGHT) {
            modelY=GameCanvas.GAME_HEIGHT-w/2;
        }
        parent.addChild(Helper.makeSpriteText( ""+((noScores)?"":""+score) + ((leftMessage==null)?"":("\n"+leftMessage)), (byte) 0, modelX, modelY, (short)img, (byte) 1 ));
        if (comboMessage!=null) {
            int comboModelY=getStarBurstY()-113+w;
            if( (comboModelY/2+233)>GameCanvas.GAME_HEIGHT)comboModelY=(GameCanvas.GAME_HEIGHT-233)*2;
            parent.addChild(Helper.makeMessageBox( comboMessage, -1,-1, (byte) 0,null, (byte) 0, 5, comboModelX, comboModelY, 16777215,0, 17 ).setLocalXY(modelX+38, 233));
        }
    }

    /**
     * While climax time runs, the model's overall score is added to levelScore once more, so it
     * counts twice; the label shows the doubled value. Example: overall 600 with climax shows 1200
     * and adds 600.
     */
    int addClimaxScore(GameObject pelvis){
        int score=0;
        if (climaxTime>0) {
            Tools.println("add climax:");
            score+=lastModelScoreOverall;
        }
        Helper.changeText(mRunwayScore.getChildByHashName((byte) 5), ""+lastModelScoreOverall*((climaxTime>0)?2:1));
        levelScore +=score;
        updateLevelScore();
        return score;
    }

    /**
     * Adds the bonus of the first fully matched combo to the model and level totals and appends
     * the combo's attribute names, one per line, to attribName; returns 0 when no combo matches.
     */
    int addComboScore(GameObject pelvis,StringBuffer attribName){
        int comboBonus=0;
        int comboId=addComboScores(pelvis);
        if (comboId>=0) {
            comboBonus=levelComboAttributesBonus[comboId];
            for (int j=0;j<levelComboAttributes[comboId].length;j++) {
                if (j!=0) attribName.append("\n");
                attribName.append(getStyleAttributeName(levelComboAttributes[comboId][j]));
            }
            Tools.println(" bonus score ");
            lastModelScoreOverall +=comboBonus;
            levelScore +=comboBonus;
            updateModelScore(pelvis);
        }
        return comboBonus;
    }

    /**
     * Returns the index of the first combo whose every attribute is found on at least one of the
     * three slots, else -1. For each attribute the slot loop stops at the first slot that has it,
     * so po counts attributes, not slots. Example: combo {5, 8}, slot 18 has both, slot 19 has 8:
     * po is 2, a match.
     */
    int addComboScores(GameObject pelvis)
    {
        int points=-1;
        for (int i=0;i<levelComboAttributes.length;i++)
        {
            int po=0;
            for (int k = 0 ; k < levelComboAttributes[i].length ; k++)
            {
                for (int j = 1 ; j < 4 ; j++)
                {
                    byte type = getHashForType(j);
                    if( type > 0 )
                    {
                        Cloth cloth = getCloth( pelvis.getChildByHashName( type ) );
                        if (cloth!=null) {
                            if( cloth.hasAttribute( levelComboAttributes[i][k] ) )
                            {
                                po++;
                                break;
                            }
                        }
                    }
                }
            }
            // A combo matches only when every one of its attributes was found.
            if (po<levelComboAttributes[i].length) continue;
            points=i;
            Tools.println("add bonus[ ");
            Tools.println(points);
            Tools.println(" ] ");
            Tools.println(levelComboAttributesBonus[points]);
            break;
        }
        return points;
    }

    /**
     * Adds an empty hanger (hash 10) under parent with a Hanger property that reports to this
     * object.
     */
    public GameObject addHanger(GameObject parent)
    {
        GameObject hanger = new GameObject( (byte) 10 );
        Hanger h = new Hanger();
        hanger.addProperty( h );
        h.setListener(this);
        parent.addChild( hanger );
        return hanger;
    }

    /**
     * Shows the score of clothing slot index (1 to 3, the TOP, BOTTOM and SHOES steps) and adds it
     * to the level and model totals. Negative slot scores add nothing: -1 (empty slot) shows text
     * 31, -2 (the style cancels the cloth) shows text 32; otherwise the names of the scoring
     * attributes are shown.
     */
    void addInfo(GameObject pelvis,int index) {
        mRunwayData.destroyAllChildrenNow();
        int score=0;
        if (lastModelScore[index]>0) score=lastModelScore[index];
        int modelX=0,modelY=0,modelLines=0;
        // Each slot's bubble has its own x position on the runway, 37, 199 or 361, all at y 113.
        switch (index){
            case 1:
                modelX=37;
                modelY=113;
                modelLines=3;
                break;
            case 2:
                modelX=199;
                modelY=113;
                modelLines=3;
                break;
            case 3:
                modelX=361;
                modelY=113;
                modelLines=3;
                break;
        }
        int w=GameResourceMgr.loadImage((short) 788).getWidth();
        int comboModelX=GameCanvas.WIDTH-37-w/2;
        String attribString;
        if (lastModelScore[index]>=0) attribString=lastModelScoreAttributes[index].toString();
        else if (lastModelScore[index]==-1) {
            attribString=GameState.getText(31);
        } else  attribString=GameState.getText(32);
        // With an empty slot anywhere on the model, no slot adds points.
        if (noScores) score=0;
        addBonusInfo(mRunwayData, score, null, modelX, modelY, attribString, modelLines);
        levelScore+=score;
        lastModelScoreOverall+=score;
        Tools.println("item score");
        Tools.println(score);
        updateModelScore( pelvis);
    }
    /**
     * Records the item's type on the hanger, so getFreeHanger can later prefer a hanger of the
     * same type, then hangs the item and sets the hanger sprite.
     */
    void addItem( GameObject hanger , GameObject item)
    {
        byte t = ((ClothingItem)item.getPropertyByHashType( Hash.CLOTHING_ITEM )).getType();
        ((Hanger)hanger.getPropertyByHashType( Hash.HANGER )).mClothType = t;
        item.getLocalY();
        num++;
        System.out.println("num "+num);
        hanger.addChild( item );
        refreshRack( hanger );
        hanger.enable( true );
    }

    /**
     * Fills three rectangles: colour 0 above levelStageStartY, then the same colour value in two
     * bands, from there to the rail line and from the rail line to the bottom.
     */
    void addLevelBackground(GameObject pParent)
    {
        pParent.addChild(  new GameObject().addProperty( new GameShape( 0, 20 ).setRect( GameCanvas.WIDTH, levelStageStartY, 0  , true ) ));
        pParent.addChild(  new GameObject().setLocalXY( 0,levelStageStartY).addProperty( new GameShape( 0, 20 ).setRect( GameCanvas.WIDTH, getRailHeight(), 9722733  , true ) ));
        pParent.addChild(  new GameObject().setLocalXY( 0,getRailHeight()).addProperty( new GameShape( 0, 20 ).setRect( GameCanvas.WIDTH, GameCanvas.HEIGHT-getRailHeight(), 9722733  , true ) ));
    }

    /**
     * Adds a random item of the type the rail holds fewest of.
     */
    void addNewItem( GameObject pModel )
    {
        addNewItem( pModel , getCurrentFewestType() ,null);
    }
    /**
     * Draws a cloth of the type from its bag, refilling an empty bag first, and hangs it on
     * itemHolder, or on a new hanger under pModel when itemHolder is null.
     */
    void addNewItem( GameObject pModel , int type ,GameObject itemHolder )
    {
        Tools.println("type :");
        Tools.println(type);
        refreshBag( type );
        Cloth cloth = grabFromBag( type );
        if (itemHolder==null) itemHolder=addHanger(pModel);
        GameObject hanger =  createItem( cloth , true ,this);
        addItem( itemHolder , hanger );
    }

    /**
     * Hangs a given cloth, on a new hanger under pParent when itemHolder is null.
     */
    void addNewItem( GameObject pParent, Cloth clothInfo,GameObject itemHolder )
    {
        if (itemHolder==null) itemHolder=addHanger(pParent);
        GameObject item = createItem( clothInfo , true, this  );
        addItem( itemHolder, item );
    }

    /**
     * Adds a power-up button while fewer than six are held, otherwise adds nothing and returns
     * false. The type goes into powerUpType, which sortPowerups reads, and into the DataTable,
     * which onMessage reads.
     */
    boolean addPowerup( int type ) {
        boolean result=false;
        if (mPowerups.getChildNum()<6)
        {
            // Tray images are 732 plus the type; the mini icons of sortPowerups use 741 plus the
            // type.
            short image=(short)(type+732);
            GameObject button = Helper.makeButton(null, (byte) 30, 0 ,0, new short[]{image,image,image}, this, 3, (byte) 1);
            button.powerUpType=type;
            DataTable.setInteger( button , "type" ,  type );
            mPowerups.addChild( button );
            sortPowerups();
            result=true;
        }
        return result;
    }

    /**
     * Extends the chain when the model's board style equals styleChainId, otherwise starts a new
     * chain with that style at count 0; with noScores the chain is reset instead. The bonus is
     * scores[count], capped at the last entry. Example: models of one style in a row give 0, 0,
     * 100, 250, 500, then 750 for the sixth and every later one.
     */
    int addStyleChainScore(GameObject pelvis){
        int styleIndex=DataTable.getInteger(pelvis,"styleId" , -1);
        if (!noScores) {
            if (levelStyleBoardId[styleIndex]==styleChainId) {
                styleChainNum++;
            } else {
                styleChainNum=0;
                styleChainId=levelStyleBoardId[styleIndex];
            }
        } else resetStyleChain();
        int styleChainScore=0;
        int[] scores={0,0,100,250,500,750};
        if (styleChainNum<scores.length){
            styleChainScore+=scores[styleChainNum];
            System.out.println(" style chain bonus score ");
            System.out.println(scores[styleChainNum]);
        } else {
            styleChainScore+=scores[scores.length-1];
            System.out.println(" style chain bonus score ");
            System.out.println(scores[scores.length-1]);
        }
        levelScore+=styleChainScore;
        System.out.println("overall score ");
        System.out.println(styleChainScore);
        System.out.println("level score ");
        System.out.println(levelScore);

        updateStyleChain();
        updateLevelScore();
        return styleChainScore;
    }

    /**
     * Moves the score show on one step: TOP, BOTTOM, SHOES, BONUS, STYLE_CHAIN, END; after
     * MODEL_CHAIN it returns to the dressing room. START and END have no case here, since the END
     * step itself moves to the next model.
     */
    void advanceRunwayState()
    {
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
            case RUNWAY_STATE_STYLE_CHAIN:
                setStyleShowState(RUNWAY_STATE_END);
                break;
            case RUNWAY_STATE_MODEL_CHAIN:
                mRunwayState=RUNWAY_STATE_START;
                setState(STATE_DRESSING_ROOM);
                break;
        }
    }

    /**
     * Returns the next board index and advances; -1 once every entry has been handed out.
     */
    int advanceStyleBoard() {
        if (currentStyle>=levelStyleBoardId.length) return -1;
        return currentStyle++;
    }

    /**
     * Per-slot results of the model on the runway, indexed 1 to 3, while index 0 keeps the -10
     * calcScore sets: a score, -1 for an empty slot or -2 for a cancel; the buffers collect names
     * of scoring attributes. lastModelScoreOverall sums what addInfo and the bonuses add.
     */
    int[] lastModelScore = new int[4];
    int lastModelScoreOverall=0;
    StringBuffer[] lastModelScoreAttributes=new StringBuffer[4];

    /**
     * Scores the three slots of pelvis against its board style, sets noScores if any slot is
     * empty, clears the runway labels and shows the style name, then starts the show at the TOP
     * step, which reads the arrays filled here.
     */
    void calcScore(GameObject pelvis)
    {
        for(int i=0; i < lastModelScore.length; i++)
        {
            lastModelScore[i] = -10;
            lastModelScoreAttributes[i]=new StringBuffer();
        }
        int styleIndex=DataTable.getInteger(pelvis, "styleId" , -1);
        short styleId=levelStyleBoardId[styleIndex];
        String styleName = getStyleNameById(styleId);
        lastModelScore[1] = getItemScore( pelvis.getChildByHashName( (byte) 18 ), styleId, lastModelScoreAttributes[1] );
        lastModelScore[2] = getItemScore( pelvis.getChildByHashName( (byte) 19 ),styleId, lastModelScoreAttributes[2] );
        lastModelScore[3] = getItemScore( pelvis.getChildByHashName( (byte) 20 ), styleId, lastModelScoreAttributes[3]);
        noScores=false;
        for (int j = 0 ; j < lastModelScore.length ; j++)
            if (lastModelScore[j]==-1) {
                noScores=true;
            }

        mRunwayData.destroyAllChildrenNow();
        lastModelScoreOverall=0;
        mRunwayScore.destroyAllChildrenNow();
        mRunwayScore.addChild(Helper.makeLabel(styleName, (byte) 0, GameCanvas.WIDTH_2, 90 , 3, (byte) 1 ));
        mRunwayScore.addChild(Helper.createSimpleImage((short) 755,GameCanvas.WIDTH_2,50,3,0));

        setStyleShowState(RUNWAY_STATE_TOP);

    }

    /**
     * Shows the send button of pelvis's stage as enabled (image 20) or disabled (21), then counts
     * the send buttons with flag 4. The button group is enabled when any has it; the send-all
     * button shows 25 and is disabled for none, 24 for two, 23 for three, and is left as it was
     * for one. buttons[stage] works because createStage adds send buttons in stage order.
     */
    void changeStageButton(GameObject pelvis,boolean isEnable){
        int size=0;
        int stage=DataTable.getInteger(pelvis, "stage" , -1);
        GameObject buttons[]=mSendButtons.getChildArray();
        GameObject button=buttons[stage];
        if (button != null)
        {
            int img=20;
            if (!isEnable) img=21;
            button.enable(isEnable);
            button.visible(true);
            Helper.changeButtonImages(button, new short[]{(short)img,(short)img, (short)img});
        }
        MenuSelector s=MenuSelector.getMenuSelector(mSendButtons);
        s.reset();
        mSendButtons.enable(false);
        for (int j=0;j<buttons.length;j++) {
            if (buttons[j].isFlag(4)) {
                mSendButtons.enable(true);
                size++;
            }
        }
        if (mSendAll!=null) {
            switch (size){
                case 0:
                    Helper.changeButtonImages(mSendAll, new short[]{25, 25, 25});
                    mSendAll.enable(false);
                break;
                case 2:
                    Helper.changeButtonImages(mSendAll, new short[]{24, 24, 24});
                    mSendAll.enable(true);
                break;
                case 3:
                    Helper.changeButtonImages(mSendAll, new short[]{23, 23, 23});
                    mSendAll.enable(true);
                    break;
            }
        }

    }

    /**
     * Allocates the bag for type, sized to the number of rack ids of that type and filled with -1
     * as empty; with no such id the bag stays null and null is returned, which keeps the type out
     * of levelRackAllClothesBagTypes.
     */
    short[] createBag(int type) {
        int maxIndex=0;
        for (int i=0;i<levelRackAllClothesId.length;i++) {
           if (Cloth.getType( levelRackAllClothesId[i]) == type ) maxIndex++;
        }
        short[] bag=null;
        if (maxIndex>0) {
            levelRackAllClothesBag[type]=new short[maxIndex];
            for (int i=0;i<levelRackAllClothesBag[type].length;i++) levelRackAllClothesBag[type][i]=-1;
            bag=levelRackAllClothesBag[type];
        }
        return bag;
    }

    /**
     * For each distinct style on the board whose custom cloth status is 4, puts its custom cloth
     * of each type 1 to 3 into the closet. used is indexed by style id, so board ids must be below
     * the number of loaded styles.
     */
    void createClosetItems() {
        boolean[] used=new boolean[stylesAttributes.length];
        for (int i = 0 ; i < levelStyleBoardId.length ; i++)
            if (!used[levelStyleBoardId[i]]) {
                used[levelStyleBoardId[i]]=true;
                if (Closet.getCustomClothStatus(levelStyleBoardId[i])== 4) {
                    for (int j = 1 ; j < 4 ; j++){
                        Cloth cloth= Closet.getCustomCloth(levelStyleBoardId[i] ,j);
                        if (cloth!=null) {
                            addNewItem(mCloset, cloth, null  );
                        } else {
                            System.out.println( "no cloth: ");
                        }
                    }
                }
            }
    }

/**
 * Builds stage i's frame (hash 23) at x 115, 230 or 345: a panel (24) with a scrolling label (5)
 * that fillFreeStage later sets to the style name, a show-style button (69) over the top tenth of
 * the panel, and a power-up holder (30). Its send button (26) goes into mSendButtons at the frame
 * position plus 105, 15, tagged with the stage number, and starts disabled.
 */
GameObject	createStage(int i)
{
	int x,y;
    if( i==0 ){ x=115; y=25; }
    else if( i==1 ){ x=230; y=25; }
    else if( i==2 ) { x=345; y=25; }
    else { x=0; y=0; }
	GameObject stageFrame = new GameObject( (byte) 23 );
	stageFrame.setLocalXY( x , y );

	GameObject background = new GameObject( (byte) 24 );
	background.addProperty( new GameSprite((short) 47, 0, 20 ) );
	int width= GameResourceMgr.getWidth((short) 47);
	int maxwid=width-width/12;

    stageFrame.addChild( background );


    GameObject phone = Helper.makeLabel( "lala", (byte) 5,49,11, 3,(byte) 0,maxwid,-1 ,false);

    GameText.getGameText(phone).setScrollX(true);
    background.addChild(phone);

    GameObject button=Helper.makeButton(null,(byte) 69,0 ,0,null,this, 20,(byte) 1 );
    Helper.setButtonBBox( button , 0,0,GameResourceMgr.getWidth( (short) 47)  ,GameResourceMgr.getHeight( (short) 47 )/10 );
        stageFrame.addChild( button );

    stageFrame.addProperty(new ListenerProperty(this));
    DataTable.setInteger( stageFrame ,  "stage" , i );


    GameObject go=Helper.makeButton(null,(byte) 26,x+105 ,y+15 ,new short[]{21, 21, 21},this, 24,(byte) 1 );

        go.addProperty(new BlinkOnFocus(false));
        DataTable.setInteger( go ,  "stage" , i );
        go.enable(false);
        mSendButtons.addChild(go);

       GameObject power = new GameObject((byte) 30).setLocalXY( 0,20 );
       stageFrame.addChild( power );


       changeStageButton(stageFrame,false);
	return stageFrame;
}

    /**
     * Finds the stage that contains holder, then steps to the previous (left true) or next stage
     * until one with flag 4 is found; returns that stage's model, or null when the list runs out.
     */
    GameObject currentHighlightedModel(boolean left,GameObject holder) {

        GameObject child=mStages.mChild;
        while (!holder.isOnParentsTree(child)){
            child=child.mNext;
        }
        do  {
            if (left) child=mStages.getPrevChild(child);
            else child=child.mNext;
            if (child!=null && child.isFlag(4))break;
        } while (child!=null);
        return (child!=null)?child.getChildByHashName( (byte) 11 ):null;
    }

    /**
     * Chooses the model to receive item: with three stages they are tried middle, left, right
     * (with two, left then right), skipping those without flag 4. With no item type the first such
     * model is returned, otherwise the first whose slot of that type is empty. If every model
     * already wears that type, the first eligible model is returned; null only when no stage has
     * flag 4.
     */
    GameObject currentModel(GameObject item) {
        byte style = 0;

        if( item != null )
        {
            ClothingItem clothingItem = (ClothingItem) item.getPropertyByHashType(Hash.CLOTHING_ITEM);
            if( clothingItem != null) style = clothingItem.getType();
        Tools.println("type to find");
        Tools.println(style);

        }
        GameObject stage[]=mStages.getChildArray();
        int models[]=new int[]{0,1};
        if (stage.length>2) models=new int[]{1,0,2};
        for (int i=0;i<stage.length;i++) {
            if (models[i]>=stage.length || stage[models[i]]==null || !stage[models[i]].isFlag(4) ) continue;
            if (style<=0) {
                return stage[models[i]].getChildByHashName( (byte) 11 );
            }
            if(!hasClothOfType(stage[models[i]], style)) {
                Tools.println("found type");
                Tools.println(style);
                return stage[models[i]].getChildByHashName( (byte) 11 );
            }
        }
        // no model lacks this type: fall back to the first free model
        return ((style>0)?currentModel(null):null);
    }

    /**
     * Clears the static cloth, closet and colour data loaded for the level.
     */
    public boolean destroy()
    {
        Cloth.destroy();
        Closet.destroy();
        Color.colors = null;
        return( true );
    }

    /**
     * Hangs a new copy of the cloth the model wears in the hanger's recorded type and removes the
     * worn item from the slot.
     */
    public void	exChangeHangerItem( GameObject pelvis, GameObject hanger )
    {
        GameObject item;
        Hanger h = (Hanger) hanger.getPropertyByHashType( Hash.HANGER );
        byte b = getHashForType( (int)h.mClothType );
        GameObject root = pelvis.getChildTreeByHashName( b );
        item = root.getChildByHashName( (byte) 12 );
        if( item!=null )
        {
            hanger.addChild( createItem(  getCloth(root) , true ,this) );
            refreshRack( hanger );
            root.removeChild( item );

        }
    }

    /**
     * Tries to fill up to three free stages, drops the blink from every panel, refreshes stages
     * that hold a model and hides and disables the empty ones. Returns true when no stage holds a
     * model, which setState treats as the end of the level.
     */
    boolean fillAllStages(boolean next) {
        Tools.println("fillAllStages");
        int filled=0;
        boolean result=false;
        for (int i=0;i<3;i++) {
            if (fillFreeStage()) filled++;
        }
        GameObject[] stages = mStages.getChildArray();
        int models=0;
        for (int i=0;i<stages.length;i++) {
            if (BlinkOnFocus.getBlinkOnFocus(stages[i].getChildByHashName( (byte) 24 )) != null) {
                BlinkOnFocus.getBlinkOnFocus(stages[i].getChildByHashName( (byte) 24 )).destroy();
            }
            if(stages[i].getChildByHashName( (byte) 11 )!=null) {
                updateStage(stages[i]);
                models++;
            }
            else {
                changeStageButton(stages[i],false);
                mSendButtons.getChildArray()[i].visible(false);
                stages[i].enable(false);
                stages[i].visible(false);
            }
        }
        // Models left = board entries not yet drawn + models on the stages; for example a board of
        // 10 with currentStyle 5 and 3 models placed shows 8.
        Helper.changeText(mModelsLeft, ""+(levelStyleBoardId.length+models-currentStyle));
        Tools.println("Models left ");
        Tools.println(models);
        // nextStage is only called when a model remains, since it loops until it meets a stage
        // with flag 4.
        if (models==0) {
            result=true;
        } else if (next) nextStage(true);
        return result;
    }

    /**
     * Refills the type's bag with every rack id of that type in file order; createBag sized the
     * bag to exactly that count.
     */
    void fillBag(int type) {
        int x=0;
        for (int i=0;i<levelRackAllClothesId.length;i++) {
            if (Cloth.getType(levelRackAllClothesId[i]) == type ) {
                levelRackAllClothesBag[type][x]=levelRackAllClothesId[i];
                x++;
            }
        }
    }

    /**
     * Puts a new random model with the next board style on the first empty stage, shows the style
     * name and the entry's power-up icon, and starts its climax or double-time timer. Returns
     * false only when a free stage exists but the board is used up; no free stage also returns
     * true.
     */
    boolean fillFreeStage(){
        boolean result=true;
        Tools.println("fillFreeStage");
        GameObject stage= getFreeStage();
        if (stage!=null) {
            int styleBoard=advanceStyleBoard();
            if (styleBoard<0) {
               result=false;
            } else   {
                String styleName=getShortStyleNameById(levelStyleBoardId[styleBoard]);
                short stageNum=(short) DataTable.getInteger(stage, "stage", -1);
                GameObject model= makeModel( getRandomBody(),getRandomHair(),this);
                DataTable.setInteger(model, "styleId", styleBoard);
                DataTable.setInteger(model, "stage", stageNum);
                model.setLocalXY( 0,27 );
                 stage.addChild(model);
                Helper.changeText(stage.getChildByHashName( (byte) 24 ).getChildByHashName( (byte) 5 ),  styleName) ;
                changeStageButton( stage, false);
                GameObject powerup=stage.getChildByHashName( (byte) 30 );
                if (powerup!=null) {
                    powerup.destroyAllChildrenNow();
                    Tools.println("levelStyleBoardPowerUp= ");
                    Tools.println(levelStyleBoardPowerUp[styleBoard]);
                    if (levelStyleBoardPowerUp[styleBoard]>=0) powerup.addChild( Helper.createSimpleImage((short)(levelStyleBoardPowerUp[styleBoard]+741), 0,0,20,0));
                }
                // Timers restart from the entry's seconds when it sets them; entries with 0 leave
                // running timers unchanged.
                if (levelStyleBoardClimax[styleBoard]>0) climaxTime=(levelStyleBoardClimax[styleBoard]*1000);
                if (levelStyleBoardDoubleTime[styleBoard]>0) doubleTime=(levelStyleBoardDoubleTime[styleBoard]*1000);
            }
        }
        return result;
    }

    /**
     * Moves focus within arr and returns the new index. FOCUS_SET takes index i and FOCUS_RESET 0;
     * FOCUS_NEXT and FOCUS_PREV clamp at the ends unless i is 999, when they wrap. Every entry
     * other than n loses focus, so FOCUS_SET with -1 unfocuses them all.
     */
    int focus( GameObject[] arr , int dir , int cur ,int i)
    {
        int n = cur;

        if( dir == FOCUS_SET ) {
            n = i;
        } else if( dir == FOCUS_RESET )
        {
            n = 0;
        } else if( dir == FOCUS_NEXT )
        {
            if( ++n >= arr.length )
            {
                if( i==999 ) n = 0;
                else n = arr.length-1;
            }
        } else if( dir == FOCUS_PREV )
        {
            if( --n < 0 )
            {
                if( i==999 ) n = arr.length - 1;
                else n = 0;
            }
        } else
        {
            return( cur );
        }

        for( int j = 0; j < arr.length; ++j )
        {
            GameObject go = arr[j];
            if( go == null )
                continue;
            if( j == n )
            {
                go.focus( true );
            } else
            {
                go.focus( false );
            }
        }

        // skip elements that can't take the focus
        if(  ( dir==FOCUS_NEXT || dir==FOCUS_PREV ) && !arr[n].isFlag( 4 ) ) {
            return(focus(arr,dir,n ,999));

        }

        return( n );
    }

    /**
     * Counts ids still in the type's bag; drawn slots hold -1.
     */
    int getBagNum(int type){
        int maxIndex=0;
        for (int i=0;i<levelRackAllClothesBag[type].length;i++) {
           if (levelRackAllClothesBag[type][i] != -1) maxIndex++;
        }
        return maxIndex;
    }

    /**
     * Scans only mRail, scoring each hung item of the type against styleId, and returns the best
     * item (the first one on ties) or null. Because the start value is -9999, a cancelled cloth
     * scoring -2 can still be returned when nothing else of that type hangs.
     */
    GameObject getBestScoreItem(int styleId,int type){
        GameObject[] items=mRail.getChildArray();
       GameObject item=null;
        int maxScore=-9999;
       if (items != null) {
           for (int i=0;i<items.length;i++) {
              GameObject hangers=items[i].getChildTreeByHashName((byte) 12);
              int score=maxScore;
              if (hangers!=null) {
                  ClothingItem clothingItem=(ClothingItem)hangers.getPropertyByHashType( Hash.CLOTHING_ITEM );
                   if (clothingItem!=null && clothingItem.mType==type) {
                       score=getItemScore(hangers,styleId,null);
                       Tools.println("style=");
                       Tools.println(styleId);
                       Tools.println(" score = ");
                       Tools.println(score);
                       Tools.println(" max=");
                       Tools.println(maxScore);
                       if (score>maxScore) {
                           maxScore=score;
                           item=hangers;
                       }
                   }
              }
           }
       }

        return item;
    }

    /**
     * Returns the bag type with the fewest items on the rail. The start type is random and is only
     * replaced by a strictly smaller count, so ties go to the random pick; for example counts 2,
     * 1, 1 for types 1, 2, 3 with random start 3 return 3.
     */
    int getCurrentFewestType() {
        int random=Tools.getRandom(0, levelRackAllClothesBagTypes.length);
        Tools.println("rand ");
        Tools.println(random);
        int min_type=levelRackAllClothesBagTypes[random];
        int min=getRackItemsAction( mRail, 1, min_type );
        for (int i=0;i<levelRackAllClothesBagTypes.length;i++) {
           int type = levelRackAllClothesBagTypes[i];
           int num = getRackItemsAction( mRail, 1, type );
           if( num < min ) {
               min = num;
               min_type = type;
           }
        }
        return min_type;
    }

    /**
     * The closet counts as current whenever the rail is disabled.
     */
    GameObject getCurrentRail() {
        return mRail.isEnabled()?mRail:mCloset;
    }

    /**
     * Wraps currentStage into range in both directions before using it, so nextStage can step past
     * either end.
     */
    GameObject getCurrentStage() {
        GameObject[] stage= mStages.getChildArray();
        if (currentStage>=stage.length) currentStage=0;
        if (currentStage<0) currentStage=stage.length-1;
        return  stage[currentStage];
    }

    /**
     * Any empty hanger under parent.
     */
    GameObject getFreeHanger(GameObject parent) {
       return  getFreeHanger (parent,-1);
    }

    /**
     * Returns the first empty hanger whose recorded type equals type; if none matches, any empty
     * hanger; null when every hanger holds an item. A negative type takes the first empty one
     * directly.
     */
    GameObject getFreeHanger(GameObject parent,int type) {
       GameObject[] hangers=parent.getChildArray();
        if (hangers!=null) {
            for (int i=0;i<hangers.length;i++) {
                if ( hangers[i].getChildTreeByHashName( (byte) 12 )==null) {
                    if (type<0)  return hangers[i];
                    if (((Hanger) hangers[i].getPropertyByHashType( Hash.HANGER ) ).mClothType==type) return hangers[i];
                }
            }
        }
        if (type>=0) return  getFreeHanger(parent,-1);
        return null;
    }

/**
 * First stage without a model, or null when all three hold one.
 */
GameObject	getFreeStage()
{
    GameObject[] stage=mStages.getChildArray();
    for (int i=0;i<stage.length;i++) {
        if ( stage[i].getChildByHashName( (byte) 11 )==null) return stage[i];
    }
        return null;
}

    /**
     * Scores one cloth for a style: -1 for no cloth, -2 when the cloth cancels the style,
     * otherwise 50 times the weight of each style attribute it has, appending scoring attribute
     * names to sb one per line. Example: weights 2 and 3, cloth has only the first: 100. An
     * exception during scoring is logged and the sum so far returned.
     */
    int getItemScore(int styleId, Cloth cloth,StringBuffer sb) {
        int score=0;
        if (cloth==null)  score=-1;
        else {
           try{
            if (cloth.hasCancels(styleId)) {
                Tools.println("no matches!");
                Tools.println(styleId);
                score=-2;
            } else {
                 for (int i=0;i<stylesAttributes[styleId].length;i++) {
                    if (cloth.hasAttribute(stylesAttributes[styleId][i])) {
                        score+=stylesAttributesWeight[styleId][i]*50;
                        if (sb!=null) {
                            if (sb.length()>0) {
                                sb.append("\n");
                            }
                            sb.append(getStyleAttributeName(stylesAttributes[styleId][i]));

                        } else Tools.println("null attr");
                    }
                }
            }
           } catch (Exception e) {
                System.out.println("style id= "+styleId+ " max= "+stylesAttributes.length);
                if (cloth!=null) System.out.println("cloth id= "+cloth.itemId+" kitid="+cloth.kitId);
            }
        }
        return score;
    }

    /**
     * Scores the cloth of an item or of a holder with an item child.
     */
    int getItemScore(GameObject item,int styleId,StringBuffer sb) {
       return  getItemScore( styleId, getCloth(item),sb );
    }

    /**
     * Returns the first stage whose box, par3 wide and par4 high from its global origin, contains
     * the point par1, par2, edges included; null when none does.
     */
    public GameObject getModelFromXY( int par1, int par2,int par3,int par4 )
    {
        GameObject[] o=mStages.getChildArray();
        System.out.println("stage length "+o.length);
        for( int i = 0; i < o.length; ++i)
            {
                System.out.println("x: "+par1+ " y:"+par2+" o[i].x:"+o[i].getGlobalX()+ " o[i].y:"+o[i].getGlobalY() );
                if ( par1 >= o[i].getGlobalX()&&par1 <=o[i].getGlobalX()+par3 && par2 >= o[i].getGlobalY()&&par2 <= o[i].getGlobalY()+par4) {
                    return o[i];
                }
            }
        return  null;
    }

    /**
     * Index of item in olist by identity, or -1.
     */
    int getObjectNum(GameObject[] olist,GameObject item) {
        for (int i=0;i<olist.length;i++) {
           if (olist[i]==item) return i;
        }
        return -1;
    }

    /**
     * Counts hangers under parent that hold an item: action 0 counts all, action 1 only items of
     * type mParam, with -1 meaning any type; other actions count nothing.
     */
    int getRackItemsAction( GameObject parent , int action  , int mParam )
    {
        int result = 0;
        GameObject[] hangers=parent.getChildArray();
       if (hangers!=null) {
           for (int i=0;i<hangers.length;i++) {
               GameObject hanger=hangers[i].getChildTreeByHashName( (byte) 12 );
                switch( action ) {
                    case 0:
                        if( hanger != null )
                            result++;
                        break;
                    case 1:
                        if( hanger != null )
                        {
                            ClothingItem clothingItem = (ClothingItem)hanger.getPropertyByHashType( Hash.CLOTHING_ITEM );
                            if (clothingItem!=null && (clothingItem.mType == mParam || mParam == -1) ) {
                                result++;
                            }
                        }
                        break;
                }
           }
        }
        return( result );
    }

    String getShortStyleNameById( int styleId )
    {
        return getStyleNameById(styleId);
    }
    /**
     * Base height of combo message boxes: 113, or GAME_HEIGHT when that is smaller.
     */
    int getStarBurstY() {
        return Math.min(113, GameCanvas.GAME_HEIGHT);
    }
    String getStyleNameById( int styleId )
    {
        // Style names are the texts at styleId+62.
        String styleName = GameState.getText(  styleId+62  );
        return styleName;
}

    /**
     * Distinct board styles in first-seen order, with -1 filling the work array's unused slots;
     * null when the board is empty.
     */
    short[] getUsedStyles() {
        short[] used=new short[levelStyleBoardId.length];
        for (int i=0;i<used.length;i++) {
            used[i]=-1;
        }
        int maxindex=0;
        for (int i=0;i<used.length;i++) {
            boolean result=isHere(used, levelStyleBoardId[i]);
            if (!result){
                used[maxindex]=levelStyleBoardId[i];
                maxindex++;
            }
        }
        short[] newarr=null;
        if (maxindex>0) {
            newarr = new short[maxindex];
            for (int i=0;i<newarr.length;i++) {
                newarr[i]=used[i];
            }
        }
        return newarr;
    }

    void goToRunway()
    {
    }

    /**
     * Removes and returns a random id still in the type's bag. Example: bag [-1, 7, -1, 9, 4]
     * holds 3 ids; a random value of 1 takes the second of them, id 9 at index 3, and sets that
     * slot to -1. With no id left nothing matches and null is returned.
     */
    Cloth grabFromBag(int type) {
       Cloth cloth = null;
        int bagNum=getBagNum(type);
        int rand=Tools.getRandom(0,bagNum );
        Tools.println(" random num ");
        Tools.println(rand);
        int count=0;
        for (int i=0;i<levelRackAllClothesBag[type].length;i++) {

            if (levelRackAllClothesBag[type][i] != -1)  {
                if (count==rand) {
                    short clothId = levelRackAllClothesBag[type][i];
                    levelRackAllClothesBag[type][i]=-1;
                    Tools.println(" grab id ");
                    Tools.println(clothId);
                    Tools.println(" i ");
                    Tools.println(i);
                    return Cloth.getClothById( clothId );
                }
                count++;
            }
        }
        return cloth;
    }

    /**
     * Marks the item held (state 3), parks it off screen until onUpdate moves it to the pointer,
     * and attaches it to the dressing room.
     */
    void grabItem(GameObject item){
          ((ClothingItem) item.getPropertyByHashType(Hash.CLOTHING_ITEM)).setState(item, 3);
          item.setLocalXY(-10000, -10000);
          highlightedItem = item;
          mDressingRoom.addChild(highlightedItem);
    }

    /**
     * The holder is the slot the item leaves: its placeholder sprite is shown again, and the
     * slot's parent's parent is the stage, whose send button is then refreshed.
     */
    void grabItemFromModel(GameObject model ) {
        highlightedItemHolder=model.mParent;
        highlightedRack=null;
        grabItem( model);
        if (highlightedItemHolder!=null) {
            GameSprite sp = (GameSprite) highlightedItemHolder.getPropertyByHashType(Hash.GAME_SPRITE);
            if (sp != null)
                sp.visible(true);
            updateStage(highlightedItemHolder.mParent.mParent);
        }
    }

    /**
     * Remembers the hanger so the item can go back to it, and disables that hanger while its item
     * is held.
     */
    void grabItemFromRail( GameObject hanger , GameObject rack ) {

        grabItem(hanger );
        highlightedItemHolder=null;
        if (rack!=null) {
            highlightedRack = rack;
            highlightedRack.enable(false);
        }

    }

    /**
     * The item currently selected by the holder's MenuSelector, or null when it has none.
     */
    GameObject hangerGetHighlightedItem(GameObject pelvis) {
        MenuSelector  s=MenuSelector.getMenuSelector(pelvis);
        if (s!=null) {
            return s.getCurrent();
        }
        return null;
    }

    /**
     * True when the model on stage wears an item in the slot for type.
     */
    boolean hasClothOfType(GameObject stage,int type) {
       boolean result=false;
      GameObject  item=stage.getChildByHashName( (byte) 11 );
        GameObject part=item.getChildTreeByHashName(getHashForType(type));
       if(part.getChildByHashName( (byte) 12 )!=null) result=true;
        return result;
    }

    boolean isHere(short[] list,short type) {
        for (int i=0;i<list.length;i++) {
          if (list[i]==type) {
            return true;
          }
        }
        return false;
    }

    /**
     * A stage is ready when it holds a model and each of the three slots has a child, the worn
     * item.
     */
    boolean isStageModelReady(GameObject stageModel) {
        GameObject model=stageModel.getChildByHashName( (byte) 11 );
        return (model != null)&&(model.getChildByHashName((byte) 19).mChild!=null)&&(model.getChildByHashName((byte) 18).mChild!=null)&&(model.getChildByHashName((byte) 20).mChild!=null);
    }

    /**
     * Keyboard counterpart of dragging: places the held item straight into model's slot, still in
     * state 3, and keeps it as highlightedItem so keys 1 and 2 can move it on to another model or
     * wearCloth can confirm it. The focus array is unfocused meanwhile through FOCUS_SET with -1.
     * fromRail, when given, becomes the hanger the item belongs to.
     */
    public void itemToChange(GameObject model,GameObject toChange,GameObject  fromRail ) {
        if (model==null) return;
        currentFocus = focus( focusArray, FOCUS_SET,  currentFocus ,-1);
        ClothingItem ci = (ClothingItem) toChange.getPropertyByHashType( Hash.CLOTHING_ITEM );
        GameObject	root = model.getChildTreeByHashName( LevelRunway.getHashForType( ci.mType ) );
        root.addChild(toChange);
        ci.setState(toChange , 3);
        toChange.setLocalXY(0,0);
        toChange.removeProperty(toChange.getPropertyByHashType( Hash.GAME_SPRITE ));
        root.getChildByHashName( (byte) 12 );
        highlightedItem=toChange;
        if (fromRail!=null) highlightedRack=fromRail;

    }
    /**
     * Builds the dressing-room scene from loaded data; loadNext calls it as its last step, once
     * styles, clothes, level data and the closet are in place. Creates the playfield, stages, rail
     * and closet, buttons, power-up tray, timer and chain labels and the hidden runway, then
     * places the first models.
     */
    public boolean load(String levelName)
    {
        Tools.println( "load start, level? "+levelName );
        System.out.println( "load start, level? "+levelName );
        mLevel=new GameObject();
        mLevel.focus(true);
        mDressingRoom= new GameObject();
        mDressingRoom.focus(true);

        gamePlayfield= new GameObject();
        gamePlayfield.focus(true);
        gamePlayfield.setLocalXY(0,0);
        mDressingRoom.addChild( gamePlayfield );
        // levelToLoad keeps the stage index in its upper 16 bits.
        short imgId = getBackgroundImage(((mGameState.levelToLoad>>16)));
        gamePlayfield.addProperty( new GameSprite( imgId  ,0 , 20 , 0,0));

        GameObject goTest=Helper.makeButton("",(byte) 70,GameCanvas.WIDTH ,0 ,new short[]{729,729,729},this, 24,(byte) 0 );
        gamePlayfield.addChild(goTest);

        System.out.println("dressing_room_bg");
        GameResourceMgr.getHeight((short) 651);
        int temp= getRailHeight() + GameResourceMgr.getHeight((short) 722);


        Tools.println("mStages");
        mStages=new GameObject((byte) 22);
        mSendButtons=new GameObject();
                mSendButtons.addProperty(new MenuSelector((byte) 0 ));
                mSendButtons.enable(false);
        gamePlayfield.addChild(mSendButtons);

                // mStages is inserted relative to mSendButtons; setState reinserts it the same way
                // after the stage-selection overlays borrow it.
                gamePlayfield.addChild(mStages,false,mSendButtons);


        // Stages and their send buttons are created together in index order, so send button k
        // belongs to stage k.
        for (int i=0;i<3;i++) {
            mStages.addChild(createStage(i));
        }
        GameObject go1 = new GameObject();

        go1.setLocalXY( GameCanvas.WIDTH / 2, getRailHeight() );

        gamePlayfield.addChild( go1 );


        GameObject clipper = new GameObject();
        GameClip clip = new GameClip().setClip( 0,0, mRailWidth ,GameCanvas.HEIGHT).setLocal(false);
        clipper.addProperty( clip );
        gamePlayfield.addChild( clipper );

        mRail= new GameObject(  (byte) 21 );
        mRail.setLocalXY( mClothingItemWidth/2, getRailHeight());
        gamePlayfield.addChild(mRail);
        // Both racks scroll through a MenuSelector sized to the rail width with one slot per item.
        MenuSelector itemSelector= new MenuSelector((byte) 1 , mRailWidth , GameCanvas.HEIGHT , mClothingItemWidth);
        itemSelector.bAlt=true;
        mRail.addProperty(itemSelector);

        mCloset= new GameObject( (byte) 65 );
        mCloset.setLocalXY( GameCanvas.WIDTH, getRailHeight());
        gamePlayfield.addChild(mCloset);
        MenuSelector closetSelector= new MenuSelector((byte) 1 , mRailWidth , GameCanvas.HEIGHT , mClothingItemWidth);
        closetSelector.bAlt=true;
        mCloset.addProperty(closetSelector);
        // The closet starts off screen and hidden; switchCurrentRail slides it in.
        mCloset.enableAndVisible(false);

        createClosetItems();

        GameObject clipper1 = new GameObject();
        GameClip clip1 = new GameClip().setClip( 0,0, GameCanvas.WIDTH ,GameCanvas.HEIGHT).setLocal(false);
        clipper1.addProperty( clip1 );
        gamePlayfield.addChild( clipper1 );


        mRail.setLocalXY( mClothingItemWidth/2, getRailHeight());
        mRail.onUpdate(mGameState);
        mCloset.onUpdate(mGameState);

        // Fills the rail up to levelRackAllClothesSlotsNum items.
        updateRacks();




        mClosetButton = Helper.makeButton("",(byte) 67,GameCanvas.WIDTH,GameCanvas.HEIGHT,new short[]{792,792,792},this,40,(byte) 0);
        gamePlayfield.addChild(mClosetButton);

        mSendAll = Helper.makeButton(null,(byte) 50,10,165,new short[]{25,25,25},this, 20,(byte) 1);
        gamePlayfield.addChild(mSendAll);
        mSendAll.enable(false);

        Tools.println("mPowerupIcon");
        mPowerupIcon=Helper.makeButton(null,(byte) 31,10,121 ,new short[]{730,730,730},this, 20,(byte) 1);
        gamePlayfield.addChild(mPowerupIcon);

        Tools.println("mPowerups");
        mPowerups =new GameObject();
        // Power-up tray, centred on the screen and hidden until the power-up icon is pressed.
        mPowerups.addProperty(new MenuSelector((byte) 2,3 ) );
        mPowerups.addProperty(  new GameSprite((short) 750,0,20));
        mPowerups.setLocalX(GameCanvas.WIDTH_2-GameResourceMgr.getWidth((short) 750)/2);
        mPowerups.setLocalY(GameCanvas.HEIGHT_2-GameResourceMgr.getHeight((short) 750)/2);

        mPowerups.enableAndVisible(false);

        mPowerupIcon.enable(false);
        // The cheat grants the six usable power-up types; otherwise the level's starting list is
        // used.
        if (mGameState.CHEAT_UNLOCK_POWERUPS){
            addPowerup(kPowerUp_GetMatching);
            addPowerup(kPowerUp_SwapStyle);
            addPowerup(kPowerUp_ShuffleTops);
            addPowerup(kPowerUp_ShuffleBottoms);
            addPowerup(kPowerUp_ShuffleShoes);
            addPowerup(kPowerUp_ShuffleAll);
        } else
        if (levelInitialPowerUps!=null) {
            for (int i=0;i<levelInitialPowerUps.length;i++){

                addPowerup(levelInitialPowerUps[i]);
            }
        }
        sortPowerups();

        Tools.println("timeLabel");
        GameObject timeLabel = new GameObject();
        timeLabel.addProperty(new GameSprite( (short) 723,0,20));
        timeLabel.setLocalXY( 10, 43 );
        gamePlayfield.addChild(timeLabel);
        levelTime=levelStartTime;
        mTimerLabel = new GameObject();
        mTimerLabel.setLocalXY( 72, 21);
        // The timer label shows whole seconds.
        mTimerLabel.addProperty( new GameText( ""+ levelTime/1000 ) );
        timeLabel.addChild(mTimerLabel);

        mModelsLeft = new GameObject();
        mModelsLeft.setLocalXY( 30, 21);
        mModelsLeft.addProperty( new GameText( "0" ) );
        timeLabel.addChild(mModelsLeft);



        mStyleChainName=new GameObject();
        mStyleChainName.setLocalXY( 46,50 );
        // The chain name label may use four fifths of the timer panel's width and scrolls when
        // longer.
        int h= GameResourceMgr.getWidth( (short) 723);
        int maxWidth=h - h/5;
        mStyleChainName.addProperty( new GameText( "",(byte) 0,0,3).setWidth(maxWidth).setScrollX(true));

        mStyleChainNum=new GameObject();

        mStyleChainNum.setLocalXY( 39,29 );
        mStyleChainNum.addProperty( new GameText( "",(byte) 0,0,3));

        timeLabel.addChild( mStyleChainName );
        timeLabel.addChild(mStyleChainNum);


        mClimaxLabel = new GameObject();
        mClimaxLabel.setLocalXY( GameCanvas.WIDTH_2, 215);
        mClimaxLabel.addProperty( new GameText( GameState.getText(33),(byte) 1) );
       mDoubleTimeLabel = new GameObject();
        mDoubleTimeLabel.setLocalXY( GameCanvas.WIDTH_2, 215);
        mDoubleTimeLabel.addProperty( new GameText( GameState.getText(51),(byte) 1) );
        gamePlayfield.addChild(mClimaxLabel);
        gamePlayfield.addChild(mDoubleTimeLabel);
        mClimaxLabel.visible(false);
        mDoubleTimeLabel.visible(false);

        Tools.println("mRunway");
        mRunway=new GameObject();
        mRunway.addProperty(  new GameShape(0, 20).setRect( GameCanvas.WIDTH,GameCanvas.HEIGHT , 0 , true)  );
        mRunway.addProperty(  new GameSprite( (short) 752,0,20,0,0 ) );
        mRunwayModel = new GameObject();
        mRunway.addChild(mRunwayModel);
        mRunwayMask = new GameObject();
        // The runway mask is shifted by screen width: -56 up to 400, -16 up to 432, -6 at exactly
        // 800, otherwise 0.
        if (GameCanvas.WIDTH<=400) {
                         mRunwayMask.addProperty( new GameSprite( (short) 753 , 0 , 20 , -56,0));
        }
        else
        if (GameCanvas.WIDTH<=432) {
                         mRunwayMask.addProperty( new GameSprite( (short) 753 , 0 , 20 , -16,0));
        }
        else
        if (GameCanvas.WIDTH==800) {
                         mRunwayMask.addProperty( new GameSprite( (short) 753 , 0 , 20 , -6,0));
        }   else    mRunwayMask.addProperty( new GameSprite( (short) 753 , 0 , 20 , 0,0));

        mRunway.addChild(mRunwayMask);

        mRunwayData=new GameObject();
        mRunway.addChild(mRunwayData);
        mRunwayScore=new GameObject();
        mRunway.addChild(mRunwayScore);
        mGameState.getRoot().addChild(mRunway);
        
        mRunway.enable(false);
        mRunway.visible(false);

        // Places the first models; false keeps the stage focus where it is.
        fillAllStages(false);
        Tools.println("focusArray");
        // focusArray must exist before later sortPowerups calls, which replace its entry 2.
        focusArray = new GameObject[]{mRail,mSendButtons,mPowerupIcon};
        focusArray[0].focus(  true );
        mLevel.addChild( mDressingRoom );
        mLevel.addChild(mPowerups);
        mGameState.getRoot().addChild(mLevel);
        Tools.println("load end" );
        return true;
    }

    void loadClothes()  {
        Cloth.loadClothes();
    }

    /**
     * Reads combo.bin: a byte count, then per combo a short bonus, a byte attribute count and that
     * many short attribute ids. Returns false if reading fails; a count of 0 leaves the combo
     * arrays unset.
     */
    boolean loadCombo(String string){
        boolean result=false;
        DataInputStream i=GameResourceMgr.loadBin(string);
        try {
            short comboNum= (short) i.readByte();
           if (comboNum>0) {
               levelComboAttributes=new short[comboNum][];
               levelComboAttributesBonus=new short[comboNum];
               for (int j=0;j<levelComboAttributes.length;j++) {
                  levelComboAttributesBonus[j]=i.readShort();
                  int pots=i.readByte();
                  levelComboAttributes[j]=new short[pots];
                  for (int k=0;k<pots;k++) levelComboAttributes[j][k]=i.readShort();
               }
           }
            i.close();
            result=true;
        } catch (Exception exception) {
        }
        return result;
    }

    /**
     * Parses the level file in a fixed order; blocks behind a flag byte of 1 are optional, and
     * several are read and discarded so that later fields stay aligned. Returns false on any read
     * error, keeping what was read so far.
     */
    boolean loadLevel( String file)
    {
        boolean result=true;
        DataInputStream i=GameResourceMgr.loadBin(file+".bin");
        int k=0;
        try {
            i.readUTF();
            levelNumDressingRooms=i.readByte();
            // Times are whole seconds in the file: seconds*1000+500, then a fifth more. Example:
            // 60 gives 60500, then 72600 ms.
            levelStartTime=i.readByte()*1000+500;
            levelMaxTime=i.readByte()*1000+500;
            levelStartTime+=levelStartTime/5;
            levelMaxTime+=levelMaxTime/5;
            levelAccessoryAppearPt=i.readShort();
            levelModelTimeBonus=i.readByte()*1000 ;
            levelModelTimeBonus+=levelModelTimeBonus/5;
            levelLeftChar=i.readUTF();
            levelRightChar=i.readUTF();
            levelBG=i.readShort();
            if (i.readByte()==1){
                int size=i.readByte();
                levelOutfitStarPoints=new short[size];
                // Outfit thresholds are scaled by 10 here; level thresholds are scaled in
                // updateLevelScore.
                for (k=0;k<size;k++) levelOutfitStarPoints[k]=(short)(i.readShort()*10);
            }
            if (i.readByte()==1) {
                int size=i.readByte();
                levelStarPoints=new short[size];
                for (k=0;k<size;k++) levelStarPoints[k]=i.readShort();
            }
            // A block of shorts read and discarded.
            if (i.readByte()==1) {
                 int size=i.readByte();
                 for (k=0;k<size;k++) {
                     i.readShort();
                 }
            }
            if (i.readByte()==1) {
                int size=i.readByte();
                levelInitialPowerUps=new byte[size];
                for (k=0;k<size;k++) levelInitialPowerUps[k]=i.readByte();
            }
            // A block read and discarded: per entry four optional shorts, each behind its own flag
            // byte.
            if (i.readByte()==1) {
                int size=i.readByte();
                for (k=0;k<size;k++) {
                    for (int j=0;j<4;j++) {
                        if (i.readByte()==1) {
                            i.readShort();
                        }
                    }
                }
            }
            // Style board: per entry a short style id, a flag byte and a power-up byte, plus
            // optional bytes; also builds the distinct style list and the intro list from flag bit
            // 4.
            if (i.readByte()==1) {
                int size=i.readByte();
                levelStyleBoardId=new short[size];
                levelStyleBoardFlag=new byte[size];
                levelStyleBoardPowerUp=new byte[size];
                levelStyleBoardClimax=new byte[size];
                levelStyleBoardDoubleTime=new byte[size];
                currentStyle=0;
                short[] uniqueStyles=new short[size];
                int newSize=0;
                int p=0;
                for (k=0;k<size;k++) {
                    levelStyleBoardId[k]=i.readShort();
                    levelStyleBoardFlag[k]=i.readByte();
                    levelStyleBoardPowerUp[k]=i.readByte();
                    // Power-ups the game cannot use become -1, meaning none.
                    if (!validatePowerup(levelStyleBoardPowerUp[k])) {
                        levelStyleBoardPowerUp[k]=-1;
                    }
                    // The climax and double-time bytes are present only when flag bits 16 and 32
                    // are set.
                    if ((levelStyleBoardFlag[k]&16)!=0) levelStyleBoardClimax[k]=i.readByte();
                    if ((levelStyleBoardFlag[k]&32)!=0) levelStyleBoardDoubleTime[k]=i.readByte();
                    if ((levelStyleBoardFlag[k]&4)!=0) p++;
                    boolean found=false;
                    for (int j=0;j<newSize;j++) {
                        if (uniqueStyles[j]==levelStyleBoardId[k]) {
                            found=true;
                        }
                    }
                    if (!found) {
                        uniqueStyles[newSize]=levelStyleBoardId[k];
                       newSize++;
                    }
                }
                levelStyleUsedStyles=new short[newSize];
                for (k=0;k<newSize;k++) {
                    levelStyleUsedStyles[k]=uniqueStyles[k];
                }
                if (p>0) {
                    levelStylesToShow=new short[p];
                    p=0;
                    for (k=0;k<size;k++) {
                        if ((levelStyleBoardFlag[k]&4)!=0) {
                            levelStylesToShow[p]=levelStyleBoardId[k];
                            p++;
                        }
                    }
                }
            }
            // Rack block: slot count, a skipped string, then (short id, byte frequency) pairs.
            if (i.readByte()==1) {
               if (i.readByte()==1) {
                  levelRackAllClothesSlotsNum= i.readByte();
                  i.readUTF();
                  int size=i.readByte();
                  short tempIds[] = new short[size];
                  byte tempFre[] = new byte[size];
                  int tempSize=0;
                  for (k=0;k<size;k++) {
                      short itemId=i.readShort();
                      byte frequency= i.readByte();
                      // Entries with id -1 are dropped, so the kept arrays are compacted to
                      // tempSize.
                      if (itemId!=-1) {
                         tempIds[tempSize]=itemId;
                         tempFre[tempSize]=frequency;
                         tempSize++;
                      } else {
                         System.out.println("rackId == -1");
                      }
                  }
                  levelRackAllClothesId=new short[tempSize];
                  levelRackAllClothesFrequency=new byte[tempSize];
                  for (k=0;k<tempSize;k++) {
                      levelRackAllClothesId[k]=tempIds[k];
                     levelRackAllClothesFrequency[k]=tempFre[k];
                  }


                // Bags are indexed by type 0 to 3; types with no rack item keep a null bag and
                // stay out of levelRackAllClothesBagTypes.
                levelRackAllClothesBag=new short[4][];
                 int maxTypes=0;
                Tools.println("maxtypes :");
                Tools.println(maxTypes);
                for (k=0;k<levelRackAllClothesBag.length;k++) {
                   if (createBag(k)!=null) maxTypes++;
                }
                Tools.println("maxtypes :");
                Tools.println(maxTypes);
                levelRackAllClothesBagTypes=new byte[maxTypes];
                int n=0;
                for (k=0;k<levelRackAllClothesBag.length;k++) {
                  if (levelRackAllClothesBag[k]!=null) {
                    levelRackAllClothesBagTypes[n]=(byte)k;
                    n++;
                  }
                }

               }
                // Two more flag bytes are read and nothing follows them.
                if (i.readByte()==1) {
               }
              if (i.readByte()==1) {
              }
            }

           i.close();
        } catch (Exception exception) {
           result=false;
        }
        return result;
    }

    /**
     * Loads one piece per call so the caller can keep drawing between steps, running gc after
     * each; returns true only after step 8. Order matters: load in step 8 needs styles, clothes,
     * level data and closet from earlier steps.
     */
    boolean	loadNext()
    {
        switch(loading)
        {
            case 0:
                loadStyles("styles.bin");
                break;
            case 1:
                loadCombo("combo.bin");
                break;
            case 2:
                // Hanger y: 4 on screens under 320 high, half of image 722's height up to 480
                // wide, otherwise half the space below the rail.
                if (GameCanvas.HEIGHT<320) gHangerPositionY=4;
                else if(GameCanvas.WIDTH<=480) {
                    gHangerPositionY=GameResourceMgr.getHeight( (short) 722)>>1;
                }
                else gHangerPositionY=(GameCanvas.HEIGHT-getRailHeight())>>1;
                break;
            case 3:
                Color.loadColors("/colors");
            case 4:
                loadClothes();
                break;
            case 5:
                loadLevel( levelName );
                Tools.println("level loaded");
                break;
            case 6:
                Closet.loadCloset("/closet");
                break;
            case 7:
                GameResourceMgr.loadImage((short) 761);
                GameResourceMgr.loadImage((short) 762);

                break;
            case 8:
                load(levelName);
                break;
            default:
                GameState.gc();
                return( true );
        }
        GameState.gc();
        loading++;
        return( false );
    }

    /**
     * Reads styles.bin: a short count, then per style a short id, a byte attribute count with
     * (short attribute, byte weight) pairs, and a byte count of short sample cloth ids. Arrays are
     * indexed by style id, so ids must lie below the count. Returns false on a read error.
     */
    boolean loadStyles(String file)
    {
        boolean result=false;
        DataInputStream i=GameResourceMgr.loadBin(file);
        try {
            short stylesNum=i.readShort();
            stylesAttributes=new short[stylesNum][];
            stylesAttributesWeight=new byte[stylesNum][];
            stylesSampleItems=new short[stylesNum][];
            for (int j=0;j<stylesNum;j++) {
                short styleId=i.readShort();
                int atributsNum=i.readByte();
                stylesAttributes[styleId]=new short[atributsNum];
                stylesAttributesWeight[styleId]=new byte[atributsNum];
               for (int k=0;k<atributsNum;k++) {
                   stylesAttributes[styleId][k]=i.readShort();
                   stylesAttributesWeight[styleId][k]=i.readByte();
               }
                int itemsNum=i.readByte();
                stylesSampleItems[styleId] = new short[itemsNum];
                for (int k=0;k<itemsNum;k++){
                    stylesSampleItems[styleId][k]=i.readShort();
                }
            }
            i.close();
            result=true;
        } catch (Exception exception) {
           Tools.println("ERROR load styles: ");
            Tools.println(file);
        }
        return result;
    }

    /**
     * A full-height bar of width wid at xpos.
     */
    GameObject makeLine(int xpos , int wid)
    {
        GameObject go = new GameObject();
        go.setLocalX( xpos );
        go.addProperty( new GameShape(0, 20).setRect( wid ,GameCanvas.HEIGHT , 685696 , true ) );
        return( go );
    }

    /**
     * Dresses a random model in style i's sample items for the style preview; -1 entries are
     * skipped, and an exception stops dressing but the model is still returned.
     */
    GameObject makeStyleShowOutfit(int i) {
        Tools.println("Style:");
        Tools.print(getStyleNameById(i));
        GameObject pelvis=makeModel(getRandomBody(),getRandomHair(),this);
        try {
        Tools.println("stylesSampleItems[style].length=");
        Tools.println(stylesSampleItems[i].length);
        for (int j=0;j<stylesSampleItems[i].length;j++)
            if(stylesSampleItems[i][j]!=-1) {
                Tools.println(" id= ");
                Tools.println(j);
                Tools.println("= ");
                Tools.println(stylesSampleItems[i][j]);
               GameObject item =  createItem(  Cloth.getClothById( stylesSampleItems[i][j] ) , false , this );
               exChangeItem(pelvis,item);
            } else Tools.println("wrong item");
            adjustLayers(pelvis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pelvis;
    }

    /**
     * Shows the first queued model: adds it under the runway viewer, builds two dressed copies
     * from its cloth ids, body and hair, and calls calcScore, which starts the score steps;
     * returns false then. With the queue empty it refreshes send buttons, adds the time bonus and
     * goes to the MODEL_CHAIN step if a bonus is due, else back to the dressing room, returning
     * true.
     */
    boolean nextModelToCheck(){
        boolean result=false;
        if (mRunwayModel!=null) mRunwayModel.destroyAllChildrenNow();
        if(mRunwayData!=null) mRunwayData.destroyAllChildrenNow();
        for (int i=0;i<modelsToGo.length;i++) {
           if (modelsToGo[i]==null) continue;
           mRunwayModel.destroyAllChildrenNow();
            Tools.println("modelsToGo= ");
            Tools.println(i);
           mRunwayModel.addChild(modelsToGo[i]);
            modelsToGo[i].setLocalXY( 51,103);
            int body ,hair;
            ClothingItem ci1=null;
            ClothingItem ci2=null;
            ClothingItem ci3=null;
            int num=0;
            GameObject go1=modelsToGo[i].getChildByHashName( (byte) 19 ).mChild;
            GameObject go2=modelsToGo[i].getChildByHashName( (byte) 18 ).mChild;
            GameObject go3=modelsToGo[i].getChildByHashName( (byte) 20 ).mChild;
                // Collects up to three cloth ids into the front of clothes; num counts how many,
                // so clothes2 holds only real ids.
                int clothes[]=new int[3];
                if (go1!=null){
                    ci1=(ClothingItem)go1.getPropertyByHashType( Hash.CLOTHING_ITEM );
                    if (ci1!=null) {
                        clothes[0]=ci1.mClothId;
                        num++;
                    }
                }
                if (go2!=null){
                    ci2=(ClothingItem)go2.getPropertyByHashType( Hash.CLOTHING_ITEM );
                    if (ci2!=null){
                        clothes[num]=ci2.mClothId;
                        num++;
                    }
                }
               if (go3!=null){
                    ci3=(ClothingItem)go3.getPropertyByHashType( Hash.CLOTHING_ITEM );
                    if (ci3!=null) {
                        clothes[num]=ci3.mClothId;
                        num++;
                    }
                }
            int[] clothes2=null;
            if (num>0) {
                clothes2=new int[num];
                for (int j=0;j<num;j++) clothes2[j]=clothes[j];
            }

            body=DataTable.getInteger(modelsToGo[i], "body" , 0);
            hair=DataTable.getInteger(modelsToGo[i], "hair" , 0);
            GameObject modelViewer1=LevelRunway.makeModelWithClothes(clothes2,(short)body,(short) hair,this);
            GameObject modelViewer2=LevelRunway.makeModelWithClothes(clothes2,(short)body,(short) hair,this);

        mRunwayModel.addChild(modelViewer1);
        mRunwayModel.addChild(modelViewer2);
            modelViewer1.setLocalXY(214,49);
            modelViewer2.setLocalXY(365,9);
            mRunwayCurrentModel=i;
            calcScore(modelsToGo[i]);
            return result;
        }
        updateSendButton();
        resetTimer();
        if (this.mModelChainBonus>0) {
            setStyleShowState(RUNWAY_STATE_MODEL_CHAIN);
            result=true;
        } else {
            setState(STATE_DRESSING_ROOM);
            result=true;
        }
        return result;
    }

    /**
     * Steps currentStage forward or back, wrapping through getCurrentStage, until the stage has
     * flag 4; at least one such stage must exist.
     */
    void nextStage(boolean forward) {
        do {
            if (forward) currentStage++;
            else currentStage--;
        } while (!getCurrentStage().isFlag(4));
    }

    /**
     * With -1, advances to the next intro style; past the last one it leaves for the dressing
     * room, or for the help screen when levelToLoad is 0. A given style id is shown directly. The
     * page holds a backdrop, a title, a model in the style's sample outfit and a box listing its
     * attributes.
     */
    void nextStyleToShow(int styleToShow) {
        if (styleToShow<0) {
           currentStyleToShow++;
            if (currentStyleToShow>=levelStylesToShow.length) {
                setState((mGameState.levelToLoad!=0)?STATE_DRESSING_ROOM:STATE_HELP);
                return;
            }
            styleToShow=levelStylesToShow[currentStyleToShow];
        }
        mStylesToShow.destroyAllChildrenNow();
        mStylesToShow.enableAndVisible( true );
        int width=GameCanvas.WIDTH-GameCanvas.WIDTH/8;
        int paddingX=GameCanvas.WIDTH/16;
        System.out.println("Actual width = "+GameCanvas.WIDTH);
        GameObject bkgPlate=(GameCanvas.WIDTH==800)?Helper.createSimpleImage((short) 752,-27,0,20,0):Helper.createSimpleImage((short) 752,0,0,20,0);
        mStylesToShow.addChild( bkgPlate);
        int xpos=GameCanvas.WIDTH_2-(width>>1)+width/10+20;
        // The title sits at half of four font-1 line heights; the outfit and box start below those
        // four lines.
        int ypos=GameState.gFonts[1].getHeight()*4;
        String titleString=getStyleNameById(styleToShow);
        GameObject title=new GameObject();
        title.setLocalXY( GameCanvas.WIDTH_2,ypos/2);
        title.addProperty( new GameText( titleString,(byte) 1,0,3));
        mStylesToShow.addChild(title);
        int offset=22;
       mStylesToShow.addChild(makeStyleShowOutfit(styleToShow).setLocalXY(xpos+20-30, ypos+offset));
        xpos+=30;
        StringBuffer sb=new StringBuffer();
        for (int i=0;i<stylesAttributes[styleToShow].length;i++) {
            if (i!=0) sb.append("\n");
            sb.append(getStyleAttributeName(stylesAttributes[styleToShow][i]));
        }
        // The attribute box fills the height below the outfit top, minus 64.
        int modelH=GameCanvas.HEIGHT-64-(ypos+offset);
        mStylesToShow.addChild(Helper.makeMessageBox(sb.toString(),-1,-1,(byte) 0,null, (byte) 1, 5,width/2+20,modelH,16777215,0, 6).setLocalXY(GameCanvas.WIDTH_2+40+50, (modelH>>1)+ypos+offset-8)) ;

    }

    /**
     * The intro runs only when the board flags styles to show.
     */
    void onBegin() {
        if (levelStylesToShow!=null) setState(STATE_SHOW_STYLES);
    }

    /**
     * Key 8 first closes an open power-up tray; if nothing was closed it pauses the game and the
     * key goes no further. Otherwise, in the dressing room without touch, keys 1 and 2 move a held
     * item to the previous or next model and keys 3 and 4 cycle focus; key 5 advances the runway,
     * the intro and help; during stage selection keys 1 and 2 choose a stage and 5 confirms it.
     */
    void onKeyClicked(int keyCode) {
        if (keyCode == 8) {
            boolean result = false;
            switch (mState) {
                case STATE_DRESSING_ROOM:
                    if (mPowerups.isFlag(4)) {
                        showPowerups(false);
                        result = true;
                    }
                break;
            }
            if (!result) {
                System.out.println( " OnPause in levelrunway" );
                mGameState.onPause();
                return;
            }
        }
        switch (mState) {
            case STATE_DRESSING_ROOM:
                if (!mGameState.touchScreenOn){
                    if (mDressingRoom.isFlag(4)){
                        if (highlightedItem != null) {
                            if (keyCode == 1){
                                GameObject m = currentHighlightedModel( true,   highlightedItem);
                                itemToChange(m, highlightedItem, highlightedRack);
                            } else if (keyCode == 2) {
                                GameObject m = currentHighlightedModel( false,   highlightedItem);
                                itemToChange( m, highlightedItem, highlightedRack);
                            }
                        } else {
                            switch( keyCode ){
                                case 3:
                                    currentFocus = focus( focusArray ,  FOCUS_NEXT, currentFocus ,-1);
                                    break;
                                case 4:
                                    currentFocus = focus( focusArray ,  FOCUS_PREV, currentFocus ,-1) ;
                                    break;
                            }
                        }
                    }
                }
            break;
            case STATE_RUNWAY:
                if (mRunway.isFlag(4)) {
                    if( keyCode == 5)
                        advanceRunwayState();
                }
            break;
            case STATE_SHOW_STYLES:
                if( keyCode == 5)
                    nextStyleToShow(-1);
            break;
            case STATE_HELP:
                if( keyCode == 5)
                    setState(STATE_DRESSING_ROOM);
            break;
            case STATE_GET_MATCHING:
            case STATE_SWAP_STYLE:
                if (!mGameState.touchScreenOn){
                        if( keyCode == 1) {
                            nextStage(false);
                            stagesSetBlink(currentStage);
                        } else   if( keyCode == 2){
                            nextStage(true);
                            stagesSetBlink(currentStage);
                        }
                        else if (keyCode==5) {
                           selectStage(currentStage);
                        }
                }
            break;
        }
    }

    /**
     * While the swap-style menu is up, message 5 from an entry replaces the board style of the
     * selected stage's model and renames its panel. Otherwise message and sender hash choose the
     * action: 3 returns a held item and focuses the power-up icon, 5 handles presses, 104 ends a
     * rack swap, 105 and 106 record the touched or released object for onUpdate.
     */
    @Override
    public void onMessage(GameObject sender, int message) {
        System.out.println( "msg - "+message+ " sender - "+sender.hashCode() );
        if (mState == STATE_SWAP_STYLE_CHANGE) {
            if (message == 5) {
                Tools.println("1");
                GameObject[] stages=mStages.getChildArray();
                Tools.println("2");
                GameObject m=stages[selectedStage].getChildByHashName( (byte) 11 );
                Tools.println("3");
                // The entry's hash is its index in levelStyleUsedStyles, as set up when setState
                // builds the menu.
                levelStyleBoardId[DataTable.getInteger(m, "styleId" , -1)]=levelStyleUsedStyles[sender.mHashName];
                Tools.println("4");
                Helper.changeText(stages[selectedStage].getChildByHashName( (byte) 24 ).getChildByHashName( (byte) 5 ),  getShortStyleNameById(levelStyleBoardId[DataTable.getInteger(m, "styleId" , -1)])) ;
                Tools.println("5");
                GameState.getInstance().consumeKeyClicked();
                setState(STATE_DRESSING_ROOM);
            }
        } else {
            switch (message) {
                case 3:
                    // Only on keyboard devices, and only while the power-up icon has flag 4.
                    if (!mGameState.touchScreenOn && sender.mHashName == 12 && mPowerupIcon.isFlag(4)) {
                        putClothBackOnHanger();
                        currentFocus = focus(focusArray, FOCUS_SET, currentFocus, getObjectNum(focusArray, mPowerupIcon) );
                        GameState.getInstance().consumeKeyClicked();
                    }
                    break;
                case 5:
                    if (mState == STATE_HELP) {
                        if (sender.mHashName == 35) setState(STATE_DRESSING_ROOM);
                        break;
                    }
                    if (sender.mHashName == 69) {
                        System.out.println("SHOW_STYLE pressed ");
                        if (mState == STATE_DRESSING_ROOM) {
                            GameObject item = sender.mParent.getChildByHashName((byte) 11);
                            if (item != null) {
                                // The show-style button's parent is the stage frame, whose model
                                // carries the board index.
                                styleToShow = levelStyleBoardId[DataTable.getInteger(item, "styleId", -1)];
                                System.out.println("styleToShow=" + styleToShow);
                                if (styleToShow >= 0) setState(STATE_SHOW_STYLE);
                            }
                        } else if (mState == STATE_SHOW_STYLE){
                            setState(STATE_DRESSING_ROOM);
                        }
                    } else if (sender.mHashName == 1) {
                        Tools.println("new game");

                    } else if (sender.mHashName == 70) {
                        mGameState.onPause();
                    } else if (sender.mHashName == 10) {
                        // The hanger is handled next frame in onUpdate, which hands its item to
                        // currentModel.
                        if (!mGameState.touchScreenOn) changeItem = sender;
                    } else if (sender.mHashName == 26) {
                        System.out.println("SEND_BUTTON");
                        sendModelsRequest(mStages.getChildArray()[DataTable.getInteger(sender, "stage" , -1)],false,false);
                    } else if (sender.mHashName == 50) {
                        System.out.println("SENDALL_ICON");
                        sendModels( true );
                    } else if (sender.mHashName == 31) {
                        showPowerups(true);
                    } else if (sender.mHashName == 30) {
                        int type = DataTable.getInteger(sender, "type", -1);
                        // Used power-ups leave the tray unless the cheat is on.
                        if (!mGameState.CHEAT_UNLOCK_POWERUPS) sender.destroyNow();
                        usePowerup(type);
                        TouchScreen.getInstance().resetState();
                    } else if (sender.mHashName == 35 && sender.mParent.mHashName == 48) {
                        showRunwayMessageBox(Helper.getMessageBox(sender), false);
                    }
                    // 33 and 34 inside message box 37 send the ready models, sorted by style chain
                    // for 33 and unsorted for 34, and close the box.
                    if (sender.mHashName == 33) {
                        if (sender.mParent.mHashName == 37) {
                            sendModels(true);
                            showMessageBox(Helper.getMessageBox(sender), false);
                        }
                    } else if (sender.mHashName == 34) {
                        if (sender.mParent.mHashName == 37) {
                            sendModels(false);
                            showMessageBox(Helper.getMessageBox(sender), false);
                        }
                    } else if (sender.mHashName == 67) {
                        // The closet button opens a popup message box and disables the dressing
                        // room.
                        mGameState.demoPopup = new GameObject();
                        mGameState.demoPopup.addChild(Helper.makeMessageBox(GameState.getText(588), -1, -1, (byte) 37, this, (byte) 1, 3, -1609719003, -1597190964, 3).focus(true));
                        mGameState.getRoot().addChild(mGameState.demoPopup);
                        mGameState.demoPopup.focus(true);
                        mDressingRoom.enable(false);
                    } else {
                        // Senders other than 12, 33, 34 and 67 leave here, so only those reach
                        // consumeKeyClicked below.
                        if (sender.mHashName != 12) break;
                        if (!mGameState.touchScreenOn) wearCloth(sender);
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
                    // A rack swap has finished: sender 65 (closet) shows the rail, sender 21
                    // (rail) shows the closet, and both movers are removed so switchCurrentRail
                    // can run again.
                    if (sender.mHashName == 65) {
                        mCloset.enableAndVisible(false);
                        mRail.enableAndVisible(true);
                        mRail.getPropertyByHashType(Hash.OBJECT_MOVER).destroy();
                        mCloset.getPropertyByHashType(Hash.OBJECT_MOVER).destroy();
                    } else if (sender.mHashName == 21) {
                        mCloset.enableAndVisible(true);
                        mRail.enableAndVisible(false);
                        mRail.getPropertyByHashType(Hash.OBJECT_MOVER).destroy();
                        mCloset.getPropertyByHashType(Hash.OBJECT_MOVER).destroy();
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
    }

    /**
     * Dressing room and runway draw the level stars and score at 54,15; the end state paints the
     * screen with colour 0.
     */
    void onPaint(Graphics g) {
        if( mState == STATE_DRESSING_ROOM ) {
            mGameState.drawLevelStars(g, 54,15,levelStars,displayLevelScore);
        } else     if( mState == STATE_RUNWAY ) {
          mGameState.drawLevelStars(g, 54,15,levelStars,displayLevelScore);
        } else if( mState == STATE_END_LEVEL ){
          g.setColor(0);
          g.fillRect(0,0,GameCanvas.WIDTH,GameCanvas.HEIGHT);
        }
    }

    /**
     * Urgent: makes the current stage's panel blink, adding the blink only once. Otherwise sends
     * the current stage's model to the runway at once, without checking that it is fully dressed.
     */
    void onTimeUp(boolean urgent) {
        if (getCurrentStage()!=null) {
            if (urgent){
                if (BlinkOnFocus.getBlinkOnFocus(getCurrentStage().getChildByHashName((byte) 24))==null)   getCurrentStage().getChildByHashName((byte) 24).addProperty(new BlinkOnFocus(true));
            }  else {
                    sendModelsRequest(getCurrentStage(),true,false);
            }
        }
    }

    /**
     * Runs once per frame: tracks the pointer, drags the held item, handles the objects onMessage
     * recorded as touched or released, keeps the current rack in bounds, counts timers down in the
     * dressing room, steps the runway, and applies a keyboard hanger choice.
     */
    public void onUpdate()
    {
        // The displayed score only ever rises to meet levelScore.
        if (displayLevelScore<levelScore) displayLevelScore=levelScore;
        GameObject railL = getCurrentRail();

        // Pointer state 1 starts a press, 3 drags (scrolling the current rack by the x change when
        // below the rail line), 2 ends it.
        if( TouchScreen._pointer_state == 1 ) {
            iPointerOrigX = TouchScreen._pointer_x;
            iLastX = iPointerOrigX;
            iPointerOrigY = TouchScreen._pointer_y;
            // a touch outside the power-up window closes it
            if (mPowerups.isEnabled()){
                boolean hitwall=false;
                // sx and sy are half the tray's size, since load centres it; for example WIDTH 480
                // and a 300-wide tray give x 90 and sx 150, so presses at or outside 90 and 390
                // close it.
                int sx = GameCanvas.WIDTH_2-mPowerups.getLocalX();
                int sy =  GameCanvas.HEIGHT_2-mPowerups.getLocalY();
                if (iPointerOrigX <=   mPowerups.getLocalX()) hitwall=true;
                else if (iPointerOrigX >=   mPowerups.getLocalX()+sx*2) hitwall=true;
                else if (iPointerOrigY <=   mPowerups.getLocalY()) hitwall=true;
                else if (iPointerOrigY >=   mPowerups.getLocalY()+sy*2) hitwall=true;
                if (hitwall) showPowerups(false);
            }
        }
        else if( TouchScreen._pointer_state == 3 ) {
            if (TouchScreen._pointer_y > getRailHeight()) railL.setLocalX( railL.getLocalX() + TouchScreen._pointer_x - iLastX );
            iLastX = TouchScreen._pointer_x;
        }
        else if( TouchScreen._pointer_state == 2 && lastGameSprite != null ) {
            lastGameSprite.bDrawExtraOnPointer = false;
        }

        if (highlightedItem!=null) {
            highlightedItem.setLocalXY(TouchScreen._pointer_x,TouchScreen._pointer_y);
        }
        // With nothing touched or released and the pointer up, a held item returns to its rack.
        // The counter is only decremented once the other tests pass: set to 1 on a grab, it reads
        // 1 on the first such frame and 0 on the next, so the item goes back one frame later.
        if (mTouchedObject==null && mReleasedObject==null && !TouchScreen.mouseDown && highlightedItem!=null
                && mReleaseClothCounter-- <= 0) {
            putClothBackOnHanger();
        }
        if (mTouchedObject!=null) {
            if( mState == STATE_DRESSING_ROOM ) {
                // A press on an item's front view (28) within the rail area picks it off its
                // hanger; the item is the parent and the hanger the grandparent.
                if (mTouchedObject.mHashName == 28 )  {
                    if (mTouchedObject.getGlobalX()<mRailWidth && TouchScreen._pointer_x<mRailWidth) {
                        if (highlightedItem!=null) putClothBackOnHanger();
                        System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
                        getCurrentRail();
                        grabItemFromRail(mTouchedObject.mParent ,mTouchedObject.mParent.mParent);
                        mReleaseClothCounter=1;
                    }
                }  else if (mTouchedObject.mHashName == 29 ) {
                    if (highlightedItem!=null) putClothBackOnHanger();
                    System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
                    grabItemFromModel(mTouchedObject.mParent);
                    mReleaseClothCounter=1;
                }
            }
            mTouchedObject=null;
        }
        if (mReleasedObject!=null){
            if( mState == STATE_DRESSING_ROOM ) {
                if (highlightedItem!=null) {
                    // Released over a model body: the stage number stored on the model selects the
                    // model that wears the item; an emptied rack switches to the other one.
                    if (mReleasedObject.mHashName==11){
                        System.out.println("if( mTouchedObject.mHashName == (Hash.MODEL) )");
                        int i = DataTable.getInteger(mReleasedObject,  "stage" , -1);
                        wearHighlightedItem(mStages.getChildArray()[i].getChildByHashName( (byte) 11 ), highlightedItem);
                        GameObject rail= getCurrentRail();
                        if( rail.getChildNum()<=0) switchCurrentRail();
                        rail.onUpdate(mGameState);
                    }
                    else if (mReleasedObject.mHashName==29){
                        wearHighlightedItem( mReleasedObject.mParent.mParent.mParent, highlightedItem);
                        GameObject rail= getCurrentRail();
                        if( rail.getChildNum()<=0) switchCurrentRail();
                        rail.onUpdate(mGameState);
                    } else putClothBackOnHanger();
                }
            } else if ( mState == STATE_GET_MATCHING || mState == STATE_SWAP_STYLE) {
                if (mReleasedObject.mHashName==11){
                    System.out.println("STATE_GET_MATCHING or STATE_SWAP_STYLE");
                    int i = DataTable.getInteger(mReleasedObject,  "stage" , -1);
                    selectStage(i);
                }
                else if (mReleasedObject.mHashName==29){
                    System.out.println("STATE_GET_MATCHING or STATE_SWAP_STYLE");
                    int i = DataTable.getInteger(mReleasedObject.mParent.mParent.mParent,  "stage" , -1);
                    selectStage(i);
                }
            }
            mReleasedObject=null;
        }

        // keep the rail inside its scroll bounds
        int ty = railL.getLocalX();
        int count = railL.getChildNum();
        int railNumLong=mClothingItemWidth*count;
        int leftBorder= mClothingItemWidth/2;
        if (railL==mCloset) leftBorder=Math.max(leftBorder, mRailWidth-railNumLong);
        if( ty > leftBorder )
        {
            railL.setLocalX( leftBorder );
            ty = leftBorder;
        }
        if( ty < -(railNumLong-mRailWidth) )
        {
            railL.setLocalX( -(railNumLong-mRailWidth) );
        }

        switch (mState) {
        case STATE_DRESSING_ROOM:
            if (mDressingRoom.isFlag(4)) {
                // Level, climax and double-time timers all count down by the same frame time.
                int lastTime = levelTime;
                levelTime = (int) (levelTime - mGameState.mFrameTime);
                climaxTime = (int) (climaxTime - mGameState.mFrameTime);
                doubleTime = (int) (doubleTime - mGameState.mFrameTime);
                if (climaxTime <= 0) {
                    if (BlinkOnFocus.getBlinkOnFocus(mClimaxLabel) != null) {
                        BlinkOnFocus.getBlinkOnFocus(mClimaxLabel).destroy();
                    }
                    climaxTime = 0;
                    mClimaxLabel.visible(false);
                } else {
                    mClimaxLabel.visible(true);
                    if (BlinkOnFocus.getBlinkOnFocus(mClimaxLabel) == null) {
                        mClimaxLabel.addProperty(new BlinkOnFocus(true));
                    }
                }
                if (doubleTime <= 0) {
                    if (BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel) != null) {
                        BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel).destroy();
                    }
                    doubleTime = 0;
                    mDoubleTimeLabel.visible(false);
                } else if (doubleTime <= 10000) {
                    mDoubleTimeLabel.visible(true);
                    if (BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel) == null) {
                        mDoubleTimeLabel.addProperty(new BlinkOnFocus(true));
                    }
                } else {
                    mDoubleTimeLabel.visible(true);
                }
                // Under 15 seconds the current stage blinks; at 0 its model is sent.
                if (levelTime <= 15000) {
                    onTimeUp(true);
                }
                if (levelTime <= 0) {
                    levelTime = 0;
                    onTimeUp(false);
                }
                // The label is rewritten only when the whole-second value changes.
                if (levelTime / 1000 != lastTime / 1000) {
                    Helper.changeText(mTimerLabel, "" + levelTime / 1000);
                }
            }
        break;
        case STATE_RUNWAY:
            // Each runway frame blocks for 1.5 seconds and then advances one step, so every step
            // stays on screen at least that long.
            if (mGameState.mParticles!=null) mGameState.mParticles.destroyAllChildrenNow();
            try{
                Thread.sleep(1500L);
            } catch (Exception e) {System.out.println(e.toString());}
           advanceRunwayState();
        break;
        }
        if( changeItem != null )
        {
            GameObject item = changeItem.getChildByHashName( (byte) 12 );
            if( item!=null )
            {
                itemToChange(currentModel(item), item, changeItem);
            }
            changeItem = null;
        }
    }

    /**
     * Returns the held item as a new item: to its remembered hanger if any, otherwise a custom
     * cloth to a new closet hanger (the closet re-sorted) and any other cloth to a new rail
     * hanger. The held object is destroyed and all held references cleared.
     */
    void	putClothBackOnHanger()
{
    if (highlightedItem != null) {
        GameObject item = createItem(getCloth(highlightedItem) ,true,this);
        if (highlightedRack != null) {
        highlightedRack.addChild(item);
        highlightedRack.enable(true);
        refreshRack(highlightedRack);
            highlightedItem.destroyNow();
        } else {
            Cloth cloth=getCloth(highlightedItem);
           if (cloth.isCustom()) {
               addNewItem(mCloset, cloth, null  );

                   MenuSelector  closetSelector= MenuSelector.getMenuSelector(mCloset);
                    if (closetSelector!=null) {
                        closetSelector.reset();
                     closetSelector.sortItems(mCloset);
                    }
           } else   addNewItem(mRail, cloth, null  );
            highlightedItem.destroyNow();
        }
        highlightedRack = null;
        highlightedItem = null;
        highlightedItemHolder=null;
    }
}

    /**
     * Empties each clothing slot of model after the runway. Each non-custom cloth puts a rail item
     * back: the same cloth when yesCloset is true (the matching power-up), otherwise a new random
     * item of its type. Custom cloths are not re-added. Each slot shows its placeholder again, and
     * the rail selector is reset and re-sorted.
     */
    void putClothesOnRack(GameObject model,boolean yesCloset) {
        if (model!=null) {
            for (int i = 1 ; i < 4 ; i++) {
                byte h = getHashForType( i );
                if( h > 0 ) {
                    GameObject root = model.getChildByHashName(h);
                    ClothingItem ci = getClothingItem( root );
                    if( ci != null && !Cloth.getClothById( ci.mClothId ).isCustom() )
                    {
                        if (yesCloset) addNewItem( mRail,  Cloth.getClothById( ci.mClothId ) ,null ) ;
                        else addNewItem( mRail,  ci.getType() , null );
                    }

                GameSprite	sp = (GameSprite) root.getPropertyByHashType( Hash.GAME_SPRITE );
                if( sp != null ) sp.visible( true );
                GameObject item = root.getChildByHashName( (byte) 12 );
                if( item != null )
                {
                        item.destroyNow();
                }
                }
            }
            MenuSelector    rail1= MenuSelector.getMenuSelector(mRail);
            if (rail1!=null) {
                rail1.reset();
                rail1.sortItems(mRail);
            }
        }
    }

    /**
     * A bag is refilled only once it is empty, so each rack id is drawn once per cycle.
     */
    void refreshBag(int type) {
        if (getBagNum(type)<=0)  fillBag(type);
    }

    /**
     * Replaces the hanger's sprite with the one for its first item's type, at the offsets
     * createItem uses for the front view; a null or empty hanger is left alone.
     */
    public void refreshRack( GameObject pParent )
    {
        if( pParent == null )
            return;
        GameObject item = pParent.mChild;

        if( item == null )
            return;

        GameSprite	sp = GameSprite.getSprite( pParent );
        if( sp != null ) pParent.removeProperty( sp );
        ClothingItem ci = (ClothingItem) item.getPropertyByHashType( Hash.CLOTHING_ITEM );
        pParent.visible( true );
        byte hash =getHashForType( ci.mType );
        switch( hash )
        {
            case 18:
                pParent.addProperty( new GameSprite( (short) 44 , 0,20 , -41 , -27 ) );
                break;
            case 19:
                pParent.addProperty( new GameSprite( (short) 45 , 0,20 , -41 , -63 ) );
                break;
            case 20:
                pParent.addProperty( new GameSprite( (short) 763 , 0,20 , -41 , -131 ) );
                break;
        }
    }

    /**
     * Swaps rail items for new random ones on the same hangers: type 0 replaces every item with
     * one of its own type, types 1 to 3 only items of that type.
     */
    void replaceItemsOfType(int type) {
        GameObject[] hangers = mRail.getChildArray();
        if( hangers != null )
        for (int i=0;i<hangers.length;i++){
            ClothingItem ci=getClothingItem(hangers[i]);
            if (ci!=null) {
               GameObject item = hangers[i].getChildByHashName((byte) 12);
                if (type==0) {// all
                    byte t=ci.getType();
                    item.destroyNow();
                    addNewItem( mRail,  t , hangers[i] );
                    mRail.onUpdate(mGameState);
                } else if(ci.getType()==type) {
                    item.destroyNow();
                    addNewItem( mRail,  type,hangers[i] ) ;
                    mRail.onUpdate(mGameState);

                }
            }
        }
    }

    /**
     * Clears the chain and its label.
     */
    void resetStyleChain() {
        styleChainNum=0;
        styleChainId=-1;
        updateStyleChain();
    }

    /**
     * Adds the model time bonus and caps at levelMaxTime; example: 3000 left, bonus 12000, cap
     * 72600 gives 15000. While double time runs the timer is set to 25500 instead.
     */
    void resetTimer() {
        if (levelTime<0) levelTime=0;
        levelTime=levelTime+ levelModelTimeBonus ;
        levelTime=Math.min(levelTime,levelMaxTime);
        Tools.println("levelTime= ");
        Tools.println(levelTime);
        if (doubleTime>0 ) {
            levelTime=25500;
            Tools.println("doublelevelTime= ");
            Tools.println(levelTime);
        }
    }

    /**
     * In matching mode, returns the chosen model's clothes to the rail and dresses it in the best
     * rail item of each type for its style, then goes back to the dressing room; in swap mode
     * remembers the stage and opens the style menu.
     */
    void selectStage(int styleTo) {
        stagesSetBlink(-1);
        if (mState==STATE_GET_MATCHING) {
            GameObject model=mStages.getChildArray()[styleTo].getChildByHashName( (byte) 11 );
            putClothesOnRack(model,true );
            for (int i=1;i<4;i++) {
                GameObject item=getBestScoreItem(levelStyleBoardId[DataTable.getInteger(model, "styleId" , -1)],i);
                if (item !=null ) {
                    // itemToChange records the item's hanger so wearCloth can remove the emptied
                    // hanger.
                    itemToChange(model, item, item.mParent);
                    wearCloth(item);
                }
            }
            setState(STATE_DRESSING_ROOM);
        } else {
            selectedStage=styleTo;
            setState(STATE_SWAP_STYLE_CHANGE);
        }
    }

    /**
     * With sort, the ready models in chain order become the queue; any held item goes back to its
     * rack before the runway starts.
     */
    void sendModels(boolean sort) {
        if (sort) {
            sortModelsToSend();
            for (int i=0;i<modelsToGo.length;i++) {
                modelsToGo[i]= modelsToSend[i];
            }
        }
        for (int i=0;i<modelsToGo.length;i++) {
            if( modelsToGo[i]!=null) {
                    if (highlightedItem!=null) putClothBackOnHanger();
            }
        }
        setState(STATE_RUNWAY);
    }

    /**
     * Queues the stage's model alone: blink forces it out unconditionally, otherwise it is sent
     * only when fully dressed, with alt choosing the sorted queue from modelsToSend.
     */
    void sendModelsRequest(GameObject pelvis,boolean blink,boolean alt) {
        for (int i=0;i<modelsToGo.length;i++) {
            modelsToGo[i]=null;
        }
        if (blink) {
            modelsToGo[0]= pelvis.getChildByHashName( (byte) 11 );
            sendModels(false);
        } else {
            int send1=0;
            for (int i=0;i<modelsToSend.length;i++){
                if( modelsToSend[i]!=null ) send1++;
            }

            modelsToGo[0]= pelvis.getChildByHashName( (byte) 11 );
            if (isStageModelReady(pelvis)) {
                sendModels(alt);
            }
        }
    }

    /**
     * Runs the exit actions of the old state, then the entry actions of the new one; asking for
     * the current state only consumes the key click.
     */
    void setState(int state) {
        GameState.getInstance().consumeKeyClicked();

        if (mState!=state) {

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
               mStylesToShow=null;
               break;
            case STATE_HELP:
               if (mStylesToShow != null) mStylesToShow.destroy();
               mStylesToShow=null;
                break;
            case STATE_SWAP_STYLE:
            case STATE_GET_MATCHING:
                // The stage-selection overlays borrowed mStages, so it goes back into the
                // playfield and the saved stage index is restored before the overlay is destroyed.
                currentStage=saveCurrentStage;
                gamePlayfield.addChild(mStages,false,mSendButtons);

                mMatchingObject.destroyNow();
               mMatchingObject =null;

                break;
            case STATE_SWAP_STYLE_CHANGE:
                mMatchingObject.destroyNow();
                mMatchingObject =null;
                break;
            case STATE_SHOW_STYLE:
               if (mStylesToShow != null) mStylesToShow.destroy();
               mStylesToShow=null;
                break;
        }
            int lastState=mState;
            mState=state;
    switch (state) {
        case STATE_DRESSING_ROOM:
            mLevel.enableAndVisible(true);

            // Except when returning from the single-style view, entering the dressing room refills
            // stages; with no model left the level ends instead.
            if (lastState!=STATE_SHOW_STYLE && fillAllStages(true)) {
                setState(STATE_END_LEVEL);
                break;
            }
            currentFocus = focus( focusArray,  FOCUS_RESET, currentFocus,-1);
            displayLevelScore=levelScore;
            mGameState.setSoftkeys(mGameState.touchScreenOn ? -1 : 1, -1);
            break;
        case STATE_RUNWAY:
        {
            Tools.println("state = STATE_RUNWAY");
            mRunway.enableAndVisible(true);
            if (mGameState.mParticles!=null) mGameState.mParticles.destroyAllChildrenNow();
            int count=0;
            mModelChainBonus=0;
            // bonus grows with the number of models sent together
            for (int i=0;i<modelsToGo.length;i++) {
                if(modelsToGo[i] !=null) {
                // One model gives 0, two give 250, three give 500.
                mModelChainBonus=new short[]{0,250,500}[count];
                count++;
                }
            }
            nextModelToCheck();
            mGameState.setSoftkeys(-1,-1);
            break;
        }
        case STATE_END_LEVEL:
            mLevel.destroyAllChildrenNow();
            // Keeps the best result per level: the score in tenths of levelScore with the stars of
            // that run; the save runs either way.
            if (mGameState.stageLevelScores[ mGameState.levelToLoad>>16][mGameState.levelToLoad&255]<(short)(levelScore/10)) {
                 mGameState.stageLevelScores[ mGameState.levelToLoad>>16][mGameState.levelToLoad&255]=(short)(levelScore/10);
               mGameState.stageLevelStars[ mGameState.levelToLoad>>16][mGameState.levelToLoad&255]=levelStars;
            }
        mGameState.saveRms();
            Tools.println("levelStars ");
            Tools.println(levelStars);
            Tools.println("levelScore ");
            Tools.println(levelScore);
            mGameState.lastLevelStars=levelStars;
            mGameState.lastLevelScore=(short)(levelScore/10);

            // Three or more stars lead to game state 14, fewer to 15.
            if (levelStars>=3 ) {
                GameState.getInstance().gotoState(14);
            }
            else {
                GameState.getInstance().gotoState(15);
            }
              break;
        case STATE_SHOW_STYLES:
            if (mStylesToShow == null) {
            mStylesToShow= new GameObject();
            mGameState.getRoot().addChild(mStylesToShow);
            }
            nextStyleToShow(-1);
            mGameState.setSoftkeys(21,-1);
            break;
        case STATE_HELP:
        {
            mLevel.enableAndVisible(true);
            mLevel.onUpdate(mGameState);
             mLevel.enable(false);

            mStylesToShow= new GameObject();
            mStylesToShow.focus(true);
            // The help box covers the disabled level; the full-screen button 35 returns to the
            // dressing room when pressed.
            mStylesToShow.addChild(Helper.makeMessageBox(mGameState.getHowToPlayText(),-1,-1, (byte) 37,this, (byte) 1, 3, -1609719003,-1597190964,3).focus(true));
            GameObject go=Helper.makeButton( "", (byte) 35,0,0,null,this,0,(byte) 0);
            Helper.setButtonBBox(go, 0,0, GameCanvas.WIDTH,GameCanvas.HEIGHT);
            mStylesToShow.addChild(go);
            mLevel.visible(true);
            mGameState.getRoot().addChild(mStylesToShow);
            break;
        }
        case STATE_SWAP_STYLE:
        case STATE_GET_MATCHING:
        {
            // Any held item goes back first; selection starts on the first stage with flag 4.
            putClothBackOnHanger();
            saveCurrentStage=currentStage;
            GameObject[] stages=mStages.getChildArray();
            for (int i=0;i<stages.length;i++) {
                if (stages[i].isFlag(4)){
                    currentStage=i;
                    break;
                }
            }
            mMatchingObject =new GameObject();
            mMatchingObject .addProperty(  new GameSprite((short) 752, 0, 20, 0, 0) );
            String title=null;
            // mState already holds the new state here, so this picks the title of the matching or
            // swap power-up.
            if (mState == STATE_GET_MATCHING) title=GameState.getText(35);
            else title=GameState.getText(34);
            mMatchingObject .addChild(Helper.makeLabel(title,(byte) 0, GameCanvas.WIDTH_2, getRailHeight()+ (GameCanvas.HEIGHT-getRailHeight())/2 ,3,(byte) 1, GameCanvas.WIDTH, -1,false));
            mMatchingObject .addChild(mStages);
           mGameState.getRoot().addChild(mMatchingObject );
            break;
        }
        case STATE_SWAP_STYLE_CHANGE:
        {
                // Menu entries get ids 0 upward, indexes into levelStyleUsedStyles that onMessage
                // reads back from the sender's hash.
                String[] styleNames = new String[levelStyleUsedStyles.length];
                byte[] ids = new byte[styleNames.length];
                for (int i = 0 ; i < ids.length ; i++)
                {
                    styleNames[i] = getShortStyleNameById( levelStyleUsedStyles[i] );
                    ids[i] = (byte)i;
                }
                mMatchingObject =new GameObject();
                mMatchingObject.focus(true);
                mMatchingObject.enable(true);
                mMatchingObject.addProperty(  new GameSprite((short) 752, 0, 20, 0, 0) );

                String title=GameState.getText(34);
                mMatchingObject.addChild(Helper.makeLabel(title,(byte) 0, GameCanvas.WIDTH_2, getRailHeight()+ (GameCanvas.HEIGHT-getRailHeight())/2 ,3,(byte) 1, GameCanvas.WIDTH, -1,false));
                mMatchingObject.addChild(mGameState.makeSimpleMenu(styleNames, ids, 32, true,this));
                mGameState.getRoot().addChild(mMatchingObject);
                System.out.println("Created swap style change menu");
                break;
        }
        case STATE_SHOW_STYLE:
        {
            mGameState.setSoftkeys(61,-1);
            mLevel.enableAndVisible(false);
            mStylesToShow= new GameObject();
            mGameState.getRoot().addChild(mStylesToShow);
           nextStyleToShow(styleToShow);
           // A full-screen show-style button; pressing it returns to the dressing room.
           GameObject go=Helper.makeButton( null, (byte) 69,0,0,null,this,20  ,(byte) 1);
            Helper.setButtonBBox(go, 0,0, GameCanvas.WIDTH,GameCanvas.HEIGHT);
            mStylesToShow.addChild(go);
            break;
        }
        }
        }
    }

    /**
     * Enters one runway step: TOP, BOTTOM and SHOES show slot scores 1 to 3; BONUS pays a combo;
     * STYLE_CHAIN pays climax and chain bonuses; END clears the model and moves to the next;
     * MODEL_CHAIN pays the multi-model bonus once, then sets START. Steps with nothing to pay fall
     * through to the next one at once.
     */
    void setStyleShowState(int state) {
       mRunwayState=state;
        switch (mRunwayState) {
            case RUNWAY_STATE_TOP:
        System.out.println("RUNWAY_STATE_TOP");
            addInfo(modelsToGo[mRunwayCurrentModel], 1 );
        break;
        case RUNWAY_STATE_BOTTOM:
        System.out.println("RUNWAY_STATE_BOTTOM");
            addInfo(modelsToGo[mRunwayCurrentModel], 2 );
        break;
        case RUNWAY_STATE_SHOES:
        System.out.println("RUNWAY_STATE_SHOES");
            addInfo(modelsToGo[mRunwayCurrentModel], 3 );
        break;
        case RUNWAY_STATE_BONUS:
        System.out.println("RUNWAY_STATE_BONUS");
            // An empty slot voids the bonuses: the chain resets and the show jumps to END.
            if (noScores) {
                resetStyleChain();
                setStyleShowState(RUNWAY_STATE_END);
            } else {
                StringBuffer sb=new StringBuffer();
                int bonus=addComboScore(modelsToGo[mRunwayCurrentModel],  sb);
                if (bonus !=0) {
                    mRunwayData.destroyAllChildrenNow();
                    addBonusInfo(mRunwayData, bonus, GameState.getText( 25 ), 199, 113, sb.toString(), 3);
                } else setStyleShowState(RUNWAY_STATE_STYLE_CHAIN);
            }
        break;
        case RUNWAY_STATE_END:
        System.out.println("RUNWAY_STATE_END");
            // The model's clothes go back to the rail and the next queued model is shown.
            putClothesOnRack(modelsToGo[mRunwayCurrentModel],false);
            modelsToGo[mRunwayCurrentModel]=null;
            nextModelToCheck();

        break;
        case RUNWAY_STATE_MODEL_CHAIN:
                System.out.println("RUNWAY_STATE_MODEL_CHAIN");
                    if (this.mModelChainBonus>0){
                    levelScore+=this.mModelChainBonus;
                    updateLevelScore();
                    mRunwayData.destroyAllChildrenNow();
                    addBonusInfo(mRunwayData, this.mModelChainBonus, GameState.getText( 25 ), 199, 113, GameState.getText( 52 ), 3);
                    this.mModelChainBonus=0;
                } else  mRunwayState=RUNWAY_STATE_START;
        break;
        case RUNWAY_STATE_STYLE_CHAIN:
                System.out.println("RUNWAY_STATE_STYLE_CHAIN");
                Tools.println("modelsToGo[ mRunwayCurrentModel ]");
                Tools.println(" num: ");
                Tools.println(mRunwayCurrentModel);
                int climaxScore=addClimaxScore(modelsToGo[mRunwayCurrentModel]);
                int styleChainScore=addStyleChainScore(modelsToGo[mRunwayCurrentModel]);
                // Shows one bubble for the sum of both bonuses, naming chain and climax on
                // separate lines.
                if (styleChainScore>0 || climaxScore >0){
                    mRunwayData.destroyAllChildrenNow();
                    String attribString=null;
                    if (styleChainScore>0) attribString=GameState.getText( 53 );
                    if (climaxScore >0) {
                        if (attribString!=null) attribString+="\n";
                        else attribString="";
                        attribString+=GameState.getText( 33 );
                    }
                    addBonusInfo(mRunwayData, climaxScore +styleChainScore, GameState.getText( 25 ), 199, 113, attribString, 3);
                }  else setStyleShowState(RUNWAY_STATE_END);
        break;
        }

    }

    /**
     * Showing adds go to the level with focus and disables the dressing room; hiding destroys go
     * and enables the dressing room again.
     */
    void showMessageBox( GameObject go , boolean visible )
    {
        if( visible )
        {
            mDressingRoom.enable(false);
            mLevel.addChild( go );
            go.focus( true );
            if (mGameState.touchScreenOn)  mGameState.setSoftkeys(1 ,-1 );
            GameState.getInstance().consumeKeyClicked();
        } else {
            go.destroy();
            mDressingRoom.enable(true);
        }
    }

    /**
     * Opening the tray disables the dressing room, clears the softkeys and hides the power-up and
     * send-all buttons; closing reverses this and resets focus to the rail.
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
            mGameState.setSoftkeys(mGameState.touchScreenOn ?  -1 : 1, -1);
            mPowerupIcon.visible(true);
            mSendAll.visible(true);
         }
        if (!show) currentFocus = focus( focusArray ,  FOCUS_RESET, currentFocus ,-1) ;
        GameState.getInstance().consumeKeyClicked();
    }

    /**
     * Same as showMessageBox, but over the runway and attached to the root.
     */
    void showRunwayMessageBox( GameObject go , boolean visible )
    {
        if( visible ) {
            mRunway.enable( false );
            mGameState.getRoot().addChild( go );
            go.focus( true );
            GameState.getInstance().consumeKeyClicked();
        } else {
            go.destroy();
            mRunway.enable( true );
        }
    }

    /**
     * Moves each model whose board style equals the current chain toward the front by repeated
     * swaps; with no chain the order stays. Example: A (other), B and C (chain) end as C, B, A,
     * since each later chain model passes earlier ones.
     */
    void sortModelsToSend() {

        System.out.println("sortModelsToSend( )");
        if (this.styleChainId==-1) return;

        // models continuing the current style chain go first
        for (int i=0;i<modelsToSend.length;i++) {
          if( modelsToSend[i]!=null ) {
              int id = DataTable.getInteger(modelsToSend[i], "styleId" , -1);
              short modelStyle=levelStyleBoardId[id];
              System.out.println("model id= "+modelStyle);
              System.out.println("styleChainId= "+styleChainId);

              if (modelStyle==styleChainId) {
                 for (int j=i;j>0;j--) {
                     System.out.println("swap");
                     GameObject temp=modelsToSend[j-1];
                     modelsToSend[j-1]=modelsToSend[j];
                     modelsToSend[j]=temp;
                 }
              }
          }
        }
    }

    /**
     * Rebuilds the power-up icon, with one mini image per held power-up in rows of three, and lays
     * the tray out as a grid, 45 wide and 46 high per cell. The icon is enabled only when the tray
     * holds at least one power-up, and focusArray gets the new icon.
     */
    void sortPowerups() {
        GameObject[] powerUps = mPowerups.getChildArray();
        gamePlayfield.removeChild(mPowerupIcon);
        mPowerupIcon=Helper.makeButton(null,(byte) 31,10,121 ,new short[]{730,730,730},this, 20,(byte) 1);
        gamePlayfield.addChild(mPowerupIcon);
        if (focusArray!=null) focusArray[2]=mPowerupIcon;
        if (powerUps!=null) {
            for (int i=0;i<powerUps.length;i++){
                int x=35+i%3*45;
                int y=35+46*(i/3);
                if (powerUps[i]!=null) {
                    powerUps[i].setLocalXY(x,y);
                }
                if (i>5) {
                    powerUps[i].enableAndVisible(false);
                }
                else {
                    powerUps[i].enableAndVisible(true);
                }
                short image=(short)(powerUps[i].powerUpType+741);
                mPowerupIcon.addChild(Helper.createSimpleImage(image,20+i%3*25,19+((i>2)?25:0),3,0));
            }
        }
        mPowerupIcon.enable(false);
        if (powerUps!=null && powerUps.length>0) {
            mPowerupIcon.enable(true);
            Helper.changeButtonImages(mPowerupIcon, new short[]{730,730,730});
        }


    }

    /**
     * Removes every stage panel's blink and shows each panel, then makes stage i blink; -1 leaves
     * none blinking.
     */
    void stagesSetBlink(int i) {
        GameObject[] stage=mStages.getChildArray();
        for (int k=0;k<stage.length;k++) {
            GameObject message=stage[k].getChildByHashName( (byte) 24 );
            BlinkOnFocus b= BlinkOnFocus.getBlinkOnFocus(message);
            if (b!=null) b.destroy();
            message.visible(true);
            if (k==i) {
                message.addProperty(new BlinkOnFocus(true));
            }
        }
    }

    /**
     * Starts sliding racks; the rack leaving gets the mover that reports to this object, and
     * onMessage 104 finishes the swap. From the rail: only when the closet has items, the rail's
     * ObjectExtension takes its x and the screen height, the closet starts at the right edge with
     * rail width minus closet width and the rail line. From the closet: the rail starts at the
     * screen bottom, the closet's mover takes the screen width. A running mover blocks a new swap.
     */
    void switchCurrentRail() {
    if (mRail.isEnabled() ) {
            if (mRail.getPropertyByHashType( Hash.OBJECT_MOVER )==null){
                 if (mCloset.getChildNum()<=0) return;
               mRail.setLocalY(getRailHeight());
                ObjectExtension oe=new ObjectExtension(mRail.getLocalX(), GameCanvas.HEIGHT,10);
                oe.setListener(this);
                mRail.addProperty( oe);
                mCloset.setLocalX(GameCanvas.WIDTH);
                int xx=  mRailWidth-mCloset.getChildNum()*mClothingItemWidth;
                mCloset.addProperty(new ObjectExtension(xx, getRailHeight(),10));
                mRail.enableAndVisible(true);
                mCloset.enableAndVisible(true);
            }

        }
        else      {
           if (mCloset.getPropertyByHashType( Hash.OBJECT_MOVER )==null){
                mRail.setLocalY(GameCanvas.HEIGHT);
                mRail.addProperty(new ObjectExtension(mRail.getLocalX(), getRailHeight(),10));
                ObjectExtension oe=new ObjectExtension(GameCanvas.WIDTH,getRailHeight(),10);
                oe.setListener(this);
                mCloset.addProperty(oe);
                mRail.enableAndVisible(true);
                mCloset.enableAndVisible(true);
            }
        }
    }

    /**
     * Scans thresholds from the top and takes the first one reached, giving stars = index + 1.
     * Example: thresholds 100, 200, 300 and score 2500: 3000 fails, 2000 passes, so 2 stars. Below
     * every threshold levelStars keeps its value.
     */
    void updateLevelScore()        {
        int i=levelStarPoints.length-1;
        while (i>=0) {
            if (levelScore>=levelStarPoints[i]*10) {
                levelStars=(byte)(i+1);
                i=-1;
            }
            i--;
        }
    }

    /**
     * Shows the model's overall score and one star image (756 upward) per outfit threshold
     * reached, all at the same spot. Reaching the third threshold gives the board entry's power-up
     * once, with a blinking icon if the tray had room; the entry is cleared either way.
     */
    void updateModelScore(GameObject pelvis) {
        GameObject label=mRunwayScore.getChildByHashName( (byte) 5 );
        if (label == null) {
            label= Helper.makeLabel("",(byte) 5, GameCanvas.WIDTH_2, 60 ,3,(byte) 1);
            mRunwayScore.addChild(label);
        }
        Helper.changeText(label, ""+lastModelScoreOverall);
        int point=-1;
        for (int i=0;i<levelOutfitStarPoints.length;i++) {
            if (lastModelScoreOverall>=levelOutfitStarPoints[i]) point=i;
        }

        if (point>=0) {
            for (int i=0;i<point+1;i++) {
                mRunwayScore.addChild(Helper.createSimpleImage((short)(i+756),GameCanvas.WIDTH_2,50,3,0));
            }
           // a good enough outfit earns the style's power-up once
           if (point>=2 && levelStyleBoardPowerUp[DataTable.getInteger(pelvis,  "styleId" , -1)]>=0) {
               if (addPowerup(levelStyleBoardPowerUp[DataTable.getInteger(pelvis, "styleId", -1)])) {
                   GameObject icon = Helper.createSimpleImage((short) (levelStyleBoardPowerUp[DataTable.getInteger(pelvis, "styleId", -1)] + 741), GameCanvas.WIDTH, 0, 24, 0);
                   icon.addProperty(new BlinkOnFocus(true));
                   mRunwayModel.addChild(icon);
               }
               levelStyleBoardPowerUp[DataTable.getInteger(pelvis,  "styleId" , -1)]=-1;
           }
        }
        updateLevelScore();
    }

    /**
     * Adds random items until the rail holds levelRackAllClothesSlotsNum, one new hanger per item.
     */
    void updateRacks() {
        while (getRackItemsAction( mRail, 1, -1) < levelRackAllClothesSlotsNum) addNewItem(mRail);
    }

    /**
     * Records, by stage index, each stage's model when fully dressed and null otherwise;
     * sendModels and sortModelsToSend read this list.
     */
    void updateSendButton() {
        GameObject stage[]=mStages.getChildArray();
        int num=0;
        int ready=0;
        for (int k=0;k<stage.length;k++) {
           if (stage[k].mHashName==23){
               if(isStageModelReady(stage[k])){
                   modelsToSend[num]=stage[k].getChildByHashName( (byte) 11 );
                   ready++;
               }
               else modelsToSend[num]=null;
               num++;
           }
        }
    }

    /**
     * Enables the stage's send button only when its model is fully dressed, then refreshes the
     * ready list.
     */
    void updateStage(GameObject m){
        if(isStageModelReady(m)) {
            changeStageButton(m,true);
        } else changeStageButton(m,false);
        updateSendButton();
    }

    void updateState() {
    }

    /**
     * Shows the chain's style name with its last space turned into a line break, plus the chain
     * length when above one. Example: a name "Boho Glam Look" with styleChainNum 2 becomes "Boho
     * Glam" and "Look x 3" on two lines.
     */
    void updateStyleChain() {
        if (styleChainId >= 0) {
            String styleString=getShortStyleNameById(styleChainId);
            char[] symb=new char[styleString.length()];
            styleString.getChars(0, styleString.length(), symb, 0);
            // break the name before its last word
            for (int i=styleString.length()-1;i>=0;i--) if (symb[i]==' ') {
                symb[i]='\n';
                break;
            }
            styleString=new String(symb);
            System.out.println(styleString);
            if (styleChainNum>0) styleString+=" x "+(styleChainNum+1);

            Helper.changeText(mStyleChainName,  styleString) ;
        } else Helper.changeText(mStyleChainName,  "") ;
    }

    /**
     * Returns any held item, runs the power-up (stage selection for swap and matching, rail
     * reshuffles for the shuffle types), disables the icon when the tray is empty, and closes the
     * tray.
     */
    void usePowerup(int type) {
        System.out.println("usePowerup "+type);
        putClothBackOnHanger();
        switch (type) {
            case LevelRunway.kPowerUp_SwapStyle:
                System.out.println("setting STATE_SWAP_STYLE");
                setState(STATE_SWAP_STYLE);
                break;
            case LevelRunway.kPowerUp_GetMatching:
                System.out.println("setting STATE_GET_MATCHING");
                setState(STATE_GET_MATCHING);
                break;
            case LevelRunway.kPowerUp_ShuffleAll:
                replaceItemsOfType(0);
                break;
            case LevelRunway.kPowerUp_ShuffleTops:
                replaceItemsOfType(1);
                break;
            case LevelRunway.kPowerUp_ShuffleBottoms:
                replaceItemsOfType(2);
                break;
            case LevelRunway.kPowerUp_ShuffleShoes:
                replaceItemsOfType(3);
                break;
        }
        if (mPowerups.getChildNum()<=0) {
            mPowerupIcon.enable(false);
            Helper.changeButtonImages( mPowerupIcon, new short[]{730, 730, 730});
        }
        showPowerups(false);
    }

    /**
     * Accepts only the six types usePowerup acts on; loadLevel turns any other board power-up into
     * -1.
     */
    boolean validatePowerup(byte type) {
        return type == kPowerUp_ShuffleTops || type == kPowerUp_ShuffleBottoms || type == kPowerUp_ShuffleShoes
                || type == kPowerUp_ShuffleAll || type == kPowerUp_GetMatching || type == kPowerUp_SwapStyle;
    }

    /**
     * Keyboard confirmation of an item placed by itemToChange: the item already sits in the
     * model's slot, so its grandparent is the model. If another item came first in the slot, a
     * copy of that cloth goes onto the held hanger and the old item is removed; otherwise the
     * emptied hanger is destroyed. The item is then worn (state 2), focus resets and the stage is
     * refreshed.
     */
    public void wearCloth(GameObject item )
    {
        System.out.println("wear cloth");
        mGameState.playSfx( 6 );
        GameObject model=  item.mParent.mParent;
        ClothingItem ci = (ClothingItem) item.getPropertyByHashType( Hash.CLOTHING_ITEM );
        GameObject	root = model.getChildTreeByHashName( LevelRunway.getHashForType( ci.mType ) );

        GameSprite	sp = (GameSprite) root.getPropertyByHashType( Hash.GAME_SPRITE );
        if( sp != null ) sp.visible(false);
        GameObject go = root.getChildByHashName( (byte) 12 );
        // The slot's first item is the one worn before, since itemToChange added the new one after
        // it.
        if (go!=item) { // swap
            GameObject item1=createItem(getCloth(root),true, this  );
            highlightedRack.addChild(item1);
            highlightedRack.enable(true);
            refreshRack(highlightedRack);
            root.removeChild(go);
        } else  {
            highlightedRack.destroyNow();
            mRail.onUpdate(mGameState);
            mCloset.onUpdate(mGameState);
        }
        ci.setState(item, 2);
        currentFocus = focus( focusArray,  FOCUS_RESET, currentFocus,-1);
        updateStage(  model.mParent);
        highlightedItem=null;
        highlightedRack=null;
        adjustLayers(model);
    }

    /**
     * Touch path: puts the held item into model's slot for its type. From a hanger, a replaced
     * cloth of the same kind (both custom or both not) takes that hanger, a different kind goes to
     * the closet or rail on a new hanger, and an empty slot removes the hanger. From another
     * model, the replaced item is worn by that model instead. Ends with the item worn (state 2),
     * focus reset and the stage refreshed.
     */
    void wearHighlightedItem(GameObject model,GameObject item ) {
        GameSprite	sp;
        mGameState.playSfx( 6 );

        ClothingItem ci = (ClothingItem) item.getPropertyByHashType( Hash.CLOTHING_ITEM );
        GameObject	root = model.getChildTreeByHashName( LevelRunway.getHashForType( ci.mType ) );

        sp = (GameSprite) root.getPropertyByHashType( Hash.GAME_SPRITE );
        if( sp != null )
            sp.visible( false );

        GameObject old = root.getChildByHashName( (byte) 12 );
        if (highlightedRack !=null) {
            if (old !=null) {
                GameObject item1;
                Cloth cloth1=getCloth(root);
                Cloth cloth2 =Cloth.getClothById( ci.mClothId);
                // same kind of cloth: the old one takes the freed hanger
                if ((cloth1.isCustom() && cloth2.isCustom())||(!cloth1.isCustom() && !cloth2.isCustom()))  {
                    item1=createItem(cloth1,true,this  );
                    highlightedRack.addChild(item1);
                    highlightedRack.enable(true);
                    refreshRack(highlightedRack);
                } else {
                    // Mixed kinds: the hanger is removed and the old cloth goes to the closet if
                    // custom, else to the rail.
                    highlightedRack.destroyNow();
                    if (cloth1.isCustom()) {
                        addNewItem(mCloset, cloth1, null);
                    } else addNewItem(mRail, cloth1, null);
                    mRail.onUpdate(mGameState);
                    mCloset.onUpdate(mGameState);

                    MenuSelector  closetSelector= MenuSelector.getMenuSelector(mCloset);
                    if (closetSelector!=null) {
                         closetSelector.reset();
                        closetSelector.sortItems(mCloset);
                    }
                }
                root.removeChild(old);
            } else {
                // Empty slot: the emptied hanger is removed and both racks refreshed.
                highlightedRack.destroyNow();
                mRail.onUpdate(mGameState);
                mCloset.onUpdate(mGameState);
                MenuSelector  closetSelector= MenuSelector.getMenuSelector(mCloset);
                if (closetSelector!=null) {
                    closetSelector.reset();
                    closetSelector.sortItems(mCloset);
                }
            }
        } else if (highlightedItemHolder!=null && old!=null) {
            // the replaced item moves to the model the dragged one came from
            root.removeChild(old);
            GameObject m=highlightedItemHolder;
            highlightedItemHolder=null;
            // m is the slot the dragged item left, so m.mParent is that model; the recursive call
            // runs with highlightedRack null and highlightedItemHolder cleared, so it only places
            // old there.
            wearHighlightedItem( m.mParent, old);
        }

        item.setLocalXY(0,0);
        root.addChild(item);
        ci.setState(item, 2);
        currentFocus = focus( focusArray,  FOCUS_RESET, currentFocus,-1);
        updateStage( model.mParent);
        highlightedItem=null;
        highlightedRack=null;
        highlightedItemHolder=null;
        adjustLayers(model);
    }
}
