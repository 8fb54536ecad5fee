/*
 * Adds nothing to ActionEvent: the approval event type and its payload go straight to the
 * superclass constructor.
 */
package app.events;

import app.screen.ActionEvent;

/**
 * An approval screen event, carried as the payload of the documents screen's APPROVAL action.
 */
public final class ApprovalEvent extends ActionEvent {
    public ApprovalEvent(ApprovalEventType type, Object payload) {
        super(type, payload);
    }
}
