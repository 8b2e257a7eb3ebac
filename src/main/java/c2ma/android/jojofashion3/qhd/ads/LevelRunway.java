/*
 * Runs one level of the dressing game. loadNext reads the styles, combos, level file and closet
 * one step per call, and its last step calls load to build the scene. onBegin then opens the style
 * intro when the level flags any styles. In the dressing room the player carries clothes from the
 * rail or closet onto models on three stages, while onUpdate runs the timers and handles the
 * touches that onMessage records. Sending models switches mState to STATE_RUNWAY, where
 * setStyleShowState scores each queued model slot by slot and adds the bonuses to levelScore.
 */
package c2ma.android.jojofashion3.qhd.ads;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

public class LevelRunway implements UiListener, GameDefs, BabbleDefs,Jojo3Defs
{
    
    /**
     * Current screen, one of the STATE_ values. It is static, so every LevelRunway instance shares
     * it. Only setState changes it, and setState runs exit and entry work around the change.
     */
    static int mState;
    /**
     * Pointer x seen on the previous frame. onUpdate scrolls the current rail by the difference
     * between the new pointer x and this value, then stores the new x.
     */
    int iLastX;

    static int[] miniPowerupsTypes = new int[6];
    
    /**
     * Modes for focus(): step forward, step back, jump to index 0, or set an explicit target
     * index.
     */
    public static final int FOCUS_NEXT=                                  1;
    public static final int FOCUS_PREV=                                  2;
    public static final int FOCUS_RESET=                                 3;
    public static final int FOCUS_SET=                                 4;
    
    /**
     * Runway phases. advanceRunwayState moves through TOP, BOTTOM, SHOES, BONUS, STYLE_CHAIN and
     * END for each model. MODEL_CHAIN runs once after the last model and returns to the dressing
     * room.
     */
    public static final int RUNWAY_STATE_START=                          1; 
    public static final int RUNWAY_STATE_TOP=                            2; 
    public static final int RUNWAY_STATE_BOTTOM=                         3; 
    public static final int RUNWAY_STATE_SHOES=                          4; 
    public static final int RUNWAY_STATE_BONUS=                          5;
    public static final int RUNWAY_STATE_END=                            6;
    public static final int RUNWAY_STATE_MODEL_CHAIN=                    7;
    public static final int RUNWAY_STATE_STYLE_CHAIN=                    8;

    
    /**
     * Current runway phase. Only setStyleShowState sets it, apart from the reset to
     * RUNWAY_STATE_START.
     */
    int mRunwayState; 
    /**
     * Horizontal spacing of one hanger, an eighth of the rail width, set by the constructor. It is
     * static so the static createItem can size the touch box of the mini sprite with it.
     */
    static int mClothingItemWidth ;
    /**
     * Hanger y offset chosen in loading step 2 from the screen size.
     */
    public static int gHangerPositionY;
    
    /**
     * Values for mState. SHOW_STYLES is 4, so the numbers do not follow declaration order; compare
     * them only by name.
     */
    public static final int STATE_DRESSING_ROOM =   1;
    public static final int STATE_RUNWAY =          2;   
    public static final int STATE_END_LEVEL  =      3;  
    public static final int STATE_HELP=             5;
    public static final int STATE_GET_MATCHING =    6;
    public static final int STATE_SWAP_STYLE=       7;
    public static final int STATE_SWAP_STYLE_CHANGE=8;
    public static final int STATE_SHOW_STYLES =     4;
    public static final int STATE_SHOW_STYLE=       9;  

    GameObject mRail;
    GameObject mCloset;
    GameObject mClosetButton;
    GameObject mMatchingObject;
    GameObject mStages;
    GameObject mSendButtons; //to enable or disable send buttons with model
    GameObject mStylesToShow;
    GameObject mSendAll;
    GameObject mRunway;
    GameObject mPowerups;
    GameObject mPowerupIcon;
    GameObject mPowerupText;
    
    /**
     * Object reported by message 105 (touch). onUpdate consumes it on the next frame and clears
     * it.
     */
    GameObject mTouchedObject;
    /**
     * Object reported by message 106 (release). onUpdate consumes it and clears it.
     */
    GameObject mReleasedObject ;
    /**
     * Frames of grace after a grab before onUpdate returns the carried piece when the pointer is
     * up. Grabbing sets it to 1.
     */
    int mReleaseClothCounter;
    
    public GameObject mDressingRoom;
   
    //runway
    GameObject mRunwayModel;
    GameObject mRunwayScore;
    GameObject mRunwayData;
    GameObject mRunwayMask;
    GameObject mModelsLeft;
    
    GameObject mScoreLabel;
    GameObject mTimerLabel;
    GameObject mClimaxLabel;
    GameObject mDoubleTimeLabel;
    GameObject mStyleChainName;
    GameObject mStyleChainNum;
    
    /**
     * Set by calcScore when any slot of the model on the runway is empty. While set, slot scores
     * show as 0 and the style chain is reset instead of extended.
     */
    boolean noScores;
    
    
    GameObject mLevel;
    
    GameState mGameState;
    GameObject gamePlayfield;

    /**
     * Piece currently carried or previewed, or null. It follows the pointer in onUpdate.
     */
    GameObject highlightedItem=null;
    /**
     * Hanger the carried piece came from. It is null when the piece was taken off a model.
     */
    GameObject highlightedRack=null;
    /**
     * Model slot the carried piece came from. wearHighlightedItem uses it to swap pieces between
     * two models.
     */
    GameObject highlightedItemHolder=null;
    GameObject pickedItem;
    
    GameObject lastTouchedObject;
    GameSprite lastGameSprite;
    
    int iPointerOrigX;
    int iPointerOrigY;

    int iPickedItemOldPosX;
    int iPickedItemOldPosY;
    

    /**
     * Level stars earned so far. updateLevelScore sets it from levelStarPoints.
     */
    byte levelStars=0;
    int levelScore;
    /**
     * Score that onPaint draws. onUpdate raises it to levelScore, and entering the dressing room
     * sets it directly.
     */
    int displayLevelScore;
    /**
     * Remaining level time in milliseconds. onUpdate counts it down, and resetTimer refills it
     * after each runway.
     */
    int levelTime;
    int levelModelTimeBonus;
    /**
     * Milliseconds left of a climax event. While it is positive, addClimaxScore doubles a model's
     * total.
     */
    int climaxTime;
    /**
     * Milliseconds left of a double-time event. While it is positive, resetTimer sets the level
     * time to 25500 ms.
     */
    int doubleTime;
    int levelStageStartY;
    /**
     * Index into the children of mStages. getCurrentStage wraps it into range before use.
     */
    int currentStage=0;
    /**
     * Position in levelStylesToShow during the intro. It is -1 before the first style is shown.
     */
    int currentStyleToShow=-1;
    /**
     * Index into modelsToGo of the model being scored on the runway.
     */
    int mRunwayCurrentModel;
    int mRailWidth;
    
    String levelName;
    String levelLeftChar;
    String levelRightChar;
    

    short levelBG;
    short levelAccessoryAppearPt;
    byte levelNumDressingRooms;
    /**
     * Start and maximum level time in milliseconds, already raised by a fifth in loadLevel.
     */
    int levelStartTime;
    int levelMaxTime;
    /**
     * Outfit star thresholds, already multiplied by 10 when read so they compare directly with
     * lastModelScoreOverall.
     */
    short[] levelOutfitStarPoints;
    short[] levelStarPoints;
    /**
     * Draw bags of rack cloth ids, indexed by type 0 to 3. A type with no rack items keeps a null
     * bag. Drawn entries are set to -1 until the bag is refilled.
     */
    short[][] levelRackAllClothesBag;
    short[] levelRackAllClothesId;
    /**
     * Types whose bag exists, in ascending order. getCurrentFewestType picks from these.
     */
    byte[] levelRackAllClothesBagTypes;
    byte[] levelRackAllClothesFrequency;
    byte levelRackAllClothesSlotsNum;
    
    short[] levelStylesToShow;
    
    /**
     * Per board entry flags. Bit 0x10 means a climax byte follows, bit 0x20 a double-time byte,
     * and bit 4 puts the style in the intro list.
     */
    byte[] levelStyleBoardFlag;
    byte[] levelStyleBoardPowerUp;
    byte[] levelStyleBoardClimax;
    byte[] levelStyleBoardDoubleTime;
    
    /**
     * Distinct style ids of the board in first-seen order. The swap-style menu lists these.
     */
    short[] levelStyleUsedStyles;
    /**
     * Style id of each board entry, in the order models appear. A model stores its board index as
     * "styleId", so lookups go through this array. Swap style rewrites entries here.
     */
    short[] levelStyleBoardId;
    short[][] levelComboAttributes;
    short[] levelComboAttributesBonus;
    byte[] levelInitialPowerUps;
    
    /**
     * Model chain bonus for the current send: 0, 250 or 500 for one, two or three models.
     */
    short mModelChainBonus;
    
    GameObject changeItem;
    
    /**
     * Models queued for the runway. nextModelToCheck takes the first non-null entry, and
     * RUNWAY_STATE_END clears that entry.
     */
    GameObject modelsToGo[] = new GameObject[3];
    /**
     * Ready model of each stage, in stage order, or null. updateSendButton refreshes it.
     */
    GameObject modelsToSend[] = new GameObject[3];
 
    /**
     * Scores of the model on the runway. Indexes 1 to 3 hold top, bottom and shoes: -1 for an
     * empty slot, -2 for a cancelling cloth, otherwise the points. Index 0 stays at -10.
     */
    int[] lastModelScore= new int[4];
    StringBuffer[] lastModelScoreAttributes = new StringBuffer[4];
    int lastModelScoreOverall= 0;
        
    int currentFocus=0;
    

    /**
     * Style id of the current chain, or -1 for none. styleChainNum counts repeats after the first
     * model.
     */
    int styleChainId=-1;
    int styleChainNum=0;
    /**
     * Style id that STATE_SHOW_STYLE displays, set when a stage style button is pressed.
     */
    int styleToShow=-1;
    
    /**
     * Running count of items added to racks. It is only logged.
     */
    int num =0;
    
    /**
     * Keypad focus cycle: rail, send buttons, powerup icon. sortPowerups swaps the new icon into
     * its slot.
     */
    public GameObject focusArray[];
   
    /**
     * Next loading step for loadNext.
     */
    int loading;
    
    /**
     * Next board index to hand out. advanceStyleBoard increments it, so board length minus this
     * value is the number of models still to come.
     */
    short currentStyle;
    
    /**
     * Attribute ids and weights for each style, indexed by style id, and the sample cloth ids used
     * to dress the preview model.
     */
    short[][] stylesAttributes;
    byte[][]  stylesAttributesWeight;
    short[][] stylesSampleItems;
    
    /**
     * Stage whose style the swap-style menu will change.
     */
    int selectedStage;

    /**
     * currentStage saved while the matching or swap overlay is open, restored when it closes.
     */
    int saveCurrentStage;
    
    /**
     * Fixed y of the rail line, used for placement, scroll hit tests and the size of the bottom
     * area.
     */
    public static int getRailHeight()
    {
        return 445;
    }
    
    /**
     * Height of image 12, which is also the lowest body id getRandomBody returns. It serves as the
     * shoe touch box height.
     */
    static int modelHeight()
    {    
       
        return  GameResourceMgr.getHeight((short)12);
        
    }
    
    
    /**
     * Powerup types. validatePowerup accepts only the six shuffle, matching and swap types. Button
     * images are type+747 and small icons type+757.
     */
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
  
    
    /**
     * Prepares fields only; loadNext builds the level. The rail is the screen width minus the
     * width of image 808, the closet button image. For example, a 960 wide screen and a 160 wide
     * image give an 800 wide rail and 100 per item.
     */
    LevelRunway(GameState gs, String levelName) 
    {
        mGameState=gs;
        loading =0;
        mState=STATE_DRESSING_ROOM;
        this.levelName=levelName;
        levelStageStartY=0;
        mRailWidth= GameCanvas.WIDTH -GameResourceMgr.getWidth((short)808); 
        mClothingItemWidth=mRailWidth/8;
    }
    
    /**
     * Rebuilds the draw order of a model. The three slots are re-added in ascending layer of the
     * cloth they hold, then the hair. Empty slots count as layer 0, so they come first.
     */
    static void adjustLayers(GameObject model)
    {

        GameObject[] o={model.getChildByHashName((byte)18),model.getChildByHashName((byte)19),model.getChildByHashName((byte)20)};
        
        int[] layers={0,0,0};
        
        for (int i=0;i<3;i++)
        {
            layers[i]=0;
            if (o[i]!=null)
            {
                if (getCloth(o[i])!=null) layers[i]=getCloth(o[i]).getLayer();
            }
        }
        // sort is a stable bubble sort, so slots with equal layers keep the order top, bottom,
        // shoes.
        sort(layers, o);
        for (int i=0;i<3;i++)
        model.addChild(o[i]);
        GameObject hair=model.getChildByHashName((byte)15);
        model.addChild(hair);
        
        
    }
    
    /**
     * Builds an item object (hash 12) holding a ClothingItem for the cloth. When mini is set it
     * also gets a hanger-sized button (28) at scale 1.0. It always gets a full-size sprite group
     * (29) at scale 1.2846715 and a hidden shadow (51). Types 1 to 3 choose the offsets and touch
     * boxes.
     */
    public static GameObject createItem(Cloth c, boolean mini, UiListener listener)
    {   
        System.out.println("create item - "+c.itemId);
        short sprite=(short)(c.getHangerSprite());
        int type=Cloth.getType(c.itemId);  
        short trueSign=(short)(c.getBaseSprite());
       
        GameObject item = new GameObject((byte)12);
        item.focus(true);
        item.addProperty(new ClothingItem(type,(short)c.itemId).setListener(listener));
        int y=0;
        int x=0;
        
        //get our displacements right
        switch (type) {
            case 1:
                y=-40;
                x=-61;
                break;
            case 2:
                y=-93;
                x=-61;
                break;
            case 3:
                y=-193;
                x=-61;
                break;
   
            default:
                break;
        }
        // The mini offsets match those refreshRack uses for the hanger sprite, so the cloth lines
        // up on its hanger. For example, a bottom (type 2) sits at (-61,-93).
        if (mini)
        {
            GameObject button = new GameObject((byte)28);
            button.focus(true);
            GameSprite gs=c.addSprites(button,1.0F);  
            item.addChild(button);
            button.setLocalXY(x, y);  
            // The touch box starts |y| pixels down and spans one item width and half the screen
            // height, so a tap anywhere below the hanger picks the cloth.
            gs.setTouchListener(listener).setBBox(0, Math.abs(y),mClothingItemWidth,GameCanvas.HEIGHT/2);
            System.out.println("item x"+item.getLocalX()+" y"+item.getLocalY());
        

        }
        GameObject sprite_gp = new GameObject((byte)29);
        sprite_gp.focus(true);
        GameSprite gs=c.addSprites(sprite_gp,1.2846715F);  
        gs.setTouchListener(listener);
        // Touch box width comes from the base sprite. Tops are 119 high, bottoms 247, and shoes
        // the full model height, so a shoe can be grabbed anywhere along the body.
        int width = GameResourceMgr.getWidth(trueSign);
        
        switch (type) {
            case 1:
                gs.setBBox(0, 0, width, Math.abs(-119));

                break;
            case 2:
                gs.setBBox(0, 0, width, Math.abs(-247));
                break;
            case 3:
                gs.setBBox(0, 0, width, modelHeight());
                
                break;
   
            default:
                break;
        }
        
        
        item.addChild(sprite_gp);
     
        GameObject shadow = new GameObject((byte)51);
        shadow.focus(true);
        
        // Shadow offsets for each type, separate from the mini offsets above.
        switch (type) {
            case 1:
                y=-161;
                x=-78;
                break;
            case 2:
                y=-229;
                x=-78;
                break;
            case 3:
                y=-357;
                x=-78;
                break;
   
            default:
                break;
        }
        
        shadow.setLocalXY(x, y);
        c.addSprites(shadow,1.2846715F);  
        item.addChild(shadow);
    
        shadow.visible(false);
     
        
        return item;
    }
    
    /**
     * Moves the piece in the rack's slot matching the hanger's cloth type back onto the hanger as
     * a fresh mini item, then removes it from the slot. Nothing happens when the slot holds no
     * item.
     */
    public void exChangeHangerItem(GameObject rack,GameObject hanger)
    {
        //first, restore the item removed from the item detail to the hanger
        
          GameObject detail=rack.getChildTreeByHashName(getHashForType(((Hanger)hanger.getPropertyByHashType((byte)10)).mClothType));
          GameObject childItem=detail.getChildByHashName((byte)12);
          if (childItem!=null) {
              
              hanger.addChild(createItem(getCloth(detail),true,this));
              refreshRack(hanger);
        
              
              detail.removeChild(childItem);
              
          }
          
    }
    
    /**
     * Puts item into the model slot for its type and hides the slot placeholder sprite. A piece
     * already in the slot goes to the item's previous parent, so wearing top B from hanger H while
     * wearing top A leaves A on H.
     */
    public static void exChangeItem(GameObject model,GameObject item)
    {
        //remove the item from the rack, and put it on the detail
      
        ClothingItem clothItem=(ClothingItem)item.getPropertyByHashType((byte)12);
        GameObject detail=model.getChildTreeByHashName(getHashForType(clothItem.mType));
       
        GameSprite spriteHolder = (GameSprite)detail.getPropertyByHashType((byte)13);
        
        if (spriteHolder!=null)spriteHolder.visible(false);
        
        // The item is detached before the old piece moves, so the old parent never holds both.
        GameObject oldParent=item.mParent;
        if (oldParent!=null)oldParent.removeChild(item);
        //first, restore the item removed
        
         GameObject childItem=detail.getChildByHashName((byte)12);
         if (childItem!=null) {
             
             detail.removeChild(childItem);
             
             if (oldParent!=null)oldParent.addChild(childItem);
             
             ((ClothingItem)childItem.getPropertyByHashType((byte)12)).setState(item, 1);
         }
         
         
         // The new piece is reset to the slot origin with state 2, the worn state elsewhere in
         // this class.
         detail.addChild(item);
         clothItem.setState(item, 2);
         item.setLocalXY(0, 0);
        
        
    }
    
 
   
    
    /**
     * Maps the stage group index to a background image. load passes the upper 16 bits of
     * levelToLoad. Groups outside 0 to 6 get the default image.
     */
    public static short getBackgroundImage(int lastImage)
    {
        short bg;
        switch (lastImage) {
            case 0: bg=666; break;
            case 1: bg=659; break;
            case 2: bg=662; break; 
            case 3: bg=661; break;
            case 4: bg=665; break;
            case 5: bg=664; break; 
            case 6: bg=660; break;

   
            default:  
                 bg = 663; break;
        }
    
    return bg;
    }
    
    
    /**
     * Attribute names live in the text table starting at index 93.
     */
    public static String getStyleAttributeName(int id)
    {
        return GameState.getText(id+93);
    }
    

