/*
 * Keeps up to 10 SweepArc obstacles spread evenly around CENTER. GameWorld calls update each tick,
 * animateIn inside the filled ShapeRenderer pass, collectPolygons for hit tests, and relayout on
 * phase change. Each arc has a progress from 0 to 1 that starts climbing once the orbiter has come
 * far enough round.
 */
package game.spin;

import static java.lang.Math.PI;

import com.badlogic.gdx.math.Polygon;

import game.render.Renderer;

/**
 * Anillo de barridos. Reparte los spokes en multiples SweepArc. Cada uno se
 * anima al cruzar la posicion del orbiter.
 */
public class SweepRing {

  SweepArc[] sweepers;
  double[] startAngles;
  float[] progress;

  Orbiter orbiter;
  int count;

  Polygon[] polygons;

  GameWorld world;
  Renderer renderer;

  public SweepRing(int spokeDensity, int mode, Orbiter orbiter, GameWorld world, Renderer renderer) {
    sweepers = new SweepArc[10];
    startAngles = new double[10];
    progress = new float[10];
    polygons = new Polygon[10 * 16];

    this.orbiter = orbiter;
    this.world = world;
    this.renderer = renderer;

    for (int i = 0; i < sweepers.length; i++) {
      sweepers[i] = new SweepArc(0, mode, this.world, this.renderer);
    }

    layout(spokeDensity, mode, true);
  }

  // Equispacia el ring: cada uno en 2pi/count.
  private void layout(int spokeDensity, int mode, boolean resetProgress) {
    count = spokeDensity;
    // With count 4, the arcs sit at π/6, 2π/3, 7π/6 and 5π/3; count must not exceed the 10 arcs
    // allocated.
    double angle = PI / 6;
    for (int j = 0; j < count; j++) {
      sweepers[j].setup(angle, mode);
      startAngles[j] = angle;
      if (resetProgress) {
        progress[j] = 0;
      }

      angle += 2 * PI / count;
    }
  }

  public void update(float delta) {
    for (int j = 0; j < count; j++) {
      sweepers[j].update(delta);
    }
  }

  public void animateIn() {
    for (int j = 0; j < count; j++) {
      // Arc j grows once orbiter.angle ≥ startAngles[j] + 3.927 − π/6, which is about 3.927 for
      // the first arc. Progress rises 0.03 per call, so about 34 render calls take it to 1.
      if (progress[j] < 1
              && orbiter.angle - 3.9269908169872414
              +PI / 6 >= startAngles[j]) {

        progress[j] += 0.03f;
        if (progress[j] > 1) {
          progress[j] = 1;
        }
      }
      sweepers[j].draw(progress[j], j);
    }
  }

  public Polygon[] collectPolygons() {
    int i = 0;
    for (int j = 0; j < count; j++) {
      Polygon[] polys = sweepers[j].buildPolygons();
      int k = 0;
      while (polys[k] != null) {
        polygons[i] = polys[k];
        k++;
        i++;
      }
    }
    // This null ends the list for checkCollision, and each arc's own null ends the copy loop
    // above.
    polygons[i] = null;

    return polygons;
  }

  // Reconfigura el anillo con otra cantidad de spokes y otro modo.
  public void relayout(int spokeDensity, int mode) {
    layout(spokeDensity, mode, false);
  }
}
