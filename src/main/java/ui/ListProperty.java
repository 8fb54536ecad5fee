package ui;

import java.util.function.Function;

import screen.BaseScreenState;

/**
 * A property whose value is picked from a set (a mode, a switch). A shared one also takes the
 * value the user picks in the view before passing it on.
 */
public final class ListProperty extends ValueProperty {
    public final boolean shared;

    public ListProperty(BaseScreenState owner, Function selector, boolean shared) {
        super(owner, selector);
        this.shared = shared;
    }

    @Override
    public final void onEvent(Object input) {
        if (shared) {
            value = input;
        }
        super.onEvent(input);
    }
}
