/*
 * Generic over the row type, so one binder interface serves both kinds of row.
 */
package list;

/**
 * Shows a list's item in its row (a ListItemCallbacks, or a header's ListItemView).
 */
public interface ListItemBinder<V> {
    void bind(ListItem item, V row);
}
