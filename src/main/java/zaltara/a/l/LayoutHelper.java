package zaltara.a.l;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

/** Layout parameters for views added to a RelativeLayout root. */
public class LayoutHelper {

	/** Full width, at the bottom. */
	public static RelativeLayout.LayoutParams bannerParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		return params;
	}

	public static RelativeLayout.LayoutParams fullScreenParams() {
		return new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
