/*
 * Pairs a SendMessageActionType with its payload. Both constructors go straight to mvi.Action,
 * which keeps them in final fields.
 */
package mj;

/**
 * An action of the send-message screen: its type (a SendMessageActionType) and its payload.
 */
public final class SendMessageAction extends mvi.Action {
    /**
     * With no arguments it creates an EXIT action with no payload.
     */
    public SendMessageAction() {
        super(SendMessageActionType.EXIT, null);
    }

    public SendMessageAction(SendMessageActionType type, Object payload) {
        super(type, payload);
    }
}
