package app.screenevents;

/**
 * An event that carries nothing.
 */
public final class BlankEvent {
}
