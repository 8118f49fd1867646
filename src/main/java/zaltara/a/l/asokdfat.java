/*
 * Builds the shop screen from one TextView that becomes the entire content view.
 */
package zaltara.a.l;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import fr.velvazo.x_laser_2.R;

import zaltara.app.game.menu.MainMenuActivity;

/** The shop; it shows the coin balance. */
public class asokdfat extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.zaltara_text_button_virtual_shop);
		TextView coins = new TextView(this);
		// The balance is read only here in onCreate, so it stays fixed while the screen is open;
		// recreating the screen reads it again.
		coins.setText(MainMenuActivity.getCoins(this) + " " + getString(R.string.zaltara_coins));
		setContentView(coins);
	}
}
