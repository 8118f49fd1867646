package sdk.app.base.core.hooks;

import android.app.Activity;

/** Stand-in for the hooks SDK's start-up helper: there is nothing to run. */
public class StartupHelper {

	public static void run(Activity activity) {
	}
}
