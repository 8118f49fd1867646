/*
 * Runs one round of the ring game. While Volando, update moves the Orbiter and SweepRing and tests
 * their hit polygons against each other, and render draws the disks, arcs, sprite and scores each
 * frame. Orbiter.update calls countDown once per lap, and after phaseRepeats laps advancePhase
 * switches to the next row of the phase tables and lays out the arcs again. A hit sets Muerto,
 * saves coins and record through BaseGame, and starts a 0.3 s curtain slide. reset and
 * restartRound return to Listo, and launch starts flight.
 */
package game.spin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import game.anim.Sequencer;
import game.core.Assets;
import game.core.BaseGame;
import game.render.Renderer;

public class GameWorld {

  /**
   * update acts only in Volando and Muerto, so in Listo, Menu and Reinicio only time advances.
   */
  public enum GameState {
    Menu, Listo, Volando, Muerto, Reinicio
  }

  public Orbiter orbiter;

  // Centro del anillo.
  public static final Vector2 CENTER = new Vector2(384, 592);
  public long deathTime;
  public SweepRing sweepers;
  public Renderer renderContext;

  public int phase;
  public int phaseTick;
  public int phaseCountdown;

  public int displayedScore;
  public GameState state;

  public int spokeCount;

  public float alpha = 1;

  public int[] palette = new int[]{
          0xFF, 0xFF, 0xFF, 0xFF, 0xFF,
          0xFF, 0xFF, 0xFF, 0xFF, 0xFF
  };
  public int[] scratch = new int[1];
  public Color backgroundColor = new Color();
  public Color accentColor = new Color();

  public Color shapeColor = new Color();

  public int bestScore;
  public int coins;
  private float deathTimer;
  private float slideOffset;
  private float graceTimer;

  // Tiempo acumulado; anima el sprite del orbiter.
  public float time;

  private Sequencer sequencer;

  private int selectedIndex;
  private int digitCount;
  private int[] digits;
  public Random rng;
  public int highlightIndex;
  public int pressCount;
  private Color deathOverlay;
  public final int[] spokesPerPhase;
  public final int[] nextPhase;
  public final int[] phaseRepeats;
  public final int[] ticksPerStep;
  public final int[] spokeSpin;
  private boolean firstFrame;

  boolean paused;
  boolean ready;
  boolean flying;

  private Color overlayColor;
  public BaseGame game;

  public GameWorld(BaseGame game, Renderer renderContext) {
    this.selectedIndex = -1;
    this.highlightIndex = -1;
    this.digits = new int[4];
    this.rng = new java.util.Random();
    this.pressCount = 0;
    this.deathOverlay = new Color(0xEEEEEEFF);

    // These are parallel tables indexed by phase: arc count, following phase, laps before
    // advancing, and the mode passed to SweepRing. Phase 0 has 4 arcs in mode 2 for 2 laps, then
    // phase 1 has 5 arcs in mode 1. From phase 6 (9 arcs), nextPhase goes to 7 (8 arcs) and back
    // to 6, so those two alternate. The largest count, 9, fits the 10 arcs SweepRing allocates.
    this.spokesPerPhase = new int[]{4, 5, 6, 7, 8, 8, 9, 8};
    this.nextPhase = new int[]{1, 2, 3, 4, 5, 6, 7, 6};
    this.phaseRepeats = new int[]{2, 2, 3, 3, 3, 3, 3, 3};
    this.ticksPerStep = new int[]{1, 1, 1, 1, 1, 1, 1, 1};
    this.spokeSpin = new int[]{2, 1, 2, 1, 2, 1, 2, 1};
    this.bestScore = 0;
    this.coins = 0;
    this.graceTimer = 0;
    // 999 makes fadeDeath return at once until a death sets deathTimer to 0, and -5000 keeps the
    // curtains off screen.
    this.deathTimer = 999.0f;
    this.slideOffset = -5000;
    this.time = 0;
    this.sequencer = new Sequencer();

    this.paused = false;
    this.ready = false;
    this.flying = false;
    this.overlayColor = new Color();

    this.game = game;
    this.renderContext = renderContext;
    // The Orbiter must exist before the SweepRing, which takes it, and both must exist before
    // reset(), which lays out the arcs.
    this.orbiter = new Orbiter(this, this.renderContext);
    this.sweepers = new SweepRing(spokesPerPhase[0], spokeSpin[0], orbiter, this, this.renderContext);

    reset();
  }

  /**
   * Only called in Muerto. deathTimer climbs from 0 to 0.3 s and slideOffset follows linearly from
   * 0 to 330 (165 at 0.15 s). On reaching 0.3 it clamps and unlocks input, and later calls return
   * at once.
   */
  private void fadeDeath(float deltaSeconds) {
    if (deathTimer >= 0.3f) return;
    deathTimer += deltaSeconds;
    if (deathTimer >= 0.3f) {
      game.inputHandler.locked = false;
      deathTimer = 0.3f;
    }
    slideOffset = 330 * (deathTimer / 0.3f);
  }

