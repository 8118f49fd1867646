/*
 * Opens a screen by its class through an explicit Intent, or closes the given activity.
 */
package com.drataren.util;

import android.app.Activity;
import android.content.Intent;

/** Opening and leaving screens. */
public class ActivityLauncher {

	public static void start(Activity activity, Class screen) {
		activity.startActivity(new Intent(activity, screen));
	}

	public static void finish(Activity activity) {
		activity.finish();
	}
}
