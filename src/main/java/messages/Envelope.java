/*
 * Holds a batch in final fields; the list is stored as passed, not copied, so later changes to
 * that list show through messages.
 */
package messages;

import java.util.List;

/**
 * A numbered batch of stream messages: the id of its first message and whether it is the last
 * batch of the stream.
 */
public final class Envelope {
    public final List<?> messages;
    public final long firstMessageId;
    public final boolean isFinal;

    public Envelope(List<?> messages, long firstMessageId, boolean isFinal) {
        this.messages = messages;
        this.firstMessageId = firstMessageId;
        this.isFinal = isFinal;
    }
}
