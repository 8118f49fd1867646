/*
 * Hosts the piano screen: it creates a root layout, a SoundPool, the asset manager handle and an
 * empty bitmap cache, then hands itself to PianoSetup.setupPiano before showing the layout.
 */
package com.drataren.motorifts.acts;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.widget.RelativeLayout;

import java.util.HashMap;

/** The piano screen, built by PianoSetup. */
public class XPianoAct extends Activity {
	public RelativeLayout rootLayout;
	public SoundPool soundPool;
	public AssetManager assets;
	public HashMap<String, Bitmap> bitmapCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootLayout = new RelativeLayout(this);
		// The pool plays at most 8 streams at once on the music stream.
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		assets = getAssets();
		bitmapCache = new HashMap<String, Bitmap>();
		// All four fields are filled before setupPiano receives this activity, and the layout is
		// shown only after it returns.
		PianoSetup.setupPiano(this);
		setContentView(rootLayout);
	}

	@Override
	protected void onDestroy() {
		soundPool.release();
		super.onDestroy();
	}
}
