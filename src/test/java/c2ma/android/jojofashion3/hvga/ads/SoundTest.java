/*
 * Checks the sound choice at start, with yes turning sound on and no leaving it off. Key 9904,
 * UIManager's KEY_SOUND, switches sound on each press.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundTest
{
	@Test
	public void yesTurnsSoundOnAndTheOverlayKeySwitchesIt()
	{
		toMainMenu(true);
		assertTrue(game().soundOn);

		key(9904);
		assertFalse(game().soundOn);
		key(9904);
		assertTrue(game().soundOn);
	}

	@Test
	public void noLeavesSoundOff()
	{
		toMainMenu(false);
		assertFalse(game().soundOn);
	}
}
