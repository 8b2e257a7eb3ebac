/*
 * Runs a clothing editor screen for one style: loadNext loads colours, clothes, closet and styles
 * one step per call and then builds the UI, and only after that can onUpdate keep a preview model
 * in sync with the selections. The UI has 27 window slots: three kit selectors, nine colour grids,
 * then one pattern selector per kit. onMessage shows one of these windows at a time, after a touch
 * on one of the model's three bands picks a garment type and one of four buttons picks what to
 * edit. updateModel reads kit and pattern choices back from the selectors into the style's custom
 * cloths, while colour swatches write colours directly in onMessage. lastCloth holds the values
 * seen at the previous update so the model and attribute panel are rebuilt only on change, and
 * saveCloth holds the cloths as they were on entry.
 */
package c2ma.android.jojofashion3.wxga.ads;

public class Editor implements GameDefs, UiListener, Jojo3Defs {
    /**
     * Root node of the screen, created once by createStyle and added to the game root; the
     * attribute panel, window holder, action buttons and model all hang from it.
     */
    GameObject editor;

    /**
     * Window slots: 0-2 are kit selectors for types 1-3, 3-11 are colour grids in accent, base,
     * pattern order per type, and pattern windows start at 12; slots left unfilled stay null.
     */
    GameObject[] mEditItems;

    /**
     * Values of each custom cloth at the previous updateModel, indexed by garment type 1-3; slot 0
     * is never used.
     */
    Cloth[] lastCloth = new Cloth[4];

    /**
     * Copies of the custom cloths taken when createStyle runs, which doAction(6) hands back for
     * the live cloths; indexed by type 1-3.
     */
    Cloth[] saveCloth = new Cloth[4];

    /**
     * Slot in mEditItems of the first pattern window for each type 1-3; the pattern window of a
     * kit is this plus the kit's position in the closet list.
     */
    int[] windowIndex = new int[4];

    /**
     * Garment type picked by touching the model, or -1 before any touch; while it is -1 the colour
     * and pattern buttons open nothing.
     */
    int selectedType = -1;

    int selectedItem = -1;

    /**
     * Style being edited; set by createStyle and used by every later lookup of the custom cloths.
     */
    int mStyleId = -1;

    LevelRunway mLevel;

    GameObject gModel;

    GameObject gAttributes;

    /**
     * Swatch size and gaps; these starting values are overwritten by every makeColorsWindow call
     * before they are read.
     */
    int COLOR_WIDTH = 80;

    int COLOR_HEIGHT = 80;

    int COLOR_WIDTH_MARGIN = 80;

    int COLOR_HEIGHT_MARGIN = 80;

    int CLOTH_WINDOW_X = 25;

    int CLOTH_WINDOW_Y = 76;

    int CLOTH_WINDOW_WIDTH = 438;

    int CLOTH_WINDOW_HEIGHT = 456;

    /**
     * Horizontal centre of the cloth window, 25 + 438 / 2 = 244, used for every window title.
     */
    int CLOTH_WINDOW_LABEL_X = CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2;

    int CLOTH_WINDOW_LABEL_Y = 60;

    GameState gs;

    /**
     * Only records state; the screen is built later through loadNext. Hair and body ids are picked
     * once, so every rebuild of the preview model keeps the same look.
     */
    public Editor(GameState gs, int style) {
        this.gs = gs;
        this.loading = 0;
        this.mStyleToEdit = style;
        this.hairId = LevelRunway.getRandomHair();
        this.bodyId = LevelRunway.getRandomBody();
    }

    /**
     * Title label centred on the cloth window, added as a child of the given window so it is shown
     * and hidden with it.
     */
    void addWindowLabel(GameObject window, String menuText) {
        GameObject id = Helper.makeLabel(menuText, (byte) 0,
                0, 0, 1);
        id.setLocalXY(CLOTH_WINDOW_LABEL_X,
                CLOTH_WINDOW_LABEL_Y);
        window.addChild(id);
    }

