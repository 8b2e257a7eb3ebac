/*
 * Checks that the back key on the main menu ends the game: the GameState instance goes to null,
 * the canvas records the quit, and the emulator no longer runs a GameMidlet.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest
{
	@Test
	public void backOnTheMainMenuEndsTheMidlet()
	{
		toMainMenu(false);
		GameCanvas canvas = canvas();
		key(-11);
		waitFor("the game to end", () -> GameState.getInstance() == null);
		assertTrue(canvas.mQuit);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof GameMidlet);
	}
}
