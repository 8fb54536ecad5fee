/*
 * Walks a list by index and updates hasMore after each next.
 */
package wrappers;

import java.util.Iterator;
import java.util.List;

/**
 * Walks the wrappers of a container; hasMore tells whether one is left.
 */
public final class WrapperIterator implements Iterator {
    public final List wrappers;
    public int index;
    public boolean hasMore;

    public WrapperIterator(List wrappers) {
        this.wrappers = wrappers;
        // hasMore is worked out here and in next, not read from the list each time. Once it is
        // false, items added later are not seen.
        this.hasMore = !wrappers.isEmpty();
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        Object next = wrappers.get(index++);
        hasMore = index < wrappers.size();
        return next;
    }
}
