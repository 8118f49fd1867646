package zaltara.app.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import fr.velvazo.x_laser_2.R;

/** Telling the player of coins won, and sharing the app. */
public class AppUtils {

	/** Tells the player the coins just won; longToast keeps the message up longer. */
	public static void showReward(Activity activity, float coins, boolean longToast) {
		Toast.makeText(activity, "+" + (int) coins + " " + activity.getString(R.string.zaltara_coins),
				longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void share(Activity activity, String chooserTitle, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, chooserTitle));
	}
}
