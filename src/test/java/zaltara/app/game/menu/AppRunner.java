package zaltara.app.game.menu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app as the launcher does and prints what the main menu shows. Run it with
 * `mvn test -Dtest=AppRunner` (the README's start command); it is no test of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AppRunner {

	@Test
	public void start() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launcher).setup().get();
		View root = menu.getWindow().getDecorView();
		System.out.println("Screen " + root.getWidth() + "x" + root.getHeight() + ": "
				+ menu.getTitle());
		print(root, "");
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " at " + at[0] + "," + at[1]
				+ " size " + view.getWidth() + "x" + view.getHeight() + text);
		if (view instanceof ViewGroup)
			for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++)
				print(((ViewGroup) view).getChildAt(n), indent + "  ");
	}
}
