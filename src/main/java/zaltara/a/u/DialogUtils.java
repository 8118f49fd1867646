/*
 * Wraps AlertDialog.Builder and returns a created but not shown dialog, so the caller must call
 * show() itself.
 */
package zaltara.a.u;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** A dialog with a title, a message and one button. */
public class DialogUtils {

	public static AlertDialog buildInfoDialog(Activity activity, boolean cancelable, String title,
			String message, String button, DialogInterface.OnClickListener listener) {
		// When listener is null, the positive button still closes the dialog.
		return new AlertDialog.Builder(activity)
				.setCancelable(cancelable)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(button, listener)
				.create();
	}
}
