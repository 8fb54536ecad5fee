/*
 * Fills an app update analytics event. Success is always set, and kind 1 also adds a Failure
 * reason.
 */
package tracking;

import events.EventBuilder;

import java.util.function.Consumer;

/**
 * Sets the properties of an app update event: kind 0 a start (success tells whether the update
 * went ahead), kind 1 a failure.
 */
public final class UpdateEventProperties implements Consumer<EventBuilder> {
    public final boolean success;
    public final int kind;

    public UpdateEventProperties(boolean success, int kind) {
        this.success = success;
        this.kind = kind;
    }

    @Override
    public void accept(EventBuilder builder) {
        builder.putProperty("Success", success);
        // Any kind other than 1, not only 0, adds Success alone.
        if (kind == 1) {
            builder.putProperty("Reason", "Failure");
        }
    }
}
