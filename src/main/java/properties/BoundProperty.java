/*
 * A ValueProperty with no behaviour of its own: the constructor passes the owning screen state and
 * the widget selector up to the base class.
 */
package properties;

import java.util.function.Function;

import screen.BaseScreenState;

import ui.ValueProperty;

/**
 * A property bound both ways to its widget: the screen sets its value, and what the driver sets
 * in the widget (the time input's time) comes out on its events.
 */
public final class BoundProperty extends ValueProperty {
    public BoundProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
