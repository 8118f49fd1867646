package ads.sdk.core.activity.hooks;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad and lifecycle hooks SDK as the libGDX game hosts and the mini-games menu call
 * it. Plain: it makes no banner, consumes no back press and shows an ad nowhere.
 */
public class ActivityHooks {

	public static void init(Activity activity) {
	}

	public static void setup(Activity activity) {
	}

	public static View createBannerView(Activity activity) {
		return null;
	}

	public static void start(Activity activity) {
	}

	public static void stop(Activity activity) {
	}

	public static void resume(Activity activity) {
	}

	public static void pause(Activity activity) {
	}

	public static void destroy(Activity activity) {
	}

	public static boolean handleBackPressed(Activity activity) {
		return false;
	}

	public static void showAd(Activity activity, Object listener) {
	}
}
