/*
 * Holds the session's watched items as one collection, which is set once when the state is built.
 */
package trips;

import java.util.Collection;

/**
 * The watched items of the session.
 */
public final class WatchListState {
    public final Collection<?> items;

    public WatchListState(Collection<?> items) {
        this.items = items;
    }
}
