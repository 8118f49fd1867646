package ads.sdk.activity.lifecycle.hooks;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad and lifecycle hooks SDK as the screen base (ScreenBase) and the raven host call
 * it. Plain: it makes no banner, consumes no back press and shows an ad nowhere.
 */
public class ActivityHooks {

	/** What a screen that takes the hooks' calls implements. */
	public interface Callback {
	}

	public static void init(Activity activity) {
	}

	public static void onCreate(Activity activity) {
	}

	public static View getBannerView(Activity activity) {
		return null;
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static boolean onBackPressed(Activity activity) {
		return false;
	}

	public static void showAd(Activity activity, Object listener) {
	}
}
