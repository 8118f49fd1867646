/*
 * Starts and stops device vibration from any Context; any exception is swallowed, so callers never
 * see a failure.
 */
package zaltara.a.l;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {
	/**
	 * Off 0 ms, on 100 ms, off 0 ms; repeated from index 0, this gives unbroken vibration.
	 */
	private static final long[] vibrationPattern = {0, 100, 0};
	
	public static void vibrate(Context context){
		try{
			// repeat=0: repite el patrón hasta llamar a cancelVibration
			int repeat= 0;
			Vibrator vibe = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
			vibe.vibrate(vibrationPattern, repeat);
		}catch (Exception e) {;}
	}
	
	public static void cancelVibration(Context context){
		try{
			Vibrator vibe = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
			
			
			vibe.cancel();
		}catch(Exception e){;}
	}

}
