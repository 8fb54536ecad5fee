package app.api;

import java.util.function.Consumer;
import messages.AccountInfo;
import messages.Ack;
import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

/**
 * Prints a message for its toString: accept gets the sink, and the kind, fixed at construction,
 * says which message class it prints.
 */
public final class State implements Consumer {
    public final int kind;
    public final Message message;

    public State(int kind, Message message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void accept(Object sink) {
        switch (kind) {
            case 0: ((ApiWalletTopUpRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 28: ((AccountInfo) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 29: ((Ack) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
