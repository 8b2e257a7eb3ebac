/*
 * Lets the player edit the three garments of one style: a kit for each body part, a pattern for
 * that kit, and base, accent and pattern colours, while a model preview and an attribute list
 * follow the choices. loadNext is polled to load colours, clothes, closet and runway styles one
 * stage per call, and then it calls createStyle. createStyle builds every selection window into
 * mEditItems and keeps them hidden. onMessage answers taps by showing one window at a time or by
 * writing a colour straight into the closet's custom cloth, and onUpdate reads the selectors back
 * into those cloths and rebuilds the preview when anything changed. Confirm leaves for state 23
 * only when the closet reports status 4, while cancel first restores the snapshots taken in
 * createStyle.
 */
package c2ma.android.jojofashion3.installer.ads;

/**
 * 在裁缝铺用此类表示玩家正在编辑的款式。
 */
public class Editor implements GameDefs ,UiListener,Jojo3Defs {
 
	
	//常量
	public static final int COLOR_ACCENT = 0x100000;
	/**
	 * The three flag bits (0x100000, 0x200000, 0x400000) lie above COLOR_AND's 16-bit mask, so
	 * makeColorsWindow can OR one into a colour id and onMessage can recover both the slot and the
	 * id from one stored integer; e.g. base colour 5 is stored as 0x200005.
	 */
	public static final int COLOR_BASE = 0x200000;
	public static final int COLOR_PATTERN = 0x400000;
	public static final int COLOR_AND = 0X0FFFF;
    
/**
 * Swatch size and gap; these starting values are overwritten by makeColorsWindow before any swatch
 * is laid out.
 */
int COLOR_WIDTH = 50;
int COLOR_HEIGHT = 50;
int COLOR_WIDTH_MARGIN = 50;
int COLOR_HEIGHT_MARGIN = 50;

/**
 * Area on the left where the clothes, colour and pattern windows are drawn; the label centre is 16
 * + 274/2 = 153.
 */
int CLOTH_WINDOW_X = 16;
int CLOTH_WINDOW_Y = 48;
int CLOTH_WINDOW_WIDTH = 274;
int CLOTH_WINDOW_HEIGHT = 285;
int CLOTH_WINDOW_LABEL_X = CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2;
int CLOTH_WINDOW_LABEL_Y = 38;


    //数据存储
    Cloth [] lastCloth = new Cloth[4]; //为了后面判断是否有改变
    /**
     * Index 0 of these arrays is unused and slots 1 to 3 are the garment types; lastCloth holds
     * what the previous updateModel saw, saveCloth the copies that cancel restores.
     */
    Cloth [] saveCloth = new Cloth[4]; //为了后面是否改回去
    /**
     * windowIndex[type] is the mEditItems slot of the first pattern window for that type, so the
     * window for kit k of that type sits at windowIndex[type] + k.
     */
    int [] windowIndex = new int[4]; // 记录每个类别花纹窗口的起始位置

	//UI
    int selectedType = -1;
    int selectedItem = -1;
    GameState gs;
    GameObject editor;
    GameObject gModel;
    GameObject gAttributes;
    /**
     * Slots 0 to 2 are the clothes windows for types 1 to 3, slots 3 to 11 the colour windows at
     * 3*type + 0, 1, 2 for accent, base and pattern, and slot 12 onward the pattern windows;
     * unused slots stay null.
     */
    GameObject [] mEditItems;//编辑窗口：衣服、颜色、花纹
    int mStyleId = -1;
    /**
     * Stage counter for loadNext; it only grows.
     */
    int loading;
	int mStyleToEdit;
	LevelRunway mLevel;
	short hairId;
	short bodyId;
    /**
     * Only records the target style and picks a random hair and body for the preview; no UI is
     * built until loadNext reaches stage 4.
     */
    public Editor(GameState gs, int _styleToEdit){
       this.gs = gs;

       loading = 0;
        mStyleToEdit = _styleToEdit;
        
       
       hairId = LevelRunway.getRandomHair();
       bodyId = LevelRunway.getRandomBody();

    }
    //
    void addWindowLabel( GameObject window, String name ) {
        // The label is centred horizontally over the cloth window, near its top edge.
        GameObject label  = Helper.makeLabel( name, (byte) 0, 0,0,1);
        label.setLocalXY(CLOTH_WINDOW_LABEL_X,CLOTH_WINDOW_LABEL_Y);

        window.addChild(label);
    }
	

