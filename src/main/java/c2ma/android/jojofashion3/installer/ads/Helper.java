/*
 * Builds and edits GameObject trees for the UI: buttons with normal, selected and rollover child
 * states, text labels, tiled backgrounds, sprite layouts read from binary files, and
 * screen-centered message boxes and popups. makeMessageBox does most of the work. Its overloads
 * fill in default colors and screen-derived sizes, it sizes the dialog through
 * getMessageBoxHeight, and it builds its buttons through makeButton and its text through
 * makeLabel. The change* helpers and setButtonBBox later find parts of these trees by the Hash
 * names given here, so names used when building must match names looked up.
 */
package c2ma.android.jojofashion3.installer.ads;

import java.io.DataInputStream;

/**
 * This class is for creating and removing various GameObject structures
 */
public class Helper {
    // for making simple buttons
    public static final int SHAPE_BUTTON = 0x08;
    // for making popup message boxes
    public static final int POPUP = 0x40;
    /**
     * Flag bits are tested with masks. TEXT_HEIGHT shares the value 0x02 with MSG_BOX_OK, so
     * passing either one turns on text-based height in getMessageBoxHeight.
     */
    public static final int TEXT_HEIGHT = 0x02;
	/**
	 * BALLOON swaps the framed grid background for a rounded rectangle and adds a balloon icon;
	 * BALLOON_MIRROR only chooses which icon image is used.
	 */
	public static final int BALLOON = 0x10;
	public static final int BALLOON_MIRROR = 0x80;
	// Message Box options
	public static final int MSG_BOX_YES_NO = 0x01;
	/**
	 * MSG_BOX_YES_NO has the same bit as USE_SOFTKEYS, so a box built with it takes the softkey
	 * path and gets no on-screen yes/no buttons.
	 */
	public static final int MSG_BOX_OK = 0x02;

	/**
	 * When set, the box's choices go to the device softkeys instead of drawn buttons, and the text
	 * area is not reduced by the arrow image height.
	 */
	public static final int USE_SOFTKEYS = 0x01;
	/**
	 * TEXT_ONLY drops the background, the arrows and the softkey setup, leaving the text and any
	 * buttons.
	 */
	public static final int TEXT_ONLY = 0x04;
	public static final int AUTO_LOOP = 0x20;

	/**
	 * Covers a width by height area with copies of one image, stepping by the image's own size.
	 * The image must have positive width and height or the loop never advances. Example: width 100
	 * with a 30 px image places tiles at x 0, 30, 60 and 90, so the last tile runs 20 px past the
	 * area.
	 */
	public static GameObject addTiledSprite(GameObject dst_obj, short image_id, int width, int height) {
		int sprite_width = GameResourceMgr.getWidth(image_id);
		int sprite_height = GameResourceMgr.getHeight(image_id);

		for (int x = 0; x < width; x += sprite_width) {
			for (int y = 0; y < height; y += sprite_height) {
				// anchored top-left
				dst_obj.addProperty(new GameSprite(image_id, 0, 20, x, y));
			}
		}
		return dst_obj;
	}

	/**
	 * Same tiling as the overload above, but each tile is tinted with the given color.
	 */
	public static GameObject addTiledSprite(GameObject dst_obj, short image_id, int width,
			int height, int color) {
		int sprite_width = GameResourceMgr.getWidth(image_id);
		int sprite_height = GameResourceMgr.getHeight(image_id);

		for (int x = 0; x < width; x += sprite_width) {
			for (int y = 0; y < height; y += sprite_height) {
				// anchored top-left
				dst_obj.addProperty(new GameSprite(image_id, 0, 20, x, y).setColor(color));
			}
		}
		return dst_obj;
	}

	/**
	 * Returns the button's TEXT child, or null when the button has none, in which case nothing
	 * changes.
	 */
	public static GameObject buttonChangeText(GameObject button, String label) {
		GameObject label_obj = button.getChildByHashName(Hash.TEXT);
		if (label_obj != null) {
			Helper.changeText(label_obj, label);
		}

		return label_obj;
	}

	/**
	 * The images array is read in the same order makeButton uses: normal, selected, rollover. A
	 * missing state child is skipped by changeSpriteImage.
	 */
	public static GameObject changeButtonImages(GameObject button, short images[]) {
		Helper.changeSpriteImage(button.getChildByHashName(Hash.NORMAL),
				images[0]);
		Helper.changeSpriteImage(button.getChildByHashName(Hash.SELECTED),
				images[1]);
		Helper.changeSpriteImage(button.getChildByHashName(Hash.ROLLOVER),
				images[2]);
		return button;
	}

