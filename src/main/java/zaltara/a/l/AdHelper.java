package zaltara.a.l;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import fr.velvazo.x_laser_2.R;

/** The laser sounds: sounds[colour][level] is the sound id to play for that laser. */
public class AdHelper {
	public static int[][] sounds = new int[4][4];
	private static SoundPool soundPool;

	private static final int[][] rawSounds = {
			{ R.raw.zaltara_laser_0_0, R.raw.zaltara_laser_0_1, R.raw.zaltara_laser_0_2 },
			{ R.raw.zaltara_laser_1_0, R.raw.zaltara_laser_1_1, R.raw.zaltara_laser_1_2 } };

	/** Colours alternate between the two rows of sounds; the fourth level reuses the third. */
	public static void init(Context context) {
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		int[][] loaded = new int[2][3];
		for (int row = 0; row < 2; row++)
			for (int n = 0; n < 3; n++)
				loaded[row][n] = soundPool.load(context, rawSounds[row][n], 1);
		for (int colour = 0; colour < 4; colour++)
			for (int level = 0; level < 4; level++)
				sounds[colour][level] = loaded[colour % 2][Math.min(level, 2)];
	}

	public static void play(int id, int loop) {
		soundPool.play(id, 1f, 1f, 1, loop, 1f);
	}
}
