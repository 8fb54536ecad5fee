/*
 * Groups a map handle with its display metrics and the markers placed on it, by id.
 */
package app.gmap;

import android.util.DisplayMetrics;

import app.mapobjects.MarkerHandle;
import app.mapsapi.MapHandle;
import app.mapview.MapSurface;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A Google map as the overlays see it: the map, the display it is drawn on and the markers on it
 * by id.
 */
public class GoogleMapSurface implements MapSurface {
    /**
     * A LinkedHashMap keeps markers in the order they were added.
     */
    public final Map<String, MarkerHandle> markerManager = new LinkedHashMap<>();
    public final MapHandle map;
    public final DisplayMetrics config;
    /**
     * Starts at 0; it is the counter for marker ids.
     */
    public int nextMarkerId;

    public GoogleMapSurface(MapHandle map, DisplayMetrics config) {
        this.map = map;
        this.config = config;
    }

    public MapHandle getMapHandle() {
        return map;
    }
}