    //创建款式 
    public void createStyle(int toStyleId)
    {
    
    	//准备衣服信息
    	mStyleId = toStyleId;
    	// Starts at 1 because garment types are 1 to 3; lastCloth gets a fresh Cloth so the first
    	// updateModel compares against its default fields, and saveCloth keeps a copy from before
    	// editing so cancel can restore it.
    	for(int i = 1; i < 4; i++)
        {
            lastCloth[i] = new Cloth();
            saveCloth[i] = Closet.getCustomCloth(mStyleId, i).createCopy(null);//保存了修改之前的数据
        }
    	//编辑款式，显示屏幕
        if( editor == null ) {
            editor = new GameObject();
            editor.focus(true);
            Helper.addTiledSprite(editor, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT );
            gs.getRoot().addChild(editor);
        }
        
        // Holds the body and leg sprites, the clip, every editing window and the button layer.
        GameObject editorAndPattern = new GameObject();
        GameSprite gsBody =  new GameSprite( (short) 51, 0, 20  );
        GameSprite gsLeg = new GameSprite( (short) 52,  0, 20 );
        editorAndPattern.addProperty( gsBody);
        editorAndPattern.addProperty(gsLeg );
        editorAndPattern.focus(true);
        	//加入clip
        System.out.println("aaa2");
        GameObject gclip = new GameObject();
        // Clip covering the cloth window's horizontal span, from the top of the screen down to the
        // window's bottom edge at 48 + 285 = 333.
        gclip.addProperty(new GameClip().setClip(CLOTH_WINDOW_X, 0, CLOTH_WINDOW_WIDTH, CLOTH_WINDOW_Y + CLOTH_WINDOW_HEIGHT).setLocal(true));
        editorAndPattern.addChild(gclip);
        
        //衣服、颜色、花纹窗口
        mEditItems = new  GameObject[27];
        
        mEditItems[0] = makeClothesWindow(mStyleId, 1);
        mEditItems[1] = makeClothesWindow(mStyleId, 2);
        mEditItems[2] = makeClothesWindow(mStyleId, 3);

        //第一个衣服的颜色
        mEditItems[3] = makeColorsWindow(mStyleId, 1, COLOR_ACCENT);
        mEditItems[4] = makeColorsWindow(mStyleId, 1, COLOR_BASE);
        mEditItems[5] = makeColorsWindow(mStyleId, 1, COLOR_PATTERN);

        //第2个衣服的颜色
        mEditItems[6] = makeColorsWindow(mStyleId, 2, COLOR_ACCENT);
        mEditItems[7] = makeColorsWindow(mStyleId, 2, COLOR_BASE);
        mEditItems[8] = makeColorsWindow(mStyleId, 2, COLOR_PATTERN);

        //第3个衣服的颜色
        mEditItems[9] = makeColorsWindow(mStyleId, 3, COLOR_ACCENT);
        mEditItems[10] = makeColorsWindow(mStyleId, 3, COLOR_BASE);
        mEditItems[11] = makeColorsWindow(mStyleId, 3, COLOR_PATTERN);

        // Next free slot; the loop below advances it once per kit, so afterwards i equals the
        // number of windows filled.
        int i = 12;//上面赋值的个数

        Closet m_closet = Closet.getClosetByStyleId(mStyleId);//style的closet

        System.out.println("aaa3");
        //衣服的花纹，按kit类别排列
        for(int type = 1; type < 4; type++)
        {
            windowIndex[type] = i;
            // Each kit of the type gets its own pattern window, which is why a kit's pattern
            // window is found by offset from windowIndex[type].
            for(int k = 0; k < m_closet.closetItems[type].items.length; k++, i++ )
            {
                mEditItems[i] = makePatternWindow(m_closet.closetItems[type].items[k], type);//创建了一个选择花样的菜单，是一个游戏页面
            }
        }
        System.out.println("aaa3_1");
        //mEditItems初始化完毕，全部加入
        for(int j = 0; j < i; j++)
        {
            editorAndPattern.addChild(mEditItems[j]);
        }

       
        
        System.out.println("aaa3_3");
        
        GameObject gcanvas = new GameObject();
        gcanvas.addProperty( new GameClip().setClip( 0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT ).setLocal(false));
        System.out.println("aaa3_4");
        
    
        editorAndPattern.addChild(gcanvas);
        System.out.println("aaa3_5");
        
        //editor里面的东西
        GameObject EditorButtonsLayer = new GameObject();
        
        System.out.println("aaa4");
        
        // Sprite per button state; entry 0 also sets the text width below.
        short [] buttonPickItem = {53, 54, 54};
        // x, y pairs for buttons 54 to 57 in order: (87,370), (87,420), (220,370), (220,420).
        int []  ePos = {
                87, 370, 87, 420 ,220,370,220,420
        };
        GameObject [] buttons = new GameObject[4];
        // onMessage switches on these hash names: 54 base colour, 55 pattern, 56 accent colour, 57
        // pattern colour.
        buttons[0] = Helper.makeButton(GameState.getText(575), (byte) 54, ePos[0], ePos[1],
                buttonPickItem, this, 3, (byte) 0);
        buttons[1] = Helper.makeButton(GameState.getText(574), (byte) 55, ePos[2], ePos[3],
                buttonPickItem, this, 3, (byte) 0);
            buttons[2] = Helper.makeButton( GameState.getText( 576 ), (byte) 56, ePos[4], ePos[5],
                buttonPickItem, this, 3, (byte) 0 );
        buttons[3] = Helper.makeButton(GameState.getText(577), (byte) 57, ePos[6], ePos[7],
                buttonPickItem, this, 3, (byte) 0);

 System.out.println("aaa5");
        
        for(int j  =0; j < buttons.length; j++) {
            EditorButtonsLayer.addChild(buttons[j]);

            //设置button上文字的显示
            GameObject text = buttons[j].getChildByHashName( (byte) 5 );
            if ( text != null ) {
                GameText gt = GameText.getGameText( text );
                // Text may use 7/8 of the button sprite width and scrolls horizontally when it is
                // longer.
                gt.setWidth( GameResourceMgr.getWidth(  buttonPickItem[0]  ) -  GameResourceMgr.getWidth(  buttonPickItem[0]  )/8 );
                gt.setScrollX(true);
            }

        }

        

        editorAndPattern.addChild(EditorButtonsLayer);
        
        
        
        //加入model
        GameObject gModelp = new GameObject();
        gModel = new GameObject();
       
        gModelp.addChild( gModel);
        System.out.println("aaa6");

        gAttributes = new GameObject();

        editor.addChild(gAttributes);

        int wModel = getModelWidth();
        int hModel = getModelHeight();
        // The preview sits just right of the cloth window (x = 16 + 274 = 290) and is centred
        // vertically on the screen.
        gModelp.setLocalXY(CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH, GameCanvas.HEIGHT_2 - hModel / 2 );

        //模型上的三个点击区域：上、中、下
        GameObject 	gTemp =  Helper.makeButton( "", (byte) 59, 0,0,null,this,0,(byte) 0 );
        Helper.setButtonBBox(gTemp, 0, 0,wModel , Math.abs(-119) );
        gModelp.addChild(gTemp);

        gTemp =  Helper.makeButton( "", (byte) 60, 0,0,null,this,0,(byte) 0 );
        Helper.setButtonBBox(gTemp,0,  Math.abs(-119) , wModel, Math.abs(-128)    );
        gModelp.addChild(gTemp);

        gTemp =  Helper.makeButton( "", (byte) 61, 0,0,null,this,0,(byte) 0 );
        Helper.setButtonBBox(gTemp, 0, Math.abs(-247),wModel   , Math.abs(hModel - 247)    );
        gModelp.addChild(gTemp);

        
        System.out.println("aaa7");
        
        int wSprite = GameResourceMgr.getWidth( (short) 49);
        // Centres the OK button sprite in the width of the right-hand panel sprite 8, then pulls x
        // left whenever x plus one and a half button widths would pass the screen edge.
        int x = GameCanvas.WIDTH - GameResourceMgr.getWidth( (short) 8) + ( GameResourceMgr.getWidth( (short) 8) - wSprite)/2;
        int y = GameCanvas.HEIGHT - GameResourceMgr.getHeight( (short) 49)/2;
        
        if (x + wSprite + wSprite/2>GameCanvas.WIDTH)  {
        x = GameCanvas.WIDTH - wSprite - wSprite/2;
        }
        short [] pickItems = {49, 50, 50};//按照状态的图片
        System.out.println("aaa8");
        
        editor.addChild( editorAndPattern );
        
        
        // Hash 33 confirms and 34 cancels; onMessage passes both to doAction.
        editor.addChild( Helper.makeButton( GameState.getText(59), (byte) 33,x,y, pickItems,this, 3, (byte) 1 ));
        editor.addChild( Helper.makeButton( GameState.getText(12), (byte) 34,x + wSprite,y, pickItems,this, 3, (byte) 1 ));
        
        editor.addChild(gModelp);
    
        
        
        
    }

