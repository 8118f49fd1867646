package b.a.a.a.a;

import android.app.Activity;

import java.util.Set;

/** Stand-in for the sharer SDK's entry point: it offers no share network. */
public class f {

	public static void a(Activity activity, Set<Class> sharers) {
	}
}
