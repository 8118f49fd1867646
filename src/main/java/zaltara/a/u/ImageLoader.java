package zaltara.a.u;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** The one bitmap loader: an image from the assets, scaled to the size asked. */
public class ImageLoader {

	/** Decodes the asset path + ".png" and scales it to width x height. */
	public static Bitmap loadBitmap(Resources res, String path, int width, int height) {
		try {
			InputStream in = res.getAssets().open(path + ".png");
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return Bitmap.createScaledBitmap(bitmap, width, height, true);
		} catch (IOException e) {
			throw new RuntimeException("Missing image " + path, e);
		}
	}
}
