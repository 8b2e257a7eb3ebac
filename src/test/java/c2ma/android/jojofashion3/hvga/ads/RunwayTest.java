/*
 * Dresses two models through dress, the first with true and the second with false, and sends each
 * with her own send button. It then checks that the first walk added more score than the second
 * did.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static c2ma.android.jojofashion3.hvga.ads.GameRunner.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RunwayTest
{
	@Test
	public void garmentsDraggedOntoAModelDressHerAndHerWalkScoresByHerStyle()
	{
		toMainMenu(false);
		toClosetSelect(0);
		LevelRunway level = toDressingRoom();
		GameObject first = model(level, 0);
		GameObject second = model(level, 1);

		dress(level, first, true);
		for(int slot = 18; slot <= 20; slot++)
		{
			assertNotNull(first.getChildByHashName((byte) slot).getChildByHashName((byte) 12));
		}
		send(level.mSendButtons.getChildArray()[0]);
		// Taken before the second send, so levelScore minus this value is what the second walk
		// added.
		int dressedToStyle = level.levelScore;

		dress(level, second, false);
		send(level.mSendButtons.getChildArray()[1]);
		assertTrue(dressedToStyle > level.levelScore - dressedToStyle);
	}
}
