/*
 * Loads the texture regions, the flap animation, three sounds and two fonts into static fields,
 * and frees their owning resources in dispose. Regions are cut from two textures by pixel
 * rectangles and flipped vertically, and the fonts get a negative Y scale, so everything draws
 * upright under the y-down camera that Renderer builds. load must run before any field is read,
 * and BaseGame.create calls it before the renderer and world are built.
 */
package game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
    // === Texturas principales ===
    public static TextureRegion background, buttonOne, buttonTwo, buttonThree, buttonFour,
            smallIcon, pauseIcon, bigPanelAlt, bigPanel, soundIcon;
    public static Animation<TextureRegion> flapAnimation;
    public static Sound musicTrack, scoreSound, hitSound;
    public static BitmapFont font, smallFont;

    // === Texturas base y regiones ===
    private static Texture atlasTexture;
    public static TextureRegion[] flapFrames = new TextureRegion[2]; // frames del aleteo
    private static Texture digitsTexture;
    public static TextureRegion[] digitFrames = new TextureRegion[10];

    public static void load() {

        // --- Textura principal ---
        atlasTexture = new Texture(Gdx.files.internal("aaraven/texture.png"));
        // Linear filtering smooths the regions when the uniform scale set in BaseGame.resize is
        // not 1.
        atlasTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // --- Animación del pájaro (aleteo) ---
        flapFrames[0] = new TextureRegion(atlasTexture, 0, 0, 32, 25);
        flapFrames[0].flip(false, true); // flip vertical

        flapFrames[1] = new TextureRegion(atlasTexture, 0, 25, 32, 25);
        flapFrames[1].flip(false, true); // flip vertical

        // Each frame lasts 0.12 s, and with two frames ping-pong playback simply alternates them,
        // so one full flap cycle takes 0.24 s.
        flapAnimation = new Animation<TextureRegion>(0.12f, flapFrames);
        flapAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        // --- Fondo principal ---
        background = new TextureRegion(atlasTexture, 0, 50, 768, 1184);
        background.flip(false, true);

        // --- Botones ---
        buttonOne = new TextureRegion(atlasTexture, 1001, 1880, 154, 154);
        buttonOne.flip(false, true);
        buttonTwo = new TextureRegion(atlasTexture, 1157, 1880, 154, 154);
        buttonTwo.flip(false, true);
        buttonThree = new TextureRegion(atlasTexture, 1314, 1880, 154, 154);
        buttonThree.flip(false, true);
        buttonFour = new TextureRegion(atlasTexture, 1473, 1880, 144, 151);
        buttonFour.flip(false, true);

        // --- Íconos y paneles ---
        smallIcon = new TextureRegion(atlasTexture, 29, 0, 29, 25);
        smallIcon.flip(false, true);
        pauseIcon = new TextureRegion(atlasTexture, 0, 1979, 65, 65);
        pauseIcon.flip(false, true);
        bigPanel = new TextureRegion(atlasTexture, 0, 1260, 344, 344);
        bigPanel.flip(false, true);
        bigPanelAlt = new TextureRegion(atlasTexture, 0, 1637, 344, 344);
        bigPanelAlt.flip(false, true);
        soundIcon = new TextureRegion(atlasTexture, 828, 0, 95, 94);
        soundIcon.flip(false, true);

        // --- Textura de números ---
        digitsTexture = new Texture(Gdx.files.internal("aaraven/numerosTexture.png"));
        digitsTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Digits are 40 px wide on a 41 px stride starting at x 5, so digit i starts at 5 + 41i;
        // for example, index 3 starts at x 128.
        for (int i = 0; i < digitFrames.length; i++) {
            digitFrames[i] = new TextureRegion(digitsTexture, 5 + i * 41, 4, 40, 80);
            digitFrames[i].flip(false, true);
        }

        // --- Sonidos ---
        musicTrack = Gdx.audio.newSound(Gdx.files.internal("aaraven/castanuela.mp3"));
        scoreSound = Gdx.audio.newSound(Gdx.files.internal("aaraven/scoreup.wav"));
        hitSound = Gdx.audio.newSound(Gdx.files.internal("aaraven/hit.wav"));

        // --- Fuentes ---
        font = new BitmapFont(Gdx.files.internal("aabee/text.fnt"), Gdx.files.internal("aabee/text.png"), false);
        font.setUseIntegerPositions(false);
        // The negative Y scale flips the glyphs to match the y-down camera, and 0.75 draws the
        // font at three quarters of its native size.
        font.getData().setScale(.75f, -.75f);
        font.getRegion().getTexture().setFilter(
                Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear
        );

        // A second BitmapFont loads the same files so it can keep its own 0.5 scale; each instance
        // owns a separate texture, which is why dispose frees both.
        smallFont = new BitmapFont(Gdx.files.internal("aabee/text.fnt"), Gdx.files.internal("aabee/text.png"), false);
        smallFont.setUseIntegerPositions(false);
        smallFont.getData().setScale(.5f, -.5f);
        smallFont.getRegion().getTexture().setFilter(
                Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear
        );
    }

    /**
     * Requires load to have run first, otherwise atlasTexture is null and the first call throws.
     * Regions need no disposal because they only reference the two textures.
     */
    public static void dispose() {
        atlasTexture.dispose();
        digitsTexture.dispose();
        musicTrack.dispose();
        scoreSound.dispose();
        hitSound.dispose();
        font.dispose();
        smallFont.dispose();
    }
}
