/*
 * Abstract Activity base that builds a fullscreen, screen-on window with a black RelativeLayout
 * root, lets the subclass add its views through initViews, then sets that root as content and
 * attaches a banner. onCreate fixes the order: screen size and bannerHeight are read first so
 * subclass layouts can use them, then initViews, an optional GameThread, the hidden menu button,
 * setContentView and the banner. Each lifecycle callback is forwarded to ActivityHooks, and the
 * game thread is paused, resumed and stopped along with the activity. Drawables collected in
 * recycledBitmaps are recycled in onDestroy. A static helper shows a rating dialog whose positive
 * answers are counted in the default preferences.
 */
package zaltara.a.l;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import laser.app.main.screen.FlashActivity;

import zaltara.app.util.AppUtils;
import zaltara.a.u.ImageLoader;

import ads.sdk.activity.lifecycle.hooks.ActivityHooks;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdSize;
import com.drataren.util.ActivityLauncher;

import fr.velvazo.x_laser_2.R;

import java.util.ArrayList;

/**
* Base class for the app's activities
*
*/

public abstract class ScreenBase extends Activity implements AdManager.Listener, ActivityHooks.Callback {

/**
 * Static, so the referrer check in onStart runs once per process across all screens rather than
 * once per activity.
 */
protected static boolean referrerStarted = false;
protected static boolean flag = false;
protected ReferrerTracker referrerClient;
protected AdManager activityResultHandler;
protected RelativeLayout rootLayout;
protected View bannerView;
protected Resources resources;
protected int screenWidth;
protected int screenHeight;
protected int bannerHeight;
protected Class activityClass;


protected long threadTimeout = -1;
private GameThread gameThread;


/**
 * Subclasses add every drawable they load here; onDestroy recycles their bitmaps, so none of them
 * can be drawn after that.
 */
protected ArrayList<BitmapDrawable> recycledBitmaps = new ArrayList<BitmapDrawable>();
protected ArrayList<View> views = new ArrayList<View>();



protected boolean ready = false;

protected boolean resumeReady = false;

protected boolean bannerHidden = false;

private int buttonLeft;
private int buttonTop;
private int buttonWidth;
private int buttonHeight;
private int buttonSize;
private ImageView centerButton;
private BitmapDrawable centerDrawable;

private View placeholderView = null;

@Override
protected void onCreate(Bundle savedInstanceState) {
requestWindowFeature(Window.FEATURE_NO_TITLE);
super.onCreate(savedInstanceState);
requestWindowFeature(Window.FEATURE_NO_TITLE);
// Fullscreen and keep the screen on during the application
getWindow().setFlags(
WindowManager.LayoutParams.FLAG_FULLSCREEN,
WindowManager.LayoutParams.FLAG_FULLSCREEN);
getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
// Get the size of the screen
DisplayMetrics metrics = new DisplayMetrics();
// Display size in pixels, read before initViews so subclasses can lay out from screenWidth and
// screenHeight.
getWindowManager().getDefaultDisplay().getMetrics(metrics);
screenWidth = metrics.widthPixels;
screenHeight = metrics.heightPixels;
resources = getResources();

referrerClient = ReferrerTracker.create(
this, this, getString(R.string.ga_trackingId),
getPackageName());
activityResultHandler = new AdManager(this, null, this);

// Taken from the smart banner size so layouts can leave room for the banner before it is attached.
bannerHeight = AdSize.SMART_BANNER.getHeightInPixels(this);
rootLayout = new RelativeLayout(this);
rootLayout.setBackgroundColor(Color.BLACK);
activityClass = BaseGame.adsHandler;
ActivityHooks.init(this);
ActivityHooks.onCreate(this);
// Create base layout, the background will be determined by the
// subclasses

initViews();

// initViews may set threadTimeout, since the value is read only here, when the thread is built.
if (usesGameThread()) {
gameThread = new GameThread(this,
threadTimeout);
gameThread.start();
}

layoutMenuButton();

// Content is set after all subclass views exist, so the first layout pass includes them.
setContentView(rootLayout);

addBannerView();
}


/**
 * The banner view may still belong to another parent, and a View can have only one parent, so it
 * is detached before being added here. Any exception leaves the screen without a banner.
 */
private void addBannerView() {
try {
bannerView = ActivityHooks.getBannerView(this);

if (bannerView != null) {
ViewParent parent = bannerView.getParent();
if (parent != null) {
((ViewGroup) parent).removeView(bannerView);
}
bannerView.setVisibility(View.VISIBLE);
rootLayout.addView(bannerView, LayoutHelper.bannerParams());
}

} catch (Exception e) {
// Ignored
}

}

/**
* Creates an image button and stores it on the rootLayout
*
* @param x
* X position
* @param y
* Y position
* @param width
* X width
* @param height
* Y height
* @param bitmap
* Drawable bitmap
* @param rootLayout
* Root layout
* @return The created button
*/
protected ImageView createImageButton(int x, int y, int width,
int height, BitmapDrawable bitmap, RelativeLayout rootLayout) {
// Position comes from left and top margins inside the RelativeLayout, and FIT_XY stretches the
// bitmap to exactly width by height. A null bitmap leaves the view empty, and a null layout
// returns a view that is not attached.
ImageView button = new ImageView(this);
button.setScaleType(ImageView.ScaleType.FIT_XY);
RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(width, height);
layout.leftMargin = x;
layout.topMargin = y;
if (bitmap != null)
button.setImageDrawable(bitmap);
if (rootLayout != null)
rootLayout.addView(button, layout);
return button;
}

/**
* Obtains the index of a view on a views group
*
* @param view
* View
* @param views
* Group of views
* @return Index or 0 of the view inside the group
*/
protected int indexOfView(View view, View[] views) {
// A miss, a null array and an empty array all give 0, the same result as a match in the first
// slot.
if (views == null || views.length == 0)
return 0;
for (int n = 0, length = views.length; n < length; n++)
if (views[n] == view)
return n;
return 0;
}

////////////////////////
/// Android methods ///
////////////////////////

@Override
protected void onStart() {
super.onStart();
// Runs only on the first onStart of any ScreenBase in the process; the static flag is set right
// after the check starts.
if (referrerClient != null && !referrerStarted) {
// Shows a debug toast when the first debugToasts switch in BaseGame is on.
if(BaseGame.debugToasts[0]==true)
Toast.makeText(ScreenBase.this, "Llamando a comprobar referrer",Toast.LENGTH_SHORT).show();
referrerClient.checkReferrer();
referrerStarted = true;
}
if (usesAnalytics())
EasyTracker.getInstance(this).activityStart(this);
ActivityHooks.onStart(this);
}

@Override
protected void onStop() {
super.onStop();
if (usesAnalytics())
EasyTracker.getInstance(this).activityStop(this);
ActivityHooks.onStop(this);
}

@Override
protected void onResume() {
super.onResume();

if (gameThread != null) {
gameThread.setPaused(false);
}
ActivityHooks.onResume(this);
}

@Override
protected void onPause() {
// The thread is paused before super.onPause, and errors while pausing are swallowed so the pause
// always completes.
if (gameThread != null)
try {
gameThread.setPaused(true);
} catch (Exception e) {
// Ignore errors
}
super.onPause();
ActivityHooks.onPause(this);
}

@Override
protected void onDestroy() {
// Order on destroy: the thread is told to stop running, bitmaps are recycled, then the hooks and
// super run.
if (gameThread != null)
gameThread.setRunning(false);
recycleBitmaps();
ActivityHooks.onDestroy(this);
super.onDestroy();
}

/** Recycles the stored bitmaps */
protected void recycleBitmaps() {
// Each bitmap is recycled inside its own try, so one failure does not stop the rest; clearing the
// list afterwards makes a second call do nothing.
int size = recycledBitmaps.size(), n;
for (n = 0; n < size; ++n) {
try {
if (recycledBitmaps.get(n) != null
&& recycledBitmaps.get(n).getBitmap() != null)
recycledBitmaps.get(n).getBitmap().recycle();
} catch (Exception e) {
e.printStackTrace();
}
}
recycledBitmaps.clear();
}


/**
* Saves if the user pressed yes to rate on the preferences;
* if he said YES 3 times the dialog won't show up any more.
*
* @param onCreate
* Finish the activity when the user says no
* @return Is showing dialog
*/
public static boolean showRateDialog(final boolean onCreate, final Activity activity,
final ReferrerTracker gaTracker) {
boolean showing = false;
final SharedPreferences prefs = PreferenceManager
.getDefaultSharedPreferences(activity);
int yesClicked = prefs.getInt("rates_5_stars_yes", 0);

// The dialog appears only while fewer than 3 positive answers are stored; once the count reaches 3
// the method returns false and shows nothing.
if (yesClicked < 3) {
AlertDialog dia = RateHelper.buildDialog(activity, false,
activity.getString(R.string.zaltara_title_5_stars),
activity.getString(R.string.zaltara_text_5_stars),
activity.getString(R.string.zaltara_text_boton_5_stars_si),
activity.getString(R.string.zaltara_text_boton_5_stars_no),
new DialogInterface.OnClickListener() {

@Override
public void onClick(DialogInterface dia, int which) {
// Each positive answer raises FlashActivity.adLimit by one, opens the store page for this package
// and stores the new count.
FlashActivity.adLimit++;
RateHelper.openMarket(activity,
activity.getPackageName());
int clicks = prefs.getInt(
"rates_5_stars_yes", 0) + 1;
prefs.edit()
.putInt("rates_5_stars_yes",
clicks).commit();
// On the second positive answer n_ses_no_rate is also set to 2.
if (clicks == 2) {
prefs.edit()
.putInt("n_ses_no_rate",
2).commit();
}
if (gaTracker != null)
gaTracker.sendEvent("rates",
"rate5stars",
"rates_" + clicks, null);
Toast.makeText(activity, R.string.zaltara_click_on_5_stars,
Toast.LENGTH_LONG).show();
}
}, new DialogInterface.OnClickListener() {

@Override
public void onClick(DialogInterface dia, int which) {
// The negative answer finishes the activity only when onCreate is true.
if (onCreate)
activity.finish();
}
});
dia.show();
// Dialog buttons exist only after show, so the tint is applied afterwards: the positive button
// background is multiplied with green and the negative one's filter is cleared.
Button btn = dia.getButton(DialogInterface.BUTTON_POSITIVE);
btn.getBackground()
.setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
btn = dia.getButton(DialogInterface.BUTTON_NEGATIVE);
btn.getBackground().clearColorFilter();
showing = true;
}
return showing;
}

public void showFeedbackPrompt() {
AppUtils.showReward(this, 20.0F, true);
}

/** Do we use a GT ? **/
protected abstract boolean usesGameThread();

/** Do we use analytics ? **/
protected abstract boolean usesAnalytics();

/** Loads the views to be used */
protected abstract void initViews();

protected void loadContent() {
}

/** Called by GameThread every threadTimeout ms. */
protected abstract void blinkButtons();

/**
 * Builds a square at 80% of the width centered on the screen, e.g. 800 pixels at (100, 400) on a
 * 1000 by 1600 screen.
 */
protected void layoutMenuButton() {
buttonSize = screenWidth
- (screenWidth * 20 / 100);
buttonWidth = buttonSize;
buttonHeight = buttonSize;
buttonLeft = (screenWidth / 2) - (buttonSize / 2);
buttonTop = (screenHeight / 2) - (buttonSize / 2);

centerDrawable = new BitmapDrawable(getResources(), ImageLoader.loadBitmap(getResources(), "ioazhohp/tyuyxoof", buttonWidth, buttonHeight));
centerButton = createImageButton(buttonLeft, buttonTop, buttonWidth, buttonHeight, centerDrawable, rootLayout);
// Alpha 128 out of 255 makes it about half transparent; it stays GONE until something shows it.
centerButton.setAlpha(128);
centerButton.setVisibility(View.GONE);

}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
// The result goes to the AdManager first, then to the default handling.
activityResultHandler.handleActivityResult(requestCode, resultCode, data);
super.onActivityResult(requestCode, resultCode, data);
}

@Override
public void onBackPressed() {
// The hooks get the first chance to consume back; only when they return false does the activity
// finish through ActivityLauncher.
if(!ActivityHooks.onBackPressed(this))
ActivityLauncher.finish(this);
}



}
