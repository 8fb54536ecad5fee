/*
 * Events the feedback screen sends: leaving, editing details and sending.
 */
package bc;

/**
 * The events of the feedback screen (MultiScreenPresenter screenType 1).
 */
public enum FeedbackEvent {
    EXIT,
    DETAILS_CHANGED,
    SEND
}
