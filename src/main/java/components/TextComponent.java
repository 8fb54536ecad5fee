/*
 * A value property tied to its owner's state through the selector, which reports that it takes no
 * input from the user.
 */
package components;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A property shown as a text that only the screen sets.
 */
public final class TextComponent extends ValueProperty {
    public TextComponent(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    @Override
    public boolean takesInput() {
        return false;
    }
}
