/*
 * Loads a device profile of boolean and int switches from a class-path text file into static
 * fields. It also holds the platform services the game shares: resource streams, soft-key
 * remapping, an orientation check, a frame watchdog and a bank of MMAPI players. All state is
 * static, so readBoxalInf must run before the flags are read. initSound must fill the bank before
 * play, isPlaying or stopAll do anything beyond returning.
 */
package c2ma.android.jojofashion3.hvga.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Device profile and platform helper. The profile flags are read once from /boxal.inf, one
 * name=value a line; a flag the file leaves out keeps false or 0.
 */
public class Boxal
{
	public static final String INF_FILE = "/boxal.inf";

	public static boolean bInfCNK;
	public static boolean bInfCacheStrings;
	public static boolean bInfCallSerially;
	public static boolean bInfDoubleBuffer;
	public static boolean bInfFillFullscreen;
	public static boolean bInfFixedSleep;
	public static boolean bInfForceSize;
	public static boolean bInfIgnoreHideNotify;
	public static boolean bInfNavKeys;
	public static boolean bInfNoSystemGC;
	public static boolean bInfNoTouch;
	public static boolean bInfNumKeys;
	public static boolean bInfOkKey;
	public static boolean bInfOneMusic;
	public static boolean bInfPandQ;
	public static boolean bInfSimpleFrames;
	public static boolean bInfUseWatchdog;

	public static int iInfFixedSleepLength;
	public static int iInfForcedHeight;
	public static int iInfWatchdogTimeout;

	public static final int KEY_SOFT_LEFT = -6;
	public static final int KEY_SOFT_RIGHT = -7;

	/**
	 * Set only through setFrenchSoftkeys; when true, translateKeyCode swaps the two soft keys and
	 * maps A rather than Q.
	 */
	static boolean bFrenchSoftkeys = false;
	/**
	 * 0 means no tick has happened yet, so the first watchDogTick is never late.
	 */
	static long lastWatchdogTick = 0;

	static Player[] players = new Player[0];

