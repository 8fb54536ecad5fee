package app.mapview;

/**
 * The map that overlays are drawn on (app.gmap.GoogleMapSurface for Google Maps).
 */
public interface MapSurface {
}
