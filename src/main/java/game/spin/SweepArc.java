package game.spin;

import static java.lang.Math.PI;

import com.badlogic.gdx.math.Polygon;

import java.util.Random;

import game.render.Renderer;

/**
 * Un solo arco de obstaculo. Cada frame: dibuja y crea sus polygons.
 *
 * Modos: 0 simple movil, 1 barrido de 90°, 2/3 zigzag.
 * polygons termina en null para que SweepRing sepa donde parar.
 */
public class SweepArc {
  int mode;
  double angle;
  float sweepAngle;
  float sweepSpeed;

  static Random random = new Random();
  double baseAngle;

  GameWorld world;
  Renderer renderer;

  float[] tipPoints;
  float[] tipAngles;
  float[] arcLengths;
  float arcWidth;

  /**
   * There are 20 hit shapes but polygons holds 16, so one frame can yield at most 15 polygons plus
   * the null end marker.
   */
  HitShape[] hitShapes = new HitShape[20];
  private int counter = 0;

  float[] spokePoints;
  float[] spokeAngles;
  Polygon[] polygons;

  public SweepArc(double angle, int mode, GameWorld world, Renderer renderer) {
    tipPoints = new float[20];
    tipAngles = new float[20];
    arcLengths = new float[20];
    spokePoints = new float[20 * 2];
    spokeAngles = new float[20];
    polygons = new Polygon[16];

    this.world = world;
    this.renderer = renderer;

    setup(angle, mode);

    for (int i = 0; i < hitShapes.length; i++) {
      hitShapes[i] = new HitShape();
    }
  }

  public void setup(double angle, int mode) {
    this.mode = mode;

    // Modes 2 and 3 are interchangeable on input: either one picks one of the two at random.
    if (mode == 2 || mode == 3) {
      if (random.nextBoolean()) {
        this.mode = 2;
      }
      else {
        this.mode = 3;
      }
    }

    sweepSpeed = random.nextBoolean() ? 15 : -15;
    // Starts between 117 and 306 inclusive.
    sweepAngle = random.nextInt(190) + 90 + 27;

    this.baseAngle = angle;
    this.angle = angle;
  }

  public void update(float delta) {
    if (mode == 0) {
      sweepAngle += (sweepSpeed) * delta;

      // Mode 0 bounces between 117 and 217 at 15 units per second.
      if (sweepAngle > 217) {
        sweepAngle = 217;
        sweepSpeed = -sweepSpeed;
      }
      else if (sweepAngle < 117) {
        sweepAngle = 117;
        sweepSpeed = -sweepSpeed;
      }

      // Every mode turns the arc by -PI/32 radians per second, one full turn in 64 seconds.
      baseAngle -= delta * PI / 32;
      angle -= delta * PI / 32;

      if (angle < 0) {
        angle += 2 * PI;
      }
    }
    else if (mode == 1) {
      // Mode 1 bounces between 90 and 244 at four times the speed, 60 per second.
      sweepAngle += (sweepSpeed * 4) * delta;

      if (sweepAngle > 90 + 154) {
        sweepAngle = 90 + 154;
        sweepSpeed = -sweepSpeed;
      }
      else if (sweepAngle < 90) {
        sweepAngle = 90;
        sweepSpeed = -sweepSpeed;
      }

      baseAngle -= delta * PI / 32;
      angle -= delta * PI / 32;

      if (angle < 0) {
        angle += 2 * PI;
      }
    }
    else if (mode == 2) {
      // Zigzag: avanza siempre en sentido positivo y retrocede 180° al pasar el tope.
      sweepSpeed = Math.abs(sweepSpeed);

      sweepAngle += (sweepSpeed) * delta * 2;

      // Mode 2 climbs at 30 per second and drops 180 past 488, so after its first wrap it stays
      // between about 308 and 488.
      if (sweepAngle > 488) {
        sweepAngle -= 180;
      }

      baseAngle -= delta * PI / 32;
      angle -= delta * PI / 32;
      if (angle < 0) {
        angle += 2 * PI;
      }
    }
    else if (mode == 3) {
      if (sweepAngle < 334 + 64 + 90) {
        sweepAngle += 540;
      }

      // Zigzag reverso: como el modo 2 pero en sentido negativo.
      sweepSpeed = -Math.abs(sweepSpeed);

      sweepAngle += (sweepSpeed) * delta * 2;

      if (sweepAngle < 334 + 64 + 90) {
        sweepAngle += 180;
      }

      baseAngle -= delta * PI / 32;
      angle -= delta * PI / 32;
      if (angle < 0) {
        angle += 2 * PI;
      }
    }
  }

  /**
   * Converts polar to world coordinates: the point at distance r and angle a (radians) from
   * CENTER is written to dest[offset] and dest[offset + 1].
   */
  public void writePoint(double r, double a, float[] dest, int offset) {
    dest[offset] = (float)(GameWorld.CENTER.x + r * Math.cos(a));
    dest[offset + 1] = (float)(GameWorld.CENTER.y + r * Math.sin(a));
  }

