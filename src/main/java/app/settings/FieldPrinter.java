/*
 * Reads one stored flag when built and keeps it in value; kind is not read.
 */
package app.settings;

import app.storage.KeyValueStore;

import messages.EntityId;

/**
 * A flag kept in the preferences; the number picks which. 0: a map layer's tracking flag, kept per
 * entity, on unless stored as "false".
 */
public final class FieldPrinter {
    public final Object store;
    public final Object key;
    public boolean value;

    public FieldPrinter(KeyValueStore store, EntityId id, int kind) {
        this.store = store;
        this.key = id != null ? "map_tracking_" + id.id : null;
        String stored = store != null && key != null ? store.getString((String) key) : null;
        // Any stored text other than "false", or nothing stored, gives true; a null id or store
        // also gives true.
        this.value = !"false".equals(stored);
    }
}
