/*
 * Maps each trip to its StoreEntry data in insertion order. update re-puts an existing trip in its
 * place with fresh data, and a trip that is not a StoreEntry throws ClassCastException.
 */
package app.tracking;

import java.util.LinkedHashMap;

import store.StoreEntry;

/**
 * The trips a dialog controller tracks, each with its order as last seen (the trip's data).
 */
public final class TripRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    /** Keeps the trip's order as it is now. */
    public final void update(Object trip) {
        entries.put(trip, ((StoreEntry) trip).data);
    }

    public final void remove(Object trip) {
        entries.remove(trip);
    }
}
