/*
 * Adds the message that was shown to a failed card verification event, as Message.
 */
package tracking;

import java.util.function.Consumer;

import events.EventBuilder;

/**
 * The properties of a failed card verification event: the message shown.
 */
public final class MessageProperties implements Consumer<EventBuilder> {
    public final String message;
    public final int kind;

    public MessageProperties(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void accept(EventBuilder event) {
        // kind is not read here. A null message is passed on unchanged.
        event.putProperty("Message", message);
    }
}