    //衣服选择窗口
    GameObject makeClothesWindow( int styleId, int type )
    {
        // The window starts hidden and unfocused; onMessage shows it when the matching part of the
        // model is tapped.
        Closet m_closet = Closet.getClosetByStyleId(styleId);
        GameObject mWindow = new GameObject();
        mWindow.focus(false);
        mWindow.enableAndVisible(false);

        //选择器
        GameObject mSelector = new GameObject( (byte) 62 );
        mSelector.setLocalXY(CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2 - getModelWidth() / 2, CLOTH_WINDOW_Y + CLOTH_WINDOW_HEIGHT/4);
        mSelector.focus(true);
        mSelector.enableAndVisible(true);
        MenuSelector ms = new MenuSelector( (byte) 1, GameCanvas.WIDTH, GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH / 2 );
        mSelector.addProperty(ms);

        Cloth c = Closet.getCustomCloth( mStyleId, type );
        System.out.println("type= " + type + " items = " + m_closet.closetItems[type]
                + "closet.closetItems[ type ].items=" + m_closet.closetItems[type].items);
        // One entry per kit, spaced half a window width apart; entry m stores "item" = m, which
        // getKitIndex returns and updateModel maps back to a kit id through this same closet list.
        for(int m = 0; m < m_closet.closetItems[type].items.length; m++)
        {
            GameObject gKit = new GameObject();
            gKit.setLocalX( CLOTH_WINDOW_WIDTH * m / 2 );
            short kitId = m_closet.closetItems[type].items[m];
            Kit k = Cloth.getKitById(kitId);
            switch( type )
            {
                case 1 : gKit.setLocalY( -40 ); break;
                case 2 : gKit.setLocalY( -93 ); break;
                case 3: gKit.setLocalY( -193 ); break;
            }
            DataTable.setInteger( gKit, "item", m);
            gKit.addProperty(new GameSprite(k.baseSpriteId, 0, 20));
            gKit.addProperty(new GameSprite(k.shadingSpriteId, 0, 20));
            gKit.addProperty(new GameSprite(k.accentsBaseSpriteId, 0, 20));
            gKit.addProperty(new GameSprite(k.accentsShadingSpriteId, 0, 20));
            mSelector.addChild(gKit);
            // The selector starts on the kit the custom cloth already uses; when no kit matches,
            // setCurrent is not called here.
            if( c.kitId == kitId )
            {
                ms.setCurrent( gKit );
            }
        }

        mWindow.addChild(mSelector);

        String name = "";
        switch( type )
        {
            case 1: name = GameState.getText(571); break;
            case 2: name = GameState.getText(572); break;
            case 3: name = GameState.getText(573); break;
        }
        addWindowLabel(mWindow, name);
        //设置当前值
        mSelector.onUpdate(gs);

        return mWindow;
    }

