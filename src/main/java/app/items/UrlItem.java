/*
 * A mutable holder of one untyped value, open to reassignment after construction.
 */
package app.items;

/**
 * A list item holding its value (a link's address).
 */
public class UrlItem {
    public Object value;

    public UrlItem(Object value) {
        this.value = value;
    }
}
