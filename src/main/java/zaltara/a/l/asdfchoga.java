/*
 * Builds a launcher screen of image buttons, each of which starts another activity: one wide
 * button in the band between the rows and a two-by-two grid of square cells. Each cell holds two
 * image buttons of the same size at the same spot, one shown and one GONE, and blinkButtons swaps
 * them so the cell alternates between its two images. Every bitmap loaded here goes into
 * recycledBitmaps. The second half of initViews finds percentages that fit the inherited score
 * counter and the side, center and bottom buttons, lays them out, then hides both side buttons.
 */
package zaltara.a.l;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import ads.sdk.core.activity.hooks.ActivityHooks;

import zaltara.bubbles.asokdfspl;
import zaltara.a.u.ImageLoader;

import com.drataren.motorifts.acts.XPianoAct;
import com.drataren.util.ActivityLauncher;

import zzz.gdmco.Act2048;

public class asdfchoga extends CoinScreenBase {
	/**
	 * Each array holds one cell's pair: indices 0 and 1 share position and size and differ only in
	 * image and starting visibility.
	 */
	private BitmapDrawable[] levelImagesA = new BitmapDrawable[2];
	private BitmapDrawable[] levelImagesB = new BitmapDrawable[2];
	private BitmapDrawable[] spareImages = new BitmapDrawable[2];
	private BitmapDrawable[] thirdImages = new BitmapDrawable[2];
	private BitmapDrawable[] fourthImages = new BitmapDrawable[2];
	private ImageView[] firstButtons = new ImageView[2];
	private ImageView[] secondButtons = new ImageView[2];
	private ImageView[] spareButtons = new ImageView[2];
	private ImageView[] thirdButtons = new ImageView[2];
	private ImageView[] fourthButtons = new ImageView[2];
	
	private int cellSize;
	private int cellSide;
	private int gapSize;
	
	private int thirdRowY;
	private int topRowY;
	private int secondRowY;
	private int secondRowTop;
	private int topPadding;
	
	private int padding;
	private int footerHeight;
	private int bottomMargin;
	private int innerGap;
	
	private int thirdCellSide;
	
	private int thirdCellWidth;
	
	private int fourthRowY;
	private int fourthRowTop;
	private int fourthCellSide;
	
	private int fourthCellWidth;
	
	private int bottomSpace;
	private int middleSpace;
	private int smallButtonHeight;
	private int smallButtonWidth;
	private int middleButtonWidth;
	
