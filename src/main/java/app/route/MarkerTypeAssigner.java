/*
 * Sets a marker overlay's numeric type from its style name in steps: variant names are folded into
 * a base name, the name is mapped to an index, and the index to a style number that is written to
 * the overlay and to its marker handle if present.
 */
package app.route;

import java.util.function.Consumer;

import app.animation.MarkerOverlay;
import app.mapobjects.MarkerHandle;
import app.mapview.OverlayStyle;

public final class MarkerTypeAssigner implements Consumer {

    public final void assignMarkerType(Object marker) {
        MarkerOverlay mo = (MarkerOverlay) marker;
        OverlayStyle mOptions;
        // Overlays with no style or no style name are left untouched.
        if ((mOptions = mo.style) == null) return;
        String type = mOptions.name;
        if (type == null) return;
        int index = -1;
        int style = 2;
        // Driver marker variants share the icon of their base type
        switch (type) {
            case "DRIVER_LOCATION_WORKING_RADIUS":
                type = "MY_LOCATION";
                break;
            case "DRIVER_LOCATION_BUSY":
            case "DRIVER_LOCATION_ONLINE":
                type = "DRIVER_LOCATION";
                break;
            default:
                break;
        }
        // Example: DRIVER_LOCATION_ONLINE becomes DRIVER_LOCATION, index 3, style 4; a name not
        // listed keeps index -1 and falls to style 0.
        switch (type) {
            case "STOP_WAYPOINT": index = 0; break;
            case "PICKUP_LOCATION": index = 1; break;
            case "CURRENT_DROPOFF_LOCATION": index = 2; break;
            case "DRIVER_LOCATION": index = 3; break;
            case "PASSENGER_LOCATION": index = 4; break;
            case "FINAL_DROPOFF_CURRENT_LOCATION": index = 5; break;
            case "TEXT_MARKER": index = 6; break;
            case "FINAL_DROPOFF_LOCATION": index = 7; break;
            case "MIDDLE_DROPOFF_LOCATION": index = 8; break;
            case "DROPOFF_WAYPOINT": index = 9; break;
            case "PICKUP_CURRENT_LOCATION": index = 10; break;
            case "PICKUP_WAYPOINT": index = 11; break;
            case "NEXT_PICKUP_LOCATION": index = 12; break;
            case "MY_LOCATION": index = 13; break;
            case "MIDDLE_DROPOFF_CURRENT_LOCATION": index = 14; break;
            case "STOP_WAYPOINT_SINGLE": index = 15; break;
            case "REAL_DROPOFF_LOCATION": index = 16; break;
            default: break;
        }
        switch (index) {
            // These indices keep the initial style 2.
            case 0: case 8: case 14: case 15: break;
            case 1: case 10: case 11: case 12: style = 1; break;
            case 2: case 5: case 6: case 7: case 9: case 16: style = 3; break;
            case 3: style = 4; break;
            case 4: style = 6; break;
            case 13: style = 5; break;
            default: style = 0;
        }
        mo.type = style;
        MarkerHandle visual;
        // The visual handle is optional; mo.type is set either way.
        if ((visual = mo.marker) != null) visual.setType(style);

    }

    /**
     * Raw Consumer entry point; the argument must be a MarkerOverlay or the cast throws.
     */
    @Override public void accept(Object object) { assignMarkerType(object); }
}
