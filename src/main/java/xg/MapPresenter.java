/*
 * Keeps one map screen's state and forwards map lifecycle and button events to every layer in the
 * shared layers list. onMapReady stores the surface and attaches each layer before telling it;
 * onMapGone detaches them all and clears map. A layer added between the two calls misses the
 * attach step. zoomBy keeps the zoom within MIN_ZOOM to MAX_ZOOM.
 */
package xg;

import android.content.Context;

import app.animation.BaseMapLayer;
import app.animation.EventConsumer;
import app.mapview.MapSurface;
import mapui.MapPadding;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a screen's map: the room its panels take (padding), the zoom level (3 to 20),
 * whether the camera follows the driver (the my-location button), the layer update it was last
 * given, and the layers drawn on the map (each is handed the map once it is ready).
 */
public class MapPresenter {
    public static final float MIN_ZOOM = 3;
    public static final float MAX_ZOOM = 20;
    public final Context context;
    public MapPadding padding = new MapPadding(0, 0, 0, 0);
    public float zoom = 15;
    public boolean followsLocation;
    public EventConsumer mapUpdate;
    public final List<BaseMapLayer> layers = new ArrayList<>();
    /** The map, once ready (null before and after its view). */
    public MapSurface map;

    public MapPresenter(Context context) {
        this.context = context;
    }

    /** Zooms by delta levels, kept within the map's range. */
    public void zoomBy(float delta) {
        // Adds first, then clamps: from the default 15, zoomBy(10) gives 25 and is cut to 20, and
        // zoomBy(-14) gives 1 and is raised to 3.
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom + delta));
    }

    /** The layers draw on the map: their overlays go on it, then each is told it is ready. */
    public void onMapReady(MapSurface map) {
        this.map = map;
        for (BaseMapLayer layer : layers) {
            // Overlays go on before onReady, so each layer's ready handler runs with its overlay
            // already on this surface.
            layer.overlayHost.add(map);
            layer.onReady();
        }
    }

    /** The map has gone: the layers' overlays leave it. */
    public void onMapGone() {
        // A call before onMapReady, or a second call, finds map null and does nothing.
        if (map != null) {
            for (BaseMapLayer layer : layers) {
                layer.overlayHost.removeOverlay(map);
            }
            map = null;
        }
    }

    /** The my-location button: the camera follows the driver, and each layer gets the click. */
    public void onMyLocationClick(Object button) {
        // Set before the layers see the click; nothing in this class sets it back to false.
        followsLocation = true;
        for (BaseMapLayer layer : layers) {
            layer.controller.buttonClicks.onNext(button);
        }
    }

    /** The answer to a layer's location permission request goes to the layers' permission helpers. */
    public void onPermissionResult(boolean granted) {
        for (BaseMapLayer layer : layers) {
            // Layers without a location client are skipped; all the others get the same answer.
            if (layer.locationClient != null) {
                layer.locationClient.onResult(granted);
            }
        }
    }
}
