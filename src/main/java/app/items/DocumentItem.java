/*
 * A mutable holder of one untyped value, which may be replaced after construction.
 */
package app.items;

/**
 * A list item holding its value (a document's state).
 */
public class DocumentItem {
    public Object value;

    public DocumentItem(Object value) {
        this.value = value;
    }
}