    //颜色选择窗口，colorType为COLOR_ACCENT、COLOR_BASE或COLOR_PATTERN
    GameObject makeColorsWindow( int styleId, int type, int colorType )
    {
        Closet m_closet = Closet.getClosetByStyleId(styleId);
        GameObject mWindow = new GameObject();
        mWindow.focus(false);
        mWindow.enableAndVisible(false);

        GameObject mSelector = new GameObject();
        mSelector.focus(true);
        mSelector.enableAndVisible(true);

        //按窗口大小计算颜色块的尺寸
        COLOR_WIDTH_MARGIN = CLOTH_WINDOW_WIDTH / 20;
        COLOR_HEIGHT_MARGIN = COLOR_WIDTH_MARGIN;
        COLOR_HEIGHT = (CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT_MARGIN * 5) / 4;
        COLOR_WIDTH = (CLOTH_WINDOW_WIDTH - COLOR_WIDTH_MARGIN * 4) / 3;
        mSelector.setLocalXY(CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2 - COLOR_WIDTH / 2, CLOTH_WINDOW_Y);
        // The step between columns is one swatch width plus one margin, 74 + 13 = 87.
        MenuSelector ms = new MenuSelector( (byte) 3, CLOTH_WINDOW_WIDTH, CLOTH_WINDOW_HEIGHT, COLOR_WIDTH + COLOR_WIDTH_MARGIN );
        ms.mDontHighlight = true;
        mSelector.addProperty(ms);

        int x = COLOR_WIDTH_MARGIN;
        int y = COLOR_HEIGHT_MARGIN;
        // Accents stay in use when colorType matches none of the three flags.
        short[] colors = m_closet.closetItems[type].accents;
        switch( colorType )
        {
            case COLOR_ACCENT: colors = m_closet.closetItems[type].accents; break;
            case COLOR_BASE: colors = m_closet.closetItems[type].base; break;
            case COLOR_PATTERN: colors = m_closet.closetItems[type].patterns; break;
        }

        //颜色按列排列
        GameObject gColumn = new GameObject();
        // Swatches fill a column top to bottom at y = 13, 81, 149, 217 (step 55 + 13); after the
        // fourth, y becomes 285, which is at least 285 - 55 = 230, so the column is closed and a
        // new one started, giving four swatches per column.
        for(int n = 0; n < colors.length; n++)
        {
            GameObject gColor = Helper.makeButton( "", (byte) 58, x, y, null, this, 0, (byte) 0 );
            Helper.setButtonBBox(gColor, 0, 0, COLOR_WIDTH, COLOR_HEIGHT);
            // The stored value carries both the colour id and the slot flag, and "type" records
            // the garment it applies to.
            DataTable.setInteger( gColor, "color", colors[n] | colorType );
            DataTable.setInteger( gColor, "type", type );
            gColor.setLocalX( COLOR_WIDTH_MARGIN / 2 );
            gColor.setLocalY( y );
            y += COLOR_HEIGHT + COLOR_HEIGHT_MARGIN;
            gColumn.addChild(gColor);
            if( y >= CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT )
            {
                y = COLOR_HEIGHT_MARGIN;
                mSelector.addChild(gColumn);
                gColumn = new GameObject();
            }
            Color color = Color.getColorById(colors[n]);
            gColor.addProperty(new GameShape(0, 0).setRoundRect(COLOR_WIDTH, COLOR_HEIGHT, color.color));
        }
        // Adds a last, partly filled column; full columns were already added inside the loop, and
        // an empty one is skipped.
        if( gColumn.getChildNum() > 0 )
        {
            mSelector.addChild(gColumn);
        }

        mWindow.addChild(mSelector);

        String name = "";
        switch( type )
        {
            case 1: name = GameState.getText(571); break;
            case 2: name = GameState.getText(572); break;
            case 3: name = GameState.getText(573); break;
        }
        addWindowLabel(mWindow, name);
        mWindow.onUpdate(gs);

        return mWindow;
    }
	
