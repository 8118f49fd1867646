package aa.bb.cc.objects;

import com.badlogic.gdx.math.Rectangle;

/**
 * The bee: hovers on the ready screen, then falls under gravity and is lifted by each flap. Its
 * bounds are in game units with y growing downward.
 */
public class Player {
	/** Downward acceleration, in game units per second squared. */
	public static final float GRAVITY = 460;
	/** Vertical speed a flap sets (negative is upward). */
	public static final float FLAP_SPEED = -140;
	/** Fastest fall, in game units per second. */
	public static final float MAX_FALL_SPEED = 200;

	private Rectangle bounds;
	private float originalY;
	private float velocity;
	private float acceleration;
	private boolean alive = true;

	public Player(float x, float y, float width, float height) {
		bounds = new Rectangle(x, y, width, height);
		originalY = y;
	}

	/** Bobs around the starting height while the game waits for the first tap. */
	public void updateReady(float runTime) {
		bounds.y = originalY + 2 * (float) Math.sin(7 * runTime);
	}

	public void onStart() {
		velocity = 0;
		acceleration = GRAVITY;
	}

	/** Falls under gravity; the top of the screen stops the bee. */
	public void update(float delta) {
		updateFalling(delta);

		if (bounds.y < 0) {
			bounds.y = 0;
			velocity = 0;
		}
	}

	/** Falls under gravity, with the speed capped at MAX_FALL_SPEED. */
	public void updateFalling(float delta) {
		velocity = Math.min(velocity + acceleration * delta, MAX_FALL_SPEED);
		bounds.y += velocity * delta;
	}

	public void flap() {
		velocity = FLAP_SPEED;
	}

	/** The bee stops flying and drops from where it was hit. */
	public void die() {
		alive = false;
		velocity = 0;
	}

	public void stop() {
		velocity = 0;
		acceleration = 0;
	}

	public boolean isAlive() {
		return alive;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void onRestart(float y) {
		bounds.y = y;
		originalY = y;
		velocity = 0;
		acceleration = 0;
		alive = true;
	}
}
