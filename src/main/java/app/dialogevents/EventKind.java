/*
 * A one-value enum; CUSTOM is the only kind an event can have.
 */
package app.dialogevents;

/**
 * The kind of a dialog event.
 */
public enum EventKind {
    CUSTOM,
}