	//花纹选择窗口
    GameObject makePatternWindow (int patternId, int type)
    {
    	GameObject mWindow = new GameObject();
    	mWindow.focus(false);
    	mWindow.enableAndVisible(false);
        
        //选择器
        GameObject 	mSelector = new GameObject( (byte) 63 );
		mSelector.setLocalXY(CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2 - getModelWidth() / 2, CLOTH_WINDOW_Y + CLOTH_WINDOW_HEIGHT/4);
        mSelector.focus(true);
        mSelector.enableAndVisible(true);
        MenuSelector ms =  new MenuSelector( (byte) 1, GameCanvas.WIDTH, GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH / 2 );
        mSelector.addProperty(ms);
        
        Kit k = Cloth.getKitById(patternId);
        // Prints diagnostics when the kit, the cloth or the kit's pattern list comes back null.
        if(k == null) System.out.println("pattern window no kit: " + patternId + ", type= " + type);
        
        
        Cloth c = Closet.getCustomCloth( mStyleId, type);
        if(c == null) System.out.println("pattern window no cloth: " + mStyleId + ", type= " + type+ ",kit="+patternId);
        if(k.patterns == null) System.out.println("pattern window no k.patterns: " + mStyleId + ", type= " + type+ ",kit="+patternId);
        // One entry per pattern of the kit; its "item" = m is the pattern index that updateModel
        // writes into the cloth's patternId.
        for(int m = 0; m < k.patterns.length; m++)
        {
    		GameObject gPattern = new GameObject();
    		DataTable.setInteger( gPattern, "item", m);
    		gPattern.setLocalX( CLOTH_WINDOW_WIDTH * m / 2 );
    		switch( type )
        	{
        		case 1 : gPattern.setLocalY( -40 ); break;
        		case 2 : gPattern.setLocalY( -93 ); break;
        		case 3: gPattern.setLocalY( -193 ); break;
        	}
    		
			GameSprite gs1 = new GameSprite(k.patterns[m].spriteId, 0, 20 );
			gPattern.addProperty(gs1);
    		 
		
    		mSelector.addChild(gPattern);
        	// The current entry is the one whose index equals the cloth's stored patternId.
        	if( m == c.patternId) 	
        	{
        		ms.setCurrent( gPattern );
        	}
        }

        mWindow.addChild(mSelector);
        
    	addWindowLabel(mWindow, GameState.getText(574));
        //设置当前值
    	mSelector.onUpdate(gs);
		
		
		
		return mWindow;
    }
    
