/*
 * Adapts a message to a Consumer that appends the message's fields, with default options, to the
 * sink it is given.
 */
package app.messages2;

import java.util.function.Consumer;
import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

/**
 * Prints a message for its toString: accept gets the sink, and the kind, fixed at construction,
 * says which message class it prints.
 */
public final class UpdateOrderPassengerToString implements Consumer {
    public final int kind;
    public final Message message;

    public UpdateOrderPassengerToString(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void accept(Object sink) {
        // Only kind 16 is handled, by casting the message to UpdateOrderPassengerMessage and the
        // sink to StringSink; any other kind throws IllegalStateException.
        switch (kind) {
            case 16: ((UpdateOrderPassengerMessage) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
