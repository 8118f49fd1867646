/*
 * Runs a single-screen toy: holding a touch region over a main image shows an overlay image and,
 * depending on toggles, asks a FlashController to flash, plays a sound and vibrates. The sound,
 * vibration and shine toggles persist in default shared preferences. initViews reads the stored
 * flags and the selected color and level from LevelCalculator. setupViews then computes every
 * pixel rectangle from the screen size before loading bitmaps sized to those rectangles and
 * creating the views. Touch handling, the toggle buttons and the share callback all read and write
 * shared fields such as touching, shineOn and the per-share reward flags. Static fields
 * shineActive and ratePromptsShown hold one value for the whole process.
 */
package laser.app.main.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import fr.velvazo.x_laser_2.R;

import zaltara.a.l.AdHelper;
import zaltara.a.l.BaseGame;
import zaltara.a.l.ScreenBase;
import zaltara.a.l.CoinScreenBase;
import zaltara.a.u.ImageLoader;
import zaltara.app.game.menu.MainMenuActivity;
import zaltara.a.l.LevelCalculator;
import zaltara.a.l.VibrationHelper;

import b.a.a.a.a.c_2;
import b.a.a.a.a.f;

import java.util.HashSet;
import java.util.Locale;
import java.util.Random;

/**
 * Fields such as prefs, rootLayout, screenWidth, screenHeight, bannerHeight, scoreText,
 * iconBaseSize and referrerClient are not declared here, so they come from CoinScreenBase or its
 * ancestors.
 */
public class FlashActivity extends CoinScreenBase {

    /**
     * colorIndex and levelIndex index the per-color tables below and AdHelper.sounds, so they must
     * stay in 0..3; otherwise computeLayout throws ArrayIndexOutOfBoundsException.
     */
    private int colorIndex;
    private int levelIndex;

    /**
     * Set true on a press while shine is on. It is cleared on release while shine is on, and in
     * onPause when flashController exists. Being public static, it is one value shared by every
     * instance.
     */
    public static boolean shineActive = false;

    public static int ratePromptsShown = 0;
    public static int adCount = 0;
    public static int adLimit = 0;

    // ── Reference sizes used to scale the images ─────────────────────────────
    private static final int[] baseWidths  = { 390, 390, 390, 390 };
    /**
     * computeLayout uses baseHeights[c] / baseWidths[c] as the width-to-height ratio of the main
     * image, so 93/390 makes it roughly a quarter as wide as it is tall.
     */
    private static final int[] baseHeights = { 93, 93, 93, 93 };

    // Overlay width per color and level, in reference units
    private static final int[][] buttonSizes = {
            { 223, 223, 223, 223 },
            { 223, 223, 223, 223 },
            { 223, 223, 223, 223 },
            { 223, 223, 223, 223 }
    };

    private static final int[][] altSizes = {
            { 1007, 1007, 1007, 1007 },
            { 1007, 1007, 1007, 1007 },
            { 1007, 1007, 1007, 1007 },
            { 1007, 1007, 1007, 1007 }
    };

    private static final int[] sideSizes   = { 130, 130, 130, 130 };

    // Overlay x-center, in reference units
    private static final int[] overlayOffset = { 48, 48, 48, 48 };

    // Use a fixed overlay height offset instead of the scaled one
    private static final boolean[] useFixedOffset = { false, false, false, false };

    // Scaled overlay height offset, in reference units
    private static final int[] offsetScale = { 130, 130, 130, 130 };

    private static final String[] colorNames = { "verde", "rojo", "lila", "azul" };
    // ── Tracks which share rewards were granted ──────────────────────────────
    private boolean fbShared;
    /**
     * fbShared, twShared and gpShared mirror the fb_shared, tw_shared and gp_shared preferences.
     * Each turns true once its share reward is paid and is never set back to false here, so each
     * reward is paid at most once while the stored preference stays set.
     */
    private boolean twShared;
    private boolean gpShared;

    /**
     * Resumed in onResume, paused in onPause, and asked to flash on each press while shine is on.
     */
    private FlashController flashController;

    /**
     * Static and final, so one set is shared by all instances. onResume adds c_2.class only while
     * the set is empty and passes the set to f.a on every resume.
     */
    private static final HashSet<Class> sharerClasses = new HashSet<Class>();