  /**
   * Fills tipPoints, tipAngles, arcLengths, spokePoints, spokeAngles and arcWidth; buildPolygons
   * reads whatever the latest draw left there.
   */
  public void draw(float progress, int sizeDrawn) {
    if (mode == 0) {
      // Grows from 90 toward sweepAngle as progress goes to 1, and exactly 0 gives no length.
      // Example: sweepAngle 200 at progress 0.5 gives 145.
      arcLengths[0] = progress == 0 ? 0 : sweepAngle * progress + 90 * (1 - progress);

      // This is the hypotenuse of the length and the half width 16, and the asin is the angle that
      // corner sits off baseAngle. A length of 90 gives about 91.4 and 0.176 rad.
      double distTip = Math.sqrt(arcLengths[0] * arcLengths[0] + 16 * 16);
      double cornerAngle = Math.asin(16 / distTip);

      double leftAngle = baseAngle + cornerAngle;
      double rightAngle = baseAngle - cornerAngle;

      double baseAngleLeft = baseAngle - Math.PI / 2;
      double baseAngleRight = baseAngle + Math.PI / 2;

      float baseLeftX = (float)(GameWorld.CENTER.x + distTip *
              Math.cos(rightAngle));
      float baseLeftY = (float)(GameWorld.CENTER.y + distTip * Math.sin(rightAngle));

      tipPoints[0] = baseLeftX;
      tipPoints[1] = baseLeftY;

      tipAngles[0] = (float)(180 * baseAngle / PI);

      renderer.shapeRenderer.setColor(
              world.backgroundColor.r,
              world.backgroundColor.g,
              world.backgroundColor.b,
              world.alpha);

      renderer.shapeRenderer.rect(baseLeftX, baseLeftY,
              0, 0, 16f * 2, arcLengths[0], 1, 1, tipAngles[0] + 90);

      // Shrinks from 334 at progress 0 to sweepAngle + 90 at 1; sweepAngle 200 at progress 0.5
      // gives 312.
      arcLengths[1] = (sweepAngle) + 90 + (334 - (sweepAngle + 90)) * (1 - progress);

      double distTip1 = Math.sqrt(arcLengths[1] * arcLengths[1] + (16) * (16));
      double cornerAngle1 = Math.asin(16 / distTip1);

      double leftAngle1 = baseAngle + cornerAngle1; // The angle of the left point relative to the base
      double rightAngle1 = baseAngle - cornerAngle1; // The angle of the right point relative to the base

      double baseAngleLeft1 = baseAngle - Math.PI / 2; // The angle of rotation for the left point
      double baseAngleRight1 = baseAngle + Math.PI / 2; // The angle of rotation for the right point

      float baseLeftX1 = (float)(GameWorld.CENTER.x + distTip1 *
              Math.cos(leftAngle1));
      float baseLeftY1 = (float)(GameWorld.CENTER.y + distTip1 * Math.sin(leftAngle1));

      tipPoints[2] = baseLeftX1;
      tipPoints[3] = baseLeftY1;
      tipAngles[1] = (float)(180 * baseAngle / PI);

      renderer.shapeRenderer.setColor(
              world.backgroundColor.r,
              world.backgroundColor.g,
              world.backgroundColor.b,
              world.alpha);

      // This piece spans from sweepAngle + 90 to 10 past 334, which is 54 long for sweepAngle 200,
      // and is turned 180 degrees from the first piece.
      renderer.shapeRenderer.rect(baseLeftX1, baseLeftY1,
              0, 0, 16f * 2, 334 - (sweepAngle + 90) + 10, 1, 1, tipAngles[1] + 270);

    }
    else if (mode == 1) {

      arcLengths[1] = (sweepAngle) + 90 + (334 - (sweepAngle + 90)) * (1 - progress);

      double distSpoke = Math.sqrt(arcLengths[1] * arcLengths[1] + (16) * (16));
      double cornerAngle = Math.asin(16 / distSpoke);

      double leftAngle = baseAngle + cornerAngle; // The angle of the left point relative to the base
      double rightAngle = baseAngle - cornerAngle; // The angle of the right point relative to the base

      double baseAngleLeft = baseAngle - Math.PI / 2; // The angle of rotation for the left point
      double baseAngleRight = baseAngle + Math.PI / 2; // The angle of rotation for the right point

      // Stays zero until the arc starts animating in; buildPolygons tests for exactly 0.
      arcWidth = 90 * (progress);

      float baseLeftX = (float)(GameWorld.CENTER.x + distSpoke * Math.cos(rightAngle));
      float baseLeftY = (float)(GameWorld.CENTER.y + distSpoke * Math.sin(rightAngle));

      spokePoints[0] = baseLeftX;
      spokePoints[1] = baseLeftY;
      spokeAngles[0] = (float)(180 * baseAngle / PI);

      renderer.shapeRenderer.setColor(
              world.backgroundColor.r,
              world.backgroundColor.g,
              world.backgroundColor.b,
              world.alpha);

      renderer.shapeRenderer.rect(
              spokePoints[0], spokePoints[1],
              0, 0,
              16f * 2,
              arcWidth,
              1, 1,
              (spokeAngles[0]) + 90);
    }
    else if (mode == 2 || mode == 3) {
      float spokeAngle = sweepAngle;
      int sizeList = 0;
      // There is one spoke per 180 of sweepAngle, all on the same baseAngle ray; 488 gives spokes
      // at 488, 308 and 128.
      while (spokeAngle > 0) {

        arcLengths[sizeList] = (90 + spokeAngle) + (334 - (90 + spokeAngle)) * (1 - progress);

        double distTip = Math.sqrt(arcLengths[sizeList] * arcLengths[sizeList] + 16 * 16);
        double cornerAngle = Math.asin(16 / distTip);

        double leftAngle = baseAngle + cornerAngle; // The angle of the left point relative to the base
        double rightAngle = baseAngle - cornerAngle; // The angle of the right point relative to the base

        double baseAngleLeft = baseAngle - Math.PI / 2; // The angle of rotation for the left point
        double baseAngleRight = baseAngle + Math.PI / 2; // The angle of rotation for the right point

        arcWidth = 90 * progress;

        float baseLeftX = (float)(GameWorld.CENTER.x + distTip * Math.cos(rightAngle));
        float baseLeftY = (float)(GameWorld.CENTER.y + distTip * Math.sin(rightAngle));

        spokePoints[sizeList * 2] = baseLeftX;
        spokePoints[sizeList * 2 + 1] = baseLeftY;
        spokeAngles[sizeList] = (float)(180 * baseAngle / PI);

        renderer.shapeRenderer.setColor(
                world.backgroundColor.r,
                world.backgroundColor.g,
                world.backgroundColor.b,
                world.alpha);

        renderer.shapeRenderer.rect(
                spokePoints[sizeList * 2], spokePoints[sizeList * 2 + 1],
                0, 0,
                16f * 2, arcWidth,
                1, 1,
                spokeAngles[sizeList] + 90);

        spokeAngle -= 180;
        sizeList++;
      }
      // End marker read by buildPolygons; -1 is stored exactly, so the equality test there holds.
      arcLengths[sizeList] = -1;
    }
  }

