/*
 * Defers printing: a PrintDumper captures a kind and an object, and only when accept runs does it
 * cast the object to the class that kind selects and append its fields to the sink with default
 * options. The kind and the object must agree, because a mismatch fails with ClassCastException
 * inside accept, and an unknown kind throws IllegalStateException.
 */
package messages;

import java.util.function.Consumer;
import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

/**
 * Prints a message for its toString: accept gets the sink, and the kind, fixed at construction,
 * says which message class it prints (22: a throwable, as its stack trace).
 */
public final class PrintDumper implements Consumer {
    public final int kind;
    /**
     * Typed as Object so that the same holder can take a Throwable for kind 22.
     */
    public final Object message;

    public PrintDumper(int kind, Object message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void accept(Object sink) {
        switch (kind) {
            // Android's Log helper turns the throwable into its stack trace as text.
            case 22: ((StringSink) sink).append(android.util.Log.getStackTraceString((Throwable) message)); return;
            case 1: ((Time) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 4: ((TimeZoneResponse) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 5: ((TimestampRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 9: ((UpdateAccountRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 11: ((UpdateProfileMessage) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            // Kinds skip values, so a kind must match one of the cases above or printing throws.
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
