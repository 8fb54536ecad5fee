/*
 * Converts a point's degrees into projected x and y using the spherical Mercator formulas.
 */
package app.projection;

import app.geometry.ProjectedPoint;

import messages.PointMessage;

/**
 * Spherical Mercator projection onto a world one unit wide: x grows east from 0 at -180°, y grows
 * south from 0 at the top.
 */
public final class Mercator {

    private Mercator() {
    }

    public static ProjectedPoint project(PointMessage point) {
        double x = point.longitude / 360.0 + 0.5;
        double sin = Math.sin(Math.toRadians(point.latitude));
        // Example: longitude 90 gives x 0.75. Latitude 45 gives sin 0.7071, a ratio of 5.828 and a
        // log of 1.763, so y is about 0.360, while latitude 0 gives y 0.5.
        double y = 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
        return new ProjectedPoint(x, y);
    }
}
