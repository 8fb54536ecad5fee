/*
 * Holds one manager object, set once at construction, with no behaviour of its own.
 */
package app.inappreview;

/**
 * Holds the in-app review client that the review flow runs through.
 */
public final class ReviewManagerWrapper {

    public final Object manager;

    public ReviewManagerWrapper(Object manager) {
        this.manager = manager;
    }
}
