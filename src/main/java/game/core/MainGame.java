/*
 * Concrete game that adds back-key handling to BaseGame.
 */
package game.core;

import aa.bb.cc.AdsController;
import aa.bb.cc.PlatformListener;
import game.screens.GameScreen;
import game.screens.OverlayScreen;
import game.spin.GameWorld;

public class MainGame extends BaseGame {

    public MainGame(boolean enableAds,
                    AdsController adsHandler,
                    PlatformListener platformListener) {
        super(false, adsHandler, platformListener);
    }

    @Override
    public void create() {
        super.create();
    }

    /**
     * From the overlay, back returns to the menu screen only when the world state is not Volando;
     * from the menu screen it asks the platform to show the exit dialog.
     */
    public void handleBack() {
        if (getScreen() instanceof OverlayScreen) {
            if (world.state != GameWorld.GameState.Volando) {
                setScreen(currentScreen = gameScreen);
            }
        } else if (getScreen() instanceof GameScreen) {
            showExitDialog();
        }
    }
}
