/*
 * Commands a ViewCommandEvent carries, each with an arbitrary payload.
 */
package app.messages;

public enum ViewCommand {
    SET_RECIPIENT_TYPE,
    SHOW_MESSAGES,
    SHOW_PROGRESS,
    SHOW_MAX_MESSAGES_LIMIT_ERROR,
    CLEAR_INPUT
}
