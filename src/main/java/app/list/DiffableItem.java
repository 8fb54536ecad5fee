/*
 * Adapts StringHelper's diff callbacks to typed abstract checks; both callbacks cast their
 * argument to DiffableItem, so it must be one or the cast throws.
 */
package app.list;

import app.event.Event;

public abstract class DiffableItem implements StringHelper {

    @Override public final boolean areItemsSame(StringHelper other) { return isItemSame((DiffableItem) other); }

    @Override public final boolean areContentsSame(StringHelper other) { return isContentSame((DiffableItem) other); }

    @Override public final Object getChangePayload() { return Event.INSTANCE; }

    public abstract boolean isContentSame(DiffableItem other);

    public abstract boolean isItemSame(DiffableItem other);

}
