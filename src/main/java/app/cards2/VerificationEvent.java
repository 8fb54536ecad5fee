/*
 * Pairs a VerificationAction with its value as a view event.
 */
package app.cards2;

import app.events.ViewEvent;

public final class VerificationEvent extends ViewEvent {

    public VerificationEvent(VerificationAction type, Object value) {
        super(type, value);
    }
}
