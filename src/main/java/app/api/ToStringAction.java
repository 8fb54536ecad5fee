/*
 * Supplies toString printing for four message classes: the kind chosen at construction decides
 * which class the stored message is cast to before its fields are appended to the StringSink with
 * default options.
 */
package app.api;

import java.util.function.Consumer;
import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

/**
 * Prints a message for its toString: accept gets the sink, and the kind, fixed at construction,
 * says which message class it prints.
 */
public final class ToStringAction implements Consumer {
    public final int kind;
    public final Message message;

    public ToStringAction(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void accept(Object sink) {
        switch (kind) {
            // Kinds and classes must agree, for example 1 with Money, or the cast throws; kinds
            // other than 0, 1, 2 and 18 throw IllegalStateException.
            case 0: ((GoPayPaymentOrder) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 1: ((Money) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 2: ((MtnAccount) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 18: ((TopUpRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
