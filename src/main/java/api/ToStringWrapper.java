/*
 * Consumer that adds one property, Error, to an event, using the held value's text.
 */
package api;

import java.util.function.Consumer;

import events.EventBuilder;

/**
 * The properties of a card verification event: the validation error, as its text.
 */
public final class ToStringWrapper implements Consumer<EventBuilder> {
    public final int kind;
    public final Object value;

    public ToStringWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(EventBuilder event) {
        // String.valueOf writes a null value as "null"; the kind is never read.
        event.putProperty("Error", String.valueOf(value));
    }
}
