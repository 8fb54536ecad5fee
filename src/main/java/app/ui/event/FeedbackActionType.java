/*
 * The four kinds of FeedbackAction the feedback screen handles, from enabling send to confirming
 * that the feedback was sent.
 */
package app.ui.event;

/**
 * What the feedback screen is told (its FeedbackAction's type), in the order the screen reads
 * them: enable send, show progress, close after a delay, show that the feedback was sent.
 */
public enum FeedbackActionType {
    ENABLE_SEND,
    SHOW_PROGRESS,
    CLOSE_DELAYED,
    SHOW_FEEDBACK_SENT
}
