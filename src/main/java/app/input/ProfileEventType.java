/*
 * Enumerates the profile editor actions that a ProfileEvent's type field can name.
 */
package app.input;

/**
 * What the driver does on the profile editor screen (app.dispatch.ProfileEditor.handleEvent).
 */
public enum ProfileEventType {
    INSERT_LICENSE,
    INSERT_FULL_NAME,
    SHOW_EDIT_IMAGE_OPTIONS,
    OBTAIN_IMAGE,
    CLEAR_IMAGE,
    TRY_AGAIN,
    SAVE,
    SWITCH_TO_DRIVER_MODE
}
