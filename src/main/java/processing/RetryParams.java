/*
 * A Consumer that adds a Count property to an analytics EventBuilder. It reads the current retry
 * counter from Analytics when accept runs, not when it is built.
 */
package processing;

import app.analytics.Analytics;
import events.EventBuilder;

import java.util.function.Consumer;

/**
 * The properties of the code page's retry events, chosen by kind: 2 a new SMS, with how many were
 * asked for before; 3 a new call, likewise.
 */
public final class RetryParams implements Consumer<EventBuilder> {
    public final int kind;

    public RetryParams(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(EventBuilder builder) {
        switch (kind) {
            case 2:
                builder.putProperty("Count", Analytics.smsRetryCount);
                return;
            case 3:
                builder.putProperty("Count", Analytics.callRetryCount);
                return;
            default:
                // Kinds other than 2 and 3 throw instead of sending an event that has no count.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
