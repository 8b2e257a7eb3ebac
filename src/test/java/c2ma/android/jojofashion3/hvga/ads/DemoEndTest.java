/*
 * Wins the last demo level and checks the demo-end text. It then checks that the buy button on the
 * main menu asks the emulator to open the market URL.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.microemu.app.ui.Message;

public class DemoEndTest
{
	@Test
	public void winningTheLastDemoLevelShowsTheDemoEndAndTheBuyButtonOpensTheMarket()
	{
		toMainMenu(false);
		levelsCheat();

		playLevel(0x10004, true);
		waitState(GameState.STATE_LEVEL_WIN);

		fire();
		waitState(GameState.STATE_DEMO_END);
		assertTrue(shownText().contains(GameState.getText(BabbleDefs.STR_DEMO_EXPIRE_LITE)));

		key(-11);
		waitState(GameState.STATE_MAIN_MENU);
		Vector<String> messages = new Vector<String>();
		// The listener is added before the tap so the URL request message cannot be missed.
		// Vector's synchronized methods let the test thread read what another thread adds.
		Message.addListener((type, title, text, thrown) -> messages.add(text));
		tap(find(71));
		waitFor("the URL request", () -> messages.contains("MIDlet requests that the device handle the following URL: " + GameState.mBuyGameUrl));
		assertTrue(GameState.mBuyGameUrl.startsWith("market://details?id="));
	}
}
