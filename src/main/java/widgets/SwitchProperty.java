/*
 * A value property for a list: its value is the items, and its events go to an RxJava function set
 * through setListener.
 */
package widgets;

import java.util.List;
import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A list of a screen: its items, and the listener its taps (its input) go to.
 */
public final class SwitchProperty extends ValueProperty {
    public io.reactivex.rxjava3.functions.Function listener;

    public SwitchProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    public final void setItems(List items) {
        setValue(items);
    }

    /**
     * The list's taps go to listener from now on.
     */
    public final void setListener(io.reactivex.rxjava3.functions.Function listener) {
        this.listener = listener;
        // The listener is kept in the field, and events reach it through the subscription made
        // here, so only events after this call arrive.
        events.subscribe(listener::apply);
    }
}
