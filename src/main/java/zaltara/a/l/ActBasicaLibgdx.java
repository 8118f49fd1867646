/*
 * Base activity for screens that host a libgdx view. onCreate sets a fullscreen window that keeps
 * the screen on, measures the display, creates the ad and referrer helpers, lets the subclass
 * build its content in initGame, then shows rootLayout and adds a banner on top. Lifecycle
 * callbacks are forwarded to ActivityHooks and the analytics tracker, and onDestroy recycles the
 * bitmaps subclasses put in loadedBitmaps. hideBanner and showBanner post their work to the UI
 * thread, so the game can call them from its own thread.
 */
package zaltara.a.l;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ads.sdk.core.activity.hooks.ActivityHooks;
import ads.sdk.core.activity.hooks.StartupHelper;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdSize;

import fr.velvazo.x_laser_2.R;

import java.util.ArrayList;

public abstract class ActBasicaLibgdx extends AndroidApplication implements AdManager.GameListener{
	protected int screenWidth;
	protected int screenHeight;
	/**
	 * Set in onCreate from the smart banner height for this display, in pixels, so layout code can
	 * leave room for the banner.
	 */
	protected int bannerHeight;
	protected AdManager adManager;
	
	
	protected View bannerView;
	
	protected RelativeLayout rootLayout;
	private GameThread gameThread;
	protected long topOffset = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		adManager = new AdManager(this, null, this);
		referrerTracker = ReferrerTracker.create(this, this, getString(R.string.ga_trackingId), 
				getPackageName());
		
		bannerHeight = AdSize.SMART_BANNER.getHeightInPixels(this);
		
		ActivityHooks.init(this);
		ActivityHooks.setup(this);
		
		// Created before initGame so subclasses can add views to it. initGame may also replace it,
		// because setContentView and the banner both use whatever rootLayout holds afterwards.
		rootLayout = new RelativeLayout(this);
		initGame();
		setContentView(rootLayout);
		// Added last, so the banner is drawn above everything initGame put in the layout.
		addBannerView();
	}
	
	protected abstract void initGame();
	
	/**
	 * Static, so the referrer check in onStart runs once per process, not once per activity
	 * instance.
	 */
	protected static boolean sessionStarted = false;
	protected ReferrerTracker referrerTracker;
	
	private void addBannerView(){
		try{
			bannerView = ActivityHooks.createBannerView(this);
			if(bannerView!=null){
				// A View can have only one parent, so a banner still attached elsewhere is
				// detached first; otherwise addView would throw.
				ViewParent p = bannerView.getParent();
				if(p!=null){
					((ViewGroup)p).removeView(bannerView);
				}
				bannerView.setVisibility(View.VISIBLE);
				rootLayout.addView(bannerView, LayoutHelper.bannerParams());
			}
		}catch(Exception e){
			// Any failure while creating or attaching the banner leaves the screen without one
			// instead of ending onCreate.
			;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs only while no session has started and a tracker exists; the flag is set after the
		// check, so later onStart calls skip it.
		if(referrerTracker!=null && !sessionStarted){
			
			if(BaseGame.debugToasts[0])
				Toast.makeText(this, "Llamando a comprobar referrer", Toast.LENGTH_SHORT).show();
			referrerTracker.checkReferrer();
			sessionStarted = true;
		}
		EasyTracker.getInstance(this).activityStart(this);
		ActivityHooks.start(this);
		
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		EasyTracker.getInstance(this).activityStop(this);
		ActivityHooks.stop(this);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(gameThread!=null)
			gameThread.setPaused(false);
		
		ActivityHooks.resume(this);
		
		
	}
	
	@Override
	protected void onPause() {
		// The game thread is paused before super.onPause, and any failure in doing so is ignored
		// so that the activity still pauses.
		if(gameThread!=null)
			try{
				gameThread.setPaused(true);
			}catch(Exception e){
				;
			}
		super.onPause();
		ActivityHooks.pause(this);
	
	}
	
	/** Liberar recursos del juego **/
	protected void onDestroy() {
		ActivityHooks.destroy(this);
		if(gameThread!=null)
			gameThread.setRunning(false);
		
		// Each bitmap is recycled in its own try, so one failure does not stop the rest from being
		// recycled.
		int s = loadedBitmaps.size();
		for(int i=0;i<s;i++)try{
			loadedBitmaps.get(i).getBitmap().recycle();
		}catch(Exception e){
			e.printStackTrace();
			;
		}
		super.onDestroy();
		
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		adManager.handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Can be called from any thread, since the change is posted to the UI thread; the banner is
	 * only set to GONE, not removed.
	 */
	public void hideBanner() {

		try{
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					StartupHelper.prepare(ActBasicaLibgdx.this);
					if(bannerView!=null)
						bannerView.setVisibility(View.GONE);
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Reruns addBannerView on the UI thread, which asks ActivityHooks for a banner again and
	 * attaches it to rootLayout.
	 */
	public void showBanner() {

		try{
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					addBannerView();
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Subclasses add bitmaps here, and onDestroy recycles them.
	 */
	protected ArrayList<BitmapDrawable> loadedBitmaps = new ArrayList<BitmapDrawable>();

}
