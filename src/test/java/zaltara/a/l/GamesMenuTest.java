/*
 * Checks the games menu asdfchoga in landscape. Each of four paired tiles starts its own game,
 * blinkButtons swaps which image of each pair shows, and the wide button opens the piano. The
 * piano test runs with the AssetSoundPool shadow and checks that two keys pressed in turn each
 * play their own note, in order.
 */
package zaltara.a.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import audio.AssetSoundPool;

import com.drataren.motorifts.acts.XPianoAct;
import com.drataren.util.SoundHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import zaltara.bubbles.asokdfspl;
import zzz.gdmco.Act2048;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GamesMenuTest {

	/**
	 * Clicks the view and returns the class name of the activity that click started; if nothing
	 * started, the call chain throws a NullPointerException.
	 */
	private static String started(asdfchoga menu, View tile) {
		tile.performClick();
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void fourTilesOpenTheirGamesAndBlinkInPairs() {
		asdfchoga menu = Robolectric.buildActivity(asdfchoga.class).setup().get();
		String[] pairs = { "firstButtons", "secondButtons", "thirdButtons", "fourthButtons" };
		Class<?>[] games = { asdfraven.class, asokdfspl.class, asdfjupa.class, Act2048.class };
		for (int n = 0; n < 4; n++) {
			ImageView[] tile = ReflectionHelpers.getField(menu, pairs[n]);
			// Only one image of a pair shows at a time, so the visible one is the tile to click.
			ImageView shown = tile[0].isShown() ? tile[0] : tile[1];
			assertTrue(shown.getWidth() > 0 && shown.getHeight() > 0);
			assertEquals(games[n].getName(), started(menu, shown));
			menu.blinkButtons();
			// The blink takes effect only once the main looper has been idled.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(shown.isShown());
			// After a blink, the two images of the pair still differ in visibility.
			assertNotEquals(tile[0].getVisibility(), tile[1].getVisibility());
		}
		// The wide middle button is the first view the menu adds.
		assertEquals(XPianoAct.class.getName(), started(menu, menu.rootLayout.getChildAt(0)));
	}

	private static void touch(View key, int action) {
		long now = SystemClock.uptimeMillis();
		key.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
	}

	private static List<Integer> played(SoundPool pool) {
		List<Integer> ids = new ArrayList<Integer>();
		// playedSounds is a private list of ShadowSoundPool, read by reflection to get the order
		// of plays.
		List<ShadowSoundPool.Playback> playbacks = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
		for (ShadowSoundPool.Playback playback : playbacks)
			ids.add(playback.soundId);
		return ids;
	}

	@Test
	@Config(shadows = AssetSoundPool.class)
	public void pianoKeysPlayTheirOwnNotes() {
		XPianoAct piano = Robolectric.buildActivity(XPianoAct.class).setup().get();
		View firstWhite = piano.rootLayout.getChildAt(0);
		View firstBlack = piano.rootLayout.getChildAt(12);
		touch(firstWhite, MotionEvent.ACTION_DOWN);
		assertTrue(firstWhite.isPressed());
		// The black key is pressed while the white one is still held, then the white is released;
		// each press plays once, so there are two plays.
		touch(firstBlack, MotionEvent.ACTION_DOWN);
		touch(firstWhite, MotionEvent.ACTION_UP);
		assertFalse(firstWhite.isPressed());
		int note1 = SoundHelper.getSoundId(piano, "sounds/sonio_1.ogg");
		int note2 = SoundHelper.getSoundId(piano, "sounds/sonio_2.ogg");
		assertNotEquals(note1, note2);
		// Plays must come in press order: the white key's sonio_1 id, then the black key's sonio_2
		// id.
		assertEquals(Arrays.asList(note1, note2), played(piano.soundPool));
	}
}