	/**
	 * Returns null when obj is null or has no sprite property; otherwise swaps the image and
	 * returns the sprite.
	 */
	public static GameSprite changeSpriteImage(GameObject obj, short image_id) {
		if (obj == null) {
			return null;
		}

		GameSprite sprite = (GameSprite) obj
				.getPropertyByHashType(Hash.GAME_SPRITE);
		if (sprite != null) {
			sprite.changeImage(image_id);
		}

		return sprite;
	}

	/**
	 * The label itself must not be null; only a missing text property is tolerated.
	 */
	public static GameText changeText(GameObject label, String text) {
		GameText label_obj = (GameText) label.getPropertyByHashType(Hash.GAME_TEXT);
		if (label_obj != null) {
			label_obj.changeText(text);
		}

		return label_obj;
	}

	static GameObject createSimpleImage(short image_id, int x, int y, int image_anchor,
			int image_transform) {
		return createSimpleImage(image_id, x, y, image_anchor, image_transform,
				(byte) Hash.NULL_HASH);
	}

	/**
	 * The parameters take the anchor before the transform, but the sprite constructor takes them
	 * the other way round.
	 */
	static GameObject createSimpleImage(short image_id, int x, int y, int image_anchor,
			int image_transform, byte name) {
		GameObject image_obj = new GameObject(name);
		image_obj.addProperty(new GameSprite(image_id, image_transform,
				image_anchor));
		image_obj.setLocalXY(x, y);

		return image_obj;
	}

	/**
	 * One sixth of the screen height, but never under 72. Example: a height of 320 gives 53,
	 * raised to 72; a height of 800 gives 133.
	 */
	static int getBorderHeight() {
		int border_width = GameCanvas.HEIGHT / 6;
		return Math.max(border_width, 72);
	}

	static int getBorderWidth() {
		return GameCanvas.WIDTH / 6;
	}

	/**
	 * get the parent message box that the passed object is a part of
	 * 
	 * @param obj  the child object
	 * @return null if nothing could be found, the Messagebox back otherwise
	 */
	public static GameObject getMessageBox(GameObject obj) {
		// Goes up two levels because message box buttons sit inside a button group that is itself
		// a child of the dialog, as makeMessageBox builds them.
		return (obj != null) ? obj.mParent.mParent : null;
	}

	public static int getMessageBoxHeight() {
		int border_width = getBorderHeight();

		return GameCanvas.HEIGHT - border_width;
	}

	/**
	 * Without TEXT_HEIGHT this returns max_height unchanged. With it, the height is the wrapped
	 * text plus one spare line, plus the arrow image height when softkeys are off, capped at
	 * max_height. A five-line floor is applied after the cap, so the result can exceed max_height.
	 * Example: line height 20, wrapped text 40, arrows 30, max 200 gives 90, which the floor
	 * raises to 130.
	 */
	public static int getMessageBoxHeight(String text, byte font_id, int flags, int width,
			int max_height) {
		int result = max_height;

		if ((flags & TEXT_HEIGHT) != 0) {
			int arrows_height = GameResourceMgr.getHeight((short) 27);
			boolean use_softkeys = !((flags & USE_SOFTKEYS) == 0);

			int text_height = GameState.gFonts[font_id].getHeight(text, width)
					+ GameState.gFonts[font_id].getHeight();

			result = Math.min(text_height
					+ ((!use_softkeys) ? arrows_height : 0), max_height);
			// at least five text rows
			result= Math.max(GameState.gFonts[font_id].getHeight()*5+ ((!use_softkeys) ? arrows_height : 0), result);
		}

		return result;
	}

	/**
	 * The screen width minus a sixth, but at least twice the width of the image used for message
	 * box buttons, so the two buttons fit side by side.
	 */
	public static int getMessageBoxWidth() {
		return Math.max(GameCanvas.WIDTH - getBorderWidth(),
				2 * GameResourceMgr.loadImage((short) 27).getWidth());
	}

	/**
	 * Reads a short sprite count, then one (id, x, y) triple of shorts per sprite. Any read
	 * failure, including a missing file, is swallowed, and the layout is returned with the sprites
	 * read before it.
	 */
	static GameObject loadLayout(String filename) {
		DataInputStream input = GameResourceMgr.loadBin(filename);

		GameObject layout = new GameObject();

		try {
			int num_sprites = input.readShort();

			while (num_sprites-- > 0) {
				short id = input.readShort();
				short x = input.readShort();
				short y = input.readShort();
				// anchored top-left
				layout.addProperty(new GameSprite(id, 0, 20, x, y));
			}
		} catch (Exception e) {
		}

		return layout;
	}

