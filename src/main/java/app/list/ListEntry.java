/*
 * A contract for list rows that a diff compares, with the view type that picks each row's layout.
 */
package app.list;

/**
 * A row of a list with view types: whether two rows are the same item, whether they show the
 * same content, and which view type draws the row.
 */
public interface ListEntry {
    boolean isSameItem(ListEntry other);

    boolean isSameContent(ListEntry other);

    Object getViewType();
}
