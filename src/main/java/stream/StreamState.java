/*
 * Immutable once built, so a new position means a new StreamState, which suits replacing it as a
 * whole in an AtomicReference.
 */
package stream;

/**
 * Where a message stream stands: the id of the last message taken from it (null before the first).
 */
public final class StreamState {
    public final Long lastMessageId;

    public StreamState(Long lastMessageId) {
        this.lastMessageId = lastMessageId;
    }
}
