/*
 * Holds a route polyline's map, pattern gap and the point list currently drawn; draw and hide
 * replace drawnPoints.
 */
package app.mapobjects;

import android.util.DisplayMetrics;

import app.animation.RouteOverlay;
import app.mapsapi.MapHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * A route's polyline on a Google map: its stroke pattern, the points drawn while visible.
 */
public final class PolylineHandle {
    public final MapHandle map;
    /** The gap of a dotted pattern: 10 dp in pixels. */
    public final float gapLength;
    public List pattern;
    public RouteOverlay route;
    public boolean visible;
    public List drawnPoints;

    public PolylineHandle(MapHandle map, DisplayMetrics config) {
        this.map = map;
        // A density of 2.0 gives 20 px; a null DisplayMetrics falls back to 10.
        this.gapLength = 10.0f * (config != null ? config.density : 1.0f);
    }

    /** Draws the route's current points. */
    public void draw() {
        // A copy, so later changes to the route's list do not change drawnPoints; with no route it
        // is null.
        drawnPoints = route != null ? new ArrayList(route.points) : null;
    }

    public void hide() {
        drawnPoints = null;
    }
}
