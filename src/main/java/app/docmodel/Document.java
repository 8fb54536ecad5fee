/*
 * Mutable edit state for one document, changed in place by the documents presenter and read by the
 * interactor's submit.
 */
package app.docmodel;

/**
 * One of the driver's documents as the documents screens edit it: its code, what the server
 * holds (details), and the local edit state (a draft value, whether it is selected or modified).
 */
public final class Document {
    public final String code;
    public final Details details;
    /**
     * CLEAR sets this back to null.
     */
    public Object draft;
    public boolean selected;
    /**
     * Set by FIELD_CHANGED, and cleared by CLEAR and when submit queues the upload.
     */
    public boolean modified;

    public Document(String code, Details details) {
        this.code = code;
        this.details = details;
    }

    /**
     * The document's description from the server: its value and whether it may be selected.
     */
    public static final class Details {
        public final Object value;
        public final boolean selectable;

        public Details(Object value, boolean selectable) {
            this.value = value;
            this.selectable = selectable;
        }
    }
}
