/*
 * Implemented by widgets that pass input on; a property's bind calls listen only when that
 * property takes input.
 */
package ui;

/**
 * A widget that reports the user's input (a click, a switch) to the property it shows.
 */
public interface EventSource {
    void listen(ValueProperty property);
}
