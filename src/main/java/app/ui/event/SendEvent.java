/*
 * Lists states of a send operation: progress, error and success.
 */
package app.ui.event;

public enum SendEvent {
    /** @noinspection unused*/ ALLOW_SEND,
    SHOW_PROGRESS,
    SHOW_ERROR,
    SHOW_SUCCESS,
}
