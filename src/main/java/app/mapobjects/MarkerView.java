/*
 * Drawing properties shared by a marker, plus the id-keyed map that MarkerHandle registers itself
 * in.
 */
package app.mapobjects;

import java.util.Map;

/**
 * How a marker is drawn: title, details label, click listener, z-index and alpha; the markers it
 * belongs to are kept by id.
 */
public class MarkerView {
    public final Map<String, MarkerHandle> markers;
    public String title;
    public boolean showDetails;
    public Object clickListener;
    public float zIndex;
    public float alpha;

    public MarkerView(Map<String, MarkerHandle> markers) {
        this.markers = markers;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setAlpha(String id, float alpha) {
        // Ids missing from the map are ignored; alpha is one field for the whole view, not one per
        // id.
        if (markers.containsKey(id)) {
            this.alpha = alpha;
        }
    }

    public void remove(String id) {
        markers.remove(id);
    }
}
