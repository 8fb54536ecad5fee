/*
 * Holds three states of an image slot, with no wire codes.
 */
package app.model;

/**
 * Where a document's image slot is: no image, the image loading, or the image shown.
 */
public enum DocumentImageStatus {
    EMPTY,
    LOADING,
    LOADED
}
