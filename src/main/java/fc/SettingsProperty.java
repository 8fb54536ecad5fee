/*
 * Binds an image widget to a screen through ValueProperty, with no state or behaviour of its own.
 */
package fc;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A property shown in an image widget (the recipient search's avatar): its value is the picture.
 */
public final class SettingsProperty extends ValueProperty {
    public SettingsProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