    /**
     * Returns the pattern picked in the pattern window of the currently selected kit: its "item"
     * index, 0 when that selector has no current entry, or -1 when getPatternWindowId gives a
     * negative slot because no kit is selected; the result is cast to byte.
     */
    public byte getPatternIndex(int type){
		int windowIndex = getPatternWindowId(type);
        byte patternId = -1;
        if(windowIndex >= 0) {
        	GameObject mSelector = mEditItems[windowIndex].getChildTreeByHashName( (byte) 63 );
        	MenuSelector ms = MenuSelector.getMenuSelector( mSelector );
            GameObject gPattern = ms.getCurrent();
            if( gPattern != null ) 	{
            patternId =(byte)  DataTable.getInteger( gPattern, "item", -1 );
        	}
            else patternId = 0;
        }
		
		return patternId; 
    }
	
	/**
	 * Reads the current entry of the clothes selector (hash 62) in window type - 1 and returns its
	 * "item" index, or -1 for a type outside 1 to 3 or when there is no current entry.
	 */
	public int getKitIndex( int type )
	{
		GameObject gMenuSelector = null;
		GameObject g = null;

		switch( type ) {
			case 1: gMenuSelector = mEditItems[0].getChildTreeByHashName( (byte)62 ); break;
			case 2: gMenuSelector = mEditItems[1].getChildTreeByHashName( (byte)62 ); break;
			case 3: gMenuSelector = mEditItems[2].getChildTreeByHashName( (byte)62 ); break;
			default: return -1;
		}
          MenuSelector   ms = MenuSelector.getMenuSelector( gMenuSelector );

			g = ms.getCurrent();
		
		if( g != null ) return DataTable.getInteger( g , "item", -1 );
		return -1;
	}
    
    /**
     * Maps a type to the mEditItems slot of its active pattern window, windowIndex[type] + kit
     * index; e.g. with 3 kits for type 1, type 2 windows start at 15, so kit 1 of type 2 gives 16.
     * It returns 0 for an unknown type, which onMessage reads as none because real pattern windows
     * start at 12, and -1 when no kit is selected.
     */
    public int getPatternWindowId( int type ) {
        int patternWindowId;

        switch( type ) {
            case 1: patternWindowId = windowIndex[1]; break;
            case 2: patternWindowId = windowIndex[2]; break;
            case 3: patternWindowId = windowIndex[3]; break;
            default: return 0;
        }

        int kitIndex = getKitIndex( type );
        if( kitIndex >= 0 ) {
            return patternWindowId + kitIndex;
        }

        return -1;	
    }

	/**
	 * The size of sprite 12 is used as the model size for placement and for the hit areas.
	 */
	int getModelWidth() {
        return GameResourceMgr.getWidth( (short) 12 );
    }

    int getModelHeight() {
        return GameResourceMgr.getHeight( (short) 12 );
    }
    
    /**
     * Needs createStyle to have run, because updateModel reads the selectors stored in mEditItems.
     */
    public void onUpdate(){
    	updateModel();
    }

