package zaltara.a.l;

/** The debug switch (debugToasts[0] shows debug toasts) and the ad handler's class. */
public class BaseGame {
	public static boolean[] debugToasts = { false };
	public static Class adsHandler;
}
