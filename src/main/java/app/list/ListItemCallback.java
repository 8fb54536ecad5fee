/*
 * Callback for binding and removing list items addressed by section and index.
 */
package app.list;

public interface ListItemCallback {

    void bindItem(ListItemId id, ListItem item);

    int getItemCount();

    void removeItem(ListItemId id);
}
