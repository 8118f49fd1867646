/*
 * Loads every shared graphic and sound into static fields, which callers read directly after
 * load(). One texture is cut into fixed regions, and almost all of them are flipped vertically.
 * Per-skin arrays of still frame, animation, body and icon are built in parallel, and
 * selectFrame() copies one index into the current fields. Fonts are built fresh on each call.
 * dispose() frees the texture and the sounds.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

public class Assets {
	private static Texture texture;
	/**
	 * Parallel per-skin arrays, one entry per skin; frameXs.length sets how many skins the loop
	 * builds, one here.
	 */
	private static final int[] frameXs = {0};
	private static final int[] frameYs = {138};
	public static TextureRegion[] frameRegions;
	public static TextureRegion currentRegion;
	public static Animation<TextureRegion>[] animations;
	public static Animation<TextureRegion> currentAnimation;
	public static TextureRegion shadowRegion;
	public static TextureRegion logoRegion;

	private static final int[] bodyXs = {1};
	private static final int[] bodyYs = {372};
	public static TextureRegion[] bodyRegions;
	public static TextureRegion currentBodyRegion;

	private static final int[] iconXs = {1};
	private static final int[] iconYs = {312};
	public static TextureRegion[] iconRegions;
	public static TextureRegion currentIconRegion;

	public static TextureRegion backgroundRegion;
	public static TextureRegion logoFlippedRegion;
	public static TextureRegion titleRegion;
	public static TextureRegion bannerRegion;
	public static TextureRegion buttonRegion;
	public static TextureRegion bubbleRegion;
	
	public static TextureRegion currentRegion2;

	public static Sound deadSound;
	public static Sound coinSound;
	public static Sound splashSound;
	public static Sound hitSound;

	public static Sound[] voiceSounds;

	public static void load() {
		texture = new Texture(Gdx.files.internal("aabee/texture.png"));
		// Nearest filtering keeps pixel art sharp when the game is scaled up several times.
		texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		
		// Each frame is 70 wide and 57 tall (70 - 13), and frames are stacked every 58 pixels, so
		// skin 0 reads y = 138, 196 and 254.
		int frameSize = 70;

		currentRegion2 = new TextureRegion(texture, 97, 0, 102, 124);
		currentRegion2.flip(false, true);

		backgroundRegion = new TextureRegion(texture, 146, 281, 170, 197);
		backgroundRegion.flip(false, true);

		titleRegion = new TextureRegion(texture, 231, 4, 546, 213);
		titleRegion.flip(false, true);

		bannerRegion = new TextureRegion(texture, 200, 234, 619, 38);
		bannerRegion.flip(false, true);

		buttonRegion = new TextureRegion(texture, 590, 309, 65, 66);
		buttonRegion.flip(false, true);

		bubbleRegion = new TextureRegion(texture, 316, 268, 244, 244);
		bubbleRegion.flip(false, true);

		frameRegions = new TextureRegion[frameXs.length];
		bodyRegions = new TextureRegion[frameXs.length];
		// A generic array cannot be created directly, so this raw array is an unchecked
		// assignment.
		animations = new Animation[frameXs.length];
		iconRegions = new TextureRegion[frameXs.length];

		for(int i = 0; i < frameXs.length; i++) {
			TextureRegion r1 = new TextureRegion(texture, 
					frameXs[i], frameYs[i], frameSize, frameSize - 13);
			r1.flip(false, true);
			TextureRegion r2 = new TextureRegion(texture, 
					frameXs[i], frameYs[i] + 58, frameSize, frameSize - 13);
			r2.flip(false, true);
			TextureRegion r3 = new TextureRegion(texture, 
					frameXs[i], frameYs[i] + 58 * 2, frameSize, frameSize - 13);
			r3.flip(false, true);
			
			TextureRegion[] regions = {r1, r2, r3};
			
			// Each frame lasts 0.06 s; ping-pong plays r1, r2, r3, r2, r1 and repeats.
			Animation<TextureRegion> ani = new Animation<TextureRegion>(0.06f, regions);
			ani.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
			
			TextureRegion rb = new TextureRegion(texture, 
					bodyXs[i], bodyYs[i], 126, 133);
			rb.flip(false, true);

			TextureRegion ri = new TextureRegion(texture, 
					iconXs[i], iconYs[i], 70, 57);
			ri.flip(false, true);
			
			// The middle frame serves as the skin's still image.
			frameRegions[i] = r2;
			animations[i] = ani;
			bodyRegions[i] = rb;
			iconRegions[i] = ri;
		}
		
		// With one skin, nextInt(1) always picks index 0; currentRegion, currentBodyRegion and
		// currentIconRegion stay null until selectFrame() runs.
		currentAnimation = animations[new Random().nextInt(frameXs.length)];
		
		logoRegion = new TextureRegion(texture, 0, 0, 96, 52);

		// The flip applies to a copy, so logoRegion stays unflipped and both orientations are
		// available.
		logoFlippedRegion = new TextureRegion(logoRegion);
		logoFlippedRegion.flip(false, true);

		shadowRegion = new TextureRegion(texture, 1, 53, 84, 12);
		shadowRegion.flip(false, true);

		deadSound = Gdx.audio.newSound(Gdx.files.internal("aabee/dead.wav"));
		splashSound = Gdx.audio.newSound(Gdx.files.internal("aabee/splash.wav"));
		hitSound = Gdx.audio.newSound(Gdx.files.internal("aabee/hit_hurt3.wav"));
		coinSound = Gdx.audio.newSound(Gdx.files.internal("aabee/coin.wav"));

		// Sized to the seven files loaded below; dispose() iterates the whole array, so every slot
		// must be filled.
		voiceSounds = new Sound[7];
		voiceSounds[0] = Gdx.audio.newSound(Gdx.files.internal("aabee/s1.ogg"));
		voiceSounds[1] = Gdx.audio.newSound(Gdx.files.internal("aabee/s3.ogg"));
		voiceSounds[2] = Gdx.audio.newSound(Gdx.files.internal("aabee/s5.ogg"));
		voiceSounds[3] = Gdx.audio.newSound(Gdx.files.internal("aabee/s6.ogg"));
		voiceSounds[4] = Gdx.audio.newSound(Gdx.files.internal("aabee/s8.ogg"));
		voiceSounds[5] = Gdx.audio.newSound(Gdx.files.internal("aabee/s10.ogg"));
		voiceSounds[6] = Gdx.audio.newSound(Gdx.files.internal("aabee/s12.ogg"));
	}
	
	/**
	 * Each call builds a new font that Assets.dispose() does not free, so the caller owns it.
	 */
	public static BitmapFont createTextFont(float scaleX, float scaleY) {
		FileHandle fontFile = Gdx.files.internal("aabee/text.fnt");
		FileHandle imageFile = Gdx.files.internal("aabee/text.png");
		
		BitmapFont font = new BitmapFont(fontFile, imageFile, false);
		// Without integer snapping, scaled glyphs are placed at their exact fractional positions.
		font.setUseIntegerPositions(false);
		font.getData().setScale(scaleX, scaleY);
		// The fonts use linear filtering, unlike the nearest filtering on the main texture.
		font.getRegion().getTexture().setFilter(
				TextureFilter.Linear, TextureFilter.Linear);		
		
		return font;
	}
	
	public static BitmapFont createShadowFont(float scaleX, float scaleY) {
		FileHandle fontFile = Gdx.files.internal("aabee/shadow.fnt");
		FileHandle imageFile = Gdx.files.internal("aabee/shadow.png");
		
		BitmapFont font = new BitmapFont(fontFile, imageFile, false);
		font.getData().setScale(scaleX, scaleY);
		font.setUseIntegerPositions(false);
		font.getRegion().getTexture().setFilter(
				TextureFilter.Linear, TextureFilter.Linear);
		
		return font;
	}
	
	public static void selectFrame(int skinId) {
		// skinId must be between 0 and frameXs.length - 1, or the array access throws.
		currentRegion= frameRegions[skinId];
		currentAnimation= animations[skinId];
		currentBodyRegion = bodyRegions[skinId];
		currentIconRegion = iconRegions[skinId];
	}
	
	public static void dispose() {
		// All regions share this texture, so none of them can be drawn after it is disposed.
		texture.dispose();
		
		deadSound.dispose();
		coinSound.dispose();
		splashSound.dispose();
		hitSound.dispose();
		for (Sound voice : voiceSounds)
			voice.dispose();
	}
}
