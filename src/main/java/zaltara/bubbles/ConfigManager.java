/*
 * Lazily created, process-wide singleton over the "frozenbubble" preferences file. init(context)
 * must run before getLong or putLong, because preferences stays null until then.
 */
package zaltara.bubbles;

import android.content.Context;
import android.content.SharedPreferences;

/** The bubbles' settings, stored in SharedPreferences. */
public class ConfigManager {
	private static ConfigManager instance;
	private SharedPreferences preferences;

	public static ConfigManager getInstance() {
		if (instance == null)
			instance = new ConfigManager();
		return instance;
	}

	public void init(Context context) {
		preferences = context.getSharedPreferences("frozenbubble", Context.MODE_PRIVATE);
	}

	public long getLong(String key, long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}

	public void putLong(String key, long value) {
		// commit() writes synchronously, so this call blocks until the value is stored.
		preferences.edit().putLong(key, value).commit();
	}
}
