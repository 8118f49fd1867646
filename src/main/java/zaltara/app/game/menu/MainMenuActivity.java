/*
 * Builds and runs the game's main menu screen on top of ScreenBase, and keeps a static coin and
 * record store that other activities call into. initViews sizes a scaled background and a grid of
 * buttons from the screen dimensions. Each button is a pair of overlapping ImageViews with one
 * shown and one GONE, so swapping their visibility switches the image: blinkButtons swaps the
 * score, arcade and shop pairs, and the sound and music handlers drive FlashController. The static
 * methods share one SharedPreferences reference and the in-memory coin count, so saveCoins,
 * addCoins and the record methods work even before this screen is built.
 */
package zaltara.app.game.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import zaltara.a.l.AdHelper;
import zaltara.a.l.asdfchoga;
import zaltara.a.l.ScreenBase;
import zaltara.a.l.LevelCalculator;
import zaltara.a.l.asokdfat;
import zaltara.app.util.AppUtils;
import zaltara.a.u.ImageLoader;

import laser.app.main.screen.FlashActivity;
import laser.app.main.screen.FlashController;

import support.app.core.nav.back.ActivityHooks;

import com.drataren.motorifts.acts.XPianoAct;
import com.drataren.util.ActivityLauncher;

import fr.velvazo.x_laser_2.R;

import java.util.HashSet;

public class MainMenuActivity extends ScreenBase {

	@Override
	protected void blinkButtons() {
		// Visibility changes are posted with runOnUiThread because views may only be changed on
		// the UI thread. Each pair starts with one image GONE and the other VISIBLE, so flipping
		// both swaps which one is shown.
		runOnUiThread(new Runnable(){
			@Override
			public void run(){
				for (int i=0; i<2; i++){
					scoreButtons[i].setVisibility(scoreButtons[i].getVisibility()==View.GONE? View.VISIBLE : View.GONE);
					arcadeButtons[i].setVisibility(arcadeButtons[i].getVisibility()==View.GONE? View.VISIBLE : View.GONE);
					shopButtons[i].setVisibility(shopButtons[i].getVisibility()==View.GONE? View.VISIBLE : View.GONE);
				}				
			}
		});
	}

	@Override
	protected boolean usesAnalytics() {
		return true;
	}

	@Override
	protected boolean usesGameThread() {
		return true;
	}

	/**
	 * Every array holds two images or views for one button, and both views of a pair share the
	 * same position and size.
	 */
	private BitmapDrawable[] scoreBitmaps = new BitmapDrawable[2];
	private BitmapDrawable[] arcadeBitmaps = new BitmapDrawable[2];
	private BitmapDrawable[] shopBitmaps = new BitmapDrawable[2];
	private BitmapDrawable[] soundBitmaps = new BitmapDrawable[2];
	private BitmapDrawable[] musicBitmaps = new BitmapDrawable[2];
	private ImageView[] scoreButtons = new ImageView[2];
	private ImageView[] arcadeButtons = new ImageView[2];
	private ImageView[] shopButtons = new ImageView[2];
	private ImageView[] soundButtons = new ImageView[2];
	private ImageView[] musicButtons = new ImageView[2];
	private int leftMargin;
	private int topMargin;
	private int smallButtonWidth;
	private int smallButtonHeight;
	private int cellSize, cellSide, leftX, topY, secondX, secondY;
	private int soundX, soundY, soundWidth, soundHeight;
	private int musicX, musicY, musicWidth, musicHeight;
	/**
	 * True while the sound button has FlashController running. The sound handler, the music press
	 * and onPause all keep this flag in step with the controller and the sound images.
	 */
	private boolean menuOpen = false;

	private int pressCount = 0;

	private FlashController flashController;
	
	public static int rewardAmount = 15;
	private static String maxBallLevelKey = "max_nivel_bolas";
	private static String maxArcadeLevelKey = "max_nivel_arcade";
	public static String coinsKey = "monedas";
	public static String coinsCheckKey = "monedas_d_check";
	/**
	 * Shared by all callers of the static coin methods, and only ever raised by loadCoins or
	 * replaced by saveCoins.
	 */
	private static int coins = 0;
	/**
	 * Set lazily by each static method when null, so they can be called from other activities
	 * before initViews has run.
	 */
	private static SharedPreferences prefs;

