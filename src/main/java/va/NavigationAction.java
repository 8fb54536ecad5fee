package va;

import java.util.function.Consumer;
import text.StringSink;

/**
 * The app's merged lambdas of this name; the number picks the case. 7: the log text written when a
 * log message could not be written (CrashReporter.report).
 */
public final class NavigationAction implements Consumer {
    public final int kind;

    public NavigationAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object sink) {
        switch (kind) {
            case 7:
                ((StringSink) sink).append("Failed to write a log message");
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
