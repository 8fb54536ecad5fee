/*
 * Keeps at most KEPT location fixes, with the newest at the head of the list.
 */
package tracking;

import java.util.LinkedList;
import java.util.List;

import messages.Location;

/**
 * Keeps the driver's recent location fixes, the newest first.
 */
public final class LocationTracker {
    public static final int KEPT = 10;
    public final LinkedList recent = new LinkedList();

    /** A new fix: it is the newest; the oldest beyond KEPT are dropped. */
    public void onLocation(Location location) {
        recent.addFirst(location);
        // Each call adds one fix, so this loop drops at most one. For example, an eleventh fix
        // leaves ten.
        while (recent.size() > KEPT) {
            recent.removeLast();
        }
    }

    public List getRecentLocations() {
        // Returns the kept list itself, not a copy, so later fixes appear in it.
        return recent;
    }
}
