package zaltara.bubbles;

import android.app.Activity;

/** Base of the bubbles screens; each does its own set-up. */
public class BaseActivity extends Activity {
}
