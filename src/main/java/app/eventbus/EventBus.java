/*
 * Gives each bus one events object, created with the bus and returned unchanged by every events()
 * call.
 */
package app.eventbus;

import app.events.EventSource;

import io.reactivex.rxjava3.subjects.h_2;

/**
 * Publishes the session's events to what keeps session state (app.sessionhub.SessionEventHub).
 */
public abstract class EventBus implements EventSource {
    public final h_2 events = new h_2();

    public final h_2 events() {
        return events;
    }
}