    /**
     * Builds the whole editor for a style. It needs the colour, cloth and closet data and mLevel
     * from the earlier loadNext steps. mStyleId must be set first because the window builders read
     * it rather than their styleId argument.
     */
    public void createStyle(int styleId) {
        this.mStyleId = styleId;

        // Types run from 1 to 3 throughout, so slot 0 is skipped; lastCloth starts as a new Cloth
        // and saveCloth gets a copy of the current custom cloth.
        for (int i = 1; i < 4; i++) {
            lastCloth[i] = new Cloth();
            saveCloth[i] = Closet.getCustomCloth(
                    this.mStyleId, i).createCopy(null);
        }//for

        // The root node is made only once, with a full-screen tiled background.
        if (editor == null) {
            editor = new GameObject();
            editor.focus(true);
            Helper.addTiledSprite(editor, (short) 7, GameCanvas.WIDTH, GameCanvas.HEIGHT);
            gs.getRoot().addChild(editor);
        }

        GameObject mEditItemsHolder = new GameObject();
        mEditItemsHolder.addProperty(new GameSprite((short) 51, 0, 20));
        mEditItemsHolder.addProperty(new GameSprite((short) 52, 0, 20));
        mEditItemsHolder.focus(true);

        System.out.println("aaa2");
        // clip
        GameObject cliphoder = new GameObject();
        // Clip to the cloth window's width, from the top of the screen to its bottom edge (76 +
        // 456 = 532), placed before the windows in the child order.
        cliphoder.addProperty(new GameClip().
                setClip(CLOTH_WINDOW_X,
                        0, CLOTH_WINDOW_WIDTH,
                        CLOTH_WINDOW_HEIGHT + CLOTH_WINDOW_Y).setLocal(true));
        mEditItemsHolder.addChild(cliphoder);

        // 27 slots: the 12 fixed windows below leave 15 for pattern windows, one per kit across
        // all three types.
        mEditItems = new GameObject[27];
        int i = 0;
        mEditItems[i++] = makeClothesWindow(styleId, 1);
        mEditItems[i++] = makeClothesWindow(styleId, 2);
        mEditItems[i++] = makeClothesWindow(styleId, 3);
        mEditItems[i++] = makeColorsWindow(styleId, 1, COLOR_ACCENT);
        mEditItems[i++] = makeColorsWindow(styleId, 1, COLOR_BASE);
        mEditItems[i++] = makeColorsWindow(styleId, 1, COLOR_PATTERN);

        mEditItems[i++] = makeColorsWindow(styleId, 2, COLOR_ACCENT);
        mEditItems[i++] = makeColorsWindow(styleId, 2, COLOR_BASE);
        mEditItems[i++] = makeColorsWindow(styleId, 2, COLOR_PATTERN);

        mEditItems[i++] = makeColorsWindow(styleId, 3, COLOR_ACCENT);
        mEditItems[i++] = makeColorsWindow(styleId, 3, COLOR_BASE);
        mEditItems[i++] = makeColorsWindow(styleId, 3, COLOR_PATTERN);

        Closet closet = Closet.getClosetByStyleId(styleId);

        System.out.println("aaa3");
        for (int type = 1; type < 4; ++type) {
            // Records where this type's pattern windows start; e.g. with 4 type-1 kits, type 1
            // uses slots 12-15 and windowIndex[2] becomes 16.
            windowIndex[type] = i;
            // for each item
            for (int k = 0; k < (closet.closetItems[type].items.length); ++k) {
                mEditItems[i++] =
                        makePatternWindow(closet.closetItems[type].items[k], type);
            }
        }

        System.out.println("aaa3_1");
        // Only the first i slots were filled, so only those are added.
        for (int j = 0; j < i; j++) {
            mEditItemsHolder.addChild(mEditItems[j]);
        }

        System.out.println("aaa3_3");
        // Full-screen, non-local clip placed after the windows and before the buttons, so the
        // buttons are not held to the cloth-window clip.
        GameObject c = new GameObject();
        c.addProperty(new GameClip().setClip(0, 0,
                GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false));
        System.out.println("aaa3_4");
        mEditItemsHolder.addChild(c);
        System.out.println("aaa3_5");

        GameObject buttonHolder = new GameObject();
        System.out.println("aaa4");

        short[] sprId = new short[3];
        sprId[0] = 53;
        sprId[1] = 54;
        sprId[2] = 54;
        // x,y pairs for the four edit buttons: two columns at x 139 and 352, two rows at y 592 and
        // 672.
        int[] sprBtnPos = {139, 592, 139, 672, 352, 592, 352, 672};
        GameObject[] btns = new GameObject[4];

        // Hash names 54-57 are what onMessage switches on: 54 opens base colours, 55 the pattern
        // window, 56 accent colours and 57 pattern colours of the selected type.
        btns[0] = Helper.makeButton(
                gs.getText(575),
                (byte) 54,
                sprBtnPos[0],
                sprBtnPos[1],
                sprId,
                this,
                3, (byte) 0);

        btns[1] = Helper.makeButton(
                gs.getText(574),
                (byte) 55,
                sprBtnPos[2],
                sprBtnPos[3],
                sprId,
                this,
                3, (byte) 0);

        btns[2] = Helper.makeButton(
                gs.getText(576),
                (byte) 56,
                sprBtnPos[4],
                sprBtnPos[5],
                sprId,
                this,
                3, (byte) 0);

        btns[3] = Helper.makeButton(
                gs.getText(577),
                (byte) 57,
                sprBtnPos[6],
                sprBtnPos[7],
                sprId,
                this,
                3, (byte) 0);


        System.out.println("aaa5");
        i = 0;
        for (; i < btns.length; i++) {

            buttonHolder.addChild(btns[i]);
            // A label child, when present, gets a width of seven eighths of the button sprite plus
            // horizontal scrolling; e.g. a 200-pixel sprite gives 200 - 25 = 175.
            GameObject label = btns[i].getChildByHashName((byte) 5);
            if (label != null) {
                GameText gt = GameText.getGameText(label);
                gt.setWidth(GameResourceMgr.getWidth(sprId[0]) - GameResourceMgr.getWidth(sprId[0]) / 8);
                gt.setScrollX(true);
            }
        }

        mEditItemsHolder.addChild(buttonHolder);

        // gModel holds only the generated model, so updateModel can clear and refill it; bm
        // carries the position and the touch areas.
        gModel = new GameObject();
        GameObject bm = new GameObject();
        bm.addChild(gModel);

        System.out.println("aaa6");
        gAttributes = new GameObject();
        // Added empty here; updateModel fills it with the attribute panel whenever the model
        // changes.
        editor.addChild(gAttributes);
        int w = getModelWidth();
        int h = getModelHeight();

        // The model sits just right of the cloth window (x 463) and is centred vertically.
        bm.setLocalXY(CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH,
                GameCanvas.HEIGHT_2 - h / 2);

        // touch areas over the model: top, middle and bottom part
        GameObject head = Helper.makeButton("", (byte) 59,
                0, 0, null, this, 0, (byte) 0);
        // Touch bands over the model: 59 covers y 0-149, 60 covers 149-309 (160 high), and 61
        // covers 309 to the model height; onMessage maps them to types 1, 2 and 3.
        Helper.setButtonBBox(head, 0, 0, w, Math.abs(-149));
        bm.addChild(head);
        head = Helper.makeButton("", (byte) 60,
                0, 0, null, this, 0, (byte) 0);
        Helper.setButtonBBox(head, 0, Math.abs(-149), w, Math.abs(-160));
        bm.addChild(head);
        head = Helper.makeButton("", (byte) 61,
                0, 0, null, this, 0, (byte) 0);
        Helper.setButtonBBox(head, 0, Math.abs(-309), w, Math.abs(h - 309));
        bm.addChild(head);

        System.out.println("aaa7");

        // Two action buttons side by side: the first is centred within the width of the side panel
        // sprite at the right edge, and both are centred vertically on the bottom edge.
        int bw = GameResourceMgr.getWidth((short) 49);
        int tx = GameCanvas.WIDTH - GameResourceMgr.getWidth((short) 8) +
                (GameResourceMgr.getWidth((short) 8) - bw) / 2;
        int ty = GameCanvas.HEIGHT - GameResourceMgr.getHeight((short) 49) / 2;

        // Keeps the pair at least half a button from the right edge; e.g. screen 800, panel 300,
        // button 200: tx = 500 + 50 = 550, and 550 + 300 = 850 > 800, so tx becomes 800 - 300 =
        // 500.
        if (tx + bw + bw / 2 > GameCanvas.WIDTH) {
            tx = GameCanvas.WIDTH - bw - bw / 2;
        }

        short[] actionSprId = {49, 50, 50};

        // action buttons
        System.out.println("aaa8");
        editor.addChild(mEditItemsHolder);
        // 0x21 (33) and 0x22 (34) are routed by onMessage to doAction(5) and doAction(6).
        editor.addChild(Helper.makeButton(gs.getText(59), (byte) 0x21, tx, ty, actionSprId, this, 3, (byte) 1));
        editor.addChild(Helper.makeButton(gs.getText(12), (byte) 0x22, tx + bw, ty, actionSprId, this, 3, (byte) 1));
        editor.addChild(bm);
    }

