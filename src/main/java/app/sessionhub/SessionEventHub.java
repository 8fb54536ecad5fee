package app.sessionhub;

import app.session.SessionEvents;

import io.reactivex.rxjava3.subjects.h_2;

import routing.PaymentRouter;

/**
 * Publishes the session's events; the hubs that keep session state clear it on each one.
 */
public final class SessionEventHub implements SessionEvents, PaymentRouter {
    public final h_2 events = new h_2();

    public final h_2 events() {
        return events;
    }
}
