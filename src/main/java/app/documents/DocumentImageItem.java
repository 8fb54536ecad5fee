package app.documents;

/**
 * An image row of the documents list (its holder).
 */
public interface DocumentImageItem {
}
