/*
 * Holds the camera, sprite batch and shape renderer shared by the screens and the world.
 */
package game.render;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Renderer {

    public OrthographicCamera camera;
    public SpriteBatch spriteBatch;
    public ShapeRenderer shapeRenderer;

    public Renderer(int width, int height) {
        camera = new OrthographicCamera();
        // Configura la cámara ortográfica con las dimensiones del mundo
        camera.setToOrtho(true, width, height);

        spriteBatch = new SpriteBatch();
        spriteBatch.setProjectionMatrix(camera.combined);

        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(camera.combined);
    }
}
