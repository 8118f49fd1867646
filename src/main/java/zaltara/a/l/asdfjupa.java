/*
 * Hosts a libgdx game full screen and answers the game's AdsController calls. These cover coins
 * through MainMenuActivity, a record score stored in default SharedPreferences under
 * RECORD_PAJARO, ads through ActivityHooks, orientation changes and an exit dialog. Looping
 * background music starts on resume, pauses on pause and is released on destroy.
 */
package zaltara.a.l;

import aa.bb.cc.AdsController;
import aa.bb.cc.Prefs;

import ads.sdk.core.activity.hooks.ActivityHooks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import zaltara.app.game.menu.MainMenuActivity;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.drataren.util.ActivityLauncher;

import fr.velvazo.x_laser_2.R;

public class asdfjupa extends ActBasicaLibgdx implements AdsController{

	private Prefs game;

	private SharedPreferences prefs;
	private int level;
	private int recordScore;

	@Override
	protected void initGame() {
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		level = LaserLevels.levelFor(MainMenuActivity.getCoins(this));
		// The stored record is read once here; getRecord returns this cached value, and setRecord
		// updates both it and the stored copy.
		recordScore = prefs.getInt("RECORD_PAJARO", 0);
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		
		game = new Prefs(false, this, null);
		View view = initializeForView(game, cfg);
		
		// Replaces the layout the base onCreate created. Because onCreate calls setContentView and
		// adds the banner after initGame, both apply to this new layout.
		rootLayout = new RelativeLayout(this);
		
		rootLayout.addView(view, LayoutHelper.fullScreenParams());
		
		setContentView(rootLayout);
		
		
	}

	@Override
	public void onBackPressed() {
		if(!ActivityHooks.handleBackPressed(this)){
			// If ActivityHooks does not handle the back press, the user is asked to confirm
			// leaving.
			showExitDialog();
		}
	}


	private AlertDialog createExitDialog(String title, String message,
			 String okText, String noText, String closeText) {
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		
		builder.setTitle(title);
		builder.setMessage(message);
		
		builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
			// Confirming offers the back event to ActivityHooks again and finishes only if it is
			// not handled.
			public void onClick(DialogInterface dialog, int i) {
				if(!ActivityHooks.handleBackPressed(asdfjupa.this)){
					ActivityLauncher.finish(asdfjupa.this);
				}
			}
			
		});
		
		builder.setNegativeButton(noText, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		return builder.create();
	}

	@Override
	public void setLandscape(boolean landscape) {
		asdfjupa.this.setRequestedOrientation((
				landscape? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
						 
						: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
		
	}

	@Override
	public void showExitDialog() {
		// String.replace swaps a fixed phrase in the localized message; a translation without that
		// phrase is shown unchanged.
		String s = getResources().getString(
				R.string.zaltara_sure_leave_laser_pointer_bird)
				.replace("Mini Games", "Musical Bee");
		String ok = getResources().getString(R.string.zaltara_dialogYes);
		String no = getResources().getString(R.string.zaltara_dialogNo);
		createExitDialog(getResources().getString(R.string.app_name), 
				s, ok, no, 
				null).show();
	}

	@Override
	public boolean setUnlock(int levelIndex) {
		// Adds levelIndex to the shared coin total and always reports false to the game.
		MainMenuActivity.addCoins(this, levelIndex);
		
		return false;
	}

	@Override
	public int getCoins() {
		return MainMenuActivity.getCoins(this);
	}

	@Override
	public int getRecord() {
		return recordScore;
	}

	@Override
	public void setRecord(int record) {
		recordScore = record;
		// commit blocks until the preferences are written, so the record is stored before this
		// returns.
		prefs.edit()
			.putInt("RECORD_PAJARO", recordScore)
			.commit();
	}

	@Override
	public boolean tryShowAd() {
		// The ad request is posted to the UI thread, and false is returned at once without waiting
		// for the ad.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ActivityHooks.showAd(asdfjupa.this, null);
			}
		});
		
		return false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// game is set by initGame, which the base onCreate runs before the first onResume.
		if(game!=null)
			game.resumeGame();
		playMusic();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		pauseMusic();
	}
	
	@Override
	public void onDestroy() {
		releaseMusic();
		super.onDestroy();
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

	private MediaPlayer music;

	/**
	 * Creates the player only once, looping at 30% volume. If creation throws, music stays null
	 * and the callers' own catch blocks absorb the failure that follows.
	 */
	private void initMusic(){
		try{
			if(music==null) {
				music = MediaPlayer.create(this, R.raw.music_bee);
				music.setLooping(true);
				music.setVolume(0.3f, 0.3f);
			}
		}catch(Exception e){;}
	}
	
	public void playMusic(){
		try{
			initMusic();
			if(!music.isPlaying()) {
		        music.start();
		    }
		}catch(Exception e){;}
		
		
	}

	public void pauseMusic(){
		try{
			initMusic();
			
		    music.pause();
		
		}catch(Exception e){;}
	}
	
	public void releaseMusic(){
		try{
			initMusic();
			
			music.release();
		}catch(Exception e){;}
	}

	@Override
	public boolean shouldShowRate() {
		return ScreenNavigator.shouldRate(this, getLocalClassName());
	}

	@Override
	public void showPurchaseDialog() {
		
	}


}