    // ── Touch / state ─────────────────────────────────────────────────────────
    private boolean toggleFlag;
    /**
     * Used only to pick the starting value of toggleFlag.
     */
    private Random random;
    /**
     * Counts presses on the touch area since initViews and is never reset, so rate prompts are
     * tried only at presses 1, 5 and 10.
     */
    private int tapCount;

    // ── Bitmap drawables ──────────────────────────────────────────────────────
    private BitmapDrawable backgroundBitmap;   // main image
    private BitmapDrawable overlayBitmap;      // overlay image
    private BitmapDrawable soundOnBitmap;
    private BitmapDrawable soundOffBitmap;
    private BitmapDrawable vibrationOnBitmap;
    private BitmapDrawable vibrationOffBitmap;
    private BitmapDrawable infoBitmap;
    private BitmapDrawable shineOnBitmap;
    private BitmapDrawable shineOffBitmap;

    // ── Views ─────────────────────────────────────────────────────────────────
    private ImageView soundOnButton, soundOffButton;
    private ImageView vibrationOnButton, vibrationOffButton;
    private ImageView infoButton;
    private ImageView shineOnButton, shineOffButton;

    // ── State flags ───────────────────────────────────────────────────────────
    private boolean soundOn     = true;
    private boolean vibrationOn = true;
    private boolean shineOn     = true;
    /**
     * True between a press and its release. While it is true, clicks on the sound, vibration and
     * shine buttons are ignored, so settings cannot change mid-press.
     */
    private boolean touching    = false;
    private boolean paused      = false;

    // ── Layout values ─────────────────────────────────────────────────────────
    int[] slotX       = new int[4];
    int[] slotY       = new int[4];
    int[] slotWidth   = new int[4];
    int[] slotHeight  = new int[4];
    int[] slotOffsetX = new int[4];
    int[] slotOffsetY = new int[4];
    int[] slotScaleX  = new int[4];
    int[] slotScaleY  = new int[4];

    int[] rowX      = new int[5];
    int[] rowY      = new int[5];
    int[] rowWidth  = new int[5];
    int[] rowHeight = new int[5];

    int[] slotIndexes = new int[4];

    // Main image geometry (set in computeLayout)
    int mainX, mainY, mainWidth, mainHeight;
    // Overlay image geometry
    int overlayX, overlayY, overlayWidth, overlayHeight;
    // Touch region
    int touchX, touchY, touchWidth, touchHeight;

    /**
     * Assigned in createTouchArea. overlayView stays hidden until a press and is hidden again on
     * release or cancel.
     */
    ImageView mainView, overlayView, touchArea;

    // Sound button geometry
    int margin, buttonWidth, buttonHeight, buttonRowY,
            buttonX;

    // Vibration button geometry
    int smallButtonWidth, smallButtonHeight, smallButtonX, smallButtonY;

    // Info / shine button geometry
    int infoButtonWidth, infoButtonHeight, infoButtonX, infoButtonY;

