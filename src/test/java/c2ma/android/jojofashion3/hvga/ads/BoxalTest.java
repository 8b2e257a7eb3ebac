/*
 * Checks that the shipped device profile sets the expected flags, and how translateKeyCode maps
 * letters and soft keys under each layout.
 */
package c2ma.android.jojofashion3.hvga.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class BoxalTest
{
	/**
	 * Boxal's fields are static and outlive each test, so the flags changed here are put back for
	 * the tests that follow.
	 */
	@After
	public void restore()
	{
		Boxal.bInfPandQ = false;
		Boxal.setFrenchSoftkeys(false);
	}

	@Test
	public void theShippedProfileIsATouchPhoneWithItsOwnThreadAndABackBuffer()
	{
		// readBoxalInf never resets a field, so presetting true proves that the shipped file
		// itself holds a bInfNavKeys entry that is not true.
		Boxal.bInfNavKeys = true;
		Boxal.readBoxalInf();
		assertFalse(Boxal.bInfNoTouch);
		assertFalse(Boxal.bInfNavKeys);
		assertFalse(Boxal.bInfNumKeys);
		assertFalse(Boxal.bInfCallSerially);
		assertTrue(Boxal.bInfDoubleBuffer);
	}

	@Test
	public void lettersStandForTheSoftKeysOnlyWithPandQAndTheFrenchLayoutSwapsThem()
	{
		assertEquals('q', Boxal.translateKeyCode(null, 'q'));
		Boxal.bInfPandQ = true;
		assertEquals(Boxal.KEY_SOFT_LEFT, Boxal.translateKeyCode(null, 'q'));
		assertEquals(Boxal.KEY_SOFT_RIGHT, Boxal.translateKeyCode(null, 'P'));
		// Without the French layout, soft keys pass through unchanged.
		assertEquals(Boxal.KEY_SOFT_LEFT, Boxal.translateKeyCode(null, Boxal.KEY_SOFT_LEFT));
		assertEquals('5', Boxal.translateKeyCode(null, '5'));

		Boxal.setFrenchSoftkeys(true);
		assertEquals(Boxal.KEY_SOFT_LEFT, Boxal.translateKeyCode(null, 'a'));
		assertEquals(Boxal.KEY_SOFT_RIGHT, Boxal.translateKeyCode(null, Boxal.KEY_SOFT_LEFT));
		assertEquals(Boxal.KEY_SOFT_LEFT, Boxal.translateKeyCode(null, Boxal.KEY_SOFT_RIGHT));
	}
}
