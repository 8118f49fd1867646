package zaltara.a.l;

import android.app.Activity;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** The rate prompt and the store page, as the game screens ask for them. */
public class ScreenNavigator {

	/**
	 * Shows ScreenBase's rate dialog on the UI thread and answers whether it shows; the caller may be
	 * the game's thread.
	 */
	public static boolean shouldRate(final Activity activity, String screenName) {
		FutureTask<Boolean> task = new FutureTask<Boolean>(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ScreenBase.showRateDialog(false, activity, null);
			}
		});
		activity.runOnUiThread(task);
		try {
			return task.get();
		} catch (Exception e) {
			return false;
		}
	}

	public static void open(Activity activity, String screenName) {
		RateHelper.openMarket(activity, activity.getPackageName());
	}
}
