/*
 * flash lights the torch and starts a background thread that checks FlashActivity.shineActive and
 * ready every ms milliseconds; once either is false, or the thread is interrupted, the torch is
 * turned off. pause clears ready and turns the torch off at once, so a running flash loop ends
 * within one interval, and start lights nothing until resume sets ready again.
 */
package laser.app.main.screen;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * The camera torch. flash(ms) keeps it lit while FlashActivity.shineActive holds, checking every ms
 * milliseconds. On a device without a camera it lights nothing.
 */
public class FlashController {
	private final CameraManager cameraManager;
	private final String cameraId;
	/**
	 * Volatile because the flash thread reads it while pause and resume write it from another
	 * thread.
	 */
	private volatile boolean ready = true;

	public FlashController(Context context) throws CameraAccessException {
		cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
		String[] cameras = cameraManager.getCameraIdList();
		// Only the first camera id is used; an empty list leaves cameraId null.
		cameraId = cameras.length > 0 ? cameras[0] : null;
	}

	private void setTorch(boolean on) {
		if (cameraId == null)
			return;
		try {
			cameraManager.setTorchMode(cameraId, on);
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
	}

	public void start() {
		if (ready)
			setTorch(true);
	}

	public void stop() {
		setTorch(false);
	}

	public void flash(final long ms) {
		start();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (FlashActivity.shineActive && ready)
						Thread.sleep(ms);
				} catch (InterruptedException e) {
					// Turned off below
				}
				stop();
			}
		}).start();
	}

	public void pause() {
		ready = false;
		stop();
	}

	public void resume() {
		ready = true;
	}
}
