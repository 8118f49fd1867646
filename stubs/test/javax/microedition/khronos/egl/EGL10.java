package javax.microedition.khronos.egl;

/**
 * Test stand-in for the device's EGL (Robolectric has no GPU): just the calls libGDX's
 * AndroidGraphics.checkGL20 makes. On the test class path it comes ahead of android-all's.
 */
public interface EGL10 extends EGL {
	Object EGL_DEFAULT_DISPLAY = null;

	EGLDisplay eglGetDisplay(Object nativeDisplay);

	boolean eglInitialize(EGLDisplay display, int[] majorMinor);

	boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs,
			int configSize, int[] numConfig);

	boolean eglTerminate(EGLDisplay display);
}
