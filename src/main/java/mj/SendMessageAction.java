package mj;

/**
 * An action of the send-message screen: its type and its payload.
 */
public final class SendMessageAction {
    public final SendMessageActionType type;
    public final Object payload;

    /**
     * With no arguments it creates an EXIT action with no payload.
     */
    public SendMessageAction() {
        this.type = SendMessageActionType.EXIT;
        this.payload = null;
    }
}
