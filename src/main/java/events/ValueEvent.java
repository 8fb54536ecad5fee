/*
 * Wraps a single value that is fixed at construction and may be null.
 */
package events;

/**
 * An event that carries only a value.
 */
public final class ValueEvent {
    public final Object value;

    public ValueEvent(Object value) {
        this.value = value;
    }
}
