/*
 * Robolectric tests for the screen class asokdfspl, ScoreKeeper and BubbleManager. The helper open
 * writes the unlocked and current level into the "frozenbubble" preferences, then builds the
 * screen, so each test starts from known stored values. The score test checks ConfigManager values
 * and the stored high score after ScoreKeeper runs.
 */
package zaltara.bubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

import zaltara.scoring.ScoreKeeper;

@RunWith(RobolectricTestRunner.class)
public class BubblesTest {

	private static asokdfspl open(int unlocked, int level) {
		// commit writes at once, so the values are already stored when setup runs the screen's
		// creation.
		RuntimeEnvironment.getApplication().getSharedPreferences("frozenbubble", 0).edit()
				.putInt("Unlock_level", unlocked).putInt("level", level).commit();
		return Robolectric.buildActivity(asokdfspl.class).setup().get();
	}

	private static int unlocked(asokdfspl menu) {
		return menu.getSharedPreferences("frozenbubble", 0).getInt("Unlock_level", -1);
	}

	@Test
	public void menuButtonsOpenTheirScreensAndExitLeaves() {
		asokdfspl menu = open(0, 0);
		ViewGroup buttons = (ViewGroup) menu.findViewById(android.R.id.content);
		buttons = (ViewGroup) buttons.getChildAt(0);
		// Background, banner, then play, options, help, store and exit.
		Class<?>[] screens = { asokdfbsa.class, asokdflsa.class, asokdfbaa.class };
		// Children 2, 3 and 4 are play, options and help. getNextStartedActivity removes the
		// intent it returns, so each pass sees only its own click.
		for (int n = 0; n < 3; n++) {
			buttons.getChildAt(2 + n).performClick();
			assertEquals(screens[n].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		buttons.getChildAt(5).performClick();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("id=" + menu.getPackageName()));
		buttons.getChildAt(6).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void unlockedLevelIsRaisedNeverLowered() {
		// Unlocked 2 with level 7 must store 7, while unlocked 7 with level 3 keeps 7.
		assertEquals(7, unlocked(open(2, 7)));
		assertEquals(7, unlocked(open(7, 3)));
	}

	@Test
	public void scoreKeeperAddsRunsAndKeepsTheHighScore() {
		asokdfspl menu = open(0, 0);
		ScoreKeeper keeper = ScoreKeeper.getInstance();
		keeper.addRunScore(10);
		// finishRun twice after one addRunScore(10) gives 20, so finishing a run does not clear
		// its score: 10 + 10.
		keeper.finishRun();
		keeper.finishRun();
		ConfigManager config = ConfigManager.getInstance();
		assertEquals(20, config.getLong("score", -1));
		assertEquals(20, config.getLong("high_score", -1));

		keeper.resetRun();
		keeper.resetScores();
		// Reloading gets high_score 20 back from preferences, so the later run of 5 updates score
		// but not the high score, since 5 < 20.
		keeper.loadScores(menu);
		keeper.addRunScore(5);
		keeper.finishRun();
		assertEquals(5, config.getLong("score", -1));
		assertEquals(20, config.getLong("high_score", -1));
		SharedPreferences stored = menu.getSharedPreferences("frozenbubble", 0);
		assertEquals(20, stored.getLong("high_score", -1));
	}

	@Test
	public void bubbleManagerCountsPicksAndRestores() {
		Bubble red = new Bubble(), green = new Bubble(), blue = new Bubble();
		BubbleManager manager = new BubbleManager(new Bubble[] { red, green, blue });
		manager.addBubble(red);
		manager.addBubble(blue);
		manager.addBubble(blue);
		// A bubble missing from the manager's array does not count: red 1 plus blue 2, minus one
		// blue, leaves 2.
		manager.addBubble(new Bubble());
		manager.removeBubble(blue);
		assertEquals(2, manager.getBubblesLeft());
		Random random = new Random(1);
		for (int n = 0; n < 50; n++) {
			int pick = manager.pickRandomIndex(random);
			// Green was never added, so index 1 must never be picked.
			assertTrue(pick == 0 || pick == 2);
		}

		Bundle saved = new Bundle();
		manager.saveState(saved);
		BubbleManager restored = new BubbleManager(new Bubble[] { red, green, blue });
		// The restored manager, built from the same array, gets back one red and one blue.
		restored.restoreState(saved);
		assertEquals(2, restored.getBubblesLeft());
		restored.removeBubble(red);
		restored.removeBubble(blue);
		assertEquals(0, restored.getBubblesLeft());
	}
}
