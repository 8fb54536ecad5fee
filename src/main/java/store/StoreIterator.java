/*
 * Wraps an iterator and caches its hasNext answer, refreshing it after each next, so hasNext never
 * calls the wrapped iterator.
 */
package store;

import java.util.Iterator;

/**
 * Walks a store's entries in the order they came in; hasMore tells whether next has one more.
 */
public final class StoreIterator implements Iterator {
    public final Iterator entries;
    public boolean hasMore;

    public StoreIterator(Iterator entries) {
        this.entries = entries;
        // Read once at construction so that hasNext is correct before the first call to next.
        this.hasMore = entries.hasNext();
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final Object next() {
        Object entry = entries.next();
        hasMore = entries.hasNext();
        return entry;
    }
}
