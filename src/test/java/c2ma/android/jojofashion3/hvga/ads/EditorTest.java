/*
 * Edits one garment of a closet style in the editor and checks that Done writes the new kit and
 * colour into the custom cloth. It also checks that both values survive a reload from the record
 * store.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Vector;

import org.junit.Test;

public class EditorTest
{
	@Test
	public void editorChangesAGarmentsKitAndColourAndDoneSavesItIntoTheCloset()
	{
		toMainMenu(false);
		toClosetSelect(0);
		// Outside the demo, the style button opens the editor instead of the demo message that
		// ClosetSelectTest checks.
		game().mIsDemo = false;
		int styleId = 1;
		tap(find(0x80 | styleId));
		waitState(GameState.STATE_EDITOR);
		Editor editor = game().mEditor;
		short kit = Closet.getClosetByStyleId(styleId).closetItems[1].items[1];
		// Asserting that the values differ first makes the later equality prove that the editor
		// changed them.
		assertNotEquals(kit, Closet.getCustomCloth(styleId, 1).kitId);
		assertNotEquals(2, Closet.getCustomCloth(styleId, 1).baseColor);

		tap(find(59));
		// A leftward drag at y 150 moves slot 1 to kit index 1, as asserted below.
		press(60, 150);
		drag(20, 150);
		drag(0, 150);
		release(0, 150);
		assertEquals(1, editor.getKitIndex(1));
		tap(find(54));
		tap(colourButton(editor.mEditItems[4], Editor.COLOR_BASE | 2));
		tap(find(33));
		waitState(GameState.STATE_CLOSET_SELECT);
		assertEquals(kit, Closet.getCustomCloth(styleId, 1).kitId);
		assertEquals(2, Closet.getCustomCloth(styleId, 1).baseColor);

		// Clobbers the in-memory values so that only loadRms can bring the saved ones back.
		Closet.getCustomCloth(styleId, 1).kitId = -1;
		Closet.getCustomCloth(styleId, 1).baseColor = 0;
		game().loadRms();
		assertEquals(kit, Closet.getCustomCloth(styleId, 1).kitId);
		assertEquals(2, Closet.getCustomCloth(styleId, 1).baseColor);
	}

	static GameObject colourButton(GameObject window, int colour)
	{
		Vector buttons = new Vector();
		window.getChildTreeByHashName((byte) 58, buttons);
		for(Object button : buttons)
		{
			if(DataTable.getInteger((GameObject) button, "color", -1) == colour)
			{
				return (GameObject) button;
			}
		}
		return null;
	}
}