    /**
     * Saves through the game state, then frees the static data loaded in the first three loadNext
     * steps.
     */
    public void destroy() {
        gs.saveRms();
        Color.destroy();
        Cloth.destroy();
        Closet.destroy();
    }

    /**
     * Case 5 goes to state 23 only when the style's custom cloth status is 4; otherwise nothing
     * happens. Case 6 passes each live custom cloth to createCopy on the snapshot from createStyle
     * for types 1-3, then leaves unconditionally.
     */
    public void doAction(int id) {
        GameState g = gs;
        switch (id) {
            case 5: {
                int tempStatus =
                        Closet.getCustomClothStatus(mStyleId);

                if (tempStatus == 4) {
                    gs.gotoState(23);
                }
            }
            break;
            case 6: {
                for (int type = 1; type < 4; ++type) {
                    saveCloth[type].createCopy(Closet.getCustomCloth(mStyleId, type));
                }
                gs.gotoState(23);
            }
            break;
        }
    }

    /**
     * Reads the selected kit from the selector (hash 62) in clothes window 0-2 and returns the
     * kit's stored position in the closet list, or -1 for an unknown type or no current item.
     */
    public int getKitIndex(int type) {
        GameObject file;
        switch (type) {
            case 1:
                file = mEditItems[0];
                break;
            case 2:
                file = mEditItems[1];
                break;
            case 3:
                file = mEditItems[2];
                break;
            default:
                return -1;
        }
        MenuSelector ea = MenuSelector.getMenuSelector(file.getChildTreeByHashName((byte) 62));
        GameObject node = ea.getCurrent();
        return (node == null) ? -1 : DataTable.getInteger(node, "item", -1);
    }

