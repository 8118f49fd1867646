package aa.bb.cc;

/**
 * What the bee game's events ask of the host: the banner hides during a run and comes back at
 * death, and the top-left button turns the game to the other orientation.
 */
public class App {

	public static void onGameStart() {
		Prefs.ads.hideBanner();
	}

	public static void onDeath() {
		Prefs.ads.showBanner();
	}

	public static void onButtonTouched() {
		Prefs.screen.configure(!Prefs.isLandscape(), true, false);
	}
}
