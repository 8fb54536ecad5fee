/*
 * Single-method callback that starts taking an image from the given source.
 */
package app.handlers;

import app.presenter.ImageSource;

/**
 * What takes an image for a form's image picker (app.form.ImagePickerModel): the camera or the
 * gallery, by mode.
 */
public interface ImagePickerLauncher {
    void launch(ImageSource mode);
}
