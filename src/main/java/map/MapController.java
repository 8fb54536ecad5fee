/*
 * Stores the latest marker request and selection mode in fields; it keeps no history of earlier
 * requests.
 */
package map;

import java.util.List;

import markers.MarkerSelection;
import markers.SelectionMode;

/**
 * Drives the orders map: the markers shown, how they are selected, and the camera fit to them.
 */
public class MapController {
    public final MarkerSelection markerSelection = new MarkerSelection();
    public List positions;
    public boolean animate;
    public boolean fitBounds;
    public SelectionMode mode;

    public void showMarkers(List positions, boolean animate, boolean fitBounds) {
        // Each call replaces all three values of the previous request together.
        this.positions = positions;
        this.animate = animate;
        this.fitBounds = fitBounds;
    }

    public void setMode(SelectionMode mode) {
        this.mode = mode;
    }
}
