/*
 * Holds what the order selection screen lists: the orders, the selected ids and the category they
 * were selected for, all fixed at construction.
 */
package state;

import java.util.List;
import java.util.Set;

/**
 * What the order selection screen lists: the orders, the ids selected and the category selected
 * for.
 */
public final class SelectionState {
    public final List orders;
    public final Set selectedIds;
    public final Object category;

    public SelectionState(List orders, Set selectedIds, Object category) {
        this.orders = orders;
        this.selectedIds = selectedIds;
        this.category = category;
    }
}
