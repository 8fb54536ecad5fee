/*
 * Defers printing in the same way as PrintDumper: accept casts the stored message to the class its
 * kind selects and appends its fields with default options. The constructor takes the message
 * first and the kind second, the reverse of PrintDumper's order. A kind that does not match the
 * message's class fails only when accept runs.
 */
package messages;

import java.util.function.Consumer;
import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

/**
 * Prints a message for its toString: accept gets the sink, and the kind, fixed at construction,
 * says which message class it prints.
 */
public final class PrintableLoginRequest implements Consumer {
    public final int kind;
    /**
     * Typed as Message, so unlike PrintDumper it cannot hold a throwable.
     */
    public final Message message;

    public PrintableLoginRequest(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void accept(Object sink) {
        switch (kind) {
            case 7: ((GoPayAccountResponseData) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 10: ((IdentifiedMessageEntry) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 11: ((InitializeRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 13: ((LocalizedString) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 14: ((LoginRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 18: ((MeteredLocationsMessage) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 19: ((Money) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 29: ((NearbyPlacesResponse) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            // Any kind not listed above, for example 12, throws IllegalStateException when accept
            // runs.
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
