/*
 * Five plain constants with no fields. Moving one changes its ordinal and the ordinals of those
 * after it.
 */
package mj;

/**
 * User actions on the send-message screen, in the order SendMessagePresenter.handleAction reads
 * their ordinals: exit, the amount typed (a Double), the note typed, send, and the close of a
 * failed send's error.
 */
public enum SendMessageActionType {
    EXIT,
    SET_AMOUNT,
    SET_MESSAGE,
    SEND,
    CLOSE_ON_ERROR
}
