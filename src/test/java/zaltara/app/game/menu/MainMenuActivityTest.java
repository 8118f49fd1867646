/*
 * Tests the main menu opened from a launcher intent in landscape, with a camera "0" added for the
 * torch. The tests cover which screen each button starts, the sound buttons switching the torch,
 * the back dialog finishing the activity, the blinking thread waiting while the menu is paused,
 * and the coin store's rules. The other test classes also call resetCoinStore, since the store
 * lives in static fields.
 */
package zaltara.app.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drataren.motorifts.acts.XPianoAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import zaltara.a.l.LevelCalculator;
import zaltara.a.l.asdfchoga;
import zaltara.a.l.asokdfat;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MainMenuActivityTest {
	/**
	 * The controller is kept so a test can pause and resume this same activity.
	 */
	private ActivityController<MainMenuActivity> controller;
	private MainMenuActivity menu;
	private CameraManager cameras;

	@Before
	public void openFromLauncher() {
		resetCoinStore();
		cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
		shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		controller = Robolectric.buildActivity(MainMenuActivity.class, launcher).setup();
		menu = controller.get();
	}

	/** The coin store is static, as in one app process; each test starts it anew. */
	public static void resetCoinStore() {
		// Nulls the static preferences reference and zeroes the cached count, so nothing from the
		// previous test remains in either.
		ReflectionHelpers.setStaticField(MainMenuActivity.class, "prefs", null);
		ReflectionHelpers.setStaticField(MainMenuActivity.class, "coins", 0);
	}

	private String startedBy(ImageView button) {
		button.performClick();
		// Returns the class name of the activity the click started.
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void eachButtonStartsItsScreen() {
		ImageView[] scores = ReflectionHelpers.getField(menu, "scoreButtons");
		ImageView[] arcade = ReflectionHelpers.getField(menu, "arcadeButtons");
		ImageView[] shop = ReflectionHelpers.getField(menu, "shopButtons");
		ViewGroup root = ReflectionHelpers.getField(menu, "rootLayout");
		assertEquals(LevelCalculator.class.getName(), startedBy(scores[1]));
		assertEquals(asdfchoga.class.getName(), startedBy(arcade[1]));
		assertEquals(asokdfat.class.getName(), startedBy(shop[1]));
		// The pad is added right after the background.
		assertEquals(XPianoAct.class.getName(), startedBy((ImageView) root.getChildAt(1)));
	}

	@Test
	public void soundLightsAndDarkensTheTorch() {
		ImageView[] sound = ReflectionHelpers.getField(menu, "soundButtons");
		// sound[0] lights the torch and gives way to sound[1], which darkens it again.
		sound[0].performClick();
		assertTrue(shadowOf(cameras).getTorchMode("0"));
		assertTrue(sound[1].isShown());
		sound[1].performClick();
		assertFalse(shadowOf(cameras).getTorchMode("0"));
	}

	@Test
	public void backShowsTheExitDialogWhoseYesFinishes() {
		menu.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click's effect reaches the activity only after the main looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	private static void awaitState(Thread thread, Thread.State state, boolean reached) throws InterruptedException {
		// Polls every 10 ms, up to 200 times (about 2 s), until the thread is, or is no longer, in
		// the given state, then asserts the outcome.
		for (int n = 0; n < 200 && (thread.getState() == state) != reached; n++)
			Thread.sleep(10);
		assertEquals(reached, thread.getState() == state);
	}

	@Test
	public void theBlinkingThreadWaitsWhileTheMenuIsPaused() throws InterruptedException {
		Thread blinker = ReflectionHelpers.getField(menu, "gameThread");
		controller.pause();
		// While the menu is paused, the blinker thread must settle in WAITING; after resume, it
		// must leave that state within the polling time.
		awaitState(blinker, Thread.State.WAITING, true);
		controller.resume();
		awaitState(blinker, Thread.State.WAITING, false);
	}

	@Test
	public void coinStoreKeepsTheLargerCopyAndPaysOnlyNewRecords() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(menu);
		// The two copies hold 10 and 40; getCoins takes the larger, 40, and addCoins(5) writes 45
		// to both.
		prefs.edit().putInt("monedas", 10).putInt("monedas_d_check", 40).commit();
		assertEquals(40, MainMenuActivity.getCoins(menu));
		assertEquals(45, MainMenuActivity.addCoins(menu, 5));
		assertEquals(45, prefs.getInt("monedas", 0));
		assertEquals(45, prefs.getInt("monedas_d_check", 0));

		// The first ball record of 3 adds 15 (45 to 60), and the same record again adds nothing.
		// An arcade record of 1 adds 30, bringing the total to 90.
		MainMenuActivity.saveBallRecord(menu, 3);
		assertEquals(60, MainMenuActivity.getCoins(menu));
		MainMenuActivity.saveBallRecord(menu, 3);
		assertEquals(60, MainMenuActivity.getCoins(menu));
		MainMenuActivity.saveArcadeRecord(menu, 1);
		assertEquals(90, MainMenuActivity.getCoins(menu));
		// A screen that spends saves the lower total, and the count follows it down.
		MainMenuActivity.saveCoins(menu, 20);
		assertEquals(20, MainMenuActivity.getCoins(menu));
	}
}