    static void sort(int[] layers,GameObject[] children) {
        boolean flag;
        do {
            flag = false;
            for (int i = 0; i < layers.length-1; i++) {
                if (layers[i] > layers[i+1]) {
                    swap(layers,children, i, i+1);
                    flag = true;
                }
            }
        } while (flag);
    }
    static void swap(int[] layers,GameObject[] children, int i, int j) {
        GameObject child=children[i];
        int layer=layers[i];
        children[i] = children[j];
        layers[i] = layers[j];
        children[j] = child;
        layers[j] = layer;
    }

    /**
     * Adds a score label with a star image to go. When attributes is the empty-slot text (text 31,
     * which addInfo passes), image 742 is used instead of 805. The number is hidden while noScores
     * is set. When attributes is given, a bubble listing them is added beside the star. The align
     * argument does not affect the layout.
     */
    void addBonusInfo(GameObject go,int score,String bonusTitle,int x,int startY,String attributes,int align)
    {
        int starImg;
        if (attributes==null) starImg=805; 
        else if (GameState.getText(31).startsWith(attributes)) starImg=742; 
        else starImg=805; 
         
        int starImgWidth  = GameResourceMgr.getWidth((short)starImg);
        
        int textX=GameCanvas.WIDTH -68-starImgWidth/2;
        // Keeps the star inside the game area. For example, with GAME_HEIGHT 480 and a 200 wide
        // star, a startY of 400 becomes 380.
        if (startY+starImgWidth/2>GameCanvas.GAME_HEIGHT) startY=GameCanvas.GAME_HEIGHT-starImgWidth/2;
       
        GameObject label = Helper.makeSpriteText((noScores?"":score+"")+(bonusTitle==null?"":"\n"+bonusTitle), (byte)0,x, startY,(short)starImg, (byte)1);
        

        go.addChild(label);
        
       
        if (attributes!=null)
        {
            // Bubble height is capped so the bubble, centred at y 425, fits. With a 200 wide star
            // the height is 200, but if 100+425 exceeds GAME_HEIGHT 480 it becomes
            // (480-425)*2=110.
            int starBurstTrueSpriteHeight=getStarBurstY()-169+starImgWidth;
            GameObject bubble = Helper.makeMessageBox(attributes,-1,-1,(byte)0,null,(byte)0,5,textX,(starBurstTrueSpriteHeight/2+425>GameCanvas.GAME_HEIGHT?(GameCanvas.GAME_HEIGHT-425)*2:starBurstTrueSpriteHeight),16777215,0,17);
            bubble.setLocalXY(x+93, 425);
            go.addChild(bubble);
        } 
        
        
    }
     
    
    /**
     * Top of the star burst, 169 unless the game area is shorter.
     */
    int getStarBurstY()
    {
        return Math.min(169,GameCanvas.GAME_HEIGHT);
    }
    
    /**
     * Shows the score of one slot (1 top, 2 bottom, 3 shoes) at x 68, 388 or 706 and adds it to
     * levelScore and the model total. Empty or cancelling slots add 0 and show text 31 or 32.
     * updateModelScore then redraws the total, the stars and any powerup award.
     */
    void addInfo(GameObject model,int slotNum)
    {
        mRunwayData.destroyAllChildrenNow();
        
        int score=0;
        
        
        // Negative codes (-1 empty, -2 cancel) count as 0 points.
        if (lastModelScore[slotNum]>0) score=lastModelScore[slotNum];
        
        int y=169;
        int x=0;
        
        int align=3;
        
        switch (slotNum) {
        case 1:  
            x=68;
            break;
        case 2:
            x=388;
             break;
        case 3:
             x=706;
            break;
        default:
            y=0;
            align=0;
            break;
        }
        
        int starImgWidth  = GameResourceMgr.loadImage((short)805).getWidth();
        int wdt=GameCanvas.WIDTH -68-starImgWidth/2;
        
        String s;
        if (lastModelScore[slotNum]>=0)
        {
            s=lastModelScoreAttributes[slotNum].toString();
           
        } 
        else if (lastModelScore[slotNum]==-1) s=GameState.getText(31);
        else s=GameState.getText(32);
       
        // An empty slot anywhere zeroes every slot, so an incomplete outfit scores nothing.
        if (noScores) score=0;
        
        addBonusInfo(mRunwayData,score,null,x,y,s,align);

        levelScore+=score;
        lastModelScoreOverall+=score;    
        Tools.println("item score");
        Tools.println(score);
     
        updateModelScore(model);
    }
    
    /**
     * Starts scoring the model on the runway. It resets the slot arrays, scores top, bottom and
     * shoes against the model's style, sets noScores if a slot is empty, shows the style name
     * banner, and enters RUNWAY_STATE_TOP, which immediately shows the top score.
     */
    void calcScore(GameObject model)
    {
        for (int i=0;i<lastModelScore.length;i++)
        {
            lastModelScore[i]=-10;
            lastModelScoreAttributes[i]=new StringBuffer();
        }
        // The model stores its board index, so the style id comes from levelStyleBoardId.
        short styleId=levelStyleBoardId[DataTable.getInteger(model, "styleId", -1)];
        String styleName=getStyleNameById(styleId);
        lastModelScore[1]=getItemScore(model.getChildByHashName((byte)18),styleId,lastModelScoreAttributes[1]);
        lastModelScore[2]=getItemScore(model.getChildByHashName((byte)19),styleId,lastModelScoreAttributes[2]);
        lastModelScore[3]=getItemScore(model.getChildByHashName((byte)20),styleId,lastModelScoreAttributes[3]);
        
        //an empty slot means no scores for this model
        noScores=false;
        // Index 0 holds -10, so only the three slots can set noScores.
        for (int i=0;i<lastModelScore.length;i++)
        {
            if (lastModelScore[i]==-1) noScores=true;
        }
        
        mRunwayData.destroyAllChildrenNow();
        lastModelScoreOverall=0;
        mRunwayScore.destroyAllChildrenNow();
        mRunwayScore.addChild(Helper.makeLabel(styleName,(byte)0,GameCanvas.WIDTH_2,115,3,(byte)1));
        mRunwayScore.addChild(Helper.createSimpleImage((short)772,GameCanvas.WIDTH_2,55,3,0));
        setStyleShowState(RUNWAY_STATE_TOP);
    }
    
    int getItemScore(GameObject item, int styleId, StringBuffer attributes)
    {
       Cloth cloth=getCloth(item);
       return getItemScore( styleId,cloth, attributes);
    }
    
    /**
     * Returns -1 for an empty slot and -2 when the cloth cancels the style. Otherwise it adds
     * weight*50 for each style attribute the cloth has and appends the attribute names, one per
     * line. For example, attributes weighted 2 and 1, both present, give 150. An exception is
     * logged and the score so far is returned.
     */
    int getItemScore(int styleId, Cloth cloth,StringBuffer attributes)
    {
        int score=0;
        if (cloth==null) return -1; //empty slot
        try{
        if (cloth.hasCancels(styleId)) 
        {
            Tools.println("no matches!");
            Tools.println(styleId);
            score=-2;
        } else 
        {
        for (int i=0;i<stylesAttributes[styleId].length;i++)
        {
            if (cloth.hasAttribute(stylesAttributes[styleId][i]))
            {
                score+=stylesAttributesWeight[styleId][i]*50;
                if (attributes!=null)
                {
                    if (attributes.length()>0) attributes.append("\n");
                    attributes.append(getStyleAttributeName(stylesAttributes[styleId][i]));
                } else Tools.println("null attr");
               
              
            }
        }
        }
        }
        catch (Exception e)
        {
            System.out.println("style id= "+styleId+" max= "+stylesAttributes.length);
            if (cloth!=null)
            System.out.println("cloth id= "+cloth.itemId+" kitid="+cloth.kitId);
            
        }
        return score;
    }

    /**
     * Index of g in o by identity, or -1.
     */
    int getObjectNum(GameObject[] o,GameObject g)
    {
        for (int i=0;i<o.length;i++)
        {
            if (o[i]==g) return i;
        }
        return -1;
        
    }
    
    
    
    /**
     * Body image ids start at 12; Tools.getRandom(0,5) supplies the offset.
     */
    public static short getRandomBody()
    {
       return (short)(Tools.getRandom(0, 5)+12); 
    }
    
    

    /**
     * Hair image ids start at 667, offset by Tools.getRandom(0,60).
     */
    public static short getRandomHair()
    {
       return (short)(Tools.getRandom(0, 60)+667);  
    }
   
   
    
    /**
     * Builds an empty model (hash 11): a touchable body sprite, a scaled hair child (15) holding
     * children 16 and 17, and slots 18, 19 and 20 for types 1 to 3. Tops and bottoms get
     * placeholder sprites; shoes get none. Body and hair ids go into the DataTable so
     * nextModelToCheck can rebuild copies.
     */
    static public GameObject makeModel(short bodyId,short hairId,UiListener listener)
    {
        
        
        GameObject group = new GameObject((byte)11);
 
        group.addProperty(new GameSprite(bodyId,0,20).setTouchListener(listener));
    
        GameObject hairFront = new GameObject((byte)15);
        hairFront.addProperty(new GameSprite(hairId,0,20).setScale(1.2846715F, 1.2846715F));
    
        group.addChild(hairFront);
        
        GameObject manicure = new GameObject((byte)16);
        hairFront.addChild(manicure);
    
        GameObject pedicure = new GameObject((byte)17);
        hairFront.addChild(pedicure);
        
        GameObject shoesSlot = new GameObject((byte)20);
        
        GameObject bottomSlot = new GameObject((byte)19);
        GameSprite bottomGS=new GameSprite((short)739,0,20);
        bottomSlot.addProperty(bottomGS);
        
        
        GameObject topSlot = new GameObject((byte)18);
        GameSprite topGS=new GameSprite((short)740,0,20);
        topSlot.addProperty(topGS);
       
        // The slots are added as top, shoes, bottom; adjustLayers later reorders them by cloth
        // layer.
        group.addChild(topSlot);
        group.addChild(shoesSlot);
        group.addChild(bottomSlot);
        
        DataTable.setInteger(group, "body", bodyId);
        DataTable.setInteger(group, "hair", hairId);
        
        return group;
        
    }

    
    /**
     * Builds a model and dresses it with the given cloth ids through exChangeItem. Cloths with
     * kitId -1 are skipped. The layers are then sorted. A null array gives an undressed model.
     */
    static public GameObject makeModelWithClothes(int[] kitIds,short bodyId,short hairId,UiListener listener)
    {
       
        GameObject model=makeModel( bodyId, hairId, listener);  
        
        if (kitIds!=null)
        for (int i = 0; i < kitIds.length; i++) 
        {
            Cloth c=Cloth.getClothById(kitIds[i]);
            if (c.kitId!=-1) exChangeItem(model, createItem(c,false, listener));
        }
        
        adjustLayers(model);
        return model;
        
    }


  
    /**
     * Adds no score: it returns the index of the first combo whose attributes each appear on at
     * least one of the three worn pieces, or -1. For example, combo {a,b} matches when the top has
     * a and the shoes have b.
     */
    int addComboScores(GameObject item)
    {
     for (int i=0;i<levelComboAttributes.length;i++)
     {
         int countTrue=0;
         for (int j=0;j<levelComboAttributes[i].length;j++)
         {
             // The break after a hit counts each attribute once even when several pieces carry it.
             for (int type=1;type<4;type++)
             {    
              
                byte hash=getHashForType(type);
                if (hash>0)
                {
                    
                     Cloth c=getCloth(item.getChildByHashName(hash));
                     if (c!=null) 
                     {
                        if (c.hasAttribute(levelComboAttributes[i][j]))  
                        {
                            countTrue++;
                            break;
                        }
                     }
              
                }
             }
         }
           
         // A combo matches only when every one of its attributes was found.
         if (countTrue>=levelComboAttributes[i].length)
         {
             Tools.println("add bonus[ ");
             Tools.println(i);
             Tools.println(" ] "); 
             Tools.println(levelComboAttributesBonus[i]); 
             
             return i;//get the index
             
         }
     } 
     return -1;
    }
    
    /**
     * Extends or restarts the style chain and adds its bonus to levelScore. A model of the chain
     * style increments styleChainNum; any other style starts a new chain at 0. An outfit with an
     * empty slot resets the chain. The bonus table is capped at 750. For example, the third model
     * in a row has chain 2 and earns 100.
     */
    int addStyleChainScore(GameObject item)
    {
        int score=0;
        int styleId=DataTable.getInteger(item, "styleId", -1);
       
        if (!noScores)
        if (levelStyleBoardId[styleId]==styleChainId)
        {
            styleChainNum++;
          
        }
        else {
            styleChainNum=0;
            styleChainId=levelStyleBoardId[styleId];
        }
        else resetStyleChain();
        
        // Indexed by chain count. The first two models earn nothing, and counts of 5 or more earn
        // 750.
        int scores[]={0,0,100,250,500,750};
        if (styleChainNum<scores.length) 
        {
            score+=scores[styleChainNum];
            System.out.println(" style chain bonus score ");
            System.out.println(scores[styleChainNum]);
           
        } else {
            score+=scores[scores.length-1];
            System.out.println(" style chain bonus score ");
            System.out.println(scores[scores.length-1]);
            
        }
       
        levelScore+=score;//add to the main score
        
        System.out.println("overall score ");
        System.out.println(score);
        
        System.out.println("level score ");
        System.out.println(levelScore);
        
        updateStyleChain();
	    updateLevelScore();
        return score;
    }

    /**
     * While a climax event runs, the model total is added again, so the label shows it doubled.
     * For example, a total of 300 shows 600 and levelScore gains 300 more. It returns the extra
     * points.
     */
    int addClimaxScore(GameObject item)
    {
        //first, check if climax event
        int score=0;
        if (climaxTime>0)
        {
             Tools.println("add climax:");
             score+=lastModelScoreOverall;
         } 
        
        
        // Reads lastModelScoreOverall before the style chain bonus is added, so the chain bonus is
        // never doubled.
        Helper.changeText(mRunwayScore.getChildByHashName((byte)5),""+(climaxTime>0?2:1)*lastModelScoreOverall);
        
        levelScore+=score;
        updateLevelScore();
        
        
         
        return score;
    }
    
    /**
     * Adds the bonus of the first matching combo to levelScore and to the model total, writes its
     * attribute names into attributes one per line, and refreshes the score display. It returns
     * the bonus, or 0 when no combo matches.
     */
    int addComboScore(GameObject item,StringBuffer attributes)
    {
        int score=0;
        int i=addComboScores(item);
        
        if (i>=0)
        {
            score+=levelComboAttributesBonus[i];
            for (int j=0;j<levelComboAttributes[i].length;j++)
            {
                if (j!=0) attributes.append("\n");
                attributes.append(getStyleAttributeName(levelComboAttributes[i][j]));
               
            }
            Tools.println(" bonus score ");
            lastModelScoreOverall+=levelComboAttributesBonus[i];
           
            //add to the main score
            levelScore+=levelComboAttributesBonus[i];
            updateModelScore(item);
        }
        else score=0;
        return score;
     
    }
    
    void loadClothes()
    {
        Cloth.loadClothes();
       
    }
    
    /**
     * Releases the static data that Cloth, Closet and Color keep across levels.
     */
    public boolean destroy()
    {
        Cloth.destroy();
        Closet.destroy();
        Color.colors=null;
        return true;
    }
    
    /**
     * Adds an empty hanger (hash 10) with a Hanger property to the end of the rack. This level
     * listens to it.
     */
    public GameObject addHanger(GameObject objectAnchorForRack)
    {
        GameObject go_gp_hanger = new GameObject((byte)10);
        Hanger h = new Hanger();
        go_gp_hanger.addProperty(h);
        h.setListener(this);
        objectAnchorForRack.addChild(go_gp_hanger);
        return go_gp_hanger;
    }
    
    
    /**
     * Refills a type's bag only when every id in it has been drawn.
     */
    void refreshBag(int type)
    {
      if (getBagNum(type)<=0) fillBag(type);
    }
    
    /**
     * Sizes the bag of a type to the number of rack ids of that type and marks every entry as -1,
     * so it starts empty until fillBag. A type with no rack ids gets no bag, and the method
     * returns null.
     */
    short[] createBag(int type)
    {
     
        short[] ar;
        int max=0;
        for (int i=0;i<levelRackAllClothesId.length; i++)
        {
           if (Cloth.getType(levelRackAllClothesId[i])==type) max++; 
        }
        
        if (max>0)
        {
            levelRackAllClothesBag[type]=new short[max];
            for (int i=0;i<levelRackAllClothesBag[type].length;i++)
                levelRackAllClothesBag[type][i]=-1;
            ar=levelRackAllClothesBag[type];
            
        } else ar=null;
           
        return ar;
    }
    
    /**
     * Copies every rack id of the type into its bag in order, with no gaps. It needs the bag from
     * createBag.
     */
    void fillBag(int type)
    {
   
        for (int i=0,j=0;i<levelRackAllClothesId.length;i++)
        {
           if (Cloth.getType(levelRackAllClothesId[i])==type)
           {
               levelRackAllClothesBag[type][j]=levelRackAllClothesId[i];
               j++;
           }          
        }   
       
    }
    
    /**
     * Draws a random remaining id from the bag, marks it -1 and returns its Cloth. For example,
     * bag [5,-1,9,7] has 3 left. A random 1 skips the drawn slot and picks 9. It returns null if
     * no entry matches.
     */
    Cloth grabFromBag(int type)
    {
   
        Cloth c=null;
        short id=-1;
        
        int rand=Tools.getRandom(0, getBagNum(type));
        Tools.println(" random num ");
        Tools.println(rand);
        
        for (int i=0,j=0;i<levelRackAllClothesBag[type].length;i++)
        {
           if (levelRackAllClothesBag[type][i]!=-1)
           {
           if (j==rand){
           id=levelRackAllClothesBag[type][i];
           levelRackAllClothesBag[type][i]=-1;
           Tools.println(" grab id ");
           Tools.println(id);
           Tools.println(" i ");
           Tools.println(i);
           c=Cloth.getClothById(id);
           return c;
           }
           j++;
         }
        }  
        return c;
       
    }
    
    /**
     * Number of ids still in the bag of a type.
     */
    int getBagNum(int type)
    {
        int i=0;
        for (int j=0;j<levelRackAllClothesBag[type].length;j++)
        {
           if (levelRackAllClothesBag[type][j]!=-1) i++;          
        }   
        return i;
    }
    
    /**
     * Adds a random item of the type least present on the rail, on a new hanger.
     */
    void addNewItem(GameObject parent)
    {
        addNewItem(parent,getCurrentFewestType(),null);
    }
    
