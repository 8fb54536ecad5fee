/*
 * Holds one card group with three immutable flags that the row reads to decide whether select,
 * remove and edit are allowed.
 */
package cardgroups;

import app.cardmodel.CardGroup;

/**
 * One row of the card groups list: the group and whether it may be selected, removed or edited.
 */
public final class CardGroupItem {
    public final CardGroup group;
    public final boolean selectable;
    public final boolean removable;
    public final boolean editable;

    public CardGroupItem(CardGroup group, boolean selectable, boolean removable, boolean editable) {
        this.group = group;
        this.selectable = selectable;
        this.removable = removable;
        this.editable = editable;
    }
}
