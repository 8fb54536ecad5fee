/*
 * Holds a route polyline's points, its per-segment lengths and their sum, and draws them through a
 * PolylineHandle whose pattern follows the route type while attached to a GoogleMapSurface.
 */
package app.animation;

import app.gmap.GoogleMapSurface;
import app.mapobjects.PolylineHandle;
import app.mapsmodel.DotItem;
import app.mapsmodel.GapItem;
import app.mapsmodel.PatternEntry;
import app.mapview.MapSurface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import messages.PointMessage;

public final class RouteOverlay extends MapOverlay {

    public ArrayList points;
    public float totalLength;
    public boolean visible;
    public ArrayList segments;
    public PolylineHandle overlay;
    public final String type;

    public RouteOverlay(String type) {
        this.visible = true;
        this.points = new ArrayList();
        this.segments = new ArrayList();
        this.type = type;
    }

    /**
     * Hides an outgoing handle, then sets the pattern from type and syncs visibility, drawing or
     * hiding only when the handle's flag differs.
     */
    public final void attachOverlay(PolylineHandle overlay) {
        PolylineHandle previous = this.overlay;
        if (previous != overlay && previous != null) {
            previous.hide();
        }

        this.overlay = overlay;
        if (overlay != null) {
            String value = type;
            List<PatternEntry> patterns;
            // ARRIVE_ROUTE uses dots only, CONNECTIVE_ROUTE a dot and a gap of the handle's
            // gapLength, and any other type a null pattern; a null type fails the String switch.
            switch (value) {
                case "ARRIVE_ROUTE":
                    patterns = Collections.singletonList(new DotItem());
                    break;
                case "CONNECTIVE_ROUTE":
                    patterns = Arrays.asList(new DotItem(), new GapItem(overlay.gapLength));
                    break;
                default:
                    patterns = null;
            }

            overlay.pattern = patterns;
            overlay.route = this;
            boolean visible = this.visible;
            if (overlay.visible != visible) {
                overlay.visible = visible;
                if (visible) {
                    overlay.draw();
                } else {
                    overlay.hide();
                }
            }
        }
    }

    public final void setPoints(List points) {
        // Lists and total are reset first, so null or empty input leaves no points and a length of
        // 0.
        this.points = new ArrayList();
        this.segments = new ArrayList();
        this.totalLength = 0.0F;
        if (points != null && !points.isEmpty()) {
            this.points = new ArrayList(points);
            int count = this.points.size();

            // n points make n - 1 segments. Example: three points give two SegmentLengths, whose
            // lengths add up to totalLength.
            for (int index = 0; index < count - 1; ++index) {
                ArrayList all = this.points;
                PointMessage start = (PointMessage) all.get(index);
                PointMessage end = (PointMessage) all.get(index + 1);
                SegmentLength segment = new SegmentLength(start, end);
                this.totalLength += segment.length;
                this.segments.add(segment);
            }
        }

        PolylineHandle current = overlay;
        // Redrawn only when a visible handle is attached.
        if (current != null && current.visible) {
            current.draw();
        }
    }

    @Override
    public final void onRemoved(MapSurface map) {
        attachOverlay(null);
    }

    @Override
    public final void onAdded(MapSurface map) {
        GoogleMapSurface surface = (GoogleMapSurface) map;
        attachOverlay(new PolylineHandle(surface.getMapHandle(), surface.config));
    }
}
