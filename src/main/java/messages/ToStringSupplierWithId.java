/*
 * Lets a message be printed through a plain Consumer, using a message and kind set once that must
 * agree, such as kind 17 with a ProfileAndCompany. Unlike ToStringSupplier, the constructor takes
 * the message first.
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
public final class ToStringSupplierWithId implements Consumer {
    public final int kind;
    public final Message message;

    public ToStringSupplierWithId(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    /**
     * A mismatched kind makes the cast throw ClassCastException. A kind with no case, such as 5,
     * throws IllegalStateException naming it. Printing always uses the default options.
     */
    @Override
    public final void accept(Object sink) {
        switch (kind) {
            case 3: ((PaymentAccountRequestData) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 4: ((PaymentAccountResponseData) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 8: ((PhoneVerificationTypesResponse) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 17: ((ProfileAndCompany) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
