/*
 * Pairs a live ListItem with a snapshot of its values taken when wrapped. Every getter answers
 * from the snapshot, so the keys SortedItemList sorted by stay fixed, while observeChanges still
 * returns the source's stream.
 */
package app.cardlist;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.disposables.Disposable;

import messages.EntityId;

import app.cardmodel.ListItem;

public final class SubscribedItem implements ListItem {

    public final ListItem source;

    public ItemSnapshot snapshot;
    /**
     * Set by SortedItemList.add and disposed by its remove and clear; stays null when the source
     * has no change stream.
     */
    public Disposable subscription;

    public SubscribedItem(SortedItemList groups, ListItem source) {
        this.source = source;
        snapshot = new ItemSnapshot(source);

    }

    @Override
    public EntityId getId() {
        return snapshot.id;
    }

    @Override
    public long getSortKey() {
        return snapshot.sortKey;
    }

    @Override
    public Long getSortValue() {
        return snapshot.sortValue;
    }

    @Override
    public n_2 observeChanges() {
        return source.observeChanges();
    }

    @Override
    public long getTimestamp() {
        return snapshot.timestamp;
    }

    @Override
    public boolean isNew() {
        return snapshot.isNew;
    }

    @Override
    public boolean isPinned() {
        return snapshot.isPinned;
    }

}
