/*
 * Pairs a watched item's key with its trip mode; both are fixed once the item is built.
 */
package trips;

/**
 * A watched item: its key and the mode it belongs to.
 */
public final class WatchItem {
    public final Object key;
    public final TripMode mode;

    public WatchItem(Object key, TripMode mode) {
        this.key = key;
        this.mode = mode;
    }
}
