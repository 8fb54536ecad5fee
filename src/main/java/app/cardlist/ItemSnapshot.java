/*
 * Immutable copy of a ListItem's id, sort fields, timestamp and flags taken at construction, so
 * later changes to the source are not visible through it.
 */
package app.cardlist;

import io.reactivex.rxjava3.core.n_2;

import messages.EntityId;

import app.cardmodel.ListItem;

public final class ItemSnapshot implements ListItem {

    public final EntityId id;
    public final long sortKey;
    public final Long sortValue;
    public final long timestamp;
    public final boolean isNew;
    public final boolean isPinned;

    /**
     * Each getter of the source is read once; sortValue is a boxed Long and is copied as is, null
     * included.
     */
    public ItemSnapshot(ListItem source) {
        this.id = source.getId();
        this.sortKey = source.getSortKey();
        this.sortValue = source.getSortValue();
        this.timestamp = source.getTimestamp();
        this.isNew = source.isNew();
        this.isPinned = source.isPinned();
    }

    @Override
    public EntityId getId() {
        return id;
    }

    @Override
    public long getSortKey() {
        return sortKey;
    }

    @Override
    public Long getSortValue() {
        return sortValue;
    }

    /**
     * A snapshot has no change stream; SortedItemList.add subscribes only when this is non-null,
     * so a snapshot added there gets no subscription.
     */
    @Override
    public n_2 observeChanges() {
        return null;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    @Override
    public boolean isPinned() {
        return isPinned;
    }
}
