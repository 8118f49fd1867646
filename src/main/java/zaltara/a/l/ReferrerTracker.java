/*
 * create keeps only the activity and the package name; the listener and tracking id it receives go
 * unused. checkReferrer looks up the installer package through the PackageManager and sends it as
 * the label of an install event. getInstallerPackageName can return null, which is then sent as
 * the label. Every event goes through the EasyTracker instance for the stored activity.
 */
package zaltara.a.l;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Reports the install referrer and the app's events to analytics.
 */
public class ReferrerTracker {
	private final Activity activity;
	private final String packageName;

	private ReferrerTracker(Activity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	public static ReferrerTracker create(Activity activity, AdManager.GameListener listener,
			String trackingId, String packageName) {
		return new ReferrerTracker(activity, packageName);
	}

	/** Sends which store installed the app. */
	public void checkReferrer() {
		String installer = activity.getPackageManager().getInstallerPackageName(packageName);
		sendEvent("install", "referrer", installer, null);
	}

	public void sendEvent(String category, String action, String label, Long value) {
		EasyTracker.getInstance(activity).send(category, action, label, value);
	}
}