    /**
     * Preview size comes from sprite 12, not from the generated model; the touch bands and
     * selector offsets are built from it.
     */
    int getModelHeight() {
        return GameResourceMgr.getHeight((short) 12);
    }

    int getModelWidth() {
        return GameResourceMgr.getWidth((short) 12);
    }

    /**
     * Returns -1 when no kit is selected, 0 when the pattern selector has no current item, and
     * otherwise the current item's pattern position narrowed to a byte.
     */
    public byte getPatternIndex(int type) {
        int w = getPatternWindowId(type);
        if (w < 0) {
            return -1;
        }
        MenuSelector sel = MenuSelector.getMenuSelector(
                mEditItems[w].getChildTreeByHashName((byte) 63));

        GameObject node = sel.getCurrent();
        return ((node == null) ? 0 : (byte) DataTable.getInteger(node, "item", -1));
    }

    /**
     * Maps a type to the pattern window for its selected kit as windowIndex[type] + kit index,
     * e.g. 16 + 1 = 17 for the second type-2 kit. Returns 0 for an unknown type, which onMessage
     * treats as no window, and -1 when no kit is selected.
     */
    public int getPatternWindowId(int type) {
        int patw;
        switch (type) {
            case 1:
                patw = windowIndex[1];
                break;
            case 2:
                patw = windowIndex[2];
                break;
            case 3:
                patw = windowIndex[3];
                break;
            default:
                return 0;
        }
        int kit = getKitIndex(type);
        if (kit < 0) {
            return -1;
        }

        return (patw + kit);
    }

    /**
     * True when any of these five fields differ; other Cloth fields are not compared.
     */
    boolean isDifferent(Cloth last, Cloth cust) {
        return (last.patternId != cust.patternId ||
                last.baseColor != cust.baseColor ||
                last.patternColor != cust.patternColor ||
                last.accentColor != cust.accentColor ||
                last.kitId != cust.kitId);
    }

    /**
     * Does one loading step per call and returns false after it; step 4 builds the screen. Once
     * loading reaches 5, every call returns true and does nothing, so the caller keeps calling
     * until it gets true.
     */
    boolean loadNext() {
        switch (loading) {
            case 0: {
                Color.loadColors("colors");
            }
            break;
            case 1: {
                Cloth.loadClothes();
            }
            break;
            case 2: {
                Closet.loadCloset("/closet");
            }
            break;
            case 3: {
                mLevel = new LevelRunway(gs, "");
                mLevel.loadStyles("styles.bin");
            }
            break;
            case 4: {
                createStyle(mStyleToEdit);
            }
            break;
            default: {
                return true;
            }
        }//switch

        // loading advances only after a step has run through.
        GameState.gc();
        loading++;
        return false;
    }

