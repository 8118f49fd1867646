/*
 * Robolectric tests of the laser screen, reached the way the app reaches it. pick stores a coin
 * count, opens the LevelCalculator grid, clicks a cell and builds FlashActivity from the intent
 * that click started. The tests cover firing while pressed (overlay, sound, vibration, torch), a
 * locked cell that starts nothing, toggles that persist across openings, and share rewards paid
 * once per request code. setUp empties the static coin store and adds a camera "0" so the torch
 * state can be read back.
 */
package laser.app.main.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import fr.velvazo.x_laser_2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import zaltara.a.l.AdHelper;
import zaltara.a.l.LevelCalculator;
import zaltara.app.game.menu.MainMenuActivity;
import zaltara.app.game.menu.MainMenuActivityTest;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {
	private Context app;
	private CameraManager cameras;

	@Before
	public void setUp() {
		// The coin store is kept in static fields, so it is cleared before pick writes the count
		// for this test.
		MainMenuActivityTest.resetCoinStore();
		app = RuntimeEnvironment.getApplication();
		cameras = app.getSystemService(CameraManager.class);
		// Robolectric's CameraManager lists no cameras until one is added, and every torch check
		// below reads this id "0".
		shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
	}

	/** Opens the level selector with that many coins and picks a laser; null when none opens. */
	private FlashActivity pick(int coins, int position) {
		// The count goes under "monedas", the key the coin store reads, and it decides which grid
		// cells open.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("monedas", coins).commit();
		LevelCalculator selector = Robolectric.buildActivity(LevelCalculator.class).setup().get();
		GridView grid = selector.findViewById(R.id.grid_levelselector);
		// With a null view, the grid's item-click listener still gets the position, which is also
		// passed as the id.
		grid.performItemClick(null, position, position);
		// getNextStartedActivity returns null when the click started nothing, as for a locked
		// cell, and pick passes that null on.
		Intent laser = shadowOf(selector).getNextStartedActivity();
		return laser == null ? null : Robolectric.buildActivity(FlashActivity.class, laser).setup().get();
	}

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		// Builds a single-pointer event at (1, 1), inside the view; only the action differs
		// between callers.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
	}

	@Test
	public void pressingTheTouchAreaFiresTheLaserUntilReleased() throws InterruptedException {
		// With 60 coins, cell 4 opens, and the selector records it as color 1 of level 0.
		FlashActivity laser = pick(60, 4);
		assertEquals(1, LevelCalculator.selectedColor);
		assertEquals(0, LevelCalculator.selectedLevel);
		Vibrator vibrator = app.getSystemService(Vibrator.class);
		// The sound pool is a private static of AdHelper, read by reflection so the played
		// resource can be checked.
		SoundPool sounds = ReflectionHelpers.getStaticField(AdHelper.class, "soundPool");

		touch(laser.touchArea, MotionEvent.ACTION_DOWN);
		assertTrue(laser.overlayView.isShown());
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.zaltara_laser_1_0));
		assertTrue(shadowOf(vibrator).isVibrating());
		assertTrue(shadowOf(cameras).getTorchMode("0"));

		touch(laser.touchArea, MotionEvent.ACTION_UP);
		// The sleep gives the release time to take effect before the overlay, vibration and torch
		// are checked.
		Thread.sleep(100);
		assertFalse(laser.overlayView.isShown());
		assertFalse(shadowOf(vibrator).isVibrating());
		assertFalse(shadowOf(cameras).getTorchMode("0"));

		// A press that the system cancels ends as a release does.
		touch(laser.touchArea, MotionEvent.ACTION_DOWN);
		touch(laser.touchArea, MotionEvent.ACTION_CANCEL);
		assertFalse(laser.overlayView.isShown());
		assertFalse(shadowOf(vibrator).isVibrating());
		// The private touching flag must also be cleared by a cancel, not only by a release.
		assertFalse(ReflectionHelpers.<Boolean>getField(laser, "touching"));
	}

	@Test
	public void aLockedLaserCannotBePicked() {
		// With 0 coins, cell 1 is locked: the click starts nothing, so pick returns null, and a
		// locked-level toast is shown.
		assertNull(pick(0, 1));
		assertEquals(app.getString(R.string.zaltara_ingame_toast_levelselector_level_locked),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void togglesAreStoredAndShineHidesBelowFourLasers() {
		// At 30 coins neither shine button shows; at 60 the shine toggle is there to click.
		FlashActivity few = pick(30, 0);
		assertFalse(ReflectionHelpers.<View>getField(few, "shineOnButton").isShown());
		assertFalse(ReflectionHelpers.<View>getField(few, "shineOffButton").isShown());

		FlashActivity laser = pick(60, 0);
		// Clicking each On button swaps it for its Off button. A third, fresh screen then shows
		// the Off buttons, so the choices outlived the screen that made them.
		ReflectionHelpers.<View>getField(laser, "soundOnButton").performClick();
		ReflectionHelpers.<View>getField(laser, "vibrationOnButton").performClick();
		ReflectionHelpers.<View>getField(laser, "shineOnButton").performClick();

		FlashActivity again = pick(60, 0);
		assertTrue(ReflectionHelpers.<View>getField(again, "soundOffButton").isShown());
		assertTrue(ReflectionHelpers.<View>getField(again, "vibrationOffButton").isShown());
		assertTrue(ReflectionHelpers.<View>getField(again, "shineOffButton").isShown());
	}

	@Test
	public void aShareRewardIsPaidOncePerNetwork() {
		FlashActivity laser = pick(0, 0);
		// Request code 88402 pays 20 coins even with result code 0 and no data, but only the first
		// time. 88401 is a separate code with its own 20, so the total goes 0 to 20 to 20 to 40.
		laser.onActivityResult(88402, 0, null);
		assertEquals(20, MainMenuActivity.getCoins(laser));
		laser.onActivityResult(88402, 0, null);
		assertEquals(20, MainMenuActivity.getCoins(laser));
		laser.onActivityResult(88401, 0, null);
		assertEquals(40, MainMenuActivity.getCoins(laser));
	}
}
