/*
 * Appends a message's fields to a StringSink for toString; which of four classes the message is
 * treated as depends only on the kind fixed in the constructor.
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
public final class ToStringFactory implements Consumer {
    public final int kind;
    public final Message message;

    public ToStringFactory(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void accept(Object sink) {
        switch (kind) {
            // Kind 8 needs a PaymentGatewayInfo and 25 to 27 the matching top-up request; a
            // mismatch throws ClassCastException, an unlisted kind IllegalStateException.
            case 8: ((PaymentGatewayInfo) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 25: ((WalletGoPayTopUpRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 26: ((WalletMtnTopUpRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 27: ((WalletPixTopUpRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
