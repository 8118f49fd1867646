/*
 * Each instance reuses one Polygon, vertex buffer and Rectangle, so each frame's hit test rebuilds
 * a rotated rectangle without allocating. The returned Polygon is overwritten by the next call on
 * the same instance.
 */
package game.spin;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;

/**
 * Caja delimitadora reutilizable y su poligono de colision rotado.
 */
public class HitShape {

  public Polygon shape = new Polygon();
  public float[] vertices = new float[8];
  public Rectangle bounds = new Rectangle();

  // Escribe las cuatro esquinas del rectangulo en out.
  public static float[] corners(Rectangle bounds, float[] out) {
    out[0] = bounds.x; out[1] = bounds.y;
    out[2] = bounds.x + bounds.width; out[3] = bounds.y;
    out[4] = bounds.x + bounds.width; out[5] = bounds.y + bounds.height;
    out[6] = bounds.x; out[7] = bounds.y + bounds.height;
    return out;
  }

  public static Rectangle placeRect(Rectangle bounds, float x, float y, float w, float h) {
    bounds.set(x, y, w, h);
    return bounds;
  }

  public static Polygon rotateShape(Polygon shape, Rectangle bounds, float cx, float cy,
                             float[] vertices, float degrees) {
    // rotate adds to the current rotation, so first turning by 360 minus it leaves a whole turn,
    // and rotate(degrees) then sets an absolute angle rather than a cumulative one. The origin is
    // in world coordinates because the vertices are.
    shape.rotate(360f - shape.getRotation());      // reset a cero
    shape.setVertices(corners(bounds, vertices));
    shape.setOrigin(cx, cy);
    shape.rotate(degrees);
    return shape;
  }

  public Rectangle setBounds(float x, float y, float w, float h) {
    return placeRect(bounds, x, y, w, h);
  }

  public Polygon shapeAt(Rectangle bounds, float cx, float cy, float degrees) {
    return rotateShape(shape, bounds, cx, cy, vertices, degrees);
  }
}
