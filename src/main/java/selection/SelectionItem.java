/*
 * Describes one order row in the selection list; toString builds the text it shows.
 */
package selection;

import messages.EntityId;

/**
 * An order in the selection list: its id and title, whether it is selected, and whether it is of
 * another category than the one selected for.
 */
public final class SelectionItem {
    public final EntityId id;
    public final String title;
    public final boolean selected;
    public final boolean otherCategory;

    public SelectionItem(EntityId id, String title, boolean selected, boolean otherCategory) {
        this.id = id;
        this.title = title;
        this.selected = selected;
        this.otherCategory = otherCategory;
    }

    @Override
    public final String toString() {
        return (selected ? "\u2713 " : "") + title;
    }
}
