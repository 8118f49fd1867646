/*
 * Moves the player around CENTER. Each update advances the angle by π/4 rad/s (one lap per 8 s),
 * while flap gives an outward speed that gravity pulls back, with the radius clamped. Crossing the
 * start angle calls world.countDown, and passing the next arc scores a point. hitPolygon gives
 * GameWorld.checkCollision an 18×18 square rotated with the sprite.
 */
package game.spin;

import static java.lang.Math.PI;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import game.core.Assets;
import game.render.Renderer;

public class Orbiter {

  public GameWorld world;
  public Renderer renderer;

  public float verticalSpeed;
  public float angleDeg; // radianes->grados, para dibujo y colision

  public Vector2 head = new Vector2();
  public Vector2 tail = new Vector2();

  public double angle;    // acumulado sin modulo: lo usan sweepers y colisiones
  public double radius;

  public HitShape hitShape = new HitShape();

  // lapAngle vive en [0, 2*PI) para que el check de giro completo
  // (lapAngle >= 3*PI/2 && prevLapAngle < 3*PI/2) funcione bien.
  public double lapAngle;
  public double prevLapAngle;

  public boolean alive;
  public int laps;
  public int gateIndex;
  public int gateTotal;
  public int score;

  static long lastLapTime = 0;

  public Orbiter(GameWorld world, Renderer renderer) {
    this.world = world;
    this.renderer = renderer;
    reset();
  }

  public void reset() {
    radius = 212;
    angle = 3 * PI / 2;
    lapAngle = angle;
    prevLapAngle = lapAngle;
    head.x = GameWorld.CENTER.x;
    head.y = GameWorld.CENTER.y - (float)radius + 12.5f;
    tail.x = GameWorld.CENTER.x;
    tail.y = GameWorld.CENTER.y - 77.5f;
    verticalSpeed = 0;
    angleDeg = 0;
    alive = true;
    laps = 0;
    gateIndex = 0;
    gateTotal = world.spokeCount;
    score = 0;
  }

  public void restart() {
    reset();
  }

  public void resetAngle() {
    angle = lapAngle;
  }

  public void flap() {
    verticalSpeed = 300;
  }

  public void update(float delta) {
    angle += delta * PI / 4;
    lapAngle += delta * PI / 4;
    // head and tail use the radius from before this frame's change below, so a flap shows on the
    // next update.
    double hx = radius * Math.cos(angle);
    double hy = radius * Math.sin(angle);

    head.x = (float)hx + GameWorld.CENTER.x;
    head.y = GameWorld.CENTER.y + (float)hy;
    double tx = 77.5 * Math.cos(angle);
    double ty = 77.5 * Math.sin(angle);

    tail.x = (float)tx + GameWorld.CENTER.x;
    tail.y = GameWorld.CENTER.y + (float)ty;

    radius += verticalSpeed * 1 * delta;

    // 321.5 plus the 12.5 sprite half-size equals the 334 disk radius drawn by GameWorld.render.
    if (radius > 321.5f) {
      radius = 321.5f;
    }
    else if (radius < 101.5) {
      radius = 101.5;
    }

    // After a flap, speed 300 falls to 0 in 0.2 s, having raised the radius by about 30.
    verticalSpeed -= 1500 * delta;

    // Detectar giro completo DESPUES de actualizar angle, no antes.
    if (lapAngle >= 3 * PI / 2
            && prevLapAngle < 3 * PI / 2) {

      System.out.println("Tiempo: " + (System.currentTimeMillis() - lastLapTime));
      lastLapTime = System.currentTimeMillis();
      // A lap counts when lapAngle passes 3π/2, the start angle. reset sets both prev and current
      // to 3π/2, so the start itself is not counted. countDown may advance the phase, which lays
      // out again the arcs read just below.
      laps++;
      world.countDown();
    }

    // Resetear despues del chequeo
    if (lapAngle > 2 * PI) {
      lapAngle -= 2 * PI;
    }

    prevLapAngle = lapAngle;

    angleDeg = (float)(180 * angle / PI) + 90;

    // normalize maps the gap into [0, 2π) while the gap is above -2π, and an arc counts as passed
    // once the orbiter is less than half a turn ahead of it. For an arc at 1.0, lapAngle 1.2 gives
    // a gap of 0.2 and scores, while lapAngle 0.5 gives 2π−0.5 and does not.
    if (normalize(lapAngle - world.sweepers.sweepers[gateIndex].angle) < PI) {
      gateIndex++;

      if (gateIndex == world.spokeCount) {
        gateIndex = 0;
      }

      score++;
      Assets.scoreSound.play();
    }
  }

  private double normalize(double diff) {
    if (diff < 0) {
      return 2 * PI + diff;
    }
    return diff;
  }

  public void draw(float delta) {
    if (alive) {
      renderer.spriteBatch.draw(
              Assets.flapAnimation.getKeyFrame(delta),
              head.x - 12.5f,
              head.y - 12.5f,
              12.5f, 12.5f, 29, 25,
              1, 1,
              angleDeg);
    }
    else {
      renderer.spriteBatch.draw(
              Assets.flapFrames[0],
              head.x - 12.5f,
              head.y - 12.5f,
              12.5f, 12.5f, 29, 25,
              1, 1,
              angleDeg);
    }
  }

  public Polygon hitPolygon() {
    int hitRectRadius = 9;
    return hitShape.shapeAt(
            hitShape.setBounds(
                    head.x - hitRectRadius,
                    head.y - hitRectRadius,
                    hitRectRadius * 2,
                    hitRectRadius * 2),
            head.x, head.y,
            angleDeg);
  }
}