    /**
     * Builds the right-edge side panel (hash 64) with the style name and one label per attribute
     * of the style.
     */
    GameObject makeAttributesWindow() {
        GameObject g = null;
        int x = GameCanvas.WIDTH, y = 0, column = 0;
        int color = 1;
        GameState gs = this.gs;
        int lh = gs.gFonts[1].getHeight();

        x -= GameResourceMgr.getWidth((short) 8);

        y = 87;
        Closet closet = Closet.getClosetByStyleId(mStyleId);

        g = new GameObject((byte) 64);
        g.setLocalXY(x, 0);

        g.addProperty(new GameSprite((short) 8, 0, 20));

        g.addChild(Helper.makeLabel(mLevel.getStyleNameById(mStyleId), (byte) 0,
                GameResourceMgr.getWidth((short) 8) / 2,
                43, 65,
                (byte) 2));

        // From here on x is relative to the panel: its centre.
        x = GameResourceMgr.getWidth((short) 8) / 2;

        // ventanitas con atributos
        for (int i = 0; i < mLevel.stylesAttributes[mStyleId].length; i++) {

            // add this attribute
            boolean earn = false;

            // An attribute counts as earned if any of the three custom cloths is ready and has it;
            // earned labels are recoloured.
            for (int type = 1; type < 4; ++type) {
                Cloth cl = Closet.getCustomCloth(mStyleId, type);
                if (cl.isCustomClothReady() && (cl.hasAttribute(mLevel.stylesAttributes[mStyleId][i]))) {
                    earn = true;
                }
            }
            GameObject text = Helper.makeLabel(
                    LevelRunway.getStyleAttributeName(mLevel.stylesAttributes[mStyleId][i]),
                    (byte) 0, 0, 0, color, (byte) 1);

            GameText gt = GameText.getGameText(text);
            if (earn) {
                gt.setColor(-16732416);
            }

            // Labels stack by font line height. When y reaches 576, a new column starts 32 to the
            // right with colour 4, but only column 0 is attached, so later labels are built and
            // dropped. E.g. with a line height of 30, 17 labels fit (87 + 17 * 30 = 597).
            text.setLocalXY(x, y);
            y += lh;
            // only the first column is shown
            if (column < 1) {
                g.addChild(text);
            }
            if (y >= 576) {
                color = 4;
                y = 87;
                ++column;
                x += 32;
            }
        }

        return g;
    }

    /**
     * Builds a hidden window for one garment type with a horizontal selector (hash 62) of every
     * kit in that type's closet list, spaced half a cloth window (219) apart. The cloth is read
     * through mStyleId, so that must be set first.
     */
    GameObject makeClothesWindow(int styleId, int type) {
        GameObject mEditItems = new GameObject();
        Closet closet = Closet.getClosetByStyleId(styleId);

        mEditItems.focus(false);
        mEditItems.enableAndVisible(false);

        GameObject gItemSelector = new GameObject((byte) 62);
        gItemSelector.setLocalXY(
                CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2 - getModelWidth() / 2, CLOTH_WINDOW_Y
                        + CLOTH_WINDOW_HEIGHT / 4);

        gItemSelector.focus(true);
        gItemSelector.enableAndVisible(true);
        MenuSelector ea = new MenuSelector((byte) 1,
                GameCanvas.WIDTH, GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH / 2);
        gItemSelector.addProperty(ea);
        Cloth cloth = Closet.getCustomCloth(mStyleId, type);

        System.out.println("type= " + type + " items = " + closet.closetItems[type] +
                "closet.closetItems[ type ].items=" + closet.closetItems[type].items);

        int k;
        for (k = 0; k < closet.closetItems[type].items.length; ++k) {
            GameObject item = new GameObject();
            item.setLocalX(CLOTH_WINDOW_WIDTH * (k) / 2);

            short id = closet.closetItems[type].items[k];
            Kit k0 = Cloth.getKitById(id);
            // Vertical offset per type; makePatternWindow uses the same values.
            switch (type) {
                case 1:
                    item.setLocalY(-64);
                    break;
                case 2:
                    item.setLocalY(-149);
                    break;
                case 3:
                    item.setLocalY(-309);
                    break;
            }

            // Stores the kit's position in the closet list; getKitIndex reads it back and
            // updateModel maps it to a kit id.
            DataTable.setInteger(item, "item", k);
            // Four layered sprites: base, shading, accent base and accent shading.
            item.addProperty(new GameSprite(k0.baseSpriteId, 0, 20));
            item.addProperty(new GameSprite(k0.shadingSpriteId, 0, 20));
            item.addProperty(new GameSprite(k0.accentsBaseSpriteId, 0, 20));
            item.addProperty(new GameSprite(k0.accentsShadingSpriteId, 0, 20));
            gItemSelector.addChild(item);
            // Preselects the kit the custom cloth already wears.
            if (cloth.kitId == id) {
                ea.setCurrent(item);
            }
        }
        mEditItems.addChild(gItemSelector);

        String text = "";
        switch (type) {
            case 1:
                text = gs.getText(571);
                break;
            case 2:
                text = gs.getText(572);
                break;
            case 3:
                text = gs.getText(573);
                break;
        }
        addWindowLabel(mEditItems, text);

        // One update pass on the selector once all items are in.
        gItemSelector.onUpdate(this.gs);

        return mEditItems;
    }

