/*
 * Bundles an order's id, a DriverEventType and a time in final fields, so the three travel
 * together as one value.
 */
package app.chat;

import protocol.DriverEventType;

/**
 * A driver event for an order: the order's id, the event type and when it was detected.
 */
public final class ChatTarget {

    public final Object id;
    public final DriverEventType type;
    public final long time;

    public ChatTarget(Object id, DriverEventType type, long time) {
        this.id = id;
        this.type = type;
        this.time = time;
    }
}