	public static GameObject makeButton(String text, byte obj_name, int x, int y,
			UiListener listener, byte font_id) {
		// centered default button images
		return Helper.makeButton(text, obj_name, x, y, new short[] {
				18, 20, 19 }, listener,
				3, font_id);
	}

	public static GameObject makeButton(String text, byte obj_name, int x, int y,
			short images[], UiListener listener, int normal_anchor, byte font_id) {
		return Helper.makeButton(text, obj_name, x, y, images, listener, normal_anchor,
				0, font_id);
	}

	/**
	 * Builds a button object holding a Button property and three state children named NORMAL,
	 * SELECTED and ROLLOVER. Each state sprite routes touches to that Button. With no images, each
	 * state uses image id -2. The text offsets below read images[0], so they depend on images
	 * being set.
	 */
	public static GameObject makeButton(String text, byte obj_name, int x, int y,
			short images[], UiListener listener, int normal_anchor,
			int normal_trans, byte font_id) {
		GameObject btn = new GameObject(obj_name);
		Button btn_obj = new Button();
		btn.addProperty(btn_obj);
		btn.setLocalX(x);
		btn.setLocalY(y);

		GameObject normal = null;
		GameObject selected = null;
		GameObject rollover = null;

		if (images != null) {// images set
			normal = new GameObject(Hash.NORMAL);
			normal.addProperty(new GameSprite(images[0], 0,
					normal_anchor).setTouchListener(btn_obj));

			selected = new GameObject(Hash.SELECTED);
			selected.addProperty(new GameSprite(images[1], 0,
					normal_anchor).setTouchListener(btn_obj));

			rollover = new GameObject(Hash.ROLLOVER);
			rollover.addProperty(new GameSprite(images[2], 0,
					normal_anchor).setTouchListener(btn_obj));
		} else {// no images set, just text
			normal = new GameObject(Hash.NORMAL);
			normal.addProperty(new GameSprite((short) -2,
					0, normal_anchor).setTouchListener(btn_obj));

			selected = new GameObject(Hash.SELECTED);
			selected.addProperty(new GameSprite((short) -2, 0,
					normal_anchor).setTouchListener(btn_obj));

			rollover = new GameObject(Hash.ROLLOVER);
			rollover.addProperty(new GameSprite((short) -2, 0,
					normal_anchor).setTouchListener(btn_obj));
		}

		btn.addChild(normal);
		btn.addChild(selected);
		btn.addChild(rollover);

		// add text
		if (text != null) {
			GameObject text_obj = new GameObject(Hash.TEXT);
    		text_obj.addProperty(new GameText(text, font_id, 0));

			// bottom anchor: move text up to the image middle
			if ((normal_anchor & 0x20) != 0)
				text_obj.setLocalY(-GameResourceMgr.loadImage(images[0]).getHeight() / 2);

			// right anchor: move text left to the image middle
			if ((normal_anchor & 0x08) != 0)
				text_obj.setLocalX(-GameResourceMgr.loadImage(images[0]).getWidth() / 2);

			btn.addChild(text_obj);
		}

		// The listener is attached to the Button property after all the children exist.
		btn_obj.setListener(listener);

		return btn;
	}

	static GameObject makeLabel(String text, byte font_id, int x, int y, int flags) {
		return makeLabel(text, font_id, x, y, flags, (byte) 0);
	}

	static GameObject makeLabel(String text, byte font_id, int x, int y, int flags, byte font) {
		return makeLabel(text, font_id, x, y, flags, font, -1, -1, false);
	}

	/**
	 * The second argument becomes the object's hash name, and the font argument chooses the font.
	 * Both sizes are applied only when both are non-negative. With a negative height only a
	 * positive width is applied. The default -1, -1 applies neither.
	 */
	static GameObject makeLabel(String text, byte font_id, int x, int y, int flags, byte font,
			int width, int height, boolean auto_loop) {
        GameObject label = new GameObject(font_id);
        label.setLocalXY(x, y);

		if (width >= 0 && height >= 0) {
			label.addProperty(new GameText(text, font, 0, flags)
					.setWidth(width).setHeight(height)
					.setAutoLoop(auto_loop));
		} else if (width > 0) {
			label.addProperty(new GameText(text, font, 0, flags)
					.setWidth(width).setAutoLoop(auto_loop));
		} else {
			label.addProperty(new GameText(text, font, 0, flags)
					.setAutoLoop(auto_loop));
		}

		return label;
	}

