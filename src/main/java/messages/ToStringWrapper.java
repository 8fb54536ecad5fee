/*
 * Lets a message be printed through a plain Consumer, using a message and kind set once that must
 * agree. For example, kind 1 needs a Waypoint and kind 16 needs a LogoutRequest. accept always
 * prints with the default options.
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
public final class ToStringWrapper implements Consumer {
    public final int kind;
    public final Message message;

    public ToStringWrapper(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    /**
     * The kinds here skip numbers, 0, 1, 8, 9, 15, 16, 21 and 22. Any other kind, such as 2,
     * throws IllegalStateException naming it. A kind paired with the wrong message class throws
     * ClassCastException at the cast.
     */
    @Override
    public final void accept(Object sink) {
        switch (kind) {
            case 0: ((SquareMessage) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 1: ((Waypoint) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 8: ((GoPayPaymentRequestData) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 9: ((GoPayPaymentResponseData) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 15: ((LogoutInvocation) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 16: ((LogoutRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 21: ((MtnAccountResponseData) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 22: ((MtnPaymentRequestData) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
