package app.model;

/**
 * The shape an image is framed in (app.view.ImageFrame).
 */
public enum ImageShape {
    RECTANGLE
}
