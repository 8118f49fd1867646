/*
 * Turns touch-down events into game actions; keys, drags, touch-up, mouse moves and scrolling are
 * ignored. Each touch is converted to world coordinates through BaseGame and tested against fixed
 * rectangles. The branch is chosen first by the current screen and then by the world state. Every
 * handler returns false, so events are never marked as consumed.
 */
package game.core;

import game.screens.GameScreen;
import game.screens.OverlayScreen;
import game.spin.GameWorld;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;

public class InputHandler implements InputProcessor {

    /**
     * When true, touchDown ignores every touch.
     */
    public boolean locked = false;
    public BaseGame game;
    public GameWorld world;

    // Áreas interactivas en pantalla
    public Rectangle mainArea;       // Activar juego / Toque general
    public Rectangle leftButton;     // Botón izquierdo
    public Rectangle centerButton;   // Botón central
    public Rectangle rightButton;    // Botón derecho
    public Rectangle menuPanel;
    public Rectangle restartPanel;
    public Rectangle backButton;

    // Listas para búsqueda rápida
    public static Rectangle[] buttonBounds;
    public static Rectangle[] panelBounds;

    public InputHandler(BaseGame game, GameWorld world) {
        this.game = game;
        this.world = world;

        // Definición de áreas de toque
        mainArea = new Rectangle(200, 467, 368, 359);
        leftButton = new Rectangle(80, 1010, 166, 166);
        centerButton = new Rectangle(300, 1010, 166, 166);
        rightButton = new Rectangle(522, 1010, 166, 166);
        menuPanel = new Rectangle(64, 314, 256, 256);
        restartPanel = new Rectangle(448, 314, 256, 256);
        backButton = new Rectangle(10, 10, 80, 80);

        // Agrupa los botones y paneles para búsquedas rápidas
        buttonBounds = new Rectangle[]{mainArea, rightButton, centerButton, leftButton};
        panelBounds = new Rectangle[]{menuPanel, restartPanel, backButton};
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (locked) return false;

        float wX = game.toWorldX(screenX);
        float wY = game.toWorldY(screenY);

        // --- GameScreen ---
        if (game.getScreen() instanceof GameScreen) {
            // Only touches inside the central main area, and outside the three bottom buttons,
            // start a round. The menu is left, the round is reset, and the overlay is stored as
            // currentScreen so a later resize restores it.
            if (!rightButton.contains(wX, wY) &&
                    !leftButton.contains(wX, wY) &&
                    !centerButton.contains(wX, wY)) {
                if (mainArea.contains(wX, wY)) {
                    world.leaveMenu();
                    world.restartRound();
                    game.setScreen(game.currentScreen = game.overlayScreen);
                }
            }
        }
        // --- OverlayScreen ---
        else if (game.getScreen() instanceof OverlayScreen) {
            // Botón de regreso (solo si no está volando)
            if (world.state != GameWorld.GameState.Volando && backButton.contains(wX, wY)) {
                game.showPurchaseDialog();
            }
            // Durante el vuelo: flap
            else if (world.state == GameWorld.GameState.Volando) {
                // Stopping before playing restarts the sound from its beginning on every flap.
                Assets.musicTrack.stop();
                Assets.musicTrack.play();
                world.orbiter.flap();
            }
            // En estado muerto: usa los paneles
            else if (world.state == GameWorld.GameState.Muerto) {
                // Taps within 300 ms after deathTime are dropped, so a tap made at the moment of
                // death cannot hit a panel.
                if (System.currentTimeMillis() - world.deathTime >= 300) {
                    if (menuPanel.contains(wX, wY)) {
                        world.restartRound();
                    } else if (restartPanel.contains(wX, wY)) {
                        game.shouldShowRate();
                    }
                }
            }
            // Cualquier toque: iniciar la partida
            else if (world.state == GameWorld.GameState.Listo) {
                // The tap that starts the round also counts as its first flap.
                world.launch();
                Assets.musicTrack.play();
                world.orbiter.flap();
            }
        }

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