  /**
   * Unlike restartRound, this leaves the Orbiter and slideOffset as they are. displayedScore -1
   * forces drawScoreDigits to rebuild the digits on the next frame.
   */
  public void reset() {
    graceTimer = 0;
    state = GameState.Listo;
    phaseTick = 0;
    spokeCount = spokesPerPhase[0];
    firstFrame = true;
    phase = 0;
    phaseCountdown = phaseRepeats[phase];
    sweepers.relayout(spokeCount, spokeSpin[0]);
    coins = game.getCoins();
    displayedScore = -1;
  }

  public void update(float deltaSeconds) {
    time += deltaSeconds;
    switch (state) {
      case Menu:
        break;
      case Reinicio:
        break;
      case Volando:
        updatePlaying(deltaSeconds);
        break;
      case Muerto:
        fadeDeath(deltaSeconds);
        break;
    }
  }

  public void updatePlaying(float deltaSeconds) {
    boolean died = false;
    orbiter.update(deltaSeconds);
    sweepers.update(deltaSeconds);

    // reset, restartRound and advancePhase zero graceTimer, so collisions are ignored for the
    // first 0.3 s after each layout change.
    graceTimer += deltaSeconds;
    if (graceTimer > 0.3f) {
      if (!firstFrame) {
        died = checkCollision();
      }
      if (died) {
        game.inputHandler.locked = true;
        Assets.hitSound.play();
        state = GameState.Muerto;
        orbiter.alive = false;
        onHit();
        deathTime = System.currentTimeMillis();

        game.setUnlock(orbiter.score / 5);
        this.coins = game.getCoins();
        this.bestScore = game.getRecord();

        if (orbiter.score > this.bestScore) {
          game.setRecord(orbiter.score);
          this.bestScore = orbiter.score;
        }

        game.showBanner();
        game.tryShowAd();

        // arranca el fade de muerte (fadeDeath).
        this.deathTimer = 0;
      }
    }
    firstFrame = false;
  }

  /**
   * Walks the null-terminated list from collectPolygons and stops at the first arc polygon that
   * overlaps the orbiter's square; an empty list means no hit.
   */
  public boolean checkCollision() {
    int i = 0;
    Polygon[] polygons;

    Polygon orbiterPolygon = orbiter.hitPolygon();
    polygons = sweepers.collectPolygons();

    boolean didCollide = false;
    while (i < polygons.length && polygons[i] != null) {

      if (Intersector.overlapConvexPolygons(orbiterPolygon, polygons[i])) {
        didCollide = true;
        break;
      }

      i++;
    }
    return didCollide;
  }

  /**
   * Called when the menu is tapped, before restartRound: the world leaves the Menu state for
   * Reinicio, and restartRound then makes the round ready.
   */
  public void leaveMenu() {
    state = GameState.Reinicio;
  }

  public void restartRound() {
    // Also restarts the Orbiter and parks the curtains at -5000. deathTimer stays at 0.3, so
    // fadeDeath remains idle until the next death.
    graceTimer = 0;
    orbiter.restart();
    spokeCount = spokesPerPhase[0];
    sweepers.relayout(spokeCount, spokeSpin[0]);
    state = GameState.Listo;
    phaseTick = 0;
    displayedScore = -1;
    firstFrame = true;
    phase = 0;
    phaseCountdown = phaseRepeats[phase];
    coins = game.getCoins();
    this.slideOffset = -5000;
  }

  public void launch() {
    game.hideBanner();
    state = GameState.Volando;
  }

  /**
   * Filled shapes (ring disks and arcs) go in one ShapeRenderer pass, then sprites and text in one
   * SpriteBatch pass drawn over them.
   */
  public void render(float deltaSeconds) {
    renderContext.camera.update();
    Gdx.gl.glViewport((int) game.viewport.x, (int) game.viewport.y, (int) game.viewport.width, (int) game.viewport.height);
    // clear giant black background (the viewport)
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    if (state == GameState.Muerto) {
      // Death bg here
      Color.rgba8888ToColor(backgroundColor, 0x8C0003FF);
    } else {
      Color.rgba8888ToColor(backgroundColor, palette[phaseTick]);
    }

    // clear center
    Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    // Draw circle shades with alpha
    renderContext.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

    Color.rgba8888ToColor(shapeColor, 0xFFFFFFFF);
    renderContext.shapeRenderer.setColor(shapeColor.r, shapeColor.g, shapeColor.b, 1);
    // A white 334-radius disk with a 90-radius disk in the background colour on top leaves a ring
    // between radius 90 and 334 where the orbiter moves.
    renderContext.shapeRenderer.ellipse(CENTER.x - 334, CENTER.y - 334,
            334 * 2, 334 * 2, 168);

    renderContext.shapeRenderer.setColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, alpha);
    renderContext.shapeRenderer.ellipse(CENTER.x - 90, CENTER.y - 90, 180, 180, 120);

