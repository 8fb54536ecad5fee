/*
 * Callbacks for location changes and for changes to the tracked items, their pre-filtered state
 * and the main fork.
 */
package tracking;

import java.util.AbstractList;
import java.util.List;

import messages.Location;

/**
 * Told of the driver's location and of the tracked items.
 */
public interface TrackingListener {
    void onLocationChanged(Location location);

    void onItemsChanged(List list);

    void onPreFilteredStateChanged(AbstractList list, boolean filtered);

    void onMainForkChanged(AbstractList list);
}
