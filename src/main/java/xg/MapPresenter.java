package xg;

import android.content.Context;

import app.animation.EventConsumer;
import mapui.MapPadding;

/**
 * The state of a screen's map: the room its panels take (padding), the zoom level (3 to 20),
 * whether the camera follows the driver (the my-location button), and the layer update it was
 * last given.
 */
public class MapPresenter {
    public static final float MIN_ZOOM = 3;
    public static final float MAX_ZOOM = 20;
    public final Context context;
    public MapPadding padding = new MapPadding(0, 0, 0, 0);
    public float zoom = 15;
    public boolean followsLocation;
    public EventConsumer mapUpdate;

    public MapPresenter(Context context) {
        this.context = context;
    }

    /** Zooms by delta levels, kept within the map's range. */
    public void zoomBy(float delta) {
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom + delta));
    }
}
