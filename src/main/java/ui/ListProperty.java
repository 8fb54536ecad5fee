/*
 * A value property for picked values and lists, which takes input only when shared or once given a
 * listener.
 */
package ui;

import java.util.function.Function;

import screen.BaseScreenState;

/**
 * A property whose value is picked from a set (a mode, a switch), or a list's items. Only a shared
 * one, or a list with a listener, takes the user's input from its widget.
 */
public final class ListProperty extends ValueProperty {
    public final boolean shared;
    public boolean listened;

    public ListProperty(BaseScreenState owner, Function selector) {
        this(owner, selector, false);
    }

    public ListProperty(BaseScreenState owner, Function selector, boolean shared) {
        super(owner, selector);
        this.shared = shared;
    }

    /**
     * A list's items.
     */
    public final void setItems(java.util.List items) {
        // The items are the property's value, so they show at once when a view is attached.
        setValue(items);
    }

    /**
     * A list's taps (its input) go to listener from now on.
     */
    public final void setListener(io.reactivex.rxjava3.functions.Function listener) {
        listened = true;
        // Each input pushed to events reaches the listener. takesInput is read when the property
        // binds, so a listener set after bind takes effect only at the next bind.
        events.subscribe(listener::apply);
    }

    @Override
    public final boolean takesInput() {
        return shared || listened;
    }
}
