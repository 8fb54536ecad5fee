/*
 * An immutable holder of a single untyped value, set once in the constructor.
 */
package app.items;

/**
 * A list item that holds one value (FunctionDispatcher 1 reads it).
 */
public final class ValueItem {
    public final Object value;

    public ValueItem(Object value) {
        this.value = value;
    }
}
