/*
 * Backlog state of one stream receiver. lastProcessedId is volatile so a write on one thread is
 * seen by others, and a null comparator keeps envelope order.
 */
package backlog;

import java.util.Comparator;

/**
 * What a stream receiver keeps of its backlog: the id of the last message processed, and the order
 * in which the messages of an envelope are processed (none: the envelope's order).
 */
public final class BacklogContext {
    public volatile Long lastProcessedId;
    public Comparator<?> comparator;
}
