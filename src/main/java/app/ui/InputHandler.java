/*
 * Turns touches and the space key into game state changes. Touch coordinates are converted to game
 * units and tested against a small corner button area. In READY a touch outside that area starts
 * the round, in RUNNING a touch taps while the player lives, and in the end states a touch
 * restarts only once canRestart is set. Space starts, taps and resets without waiting for
 * canRestart.
 */
package app.ui;

import app.game.GameLogic;
import app.screen.GameScreen;
import aa.bb.cc.App;
import aa.bb.cc.objects.Background;
import aa.bb.cc.objects.Player;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;

public class InputHandler implements InputProcessor {
	private GameLogic game;
	public Rectangle touchArea;
	private Player player;

	public InputHandler(GameScreen gameScreen, GameLogic game) {
		this.game = game;
		
		// A 35x35 box at (5,5) in game units, not screen pixels.
		touchArea = new Rectangle(5, 5, 35, 35);
		// Cached once; configure() makes a new handler for each new GameLogic, so it matches that
		// game's player.
		player = game.getPlayer();
	}
	
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		float scaledX = GameScreen.toGameX(x);
		float scaledY = GameScreen.toGameY(y);
		
		if (game.isReady()) {
			if(touchArea.contains(scaledX, scaledY)) {
				App.onButtonTouched();
			} else {
				game.startRunning();
			}
		} else if (game.isRunning() && player.isAlive()) {
			Background.onTap();
		} else if (game.isGameOver() || game.isHighScore()) {
			if(game.canRestart) {
				if(touchArea.contains(scaledX, scaledY)) {
					App.onButtonTouched();
				} else {
					game.reset();
				}
			}
		}
		
		// Every touch is reported as handled, whatever the state.
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean keyDown (int keycode) {
		boolean handled = false;
		
		if(keycode == Keys.SPACE) {
			if (game.isReady()) {
				game.startRunning();
			}
					
			// This runs on every space press in any state, including right after startRunning().
			Background.onTap();
			
			if (game.isGameOver() || game.isHighScore()) {
				// Unlike touchDown(), this reset does not check canRestart.
				game.reset();
			}

			handled = true;
		}

		return handled;
	}

	@Override
	public boolean keyUp (int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped (char character) {
		return false;
	}

	@Override
	public boolean mouseMoved (int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled (float amountX, float amountY) {
		return false;
	}
}
