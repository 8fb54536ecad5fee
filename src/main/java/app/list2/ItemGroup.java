/*
 * An immutable pairing of a section's header row with its untyped list of rows; the list itself is
 * stored, not copied.
 */
package app.list2;

import java.util.List;

import app.list.ListItem;

/**
 * A group of a sectioned list: its header row and its rows.
 */
public final class ItemGroup {
    public final ListItem header;
    public final List items;

    public ItemGroup(ListItem header, List items) {
        this.header = header;
        this.items = items;
    }
}
