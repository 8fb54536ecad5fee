/*
 * Stores the distance that GeoUtils.vincentyBearings writes into slot 0 for two points.
 */
package app.animation;

import app.core.GeoUtils;

import messages.PointMessage;

public final class SegmentLength {

    public final float length;

    public SegmentLength(PointMessage start, PointMessage end) {
        float[] results = new float[1];
        GeoUtils.vincentyBearings(start, end, results);
        length = results[0];
    }
}