    /**
     * Builds a hidden grid of colour swatches for one type and one colour kind, computing the
     * swatch sizes into the COLOR_* fields.
     */
    GameObject makeColorsWindow(int styleId, int type, int colorType) {
        GameObject menu = new GameObject();
        menu.focus(false);
        menu.enableAndVisible(false);
        int i;
        short[] color;
        full:
        {
            GameObject g = new GameObject();
            MenuSelector ea;
            g.focus(true);
            g.enableAndVisible(true);
            // With the 438 x 456 window: margin 438 / 20 = 21, height (456 - 105) / 4 = 87, width
            // (438 - 84) / 3 = 118.
            COLOR_WIDTH_MARGIN = CLOTH_WINDOW_WIDTH / 20;
            COLOR_HEIGHT_MARGIN = COLOR_WIDTH_MARGIN;
            COLOR_HEIGHT = (CLOTH_WINDOW_HEIGHT - 5 * COLOR_HEIGHT_MARGIN) / 4;
            COLOR_WIDTH = (CLOTH_WINDOW_WIDTH - 4 * COLOR_WIDTH_MARGIN) / 3;

            g.setLocalXY(CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2 - COLOR_WIDTH / 2, CLOTH_WINDOW_Y);

            // Selector steps by one column width, 118 + 21 = 139, with highlighting turned off.
            ea = new MenuSelector((byte) 3, CLOTH_WINDOW_WIDTH, CLOTH_WINDOW_HEIGHT, COLOR_WIDTH + COLOR_WIDTH_MARGIN);
            ea.mDontHighlight = true;
            g.addProperty(ea);

            int x = COLOR_WIDTH_MARGIN, y = COLOR_HEIGHT_MARGIN;
            Closet closet = Closet.getClosetByStyleId(styleId);

            // Accents are the fallback when colorType matches none of the three flags.
            color = closet.closetItems[type].accents;
            switch (colorType) {
                case COLOR_ACCENT:
                    color = closet.closetItems[type].accents;
                    break;
                case COLOR_BASE:
                    color = closet.closetItems[type].base;
                    break;
                case COLOR_PATTERN:
                    color = closet.closetItems[type].patterns;
                    break;
            }
            // para cada color
            GameObject column = new GameObject();

            for (i = 0; i < color.length; ++i) {
                GameObject g0 = null;
                g0 = Helper.makeButton("",
                        (byte) 58,
                        x, y, null, this, 0, (byte) 0);
                Helper.setButtonBBox(g0, 0, 0, COLOR_WIDTH, COLOR_HEIGHT);
                // color id in the low 16 bits, the flag tells which color of the cloth it sets
                DataTable.setInteger(g0, "color", (int) (colorType | color[i]));
                DataTable.setInteger(g0, "type", type);

                // Each swatch sits half a margin inside its column.
                g0.setLocalX(COLOR_WIDTH_MARGIN / 2);

                g0.setLocalY(y);
                y += COLOR_HEIGHT + COLOR_HEIGHT_MARGIN;

                column.addChild(g0);

                // Starts a new column once y reaches 456 - 87 = 369: y runs 21, 129, 237, 345,
                // then 453 wraps, so each column holds four swatches.
                if (y >= CLOTH_WINDOW_HEIGHT - COLOR_HEIGHT) {
                    y = COLOR_HEIGHT_MARGIN;
                    g.addChild(column);
                    column = new GameObject();

                }
                Color c = Color.getColorById(color[i]);

                // color
                g0.addProperty(
                        new GameShape(
                                0, 0)
                                .setRoundRect(
                                        COLOR_WIDTH,
                                        COLOR_HEIGHT,
                                        c.color));
            }

            // Attaches the last, partly filled column; an empty one is not added.
            if (column.getChildNum() > 0) {
                g.addChild(column);
            }

            menu.addChild(g);
        }//full

        String text = "";
        // Same title as this type's clothes window.
        switch (type) {
            case 1:
                text = gs.getText(571);
                break;
            case 2:
                text = gs.getText(572);
                break;
            case 3:
                text = gs.getText(573);
                break;
        }

        addWindowLabel(menu, text);
        menu.onUpdate(this.gs);

        return menu;
    }

