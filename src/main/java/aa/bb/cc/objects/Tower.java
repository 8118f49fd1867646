package aa.bb.cc.objects;

import app.game.GameLogic;
import app.screen.GameScreen;
import app.ui.Assets;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

/**
 * The obstacles the bee flies past and the water below them. Each obstacle is a pair of columns,
 * one hanging from the top of the screen and one standing on the water, with a gap between them;
 * they scroll to the left and come back in from the right. Passing one scores a point and a coin.
 */
public class Tower {
	/** Column width, in game units. */
	public static final float WIDTH = 22;
	/** Height of the gap between an obstacle's two columns. */
	public static final float GAP = 45;
	/** Horizontal distance from one obstacle to the next. */
	public static final float SPACING = 71;
	/** Shortest column, so every gap lies between the top of the screen and the water. */
	public static final float MARGIN = 15;
	/** Farthest a gap lies above or below the one before it, so the bee can reach it in time. */
	public static final float STEP = 40;
	/** Obstacle speed, in game units per second (leftward). */
	public static final float SPEED = 59;
	/** Speed at which the water's surface flows, in game units per second (leftward). */
	public static final float WATER_SPEED = 20;
	/** Length of one wave on the water's surface; the water's x runs from -WAVE to 0. */
	public static final float WAVE = 12;

	private GameLogic game;
	private Rectangle water;
	/** Two per obstacle: the top column at 2 * i and the bottom one at 2 * i + 1. */
	private Rectangle[] columns;
	private boolean[] passed;
	private float speed;

	public Tower(GameLogic game, float y) {
		this.game = game;
		water = new Rectangle(0, y, GameScreen.getGameWidth() + WAVE,
				GameScreen.getGameHeight() - y);

		int count = GameScreen.getGameWidth() / (int) SPACING + 2;
		columns = new Rectangle[count * 2];
		passed = new boolean[count];
		for (int i = 0; i < columns.length; i++) {
			columns[i] = new Rectangle(0, 0, WIDTH, 0);
		}

		onRestart();
	}

	/** Only the water flows while the game waits for the first tap. */
	public void updateReady(float delta) {
		flow(delta);
	}

	/**
	 * Moves the obstacles, brings back in from the right those that left the screen, and adds a
	 * point and a coin for each obstacle the bee has just passed.
	 */
	public void update(float delta) {
		flow(delta);

		for (Rectangle column : columns) {
			column.x -= speed * delta;
		}

		float playerX = game.getPlayer().getBounds().x;
		for (int i = 0; i < passed.length; i++) {
			if (columns[2 * i].x + WIDTH < 0) {
				Rectangle last = lastTop();
				columns[2 * i].x = last.x + SPACING;
				columns[2 * i + 1].x = last.x + SPACING;
				placeGap(i, last.height);
				passed[i] = false;
			}

			if (!passed[i] && columns[2 * i].x + WIDTH < playerX) {
				passed[i] = true;
				game.addScore(1);
				game.addCoins(1);
				Assets.coinSound.play(0.2f);
			}
		}
	}

	public boolean collides(Player player) {
		for (Rectangle column : columns) {
			if (Intersector.overlaps(player.getBounds(), column)) {
				return true;
			}
		}
		return false;
	}

	public Rectangle getWater() {
		return water;
	}

	/** Two per obstacle: the top column at 2 * i and the bottom one at 2 * i + 1. */
	public Rectangle[] getColumns() {
		return columns;
	}

	/** The obstacles stand still after a hit; the water still flows. */
	public void updateDeadfall(float delta) {
		flow(delta);
	}

	public void stop() {
		speed = 0;
	}

	/** Lines the obstacles up again beyond the right edge, with new gaps. */
	public void onRestart() {
		speed = SPEED;
		float gapY = MathUtils.random(MARGIN, water.y - GAP - MARGIN);
		for (int i = 0; i < passed.length; i++) {
			float x = GameScreen.getGameWidth() + 20 + i * SPACING;
			columns[2 * i].x = x;
			columns[2 * i + 1].x = x;
			placeGap(i, gapY);
			gapY = columns[2 * i].height;
			passed[i] = false;
		}
	}

	private void flow(float delta) {
		water.x -= WATER_SPEED * delta;
		if (water.x <= -WAVE) {
			water.x += WAVE;
		}
	}

	/** The top column of the rightmost obstacle; its height is where that obstacle's gap starts. */
	private Rectangle lastTop() {
		Rectangle last = columns[0];
		for (int i = 2; i < columns.length; i += 2) {
			if (columns[i].x > last.x) {
				last = columns[i];
			}
		}
		return last;
	}

	/**
	 * Picks a new gap for obstacle i, within STEP of previousGapY and at least MARGIN from the top
	 * and from the water.
	 */
	private void placeGap(int i, float previousGapY) {
		float gapY = MathUtils.clamp(previousGapY + MathUtils.random(-STEP, STEP),
				MARGIN, water.y - GAP - MARGIN);
		columns[2 * i].y = 0;
		columns[2 * i].height = gapY;
		columns[2 * i + 1].y = gapY + GAP;
		columns[2 * i + 1].height = water.y - gapY - GAP;
	}
}
