/*
 * Declares the accessors a sortable list row must supply; getSortValue is boxed and so may be
 * null, unlike the primitive getSortKey and getTimestamp.
 */
package app.cardmodel;

import io.reactivex.rxjava3.core.n_2;

import messages.EntityId;

/**
 * A row of a sorted list: its id, the values it is sorted by, its flags, and the changes to it.
 */
public interface ListItem {
    EntityId getId();

    long getSortKey();

    Long getSortValue();

    long getTimestamp();

    boolean isNew();

    boolean isPinned();

    n_2 observeChanges();
}