	public static GameObject makeMessageBox(int text_id, int yes_id, int no_id, byte obj_name,
			UiListener listener, byte font_id, int renderer_flags, int parent_flags) {
		return makeMessageBox(GameState.getText(text_id), yes_id, no_id,
				obj_name, listener, font_id, renderer_flags, 0xd0d0d0, 0x17afba, parent_flags);
	}

	public static GameObject makeMessageBox(String text, int yes_id, int no_id, byte obj_name,
			UiListener listener, byte font_id, int flags, int modal_color, int border_color,
			int parent_flags) {

		return makeMessageBox(text, yes_id, no_id, obj_name, listener, font_id, flags,
				getMessageBoxWidth(), getMessageBoxHeight(), modal_color,
				border_color, parent_flags);
	}

	/**
	 * The dialog is positioned at the screen center, so every child offset below is relative to
	 * the center. The top and bottom edges are at minus and plus dlg_height / 2.
	 */
	public static GameObject makeMessageBox(String text, int yes_id, int no_id, byte obj_name,
			UiListener listener, byte font_id, int flags, int width, int height,
			int modal_color, int border_color, int parent_flags) {
		int arrows_height = GameResourceMgr.getHeight((short) 27);

		boolean use_softkeys = !((flags & USE_SOFTKEYS) == 0);

		int dlg_height = getMessageBoxHeight(text, font_id, flags, width, height);

		int horizontal_middle = GameCanvas.WIDTH_2;
		int vertical_middle = GameCanvas.HEIGHT_2;

		GameObject dialog = new GameObject(obj_name);

		// Background
		if ((flags & TEXT_ONLY) == 0) {
			if ((flags & BALLOON) != 0) {
				dialog.addProperty(new GameShape()
						.setRoundRect(width, dlg_height, border_color,
								modal_color));
			} else {
				// Border
				dialog.addProperty(new GameShape().setRect(
						width + width / 20, dlg_height + dlg_height / 20,
						border_color, true));

				// Offsetting by minus the screen middle cancels the dialog's own position, so this
				// subtree is laid out in screen coordinates. The children are added in order: a
				// clip to the box area, a grid tiled over the whole screen, then a clip reset to
				// the full screen. This keeps the grid between the two clip settings.
				GameObject absolute_obj = new GameObject();
				absolute_obj.setLocalXY(-horizontal_middle, -vertical_middle);
				GameObject clip_obj = new GameObject();
				clip_obj.addProperty(new GameClip().setClip(horizontal_middle
						- width / 2, vertical_middle - dlg_height / 2, width,
						dlg_height).setLocal(false));
				
				GameObject grid_obj = new GameObject();
			    addTiledSprite(grid_obj, (short) 7, GameCanvas.WIDTH, 
			    		GameCanvas.HEIGHT, 0xff005000);

				GameObject full_clip_obj = new GameObject();
				full_clip_obj.addProperty(new GameClip().setClip(0, 0,
						GameCanvas.WIDTH, GameCanvas.HEIGHT).setLocal(false));

				absolute_obj.addChild(clip_obj);
				absolute_obj.addChild(grid_obj);				
				absolute_obj.addChild(full_clip_obj);
				dialog.addChild(absolute_obj);
			}
		}

		dialog.setLocalXY(horizontal_middle, vertical_middle);

		// POPUP gives a single OK button on the bottom edge. Without POPUP, softkeys replace drawn
		// buttons. Otherwise yes and no buttons are placed in a MenuSelector group. In every case
		// a negative text id gives an empty label.
		if ((flags & POPUP) != 0) {
			GameObject ok_group = new GameObject(obj_name);
			ok_group.focus(true);

			String ok_text = (yes_id >= 0) ? GameState.getText(yes_id) : "";

			GameObject ok_btn = Helper.makeButton(ok_text,
					Hash.OK, 0, dlg_height / 2, new short[] {
							27, 28, 28 }, listener, 33, (byte) 1);
			ok_btn.focus(true);

			ok_group.addChild(ok_btn);
			dialog.addChild(ok_group);
		} else if (use_softkeys) {
			if ((flags & TEXT_ONLY) == 0) {
				GameState.getInstance().setSoftkeys(yes_id, no_id);
			}
		} else {
			GameObject buttons = new GameObject(obj_name);
			buttons.addProperty(new MenuSelector((byte) 0));
			buttons.focus(true);

			String yes_text = (yes_id >= 0) ? GameState.getText(yes_id) : "";
			String no_text = (no_id >= 0) ? GameState.getText(no_id) : "";

			// The yes and no buttons sit a quarter of the box width to each side of center.
			// Example: width 400 places them at x -100 and 100.
			GameObject yes_btn = Helper.makeButton(yes_text, Hash.YES, -width / 4,
					dlg_height / 2, new short[] { 27, 28, 28 },
					listener, 33, (byte) 1);

			GameObject no_btn = Helper.makeButton(no_text, Hash.NO, width / 4,
					dlg_height / 2, new short[] { 27, 28, 28 },
					listener, 33, (byte) 1);

			buttons.addChild(yes_btn);
			buttons.addChild(no_btn);
			dialog.addChild(buttons);
		}

		// The text fills the box minus an eighth of its height and, without softkeys, minus the
		// arrow height, and it is raised by half the arrow height. Example: dlg_height 200 and
		// arrows 30 give height 145 at y -15. parent_flags becomes the text's flags.
		GameObject text_obj = Helper.makeLabel(text, Hash.GAME_TEXT, 0, -((use_softkeys) ? 0
				: (arrows_height >> 1)), parent_flags,
				font_id, width, dlg_height - ((use_softkeys) ? 0 : arrows_height)
						- (dlg_height >> 3), ((flags & AUTO_LOOP) != 0));
		text_obj.focus(true);

		dialog.addChild(text_obj);

		if ((flags & BALLOON) != 0) { // Add balloon icon
			dialog.addChild(Helper.createSimpleImage(
					((flags & BALLOON_MIRROR) != 0) ? (short) 11
							: (short) 10, 0,
					-(dlg_height / 2), 40, 0, (byte) 0));
		}

		if ((flags & TEXT_ONLY) == 0) {
			// The up and down arrows start hidden at the top and bottom edges. They are named by
			// hash so they can be found in the tree.
			dialog.addChild((GameObject) Helper.createSimpleImage((short) 3, 0, -(dlg_height / 2),
					33, 0,
					Hash.ARROW_UP).visible(false));

			dialog.addChild((GameObject) Helper.createSimpleImage((short) 0, 0, dlg_height / 2,
					17, 0,
					Hash.ARROW_DOWN).visible(false));
		}

		return dialog;
	}

