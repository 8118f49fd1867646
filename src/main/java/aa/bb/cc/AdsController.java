package aa.bb.cc;

/**
 * What a libGDX game asks of the Activity that hosts it: orientation, dialogs, coins, the best
 * score, ads and the rate prompt.
 */
public interface AdsController {

	void setLandscape(boolean landscape);

	void showExitDialog();

	/** Adds n coins; answers whether anything was unlocked. */
	boolean setUnlock(int n);

	int getCoins();

	int getRecord();

	void setRecord(int record);

	boolean tryShowAd();

	void onShareResult(int resultCode, int requestCode);

	void showBanner();

	void hideBanner();

	boolean shouldShowRate();

	void showPurchaseDialog();
}