    // Los sweepers solo se dibujan en vuelo o tras morir.
    if (state == GameState.Volando
            || state == GameState.Muerto) {
      sweepers.animateIn();
    }
    renderContext.shapeRenderer.end();

    renderContext.spriteBatch.begin();
    orbiter.draw(time);

    if (state == GameState.Muerto) {
      drawDeath(deltaSeconds);
      drawScores();
      drawCurtains();
    }

    if (state != GameState.Volando) {
      drawMenuButton();
    }

    drawScoreDigits();
    drawCoinCounter();
    renderContext.spriteBatch.end();
  }

  private void drawMenuButton() {
    renderContext.spriteBatch.draw(Assets.soundIcon,
            10, 10,
            80, 80);
  }

  private void drawCurtains() {
    renderContext.spriteBatch.draw(Assets.bigPanelAlt, -266 + slideOffset, 314, 256, 256);
    renderContext.spriteBatch.draw(Assets.bigPanel, 778 - slideOffset, 314, 256, 256);
  }

  public void refreshCoins() {
    coins = game.getCoins();
  }

  private void drawCoinCounter() {
    // En playing el counter sube live (base + orbiter.score/5);
    // en death queda fijo -- `coins` ya esta actualizado post-setUnlock.
    renderContext.spriteBatch.draw(Assets.pauseIcon,
            640 + 20, 16, 90, 90);

    // Java adds the two ints before appending the empty string, so coins 10 and score 12 give 10 +
    // 2 = "12".
    String text = coins + orbiter.score / 5 + "";

    if (this.state == GameState.Muerto) {
      text = "" + coins;
    }

    float textWidth = new GlyphLayout(Assets.font, text).width;
    Assets.font.draw(renderContext.spriteBatch, text, 640 + 20 - textWidth - 14, 56);
  }

  private void drawScoreDigits() {
    // Regenera los digitos solo cuando el score sube.
    if (orbiter.score > displayedScore && displayedScore < 9999) {
      int tmp = orbiter.score;
      displayedScore = tmp;
      digitCount = 0;
      do {
        digits[digitCount++] = tmp % 10;
        tmp /= 10;
      } while (tmp > 0);
    }
    // Dibuja los digitos centrados en x = 384; `digitCount*40/2` es la mitad
    // del ancho total.
    int i = digitCount - 1;
    // For score 37, digits = {7, 3}, digitCount is 2 and the offset is 40, so the 3 is drawn at x
    // 344 and the 7 at x 384.
    int scoreOffset = digitCount * 40 / 2;
    while (i >= 0) {
      int cellX = 384 - scoreOffset + (digitCount - 1 - i) * 40;
      renderContext.spriteBatch.draw(Assets.digitFrames[digits[i]], cellX, 552f, 40, 80);
      i--;
    }
  }

  private void drawScores() {

    String score = "Score: " + orbiter.score;
    float width = new GlyphLayout(Assets.font, score).width;
    Assets.font.draw(renderContext.spriteBatch, score, 384 - width / 2, 100);

    String highScore = "Best score: " + bestScore;
    float hsWidth = new GlyphLayout(Assets.font, highScore).width;
    Assets.font.draw(renderContext.spriteBatch, highScore, 384 - hsWidth / 2, 160);
  }

  private void drawDeath(float deltaSeconds) {
  }

  /**
   * With each ticksPerStep entry at 1, every call moves to nextPhase. orbiter.resetAngle brings
   * the accumulated angle back within one turn before SweepRing.animateIn compares it with the new
   * startAngles.
   */
  public void advancePhase() {
    phaseTick++;
    if (phaseTick >= ticksPerStep[phase]) {
      phaseTick = 0;
      phase = nextPhase[phase];
      spokeCount = spokesPerPhase[phase];
    }
    else {
      spokeCount++;
    }

    graceTimer = 0;
    phaseCountdown = phaseRepeats[phase];
    // relayout keeps each arc's progress, so arcs already grown stay drawn at their new angles.
    sweepers.relayout(spokeCount, spokeSpin[phase]);
    orbiter.resetAngle();
  }

  public void onHit() {
  }

  /**
   * Called by Orbiter.update on each lap crossing. The equality test works because advancePhase
   * refills phaseCountdown as soon as it reaches zero.
   */
  public void countDown() {
    onHit();
    phaseCountdown--;
    if (phaseCountdown == 0) {
      advancePhase();
    }
  }
}
