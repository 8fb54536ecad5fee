/*
 * An immutable pair of an EventKind and an untyped event object, both set at construction.
 */
package app.dialogevents;

/**
 * A dialog event: its kind and the event it carries.
 */
public final class KindedEvent {
    public final EventKind kind;
    public final Object event;

    public KindedEvent(EventKind kind, Object event) {
        this.kind = kind;
        this.event = event;
    }
}
