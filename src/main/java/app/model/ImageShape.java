/*
 * Holds two shapes, with no codes of their own.
 */
package app.model;

/**
 * The shape an image is framed in (app.view.ImageFrame) or picked in (app.camera.ImagePicker).
 */
public enum ImageShape {
    RECTANGLE,
    CIRCLE
}
