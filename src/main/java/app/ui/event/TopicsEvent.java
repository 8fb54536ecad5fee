package app.ui.event;

/**
 * Its only constant is marked unused.
 */
public enum TopicsEvent {

    /** @noinspection unused*/ SHOW_TOPICS,
}
