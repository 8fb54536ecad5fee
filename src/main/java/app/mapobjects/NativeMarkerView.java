/*
 * Marker view holding a reference to the native marker; visible starts true, and remove drops both
 * the map entry and the reference.
 */
package app.mapobjects;

import app.mapsmodel.MarkerRef;

import java.util.Map;

/**
 * A marker view backed by a Google Maps marker, once the map service has made one.
 */
public final class NativeMarkerView extends MarkerView {
    public MarkerRef marker;
    public boolean visible = true;

    public NativeMarkerView(Map<String, MarkerHandle> markers) {
        super(markers);
    }

    @Override
    public void remove(String id) {
        super.remove(id);
        this.marker = null;
    }
}
