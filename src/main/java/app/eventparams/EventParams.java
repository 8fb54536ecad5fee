/*
 * A Consumer that writes its value onto an analytics event builder.
 */
package app.eventparams;

import events.EventBuilder;

import java.util.function.Consumer;

/**
 * Fills an analytics event's properties, chosen by kind: 3 puts the reason of the app review
 * request.
 */
public final class EventParams implements Consumer<EventBuilder> {
    public final Object value;
    public final int kind;

    public EventParams(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void accept(EventBuilder builder) {
        // The value is put under the property name Reason as given, whatever its type.
        builder.putProperty("Reason", value);
    }
}
