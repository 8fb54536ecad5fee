/*
 * Per-marker state. Creating a handle takes the next id from the map surface and registers it in
 * the shared marker map. Changing the type clears the cached icon key and rebuilds it.
 */
package app.mapobjects;

import android.animation.ValueAnimator;

import app.animation.SmoothScroller;
import app.gmap.GoogleMapSurface;
import app.mapview.OverlayStyle;

import java.util.Map;

import messages.PointMessage;

/**
 * A marker on the map as a MarkerOverlay drives it: its id, style, type, title and position, the
 * view drawing it and the animator and scroller moving it.
 */
public class MarkerHandle {
    public final String id;
    public final MarkerView view;
    public OverlayStyle style;
    public String title;
    public int type;
    public Object cachedIcon;
    public ValueAnimator valueAnimator;
    public SmoothScroller scroller;
    public PointMessage position;

    public MarkerHandle(Map<String, MarkerHandle> markerManager, GoogleMapSurface surface) {
        // Post-increment: with nextMarkerId at 0 this marker gets "0" and the counter becomes 1.
        this.id = Integer.toString(surface.nextMarkerId++);
        this.view = new NativeMarkerView(markerManager);
        // An entry already stored under the same id is replaced.
        markerManager.put(id, this);
    }

    public void setPosition(PointMessage position) {
        this.position = position;
    }

    public void setType(int type) {
        // An equal type is a no-op, so the cached icon survives.
        if (this.type != type) {
            this.type = type;
            this.cachedIcon = null;
            refresh();
        }
    }

    /** Redraws the icon from the style and type when none is cached. */
    public void refresh() {
        if (cachedIcon == null && style != null) {
            // With style name "pin" and type 2 the key is "pin:2"; with no style, cachedIcon stays
            // null.
            cachedIcon = style.name + ":" + type;
        }
    }
}
