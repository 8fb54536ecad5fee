package app.handlers;

/**
 * A screen that picks images (route screens, dialog activities); no caller reaches a member of
 * its own.
 */
public interface ImagePickerListener {
}
