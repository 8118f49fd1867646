/*
 * Keeps a static path-to-id map of samples loaded into a piano's SoundPool, and plays ids at a
 * percentage volume.
 */
package com.drataren.util;

import com.drataren.motorifts.acts.XPianoAct;

import java.io.IOException;
import java.util.HashMap;

/** The piano's samples: loaded from the assets into its SoundPool, found again by path. */
public class SoundHelper {
	private static final HashMap<String, Integer> soundIds = new HashMap<String, Integer>();

	public static void load(XPianoAct piano, String path) {
		try {
			soundIds.put(path, piano.soundPool.load(piano.assets.openFd(path), 1));
		} catch (IOException e) {
			throw new RuntimeException("Missing sound " + path, e);
		}
	}

	public static int getSoundId(XPianoAct piano, String path) {
		// Unboxing throws NullPointerException for a path never loaded.
		return soundIds.get(path);
	}

	public static void play(XPianoAct piano, int id, int loop, int volumePercent) {
		// 50 percent gives 0.5 on both channels.
		float volume = volumePercent / 100f;
		piano.soundPool.play(id, volume, volume, 1, loop, 1f);
	}
}