    /**
     * patternId here is the kit id from the closet list; the window lists that kit's patterns with
     * the same layout as the clothes window.
     */
    GameObject makePatternWindow(int patternId, int type) {
        GameObject mEditItems = new GameObject();
        mEditItems.focus(false);
        mEditItems.enableAndVisible(false);
        GameObject gItemSelector = new GameObject((byte) 63);

        gItemSelector.setLocalXY(
                CLOTH_WINDOW_X + CLOTH_WINDOW_WIDTH / 2 - getModelWidth() / 2, CLOTH_WINDOW_Y
                        + CLOTH_WINDOW_HEIGHT / 4);

        gItemSelector.focus(true);
        gItemSelector.enableAndVisible(true);
        MenuSelector ea = new MenuSelector((byte) 1,
                GameCanvas.WIDTH, GameCanvas.WIDTH, CLOTH_WINDOW_WIDTH / 2);
        gItemSelector.addProperty(ea);
        Kit k = Cloth.getKitById(patternId);
        if (k == null) {
            System.out.println("pattern window no kit: " + patternId + ", type= " + type);
        }
        Cloth cloth = Closet.getCustomCloth(mStyleId, type);
        if (cloth == null) {
            System.out.println("pattern window no cloth: " + mStyleId + ", type= " + type + ",kit=" + patternId);
        }

        if (k.patterns == null) {
            System.out.println("pattern window no k.patterns: " + mStyleId + ", type= " + type + ",kit=" + patternId);
        }

        for (int j = 0; j < k.patterns.length; ++j) {
            GameObject gCurrentKitItem = new GameObject();
            // Position in the kit's pattern list, which getPatternIndex reads back into the
            // cloth's patternId.
            DataTable.setInteger(gCurrentKitItem, "item", j);
            gCurrentKitItem.setLocalX(
                    CLOTH_WINDOW_WIDTH * (j) / 2);
            switch (type) {
                case 1:
                    gCurrentKitItem.setLocalY(-64);
                    break;
                case 2:
                    gCurrentKitItem.setLocalY(-149);
                    break;
                case 3:
                    gCurrentKitItem.setLocalY(-309);
                    break;
            }

            gCurrentKitItem.addProperty(
                    new GameSprite(
                            k.patterns[j].spriteId, 0,
                            20));
            gItemSelector.addChild(gCurrentKitItem);
            // Preselects the pattern index the custom cloth already holds.
            if (j == cloth.patternId) {
                ea.setCurrent(gCurrentKitItem);
            }
        }
        mEditItems.addChild(gItemSelector);
        // Titled with text 574, the same text as the button (hash 55) that opens this window.
        addWindowLabel(mEditItems, gs.getText(574));

        gItemSelector.onUpdate(this.gs);

        return mEditItems;
    }

    public void onBegin() {
    }

