/*
 * Lets a message's toString print its fields through a Consumer: accept casts the message to the
 * class its kind names and appends its fields to the StringSink with default options.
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
public final class MessageTextProvider implements Consumer {
    public final int kind;
    public final Message message;

    public MessageTextProvider(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void accept(Object sink) {
        switch (kind) {
            // The kind must match the message's real class and the argument must be a StringSink,
            // or the cast throws; other kinds fail with IllegalStateException.
            case 9: ((PaymentOrder) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 28: ((WalletSettings) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 29: ((WalletTopUpBonusEntry) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
