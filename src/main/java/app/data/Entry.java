/*
 * A base for stored items that holds a final key set at construction.
 */
package app.data;

import messages.EntityId;

/**
 * A stored item known by its key.
 */
public class Entry {
    public final EntityId key;

    public Entry(EntityId key) {
        this.key = key;
    }
}
