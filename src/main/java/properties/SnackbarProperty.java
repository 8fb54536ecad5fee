/*
 * A ValueProperty that shows a notice. show records dismissible and duration first, then calls the
 * supplier and sets the text it returns as the value.
 */
package properties;

import java.util.function.Function;
import java.util.function.Supplier;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A short notice at the bottom of a screen: its text (from the supplier), shown for duration
 * milliseconds.
 */
public final class SnackbarProperty extends ValueProperty {
    public boolean dismissible;
    public long duration;

    public SnackbarProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    public final void show(Supplier text, boolean dismissible, long duration) {
        // Both fields are set before setValue, so anything reacting to the new value already sees
        // the new duration and dismissible flag.
        this.dismissible = dismissible;
        this.duration = duration;
        setValue(text.get());
    }
}
