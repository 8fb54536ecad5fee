/*
 * A single-method contract for a view that displays a value.
 */
package app.listener;

/**
 * A view that shows a value.
 */
public interface ValueView {
    void setValue(Object value);
}
