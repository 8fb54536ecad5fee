/*
 * The two events a feedback topics screen emits: leaving, or choosing a topic.
 */
package app.ui.event;

/**
 * The events of the feedback topics screen (MultiScreenPresenter screenType 2).
 */
public enum TopicsViewEvent {
    EXIT,
    SELECT_TOPIC
}
