/*
 * A callback for insertions, removals and moves in a list, each carrying an untyped payload and a
 * boolean flag.
 */
package app.list2;

/**
 * Told of a list's changes: items inserted, removed and moved, each with whether the list view is
 * to be told of it.
 */
public interface ListUpdateListener {
    void onItemsInserted(Object payload, boolean notify);

    void onItemsRemoved(Object payload, boolean isLastSegment);

    void onItemsMoved(Object payload, boolean isAppending);
}
