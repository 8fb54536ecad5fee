/*
 * Adds no state of its own: it inherits the event bus and meets several provider interfaces by
 * handing out the inherited events subject.
 */
package app.sessionhub;

import app.eventbus.EventBus;
import app.holders.ProviderSource;
import app.session.SessionEvents;
import app.subscriptions.SubjectProvider;

import io.reactivex.rxjava3.subjects.h_2;

import routing.PaymentRouter;

/**
 * Publishes the session's events; the hubs and caches that keep session state clear it on each
 * one.
 */
public final class SessionEventHub extends EventBus implements SessionEvents, PaymentRouter, ProviderSource, SubjectProvider {
    @Override
    public final h_2 getSubject() {
        return events;
    }
}
