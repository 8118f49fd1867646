/*
 * Abstract screen that lays out a coin counter and three groups of icon buttons on the root layout
 * built by ScreenBase, all sized from iconBaseSize and placed in pixels from screenWidth and
 * screenHeight. layoutScoreCounter must run first, because it sets iconWidth, iconHeight and
 * scoreTop, which the other layout methods reuse. layoutBottomButtons with support true also reads
 * the side and center positions, so layoutSideButtons and layoutCenterButton must run before it.
 * Each loaded drawable is added to recycledBitmaps so ScreenBase can recycle it on destroy. The
 * coin text is read again from MainMenuActivity in refreshScore and on every resume.
 */
package zaltara.a.l;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zaltara.app.game.menu.MainMenuActivity;

import zaltara.a.u.ImageLoader;

import com.drataren.util.ActivityLauncher;

/**
 * Base activity with the coins counter and the menu buttons
 * 
 */

public abstract class CoinScreenBase extends ScreenBase {


	// Buttons
	protected int bottomLeft;
	protected int bottomWidth;
	protected int bottomHeight;
	protected int sideHeight;
	protected int sideLeft;
	protected int sideWidth;

	protected int centerWidth;
	protected int sideTop;
	protected int centerLeft;
	protected int bottomTop;
	protected int centerTop;
	protected int centerHeight;


	protected int scoreLeft;
	protected int scoreTop;
	protected int iconWidth;
	protected int iconHeight;


	/**
	 * Static, so one value is shared by every screen; every icon size derives from it, so it must
	 * be set before layoutScoreCounter runs, or all sizes come out zero.
	 */
	protected static int iconBaseSize;


	protected int textX;
	protected int textY;

	protected SharedPreferences prefs;

	/**Player's coins text view */
	protected TextView scoreText = null;

	/**Refresh the player's coins value at the TextView*/
	public void refreshScore() {
		// Null until layoutScoreCounter has run, so calls made earlier do nothing.
		if (scoreText != null)
			scoreText.setText("" + MainMenuActivity.getCoins(this));
	}


	protected BitmapDrawable scoreButtonDrawable;
	protected ImageView scoreButtonView;



	/**
	 * Index 0 stays visible and index 1 starts hidden; both views are created at the same
	 * position.
	 */
	protected BitmapDrawable[] sideButtons = new BitmapDrawable[2];
	protected ImageView[] sideButtonViews = new ImageView[2];
	protected final int sideLimit = 100;

	/** New buttons */
	protected BitmapDrawable centerButtonDrawable;
	protected ImageView centerButtonView;

	protected final int bottomLimit = 100;
	protected BitmapDrawable[] bottomButtons = new BitmapDrawable[2];
	protected ImageView[] bottomButtonViews = new ImageView[2];

	/** Lays out the coins icon and its counter */
	protected void layoutScoreCounter() {

		// The icon is a square at 90% of the base size, e.g. iconBaseSize 100 gives 90 by 90.
		iconHeight = iconBaseSize * 90 / 100;
		iconWidth = iconHeight;

		// Right-aligns the icon at 98% of the width: with screenWidth 1000 and iconHeight 90,
		// scoreLeft is 980 - 90 = 890, and scoreTop is 10% of the base size, here 10.
		scoreLeft = screenWidth * 98 / 100 - iconHeight;
		scoreTop = iconBaseSize * 10 / 100;
		textX = scoreLeft - iconHeight / 2 - iconHeight / 4;
		// The text's top margin is a third of the icon below the icon's top, 10 + 30 = 40 in the
		// example above.
		textY = scoreTop + iconWidth / 3;

		// cargar bitmap
		// ----------------------------
		Resources res = getResources();

		scoreButtonDrawable = new BitmapDrawable(res, ImageLoader.loadBitmap(res,
				"ioazhohp/tyuyxoof", iconHeight, iconWidth));

		// Registered so ScreenBase.recycleBitmaps frees it when the activity is destroyed.
		recycledBitmaps.add(scoreButtonDrawable);
		scoreButtonView = createImageButton(scoreLeft, scoreTop, iconHeight, iconWidth,
				scoreButtonDrawable, rootLayout);
		// A fixed id lets the text's ALIGN_RIGHT rule below refer to this view.
		scoreButtonView.setId(99838773);

		scoreText = new TextView(this);

		scoreText.setTextColor(Color.WHITE);
		// Text height in pixels is half the icon width.
		scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconWidth / 2);

		scoreText.setText("" + MainMenuActivity.getCoins(this));
		// The text's right edge is aligned with the icon's right edge, so right padding a little
		// wider than the icon keeps the digits to the left of the icon.
		scoreText.setPadding(0, 0, (int) (iconHeight * 1.05f), 0);

		RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textLp.addRule(RelativeLayout.ALIGN_RIGHT, scoreButtonView.getId());
		textLp.topMargin = textY;
		rootLayout.addView(scoreText, textLp);

	}



	/**
	 * Adjust the side buttons; the second one starts hidden
	 * 
	 * @param support
	 *            -> true to place them beside the left button, else centered
	 * */
	protected void layoutSideButtons(boolean support) {


		sideWidth = iconHeight;
		sideHeight = iconWidth;

		sideTop = scoreTop;

		// With support the button sits just right of the center button: 2% margin + 1% gap + icon
		// width, e.g. 20 + 10 + 90 = 120 on a 1000-pixel screen; otherwise it is centered
		// horizontally, 500 - 45 = 455.
		if (support)
			sideLeft = screenWidth * 2 / 100 + screenWidth * 1 / 100
			+ iconHeight;
		else
			sideLeft = (screenWidth / 2) - ((sideWidth) / 2);

		Resources res = getResources();

		// Both buttons open asdfchoga when tapped.
		for (int n = 0; n < 2; ++n) {

			String path= "";
			if( n==0 ){

				path = "vtdwlnvf/jydkgke";

			}else if( n==1 ){

				path = "ukcb/hwxvjio";


			}

			sideButtons[n] = new BitmapDrawable(res, ImageLoader.loadBitmap(res,
					path, sideWidth, sideHeight) );

			recycledBitmaps.add(sideButtons[n]);
			sideButtonViews[n] = createImageButton(sideLeft, sideTop, sideWidth,
					sideHeight, sideButtons[n], rootLayout);
			sideButtonViews[n].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityLauncher.start(
							CoinScreenBase.this, asdfchoga.class);

				}
			});
			if (n == 1) {	
				sideButtonViews[n].setVisibility(View.GONE);


			}


		}
	}


	/**
	 * Places the leftmost top-row button at 2% of the width on the score row; tapping it finishes
	 * the activity through ActivityLauncher. It must run before layoutBottomButtons(true), which
	 * reads centerLeft and centerWidth.
	 */
	protected void layoutCenterButton() {

		centerWidth = iconHeight;
		centerHeight = iconWidth;
		centerLeft = (2 * screenWidth) / 100;
		centerTop = scoreTop;

		Resources res = getResources();

		centerButtonDrawable = new BitmapDrawable(res, ImageLoader.loadBitmap(res,
				"jekcyc/xpksgg", centerWidth, centerHeight));

		recycledBitmaps.add(centerButtonDrawable);
		centerButtonView = createImageButton(centerLeft, centerTop, centerWidth, centerHeight,
				centerButtonDrawable, rootLayout);

		centerButtonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ActivityLauncher.finish(CoinScreenBase.this );
			}
		});
	}

	/**
	 * Adjust the bottom buttons; the second one starts hidden
	 * 	*
	 * @param support
	 *            -> true to place them between the top buttons, else at the bottom right
	 * */
	protected void layoutBottomButtons(boolean support) {



		bottomWidth =iconHeight;
		bottomHeight =iconWidth;

		if (support) {
			// Centers the button on the midpoint between the center button's right edge and
			// sideLeft, e.g. a centered side button at 455 and a center right edge at 110 give 565
			// / 2 - 45 = 237.
			bottomLeft = (sideLeft + (centerLeft + centerWidth)) / 2
					- (bottomWidth / 2);
			bottomTop = scoreTop;
		} else {
			// Otherwise the buttons are aligned under the coin icon and sit above the banner with
			// a 6% height margin: for height 1600, banner 100 and icon 90, bottomTop = 1600 - 100
			// - 90 - 96 = 1314.
			bottomLeft =scoreLeft;
			bottomTop = screenHeight - bannerHeight - bottomHeight
					- (screenHeight * 6) / 100;
		}

		Resources res = getResources();

		for (int n = 0; n < 2; ++n) {

			String path= "";
			if( n==0 ){

				path = "jekcyc/xppgqtlf";
			}else if( n==1 ){
				path = "jekcyc/ftzsbrnmp";
			}

			bottomButtons[n] = new BitmapDrawable(res, ImageLoader.loadBitmap(res,
					path, bottomWidth, bottomHeight) );

			recycledBitmaps.add(bottomButtons[n]);
			bottomButtonViews[n] = createImageButton(bottomLeft, bottomTop, bottomWidth,
					bottomHeight, bottomButtons[n], rootLayout);
			bottomButtonViews[n].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Both buttons open asokdfat when tapped.
					ActivityLauncher.start(CoinScreenBase.this, asokdfat.class);
				}
			});
			if (n == 1) {
				bottomButtonViews[n].setVisibility(View.GONE);
			}



		}

	}

	@Override
	protected void onResume(){
		super.onResume();
		// Coins can change while another activity is in front, so the counter is refreshed on each
		// return.
		if(scoreText!=null)
			scoreText.setText("" + MainMenuActivity.getCoins(this));
	}

}
