/*
 * Carries any payload, null included, to a presenter's handleEvent as a ComponentEvent. The
 * payload is fixed at construction.
 */
package app.uievents;

import app.components.ComponentEvent;

/**
 * A page's input as its presenter takes it (handleEvent): the event of the page's own kind (a
 * SuccessEvent on the registration-completed page) is the payload.
 */
public final class EventWrapper implements ComponentEvent {
    public final Object payload;

    public EventWrapper(Object payload) {
        this.payload = payload;
    }
}
