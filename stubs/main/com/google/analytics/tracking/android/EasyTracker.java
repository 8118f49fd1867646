package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics tracker: screens and events go to the log, not to a server. */
public class EasyTracker {

	private static EasyTracker instance;

	public static EasyTracker getInstance(Context context) {
		if (instance == null)
			instance = new EasyTracker();
		return instance;
	}

	public void activityStart(Activity activity) {
		Log.i("EasyTracker", "start " + activity.getLocalClassName());
	}

	public void activityStop(Activity activity) {
		Log.i("EasyTracker", "stop " + activity.getLocalClassName());
	}

	public void send(String category, String action, String label, Long value) {
		Log.i("EasyTracker", category + "/" + action + "/" + label + "/" + value);
	}
}
