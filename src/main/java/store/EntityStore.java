/*
 * Keeps subclass-made entries in a LinkedHashMap keyed by id, so iteration follows the order of
 * first insertion. obtain creates an entry on demand and find never creates one. update goes
 * through obtain, swaps the entry's data and then calls onTransition with the old and new message.
 * Subclasses supply the entry type and the reaction to each change.
 */
package store;

import java.util.Iterator;
import java.util.LinkedHashMap;
import protocol.Message;

/**
 * Entries kept by entity id. An entry is made by createState the first time its id is asked for;
 * each update hands the entry its new message and tells onTransition the message it had before.
 */
public abstract class EntityStore implements Iterable {
    public final int kind;
    public final LinkedHashMap entries = new LinkedHashMap();

    public EntityStore(int kind) {
        this.kind = kind;
    }

    public abstract StoreEntry createState();

    public abstract void onTransition(StoreEntry entry, Message previous, Message next);

    public final StoreEntry obtain(Object id) {
        StoreEntry entry = (StoreEntry) entries.get(id);
        if (entry == null) {
            entry = createState();
            entries.put(id, entry);
        }
        return entry;
    }

    /** The entry of the id, or null when it has none (none is made). */
    public final StoreEntry find(Object id) {
        return (StoreEntry) entries.get(id);
    }

    public final void update(Object id, Message message) {
        StoreEntry entry = obtain(id);
        // Read before setData so the old message is kept; previous is whatever the entry held, for
        // example null when createState left data unset.
        Message previous = (Message) entry.data;
        entry.setData(message);
        onTransition(entry, previous, message);
    }

    @Override
    public final Iterator iterator() {
        // Yields the StoreEntry values in insertion order; removing through this iterator is not
        // supported.
        return new StoreIterator(entries.values().iterator());
    }
}
