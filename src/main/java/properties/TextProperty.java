package properties;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A property whose value is a text that the screen sets.
 */
public final class TextProperty extends ValueProperty {
    public TextProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
