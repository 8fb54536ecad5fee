/*
 * Message whose action is a ChatEvent, paired with an untyped data payload.
 */
package app.events2;

import presentation.Message;

public final class ChatEventMessage extends Message {

    public ChatEventMessage(ChatEvent action, Object data) {
        super(action, data);
    }
}
