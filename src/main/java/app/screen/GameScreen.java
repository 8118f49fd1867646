/*
 * Sets up the logical game size for portrait or landscape, and from it derives half sizes and
 * screen-to-game scale factors, all kept in static fields that other classes read through getters.
 * configure() must set these before it creates GameLogic, because the GameLogic constructor reads
 * getHalfHeight(). configure() then builds a new input handler and renderer for that game.
 * render() clamps the frame time, updates the game and then draws it.
 */
package app.screen;

import aa.bb.cc.Prefs;
import aa.bb.cc.objects.Background;
import app.game.GameLogic;
import app.game.GameRenderer;
import app.ui.InputHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

public class GameScreen implements Screen {
	private static int screenWidth, screenHeight;
	private static int gameWidth, gameHeight;
	private static int viewWidth, viewHeight;	
	private static int viewPortX, viewPortY;
	private float runTime;
	private static float scaleX, scaleY;
	private static int halfGameWidth, halfGameHeight;
	public GameLogic game;
	private GameRenderer renderer;
	
	public GameScreen() {
		if(!Prefs.isLandscape()) {
			screenWidth = Gdx.graphics.getWidth();
			screenHeight = Gdx.graphics.getHeight();
		}
		else {
			// In landscape the reported dimensions are stored swapped, and the landscape branch of
			// configure() swaps them back into viewPortX and viewPortY.
			screenHeight = Gdx.graphics.getWidth();
			screenWidth = Gdx.graphics.getHeight();
		}

		configure(Prefs.isLandscape(), false, false);
	}
	
	public void configure(boolean landscape, boolean rebuild, boolean lite) {
		if(rebuild) {
			// With rebuild set, nothing is rebuilt unless the orientation actually changes.
			if(landscape != Prefs.isLandscape()) {
				Prefs.setLandscape(landscape);
			} else {
				return;
			}
		}
		
		if(landscape) {
			viewWidth = 276;
			viewHeight = 166;

			viewPortX = screenHeight;
			viewPortY = screenWidth;
		} else {
			viewWidth = 136;
			viewHeight = 226;

			viewPortX = screenWidth;
			viewPortY = screenHeight;
		}
		
		gameWidth = viewWidth;
		gameHeight = viewHeight;
		
		// Integer halves, for example 136/2 = 68, 226/2 = 113, 276/2 = 138 and 166/2 = 83.
		halfGameWidth = gameWidth / 2;
		halfGameHeight = gameHeight / 2;
		// The scales need not match, e.g. a 1080x1920 portrait screen gives scaleX ≈ 7.94 and
		// scaleY ≈ 8.50.
		scaleX = (float)viewPortX / gameWidth;
		scaleY = (float)viewPortY / gameHeight;
		
		if(rebuild) {
			// Only a rebuild has an earlier renderer to release; the constructor's call reaches
			// this point before any renderer exists.
			renderer.dispose();
		}
		
		game = new GameLogic(rebuild, lite);
		
		// The new handler is bound to the new game, so input always drives the current GameLogic.
		Gdx.input.setInputProcessor(new InputHandler(this, game));
		
		renderer = new GameRenderer(game);
		
		Background.setPlayer(game.getPlayer());
	}
	
	public static int getHalfWidth() {
		return halfGameWidth;
	}
	
	public static int getHalfHeight() {
		return halfGameHeight;
	}
	
	public static int getGameWidth() {
		return gameWidth;
	}
	
	public static int getGameHeight() {
		return gameHeight;
	}
	
	public static float toGameX(float x) {
		// Converts screen pixels to game units, e.g. 540 px / 7.94 ≈ 68.
		return x / scaleX;
	}
	
	public static float toGameY(float y) {
		return y / scaleY;
	}

	@Override
	public void render(float delta) {
		// Caps the step at 0.15 s so that one long stall does not move objects a large distance in
		// a single update.
		if (delta > 0.15f) delta = 0.15f;
		runTime += delta;
		
		// Logic updates before the renderer draws, so each frame shows the state that was just
		// computed.
		game.update(delta, runTime);
		
		renderer.render(delta, runTime);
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
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
