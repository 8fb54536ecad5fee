package app.documents;

/**
 * A text row of the documents list (its holder).
 */
public interface DocumentTextItem {
}