	private boolean backEnabled = true;
	/**
	 * Always empty here and passed to ActivityHooks.handleBack as its exclusion set.
	 */
	private static final HashSet<Class> excludedActivities = new HashSet<Class>();


	@Override
	public void onBackPressed() {

		if (excludedActivities!=null && excludedActivities.size()==0){
		}

		// A press that handleBack accepts clears backEnabled. Later presses then go to
		// consumeBack, and only when that returns false is the flag restored and the exit dialog
		// shown. If consumeBack returns true, the flag stays false.
		if (backEnabled && ActivityHooks.handleBack(this, excludedActivities)){
			backEnabled = false;
			return;
		}else{
			backEnabled = false;

			if (ActivityHooks.consumeBack(this)){ return; }

			backEnabled = true;
			showExitDialog();
		}

	}

	private void showExitDialog() {

		String titulo = this.getResources().getString(R.string.app_name);
		String mensaje = this.getResources().getString(R.string.zaltara_sure_exit);
		String textoSI = this.getResources().getString(R.string.zaltara_dialogYes);
		String textoNO = this.getResources().getString(R.string.zaltara_dialogNo);
		String textoShare = this.getResources().getString(R.string.zaltara_share_app);
		AlertDialog exitDialog = this.buildExitDialog(titulo, mensaje, textoSI, textoNO, textoShare);
		exitDialog.show();
	}

	/** Generar diálogo */
	private AlertDialog buildExitDialog(String title, String message, String yesText, String noText, String shareText) {
		AlertDialog.Builder db = new AlertDialog.Builder(this);
		db.setTitle(title);
		db.setMessage(message);
		db.setPositiveButton(yesText, new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		db.setNeutralButton(shareText, new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The share text has a store listing address appended after a blank line, built
				// from this app's package name.
				AppUtils.share(MainMenuActivity.this, getString(R.string.zaltara_share_app), getString(R.string.zaltara_subject_share_text), getString(R.string.zaltara_share_text)+"\n\nhttps://play.google.com/store/apps/details?id="+getPackageName());
			}
		});
		db.setNegativeButton(noText, new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		return db.create();
	}


	@Override
	public void onShareResult(int resultCode, int requestCode) {

	}

