/*
 * Prints one of four API message classes into a StringSink on behalf of toString, picking the cast
 * by the kind stored at construction and always using PrintOptions.DEFAULT.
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
public final class MessageTextSupplier implements Consumer {
    public final int kind;
    public final Message message;

    public MessageTextSupplier(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void accept(Object sink) {
        switch (kind) {
            // A kind paired with the wrong message class throws ClassCastException; 22, for
            // example, needs a GeoLocation, and an unlisted kind throws IllegalStateException
            // naming it.
            case 4: ((AddPaymentAccountResponse) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 5: ((ApplePayAccount) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 22: ((GeoLocation) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 23: ((GeoPoint) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
