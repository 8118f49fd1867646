package app.game;

import aa.bb.cc.Prefs;
import aa.bb.cc.objects.Background;
import aa.bb.cc.objects.Player;
import aa.bb.cc.objects.Tower;
import app.screen.GameScreen;
import app.ui.Assets;
import game.render.Renderer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;

/**
 * Draws one GameLogic in game units through Renderer's y-down camera: the scrolling background, the
 * obstacles, the water, the bee, the score and coins, the ready (title, banner, logo), game over
 * and high score screens, and the top-left orientation button.
 */
public class GameRenderer {
	/** Rounds restarted since the game started. */
	public static int restartCount;

	/** Where the top-left button is drawn: InputHandler's touchArea. */
	private static final Rectangle BUTTON = new Rectangle(5, 5, 35, 35);

	private GameLogic game;
	private int gameWidth, gameHeight;
	private SpriteBatch batch;
	private ShapeRenderer shapes;
	private BitmapFont font, shadow;

	public GameRenderer(GameLogic game) {
		this.game = game;
		gameWidth = GameScreen.getGameWidth();
		gameHeight = GameScreen.getGameHeight();

		Renderer renderer = new Renderer(gameWidth, gameHeight);
		batch = renderer.spriteBatch;
		shapes = renderer.shapeRenderer;

		font = Assets.createTextFont(.25f, -.25f);
		shadow = Assets.createShadowFont(.25f, -.25f);
	}

	public void render(float delta, float runTime) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Player player = game.getPlayer();
		Tower tower = game.getTower();
		Rectangle water = tower.getWater();
		Rectangle bee = player.getBounds();

		batch.begin();
		drawBackground();
		drawColumns(tower.getColumns());
		batch.end();

		drawWater(water);

		batch.begin();
		batch.draw(Assets.shadowRegion, bee.x, water.y - 2, bee.width, 2);
		TextureRegion frame = player.isAlive()
				? Assets.currentAnimation.getKeyFrame(runTime) : Assets.currentRegion;
		batch.draw(frame, bee.x, bee.y, bee.width, bee.height);

		if (game.isReady()) {
			drawReady();
		} else {
			drawCentered(Integer.toString(game.getScore()), 12);
		}
		drawCoins();

		if (game.isGameOver() || game.isHighScore()) {
			drawGameOver();
		}
		if (game.isReady() || game.isGameOver() || game.isHighScore()) {
			batch.draw(Assets.buttonRegion, BUTTON.x, BUTTON.y, BUTTON.width, BUTTON.height);
		}
		batch.end();
	}

	/** Repeats the background picture across the screen, shifted by the scroll offset. */
	private void drawBackground() {
		float tileWidth = gameHeight * Assets.backgroundRegion.getRegionWidth()
				/ (float) Assets.backgroundRegion.getRegionHeight();
		for (float x = Background.getOffset() % tileWidth; x < gameWidth; x += tileWidth) {
			batch.draw(Assets.backgroundRegion, x, 0, tileWidth, gameHeight);
		}
	}

	/**
	 * Builds each column from bubbles one column wide, starting at the gap: upward for a top
	 * column, downward for a bottom one (the water covers the last bubble).
	 */
	private void drawColumns(Rectangle[] columns) {
		for (int i = 0; i < columns.length; i++) {
			Rectangle c = columns[i];
			if (i % 2 == 0) {
				for (float y = c.y + c.height - c.width; y + c.width > c.y; y -= c.width) {
					batch.draw(Assets.bubbleRegion, c.x, y, c.width, c.width);
				}
			} else {
				for (float y = c.y; y < c.y + c.height; y += c.width) {
					batch.draw(Assets.bubbleRegion, c.x, y, c.width, c.width);
				}
			}
		}
	}

	/** The water, with a row of flowing waves along its surface. */
	private void drawWater(Rectangle water) {
		shapes.begin(ShapeType.Filled);
		shapes.setColor(0.16f, 0.5f, 0.85f, 1);
		shapes.rect(0, water.y, gameWidth, gameHeight - water.y);
		for (float x = water.x; x < gameWidth; x += Tower.WAVE) {
			shapes.ellipse(x, water.y - 2, Tower.WAVE, 4, 12);
		}
		shapes.end();
	}

	private void drawReady() {
		float titleWidth = 90;
		float titleHeight = titleWidth * Assets.titleRegion.getRegionHeight()
				/ Assets.titleRegion.getRegionWidth();
		batch.draw(Assets.titleRegion, (gameWidth - titleWidth) / 2,
				GameScreen.getHalfHeight() - 60, titleWidth, titleHeight);

		float bannerWidth = 100;
		float bannerHeight = bannerWidth * Assets.bannerRegion.getRegionHeight()
				/ Assets.bannerRegion.getRegionWidth();
		batch.draw(Assets.bannerRegion, (gameWidth - bannerWidth) / 2,
				GameScreen.getHalfHeight() + 25, bannerWidth, bannerHeight);

		batch.draw(Assets.logoFlippedRegion, (gameWidth - 40) / 2f,
				game.getTower().getWater().y + 8, 40, 21.7f);
	}

	/** The host's coin balance plus the coins of this round, at the top right. */
	private void drawCoins() {
		String coins = Integer.toString(GameLogic.coinBalance + game.getCoins());
		float x = gameWidth - 5 - new GlyphLayout(font, coins).width;
		shadow.draw(batch, coins, x, 8);
		font.draw(batch, coins, x - 1, 7);
		batch.draw(Assets.currentIconRegion, x - 14, 6, 11, 9);
	}

	private void drawGameOver() {
		float y = GameScreen.getHalfHeight() - 45;
		batch.draw(Assets.currentBodyRegion, (gameWidth - 24) / 2f, y, 24, 25);
		drawCentered(game.isHighScore() ? "High Score!" : "Game Over", y + 32);
		drawCentered("Best: " + Prefs.getHighScore(), y + 46);
	}

	private void drawCentered(String text, float y) {
		float x = (gameWidth - new GlyphLayout(font, text).width) / 2;
		shadow.draw(batch, text, x, y);
		font.draw(batch, text, x - 1, y - 1);
	}

	public void dispose() {
		batch.dispose();
		shapes.dispose();
		font.dispose();
		shadow.dispose();
	}
}
