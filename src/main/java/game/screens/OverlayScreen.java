/*
 * Screen for the active round: each frame it advances the world, then draws it.
 */
package game.screens;

import game.spin.GameWorld;
import game.spin.Orbiter;

import com.badlogic.gdx.Screen;

public class OverlayScreen implements Screen {

    public GameWorld world;
    Orbiter controller;

    public OverlayScreen(GameWorld world, Orbiter controller) {
        this.world = world;
        this.controller = controller;
    }

    @Override
    public void render(float delta) {
        // Limita el delta máximo para evitar saltos grandes de físicas
        if (delta > 0.15f) {
            delta = 0.15f;
        }
        //Actualiza la logica
        world.update(delta);
        //Realiza todos los render
        world.render(delta);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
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
