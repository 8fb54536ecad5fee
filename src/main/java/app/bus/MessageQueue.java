/*
 * A deque of pending messages with a synchronized requeue that puts a failed item first and keeps
 * only the latest error.
 */
package app.bus;

import java.util.ArrayDeque;

/**
 * Messages waiting to be sent; an item whose sending failed goes back to the head.
 */
public final class MessageQueue {

    public final ArrayDeque<Object> items = new ArrayDeque<>();

    public Throwable lastError;

    public synchronized void requeue(Object item, Throwable error) {
        lastError = error;
        items.addFirst(item);
    }
}
