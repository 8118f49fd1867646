package aa.bb.cc;

import app.screen.GameScreen;
import app.ui.Assets;

import com.badlogic.gdx.Game;

/**
 * The bee game. Its statics answer the game's questions about orientation, the best score and
 * coins through the host's AdsController.
 */
public class Prefs extends Game {
	static AdsController ads;
	static GameScreen screen;
	private static boolean landscape;

	/** A new game starts in portrait, as its host does. */
	public Prefs(boolean enableAds, AdsController adsController, PlatformListener platformListener) {
		ads = adsController;
		landscape = false;
	}

	@Override
	public void create() {
		Assets.load();
		Assets.selectFrame(0);
		screen = new GameScreen();
		setScreen(screen);
	}

	@Override
	public void dispose() {
		super.dispose();
		Assets.dispose();
	}

	/** Re-reads the coin balance, which may have changed while the game was away. */
	public void resumeGame() {
		// The first resume comes before create has run.
		if (screen != null) {
			screen.game.refreshCoinBalance();
		}
	}

	public static boolean isLandscape() {
		return landscape;
	}

	/** Records the orientation and asks the host to turn the screen. */
	public static void setLandscape(boolean b) {
		landscape = b;
		ads.setLandscape(b);
	}

	public static int getHighScore() {
		return ads.getRecord();
	}

	public static void setHighScore(int n) {
		ads.setRecord(n);
	}

	/** Adds n coins to the host's balance; answers whether that unlocked anything. */
	public static boolean addCoins(int n) {
		return ads.setUnlock(n);
	}

	public static void onGameOverShown() {
		ads.tryShowAd();
	}

	/** The host's coin balance. */
	public static int getCoinBalance() {
		return ads.getCoins();
	}
}
