package editor;

/**
 * What the contact editor's view is told to do.
 */
public enum ContactAction {
    SET_EMAIL_ENABLED, SET_PHONE_ENABLED
}