    /**
     * Refilling first means the draw has ids to choose from once a bag runs dry. An existing
     * hanger is reused when given, as shuffling does.
     */
    void addNewItem(GameObject parent,int type,GameObject existingHanger)//type: 1-3
    {
        Tools.println("type :");
        Tools.println( type);
       
        refreshBag(type);
        Cloth c=grabFromBag(type);
        
        addItem((existingHanger==null?addHanger(parent):existingHanger),createItem(c,true,this));
       
    }
    
    
    
   
    /**
     * Adds a copy of a specific cloth, on a new hanger or the given one.
     */
    void addNewItem(GameObject parent,Cloth cloth,GameObject existingHanger)
    {
        addItem((existingHanger==null?addHanger(parent):existingHanger),createItem(cloth,true,this));
       
    }
  
    
    /**
     * Tags the hanger with the cloth's type, hangs the item and redraws the hanger sprite for that
     * type.
     */
    void addItem(GameObject rack, GameObject new_go_gp_item)
    {
        Hanger h = (Hanger)rack.getPropertyByHashType((byte)10);
        byte type =     ((ClothingItem)new_go_gp_item.getPropertyByHashType((byte)12)).getType();
      
        h.mClothType = type;
        
        num++;
        System.out.println("num "+num);
        rack.addChild(new_go_gp_item);
        
        
        refreshRack(rack);
        rack.enable(true);
        
    }
    
    
     /**
      * Fills three bands: black above the stage start, a colour from the stage start down by the
      * rail height, and the same colour from the rail to the bottom.
      */
     void addLevelBackground(GameObject go_screen_anchor)
    {
        
        go_screen_anchor.addChild(new GameObject().addProperty(new GameShape(0, 20).setRect(GameCanvas.WIDTH, levelStageStartY, 0x000000, true)));
      
        go_screen_anchor.addChild(
                new GameObject().setLocalXY(0,levelStageStartY)
                .addProperty(new GameShape(0, 20).setRect(GameCanvas.WIDTH, getRailHeight(), 0x945B6D, true)));
        
        go_screen_anchor.addChild(
                new GameObject().setLocalXY(0,getRailHeight())
                .addProperty(new GameShape(0, 20).setRect(GameCanvas.WIDTH, GameCanvas.HEIGHT-getRailHeight(), 0x945B6D, true)));
                
    }
    
    GameObject makeLine(int x,int h)
    {
    GameObject line = new GameObject();
    line.setLocalX(x);
    
    line.addProperty(new GameShape(0,20).setRect(h,GameCanvas.HEIGHT,0x0A7680,true));
    
    return line;
    
    }
    
    
    /**
     * Performs one loading step per call and returns true once all are done, so callers can draw
     * between steps. Order matters: styles (0) come before the level data (5), and load (8) needs
     * both, because createClosetItems indexes stylesAttributes with board style ids. After the
     * last step every call returns true without advancing.
     */
    boolean loadNext()
    {
        switch (loading) {
            case 0:  
                loadStyles("styles.bin");
                break;
            case 1:  
                loadCombo("combo.bin"); 
                break;
           
            // Hanger offset: 4 on screens under 540 high, half of image 737 on widths up to 960,
            // else half the space below the rail. For example, a 720 high screen gives
            // (720-445)>>1 = 137, since the shift binds after the subtraction.
            case 2: 
                if( GameCanvas.HEIGHT < 540)
                {
                    gHangerPositionY = 4;
                } else if ( GameCanvas.WIDTH <= 960) {   
                    gHangerPositionY = GameResourceMgr.getHeight((short)737)>>1;
                } else {
                    gHangerPositionY = GameCanvas.HEIGHT-getRailHeight()>>1;
                }  
                 
                  
                break;
            // Case 3 has no break, so loading the colours also runs the clothes load in the same
            // step.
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
        loading++;
        return false;
    }
   
    
 
    
    /**
     * Reads combos: a byte count, then for each combo a short bonus, a byte length and that many
     * attribute shorts. A count of 0 or a negative byte leaves the arrays unset. Any read error is
     * swallowed and returns false.
     */
    boolean  loadCombo(String fileName)
    {
        boolean b=false;
        DataInputStream dis = GameResourceMgr.loadBin(fileName);
        try
        {
            byte max=dis.readByte();
            short maxc=(short)max;
            if (maxc>0)
            {
            levelComboAttributes=new short[maxc][];      
            levelComboAttributesBonus=new short[maxc];      
            for (int i=0;i<levelComboAttributes.length;i++)
            {
                levelComboAttributesBonus[i]=dis.readShort();  
                max=dis.readByte();
                levelComboAttributes[i]=new short[max];
                for (int j=0;j<levelComboAttributes[i].length;j++)
                {
                    levelComboAttributes[i][j]=dis.readShort();
                }
            
            }
            }
            dis.close();
            b=true;
        }
        catch (Exception ex) 
        {
        }
        return b;
    }
    
    /**
     * Reads the level file. Times are stored as seconds, become milliseconds plus 500, then gain a
     * fifth. For example, a start byte of 60 gives 60500 plus 12100, so 72600 ms. Each later
     * section is read only when its presence byte is 1. Any read error returns false.
     */
    boolean loadLevel(String fileName)
    {
        boolean b=true;
        DataInputStream dis = GameResourceMgr.loadBin(fileName+".bin");
        try
        {
            // The level name in the file is read and discarded; levelName stays as given to the
            // constructor.
            dis.readUTF();
            levelNumDressingRooms=dis.readByte();
            levelStartTime=dis.readByte()*1000+500;
            levelMaxTime=dis.readByte()*1000+500;
            levelStartTime+=levelStartTime/5;
            levelMaxTime+=levelMaxTime/5;
            levelAccessoryAppearPt=dis.readShort();
            // The per-model time bonus also gains a fifth: a byte of 10 gives 12000 ms.
            levelModelTimeBonus=dis.readByte()*1000;
            levelModelTimeBonus+=levelModelTimeBonus/5;
            levelLeftChar=dis.readUTF();
            levelRightChar=dis.readUTF();
            levelBG=dis.readShort();
            
            // Outfit thresholds are multiplied by 10 here. Level thresholds stay raw and are
            // multiplied in updateLevelScore.
            if (dis.readByte()==1)
            {
                byte max=dis.readByte();
                levelOutfitStarPoints=new short[max];
                for (int i=0;i<max;i++)
                    levelOutfitStarPoints[i]=(short)(dis.readShort()*10);
            }
            
            if (dis.readByte()==1)
            {
                byte max=dis.readByte();
                levelStarPoints=new short[max];
                for (int i=0;i<max;i++)
                    levelStarPoints[i]=dis.readShort();
            }
            
            //section read and skipped
            if (dis.readByte()==1)
            {
                // This section's shorts are consumed only to keep the stream aligned.
                byte max=dis.readByte();
                for (int i=0;i<max;i++)
                    dis.readShort();
            }
            
            if (dis.readByte()==1)
            {
                byte max=dis.readByte();
                levelInitialPowerUps=new byte[max];
                for (int i=0;i<max;i++)
                    levelInitialPowerUps[i]=dis.readByte();
            }
            
            //section read and skipped
            if (dis.readByte()==1)
            {
                // Each entry has four optional shorts, each preceded by a flag byte; all are
                // consumed and dropped.
                byte max=dis.readByte();
                for (int i=0;i<max;i++)
                {
                    for (int j=0;j<4;j++)
                    {
                        if (dis.readByte()==1) dis.readShort();
                    }
                }
            }
            
            //style board
            if (dis.readByte()==1)
            {
                // Each board entry is a style id, a flag byte and a powerup byte, plus an optional
                // climax byte and an optional double-time byte depending on the flags.
                // currentStyle restarts at 0 so models are dealt from the first entry.
                byte max=dis.readByte();
                levelStyleBoardId=new short[max];
                levelStyleBoardFlag=new byte[max];
                levelStyleBoardPowerUp=new byte[max];
                levelStyleBoardClimax=new byte[max];
                levelStyleBoardDoubleTime=new byte[max];
                currentStyle=0;
                short[] used=new short[max];
                int usedNum=0;
                int toShow=0;
                for (int i=0;i<max;i++)
                {
                    levelStyleBoardId[i]=dis.readShort();
                    levelStyleBoardFlag[i]=dis.readByte();
                    levelStyleBoardPowerUp[i]=dis.readByte();
                    // Powerups that validatePowerup rejects become -1, meaning no award.
                    if (!validatePowerup(levelStyleBoardPowerUp[i])) levelStyleBoardPowerUp[i]=-1;
                    if ((levelStyleBoardFlag[i]&0x10)!=0) levelStyleBoardClimax[i]=dis.readByte();
                    if ((levelStyleBoardFlag[i]&0x20)!=0) levelStyleBoardDoubleTime[i]=dis.readByte();
                    if ((levelStyleBoardFlag[i]&4)!=0) toShow++;
                    
                    // Collects distinct style ids in first-seen order. For example, ids [3,5,3]
                    // give [3,5].
                    boolean found=false;
                    for (int j=0;j<usedNum;j++)
                    {
                        if (used[j]==levelStyleBoardId[i]) found=true;
                    }
                    if (!found)
                    {
                        used[usedNum]=levelStyleBoardId[i];
                        usedNum++;
                    }
                }
                
                levelStyleUsedStyles=new short[usedNum];
                for (int i=0;i<usedNum;i++)
                    levelStyleUsedStyles[i]=used[i];
                
                // Board ids flagged with bit 4 form the intro list in board order.
                if (toShow>0)
                {
                    levelStylesToShow=new short[toShow];
                    for (int i=0,j=0;i<max;i++)
                    {
                        if ((levelStyleBoardFlag[i]&4)!=0)
                        {
                            levelStylesToShow[j]=levelStyleBoardId[i];
                            j++;
                        }
                    }
                }
            }
            
            //rack
            if (dis.readByte()==1)
            {
                // Rack section: slot count, an unused string, then (id, frequency) pairs. Ids of
                // -1 are dropped, and the arrays are trimmed to the valid count.
                if (dis.readByte()==1)
                {
                    levelRackAllClothesSlotsNum=dis.readByte();
                    dis.readUTF();
                    byte max=dis.readByte();
                    short[] ids=new short[max];
                    byte[] freqs=new byte[max];
                    int valid=0;
                    for (int i=0;i<max;i++)
                    {
                        short rackId=dis.readShort();
                        byte freq=dis.readByte();
                        if (rackId!=-1)
                        {
                            ids[valid]=rackId;
                            freqs[valid]=freq;
                            valid++;
                        }
                        else System.out.println("rackId == -1");
                    }
                    
                    levelRackAllClothesId=new short[valid];
                    levelRackAllClothesFrequency=new byte[valid];
                    for (int i=0;i<valid;i++)
                    {
                        levelRackAllClothesId[i]=ids[i];
                        levelRackAllClothesFrequency[i]=freqs[i];
                    }
                    
                    levelRackAllClothesBag=new short[4][];
                    Tools.println("maxtypes :");
                    Tools.println(0);
                    int maxTypes=0;
                    // One bag per type 0 to 3, created empty. Types without items keep a null bag.
                    for (int i=0;i<4;i++)
                    {
                        if (createBag(i)!=null) maxTypes++;
                    }
                    Tools.println("maxtypes :");
                    Tools.println(maxTypes);
                    // Lists the types that have a bag, in ascending order.
                    levelRackAllClothesBagTypes=new byte[maxTypes];
                    for (byte i=0,j=0;i<4;i++)
                    {
                        if (levelRackAllClothesBag[i]!=null)
                        {
                            levelRackAllClothesBagTypes[j]=i;
                            j++;
                        }
                    }
                }
                //flags read and skipped
                dis.readByte();
                // These two flag bytes are read whenever the rack section exists, even when its
                // inner presence byte is 0.
                dis.readByte();
            }
            
            dis.close();
        }
        catch (Exception ex)
        {
            b=false;
        }
        return b;
    }
      
    /**
     * Style names live in the text table starting at index 62.
     */
    String getStyleNameById(int styleId)
    {
        return GameState.getText(styleId+62);
    }
        
    String getShortStyleNameById(int styleId)
   {
       return getStyleNameById(styleId);
   }
    
  
    
    
    /**
     * Reads styles: a short count, then entries of style index, attribute count, (attribute,
     * weight) pairs, a sample count and sample cloth ids. The style index selects the array slot,
     * so entries may come in any order but must be below the count. Errors are logged and return
     * false.
     */
    boolean loadStyles(String fileName)
    {
      boolean b=false;
      
      DataInputStream dis = GameResourceMgr.loadBin(fileName);
      try
      {
          short max=dis.readShort();
         
          stylesAttributes=new short[max][];
          stylesAttributesWeight=new byte[max][];
          stylesSampleItems=new short[max][];
          for (int i=0;i<max;i++)
          {
              short style=dis.readShort();
              byte maxAttr=dis.readByte();
             
              stylesAttributes[style]=new short[maxAttr];
              stylesAttributesWeight[style]=new byte[maxAttr];
              for (int j=0;j<maxAttr;j++)
              {
                  stylesAttributes[style][j]=dis.readShort();
                  stylesAttributesWeight[style][j]=dis.readByte();
                  
              }
              
              byte maxItems=dis.readByte();
              
              stylesSampleItems[style]=new short[maxItems];
              for (int j=0;j<maxItems;j++)
              {
                  stylesSampleItems[style][j]=dis.readShort();
              }
             
          }
          
          dis.close();
          b=true;
       } catch (Exception ex) 
       {
           Tools.println("ERROR load styles: ");
           Tools.println(fileName);
  
       }
      return b;
    }
    
    

    
    /**
     * Builds the whole level scene and attaches it to the root. It needs loadLevel, loadStyles and
     * the closet data already loaded. The order matters: mSendButtons must exist before
     * createStage, the rail before updateRacks, and the runway group before fillAllStages. It
     * returns true.
     */
    public boolean load(String file) 
    {
        Tools.println("load start, level? "+file);
       
        System.out.println("load start, level? "+file);

        
        mLevel = new GameObject();
        mLevel.focus(true);
        
        mDressingRoom = new GameObject();
        mDressingRoom.focus(true);
     
        gamePlayfield = new GameObject();
        gamePlayfield.focus(true);
        gamePlayfield.setLocalXY(0,0);
        
        mDressingRoom.addChild(gamePlayfield);
       
        GameObject go_sp_dressing_room_bg = gamePlayfield;
        short bg= getBackgroundImage(mGameState.levelToLoad>>16);
        go_sp_dressing_room_bg.addProperty(new GameSprite(bg, 0, 20, 0, 0));
        
        // Screens up to 800 wide use font 20 and put the button at x 190 instead of the right
        // edge.
        int fontNum=24;
        int x=GameCanvas.WIDTH;
        if (GameCanvas.WIDTH<=800)
        { fontNum=20; x=190;    }
        
        
        // Hash 70 makes onMessage pause the game.
        GameObject go_bt_closet = Helper.makeButton("", (byte)70, x, 0, new short[]{744, 744, 744}, this,fontNum,(byte)0);
        gamePlayfield.addChild(go_bt_closet);
            
        System.out.println("dressing_room_bg");
        
        int rail_height=getRailHeight()+
                        GameResourceMgr.getHeight((short)737);
                
        Tools.println("mStages");
        // Hash 22 marks the stage group. The send buttons are created here so createStage can add
        // one per stage.
        mStages=new GameObject((byte)22);
        mSendButtons=new GameObject();
        mSendButtons.addProperty(new MenuSelector((byte)0));
        mSendButtons.enable(false);
        gamePlayfield.addChild(mSendButtons);
        gamePlayfield.addChild(mStages,false,mSendButtons);
        
        // Three stages. createStage adds the matching send button to mSendButtons.
        for (int i=0;i<3;i++)
        {
            mStages.addChild(createStage(i));
        }
        
        GameObject anch=new GameObject();
        anch.setLocalXY(GameCanvas.WIDTH/2,getRailHeight());
        gamePlayfield.addChild(anch);
        
        GameObject clip=new GameObject();
        clip.addProperty(new GameClip().setClip(0, 0, mRailWidth, GameCanvas.HEIGHT).setLocal(false));
        gamePlayfield.addChild(clip);
        
        // The rail (hash 21) and closet (hash 65) are told apart by hash when a slide ends
        // (message 104). The closet starts off-screen to the right and disabled.
        mRail = new GameObject((byte)21);
        mRail.setLocalXY(mClothingItemWidth/2, getRailHeight());
        
        gamePlayfield.addChild(mRail);
        MenuSelector railSelector=new MenuSelector((byte)1,mRailWidth,GameCanvas.HEIGHT,mClothingItemWidth);
        railSelector.bAlt=true;
        mRail.addProperty(railSelector);
        mCloset = new GameObject((byte)65);
       
        mCloset.setLocalXY(GameCanvas.WIDTH, getRailHeight());
        
        gamePlayfield.addChild(mCloset);
        MenuSelector closetSelector=new MenuSelector((byte)1,mRailWidth,GameCanvas.HEIGHT,mClothingItemWidth);
        closetSelector.bAlt=true;
        mCloset.addProperty(closetSelector);
        mCloset.enableAndVisible(false);
        
        // Custom clothes go to the closet, and only for styles on this level's board.
        createClosetItems();
     
        
        GameObject mRunwayClip=new GameObject();
        mRunwayClip.addProperty(new GameClip().setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false));
        gamePlayfield.addChild(mRunwayClip);
        
        
        // The rail is placed again and both selectors updated before the rail is filled to its
        // slot count.
        mRail.setLocalXY(mClothingItemWidth/2, getRailHeight());
        mRail.onUpdate(mGameState);
        mCloset.onUpdate(mGameState);
        updateRacks();
        
        // Hash 67 makes onMessage open the demo popup.
        mClosetButton=Helper.makeButton("",(byte)67,GameCanvas.WIDTH,GameCanvas.HEIGHT,
                new short[]{808, 808, 808},
                this,40,(byte)0);
        gamePlayfield.addChild(mClosetButton);
        
        // mSendAll is created only now, so changeStageButton, called during createStage above,
        // finds it null and skips the send-all image.
        mSendAll=Helper.makeButton(null,(byte)50,17,245,new short[]{26,26,26},this,20,(byte)1);
        gamePlayfield.addChild(mSendAll);
        mSendAll.enable(false);
        
        Tools.println("mPowerupIcon");
        mPowerupIcon=Helper.makeButton(null,(byte)31,17,171,new short[]{745, 745, 745},this,20,(byte)1);
        gamePlayfield.addChild(mPowerupIcon);
        
        Tools.println("mPowerups");
        // Popup holding up to six powerup buttons in a 3-column selector, centred on screen and
        // hidden until the icon is pressed.
        mPowerups=new GameObject();//power back
        mPowerups.addProperty(new MenuSelector((byte)2,3));
        mPowerups.addProperty(new GameSprite((short)767,0,20));
        mPowerups.setLocalX(GameCanvas.WIDTH_2-GameResourceMgr.getWidth((short)767)/2);
        mPowerups.setLocalY(GameCanvas.HEIGHT_2-GameResourceMgr.getHeight((short)767)/2);
        mPowerups.enableAndVisible(false);
        mPowerupIcon.enable(false);
        
        // addPowerup caps the list at six either way.
        if (mGameState.CHEAT_UNLOCK_POWERUPS)
        {
            addPowerup(kPowerUp_GetMatching);
            addPowerup(kPowerUp_SwapStyle);
            addPowerup(kPowerUp_ShuffleTops);
            addPowerup(kPowerUp_ShuffleBottoms);
            addPowerup(kPowerUp_ShuffleShoes);
            addPowerup(kPowerUp_ShuffleAll);
        } else
        {
            if (levelInitialPowerUps!=null)
            {
            for (int i=0;i<levelInitialPowerUps.length;i++)
              addPowerup(levelInitialPowerUps[i]);
            }
        }
        // sortPowerups replaces mPowerupIcon with a fresh button. focusArray does not exist yet,
        // so it is built below with the new icon.
        sortPowerups();
        
        
      Tools.println("timeLabel");
      GameObject timeLabel = new GameObject();
      timeLabel.addProperty(new GameSprite((short)738, 0, 20));
      timeLabel.setLocalXY(17,64);
      
      
      gamePlayfield.addChild(timeLabel);
      // The timer shows whole seconds.
      levelTime=levelStartTime;
      

      mTimerLabel = new GameObject();
      mTimerLabel.setLocalXY(100, 24);
      mTimerLabel.addProperty(new GameText(""+levelTime/1000));
      
      timeLabel.addChild(mTimerLabel);
      
      mModelsLeft = new GameObject();
      mModelsLeft.setLocalXY(45, 24);
      mModelsLeft.addProperty(new GameText("0"));
      timeLabel.addChild(mModelsLeft);
    
      
      mStyleChainName = new GameObject();
      mStyleChainName.setLocalXY(72, 67);
      int maxWdt=GameResourceMgr.getWidth((short)738);
      // The chain label may use 80% of the panel width and scrolls text that is longer.
      maxWdt=maxWdt-maxWdt/5;
      mStyleChainName.addProperty(new GameText("",(byte)0,0,3).setWidth(maxWdt).setScrollX(true));
     
      mStyleChainNum = new GameObject();
      mStyleChainNum.setLocalXY(39, 29);
      mStyleChainNum.addProperty(new GameText("",(byte)0,0,3));
     
      timeLabel.addChild(mStyleChainName);
      timeLabel.addChild(mStyleChainNum);
    
      
      mClimaxLabel=new GameObject();
      mClimaxLabel.setLocalXY(GameCanvas.WIDTH_2,345);
      mClimaxLabel.addProperty(new GameText(GameState.getText(33),(byte)1));
      mDoubleTimeLabel=new GameObject();
      mDoubleTimeLabel.setLocalXY(GameCanvas.WIDTH_2,345);
      mDoubleTimeLabel.addProperty(new GameText(GameState.getText(51),(byte)1));
      gamePlayfield.addChild(mClimaxLabel);
      gamePlayfield.addChild(mDoubleTimeLabel);
      mClimaxLabel.visible(false);
      mDoubleTimeLabel.visible(false);
    
      
      Tools.println("mRunway");
      mRunway=new GameObject();
      mRunway.addProperty(new GameShape(0, 20).setRect(GameCanvas.WIDTH, GameCanvas.HEIGHT, 0x000000, true));
      mRunway.addProperty(new GameSprite((short)769,0,20,0,0));
      
      
      mRunwayModel = new GameObject();
      mRunway.addChild(mRunwayModel);
      mRunwayMask = new GameObject();
      
  
      // The runway mask is shifted left on narrower screens: -56, -16 or -6 pixels.
      if( GameCanvas.WIDTH <= 400 )
      {
          mRunwayMask.addProperty(new GameSprite((short)770,0,20,-56,0));
      } else if (GameCanvas.WIDTH <= 432 ) {
          mRunwayMask.addProperty(new GameSprite((short)770,0,20,-16,0));
      } else if (GameCanvas.WIDTH == 800) {
          mRunwayMask.addProperty(new GameSprite((short)770,0,20,-6,0));
      } else {
          mRunwayMask.addProperty(new GameSprite((short)770,0,20,0,0));
      }  
      
      mRunway.addChild(mRunwayMask);
      mRunwayData = new GameObject();
      mRunway.addChild(mRunwayData);
      mRunwayScore = new GameObject();
      mRunway.addChild(mRunwayScore);
      // The runway group hangs from the root, not mLevel, so hiding the dressing room does not
      // hide it.
      mGameState.getRoot().addChild(mRunway);
      mRunway.enable(false);
      mRunway.visible(false);
    
      
      // Deals the first models without advancing the current stage.
      fillAllStages(false);
    
      
      Tools.println("focusArray");
      // focus() cycles in this order; the rail starts focused.
      focusArray=new GameObject[]{mRail,mSendButtons, mPowerupIcon };
      
      focusArray[0].focus(true);
     
      mLevel.addChild(mDressingRoom);  
      mLevel.addChild(mPowerups);
      mGameState.getRoot().addChild(mLevel);
      Tools.println("load end");
      return true;
    }
    
 
    
