package zaltara.a.l;

/**
 * Calls the screen's blinkButtons() every ms milliseconds while running.
 */
public class GameThread extends Thread {
	private final asokdfab screen;
	private final long ms;
	private volatile boolean running = true;

	public GameThread(asokdfab screen, long ms) {
		this.screen = screen;
		this.ms = ms;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			try {
				sleep(ms);
			} catch (InterruptedException e) {
				return;
			}
			if (running)
				screen.blinkButtons();
		}
	}
}