  /**
   * Returns the shared polygons array, ended by null; its entries are overwritten by the next
   * call.
   */
  public Polygon[] buildPolygons() {
    int numberOfSpokes = 0;
    if (mode == 0) {
      // Uses the same corner, size and angle values that draw passed to shapeRenderer.
      polygons[0] = hitShapes[0].shapeAt(
              hitShapes[0].setBounds(
                      tipPoints[0], tipPoints[1], 16f * 2, arcLengths[0]),
              tipPoints[0], tipPoints[1], tipAngles[0] + 90);

      polygons[1] = hitShapes[1].shapeAt(
              hitShapes[1].setBounds(
                      tipPoints[2], tipPoints[3], 16f * 2, 334 - (sweepAngle + 90) + 10),
              tipPoints[2], tipPoints[3], tipAngles[1] + 270);

      polygons[2] = null;

    }
    else if (mode == 1) {
      if (arcWidth == 0) {
        // Sin ancho: el poligono se coloca fuera de la pantalla
        polygons[0] = hitShapes[0].shapeAt(
                hitShapes[0].setBounds(5000, 5000, 16f * 2, arcWidth),
                0, 0,
                spokeAngles[0] + 90);

        polygons[1] = null;

      }
      else {
        polygons[0] = hitShapes[0].shapeAt(
                hitShapes[0].setBounds(
                        spokePoints[0], spokePoints[1],
                        16f * 2, arcWidth),
                spokePoints[0], spokePoints[1],
                spokeAngles[0] + 90);
        polygons[1] = null;
      }
    }
    // Mode 2/3: un poligono por spoke dibujado
    else if (mode == 2 || mode == 3) {
      if (arcWidth == 0) {
        // Sin ancho: el poligono se coloca fuera de la pantalla
        polygons[0] = hitShapes[0].shapeAt(
                hitShapes[0].setBounds(5000, 5000, 16f * 2, arcWidth),
                0, 0,
                spokeAngles[0] + 90);

        polygons[1] = null;

      }
      else {
        // Stops at the -1 that draw wrote after the last spoke.
        while (arcLengths[numberOfSpokes] != -1.0) {
          polygons[numberOfSpokes] = hitShapes[numberOfSpokes].shapeAt(
                  hitShapes[numberOfSpokes].setBounds(
                          spokePoints[numberOfSpokes * 2], spokePoints[numberOfSpokes * 2 + 1],
                          16f * 2, arcWidth),
                  spokePoints[numberOfSpokes * 2], spokePoints[numberOfSpokes * 2 + 1],
                  spokeAngles[numberOfSpokes] + 90);
          numberOfSpokes++;
        }
        System.out.println("npoligonos: " + numberOfSpokes);

        // Termina con null como el resto de modos, para que
        // SweepRing.collectPolygons pueda salir de su loop con el test
        // `polygons[i] != null`.
        polygons[numberOfSpokes] = null;
      }
    }

    return polygons;
  }
}
