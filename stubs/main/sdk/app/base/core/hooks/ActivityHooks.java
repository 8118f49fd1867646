package sdk.app.base.core.hooks;

import android.app.Activity;

/**
 * Stand-in for the hooks SDK as the bubbles menu calls it: one instance, made by init. Its
 * lifecycle calls do nothing; onExit leaves the screen.
 */
public class ActivityHooks {

	public static ActivityHooks instance;

	public static void init(Activity activity) {
		if (instance == null)
			instance = new ActivityHooks();
	}

	public void onCreate(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onExit(Activity activity) {
		activity.finish();
	}
}
