/*
 * Passes the type and payload unchanged to the constructor of action.BaseAction.
 */
package app.ui.event;

/**
 * An action of the feedback screen: its type and payload.
 */
public final class FeedbackAction extends action.BaseAction {
    public FeedbackAction(Object type, Object payload) {
        super(type, payload);
    }
}
