/*
 * Views are positioned in a fixed reference space and stretched to the display's pixel size.
 * createButton builds on createImage's view and swaps in a pressed-state drawable. Bitmaps come
 * from ImageLoader at the view's pixel size.
 */
package com.drataren.util;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.SoundPool;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;

import zaltara.a.u.ImageLoader;

/**
 * Places image views given in a reference space (referenceWidth x referenceHeight), scaled to the
 * screen. Each image path is decoded once, into bitmapCache.
 */
public class ScaledViewFactory {
	private final float referenceWidth;
	private final float referenceHeight;
	private final HashMap<String, Bitmap> bitmapCache;

	public ScaledViewFactory(float referenceWidth, float referenceHeight, AssetManager assets,
			HashMap<String, Bitmap> bitmapCache) {
		this.referenceWidth = referenceWidth;
		this.referenceHeight = referenceHeight;
		this.bitmapCache = bitmapCache;
	}

	/** An image that shows downPath while pressed and upPath otherwise. */
	public ImageView createButton(Activity activity, int x, int y, int w, int h, String upPath,
			String downPath, RelativeLayout parent, SoundPool soundPool) {
		// createImage has already added the view to parent and set the up image; the state list
		// then replaces that image.
		ImageView view = createImage(activity, x, y, w, h, upPath, parent, soundPool);
		StateListDrawable states = new StateListDrawable();
		// A state list picks the first matching entry, and the empty set matches any state, so
		// pressed must be added first.
		states.addState(new int[] { android.R.attr.state_pressed }, drawable(activity, downPath, view));
		states.addState(new int[0], drawable(activity, upPath, view));
		view.setImageDrawable(states);
		return view;
	}

	public ImageView createImage(Activity activity, int x, int y, int w, int h, String path,
			RelativeLayout parent, SoundPool soundPool) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// The axes scale separately, so aspect ratio is not kept: with referenceWidth 480 on a
		// 1080-pixel-wide screen, scaleX is 2.25 and x 100 gives leftMargin 225.
		float scaleX = metrics.widthPixels / referenceWidth;
		float scaleY = metrics.heightPixels / referenceHeight;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				Math.round(w * scaleX), Math.round(h * scaleY));
		params.leftMargin = Math.round(x * scaleX);
		params.topMargin = Math.round(y * scaleY);
		ImageView view = new ImageView(activity);
		// FIT_XY stretches the bitmap to fill the box, matching the per-axis scaling.
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setLayoutParams(params);
		view.setImageDrawable(drawable(activity, path, view));
		parent.addView(view, params);
		return view;
	}

	private BitmapDrawable drawable(Activity activity, String path, ImageView view) {
		Bitmap bitmap = bitmapCache.get(path);
		if (bitmap == null) {
			// The decode size comes from the view's layout params, so they must be set before this
			// call. The cache key is the path alone, so a later request for that path reuses the
			// first decode whatever its size.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
			bitmap = ImageLoader.loadBitmap(activity.getResources(), path, params.width, params.height);
			bitmapCache.put(path, bitmap);
		}
		// Views share the cached bitmap, but each gets its own drawable.
		return new BitmapDrawable(activity.getResources(), bitmap);
	}
}
