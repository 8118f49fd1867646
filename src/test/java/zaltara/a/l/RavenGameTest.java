/*
 * Drives the raven game through GameHost at 768x1184. setUp empties the coin store, plays two
 * frames to the Menu state, reseeds SweepArc's static random with 171, and taps the centre to
 * reach the overlay screen in state Listo. The tests cover a full round of at least five points
 * and its coin pay-out, the stored record, the input lock after death, tap mapping on a 1080x1920
 * screen, phase advance after two laps, a gate scored across the angle wrap, a reverse zigzag's
 * range, the 300 ms wait after death and the back button.
 */
package zaltara.a.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import game.core.MainGame;
import game.spin.GameWorld;
import game.spin.GameWorld.GameState;
import game.spin.Orbiter;
import game.spin.SweepArc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import zaltara.app.game.menu.MainMenuActivity;
import zaltara.app.game.menu.MainMenuActivityTest;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class RavenGameTest {
	private GameHost<asdfraven> host;
	private MainGame game;
	private GameWorld world;

	@Before
	public void openTheRoundScreen() {
		MainMenuActivityTest.resetCoinStore();
		host = new GameHost<asdfraven>(asdfraven.class, 768, 1184);
		// game is a private field of the activity; world is taken from it once and shared by the
		// tests.
		game = ReflectionHelpers.getField(host.activity, "game");
		world = game.world;
		host.frames(2);
		assertEquals(GameState.Menu, world.state);
		// Seed 171 gives phase 0 arcs that a raven held near the rim passes at least five times.
		ReflectionHelpers.setStaticField(SweepArc.class, "random", new Random(171));
		// (384, 592) is the centre of the 768x1184 screen, and tapping it opens the round.
		host.tap(384, 592);
		assertSame(game.overlayScreen, game.getScreen());
		assertEquals(GameState.Listo, world.state);
	}

	@Test
	public void roundScoresGatesPaysCoinsKeepsTheBestAndRestartsFromTheLeftPanel() throws InterruptedException {
		int coins = MainMenuActivity.getCoins(host.activity);
		Orbiter raven = world.orbiter;
		host.tap(384, 300);
		assertEquals(GameState.Volando, world.state);
		for (int f = 0; f < 1200 && world.state == GameState.Volando; f++) {
			// Taps only while the score is under 5, the radius is under 316 and the vertical speed
			// is not positive. This holds the raven near the rim until five gates pass, after
			// which it is left to die.
			if (raven.score < 5 && raven.radius < 316 && raven.verticalSpeed <= 0)
				host.tap(384, 300);
			else
				host.frames(1);
		}
		assertEquals(GameState.Muerto, world.state);
		int score = raven.score;
		assertTrue(score >= 5);
		// Pays score / 5 coins using integer division, so a score of 7 adds 1.
		assertEquals(coins + score / 5, MainMenuActivity.getCoins(host.activity));
		assertEquals(score, PreferenceManager.getDefaultSharedPreferences(host.activity).getInt("RECORD_RAVEN", -1));
		// Input locks at death, and 20 frames later it is unlocked again.
		assertTrue(game.inputHandler.locked);

		host.frames(20);
		assertFalse(game.inputHandler.locked);
		// The sleep covers the 300 ms wait after death, so the tap on the left panel at (192, 442)
		// restarts the round.
		Thread.sleep(300);
		host.tap(192, 442);
		assertEquals(GameState.Listo, world.state);
		assertEquals(0, raven.score);
		assertSame(game.overlayScreen, game.getScreen());
	}

	private void fly(Orbiter raven, int frames) {
		for (int n = 0; n < frames; n++)
			raven.update(1 / 60f);
	}

	@Test
	public void aTapLandsOnItsTargetOnAScreenOfAnotherShape() {
		GameHost<asdfraven> tall = new GameHost<asdfraven>(asdfraven.class, 1080, 1920);
		MainGame other = ReflectionHelpers.getField(tall.activity, "game");
		tall.frames(2);
		// World y 480 lies inside the middle area; the world is scaled by 1080/768 and centred.
		tall.tap(540, 960 - 112 * 1080 / 768f);
		assertSame(other.overlayScreen, other.getScreen());
	}

	@Test
	public void twoLapsOfEightSecondsAdvanceTheFirstPhase() {
		Orbiter raven = world.orbiter;
		float[] grown = ReflectionHelpers.getField(world.sweepers, "progress");
		// Sets every sweeper's progress to 1; the last assert checks that the phase change leaves
		// it there.
		java.util.Arrays.fill(grown, 1);
		// At 1/60 s a step, 470 steps are about 7.8 s and the countdown still reads 2; 490 steps
		// (8.2 s) drop it to 1. At 950 steps (15.8 s) the phase is still 0; at 970 (16.2 s) the
		// second lap ends and phase 1 starts with 5 spokes.
		fly(raven, 470);
		assertEquals(2, world.phaseCountdown);
		fly(raven, 20);
		assertEquals(1, world.phaseCountdown);
		fly(raven, 460);
		assertEquals(0, world.phase);
		fly(raven, 20);
		assertEquals(2, raven.laps);
		assertEquals(1, world.phase);
		assertEquals(5, world.spokeCount);
		assertEquals(2, world.phaseCountdown);
		assertEquals(1, grown[0], 0);
	}

	@Test
	public void aGateJustPastTheWrapScoresAndAReverseZigzagKeepsItsBand() {
		SweepArc[] arcs = ReflectionHelpers.getField(world.sweepers, "sweepers");
		Orbiter raven = world.orbiter;
		raven.gateIndex = 0;
		// The raven sits just under 2π and arc 0 just under it too, so one step carries the raven
		// past the wrap through gate 0 and scores it.
		raven.lapAngle = raven.prevLapAngle = 2 * Math.PI - 0.005;
		ReflectionHelpers.setField(arcs[0], "angle", 2 * Math.PI - 0.0001);
		raven.update(1 / 60f);
		assertEquals(1, raven.score);

		// A reverse zigzag climbs once by 540, then falls and wraps between 488 and 668.
		ReflectionHelpers.setField(arcs[1], "mode", 3);
		float highest = 0;
		for (int f = 0; f < 1500; f++) {
			arcs[1].update(1 / 60f);
			float sweep = ReflectionHelpers.getField(arcs[1], "sweepAngle");
			assertTrue(sweep >= 488);
			// Only frames after 600 count toward the peak, after the single climb to 540. highest
			// therefore measures the wrapping band, whose top is 668 plus half a unit of slack.
			if (f > 600)
				highest = Math.max(highest, sweep);
		}
		assertTrue(highest <= 668.5f);
	}

	@Test
	public void panelsWaitThreeHundredMillisecondsAfterDeath() {
		world.state = GameState.Muerto;
		host.frames(1);
		// deathTime is set to now after the frame, so the panel tap falls inside the 300 ms wait;
		// moving it 300 ms back lets the next tap restart.
		world.deathTime = System.currentTimeMillis();
		host.tap(192, 442);
		assertEquals(GameState.Muerto, world.state);
		world.deathTime -= 300;
		host.tap(192, 442);
		assertEquals(GameState.Listo, world.state);
	}

	@Test
	public void backIsIgnoredWhileFlyingThenLeavesTheRoundThenAsksToLeave() {
		host.tap(384, 300);
		// Back is ignored while flying. After death it returns to the game screen in Menu state
		// without a dialog, and a further back shows the exit dialog.
		host.activity.onBackPressed();
		assertSame(game.overlayScreen, game.getScreen());
		assertEquals(GameState.Volando, world.state);

		world.state = GameState.Muerto;
		host.activity.onBackPressed();
		assertSame(game.gameScreen, game.getScreen());
		assertEquals(GameState.Menu, world.state);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		host.activity.onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
