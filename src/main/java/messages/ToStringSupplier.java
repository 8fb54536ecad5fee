/*
 * Lets a message be printed through a plain Consumer, using a kind and message set once that must
 * agree, such as kind 8 with an UpdateAccountMessage. The constructor takes the kind first.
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
public final class ToStringSupplier implements Consumer {
    public final int kind;
    public final Message message;

    public ToStringSupplier(int kind, Message message) {
        this.kind = kind;
        this.message = message;
    }

    /**
     * A mismatched kind makes the cast throw ClassCastException. A kind with no case, such as 0,
     * throws IllegalStateException naming it. Printing always uses the default options.
     */
    @Override
    public final void accept(Object sink) {
        switch (kind) {
            case 2: ((TimePUID) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 3: ((TimeZoneRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 8: ((UpdateAccountMessage) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 13: ((UpdateProfileResponse) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
