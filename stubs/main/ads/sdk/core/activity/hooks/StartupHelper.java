package ads.sdk.core.activity.hooks;

import android.app.Activity;

/** Stand-in for the ad SDK's start-up helper: there is nothing to prepare. */
public class StartupHelper {

	public static void prepare(Activity activity) {
	}
}
