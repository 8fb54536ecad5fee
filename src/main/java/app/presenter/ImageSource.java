/*
 * Lists the two sources an image may come from.
 */
package app.presenter;

/**
 * Where an image is taken from: the camera or the gallery.
 */
public enum ImageSource {
    CAMERA,
    GALLERY,
}
