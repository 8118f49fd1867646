/*
 * Drives the bee game through GameHost on the test thread at 272x452 pixels, reading the GameLogic
 * out of the static Prefs.screen. setUp forces portrait, seeds MathUtils.random so obstacle
 * layouts repeat, and registers the music resource with ShadowMediaPlayer so the game's
 * MediaPlayer can play. The tests cover a run that falls into the water, a run that scores, a
 * collision with a column, and the orientation button.
 */
package zaltara.a.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aa.bb.cc.Prefs;
import app.game.GameLogic;
import app.screen.GameScreen;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import fr.velvazo.x_laser_2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import zaltara.app.game.menu.MainMenuActivity;
import zaltara.app.game.menu.MainMenuActivityTest;

@RunWith(RobolectricTestRunner.class)
public class BeeGameTest {
	private GameHost<asdfjupa> host;

	@Before
	public void openBeeGame() {
		MainMenuActivityTest.resetCoinStore();
		// landscape is static, so a switch made by an earlier test would otherwise carry over.
		ReflectionHelpers.setStaticField(Prefs.class, "landscape", false);
		// Seed 3 fixes the layout, and the frame counts and tap timing asserted below depend on
		// it.
		MathUtils.random.setSeed(3);
		// Without media info for this resource URI, ShadowMediaPlayer cannot prepare it, and the
		// music check would fail.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.music_bee),
				new ShadowMediaPlayer.MediaInfo());
		host = new GameHost<asdfjupa>(asdfjupa.class, 272, 452);
		// Runs one frame so the screen has drawn before the tests read the game state.
		host.frames(1);
	}

	private GameLogic game() {
		GameScreen screen = ReflectionHelpers.getStaticField(Prefs.class, "screen");
		return screen.game;
	}

	private Rectangle bee() {
		return game().getPlayer().getBounds();
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(host.activity);
	}

	/** Plays frames until the run ends, at most limit; answers how many. */
	private int playUntilOver(int limit) {
		int n = 0;
		// Stops at game over, at a high score, or after limit frames, whichever comes first.
		while (n < limit && !game().isGameOver() && !game().isHighScore()) {
			host.frames(1);
			n++;
		}
		return n;
	}

	@Test
	public void tapStartsTheRunTheBeeFallsIntoTheWaterAndATapAfter200msRestarts() throws InterruptedException {
		MediaPlayer music = ReflectionHelpers.getField(host.activity, "music");
		assertTrue(music.isPlaying());
		assertTrue(game().isReady());
		host.tap(136, 300);
		assertTrue(game().isRunning());
		float start = bee().y;
		host.frames(10);
		// With no further taps, the bee's y drops, moving toward the water.
		assertTrue(bee().y < start);
		// The tap's own frame plus the ten above make 11; those plus the frames until game over
		// should total 55, give or take 2.
		assertEquals(55, 11 + playUntilOver(120), 2);
		assertTrue(game().isGameOver());
		// The run scored nothing, so no record is written.
		assertFalse(prefs().contains("RECORD_PAJARO"));

		host.frames(1);
		// A tap right after game over is ignored; once 200 ms have passed, a tap returns the game
		// to ready.
		host.tap(136, 300);
		assertTrue(game().isGameOver());
		Thread.sleep(200);
		host.frames(1);
		host.tap(136, 300);
		assertTrue(game().isReady());
	}

	@Test
	public void passingAnObstacleScoresACoinAndBeatsTheStoredRecord() {
		host.tap(136, 300);
		Rectangle gapBottom = game().getTower().getColumns()[1];
		// Taps only when the bee's bottom sinks to within 3 units of the top of column 1. This
		// keeps the bee just above it until the first point, the end of the run, or 300 frames.
		for (int n = 0; n < 300 && game().getScore() == 0 && game().isRunning(); n++) {
			if (bee().y + bee().height > gapBottom.y - 3)
				host.tap(136, 300);
			else
				host.frames(1);
		}
		playUntilOver(300);
		assertTrue(game().isHighScore());
		int score = game().getScore();
		assertTrue(score > 0);
		// One coin per point: the game's coins, the stored coins and RECORD_PAJARO all equal the
		// score, since the coins start from 0 after the reset.
		assertEquals(score, game().getCoins());
		assertEquals(score, MainMenuActivity.getCoins(host.activity));
		assertEquals(score, prefs().getInt("RECORD_PAJARO", 0));
	}

	@Test
	public void hittingAColumnDropsTheBeeDeadBeforeTheWater() {
		((AndroidGraphics) host.activity.getGraphics()).getView()
				.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
		host.frames(1);
		assertTrue(game().isRunning());
		for (int n = 0; n < 300 && game().isRunning(); n++) {
			// A tap every tenth frame keeps the bee climbing until it hits a column.
			if (n % 10 == 0)
				host.tap(136, 300);
			else
				host.frames(1);
		}
		assertTrue(game().isDeadfall());
		assertFalse(game().getPlayer().isAlive());
		// The bee is dead but still above the water's top edge, so the hit ended the flight, not
		// the water.
		assertTrue(bee().y + bee().height < game().getTower().getWater().y);
		playUntilOver(120);
		assertTrue(game().isGameOver());
		assertEquals(0, game().getScore());
	}

	@Test
	public void topLeftButtonSwitchesBetweenPortraitAndLandscape() {
		// (40, 40) is the top-left button. It switches the game area to 276x166 in landscape, and
		// a second tap returns it to 136x226 in portrait.
		host.tap(40, 40);
		assertEquals(276, GameScreen.getGameWidth());
		assertEquals(166, GameScreen.getGameHeight());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.activity.getRequestedOrientation());
		assertTrue(game().isReady());
		host.tap(40, 40);
		assertEquals(136, GameScreen.getGameWidth());
		assertEquals(226, GameScreen.getGameHeight());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.activity.getRequestedOrientation());
	}
}
