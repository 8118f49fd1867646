package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

/**
 * Test stand-in for the device's EGL context (Robolectric has no GPU): getEGL() hands out an EGL10
 * that reports one matching config, so libGDX's Android backend starts its game view.
 */
public abstract class EGLContext {

	public static EGL getEGL() {
		return new EGL10() {
			public EGLDisplay eglGetDisplay(Object nativeDisplay) {
				return null;
			}

			public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
				majorMinor[0] = 1;
				majorMinor[1] = 4;
				return true;
			}

			public boolean eglChooseConfig(EGLDisplay display, int[] attribList,
					EGLConfig[] configs, int configSize, int[] numConfig) {
				numConfig[0] = 1;
				return true;
			}

			public boolean eglTerminate(EGLDisplay display) {
				return true;
			}
		};
	}

	public abstract GL getGL();
}