	@Override
	protected void initViews() {
		int iw = 1980;
		int ih = 1024;
		while(ih > screenWidth && iw > screenHeight){
			ih = ih - 32;
			iw = ih*1980 / 1024;
		}
		while(ih < screenWidth || iw < screenHeight){
			ih = ih + 32;
			iw = ih*1980 / 1024;
		}
		
		topPadding = screenWidth * 2 / 100;
		
		padding = screenWidth * 2 / 100;
		
		footerHeight = screenWidth * 10 / 100;
		
		// The margin equals the footer height, 72 at screenWidth 720, and is taken off the height
		// left for the bands.
		bottomMargin = footerHeight;
		
		int bandsHeight;
		
		// Height left after the banner and the footer margin, for example 1280 - 100 - 72 = 1108.
		bandsHeight = screenHeight-bannerHeight-bottomMargin;
			
		// bandsHeight is split 7%, 16% and 7%, and the rest goes to cellsHeight, which holds two
		// cells. For example, bandsHeight 1000 gives topBand 70, middleBand 160, bottomBand 70,
		// cellsHeight 700 and cellSize 350.
		int topBand = bandsHeight*7/100;
		int middleBand = bandsHeight*16/100;
		int bottomBand = bandsHeight*7/100;
		int cellsHeight=bandsHeight-middleBand-topBand-bottomBand;
		// Half of cellsHeight, later reduced by 2 until two cells take at most 90% of screenWidth;
		// a cellSize of 350 drops to 324 at screenWidth 720.
		cellSize = cellsHeight/2;
		
		while(cellSize*2>screenWidth*90/100)cellSize-=2;
		
		cellSide = cellSize;
		
		// Two cells and three equal gaps fill screenWidth: 720 - 648 leaves 72, so gapSize is 24.
		gapSize = (screenWidth - cellSide*2)/3;
		
		// Top edge of the upper cells: the top band plus padding plus the footer-sized margin, for
		// example 70 + 14 + 72 = 156.
		topRowY = topBand + padding+bottomMargin;
		
		// Passed as the x position of the right-hand column: one gap, one cell and a second gap
		// from the left, so 24 + 324 + 24 = 372.
		secondRowY = gapSize+cellSide+gapSize;
		
		// The upper-right cell shares the upper-left cell's top edge.
		secondRowTop = topRowY;
		
		// The lower-left cell uses the same x as the upper-left one.
		innerGap = gapSize;
		
		thirdCellSide = cellSide;
		
		thirdCellWidth = thirdCellSide;
		
		// The third row sits one cell plus the middle band below the first row, and the middle button
		// occupies that band.
		thirdRowY = topRowY+cellSize+middleBand;
		
		// The lower-right cell reuses the right column's x, and its top is thirdRowY, which
		// completes the grid.
		fourthRowY = secondRowY;
		
		fourthCellSide = thirdCellSide;
		
		fourthCellWidth = fourthCellSide;
		
		fourthRowTop = thirdRowY;
		
		{
			//Init middle button
			int middleHeight = middleBand*80/100;
			
			// The button is 80% of the middle band tall and starts 10% into it, leaving equal margins. At
			// 600:150, a middle band of 160 gives a 512 by 128 button, centred across screenWidth.
			int q = 600;
			int r = 150;
			
			int vw = middleHeight*q/r;
			int vh = vw*r/q;
			
			int x =(screenWidth-vw)/2;
			int y = topRowY+cellSize+middleBand*10/100;
			BitmapDrawable d= new BitmapDrawable(resources, 
					ImageLoader.loadBitmap(resources, "oduwc/ghnfd", vw, vh));
			recycledBitmaps.add(d);
			ImageView pianoButton = createImageButton(x, y, vw, vh, d, rootLayout);
			pianoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityLauncher.start(asdfchoga.this, XPianoAct.class);
				}
			});
		}
		String s;
		// One pass per image index: each pass loads image i for all four cells and adds its button
		// at that cell's position, so the two buttons of a cell overlap exactly.
		for(int i=0; i<2;i++){
			if(i==0)
			{
				s = "ukcb/acesdv";
			}else if(i==1)
				s = "ukcb/adeged";
			else 
				s="";
			
			levelImagesA[i] =  new BitmapDrawable(resources, 
					ImageLoader.loadBitmap(resources, s, cellSide, cellSize));
					
			recycledBitmaps.add(levelImagesA[i]);
			
			firstButtons[i]
					= createImageButton(
						gapSize, topRowY, cellSide, cellSize,
						levelImagesA[i], rootLayout);
			
			// The upper cells show index 1 first, while the lower cells show index 0 first.
			firstButtons[i].setVisibility(i==0?View.GONE:View.VISIBLE);
			
			// Both buttons of a pair get the same action, so a tap works whichever image is
			// showing.
			firstButtons[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openRavenGame();
				}
			});
				if(i==0){
					s = "ukcb/esujdnsj";
				}else if(i==1){
					s = "ukcb/olldj";
				}
				
			levelImagesB[i] = new BitmapDrawable(resources, 
					ImageLoader.loadBitmap(resources, s, cellSide, cellSize));
			
			recycledBitmaps.add(levelImagesB[i]);
			
			secondButtons[i]
					= createImageButton(
						secondRowY, secondRowTop, cellSide, cellSize,
						levelImagesB[i], rootLayout);
			
			secondButtons[i].setVisibility(i==0?View.GONE:View.VISIBLE);
			
			secondButtons[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openSoundGame();
				}
			});
				if(i==0){
					s = "ukcb/kdifkd";
				}else if(i==1){
					s = "ukcb/eundjs";
				}
				
				thirdImages[i] = new BitmapDrawable(resources, 
						ImageLoader.loadBitmap(resources, s, thirdCellSide, thirdCellWidth));
				
				recycledBitmaps.add(thirdImages[i]);
				
				thirdButtons[i]
						= createImageButton(
							innerGap, thirdRowY, thirdCellSide, thirdCellWidth,
							thirdImages[i], rootLayout);
				
				// Opposite to the upper cells: here index 0 starts visible.
				thirdButtons[i].setVisibility(i==1?View.GONE:View.VISIBLE);
				
				thirdButtons[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openBirdGame();
					}
				});
					if(i==0){
						s = "ukcb/aacsz";
					}else if(i==1){
						s = "ukcb/abrfdss";
					}
					
					fourthImages[i] = new BitmapDrawable(resources, 
							ImageLoader.loadBitmap(resources, s, fourthCellSide, fourthCellWidth));
					
					recycledBitmaps.add(fourthImages[i]);
					
					fourthButtons[i]
							= createImageButton(
								fourthRowY, fourthRowTop, fourthCellSide, fourthCellWidth,
								fourthImages[i], rootLayout);
					
					fourthButtons[i].setVisibility(i==1?View.GONE:View.VISIBLE);
					
					fourthButtons[i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							open2048Game();
						}
					});
					
			
			
		}
		
		
		
		// Aumentar los porcentajes hasta que los botones quepan en la altura de la pantalla
				int maxWidth = screenWidth*98/100;
				
				// Height above the banner, which each pass splits into the top, four inner gaps,
				// button, middle and bottom bands.
				int fh = screenHeight - bannerHeight;
				
				int topSpace;
				// Each pass adds 1% to percentA, B and C and sets percentD to four sixths of the
				// rest, rounded down to a multiple of 4. With fh 1000 the first pass gives bands
				// of 110, 20, 40 and 520, a middleSpace of 250, and widths 546 and 525. The loop
				// ends once both widths fit within 98% of screenWidth.
				do{
					percentA++;
					percentB++;
					percentC++;
					percentD = ((100-percentA-percentB-percentC)/6)*4;
					
					topSpace = percentA*fh/100;
					
					int inner_space = percentB*fh/100;
					
					int buttonSpace = percentC*fh/100;
					
					bottomSpace = percentD*fh/100;
					
					// inner_space is subtracted four times, so middleSpace is whatever remains
					// after the other bands.
					middleSpace=fh-topSpace-inner_space*4-buttonSpace-bottomSpace;
					
					// Each small button is a quarter of the bottom band tall.
					smallButtonHeight = bottomSpace/4;
					
					smallButtonWidth = smallButtonHeight*baseWidth/baseHeight;
					
					middleButtonWidth = middleSpace*baseWidthAlt/baseHeightAlt;
				}while(middleButtonWidth > maxWidth 
						|| smallButtonWidth > maxWidth);
				
				// Takes the top band from the last pass, the one whose widths fit.
				iconBaseSize = topSpace;
				
				layoutScoreCounter();
					
					layoutSideButtons(false);
					
					layoutCenterButton();
					
					layoutBottomButtons(true);
					
					sideButtonViews[0].setVisibility(View.GONE);
					sideButtonViews[1].setVisibility(View.GONE);
					
					threadTimeout=600;
			
	}
	
	private void openSoundGame() {
		ActivityLauncher.start(this, asokdfspl.class);
		
	}
	private void openBirdGame() {
		ActivityLauncher.start(this, asdfjupa.class);
		
	}
	private void openRavenGame() {
		ActivityLauncher.start(this, asdfraven.class);
		
	}
	private void open2048Game() {
		ActivityLauncher.start(this, Act2048.class);
		
	}
	@Override
	public void onShareResult(int resultCode, int requestCode) {
		
	}
	@Override
	public void onGameEvent(int eventType, float value, String message) {
		
	}
	@Override
	protected boolean usesGameThread() {
		return true;
	}
	

	/**
	 * Starting values for the sizing loop. Each pass raises A, B and C before using them, so the
	 * first pass uses 11, 2 and 4, and percentD's -1 is always replaced before use.
	 */
	private int percentA = 10, percentB = 1, percentC = 3, percentD = -1;

	/**
	 * Base aspect ratios: small buttons keep 630:150 and the middle button keeps 630:300, so a
	 * middle button is half as wide as a small one of equal height.
	 */
	private final int baseWidth = 630, baseHeight=150, baseWidthAlt=630,baseHeightAlt=300;
	

	@Override
	protected void blinkButtons() {
		// Posted to the UI thread so the game thread can call it. Each grid pair starts with one
		// view shown and one GONE, so toggling both keeps exactly one visible.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for(int i=0;i<2;i++){
					firstButtons[i].setVisibility(
							firstButtons[i].getVisibility()==View.GONE?View.VISIBLE:View.GONE
							);
					secondButtons[i].setVisibility(
							secondButtons[i].getVisibility()==View.GONE?View.VISIBLE:View.GONE
							);
					bottomButtonViews[i].setVisibility(
							bottomButtonViews[i].getVisibility()==View.GONE?
									View.VISIBLE:View.GONE
							);
					thirdButtons[i].setVisibility(
							thirdButtons[i].getVisibility()==View.GONE?View.VISIBLE:View.GONE
							);
					fourthButtons[i].setVisibility(
							fourthButtons[i].getVisibility()==View.GONE?View.VISIBLE:View.GONE
							);
				}
				
			}
		});
		
	}
	@Override
	protected boolean usesAnalytics() {
		return true;
	}
	
	/**
	 * ActivityHooks gets the back press first; the screen finishes through ActivityLauncher only
	 * if the hooks do not handle it.
	 */
	@Override
	public void onBackPressed() {
		if(!ActivityHooks.handleBackPressed(this)){
			ActivityLauncher.finish(this);
		}
	}
	

}