	@Override
	protected void initViews() {
		
		// These FlashActivity counters are reset every time the menu is built.
		FlashActivity.adCount = 0;
		FlashActivity.ratePromptsShown = 0;
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The value -999999 is the default for a missing key, so the block below runs only once
		// the key has been stored.
		int noCountsRate = prefs.getInt("n_ses_no_rate", -999999);
		if (noCountsRate != -999999){
			if (noCountsRate > 0){
				FlashActivity.adLimit = 999;							
			}else{
				FlashActivity.adLimit = 1; 
				FlashActivity.ratePromptsShown = 4;
			}
			// Counts down on each build. For example, a stored 2 gives adLimit 999 and stores 1,
			// then 1 gives 999 and stores 0, then 0 gives adLimit 1 with ratePromptsShown 4 and
			// stores -1, and it keeps falling after that.
			prefs.edit().putInt("n_ses_no_rate", noCountsRate-1).commit();
		}
		
		
		
		
		AdHelper.init(this);

		MainMenuActivity.prefs = PreferenceManager.getDefaultSharedPreferences(this);
		loadCoins(this);

		Resources r = this.getResources();
		try{
			// A failed construction is only printed, which leaves flashController null. The music
			// handler and onResume check for that.
			this.flashController = new FlashController(this);
		}catch (Exception ex){
			ex.printStackTrace();
		}
		
		this.menuOpen = false;

		// Imagen de fondo en el centro
		int bgHeight = 1980;
		int bgWidth = 1024;
		int scalingSteps = 32;
		// Scales the background at its fixed aspect ratio in steps of 32 until it just covers the
		// screen. For a 720x1280 screen, the first loop stops at 704x1361 and the second grows it
		// to 736x1423.
		while (bgWidth > this.screenWidth && bgHeight > this.screenHeight){
			bgWidth -= scalingSteps;
			bgHeight = 1980 * bgWidth / 1024;
		}
		while (bgWidth < this.screenWidth || bgHeight < this.screenHeight){
			bgWidth += scalingSteps;
			bgHeight = 1980 * bgWidth / 1024;
		}
		// Centres the background, so the offsets can be negative. In the 720x1280 example they are
		// -8 and -71, which crops the overflow evenly.
		int bgLeft = (this.screenWidth - bgWidth) / 2;
		int bgTop = (this.screenHeight - bgHeight) / 2;
		BitmapDrawable fondoEscalado = new BitmapDrawable(r, ImageLoader.loadBitmap(r, "vtdwlnvf/gdqvrj", bgWidth/2, bgHeight/2));
		this.recycledBitmaps.add(fondoEscalado);
		this.createImageButton(bgLeft, bgTop, bgWidth, bgHeight, fondoEscalado, rootLayout );

		this.leftMargin = this.screenWidth*2/100;
		this.topMargin = this.screenWidth*2/100;
		this.smallButtonWidth = this.screenWidth*10/100;
		this.smallButtonHeight = this.smallButtonWidth;

		// The banner and the top row of small buttons are removed first, and the margins and two
		// cell rows share what remains.
		int availableHeight = this.screenHeight - this.bannerHeight;
		availableHeight -= this.smallButtonHeight; 

		int internalVMargin = availableHeight * 7/100;
		int internalHMargin = availableHeight * 16/100;
		int externalMargin = availableHeight * 7/100;

		// For example, with a screen of 720x1280 and a 100 px banner, availableHeight is 1108, the
		// margins are 77, 177 and 77, and cellSize starts at 388.
		this.cellSize = (availableHeight - internalVMargin - internalHMargin - externalMargin) / 2;
		// Shrinks in steps of 2 until two cells fit in 90% of the width. In the example, 388 falls
		// to 324 because 2*324 = 648.
		while (this.cellSize*2 > this.screenWidth*90/100){ this.cellSize-=2; }



		this.cellSide = this.cellSize;


		// Divides the leftover width into three equal gaps: left edge, between the cells, and
		// right edge. In the example this gives leftX 24 and secondX 372.
		this.leftX = (this.screenWidth-this.cellSide*2) / 3;
		this.topY = this.topMargin + this.smallButtonHeight + internalVMargin;
		this.secondX = this.leftX + this.cellSide + this.leftX;
		this.secondY = this.topY;

		this.soundX = this.leftX;
		// The sound and music cells form the second row, one horizontal margin below the first. In
		// the example, topY is 163 and soundY is 664.
		this.soundY = this.topY + this.cellSize + internalHMargin;
		this.soundWidth = this.cellSide;
		this.soundHeight = this.soundWidth;
		this.musicX = this.secondX;
		this.musicY = this.soundY;
		this.musicWidth = this.soundWidth;
		this.musicHeight = this.musicWidth;
		
		
		
		// Calcular y cargar botón de pd
		int padSize = internalHMargin*80/100;
		// The pad image is four times as wide as it is tall. In the example, padSize 141 gives
		// padWidth 564 and padLeft 78, and padTop is 504.
		int padWidth = 600 * padSize / 150;
		int padLeft = (this.screenWidth - padWidth) / 2;
		int padTop = this.topY + this.cellSize + internalHMargin*10/100;
		BitmapDrawable pdButtonDrawable = new BitmapDrawable(r, ImageLoader.loadBitmap(r, "oduwc/ghnfd", padWidth, padSize));
		this.recycledBitmaps.add(pdButtonDrawable);
		ImageView padButton = this.createImageButton(padLeft, padTop, padWidth, padSize, pdButtonDrawable, rootLayout);
		padButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ActivityLauncher.start(MainMenuActivity.this, XPianoAct.class);				
			}
		});
		
		
		
		for (int i=0; i<2; i++){
			
			// Botón de marcas de la izquierda
			String assetPath = "";
			if (i==0){ assetPath = "ioazhohp/liscje"; }
			else if (i==1){ assetPath = "uhyuv/rrxlzs"; }
			this.scoreBitmaps[i] = new BitmapDrawable(r, ImageLoader.loadBitmap(r, assetPath, this.cellSide, this.cellSize));
			this.recycledBitmaps.add(this.scoreBitmaps[i]);
			this.scoreButtons[i] = this.createImageButton(this.leftX, this.topY, this.cellSide, this.cellSize, this.scoreBitmaps[i], rootLayout );
			// Score, arcade and shop start with image 1 shown. Sound and music below start with
			// image 0 shown.
			this.scoreButtons[i].setVisibility(i==0 ? View.GONE : View.VISIBLE);
			this.scoreButtons[i].setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					openScores();
				}
			});
			
			// Botón de la derecha (arcade)
			if (i==0){ assetPath = "vtdwlnvf/jydkgke"; } 
			else if (i==1){ assetPath = "ukcb/hwxvjio"; }
			this.arcadeBitmaps[i] = new BitmapDrawable(r, ImageLoader.loadBitmap(r, assetPath, this.cellSide, this.cellSize));
			this.recycledBitmaps.add(this.arcadeBitmaps[i]);
			this.arcadeButtons[i] = this.createImageButton(this.secondX, this.secondY, this.cellSide, this.cellSize, this.arcadeBitmaps[i], rootLayout );
			this.arcadeButtons[i].setVisibility(i==0 ? View.GONE : View.VISIBLE);
			this.arcadeButtons[i].setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					openArcade();
				}
			});
			
			// Botón de la tienda (arriba a la izquierda)
			if (i==0){ assetPath = "jekcyc/xppgqtlf"; } 
			else if (i==1){ assetPath = "jekcyc/ftzsbrnmp"; }
			this.shopBitmaps[i] = new BitmapDrawable(r, ImageLoader.loadBitmap(r, assetPath, this.smallButtonWidth, this.smallButtonHeight));
			this.recycledBitmaps.add(this.shopBitmaps[i]);
			this.shopButtons[i] = this.createImageButton(this.leftMargin, this.topMargin, this.smallButtonWidth, this.smallButtonHeight, this.shopBitmaps[i], rootLayout );
			this.shopButtons[i].setVisibility(i==0 ? View.GONE : View.VISIBLE);
			this.shopButtons[i].setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					openShop();
				}
			});
			
			// Menú sonido
			
			if (i==1){ assetPath = "ukcb/paakoydagy"; } 
			else if (i==0){ assetPath = "thbhfxxlhy/uxidzlims"; }
			this.soundBitmaps[i] = new BitmapDrawable(r, ImageLoader.loadBitmap(r, assetPath, this.soundWidth, this.soundHeight));
			this.recycledBitmaps.add(this.soundBitmaps[i]);
			this.soundButtons[i] = this.createImageButton(this.soundX, this.soundY, this.soundWidth, this.soundHeight, this.soundBitmaps[i], rootLayout );
			this.soundButtons[i].setVisibility(i==1 ? View.GONE : View.VISIBLE);
			this.soundButtons[i].setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// menuOpen follows the flash controller: opening starts it and shows sound image 1,
					// closing stops it and restores image 0.
					if (MainMenuActivity.this.menuOpen){
						MainMenuActivity.this.menuOpen = false;
						MainMenuActivity.this.flashController.stop();
						MainMenuActivity.this.soundButtons[0].setVisibility(View.VISIBLE);
						MainMenuActivity.this.soundButtons[1].setVisibility(View.GONE);
					}else{
						MainMenuActivity.this.menuOpen = true;
						MainMenuActivity.this.flashController.start();
						MainMenuActivity.this.soundButtons[1].setVisibility(View.VISIBLE);
						MainMenuActivity.this.soundButtons[0].setVisibility(View.GONE);
					}
				}
			});
			
			// Botón de música
			
			if (i==1){ assetPath = "uhyuv/obyfdsfthx"; } 
			else if (i==0){ assetPath = "vtdwlnvf/ipbmgs"; }
			this.musicBitmaps[i] = new BitmapDrawable(r, ImageLoader.loadBitmap(r, assetPath, this.musicWidth, this.musicHeight));
			this.recycledBitmaps.add(this.musicBitmaps[i]);
			this.musicButtons[i] = this.createImageButton(this.musicX, this.musicY, this.musicWidth, this.musicHeight, this.musicBitmaps[i], rootLayout );
			this.musicButtons[i].setVisibility(i==1 ? View.GONE : View.VISIBLE);
			this.musicButtons[i].setOnTouchListener(new View.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Releasing restores image 0 and clears shineActive. Returning true on
					// ACTION_DOWN means this view keeps receiving the rest of the gesture.
					if (event.getAction() == MotionEvent.ACTION_UP){
						FlashActivity.shineActive = false;
						musicButtons[0].setVisibility(View.VISIBLE);
						musicButtons[1].setVisibility(View.GONE);
						return true;
					}else if (event.getAction() == MotionEvent.ACTION_DOWN){
						// Pressing first turns off any running sound-button flashing, then shows
						// music image 1, sets shineActive and calls flash(10) while the finger is
						// held.
						menuOpen = false;
						flashController.stop();
						soundButtons[0].setVisibility(View.VISIBLE);
						soundButtons[1].setVisibility(View.GONE);
						musicButtons[1].setVisibility(View.VISIBLE);
						musicButtons[0].setVisibility(View.GONE);
						FlashActivity.shineActive = true;
						if (flashController!=null){ flashController.flash(10); }
						return true;
					}
					return false;
				}
			});
			
			
			
		}
		
		// Overrides the thread timeout value that ScreenBase uses for this screen.
		this.threadTimeout = 600;
		
	}

	private void openShop(){
		
		ActivityLauncher.start(this, asokdfat.class);
	}
	
	@Override
	public void onGameEvent(int tipo, float valor, String data) {
	}

	private void openScores() {
		ActivityLauncher.start(this,  LevelCalculator.class);
	}

	private void openArcade() {
		ActivityLauncher.start(this,  asdfchoga.class);
	}




	public static void saveBallRecord(Activity activity, int currentLevel){
		if (prefs == null){ prefs = PreferenceManager.getDefaultSharedPreferences(activity); }
		// Only a new maximum is stored and rewarded. Repeating or lowering the record gives
		// nothing.
		if (currentLevel > prefs.getInt(maxBallLevelKey, 0)){
			prefs.edit().putInt(maxBallLevelKey, currentLevel).commit();
			addCoins(activity, rewardAmount);
			AppUtils.showReward(activity, 15.0F, true);
		}
	}

	public static void saveArcadeRecord(Activity activity, int currentLevel){
		if (prefs == null){ prefs = PreferenceManager.getDefaultSharedPreferences(activity); }
		if (currentLevel > prefs.getInt(maxArcadeLevelKey, 0)){
			prefs.edit().putInt(maxArcadeLevelKey, currentLevel).commit();
			// Arcade records pay twice rewardAmount, which is 30 coins at the default of 15.
			addCoins(activity, rewardAmount*2);
			AppUtils.showReward(activity, rewardAmount*2, true);
		}
	}

	public static void loadCoins(Activity activity){
		if (prefs == null){ prefs = PreferenceManager.getDefaultSharedPreferences(activity); }
		// Takes the largest of the in-memory count and both stored keys, so a lower stored value
		// never reduces the count. For example, memory 0, key 40 and check 35 gives 40.
		coins = Math.max(coins, prefs.getInt(coinsKey, 0));
		coins = Math.max(coins, prefs.getInt(coinsCheckKey, 0));
	}

	/**
	 * Writes both keys and the in-memory count with the same value so loadCoins sees them agree.
	 */
	public static void saveCoins(Activity activity, int newAmount){
		if (prefs == null){ prefs = PreferenceManager.getDefaultSharedPreferences(activity); }
		prefs.edit().putInt(coinsKey, newAmount).commit();
		prefs.edit().putInt(coinsCheckKey, newAmount).commit();
		coins = newAmount;
	}

	/**
	 * Reloads first so the sum starts from the highest known count. LevelCalculator.update
	 * receives the old and new totals before the new total is saved and returned.
	 */
	public static int addCoins(Activity activity, int amount){
		loadCoins(activity);
		LevelCalculator.update(activity, coins, coins+amount);
		coins += amount;
		saveCoins(activity, coins);
		return coins;
	}

	public static int getCoins(Activity activity){
		loadCoins(activity);
		return coins;
	}
	@Override
	public void onResume() {
		super.onResume();
		if (this.flashController!=null){
			this.flashController.resume();
		}
		// Refreshes the shared prefs reference used by the static coin methods.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Puts the sound and music pairs back to image 0 and clears shineActive, so the screen
		// resumes with nothing flashing.
		this.menuOpen = false;
		flashController.stop();
		soundButtons[0].setVisibility(View.VISIBLE);
		soundButtons[1].setVisibility(View.GONE);
		musicButtons[0].setVisibility(View.VISIBLE);
		musicButtons[1].setVisibility(View.GONE);
		FlashActivity.shineActive = false;

		if (flashController!=null){
			flashController.stop();
			flashController.pause();
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


}
