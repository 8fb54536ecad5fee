package app.monitor;

/**
 * The monitor of the API's events that provider kind 9 makes.
 */
public final class EventMonitor {
}
