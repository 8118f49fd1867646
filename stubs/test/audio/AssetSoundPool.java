package audio;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Test stand-in for SoundPool's native decoder (Robolectric has none for asset files): each sound
 * loaded from an asset gets an id of its own, so the sound played can be told apart.
 */
@Implements(SoundPool.class)
public class AssetSoundPool extends ShadowSoundPool {
	private int loaded;

	@Implementation
	protected int load(AssetFileDescriptor asset, int priority) {
		return ++loaded;
	}
}
