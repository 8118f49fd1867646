package zaltara.bubbles;

import android.app.Activity;

/** The bubbles' options screen; this app holds nothing of its contents yet. */
public class asokdflsa extends Activity {
}
