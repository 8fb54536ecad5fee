/*
 * Immutable box with inclusive edges, tested against other boxes for containment and overlap.
 */
package geometry;

/**
 * Axis-aligned box in projected coordinates: x from minX to maxX, y from minY to maxY.
 */
public final class Bounds {
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;

    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    /** Whether the other box lies wholly inside this one. */
    public boolean contains(Bounds other) {
        // Edges count as inside, so every box contains itself.
        return other.minX >= minX && other.maxX <= maxX && other.minY >= minY && other.maxY <= maxY;
    }

    /** Whether the two boxes share any point. */
    public boolean intersects(Bounds other) {
        // Touching counts as sharing: x 0..1 and x 1..2 with the same y range meet on the line x =
        // 1, so they intersect.
        return minX <= other.maxX && other.minX <= maxX && minY <= other.maxY && other.minY <= maxY;
    }
}
