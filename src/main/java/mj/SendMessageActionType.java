package mj;

/**
 * User actions on the send-message screen.
 */
public enum SendMessageActionType {
    EXIT
}