	//页面消息处理
    @Override
    public void onMessage(GameObject sender, int msg) {

        // Only message 5 is acted on. showItem is the mEditItems slot to show, or -1 for none; it
        // starts at 3, so the accent button with selectedType 1, whose case only breaks, shows
        // slot 3, the accent window of garment 1.
        System.out.println("sender= "+(int) sender.mHashName+",msg= "+msg);
     int showItem = 3;
        switch( msg ) {
            
        	case 5:
                if(sender.mHashName == 33) { //确定
                    doAction( 5 );
                    showItem = -1;
                }
                else if(sender.mHashName == 34) { //取消，恢复原来的衣服
                    doAction( 6 );
                    showItem = -1;
                }

                else if(sender.mHashName == 59) { //点击了模型上部
                       // Model taps set selectedType, which the colour and pattern buttons use to
                       // pick their window; until a tap, selectedType is -1 and those buttons show
                       // nothing.
                       showItem = 0;
                    selectedType =1;
                }

                else if(sender.mHashName == 60) { //点击了模型中部
                 selectedType =2;
                   showItem = 1;
                }

                else if(sender.mHashName == 61) { //点击了模型下部
                 selectedType =3;
                   showItem = 2;
                }

                else if(sender.mHashName == 57) { //花纹颜色
                 // Pattern-colour windows sit at 3*type + 2: 5, 8 and 11.
                 switch(selectedType) {
                 case 1:
                	 showItem = 5; break;
                 case 2:
                	 showItem = 8; break;
                 case 3:
                	 showItem = 11; break;
                 default:
                	 showItem = -1; break;
                 }
                }

                else if(sender.mHashName == 54) { //底色
                   
                           // Base-colour windows sit at 3*type + 1: 4, 7 and 10.
                           switch(selectedType) {
                               case 1:
                                   showItem = 4; break;
                               case 2:
                                   showItem = 7; break;
                               case 3:
                                   showItem = 10; break;
                               default:
                                   showItem = -1; break;
                           }
                       }
                
                else if(sender.mHashName == 55) { //选择花纹
                    
                    showItem  = getPatternWindowId(selectedType);
                    if (showItem  == 0) showItem = -1;
                }

                else if(sender.mHashName == 56) { //饰色
                 
                        switch(selectedType) {
                            case 1:
                                break;
                            case 2:
                                showItem =6; break;
                            case 3:
                                showItem = 9; break;
                            default:
                                showItem = -1; break;
                        }
                }

                 else if(sender.mHashName == 58) {  //修改颜色按钮
                        
                        // colorId holds one flag bit plus the colour id in its low 16 bits; the
                        // flag decides which field receives the masked id, and the change goes
                        // straight into the closet's cloth for the next updateModel to notice.
                        int colorId = DataTable.getInteger( sender, "color", -1 );
                         int type = DataTable.getInteger( sender, "type", -1 );

                  			Cloth c =  Closet.getCustomCloth( mStyleId , type);
                  			if( (colorId & COLOR_ACCENT) !=  0) {
                                c.accentColor = (short) (colorId & COLOR_AND );
                  			}
                  			else if(  ( colorId & COLOR_BASE) !=  0) {
                                c.baseColor = (short) (colorId & COLOR_AND );
              			}
                  			else  if(  ( colorId & COLOR_PATTERN) !=  0 ) {
                                c.patternColor = (short) (colorId & COLOR_AND );
              			}
                        Color.getColorById( (short) (colorId & COLOR_AND) );
                      // No window switch happens, so the colour window stays visible for further
                      // picks.
                      showItem = -1;
                }
                else {
                    showItem = -1;
                }
                if(showItem != -1) {
                    // Hides every window first, so only the chosen one is visible and focused.
                    unfocusAll();
                    mEditItems[showItem].focus(true);
                    mEditItems[showItem].enableAndVisible(true);
                }
                break;

            default:
                break;
        }
    }
	
	//处理消息
    public void doAction(int action)
    {
        // Action 5 (confirm) leaves for state 23 only when the closet reports status 4 for this
        // style, and otherwise does nothing; action 6 (cancel) hands each live cloth to its saved
        // snapshot's createCopy before leaving.
        switch (action)
        {
            case 5:
                if (Closet.getCustomClothStatus(mStyleId) == 4) 
                {
                	gs.gotoState(23);
                }
                break;

            case 6:
            	for(int i = 1; i < 4; i++)//把设定的衣服替换进去
                {
                    saveCloth[i].createCopy(Closet.getCustomCloth(mStyleId, i));
                }
            	 gs.gotoState(23);
                break;
        }
    }
	
	//界面显示，更新视图，是否有改变，改了则重新加载
    void updateModel(){
        // Reads the selector state into the closet's custom cloths and rebuilds the preview only
        // when a field differs from what the previous call saw.
        Closet m_closet = Closet.getClosetByStyleId(mStyleId);

        boolean needUpdate = false;
    	for(int i = 1; i < 4; i++)
        {
    		Cloth c = lastCloth[i];
			Cloth c1 = Closet.getCustomCloth( mStyleId, i);

		
    		int iKit = getKitIndex( i );
    		if( iKit >= 0 )	
            {
    			// The kit index from the selector is mapped back to a kit id through the closet's
    			// list for this type.
    			c1.kitId = m_closet.closetItems[i].items[iKit]; 
            }
    		
    		byte iPattern = getPatternIndex( i ); 
    		// With no pattern selection (-1), pattern 0 is stored.
    		if(iPattern < 0) c1.patternId = 0;
    		else c1.patternId = (byte) iPattern;
    		
            if(isDifferent(c, c1)) {
            	needUpdate = true;
      
            }
            // Stores the current values so the next call reacts only to new changes; the fields
            // are copied one by one, so lastCloth stays a separate object.
            c.patternId = c1.patternId;
            c.baseColor = c1.baseColor;
            c.patternColor = c1.patternColor;
            c.accentColor = c1.accentColor;
            c.kitId = c1.kitId;

         
        }
        // Replaces the preview with a model built from the three cloths' itemIds plus the fixed
        // hair and body, then rebuilds the attribute panel so its highlights follow the new
        // clothes.
        if( gModel != null && needUpdate) {
            System.out.println("needUpdate");
        	gModel.removeAllChild();
            gModel.addChild(LevelRunway.makeModelWithClothes(new int[]{Closet.getCustomCloth( mStyleId, 1).itemId, Closet.getCustomCloth( mStyleId, 2).itemId, Closet.getCustomCloth( mStyleId, 3).itemId},bodyId,hairId,this));
            if (gAttributes!= null) {
               gAttributes.removeAllChild();
                gAttributes.addChild(makeAttributesWindow());
            }
        }
    }
	
