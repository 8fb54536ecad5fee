/*
 * Adds the attempt number to an add-card analytics event as the Attempt property.
 */
package tracking;

import java.util.function.Consumer;

import events.EventBuilder;

/**
 * The properties of an add-card analytics event: the number of the attempt.
 */
public final class AttemptProperties implements Consumer<EventBuilder> {
    public final int attempt;
    public final int kind;

    public AttemptProperties(int attempt, int kind) {
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public void accept(EventBuilder event) {
        // kind is not read here, so every kind sets the same property.
        event.putProperty("Attempt", attempt);
    }
}
