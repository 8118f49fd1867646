package aa.bb.cc.objects;

import app.ui.Assets;

import com.badlogic.gdx.math.MathUtils;

/**
 * The scrolling scenery behind the obstacles, and the tap that lifts the bee with one of its notes.
 * The renderer repeats the background picture from getOffset().
 */
public class Background {
	/** Scroll speed, in game units per second (leftward). */
	public static final float SPEED = 20;

	private static Player player;
	private static float offset;
	private static float speed = SPEED;

	/** Takes a new game's bee; the scenery scrolls again. */
	public static void setPlayer(Player p) {
		player = p;
		speed = SPEED;
	}

	/** Scrolls the scenery to the left unless hold is set. */
	public static void update(float delta, boolean hold) {
		if (!hold) {
			offset -= speed * delta;
		}
	}

	/** How far the scenery has scrolled; negative, growing toward the left. */
	public static float getOffset() {
		return offset;
	}

	public static void stop() {
		speed = 0;
	}

	public static void reset() {
		speed = SPEED;
	}

	/** Lifts the bee while it is alive and plays one of its notes at random. */
	public static void onTap() {
		if (player.isAlive()) {
			player.flap();
			Assets.voiceSounds[MathUtils.random(Assets.voiceSounds.length - 1)].play();
		}
	}
}
