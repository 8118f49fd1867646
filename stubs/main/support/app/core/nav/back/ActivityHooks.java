package support.app.core.nav.back;

import android.app.Activity;

import java.util.Set;

/** Stand-in for the back-navigation hooks SDK: it takes no back press. */
public class ActivityHooks {

	public static boolean handleBack(Activity activity, Set<Class> excluded) {
		return false;
	}

	public static boolean consumeBack(Activity activity) {
		return false;
	}
}
