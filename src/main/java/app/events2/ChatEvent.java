/*
 * Chat screen event kinds, carried as the action of a ChatEventMessage.
 */
package app.events2;

public enum ChatEvent {
    NEW_MESSAGE_CHANGED,
    MESSAGE_VALIDATION_ERROR,
    SEND_NEW_MESSAGE,
    EXIT;

    ChatEvent() {
    }
}
