/*
 * Runs one of several consumer behaviours chosen by kind; kind 5 casts the input to a StringSink
 * and appends value, cast to String.
 */
package ya;

import java.util.function.Consumer;
import text.StringSink;

/**
 * The app's merged lambdas of this name; the number picks the case. 5: writes the given text as a
 * log message (CrashReporter.logWithMessage).
 */
public final class MessageConsumer implements Consumer {
    public final Object value;
    public final int kind;

    public MessageConsumer(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(Object sink) {
        switch (kind) {
            case 5:
                ((StringSink) sink).append((String) value);
                return;
            default:
                // Any other kind throws, and the message names the kind.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
