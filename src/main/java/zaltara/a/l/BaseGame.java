package zaltara.a.l;

/** The debug switch (adsEnabled[0] shows debug toasts) and the ad handler's class. */
public class BaseGame {
	public static boolean[] adsEnabled = { false };
	public static Class adsHandler;
}
