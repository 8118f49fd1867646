/*
 * Builds a full-screen menu in code: a background scaled to cover the display, a banner, and a
 * column of five image buttons, all sized from the screen's pixel dimensions. Each button gets a
 * pressed-state image and opens another screen or calls an exit hook when tapped. Every loaded
 * bitmap is kept in a list so onDestroy can recycle them all. onCreate also raises the stored
 * unlocked level to the saved level and then initializes config, scores and startup helpers, and
 * the lifecycle callbacks from onCreate through onDestroy forward to the ActivityHooks instance
 * when one is set.
 */
package zaltara.bubbles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import zaltara.a.l.ScreenNavigator;
import zaltara.scoring.ScoreKeeper;
import zaltara.a.u.ImageLoader;
import com.google.analytics.tracking.android.EasyTracker;
import sdk.app.base.core.hooks.ActivityHooks;
import sdk.app.base.core.hooks.StartupHelper;

import java.util.ArrayList;

public class asokdfspl extends BaseActivity
{
  /**
   * Every bitmap created in onCreate is added here so recycleBitmaps can free it.
   */
  protected ArrayList<BitmapDrawable> bitmaps;
  private int screenHeight;
  private int screenWidth;
  private SharedPreferences preferences;
  private RelativeLayout rootLayout;
  private int unlockedLevel;
  public boolean initialized = false;
  public static Activity currentActivity = null;
  
  public asokdfspl()
  {
    bitmaps = new ArrayList();
  }
  
