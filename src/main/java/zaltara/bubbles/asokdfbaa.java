package zaltara.bubbles;

import android.app.Activity;

/** The bubbles' help screen; this app holds nothing of its contents yet. */
public class asokdfbaa extends Activity {
}
