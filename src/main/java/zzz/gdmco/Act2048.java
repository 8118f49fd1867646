package zzz.gdmco;

import android.app.Activity;

/** The 2048 game's screen; this app holds nothing of its contents yet. */
public class Act2048 extends Activity {
}
