package app.events;

/**
 * A source of the session's events (app.eventbus.EventBus).
 */
public interface EventSource {
}
