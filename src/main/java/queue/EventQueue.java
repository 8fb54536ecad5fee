/*
 * Wraps one public raw LinkedList that callers add to and take from directly.
 */
package queue;

import java.util.LinkedList;

/**
 * Events waiting to be sent.
 */
public final class EventQueue {
    public final LinkedList pending = new LinkedList<>();
}
