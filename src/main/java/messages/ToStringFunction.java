/*
 * Lets a message be printed through a plain Consumer. The message and the kind are set once in the
 * constructor and must agree, for example kind 23 with a Place. accept always prints with the
 * default options into the sink it is given.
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
public final class ToStringFunction implements Consumer {
    public final int kind;
    public final Message message;

    public ToStringFunction(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    /**
     * A kind whose case names a class other than the message's makes the cast throw
     * ClassCastException. A kind with no case, such as 1, throws IllegalStateException naming that
     * kind. A sink that is not a StringSink also fails its cast.
     */
    @Override
    public final void accept(Object sink) {
        switch (kind) {
            case 0: ((CreditCardError) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 3: ((DeleteProfileRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 10: ((DomainSettingsResponse) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 17: ((GenerateFollowLinkResponse) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 18: ((Address2) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 23: ((Place) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 24: ((PointMessage) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
