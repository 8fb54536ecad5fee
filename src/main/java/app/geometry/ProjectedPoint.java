/*
 * A projected map point, built on geometry.Coord's x and y.
 */
package app.geometry;

/**
 * A map point after Mercator projection (app.projection.Mercator).
 */
public final class ProjectedPoint extends geometry.Coord {

    public ProjectedPoint(double x, double y) {
        super(x, y);
    }
}
