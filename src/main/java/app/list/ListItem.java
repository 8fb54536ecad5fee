/*
 * A contract a diff uses to match rows first by identity and then by content.
 */
package app.list;

/**
 * A row of a list that a list diff compares: whether two rows are the same item, and whether
 * they show the same content.
 */
public interface ListItem {
    boolean isSameItem(ListItem other);

    boolean isSameContent(ListItem other);
}