    // ─────────────────────────────────────────────────────────────────────────
    // Initialisation
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    protected void initViews() {
        random   = new Random();
        toggleFlag = random.nextBoolean();
        tapCount   = 0;

        // Initialised with the application context before any press can reach AdHelper.play.
        AdHelper.init(getApplicationContext());

        // prefs must be set before the reads below and before the setters, which all write through
        // it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Missing keys default to on for the three toggles and to not yet rewarded for the three
        // share flags.
        soundOn     = prefs.getBoolean("sound_on",    true);
        vibrationOn = prefs.getBoolean("vibra_on",    true);
        shineOn     = prefs.getBoolean("brilla_on",   true);
        fbShared    = prefs.getBoolean("fb_shared",   false);
        twShared    = prefs.getBoolean("tw_shared",   false);
        gpShared    = prefs.getBoolean("gp_shared",   false);

        // Copied before setupViews, because computeLayout and the bitmap loaders index their
        // tables with these values.
        colorIndex = LevelCalculator.selectedColor;
        levelIndex = LevelCalculator.selectedLevel;

        setupViews();
        // The setters run after setupViews because they change the visibility of buttons it
        // creates. Each also writes the value it was given straight back to prefs.
        setSoundOn(soundOn);
        setVibrationOn(vibrationOn);

        // flashController stays null if construction throws. Every use checks for null.
        try{ flashController = new FlashController(this); } catch (Exception e ) {e.printStackTrace();}

        threadTimeout = 600L;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // View setup
    // ─────────────────────────────────────────────────────────────────────────

    private void setupViews() {
        // Must run first: the loaders below scale bitmaps to the sizes it computes, and every
        // create call places views at its rectangles.
        computeLayout();
        loadBackground(colorIndex);
        loadOverlayBitmap(colorIndex, levelIndex);
        createTouchArea(false);
        createLeftButtons();
        createRightButtons();
        // Taken from the info button width computed above, so it is set after computeLayout and
        // before the inherited layout calls that follow.
        iconBaseSize = infoButtonWidth;
        layoutScoreCounter();
        layoutSideButtons(true);
        layoutCenterButton();
        layoutBottomButtons(false);
        // Runs last because it needs infoButton and both shine buttons from createRightButtons.
        updateShineVisibility();
    }

    /** Shine buttons are shown only when LevelCalculator.unlockedLevels is at least 4. */
    private void updateShineVisibility() {
        // Below four unlocked levels, shineOn is forced false in memory only. The stored brilla_on
        // value is left unchanged, so the stored choice takes effect again once four levels are
        // unlocked.
        if (LevelCalculator.unlockedLevels < 4) {
            shineOn = false;
            infoButton.setVisibility(View.VISIBLE);
            shineOnButton.setVisibility(View.GONE);
            shineOffButton.setVisibility(View.GONE);
        } else {
            // The info button and both shine buttons share one rectangle; exactly one shine button
            // is made visible, matching shineOn.
            infoButton.setVisibility(View.VISIBLE);
            shineOnButton.setVisibility(shineOn ? View.VISIBLE : View.GONE);
            shineOffButton.setVisibility(shineOn ? View.GONE : View.VISIBLE);

        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Layout computation  (converts reference sizes → screen px)
    // ─────────────────────────────────────────────────────────────────────────

    void computeLayout() {
        // One percent of the full screen height; for example, a 1920 px screen gives a margin of
        // 19 px.
        margin = (screenHeight * 1 / 100);
        final int usableH = screenHeight - bannerHeight;
        final int usableW = screenWidth;

        // ── Main image ───────────────────────────────────────────────────────
        mainHeight = usableH * 45 / 100;
        // The image sits at the bottom of the usable area, lifted by 4% of its own height: 1800 -
        // 810 - 32 = 958.
        mainY      = usableH - mainHeight - mainHeight*4/100;
        // Multiplying before dividing keeps integer truncation to one step: 93 * 810 / 390 = 193,
        // so mainX is 540 - 96 = 444.
        mainWidth  = baseHeights[colorIndex] * mainHeight / baseWidths[colorIndex];
        mainX      = (usableW / 2) - (mainWidth / 2);

        // ── Overlay image: reaches from the top of the screen into the main image
        if (useFixedOffset[colorIndex]) {
            overlayHeight = mainY + 10 * mainHeight / 100 +1;
        } else {
            // The overlay ends offsetScale/baseWidths of the main height below mainY: 958 + 130 *
            // 810 / 390 + 1 = 1229 in the example.
            overlayHeight = mainY + offsetScale[colorIndex] * mainHeight
                    / baseWidths[colorIndex] + 1;
        }
        final int btnSmall = buttonSizes[colorIndex][levelIndex];
        // Scales buttonSizes by mainWidth/baseHeights: 223 * 193 / 93 = 462. This table is also
        // indexed by level, so levelIndex must be 0..3.
        overlayWidth  = btnSmall * mainWidth / baseHeights[colorIndex];
        // With the top at -1, the +1 in the height cancels out, and the bottom edge lands at 1228,
        // which is mainY + 270 in the example.
        overlayY = -1;
        // Centres the overlay on a point overlayOffset/baseHeights of the way across the main
        // image: 444 + 48 * 193 / 93 - 231 = 312.
        overlayX = mainX + overlayOffset[colorIndex] * mainWidth
                / baseHeights[colorIndex] - overlayWidth / 2;

        // Touch region, centred horizontally on the main image
        touchHeight = mainHeight *80/ 100;
        touchWidth = mainHeight *40/ 100;
        touchY      = mainY;
        // In the example touchWidth 324 is wider than mainWidth 193, so the region starts 65 px
        // left of mainX, at 379. It is 648 px tall and starts at mainY.
        touchX      = mainX - (touchWidth - mainWidth) / 2;

        // ── Sound buttons ────────────────────────────────────────────────────
        buttonWidth  = 20 * mainX / 100;
        // Button sizes follow mainX, the free space left of the image. In the example, buttonWidth
        // is 89, buttonHeight is 68 and buttonX is 133.
        buttonHeight  = buttonWidth * 92/ 119;  // proportional
        // The bottom of the sound row sits five margins above the bottom of the main image: (958 -
        // 57) + 810 - 68 - 38 = 1605 in the example.
        buttonRowY      = (mainY - margin * 3)
                + mainHeight
                - buttonHeight
                - (margin * 2);
        buttonX         = 30 * mainX / 100;

        // ── Vibration buttons, above the sound buttons ───────────────────────
        smallButtonWidth  = buttonWidth;
        // The 108/112 ratio keeps the vibration icons near square: 88 * 108 / 112 = 84.
        smallButtonHeight = smallButtonWidth * 108 / 112;
        // A gap equal to buttonHeight separates this row from the sound row, so the vibration
        // buttons start at 1605 - 68 - 84 = 1453.
        smallButtonY      = buttonRowY - buttonHeight- smallButtonHeight;
        smallButtonX      = buttonX;

        // ── Info / shine buttons, above the vibration buttons ────────────────
        infoButtonWidth  = buttonWidth +buttonWidth /2;
        // The info and shine buttons are square and 1.5 times the sound button width: 132 by 132
        // in the example.
        infoButtonHeight = infoButtonWidth*100/100;
        // Another buttonHeight gap separates them from the vibration row: 1605 - 68 - 84 - 68 -
        // 132 = 1253.
        infoButtonY      = buttonRowY- buttonHeight - smallButtonHeight - buttonHeight- infoButtonHeight;
        // Shifted left by 16% of their own width, 133 - 21 = 112, so the wider icon overhangs the
        // column the other buttons share.
        infoButtonX      = buttonX- infoButtonWidth *16/100;

    }

    // ─────────────────────────────────────────────────────────────────────────
    // Main area
    // ─────────────────────────────────────────────────────────────────────────

    void createTouchArea(boolean addShineButton) {
        // Cleared first so no field keeps a view from an earlier call until createImageButton
        // reassigns all three.
        mainView = null;
        overlayView = null;
        touchArea = null;

        // The flag only changes which of the main and overlay views is created first. setupViews
        // passes false, so the main view comes first. In both branches the overlay starts hidden.
        if( addShineButton ) {
            overlayView = createImageButton(overlayX, overlayY, overlayWidth, overlayHeight, overlayBitmap, rootLayout);
            overlayView.setVisibility(View.GONE);

            mainView = createImageButton(mainX, mainY, mainWidth, mainHeight, backgroundBitmap, rootLayout);

        } else{
            mainView = createImageButton(mainX, mainY, mainWidth, mainHeight, backgroundBitmap, rootLayout);
            overlayView = createImageButton(overlayX, overlayY, overlayWidth, overlayHeight, overlayBitmap, rootLayout);

            overlayView.setVisibility(View.GONE);
        }

        // Created last, with no bitmap, over the computed touch rectangle.
        touchArea = createImageButton(touchX, touchY, touchWidth, touchHeight, null, rootLayout);

        // DOWN, UP and CANCEL return true, so the view keeps getting events after the press. Other
        // actions, and everything while paused, return false.
        touchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!paused) {
                    // On release or cancel, the overlay is hidden, vibration is cancelled if
                    // enabled, and touching is cleared, which re-enables the toggle buttons.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if(shineOn) shineActive = false;
                        overlayView.setVisibility(View.GONE);
                        if (vibrationOn) VibrationHelper.cancelVibration(getApplicationContext());
                        touching = false;

                        return true;

                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // A press shows the overlay first. Shine, sound and vibration then fire
                        // only if their own toggle is on.
                        overlayView.setVisibility(View.VISIBLE);

                        if(shineOn) {
                            shineActive = true;
                            if( flashController != null) {
                                flashController.flash(10);
                            }
                        }

                        // The sound is picked from AdHelper.sounds by the current color and level.
                        if (soundOn) AdHelper.play(AdHelper.sounds[colorIndex][levelIndex], 0);
                        if (vibrationOn) VibrationHelper.vibrate(getApplicationContext());

                        try { Locale.getDefault().getLanguage(); }
                        catch (Exception ignored) {}

                        // The increment comes before the check, so the first press counts as 1.
                        // Prompts are tried at presses 1, 5 and 10; press 15 and later fail the
                        // tapCount < 12 test.
                        tapCount++;
                        if (tapCount == 1 || tapCount % 5 == 0) {
                            if(tapCount < 12) {

                                // The counter rises only when showRateDialog returns true.
                                // ratePromptsShown is static, so the cap of 4 holds across all
                                // instances in the process. adLimit is only read here.
                                if (adLimit < 2 && ratePromptsShown < 4 && ScreenBase.showRateDialog(false, FlashActivity.this, referrerClient)) {
                                    ratePromptsShown = ratePromptsShown+1;
                                }
                                // Flips at presses 1, 5 and 10 whether or not a dialog was shown.
                                toggleFlag = !toggleFlag;

                            }
                        }
                        touching = true;
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Load main background bitmap, scaled to the main image size. */
    void loadBackground(int colorIdx) {
        // Recycles the previous bitmap before loading a new one, so a repeat call frees the old
        // pixels. On the first call the field is null and this step is skipped.
        if (backgroundBitmap != null) {
            backgroundBitmap.getBitmap().recycle();
            backgroundBitmap = null;
        }
        Resources res = getResources();
        String name;
        // Any color index outside 0..3 falls back to the color-0 name.
        if (colorIdx == 0)      name = "ioazhohp/vscdhxz";
        else if (colorIdx == 1) name = "ukcb/vntpcafem";
        else if (colorIdx == 2) name = "ioazhohp/uevjzbehl";
        else if (colorIdx == 3) name = "ioazhohp/ympkh";
        else                    name = "ioazhohp/vscdhxz";

        // The bitmap is requested at mainWidth by mainHeight, so computeLayout must already have
        // run.
        backgroundBitmap = new BitmapDrawable(res, ImageLoader.loadBitmap(res, name, mainWidth, mainHeight));
    }

    /** Load the overlay bitmap (scaled to overlay dimensions). */
    private void loadOverlayBitmap(int colorIdx, int levelIdx) {
        // Uses the same recycle-then-reload pattern as loadBackground, sized to the overlay
        // rectangle.
        if (overlayBitmap != null) {
            overlayBitmap.getBitmap().recycle();
            overlayBitmap = null;
        }
        Resources res = getResources();
        String res_name = imageNameFor(colorIdx, levelIdx);
        overlayBitmap = new BitmapDrawable(res, ImageLoader.loadBitmap(res, res_name, overlayWidth, overlayHeight));
    }

    /**
     * The returned name depends only on colorIdx; colors outside 0..3 fall back to the color-0
     * name.
     */
    private String imageNameFor(int colorIdx, int levelIdx) {
        if (colorIdx == 0)       return "vtdwlnvf/ieyogxhb";
        else if (colorIdx == 1)  return "ukcb/jqefyr";
        else if (colorIdx == 2)  return "vtdwlnvf/ydskfsekiq";
        else if (colorIdx == 3)  return  "vtdwlnvf/roleqm";
        return "vtdwlnvf/ieyogxhb";
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Buttons – sound and vibration
    // ─────────────────────────────────────────────────────────────────────────

    private void createLeftButtons() {
        // Each setting has an on button and an off button in the same rectangle, and the setters
        // keep exactly one of each pair visible.
        Resources res = getResources();

        // ── Sound ON ─────────────────────────────────────────────────────────
        soundOnBitmap = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "ukcb/reykvxq", buttonWidth, buttonHeight));
        soundOnButton = createImageButton(buttonX, buttonRowY, buttonWidth, buttonHeight, soundOnBitmap, rootLayout);
        soundOnButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Tapping the visible on button turns the setting off and swaps in the off button.
                // Taps are ignored while paused or while the touch area is held.
                if (!paused && !touching) setSoundOn(false);
            }
        });

        // ── Sound OFF (shown when sound is off) ──────────────────────────────
        soundOffBitmap = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "uhyuv/pwitr", buttonWidth, buttonHeight));
        soundOffButton = createImageButton(buttonX, buttonRowY, buttonWidth, buttonHeight, soundOffBitmap, rootLayout);
        soundOffButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!paused && !touching) setSoundOn(true);
            }
        });

        // ── Vibration ON ─────────────────────────────────────────────────────
        vibrationOnBitmap = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "jekcyc/pfyeu", smallButtonWidth, smallButtonHeight));
        vibrationOnButton = createImageButton(smallButtonX, smallButtonY, smallButtonWidth, smallButtonHeight, vibrationOnBitmap, rootLayout);
        vibrationOnButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!paused && !touching) setVibrationOn(false);
            }
        });

        // ── Vibration OFF ────────────────────────────────────────────────────
        vibrationOffBitmap = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "ukcb/dtlc", smallButtonWidth, smallButtonHeight));
        vibrationOffButton = createImageButton(smallButtonX, smallButtonY, smallButtonWidth, smallButtonHeight, vibrationOffBitmap,rootLayout);
        vibrationOffButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!paused && !touching) setVibrationOn(true);
            }
        });
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Buttons – info and shine
    // ─────────────────────────────────────────────────────────────────────────

    private void createRightButtons() {
        Resources res = getResources();

        // ── Help / Info ──────────────────────────────────────────────────────
        infoBitmap = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "uhyuv/zmlige", infoButtonWidth, infoButtonHeight));
        infoButton = createImageButton(infoButtonX, infoButtonY, infoButtonWidth, infoButtonHeight, infoBitmap, rootLayout);
        infoButton.setOnClickListener(new View.OnClickListener() {
            // A new dialog is built on every click. Unlike the toggles, this button has no paused
            // or touching check.
            @Override public void onClick(View v) { buildInfoDialog().show(); }
        });

        // ── Shine ON ─────────────────────────────────────────────────────────
        shineOnBitmap = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "uhyuv/uddqbscv", infoButtonWidth, infoButtonHeight));
        shineOnButton = createImageButton(infoButtonX, infoButtonY, infoButtonWidth, infoButtonHeight, shineOnBitmap, rootLayout);
        shineOnButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!paused && !touching) setShineOn(false);
            }
        });

        // ── Shine OFF ────────────────────────────────────────────────────────
        shineOffBitmap = new BitmapDrawable(res, ImageLoader.loadBitmap(res, "ioazhohp/fdamq", infoButtonWidth, infoButtonHeight));
        shineOffButton = createImageButton(infoButtonX, infoButtonY, infoButtonWidth, infoButtonHeight, shineOffBitmap,  rootLayout);
        shineOffButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!paused && !touching) setShineOn(true);
            }
        });

    }

    // ─────────────────────────────────────────────────────────────────────────
    // Info dialog
    // ─────────────────────────────────────────────────────────────────────────

    private AlertDialog buildInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.zaltara_super_flash_msg);
        // The single negative button only dismisses the dialog.
        builder.setNegativeButton(R.string.zaltara_text_button_ok, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
        });
        return builder.create();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // State setters  (also update button visibility)
    // ─────────────────────────────────────────────────────────────────────────

    private void setShineOn(boolean on) {
        // Visibility is swapped before the field and preference change. commit writes the
        // preference synchronously on the calling thread, which is the UI thread for these click
        // handlers.
        shineOnButton.setVisibility(on  ? View.VISIBLE : View.GONE);
        shineOffButton.setVisibility(on ? View.GONE    : View.VISIBLE);
        shineOn = on;
        prefs.edit().putBoolean("brilla_on", on).commit();
    }

    /**
     * initViews also calls this once with the stored value to choose the starting button.
     */
    private void setSoundOn(boolean on) {
        soundOnButton.setVisibility(on  ? View.VISIBLE : View.GONE);
        soundOffButton.setVisibility(on ? View.GONE    : View.VISIBLE);
        soundOn = on;
        prefs.edit().putBoolean("sound_on", on).commit();
    }

    private void setVibrationOn(boolean on) {
        vibrationOnButton.setVisibility(on  ? View.VISIBLE : View.GONE);
        vibrationOffButton.setVisibility(on ? View.GONE    : View.VISIBLE);
        vibrationOn = on;
        prefs.edit().putBoolean("vibra_on", on).commit();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Side and bottom button blinking
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    protected boolean usesGameThread() {
        // Returning true tells the base class that this screen uses its game thread.
        return true;
    }

    @Override
    protected void blinkButtons() {
        // runOnUiThread makes the changes run on the UI thread whatever thread calls blinkButtons.
        // Each call flips the two side views and two bottom views between GONE and VISIBLE; a view
        // that is INVISIBLE becomes GONE.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                sideButtonViews[0].setVisibility(sideButtonViews[0].getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                sideButtonViews[1].setVisibility(sideButtonViews[1].getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                bottomButtonViews[0].setVisibility(bottomButtonViews[0].getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                bottomButtonViews[1].setVisibility(bottomButtonViews[1].getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Lifecycle overrides
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    protected void onResume() {
        // super.onResume runs first. Everything after it sits in a try whose exceptions are
        // dropped, so a failure in resume also skips the f.a call.
        super.onResume();
        try {
            if (flashController != null)
                flashController.resume();

            if(sharerClasses != null) {
                // Filled only while empty, so repeated resumes add c_2.class once.
                if( sharerClasses.size() == 0) sharerClasses.add( c_2.class);
            }
            f.a(this, sharerClasses );
        }
        catch( Exception e) { }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Exceptions thrown by pause are ignored, as in onResume.
        try {
            if (flashController != null) {
                // shineActive is cleared only when flashController exists.
                shineActive = false;
                flashController.pause();
            }
        } catch ( Exception e) { }
    }

    @Override protected boolean usesAnalytics() { return true; }

    /**
     * Game events are ignored on this screen.
     */
    @Override
    public void onGameEvent(int levelRaw, float density, String characterNameRaw) {}

    // ─────────────────────────────────────────────────────────────────────────
    // Share callback
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void onShareResult(int resultCode, int requestCode) {
        // The diagnostic toast appears only when the first debugToasts flag is set.
        if (BaseGame.debugToasts[0]) {
            Toast.makeText(this, "AATienda - callBackSharer - resCode: " + resultCode + ", callerCode:" + requestCode, Toast.LENGTH_SHORT).show();
        }

        // Every callback, whatever its codes, increments the shared_via_dialog count; for example,
        // 3 becomes 4.
        int shareAppTaps = prefs.getInt("shared_via_dialog", 0);
        prefs.edit().putInt("shared_via_dialog", shareAppTaps + 1).commit();

        // Codes 88402 and 88401 pay 20 coins the first time, regardless of resultCode. The flag is
        // stored at once, so a later callback with the same code only shows the one-share toast.
        // For example, a balance of 100 becomes 120, and scoreText shows 120.
        if (requestCode == 88402) {
            if (!fbShared) {
                MainMenuActivity.addCoins(this, 20);
                scoreText.setText("" + MainMenuActivity.getCoins(this));
                fbShared = true;
                prefs.edit().putBoolean("fb_shared", true).commit();
                showFeedbackPrompt();
                referrerClient.sendEvent("action_result", "facebook_share", "facebook", null);
            } else {
                Toast.makeText(this, getString(R.string.zaltara_share_only_1_share), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 88401) {
            if (!twShared) {
                MainMenuActivity.addCoins(this, 20);
                scoreText.setText("" + MainMenuActivity.getCoins(this));
                twShared = true;
                prefs.edit().putBoolean("tw_shared", true).commit();
                showFeedbackPrompt();
                referrerClient.sendEvent("action_result", "twitter_share", "twitter", null);
            } else {
                Toast.makeText(this, getString(R.string.zaltara_share_only_1_share), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 88403) {
            // For 88403 only resultCode 2 can pay. Its event is sent even when the reward was
            // already given. resultCode 1 sends the cancel event, and other result codes change
            // nothing beyond the counter.
            if (resultCode == 2) {
                if (!gpShared) {
                    MainMenuActivity.addCoins(this, 20);
                    scoreText.setText("" + MainMenuActivity.getCoins(this));
                    gpShared = true;
                    prefs.edit().putBoolean("gp_shared", true).commit();
                    showFeedbackPrompt();
                } else {
                    Toast.makeText(this, getString(R.string.zaltara_share_only_1_share), Toast.LENGTH_LONG).show();
                }
                referrerClient.sendEvent("action_result", "gplus_share", "gplus_shared", null);
            } else if (resultCode == 1) {
                referrerClient.sendEvent("action_result", "gplus_share", "gplus_cancel_share", null);
            }
        }
    }
}
