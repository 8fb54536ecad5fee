/*
 * Holds a map and display metrics for a tile overlay; tileOverlay stays null until assigned, and
 * visible starts true.
 */
package app.mapobjects;

import android.util.DisplayMetrics;

import app.mapsapi.MapHandle;
import app.mapsmodel.TileOverlayRef;

/**
 * A tile overlay on a Google map: the map, the native overlay once made, and its visibility.
 */
public final class TileOverlayHandle {
    public final MapHandle map;
    public final DisplayMetrics config;
    public TileOverlayRef tileOverlay;
    public boolean visible = true;

    public TileOverlayHandle(MapHandle map, DisplayMetrics config) {
        this.map = map;
        this.config = config;
    }
}