  public void onCreate(Bundle bundle)
  {
	super.onCreate(bundle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    currentActivity = this;
    // ActivityHooks.init runs before any of the instance null checks below and in the later
    // lifecycle methods.
    ActivityHooks.init(this);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    screenWidth = displayMetrics.widthPixels;
    screenHeight = displayMetrics.heightPixels;
    this.rootLayout = new RelativeLayout(this);
    // On a 480 x 800 screen: marginTop 16, marginLeft 4, menuMargin 16, wideMenu 472, and the
    // banner keeps a 460:250 ratio at 256 high.
    int marginTop = (this.screenHeight * 2 / 100);
    int marginLeft = (this.screenWidth * 1 / 100);
    int menuMargin = (this.screenHeight * 2 / 100);
    int wideMenu = (this.screenWidth - marginLeft * 2);
    int bannerHeight = (wideMenu * 250 / 460);
    // Height left for the buttons after the top margin, banner, gap and a bottom reserve of 5% of
    // screen height; 800 - 16 - 256 - 16 - 40 = 472 in the example.
    int menuSpace = (this.screenHeight - marginTop - bannerHeight - menuMargin - this.screenHeight * 5 / 100);
    // Buttons take 70% of the menu width and keep a 204:48 ratio, with gaps of 20% of their
    // height: 331 wide, 77 high and 15 apart in the example.
    int buttonWidth = (this.screenWidth - marginLeft * 2) - (wideMenu * 30 / 100);
    int buttonHeight = (buttonWidth * 48 / 204);
    int buttonMargin = (buttonHeight * 20 / 100);
    // Shrinks the width 8 pixels at a time until five buttons and four gaps fit; in the example
    // 445 fits in 472, so the loop is skipped.
    while ((buttonHeight * 5 + buttonMargin * 4) > menuSpace) {
      buttonWidth -= 8;
      buttonHeight = (buttonWidth * 48 / 204);
      buttonMargin = (buttonHeight * 20 / 100);
    }
    int marginLeftButton = (this.screenWidth - buttonWidth) / 2;
    int bkWidth = 480;
    int bkHeight = 720;
    // The background keeps its 480:720 ratio and moves in steps of 32 pixels of width. It shrinks
    // only while larger than the screen in both directions, then grows until it covers both, so it
    // ends at least as big as the screen; on 480 x 800 it grows to 544 x 816.
    while ((bkWidth > this.screenWidth) && (bkHeight > this.screenHeight))
    {
      bkWidth -= 32;
      bkHeight = (bkWidth * 720 / 480);
    }
    while ((bkWidth < this.screenWidth) || (bkHeight < this.screenHeight))
    {
      bkWidth += 32;
      bkHeight = (bkWidth * 720 / 480);
    }
    Resources res = getResources();
    // Requested at half the background size and stretched by FIT_XY; the offsets passed to
    // createButton center the overflow, -32 and -8 in the example.
    BitmapDrawable bkBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "ioazhohp/fjhaog", bkWidth / 2, bkHeight / 2));
    this.bitmaps.add(bkBmd);
    // Background and banner reuse createButton but get no click listener.
    createButton((this.screenWidth - bkWidth) / 2, (this.screenHeight - bkHeight) / 2, bkWidth, bkHeight, bkBmd, this.rootLayout);
    BitmapDrawable bnBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "thbhfxxlhy/ozfqvtwlai", wideMenu, bannerHeight));
    bitmaps.add(bnBmd);
    createButton(marginLeft, marginTop, wideMenu, bannerHeight, bnBmd, rootLayout);
    BitmapDrawable play_upBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "thbhfxxlhy/bowicycly", buttonWidth, buttonHeight));
    BitmapDrawable play_dwBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "jekcyc/ldhrgsbyg", buttonWidth, buttonHeight));
    bitmaps.add(play_upBmd);
    bitmaps.add(play_dwBmd);
    // Buttons sit menuMargin below the banner. Button k (0 to 4) is offset by k * (buttonHeight +
    // buttonMargin).
    ImageView playBtn = createButton(marginLeftButton, marginTop + bannerHeight + menuMargin, buttonWidth, buttonHeight, play_upBmd, rootLayout);
    // The normal image is also used for the disabled state.
    applyStateDrawables(playBtn, play_upBmd, play_dwBmd, play_upBmd);
    playBtn.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        com.drataren.util.ActivityLauncher.start(asokdfspl.this, asokdfbsa.class);
      }
    });
    BitmapDrawable OPT_upBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "uhyuv/kdfr", buttonWidth, buttonHeight));
    BitmapDrawable OPT_dwBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "uhyuv/bnifwllk", buttonWidth, buttonHeight));
    bitmaps.add(OPT_upBmd);
    bitmaps.add(OPT_dwBmd);
    ImageView OPTBtn = createButton(marginLeftButton, marginTop + bannerHeight + menuMargin + buttonHeight + buttonMargin, buttonWidth, buttonHeight, OPT_upBmd, rootLayout);
    applyStateDrawables(OPTBtn, OPT_upBmd, OPT_dwBmd, OPT_upBmd);
    OPTBtn.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Intent intent = new Intent(asokdfspl.this, asokdflsa.class);
        asokdfspl.this.startActivity(intent);
      }
    });
    
    BitmapDrawable helpUpBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "ukcb/lzgwp", buttonWidth, buttonHeight));
    BitmapDrawable helpDwBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "ioazhohp/fthv", buttonWidth, buttonHeight));
    bitmaps.add(helpUpBmd);
    bitmaps.add(helpDwBmd);
    ImageView helpBtn = createButton(marginLeftButton, marginTop + bannerHeight + menuMargin + (buttonHeight + buttonMargin) * 2, buttonWidth, buttonHeight, helpUpBmd, rootLayout);
    applyStateDrawables(helpBtn, helpUpBmd, helpDwBmd, helpUpBmd);
    helpBtn.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        com.drataren.util.ActivityLauncher.start(asokdfspl.this, asokdfbaa.class);
      }
    });
    
    BitmapDrawable betUpBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "thbhfxxlhy/bjkr", buttonWidth, buttonHeight));
    BitmapDrawable betDwBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "uhyuv/ltlfk", buttonWidth, buttonHeight));
    bitmaps.add(betUpBmd);
    bitmaps.add(betDwBmd);
    ImageView betBtn = createButton(marginLeftButton, marginTop + bannerHeight + menuMargin + (buttonHeight + buttonMargin) * 3, buttonWidth, buttonHeight, betUpBmd, rootLayout);
    applyStateDrawables(betBtn, betUpBmd, betDwBmd, betUpBmd);
    betBtn.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
          ScreenNavigator.open(asokdfspl.this, "MenuBurbujas");
      }
    });
    
    BitmapDrawable exitUpBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "vtdwlnvf/nzprvzw", buttonWidth, buttonHeight));
    BitmapDrawable exitDwBmd = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "vtdwlnvf/cyuf", buttonWidth, buttonHeight));
    bitmaps.add(exitUpBmd);
    bitmaps.add(exitDwBmd);
    ImageView exitBtn = createButton(marginLeftButton, marginTop + bannerHeight + menuMargin + (buttonHeight + buttonMargin) * 4, buttonWidth, buttonHeight, exitUpBmd, rootLayout);
    applyStateDrawables(exitBtn, exitUpBmd, exitDwBmd, exitUpBmd);
    exitBtn.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // Without a hook instance the exit button does nothing.
        if(ActivityHooks.instance != null) ActivityHooks.instance.onExit(asokdfspl.this);
      }
    });
    
    setContentView(rootLayout);
    preferences = getSharedPreferences("frozenbubble", Context.MODE_PRIVATE);

    // Unlock_level is raised to the saved level when that is higher and written back synchronously
    // with commit, so it only grows here.
    unlockedLevel = preferences.getInt("Unlock_level", 0);
    int currentLevel = preferences.getInt("level", 0);
    if (currentLevel > unlockedLevel) {
      unlockedLevel = currentLevel;
      preferences.edit().putInt("Unlock_level", unlockedLevel).commit();
    } 
   
    ConfigManager.getInstance().init(this);
    ScoreKeeper.getInstance().loadScores(this);
    StartupHelper.run(this);
    if(ActivityHooks.instance != null) {
      ActivityHooks.instance.onCreate(this);
    }
  }
  
  public void onStart() {
    super.onStart();
    // Paired with activityStop in onStop for analytics session tracking.
    EasyTracker.getInstance(this).activityStart(this);
    if(ActivityHooks.instance != null) {
      ActivityHooks.instance.onStart(this);
    }
  }
  
  public void onResume()
  {
    super.onResume();
    if(ActivityHooks.instance != null) {
      ActivityHooks.instance.onResume(this);
    }
  }
  
  public void onPause()
  {
    super.onPause();
    if(ActivityHooks.instance != null) {
      ActivityHooks.instance.onPause(this);
    }
  }

  public void onStop() {
    super.onStop();
    EasyTracker.getInstance(this).activityStop(this);
    if(ActivityHooks.instance != null) {
      ActivityHooks.instance.onStop(this);
    }
  }

  /**
   * Places a FIT_XY ImageView at pixel offset (x, y) inside the RelativeLayout through its
   * margins; a null bitmap leaves it empty and a null parent returns it unattached.
   */
  protected ImageView createButton(int x, int y, int width, int height, BitmapDrawable bitmap, RelativeLayout parent) {
    ImageView button = new ImageView(this);
    button.setScaleType(ImageView.ScaleType.FIT_XY);
    RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(width, height);
    layout.leftMargin = x;
    layout.topMargin = y;
    if (bitmap != null) {
      button.setImageDrawable(bitmap);
    }
    if (parent != null) {
      parent.addView(button, layout);
    }
    return button;
  }
  /**
   * StateListDrawable uses the first state set that matches, so pressed is tried first, then
   * not-enabled, and the empty set, added last, matches everything else; adding it earlier would
   * hide the other two.
   */
  protected void applyStateDrawables(ImageView view, Drawable normal, Drawable pressed, Drawable disabled) {
    StateListDrawable states = new StateListDrawable();
    states.addState(new int[] { android.R.attr.state_pressed }, pressed);
    states.addState(new int[] { -android.R.attr.state_enabled }, disabled);
    states.addState(new int[0], normal);
    view.setImageDrawable(states);
  }
  
  /**
   * The loop's only exit is inside its body: once every entry is visited the list is cleared. Each
   * recycle sits in its own try so one failure does not stop the rest, and null entries or bitmaps
   * are skipped.
   */
  protected void recycleBitmaps() {
    int i = bitmaps.size();
    for (int j = 0;; j++) {
      if (j >= i) {
        bitmaps.clear();
        return;
      }
      try {
        if ((bitmaps.get(j) != null) && (bitmaps.get(j).getBitmap() != null)) {
          bitmaps.get(j).getBitmap().recycle();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }
  protected void onDestroy() {
    // Bitmaps are recycled before super.onDestroy and the destroy hook run.
    recycleBitmaps();
    super.onDestroy();
    if(ActivityHooks.instance != null) {
      ActivityHooks.instance.onDestroy(this);
    }
  }
}