    /**
     * Redraws the hanger sprite for the type of its first child; a rack without children is left
     * as is. The offsets match createItem's mini offsets.
     */
    public void refreshRack(GameObject rack)//add the cloth on the hanger
    {
        if (rack==null) return;
        GameObject clothItem=rack.mChild;
        if (clothItem==null) return;
        
      
        GameSprite gs=GameSprite.getSprite(rack);
        if (gs!=null) rack.removeProperty(gs);
       
        
        ClothingItem item=(ClothingItem)clothItem.getPropertyByHashType((byte)12);
        
        rack.visible(true);  
        
        switch (getHashForType(item.mType)) {
            case 18:
                rack.addProperty(new GameSprite((short)45, 0, 20, -61, -40)); break;
            case 19:
                rack.addProperty(new GameSprite((short)46, 0, 20, -61, -93)); break;
            case 20:
                rack.addProperty(new GameSprite((short)780, 0, 20, -61, -193)); break;
            default:
                break;
        }
      
    }
   
    /**
     * Adds random items until the rail holds as many items as the level's slot count.
     */
    void updateRacks()
    {
        while (getRackItemsAction(mRail, 1, -1)<levelRackAllClothesSlotsNum)
        {
            addNewItem(mRail);
        }
        
    }
    
    /**
     * Action 0 counts hangers with an item. Action 1 counts items of the given type, or of any
     * type for -1. Other actions return 0.
     */
    int getRackItemsAction(GameObject rack,int action,int type)
    {
        int count=0;
        GameObject hangers[]=rack.getChildArray();
        if (hangers!=null)
        {
            for (int i=0;i<hangers.length;i++)
            {
                GameObject item=hangers[i].getChildTreeByHashName((byte)12);
                switch (action) {
                    case 0: //count the items
                        if (item!=null) count++;
                        break;
                    case 1: //count the items of the type, -1 for any
                        if (item!=null)
                        {
                            ClothingItem ci=(ClothingItem)item.getPropertyByHashType((byte)12);
                            if (ci!=null && (ci.mType==type || type==-1)) count++;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return count;
    }
    
     /**
      * Shuffle powerups. Type 0 replaces every item with a new random item of the same type; other
      * types replace only items of that type. The hanger is reused, so rail positions stay. The
      * rail selector is updated after each swap.
      */
     void replaceItemsOfType(int type)
     {
       
        GameObject[] hangers=mRail.getChildArray();
       
        if (hangers!=null)
        {
            
         for (int i=0;i<hangers.length;i++)
         {
             ClothingItem ci=getClothingItem(hangers[i]);
             if (ci!=null)
             {
                 int typeToPut;
                GameObject item=hangers[i].getChildByHashName((byte)12);
                if (type==0)
                 {
                         
                         typeToPut=ci.getType();
                         
                         item.destroyNow();
                     addNewItem(mRail,typeToPut,hangers[i]);
                    
                         mRail.onUpdate(mGameState);
                     
                 }
                 else
                 if (ci.getType() ==type)
                 {
                     item.destroyNow();
                     
                     addNewItem(mRail,type,hangers[i]);
                     mRail.onUpdate(mGameState);
                 }
             }
         }
        }
     }

    /**
     * Returns the first stage whose box of the given size from its global top-left contains the
     * point, edges included, or null.
     */
    public GameObject getModelFromXY(int x,int y,int width,int height)
    {
        GameObject o[]=mStages.getChildArray();
        System.out.println("stage length "+o.length);
        int i=0;
        for (;i< o.length;i++){
        System.out.println("x: "+x+" y:"+y+" o[i].x:"+o[i].getGlobalX()+" o[i].y:"+o[i].getGlobalY());
        if( x < o[i].getGlobalX() )continue;
        if( x > (o[i].getGlobalX() + width ))continue;
        if( y < o[i].getGlobalY() )continue;
        if( y > (o[i].getGlobalY() + height))continue;
        return o[i];
      }
        
        return null;
        
    }
    

    /**
     * Returns the rail item of the type with the best score for the style, or null. Ties keep the
     * first item. Since -9999 is below any score, a cancelling item (-2) is still chosen when
     * nothing better exists.
     */
    GameObject getBestScoreItem(int style,int type)//type=1-3
    {
        
        GameObject bestItem=null;
        int max=-9999;
        GameObject nextItem;
        GameObject hangers[]=mRail.getChildArray();
        if (hangers!=null)
        { 
            for (int i=0;i<hangers.length;i++)
            {
                boolean valid=false;
                nextItem=hangers[i].getChildTreeByHashName((byte)12);
                if (nextItem!=null)
                {
                    ClothingItem item=(ClothingItem)nextItem.getPropertyByHashType((byte)12);
                    if (item!=null)
                    {
                        valid=(item.mType==type);
                    }
                }
            
                if (valid)
                {
                        int calcScore=getItemScore(nextItem,style,null);
                        Tools.println("style=");
                        Tools.println(style);
                        Tools.println(" score = ");
                        Tools.println(calcScore);
                        Tools.println(" max=");
                        Tools.println(max);
                        if (calcScore > max)
                        {
                            max = calcScore;
                            bestItem = nextItem;
                        }
                }
            }
        }
        return bestItem;  
    }
    
    GameObject getFreeHanger(GameObject menu)
    {
        return getFreeHanger( menu,-1);
    }
    
    /**
     * Returns the first hanger without an item. With a type, it prefers an empty hanger tagged
     * with that type and falls back to any empty hanger. It returns null if none is empty.
     */
    GameObject getFreeHanger(GameObject menu,int type)//get free hanger from specific type
    {
        GameObject freeItem=null;
        
        
        GameObject hangers[]=menu.getChildArray();
        if (hangers!=null)
        {
            //get first free hanger or the first free hanger from the required type
            
            for (int i=0;i<hangers.length;i++)
            {
                if (hangers[i].getChildTreeByHashName((byte)12)==null)
                {
                    if (type<0)
                    {
                        freeItem=hangers[i];
                        break;
                    }
                    else
                    {
                        if (((Hanger)hangers[i].getPropertyByHashType((byte)10)).mClothType==type) 
                        {
                            freeItem=hangers[i];
                            break;
                        }
                    }
                    
                }
            }
        }
        if (freeItem==null && type>=0)  freeItem=getFreeHanger(menu,-1);//get next free item
        
        return freeItem;
    }
    
    
    /**
     * Builds a random model dressed in the style's sample items, skipping -1 ids, for the style
     * screens. On an error the partly dressed model is returned.
     */
    GameObject makeStyleShowOutfit(int styleId)
    {
        Tools.println("Style:");
        Tools.print(getStyleNameById(styleId));
        
        GameObject model=makeModel(getRandomBody(),getRandomHair()  ,this);
        try
        {
         Tools.println("stylesSampleItems[style].length=");
         Tools.println(stylesSampleItems[styleId].length);
         for (int i=0;i<stylesSampleItems[styleId].length;i++)
         {
             if (stylesSampleItems[styleId][i]!=-1)
             {
                 Tools.println(" id= ");
                 Tools.println(i);
                 Tools.println("= ");
                 Tools.println(stylesSampleItems[styleId][i]);
             exChangeItem(model,createItem(Cloth.getClothById(stylesSampleItems[styleId][i]),false,this));
             }
             else Tools.println("wrong item");
                
         }
         adjustLayers(model);
        }
        catch (Exception ex)
        {
            
            ex.printStackTrace();
            
        }
         return model;
    }
    

   /**
    * Puts the next queued model on the runway and starts its scoring. It returns false while a
    * model is shown. With nothing left it refreshes the send buttons, tops up the timer, then
    * shows the model chain bonus or returns to the dressing room, returning true.
    */
   boolean nextModelToCheck()
   {
      
       boolean packFinished=false;
       
       if (mRunwayModel!=null)mRunwayModel.destroyAllChildrenNow();
       if (mRunwayData!=null)mRunwayData.destroyAllChildrenNow();
            
       for(int i=0;i<modelsToGo.length;i++)
       {
           // The loop returns at the first queued model. RUNWAY_STATE_END clears that entry and
           // calls again for the next one.
           if (modelsToGo[i]==null) continue;
           mRunwayModel.destroyAllChildrenNow();
           Tools.println("modelsToGo= ");
           Tools.println(i);
           mRunwayModel.addChild(modelsToGo[i]);

             modelsToGo[i].setLocalXY(134-48, 36+133);
           
           
           GameObject bottoms     = modelsToGo[i].getChildByHashName((byte)19).mChild;
           GameObject tops     = modelsToGo[i].getChildByHashName((byte)18).mChild;
           GameObject shoes     = modelsToGo[i].getChildByHashName((byte)20).mChild;
           // Cloth ids are collected as bottom, top, shoes; makeModelWithClothes sorts layers, so
           // this order does not affect drawing.
           int[] kitIds=new int[3];           
           int max=0;
           ClothingItem item;
           
           if (bottoms!=null)
           {
           item=(ClothingItem)bottoms.getPropertyByHashType((byte)12);   
           if (item!= null) 
           {
               kitIds[max]=item.mClothId;
               max++;
           }
           }
           
           if (tops!=null)
           {
           item=(ClothingItem)tops.getPropertyByHashType((byte)12);         
           if (item!= null) 
           {
               kitIds[max]=item.mClothId;
               max++;
           }
           }
           
           if (shoes!=null)
           {
           item=(ClothingItem)shoes.getPropertyByHashType((byte)12);   
           if (item!= null) 
           {
               kitIds[max]=item.mClothId;
               max++;
           }
           }
           
           
           
           
           int[] clothIds=null;
           
           if (max>0)
           {
               clothIds=new int[max];
               for (int j=0;j<max;j++)
               {
                   clothIds[j]=kitIds[j];
               }
           }
          
           short bodyId=(short)DataTable.getInteger(modelsToGo[i], "body", 0);
           short hairId=(short)DataTable.getInteger(modelsToGo[i], "hair", 0);
           
           // Two rebuilt copies of the outfit walk behind the original; only the original in
           // modelsToGo is scored.
           GameObject model=makeModelWithClothes(clothIds,bodyId,hairId,this);
           GameObject model2=makeModelWithClothes(clothIds,bodyId,hairId,this);
           
           mRunwayModel.addChild(model);
           mRunwayModel.addChild(model2);
             model.setLocalXY(277+136, 24+24);
             model2.setLocalXY(597+136, -76+24);
           mRunwayCurrentModel=i;
           calcScore(modelsToGo[i]);
           return packFinished;
       }
       
       //no model left to check
       updateSendButton();
       resetTimer();
    
       if (mModelChainBonus>0) 
       {
           setStyleShowState(RUNWAY_STATE_MODEL_CHAIN);  
           packFinished=true;
        
       }
       else  {setState(STATE_DRESSING_ROOM);packFinished=true;}
       return packFinished;
   }
   
   /**
    * Adds the per-model bonus to the remaining time and caps it at the maximum. For example, 3000
    * plus 12000 gives 15000 when the maximum is 72600. During double time the level time is set to
    * 25500 ms instead.
    */
   void resetTimer()
   {
        if (levelTime<0) levelTime=0;
        levelTime+=levelModelTimeBonus;
       
       
        levelTime=Math.min(levelTime,levelMaxTime);
         Tools.println("levelTime= ");
           Tools.println(levelTime);
        
        if (doubleTime >0)
        {
            levelTime=25*1000+500;
            Tools.println("doublelevelTime= ");
            Tools.println(levelTime);
            
            
        }
        
   } 
   
   /**
    * Steps the stage index in the given direction, wrapping through getCurrentStage, until it
    * reaches a stage with flag 4 set.
    */
   void nextStage(boolean clockwise)
   {
       do{
           
           if (clockwise)
           {
               currentStage++;
           }
           else{
               currentStage--;
           }
         
       }
       while (!getCurrentStage().isFlag(4));
       
   }
   
   
   /**
    * Wraps currentStage into range before returning the stage. With three stages, 3 becomes 0 and
    * -1 becomes 2.
    */
   GameObject getCurrentStage()
   {
       GameObject[] stage=mStages.getChildArray();
       
       if (currentStage>=stage.length) currentStage=0;
       if (currentStage<0) currentStage=stage.length-1;
               
               
       return stage[currentStage];
   }
   
   
  
   //update modelsToSend
   void updateSendButton()
   {
      GameObject stages[]=mStages.getChildArray();
      int send=0;
      int onlyOne=0;
      for (int i=0;i<stages.length;i++)
      {
          if (stages[i].mHashName==23)
          {
              //get all ready to send
              if (isStageModelReady(stages[i]))
              {
                  modelsToSend[send]=stages[i].getChildByHashName((byte)11);
                  send++;
                  onlyOne++;
              }
              else 
              {
                   modelsToSend[send]=null;
                   send++;
              }
          }
      }
      
   }
   
   void updateStage(GameObject stage)
   {
       if (isStageModelReady(stage)) changeStageButton(stage,true);
       else changeStageButton(stage,false);
       updateSendButton();
   }
   
   void updateState()
   {
   }
   
   
   void goToRunway()
   {
       
            
   }
   
   /**
    * Shows one style screen with its title, a preview model and a bubble listing its attributes.
    * With -1 it advances through the intro list. After the last entry it goes to the dressing
    * room, or to help when levelToLoad is 0.
    */
   void nextStyleToShow(int styleId)
   {
       if (styleId<0)
      {   
           currentStyleToShow++;
           if (currentStyleToShow>=levelStylesToShow.length) 
           {
               setState(mGameState.levelToLoad!=0?STATE_DRESSING_ROOM:STATE_HELP);
               return; 
           }
           styleId=levelStylesToShow[currentStyleToShow]; 
      }
      
      mStylesToShow.destroyAllChildrenNow();
      mStylesToShow.enableAndVisible(true);
     
      // Content spans 7/8 of the width. The preview x starts from the left of that span; 800 wide
      // screens shift it 21 pixels left relative to others.
      int w=GameCanvas.WIDTH-GameCanvas.WIDTH/8;
      int x=GameCanvas.WIDTH/16;
      
      System.out.println("Actual width = " + GameCanvas.WIDTH );
      
      GameObject go_sp_dressing_room_bg ;
     
      if( GameCanvas.WIDTH == 800 )
      {
          go_sp_dressing_room_bg= Helper.createSimpleImage((short)769,-27,0,20,0);
      } else {
          go_sp_dressing_room_bg= Helper.createSimpleImage((short)769,0,0,20,0);
      }
      
      mStylesToShow.addChild(go_sp_dressing_room_bg);
 
      int x2=(GameCanvas.WIDTH_2-(w>>1)+w/10+20);
      
      // The title row is four font lines less 40; the preview then starts 37 pixels lower.
      int h=(GameState.gFonts[1].getHeight()*4-40);
      
      GameObject title=new GameObject(); 
      title.setLocalXY(GameCanvas.WIDTH_2,h/2);
      String styleName=getStyleNameById(styleId);
      title.addProperty(new GameText(styleName,(byte)1,0,3));
      mStylesToShow.addChild(title);
     
       x2+=20;
       h+=22;
       
       if( GameCanvas.WIDTH == 800 )
       {
           x2-=10;
       } else {
           x2+=11;
       }
       h+=15;
      
      GameObject  modelMiniDoll = makeStyleShowOutfit(styleId).setLocalXY(x2,h);
 
      mStylesToShow.addChild(modelMiniDoll);
      
      StringBuffer values=new StringBuffer();
      
      for (int i=0;i<stylesAttributes[styleId].length;i++)
      {
       
          if (i!=0) values.append("\n");
          values.append(getStyleAttributeName(stylesAttributes[styleId][i]));
        
      }
      
      // The bubble fills from the preview top to 64 pixels above the bottom of the screen.
      int hh=GameCanvas.HEIGHT-64-h;
      
      
      GameObject bubble = Helper.makeMessageBox(values.toString(),-1,-1,(byte)0,null,(byte)1,5,w/2+65,hh,16777215,0,6);
      bubble.setLocalXY(GameCanvas.WIDTH_2+130+50, h+((hh)>>1)-8);
      
     
      mStylesToShow.addChild(bubble);
    
   }
  
   /**
    * Clears the blink on every stage frame, then makes only the stage at index except blink; -1
    * leaves none blinking.
    */
   void stagesSetBlink(int except)
   {
       //all blinks zero
       GameObject[] stages = mStages.getChildArray();
       for (int i=0;i<stages.length;i++)
       {
           GameObject b=stages[i].getChildByHashName((byte)24);
           //remove
           BlinkOnFocus bl=BlinkOnFocus.getBlinkOnFocus(b);
           if (bl!=null) bl.destroy();
           b.visible(true);
           if (i==except) b.addProperty(new BlinkOnFocus(true));
       }
   }
  
   /**
    * Returns the bag type with the fewest items on the rail. It starts from a random type, and
    * later types replace it only with a strictly lower count. For example, with tops 3, bottoms 2,
    * shoes 2 and a random start on tops, bottoms win.
    */
   int getCurrentFewestType()
   {
       int localMinClothesFreq=0;
       int localMinClothesType=0;
       int max;
       int currentRandomType=Tools.getRandom(0, levelRackAllClothesBagTypes.length);
       
       Tools.println("rand ");
       Tools.println(currentRandomType);
       
         
           localMinClothesFreq=(getRackItemsAction(mRail, 1, levelRackAllClothesBagTypes[currentRandomType]));
           localMinClothesType=levelRackAllClothesBagTypes[currentRandomType];
           for (int i=0;i<levelRackAllClothesBagTypes.length;i++)
           {
           
           max=(getRackItemsAction(mRail, 1, levelRackAllClothesBagTypes[i]));
             
           if ( max < localMinClothesFreq)
           {
                localMinClothesType=levelRackAllClothesBagTypes[i];
                localMinClothesFreq=max;
           }
       
           }
           
         return localMinClothesType;
       
   }
   
   
   /**
    * Deals models into up to three free stages and refreshes every stage: occupied ones update
    * their buttons, empty ones are hidden and disabled. It returns true when no stage holds a
    * model, which ends the level. With hasBonus the current stage moves on.
    */
   boolean fillAllStages(boolean hasBonus)
   {
    
       boolean gameStop=false;
       int mis=0;
       Tools.println("fillAllStages");
       for (int i=0;i<3;i++)
        if (fillFreeStage())
        {
            mis++;
        }
     
       
       //get all ready to send
       GameObject stages[] =mStages.getChildArray();
      
       
       int ready=0;
       for (int i=0;i<stages.length;i++)
       {
           
           
           // Any warning blink from the timer is removed once stages are refilled.
           if( BlinkOnFocus.getBlinkOnFocus(stages[i].getChildByHashName((byte)24))!=null)
           {
               BlinkOnFocus.getBlinkOnFocus(stages[i].getChildByHashName((byte)24)).destroy();
               
           }
           
           
           if (stages[i].getChildByHashName((byte)11)!=null)
           {
               
               updateStage(stages[i]);
               
               ready++;  
           }
           else
           {
               
               changeStageButton(stages[i],false);
               mSendButtons.getChildArray()[i].visible(false);
               stages[i].enable(false);
               stages[i].visible(false);
           }
           
       }
       
        // Models left is board length minus dealt entries, plus models still on stages. For
        // example, 10 entries, 5 dealt and 3 on stage show 8.
        Helper.changeText(mModelsLeft,""+(levelStyleBoardId.length+ready-currentStyle));
        Tools.println("Models left ");
        Tools.println(ready);
       
        
           if (ready==0)
           {
             gameStop=true;  
           } 
           else 
           {   //go next
               if (hasBonus) nextStage(true);
            
           }
           return gameStop;
       
   }
   
   /**
    * Puts the next board entry on the first free stage as a random model. It stores the board
    * index and stage position on the model, sets the label, the powerup icon and any climax or
    * double-time timer. It returns false only when the board is exhausted. When no stage is free
    * it returns true without dealing.
    */
   boolean fillFreeStage()
   {
       boolean flag=true;
       
        Tools.println("fillFreeStage");
       GameObject freeStage = getFreeStage();
       
       if (freeStage != null )
       {
           
           
           int item=advanceStyleBoard();
           if (item<0) {flag=false;         //no more items left on the board
           return flag;
           }
          
           String styleName=getShortStyleNameById(levelStyleBoardId[item]);
           short stage=(short)DataTable.getInteger(freeStage, "stage", -1);
           GameObject model=makeModel(getRandomBody(),getRandomHair()  ,this);
           DataTable.setInteger(model, "styleId", item);
           DataTable.setInteger(model, "stage", stage);
           
           model.setLocalXY(0, 30);
           freeStage.addChild(model);
          
            Helper.changeText(freeStage.getChildByHashName((byte)24).getChildByHashName((byte)5), styleName);
                
            changeStageButton(freeStage,false);
            GameObject bonus=freeStage.getChildByHashName((byte)30);
            if (bonus!=null)
            {
                bonus.destroyAllChildrenNow();
                Tools.println("levelStyleBoardPowerUp= ");
                Tools.println(levelStyleBoardPowerUp[item]);
                // Powerup icons are image 757 plus the type; -1 means no award.
                if (levelStyleBoardPowerUp[item]>=0)
                {
                    bonus.addChild( Helper.createSimpleImage( (short) (levelStyleBoardPowerUp[item] + 757), 0, 0, 20, 0));
                }
            }
            if (levelStyleBoardClimax[item] >0)
            {
                climaxTime=levelStyleBoardClimax[item]*1000;
                
            }
          
            if (levelStyleBoardDoubleTime[item] >0)
            {
                doubleTime=levelStyleBoardDoubleTime[item]*1000;
                
            }
            
         
       }
       return flag;
           
   }
   
   /**
    * Sets a stage's send button to image 21 and enabled when active, else image 22 and disabled.
    * It enables the send button group if any button has flag 4. The send-all image reflects how
    * many buttons do: 0 disables it, 2 and 3 choose an image, and 1 leaves it unchanged.
    */
   void changeStageButton(GameObject stage,boolean active)
   {
       
       int stageId=DataTable.getInteger(stage, "stage", -1);
       GameObject[] sendButtons = mSendButtons.getChildArray();
       GameObject button = sendButtons[stageId];
       if (button!=null)
       {
           int img=21;
           if (!active)img=22;
           button.enable(active);
           button.visible(true);
           Helper.changeButtonImages(button,new short[]{(short)img,(short)img,(short)img});
       } 
       MenuSelector.getMenuSelector(mSendButtons).reset();
       mSendButtons.enable(false);
       int sendAll=0;
       for(int i=0;i<sendButtons.length;i++)
       {
           if (sendButtons[i].isFlag(4))
           {
               mSendButtons.enable(true);
               sendAll++;
           }
       }
       
       if (mSendAll!=null)
       {
       switch (sendAll) {
           case 0: Helper.changeButtonImages(mSendAll,new short[]{26,26,26});
                    mSendAll.enable(false);
                   break;
           case 2: Helper.changeButtonImages(mSendAll,new short[]{25,25,25});
                    mSendAll.enable(true);
                   break;
           case 3: Helper.changeButtonImages(mSendAll,new short[]{24,24,24});
                    mSendAll.enable(true);
                   break;
       
           default:
               break;
       }
       
       }
   }
   
   /**
    * Moves keypad focus in objects and returns the new index. NEXT past the end clamps to the last
    * item, and PREV past the start to 0, unless target is 999, which wraps. When the item reached
    * lacks flag 4, it recurses with 999 to keep moving. FOCUS_SET with -1 unfocuses everything and
    * returns -1. Unknown modes return current.
    */
   int focus(GameObject[] objects,int mode,int current,int target)
   {
       int next;
       if (mode==FOCUS_NEXT)
       {
           next=current+1;
           if (next>=objects.length)
           {
               if (target==999) target=0;
               else target=objects.length-1;
           }
           else target=next;
       }
       else if (mode==FOCUS_PREV)
       {
           next=current-1;
           if (next<0)
           {
               if (target==999) target=objects.length-1;
               else target=0;
           }
           else target=next;
       }
       else if (mode==FOCUS_RESET) target=0;
       else if (mode!=FOCUS_SET) return current;
       
       // Only the target gets focus; every other non-null entry loses it.
       for (int i=0;i<objects.length;i++)
       {
           GameObject o=objects[i];
           if (o!=null)
           {
               if (i==target) o.focus(true);
               else o.focus(false);
           }
       }
       
       //skip the disabled ones when moving
       if ((mode!=FOCUS_NEXT && mode!=FOCUS_PREV) || objects[target].isFlag(4)) current=target;
       else current=focus(objects,mode,target,999);
       return current;
   }
   
   /**
    * Applies a powerup to the chosen stage. For matching, the model's clothes return to the rail
    * and the best rail item of each type is worn, then the dressing room returns. For swap style,
    * the stage is remembered and the style menu opens.
    */
   void selectStage(int id)
   {
        stagesSetBlink(-1);
        if (mState==STATE_GET_MATCHING)
        {
            
            GameObject stages[] =mStages.getChildArray();
            GameObject model = stages[id].getChildByHashName((byte)11);
            putClothesOnRack(model,true);
            
            for (int i=1; i<4;i++)
            {
                GameObject item=getBestScoreItem(levelStyleBoardId[DataTable.getInteger(model, "styleId", -1)],i);
                if (item!=null)
                {
                    // itemToChange moves the item into the model slot first, so wearCloth finds
                    // the model two parents up from it.
                    itemToChange(model,item,item.mParent);
                    wearCloth(item);
                }
            }
            
            setState(STATE_DRESSING_ROOM);
        }
        else {
            selectedStage=id;
            setState(STATE_SWAP_STYLE_CHANGE);
        }
        
   }
   
   
   /**
    * Returns the first stage without a model, or null when all are occupied.
    */
   GameObject getFreeStage()
   {
       GameObject freeStage=null;
       GameObject[] stage=mStages.getChildArray();
       for (int i=0;i<stage.length;i++)
       {
           if (stage[i].getChildByHashName((byte)11)==null)
           {
               freeStage=stage[i];
               break;
           }
       }
       
       return freeStage;
       
   }
   

   
   /**
    * Returns whether val occurs in s.
    */
   boolean isHere(short[] s,short val)
   {
       boolean is=false;
       for (int i=0;i<s.length;i++)
       {
           if (s[i]==val)
           {
               is=true;
               break;
           }
       }
       return is;
   }
   
   /**
    * Returns the distinct board style ids in first-seen order, or null for an empty board.
    */
   short[] getUsedStyles()
   {
       
       short[] s=new short[levelStyleBoardId.length];
       for (int i=0;i<s.length;i++) s[i]=-1;
       
       int j=0;
       
       for (int i=0;i<s.length;i++)
       {
          if (!isHere(s, levelStyleBoardId[i]))
          {
              s[j]=levelStyleBoardId[i];
              j++;
          }
       }
       short[] s2;
       if (j>0)
       {
           s2=new short[j];
           for (int i=0;i<j;i++)
           {
               s2[i]=s[i];
           }
       } else s2=null;
       return s2;
   }
   
   /**
    * The intro runs only when the level flags styles to show. Otherwise the current state stays.
    */
   void onBegin()
   {
       if (levelStylesToShow!=null)
       {
           setState(STATE_SHOW_STYLES);
       }
   }
   
   /**
    * Switches mState, running the exit step of the old state and then the entry step of the new
    * one. Setting the state it already has only consumes the pending key click.
    */
   void setState(int state)
   {
       // Consumes the key that caused the change so the new screen does not act on it too.
       GameState.getInstance().consumeKeyClicked();
       if (mState != state)
       {
           switch(mState)
           {
               case STATE_DRESSING_ROOM:
                   mLevel.enableAndVisible(false);
               break;                   
               
               case STATE_GET_MATCHING:
               case STATE_SWAP_STYLE:
                   // The stages are moved back under the playfield, since the overlay that
                   // borrowed them is destroyed next.
                   currentStage=saveCurrentStage;
                   gamePlayfield.addChild(mStages,false,mSendButtons);
                   mMatchingObject.destroyNow();
                   mMatchingObject=null;
               break;
               
               
               case STATE_SWAP_STYLE_CHANGE:
                   mMatchingObject.destroyNow();
                   mMatchingObject=null;
               break;
               
               case STATE_RUNWAY:
                   //exit runway
                   mRunway.enableAndVisible(false);
                   mRunwayModel.destroyAllChildrenNow();
               break;
               
               case STATE_SHOW_STYLES:
                   Tools.println("remove styles show");
                   mStylesToShow.destroyNow();
                   mStylesToShow=null;
               break;
               case STATE_SHOW_STYLE:
                if (mStylesToShow!=null) mStylesToShow.destroy();
                mStylesToShow=null;
               break;
               
               case STATE_HELP:
                 if (mStylesToShow!=null) mStylesToShow.destroy();
                 mStylesToShow=null;
               break;
               
               default:
               break;
       }
       
       int oldState=mState;
       mState=state;
       
       switch (mState)
       {
           case STATE_DRESSING_ROOM:
            mLevel.enableAndVisible(true);
            
            // Returning from the single style view keeps the stages as they were; any other entry
            // deals new models and ends the level when none remain.
            if (oldState!=STATE_SHOW_STYLE)
            if (fillAllStages(true)) {setState(STATE_END_LEVEL);break;}
                currentFocus=focus(focusArray,FOCUS_RESET,currentFocus,-1);
          
                displayLevelScore=levelScore;
                mGameState.setSoftkeys(mGameState.touchScreenOn?-1:1, -1);
           break;
           
           case STATE_GET_MATCHING:
           case STATE_SWAP_STYLE:
               // The carried piece is returned first. The first stage with flag 4 becomes current
               // for keypad selection, and the stages move into the overlay. Text 35 labels
               // matching and text 34 swap style.
               putClothBackOnHanger();
                saveCurrentStage=currentStage;
               GameObject[] s=mStages.getChildArray();
               for (int i=0;i<s.length;i++)
               {
                   if (s[i].isFlag(4))
                   {
                       currentStage=i;
                       break;
                   }
               }
                mMatchingObject = new GameObject();
                //management of the menu
                mMatchingObject.addProperty(new GameSprite((short)769,0,20,0,0));
                mMatchingObject.addChild(Helper.makeLabel(mState==STATE_GET_MATCHING?GameState.getText(35):GameState.getText(34),(byte)0,GameCanvas.WIDTH_2,getRailHeight()+(GameCanvas.HEIGHT-getRailHeight())/2,3,(byte)1,GameCanvas.WIDTH,-1,false));
                
                mMatchingObject.addChild(mStages);
                mGameState.getRoot().addChild(mMatchingObject);
           break;
           
           case STATE_RUNWAY:
               Tools.println("state = STATE_RUNWAY");
               mRunway.enableAndVisible(true);
               if (mGameState.mParticles!=null)  mGameState.mParticles.destroyAllChildrenNow();
               // Chain bonus by models sent: 1 earns 0, 2 earn 250, 3 earn 500.
               mModelChainBonus=0;
               int count=0;
               short[] models_chain_bonus = {0,250,500};
               for(int i=0;i<modelsToGo.length;i++)
               {    
                   if (modelsToGo[i]==null) continue;
                   
                   mModelChainBonus=models_chain_bonus[count];
                   count++;
                   
               }
               
               nextModelToCheck();
               
               mGameState.setSoftkeys(-1, -1);
           break;
           
           case STATE_HELP:
               
               mLevel.enableAndVisible(true);
               mLevel.onUpdate(mGameState);
               mLevel.enable(false);
               mStylesToShow = new GameObject();
               mStylesToShow.focus(true);
               
               mStylesToShow.addChild(Helper.makeMessageBox(mGameState.getHowToPlayText(),-1,-1,(byte)37,this,(byte)1,3,-1609719003,-1597190964,3).focus(true));
               GameObject background=Helper.makeButton("",(byte)35,0,0,null,this,0,(byte)0);
               Helper.setButtonBBox(background, 0,0,GameCanvas.WIDTH,GameCanvas.HEIGHT);
               mStylesToShow.addChild(background);
               
               mLevel.visible(true);
               mGameState.getRoot().addChild(mStylesToShow);
           break;
           
           case STATE_END_LEVEL:
            mLevel.destroyAllChildrenNow();
            
            // levelToLoad packs the group in the upper 16 bits and the level in the low 8. The
            // score is stored divided by 10 and replaces the saved best only if higher, together
            // with the stars. For example, 4530 stores 453.
            if (mGameState.stageLevelScores[mGameState.levelToLoad>>16][mGameState.levelToLoad&0xFF]<(short)(levelScore/10) )
            {
                mGameState.stageLevelScores[mGameState.levelToLoad>>16][mGameState.levelToLoad&0xFF]=(short)(levelScore/10);
                mGameState.stageLevelStars[mGameState.levelToLoad>>16][mGameState.levelToLoad&0xFF]=levelStars;
            }
            
            mGameState.saveRms();
            Tools.println("levelStars ");
            Tools.println(levelStars);
            Tools.println("levelScore ");
            Tools.println(levelScore);
            
            mGameState.lastLevelStars=levelStars;
            mGameState.lastLevelScore=(short)(levelScore/10);
            
            // Three or more stars go to state 14, marked as success; fewer go to state 15.
            if (levelStars>=3){
                GameState.getInstance().gotoState(14);//success
               }
            else {
                GameState.getInstance().gotoState(15);
            }
           break;
               
        case STATE_SWAP_STYLE_CHANGE:
                // Menu item ids are indexes into levelStyleUsedStyles; onMessage reads the pressed
                // item's hash as that index.
                String[] styleToSwap=new String[levelStyleUsedStyles.length];
                byte[] styleToSwapId=new byte[levelStyleUsedStyles.length];
                
                for (int i=0;i<styleToSwapId.length;i++)
                {
                    styleToSwap[i]=getShortStyleNameById(levelStyleUsedStyles[i]);
                    styleToSwapId[i]=(byte)i;
                }
                mMatchingObject = new GameObject();
                mMatchingObject.focus(true);
                mMatchingObject.enable(true);
                //management of the menu
                mMatchingObject.addProperty(new GameSprite((short)769,0,20,0,0));
                mMatchingObject.addChild(Helper.makeLabel(GameState.getText(34),(byte)0,GameCanvas.WIDTH_2,getRailHeight()+(GameCanvas.HEIGHT-getRailHeight())/2,3,(byte)1,GameCanvas.WIDTH,-1,false));
                mMatchingObject.addChild(mGameState.makeSimpleMenu(styleToSwap,styleToSwapId,32,true,this));
                mGameState.getRoot().addChild(mMatchingObject);
                System.out.println("Created swap style change menu");
      
           break;
           
           
           case STATE_SHOW_STYLES:
               if (mStylesToShow==null)
               {
                   mStylesToShow=new GameObject();
                   mGameState.getRoot().addChild(mStylesToShow);                   
               }
               
                        nextStyleToShow(-1);
                       
                        mGameState.setSoftkeys(21, -1);
           break;
           // A full-screen button (hash 69) returns to the dressing room from this view.
           case STATE_SHOW_STYLE:
            mGameState.setSoftkeys(61, -1);
           mLevel.enableAndVisible(false);
           mStylesToShow=new GameObject();
           mGameState.getRoot().addChild(mStylesToShow);
           nextStyleToShow(styleToShow);
           GameObject clickToGo=Helper.makeButton(null,(byte)69,0,0,null,this,20,(byte)1);
           Helper.setButtonBBox(clickToGo, 0,0,GameCanvas.WIDTH,GameCanvas.HEIGHT);
           mStylesToShow.addChild(clickToGo);
           break;
           
           default:
           break;
       } 
       
    }
    
}

    
    /**
     * The dressing room and runway draw the stars and displayed score at (91,22); the end screen
     * is blanked black.
     */
    void onPaint(Graphics g)
    {           
        if (mState==STATE_DRESSING_ROOM) 
        {
            mGameState.drawLevelStars(g,91,22,levelStars,displayLevelScore);
            
        }
        else if (mState==STATE_RUNWAY) 
        {
            mGameState.drawLevelStars(g,91,22,levelStars,displayLevelScore);
            
        }
        else if (mState==STATE_END_LEVEL)
        {
            g.setColor(0);
            g.fillRect(0, 0, GameCanvas.WIDTH,GameCanvas.HEIGHT);
        }
    }
    
    /**
     * At the warning the current stage frame starts blinking, added only once. When time runs out
     * the current stage model is sent alone, whether or not its outfit is complete.
     */
    void onTimeUp(boolean warning)
    {
        if (getCurrentStage()!=null)
        {
            if (warning)
            {
                if (BlinkOnFocus.getBlinkOnFocus(getCurrentStage().getChildByHashName((byte)24))==null)
                    getCurrentStage().getChildByHashName((byte)24).addProperty(new BlinkOnFocus(true));
            }
            else sendModelsRequest(getCurrentStage(),true,false);
        }
    }
    

    
    /**
     * Key 8 closes the powerup popup when open, otherwise pauses. Keys 1 and 2 move a previewed
     * piece to the previous or next model, 3 and 4 move focus, and 5 confirms.
     */
    void onKeyClicked(final int keyCode) 
    {    
       
        if (keyCode==8)
        {
             boolean handled=false;
             switch (mState) {
                 case STATE_DRESSING_ROOM  : if (mPowerups.isFlag(4)) 
                                    {
                                        showPowerups(false);
                                        handled=true;
                                    }
                        break;
             }
                
             if (!handled)
             {
                 System.out.println(" OnPause in levelrunway");
                 mGameState.onPause();
                 return;
             }
        }
       
        
        switch (mState)
        {
            case STATE_DRESSING_ROOM:
                if (!mGameState.touchScreenOn && mDressingRoom.isFlag(4))                       
                if (highlightedItem!=null)
                {
                    
                    //we need to highlight next...check on our stages and skip what is empty
                    
                    switch (keyCode) {
                        // Passing true makes currentHighlightedModel step to the previous stage.
                        case 1: itemToChange(currentHighlightedModel(true,highlightedItem),highlightedItem,highlightedRack);break;
                        case 2: itemToChange(currentHighlightedModel(false,highlightedItem),highlightedItem,highlightedRack);break;
                        
                    }
                
                
                }
                else
                {
                    //change focus
                    switch (keyCode) {
                    case 3    : currentFocus=focus(focusArray,FOCUS_NEXT,currentFocus,-1);break;
                    case 4    : currentFocus=focus(focusArray,FOCUS_PREV,currentFocus,-1);break;
                    }
                
                }
                break;
            case STATE_RUNWAY:
                if (mRunway.isFlag(4)) 
                     if      (keyCode==5)
                     {
                         advanceRunwayState();
                     }
               break;
               
            case STATE_HELP:
             if (keyCode==5)
             {
                 setState(STATE_DRESSING_ROOM);
             }
               break;
            case STATE_SHOW_STYLES:
               if (keyCode==5) 
               {       
                       nextStyleToShow(-1);
               }
               break;
               
            case STATE_SWAP_STYLE  :
           
            case STATE_GET_MATCHING: if (!mGameState.touchScreenOn)
                                        switch (keyCode)
                                        {
                                         case 1      : nextStage(false);stagesSetBlink(currentStage);break;
                                         case 2      : nextStage(true);stagesSetBlink(currentStage);break;
                                         case 5      : selectStage(currentStage);break;
                                        }
            break;
           
        }   
    }
    
    /**
     * Steps to the next runway phase; START and END have no step here.
     */
    void advanceRunwayState()
    {
        switch (mRunwayState) {
            case RUNWAY_STATE_TOP: setStyleShowState(RUNWAY_STATE_BOTTOM);break; 
            case RUNWAY_STATE_BOTTOM: setStyleShowState(RUNWAY_STATE_SHOES);break; 
            case RUNWAY_STATE_SHOES: setStyleShowState(RUNWAY_STATE_BONUS);break; 
            case RUNWAY_STATE_BONUS: setStyleShowState(RUNWAY_STATE_STYLE_CHAIN);break;
            case RUNWAY_STATE_MODEL_CHAIN: mRunwayState=RUNWAY_STATE_START;setState(STATE_DRESSING_ROOM);break; 
            case RUNWAY_STATE_STYLE_CHAIN: setStyleShowState(RUNWAY_STATE_END);break; 
        
        }
        
    }
   
    
    /**
     * Enters a runway phase and shows its result. BONUS and STYLE_CHAIN fall through to the
     * following phase when they have nothing to show. END returns the model's clothes, clears its
     * queue entry and loads the next model.
     */
    void setStyleShowState(int state)
    {
        mRunwayState=state;
        switch (mRunwayState) {
            case RUNWAY_STATE_TOP: System.out.println("RUNWAY_STATE_TOP");
                addInfo(modelsToGo[mRunwayCurrentModel],1);
                break;
                
            case RUNWAY_STATE_BOTTOM: System.out.println("RUNWAY_STATE_BOTTOM");
                addInfo(modelsToGo[mRunwayCurrentModel],2);
                break;
            case RUNWAY_STATE_SHOES: System.out.println("RUNWAY_STATE_SHOES");
                addInfo(modelsToGo[mRunwayCurrentModel],3);
                
                break;
                
            case RUNWAY_STATE_BONUS: System.out.println("RUNWAY_STATE_BONUS");
                // An outfit with an empty slot skips the bonuses and breaks the chain.
                if (noScores)
                {   
                    resetStyleChain();
                    setStyleShowState(RUNWAY_STATE_END);
                }
                else {
                int comboBonus=0;
                StringBuffer values=new StringBuffer();
                comboBonus=addComboScore(modelsToGo[mRunwayCurrentModel],values);
                if (comboBonus!=0)  
                {
                    mRunwayData.destroyAllChildrenNow();
                    addBonusInfo(mRunwayData,comboBonus,GameState.getText(25),388,169,values.toString(),3);
                }
                
                
                else setStyleShowState(RUNWAY_STATE_STYLE_CHAIN);
               }
               
                
            break;
            case RUNWAY_STATE_MODEL_CHAIN: System.out.println("RUNWAY_STATE_MODEL_CHAIN");
            
                if (mModelChainBonus>0)
                {
                    levelScore+=mModelChainBonus;
                    updateLevelScore();
                    mRunwayData.destroyAllChildrenNow();
                    addBonusInfo(mRunwayData,mModelChainBonus,GameState.getText(25),388,169,GameState.getText(52),3);
                    mModelChainBonus=0;
                }
                else mRunwayState=RUNWAY_STATE_START;
   
            break;
            
            case RUNWAY_STATE_STYLE_CHAIN: System.out.println("RUNWAY_STATE_STYLE_CHAIN");
                Tools.println("modelsToGo[ mRunwayCurrentModel ]");
                Tools.println(" num: ");
                Tools.println(mRunwayCurrentModel);
                
                // The climax is applied before the chain bonus, so only the outfit total is
                // doubled.
                int climaxBonus = addClimaxScore(modelsToGo[mRunwayCurrentModel]);
                int bonus=addStyleChainScore(modelsToGo[mRunwayCurrentModel]);
                if (bonus>0||climaxBonus >0)
                {
                    mRunwayData.destroyAllChildrenNow();
                    String add=null;
                    if (bonus >0)
                    add=GameState.getText(53);
                  
                    if (climaxBonus >0)
                    {
                        add=(add!=null?add+"\n":"")+GameState.getText(33);
                    }
                   addBonusInfo(mRunwayData,climaxBonus+bonus,GameState.getText(25),388,169,add,3);
             
                    
                }
                else setStyleShowState(RUNWAY_STATE_END);
                
              
            break;
           
            // Non-custom clothes go back to the rail as new random items of the same type.
            case RUNWAY_STATE_END: System.out.println("RUNWAY_STATE_END");
                //check next model
                putClothesOnRack(modelsToGo[mRunwayCurrentModel],false);
                modelsToGo[mRunwayCurrentModel]=null;
                nextModelToCheck();
                
            break;
            
        }
    }
    
    /**
     * Maps cloth type 1, 2, 3 to slot hash 18, 19, 20. Any other type gives -1.
     */
    public static byte getHashForType(int type)
    {
        byte hash=-1;
        switch (type) {
                case 1: hash=18;break;
                case 2: hash=19;break;
                case 3: hash=20;break;
            }
    
        return hash;
       
    }
   
    
    /**
     * Cloth of the item held by go, or of go itself, or null.
     */
    public static Cloth getCloth(GameObject go)
    {
       Cloth c=null;
       ClothingItem ci=getClothingItem(go);
       if (ci!=null) c=Cloth.getClothById(ci.mClothId);
       return c;
    }
    
   public static ClothingItem getClothingItem(GameObject go)
    {
       ClothingItem ci=null;
       if (go!=null)
       {
       //use the item child if any, else the object itself
       GameObject child=go.getChildByHashName((byte)12);
       if (child!=null) go=child;
       ci=(ClothingItem)go.getPropertyByHashType((byte)12);
       }
       return ci;
    }
    
    /**
     * Keypad wear. The item already sits in a model slot. If the slot's first item is another
     * piece, a copy of that piece goes on highlightedRack and the piece is removed. If it is the
     * item itself, the emptied hanger is destroyed and both rails are updated. It needs
     * highlightedRack to be set.
     */
    public void wearCloth(GameObject item)
    {
        System.out.println("wear cloth");
        
          mGameState.playSfx(6);
        
            GameObject detail= item.mParent.mParent;
            ClothingItem clothItem=(ClothingItem)item.getPropertyByHashType((byte)12);
            GameObject oldDetail=detail.getChildTreeByHashName(getHashForType(clothItem.mType));
            GameSprite spriteHolder = (GameSprite)oldDetail.getPropertyByHashType((byte)13);
             
             if (spriteHolder!=null)spriteHolder.visible(false);
             GameObject oldItem=oldDetail.getChildByHashName((byte)12);
             if (oldItem!=item)
             {
                 
                 GameObject newItem=createItem(getCloth(oldDetail),true,this);
                 highlightedRack.addChild(newItem);
                 highlightedRack.enable(true);
                 
                 refreshRack(highlightedRack);
                 oldDetail.removeChild(oldItem);
             }
             else 
             {
                 //if wear the same, refresh
                 highlightedRack.destroyNow();
                 mRail.onUpdate(mGameState);
                 mCloset.onUpdate(mGameState);
             }
             clothItem.setState(item,2);
           
            currentFocus=focus(focusArray,FOCUS_RESET,currentFocus,-1);
            // detail is the model, so its parent is the stage whose send button is refreshed.
            updateStage(detail.mParent);
            highlightedItem=null;
            highlightedRack=null;
            adjustLayers(detail);
            
    }
    
    /**
     * Wears a carried piece on a model. From a rack, the replaced piece goes onto the emptied
     * hanger when both pieces are custom or both are not. Otherwise it goes to its own rack, the
     * closet for custom. From another model, the replaced piece is worn by that model in exchange.
     */
    void wearHighlightedItem(GameObject model,GameObject item)
    {
        mGameState.playSfx(6);
        ClothingItem clothItem=(ClothingItem)item.getPropertyByHashType((byte)12);
        GameObject detail=model.getChildTreeByHashName(getHashForType(clothItem.mType));
        GameSprite spriteHolder = (GameSprite)detail.getPropertyByHashType((byte)13);
        if (spriteHolder!=null) spriteHolder.visible(false);
        GameObject oldItem=detail.getChildByHashName((byte)12);
        if (highlightedRack!=null)
        {
            if (oldItem!=null)
            {
                Cloth oldCloth=getCloth(detail);
                Cloth newCloth=Cloth.getClothById(clothItem.mClothId);
                // Custom clothes belong in the closet and others on the rail, so the hanger is
                // reused only within the same kind.
                if (oldCloth.isCustom() && newCloth.isCustom() || !oldCloth.isCustom() && !newCloth.isCustom())
                {
                    //same kind of rack: put the old one on the emptied hanger
                    GameObject newItem=createItem(oldCloth,true,this);
                    highlightedRack.addChild(newItem);
                    highlightedRack.enable(true);
                    refreshRack(highlightedRack);
                }
                else
                {
                    highlightedRack.destroyNow();
                    if (oldCloth.isCustom()) addNewItem(mCloset,oldCloth,null);
                    else addNewItem(mRail,oldCloth,null);
                    mRail.onUpdate(mGameState);
                    mCloset.onUpdate(mGameState);
                    MenuSelector ms=MenuSelector.getMenuSelector(mCloset);
                    if (ms!=null ) {ms.reset();ms.sortItems(mCloset);}
                }
                detail.removeChild(oldItem);
            }
            else
            {
                highlightedRack.destroyNow();
                mRail.onUpdate(mGameState);
                mCloset.onUpdate(mGameState);
                MenuSelector ms=MenuSelector.getMenuSelector(mCloset);
                if (ms!=null ) {ms.reset();ms.sortItems(mCloset);}
            }
        }
        else if (highlightedItemHolder!=null && oldItem!=null)
        {
            //taken from another model: swap the items
            detail.removeChild(oldItem);
            // The holder is cleared before recursing, so the nested call takes neither branch and
            // just places the piece.
            GameObject holder=highlightedItemHolder;
            highlightedItemHolder=null;
            wearHighlightedItem(holder.mParent,oldItem);
        }
        item.setLocalXY(0, 0);
        detail.addChild(item);
        clothItem.setState(item,2);
        currentFocus=focus(focusArray,FOCUS_RESET,currentFocus,-1);
        updateStage(model.mParent);
        highlightedItem=null;
        highlightedRack=null;
        highlightedItemHolder=null;
        adjustLayers(model);
    }
    
     /**
      * Finds the stage holding the item, then moves to the previous stage when next is true,
      * otherwise to the following one, skipping stages without flag 4. It returns that stage's
      * model, or null at either end; it does not wrap.
      */
     GameObject currentHighlightedModel(boolean next,GameObject highlightedItem)
     {
         GameObject stage=mStages.mChild;
         while (!highlightedItem.isOnParentsTree(stage)) stage=stage.mNext;
         
         //skip the stages that are not visible
         do{    
            if (next) stage=mStages.getPrevChild(stage); else stage=stage.mNext;
         } while ( stage != null && !stage.isFlag(4) );
         return (stage!=null?stage.getChildByHashName((byte)11):null);  
     }
    
     /**
      * Chooses a stage for a keypad piece: the middle stage first, then the left, then the right.
      * It takes the first stage with flag 4 that lacks a piece of the item's type. If none
      * qualifies it retries without a type, taking any stage with flag 4.
      */
     GameObject currentModel(GameObject itemToWear)
     {
        byte typeToFind=0;
         
         if (itemToWear!=null)
        {
            ClothingItem item=(ClothingItem)itemToWear.getPropertyByHashType((byte)12);
            if (item!=null) typeToFind = item.getType();
            Tools.println("type to find");
            Tools.println(typeToFind);
        } 
            
        
        int foundi=-1;
        
        GameObject[] o=mStages.getChildArray();
        // With two stages the order is left then right.
        int priority[]=(o.length>2?new int[]{1,0,2}:new int[]{0,1});
       
             
        for (int i=0;i<o.length;i++)
        {
            int j=priority[i];
            
            if (j<o.length)
            {
                if (o[j]!=null && o[j].isFlag(4))
                {
                    if ( typeToFind <=0)
                    {foundi=j;break;}
                    
                    if (!hasClothOfType(o[j],typeToFind))
                    {
                        Tools.println("found type");
                        Tools.println(typeToFind);
                        foundi=j;
                        break;
                     }
                }
            }
        }
       
      return foundi>=0?o[foundi].getChildByHashName((byte)11):(typeToFind>0?currentModel(null):null);
          
     }
     
     /**
      * Receives a stage and checks whether its model's slot for the type holds an item.
      */
     boolean hasClothOfType(GameObject model,int type)
     {
         return model.getChildByHashName((byte)11).getChildTreeByHashName(getHashForType(type)).getChildByHashName((byte)12)!=null;
     }
     
    /**
     * While the swap-style menu is open, message 5 assigns the chosen style to the selected
     * stage's board entry. Otherwise it dispatches by message: 3 and 5 come from buttons and
     * items, 104 ends a rail slide, 105 and 106 record touch and release for onUpdate.
     */
    @Override
    public void onMessage(GameObject go,int message_id)
    {
      System.out.println("msg - "+message_id+" sender - "+go.hashCode());
      if (mState==STATE_SWAP_STYLE_CHANGE)
      {
          if (message_id==5)
          {
         
              Tools.println("1");
              
              GameObject[] stages=mStages.getChildArray();
              Tools.println("2");
              GameObject model=stages[selectedStage].getChildByHashName((byte)11);
              Tools.println("3");
              // The board entry changes, so every later lookup of this model's style uses the new
              // one.
              levelStyleBoardId[DataTable.getInteger(model, "styleId", -1)]=levelStyleUsedStyles[go.mHashName];
              Tools.println("4");
             
              Helper.changeText(stages[selectedStage].getChildByHashName((byte)24).getChildByHashName((byte)5), getShortStyleNameById(levelStyleBoardId[DataTable.getInteger(model, "styleId", -1)]));
              Tools.println("5");
              GameState.getInstance().consumeKeyClicked();
              setState(STATE_DRESSING_ROOM);
          }
      }
      else   
      switch (message_id)
      {
          case 3 :
              
              // Keypad only: a message from an item while the powerup icon has flag 4 returns the
              // carried piece and moves focus to the icon.
              if (!mGameState.touchScreenOn && go.mHashName == 12 && mPowerupIcon.isFlag(4))
              {
                 putClothBackOnHanger();
                 currentFocus=focus(focusArray,FOCUS_SET,currentFocus,getObjectNum(focusArray,mPowerupIcon));
                 GameState.getInstance().consumeKeyClicked();
              }
              
              break;
          case 5 :
              
           if (mState==STATE_HELP)
           {   
               if (go.mHashName== 35)
                    { 
                         setState(STATE_DRESSING_ROOM);
                    }
               break;
           }
                    
           // The style button of a stage (hash 69) opens that stage's style; in the style view it
           // goes back.
           if (go.mHashName == 69)
           {   
               System.out.println("SHOW_STYLE pressed ");
               if (mState==STATE_DRESSING_ROOM)
               {
                   GameObject model= go.mParent.getChildByHashName((byte)11);
                   if (model!=null)
                   {
                     styleToShow=levelStyleBoardId[DataTable.getInteger(model, "styleId", -1)];
                     System.out.println("styleToShow=" + styleToShow);
                     if (styleToShow >=0) setState(STATE_SHOW_STYLE);//show style
                   }
               }
               
               else if (mState==STATE_SHOW_STYLE)
               {
                   setState(STATE_DRESSING_ROOM);//back
               }
              
           }
           else if( go.mHashName == 1 ) {
              
               Tools.println("new game");
           }
           else if (go.mHashName==70)
           {
               mGameState.onPause();
           }
           else if (go.mHashName==10)
           { 
              if (!mGameState.touchScreenOn)  
                  this.changeItem=go;
           }
           else if (go.mHashName==26)
           {
                  System.out.println("SEND_BUTTON");
                  GameObject stages[]=mStages.getChildArray();
                  sendModelsRequest(stages[DataTable.getInteger(go, "stage", -1)],false,false);
           }
           else if (go.mHashName==50)
           {
                  System.out.println("SENDALL_ICON");
                  sendModels(true);
           }
           else if (go.mHashName==31)
           {
              showPowerups(true);
           }
           else if (go.mHashName==30)
           {
                //remove powerup
                int type=DataTable.getInteger(go, "type", -1);  
               
                // Unless the cheat is on, the button is destroyed before use, so usePowerup can
                // count what remains.
                if (!mGameState.CHEAT_UNLOCK_POWERUPS)  go.destroyNow();  
                usePowerup(type);
                TouchScreen.getInstance().resetState();
           }
           else if( go.mHashName == 35 && go.mParent.mHashName == 48 )
           {
              // A button inside a box with parent hash 48 closes that runway box.
              showRunwayMessageBox(Helper.getMessageBox(go),false);
           } 
          
          // Checked after the chain above, so the second chain sees every message-5 press too.
          if      (go.mHashName==33)
          {
              if (go.mParent.mHashName==37)
              {
                  sendModels(true);
                  showMessageBox(Helper.getMessageBox(go), false);
              }
          }
          else if (go.mHashName==34 )
          {  
              if (go.mParent.mHashName==37)
              {
                  sendModels(false);
                  showMessageBox(Helper.getMessageBox(go), false);
              }
          }
          else if (go.mHashName==67)
          {
              mGameState.demoPopup=new GameObject();
              mGameState.demoPopup.addChild(Helper.makeMessageBox(GameState.getText(588),-1,-1,(byte)37,this,(byte)1,3,-1609719003,-1597190964,3).focus(true));
              mGameState.getRoot().addChild(mGameState.demoPopup);
              mGameState.demoPopup.focus(true);
              mDressingRoom.enable(false);
          }
          else
          {
              //hang the cloth to a hanger
              if (go.mHashName!=12) break;
              if (!mGameState.touchScreenOn)
              {          
                  wearCloth(go);
              }
          }
          // Reached only for hashes 33, 34, 67 and 12; other presses leave the switch at the break
          // above.
          GameState.getInstance().consumeKeyClicked();
          Tools.println("sender.mHashName");
          Tools.println(go.mHashName);
          Tools.println("stage ");
          Tools.println(23);
      
      break;
      
   // Sent by the ObjectExtension that switchCurrentRail gave a listener. Hash 65 means the closet
   // has slid away, 21 the rail. Both slide properties are then destroyed so another switch can
   // start.
   case 104:
       if (go.mHashName==65)
       {
           mCloset.enableAndVisible(false);
           mRail.enableAndVisible(true);
           mRail.getPropertyByHashType((byte)44).destroy();
           mCloset.getPropertyByHashType((byte)44).destroy();
           break;
       }
       if (go.mHashName==21)
       {
           mCloset.enableAndVisible(true);
           mRail.enableAndVisible(false);
           mRail.getPropertyByHashType((byte)44).destroy();
           mCloset.getPropertyByHashType((byte)44).destroy();
       }
       break;
   
   case 105 :
       mTouchedObject=go;
      break;
      
   case 106:
       mReleasedObject=go;
       break;
       
   default:
       break;
    
      }
    }
    
    /**
     * Runs once per frame. It handles pointer input and the carried piece, applies the touch and
     * release that onMessage recorded, keeps the rail within bounds, runs the timers in the
     * dressing room and advances the runway.
     */
    public void onUpdate()
    {
        if (displayLevelScore<levelScore) displayLevelScore=levelScore;
        GameObject currentRail=getCurrentRail();
        
        // Pointer state 1 records the press. A press outside the powerup popup closes it. State 3
        // scrolls the rail by the x movement when the pointer is below the rail line.
        if (TouchScreen._pointer_state==1)
        {
            iPointerOrigX=TouchScreen._pointer_x;
            iLastX=iPointerOrigX;
            iPointerOrigY=TouchScreen._pointer_y;
            if (mPowerups.isEnabled())
            {
                //close the powerups popup when touched outside of it
                int halfW=GameCanvas.WIDTH_2-mPowerups.getLocalX();
                int halfH=GameCanvas.HEIGHT_2-mPowerups.getLocalY();
                if (iPointerOrigX<=mPowerups.getLocalX() || iPointerOrigX>=halfW*2+mPowerups.getLocalX()
                        || iPointerOrigY<=mPowerups.getLocalY() || iPointerOrigY>=halfH*2+mPowerups.getLocalY())
                    showPowerups(false);
            }
        }
        else if (TouchScreen._pointer_state==3)
        {
            //scroll the rail
            if (TouchScreen._pointer_y>getRailHeight())
                currentRail.setLocalX(currentRail.getLocalX()+TouchScreen._pointer_x-iLastX);
            iLastX=TouchScreen._pointer_x;
        }
        else if (TouchScreen._pointer_state==2 && lastGameSprite!=null)
        {
            lastGameSprite.bDrawExtraOnPointer=false;
        }
        
        // The carried piece follows the pointer.
        if (highlightedItem!=null) highlightedItem.setLocalXY(TouchScreen._pointer_x, TouchScreen._pointer_y);
        
        // The counter is checked after decrement, so after a grab one idle frame passes (1 to 0)
        // and the next returns the piece if the pointer is up.
        if (mTouchedObject==null && mReleasedObject==null && !TouchScreen.mouseDown && highlightedItem!=null && mReleaseClothCounter--<=0)
            putClothBackOnHanger();
        
        if (mTouchedObject!=null)
        {
            if (mState==STATE_DRESSING_ROOM)
            {
                if (mTouchedObject.mHashName==28)
                {
                    // A hanger grab counts only inside the visible rail area.
                    if (mTouchedObject.getGlobalX()<mRailWidth && TouchScreen._pointer_x<mRailWidth)
                    {
                        if (highlightedItem!=null) putClothBackOnHanger();
                        System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
                        grabItemFromRail(mTouchedObject.mParent,mTouchedObject.mParent.mParent);
                        mReleaseClothCounter=1;
                    }
                }
                else if (mTouchedObject.mHashName==29)
                {
                    if (highlightedItem!=null) putClothBackOnHanger();
                    System.out.println("if( mTouchedObject.mHashName == (Hash.ON_HANGER) )");
                    grabItemFromModel(mTouchedObject.mParent);
                    mReleaseClothCounter=1;
                }
            }
            mTouchedObject=null;
        }
        
        if (mReleasedObject!=null)
        {
            if (mState==STATE_DRESSING_ROOM)
            {
                if (highlightedItem!=null)
                {
                    if (mReleasedObject.mHashName==11)
                    {
                        System.out.println("if( mTouchedObject.mHashName == (Hash.MODEL) )");
                        // The released model's stage index selects the model to dress. When the
                        // rail empties, the closet slides in.
                        wearHighlightedItem(mStages.getChildArray()[DataTable.getInteger(mReleasedObject, "stage", -1)].getChildByHashName((byte)11),highlightedItem);
                        GameObject rail=getCurrentRail();
                        if (rail.getChildNum()<=0) switchCurrentRail();
                        rail.onUpdate(mGameState);
                    }
                    else if (mReleasedObject.mHashName==29)
                    {
                        // The released object is a sprite group; three parents up is the model.
                        wearHighlightedItem(mReleasedObject.mParent.mParent.mParent,highlightedItem);
                        GameObject rail=getCurrentRail();
                        if (rail.getChildNum()<=0) switchCurrentRail();
                        rail.onUpdate(mGameState);
                    }
                    else putClothBackOnHanger();
                }
            }
            else if (mState==STATE_GET_MATCHING || mState==STATE_SWAP_STYLE)
            {
                if (mReleasedObject.mHashName==11)
                {
                    System.out.println("STATE_GET_MATCHING or STATE_SWAP_STYLE");
                    selectStage(DataTable.getInteger(mReleasedObject, "stage", -1));
                }
                else if (mReleasedObject.mHashName==29)
                {
                    System.out.println("STATE_GET_MATCHING or STATE_SWAP_STYLE");
                    selectStage(DataTable.getInteger(mReleasedObject.mParent.mParent.mParent, "stage", -1));
                }
            }
            mReleasedObject=null;
        }
        
        //keep the rail inside its bounds
        int localX=currentRail.getLocalX();
        // Clamps the rail. The left end stays at or below half an item width, and the right end
        // stays at or beyond the rail edge. For example, a rail 800 wide with 100 per item and 10
        // items allows x from -200 to 50. With 5 items x becomes 300, right-aligning them.
        int childNum=currentRail.getChildNum();
        int itemsWidth=mClothingItemWidth*childNum;
        int maxX=mClothingItemWidth/2;
        if (currentRail==mCloset) maxX=Math.max(maxX,mRailWidth-itemsWidth);
        int x=localX;
        if (x>maxX)
        {
            currentRail.setLocalX(maxX);
            x=maxX;
        }
        int overflow=itemsWidth-mRailWidth;
        if (x< -overflow) currentRail.setLocalX(-overflow);
        
        switch (mState)
        {
            case STATE_DRESSING_ROOM:
                if (mDressingRoom.isFlag(4))
                {
                    // Timers fall by frame time. The climax label blinks while a climax runs; the
                    // double-time label shows while active and blinks in its last 10 seconds.
                    int oldTime=levelTime;
                    levelTime=(int)(levelTime-mGameState.mFrameTime);
                    climaxTime=(int)(climaxTime-mGameState.mFrameTime);
                    doubleTime=(int)(doubleTime-mGameState.mFrameTime);
                    
                    if (climaxTime<=0)
                    {
                        if (BlinkOnFocus.getBlinkOnFocus(mClimaxLabel)!=null) BlinkOnFocus.getBlinkOnFocus(mClimaxLabel).destroy();
                        climaxTime=0;
                        mClimaxLabel.visible(false);
                    }
                    else
                    {
                        mClimaxLabel.visible(true);
                        if (BlinkOnFocus.getBlinkOnFocus(mClimaxLabel)==null) mClimaxLabel.addProperty(new BlinkOnFocus(true));
                    }
                    
                    if (doubleTime<=0)
                    {
                        if (BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel)!=null) BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel).destroy();
                        doubleTime=0;
                        mDoubleTimeLabel.visible(false);
                    }
                    else if (doubleTime<=10000)
                    {
                        mDoubleTimeLabel.visible(true);
                        if (BlinkOnFocus.getBlinkOnFocus(mDoubleTimeLabel)==null) mDoubleTimeLabel.addProperty(new BlinkOnFocus(true));
                    }
                    else mDoubleTimeLabel.visible(true);
                    
                    // From 15 seconds left the current stage blinks; at 0 its model is sent.
                    if (levelTime<=15000) onTimeUp(true);
                    if (levelTime<=0)
                    {
                        levelTime=0;
                        onTimeUp(false);
                    }
                    // The label changes only when the whole second changes.
                    if (levelTime/1000!=oldTime/1000) Helper.changeText(mTimerLabel,""+levelTime/1000);
                }
                break;
            case STATE_RUNWAY:
                // On the runway each frame blocks the thread for 1.5 seconds, then advances one
                // phase, so the runway plays without input.
                if (mGameState.mParticles!=null) mGameState.mParticles.destroyAllChildrenNow();
                try
                {
                    Thread.sleep(1500L);
                }
                catch (Exception e)
                {
                    System.out.println(e.toString());
                }
                advanceRunwayState();
                break;
            default:
                break;
        }
        
        // Set by a keypad press on a hanger. The piece is previewed on a model chosen by
        // currentModel.
        if (changeItem!=null)
        {
            GameObject item=changeItem.getChildByHashName((byte)12);
            if (item!=null) itemToChange(currentModel(item),item,changeItem);
            changeItem=null;
        }
    }
    
    
    void resetStyleChain()
    {
        styleChainNum=0;
        styleChainId=-1;
        updateStyleChain();
    }
    
    
    /**
     * Shows the chain style on two lines by turning its last space into a newline. It adds "x N"
     * when the chain has repeats, N being the number of models. For example, "Rock Star" with
     * chain 2 shows "Rock\nStar x 3".
     */
    void updateStyleChain()
    {
        if (styleChainId>=0)
        {
           String s=getShortStyleNameById(styleChainId);
           char[] a= new char[s.length()];
         
           s.getChars(0,s.length(),a,0);
          
           
           for (int i=s.length()-1;i>=0;i--)
           {
               if (a[i]==' ') 
               {
                  a[i]='\n';
                  break;
               }
           }
          
           s=new String(a);
           
           System.out.println(s);
         
           String text = s;
           
           
           if ( styleChainNum>0 ) text=text+" x "+ (styleChainNum+1);
       
           Helper.changeText(mStyleChainName,text);
        }
        
        else Helper.changeText(mStyleChainName,"");
    }
    
    /**
     * Sets stars to the highest level threshold reached, thresholds multiplied by 10. For example,
     * [100,200,300] with score 2500 gives 2 stars. A score below the lowest threshold leaves the
     * stars unchanged.
     */
    void updateLevelScore()
    {
        for (int i=levelStarPoints.length-1;i>=0;i--)
        {
            if (levelScore>=( levelStarPoints[i]*10) )
            {
                levelStars=(byte)(i+1);
                break;
            }
        }
    }
    
    
  
    /**
     * Shows the model total and one star image per outfit threshold reached. At three or more
     * outfit stars the board entry's powerup is offered, then cleared so it is awarded once. The
     * local levelScore here is the outfit star index, not the field.
     */
    void updateModelScore(GameObject item)
    {
       
       GameObject so=mRunwayScore.getChildByHashName((byte)5);
       if (so==null) 
       {
           so=Helper.makeLabel("",(byte)5,GameCanvas.WIDTH_2,70,3,(byte)1);
           mRunwayScore.addChild(so);
       }
       Helper.changeText(so,""+lastModelScoreOverall);
       int levelScore=-1;
       
       for (int j=0;j<levelOutfitStarPoints.length;j++)
       {
        if (lastModelScoreOverall>=levelOutfitStarPoints[j]) levelScore=j;
       }
       
       if (levelScore>=0)
       {
           for (int j=0;j<levelScore+1;j++)
           mRunwayScore.addChild(Helper.createSimpleImage( (short) (j+773),GameCanvas.WIDTH_2,55,3,0));
           
           if (levelScore>=2)
           if (levelStyleBoardPowerUp[DataTable.getInteger(item, "styleId", -1)] >=0 )
           {
               if( addPowerup( levelStyleBoardPowerUp[ DataTable.getInteger(item, "styleId", -1) ]))
               {
                   GameObject pu =Helper.createSimpleImage(( short )( levelStyleBoardPowerUp[ DataTable.getInteger(item, "styleId", -1) ] + 757), GameCanvas.WIDTH, 0, 24, 0); 
                   pu.addProperty(new BlinkOnFocus(true));
                   mRunwayModel.addChild( pu );
               }
               
               levelStyleBoardPowerUp[DataTable.getInteger(item, "styleId", -1)]=-1;
           }
       }
       
      updateLevelScore();
     
    }
    
    
    /**
     * Adds a powerup button while fewer than six exist, storing its type in the button and its
     * DataTable. It returns false when full.
     */
    boolean addPowerup(int type)
    {
        boolean result=false;
        if (mPowerups.getChildNum()<6)
        {
        short iImage = (short)(type+747);
        GameObject button= Helper.makeButton(null,(byte)30,0,0,new short[]{ iImage, iImage, iImage }, this,3,(byte)1);
        button.powerUpType=type;
        DataTable.setInteger(button, "type", type);
        
        mPowerups.addChild(button);
        sortPowerups();
        result=true;
        
        }
        return result;
    }
    
    /**
     * Returns the carried piece, then applies the powerup: shuffles swap rail items, matching and
     * swap open their selection state. The icon is disabled when no buttons remain, and the popup
     * closes.
     */
    void usePowerup(int type)
    {
        System.out.println("usePowerup "+type);
        putClothBackOnHanger();
        switch (type) {
            case kPowerUp_ShuffleTops: replaceItemsOfType(1); break;
            case kPowerUp_ShuffleBottoms: replaceItemsOfType(2); break;
            case kPowerUp_ShuffleShoes: replaceItemsOfType(3); break;
            case kPowerUp_ShuffleAll: replaceItemsOfType(0); break;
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
        if (mPowerups.getChildNum()<=0)
        {
            mPowerupIcon.enable(false);
            Helper.changeButtonImages(mPowerupIcon,new short[]{745, 745, 745});
        }
        showPowerups(false);
    }
    
    /**
     * Only the shuffle, matching and swap types are accepted; others are stored as -1 by
     * loadLevel.
     */
    boolean validatePowerup(byte type)
    {
        return type==kPowerUp_ShuffleTops || type==kPowerUp_ShuffleBottoms || type==kPowerUp_ShuffleShoes
                || type==kPowerUp_ShuffleAll || type==kPowerUp_GetMatching || type==kPowerUp_SwapStyle;
    }
    
    /**
     * Opening the popup disables the dressing room, hides the icon and send-all button and clears
     * the soft keys. Closing restores them and resets focus.
     */
    void showPowerups(boolean show)
    {
        sortPowerups();
        mPowerups.enableAndVisible(show);
        mPowerups.focus(show);
        mDressingRoom.enable(!show);
        if( show )
        {
            mGameState.setSoftkeys(-1, -1);
            mPowerupIcon.visible(false);
            mSendAll.visible(false);
        } else {
            mGameState.setSoftkeys(( mGameState.touchScreenOn )?-1:1, -1);
            mPowerupIcon.visible(true);
            mSendAll.visible(true);
        }  
        
        if( !show )currentFocus=focus(focusArray,FOCUS_RESET,currentFocus,-1);
        GameState.getInstance().consumeKeyClicked();
    }
    
    /**
     * Lays out the powerup buttons in a 3-column grid with spacing 104 from (85,85), and rebuilds
     * the icon with a mini preview of each. For example, button 4 sits at (189,189). The icon is
     * enabled only when buttons exist.
     */
    void sortPowerups()
    {
        GameObject buttons[]=mPowerups.getChildArray();
        
         int iconNum=(focusArray!=null?getObjectNum(focusArray,mPowerupIcon):-1);
         // The icon is rebuilt each time; focusArray gets the new one at the old one's index.
         gamePlayfield.removeChild(mPowerupIcon);
         mPowerupIcon=null;
         mPowerupIcon=Helper.makeButton(null,(byte)31,17,171,new short[]{745, 745, 745},this,20,(byte)1);
          gamePlayfield.addChild(mPowerupIcon);
         if (iconNum>=0) focusArray[iconNum]=mPowerupIcon;
        
        if (buttons!=null)
        {
            for (int i=0;i<buttons.length;i++)
            {
                int x=85+104*(i%3);
                int y=85+104*(i/3);
                if (buttons[i]!=null)
                {
                    buttons[i].setLocalXY(x,y);
                }
                
                if (i>5) buttons[i].enableAndVisible(false);
                else buttons[i].enableAndVisible(true);
                short iImage = (short)((buttons[i]).powerUpType+757);
                // Previews fill two rows of three, 42 apart.
                mPowerupIcon.addChild(Helper.createSimpleImage( iImage,33+(i%3)*42,33+(i>2?42:0),3,0));
            }
            
        }
        
        mPowerupIcon.enable(false);
                
        if (buttons!=null)
            if (buttons.length>0) 
            {
                mPowerupIcon.enable(true);
                Helper.changeButtonImages(mPowerupIcon,new short[]{745, 745, 745});
            }
    }
    
    
    /**
     * Showing a box disables the dressing room and adds it to mLevel; hiding destroys it and
     * re-enables the room.
     */
    void showMessageBox(GameObject box,boolean show)
    {
        if (show)
        {
            mDressingRoom.enable(false);
            mLevel.addChild(box);
            box.focus(true);
            if (mGameState.touchScreenOn) mGameState.setSoftkeys(1, -1);
            GameState.getInstance().consumeKeyClicked();
            
            
        }
        else 
        {
        box.destroy();
        mDressingRoom.enable(true);
        }
    }

    void showRunwayMessageBox(GameObject box,boolean show)
    {
        if (show)
        {
            mRunway.enable(false);
            mGameState.getRoot().addChild(box);
            box.focus(true);
            GameState.getInstance().consumeKeyClicked();
            
            
        }
        else 
        {
        box.destroy();
        mRunway.enable(true);
        }
    }
    
 
    /**
     * Moves each queued model of the current chain style to the front by adjacent swaps, keeping
     * the others in order. For example, [A,B,C] with B in the chain becomes [B,A,C]. Nothing moves
     * without a chain.
     */
    void sortModelsToSend()
    {
        System.out.println("sortModelsToSend( )");
        if (styleChainId!=-1)
        for (int i=0;i<modelsToSend.length;i++)
        {
            if (modelsToSend[i]!=null)
            {
                short id=levelStyleBoardId[DataTable.getInteger(modelsToSend[i], "styleId", -1)];
                System.out.println("model id= "+id);   
                System.out.println("styleChainId= "+styleChainId);   
                if (id==styleChainId)
                {
                    //move the model of the chained style to the front
                    
                    for (int j=i;j>0;j--)
                    {
                        System.out.println("swap");   
                        GameObject o=modelsToSend[j-1];
                        modelsToSend[j-1]=modelsToSend[j];
                        modelsToSend[j]=o;
                    }
                    
                }
                
            }
        }
        
       
    }
    
    /**
     * The closet is current whenever the rail is disabled.
     */
    GameObject getCurrentRail()
    {
      return mRail.isEnabled()?mRail:mCloset;
    }
    
    /**
     * Starts a slide between rail and closet unless one is running, checked by the property of
     * type 44. Rail to closet needs a non-empty closet: the rail drops to the screen bottom and
     * the closet right-aligns. For example, 3 items in an 800 rail at 100 each give closetX 500.
     */
    void switchCurrentRail()
    {
        if (mRail.isEnabled())
        {
            if (mRail.getPropertyByHashType((byte)44)==null && mCloset.getChildNum()>0)
            {
                mRail.setLocalY(getRailHeight());
                mRail.addProperty(new ObjectExtension(mRail.getLocalX(),GameCanvas.HEIGHT,10).setListener(this));
                mCloset.setLocalX(GameCanvas.WIDTH);
                int closetX=mRailWidth-mCloset.getChildNum()*mClothingItemWidth;
                mCloset.addProperty(new ObjectExtension(closetX,getRailHeight(),10));
                mRail.enableAndVisible(true);
                mCloset.enableAndVisible(true);
            }
        }
        else if (mCloset.getPropertyByHashType((byte)44)==null)
        {
            mRail.setLocalY(GameCanvas.HEIGHT);
            mRail.addProperty(new ObjectExtension(mRail.getLocalX(),getRailHeight(),10));
            mCloset.addProperty(new ObjectExtension(GameCanvas.WIDTH,getRailHeight(),10).setListener(this));
            mRail.enableAndVisible(true);
            mCloset.enableAndVisible(true);
        }
    }
    
    
   /**
    * With swap, the queue takes the ready stage models, chained style first. Any carried piece is
    * returned before the runway opens.
    */
   void sendModels(boolean swap)
   {
       if (swap)
       {
           sortModelsToSend();
           for(int i=0;i<modelsToGo.length;i++)
           modelsToGo[i]=modelsToSend[i];
       }
       
       for(int i=0;i<modelsToGo.length;i++)
       if (modelsToGo[i]!=null)
           if (highlightedItem!=null)
           {
               putClothBackOnHanger();
           }
       
       setState(STATE_RUNWAY);
   }
   
   /**
    * A stage is ready when it has a model wearing a top, bottom and shoes.
    */
   boolean isStageModelReady(GameObject stage)
   {
       GameObject model = stage.getChildByHashName((byte)11);
       return (model!=null&&model.getChildByHashName((byte)19).mChild!=null&&model.getChildByHashName((byte)18).mChild!=null&&model.getChildByHashName((byte)20).mChild!=null);
   }
   
    
   /**
    * Clears the queue and queues the stage's model. From the timer it is sent unconditionally;
    * from its send button only when the outfit is complete.
    */
   void sendModelsRequest(GameObject stage,boolean fromBlinkOnly,boolean alwaysSwap)
   {
       for(int i=0;i<modelsToGo.length;i++)modelsToGo[i]=null;
       if (fromBlinkOnly)
       {
           //send blink only, supposed to be the best one
           modelsToGo[0]=stage.getChildByHashName((byte)11);
           sendModels(false);
       }
       else
       {
           //check if there is one ready
           int send=0;
           for (int i=0;i<modelsToSend.length;i++)
           {
               if (modelsToSend[i]!=null)
               {
                    send++;
               }
           }
           
           modelsToGo[0]=stage.getChildByHashName((byte)11);
           if (isStageModelReady(stage) ) sendModels(alwaysSwap);
       }
   }
    
   /**
    * Keypad preview: puts the item into the model slot for its type with state 3 and makes it the
    * carried piece, remembering the hanger when given. FOCUS_SET with -1 clears all focus while
    * previewing.
    */
   public void itemToChange(GameObject model,GameObject item,GameObject parent)
   {
      if (model!=null)
      {
         currentFocus=focus(focusArray,FOCUS_SET,currentFocus,-1);
         ClothingItem clothItem=(ClothingItem)item.getPropertyByHashType((byte)12);
         GameObject oldDetail=model.getChildTreeByHashName(getHashForType(clothItem.mType));//detail of model
         
         oldDetail.addChild(item);
         clothItem.setState(item,3);
         item.setLocalXY(0, 0);
          item.removeProperty(item.getPropertyByHashType((byte)13));
        
         oldDetail.getChildByHashName((byte)12);
         
         
          highlightedItem=item;
          if (parent!=null) highlightedRack=parent; 
      }
   }
   
   /**
    * Returns the carried piece. A copy goes back on its hanger, which is re-enabled. A piece taken
    * from a model goes onto a new hanger, in the closet when custom and on the rail otherwise. The
    * carried object is destroyed and the highlight fields cleared.
    */
   void putClothBackOnHanger()
   {
       if (highlightedItem!=null)
       {
           GameObject newItem= createItem(getCloth(highlightedItem),true,this);
           
           if (highlightedRack!=null)
           {
                highlightedRack.addChild(newItem);
                highlightedRack.enable(true); 
                refreshRack(highlightedRack);
                highlightedItem.destroyNow();  
           }
           else
           {
               
               Cloth cloth= getCloth(highlightedItem);
               if (cloth.isCustom()) 
               {
                   addNewItem(mCloset,cloth,null);
                   MenuSelector ms=MenuSelector.getMenuSelector(mCloset);
                   if (ms!=null ) {ms.reset();ms.sortItems(mCloset);}
               
               } else addNewItem(mRail,cloth,null);

               highlightedItem.destroyNow();      
           }
           
           highlightedRack=null;
           highlightedItem=null;
           highlightedItemHolder=null;
       }
   }
   
   /**
    * Empties a model. Non-custom pieces return to the rail as the same cloth or a new random one
    * of the type; custom pieces are not re-added. Slot placeholders reappear and the rail selector
    * is re-sorted.
    */
   void putClothesOnRack(GameObject model,boolean sameClothes)
   {
       if (model!=null)
       {
           for (int i=1;i<4;i++)
           {
               byte hash=getHashForType(i);
               if (hash>0)
               {
                   GameObject detail=model.getChildByHashName(hash);
                   ClothingItem ci=getClothingItem(detail);
                   if (ci!=null && !Cloth.getClothById(ci.mClothId).isCustom())
                   {
                       //put back the same cloth, or a new one of the same type
                       if (sameClothes) addNewItem(mRail,Cloth.getClothById(ci.mClothId),null);
                       else addNewItem(mRail,ci.getType(),null);
                   }
                   GameSprite spriteHolder=(GameSprite)detail.getPropertyByHashType((byte)13);
                   if (spriteHolder!=null) spriteHolder.visible(true);
                   GameObject item=detail.getChildByHashName((byte)12);
                   if (item!=null) item.destroyNow();
               }
           }
           MenuSelector ms=MenuSelector.getMenuSelector(mRail);
           if (ms!=null ) {ms.reset();ms.sortItems(mRail);}
       }
   }


/**
 * a is the item; its parent is the slot, which becomes the holder. The slot placeholder reappears
 * and the stage, two levels up from the slot, updates its send button.
 */
void grabItemFromModel(GameObject a)
{
   //model remove
    highlightedItemHolder=a.mParent;
    highlightedRack=null;
    grabItem(a);
    if (highlightedItemHolder!=null)
    {
        GameSprite sprite= (GameSprite)highlightedItemHolder.getPropertyByHashType((byte)13);
        if (sprite!=null) sprite.visible(true);
        updateStage(highlightedItemHolder.mParent.mParent);
     
    }
}

/**
 * The hanger stays disabled while its piece is carried; putClothBackOnHanger re-enables it.
 */
void grabItemFromRail(GameObject item,GameObject rack)
{
    grabItem(item); 
    highlightedItemHolder=null;
    if (rack!=null)
    { 
        highlightedRack=rack;
        highlightedRack.enable(false);
    } 
}

/**
 * Marks the item carried (state 3), parks it off-screen until onUpdate moves it to the pointer,
 * and reparents it to the dressing room.
 */
void grabItem(GameObject item)
{
    ((ClothingItem)item.getPropertyByHashType((byte)12)).setState(item, 3);
    item.setLocalXY(-10000, -10000);
    highlightedItem=item;
    mDressingRoom.addChild(highlightedItem);
}
   

    /**
     * Current entry of the object's menu selector, or null.
     */
    GameObject hangerGetHighlightedItem(GameObject item)
    {
        GameObject highlightedItem=null;
        
        MenuSelector ms=MenuSelector.getMenuSelector(item);
        if (ms!=null) highlightedItem=ms.getCurrent();
        return highlightedItem;
    }
    
    /**
     * Returns the next board index and advances, or -1 once all entries are dealt. For example,
     * length 10 with currentStyle 10 returns -1.
     */
    int advanceStyleBoard()
    {
        short val;
   
        if ((int)currentStyle>=levelStyleBoardId.length) val= -1 ;
        else {
            val=currentStyle++;
        }
        return val;
    }
    
    
  
    
    /**
     * Builds stage pos at x 318, 499 or 669: a frame (24) with a scrolling style label (5), a
     * style button (69) over the top tenth of the frame, a powerup holder (30) and a send button.
     * The send button goes into mSendButtons at (x+178, y+22) before changeStageButton indexes it
     * by stage.
     */
    GameObject createStage(int pos)
    {
        int x=0;
        int y=0;
        
        if (pos==0) {x=318;y=50;}
        else if (pos==1) {x=499;y=50;}
        else if (pos==2) {x=669;y=50;}
       
      GameObject item = new GameObject((byte)23);
      
      item.setLocalXY(x,y);
      
      GameSprite frame = new GameSprite((short)48, 0, 20);
      
      GameObject go_sp_frame=new GameObject((byte)24);
      
      go_sp_frame.addProperty(frame);
      
      
      int wdt=GameResourceMgr.getWidth((short)48);
      int txtWdt=wdt-wdt/12;
      
      item.addChild(go_sp_frame);
      GameObject label=Helper.makeLabel("lala",(byte)5,76,19,3,(byte)0,txtWdt,-1,false);
      GameText.getGameText(label).setScrollX(true);
      
      go_sp_frame.addChild(label);
      
      //a button showing the style
   
      GameObject go_go_bt_button = Helper.makeButton(null,(byte)69,0,0,null,this,20,(byte)1);
      Helper.setButtonBBox(go_go_bt_button, 0, 0, GameResourceMgr.getWidth((short)48), GameResourceMgr.getHeight((short)48)/10);
      
    
      item.addChild(go_go_bt_button);
      item.addProperty(new ListenerProperty(this));
    
     
      //send button
      DataTable.setInteger(item, "stage", pos);
      
   
      GameObject go_bt_send = Helper.makeButton(null,(byte)26,x+178,y+22,new short[]{22,22,22},this,24,(byte)1);
      
      go_bt_send.addProperty(new BlinkOnFocus(false));
      
      DataTable.setInteger(go_bt_send, "stage", pos);
      go_bt_send.enable(false);
      mSendButtons.addChild(go_bt_send);
      
      
      GameObject go=new GameObject((byte)30);
     
      go.setLocalXY(0,30);
      
     
      item.addChild(go);
      
      
      
      changeStageButton(item,false);
      
      
      
      
      return item;
    }
    
    /**
     * For each distinct board style whose closet status is 4, adds its custom top, bottom and
     * shoes to the closet. The done array is sized by the style count, so board ids must be below
     * it.
     */
    void createClosetItems()
    {
        boolean[] done=new boolean[stylesAttributes.length];
        
        for (int i=0;i<levelStyleBoardId.length;i++)
        {
            
            
            if (!done[levelStyleBoardId[i]])
            {
                done[levelStyleBoardId[i]]=true;
                
                
               if (Closet.getCustomClothStatus(levelStyleBoardId[i])==4)
               {
                    for (int j=1;j<4;j++)
                    {
                        Cloth cloth = Closet.getCustomCloth(levelStyleBoardId[i], j);
                        if (cloth!=null) addNewItem(mCloset,cloth,null);
                        else System.out.println("no cloth: ");
                    }   
               } 
              
            }
     
        }
      
    }  

   
}
