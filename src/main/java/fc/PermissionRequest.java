/*
 * Binds a text input to a screen through ValueProperty and adds nothing of its own, so all its
 * behaviour comes from the owner and the selector.
 */
package fc;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A property of a screen's text input (the recipient search's query field): its value is the
 * text shown, what the user types is its events.
 */
public final class PermissionRequest extends ValueProperty {
    public PermissionRequest(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
