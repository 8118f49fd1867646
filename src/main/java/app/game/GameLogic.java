/*
 * Runs one round of play as a state machine. update() dispatches each frame by the current state.
 * In RUNNING it moves the background, player and tower, and a tower hit switches to DEADFALL. In
 * both RUNNING and DEADFALL, checkWater() ends the round in GAMEOVER or HIGHSCORE and stamps
 * stateStartTime. Once the input delay has passed in either end state, canRestart opens for
 * InputHandler, and reset() returns to READY with score and coins zeroed.
 */
package app.game;

import aa.bb.cc.App;
import aa.bb.cc.Prefs;
import aa.bb.cc.objects.Background;
import aa.bb.cc.objects.Player;
import aa.bb.cc.objects.Tower;
import app.screen.GameScreen;
import app.ui.Assets;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class GameLogic {
	
	/**
	 * update() only acts on READY, RUNNING, DEADFALL, GAMEOVER and HIGHSCORE; TEXTS falls to the
	 * default branch and does nothing.
	 */
	public enum GameState {
		TEXTS, READY, RUNNING, GAMEOVER, DEADFALL, HIGHSCORE
	}
	
	/**
	 * Static, so every instance shares it; it is reloaded from Prefs in the constructor, in
	 * reset() and in refreshCoinBalance().
	 */
	static int coinBalance;
	
	private GameState currentState = GameState.READY;
	private Player player;
	private Tower tower;
	
	private Random random;
	private int coins;
	private int score = 0;
	private int frameCount = 0;
	/**
	 * Milliseconds since the epoch; isInputDelayOver() measures the 200 ms delay from this value.
	 */
	public long stateStartTime;
	private static long inputDelay = 200;
	
	private boolean oc = true;
	private boolean dead = false;
	/**
	 * Stays false until an end state has lasted inputDelay; InputHandler checks it before a touch
	 * may restart.
	 */
	public boolean canRestart = false;
	
	public GameLogic(boolean rebuild, boolean lite) {
		// Puts the player 5 units above mid-height, e.g. portrait half height 113 gives y = 108.
		float y = GameScreen.getHalfHeight() - 5;
		this.player = new Player(33f, y, 17, 13.84f);
		// For example, landscape gives 83 + 46 = 129 and portrait gives 113 + 66 = 179.
		tower = new Tower(this, GameScreen.getHalfHeight()
				+ (Prefs.isLandscape() ? 46 : 66));
		random = new Random();
		// nextInt(4) yields 0 to 3, so this is 3 to 6.
		frameCount = random.nextInt(4) + 3;

		coinBalance = Prefs.getCoinBalance();
	}
	
	public void update(float delta, float runTime) {
		switch (currentState) {
		case READY:
			updateReady(delta, runTime);
			break;
		case RUNNING:
			updateRunning(delta);
			break;
		case DEADFALL:
			updateDeadfall(delta);
			break;
		case GAMEOVER:
			if(isInputDelayOver()) {
				// push the next check far ahead so this runs only once
				stateStartTime = System.currentTimeMillis() + 999999999L;
				Prefs.onGameOverShown();
				canRestart = true;
			}
			break;
		case HIGHSCORE:
			if(isInputDelayOver()) {
				// Same one-shot push as GAMEOVER, so both end states unlock restart exactly once.
				stateStartTime = System.currentTimeMillis() + 999999999L;
				Prefs.onGameOverShown();
				canRestart = true;
			}
			break;
		default:
			break;
		}
	}
	
	private void updateReady(float delta, float runTime) {
		player.updateReady(runTime);
		tower.updateReady(delta);
	}
	
	public void updateRunning(float delta) {
		Background.update(delta, false);
		player.update(delta);
		tower.update(delta);

		// The isAlive() test stops a hit from firing again once die() has been called.
		if (tower.collides(player) && player.isAlive()) {
			dead = true;
			App.onDeath();
			Background.stop();
			tower.stop();
			player.die();
			Assets.deadSound.play(0.2f);
			// The player keeps falling in DEADFALL until checkWater() ends the round.
			currentState = GameState.DEADFALL;
		}
		
		checkWater();
	}
	
	// Ends the round once the player reaches the water.
	private void checkWater() {
		// The test area starts 2 units below the water's y and is 300 wide, wider than either game
		// width (276 or 136).
		Rectangle r = new Rectangle(0,
				tower.getWater().getY() + 2, 300, 300);

		if (Intersector.overlaps(player.getBounds(), r)) {
			// The dead flag ensures that a player already killed by the tower does not report a
			// second death.
			if(!dead)  App.onDeath();
			dead = true;
			Background.stop();
			tower.stop();
			player.die();
			player.stop();
			Assets.splashSound.play(0.2f);
			canRestart = false;

			// The comparison is strict, so a score equal to the stored best leads to GAMEOVER.
			if(score > Prefs.getHighScore()) {
				Prefs.setHighScore(score);
				currentState = GameState.HIGHSCORE;
			} else {
				currentState = GameState.GAMEOVER;
			}

			if(Prefs.addCoins(coins)) {

			}
			
			// checkWater() only runs in RUNNING or DEADFALL, so once the state has changed this
			// timestamp is set only once per round.
			stateStartTime = System.currentTimeMillis();
		}
	}
	
	public boolean isInputDelayOver() {
		// After update() pushes stateStartTime ahead, the difference is negative, so this stays
		// false.
		return System.currentTimeMillis() - stateStartTime >= inputDelay;
	}
	
	public void updateDeadfall(float delta) {
		Background.update(delta, false);
		player.updateFalling(delta);
		tower.updateDeadfall(delta);
		checkWater();
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public Tower getTower() {
		return tower;
	}
	
	public void addCoins(int inc) {
		coins += inc;
	}
	
	public int getCoins() {
		return coins;
	}
	
	public int getScore() {
		return score;
	}
	
	public void addScore(int inc) {
		score += inc;
	}
	
	public void startRunning() {
		dead = false;
		App.onGameStart();
		currentState = GameState.RUNNING;
		player.onStart();
		Background.onTap();
		
	}
	
	public void reset() {
		// Every reset is counted in GameRenderer's shared counter.
		GameRenderer.restartCount++;

		if(oc) {

		}

		oc = true;
		coinBalance = Prefs.getCoinBalance();
		
		// The state goes to READY before the player, tower and background restart, and it is set
		// again at the end.
		currentState = GameState.READY;
		score = 0;
		coins = 0;
		player.onRestart(GameScreen.getHalfHeight() - 5);
		tower.onRestart();
		Background.reset();
		
		currentState = GameState.READY;
	}
	
	public void refreshCoinBalance() {
		coinBalance = Prefs.getCoinBalance();
	}
	
	public boolean isReady() {
		return currentState == GameState.READY;
	}
	
	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}
	
	public boolean isHighScore() {
		return currentState == GameState.HIGHSCORE;
	}
	
	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}
	
	public boolean isDeadfall() {
		return currentState == GameState.DEADFALL;
	}
}
