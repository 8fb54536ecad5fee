/*
 * Routes each item handed to accept into one of two lists owned by the caller. Items are appended
 * in arrival order, so each list keeps the input's order.
 */
package iteration;

import java.util.List;
import java.util.function.Consumer;

import app.dispatch.SideMenuItem;

import profile.BaseItem;

/**
 * Sorts list items into two lists, by kind: 2 the side menu's, whose feedback, get-in-touch and
 * update items go to the footer (second) and the rest to the header (first).
 */
public final class ItemSorter implements Consumer {
    public final Object owner;
    public final List first;
    public final List second;
    public final int kind;

    public ItemSorter(Object owner, List first, List second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void accept(Object item) {
        switch (kind) {
            case 2: {
                // The item must be a BaseItem. Example: a FEEDBACK item goes to second, and any
                // other kind, null included, goes to first.
                Enum itemKind = ((BaseItem) item).kind;
                if (itemKind == SideMenuItem.FEEDBACK || itemKind == SideMenuItem.GET_IN_TOUCH || itemKind == SideMenuItem.UPDATE_AVAILABLE) {
                    second.add(item);
                } else {
                    first.add(item);
                }
                return;
            }
            default:
                // Kinds other than 2 fail on the first item, not at construction.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
