/*
 * setRunning and setPaused notify the monitor, so a thread waiting in run wakes and rechecks both
 * flags. The sleep runs outside the lock, so a pause takes effect only after the current interval
 * ends. An interrupt ends the loop at once.
 */
package zaltara.a.l;

/**
 * Calls the screen's blinkButtons() every ms milliseconds while running, and waits while paused.
 */
public class GameThread extends Thread {
	private final ScreenBase screen;
	private final long ms;
	private volatile boolean running = true;
	private boolean paused;

	public GameThread(ScreenBase screen, long ms) {
		this.screen = screen;
		this.ms = ms;
	}

	public synchronized void setRunning(boolean running) {
		this.running = running;
		notify();
	}

	public synchronized void setPaused(boolean paused) {
		this.paused = paused;
		notify();
	}

	@Override
	public void run() {
		while (running) {
			try {
				sleep(ms);
				synchronized (this) {
					while (paused && running)
						wait();
				}
			} catch (InterruptedException e) {
				return;
			}
			if (running)
				screen.blinkButtons();
		}
	}
}
