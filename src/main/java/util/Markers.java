/*
 * Picks out the items that are locations, keeping their order and skipping everything else, nulls
 * included.
 */
package util;

import java.util.ArrayList;
import java.util.List;

import messages.Location;

/**
 * Helpers for the map's markers.
 */
public final class Markers {
    private Markers() {
    }

    /** The positions of the items that are places on the map, in order. */
    public static List positionsOf(List items) {
        // A new list is made on each call; the input list is never changed.
        ArrayList positions = new ArrayList();
        for (Object item : items) {
            if (item instanceof Location) {
                positions.add(item);
            }
        }
        return positions;
    }
}