	/**
	 * Fields are only ever assigned, never reset, so a missing file or an omitted entry leaves
	 * whatever value the field already held. Lines split at '\n', and trim drops a trailing '\r',
	 * so CRLF files parse too.
	 */
	public static void readBoxalInf()
	{
		String text;
		try
		{
			InputStream is = getInputStream(INF_FILE);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int b;
			while((b = is.read()) != -1)
			{
				bos.write(b);
			}
			is.close();
			// Decodes with the platform's default charset.
			text = new String(bos.toByteArray());
		}
		catch(IOException e)
		{
			Tools.log("no device profile " + INF_FILE);
			return;
		}

		int start = 0;
		while(start < text.length())
		{
			int end = text.indexOf('\n', start);
			if(end < 0)
			{
				end = text.length();
			}
			String line = text.substring(start, end).trim();
			int eq = line.indexOf('=');
			// eq > 0 skips lines with no '=' and lines that start with it, since they have no
			// name; a line starting with '#' is a comment even when it holds '='.
			if(eq > 0 && !line.startsWith("#"))
			{
				setInf(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
			start = end + 1;
		}
	}

	/**
	 * Names match exactly and case-sensitively, and a later duplicate overwrites an earlier one. A
	 * flag turns on only for the literal true or 1, so TRUE or yes turn it off. A non-numeric int
	 * value makes parseInt throw NumberFormatException, which nothing in readBoxalInf catches.
	 */
	static void setInf(String name, String value)
	{
		boolean on = value.equals("true") || value.equals("1");

		if(name.equals("bInfCNK")) bInfCNK = on;
		else if(name.equals("bInfCacheStrings")) bInfCacheStrings = on;
		else if(name.equals("bInfCallSerially")) bInfCallSerially = on;
		else if(name.equals("bInfDoubleBuffer")) bInfDoubleBuffer = on;
		else if(name.equals("bInfFillFullscreen")) bInfFillFullscreen = on;
		else if(name.equals("bInfFixedSleep")) bInfFixedSleep = on;
		else if(name.equals("bInfForceSize")) bInfForceSize = on;
		else if(name.equals("bInfIgnoreHideNotify")) bInfIgnoreHideNotify = on;
		else if(name.equals("bInfNavKeys")) bInfNavKeys = on;
		else if(name.equals("bInfNoSystemGC")) bInfNoSystemGC = on;
		else if(name.equals("bInfNoTouch")) bInfNoTouch = on;
		else if(name.equals("bInfNumKeys")) bInfNumKeys = on;
		else if(name.equals("bInfOkKey")) bInfOkKey = on;
		else if(name.equals("bInfOneMusic")) bInfOneMusic = on;
		else if(name.equals("bInfPandQ")) bInfPandQ = on;
		else if(name.equals("bInfSimpleFrames")) bInfSimpleFrames = on;
		else if(name.equals("bInfUseWatchdog")) bInfUseWatchdog = on;
		else if(name.equals("iInfFixedSleepLength")) iInfFixedSleepLength = Integer.parseInt(value);
		else if(name.equals("iInfForcedHeight")) iInfForcedHeight = Integer.parseInt(value);
		else if(name.equals("iInfWatchdogTimeout")) iInfWatchdogTimeout = Integer.parseInt(value);
		else Tools.log("unknown profile entry " + name);
	}

	/**
	 * Opens a class-path resource. A missing one throws, which GameResourceMgr.getResource turns
	 * into a null stream.
	 */
	public static InputStream getInputStream(String name) throws IOException
	{
		InputStream is = Boxal.class.getResourceAsStream(name);
		if(is == null)
		{
			throw new IOException("missing resource " + name);
		}
		return is;
	}

	/**
	 * With P and Q on, the letters stand for the soft keys (A instead of Q on the French layout).
	 * The French layout also swaps the two soft keys.
	 */
	public static int translateKeyCode(Canvas canvas, int keyCode)
	{
		// The swap returns at once, so a soft key never reaches the P and Q mapping below: on the
		// French layout -6 comes back as -7 and -7 as -6.
		if(bFrenchSoftkeys)
		{
			if(keyCode == KEY_SOFT_LEFT)
			{
				return KEY_SOFT_RIGHT;
			}
			if(keyCode == KEY_SOFT_RIGHT)
			{
				return KEY_SOFT_LEFT;
			}
		}
		if(bInfPandQ)
		{
			// On the French layout q passes through unchanged, while p maps to the right soft key
			// in both layouts.
			char leftKey = bFrenchSoftkeys ? 'a' : 'q';
			if(keyCode == leftKey || keyCode == Character.toUpperCase(leftKey))
			{
				return KEY_SOFT_LEFT;
			}
			if(keyCode == 'p' || keyCode == 'P')
			{
				return KEY_SOFT_RIGHT;
			}
		}
		return keyCode;
	}

	public static void setFrenchSoftkeys(boolean french)
	{
		bFrenchSoftkeys = french;
	}

	/**
	 * True while the canvas is higher than it is wide, since the hvga layout is a 480x320
	 * landscape screen (GameDefs.REF_WIDTH and REF_HEIGHT).
	 */
	public static boolean checkRotation(Canvas canvas, Graphics g)
	{
		return canvas.getHeight() > canvas.getWidth();
	}

	/**
	 * True once when more than iInfWatchdogTimeout ms went by since the previous tick.
	 */
	public static boolean watchDogTick()
	{
		if(!bInfUseWatchdog)
		{
			return false;
		}
		long now = System.currentTimeMillis();
		// With a timeout of 5000, ticks at 1000 and 7000 give a gap of 6000, so the second is
		// late. A tick at 7100 then gives 100 and is not late, because every call moves the
		// reference time. A gap exactly equal to the timeout is not late.
		boolean late = lastWatchdogTick != 0 && now - lastWatchdogTick > iInfWatchdogTimeout;
		lastWatchdogTick = now;
		return late;
	}

	/**
	 * One Player a slot. Effects are prefetched so that they start without delay. A sound the
	 * host can't play leaves its slot silent.
	 */
	public static void initSound(String[] names, boolean[] isEffect)
	{
		// Replaces the bank outright; a null name or a failed load leaves a null slot that play
		// and isPlaying ignore. isEffect needs at least names.length entries.
		players = new Player[names.length];
		for(int i = 0; i < names.length; i++)
		{
			if(names[i] == null)
			{
				continue;
			}
			// Any failure in this block, from a missing file to a MediaException, is caught below,
			// so one bad sound does not stop the rest from loading.
			try
			{
				Player p = Manager.createPlayer(getInputStream(names[i]), getContentType(names[i]));
				if(p == null)
				{
					throw new MediaException("no player for " + getContentType(names[i]));
				}
				// realize must come before prefetch; music slots stay REALIZED and are prefetched
				// implicitly when first started.
				p.realize();
				if(isEffect[i])
				{
					p.prefetch();
				}
				players[i] = p;
			}
			catch(Exception e)
			{
				Tools.log("no sound " + names[i] + ": " + e);
			}
		}
	}

	static String getContentType(String name)
	{
		// Tap.WAV gives wav and so audio/x-wav, and theme.mid gives audio/mid. With no dot,
		// lastIndexOf is -1, so the whole lowercased name becomes the subtype.
		String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		return ext.equals("wav") ? "audio/x-wav" : "audio/" + ext;
	}

	/**
	 * loops is -1 for endless, otherwise the number of times the sound plays.
	 */
	public static void play(int slot, int loops)
	{
		if(slot < 0 || slot >= players.length || players[slot] == null)
		{
			return;
		}
		try
		{
			Player p = players[slot];
			// MMAPI rejects setLoopCount on a started player, so a playing sound is stopped first.
			// It is then rewound so it restarts from the beginning instead of resuming.
			if(p.getState() == Player.STARTED)
			{
				p.stop();
			}
			p.setMediaTime(0);
			// A loops value of 0 makes setLoopCount throw IllegalArgumentException, which the
			// catch below only logs.
			p.setLoopCount(loops);
			p.start();
		}
		catch(Exception e)
		{
			Tools.log("sound " + slot + " failed: " + e);
		}
	}

	public static boolean isPlaying(int slot)
	{
		return slot >= 0 && slot < players.length && players[slot] != null && players[slot].getState() == Player.STARTED;
	}

	public static void stopAll()
	{
		for(int i = 0; i < players.length; i++)
		{
			// Stopped players stay realized or prefetched, so play can start them again. A failing
			// stop is swallowed so that later slots still get stopped.
			if(isPlaying(i))
			{
				try
				{
					players[i].stop();
				}
				catch(Exception e)
				{
				}
			}
		}
	}
}