	/**
	 * True when any of the five compared fields differs; itemId is not compared.
	 */
	boolean isDifferent( Cloth a, Cloth b){
		return !(a.patternId == b.patternId && a.baseColor == b.baseColor && a.patternColor == b.patternColor &&
				a.accentColor == b.accentColor && a.kitId == b.kitId);
	}

    /**
     * Builds the right-hand panel: background sprite 8 at the screen's right edge, the style name
     * centred at y 28, then one label per attribute of the style starting at y 57. Needs mLevel,
     * which is loaded at stage 3.
     */
    GameObject makeAttributesWindow(){
        //div
        int w = GameResourceMgr.getWidth((short) 8);
        int xd = GameCanvas.WIDTH - w;
        int x = w / 2;
        int hr = GameState.gFonts[1].getHeight();
        
        Closet.getClosetByStyleId(mStyleId);

        //new mwindow
        GameObject mWindow = new GameObject((byte) 64);
        mWindow.setLocalXY(xd, 0);
        
        GameSprite gs = new GameSprite((short) 8, 0, 20);
        mWindow.addProperty(gs);

        GameObject o = Helper.makeLabel(mLevel.getStyleNameById(mStyleId), (byte) 0, GameResourceMgr.getWidth((short) 8)/2, 28, 65, (byte) 2);
        mWindow.addChild(o);

        int fstyle = 1;
        int xmove = 0;

        int y = 57;
        for(int i = 0; i < mLevel.stylesAttributes[mStyleId].length; ++i){
            //check if style have this arributes
            boolean b = false;

            Cloth c;
            // An attribute counts as present when any ready garment of the three has it, and
            // present attributes are drawn green (ARGB 0xFF00AF00).
            for(int j = 1 ; j < 4; ++j ){
                c = Closet.getCustomCloth(mStyleId, j);
                if(c.isCustomClothReady()){
                    if(c.hasAttribute(mLevel.stylesAttributes[mStyleId][i]) == true){
                        b = true;
                    }
                }
            }

            o = Helper.makeLabel(LevelRunway.getStyleAttributeName(mLevel.stylesAttributes[mStyleId][i]), (byte) 0, 0, 0, fstyle, (byte) 1);
            GameText t = GameText.getGameText(o);
            if(b == true) t.setColor( 0xFF00AF00 );
            o.setLocalXY(x, y);

            y += hr;

            //只显示第一列
            if(xmove < 1)mWindow.addChild(o);
            // Rows advance by the font height, and once y reaches 360 the layout moves to a new
            // column 20 pixels right, but only labels of the first column (xmove 0) are added.
            // E.g. with a 20-pixel font, rows sit at 57, 77, ... 357, so 16 labels show.
            if(y >= 360){
                fstyle = 4;
                xmove++;
                x += 20;
                y = 57;
            }
        }

        return mWindow;
    }

 

    /**
     * Hides and unfocuses every window created; null slots past the last pattern window are
     * skipped.
     */
    public void unfocusAll() {
        for(int i=0; i < mEditItems.length; i++) {
            if( mEditItems[i] != null ){
                mEditItems[i].focus( false );
                mEditItems[i].enableAndVisible(false);
            }
        }


    }

    /**
     * Saves game data, then releases the loaded colour, cloth and closet data.
     */
    public void destroy() {
      gs.saveRms();
    Color.destroy();
    Cloth.destroy();
    Closet.destroy();
	}
    
    public void onBegin() {
	}
	 /**
	  * Called repeatedly; each call runs one stage, calls GameState.gc(), advances loading and
	  * returns false, and once loading passes 4 it returns true and does nothing else. The order
	  * matters: colours, clothes and closet must be loaded before createStyle and the attribute
	  * panel use them.
	  */
	 boolean loadNext() {
	        switch( loading ) {
	            case 0: Color.loadColors ("colors");break;
	            case 1: Cloth.loadClothes(); break;
	            case 2: Closet.loadCloset("/closet"); break;

                case 3:
                    mLevel = new LevelRunway(gs,"");
                    mLevel.loadStyles("styles.bin");
                    break;
                case 4:
                    createStyle(mStyleToEdit);
                    break;

	            default: return true;
	        }

          GameState.gc();
	        loading++;
	        return false;
	    }
}
