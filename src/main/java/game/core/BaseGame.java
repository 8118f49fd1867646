/*
 * Builds the shared renderer, world, input handler and both screens, fits the fixed 768 by 1184
 * world into any window with centred bands, and converts touches back into world coordinates.
 * create must run before resize, because resize uses renderer and world. The first resize shows
 * the menu screen, and later resizes re-show whichever screen is current. The remaining methods
 * forward to the platform ads handler and fall back to a neutral value when it is null.
 */
package game.core;

import aa.bb.cc.AdsController;
import aa.bb.cc.PlatformListener;
import game.render.Renderer;
import game.screens.GameScreen;
import game.screens.OverlayScreen;
import game.spin.GameWorld;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class BaseGame extends Game {

    public Rectangle viewport;
    public OverlayScreen overlayScreen;
    public GameScreen gameScreen;
    public Screen currentScreen;
    protected BaseGame instance;
    public GameWorld world;
    public Renderer renderer;
    public InputHandler inputHandler;

    private float scaleX, scaleY;
    private float offsetX, offsetY;
    private boolean firstResize = true;

    /**
     * Inverse of the letterbox mapping set in resize: with a 1536 by 1184 window the offset is 384
     * and the scale 1, so a touch at x 500 maps to world x 116.
     */
    public float toWorldX(float touchX) {
        return (touchX - offsetX) / scaleX;
    }

    public float toWorldY(float touchY) {
        return (touchY - offsetY) / scaleY;
    }

    /**
     * Sets a per-axis stretch scale that lasts only until the first resize, which replaces both
     * values with one uniform scale plus offsets.
     */
    public void updateScale(int screenWidth, int screenHeight) {
        scaleX = screenWidth / 768f;
        scaleY = screenHeight / 1184f;
    }

    protected boolean adsEnabled;
    protected AdsController adsHandler;
    protected PlatformListener platformListener;

    protected BaseGame(boolean enableAds, AdsController ads, PlatformListener platform) {
        this.adsEnabled = enableAds;
        this.adsHandler = ads;
        this.platformListener = platform;
    }

    public void tickOverlay() {
        if (overlayScreen != null && overlayScreen.world != null) {
            overlayScreen.world.refreshCoins();
        }
    }

    @Override
    public void create() {
        updateScale(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        instance = this;

        Assets.load();
        renderer = new Renderer(768, 1184);
        world = new GameWorld(this, renderer);

        inputHandler = new InputHandler(this, world);
        Gdx.input.setInputProcessor(inputHandler);

        gameScreen = new GameScreen(this, world, renderer);
        overlayScreen = new OverlayScreen(world, world.orbiter);
    }

    @Override
    public void resize(int width, int height) {
        float aspect = (float) width / height;
        float targetAspect = 768f / 1184f;
        Vector2 pos = new Vector2(0, 0);
        float scale;

        // Ajusta el área de juego al aspecto de la pantalla, centrando con bandas
        if (aspect > targetAspect) {
            scale = (float) height / 1184f;
            pos.x = (width - 768f * scale) / 2f;
        } else if (aspect < targetAspect) {
            scale = (float) width / 768f;
            pos.y = (height - 1184f * scale) / 2f;
        } else {
            scale = (float) width / 768f;
        }

        float viewWidth = 768f * scale;
        float viewHeight = 1184f * scale;

        viewport = new Rectangle(pos.x, pos.y, viewWidth, viewHeight);
        // The bands are centred, so the same offset works both for top-down touch Y and for
        // bottom-up GL viewport Y.
        offsetX = pos.x;
        offsetY = pos.y;
        scaleX = scaleY = scale;

        renderer.camera.update();

        Gdx.gl.glViewport(
                (int) viewport.x,
                (int) viewport.y,
                (int) viewport.width,
                (int) viewport.height
        );

        // Game.setScreen calls hide and show even for the same screen, so a resize while
        // GameScreen is current runs its show and resets the world state to Menu.
        if (firstResize) {
            gameScreen = new GameScreen(this, world, renderer);
            currentScreen = gameScreen;
            setScreen(gameScreen);
            firstResize = false;
        } else {
            setScreen(currentScreen);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        Assets.dispose();
    }

    public void showExitDialog() {
        if (adsHandler != null) {
            adsHandler.showExitDialog();
        }
    }

    public boolean setUnlock(int coins) {
        return adsHandler != null && adsHandler.setUnlock(coins);
    }

    /**
     * Returns -1 when no ads handler was supplied, which callers can tell apart from a real count
     * of zero.
     */
    public int getCoins() {
        return adsHandler != null ? adsHandler.getCoins() : -1;
    }

    public int getRecord() {
        return adsHandler != null ? adsHandler.getRecord() : -1;
    }

    public void setRecord(int record) {
        if (adsHandler != null) {
            adsHandler.setRecord(record);
        }
    }

    public boolean tryShowAd() {
        return adsHandler != null && adsHandler.tryShowAd();
    }

    public void showBanner() {
        if (adsHandler != null) {
            adsHandler.showBanner();
        }
    }

    public void hideBanner() {
        if (adsHandler != null) {
            adsHandler.hideBanner();
        }
    }

    public boolean shouldShowRate() {
        return adsHandler != null && adsHandler.shouldShowRate();
    }

    public void showPurchaseDialog() {
        if (adsHandler != null) {
            adsHandler.showPurchaseDialog();
        }
    }
}
