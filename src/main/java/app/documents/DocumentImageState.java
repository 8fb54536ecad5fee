/*
 * Immutable pair of a slot's status and image, built by the documents list when it binds an image
 * row.
 */
package app.documents;

import android.graphics.drawable.Drawable;

import app.model.DocumentImageStatus;

/**
 * A document image slot's value: its status and, once loaded, the document's image.
 */
public final class DocumentImageState {
    public final DocumentImageStatus state;
    /**
     * The documents list leaves this null while the status is EMPTY.
     */
    public final Drawable document;

    public DocumentImageState(DocumentImageStatus state, Drawable document) {
        this.state = state;
        this.document = document;
    }

    public DocumentImageStatus getState() {
        return state;
    }

    public Drawable getDocument() {
        return document;
    }
}
