package app.documents;

/**
 * The view of a document row; it binds the document item's state.
 */
public interface DocumentView {
}
