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
}
