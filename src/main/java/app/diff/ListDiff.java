/*
 * Base DiffUtil.Callback holding the old and new lists. Sizes are read from the lists on each
 * call, so neither list should change while DiffUtil runs; subclasses supply the item and content
 * comparisons.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * A list diff between an old and a new list of rows: their sizes, and whether two rows are the
 * same item and show the same content (as the subclass compares them).
 */
public abstract class ListDiff extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;

    public ListDiff(List oldList, List newList) {
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public final int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }
}
