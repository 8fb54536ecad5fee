/*
 * Supplies a trace string for an outgoing message only when get is called; kind 0 prefixes it as
 * local publishing, any other kind as a send.
 */
package app.bus;

import java.util.function.Supplier;

import app.messaging.MessagePublisher;

/**
 * The trace line of a message going out: 0 published locally, 1 handed to the fallback.
 */
public final class MessageLogLine implements Supplier<String> {

    public final MessagePublisher publisher;
    public final BusMessage message;
    public final int kind;

    public MessageLogLine(MessagePublisher publisher, BusMessage message, int kind) {
        this.publisher = publisher;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public String get() {
        // The message part comes from its toString.
        return (kind == 0 ? "Publish locally: " : "Send: ") + message;
    }
}
