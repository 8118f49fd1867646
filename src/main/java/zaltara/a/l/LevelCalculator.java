/*
 * Each grid position maps back to a laser as colour = position / 4 and level = position % 4, and
 * the choice is kept in static fields. unlockedLevels is also static. It is set from the coin
 * balance in onCreate and raised by update, and only positions below it can be picked.
 */
package zaltara.a.l;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.drataren.util.ActivityLauncher;

import fr.velvazo.x_laser_2.R;

import laser.app.main.screen.FlashActivity;

import zaltara.app.game.menu.MainMenuActivity;

/**
 * The level selector: the 16 lasers, 4 colours of 4 levels each. The coin balance unlocks them in
 * order; picking an unlocked one opens the laser screen with it.
 */
public class LevelCalculator extends Activity {
	public static int selectedColor = 0;
	public static int selectedLevel = 0;
	public static int unlockedLevels = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zaltara_ls);
		setTitle(R.string.zaltara_activity_name_levelselector);
		unlockedLevels = LaserLevels.levelFor(MainMenuActivity.getCoins(this));
		((TextView) findViewById(R.id.tv_levelselector_level)).setText(unlockedLevels + " / 16");

		String[] lasers = new String[16];
		for (int n = 0; n < 16; n++)
			lasers[n] = (n / 4 + 1) + "-" + (n % 4 + 1);
		GridView grid = (GridView) findViewById(R.id.grid_levelselector);
		grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lasers));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions count from 0, so with unlockedLevels 3 only positions 0 to 2 open; the
				// others show the locked toast.
				if (position >= unlockedLevels) {
					Toast.makeText(LevelCalculator.this,
							R.string.zaltara_ingame_toast_levelselector_level_locked,
							Toast.LENGTH_SHORT).show();
					return;
				}
				selectedColor = position / 4;
				selectedLevel = position % 4;
				ActivityLauncher.start(LevelCalculator.this, FlashActivity.class);
			}
		});
	}

	/** Raises unlockedLevels when the new balance unlocks more lasers, and tells the player. */
	public static void update(final Activity activity, int oldCoins, int newCoins) {
		final int level = LaserLevels.levelFor(newCoins);
		// Compared with the old balance's level, so the toast appears only when this change
		// crosses a threshold; unlockedLevels is never lowered here.
		if (level > LaserLevels.levelFor(oldCoins)) {
			unlockedLevels = level;
			// Posted to the UI thread so callers on other threads can still show the toast.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, R.string.zaltara_news_lasers_unlocked,
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}