	/**
	 * The height is the wrapped text plus two lines. POPUP is always added to flags, and text id
	 * 45 labels the OK button. Unless TEXT_HEIGHT is also passed, this height is used as given.
	 */
	public static GameObject makePopup(String text, byte obj_name, UiListener listener,
			byte font, int flags, int modal_color, int border_color) {
		int width= GameCanvas.WIDTH - getBorderWidth();

		int height= GameState.gFonts[font].getHeight(text, width)+ GameState.gFonts[font].getHeight()*2;
		
		return makeMessageBox(text, 45, -1,
				obj_name, listener, font, flags | POPUP, width, height,
				modal_color, border_color,
				3);
	}

	/**
	 * Puts both an image and a text on one object, so they share a position.
	 */
	static GameObject makeSpriteText(String text, byte obj_name, int x, int y,
			short image_id, byte font_id) {
		GameObject text_obj = new GameObject(obj_name);
		text_obj.setLocalXY(x, y);
		text_obj.addProperty(new GameSprite(image_id));
		text_obj.addProperty(new GameText(text, font_id));

		return text_obj;
	}

	/**
	 * Because MSG_BOX_YES_NO equals USE_SOFTKEYS, this sets the softkeys to text ids 8 and 9
	 * instead of drawing buttons. TEXT_HEIGHT sizes the box to its text.
	 */
	public static GameObject makeYesNoMessageBox(int text_id, UiListener listener) {
		return Helper.makeMessageBox(GameState.getText(text_id),
				8, 9, Hash.SEND_ALL, listener,
				(byte) 1, MSG_BOX_YES_NO | TEXT_HEIGHT, 0xa00da325, 0xa0cccccc,
				3);
	}

	/**
	 * Applies one bounding box to every state sprite of the button. A state that is missing or has
	 * no sprite is skipped.
	 */
	public static void setButtonBBox(GameObject button, int x, int y, int width,
			int height) {
		GameObject normal = button.getChildTreeByHashName(Hash.NORMAL);
		if (normal != null) {
			GameSprite sprite = GameSprite.getSprite(normal);
			if (sprite != null) {
				sprite.setBBox(x, y, width, height);
			}
		}

		GameObject selected = button.getChildTreeByHashName(Hash.SELECTED);
		if (selected != null) {
			GameSprite sprite = GameSprite.getSprite(selected);
			if (sprite != null) {
				sprite.setBBox(x, y, width, height);
			}
		}

		GameObject rollover = button.getChildTreeByHashName(Hash.ROLLOVER);
		if (rollover != null) {
			GameSprite sprite = GameSprite.getSprite(rollover);
			if (sprite != null) {
				sprite.setBBox(x, y, width, height);
			}
		}
	}
}