    /**
     * Handles only message 5. Each sender either runs an action, sets win to a slot in mEditItems,
     * or, for a colour swatch, changes the cloth directly.
     */
    @Override
    public void onMessage(GameObject object, int extra) {
        int win = -1;
        System.out.println("sender= " + object.mHashName + ",msg= " + extra);
        switch (extra) {
            case 5: {
                if (object.mHashName == 33) {
                    this.doAction(5);
                } else if (object.mHashName == 34) {
                    this.doAction(6);
                } else if (object.mHashName == 59) {
                    win = 0;
                    selectedType = 1;
                } else if (object.mHashName == 60) {
                    win = 1;
                    selectedType = 2;
                } else if (object.mHashName == 61) {
                    win = 2;
                    selectedType = 3;
                } else if (object.mHashName == 57) {
                    switch (selectedType) {
                        case 1:
                            win = 5;
                            break;
                        case 2:
                            win = 8;
                            break;
                        case 3:
                            win = 11;
                            break;
                    }
                } else if (object.mHashName == 54) {
                    switch (selectedType) {
                        case 1:
                            win = 4;
                            break;
                        case 2:
                            win = 7;
                            break;
                        case 3:
                            win = 10;
                            break;
                    }
                } else if (object.mHashName == 55) {
                    win = getPatternWindowId(selectedType);
                    // 0 means selectedType is not 1-3, so no window opens.
                    if (win == 0) {
                        win = -1;
                    }
                } else if (object.mHashName == 56) {
                    switch (selectedType) {
                        case 1:
                            win = 3;
                            break;
                        case 2:
                            win = 6;
                            break;
                        case 3:
                            win = 9;
                            break;
                    }
                } else if (object.mHashName == 58) {
                    // The flag bits tell which colour of the cloth to set and the low 16 bits are
                    // the colour id; flags are tested in accent, base, pattern order.
                    int color = (int) DataTable.getInteger(object, "color", -1);
                    int type = DataTable.getInteger(object, "type", -1);
                    Cloth cloth = Closet.getCustomCloth(mStyleId, type);
                    if ((color & COLOR_ACCENT) != 0) {
                        cloth.accentColor = (short) (color & 65535);
                    } else if ((color & COLOR_BASE) != 0) {
                        cloth.baseColor = (short) (color & 65535);
                    } else if ((color & COLOR_PATTERN) != 0) {
                        cloth.patternColor = (short) (color & 65535);
                    }
                    Color ccc = Color.getColorById((short) (color & 65535));
                }
                // Hiding every window first leaves only the chosen one visible and focused.
                if (win != -1) {
                    unfocusAll();
                    mEditItems[win].focus(true);
                    mEditItems[win].enableAndVisible(true);
                }
            }
            break;

        }
    }

    /**
     * Relies on createStyle having filled mEditItems and set mStyleId, so it is only meaningful
     * after loading finishes.
     */
    public void onUpdate() {
        updateModel();
    }

    /**
     * The null check covers the unfilled tail of the 27 slots.
     */
    public void unfocusAll() {
        for (int i = 0; i < mEditItems.length; ++i) {
            if (mEditItems[i] != null) {
                mEditItems[i].focus(false);
                mEditItems[i].enableAndVisible(false);
            }
        }
    }

    /**
     * Pulls kit and pattern choices from the selectors into the custom cloths, compares them with
     * lastCloth, then copies them into lastCloth. It rebuilds the model and attribute panel only
     * if something changed.
     */
    void updateModel() {
        boolean needUpdate = false;
        Closet closet = Closet.getClosetByStyleId(mStyleId);
        for (int type = 1; type < 4; ++type) {
            // check if any of whose objects  changed
            Cloth last = lastCloth[type],
                    cust = Closet.getCustomCloth(mStyleId, type);
            int pos = getKitIndex(type);

            // With no kit selected, the kit id is left as it was.
            if (pos >= 0) {
                cust.kitId = closet.closetItems[type].items[pos];
            }

            pos = getPatternIndex(type);
            // Without a pattern window (no kit selected) the pattern resets to 0.
            if (pos < 0) {
                cust.patternId = 0;
            } else {
                cust.patternId = (byte) pos;
            }

            if (isDifferent(last, cust)) {
                needUpdate = true;
            }
            // Copied on every pass, changed or not, so the next pass compares against this one.
            last.patternId = cust.patternId;
            last.baseColor = cust.baseColor;
            last.patternColor = cust.patternColor;
            last.accentColor = cust.accentColor;
            last.kitId = cust.kitId;
        }

        // regenerate model
        if (gModel != null && needUpdate) {
            System.out.println("needUpdate");
            gModel.removeAllChild();
            // The model is built from the item ids of the three custom cloths plus the body and
            // hair picked in the constructor.
            int c[] = {
                    Closet.getCustomCloth(mStyleId, 1).itemId,
                    Closet.getCustomCloth(mStyleId, 2).itemId,
                    Closet.getCustomCloth(mStyleId, 3).itemId};
            gModel.addChild(LevelRunway.makeModelWithClothes(
                    c, bodyId, hairId, this));

            if (gAttributes != null) {
                gAttributes.removeAllChild();
                gAttributes.addChild(makeAttributesWindow());
            }
        }
    }

    /**
     * Style passed to the constructor; handed to createStyle in loading step 4.
     */
    int mStyleToEdit;

    short hairId;

    short bodyId;

    /**
     * Next loadNext step, 0 to 4; 5 means finished.
     */
    int loading;

    /**
     * Flag bits sit above the 16-bit colour id, so a colour button carries both in one int;
     * COLOR_AND is the matching mask.
     */
    public static final int COLOR_ACCENT = 0x100000;

    public static final int COLOR_BASE = 0x200000;

    public static final int COLOR_PATTERN = 0x400000;

    public static final int COLOR_AND = 65535;

}
