package gpu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Test stand-in for the GPU (Robolectric has none): GL20 and GL10 that draw nothing. Shaders
 * compile and link, and glCreate and glGen calls hand out non-zero ids, so libGDX's batches,
 * textures and fonts can be built.
 */
public class NoGpu implements InvocationHandler {
	private int nextId = 1;

	public static final GL10 gl10 = (GL10) Proxy.newProxyInstance(NoGpu.class.getClassLoader(),
			new Class[] { GL10.class }, new NoGpu());

	/** Installs the stand-in as Gdx.gl and Gdx.gl20; Gdx.gl30 stays null. */
	public static void install() {
		GL20 gl = (GL20) Proxy.newProxyInstance(NoGpu.class.getClassLoader(),
				new Class[] { GL20.class }, new NoGpu());
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		Gdx.gl30 = null;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
			((IntBuffer) args[2]).put(0, 1);
		Class<?> type = method.getReturnType();
		if (type == int.class)
			return name.startsWith("glCreate") || name.startsWith("glGen") ? nextId++ : 0;
		if (type == boolean.class)
			return false;
		if (type == float.class)
			return 0f;
		if (type == String.class)
			return "";
		return null;
	}
}
