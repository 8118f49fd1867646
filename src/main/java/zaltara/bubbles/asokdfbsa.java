package zaltara.bubbles;

import android.app.Activity;

/** The bubbles' play screen; this app holds nothing of its contents yet. */
public class asokdfbsa extends Activity {
}
