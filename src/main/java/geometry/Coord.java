/*
 * Immutable x, y pair, in the same projected coordinates that Bounds uses.
 */
package geometry;

/**
 * A point in projected coordinates.
 */
public class Coord {
    public final double x;
    public final double y;

    public Coord(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
