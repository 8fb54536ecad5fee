package app.http;

/**
 * An event the location client reports on its grants stream (a location permission granted),
 * which a map layer waits for before it applies its gesture mode.
 */
public interface HttpEvent {
}
