package zaltara.a.l;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import gpu.NoGpu;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts a libGDX host as the app does and plays the GL thread's part on the test thread: the
 * surface, then one frame at a time of 1/60 s each. Touches go to the game view as a finger's would.
 */
public class GameHost<T extends AndroidApplication> {
	public final T activity;
	private final AndroidGraphics graphics;

	public GameHost(Class<T> host, int width, int height) {
		NoGpu.install();
		activity = Robolectric.buildActivity(host).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		// The first surface change runs the game's create(), then resize.
		graphics.onSurfaceChanged(NoGpu.gl10, width, height);
	}

	public void frames(int count) {
		for (int n = 0; n < count; n++) {
			ReflectionHelpers.setField(graphics, "lastFrameTime", System.nanoTime() - 1000000000L / 60);
			graphics.onDrawFrame(NoGpu.gl10);
		}
	}

	/** A finger down and up at (x, y) in screen pixels, then a frame that hands it to the game. */
	public void tap(float x, float y) {
		View view = graphics.getView();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		frames(1);
	}
}
