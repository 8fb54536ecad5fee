/*
 * Wraps the collection of pending keys as it is given; a null collection means none.
 */
package trips;

import java.util.Collection;

/**
 * The keys of the items whose update is pending (null: none).
 */
public final class PendingListState {
    public final Collection<?> ids;

    public PendingListState(Collection<?> ids) {
        this.ids = ids;
    }
}
