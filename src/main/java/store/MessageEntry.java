/*
 * Keeps its message in the inherited data field and reads it back as a BaseMessage for the name
 * and the phone.
 */
package store;

import protocol.Message;

/**
 * A store entry that holds a message.
 */
public final class MessageEntry extends StoreEntry {

    public MessageEntry(Message message) {
        this.data = message;
    }

    public final Message getMessage() {
        return (Message) data;
    }

    /** The name of the person the entry's message is of (a customer's); none without a message. */
    public final String getName() {
        // The cast throws ClassCastException if the held message is not a BaseMessage; null passes
        // the cast, and the result is then null.
        messages.BaseMessage message = (messages.BaseMessage) getMessage();
        return message == null ? null : message.fullName;
    }

    /** That person's phone; none without a message. */
    public final String getPhone() {
        messages.BaseMessage message = (messages.BaseMessage) getMessage();
        return message == null ? null : message.phone;
    }
}
