package app.documents;

/**
 * A text field row of the documents list (its holder).
 */
public interface DocumentTextItem {
}
