package app.properties;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A property of a screen shown in one widget (a number, a button, a contact), taken by its value.
 */
public final class LongProperty extends ValueProperty {
    public LongProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
