/*
 * Keeps wrappers in a list and walks them with a WrapperIterator over that same list, not a copy.
 */
package wrappers;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the message wrappers of one kind of the session's data.
 */
public class MessageWrapperContainer implements Iterable {
    public final ArrayList wrappers = new ArrayList<>();

    @Override
    public Iterator iterator() {
        return new WrapperIterator(wrappers);
    }
}
