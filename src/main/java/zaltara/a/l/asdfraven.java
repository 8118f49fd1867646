/*
 * Activity that runs a libgdx MainGame inside a full-screen RelativeLayout and answers the calls
 * the game makes through AdsController. Coins go through MainMenuActivity's static helpers, while
 * the best score is cached in record and written to the RECORD_RAVEN preference on each update.
 * tryShowAd and showPurchaseDialog post their work to the UI thread with runOnUiThread. Back
 * presses go to ActivityHooks first and then to the game.
 */
package zaltara.a.l;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import zaltara.app.game.menu.MainMenuActivity;

import zaltara.a.u.DialogUtils;

import aa.bb.cc.AdsController;

import ads.sdk.activity.lifecycle.hooks.ActivityHooks;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.drataren.util.ActivityLauncher;

import fr.velvazo.x_laser_2.R;

import game.core.MainGame;

/**
 * Hosts the libgdx game view and answers the game's AdsController callbacks. Coins are read and
 * written through MainMenuActivity, and the best score is kept in the default preferences.
 */
public class asdfraven extends ActBasicaLibgdx implements AdsController{
	
	/** Game instance **/
	private MainGame game;
	/** Rendering over OpenGL view **/
	private View gameView;
	/** Preferences object **/
	private SharedPreferences prefs;
	/** Unlock level **/
	private int unlockLevel;  
	/** Best score **/
	private int record;

	/** Initial configuration of the game **/
	@Override
	protected void initGame() {
		
		// initGame sets prefs, so setRecord relies on it having run.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	unlockLevel = LaserLevels.levelFor(MainMenuActivity.getCoins(this));
		
		// The best score starts from RECORD_RAVEN, or 0 when it was never saved.
		record = prefs.getInt("RECORD_RAVEN", 0);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
    	
        game = new MainGame(false, this, null);
		// initializeForView returns the view that libgdx renders the game into.
		gameView = initializeForView(game, cfg);
		
		// A new root holds only the game view, stretched to full screen.
		rootLayout = new RelativeLayout(this);
		rootLayout.addView(gameView,LayoutHelper.fullScreenParams());
		
        setContentView(rootLayout);
	}

	/** Back press goes to the game unless the hooks consume it **/
	@Override
	public void onBackPressed() {
		// When the hooks do not consume back, the game decides what back does.
		if(!ActivityHooks.onBackPressed(this))	game.handleBack();
		
	}

	
	/** Exit dialog **/
	private AlertDialog buildExitDialog(String title, String message, String postiveButtonText, String negativeButtonText,
			String neutralButtonText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(postiveButtonText, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Confirming the exit still gives ActivityHooks the first say; the activity
				// finishes only if they return false.
				if(!ActivityHooks.onBackPressed(asdfraven.this))
				ActivityLauncher.finish(asdfraven.this);
			}
		});
		builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		

		return builder.create();
	}
	
	
	@Override // ads controller
	public void setLandscape(boolean active) {
		// true locks landscape and false locks portrait.
		setRequestedOrientation(active ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
	}

	@Override // ads controller
	public void showExitDialog() {

		// The shared leave message is reused with its "Mini Games" text replaced by "Loopy Raven".
		String message =  getResources().getString(R.string.zaltara_sure_leave_laser_pointer_bird).replace("Mini Games", "Loopy Raven");
		
		AlertDialog dialog = buildExitDialog(getResources().getString(R.string.app_name), message,
				getResources().getString(R.string.zaltara_dialogYes), getResources().getString(R.string.zaltara_dialogNo), null);
		dialog.show();
		
	}

	@Override
	public boolean setUnlock(int n) {
		// Adds n coins and always returns false.
		MainMenuActivity.addCoins(this, n);
		return false;
	}

	@Override
	public int getCoins() {
		return MainMenuActivity.getCoins(this);
	}

	@Override
	public int getRecord() {
		return record;
	}

	@Override
	public void setRecord(int n) {
		// Updates the cache and the preference together, so getRecord and the next initGame agree;
		// commit writes synchronously.
		record = n;
		prefs.edit().putInt("RECORD_RAVEN", record).commit();
		
	}

	@Override
	public boolean tryShowAd() {
		// The ad is shown on the UI thread; the method returns false at once without waiting for
		// it.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ActivityHooks.showAd(asdfraven.this, null);
			}
		});
		return false;
	}


    
    @Override
	public void onResume(){
    	
		super.onResume();
		
		// Skipped while the game has not been created.
		if(game!=null) {
			game.tickOverlay();
		}
		
	}
    
    @Override
	public void onPause(){
		super.onPause();
	}

	@Override
	public void onShareResult(int resultCode, int requestCode) {
		
		
	}

	@Override
	public void showBanner() {
		super.showBanner();
		
		
	}

	@Override
	public void hideBanner() {
		super.hideBanner();
		
	}

	@Override
	public boolean shouldShowRate() {
		
		// The decision is delegated to ScreenNavigator, keyed by this activity's local class name.
		return ScreenNavigator.shouldRate(this, getLocalClassName());
	
		
		
	}

	@Override
	public void showPurchaseDialog() {
		final String title = getString(R.string.info);
		final String message = getString(R.string.five_one_xcoin);
		final String buttonText =  getString(R.string.zaltara_text_button_no_video);
		final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		
		// The dialog is built and shown on the UI thread; its single button only dismisses it.
		runOnUiThread(new Runnable() {
		@Override
		public void run() {
		DialogUtils.buildInfoDialog(asdfraven.this, false, title, message,

		buttonText, listener).show();
					
		}
		});
		
		
	}

}
