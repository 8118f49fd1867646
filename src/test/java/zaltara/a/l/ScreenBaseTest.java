/*
 * Tests behaviour shared by the menu, games menu and laser screens in landscape. It covers the
 * background thread blinking paired buttons, top buttons that finish or start screens,
 * onActivityResult crediting 20 coins and updating the score text, and the rate prompt that stops
 * after three yes answers. Coins are reset before each test.
 */
package zaltara.a.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ImageView;

import laser.app.main.screen.FlashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import zaltara.app.game.menu.MainMenuActivity;
import zaltara.app.game.menu.MainMenuActivityTest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ScreenBaseTest {

	@Before
	public void resetCoins() {
		MainMenuActivityTest.resetCoinStore();
	}

	@Test
	public void gameThreadBlinksThePairedButtons() throws InterruptedException {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		ImageView[] scores = ReflectionHelpers.getField(menu, "scoreButtons");
		int before = scores[0].getVisibility();
		// The sleep gives the game thread time to post a blink, and idling the main looper runs
		// it.
		Thread.sleep(700);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(before, scores[0].getVisibility());
		assertNotEquals(scores[0].getVisibility(), scores[1].getVisibility());
	}

	@Test
	public void topButtonsLeaveAndOpenTheMiniGames() {
		asdfchoga games = Robolectric.buildActivity(asdfchoga.class).setup().get();
		// A positive layout width shows the score button was sized during set-up.
		assertTrue(games.scoreButtonView.getLayoutParams().width > 0);
		games.centerButtonView.performClick();
		assertTrue(games.isFinishing());

		FlashActivity laser = Robolectric.buildActivity(FlashActivity.class).setup().get();
		assertTrue(laser.scoreButtonView.getLayoutParams().width > 0);
		laser.sideButtonViews[0].performClick();
		assertEquals(asdfchoga.class.getName(),
				shadowOf(laser).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void activityResultReachesTheListenerWithItsCodes() {
		FlashActivity laser = Robolectric.buildActivity(FlashActivity.class).setup().get();
		int coins = MainMenuActivity.getCoins(laser);
		// Under request code 88403, result code 1 pays nothing and result code 2 pays 20. The
		// score text then shows the new total as a bare number.
		laser.onActivityResult(88403, 1, null);
		assertEquals(coins, MainMenuActivity.getCoins(laser));
		laser.onActivityResult(88403, 2, null);
		assertEquals(coins + 20, MainMenuActivity.getCoins(laser));
		assertEquals("" + (coins + 20), laser.scoreText.getText().toString());
	}

	@Test
	public void ratePromptStopsAfterTheThirdYes() {
		asdfchoga games = Robolectric.buildActivity(asdfchoga.class).setup().get();
		for (int n = 0; n < 3; n++) {
			// Each of the first three calls returns true and shows a dialog; clicking yes three
			// times makes the fourth call return false.
			assertTrue(ScreenBase.showRateDialog(false, games, null));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(ScreenBase.showRateDialog(false, games, null));
	}
}
