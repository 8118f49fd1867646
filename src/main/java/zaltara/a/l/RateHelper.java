/*
 * buildDialog wraps AlertDialog.Builder and returns the dialog without showing it, with one
 * positive and one negative button. openMarket sends a VIEW intent for the Play Store details page
 * of packageName and lets the system pick the handler.
 */
package zaltara.a.l;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The yes/no dialog builder and the app's store page. */
public class RateHelper {

	public static AlertDialog buildDialog(Activity activity, boolean cancelable, String title,
			String message, String yes, String no, DialogInterface.OnClickListener yesListener,
			DialogInterface.OnClickListener noListener) {
		return new AlertDialog.Builder(activity)
				.setCancelable(cancelable)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(yes, yesListener)
				.setNegativeButton(no, noListener)
				.create();
	}

	public static void openMarket(Activity activity, String packageName) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
	}
}
