/*
 * Pairs a list section's header row with its items, both fixed once constructed.
 */
package sections;

import java.util.List;

import list.ListItem;

/**
 * A section of a sectioned list: its header row and its items.
 */
public final class Section {
    public final ListItem header;
    public final List items;

    public Section(ListItem header, List items) {
        this.header = header;
        this.items = items;
    }
}
