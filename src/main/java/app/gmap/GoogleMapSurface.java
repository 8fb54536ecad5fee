package app.gmap;

import app.mapobjects.MarkerHandle;
import app.mapview.MapSurface;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A Google map as the overlays see it: the markers on it by id.
 */
public class GoogleMapSurface implements MapSurface {
    public final Map<String, MarkerHandle> markerManager = new LinkedHashMap<>();
    public int nextMarkerId;
}
