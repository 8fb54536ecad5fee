package app.ui.event;

/**
 * Its only constant is marked unused.
 */
public enum ImageEvent {
    /** @noinspection unused*/ SHOW_IMAGE,
}
