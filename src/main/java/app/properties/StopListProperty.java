package app.properties;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A trip's stops on a screen (each an app.route.detail.StopEntry), shown in the list its selector
 * picks.
 */
public final class StopListProperty extends ValueProperty {
    public StopListProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
