/*
 * Menu screen that paints only the background each frame and sets the world state to Menu whenever
 * it is shown.
 */
package game.screens;

import game.core.Assets;
import game.core.BaseGame;
import game.render.Renderer;
import game.spin.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

public class GameScreen implements Screen {

    BaseGame game;
    GameWorld world;
    Renderer renderer;

    // Constructor de la pantalla de juego
    public GameScreen(BaseGame game, GameWorld world, Renderer renderer) {
        this.game = game;
        this.world = world;
        this.renderer = renderer;
    }

    @Override
    public void render(float delta) {
        // Configura la cámara y el viewport
        renderer.camera.update();
        Gdx.gl.glViewport(
                (int) game.viewport.x,
                (int) game.viewport.y,
                (int) game.viewport.width,
                (int) game.viewport.height
        );

        // Borra la pantalla
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Limpia la pantalla con color negro
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Dibuja el fondo
        renderer.spriteBatch.begin();
        // The background is stretched across the full world size, so it fills the viewport at any
        // scale.
        renderer.spriteBatch.draw(Assets.background, 0, 0, 768, 1184);
        renderer.spriteBatch.end();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // Pone el estado en menu
        world.state = GameWorld.GameState.Menu;
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
