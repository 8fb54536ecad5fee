/*
 * Keeps the change stream given at construction in a final field, so it never changes afterwards.
 */
package app.cardmodel;

import io.reactivex.rxjava3.core.n_2;

/**
 * A list model that tells of its changes: each change is emitted by changes.
 */
public abstract class ItemListModel {
    public final n_2 changes;

    public ItemListModel(n_2 changes) {
        this.changes = changes;
    }
}
