package zaltara.a.l;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands the results of the activities a screen started (the sharer's among them) to the screen's
 * listener.
 */
public class AdManager {

	public interface GameListener {
		void onShareResult(int resultCode, int requestCode);
	}

	public interface Listener extends GameListener {
		void onGameEvent(int eventType, float value, String message);
	}

	private final GameListener listener;

	public AdManager(Activity activity, Object unused, GameListener listener) {
		this.listener = listener;
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		listener.onShareResult(resultCode, requestCode);
	}
}
