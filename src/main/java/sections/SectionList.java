/*
 * Finds a sectioned list's item from its section index and its row within that section.
 */
package sections;

import java.util.ArrayList;

import app.list.ListItemId;

import list.ListItem;

/**
 * The sections of a sectioned list (value, each a Section); an item's id counts the section's
 * header as its row 0.
 */
public final class SectionList {
    public Object value = new ArrayList();

    public final ListItem getItem(ListItemId itemId) {
        Section section = (Section) ((java.util.List) value).get(itemId.section);
        // Row 0 is the header, so indexInSection 3 reads items.get(2); an id of row 0 would ask
        // for index -1 and throw.
        return (ListItem) section.items.get(itemId.indexInSection - 1);
    }
}
